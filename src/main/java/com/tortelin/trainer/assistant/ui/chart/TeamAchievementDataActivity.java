/*
 * Shows team sales and salary statistics for one chosen month. A year picker and a horizontal
 * month list set the year and month fields, and every change calls getSalesData. That method
 * cancels pending requests, loads ClubTrainerSalesTarget for the yyyyMM value, gives it to the
 * summary adapter and the per-trainer list, then re-sorts the list. The year and month strings are
 * shared by the request, the export menu and each drill-down screen, so initWidget relies on
 * initData having set them. Four sort buttons set sortType and sort the list in place; because
 * sortType persists, newly loaded data keeps the chosen order.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.achievement.AchievementTeamItemAdapter;
import com.tortelin.trainer.assistant.adapter.achievement.TeamSalesTargetAdapter;
import com.tortelin.trainer.assistant.adapter.date.DateMonthAdapter;
import com.tortelin.trainer.assistant.databinding.AchievementTeamBinding;
import com.tortelin.trainer.assistant.domain.achievement.ClubTrainerSalesTarget;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.WorkPlanRequest;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.achievement.CourseAmountComparator;
import com.tortelin.trainer.assistant.utils.achievement.CourseNumerComparator;
import com.tortelin.trainer.assistant.utils.achievement.SalaryComparator;
import com.tortelin.trainer.assistant.utils.achievement.SaleAmountComparator;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TeamAchievementDataActivity extends BaseActivity {
    private AchievementTeamBinding binding;
    /**
     * Last loaded statistics; replaced on each successful response.
     */
    ClubTrainerSalesTarget clubTrainerSalesTarget;

    TeamSalesTargetAdapter mTopAdapter;
    DateMonthAdapter mDateMonthAdapter;
    /**
     * The three entries give the summary list three rows, matching positions 0 to 2 handled in its
     * click listener.
     */
    List<String> datas = new ArrayList<>();

    AchievementTeamItemAdapter mTeamItemAdapter;
    private TimePickerView pvTime;
    /**
     * Joined and parsed for requests and export, e.g. "2024" + "03" becomes 202403.
     */
    private String year, month;
    /**
     * 0 salary, 1 course count, 2 course amount, any other value sale amount; set by the sort
     * buttons in onViewClicked.
     */
    private int sortType = 0;

    /**
     * A null or empty year makes initData fall back to the current year and month.
     */
    public static void getNewInstance(Activity aty, String year, String month) {
        Bundle b = new Bundle();
        b.putString("year", year);
        b.putString("month", month);
        ((BaseActivity) aty).showActivity(aty, TeamAchievementDataActivity.class, b);
    }

    private void getSalesData() {
        // Cancels every pending request on the shared KJHttp instance, so an older response for a
        // previous month cannot overwrite the one requested now.
        KJHttp.getInstance(null).cancelAll();
        // show the loading state
        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
        WorkPlanRequest.getInstance().salesTargetStatistic(aty, Integer.parseInt(year + month), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Called on both outcomes to end the loading state set above.
                emptyLayoutDismiss(binding.el);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                clubTrainerSalesTarget = JsonUtils.object(t, ClubTrainerSalesTarget.class);
                mTopAdapter.setClubTrainerSalesTarget(clubTrainerSalesTarget);
                // The new list replaces the old one and is sorted by the current sortType, so the
                // chosen order survives a month or year change.
                mTeamItemAdapter.setNewData(clubTrainerSalesTarget.getSalesTargetComplete());
                sortData();
            }
        });
    }

    private void initTimePicker() {
        // The selectable range runs from 2000 to the current year. Only the
        // year column is shown.
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The range already stops at the current year; this check still rejects any date
                // later than now.
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                year = DateUtils.timestamp2Str(date.getTime(), "yyyy");
                // In the current year, only months up to now are listed and the current month is
                // selected. In past years, all twelve months are listed and month is left as it
                // was. Data for the chosen year is then reloaded.
                if (year.equals(DateUtils.getNowTime("yyyy"))) {
                    // Example: in April the list holds months 1 to 4, month becomes "04" and
                    // position 3 is selected and scrolled into view.
                    mDateMonthAdapter.setNewData(DateMonthAdapter.getYearMonth(year));
                    month = DateUtils.getNowTime("MM");
                    mDateMonthAdapter.setSelectPos(Integer.parseInt(month) - 1);
                    binding.rvMonth.scrollToPosition(mDateMonthAdapter.getSelectPos());
                } else {
                    mDateMonthAdapter.setNewData(DateMonthAdapter.getMonth());
                }
                binding.tvDate.setText(year + "年");
                // Reloads for the new year with the month set above.
                getSalesData();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            // Scrolling the wheel changes nothing; only a confirmed selection updates state.
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setRangDate(DateUtils.str2Calendar("2000", "yyyy"), DateUtils.str2Calendar(DateUtils.getNowTime("yyyy"), "yyyy"))
                .setType(new boolean[]{true, false, false, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText(getResources().getString(R.string.date))
                .build();
    }

    /**
     * Gives all four sort buttons the unselected colours before onViewClicked highlights one.
     */
    private void resetBtn() {
        binding.tvSalary.setBackgroundColor(aty.getResources().getColor(R.color.colorLine2));
        binding.tvCourseNumber.setBackgroundColor(aty.getResources().getColor(R.color.colorLine2));
        binding.tvCourseAmount.setBackgroundColor(aty.getResources().getColor(R.color.colorLine2));
        binding.tvSaleAmount.setBackgroundColor(aty.getResources().getColor(R.color.colorLine2));

        binding.tvSalary.setTextColor(getResources().getColor(R.color.colorFont2));
        binding.tvCourseNumber.setTextColor(getResources().getColor(R.color.colorFont2));
        binding.tvCourseAmount.setTextColor(getResources().getColor(R.color.colorFont2));
        binding.tvSaleAmount.setTextColor(getResources().getColor(R.color.colorFont2));
    }

    /**
     * Sorts the adapter's backing list in place; before the first response the list is empty, so
     * the sort triggered by the initial performClick has no effect.
     */
    private void sortData() {
        try {
            if (sortType == 0) {
                Collections.sort(mTeamItemAdapter.getData(), new SalaryComparator());
            } else if (sortType == 1) {
                Collections.sort(mTeamItemAdapter.getData(), new CourseNumerComparator());
            } else if (sortType == 2) {
                Collections.sort(mTeamItemAdapter.getData(), new CourseAmountComparator());
            } else {
                Collections.sort(mTeamItemAdapter.getData(), new SaleAmountComparator());
            }
            // The new order only appears after this full refresh.
            mTeamItemAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void initData() {
        super.initData();
        Bundle b = getIntent().getExtras();
        // Extras may be absent when the screen is not opened through getNewInstance.
        if (b != null) {
            year = b.getString("year");
            month = b.getString("month");
        }
        // When year is empty, month is replaced too so the pair always refers to the same current
        // period.
        if (TextUtils.isEmpty(year)) {
            year = DateUtils.getNowTime("yyyy");
            month = DateUtils.getNowTime("MM");
        }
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
        binding.toolbar.getToolbar().setTitle(R.string.team_achievement_chart);

        binding.toolbar.setMenu(R.menu.export_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.export:
                        // year + month, e.g. "2024" + "03", becomes 202403, which the share screen
                        // splits by digit position.
                        ShareAchievementActivity.getNewInstance(aty, Integer.parseInt(year + month));
                        break;
                    case R.id.salary_setting:
                        showActivity(aty, TeamAchievementSettingActivity.class);
                        break;
                }
                return false;
            }
        });
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setOverflowIcon(R.mipmap.ic_more);

        datas.add("1");
        datas.add("2");
        datas.add("3");
        mTopAdapter = new TeamSalesTargetAdapter(datas);
        binding.rvTop.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTop.setAdapter(mTopAdapter);
        mTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 opens course sales with -1L as trainer id; positions 1 and 2 open the
                // fee chart for the first and last day of the selected month, formatted as
                // yyyy-MM-dd.
                switch (position) {
                    case 0:
                        TrainerCourseSaleDataActivity.getNewInstance(aty, -1L, year, month);
                        break;
                    case 1:
                    case 2:
                        CourseFeeChartActivity.getNewInstance(aty, DateUtils.getMonthFirstDay(year + month, "yyyyMM", "yyyy-MM-dd"),
                                DateUtils.getMonthLastDay(year + month, "yyyyMM", "yyyy-MM-dd"));
                        break;
                }
            }
        });

        // Starts with no data; getSalesData fills it.
        mTeamItemAdapter = new AchievementTeamItemAdapter(null);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mTeamItemAdapter);
        mTeamItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped trainer's own figures for the same year and month.
                PersonAchievementDataActivity.getNewInstance(aty, mTeamItemAdapter.getItem(position).getTrainerId(),
                        year, month);
            }
        });


        // Built from year, so initData must already have set it.
        mDateMonthAdapter = new DateMonthAdapter(DateMonthAdapter.getYearMonth(year));
        binding.rvMonth.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvMonth.setAdapter(mDateMonthAdapter);
        // List index is month minus one, so month "03" selects position 2.
        mDateMonthAdapter.setSelectPos(Integer.parseInt(month) - 1);
        mDateMonthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDateMonthAdapter.setSelectPos(position);
                // Position 2 becomes month 3, passed through Utils.getStr before the reload.
                month = Utils.getStr(position + 1);
                getSalesData();
            }
        });
        // Keeps the selected month visible in the horizontal list.
        binding.rvMonth.scrollToPosition(mDateMonthAdapter.getSelectPos());

        // This runs after initData, once year is set.
        initTimePicker();

        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.ivDateArrow.setOnClickListener(this::onViewClicked);
        binding.tvSalary.setOnClickListener(this::onViewClicked);
        binding.tvCourseNumber.setOnClickListener(this::onViewClicked);
        binding.tvCourseAmount.setOnClickListener(this::onViewClicked);
        binding.tvSaleAmount.setOnClickListener(this::onViewClicked);

        // Simulated tap: sale amount starts highlighted and sortType becomes 3 before any data is
        // loaded.
        binding.tvSaleAmount.performClick();

        // First load for the initial year and month.
        getSalesData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
            case R.id.iv_date_arrow:
                // Opens the picker on the year currently shown.
                pvTime.setDate(DateUtils.str2Calendar(year, "yyyy"));
                pvTime.show();
                break;
            // Each sort case resets all buttons, highlights its own, sets sortType and re-sorts
            // the loaded list.
            case R.id.tv_salary:
                resetBtn();
                binding.tvSalary.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                binding.tvSalary.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                sortType = 0;
                sortData();
                break;
            case R.id.tv_course_number:
                resetBtn();
                binding.tvCourseNumber.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                binding.tvCourseNumber.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                sortType = 1;
                sortData();
                break;
            case R.id.tv_course_amount:
                resetBtn();
                binding.tvCourseAmount.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                binding.tvCourseAmount.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                sortType = 2;
                sortData();
                break;
            case R.id.tv_sale_amount:
                resetBtn();
                binding.tvSaleAmount.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                binding.tvSaleAmount.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                sortType = 3;
                sortData();
                break;
        }
    }

    @Override
    public void setRootView() {
        binding = AchievementTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
