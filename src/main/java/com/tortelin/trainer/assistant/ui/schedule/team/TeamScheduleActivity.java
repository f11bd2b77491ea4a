/*
 * Shows one day's reservation schedule for a team, in either a vertical or a horizontal view, with
 * filters for date, team and status. initData reads the isTeam extra and builds four quick-pick
 * dates. It then either loads the schedule at once, or first loads the user's own teams and picks
 * the first. initWidget wires the date strip, the status chips, the time picker and the club
 * label, and loads the team list. Each date or team choice writes dateStr or teamId and calls
 * getData, which replaces scheduleDayViewList; status toggles only redraw. EventBus events re-run
 * these loads while the activity is registered, from initData until onDestroy.
 */
package com.tortelin.trainer.assistant.ui.schedule.team;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.schedule.ScheduleDateAdapter;
import com.tortelin.trainer.assistant.adapter.schedule.ScheduleStatusAdapter;
import com.tortelin.trainer.assistant.databinding.ScheduleTeamBinding;
import com.tortelin.trainer.assistant.domain.group.TeamLight;
import com.tortelin.trainer.assistant.domain.schedule.ScheduleLight2;
import com.tortelin.trainer.assistant.domain.schedule.StatusItem;
import com.tortelin.trainer.assistant.domain.schedule.TrainerScheduleDayView;
import com.tortelin.trainer.assistant.enums.ReserveStatus;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.events.ScheduleListRefreshEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.GroupRequest;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.team.TeamChangeClubActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.teamSchedule.TeamScheduleView;
import com.tortelin.trainer.assistant.widget.teamSchedule.horizontal.HorizontalTeamScheduleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeamScheduleActivity extends BaseActivity {

    private ScheduleTeamBinding binding;
    TeamScheduleView tsv;
    EmptyLayout el;
    RecyclerView rvDate, rvStatus;
    HorizontalTeamScheduleView htv;
    TextView tvDate, tvGroup;
    ImageView ivChangeScheduleMode, ivGroupArrow, ivCenterArrow;
    TextView tvCenterName;
    ScheduleDateAdapter mAdapter;
    ScheduleStatusAdapter statusAdapter;
    /**
     * Sent as-is with each daily-view request; null until a team is picked, and reset to null by
     * "全部" or by a club change in team mode.
     */
    Long teamId;

    /**
     * Replaced as a whole by each successful fetch and handed to whichever view setScheduleView
     * shows.
     */
    List<TrainerScheduleDayView> scheduleDayViewList = new ArrayList<>();
    /**
     * Four yyyyMMdd strings for yesterday, today, tomorrow and the day after; the index doubles as
     * the date strip position and the ScheduleDateAdapter highlight position.
     */
    List<String> dateList = new ArrayList<>();
    /**
     * setScheduleView reads entries by position 0, 1 and 2, so their order here is what the views
     * receive as the three status flags.
     */
    List<StatusItem> statusItems = new ArrayList<>();
    /**
     * Filled by either getGroup or getMineGroup and read by selectGroup to turn a dialog position
     * into a team id.
     */
    List<TeamLight> teamLights;
    /**
     * Dialog labels in teamLights order, with "全部" in front only when built by getGroup.
     */
    List<String> teamStrs = new ArrayList<>();
    private TimePickerView pvTime;
    /**
     * The day currently shown, as yyyyMMdd; every getData call sends it.
     */
    String dateStr;
    /**
     * Defaults to true when the launching intent carries no extras.
     */
    boolean isTeam = true;

    @Override
    public void setRootView() {
        // Views are cached in fields and all five clickable views route to onViewClicked, which
        // branches on view id.
        binding = ScheduleTeamBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tsv = binding.tsv;
        el = binding.el;
        rvDate = binding.rvDate;
        tvDate = binding.tvDate;
        tvGroup = binding.tvGroup;
        rvStatus = binding.rvStatus;
        htv = binding.htv;
        ivChangeScheduleMode = binding.ivChangeScheduleMode;
        ivGroupArrow = binding.ivGroupArrow;
        ivCenterArrow = binding.ivCenterArrow;
        tvCenterName = binding.tvCenterName;
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.tvGroup.setOnClickListener(this::onViewClicked);
        binding.ivChangeScheduleMode.setOnClickListener(this::onViewClicked);
        binding.tvCenterName.setOnClickListener(this::onViewClicked);
    }

    /**
     * Loads the full team list for the group selector. An empty list hides the selector. Otherwise
     * teamStrs is rebuilt one entry longer than teamLights, which is the offset selectGroup relies
     * on.
     */
    private void getGroup() {
        GroupRequest.getInstance().getList(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                teamLights = JsonUtils.<List<TeamLight>>arrayListObject(t, new TypeToken<List<TeamLight>>() {
                }.getType());
                if (teamLights.size() == 0) {
                    tvGroup.setVisibility(View.GONE);
                    ivGroupArrow.setVisibility(View.GONE);
                } else {
                    tvGroup.setVisibility(View.VISIBLE);
                    ivGroupArrow.setVisibility(View.VISIBLE);
                    teamStrs.clear();
                    // Position 0 of the dialog becomes the "no team filter" choice.
                    teamStrs.add("全部");
                    for (TeamLight teamLight : teamLights) {
                        teamStrs.add(teamLight.getName());
                    }
                }
            }
        });
    }

    /**
     * Own-team mode: there is no "全部" entry, so the first team is selected and its schedule
     * fetched at once. With no teams the activity shows an error toast and closes, because there
     * is nothing to show.
     */
    private void getMineGroup() {
        GroupRequest.getInstance().mineTeam(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                teamLights = JsonUtils.<List<TeamLight>>arrayListObject(t, new TypeToken<List<TeamLight>>() {
                }.getType());
                teamStrs.clear();
                for (TeamLight teamLight : teamLights) {
                    teamStrs.add(teamLight.getName());
                }
                if (teamStrs.size() > 0) {
                    tvGroup.setText(teamStrs.get(0));
                    // teamStrs and teamLights are built in the same order, so index 0 of both is
                    // the same team.
                    teamId = teamLights.get(0).getId();
                    getData();
                } else {
                    ViewInject.toastError("您没有小组");
                    aty.finish();
                }
            }
        });
    }

    /**
     * Starts this screen with the isTeam flag in its extras; the cast means the caller must be a
     * BaseActivity.
     */
    public static void getNewInstance(Activity aty, boolean isTeam) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTeam",isTeam);
        ((BaseActivity) aty).showActivity(aty, TeamScheduleActivity.class,bundle);
    }

    private void initStatusData() {
        // All three chips start selected; initWidget calls this only once, since a second call
        // would append three more items to the shared list.
        statusItems.add(new StatusItem("待处理", R.color.colorBlue, true));
        statusItems.add(new StatusItem("已完成", R.color.colorGreen, true));
        statusItems.add(new StatusItem("已取消", R.color.colorOrange, true));

    }

    //选择时间控件
    private void initTimePicker() {
        // Builds a year/month/day picker, since only the first three type flags are true. On
        // confirm it updates the label and dateStr, and highlights the quick-pick chip whose date
        // matches. For example, picking tomorrow matches dateList index 2; a date a week away
        // matches none and gets setPos(-1), so no chip is highlighted. Then it refetches.
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(DateUtils.timestamp2Str(Long.valueOf(date.getTime()), "yyyy年MM月dd日"));
                dateStr = DateUtils.timestamp2Str(date.getTime(), "yyyyMMdd");
                if (dateStr.equals(dateList.get(0))) {
                    mAdapter.setPos(0);
                } else if (dateStr.equals(dateList.get(1))) {
                    mAdapter.setPos(1);
                } else if (dateStr.equals(dateList.get(2))) {
                    mAdapter.setPos(2);
                } else if (dateStr.equals(dateList.get(3))) {
                    mAdapter.setPos(3);
                } else {
                    mAdapter.setPos(-1);
                }
                getData();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                }).setDate(DateUtils.str2Calendar(tvDate.getText().toString(), "yyyy年MM月dd日"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(aty.getResources().getColor(R.color.white))
                .setCancelColor(aty.getResources().getColor(R.color.colorFont1))
                .setSubmitColor(aty.getResources().getColor(R.color.colorBlue))
                .setCancelText(aty.getResources().getString(R.string.date))
                .build();
    }

    /**
     * The dialog shows teamStrs. Each choice sets teamId and the label, then refetches.
     */
    private void selectGroup() {
        UIHelper.create().itemDialog(aty, "", teamStrs.toArray(new String[teamStrs.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // offset is 1 for getGroup's list and 0 for getMineGroup's. With two teams A and B
                // from getGroup, teamStrs is [全部, A, B], and tapping position 2 gives
                // teamLights.get(1), which is B.
                int offset = teamStrs.size() - teamLights.size();
                // Only the list that has "全部" can clear the filter; the label goes back to "分组".
                if (which == 0 && offset > 0) {
                    teamId = null;
                    tvGroup.setText("分组");
                } else {
                    // With getGroup's list, where "全部" is put in front of the team names, position
                    // 0 clears the team filter and other positions map to teamLights at which - 1.
                    // getMineGroup's list has no "全部", so positions map directly.
                    teamId = teamLights.get(which - offset).getId();
                    tvGroup.setText(teamStrs.get(which));
                }
                getData();
            }
        });
    }

    /**
     * The stored preference picks the view: 0 shows tsv, and any other value shows htv. The three
     * status flags are passed in chip order, so this needs statusAdapter to exist with three
     * items. The mode icon's top padding is set to 15dp or 8dp on screens at least 600dp wide.
     */
    private void setScheduleView() {
        if (PreferUtils.getTeamScheduleType() == 0) {
            ivChangeScheduleMode.setImageResource(R.mipmap.ic_change_schedule_1);
            tsv.initUI(scheduleDayViewList,
                    statusAdapter.getData().get(0).isSelected(),
                    statusAdapter.getData().get(1).isSelected(),
                    statusAdapter.getData().get(2).isSelected());
            tsv.setVisibility(View.VISIBLE);
            htv.setVisibility(View.GONE);
            // Screen width is converted from pixels to dp before the 600dp comparison.
            if (DensityUtils.px2dip(aty,DensityUtils.getScreenW(aty)) >= 600){
                ivChangeScheduleMode.setPadding(ivChangeScheduleMode.getPaddingLeft(),DensityUtils.dip2px(aty,15),ivChangeScheduleMode.getPaddingRight(),ivChangeScheduleMode.getPaddingBottom());
            }
        } else {
            ivChangeScheduleMode.setImageResource(R.mipmap.ic_change_schedule_2);
            tsv.setVisibility(View.GONE);
            htv.setVisibility(View.VISIBLE);
            htv.initUI(scheduleDayViewList,
                    statusAdapter.getData().get(0).isSelected(),
                    statusAdapter.getData().get(1).isSelected(),
                    statusAdapter.getData().get(2).isSelected());
            if (DensityUtils.px2dip(aty,DensityUtils.getScreenW(aty)) >= 600){
                ivChangeScheduleMode.setPadding(ivChangeScheduleMode.getPaddingLeft(),DensityUtils.dip2px(aty,8),ivChangeScheduleMode.getPaddingRight(),ivChangeScheduleMode.getPaddingBottom());
            }
        }
    }

    //筛选功能
    public void filter() {
        List<TrainerScheduleDayView> list = new ArrayList<>();
        for (TrainerScheduleDayView scheduleDayView : scheduleDayViewList) {
            for (ScheduleLight2 scheduleLight2 : scheduleDayView.getItems()) {
                if (scheduleLight2.getStatus() == ReserveStatus.FINISHED.value()) {
                    if (statusAdapter.getItem(1).isSelected()) {
                        continue;
                    }
                } else if (scheduleLight2.getStatus() == ReserveStatus.UNFINISHED.value()) {

                }
            }
        }
    }

    public void getData() {
        // Pending requests on this client are cancelled first, so a quick run of date or team
        // changes leaves only the latest to answer.
        KJHttp.getInstance(null).cancelAll();
        TeamReportRequest.getInstance().getReservationDailyView(aty, dateStr, teamId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs at the end of the request and shows the empty layout from the list as it
                // stands then. If the request did not succeed, that is still the previous result.
                setNoDataUI(el, scheduleDayViewList);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips the update when the views are not bound.
                if (tsv == null) return;
                scheduleDayViewList = JsonUtils.arrayListObject(t, new TypeToken<List<TrainerScheduleDayView>>() {
                }.getType());
                setScheduleView();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        // Missing extras keep isTeam at its default of true.
        if (extras != null){
            isTeam = extras.getBoolean("isTeam",true);
        }
        dateStr = DateUtils.getNowTime("yyyyMMdd");
        tvDate.setText(DateUtils.getNowTime("yyyy年MM月dd日"));
        // Index 0 is yesterday, index 3 is the day after tomorrow, and all are built from today's
        // yyyyMMdd string.
        dateList.add(DateUtils.addDay(DateUtils.getNowTime("yyyyMMdd"), -1, "yyyyMMdd"));
        dateList.add(DateUtils.getNowTime("yyyyMMdd"));
        dateList.add(DateUtils.addDay(DateUtils.getNowTime("yyyyMMdd"), 1, "yyyyMMdd"));
        dateList.add(DateUtils.addDay(DateUtils.getNowTime("yyyyMMdd"), 2, "yyyyMMdd"));
        // Team mode fetches right away with teamId still null. Own-team mode waits for
        // getMineGroup to pick a team, which then calls getData.
        if (isTeam){
            getData();
        }else {
            getMineGroup();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        pageTitle = "团队日程";
        //设置滚动日期
        initTimePicker();
        mAdapter = new ScheduleDateAdapter(ScheduleDateAdapter.initData());
        rvDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDate.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tapped chip position indexes dateList directly, and the label is rebuilt from
                // that yyyyMMdd string.
                mAdapter.setPos(position);
                dateStr = dateList.get(position);
                tvDate.setText(DateUtils.str2Str(dateStr, "yyyyMMdd", "yyyy年MM月dd日"));
                getData();
            }
        });
        initStatusData();
        statusAdapter = new ScheduleStatusAdapter(statusItems);
        rvStatus.setLayoutManager(new LinearLayoutManager(aty, LinearLayoutManager.HORIZONTAL, false));
        rvStatus.setAdapter(statusAdapter);
        statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Toggling a status chip only redraws from the cached list; no request is made.
                statusAdapter.getItem(position).setSelected(!statusAdapter.getItem(position).isSelected());
                statusAdapter.notifyDataSetChanged();
                setScheduleView();
            }
        });

        // With a single club the club switcher is hidden; otherwise it shows the current club's
        // name.
        if (UserInfoManager.getInstance().getUserInfo().getClubs().size() == 1) {
            tvCenterName.setVisibility(View.GONE);
            ivCenterArrow.setVisibility(View.GONE);
        } else {
            tvCenterName.setText(UserInfoManager.getInstance().getClubName());
        }
        // Loads the team names for the group selector.
        getGroup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ScheduleListRefreshEvent event) {
        // Refetches for the current dateStr and teamId.
        getData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:
                // The picker is reset to dateStr each time it opens, so it also follows days
                // chosen from the date strip.
                pvTime.setDate(DateUtils.date2Calendar(new Date(DateUtils.str2Timestamp(dateStr, "yyyyMMdd"))));
                pvTime.show(tvDate);
                break;
            case R.id.tv_group:
                selectGroup();
                break;
            case R.id.iv_change_schedule_mode:
                // Flips the stored mode between 0 and 1; the choice persists in preferences and
                // the view is redrawn from the cached list.
                PreferUtils.setTeamScheduleType(PreferUtils.getTeamScheduleType() == 0 ? 1 : 0);
                setScheduleView();
                break;
            case R.id.tv_center_name:
                showActivity(aty, TeamChangeClubActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEvent(ChangeClubEvent event) {
        // After a club switch, the label, the team list and the schedule are refreshed for the new club.
        tvCenterName.setText(UserInfoManager.getInstance().getClubName());
        // Team mode clears the team filter and reloads both the team list and the schedule.
        // Own-team mode lets getMineGroup pick the first team of the new club, and that call then
        // fetches the schedule itself.
        if (isTeam) {
            teamId = null;
            tvGroup.setText("分组");
            getGroup();
            getData();
        } else {
            getMineGroup();
        }
    }

}
