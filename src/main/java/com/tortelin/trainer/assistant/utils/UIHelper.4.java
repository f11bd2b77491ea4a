package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;
import com.tortelin.trainer.assistant.widget.CustomDialog;
import com.tortelin.trainer.assistant.widget.WeightInputView;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;
import com.google.zxing.WriterException;

/**
 * Dialog builders that create and configure input, hint, item, progress,
 * QR code and agreement dialogs.
 */
public class UIHelper {

    /**
     * Single-field text input dialog. An empty title keeps the layout default. Confirm passes the
     * text as typed, including an empty string.
     */
    public CustomDialog getInputDialog6(Context mCtx, String title, String defaultVal, CallBack callBack) {

        int width = DensityUtils.dip2px(mCtx, 309);
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_input_5, width);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        edt_content.setText(defaultVal);
        // Places the cursor after the default text.
        edt_content.setSelection(edt_content.getText().toString().length());
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        return dialog;
    }

    public CustomDialog getInputForPhoneDialog(Context mCtx, String defaultVal, String hint, CallBack callBack) {

        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_input_phone, DensityUtil.dip2px(mCtx,343));
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        ClearEditText edt_content = dialog.findViewById(R.id.edt_content);
        TextView tvHint = dialog.findViewById(R.id.tv_hint);
        edt_content.setText(defaultVal);
        if (!TextUtils.isEmpty(hint)) {
            tvHint.setText(hint);
            tvHint.setTextColor(mCtx.getResources().getColor(R.color.colorRed));
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before cancelling so it does not stay open over the
                // screen underneath.
                KeyboardUtils.hideSoftInput(edt_content);
                dialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is accepted only when its trimmed length is exactly 11 characters.
                // Digits are not otherwise checked, and the callback receives the text as typed,
                // untrimmed.
                if (TextUtils.isEmpty(edt_content.getText().toString().trim()) || edt_content.getText().toString().trim().length()!=11) {
                    ViewInject.toastError("请输入正确的手机号");
                } else {
                    dialog.cancel();
                    callBack.finish(edt_content.getText().toString());
                    Utils.hiddenSoftInput(edt_content,mCtx);
                }
            }
        });
        edt_content.setSelection(edt_content.getText().toString().length());
        edt_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Key code 66 is KEYCODE_ENTER and action 0 is ACTION_DOWN. Returning true
                // consumes Enter, so no newline is inserted and the key-up does not submit a
                // second time.
                if (66 == i && keyEvent.getAction() == 0) {
                    if (TextUtils.isEmpty(edt_content.getText().toString().trim())||edt_content.getText().toString().trim().length()!=11) {
                        ViewInject.toastError("请输入正确的手机号");
                    } else {
                        dialog.cancel();
                        callBack.finish(edt_content.getText().toString());
                        Utils.hiddenSoftInput(view, mCtx);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        edt_content.selectAll();
        // new Handler() binds to the calling thread's Looper, so this method must run on the main
        // thread. The 50 ms deferral lets the keyboard request run after setup, once the caller
        // has shown the dialog.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Utils.showSoftInput(edt_content, mCtx);
            }
        }, 50);

        return dialog;
    }

    public CustomDialog getInputForStaticBpmDialog(Context mCtx, String defaultVal, int age, int sex, CallBack callBack) {

        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_input_static_bpm, DensityUtils.dip2px(mCtx,343));
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvHint = dialog.findViewById(R.id.tv_hint);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        edt_content.setText(defaultVal);
        StringBuilder sb = new StringBuilder();
        // Any sex value other than Male gets the female text. Each bracket is an upper bound only,
        // so ages under 18 fall into the first bracket. For example, age 30 for a male gives the
        // 26-35 line.
        if (sex==SexType.Male.value()){
            if (age<=25){
                sb.append("一般男性年龄为18-25岁的平均静态心率为62-65bpm，因人而异，仅供参考。");
            }else if (age<=35){
                sb.append("一般男性年龄为26-35岁的平均静态心率为62-65bpm，因人而异，仅供参考。");
            }else if (age<=45){
                sb.append("一般男性年龄为36-45岁的平均静态心率为63-66bpm，因人而异，仅供参考。");
            }else if (age<=55){
                sb.append("一般男性年龄为46-55岁的平均静态心率为64-67bpm，因人而异，仅供参考。");
            }else if (age<=65){
                sb.append("一般男性年龄为56-65岁的平均静态心率为62-67bpm，因人而异，仅供参考。");
            }else {
                sb.append("一般男性年龄为大于65岁的平均静态心率为62-65bpm，因人而异，仅供参考。");
            }
        }else {
            if (age<=25){
                sb.append("一般女性年龄为18-25岁的平均静态心率为66-69bpm，因人而异，仅供参考。");
            }else if (age<=35){
                sb.append("一般女性年龄为26-35岁的平均静态心率为65-68bpm，因人而异，仅供参考。");
            }else if (age<=45){
                sb.append("一般女性年龄为36-45岁的平均静态心率为65-69bpm，因人而异，仅供参考。");
            }else if (age<=55){
                sb.append("一般女性年龄为46-55岁的平均静态心率为66-69bpm，因人而异，仅供参考。");
            }else if (age<=65){
                sb.append("一般女性年龄为56-65岁的平均静态心率为65-68bpm，因人而异，仅供参考。");
            }else {
                sb.append("一般女性年龄为大于65岁的平均静态心率为65-68bpm，因人而异，仅供参考。");
            }
        }
        tvHint.setText(sb.toString());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked. Any non-blank text, numeric or not, is passed to the
                // callback.
                if (TextUtils.isEmpty(edt_content.getText().toString().trim())) {
                    ViewInject.toastError("请输入心率");
                } else {
                    dialog.cancel();
                    callBack.finish(edt_content.getText().toString());
                    Utils.hiddenSoftInput(edt_content,mCtx);
                }
            }
        });
        edt_content.setSelection(edt_content.getText().toString().length());
        edt_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (66 == i && keyEvent.getAction() == 0) {
                    if (TextUtils.isEmpty(edt_content.getText().toString().trim())) {
                        ViewInject.toastError("请输入心率");
                    } else {
                        dialog.cancel();
                        callBack.finish(edt_content.getText().toString());
                        Utils.hiddenSoftInput(view, mCtx);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        edt_content.selectAll();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Utils.showSoftInput(edt_content, mCtx);
            }
        }, 50);


        return dialog;
    }


    /**
     * A null default is shown as 0. The callback receives the entered int before the dialog is
     * dismissed.
     */
    public CustomDialog getIntInputDialog(Context context, Integer defaultVal, CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(context, R.layout.dialog_input_weight);

        WeightInputView view = dialog.findViewById(R.id.wiv);
        if (defaultVal == null) {
            defaultVal = 0;
        }
        view.setVal(defaultVal);
        view.setSelectUnitListener(new WeightInputView.SelectUnitListener() {
            @Override
            public void selectUnit(double max, double min, String s) {
            }

            @Override
            public void intVal(int value) {
                callBack.finish(value);
                dialog.dismiss();
            }
        });
        // Keeps the soft keyboard open and resizes the window so the bottom input stays above the
        // keyboard.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    public CustomDialog getInviteQrCodeDialog(Context mCtx, String title, String code) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_qr_code_for_invite, DensityUtils.dip2px(mCtx,314));

        TextView tvSave = dialog.findViewById(R.id.tv_save);
        ImageView iv = dialog.findViewById(R.id.iv);
        Bitmap bt = null;
        // The QR image is 206 dp square. If encoding fails, bt stays null, the ImageView stays
        // empty, and the save button only shows an error.
        try {
            bt = QrCodeUtils.makeQRImage(code, DensityUtils.dip2px(mCtx, 206), DensityUtils.dip2px(mCtx, 206));
            iv.setImageBitmap(bt);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // A final copy is needed because the listener below captures it and bt is reassigned
        // above.
        Bitmap finalBt = bt;
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (finalBt == null) {
                    ViewInject.toastError("数据错误");
                    return;
                }
                // The title is part of the file name, so saving twice with the same title targets
                // the same path.
                String testImageName = "邀请二维码_" + title + ".png";
                String path = FileUtils.getSavePath("Tortelin") + "/" + testImageName;
                PhotoUtils.savePhotoToSDCard(finalBt, path, testImageName);
                PhotoUtils.insertImageToDb(mCtx, "邀请二维码_" + title, path);

            }
        });
        return dialog;
    }

    /**
     * Unlike most builders here, this one shows the dialog itself. The callback receives the
     * tapped item's index in items.
     */
    public Dialog getItemDialog(String[] items, String title, Context context, CallBack callBack) {
        Dialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callBack.finish(i);
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * The callback distinguishes actions by value and type: cancel sends Integer 0, confirm sends
     * an empty String, and tapping the content sends Integer 1. Every action closes the dialog
     * first.
     */
    public CustomDialog getNoTitleHintDialog(Context mCtx, String defaultVal, String sure, String cancel, CallBack callBack) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_hint_3, DensityUtils.dip2px(mCtx,343));
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_content.setText(defaultVal);
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        if (!TextUtils.isEmpty(sure)) {
            tvConfirm.setText(sure);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(1);
            }
        });
        return dialog;
    }

    public CustomDialog getOnlinePayDialog(Context mCtx) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_online_pay, 0);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    public CustomDialog getOverSpaceHintDialog(Context mCtx, String defaultVal, SpannableStringBuilder message, String sure, String cancel, CallBack callBack) {
        CustomDialog dialog = baseDialog(mCtx, R.layout.dialog_hint_4);
        Button tvCancel = dialog.findViewById(R.id.btn_cancel);
        Button tvConfirm = dialog.findViewById(R.id.btn_confirm);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        // An empty title leaves the layout's own title text in place. The same rule applies to the
        // two button labels below.
        if (!TextUtils.isEmpty(defaultVal)) {
            tvTitle.setText(defaultVal);
        }
        tv_content.setText(message);
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        if (!TextUtils.isEmpty(sure)) {
            tvConfirm.setText(sure);
        }
        // Cancel reports Integer 0 and confirm reports an empty String, the same convention as
        // getNoTitleHintDialog.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        return dialog;
    }

    /**
     * This dialog is shown before it is returned. Most other builders here return the dialog
     * unshown, for the caller to show.
     */
    public CustomDialog getProgressDialog(Activity activity, boolean cancelable) {
        CustomDialog dialog = baseDialog4(activity, R.layout.dialog_progress, 100, cancelable);
        dialog.show();
        return dialog;
    }

    public CustomDialog getQuestionnaireScanCodeDialog(Context mCtx, String data) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_questionaire_code, 0);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        ImageView iv = dialog.findViewById(R.id.iv);
        TextView tvShare = dialog.findViewById(R.id.tv_wechat_share);
        TextView tvSave = dialog.findViewById(R.id.tv_save);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();

            }
        });
        // data is expected to be a Base64 image. Share and save both capture what the ImageView
        // currently renders, not the decoded source.
        ImageUtils.showBase64(data, iv);
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                Utils.wxShare(0, Utils.viewShot(iv));
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // A millisecond timestamp as the file name keeps repeated saves from overwriting
                // one another.
                String testImageName = System.currentTimeMillis() + ".png";
                String path = FileUtils.getSavePath("Tortelin") + "/" + testImageName;
                PhotoUtils.savePhotoToSDCard(Utils.viewShot(iv), path, testImageName);
                // The media scan uses the top activity rather than mCtx.
                PhotoUtils.scanImage(KJActivityStack.create().topActivity(), path);
                ViewInject.toast("已保存到本地");
            }
        });
        return dialog;
    }


    /**
     * Builds a bottom sheet that shows HTML content with a confirm button that stays locked until
     * the content is read. Both sure and callBack may be null. A null callBack only closes the
     * dialog.
     */
    public CustomDialog getRecordDialog(Context mCtx, String defaultVal, String content, @Nullable String sure, @Nullable CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(mCtx, R.layout.dialog_webview_agreement_2);
        Button btn_confirm = dialog.findViewById(R.id.btn_confirm);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        WebView webview = dialog.findViewById(R.id.webview);
        tv_title.setText(defaultVal);

        // Confirm starts disabled and half transparent. It becomes usable only after
        // onPageFinished decides the content was fully seen.
        btn_confirm.setEnabled(false);
        btn_confirm.setAlpha(0.5f);

        // Content longer than 250 characters gets a taller WebView of screen height minus 200 dp,
        // so a long agreement can be read in one tall pane. Shorter content keeps the layout's own
        // height.
        if (!TextUtils.isEmpty(content)&&content.length()>250){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webview.getLayoutParams();
            params.height = DensityUtils.getScreenH(mCtx)-DensityUtils.dip2px(mCtx,200);
            webview.setLayoutParams(params);
        }

        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Enable confirm only once the whole content fits or has been scrolled to the end
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The 20 px slack lets content that overflows the view by only a few
                        // pixels count as fitting, so the button is enabled without any scrolling.
                        if ((webview.getContentHeight() * webview.getScale() - 20f) <= webview.getHeight()){
                            btn_confirm.setEnabled(true);
                            btn_confirm.setAlpha(1f);
                        }else {
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                                webview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                                        // This is treated as the end of the page when the visible
                                        // bottom edge is within 5 px of the scaled content height.
                                        // Exact equality is rarely reached because the scale makes
                                        // the height fractional.
                                        if(Math.abs(webview.getContentHeight()*webview.getScale() - (webview.getHeight() + webview.getScrollY()))<5){
                                            btn_confirm.setEnabled(true);
                                            btn_confirm.setAlpha(1f);
                                        }
                                    }
                                });

                            }else {
                                btn_confirm.setEnabled(true);
                                btn_confirm.setAlpha(1f);
                            }
                        }
                    }
                }, 500);

            }
        });

        if (!TextUtils.isEmpty(sure)) {
            btn_confirm.setText(sure);
        }
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (callBack!=null){
                    callBack.finish("");

                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

}
