/*
 * Shows the courses of a training plan as a selectable list in a bottom sheet and passes the
 * chosen ones on to a save step. newInstance puts the plan detail and the plan into the fragment
 * arguments. onViewCreated reads them back, drops courses without an id and builds the list. The
 * show listener in onCreateDialog then adds a bottom bar with confirm and select-all controls. The
 * bar's views are assigned only when the dialog is shown, so every use of tvConfirm and
 * ivSelectAll depends on that listener having run. Confirm writes the selected courses into
 * trainPlan and opens SaveTemplateBottomSheetDialog as a child.
 */
package com.tortelin.trainer.assistant.ui.trainTemplate.v2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineTemplate.v2.TrainPlanChooseCourseListAdapterV2;
import com.tortelin.trainer.assistant.base.BaseBottomSheetDialog;
import com.tortelin.trainer.assistant.databinding.V2TemplateCourseListDialogBinding;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanDetail;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Iterator;

public class TrainTemplateSelectCourseSaveBottomSheetDialog extends BaseBottomSheetDialog {

    private V2TemplateCourseListDialogBinding binding;

    TrainPlanDetail trainPlanDetail;
    TrainPlanChooseCourseListAdapterV2 mAdapter;
    TrainPlan trainPlan;
    TextView tvConfirm, tvSelectAll;
    ImageView ivSelectAll;
    View footerView;


    private void initViews() {

        // The adapter wraps the same list that was filtered in onViewCreated, so rows and totals
        // leave out courses with a null id.
        mAdapter = new TrainPlanChooseCourseListAdapterV2(trainPlanDetail.getPlanCourses());
        binding.rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(_mActivity,12)));
        binding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.cl_item) {
                    // Tapping a row flips its selected flag, and notifyDataSetChanged redraws
                    // every row to show the new state.
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    mAdapter.notifyDataSetChanged();
                    // Keeps the select-all icon in step with the rows, so deselecting one row of a
                    // fully selected list turns the icon back off.
                    if (mAdapter.isSelectAll()){
                        ivSelectAll.setImageResource(R.mipmap.ic_checkbox_true);
                    }else {
                        ivSelectAll.setImageResource(R.mipmap.ic_checkbox_false);
                    }
                    // The label counts selected rows against all rows; with 2 of 5 selected it
                    // ends in "（2/5）".
                    tvConfirm.setText("确定添加（" + mAdapter.getSelectCourse().size() + "/" + mAdapter.getData().size()+"）");

                }
            }
        });
        binding.ivDelete.setOnClickListener(this::onViewClicked);
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.tvBack.setOnClickListener(this::onViewClicked);
        // The footer is inflated without a parent and appended after the last course row.
        footerView=LayoutInflater.from(_mActivity).inflate(R.layout.v2_empty_footer, null, false);
        mAdapter.addFooterView(footerView);


    }

    /**
     * Values go into the arguments bundle so they survive fragment re-creation; onViewCreated
     * reads them back under the same keys.
     */
    public static TrainTemplateSelectCourseSaveBottomSheetDialog newInstance(TrainPlanDetail trainPlanDetail, TrainPlan trainPlan) {
        TrainTemplateSelectCourseSaveBottomSheetDialog f = new TrainTemplateSelectCourseSaveBottomSheetDialog();
        Bundle args = new Bundle();
        args.putParcelable("trainPlanDetail", trainPlanDetail);
        args.putParcelable("trainPlan", trainPlan);
        f.setArguments(args);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            // These ids belong to the Material BottomSheetDialog layout: the sheet itself, its
            // coordinator, and the outer container frame.
            View bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            CoordinatorLayout coordinatorLayout = bottomSheetDialog.findViewById(R.id.coordinator);
            FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.container);

            View bottomView = bottomSheetDialog.getLayoutInflater().inflate(R.layout.v2_bottom_select, null);
            tvConfirm = bottomView.findViewById(R.id.tv_confirm);
            tvSelectAll = bottomView.findViewById(R.id.tv_select_all);
            ivSelectAll = bottomView.findViewById(R.id.iv_select_all);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.BOTTOM;
            bottomView.setLayoutParams(layoutParams);
            // The bar is added to the outer container as a sibling of the coordinator, with bottom
            // gravity, so it stays pinned while the sheet is dragged.
            frameLayout.addView(bottomView);
            // 获取底部弹出的高度并增加为CoordinatorLayout的marginBottom
            bottomView.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after the bar is attached. Measuring with UNSPECIFIED gives its natural
                    // height, and the margin is changed in place, so requestLayout is needed for
                    // it to take effect.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();
                    bottomView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    layoutParams.bottomMargin = bottomView.getMeasuredHeight();
                    frameLayout.requestLayout();

                }
            });
            // 设置按钮点击事件
            tvConfirm.setOnClickListener(this::onViewClicked);
            // Inside the lambda, this is the dialog fragment, so the bar buttons share
            // onViewClicked with the header buttons.
            ivSelectAll.setOnClickListener(this::onViewClicked);
            tvSelectAll.setOnClickListener(this::onViewClicked);


            // findViewById can return null here, so the rounded background is applied only when
            // the sheet view is found.
            if (bottomSheetView != null) {
                // Set background to the bottom sheet view
                bottomSheetView.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded);
            }

        });
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V2TemplateCourseListDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding once the view is gone; binding must not be touched after
        // onDestroyView.
        binding = null;
    }



    /**
     * Dispatches on the view id for the header close buttons, confirm, and both select-all
     * controls.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_delete || view.getId() == R.id.iv_back || view.getId() == R.id.tv_back) {
            dismiss();
        } else if (view.getId() == R.id.tv_confirm) {
            // The selection is stored on trainPlan before the empty check, so an empty confirm
            // still overwrites the plan's ids with an empty list.
            trainPlan.setTrainPlanCourseIds(mAdapter.getSelectCourse());
            if (trainPlan.getTrainPlanCourseIds().size() == 0) {
                ViewInject.toastError("请选择训练课");
                return;
            }
            // Showing the save sheet through the child fragment manager ties it to this dialog's
            // lifecycle.
            SaveTemplateBottomSheetDialog.newInstance(trainPlan).show(getChildFragmentManager(), "SaveTemplateBottomSheetDialog");

        } else if (view.getId() == R.id.tv_select_all || view.getId() == R.id.iv_select_all) {
            // Works as a toggle. Only a fully selected list is cleared; a partial selection, such
            // as 2 of 5, becomes all 5.
            if (mAdapter.isSelectAll()) {
                mAdapter.cancelAll();
                ivSelectAll.setImageResource(R.mipmap.ic_checkbox_false);
            } else {
                mAdapter.selectAll();
                ivSelectAll.setImageResource(R.mipmap.ic_checkbox_true);
            }
            tvConfirm.setText("确定添加（" + mAdapter.getSelectCourse().size() + "/" + mAdapter.getData().size()+"）");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // _mActivity must be set before initViews, which uses it for the layout manager, spacing
        // and footer inflation.
        _mActivity = getActivity();
        if (getArguments() != null) {
            trainPlanDetail = getArguments().getParcelable("trainPlanDetail");
            trainPlan = getArguments().getParcelable("trainPlan");
        }
        //过滤没有id的课程
        for (Iterator<TrainPlanCourse> iterator = trainPlanDetail.getPlanCourses().iterator(); iterator.hasNext(); ) {
            TrainPlanCourse trainPlanCourse = iterator.next();
            if (trainPlanCourse.getId() == null) {
                iterator.remove();
            }
        }
        initViews();
        binding.el.dismiss();
        // The delayed update sets the initial count once the show listener has had a chance to
        // create tvConfirm; the null check skips it if the bar does not exist yet.
        binding.el.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tvConfirm != null){
                    tvConfirm.setText("确定添加（" + mAdapter.getSelectCourse().size() + "/" + mAdapter.getData().size()+"）");
                }
            }
        },200);

    }
}
