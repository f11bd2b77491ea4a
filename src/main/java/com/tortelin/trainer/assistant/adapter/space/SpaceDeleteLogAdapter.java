/*
 * Shows cloud-space deletion log entries, each row with the operator's avatar, a sentence
 * describing the deletion and when it happened. The sentence is the log's remarks when present;
 * otherwise it is built from the operator and file names. The time goes through the shared
 * recycle-bin normalisation before it is formatted.
 */
package com.tortelin.trainer.assistant.adapter.space;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.space.ClubTrainerCloudSpaceFileOperationLog;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.space.SpaceRecycleBinUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SpaceDeleteLogAdapter extends BaseQuickAdapter<ClubTrainerCloudSpaceFileOperationLog, BaseViewHolder> {


    public SpaceDeleteLogAdapter(@Nullable List<ClubTrainerCloudSpaceFileOperationLog> data) {
        super(R.layout.space_delete_log_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ClubTrainerCloudSpaceFileOperationLog item) {
        RoundedImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageUtils.loadUrlWithCircle(item == null ? null : item.getOperatorPhoto(),
                ivAvatar,
                R.mipmap.ic_space_trainee);
        // remarks 或拼接
        String content = item == null ? "" : item.getRemarks();
        // The text is built only when the remarks are empty. For example, an empty operator name
        // with file name "a.jpg" gives "--删除了“a.jpg”", and an empty file name falls back to "文件".
        if (TextUtils.isEmpty(content)) {
            String operator = item == null ? "" : item.getOperatorName();
            if (TextUtils.isEmpty(operator)) {
                operator = "--";
            }
            String fileName = item == null ? "" : item.getFileName();
            if (TextUtils.isEmpty(fileName)) {
                fileName = "文件";
            }
            content = operator + "删除了“" + fileName + "”";
        }
        tvContent.setText(content);

        // 删除时间
        Long time = item == null ? null : item.getCreateTime();
        // The value is normalised first, and only a positive result is formatted; zero or less
        // shows "--".
        time = SpaceRecycleBinUtils.normalizeTime(time);
        if (time > 0) {
            tvTime.setText(DateUtils.timestamp2Str(time, "yyyy-MM-dd HH:mm"));
        } else {
            tvTime.setText("--");
        }
    }
}
