/*
 * Shows one training plan's course list for a trainee, or for the plan alone when no trainee is
 * passed, and lets the user open, reorder, delete, copy, paste and AI-generate plan courses. The
 * plan and optional trainee arrive as Parcelable extras, and initData draws the header from them.
 * initWidget then wires the toolbar and the drag-enabled list. Every onResume, pull-to-refresh,
 * sheet-close event and successful edit calls getCourseList. That call reloads TrainPlanDetail
 * from the server, and sortData rebuilds the adapter data according to the locally stored sort
 * mode. The loaded detail is shared by the permission checks, the template sheet and the
 * plan-manage screen, which refuse to open until it has arrived.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.TrainPlanCourseListAdapterV2;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2TrainPalnCourseBinding;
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
import com.tortelin.trainer.assistant.events.CloseBottomSheetDialogEvent;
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
import com.tortelin.trainer.assistant.ui.train.TrainIndexActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.train.trainPlanManage.TrainPlanManageActivity;
import com.tortelin.trainer.assistant.ui.train.trainPlanManage.TrainPlanTrainerListActivity2;
import com.tortelin.trainer.assistant.ui.train.v2.ai.AiCreateCourseChatActivity;
import com.tortelin.trainer.assistant.ui.train.v2.ai.select.AiSelectCourseTypeActivity;
import com.tortelin.trainer.assistant.ui.trainTemplate.v2.ImportTemplateBottomSheetDialog;
import com.tortelin.trainer.assistant.ui.trainTemplate.v2.TrainTemplateSelectCourseSaveBottomSheetDialog;
import com.tortelin.trainer.assistant.utils.BottomSheetDialogHelper;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh listener and as an EventBus subscriber between initData and
 * onDestroy.
 */
public class TrainPlanCourseListActivityV2 extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initWidget, so it is null until then; sortData relies on it being set before the
     * first response arrives.
     */
    TrainPlanCourseListAdapterV2 adapter;
    /**
     * Holds whatever sortData last built. In sort mode 0 this includes padding placeholders
     * without an id, and the AI button's free-slot check scans it.
     */
    List<TrainPlanCourse> trainPlanCourses = new ArrayList<>();
    /**
     * Cleared and rebuilt on every sortData pass, and filled only when no trainee is attached.
     */
    List<TrainPlanGroupCourseItem> trainPlanGroupCourseItems = new ArrayList<>();
    /**
     * Cleared after the first mode-0 load, so the automatic scroll happens once per screen and not
     * on every onResume reload.
     */
    boolean init = true;
    /**
     * Null when the plan is viewed without a trainee; every request then sends -1 as the trainee
     * id.
     */
    ClubTraineeInfo clubTraineeInfo;

    V2TrainPalnCourseBinding binding;
    TrainPlan trainPlan;
    /**
     * Null until the first successful getCourseList. Many actions check it and show a "not loaded
     * yet" toast instead of proceeding.
     */
    TrainPlanDetail trainPlanDetail;
    /**
     * Read once in initData. Its sort position picks which of sortData's three list modes is used.
     */
    LocalConfig localConfig;

    /**
     * Static, so it outlives this instance; it is written with the plan's course id (0 when
     * absent) just before an AI screen is opened.
     */
    public static long courseId;

    /**
     * Fetches a single plan course from the server and opens the detail screen with the parsed
     * result and the list position.
     */
    private void getCourseDetail(long planCourseId, int pos, TrainPlanCourse trainPlanCourse) {
        // A null course or any status other than FINISHED sends false. The flag is passed through
        // to the request unchanged.
        boolean isFinished = trainPlanCourse != null && trainPlanCourse.getStatus() == TrainPlanCourseStatus.FINISHED.value();
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourse(aty, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), planCourseId, isFinished, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike, so the progress dialog shown above is
                // always dismissed.
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the user has left, so nothing is parsed or
                // launched for a finishing activity.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                TrainPlanCourseDetail trainPlanCourseDetail = JsonUtils.object(t, TrainPlanCourseDetail.class);
                TrainPlanCourseDetailActivity.getNewInstance(aty, clubTraineeInfo, trainPlanCourseDetail, trainPlan.getId(), pos, 0);

            }
        });
    }

    /**
     * Reloads the plan detail, and is the single refresh path used by resume, pull-to-refresh,
     * sheet close, copy and delete.
     */
    private void getCourseList() {
        TrainPlanRequest.getInstance().getTrainPlanCourseList(aty, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlan.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the swipe spinner whether the request succeeded or failed.
                if (binding.srfList != null)
                    binding.srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                trainPlanDetail = JsonUtils.object(t, TrainPlanDetail.class);
                // An unparseable body leaves the previous detail and list on screen untouched.
                if(trainPlanDetail == null){
                    return;
                }
                // The share section runs first because it reads trainer names from the freshly
                // loaded detail.
                setShareUI();
                sortData();
            }
        });
    }

    /**
     * Packs the trainee and plan under the keys that initData reads back. The caller must be a
     * BaseActivity, because the cast is unchecked.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, TrainPlan trainPlan) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("trainPlan", trainPlan);
        ((BaseActivity) aty).showActivity(aty, TrainPlanCourseListActivityV2.class, bundle);
    }

    /**
     * Explains that a group class cannot be edited per trainee, with a blue link-styled suffix
     * appended.
     */
    private void groupCourseHint() {
        SpannableStringBuilder spannableStringBuilder = new SpanUtils().append("小团课不支持单个会员编辑，请前往 首页-小团课 编辑训练课安排。")
                .append("（了解如何使用小团课）").setForegroundColor(getResources().getColor(R.color.colorBlue))
                .create();
        UIHelper.create().getHintDialog(aty, "提示", "", spannableStringBuilder, "好的", "前往", true, 0, 0, new CallBack() {
            @Override
            public void finish(int code) {
                super.finish(code);
                // Code 0 closes any TrainIndexActivity already on the stack before opening a fresh
                // one, so the old instance does not stay underneath. Any other code opens the
                // group-class help page instead.
                if (code == 0) {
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
     * Fills the header from the Parcelable plan alone. sortData later overwrites the progress text
     * and bar with a count taken from the loaded courses.
     */
    private void initUI() {
        binding.tvName.setText(trainPlan.getName());
        // Uses the plan's own completion count. For example, 3 of 10 reads "已完成3/10课时" until the
        // list loads.
        binding.tvProgress.setText("已完成" + trainPlan.getCompleteCount() + "/" + trainPlan.getCourseCount() + "课时");
        binding.pvProgress.setValue(trainPlan.getCompleteCount(), trainPlan.getCourseCount());

        binding.tvCourseCount.setText("共" + trainPlan.getCourseCount() + "课时");
        binding.tvCourseDuration.setText(trainPlan.getDuration() + "分钟");
        // A missing price shows "--" instead of the text "null元/节".
        if (trainPlan.getPrice() != null) {
            binding.tvCoursePrice.setText(trainPlan.getPrice() + "元/节");
        } else {
            binding.tvCoursePrice.setText("--");
        }

        if (TextUtils.isEmpty(trainPlan.getRemarks())) {
            binding.tvComment.setText("--");
        } else {
            binding.tvComment.setText(trainPlan.getRemarks());
        }

        setValidTime(trainPlan.getValidTime());

        // Objects.equals compares the two counts by value, so 10 of 10 shows the grey "已完成" badge
        // and any other pair shows "进行中".
        if (Objects.equals(trainPlan.getCompleteCount(), trainPlan.getCourseCount())) {
            binding.tvStatus.setBackgroundResource(R.drawable.shape_grey_4);
            binding.tvStatus.setText("已完成");
            binding.tvStatus.setTextColor(getResources().getColor(R.color.colorFont20));
        } else {
            binding.tvStatus.setText("进行中");
            binding.tvStatus.setBackgroundResource(R.drawable.shape_white_5);
            binding.tvStatus.setTextColor(getResources().getColor(R.color.colorBlue23));
        }
    }

    /**
     * Decides whether the current user may edit unexecuted courses. Before the detail loads it
     * answers true; a club- or team-shared plan also answers true. Otherwise the user's trainer id
     * must appear among the plan's trainers.
     */
    private boolean isCourseTrainer() {
        if(trainPlanDetail == null){
            return true;
        }
        if (trainPlan.getSharedState() == ShareType.CLUB_SHARE.value() || trainPlan.getSharedState() == ShareType.TEAM_SHARE.value()) {
            return true;
        } else {
            for (TrainerLight trainerLight : trainPlanDetail.getTrainers()) {
                // Matches with equals on the trainer id objects, so ids with the same value match
                // even when they are different instances.
                if (trainerLight.getTrainerId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shared plans hide the trainer row. An unshared plan shows the trainer names from
     * trainPlanDetail, so this expects the detail to be set; getCourseList calls it only after a
     * non-null parse.
     */
    private void setShareUI() {
        if (trainPlan.getSharedState() != ShareType.NO_SHARE.value()) {
            binding.tvCourseTrainer.setVisibility(View.GONE);
            binding.tvCourseTrainerHint.setVisibility(View.GONE);
        } else {
            binding.tvCourseTrainerHint.setVisibility(View.VISIBLE);
            binding.tvCourseTrainer.setVisibility(View.VISIBLE);
            binding.tvCourseTrainer.setText(trainPlanDetail.getTrainerNames());
        }
    }

    /**
     * Builds the "name｜N课时" summary. When a valid date exists, it adds either a red "已过期" or a
     * remaining-day count, for example "体能｜12课时｜剩余30天".
     */
    private void setValidTime(String validTime) {
        if (!TextUtils.isEmpty(trainPlan.getValidTime())) {
            // A comparison result of 1 selects the expired wording; any other result shows the
            // remaining days.
            if (DateUtils.compareDateWithNow(validTime, "yyyy-MM-dd") == 1) {
                binding.tvCourseInfo.setText(new SpanUtils().
                        append(trainPlan.getCourseName() + "｜" + trainPlan.getCourseCount() + "课时｜")
                        .append("已过期").setForegroundColor(aty.getResources().getColor(R.color.colorRed))
                        .create());
            } else {
                binding.tvCourseInfo.setText(new SpanUtils().
                        append(trainPlan.getCourseName() + "｜" + trainPlan.getCourseCount() + "课时｜剩余" + DateUtils.getRemainDays(validTime, "yyyy-MM-dd") + "天")
                        .create());
            }

        } else {
            binding.tvCourseInfo.setText(new SpanUtils().
                    append(trainPlan.getCourseName() + "｜" + trainPlan.getCourseCount() + "课时")
                    .create());
        }
    }

    /**
     * Rebuilds the list for the stored sort mode: 0 shows every course padded to the plan's course
     * count, 1 shows courses not yet SUMMED, and any other value shows only SUMMED ones. Example:
     * the plan has 10 courses, the server returns 7, and 3 are SUMMED. Mode 0 lists 10 rows, mode
     * 1 lists 4 plus 3 blanks, and mode 2 lists 3.
     */
    private void sortData() {
        if(trainPlanDetail == null) return;

        int completeCount = 0;
        trainPlanGroupCourseItems.clear();
        trainPlanCourses = trainPlanDetail.getPlanCourses();
        for (TrainPlanCourse trainPlanCourse : trainPlanCourses) {
            // Only SUMMED counts as complete here; FINISHED and executing courses are not included
            // in the progress shown below.
            if (trainPlanCourse.getStatus() == TrainPlanCourseStatus.SUMMED.value()) {
                completeCount++;
            }

            if(clubTraineeInfo == null) {
                trainPlanGroupCourseItems.add(new TrainPlanGroupCourseItem(trainPlanCourse));
            }
        }

        binding.tvProgress.setText("已完成" + completeCount + "/" + trainPlan.getCourseCount() + "课时");
        binding.pvProgress.setValue(completeCount, trainPlan.getCourseCount());

        if (localConfig.getTrainPlanCourseSortPos() == 0) {
            // Pads with placeholder courses carrying the plan's course id but no id of their own,
            // so unscheduled slots appear as rows. If the server returns more courses than the
            // count, emptyCount is negative and nothing is added.
            if (trainPlanCourses.size() != trainPlan.getCourseCount()) {
                int emptyCount = trainPlan.getCourseCount() - trainPlanCourses.size();
                for (int i = 0; i < emptyCount; i++) {
                    TrainPlanCourse trainPlanCourse = new TrainPlanCourse();
                    trainPlanCourse.setCourseId(trainPlan.getCourseId());
                    trainPlanCourses.add(trainPlanCourse);
                }
            }
            adapter.setNewData(trainPlanCourses);
            if (init) {
                init = false;
                //拉起列表后，自动定位到最后一个已执行的课程
                int pos = 0;
                for (int i = 0; i < trainPlanCourses.size(); i++) {
                    if (trainPlanCourses.get(i).getStatus() != TrainPlanCourseStatus.UNEXECUTE.value()) {
                        pos = i;
                    }
                }
                binding.rvList.scrollToPosition(pos);
            }

        } else {
            // Modes 1 and 2 build a separate filtered list and leave trainPlanCourses without
            // placeholders.
            List<TrainPlanCourse> temp = new ArrayList<>();

            for (TrainPlanCourse trainPlanCourse : trainPlanCourses) {
                if (localConfig.getTrainPlanCourseSortPos() == 1) {
                    if (trainPlanCourse.getStatus() != TrainPlanCourseStatus.SUMMED.value()) {
                        temp.add(trainPlanCourse);
                    }
                } else {
                    if (trainPlanCourse.getStatus() == TrainPlanCourseStatus.SUMMED.value()) {
                        temp.add(trainPlanCourse);
                    }
                }
            }
            if (localConfig.getTrainPlanCourseSortPos() == 1) {
                // Only mode 1 gets blanks, one for each course missing from the count. These
                // blanks are bare TrainPlanCourse objects without the plan's course id.
                if (trainPlanCourses.size() != trainPlan.getCourseCount()) {
                    int difCount = trainPlan.getCourseCount() - trainPlanCourses.size();
                    for (int i = 0; i < difCount; i++) {
                        temp.add(new TrainPlanCourse());
                    }
                }
            }
            adapter.setNewData(temp);
            // Modes 1 and 2 scroll to the last row on every reload, not only the first; an empty
            // list skips the scroll.
            if (temp.size() > 0) {
                binding.rvList.scrollToPosition(temp.size() - 1);
            }
        }
    }

    /**
     * Builds a trainer-list entry with a plus icon that opens the trainer list screen, refusing
     * until the detail has loaded.
     */
    public View addFooterView(){
        View footerView = LayoutInflater.from(aty).inflate(R.layout.train_plan_trainer_item, null, false);
        ImageTextView itvHead = footerView.findViewById(R.id.itv_head);
        itvHead.setImage3(R.mipmap.ic_add_grey_5);
        itvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(trainPlanDetail == null) {
                    ViewInject.toastError("数据还未加载");
                    return;
                }
                TrainPlanTrainerListActivity2.getNewInstance(aty, trainPlan, trainPlanDetail);
            }
        });
        return footerView;
    }

    /**
     * Asks the server to copy the given plan course into this plan, then reloads the list on
     * success.
     */
    public void copyPlanCourse(long planCourseId) {
        showProgressDialog();
        TrainPlanRequest.getInstance().copyPlanCourse(aty, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlan.getId(), planCourseId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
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
     * Deletes the plan course on the server, then reloads the list on success; a failure only
     * dismisses the dialog.
     */
    public void deletePlanCourse(long planCourseId) {
        showProgressDialog();
        TrainPlanRequest.getInstance().deleteTrainPlanCourse(aty, clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), planCourseId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                ViewInject.toast(getString(R.string.delete_success));
                getCourseList();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "训练课列表";
        // Registered before the extras are read and unregistered in onDestroy, so events can only
        // arrive while the activity exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            trainPlan = bundle.getParcelable("trainPlan");
        }
        localConfig = PreferUtils.getLocalConfig();

        // Without a plan extra the header is left blank. Later steps such as initWidget and
        // getCourseList still read trainPlan.
        if(trainPlan != null) {
            initUI();
        }
        binding.vEdit.setOnClickListener(this::onViewClicked);
        binding.tvExpand.setOnClickListener(this::onViewClicked);
        binding.vExpand.setOnClickListener(this::onViewClicked);
        binding.llAi.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.srfList.setOnRefreshListener(this);

        binding.toolbar.setTransparentTheme2();
        CustomToolBar.setBlueStatusBar();
        binding.toolbar.getToolbar().setTitle("计划管理");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A trainee's photo and name take precedence; otherwise the plan creator is shown.
        if (clubTraineeInfo != null) {
            binding.itvTrainer.setImage(clubTraineeInfo.getPhoto(), clubTraineeInfo.getName());
            binding.tvTrainer.setText(clubTraineeInfo.getName());
        } else {
            binding.itvTrainer.setImage(trainPlan.getCreatorPhoto(), trainPlan.getCreator());
            binding.tvTrainer.setText(trainPlan.getCreator());
        }

        // The template entry appears for single-class plans, or whenever no trainee is attached.
        // Group-class plans viewed for a trainee get no template button.
        if (trainPlan.getCourseRelationType() == CourseRelationType.SINGLE_CLASS.value() || clubTraineeInfo == null) {
            binding.toolbar.setRightTransparent("模板", R.color.colorBlue23);
            binding.toolbar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BottomSheetDialogHelper.getTemplateDialog(aty, new CallBack() {
                        @Override
                        public void finish(int index) {
                            super.finish(index);
                            // Choice 0 imports a template into this plan. Choice 1 saves courses
                            // as a template and needs the loaded detail.
                            if (index == 0) {
                                ImportTemplateBottomSheetDialog.newInstance(
                                        clubTraineeInfo == null ? -1 : clubTraineeInfo.getId(), trainPlan.getId(), true, 0L)
                                        .show(getSupportFragmentManager(), "ImportTemplateBottomSheetDialog");
                            } else if (index == 1) {
                                if(trainPlanDetail == null) {
                                    ViewInject.toastError("数据还未加载，请稍候再试");
                                    return;
                                }
                                TrainTemplateSelectCourseSaveBottomSheetDialog.newInstance(trainPlanDetail, trainPlan)
                                    .show(getSupportFragmentManager(), "TrainTemplateSelectCourseSaveBottomSheetDialog");
                            }
                        }
                    });
                }
            });
        }

        // The adapter starts with null data and is filled by sortData.
        adapter = new TrainPlanCourseListAdapterV2(null);
        // Dragging starts from a long press on the v_detail view, and the helper is attached
        // before drag is enabled on the adapter.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(itemDragAndSwipeCallback);
        helper.attachToRecyclerView(binding.rvList);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        adapter.enableDragItem(helper);
        adapter.setToggleViewId(R.id.v_detail);
        adapter.setToggleDragOnLongPress(true);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(this, 8)));
        binding.rvList.setAdapter(adapter);
        binding.srfList.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against clicks reported for positions outside the current data, for
                // example during a refresh.
                if (position < 0 || position >= adapter.getData().size()) {
                    return;
                }
                TrainPlanCourse trainPlanCourse = (TrainPlanCourse) adapter.getData().get(position);
                if (view.getId() == R.id.v_detail) {
                    // Unexecuted rows open the editor directly with the in-memory course,
                    // including placeholders that have no id yet. Executed rows are fetched from
                    // the server first.
                    if (trainPlanCourse.getStatus() == TrainPlanCourseStatus.UNEXECUTE.value()) {
                        // Group-class courses cannot be edited from a trainee's list, so the hint
                        // dialog replaces the editor.
                        if (trainPlan.getCourseRelationType() == CourseRelationType.GROUP_CLASS.value() && clubTraineeInfo != null) {
                            groupCourseHint();
                            return;
                        }

                        if(!UserInfoManager.getInstance().getClub().isAdmin() && !isCourseTrainer()) {
                            ViewInject.toastError("oo~, 您没有编辑权限！\n可让训练计划创建人将您也添加为上课教练。");
                            if(trainPlanCourse.getId() == null) {
                                return;
                            }
                        }

                        TrainPlanCourseDetailActivity.getNewInstance(aty, clubTraineeInfo, trainPlanCourse, trainPlan.getId(), trainPlan.getCourseType(), position);
                    } else {
                        // For self-training plans, courses still executing or finished but
                        // unsigned cannot be viewed; other statuses, and all statuses for other
                        // course types, go on to load the detail.
                        if (trainPlan.getCourseType() == CourseType.SELF_TRAINING.val()) {
                            if (trainPlanCourse.getStatus() == TrainPlanCourseStatus.EXECUTEING.value()) {
                                ViewInject.toastError("会员正在执行训练，暂时无法查看");
                                return;
                            }
                            if (trainPlanCourse.getStatus() == TrainPlanCourseStatus.FINISHED.value()) {
                                ViewInject.toastError("会员还未签字，暂时无法查看");
                                return;
                            }
                        }
                        getCourseDetail(trainPlanCourse.getId(), position, trainPlanCourse);
                    }

                } else if (view.getId() == R.id.tv_delete) {
                    // Deletes only after the user confirms in the hint dialog.
                    UIHelper.create().getHintDialog(aty, "", "确认删除该训练课？", new CallBack() {
                        @Override
                        public void finish(String actionsId) {
                            super.finish(actionsId);
                            deletePlanCourse(trainPlanCourse.getId());
                        }
                    });

                } else if (view.getId() == R.id.tv_copy) {
                    ViewInject.toast("已经复制到剪切板");
                    // Copies the course id as decimal text; the paste branch parses it back as a
                    // long.
                    Utils.copy(trainPlanCourse.getId() + "");
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_paste) {
                    try {
                        // Long.parseLong throws NumberFormatException on null, empty or
                        // non-numeric clipboard text, and the catch turns that into the error
                        // toast.
                        long planCourseId = Long.parseLong(Utils.getClipData());
                        copyPlanCourse(planCourseId);
                    } catch (Exception e) {
                        ViewInject.toastError("复制内容错误，请重新选择课程进行复制");
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the posting thread, because no thread mode is given; it reloads the list so changes
     * made in a bottom sheet appear.
     */
    @Subscribe
    public void onEvent(CloseBottomSheetDialogEvent event) {
        getCourseList();
    }

    @Override
    public void onRefresh() {
        getCourseList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCourseList();
    }

    /**
     * Handles the edit, expand/collapse and AI buttons wired in initData.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.v_edit) {
            if(trainPlanDetail == null) {
                ViewInject.toastError("数据还未加载");
                return;
            }
            TrainPlanManageActivity.getNewInstance(aty, trainPlan, trainPlanDetail);

        } else if (view.getId() == R.id.tv_expand || view.getId() == R.id.v_expand) {
            // The label text itself is the expand state: "收起" means expanded, so a tap collapses
            // the info block and resets the arrow to 0°. Any other text expands it and turns the
            // arrow 180°.
            if (binding.tvExpand.getText().toString().equals("收起")) {
                binding.tvExpand.setText("展开");
                binding.clCourseInfo.setVisibility(View.GONE);
                binding.ivExpandArrow.setRotation(0);
            } else {
                binding.tvExpand.setText("收起");
                binding.clCourseInfo.setVisibility(View.VISIBLE);
                binding.ivExpandArrow.setRotation(180);
            }

        } else if (view.getId() == R.id.ll_ai) {
            // Entries without an id count as free slots. sortData appends such placeholders
            // to trainPlanCourses only in sort mode 0. In the other modes this scan sees only what
            // the server returned, so courses missing from the plan's course count also count.
            boolean isEmpty = trainPlanDetail != null && trainPlanCourses.size() < trainPlan.getCourseCount();
            for (TrainPlanCourse trainPlanCourse : trainPlanCourses) {
                if (trainPlanCourse.getId() == null) {
                    isEmpty = true;
                }
            }

            // Blocks the AI flow when no free slot was found.
            if (!isEmpty) {
                ViewInject.toastError("剩余可编排课时不足");
                return;
            }
            BottomSheetDialogHelper.getAiModeDialog(aty, new CallBack() {
                @Override
                public void finish(int data) {
                    super.finish(data);

                    courseId = trainPlan.getCourseId() == null ? 0 : trainPlan.getCourseId();
                    // Publishes the trainee through UserInfoManager before the AI screen starts.
                    // Choice 0 opens the chat flow, 1 opens course-type selection, and any other
                    // value opens nothing.
                    UserInfoManager.getInstance().setClubTraineeInfo(clubTraineeInfo);
                    if (data == 0) {
                        AiCreateCourseChatActivity.getNewInstance(aty, clubTraineeInfo, trainPlan.getId());
                    } else if (data == 1) {
                        AiSelectCourseTypeActivity.getNewInstance(aty, trainPlan.getId());
                    }
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplies the bottom UI hiding each time the window regains focus.
        if (hasFocus) {
            Utils.hideBottomUIMenu(getWindow(), Utils.isFullScreen());
        }
    }

    @Override
    public void setRootView() {
        // Must run before initData, which attaches listeners to this binding.
        binding = V2TrainPalnCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Replaces the plan with the updated one and redraws the header and share section. The share
     * section reads trainPlanDetail when the plan is unshared.
     */
    @Subscribe
    public void onEvent(TrainPlanCourseUpdateEvent event) {
        trainPlan = event.getTrainPlan();
        initUI();
        setShareUI();
    }

    /**
     * Keeps the local trainee copy in step with edits made elsewhere. An empty birthday or a
     * weight of 0 leaves that field unchanged, and nothing happens when no trainee is attached.
     */
    @Subscribe
    public void onEvent(TraineeUpdateWeightEvent event) {
        if (!TextUtils.isEmpty(event.getBirthday())) {
            if (clubTraineeInfo != null) {
                // Stores both the parsed timestamp and the original string, so either form is
                // present on the trainee.
                clubTraineeInfo.setBirthday(DateUtils.dateToUnixTimestamp(event.getBirthday(), "yyyy-MM-dd"));
                clubTraineeInfo.setBirthdayStr(event.getBirthday());
            }
        }

        if (event.getWeight() != 0) {
            if (clubTraineeInfo != null) {
                clubTraineeInfo.setWeight(event.getWeight());
            }
        }
    }

    /**
     * Delivered on the main thread, because it shows a progress dialog. It sends the new order of
     * plan course ids to the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeCourseIndexEvent event) {
        showProgressDialog();
        TrainPlanRequest.getInstance().sortTrainPlanCourses(aty, clubTraineeInfo == null ? -1 :clubTraineeInfo.getId(), trainPlan.getId(),
                event.getPlanCourseIds(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                // The list is not reloaded on success, so the order on screen stays as the user
                // left it until the next load.
                super.onSuccess(t);
            }
        });
    }
}
