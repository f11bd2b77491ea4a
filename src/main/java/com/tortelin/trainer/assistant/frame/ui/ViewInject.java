/*
 * Builds and shows Android dialogs and custom toasts from one lazily created shared instance plus
 * static methods. Each dialog method builds an AlertDialog or ProgressDialog and, on device models
 * whose name contains either hidden-menu constant, hides the navigation bar on its window before
 * showing. Most dialog methods return the dialog so callers can dismiss it later. Each custom
 * toast inflates a layout against AppContext.mCtx and goes through the shared static mToast field,
 * cancelling the previous toast before showing the new one. A reflection helper recolors the
 * selection dividers of the NumberPickers inside a DatePickerDialog.
 */
package com.tortelin.trainer.assistant.frame.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ViewInject {
    private ViewInject() {
    }

    /**
     * Returns the shared instance; the JVM builds it the first time ClassHolder is loaded, which
     * happens on the first call here.
     */
    public static ViewInject create() {
        return ClassHolder.INSTANCE;
    }

    /**
     * 显示对话框
     */
    public AlertDialog getDialogView(Context ctx, String message, View view) {
        // The dialog is shown before it is returned, so the caller only needs to keep the
        // reference to dismiss it.
        AlertDialog ad = new AlertDialog.Builder(ctx).create();
        ad.setMessage(message);
        ad.setView(view);
        ad.show();
        return ad;
    }

    //进度对话框
    public static ProgressDialog getprogress(Activity ctx, String Message, boolean touch) {

        ProgressDialog pd = new ProgressDialog(ctx);
        pd.setMessage(Message);
        // Width is 200dp converted to pixels, height is the full screen height, both taken from
        // DensityUtils.
        pd.getWindow().setLayout(DensityUtils.dip2px(ctx, 200), DensityUtils.getScreenH(ctx));
        // When touch is false the user cannot cancel the spinner, so the caller must dismiss the
        // returned dialog itself.
        pd.setCancelable(touch);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Build.MODEL is null-checked before the substring test; matching models get the
        // navigation bar hidden on this dialog's window before it appears.
        if (Build.MODEL != null && (Build.MODEL.contains(Constants.HIDDEN_MENU) || Build.MODEL.contains(Constants.HIDDEN_MENU_2))) {//隐藏虚拟按键
            Utils.hideBottomUIMenu(pd.getWindow());
        }
        pd.show();

        return pd;
    }

    //退出确认对话框
    public void getExitDialog(Context context, String message, DialogInterface.OnClickListener onOK) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // Not cancelable, so the dialog closes only through one of its two buttons: 取消 just
        // dismisses it, 确定 runs the caller's onOK.
        builder.setCancelable(false);

        DialogInterface.OnClickListener onCancel = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        builder.setNegativeButton("取消", onCancel);
        builder.setPositiveButton("确定", onOK);

        builder.create();
        builder.show();
    }

    //提示对话框
    public AlertDialog getHintDialog(Context context, String message, OnClickListener sureLister,
                                     OnClickListener cancelListener) {
        // Uses 否 as the negative (left) button wired to cancelListener and 是 as the positive
        // (right) button wired to sureLister, and the dialog is cancelable.
        return getHintDialog(context, message, "否", "是", sureLister, cancelListener, true);
    }

    public AlertDialog getHintDialog(Context context, String message, OnClickListener sureLister,
                                     OnClickListener cancelListener, boolean isCancelable) {
        // Same defaults as above, but the caller decides whether back press and outside touches
        // may dismiss the dialog.
        return getHintDialog(context, message, "否", "是", sureLister, cancelListener, isCancelable);
    }

    public AlertDialog getHintDialog(Context context, String message, String leftStr, String rightStr,
                                     OnClickListener sureLister, OnClickListener cancelListener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(cancelable);

        builder.setNegativeButton(leftStr, cancelListener);
        builder.setPositiveButton(rightStr, sureLister);

        builder.create();
        AlertDialog dialog = builder.create();
        if (Build.MODEL != null && (Build.MODEL.contains(Constants.HIDDEN_MENU) || Build.MODEL.contains(Constants.HIDDEN_MENU_2))) {//隐藏虚拟按键
            Utils.hideBottomUIMenu(dialog.getWindow());
        }
        // The same cancelable flag governs both back-key cancelling and dismissal by touching
        // outside the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();

        // The colors are applied after show(), because the dialog's buttons exist only once its
        // content has been created; the value is an opaque ARGB color applied to both buttons.
        int buttonColor = 0xFF108EE9;
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(buttonColor);

        return dialog;
    }

    /**
     * Three-button variant: the neutral button is added only when neutralListener is non-null, so
     * middleStr is ignored when it is null.
     */
    public AlertDialog getHintDialog2(Context context, String message, final String positiveStr, String negativeStr,
                                      String middleStr, OnClickListener negativeListener, OnClickListener positiveListener,
                                      OnClickListener neutralListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setNegativeButton(negativeStr, negativeListener);
        builder.setPositiveButton(positiveStr, positiveListener);
        if (neutralListener != null) {
            builder.setNeutralButton(middleStr, neutralListener);
        }

        builder.create();
        AlertDialog dialog = builder.create();
        if (Build.MODEL != null && (Build.MODEL.contains(Constants.HIDDEN_MENU) || Build.MODEL.contains(Constants.HIDDEN_MENU_2))) {//隐藏虚拟按键
            Utils.hideBottomUIMenu(dialog.getWindow());
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        return dialog;
    }

    /**
     * Walks the date picker's view tree for NumberPickers and, through reflection on
     * NumberPicker's private mSelectionDivider field, replaces each selection divider with a
     * ColorDrawable of colorPrimary. If no field has that name, every picker keeps its default
     * divider.
     */
    public void setDatePickerDividerColor(Context context, DatePickerDialog datePickerDialog) {
        for (NumberPicker numberPicker : findNumberPickers(datePickerDialog.getDatePicker())) {
            Field[] datePickerfFields = NumberPicker.class.getDeclaredFields();
            for (Field datePickerField : datePickerfFields) {
                if ("mSelectionDivider".equals(datePickerField.getName())) {
                    datePickerField.setAccessible(true);
                    Drawable dividerDrawable = new ColorDrawable(context.getResources().getColor(R.color.colorPrimary));
                    try {
                        datePickerField.set(numberPicker, dividerDrawable);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Only one field can carry this name, so the scan stops once it is handled; a
                    // failed set is only logged and the outer loop moves on to the next picker.
                    break;
                }
            }
        }
    }

    /**
     * Depth-first recursion: a NumberPicker is collected without looking inside it, any other
     * ViewGroup has its children searched in index order, and a plain view adds nothing, so a tree
     * without pickers yields an empty list.
     */
    private static List<NumberPicker> findNumberPickers(View view) {
        List<NumberPicker> pickers = new ArrayList<>();
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                pickers.addAll(findNumberPickers(group.getChildAt(i)));
            }
        }
        return pickers;
    }

    //完成课程
    public static void finishCourse() {
        // Inflated with no parent, so the layout's root parameters are ignored; the toast is shown
        // centered for the short duration and replaces any toast still held in mToast.
        View mView = LayoutInflater.from(AppContext.mCtx).inflate(R.layout.toast_3, null);
        if (null != mToast) {
            mToast.cancel();
        }
        mToast = new Toast(AppContext.mCtx);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(mView);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    // 不做任何操作
    public static void toast(Context context, String message) {
    }

    /**
     * Last custom toast shown by this class; finishCourse, showToast, showToast2 and
     * showMatchActionToast cancel it before creating a new one, so rapid calls replace each other
     * instead of queuing.
     */
    public static Toast mToast;

    /**
     * Success message: goes through showToast2 with the check animation and the long duration.
     */
    public static void toast(String message) {
        showToast2(message, true);
    }

    /**
     * Error message: goes through showToast2 with the warning animation.
     */
    public static void toastError(String message) {
        showToast2(message, false);
    }

    public static void longToast(String message) {
        // A plain system toast that bypasses mToast, so it neither cancels nor is cancelled by the
        // custom toasts.
        Toast.makeText(AppContext.mCtx, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(String tv, boolean flag) {
        View mView = LayoutInflater.from(AppContext.mCtx).inflate(R.layout.toast, null);
        TextView mTVew = (TextView) mView.findViewById(R.id.tv);
        ImageView mIView = (ImageView) mView.findViewById(R.id.iv);
        mTVew.setText(tv);
        // flag selects the icon: true shows ic_checkbox_true, false shows ic_hint_3.
        if (flag)
            mIView.setImageResource(R.mipmap.ic_checkbox_true);
        else
            mIView.setImageResource(R.mipmap.ic_hint_3);
        if (null != mToast) {
            mToast.cancel();
        }
        mToast = new Toast(AppContext.mCtx);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(mView);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void showToast2(String tv, boolean correct) {
        View mView = LayoutInflater.from(AppContext.mCtx).inflate(R.layout.toast_2, null);
        TextView tvToast = (TextView) mView.findViewById(R.id.tv);
        LottieAnimationView lav = (LottieAnimationView) mView.findViewById(R.id.lav);

        tvToast.setText(tv);
        // correct selects the Lottie asset, checked_done.json or warning.json, loaded from the
        // app's assets by file name.
        if (correct) {
            lav.setAnimation("checked_done.json");
        } else {
            lav.setAnimation("warning.json");
        }
        if (null != mToast) {
            mToast.cancel();
        }
        mToast = new Toast(AppContext.mCtx);
        // Unlike showToast, this toast stays for the long duration.
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(mView);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    public static void showMatchActionToast(String actionName) {
        View mView = LayoutInflater.from(AppContext.mCtx).inflate(R.layout.v2_match_action_toast, null);
        TextView tvActionName = (TextView) mView.findViewById(R.id.tv_action_name);
        tvActionName.setText(actionName);
        // Full parent width and a fixed height of 64dp converted to pixels, set on the root
        // because it was inflated without a parent.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(AppContext.mCtx, 64));
        mView.setLayoutParams(params);
        if (null != mToast) {
            mToast.cancel();
        }
        mToast = new Toast(AppContext.mCtx);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(mView);
        // Anchored to the top of the screen and pushed 30dp down rather than centered like the
        // other custom toasts.
        mToast.setGravity(Gravity.TOP, 0, DensityUtils.dip2px(AppContext.mCtx, 30));
        mToast.show();
    }

    /**
     * Holder class for the shared instance: INSTANCE is built during class initialization, which
     * the JVM runs once and thread-safely on the first access from create().
     */
    private static class ClassHolder {
        private static final ViewInject INSTANCE = new ViewInject();
    }

}
