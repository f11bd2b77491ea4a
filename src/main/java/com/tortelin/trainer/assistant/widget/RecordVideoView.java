/*
 * Wraps a PlayVideoView with a title and a "no video" placeholder, and setVideoUrl switches
 * between the two. A click on the player opens VideoPlayActivity on the top activity with the URL,
 * its http flag and the isDownload flag. A delete from the inner player hides it, shows the
 * placeholder and forwards the event to the listener given through setDeleteListener. The title
 * comes from the videoTitle attribute, which is read before init so it can be applied when the
 * layout is inflated.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;

public class RecordVideoView extends FrameLayout {
    PlayVideoView mPlayVideoView;
    LinearLayout llNoVideo;
    String title;
    /**
     * Defaults to true; setVideoUrl reshows the delete control for a non-empty URL only while this
     * holds.
     */
    boolean canDelete = true;
    /**
     * Read when the player is clicked, so setDownload affects every later click.
     */
    boolean isDownload = false;

    TextView tvTitle;

    View rootView;
    private PlayVideoView.onDeleteListener deleteListener;

    public RecordVideoView(@NonNull Context context) {
        this(context, null);
    }

    public RecordVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttributes recycles the array itself, so nothing after that call may read it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecordVideoView, defStyleAttr, 0);
        initAttributes(typedArray);

        // Runs after initAttributes so the title field is already set when tvTitle is filled.
        init();
    }


    private void init() {
        // The view's context must be an Activity, or the cast throws ClassCastException.
        rootView = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.widget_record_video, this, false);
        llNoVideo = rootView.findViewById(R.id.ll_no_video);
        mPlayVideoView = rootView.findViewById(R.id.pv);

        tvTitle = rootView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);

        mPlayVideoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing URL shows an error toast instead of opening the player; the activity
                // is started from the top of KJActivityStack rather than from this view's context.
                if (TextUtils.isEmpty(mPlayVideoView.getVideoUrl())){
                    ViewInject.toastError("视频地址为空");
                } else {
                    VideoPlayActivity.getNewInstance(KJActivityStack.create().topActivity(), mPlayVideoView.getVideoUrl(), mPlayVideoView.isHttpUrl(), isDownload);
                }
            }
        });

        mPlayVideoView.setDeleteListener(new PlayVideoView.onDeleteListener() {
            @Override
            public void deleteVideo() {
                // The view switches to the placeholder before notifying, and an unset listener is
                // skipped.
                mPlayVideoView.setVisibility(View.GONE);
                llNoVideo.setVisibility(VISIBLE);
                if (deleteListener != null){
                    deleteListener.deleteVideo();
                }
            }
        });

        addView(rootView);
    }

    private void initAttributes(TypedArray typedArray) {
        // 标题属性
        title = typedArray.getString(R.styleable.RecordVideoView_videoTitle);

        typedArray.recycle();
    }

    public String getVideoUrl() {
        return mPlayVideoView.getVideoUrl();
    }

    // 设置是否可删除
    public void setCanDelete(boolean canDelete) {
        // Stored so that later setVideoUrl calls respect it, as well as applied immediately to the
        // player's delete control.
        this.canDelete = canDelete;
        if (canDelete) {
            mPlayVideoView.setDeleteVisible();
        } else {
            mPlayVideoView.setDeleteInVisible();
        }
    }

    public void setDeleteListener(PlayVideoView.onDeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }

    /**
     * 设置是否为下载文件
     */
    public void setDownload(boolean b) {
        this.isDownload = b;
    }

    public void setVideoUrl(String url, String coverUrl){
        // A null or empty URL shows the placeholder and hides the player.
        if (TextUtils.isEmpty(url)) {
            llNoVideo.setVisibility(VISIBLE);
            mPlayVideoView.setVisibility(GONE);
        } else {
            mPlayVideoView.setVideoUrl(url, coverUrl);
            mPlayVideoView.setVisibility(VISIBLE);
            // Only shows the control; when canDelete is false, hiding it is left to setCanDelete.
            if (canDelete) {
                mPlayVideoView.setDeleteVisible();
            }
            llNoVideo.setVisibility(GONE);
        }
    }
}
