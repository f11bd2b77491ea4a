/*
 * Shows course pictures and videos, with a play icon on video entries, in one of two layouts
 * chosen by itemType. In layout 1 a check mark shows on selected entries while isEdit is set. In
 * layout 0 a download area shows while isDownload is set. setEdit and setDownload redraw the whole
 * list.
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

public class ImageAndVideoAdapter extends BaseQuickAdapter<CourseImgAdd, BaseViewHolder> {


    /**
     * Layout 1 shows check marks only while this is true.
     */
    private boolean isEdit = false;
    /**
     * 0 means the image-and-video layout; any other value means the plain image layout.
     */
    private int itemType;
    /**
     * true loads thumbnails with loadThumbnailUrl; false loads the full image with loadUrl.
     */
    boolean  isThumbnail =true;


    /**
     * Shows the download area in layout 0 and routes taps on rl to the child click listener.
     */
    boolean isDownload = false;


    public ImageAndVideoAdapter(List<CourseImgAdd> data, int itemType) {
        super(itemType == 0 ? R.layout.image_and_video_item : R.layout.image_list_item, data);
        this.itemType = itemType;
    }

    public ImageAndVideoAdapter(List<CourseImgAdd> data, int itemType,boolean  isThumbnail) {
        super(itemType == 0 ? R.layout.image_and_video_item : R.layout.image_list_item, data);
        this.itemType = itemType;
        this.isThumbnail = isThumbnail;
    }


    /**
     * Wraps each string as a picture-only entry; null gives an empty list.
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


    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Unlike the add adapters, entries with an empty picture are still listed when they have no
     * video. "pos" is 1-based among the non-video entries: [A, video, B] with currentPic B gives
     * 2. It is absent with no match, and currentPic must not be null.
     */
    public HashMap<String, Object> getImageUrls(String currentPic) {
        HashMap<String, Object> hashMap = new HashMap<>();
        int pos = 0;
        List<String> imageUrls = new ArrayList<>();
        int i = 0;
        for (CourseImgAdd bean : getData()) {
            if (TextUtils.isEmpty(bean.getVideo())){
                if (currentPic.equals(bean.getPicture())) {//只有图片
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
        if (isThumbnail) {
            ImageUtils.loadThumbnailUrl(item.getPicture(), (ImageView) helper.getView(R.id.iv), R.mipmap.ic_default_photo, false);
        }else {
            ImageUtils.loadUrl(item.getPicture(), (ImageView) helper.getView(R.id.iv), R.mipmap.ic_default_photo);

        }
        if (!TextUtils.isEmpty(item.getVideo())) {
            helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_play).setVisibility(View.GONE);
        }

        // The check mark is hidden first and shown again only for selected entries in edit mode.
        if (itemType == 1) {//只包含内部的是否被选中的
            helper.getView(R.id.iv_check).setVisibility(View.GONE);
            if (isEdit) {
                if (item.isSelected()) {
                    helper.getView(R.id.iv_check).setVisibility(View.VISIBLE);

                } else {
                    helper.getView(R.id.iv_check).setVisibility(View.GONE);

                }
            }
        } else {
            // The download area is shown or hidden on each bind from isDownload.
            helper.setVisible(R.id.rl_download, isDownload);
            if (isDownload) {

                helper.addOnClickListener(R.id.rl_download);
            }
        }
        // In download mode a tap on rl reaches the child click listener; with no item click
        // listener set, rl is made non-clickable.
        if (isDownload){
            helper.addOnClickListener(R.id.rl);

        } else if (getOnItemClickListener() == null) {
            helper.getView(R.id.rl).setOnClickListener(null);
            helper.getView(R.id.rl).setClickable(false);
        }
    }
}
