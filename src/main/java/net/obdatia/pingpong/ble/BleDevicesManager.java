/*
 * Keeps one process-wide BLE manager that tracks aggregator devices and their GATT connections. It
 * sends byte commands to them on the UART RX characteristic through the inherited
 * writeUARTCharacteristic. mAggDevices and mAggsAdapter work as a pair: a device's list position
 * selects it, and the map gives its BluetoothGatt. It also remembers the activity on screen so
 * finishOtherActivity can close it with result code 2004.
 */
package net.obdatia.pingpong.ble;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.PublicConstant;

public class BleDevicesManager extends BleManager {

    StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
    private final String TAG = BleDevicesManager.class.getSimpleName();
    private BasicSendData mBasicSendData;

    private static BleDevicesManager instance = null;
    private Context mContext;

    public static boolean mIsAllDeviceConnected;

    private ArrayList<BluetoothDevice> mAggDevices;
    /**
     * Keyed by the BluetoothDevice objects held in mAggDevices. Lookups go through list positions,
     * so both must hold the same devices.
     */
    private HashMap<BluetoothDevice, BluetoothGatt> mAggsAdapter;
    private ArrayList<String> mVirtualDevices;

    private int mGroupNum;
    public static MediaPlayer mMediaPlayer;
    private Activity mNowActivity;
    private int mSetActivityCode = 0;

    /**
     * Lazy, unsynchronized singleton: the context given on the first call is kept, and later
     * contexts are ignored.
     */
    public static BleDevicesManager getInstance(Context context) {
        if(instance == null) {
            instance = new BleDevicesManager(context);
        }
        return instance;
    }

    private BleDevicesManager(Context context) {
        super(context);
        mContext = context;
        mAggDevices = new ArrayList<BluetoothDevice>();
        mAggsAdapter = new HashMap<BluetoothDevice, BluetoothGatt>();
        mVirtualDevices = new ArrayList<String>();
    }

    /**
     * Empties the device list, the GATT map and the virtual device names without closing any
     * connection.
     */
    public void allClear(){
        mAggDevices.clear();
        mAggsAdapter.clear();
        mAggsAdapter.clear();
        mVirtualDevices.clear();
    }


    // ble 전송 (Aggregator)
    public void bleWriteCharacteristic(byte[] data){

        // Sends only to the first aggregator in mAggDevices, and only when at least one GATT is
        // mapped.
        if ( mAggsAdapter.size() > 0) {
            writeUARTCharacteristic(mAggsAdapter.get(mAggDevices.get(0)), PublicConstant.UART_RX_Characteristic, data);
        }
    }

    /**
     * Writes to a connection the caller chooses instead of the first aggregator.
     */
    public void bleWriteCharacteristic(BluetoothGatt gatt, byte[] data){
        writeUARTCharacteristic(gatt, PublicConstant.UART_RX_Characteristic, data);
    }

    // 전체 디바이스 연결 해제
    public void allDeviceDisconnect() {
        // aggregator 갯수 확인
        if ( mAggDevices.size() > 0) {
            // The loop count comes from the map size, while devices are picked by list position.
            for (int i = 0; i < mAggsAdapter.size(); i++) {
                // Each aggregator gets a reboot command, then the calling thread sleeps 200 ms
                // before disconnecting it. With two aggregators the caller is blocked for about
                // 400 ms.
                writeUARTCharacteristic(mAggsAdapter.get(mAggDevices.get(i)), PublicConstant.UART_RX_Characteristic, new BasicSendData(0,0).rebootMultiroleAggregator());
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                disconnectDevices(mAggsAdapter.get(mAggDevices.get(i)));
            }
            // Collections are cleared only after every aggregator is handled. When mAggDevices is
            // empty, nothing is sent or cleared.
            allClear();
        }
    }

    public void finishOtherActivity(){
        try {
            if ( mNowActivity != null ) {
                // Activities are told apart by case-insensitive simple class name. The dance
                // screen also stops and releases the shared static MediaPlayer and sets it to null
                // before finishing.
                if (  mNowActivity.getClass().getSimpleName().equalsIgnoreCase("PlayDanceActivity")){
                    Log.e(TAG, "playDancefinish()");
                    if(mMediaPlayer.isPlaying()){
                        mMediaPlayer.stop();
                    }
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    mNowActivity.setResult(2004);
                    mNowActivity.finish();
                }else if ( mNowActivity.getClass().getSimpleName().equalsIgnoreCase("SketchActivity")){
                    mNowActivity.setResult(2004);
                    mNowActivity.finish();
                }
                else {
                    // Any other screen is finished with result 2004, except
                    // ModelProfileActivity_Air, which stays open.
                    if (!(mNowActivity.getClass().getSimpleName().equalsIgnoreCase("ModelProfileActivity_Air"))) {
                        mNowActivity.setResult(2004);
                        mNowActivity.finish();
                    }
                }
            }

        } catch ( Exception ex){
            // Any exception here is only logged, and the activity may stay open.
            Log.e(TAG, "ex"+ex.toString());
        }

    }

    public BasicSendData getmBasicSendData() {
        return mBasicSendData;
    }

    public void setmBasicSendData(BasicSendData mBasicSendData) {
        this.mBasicSendData = mBasicSendData;
    }

    /**
     * Matches by Bluetooth hardware address and returns the entry already in the list, or null
     * when none matches.
     */
    public BleDevice duplicateDeviceCheck(BleDevice device, ArrayList<BleDevice> devices) {
        for (BleDevice d :
                devices) {
            if (d.getDevice().getAddress().equals(device.getDevice().getAddress())) {
                return d;
            }
        }
        return null;
    }

    public ArrayList<BluetoothDevice> getmAggDevices() {
        return mAggDevices;
    }

    /**
     * Replaces the list object itself, so later allClear calls empty the new list.
     */
    public void setmAggDevices(ArrayList<BluetoothDevice> mAggDevices) {
        this.mAggDevices = mAggDevices;
    }

    public HashMap<BluetoothDevice, BluetoothGatt> getmAggsAdapter() {
        return mAggsAdapter;
    }

    public void setmAggsAdapter(HashMap<BluetoothDevice, BluetoothGatt> mAggsAdapter) {
        this.mAggsAdapter = mAggsAdapter;
    }

    public ArrayList<String> getmVirtualDevices() {
        return mVirtualDevices;
    }

    public void setmVirtualDevices(ArrayList<String> mVirtualDevices) {
        this.mVirtualDevices = mVirtualDevices;
    }

    public int getmGroupNum() {
        return mGroupNum;
    }

    public void setmGroupNum(int mGroupNum) {
        this.mGroupNum = mGroupNum;
    }

    public Activity getmNowActivity() {
        return mNowActivity;
    }

    /**
     * Must be set to the visible activity before finishOtherActivity can close it.
     */
    public void setmNowActivity(Activity activity) {
        mNowActivity = activity;
    }

    public int getmSetActivityCode() {
        return mSetActivityCode;
    }

    public void setmSetActivityCode(int code) {
        this.mSetActivityCode = code;
    }
}
