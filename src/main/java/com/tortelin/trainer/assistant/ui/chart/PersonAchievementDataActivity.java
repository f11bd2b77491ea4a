/*
 * Shows one trainer's achievement figures for a chosen year and month, loaded from the server into
 * a sectioned list. The launcher passes year, month and an optional trainer id in a Bundle.
 * initData fills in any missing period from the current date. initWidget then builds the section
 * list, a horizontal month strip and a year-only picker, and makes the first fetch. The shared
 * year and month string fields are updated by every selector before getTrainerSalesData runs, and
 * that method joins them into a yyyyMM number for the request.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.achievement.TrainerSalesTargetAdapter;
import com.tortelin.trainer.assistant.adapter.date.DateMonthAdapter;
import com.tortelin.trainer.assistant.databinding.ChartSaleDataBinding;
import com.tortelin.trainer.assistant.domain.achievement.ClubTrainerSalesTarget;
import com.tortelin.trainer.assistant.domain.achievement.PersonAchievementSectionItem;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.WorkPlanRequest;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

import java.util.Date;

public class PersonAchievementDataActivity extends BaseActivity {

    private ChartSaleDataBinding binding;
    TrainerSalesTargetAdapter mAdapter;
    private TimePickerView pvTime;
    DateMonthAdapter mDateMonthAdapter;
    private String month;
    private String year;
    /**
     * Stays -1 when no trainer id was passed, because getNewInstance leaves the key out for a null
     * id and initData reads it with a default of -1.
     */
    long trainerId = -1;
    ClubTrainerSalesTarget clubTrainerSalesTarget;
    /**
     * Salary detail open state; it outlives each fetch and is pushed to the adapter again when new
     * data arrives.
     */
    private boolean salaryExpanded = false;


    /**
     * The caller must be a BaseActivity, because the cast below throws otherwise; a null trainerId
     * puts no key in the bundle.
     */
    public static void getNewInstance(Activity aty, Long trainerId, String year, String month) {
        Bundle mBundle = new Bundle();
        mBundle.putString("year", year);
        mBundle.putString("month", month);
        if (trainerId != null) {
            mBundle.putLong("trainerId", trainerId);
        }
        ((BaseActivity) aty).showActivity(aty, PersonAchievementDataActivity.class, mBundle);
    }


    @Override
    public void setRootView() {
        binding = ChartSaleDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainerId = bundle.getLong("trainerId", -1);
            year = bundle.getString("year");
            month = bundle.getString("month");
        }

        // A missing year resets both year and month to now, so a month passed without a year is
        // overwritten.
        if (TextUtils.isEmpty(year)) {
            year = DateUtils.getNowTime("yyyy");
            month = DateUtils.getNowTime("MM");

        }
        binding.tvDate.setText(year + "年");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        CustomToolBar toolBar = binding.toolbar;
        toolBar.setBlackTheme();
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolBar.getToolbar().setTitle(R.string.achievement_chart);
        pageTitle = toolBar.getToolbar().getTitle().toString();

        // The adapter starts with default section items so the list has rows before the first
        // response arrives.
        mAdapter = new TrainerSalesTargetAdapter(PersonAchievementSectionItem.createDefaultItems());
        mAdapter.setCurrentMonth(month);
        mAdapter.setSalaryExpanded(salaryExpanded);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);
        
        // Only the salary detail header reacts, and only on a salary item; it flips the shared
        // flag and hands it to the adapter.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() != R.id.ll_salary_detail_header) return;
            PersonAchievementSectionItem item = (PersonAchievementSectionItem) adapter.getItem(position);
            if (item != null && item.isSalary()) {
                salaryExpanded = !salaryExpanded;
                mAdapter.setSalaryExpanded(salaryExpanded);
            }
        });
        // Salary rows are ignored here because they expand through the header click above. The
        // "sales" key opens per-course sales data for the same period. The "courseAmount" and
        // "courseNumber" keys open the fee chart with the first and last day of the selected
        // month, both derived from year+month parsed as yyyyMM and written as yyyy-MM-dd.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    PersonAchievementSectionItem item = (PersonAchievementSectionItem) adapter.getItem(position);
                    if (item == null || item.isSalary()) return;
                    String key = item.getKey();
                    if ("sales".equals(key)) {
                        TrainerCourseSaleDataActivity.getNewInstance(aty, trainerId, year, month);
                    } else if ("courseAmount".equals(key) || "courseNumber".equals(key)) {
                        TraineeCourseFeeChartActivity.getNewInstance(aty, trainerId,
                                DateUtils.getMonthFirstDay(year + month, "yyyyMM", "yyyy-MM-dd"),
                                DateUtils.getMonthLastDay(year + month, "yyyyMM", "yyyy-MM-dd")
                        );
                    }
                }
        );

        mDateMonthAdapter = new DateMonthAdapter(DateMonthAdapter.getYearMonth(year));
        binding.rvMonth.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvMonth.setAdapter(mDateMonthAdapter);
        // The month string is turned into a zero-based index, so a month of "03" parses to 3 and
        // selects position 2.
        mDateMonthAdapter.setSelectPos(Integer.parseInt(month) - 1);
        mDateMonthAdapter.setOnItemClickListener((adapter, view, position) -> {
            mDateMonthAdapter.setSelectPos(position);
            // Position is one-based again before it is stored, so the first cell gives getStr(1);
            // the adapter and the next request both read the new month.
            month = Utils.getStr(position + 1);
            mAdapter.setCurrentMonth(month);
            getTrainerSalesData();
        });

        // Scrolls the strip so the preselected month is in view rather than off-screen to the
        // right.
        binding.rvMonth.scrollToPosition(mDateMonthAdapter.getSelectPos());

        initTimePicker();

        getTrainerSalesData();

        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.ivDateArrow.setOnClickListener(this::onViewClicked);
    }


    private void getTrainerSalesData() {
        // Pending requests are cancelled first, so quickly switching months leaves only the latest
        // request running.
        KJHttp.getInstance(null).cancelAll();
        // show the loading state of the empty layout
        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Year and month are joined as strings and parsed, so "2020" plus "07" is sent as 202007.
        WorkPlanRequest.getInstance().trainerSalesTargetStatistic(aty, trainerId, Integer.parseInt(year + month), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The loading state is cleared in onFinish, not onSuccess, so it is removed
                // whatever the outcome.
                emptyLayoutDismiss(binding.el);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips updating the adapter when the screen is already closing.
                if (isFinishing()) return;
                clubTrainerSalesTarget = JsonUtils.object(t, ClubTrainerSalesTarget.class);
                // Month and expand state are reapplied before the data so the adapter renders with
                // the current selection.
                mAdapter.setCurrentMonth(month);
                mAdapter.setSalaryExpanded(salaryExpanded);
                mAdapter.setClubTrainerSalesTarget(clubTrainerSalesTarget);

            }
        });
    }


    /**
     * Builds a picker that shows only the year wheel, limited to the years from 2000 through the
     * current year.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A picked time later than now is rejected with a toast and leaves year and month
                // unchanged.
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                year = DateUtils.timestamp2Str(date.getTime(), "yyyy");
                // Choosing the current year rebuilds the strip from getYearMonth and jumps to the
                // current month. Any earlier year gets the full month list with the first month
                // selected.
                if (year.equals(DateUtils.getNowTime("yyyy"))) {
                    mDateMonthAdapter.setNewData(DateMonthAdapter.getYearMonth(year));
                    month = DateUtils.getNowTime("MM");
                    mDateMonthAdapter.setSelectPos(Integer.parseInt(month) - 1);
                    binding.rvMonth.scrollToPosition(mDateMonthAdapter.getSelectPos());
                } else {
                    mDateMonthAdapter.setNewData(DateMonthAdapter.getMonth());
                    month = Utils.getStr(1);
                    mDateMonthAdapter.setSelectPos(0);
                    binding.rvMonth.scrollToPosition(0);
                }
                binding.tvDate.setText(year + "年");
                mAdapter.setCurrentMonth(month);
                // Every accepted pick refreshes the data for the new year and month.
                getTrainerSalesData();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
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

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
            case R.id.iv_date_arrow:
                // The picker opens preset to the year currently shown, not the last value scrolled
                // to.
                pvTime.setDate(DateUtils.str2Calendar(year, "yyyy"));
                pvTime.show();
                break;
        }
    }
}
