/*
 * Renders each CourseSpec as one row showing its lesson count, price, per-person purchase limit
 * and validity days. Every unset value is replaced by the prompt 请设置 and drawn in a different
 * colour, so the user can see at a glance what still needs filling in.
 */
package com.tortelin.trainer.assistant.adapter.course;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseSpec;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseSpecListAdapter extends BaseQuickAdapter<CourseSpec, BaseViewHolder> {


    public CourseSpecListAdapter(List<CourseSpec> objects) {
        super(R.layout.course_spec_item, objects);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSpec item) {
        helper.setText(R.id.tv_count, item.getNumber() + "课时");
        // Price, limit and days follow the same pattern: a null value shows 请设置 in colorFont14,
        // otherwise the value appears in colorFont1, with 次 or 天 appended for limit and days. For
        // example, a price of 199 gives 价格 199, and a null effectiveDay gives 有效期 请设置.
        helper.setText(R.id.tv_price, new SpanUtils().append("价格 ").append(item.getPrice() == null ? "请设置" : item.getPrice() + "").setForegroundColor(mContext.getResources().getColor(item.getPrice()==null?R.color.colorFont14:R.color.colorFont1)).create());
        helper.setText(R.id.tv_limit, new SpanUtils().append("每人限购 ").append(item.getBuyLimit() == null ? "请设置" : item.getBuyLimit() + "次").setForegroundColor(mContext.getResources().getColor(item.getBuyLimit()==null?R.color.colorFont14:R.color.colorFont1)).create());
        helper.setText(R.id.tv_expiry_days, new SpanUtils().append("有效期 ").append(item.getEffectiveDay() == null ? "请设置" : item.getEffectiveDay() + "天").setForegroundColor(mContext.getResources().getColor(item.getEffectiveDay()!=null?R.color.colorFont1:R.color.colorFont14)).create());
    }


}
