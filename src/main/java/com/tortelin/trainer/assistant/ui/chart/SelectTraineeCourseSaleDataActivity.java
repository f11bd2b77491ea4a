/*
 * Shows a trainee's course contracts from the server in a pull-to-refresh list, in one of three
 * modes picked from the launch extras. A plain launch only lists the contracts. A positive
 * quotation id narrows the query to that contract, shows its train plans and offers unbinding. The
 * create-plan flag turns the list into a single-choice picker that passes the chosen contract to
 * the plan-creation screen. Tapping a row or its plan fetches the full record and opens a detail
 * screen. initWidget builds the adapter from flags that initData sets, so those flags take effect
 * only if initData runs first.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.chart.TraineeDetailCourseSaleDataAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.CourseplanTraineeListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TraineeQuotationLight;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TraineeQuotationQuery;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.ui.coursePlan.CoursePlanContractDetailActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseListActivity;
import com.tortelin.trainer.assistant.ui.train.trainPlanManage.CreateTrainPlanActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SelectTraineeCourseSaleDataActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private CourseplanTraineeListBinding binding;
    ClubTraineeInfo clubTraineeInfo;
    TraineeDetailCourseSaleDataAdapter mAdapter;
    List<TraineeQuotationLight> traineeQuotationLights;
    TraineeQuotationQuery traineeQuotationQuery = new TraineeQuotationQuery();
    /**
     * True only when a quotation id above 0 was passed; handed to the adapter constructor so rows
     * show their train plans.
     */
    boolean isShowTrainPlan = false;
    /**
     * Picker mode, set from the launch extras; it changes the title, the bottom bar and how row
     * checks behave.
     */
    boolean isCreatePlan = false;
    /**
     * Stays 0 when the caller gave no quotation id, and 0 means no filter.
     */
    long quotationId;

    /**
     * Plain launch: with only the trainee passed, initData leaves quotationId at 0 and
     * isCreatePlan false, so the list is read-only.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) activity).showActivity(activity, SelectTraineeCourseSaleDataActivity.class, bundle);
    }

    /**
     * Launches as a contract picker for a new train plan; passing false behaves like the plain
     * overload.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, boolean isCreatePlan) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putBoolean("isCreatePlan", isCreatePlan);
        ((BaseActivity) activity).showActivity(activity, SelectTraineeCourseSaleDataActivity.class, bundle);
    }

    /**
     * Launches for a single contract; an id of 0 or less leaves the list unfiltered, because
     * initData applies only ids above 0.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, long quotationId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putLong("quotationId", quotationId);
        ((BaseActivity) activity).showActivity(activity, SelectTraineeCourseSaleDataActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = CourseplanTraineeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle("客户合同");
        binding.toolbar.setLeftListener(v -> {
            finish();
        });
        // Hidden by default; only the single-contract and picker modes below show the bottom bar
        // again.
        binding.llBottom.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            quotationId = bundle.getLong("quotationId", 0);
            isCreatePlan = bundle.getBoolean("isCreatePlan");
        }

        // Requires the trainee extra: clubTraineeInfo is dereferenced here without a null check.
        traineeQuotationQuery.setTraineeId(clubTraineeInfo.getId());
        // A given quotation id limits the list to that contract and shows its train plans
        if (quotationId > 0) {
            traineeQuotationQuery.setQuotationId(quotationId);
            isShowTrainPlan = true;
            binding.toolbar.getToolbar().setTitle("关联课程合同");
            binding.llBottom.setVisibility(View.VISIBLE);
        }

        // Checked after the quotation block, so if both were set this title and layout would win;
        // no overload here sets both.
        if (isCreatePlan) {
            binding.toolbar.getToolbar().setTitle("选择课程合同");
            // The menu opens the trainee's full contract list by trainee id, and returning false
            // leaves this screen open.
            binding.toolbar.setMenu(R.menu.all_deposit_menu, item -> {
                TraineeCourseSaleDataActivity.getNewInstance(aty, clubTraineeInfo.getId());
                return false;
            });
            binding.llBottom.setVisibility(View.VISIBLE);
            // Only confirm stays visible in picker mode, since unbinding does not apply there.
            binding.tvUnbind.setVisibility(View.GONE);
            binding.tvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Starts with no data; getData fills it once the server answers.
        mAdapter = new TraineeDetailCourseSaleDataAdapter(null, isShowTrainPlan);
        binding.rvList.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cl_trainee:
                    getCourseQuotation(mAdapter.getItem(position).getQuotationId());
                    break;
                case R.id.rl_train_plan:
                    // Rows without a plan have a null or non-positive id, so tapping their plan
                    // area does nothing.
                    if (mAdapter.getItem(position).getTrainPlanId() != null && mAdapter.getItem(position).getTrainPlanId() > 0)
                        getTrainPlan(mAdapter.getItem(position).getTrainPlanId());
                    break;
                case R.id.v_check:
                    if (isCreatePlan) {
                        // Single choice among contracts without a train plan
                        if (mAdapter.getItem(position).getTrainPlanId() != null && mAdapter.getItem(position).getTrainPlanId() > 0) {
                            ViewInject.toastError("该合同已经关联训练计划");
                            return;
                        }
                        // Clearing every row before marking one keeps a single choice: tapping row
                        // 2 after row 0 leaves only row 2 selected.
                        for (TraineeQuotationLight datum : mAdapter.getData()) {
                            datum.setSelect(false);
                        }
                        mAdapter.getItem(position).setSelect(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // Outside picker mode each tap flips that row alone, so several rows can
                        // be checked at once.
                        mAdapter.getItem(position).setSelect(!mAdapter.getItem(position).isSelect());
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        });
        mAdapter.setCreatePlan(isCreatePlan);

        binding.tvUnbind.setOnClickListener(this::onViewClicked);
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.srfList.setOnRefreshListener(this);
        // First load; later loads come only from pull-to-refresh.
        getData();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void getData() {
        // Sends the query built in initData, filtered by trainee and, when given, by quotation id.
        TrainProgrammeRequest.getInstance().getCourseQuotationList(aty, traineeQuotationQuery, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh spinner whether the load was pulled or started from
                // initWidget.
                if (binding.srfList != null)
                    binding.srfList.setRefreshing(false);
                // Shows or hides the empty view from whatever list the adapter holds when the
                // request finishes.
                setNoDataUI(binding.el, mAdapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Ignores a reply that arrives after the screen began closing, so no view is
                // updated on a dying activity.
                if (isFinishing()) return;
                traineeQuotationLights = JsonUtils.arrayListObject(t, new TypeToken<List<TraineeQuotationLight>>() {
                }.getType());
                // Replaces the list with newly parsed objects, so selection marks on the previous
                // items do not carry over.
                mAdapter.setNewData(traineeQuotationLights);
            }
        });
    }

    /**
     * Fetches the full contract by id behind a progress dialog, then opens its detail screen.
     */
    private void getCourseQuotation(long quotationId) {
        showProgressDialog();
        TrainProgrammeRequest.getInstance().getCourseQuotation(aty, quotationId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                TrainProgrammeQuotatio quotatio = JsonUtils.object(t, TrainProgrammeQuotatio.class);
                CoursePlanContractDetailActivity.getNewInstance(aty, quotatio, true);
            }
        });
    }

    /**
     * Loads a plan by both trainee id and plan id, then opens its course list with the trainee
     * attached.
     */
    private void getTrainPlan(long trainPlanId) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlan(aty, clubTraineeInfo.getId(), trainPlanId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                TrainPlan trainPlan = JsonUtils.object(t, TrainPlan.class);
                TrainPlanCourseListActivity.getNewInstance(aty, clubTraineeInfo, trainPlan);
            }
        });
    }

    /**
     * Dispatches the bottom-bar buttons; unbind and cancel switch the adapter's selection mode on
     * and off.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unbind:
                // Enters plan-selection mode and hides the unbind button so the user picks plans,
                // then cancels or confirms.
                mAdapter.setSelect(true);
                binding.tvUnbind.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                binding.tvUnbind.setVisibility(View.VISIBLE);
                mAdapter.setSelect(false);
                break;
            case R.id.tv_confirm:
                if (isCreatePlan) {
                    // The adapter's chosen contract must exist; if not, an error toast is shown
                    // and nothing opens.
                    if (mAdapter.getQuotation() == null) {
                        ViewInject.toastError("请选择合同");
                        return;
                    }
                    CreateTrainPlanActivity.getNewInstance(aty, clubTraineeInfo, mAdapter.getQuotation());
                    // Closes the picker so going back from plan creation skips this list.
                    finish();
                } else {
                    // At least one train plan must be checked before the confirm dialog appears.
                    if (mAdapter.getTrainPlanIds().size() == 0) {
                        ViewInject.toastError("请选择训练计划");
                        return;
                    }
                    UIHelper.create().getUnbindDialog(aty, new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            // Unbinding starts only from the dialog's callback, after the user has
                            // agreed.
                            unbind();
                        }
                    });
                }

                break;
        }
    }

    /**
     * Sends every checked plan id in one request; on success it clears those plans from the rows
     * and restores the unbind button.
     */
    private void unbind() {
        showProgressDialog();
        TrainProgrammeRequest.getInstance().unbindTrainPlan(aty, mAdapter.getTrainPlanIds(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) return;
                mAdapter.setEmptyPlan();
                // When no row still has a plan there is nothing left to unbind, so the bottom bar
                // is hidden.
                if (!mAdapter.isHavePlan())
                    binding.llBottom.setVisibility(View.GONE);
                ViewInject.toast("解除成功");
                binding.tvUnbind.setVisibility(View.VISIBLE);
            }
        });
    }
}
