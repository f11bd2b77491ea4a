/*
 * A signature pad: strokes drawn on a GestureOverlayView are turned into a Bitmap from their
 * surrounding container, and a saved signature can be shown from a URL instead. The view listens
 * to its own overlay's gestures to hide the hint while drawing and to pause an optional host
 * ScrollableNestedScrollView, so a stroke is not taken as a scroll. XML attributes set the colors
 * and an sv_jump mode and are read in the constructor before init applies them; in jump mode the
 * pad is hidden and a tap on tvTraineeSign calls callBack instead. The Context must be an
 * Activity.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;

public class SignatureView extends FrameLayout implements GestureOverlayView.OnGestureListener {

    GestureOverlayView mGestureOverlayView;
    ScrollableNestedScrollView mNestedScrollView;
    TextView tvRefresh;
    TextView tvHint;
    RelativeLayout rlBase;
    RelativeLayout rlItem;
    ImageTextView itvHead;
    TextView tvName;
    Button btnConfirm;
    TextView tvTraineeSign;
    ImageView ivSign;
    View rootView;
    CallBack callBack;

    /**
     * Defaults used when the XML does not set the matching sv_ attribute; each is an opaque ARGB
     * value.
     */
    private int svBgColor = 0xFFF6F6F6;
    private int svTextColor = 0xFF333333;
    private int svPaintColor = 0xFF3B4359;
    private int svTitleColor = 0xFF333333;
    /**
     * When true, drawing is off: init hides the pad, clear does nothing, and setTraineeInfo keeps
     * the confirm button hidden.
     */
    private boolean svJump = false;

    public SignatureView(@NonNull Context context) {
        this(context, null);
    }

    public SignatureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr is passed on so a theme style can supply defaults; initAttributes recycles
        // this array, so it must not be read afterwards.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SignatureView, defStyleAttr, 0);
        initAttributes(attributes);
        // Order matters: init reads the fields that initAttributes has just set.
        init();
    }


    private void init() {
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_signature, this, false);
        tvHint = rootView.findViewById(R.id.tv_hint);
        mGestureOverlayView = (GestureOverlayView)rootView.findViewById(R.id.gov);
        rlItem = rootView.findViewById(R.id.rl_item);
        tvRefresh = rootView.findViewById(R.id.tv_refresh);
        rlBase = rootView.findViewById(R.id.rl_base);
        itvHead = rootView.findViewById(R.id.itv_head);
        tvName = rootView.findViewById(R.id.tv_name);
        btnConfirm = rootView.findViewById(R.id.btn_confirm);
        tvTraineeSign = rootView.findViewById(R.id.tv_trainee_sign);
        ivSign = rootView.findViewById(R.id.iv_signature);
        rlBase.setBackgroundColor(svBgColor);
        tvRefresh.setTextColor(svTextColor);

        // The uncertain color matches the normal one, so a stroke looks the same before and after
        // the overlay recognizes it as a gesture.
        mGestureOverlayView.setGestureColor(svPaintColor);
        mGestureOverlayView.setUncertainGestureColor(svPaintColor);
        mGestureOverlayView.addOnGestureListener(this);
        mGestureOverlayView.addOnGesturePerformedListener(new GestureOverlayView.OnGesturePerformedListener() {
            @Override
            public void onGesturePerformed(GestureOverlayView gestureOverlayView, Gesture gesture) {
            }
        });

        tvRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear(false) wipes the stroke without the fade animation; the hint returns and
                // any loaded signature image is hidden.
                mGestureOverlayView.clear(false);
                tvHint.setVisibility(VISIBLE);
                ivSign.setVisibility(GONE);
            }
        });

        if (svJump) {
            tvRefresh.setVisibility(GONE);
            tvHint.setVisibility(GONE);
            mGestureOverlayView.setVisibility(GONE);
            tvTraineeSign.setVisibility(VISIBLE);
            tvTraineeSign.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.finish("");
                    }
                }
            });
        }

        addView(rootView);
    }

    private void initAttributes(TypedArray attributes) {
        svBgColor = attributes.getColor(R.styleable.SignatureView_sv_bg_color, svBgColor);
        svTextColor = attributes.getColor(R.styleable.SignatureView_sv_text_color, svTextColor);
        svPaintColor = attributes.getColor(R.styleable.SignatureView_sv_paint_color, svPaintColor);
        svTitleColor = attributes.getColor(R.styleable.SignatureView_sv_title_color, svTitleColor);
        svJump = attributes.getBoolean(R.styleable.SignatureView_sv_jump, svJump);

        attributes.recycle();
    }

    public void setSignatureBitmap(String url) {
        // A null or empty URL is ignored, leaving the hint and the current image as they are.
        if (url != null && !url.equals("")) {
            ImageUtils.loadUrl(url, ivSign);
            ivSign.setVisibility(VISIBLE);
            tvHint.setVisibility(GONE);
        }
    }

    public void setTraineeInfo(String avatarUrl, String name, OnClickListener onClickListener) {
        itvHead.setVisibility(VISIBLE);
        itvHead.setImage(avatarUrl, name);
        tvName.setVisibility(VISIBLE);
        tvName.setText(name);
        // Avatar and name show in both modes; the confirm button and its click listener only in
        // drawing mode.
        if (!svJump) {
            btnConfirm.setVisibility(VISIBLE);
            btnConfirm.setOnClickListener(onClickListener);
        }
    }

    public void clear() {
        if (!svJump) {
            mGestureOverlayView.clear(false);
            tvHint.setVisibility(VISIBLE);
            ivSign.setVisibility(GONE);
        }
    }

    public Bitmap getSignatureBitmap() {
        // Returns null when nothing has been drawn, either no gesture yet or one of zero length,
        // so callers must handle null; otherwise the whole rlItem container is passed to
        // Utils.viewShot, not just the strokes.
        if (mGestureOverlayView.getGesture() == null || mGestureOverlayView.getGesture().getLength() <= 0) {
            return null;
        }
        return Utils.viewShot(rlItem);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes this view's OnGestureListener registration once the widget leaves the window.
        mGestureOverlayView.removeAllOnGestureListeners();
    }

    @Override
    public void onGesture(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {

    }

    @Override
    public void onGestureStarted(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
        // Scrolling is turned off for the length of a stroke and turned back on in both
        // onGestureEnded and onGestureCancelled, so each start is paired with a re-enable.
        if (mNestedScrollView != null) {
            mNestedScrollView.setEnableScrolling(false);
        }
        tvHint.setVisibility(GONE);
    }

    @Override
    public void onGestureEnded(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
        // A zero-length gesture, such as a bare tap, brings the hint back.
        if (gestureOverlayView.getGesture().getLength() > 0) {
            tvHint.setVisibility(GONE);
        } else {
            tvHint.setVisibility(VISIBLE);
        }

        if (mNestedScrollView != null) {
            mNestedScrollView.setEnableScrolling(true);
        }
    }

    @Override
    public void onGestureCancelled(GestureOverlayView gestureOverlayView, MotionEvent motionEvent) {
        if (mNestedScrollView != null) {
            mNestedScrollView.setEnableScrolling(true);
        }
    }

    public void setHint(String hint) {
        tvHint.setText(hint);
    }

    /**
     * Optional; with none set, the gesture callbacks skip the scroll toggling.
     */
    public void setNestedScrollView(ScrollableNestedScrollView scrollView) {
        mNestedScrollView = scrollView;
    }

    public void setGesture(Gesture gesture) {

    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
