package net.obdatia.pingpong.action;

/**
 * Action code constants for the robot models and the static point-data table.
 */
public class MotionScheduleList {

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
}
