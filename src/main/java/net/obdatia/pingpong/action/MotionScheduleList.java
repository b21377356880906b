package net.obdatia.pingpong.action;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;

/**
 * Schedule ids come in blocks of 16. Each family's START_ACTIVITY is a multiple of 16, and its
 * motions count up from it. For example, BIPED_BOT_STEP_RIGHT is 112 + 15 = 127, the last slot of
 * its block. Several families reuse the same block, so an id alone does not name a motion. It must
 * be read together with the robot type.
 */
public class MotionScheduleList {
	/**
	 * AUTOCAR의 각 schedule
	 */
	public static final int AUTOCAR_START_ACTIVITY = 16;
	public static final int AUTOCAR_STEP_FORWARD = 17;
	public static final int AUTOCAR_STEP_BACKWARD = 18;
	public static final int AUTOCAR_TURN_LEFT = 19;
	public static final int AUTOCAR_TURN_RIGHT = 20;

	/**
	 * JointCar의 각 schedule
	 */
	public static final int JOINT_CAR_START_ACTIVITY = 16;
	/**
	 * These repeat the AUTOCAR values 16 to 20. Since they are equal ints, constants from both
	 * sets cannot be case labels in one switch.
	 */
	public static final int JOINT_CAR_STEP_FORWARD = 17;
	public static final int JOINT_CAR_STEP_BACKWARD = 18;
	public static final int JOINT_CAR_TURN_LEFT = 19;
	public static final int JOINT_CAR_TURN_RIGHT = 20;

	/**
	 * BalancingBot의 각 schedule
	 */
	public static final int BALANCING_BOT_START_ACTIVITY = 48;
	public static final int BALANCING_BOT_STEP_FORWARD = 49;
	public static final int BALANCING_BOT_STEP_BACKWARD = 50;
	public static final int BALANCING_BOT_TURN_LEFT = 51;
	public static final int BALANCING_BOT_TURN_RIGHT = 52;
	
	
	/**
	 * 헥사봇의 각 schedule
	 */
	public static final int HEX_BOT_START_ACTIVITY = 32;
	public static final int HEX_BOT_STEP_FORWARD = 33;
	public static final int HEX_BOT_STEP_BACKWARD = 34;
	public static final int HEX_BOT_TURN_LEFT =	35;
	public static final int HEX_BOT_TURN_RIGHT = 36;
	public static final int HEX_BOT_BASIC_POSTURE = 37;
	public static final int HEX_BOT_SITTING_DOWN = 38;
	public static final int HEX_BOT_STANDING_UP = 39;
	public static final int HEX_BOT_LIFTING_FRONT_FEET = 40;
	public static final int HEX_BOT_LIFTING_BACK_FEET = 41;
	public static final int HEX_BOT_LIFTING_LEGS = 42;
	
	/**
	 * 핑퐁 외부저장소에 저장될 액션 스케쥴의 데이터가 기본적으로 위치될 디랙토리
	 */
	private static final String PINGPONG_ABSOLUTE_EXTERNAL_PATH = "/PINGPONGTESTDATA/";
	
	/**
	 * 핑퐁 외부 저장소에 저장될 액션 스케쥴의 Data모션 파일과 자세 파일의 확장자
	 * .DAT와 .POT 사용
	 */
	private static final String PINGPONG_SCHEDULE_DATA_EXT = "DAT";
	/**
	 * The directory constant already ends in "/", so a file name is appended directly to it. The
	 * extensions carry no dot, so one must be added, e.g. directory + name + "." +
	 * PINGPONG_SCHEDULE_POINT_EXT.
	 */
	private static final String PINGPONG_SCHEDULE_POINT_EXT = "POT"; 
	
	/**
	 * CrabBot의 각 schedule 상수값
	 */
	public static final int CRAB_BOT_START_ACTIVITY = 96;
	public static final int CRAB_BOT_STEP_FORWARD = 97;
	public static final int CRAB_BOT_STEP_BACKWARD = 98;
	public static final int CRAB_BOT_TURN_LEFT = 99;
	public static final int CRAB_BOT_TURN_RIGHT = 100;
	
	/**
	 * DancingBot의 각 schedule 상수값
	 */
	public static final int DANCING_BOT_START_ACTIVITY = 96;
	/**
	 * DancingBot uses CrabBot's 96 block, and 96 to 100 carry the same motion names in both.
	 * DancingBot alone goes on up to 108.
	 */
	public static final int DANCING_BOT_STEP_FORWARD = 97;
	public static final int DANCING_BOT_STEP_BACKWARD = 98;
	public static final int DANCING_BOT_TURN_LEFT = 99;
	public static final int DANCING_BOT_TURN_RIGHT = 100;
	public static final int DANCING_BOT_BASIC_POSTURE = 101;
	public static final int DANCING_BOT_LEFT_FOOT_UP = 102;
	public static final int DANCING_BOT_RIGHT_FOOT_UP = 103;
	public static final int DANCING_BOT_TWISTING_LEFT = 104;
	public static final int DANCING_BOT_TWISTING_RIGHT = 105;
	public static final int DANCING_BOT_STEP_LEFT = 106;
	public static final int DANCING_BOT_STEP_RIGHT = 107;
	public static final int DANCING_BOT_SITTING_DOWN = 108;
	
	/**
	 * DrawingBot의 각 schedule 상수값 
	 */
	public static final int DRAWING_BOT_START_ACTIVITY = 64;
	public static final int DRAWING_BOT_STEP_FOWARD = 65;
	public static final int DRAWING_BOT_STEP_BACKWARD = 66;
	public static final int DRAWING_BOT_TURN_LEFT = 67;
	public static final int DRAWING_BOT_TURN_RIGHT = 68;
	public static final int DRAWING_BOT_HOLD_UP_PENCIL = 69;
	public static final int DRAWING_BOT_HOLD_DOWN_PENCIL = 70;
	
	/**
	 * OmniBot의 각 schedule 상수값 
	 */
	public static final int OMNI_BOT_START_ACTIVITY = 64;
	/**
	 * OmniBot shares the 64 block with DrawingBot, but the same id means different motions. For
	 * example, 67 is DRAWING_BOT_TURN_LEFT and OMNI_BOT_STEP_LEFT, and 69 is
	 * DRAWING_BOT_HOLD_UP_PENCIL and OMNI_BOT_BASIC_POSTURE.
	 */
	public static final int OMNI_BOT_STEP_FORWARD = 65;
	public static final int OMNI_BOT_STEP_BACKWARD = 66;
	public static final int OMNI_BOT_STEP_LEFT = 67;
	public static final int OMNI_BOT_STEP_RIGHT = 68;
	public static final int OMNI_BOT_BASIC_POSTURE = 69;
	public static final int OMNI_BOT_ROTATE_LEFT = 70;
	public static final int OMNI_BOT_ROTATE_RIGHT = 71;
	public static final int OMNI_BOT_ORBITAL_MOTION = 72;
	
	/**
	 * QuadBot의 각 schedule 상수값
	 */
	public static final int QUAD_BOT_BASIC_POSTURE = 325;
	/**
	 * All three QuadBot ids lie in HumanBot's 320 to 335 block. The posture id 325 equals
	 * HUMAN_BOT_BASIC_POSTURE, and the look motions take the last two slots, 334 and 335, not
	 * HumanBot's 330 and 331.
	 */
	public static final int QUAD_BOT_LOOK_LEFT = 334;
	public static final int QUAD_BOT_LOOK_RIGHT = 335;
	
	/**
	 * DuckBot의 각 schedule 상수값
	 */
	public static final int DUCK_BOT_START_ACTIVITY = 336;
	public static final int DUCK_BOT_STEP_FOWARD = 337;
	public static final int DUCK_BOT_STEP_BACKWARD = 338;
	public static final int DUCK_BOT_TURN_LEFT = 339;
	public static final int DUCK_BOT_TURN_RIGHT = 340;
	public static final int DUCK_BOT_BASIC_POSTURE = 341;
	public static final int DUCK_BOT_LEFT_FOOT_UP = 342;
	public static final int DUCK_BOT_RIGHT_FOOT_UP = 343;

	/**
	 * CleanerBot의 각 schedule 상수값
	 */
	public static final int CLEANER_BOT_START_ACTIVITY = 272;
	public static final int CLEANER_BOT_STEP_FORWARD = 273;
	public static final int CLEANER_BOT_STEP_BACKWARD = 274;
	public static final int CLEANER_BOT_TURN_LEFT = 275;
	public static final int CLEANER_BOT_TURN_RIGHT = 276;
	
	/**
	 * HorseBot의 각 schedule 상수값
	 */
	public static final int HORSE_BOT_START_ACTIVITY = 304;
	public static final int HORSE_BOT_STEP_FORWARD = 305;
	public static final int HORSE_BOT_STEP_BACKWARD = 306;
	public static final int HORSE_BOT_TURN_LEFT = 307;
	public static final int HORSE_BOT_TURN_RIGHT = 308;
	public static final int HORSE_BOT_BASIC_POSTURE = 309;
	public static final int HORSE_BOT_SITTING_DOWN = 310;
	public static final int HORSE_BOT_CROSS_SITTING = 311;
	public static final int HORSE_BOT_TILTING_FRONT = 312;
	public static final int HORSE_BOT_TILTING_BACK = 313;
	public static final int HORSE_BOT_LIFTING_PRIMARY_FEET = 314;
	public static final int HORSE_BOT_LIFTING_SECONDARY_FEET = 315;
	
	/**
	 * HumanBot의 각 schedule 상수값
	 */
	public static final int HUMAN_BOT_START_ACTIVITY = 320;
	public static final int HUMAN_BOT_TILT_FORWARD = 321;
	public static final int HUMAN_BOT_TILT_BACKWARD = 322;
	public static final int HUMAN_BOT_TILT_LEFT = 323;
	public static final int HUMAN_BOT_TILT_RIGHT = 324;
	public static final int HUMAN_BOT_BASIC_POSTURE = 325;
	public static final int HUMAN_BOT_STEP_LEFT = 326;
	public static final int HUMAN_BOT_STEP_RIGHT = 327;
	public static final int HUMAN_BOT_FALL_FORWARD = 328;
	public static final int HUMAN_BOT_STANDING_UP = 329;
	public static final int HUMAN_BOT_LOOK_LEFT = 330;
	public static final int HUMAN_BOT_LOOK_RIGHT = 331;
	
	/**
	 * BridgeBot의 각 schedule 상수값
	 */
	public static final int BRIDGE_BOT_START_ACTIVITY = 352;
	public static final int BRIDGE_BOT_STEP_FORWARD = 353;
	public static final int BRIDGE_BOT_STEP_BACKWARD = 354;
	public static final int BRIDGE_BOT_TURN_LEFT = 355;
	public static final int BRIDGE_BOT_TURN_RIGHT = 356;
	public static final int BRIDGE_BOT_BASIC_POSTURE = 357;
	public static final int BRIDGE_BOT_RECTANGULAR_POSTURE = 358;
	public static final int BRIDGE_BOT_ROLLING_FRONT = 359;
	public static final int BRIDGE_BOT_ROLLING_BACK = 360;
	public static final int BRIDGE_BOT_CRAWLING_LEFT = 361;
	public static final int BRIDGE_BOT_CRAWLING_RIGHT = 362;

	/**
	 * BattleBot의 각 schedule 상수값
	 */
	public static final int BATTLE_BOT_START_ACTIVITY = 144;
	public static final int BATTLE_BOT_STEP_FOWARD = 145;
	public static final int BATTLE_BOT_STEP_BACKWARD = 146;
	public static final int BATTLE_BOT_TURN_LEFT = 147;
	public static final int BATTLE_BOT_TURN_RIGHT = 148;
	public static final int BATTLE_BOT_BUCKET_UP = 149;
	public static final int BATTLE_BOT_BUCKET_DOWN = 150;

	/**
	 * AcrobatBot의 각 schedule 상수값
	 */
	public static final int ACROBAT_BOT_START_ACTIVITY = 256;
	public static final int ACROBAT_BOT_ACROBATIC_LEFT = 257;
	public static final int ACROBAT_BOT_ACROBATIC_RIGHT = 258;
	public static final int ACROBAT_BOT_TURN_LEFT = 259;
	public static final int ACROBAT_BOT_TURN_RIGHT = 260;
	public static final int ACROBAT_BOT_BASIC_POSTURE = 261;
	
	/**
	 * CatchBot의 각 schedule 상수값
	 */
	public static final int CATCH_BOT_START_ACTIVITY = 128;
	public static final int CATCH_BOT_STEP_FOWARD = 129;
	public static final int CATCH_BOT_STEP_BACKWARD = 130;
	public static final int CATCH_BOT_TURN_LEFT = 131;
	public static final int CATCH_BOT_TURN_RIGHT = 132;
	public static final int CATCH_BOT_GRABBING = 133;
	public static final int CATCH_BOT_RELEASING = 134;
	
	/**
	 * BipedBot의 각 schedule 상수값
	 */
	public static final int BIPED_BOT_START_ACTIVITY = 112;
	public static final int BIPED_BOT_STEP_FORWARD = 113;
	public static final int BIPED_BOT_STEP_BACKWARD = 114;
	public static final int BIPED_BOT_TURN_LEFT = 115;
	public static final int BIPED_BOT_TURN_RIGHT = 116;
	public static final int BIPED_BOT_BASIC_POSTURE = 117;
	public static final int BIPED_BOT_LIFTING_LEFT_LEG = 118;
	public static final int BIPED_BOT_LIFTING_RIGHT_LEG = 119;
	public static final int BIPED_BOT_STAND_UP_FEET_INWARD = 120;
	public static final int BIPED_BOT_STAND_UP_FEET_OUTWARD = 121;
	public static final int BIPED_BOT_TILTING_FRONT = 122;
	public static final int BIPED_BOT_TILTING_BACK = 123;
	public static final int BIPED_BOT_BALL_SHOOTING_LEFT = 124;
	public static final int BIPED_BOT_BALL_SHOOTING_RIGHT = 125;
	public static final int BIPED_BOT_STEP_LEFT = 126;
	/**
	 * 127 is the last id of the 112 block. Another BipedBot motion would land on 128, which is
	 * CATCH_BOT_START_ACTIVITY.
	 */
	public static final int BIPED_BOT_STEP_RIGHT = 127;
	
	/**
	 * CrawlingBot의 각 schedule 상수값
	 */
	public static final int CRAWLING_BOT_START_ACTIVITY = 112;
	/**
	 * CrawlingBot shares the 112 block with BipedBot, and the meanings differ from 113 on. Here
	 * 113 is rolling left, while for BipedBot it is step forward. Only 117, basic posture, names
	 * the same motion in both.
	 */
	public static final int CRAWLING_BOT_ROLLING_LEFT = 113;
	public static final int CRAWLING_BOT_ROLLING_RIGHT = 114;
	public static final int CRAWLING_BOT_STEP_LEFT = 115;
	public static final int CRAWLING_BOT_STEP_RIGHT = 116;
	public static final int CRAWLING_BOT_BASIC_POSTURE = 117;
	public static final int CRAWLING_BOT_LIFTING_LEFT_FOOT = 118;
	public static final int CRAWLING_BOT_LIFTING_RIGHT_FOOT = 119;
	public static final int CRAWLING_BOT_LIFTING_FEET = 120;
	public static final int CRAWLING_BOT_ACROBAT_LEFT = 121;
	public static final int CRAWLING_BOT_ACROBAT_RIGHT = 122;
	public static final int CRAWLING_BOT_STAND_UP = 123;

/**
 * Action code constants for the robot models and the static point-data table.
 */

    /**
     * UI action of Skid robot
     */
    public static final int SKID_BOT_START_ACTIVITY = 0x120;//the initial action of activity
    /**
     * Skid and TwistCar both use codes 0x120 to 0x126, so a code alone does not say which robot it
     * is for. It has to be read together with the selected model. A single switch over both groups
     * would not compile because of duplicate case labels.
     */
    public static final int SKID_BOT_ACROBAT_LEFT = 0x121;// In-situ overturn left
    public static final int SKID_BOT_ACROBAT_RIGHT = 0x122;// In-situ overturn right
    public static final int SKID_BOT_STEP_LEFT = 0x123;// "Left step by step"
    public static final int SKID_BOT_STEP_RIGHT = 0x124;// "Right step by step"
    public static final int SKID_BOT_BASIC_POSTURE = 0x125;// "stand"
    public static final int SKID_BOT_SITTING_DOWN = 0x126;// "sit down"
    public static final int SKID_BOT_TILTING_LEFT = 0x127;// "left wry"
    public static final int SKID_BOT_TILTING_RIGHT = 0x128;// "right wry"
    public static final int SKID_BOT_LIFTING_LEFT_FOOT = 0x129;// "left foot lift"
    public static final int SKID_BOT_LIFTING_RIGHT_FOOT = 0x12a;// "right foot lift"

    /**
     * UI action of Twist robot
     */
    public static final int TWIST_BOT_START_ACTIVITY = 0x80;// the initial action of activity
    /**
     * Twist and Seal share codes 0x80 to 0x88, so the model has to be known before one of these
     * codes can be told apart from a Seal code.
     */
    public static final int TWIST_BOT_CRAWLING_LEFT = 0x81;// "left in situ crawl"
    public static final int TWIST_BOT_CRAWLING_RIGHT = 0x82;// "right in situ crawl",
    public static final int TWIST_BOT_TURN_LEFT = 0x83;// "turn left",
    public static final int TWIST_BOT_TURN_RIGHT = 0x84;// "turn right",
    public static final int TWIST_BOT_BASIC_POSTURE = 0x85;// "stand",
    public static final int TWIST_BOT_WRIGGLING = 0x86;// "Wriggle forward"
    public static final int TWIST_BOT_GO_FORTH = 0x87;// "step forward"
    public static final int TWIST_BOT_GO_BACK = 0x88;// "retreat"
    public static final int TWIST_BOT_ROLLING_FRONT = 0x89;// "roll forward"
    public static final int TWIST_BOT_ROLLING_BACK = 0x8a;// "roll back"

    /**
     * UI action of TwistCar robot
     */
    public static final int TWIST_CAR_START_ACTIVITY = 0x120;// the initial action of activity
    /**
     * These mirror the Skid codes one for one, so TWIST_CAR_STEP_FOWARD has the same value as
     * SKID_BOT_ACROBAT_LEFT (0x121).
     */
    public static final int TWIST_CAR_STEP_FOWARD = 0x121;//step forward
    public static final int TWIST_CAR_STEP_BACKWARD = 0x122;//step backward
    public static final int TWIST_CAR_TURN_LEFT = 0x123;//turn left
    public static final int TWIST_CAR_TURN_RIGHT = 0x124;//turn right
    public static final int TWIST_CAR_TWIST_LEFT = 0x125;//left twist
    public static final int TWIST_CAR_TWIST_RIGHT = 0x126;//right twist


    /**
     * UI action of Seal robot
     */
    public static final int SEAL_BOT_START_ACTIVITY = 0x80;//the initial action of activity
    /**
     * This is the same value as TWIST_BOT_CRAWLING_LEFT. Worked: 0x81 is 129 in decimal, as the
     * trailing note says.
     */
    public static final int SEAL_BOT_STEP_FORWARD = 0x81;//"step forward", 129
    public static final int SEAL_BOT_STEP_BACKWARD = 0x82;//"step backward",
    public static final int SEAL_BOT_TURN_LEFT = 0x83;//"turn left",
    public static final int SEAL_BOT_TURN_RIGHT = 0x84;//"turn right",
    public static final int SEAL_BOT_BASIC_POSTURE = 0x85;//"basic posture",
    public static final int SEAL_BOT_SITTING_DOWN = 0x86;//"sitting down"
    public static final int SEAL_BOT_STANDING_UP = 0x87;//"standing up"
    public static final int SEAL_BOT_WAVING_HAND = 0x88;//"waving hand"

    /**
     * UI action of Snake robot
     */
    public static final int SNAKE_BOT_START_ACTIVITY = 0x10;//the initial action of activity
    /**
     * The Snake group has the lowest base, 0x10, and its actions run 0x11 to 0x19.
     */
    public static final int SNAKE_BOT_CRAWL_LEFT = 0x11;// "left crawl",
    public static final int SNAKE_BOT_CRAWL_RIGHT = 0x12;// "right crawl",
    public static final int SNAKE_BOT_TURN_LEFT = 0x13;// "turn left",
    public static final int SNAKE_BOT_TURN_RIGHT = 0x14;// "turn right",
    public static final int SNAKE_BOT_BASIC_POSTURE = 0x15;// "stand",
    public static final int SNAKE_BOT_GO_FORTH = 0x16;// "go forth"
    public static final int SNAKE_BOT_GO_BACK = 0x17;// "go back"
    public static final int SNAKE_BOT_WRAP_LEFT = 0x18;// "wrap left"
    public static final int SNAKE_BOT_WRAP_RIGHT = 0x19;// "wrap right"


    /**
     * UI action of  QuadBot robot
     */
    public static final int QUAD_BOT_START_ACTIVITY = 0x140;//the initial action of activity
    /**
     * QuadBot shares 0x140 to 0x147 with WormBot. Worked: 0x141 is 321 in decimal. No QuadBot
     * constant uses 0x145, so MOVE_LEFT skips ahead to 0x146.
     */
    public static final int QUAD_BOT_STEP_FORWARD = 0x141;//"step_forward", 321
    public static final int QUAD_BOT_STEP_BACKWARD = 0x142;//"step_backward",
    public static final int QUAD_BOT_TURN_LEFT = 0x143;//"turn_left",
    public static final int QUAD_BOT_TURN_RIGHT = 0x144;//"turn_right",
    public static final int QUAD_BOT_MOVE_LEFT = 0x146;//"move_left",
    public static final int QUAD_BOT_MOVE_RIGHT = 0x147;//"move_right",
    public static final int QUAD_BOT_STANDING_UP = 0x148;//"standing up"
    public static final int QUAD_BOT_SITTING_DOWN = 0x149;//"sitting down"
    /**
     * PUSH_UP (0x14b) is declared before WAVING_HAND (0x14a). Values are not in declaration order,
     * so a code cannot be worked out from a constant's position.
     */
    public static final int QUAD_BOT_PUSH_UP = 0x14b;//"push up"
    public static final int QUAD_BOT_WAVING_HAND = 0x14a;//"waving hand"
    public static final int QUAD_BOT_WAVING_LEFT = 0x14c;//"waving left"
    public static final int QUAD_BOT_WAVING_RIGHT = 0x14d;//"waving right"


    /**
     * UI action of Rolling Car robot
     */
    public static final int ROLLING_CAR_START_ACTIVITY = 0x130;//the initial action of activity
    /**
     * Worked: 0x131 is 305 in decimal. No other group shown uses the 0x130 block.
     */
    public static final int ROLLING_CAR_STEP_FORWARD = 0x131;//step forward, 305
    public static final int ROLLING_CAR_STEP_BACKWARD = 0x132;//step backward,
    public static final int ROLLING_CAR_TURN_LEFT = 0x133;//turn left,
    public static final int ROLLING_CAR_TURN_RIGHT = 0x134;//turn right,

    /**
     * UI action of robot arm
     */
    public static final int ROBOT_ARM_START_ACTIVITY = 0x20;//the initial action of activity
    /**
     * Each group keeps the same layout: the start code ends in hex digit 0 and actions count up
     * from 1. Here the base is 0x20 and the actions run 0x21 to 0x29.
     */
    public static final int ROBOT_ARM_ARM_UP_LOW_NORMAL = 0x21;//Arm up in low to normal location
    public static final int ROBOT_ARM_ARM_UP_NORMAL_HIGH = 0x22;//Arm up in normal to high location
    public static final int ROBOT_ARM_ARM_DOWN_HIGH_NORMAL = 0x23;//Arm down in high to normal location
    public static final int ROBOT_ARM_ARM_DOWN_NORMAL_LOW = 0x24;//Arm down in normal to low location
    public static final int ROBOT_ARM_BASIC_POSTURE = 0x25;//Arm at basic posture
    public static final int ROBOT_ARM_ROTATE_POSITIVE_30 = 0x26;//Arm rotate 30 degrees clockwise
    public static final int ROBOT_ARM_ROTATE_NEGATIVE_30 = 0x27;//Arm rotate 30 degrees counterclockwise
    public static final int ROBOT_ARM_GRABBING = 0x28;//Grabbing
    public static final int ROBOT_ARM_RELEASING = 0x29;//Releasing

    /**
     * UI action of twin car robot
     */
    public static final int TWIN_CAR_START_ACTIVITY = 0x30;//the initial action of activity
    /**
     * TwinCar (0x30) and TankBot (0x50) use separate blocks with the same four moves at offsets 1
     * to 4.
     */
    public static final int TWIN_CAR_STEP_FORWARD = 0x31;//step forward,
    public static final int TWIN_CAR_STEP_BACKWARD = 0x32;//step backward,
    public static final int TWIN_CAR_TURN_LEFT = 0x33;//turn left,
    public static final int TWIN_CAR_TURN_RIGHT = 0x34;//turn right,

    /**
     * UI action of tank_bot robot
     */
    public static final int TANK_BOT_START_ACTIVITY = 0x50;//the initial action of activity
    public static final int TANK_BOT_STEP_FORWARD = 0x51;//step forward,
    public static final int TANK_BOT_STEP_BACKWARD = 0x52;//step backward,
    public static final int TANK_BOT_TURN_LEFT = 0x53;//turn left,
    public static final int TANK_BOT_TURN_RIGHT = 0x54;//turn right,

    /**
     * UI action of Twist six robot
     */
    public static final int TWIST_BOT_SIX_START_ACTIVITY = 0x40;// the initial action of activity
    /**
     * From TURN_LEFT onward each value is exactly 0x40 below its Twist counterpart (0x43 against
     * 0x83). The first two actions have different names at 0x41/0x81 and 0x42/0x82.
     */
    public static final int TWIST_BOT_SIX_TWIST_STEP_LEFT = 0x41;// "twist step left"
    public static final int TWIST_BOT_SIX_TWIST_STEP_RIGHT = 0x42;// "twist step right",
    public static final int TWIST_BOT_SIX_TURN_LEFT = 0x43;// "turn left",
    public static final int TWIST_BOT_SIX_TURN_RIGHT = 0x44;// "turn right",
    public static final int TWIST_BOT_SIX_BASIC_POSTURE = 0x45;// "stand",
    public static final int TWIST_BOT_SIX_WRIGGLING = 0x46;// "Wriggle forward"
    public static final int TWIST_BOT_SIX_GO_FORTH = 0x47;// "step forward"
    public static final int TWIST_BOT_SIX_GO_BACK = 0x48;// "retreat"
    public static final int TWIST_BOT_SIX_ROLLING_FRONT = 0x49;// "roll forward"
    public static final int TWIST_BOT_SIX_ROLLING_BACK = 0x4a;// "roll back"

    public static final int SMART_TANK_START_ACTIVITY = 0x150;// the initial action of activity
    /**
     * SmartTank and ShootingBot share 0x150 to 0x155. For example, SMART_TANK_BASIC_POSTURE and
     * SHOOTING_BOT_SHOOTING are both 0x155.
     */
    public static final int SMART_TANK_STEP_FORWARD = 0x151;//"step forward",
    public static final int SMART_TANK_STEP_BACKWARD = 0x152;//"step back",
    public static final int SMART_TANK_TURN_LEFT = 0x153;//"turn left",
    public static final int SMART_TANK_TURN_RIGHT = 0x154;//"turn right",
    public static final int SMART_TANK_BASIC_POSTURE = 0x155;//"stand",
    public static final int SMART_TANK_ARM_UP = 0x156;//arm up
    /**
     * The trailing underscore is part of the name, so references must spell it
     * SMART_TANK_ARM_DOWN_.
     */
    public static final int SMART_TANK_ARM_DOWN_ = 0x157;//arm down
    public static final int SMART_TANK_GRABBING = 0x158;//"grabbing",
    public static final int SMART_TANK_RELEASING = 0x159;//"releasing",

    /**
     * The ScaraBot block 0x160 to 0x167 is not shared by any group shown.
     */
    public static final int SCARA_BOT_START_ACTIVITY = 0x160;// the initial action of activity
    public static final int SCARA_BOT_STEP_FORWARD = 0x161;//"step forward",
    public static final int SCARA_BOT_STEP_BACKWARD = 0x162;//"step back",
    public static final int SCARA_BOT_TURN_LEFT = 0x163;//"turn left",
    public static final int SCARA_BOT_TURN_RIGHT = 0x164;//"turn right",
    public static final int SCARA_BOT_BASIC_POSTURE = 0x165;//"stand",
    public static final int SCARA_BOT_GRABBING = 0x166;//"grabbing",
    public static final int SCARA_BOT_RELEASING = 0x167;//"releasing",

    /**
     * WormBot reuses the QuadBot range. WORM_BOT_BASIC_POSTURE takes 0x145, the one value QuadBot
     * leaves unused.
     */
    public static final int WORM_BOT_START_ACTIVITY = 0x140;// the initial action of activity
    public static final int WORM_BOT_CRAWL_LEFT = 0x141;//"left crawl",
    public static final int WORM_BOT_CRAWL_RIGHT = 0x142;//"right crawl",
    public static final int WORM_BOT_ACROBATIC_LEFT = 0x143;//"acrobatic left",
    public static final int WORM_BOT_ACROBATIC_RIGHT = 0x144;//"acrobatic right",
    public static final int WORM_BOT_BASIC_POSTURE = 0x145;//"stand",
    public static final int WORM_BOT_HAND_STANDING = 0x146;//Hand Standing
    public static final int WORM_BOT_DANCING = 0x147;//Dancing

    public static final int SHOOTING_BOT_START_ACTIVITY = 0x150;// the initial action of activity
    /**
     * These are the same values as SMART_TANK_STEP_FORWARD through SMART_TANK_BASIC_POSTURE, so
     * the model decides which meaning applies.
     */
    public static final int SHOOTING_BOT_STEP_FORWARD = 0x151;//"step forward",
    public static final int SHOOTING_BOT_STEP_BACKWARD = 0x152;//"step back",
    public static final int SHOOTING_BOT_TURN_LEFT = 0x153;//"turn left",
    public static final int SHOOTING_BOT_TURN_RIGHT = 0x154;//"turn right",
    public static final int SHOOTING_BOT_SHOOTING = 0x155;//Shooting

    // Point data table, one row per model; -1 entries are unused
    static final int[][] mPointData = new int[][]{
        {8320, 45, 61, 62, 75, 17, 30, 31, 44, 0, 0, -1, -1, 1, 2, 3, 9},
        {8448, 8, 14, 1, 7, 15, 21, 22, 28, 0, 0},
        {8512, 0, 9, 10, 19, 20, 28, 29, 37, 66, 66, 38, 44, 45, 65},
        {8528, 0, 64, 65, 129, 164, 180, 181, 197, 198, 198, 147, 163, 130, 146},
        {12608, 0, 2, 3, 5, 9, 11, 6, 8, 54, 54, -1, -1, -1, -1, 28, 33, 34, 38, 12, 14, 15, 17},
        {16416, 2, 3, 4, 5, 6, 7, 0, 1, 14, 14, 12, 12, 13, 13, 10, 11, 8, 9},
        {16480, 0, 15, 16, 31, 32, 35, 36, 39, 102, 102, 40, 47, 48, 55, 56, 63, 64, 71, 72, 80, 81, 89, 90, 101},
        {16496, 43, 46, 47, 50, 58, 64, 51, 57, 76, 76, 3, 5, 0, 2, 6, 8, 9, 25, 26, 42, 65, 75},
        {16512, 0, 10, 11, 20, 21, 30, 31, 40, 79, 79, 75, 78, 41, 49, 50, 58, 59, 66, 67, 74},
        {16672, 0, 18, 19, 37, 38, 50, 51, 63, 100, 100, 64, 67, 68, 71, 72, 75, 76, 87, 88, 99},
        {16688, 25, 49, 0, 24, 102, 122, 123, 143, 144, 144, 70, 79, 80, 85, 86, 93, 94, 101, 50, 59, 60, 69},
        {16704, 0, 11, 12, 23, 48, 59, 60, 71, 138, 138, 36, 47, 24, 35, -1, -1, 79, 83, 72, 78, 84, 95, 96, 112,
        113, 129, 130, 133, 134, 137},
        {16736, 0, 8, 9, 17, 18, 28, 29, 39, 80, 80, 40, 45, 46, 53, 54, 61, 62, 70, 71, 79},
        {24608, 13, 19, 20, 26, 27, 33, 34, 40, 41, 41, 0, 2, -1, -1, 42, 45, 9, 12, 3, 5},
        {24640, 0, 9, 10, 19, 20, 30, 31, 41, 101, 101, 42, 50, 51, 64, 65, 78, 79, 85, 86, 92},
        {24688, 0, 14, 15, 29, 40, 49, 30, 39, 104, 104, 63, 67, 58, 62, 50, 53, 54, 57, 76, 79, 80, 83, -1, -1, -1,
        -1, 84, 93, 94, 103},
    };

	public int[] getPostionData( int GroupIndex, int nInDex)
	{

		int PointLength = mPointData.length;
		int[] mTempPostionData = new int[2];
		mTempPostionData[0] = -1;// Pan
		mTempPostionData[1] = -1;// Tilt
		int acatdata = (0x1000 * GroupIndex ) + nInDex;
		int nActrionIndex = 0;
		nActrionIndex = acatdata & 0xfff0;//Base Index
		if(nInDex < 0)
		{
			return mTempPostionData;
		}
		// An external .POT file named by the four-digit uppercase hex base index, such as "2020"
		// for group 2 and index 0x25, overrides the built-in table.
		int StraPixelData[] = getExternalStoragePointData(String.format("%04X", nActrionIndex),nInDex%0x10);
		if(StraPixelData != null)
		{
			return StraPixelData;
		}
		
		try
		{
			for (int i = 0; i < PointLength; ++i)
			{		
				if (mPointData[i][0] == nActrionIndex) 
				{
					//開始GroupIndex * 0x1000 なのでそのGroupにnInDexも足しこみます。
					int position = (nInDex%0x10 -1)*2+1;

					// Slot 0 holds the base index, so pairs start at 1: low nibble 3 gives pan at
					// [5] and tilt at [6].
					if(position >= mPointData[i].length-1){
						return mTempPostionData;
					}
					
					mTempPostionData[0] = mPointData[i][position]; //パン
					mTempPostionData[1] = mPointData[i][position+1]; //チルト
					break;
				}
			}
		}
		catch (Exception e) 
		{
		}

		return mTempPostionData;
	}

	// Built-in schedule entry: 200 steps at +-500 sps (1200 ms), by the action whose pair holds it:
	// step forward/backward move every cube, turns move even and odd cubes opposite ways, and any
	// other action swings one cube there and back; an entry that no pair holds moves at +500.
	private static final int SCHEDULE_SPS = 500;
	private static final int SCHEDULE_STEPS = 200;

	/**
	 * Schedule of one 16-action block for GroupIndex cubes, in the packet form cScheduledData
	 * builds: the aggregate header (id 0xAA, AppID cubes * 16), then one SCHEDULEDSTEPS packet per
	 * cube (13-byte header, 2 CRC bytes, 4-byte sps/steps entries). Byte 24 is the first cube's
	 * step type and the entries start at byte 28. An external .DAT file overrides it; a block
	 * mPointData does not hold gives null.
	 */
	public byte[] getSchedule(int GroupIndex, int BaseIndex)
	{
		int nActrionIndex = ((0x1000 * GroupIndex) + BaseIndex) & 0xfff0;
		byte[] ExternalData = getExternalStorageData(String.format("%04X", nActrionIndex));
		if(ExternalData != null)
		{
			return ExternalData;
		}

		for (int i = 0; i < mPointData.length; ++i)
		{
			if (mPointData[i][0] == nActrionIndex)
			{
				// One entry for each index the block's pan/tilt values point at
				int nEntries = 0;
				for (int j = 1; j < mPointData[i].length; j++)
				{
					nEntries = Math.max(nEntries, mPointData[i][j] + 1);
				}
				return makeSchedule(GroupIndex, nEntries, mPointData[i]);
			}
		}
		return null;
	}

	/** sps of entry n for cube k; pair p of the row is action BLOCK + p, and the first pair holding n wins. */
	private static int scheduleSps(int[] points, int nCubes, int k, int n)
	{
		for (int p = 1; 2 * p < points.length; p++)
		{
			int first = points[2 * p - 1];
			if (first == -1 || n < first || n > points[2 * p]) continue;
			switch (p)
			{
				case 1: return SCHEDULE_SPS;
				case 2: return -SCHEDULE_SPS;
				case 3: return k % 2 == 0 ? -SCHEDULE_SPS : SCHEDULE_SPS;
				case 4: return k % 2 == 0 ? SCHEDULE_SPS : -SCHEDULE_SPS;
				default: return k != p % nCubes ? 0 : (n - first) % 2 == 0 ? SCHEDULE_SPS : -SCHEDULE_SPS;
			}
		}
		return SCHEDULE_SPS;
	}

	private byte[] makeSchedule(int nCubes, int nEntries, int[] points)
	{
		int nCubeSize = 13 + 2 + nEntries * 4;
		byte[] outData = new byte[13 + nCubes * nCubeSize];
		cScheduledData.makeGenericHeader(outData, -1, (nCubes * 16) + "", cScheduledData.GENERIC_OPCODE_AGGREGATESTEPS,
				nCubes * nCubeSize, cScheduledData.GENERIC_METHOD_SCHEDULED_STEPS, cScheduledData.GENERIC_STEPTYPE_FULL, 0);
		outData[3] = (byte)0xAA;

		byte[] steps = cScheduledData.returnTwoByteHexByIntString(SCHEDULE_STEPS + "");
		for (int k = 0; k < nCubes; k++)
		{
			byte[] cubeData = new byte[nCubeSize];
			cScheduledData.makeGenericHeader(cubeData, k, "0", cScheduledData.GENERIC_OPCODE_SCHEDULEDSTEPS,
					nEntries * 4 + 2, cScheduledData.GENERIC_METHOD_SCHEDULED_STEPS, cScheduledData.GENERIC_STEPTYPE_FULL, 1);
			for (int n = 0; n < nEntries; n++)
			{
				byte[] sps = cScheduledData.returnTwoByteHexByIntString(scheduleSps(points, nCubes, k, n) + "");
				System.arraycopy(sps, 0, cubeData, 15 + n * 4, 2);
				System.arraycopy(steps, 0, cubeData, 17 + n * 4, 2);
			}
			byte[] crc = cScheduledData.CalculateCRC16CCITTPX1021(cubeData, 15);
			cubeData[13] = crc[0];
			cubeData[14] = crc[1];
			System.arraycopy(cubeData, 0, outData, 13 + k * nCubeSize, nCubeSize);
		}
		return outData;
	}

	public int getTimeFromSPSANDSTEPS(int sSps, int sStep )
	{//SPSをdelayTimeに変換
		if(sSps == 0)
		{//SPSが0の時は指定されたステップスをそのまま返す
			return sStep;
		}
		
		//SPSはマイナス有りのため絶対値で計算する
		int nAns = (1100 - (sSps < 0 ? sSps * -1 : sSps));
		// For example, sps 100 and step 50 give 50 * (1100 - 100) / 100 = 500.
		nAns = sStep * nAns / 100;
		return nAns;
	}

	public int getPositionLastActionTime(int GroupIndex,int ActionNumber)
	{
		try
		{//グループとアクションナンバーから、最後のアクションを完了するのにかかる時間を取得する
			int[] PositionData = getPostionData(GroupIndex, ActionNumber);
			byte[] Scheduledata = getSchedule(GroupIndex,ActionNumber & 0xfff0);
			if((PositionData[0] != -1) && (PositionData[1] != -1) && (Scheduledata != null))
			{
				//指定データの開始位置（スケジュールのタイプ毎のデータ数で決まる）
				int dataindex;
				if(Scheduledata[24] == cScheduledData.GENERIC_STEPTYPE_SERVO)
				{
					dataindex = PositionData[1] * 6;
				}
				else
				{
					dataindex = PositionData[1] * 4;
				}
				// Entries follow a 28-byte header and are 6 bytes long for type 4, otherwise 4; a
				// value of 3 gives 3 * 4 + 28 = 40.
				dataindex += 28;
				
				// The high byte is sign-extended and the low byte masked, so both fields read as
				// signed 16-bit values.
				int sps  = (Scheduledata[dataindex] << 8) | (Scheduledata[dataindex+1] & 0xff);
				int step = (Scheduledata[dataindex+2] << 8) | (Scheduledata[dataindex+3] & 0xff);
				return getTimeFromSPSANDSTEPS(sps, step);
			}
		} catch (Exception e) 
		{
		}
		// Index exceptions from short schedule data also end here with 1000.
		return 1000;//存在しないグループ、アクションナンバーの場合 1000ms固定
	}

	public ArrayList<Integer> getExceptCardPosition(int GroupIndex,int ActionNumber)
	{
		ArrayList<Integer> arrayExcept = new ArrayList<Integer>();

		int PointLength = mPointData.length;
		int nActrionIndex = ((GroupIndex * 0x1000) + ActionNumber) & 0xfff0;

		for (int i = 0; i < PointLength; ++i)
		{		
			if (mPointData[i][0] == nActrionIndex) 
			{
				//開始GroupIndex * 0x1000 なのでそのGroupにnInDexも足しこみます。
				for(int j =1;j<mPointData[i].length;j++)
				{
					// Even slots hold the tilt value; a tilt of -1 marks the pair as excluded, and
					// slot 4 maps to position 1.
					if((mPointData[i][j] == -1)&&(j%2 == 0))
					{
						arrayExcept.add((j /2 )-1);
					}
				}
				
			}
		}
		
		return arrayExcept;
	}

	//カードデータ、パターンデータなどは外部ストレージからの読み込みも行う。
	//String→byteArrayへの変換
	private byte[] getExternalStorageData(String target)
	{
		String path = Environment.getExternalStorageDirectory() + "/PINGPONGTESTDATA/" + target +".DAT";
		File testfile = new File( path );
		if( !testfile.exists() ){
			return null;
		}

		try {
			FileReader fileReader = new FileReader( testfile );
			BufferedReader bufferedReader = new BufferedReader( fileReader );

			String fileLine = bufferedReader.readLine();

			fileReader.close();

			if( fileLine.length() == 0 )
			{
				return null;
			}

			// データ部分を作成
			String[] spliteStrings = fileLine.split( " " );   //空白区切りに
			byte bytedata[] = new byte[spliteStrings.length];
			for(int i =0; i <spliteStrings.length; i++)
			{
				// Each space-separated token is parsed as hex and cut to a byte, so "FF" becomes
				// -1.
				bytedata[i] = (byte) Integer.parseInt(spliteStrings[i],16);
			}

			return bytedata;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("ERROR",  "error occured : " + e);
			return null;
		}
	}

	//カードデータ、パターンデータなどは外部ストレージからの読み込みも行う。
	//String→intArrayへの変換
	private int[] getExternalStoragePointData(String target,int num)
	{
		String path = Environment.getExternalStorageDirectory() + "/PINGPONGTESTDATA/" + target +".POT";
		File testfile = new File( path );

		
		int nIndex = (num%0x10);//SelectIndex
		int add[] = new int[2];
		
		
		if( !testfile.exists() ){
			return null;
		}

		try {
			FileReader fileReader = new FileReader( testfile );
			BufferedReader bufferedReader = new BufferedReader( fileReader );

			String fileLine = bufferedReader.readLine();       //　カンマ区切り

			fileReader.close();

			if( fileLine.length() == 0 )
			{
				return null;
			}

			// データ部分を作成
			String[] spliteStrings = fileLine.split( "," );   //カンマ区切りで分割
			
			int point[] = new int[spliteStrings.length];
			
			if(point.length == 0)
			{
				return null;
			}
			
			for(int i =0; i <spliteStrings.length; i++)
			{
				spliteStrings[i] = spliteStrings[i].replace("0x", "");
				spliteStrings[i] = spliteStrings[i].replace(" ", "");
				point[i] = Integer.parseInt(spliteStrings[i],16);
			}

			//対象のアドレスの取得
			int position = (nIndex -1)*2;

			if(point.length > 0)
			{
				// File pairs start at 0: index 3 reads pan at [4] and tilt at [5].
				if(position >= point.length)
				{
					return null;
				}
				
				add[0] = point[position]; //パン
				add[1] = point[position+1]; //チルト		
			}
			
			return add;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Log.e("ERROR",  "error occured : " + e);
			return null;
		}
	}

}
