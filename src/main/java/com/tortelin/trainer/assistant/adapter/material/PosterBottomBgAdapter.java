/*
 * Shows poster bottom backgrounds with delete, check and image click listeners. Each item's
 * default flag drives both the check icon and whether the item can be deleted.
 */
package com.tortelin.trainer.assistant.adapter.material;

import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PosterBottomBgAdapter extends BaseQuickAdapter<ClubMaterial, BaseViewHolder> {

    public PosterBottomBgAdapter(List<ClubMaterial> data) {
        super(R.layout.poster_bottom_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubMaterial item) {
        ImageUtils.loadUrl(item.getPhotoUrl(), (ImageView) helper.getView(R.id.iv_bg));
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_check).addOnClickListener(R.id.iv_bg);
        // The default poster hides its delete button and shows the checked icon; every other item
        // shows delete and an unchecked box.
        helper.setVisible(R.id.iv_delete,!item.getDefaultPoster());
        if (item.getDefaultPoster()) {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_true_2);
        } else {
            helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_false);
        }
    }

}
