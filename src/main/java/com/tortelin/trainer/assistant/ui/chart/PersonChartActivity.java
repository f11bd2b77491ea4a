/*
 * Shows the logged-in trainer's work report for a date range, split into five categories: body
 * checks, training programmes, trial courses, training courses and patrol events. getData sends
 * the range and the trainer's id through TeamReportRequest and stores the reply in personChart.
 * setListUI then renders the category picked by selectedPos from that cached result and pushes the
 * five totals to the segment chart. Changing the segment or the sort order only re-renders the
 * cached data. Changing the date range or pulling to refresh fetches again. Tapping a list item
 * builds a ClubTraineeInfo from the row and opens the matching detail screen.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.patrol.PatrolTrainerHistoryAdapter;
import com.tortelin.trainer.assistant.adapter.teamChart.PersonChartProgrammeListAdapter;
import com.tortelin.trainer.assistant.adapter.teamChart.TeamChartBodyCheckListAdapter;
import com.tortelin.trainer.assistant.adapter.teamChart.TeamChartCourseListAdapter;
import com.tortelin.trainer.assistant.databinding.ChartTeamBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.patrol.PatrolEventSearch;
import com.tortelin.trainer.assistant.domain.teamChart.BodyCheckWithTraineeInfoLight;
import com.tortelin.trainer.assistant.domain.teamChart.PersonChart;
import com.tortelin.trainer.assistant.domain.teamChart.TraineePlanCourseWithTraineeInfoLight;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeWithTraineeInfo;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckIndexActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeIndexActivity;
import com.tortelin.trainer.assistant.utils.chartSort.CourseSortByTimeComparator;
import com.tortelin.trainer.assistant.utils.chartSort.CourseSortByTraineeComparator;
import com.tortelin.trainer.assistant.widget.SegmentChartView;
import com.tortelin.trainer.assistant.widget.SelectDateRangeView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;

/**
 * Implements the pull-to-refresh listener so a swipe reloads the report for the range currently
 * shown in the date view.
 */
public class PersonChartActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in setRootView; every other method reads views through it, so it must exist before
     * initData or initWidget run.
     */
    private ChartTeamBinding binding;

    /**
     * One adapter per category, each created empty in initData; setListUI fills one of them and
     * swaps it into the single shared RecyclerView. Trial courses and regular courses use two
     * separate instances of the same adapter class.
     */
    TeamChartCourseListAdapter mCourseAdapter;
    TeamChartCourseListAdapter mTrialCourseAdapter;
    TeamChartBodyCheckListAdapter mBodyCheckAdapter;
    PatrolTrainerHistoryAdapter mPatrolHistoryAdapter;
    PersonChartProgrammeListAdapter mProgrammeAdapter;
    /**
     * Holds the last successful report and stays null until the first success; setListUI and the
     * failure handler both test it before using it.
     */
    PersonChart personChart;
    int dataSortType;//  0按学员排序 1按时间排序
    /**
     * Index of the shown category: 0 body checks, 1 programmes, 2 trial courses, 3 courses; any
     * other value falls through to patrol events.
     */
    private int selectedPos = 0;

    /**
     * Shows a progress dialog, requests one course's detail for the given trainee id, then opens
     * the detail screen with the parsed result; the dialog is closed in onFinish.
     */
    private void getCourseDetail(ClubTraineeInfo info, Long courseId) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourse(aty, info.getId(), courseId, false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                TrainPlanCourseDetail detail = JsonUtils.object(data, TrainPlanCourseDetail.class);
                // An id of -1 is the marker goToCourseDetail sets for rows without a trainee; in
                // that case the detail screen gets null instead of the placeholder trainee.
                TrainPlanCourseDetailActivity.getNewInstance(aty, info.getId() == -1 ? null : info, detail);
            }
        });
    }


    /**
     * The trainer id comes from the logged-in user, so the report always covers the current
     * trainer only.
     */
    private void getData(String startDate, String endDate) {
        PatrolEventSearch searchInfo = new PatrolEventSearch();
        searchInfo.setStartDate(startDate);
        searchInfo.setEndDate(endDate);
        searchInfo.setTrainerId(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        TeamReportRequest.getInstance().getTrainerReport(aty, searchInfo, new HttpCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                // The empty state is shown only when nothing has loaded yet, so a failed refresh
                // keeps the previous data on screen.
                if (personChart == null) {
                    setNoDataUI(binding.el, "暂无数据", "");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the refresh indicator started by a swipe; onFinish handles this rather than
                // onSuccess so it is not tied to the success path.
                binding.srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Replaces the whole cached report; setListUI re-applies the current sort to the
                // new course list.
                personChart = JsonUtils.object(data, PersonChart.class);
                setListUI();

            }
        });
    }

    /**
     * The position is stored under "selectedPos", the same key initData reads back to pick the
     * first segment shown.
     */
    public static void getNewInstance(Activity activity, int selectedPos) {
        Bundle bundle = new Bundle();
        bundle.putInt("selectedPos", selectedPos);
        ((BaseActivity) activity).showActivity(activity, PersonChartActivity.class, bundle);
    }


    private void goToCourseDetail(TraineePlanCourseWithTraineeInfoLight info) {
        ClubTraineeInfo trainee = new ClubTraineeInfo();
        // A traineeId of 0 becomes -1. For example, a trial course row with traineeId 0 is
        // requested with id -1, and the detail screen then opens with a null trainee.
        trainee.setId(info.getTraineeId() == 0 ? -1 : info.getTraineeId());
        trainee.setName(info.getName());
        trainee.setPhoto(info.getPhoto());
        trainee.setClubId(UserInfoManager.getInstance().getClubId());
        getCourseDetail(trainee, info.getId());
    }

    /**
     * Highlights the tapped sort button and dims the other, records the sort type, then
     * re-renders.
     */
    private void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_time_sort) {
            binding.tvTimeSort.setTextColor(aty.getResources().getColor(R.color.colorWhite));
            binding.tvTraineeSort.setTextColor(aty.getResources().getColor(R.color.colorFont2));
            binding.tvTimeSort.setBackgroundResource(R.drawable.selectable_blue_btn_50);
            binding.tvTraineeSort.setBackgroundResource(R.drawable.selectable_transparent);
            dataSortType = 1;
            setListUI();
        } else if (i == R.id.tv_trainee_sort) {
            binding.tvTimeSort.setTextColor(aty.getResources().getColor(R.color.colorFont2));
            binding.tvTraineeSort.setTextColor(aty.getResources().getColor(R.color.colorWhite));
            binding.tvTimeSort.setBackgroundResource(R.drawable.selectable_transparent);
            binding.tvTraineeSort.setBackgroundResource(R.drawable.selectable_blue_btn_50);
            dataSortType = 0;
            setListUI();
        }
    }


    /**
     * Rebuilds the list for the current segment from the cached report and does nothing until a
     * report has loaded. The sort bar is hidden first and shown again only for the course segment.
     */
    private void setListUI() {
        if (personChart == null) return;
        binding.llSort.setVisibility(View.GONE);
        if (selectedPos == 0) {
            mBodyCheckAdapter.setNewData(personChart.getBodyChecks());
            setNoDataUI(binding.el, personChart.getBodyChecks());
            binding.rvList.setAdapter(mBodyCheckAdapter);
        } else if (selectedPos == 1) {
            mProgrammeAdapter.setNewData(personChart.getTrainPrograms());
            setNoDataUI(binding.el, personChart.getTrainPrograms());
            binding.rvList.setAdapter(mProgrammeAdapter);
        } else if (selectedPos == 2) {
            mTrialCourseAdapter.setNewData(personChart.getTrialCourses());
            setNoDataUI(binding.el, personChart.getTrialCourses());
            binding.rvList.setAdapter(mTrialCourseAdapter);
        } else if (selectedPos == 3) {
            binding.llSort.setVisibility(View.VISIBLE);
            if (dataSortType == 0) {
                // Collections.sort reorders the report's own course list in place, so the chosen
                // order stays until the next toggle or fetch.
                Collections.sort(personChart.getCourses(), new CourseSortByTraineeComparator());
            } else {
                Collections.sort(personChart.getCourses(), new CourseSortByTimeComparator());
            }
            mCourseAdapter.setNewData(personChart.getCourses());
            setNoDataUI(binding.el, personChart.getCourses());
            binding.rvList.setAdapter(mCourseAdapter);
        } else {
            mPatrolHistoryAdapter.setNewData(personChart.getPatrolEvents());
            setNoDataUI(binding.el, personChart.getPatrolEvents());
            binding.rvList.setAdapter(mPatrolHistoryAdapter);
        }
        // The totals are pushed on every call, including plain segment switches, in the same order
        // as the labels set in initData.
        binding.scv.setVal(
                personChart.getBodyCheckCount(),
                personChart.getTrainProgramCount(),
                personChart.getTrialCourseCount(),
                personChart.getCourseCount(),
                personChart.getPatrolCount());
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras, the date range and the starting segment are left unset here, and
        // selectedPos keeps its default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedPos = bundle.getInt("selectedPos");
            binding.sdrv.setDesc("本月");
            binding.sdrv.setStartDate(DateUtils.getMonthFirstDay("yyyy-MM-dd"));
            binding.sdrv.setEndDate(DateUtils.getMonthLastDay("yyyy-MM-dd"));
            // Selecting the segment is posted 200 ms later on this thread's looper instead of
            // being done at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.scv.setSelectPos(selectedPos);
                }
            }, 200);
        }
        // Initial zero totals with units and labels, given in the same five-category order that
        // selectedPos and setListUI use.
        binding.scv.setVal(
                0, "次", getString(R.string.body_check),
                0, "次", getString(R.string.train_programme),
                0, "节", getString(R.string.trial_courses),
                0, "节", "训练课",
                0, "次", getString(R.string.patrol_service));
        // Adapters start with null data; the first setListUI call supplies their lists.
        mCourseAdapter = new TeamChartCourseListAdapter(null);
        mTrialCourseAdapter = new TeamChartCourseListAdapter(null);
        mBodyCheckAdapter = new TeamChartBodyCheckListAdapter(null);
        mPatrolHistoryAdapter = new PatrolTrainerHistoryAdapter(null);
        mProgrammeAdapter = new PersonChartProgrammeListAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));

        // Regular and trial course rows both go through goToCourseDetail, which fetches the detail
        // before navigating.
        mCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goToCourseDetail(mCourseAdapter.getItem(position));
            }
        });
        mTrialCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goToCourseDetail(mTrialCourseAdapter.getItem(position));
            }
        });
        mBodyCheckAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Body check rows open directly without a fetch. Here the trainee id is passed
                // as-is, with no -1 mapping, and the boxed check id is unwrapped to long.
                BodyCheckWithTraineeInfoLight item = mBodyCheckAdapter.getItem(position);
                ClubTraineeInfo mTrainee = new ClubTraineeInfo();
                mTrainee.setName(item.getName());
                mTrainee.setPhoto(item.getPhoto());
                mTrainee.setClubId(UserInfoManager.getInstance().getClubId());
                mTrainee.setSex(item.getSex());
                mTrainee.setId(item.getTraineeId());
                BodyCheckIndexActivity.getNewInstance(aty, mTrainee, item.getId().longValue(), null);

            }
        });
        mProgrammeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Programme rows also open directly, passing the programme id together with a
                // trainee built from the row.
                TrainProgrammeWithTraineeInfo item = mProgrammeAdapter.getItem(position);
                ClubTraineeInfo mTrainee = new ClubTraineeInfo();
                mTrainee.setName(item.getName());
                mTrainee.setPhoto(item.getPhoto());
                mTrainee.setClubId(UserInfoManager.getInstance().getClubId());
                mTrainee.setId(item.getTraineeId());
                TrainProgrammeIndexActivity.getNewInstance(aty, mTrainee, item.getId());

            }
        });

    }

    @Override
    public void initWidget() {
        super.initWidget();
        pageTitle = "个人工作数据";
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle(R.string.person_chart);
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.srfList.setOnRefreshListener(this);
        // Picking a new range refetches at once with the chosen start and end dates.
        binding.sdrv.setSelectDateListener(new SelectDateRangeView.SelectDateListener() {
            @Override
            public void selectDate(String start, String end) {
                getData(start, end);
            }
        });
        // A segment change re-renders from the cached report and does not hit the network.
        binding.scv.setSelectPosListener(new SegmentChartView.SelectPosListener() {
            @Override
            public void selectPos(int position) {
                selectedPos = position;
                setListUI();
            }
        });
        // The first fetch reads the range from the date view, which initData set to the current
        // month when extras were present.
        getData(binding.sdrv.getStartDate(), binding.sdrv.getEndDate());
        binding.tvTimeSort.setOnClickListener(this::onViewClicked);
        binding.tvTraineeSort.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onRefresh() {
        // Reloads using whatever range the date view currently holds.
        getData(binding.sdrv.getStartDate(), binding.sdrv.getEndDate());
    }

    @Override
    public void setRootView() {
        // Inflates the binding before anything reads views from it.
        binding = ChartTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }


}
