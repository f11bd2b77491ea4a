/*
 * Shows a static posture evaluation as four photo slots: front, left side, right side and back.
 * initData builds the slots in that order, and convert picks each default image by adapter
 * position, so the two must stay in step. Tapping a slot opens VideoAndPhotoActivity from the top
 * activity with that slot's position and photos.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateView;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.widget.PosturePhotoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PostureStaticEvaluateAdapter extends BaseQuickAdapter<StaticEvaluateView, BaseViewHolder> {


    public PostureStaticEvaluateAdapter(List<StaticEvaluateView> list) {
        super(R.layout.posture_static_evaluate_item, list);

    }

    /**
     * Four items with only the part name set; the order matches the default images chosen in
     * convert.
     */
    public static List<StaticEvaluateView> initData() {
        List<StaticEvaluateView> list = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            StaticEvaluateView item = new StaticEvaluateView();

            if (i == 0) {
                item.setPart("正面");
            } else if (i == 1) {
                item.setPart("左侧面");
            } else if (i == 2) {
                item.setPart("右侧面");
            } else {
                item.setPart("背面");
            }

            list.add(item);

        }

        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaticEvaluateView item) {

        PosturePhotoView ppv = helper.getView(R.id.ppv);

        // The title wraps the part name, e.g. "正面" becomes "添加正面照片".
        ppv.setTitle("添加" + item.getPart() + "照片");


        // Position 3 or beyond gets the back-view default image.
        if (helper.getAdapterPosition() == 0) {
            ppv.setLeftImage(R.mipmap.ic_front_default);
        } else if (helper.getAdapterPosition() == 1) {
            ppv.setLeftImage(R.mipmap.ic_left_side_default);
        } else if (helper.getAdapterPosition() == 2) {
            ppv.setLeftImage(R.mipmap.ic_right_side_default);
        } else {
            ppv.setLeftImage(R.mipmap.ic_opposite_default);
        }

        ppv.setImage(item.getPhotos());

        // A new listener is set per bind, replacing the one left by a recycled row.
        ppv.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The adapter position is read at click time rather than bind time, and the item's
                // current photo list is passed along.
                VideoAndPhotoActivity.getNewInstance(KJActivityStack.create().topActivity(),
                        257,
                        helper.getAdapterPosition(),
                        60,
                        true,
                        true,
                        item.getPhotos());
            }
        });

    }
}
