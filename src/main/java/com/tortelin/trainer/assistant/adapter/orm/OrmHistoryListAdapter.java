/*
 * Binds each one-rep-max history record to an orm_history_item row, and BaseQuickAdapter calls
 * convert for each row as it is shown. The max, weight and action values all carry the record's
 * own weight unit, and the creation time is printed as a year/month/day date.
 */
package com.tortelin.trainer.assistant.adapter.orm;

import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.orm.ClubTraineeOneRepMaxLight;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrmHistoryListAdapter extends BaseQuickAdapter<ClubTraineeOneRepMaxLight, BaseViewHolder> {
    public OrmHistoryListAdapter(List<ClubTraineeOneRepMaxLight> list){
        super(R.layout.orm_history_item,list);
    }
    @Override
    protected void convert(BaseViewHolder helper, ClubTraineeOneRepMaxLight item) {
        helper.setText(R.id.tv, item.getRepMax()+item.getWeightUnit());

        helper.setText(R.id.tv_weight, item.getWeight()+item.getWeightUnit());
        helper.setText(R.id.tv_count, item.getGroupCount()+"reps");
        helper.setText(R.id.tv_action, item.getAction()+item.getWeightUnit());
        helper.setText(R.id.tv_trainer, item.getCreator());
        // The remark view is shown or hidden on every bind because recycled rows keep the
        // visibility the previous record left. A null remark and an empty one both hide it.
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_remark, item.getRemark());
        } else {
            helper.getView(R.id.tv_remark).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(),"yyyy/MM/dd"));
    }

}
