/*
 * Lists actions with each one's name and a "剩余 N 组动作未标记" line. N is the number of groups not yet
 * marked, and it is drawn in a highlight color. completeNumber uses the same rule as
 * TrainingResultParentAdapterV2: a group is marked when its situation is non-null and at least 0.
 * The adapter does no filtering itself, so it shows exactly the list it is given.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingResultUnfinishActionListAdapter  extends BaseQuickAdapter<TrainPlanAction, BaseViewHolder> {


    public TrainingResultUnfinishActionListAdapter(@Nullable List<TrainPlanAction> data) {
        super(R.layout.v2_training_result_unfinish_item, data);

    }

    /**
     * Null and negative situations both count as unmarked. Situations [1, null, -1] give 1.
     */
    public int completeNumber(TrainPlanAction item) {
        int num = 0;


        for (TrainPlanGroup planGroup : item.getPlanGroup()) {
            if (planGroup.getSituation() != null && planGroup.getSituation() >= 0) {
                num++;
            }
        }
        return num;

    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanAction item) {

        helper.setText(R.id.tvName, item.getName());
        // An action with 5 groups, 3 of them marked, shows 2. If every group is marked, it shows
        // 0.
        int count = item.getPlanGroup().size() -completeNumber(item);

        // The foreground color applies only to the appended count, so the number stands out from
        // the fixed text around it.
        helper.setText(R.id.tvCount, new SpanUtils()
                .append("剩余 ")
                .append("" + count)      //字体颜色
                .setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                .append(" 组动作未标记")
                .create());
    }
}
