/*
 * Edits a trainer's written summary for one plan course in a bottom sheet. initData fills the
 * editor from the existing summary or, failing that, a stored rough draft, and shows the AI polish
 * button only while the editor has text. All clicks go through onViewClicked. Polishing runs
 * aiTextPolishing and can be kept or undone from the saved beforeAiTextPolishing text. "Later"
 * stores a draft, save sends the trimmed text through trainerSummary, and the AI summary button
 * opens TrainingSummaryAiBottomSheetDialog, whose AiSummaryEvent is written into the editor by
 * onEvent.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseBottomSheetDialog;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2TrainingSummaryBinding;
import com.tortelin.trainer.assistant.db.dao.TrainPlanSummaryRoughDraftDao;
import com.tortelin.trainer.assistant.domain.train.TrainPlanSummaryRoughDraft;
import com.tortelin.trainer.assistant.enums.TextPolishingType;
import com.tortelin.trainer.assistant.events.train.v2.AiSummaryEvent;
import com.tortelin.trainer.assistant.events.train.v2.TrainerSummarySuccessEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequestV2;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 新训练摘要
 */
public class TrainingSummaryBottomSheetDialog extends BaseBottomSheetDialog {
    /**
     * Nulled in onDestroyView so late HTTP callbacks can return early.
     */
    private V2TrainingSummaryBinding binding;
    long planCourseId;
    long traineeId;
    String oldSummary, traineeName;
    /**
     * Editor text captured just before polishing; tvExitAi restores it.
     */
    String beforeAiTextPolishing;
    /**
     * Rough drafts are stored and looked up by planCourseId.
     */
    TrainPlanSummaryRoughDraftDao trainPlanSummaryRoughDraftDao = new TrainPlanSummaryRoughDraftDao();
    TrainPlanSummaryRoughDraft trainPlanSummaryRoughDraft;

    /**
     * Values are written straight into fields instead of into arguments.
     */
    public static TrainingSummaryBottomSheetDialog newInstance(long traineeId, String traineeName, long planCourseId, String oldSummary) {
        TrainingSummaryBottomSheetDialog fragment = new TrainingSummaryBottomSheetDialog();
        fragment.planCourseId = planCourseId;
        fragment.traineeId = traineeId;
        fragment.traineeName = traineeName;
        fragment.oldSummary = oldSummary;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

        bottomSheetDialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            // Rounded background for the sheet once it is shown.
            View view = d.findViewById(R.id.design_bottom_sheet);
            if (view != null) {
                view.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded);

            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V2TrainingSummaryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData attaches the text watcher before filling the editor, so a prefilled summary or
        // draft already enables the polish button.
        initData();
        initViews();
        binding.tvReplace.post(new Runnable() {
            @Override
            public void run() {
                setTextColor();

            }
        });
    }

    private void initData() {
        // Alpha 0 keeps the button in the layout but invisible, and disabling it blocks clicks
        // until there is text.
        binding.llAiChange.setAlpha(0f);
        binding.llAiChange.setEnabled(false);
        binding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, whitespace included, makes the button visible and clickable.
                if (s.toString().length() > 0) {
                    binding.llAiChange.setAlpha(1f);
                    binding.llAiChange.setEnabled(true);
                } else {
                    binding.llAiChange.setAlpha(0f);
                    binding.llAiChange.setEnabled(false);
                }
            }
        });

        // An existing summary takes precedence over a draft. Hiding tvLater means drafts are saved
        // only while writing a new summary.
        if (!TextUtils.isEmpty(oldSummary)) {
            binding.edt.setText(oldSummary);
            binding.tvLater.setVisibility(View.GONE);
        } else {
            // The draft is looked up only when there is no existing summary.
            trainPlanSummaryRoughDraft = trainPlanSummaryRoughDraftDao.query(planCourseId);

            if (trainPlanSummaryRoughDraft != null) {
                binding.edt.setText(trainPlanSummaryRoughDraft.getContent());
            }
        }
    }

    private void initViews() {
        binding.llAiChange.setOnClickListener(this::onViewClicked);
        binding.clSaveTemplate.setOnClickListener(this::onViewClicked);
        binding.clUseTemplate.setOnClickListener(this::onViewClicked);
        binding.clAiSummary.setOnClickListener(this::onViewClicked);
        binding.ivDelete.setOnClickListener(this::onViewClicked);
        binding.tvLater.setOnClickListener(this::onViewClicked);
        binding.tvSave.setOnClickListener(this::onViewClicked);
        binding.tvReplace.setOnClickListener(this::onViewClicked);
        binding.tvExitAi.setOnClickListener(this::onViewClicked);
        binding.tvReplace.post(new Runnable() {
            @Override
            public void run() {
                setTextColor();

            }
        });
    }

    private void setTextColor() {
        // The gradient spans the measured text width. For example, text 200 px wide runs from
        // #B69CFF at x=0 to #5386FF at x=200, and CLAMP holds the end colours beyond that.
        String text = binding.tvReplace.getText().toString();
        Paint paint = binding.tvReplace.getPaint();
        float textLength = paint.measureText(text);
        LinearGradient gradient = new LinearGradient(
                0,
                0,
                textLength,
                0,
                Color.parseColor("#B69CFF"),
                Color.parseColor("#5386FF"),
                Shader.TileMode.CLAMP
        );
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(text).setShader(gradient);
        // Only styling is added, so getText().toString() still returns the same characters.
        binding.tvReplace.setText(spanUtils.create());


    }

    private void aiTextPolishing() {
        // Exactly one of the three rows is visible at a time: idle (llAiChange), loading
        // (llAiLoading) or result (llAiOperate).
        binding.llAiChange.setVisibility(View.GONE);
        binding.llAiLoading.setVisibility(View.VISIBLE);
        binding.llAiOperate.setVisibility(View.GONE);

        // Sends the current editor text and the trainee name with the workout-summary polishing
        // type.
        TrainPlanRequestV2.getInstance().aiTextPolishing(_mActivity, TextPolishingType.WORKOUT_SUMMARY.value(), binding.edt.getText().toString(), traineeName, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // On failure the sheet returns to the idle row and the editor text is left
                // unchanged.
                if (binding != null) {
                    binding.llAiChange.setVisibility(View.VISIBLE);
                    binding.llAiLoading.setVisibility(View.GONE);
                    binding.llAiOperate.setVisibility(View.GONE);
                }
                // The limit message opens the AI limit dialog; any other message is shown as a
                // toast.
                if (strMsg.contains("AI使用次数超限")) {
                    if (binding != null) {
                        UIHelper.create().getAiLimitDialog(_mActivity);

                    }
                } else {
                    ViewInject.toastError(strMsg);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                //视图已销毁时不再处理
                if (binding == null) {
                    return;
                }
                // The polished text replaces the editor content, and the result row offers keep
                // (tvReplace) or undo (tvExitAi).
                binding.edt.setText(t);
                binding.llAiChange.setVisibility(View.GONE);
                binding.llAiLoading.setVisibility(View.GONE);
                binding.llAiOperate.setVisibility(View.VISIBLE);
                setTextColor();


            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Closes without saving a draft or a summary.
            case R.id.ivDelete:
                dismiss();
                break;
            case R.id.tvLater:
                // Stores the untrimmed text as a draft, which initData reloads when no summary
                // exists.
                trainPlanSummaryRoughDraftDao.add(planCourseId, binding.edt.getText().toString());
                dismiss();
                break;
            case R.id.tvSave:
                // Whitespace is trimmed before saving, so text made only of spaces is rejected in
                // trainerSummary.
                trainerSummary(binding.edt.getText().toString().trim());
                break;
            case R.id.tvReplace:
                // Keeps the polished text and returns to the idle row.
                binding.llAiChange.setVisibility(View.VISIBLE);
                binding.llAiLoading.setVisibility(View.GONE);
                binding.llAiOperate.setVisibility(View.GONE);
                binding.tvReplace.post(new Runnable() {
                    @Override
                    public void run() {
                        setTextColor();

                    }
                });
                break;
            case R.id.tvExitAi:
                // Undo restores the text captured when polishing started.
                binding.edt.setText(beforeAiTextPolishing);
                binding.llAiChange.setVisibility(View.VISIBLE);
                binding.llAiLoading.setVisibility(View.GONE);
                binding.llAiOperate.setVisibility(View.GONE);
                binding.tvReplace.post(new Runnable() {
                    @Override
                    public void run() {
                        setTextColor();

                    }
                });
                break;
            case R.id.llAiChange:
                // The snapshot must be taken before the request replaces the editor text.
                beforeAiTextPolishing = binding.edt.getText().toString();
                aiTextPolishing();
                break;

            case R.id.clAiSummary:
                // Non-empty text asks for confirmation first, because the AI result overwrites the
                // editor when it arrives through onEvent.
                if (!TextUtils.isEmpty(binding.edt.getText().toString())) {
                    UIHelper.create().getHintDialogV2(_mActivity, "即将覆盖内容", "AI生成的内容将覆盖您已输入的内容，是否继续？", "确认", "取消", new CallBack() {
                        @Override
                        public void finish(String content) {
                            super.finish(content);

                            // Uses the single-id factory and the child fragment manager, so the AI
                            // sheet belongs to this sheet.
                            TrainingSummaryAiBottomSheetDialog.newInstance(planCourseId).show(getChildFragmentManager(), "TrainingSummaryAiBottomSheetDialog");
                        }
                    });

                } else {
                    TrainingSummaryAiBottomSheetDialog.newInstance(planCourseId).show(getChildFragmentManager(), "TrainingSummaryAiBottomSheetDialog");
                }
                break;
            default:
                break;
        }
    }


    private void trainerSummary(String summary) {
        // Empty input shows a toast and sends no request.
        if (TextUtils.isEmpty(summary)) {
            ViewInject.toastError(_mActivity.getString(R.string.please_input_summary));
            return;
        }
        // The progress dialog is closed by dialogDismiss on failure.
        showProgressDialog();

        TrainPlanRequest.getInstance().trainerSummary(_mActivity, traineeId, planCourseId, summary, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (binding == null) {
                    return;
                }
                // The flag is true when an existing summary was being edited; the event also
                // carries the saved text.
                EventBus.getDefault().post(new TrainerSummarySuccessEvent(!TextUtils.isEmpty(oldSummary), summary));

                dismiss();

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Subscribe
    public void onEvent(AiSummaryEvent aiSummaryEvent) {
        // Replaces the editor text with the AI result; the watcher then updates the polish button.
        binding.edt.setText(aiSummaryEvent.getSummary());
    }
}
