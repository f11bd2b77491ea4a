package com.tortelin.trainer.assistant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.DietAction;
import com.tortelin.trainer.assistant.events.train.RestTimeEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.widget.ChronographProgressMiniView;
import com.tortelin.trainer.assistant.widget.CustomDialog;
import com.tortelin.trainer.assistant.widget.QuantityModificationView;
import com.google.zxing.WriterException;
import com.noober.background.drawable.DrawableCreator;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds the app's dialogs. Each method inflates a layout through a base dialog helper, wires its
 * buttons, and returns the CustomDialog to the caller.
 */
public class UIHelper {
    /**
     * 获取退款政策 dialog
     */
    public CustomDialog getRefundPolicyDialog(final Context mCtx) {
        final CustomDialog dialog = baseBottomDialog(mCtx, R.layout.dialog_refund_policy);
        Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
        TextView tv_hint_1 = (TextView) dialog.findViewById(R.id.tv_hint_1);
        TextView tv_hint_2 = (TextView) dialog.findViewById(R.id.tv_hint_2);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        int colorBlue = mCtx.getResources().getColor(R.color.colorBlue);
        int colorFont1 = mCtx.getResources().getColor(R.color.colorFont1);
        tv_hint_1.setText(new SpanUtils().append("平台针对").setForegroundColor(colorFont1)
                .append("课时课").setForegroundColor(colorBlue)
                .append("，为用户提供").setForegroundColor(colorFont1).append("「随时退」").setForegroundColor(colorBlue)
                .append("和").setForegroundColor(colorFont1).append("「过期退」").setForegroundColor(colorBlue)
                .append("服务。").setForegroundColor(colorFont1).create());
        tv_hint_2.setText(new SpanUtils().append("为保护您的权益，我们设计了").setForegroundColor(colorFont1)
                .append("「退款优惠追回」").setForegroundColor(colorBlue)
                .append("的功能，开启后，若用户发起部分退款，将追回已上课时的优惠部分。").setForegroundColor(colorFont1).create());
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Tapping the second hint opens the recovery-discount policy dialog. This one is not
        // cancelled, so it stays underneath.
        tv_hint_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefundRecoveryDiscountPolicyDialog(mCtx);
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

    public CustomDialog getRefundRecoveryDiscountPolicyDialog(final Context mCtx) {
        final CustomDialog dialog = baseBottomDialog(mCtx, R.layout.dialog_refund_recovery_discount_policy);
        Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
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

    /**
     * 获取注册 dialog，点击注册跳转小程序
     */
    public CustomDialog getRegisterDialog(final Context mCtx) {
        final CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_register, 0);
        ImageView iv_delete = (ImageView) dialog.findViewById(R.id.iv_delete);
        TextView tv_register = (TextView) dialog.findViewById(R.id.tv_register);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMiniProgram(mCtx, "pages/chooseType/chooseType", null);
            }
        });
        return dialog;
    }

    /**
     * 获取续费 dialog，点击小程序码跳转团队管理小程序
     */
    public CustomDialog getRenewDialog(final Context mCtx) {
        final CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_renew, 0);
        ImageView iv_delete = (ImageView) dialog.findViewById(R.id.iv_delete);
        TextView tv_hint = (TextView) dialog.findViewById(R.id.tv_hint);
        tv_hint.setText(new SpanUtils().append("请").append("【点击】").setBold()
                .setForegroundColor(mCtx.getResources().getColor(R.color.colorFont1)).append("或者微信扫描下方小程序码，进行团队续费/扩容。")
                .create());
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ImageView iv = (ImageView) dialog.findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The club id is appended as a query parameter. A null id would be written as
                // "null" by string concatenation.
                String id = "pages/team/teamManage?id=" + UserInfoManager.getInstance().getClubId();
                goToMiniProgram(mCtx, id, null);
            }
        });
        return dialog;
    }

    /**
     * 获取rest time count down dialog，mode 为 0，不隐藏任何控件
     */
    public CustomDialog getRestTimeCountDownDialog(Context context, ChronographProgressMiniView mCpMiniView, int bottomFixedRestTm, CallBack callBack) {
        return getRestTimeCountDownDialog(context, mCpMiniView, bottomFixedRestTm, 0, false, callBack);
    }

    /**
     * 获取restTime dialog
     *
     * @return callBack 参数为输入的休息时间；不是新建时改为发送 RestTimeEvent
     */
    public CustomDialog getRestTimeDialog(Context context, boolean isCreate, int itemPos, int endPos, int restTime, CallBack callBack) {
        final CustomDialog dialog = baseDialog(context, R.layout.v2_set_rest_time_dailog);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        EditText edt_rest_num = (EditText) dialog.findViewById(R.id.edt_rest_num);
        ImageView iv_delete = (ImageView) dialog.findViewById(R.id.iv_delete);

        tv_cancel.setVisibility(View.GONE);
        edt_rest_num.setText(restTime + "");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp;
                try {
                    // Parsing fails on empty or non-numeric text. The dialog then stays open with
                    // a toast, and nothing is sent.
                    temp = Integer.parseInt(edt_rest_num.getText().toString().trim());
                } catch (Exception e) {
                    ViewInject.toastError("输入正确的数值");
                    return;
                }
                // When editing an existing item, the value goes out as a RestTimeEvent with
                // itemPos and endPos, and callBack is not called. When creating, only callBack
                // receives it.
                if (!isCreate) {
                    EventBus.getDefault().post(new RestTimeEvent(itemPos, endPos, temp));
                } else {
                    callBack.finish(temp);
                }
                // This is reached only after a valid number, so a bad entry never closes the
                // dialog.
                dialog.cancel();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 获取select mode dialog
     *
     * @param isCreate 为 true 时隐藏“记住选择”和提示
     * @return callBack 参数"" 确定
     */
    public CustomDialog getSelectModeDialog(Context context, boolean isCreate, CallBack callBack) {
        // The select-mode dialog lets the user pick record mode or list mode. The choice is saved
        // only on confirm.
        final CustomDialog dialog = baseDialog2(context, R.layout.v2_dialog_select_mode, DensityUtils.dip2px(context, 343));
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        ImageView iv_delete = (ImageView) dialog.findViewById(R.id.iv_delete);
        final RelativeLayout rl_record_mode = (RelativeLayout) dialog.findViewById(R.id.rl_record_mode);
        final ImageView iv_select_record_mode = (ImageView) dialog.findViewById(R.id.iv_select_record_mode);
        final RelativeLayout rl_list_mode = (RelativeLayout) dialog.findViewById(R.id.rl_list_mode);
        final ImageView iv_select_list_mode = (ImageView) dialog.findViewById(R.id.iv_select_list_mode);
        LinearLayout ll_remember = (LinearLayout) dialog.findViewById(R.id.ll_remember);
        LinearLayout ll_tips = (LinearLayout) dialog.findViewById(R.id.ll_tips);
        final ImageView iv_remember = (ImageView) dialog.findViewById(R.id.iv_remember);

        // The selected card gets a tinted fill with a 1 dp blue border. The unselected one has a
        // plain fill and no border. Both have 10 dp corners, so switching cards only swaps the
        // fill and the border.
        final Drawable dwSelect = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(context, 10))
                .setSolidColor((context.getResources().getColor(R.color.colorBlue23_7)))
                .setStrokeColor(context.getResources().getColor(R.color.colorBlue23))
                .setStrokeWidth(DensityUtils.dip2px(context, 1))
                .build();
        final Drawable dwUnSelect = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(context, 10))
                .setSolidColor((context.getResources().getColor(R.color.colorLine10)))
                .build();
        // These are single-element arrays so the anonymous listeners can change them, because
        // captured locals must stay effectively final. Mode 0 is record mode; any other stored
        // value is shown as list mode.
        final int[] mode = {PreferUtils.getTrainingMode()};
        if(mode[0] == 0){
            iv_select_record_mode.setImageResource(R.mipmap.ic_v2_radio_blue);
            iv_select_list_mode.setImageResource(R.mipmap.ic_check_false);
            rl_record_mode.setBackground(dwSelect);
            rl_list_mode.setBackground(dwUnSelect);
        }else {
            iv_select_record_mode.setImageResource(R.mipmap.ic_check_false);
            iv_select_list_mode.setImageResource(R.mipmap.ic_v2_radio_blue);
            rl_record_mode.setBackground(dwUnSelect);
            rl_list_mode.setBackground(dwSelect);
        }
        rl_list_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode[0] = 1;
                iv_select_record_mode.setImageResource(R.mipmap.ic_check_false);
                iv_select_list_mode.setImageResource(R.mipmap.ic_v2_radio_blue);
                rl_record_mode.setBackground(dwUnSelect);
                rl_list_mode.setBackground(dwSelect);
            }
        });
        rl_record_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode[0] = 0;
                iv_select_record_mode.setImageResource(R.mipmap.ic_v2_radio_blue);
                iv_select_list_mode.setImageResource(R.mipmap.ic_check_false);
                rl_record_mode.setBackground(dwSelect);
                rl_list_mode.setBackground(dwUnSelect);
            }
        });
        if(isCreate){
            ll_remember.setVisibility(View.GONE);
            ll_tips.setVisibility(View.GONE);
        }
        // Remember starts as true. When isCreate hides ll_remember, the confirm button always
        // stores true.
        final boolean[] isRemember = {true};
        iv_remember.setImageResource(R.mipmap.ic_checkbox_true);
        ll_remember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRemember[0] = !isRemember[0];
                if (isRemember[0]) {
                    iv_remember.setImageResource(R.mipmap.ic_checkbox_true);
                } else {
                    iv_remember.setImageResource(R.mipmap.ic_check_false);
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both preferences are written only here. Closing with iv_delete drops the
                // selection and does not call callBack.
                PreferUtils.setRememberMode(isRemember[0]);
                PreferUtils.setTrainingMode(mode[0]);
                dialog.cancel();
                callBack.finish("");
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 获取set rest time dialog
     *
     * @return callBack 参数为输入的休息时间
     */
    public CustomDialog getSetRestTimeDialog(Context context, String content, CallBack callBack) {
        final CustomDialog dialog = baseDialog2(context, R.layout.v2_rest_tiem_set_dialog, DensityUtils.dip2px(context, 343));
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        final EditText edt = (EditText) dialog.findViewById(R.id.edt);
        ImageView iv_delete = (ImageView) dialog.findViewById(R.id.iv_delete);
        // The length cap of 4 digits plus the number input type keep the value at most 9999. This
        // keeps parseInt at 318 within int range after the empty check.
        edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        edt.setText(content);
        edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // This puts the cursor after the prefilled content so typing appends to it.
        edt.setSelection(edt.getText().length());
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a box holding only spaces counts as empty.
                if (TextUtils.isEmpty(edt.getText().toString().trim())) {
                    ViewInject.toastError("请输入休息时间");
                    return;
                }
                dialog.cancel();
                callBack.finish(Integer.parseInt(edt.getText().toString().trim()));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Focus and the soft keyboard are requested after a 200 ms delay instead of at once, so
        // the request is made after the dialog has had time to appear.
        edt.postDelayed(new Runnable() {
            public void run() {
                edt.requestFocus();
                KeyboardUtils.showSoftInput(edt);
            }
        }, 200);
        return dialog;
    }

    /**
     * 获取shake dialog
     *
     * @return callBack 参数"" 确定
     */
    public CustomDialog getShakeDialog(Context context, CallBack callBack) {
        final CustomDialog dialog = baseDialog2(context, R.layout.dialog_shake_hint, DensityUtils.dip2px(context, 364));
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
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
                callBack.finish("");
            }
        });
        return dialog;
    }

    /**
     * 获取share dialog
     *
     * @param isHide   为 true 时隐藏推送
     * @param callBack 0微信,1朋友圈,2保存本地,3推送
     */
    public CustomDialog getShareDialog(Context context, boolean isHide, CallBack callBack) {
        final CustomDialog dialog = baseBottomDialog(context, R.layout.report_share);

        LinearLayout ll_wechat = (LinearLayout) dialog.findViewById(R.id.ll_wechat);
        LinearLayout ll_wechattimeline = (LinearLayout) dialog.findViewById(R.id.ll_wechat_timeline);
        LinearLayout ll_save = (LinearLayout) dialog.findViewById(R.id.ll_save);
        LinearLayout ll_push = (LinearLayout) dialog.findViewById(R.id.ll_push);
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the chosen share action (0
                // WeChat, 1 timeline, 2 save, 3 push) runs with the sheet already closing.
                dialog.dismiss();
                callBack.finish(0);
            }
        });
        ll_wechattimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.finish(1);
            }
        });
        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.finish(2);
            }
        });
        ll_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.finish(3);
            }
        });
        // Push is hidden after its listener is set. A GONE view cannot be tapped, so code 3 is
        // never delivered while isHide is true.
        if (isHide)
            ll_push.setVisibility(View.GONE);
        return dialog;
    }

    /**
     * 获取二维码 dialog，可保存二维码图片到本地
     *
     * @param str        二维码内容
     * @param friendName 保存的图片文件名
     */
    public CustomDialog getShareQrCode(Context context, String str, String friendName) {
        final CustomDialog dialog = baseDialog2(context, R.layout.achievement_create_qr_code, DensityUtils.dip2px(context, 350));
        final ImageView iv = (ImageView) dialog.findViewById(R.id.iv);
        TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);
        try {
            // The code is drawn as a 184 dp square. On WriterException the ImageView keeps no
            // bitmap, and saving then captures the empty view.
            Bitmap code = QrCodeUtils.makeQRImage(str, DensityUtils.dip2px(context, 184), DensityUtils.dip2px(context, 184));
            iv.setImageBitmap(code);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This saves what the ImageView currently shows, not a fresh render of str, so its
                // on-screen size decides the saved size.
                Bitmap bitmap = Utils.viewShot(iv);
                // The file name comes straight from friendName, and the image goes into the
                // "Tortelin" save directory.
                String name = friendName + ".png";
                String pathDir = FileUtils.getSavePath("Tortelin") + "/" + name;
                PhotoUtils.savePhotoToSDCard(bitmap, pathDir, name);
                // Scanning the new file through the top activity makes it show up in the gallery.
                PhotoUtils.scanImage(KJActivityStack.create().topActivity(), pathDir);
                ViewInject.toast("已保存到本地");
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 获取训练结果海报提示 dialog
     *
     * @return callBack 参数"" 确定
     */
    public CustomDialog getShowTrainingResultPosterHintDialog(Context context, CallBack callBack) {
        final CustomDialog dialog = baseDialog2(context, R.layout.dialog_show_training_result_poster_hint, DensityUtils.dip2px(context, 285));
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.finish("");
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }


    /**
     * 获取sports dialog
     *
     * @return callBack 参数为确认后的 action
     */
    public CustomDialog getSportsDialog(Context context, DietAction action, double weight, CallBack callBack) {
        final CustomDialog dialog = baseDialog2(context, R.layout.dialog_set_sports, DensityUtils.dip2px(context, 343));

        QuantityModificationView qmv = (QuantityModificationView) dialog.findViewById(R.id.qmv);
        TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView tv_total_cal = (TextView) dialog.findViewById(R.id.tv_total_cal);
        final EditText edt_time = (EditText) dialog.findViewById(R.id.edt_time);
        TextView tv_cal = (TextView) dialog.findViewById(R.id.tv_cal);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);


        tv_name.setText(action.getSportName());
        edt_time.setText(action.getMinutes() + "");
        tv_cal.setText((int) (action.getCalories() * weight / action.getWeight()) + "大卡/" + action.getDurationMinutes() + "分钟");

        // Minutes are reset to durationMinutes before the first calculation, so the first total is
        // for the reference duration. The edit box keeps the value written at 489 until the user
        // changes it.
        action.setMinutes(action.getDurationMinutes());
        qmv.setQuantity(action.getCount());
        // Calories are scaled by body weight and by time. consumeCalories = calories × weight ×
        // minutes / (action weight × durationMinutes), truncated to int by the cast. For example,
        // 100 kcal for 60 kg over 30 min, with weight 75 and minutes 30, gives 100·75·30 / (60·30)
        // = 125.
        action.setConsumeCalories((int) (action.getCalories() * weight * action.getMinutes() / (action.getWeight() * action.getDurationMinutes())));
        // The total shown is count × the per-unit consumeCalories. With the example above and a
        // count of 2, it shows 250.
        tv_total_cal.setText(new SpanUtils().append("共消耗").setFontSize(16, true).append("" + action.getCount() * action.getConsumeCalories()).setFontSize(25, true).append("大卡").setFontSize(16, true).create());

        qmv.setOnQuantityChangeListener(new QuantityModificationView.OnQuantityChangeListener() {
            @Override
            public void onQuantityChange(View v, int quantity) {
                action.setCount(quantity);
                // Changing the count does not change the per-unit value; it is recomputed with the
                // same formula. Only the displayed product count × consumeCalories moves.
                int totalConsume = (int) (action.getCalories() * weight * action.getMinutes() / (action.getWeight() * action.getDurationMinutes()));
                action.setConsumeCalories(totalConsume);
                tv_total_cal.setText(new SpanUtils().append("共消耗").setFontSize(16, true).append("" + action.getCount() * action.getConsumeCalories()).setFontSize(25, true).append("大卡").setFontSize(16, true).create());
            }
        });
        // This watcher is added after setText at 489, so filling the box at first does not cause a
        // recalculation. Only user edits recalculate.
        edt_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If parsing fails (empty box or non-digits), the time falls back to 1 minute.
                // Clearing the box therefore computes the total for one minute instead of keeping
                // the old value.
                int time = 1;
                try {
                    time = Integer.parseInt(edt_time.getText().toString());
                } catch (Exception ex) {

                }
                action.setMinutes(time);
                int totalConsume = (int) (action.getCalories() * weight * action.getMinutes() / (action.getWeight() * action.getDurationMinutes()));
                action.setConsumeCalories(totalConsume);
                tv_total_cal.setText(new SpanUtils().append("共消耗").setFontSize(16, true).append("" + action.getCount() * action.getConsumeCalories()).setFontSize(25, true).append("大卡").setFontSize(16, true).create());
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The same action object passed in is returned, with minutes, count and
                // consumeCalories updated in place. Cancelling still leaves those changes on it.
                callBack.finish(action);

            }
        });
        return dialog;
    }

}
