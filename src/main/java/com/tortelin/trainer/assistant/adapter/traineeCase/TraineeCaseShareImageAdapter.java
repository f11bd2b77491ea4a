/*
 * Shows before and after posture photos side by side for each StaticEvaluateDiffItem, loading each
 * URL into a rounded image view with ic_default_photo as the placeholder. Both getBefore() and
 * getAfter() must return non-null objects, since getPhoto() is called on them directly.
 */
package com.tortelin.trainer.assistant.adapter.traineeCase;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateDiffItem;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class TraineeCaseShareImageAdapter extends BaseQuickAdapter<StaticEvaluateDiffItem, BaseViewHolder> {

    public TraineeCaseShareImageAdapter(List<StaticEvaluateDiffItem> data) {
        super(R.layout.trainee_case_share_compare_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaticEvaluateDiffItem item) {
        ImageUtils.loadUrl(item.getBefore().getPhoto(), (RoundedImageView) helper.getView(R.id.iv_before), R.mipmap.ic_default_photo);
        ImageUtils.loadUrl(item.getAfter().getPhoto(), (RoundedImageView) helper.getView(R.id.iv_after), R.mipmap.ic_default_photo);
    }
}
