/*
 * Builds the shared setup for controller screens. onCreate copies Bluetooth state from the
 * BleDevicesManager instance: the send-data helper, the device list and the device-to-GATT map. It
 * also creates the loading dialog, icon and preference helpers. The first onStart then has the
 * subclass build its layout: setLayoutDetail gets the stored "DISPLAY_TYPE" preference, and
 * setLayoutInflater is called after it.
 */
package net.obdatia.pingpong.fragment;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

import net.obdatia.pingpong.activity.SelectGroupActivity;
import net.obdatia.pingpong.ble.BleDevicesManager;
import net.obdatia.pingpong.dialog.CustomLoadingDialog;
import net.obdatia.pingpong.util.BasicSendData;
import net.obdatia.pingpong.util.DisplaySize;
import net.obdatia.pingpong.util.PrefUtil;
import net.obdatia.pingpong.view.RobotIconList;

public abstract class BaseFragment extends Fragment {

    public CustomLoadingDialog mCustomLoadingDialog;
    public BleDevicesManager mBleDeviceManager;
    public DisplaySize mDisplaySize;
    public BasicSendData mBasicSendData;
    public ArrayList<BluetoothDevice> mAggDevices;
    public HashMap<BluetoothDevice, BluetoothGatt> mAggsAdapter;
    public RobotIconList mRobotIconList;
    public PrefUtil mPrefUtil;
    /**
     * Read once from BleDevicesManager.mIsAllDeviceConnected in onCreate. This class never sets it
     * back to false, so later connection changes do not reach it.
     */
    public boolean isAllDeviceConnected = false;
    /**
     * Makes onStart build the layout only once per instance. onStart runs again after the fragment
     * is stopped and restarted, and building again would add the subclass views a second time.
     */
    private boolean isFirstLoad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDisplaySize =  SelectGroupActivity.mDisplaySize;
        mBleDeviceManager = BleDevicesManager.getInstance(null);
        mBasicSendData = mBleDeviceManager.getmBasicSendData();
        mAggDevices = mBleDeviceManager.getmAggDevices();
        mAggsAdapter = mBleDeviceManager.getmAggsAdapter();
        mRobotIconList = new RobotIconList(getActivity().getApplicationContext());
        mCustomLoadingDialog = new CustomLoadingDialog(getActivity());
        mPrefUtil = new PrefUtil(getActivity().getApplicationContext());
        Log.e("check:",""+BleDevicesManager.mIsAllDeviceConnected);
        if(BleDevicesManager.mIsAllDeviceConnected){
            isAllDeviceConnected = true;
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        if(!isFirstLoad){
            isFirstLoad = true;
            // Detail is set before views are inflated. An empty string is passed when no display
            // type has been stored.
            setLayoutDetail(mPrefUtil.getValue("DISPLAY_TYPE",""));
            setLayoutInflater();
        }
    }

    abstract void setLayoutInflater();

    abstract void setLayoutDetail(String displayType);
}
