/*
 * Provides a shared base for the app's screens on top of the Fragmentation SupportActivity. In
 * onCreate it registers the activity in KJActivityStack and calls setRootView. It then starts
 * initDataFromThread on a worker thread, whose completion message reaches threadDataInited on the
 * main thread, while initData and initWidget run synchronously. Lifecycle callbacks update
 * activityState, report page start and end to Umeng analytics, and register the shake listener on
 * resume for screens other than the start and login ones. The rest are helpers for dialogs, empty
 * layouts, navigation, keyboard hiding, storage permission, spotlight guides and reflective window
 * access.
 */
package com.tortelin.trainer.assistant.frame;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.enums.ShapeType;
import com.tortelin.trainer.assistant.frame.ui.I_KJActivity;
import com.tortelin.trainer.assistant.frame.ui.I_SkipActivity;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;
import com.tortelin.trainer.assistant.manager.ShakeListenerManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.LoginActivity;
import com.tortelin.trainer.assistant.ui.LoginByCodeActivity;
import com.tortelin.trainer.assistant.ui.LoginByPasswordActivity;
import com.tortelin.trainer.assistant.ui.StartActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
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

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@SuppressLint("ClickableViewAccessibility")
@SuppressWarnings("deprecation")
public abstract class BaseActivity extends SupportActivity implements I_KJActivity, I_SkipActivity {

    public static final int WHICH_MSG = 225808;
    public static final int RC_STORAGE_PERM = 126;
    /**
     * Created during field initialization, which happens on the thread constructing the activity,
     * so the no-argument Handler binds to that thread's Looper and handleMessage runs there.
     */
    private KJActivityHandle threadHandle = new KJActivityHandle(this);
    public Activity aty;
    public int activityState = 0;// 0为create状态，1为pause状态，2为stop状态，3为resume状态
    /**
     * Set inside initDataFromThread on the worker thread and read by the handler once WHICH_MSG
     * arrives, so subclasses that override initDataFromThread must call super or there is no
     * callback to run.
     */
    private ThreadDataCallBack callback;
    private long exitTime = 0;
    private int count = 0;
    public TextView tvUploadHint;
    public RingProgressBar ringProgressBar;
    /**
     * progressDialog and uploadProgressDialog are kept so the show methods can skip creating a
     * second dialog while one is still showing.
     */
    public Dialog progressDialog, uploadProgressDialog;
    /**
     * When left empty, onResume and onPause report the class name to analytics instead.
     */
    public String pageTitle = "";

    /**
     * Called from onPause, pairing the page end with the session pause that setPageStart opened in
     * onResume.
     */
    public void setPageEnd(String title) {
        MobclickAgent.onPageEnd(title);
        MobclickAgent.onPause(this);
    }

    public void setPageStart(String title) {
        MobclickAgent.onPageStart(title);
        MobclickAgent.onResume(this);
    }

    /**
     * Reaches the activity through a SoftReference, so a message still queued after the screen
     * closes does not keep it strongly reachable; a cleared reference turns the message into a
     * no-op.
     */
    private static class KJActivityHandle extends Handler {
        private final SoftReference<BaseActivity> mOuterInstance;

        KJActivityHandle(BaseActivity b) {
            mOuterInstance = new SoftReference<>(b);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHICH_MSG && mOuterInstance.get() != null) {
                mOuterInstance.get().callback.onSuccess();
            }
        }
    }

    /**
     * Also called from onDestroy, so any progress dialog still open when the screen is destroyed
     * is closed.
     */
    public void dialogDismiss() {
        try {
            // Dismissing is skipped when nothing is showing or aty is unset, and any exception is
            // swallowed.
            if (progressDialog == null || !progressDialog.isShowing() || aty == null) {
                return;
            }

            progressDialog.dismiss();

        } catch (Exception e) {
        }
    }




    /**
     * 显示dialog
     */
    public void showProgressDialog() {

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }

            // The dialog is built for whatever activity is on top of KJActivityStack, not
            // necessarily this one, and the new dialog replaces the stored reference.
            progressDialog = UIHelper.create().getProgressDialog(KJActivityStack.create().topActivity(), true);
        } catch (Exception e) {
        }
    }


    /**
     * 显示dialog
     */
    public void showProgressDialog(Activity activity) {

        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }

            // Same as the no-argument version, but the caller chooses the activity that owns the
            // dialog.
            progressDialog = UIHelper.create().getProgressDialog(activity, true);
        } catch (Exception e) {
        }
    }

    public void uploadDialogDismiss() {
        try {
            // Unlike dialogDismiss, this also skips when aty is already finishing.
            if (uploadProgressDialog == null || !uploadProgressDialog.isShowing() || aty == null || aty.isFinishing()) {
                return;
            }

            // Clearing the cached views first makes later setUploadProgress calls do nothing for
            // the closed dialog.
            ringProgressBar = null;
            tvUploadHint = null;
            uploadProgressDialog.dismiss();

        } catch (Exception e) {
        }
    }

    /**
     * 显示dialog
     */
    public void showUploadProgressDialog() {

        try {
            if (uploadProgressDialog != null && uploadProgressDialog.isShowing()) {
                return;
            }

            // The dialog size comes from 120 dp converted to pixels, and its ring and hint views
            // are cached for setUploadProgress.
            uploadProgressDialog = UIHelper.create().baseDialog2(KJActivityStack.create().topActivity(), R.layout.dialog_progress_2, DensityUtils.dip2px(AppContext.mCtx, 120));
            ringProgressBar = (RingProgressBar) uploadProgressDialog.findViewById(R.id.progress_bar);
            tvUploadHint = (TextView) uploadProgressDialog.findViewById(R.id.tv_hint);
        } catch (Exception e) {
        }
    }

    /**
     * 更新上传进度及提示文字
     */
    public void setUploadProgress(long progress, String hint) {
        // Progress is narrowed from long to int before it is applied, and this call runs on the
        // caller's thread.
        if (null != ringProgressBar) {
            ringProgressBar.setProgress((int) progress);
        }
        try {
            if (null != tvUploadHint && null != hint) {
                // The hint text is posted to the UI thread, and the Runnable re-reads
                // tvUploadHint, so a dismissal between posting and running makes it skip the
                // update.
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView tv = tvUploadHint;
                        if (null != tv) {
                            tv.setText(hint);
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Always switches to the no-data state; unlike the list overloads, it never dismisses the
     * layout.
     */
    public void setNoDataUI(EmptyLayout emptyLayout, String title, String msg) {
        if (null == emptyLayout) return;
        emptyLayout.setErrorType(EmptyLayout.NODATA);
        emptyLayout.setErrorImag(R.mipmap.ic_empty_classification);
        emptyLayout.setErrorMessage(title);
        emptyLayout.setErrorDetailMessage(msg);
    }

    /**
     * Shows the empty state only for a null or zero-size list and dismisses the layout otherwise.
     * For example, a list of three items hides the layout, while an empty list with an empty title
     * shows the R.string.empty_data text.
     */
    public void setNoDataUI(EmptyLayout emptyLayout, String title, String msg, List list) {
        if (null == emptyLayout) return;
        if (null == list || list.size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.setErrorImag(R.mipmap.ic_empty_classification);
            emptyLayout.setErrorMessage(TextUtils.isEmpty(title) ? getString(R.string.empty_data) : title);
            emptyLayout.setErrorDetailMessage(msg);
        } else {
            emptyLayout.dismiss();
        }
    }

    /**
     * Passing empty strings means the title falls back to R.string.empty_data and the detail line
     * is empty.
     */
    public void setNoDataUI(EmptyLayout emptyLayout, List list) {
        setNoDataUI(emptyLayout, "", "", list);
    }

    /**
     * Same rule as the four-argument overload, with the caller choosing the image. Here the
     * default title is read through aty, which onCreate sets to this.
     */
    public void setNoDataUI(EmptyLayout emptyLayout, int resId, String title, String msg, List list) {
        if (null == emptyLayout) return;
        if (null == list || list.size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.setErrorImag(resId);
            emptyLayout.setErrorMessage(TextUtils.isEmpty(title) ? aty.getString(R.string.empty_data) : title);
            emptyLayout.setErrorDetailMessage(msg);
        } else {
            emptyLayout.dismiss();
        }
    }

    public void emptyLayoutDismiss(EmptyLayout emptyLayout) {
        if (null == emptyLayout) {
            return;
        }
        emptyLayout.dismiss();
    }

    /**
     * The detail line is explicitly cleared so text from an earlier no-data state does not remain
     * under the error.
     */
    public void setErrorUI(EmptyLayout emptyLayout, String msg) {
        if (null == emptyLayout) return;
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        emptyLayout.setErrorImag(R.mipmap.page_error);
        emptyLayout.setErrorMessage(msg);
        emptyLayout.setErrorDetailMessage("");
    }


    /**
     * 初始化
     */
    private void initializer() {
        /**
         * 开启线程获取数据
         */
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The message is sent only after initDataFromThread returns, so callback is
                // already set when the handler reads it. Because the handler runs on the main
                // thread after onCreate finishes, threadDataInited always comes after initData and
                // initWidget.
                initDataFromThread();
                threadHandle.sendEmptyMessage(WHICH_MSG);
            }
        }).start();


        // Replaces the field's default list by API level. R and above request read plus foreground
        // service, and Q requests write, read and foreground service. Older levels keep the write
        // and read pair set by the field initializer, which ran before onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            STORAGE_PERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.FOREGROUND_SERVICE"};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            STORAGE_PERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.FOREGROUND_SERVICE"};
        }

        initData();

        initWidget();

        // 进入时的过渡动画时长
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sets the window's enter transition to 500 ms on Lollipop and above.
            getWindow().getEnterTransition().setDuration(500);
        }

        // The manager field is assigned here, at the end of onCreate.
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // aty is assigned before any other setup, so helpers that use aty already work during
        // setRootView, initData and initWidget.
        aty = this;

        KJActivityStack.create().addActivity(this);
        KJLoger.state(BaseActivity.this.getClass().getName(),
                "---------onCreat ");
        // setRootView runs before initializer, so the widgets it lays out exist when initWidget
        // runs.
        setRootView();
        initializer();
    }

    InputMethodManager manager;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Keyboard hiding is skipped only when the user is V2 and the top activity is
            // TrainPlanCourseDetailActivity; in every other case a touch-down with a focused view
            // goes to hideKeyboard.
            if (v != null && (!UserInfoManager.getInstance().isV2() || !(KJActivityStack.create().topActivity() instanceof TrainPlanCourseDetailActivity))) {
                hideKeyboard(event, v, aty);
            }
        }
        // An IllegalArgumentException whose message mentions pointerIndex is swallowed and the
        // event is reported as not handled. Any other IllegalArgumentException is rethrown.
        try {
            return super.dispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            if (!isTouchPointerIndexException(e)) {
                throw e;
            }
        }
        return false;
    }

    private boolean isTouchPointerIndexException(IllegalArgumentException e) {
        String msg = e.getMessage();
        return msg != null && msg.contains("pointerIndex");
    }

    private static void setTouchListener(final Activity context) {
        context.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != context.getCurrentFocus()) {
                    imm.hideSoftInputFromWindow((null == context.getCurrentFocus()) ? null : context.getCurrentFocus().getWindowToken(), 0);
                } else {
                    imm.hideSoftInputFromWindow(context.findViewById(android.R.id.content).getWindowToken(), 0);
                }
                return false;
            }
        });
    }

    /**
     * Acts only when the focused view is an EditText and the touch falls outside its bounds in
     * window coordinates. For example, an EditText at left 100, top 200, 300 wide and 80 tall
     * gives right 400 and bottom 280, so a touch at raw x 50 hides the keyboard. Exceptions are
     * printed, not rethrown.
     */
    public void hideKeyboard(MotionEvent ev, View v, Activity context) {
        try {
            if (null == v) return;
            // 焦点不是EditText时忽略
            if (v instanceof EditText) {
                int[] l = {0, 0};
                v.getLocationInWindow(l);
                int left = l[0], top = l[1], right = left + v.getWidth(), bootom = top + v.getHeight();
                if (ev.getRawX() < left || ev.getRawX() > right || ev.getY() < top || ev.getRawY() > bootom) {
                    IBinder token = v.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);

                    inputMethodManager.hideSoftInputFromWindow(token, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initDataFromThread() {
        // Runs on the worker thread started in initializer. The callback it stores forwards to
        // threadDataInited when the handler receives WHICH_MSG on the main thread.
        callback = new ThreadDataCallBack() {

            @Override
            public void onSuccess() {
                threadDataInited();
            }
        };
    }

    private interface ThreadDataCallBack {
        void onSuccess();
    }

    /**
     * Empty hook that subclasses override to run main-thread work after initDataFromThread has
     * finished.
     */
    protected void threadDataInited() {
    }

    @Override
    protected void onDestroy() {
        // The state is recorded before super.onDestroy. The activity is then removed from
        // KJActivityStack, and all KJHttp requests are cancelled only when cancelAllRequest was
        // set to true.
        activityState = DESTROY;
        KJLoger.state(BaseActivity.this.getClass().getName(), "---------onDestroy ");
        KJLoger.debug("onDestroy");

        super.onDestroy();
        KJActivityStack.create().finishActivity2(this);
        if (cancelAllRequest) {
            KJHttp.getInstance(null).cancelAll();
        }

        dialogDismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The Home key is consumed and opens IndexActivityV3 only when an instance of it is in the
        // stack; otherwise the key goes to the default handling.
        if (KeyEvent.KEYCODE_HOME == keyCode && null != KJActivityStack.create()
                && null != KJActivityStack.create().findActivity(IndexActivityV3.class)) {
            showActivity(aty, IndexActivityV3.class);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (TextUtils.isEmpty(pageTitle)) {
            setPageEnd(this.getClass().getName());
        } else {
            setPageEnd(pageTitle);
        }

        activityState = PAUSE;
        KJLoger.state(BaseActivity.this.getClass().getName(), "---------onPause ");

        // 注销摇一摇监听
        if (shakeListenerRegistered) {
            ShakeListenerManager.getInstance().unregisterListener();
            shakeListenerRegistered = false;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        KJLoger.state(BaseActivity.this.getClass().getName(),
                "---------onRestart ");
    }

    private boolean shakeListenerRegistered;

    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(pageTitle)) {
            setPageStart(this.getClass().getName());
        } else {
            setPageStart(pageTitle);
        }

        activityState = RESUME;
        KJLoger.state(BaseActivity.this.getClass().getName(), "---------onResume ");

        // When this check passes, the app restarts at StartActivity in a new, cleared task, this
        // activity finishes, and the shake listener is not registered.
        if (StringUtils.isEmpty("Acme")) {
            KJLoger.debug("recycle");
            Intent intent = new Intent(getApplicationContext(), StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }

        // StartActivity and the three login screens get no shake listener; all other subclasses
        // register one on every resume.
        if (this.getClass() == StartActivity.class || this.getClass() == LoginActivity.class || this.getClass() == LoginByCodeActivity.class || this.getClass() == LoginByPasswordActivity.class) {

        } else {
            ShakeListenerManager.getInstance().registerListener();
            shakeListenerRegistered = true;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        KJLoger.state(BaseActivity.this.getClass().getName(), "---------onStart ");
    }

    @Override
    protected void onStop() {
        super.onStop();

        activityState = STOP;
        KJLoger.state(BaseActivity.this.getClass().getName(), "---------onStop ");
    }

    /**
     * Read in onDestroy; subclasses set it to true to cancel every KJHttp request when they are
     * destroyed.
     */
    public boolean cancelAllRequest = false;

    /**
     * 显示shake dialog
     */
    public void showShakeDialog(String winStartWith) {
        // Counts root views whose string form contains winStartWith, and shows the shake dialog
        // only when at most one matches. For example, two matching windows mean nothing is shown.
        // Confirming finishes this activity and every other one except IndexActivityV3.
        int count = 0;

        ArrayList list = getWindowViews();

        // getWindowViews returns null when reflection fails, in which case an empty iterator gives
        // a count of zero and the dialog is shown.
        Iterator iterator = list == null ? new ArrayList().iterator() : list.iterator();
        String s;
        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            s = view + "";
            if (s.contains(winStartWith)) {
                count++;
            }
        }

        if (count <= 1) {
            UIHelper.create().getShakeDialog(aty,
                    new CallBack() {
                        @Override
                        public void finish(String value) {
                            super.finish(value);
                            aty.finish();
                            KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                        }
                    });
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the bottom system UI again each time the window regains focus, not only on the
        // first focus.
        if (hasFocus)
            Utils.hideBottomUIMenu(getWindow());
    }

    @Override
    public void showActivity(Activity aty, Class<?> cls) {
        // Each navigation helper hides the soft keyboard of the given activity before starting the
        // next one.
        KeyboardUtils.hideSoftInput(aty);
        Intent intent = new Intent();
        intent.setClass(aty, cls);
        aty.startActivity(intent);
    }

    public void showTransitionActivity(Activity acty, Class<?> cls, Bundle b, View view) {
        KeyboardUtils.hideSoftInput(acty);
        // 动画
        Intent intent = new Intent();
        // The Bundle becomes the intent extras, and the shared element transition uses the view
        // under the R.string.iv_transition_name name, which the target screen must also use.
        intent.putExtras(b);
        intent.setClass(acty, cls);
        ContextCompat.startActivity(acty, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(
                acty, view, getString(R.string.iv_transition_name)).toBundle());
    }

    /**
     * The caller's intent is started as is; only the keyboard hiding and scene transition options
     * are added.
     */
    public void showTransitionActivity(Activity acty, Class<?> cls, Intent intent, View view) {
        KeyboardUtils.hideSoftInput(acty);
        // 动画
        ContextCompat.startActivity(acty, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(
                acty, view, getString(R.string.iv_transition_name)).toBundle());
    }

    public void showActivitySingle(Activity aty, Class<?> cls, Bundle b) {
        KeyboardUtils.hideSoftInput(aty);
        Intent intent = new Intent();
        intent.putExtras(b);
        intent.setClass(aty, cls);
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance of cls in the task and removes the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        aty.startActivity(intent);
    }

    public void showActivitySingleTop(Activity aty, Class<?> cls, Bundle b) {
        KeyboardUtils.hideSoftInput(aty);
        Intent intent = new Intent();
        intent.putExtras(b);
        intent.setClass(aty, cls);
        // SINGLE_TOP alone reuses cls only when it is already at the top; otherwise a new instance
        // is started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        aty.startActivity(intent);
    }


    @Override
    public void showActivity(Activity aty, Class<?> cls, Bundle b) {
        KeyboardUtils.hideSoftInput(aty);
        Intent intent = new Intent();
        intent.putExtras(b);
        intent.setClass(aty, cls);
        aty.startActivity(intent);
    }

    @Override
    public void showActivity(Activity aty, Intent intent) {
        KeyboardUtils.hideSoftInput(aty);
        aty.startActivity(intent);
    }

    @Override
    public void skipActivity(Activity aty, Class<?> cls) {
        // Each skipActivity overload starts the target and then finishes the given activity, so it
        // leaves the back stack.
        showActivity(aty, cls);
        aty.finish();
    }

    @Override
    public void skipActivity(Activity aty, Intent intent) {
        showActivity(aty, intent);
        aty.finish();
    }

    @Override
    public void skipActivity(Activity aty, Class<?> cls, Bundle b) {
        showActivity(aty, cls, b);
        aty.finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initWidget() {
    }

    /**
     * EasyPermissions calls this method again once every permission requested with RC_STORAGE_PERM
     * is granted. On that second run hasPermissions passes and getStoragePermission is reached.
     */
    @AfterPermissionGranted(RC_STORAGE_PERM)
    public void requestStoragePermission() {
        // 检查是否获得了存储权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On R and above, storage is checked through all-files access. Without it, a hint
            // dialog leads to the app's own all-files settings page, and if that intent fails to
            // start, to the general all-files settings screen instead.
            if (Environment.isExternalStorageManager()) {
                getStoragePermission();
            } else {
                UIHelper.create().getHintDialog(aty, "权限请求", "录制视频,保存文件等功能需要相应权限才可正常运行", "授权", "取消", new CallBack() {
                    @Override
                    public void finish(String value) {
                        super.finish(value);
                        try {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                            startActivityForResult(intent, 2296);
                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivityForResult(intent, 2296);
                        }
                    }
                });
            }
        } else {
            // Below R, runtime permissions from STORAGE_PERMISSION are checked, and the request is
            // made only after the user confirms the hint dialog.
            if (!EasyPermissions.hasPermissions(this, STORAGE_PERMISSION)) {// 申请权限
                UIHelper.create().getHintDialog(aty, "权限请求", "上传照片，保存数据需要相应权限才可正常运行", "授权", "取消", new CallBack() {
                    @Override
                    public void finish(String value) {
                        super.finish(value);
                        EasyPermissions.requestPermissions(aty, "上传照片，保存数据需要相应权限才可正常运行", RC_STORAGE_PERM, STORAGE_PERMISSION);
                    }
                });
            } else {
                getStoragePermission();
            }
        }
    }

    /**
     * Default list kept for API levels below Q; initializer replaces it on Q and above.
     */
    public String[] STORAGE_PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Empty hook that subclasses override; it runs once storage access is available.
     */
    public void getStoragePermission() {
    }

    /**
     * 以单个圆形高亮区域显示引导
     *
     * @param layoutId 自定义引导界面布局
     * @param view     作为中心点的view
     * @param msg      不为空时设置布局中tv_hint的文字
     * @param radius   高亮范围半径
     */
    public void startTarget(int layoutId, View view, String msg, int radius) {
        // Inflates the overlay layout, fills tv_hint when msg is non-empty, and highlights a
        // circle of the given radius around the view. The overlay closes on an outside touch, and
        // any exception makes the guide silently not appear.
        try {
            View titleView = LayoutInflater.from(aty).inflate(layoutId, null);

            if (!TextUtils.isEmpty(msg)) {
                ((TextView) titleView.findViewById(R.id.tv_hint)).setText(msg);
            }

            CustomTarget firstTarget = new CustomTarget.Builder(aty)
                    .setPoint(view)
                    .setShape(new CircleCustom(radius))
                    .setOverlay(titleView)
                    .setDuration(200L)
                    .build();

            Spotlight.with(aty)
                    .setOverlayColor(R.color.colorBlack80)
                    .setDuration(200L)
                    .setAnimation(new DecelerateInterpolator(1f))
                    .setTargets(firstTarget)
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

    /**
     * The lists are indexed in parallel with views. layoutIds and shape need an entry per view,
     * while radius is read only at circle positions. A circle uses the radius, a rect uses the
     * view's current size, and any other shape value falls back to an oval. A short list throws
     * inside the try, so nothing is shown. cb receives an empty string once the spotlight ends.
     */
    public void startTarget(List<Integer> layoutIds, List<Float> radius, List<Integer> shape, CallBack cb, View... views) {
        try {
            CustomTarget[] targets = new CustomTarget[views.length];
            Shape shapeTmp;
            for (int i = 0; i < views.length; i++) {
                View hintCard = LayoutInflater.from(aty).inflate(layoutIds.get(i), null);

                if (shape.get(i).intValue() == ShapeType.Circle.value()) {
                    shapeTmp = new CircleCustom(radius.get(i));
                } else if (shape.get(i).intValue() == ShapeType.Rect.value()) {
                    shapeTmp = new RectShape(views[i].getWidth(), views[i].getHeight());
                } else {
                    shapeTmp = new Oval(views[i].getWidth(), views[i].getHeight());
                }

                targets[i] = new CustomTarget.Builder(aty)
                        .setPoint(views[i])
                        .setShape(shapeTmp)
                        .setOverlay(hintCard)
                        .setDuration(200L)
                        .build();
            }

            Spotlight.with(aty)
                    .setOverlayColor(R.color.colorBlack80)
                    .setDuration(200L)
                    .setTargets(targets)
                    .setClosedOnTouchedOutside(true)
                    .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                        @Override
                        public void onStarted() {
                        }

                        @Override
                        public void onEnded() {
                            if (null != cb) {
                                cb.finish("");
                            }
                        }
                    })
                    .start();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the private mViews list of WindowManagerGlobal by reflection and returns that same
     * list object. Any failure is printed and gives null.
     */
    public ArrayList getWindowViews() {
        try {
            Class clazz = Class.forName("android.view.WindowManagerGlobal");
            Object instance = clazz.getMethod("getInstance").invoke(null);
            Field field = clazz.getDeclaredField("mViews");
            field.setAccessible(true);
            return (ArrayList) field.get(instance);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rejects an insertion only when the inserted text is exactly one space or one newline. For
     * example, pasting "a b" is accepted, because the source is not exactly a single space.
     * Returning null keeps the input unchanged.
     */
    public InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                //如果包含空格或者回车    返回空字符，表示不接受输入    注空字符 (空格)
                return "";
            }
            return null;
        }
    };

    /**
     * 解决输入法InputMethodManager持有View导致的内存泄露
     */
    public void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Each field is cleared only when it holds a View whose context is destContext. The loop
        // stops at the first field holding a View from another context, a null field moves on to
        // the next, and a reflection failure is printed before moving on.
        String[] arr = new String[]{
                "mLastSrvView",
                "mServedView",
                "mNextServedView"
        };
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (f.isAccessible() == false) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) {
                        f.set(imm, null);
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }


}
