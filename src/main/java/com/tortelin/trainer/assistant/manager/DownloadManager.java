/*
 * Downloads one file through the FileDownloader library to a given path. Progress goes either to a
 * ring progress bar or to a text view with a matching notification, and finished APK files are
 * passed to the installer. downloadFile and downloadFileTv both lead into download, which builds
 * and starts one task whose listener drives all UI updates and the caller's CallBack. getInstance
 * gives the one shared instance. downloadId holds the id of the task started last, so pause only
 * reaches the most recent download.
 */
package com.tortelin.trainer.assistant.manager;

import android.widget.TextView;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.SystemTool;
import com.tortelin.trainer.assistant.utils.NotificationUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;

/**
 * description: 下载管理器
 */
public class DownloadManager {

    /**
     * Id returned by start() for the latest task; each call to download overwrites it.
     */
    private int downloadId;

    public static DownloadManager getInstance(){
        return DownloadManager.ClassHolder.INSTANCE;
    }

    /**
     * Progress shows on the ring bar only, because the text view is passed as null.
     */
    public void downloadFile(final String url, final String path, final RingProgressBar progressBar,final CallBack callBack){
        download(url,path,progressBar,null,callBack);
    }

    /**
     * Progress shows as percentage text and is also posted as a notification that points at path.
     */
    public void downloadFileTv(final String url, final String path, final TextView progressText,final CallBack callBack){
        download(url,path,null,progressText,callBack);
    }

    public void download(final String url, final String path, final RingProgressBar progressBar,final TextView textView,final CallBack callBack){
        // Sets path as a file path, since false marks it as not a directory. It retries up to five
        // times, limits progress callbacks to 300 and measures speed at least 400 ms apart. The
        // Connection: close header asks the server not to keep the connection open.
        downloadId = FileDownloader.getImpl().create(url)
                .addHeader("Connection", "close")
                .setPath(path, false)
                .setAutoRetryTimes(5)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setTag(System.currentTimeMillis())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        if (progressBar != null) {
                            // Ratio of bytes received, scaled to a 0–100 integer: 3,000,000 of
                            // 12,000,000 bytes gives 0.25, so the bar is set to 25.
                            double progress = (double) soFarBytes / (double) totalBytes;
                            if (progress >= 0) {
                                progressBar.setProgress((int) (progress * 100));
                            }
                        }else if(textView != null){
                            // Same percentage truncated to an int, so 999 of 1000 bytes shows 99%.
                            // The notification is posted again on every progress callback.
                            int progress = (int) (((double) soFarBytes / (double) totalBytes) * 100);
                            textView.setText(progress+"%");
                            NotificationUtil.showNotification(AppContext.mCtx,"教练派更新",progress + "%",path);
                        }

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        // The caller hears of success before the install step, with an empty
                        // string as the argument.
                        if (callBack != null) {
                            callBack.finish("");
                        }
                        // A URL that contains the substring apk anywhere opens the installer on
                        // the top activity and posts a notification that points at the downloaded
                        // file.
                        if (url.contains("apk")) {
                            SystemTool.installApk(KJActivityStack.create().topActivity(), new File(path));
                            NotificationUtil.showNotification(AppContext.mCtx,"教练派更新","下载完成，点击安装",path);

                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        // Both error and warn show a toast and then report to the caller through
                        // error with an empty string.
                        ViewInject.toastError(e.getMessage());
                        if (callBack != null) {
                            callBack.error("");
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                        ViewInject.toastError("warn");
                        if (callBack != null) {
                            callBack.error("");
                        }
                    }
                })
                .start();
    }

    /**
     * Pauses only the task whose id the last download call stored.
     */
    public void pause() {
        FileDownloader.getImpl().pause(this.downloadId);
    }

    /**
     * Holder class, so INSTANCE is created on the first getInstance call, and class initialization
     * makes it happen once.
     */
    private static class ClassHolder{
        private static final DownloadManager INSTANCE = new DownloadManager();
    }

    private DownloadManager(){}

}
