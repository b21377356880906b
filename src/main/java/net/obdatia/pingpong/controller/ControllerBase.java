/*
 * Routes model controls to Bluetooth. The constructor picks a car or robot controller by model
 * type. Control methods ask that controller for a command as space-separated hex text, and
 * makeSteps turns the text into bytes. Most paths wrap those bytes in an aggregate-steps frame
 * before writing them through the shared BLE manager. Only one controller is built per instance,
 * so the button, joystick, sps and non-preset icon calls need model type "C", while preset icons
 * need any other type.
 */
package net.obdatia.pingpong.controller;

import android.view.View;

import net.obdatia.pingpong.action.MotionScheduleList;
import net.obdatia.pingpong.activity.ModelProfileActivity_Air;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.ByteUtil;

public class ControllerBase {
    private final String TAG = this.getClass().getSimpleName();
    private BleDevicesManager mBleDeviceManager;
    private BasicSendData mBasicSendData;
    private ByteUtil mByteUtil;

    private CarController mCarType;
    private RobotController mRobotType;
    private MotionScheduleList mMotionScheduleList;

    private String mModelName;
    private String mModelType;
    private int mStepsType = 1;
    /**
     * Copied from the robot controller after each preset icon write; stays 0 for car models.
     */
    private int mPointTime = 0;

    public ControllerBase(String modelname, String modeltype) {
        mModelName = modelname;
        mModelType = modeltype;
        mByteUtil = new ByteUtil();
        // Both constructors fetch the manager singleton and its send-data builder before setClass,
        // which reads the current activity or group number from that same manager.
        mBleDeviceManager = BleDevicesManager.getInstance(null);
        mBasicSendData = mBleDeviceManager.getmBasicSendData();
        mPointTime = 0;

        setClass();
    }

    /**
     * stepsType becomes mStepsType, which is passed to the aggregate-steps wrappers; the other
     * constructor leaves it at 1.
     */
    public ControllerBase(String modelname, String modeltype, int stepsType) {
        mModelName = modelname;
        mModelType = modeltype;
        mByteUtil = new ByteUtil();
        mBleDeviceManager = BleDevicesManager.getInstance(null);
        mBasicSendData = mBleDeviceManager.getmBasicSendData();
        mStepsType = stepsType;

        setClass();
    }

    //car 일 때 , robot일 때 인스턴스 생성
    public void setClass(){
        // Exact, case-sensitive match: only "C" builds a car controller, and every other value,
        // lowercase "c" included, builds a robot controller.
        if(mModelType.equals("C")){
            mCarType = new CarController(mBasicSendData, mBleDeviceManager.getmNowActivity(), mModelName);
        }else{
            // The static arm counter is reset before construction, so the new robot controller
            // starts from zero rather than from a count left by an earlier instance.
            RobotController.mRobotArmCount = 0;

            mRobotType = new RobotController(mModelName, mBasicSendData, mBleDeviceManager.getmGroupNum());
        }
    }

    //Model 마다 메크로버튼 데이터 전송해주는 함수 (차량만)
    public void getButtonDatas(int proNum){
        // Sends the raw bytes with no aggregate wrapper, unlike the View-based overloads.
        byte[] stepsData = makeSteps(mCarType.eightButtonData_SingleCarStep(mBasicSendData, proNum));
        mBleDeviceManager.bleWriteCharacteristic(stepsData);
    }

    //Model 마다 뮤직버튼 데이터 전송해주는 함수
    public void getButtonDatas(View v){
        // Omni Bot uses its own button builder. Joint Car and Twin Car are wrapped by
        // setAggregateSteps, Mono is sent unwrapped, and every other name goes through
        // setCarAggregateSteps.
        switch (mModelName){
            case "Omni Bot":
            byte[] stepsData = makeSteps(mCarType.eightButtonOmniBotData(mBasicSendData, v));
            mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setAggregateSteps(stepsData,mStepsType));
            break;
            case "Joint Car":
                byte[] stepsData2 = makeSteps(mCarType.eightButtonData(mBasicSendData, v, false));
                mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setAggregateSteps(stepsData2, mStepsType));
                break;
            case "Twin Car":
                byte[] stepsData3 = makeSteps(mCarType.eightButtonData(mBasicSendData, v, false));
                mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setAggregateSteps(stepsData3, mStepsType));
                break;
            case "Mono":
                byte[] stepsData4 = makeSteps(mCarType.eightButtonData(mBasicSendData, v, false));
                mBleDeviceManager.bleWriteCharacteristic(stepsData4);
                break;
            default:
                byte[] stepsData5 = makeSteps(mCarType.eightButtonData(mBasicSendData, v, false));
                mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setCarAggregateSteps(stepsData5,mStepsType));
                break;
        }
    }

    /**
     * Unlike the other View overload, this one skips the per-model switch, always wraps with
     * setAggregateSteps and passes isNullStep through to the builder.
     */
    public void getButtonDatas(View v,boolean isNullStep){
        byte[] stepsData = makeSteps(mCarType.eightButtonData(mBasicSendData, v, isNullStep));
        mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setAggregateSteps(stepsData, mStepsType));
    }

    //Model 마다 아이콘 보드 데이터 전송해주는 함수
    public void getIconDatas(int id, boolean isPreset){
        if(isPreset){
            mBleDeviceManager.bleWriteCharacteristic(mRobotType.getIconData(id));
            // Copies the point time the robot controller holds after building the preset, so
            // getmPointTime reports the latest one.
            mPointTime = mRobotType.mPointTime;
        }else {
            mBleDeviceManager.bleWriteCharacteristic(mCarType.getIconData(id));
        }
    }

    //Model 마다 조이스틱 버튼 데이터 전송해주는 함수
    public boolean getJoystickDatas(int angle, int power){
        // Each case calls the builder twice: first to test for an empty command, which returns
        // false and sends nothing, then again to build the bytes. A true result means a frame was
        // written.
        switch (mModelName){
            case "Omni Bot":
                if(mCarType.JoystickOmniBotData(mBasicSendData,angle,power).equalsIgnoreCase("")){
                    return false;
                }else {
                    byte[] stepsData = makeSteps(mCarType.JoystickOmniBotData(mBasicSendData, angle, power));
                    mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setAggregateSteps(stepsData, mStepsType));
                }
                break;
            case "Rolling Car":
                if(mCarType.joystickData(mBasicSendData, angle, power, false).equalsIgnoreCase("")){
                    return false;
                }else {
                    byte[] stepsData = makeSteps(mCarType.joystickData(mBasicSendData, angle, power, false));
                    mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setCarAggregateSteps(stepsData, mStepsType));
                }
                break;
            default:
                if(mCarType.joystickData(mBasicSendData, angle, power, false).equalsIgnoreCase("")){
                    return false;
                }else {
                    byte[] stepsData = makeSteps(mCarType.joystickData(mBasicSendData, angle, power, false));
                    mBleDeviceManager.bleWriteCharacteristic(mBasicSendData.setCarAggregateSteps(stepsData, mStepsType));
                }
        }
        return true;
    }

    //sps를 세팅하기 위한 버튼을 누를 때 값 받아오기
    public void setSps(View v){
        mCarType.setSps(v);
    }

    //sps값을 직접 세팅하기
    public void setSps(int sps){
        mCarType.setmSps(sps);
    }

    /*
    * String 으로 받아온 명령을 byte로 전환해서 전송해주기 위한 함수
    * */
    public byte[] makeSteps(String stepsData){
        // Splits on single spaces, so a double space yields an empty token whose byte stays 0.
        // Each other token is parsed as hex and cast to a byte, keeping the low 8 bits: "ff 0a"
        // gives {-1, 10}. A token that is not hex throws NumberFormatException.
        String[] stepsIndex = stepsData.split(" ");
        byte[] command = new byte[stepsIndex.length];

        for(int i = 0; i < command.length; i++){
            if(!stepsIndex[i].equalsIgnoreCase("")){
                command[i] = (byte) Integer.parseInt(stepsIndex[i], 16);
            }
        }

        return command;
    }

    public RobotController getmRobotType() {
        return mRobotType;
    }

    public int getmPointTime() {
        return mPointTime;
    }

    public void setSchedule() {
        // A new schedule list is built on every call. The write happens only for non-car models,
        // only when every device is connected, and only while the static loaded flag is still
        // false.
        mMotionScheduleList = new MotionScheduleList();
        if(!mModelType.equalsIgnoreCase("C") && BleDevicesManager.mIsAllDeviceConnected) {
            if (!ModelProfileActivity_Air.mScheduleLoaded) {
                // The flag is set before the write, so later calls skip the write until something
                // clears it.
                ModelProfileActivity_Air.mScheduleLoaded = true;
                mBleDeviceManager.bleWriteCharacteristic(mMotionScheduleList.getSchedule(mBleDeviceManager.getmGroupNum(),mBasicSendData.getmModelCode()));
            }
        }
    }
}
