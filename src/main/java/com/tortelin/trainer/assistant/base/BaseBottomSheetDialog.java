/*
 * Base class for bottom-sheet dialog fragments. It records the hosting Activity, falling back to
 * getActivity once the view exists. It registers with the default EventBus only when the subclass
 * declares an @Subscribe method. It offers one reusable progress dialog and an empty-list
 * placeholder. onDestroyView closes the progress dialog and unregisters from EventBus, so a
 * subclass that overrides it has to call super.
 */
package com.tortelin.trainer.assistant.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.utils.BottomSheetDialogHelper;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部弹出的对话框基类（BottomSheetDialogFragment）。提供所在的 Activity、进度框和空数据提示。
 */
public class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * 客户状态（胃口、活力等）的可选值，按显示顺序
     */
    private static final String[] TRAINING_CLIENT_STATUS_OPTIONS = {"非常好", "好", "一般", "不好"};

    /**
     * 所在的 Activity，onAttach 时赋值
     */
    public Activity _mActivity;

    /**
     * At most one progress dialog is held: showProgressDialog returns early while it is showing,
     * and dialogDismiss resets it to null.
     */
    public Dialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            _mActivity = (Activity) context;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onAttach only fills _mActivity when the context is an Activity, so this covers the other
        // case.
        if (_mActivity == null) {
            _mActivity = getActivity();
        }
        // 有 @Subscribe 方法的弹框才注册（没有订阅方法时 EventBus 注册会抛异常），onDestroyView 中注销
        if (hasSubscriberMethod() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean hasSubscriberMethod() {
        // getMethods lists public methods including inherited ones, so a public @Subscribe method
        // in a superclass also counts; non-public subscriber methods are not found here.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 客户状态的可选值（新列表，调用者可以修改）
     */
    public static List<String> getTrainingClientStatusOptions() {
        // A new copy is made on each call, so a caller editing its list cannot change the shared
        // option array.
        return new ArrayList<>(Arrays.asList(TRAINING_CLIENT_STATUS_OPTIONS));
    }

    /**
     * 底部选项列表，点选后回调 callBack.finish(position)
     */
    public static void getDialogList(Activity activity, String title, List<String> items, CallBack callBack) {
        BottomSheetDialogHelper.getDialogList(activity, title, items, callBack);
    }

    /**
     * 显示进度框（已显示时不重复）
     */
    public void showProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                return;
            }
            // No dialog is built for a missing or finishing Activity, since showing a window there
            // can throw.
            if (_mActivity == null || _mActivity.isFinishing()) {
                return;
            }
            progressDialog = UIHelper.create().getProgressDialog(_mActivity, true);
        } catch (Exception e) {
        }
    }

    public void dialogDismiss() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // It is reset even when the dialog was not showing, so the next showProgressDialog
            // always creates a fresh one.
            progressDialog = null;
        } catch (Exception e) {
        }
    }

    /**
     * 列表为空时显示空数据提示（title 为空时用默认文字），否则隐藏提示
     */
    public void setNoDataUI(EmptyLayout emptyLayout, String title, String msg, List list) {
        if (null == emptyLayout) return;
        // A null list and an empty list both count as no data.
        if (null == list || list.size() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.setErrorImag(R.mipmap.ic_empty_classification);
            emptyLayout.setErrorMessage(TextUtils.isEmpty(title) ? emptyLayout.getContext().getString(R.string.empty_data) : title);
            emptyLayout.setErrorDetailMessage(msg);
        } else {
            emptyLayout.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dialogDismiss();
        // This is checked first because a dialog without subscriber methods never registered in
        // onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
