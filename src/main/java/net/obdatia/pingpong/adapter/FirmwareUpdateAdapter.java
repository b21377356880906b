/*
 * Shows Bluetooth devices found by scanning as rows in a RecyclerView and passes a tapped row's
 * device to a registered callback. Scan batches arrive through update. It merges them into an
 * ordered device list, matching results to known devices, and into a map from device address to a
 * selected flag. A tap on a row's connect area notifies the callback and then marks that address
 * selected. After that, binding no longer resets that row's progress, icon and texts. Item ids
 * come from address hashes and are declared stable.
 */
package net.obdatia.pingpong.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;

import net.obdatia.pingpong.R;
import net.obdatia.pingpong.ble.ExtendedBluetoothDevice;
import net.obdatia.pingpong.util.DisplaySize;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class FirmwareUpdateAdapter extends RecyclerView.Adapter<FirmwareUpdateAdapter.MyViewHolder> {
    private final String TAG = this.getClass().getSimpleName();
    private Context mContext;
    private DisplaySize mDisplaySize;
    /**
     * Time of the last accepted connect tap, in elapsed-realtime milliseconds. All rows share it,
     * so the one-second guard covers the whole list.
     */
    private long mLastClickTime = 0;

    private ArrayList<ExtendedBluetoothDevice> mDevices;
    /**
     * Keyed by device address. update puts false for each newly added device, and a connect tap
     * sets true.
     */
    private HashMap<String, Boolean> isSelected;

    private UploadConnectDevice mUploadConnectDevice;

    public FirmwareUpdateAdapter(Context context, DisplaySize displaySize) {
        // Stable ids let the list keep row views tied to the same address across
        // notifyDataSetChanged; getItemId supplies them.
        setHasStableIds(true);
        mContext = context;
        mDisplaySize = displaySize;
        mDevices = new ArrayList<ExtendedBluetoothDevice>();
        isSelected = new HashMap<String, Boolean>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_device_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Rows not yet tapped are reset to an empty, idle state on each bind, because a recycled
        // holder may still show another row's progress. Tapped rows are left as they are.
        if (isSelected.get(mDevices.get(position).device.getAddress()) == false) {
            holder.progressBar.setProgress(0);
            holder.iv_connect_device.setImageResource(R.drawable.icon_connect);
            holder.ll_update_progres.setVisibility(View.GONE);
            holder.tv_percent.setText("");
            holder.tv_device_row_version.setText("");
        }
        holder.tv_device_row_name.setText(mDevices.get(position).name);

        if (position == -1) {
            holder.ly_row_devider.setVisibility(View.GONE);
        } else
            holder.ly_row_devider.setVisibility(View.VISIBLE);
    }

    /**
     * Merges one batch of results. A result that matches a listed device refreshes its name and
     * signal strength. Any other result is appended with a false selected flag. The list is
     * refreshed once, after the whole batch. A result with no scan record sets the device's name
     * to null.
     */
    public void update(final ArrayList<ScanResult> devices) {
        for (final ScanResult result : devices) {
            final ExtendedBluetoothDevice device = findDevice(result);

            if (device == null) {
                ExtendedBluetoothDevice dev = new ExtendedBluetoothDevice(result);
                mDevices.add(new ExtendedBluetoothDevice(result));
                isSelected.put(dev.device.getAddress(), false);
            } else {
                device.name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
                device.rssi = result.getRssi();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Linear search using the device's own matching rule; returns the first match, or null if none
     * matches.
     */
    private ExtendedBluetoothDevice findDevice(final ScanResult result) {
        for (final ExtendedBluetoothDevice device : mDevices) {
            if (device.matches(result))
                return device;
        }
        return null;
    }

    /**
     * Returns the live list, so any change a caller makes alters the adapter's data directly.
     */
    public ArrayList<ExtendedBluetoothDevice> getDevicesList() {
        return mDevices;
    }

    /**
     * Matches by address string, not by object identity. Returns the first matching index, or
     * RecyclerView.NO_POSITION (-1) if none matches. For example, with three devices and the match
     * at index 2, the result is 2.
     */
    public int getDevicesPosition(ExtendedBluetoothDevice device) {
        int selectedPosition = RecyclerView.NO_POSITION;
        for (int i = 0; i < mDevices.size(); i++) {
            if (device.device.getAddress().equals(mDevices.get(i).device.getAddress())) {
                selectedPosition = i;
                return selectedPosition;
            }
        }
        return selectedPosition;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_device_row_name)
        TextView tv_device_row_name;
        @BindView(R.id.tv_device_row_version)
        TextView tv_device_row_version;
        @BindView(R.id.tv_device_row_percent)
        TextView tv_device_row_percent;
        @BindView(R.id.ly_devicelist_container)
        LinearLayout ly_devicelist_container;
        @BindView(R.id.ly_connect_device)
        LinearLayout ly_connect_device;
        @BindView(R.id.iv_connect_device)
        ImageView iv_connect_device;
        @BindView(R.id.ly_row_devider)
        LinearLayout ly_row_devider;
        @BindView(R.id.ly_icon_mobile)
        LinearLayout ly_icon_mobile;
        @BindView(R.id.pb_upload)
        ProgressBar progressBar;
        @BindView(R.id.ll_update_progres)
        LinearLayout ll_update_progres;
        @BindView(R.id.tv_percent)
        TextView tv_percent;

        /**
         * Sets text sizes in dp and fixes the row container at 323 by 40 dp. The display helper
         * converts these to pixels, and the result is truncated to int. The holder reaches the
         * adapter's display helper through the enclosing instance.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tv_device_row_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tv_device_row_version.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv_device_row_percent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) mDisplaySize.dpToPixels(323),
                    (int) mDisplaySize.dpToPixels(40));

            ly_devicelist_container.setLayoutParams(layoutParams);
            ly_icon_mobile.setPadding((int) mDisplaySize.dpToPixels(2), (int) mDisplaySize.dpToPixels(10),
                    (int) mDisplaySize.dpToPixels(2), (int) mDisplaySize.dpToPixels(10));
            ly_connect_device.setPadding((int) mDisplaySize.dpToPixels(5), (int) mDisplaySize.dpToPixels(10),
                    (int) mDisplaySize.dpToPixels(5), (int) mDisplaySize.dpToPixels(10));
        }

        @OnClick({R.id.ly_connect_device})
        void onConnectDevice() {
            Log.e("test123 ", "thist");
            // A list with no listener takes no taps, and a row has no position from a data-set
            // change until the list is laid out again.
            if (mUploadConnectDevice == null || getAdapterPosition() == RecyclerView.NO_POSITION || SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            // Only accepted taps reset the clock. With a tap at 5000 ms, a tap at 5600 ms is
            // dropped and one at 6100 ms passes.
            mLastClickTime = SystemClock.elapsedRealtime();
            // The callback receives the device and its position before the row is marked selected.
            // The list is not re-notified here, so the row's look changes only at its next bind.
            mUploadConnectDevice.onClickConnectDevice(mDevices.get(getAdapterPosition()).device, getAdapterPosition());
            isSelected.put(mDevices.get(getAdapterPosition()).device.getAddress(), true);
        }
    }

    public interface UploadConnectDevice {
        void onClickConnectDevice(BluetoothDevice device, int position);
    }

    @Override
    public int getItemCount() {
        return mDevices.size();
    }

    @Override
    public long getItemId(int position) {
        // Built from the hash of the address string, so the same device keeps its id across
        // batches. Two addresses with equal hashes would share an id.
        return mDevices.get(position).device.getAddress().hashCode();
    }

    /**
     * While no listener is set, connect taps are ignored.
     */
    public void setmUploadConnectDevice(UploadConnectDevice mUploadConnectDevice) {
        this.mUploadConnectDevice = mUploadConnectDevice;
    }


}
