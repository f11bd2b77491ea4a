/*
 * Shows one row per course spec: the lesson count, price, purchase limit and validity in days.
 * Each value is turned into text by string concatenation.
 */
package com.tortelin.trainer.assistant.adapter.course;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseSpec;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseDetailSpecListAdapter extends BaseQuickAdapter<CourseSpec, BaseViewHolder> {


    public CourseDetailSpecListAdapter(List<CourseSpec> data) {
        super(R.layout.course_detail_specs_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSpec item) {
        helper.setText(R.id.tv_count, "" + item.getNumber());
        helper.setText(R.id.tv_price, "" + item.getPrice());
        // A null limit means no cap and shows "--"; without this check the concatenation below
        // would print "null".
        if (item.getBuyLimit() == null) {
            helper.setText(R.id.tv_limit, "--");
        } else {
            helper.setText(R.id.tv_limit, "" + item.getBuyLimit());
        }
        helper.setText(R.id.tv_expiry_days, "" + item.getEffectiveDay());
    }
}
