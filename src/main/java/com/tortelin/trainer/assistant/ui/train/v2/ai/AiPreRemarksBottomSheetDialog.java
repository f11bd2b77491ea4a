/*
 * Bottom sheet for writing a training summary of one course and turning it into a poster. It
 * reuses the summary layout, hides the AI-change row and the later button, and relabels the title,
 * hint and save button. The AI button opens TrainingSummaryAiBottomSheetDialog as a child, first
 * asking before overwriting existing text. The generated summary comes back through onEvent, which
 * replaces the box content. Save opens ShareCoursePosterActivity with the text and course detail,
 * then dismisses.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseBottomSheetDialog;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2TrainingSummaryBinding;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.events.train.v2.AiSummaryEvent;
import com.tortelin.trainer.assistant.ui.train.v2.ShareCoursePosterActivity;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingSummaryAiBottomSheetDialog;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.Subscribe;

public class AiPreRemarksBottomSheetDialog extends BaseBottomSheetDialog {
    private V2TrainingSummaryBinding binding;

    TrainPlanCourseDetail trainPlanCourseDetail;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V2TrainingSummaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    /**
     * EventBus delivers this only while the instance is registered. It replaces the text rather
     * than appending, and it needs binding, so the event must arrive before onDestroyView.
     */
    @Subscribe
    public void onEvent(AiSummaryEvent aiSummaryEvent) {
        binding.edt.setText(aiSummaryEvent.getSummary());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // 设置圆角背景
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded);
            }
        });
        return dialog;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initViews();
    }

    private void initData() {
        // If the detail were missing, onViewClicked would fail on its first dereference.
        trainPlanCourseDetail = getArguments().getParcelable("trainPlanCourseDetail");
        // Alpha 0 makes the row invisible while it keeps its space in the layout, unlike GONE.
        binding.llAiChange.setAlpha(0);
        binding.llAiChange.setEnabled(false);
        binding.tvAiSummary.setText("Ai生成");
    }

    private void initViews() {
        // All three clickable views share onViewClicked, which dispatches on the view id.
        binding.clAiSummary.setOnClickListener(this::onViewClicked);
        binding.ivDelete.setOnClickListener(this::onViewClicked);

        binding.tvLater.setVisibility(View.GONE);

        binding.tvSave.setOnClickListener(this::onViewClicked);
        binding.tvSave.setText("生成海报");

        binding.tvTitle.setText("训练概述");
        binding.edt.setHint("在这里概述本次训练的重点与策略，为学员建立清晰的预期");
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.clAiSummary) {//Ai生成

            // Existing text is overwritten only after the user confirms in the hint dialog. Cancel
            // leaves the text untouched.
            if (!TextUtils.isEmpty(binding.edt.getText().toString())) {
                UIHelper.create().getHintDialogV2(_mActivity, "即将覆盖内容", "AI生成的内容将覆盖您已输入的内容，是否继续？", "确认", "取消",
                        new CallBack() {
                            @Override
                            public void finish(String msg) {
                                super.finish(msg);
                                // The course note and id go to the AI sheet. Using the child
                                // manager ties that sheet's lifetime to this one.
                                TrainingSummaryAiBottomSheetDialog trainingSummaryAiBottomSheetDialog = TrainingSummaryAiBottomSheetDialog.newInstance(true, trainPlanCourseDetail.getTrainPlanCourse().getNote(), trainPlanCourseDetail.getTrainPlanCourse().getId());
                                trainingSummaryAiBottomSheetDialog.show(getChildFragmentManager(), "TrainingSummaryAiBottomSheetDialog");
                            }
                        });

            } else {
                // When the box is empty there is nothing to lose, so the AI sheet opens directly.
                TrainingSummaryAiBottomSheetDialog trainingSummaryAiBottomSheetDialog = TrainingSummaryAiBottomSheetDialog.newInstance(true, trainPlanCourseDetail.getTrainPlanCourse().getNote(), trainPlanCourseDetail.getTrainPlanCourse().getId());
                trainingSummaryAiBottomSheetDialog.show(getChildFragmentManager(), "TrainingSummaryAiBottomSheetDialog");
            }

        } else if (id == R.id.ivDelete) {//关闭
            dismiss();

        } else if (id == R.id.tvSave) {//生成海报
            // The text is forwarded even when empty, and this sheet closes once the poster screen
            // is launched.
            ShareCoursePosterActivity.getNewInstance(_mActivity, binding.edt.getText().toString(), trainPlanCourseDetail);
            dismiss();
        }

    }

    public static AiPreRemarksBottomSheetDialog newInstance(TrainPlanCourseDetail trainPlanCourseDetail) {
        AiPreRemarksBottomSheetDialog fragment = new AiPreRemarksBottomSheetDialog();
        // The detail goes in the arguments so a recreated dialog reads it back in initData.
        // onViewClicked dereferences it.
        Bundle args = new Bundle();
        args.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        fragment.setArguments(args);
        return fragment;
    }


}
