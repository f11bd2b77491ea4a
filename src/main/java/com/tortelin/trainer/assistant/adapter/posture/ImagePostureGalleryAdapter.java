/*
 * Shows a strip of posture photo thumbnails where one entry, chosen from outside with
 * setSelectPos, shows the v_select marker.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.PhotosPro;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImagePostureGalleryAdapter extends BaseQuickAdapter<PhotosPro, BaseViewHolder> {


    public ImagePostureGalleryAdapter(List<PhotosPro> list) {
        super(R.layout.image_posture_gallery_item, list);

    }
    /**
     * Starts at 0, so the first photo is marked initially; it is not range-checked, and an index
     * outside the list marks no item.
     */
    int selectPos=0;
    //刷新数据
    public void setSelectPos(int pos) {
        this.selectPos = pos;
        // A full refresh is needed so the previously marked row gets rebound and loses its marker.
        notifyDataSetChanged();
    }
    public int getSelectPos(){
        return selectPos;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotosPro item) {
        if (helper.getAdapterPosition() == selectPos) {
            helper.setVisible(R.id.v_select, true);
        } else {
            helper.setVisible(R.id.v_select, false);
        }
        // The original image URL of each photo is loaded through ImageUtils.loadThumbnailUrl into
        // the row's image view.
        ImageUtils.loadThumbnailUrl(item.getOriginImg(), (ImageView) helper.getView(R.id.iv), 200);
    }
}
