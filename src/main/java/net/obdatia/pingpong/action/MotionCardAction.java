/*
 * Turns a list of motion entries into the byte command for one model, choosing car or robot
 * handling from the model type given at construction. Car types hand the list to a new
 * CarController and keep the last-time value it reports. Robot types map each entry's action
 * through RobotIconList to a drawable id, ask RobotController for a radius and step per id, and
 * pack them with BasicSendData.setSchedulePoint. The robot path also pushes the radius and step
 * arrays to the registered GetEasyModePointListener.
 */
package net.obdatia.pingpong.action;

import android.content.Context;

import java.util.ArrayList;

import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.controller.CarController;
import net.obdatia.pingpong.controller.RobotController;
import net.obdatia.pingpong.db.MotionData;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.view.RobotIconList;

//资料设置 car Icon
public class MotionCardAction {
    private final String TAG = this.getClass().getSimpleName();
    private BasicSendData mBasicSendData;
    private Context mContext;
    private String mModelName,mModelType;
    private GetEasyModePointListener mGetEasyModePointListener;
    /**
     * mGroupNum is passed to every controller the class builds; mGetCarTypeLastTime holds the
     * value read back from the last CarController and robot builds leave it unchanged.
     */
    private int mGroupNum,mGetCarTypeLastTime;

    public MotionCardAction(String modelType, String modelName, int GroupNum, Context context){
        this.mModelName = modelName;
        this.mModelType = modelType;
        // The BasicSendData is fetched once here and reused by both the car and the robot paths.
        this.mBasicSendData = BleDevicesManager.getInstance(null).getmBasicSendData();
        this.mContext = context;
        this.mGroupNum = GroupNum;
    }

    public byte[] getMotionAction(ArrayList<MotionData> actionExist, int carDirection){
        byte[] commands;

        // Type and name comparisons ignore case, and any type other than C takes the robot path.
        if(mModelType.equalsIgnoreCase("C")){//CAR
            if(mModelName.equalsIgnoreCase("Omni Bot")){// Omni Bot
                CarController carController = new CarController(mBasicSendData,mContext,mModelName);
                commands = carController.getCarIconData(mGroupNum,actionExist);
                this.mGetCarTypeLastTime = carController.getmGetCarTypeLastTime();
            }else if(mModelName.equalsIgnoreCase("Mono")){// Mono
                CarController carController = new CarController(mBasicSendData,mContext,mModelName);
                commands = carController.getSingleCarIconData(mGroupNum,actionExist,carDirection);
                this.mGetCarTypeLastTime = carController.getmGetCarTypeLastTime();
            }else {
                CarController carController = new CarController(mBasicSendData,mContext,mModelName);
                commands = carController.getCarIconData(mGroupNum,actionExist);
                this.mGetCarTypeLastTime = carController.getmGetCarTypeLastTime();
            }


        }else {//Robot
            commands = getRobotCard(actionExist);

        }
        return commands;
    }



    private byte[] getRobotCard(ArrayList<MotionData> dataArrayList) {

        // The three arrays run parallel with one slot per MotionData, so an empty list reaches
        // setSchedulePoint as three empty arrays.
        int[] radius = new int[dataArrayList.size()];
        int[] step = new int[dataArrayList.size()];
        int[] time  = new int[dataArrayList.size()];
        RobotController robotController = new RobotController(this.mModelName,mBasicSendData,this.mGroupNum);
        RobotIconList mRobotIconList = new RobotIconList(mContext);

        for (int i = 0; i< dataArrayList.size(); i++){
            int resId = mRobotIconList.getDrawbleId(dataArrayList.get(i).getAction());
            int[] calculatePointResult = robotController.getIconPoint(resId);
            radius[i] = calculatePointResult[0];
            step[i] = calculatePointResult[1];
            // Every point gets the same time value of 1.
            time[i] = 1;
        }

        byte[] commands = mBasicSendData.setSchedulePoint(radius,step,time,1); //<<< for Robot Data

        // The listener receives the same radius and step arrays that went into the command, and
        // this call runs on every robot build, so setEasyModePointListener must be called before
        // getMotionAction for a non-car type.
        mGetEasyModePointListener.getPoint(radius,step);

        return commands;
    }


    // Use this to get x y point
    public interface GetEasyModePointListener {
        void getPoint(int[] x, int[] y);
    }
    public void setEasyModePointListener (GetEasyModePointListener getPoint) {
        this.mGetEasyModePointListener = getPoint;
    }

    /**
     * Returns 0 until a car build has run on this instance.
     */
    public int getmGetCarTypeLastTime() {
        return mGetCarTypeLastTime;
    }
}
