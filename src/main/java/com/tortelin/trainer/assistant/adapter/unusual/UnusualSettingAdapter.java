/*
 * Binds each settings group to a row with a title, an on/off switch and a nested vertical list of
 * its child settings. The switch writes its state back into the UnusualSettingItem and shows the
 * child list only while the group is on. Because the model holds that state, it survives row
 * recycling.
 */
package com.tortelin.trainer.assistant.adapter.unusual;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.unusual.UnusualSettingItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

public class UnusualSettingAdapter extends BaseQuickAdapter<UnusualSettingItem, BaseViewHolder> {

    public UnusualSettingAdapter(List<UnusualSettingItem> data) {
        super(R.layout.unusual_data_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnusualSettingItem item) {
        helper.setText(R.id.tv_name, item.getTitle());

        RecyclerView mRecyclerView = helper.getView(R.id.rv);
        UnusualSettingChildAdapter unusualSettingChildAdapter = new UnusualSettingChildAdapter(item.getUnusualSettingChildItems());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(unusualSettingChildAdapter);
        SwitchButton sb = helper.getView(R.id.sb);
        // The old listener is cleared before setChecked, so restoring this item's state on a
        // recycled row does not fire the previous item's listener and write the value into that
        // item.
        sb.setOnCheckedChangeListener(null);
        sb.setChecked(item.isCheck());
        // Visibility follows the stored flag here, and the listener set below keeps it in step
        // with later toggles.
        if (item.isCheck()) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
                if (isChecked) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        });
    }
}
