/*
 * Shows each training element as a stage card with ProgrammeDetailElementView2, a side line
 * colored by position, and a title. The title prefers the item's own stage text and otherwise
 * numbers the stage by position.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme;

import android.text.TextUtils;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElement;
import com.tortelin.trainer.assistant.widget.ProgrammeDetailElementView2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 训练详情课程适配器
 */
public class TrainProgrammeDetailElementAdapter2 extends BaseQuickAdapter<TrainProgrammeElement, BaseViewHolder> {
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

    public TrainProgrammeDetailElementAdapter2(List<TrainProgrammeElement> data) {
        super(R.layout.programme_detail_element_item_2, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TrainProgrammeElement item) {
        ProgrammeDetailElementView2 programmeDetailElementView = baseViewHolder.getView(R.id.pdev);
        programmeDetailElementView.initData(item);
        // position % 6 picks the color, so position 6 wraps back to index 0, yellow.
        baseViewHolder.getView(R.id.v_line).setBackgroundColor(mContext.getResources().getColor(colors[baseViewHolder.getAdapterPosition() % 6]));
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        // A non-empty stage string is shown as given; null or empty falls through to the numbered
        // title.
        if(!TextUtils.isEmpty(item.getStageStr())){
            tvTitle.setText(item.getStageStr());
        }else{
            // Numbers stages from 1, so position 0 shows "第1阶段".
            tvTitle.setText("第" + (baseViewHolder.getAdapterPosition()+1) + "阶段");
        }
    }
}
