/*
 * Lists one trainer's body-check records for the search criteria passed in by the launcher, and
 * opens a record's body-check screen when a row is tapped. getNewInstance packs a
 * PatrolEventSearch and an optional title into the launch bundle, and initData unpacks them,
 * builds the list and sends the first request. initWidget puts the title on the toolbar. getData
 * serves both the first load and pull-to-refresh, and each successful response replaces the whole
 * adapter list.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.adapter.teamChart.TeamChartBodyCheckListAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.patrol.PatrolEventSearch;
import com.tortelin.trainer.assistant.domain.teamChart.BodyCheckWithTraineeInfoLight;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckIndexActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 体测
 */
public class TeamBodyCheckListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerviewBinding binding;
    String title;
    TeamChartBodyCheckListAdapter mAdapter;
    PatrolEventSearch patrolEventSearch;
    /**
     * Holds the last parsed response. Each success replaces it with a new list instead of
     * appending, so a refresh never duplicates rows.
     */
    List<BodyCheckWithTraineeInfoLight> datas = new ArrayList<>();

    private void getData() {
        TeamReportRequest.getInstance().getTrainerBodyCheckList(aty, patrolEventSearch, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs once the request ends, so the empty/loading layout is hidden and the
                // refresh spinner is stopped whether or not data came back.
                emptyLayoutDismiss(binding.el);
                binding.srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                datas = JsonUtils.listObject(json, new TypeToken<List<BodyCheckWithTraineeInfoLight>>() {
                }.getType());
                mAdapter.setNewData(datas);
            }
        });

    }

    /**
     * The caller must be a BaseActivity, because it is cast to one to start this screen. An empty
     * or null title is left out of the bundle, so initData then reads null for it.
     */
    public static void getNewInstance(Activity activity, PatrolEventSearch patrolEventSearch, String title) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("patrolEventSearch", patrolEventSearch);
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }
        ((BaseActivity) activity).showActivity(activity, TeamBodyCheckListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            patrolEventSearch = extras.getParcelable("patrolEventSearch");
            title = extras.getString("title");
        }
        mAdapter = new TeamChartBodyCheckListAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);
        // Turns the tapped row into a ClubTraineeInfo with the trainee's id, name, photo and sex,
        // plus the signed-in user's club id. It then opens the body-check screen with the record's
        // own id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BodyCheckWithTraineeInfoLight item = mAdapter.getItem(position);
                ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                clubTraineeInfo.setId(item.getTraineeId());
                clubTraineeInfo.setName(item.getName());
                clubTraineeInfo.setPhoto(item.getPhoto());
                clubTraineeInfo.setClubId(UserInfoManager.getInstance().getClubId());
                clubTraineeInfo.setSex(item.getSex());
                BodyCheckIndexActivity.getNewInstance(aty, clubTraineeInfo, item.getId(), null);
            }
        });
        // The refresh listener is registered before the first request is sent.
        binding.srfList.setOnRefreshListener(this);
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // title is only non-null if initData has already read a non-empty title from the extras.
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

    /**
     * Pull-to-refresh reuses the search criteria from the launch bundle, so it reloads the same
     * trainer and date range.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void setRootView() {
        // binding stays null until this inflates it, and the other lifecycle methods all
        // dereference it.
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
