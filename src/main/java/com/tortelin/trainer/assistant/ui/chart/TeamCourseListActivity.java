/*
 * Lists completed training courses, or trial courses when isTrial is set, for the search criteria
 * from the launcher, and opens a course's detail when a row is tapped. getNewInstance packs the
 * criteria, an optional title and the trial flag into the bundle. initData reads them back, builds
 * the list and sends the first request. getData serves both that first load and pull-to-refresh. A
 * tap first fetches the course detail over the network and only opens the detail screen with the
 * parsed result once that succeeds.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.adapter.teamChart.TeamChartCourseListAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.patrol.PatrolEventSearch;
import com.tortelin.trainer.assistant.domain.teamChart.TraineePlanCourseWithTraineeInfoLight;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练课
 */
public class TeamCourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerviewBinding binding;
    String title;
    TeamChartCourseListAdapter mAdapter;
    PatrolEventSearch patrolEventSearch;
    List<TraineePlanCourseWithTraineeInfoLight> datas = new ArrayList<>();
    /**
     * Chooses which kind of course getData asks for. It stays false when the launch bundle is
     * missing.
     */
    private boolean isTrial = false;

    /**
     * Shows a progress dialog while the detail loads and dismisses it when the request ends. The
     * detail screen opens only from the success handler.
     */
    private void getCourseDetail(ClubTraineeInfo clubTraineeInfo, Long id) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourse(aty, clubTraineeInfo.getId(), id, false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                TrainPlanCourseDetail trainPlanCourseDetail = JsonUtils.object(json, TrainPlanCourseDetail.class);
                // A trainee id of 0 is treated as no trainee, so the detail screen receives null
                // instead of the trainee object built from the row.
                TrainPlanCourseDetailActivity.getNewInstance(aty, clubTraineeInfo.getId() == 0 ? null : clubTraineeInfo, trainPlanCourseDetail);
            }
        });
    }

    private void getData() {
        TeamReportRequest.getInstance().getTrainerCompletedCourseList(aty, patrolEventSearch, isTrial, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the empty/loading layout and stops the spinner once the request ends,
                // whatever its outcome.
                emptyLayoutDismiss(binding.el);
                binding.srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Each success replaces the list wholesale, so refreshing never appends duplicate
                // rows.
                datas = JsonUtils.listObject(json, new TypeToken<List<TraineePlanCourseWithTraineeInfoLight>>() {
                }.getType());
                mAdapter.setNewData(datas);
            }
        });
    }

    /**
     * The caller must be a BaseActivity because of the cast below. An empty title is left out of
     * the bundle and reads back as null.
     */
    public static void getNewInstance(Activity activity, PatrolEventSearch patrolEventSearch, String title, boolean isTrial) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("patrolEventSearch", patrolEventSearch);
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }
        // Stored even when false, so the flag always travels with the other extras.
        bundle.putBoolean("isTrial", isTrial);
        ((BaseActivity) activity).showActivity(activity, TeamCourseListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            patrolEventSearch = extras.getParcelable("patrolEventSearch");
            title = extras.getString("title");
            // getBoolean yields false when the key is absent, which selects ordinary training
            // courses.
            isTrial = extras.getBoolean("isTrial");
        }
        mAdapter = new TeamChartCourseListAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds a trainee from the row's id, name and photo with the signed-in user's
                // club id. getCourseDetail uses its id for the request and passes it on to the
                // detail screen.
                TraineePlanCourseWithTraineeInfoLight item = mAdapter.getItem(position);
                ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                clubTraineeInfo.setId(item.getTraineeId());
                clubTraineeInfo.setName(item.getName());
                clubTraineeInfo.setPhoto(item.getPhoto());
                clubTraineeInfo.setClubId(UserInfoManager.getInstance().getClubId());
                getCourseDetail(clubTraineeInfo, item.getId());
            }
        });
        binding.srfList.setOnRefreshListener(this);
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // title is only non-null if the launcher passed a non-empty one and initData has already
        // read it.
        pageTitle = title;
        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.toolbar.getToolbar().setTitle(title);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Reloads with the same criteria and trial flag that came in the launch bundle.
        getData();
    }

    @Override
    public void setRootView() {
        // binding stays null until inflated here, and every other lifecycle method dereferences
        // it.
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
