/*
 * Backs a grid of course pictures and videos, with an empty CourseImgAdd at the end acting as the
 * add-image tile while fewer than selectNum entries exist. setData copies the given list, appends
 * that tile and passes the result to setNewData. convert recognises the tile because its video and
 * picture are both empty. getImageUrls gathers picture-only entries for a viewer.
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

public class AddImgAndVideoAdapter extends BaseQuickAdapter<CourseImgAdd, BaseViewHolder> {


    /**
     * Limit for the add tile: setData appends it only below this count, so 8 entries become 9 and
     * 9 entries get none.
     */
    private int selectNum = 9;
    int itemType = 0;//0表示 默认图片和视频的，包括播放和删除图片，1表示 只是普通图片的

    public AddImgAndVideoAdapter(List<CourseImgAdd> data, int itemType) {
        // itemType 0 picks the image-and-video layout and any other value picks the plain image
        // layout.
        super(itemType == 0 ? R.layout.image_and_video_item : R.layout.image_list_item, data);
        this.itemType = itemType;
    }


    /**
     * Videos are skipped, so "pos" is 1-based among pictures only: with [picture A, video, picture
     * B] and currentPic B, it is 2. A repeated picture leaves the later match, no match leaves
     * "pos" absent, and currentPic must not be null.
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
        // Copying keeps the caller's list free of the placeholder; null data yields only the add
        // tile.
        List<CourseImgAdd> newData = new ArrayList<>();
        if (data != null)
            newData.addAll(data);
        if (newData.size() < selectNum) {//当小于指定数量，则显示添加图片的item
            newData.add(new CourseImgAdd());
        }
        setNewData(newData);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseImgAdd item) {
        if (TextUtils.isEmpty(item.getVideo()) && TextUtils.isEmpty(item.getPicture())) {//图片和视频都为空，则显示添加的item
            helper.getView(R.id.iv_play).setVisibility(View.GONE);
            ImageUtils.loadRes(R.mipmap.ic_add_image, (ImageView) helper.getView(R.id.iv));

        } else {
            ImageUtils.loadThumbnailUrl(item.getPicture(), (ImageView) helper.getView(R.id.iv), R.mipmap.ic_default_photo, false);
            if (TextUtils.isEmpty(item.getVideo())) {
                helper.getView(R.id.iv_play).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
            }
        }

        // The download area is hidden only for the image-and-video layout.
        if (itemType == 0) {
            helper.setVisible(R.id.rl_download, false);
        }
    }
}
