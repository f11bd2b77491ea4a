package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.train.v2.TrainPlanCourseEditFragmentV2;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.CustomDialog;

/**
 * Builds the app's dialogs from layout resources and wires their buttons. Each method hands back
 * the CustomDialog, except where noted, so the caller controls showing it. Several dialogs report
 * confirm as a String and cancel as an int through CallBack.finish.
 */
public class UIHelper {

    public CustomDialog getContactWxDialog(Context mCtx) {
        // The 321 dp width is converted to pixels for the current screen density.
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_contact_wx, DensityUtils.dip2px(mCtx, 321.0F));
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView edt_content = dialog.findViewById(R.id.edt_content);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first. The text is then copied before the other app
                // opens, so it is already on the clipboard to paste there.
                dialog.dismiss();
                //复制内容后打开微信
                Utils.copy(edt_content.getText().toString());
                Utils.openApp(mCtx, "com.tencent.mm");
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public CustomDialog getCustomerServiceDialog(Context context) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_customer_service, 0);
        dialog.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 输入框弹框
     */
    public CustomDialog getDialogInput(Context context, String title, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.v2_dialog_input, DensityUtils.dip2px(context, 343.0F));
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView tv_hint = dialog.findViewById(R.id.tv_hint);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        EditText edt = dialog.findViewById(R.id.edt);
        // An empty title keeps the layout's own hint text.
        if (!TextUtils.isEmpty(title)) {
            tv_hint.setText(title);
        }
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only checks length, so whitespace-only input counts as
                // content. Empty input shows an error toast and leaves the dialog open.
                if (TextUtils.isEmpty(edt.getText().toString())) {
                    ViewInject.toastError("请输入内容");
                } else {
                    dialog.cancel();
                    callBack.finish(edt.getText().toString());
                }
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    public void getDownloadTortelinStudioDialog(Activity aty, Exception e) {
        String title = "请先安装【TortelinStudio】APP";
        String content = "您的团队已同时集成「教练派」和「菠菜健身」,查看菠菜详情需先安装【TortelinStudio】App。";
        // The texts switch to the update prompt only when the message lacks
        // ActivityNotFoundException and contains "Permission Denial". A null exception or any
        // other message keeps the install prompt.
        if (e != null) {
            if (!e.getMessage().contains("android.content.ActivityNotFoundException")) {
                if (e.getMessage().contains("Permission Denial")) {
                    title = "提示";
                    content = "请下载最新版BocaiStudio";
                }
            }
        }
        // super.finish runs first, then the download page opens in the browser.
        getHintDialog2(aty, title, content, "立即下载", new CallBack() {
            @Override
            public void finish(String result) {
                super.finish(result);
                Utils.openBrowser(aty, "https://downloads.example/studio");
            }
        });
    }

    public void getDownloadTortelinTrainerDialog(Activity aty, Exception e) {
        String title = "请先安装【菠菜教练】APP";
        String content = "您的团队已同时集成「教练派」和「菠菜健身」,查看菠菜详情需先安装菠菜教练App。";
        // This uses the same message check as getDownloadTortelinStudioDialog, with its own texts and
        // download page.
        if (e != null) {
            if (!e.getMessage().contains("android.content.ActivityNotFoundException")) {
                if (e.getMessage().contains("Permission Denial")) {
                    title = "提示";
                    content = "请下载最新版菠菜教练";
                }
            }
        }
        getHintDialog2(aty, title, content, "立即下载", new CallBack() {
            @Override
            public void finish(String result) {
                super.finish(result);
                Utils.openBrowser(aty, "https://downloads.example/trainer");
            }
        });
    }

    public CustomDialog getEditDialogV2(Context context, String title, String text, int maxLength, CallBack callBack) {
        // The flag is cleared while this dialog is open and set back to true only by the confirm,
        // cancel and delete handlers below.
        TrainPlanCourseEditFragmentV2.isListenSoftKeyboardShow = false;
        CustomDialog dialog = baseDialog2(context, R.layout.v2_dialog_edit, DensityUtils.dip2px(context, 343.0F));
        // Touching outside cannot close this dialog, so it cannot bypass the handlers that restore
        // the flag.
        dialog.setCanceledOnTouchOutside(false);
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        EditText edt = dialog.findViewById(R.id.edt);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        // Set before the text below, so a longer initial text is cut to maxLength. The cursor is
        // then placed from the EditText's own length rather than from text.
        edt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        edt.setText(text);
        // text must not be null. An empty text skips the cursor move.
        if (text.length() > 0) {
            edt.setSelection(edt.getText().toString().length());
        }

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainPlanCourseEditFragmentV2.isListenSoftKeyboardShow = true;
                dialog.cancel();
                callBack.finish(edt.getText().toString());
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainPlanCourseEditFragmentV2.isListenSoftKeyboardShow = true;
                dialog.cancel();
                // Cancel reports the int 1 while confirm reports the edited String, so the
                // callback tells them apart by which finish overload runs. The delete icon reports
                // nothing.
                callBack.finish(1);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainPlanCourseEditFragmentV2.isListenSoftKeyboardShow = true;
                dialog.cancel();
            }
        });
        // Posted on the EditText, so focus and keyboard come 200 ms after this method returns,
        // once the caller has had the chance to show the dialog.
        edt.postDelayed(new Runnable() {
            @Override
            public void run() {
                edt.requestFocus();
                KeyboardUtils.showSoftInput(edt);
            }
        }, 200L);

        return dialog;
    }

    /**
     * 随访内容编辑框
     */
    public CustomDialog getFollowupDialog(Context context, String title, String text, int maxLength, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_input_3, 0);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_num = dialog.findViewById(R.id.tv_num);
        tv_title.setText(title);
        // The text is set before the length filter, so an initial text longer than maxLength stays
        // whole. With 12 characters and maxLength 10 the counter starts at "12/10", and new
        // characters are refused until the text is back under 10.
        edt_content.setText(text);
        edt_content.setSelection(edt_content.getText().toString().length());
        // The watcher is added after this, so the initial count has to be set by hand.
        tv_num.setText(edt_content.getText().toString().length() + "/" + maxLength);

        edt_content.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is refreshed after every change, e.g. "5/20" for five characters
                // with maxLength 20.
                tv_num.setText(edt_content.getText().toString().length() + "/" + maxLength);
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        return dialog;
    }

    /**
     * 免费教练弹框
     */
    public CustomDialog getFreeTrainerDialog(Context mCtx, String path, String imageBase64, String userName) {
        // If the app is installed this jumps straight to the mini program and returns null, so
        // callers must check for null before showing. Otherwise a QR image is decoded from base64,
        // and tapping it tries the same jump.
        boolean wxAppInstalled = isWXAppInstalled(mCtx);
        if (wxAppInstalled) {
            //要跳转的微信小程序path
            goToMiniProgram(mCtx, path, userName);
            return null;
        } else {

            CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_free_trainer, 0);
            dialog.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            ImageView iv_qr_code = dialog.findViewById(R.id.iv);
            ImageUtils.showBase64(imageBase64, iv_qr_code);
            iv_qr_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //要跳转的微信小程序path
                    goToMiniProgram(mCtx, path, userName);
                }
            });
            return dialog;
        }
    }


    /**
     * 关闭帮助弹框提示框
     */
    public CustomDialog getHiddenHelpIconDialog(Context context, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_close_help_hint, DensityUtils.dip2px(context, 378.0F));
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        // Bold and colour apply only to the middle segment, the path to the help centre.
        SpanUtils spanUtils = new SpanUtils().append("后续您还可以通过").
                append(" 后台模式-我的-帮助中心 ").setBold().
        setForegroundColor(context.getResources().getColor(R.color.colorFont1)).append("找到我哦～");
        tv_content.setText(spanUtils.create());

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Only confirm reports, with an empty String. Cancel closes without calling back.
                callBack.finish("");
            }
        });
        return dialog;
    }


    /**
     * 隐藏提示重复弹框
     */
    public CustomDialog getHiddenRepeatHintDialog(Context context, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_hidden_hint, DensityUtils.dip2px(context, 343.0F));
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Cancel reports the int 0 and confirm the empty String, so the callback tells the
                // buttons apart by overload.
                callBack.finish(0);
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        return dialog;
    }

    public CustomDialog getHintDialog(Context context, String title, String content, CallBack back) {
        return getHintDialog(context, title, content, null, null, true, 0, 0, back);
    }

    public CustomDialog getHintDialog2(Context context, String title, String content, String confirmStr, CallBack back) {
        return getHintDialog2(context, title, content, confirmStr, null, back);
    }

    /**
     * 提示对话框
     */
    public CustomDialog getHintDialog3(Context context, String title, String content, String confirmStr, String cancelStr, CallBack callBack) {
        // This uses baseDialog without a width, unlike the other hint dialogs. An empty title,
        // cancel or confirm text keeps the layout's text, while content is always set.
        CustomDialog dialog = baseDialog(context, R.layout.dialog_hint_4);
        Button cancelButton = dialog.findViewById(R.id.btn_cancel);
        Button confirmButton = dialog.findViewById(R.id.btn_confirm);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        tv_content.setText(content);
        if (!TextUtils.isEmpty(cancelStr)) {
            cancelButton.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            confirmButton.setText(confirmStr);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // As in getHiddenRepeatHintDialog, cancel reports 0 and confirm reports "".
                callBack.finish(0);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        return dialog;
    }

    public CustomDialog getHintDialogV2(Context context, String title, String content, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.v2_dialog_hint, DensityUtils.dip2px(context, 343.0F));
        TextView confirmButton = dialog.findViewById(R.id.tv_confirm);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        tv_content.setText(content);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete icon closes without calling back. Only confirm reports.
                dialog.cancel();
            }
        });
        return dialog;
    }

    public CustomDialog getImageDialog(Context context) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_image, 0);
        return dialog;
    }


    /**
     * 仅包含一张图片的图片对话框
     *
     * @return 返回CustomDialog，可以动态控制对话框
     */
    public CustomDialog getImgDialog(Context context, int imgId, CallBack callBack) {
        // Tablets get a 400 dp wide dialog and phones get 360 dp, converted to pixels for the
        // screen density.
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_img, DensityUtils.dip2px(context, QMUIDeviceHelper.isTablet(context) ? 400.0F : 360.0F));
        ImageView imageView = dialog.findViewById(R.id.iv);
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        // Only this image gets the visible confirm button that dismisses and calls back. Any other
        // image closes when tapped and never calls callBack, so callBack may be null there. It is
        // also null-checked in this branch.
        if (imgId == R.mipmap.ic_task_all_finish) {
            confirmView.setVisibility(View.VISIBLE);
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    if (callBack != null) {
                        callBack.finish("");
                    }
                }
            });
        } else {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
        imageView.setImageResource(imgId);

        return dialog;
    }


    /**
     * 输入类弹框
     */
    public CustomDialog getInputDialog(Context mCtx, String title, String text, String hint, int maxLength, CallBack callBack) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_input, 0);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        // The text is set before the length filter, so an initial text longer than maxLength stays
        // whole.
        edt_content.setText(text);
        edt_content.setHint(hint);
        edt_content.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // Closing with the icon calls no callback. Only confirm and Enter report the text.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });

        edt_content.setSelection(edt_content.getText().toString().length());
        edt_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 66 is KeyEvent.KEYCODE_ENTER. Only ACTION_DOWN is handled, so one press reports
                // once instead of for both down and up. Returning true keeps the Enter out of the
                // text.
                if ((66 == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //输入完成回车后的逻辑
                    dialog.cancel();
                    callBack.finish(edt_content.getText().toString());
                    Utils.hiddenSoftInput(v, mCtx);
                    return true;
                }
                return false;
            }
        });
        //全选edittext的文字
        edt_content.selectAll();

        //延迟弹出输入键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Utils.showSoftInput(edt_content, mCtx);
            }
        }, 50);

        return dialog;
    }


    /**
     * 输入类弹框  从底部往上显示
     */
    public CustomDialog getInputDialog2(Context mCtx, String text, boolean capitalizeWords, CallBack callBack) {
        // Opens from the bottom, with no length limit. Only Enter reports the text to the
        // callback.
        CustomDialog dialog = baseBottomDialog(mCtx, R.layout.dialog_input_2);
        EditText edt_content = dialog.findViewById(R.id.edt);
        edt_content.setText(text);
        edt_content.setSelection(edt_content.getText().toString().length());
        if (capitalizeWords) {
            // 8192 is InputType.TYPE_TEXT_FLAG_CAP_WORDS, so the keyboard capitalizes the first
            // letter of each word.
            edt_content.setInputType(8192);
        }
        edt_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((66 == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //输入完成回车后的逻辑
                    dialog.cancel();
                    callBack.finish(edt_content.getText().toString());
                    // The dialog is already cancelled, so the keyboard is hidden 50 ms later
                    // through the top activity in the stack.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            KeyboardUtils.hideSoftInput(KJActivityStack.create().topActivity());
                        }
                    }, 50);

                    return true;
                }
                return false;
            }
        });
        //延迟弹出输入键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Utils.showSoftInput(edt_content, mCtx);
            }
        }, 150);
        return dialog;
    }


    /**
     * This is like getInputDialog, but the cancel button reports nothing. There is no select-all,
     * so the cursor stays at the end of the existing text.
     */
    public CustomDialog getInputDialog4(Context mCtx, String title, String text, String hint, int maxLength, CallBack callBack) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_input_4, 0);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        edt_content.setText(text);
        edt_content.setHint(hint);
        edt_content.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });

        edt_content.setSelection(edt_content.getText().toString().length());
        edt_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((66 == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //输入完成回车后的逻辑
                    dialog.cancel();
                    callBack.finish(edt_content.getText().toString());
                    Utils.hiddenSoftInput(v, mCtx);
                    return true;
                }
                return false;
            }
        });
        //延迟弹出输入键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Utils.showSoftInput(edt_content, mCtx);
            }
        }, 50);

        return dialog;
    }

    public CustomDialog getInputDialog5(Context context, String title, String text, int maxLength, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_input_3, 0);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_num = dialog.findViewById(R.id.tv_num);
        ImageView iv_voice = dialog.findViewById(R.id.iv_voice);
        iv_voice.setVisibility(View.GONE);
        tv_title.setText(title);
        edt_content.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        // The length filter is set before the text, so an initial text longer than maxLength is
        // cut to maxLength and the counter never starts above it. getFollowupDialog sets them the
        // other way round.
        edt_content.setText(text);
        edt_content.setSelection(edt_content.getText().toString().length());
        tv_num.setText(edt_content.getText().toString().length() + "/" + maxLength);

        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_num.setText(edt_content.getText().toString().length() + "/" + maxLength);
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        return dialog;
    }

}
