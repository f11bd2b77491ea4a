/*
 * Binds cloud-space files and folders in a list, each row showing a name, time, size, an icon or
 * thumbnail, and a check mark. A row counts as a folder when its parent id is non-null: folders
 * get the folder icon and a blank size. Files get an image thumbnail, a video cover with a play
 * badge, or a type icon, chosen by their extension. Callers push the current selection and the set
 * of ids that may not be chosen through the two setters. Both sets are read only when rows bind,
 * so rows must be rebound for a change to appear.
 */
package com.tortelin.trainer.assistant.adapter.space;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.FileTypeUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.SizeFormatUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SpaceFileListAdapter extends BaseQuickAdapter<CloudSpaceFile, BaseViewHolder> {
    /**
     * Both id sets start empty and are never null, because the setters replace null with an empty
     * set. Otherwise the caller's set object is stored by reference, so later changes to it show
     * up on the next bind.
     */
    private Set<Long> selectedIds = Collections.emptySet();
    private Set<Long> disabledIds = Collections.emptySet();
    /**
     * When false, the check mark is hidden on every row; the value is set once in the constructor.
     */
    boolean isShowChoose;

    public SpaceFileListAdapter(@Nullable List<CloudSpaceFile> data, boolean isShowChoose) {
        super(R.layout.space_file_item, data);
        this.isShowChoose = isShowChoose;
    }

    /**
     * A null size yields an empty string, which is how folders get a blank size column.
     */
    private String formatFileSize(Long size) {
        if (size == null) {
            return "";
        }
        SizeFormatUtils.SizeText sizeText = SizeFormatUtils.formatSize(size);
        return sizeText.value + sizeText.unit;
    }

    private boolean isDirectory(CloudSpaceFile item) {
        return item != null && item.getParentId() != null;
    }

    /**
     * 设置禁用 ID（不可选中）
     */
    public void setDisabledIds(@Nullable Set<Long> ids) {
        this.disabledIds = ids == null ? Collections.emptySet() : ids;
    }

    /**
     * 设置选中 ID
     */
    public void setSelectedIds(@Nullable Set<Long> ids) {
        this.selectedIds = ids == null ? Collections.emptySet() : ids;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CloudSpaceFile cloudSpaceFile) {
        Long time = cloudSpaceFile.getTime();
        if (time != null) {
            baseViewHolder.setText(R.id.tv_time, DateUtils.timestamp2Str(cloudSpaceFile.getTime(), "yyyy-MM-dd HH:mm"));
        } else {
            baseViewHolder.setText(R.id.tv_time, "--");
        }
        baseViewHolder.setText(R.id.tv_size, formatFileSize(isDirectory(cloudSpaceFile) ? null : cloudSpaceFile.getSize()));
        ImageView imageView = baseViewHolder.getView(R.id.iv_icon);
        ImageView imageViewPlay = baseViewHolder.getView(R.id.iv_play);
        ImageView chooseIcon = baseViewHolder.getView(R.id.iv_check);
        // The play badge is reset to hidden first because rows are recycled; only the video branch
        // turns it back on.
        imageViewPlay.setVisibility(View.GONE);
        if (cloudSpaceFile.getParentId() != null) {
            // 文件夹
            ImageUtils.loadRes(R.mipmap.ic_space_fold, imageView);
            baseViewHolder.setText(R.id.tv_name, cloudSpaceFile.getName());

        } else {
            String fileName = cloudSpaceFile.getName();
            // fileName 可能为空，所以增加从 url 获取文件名处理
            if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(cloudSpaceFile.getUrl())) {
                fileName = Utils.getFileNameByUrl(cloudSpaceFile.getUrl());
            }
            // The resolved name, not the raw one, is also used for the extension lookup below.
            // "--" is shown only when neither the stored name nor the URL gives a name.
            baseViewHolder.setText(R.id.tv_name, !TextUtils.isEmpty(fileName) ? fileName : "--");

            String ext = FileTypeUtils.getExtLowerFromNameOrUrl(fileName, cloudSpaceFile.getUrl());
            if (FileTypeUtils.isImageExt(ext)) {
                // Images show the file URL itself, while videos show the cover URL and reveal the
                // play badge.
                ImageUtils.showImageShape(cloudSpaceFile.getUrl(), imageView, 4, FileTypeUtils.getFileIconRes(ext));
            } else if (FileTypeUtils.isVideoExt(ext)) {
                imageViewPlay.setVisibility(View.VISIBLE);
                ImageUtils.showImageShape(cloudSpaceFile.getCoverUrl(), imageView, 4, FileTypeUtils.getFileIconRes(ext));
            } else {
                ImageUtils.loadRes(FileTypeUtils.getFileIconRes(ext), imageView);
            }
        }

        //选中，没有选中
        boolean isSelected = cloudSpaceFile != null
                && cloudSpaceFile.getId() != null
                && selectedIds.contains(cloudSpaceFile.getId());
        baseViewHolder.setImageResource(R.id.iv_check, isSelected ? R.mipmap.ic_check_true : R.mipmap.ic_check_false_5);
        // The check icon is registered as a child click, so the host's child-click listener, not
        // the row click, receives taps on it.
        baseViewHolder.addOnClickListener(R.id.iv_check);
        boolean disabled = cloudSpaceFile != null
                && cloudSpaceFile.getId() != null
                && disabledIds.contains(cloudSpaceFile.getId());
        // A disabled id dims the row to half opacity and disables the item view. The check icon is
        // still bound and its child click is still registered.
        baseViewHolder.itemView.setEnabled(!disabled);
        baseViewHolder.itemView.setAlpha(disabled ? 0.5f : 1f);
        // The check mark is only ever hidden here and never made visible again, so this depends on
        // isShowChoose keeping its constructor value.
        if (!isShowChoose) {
            chooseIcon.setVisibility(View.GONE);
        }
    }
}
