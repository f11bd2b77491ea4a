/*
 * Renders the cells of the result grid. Position 0 holds a drawable resource id, shown fit-center
 * with glv hidden. Every later position holds a photo reference, loaded as a URL and shown
 * center-crop with glv visible.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PostureStaticEvaluateResultImageAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public PostureStaticEvaluateResultImageAdapter(List<Object> datas) {
        super(R.layout.posture_static_evaluate_result_img_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImageView imageView = helper.getView(R.id.iv);
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.glv, false);
            // The cast relies on the caller placing an Integer resource id at index 0. Any other
            // type there throws ClassCastException.
            ImageUtils.loadRes((Integer) item, imageView);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            helper.setVisible(R.id.glv, true);
            // Concatenating with "" passes the item's string form to the URL loader.
            ImageUtils.loadUrl(item + "", imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
