/*
 * Binds ClubInfo rows to two layouts: type 0 rows show only a title with the trainer name, and
 * type 1 rows show a club card with photo, name, apply or expiry time, a status badge and one
 * action button. For a card, a non-null settlement status selects the settled branch, which shows
 * the expiry time and a renew button. Otherwise the audit status picks the badge text, its colours
 * and whether the button reads reason, pay or is hidden. The button is registered as a child
 * click, so the host's item-child listener receives it and has to read the item's status to know
 * which action was tapped.
 */
package com.tortelin.trainer.assistant.adapter.freeTrainer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.freeTrainer.ClubInfo;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

/**
 * 教练入驻会所列表 适配器
 */
public class FreeTrainerAdmissionListAdapter extends BaseMultiItemQuickAdapter<ClubInfo, BaseViewHolder> {

    /**
     * The item type comes from each ClubInfo, as the multi-item base adapter requires, and 0 and 1
     * are the only types given a layout here.
     */
    public FreeTrainerAdmissionListAdapter(List<ClubInfo> data) {
        super(data);
        addItemType(0, R.layout.admission_list_title);
        addItemType(1, R.layout.admission_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubInfo item) {
        // Only types 0 and 1 are bound; a row of any other type gets no data set by this method.
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv, item.getTrainerName());
        } else if (helper.getItemViewType() == 1) {
            ImageUtils.loadUrl(item.getCenterInfo().getCenterPhoto(), (ImageView) helper.getView(R.id.riv_head), R.mipmap.ic_default_club_photo);
            helper.setText(R.id.tv_name, item.getCenterInfo().getCenterName());

            TextView tv_operate = helper.getView(R.id.tv_operate);
            // One view serves renew, reason and pay, so the click handler must decide the action
            // from the bound item, not from the view id.
            helper.addOnClickListener(R.id.tv_operate);

            TextView tv_status = helper.getView(R.id.tv_status);
            // The badge is made visible first because a recycled row may still carry the hidden
            // state left by settlement status 2 or by an unmatched audit status.
            helper.setVisible(R.id.tv_status, true);
            // A settled entry takes this branch whatever its audit status, and its time line shows
            // getEndTime instead of getCreateTime.
            if (item.getSettlementStatus() != null) {
                //入驻成功
                helper.setText(R.id.tv_apply_time, "到期时间：" + DateUtils.timestamp2Str(item.getEndTime(), "yyyy.MM.dd HH:mm"));
                helper.setTextColor(R.id.tv_status, 0xFFF53F3F);
                // Status 2 hides the badge, while 5 and 10 keep it visible with red pause or exit
                // text.
                if (item.getSettlementStatus() == 2) {
                    helper.setVisible(R.id.tv_status, false);
                } else if (item.getSettlementStatus() == 5) {
                    helper.setText(R.id.tv_status, "暂停服务");
                } else if (item.getSettlementStatus() == 10) {
                    helper.setText(R.id.tv_status, "已退出");
                }

                // The badge has a 6dp radius, converted to pixels, on two of its four corners
                // only; the same shape is rebuilt in the unsettled branch with a colour chosen
                // there.
                int colorBg = 0xFFFFECE8;
                tv_status.setBackground(new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(mContext, 6), 0, 0, DensityUtils.dip2px(mContext, 6))
                        .setSolidColor(colorBg)
                        .build());
                //默认显示按钮，续费按钮
                tv_operate.setVisibility(View.VISIBLE);
                // The renew button is drawn as an outline: white fill with a 1dp stroke and text
                // in colorFont1.
                tv_operate.setText("续费");
                tv_operate.setTextColor(mContext.getResources().getColor(R.color.colorFont1));
                tv_operate.setBackground(new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(mContext, 14))
                        .setSolidColor(mContext.getResources().getColor(R.color.white))
                        .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                        .setStrokeColor(mContext.getResources().getColor(R.color.colorFont1))
                        .build());
            } else {
                helper.setText(R.id.tv_apply_time, "申请时间：" + DateUtils.timestamp2Str(item.getCreateTime(), "yyyy.MM.dd HH:mm"));
                // colorBg starts as the light red tint used for failed review and for unmatched
                // statuses; status 1 replaces it with orange and status 5 with green before the
                // badge background is built.
                int colorBg = 0xFFFFECE8;
                if (item.getAuditStatus() == 1) {
                    // Under review there is nothing for the trainer to do, so the button is
                    // removed from the layout with GONE, not just made invisible.
                    helper.setText(R.id.tv_status, "审核中");
                    helper.setTextColor(R.id.tv_status, 0xFFFF7D00);
                    colorBg = 0xFFFFF7E8;
                    //隐藏按钮
                    tv_operate.setVisibility(View.GONE);
                } else if (item.getAuditStatus() == 3) {
                    helper.setText(R.id.tv_status, "审核未通过");
                    helper.setTextColor(R.id.tv_status, 0xFFF53F3F);
                    //显示按钮，原因按钮
                    tv_operate.setVisibility(View.VISIBLE);
                    tv_operate.setText("原因");
                    tv_operate.setTextColor(mContext.getResources().getColor(R.color.colorFont1));
                    tv_operate.setBackground(new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dip2px(mContext, 14))
                            .setSolidColor(mContext.getResources().getColor(R.color.white))
                            .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                            .setStrokeColor(mContext.getResources().getColor(R.color.colorFont1))
                            .build());
                } else if (item.getAuditStatus() == 5) {
                    // Approved entries get a filled button, colorFont1 background with white text,
                    // so the pay action stands out from the outlined renew and reason buttons.
                    helper.setText(R.id.tv_status, "审核通过");
                    helper.setTextColor(R.id.tv_status, 0xFF00B42A);
                    colorBg = 0xFFE8FFEA;
                    //显示按钮，去支付按钮
                    tv_operate.setVisibility(View.VISIBLE);
                    tv_operate.setText("去支付");
                    tv_operate.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_operate.setBackground(new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dip2px(mContext, 14))
                            .setSolidColor(mContext.getResources().getColor(R.color.colorFont1))
                            .build());
                } else {
                    // Any audit status other than 1, 3 or 5 hides both the badge and the button.
                    helper.setVisible(R.id.tv_status, false);
                    tv_operate.setVisibility(View.GONE);
                }

                // The background is built after the if-chain so that whichever colorBg was chosen
                // is applied in one place.
                tv_status.setBackground(new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(mContext, 6), 0, 0, DensityUtils.dip2px(mContext, 6))
                        .setSolidColor(colorBg)
                        .build());
            }
        }
    }
}
