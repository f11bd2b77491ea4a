/*
 * Lists club materials in draggable material_item_2 rows. Edit mode shows both the check box and
 * an edit icon, and the photo list built by getImageUrls takes the resource URL before the photo
 * URL.
 */
package com.tortelin.trainer.assistant.adapter.material;

import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.enums.ClubMaterialType;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MaterialAdapter2 extends BaseItemDraggableAdapter<ClubMaterial, BaseViewHolder> {
    private boolean isEdit = false;

    public MaterialAdapter2(List<ClubMaterial> data, boolean isEdit) {
        super(R.layout.material_item_2, data);
        this.isEdit = isEdit;
    }

    public HashMap<String, Object> getImageUrls(String url) {
        HashMap<String, Object> map = new HashMap<>();
        List<String> imageUrls = new ArrayList<>();
        int i = 0;
        for (ClubMaterial clubMaterial : mData) {
            // The resource URL is used when present, otherwise the photo URL. That one value
            // decides inclusion, the match against url and what goes into urls. Only PHOTO items
            // with a non-empty value count, pos is 1-based among them and absent with no match,
            // and url must be non-null.
            String imgUrl = TextUtils.isEmpty(clubMaterial.getResourceUrl()) ? clubMaterial.getPhotoUrl() : clubMaterial.getResourceUrl();
            if (!TextUtils.isEmpty(imgUrl) && clubMaterial.getType() == ClubMaterialType.PHOTO.value()) {
                if (url.equals(imgUrl)) {
                    map.put("pos", i + 1);
                }
                imageUrls.add(imgUrl);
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
     * Changes only the model flags and does not notify, so rows redraw only when the caller
     * refreshes.
     */
    public void setUnSelected() {
        for (ClubMaterial clubMaterial : mData) {
            clubMaterial.setSelected(false);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, ClubMaterial item) {
        helper.setText(R.id.tv, item.getName());
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.iv_check);
        if (isEdit) {
            helper.setVisible(R.id.iv_check, true);
            helper.setVisible(R.id.iv_edit, true);
            if (item.isSelected()) {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_true);
            } else {
                helper.setImageResource(R.id.iv_check, R.mipmap.ic_checkbox_false_2);
            }

        } else {
            helper.setVisible(R.id.iv_check, false);
            // The edit icon is set to GONE, so it takes no layout space outside edit mode.
            helper.getView(R.id.iv_edit).setVisibility(View.GONE);
        }
        // Thumbnails come from the photo URL even for items whose resource URL getImageUrls would
        // use. Videos get the play overlay, and other types show the file icon.
        if (item.getType() == ClubMaterialType.VIDEO.value()) {
            ImageUtils.loadThumbnailUrl(item.getPhotoUrl(), (RoundedImageView) helper.getView(R.id.iv), R.mipmap.ic_default_photo, false);
            helper.setVisible(R.id.iv_play, true);
        } else if (item.getType() == ClubMaterialType.PHOTO.value()) {
            ImageUtils.loadThumbnailUrl(item.getPhotoUrl(), (RoundedImageView) helper.getView(R.id.iv), R.mipmap.ic_default_photo, false);
            helper.setVisible(R.id.iv_play, false);
        } else {
            ImageUtils.loadRes(R.mipmap.ic_file, (RoundedImageView) helper.getView(R.id.iv));
            helper.setVisible(R.id.iv_play, false);
        }

    }


}
