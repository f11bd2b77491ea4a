/*
 * Shows a training result's media as tiles, where an item with neither a picture nor a video is
 * drawn as an "add" tile. initData wraps plain picture URLs into items. getImageUrls builds the
 * list of still-image URLs and the position of one chosen image, for use by an image viewer.
 * setEdit switches delete icons on or off and redraws every row. Taps on the add, delete and photo
 * views are registered as child clicks, so the host's item-child click listener handles them.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrainingResultImageAdapter extends BaseQuickAdapter<CourseImgAdd, BaseViewHolder> {

    /**
     * When true, each non-placeholder tile shows a delete icon. The field is package-visible, so
     * writing it directly skips the redraw that setEdit performs.
     */
    boolean isEdit = false;

    public TrainingResultImageAdapter(List<CourseImgAdd> data) {
        super(R.layout.v2_training_result_image_item, data);
    }

    /**
     * Each URL becomes an item with only its picture set, and no add placeholder is appended. A
     * null list gives an empty list.
     */
    public static List<CourseImgAdd> initData(List<String> urls) {
        List<CourseImgAdd> data = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                CourseImgAdd courseImg = new CourseImgAdd();
                courseImg.setPicture(url);
                data.add(courseImg);
            }
        }
        return data;
    }

    /**
     * The returned "pos" is 1-based within the filtered image list, not within mData. For example,
     * items [video, A, placeholder, B] with url B give urls [A, B] and pos 2. The "pos" key is
     * absent when nothing matches, and url must not be null.
     */
    public HashMap<String, Object> getImageUrls(String url) {
        HashMap<String, Object> hashMap = new HashMap<>();
        List<String> urls = new ArrayList<>();

        int pos = 0;
        for (CourseImgAdd data : mData) {
            // skip the "add" placeholder and video entries
            if (TextUtils.isEmpty(data.getPicture()) && TextUtils.isEmpty(data.getVideo())
                    || !TextUtils.isEmpty(data.getVideo())) {
            } else {
                // If the same picture appears twice, the later match overwrites "pos".
                if (url.equals(data.getPicture())) {
                    hashMap.put("pos", pos + 1);
                }
                urls.add(data.getPicture());
                pos++;
            }
        }
        hashMap.put("urls", urls);
        return hashMap;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Every row is redrawn because edit mode changes every non-placeholder tile.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CourseImgAdd item) {

        RoundedImageView rivPhoto = viewHolder.getView(R.id.rivPhoto);
        ImageView ivPlay = viewHolder.getView(R.id.ivPlay);
        ImageView ivDelete = viewHolder.getView(R.id.ivDelete);

        // Each view's visibility is set in both branches because recycled holders keep the state
        // of the item they showed before.
        if (TextUtils.isEmpty(item.getPicture()) && TextUtils.isEmpty(item.getVideo())) {
            viewHolder.addOnClickListener(R.id.ivAdd);
            ivPlay.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            rivPhoto.setVisibility(View.GONE);
            viewHolder.setVisible(R.id.ivAdd, true);
        } else {
            rivPhoto.setVisibility(View.VISIBLE);
            // Video items also load their picture here, as a cover, and the play icon below marks
            // them as videos.
            ImageUtils.loadThumbnailUrl(item.getPicture(), rivPhoto, R.mipmap.ic_default_photo, false);
            rivPhoto.setCornerRadius(DensityUtils.dip2px(mContext, 8));
            if (TextUtils.isEmpty(item.getVideo())) {
                ivPlay.setVisibility(View.GONE);
            } else {
                ivPlay.setVisibility(View.VISIBLE);
            }

            if (isEdit) {
                ivDelete.setVisibility(View.VISIBLE);
                viewHolder.addOnClickListener(R.id.ivDelete);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
            viewHolder.setVisible(R.id.ivAdd, false);
            viewHolder.addOnClickListener(R.id.rivPhoto);
        }

    }
}
