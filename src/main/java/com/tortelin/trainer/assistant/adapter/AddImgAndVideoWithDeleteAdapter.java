/*
 * Backs a grid of course pictures and videos in which each real entry shows a delete button and a
 * trailing empty CourseImgAdd serves as the add tile while fewer than selectNum entries exist.
 * setData builds that list, convert draws the tile without play or delete icons, and child clicks
 * on the image and delete views go to the adapter's child click listener. getImageUrls lists
 * picture-only entries for a viewer.
 */
package com.tortelin.trainer.assistant.adapter;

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

public class AddImgAndVideoWithDeleteAdapter extends BaseQuickAdapter<CourseImgAdd, BaseViewHolder> {


    /**
     * setData appends the add tile only while the copied list is shorter than this.
     */
    private int selectNum = 9;

    public AddImgAndVideoWithDeleteAdapter(List<CourseImgAdd> data) {
        super(R.layout.image_and_video_with_delete_item, data);
    }



    /**
     * Counts only entries without video and with a picture, so "pos" is 1-based among them: [A,
     * video, B] with currentPic A gives 1. "pos" is left out when nothing matches, and currentPic
     * must not be null.
     */
    public HashMap<String, Object> getImageUrls(String currentPic) {
        HashMap<String, Object> hashMap = new HashMap<>();
        int pos = 0;
        List<String> imageUrls = new ArrayList<>();
        int i = 0;
        for (CourseImgAdd bean : getData()) {
            if (TextUtils.isEmpty(bean.getVideo()) && !TextUtils.isEmpty(bean.getPicture())) {//只有图片返回，视频不返回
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

    public void setData(List<CourseImgAdd> data) {
        // Working on a copy keeps the placeholder out of the caller's list; null data leaves just
        // the add tile.
        List<CourseImgAdd> newData = new ArrayList<>();
        if (data != null)
            newData.addAll(data);
        if (newData.size() < selectNum) {
            newData.add(new CourseImgAdd());
        }
        setNewData(newData);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseImgAdd item) {
        // An entry with neither video nor picture is the add tile, so it gets the add icon and no
        // delete button.
        if (TextUtils.isEmpty(item.getVideo()) && TextUtils.isEmpty(item.getPicture())) {
            helper.getView(R.id.iv_play).setVisibility(View.GONE);
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
            ImageUtils.loadRes(R.mipmap.ic_add_image, (ImageView) helper.getView(R.id.iv));

        } else {

            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
            ImageUtils.loadThumbnailUrl(item.getPicture(), (ImageView) helper.getView(R.id.iv), R.mipmap.ic_default_photo, false);
            if (TextUtils.isEmpty(item.getVideo())) {
                helper.getView(R.id.iv_play).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);

            }
        }
        // Registered on every row, including the add tile, whose delete view is hidden.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv);
    }
}
