/*
 * Uploads one local file to an OSS bucket under a fixed object key, using the client and names
 * given to the constructor. Each of the three entry points builds a request, attaches a progress
 * callback and starts the SDK's asynchronous upload. asyncMultipartUpload and resumableUpload pass
 * progress and the final object location to a CallBack and hand it the running OSSAsyncTask, while
 * resumableUploadWithRecordPathSetting only logs. The two resumable variants then block the
 * calling thread until the task ends. On failure the CallBack gets an empty location, and the
 * client and service exceptions are printed or logged.
 */
package com.tortelin.trainer.assistant.service;

import android.os.Environment;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.tortelin.trainer.assistant.callback.CallBack;

import java.io.File;

/**
 * Description: 断点上传
 */
public class ResumableUpload {
    /**
     * Client that runs every request; neither it nor the three strings change after construction,
     * so each call uploads the same file to the same object.
     */
    private OSS oss;
    private String bucketName;
    private String objectKey;
    private String uploadFilePath;

    /**
     * Stores the client, bucket, object key and local file path without checking them, so a bad
     * path or key only shows up when an upload's failure callback runs.
     */
    public ResumableUpload(OSS oss, String bucketName, String objectKey, String uploadFilePath) {
        this.oss = oss;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    /**
     * Starts a multipart upload without waiting: the method returns once the task is handed to
     * callBack, and progress and completion arrive later through callBack.progress and
     * callBack.finish.
     */
    public void asyncMultipartUpload(CallBack callBack) {
        // 创建上传请求
        MultipartUploadRequest request = new MultipartUploadRequest(bucketName, objectKey, uploadFilePath);
        // CRC64 校验是可选的
        request.setCRC64(OSSRequest.CRC64Config.YES);

        // 设置上传过程回调
        request.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>() {
            @Override
            public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
                // Sizes pass through unchanged, so a listener can derive a ratio; for example,
                // 5242880 of 10485760 is 50%.
                callBack.progress(currentSize, totalSize);
            }
        });


        // Both outcomes end in callBack.finish, with the object location on success and an empty
        // string on failure, so a listener waiting for finish hears back either way.
        OSSAsyncTask task = oss.asyncMultipartUpload(request, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
            @Override
            public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                callBack.finish(result.getLocation());
            }

            @Override
            public void onFailure(MultipartUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Reported first, before any logging, with an empty location because no object was
                // completed.
                callBack.finish("");
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    clientExcepion.toString();
                }
                // Service errors carry the server's error code, request id and host id, and each
                // is logged under its own tag so a failed request can be matched with server-side
                // records.
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    serviceException.toString();
                }
            }
        });
        // The running task is handed to the caller as the last step, and the method returns right
        // away.
        callBack.getOSSAsyncTask(task);
    }

    /**
     * Follows the same flow as asyncMultipartUpload but with a ResumableUploadRequest, and then
     * calls waitUntilFinished, so the calling thread is blocked for the whole upload and must not
     * be the main thread.
     */
    public void resumableUpload(CallBack callBack) {
        // 构造上传请求。
        ResumableUploadRequest request = new ResumableUploadRequest(bucketName, objectKey, uploadFilePath);

        // 设置上传过程回调。
        request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                callBack.progress(currentSize, totalSize);
            }
        });

        // 异步调用断点上传。
        OSSAsyncTask task = oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                Log.d("resumableUpload", "success!");
                // The uploaded object's location goes to the listener, after the success log line.
                callBack.finish(result.getLocation());
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                callBack.finish("");
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });


        // getOSSAsyncTask runs before the wait, so the caller receives the task while the upload
        // is still running rather than after it ends.
        callBack.getOSSAsyncTask(task);
        // 阻塞等待上传结束。
        task.waitUntilFinished();
    }


    /**
     * Passes a record directory on external storage to the request so the SDK can keep its upload
     * progress there, and a later run with the same file and key can continue instead of
     * restarting. It reports nothing to callers, only logs, and blocks until the task ends.
     */
    public void resumableUploadWithRecordPathSetting() {
        // 记录断点的本地文件路径。
        String recordDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";

        // 如果指定的本地文件夹不存在则创建
        File recordDirFile = new File(recordDir);
        // The directory, with any missing parents, is created before the request is built, because
        // the request is given this path for its records.
        if (!recordDirFile.exists()) {
            recordDirFile.mkdirs();
        }

        // 构造上传请求。
        ResumableUploadRequest request = new ResumableUploadRequest(bucketName, objectKey, uploadFilePath, recordDir);

        // 设置上传过程回调。
        request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                // Progress is only logged here, as a line such as "currentSize: 1024 totalSize:
                // 4096".
                Log.d("resumableUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // 异步调用断点上传。
        OSSAsyncTask task = oss.asyncResumableUpload(request, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                Log.d("resumableUpload", "success!");
            }

            @Override
            public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

        // 阻塞等待上传结束。
        task.waitUntilFinished();
    }
}
