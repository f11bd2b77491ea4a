/*
 * Requests one AI-generated text from the server and shows it in a bottom sheet, with a spinner
 * until the reply arrives. There are four kinds of request: a course summary, pre-training
 * remarks, template remarks, or a stage report. When the dialog is shown, a listener adds a bottom
 * action bar. onViewCreated calls initViews, which reads the arguments and sends the first request
 * through aiSummary. Every request bumps requestSerial and wraps the shared callBack in
 * latestOnly, so only the newest reply reaches the views. Confirm posts the shown text as an
 * AiSummaryEvent on EventBus and closes the sheet; cancel either stops the request or regenerates,
 * depending on its label.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseBottomSheetDialog;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2TrainingSummaryAiDialogBinding;
import com.tortelin.trainer.assistant.domain.periodic_service.PeriodicReport;
import com.tortelin.trainer.assistant.events.train.v2.AiSummaryEvent;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequestV2;
import com.tortelin.trainer.assistant.http.request.TrainTemplateRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 新训练摘要ai生成
 */
public class TrainingSummaryAiBottomSheetDialog extends BaseBottomSheetDialog {
    /**
     * Bottom sheet that requests AI text and shows it. Which of four requests is sent depends on
     * which factory filled the arguments (read back into the fields in initViews, so a recreated
     * sheet keeps them); aiSummary checks them in a fixed order.
     */
    V2TrainingSummaryAiDialogBinding binding;
    /**
     * Course id sent by the plain course-summary and pre-remarks requests.
     */
    long planCourseId;
    TextView tvConfirm, tvCancel;
    /**
     * Selects the pre-remarks request and the "插入内容" confirm label.
     */
    boolean isPreRemarks = false;
    String coachNotes;
    PeriodicReport periodicReport;
    long traineeId;
    String templateName;
    List<Long> trainPlanCourseIds;
    /**
     * Starts at 0, so the first request gets serial 1 and each regeneration gets the next number;
     * latestOnly compares replies against this value.
     */
    int requestSerial;
    /**
     * Shared handler for replies; aiSummary only passes it to the server through latestOnly
     * wrappers, never directly.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFailure(int errorNo, String strMsg) {
            // A message containing "AI使用次数超限" opens the limit dialog, whose finish callback closes
            // this sheet; any other message is shown as an error toast.
            if (strMsg.contains("AI使用次数超限")) {
                if (binding != null) {
                    UIHelper.create().getAiLimitDialog(_mActivity, new CallBack() {
                        @Override
                        public void finish(String content) {
                            super.finish(content);
                            dismiss();
                        }
                    });

                }
            } else {
                ViewInject.toastError(strMsg);
            }
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            if (binding == null) {
                return;
            }
            // Shows the result and hides the spinner. The cancel label becomes "重新生成", so the
            // cancel click handler regenerates instead of stopping, and the confirm button
            // appears.
            binding.tvContent.setText(t);
            binding.spinKit.setVisibility(View.GONE);
            binding.tvContent.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText("重新生成");
            tvConfirm.setVisibility(View.VISIBLE);
        }
    };


    /**
     * Stores only planCourseId, leaving the template name empty and the pre-remarks flag false.
     */
    public static TrainingSummaryAiBottomSheetDialog newInstance(long planCourseId) {
        TrainingSummaryAiBottomSheetDialog fragment = new TrainingSummaryAiBottomSheetDialog();
        Bundle args = new Bundle();
        args.putLong("planCourseId", planCourseId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With isPreRemarks false, coachNotes is stored but not sent, because aiSummary reads it only
     * in the pre-remarks branch.
     */
    public static TrainingSummaryAiBottomSheetDialog newInstance(boolean isPreRemarks, String coachNotes, long planCourseId) {
        TrainingSummaryAiBottomSheetDialog fragment = new TrainingSummaryAiBottomSheetDialog();
        Bundle args = new Bundle();
        args.putLong("planCourseId", planCourseId);
        args.putBoolean("isPreRemarks", isPreRemarks);
        args.putString("coachNotes", coachNotes);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * aiSummary checks templateName first, so a non-empty name wins over every other field. The
     * cast requires the list to implement Serializable, or it throws ClassCastException.
     */
    public static TrainingSummaryAiBottomSheetDialog newInstance(List<Long> trainPlanCourseIds, String templateName) {
        TrainingSummaryAiBottomSheetDialog fragment = new TrainingSummaryAiBottomSheetDialog();
        Bundle args = new Bundle();
        args.putSerializable("trainPlanCourseIds", (Serializable) trainPlanCourseIds);
        args.putString("templateName", templateName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-null periodicReport selects the stage report, since the template and pre-remarks
     * fields stay unset. The report is kept as the JSON that stageTrainSummary sends of it.
     */
    public static TrainingSummaryAiBottomSheetDialog newInstance(long traineeId, PeriodicReport periodicReport) {
        TrainingSummaryAiBottomSheetDialog fragment = new TrainingSummaryAiBottomSheetDialog();
        Bundle args = new Bundle();
        args.putString("periodicReport", JsonUtils.toJson(periodicReport));
        args.putLong("traineeId", traineeId);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The cast assumes the base class builds a BottomSheetDialog.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

        // tvConfirm and tvCancel are assigned only here, when the dialog is shown, so
        // callBack.onSuccess and both click handlers depend on this listener having run.
        bottomSheetDialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;



            // These are the view ids of the Material bottom sheet's own layout.
            View view = d.findViewById(R.id.design_bottom_sheet);
            CoordinatorLayout coordinator = d.findViewById(R.id.coordinator);
            FrameLayout containerLayout = d.findViewById(R.id.container);
            // Inflated without a parent, so its layout params are set explicitly before it is
            // added.
            View vBottom = d.getLayoutInflater().inflate(R.layout.v2_bottom_operate, null);

            tvConfirm = vBottom.findViewById(R.id.tv_confirm);
            tvCancel = vBottom.findViewById(R.id.tv_cancel);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            vBottom.setLayoutParams(layoutParams);

            // The container is a FrameLayout, so Gravity.BOTTOM pins the bar to the bottom edge of
            // the sheet.
            containerLayout.addView(vBottom);

            // Posted so the bar is measured after it has been attached.
            vBottom.post(new Runnable() {
                @Override
                public void run() {
                    int measuredHeight = 0;
                    CoordinatorLayout.MarginLayoutParams rootViewLayoutParams = (CoordinatorLayout.MarginLayoutParams) coordinator.getLayoutParams();
                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    //测量底部操作栏的实际高度，给内容区留出同样的底部间距
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    vBottom.measure(widthMeasureSpec, heightMeasureSpec);
                    measuredHeight = vBottom.getMeasuredHeight();
                    // For example, a bar measuring 120 px gives the coordinator a 120 px bottom
                    // margin, so the content ends just above the bar.
                    rootViewLayoutParams.bottomMargin = measuredHeight;
                    containerLayout.requestLayout();
                }

            });

            // Running state: only the cancel button shows, and its text "停止生成" is the flag the
            // cancel handler compares against.
            tvCancel.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setText("停止生成");
            // If neither condition holds, the confirm button keeps its layout text. If both are
            // set, the pre-remarks label is assigned last and wins.
            if (!TextUtils.isEmpty(templateName)) {
                tvConfirm.setText("插入说明");
            }
            if (isPreRemarks) {
                tvConfirm.setText("插入内容");
            }


            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TrainingSummaryBottomSheetDialog's onEvent receives this event and puts the
                    // text into its editor.
                    EventBus.getDefault().post(new AiSummaryEvent(binding.tvContent.getText().toString()));
                    dismiss();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While a request is running, this cancels through the KJHttp instance and
                    // closes the sheet.
                    if (tvCancel.getText().equals("停止生成")) {
                        KJHttp.getInstance(null).cancelAll();
                        dismiss();
                    } else {
                        // Regenerate: resets the bar to the running state and sends a new request;
                        // the serial bump means the earlier reply is dropped.
                        tvCancel.setVisibility(View.VISIBLE);
                        tvConfirm.setVisibility(View.GONE);
                        tvCancel.setText("停止生成");
                        aiSummary();
                    }

                }
            });

            if (view != null) {
                view.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded);

            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Nulled in onDestroyView; both callbacks check it before touching views.
        binding = V2TrainingSummaryAiDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews uses binding, so it must run after onCreateView.
        initViews();
    }

    private void initViews() {
        Bundle args = getArguments();
        // All four factories set arguments, so getArguments is expected to be non-null here. Keys
        // a factory did not write read back as 0, false or null.
        planCourseId = args.getLong("planCourseId");
        isPreRemarks = args.getBoolean("isPreRemarks");
        coachNotes = args.getString("coachNotes");
        trainPlanCourseIds = (List<Long>) args.getSerializable("trainPlanCourseIds");
        templateName = args.getString("templateName");
        periodicReport = JsonUtils.object(args.getString("periodicReport"), PeriodicReport.class);
        traineeId = args.getLong("traineeId");
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The first request is sent as soon as the view exists.
        aiSummary();
    }

    /**
     * Branches are checked in the order template name, pre-remarks flag, periodic report, then the
     * plain course summary. The last branch leaves the title at its layout text.
     */
    final void aiSummary() {
        // Each request gets its own wrapper, so an earlier response cannot overwrite the new result
        // through the shared callback.
        final HttpCallBack current = latestOnly(++requestSerial);
        // Loading state: the spinner is shown and the old text is hidden until a reply arrives.
        binding.spinKit.setVisibility(View.VISIBLE);
        binding.tvContent.setVisibility(View.GONE);


        if (!TextUtils.isEmpty(templateName)) {
            binding.tvTitle.setText("模板说明");
            TrainTemplateRequest.getInstance().aiTemplateRemarks(_mActivity, trainPlanCourseIds, templateName, current);
        } else if (isPreRemarks) {
            binding.tvTitle.setText("训练概述");
            //训练前概述
            TrainPlanRequestV2.getInstance().aiPreRemarks(_mActivity, planCourseId, coachNotes, current);
        } else if (periodicReport != null) {
            binding.tvTitle.setText("阶段报告");
            //生成周期性报告的ai
            TrainPlanRequestV2.getInstance().stageTrainSummary(_mActivity, traineeId, periodicReport, current);
        } else {
            TrainPlanRequestV2.getInstance().aiSummary(_mActivity, planCourseId, current);
        }
    }

    /**
     * Captures the serial for one request and compares it with the field when the reply arrives.
     * For example, the first request gets 1 and a regeneration gets 2; a late reply for 1 fails 1
     * == 2 and is dropped.
     */
    private HttpCallBack latestOnly(final int serial) {
        return new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (serial == requestSerial) {
                    callBack.onFailure(errorNo, strMsg);
                }
            }

            @Override
            public void onSuccess(String t) {
                if (serial == requestSerial) {
                    callBack.onSuccess(t);
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Late replies then see a null binding and return without touching views.
        binding = null;
    }
}
