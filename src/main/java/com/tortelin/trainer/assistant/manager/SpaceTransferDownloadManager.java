/*
 * Turns a cloud-space file into a saved download record and runs it through FileDownloader,
 * keeping the record's status, progress, size and error in step with the task. enqueueDownload
 * picks a file name and target path, builds the record, saves it and calls startDownload.
 * startDownload marks the record RUNNING, saves it again and starts a task whose listener writes
 * every state change back through SpaceTransferRecordDao. pause works on a stored record, while
 * resume and retry start a new task for the same URL and path. Finished image and video files are
 * passed to the media scanner.
 */
package com.tortelin.trainer.assistant.manager;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.db.dao.SpaceTransferRecordDao;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceFile;
import com.tortelin.trainer.assistant.domain.space.SpaceTransferRecord;
import com.tortelin.trainer.assistant.enums.SpaceTransferStatus;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.utils.FileTypeUtils;
import com.tortelin.trainer.assistant.utils.SpaceTransferDownloadPathResolver;
import com.tortelin.trainer.assistant.utils.Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.UUID;

/**
 * 空间传输下载任务管理
 * <p>
 * 负责将云空间文件加入下载队列、维护下载记录，并驱动 FileDownloader 执行任务。
 * </p>
 */
public class SpaceTransferDownloadManager {

    /**
     * Folder name under the public downloads directory, used by both directory helpers.
     */
    private static final String DOWNLOAD_SUB_DIR = "coachPad";
    /**
     * Record type for downloads; SpaceTransferRestoreManager uses the same value 2 to send records
     * back here.
     */
    private static final int TYPE_DOWNLOAD = 2;

    /**
     * Builds a PENDING record with a fresh random task id and zero progress and speed. A null file
     * leaves the name, URL, ids and size unset, but the local path is still stored.
     */
    public static SpaceTransferRecord buildDownloadRecord(CloudSpaceFile file,
                                                          long trainerId,
                                                          long clubId,
                                                          long traineeId,
                                                          String localPath) {

        SpaceTransferRecord record = new SpaceTransferRecord();
        record.setTrainerId(trainerId);
        record.setClubId(clubId);
        record.setTraineeId(traineeId);
        // 下载任务的本地唯一标识
        record.setTaskId(UUID.randomUUID().toString());
        record.setType(TYPE_DOWNLOAD);
        record.setStatus(SpaceTransferStatus.PENDING.value());

        if (file != null) {
            String name = file.getName();
            // An empty or missing name falls back to the one Utils derives from the URL.
            if (name == null || name.isEmpty()) {
                name = Utils.getFileNameByUrl(file.getUrl());
            }
            record.setFileName(name);
            record.setFileId(file.getId());
            record.setRemoteUrl(file.getUrl());
            record.setCoverUrl(file.getCoverUrl());
            // A null directory id is stored as 0.
            record.setDirectoryId(file.getDirectoryId() == null ? 0 : file.getDirectoryId());
            record.setDirectoryName(file.getDirectoryName());
            record.setSize(file.getSize());
        }

        record.setLocalPath(localPath);
        record.setUploadCompletedReported(false);
        record.setProgress(0);
        record.setSpeed(0L);
        return record;
    }

    /**
     * Relative label for display, such as Download/coachPad where the separator is a slash.
     */
    public static String getDownloadDirectoryLabel() {
        return Environment.DIRECTORY_DOWNLOADS + File.separator + DOWNLOAD_SUB_DIR;
    }

    public static String getDownloadDirectoryPath() {
        File directory = new File(FileUtils.getPublicDownloadDirPath(), DOWNLOAD_SUB_DIR);
        return directory.getAbsolutePath();
    }

    /**
     * Asks the system media scanner to index the finished file. It skips a null record, an empty
     * path, a missing file and any extension that is neither video nor image.
     */
    private void notifyMediaStoreIfNeeded(SpaceTransferRecord record) {
        if (record == null) {
            return;
        }
        String localPath = record.getLocalPath();
        if (TextUtils.isEmpty(localPath)) {
            return;
        }

        // 文件不存在时不扫描
        File file = new File(localPath);
        if (!file.exists()) {
            return;
        }

        String ext = FileTypeUtils.getExtLowerFromNameOrUrl(record.getFileName(), localPath);
        boolean isVideo = FileTypeUtils.isVideoExt(ext);
        boolean isImage = FileTypeUtils.isImageExt(ext);

        if (!isVideo && !isImage) {
            return;
        }

        // Only a wildcard type per category is passed, and the completion callback is null, so
        // nothing waits for the scan.
        String mimeType = isVideo ? "video/*" : "image/*";
        MediaScannerConnection.scanFile(
                AppContext.mCtx,
                new String[]{localPath},
                new String[]{mimeType},
                null
        );
    }

    /**
     * Needs both a remote URL and a local path; otherwise it returns without changing or saving
     * the record.
     */
    private void startDownload(SpaceTransferRecord record) {
        if (record == null
                || TextUtils.isEmpty(record.getRemoteUrl())
                || TextUtils.isEmpty(record.getLocalPath())) {
            return;
        }

        // The task writes to the exact local path and carries the record's task id as its tag. The
        // listener captures record, so every callback changes and saves that same object.
        BaseDownloadTask task = FileDownloader.getImpl().create(record.getRemoteUrl())
                .setPath(record.getLocalPath(), false)
                .setAutoRetryTimes(3)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setTag(record.getTaskId())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // The pending, progress and paused callbacks all go through updateProgress
                        // and differ only in the status they set.
                        updateProgress(record, soFarBytes, totalBytes, SpaceTransferStatus.PENDING.value());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        updateProgress(record, soFarBytes, totalBytes, SpaceTransferStatus.RUNNING.value());
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        updateProgress(record, soFarBytes, totalBytes, SpaceTransferStatus.PAUSED.value());
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Progress is set to 100 whatever the last callback reported, and the
                        // error text is cleared before saving and scanning.
                        record.setProgress(100);
                        record.setStatus(SpaceTransferStatus.SUCCESS.value());
                        record.setErrorMsg(null);
                        SpaceTransferRecordDao.getInstance().addOrUpdate(record);

                        notifyMediaStoreIfNeeded(record);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        record.setStatus(SpaceTransferStatus.FAILED.value());
                        // A null throwable stores a generic failure text; otherwise the
                        // exception's own message is stored.
                        String message = e == null ? "下载失败" : e.getMessage();
                        record.setErrorMsg(message);
                        SpaceTransferRecordDao.getInstance().addOrUpdate(record);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // warn is also recorded as FAILED, with the generic failure text.
                        record.setStatus(SpaceTransferStatus.FAILED.value());
                        record.setErrorMsg("下载失败");
                        SpaceTransferRecordDao.getInstance().addOrUpdate(record);
                    }
                });

        // RUNNING is saved before start, so the record reads as active before any callback
        // arrives. Restore treats RUNNING as unfinished.
        record.setStatus(SpaceTransferStatus.RUNNING.value());
        SpaceTransferRecordDao.getInstance().addOrUpdate(record);
        task.start();
    }

    /**
     * Computes a percentage only when both byte counts are positive, and otherwise keeps the
     * record's current value. The stored row and the in-memory record can only raise the value, so
     * progress never goes backwards.
     */
    private void updateProgress(SpaceTransferRecord record, int soFarBytes, int totalBytes, int status) {
        if (record == null) {
            return;
        }
        int progress = record.getProgress();
        if (totalBytes > 0 && soFarBytes > 0) {
            // For example, 50 of 200 bytes gives 25, but if the saved row already shows 40, then
            // 40 is kept.
            progress = (int) (soFarBytes * 100f / totalBytes);
            record.updateSpeed(soFarBytes);
        }
        SpaceTransferRecord old = SpaceTransferRecordDao.getInstance().queryByTaskId(
                record.getTrainerId(),
                record.getClubId(),
                record.getTaskId()
        );
        if (old != null && old.getProgress() > progress) {
            progress = old.getProgress();
        }
        progress = progress < record.getProgress() ? record.getProgress() : progress;
        record.setProgress(progress);
        record.setStatus(status);
        // The size is taken from the task's total only when the record has none, so a known size
        // from the cloud file is kept.
        if (record.getSize() == null || record.getSize() <= 0) {
            record.setSize((long) totalBytes);
        }
        SpaceTransferRecordDao.getInstance().addOrUpdate(record);
    }

    /**
     * 创建下载记录并启动下载任务
     */
    public SpaceTransferRecord enqueueDownload(Activity context,
                                               CloudSpaceFile file,
                                               long traineeId) {
        // Without a URL the user sees a toast and gets null, and nothing is saved.
        if (file == null || TextUtils.isEmpty(file.getUrl())) {
            ViewInject.toastError("下载地址为空");
            return null;
        }

        String fileName = file.getName();
        if (TextUtils.isEmpty(fileName)) {
            fileName = Utils.getFileNameByUrl(file.getUrl());
        }
        // Name fallback order: the file's own name, then one derived from the URL, then the
        // current time in milliseconds.
        if (TextUtils.isEmpty(fileName)) {
            fileName = String.valueOf(System.currentTimeMillis());
        }

        String targetPath = SpaceTransferDownloadPathResolver.resolve(
                getDownloadDirectoryPath(),
                fileName);

        // Trainer and club ids scope the record; updateProgress later looks the row up by this
        // same pair plus the task id.
        long trainerId = UserInfoManager.getInstance().getUserInfo().getTrainer().getId();
        long clubId = UserInfoManager.getInstance().getClubId();

        SpaceTransferRecord record = buildDownloadRecord(
                file,
                trainerId,
                clubId,
                traineeId,
                targetPath
        );
        // Saved as PENDING first, so the record exists even if startDownload returns early.
        SpaceTransferRecordDao.getInstance().addOrUpdate(record);
        startDownload(record);
        return record;
    }

    public void pause(SpaceTransferRecord record) {
        if (record == null) {
            return;
        }
        // FileDownloader derives a task id from URL and path, so the same pair recovers the
        // running task's id without storing it.
        int id = FileDownloadUtils.generateId(record.getRemoteUrl(), record.getLocalPath());
        FileDownloader.getImpl().pause(id);
        record.setStatus(SpaceTransferStatus.PAUSED.value());
        SpaceTransferRecordDao.getInstance().addOrUpdate(record);
    }

    public void resume(SpaceTransferRecord record) {
        if (record == null) {
            return;
        }
        // Clears the error but leaves the retry count alone, then starts a new task on the same
        // URL and path.
        record.setErrorMsg(null);
        SpaceTransferRecordDao.getInstance().addOrUpdate(record);
        startDownload(record);
    }

    public void retry(SpaceTransferRecord record) {
        if (record == null) {
            return;
        }
        // Differs from resume only in counting the attempt.
        record.setRetryCount(record.getRetryCount() + 1);
        record.setErrorMsg(null);
        SpaceTransferRecordDao.getInstance().addOrUpdate(record);
        startDownload(record);
    }
}
