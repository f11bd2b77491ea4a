/*
 * Exposes native actions to Weex JavaScript as methods of a WXModule: closing the page, a
 * year-month-day picker, toasts, the stored token, and showing or hiding the top activity's
 * progress dialog. Each picker request rebuilds pvTime on the current top activity and reports the
 * chosen date through the caller's JSCallback. close posts a CloseActivityEvent, and each open
 * WeexActivity answers it by finishing.
 */
package com.tortelin.trainer.assistant.ui.weex;

import android.app.ProgressDialog;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.events.CloseActivityEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NativeModule extends WXModule {

    public ProgressDialog progressDialog;
    TimePickerView pvTime;

    /**
     * Builds a fresh picker on the current top activity and replaces any earlier picker in pvTime,
     * so it must run before pvTime is used. The type flags show only the year, month and day
     * columns.
     */
    private void initTimePicker(final JSCallback callback) {
        pvTime = new TimePickerBuilder(KJActivityStack.create().topActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Map<String, String> dateMap = new HashMap<>();
                // The chosen date goes to JavaScript as a map with one date key in yyyy-MM-dd
                // form. invokeAndKeepAlive keeps the callback usable, so each confirmation reaches
                // the same JavaScript function.
                dateMap.put("date", DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                callback.invokeAndKeepAlive(dateMap);
            }

        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setTitleBgColor(KJActivityStack.create().topActivity().getResources().getColor(R.color.white)).setCancelColor(KJActivityStack.create().topActivity().getResources().getColor(R.color.colorFont1)).setSubmitColor(KJActivityStack.create().topActivity().getResources().getColor(R.color.colorBlue)).setCancelText(KJActivityStack.create().topActivity().getResources().getString(R.string.date)).build();

    }
    @JSMethod(uiThread = true)
    public void close() {
        EventBus.getDefault().post(new CloseActivityEvent());
    }
    @JSMethod(uiThread = true)
    public void getDateDialog( String date,final JSCallback callback) {
        initTimePicker(callback);
        try {
            // A date string that fails to parse leaves the picker on its default date instead of
            // aborting the dialog.
            Calendar selectedDate = DateUtils.str2Calendar(date, "yyyy-MM-dd");//格式化入参时间
            pvTime.setDate(selectedDate);
        } catch (Exception e) {
        }
        pvTime.show();
    }

    @JSMethod(uiThread = true)
    public void toastError(String msg) {
        ViewInject.toastError(msg);
    }
    @JSMethod(uiThread = true)
    public void toastSuccess(String msg) {
        ViewInject.toast(msg);
    }

    /**
     * Runs off the UI thread and returns the saved token under the key token, keeping the callback
     * alive for further calls.
     */
    @JSMethod(uiThread = false)
    public void getMetaData(JSCallback callback) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("token", PreferUtils.getToken(AppContext.mCtx));
        callback.invokeAndKeepAlive(dataMap);
    }

    @JSMethod(uiThread = true)
    public void progressDialogDismiss() {
        try {
            // If the top activity is not a BaseActivity, or there is none, the exception is
            // swallowed and the call does nothing.
            BaseActivity baseActivity= (BaseActivity) KJActivityStack.create().topActivity();
            baseActivity.dialogDismiss();
        }catch (Exception e){
        }
    }

    @JSMethod(uiThread = true)
    public void showProgressDialog(String msg) {
        try{
            // Uses the same guarded cast as progressDialogDismiss, so the call does nothing when
            // the top activity is not a BaseActivity.
            BaseActivity baseActivity= (BaseActivity) KJActivityStack.create().topActivity();
            baseActivity.showProgressDialog();
        }catch (Exception e){
        }
    }

}
