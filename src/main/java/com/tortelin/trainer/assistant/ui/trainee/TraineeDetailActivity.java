/*
 * Runs one trainee's profile screen: a header with photo, name, birthday, tags and bind status;
 * two grids of feature menus; the trainers serving the trainee; and a tabbed list that switches
 * between a paged activity log and paged follow-up records. Every HTTP callback reads or replaces
 * the shared clubTraineeInfo field, and initUI redraws the header from it after fetches and
 * EventBus events. The screen registers on EventBus in initData and unregisters in onDestroy.
 * initWidget reads menuDao and isDestroy, which initData sets, so initData has to run first. The
 * log and the follow-ups each keep their own page counter and backing list, and both lists are
 * regrouped into year-headed sections after every page arrives.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.questionnaire.MenuTagAdapter;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeDetailLogAdapter;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeDetailLogAndFollowupAdapter;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeDetailMenuAdapter;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeDetailTrainerAdapter;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeFollowupAdapter;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeTagAdapter2;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TraineeDetailBinding;
import com.tortelin.trainer.assistant.db.dao.MenuDao;
import com.tortelin.trainer.assistant.db.dao.RecentTraineeDao;
import com.tortelin.trainer.assistant.domain.AvailableTrainer;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.RecentTrainee;
import com.tortelin.trainer.assistant.domain.comprehensive.ComprehensiveReport;
import com.tortelin.trainer.assistant.domain.test.ClubTest;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.trainee.CustomMenu;
import com.tortelin.trainer.assistant.domain.trainee.Followup;
import com.tortelin.trainer.assistant.domain.trainee.FollowupSection;
import com.tortelin.trainer.assistant.domain.trainee.TraineeActivityLog;
import com.tortelin.trainer.assistant.domain.trainee.TraineeActivityLogSection;
import com.tortelin.trainer.assistant.enums.ActivityType;
import com.tortelin.trainer.assistant.enums.MenuType;
import com.tortelin.trainer.assistant.enums.QuestionType;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.events.RefreshTrainerListEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeActivityLogEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeInfoUpdateEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeUpdateWeightEvent;
import com.tortelin.trainer.assistant.events.trainee.UpdateLocalInfoEvent;
import com.tortelin.trainer.assistant.events.trainee.UpdateMenuEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ComprehensiveRequest;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.LoginActivity;
import com.tortelin.trainer.assistant.ui.QrCodeActivity;
import com.tortelin.trainer.assistant.ui.StartActivity;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckIndexActivity;
import com.tortelin.trainer.assistant.ui.chart.TraineeCourseSaleDataActivity;
import com.tortelin.trainer.assistant.ui.comprehensive.ComprehensiveDataDetailActivity;
import com.tortelin.trainer.assistant.ui.comprehensive.ComprehensiveDataListActivity;
import com.tortelin.trainer.assistant.ui.coursePlan.CoursePlanIndexActivity;
import com.tortelin.trainer.assistant.ui.diet.DietClockInActivity;
import com.tortelin.trainer.assistant.ui.heartRate.HeartRateActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.material.MaterialFolderListActivity;
import com.tortelin.trainer.assistant.ui.orm.OneRepMaxListActivity;
import com.tortelin.trainer.assistant.ui.periodic_service.PeriodicServiceActivity;
import com.tortelin.trainer.assistant.ui.periodic_service.TraineePeriodicServiceListActivity;
import com.tortelin.trainer.assistant.ui.physicalFitness.PhysicalFitnessIndexActivity;
import com.tortelin.trainer.assistant.ui.posture.PostureIndexActivity;
import com.tortelin.trainer.assistant.ui.questionnaire.QuestionnaireIndexActivity;
import com.tortelin.trainer.assistant.ui.space.SpaceIndexActivity;
import com.tortelin.trainer.assistant.ui.test.ClubTestRecordListActivity;
import com.tortelin.trainer.assistant.ui.train.TrainHistoryActivity;
import com.tortelin.trainer.assistant.ui.train.TrainIndexActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseDetailActivity;
import com.tortelin.trainer.assistant.ui.train.TrainPlanCourseListActivity;
import com.tortelin.trainer.assistant.ui.train.TrialCourseListActivity;
import com.tortelin.trainer.assistant.ui.train.trainPlanManage.TrainPlanTrainerListActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeIndexActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.course.TrainProgrammeCourseActivity;
import com.tortelin.trainer.assistant.ui.trainee.reservation.ReservationIndexActivity;
import com.tortelin.trainer.assistant.ui.weight.WeightRecordActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomLoadMoreView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.noober.background.drawable.DrawableCreator;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员详细信息
 */

public class TraineeDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * View references copied out of the view binding in setRootView. They stay null until that
     * method runs, so nothing that touches them may run earlier.
     */
    CustomToolBar toolbar;
    ImageTextView itvHead;
    TextView tvName;
    TextView tvBirthday;
    TagFlowLayout tfl;
    TextView tvComment;
    TextView stvBind;
    RecyclerView rvMenu;
    RecyclerView rvSchedule;
    SwipeRefreshLayout srfList;
    /**
     * vBind and stvBind get the same click handlers in initUI, so tapping anywhere on the bind
     * area behaves the same as tapping the label.
     */
    View vBind;
    /**
     * The checked state is stored through PreferUtils. initData hides the switch when the user's
     * capacity is 1, and a change restarts both the log and the follow-up list from page 0.
     */
    SwitchButton sbOnlyMine;
    TextView tvServiceTrainerCount;
    RecyclerView rvTrainers;
    TextView tvRemainingClassCount;
    TextView tvFinishClassCount;
    TextView tvLastClassDate;
    TextView tvAllocateTrainer;
    ImageView ivTortelin;
    /**
     * Red dot, visible only when the trainee is bound but not subscribed; initUI hides it in every
     * other state.
     */
    View vBindRed;
    TextView tvOnlyMine;
    RecyclerView rvLogAndFollowup;

    private EmptyLayout mEmptyLayout;
    private TraineeDetailBinding binding;

    /**
     * Adapter for the activity-log tab. It is attached to rvSchedule while tab 0 of
     * mTraineeDetailLogAndFollowupAdapter is selected.
     */
    TraineeDetailLogAdapter mTraineeDetailLogAdapter;
    TraineeDetailTrainerAdapter mTrainerAdapter;               //服务及管理的教练

    /**
     * Created lazily by initNormalPopupIfNeed and reused for both one-time hints. tvPopHint is its
     * only content view, and showPop overwrites its text before each show.
     */
    private QMUIPopup mNormalPopup;
    TextView tvPopHint;
    /**
     * Rebuilt on every initUI call from the label string split on ";", and setMenstrualCycle may
     * then insert a predicted-period tag at index 0.
     */
    private List<String> tags = new ArrayList<>();
    MenuTagAdapter menuTagAdapter;

    /**
     * Current trainee. It starts as the parcel from the intent, which may carry only an id, and
     * each successful fetch or info event replaces the whole object. Code that needs its fields
     * should read the field again instead of keeping an old reference.
     */
    private ClubTraineeInfo clubTraineeInfo;
    /**
     * Both are read from the extras and default to 0 when absent. A nonzero sassTraineeId makes
     * initWidget load the trainee through getTraineeInfoBySassId instead of using the parcel.
     */
    long sassTraineeId, sassCenterId;
    RecyclerView rvTag;
    TraineeTagAdapter2 mTagAdapter;
    /**
     * traineeActivityLogs gathers every log page loaded so far. traineeActivityLogSections is
     * cleared and rebuilt from it, with year headers, after each page.
     */
    List<TraineeActivityLogSection> traineeActivityLogSections = new ArrayList<>();
    List<TraineeActivityLog> traineeActivityLogs = new ArrayList<>();
    /**
     * Most recent parsed log page. getTraineeActivityLog's onFinish compares its total page count
     * with pageNumForLog to decide whether load-more stays enabled.
     */
    DataInPage<TraineeActivityLog> logDataInPage;
    RecyclerView rvOtherMenu;
    /**
     * menuAdapter serves the index menu grid and otherMenuAdapter the other-menu grid. Both are
     * filled from menuDao and reloaded together on UpdateMenuEvent.
     */
    TraineeDetailMenuAdapter menuAdapter, otherMenuAdapter;
    MenuDao menuDao;
    ImageView ivBirthday;
    ImageView ivSex;
    LinearLayout llEdit;
    /**
     * Index of the next log page to request. It starts at 0 and increases only after a non-null
     * page has parsed. Resetting it to 0 makes the next response clear the list instead of
     * appending to it.
     */
    int pageNumForLog = 0;
    /**
     * Together with isRefresh this decides whether getTraineeInfo fetches: only the first call
     * after creation, or any call made while isRefresh is true.
     */
    boolean isInit = true; //是否第一次调用getTraineeInfo

    TraineeDetailLogAndFollowupAdapter mTraineeDetailLogAndFollowupAdapter;

    TraineeFollowupAdapter mTraineeFollowupAdapter;
    /**
     * Same paging scheme as the log lists. followupList also holds a placeholder entry with a null
     * id, which getFollowupSection keeps at index 0.
     */
    List<FollowupSection> followupSections = new ArrayList<>();
    List<Followup> followupList = new ArrayList<>();
    int pageNumForFollowup = 0;
    /**
     * Present only when the screen is launched with the sass extras. initData copies it into
     * AppContext and then checks the login state.
     */
    String sassTrainerPhone;

    /**
     * One-shot flags set in initUI from preference checks. The bind hint is shown first, and a
     * pending logo hint waits for that popup to be dismissed.
     */
    boolean isShowBindHint = false;
    boolean isShowTortelinHint = false;
    /**
     * Read from the extras and passed unchanged to getTraineeInfoBySaasId.
     */
    int appType;
    /**
     * Set when initData sends the user to another screen and finishes; initWidget returns at once
     * when it is true.
     */
    boolean isDestroy = false;
    /**
     * When true, a successful sass lookup also opens the training index for the loaded trainee.
     */
    boolean isGoToTrainList = false;

    /**
     * Recent-trainee store. A fetch adds the trainee when it is the user's own and deletes it
     * otherwise, and some failure messages delete it as well.
     */
    RecentTraineeDao traineeDao = new RecentTraineeDao();
    /**
     * Public static, so it is shared by every instance of this screen. getQrCode and
     * RefreshTrainerListEvent set it to force the next onResume fetch, and a successful
     * getTraineeInfo clears it.
     */
    public static boolean isRefresh = false;



    /**
     * initData registers on EventBus before its redirect returns, so a registration exists to
     * remove here even when the screen finished early.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds both menu grids from menuDao so menu edits made elsewhere show up. No thread mode
     * is given, so EventBus delivers the event on the posting thread.
     */
    @Subscribe
    public void onEvent(UpdateMenuEvent event) {
        menuAdapter.setNewData(TraineeDetailMenuAdapter.initData(menuDao, MenuType.INDEX_MENU.value()));
        otherMenuAdapter.setNewData(TraineeDetailMenuAdapter.initData(menuDao, MenuType.OTHER_MENU.value()));
    }

    /**
     * Events with null info are ignored. getTraineeInfo itself posts one with null after a
     * refetch, and this check keeps that post from wiping the header.
     */
    @Subscribe
    public void onEvent(TraineeInfoUpdateEvent event) {
        if (event.getClubTraineeInfo() == null) return;
        clubTraineeInfo = event.getClubTraineeInfo();
        initUI();
    }

    /**
     * Applies only the fields the event carries: a non-empty yyyy-MM-dd birthday is stored both as
     * a timestamp and as text, and a weight of 0 means the weight is unchanged. initUI then
     * redraws the header, including the birthday icon.
     */
    @Subscribe
    public void onEvent(TraineeUpdateWeightEvent event) {
        if (!TextUtils.isEmpty(event.getBirthday())) {
            clubTraineeInfo.setBirthday(DateUtils.dateToUnixTimestamp(event.getBirthday(), "yyyy-MM-dd"));
            clubTraineeInfo.setBirthdayStr(event.getBirthday());
        }
        if (event.getWeight() != 0) {
            clubTraineeInfo.setWeight(event.getWeight());
        }
        initUI();
    }


    /**
     * Reloads the trainer row now on the main thread. Setting isRefresh also makes the next
     * onResume refetch the trainee.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTrainerListEvent event) {
        isRefresh = true;
        getTrainerList();
    }


    /**
     * Inflates the binding and copies each view into its field. The rest of the class works
     * through those fields, while initWidget attaches click listeners through binding directly.
     */
    @Override
    public void setRootView() {
        binding = TraineeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        itvHead = binding.itvHead;
        tvName = binding.tvName;
        tvBirthday = binding.tvBirthday;
        tfl = binding.tfl;
        tvComment = binding.tvComment;
        stvBind = binding.tvBind;
        rvMenu = binding.rvMenu;
        rvSchedule = binding.rvSchedule;
        srfList = binding.srfList;
        vBind = binding.vBind;
        sbOnlyMine = binding.sbOnlyMine;
        tvServiceTrainerCount = binding.tvServiceTrainerCount;
        rvTrainers = binding.rvTrainers;
        tvRemainingClassCount = binding.tvRemainingClassCount;
        tvFinishClassCount = binding.tvFinishClassCount;
        tvLastClassDate = binding.tvLastClassDate;
        tvAllocateTrainer = binding.tvAllocateTrainer;
        ivTortelin = binding.ivTortelin;
        vBindRed = binding.vBindRed;
        tvOnlyMine = binding.tvOnlyMine;
        rvLogAndFollowup = binding.rvLogAndFollowup;
        rvTag = binding.rvTag;
        rvOtherMenu = binding.rvOtherMenu;
        ivBirthday = binding.ivBirthday;
        ivSex = binding.ivSex;
        llEdit = binding.llEdit;
    }

    /**
     * Finishes any open instance first so only one detail screen is in the stack, and ignores
     * exceptions from the stack. The caller has to be a BaseActivity because of the cast, and
     * initData reads the parcel back under the key "clubTraineeInfo".
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo) {
        try {
            KJActivityStack.create().finishActivity(TraineeDetailActivity.class);
        } catch (Exception e) {
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) aty).showActivity(aty, TraineeDetailActivity.class, bundle);
    }

    /**
     * Builds a ClubTraineeInfo with only its id set. The remaining fields are filled once
     * getTraineeInfo succeeds, which it does on the first onResume.
     */
    public static void getNewInstance(Activity aty, Long traineeId) {
        try {
            KJActivityStack.create().finishActivity(TraineeDetailActivity.class);
        } catch (Exception e) {
        }
        ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
        clubTraineeInfo.setId(traineeId);
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) aty).showActivity(aty, TraineeDetailActivity.class, bundle);
    }

    /**
     * Forwards the caller's bundle unchanged, so it can carry the sass keys that initData reads:
     * sassTraineeId, sassCenterId, sassTrainerPhone, goToTrainList and appType.
     */
    public static void getNewInstance(Activity aty, Bundle bundle) {
        try {
            KJActivityStack.create().finishActivity(TraineeDetailActivity.class);
        } catch (Exception e) {
        }
        ((BaseActivity) aty).showActivity(aty, TraineeDetailActivity.class, bundle);
    }


    /**
     * Runs each time the screen comes to the front; getTraineeInfo decides whether a request is
     * actually sent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTraineeInfo();
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        // Without extras every sass field keeps its default and clubTraineeInfo stays null, in
        // which case getTraineeInfo returns at once.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            sassTraineeId = bundle.getLong("sassTraineeId", 0);
            sassCenterId = bundle.getLong("sassCenterId", 0);
            sassTrainerPhone = bundle.getString("sassTrainerPhone");
            isGoToTrainList = bundle.getBoolean("goToTrainList");
            appType = bundle.getInt("appType");

            // A launch that carries a trainer phone stores the phone and center id globally. With
            // no saved token the user goes to login; if the index screen is not in the stack,
            // StartActivity gets the same bundle. In both cases this screen finishes, and
            // isDestroy makes initWidget skip its setup.
            if (!TextUtils.isEmpty(sassTrainerPhone)) {
                AppContext.sassTrainerPhone = sassTrainerPhone;
                AppContext.sassCenterId = sassCenterId;
                if (TextUtils.isEmpty(PreferUtils.getToken(aty))) {
                    isDestroy = true;
                    showActivity(aty, LoginActivity.class);
                    finish();
                    return;
                } else if (KJActivityStack.create().findActivity(IndexActivityV3.class) == null) {
                    isDestroy = true;
                    StartActivity.getNewInstance(aty, bundle, "TraineeDetailActivity");

                    finish();
                    return;
                }
            }
        }
        // createList runs here, before initWidget calls dealData and initData on the same DAO for
        // the two grids.
        menuDao = new MenuDao();
        menuDao.createList();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle(R.string.trainee_detail);
        srfList.setOnRefreshListener(this);
        // pageTitle takes the resolved title text that was set on the toolbar just above.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        // Horizontal strip for the customer labels, which initUI fills from getCustomerLabel.
        mTagAdapter = new TraineeTagAdapter2(R.layout.trainee_tag_item_3, null);
        rvTag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTag.setAdapter(mTagAdapter);

        if (UserInfoManager.getInstance().getCapacity() == 1) {
            tvOnlyMine.setVisibility(View.GONE);
            sbOnlyMine.setVisibility(View.GONE);
        }

        // The saved value is restored before the listener is attached, so restoring it does not
        // start a fetch. A later toggle stores the choice and resets both page counters to 0, so
        // the next responses replace the lists.
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineActivityLog());
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferUtils.setOnlyMineActivityLog(isChecked);
                pageNumForLog = 0;
                pageNumForFollowup = 0;
                getTraineeActivityLog();
                getFollowRecord();
            }
        });
        Utils.setDinCondensedBoldTypeface(aty, tvRemainingClassCount);
        Utils.setDinCondensedBoldTypeface(aty, tvFinishClassCount);
        Utils.setDinCondensedBoldTypeface(aty, tvLastClassDate);

        // A null clubTheme also hides the edit entry.
        if (IndexActivityV3.clubTheme != null && IndexActivityV3.clubTheme.getOpenCustomFeatures4Trainee()) {//是否开放【自定义学员界面】的特性
            llEdit.setVisibility(View.VISIBLE);
        } else {
            llEdit.setVisibility(View.GONE);
        }

    }


    @Override
    public void initWidget() {
        super.initWidget();
        // initData has already redirected and finished the screen, so no views or requests are set
        // up.
        if (isDestroy) {
            return;
        }

        binding.clTop.setOnClickListener(this::onViewClicked);
        binding.tvAllocateTrainer.setOnClickListener(this::onViewClicked);
        binding.ivTortelin.setOnClickListener(this::onViewClicked);
        binding.llEdit.setOnClickListener(this::onViewClicked);
        binding.rlSpace.setOnClickListener(this::onViewClicked);

        // The empty layout is created once and attached to the log adapter by setEmptyView when no
        // logs exist.
        mEmptyLayout = new EmptyLayout(aty);
        // The log adapter starts empty. Load-more asks for the page at pageNumForLog, which the
        // previous successful response has already advanced.
        mTraineeDetailLogAdapter = new TraineeDetailLogAdapter(null);
        rvSchedule.setLayoutManager(new LinearLayoutManager(this));
        rvSchedule.setAdapter(mTraineeDetailLogAdapter);
        mTraineeDetailLogAdapter.setLoadMoreView(new CustomLoadMoreView());
        mTraineeDetailLogAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getTraineeActivityLog();
            }
        });

        // The follow-up adapter is not attached to rvSchedule yet; tab 1 or getFollowupSection
        // attaches it once that tab is selected.
        mTraineeFollowupAdapter = new TraineeFollowupAdapter(null);
        mTraineeFollowupAdapter.setLoadMoreView(new CustomLoadMoreView());
        mTraineeFollowupAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getFollowRecord();
            }
        });
        mTraineeFollowupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                    case R.id.iv_delete:
                        // The follow-up is deleted only after the confirmation dialog's callback
                        // fires.
                        UIHelper.create().getHintDialog(aty, "提示", "确认删除该跟进？", new CallBack() {
                            @Override
                            public void finish(String content) {
                                super.finish(content);
                                deleteFollowRecord(mTraineeFollowupAdapter.getItem(position));
                            }
                        });
                        break;
                    case R.id.iv_edit:
                    case R.id.tv_edit:
                        // The dialog opens with the current description. An empty result cancels
                        // the edit; any other text is sent by editFollowRecord.
                        UIHelper.create().getFollowupDialog(aty, "编辑跟进记录", mTraineeFollowupAdapter.getItem(position).t.getDescription(), 200, new CallBack() {
                            @Override
                            public void finish(String content) {
                                super.finish(content);
                                if (TextUtils.isEmpty(content)) {
                                    return;
                                }
                                editFollowRecord(content, mTraineeFollowupAdapter.getItem(position));
                            }
                        });
                        break;
                    case R.id.cl_item:
                        // Header rows are skipped. Among items, only the placeholder inserted by
                        // getFollowupSection has a null id, so only it opens the add screen. The
                        // text comes back through the static AddFollowUpActivity.callBack assigned
                        // after launch, and non-empty text is saved by addFollowup.
                        if (!mTraineeFollowupAdapter.getItem(position).isHeader) {
                            if (mTraineeFollowupAdapter.getItem(position).t.getId() == null) {
                                AddFollowUpActivity.getNewInstance(aty, "添加跟进记录", "");
                                AddFollowUpActivity.callBack = new CallBack() {
                                    @Override
                                    public void finish(String text) {
                                        super.finish(text);
                                        if (TextUtils.isEmpty(text)) {
                                            return;
                                        }
                                        addFollowup(text);
                                    }
                                };
                            }
                        }
                        break;
                }
            }
        });
        mTraineeFollowupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        // dealData runs on menuDao before either grid reads its items; both grids use 5 columns.
        TraineeDetailMenuAdapter.dealData(menuDao);
        menuAdapter = new TraineeDetailMenuAdapter(TraineeDetailMenuAdapter.initData(menuDao, MenuType.INDEX_MENU.value()));
        rvMenu.setLayoutManager(new GridLayoutManager(aty, 5));
        rvMenu.setAdapter(menuAdapter);

        otherMenuAdapter = new TraineeDetailMenuAdapter(TraineeDetailMenuAdapter.initData(menuDao, MenuType.OTHER_MENU.value()));
        rvOtherMenu.setLayoutManager(new GridLayoutManager(aty, 5));
        rvOtherMenu.setAdapter(otherMenuAdapter);

        // Horizontal row of the trainers serving the trainee, filled by getTrainerList.
        mTrainerAdapter = new TraineeDetailTrainerAdapter(null);
        rvTrainers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTrainers.setAdapter(mTrainerAdapter);

        // Horizontal tab bar: position 0 is the activity log and position 1 the follow-ups.
        mTraineeDetailLogAndFollowupAdapter = new TraineeDetailLogAndFollowupAdapter(TraineeDetailLogAndFollowupAdapter.initData());
        rvLogAndFollowup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvLogAndFollowup.setAdapter(mTraineeDetailLogAndFollowupAdapter);
        mTraineeDetailLogAndFollowupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the user and the trainee both have a SAAS id, tab 1 launches another app's
                // follow-up screen instead of switching tabs. SAAS club type 4 picks one package
                // and every other type picks the other. If the launch throws, for example because
                // the app is not installed, a matching download dialog is shown.
                if (position == 1 && UserInfoManager.getInstance().getSassId() != null && clubTraineeInfo.getSaasTraineeId() != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);

                        if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {
                            intent.setComponent(new ComponentName("com.tortelin.studio", "com.tortelin.consultant.ui.followup.TraineeFollowUpListActivity"));
                        } else {
                            intent.setComponent(new ComponentName("com.tortelin.trainer", "com.tortelin.trainer.ui.trainee.followup.TraineeFollowUpActivity"));
                        }
                        Bundle bundle = new Bundle();
                        bundle.putLong("traineeId", clubTraineeInfo.getSaasTraineeId());
                        bundle.putString("trainerPhone", UserInfoManager.getInstance().getUserInfo().getTrainer().getPhone());
                        bundle.putLong("centerId", UserInfoManager.getInstance().getClub().getSaasClubId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } catch (Exception e) {
                        if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {
                            UIHelper.create().getDownloadTortelinStudioDialog(aty, e);
                        } else {
                            UIHelper.create().getDownloadTortelinTrainerDialog(aty, e);
                        }
                    }
                } else {
                    // Selects the tab and swaps the adapter on rvSchedule. setEmptyView resizes
                    // the list only when tab 0 is selected.
                    mTraineeDetailLogAndFollowupAdapter.setSelectPos(position);
                    if (position == 0) {
                        rvSchedule.setAdapter(mTraineeDetailLogAdapter);
                    } else {
                        rvSchedule.setAdapter(mTraineeFollowupAdapter);
                    }
                    setEmptyView();
                }
            }
        });
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomMenu customMenu = menuAdapter.getItem(position);
                clickMenu(customMenu);
            }
        });
        otherMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomMenu customMenu = otherMenuAdapter.getItem(position);
                clickMenu(customMenu);
            }
        });

        // When checkAccount returns 1, no data is loaded, but the listeners above stay attached.
        if (Utils.checkAccount() == 1) {
            return;
        }

        // With a sass id the trainee has to be fetched first, because the parcel may be missing.
        // Otherwise the parcel's id drives the trainer, follow-up and log requests straight away,
        // and initUI draws the header right away from that parcel.
        if (sassTraineeId != 0) {
            getTraineeInfoBySassId();
        } else {
            getTrainerList();
            getFollowRecord();
            initUI();
            getTraineeActivityLog();
        }
    }

    /**
     * Handles the click targets wired in initWidget; each case opens a screen or an action for the
     * current clubTraineeInfo.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_top:
                TraineeAddActivity.getNewInstance(aty, clubTraineeInfo);
                break;
            case R.id.tv_allocate_trainer:
                // Passes the currently shown serving trainers so the allocation screen starts from
                // them.
                TrainPlanTrainerListActivity.getNewInstance(aty, clubTraineeInfo.getId(), mTrainerAdapter.getData(), true);
                break;
            case R.id.iv_tortelin:
                // An unsynced trainee gets a confirmation and then syncTrainee. A synced trainee
                // opens the other app's detail screen with the SAAS id under both "id" and
                // "traineeId" plus the name, using the same club-type choice and download-dialog
                // fallback as tab 1.
                if (clubTraineeInfo.getSaasTraineeId() == null) {
                    UIHelper.create().getHintDialog(aty, "提示", "确认将会员同步到菠菜系统？", new CallBack() {
                        @Override
                        public void finish(String text) {
                            super.finish(text);
                            syncTrainee();
                        }
                    });
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);

                        if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {
                            intent.setComponent(new ComponentName("com.tortelin.studio", "com.tortelin.consultant.ui.TraineeAndPreTraineeDetailActivity"));
                        } else {
                            intent.setComponent(new ComponentName("com.tortelin.trainer", "com.tortelin.trainer.ui.trainee.TraineeDetailActivity"));
                        }
                        Bundle bundle = new Bundle();
                        bundle.putLong("id", clubTraineeInfo.getSaasTraineeId());
                        bundle.putLong("traineeId", clubTraineeInfo.getSaasTraineeId());
                        bundle.putString("name", clubTraineeInfo.getName());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } catch (Exception e) {
                        if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {
                            UIHelper.create().getDownloadTortelinStudioDialog(aty, e);
                        } else {
                            UIHelper.create().getDownloadTortelinTrainerDialog(aty, e);
                        }
                    }
                }
                break;
            case R.id.ll_edit:
                showActivity(aty, EditMenuActivityV3.class);
                break;
            case R.id.rl_space:
                SpaceIndexActivity.getNewInstance(aty, clubTraineeInfo.getId());
                break;
        }
    }

    /**
     * The response body is the new SAAS id as decimal text, and Long.parseLong throws on anything
     * else. Once the id is stored the logo switches to the synced image, and later taps open the
     * other app instead of asking to sync again.
     */
    private void syncTrainee() {
        showProgressDialog();
        TraineeRequest.getInstance().syncTrainee(aty, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (isFinishing()) return;
                clubTraineeInfo.setSaasTraineeId(Long.parseLong(data));
                ivTortelin.setImageResource(R.mipmap.ic_tortelin_logo_3);
            }
        });
    }

    /**
     * Replaces clubTraineeInfo with the lookup result. If parsing gives null, nothing further
     * loads. On success it runs the same four loads as initWidget's direct branch. isInit is left
     * untouched, so the next onResume still makes its first full fetch.
     */
    private void getTraineeInfoBySassId() {
        TraineeRequest.getInstance().getTraineeInfoBySaasId(aty, sassTraineeId, appType, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                clubTraineeInfo = JsonUtils.object(data, ClubTraineeInfo.class);
                if (clubTraineeInfo != null) {
                    initUI();
                    getTraineeActivityLog();
                    getTrainerList();
                    getFollowRecord();

                    if (isGoToTrainList) {
                        TrainIndexActivity.getNewInstance(aty, clubTraineeInfo);
                    }
                }

            }
        });
    }


    /**
     * onFinish stops the refresh spinner and dismisses the empty layout whatever the outcome. On
     * success only club admins see the allocate button, and the count label is built from the list
     * size, for example 3 trainers give 总共3位.
     */
    public void getTrainerList() {
        TraineeRequest.getInstance().getAvailableTrainers(aty, clubTraineeInfo.getId(), null, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) srfList.setRefreshing(false);
                emptyLayoutDismiss(mEmptyLayout);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (UserInfoManager.getInstance().getClub().isAdmin()) {
                    tvAllocateTrainer.setVisibility(View.VISIBLE);
                }
                AvailableTrainer availableTrainer = JsonUtils.object(data, AvailableTrainer.class);
                tvServiceTrainerCount.setText("总共" + availableTrainer.getServiceTrainers().size() + "位");
                mTrainerAdapter.setNewData(availableTrainer.getServiceTrainers());
            }
        });
    }

    /**
     * A positive test id takes priority and opens that club test's record list. Otherwise the
     * exact menu title text picks the screen, so a title that matches no branch, including a
     * renamed one, only shows the not-yet-open toast.
     */
    private void clickMenu(CustomMenu customMenu) {
        if (customMenu.getTestId() > 0) {
            ClubTest clubTest = new ClubTest();
            clubTest.setTestName(customMenu.getTitle());
            clubTest.setTestId(customMenu.getTestId());
            ClubTestRecordListActivity.getNewInstance(aty, clubTraineeInfo, clubTest);

        } else if (customMenu.getTitle().equals("更多")) {
            showActivity(aty, CustomMenuActivity.class);
        } else if (customMenu.getTitle().equals("调查问卷")) {
            QuestionnaireIndexActivity.getNewInstance(aty, clubTraineeInfo, new ArrayList());
        } else if (customMenu.getTitle().equals("身体测试")) {
            BodyCheckIndexActivity.getNewInstance(aty, clubTraineeInfo, 0L, new ArrayList());
        } else if (customMenu.getTitle().equals("静态评估")) {
            PostureIndexActivity.getNewInstance(aty, clubTraineeInfo, PostureIndexActivity.STATIC_EVALUATE);
        } else if (customMenu.getTitle().equals("动态评估")) {
            PostureIndexActivity.getNewInstance(aty, clubTraineeInfo, PostureIndexActivity.DYNAMIC_EVALUATE);
        } else if (customMenu.getTitle().equals("FMS测试")) {
            PostureIndexActivity.getNewInstance(aty, clubTraineeInfo, PostureIndexActivity.FMS_EVALUATE);
        } else if (customMenu.getTitle().equals("体适能评估")) {
            PhysicalFitnessIndexActivity.getNewInstance(aty, clubTraineeInfo, new ArrayList());
        } else if (customMenu.getTitle().equals("1RM")) {
            OneRepMaxListActivity.getNewInstance(aty, clubTraineeInfo);
        } else if (customMenu.getTitle().equals("体验课")) {
            TrialCourseListActivity.getNewInstance(aty, clubTraineeInfo);
        } else if (customMenu.getTitle().equals("训练方案")) {
            TrainProgrammeIndexActivity.getNewInstance(aty, clubTraineeInfo, new ArrayList());
        } else if (customMenu.getTitle().equals("训练计划")) {
            TrainIndexActivity.getNewInstance(aty, clubTraineeInfo, null);
        } else if (customMenu.getTitle().equals("自主训练")) {
            TrainIndexActivity.getNewInstance(aty, clubTraineeInfo, true);
        } else if (customMenu.getTitle().equals("训练日历")) {
            ReservationIndexActivity.getNewInstance(aty, clubTraineeInfo);
        } else if (customMenu.getTitle().equals("训练记录")) {
            TrainHistoryActivity.getNewInstance(aty, clubTraineeInfo, false, "", "");
        } else if (customMenu.getTitle().equals("静态心率")) {
            HeartRateActivity.getNewInstance(aty, clubTraineeInfo, 0);
        } else if (customMenu.getTitle().equals("体重记录")) {
            WeightRecordActivity.getNewInstance(aty, clubTraineeInfo.getId(), "", "");
        } else if (customMenu.getTitle().equals("客户动态")) {
            DietClockInActivity.getNewInstance(aty, clubTraineeInfo.getId());
        } else if (customMenu.getTitle().equals("课程规划")) {
            CoursePlanIndexActivity.getNewInstance(aty, clubTraineeInfo);
        }  else if (customMenu.getTitle().equals("测试评估")) {
            ComprehensiveDataListActivity.getNewInstance(aty, clubTraineeInfo);
        } else if (customMenu.getTitle().equals("客户合同")) {
            TraineeCourseSaleDataActivity.getNewInstance(aty, clubTraineeInfo.getId());
        } else if (customMenu.getTitle().equals("场馆参观")) {
            showActivity(aty, MaterialFolderListActivity.class);
        } else if (customMenu.getTitle().equals("阶段报告")) {
            TraineePeriodicServiceListActivity.getNewInstance(aty, clubTraineeInfo);
        } else{
            ViewInject.toastError("暂未开放");
        }
    }

    private void initUI() {
        itvHead.setImage(clubTraineeInfo.getPhoto(), clubTraineeInfo.getName());
        // Name and phone share one label, separated by a space.
        tvName.setText(clubTraineeInfo.getName() + " " + clubTraineeInfo.getPhone());
        // A set birthday is shown as yyyy/MM/dd followed by the age from DateUtils.getAge and 岁; a
        // null birthday shows a dash placeholder.
        if (clubTraineeInfo.getBirthday() != null) {
            tvBirthday.setText(DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy/MM/dd") + " " + DateUtils.getAge(clubTraineeInfo.getBirthday()) + "岁");
        } else {
            tvBirthday.setText("生日：--");
        }
        // tags is rebuilt from scratch on every redraw, before setMenstrualCycle adds to it, so
        // the period tag never piles up over repeated calls.
        if (TextUtils.isEmpty(clubTraineeInfo.getLabel())) {
            tags = new ArrayList<>();
        } else {
            tags = new ArrayList<>(Arrays.asList(clubTraineeInfo.getLabel().split(";")));
        }

        setMenstrualCycle();

        // A new adapter is created each time because tags now refers to a new list.
        menuTagAdapter = new MenuTagAdapter(aty, tfl, tags, QuestionType.TRAINEE_TAG_DARK.getValue());
        tfl.setAdapter(menuTagAdapter);
        if (TextUtils.isEmpty(clubTraineeInfo.getRemarks())) {
            tvComment.setText("备注：--");
        } else {
            tvComment.setText("备注：" + clubTraineeInfo.getRemarks());
        }
        // Any sex value other than Male gets the female icon.
        if (clubTraineeInfo.getSex() == SexType.Male.value()) {
            ivSex.setImageResource(R.mipmap.ic_male);
        } else {
            ivSex.setImageResource(R.mipmap.ic_female);
        }
        mTagAdapter.setNewData(Utils.strToArrayList(clubTraineeInfo.getCustomerLabel(), ";"));

        // Free-trainer clubs hide the bind label. INVISIBLE keeps its space in the layout, unlike
        // GONE.
        if (UserInfoManager.getInstance().getClub().getFreeTrainer()) {
            stvBind.setVisibility(View.INVISIBLE);
        } else if (!clubTraineeInfo.isWxBind()) {
            vBindRed.setVisibility(View.GONE);
            stvBind.setText("关联微信");
            stvBind.setTextColor(getResources().getColor(R.color.white));
            Drawable drawable1 = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(aty, 50)).
                    setSolidColor(getResources().getColor(R.color.colorGreen)).
                    build();
            stvBind.setBackground(drawable1);
            vBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(clubTraineeInfo.getPhone())) {
                        UIHelper.create().getHintDialog(aty, "", "关联微信前，请先补充客户手机号", getString(R.string.consummate), getString(R.string.cancel), new CallBack() {
                            @Override
                            public void finish(String text) {
                                super.finish(text);
                                TraineeAddActivity.getNewInstance(aty, clubTraineeInfo);
                            }
                        });
                        return;
                    }
                    getQrCode();
                }
            });
            stvBind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(clubTraineeInfo.getPhone())) {
                        UIHelper.create().getHintDialog(aty, "", "关联微信前，请先补充客户手机号", getString(R.string.consummate), getString(R.string.cancel), new CallBack() {
                            @Override
                            public void finish(String text) {
                                super.finish(text);
                                TraineeAddActivity.getNewInstance(aty, clubTraineeInfo);
                            }
                        });
                        return;
                    }
                    getQrCode();
                }
            });

        } else {
            // Bound trainee: a subscribed one gets only the label text, while an unsubscribed one
            // shows the red dot and fetches the QR code on tap.
            if (clubTraineeInfo.isWxSubcribed()) {
                stvBind.setText("绑定已关注");
                vBindRed.setVisibility(View.GONE);
            } else {
                stvBind.setText("绑定未关注");
                vBindRed.setVisibility(View.VISIBLE);
                vBind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getQrCode();
                    }
                });
                stvBind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getQrCode();
                    }
                });
            }
            // Both bound states share dark text on a white pill.
            stvBind.setTextColor(getResources().getColor(R.color.colorFont4));
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(aty, 50)).
                    setSolidColor(getResources().getColor(R.color.colorWhite)).
                    build();
            stvBind.setBackground(drawable);
        }
        // No club SAAS id hides the logo, and an unsynced trainee gets the unsynced image. A
        // synced trainee arms the logo hint, but only the first time ever, because the preference
        // flag is set right away.
        if (UserInfoManager.getInstance().getClub().getSaasClubId() == null) {
            ivTortelin.setVisibility(View.GONE);
        } else if (clubTraineeInfo.getSaasTraineeId() == null) {
            ivTortelin.setImageResource(R.mipmap.ic_tortelin_logo_7);
        } else if (!PreferUtils.getTraineeDetailSaasHint()) {
            PreferUtils.setTraineeDetailSaasHint(true);
            isShowTortelinHint = true;
        }
        // The bind hint is likewise one-time, armed only when the trainee is bound but not
        // subscribed.
        if (clubTraineeInfo.isWxBind() && !clubTraineeInfo.isWxSubcribed() && !PreferUtils.getTraineeBindHint()) { //关联状态
            PreferUtils.setTraineeBindHint(true);
            isShowBindHint = true;
        }
        // At most one popup starts per call. The bind hint wins, and isShowTortelinHint stays set,
        // so the popup's dismiss listener shows the logo hint afterwards.
        if (!UserInfoManager.getInstance().getClub().getFreeTrainer()) {
            if (isShowBindHint) {
                isShowBindHint = false;
                showPop("关注公众号，可及时接收体测、训练报告等");

            } else if (isShowTortelinHint) {
                isShowTortelinHint = false;
                showPop("点击查看菠菜详情");
            }
        }

        // The icon shows when today's month and day match the birthday, e.g. a 0520 birthday shows
        // it every May 20 in any year.
        if (clubTraineeInfo.getBirthday() == null) {
            ivBirthday.setVisibility(View.GONE);
        } else {
            String md1 = DateUtils.getNowTime("MMdd");
            String md2 = DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "MMdd");
            if (md1.equals(md2)) {
                ivBirthday.setVisibility(View.VISIBLE);
            } else {
                ivBirthday.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only female trainees with both a cycle length and a last period start get a tag. Integer
     * division counts whole cycles passed, e.g. cycle 28 and dayDiff 60 give s = 2, so the start
     * moves 56 days later and dayDiff is measured again. Long arithmetic matters here: a single
     * 28-day cycle is 2,419,200,000 ms, already above the int limit.
     */
    private void setMenstrualCycle() {
        if (clubTraineeInfo.getSex() == SexType.Female.value() && clubTraineeInfo.getAuntCycle() != null && clubTraineeInfo.getAuntPeriodTs() != null) {
            long ts = clubTraineeInfo.getAuntPeriodTs();
            int dayDiff = DateUtils.compareDayDiff(ts);
            long s = dayDiff / clubTraineeInfo.getAuntCycle();
            if (s > 0) {
                dayDiff = DateUtils.compareDayDiff(ts + s * (long) clubTraineeInfo.getAuntCycle() * 24 * 60 * 60 * 1000);
            }
            // A dayDiff under 5 is treated as inside the period, and the tag shows its end at
            // today plus 4 - dayDiff days, e.g. dayDiff 1 gives today + 3. Otherwise the tag shows
            // the next start at today plus cycle - dayDiff days, e.g. cycle 28 and dayDiff 10 give
            // today + 18. Index 0 puts the tag first.
            if (dayDiff < 5) {
                tags.add(0, "预计生理期至" + DateUtils.addDay(DateUtils.getNowTime("MM月dd日"), 4 - dayDiff, "MM月dd日"));
            } else {
                tags.add(0, "预计生理期" + DateUtils.addDay(DateUtils.getNowTime("MM月dd日"), clubTraineeInfo.getAuntCycle() - dayDiff, "MM月dd日"));
            }
        }
    }

    /**
     * Builds the popup and its 150dp-wide text view only once. The dismiss listener shows a
     * pending logo hint, which is how the second hint follows the first.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(aty, QMUIPopup.DIRECTION_NONE);
            tvPopHint = new TextView(aty);
            tvPopHint.setLayoutParams(mNormalPopup.generateLayoutParam(DensityUtils.dip2px(aty, 150),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tvPopHint.setLineSpacing(DensityUtils.dip2px(aty, 4), 1.0f);
            int padding = DensityUtils.dip2px(aty, 10);
            tvPopHint.setPadding(padding, padding, padding, padding);
            tvPopHint.setTextColor(ContextCompat.getColor(aty, R.color.colorWhite));

            mNormalPopup.setContentView(tvPopHint);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (isShowTortelinHint) {
                        isShowTortelinHint = false;
                        showPop("点击查看菠菜详情");

                    }
                }
            });

        }
    }

    /**
     * Waits 200 ms on a Handler bound to the calling thread's looper, then shows the popup. The
     * anchor is chosen from the message text: the logo hint's keyword anchors on ivTortelin, and
     * every other message anchors on the bind label.
     */
    private void showPop(String des) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initNormalPopupIfNeed();
                tvPopHint.setText(des);
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                mNormalPopup.setPositionOffsetYWhenTop(10);
                if (des.contains("菠菜")) {
                    mNormalPopup.show(ivTortelin);
                } else {
                    mNormalPopup.show(stvBind);
                }

                Utils.hideBottomUIMenu(aty.getWindow().getDecorView());
            }
        }, 200);
    }

    /**
     * Sets isRefresh before opening the QR screen so that returning here refetches the trainee and
     * redraws its bind state.
     */
    private void getQrCode() {
        showProgressDialog();
        TraineeRequest.getInstance().getTraineeQr(aty, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (aty == null || aty.isFinishing()) return;
                isRefresh = true;
                QrCodeActivity.getNewInstance(aty, data, QrCodeActivity.WECHAT_LINK);
            }
        });
    }

    /**
     * Used by log entries of plan type: the whole plan is fetched first, then the course list
     * opens for it, unless the screen is finishing.
     */
    private void getTrainPlan(long trainPlanId) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlan(aty, clubTraineeInfo.getId(), trainPlanId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (aty == null || aty.isFinishing()) return;
                TrainPlan trainPlan = JsonUtils.object(data, TrainPlan.class);
                TrainPlanCourseListActivity.getNewInstance(aty, clubTraineeInfo, trainPlan);
            }
        });
    }


    /**
     * Used by log entries of course type: the course detail is fetched, then its detail screen
     * opens. The false flag is passed to the request unchanged.
     */
    private void getCourseDetail(Long courseId) {
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourse(aty, clubTraineeInfo.getId(), courseId, false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (aty == null || aty.isFinishing()) return;
                TrainPlanCourseDetail courseDetail = JsonUtils.object(data, TrainPlanCourseDetail.class);
                TrainPlanCourseDetailActivity.getNewInstance(aty, clubTraineeInfo, courseDetail);
            }
        });
    }

    /**
     * Used by log entries of comprehensive type: the report is fetched and its comprehensive part
     * opens in the detail screen.
     */
    private void getComprehensiveDetail(Long comprehensiveId) {
        showProgressDialog();
        ComprehensiveRequest.getInstance().getDetail(aty, comprehensiveId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ComprehensiveReport comprehensiveReport = JsonUtils.object(data, ComprehensiveReport.class);
                ComprehensiveDataDetailActivity.getNewInstance(aty, clubTraineeInfo, comprehensiveReport.getComprehensive(),false);
            }
        });
    }

    /**
     * Fetch gate: the first onResume fetches because isInit is true. Later resumes skip the
     * request while isRefresh is false, and setting isRefresh, as getQrCode does, brings the fetch
     * back on the next resume.
     */
    public void getTraineeInfo() {
        if (clubTraineeInfo == null) {
            return;
        }
        if (!isRefresh) {
            if (!isInit) {
                return;
            }
        }

        TraineeRequest.getInstance().getClubTraineeInfo(aty, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFailure(int failCode, String msg) {
                super.onFailure(failCode, msg);
                // Failure messages containing 分配 or 存在 remove this trainee from the current
                // trainer's recent list.
                if (!TextUtils.isEmpty(msg) && (msg.contains("分配") || msg.contains("存在"))) {
                    traineeDao.delete(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), clubTraineeInfo.getId());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (aty == null || aty.isFinishing()) return;
                // After the first load, each refetch posts TraineeInfoUpdateEvent with null, which
                // this screen's own handler ignores because of its null check.
                if (!isInit) {
                    EventBus.getDefault().post(new TraineeInfoUpdateEvent(null));
                }
                isInit = false;
                isRefresh = false;
                clubTraineeInfo = JsonUtils.object(data, ClubTraineeInfo.class);
                // Recents keep only the user's own trainees: others are deleted and own ones are
                // added or refreshed.
                if (!clubTraineeInfo.getMine()) {
                    traineeDao.delete(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), clubTraineeInfo.getId());
                } else {
                    traineeDao.add(new RecentTrainee(clubTraineeInfo));
                }
                initUI();
                // The full new info goes out as UpdateLocalInfoEvent after the header has been
                // redrawn.
                EventBus.getDefault().post(new UpdateLocalInfoEvent(clubTraineeInfo));
            }
        });
    }

    /**
     * Routes a tapped log entry by its type. Plan, course and comprehensive entries fetch the full
     * record first. FMS builds a report URL from the activity id and its view token and a notify
     * URL from club, trainee and activity ids. Types with no branch do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TraineeActivityLogEvent event) {
        if (event.getTraineeActivityLog().getType() == ActivityType.QUESTIONNAIRE.value()) {
            QuestionnaireIndexActivity.getNewInstance(aty, clubTraineeInfo, event.getTraineeActivityLog().getActivityId());
        } else if (event.getTraineeActivityLog().getType() == ActivityType.BODY_CHECK.value()) {
            BodyCheckIndexActivity.getNewInstance(aty, clubTraineeInfo, event.getTraineeActivityLog().getActivityId(), null);
        } else if (event.getTraineeActivityLog().getType() == ActivityType.STATIC_EVALUTE.value()) {
            PostureIndexActivity.getNewInstanceForStatic(aty, clubTraineeInfo, event.getTraineeActivityLog().getActivityId());
        } else if (event.getTraineeActivityLog().getType() == ActivityType.DYNAMIC_EVALUTE.value()) {
            PostureIndexActivity.getNewInstanceForDynamic(aty, clubTraineeInfo, event.getTraineeActivityLog().getActivityId());
        } else if (event.getTraineeActivityLog().getType() == ActivityType.PHYSICAL_EVALUTE.value()) {
            PhysicalFitnessIndexActivity.getNewInstance(aty, clubTraineeInfo, event.getTraineeActivityLog().getActivityId());
        } else if (event.getTraineeActivityLog().getType() == ActivityType.TRAIN_PROGRAM.value()) {
            TrainProgrammeCourseActivity.getNewInstance(aty, event.getTraineeActivityLog().getActivityId(), clubTraineeInfo);
        } else if (event.getTraineeActivityLog().getType() == ActivityType.TRAINPLAN.value()) {
            getTrainPlan(event.getTraineeActivityLog().getActivityId());
        } else if (event.getTraineeActivityLog().getType() == ActivityType.TRAINCOURSE.value()) {
            getCourseDetail(event.getTraineeActivityLog().getActivityId());
        } else if (event.getTraineeActivityLog().getType() == ActivityType.FMS_EVALUATE.value()) {
            WebViewActivity.getNewInstance(aty, aty.getString(R.string.fms_evaluate_report),
                    String.format(WebViewActivity.fmsUrl, event.getTraineeActivityLog().getActivityId(), CipherUtils.getViewRptToken(event.getTraineeActivityLog().getActivityId())),
                    String.format(PostureRequest.getInstance().notifyFmsUrl, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), event.getTraineeActivityLog().getActivityId()),
                    clubTraineeInfo.getId());
        }else if (event.getTraineeActivityLog().getType() == ActivityType.COMPREHENSIVE.value()) {
            getComprehensiveDetail(event.getTraineeActivityLog().getActivityId());
        } else if (event.getTraineeActivityLog().getType() == ActivityType.PERIODIC_SERVICE.value()) {
            PeriodicServiceActivity.getNewInstance(aty, clubTraineeInfo, event.getTraineeActivityLog().getActivityId());
        }
    }

    /**
     * onFinish sets load-more from the last parsed page: with 3 total pages, loading page 0 moves
     * the counter to 1 and 3 > 1 keeps it on; after page 2 the counter is 3 and 3 > 3 turns it
     * off. On failure logDataInPage still holds the previous response.
     */
    public void getTraineeActivityLog() {
        TraineeRequest.getInstance().getTraineeActivityLog(aty, clubTraineeInfo.getId(), pageNumForLog, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (logDataInPage != null) {
                    if (logDataInPage.getTotalPages() > pageNumForLog) {
                        mTraineeDetailLogAdapter.setEnableLoadMore(true);
                    } else {
                        mTraineeDetailLogAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mTraineeDetailLogAdapter.setEnableLoadMore(false);
                }
                mTraineeDetailLogAdapter.loadMoreComplete();
                if (srfList != null) srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (aty == null || aty.isFinishing()) return;
                Type type = new TypeToken<DataInPage<TraineeActivityLog>>() {
                }.getType();
                logDataInPage = JsonUtils.object(data, type);
                if (logDataInPage != null) {
                    // Page 0 clears the list first, so a refresh or a toggle replaces old entries
                    // instead of duplicating them.
                    if (pageNumForLog == 0) {
                        traineeActivityLogs.clear();
                    }
                    traineeActivityLogs.addAll(logDataInPage.getData());
                    getLogSection();
                    pageNumForLog++;
                }
                setEmptyView();
            }
        });
    }

    /**
     * Only the selected tab reloads from page 0; the other tab keeps its loaded pages.
     */
    @Override
    public void onRefresh() {
        if (mTraineeDetailLogAndFollowupAdapter.getSelectPos() == 0) {
            pageNumForLog = 0;
            getTraineeActivityLog();
        } else {
            pageNumForFollowup = 0;
            getFollowRecord();
        }


    }

    /**
     * Rebuilt from the full list each time. A year header is inserted whenever the year differs
     * from the previous entry's, e.g. years 2024, 2024, 2023 give header 2024, two rows, then
     * header 2023 and one row. Out-of-order years would repeat headers. The adapter is reattached
     * only while tab 0 is selected.
     */
    private void getLogSection() {
        traineeActivityLogSections.clear();
        String year = "";
        for (int i = 0; i < traineeActivityLogs.size(); i++) {
            if (!DateUtils.timestamp2Str(traineeActivityLogs.get(i).getCreateTime(), "yyyy").equals(year)) { //新的年份插入分组头
                year = DateUtils.timestamp2Str(traineeActivityLogs.get(i).getCreateTime(), "yyyy");
                TraineeActivityLogSection section = new TraineeActivityLogSection(true, year);
                traineeActivityLogSections.add(section);
            }
            TraineeActivityLogSection logSection = new TraineeActivityLogSection(traineeActivityLogs.get(i));
            traineeActivityLogSections.add(logSection);
        }
        mTraineeDetailLogAdapter.setNewData(traineeActivityLogSections);
        if (mTraineeDetailLogAndFollowupAdapter.getSelectPos() == 0) {
            rvSchedule.setAdapter(mTraineeDetailLogAdapter);
        }
    }

    /**
     * Called after every log or follow-up page and on each tab switch. On tab 1 nothing changes,
     * so the list keeps whatever height was set last.
     */
    private void setEmptyView() {
        try {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) srfList.getLayoutParams();
            // Only the log tab is resized. With no logs the list gets a fixed 400dp so the empty
            // layout has room; otherwise it gets MATCH_PARENT. Any exception, such as a failed
            // cast of the layout params, is swallowed.
            if (mTraineeDetailLogAndFollowupAdapter.getSelectPos() == 0) {
                if (traineeActivityLogs.size() == 0) {
                    layoutParams.height = DensityUtils.dip2px(aty, 400);
                    srfList.setLayoutParams(layoutParams);
                    setNoDataUI(mEmptyLayout, traineeActivityLogs);
                    mTraineeDetailLogAdapter.setEmptyView(mEmptyLayout);
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    srfList.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Mirrors getTraineeActivityLog with pageNumForFollowup and followupDataInPage: page 0 clears
     * followupList, and load-more stays on while total pages exceed the advanced counter.
     */
    public void getFollowRecord() {
        TraineeRequest.getInstance().getFollowRecordList(aty, clubTraineeInfo.getId(), pageNumForFollowup, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (followupDataInPage != null) {
                    if (followupDataInPage.getTotalPages() > pageNumForFollowup) {
                        mTraineeFollowupAdapter.setEnableLoadMore(true);
                    } else {
                        mTraineeFollowupAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mTraineeFollowupAdapter.setEnableLoadMore(false);
                }

                mTraineeFollowupAdapter.loadMoreComplete();
                if (srfList != null) srfList.setRefreshing(false);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (aty == null || aty.isFinishing()) return;
                Type type = new TypeToken<DataInPage<Followup>>() {
                }.getType();
                followupDataInPage = JsonUtils.object(data, type);
                if (followupDataInPage != null) {
                    if (pageNumForFollowup == 0) {
                        followupList.clear();
                    }
                    followupList.addAll(followupDataInPage.getData());
                    getFollowupSection();
                    pageNumForFollowup++;
                }
                setEmptyView();
            }
        });
    }

    /**
     * Most recent parsed follow-up page, read by getFollowRecord's onFinish.
     */
    DataInPage<Followup> followupDataInPage;

    /**
     * Keeps a placeholder with a null id and the current time at index 0. It is added when the
     * list is empty or its first entry is a real record, which happens after a refresh clears the
     * list. Its timestamp places it under the current year's header, and the year grouping then
     * works as in getLogSection.
     */
    private void getFollowupSection() {
        followupSections.clear();
        if (followupList.size() == 0 || followupList.get(0).getId() != null) {
            Followup followup = new Followup();
            followup.setCreateTime(System.currentTimeMillis());
            followup.setDescription("+添加跟进");
            if (followupList.size() == 0) {
                followupList.add(followup);
            } else {
                followupList.add(0, followup);
            }

        }
        String year = "";
        for (int i = 0; i < followupList.size(); i++) {
            if (!DateUtils.timestamp2Str(followupList.get(i).getCreateTime(), "yyyy").equals(year)) { //新的年份插入分组头
                year = DateUtils.timestamp2Str(followupList.get(i).getCreateTime(), "yyyy");
                FollowupSection section = new FollowupSection(true, year);
                followupSections.add(section);
            }
            FollowupSection followupSection = new FollowupSection(followupList.get(i));
            followupSections.add(followupSection);
        }
        mTraineeFollowupAdapter.setNewData(followupSections);
        if (mTraineeDetailLogAndFollowupAdapter.getSelectPos() == 1) {
            rvSchedule.setAdapter(mTraineeFollowupAdapter);
        }
    }

    /**
     * Runs only after the server confirms. The record is removed from followupList and the
     * sections are rebuilt locally, without reloading any page.
     */
    private void deleteFollowRecord(FollowupSection item) {
        showProgressDialog();
        TraineeRequest.getInstance().deleteFollowRecord(aty, item.t.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ViewInject.toast("删除成功");
                followupList.remove(item.t);
                getFollowupSection();
            }
        });
    }

    /**
     * On success the description is changed in place on the shared Followup object and the
     * sections are rebuilt, with no refetch.
     */
    private void editFollowRecord(String content, FollowupSection item) {
        showProgressDialog();
        TraineeRequest.getInstance().editFollowRecord(aty, item.t.getId(), content, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ViewInject.toast("编辑成功");
                item.t.setDescription(content);
                getFollowupSection();
            }
        });
    }

    /**
     * The created record is parsed from the response and its creator name and id are filled from
     * the logged-in trainer. It is inserted at index 1, right after the placeholder kept at index
     * 0, so it heads the real records.
     */
    private void addFollowup(String content) {
        showProgressDialog();
        TraineeRequest.getInstance().addFollowRecord(aty, clubTraineeInfo.getId(), content, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ViewInject.toast("添加成功");
                Followup followup = JsonUtils.object(data, Followup.class);
                followup.setCreator(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
                followup.setCreatorId(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
                followupList.add(1, followup);
                getFollowupSection();
            }
        });
    }


}
