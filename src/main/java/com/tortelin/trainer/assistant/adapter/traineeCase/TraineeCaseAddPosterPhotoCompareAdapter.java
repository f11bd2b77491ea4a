/*
 * Shows before-and-after photo pairs in a draggable list and checks that every pair is complete.
 * Each row loads its two URLs into the before and after image views with a shared placeholder.
 * Delete and edit taps are exposed as child clicks. isValid scans the whole list so a caller can
 * gate a save on it.
 */
package com.tortelin.trainer.assistant.adapter.traineeCase;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.traineeCase.ComparePictures;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCaseAddPosterPhotoCompareAdapter extends BaseItemDraggableAdapter<ComparePictures, BaseViewHolder> {

    public TraineeCaseAddPosterPhotoCompareAdapter(List<ComparePictures> data) {
        super(R.layout.trainee_case_compare_photo_item, data);
    }

    /**
     * Returns false as soon as one pair lacks either photo, where null and "" both count as
     * missing; an empty list returns true.
     */
    public boolean isValid() {
        boolean isHasPhoto = true;
        for (ComparePictures item : getData()) {
            if (TextUtils.isEmpty(item.getFrom()) || TextUtils.isEmpty(item.getTo())) {
                isHasPhoto = false;
                break;
            }
        }
        return isHasPhoto;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComparePictures item) {
        ImageUtils.loadUrl(item.getFrom(), (ImageView) helper.getView(R.id.iv_before), R.mipmap.ic_empty_photo);
        ImageUtils.loadUrl(item.getTo(), (ImageView) helper.getView(R.id.iv_after), R.mipmap.ic_empty_photo);
        // These child clicks reach the adapter's item-child click listener, which tells delete
        // from edit by the view id.
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit);
    }

}
