/*
 * Keeps a control bar in step with a BDCloudVideoView. The play button toggles the player and then
 * calls changeState, which redraws the icon, enables the button unless the player is in error, and
 * starts or cancels a self-repeating refresh task. That task copies duration and position into the
 * seek bar and labels. While the user drags the thumb, the dragging flag stops refreshes from
 * overwriting it; on release the player seeks and the bar refreshes once.
 */
package com.tortelin.trainer.assistant.widget.baiduPlayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.tortelin.trainer.assistant.databinding.PlayerBarSimpleMediaControllerBinding;

/**
 * The control bar under the video (layout player_bar_simple_media_controller): play/pause,
 * position and duration, and a seek bar that also shows how much is buffered. While the video
 * plays the position is refreshed every half second.
 */
public class SimpleMediaController extends RelativeLayout {

    private static final long REFRESH_INTERVAL = 500L;

    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private PlayerBarSimpleMediaControllerBinding binding;
    private BDCloudVideoView player;
    /**
     * True between touch start and touch stop on the seek bar.
     */
    private boolean dragging;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // Checked after each update, so the loop ends by itself once the player stops
            // reporting playing.
            if (player != null && player.isPlaying()) {
                mainThreadHandler.postDelayed(this, REFRESH_INTERVAL);
            }
        }
    };

    public SimpleMediaController(Context context) {
        this(context, null);
    }

    public SimpleMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as parent and attached, so the layout's children become children
        // of this bar.
        binding = PlayerBarSimpleMediaControllerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.start();
                }
                // Refreshes after the call. BDCloudVideoView.start only moves to preparing, so
                // isPlaying stays false and the icon stays on play.
                changeState();
            }
        });
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // During a drag the label follows the thumb, because updateProgress skips its
                    // work.
                    binding.tvPosition.setText(CommonUtils.formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                if (player != null) {
                    // Seek bar values are the player's milliseconds, since the max is set from
                    // getDuration.
                    player.seekTo(seekBar.getProgress());
                }
                updateProgress();
            }
        });
        changeState();
    }

    public void setMediaPlayerControl(BDCloudVideoView player) {
        this.player = player;
        changeState();
    }

    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    /**
     * How far the video is buffered, in the player's milliseconds.
     */
    public void onTotalCacheUpdate(long milliSeconds) {
        // Cast to int because the seek bar only takes ints.
        binding.seekbar.setSecondaryProgress((int) milliSeconds);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Brings the bar in line with the player's state: the play/pause icon, the duration, and the
     * position updates while playing.
     */
    public void changeState() {
        boolean playing = player != null && player.isPlaying();
        binding.btnPlay.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        binding.btnPlay.setEnabled(player != null
                && player.getCurrentPlayerState() != BDCloudVideoView.PlayerState.STATE_ERROR);
        updateProgress();
        // Removing first keeps at most one refresh pending, however often changeState runs.
        mainThreadHandler.removeCallbacks(refresh);
        if (playing) {
            mainThreadHandler.postDelayed(refresh, REFRESH_INTERVAL);
        }
    }

    private void updateProgress() {
        if (player == null || dragging) {
            return;
        }
        int duration = player.getDuration();
        int position = player.getCurrentPosition();
        // A finished video shows its full duration rather than the player's last position.
        if (player.getCurrentPlayerState() == BDCloudVideoView.PlayerState.STATE_PLAYBACK_COMPLETED) {
            position = duration;
        }
        // Negative durations become a max of 0. With BDCloudVideoView, duration and position are
        // both 0, so both labels read 00:00.
        binding.seekbar.setMax(Math.max(duration, 0));
        binding.seekbar.setProgress(position);
        binding.tvDuration.setText(CommonUtils.formatTime(duration));
        binding.tvPosition.setText(CommonUtils.formatTime(position));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the refresh loop so it does not keep running for a detached bar.
        mainThreadHandler.removeCallbacks(refresh);
    }
}
