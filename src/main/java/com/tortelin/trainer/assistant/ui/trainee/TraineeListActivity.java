/*
 * Lets a trainer pick a client from one of two lists: recent contacts stored locally, or the
 * club's full client list fetched from the server. The pick is then routed according to the
 * integer type passed in the launch extras. Start-up is staggered. initData reads the extras and,
 * after 100 ms, builds both adapters and loads recent contacts from RecentTraineeDao. initWidget,
 * after 120 ms, attaches the search, side-bar and tab listeners and requests the full list.
 * filterData applies the search text to whichever tab is selected and swaps the matching adapter
 * into the RecyclerView; setItemClick opens another screen, posts an EventBus event back, or
 * deletes a client.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainee.RecentTraineeAdapter;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TraineeListBinding;
import com.tortelin.trainer.assistant.db.dao.RecentTraineeDao;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.RecentTrainee;
import com.tortelin.trainer.assistant.domain.test.ClubTest;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgramme;
import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;
import com.tortelin.trainer.assistant.domain.trainee.TraineeSection;
import com.tortelin.trainer.assistant.events.NewTraineeEvent;
import com.tortelin.trainer.assistant.events.UpdateTraineeListEvent;
import com.tortelin.trainer.assistant.events.patrol.AddPatrolTraineeEvent;
import com.tortelin.trainer.assistant.events.trainee.SelectTraineeEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeInfoUpdateEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeUpdateWeightEvent;
import com.tortelin.trainer.assistant.events.trainee.UpdateLocalInfoEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckIndexActivity;
import com.tortelin.trainer.assistant.ui.comprehensive.SelectComprehensiveProjectActivity;
import com.tortelin.trainer.assistant.ui.coursePlan.CoursePlanIndexActivity;
import com.tortelin.trainer.assistant.ui.heartRate.HeartRateActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.periodic_service.TraineePeriodicServiceListActivity;
import com.tortelin.trainer.assistant.ui.physicalFitness.PhysicalFitnessIndexActivity;
import com.tortelin.trainer.assistant.ui.posture.PostureIndexActivity;
import com.tortelin.trainer.assistant.ui.posture.StaticEvaluateDiffListActivity;
import com.tortelin.trainer.assistant.ui.questionnaire.QuestionnaireIndexActivity;
import com.tortelin.trainer.assistant.ui.test.ClubTestRecordListActivity;
import com.tortelin.trainer.assistant.ui.train.TrainIndexActivity;
import com.tortelin.trainer.assistant.ui.train.TrialCourseListActivity;
import com.tortelin.trainer.assistant.ui.train.trainPlanManage.CreateTrainPlanActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeIndexActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.diet.DietIndexActivity;
import com.tortelin.trainer.assistant.ui.traineeCase.TraineeCaseAddPosterActivity;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.sortlistview.Cn2Spell;
import com.tortelin.trainer.assistant.widget.sortlistview.SideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so pull-to-refresh calls onRefresh, which reloads whichever tab is
 * currently showing.
 */
public class TraineeListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {
    private TraineeListBinding binding;

    /**
     * Values for the launch extra "type"; initWidget picks the title and setItemClick picks the
     * destination from them. STATIC_EVALUATE, DYNAMIC_EVALUATE and FMS_EVALUATE are consecutive,
     * so subtracting STATIC_EVALUATE yields 0, 1 and 2.
     */
    public static final int DETAIL = 0;
    public static final int QUESTION = 1;
    public static final int BODY = 2;
    public static final int ATTITUDE = 3;
    public static final int PHYSICAL = 4;
    public static final int TRAINING_WORKOUT = 5; // 训练计划
    public static final int TRAINING_PROGRAMME = 6; // 训练方案
    public static final int TRIAL_COURSE = 7; // 上体验课
    public static final int TRAINEE_CASE = 8; // 创建案例
    public static final int CHOOSE = 9; // 单纯选择会员
    public static final int SCHEDULE = 10; // 定课
    public static final int STATIC_EVALUATE = 11; // 静态评估
    public static final int DYNAMIC_EVALUATE = 12; // 动态评估
    public static final int FMS_EVALUATE = 13; // FMS评估
    public static final int CAL_CALCULATE = 14;// 卡路里计算
    public static final int COURSE_PLAN = 15;
    public static final int HEART_RATE = 16;// 心率
    public static final int BODY_DIFF = 17;
    public static final int PATROL = 18;
    public static final int COMPREHENSIVE = 19;
    public static final int CUSTOM_TEST = 20;
    public static final int BODY_SELECT = 21;
    public static final int PERIODIC_SERVICE = 22;//周期训练入口

    /**
     * Stays DETAIL (0) when the activity starts without extras, which sends row clicks to
     * TraineeDetailActivity through the default branch of setItemClick.
     */
    private int type = 0;
    private int postureEvaluateType = 0; //0：静态评估，1：动态评估，2：FMS评估
    SwipeRefreshLayout srfList;
    RecyclerView rvList;
    TextView tvDialog;
    SideBar mSideBar;
    EmptyLayout mEmptyLayout;
    TabLayout mTabLayout;
    /**
     * Adapter for the full, sectioned client list; it is only created in the delayed task in
     * initData, so it is null during the first 100 ms.
     */
    TraineeListAdapter traineeListAdapter;
    RelativeLayout rlSearch;
    ImageView ivShowSearch; // 显示搜索
    ImageView ivCancelSearch; // 隐藏搜索
    EditText edt;
    TextView tvTitle;
    /**
     * Unfiltered full list as last returned by the server; filterData derives the shown list from
     * it, showBirthDay scans it, and a successful delete removes the entry here before
     * re-filtering.
     */
    List<ClubTraineeInfo> traineeInfoList = new ArrayList<>();
    /**
     * Tab order matters: index 0 is the recent-contacts tab and index 1 the full list, and every
     * getSelectedTabPosition check in this class relies on that order.
     */
    private String[] mTabTitles = new String[]{"最近联系", "全部客户"};
    // 最近联系人
    RecentTraineeAdapter recentTraineeAdapter;
    RecentTraineeDao recentTraineeDao;
    /**
     * Unfiltered recent contacts for the current trainer, reloaded from the DAO on tab switch,
     * refresh and local deletes; filterData reads from it rather than from the adapter.
     */
    List<RecentTrainee> recentTrainees = new ArrayList<>();
    /**
     * Laid-out width of the search bar, captured once after the first layout pass and used as the
     * end width of the open animation.
     */
    int searchWidth = 0;
    /**
     * Client the last click referred to; both adapters' listeners set it before calling
     * setItemClick, and the delete callback and the plan and programme requests read it later.
     */
    public ClubTraineeInfo selectClubTraineeInfo;
    /**
     * Passed unchanged to getTraineeList2; no code in this class sets any condition on it.
     */
    public ClubTraineeSearchCondition clubTraineeSearchCondition = new ClubTraineeSearchCondition();
    SuperTextView stvBirthday;
    TextView tvSkip;
    /**
     * Forwarded to TraineeAddActivity when the add button is pressed; false when the extra is
     * absent.
     */
    boolean isFromPatrol;
    /**
     * Supplied only by the ClubTest overload of getNewInstance and handed on to
     * ClubTestRecordListActivity for CUSTOM_TEST; null for the other launches.
     */
    ClubTest clubTest;

    /**
     * Opens this screen with only a type; from must be a BaseActivity, otherwise the cast throws
     * ClassCastException.
     */
    public static void getNewInstance(Activity from, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ((BaseActivity) from).showActivity(from,
                TraineeListActivity.class, bundle);
    }

    /**
     * Same as the type-only variant, plus the flag that the add button later forwards to
     * TraineeAddActivity.
     */
    public static void getNewInstance(Activity from, int type,boolean isFromPatrol) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isFromPatrol",isFromPatrol);
        ((BaseActivity) from).showActivity(from,
                TraineeListActivity.class, bundle);
    }

    /**
     * Variant for CUSTOM_TEST that also carries the test in the bundle as a Parcelable.
     */
    public static void getNewInstance(Activity from, int type, ClubTest clubTest) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("clubTest",clubTest);
        ((BaseActivity) from).showActivity(from,
                TraineeListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "会员列表";
        // Registered here and unregistered in onDestroy, so the onEvent handlers below run only
        // while this activity exists.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt, getBoolean and getParcelable fall back to 0, false and null for a missing
            // key, so a type-only launch gets isFromPatrol false and clubTest null.
            type = bundle.getInt("type");
            isFromPatrol = bundle.getBoolean("isFromPatrol");
            clubTest = bundle.getParcelable("clubTest");
        }
        // Skip is offered only when choosing a client for the questionnaire.
        if(type == QUESTION){
            // tvSkip is assigned in setRootView, which therefore has to run before initData.
            tvSkip.setVisibility(View.VISIBLE);
        }
        // Builds the adapters, the DAO and the initial recent list after 100 ms; the 120 ms task
        // in initWidget depends on these objects existing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts with no data; the full list is filled only when filterData runs after the
                // first successful fetch.
                traineeListAdapter = new TraineeListAdapter(null);
                rvList.setLayoutManager(new LinearLayoutManager(aty));
                recentTraineeDao = new RecentTraineeDao();
                // Recent contacts are stored per trainer and queried with the logged-in trainer's
                // id; the same query recurs wherever the recent list is reloaded.
                recentTrainees = recentTraineeDao.query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
                recentTraineeAdapter = new RecentTraineeAdapter(recentTrainees);
                // The recent adapter is attached first, matching tab 0, which is the tab selected
                // on start.
                rvList.setAdapter(recentTraineeAdapter);
                //客户列表适配器点击
                traineeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Position indexes the sectioned data, which mixes letter header rows with
                        // client rows; a click on a header row carries no client and is ignored.
                        TraineeSection traineeSection = traineeListAdapter.getData().get(position);
                        if(traineeSection.isHeader){
                            return;
                        }
                        selectClubTraineeInfo = traineeSection.t;
                        setItemClick(view,position);
                    }
                });
                //最近列表适配器点击
                recentTraineeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Converted to ClubTraineeInfo so setItemClick can treat picks from the
                        // recent list and the full list the same way.
                        selectClubTraineeInfo = ClubTraineeInfo.fromDomain(recentTraineeAdapter.getItem(position));
                        // setItemClick runs first; for a delete click it already removes the entry
                        // and reloads the list, so the code below only continues for a click on
                        // the row itself.
                        setItemClick(view, position);
                        //只在点击条目时更新 "最近"列表
                        if (view.getId() != R.id.rl_item) {
                            return;
                        }
                        RecentTrainee recentTrainee = recentTraineeAdapter.getItem(position);
                        // Re-adding the tapped contact and querying again refreshes the recent
                        // list after the pick.
                        recentTraineeDao.add(recentTrainee);
                        List<RecentTrainee> trainee = recentTraineeDao.query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
                        recentTraineeAdapter.setNewData(trainee);
                    }
                });
            }
        },100);

        //生日列表
        stvBirthday.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                // Reachable only while showBirthDay has made this row visible, that is, when some
                // client's birthday falls on today.
                showActivity(aty,TraineeList4BirthDayActivity.class);
            }
        });

    }


    /**
     * On the recent tab, the delete button removes the entry only from the local recent store. On
     * the full-list tab, it deletes the client on the server after a confirmation dialog.
     */
    private void setItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.rl_item:
                //客户详情
                if (type == QUESTION) {
                    // Most branches call finishOthersActivity with IndexActivityV3 before starting
                    // the next screen. BODY, TRAINEE_CASE, BODY_SELECT, CHOOSE, PATROL and the
                    // default branch call finish instead, and SCHEDULE does neither.
                    KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                    QuestionnaireIndexActivity.getNewInstance(aty, selectClubTraineeInfo);
                } else if (type == BODY || type==TRAINEE_CASE) {
                    BodyCheckIndexActivity.getNewInstance(aty, selectClubTraineeInfo,
                            0L, null);
                    finish();
                }else if(type == BODY_SELECT){
                    //客户选择
                    TraineeCaseAddPosterActivity.getNewInstance(aty,selectClubTraineeInfo);
                    finish();
                } else if (type == ATTITUDE || type==STATIC_EVALUATE ||
                        type == DYNAMIC_EVALUATE || type == FMS_EVALUATE) {
                    // Worked values: STATIC_EVALUATE gives 11 - 11 = 0, DYNAMIC_EVALUATE gives 12
                    // - 11 = 1 and FMS_EVALUATE gives 13 - 11 = 2. ATTITUDE gives 3 - 11 = -8,
                    // which the else branch below replaces with 0.
                    postureEvaluateType = type - STATIC_EVALUATE;
                    KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                    if(type == STATIC_EVALUATE
                            || type == DYNAMIC_EVALUATE
                            || type == FMS_EVALUATE){
                        // The three evaluate types use the five-argument overload with false and
                        // true; plain ATTITUDE uses the three-argument overload.
                        PostureIndexActivity.getNewInstance(aty,
                                selectClubTraineeInfo, postureEvaluateType,false,true);
                    }else {
                        PostureIndexActivity.getNewInstance(aty,
                                selectClubTraineeInfo,
                                postureEvaluateType >= 0 ? postureEvaluateType : 0);
                    }
                } else if (type == PHYSICAL) {
                    KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                    PhysicalFitnessIndexActivity.getNewInstance(aty,
                            selectClubTraineeInfo, null);
                } else if (type == TRAINING_WORKOUT) {
                    // TRAINING_WORKOUT and TRAINING_PROGRAMME navigate only after a server
                    // request, from inside the callbacks of getTrainPlanList and
                    // getTrainProgrammeList.
                    getTrainPlanList(selectClubTraineeInfo);
                } else if (type == TRAINING_PROGRAMME) {
                    getTrainProgrammeList();
                } else if (type == TRIAL_COURSE) {
                    KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                    TrialCourseListActivity.getNewInstance(aty, selectClubTraineeInfo);
                } else if (type == CHOOSE) {
                    // CHOOSE and PATROL hand the pick back through an EventBus event and close
                    // this screen, instead of opening a new one.
                    EventBus.getDefault().post(new SelectTraineeEvent(selectClubTraineeInfo));
                    aty.finish();
                } else if(type == SCHEDULE){
                    // 定课：不做跳转
                } else if(type == CAL_CALCULATE){
                    KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                    DietIndexActivity.getNewInstance(aty, selectClubTraineeInfo);
                } else if(type == COURSE_PLAN){
                    KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                    CoursePlanIndexActivity.getNewInstance(aty, selectClubTraineeInfo);
                } else if(type == HEART_RATE){
                    KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                    HeartRateActivity.getNewInstance(aty, selectClubTraineeInfo, 0);
                }else if(type == BODY_DIFF){
                    KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                    StaticEvaluateDiffListActivity.getNewInstance(aty, selectClubTraineeInfo);
                }else if(type == PATROL){
                    EventBus.getDefault().post(new AddPatrolTraineeEvent(selectClubTraineeInfo));
                    finish();
                }else if(type == COMPREHENSIVE){
                    KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                    SelectComprehensiveProjectActivity.getNewInstance(aty,selectClubTraineeInfo);
                }else if(type == CUSTOM_TEST){
                    KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                    ClubTestRecordListActivity.getNewInstance(aty,selectClubTraineeInfo,clubTest);
                }else if(type == PERIODIC_SERVICE){
                    KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                    TraineePeriodicServiceListActivity.getNewInstance(aty,selectClubTraineeInfo);
                } else {
                    TraineeDetailActivity
                            .getNewInstance(aty, selectClubTraineeInfo);
                    aty.finish();
                }
                // Runs after whichever branch above, including those that finish the activity.
                // Picks from the full list are recorded as recent contacts here; picks from tab 0
                // are re-added by the recent adapter's listener instead.
                if(mTabLayout.getSelectedTabPosition() == 1){
                    recentTraineeDao.add(new RecentTrainee(selectClubTraineeInfo));
                }
                break;
            case R.id.tv_delete:
                // On the recent tab delete only forgets the local entry; the client itself stays
                // on the server.
                if(mTabLayout.getSelectedTabPosition() == 0){
                    recentTraineeDao.delete(recentTraineeAdapter.getItem(position));
                    updateLocalTrainee(null);
                }else {
                    // 删除会员
                    UIHelper.create().getHintDialog(aty, "", "确认删除该客户？", new CallBack() {
                        @Override
                        public void finish(String str) {
                            super.finish(str);
                            // The list can change while the dialog is open, so the position is
                            // checked again against the current data before sending the request.
                            if (position < traineeListAdapter.getData().size()) {
                                showProgressDialog();
                                TraineeRequest.getInstance()
                                        .deleteClubTraineeInfo(
                                                aty,
                                                UserInfoManager.getInstance()
                                                        .getClubId(),
                                                selectClubTraineeInfo
                                                        .getId(),
                                                new HttpCallBack() {
                                                    @Override
                                                    public void onFinish() {
                                                        super.onFinish();
                                                        dialogDismiss();
                                                    }

                                                    @Override
                                                    public void onSuccess(
                                                            String t) {
                                                        super.onSuccess(t);
                                                        if (aty == null
                                                                || aty.isFinishing()) {
                                                            return;
                                                        }
                                                        // Also removes the client from this trainer's recent
                                                        // store, so it does not reappear on tab 0.
                                                        recentTraineeDao.delete(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),selectClubTraineeInfo.getId());
                                                        ViewInject
                                                                .toast(getString(R.string.delete_success));
                                                        // Removes the selected object from the unfiltered
                                                        // list, then filterData rebuilds the shown list with
                                                        // the current trimmed search text.
                                                        traineeInfoList.remove(selectClubTraineeInfo);
                                                        filterData(edt.getText().toString()
                                                                .trim());
                                                    }
                                                });
                            }
                        }
                    });
                }
                break;

        }
    }

    @Override
    public void setRootView() {
        // Inflates the view binding and caches its views in fields; initData and initWidget use
        // those fields, so this has to run before them.
        binding = TraineeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mTabLayout = binding.tl;
        tvTitle = binding.tvTitle;
        ivCancelSearch = binding.ivCancelSearch;
        rlSearch = binding.rlSearch;
        edt = binding.edt;
        ivShowSearch = binding.ivShowSearch;
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvDialog = binding.tvDialog;
        mSideBar = binding.sb;
        mEmptyLayout = binding.el;
        stvBirthday = binding.stvBirthday;
        tvSkip = binding.tvSkip;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Every header button shares onViewClicked, which branches on the view id.
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.ivCancelSearch.setOnClickListener(this::onViewClicked);
        binding.ivAdd.setOnClickListener(this::onViewClicked);
        binding.ivShowSearch.setOnClickListener(this::onViewClicked);
        binding.tvSkip.setOnClickListener(this::onViewClicked);
        binding.ivTortelin.setOnClickListener(this::onViewClicked);

        // The title depends on type, so type must already have been read by initData. Types
        // without a branch, such as CHOOSE or PATROL, get the generic select_trainee string.
        if (type == DETAIL) {
            tvTitle.setText(getString(R.string.trainee_list));
        } else if (type == QUESTION) {
            tvTitle.setText("选择客户进行调查问卷");
        } else if (type == BODY) {
            tvTitle.setText("选择客户进行身体测试");
        } else if (type == BODY_SELECT) {
            tvTitle.setText("选择客户导入体测");
        }  else if (type == TRAINEE_CASE) {
            tvTitle.setText("选择客户进行创建案例");
        } else if (type == ATTITUDE) {
            tvTitle.setText("选择客户进行姿态评估");
        } else if (type == PHYSICAL) {
            tvTitle.setText("选择客户进行体适能评估");
        } else if (type == TRAINING_WORKOUT) {
            tvTitle.setText("选择客户的训练计划");
        } else if (type == TRAINING_PROGRAMME) {
            tvTitle.setText("选择客户的训练方案");
        } else if (type == TRIAL_COURSE) {
            tvTitle.setText("选择客户上体验课");
        } else if (type == STATIC_EVALUATE) {
            tvTitle.setText("选择客户进行静态评估");
        } else if (type == DYNAMIC_EVALUATE) {
            tvTitle.setText("选择客户进行动态评估");
        } else if (type == FMS_EVALUATE) {
            tvTitle.setText("选择客户进行FMS测试");
        } else if(type == CAL_CALCULATE){
            tvTitle.setText("选择客户进行卡路里计算");
        } else if(type == CUSTOM_TEST){
            tvTitle.setText("选择客户进行测试");
        }else {
            tvTitle.setText(R.string.select_trainee);
        }
        ViewTreeObserver vto2 = tvTitle.getViewTreeObserver();
        // Fires on the first layout pass, when rlSearch has a measured width. The listener removes
        // itself, so the width is read once and the bar is hidden only after reading it.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvTitle.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                searchWidth = rlSearch.getWidth();
                rlSearch.setVisibility(View.INVISIBLE);
            }
        });
        srfList.setOnRefreshListener(this);
        // The 120 ms delay keeps this after the 100 ms task from initData. That task creates
        // traineeListAdapter, recentTraineeAdapter and recentTraineeDao, which the side bar,
        // initTab and getTraineeList use.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 查询联系人
                edt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Filters on every edit with the untrimmed text, whereas the other callers
                        // of filterData pass the trimmed text.
                        filterData(s.toString());
                    }

                });

                // 设置右侧触摸监听
                mSideBar.setTextView(tvDialog);
                mSideBar
                        .setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

                            @Override
                            public void onTouchingLetterChanged(final String s) {
                                // 该字母首次出现的位置
                                final int position = traineeListAdapter
                                        .getPositionForSection(s);
                                // -1 means no client row starts with that letter, so the list does
                                // not scroll.
                                if (position != -1) {
                                    rvList.scrollToPosition(position);
                                    // After 20 ms the first visible row is checked; if it is not
                                    // the target, the list scrolls again to a position as far past
                                    // the target as the target was past the top row. Example:
                                    // target 30 with row 22 on top gives diff 8 and n 38, lowered
                                    // to the last index if the data is shorter.
                                    new Handler().postDelayed(() -> {
                                        int firstItem = ((LinearLayoutManager) rvList.getLayoutManager())
                                                .findFirstVisibleItemPosition();
                                        if (firstItem != position) {
                                            int diff = position - firstItem;
                                            int n = position + diff;
                                            if(n >= traineeListAdapter.getData().size() - 1){
                                                n = traineeListAdapter.getData().size() - 1;
                                            }
                                            rvList.scrollToPosition(n);
                                        }
                                    }, 20);
                                }
                            }
                        });

                // initTab and getTraineeList run only now, after the adapters from initData exist.
                initTab();
                getTraineeList();
            }
        }, 120);

    }

    private void updateLocalTrainee(ClubTraineeInfo traineeInfo) {
        // Reloads this trainer's recent contacts from the DAO and shows the empty layout when
        // there are none; the search text is not reapplied here.
        recentTrainees = recentTraineeDao.query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        recentTraineeAdapter.setNewData(recentTrainees);
        setNoDataUI(mEmptyLayout,recentTraineeAdapter.getData());
    }

    private void initTab() {
        // Switching to tab 0 reloads recent contacts from the DAO and hides the letter side bar.
        // Switching to tab 1 shows the side bar and reuses the already fetched full list. Both
        // re-run the current search.
        setTab();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition()==0){
                    mSideBar.setVisibility(View.GONE);
                    recentTrainees = recentTraineeDao.query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
                    filterData(edt.getText().toString().trim());
                }else {
                    mSideBar.setVisibility(View.VISIBLE);
                    filterData(edt.getText().toString().trim());
                }
                isSelected(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                isSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                isSelected(tab, true);
            }
        });
        // TabLayout selects the first added tab on its own, so this select() reaches
        // onTabReselected and only styles the tab; the list is first filled when getTraineeList
        // succeeds.
        mTabLayout.getTabAt(0).select();
    }

    private void isSelected(TabLayout.Tab tab, boolean isSelected) {
        // Styles the tab's custom title with colorWhite and fake bold when selected, and
        // colorWhite40 without bold otherwise; tabs without a custom view are left as they are.
        View view = tab.getCustomView();
        if (view != null) {
            TextView tabTv = (TextView) view.findViewById(R.id.tv_title);
            if (isSelected) {
                tabTv.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                tabTv.getPaint().setFakeBoldText(true);
            } else {
                tabTv.setTextColor(aty.getResources().getColor(R.color.colorWhite40));
                tabTv.getPaint().setFakeBoldText(false);
            }
        }
    }

    private void setTab() {
        // Adds one tab per entry of mTabTitles, each using the tab_item_trainee layout whose
        // tv_title isSelected later recolors.
        for (int i = 0; i < mTabTitles.length; i++) {
            View view = View.inflate(aty, R.layout.tab_item_trainee, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setText(mTabTitles[i]);
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(view));
        }
    }

    /**
     * 根据输入框输入值的改变来过滤搜索
     *
     * @param filterStr 根据输入框输入值的改变来过滤搜索
     */
    private void filterData(String filterStr) {
        // Either branch replaces the adapter's data and sets that adapter on the RecyclerView
        // again, which is how the shown list switches when the tab changes.
        if(mTabLayout.getSelectedTabPosition() == 0){
            List<RecentTrainee> filterDataList = new ArrayList<>();
            if (recentTrainees != null) {
                for (RecentTrainee recentTrainee : recentTrainees) {
                    // A null phone or pinyin is treated as no match. An entry with a null name
                    // throws, is caught, and is silently left out, even if another field would
                    // match. This does not happen when the filter is empty.
                    try {
                        // A recent contact matches in any of these cases: the filter is empty, the
                        // phone contains it, the name contains it ignoring case, the pinyin starts
                        // with it, or the Cn2Spell initials of the name contain it. Example:
                        // filter "Ab" becomes "ab" and matches a pinyin "Abc" through startsWith.
                        if (StringUtils.isEmpty(filterStr)
                                || (recentTrainee.getPhone() != null
                                && recentTrainee.getPhone().contains(filterStr.toLowerCase()))
                                || recentTrainee.getName().toLowerCase()
                                .contains(filterStr.toLowerCase())
                                || (recentTrainee.getNamePinyin() != null
                                && recentTrainee.getNamePinyin()
                                .toLowerCase()
                                .startsWith(filterStr.toLowerCase()))
                                || (recentTrainee.getPhone() != null
                                && recentTrainee.getPhone().toLowerCase()
                                .contains(filterStr.toLowerCase()))
                                || Cn2Spell.getPinYinHeadChar(
                                recentTrainee.getName())
                                .toLowerCase()
                                .contains(filterStr.toLowerCase())) {
                            filterDataList.add(recentTrainee);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            recentTraineeAdapter.setNewData(filterDataList);
            setNoDataUI(mEmptyLayout,recentTraineeAdapter.getData());
            // Setting the adapter again switches the RecyclerView back to the recent list after
            // tab 1 has been shown.
            rvList.setAdapter(recentTraineeAdapter);
        }else {
            List<ClubTraineeInfo> filterDataList = new ArrayList<>();
            if (traineeInfoList != null) {
                for (ClubTraineeInfo traineeInfo : traineeInfoList) {
                    try {
                        // Same tests as the recent tab except that there is no initials match; a
                        // null name again throws and drops the entry through the catch.
                        if (StringUtils.isEmpty(filterStr)
                                || (traineeInfo.getPhone() != null
                                && traineeInfo.getPhone().contains(filterStr.toLowerCase()))
                                || (traineeInfo.getNamePinyin() != null
                                && traineeInfo.getNamePinyin()
                                .toLowerCase()
                                .startsWith(filterStr.toLowerCase()))
                                || traineeInfo.getName().toLowerCase()
                                .contains(filterStr.toLowerCase())
                        || (traineeInfo.getPhone() != null
                                && traineeInfo.getPhone().toLowerCase().contains(filterStr.toLowerCase()))) {
                            filterDataList.add(traineeInfo);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            // updateData takes plain ClubTraineeInfo items while getData yields TraineeSection
            // rows, so the adapter builds the sectioned rows that the click listener and the side
            // bar index into.
            traineeListAdapter.updateData(filterDataList);
            setNoDataUI(mEmptyLayout,traineeListAdapter.getData());
            rvList.setAdapter(traineeListAdapter);
        }

        // Runs for both tabs and scans the full unfiltered list, so the birthday entry depends on
        // neither the search text nor the tab.
        showBirthDay();
    }

    /**
     * get trainee list
     */
    private void getTraineeList() {
        // onFinish stops the refresh spinner and, on tab 1, updates the empty layout. onSuccess
        // replaces traineeInfoList, broadcasts it with UpdateTraineeListEvent, and re-filters with
        // the current search text, which also refreshes the shown tab.
        TraineeRequest.getInstance().getTraineeList2(aty,0,clubTraineeSearchCondition
                , true, null,
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (srfList != null) {
                            srfList.setRefreshing(false);

                            //如果在客户列表中
                            if(mTabLayout.getSelectedTabPosition() == 1){
                                setNoDataUI(mEmptyLayout,traineeListAdapter.getData());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // The response may arrive after the screen is closing; returning here
                        // keeps it from touching that activity's views.
                        if (aty == null || aty.isFinishing()) {
                            return;
                        }
                        traineeInfoList = JsonUtils.listObject(t,
                                new TypeToken<List<ClubTraineeInfo>>() {
                                }.getType());
                        EventBus.getDefault().post(new UpdateTraineeListEvent(traineeInfoList));
                        filterData(edt.getText().toString().trim());
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                aty.finish();
                break;
            case R.id.iv_show_search:// 显示搜索框
                rlSearch.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
                ivShowSearch.setVisibility(View.GONE);
                SwitchAnimationUtil switchAnimationUtil = new SwitchAnimationUtil();
                // Opens the bar by animating rlSearch's width from 0 to the width captured after
                // the first layout, over 150 ms.
                switchAnimationUtil.startWidthAnimator(rlSearch, 0, searchWidth,
                        150);
                break;
            case R.id.iv_cancel_search:// 隐藏搜索框
                SwitchAnimationUtil switchAnimationUtil1 = new SwitchAnimationUtil();
                switchAnimationUtil1.startWidthAnimator(rlSearch,
                        rlSearch.getWidth(), 0, 200);
                // Waits 250 ms, longer than the 200 ms closing animation, before restoring the
                // title. Clearing the text fires afterTextChanged, which filters with an empty
                // string and shows every entry again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvTitle.setVisibility(View.VISIBLE);
                        ivShowSearch.setVisibility(View.VISIBLE);
                        edt.setText("");
                    }
                }, 250);
                break;
            case R.id.iv_tortelin:
                showActivity(aty, TortelinTraineeListActivity.class);
                break;
            case R.id.iv_add:
                TraineeAddActivity.getNewInstance(aty, false,isFromPatrol);
                break;
            case R.id.tv_skip:// 跳过 体验课调查
                KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                // Skip opens the questionnaire with a new ClubTraineeInfo whose id is set to 0,
                // not with a listed client.
                ClubTraineeInfo trainee = new ClubTraineeInfo();
                trainee.setId(0L);
                QuestionnaireIndexActivity.getNewInstance(aty,trainee);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TraineeInfoUpdateEvent updateEvent) {
        // Reloads the recent list only when the event carries a client, and always re-fetches the
        // full list.
        if(updateEvent.getClubTraineeInfo() != null){
            updateLocalTrainee(updateEvent.getClubTraineeInfo());
        }
        getTraineeList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateLocalInfoEvent updateEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewTraineeEvent updateEvent) {
        getTraineeList();
    }

    /**
     * No thread mode is given, so EventBus delivers this event on the posting thread, unlike the
     * MAIN handlers above.
     */
    @Subscribe
    public void onEvent(TraineeUpdateWeightEvent event) {
        getTraineeList();
    }

    private void getTrainPlanList(ClubTraineeInfo selectClubTraineeInfo) {
        // The parameter is the same selectClubTraineeInfo that setItemClick passes in. The
        // progress dialog is dismissed in onFailure and onSuccess, not in onFinish.
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanList(aty, selectClubTraineeInfo.getId(),
                false, new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (aty == null || aty.isFinishing()) {
                            return;
                        }

                        dialogDismiss();
                        List<TrainPlan> trainPlanList = JsonUtils.listObject(t,
                                new TypeToken<List<TrainPlan>>() {
                                }.getType());
                        KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);


                        // Example: a response parsed to an empty list leads to
                        // CreateTrainPlanActivity, while three plans lead to TrainIndexActivity
                        // with those three.
                        if (null == trainPlanList || trainPlanList.size() == 0) {
                            CreateTrainPlanActivity.getNewInstance(aty,
                                    selectClubTraineeInfo, null);
                        } else {
                            TrainIndexActivity.getNewInstance(aty,
                                    selectClubTraineeInfo, trainPlanList);
                        }
                    }
                });
    }

    private void getTrainProgrammeList() {
        // Opens TrainProgrammeIndexActivity with whatever list was parsed, whether it is empty or
        // not; there is no separate create path as for train plans.
        showProgressDialog();
        TrainProgrammeRequest.getInstance().getTrainProgrammeList(aty,
                selectClubTraineeInfo.getId(),
                new HttpCallBack() {

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (aty == null || aty.isFinishing()) {
                            return;
                        }
                        dialogDismiss();
                        List<TrainProgramme> trainProgrammeList = JsonUtils
                                .listObject(t,
                                        new TypeToken<List<TrainProgramme>>() {
                                        }.getType());
                        KJActivityStack.create().finishOthersActivity(IndexActivityV3.class);
                        TrainProgrammeIndexActivity.getNewInstance(aty,
                                selectClubTraineeInfo, trainProgrammeList);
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
     * 今天有客户过生日时显示生日入口
     */
    private void showBirthDay() {
        // Hidden first, so the entry disappears again when no birthday matches after a reload or a
        // delete.
        stvBirthday.setVisibility(View.GONE);

        if(traineeInfoList == null){
            return;
        }

        for(ClubTraineeInfo clubTraineeInfo : traineeInfoList){
            if(clubTraineeInfo.getBirthday() == null){
                continue;
            }

            // Only month and day are compared, so the birth year is ignored; e.g. a birthday
            // formatted as 0315 matches on 15 March of any year. The loop stops at the first
            // match.
            String birthDay = DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(),"MMdd");
            String nowTime = DateUtils.getNowTime("MMdd");

            if(nowTime.equals(birthDay)){
                stvBirthday.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // The recent tab reloads from the local store without waiting, so the spinner stops at
        // once; for the full list, getTraineeList's onFinish stops it when the request ends.
        if(mTabLayout.getSelectedTabPosition() == 0){
            recentTrainees = recentTraineeDao.query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
            filterData(edt.getText().toString().trim());
            srfList.setRefreshing(false);
        }else {
            getTraineeList();
        }
    }
}
