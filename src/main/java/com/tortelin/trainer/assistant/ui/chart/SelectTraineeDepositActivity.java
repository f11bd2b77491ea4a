/*
 * Lets the user pick one of a trainee's course contracts and reports the choice by posting an
 * event on the default EventBus. The trainee's contracts load into a pull-to-refresh list, and the
 * contract id the caller passed is preselected after each load. Tapping a row opens the contract
 * detail, and tapping its plan area opens the linked train plan. Confirm posts a
 * SelectDepositEvent with the selected row's quotation id and closes the screen.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.chart.SelectTraineeDepositAdapter;
import com.tortelin.trainer.assistant.databinding.CourseplanTraineeListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TraineeQuotationLight;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TraineeQuotationQuery;
import com.tortelin.trainer.assistant.events.coursePlan.SelectDepositEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.ui.coursePlan.CoursePlanContractDetailActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseListActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class SelectTraineeDepositActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private CourseplanTraineeListBinding binding;
    ClubTraineeInfo clubTraineeInfo;
    SelectTraineeDepositAdapter mAdapter;
    List<TraineeQuotationLight> traineeQuotationLights;
    TraineeQuotationQuery traineeQuotationQuery = new TraineeQuotationQuery();
    /**
     * Stays 0 when the caller passed a null id, since the extra is then never put.
     */
    long quotationId;

    /**
     * A null quotationId leaves the extra out, so nothing matching it is preselected.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, Long quotationId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo",clubTraineeInfo);
        if (quotationId!=null)
            bundle.putLong("quotationId", quotationId);
        ((BaseActivity) activity).showActivity(activity, SelectTraineeDepositActivity.class, bundle);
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
        binding.llBottom.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            quotationId = bundle.getLong("quotationId", 0);
        }
        // Requires the trainee extra: clubTraineeInfo is dereferenced here without a null check.
        traineeQuotationQuery.setTraineeId(clubTraineeInfo.getId());
        // Only confirm is shown; the unbind and cancel controls are hidden because this screen
        // only picks.
        binding.llBottom.setVisibility(View.VISIBLE);
        binding.tvUnbind.setVisibility(View.GONE);
        binding.tvCancel.setVisibility(View.GONE);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Built without mode flags; it tracks a single selected position that confirm reads.
        mAdapter = new SelectTraineeDepositAdapter(null);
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
                  // The adapter stores the tapped position, so the choice stays on one row.
                  mAdapter.setSelectPos(position);
                    break;
            }
        });

        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.srfList.setOnRefreshListener(this);
        getData();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void getData() {
        // Loads every contract for the trainee; no quotation filter is set on this query.
        TrainProgrammeRequest.getInstance().getCourseQuotationList(aty, traineeQuotationQuery, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh spinner for both pulled and initial loads.
                if (binding.srfList != null)
                    binding.srfList.setRefreshing(false);
                // Shows or hides the empty view from whatever list the adapter holds when the
                // request finishes.
                setNoDataUI(binding.el, mAdapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Ignores a reply that arrives after the screen began closing.
                if (isFinishing()) return;
                traineeQuotationLights = JsonUtils.arrayListObject(t, new TypeToken<List<TraineeQuotationLight>>() {
                }.getType());
                mAdapter.setNewData(traineeQuotationLights);
                // Preselect the contract passed in by the caller
                mAdapter.setQuotation(quotationId);
            }
        });
    }

    /**
     * Fetches the full contract behind a progress dialog and opens its detail screen.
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
                CoursePlanContractDetailActivity.getNewInstance(aty, quotatio,true);
            }
        });
    }

    /**
     * Loads the plan by trainee id and plan id, then opens its course list.
     */
    private void getTrainPlan(long trainPlanId) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlan(aty, clubTraineeInfo.getId(),trainPlanId, new HttpCallBack() {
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // A position of -1 means no row is chosen, so an error toast is shown and the
                // screen stays open.
                if (mAdapter.getSelectPos()==-1){
                    ViewInject.toastError("请选择合同");
                    return;
                }
                // Sends the quotation id of the row at the stored position to any subscribers,
                // then closes this picker.
                EventBus.getDefault().post(new SelectDepositEvent(mAdapter.getItem(mAdapter.getSelectPos()).getQuotationId()));
                finish();
                break;
        }
    }

}
