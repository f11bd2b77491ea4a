/*
 * Plays the app's short cues through one SoundPool shared by all callers. init loads eight raw
 * sounds in a fixed order, and the play helpers then refer to those sounds by the numbers that
 * order produces. play stops the last stream it started first, so only one cue plays at a time.
 * The countdown and finish helpers read a saved preference to pick which sound to play.
 */
package com.tortelin.trainer.assistant.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;

public class SoundPlayUtils {
    public static SoundPlayUtils soundPlayUtils;
    /**
     * Created when the class loads: at most 10 streams at once, on the system stream, source
     * quality 5.
     */
    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
    /**
     * Holds the stream ID from the last play; -1 means nothing has played yet, so there is nothing
     * to stop.
     */
    public static int streamID = -1;

    /**
     * Loads the sounds from AppContext.mCtx, not from the context argument, and returns the
     * singleton instance.
     */
    public static SoundPlayUtils init(Context context) {
        if (SoundPlayUtils.soundPlayUtils == null) {
            SoundPlayUtils.soundPlayUtils = new SoundPlayUtils();
        }

        //装载音效文件
        SoundPlayUtils.mSoundPlayer.load(AppContext.mCtx, R.raw.one, 1);
        // The order of these calls sets the numbers used by the play helpers: one is 1, two is 2,
        // finish is 3 and count_down_voice is 4.
        SoundPlayUtils.mSoundPlayer.load(AppContext.mCtx, R.raw.two, 1);
        SoundPlayUtils.mSoundPlayer.load(AppContext.mCtx, R.raw.finish, 1);
        SoundPlayUtils.mSoundPlayer.load(AppContext.mCtx, R.raw.count_down_voice, 1);
        SoundPlayUtils.mSoundPlayer.load(AppContext.mCtx, R.raw.finish_2, 1);
        SoundPlayUtils.mSoundPlayer.load(AppContext.mCtx, R.raw.finish_3, 1);
        SoundPlayUtils.mSoundPlayer.load(AppContext.mCtx, R.raw.finish_4, 1);
        SoundPlayUtils.mSoundPlayer.load(AppContext.mCtx, R.raw.count_down_voice_2, 1);

        return SoundPlayUtils.soundPlayUtils;
    }

    /**
     * Stops the stream started last, then plays resId at full volume on both sides, with priority
     * 0, no loop and normal rate.
     */
    public static void play(int resId) {
        if (SoundPlayUtils.streamID != -1) {
            SoundPlayUtils.mSoundPlayer.stop(SoundPlayUtils.streamID);
        }
        SoundPlayUtils.streamID = SoundPlayUtils.mSoundPlayer.play(resId, 1, 1, 0, 0, 1);
    }

    /**
     * Preference 0 plays count_down_voice (4) and 1 plays count_down_voice_2 (8); any other value
     * plays nothing.
     */
    public static void playCountDownVoice() {
        if (PreferUtils.getCountDownVoice() == 0) {
            SoundPlayUtils.play(4);
        } else if (PreferUtils.getCountDownVoice() == 1) {
            SoundPlayUtils.play(8);
        }
    }

    /**
     * Preference 0 to 3 picks finish, finish_2, finish_3 or finish_4 (3, 5, 6, 7); other values
     * stay silent.
     */
    public static void playFinishVoice() {
        if (PreferUtils.getFinishVoice() == 0) {
            SoundPlayUtils.play(3);
        } else if (PreferUtils.getFinishVoice() == 1) {
            SoundPlayUtils.play(5);
        } else if (PreferUtils.getFinishVoice() == 2) {
            SoundPlayUtils.play(6);
        } else if (PreferUtils.getFinishVoice() == 3) {
            SoundPlayUtils.play(7);
        }
    }

    /**
     * Clears only the instance reference; the shared SoundPool and the sounds already loaded stay
     * in place.
     */
    public static void setEmpty() {
        SoundPlayUtils.soundPlayUtils = null;
    }
}
