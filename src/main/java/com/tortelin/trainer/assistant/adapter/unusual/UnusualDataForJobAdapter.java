/*
 * Binds alarm records to rows that show the trainer's name and avatar, the trainee's name, the
 * business name, the creation date and a horizontal strip of alarm names. Each bind builds a fresh
 * UnusualDataForJobChildAdapter from the record's alarm names and attaches it to the row's nested
 * RecyclerView.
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

/**
 * 按职位
 */
public class UnusualDataForJobAdapter extends BaseQuickAdapter<BizMonitorAlarmByJobView, BaseViewHolder> {

    public UnusualDataForJobAdapter(List<BizMonitorAlarmByJobView> data) {
        super(R.layout.unusual_data_job_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BizMonitorAlarmByJobView item) {
        helper.setText(R.id.tv_trainer_name, item.getTrainerName());
        // A null or empty trainee name is shown as "--".
        helper.setText(R.id.tv_trainee_name, TextUtils.isEmpty(item.getTraineeName()) ? "--" : item.getTraineeName());
        helper.setText(R.id.tv_unusual_data_name, item.getBizName());
        // The creation timestamp is formatted with a year, month and day pattern that puts a unit
        // character after each part.
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(), "yyyy年MM月dd日"));

        ImageTextView itv_head = helper.getView(R.id.itv_head);
        itv_head.setImage(item.getTrainerPhoto(), item.getTrainerName());
        RecyclerView rv_unusual = helper.getView(R.id.rv_unusual);
        // A new child adapter and layout manager are set on every bind, so a recycled row shows
        // the current record's alarms and not the previous record's.
        UnusualDataForJobChildAdapter unusualDataForJobChildAdapter = new UnusualDataForJobChildAdapter(item.getAlarmName());
        rv_unusual.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_unusual.setAdapter(unusualDataForJobChildAdapter);
    }
}
