/*
 * Maps a model's display name to its MotionScheduleList start code by exact string match in a
 * single switch. It keeps no state, so any instance returns the same code for the same name.
 */
package net.obdatia.pingpong.util;

import net.obdatia.pingpong.action.MotionScheduleList;

/**
 * Gives the model code a model is driven under: the *_START_ACTIVITY value of MotionScheduleList,
 * the base of the 16-action block its poses and schedule sit in.
 */
public class ActivityCode {

    /**
     * Returns the code of the matching case. The match is exact and case-sensitive, so a name with
     * other spacing, capitals or a trailing space falls to the default 0.
     */
    public int getStartActivityCode(String modelName) {
        // Ant Bot, Mono and unknown names have no block and get 0.
        int code = 0;
        // A switch on a String calls hashCode first, so a null modelName throws
        // NullPointerException instead of returning 0.
        switch (modelName) {
            // Each case only assigns and breaks, so exactly one constant is chosen per name and
            // none falls through into the next.
            case "Auto Car":
                code = MotionScheduleList.AUTOCAR_START_ACTIVITY;
                break;
            case "Joint Car":
                code = MotionScheduleList.JOINT_CAR_START_ACTIVITY;
                break;
            case "Snake Bot":
                code = MotionScheduleList.SNAKE_BOT_START_ACTIVITY;
                break;
            case "Hex Bot":
                code = MotionScheduleList.HEX_BOT_START_ACTIVITY;
                break;
            case "Robot Arm":
                code = MotionScheduleList.ROBOT_ARM_START_ACTIVITY;
                break;
            case "Twin Car":
                code = MotionScheduleList.TWIN_CAR_START_ACTIVITY;
                break;
            case "Balancing Bot":
                code = MotionScheduleList.BALANCING_BOT_START_ACTIVITY;
                break;
            case "Drawing Bot":
                code = MotionScheduleList.DRAWING_BOT_START_ACTIVITY;
                break;
            case "Omni Bot":
                code = MotionScheduleList.OMNI_BOT_START_ACTIVITY;
                break;
            // The bracketed count is part of the name: "Twist Bot(6)" picks the SIX block, while
            // "Twist Bot(4)" further down picks the plain TWIST_BOT block.
            case "Twist Bot(6)":
                code = MotionScheduleList.TWIST_BOT_SIX_START_ACTIVITY;
                break;
            case "Tank Bot":
                code = MotionScheduleList.TANK_BOT_START_ACTIVITY;
                break;
            case "Crab Bot":
                code = MotionScheduleList.CRAB_BOT_START_ACTIVITY;
                break;
            case "Dancing Bot":
                code = MotionScheduleList.DANCING_BOT_START_ACTIVITY;
                break;
            case "Biped Bot":
                code = MotionScheduleList.BIPED_BOT_START_ACTIVITY;
                break;
            case "Crawling Bot":
                code = MotionScheduleList.CRAWLING_BOT_START_ACTIVITY;
                break;
            // The four-cube twist bot maps to TWIST_BOT_START_ACTIVITY, not to a FOUR-named
            // constant.
            case "Twist Bot(4)":
                code = MotionScheduleList.TWIST_BOT_START_ACTIVITY;
                break;
            case "Seal Bot":
                code = MotionScheduleList.SEAL_BOT_START_ACTIVITY;
                break;
            case "Battle Bot":
                code = MotionScheduleList.BATTLE_BOT_START_ACTIVITY;
                break;
            case "Acrobat Bot":
                code = MotionScheduleList.ACROBAT_BOT_START_ACTIVITY;
                break;
            case "Cleaner Bot":
                code = MotionScheduleList.CLEANER_BOT_START_ACTIVITY;
                break;
            case "Skid Bot":
                code = MotionScheduleList.SKID_BOT_START_ACTIVITY;
                break;
            // Twist Car is a separate name from both Twist Bot entries and has its own block.
            case "Twist Car":
                code = MotionScheduleList.TWIST_CAR_START_ACTIVITY;
                break;
            case "Rolling Car":
                code = MotionScheduleList.ROLLING_CAR_START_ACTIVITY;
                break;
            case "Horse Bot":
                code = MotionScheduleList.HORSE_BOT_START_ACTIVITY;
                break;
            case "Quad Bot":
                code = MotionScheduleList.QUAD_BOT_START_ACTIVITY;
                break;
            case "Worm Bot":
                code = MotionScheduleList.WORM_BOT_START_ACTIVITY;
                break;
            case "Human Bot":
                code = MotionScheduleList.HUMAN_BOT_START_ACTIVITY;
                break;
            // Smart Tank and Tank Bot are distinct names with distinct blocks, and neither matches
            // the other.
            case "Smart Tank":
                code = MotionScheduleList.SMART_TANK_START_ACTIVITY;
                break;
            case "Shooting Bot":
                code = MotionScheduleList.SHOOTING_BOT_START_ACTIVITY;
                break;
            case "Duck Bot":
                code = MotionScheduleList.DUCK_BOT_START_ACTIVITY;
                break;
            case "Bridge Bot":
                code = MotionScheduleList.BRIDGE_BOT_START_ACTIVITY;
                break;
            // This is the last listed name; a model missing from the list still gets 0, with no
            // error.
            case "Scara Bot":
                code = MotionScheduleList.SCARA_BOT_START_ACTIVITY;
                break;
        }
        // 0 doubles as the no-block result, so callers cannot tell an unknown name from Ant Bot or
        // Mono by the code alone.
        return code;
    }
}
