/*
 * Binds upload and download transfer records into a sectioned list. Header rows show a section
 * title; content rows show a name, thumbnail, clamped progress, status text and an action button.
 * A content row's layout follows the record's status: running, pending and paused rows show a
 * progress line, successful rows show size and a tag, and any other status shows an error. An
 * edit-mode flag, switched through setEditMode, swaps the action button for a selection check and
 * redraws the whole list. Clicks and long clicks on the icon, the name and the action and
 * selection views go to the adapter's child listeners.
 */
package com.tortelin.trainer.assistant.adapter.space;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.space.SpaceTransferRecord;
import com.tortelin.trainer.assistant.domain.space.SpaceTransferSection;
import com.tortelin.trainer.assistant.enums.SpaceTransferStatus;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.FileTypeUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.tortelin.trainer.assistant.widget.baiduPlayer.CommonUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.List;

public class SpaceTransferListAdapter extends BaseSectionQuickAdapter<SpaceTransferSection, BaseViewHolder> {
    /**
     * Read in convert for every content row, so changing it needs a full redraw, which setEditMode
     * performs.
     */
    private boolean editMode;

    public SpaceTransferListAdapter(List<SpaceTransferSection> data) {
        super(R.layout.space_download_transfer_item, R.layout.space_download_transfer_section_item, data);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SpaceTransferSection item) {
        // A section entry without a record returns before any view is touched.
        SpaceTransferRecord task = item.t;
        if (task == null) {
            return;
        }

        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvSpeed = helper.getView(R.id.tv_speed);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvSize = helper.getView(R.id.tv_size);
        TextView tvTag = helper.getView(R.id.tv_tag);
        ProgressView pvProgress = helper.getView(R.id.pv_progress);
        LinearLayout llMeta = helper.getView(R.id.ll_meta);
        RoundedImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageView ivPlay = helper.getView(R.id.iv_play);
        ImageView ivAction = helper.getView(R.id.iv_action);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        ImageView ivMetaArrow = helper.getView(R.id.iv_meta_arrow);

        // The name falls back to the name taken from the local path, then to "--".
        String fileName = task.getFileName();
        if (TextUtils.isEmpty(fileName)) {
            fileName = AliyunUtils.getFileName(task.getLocalPath());
        }
        tvName.setText(TextUtils.isEmpty(fileName) ? "--" : fileName);

        String ext = FileTypeUtils.getExtLowerFromNameOrUrl(fileName, task.getLocalPath());
        boolean isVideo = FileTypeUtils.isVideoExt(ext);
        boolean isImage = FileTypeUtils.isImageExt(ext);
        ivPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        String coverUrl = task.getCoverUrl();
        String localPath = task.getLocalPath();
        // Thumbnail order: a video with a cover URL loads the cover. Otherwise an existing local
        // image or video file loads directly, and a missing one gets the generic file icon. Other
        // types, and rows without a local path, get the type icon.
        if (isVideo && !TextUtils.isEmpty(coverUrl)) {
            ImageUtils.showImageShape(coverUrl, ivIcon, 4, FileTypeUtils.getFileIconRes(ext));
        } else if (!TextUtils.isEmpty(localPath)) {
            File localFile = new File(localPath);
            if (localFile.exists() && (isImage || isVideo)) {
                ImageUtils.loadFile(localFile, ivIcon);
            } else if (isImage || isVideo) {
                ImageUtils.loadRes(R.mipmap.ic_file, ivIcon);
            } else {
                ImageUtils.loadRes(FileTypeUtils.getFileIconRes(ext), ivIcon);
            }
        } else {
            ImageUtils.loadRes(FileTypeUtils.getFileIconRes(ext), ivIcon);
        }

        // Clamped to 0..100 before drawing, so 130 draws as 100 and -5 as 0; the running text also
        // uses the clamped value.
        int progress = task.getProgress();
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        pvProgress.setValue(progress, 100.0F);

        // In edit mode the selection check replaces the action button, and the branches below
        // change the action image only when not in edit mode.
        ivSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
        ivAction.setVisibility(editMode ? View.GONE : View.VISIBLE);
        ivSelect.setImageResource(item.isSelected() ? R.mipmap.ic_check_true_5 : R.mipmap.ic_check_false_5);

        // Reset on every bind because a finished download row hides this arrow, and a recycled
        // view would otherwise keep it hidden.
        ivMetaArrow.setVisibility(View.VISIBLE);

        // Type 2 selects the download wording for the progress, waiting and failure texts; every
        // other type uses the upload wording.
        boolean isDownloadTask = task.getType() == 2;
        String progressPrefix = isDownloadTask ? "下载中 " : "上传中 ";
        String waitingText = isDownloadTask ? "等待下载" : "等待上传";
        String failedText = isDownloadTask ? "下载失败" : "上传失败";

        SpaceTransferStatus taskStatus = SpaceTransferStatus.valueOf(task.getStatus());
        // The progress bar is hidden only for successful transfers.
        pvProgress.setVisibility(taskStatus == SpaceTransferStatus.SUCCESS ? View.GONE : View.VISIBLE);

        switch (taskStatus) {
            case RUNNING:
                tvSpeed.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                llMeta.setVisibility(View.GONE);
                // With no positive speed the text falls back to prefix plus percent, e.g. "下载中
                // 42%" for a type 2 task at 42 percent.
                String speedText = formatSpeed(task.getSpeed());
                if (TextUtils.isEmpty(speedText)) {
                    tvSpeed.setText(progressPrefix + progress + "%");
                } else {
                    tvSpeed.setText(speedText);
                }
                if (!editMode) {
                    ivAction.setImageResource(R.mipmap.ic_space_download_pause);
                }
                break;
            case PENDING:
                tvSpeed.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                llMeta.setVisibility(View.GONE);
                tvSpeed.setText(waitingText);
                if (!editMode) {
                    ivAction.setImageResource(R.mipmap.ic_space_download_start);
                }
                break;
            case PAUSED:
                tvSpeed.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.GONE);
                llMeta.setVisibility(View.GONE);
                tvSpeed.setText("已暂停");
                if (!editMode) {
                    ivAction.setImageResource(R.mipmap.ic_space_download_start);
                }
                break;
            case SUCCESS:
                tvSpeed.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                llMeta.setVisibility(View.VISIBLE);
                pvProgress.setValue(100.0F, 100.0F);
                // A missing size is shown as zero.
                tvSize.setText(CommonUtils.formatedSize(task.getSize() == null ? 0L : task.getSize()));
                // Finished downloads show the finish time and the open-folder action without the
                // arrow. Finished uploads show the folder tag with the arrow and hide the action
                // button.
                if (isDownloadTask) {
                    tvTag.setText(formatFinishedTime(task));
                    ivMetaArrow.setVisibility(View.GONE);
                    if (!editMode) {
                        ivAction.setVisibility(View.VISIBLE);
                        ivAction.setImageResource(R.mipmap.ic_space_open_fold);
                    }
                } else {
                    tvTag.setText(buildTagText(task));
                    ivMetaArrow.setVisibility(View.VISIBLE);
                    if (!editMode) {
                        ivAction.setVisibility(View.GONE);
                    }
                }
                break;
            // Every status not handled above is drawn as a failure, showing the record's error
            // message if present or else the type's failure text, with a retry action.
            default:
                tvSpeed.setVisibility(View.GONE);
                llMeta.setVisibility(View.GONE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText(!TextUtils.isEmpty(task.getErrorMsg()) ? task.getErrorMsg() : failedText);
                if (!editMode) {
                    ivAction.setImageResource(R.mipmap.ic_space_download_retry);
                }
                break;
        }

        // Child ids must be registered on every bind for the adapter's item-child click and
        // long-click listeners to receive them.
        helper.addOnClickListener(R.id.iv_action);
        helper.addOnClickListener(R.id.iv_select);
        helper.addOnClickListener(R.id.fl_icon);
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnLongClickListener(R.id.fl_icon);
        helper.addOnLongClickListener(R.id.tv_name);
        helper.addOnLongClickListener(R.id.fl_action);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SpaceTransferSection item) {
        // Header rows only show the section title.
        helper.setText(R.id.tv_section, item.header);
    }

    /**
     * Uses updatedAt when positive, else createdAt. If neither is positive the text is empty
     * rather than a date at the epoch.
     */
    private String formatFinishedTime(SpaceTransferRecord task) {
        if (task == null) {
            return "";
        }
        long timestamp = task.getUpdatedAt() > 0 ? task.getUpdatedAt() : task.getCreatedAt();
        if (timestamp <= 0) {
            return "";
        }
        return DateUtils.timestamp2Str(timestamp, "MM-dd HH:mm");
    }

    /**
     * Null or non-positive speed returns empty so the running row shows the percent. Otherwise
     * spaces are removed from CommonUtils.formatedSize's text and "/s" is appended.
     */
    private String formatSpeed(Long speed) {
        if (speed == null || speed <= 0) {
            return "";
        }
        return CommonUtils.formatedSize(speed).replace(" ", "") + "/s";
    }

    /**
     * For type 2 the tag is the local path when it is a directory, otherwise its parent folder,
     * falling back to the local-storage label when there is no path or parent. Other types show
     * the record's directory name or a generic file label.
     */
    private String buildTagText(SpaceTransferRecord task) {
        if (task == null) {
            return "";
        }
        if (task.getType() == 2) {
            String localPath = task.getLocalPath();
            if (!TextUtils.isEmpty(localPath)) {
                File file = new File(localPath);
                if (file.isDirectory()) {
                    return file.getAbsolutePath();
                }
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    return parentFile.getAbsolutePath();
                }
            }
            return "本地存储";
        }

        String directoryName = task.getDirectoryName();
        return TextUtils.isEmpty(directoryName) ? "文件" : directoryName;
    }
}
