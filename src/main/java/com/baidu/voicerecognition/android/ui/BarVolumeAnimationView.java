/*
 * Draws a row of twenty rounded bars centred on the view's middle line and animates their heights
 * through four states. Idle draws nothing. Preparing holds all bars low. Recording regenerates
 * wave-plus-noise heights every 150 ms. Recognizing re-applies a fixed symmetric shape every 400
 * ms. Every height change goes through setVolumeData, which copies the new ratios into
 * mTargetHeights and starts a 300 ms ValueAnimator that moves mCurrentHeights toward them; onDraw
 * reads only mCurrentHeights. The repeating loops are posted runnables that check mCurrentState on
 * each run, and the window attach, detach and visibility callbacks pause, cancel or restart the
 * animator and loops.
 */
package com.baidu.voicerecognition.android.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import java.util.Random;

/**
 * 底部柱状音量图组件
 * 提供三种音量状态展示：
 * 1. 准备中（所有柱子保持最小高度）
 * 2. 录音中（高低音量起伏，模拟真实声音）
 * 3. 识别中（固定的识别模式）
 * 提供丝滑的过渡效果
 */
public class BarVolumeAnimationView extends View {
    // 可视化相关常量
    private static final int BAR_COUNT = 20;           // 总共20个柱子
    private static final float BAR_WIDTH_RATIO = 0.6f; // 柱子宽度占可用空间的比例
    /**
     * onSizeChanged uses this ratio for layout: 30% of the width goes to the 21 gaps (one before
     * each bar plus one after the last) and the rest to the bars.
     */
    private static final float BAR_SPACING_RATIO = 0.3f; // 柱子间距占可用空间的比例
    /**
     * Height ratios are scaled by the 90% maximum, and drawBars then raises any bar below the 10%
     * floor, so a ratio under about 0.111 draws at the floor height.
     */
    private static final float MAX_BAR_HEIGHT_RATIO = 0.9f; // 最大柱子高度占视图高度的比例
    private static final float MIN_BAR_HEIGHT_RATIO = 0.1f; // 最小柱子高度占视图高度的比例
    
    // 动画相关常量
    private static final int PREPARING_ANIMATION_DURATION = 1200; // 准备动画时长
    /**
     * This tick is shorter than the 300 ms transition, so each new recording target cancels the
     * previous transition midway and continues from the bar's drawn height.
     */
    private static final int RECORDING_ANIMATION_INTERVAL = 150; // 录音动画更新间隔
    private static final int ANIMATION_DURATION = 300; // 动画过渡持续时间
    
    // 状态常量
    public static final int STATE_IDLE = 0;          // 空闲状态
    public static final int STATE_PREPARING = 1;     // 准备状态
    public static final int STATE_RECORDING = 2;     // 录音状态
    public static final int STATE_RECOGNIZING = 3;   // 识别状态
    
    // 画笔
    private Paint mBarPaint;
    /**
     * Reused for every bar in drawBars, so drawing a frame allocates no rectangles.
     */
    private RectF mBarRect;
    
    // 当前状态
    private int mCurrentState = STATE_IDLE;
    /**
     * Ratios of the maximum bar height; the animator writes here and drawBars reads only this
     * array.
     */
    private float[] mCurrentHeights; // 当前柱子高度（用于动画过渡）
    /**
     * The destination of the running transition, filled only by setVolumeData.
     */
    private float[] mTargetHeights;  // 目标柱子高度
    
    // 视图尺寸
    private int mViewWidth, mViewHeight;
    /**
     * Set in onSizeChanged and zero before the first layout, which onDraw checks before drawing.
     */
    private float mBarWidth, mBarSpacing;
    private float mCenterY;
    
    // 动画相关
    private ValueAnimator mAnimator;
    private int mAnimationIndex = 0;
    private Random mRandom;
    /**
     * Scales the recording wave. setVolumeLevel sets it from a 0–100 input, and
     * generateDynamicVolumeData nudges it within 0.3–0.8 while mIsUserVolumeSet is false.
     */
    private float mBaseVolumeLevel = 0.6f; // 基础音量水平 (0-1.0)
    private long mLastUpdateTime;
    
    // 动画循环任务（固定实例，便于移除）
    private final Runnable mRecordingLoopRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run re-posts itself through startRecordingLoop, and the loop ends when the
            // state check there fails.
            startRecordingLoop();
        }
    };
    private final Runnable mRecognizingLoopRunnable = new Runnable() {
        @Override
        public void run() {
            startRecognizingLoop();
        }
    };
    
    // 预设的音量模式（用于准备和识别状态）
    private static final float[][] VOLUME_PATTERNS = {
        // 准备中模式（所有柱子都是最小高度）
        {0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f, 0.1f},
        // 录音模式1
        {0.2f, 0.3f, 0.5f, 0.4f, 0.6f, 0.7f, 0.5f, 0.8f, 0.6f, 0.9f, 0.7f, 0.8f, 0.6f, 0.7f, 0.5f, 0.6f, 0.4f, 0.5f, 0.3f, 0.4f},
        // 录音模式2
        {0.3f, 0.4f, 0.6f, 0.5f, 0.7f, 0.8f, 0.6f, 0.9f, 0.7f, 0.8f, 0.6f, 0.7f, 0.8f, 0.6f, 0.7f, 0.5f, 0.6f, 0.4f, 0.5f, 0.3f},
        // 录音模式3
        {0.4f, 0.6f, 0.7f, 0.8f, 0.9f, 0.7f, 0.8f, 1.0f, 0.8f, 0.9f, 0.7f, 0.8f, 0.9f, 0.7f, 0.8f, 0.6f, 0.7f, 0.5f, 0.6f, 0.4f},
        // 识别模式
        {0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 0.9f, 0.8f, 0.7f, 0.7f, 0.8f, 0.9f, 1.0f, 0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f},
    };
    
    // 记录用户是否手动设置过音量
    private boolean mIsUserVolumeSet = false;
    private long mLastUserVolumeSetTime = 0;
    
    public BarVolumeAnimationView(Context context) {
        // Every constructor funnels into the three-argument one, so init runs once per instance.
        this(context, null);
    }
    
    public BarVolumeAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public BarVolumeAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    /**
     * 初始化方法
     */
    private void init() {
        // 初始化画笔
        mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarPaint.setColor(Color.WHITE); // 初始为白色
        mBarPaint.setStyle(Paint.Style.FILL);
        
        // 确保开启硬件加速
        setLayerType(View.LAYER_TYPE_HARDWARE, mBarPaint);
        
        // 初始化矩形
        mBarRect = new RectF();
        
        // 初始化高度数组
        mCurrentHeights = new float[BAR_COUNT];
        // Both arrays and mRandom must exist before resetToIdle, which fills the arrays with the
        // minimum ratio.
        mTargetHeights = new float[BAR_COUNT];
        
        mRandom = new Random();
        
        // 设置背景透明
        setBackgroundColor(Color.TRANSPARENT);
        
        // 设置默认的闲置状态
        resetToIdle();
        
        // 确保视图可见
        invalidate();
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        mViewWidth = w;
        mViewHeight = h;
        // Bars grow equally up and down from this line.
        mCenterY = h / 2f;
        
        // 计算柱子宽度和间距
        float totalBarSpace = w * BAR_SPACING_RATIO;
        // Example with w = 400: 120 px of spacing gives 21 gaps of about 5.71 px, and bars are 280
        // / 20 = 14 px wide. The leading gap plus 20 bar-and-gap steps adds up to exactly 400.
        mBarSpacing = totalBarSpace / (BAR_COUNT + 1);
        mBarWidth = (w - totalBarSpace) / BAR_COUNT;
        
        // 触发重绘
        invalidate();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        // 确保视图尺寸有效
        if (mViewWidth <= 0 || mViewHeight <= 0) {
            return;
        }
        
        // 当处于空闲状态时，不需要绘制任何内容
        if (mCurrentState == STATE_IDLE) {
            return;
        }
        
        // 绘制柱子
        drawBars(canvas);
    }
    
    /**
     * 绘制所有柱子
     */
    private void drawBars(Canvas canvas) {
        // Example with a 100 px tall view: maxHeight is 90 and minHeight 10. A ratio of 0.5 gives
        // a 45 px bar spanning 27.5 to 72.5 around the centre at 50, while 0.1 gives 9 px and is
        // raised to 10.
        float x = mBarSpacing;
        float maxHeight = mViewHeight * MAX_BAR_HEIGHT_RATIO;
        float minHeight = mViewHeight * MIN_BAR_HEIGHT_RATIO;
        float radius = mBarWidth / 4; // 圆角半径
        
        for (int i = 0; i < BAR_COUNT; i++) {
            // 计算当前柱子的高度
            float heightRatio = mCurrentHeights[i];
            // Only the lower bound is enforced. A ratio above 1.0, reachable when the overshoot
            // passes a target of 1.0, draws taller than maxHeight.
            float barHeight = maxHeight * heightRatio;
            // 确保最小高度
            barHeight = Math.max(barHeight, minHeight);
            
            float top = mCenterY - barHeight / 2;
            float bottom = mCenterY + barHeight / 2;
            
            // 设置柱子矩形
            mBarRect.set(x, top, x + mBarWidth, bottom);
            
            // 绘制圆角矩形
            canvas.drawRoundRect(mBarRect, radius, radius, mBarPaint);
            
            // Each step advances by one bar and one gap, matching the layout from onSizeChanged.
            x += mBarWidth + mBarSpacing;
        }
    }
    
    /**
     * 设置为准备录音状态
     */
    public void startPreparingAnimation() {
        // Preparing uses row 0 of VOLUME_PATTERNS and starts no loop, so the bars settle at the
        // low pattern and stay there. Each pattern row must hold exactly BAR_COUNT values, or
        // setVolumeData ignores it.
        mCurrentState = STATE_PREPARING;
        
        // 设置准备状态的目标高度
        setVolumeData(VOLUME_PATTERNS[0]);
        
        // 立即更新UI
        invalidate();
    }
    
    /**
     * 设置为录音状态
     */
    public void startRecordingAnimation() {
        mCurrentState = STATE_RECORDING;
        
        // 初始化录音动画
        setVolumeData(generateDynamicVolumeData());
        invalidate();
        
        // 延迟启动以提供更丝滑的效果
        removeCallbacks(mRecordingLoopRunnable);
        // Posting at 350 ms lets the loop begin just after the first 300 ms transition ends.
        // Removing any pending run first keeps repeated calls from stacking two loops.
        postDelayed(mRecordingLoopRunnable, ANIMATION_DURATION + 50);
    }
    
    /**
     * 录音动画循环
     */
    private void startRecordingLoop() {
        // This check is what stops the loop: once another start method or resetToIdle changes
        // mCurrentState, the next run returns without re-posting.
        if (mCurrentState != STATE_RECORDING) {
            return;
        }
        
        // 生成随机的音量数据
        setVolumeData(generateDynamicVolumeData());
        
        // 定时更新动画
        removeCallbacks(mRecordingLoopRunnable);
        postDelayed(mRecordingLoopRunnable, RECORDING_ANIMATION_INTERVAL);
        
        invalidate();
    }
    
    /**
     * 设置为识别状态
     */
    public void startRecognizingAnimation() {
        mCurrentState = STATE_RECOGNIZING;
        
        // 启动识别动画循环
        startRecognizingLoop();
        
        invalidate();
    }
    
    /**
     * 识别动画循环
     */
    private void startRecognizingLoop() {
        // Row 4 is re-applied every 400 ms. Because the 300 ms transition has finished by then,
        // later passes start at the target and leave the shape unchanged.
        if (mCurrentState != STATE_RECOGNIZING) {
            return;
        }
        
        // 使用预设的识别模式
        setVolumeData(VOLUME_PATTERNS[4]);
        
        // 定时更新动画
        removeCallbacks(mRecognizingLoopRunnable);
        postDelayed(mRecognizingLoopRunnable, 400);
        
        invalidate();
    }
    
    /**
     * 停止所有动画并重置为初始状态
     */
    public void stopAnimation() {
        resetToIdle();
        invalidate();
    }
    
    /**
     * 重置为空闲状态
     */
    private void resetToIdle() {
        // Pending loop runnables are not removed here; they stop on their next run because the
        // state is now STATE_IDLE.
        mCurrentState = STATE_IDLE;
        
        // 取消所有动画
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        
        // 重置所有柱子高度为最小高度（而不是0）
        // 这样在动画开始时不会有太突兀的变化
        for (int i = 0; i < BAR_COUNT; i++) {
            mCurrentHeights[i] = MIN_BAR_HEIGHT_RATIO;
            mTargetHeights[i] = MIN_BAR_HEIGHT_RATIO;
        }
        
        // 强制刷新视图
        invalidate();
        // postInvalidate is the variant usable off the UI thread; here it queues a further redraw
        // after invalidate.
        postInvalidate();
    }
    
    /**
     * 设置随机音量等级
     * @param volumeLevel 音量级别（0-100）
     */
    public void setVolumeLevel(float volumeLevel) {
        // Ignored outside STATE_RECORDING. Example with volumeLevel 50: mBaseVolumeLevel becomes
        // 0.5 and the amplitude scale 0.2 + 0.4 = 0.6. Bar 0 sits at sin(0), giving 0.5, which
        // scales to 0.3, gets jittered by at most ±0.035 and is clamped to 0.1–0.9. Inputs outside
        // 0–100 clamp to 0 or 1.
        if (mCurrentState != STATE_RECORDING) {
            return;
        }
        
        // 更新基础音量水平 (0-100 映射到 0-1.0)
        mBaseVolumeLevel = Math.min(Math.max(volumeLevel / 100f, 0), 1.0f);
        
        // 更新音量数据
        float[] volumeData = new float[BAR_COUNT];
        for (int i = 0; i < BAR_COUNT; i++) {
            // 正弦基本形状
            float position = (float) i / (BAR_COUNT - 1);
            // Position runs 0 to 1 across the bars, so the sine makes one full cycle: bars near
            // index 5 peak and bars near index 14 dip.
            float baseHeight = (float) (Math.sin(position * Math.PI * 2) * 0.5 + 0.5);
            
            // 叠加基础音量
            baseHeight = baseHeight * (0.2f + mBaseVolumeLevel * 0.8f);
            
            // 加入少量随机因子
            float randomFactor = (mRandom.nextFloat() - 0.5f) * 0.1f * (mBaseVolumeLevel + 0.2f);
            
            volumeData[i] = Math.min(Math.max(baseHeight + randomFactor, 0.1f), 0.9f);
        }
        
        // 设置音量数据并平滑过渡
        setVolumeData(volumeData);
        // The recording loop replaces this shape on its next 150 ms tick, but the new
        // mBaseVolumeLevel carries into that generation.
        invalidate();
    }
    
    /**
     * 生成动态的音量数据
     * 为了模拟真实的语音波形
     */
    private float[] generateDynamicVolumeData() {
        return generateDynamicVolumeData(false);
    }
    
    /**
     * 生成动态的音量数据
     * 为了模拟真实的语音波形和音量变化
     * @param forceVariation 是否放大音量幅度
     */
    private float[] generateDynamicVolumeData(boolean forceVariation) {
        float[] data = new float[BAR_COUNT];
        
        // 如果Random未初始化，创建一个
        if (mRandom == null) {
            mRandom = new Random();
        }
        
        // 基础波形
        for (int i = 0; i < BAR_COUNT; i++) {
            // 随时间移动的正弦波形
            float position = (float) i / (BAR_COUNT - 1);
            // 4π puts two sine cycles across the row, and the time term shifts the phase by 0.002
            // rad per millisecond, so the wave drifts a full cycle about every 3.1 s. Before
            // scaling, this value ranges from 0.1 to 0.9.
            float baseHeight = (float) (Math.sin(position * Math.PI * 4 + System.currentTimeMillis() * 0.002) * 0.4f + 0.5);
            
            // 加入随机因子，制造更大的变化
            float randomFactor = (mRandom.nextFloat() - 0.5f) * 0.3f;
            
            // 调整音量水平，确保不会太低或太高
            float volumeScale = forceVariation ? 1.2f : 1.0f;
            // Example: with mBaseVolumeLevel 0.6 and a crest of 0.9, the bar gets 0.54 plus up to
            // ±0.15 noise, clamped to 0.1–0.9.
            data[i] = Math.min(Math.max((mBaseVolumeLevel * volumeScale * baseHeight) + randomFactor, 0.1f), 0.9f);
        }
        
        // 每次生成新数据时，基础音量水平会有轻微变化
        if (!forceVariation && !mIsUserVolumeSet) {
            // Only the plain overload drifts the base level; a forceVariation call leaves it
            // unchanged.
            adjustBaseVolumeLevel();
        }
        
        return data;
    }
    
    /**
     * 调整基础音量水平
     */
    private void adjustBaseVolumeLevel() {
        // 在当前音量水平附近轻微调整，避免突变
        float adjustment = (mRandom.nextFloat() - 0.5f) * 0.05f; // 最多有±2.5%的变化
        // Example: from 0.79, an adjustment of +0.02 gives 0.81, which the next line caps at 0.8.
        // A level set below 0.3 by setVolumeLevel jumps to 0.3 on the first drift.
        mBaseVolumeLevel = Math.max(mBaseVolumeLevel + adjustment, 0.3f); // 最小0.3
        mBaseVolumeLevel = Math.min(mBaseVolumeLevel, 0.8f); // 最大0.8
    }
    
    /**
     * 设置特定的音量数据
     * 用于识别状态或自定义音量
     */
    public void setVolumeData(float[] data) {
        // A null or wrong-length array is dropped silently, leaving the current target and
        // animation as they were. Because the values are copied, the caller may reuse its array
        // afterward.
        if (data == null || data.length != BAR_COUNT) {
            return;
        }
        
        System.arraycopy(data, 0, mTargetHeights, 0, BAR_COUNT);
        
        // 开始动画过渡
        startSmoothTransition();
        invalidate();
    }
    
    /**
     * 开始平滑过渡动画
     */
    private void startSmoothTransition() {
        // Cancelling first and snapshotting mCurrentHeights makes an interrupted transition
        // continue from where the bars are drawn, rather than jumping to the old start or target.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        
        // 保存当前高度作为动画起点
        final float[] startHeights = new float[BAR_COUNT];
        System.arraycopy(mCurrentHeights, 0, startHeights, 0, BAR_COUNT);
        
        // 创建新动画
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(ANIMATION_DURATION);
        
        // 使用OvershootInterpolator增加一点弹性效果
        mAnimator.setInterpolator(new OvershootInterpolator(0.8f));
        
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // getAnimatedFraction returns the interpolated value. The overshoot interpolator
                // with tension 0.8 carries it slightly past 1 near the end, so bars briefly pass
                // their target before settling.
                float fraction = animation.getAnimatedFraction();
                
                // 更新所有柱子的高度
                for (int i = 0; i < BAR_COUNT; i++) {
                    mCurrentHeights[i] = startHeights[i] + (mTargetHeights[i] - startHeights[i]) * fraction;
                }
                
                invalidate();
            }
        });
        
        mAnimator.start();
        invalidate();
    }
    
    /**
     * 获取当前状态
     */
    public int getCurrentState() {
        return mCurrentState;
    }
    
    /**
     * 设置柱子透明度
     */
    public void setBarAlpha(int alpha) {
        // Paint.setColor also replaces the alpha with the colour's own alpha, so calling
        // setBarColor after this undoes it; set the colour first.
        mBarPaint.setAlpha(alpha);
        invalidate();
        // 强制刷新视图
        postInvalidate();
    }
    
    /**
     * 设置柱子颜色
     */
    public void setBarColor(int color) {
        mBarPaint.setColor(color);
        invalidate();
        // 强制刷新视图
        postInvalidate();
    }
    
    /**
     * 获取当前设置的柱子数量
     * @return 柱子数量
     */
    public int getBarCount() {
        return BAR_COUNT;
    }
    
    /**
     * 检查动画是否正在进行
     * @return 如果动画正在进行则返回true
     */
    public boolean isAnimating() {
        // Reports the state, not the animator: this stays true in preparing or recognizing even
        // while no transition runs.
        return mCurrentState != STATE_IDLE;
    }
    
    /**
     * 暂停动画
     * 用于窗口暂时不可见时，停止动画以节省资源
     */
    public void pauseAnimation() {
        // The state is kept so resumeAnimation can tell what to restart. The loops are removed so
        // they stop re-posting while hidden.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.pause();
        }
        removeCallbacks(mRecordingLoopRunnable);
        removeCallbacks(mRecognizingLoopRunnable);
        invalidate();
    }
    
    /**
     * 恢复动画
     * 当窗口再次可见时调用，恢复之前的动画状态
     */
    public void resumeAnimation() {
        // 如果动画器实例存在但暂停了，恢复它
        if (mAnimator != null && mAnimator.isPaused()) {
            // Both loop methods are called, and each returns unless its state matches. The
            // matching loop restarts immediately instead of after its usual delay.
            mAnimator.resume();
            // 重新启动被暂停的循环（各自检查当前状态）
            startRecordingLoop();
            startRecognizingLoop();
        } else {
            // 根据当前状态重新启动适当的动画
            switch (mCurrentState) {
                // Without a paused animator, the state's start method runs again and begins a
                // fresh transition from the current heights.
                case STATE_PREPARING:
                    startPreparingAnimation();
                    break;
                case STATE_RECORDING:
                    startRecordingAnimation();
                    break;
                case STATE_RECOGNIZING:
                    startRecognizingAnimation();
                    break;
                case STATE_IDLE:
                default:
                    // 空闲状态不需要动画
                    break;
            }
        }
        invalidate();
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 当视图被附加到窗口时，恢复动画
        if (mCurrentState != STATE_IDLE) {
            // After a detach, this lands in resumeAnimation's restart branch, because
            // onDetachedFromWindow cancelled the animator instead of pausing it.
            resumeAnimation();
        }
        invalidate();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 当视图从窗口分离时，取消动画以节省资源
        if (mAnimator != null && (mAnimator.isRunning() || mAnimator.isPaused())) {
            // Cancelling a paused animator as well makes isPaused false, so a later
            // resumeAnimation restarts the state rather than resuming this transition.
            mAnimator.cancel();
        }
        removeCallbacks(mRecordingLoopRunnable);
        removeCallbacks(mRecognizingLoopRunnable);
        invalidate();
    }
    
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // 当视图可见性变化时，调整动画状态
        if (visibility == VISIBLE) {
            // 从不可见变为可见时，如果有动画需要，恢复动画
            if (mCurrentState != STATE_IDLE) {
                // VISIBLE can be reported more than once; each report in a non-idle state restarts
                // that state's animation from the current heights.
                resumeAnimation();
            }
        } else {
            // 从可见变为不可见时，暂停动画
            pauseAnimation();
        }
        invalidate();
    }
}
