/*
 * Shows monthly personal-training course statistics, either for one trainer or for a team. It
 * loads a TraineeCourseChart from the server grouped by trainer, trainee or course, sorts the
 * chosen list with one of three comparators and shows it in a list. It also posts the whole chart
 * on EventBus for the two pager fragments. The year and month strings are shared state: initData
 * fills them, and the month row and the year picker change them and re-fetch. isTeamChart and
 * dataSortType pick which request runs, while sortType picks the comparator; initWidget relies on
 * year and month already being set by initData.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.chart.TraineeCourseAdapter;
import com.tortelin.trainer.assistant.adapter.date.DateMonthAdapter;
import com.tortelin.trainer.assistant.databinding.ChartTraineeCourseBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.traineeCourseChart.TraineeCompleteCourse;
import com.tortelin.trainer.assistant.domain.traineeCourseChart.TraineeCourseChart;
import com.tortelin.trainer.assistant.events.UpdateTraineeCourseChartEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PersonalTraineeDataRequest;
import com.tortelin.trainer.assistant.ui.train.TrainHistoryActivity;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.traineeCourseSort.CompletedCourseComparator;
import com.tortelin.trainer.assistant.utils.traineeCourseSort.ReminderCourseComparator;
import com.tortelin.trainer.assistant.utils.traineeCourseSort.TotalCourseComparator;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads isTeamChart, trainerId, year and month from its intent extras; start it through
 * getNewInstance so those keys match.
 */
public class TrainerSaleDataActivity extends BaseActivity {
    /**
     * 排序方式 0 总课程量 1 剩余课程量 2 本月消耗课时
     */
    private int sortType = 2;
    /**
     * 是否查看团队数据
     */
    boolean isTeamChart = false;
    /**
     * 数据分类方式
     * <p>
     * 0 按教练（默认）  1 按会员  2 按课程
     */
    private int dataSortType = 0;

    /**
     * 私教业绩图表数据
     */
    TraineeCourseChart personalTraineeChart;

    /**
     * List currently shown, replaced by the trainers, trainees or course list of the last
     * successful request; sortData sorts it in place before handing it to the adapter.
     */
    List<TraineeCompleteCourse> traineeCompleteCourses;
    /**
     * Copies the extras into fields and fills in the current year and month when no year was
     * passed, then writes the month and year labels.
     */
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isTeamChart = bundle.getBoolean("isTeamChart");
            // A missing trainerId extra and an explicit -1 both end as null, so -1 can never be
            // passed through as a real trainer id.
            if (bundle.getLong("trainerId", -1) == -1)
                trainerId = null;
            else
                trainerId = bundle.getLong("trainerId", -1);
            year = bundle.getString("year");
            month = bundle.getString("month");
        }

        // The current date fills both fields only when year is empty; a supplied year is taken to
        // come with its month.
        if (TextUtils.isEmpty(year)) {
            year = DateUtils.getNowTime("yyyy");
            month = DateUtils.getNowTime("MM");
        }
        // parseInt drops a leading zero, so month "03" is shown as "3月消耗课时".
        binding.tvMonthConsume.setText(Integer.parseInt(month) + "月消耗课时");
        binding.tvDate.setText(year + "年");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        // pageTitle is copied from the toolbar after the title is set, so it holds the team or
        // personal text chosen here.
        binding.toolbar.getToolbar().setTitle(isTeamChart ? R.string.team_personal_trainee_chart : R.string.personal_trainee_chart);
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        // Starts with no rows; data only arrives later through sortData.
        mTraineeCourseAdapter = new TraineeCourseAdapter(null, isTeamChart);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mTraineeCourseAdapter);

        // Months come from getYearMonth(year), and the selected index is the 1-based month minus
        // one, so month "07" selects index 6.
        mDateMonthAdapter = new DateMonthAdapter(DateMonthAdapter.getYearMonth(year));
        binding.rvMonth.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvMonth.setAdapter(mDateMonthAdapter);
        mDateMonthAdapter.setSelectPos(Integer.parseInt(month) - 1);
        mDateMonthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDateMonthAdapter.setSelectPos(position);
                // The month string is rebuilt from the 1-based position, and the same grouping
                // rule as the year picker decides which request reloads the data.
                month = Utils.getStr(position + 1);
                binding.tvMonthConsume.setText((position + 1) + "月消耗课时");
                // Trainer grouping runs only in team mode with dataSortType 0, and course grouping
                // only in team mode with dataSortType 2; every other case, including all non-team
                // use, loads the trainee grouping.
                if (isTeamChart && dataSortType == 0) {
                    getDataByTrainer();
                } else if (isTeamChart && dataSortType == 2) {
                    getDataByCourse();
                } else {
                    getDataByTrainee();
                }

            }
        });
        mTraineeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In team trainer grouping, a tap opens another instance of this screen in
                // personal mode for that row's trainer, with the same year and month.
                if (isTeamChart && dataSortType == 0) {
                    getNewInstance(aty, false, mTraineeCourseAdapter.getItem(position).getTrainerId(), year, month);
                } else {
                    // Rows without a trainee id open nothing.
                    if (mTraineeCourseAdapter.getItem(position).getTraineeId() == null) return;
                    ClubTraineeInfo traineeInfo = new ClubTraineeInfo();
                    traineeInfo.setId(mTraineeCourseAdapter.getItem(position).getTraineeId());
                    traineeInfo.setName(mTraineeCourseAdapter.getItem(position).getTraineeName());
                    traineeInfo.setPhoto(mTraineeCourseAdapter.getItem(position).getTraineePhoto());
                    traineeInfo.setPhone(mTraineeCourseAdapter.getItem(position).getTraineePhone());

                    // The history covers the whole selected month: year Y and month MM give start
                    // "Y-MM-01", and DateUtils gives the last day of that month as the end.
                    String startTime = year + "-" + month + "-01";
                    String endTime = DateUtils.getMonthLastDay(startTime, "yyyy-MM-dd");
                    TrainHistoryActivity.getNewInstance(aty, traineeInfo, true, startTime, endTime);
                }
            }
        });
        // Scrolls the horizontal row so the selected month is on screen.
        binding.rvMonth.scrollToPosition(mDateMonthAdapter.getSelectPos());

        // The pager's fragments are built by position only; this activity hands them data solely
        // through UpdateTraineeCourseChartEvent posts.
        binding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return TraineeCourseChartFragment.getNewInstance(position);
            }

            @Override
            public int getCount() {
                // Fixed at two chart pages.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Pages have no titles.
                return "";
            }
        });

        // All of these taps go to onViewClicked, which switches on the view id.
        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.ivDateArrow.setOnClickListener(this::onViewClicked);
        binding.tvMonthConsume.setOnClickListener(this::onViewClicked);
        binding.tvReminderCount.setOnClickListener(this::onViewClicked);
        binding.tvTotalCourseCount.setOnClickListener(this::onViewClicked);
        binding.tvTrainerSort.setOnClickListener(this::onViewClicked);
        binding.tvTraineeSort.setOnClickListener(this::onViewClicked);
        binding.tvCourseSort.setOnClickListener(this::onViewClicked);
        // The picker is built after year is known, because its upper range bound is taken from
        // year at build time.
        initTimePicker();
        // Team mode hides the total-trainee label, shows the three grouping buttons and starts
        // with trainer grouping, which matches the default dataSortType 0; personal mode loads the
        // trainee list.
        if (isTeamChart) {
            binding.tvTotalTrainee.setVisibility(View.GONE);
            binding.tvTraineeSort.setVisibility(View.VISIBLE);
            binding.tvTrainerSort.setVisibility(View.VISIBLE);
            binding.tvCourseSort.setVisibility(View.VISIBLE);
            getDataByTrainer();
        } else getDataByTrainee();
    }



    @Override
    public void setRootView() {
        binding = ChartTraineeCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Handles two separate button groups: grouping buttons set dataSortType and fetch again from
     * the server, while ordering headers set sortType and only re-sort the list already loaded.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_trainer_sort:
                resetSortBtn();
                binding.tvTrainerSort.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                binding.tvTrainerSort.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                dataSortType = 0;
                getDataByTrainer();
                break;
            case R.id.tv_trainee_sort:
                resetSortBtn();
                binding.tvTraineeSort.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                binding.tvTraineeSort.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                dataSortType = 1;
                getDataByTrainee();
                break;
            case R.id.tv_course_sort:
                resetSortBtn();
                binding.tvCourseSort.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                binding.tvCourseSort.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                dataSortType = 2;
                getDataByCourse();
                break;
            case R.id.tv_total_course_count:
                resetBtn();
                binding.tvTotalCourseCount.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                binding.tvTotalCourseCount.setTextColor(getResources().getColor(R.color.colorWhite));
                sortType = 0;
                sortData();
                break;
            case R.id.tv_reminder_count:
                resetBtn();
                binding.tvReminderCount.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                binding.tvReminderCount.setTextColor(getResources().getColor(R.color.colorWhite));
                sortType = 1;
                sortData();
                break;
            case R.id.tv_month_consume:
                resetBtn();
                binding.tvMonthConsume.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                binding.tvMonthConsume.setTextColor(getResources().getColor(R.color.colorWhite));
                sortType = 2;
                sortData();
                break;
            case R.id.iv_date_arrow:
            case R.id.tv_date:
                // Opens the picker at the currently shown year.
                pvTime.setDate(DateUtils.str2Calendar(year, "yyyy"));
                pvTime.show();
                break;
        }
    }


    /**
     * Returns all three grouping buttons to the unselected look before the tapped one is
     * highlighted.
     */
    private void resetSortBtn() {
        binding.tvTrainerSort.setTextColor(aty.getResources().getColor(R.color.colorFont2));
        binding.tvTraineeSort.setTextColor(aty.getResources().getColor(R.color.colorFont2));
        binding.tvCourseSort.setTextColor(aty.getResources().getColor(R.color.colorFont2));
        binding.tvTrainerSort.setBackgroundResource(R.drawable.selectable_transparent);
        binding.tvTraineeSort.setBackgroundResource(R.drawable.selectable_transparent);
        binding.tvCourseSort.setBackgroundResource(R.drawable.selectable_transparent);
    }

    /**
     * Returns the three ordering headers to the unselected look; these use a background colour
     * rather than the drawable used when one is selected.
     */
    private void resetBtn() {
        binding.tvMonthConsume.setBackgroundColor(aty.getResources().getColor(R.color.colorLine2));
        binding.tvReminderCount.setBackgroundColor(aty.getResources().getColor(R.color.colorLine2));
        binding.tvTotalCourseCount.setBackgroundColor(aty.getResources().getColor(R.color.colorLine2));

        binding.tvMonthConsume.setTextColor(getResources().getColor(R.color.colorFont2));
        binding.tvReminderCount.setTextColor(getResources().getColor(R.color.colorFont2));
        binding.tvTotalCourseCount.setTextColor(getResources().getColor(R.color.colorFont2));
    }

    TraineeCourseAdapter mTraineeCourseAdapter;

    DateMonthAdapter mDateMonthAdapter;


    /**
     * 按教练的私教业绩图表
     */
    private void getDataByTrainer() {
        // Cancels requests still queued on KJHttp before starting this one, so a reply for an
        // earlier grouping or month does not land after this one.
        KJHttp.getInstance(null).cancelAll();
        // 显示加载中
        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The period is sent as year + "-" + month, for example "Y-MM".
        PersonalTraineeDataRequest.getInstance().getListByTrainer(aty, year + "-" + month, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish only clears the loading layout; parsing and display happen in
                // onSuccess.
                emptyLayoutDismiss(binding.el);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The reply is dropped if the activity is gone, so no views of a destroyed screen
                // are touched.
                if (aty != null && !aty.isDestroyed()) {
                    personalTraineeChart = JsonUtils.object(t, TraineeCourseChart.class);
                    // The whole chart is posted for the pager fragments before the trainer list is
                    // sorted into the adapter.
                    EventBus.getDefault().post(new UpdateTraineeCourseChartEvent(personalTraineeChart));
                    traineeCompleteCourses = personalTraineeChart.getTrainers();
                    sortData();
                }
            }
        });
    }

    /**
     * 按会员的私教业绩图表
     */
    private void getDataByTrainee() {
        KJHttp.getInstance(null).cancelAll();
        // In team mode trainerId is overwritten with -1L for this request, and it keeps that value
        // afterwards.
        if (isTeamChart) trainerId = -1L;
        // 显示加载中
        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
        PersonalTraineeDataRequest.getInstance().getList(aty, year + "-" + month, trainerId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The empty state is judged on traineeCompleteCourses as it stands when the
                // request finishes.
                setNoDataUI(binding.el, "暂无上课会员", "", traineeCompleteCourses);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isDestroyed()) return;
                personalTraineeChart = JsonUtils.object(t, TraineeCourseChart.class);
                EventBus.getDefault().post(new UpdateTraineeCourseChartEvent(personalTraineeChart));
                traineeCompleteCourses = personalTraineeChart.getTrainees();
                sortData();
                // The total is the size of the trainees list of this reply.
                binding.tvTotalTrainee.setText("总会员" + personalTraineeChart.getTrainees().size() + "人");
            }
        });
    }
    /**
     * 按课程的私教业绩图表
     */
    private void getDataByCourse() {
        // Same flow as getDataByTrainer, but it requests the course grouping and shows the chart's
        // course list.
        KJHttp.getInstance(null).cancelAll();
        // 显示加载中
        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
        PersonalTraineeDataRequest.getInstance().getListByCourse(aty, year + "-" + month, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                emptyLayoutDismiss(binding.el);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty != null && !aty.isDestroyed()) {
                    personalTraineeChart = JsonUtils.object(t, TraineeCourseChart.class);
                    EventBus.getDefault().post(new UpdateTraineeCourseChartEvent(personalTraineeChart));
                    // Takes the course list of the reply as the rows to sort.
                    traineeCompleteCourses = personalTraineeChart.getCourse();
                    sortData();
                }
            }
        });
    }

    private TimePickerView pvTime;

    //年份的选择
    private void initTimePicker() {
        // Year chosen from the picker; a year later than now is rejected with a toast and nothing
        // changes.
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                year = DateUtils.timestamp2Str(date.getTime(), "yyyy");
                // For the current year the month row is rebuilt from getYearMonth, and the month
                // resets to the current one and is scrolled into view; for any other year the row
                // uses getMonth and the previous month string is kept.
                if (year.equals(DateUtils.getNowTime("yyyy"))) {
                    mDateMonthAdapter.setNewData(DateMonthAdapter.getYearMonth(year));
                    month = DateUtils.getNowTime("MM");
                    binding.tvMonthConsume.setText(Integer.parseInt(month) + "月消耗课时");
                    mDateMonthAdapter.setSelectPos(Integer.parseInt(month) - 1);
                    binding.rvMonth.scrollToPosition(mDateMonthAdapter.getSelectPos());
                } else mDateMonthAdapter.setNewData(DateMonthAdapter.getMonth());

                binding.tvDate.setText(year + "年");
                // Reloads with the same grouping rule as a month tap.
                if (isTeamChart && dataSortType == 0) {
                    getDataByTrainer();
                } else if (isTeamChart && dataSortType == 2) {
                    getDataByCourse();
                } else {
                    getDataByTrainee();
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setRangDate(DateUtils.str2Calendar("2000", "yyyy"), DateUtils.str2Calendar(year, "yyyy"))
                .setType(new boolean[]{true, false, false, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText(getResources().getString(R.string.date))
                .build();
    }



    /**
     * Sets the adapter's sort type, then sorts the shown list in place: 0 by total courses, 1 by
     * remaining courses, any other value by courses completed this month.
     */
    private void sortData() {
        mTraineeCourseAdapter.setSortType(sortType);
        // If sorting throws, for example when no list has loaded yet and it is null, the list is
        // still handed to the adapter unsorted.
        try {
            if (sortType == 0) {
                Collections.sort(traineeCompleteCourses, new TotalCourseComparator());
            } else if (sortType == 1) {
                Collections.sort(traineeCompleteCourses, new ReminderCourseComparator());
            } else {
                Collections.sort(traineeCompleteCourses, new CompletedCourseComparator());
            }

            mTraineeCourseAdapter.setNewData(traineeCompleteCourses);
        } catch (Exception e) {
            mTraineeCourseAdapter.setNewData(traineeCompleteCourses);
        }
    }

    private String year, month;


    /**
     * Posts the last loaded chart again on resume so the pager fragments get it once more; nothing
     * is posted before the first successful load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (personalTraineeChart != null) {
            EventBus.getDefault().post(new UpdateTraineeCourseChartEvent(personalTraineeChart));
        }
    }

    /* 活动携带数据方法*/
    public static void getNewInstance(Activity aty, boolean isTeam, Long trainerId, String year, String month) {
        // Packs the extras that initData reads back under the same keys.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTeamChart", isTeam);
        bundle.putString("year", year);
        bundle.putString("month", month);
        // A null trainerId is left out of the bundle, so initData reads the -1 default and keeps
        // trainerId null.
        if (trainerId != null) bundle.putLong("trainerId", trainerId);
        ((BaseActivity) aty).showActivity(aty, TrainerSaleDataActivity.class, bundle);
    }

    /**
     * 授课教练 ID
     */
    Long trainerId;

    private ChartTraineeCourseBinding binding;
}
