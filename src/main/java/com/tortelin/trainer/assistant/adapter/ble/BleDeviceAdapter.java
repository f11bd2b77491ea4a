/*
 * Shows BLE scan results as a checkbox list: each row gets its display name from
 * BleDeviceNameUtils and a checked or unchecked icon depending on whether its adapter position
 * equals the one selected index.
 */
package com.tortelin.trainer.assistant.adapter.ble;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.BleDeviceNameUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class BleDeviceAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {
    /**
     * Index of the checked row; -1 means no row is checked, since no adapter position is negative.
     */
    private int selectPos = -1;

    public BleDeviceAdapter(List<ScanResult> data) {
        super(R.layout.ble_device_item, data);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Redraws every row so the previously checked row loses its tick and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ScanResult item) {
        holder.setText(R.id.tv_name, BleDeviceNameUtils.getDisplayName(item));
        if (holder.getAdapterPosition() == selectPos) {
            holder.setImageResource(R.id.iv, R.mipmap.ic_checkbox_true);
        } else {
            holder.setImageResource(R.id.iv, R.mipmap.ic_checkbox_false);
        }
    }
}
