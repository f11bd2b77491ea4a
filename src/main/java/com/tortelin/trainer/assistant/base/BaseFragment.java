/*
 * Base fragment that adds shared helpers on top of SupportFragment: a loading dialog and an
 * upload-progress dialog, empty-state handling for EmptyLayout, analytics page tracking tied to
 * visibility, keyboard hiding around navigation, activity launching, circular reveal animations
 * and spotlight guide overlays. Dialogs are held in fields so later calls can update or dismiss
 * them, and onDestroyView closes both. Page start and end are reported from the visibility
 * callbacks under one name, either pageTitle or the class name. The dialog, navigation and
 * spotlight helpers catch exceptions and drop them, and pop also logs them, so a failure there
 * leaves the screen unchanged rather than crashing.
 */
package com.tortelin.trainer.assistant.base;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.transition.Fade;
import android.transition.Transition;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.enums.ShapeType;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.ui.training.settle.TrainingSettleIntroduceActivity;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.spotlight.CircleCustom;
import com.tortelin.trainer.assistant.widget.spotlight.Oval;
import com.tortelin.trainer.assistant.widget.spotlight.RectShape;
import com.takusemba.spotlight.OnSpotlightStateChangedListener;
import com.takusemba.spotlight.Spotlight;
import com.takusemba.spotlight.shape.Shape;
import com.takusemba.spotlight.target.CustomTarget;
import com.umeng.analytics.MobclickAgent;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragment extends SupportFragment {
    /**
     * 加载动画
     */
    private Dialog progressDialog;
    /**
     * Built by showUploadProgressDialog on the top activity of the stack; its progress bar and
     * hint text view are cached in the fields below for setUploadProgress.
     */
    public Dialog uploadProgressDialog;
    private boolean isCancelRequest = false;
    /**
     * 页面标题
     */
    public String pageTitle = "";

    /**
     * Looked up from the upload dialog's layout and set to null by uploadDialogDismiss, so
     * progress updates after dismissal are ignored.
     */
    public RingProgressBar ringProgressBar;
    public TextView tvUploadHint;

    /**
     * Holds the spotlight from the multi-target startTarget so its confirm and cancel buttons can
     * close it; the single-target overload does not store its spotlight here.
     */
    Spotlight spotlight = null;
    //空输入过滤器（去除空格）
    public InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only an inserted chunk that is exactly one space or one newline is dropped: typing a
            // space gives source " ", which is replaced by the empty string, while pasting "a b"
            // compares the whole text and is kept. Returning null keeps the input as typed.
            if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n")) {//禁止输入空格,换行
                return "";
            }
            return null;
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void animateRevealHide(View view, Animator.AnimatorListener animatorListener) {
        View myView = view;

        // get the center for the clipping circle
        int cx = (myView.getLeft() + myView.getRight()) / 2;
        int cy = (myView.getTop() + myView.getBottom()) / 2;

        // get the initial radius for the clipping circle
        int initialRadius = myView.getWidth();

        // create the animation (the final radius is zero)
        Animator anim =
                ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, 0);
        // The circle shrinks from the view's width to zero over 500 ms; the listener is added
        // before start so it receives every callback, including the end.
        anim.addListener(animatorListener);
        anim.setDuration(500);
        anim.start();

    }


    /**
     * 调起相应的dialog
     */
    public void showProgressDialog() {
        try {
            // Bails out when the activity is null, finishing or destroyed, since a dialog cannot
            // be attached to it; any previous loading dialog is dismissed first so only one is
            // referenced at a time.
            if (isActivityUnableToShowDialog()) {
                return;
            }
            dialogDismiss();
            if (isActivityUnableToShowDialog()) {
                return;
            }
            isCancelRequest = true;
            // Created against this fragment's own activity, unlike the upload dialog, which uses
            // the top activity of the stack.
            progressDialog = UIHelper.create().getProgressDialog(_mActivity, true);
            progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 调起上传进度相应的dialog
     */
    public void showUploadProgressDialog() {
        try {
            // Only one upload dialog is shown at a time: while one is showing it is kept along
            // with its cached progress bar and hint view.
            if (uploadProgressDialog != null && uploadProgressDialog.isShowing())
                return;
            // Sized from 120 dp converted to pixels; if creation throws, the exception is dropped
            // and the cached views keep their previous values.
            uploadProgressDialog = UIHelper.create().baseDialog2(KJActivityStack.create().topActivity(), R.layout.dialog_progress_2, DensityUtils.dip2px(AppContext.mCtx, 120));
            ringProgressBar = uploadProgressDialog.findViewById(R.id.progress_bar);
            tvUploadHint = uploadProgressDialog.findViewById(R.id.tv_hint);
        } catch (Exception e) {
        }
    }

    public void dialogDismissListener() {
    }

    public void dialogDismiss() {
        try {
            // The reference is cleared even when the dialog was not showing, so the next
            // showProgressDialog builds a new one.
            if (progressDialog != null && progressDialog.isShowing()) {
                isCancelRequest = false;
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception e) {
        }
    }

    public void setUploadProgress(long progress, final String hint) {
        // Progress is set on the calling thread, while the hint text is posted to the UI thread;
        // the view is re-read inside the runnable because uploadDialogDismiss may have cleared it
        // in the meantime.
        if (null != ringProgressBar) {
            ringProgressBar.setProgress((int) progress);
        }
        if (null != tvUploadHint && null != hint && _mActivity != null) {
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TextView tv = tvUploadHint;
                    if (null != tv) {
                        tv.setText(hint);
                    }
                }
            });
        }
    }

    public void uploadDialogDismiss() {
        try {
            if (uploadProgressDialog != null && uploadProgressDialog.isShowing()) {
                // Dismisses only while the activity is still alive; the cached views are nulled
                // first so progress updates arriving after this point are ignored.
                if (_mActivity != null && !_mActivity.isFinishing()) {
                    ringProgressBar = null;
                    tvUploadHint = null;
                    uploadProgressDialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void animateRevealColorFromCoordinates(final ViewGroup viewRoot, @ColorRes int color, final int x, final int y) {
        // Waits for the next layout so the width and height are known, then removes itself so the
        // reveal runs once.
        viewRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                viewRoot.removeOnLayoutChangeListener(this);
                // The radius is the view's diagonal, which reaches every corner from any start
                // point inside the view; a 1080 by 1920 view gives about 2203 px. The background
                // color is set right before the reveal starts, so the growing circle exposes the
                // new color.
                float finalRadius = (float) Math.hypot(viewRoot.getWidth(), viewRoot.getHeight());
                Animator anim =
                        ViewAnimationUtils.createCircularReveal(viewRoot, x, y, 0, finalRadius);
                viewRoot.setBackgroundColor(ContextCompat.getColor(_mActivity, color));
                anim.setDuration(500);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.start();
            }
        });
    }

    /**
     * emptyLayout消失
     */
    public void setEmptyLayoutDismiss(EmptyLayout emptyLayout) {
        if (emptyLayout != null) {
            emptyLayout.dismiss();
        }
    }

    /**
     * 具体数据为空UI
     */
    public void setNoDataUI(EmptyLayout mEmptyLayout, String hintInfo, String description, Object objects) {
        //数据为空
        if (mEmptyLayout != null) {
            if (objects == null) {

                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                mEmptyLayout.setErrorImag(R.mipmap.ic_empty_classification);
                // Only null counts as empty for this overload, so any non-null object, even an
                // empty collection typed as Object, dismisses the layout. An empty hintInfo falls
                // back to the empty-data string.
                mEmptyLayout.setErrorMessage(TextUtils.isEmpty(hintInfo) ? _mActivity.getString(R.string.empty_data) : hintInfo);
                mEmptyLayout.setErrorDetailMessage(description);
            } else {
                mEmptyLayout.dismiss();
            }

        }
    }


    public void setNoDataUI(EmptyLayout mEmptyLayout, List objects) {

        // A List argument resolves to the List overload below, so an empty list shows the no-data
        // state here.
        setNoDataUI(mEmptyLayout, "", "", objects);
    }

    /**
     * 具体数据为空UI
     */
    public void setNoDataUI(EmptyLayout mEmptyLayout, String hintInfo, String description, List objects) {
        //数据为空
        if (mEmptyLayout != null) {
            // A null or zero-size list shows the no-data image and messages; a non-empty list
            // dismisses the layout.
            if (objects == null || objects.size() == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                mEmptyLayout.setErrorImag(R.mipmap.ic_empty_classification);
                mEmptyLayout.setErrorMessage(TextUtils.isEmpty(hintInfo) ? _mActivity.getString(R.string.empty_data) : hintInfo);
                mEmptyLayout.setErrorDetailMessage(description);
            } else {
                mEmptyLayout.dismiss();
            }

        }
    }

    /**
     * Behaves like the List overload above but shows a caller-chosen image resource.
     */
    public void setNoDataUI(EmptyLayout mEmptyLayout, int resourceId, String hintInfo, String description, List objects) {
        if (mEmptyLayout != null) {
            if (objects == null || objects.size() == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                mEmptyLayout.setErrorImag(resourceId);
                mEmptyLayout.setErrorMessage(TextUtils.isEmpty(hintInfo) ? _mActivity.getString(R.string.empty_data) : hintInfo);
                mEmptyLayout.setErrorDetailMessage(description);
            } else {
                mEmptyLayout.dismiss();
            }

        }
    }

    @Override
    public void onDestroyView() {
        // Closes the progress dialogs so they do not outlive this view.
        dialogDismiss();
        try {
            // Unlike uploadDialogDismiss, this runs regardless of the activity state, and any
            // exception from dismissing is dropped.
            if (uploadProgressDialog != null && uploadProgressDialog.isShowing()) {
                uploadProgressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        super.onDestroyView();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Visibility changes drive analytics: hiding reports page end and showing reports page
        // start, so each visible period is tracked as one page view.
        setPageEnd();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setPageStart();
    }

    @Override
    public void start(ISupportFragment toFragment) {
        // Exceptions from the navigation call are swallowed, and the keyboard is hidden after the
        // new fragment is started; pop hides it before leaving.
        try {
            super.start(toFragment);
        } catch (Exception e) {
        }
        KeyboardUtils.hideSoftInput(_mActivity);
    }

    @Override
    public void pop() {
        KeyboardUtils.hideSoftInput(_mActivity);
        try {
            super.pop();
        } catch (Exception e) {
            // pop logs the swallowed exception message, which start and startWithPop do not.
            KJLoger.debug(e.getMessage());
        }
    }

    @Override
    public void startWithPop(ISupportFragment toFragment) {

        try {
            super.startWithPop(toFragment);
        } catch (Exception e) {
        }
        KeyboardUtils.hideSoftInput(_mActivity);
    }

    /***
     * 页面开始
     */
    public void setPageStart() {
        // The page name is pageTitle, or the class name when pageTitle is empty; setPageEnd picks
        // its name the same way, so pageTitle should not change while the page is visible or the
        // start and end names would differ.
        if (TextUtils.isEmpty(pageTitle)) {
            MobclickAgent.onPageStart(getClass().getName());
        } else {
            MobclickAgent.onPageStart(pageTitle);
        }
        // Session resume and pause are reported together with the page events on each visibility
        // change.
        MobclickAgent.onResume(_mActivity);
    }

    /***
     * 页面结束
     */
    public void setPageEnd() {
        if (TextUtils.isEmpty(pageTitle)) {
            MobclickAgent.onPageEnd(getClass().getName());
        } else {
            MobclickAgent.onPageEnd(pageTitle);
        }
        MobclickAgent.onPause(_mActivity);
    }

    private boolean isActivityUnableToShowDialog() {
        // isDestroyed is only checked from API 17 onward; && binds tighter than ||, so that pair
        // forms the last alternative.
        return _mActivity == null || _mActivity.isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && _mActivity.isDestroyed();
    }

    /**
     * 跳转对方页面
     *
     * @param clss     窗口对象
     */
    public void showActivity(Activity activity, Class<?> clss) {
        // Starts the target class explicitly from the given activity, with no extras or flags.
        Intent intent = new Intent();
        intent.setClass(activity, clss);
        activity.startActivity(intent);
    }

    /**
     * 跳转对方页面
     *
     * @param clss     窗口对象
     */
    public void showActivity(Activity activity, Class<?> clss, Bundle bundle) {
        Intent intent = new Intent();
        // The bundle's extras are copied into the intent before the target class is set.
        intent.putExtras(bundle);
        intent.setClass(activity, clss);
        activity.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setupExitAnimations(ViewGroup viewRoot, Animator.AnimatorListener animatorListener) {
        // The fade becomes the window's return transition, running for 500 ms after a 500 ms
        // delay; when it starts, the listener removes itself and runs the circular hide on
        // viewRoot, so the hide runs once per call.
        Fade returnFade = new Fade();
        _mActivity.getWindow().setReturnTransition(returnFade);
        returnFade.setDuration(500);
        returnFade.setStartDelay(500);
        returnFade.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {
                transition.removeListener(this);
                animateRevealHide(viewRoot, animatorListener);
            }

            @Override
            public void onTransitionEnd(Transition transition) {

            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
    }


    public void startTarget(List<Integer> customviewIds, List<Float> radius, List<Integer> shapeTypes, CallBack callBack, View... targetViews) {
        // Defaults to closing the spotlight when the user touches outside the highlighted area.
        startTarget(customviewIds, radius, shapeTypes, true, callBack, targetViews);
    }

    public void startTarget(List<Integer> customviewIds, List<Float> radius, List<Integer> shapeTypes, boolean closeOnTouchedOutside, CallBack callBack, View... targetViews) {
        try {
            // customviewIds, radius and shapeTypes are read at the same index as targetViews, so
            // each must have at least as many entries; otherwise the exception is caught and no
            // spotlight appears.
            CustomTarget[] targets = new CustomTarget[targetViews.length];
            for (int i = 0; i < targetViews.length; i++) {
                View customView = LayoutInflater.from(_mActivity).inflate(customviewIds.get(i), null);
                Shape shape;
                float shapCircle;
                // Circles use the caller's radius; rectangles and ovals take the target view's
                // current width and height, so those views must already be laid out or the shape
                // has zero size. Any other type value falls through to an oval.
                if (shapeTypes.get(i) == ShapeType.Circle.value()) {
                    shapCircle = radius.get(i);
                    shape = new CircleCustom(shapCircle);
                } else if (shapeTypes.get(i) == ShapeType.Rect.value()) {
                    shape = new RectShape(targetViews[i].getWidth(), targetViews[i].getHeight());
                } else {
                    shape = new Oval(targetViews[i].getWidth(), targetViews[i].getHeight());
                }
                TextView confirm = customView.findViewById(R.id.tv_confirm);
                TextView stop = customView.findViewById(R.id.tv_cancel);
                // The confirm and cancel buttons are optional in the overlay layout: confirm
                // closes the spotlight and opens the training settle introduction screen, while
                // cancel only closes it. Both act only once the spotlight field is set below.
                if (confirm != null) {
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (spotlight != null) {
                                spotlight.closeSpotlight();
                                showActivity(_mActivity, TrainingSettleIntroduceActivity.class);
                            }

                        }
                    });
                }
                if (stop != null) {
                    stop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (spotlight != null) {
                                spotlight.closeSpotlight();
                            }

                        }
                    });
                }
                CustomTarget custom1 = new CustomTarget.Builder(_mActivity)
                        .setPoint(targetViews[i])
                        .setShape(shape)
                        .setOverlay(customView)
                        .setDuration(200)
                        .build();
                targets[i] = custom1;
            }
            // Stored in the field so the button listeners above can close it; onEnded reports
            // completion through the callback with an empty string.
            spotlight = Spotlight.with(_mActivity)
                    .setOverlayColor(R.color.colorBlack80)
                    .setDuration(200)
                    .setTargets(targets)
                    .setClosedOnTouchedOutside(closeOnTouchedOutside)
                    .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                        @Override
                        public void onStarted() {

                        }

                        @Override
                        public void onEnded() {
                            if (callBack != null) {
                                callBack.finish("");
                            }

                        }
                    });
            spotlight.start();
        } catch (Exception e) {
        }
    }

    public void startTarget(int customviewId, final View target, String title, int radius) {
        try {
            // Returns without showing anything when the target is null, or when a title is given
            // but the layout has no tv_hint view to hold it.
            if (target == null) return;
            View customView = LayoutInflater.from(_mActivity).inflate(customviewId, null);
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = customView.findViewById(R.id.tv_hint);
                if (tvTitle != null) {
                    tvTitle.setText(title);
                } else {
                    return;
                }
            }
            Shape shape;
            float shapCircle;

            shapCircle = radius;
            // The integer radius becomes the float radius of the circle drawn around the target.
            shape = new CircleCustom(shapCircle);
            //高亮组件
            CustomTarget custom1 = new CustomTarget.Builder(_mActivity)
                    .setPoint(target)
                    .setShape(shape)
                    .setOverlay(customView)
                    .setDuration(200)
                    .build();
            // This spotlight is not stored in the spotlight field and closes on an outside touch;
            // its end is not reported to any callback.
            Spotlight.with(_mActivity)
                    .setOverlayColor(R.color.colorBlack80)
                    .setDuration(200)
                    .setAnimation(new DecelerateInterpolator(1f))
                    .setTargets(custom1)
                    .setClosedOnTouchedOutside(true)
                    .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                        @Override
                        public void onStarted() {

                        }

                        @Override
                        public void onEnded() {
                        }
                    })
                    .start();
        } catch (Exception e) {
        }
    }
}
