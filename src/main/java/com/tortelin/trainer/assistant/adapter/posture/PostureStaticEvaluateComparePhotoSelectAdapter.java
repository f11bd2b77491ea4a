/*
 * Binds the photo slots of a two-photo comparison. Position 0 is labelled "第一张" and shows the vs
 * marker, and every other position is labelled "第二张". An empty slot shows a transparent
 * placeholder and hides its date, delete and edit views. A filled slot shows its thumbnail, its
 * delete button and either its date or a "请选择时间" prompt. Clicks on delete, the image, the date row
 * and the edit icon go to the child-click listener.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateItem;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.ui.traineeCase.TraineeCaseShareActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PostureStaticEvaluateComparePhotoSelectAdapter extends BaseQuickAdapter<StaticEvaluateItem, BaseViewHolder> {

    public PostureStaticEvaluateComparePhotoSelectAdapter(List<StaticEvaluateItem> data) {
        super(R.layout.posture_static_evaluate_compare_select_photo_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaticEvaluateItem item) {
        // Only position 0 shows the vs marker, so with two slots it appears once, on the first.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_hint, "第一张");
            helper.setVisible(R.id.tv_vs, true);
        } else {
            helper.setText(R.id.tv_hint, "第二张");
            helper.setVisible(R.id.tv_vs, false);
        }

        if (TextUtils.isEmpty(item.getPhoto())) {
            helper.setVisible(R.id.rl_date, false);
            helper.setVisible(R.id.iv_delete, false);
            helper.setVisible(R.id.iv_edit, false);
            // Loading the transparent resource replaces any thumbnail left behind by a recycled
            // row.
            ImageUtils.loadRes(R.mipmap.ic_transparent, (ImageView) helper.getView(R.id.iv));
        } else {
            helper.setVisible(R.id.rl_date, true);

            ImageUtils.loadThumbnailUrl(item.getPhoto(), (ImageView) helper.getView(R.id.iv), 200);
            helper.setVisible(R.id.iv_edit, false);
            // The stack check below then sets the arrow again, either hiding it or applying the
            // same null-id condition.
            if (item.getStaticEvaluateId() == null) {
                helper.setVisible(R.id.iv_arrow, true);
            } else {
                helper.setVisible(R.id.iv_arrow, false);
            }

            // While a TraineeCaseShareActivity is on the activity stack, the date row and arrow
            // are hidden. Otherwise the date row is shown and the arrow keeps the id-based state.
            if (KJActivityStack.create().findActivity(TraineeCaseShareActivity.class) != null) {
                helper.setVisible(R.id.rl_date, false);
                helper.setVisible(R.id.iv_arrow, false);
            } else {
                helper.setVisible(R.id.rl_date, true);
                helper.setVisible(R.id.iv_arrow, item.getStaticEvaluateId() == null);
            }
            helper.setVisible(R.id.iv_delete, true);
            // A null time and a time of 0 are both treated as no date chosen and show the prompt.
            if (item.getCreateTime() == null || item.getCreateTime() == 0) {
                helper.setText(R.id.tv_date, "请选择时间");
            } else {
                helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(), "yyyy-MM-dd"));
            }
        }

        // iv_edit ends hidden on every path, though its click listener is still registered below.
        helper.setVisible(R.id.iv_edit, false);

        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv)
                .addOnClickListener(R.id.rl_date)
                .addOnClickListener(R.id.iv_edit);
    }


}
