package com.tortelin.trainer.assistant.widget.baiduPlayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;

import com.baidu.cloud.media.player.IMediaPlayer;

/**
 * Video view over the Baidu Cloud media player. The Baidu player SDK is not available in this
 * build, so this view plays nothing: {@link #start()} moves to {@link PlayerState#STATE_PREPARING},
 * then reports the failure as a player error (state {@link PlayerState#STATE_ERROR}, then
 * {@link IMediaPlayer.OnErrorListener#onError} with {@link IMediaPlayer#MEDIA_ERROR_UNKNOWN}) and
 * shows a placeholder text with the address it was given. It is also the
 * {@link MediaController.MediaPlayerControl} of the control bar, answering for a player that is
 * not playing and has no known duration.
 */
public class BDCloudVideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    private static final String TAG = "BDCloudVideoView";

    public enum PlayerState {
        STATE_ERROR,
        STATE_IDLE,
        STATE_PREPARING,
        STATE_PREPARED,
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_PLAYBACK_COMPLETED
    }

    public interface OnPlayerStateListener {
        void onPlayerStateChanged(PlayerState playerState);
    }

    private static String appId;
    private static String ak;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView placeholder;
    private final IMediaPlayer player = new IMediaPlayer() {
    };

    private String videoPath;
    private int videoScalingMode;
    private PlayerState state = PlayerState.STATE_IDLE;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    private OnPlayerStateListener onPlayerStateListener;

    public BDCloudVideoView(Context context) {
        this(context, null);
    }

    public BDCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        placeholder = new TextView(context);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static void setAK(String accessKey) {
        ak = accessKey;
    }

    public void setVideoPath(String path) {
        this.videoPath = path;
        placeholder.setText(path);
        setState(PlayerState.STATE_IDLE);
    }

    /** 0 keeps the video's proportions inside the view, 1 fills the view. */
    public void setVideoScalingMode(int mode) {
        this.videoScalingMode = mode;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }

    public void setOnPlayerStateListener(OnPlayerStateListener listener) {
        this.onPlayerStateListener = listener;
    }

    public PlayerState getCurrentPlayerState() {
        return state;
    }

    private void setState(PlayerState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        if (onPlayerStateListener != null) {
            onPlayerStateListener.onPlayerStateChanged(newState);
        }
    }

    /** Asks the player to play; with no Baidu player here, this ends in an error. */
    @Override
    public void start() {
        if (state == PlayerState.STATE_PREPARING || state == PlayerState.STATE_ERROR) {
            return;
        }
        setState(PlayerState.STATE_PREPARING);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.w(TAG, "Baidu player not available (appId " + appId + "), cannot play " + videoPath);
                setState(PlayerState.STATE_ERROR);
                placeholder.setText("无法播放此视频\n" + (videoPath == null ? "" : videoPath));
                if (onErrorListener != null) {
                    onErrorListener.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    @Override
    public void pause() {
        if (state == PlayerState.STATE_PLAYING) {
            setState(PlayerState.STATE_PAUSED);
        }
    }

    public void stopPlayback() {
        handler.removeCallbacksAndMessages(null);
        setState(PlayerState.STATE_IDLE);
    }

    /** The activity went to the background: playback would pause. */
    public void enterBackground() {
        pause();
    }

    /** The activity is back: playback would go on where it stopped. */
    public void enterForeground() {
        Log.d(TAG, "enterForeground in state " + state);
    }

    /** Duration in milliseconds; 0 since nothing was loaded. */
    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public void seekTo(int pos) {
        Log.d(TAG, "seekTo " + pos + " ignored: nothing loaded");
    }

    @Override
    public boolean isPlaying() {
        return state == PlayerState.STATE_PLAYING;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return isPlaying();
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
