/*
 * Shows body-summary cells in one of two layouts picked by the constructor. The one-argument form
 * keeps type 0, which binds a value and unit span and a colored grade tag. The two-argument form
 * uses the standard layout and, for any nonzero type, shows title, unit and value, with the
 * value's typeface set by Utils.setDinCondensedBoldTypeface.
 */
package com.tortelin.trainer.assistant.adapter.body;

import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.body.BodyBaseInfo;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class BodyCheckSummaryAdapter extends BaseQuickAdapter<BodyBaseInfo, BaseViewHolder> {

    int type = 0;


    /**
     * Starts true; toggling it redraws the list and decides the grade tag's visibility for type 0.
     */
    boolean isShowStandard = true;

    public BodyCheckSummaryAdapter(List<BodyBaseInfo> data) {
        super(R.layout.body_check_result_summary_base_item, data);
    }

    public BodyCheckSummaryAdapter(List<BodyBaseInfo> data, int type) {
        super(R.layout.body_check_result_summary_standard, data);
        this.type = type;
    }

    public boolean isShowStandard() {
        return isShowStandard;
    }

    /**
     * Unlike the detail adapter's version, color here is a color resource id resolved through the
     * context.
     */
    public void setShapeColor(TextView tv, int color) {
        tv.setBackground(new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 14))
                .setSolidColor(mContext.getResources().getColor(color))
                .build());
    }

    public void setShowStandard(boolean showStandard) {
        isShowStandard = showStandard;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, BodyBaseInfo item) {
        if (type == 0) {
            // Value at size 15 followed by the unit at size 12 in one span.
            holder.setText(R.id.tv_val, new SpanUtils()
                    .append(item.getVal())
                    .setFontSize(15, true)
                    .append(item.getUnit())
                    .setFontSize(12, true).create());
            TextView desc = holder.getView(R.id.tv_desc);
            desc.setText(item.getDesc());
            holder.setText(R.id.tv_type_name, item.getTitle());
            // The color is only applied when a value exists, that is, when it is not "--".
            if (item.getVal().equals("--")) {
                desc.setVisibility(View.GONE);
            } else {
                desc.setVisibility(View.VISIBLE);
                setShapeColor(desc, item.getColor());
            }
            // This overrides the visibility chosen above: with standards shown, the tag is visible
            // even for "--", without its color set in this bind.
            if (isShowStandard) {
                desc.setVisibility(View.VISIBLE);
            } else {
                desc.setVisibility(View.GONE);
            }
        } else {
            holder.setText(R.id.tv_title, item.getTitle());
            holder.setText(R.id.tv_unit, item.getUnit());
            holder.setText(R.id.tv_val, item.getVal());
            Utils.setDinCondensedBoldTypeface(mContext, holder.getView(R.id.tv_val));
        }

    }

}
