/*
 * Renders a sectioned trainer list with BaseSectionQuickAdapter. convertHead draws each section
 * header, and convert draws each trainer row from the photo, name and phone read through item.t.
 * Rows whose type is non-zero show a checkbox that follows item.t.isSelected(). The header titled
 * "服务教练" is the only one that shows a select-all label and checkbox, both driven by isSelectAll.
 * Tapping either one flips isSelectAll and posts a SelectAllTrainerEvent on the default EventBus,
 * so the subscribing screen decides which trainers become selected and when the list is redrawn.
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.TrainerSection;
import com.tortelin.trainer.assistant.events.SelectAllTrainerEvent;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainPlanTrainerAdapter extends BaseSectionQuickAdapter<TrainerSection, BaseViewHolder> {

    /**
     * Select-all state shared by the header checkbox image and both header click handlers;
     * setSelectAll and header taps both change it.
     */
    boolean isSelectAll = false;

    public TrainPlanTrainerAdapter(List<TrainerSection> data) {
        super(R.layout.team_trainer_item_2, R.layout.team_trainer_section, data);
    }

    /**
     * Only updates the flag. The header checkbox shows the new value the next time convertHead
     * runs, so the caller has to refresh the list for it to appear.
     */
    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerSection item) {
        ((ImageTextView) helper.getView(R.id.itv_head)).setImage(item.t.getTrainerPhoto(), item.t.getTrainerName());
        helper.setText(R.id.tv_name, item.t.getTrainerName());
        helper.setText(R.id.tv_phone, item.t.getPhone());
        // Type 0 rows hide the checkbox; every other type shows it, with the image chosen from
        // item.t.isSelected().
        if (item.getType() == 0) {
            helper.setVisible(R.id.iv_check_status, false);
        } else {
            helper.setVisible(R.id.iv_check_status, true);
            if (item.t.isSelected()) {
                helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_true);
            } else {
                helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_checkbox_false);
            }
        }

    }

    @Override
    protected void convertHead(BaseViewHolder helper, final TrainerSection item) {
        helper.setText(R.id.tv_title, item.header);
        TextView tv_select_all = helper.getView(R.id.tv_select_all);
        ImageView iv_check_status = helper.getView(R.id.iv_check_status);
        // The header text is matched against this exact literal. Any header with different text
        // gets neither select-all control.
        if (item.header.equals("服务教练")) {
            tv_select_all.setVisibility(View.VISIBLE);
            iv_check_status.setVisibility(View.VISIBLE);
            if (isSelectAll) {
                iv_check_status.setImageResource(R.mipmap.ic_checkbox_true);
            } else {
                iv_check_status.setImageResource(R.mipmap.ic_checkbox_false);
            }
        } else {
            tv_select_all.setVisibility(View.GONE);
            iv_check_status.setVisibility(View.GONE);
        }

        // Both controls post the toggled value: if isSelectAll was false, it becomes true and the
        // event carries true. Both listeners are reattached on every header bind.
        helper.getView(R.id.tv_select_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectAll = !isSelectAll;
                SelectAllTrainerEvent event = new SelectAllTrainerEvent(isSelectAll);
                EventBus.getDefault().post(event);
            }
        });

        helper.getView(R.id.iv_check_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSelectAll = !isSelectAll;
                SelectAllTrainerEvent event = new SelectAllTrainerEvent(isSelectAll);
                EventBus.getDefault().post(event);
            }
        });
    }
}
