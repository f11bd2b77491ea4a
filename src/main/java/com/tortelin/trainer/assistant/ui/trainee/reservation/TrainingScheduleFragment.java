/*
 * Shows a trainee's training reservations for one calendar month: a list of sessions, four status
 * counts and per-day markers on a month calendar. The field date holds any day of the displayed
 * month. getData requests that month's first-to-last-day range; on success it fills the adapter
 * and calls initCalendarPoint, which writes the counts and turns the response's per-day flags into
 * calendar markers. Swiping the calendar or tapping the arrow buttons rewrites date and reloads,
 * and so do the only-mine switch and ScheduleListRefreshEvent. The scroll and app-bar listeners
 * share isIdle to re-expand a half-collapsed header when the list is scrolled back to its top.
 */
package com.tortelin.trainer.assistant.ui.trainee.reservation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.reservation.TrainingReservationAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.ReservationTrainingSchedule2Binding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.reservation.CourseReserveInstance;
import com.tortelin.trainer.assistant.events.ScheduleListRefreshEvent;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseReservationRequest;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainingScheduleFragment extends BaseFragment implements
        CalendarView.OnMonthChangeListener,
        AppBarLayout.OnOffsetChangedListener {

    CalendarView mCalendarView;
    TextView tvDate;
    View vOnlyMineLine;
    SwitchButton sbOnlyMine;
    RecyclerView mRecyclerView;
    EmptyLayout el;

    TextView tvPendingHandle;
    TextView tvPending;
    TextView tvUnfinished;
    TextView tvFinished;

    AppBarLayout mAppBarLayout;

    /**
     * Read from the host activity's extras in initData; getData passes its id, so it is expected
     * to be present before the first load.
     */
    ClubTraineeInfo clubTraineeInfo;

    /**
     * Any day within the displayed month, in yyyy-MM-dd form; only its month matters, since
     * getData and initCalendarPoint both derive the first and last day from it.
     */
    String date;
    /**
     * Lets onMonthChange skip its first call, because initData already issues the first load.
     */
    boolean isFirstLoading = true;
    /**
     * True while the app bar sits between fully expanded and fully collapsed; set in
     * onOffsetChanged and read by the list's scroll listener.
     */
    boolean isIdle = false;

    /**
     * Last successful response; initCalendarPoint reads the counts and day flags from it.
     */
    CourseReserveInstance courseReserveInstance;

    TrainingReservationAdapter mAdapter;

    private ReservationTrainingSchedule2Binding binding;

    /**
     * Inflated without a parent and added as the adapter's footer in initData.
     */
    private View addFooterView() {
        return LayoutInflater.from(_mActivity).inflate(R.layout.empty_item_2, null, false);
    }

    public static TrainingScheduleFragment getNewInstance(){
        return new TrainingScheduleFragment();
    }


    /**
     * Builds a calendar marker whose scheme text is count written in binary, left-padded to at
     * least four digits: count 5 gives "101", padded to "0101". A count of 16 or more needs more
     * than four bits and is kept unpadded at its full length.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int count) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        String str = Integer.toBinaryString(count);
        StringBuilder sb = new StringBuilder();

        // 左侧补零到 4 位二进制
        for (int i = str.length(); i < 4; i++){
            sb.append("0");
        }
        sb.append(str);
        calendar.setScheme(sb.toString());
        return calendar;
    }

    /**
     * Only the month listener is attached here; onMonthChange then keeps the title and date in
     * step with the calendar.
     */
    private void initCalendar(){
        mCalendarView.setOnMonthChangeListener(this);
    }


    private void initData() {
        // Registered here and unregistered in onDestroyView, matching the view's lifetime, since
        // initData runs from onCreateView.
        EventBus.getDefault().register(this);
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }

        // Starts on the current month, so the first getData fetches it.
        date = DateUtils.getNowTime("yyyy-MM-dd");

        //隐藏“只看自己”
        vOnlyMineLine.setVisibility(View.GONE);
        // The switch's row is hidden, but its stored state is still restored, and each toggle
        // saves the new value and reloads.
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineTrainingSchedule());
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                PreferUtils.setOnlyMineTrainingSchedule(b);
                getData();
            }
        });

        mAdapter = new TrainingReservationAdapter(null);
        mAdapter.addFooterView(addFooterView());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(mAdapter);


        /**
         * 点击跳转到日程详情界面
         */
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Opens the detail screen for the tapped reservation by its id.
                ScheduleDetailActivity.getNewInstance(_mActivity, mAdapter.getItem(position).getId(), null);
            }
        });

        // Both arrows share onViewClicked, which tells them apart by view id.
        binding.ivPrevious.setOnClickListener(this::onViewClicked);
        binding.ivNext.setOnClickListener(this::onViewClicked);

        mAppBarLayout.addOnOffsetChangedListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops with the first item fully shown and the header only partly
                // collapsed, the header expands with animation so it does not stay half open.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    try {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && isIdle) {
                            mAppBarLayout.setExpanded(true, true);
                        }
                    } catch (Exception e){}

                }
            }
        });


        getData();
    }

    /**
     * Clears the list and shows the loading state before each request, so rows from another month
     * are not shown while it runs. The requested range is the first through the last day of date's
     * month.
     */
    public void getData(){
        mAdapter.setNewData( null);
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        CourseReservationRequest.getInstance()
            .getTrainingCalendar(_mActivity,
                    clubTraineeInfo.getId(),
                    DateUtils.getMonthFirstDay(date, "yyyy-MM-dd"),
                    DateUtils.getMonthLastDay(date, "yyyy-MM-dd"),
                    new HttpCallBack() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Hands the adapter's current data to setNoDataUI once the request
                            // ends.
                            setNoDataUI(el, mAdapter.getData());
                        }

                        @Override
                        public void onSuccess(String string) {
                            super.onSuccess(string);
                            // Stops before parsing when the count view is not set, since
                            // initCalendarPoint writes to it.
                            if (tvUnfinished == null) return;
                            courseReserveInstance = JsonUtils.object(string, CourseReserveInstance.class);
                            mAdapter.setNewData(courseReserveInstance.getInstances());
                            initCalendarPoint();
                        }
                    });
    }

    /**
     * Writes the four status counts, then marks each day of the month that has an entry in the
     * response's date flags.
     */
    public void initCalendarPoint(){
        tvUnfinished.setText("未完成 " + courseReserveInstance.getUnFinishedCount());
        tvPending.setText("待完成 " + courseReserveInstance.getPendingCount());
        tvFinished.setText("已完成 " + courseReserveInstance.getFinishedCount());
        tvPendingHandle.setText("待处理 " + courseReserveInstance.getPendingHandleCount());

        Map<String, Calendar> map = new HashMap<>();

        String firstDay = DateUtils.getMonthFirstDay(date, "yyyy-MM-dd");
        String lastDay = DateUtils.getMonthLastDay(date, "yyyy-MM-dd");
        // Year and month come from the month's first day and the day count from its last day, so
        // the loop below covers exactly the displayed month.
        String year = DateUtils.timestamp2Str(DateUtils.str2Timestamp(firstDay, "yyyy-MM-dd"), "yyyy");
        String month = DateUtils.timestamp2Str(DateUtils.str2Timestamp(firstDay, "yyyy-MM-dd"), "MM");
        String _lastDay = DateUtils.timestamp2Str(DateUtils.str2Timestamp(lastDay, "yyyy-MM-dd"), "dd");

        String _date = "";
        int id = -1;


        // 日期键为 yyyyMMdd 形式的整数
        for (int i = 1; i <= Integer.parseInt(_lastDay); i++){
            // Pads the day to two digits so the joined key reads yyyyMMdd: day 7 becomes "07" and
            // is appended after the four-digit year and two-digit month, and the whole string is
            // parsed as one integer.
            _date = i < 10 ? "0" + i : "" + i;

            id = Integer.parseInt(year + month + _date);


            // Only days present in the flag map get a marker; the flag value becomes the marker's
            // binary scheme through getSchemeCalendar.
            if (courseReserveInstance.getDateFlag().containsKey(id)){
                // Two equal calendars are built: one supplies the map key through its string form,
                // and the other is stored as the value.
                map.put(getSchemeCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(_date), courseReserveInstance.getDateFlag().get(id)).toString(),
                        getSchemeCalendar(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(_date), courseReserveInstance.getDateFlag().get(id)));
            }
        }

        // Replaces the calendar's markers with this month's set.
        mCalendarView.setSchemeDate(map);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ReservationTrainingSchedule2Binding.inflate(inflater, container, false);
        mCalendarView = binding.calendarView;
        tvDate = binding.tvDate;
        vOnlyMineLine = binding.getRoot().findViewById(R.id.v_only_mine_line);
        sbOnlyMine = binding.getRoot().findViewById(R.id.sb_only_mine);
        mRecyclerView = binding.rv;
        el = binding.el;
        tvPendingHandle = binding.tvPendingHandle;
        tvPending = binding.tvPending;
        tvUnfinished = binding.tvUnfinished;
        tvFinished = binding.tvFinished;
        mAppBarLayout = binding.appBarLayout;

        initCalendar();


        initData();

        return binding.getRoot();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
        if (mAppBarLayout != null){
            mAppBarLayout.removeOnOffsetChangedListener(this);
        }
        binding = null;
    }

    @Subscribe
    public void onEvent(ScheduleListRefreshEvent event){
        getData();
    }

    /**
     * Sets the header to the year and month and moves date to the first of that month; month 3,
     * for example, yields "-03-01" after the year. The first call only does this, and every later
     * call cancels pending requests before reloading.
     */
    @Override
    public void onMonthChange(int year, int month) {
        tvDate.setText(year + "年" + month + "月");
        date = year + "-" + ((month < 10 ? "0" + month : month) + "-01");

        if (!isFirstLoading) {
            KJHttp.getInstance(null).cancelAll();
            getData();
        }
        isFirstLoading = false;
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means fully expanded and an offset equal to the total scroll range means
        // fully collapsed; only positions in between count as idle for the scroll listener.
        if ((Math.abs(verticalOffset) == 0) || (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange())){
            isIdle = false;
        } else {
            isIdle = true;
        }
    }

    /**
     * Each arrow moves the calendar one month, and the resulting month change reloads through
     * onMonthChange.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                mCalendarView.scrollToNext(true);
                break;
            case R.id.iv_previous:
                mCalendarView.scrollToPre(true);
                break;
        }
    }
}
