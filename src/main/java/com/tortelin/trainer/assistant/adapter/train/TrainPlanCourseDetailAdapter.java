/*
 * Binds a sectioned list of training-course actions for read-only display, with header rows and
 * action rows drawn from two layouts. Each action row shows its set and repetition summary, a
 * detail line of apparatus, weight and rest, and a loop marker. The marker depends on the action's
 * own loop flag, or on isInLooper scanning earlier rows of the same section. Header rows also
 * check the following row so that a section with no actions shows an empty placeholder.
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanActionSection;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

/**
 * 训练课-动作适配器
 */
public class TrainPlanCourseDetailAdapter extends BaseSectionQuickAdapter<TrainPlanActionSection, BaseViewHolder> {

    public TrainPlanCourseDetailAdapter(List<TrainPlanActionSection> data) {
        // The first layout is for action rows and the second for section header rows.
        super(R.layout.train2_action_item, R.layout.train_action_section_item_2, data);
    }

    /**
     * 是否处于循环中
     *
     * @param posInData 在data数组中的postion
     * @return 向前遇到循环开始标记为true
     */
    private boolean isInLooper(int posInData) {

        // The first row has nothing before it, so it can never sit inside a loop.
        if (posInData == 0) {
            return false;
        }

        //1 匹配到start 2 匹配到end 3到头
        boolean result = false;
        // Walks back to the nearest marker. Take [header, A(START), B, C(END), D]: for B at index
        // 2, index 1 is START, so it returns true. For D, index 3 is END, so it returns false.
        // Reaching a header or the top also gives false, so a loop never spans sections.
        for (int i = posInData - 1; i >= 0; i--) {
            if (mData.get(i).isHeader) {
                break;
            }
            if (mData.get(i).t.getLoopFlag() == ActionLooperType.START.value()) {
                result = true;
                break;
            } else if (mData.get(i).t.getLoopFlag() == ActionLooperType.END.value()) {
                break;
            }
        }
        return result;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanActionSection item) {

        SwipeLayout sl = helper.getView(R.id.sl);
        // Rows in this detail view cannot be swiped.
        sl.setSwipeEnabled(false);

        //动作名称
        helper.setText(R.id.tv_name, item.t.getName());
        //组数 次数
        StringBuilder sb = new StringBuilder();
        // Builds e.g. "3组 x 12次". When the repetition count is null, the action is timed and the
        // keep time plus its unit is shown instead.
        sb.append(item.t.getGroupCount() + "组 x ");
        if (item.t.getDoCount() == null) {
            sb.append(item.t.getDoKeepTime() + item.t.getDoKeepTimeUnit());
        } else {
            sb.append(item.t.getDoCount() + "次");
        }
        helper.setText(R.id.tv_group, sb.toString());

        //器械 重量 时间
        StringBuilder detailSb = new StringBuilder();
        if (item.t.getApparatus() != null) {
            detailSb.append(item.t.getApparatus());
        }
        // A null or zero weight is left out. The "· " separator is added only when something is
        // already in the line, so "杠铃· 20kg· 间休60s" never starts with a separator.
        if (item.t.getDoWeight() != null && item.t.getDoWeight().doubleValue() != 0) {
            if (detailSb.toString().length() > 0) {
                detailSb.append("· ");
            }
            detailSb.append(Utils.doubleSubZeroAndDot(item.t.getDoWeight()) + item.t.getDoWeightUnit());//重量
        }
        if (item.t.getDoRestTime() > 0) {
            if (detailSb.toString().length() > 0) {
                detailSb.append("· ");
            }
            detailSb.append("间休" + item.t.getDoRestTime() + "s");
        }
        helper.setText(R.id.tv_action_detail, detailSb.toString());
        // The detail line is hidden when apparatus, weight and rest are all absent.
        helper.setVisible(R.id.tv_action_detail, detailSb.toString().length() > 0);

        //环形标志
        ConstraintLayout clLooper = helper.getView(R.id.cl_looper);
        View v1 = helper.getView(R.id.v_line_1);
        View v2 = helper.getView(R.id.v_line_2);
        View vCircle = helper.getView(R.id.v_circle);
        View ivStart = helper.getView(R.id.iv_looper_start);
        // Views are recycled, so the container is made visible again before the branches decide
        // what to hide.
        clLooper.setVisibility(View.VISIBLE);
        // START shows only the lower line and the start icon. END shows the upper line and the
        // circle. A middle row shows both lines, and the circle is INVISIBLE, not GONE, so it
        // keeps its space and the lines stay aligned.
        if (item.t.getLoopFlag() == ActionLooperType.START.value()) {
            v1.setVisibility(View.GONE);
            v2.setVisibility(View.VISIBLE);
            vCircle.setVisibility(View.GONE);
            ivStart.setVisibility(View.VISIBLE);
        } else if (item.t.getLoopFlag() == ActionLooperType.END.value()) {
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.GONE);
            vCircle.setVisibility(View.VISIBLE);
            ivStart.setVisibility(View.GONE);
        } else {
            // The adapter position is used here as the index into mData.
            if (isInLooper(helper.getAdapterPosition())) {
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.VISIBLE);
                vCircle.setVisibility(View.INVISIBLE);
                ivStart.setVisibility(View.GONE);
            } else {
                clLooper.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final TrainPlanActionSection item) {
        // Color.parseColor throws IllegalArgumentException if the section's color string cannot be
        // parsed.
        helper.getView(R.id.v_line).setBackgroundColor(Color.parseColor(item.getColor()));
        helper.setText(R.id.tv_section, item.header);

        // The placeholder shows when this header is the last row, or when the next row is another
        // header. Either way the section has no actions.
        if (mData.size() == helper.getAdapterPosition() + 1) {
            //添加空白框
            helper.getView(R.id.tv_empty).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_line_2).setVisibility(View.VISIBLE);
        } else if (mData.get(helper.getAdapterPosition() + 1).isHeader) {
            helper.getView(R.id.tv_empty).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_line_2).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_empty).setVisibility(View.GONE);
            helper.getView(R.id.v_line_2).setVisibility(View.GONE);
        }
    }
}
