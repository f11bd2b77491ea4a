/*
 * Starts, pauses and retries resumable uploads of a local file for a stored transfer record,
 * saving status changes through SpaceTransferRecordDao. resume and retry both call startUpload.
 * startUpload marks the record PENDING and passes the file, the target directory and a normalized
 * task id to AliyunUtils. retry also counts the attempt and clears the previous error.
 */
package com.tortelin.trainer.assistant.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.db.dao.SpaceTransferRecordDao;
import com.tortelin.trainer.assistant.domain.space.SpaceTransferRecord;
import com.tortelin.trainer.assistant.enums.SpaceTransferStatus;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.AliyunUtils;

/**
 * 空间传输上传任务管理
 */
public class SpaceTransferUploadManager {


    /**
     * clearErrorMsg is true only for retry, so resume keeps the last error text.
     */
    private void startUpload(Activity context, SpaceTransferRecord record, boolean clearErrorMsg) {
        if (record == null) {
            return;
        }

        // With no local path there is nothing to upload: the record is saved as FAILED with an
        // error text, and no upload starts.
        if (TextUtils.isEmpty(record.getLocalPath())) {
            ViewInject.toastError("找不到文件");
            record.setStatus(SpaceTransferStatus.FAILED.value());
            record.setErrorMsg("文件不存在");
            SpaceTransferRecordDao.getInstance().addOrUpdate(record);
            return;
        }

        if (clearErrorMsg) {
            record.setErrorMsg(null);
        }
        record.setStatus(SpaceTransferStatus.PENDING.value());
        SpaceTransferRecordDao.getInstance().addOrUpdate(record);

        // The object key uses the remote URL if there is one and the task id otherwise. If
        // normalizing it gives an empty result, the task id is normalized instead.
        String remoteObjectKey = TextUtils.isEmpty(record.getRemoteUrl())
                ? record.getTaskId()
                : record.getRemoteUrl();
        String normalizedTaskId = AliyunUtils.normalizeSpaceTaskId(remoteObjectKey);
        if (TextUtils.isEmpty(normalizedTaskId)) {
            normalizedTaskId = AliyunUtils.normalizeSpaceTaskId(record.getTaskId());
        }

        AliyunUtils.resumableUploadFileToAliyun(
                context,
                AppContext.oss,
                record.getTraineeId(),
                record.getDirectoryId(),
                record.getLocalPath(),
                normalizedTaskId,
                record.getFileId(),
                record.getCoverUrl(),
                record.getDirectoryName(),
                null
        );
    }

    public void pause(SpaceTransferRecord record) {
        if (record == null) {
            return;
        }
        // Pause identifies the upload by the record's task id as stored, then saves the record as
        // PAUSED.
        AliyunUtils.pauseUpload(record.getTaskId());
        record.setStatus(SpaceTransferStatus.PAUSED.value());
        SpaceTransferRecordDao.getInstance().addOrUpdate(record);
    }

    public void resume(Activity context, SpaceTransferRecord record) {
        if (record == null) {
            return;
        }
        startUpload(context, record, false);
    }

    public void retry(Activity context, SpaceTransferRecord record) {
        if (record == null) {
            return;
        }
        record.setRetryCount(record.getRetryCount() + 1);
        startUpload(context, record, true);
    }
}
