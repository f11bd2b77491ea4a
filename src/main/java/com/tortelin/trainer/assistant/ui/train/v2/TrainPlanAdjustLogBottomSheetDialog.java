/*
 * Bottom sheet listing a training plan's lesson-count adjustment history, together with the
 * remaining and total counts and the plan's valid date. newInstance stores the TrainPlan in
 * arguments, onViewCreated reads it back, sets up the list in initViews and then calls getData.
 * getData's callback fills the adapter and summary views and writes the returned total back into
 * the TrainPlan instance this fragment holds. Its finish callback then swaps the empty view for
 * content depending on whether the adapter ended up with rows.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.TrainPlanChangeCourseCountLogAdapterV2;
import com.tortelin.trainer.assistant.databinding.V2TrainPlanAdjustHistoryBinding;
import com.tortelin.trainer.assistant.domain.train.AdjustPlanCourseCountLogs;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TrainPlanAdjustLogBottomSheetDialog extends BottomSheetDialogFragment {

    private static final String TRAIN_PLAN = "trainPlan";
    private V2TrainPlanAdjustHistoryBinding binding;
    /**
     * Set in onViewCreated before initViews and getData, both of which use it as the context.
     */
    Activity _mActivity;

    TrainPlan trainPlan;
    /**
     * Holds the last parsed response; it is only used inside onSuccess.
     */
    AdjustPlanCourseCountLogs adjustPlanCourseCountLogs;
    TrainPlanChangeCourseCountLogAdapterV2 adapter;

    private void initViews() {

        // The adapter starts with no rows, and getData fills it.
        adapter = new TrainPlanChangeCourseCountLogAdapterV2(null);
        binding.rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 10)));
        binding.rv.setAdapter(adapter);

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public static TrainPlanAdjustLogBottomSheetDialog newInstance(TrainPlan trainPlan) {
        TrainPlanAdjustLogBottomSheetDialog fragment = new TrainPlanAdjustLogBottomSheetDialog();
        Bundle args = new Bundle();
        args.putParcelable(TRAIN_PLAN, trainPlan);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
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
        binding = V2TrainPlanAdjustHistoryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be assigned before initViews, which builds the layout manager and item decoration
        // from it.
        _mActivity = getActivity();
        if (getArguments() != null) {
            trainPlan = getArguments().getParcelable(TRAIN_PLAN);
        }
        initViews();
        // Runs only after initViews, because the callbacks write into the adapter created there.
        getData();
    }

    public void getData() {
        // Needs trainPlan from the arguments; if the arguments are missing, trainPlan stays null
        // and this call throws.
        TrainPlanRequest.getInstance().adjustPlanCourseCountLogs(_mActivity, trainPlan.getId(), trainPlan.getId(), trainPlan.getTraineeId() == null, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // The request can finish after the sheet's view is gone, so both callbacks return
                // early once binding has been cleared.
                if (binding == null) {
                    return;
                }
                // Decides between the empty view and content from whatever the adapter holds when
                // the request finishes, whether or not it succeeded.
                if (adapter.getData().size() == 0) {
                    // 3: empty-data error view
                    binding.el.setErrorType(EmptyLayout.NODATA);
                    binding.el.setErrorImag(R.mipmap.ic_empty_classification);
                    binding.el.setErrorMessage("暂无数据");
                } else {
                    binding.el.dismiss();
                }
            }

            @Override
            public void onSuccess(String state) {
                super.onSuccess(state);
                if (binding == null) {
                    return;
                }
                adjustPlanCourseCountLogs = JsonUtils.object(state, AdjustPlanCourseCountLogs.class);
                // Replacing the adapter data is what the finish callback's row count later checks.
                adapter.setNewData(adjustPlanCourseCountLogs.getLogs());
                binding.tvRemainCount.setText(adjustPlanCourseCountLogs.getRemains() + "");
                binding.tvTotalCount.setText(adjustPlanCourseCountLogs.getTotal() + "");
                // A blank or missing valid time is shown as a placeholder dash.
                if (!TextUtils.isEmpty(trainPlan.getValidTime())) {
                    binding.tvDate.setText(trainPlan.getValidTime() + "");
                } else {
                    binding.tvDate.setText("--");
                }
                // Keeps the held TrainPlan's course count in line with the total just received
                // from the server.
                trainPlan.setCourseCount(adjustPlanCourseCountLogs.getTotal());
            }
        });
    }
}
