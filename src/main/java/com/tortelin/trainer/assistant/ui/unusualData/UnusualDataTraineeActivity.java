/*
 * Shows a trainer's list of flagged trainee records for a date range, and sends each tapped record
 * to a screen that matches its business type. getNewInstance packs the trainer id, the trainer
 * name and the two dates into a Bundle. initData reads them back, wires the adapter and click
 * routing, and issues the first request; pull-to-refresh repeats the same getData call. getData
 * replaces the adapter's list on success and, when the request ends, refreshes the empty-state
 * view and stops the spinner. Course-type records need one more request, in getCourseDetail,
 * before navigating.
 */
package com.tortelin.trainer.assistant.ui.unusualData;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.adapter.unusual.UnusualDataForTraineeAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.unusual.BizMonitorAlarmByJobView;
import com.tortelin.trainer.assistant.enums.BizMonitorType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.BizMonitorRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckIndexActivity;
import com.tortelin.trainer.assistant.ui.patrol.PatrolTrainerHistoryActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.course.TrainProgrammeCourseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：异常客户列表
 */
public class UnusualDataTraineeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled from the launch Bundle in initData; if there are no extras they keep their defaults
     * (null strings, trainerId 0).
     */
    String startDate;
    String endDate;
    long trainerId;
    String trainerName;
    /**
     * Replaced, not appended to, on each successful response.
     */
    List<BizMonitorAlarmByJobView> datas = new ArrayList<>();
    UnusualDataForTraineeAdapter mUnusualDataForTraineeAdapter;
    private BaseRefreshRecyclerviewBinding binding;

    /**
     * 获取训练课程详情并跳转到详情页
     */
    private void getCourseDetail(Long itemId, ClubTraineeInfo clubTraineeInfo) {
        // Dismissed in onFinish, so the dialog closes once the request ends.
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourse(aty, clubTraineeInfo.getId(), itemId, false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the screen has closed, so navigation is skipped
                // then.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                TrainPlanCourseDetail mTrainPlanCourseDetail = JsonUtils.object(t, TrainPlanCourseDetail.class);
                TrainPlanCourseDetailActivity.getNewInstance(aty,
                        clubTraineeInfo,
                        mTrainPlanCourseDetail);
            }

        });
    }

    private void getData() {
        BizMonitorRequest.getInstance().traineeStatistics(aty, startDate, endDate, trainerId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Checks the adapter's current data rather than the response, so a failed refresh
                // leaves the previous list and its empty-state decision in place.
                setNoDataUI(binding.el, mUnusualDataForTraineeAdapter.getData());
                binding.srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                datas = JsonUtils.arrayListObject(t, new TypeToken<List<BizMonitorAlarmByJobView>>() {
                }.getType());
                // setNewData swaps the whole list, so repeated refreshes never duplicate rows.
                mUnusualDataForTraineeAdapter.setNewData(datas);
            }
        });

    }

    /**
     * The Bundle keys must match those read in initData; trainerId must be non-null because
     * putLong unboxes it.
     */
    public static void getNewInstance(Activity aty, Long trainerId, String trainerName, String startDate, String endDate) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainerId", trainerId);
        bundle.putString("trainerName", trainerName);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        ((BaseActivity) aty).showActivity(aty, UnusualDataTraineeActivity.class
                , bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
            trainerId = bundle.getLong("trainerId");
            trainerName = bundle.getString("trainerName");
        }

        // Starts with no data; getData fills it.
        mUnusualDataForTraineeAdapter = new UnusualDataForTraineeAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mUnusualDataForTraineeAdapter);
        mUnusualDataForTraineeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds a minimal trainee object from the row's fields, which each target screen
                // receives.
                ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                clubTraineeInfo.setId(mUnusualDataForTraineeAdapter.getItem(position).getTraineeId());
                clubTraineeInfo.setName(mUnusualDataForTraineeAdapter.getItem(position).getTraineeName());
                clubTraineeInfo.setPhoto(mUnusualDataForTraineeAdapter.getItem(position).getTraineePhoto());
                clubTraineeInfo.setSex(mUnusualDataForTraineeAdapter.getItem(position).getTraineeSex());
                // Routes by bizType: body check, training programme, trial or training course, and
                // patrol each open a different screen, and any other type does nothing on tap.
                if (mUnusualDataForTraineeAdapter.getItem(position).getBizType() == BizMonitorType.BODY_CHECK.value()) {
                    BodyCheckIndexActivity.getNewInstance(aty, clubTraineeInfo, mUnusualDataForTraineeAdapter.getItem(position).getBizId(), null);

                } else if (mUnusualDataForTraineeAdapter.getItem(position).getBizType() == BizMonitorType.TRAIN_PROGRAM.value()) {
                    TrainProgrammeCourseActivity.getNewInstance(aty, mUnusualDataForTraineeAdapter.getItem(position).getBizId(), clubTraineeInfo);

                } else if (mUnusualDataForTraineeAdapter.getItem(position).getBizType() == BizMonitorType.TRIAL_COURSE.value() ||
                        mUnusualDataForTraineeAdapter.getItem(position).getBizType() == BizMonitorType.TRAIN_COURSE.value()) {
                    // Course rows fetch their detail first, and the detail screen opens only from
                    // that request's success callback.
                    getCourseDetail(mUnusualDataForTraineeAdapter.getItem(position).getBizId(), clubTraineeInfo);


                } else if (mUnusualDataForTraineeAdapter.getItem(position).getBizType() == BizMonitorType.PATROL.value()) {
                    // Patrol history is opened by bizId alone.
                    PatrolTrainerHistoryActivity.getNewInstance(aty, null, null, mUnusualDataForTraineeAdapter.getItem(position).getBizId());
                }
            }
        });

        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        binding.toolbar.setBlackTheme();
        // Uses trainerName, so the title shows the passed name only if initData has already read
        // the extras.
        binding.toolbar.getToolbar().setTitle(trainerName + "的异常客户列表");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.srfList.setOnRefreshListener(this);
    }


    @Override
    public void onRefresh() {
        // Refresh reloads the same trainer and date range.
        getData();
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
