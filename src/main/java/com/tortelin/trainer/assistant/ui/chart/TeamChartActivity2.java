/*
 * Shows per-trainer work counts and five team-wide totals for a chosen date range and team, in a
 * list the user can sort. initData reads the launch extras and initWidget wires the date chips,
 * sort tabs, list and range panel. It then calls getData directly in team mode, or first calls
 * getMineGroup, which picks the user's first team. startDate, endDate, teamId and teamChartData
 * are shared by every request, sort and detail link, and the sort tab position in mTypeAdapter
 * decides list order. Custom ranges are edited in an embedded picker and take effect only on
 * confirm, which reloads the data.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.schedule.ScheduleDateAdapter;
import com.tortelin.trainer.assistant.adapter.teamChart.TeamChartDataAdapter2;
import com.tortelin.trainer.assistant.adapter.teamChart.TeamChartTypeAdapter;
import com.tortelin.trainer.assistant.databinding.ChartTeam2Binding;
import com.tortelin.trainer.assistant.domain.group.TeamLight;
import com.tortelin.trainer.assistant.domain.patrol.PatrolEventSearch;
import com.tortelin.trainer.assistant.domain.teamChart.ClubTrainerSummaryRptItem;
import com.tortelin.trainer.assistant.domain.teamChart.TeamChartData;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.http.request.GroupRequest;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.ui.patrol.PatrolTrainerHistoryActivity;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.utils.teamChartSort.BodyCheckCountComparator;
import com.tortelin.trainer.assistant.utils.teamChartSort.CourseCountComparator;
import com.tortelin.trainer.assistant.utils.teamChartSort.PatrolCountComparator;
import com.tortelin.trainer.assistant.utils.teamChartSort.ProgramCountComparator;
import com.tortelin.trainer.assistant.utils.teamChartSort.TrialCourseCountComparator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TeamChartActivity2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private ChartTeam2Binding binding;
    TeamChartDataAdapter2 mTeamChartDataAdapter;
    /**
     * Starts as an empty object rather than null, so the setCountUI call in initData and an early
     * sort-tab click have data to read before the first response arrives.
     */
    TeamChartData teamChartData = new TeamChartData();
    TeamChartTypeAdapter mTypeAdapter;
    ScheduleDateAdapter mDateAdapter;
    /**
     * Labels for the group dialog. In team mode a fixed leading entry comes before the team names,
     * so dialog indices are one higher than teamLights indices. In own-team mode the two lists
     * line up one to one.
     */
    List<String> teamStrs = new ArrayList<>();
    List<TeamLight> teamLights;
    /**
     * A null teamId is passed to getTeamData as is. In team mode it is chosen by the dialog's
     * first entry and is the value before any choice is made.
     */
    Long teamId;
    /**
     * Initial sort tab index from the launch extras. It is 0 when absent.
     */
    int selectPos;
    String startDate;
    String endDate;
    public SwitchAnimationUtil switchAnimationUtil;
    private TimePickerView pvTime;
    /**
     * Tells the picker's change listener which text field (start or end) to write into.
     */
    boolean isStartTime = true;
    /**
     * Full height of the range panel, measured once after the first layout. It is needed to expand
     * the panel again, because the panel is collapsed to zero height right after measuring.
     */
    int sortTimeViewHeight = 0;
    /**
     * Runs the delayed hide of the mask. showing the mask clears it first, so a pending hide
     * cannot hide a mask that was just shown.
     */
    private final Handler maskHandler = new Handler();

    /**
     * True for the whole-team view with an optional team filter. False for the view limited to the
     * user's own teams, where a team is always selected.
     */
    boolean isTeam = true;

    /**
     * Requests the report for the current startDate, endDate and teamId. Every caller sets these
     * first, so the request reflects the latest filters.
     */
    private void getData() {
        TeamReportRequest.getInstance().getTeamData(aty, startDate, endDate, teamId, new HttpCallBack() {
            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish stops the pull-to-refresh spinner and sets the empty state from
                // whatever teamChartData currently holds.
                if (binding.srfList != null) {
                    binding.srfList.setRefreshing(false);
                }
                if (teamChartData == null) {
                    setNoDataUI(binding.el, null);
                } else {
                    setNoDataUI(binding.el, teamChartData.getTrainers());
                }

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Replaces the previous report. sort runs before setNewData so the list appears in
                // the current tab's order, then the five totals are redrawn.
                teamChartData = JsonUtils.object(t, TeamChartData.class);
                sort();
                mTeamChartDataAdapter.setNewData(teamChartData.getTrainers());
                setCountUI();
            }
        });
    }

    /**
     * The team list is fetched once. A non-empty teamStrs means it is cached, and the dialog opens
     * without a request.
     */
    private void getGroup() {
        if (teamStrs.size() != 0) {
            selectGroup();
            return;
        }
        GroupRequest.getInstance().getList(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                teamLights = JsonUtils.arrayListObject(t,
                        new TypeToken<List<TeamLight>>() {
                        }.getType());
                teamStrs.clear();
                // The leading entry is added ahead of the names. selectGroup maps its index 0 to a
                // null teamId.
                teamStrs.add("全部");
                for (TeamLight teamLight : teamLights) {
                    teamStrs.add(teamLight.getName());
                }
                selectGroup();
            }
        });
    }

    /**
     * Loads only the user's own teams, with no leading entry. The first team is preselected and
     * its data loaded. For example, teams A and B give tvGroup "A", teamId set to A's id, then
     * getData. With zero teams the screen shows an error toast and closes.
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
                teamLights = JsonUtils.arrayListObject(t,
                        new TypeToken<List<TeamLight>>() {
                        }.getType());
                teamStrs.clear();
                for (TeamLight teamLight : teamLights) {
                    teamStrs.add(teamLight.getName());
                }
                if (teamStrs.size() > 0) {
                    binding.tvGroup.setText(teamStrs.get(0));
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
     * If there is no bundle, the defaults stay: isTeam true, null dates and selectPos 0.
     * setCountUI reads binding here, so setRootView must already have inflated it.
     */
    @Override
    public void initData() {
        super.initData();
        pageTitle = "团队工作数据";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isTeam = bundle.getBoolean("isTeam");
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
            selectPos = bundle.getInt("selectPos");
        }
        switchAnimationUtil = new SwitchAnimationUtil(aty);
        // Fills the totals from the freshly constructed TeamChartData until real data arrives.
        setCountUI();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.tvDate.setText(DateUtils.getNowTime("yyyy.MM.dd"));
        binding.toolbar.setBlackTheme();
        if (isTeam) {
            binding.toolbar.getToolbar().setTitle(R.string.team_chart);
        } else {
            binding.toolbar.getToolbar().setTitle(R.string.mine_group_data);
        }
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.srfList.setOnRefreshListener(this);
        // Runs once after the first layout: it removes itself, records the panel's natural height,
        // then collapses the panel to zero height so it starts closed.
        binding.rlSortTime.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.rlSortTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                sortTimeViewHeight = binding.rlSortTime.getHeight();
                switchAnimationUtil.startExpandAnimator(binding.rlSortTime, 0, 0);
            }
        });

        // Chip 0 (today) is preselected. initWidget changes it later if the launch extras carried
        // a range.
        mDateAdapter = new ScheduleDateAdapter(ScheduleDateAdapter.initData2());
        mDateAdapter.setPos(0);
        binding.rvDate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvDate.setAdapter(mDateAdapter);
        // Chips 0, 1 and 2 set today, the current month and the previous month. Any other position
        // leaves the dates unchanged but still reloads.
        mDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDateAdapter.setPos(position);
                if (position == 0) {
                    startDate = DateUtils.getNowTime("yyyy-MM-dd");
                    endDate = DateUtils.getNowTime("yyyy-MM-dd");
                } else if (position == 1) {
                    startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
                    endDate = DateUtils.getMonthLastDay("yyyy-MM-dd");
                } else if (position == 2) {
                    startDate = DateUtils.getLastMonthFirstDay("yyyy-MM-dd");
                    endDate = DateUtils.getLastMonthLastDay("yyyy-MM-dd");
                }
                binding.tvStartTime.setText(startDate);
                binding.tvEndTime.setText(endDate);
                // A one-day range is shown as a single dotted date. A longer range is shown as two
                // dotted dates joined by a dash.
                if (startDate.equals(endDate)) {
                    binding.tvDate.setText(startDate.replace("-", "."));
                } else {
                    binding.tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
                }

                getData();
            }
        });

        mTypeAdapter = new TeamChartTypeAdapter(TeamChartTypeAdapter.initData());
        binding.rvSort.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.rvSort.setAdapter(mTypeAdapter);
        // Changing the sort tab only re-sorts the report already loaded; it makes no network call.
        // With no report it only moves the highlight.
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTypeAdapter.setPos(position);
                if (teamChartData == null) {
                    return;
                }
                sort();
                mTeamChartDataAdapter.setNewData(teamChartData.getTrainers());
            }
        });
        mTeamChartDataAdapter = new TeamChartDataAdapter2(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mTeamChartDataAdapter);
        // Each tapped count opens that trainer's detail list for the same date range. The view id
        // picks the screen, and the title is the trainer's name plus a suffix. Taps on other child
        // ids build the search but open nothing.
        mTeamChartDataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ClubTrainerSummaryRptItem item = mTeamChartDataAdapter.getItem(position);
                PatrolEventSearch patrolEventSearch = new PatrolEventSearch();
                patrolEventSearch.setTrainerId(item.getId());
                patrolEventSearch.setStartDate(startDate);
                patrolEventSearch.setEndDate(endDate);
                switch (view.getId()) {
                    case R.id.tv_body_check_val:
                        TeamBodyCheckListActivity.getNewInstance(aty, patrolEventSearch, item.getName() + "的体测记录");
                        break;
                    case R.id.tv_experience_class_val:
                        TeamCourseListActivity.getNewInstance(aty, patrolEventSearch, item.getName() + "的体验课记录", true);
                        break;
                    case R.id.tv_train_course_val:
                        TeamCourseListActivity.getNewInstance(aty, patrolEventSearch, item.getName() + "的训练课记录", false);
                        break;
                    case R.id.tv_patrol_val:
                        PatrolTrainerHistoryActivity.getNewInstance(aty, patrolEventSearch, item.getName() + "的巡场记录",null);
                        break;
                    case R.id.tv_train_programme_val:
                        TeamTrainProgrammeListActivity.getNewInstance(aty,patrolEventSearch,item.getName()+"的训练方案");
                        break;
                }
            }
        });
        // With no startDate in the extras, the range defaults to today. A caller-supplied range
        // highlights chip 1 and shows both ends in tvDate.
        if (TextUtils.isEmpty(startDate)) {
            startDate = DateUtils.getNowTime("yyyy-MM-dd");
            endDate = DateUtils.getNowTime("yyyy-MM-dd");
        }else {
            mDateAdapter.setPos(1);
            binding.tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
        }
        binding.tvStartTime.setText(startDate);
        binding.tvEndTime.setText(endDate);

        // Applied before the first getData, so the first result is sorted by the tab chosen at
        // launch.
        mTypeAdapter.setPos(selectPos);
        binding.rlStartTime.setOnClickListener(this::onViewClicked);
        binding.rlEndTime.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.vMask.setOnClickListener(this::onViewClicked);
        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.ivArrow.setOnClickListener(this::onViewClicked);
        binding.tvGroup.setOnClickListener(this::onViewClicked);
        // Team mode loads right away with teamId null. Own-team mode loads only after getMineGroup
        // has picked a team.
        if (isTeam) {
            getData();
        } else {
            getMineGroup();
        }
        // Called last because initTimePicker reads startDate, which is guaranteed non-empty by
        // this point.
        initTimePicker();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Handles clicks on the range panel, the mask, the date header and the group label.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Compares the edited fields, not the committed dates. A start later than end
                // shows a toast and leaves the panel open. An equal start and end is accepted.
                if (DateUtils.str2Timestamp(binding.tvStartTime.getText().toString(), "yyyy-MM-dd")
                        > DateUtils.str2Timestamp(binding.tvEndTime.getText().toString(), "yyyy-MM-dd")) {
                    ViewInject.toastError("起始时间不得大于截止时间");
                    return;
                }
                startDate = binding.tvStartTime.getText().toString();
                endDate = binding.tvEndTime.getText().toString();
                // After confirm, tvDate always uses the two-date form, even for a single day.
                binding.tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
                switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(), 0);
                isShowMask(false);
                // Highlights the chip whose preset matches the confirmed range. Any other range
                // uses -1 so no chip is highlighted.
                if (startDate.equals(DateUtils.getNowTime("yyyy-MM-dd"))
                        && endDate.equals(DateUtils.getNowTime("yyyy-MM-dd"))) {
                    mDateAdapter.setPos(0);
                } else if (startDate.equals(DateUtils.getMonthFirstDay("yyyy-MM-dd"))
                        && endDate.equals(DateUtils.getMonthLastDay("yyyy-MM-dd"))) {
                    mDateAdapter.setPos(1);
                } else if (startDate.equals(DateUtils.getLastMonthFirstDay("yyyy-MM-dd"))
                        && endDate.equals(DateUtils.getLastMonthLastDay("yyyy-MM-dd"))) {
                    mDateAdapter.setPos(2);
                } else {
                    mDateAdapter.setPos(-1);
                }
                getData();
                break;
            case R.id.rl_start_time:
                isStartTime = true;
                // Points the picker at the committed startDate. A zero-dp offset moves the picker
                // and the end row back to their resting positions.
                pvTime.setDate(DateUtils.str2Calendar(startDate, "yyyy-MM-dd"));
                ObjectAnimator.ofFloat(binding.flContainer, "TranslationY", -DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.rlEndTime, "TranslationY", DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                break;
            case R.id.rl_end_time:
                isStartTime = false;
                // Moves the picker down 60 dp and the end row up by the picker height plus 2 dp,
                // so the end row slides relative to the picker.
                pvTime.setDate(DateUtils.str2Calendar(endDate, "yyyy-MM-dd"));
                ObjectAnimator.ofFloat(binding.flContainer, "TranslationY", DensityUtils.dip2px(aty, 60)).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.rlEndTime, "TranslationY", -(binding.flContainer.getHeight() + DensityUtils.dip2px(aty, 2))).setDuration(200).start();
                break;
            // Closes the panel without committing. The text fields keep any values the picker
            // wrote, and later confirm clicks read them.
            case R.id.v_mask:
                switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(), 0);
                isShowMask(false);
                break;
            case R.id.tv_date:
            case R.id.iv_arrow:
                // A non-zero height is treated as open, so the header toggles between collapse and
                // expanding back to sortTimeViewHeight.
                if (binding.rlSortTime.getHeight() > 0) {
                    switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(), 0);
                    isShowMask(false);
                } else {
                    switchAnimationUtil.startExpandAnimator(binding.rlSortTime, 0, sortTimeViewHeight);
                    isShowMask(true);
                }
                break;
            // In team mode the list may have to be fetched first. In own-team mode getMineGroup
            // has already filled it.
            case R.id.tv_group:
                if (isTeam) {
                    getGroup();
                } else {
                    selectGroup();
                }
                break;
        }
    }

    /**
     * The picker is embedded in flContainer with only year, month and day columns and no unit
     * labels. Outside taps and the back key do not cancel it. Edits reach the text fields only
     * through the select-change listener. Its final-select callback is empty, so nothing is
     * committed until confirm.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // earliestDate holds the day 365 days before today. It is the earliest day the picker
        // offers, and today is the latest.
        String earliestDate = DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -365, "yyyy-MM-dd");
        Calendar earliest = DateUtils.str2Calendar(earliestDate);
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Writes straight into the field chosen by isStartTime on every wheel
                        // change.
                        if (isStartTime) {
                            binding.tvStartTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                        } else {
                            binding.tvEndTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                        }

                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(0xFFD4D4D4)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(earliest, selectedDate)
                .setDecorView(binding.flContainer)
                .setBgColor(0xFFFAFAFA)
                .setOutSideCancelable(false)
                .build()
        ;
        pvTime.setKeyBackCancelable(false);
        // Shown at once inside the panel and opened on the current startDate.
        pvTime.setDate(DateUtils.str2Calendar(startDate, "yyyy-MM-dd"));
        pvTime.show(binding.tvStartTime, false);
    }

    /**
     * Showing cancels any pending hide, makes the mask visible and fades it in, and turns the
     * arrow from 0 to 180 degrees. Hiding reverses the fade and the rotation.
     */
    private void isShowMask(boolean isShow) {
        if (isShow) {
            maskHandler.removeCallbacksAndMessages(null);
            binding.vMask.setVisibility(View.VISIBLE);
            switchAnimationUtil.runAlphaAnimation(binding.vMask, 0);
            switchAnimationUtil.runRotateAnimation2(binding.ivArrow, 100, 0, 180);

        } else {
            switchAnimationUtil.runAlphaOutAnimation(binding.vMask, 0);
            switchAnimationUtil.runRotateAnimation2(binding.ivArrow, 100, 180, 0);
            // GONE is applied 200 ms after the fade-out starts rather than at once.
            maskHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.vMask.setVisibility(View.GONE);
                }
            }, 200);
        }

    }

    /**
     * Maps the dialog index to a team id. For example, in team mode with labels [leading, A, B],
     * index 2 gives teamLights.get(1), which is B. In own-team mode the index is used directly.
     * The label is updated and the data reloaded.
     */
    private void selectGroup() {
        UIHelper.create().itemDialog(aty, "",
                teamStrs.toArray(new String[teamStrs.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isTeam){
                            if (which == 0) {
                                teamId = null;
                            } else {
                                teamId = teamLights.get(which - 1).getId();
                            }
                        }else {
                            teamId = teamLights.get(which).getId();
                        }
                        binding.tvGroup.setText(teamStrs.get(which));
                        getData();
                    }
                });
    }

    /**
     * Sorts the trainer list inside teamChartData in place, and callers then pass that same list
     * to the adapter. Tabs 0 to 4 each map to one comparator. Any other position keeps the
     * server's order. Exceptions are logged at debug level and otherwise ignored.
     */
    public void sort() {
        try {
            if (mTypeAdapter.getPos() == 0) {
                Collections.sort(teamChartData.getTrainers(), new BodyCheckCountComparator());
            } else if (mTypeAdapter.getPos() == 1) {
                Collections.sort(teamChartData.getTrainers(), new ProgramCountComparator());
            } else if (mTypeAdapter.getPos() == 2) {
                Collections.sort(teamChartData.getTrainers(), new TrialCourseCountComparator());
            } else if (mTypeAdapter.getPos() == 3) {
                Collections.sort(teamChartData.getTrainers(), new CourseCountComparator());
            } else if (mTypeAdapter.getPos() == 4) {
                Collections.sort(teamChartData.getTrainers(), new PatrolCountComparator());
            }
        } catch (Exception e) {
            KJLoger.debug(e.getMessage());
        }
    }

    /**
     * Each total is shown as a large number in the typeface from Utils followed by a smaller unit
     * suffix. Sizes are 34 and 14 on tablets, and 20 and 12 on other devices.
     */
    private void setCountUI() {
        binding.tvBodyCheck.setText(new SpanUtils().append(teamChartData.getBodyCheckCount() + "")
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 34 : 20, true)
                .setTypeface(Utils.getDinCondensedBoldTypeface(aty))
                .append(" 次")
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 14 : 12, true)
                .create());
        binding.tvTrainProgramme.setText(new SpanUtils().append(teamChartData.getTrainProgramCount() + "")
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 34 : 20, true)
                .setTypeface(Utils.getDinCondensedBoldTypeface(aty))
                .append(" 次")
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 14 : 12, true)
                .create());
        binding.tvExperienceClass.setText(new SpanUtils().append(teamChartData.getTrialCourseCount() + "")
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 34 : 20, true)
                .setTypeface(Utils.getDinCondensedBoldTypeface(aty))
                .append(" 次")
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 14 : 12, true)
                .create());
        binding.tvTrainCourse.setText(new SpanUtils().append(teamChartData.getCourseCount() + "")
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 34 : 20, true)
                .setTypeface(Utils.getDinCondensedBoldTypeface(aty))
                .append(" 次")
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 14 : 12, true)
                .create());
        binding.tvPatrol.setText(new SpanUtils().append(teamChartData.getPatrolCount() + "")
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 34 : 20, true)
                .setTypeface(Utils.getDinCondensedBoldTypeface(aty))
                .append(" 次")
                .setFontSize(QMUIDeviceHelper.isTablet(aty) ? 14 : 12, true)
                .create());
    }

    /**
     * Passes only the mode flag. With no dates in the extras, initWidget defaults the range to
     * today.
     */
    public static void getNewInstance(Activity context, boolean isTeam) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTeam", isTeam);
        ((BaseActivity) context).showActivity(context, TeamChartActivity2.class, bundle);
    }

    /**
     * Passes a range and an initial sort tab. A non-empty startDate makes initWidget highlight
     * chip 1 and show the range.
     */
    public static void getNewInstance(Activity context, boolean isTeam, String startDate, String endDate, int selectPos) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTeam", isTeam);
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putInt("selectPos", selectPos);
        ((BaseActivity) context).showActivity(context, TeamChartActivity2.class, bundle);
    }

    /**
     * Inflates the view binding that every other method reads through binding.
     */
    @Override
    public void setRootView() {
        binding = ChartTeam2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

}
