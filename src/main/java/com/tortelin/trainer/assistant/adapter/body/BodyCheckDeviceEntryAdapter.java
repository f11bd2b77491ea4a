/*
 * Binds each body-test device entry to a row showing its icon and name, with a Bluetooth badge
 * visible only when the entry's showBluetoothBadge flag is set.
 */
package com.tortelin.trainer.assistant.adapter.body;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCompositionFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 体测入口设备选择适配器。
 */
public class BodyCheckDeviceEntryAdapter extends BaseQuickAdapter<BodyCompositionFragment.BodyCheckDeviceEntry, BaseViewHolder> {

    /**
     * The entry list may be null; it is passed to the base adapter as is.
     */
    public BodyCheckDeviceEntryAdapter(@Nullable List<BodyCompositionFragment.BodyCheckDeviceEntry> data) {
        super(R.layout.body_check_device_entry_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyCompositionFragment.BodyCheckDeviceEntry item) {
        helper.setImageResource(R.id.iv_icon, item.iconResId);
        helper.setText(R.id.tv_name, item.name);
        helper.setVisible(R.id.iv_bluetooth_badge, item.showBluetoothBadge);
    }
}
