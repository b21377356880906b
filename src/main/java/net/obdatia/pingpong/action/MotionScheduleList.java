package net.obdatia.pingpong.action;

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
}
