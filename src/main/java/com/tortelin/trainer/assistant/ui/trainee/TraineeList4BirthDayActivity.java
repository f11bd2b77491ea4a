/*
 * Lists trainees whose birthdays fall in a chosen window: today, this week, this month, next week
 * or next month. initData reads the isOnlyMine extra, wires a horizontal menu of windows and the
 * result list, then getTraineeList fetches all trainees in one request. On success the raw list is
 * stored in traineeInfoList, and sort() filters it on a pool thread by placing each birthday on
 * the calendar around today. It then posts the result back to the UI thread, where it is sorted
 * and handed to the list adapter. Picking another window only re-runs sort() on the data already
 * fetched; no new request is made.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.adapter.TimeSortAdapter;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeList4BirthdayAdapter;
import com.tortelin.trainer.assistant.databinding.TraineeBirthdayListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.TraineeBirthdayComparator;
import com.tortelin.trainer.assistant.utils.thread.ThreadPoolUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TraineeList4BirthDayActivity extends BaseActivity {
    private TraineeBirthdayListBinding binding;
    CustomToolBar toolbar;
    RecyclerView rvMenu;
    RecyclerView rvList;
    EmptyLayout el;
    TextView tvName;

    TimeSortAdapter mTimeSortAdapter;
    TraineeList4BirthdayAdapter mTraineeList4BirthdayAdapter;
    /**
     * Unfiltered trainees from the last successful fetch; sort() reads it from a worker thread,
     * and onSuccess replaces the reference with the parsed list.
     */
    List<ClubTraineeInfo> traineeInfoList = new ArrayList<>();
    /**
     * Trainees inside the selected window, in birthday order; replaced as a whole on the UI thread
     * after each filter pass and used for the empty-state check.
     */
    List<ClubTraineeInfo> sortTraineeInfoList = new ArrayList<>();
    /**
     * Defaults to true; initData overwrites it from the isOnlyMine extra, and it is passed through
     * to the trainee request.
     */
    boolean isOnlyMine = true;

    /**
     * Opens this screen with the isOnlyMine flag in the extras; ct must be a BaseActivity, since
     * it is cast to reach showActivity.
     */
    public static void getNewInstance(Activity ct, boolean isOnlyMine) {
        Bundle extras = new Bundle();
        extras.putBoolean("isOnlyMine", isOnlyMine);
        ((BaseActivity) ct).showActivity(ct, TraineeList4BirthDayActivity.class, extras);
    }

    /**
     * Filters traineeInfoList to birthdays inside the window chosen in mTimeSortAdapter, off the
     * UI thread, then publishes the sorted result. The loading state is shown first, and trainees
     * without a birthday are skipped.
     */
    private void sort() {
        if (traineeInfoList == null) {
            return;
        }
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        ThreadPoolUtils.getNewInstance().submit(new Runnable() {
            @Override
            public void run() {
                final List<ClubTraineeInfo> filtered = new ArrayList<>();
                long start = 0L;
                long endTime = 0l;
                for (ClubTraineeInfo item : traineeInfoList) {
                    if (item.getBirthday() != null) {
                        String month = DateUtils.timestamp2Str(item.getBirthday(), "MM");
                        // nextTimeStr starts as the two-digit month; any branch that builds a full
                        // date makes it longer, so a length of 2 below means no branch applied.
                        String nextTimeStr = month;
                        // Around the turn of the year, birthdays in the neighbouring month belong to the adjacent year
                        if (DateUtils.getNowTime("MM").equals("01")) {
                            if (month.equals("12")) {
                                // Example: in January, a 30 December birthday becomes the year
                                // from getYear with offset -1 followed by 1230, so it can match a
                                // window such as a week that starts in late December.
                                nextTimeStr = DateUtils.getYear("yyyy", -1) + DateUtils.timestamp2Str(item.getBirthday(), "MMdd");
                            }
                        } else if (DateUtils.getNowTime("MM").equals("12")) {
                            if (month.equals("01")) {
                                nextTimeStr = DateUtils.getYear("yyyy",1) + DateUtils.timestamp2Str(item.getBirthday(), "MMdd");
                            }
                        } else {
                            // In all other months the birthday is placed in the current year, e.g.
                            // 15 March becomes the current year followed by 0315.
                            nextTimeStr = DateUtils.getNowTime("yyyy") + DateUtils.timestamp2Str(item.getBirthday(), "MMdd");
                        }
                        // Reached in January and December for birthdays outside the neighbouring
                        // month, which still get the current year.
                        if (nextTimeStr.length() == 2) {
                            nextTimeStr = DateUtils.getNowTime("yyyy") + DateUtils.timestamp2Str(item.getBirthday(), "MMdd");
                        }
                        // The birthday and the window bounds are all parsed from day-only strings,
                        // so the comparison works at whole-day precision.
                        long nextTime = DateUtils.str2Timestamp(nextTimeStr, "yyyyMMdd");
                        // The window is recomputed for each trainee from the menu position: 0
                        // today, 1 this week, 2 this month, 3 next week, 4 next month.
                        if (mTimeSortAdapter.getPos() == 0) {
                            start = DateUtils.str2Timestamp(DateUtils.getNowTime("yyyy-MM-dd"), "yyyy-MM-dd");
                            // For today the window collapses to a single day, so only an exact
                            // date match passes.
                            endTime = start;
                        } else if (mTimeSortAdapter.getPos() == 1) {
                            start = DateUtils.str2Timestamp(DateUtils.getWeekFirstDay("yyyy-MM-dd"), "yyyy-MM-dd");
                            endTime = DateUtils.str2Timestamp(DateUtils.getWeekLastDay("yyyy-MM-dd"), "yyyy-MM-dd");
                        } else if (mTimeSortAdapter.getPos() == 2) {
                            start = DateUtils.str2Timestamp(DateUtils.getMonthFirstDay("yyyy-MM-dd"), "yyyy-MM-dd");
                            endTime = DateUtils.str2Timestamp(DateUtils.getMonthLastDay("yyyy-MM-dd"), "yyyy-MM-dd");
                        } else if (mTimeSortAdapter.getPos() == 3) {
                            start = DateUtils.str2Timestamp(DateUtils.getNextWeekFirstDay("yyyy-MM-dd"), "yyyy-MM-dd");
                            endTime = DateUtils.str2Timestamp(DateUtils.getNextWeekLastDay("yyyy-MM-dd"), "yyyy-MM-dd");
                        } else if (mTimeSortAdapter.getPos() == 4) {
                            start = DateUtils.str2Timestamp(DateUtils.getNextMonthFirstDay("yyyy-MM-dd"), "yyyy-MM-dd");
                            endTime = DateUtils.str2Timestamp(DateUtils.getNextMonthLastDay("yyyy-MM-dd"), "yyyy-MM-dd");
                        }
                        // Both bounds are inclusive; endTime is the start of the last day, which
                        // still matches a birthday on that day because both values come from
                        // date-only strings.
                        if (nextTime >= start && nextTime <= endTime) {
                            filtered.add(item);
                        }
                    }
                }
                // The list and adapter are changed on the UI thread, so the filtered list is
                // handed over through runOnUiThread.
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sortTraineeInfoList = filtered;
                        // Ordering is left to TraineeBirthdayComparator and is applied only to the
                        // new filtered list.
                        Collections.sort(sortTraineeInfoList, new TraineeBirthdayComparator());
                        mTraineeList4BirthdayAdapter.setNewData(sortTraineeInfoList);
                        setNoDataUI(el, sortTraineeInfoList);
                    }
                });
            }
        });

    }

    /**
     * Inflates the view binding and caches its views in fields; the other methods use these
     * fields, so the binding has to exist before they run.
     */
    @Override
    public void setRootView() {
        binding = TraineeBirthdayListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvMenu = binding.rvMenu;
        rvList = binding.rvList;
        el = binding.el;
        tvName = binding.tvName;
    }


    /**
     * Sets up the dark toolbar, whose back button finishes the screen, and copies the toolbar
     * title into pageTitle.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("生日列表");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();
    }

    /**
     * Fetches the full trainee list with an empty search condition; every pending KJHttp request
     * is cancelled first, so earlier in-flight requests are dropped.
     */
    public void getTraineeList() {
        KJHttp.getInstance(null).cancelAll();
        TraineeRequest.getInstance().getTraineeList2(aty, 0, new ClubTraineeSearchCondition(), isOnlyMine, null, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Updates the empty state from the current filtered list; sort() refreshes it
                // again once filtering finishes.
                setNoDataUI(el, sortTraineeInfoList);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Ignores the response if the screen is finishing, so no filtering is started for
                // a closing activity.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                traineeInfoList = JsonUtils.listObject(t, new TypeToken<List<ClubTraineeInfo>>() {
                }.getType());
                // sort() applies whatever window is currently selected in the menu to the new
                // data.
                sort();
            }

        });
    }

    /**
     * Reads the flag, builds both lists and starts the fetch; getTraineeList is called last, after
     * both adapters exist.
     */
    @Override
    public void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isOnlyMine = extras.getBoolean("isOnlyMine");
        }

        mTimeSortAdapter = new TimeSortAdapter(TimeSortAdapter.initData());
        rvMenu.setLayoutManager(new LinearLayoutManager(aty, RecyclerView.HORIZONTAL, false));
        rvMenu.setAdapter(mTimeSortAdapter);
        mTimeSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the chosen window before sort(), so the worker reads the new position
                // while filtering.
                mTimeSortAdapter.setPos(position);
                sort();
            }
        });

        // Starts empty; data arrives through setNewData in sort().
        mTraineeList4BirthdayAdapter = new TraineeList4BirthdayAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(mTraineeList4BirthdayAdapter);
        mTraineeList4BirthdayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TraineeDetailActivity.getNewInstance(aty, mTraineeList4BirthdayAdapter.getItem(position));
            }
        });
        // Greets the trainer by name from the cached user info, which must already hold a trainer.
        tvName.setText("Hi, " + UserInfoManager.getInstance().getUserInfo().getTrainer().getName() + ":");
        getTraineeList();
    }


}
