/*
 * Shows each CourseReserveEvent's event name as one row of a list.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainProgrammeTagSettingAdapter extends BaseQuickAdapter<CourseReserveEvent, BaseViewHolder> {
    public TrainProgrammeTagSettingAdapter(@Nullable List<CourseReserveEvent> data) {
        // Every row uses the same item layout; convert only writes the event name into its text
        // view.
        super(R.layout.item_train_programme_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseReserveEvent item) {
        ((TextView)helper.getView(R.id.tv)).setText(item.getEventName());

    }
}
