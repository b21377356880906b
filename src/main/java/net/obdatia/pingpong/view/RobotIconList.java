package net.obdatia.pingpong.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.obdatia.pingpong.action.MotionScheduleList;

/**
 * Icon names of the catalogue: their drawables, and which of a model's cards the control screens
 * and the easy motion maker show.
 */
public class RobotIconList {
    private Context mContext;
    private MotionScheduleList mMotionScheduleList;

    /**
     * Icon of each action slot of the robot models (slot i is action model code + i + 1), keyed
     * like MotionScheduleList's blocks by group * 0x1000 + model code. Taken from
     * RobotController's icon table; null where no icon sends the action.
     */
    private static final HashMap<Integer, String[]> mActionIcons = new HashMap<>();

    static {
        // Seal Bot
        mActionIcons.put(0x2080, new String[]{
                "icon_straight", "icon_back", "icon_left_side", "icon_right_side", "icon_default", null,
                "icon_stand_up", "icon_wave_hand"});
        // Acrobat Bot
        mActionIcons.put(0x2100, new String[]{
                "icon_acrobat_left", "icon_acrobat_right", "icon_left_side", "icon_right_side",
                "icon_default"});
        // Worm Bot
        mActionIcons.put(0x2140, new String[]{
                "icon_crawl_left", "icon_crawl_right", "icon_acrobat_left", "icon_acrobat_right",
                "icon_default", "icon_handstand", "icon_dance"});
        // Duck Bot
        mActionIcons.put(0x2150, new String[]{
                "icon_straight", "icon_back", "icon_left_side", "icon_right_side", "icon_default",
                "icon_up_feet_first", "icon_up_feet_second"});
        // Human Bot
        mActionIcons.put(0x3140, new String[]{
                "icon_tilt_front", "icon_tilt_back", "icon_tilt_left", "icon_tilt_right", "icon_default",
                "icon_left", "icon_right", "icon_fall_down", "icon_stand_up", "icon_look_left",
                "icon_look_right"});
        // Robot Arm
        mActionIcons.put(0x4020, new String[]{
                "icon_hands_up", "icon_hands_up", "icon_hands_down", "icon_hands_down", "icon_default",
                "icon_robot_rotating_thirty", "icon_robot_rotating_minus_thirty", "icon_catch",
                "icon_putdown"});
        // Dancing Bot
        mActionIcons.put(0x4060, new String[]{
                "icon_straight", "icon_back", "icon_left_side", "icon_right_side", "icon_default",
                "icon_up_feet_first", "icon_up_feet_second", "icon_twist_left", "icon_twist_right",
                "icon_left", "icon_right", "icon_sit_down"});
        // Crawling Bot
        mActionIcons.put(0x4070, new String[]{
                "icon_crawl_left", "icon_crawl_right", "icon_left", "icon_right", "icon_default",
                "icon_up_feet_first", "icon_up_feet_second", "icon_feet_up_all", "icon_acrobat_left",
                "icon_acrobat_right", "icon_handstand"});
        // Twist Bot(4)
        mActionIcons.put(0x4080, new String[]{
                "icon_crawl_left", "icon_crawl_right", "icon_left_side", "icon_right_side", "icon_default",
                "icon_wriggle", "icon_straight", "icon_back", "icon_before_rolling", "icon_sit_down"});
        // Skid Bot
        mActionIcons.put(0x4120, new String[]{
                "icon_acrobat_left", "icon_acrobat_right", "icon_left", "icon_right", "icon_default",
                "icon_sit_down", "icon_tilt_left", "icon_tilt_right", "icon_up_feet_first",
                "icon_up_feet_second"});
        // Horse Bot
        mActionIcons.put(0x4130, new String[]{
                "icon_straight", "icon_back", "icon_left_side", "icon_right_side", "icon_default",
                "icon_sit_down", "icon_criss_cross_sit", "icon_tilt_front", "icon_tilt_back",
                "icon_up_front_feet", "icon_up_back_feet"});
        // Quad Bot
        mActionIcons.put(0x4140, new String[]{
                "icon_straight", "icon_back", "icon_left_side", "icon_right_side", "icon_default",
                "icon_left", "icon_right", "icon_stand_up", "icon_sit_down", "icon_wave_hand", "icon_pushup",
                "icon_wave_left", "icon_wave_right", "icon_look_left", "icon_look_right"});
        // Bridge Bot
        mActionIcons.put(0x4160, new String[]{
                "icon_straight", "icon_back", "icon_left_side", "icon_right_side", "icon_default",
                "icon_angling", "icon_before_rolling", "icon_sit_down", "icon_crawl_left",
                "icon_crawl_right"});
        // Hex Bot
        mActionIcons.put(0x6020, new String[]{
                "icon_straight", "icon_back", "icon_left_side", "icon_right_side", "icon_default",
                "icon_sit_down", "icon_stand_up", "icon_up_front_feet", "icon_up_back_feet",
                "icon_feet_up_all"});
        // Twist Bot(6)
        mActionIcons.put(0x6040, new String[]{
                "icon_crawl_left", "icon_crawl_right", "icon_left_side", "icon_right_side", "icon_default",
                "icon_wriggle", "icon_straight", "icon_back", "icon_before_rolling", "icon_sit_down"});
        // Biped Bot
        mActionIcons.put(0x6070, new String[]{
                "icon_straight", "icon_back", "icon_left_side", "icon_right_side", "icon_default",
                "icon_left_legs_up", "icon_right_legs_up", "icon_feet_inward", "icon_feet_outward",
                "icon_tilt_front", "icon_tilt_back", "icon_shooting_left", "icon_shooting_right", "icon_left",
                "icon_right"});
    }

    /**
     * Moves the car's eight-button pad already makes; CarController.getIconData sends nothing for
     * them, so they stay off the car icon grid.
     */
    private static final List<String> mPadIcons = Arrays.asList("icon_straight", "icon_back", "icon_left", "icon_right");

    public RobotIconList(Context context) {
        mContext = context;
        mMotionScheduleList = new MotionScheduleList();
    }

    // 0 when no drawable has that name
    public int getDrawbleId(String iconName) {
        return mContext.getResources().getIdentifier(iconName, "drawable", mContext.getPackageName());
    }

    /**
     * Icons of the control screen's icon grid. A robot's first four cards sit on
     * FourButtonFragment's direction buttons, so the grid holds the rest it can do with this many
     * cubes; a car's grid holds the cards its eight-button pad does not move with.
     */
    public ArrayList<String> controllerIcon(int groupNum, int modelCode, ArrayList<String> icons) {
        if (mActionIcons.containsKey(groupNum * 0x1000 + modelCode)) {
            return easyModeExceptCardList(groupNum, modelCode, new ArrayList<>(icons.subList(4, icons.size())));
        }
        ArrayList<String> carIcons = new ArrayList<>(icons);
        carIcons.removeAll(mPadIcons);
        return carIcons;
    }

    /**
     * The model's cards without those whose action has no pose for this many cubes (the slots
     * MotionScheduleList.getExceptCardPosition gives).
     */
    public ArrayList<String> easyModeExceptCardList(int groupNum, int modelCode, ArrayList<String> icons) {
        ArrayList<String> cards = new ArrayList<>(icons);
        String[] actionIcons = mActionIcons.get(groupNum * 0x1000 + modelCode);
        for (int position : mMotionScheduleList.getExceptCardPosition(groupNum, modelCode)) {
            cards.remove(actionIcons[position]);
        }
        return cards;
    }
}
