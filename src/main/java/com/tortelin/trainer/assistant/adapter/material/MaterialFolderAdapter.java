/*
 * Shows folder-type materials as draggable material_folder_item cards. The row at moveFilePos is
 * highlighted with v_mask, and the folder whose id equals directoryId is covered by a disabled
 * mask. Edit mode shows delete and edit buttons and registers their clicks; otherwise the whole
 * card is registered for clicks.
 */
package com.tortelin.trainer.assistant.adapter.material;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.enums.ClubMaterialType;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MaterialFolderAdapter extends BaseItemDraggableAdapter<ClubMaterial, BaseViewHolder> {
    private boolean isEdit = false;
    /**
     * -1 means no row is marked; setMoveFilePos toggles the value.
     */
    private int moveFilePos = -1;
    /**
     * 0 means no folder gets the disabled mask.
     */
    long directoryId = 0;

    public MaterialFolderAdapter(List<ClubMaterial> data, boolean isEdit, long directoryId) {
        super(R.layout.material_folder_item, data);
        this.isEdit = isEdit;
        this.directoryId = directoryId;
    }

    /**
     * Returns a new list holding only the FOLDER-type entries of the given list, in their order.
     * The input list and mData are left unchanged.
     */
    public List<ClubMaterial> getFilterData(List<ClubMaterial> datas) {
        List<ClubMaterial> result = new ArrayList<>();

        for (ClubMaterial clubMaterial : datas) {
            if (clubMaterial.getType() == ClubMaterialType.FOLDER.value()) {
                result.add(clubMaterial);
            }
        }
        return result;
    }

    public int getMoveFilePos() {
        return moveFilePos;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Passing the marked position again clears it: setting 3 marks row 3, and setting 3 again
     * resets the mark to -1. Every call redraws all rows so that the old mask disappears.
     */
    public void setMoveFilePos(int moveFilePos) {
        if (this.moveFilePos == moveFilePos) {
            this.moveFilePos = -1;
        } else {
            this.moveFilePos = moveFilePos;
        }

        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, ClubMaterial item) {

        RoundedImageView riv = helper.getView(R.id.riv);
        ImageUtils.loadThumbnailUrl(item.getPhotoUrl(), riv, DensityUtils.dip2px(mContext, 163));
        helper.setText(R.id.tv_title, item.getName());

        if (isEdit) {
            helper.setVisible(R.id.iv_delete, true);
            helper.setVisible(R.id.iv_edit, true);
            helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_edit);
        } else {
            helper.setVisible(R.id.iv_delete, false);
            helper.setVisible(R.id.iv_edit, false);
            helper.addOnClickListener(R.id.cl_item);
        }

        // This is set on every bind, so a recycled row drops a stale highlight.
        helper.setVisible(R.id.v_mask, moveFilePos == helper.getAdapterPosition());

        if (directoryId != 0 && item.getId().equals(directoryId)) {
            helper.setVisible(R.id.v_mask_disable, true);
        } else {
            helper.setVisible(R.id.v_mask_disable, false);
        }


    }



}
