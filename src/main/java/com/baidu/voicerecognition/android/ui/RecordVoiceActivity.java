/*
 * Hosts a press-and-hold voice input screen built on the parent dialog's recognition start, cancel
 * and result callbacks. Pressing the bottom button starts recognition. While the finger moves, the
 * touch position is tested against the on-screen bounds of the cancel and to-word targets, which
 * switches a three-value state and animates a bubble layout toward the matching target. On
 * release, recognition is cancelled and the state saved just before the reset picks the outcome:
 * confirm, to-word, or plain finish. Partial and final results reach the screen through one
 * UI-thread text update that caps the text area's height and scrolls to the end.
 */
package com.baidu.voicerecognition.android.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public class RecordVoiceActivity extends BaiduASRDialog {
    private static final String TAG = "RecordVoiceActivity";

    // 网络错误码
    private static final int ERROR_NETWORK_UNUSABLE = 589824;
    /**
     * errorType value meaning success in onFinish(int, int); any other value is turned into a
     * message by getErrorMessage.
     */
    private static final int ERROR_NONE = 0;

    // 状态定义
    private static final int STATE_NORMAL = 0;
    /**
     * The three states are mutually exclusive, and currentState holds exactly one of them while a
     * press is tracked.
     */
    private static final int STATE_CANCEL = 1;
    private static final int STATE_TO_WORD = 2;

    /**
     * Pixel tolerance on the bubble's left margin: if widths already match and the margin is
     * within 2px of the target, adjustRlPopLayout skips animating.
     */
    private static final float POSITION_THRESHOLD = 2.0f;
    /**
     * Milliseconds for one bubble resize/move animation.
     */
    private static final int ANIMATION_DURATION = 250;

    // UI控件
    TextView tvContent;
    private NestedScrollView nestedScrollView;
    private RelativeLayout rlPop;
    private ImageView ivBottom;
    private ImageView ivCancel;
    private ImageView ivToWord;
    private ImageView ivPop;
    private View vCancel;
    private View vCancel2;
    private View vToWord;
    private View vToWord2;

    /**
     * Updated only on region transitions in handleTouchMove and forced back to STATE_NORMAL by
     * resetAllStates, so release handlers must read it before resetting.
     */
    private int currentState = STATE_NORMAL;
    /**
     * Latest single result (partial or final). Cleared when recognition starts, and sent alone by
     * onToWord.
     */
    private String recognizedText = "";
    /**
     * Concatenation of every non-blank final result since the current recognition started.
     * onConfirm prefers it over recognizedText.
     */
    private String accumulatedText = "";
    /**
     * Guards against a second start or stop, so touch listeners can call startVoiceRecognition
     * repeatedly within one press without restarting the engine.
     */
    private boolean isRecognitionStarted = false;

    /**
     * Kept so a new state change can cancel the animation still in flight before the shared
     * endpoint fields below are overwritten.
     */
    private AnimatorSet currentAnimatorSet;
    /**
     * Animation endpoints shared between adjustRlPopLayout and its update and end listeners; they
     * are rewritten on every call, which is why the previous animation is cancelled first.
     */
    int currentWidth;
    float currentX;
    int targetWidth;
    float targetX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView because requestWindowFeature must be
        // called before the content view is set.
        setFullScreenMode();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_record_voice);

        closeActivity = false;

        tvContent = findViewById(R.id.tv_tip);
        nestedScrollView = findViewById(R.id.nested_scroll_view);
        rlPop = findViewById(R.id.rl_pop);
        ivBottom = findViewById(R.id.iv_bottom);
        ivCancel = findViewById(R.id.iv_cancel);
        ivToWord = findViewById(R.id.iv_to_word);
        ivPop = findViewById(R.id.iv_pop);
        vCancel = findViewById(R.id.v_cancel);
        vCancel2 = findViewById(R.id.v_cancel_2);
        vToWord = findViewById(R.id.v_to_word);
        vToWord2 = findViewById(R.id.v_to_word_2);

        // 设置根布局的触摸事件
        View rootView = findViewById(android.R.id.content);
        // This listener follows only gestures whose ACTION_DOWN lands inside ivBottom's screen
        // bounds. Downs elsewhere return false so the event continues to other handlers.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            // Per-listener flag marking that the current gesture began on ivBottom. Move and up
            // events are ignored unless it is set.
            private boolean isTracking = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d(TAG, "根布局触摸事件: " + event.getAction());

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    float x = event.getRawX();
                    float y = event.getRawY();

                    // Uses raw screen coordinates because the root and ivBottom have different
                    // local coordinate spaces.
                    if (isInViewArea(ivBottom, x, y)) {
                        isTracking = true;
                        setBottomPressed(true);
                        startVoiceRecognition();
                        return true;
                    }
                    return false;
                }

                if (isTracking) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        handleTouchMove(event.getRawX(), event.getRawY());
                        return true;
                    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        isTracking = false;
                        // The state is saved first because resetAllStates forces currentState to
                        // STATE_NORMAL. Without the copy, every release would be handled as a
                        // confirm.
                        int savedState = currentState;
                        resetAllStates();
                        handleFingerUp(savedState);
                        return true;
                    }
                }

                return false;
            }
        });

        // Installs a second, equivalent handler directly on ivBottom. Either path calls
        // startVoiceRecognition, whose flag keeps a press from starting recognition twice.
        setupTouchListener();
        initRlPopCenter();
        initTextDisplay();
    }

    private void initTextDisplay() {
        tvContent.setText("请开始说话...");
        tvContent.setVisibility(View.VISIBLE);
    }

    private void updateTextDisplay(final String text) {
        // Posting to the UI thread lets recognition callbacks call this from any thread before
        // touching views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvContent.setText(text);

                // 异步计算高度
                nestedScrollView.post(new Runnable() {
                    // Posted to the scroll view so the measurement runs after the new text is set
                    // and tvContent has a real width for the EXACTLY spec.
                    @Override
                    public void run() {
                        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(tvContent.getWidth(), View.MeasureSpec.EXACTLY);
                        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        tvContent.measure(widthMeasureSpec, heightMeasureSpec);
                        // The natural text height plus the scroll view's vertical padding is the
                        // height the view would need with no cap.
                        int textHeight = tvContent.getMeasuredHeight()
                                + (nestedScrollView.getPaddingTop() + nestedScrollView.getPaddingBottom());
                        // The cap is 200dp in pixels, for example 550px at density 2.75.
                        int maxHeight = (int) (getResources().getDisplayMetrics().density * 200.0f);

                        ConstraintLayout.LayoutParams layoutParams =
                                (ConstraintLayout.LayoutParams) nestedScrollView.getLayoutParams();

                        // Above the cap, the height is fixed and the text scrolls. Otherwise the
                        // view wraps its content, so short text takes no extra space.
                        if (textHeight > maxHeight) {
                            layoutParams.height = maxHeight;
                        } else {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                        nestedScrollView.setLayoutParams(layoutParams);

                        // 自动滚动到底部
                        nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        });
    }

    private void setupTouchListener() {
        // Handles the same press/move/release cycle as the root listener but receives events
        // directly from ivBottom, with no bounds check on down.
        ivBottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setBottomPressed(true);
                        startVoiceRecognition();
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        final float rawX = event.getRawX();
                        final float rawY = event.getRawY();
                        handleTouchMove(rawX, rawY);
                        return true;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Captured before resetAllStates for the same reason as in the root
                        // listener.
                        int savedState = currentState;
                        resetAllStates();
                        handleFingerUp(savedState);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Cancel is tested before to-word, so a point inside both wins as cancel. Images and the
     * bubble animation change only on a real state transition, which avoids restarting the
     * animation on every move event.
     */
    private void handleTouchMove(float rawX, float rawY) {
        Log.d(TAG, "ACTION_MOVE: rawX=" + rawX + ", rawY=" + rawY + ", currentState=" + currentState);

        if (isInCancelArea(rawX, rawY)) {
            Log.d(TAG, "手指在取消区域");
            if (currentState != STATE_CANCEL) {
                Log.d(TAG, "状态切换到STATE_CANCEL");
                setCancelPressed(true);
                setToWordPressed(false);
                setBottomPressed(false);
                currentState = STATE_CANCEL;
                adjustRlPopLayout(STATE_CANCEL);
            }
        } else if (isInToWordArea(rawX, rawY)) {
            Log.d(TAG, "手指在转文字区域");
            if (currentState != STATE_TO_WORD) {
                Log.d(TAG, "状态切换到STATE_TO_WORD");

                setToWordPressed(true);
                setCancelPressed(false);
                setBottomPressed(false);
                currentState = STATE_TO_WORD;
                adjustRlPopLayout(STATE_TO_WORD);
            }
        } else {
            Log.d(TAG, "手指在正常区域");
            if (currentState != STATE_NORMAL) {
                Log.d(TAG, "状态切换到STATE_NORMAL");
                setBottomPressed(true);
                setCancelPressed(false);
                setToWordPressed(false);
                currentState = STATE_NORMAL;
                adjustRlPopLayout(STATE_NORMAL);
            }
        }
    }

    /**
     * Inclusive on all four edges and in screen pixels. For example, a view at (100, 2000) sized
     * 200x200 contains (300, 2200). A null view reports false instead of throwing.
     */
    private boolean isInViewArea(View view, float rawX, float rawY) {
        if (view == null) {
            Log.d("TouchDebug", "View is null!");
            return false;
        }
        // getLocationOnScreen fills index 0 with x and index 1 with y, the same space as
        // MotionEvent raw coordinates.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int width = view.getWidth();
        int height = view.getHeight();

        // 返回布尔结果
        return rawX >= location[0] && rawX <= (location[0] + width) &&
                rawY >= location[1] && rawY <= (location[1] + height);
    }

    /**
     * Each target is made of two views, and a hit on either one counts.
     */
    private boolean isInCancelArea(float rawX, float rawY) {
        return isInViewArea(vCancel, rawX, rawY) || isInViewArea(vCancel2, rawX, rawY);
    }

    private boolean isInToWordArea(float rawX, float rawY) {
        return isInViewArea(vToWord, rawX, rawY) || isInViewArea(vToWord2, rawX, rawY);
    }

    /**
     * Recognition is cancelled before the outcome is chosen, so no later result changes the text
     * that is being returned.
     */
    private void handleFingerUp(int savedState) {
        Log.d("TouchDebug", "handleFingerUp - savedState: " + savedState);

        // 停止语音识别
        stopVoiceRecognition();

        // STATE_NORMAL confirms, STATE_TO_WORD returns the latest text, and STATE_CANCEL, through
        // default, closes with no result set.
        switch (savedState) {
            case STATE_NORMAL:
                Log.d("TouchDebug", "调用 onConfirm()");
                onConfirm();
                break;
            default:
                Log.d("TouchDebug", "调用 finish()");
                finish();
                break;
            case STATE_TO_WORD:
                Log.d("TouchDebug", "调用 onToWord()");
                onToWord();
                break;
        }
    }

    /**
     * Returns RESULT_OK with the text and two tag extras, then closes the screen.
     */
    private void onConfirm() {
        Intent intent = new Intent();
        // Sends accumulatedText, all final segments so far, or recognizedText when none has arrived.
        String resultText = accumulatedText.isEmpty() ? recognizedText : accumulatedText;
        intent.putExtra("result_text", resultText);
        intent.putExtra("result_type", "confirm");
        intent.putExtra("action_type", "ivbottom");
        setResult(RESULT_OK, intent);

        Log.d(TAG, "确认操作 - 文字: " + resultText + ", 类型: confirm, 动作: ivbottom");

        finish();
    }

    /**
     * Unlike onConfirm, this sends only recognizedText, the most recent partial or final segment,
     * not the accumulated text.
     */
    private void onToWord() {
        Intent intent = new Intent();
        intent.putExtra("result_text", recognizedText);
        intent.putExtra("result_type", "toword");
        intent.putExtra("action_type", "toword");
        setResult(RESULT_OK, intent);

        Log.d(TAG, "转文字操作 - 文字: " + recognizedText + ", 类型: toword, 动作: toword");

        finish();
    }

    /**
     * Posted so the parent and bubble widths are already measured. For example, with a parent of
     * 1080px and a bubble of 600px, both margins become 240.
     */
    private void initRlPopCenter() {
        rlPop.post(new Runnable() {
            @Override
            public void run() {
                int parentWidth = ((View) rlPop.getParent()).getWidth();
                int popWidth = rlPop.getWidth();
                int leftMargin = (parentWidth - popWidth) / 2;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rlPop.getLayoutParams();
                layoutParams.leftMargin = leftMargin;
                layoutParams.rightMargin = leftMargin;
                rlPop.setLayoutParams(layoutParams);
            }
        });
    }

    private void adjustRlPopLayout(int state) {
        // 停止之前的动画
        if (currentAnimatorSet != null && currentAnimatorSet.isRunning()) {
            // Cancelling makes the old listener skip its snap-to-target, so the new animation
            // starts from wherever the bubble stopped.
            currentAnimatorSet.cancel();
        }

        // The width comes from the laid-out view, while the x position comes from the left margin,
        // which the animations write directly.
        currentWidth = rlPop.getWidth();
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) rlPop.getLayoutParams();
        currentX = layoutParams.leftMargin;

        // 根据状态确定目标值
        if (state == STATE_CANCEL) {
            // Cancel uses the red bubble. Both other states use the blue one.
            ivPop.setImageResource(R.drawable.ic_v2_pop_red);
            targetWidth = dpToPx(120);
            // Right-aligns the bubble with ivCancel. For example, with x=600, width=300 and a
            // 360px target, targetX = 600 + 300 - 360 = 540.
            targetX = ivCancel.getX() + ivCancel.getWidth() - targetWidth;
        } else if (state == STATE_TO_WORD) {
            ivPop.setImageResource(R.drawable.ic_v2_pop_blue);
            targetWidth = dpToPx(120);
            // Left-aligns the bubble with ivToWord.
            targetX = ivToWord.getX();
        } else {
            ivPop.setImageResource(R.drawable.ic_v2_pop_blue);
            targetWidth = dpToPx(200);
            // Centers a 200dp bubble in the parent. For example, at density 3 that is 600px, so
            // (1080 - 600) / 2 = 240.
            targetX = (((View) rlPop.getParent()).getWidth() - targetWidth) / 2.0f;
        }

        // 如果当前值已经接近目标值，不需要动画
        if (currentWidth == targetWidth && Math.abs(currentX - targetX) < POSITION_THRESHOLD) {
            // Example: equal widths with the margin at 240.0 against a target of 241.5 differ by
            // 1.5, so nothing is animated.
            return;
        }

        // 创建动画集合
        currentAnimatorSet = new AnimatorSet();

        // Animates a 0→1 fraction and applies it by hand, because layout params width and margins
        // are not animatable properties.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Linear blend between the endpoints, shaped by the interpolator. For example, at
                // fraction 0.5 from 600 to 360 the width is 480.
                int currentWidth2D = (int) (currentWidth + (targetWidth - currentWidth) * fraction);
                float currentX2D = currentX + (targetX - currentX) * fraction;

                ConstraintLayout.LayoutParams params =
                        (ConstraintLayout.LayoutParams) rlPop.getLayoutParams();
                params.width = currentWidth2D;
                // Both margins get the same value, which is the only horizontal position control
                // the bubble has.
                params.leftMargin = (int) currentX2D;
                params.rightMargin = (int) currentX2D;
                rlPop.setLayoutParams(params);
            }
        });

        currentAnimatorSet.play(animator);
        currentAnimatorSet.setDuration(ANIMATION_DURATION);
        currentAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        currentAnimatorSet.addListener(new Animator.AnimatorListener() {
            // Set by onAnimationCancel, which Animator calls before onAnimationEnd, so a cancelled
            // run can tell its end apart from a finished one.
            private boolean canceled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                rlPop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Without this check, a cancelled animation would snap to the target that the next
                // call is about to replace.
                if (canceled) {
                    return;
                }
                ConstraintLayout.LayoutParams params =
                        (ConstraintLayout.LayoutParams) rlPop.getLayoutParams();
                params.width = targetWidth;
                params.leftMargin = (int) targetX;
                params.rightMargin = (int) targetX;
                rlPop.setLayoutParams(params);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        currentAnimatorSet.start();
    }

    /**
     * Rounds to the nearest pixel. For example, 120dp at density 2.625 is 315px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private void setBottomPressed(boolean pressed) {
        Log.d(TAG, "setBottomPressed: " + pressed);
        if (pressed) {
            ivBottom.setImageResource(R.drawable.voice_bottom_press);
        } else {
            ivBottom.setImageResource(R.drawable.voice_bottom_normal);
        }
    }

    private void setCancelPressed(boolean pressed) {
        // Wide screens, at least 600dp, use the long variants of the cancel images.
        boolean isLongScreen = isScreenWidthAtLeast600dp();

        if (pressed) {
            if (isLongScreen) {
                ivCancel.setImageResource(R.drawable.voice_cancel_long_press);
            } else {
                ivCancel.setImageResource(R.drawable.voice_cancel_press);
            }
        } else {
            if (isLongScreen) {
                ivCancel.setImageResource(R.drawable.voice_cancel_long_normal);
            } else {
                ivCancel.setImageResource(R.drawable.voice_cancel_normal);
            }
        }
    }

    private void setToWordPressed(boolean pressed) {
        if (pressed) {
            ivToWord.setImageResource(R.drawable.voice_to_word_press);
        } else {
            ivToWord.setImageResource(R.drawable.voice_to_word_normal);
        }
    }

    private boolean isScreenWidthAtLeast600dp() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts pixel width to dp. For example, 1080px at density 2.625 is about 411dp, so the
        // result is false.
        float widthDp = displayMetrics.widthPixels / displayMetrics.density;
        return widthDp >= 600;
    }

    private void setFullScreenMode(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY  // 防止系统导航栏弹出
            );
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A color of 0 is fully transparent, so only the laid-out views are drawn over what lies
        // beneath.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    // 重写BaiduASRDialog的回调方法

    @Override
    protected void onPrepared() {
        Log.d(TAG, "语音识别准备完成");
    }

    @Override
    protected void onBeginningOfSpeech() {
        Log.d(TAG, "检测到语音输入");
    }

    @Override
    protected void onEndOfSpeech() {
        Log.d(TAG, "语音输入结束，开始识别");
    }

    @Override
    protected void onRecognitionStart() {
        Log.d(TAG, "语音识别开始");
    }

    /**
     * recognizedText takes results[0] even when it is blank. The display joins it to the
     * accumulated text with a space, for example "你好" and "世界" give "你好 世界". It shows the partial
     * alone when nothing has accumulated, and keeps the accumulated text when the partial is
     * blank.
     */
    @Override
    protected void onPartialResults(String[] results) {
        if (results != null && results.length != 0) {
            recognizedText = results[0];

            // 显示已累积文字加上当前部分结果
            String displayText = accumulatedText;
            if (!displayText.isEmpty() && !recognizedText.trim().isEmpty()) {
                displayText += " " + recognizedText;
            } else if (!recognizedText.trim().isEmpty()) {
                displayText = recognizedText;
            }

            updateTextDisplay(displayText);

            Log.d(TAG, "部分识别结果: " + recognizedText);
        }
    }

    @Override
    protected void onVolumeChanged(float volume) {
        Log.d(TAG, "音量变化: " + volume);
    }

    /**
     * Blank, empty or null results are ignored. Otherwise the segment becomes recognizedText and
     * is appended to accumulatedText with no separator, for example "你好" then "世界" gives "你好世界".
     */
    @Override
    protected void onFinish(String[] results) {
        if (results != null && results.length != 0 && !results[0].trim().isEmpty()) {
            recognizedText = results[0];

            // 累加到accumulatedText
            if (!accumulatedText.isEmpty()) {
                accumulatedText += recognizedText;
            } else {
                accumulatedText = recognizedText;
            }

            // 更新显示
            updateTextDisplay(accumulatedText);

            Log.d(TAG, "累积识别结果: " + accumulatedText);
        }
    }

    @Override
    protected void onFinish(int errorType, int errorCode) {
        Log.d(TAG, "语音识别完成 - errorType: " + errorType + ", errorCode: " + errorCode);

        // On error, the message replaces the displayed text. On success, only the latest segment
        // is shown, or a placeholder when nothing was recognized.
        if (errorType != ERROR_NONE) {
            String errorMsg = getErrorMessage(errorType, errorCode);
            updateTextDisplay(errorMsg);
            Log.e(TAG, "语音识别错误: " + errorMsg);
        } else {
            if (recognizedText.isEmpty()) {
                updateTextDisplay("未识别到语音内容");
            } else {
                updateTextDisplay(recognizedText);
            }
            Log.d(TAG, "语音识别成功: " + recognizedText);
        }
    }

    /**
     * Maps errorType to a user message. Type 2 alone also checks errorCode, and unknown types fall
     * back to a generic retry message.
     */
    private String getErrorMessage(int errorType, int errorCode) {
        switch (errorType) {
            case 1: // 网络超时
                return "网络超时，请重试";
            case 2: // 网络错误
                if (errorCode == ERROR_NETWORK_UNUSABLE) {
                    return "网络不可用";
                }
                return "网络错误";
            case 3: // 启动录音失败
                return "启动录音失败";
            case 4: // 服务器错误
                return "服务器错误";
            case 5: // 客户端错误
                return "客户端错误";
            case 6: // 没有检测到语音
                return "没有检测到语音";
            case 7: // 没有匹配的识别结果
                return "没有匹配的识别结果";
            case 8: // 引擎忙
                return "引擎忙";
            case 9: // 权限不足
                return "权限不足，请检查设置";
            default:
                return "识别失败，请重试";
        }
    }

    /**
     * Clears both text fields before starting, so results from an earlier press never leak into
     * this one.
     */
    private void startVoiceRecognition() {
        if (!isRecognitionStarted) {
            recognizedText = "";
            accumulatedText = "";
            startRecognition();
            isRecognitionStarted = true;
            Log.d(TAG, "开始语音识别");
        }
    }

    /**
     * Calls the parent's cancleRecognition only if a start is recorded, and clears the flag so the
     * next press can start again.
     */
    private void stopVoiceRecognition() {
        if (isRecognitionStarted) {
            cancleRecognition();
            isRecognitionStarted = false;
            Log.d(TAG, "停止语音识别");
        }
    }

    /**
     * Restores all three button images and the state, but leaves the bubble layout and its
     * animation untouched.
     */
    private void resetAllStates() {
        setBottomPressed(false);
        setCancelPressed(false);
        setToWordPressed(false);
        currentState = STATE_NORMAL;
    }
}
