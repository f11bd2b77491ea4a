/*
 * Shows a chart legend in which each row is a course name with its count and a colored marker. The
 * marker color is picked by row position from the array given to the constructor.
 */
package com.tortelin.trainer.assistant.adapter.train;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainHistoryChartDescAdapter extends BaseQuickAdapter<TrainPlanCourse, BaseViewHolder> {
    /**
     * The array must hold at least 8 entries, because convert indexes it with position % 8.
     */
    int[] colors;

    public TrainHistoryChartDescAdapter(List<TrainPlanCourse> data, int[] colors) {
        super(R.layout.train_history_chart_item, data);
        this.colors = colors;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanCourse item) {
        // The count is cast to int, so any fraction is dropped. For example, 3.0 prints as "x 3".
        helper.setText(R.id.tv, item.getCourseName() + " x " + (int) item.getNum());
        SuperTextView stv = helper.getView(R.id.stv);
        // Colors repeat every 8 rows. For example, position 9 uses colors[1].
        stv.setShapeSelectorNormalColor(colors[helper.getAdapterPosition() % 8]);
        stv.setShapeSelectorPressedColor(colors[helper.getAdapterPosition() % 8]);
        stv.useShape();
    }


}
