/*
 * Shows one month's course-hour consumption, either for a single trainer's trainees or team-wide
 * grouped by trainer, trainee or course. initData reads the year, month, trainer id and team flag
 * from the launch extras, and initWidget builds the month strip, the result list, a year-only
 * picker and a two-page chart pager, then starts the first load. Each loader requests the chosen
 * year-month, keeps the parsed chart, posts it on EventBus for the chart pages, picks one of its
 * lists and hands it to sortData. Every listener reads and writes the shared fields year, month,
 * sortType and dataSortType, so a reload always uses the latest selection.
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
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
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

public class TraineeCourseActivity extends BaseActivity {
    /**
     * Kept as text: it is joined as year + "-" + month for requests and dates, and parsed with
     * Integer.parseInt for labels, so both must hold numeric text.
     */
    private String year;
    private String month;
    DateMonthAdapter mDateMonthAdapter;
    TraineeCourseAdapter mTraineeCourseAdapter;
    private TimePickerView pvTime;
    private ChartTraineeCourseBinding binding;
    /**
     * Last parsed response; onResume posts it again so chart pages can redraw.
     */
    TraineeCourseChart personalTraineeChart;
    /**
     * 0：按总课时排序，1：按剩余课时排序，2：按已用课时排序
     */
    private int sortType = 2;//默认按已用课时排序
    boolean isTeamChart = false;
    /**
     * Null means no trainer id was passed. In team mode, getDataByTrainee overwrites it with -1
     * before each request, and it keeps that value afterwards.
     */
    Long trainerId;
    /**
     * 0：按教练维度，1：按学员维度，2：按课程维度
     */
    private int dataSortType = 0;
    /**
     * The list now shown, taken from the trainees, trainers or course list of the response.
     * sortData sorts it in place.
     */
    List<TraineeCompleteCourse> traineeCompleteCourses;

    /**
     * The id is only put into the bundle when it is non-null. initData maps the missing key back
     * to null through its -1 default. The cast requires the caller to be a BaseActivity.
     */
    public static void getNewInstance(Activity aty, boolean isTeamChart, Long trainerId, String year, String month) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTeamChart", isTeamChart);
        bundle.putString("year", year);
        bundle.putString("month", month);
        if (trainerId != null) {
            bundle.putLong("trainerId", trainerId);
        }
        ((BaseActivity) aty).showActivity(aty, TraineeCourseActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isTeamChart = bundle.getBoolean("isTeamChart");
            // -1 is the sentinel for an absent key, so any stored value equal to -1 is also read
            // back as null.
            if (bundle.getLong("trainerId", -1L) == -1L) {
                trainerId = null;
            } else {
                trainerId = bundle.getLong("trainerId", -1L);
            }

            year = bundle.getString("year");
            month = bundle.getString("month");
        }
        // Without a year from the extras, both year and month fall back to the current time's
        // values.
        if (TextUtils.isEmpty(year)) {
            year = DateUtils.getNowTime("yyyy");
            month = DateUtils.getNowTime("MM");
        }
        // parseInt drops a leading zero, so month "03" is shown as 3月.
        binding.tvMonthConsume.setText(Integer.parseInt(month) + "月消耗课时");
        binding.tvDate.setText(year + "年");
    }

    @Override
    public void setRootView() {
        binding = ChartTraineeCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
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
        binding.toolbar.getToolbar().setTitle(isTeamChart ? R.string.team_personal_trainee_chart : R.string.personal_trainee_chart);
        // The toolbar title is set on the line above; pageTitle is read back from it.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        //recyclerView
        mTraineeCourseAdapter = new TraineeCourseAdapter(null, isTeamChart);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mTraineeCourseAdapter);
        // The month strip is built for the starting year. The year picker later swaps its data
        // between getYearMonth for the current year and getMonth for any other year.
        mDateMonthAdapter = new DateMonthAdapter(DateMonthAdapter.getYearMonth(year));
        binding.rvMonth.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvMonth.setAdapter(mDateMonthAdapter);

        // Positions are zero-based, so month "05" selects index 4.
        mDateMonthAdapter.setSelectPos(Integer.parseInt(month) - 1);
        mDateMonthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDateMonthAdapter.setSelectPos(position);
                // Position 0 is the first month, so the stored month is rebuilt from position + 1.
                month = Utils.getStr(position + 1);
                binding.tvMonthConsume.setText((position + 1) + "月消耗课时");
                // Loads by trainer only in team mode with dimension 0, and by course only in team
                // mode with dimension 2. Every other case, including every non-team chart, loads
                // by trainee. The year picker repeats this dispatch.
                if (isTeamChart && dataSortType == 0) {
                    getDataByTrainer();
                } else if (isTeamChart && dataSortType == 2) {
                    getDataByCourse();
                } else {
                    getDataByTrainee();
                }
            }
        });
        mTraineeCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.v_trainee_detail:
                        // Rows without a trainee id do nothing.
                        if (mTraineeCourseAdapter.getItem(position).getTraineeId() != null) {
                            ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                            clubTraineeInfo.setPhoto(mTraineeCourseAdapter.getItem(position).getPhoto());
                            clubTraineeInfo.setId(mTraineeCourseAdapter.getItem(position).getTraineeId());
                            clubTraineeInfo.setName(mTraineeCourseAdapter.getItem(position).getTraineeName());
                            TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
                        }
                        break;
                    case R.id.v_course_detail:
                        //按学员查看
                        if (isTeamChart && dataSortType == 0) {
                            TraineeCourseActivity.getNewInstance(aty, false, mTraineeCourseAdapter.getItem(position).getTrainerId(), year, month);
                        } else {
                            if (mTraineeCourseAdapter.getItem(position).getTraineeId() == null) {
                                return;
                            }
                            ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                            clubTraineeInfo.setId(mTraineeCourseAdapter.getItem(position).getTraineeId());
                            clubTraineeInfo.setName(mTraineeCourseAdapter.getItem(position).getTraineeName());
                            clubTraineeInfo.setPhoto(mTraineeCourseAdapter.getItem(position).getTraineePhoto());
                            clubTraineeInfo.setPhone(mTraineeCourseAdapter.getItem(position).getTraineePhone());
                            //根据年月获取当月1日
                            String startDate = year + "-" + month + "-01";
                            String endDate = DateUtils.getMonthLastDay(startDate, "yyyy-MM-dd");
                            TrainHistoryActivity.getNewInstance(aty, clubTraineeInfo, true, startDate, endDate);
                        }
                        break;
                }
            }
        });
        mTraineeCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        binding.rvMonth.scrollToPosition(mDateMonthAdapter.getSelectPos());
        // Two chart pages, indexes 0 and 1, with empty titles. They get no data through this
        // adapter; data reaches them through the UpdateTraineeCourseChartEvent posts.
        binding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return TraineeCourseChartFragment.getNewInstance(position);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        });
        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.ivDateArrow.setOnClickListener(this::onViewClicked);
        binding.tvMonthConsume.setOnClickListener(this::onViewClicked);
        binding.tvReminderCount.setOnClickListener(this::onViewClicked);
        binding.tvTotalCourseCount.setOnClickListener(this::onViewClicked);
        binding.tvTrainerSort.setOnClickListener(this::onViewClicked);
        binding.tvTraineeSort.setOnClickListener(this::onViewClicked);
        binding.tvCourseSort.setOnClickListener(this::onViewClicked);
        // Builds the picker that the tv_date and iv_date_arrow clicks open with pvTime.
        initTimePicker();
        // Team mode hides the total-trainee label and shows the three dimension tabs. Because
        // dataSortType starts at 0, the first team load is by trainer.
        if (isTeamChart) {
            binding.tvTotalTrainee.setVisibility(View.GONE);
            binding.tvTraineeSort.setVisibility(View.VISIBLE);
            binding.tvTrainerSort.setVisibility(View.VISIBLE);
            binding.tvCourseSort.setVisibility(View.VISIBLE);
            //按教练维度获取数据
            getDataByTrainer();
        } else {
            //按学员维度获取数据
            getDataByTrainee();
        }
    }

    /**
     * 获取数据
     */
    private void getDataByTrainee() {
        // Each loader first calls cancelAll on the shared KJHttp instance and switches the empty
        // layout to its loading state before sending its own request.
        KJHttp.getInstance(null).cancelAll();
        if (isTeamChart) {
            // The team chart's trainee dimension always asks with -1 rather than a specific
            // trainer.
            trainerId = -1L;
        }
        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
        PersonalTraineeDataRequest.getInstance().getList(aty, year + "-" + month, trainerId, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // On failure, traineeCompleteCourses still holds the previous load's list, or null
                // before the first success, and that is what decides the empty state here.
                setNoDataUI(binding.el, "暂无上课会员", "", traineeCompleteCourses);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the screen has closed, so nothing is parsed or
                // bound then.
                if (aty == null || aty.isDestroyed()) {
                    return;
                }
                personalTraineeChart = JsonUtils.object(t, TraineeCourseChart.class);
                // Posted before sorting. Chart pages receive the whole response, not just the list
                // shown here.
                EventBus.getDefault().post(new UpdateTraineeCourseChartEvent(personalTraineeChart));
                traineeCompleteCourses = personalTraineeChart.getTrainees();
                sortData();
                // Counted from the trainees list. In team mode this label is hidden but still
                // updated.
                binding.tvTotalTrainee.setText("总会员" + personalTraineeChart.getTrainees().size() + "人");
            }
        });
    }

    /**
     * 获取数据
     */
    private void getDataByTrainer() {
        KJHttp.getInstance(null).cancelAll();
        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
        PersonalTraineeDataRequest.getInstance().getListByTrainer(aty, year + "-" + month, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // The trainer and course loaders only dismiss the loading layout and never show
                // the no-data text.
                emptyLayoutDismiss(binding.el);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isDestroyed()) {
                    return;
                }
                personalTraineeChart = JsonUtils.object(t, TraineeCourseChart.class);
                EventBus.getDefault().post(new UpdateTraineeCourseChartEvent(personalTraineeChart));
                // Trainer rows reuse the TraineeCompleteCourse type, so the same adapter and
                // comparators apply.
                traineeCompleteCourses = personalTraineeChart.getTrainers();
                sortData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getDataByCourse() {
        KJHttp.getInstance(null).cancelAll();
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
                if (aty == null || aty.isDestroyed()) {
                    return;
                }
                personalTraineeChart = JsonUtils.object(t, TraineeCourseChart.class);
                EventBus.getDefault().post(new UpdateTraineeCourseChartEvent(personalTraineeChart));
                // Course rows likewise come back as TraineeCompleteCourse items.
                traineeCompleteCourses = personalTraineeChart.getCourse();
                sortData();
            }
        });
    }

    private void initTimePicker() {
        // The selectable years run from 2000 to the current year. The range
        // is not extended when the year changes later.
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Rejects a chosen instant later than now with a toast and changes no state.
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                year = DateUtils.timestamp2Str(date.getTime(), "yyyy");
                // Picking the current year resets month to the current month and reselects and
                // scrolls to it.
                if (year.equals(DateUtils.getNowTime("yyyy"))) {
                    mDateMonthAdapter.setNewData(DateMonthAdapter.getYearMonth(year));
                    month = DateUtils.getNowTime("MM");
                    binding.tvMonthConsume.setText(Integer.parseInt(month) + "月消耗课时");
                    mDateMonthAdapter.setSelectPos(Integer.parseInt(month) - 1);
                    binding.rvMonth.scrollToPosition(mDateMonthAdapter.getSelectPos());
                } else {
                    // For any other year, month and the selected position are left as they were.
                    // The load below therefore uses the previously chosen month in the new year.
                    mDateMonthAdapter.setNewData(DateMonthAdapter.getMonth());
                }
                binding.tvDate.setText(year + "年");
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
        }).setRangDate(DateUtils.str2Calendar("2000", "yyyy"), DateUtils.str2Calendar(DateUtils.getNowTime("yyyy"), "yyyy"))
                .setType(new boolean[]{true, false, false, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText(getResources().getString(R.string.date))
                .build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pages created or re-attached after a load has finished get the data again here. Before
        // the first successful load, nothing is posted.
        if (personalTraineeChart != null) {
            EventBus.getDefault().post(new UpdateTraineeCourseChartEvent(personalTraineeChart));
        }
    }

    /**
     * The three metric buttons only re-sort the current list with no new request. The three
     * dimension tabs change dataSortType and fetch again.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
            case R.id.iv_date_arrow:
                // The picker opens on the year now shown.
                pvTime.setDate(DateUtils.str2Calendar(year, "yyyy"));
                pvTime.show();
                break;
            case R.id.tv_month_consume:
                resetBtn();
                binding.tvMonthConsume.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                binding.tvMonthConsume.setTextColor(getResources().getColor(R.color.colorWhite));
                // Matches the sortType Javadoc: 2 sorts by used hours, 1 by remaining hours, 0 by
                // total hours.
                sortType = 2;
                sortData();
                break;
            case R.id.tv_reminder_count:
                resetBtn();
                binding.tvReminderCount.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                binding.tvReminderCount.setTextColor(getResources().getColor(R.color.colorWhite));
                sortType = 1;
                sortData();
                break;
            case R.id.tv_total_course_count:
                resetBtn();
                binding.tvTotalCourseCount.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                binding.tvTotalCourseCount.setTextColor(getResources().getColor(R.color.colorWhite));
                sortType = 0;
                sortData();
                break;
            case R.id.tv_trainer_sort:
                // Dimension tabs use a transparent background when unselected, while metric
                // buttons use a colorLine2 fill. Each group is reset only by its own method.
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
        }
    }

    /**
     * Returns all three metric buttons to the unselected look before the caller highlights one of
     * them.
     */
    private void resetBtn() {
        binding.tvMonthConsume.setBackgroundColor(aty.getResources().getColor(R.color.colorLine2));
        binding.tvReminderCount.setBackgroundColor(aty.getResources().getColor(R.color.colorLine2));
        binding.tvTotalCourseCount.setBackgroundColor(aty.getResources().getColor(R.color.colorLine2));
        binding.tvMonthConsume.setTextColor(getResources().getColor(R.color.colorFont2));
        binding.tvReminderCount.setTextColor(getResources().getColor(R.color.colorFont2));
        binding.tvTotalCourseCount.setTextColor(getResources().getColor(R.color.colorFont2));
    }

    private void resetSortBtn() {
        binding.tvTrainerSort.setTextColor(aty.getResources().getColor(R.color.colorFont2));
        binding.tvTraineeSort.setTextColor(aty.getResources().getColor(R.color.colorFont2));
        binding.tvCourseSort.setTextColor(aty.getResources().getColor(R.color.colorFont2));
        binding.tvTrainerSort.setBackgroundResource(R.drawable.selectable_transparent);
        binding.tvTraineeSort.setBackgroundResource(R.drawable.selectable_transparent);
        binding.tvCourseSort.setBackgroundResource(R.drawable.selectable_transparent);
    }

    /**
     * The adapter gets the sort type before the data, keeping it in step with the order applied
     * below. Any sortType other than 0 or 1 falls through to the used-hours comparator.
     */
    private void sortData() {
        mTraineeCourseAdapter.setSortType(sortType);
        // A null list (for example when the response lacks the chosen list) or a failing
        // comparator ends in the catch. The catch then shows the list in its existing order, or
        // null.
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
            //排序失败时按原顺序显示
            mTraineeCourseAdapter.setNewData(traineeCompleteCourses);
        }
    }
}
