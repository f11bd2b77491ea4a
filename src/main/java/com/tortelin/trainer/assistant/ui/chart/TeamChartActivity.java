/*
 * Shows a team summary for a date range across five work categories, with a segmented chart of
 * totals above a per-trainer list. getData fetches one TeamChartData for the chosen range and
 * caches it in teamChartData. setListUI then picks the list for the current segment and refreshes
 * the chart totals. Changing segment only redraws from the cached data, while changing the date
 * range or pulling to refresh fetches again. Tapping a trainer opens a detail list for that
 * trainer, chosen by the same segment index and using the picker's current dates.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.teamChart.TeamChartDataAdapter;
import com.tortelin.trainer.assistant.databinding.ChartTeamBinding;
import com.tortelin.trainer.assistant.domain.patrol.PatrolEventSearch;
import com.tortelin.trainer.assistant.domain.teamChart.ClubTrainerSummaryRptItem;
import com.tortelin.trainer.assistant.domain.teamChart.TeamChartData;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.ui.patrol.PatrolTrainerHistoryActivity;
import com.tortelin.trainer.assistant.widget.SegmentChartView;
import com.tortelin.trainer.assistant.widget.SelectDateRangeView;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class TeamChartActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ChartTeamBinding binding;
    TeamChartDataAdapter mAdapter;
    /**
     * Segment index shared by setListUI and the row click handler: 0 is body checks, 1 training
     * programmes, 2 trial courses and 3 training courses. Any other value means patrols.
     */
    private int selectedPos = 0;
    /**
     * Null until the first successful response, and kept as it is after later failures.
     */
    TeamChartData teamChartData;

    private void getData(String startDate, String endDate) {
        TeamReportRequest.getInstance().getTeamData(aty, startDate, endDate, null, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // Shows the no-data placeholder only when nothing has loaded yet, so a failed
                // refresh leaves the earlier results on screen.
                if (teamChartData == null) {
                    setNoDataUI(binding.el, "暂无数据", "");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh spinner once the request ends, on both success and
                // failure paths.
                binding.srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Replaces the cached data, then redraws for whatever segment is selected now. A
                // segment picked while the request was in flight is therefore honoured.
                teamChartData = JsonUtils.object(json, TeamChartData.class);
                setListUI();

            }
        });
    }

    private void setListUI() {
        if (binding.scv == null) {
            return;
        }
        // Before any data arrives, a segment tap only records selectedPos, and the list fills once
        // a request succeeds.
        if (teamChartData == null) {
            return;
        }
        if (selectedPos == 0) {
            mAdapter.setUnit("次");
            mAdapter.setNewData(teamChartData.getBodyCheckRpts());
            setNoDataUI(binding.el, "暂无数据", "", teamChartData.getBodyCheckRpts());
        } else if (selectedPos == 1) {
            mAdapter.setUnit("次");
            mAdapter.setNewData(teamChartData.getTrainProgramRpts());
            setNoDataUI(binding.el, "暂无数据", "", teamChartData.getTrainProgramRpts());
        } else if (selectedPos == 2) {
            // Trial courses are counted in 节 while every other category uses 次. For example,
            // selecting segment 2 sets that unit and shows getTrialCourseRpts.
            mAdapter.setUnit("节");
            mAdapter.setNewData(teamChartData.getTrialCourseRpts());
            setNoDataUI(binding.el, "暂无数据", "", teamChartData.getTrialCourseRpts());
        } else if (selectedPos == 3) {
            mAdapter.setUnit("次");
            mAdapter.setNewData(teamChartData.getCourseRpts());
            setNoDataUI(binding.el, "暂无数据", "", teamChartData.getCourseRpts());
        } else {
            mAdapter.setUnit("次");
            mAdapter.setNewData(teamChartData.getPatrolRpts());
            setNoDataUI(binding.el, "暂无数据", "", teamChartData.getPatrolRpts());
        }
        // The five counts are passed in segment order, so each segment index matches its chart
        // slot.
        binding.scv.setVal(teamChartData.getBodyCheckCount(), teamChartData.getTrainProgramCount(), teamChartData.getTrialCourseCount(), teamChartData.getCourseCount(), teamChartData.getPatrolCount());
    }

    @Override
    public void initData() {
        super.initData();
        // Seeds the chart with a zero count, a unit and a label for each of the five segments
        // before any data loads. Labels and units are set only here, and later updates pass counts
        // alone.
        binding.scv.setVal(0, "次", getString(R.string.body_check), 0, "次", getString(R.string.train_programme), 0, "节", getString(R.string.trial_courses), 0, "次", "训练课", 0, "次", getString(R.string.patrol_service));
        mAdapter = new TeamChartDataAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClubTrainerSummaryRptItem item = mAdapter.getItem(position);
                PatrolEventSearch patrolEventSearch = new PatrolEventSearch();
                patrolEventSearch.setTrainerId(item.getId());
                // Takes the dates shown in the range picker at tap time, so the detail screen
                // queries the same range the list was loaded with, unless the picker has changed
                // since.
                patrolEventSearch.setStartDate(binding.sdrv.getStartDate());
                patrolEventSearch.setEndDate(binding.sdrv.getEndDate());
                if (selectedPos == 0) {
                    TeamBodyCheckListActivity.getNewInstance(aty, patrolEventSearch, item.getName() + "的体测记录");
                } else if (selectedPos == 1) {
                    TeamTrainProgrammeListActivity.getNewInstance(aty, patrolEventSearch, item.getName() + "的训练方案");
                } else if (selectedPos == 2) {
                    // Segments 2 and 3 share one list screen, and the trailing flag tells it
                    // whether to load trial courses or ordinary training courses.
                    TeamCourseListActivity.getNewInstance(aty, patrolEventSearch, item.getName() + "的体验课记录", true);
                } else if (selectedPos == 3) {
                    TeamCourseListActivity.getNewInstance(aty, patrolEventSearch, item.getName() + "的训练课记录", false);
                } else {
                    PatrolTrainerHistoryActivity.getNewInstance(aty, patrolEventSearch, item.getName() + "的巡场记录", null);
                }
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();

        pageTitle = "团队工作数据";
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle(R.string.team_chart);
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.srfList.setOnRefreshListener(this);
        binding.sdrv.setSelectDateListener(new SelectDateRangeView.SelectDateListener() {
            @Override
            public void selectDate(String startDate, String endDate) {
                // Each newly picked range sends a fresh request and keeps the current segment.
                getData(startDate, endDate);
            }
        });
        binding.scv.setSelectPosListener(new SegmentChartView.SelectPosListener() {
            @Override
            public void selectPos(int pos) {
                selectedPos = pos;
                setListUI();
            }
        });
        // The first load uses whatever range the picker starts with.
        getData(binding.sdrv.getStartDate(), binding.sdrv.getEndDate());
    }


    @Override
    public void onRefresh() {
        // A refresh rereads the picker's dates instead of reusing the last requested ones.
        getData(binding.sdrv.getStartDate(), binding.sdrv.getEndDate());
    }

    @Override
    public void setRootView() {
        binding = ChartTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
