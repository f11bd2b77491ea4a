/*
 * Shows a grid of square photo tiles whose side equals width, with a delete button only on
 * non-empty entries. Empty strings act as placeholders shown transparent, and getImageUrls leaves
 * them out.
 */
package com.tortelin.trainer.assistant.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加照片的adapter
 */

public class ImageAdapter4 extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Tile side in pixels; it stays 0 until setWidth is called, which redraws every tile.
     */
    int width = 0;

    /**
     * Fresh list on each call, so [a, "", b] gives [a, b].
     */
    public ArrayList<String> getImageUrls() {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (String bean : mData) {
            if (!TextUtils.isEmpty(bean)) {
                imageUrls.add(bean);
            }
        }
        return imageUrls;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
        notifyDataSetChanged();
    }

    public ImageAdapter4(List<String> data) {
        super(R.layout.base_photo_item_3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv = helper.getView(R.id.iv);
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        if (TextUtils.isEmpty(item)) {
            ImageUtils.loadRes(R.mipmap.ic_transparent, iv);
        } else {
            ImageUtils.loadUrl(item, iv, R.mipmap.ic_default_photo);
        }

        if (!TextUtils.isEmpty(item)) {
            helper.setVisible(R.id.iv_delete, true);
        } else {
            // setGone with false sets the view to GONE, so empty entries take no space for a
            // delete button.
            helper.setGone(R.id.iv_delete, false);
        }

        // The cast needs the list to use a GridLayoutManager.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) rl_root.getLayoutParams();
        // Width and height get the same value, so tiles are square.
        layoutParams.width = width;//height和width设置一样大 就变成了正方形
        layoutParams.height = width;
        rl_root.setLayoutParams(layoutParams);
        helper.addOnClickListener(R.id.iv).addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.rl_item);

    }
}
