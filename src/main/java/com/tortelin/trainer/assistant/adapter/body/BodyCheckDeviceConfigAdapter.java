/*
 * Shows device cards, each with a name, icon and selected state taken straight from its
 * DeviceItem.
 */
package com.tortelin.trainer.assistant.adapter.body;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BodyCheckDeviceConfigAdapter extends BaseQuickAdapter<BodyCheckDeviceConfigAdapter.DeviceItem, BaseViewHolder> {

    public BodyCheckDeviceConfigAdapter(@Nullable List<DeviceItem> data) {
        super(R.layout.body_check_device_config_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceItem item) {
        helper.setText(R.id.tv_device_name, item.name);
        helper.setImageResource(R.id.iv_device, item.iconRes);
        // Selection is shown through the card's selected view state; the adapter never changes
        // item.selected, so callers update it and refresh.
        helper.getView(R.id.rl_card).setSelected(item.selected);
    }

    public static class DeviceItem {
        public String type;
        public String name;
        public int iconRes;
        /**
         * Starts false, since the constructor doesn't set it.
         */
        public boolean selected;

        public DeviceItem(String type, String name, int iconRes) {
            this.type = type;
            this.name = name;
            this.iconRes = iconRes;
        }
    }
}
