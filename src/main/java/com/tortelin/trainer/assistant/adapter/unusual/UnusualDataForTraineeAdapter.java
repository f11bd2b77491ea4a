/*
 * Binds the same alarm record type as the per-job list, but from the trainee's side. Each row
 * shows the trainee's name and photo instead of the trainer's, along with the business name,
 * creation date and alarm names. The alarm names reuse UnusualDataForJobChildAdapter in a
 * horizontal nested RecyclerView.
 */
package com.tortelin.trainer.assistant.adapter.unusual;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.unusual.BizMonitorAlarmByJobView;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnusualDataForTraineeAdapter extends BaseQuickAdapter<BizMonitorAlarmByJobView, BaseViewHolder> {
    public UnusualDataForTraineeAdapter(List<BizMonitorAlarmByJobView> data) {
        super(R.layout.unusual_data_trainee_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BizMonitorAlarmByJobView item) {
        // A null or empty trainee name is shown as "--". The raw name, not the dash, is what the
        // avatar view receives below.
        helper.setText(R.id.tv_trainee_name, TextUtils.isEmpty(item.getTraineeName()) ? "--" : item.getTraineeName());
        helper.setText(R.id.tv_unusual_data_name, item.getBizName());
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(), "yyyy年MM月dd日"));

        ImageTextView itv_head = helper.getView(R.id.itv_head);
        itv_head.setImage(item.getTraineePhoto(), item.getTraineeName());
        RecyclerView rv_unusual = helper.getView(R.id.rv_unusual);
        // The adapter is replaced on every bind, so a recycled row never keeps the previous
        // record's alarm strip.
        UnusualDataForJobChildAdapter unusualDataForJobChildAdapter = new UnusualDataForJobChildAdapter(item.getAlarmName());
        rv_unusual.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_unusual.setAdapter(unusualDataForJobChildAdapter);
    }
}
