/*
 * Lists course reserve events in a draggable list, each labeled with its name and unit, with
 * delete and edit buttons. In choose mode a check box also reflects each item's own choose flag.
 * Clicks on these buttons go to the adapter's child-click listener rather than being handled here.
 */
package com.tortelin.trainer.assistant.adapter.schedule;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScheduleEventListAdapter extends BaseItemDraggableAdapter<CourseReserveEvent, BaseViewHolder> {

    boolean isChoose = false;

    /**
     * Compared with ClubDictType values; the one-argument constructor leaves it 0.
     */
    int clubDictType;

    public ScheduleEventListAdapter(@Nullable List<CourseReserveEvent> data) {
        super(R.layout.diet_clock_in_commonly_used_comment_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseReserveEvent item) {
        // With no unit, TrainingChange events show a （--） placeholder and other types show the
        // bare name. With a unit, the unit follows the name in full-width parentheses.
        if (TextUtils.isEmpty(item.getUnit())) {
            if (clubDictType == ClubDictType.TrainingChange.value())
                helper.setText(R.id.tv, item.getEventName() + "（--）");
            else helper.setText(R.id.tv, item.getEventName());
        } else {
            helper.setText(R.id.tv, item.getEventName() + "（" + item.getUnit() + "）");
        }
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit);

        // Outside choose mode, the check box is left as the layout defines it.
        if (isChoose) {
            //显示勾选框
            helper.setVisible(R.id.iv_check, true);
            helper.addOnClickListener(R.id.iv_check);
            if (item.isChoose()) {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_true);
            } else {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_false);
            }
        }
    }

    public ScheduleEventListAdapter(@Nullable List<CourseReserveEvent> data, boolean isChoose, int clubDictType) {
        super(R.layout.diet_clock_in_commonly_used_comment_item_2, data);
        this.isChoose = isChoose;
        this.clubDictType = clubDictType;
    }
}
