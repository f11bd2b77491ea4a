/*
 * Binds recycle-bin entries. Each row shows a name, an icon or thumbnail, a size, the day the
 * entry was deleted, the days left and a check mark. A row counts as a folder when its parent id
 * is non-null, which picks the folder icon and a "--" size. The deletion time is the item's time
 * passed through the shared recycle-bin normalisation, and the remaining days come from that time
 * and the current clock. The selection is pushed in through setSelectedIds and read on each bind.
 */
package com.tortelin.trainer.assistant.adapter.space;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.FileTypeUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.SizeFormatUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.space.SpaceRecycleBinUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class SpaceRecycleBinAdapter extends BaseQuickAdapter<CloudSpaceFile, BaseViewHolder> {

    /**
     * Never null: it starts empty and the setter swaps null for an empty set. Any other set is
     * held by reference.
     */
    private Set<Long> selectedIds = Collections.emptySet();

    public SpaceRecycleBinAdapter(@Nullable List<CloudSpaceFile> data) {
        super(R.layout.space_recycle_bin_item, data);
    }

    /**
     * Null becomes "--", so folders and null items show a dash in the size column.
     */
    private String formatFileSize(Long size) {
        if (size == null) {
            return "--";
        }
        SizeFormatUtils.SizeText sizeText = SizeFormatUtils.formatSize(size);
        return sizeText.value + sizeText.unit;
    }

    private boolean isDirectory(CloudSpaceFile item) {
        return item != null && item.getParentId() != null;
    }

    public void setSelectedIds(@Nullable Set<Long> ids) {
        this.selectedIds = ids == null ? Collections.emptySet() : ids;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CloudSpaceFile item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        ImageView imageViewPlay = helper.getView(R.id.iv_play);
        ImageView chooseIcon = helper.getView(R.id.iv_check);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvSize = helper.getView(R.id.tv_size);
        TextView tvDeleteTime = helper.getView(R.id.tv_delete_time);
        TextView tvRemainDays = helper.getView(R.id.tv_remain_days);
        // 名称
        String fileName = item == null ? "" : item.getName();
        // A URL-derived name is tried only when the stored name is empty; "--" is shown when
        // neither gives any text.
        if (TextUtils.isEmpty(fileName) && item != null && !TextUtils.isEmpty(item.getUrl())) {
            fileName = Utils.getFileNameByUrl(item.getUrl());
        }
        tvName.setText(TextUtils.isEmpty(fileName) ? "--" : fileName);

        // 图标
        imageViewPlay.setVisibility(View.GONE);
        // The play badge is hidden before the icon is chosen because rows are recycled; only video
        // files show it again.
        if (isDirectory(item)) {
            ImageUtils.loadRes(R.mipmap.ic_space_fold, imageView);
        } else {
            String ext = FileTypeUtils.getExtLowerFromNameOrUrl(fileName, item == null ? null : item.getUrl());
            if (FileTypeUtils.isImageExt(ext)) {
                ImageUtils.showImageShape(item.getUrl(), imageView, 4, FileTypeUtils.getFileIconRes(ext));
            } else if (FileTypeUtils.isVideoExt(ext)) {
                imageViewPlay.setVisibility(View.VISIBLE);
                ImageUtils.showImageShape(item.getCoverUrl(), imageView, 4, FileTypeUtils.getFileIconRes(ext));
            } else {
                ImageUtils.loadRes(FileTypeUtils.getFileIconRes(ext), imageView);
            }
        }

        // 大小
        tvSize.setText(formatFileSize(isDirectory(item) || item == null ? null : item.getSize()));

        // 删除时间 & 剩余天数
        Long deleteTime = item == null ? null : item.getTime();
        deleteTime = SpaceRecycleBinUtils.normalizeTime(deleteTime);
        // The colour defaults to yellow. For example, 3 remaining days turns red because it is 5
        // or fewer, while 6 stays yellow.
        int colorRemainDays = R.color.colorYellow;
        if (deleteTime > 0) {
            // Only the month and day are shown, followed by "删除".
            tvDeleteTime.setText(DateUtils.timestamp2Str(deleteTime, "MM月dd日") + "删除");
            // Remaining days are recomputed from the system clock on every bind, so the number
            // changes only when rows are bound again.
            int remainDays = SpaceRecycleBinUtils.calculateRemainDays(
                    deleteTime,
                    System.currentTimeMillis()
            );
            tvRemainDays.setText(String.valueOf(remainDays));
            if (remainDays <= 5) {
                colorRemainDays = R.color.colorRed;
            }
            tvRemainDays.setTextColor(mContext.getResources().getColor(colorRemainDays));
        } else {
            // Without a positive time, the row shows "--" and a yellow "0". The colour is set
            // explicitly because the recycled view may still be red from an earlier bind.
            tvDeleteTime.setText("--");
            tvRemainDays.setText("0");
            tvRemainDays.setTextColor(mContext.getResources().getColor(R.color.colorYellow));
        }

        // 选择态
        boolean isSelected = item != null
                && item.getId() != null
                && selectedIds.contains(item.getId());
        // The check icon is set directly on the view, and its tap is registered as a child click
        // so the host can toggle the selection.
        chooseIcon.setImageResource(isSelected ? R.mipmap.ic_check_true_5 : R.mipmap.ic_check_false_5);
        helper.addOnClickListener(R.id.iv_check);
    }
}
