/*
 * Uploads one local file to a single OSS object, reporting to the caller's CallBack. The multipart
 * and the resumable path share getUrl for the final address and describe for the error text; the
 * resumable path also mirrors progress, pause and result into a SpaceTransferRecord saved through
 * SpaceTransferRecordDao, checking the AliyunUtils pause flag for its task id. Both methods return
 * as soon as the SDK task is started and pass that task to getOSSAsyncTask; progress, success and
 * failure arrive later from the SDK.
 */
package com.tortelin.trainer.assistant.service;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.db.dao.SpaceTransferRecordDao;
import com.tortelin.trainer.assistant.domain.space.SpaceTransferRecord;
import com.tortelin.trainer.assistant.enums.SpaceTransferStatus;
import com.tortelin.trainer.assistant.utils.AliyunUtils;

import java.io.File;

/**
 * 阿里云 OSS 上传。成功时 callBack.finish(文件地址)，失败时 callBack.error(原因)，过程中
 * callBack.progress(已上传, 总大小)，开始后 callBack.getOSSAsyncTask(task) 交出任务以便取消。
 */
public class OssService {

    /**
     * Client, bucket, object key and default file path are fixed per instance, so one OssService
     * always writes the same object.
     */
    private final OSS oss;
    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;

    public OssService(OSS oss, String bucketName, String objectKey, String uploadFilePath) {
        this.oss = oss;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    /**
     * 上传后文件的地址：服务端给出的 location，没有时为 endpoint/bucket/objectKey
     */
    private String getUrl(String location) {
        if (!TextUtils.isEmpty(location)) {
            return location;
        }
        String endpoint = Constants.OSS_ENDPOINT;
        // A trailing slash is stripped so the fallback never doubles it: endpoint "E/" or "E" with
        // bucket "b" and key "k" both give "E/b/k".
        if (endpoint.endsWith("/")) {
            endpoint = endpoint.substring(0, endpoint.length() - 1);
        }
        return endpoint + "/" + bucketName + "/" + objectKey;
    }

    private static String describe(ClientException clientException, ServiceException serviceException) {
        // A server error wins when both are present; its code and raw body go to logcat and its
        // message becomes the user text.
        if (serviceException != null) {
            Log.e("ErrorCode", "" + serviceException.getErrorCode());
            Log.e("RawMessage", "" + serviceException.getRawMessage());
            return TextUtils.isEmpty(serviceException.getMessage()) ? "上传失败" : serviceException.getMessage();
        }
        if (clientException != null) {
            clientException.printStackTrace();
            return TextUtils.isEmpty(clientException.getMessage()) ? "上传失败，请检查网络" : clientException.getMessage();
        }
        return "上传失败";
    }

    /**
     * 分片上传整个文件
     */
    public void asyncMultipartUpload(final CallBack callBack) {
        // A missing path or file is reported at once, before any task exists, so getOSSAsyncTask
        // is not called in that case.
        if (TextUtils.isEmpty(uploadFilePath) || !new File(uploadFilePath).exists()) {
            callBack.error("文件不存在");
            return;
        }
        MultipartUploadRequest request = new MultipartUploadRequest(bucketName, objectKey, uploadFilePath);
        request.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>() {
            @Override
            public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
                callBack.progress(currentSize, totalSize);
            }
        });
        OSSAsyncTask task = oss.asyncMultipartUpload(request, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
            @Override
            public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                // A null result is handled like an empty location, so the fallback address is
                // still delivered.
                callBack.finish(getUrl(result == null ? null : result.getLocation()));
            }

            @Override
            public void onFailure(MultipartUploadRequest request, ClientException clientException, ServiceException serviceException) {
                callBack.error(describe(clientException, serviceException));
            }
        });
        callBack.getOSSAsyncTask(task);
    }

    /**
     * 断点续传上传。断点记录在应用目录 oss_record 下，同一 taskId 再次上传时从断点继续。
     * 进度、速度和结果写入 record（暂停的任务不再写）。
     */
    public void asyncResumableUpload(final String taskId, String localFile, final SpaceTransferRecord record, final CallBack callBack) {
        // A non-empty localFile overrides the path given to the constructor.
        String filePath = TextUtils.isEmpty(localFile) ? uploadFilePath : localFile;
        if (TextUtils.isEmpty(filePath) || !new File(filePath).exists()) {
            saveFailed(record, "文件不存在");
            callBack.error("文件不存在");
            return;
        }
        // Created on demand because the SDK keeps its checkpoint files in this folder.
        File recordDir = new File(AppContext.mCtx.getFilesDir(), "oss_record");
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }
        ResumableUploadRequest request = new ResumableUploadRequest(bucketName, objectKey, filePath, recordDir.getAbsolutePath());
        // Keeping the uploaded parts on cancel is what lets a paused upload continue from its
        // checkpoint later.
        request.setDeleteUploadOnCancelling(false);
        // One-element array so the anonymous callback can change it; starting at -1 makes the
        // first progress callback always save the record.
        final int[] lastPercent = {-1};
        request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                // After a pause the record is left alone, so a late progress callback cannot turn
                // a PAUSED record back into RUNNING; totalSize > 0 keeps the next line from
                // dividing by zero.
                if (record != null && totalSize > 0 && !AliyunUtils.isUploadPaused(taskId)) {
                    // Computed in long before narrowing, e.g. 3,500,000 of 10,000,000 bytes gives
                    // 35, with no overflow for large files.
                    int percent = (int) (currentSize * 100 / totalSize);
                    record.updateSpeed(currentSize);
                    // Speed is fed on every callback, but the database is written only when the
                    // whole percent changes, not on every chunk.
                    if (percent != lastPercent[0]) {
                        lastPercent[0] = percent;
                        record.setProgress(percent);
                        record.setSize(totalSize);
                        record.setStatus(SpaceTransferStatus.RUNNING.value());
                        SpaceTransferRecordDao.getInstance().addOrUpdate(record);
                    }
                }
                // The caller still gets every progress callback, paused or not.
                callBack.progress(currentSize, totalSize);
            }
        });
        OSSAsyncTask task = oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                String url = getUrl(result == null ? null : result.getLocation());
                if (record != null) {
                    record.setProgress(100);
                    record.setUploadUrl(url);
                    // Clears the text left by an earlier failed attempt on the same record.
                    record.setErrorMsg(null);
                    // With a file id the caller reports completion and then marks the record.
                    if (record.getFileId() == null) {
                        record.setStatus(SpaceTransferStatus.SUCCESS.value());
                    }
                    SpaceTransferRecordDao.getInstance().addOrUpdate(record);
                }
                callBack.finish(url);
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
                String message = describe(clientException, serviceException);
                if (record != null) {
                    // Cancelling a paused task also lands here, so the pause flag decides between
                    // PAUSED and FAILED; the caller's error callback runs either way.
                    if (AliyunUtils.isUploadPaused(taskId)) {
                        record.setStatus(SpaceTransferStatus.PAUSED.value());
                        SpaceTransferRecordDao.getInstance().addOrUpdate(record);
                    } else {
                        saveFailed(record, message);
                    }
                }
                callBack.error(message);
            }
        });
        callBack.getOSSAsyncTask(task);
    }

    /**
     * Null-tolerant so the missing-file path and onFailure can call it whether or not a record was
     * given.
     */
    private static void saveFailed(SpaceTransferRecord record, String message) {
        if (record == null) {
            return;
        }
        record.setStatus(SpaceTransferStatus.FAILED.value());
        record.setErrorMsg(message);
        SpaceTransferRecordDao.getInstance().addOrUpdate(record);
    }
}
