/*
 * Bottom sheet that collects a free-text requirement for AI generation of a single course.
 * newInstance stores the trainee, plan id, course type, course position and course id in the
 * arguments, and onViewCreated reads them into fields. It then builds tappable preset phrases that
 * append to the text box, and it enables confirm only while the box holds text. Confirm launches
 * AiProgressActivity in TYPE_SINGLE mode with those values and the text, posts
 * CloseBottomSheetDialogEvent, then dismisses.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ai.AiCustomWordAdapter;
import com.tortelin.trainer.assistant.base.BaseBottomSheetDialog;
import com.tortelin.trainer.assistant.databinding.V2AiCustomWordBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.events.CloseBottomSheetDialogEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AiCustomWordBottomSheetDialog extends BaseBottomSheetDialog {
    /**
     * Valid only between onCreateView and onDestroyView, and null outside that window.
     */
    private V2AiCustomWordBinding binding;
    long trainPlanCourseId;
    ClubTraineeInfo clubTraineeInfo;
    int coursePosition;
    int courseType;
    long trainPlanId;

    List<String> datas = new ArrayList<>();
    AiCustomWordAdapter mAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V2AiCustomWordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast assumes the base class builds a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // 设置圆角背景
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            // The Material sheet container is looked up in the show listener, once the dialog
            // content is attached. The null check skips styling if the container is absent.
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

        // Without arguments the ids and ints stay 0 and the trainee stays null, and all of them
        // are forwarded on confirm.
        if (getArguments() != null) {
            clubTraineeInfo = getArguments().getParcelable("clubTraineeInfo");
            coursePosition = getArguments().getInt("coursePosition");
            trainPlanCourseId = getArguments().getLong("trainPlanCourseId");
            trainPlanId = getArguments().getLong("trainPlanId");
            courseType = getArguments().getInt("courseType");
        }

        // 初始化视图
        initViews();
    }

    private void initViews() {
        initRecyclerView();
        initClickListeners();
    }

    private void initRecyclerView() {
        datas.add("增肌");
        datas.add("减脂");
        datas.add("60分钟");
        datas.add("使用哑铃");

        mAdapter = new AiCustomWordAdapter(datas);

        // ROW with FLEX_START lays the chips left to right and wraps them onto new lines.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(_mActivity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rv.setLayoutManager(flexboxLayoutManager);

        binding.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The append changes the text, which fires afterTextChanged below and so enables
                // confirm.
                binding.edt.append(mAdapter.getData().get(position));
            }
        });

        binding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any non-empty text counts, including spaces only, so "  " enables the button.
                // Because this runs only on edits, the button keeps its layout-defined state until
                // the first change.
                if (s.length() > 0) {
                    binding.tvConfirm.setEnabled(true);
                    binding.tvConfirm.setBackgroundResource(R.drawable.shape_blue_10_2);
                } else {
                    binding.tvConfirm.setEnabled(false);
                    binding.tvConfirm.setBackgroundResource(R.drawable.shape_grey_12);
                }

            }
        });

    }

    private void initClickListeners() {
        // 关闭按钮
        binding.ivDelete.setOnClickListener(v -> {
            dismiss();
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // AI生成按钮
        binding.tvConfirm.setOnClickListener(v -> {

            // The trainee, ids, course type and position come from the arguments, and the typed
            // text is passed as typed. The remaining arguments are fixed literals.
            AiProgressActivity.getNewInstance(
                    _mActivity,
                    AiProgressActivity.TYPE_SINGLE,
                    clubTraineeInfo,
                    trainPlanId,
                    courseType,
                    coursePosition,
                    trainPlanCourseId,
                    true,
                    null,
                    binding.edt.getText().toString());

            // Broadcasts on the default EventBus before this sheet dismisses itself.
            EventBus.getDefault().post(new CloseBottomSheetDialogEvent(""));
            dismiss();
        });
    }

    /**
     * These keys must match the ones read in onViewCreated.
     */
    public static AiCustomWordBottomSheetDialog newInstance(ClubTraineeInfo clubTraineeInfo, long trainPlanId, int courseType, int coursePosition, long trainPlanCourseId) {
        AiCustomWordBottomSheetDialog fragment = new AiCustomWordBottomSheetDialog();
        Bundle args = new Bundle();
        args.putLong("trainPlanCourseId", trainPlanCourseId);
        args.putParcelable("clubTraineeInfo", clubTraineeInfo);
        args.putInt("courseType", courseType);
        args.putInt("coursePosition", coursePosition);
        args.putLong("trainPlanId", trainPlanId);
        fragment.setArguments(args);
        return fragment;
    }
}
