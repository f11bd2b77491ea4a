/*
 * Builds the service-mode worktop screen: two grids of menu entries read from a local menu DAO, a
 * club-name header, a "more" popup, and hint banners. onCreateView copies the binding's views into
 * fields and then calls initData. initData registers the fragment on the default EventBus, fills
 * the DAO, picks a column count from the screen width, attaches the adapters and click routing,
 * and schedules a guide that runs once after the first layout. Later EventBus events reload both
 * grids from the DAO, refresh the club name, hide the settle banner or re-check the new-version
 * hint, and onDestroyView unregisters and drops the binding.
 */
package com.tortelin.trainer.assistant.ui.index.v3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.IndexWorktopMenuAdapterV3;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.IndexCustomerServiceBinding;
import com.tortelin.trainer.assistant.db.dao.IndexMenuDaoV3;
import com.tortelin.trainer.assistant.domain.ClubTheme;
import com.tortelin.trainer.assistant.domain.test.ClubTest;
import com.tortelin.trainer.assistant.enums.CustomMenuType;
import com.tortelin.trainer.assistant.enums.MenuType;
import com.tortelin.trainer.assistant.enums.ServiceMode;
import com.tortelin.trainer.assistant.enums.ShapeType;
import com.tortelin.trainer.assistant.events.AppUpgradeInfoRefreshEvent;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.events.ClubThemeRefreshEvent;
import com.tortelin.trainer.assistant.events.SuccessfullySettledEvent;
import com.tortelin.trainer.assistant.events.guide.ShowRobotGuideEvent;
import com.tortelin.trainer.assistant.events.trainee.UpdateMenuEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.QrCodeActivity;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.course.CourseListActivity;
import com.tortelin.trainer.assistant.ui.diet.DietClockInActivity;
import com.tortelin.trainer.assistant.ui.index.IndexManageAreaActivity;
import com.tortelin.trainer.assistant.ui.material.MaterialFolderListActivity;
import com.tortelin.trainer.assistant.ui.orm.AddOneRepMaxActivity;
import com.tortelin.trainer.assistant.ui.patrol.PatrolEditActivity;
import com.tortelin.trainer.assistant.ui.team.TeamChangeClubActivity;
import com.tortelin.trainer.assistant.ui.train.TrainIndexActivity;
import com.tortelin.trainer.assistant.ui.trainee.TortelinTraineeListActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeAddActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.ui.traineeCase.TraineeCaseListActivity;
import com.tortelin.trainer.assistant.ui.training.settle.TrainingSettleIntroduceActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Menu taps are routed by matching each item's title against string resources, so renaming a
 * string or a DAO title changes which screen opens.
 */
public class ServiceWorktopFragment extends BaseFragment {
    /**
     * Valid only between onCreateView and onDestroyView, where it is set back to null;
     * bindClickListeners reads it, so it must run while the view exists.
     */
    private IndexCustomerServiceBinding binding;

    ConstraintLayout clSettleInTraining;
    ConstraintLayout clTrainingGuide;
    ConstraintLayout clNewVersion;
    /**
     * Assigned only by the ClubThemeRefreshEvent handler, so it stays null until that event
     * arrives.
     */
    ClubTheme clubTheme;
    TextView tvClubName;
    RecyclerView rvMenu;
    RecyclerView rvOtherMenu;
    IndexWorktopMenuAdapterV3 mMenuAdapter;
    IndexWorktopMenuAdapterV3 mOtherMenuAdapter;
    /**
     * Created and filled in initData, then queried again by the UpdateMenuEvent and
     * ClubThemeRefreshEvent handlers to reload both grids.
     */
    IndexMenuDaoV3 indexMenuDao;
    TextView tvExpiryDate;
    RelativeLayout rlExpiryDate;
    /**
     * Phones keep 4 columns; initData may raise this to 5 or 6 on wide tablets. Both grids and
     * both spacing formulas use this value.
     */
    int spanCount = 4;
    ImageView ivIndexBg;
    LinearLayout llEdit;
    LinearLayout llChangeService;
    LinearLayout llTrainingHint;
    /**
     * Built lazily by initNormalPopupIfNeed on the first tap of the more button and reused on
     * every later tap.
     */
    private QMUIPopup mNormalPopup;

    /**
     * Takes no arguments, so no arguments bundle is set on the fragment.
     */
    public static ServiceWorktopFragment newInstance() {
        return new ServiceWorktopFragment();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = IndexCustomerServiceBinding.inflate(inflater, container, false);
        tvClubName = binding.tvClubName;
        rvMenu = binding.rvMenu;
        rvOtherMenu = binding.rvOtherMenu;
        tvExpiryDate = binding.tvExpiryDate;
        rlExpiryDate = binding.rlExpiryDate;
        ivIndexBg = binding.ivIndexBg;
        llEdit = binding.llEdit;
        llChangeService = binding.llChangeService;
        llTrainingHint = binding.llTrainingHint;
        clSettleInTraining = binding.clSettleInTraining;
        clTrainingGuide = binding.clTrainingGuide;
        clNewVersion = binding.clNewVersion;
        // Must come after the field assignments above, because initData and the methods it calls
        // use rvMenu, ivIndexBg, llChangeService and the other fields directly.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, so each view creation and destruction
        // registers and unregisters exactly once and a recreated view can register again.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * Delivered on the main thread because it writes to a TextView. This fragment also posts this
     * event itself when switching service mode, and then it only refreshes the club name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeClubEvent event) {
        if (tvClubName != null) {
            tvClubName.setText(UserInfoManager.getInstance().getClubName());
        }
    }

    /**
     * 初始化组件
     */
    private void initData() {
        pageTitle = "工作台";
        EventBus.getDefault().register(this);
        indexMenuDao = new IndexMenuDaoV3();
        // createList runs before either query below so that both adapters are filled from the
        // DAO's list.
        indexMenuDao.createList();
        // 平板屏幕足够宽时使用 5 列或 6 列
        if (QMUIDeviceHelper.isTablet(_mActivity) && DensityUtils.getScreenW(_mActivity) > DensityUtils.dip2px(_mActivity, 112) * 5 + DensityUtils.dip2px(_mActivity, 20) * 2) {
            spanCount = 5;
            if (DensityUtils.getScreenW(_mActivity) > DensityUtils.dip2px(_mActivity, 112) * 6 + DensityUtils.dip2px(_mActivity, 20) * 2) {
                spanCount = 6;
            }
        }
        mMenuAdapter = new IndexWorktopMenuAdapterV3(indexMenuDao.query(CustomMenuType.ADDED.value(), MenuType.INDEX_MENU.value()));
        rvMenu.setLayoutManager(new GridLayoutManager(_mActivity, spanCount));
        // The background is made taller whenever there are 5 or 6 columns, or with 4 columns when
        // there are more than 12 items (more than three rows). It becomes 720dp on tablets and
        // 650dp otherwise; phones reach this only through the item count.
        if (spanCount > 4 || (spanCount == 4 && (mMenuAdapter.getData().size() > 12))) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivIndexBg.getLayoutParams();
            params.height = DensityUtils.dip2px(_mActivity, QMUIDeviceHelper.isTablet(_mActivity) ? 720 : 650);
            ivIndexBg.setLayoutParams(params);
        }
        // 其他功能
        mOtherMenuAdapter = new IndexWorktopMenuAdapterV3(indexMenuDao.query(CustomMenuType.ADDED.value(), MenuType.OTHER_MENU.value()), true);
        if (QMUIDeviceHelper.isTablet(_mActivity)) {
            // The width left after the two 20dp margins and spanCount items of 112dp is shared
            // among the spanCount-1 gaps. For a 1280px tablet at 2 px per dp (5 columns): (1280 -
            // 80 - 5*224) / 4 = 20px. spanCount is at least 4, so the divisor is never zero.
            int spanWidth = (DensityUtils.getScreenW(_mActivity) - DensityUtils.dip2px(_mActivity, 20) * 2 - spanCount * DensityUtils.dip2px(_mActivity, 112)) / (spanCount - 1);
            rvOtherMenu.setLayoutManager(new GridLayoutManager(_mActivity, spanCount));
            // 添加分割线
            rvMenu.addItemDecoration(new GridSpaceItemDecoration(spanWidth, spanWidth));
            rvOtherMenu.addItemDecoration(new GridSpaceItemDecoration(spanWidth, spanWidth));
        } else {
            // Same formula with 72dp items. For a 1080px phone at 3 px per dp: (1080 - 120 -
            // 4*216) / 3 = 32px of horizontal and vertical spacing.
            int spanWidth = (DensityUtils.getScreenW(_mActivity) - DensityUtils.dip2px(_mActivity, 20) * 2 - spanCount * DensityUtils.dip2px(_mActivity, 72)) / (spanCount - 1);
            rvOtherMenu.setLayoutManager(new GridLayoutManager(_mActivity, spanCount));
            // 添加分割线
            rvMenu.addItemDecoration(new GridSpaceItemDecoration(spanWidth, spanWidth));
            rvOtherMenu.addItemDecoration(new GridSpaceItemDecoration(spanWidth, spanWidth));
        }

        rvOtherMenu.setAdapter(mOtherMenuAdapter);
        rvMenu.setAdapter(mMenuAdapter);
        // The main grid reacts to whole-item taps. The first matching branch wins, and a title
        // that matches none of the strings does nothing.
        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String title = mMenuAdapter.getItem(position).getTitle();
                // An item with a positive test id opens the trainee list in custom-test mode, with
                // a ClubTest built from its id and title. Title matching is skipped for such
                // items.
                if (mMenuAdapter.getItem(position).getTestId() > 0) {
                    ClubTest clubTest = new ClubTest();
                    clubTest.setTestId(Math.abs(mMenuAdapter.getItem(position).getTestId()));
                    clubTest.setTestName(mMenuAdapter.getItem(position).getTitle());
                    TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.CUSTOM_TEST, clubTest);
                } else if (title.equals(_mActivity.getString(R.string.questionnaire))) {
                    TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.QUESTION);
                } else if (title.equals(_mActivity.getString(R.string.body_test))) {
                    TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.BODY);
                } else if (title.equals(_mActivity.getString(R.string.static_evaluate))) {
                    TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.STATIC_EVALUATE);
                } else if (title.equals(_mActivity.getString(R.string.dynamic_evaluate))) {
                    TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.DYNAMIC_EVALUATE);
                } else if (title.equals(_mActivity.getString(R.string.fms_evaluate))) {
                    TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.FMS_EVALUATE);
                } else if (title.equals(_mActivity.getString(R.string.physical_fitness_assessment))) {
                    TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.PHYSICAL);
                } else if (title.equals(_mActivity.getString(R.string.one_rep_max_2))) {
                    showActivity(_mActivity, AddOneRepMaxActivity.class);
                } else if (title.equals(_mActivity.getString(R.string.trial_courses))) {
                    TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.TRIAL_COURSE);
                } else if (title.equals(_mActivity.getString(R.string.train_programme))) {
                    TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.TRAINING_PROGRAMME);
                } else if (title.equals(_mActivity.getString(R.string.training_workout))) {
                    TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.TRAINING_WORKOUT);
                } else if (title.equals(_mActivity.getString(R.string.patrol_service))) {
                    showActivity(_mActivity, PatrolEditActivity.class);
                } else if (title.equals(_mActivity.getString(R.string.group_class))) {
                    TrainIndexActivity.getNewInstance(_mActivity, null);
                } else if (title.equals(_mActivity.getString(R.string.diet_clock_in))) {
                    DietClockInActivity.getNewInstance(_mActivity, -1L);
                } else if (title.equals(_mActivity.getString(R.string.course_list))) {
                    showActivity(_mActivity, CourseListActivity.class);
                } else if (title.equals(_mActivity.getString(R.string.course_plan))) {
                    TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.COURSE_PLAN);
                } else if (title.equals(_mActivity.getString(R.string.comprehensive))) {
                    TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.COMPREHENSIVE);
                } else if (title.equals(_mActivity.getString(R.string.team_info))) {
                    showActivity(_mActivity, MaterialFolderListActivity.class);
                }
            }
        });
        // The secondary grid uses a child-click listener, so only child views the adapter
        // registers for clicks trigger it, not the whole row. It handles its own smaller set of
        // titles.
        mOtherMenuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String title = mOtherMenuAdapter.getItem(position).getTitle();
                if (title.equals(_mActivity.getString(R.string.patrol_service))) {
                    showActivity(_mActivity, PatrolEditActivity.class);
                } else if (title.equals(_mActivity.getString(R.string.group_class))) {
                    TrainIndexActivity.getNewInstance(_mActivity, null);
                } else if (title.equals(_mActivity.getString(R.string.trainee_case))) {
                    showActivity(_mActivity, TraineeCaseListActivity.class);
                } else if (title.equals(_mActivity.getString(R.string.course_intro))) {
                    CourseListActivity.getNewInstance(_mActivity, true);
                }
            }
        });
        // Sets the initial club name; the ChangeClubEvent handler updates it later.
        tvClubName.setText(UserInfoManager.getInstance().getClubName());
        setExpiryUI();
        // The guide highlights llChangeService, so it has to wait until that view is laid out. The
        // listener removes itself first because global layout fires many times, which limits
        // showGuide to one call per view creation.
        llChangeService.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llChangeService.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showGuide();
            }
        });
        // Sets the hint's first state here; AppUpgradeInfoRefreshEvent re-checks it when upgrade
        // info arrives later.
        isShowNewVersionHint();
        bindClickListeners();
    }

    /**
     * 绑定点击事件监听器
     */
    private void bindClickListeners() {
        // All eight views share one handler, which switches on the clicked view's id.
        binding.llEdit.setOnClickListener(this::onViewClicked);
        binding.tvClubName.setOnClickListener(this::onViewClicked);
        binding.llMore.setOnClickListener(this::onViewClicked);
        binding.rlExpiryDate.setOnClickListener(this::onViewClicked);
        binding.llChangeService.setOnClickListener(this::onViewClicked);
        binding.tvGoToUnderstand.setOnClickListener(this::onViewClicked);
        binding.tvReadTrainingGuide.setOnClickListener(this::onViewClicked);
        binding.vNewVersionDetail.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_edit:
                showActivity(_mActivity, IndexEditMenuActivityV3.class);
                break;
            case R.id.tv_club_name:
                showActivity(_mActivity, TeamChangeClubActivity.class);
                break;
            case R.id.ll_more:
                // The popup is built only once, but its animation, direction and bottom offset are
                // set again before each show.
                initNormalPopupIfNeed();
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_NONE);
                mNormalPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(_mActivity, 15));
                mNormalPopup.show(v);
                // Runs after show, so it acts on the popup's own decor view rather than the
                // activity's.
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                break;
            case R.id.rl_expiry_date:
                UIHelper.create().getRenewDialog(_mActivity);
                break;
            case R.id.ll_change_service:
                // Stores background mode first and then reuses ChangeClubEvent as the notice, so
                // subscribers that read the preference see the new mode.
                PreferUtils.setServiceMode(ServiceMode.BackgroundMode.value());
                // 通知跟换操作模式
                EventBus.getDefault().post(new ChangeClubEvent());
                break;
            case R.id.tv_go_to_understand:
                showActivity(_mActivity, TrainingSettleIntroduceActivity.class);
                break;
            case R.id.tv_read_training_guide:
                ViewInject.toastError("去阅读");
                break;
            case R.id.v_new_version_detail:
                // Saving the flag makes isShowNewVersionHint keep the banner hidden from then on.
                // The banner is hidden right away too, then the release notes open in a web view.
                PreferUtils.setClickNewVersionDetails(true);
                llTrainingHint.setVisibility(View.GONE);
                WebViewActivity.getNewInstance(_mActivity, "版本说明", "https://docs.example/release-notes", "", 0L);
                break;
            default:
                break;
        }
    }

    /**
     * With the default thread mode, this runs on the thread that posted the event. Both grids are
     * replaced with fresh DAO queries, so edits to added menus show up without recreating the
     * view.
     */
    @Subscribe
    public void onEvent(UpdateMenuEvent event) {
        mMenuAdapter.setNewData(indexMenuDao.query(CustomMenuType.ADDED.value(), MenuType.INDEX_MENU.value()));
        mOtherMenuAdapter.setNewData(indexMenuDao.query(CustomMenuType.ADDED.value(), MenuType.OTHER_MENU.value()));
    }

    /**
     * The edit entry shows when custom features are enabled or the theme lists no features. For
     * example, openCustomFeatures false with three features hides it, and false with zero features
     * shows it.
     */
    @Subscribe()
    public void onEvent(ClubThemeRefreshEvent event) {
        clubTheme = event.getClubTheme();
        mMenuAdapter.setNewData(indexMenuDao.query(CustomMenuType.ADDED.value(), MenuType.INDEX_MENU.value()));
        mOtherMenuAdapter.setNewData(indexMenuDao.query(CustomMenuType.ADDED.value(), MenuType.OTHER_MENU.value()));
        if (clubTheme.getOpenCustomFeatures() || clubTheme.getFeatures().size() == 0) {
            llEdit.setVisibility(View.VISIBLE);
        } else {
            llEdit.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the settle-in banner once settling succeeds; nothing in this view shows it again.
     */
    @Subscribe
    public void onEvent(SuccessfullySettledEvent event) {
        clSettleInTraining.setVisibility(View.GONE);
    }

    @Subscribe // 更新应用信息
    public void onEvent(AppUpgradeInfoRefreshEvent event) {
        isShowNewVersionHint();
    }

    // 获取客户添加页面二维码
    private void getQrCode() {
        if (UserInfoManager.getInstance().getClub().getFreeTrainer()) {
            QrCodeActivity.getNewInstance(_mActivity, "", QrCodeActivity.ADD_TRAINEE_LINK);
        } else {
            showProgressDialog();
            TrainerRequest.getInstance().getAddTraineeQrUrl(_mActivity, new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    if (_mActivity != null && !_mActivity.isFinishing()) {
                        QrCodeActivity.getNewInstance(_mActivity, data, QrCodeActivity.ADD_TRAINEE_LINK);
                    }
                }
            });
        }
    }

    /**
     * Builds the 126dp-wide menu once. Each of its four entries runs its action and then dismisses
     * the popup. Entry visibility is decided only here: import is hidden when the club has no SaaS
     * club id, and the mode-change entry is always hidden.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(_mActivity, QMUIPopup.DIRECTION_NONE);
            View popupView = View.inflate(_mActivity, R.layout.pop_index, null);
            popupView.setLayoutParams(mNormalPopup.generateLayoutParam(DensityUtils.dip2px(_mActivity, 126), ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout llAddTrainee = (LinearLayout) popupView.findViewById(R.id.ll_add_trainee);
            LinearLayout llQrCode = (LinearLayout) popupView.findViewById(R.id.ll_qr_code);
            LinearLayout llChange = (LinearLayout) popupView.findViewById(R.id.ll_change);
            LinearLayout llImport = (LinearLayout) popupView.findViewById(R.id.ll_import);
            //添加客户
            llAddTrainee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showActivity(_mActivity, TraineeAddActivity.class);
                    mNormalPopup.dismiss();
                }
            });
            //二维码邀请
            llQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getQrCode();
                    mNormalPopup.dismiss();
                }
            });
            //服务方式切换
            llChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showActivity(_mActivity, IndexManageAreaActivity.class);
                    mNormalPopup.dismiss();
                }
            });
            //导入客户
            llImport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showActivity(_mActivity, TortelinTraineeListActivity.class);
                    mNormalPopup.dismiss();
                }
            });
            mNormalPopup.setContentView(popupView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });

            if (UserInfoManager.getInstance().getClub().getSaasClubId() == null) {
                llImport.setVisibility(View.GONE);
            }
            llChange.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the expiry row hidden, so its click handler for the renew dialog cannot be reached
     * through this layout.
     */
    private void setExpiryUI() {
        rlExpiryDate.setVisibility(View.GONE);
    }

    /**
     * Runs only when the local config asks for the change-mode hint. It builds a one-step guide
     * with an oval highlight on llChangeService and an empty size list. When the guide finishes,
     * it posts ShowRobotGuideEvent so the next guide can follow.
     */
    private void showGuide() {
        if (PreferUtils.getLocalConfig().isShowChangeModeHint()) {
            List<Integer> listLayout = new ArrayList<>();
            ArrayList<Float> listSize = new ArrayList<>();
            List<Integer> listShape = new ArrayList<>();
            listLayout.add(R.layout.guide_service_worktop_1);
            listShape.add(ShapeType.Oval.value());
            startTarget(listLayout, listSize, listShape, new CallBack() {
                @Override
                public void finish(String msg) {
                    super.finish(msg);
                    EventBus.getDefault().post(new ShowRobotGuideEvent());
                }
            }, llChangeService);
        }
    }

    /**
     * The banner is visible only when upgrade info exists, the rollout list is empty or contains
     * the current club, and the user has not yet opened the release notes. For example, rollout
     * ids [5, 9] with club 7 keep it hidden.
     */
    public void isShowNewVersionHint() {
        if (IndexActivityV3.appUpgradeInfo != null) {
            if (IndexActivityV3.appUpgradeInfo.getGrayClubIds().size() == 0 || IndexActivityV3.appUpgradeInfo.getGrayClubIds().contains(UserInfoManager.getInstance().getClubId())) {
                if (PreferUtils.getClickNewVersionDetails()) {
                    llTrainingHint.setVisibility(View.GONE);
                } else {
                    llTrainingHint.setVisibility(View.VISIBLE);
                }
            } else {
                llTrainingHint.setVisibility(View.GONE);
            }
        } else {
            llTrainingHint.setVisibility(View.GONE);
        }
    }
}
