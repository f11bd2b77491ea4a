package com.tortelin.trainer.assistant.utils;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.PdfWebViewActivity;
import com.tortelin.trainer.assistant.ui.WebViewAgreementActivity;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.CustomDialog;

public class UIHelper {

    /**
     * Builds the bottom-sheet consent prompt. Confirm closes it and reports through finish("");
     * the close icon only dismisses it and never calls back.
     */
    public CustomDialog getAgreeDialog(Context context, CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(context, R.layout.dialog_hint_5);

        Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the callback runs, so it is already closed if the
                // callback opens another screen or throws. The other dialogs here follow the same
                // order.
                dialog.cancel();
                callBack.finish("");
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    public CustomDialog getAgreementDialog(Context context, CallBack callBack) {
        // Two-button consent dialog. Confirm reports finish(""), and cancel closes every activity
        // on the stack, so declining exits the app.
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_agreement_hint, 0);

        TextView tvHint = dialog.findViewById(R.id.tv_hint);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        SpanUtils spanUtils = new SpanUtils().append("在使用我们的服务之前，请您务必审慎阅读、充分理解")
                .append("《用户协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The link opens from the stack's top activity rather than the passed
                        // context, so it uses whichever activity is in front when tapped.
                        PdfWebViewActivity.getNewInstance(KJActivityStack.create().topActivity(), "服务协议", "https://files.company.example/AppUpdate/service-terms.pdf");
                    }
                })
                .append("和").append("《隐私政策》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewAgreementActivity.getNewInstance(KJActivityStack.create().topActivity(), "隐私协议", "https://www.company.example/privacyAgreement");
                    }
                }).append("的各个条款，如您已详细阅读并同意，请点击“同意”开始使用我们的服务");
        tvHint.setText(spanUtils.create());
        // Without LinkMovementMethod the two ClickableSpans render but never receive taps.
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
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
                // No callback fires on decline; the caller only learns of it because all
                // activities finish.
                KJActivityStack.create().finishAllActivity();
            }
        });
        return dialog;
    }

    public CustomDialog getAiLimitDialog(Context context) {
        // Convenience overload for callers that need no result. It passes a null callback.
        return getAiLimitDialog(context, null);
    }

    /**
     * The result is told apart by argument type: cancel reports finish(0) and confirm reports
     * finish("").
     */
    public CustomDialog getBirthdayDialog(Context context, String hint, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_birthday, DensityUtils.dip2px(context, 364.0f));

        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvHint = dialog.findViewById(R.id.tv);
        tvHint.setText(hint);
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

    public CustomDialog getBodyFatRate(Context context, String content) {
        // The dialog is 400 dp wide on tablets and 360 dp elsewhere, converted to pixels before
        // being passed on.
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_body_fate_rate_chart, DensityUtils.dip2px(context, QMUIDeviceHelper.isTablet(context) ? 400 : 360));

        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvContent.setText(content);
        return dialog;
    }

    /**
     * Asks for a cancellation reason and reports the label of the chosen radio button as a String.
     */
    public CustomDialog getCancelReason(Context context, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_cancel_reason, 0);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        RadioGroup rgReason = dialog.findViewById(R.id.rg_reason);
        AppCompatRadioButton rbReason1 = dialog.findViewById(R.id.rb_reason_1);
        AppCompatRadioButton rbReason2 = dialog.findViewById(R.id.rb_reason_2);
        AppCompatRadioButton rbReason3 = dialog.findViewById(R.id.rb_reason_3);
        AppCompatRadioButton rbReason4 = dialog.findViewById(R.id.rb_reason_4);
        Utils.setRadioColor(context, rbReason1);
        Utils.setRadioColor(context, rbReason2);
        Utils.setRadioColor(context, rbReason3);
        Utils.setRadioColor(context, rbReason4);
        // A one-element array lets the anonymous listener change a captured local. It starts as
        // the reason-1 label, so confirming without touching the group reports that label.
        String[] reason = {"客户有其他安排"};
        rgReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_reason_1:
                        reason[0] = "客户有其他安排";
                        break;
                    case R.id.rb_reason_2:
                        reason[0] = "客户未到场";
                        break;
                    case R.id.rb_reason_3:
                        reason[0] = "教练有其他安排";
                        break;
                    case R.id.rb_reason_4:
                        reason[0] = "其他";
                        break;
                    // Ids outside the four buttons leave the previous label unchanged.
                    default:
                        break;
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(reason[0]);
            }
        });
        return dialog;
    }

    /**
     * Only the delete icon has an effect here: it closes the dialog.
     */
    public CustomDialog getChangeActionDataDialog(Context context, Integer groups, String time, Double weight,
                                                  String weightType, Integer totalWeight, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_change_action_data, 0);
        EditText edtNum = dialog.findViewById(R.id.edt_num);
        TextView tvSecs = dialog.findViewById(R.id.tv_secs);
        TextView tvMin = dialog.findViewById(R.id.tv_min);
        TextView tvNum = dialog.findViewById(R.id.tv_num);
        EditText edtWeight = dialog.findViewById(R.id.edt_weight);
        TextView tvKg = dialog.findViewById(R.id.tv_kg);
        TextView tvLbs = dialog.findViewById(R.id.tv_lbs);
        TextView tvLevel = dialog.findViewById(R.id.tv_level);
        EditText edtRestTime = dialog.findViewById(R.id.edt_rest_time);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        ImageView ivDelete = dialog.findViewById(R.id.iv_delete);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return dialog;
    }

    /**
     * The fields show magnitudes only, and the sign is carried by the increase/decrease toggles.
     * For example, weight -2.5 with weightIsIncrease false shows "2.5" with "decrease"
     * highlighted. A null value leaves its field empty.
     */
    public CustomDialog getChangeProgrammeDataDialog(Context mCtx, int index, Double weight, boolean weightIsIncrease,
                                                     Double bodyFate, boolean fateIsIncrease,
                                                     Double bodyMuscle, boolean muscleIsIncrease, CallBack callBack) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_change_programme_data, 0);
        EditText edtWeight = dialog.findViewById(R.id.edt_weight);
        TextView tvWeightIncrease = dialog.findViewById(R.id.tv_weight_increase);
        TextView tvWeightDecrease = dialog.findViewById(R.id.tv_weight_decrease);
        EditText edtFatRate = dialog.findViewById(R.id.edt_fat_rate);
        TextView tvFatRateIncrease = dialog.findViewById(R.id.tv_fat_rate_increase);
        TextView tvFatRateDecrease = dialog.findViewById(R.id.tv_fat_rate_decrease);
        EditText edtMuscle = dialog.findViewById(R.id.edt_muscle);
        TextView tvMuscleIncrease = dialog.findViewById(R.id.tv_muscle_increase);
        TextView tvMuscleDecrease = dialog.findViewById(R.id.tv_muscle_decrease);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        ImageView ivDelete = dialog.findViewById(R.id.iv_delete);

        if (weight != null) {
            // String concatenation of a double always keeps a decimal, so 70 shows as "70.0".
            edtWeight.setText("" + Math.abs(weight));
            // This moves the cursor to the end of the pre-filled text.
            edtWeight.setSelection(edtWeight.getText().toString().length());
        }
        if (bodyFate != null) {
            edtFatRate.setText("" + Math.abs(bodyFate));
            edtFatRate.setSelection(edtFatRate.getText().toString().length());
        }
        if (bodyMuscle != null) {
            edtMuscle.setText("" + Math.abs(bodyMuscle));
            edtMuscle.setSelection(edtMuscle.getText().toString().length());
        }
        // index 0 focuses weight, 1 focuses fat rate, and any other value focuses muscle.
        if (index == 0) {
            edtWeight.requestFocus();
        } else if (index == 1) {
            edtFatRate.requestFocus();
        } else {
            edtMuscle.requestFocus();
        }
        // Only the initially chosen side is restyled here. The other keeps its layout style until
        // a toggle is tapped.
        if (weightIsIncrease) {
            tvWeightIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
            tvWeightIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
        } else {
            tvWeightDecrease.setBackgroundResource(R.drawable.shape_blue_border_2);
            tvWeightDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
        }
        if (fateIsIncrease) {
            tvFatRateIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
            tvFatRateIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
        } else {
            tvFatRateDecrease.setBackgroundResource(R.drawable.shape_blue_border_2);
            tvFatRateDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
        }
        if (muscleIsIncrease) {
            tvMuscleIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
            tvMuscleIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
        } else {
            tvMuscleDecrease.setBackgroundResource(R.drawable.shape_blue_border_2);
            tvMuscleDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
        }
        // One-element arrays so the click listeners can update the chosen direction
        boolean[] weightIncreaseFlag = {weightIsIncrease};
        boolean[] bodyFatIncreaseArr = {fateIsIncrease};
        boolean[] muscleIncreaseArr = {muscleIsIncrease};
        tvWeightIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weightIncreaseFlag[0] = true;
                tvWeightIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvWeightIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
                tvWeightDecrease.setBackgroundResource(R.drawable.shape_grey_border_4);
                tvWeightDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorFont1));
            }
        });
        tvWeightDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weightIncreaseFlag[0] = false;
                tvWeightIncrease.setBackgroundResource(R.drawable.shape_grey_border_4);
                tvWeightIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorFont1));
                tvWeightDecrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvWeightDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
            }
        });
        tvFatRateIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bodyFatIncreaseArr[0] = true;
                tvFatRateIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvFatRateIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
                tvFatRateDecrease.setBackgroundResource(R.drawable.shape_grey_border_4);
                tvFatRateDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorFont1));
            }
        });
        tvFatRateDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bodyFatIncreaseArr[0] = false;
                tvFatRateIncrease.setBackgroundResource(R.drawable.shape_grey_border_4);
                tvFatRateIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorFont1));
                tvFatRateDecrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvFatRateDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
            }
        });
        tvMuscleIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                muscleIncreaseArr[0] = true;
                tvMuscleIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvMuscleIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
                tvMuscleDecrease.setBackgroundResource(R.drawable.shape_grey_border_4);
                tvMuscleDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorFont1));
            }
        });
        tvMuscleDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                muscleIncreaseArr[0] = false;
                tvMuscleIncrease.setBackgroundResource(R.drawable.shape_grey_border_4);
                tvMuscleIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorFont1));
                tvMuscleDecrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvMuscleDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden while the view is still attached, before the dialog goes
                // away.
                KeyboardUtils.hideSoftInput(view);
                dialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field is reported as null. Text that does not parse, such as "1.2.3",
                // throws into the catch, which shows a toast and leaves the dialog open.
                KeyboardUtils.hideSoftInput(view);
                try {
                    Double weight = !TextUtils.isEmpty(edtWeight.getText().toString()) ? Double.valueOf(Double.parseDouble(edtWeight.getText().toString())) : null;
                    Double bodyFate = !TextUtils.isEmpty(edtFatRate.getText().toString()) ? Double.valueOf(Double.parseDouble(edtFatRate.getText().toString())) : null;
                    Double bodyMuscle = !TextUtils.isEmpty(edtMuscle.getText().toString()) ? Double.valueOf(Double.parseDouble(edtMuscle.getText().toString())) : null;
                    // The dialog closes only after the callback returns. Any exception from
                    // programmeData is caught here as well and shows the same toast.
                    callBack.programmeData(weight, weightIncreaseFlag[0], bodyFate, bodyFatIncreaseArr[0], bodyMuscle, muscleIncreaseArr[0]);
                    dialog.cancel();
                } catch (Exception e) {
                    ViewInject.toastError("请输入正确数值");
                }

            }
        });
        return dialog;
    }

    /**
     * The choice is reported as an int: camera gives finish(0) and album gives finish(1). Cancel
     * reports nothing. No dialog reference is returned to the caller.
     */
    public void getChoosePhotoDialog(Context context, CallBack callBack) {
        Dialog dialog = baseBottomDialog(context, R.layout.dialog_choose_photo);
        RelativeLayout rlCamera = dialog.findViewById(R.id.rl_camera);
        RelativeLayout rlAlbum = dialog.findViewById(R.id.rl_album);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        rlCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);
            }
        });

        rlAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(1);
            }
        });
    }

    /**
     * The same dialog serves both adding and editing a category. isParam switches the title, and
     * isShare decides whether the share options are shown.
     */
    public CustomDialog getClassificationDialog(Context mCtx, String content, int shareType, boolean isShare, boolean isParam, CallBack callBack) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_input_classification, DensityUtils.dip2px(mCtx, 378.0f));

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        LinearLayout llShare = dialog.findViewById(R.id.ll_share);
        EditText edtContent = dialog.findViewById(R.id.edt_content);
        AppCompatRadioButton rbNoShare = dialog.findViewById(R.id.rb_no_share);
        AppCompatRadioButton rbTeamShare = dialog.findViewById(R.id.rb_team_share);
        RadioButton rbClubShare = (AppCompatRadioButton) dialog.findViewById(R.id.rb_club_share);
        RadioGroup rgShare = dialog.findViewById(R.id.rg_share);
        if (isParam) {
            tvTitle.setText("编辑分类");
        }

        edtContent.setText(content);

        if (!isShare) {
            llShare.setVisibility(View.GONE);
        } else {
            // Any shareType that matches neither NO_SHARE nor TEAM_SHARE preselects club sharing.
            if (shareType == ShareType.NO_SHARE.value()) {
                rbNoShare.setChecked(true);
            } else if (shareType == ShareType.TEAM_SHARE.value()) {
                rbTeamShare.setChecked(true);
            } else {
                rbClubShare.setChecked(true);
            }
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The views stay readable after cancel, so the radio state and text are read once
                // the dialog has closed.
                dialog.cancel();
                int type;
                if (rbNoShare.isChecked()) {
                    type = ShareType.NO_SHARE.value();
                } else if (rbTeamShare.isChecked()) {
                    type = ShareType.TEAM_SHARE.value();
                } else {
                    type = ShareType.CLUB_SHARE.value();
                }
                callBack.classification(type, edtContent.getText().toString());
            }
        });

        // This places the cursor after the pre-filled name so typing appends to it.
        edtContent.setSelection(edtContent.getText().toString().length());
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one. The 50 ms delay lets the keyboard request run after the current
        // message, once the dialog window can take focus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.showSoftInput(edtContent, mCtx);
            }
        }, 50L);
        return dialog;
    }

    /**
     * Precondition: layoutId must contain both tv_cancel and tv_confirm. If either is missing,
     * findViewById gives null and wiring the listener fails. Confirm reports finish("") and cancel
     * reports finish(1).
     */
    public CustomDialog getCommonDialog(Context context, int layoutId, CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(context, layoutId);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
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
                callBack.finish(1);
            }
        });
        return dialog;
    }

    /**
     * Cancel reports finish(0) and confirm reports finish("").
     */
    public CustomDialog getComprehensiveDialog(Context context, SpanUtils spanUtils, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_comprehensive_hint, 0);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        // No LinkMovementMethod is set on this view, so only the styling of the passed spans
        // applies and any ClickableSpan in them gets no taps.
        tvContent.setText(spanUtils.create());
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

}
