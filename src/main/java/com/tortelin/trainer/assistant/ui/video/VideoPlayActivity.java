/*
 * Plays one video through the Baidu cloud player and can optionally download it for local
 * playback. The launcher packs the URL and two flags into the extras, and initData reads them to
 * pick a start path. Local paths and unsigned URLs go straight to initUI, while URLs that need
 * signing are first resolved through VideoManager, and the signed result replaces originalUrl. A
 * download saves the file under the video cache folder, trims that folder when it grows too large,
 * and then rebuilds the player on the local file. Lifecycle callbacks move the player to the
 * background on stop, back to the foreground on restart, and stop it on destroy.
 */
package com.tortelin.trainer.assistant.ui.video;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PlayerSimpleVideoPlayingBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.AndroidCodeFileUtis;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.manager.DownloadManager;
import com.tortelin.trainer.assistant.manager.VideoManager;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.baiduPlayer.BDCloudVideoView;
import com.tortelin.trainer.assistant.widget.baiduPlayer.SimpleMediaController;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPlayActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener, BDCloudVideoView.OnPlayerStateListener {

    private static final String TAG = "VideoPlayActivity";

    private PlayerSimpleVideoPlayingBinding binding;
    private String originalUrl;
    /**
     * When true, initData adds a toolbar download button that calls download with originalUrl.
     */
    boolean isDownload;

    // 百度云 AK
    private String ak = "YOUR_BAIDU_AK";

    // 播放控件
    private BDCloudVideoView mVV = null;
    // 上一次播放位置
    private int mLastPos = 0;

    /**
     * Holds at most one pending hide task, because hideOuterAfterFiveSeconds cancels any earlier
     * timer before it schedules a new one.
     */
    private Timer barTimer;

    /**
     * URLs on one specific storage host are always marked as needing a signature, even when the
     * caller passes false. Other URLs keep the caller's flag.
     */
    public static void getNewInstance(Activity aty, String videoUrl, boolean generateVideoSigned, boolean isDownload) {
        Bundle bundle = new Bundle();
        bundle.putString("url", videoUrl);
        if (!generateVideoSigned && videoUrl.contains("tortelin-videos.oss-cn-hangzhou.aliyuncs.com")) {
            generateVideoSigned = true;
        }
        bundle.putBoolean("generateVideoSigned", generateVideoSigned);
        bundle.putBoolean("isDownload", isDownload);
        ((BaseActivity) aty).showActivity(aty, VideoPlayActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = PlayerSimpleVideoPlayingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.setTransparentTheme();
        binding.toolbar.getToolbar().setTitle("视频播放");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            originalUrl = bundle.getString("url");
            isDownload = bundle.getBoolean("isDownload");
            generateVideoSigned = bundle.getBoolean("generateVideoSigned");
        }
        // A missing or empty URL shows a toast and closes the page before the download button is
        // added or storage permission is requested.
        if (TextUtils.isEmpty(originalUrl)) {
            ViewInject.toastError("暂无视频");
            aty.finish();
            return;
        } else {
            // Any path without "http" is treated as local and played as it is, so the signing flag
            // only matters for web URLs.
            if (!originalUrl.contains("http")) {
                initUI(originalUrl);
            } else {
                if (generateVideoSigned) {
                    generateVideoSigned();
                } else {
                    initUI(originalUrl);
                }
            }
        }
        // The button captures the field rather than a copy, so after a successful signing it
        // downloads the signed URL.
        if (isDownload) {
            binding.toolbar.setRightTransparent("下载", R.color.colorWhite);
            binding.toolbar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download(originalUrl);
                }
            });
        }
        requestStoragePermission();
    }

    /**
     * Read from the extras in initData. Its name matches the method that fetches a signed URL,
     * which runs only when this is true.
     */
    boolean generateVideoSigned;

    /**
     * 播放URL
     *
     * @param videoPath
     */
    private void initUI(String videoPath) {
        // Each call builds and adds a brand-new player view, so a caller that already has one must
        // stop it and remove it first, as download's callback does.
        binding.progressBar.setVisibility(View.GONE);
        // 设置 AppId 和 AK
        BDCloudVideoView.setAppId("YOUR_BAIDU_APP_ID");
        BDCloudVideoView.setAK(ak);

        // 创建 BDCloudVideoView 的实例对象
        mVV = new BDCloudVideoView(this);

        // 设置播放地址
        mVV.setVideoPath(videoPath);

        // 设置铺满全屏
        mVV.setVideoScalingMode(1);

        // 将 Video 添加到 RelativeLayout 中
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The view fills the holder and is centred, and scaling mode 1 is the one the comment
        // above marks as filling the screen.
        binding.viewHolder.addView(mVV, layoutParams);

        //视频资源准备好后的回调
        mVV.setOnPreparedListener(this);

        //播放完成的回调
        mVV.setOnCompletionListener(this);

        //播放的错误回调
        mVV.setOnErrorListener(this);

        //调用SDK内部的Info回调
        mVV.setOnInfoListener(this);

        // 设置缓冲的监听
        mVV.setOnBufferingUpdateListener(this);

        // 设置状态监听
        mVV.setOnPlayerStateListener(this);

        // 设置控制栏
        binding.mediaControllerBar.setMediaPlayerControl(mVV);

        // 开始播放
        mVV.start();
    }

    //播放的错误回调
    @Override
    public boolean onError(IMediaPlayer arg0, int arg1, int arg2) {
        return false;
    }

    // 播放完成的回调
    @Override
    public void onCompletion(IMediaPlayer arg0) {
    }

    // 调用SDK内部的Info回调
    @Override
    public boolean onInfo(IMediaPlayer arg0, int arg1, int arg2) {
        return false;
    }

    // 视频资源准备好后的回调
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
    }

    // 缓冲的百分比回调
    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        if (binding.mediaControllerBar != null && mVV != null) {
            // Turns the buffered percentage into a buffered position in the player's time units.
            // For example, 40 percent of a 120000 duration gives 40 * 120000 / 100 = 48000.
            // Multiplying before dividing keeps integer division from dropping the fraction.
            binding.mediaControllerBar.onTotalCacheUpdate(percent * mVV.getDuration() / 100);
        }
    }

    /**
     * 删除缓存最后一个文件
     */
    public void controlCache() {
        // The size lookup returns -1 when it cannot be read, and in that case nothing is deleted.
        long cache = AndroidCodeFileUtis.getDirLength(FileUtils.getSavePath("Tortelin/video"));
        if (cache != -1) {
            //缓存目录大于300M
            if (cache > 300 * 1024 * 1024) {
                List<File> fileList = AndroidCodeFileUtis.listFilesInDir(FileUtils.getSavePath("Tortelin/video"));
                if (fileList != null && fileList.size() > 0) {
                    File file = fileList.get(fileList.size() - 1);
                    file.delete();
                }
            }
        }
    }

    /**
     * 下载文件
     */
    public void download(String videoUrl) {
        // The file name comes from originalUrl, not from the parameter, so one video always maps
        // to one cache path, and a repeat download targets the same file.
        String name = Utils.getFileNameByUrl(originalUrl);
        String path = FileUtils.getSavePath("Tortelin/video") + File.separator + name;
        // Runs before the download so that a leftover stub file is cleared and the folder is
        // trimmed before new data is written.
        checkFile(path);
        DownloadManager.getInstance().downloadFile(videoUrl, path, binding.progressBar, new CallBack() {
            @Override
            public void finish(String result) {
                super.finish(result);
                // Once the file is saved, it is registered with the media store, the streaming
                // player is stopped and detached, and a fresh player opens the local path.
                FileUtils.scanFileToMediaStore(VideoPlayActivity.this.aty, path, name, true);
                if (mVV != null) {
                    mVV.stopPlayback();
                    binding.viewHolder.removeView(mVV);
                }
                initUI(path);
            }
        });
    }

    private void checkFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            // A file under 10 bytes is treated as a broken earlier attempt and deleted. A larger
            // existing file, or no file at all, only triggers the folder size check.
            if (file.length() < 10) {
                file.delete();
            } else {
                controlCache();
            }
        } else {
            // 判断缓存目录
            controlCache();
        }
    }

    public void onClickEmptyArea(View view) {
    }

    @Override
    protected void onStop() {
        Log.v(TAG, "onStop");
        if (mVV != null) {
            // Paired with enterForeground in onRestart, so playback resumes after the page returns
            // from being fully hidden.
            mVV.enterBackground();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVV != null) {
            mVV.stopPlayback();
        }
        Log.v(TAG, "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v(TAG, "onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.v(TAG, "onRestart");
        if (mVV != null) {
            mVV.enterForeground();
        }
    }

    /**
     * 五秒后隐藏控制栏
     */
    private void hideOuterAfterFiveSeconds() {
        // Cancelling first keeps only the newest five-second countdown alive when this is called
        // again.
        if (barTimer != null) {
            barTimer.cancel();
            barTimer = null;
        }
        barTimer = new Timer();
        barTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (binding.mediaControllerBar != null) {
                    // The TimerTask runs on the timer's own thread, so the hide is posted to the
                    // controller's main-thread handler before it touches the view.
                    binding.mediaControllerBar.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            binding.mediaControllerBar.hide();
                        }
                    });
                }
            }
        }, 5000L);
    }

    @Override
    public void onPlayerStateChanged(BDCloudVideoView.PlayerState playerState) {
        // Every player state change makes the controller bar refresh its state.
        if (binding.mediaControllerBar != null) {
            binding.mediaControllerBar.changeState();
        }
    }

    /**
     * 获取签名后的视频地址并播放
     */
    public void generateVideoSigned() {
        // Fetches a signed address for originalUrl. Playback starts only in onSuccess, so the
        // progress bar stays visible until then.
        VideoManager.getVideoPath(aty, originalUrl, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                Activity aty = VideoPlayActivity.this.aty;
                // The page may already be closing when the response arrives, and building a player
                // then is skipped.
                if (aty != null && !aty.isFinishing()) {
                    originalUrl = content;
                    initUI(content);
                }
            }
        });
    }
}
