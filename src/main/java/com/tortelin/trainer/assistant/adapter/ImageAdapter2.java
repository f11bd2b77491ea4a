/*
 * Shows a grid of photo URLs where only the row at selectPos shows a check mark, and empty strings
 * show a transparent placeholder.
 */
package com.tortelin.trainer.assistant.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 照片列表的adapter
 *
 */

public class ImageAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 selects nothing; setSelectPos does not redraw, so callers must notify the adapter after
     * changing it.
     */
    int selectPos = -1;
    public ImageAdapter2(List<String> data) {
        super(R.layout.base_photo_item, data);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_hint = helper.getView(R.id.tv_hint);
        ImageView iv = helper.getView(R.id.iv);
        tv_hint.setText("选择照片");
        // Empty items return early with the check mark hidden.
        if (TextUtils.isEmpty(item  )) {
            ImageUtils.loadRes(R.mipmap.ic_transparent, iv);
            helper.setVisible(R.id.iv_check,false);
            return;
        } else {
            // ic_default_photo is passed as the fallback for this load.
            ImageUtils.loadUrl(item,iv, R.mipmap.ic_default_photo);
        }
        // Selection is matched against adapter position, not against the URL.
        if (selectPos==helper.getAdapterPosition()){
            helper.setVisible(R.id.iv_check,true);
        }else {
            helper.setVisible(R.id.iv_check,false);

        }
    }
}
