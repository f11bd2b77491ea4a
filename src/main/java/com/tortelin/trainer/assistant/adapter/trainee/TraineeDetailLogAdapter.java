/*
 * Renders a sectioned timeline of trainee activity log entries. Header rows show "#" followed by
 * the section header, and entry rows show day, name, time and an optional creator. The day label
 * and the upper and lower connector lines are switched on or off by inspecting the neighbouring
 * rows in mData, so the visible timeline depends on the list's order. Tapping a row posts a
 * TraineeActivityLogEvent with the entry on the default EventBus, leaving the response to
 * whichever subscriber is registered.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainee.TraineeActivityLogSection;
import com.tortelin.trainer.assistant.events.trainee.TraineeActivityLogEvent;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TraineeDetailLogAdapter extends BaseSectionQuickAdapter<TraineeActivityLogSection, BaseViewHolder> {

    public TraineeDetailLogAdapter(List<TraineeActivityLogSection> data) {
        super(R.layout.trainee_detail_log_item,R.layout.trainee_detail_log_section_item, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TraineeActivityLogSection item) {
        helper.setText(R.id.tv,"#"+item.header);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TraineeActivityLogSection item) {

        // Both labels come from the same creation timestamp: "MM.dd" for the day and "HH:mm" for
        // the time of day.
        helper.setText(R.id.tv_date_1,DateUtils.timestamp2Str(item.t.getCreateTime(),"MM.dd"));
        helper.setText(R.id.tv_name,item.t.getName());
        helper.setText(R.id.tv_date,DateUtils.timestamp2Str(item.t.getCreateTime(),"HH:mm"));

        // When the creator is null or empty the trainer label is hidden rather than left blank, so
        // it takes no visible space.
        if(TextUtils.isEmpty(item.t.creator)){
            helper.setVisible(R.id.tv_trainer,false);
        }else {
            helper.setText(R.id.tv_trainer,item.t.getCreator());
            helper.setVisible(R.id.tv_trainer,true);
        }

        // The day label shows only when this row starts a new day in the list: the previous row is
        // a header or formats to a different "MM.dd". For example, two entries at 03.05 10:00 and
        // 03.05 09:00 show the day on the first and hide it on the second. The comparison uses
        // month and day only, so the same date in different years counts as the same day.
        if(helper.getAdapterPosition() > 0&& (mData.get(helper.getAdapterPosition() - 1).isHeader||
                !DateUtils.timestamp2Str(mData.get(helper.getAdapterPosition() - 1).t.getCreateTime(),"MM.dd").equals(DateUtils.timestamp2Str(item.t.getCreateTime(),"MM.dd")))){
            helper.setVisible(R.id.tv_date_1, true);
        } else {
            helper.setVisible(R.id.tv_date_1, false);
        }

        // The top connector is hidden on the first entry under a header, so the line appears to
        // start at that entry.
        if(mData.get(helper.getAdapterPosition() - 1).isHeader){
            helper.setVisible(R.id.v_line_top,false);
        }else {
            helper.setVisible(R.id.v_line_top,true);
        }

        // The bottom connector is hidden on the last row of the data and on the row just before
        // the next header, which closes each section's line.
        if(helper.getAdapterPosition()+1 == getData().size() || mData.get(helper.getAdapterPosition() + 1).isHeader){
            helper.setVisible(R.id.v_line_bottom,false);
        }else {
            helper.setVisible(R.id.v_line_bottom,true);
        }

        // A plain click listener is set on every bind, replacing the one from the row's previous
        // binding, so the event always carries the entry currently shown.
        helper.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TraineeActivityLogEvent(item.t));
            }
        });


    }


}
