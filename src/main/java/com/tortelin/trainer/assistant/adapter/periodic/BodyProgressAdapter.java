/*
 * Draws one row per body-measurement change as a bar that grows left or right from the v_line
 * centre line, with a signed label and an optional like icon. Negative changes rotate the bar 180
 * degrees and mirror the row to the left of v_line, while zero and positive changes go to the
 * right. Because rows are recycled, each bind resets icon visibility and clears the opposite
 * side's layout rules before adding its own.
 */
package com.tortelin.trainer.assistant.adapter.periodic;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.domain.periodic_service.BodyProgress;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.PeriodicServiceProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 体貌进程试
 */
public class BodyProgressAdapter extends BaseQuickAdapter<BodyProgress,BaseViewHolder> {
    public BodyProgressAdapter(List<BodyProgress> list) {
        super(R.layout.periodic_service_report_item_body_progress_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyProgress item) {
        helper.setText(R.id.tv_desc, item.getVal()+item.getUnit());
        PeriodicServiceProgressView psv = helper.getView(R.id.psv);
        ImageView iv_like = helper.getView(R.id.iv_like);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        // The final label is the description plus a signed value: val 3 with unit kg ends in "
        // +3kg". A negative value keeps its own minus sign, and zero gets no sign.
        tv_desc.setText(item.getDesc() + (item.getVal() > 0 ? " +" : " ") + item.getVal() + item.getUnit());
        iv_like.setVisibility(View.GONE);
        // Fat labels (体脂率, 脂肪量) show the like icon only for a drop of 5 or more, so -6 shows it
        // and -4 does not. Muscle labels (骨骼肌, 肌肉量) need a gain of at least 5. Any other label
        // keeps the icon hidden from the reset above.
        if(item.getDesc().contains("体脂率") || item.getDesc().contains("脂肪量")) {
            if (item.getVal()<=-5){
                iv_like.setVisibility(View.VISIBLE);
            }
            else {
                iv_like.setVisibility(View.GONE);
            }
        } else if(item.getDesc().contains("骨骼肌") || item.getDesc().contains("肌肉量")) {
            if(item.getVal() >= 5) {
                iv_like.setVisibility(View.VISIBLE);
            } else {
                iv_like.setVisibility(View.GONE);
            }
        }

        RelativeLayout.LayoutParams psv_params =
                (RelativeLayout.LayoutParams) psv.getLayoutParams();
        RelativeLayout.LayoutParams like_params =
                (RelativeLayout.LayoutParams) iv_like.getLayoutParams();
        RelativeLayout.LayoutParams desc_params=
                (RelativeLayout.LayoutParams) tv_desc.getLayoutParams();
        if(item.getVal() < 0) {
            psv.setRotation(180);
            psv.setBgColor(Color.parseColor("#ffdbf6df"));
            psv.setProgressColor(Color.parseColor("#ff33ce52"));
            // An anchor of 0 removes a RIGHT_OF rule left by an earlier positive bind, so only
            // LEFT_OF v_line applies.
            psv_params.addRule(RelativeLayout.RIGHT_OF, 0);
            psv_params.addRule(RelativeLayout.LEFT_OF, R.id.v_line);
            psv.setLayoutParams(psv_params);

            desc_params.addRule(RelativeLayout.ALIGN_RIGHT, 0);
            like_params.addRule(RelativeLayout.RIGHT_OF, 0);
            desc_params.rightMargin = 0;
            desc_params.addRule(RelativeLayout.ALIGN_LEFT, R.id.psv);
            like_params.addRule(RelativeLayout.LEFT_OF, R.id.psv);
            // The description sits 10dp in from the bar's edge on tablets and 5dp otherwise.
            desc_params.leftMargin = DensityUtils
                    .dip2px(mContext, QMUIDeviceHelper.isTablet(AppContext.mCtx) ? 10 : 5);
        } else {
            psv.setRotation(0);
            psv.setBgColor(Color.parseColor("#fffff1dd"));
            psv.setProgressColor(Color.parseColor("#ffffb24d"));
            psv_params.addRule(RelativeLayout.LEFT_OF, 0);
            psv_params.addRule(RelativeLayout.RIGHT_OF, R.id.v_line);
            psv.setLayoutParams(psv_params);

            desc_params.addRule(RelativeLayout.ALIGN_LEFT, 0);
            like_params.addRule(RelativeLayout.LEFT_OF, 0);
            desc_params.leftMargin = 0;
            desc_params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.psv);
            like_params.addRule(RelativeLayout.RIGHT_OF, R.id.psv);
            desc_params.rightMargin = DensityUtils
                    .dip2px(mContext, QMUIDeviceHelper.isTablet(AppContext.mCtx) ? 10 : 5);
        }

        // set value
        psv.initPaint();
        // Both values are passed as absolute values because rotation and side already show
        // direction. The total gets 0.2 added before abs, so val -6 with total 10 gives
        // setValue(6, 10.2).
        psv.setValue(Math.abs(item.getVal().floatValue()), (float) Math.abs(item.getTotalVal() + 0.2));

        // The like and description params were edited in place above, so they are set back here to
        // apply the new rules.
        iv_like.setLayoutParams(like_params);
        tv_desc.setLayoutParams(desc_params);


    }
}
