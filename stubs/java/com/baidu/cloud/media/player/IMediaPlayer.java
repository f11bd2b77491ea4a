/*
 * Stand-in for IMediaPlayer of the Baidu Cloud media player SDK (com.baidu.cloud.media.player,
 * not served from Maven Central). Written from the app's use in ui.video.VideoPlayActivity, which
 * implements the five listener interfaces and receives the player in each callback. The player
 * that stands in (widget.baiduPlayer.BDCloudVideoView) plays nothing and reports an error.
 */
package com.baidu.cloud.media.player;

public interface IMediaPlayer {

    /** Error "what" for a failure with no more precise cause. */
    int MEDIA_ERROR_UNKNOWN = 1;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }
}
