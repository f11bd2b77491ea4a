/*
 * Shows the photos of a diet record in either a single-image or a grid-cell layout, chosen by each
 * item's type, and loads each image from its URL. Tapping an image opens the image pager over the
 * activity on top of the stack, passing every URL of the record.
 */
package com.tortelin.trainer.assistant.adapter.diet;

import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.diet.MultipleImageItem;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 饮食打卡里图片的模板类
 */
public class DietImageAdapter extends BaseMultiItemQuickAdapter<MultipleImageItem, BaseViewHolder> {

    public DietImageAdapter(List<MultipleImageItem> data) {
        super(data);
        // These type values must match the ones set on MultipleImageItem: 0 for a lone photo and 1
        // when there are several.
        addItemType(0, R.layout.item_diet_image_single);
        addItemType(1, R.layout.item_diet_image_multi);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultipleImageItem item) {
        ImageView iv = helper.getView(R.id.iv);
        ImageUtils.loadUrl(item.getImageUrl(), iv);
        helper.getView(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the tapped position plus one, so the third image sends 3, along with the
                // full URL list and the tapped view.
                ImagePagerActivity.getNewInstance(KJActivityStack.create().topActivity(), item.getImageUrls(), helper.getAdapterPosition() + 1, v);

            }
        });
    }
}
