/*
 * Shows club materials in material_item rows with a thumbnail, a name and, in edit mode, a check
 * box. The isEdit flag, set in the constructor or by setEdit, decides on each bind whether the box
 * shows. Selection is stored on each ClubMaterial and cleared in bulk by setUnSelected.
 */
package com.tortelin.trainer.assistant.adapter.material;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.enums.ClubMaterialType;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MaterialAdapter extends BaseQuickAdapter<ClubMaterial, BaseViewHolder> {
    private boolean isEdit = false;

    public MaterialAdapter(List<ClubMaterial> data, boolean isEdit) {
        super(R.layout.material_item, data);
        this.isEdit = isEdit;
    }

    /**
     * Walks mData in order and keeps only PHOTO items with a non-empty photo URL. pos is the
     * 1-based index of url among the kept items, absent if none matches, and the last match wins
     * when URLs repeat. For video, photo A, photo B and url B, the result is urls [A, B] and pos
     * 2. url must be non-null.
     */
    public HashMap<String, Object> getImageUrls(String url) {
        HashMap<String, Object> map = new HashMap<>();
        List<String> imageUrls = new ArrayList<>();
        int i = 0;
        for (ClubMaterial clubMaterial : mData) {
            if (!TextUtils.isEmpty(clubMaterial.getPhotoUrl()) && clubMaterial.getType() == ClubMaterialType.PHOTO.value()) {
                if (url.equals(clubMaterial.getPhotoUrl())) {
                    map.put("pos", i + 1);
                }
                imageUrls.add(clubMaterial.getPhotoUrl());
                i++;
            }
        }
        map.put("urls", imageUrls);
        return map;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Clears only the model flags and does not notify the adapter, so the check boxes redraw only
     * when the caller refreshes the list.
     */
    public void setUnSelected() {
        for (ClubMaterial clubMaterial : mData) {
            clubMaterial.setSelected(false);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, ClubMaterial item) {
        helper.setText(R.id.tv, item.getName());
        // These child clicks are registered in both modes, so taps on the edit icon, the row and
        // the check box reach the child click listener whether or not editing is on.
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.iv_check);
        if (isEdit) {
            helper.setVisible(R.id.iv_check, true);
            if (item.isSelected()) {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_true);
            } else {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_false_2);
            }

        } else {
            helper.setVisible(R.id.iv_check, false);
        }
        // Video and photo both load a thumbnail from the photo URL, only video shows the play
        // overlay, and any other type shows the file icon.
        if (item.getType() == ClubMaterialType.VIDEO.value()) {
            ImageUtils.loadThumbnailUrl(item.getPhotoUrl(), (ImageView) helper.getView(R.id.iv), R.mipmap.ic_default_photo, false);
            helper.setVisible(R.id.iv_play, true);
        } else if (item.getType() == ClubMaterialType.PHOTO.value()) {
            ImageUtils.loadThumbnailUrl(item.getPhotoUrl(), (ImageView) helper.getView(R.id.iv), R.mipmap.ic_default_photo, false);
            helper.setVisible(R.id.iv_play, false);
        } else {
            ImageUtils.loadRes(R.mipmap.ic_file, (ImageView) helper.getView(R.id.iv));
            helper.setVisible(R.id.iv_play, false);
        }

    }


}
