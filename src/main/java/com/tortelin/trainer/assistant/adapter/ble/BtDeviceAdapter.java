/*
 * Lists classic Bluetooth devices as checkable rows, starting from the bonded devices and growing
 * as discovered devices are passed to add. reScan and stopScan start and cancel discovery on the
 * default adapter, while the rows themselves change only through the constructor, add and reScan.
 */
package com.tortelin.trainer.assistant.adapter.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Set;

public class BtDeviceAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {
    private int selectPos = -1;

    public BtDeviceAdapter(List<BluetoothDevice> data) {
        super(R.layout.ble_device_item, data);
        // Bonded devices are appended after whatever the passed list already holds.
        addBound();
    }

    private void addBound() {
        //获取已经绑定的设备
        Set<BluetoothDevice> boundDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
        if (boundDevices != null) {
            mData.addAll(boundDevices);
        }
    }

    public void add(BluetoothDevice bluetoothDevice) {
        // Skips devices already listed, comparing with equals, so repeated discovery results don't
        // add duplicate rows.
        if (mData.contains(bluetoothDevice)) {
            return;
        }
        mData.add(bluetoothDevice);
        notifyDataSetChanged();
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * 重置扫描设备
     */
    public void reScan() {
        // Clears the list and restores only the bonded devices; selectPos is left unchanged, so it
        // may point at a different device afterwards.
        mData.clear();
        addBound();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Discovery is started only when it is not already running.
        if (!bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.startDiscovery();
        }
        notifyDataSetChanged();
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    public void stopScan() {
        //取消扫描
        BluetoothAdapter apdapter = BluetoothAdapter.getDefaultAdapter();
        if (apdapter.isDiscovering()) {
            apdapter.cancelDiscovery();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, BluetoothDevice item) {
        holder.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? item.getAddress() : item.getName());
        if (holder.getAdapterPosition() == selectPos) {
            holder.setImageResource(R.id.iv, R.mipmap.ic_checkbox_true);
        } else {
            holder.setImageResource(R.id.iv, R.mipmap.ic_checkbox_false);
        }
    }
}
