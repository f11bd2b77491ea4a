/*
 * Builds the trainer's back-office workbench screen. onCreateView inflates a view binding, copies
 * its views into fields and calls initData. initData sets up the menu list, the click handlers and
 * a one-page chart pager, then starts two network loads. getData stores a report in personChart
 * and setCountUI renders five count labels from it; getDataByTrainee passes its result on through
 * EventBus. The fragment registers with EventBus in initData and unregisters in onDestroyView, and
 * in between it refreshes the club name, menu and course-data area as events arrive.
 */
package com.tortelin.trainer.assistant.ui.index.v3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.index.ListMenuAdapterV3;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.IndexBackgroundModeBinding;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.domain.RegionInfo;
import com.tortelin.trainer.assistant.domain.TrainerPersonalSetting;
import com.tortelin.trainer.assistant.domain.patrol.PatrolEventSearch;
import com.tortelin.trainer.assistant.domain.teamChart.PersonChart;
import com.tortelin.trainer.assistant.domain.traineeCourseChart.TraineeCourseChart;
import com.tortelin.trainer.assistant.enums.RegionTrainerType;
import com.tortelin.trainer.assistant.enums.ServiceMode;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.events.PersonalSettingEvent;
import com.tortelin.trainer.assistant.events.UpdateSettingEvent;
import com.tortelin.trainer.assistant.events.UpdateTraineeCourseChartEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PersonalTraineeDataRequest;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.http.request.TrainerPersonalSettingRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.QrCodeActivity;
import com.tortelin.trainer.assistant.ui.action2.ActionListActivity2;
import com.tortelin.trainer.assistant.ui.chart.PersonAchievementDataActivity;
import com.tortelin.trainer.assistant.ui.chart.PersonChartActivity;
import com.tortelin.trainer.assistant.ui.chart.TraineeCourseActivity;
import com.tortelin.trainer.assistant.ui.chart.TraineeCourseChartFragment;
import com.tortelin.trainer.assistant.ui.chart.TraineeCourseFeeChartActivity;
import com.tortelin.trainer.assistant.ui.chart.TrainerCourseSaleDataActivity;
import com.tortelin.trainer.assistant.ui.index.IndexManageAreaActivity;
import com.tortelin.trainer.assistant.ui.setting.SetStaticEvaluateActivity;
import com.tortelin.trainer.assistant.ui.setting.SettingNotificationActivity;
import com.tortelin.trainer.assistant.ui.setting.SettingOtherActivity;
import com.tortelin.trainer.assistant.ui.setting.SettingReservationActivity;
import com.tortelin.trainer.assistant.ui.setting.SettingTrainingActivity;
import com.tortelin.trainer.assistant.ui.sync.TraineeSyncActivity;
import com.tortelin.trainer.assistant.ui.team.TeamChangeClubActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeTagSettingActivity;
import com.tortelin.trainer.assistant.ui.trainTemplate.TrainTemplateListActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.cjt2325.cameralibrary.util.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BackgroundWorktopFragment extends BaseFragment {

    /**
     * Last trainer report parsed in getData; stays null until the first successful response, and
     * setCountUI returns early while it is null.
     */
    PersonChart personChart;
    /**
     * Created in initData; onEvent(UpdateSettingEvent) checks it for null so an event that arrives
     * before initData does nothing.
     */
    ListMenuAdapterV3 mMenuAdapter;
    /**
     * Loaded once in initData; setExpiryUI reads and flips its expiry-hint flag and writes the
     * whole object back through PreferUtils.
     */
    LocalConfig localConfig;
    private IndexBackgroundModeBinding binding;

    public static BackgroundWorktopFragment newInstance() {
        return new BackgroundWorktopFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        // The view fields below are copied from the binding so later code can use them, and
        // onDestroyView does not clear them.
        binding = IndexBackgroundModeBinding.inflate(inflater, container, false);
        tvClubName = binding.tvClubName;
        rvMenu = binding.rvMenu;
        tvExpiryDate = binding.tvExpiryDate;
        rlExpiryDate = binding.rlExpiryDate;
        tvBodyCheck = binding.tvBodyCheck;
        tvTrainProgramme = binding.tvTrainProgramme;
        tvExperienceClass = binding.tvExperienceClass;
        tvTrainCourse = binding.tvTrainCourse;
        tvPatrol = binding.tvPatrol;
        llAreaManage = binding.llAreaManage;

        vp = binding.vp;
        llVp = binding.llVp;
        vCourseData = binding.vCourseData;

        // Must run after the field assignments above, because initData dereferences llAreaManage,
        // vp, rvMenu and the other cached views.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData so the bus stops delivering events to a view
        // that no longer exists; binding is nulled afterwards, so anything that reads binding must
        // run while the view is alive.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeClubEvent mEvent) {
        // Reads the field into a local and null-checks it; the field is assigned only once
        // onCreateView has run.
        TextView tvClubName = this.tvClubName;
        if (tvClubName != null) {
            tvClubName.setText(UserInfoManager.getInstance().getClubName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initData() {
        pageTitle = "后台模式-工作台";
        localConfig = PreferUtils.getLocalConfig();
        // Registering here rather than in onCreate gives each created view exactly one register to
        // match the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);

        // Area management is shown only if the trainer has authority over at least one super region
        boolean isWrite = false;
        // Any exception in this chain, such as missing user info or a null region list, is
        // swallowed and leaves isWrite false, which hides the area entry. Example: authTypes
        // [NO_POWER, another value] make the second region show the entry and stop the loop.
        try {
            List<RegionInfo> regionInfos = UserInfoManager.getInstance().getUserInfo().getTrainer().getSuperRegions();
            for (RegionInfo regionInfo : regionInfos) {
                if (regionInfo.getAuthType() != RegionTrainerType.NO_POWER.value()) {
                    isWrite = true;
                    llAreaManage.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } catch (Exception e) {
        }
        // Also covers an empty region list and regions that all have NO_POWER.
        if (!isWrite) {
            llAreaManage.setVisibility(View.GONE);
        }

        // Uses the child fragment manager because the page fragments are nested inside this
        // fragment. With a count of 1 the pager holds a single TraineeCourseChartFragment built
        // for position 0, with an empty title.
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return TraineeCourseChartFragment.getNewInstance(position);
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        });

        // Each menu row is identified by a string resource id, which the callback uses as its
        // switch key; an id that matches no case does nothing. The booking-setting row does not
        // open a screen directly but loads settings first through getSettingData.
        mMenuAdapter = new ListMenuAdapterV3(ListMenuAdapterV3.initBackgroundIndexData(), new CallBack() {
            @Override
            public void finish(int id) {
                super.finish(id);
                switch (id) {
                    case R.string.person_chart_2:
                        showActivity(_mActivity, PersonChartActivity.class);
                        break;
                    case R.string.action_list:
                        ActionListActivity2.getNewInstance(_mActivity, 0, null, "", Long.valueOf(0));
                        break;
                    case R.string.trainee_connect:
                        showActivity(_mActivity, TraineeSyncActivity.class);
                        break;
                    case R.string.trainee_booking_setting:
                        getSettingData();
                        break;
                    case R.string.setting_training_2:
                        showActivity(_mActivity, SettingTrainingActivity.class);
                        break;
                    case R.string.train_template:
                        showActivity(_mActivity, TrainTemplateListActivity.class);
                        break;
                    case R.string.course_chart:
                        showActivity(_mActivity, TraineeCourseActivity.class);
                        break;
                    case R.string.achievement_chart:
                        PersonAchievementDataActivity.getNewInstance(_mActivity, UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), "", "");
                        break;
                    case R.string.course_fee:
                        // Passes the current month as a yyyy-MM-dd range, the same range that
                        // getData requests below.
                        TraineeCourseFeeChartActivity.getNewInstance(_mActivity, UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), DateUtils.getMonthFirstDay("yyyy-MM-dd"), DateUtils.getMonthLastDay("yyyy-MM-dd"));
                        break;
                    case R.string.sale_chart:
                        TrainerCourseSaleDataActivity.getNewInstance(_mActivity, UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), "", "");
                        break;
                    case R.string.train_programme_manage:
                        TrainProgrammeTagSettingActivity.getNewInstance(_mActivity, true);
                        break;
                    case R.string.static_evaluate_settting:
                        showActivity(_mActivity, SetStaticEvaluateActivity.class);
                        break;
                    case R.string.mine_notification_setting:
                        showActivity(_mActivity, SettingNotificationActivity.class);
                        break;
                    case R.string.other_setting:
                        showActivity(_mActivity, SettingOtherActivity.class);
                        break;
                }
            }
        });
        // Uses the default vertical LinearLayoutManager, so the menu is a plain vertical list.
        rvMenu.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvMenu.setAdapter(mMenuAdapter);

        // Must run while binding is still set, because bindClickListeners reads the views from
        // binding rather than from the cached fields.
        bindClickListeners();

        tvClubName.setText(UserInfoManager.getInstance().getClubName());
        setExpiryUI();

        // The report covers the current month as first and last day in yyyy-MM-dd; the trainee
        // chart request uses the month in yyyy-MM form.
        getData(DateUtils.getMonthFirstDay("yyyy-MM-dd"), DateUtils.getMonthLastDay("yyyy-MM-dd"));
        getDataByTrainee();

        // On phones the pager gets a fixed height of 140dp converted to pixels; tablets keep the
        // height from the layout. The cast assumes the pager's parent is a LinearLayout and would
        // throw ClassCastException otherwise.
        if (!QMUIDeviceHelper.isTablet(_mActivity)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vp.getLayoutParams();
            params.height = DensityUtils.dip2px(_mActivity, 140);
            vp.setLayoutParams(params);
        }
    }

    /**
     * Every listener goes to onViewClicked, which chooses the action by view id, so a new
     * clickable view needs both a line here and a case there.
     */
    private void bindClickListeners() {
        binding.tvClubName.setOnClickListener(this::onViewClicked);
        binding.rlExpiryDate.setOnClickListener(this::onViewClicked);
        binding.vCourseData.setOnClickListener(this::onViewClicked);
        binding.llBodyCheck.setOnClickListener(this::onViewClicked);
        binding.llTrainProgramme.setOnClickListener(this::onViewClicked);
        binding.llAreaManage.setOnClickListener(this::onViewClicked);
        binding.llTrialCourse.setOnClickListener(this::onViewClicked);
        binding.llTrainCourse.setOnClickListener(this::onViewClicked);
        binding.llPatrolService.setOnClickListener(this::onViewClicked);
        binding.llChangeService.setOnClickListener(this::onViewClicked);
    }

    private void getData(String startTime, String endTime) {
        PatrolEventSearch req = new PatrolEventSearch();
        req.setStartDate(startTime);
        req.setEndDate(endTime);
        req.setTrainerId(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());

        // onFailure and onFinish only call super, so a failed request leaves the count labels with
        // the text they already had.
        TeamReportRequest.getInstance().getTrainerReport(_mActivity, req, new HttpCallBack() {
            @Override
            public void onFailure(int code, String strMsg) {
                super.onFailure(code, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Parses the JSON response into personChart, then renders it; setCountUI checks
                // both personChart and tvBodyCheck for null before writing.
                personChart = JsonUtils.object(t, PersonChart.class);
                setCountUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void getDataByTrainee() {
        PersonalTraineeDataRequest.getInstance().getList(_mActivity, DateUtils.getNowTime("yyyy-MM"), UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                TraineeCourseChart itemBean = JsonUtils.object(t, TraineeCourseChart.class);
                // The chart data is not applied here but posted to EventBus subscribers of
                // UpdateTraineeCourseChartEvent. The post is not sticky, so a subscriber that
                // registers after the response arrives never receives it.
                EventBus.getDefault().post(new UpdateTraineeCourseChartEvent(itemBean));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void setCountUI() {
        if (personChart == null) {
            return;
        }
        if (tvBodyCheck == null) {
            return;
        }
        // Each label shows the count followed by " 次". The count, turned into a string by adding
        // "", is sized 34; the suffix is sized 14 on tablets and 12 on phones. Example: a
        // body-check count of 7 shows "7 次" with a large 7.
        tvBodyCheck.setText(new SpanUtils()
                .append(personChart.getBodyCheckCount() + "")
                .setFontSize(34, true)
                .append(" 次")
                .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 14 : 12, true)
                .create()
        );

        tvTrainProgramme.setText(new SpanUtils()
                .append(personChart.getTrainProgramCount() + "")
                .setFontSize(34, true)
                .append(" 次")
                .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 14 : 12, true)
                .create()
        );

        tvExperienceClass.setText(new SpanUtils()
                .append(personChart.getTrialCourseCount() + "")
                .setFontSize(34, true)
                .append(" 次")
                .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 14 : 12, true)
                .create()
        );
        tvTrainCourse.setText(new SpanUtils()
                .append(personChart.getCourseCount() + "")
                .setFontSize(34, true)
                .append(" 次")
                .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 14 : 12, true)
                .create()
        );
        tvPatrol.setText(new SpanUtils()
                .append(personChart.getPatrolCount() + "")
                .setFontSize(34, true)
                .append(" 次")
                .setFontSize(QMUIDeviceHelper.isTablet(_mActivity) ? 14 : 12, true)
                .create()
        );

    }

    private void setExpiryUI() {
        rlExpiryDate.setVisibility(View.VISIBLE);
        // The club is expired when its effective end timestamp is earlier than the current time;
        // the banner then shows the past expiry date plus an underlined renew prompt. This branch
        // leaves the expiry-hint flag unchanged.
        if (UserInfoManager.getInstance().getClub().getEffectiveEnd() < System.currentTimeMillis()) {
            tvExpiryDate.setText(new SpanUtils()
                    .append("已于" + DateUtils.timestamp2Str(UserInfoManager.getInstance().getClub().getEffectiveEnd(), "yyyy-MM-dd") + "到期　")
                    .append("立即续费")
                    .setUnderline()
                    .create());
        } else {
            // When the absolute day difference from DateUtils.compareDayDiff is 8 or less, the
            // banner shows the upcoming date. Example: a difference of 5 shows the banner; a
            // difference of 9 falls to the else branch and hides it.
            if (Math.abs(DateUtils.compareDayDiff(UserInfoManager.getInstance().getClub().getEffectiveEnd())) <= 8) {
                tvExpiryDate.setText(new SpanUtils()
                        .append("将于" + DateUtils.timestamp2Str(UserInfoManager.getInstance().getClub().getEffectiveEnd(), "yyyy-MM-dd") + "到期　")
                        .append("立即续费")
                        .setUnderline()
                        .create());
                // Shows the dialog at most once per approaching expiry window. The flag is cleared
                // and saved before the dialog opens, and is set back to true only when more than 8
                // days remain.
                if (localConfig.isShowExpiryHint()) {
                    localConfig.setShowExpiryHint(false);
                    PreferUtils.setLocalConfig(localConfig);
                    // The dialog is attached to the top activity of KJActivityStack; choosing
                    // renew opens QrCodeActivity with RENEW_LINK.
                    UIHelper.create().getTeamExpiredDialog(KJActivityStack.create().topActivity(), "您的团队将于" + DateUtils.timestamp2Str(UserInfoManager.getInstance().getClub().getEffectiveEnd(), "yyyy-MM-dd") + "到期　", "取消", new CallBack() {
                        @Override
                        public void renew() {
                            super.renew();
                            QrCodeActivity.getNewInstance(KJActivityStack.create().topActivity(), "", QrCodeActivity.RENEW_LINK);
                        }
                    });
                }
            } else {
                // Re-arms the one-time dialog so it appears again the next time the expiry comes
                // within 8 days, then hides the banner.
                localConfig.setShowExpiryHint(true);
                PreferUtils.setLocalConfig(localConfig);
                rlExpiryDate.setVisibility(View.GONE);
            }
        }
    }

    private void getSettingData() {
        // The progress dialog is dismissed in onFinish whether the request succeeds or fails; on
        // failure no screen is opened.
        showProgressDialog();
        TrainerPersonalSettingRequest.getInstance().bulkRead(_mActivity, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                TrainerPersonalSetting settingBean = JsonUtils.object(t, TrainerPersonalSetting.class);
                // Posted as sticky and before the activity starts, so SettingReservationActivity
                // can still receive the settings when it registers later.
                EventBus.getDefault().postSticky(new PersonalSettingEvent(settingBean));
                showActivity(_mActivity, SettingReservationActivity.class);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * View fields filled from the binding in onCreateView and read by initData, setCountUI,
     * setExpiryUI and the event handlers.
     */
    LinearLayout llAreaManage;
    TextView tvClubName, tvExpiryDate;
    RelativeLayout rlExpiryDate;
    RecyclerView rvMenu;
    TextView tvBodyCheck, tvTrainProgramme, tvExperienceClass, tvTrainCourse, tvPatrol;
    ViewPager vp;
    LinearLayout llVp;
    View vCourseData;

    /**
     * Public because bindClickListeners passes it as a method reference. The change-service case
     * saves CustomerService as the service mode and posts a ChangeClubEvent, which this fragment's
     * own MAIN-thread handler also receives and uses to refresh the club name.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_club_name:
                showActivity(_mActivity, TeamChangeClubActivity.class);
                break;
            case R.id.rl_expiry_date:
                UIHelper.create().getRenewDialog(_mActivity);
                break;
            case R.id.v_course_data:
                showActivity(_mActivity, TraineeCourseActivity.class);
                break;
            case R.id.ll_body_check:
                PersonChartActivity.getNewInstance(_mActivity, 0);
                break;
            case R.id.ll_train_programme:
                PersonChartActivity.getNewInstance(_mActivity, 1);
                break;
            case R.id.ll_area_manage:
                showActivity(_mActivity, IndexManageAreaActivity.class);
                break;
            case R.id.ll_trial_course:
                PersonChartActivity.getNewInstance(_mActivity, 2);
                break;
            case R.id.ll_train_course:
                PersonChartActivity.getNewInstance(_mActivity, 3);
                break;
            case R.id.ll_patrol_service:
                PersonChartActivity.getNewInstance(_mActivity, 4);
                break;
            case R.id.ll_change_service:
                PreferUtils.setServiceMode(ServiceMode.CustomerService.value());
                EventBus.getDefault().post(new ChangeClubEvent());
                break;
        }
    }


    /**
     * Without a threadMode, EventBus delivers this on the thread that posted the event. The
     * handler rebuilds the menu rows from initBackgroundIndexData and hides the pager container
     * and course-data view when getHideBcRepetition is true; it shows them again otherwise.
     */
    @Subscribe
    public void onEvent(UpdateSettingEvent mEvent) {
        if (mMenuAdapter != null) {
            mMenuAdapter.setNewData(ListMenuAdapterV3.initBackgroundIndexData());
            if (UserInfoManager.getInstance().getSetting().getHideBcRepetition()) {
                llVp.setVisibility(View.GONE);
                vCourseData.setVisibility(View.GONE);
            } else {
                llVp.setVisibility(View.VISIBLE);
                vCourseData.setVisibility(View.VISIBLE);
            }
        }
    }
}
