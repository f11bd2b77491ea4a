/*
 * Shows poster background images in a two-column grid, with delete, preview and image click
 * listeners on each card. The type passed to the constructor hides the preview button for trainee
 * and training-data posters.
 */
package com.tortelin.trainer.assistant.adapter.material;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.enums.ClubMaterialPosterType;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PosterBgAdapter extends BaseQuickAdapter<ClubMaterial, BaseViewHolder> {
    int type;


    public PosterBgAdapter(List<ClubMaterial> data, int type) {
        super(R.layout.poster_train_bg_item, data);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, ClubMaterial item) {
        ImageUtils.loadUrl(item.getPhotoUrl(), (RoundedImageView) helper.getView(R.id.iv));

        if (type == ClubMaterialPosterType.TraineePoster.value() || type == ClubMaterialPosterType.TrainDataPoster.value()) {
            helper.setVisible(R.id.iv_preview, false);
        } else {
            helper.setVisible(R.id.iv_preview, true);
        }

        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_preview).addOnClickListener(R.id.iv);

        // Two columns with 3:4 aspect ratio
        RelativeLayout rl = helper.getView(R.id.rl);
        // The cast needs this root view to sit in a RecyclerView laid out by GridLayoutManager.
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) rl.getLayoutParams();
        // Card width is the screen width minus three 20 dp gaps, halved, and the height is that
        // width times 1.333. On a 1080 px screen at 3x density: (1080 - 180) / 2 = 450, giving a
        // height of 599.
        double bw = (DensityUtils.getScreenW(mContext) - DensityUtils.dip2px(mContext, 20) * 3) / 2;
        lp.height = (int) (bw * 1.333);
        rl.setLayoutParams(lp);

    }



}
