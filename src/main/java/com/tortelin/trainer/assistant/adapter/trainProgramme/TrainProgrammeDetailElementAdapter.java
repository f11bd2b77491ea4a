/*
 * Shows each training element as a stage card. A ProgrammeDetailElementView is filled from the
 * item, a side line is colored by position, and the title is built from the item's stage number.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElement;
import com.tortelin.trainer.assistant.widget.ProgrammeDetailElementView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 课程包详情训练内容适配器
 */
public class TrainProgrammeDetailElementAdapter extends BaseQuickAdapter<TrainProgrammeElement, BaseViewHolder> {
    /**
     * Six line colors, cycled through by adapter position.
     */
    private int[] colors = new int[]{
            R.color.colorYellow,
            R.color.colorGreen,
            R.color.colorRed,
            R.color.colorBlue,
            R.color.colorOrange,
            R.color.colorPurple,
    };

    public TrainProgrammeDetailElementAdapter(List<TrainProgrammeElement> data) {
        super(R.layout.programme_detail_element_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TrainProgrammeElement item) {
        ProgrammeDetailElementView programmeDetailElementView = baseViewHolder.getView(R.id.pdev);
        programmeDetailElementView.initData(item);
        // position % 6 picks the color, which matches the six entries. For example, position 7
        // gives index 1, green.
        baseViewHolder.getView(R.id.v_line).setBackgroundColor(mContext.getResources().getColor(colors[baseViewHolder.getAdapterPosition() % 6]));
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        // The title uses the item's stage field, not the row position. For example, stage 2 shows
        // "第2阶段".
        tvTitle.setText("第" + item.getStage() + "阶段");
    }
}
