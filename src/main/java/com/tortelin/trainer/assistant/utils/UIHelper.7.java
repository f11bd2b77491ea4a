package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.SetTrainProgrammeAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgramme;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.widget.BaseChronographProgressView;
import com.tortelin.trainer.assistant.widget.ChronographProgressMiniView;
import com.tortelin.trainer.assistant.widget.ChronographProgressViewV2;
import com.tortelin.trainer.assistant.widget.CustomDialog;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.WeightInputCustomView;
import com.tortelin.trainer.assistant.widget.WeightInputView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.List;

/**
 * 页面逻辑辅助工具
 */
public class UIHelper {

    /**
     * The private constructor means the only instance is the one held by ClassHolder.
     */
    private UIHelper() {
    }

    public CustomDialog getHintDialog(Context context, String title, String content, String confirmText, String cancelText, CallBack callBack) {
        // Defaults: touching outside cancels the dialog, and both buttons keep the backgrounds
        // from the layout.
        return getHintDialog(context, title, content, confirmText, cancelText, true, 0, 0, callBack);
    }

    public CustomDialog getHintDialog(Context context, String title, String content, String confirmText, String cancelText, boolean canceledOnTouchOutside, int cancelTvBg, int confirmTvBg, CallBack callBack) {
        return getHintDialog(context, title, content, null, confirmText, cancelText, canceledOnTouchOutside, cancelTvBg, confirmTvBg, callBack);
    }

    /**
     * Callback results: confirm sends "", cancel sends 0, and a tap on the content text sends 1.
     * Every button cancels the dialog before it reports.
     */
    public CustomDialog getHintDialog(Context context, String title, String content, SpannableStringBuilder spannableString, String confirmText, String cancelText, boolean canceledOnTouchOutside, int cancelTvBg, int confirmTvBg, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_hint, DensityUtils.dip2px(context, 343));
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        // Touching outside cancels without calling callBack, so the caller hears nothing on that
        // path.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // A background of 0 means "none given", and the layout style stays. The text colour
        // changes only together with a custom background.
        if (cancelTvBg != 0) {
            tvCancel.setBackgroundResource(cancelTvBg);
            tvCancel.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        if (confirmTvBg != 0) {
            tvConfirm.setBackgroundResource(confirmTvBg);
            tvConfirm.setTextColor(context.getResources().getColor(R.color.colorFont15));
        }
        // A styled string takes precedence over the plain content text.
        if (spannableString != null) {
            tvContent.setText(spannableString);
        } else {
            tvContent.setText(content);
        }
        // Empty or null button texts keep whatever text the layout defines.
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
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
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                callBack.finish(1);
            }
        });
        return dialog;
    }

    /**
     * This variant uses a different layout. Cancel only dismisses, so callBack fires on confirm
     * alone. Title and content are set even when they are empty.
     */
    public CustomDialog getHintDialog(Context context, String title, String content, String confirmText, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_hint_6, DensityUtils.dip2px(context, 321));
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);

        tvTitle.setText(title);
        tvContent.setText(content);
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.finish("");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 提示框，取消文字为空时隐藏取消按钮
     */
    public CustomDialog getHintDialog2(Context context,String title, String content, String confirmText, String cancelText, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_hint_2, DensityUtils.dip2px(context, 375));
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        tvContent.setText(content);
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
            // The cast requires tv_confirm to sit in a LinearLayout. The lone confirm button is
            // widened to 186 dp.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvConfirm.getLayoutParams();
            layoutParams.width = DensityUtils.dip2px(context, 186);
            tvConfirm.setLayoutParams(layoutParams);
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Cancel reports 0 and confirm reports "", the same codes as getHintDialog.
                callBack.finish(0);

            }
        });
        return dialog;
    }

    public CustomDialog getTraineeExistDialog(Context context, ClubTraineeInfo traineeInfo, String title, String confirmText, String cancelText, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_trainee_exist, DensityUtils.dip2px(context, 343));
        ImageTextView itvHead = dialog.findViewById(R.id.itv_head);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }

        // traineeInfo must not be null. Its name is used for the label and is also passed to the
        // head view with the photo.
        tvName.setText(traineeInfo.getName());
        itvHead.setImageWithLastStr(traineeInfo.getPhoto(), traineeInfo.getName(), 2);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                callBack.finish(0);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                callBack.finish("");
            }
        });

        return dialog;
    }

    public CustomDialog getTraineeHintDialog(Context context, GroupTraineeLight groupTraineeLight, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_hint_with_trainee, DensityUtils.dip2px(context, 375));
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        ImageTextView itvHead = dialog.findViewById(R.id.itv_head);
        TextView tvName = dialog.findViewById(R.id.tv_name);

        // groupTraineeLight must not be null. Confirm reports "" and cancel reports 0.
        itvHead.setImage((groupTraineeLight.getTraineePhoto()), groupTraineeLight.getTraineeName());
        tvName.setText(groupTraineeLight.getTraineeName());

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
     * 获取解绑dialog
     *
     * @param context
     * @param callBack
     * @return
     */
    public CustomDialog getUnbindDialog(Context context, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_unbind_hint, 0);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog, so callBack hears only about a confirm.
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 体重输入框、其它输入框
     *
     * @param context
     * @param value
     * @param maxValue
     * @param defaultUnit
     * @param hiddenLevel
     * @param hiddenAll   隐藏底部icon与等级时，为true
     * @param fromCamera
     * @param callBack
     * @return
     */
    public CustomDialog getWeightInputDialog(Context context, Double value, Double maxValue, String defaultUnit, boolean hiddenLevel, boolean hiddenAll, boolean fromCamera, CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(context, R.layout.dialog_input_weight);
        WeightInputView wiv = dialog.findViewById(R.id.wiv);
        // The value, limit, unit and camera flag are passed on as given. Null handling is left to
        // WeightInputView.
        wiv.setVal(value, maxValue, fromCamera, defaultUnit);
        if (hiddenLevel) {
            wiv.hiddenLevel();
        }
        if (hiddenAll) {
            wiv.hiddenAll();
        }
        wiv.setSelectUnitListener(new WeightInputView.SelectUnitListener() {
            @Override
            public void selectUnit(double val, double maxVal, String bodyId) {
                callBack.weight(val, maxVal, bodyId);
                dialog.dismiss();
            }

            @Override
            public void intVal(int intVal) {

            }
        });
        return dialog;
    }

    /**
     * 体重输入框、其它输入框
     *
     * @param context
     * @param value
     * @param maxValue
     * @param defaultUnit
     * @param fromCamera
     * @param callBack
     * @return
     */
    public CustomDialog getWeightInputCustomDialog(Context context, Double value, Double maxValue, String defaultUnit, boolean fromCamera, CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(context, R.layout.dialog_input_weight_2);
        WeightInputCustomView wiv = dialog.findViewById(R.id.wiv);
        wiv.setVal(value, maxValue, fromCamera, defaultUnit);
        wiv.setSelectUnitListener(new WeightInputCustomView.SelectUnitListener() {
            @Override
            public void selectUnit(double val, double maxVal, String bodyId) {
                // Same contract as getWeightInputDialog, but without options to hide the level or
                // icon.
                callBack.weight(val, maxVal, bodyId);
                dialog.dismiss();
            }

            @Override
            public void intVal(int intVal) {

            }
        });
        return dialog;
    }

    public CustomDialog getAiLimitDialog(Context mContext, CallBack callBack) {
        CustomDialog dialog = baseDialog2(mContext, R.layout.v2_dialog_ai_limit, DensityUtils.dip2px(mContext, 311));
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        ImageView ivDelete = dialog.findViewById(R.id.iv_delete);

        // Confirm closes the dialog silently. Only the delete icon reports "", and it skips the
        // report when callBack is null.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callBack != null) {
                    callBack.finish("");
                }
            }
        });
        return dialog;
    }

    /**
     * 获取训练方案
     *
     * @param context
     * @param programmeList
     * @param defPrgId
     * @param callBack
     * @return
     */
    public CustomDialog getTrainProgrammeDialog(Activity context, List<TrainProgramme> programmeList, Long defPrgId, CallBack callBack) {
        CustomDialog dialog;
        dialog = baseBottomDialog(context, R.layout.train_set_programme);
        RecyclerView rvList = dialog.findViewById(R.id.rv_list);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        EmptyLayout el = dialog.findViewById(R.id.el);
        // A null or empty list shows the empty state. Confirm then only closes the dialog and
        // never calls callBack.
        if (programmeList == null || programmeList.size() == 0) {
            el.setErrorType(3);
            el.setErrorImag(R.mipmap.ic_empty);
            el.setErrorMessage("暂无训练方案");
            rvList.setVisibility(View.GONE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            el.dismiss();
            SetTrainProgrammeAdapter mAdapter = new SetTrainProgrammeAdapter(programmeList, defPrgId);
            rvList.setLayoutManager(new LinearLayoutManager(context));
            rvList.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mAdapter.setPos(position);
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A position of -1 counts as no selection. A toast is shown and the dialog
                    // stays open.
                    if (mAdapter.getPos() == -1) {
                        ViewInject.toastError("请选择训练方案");
                        return;
                    }
                    // The selected TrainProgramme is handed over before the dialog closes.
                    callBack.finish(mAdapter.getItem(mAdapter.getPos()));
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    public CustomDialog getRestTimeCountDownDialog(Context mContext, ChronographProgressMiniView cpMiniView, int readyTime, int elapsedSeconds, boolean isResumeCountDown, CallBack callBack) {
        CustomDialog dialog = baseDialog2(mContext, R.layout.v2_rest_time_dialog, DensityUtils.dip2px(mContext, 343));
        // The dialog cannot be closed by touching outside it. It closes through skip, mini, or the
        // large timer reaching zero.
        dialog.setCanceledOnTouchOutside(false);
        TextView tvMinus = dialog.findViewById(R.id.tv_minus);
        TextView tvAdd = dialog.findViewById(R.id.tv_add);
        TextView tvSkip = dialog.findViewById(R.id.tv_skip);
        ImageView ivSetting = dialog.findViewById(R.id.iv_setting);
        TextView tvMini = dialog.findViewById(R.id.tv_mini);
        ChronographProgressViewV2 cpv = dialog.findViewById(R.id.cpv);
        // When resuming, only the large view is set up from the elapsed time. The mini view is not
        // reset, switched to countdown mode or restarted here, so it keeps running from its
        // current state.
        if (isResumeCountDown) {
            cpv.setResumeCountDown(readyTime, elapsedSeconds);
        } else {
            cpv.setTotalSeconds(readyTime);
            cpMiniView.setTotalSeconds(readyTime);
        }
        cpv.setCountDownMode(true);
        if (!isResumeCountDown) {
            cpMiniView.setCountDownMode(true);
        }

        tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every step of 10 seconds goes to both views so that they stay in step.
                cpv.subtractSeconds(10);
                cpMiniView.subtractSeconds(10);
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cpv.addSeconds(10);
                cpMiniView.addSeconds(10);
            }
        });
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip stops both timers before closing. Mini, below, closes the dialog without
                // stopping either one.
                cpv.stop();
                cpMiniView.stop();
                dialog.dismiss();
            }
        });
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings dialog is seeded with the readyTime passed in at creation.
                create().getSetRestTimeDialog(mContext, readyTime + "", new CallBack() {
                    @Override
                    public void finish(int restTime) {
                        super.finish(restTime);
                        // The caller is told the new rest time before either timer is adjusted.
                        callBack.finish(restTime);
                        // Each timer's gap is measured against its own total, so both end on the
                        // new rest time even if they had drifted apart. For example, with cpv at
                        // 60 and restTime 90, cpv gains 30 seconds.
                        if (restTime > cpv.getTotalSeconds()) {
                            cpv.addSeconds(restTime - cpv.getTotalSeconds());
                            cpMiniView.addSeconds(restTime - cpMiniView.getTotalSeconds());
                        } else if (restTime < cpv.getTotalSeconds()) {
                            cpv.subtractSeconds(cpv.getTotalSeconds() - restTime);
                            cpMiniView.subtractSeconds(cpMiniView.getTotalSeconds() - restTime);
                        }
                    }
                });
            }
        });

        tvMini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The callBack may be null here. The settings path above calls it without a check,
                // so it needs a non-null callBack.
                if (callBack != null) {
                    callBack.finish("");
                }
            }
        });

        cpv.setOnTimerListener(new BaseChronographProgressView.OnTimerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onTick(int seconds, int milliSeconds) {

            }

            @Override
            public void onReset() {

            }

            @Override
            public void onFinish(int seconds) {
                // When the countdown runs out, the dialog closes without calling callBack.
                dialog.dismiss();
            }
        });
        // The timers start as soon as the dialog is built, not when the caller shows it.
        cpv.start();
        if (!isResumeCountDown) {
            cpMiniView.start();
        }

        return dialog;
    }

    public void getWxShareDialog(final Context fromContextList, Bitmap bmp, CallBack callBack) {
        final Dialog dialog = baseBottomDialog(fromContextList, R.layout.dialog_wx_share);

        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        RelativeLayout rlSession = dialog.findViewById(R.id.rl_session);
        RelativeLayout rlTimeline = dialog.findViewById(R.id.rl_timeline);
        LinearLayout llDownload = dialog.findViewById(R.id.ll_download);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        rlSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The session row passes 0 to Utils.wxShare and the timeline row passes 1, both
                // with the same bitmap.
                Utils.wxShare(0, bmp);
            }
        });
        rlTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                Utils.wxShare(1, bmp);
            }
        });
        // With no callBack, the download row is hidden, so its listener, which calls callBack,
        // cannot be tapped.
        if (callBack == null) {
            llDownload.setVisibility(View.GONE);
        }
        llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
    }

    public CustomDialog getInputDialog(Context context, String title, String oldStr, CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(context, R.layout.dialog_tag_add);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        EditText edt = dialog.findViewById(R.id.edt);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // The field is prefilled only when oldStr is non-empty.
        if (!TextUtils.isEmpty(oldStr)) {
            edt.setText(oldStr);
        }
        // Confirm sends the typed text as a String, which may be empty. Cancel sends 0.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(edt.getText().toString());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);

            }
        });
        return dialog;
    }

    public void goToMiniProgram(Context mContext, String path, String userName) {
        try {
            String APP_ID = "YOUR_WX_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, APP_ID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

            // An empty or null userName falls back to the built-in mini program id.
            if (TextUtils.isEmpty(userName)) {
                req.userName = "YOUR_MINI_PROGRAM_ID";
            } else {
                req.userName = userName; // 填小程序原始id
            }
            // An empty path opens the mini program's home page.
            req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINI_PROGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
        }
    }

    /**
     * Unlike the other helpers, this one builds and shows the dialog at once and returns nothing.
     * Taps go straight to onClickListener.
     */
    public void itemDialog(Context mContext, String title, CharSequence[] items, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setItems(items, onClickListener).
                create().show();
    }


    /**
     * 在线支付二维码弹窗
     *
     * @param context
     * @param payImage
     * @return
     */
    public CustomDialog getOnlinePayDialog(Context context, String payImage) {
        CustomDialog dialog = baseDialog2(context, R.layout.pay_qr_code, 0);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvPrice = dialog.findViewById(R.id.tv_price);
        TextView tvLimitTimeHint = dialog.findViewById(R.id.tv_limit_time_hint);
        // Only the cancel button is given a listener here.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 公共提示框 带取消
     *
     * @param mContext
     * @param title
     * @param contentStr
     * @param okStr
     * @param cancel
     * @param callback
     * @return
     */
    public CustomDialog getHintDialogV2(Context mContext, String title, String contentStr, String okStr, String cancel, CallBack callback) {
        // In this variant cancel reports 1 and confirm reports "". The delete icon closes the
        // dialog without calling callback.
        CustomDialog dialog = baseDialog2(mContext, R.layout.v2_dialog_hint_2, DensityUtils.dip2px(mContext, 343));
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        ImageView ivDelete = dialog.findViewById(R.id.iv_delete);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(okStr)) {
            tvConfirm.setText(okStr);
        }
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        tvContent.setText(contentStr);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                callback.finish("");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // Callers that share handling with getHintDialog should note that cancel here
                // reports 1, not 0.
                callback.finish(1);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * The instance is created only when ClassHolder is first accessed, and JVM class
     * initialization makes that happen once, even across threads.
     */
    private static class ClassHolder {
        private static final UIHelper instance = new UIHelper();
    }
}
