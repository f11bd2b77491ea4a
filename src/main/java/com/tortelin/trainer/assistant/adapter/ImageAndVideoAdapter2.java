/*
 * Shows a plain grid of picture thumbnails from CourseImgAdd entries, with no play, check or
 * download marks. initData wraps URL strings into such entries, and getImageUrls builds the list
 * and 1-based position for an image viewer while skipping videos.
 */
package com.tortelin.trainer.assistant.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageAndVideoAdapter2 extends BaseQuickAdapter<CourseImgAdd, BaseViewHolder> {

    /**
     * itemType is not used; the layout is always image_list_item_2.
     */
    public ImageAndVideoAdapter2(List<CourseImgAdd> data, int itemType) {
        super(R.layout.image_list_item_2 , data);

    }

    /**
     * Each string becomes a picture-only entry with no video; null input gives an empty list.
     */
    public static List<CourseImgAdd> initData(List<String> data){
        List<CourseImgAdd> courseImgAdds=new ArrayList<>();
        if (data!=null){
            for (String str:data) {
                CourseImgAdd bean = new CourseImgAdd();
                bean.setPicture(str);
                courseImgAdds.add(bean);
            }
        }
        return courseImgAdds;
    }


    /**
     * Entries without a video are listed even when their picture is empty. "pos" counts only those
     * entries from 1: [A, video, B] with currentPic B gives 2. No match leaves "pos" absent, and
     * currentPic must not be null.
     */
    public HashMap<String, Object> getImageUrls(String currentPic) {
        HashMap<String, Object> hashMap = new HashMap<>();
        int pos = 0;
        List<String> imageUrls = new ArrayList<>();
        int i = 0;
        for (CourseImgAdd bean : getData()) {
            if (TextUtils.isEmpty(bean.getVideo())) {//只有图片返回，视频不返回
                if (currentPic.equals(bean.getPicture())) {
                    pos = i + 1;
                    hashMap.put("pos", pos);
                }
                imageUrls.add(bean.getPicture());
                i++;
            }
        }
        hashMap.put("urls", imageUrls);
        return hashMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseImgAdd item) {
        // Every entry loads as a thumbnail with ic_default_photo passed as the fallback; video
        // entries get no separate mark.
        ImageUtils.loadThumbnailUrl(item.getPicture(), (ImageView) helper.getView(R.id.iv), R.mipmap.ic_default_photo, false);

    }
}
