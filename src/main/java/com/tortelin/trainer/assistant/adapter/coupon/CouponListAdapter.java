/*
 * Binds coupon instances to list rows. The discount is formatted from the coupon type, and the row
 * is styled in one of two ways: expired or used coupons are greyed with a status stamp and no copy
 * button. Any other status is drawn in the active colours with a copy button that puts the coupon
 * code on the clipboard and toasts the result.
 */
package com.tortelin.trainer.assistant.adapter.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CouponInstanceLight;
import com.tortelin.trainer.assistant.domain.coupon.CouponInstanceStatus;
import com.tortelin.trainer.assistant.domain.coupon.CouponType;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponInstanceLight, BaseViewHolder> {


    public CouponListAdapter(List<CouponInstanceLight> data) {
        super(R.layout.coupon_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInstanceLight item) {
        View v_line = helper.getView(R.id.v_line);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_code = helper.getView(R.id.tv_code);
        TextView tv_copy = helper.getView(R.id.tv_copy);
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_preferential = helper.getView(R.id.tv_preferential);
        ImageView iv_expire = helper.getView(R.id.iv_expire);


        tv_name.setText(item.getCouponName());
        String discount = "";
        String unit = "";
        // Discount coupons show the stored value times 10 with the unit 折. Every other type is
        // treated as a money amount divided by 100, e.g. 2500 becomes "25.0" with unit 元. Both
        // results are doubles turned into text, so the number always carries a decimal point.
        if (item.getCouponType() == CouponType.Discount.value()) {
            discount = "" + (item.getDiscount() * 10d);
            unit = "折";
        } else {
            discount = "" + (((double) item.getDiscount()) / 100d);
            unit = "元";
        }

        // Only Expired and Used take the greyed branch; every other status value falls through to
        // the active style.
        if (item.getStatus() == CouponInstanceStatus.Expired.value() || item.getStatus() == CouponInstanceStatus.Used.value()) {
            iv_expire.setVisibility(View.VISIBLE);
            // Used is tested first, so any status that reaches the else is Expired.
            if (item.getStatus() == CouponInstanceStatus.Used.value()) {
                iv_expire.setImageResource(R.mipmap.ic_used);
            } else {
                iv_expire.setImageResource(R.mipmap.ic_expire);
            }
            v_line.setBackgroundColor(mContext.getResources().getColor(R.color.colorFont42));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.colorFont42));

            // Each text is rebuilt as a span with an explicit colour so a recycled row never keeps
            // the other branch's colouring.
            tv_content.setText(new SpanUtils()
                    .append(item.getCouponContent())
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont42))
                    .create());

            tv_code.setText(new SpanUtils()
                    .append("优惠码：" + item.getCode())
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont42))
                    .create());

            tv_date.setText(new SpanUtils()
                    .append("有效期：" + item.getUseStartTs() + "至" + item.getUseEndTs())
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont42))
                    .create());

            // The number and its unit are appended as two spans so they can get different sizes,
            // with the number larger (31) than the unit (21).
            tv_preferential.setText(new SpanUtils()
                    .append(discount)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont42))
                    .setFontSize(31, true)

                    .append(" " + unit)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont42))
                    .setFontSize(21, true)

                    .create());

            // Hiding the button is the only thing that blocks copying an expired or used code; its
            // old listener is left in place.
            tv_copy.setVisibility(View.GONE);


        } else {
            iv_expire.setVisibility(View.GONE);
            v_line.setBackgroundColor(mContext.getResources().getColor(R.color.colorRed7));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.colorFont1));
            tv_content.setText(new SpanUtils()
                    .append(item.getCouponContent())
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                    .create());

            tv_code.setText(new SpanUtils()
                    .append("优惠码：" + item.getCode())
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                    .create());

            tv_date.setText(new SpanUtils()
                    .append("有效期：" + item.getUseStartTs() + "至" + item.getUseEndTs())
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                    .create());

            tv_preferential.setText(new SpanUtils()
                    .append(discount)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorRed7))
                    .setFontSize(31, true)

                    .append(" " + unit)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorRed7))
                    .setFontSize(21, true)

                    .create());

            // The button is shown again here because a recycled row may have been hidden by the
            // greyed branch.
            tv_copy.setVisibility(View.VISIBLE);

            // setOnClickListener replaces any earlier listener, so a recycled row copies the code
            // of the item now bound rather than the earlier one.
            tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.copy(item.getCode())) {
                        ViewInject.toast("复制成功");
                    } else {
                        ViewInject.toast("复制失败");
                    }
                }
            });


        }


    }
}
