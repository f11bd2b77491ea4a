/*
 * Bottom sheet that confirms a training-plan adjustment by showing the new lesson count and expiry
 * date next to the struck-through old values. Each row appears only when its value changed.
 * newInstance packs the four values into arguments, onViewCreated unpacks them into fields, and
 * initViews then binds the rows and buttons, so this order is required. Confirming needs a
 * non-blank reason, which is posted as a TrainPlanAdjustEvent on the default EventBus before the
 * sheet closes.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.V2TrainPlanAdjustBinding;
import com.tortelin.trainer.assistant.events.train.TrainPlanAdjustEvent;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class TrainPlanAdjustBottomSheetDialog extends BottomSheetDialogFragment {
    private static final String NEW_COUNT = "new_count";
    private static final String NEW_DATE = "new_date";
    private static final String OLD_COUNT = "old_count";
    private static final String OLD_DATE = "old_date";
    private V2TrainPlanAdjustBinding binding;
    /**
     * These default to 0 and the dates to null when there are no arguments, so both rows compare
     * equal and are hidden.
     */
    private int newCount, oldCount;
    private String newDate, oldDate;

    private void initViews() {
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (newCount == oldCount) {
            binding.llCount.setVisibility(View.GONE);
        } else {
            binding.llCount.setVisibility(View.VISIBLE);
            binding.tvNewCount.setText(newCount + "节");
            binding.tvOldCount.setText("（" + oldCount + "节）");
            // setFlags replaces every paint flag, leaving only strike-through and anti-aliasing on
            // the old value.
            binding.tvOldCount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        // Objects.equals treats two null dates as equal, so the expiry row is hidden rather than
        // showing null text.
        if (Objects.equals(newDate, oldDate)) {
            binding.llExpiryDate.setVisibility(View.GONE);
        } else {
            binding.llExpiryDate.setVisibility(View.VISIBLE);
            binding.tvNewDate.setText(newDate);
            binding.tvOldDate.setText("（" + oldDate + "）");
            binding.tvOldDate.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so a reason made only of spaces is rejected like an empty
                // one.
                if (TextUtils.isEmpty(binding.edtComment.getText().toString().trim())) {
                    ViewInject.toastError("请输入原因");
                    return;
                }

                // The trimmed reason is the only data in the event; listeners must already hold
                // the new count and date themselves.
                EventBus.getDefault().post(new TrainPlanAdjustEvent(binding.edtComment.getText().toString().trim()));
                dismiss();
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static TrainPlanAdjustBottomSheetDialog newInstance(int newCount, int oldCount, String newDate, String oldDate) {
        TrainPlanAdjustBottomSheetDialog dialog = new TrainPlanAdjustBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(NEW_COUNT, newCount);
        bundle.putInt(OLD_COUNT, oldCount);
        bundle.putString(NEW_DATE, newDate);
        bundle.putString(OLD_DATE, oldDate);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The rounded background is applied in the show listener, because the framework's
        // bottom-sheet container is looked up from the shown dialog; if it is not found, the
        // default background stays.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            //获取到底部控件
            View bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheetInternal != null) {
                //设置圆角背景
                bottomSheetInternal.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V2TrainPlanAdjustBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding after the view is destroyed keeps the fragment from holding the old
        // view tree.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            newCount = getArguments().getInt(NEW_COUNT);
            oldCount = getArguments().getInt(OLD_COUNT);
            newDate = getArguments().getString(NEW_DATE);
            oldDate = getArguments().getString(OLD_DATE);
        }

        initViews();
    }
}
