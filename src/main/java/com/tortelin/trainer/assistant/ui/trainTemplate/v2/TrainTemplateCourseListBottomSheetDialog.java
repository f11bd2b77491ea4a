/*
 * Loads one template's plan courses into a selectable list. It keeps a select-all icon and a
 * confirm count in step with the adapter's selection, and sends the chosen courses to one of two
 * import requests. The arguments from newInstance are read in onViewCreated, before the list is
 * built and the template is fetched. The bottom bar with confirm and select-all only exists once
 * the dialog is shown, so updateSelectUI runs both after the fetch and on show, and whichever
 * comes last fills in the count. Network callbacks check binding, so replies that arrive after
 * onDestroyView are dropped.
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineTemplate.v2.TrainTemplateChoosePlanCourseListAdapterV2;
import com.tortelin.trainer.assistant.base.BaseBottomSheetDialog;
import com.tortelin.trainer.assistant.databinding.V2TemplateCourseListDialogBinding;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainPlanCourse4Template;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainTemplateDetail;
import com.tortelin.trainer.assistant.events.CloseBottomSheetDialogEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TrainTemplateRequest;
import com.tortelin.trainer.assistant.ui.trainTemplate.TrainTemplateCourseEditActivity2;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet that lists the courses of one training template for multi-select and imports the
 * chosen ones into the trainee's plan. It is opened from ImportTemplateBottomSheetDialog; after a
 * successful import both sheets close and CloseBottomSheetDialogEvent tells the plan to reload.
 * A nonzero courseId (a trial course) goes to the trial import, which also takes that course.
 */
public class TrainTemplateCourseListBottomSheetDialog extends BaseBottomSheetDialog {

    public static final String ARG_TRAINEE_ID = "traineeId";
    public static final String ARG_TEMPLATE_ID = "templateId";
    public static final String ARG_TRAIN_PLAN_ID = "trainPlanId";
    public static final String ARG_NAME = "name";
    public static final String ARG_COURSE_ID = "courseId";

    private V2TemplateCourseListDialogBinding binding;

    /**
     * Read from the arguments in onViewCreated. They stay 0 when no arguments were set, and
     * getTemplate then asks for template 0.
     */
    long traineeId, templateId, trainPlanId, courseId;
    String name;
    /**
     * Set by a successful getTemplate. importTemplate does nothing while this, or its plan
     * template, is null.
     */
    TrainTemplateDetail trainTemplateDetail;
    TrainTemplateChoosePlanCourseListAdapterV2 mAdapter;
    /**
     * Assigned in the show listener, not in onCreateView, so they are null until the dialog is
     * shown; this is why updateSelectUI checks tvConfirm first.
     */
    TextView tvConfirm, tvSelectAll;
    ImageView ivSelectAll;
    View footerView;

    /**
     * Null ids are stored as 0; a courseId of 0 means the template is not imported for a trial
     * course.
     */
    public static TrainTemplateCourseListBottomSheetDialog newInstance(Long traineeId, Long templateId, Long trainPlanId, String name, Long courseId) {
        TrainTemplateCourseListBottomSheetDialog dialog = new TrainTemplateCourseListBottomSheetDialog();
        Bundle args = new Bundle();
        args.putLong(ARG_TRAINEE_ID, traineeId == null ? 0 : traineeId);
        args.putLong(ARG_TEMPLATE_ID, templateId == null ? 0 : templateId);
        args.putLong(ARG_TRAIN_PLAN_ID, trainPlanId == null ? 0 : trainPlanId);
        args.putString(ARG_NAME, name);
        args.putLong(ARG_COURSE_ID, courseId == null ? 0 : courseId);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast expects the base class to return a BottomSheetDialog, which the lookups by the
        // design_bottom_sheet, coordinator and container ids below rely on.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The bottom bar goes into the sheet's container once the dialog is shown, pinned to the
        // bottom, and the list gets a bottom margin of its height.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            View bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            CoordinatorLayout coordinatorLayout = bottomSheetDialog.findViewById(R.id.coordinator);
            FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.container);

            // Inflated without a parent, so the XML root's size and gravity are dropped. The
            // params are set by hand below; without them the FrameLayout would not pin the bar to
            // the bottom.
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
            frameLayout.addView(bottomView);
            // Posted so it runs after the bar is attached. Measuring with UNSPECIFIED specs gives
            // the bar's natural wrap-content height, which becomes the coordinator's bottom margin
            // so the sheet content ends above the bar rather than under it. requestLayout then
            // applies the new margin.
            bottomView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();
                    bottomView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    params.bottomMargin = bottomView.getMeasuredHeight();
                    frameLayout.requestLayout();
                }
            });
            tvConfirm.setOnClickListener(this::onViewClicked);
            ivSelectAll.setOnClickListener(this::onViewClicked);
            tvSelectAll.setOnClickListener(this::onViewClicked);
            // The template may have loaded before the dialog was shown, in which case the call
            // from getTemplate returned early with tvConfirm still null; this call fills in the
            // count and icon at that point.
            updateSelectUI();

            if (bottomSheetView != null) {
                bottomSheetView.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is cleared in onDestroyView, and every network callback below checks it before
        // touching views.
        binding = V2TemplateCourseListDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before initViews, which uses it as the context for the layout manager, the
        // item spacing, the footer inflation and the requests.
        _mActivity = getActivity();
        if (getArguments() != null) {
            traineeId = getArguments().getLong(ARG_TRAINEE_ID);
            templateId = getArguments().getLong(ARG_TEMPLATE_ID);
            trainPlanId = getArguments().getLong(ARG_TRAIN_PLAN_ID);
            name = getArguments().getString(ARG_NAME);
            courseId = getArguments().getLong(ARG_COURSE_ID);
        }
        initViews();
        getTemplate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void initViews() {
        binding.tvTitle.setText(name);
        // Starts with no data; getTemplate replaces it with the template's plan courses.
        mAdapter = new TrainTemplateChoosePlanCourseListAdapterV2(null);
        binding.rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 12)));
        binding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row flips that course's selected flag in the adapter's data.
                // notifyDataSetChanged redraws every row, and updateSelectUI recounts the
                // selection for the confirm button.
                if (view.getId() == R.id.cl_item) {
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    mAdapter.notifyDataSetChanged();
                    updateSelectUI();
                } else if (view.getId() == R.id.v_detail) {
                    TrainPlanCourse4Template course = mAdapter.getItem(position);
                    // The course's own plan and template ids, not the ones the sheet was opened
                    // with.
                    getCourseDetail(course.getId(), position, course.getTrainPlanId(), course.getTemplateId());
                }
            }
        });
        binding.ivDelete.setOnClickListener(this::onViewClicked);
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.tvBack.setOnClickListener(this::onViewClicked);
        footerView = LayoutInflater.from(_mActivity).inflate(R.layout.v2_empty_footer, null, false);
        mAdapter.addFooterView(footerView);
    }

    private void getTemplate() {
        // The loading state stays until the reply arrives. On failure, the server's message is
        // shown in the empty layout.
        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
        TrainTemplateRequest.getInstance().getTemplate(_mActivity, templateId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                if (binding == null) {
                    return;
                }
                binding.el.setErrorType(EmptyLayout.NETWORK_ERROR);
                binding.el.setErrorMessage(strMsg);
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (binding == null) {
                    return;
                }
                trainTemplateDetail = JsonUtils.object(response, TrainTemplateDetail.class);
                // If parsing yields null, the adapter is given null data, and setNoDataUI is
                // passed whatever list the adapter then holds.
                mAdapter.setNewData(trainTemplateDetail == null ? null : trainTemplateDetail.getPlanCourses());
                setNoDataUI(binding.el, "", "", mAdapter.getData());
                updateSelectUI();
            }
        });
    }

    private void getCourseDetail(long planCourseId, final int index, final Long planId, final Long planTemplateId) {
        // The progress dialog is closed in onFinish rather than onSuccess. Only a success opens
        // TrainTemplateCourseEditActivity2, with the parsed detail, the row position and the
        // course's plan and template ids.
        showProgressDialog();
        TrainTemplateRequest.getInstance().getTrainPlanCourse(_mActivity, planCourseId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (binding == null) {
                    return;
                }
                TrainPlanCourseDetail dataSource = JsonUtils.object(response, TrainPlanCourseDetail.class);
                TrainTemplateCourseEditActivity2.getNewInstance(_mActivity, dataSource, index, planId, planTemplateId, null);
            }
        });
    }

    /**
     * Brings the select-all icon and the count on the confirm button in line with the selection,
     * e.g. 2 of 5 selected gives "确定导入（2/5）".
     */
    private void updateSelectUI() {
        if (tvConfirm == null || mAdapter == null) {
            return;
        }
        // Both views are assigned together in the show listener, so a non-null tvConfirm means
        // ivSelectAll is set too. The icon is checked only when the list has at least one course
        // and isSelectAll is true, so an empty list always shows it unchecked.
        ivSelectAll.setImageResource(mAdapter.getData().size() > 0 && mAdapter.isSelectAll()
                ? R.mipmap.ic_checkbox_true : R.mipmap.ic_checkbox_false);
        tvConfirm.setText("确定导入（" + mAdapter.getSelectCourse().size() + "/" + mAdapter.getData().size() + "）");
    }

    public void onViewClicked(View view) {
        // These three controls dismiss only this sheet; a successful import also closes the
        // parent.
        if (view.getId() == R.id.iv_delete || view.getId() == R.id.iv_back || view.getId() == R.id.tv_back) {
            dismiss();
        } else if (view.getId() == R.id.tv_confirm) {
            importTemplate();
        } else if (view.getId() == R.id.tv_select_all || view.getId() == R.id.iv_select_all) {
            // When isSelectAll reports true the tap clears the selection, otherwise it selects
            // every course; the icon and count are refreshed either way.
            if (mAdapter.isSelectAll()) {
                mAdapter.cancelAll();
            } else {
                mAdapter.selectAll();
            }
            updateSelectUI();
        }
    }

    private void importTemplate() {
        // An empty selection only shows an error toast and sends no request.
        if (mAdapter.getSelectCourse().size() == 0) {
            ViewInject.toastError("请选择要导入的课程");
            return;
        }
        // This also blocks the import until getTemplate has succeeded, because both requests use
        // the loaded plan template's id rather than the templateId argument.
        if (trainTemplateDetail == null || trainTemplateDetail.getPlanTemplate() == null) {
            return;
        }
        showProgressDialog();
        // One callback serves both import requests, and its onFinish closes the progress dialog.
        HttpCallBack callBack = new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (binding == null) {
                    return;
                }
                ViewInject.toast("导入成功");
                // The parent is read before this sheet dismisses itself. If it is a
                // DialogFragment, it is dismissed too, and the close event is posted on the
                // default EventBus last.
                Fragment parent = getParentFragment();
                dismiss();
                if (parent instanceof DialogFragment) {
                    ((DialogFragment) parent).dismiss();
                }
                EventBus.getDefault().post(new CloseBottomSheetDialogEvent(""));
            }
        };
        // courseId is 0 when newInstance got null or no arguments were set. Both requests take the
        // same trainee, plan, template id and selected courses; only the trial one adds courseId.
        if (courseId != 0) {
            TrainPlanRequest.getInstance().importTrialTrainPlanCourseFromSelectedTemplateCourseUrl(_mActivity, traineeId, trainPlanId,
                    trainTemplateDetail.getPlanTemplate().getId(), courseId, mAdapter.getSelectCourse(), callBack);
        } else {
            TrainPlanRequest.getInstance().importTrainPlanCourseFromSelectedTemplateCourse(_mActivity, traineeId, trainPlanId,
                    trainTemplateDetail.getPlanTemplate().getId(), mAdapter.getSelectCourse(), callBack);
        }
    }
}
