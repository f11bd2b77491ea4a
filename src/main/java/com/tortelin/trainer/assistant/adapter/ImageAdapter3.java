/*
 * Shows image strings with a delete button whose visibility comes from isShowDelete, and treats a
 * string containing ";" as a video whose cover follows the separator. Clicks on the image and
 * delete views go to the adapter's child click listener.
 */
package com.tortelin.trainer.assistant.adapter;

import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 上传图片的adapter 包含播放视频和删除图片的功能
 */

public class ImageAdapter3 extends BaseQuickAdapter<String, BaseViewHolder> {


    boolean isShowDelete = true;

    public ImageAdapter3(List<String> data) {
        super(R.layout.base_photo_item_3, data);
    }


    /**
     * This form uses base_photo_item_2 and lets the caller hide the delete button.
     */
    public ImageAdapter3(List<String> data, boolean isShowDelete) {
        super(R.layout.base_photo_item_2, data);
        this.isShowDelete = isShowDelete;
    }



    /**
     * str is never read; it only selects the base_photo_item_4 layout.
     */
    public ImageAdapter3(List<String> data, String str) {
        super(R.layout.base_photo_item_4, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv);
        // "x;y" shows cover y with a play icon, so a video entry needs text after its first ";";
        // items must not be null.
        if (item.contains(";")) {
            ImageUtils.loadUrl(item.split(";")[1], iv);
            helper.setVisible(R.id.iv_play, true);
        } else {
            ImageUtils.loadUrl(item, iv);
            helper.setVisible(R.id.iv_play, false);
        }
        helper.setVisible(R.id.iv_delete, isShowDelete);
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv);
    }
}
