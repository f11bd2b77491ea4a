/*
 * Shows a grid of course images and videos. An item with a non-empty video gets a play icon, and
 * in edit mode every item shows a check mark that reflects its selected flag. initData turns plain
 * URL strings into items, and getImageUrls builds the list and start index an image viewer needs,
 * counting image-only items.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrainingPhotoChildAdapter  extends BaseQuickAdapter<CourseImgAdd, BaseViewHolder> {
    private boolean isEdit = false;

    public TrainingPhotoChildAdapter(List<CourseImgAdd> data) {
        super(R.layout.v2_training_photo_child_item, data);
    }

    /**
     * Null input gives an empty list. Each string becomes one item with only its picture set.
     */
    public static List<CourseImgAdd> initData(List<String> urls) {
        List<CourseImgAdd> data = new ArrayList<>();
        if (urls != null) {
            for (String s : urls) {
                CourseImgAdd image = new CourseImgAdd();
                image.setPicture(s);
                data.add(image);
            }
        }
        return data;
    }

    /**
     * Only items with an empty video are counted, and "pos" is 1-based among those items. Example:
     * [video, imgA, imgB] with url imgB gives urls [imgA, imgB] and pos 2. If nothing matches,
     * "pos" is absent; if several match, the last match wins.
     */
    public HashMap<String, Object> getImageUrls(String url) {
        HashMap<String, Object> map = new HashMap<>();
        List<String> imageUrls = new ArrayList<>();
        int pos = 0;
        for (CourseImgAdd image : getData()) {
            if (TextUtils.isEmpty(image.getVideo())) {
                if (url.equals(image.getPicture())) {
                    map.put("pos", pos + 1);
                }
                imageUrls.add(image.getPicture());
                pos++;
            }
        }
        map.put("urls", imageUrls);
        return map;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        // A full rebind shows or hides the check mark on every item.
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseImgAdd item) {
        ImageUtils.loadThumbnailUrl(item.getPicture(), (ImageView) helper.getView(R.id.iv),R.mipmap.ic_default_photo,false);
        if (TextUtils.isEmpty(item.getVideo())) {
            helper.getView(R.id.iv_play).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
        }

        // The check icon reflects each item's own selected flag, which the parent adapters toggle
        // on click.
        if (isEdit) {
            helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);
            if (item.isSelected()) {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_true);
            } else {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_check_false_white);
            }
        } else {
            helper.getView(R.id.iv_check).setVisibility(View.GONE);
        }

    }
}
