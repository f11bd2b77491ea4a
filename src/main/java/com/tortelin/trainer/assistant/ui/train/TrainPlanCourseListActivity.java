/*
 * Shows one training plan's courses to a trainer. The screen has a header with progress, validity
 * date and share switch, a row of the plan's trainers, and a course list the user can open,
 * delete, copy, paste, drag and filter. initData and initWidget use the views bound in
 * setRootView, so that method must run first, and initWidget reads trainPlan without a null check.
 * Each resume, pull-to-refresh, paste and delete calls getCourseList, which stores the parsed
 * TrainPlanDetail and passes it to sortData to fill the lists. EventBus events from other screens
 * patch trainPlan and traineeInfo in place, or send a new course order to the server.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.SingleStringSortAdapter;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanCourseListAdapter;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanDetailTrainerAdapter;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TrainPlanCourseBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.domain.TrainerLight;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroupCourseItem;
import com.tortelin.trainer.assistant.enums.CourseRelationType;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.train.ChangeCourseIndexEvent;
import com.tortelin.trainer.assistant.events.train.TrainPlanCourseUpdateEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeUpdateWeightEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.train.trainPlanManage.TrainPlanManageActivity;
import com.tortelin.trainer.assistant.ui.train.trainPlanManage.TrainPlanTrainerListActivity2;
import com.tortelin.trainer.assistant.ui.train.v2.TrainPlanCourseListActivityV2;
import com.tortelin.trainer.assistant.ui.trainProgramme.course.TrainProgrammeCourseActivity;
import com.tortelin.trainer.assistant.ui.trainTemplate.TrainPlanSelectCourseSaveTemplateActivity;
import com.tortelin.trainer.assistant.ui.trainTemplate.TrainTemplateListActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainPlanCourseListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Shortcuts to views from the generated binding, assigned in setRootView; they are null until
     * that call.
     */
    ImageView iv;
    TextView tvName;
    TextView tvProgress;
    ProgressView pvProgress;
    TextView tvComment;
    TextView tvValidTimeStatus;
    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    RelativeLayout rlTop;
    TextView tvProgrammeName;
    RelativeLayout rlVisible2Team;
    private TrainPlanCourseBinding binding;

    /**
     * Main course list adapter; sortData replaces its data on every load or filter change.
     */
    TrainPlanCourseListAdapter adapter;

    /**
     * Plan read from the Intent extras. Event handlers and the share switch edit this object in
     * place, so the header and later requests see the new values.
     */
    TrainPlan trainPlan;

    /**
     * Trainee read from the Intent extras; may be null, in which case every request sends -1 as
     * the trainee id.
     */
    ClubTraineeInfo traineeInfo;

    /**
     * Courses of the last loaded detail, reassigned in sortData; under filter position 0 blank
     * placeholder entries are appended to it.
     */
    List<TrainPlanCourse> trainPlanCourses = new ArrayList<>();

    /**
     * Cleared in sortData and refilled with one item per loaded course, but only when traineeInfo
     * is null.
     */
    List<TrainPlanGroupCourseItem> trainPlanGroupCourseItems = new ArrayList<>();

    /**
     * Horizontal row of the plan's trainers, refreshed from trainPlanDetail at the end of
     * sortData.
     */
    TrainPlanDetailTrainerAdapter mAdapter;

    /**
     * Filter chips above the list; the chosen index is kept in localConfig so it survives
     * restarts.
     */
    SingleStringSortAdapter mAdapter2;

    RecyclerView rvSort;

    RecyclerView rvTrainers;

    SwitchButton sbVisible2Team;

    /**
     * Preferences read once in initData; the filter click writes them back through PreferUtils
     * before re-sorting.
     */
    LocalConfig localConfig;

    /**
     * Last successful server result. It is null until getCourseList first parses one, and several
     * click handlers stop with a toast while it is null.
     */
    TrainPlanDetail trainPlanDetail;

    /**
     * Inflates the binding, sets it as content, copies its views into the fields, and routes taps
     * on the programme name, plan name and edit icon to onViewClicked.
     */
    @Override
    public void setRootView () {
        binding = TrainPlanCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        iv = binding.iv;
        tvName = binding.tvName;
        tvProgress = binding.tvProgress;
        pvProgress = binding.pvProgress;
        tvComment = binding.tvComment;
        tvValidTimeStatus = binding.tvValidTimeStatus;
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        rlTop = binding.rlTop;
        tvProgrammeName = binding.tvProgrammeName;
        sbVisible2Team = binding.sbVisible2Team;
        rlVisible2Team = binding.rlVisible2Team;
        rvTrainers = binding.rvTrainers;
        rvSort = binding.rvSort;

        tvProgrammeName.setOnClickListener(this::onViewClicked);
        binding.tvName.setOnClickListener(this::onViewClicked);
        binding.ivEdit.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initData () {
        super.initData();

        pageTitle = "训练课列表";
        // Registered here and unregistered in onDestroy, so the subscriber methods only receive
        // events while the activity exists.
        EventBus.getDefault().register(this);
        // Without an extras bundle both trainPlan and traineeInfo stay null.
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            traineeInfo = b.getParcelable("clubTraineeInfo");
            trainPlan = b.getParcelable("trainPlan");
        }

        localConfig = PreferUtils.getLocalConfig();

        // The saved position is restored before the listener is set, so the highlighted chip
        // matches the filter sortData applies.
        mAdapter2 = new SingleStringSortAdapter(SingleStringSortAdapter.initData2());
        rvSort.setLayoutManager(new LinearLayoutManager(aty, LinearLayoutManager.HORIZONTAL, false));
        rvSort.setAdapter(mAdapter2);
        rvSort.addItemDecoration(new GridSpaceItemDecoration(0, DensityUtils.dip2px(aty, 3)));
        mAdapter2.setPos(localConfig.getTrainPlanCourseSortPos());
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick (BaseQuickAdapter adapter, View view, int position) {
                // A chip tap highlights it, saves the index, and re-filters the already loaded
                // detail without a network call; sortData returns at once if nothing has loaded
                // yet.
                mAdapter2.setPos(position);
                localConfig.setTrainPlanCourseSortPos(position);
                PreferUtils.setLocalConfig(localConfig);
                sortData();
            }
        });

        if (trainPlan != null) {
            ImageUtils.loadUrl(trainPlan.getPhoto(), iv, R.mipmap.ic_transparent);
            tvName.setText(trainPlan.getName());
            // Shows the server's counts until the first load; after that sortData recomputes the
            // finished count itself.
            tvProgress.setText(trainPlan.getCompleteCount() + "/" + trainPlan.getCourseCount());
            Utils.setDinCondensedBoldTypeface(aty, tvProgress);
            pvProgress.setValue(trainPlan.getCompleteCount(), trainPlan.getCourseCount());
            tvComment.setText("备注：" + trainPlan.getRemarks());
            if (TextUtils.isEmpty(trainPlan.getTrainProgrammeName())) {
                tvProgrammeName.setVisibility(View.GONE);
            } else {
                tvProgrammeName.setVisibility(View.VISIBLE);
            }
            // The switch gets its state and listener only when the signed-in trainer created the
            // plan and getCapacity() is above 1; otherwise toggling it sends no request.
            if (trainPlan.getTrainerId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId()) && UserInfoManager.getInstance().getCapacity() > 1) {
                sbVisible2Team.setChecked(trainPlan.getVisible2Team());
                sbVisible2Team.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged (CompoundButton buttonView, boolean isChecked) {
                        updateTrainPlanShareStatus(isChecked);
                    }
                });
            }

            // setValidTime only runs for a non-empty date string; an empty one hides the label.
            if(!TextUtils.isEmpty(trainPlan.getValidTime())){
                tvValidTimeStatus.setVisibility(View.VISIBLE);
                setValidTime(trainPlan.getValidTime());
            }else {
                tvValidTimeStatus.setVisibility(View.GONE);
            }
        }

        setShareUI();
    }

    @Override
    public void initWidget () {
        super.initWidget();
        srfList.setOnRefreshListener(this);
        toolbar.setTransparentTheme();
        toolbar.getToolbar().setTitle("");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                finish();
            }
        });

        // The save/import template menu is added for single-class plans, and for any plan when no
        // trainee was given.
        if (trainPlan.getCourseRelationType() == CourseRelationType.SINGLE_CLASS.value() || traineeInfo == null) {
            toolbar.setMenu(R.menu.import_template_menu, null);
            toolbar.getToolbar().setOverflowIcon(aty.getResources().getDrawable(R.mipmap.ic_more));

            RelativeLayout rlMenuSave = (RelativeLayout) toolbar.getToolbar().getMenu().findItem(R.id.save_template).getActionView().findViewById(R.id.rl_save_menu);
            RelativeLayout rlMenuImport = (RelativeLayout) toolbar.getToolbar().getMenu().findItem(R.id.import_template).getActionView().findViewById(R.id.rl_import_menu);

            rlMenuSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    // Saving a template needs the loaded course detail, so the tap is refused
                    // until getCourseList has succeeded.
                    if (trainPlanDetail != null) {
                        TrainPlanSelectCourseSaveTemplateActivity.getNewInstance(aty, trainPlanDetail, trainPlan);
                    } else {
                        ViewInject.toastError("数据还未加载，请稍候再试");
                    }
                }
            });
            rlMenuImport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    // -1 stands for no trainee, as in the network requests.
                    TrainTemplateListActivity.getNewInstance(aty, traineeInfo == null ? -1 : traineeInfo.getId(), trainPlan.getId(), true, 0l);
                }
            });
        }


        // Created empty; rows arrive later through setNewData in sortData.
        adapter = new TrainPlanCourseListAdapter(null);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvList);
        // Swipes are accepted in both horizontal directions, and dragging is started by a long
        // press on the rl_item view.
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        // 开启拖拽
        adapter.enableDragItem(itemTouchHelper);
        adapter.setToggleViewId(R.id.rl_item);
        adapter.setToggleDragOnLongPress(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        mAdapter = new TrainPlanDetailTrainerAdapter(null);
        rvTrainers.setLayoutManager(new LinearLayoutManager(aty, LinearLayoutManager.HORIZONTAL, false));
        rvTrainers.setAdapter(mAdapter);
        // The add-trainer footer is offered only to the plan creator or a club admin.
        if (trainPlan.getTrainerId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId()) || UserInfoManager.getInstance().getClub().isAdmin()) {
            mAdapter.addFooterView(addFooterView(), -1, LinearLayout.HORIZONTAL);
        }
        srfList.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick (BaseQuickAdapter adapter, View view, int position) {
                // The row may be a blank placeholder made in sortData, with no id and
                // TrainPlanCourse's default status.
                TrainPlanCourse trainPlanCourse = (TrainPlanCourse) adapter.getData().get(position);
                if (view.getId() == R.id.rl_item) {
                    // Unexecuted courses open the editor directly with the row's own object. Any
                    // other status first fetches the full detail from the server.
                    if (trainPlanCourse.getStatus() == TrainPlanCourseStatus.UNEXECUTE.value()) {
                        // A group-class plan opened for one trainee can't be edited here, so a
                        // dialog points to the group-class screen instead.
                        if (trainPlan.getCourseRelationType() == CourseRelationType.GROUP_CLASS.value() && traineeInfo != null) {
                            groupCourseHint();
                            return;
                        }
                        // A user who is neither admin nor course trainer gets the no-permission
                        // toast. For a row without an id it stops there, while a row with an id
                        // still goes on to the editor.
                        if (!UserInfoManager.getInstance().getClub().isAdmin() && !isCourseTrainer()) {
                            ViewInject.toastError("oo~, 您没有编辑权限！\n可让训练计划创建人将您也添加为上课教练。");
                            if (trainPlanCourse.getId() == null) {
                                return;
                            }
                        }
                        TrainPlanCourseDetailActivity.getNewInstance(aty, traineeInfo, trainPlanCourse, trainPlan.getId(), trainPlan.getCourseType(), position);
                    } else {
                        // In self-training plans, courses being executed or finished but unsigned
                        // are blocked. In other plans these statuses reach getCourseDetail.
                        if (trainPlan.getCourseType() == CourseType.SELF_TRAINING.val()) {
                            if (trainPlanCourse.getStatus() == TrainPlanCourseStatus.EXECUTEING.value()) {
                                ViewInject.toastError("会员正在执行训练，暂时无法查看");
                                return;
                            } else if (trainPlanCourse.getStatus() == TrainPlanCourseStatus.FINISHED.value()) {
                                ViewInject.toastError("会员还未签字，暂时无法查看");
                                return;
                            }
                        }
                        getCourseDetail(trainPlanCourse.getId(), position, trainPlanCourse);
                    }
                } else if (view.getId() == R.id.tv_delete) {
                    // Deletion waits for confirmation; the dialog's finish(String) callback
                    // triggers it.
                    UIHelper.create().getHintDialog(aty, "", "确认删除该训练课？", new CallBack() {
                        @Override
                        public void finish (String content) {
                            super.finish(content);
                            deletePlanCourse(trainPlanCourse.getId());
                        }
                    });
                } else if (view.getId() == R.id.tv_copy) {
                    ViewInject.toast("已经复制到剪切板");
                    // Only the id goes to the clipboard, as text; a later paste parses it back
                    // into a Long.
                    Utils.copy(trainPlanCourse.getId() + "");
                    // Redraws every row after the copy.
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_paste) {
                    Long pasteData = null;
                    try {
                        // An empty or non-numeric clipboard throws here and shows the error toast,
                        // so copyPlanCourse is not called. A value such as 1234 is sent as the
                        // source course id.
                        pasteData = Long.parseLong(Utils.getClipData());
                        copyPlanCourse(pasteData);
                    } catch (Exception e) {
                        ViewInject.toastError("复制内容错误，请重新选择课程进行复制");
                    }
                }
            }
        });

    }

    /**
     * Grants access when no detail has loaded yet, or when the plan is shared with the club or
     * team. Otherwise the signed-in trainer's id must match one of trainPlanDetail's trainers.
     */
    private boolean isCourseTrainer () {
        if (trainPlanDetail == null) {
            return true;
        }
        if (trainPlan.getSharedState() == ShareType.CLUB_SHARE.value() || trainPlan.getSharedState() == ShareType.TEAM_SHARE.value()) {
            return true;
        } else {
            for (TrainerLight trainer : trainPlanDetail.getTrainers()) {
                if (trainer.getTrainerId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setShareUI () {
        // Only plans whose shared state is not NO_SHARE change the header: the trainer row is
        // hidden and, after the next layout pass, the header height is set to 210dp.
        if (trainPlan.getSharedState() != ShareType.NO_SHARE.value()) {
            rvTrainers.setVisibility(View.GONE);
            rlTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout () {
                    // The listener removes itself on its first call, so the height is set once per
                    // setShareUI call instead of on every layout.
                    rlTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The cast holds only while rlTop's parent is a RelativeLayout, since layout
                    // params take the parent's type.
                    RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rlTop.getLayoutParams();
                    linearParams.height = DensityUtils.dip2px(aty, 210);
                    rlTop.setLayoutParams(linearParams);
                }
            });

        }
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives values saved on the plan management screen, copies them onto trainPlan, and
     * refreshes the name, remarks, programme link, valid date and share layout. The progress text
     * is left as is until the next load recomputes it.
     */
    @Subscribe
    public void onEvent (TrainPlanCourseUpdateEvent event) {
        trainPlan.setName(event.getName());
        trainPlan.setCourseCount(event.getCourseCount());
        trainPlan.setRemarks(event.getComment());
        trainPlan.setTrainProgrammeId(event.getProgrammeId());
        trainPlan.setTrainProgrammeName(event.getProgrammeName());
        trainPlan.setPrice(event.getPrice());
        trainPlan.setValidTime(event.getValidTime());
        trainPlan.setSharedState(event.getSharedState());
        trainPlan.setQuotationId(event.getQuotationId());
        tvComment.setText("备注：" + event.getComment());
        tvName.setText(event.getName());
        if (TextUtils.isEmpty(event.getProgrammeName())) {
            tvProgrammeName.setVisibility(View.GONE);
        } else {
            tvProgrammeName.setVisibility(View.VISIBLE);
        }
        // An empty valid time hides the label.
        if(!TextUtils.isEmpty(trainPlan.getValidTime())){
            tvValidTimeStatus.setVisibility(View.VISIBLE);
            setValidTime(trainPlan.getValidTime());
        }else {
            tvValidTimeStatus.setVisibility(View.GONE);
        }
        setShareUI();
    }

    /**
     * compareDateWithNow returning 1 marks the plan expired in orange; any other result shows it
     * as valid in white. Dashes become dots, so a yyyy-MM-dd value reads as yyyy.MM.dd.
     */
    private void setValidTime (String validTime) {
        if (DateUtils.compareDateWithNow(validTime,"yyyy-MM-dd") == 1) {
            tvValidTimeStatus.setText("已过期：" + validTime.replace("-", "."));
            tvValidTimeStatus.setTextColor(aty.getResources().getColor(R.color.colorOrange6));
        }else {
            tvValidTimeStatus.setText("有效期：" + validTime.replace("-", "."));
            tvValidTimeStatus.setTextColor(aty.getResources().getColor(R.color.colorWhite));
        }
    }

    private void groupCourseHint() {
        // Builds the hint text with the help-link sentence appended last and coloured blue.
        SpannableStringBuilder str = new SpanUtils()
                .append("小团课不支持单个会员编辑，请前往 首页-小团课 编辑训练课安排。")
                .append("（了解如何使用小团课）")
                .setForegroundColor(getResources().getColor(R.color.colorBlue)).create();
        UIHelper.create().getHintDialog(aty, "提示", "", str, "好的", "前往", true, 0, 0, new CallBack() {
            @Override
            public void finish (int pos) {
                super.finish(pos);
                // pos 0 reopens the training index, first finishing any instance already on the
                // activity stack so only the new one remains. Any other pos opens the group-class
                // help page.
                if (pos == 0) {
                    if (KJActivityStack.create().findActivity(TrainIndexActivity.class) != null) {
                        KJActivityStack.create().findActivity(TrainIndexActivity.class).finish();
                    }
                    TrainIndexActivity.getNewInstance(aty, null);
                } else {
                    WebViewActivity.getNewInstance(aty, "小团课教程", Constants.GROUP_COURSE_HELP, "", 0L);
                }
            }
        });
    }

    /**
     * Pull-to-refresh reloads from the server; the spinner is stopped in the request's onFinish.
     */
    @Override
    public void onRefresh () {
        getCourseList();
    }

    /**
     * Rebuilds the list from trainPlanDetail. It first counts courses whose status is neither
     * unexecuted nor executing; with 3 such courses and a course count of 8 the header reads 3/8.
     */
    private void sortData () {
        if (trainPlanDetail == null) {
            return;
        }
        trainPlanGroupCourseItems.clear();
        int finishCount = 0;
        trainPlanCourses = trainPlanDetail.getPlanCourses();
        for (TrainPlanCourse trainPlanCourse : trainPlanCourses) {
            if (trainPlanCourse.getStatus() != TrainPlanCourseStatus.UNEXECUTE.value() && trainPlanCourse.getStatus() != TrainPlanCourseStatus.EXECUTEING.value()) {
                finishCount++;
            }
            if (traineeInfo == null) {
                trainPlanGroupCourseItems.add(new TrainPlanGroupCourseItem(trainPlanCourse));
            }
        }
        tvProgress.setText(finishCount + "/" + trainPlan.getCourseCount());
        pvProgress.setValue(finishCount, trainPlan.getCourseCount());

        // Position 0 shows every course and tops the list up with blank rows to the planned count:
        // a count of 10 with 7 loaded adds 3. If more are loaded than planned, emptyCount is
        // negative and the loop adds nothing.
        if (localConfig.getTrainPlanCourseSortPos() == 0) {
            if (trainPlanCourses.size() != trainPlan.getCourseCount()) {
                int emptyCount = trainPlan.getCourseCount() - trainPlanCourses.size();
                for (int i = 0; i < emptyCount; i++) {
                    trainPlanCourses.add(new TrainPlanCourse());
                }
            }
            adapter.setNewData(trainPlanCourses);
        } else {
            // Other positions filter into a fresh list, so trainPlanCourses itself is not padded.
            // Position 1 keeps every course not SUMMED; higher positions keep only SUMMED ones.
            List<TrainPlanCourse> list = new ArrayList<>();
            for (TrainPlanCourse trainPlanCourse : trainPlanCourses) {
                if (localConfig.getTrainPlanCourseSortPos() == 1) {
                    if (trainPlanCourse.getStatus() != TrainPlanCourseStatus.SUMMED.value()) {
                        list.add(trainPlanCourse);
                    }
                } else {
                    if (trainPlanCourse.getStatus() == TrainPlanCourseStatus.SUMMED.value()) {
                        list.add(trainPlanCourse);
                    }
                }
            }
            // Padding is sized from all loaded courses, not the filtered list: with a count of 10,
            // 7 loaded and 2 of them summed, position 1 shows 5 courses plus 3 blanks.
            if (localConfig.getTrainPlanCourseSortPos() == 1) {
                if (trainPlanCourses.size() != trainPlan.getCourseCount()) {
                    // The bound is worked out again on each pass, but neither trainPlanCourses nor the
                    // course count changes here, so it stays fixed. Only position 1 gets empty
                    // rows; the SUMMED-only view never does.
                    for (int i = 0; i < trainPlan.getCourseCount() - trainPlanCourses.size(); i++) {
                        list.add(new TrainPlanCourse());
                    }
                }
            }
            adapter.setNewData(list);
        }

        // The trainer row is refreshed last, with the plan creator's id passed along.
        mAdapter.updateData(trainPlanDetail.getTrainers(), trainPlan.getTrainerId());
    }

    /**
     * Fetches the plan's courses. onFinish stops the refresh spinner whatever the outcome, and
     * onSuccess drops results that arrive once the activity is finishing.
     */
    private void getCourseList () {
        TrainPlanRequest.getInstance().getTrainPlanCourseList(aty, traineeInfo == null ? -1 : traineeInfo.getId(), trainPlan.getId(), new HttpCallBack() {
            @Override
            public void onFinish () {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess (String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                // The field is overwritten before the null check, so a response that parses to
                // null clears trainPlanDetail while the lists keep their old rows.
                trainPlanDetail = JsonUtils.object(t, TrainPlanDetail.class);
                if (trainPlanDetail == null) {
                    return;
                }
                sortData();

            }
        });
    }

    /**
     * Builds the trailing add button of the trainer row. It opens the trainer list screen only
     * after the detail has loaded, because that screen receives trainPlanDetail.
     */
    public View addFooterView () {
        View view = LayoutInflater.from(aty).inflate(R.layout.train_plan_trainer_item, null, false);
        ImageTextView itvHead = view.findViewById(R.id.itv_head);
        itvHead.setImage3(R.mipmap.ic_add_grey_5);
        itvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                if (trainPlanDetail == null) {
                    ViewInject.toastError("数据还未加载");
                    return;
                }
                TrainPlanTrainerListActivity2.getNewInstance(aty, trainPlan, trainPlanDetail);
            }
        });
        return view;
    }

    /**
     * Loads one course's full detail behind a progress dialog, then opens the detail screen with
     * it. isSign is true only for FINISHED courses, which reach here only in plans that are not
     * self-training.
     */
    private void getCourseDetail (long id, int position, TrainPlanCourse trainPlanCourse) {
        boolean isSign = false;
        if (trainPlanCourse != null && trainPlanCourse.getStatus() == TrainPlanCourseStatus.FINISHED.value()) {
            isSign = true;
        }
        showProgressDialog();
        boolean finalIsSign = isSign;
        TrainPlanRequest.getInstance().getTrainPlanCourse(aty, traineeInfo == null ? -1 : traineeInfo.getId(), id, finalIsSign, new HttpCallBack() {
            @Override
            public void onFinish () {
                super.onFinish();
                // The dialog is closed in onFinish, so it also goes away when the request fails.
                dialogDismiss();
            }

            @Override
            public void onSuccess (String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                TrainPlanCourseDetail trainPlanCourseDetail = JsonUtils.object(t, TrainPlanCourseDetail.class);
                TrainPlanCourseDetailActivity.getNewInstance(aty, traineeInfo, trainPlanCourseDetail, trainPlan.getId(), position, 0);
            }
        });
    }


    /**
     * The plan name and edit icon both open plan management, which needs the loaded detail. The
     * programme name opens its programme only when a programme id is set.
     */
    public void onViewClicked (View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
            case R.id.tv_name:
                if (trainPlanDetail == null) {
                    ViewInject.toastError("数据还未加载");
                    return;
                }
                TrainPlanManageActivity.getNewInstance(aty, trainPlan, trainPlanDetail);
                break;
            case R.id.tv_programme_name:
                if (trainPlan.getTrainProgrammeId() == null) {
                    return;
                }
                TrainProgrammeCourseActivity.getNewInstance(aty, trainPlan.getTrainProgrammeId(), traineeInfo);
                break;
        }
    }

    @Override
    public void onWindowFocusChanged (boolean hasFocus) {
        // Each time the window regains focus, the bottom system UI is hidden again according to
        // Utils.isFullScreen().
        if (hasFocus) {
            Utils.hideBottomUIMenu(getWindow(), Utils.isFullScreen());
        }
    }

    @Override
    protected void onResume () {
        super.onResume();
        // Reloads on every return to the screen, so edits made in screens opened from here show up
        // when the user comes back.
        getCourseList();
    }

    /**
     * 粘贴训练课
     */
    public void copyPlanCourse (long id) {
        // Sends the pasted course id together with this plan's id; on success the list is reloaded
        // to show the result.
        showProgressDialog();
        TrainPlanRequest.getInstance().copyPlanCourse(aty, traineeInfo == null ? -1 : traineeInfo.getId(), trainPlan.getId(), id, new HttpCallBack() {
            @Override
            public void onFinish () {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess (String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                ViewInject.toast(getString(R.string.copy_success));
                getCourseList();
            }
        });

    }

    /**
     * 删除训练课
     */
    public void deletePlanCourse (long id) {
        // The dialog is closed in onFinish whatever the result; only a success reloads the list.
        showProgressDialog();
        TrainPlanRequest.getInstance().deleteTrainPlanCourse(aty, traineeInfo == null ? -1 : traineeInfo.getId(), id, new HttpCallBack() {
            @Override
            public void onFinish () {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess (String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                ViewInject.toast(getString(R.string.delete_success));
                getCourseList();
            }
        });

    }

    /**
     * Entry point for other screens. It opens TrainPlanCourseListActivityV2 when the user is on
     * V2, using the same extras keys initData reads. The cast requires the caller to be a
     * BaseActivity.
     */
    public static void getNewInstance (Activity activity, ClubTraineeInfo traineeInfo, TrainPlan trainPlan) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", traineeInfo);
        bundle.putParcelable("trainPlan", trainPlan);
        ((BaseActivity) activity).showActivity(activity, UserInfoManager.getInstance().isV2() ? TrainPlanCourseListActivityV2.class : TrainPlanCourseListActivity.class, bundle);
    }

    /**
     * 更改训练计划分享状态
     */
    public void updateTrainPlanShareStatus (boolean visible2Team) {
        showProgressDialog();
        // Sends 1 for visible and 0 for hidden. trainPlan is updated only after success, and the
        // dialog is closed in onFailure and onSuccess instead of onFinish.
        TrainPlanRequest.getInstance().updateTrainPlanShareStatus(aty, trainPlan.getId(), visible2Team ? 1 : 0, new HttpCallBack() {
            @Override
            public void onFailure (int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess (String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                dialogDismiss();
                trainPlan.setVisible2Team(visible2Team);
            }
        });
    }


    /**
     * Keeps the trainee copy in sync. A non-empty birthday is stored both as the yyyy-MM-dd string
     * and as a Unix timestamp, and a weight of 0 means unchanged; with no trainee nothing happens.
     */
    @Subscribe
    public void onEvent (TraineeUpdateWeightEvent event) {
        if (!TextUtils.isEmpty(event.getBirthday()) && traineeInfo != null) {
            traineeInfo.setBirthday(DateUtils.dateToUnixTimestamp(event.getBirthday(), "yyyy-MM-dd"));
            traineeInfo.setBirthdayStr(event.getBirthday());
        }
        if (event.getWeight() != 0 && traineeInfo != null) {
            traineeInfo.setWeight(event.getWeight());
        }
    }

    /**
     * Runs on the main thread and sends the event's course id order to the server. Success does
     * nothing more, so the list keeps its current order until the next reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCourseIndexEvent event){
        showProgressDialog();
        TrainPlanRequest.getInstance().sortTrainPlanCourses(aty, traineeInfo == null ? -1 : traineeInfo.getId(), trainPlan.getId(), event.getPlanCourseIds(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
            }
        });
    }
}
