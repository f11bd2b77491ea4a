/*
 * Shows one row per points record in score_record_list_item: the remark as the name, the creation
 * time as the date, and the point amount as text.
 */
package com.tortelin.trainer.assistant.adapter.marketing;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.marketing.PointsLight;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MinePointsListAdapter extends BaseQuickAdapter<PointsLight, BaseViewHolder> {


    public MinePointsListAdapter(List<PointsLight> data) {
        super(R.layout.score_record_list_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PointsLight item) {
        helper.setText(R.id.tv_name, item.getRemark());
        helper.setText(R.id.tv_date, item.getCreateTime());
        // Appending an empty string turns the points value into a String, so the CharSequence
        // overload of setText is the one called.
        helper.setText(R.id.tv_score, item.getPoints() + "");
    }



}
