/*
 * Lists training programmes for the trainer and date range in the launch criteria, and opens a
 * programme's index screen when a row is tapped. getNewInstance packs a PatrolEventSearch and an
 * optional title into the bundle. initData reads them, creates the adapter, wires tap and refresh,
 * then sends the first request. getData backs both that load and pull-to-refresh, and each
 * successful response replaces the adapter's list.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.adapter.teamChart.PersonChartProgrammeListAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.patrol.PatrolEventSearch;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeWithTraineeInfo;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeIndexActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练方案
 */
public class TeamTrainProgrammeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerviewBinding binding;
    String title;
    /**
     * Created in initData. getData's success handler checks it for null before using it.
     */
    PersonChartProgrammeListAdapter mProgrammeAdapter;

    List<TrainProgrammeWithTraineeInfo> datas = new ArrayList<>();
    PatrolEventSearch patrolEventSearch;

    private void getData() {
        TeamReportRequest.getInstance().getTrainProgramList(aty, patrolEventSearch, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs once the request ends, so the empty/loading layout is hidden and the
                // spinner stopped on every outcome.
                emptyLayoutDismiss(binding.el);
                binding.srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // A response that arrives with no adapter to fill is dropped, and the parsed list
                // is not kept either.
                if (mProgrammeAdapter == null) {
                    return;
                }
                datas = JsonUtils.listObject(json, new TypeToken<List<TrainProgrammeWithTraineeInfo>>() {
                }.getType());
                // Replaces the list instead of appending, so repeated refreshes do not duplicate
                // programmes.
                mProgrammeAdapter.setNewData(datas);
            }
        });

    }

    /**
     * The caller must be a BaseActivity, since it is cast to one to start this screen. An empty
     * title is omitted and later reads back as null.
     */
    public static void getNewInstance(Activity activity, PatrolEventSearch patrolEventSearch, String title) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("patrolEventSearch", patrolEventSearch);
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }
        ((BaseActivity) activity).showActivity(activity, TeamTrainProgrammeListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            patrolEventSearch = extras.getParcelable("patrolEventSearch");
            title = extras.getString("title");
        }
        mProgrammeAdapter = new PersonChartProgrammeListAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mProgrammeAdapter);
        mProgrammeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds a trainee from the row's id, name and photo plus the signed-in user's
                // club id, then opens the programme index with the programme's own id.
                TrainProgrammeWithTraineeInfo item = mProgrammeAdapter.getItem(position);
                ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                clubTraineeInfo.setId(item.getTraineeId());
                clubTraineeInfo.setName(item.getName());
                clubTraineeInfo.setPhoto(item.getPhoto());
                clubTraineeInfo.setClubId(UserInfoManager.getInstance().getClubId());
                TrainProgrammeIndexActivity.getNewInstance(aty, clubTraineeInfo, item.getId());

            }
        });
        // The refresh listener is wired before the first request goes out.
        binding.srfList.setOnRefreshListener(this);
        getData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // title is null unless the launcher passed a non-empty one and initData has read it.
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
        // Pull-to-refresh repeats the request with the unchanged launch criteria.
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
