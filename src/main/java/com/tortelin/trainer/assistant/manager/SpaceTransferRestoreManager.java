/*
 * Once per process, looks up the current trainer and club's stored transfer records. Each record
 * still RUNNING or PENDING is restarted through the download or upload manager according to its
 * type. Records in any other status are left as they are.
 */
package com.tortelin.trainer.assistant.manager;

import android.app.Activity;

import com.tortelin.trainer.assistant.db.dao.SpaceTransferRecordDao;
import com.tortelin.trainer.assistant.domain.space.SpaceTransferRecord;
import com.tortelin.trainer.assistant.enums.SpaceTransferStatus;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 恢复未完成的空间传输任务
 */
public class SpaceTransferRestoreManager {

    /**
     * Static flag shared by all instances. compareAndSet lets one call through, and the flag is
     * set before any query, so an empty result or a later failure still counts as restored.
     */
    private static final AtomicBoolean RESTORED = new AtomicBoolean(false);
    /**
     * Must match the type values the download and upload paths write into records.
     */
    private static final int TYPE_UPLOAD = 1;
    private static final int TYPE_DOWNLOAD = 2;

    private final SpaceTransferDownloadManager downloadManager = new SpaceTransferDownloadManager();
    private final SpaceTransferUploadManager uploadManager = new SpaceTransferUploadManager();

    /**
     * 仅执行一次恢复逻辑
     */
    public void restoreIfNeeded(Activity context) {
        // A null context returns before the flag is set, so a later call can still restore.
        if (context == null) {
            return;
        }
        if (!RESTORED.compareAndSet(false, true)) {
            return;
        }

        long trainerId = UserInfoManager.getInstance().getUserInfo().getTrainer().getId();
        long clubId = UserInfoManager.getInstance().getClubId();

        List<SpaceTransferRecord> records = SpaceTransferRecordDao.getInstance().queryAll(trainerId, clubId);
        if (records == null || records.isEmpty()) {
            return;
        }

        for (SpaceTransferRecord record : records) {
            if (record == null) {
                continue;
            }
            SpaceTransferStatus status = SpaceTransferStatus.valueOf(record.getStatus());
            // The managers save these states before work begins, so a record still in either had
            // not finished.
            if (status == SpaceTransferStatus.RUNNING ||status == SpaceTransferStatus.PENDING) {
                if (record.getType() == TYPE_DOWNLOAD) {
                    downloadManager.resume(record);
                } else if (record.getType() == TYPE_UPLOAD) {
                    uploadManager.resume(context, record);
                }
            }
        }
    }
}
