package net.obdatia.pingpong.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import net.obdatia.pingpong.action.MotionScheduleList;
import net.obdatia.pingpong.action.cScheduledData;

/**
 * Builds the packets written to the cubes. Every packet starts with 0xFF 0xFF 0xFF, the
 * peripheral id (a cube index, 0xAA for the aggregator, 0xFF for all), the AppID (low byte first),
 * the opcode and the total size (high byte first). Steps, servo, origin and flash packets go on
 * with the rest of cScheduledData's generic header (mode 2, method, step type, parameter); the
 * other commands put their body right after the size, like the status request
 * "ff ff ff ff 00 00 ba 00 0b b4 01". The mode argument of the steps builders is the pause state
 * kept in the parameter byte: 1 holds (pause), 2 runs. Speeds, steps and points are signed 16-bit
 * values, high byte first.
 */
public class BasicSendData {

    // cScheduledData's opcodes, methods and step types
    private static final int OPCODE_FLASHDATA = 0xC4;
    private static final int OPCODE_SINGLESTEPS = 0xC1;
    private static final int OPCODE_CONTINUOUSSTEPS = 0xCC;
    private static final int OPCODE_AGGREGATESTEPS = 0xCD;
    private static final int OPCODE_SCHEDULEDPOINTS = 0xCB;
    private static final int OPCODE_SCHEDULEDSTEPS = 0xCA;
    private static final int OPCODE_SETORIGIN = 0xF0;
    private static final int METHOD_CONTINOUS = 0;
    private static final int METHOD_RELATIVE_SINGLE = 1;
    private static final int METHOD_ABSOLUTE_SINGLE = 2;
    private static final int METHOD_SCHEDULED_STEPS = 3;
    private static final int METHOD_SCHEDULED_POINTS = 4;
    private static final int STEPTYPE_FULL = 0;
    private static final int STEPTYPE_SERVO = 4;

    // Opcodes named by the reply code their callers wait for
    private static final int OPCODE_SERVO = 0xE1;
    private static final int OPCODE_STATUS = 0xBA;
    private static final int OPCODE_VERSION = 0xB2;
    private static final int OPCODE_VIRTUAL_CUBE_ID = 0xAB;
    private static final int OPCODE_AGGREGATOR = 0xAC;
    private static final int OPCODE_VIRTUAL_CUBE_COLOR = 0xAE;
    // Opcodes of commands whose reply nobody reads
    private static final int OPCODE_REBOOT = 0xA8;
    private static final int OPCODE_GROUP_NAME = 0xA9;
    private static final int OPCODE_INSTANT_TORQUE = 0xE2;
    private static final int OPCODE_BUZZER = 0xE8;

    private static final int ID_ALL = 0xFF;
    private static final int ID_AGGREGATOR = 0xAA;
    private static final int PAUSE = 1;
    private static final int RUN = 2;
    // A car drives its first two cubes.
    private static final int CAR_WHEELS = 2;
    // Colours run r, g, b, c, m, y, v, o.
    private static final int COLOR_ORANGE = 7;
    // Speed byte sent after a servo angle, as in cScheduledData.makeScheduledDataWithServo
    private static final int SERVO_SPEED = 0x10;

    private int mGroupNum;
    private int mModelCode;

    /**
     * groupNum is the number of cubes in the group; aggregate packets carry groupNum * 16 as
     * AppID.
     */
    public BasicSendData(int groupNum, int modelCode) {
        mGroupNum = groupNum;
        mModelCode = modelCode;
    }

    public int getmModelCode() {
        return mModelCode;
    }

    public byte[] setContinuousSteps(int motor, int sps, int mode) {
        return makePacket(motor, "0", OPCODE_CONTINUOUSSTEPS, METHOD_CONTINOUS, STEPTYPE_FULL, mode, twoBytes(sps));
    }

    // Mono's single cube takes the same packet, addressed by its own id.
    public byte[] setContinuousSteps_singlecar(int motor, int sps, int mode) {
        return setContinuousSteps(motor, sps, mode);
    }

    /**
     * A continuous-steps packet without a speed: it only sets the pause state of that cube.
     */
    public byte[] setNullContinuousSteps(int motor) {
        return setNullContinuousSteps(motor, PAUSE);
    }

    public byte[] setNullContinuousSteps(int motor, int mode) {
        return makePacket(motor, "0", OPCODE_CONTINUOUSSTEPS, METHOD_CONTINOUS, STEPTYPE_FULL, mode, new byte[0]);
    }

    public byte[] setSingleSteps(int motor, int sps, int steps, int mode) {
        byte[] body = concat(twoBytes(sps), twoBytes(steps));
        return makePacket(motor, "0", OPCODE_SINGLESTEPS, METHOD_RELATIVE_SINGLE, STEPTYPE_FULL, mode, body);
    }

    public byte[] setSingleServo(int motor, int angle) {
        byte[] body = {(byte) angle, (byte) SERVO_SPEED};
        return makePacket(motor, "0", OPCODE_SERVO, METHOD_ABSOLUTE_SINGLE, STEPTYPE_SERVO, RUN, body);
    }

    /**
     * One cube's scheduled steps, as cScheduledData.makeScheduledData builds them: loaded paused,
     * CRC of the points at bytes 13-14. spsSteps holds 4 bytes per point (ByteUtil.intToByte).
     */
    public byte[] setSchduleSteps(int motor, byte[] spsSteps) {
        return makeScheduledPacket(motor, OPCODE_SCHEDULEDSTEPS, METHOD_SCHEDULED_STEPS, PAUSE, spsSteps);
    }

    /**
     * Wraps the per-cube packets in steps for the aggregator; type is the method (3 for
     * scheduled steps, as DrawingAction's packets show).
     */
    public byte[] setAggregateSteps(byte[] steps, int type) {
        return makePacket(ID_AGGREGATOR, String.valueOf(mGroupNum * 16), OPCODE_AGGREGATESTEPS, type, STEPTYPE_FULL, 0, steps);
    }

    /**
     * A car's packets address its wheel cubes only; every other cube of the group gets a null
     * step, so the aggregate holds one packet per cube.
     */
    public byte[] setCarAggregateSteps(byte[] steps, int type) {
        byte[] all = steps;
        for (int cube = CAR_WHEELS; cube < mGroupNum; cube++) {
            all = concat(all, setNullContinuousSteps(cube));
        }
        return setAggregateSteps(all, type);
    }

    // Plays the schedule the cubes hold from point pan to point tilt.
    public byte[] setSchedulePoint(int pan, int tilt, int type) {
        return setSchedulePoint(new int[]{pan}, new int[]{tilt}, new int[]{1}, type);
    }

    /**
     * Plays the held schedule in segments: start point, end point and time per segment, 6 bytes
     * each, CRC at bytes 13-14 as in scheduled steps. type is the pause state.
     */
    public byte[] setSchedulePoint(int[] radius, int[] step, int[] time, int type) {
        byte[] data = new byte[0];
        for (int i = 0; i < radius.length; i++) {
            data = concat(data, concat(twoBytes(radius[i]), concat(twoBytes(step[i]), twoBytes(time[i]))));
        }
        return makeScheduledPacket(ID_ALL, OPCODE_SCHEDULEDPOINTS, METHOD_SCHEDULED_POINTS, type, data);
    }

    public byte[] setPauseSteps(int mode) {
        return setPauseSteps(ID_ALL, mode);
    }

    public byte[] setPauseSteps(int cube, int mode) {
        return setNullContinuousSteps(cube, mode);
    }

    public byte[] setOrigin(int cube, boolean origin) {
        return makePacket(cube, "0", OPCODE_SETORIGIN, METHOD_CONTINOUS, STEPTYPE_FULL, origin ? 1 : 0, new byte[0]);
    }

    public byte[] flashDiscoveryGroupId(int groupId) {
        return makePacket(ID_ALL, "0", OPCODE_FLASHDATA, METHOD_CONTINOUS, STEPTYPE_FULL, 0, new byte[]{(byte) groupId});
    }

    // The reply ("b2") carries the firmware version.
    public byte[] getVersionNumber(int cube) {
        return makeCommand(cube, OPCODE_VERSION);
    }

    // Status request to one cube; the "ba" reply carries the IMU temperature and the battery.
    public byte[] getIMU(int cube) {
        return makeCommand(cube, OPCODE_STATUS, (byte) 0xB4, (byte) 0x01);
    }

    public byte[] rebootMultiroleAggregator() {
        return makeCommand(ID_AGGREGATOR, OPCODE_REBOOT);
    }

    // others: how many cubes join the aggregator; ids: 4 address bytes for each of them.
    public byte[] setMultiroleAggregator(int others, byte[] ids) {
        return makeCommand(ID_AGGREGATOR, OPCODE_AGGREGATOR, concat(new byte[]{(byte) others}, ids));
    }

    // grouping: join only cubes of the stored group id.
    public byte[] setMultiroleAggregator(int others, boolean grouping) {
        return makeCommand(ID_AGGREGATOR, OPCODE_AGGREGATOR, (byte) others, (byte) (grouping ? 1 : 0));
    }

    public byte[] getMultiroleVirtualCubeId() {
        return makeCommand(ID_AGGREGATOR, OPCODE_VIRTUAL_CUBE_ID);
    }

    public byte[] getMultiroleVirtualCubeColor() {
        return makeCommand(ID_AGGREGATOR, OPCODE_VIRTUAL_CUBE_COLOR);
    }

    public byte[] setMultiroleVirtualCubeColor(byte[] ids) {
        return makeCommand(ID_AGGREGATOR, OPCODE_VIRTUAL_CUBE_COLOR, ids);
    }

    public byte[] setGroupName(int groupId) {
        return makeCommand(ID_ALL, OPCODE_GROUP_NAME, (byte) groupId);
    }

    // colorIndex 0 to 7 plays do to the high do.
    public byte[] generateBuzzerTone(int colorIndex) {
        return makeCommand(ID_ALL, OPCODE_BUZZER, (byte) colorIndex);
    }

    public byte[] getOrangeForSoundData() {
        return generateBuzzerTone(COLOR_ORANGE);
    }

    public byte[] setInstantTorque() {
        return makeCommand(ID_ALL, OPCODE_INSTANT_TORQUE);
    }

    public byte[] stringMotionTobyte(String hex) {
        return new ByteUtil().stringToByte(hex);
    }

    public String getArrayToString(ArrayList<String> data) {
        return TextUtils.join(" ", data);
    }

    // Duration in ms, as MotionScheduleList works it out from a schedule entry.
    public int getTimeFromSPSANDSTEPS(int sps, int steps) {
        return new MotionScheduleList().getTimeFromSPSANDSTEPS(sps, steps);
    }

    // The 13-byte generic header, then the body.
    private static byte[] makePacket(int id, String appId, int opcode, int method, int stepType, int param, byte[] body) {
        byte[] packet = new byte[13 + body.length];
        cScheduledData.makeGenericHeader(packet, id, appId, opcode, body.length, method, stepType, param);
        System.arraycopy(body, 0, packet, 13, body.length);
        return packet;
    }

    // The generic header, the CRC of data at bytes 13-14, then data.
    private static byte[] makeScheduledPacket(int id, int opcode, int method, int param, byte[] data) {
        byte[] packet = makePacket(id, "0", opcode, method, STEPTYPE_FULL, param, concat(new byte[2], data));
        byte[] crc = cScheduledData.CalculateCRC16CCITTPX1021(packet, 15);
        packet[13] = crc[0];
        packet[14] = crc[1];
        return packet;
    }

    // The first 9 header bytes, then the body: the size is 9 + body.
    private static byte[] makeCommand(int id, int opcode, byte... body) {
        byte[] header = new byte[13];
        cScheduledData.makeGenericHeader(header, id, "0", opcode, body.length - 4, 0, 0, 0);
        byte[] packet = Arrays.copyOf(header, 9 + body.length);
        System.arraycopy(body, 0, packet, 9, body.length);
        return packet;
    }

    private static byte[] twoBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    private static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
