package com.tortelin.trainer.assistant.ui.index.v3;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.index.ListMenuMineAdapterV3;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.IndexMineBakgroundV3Binding;
import com.tortelin.trainer.assistant.domain.AppUpgradeInfo;
import com.tortelin.trainer.assistant.domain.Certificate;
import com.tortelin.trainer.assistant.domain.freeTrainer.FreeTrainerAdmissionList;
import com.tortelin.trainer.assistant.domain.invite.InviteSetting;
import com.tortelin.trainer.assistant.domain.notification.UnReadCount;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceUsageInfo;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletBaseInfoVO;
import com.tortelin.trainer.assistant.enums.ServiceMode;
import com.tortelin.trainer.assistant.enums.ShapeType;
import com.tortelin.trainer.assistant.events.AppUpgradeInfoRefreshEvent;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.events.RefreshCertificateEvent;
import com.tortelin.trainer.assistant.events.RefreshNotificationCountEvent;
import com.tortelin.trainer.assistant.events.RefreshTrainerInfoEvent;
import com.tortelin.trainer.assistant.events.ReservationUnReadCountEvent;
import com.tortelin.trainer.assistant.events.SuccessfullySettledEvent;
import com.tortelin.trainer.assistant.events.UpdateFreeTrainerSettlementsEvent;
import com.tortelin.trainer.assistant.events.UpdateShowNewVersionHintEvent;
import com.tortelin.trainer.assistant.events.guide.ShowCourseManageGuideEvent;
import com.tortelin.trainer.assistant.events.guide.ShowMineGuideEvent;
import com.tortelin.trainer.assistant.events.space.SpaceUsageChangedEvent;
import com.tortelin.trainer.assistant.events.wallet.RefreshWalletEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.SystemTool;
import com.tortelin.trainer.assistant.http.request.AuthRequest;
import com.tortelin.trainer.assistant.http.request.CertifiedTaskRequest;
import com.tortelin.trainer.assistant.http.request.HomePageRequest;
import com.tortelin.trainer.assistant.http.request.MarketingRequest;
import com.tortelin.trainer.assistant.http.request.NotificationRequest;
import com.tortelin.trainer.assistant.http.request.TrainerSpaceRequest;
import com.tortelin.trainer.assistant.http.request.WalletRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.ChangeVersionActivity;
import com.tortelin.trainer.assistant.ui.FeedBackActivity;
import com.tortelin.trainer.assistant.ui.FreeTrainerClubListActivity;
import com.tortelin.trainer.assistant.ui.HelpActivity;
import com.tortelin.trainer.assistant.ui.UpgradeActivity2;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.coupon.CouponListActivity;
import com.tortelin.trainer.assistant.ui.invite.InviteIndexActivity;
import com.tortelin.trainer.assistant.ui.marketing.MarketingGoodsListActivity;
import com.tortelin.trainer.assistant.ui.notification.NotificationListActivity;
import com.tortelin.trainer.assistant.ui.score.ScoreActivity;
import com.tortelin.trainer.assistant.ui.setting.MineActivity;
import com.tortelin.trainer.assistant.ui.setting.SettingMineActivity;
import com.tortelin.trainer.assistant.ui.space.SpaceManageActivity;
import com.tortelin.trainer.assistant.ui.task.TaskIndexActivity;
import com.tortelin.trainer.assistant.ui.task.TaskListActivity;
import com.tortelin.trainer.assistant.ui.training.settle.TrainingSettleIntroduceActivity;
import com.tortelin.trainer.assistant.ui.wallet.WalletListActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ImageTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "My" page in background mode. It registers with EventBus each time its view is created and
 * unregisters in onDestroyView, so subscriptions follow the view's lifetime, not the fragment's.
 */
public class BackgroundMineFragment extends BaseFragment {

    private IndexMineBakgroundV3Binding binding;
    TextView tvTrainerName;
    TextView tvPhone;
    RecyclerView rvMenu;
    ImageTextView itvHead;
    View vUnread;
    View vTraineeDetail;
    ImageView ivAuthentication;
    ImageView ivInvite;
    TextView tvAuthentication;
    ListMenuMineAdapterV3 mMenuAdapter;
    TextView tvAdmissionNum;
    TextView tvWalletAmount;
    ConstraintLayout clAdmissionClub;
    ConstraintLayout clWallet;
    ConstraintLayout clSettleInTraining;
    ConstraintLayout clTrainingGuide;
    ImageView ivCloseTrainingGuide;
    UnReadCount unReadCount;
    CloudSpaceUsageInfo cloudSpaceUsageInfo;
    Certificate certificate;

    /**
     * Every view here goes through onViewClicked, which switches on view id. A new clickable view
     * needs both a listener here and a case there.
     */
    private void bindClickListeners() {

        binding.clTrainingGuide.setOnClickListener(this::onViewClicked);

        binding.clSettleInTraining.setOnClickListener(this::onViewClicked);

        binding.ivCloseTrainingGuide.setOnClickListener(this::onViewClicked);

        binding.vTraineeDetail.setOnClickListener(this::onViewClicked);

        binding.ivInvite.setOnClickListener(this::onViewClicked);

        binding.llChangeService.setOnClickListener(this::onViewClicked);

        binding.ivNotification.setOnClickListener(this::onViewClicked);

        binding.tvAuthentication.setOnClickListener(this::onViewClicked);

        binding.clAdmissionClub.setOnClickListener(this::onViewClicked);
        binding.clWallet.setOnClickListener(this::onViewClicked);

    }

    private void getAppUpdateInfo() {
        AuthRequest.getInstance().getAppUpdateInfo(_mActivity, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // An empty body or the literal text "null" means there is no upgrade info, and
                // nothing is shown.
                if (!TextUtils.isEmpty(result) && !result.equals("null")) {
                    AppUpgradeInfo upgradeInfo = JsonUtils.object(result, AppUpgradeInfo.class);
                    // An equal or older server version only shows a toast. Only a strictly higher
                    // versionCode opens the upgrade screen.
                    if (upgradeInfo.getVersionCode() <=
                            SystemTool.getAppVersionCode(AppContext.mCtx)) {
                        ViewInject.toast("已经是最新版本");
                    } else {
                        UpgradeActivity2.getNewInstance(_mActivity, upgradeInfo);
                    }
                }
            }
        });
    }

    private void getCertified() {
        CertifiedTaskRequest.getInstance().getTask(_mActivity, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Skips the UI update when the view fields were never assigned.
                if (tvTrainerName == null) return;
                certificate = JsonUtils.object(result, Certificate.class);
                initCertifiedUI();
            }
        });
    }

    private void getInviteSetting() {
        MarketingRequest.getInstance().inviteSetting(_mActivity, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (tvTrainerName == null) return;
                InviteSetting inviteSetting = JsonUtils.object(result, InviteSetting.class);
                if (inviteSetting.isEnableActivity()) {
                    ImageUtils.loadRes(R.mipmap.ic_invite_bg_blue, ivInvite);
                } else {
                    ImageUtils.loadRes(R.mipmap.ic_invite_bg_red, ivInvite);
                }
            }
        });
    }

    private void getUnreadCount() {
        NotificationRequest.getInstance().getUnreadCount(_mActivity, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                unReadCount = JsonUtils.object(result, UnReadCount.class);
                if (vUnread != null) {
                    // The badge leaves out reservation messages. For example, 7 unread with 3
                    // reservations gives 4, and the dot shows. Reservation counts are passed on
                    // separately through ReservationUnReadCountEvent.
                    if (unReadCount.getAllUnreadCount() - unReadCount.getReservationUnreadCount() > 0) {
                        vUnread.setVisibility(View.VISIBLE);
                    } else {
                        vUnread.setVisibility(View.GONE);
                    }
                    ((IndexActivityV3) _mActivity).initMineUnReadMessageViews(unReadCount.getAllUnreadCount() - unReadCount.getReservationUnreadCount());
                    // The event is posted only when vUnread was assigned. The parsed count is
                    // still kept in unReadCount either way.
                    EventBus.getDefault().post(new ReservationUnReadCountEvent(unReadCount));
                }
            }
        });
    }

    private void getUsageInfo() {
        TrainerSpaceRequest.getInstance().getCapacityInfo(_mActivity, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The adapter is only updated while the fragment is still attached.
                if (isDetached()) return;
                cloudSpaceUsageInfo = JsonUtils.object(result, CloudSpaceUsageInfo.class);
                mMenuAdapter.setCloudSpaceUsageInfo(cloudSpaceUsageInfo);
            }
        });
    }

    private void initCertifiedUI() {
        if (certificate != null) {
            if (certificate.getCertified()) {
                ivAuthentication.setVisibility(View.VISIBLE);
                tvAuthentication.setVisibility(View.GONE);
            } else {
                ivAuthentication.setVisibility(View.GONE);
                tvAuthentication.setVisibility(View.VISIBLE);
            }
            // The adapter gets the certification flag in both branches, so its menu stays in step
            // with the icon and label.
            mMenuAdapter.setCertified(certificate.getCertified());
        }
    }

    private void initData() {
        pageTitle = "后台模式-我的";

        // Paired with unregister in onDestroyView. Registering twice without that unregister would
        // make EventBus throw.
        EventBus.getDefault().register(this);

        // The callback's int is matched against string resource ids, so the adapter must report
        // each item's title resource, not its row index.
        mMenuAdapter = new ListMenuMineAdapterV3(ListMenuMineAdapterV3.initMineData(), new CallBack() {
            @Override
            public void finish(int position) {
                super.finish(position);
                switch (position) {
                    // Any item whose title is not listed here does nothing when tapped.
                    case R.string.cloud_space:
                        showActivity(_mActivity, SpaceManageActivity.class);
                        break;
                    case R.string.coupon:
                        showActivity(_mActivity, CouponListActivity.class);
                        break;
                    case R.string.score_shop:
                        showActivity(_mActivity, MarketingGoodsListActivity.class);
                        break;
                    case R.string.mine_integral:
                        showActivity(_mActivity, ScoreActivity.class);
                        break;
                    case R.string.mine_task:
                        showActivity(_mActivity, TaskIndexActivity.class);
                        break;
                    case R.string.feedback:
                        showActivity(_mActivity, FeedBackActivity.class);
                        break;
                    case R.string.new_version:
                        showActivity(_mActivity, ChangeVersionActivity.class);
                        break;
                    case R.string.upgrade:
                        getAppUpdateInfo();
                        break;
                    case R.string.setting:
                        showActivity(_mActivity, SettingMineActivity.class);
                        break;
                    case R.string.help:
                        showActivity(_mActivity, HelpActivity.class);
                        break;
                }
            }
        });
        rvMenu.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvMenu.setAdapter(mMenuAdapter);

        bindClickListeners();
        // Assumes the user info and its trainer are already loaded; this runs straight from
        // onCreateView.
        tvPhone.setText(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhone());
        tvTrainerName.setText(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
        itvHead.setImage(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto(),
                UserInfoManager.getInstance().getUserInfo().getTrainer().getName());

        itvHead.setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivity(_mActivity, MineActivity.class);
            }
        });

        getUnreadCount();
        getCertified();
        getInviteSetting();

        getUsageInfo();
        // Settle-in and training guide start hidden and are shown below only for free trainers.
        // Other trainers never see them from this method.
        clSettleInTraining.setVisibility(View.GONE);
        clTrainingGuide.setVisibility(View.GONE);
        // Free trainers see the admission and wallet cards, and the invite icon is hidden for
        // them. Without online sale the wallet is swapped for the settle-in card.
        if (UserInfoManager.getInstance().getClub().getFreeTrainer()) {
            clAdmissionClub.setVisibility(View.VISIBLE);
            clWallet.setVisibility(View.VISIBLE);

            freeTrainerRegisterApplyList();
            if (UserInfoManager.getInstance().getUserInfo().getTrainer().getOnlineSale()) {
                getWalletBaseInfo();

                // The guide banner appears only until the user closes it. That choice is persisted
                // in PreferUtils.
                if (PreferUtils.getShowTrainingGuide()) {
                    clTrainingGuide.setVisibility(View.VISIBLE);
                }
            } else {
                clWallet.setVisibility(View.GONE);
                clSettleInTraining.setVisibility(View.VISIBLE);
            }

            ivInvite.setVisibility(View.GONE);
        } else {
            clAdmissionClub.setVisibility(View.GONE);
            clWallet.setVisibility(View.GONE);
        }
    }

    public static BackgroundMineFragment newInstance() {
        return new BackgroundMineFragment();
    }

    /**
     * Shows one guide layout with a rectangular highlight around vTraineeDetail. layoutId and
     * shape each hold one entry; radius is left empty.
     */
    private void showGuide() {
        List<Integer> layoutId = new ArrayList<>();
        ArrayList<Float> radius = new ArrayList<>();
        List<Integer> shape;
        shape = new ArrayList<>();
        layoutId.add(R.layout.guide_mine);
        shape.add(ShapeType.Rect.value());
        startTarget(layoutId, radius, shape, new CallBack() {
            @Override
            public void finish(String message) {
                super.finish(message);
                // Chains on to the course-manage guide for free trainers, or in debug builds.
                if (UserInfoManager.getInstance().getClub().getFreeTrainer() || Utils.isApkInDebug(AppContext.mCtx)) {
                    EventBus.getDefault().post(new ShowCourseManageGuideEvent());
                }
            }
        }, vTraineeDetail);

    }

    public void freeTrainerRegisterApplyList() {
        HomePageRequest.getInstance().freeTrainerRegisterApplyList(_mActivity, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A finishing activity skips the label update.
                if (_mActivity.isFinishing()) return;
                FreeTrainerAdmissionList freeTrainerAdmissionList =
                        JsonUtils.object(result, FreeTrainerAdmissionList.class);
                // The label changes only when either list is non-empty. It always shows the number
                // of settlements, so 0 settlements with 2 pending reads as 0.
                if (freeTrainerAdmissionList.getSettlements().size() != 0 || freeTrainerAdmissionList.getForSettled().size() != 0) {
                    tvAdmissionNum.setText("已入驻 " + freeTrainerAdmissionList.getSettlements().size() + " 家");
                }
            }
        });
    }

    public void getWalletBaseInfo() {
        WalletRequest.getInstance().getWalletBaseInfo(_mActivity, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (tvTrainerName == null) return;
                TrainerWalletBaseInfoVO trainerWalletBaseInfoVO =
                        JsonUtils.object(result, TrainerWalletBaseInfoVO.class);
                // A null parse result leaves the previous balance text in place.
                if (trainerWalletBaseInfoVO != null) {
                    tvWalletAmount.setText("余额 " + trainerWalletBaseInfoVO.getBalance());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view fields are cached before initData because initData reads them to set up the
        // menu, text and visibility.
        binding = IndexMineBakgroundV3Binding.inflate(inflater, container, false);
        tvTrainerName = binding.tvTrainerName;
        tvPhone = binding.tvPhone;
        rvMenu = binding.rvMenu;
        itvHead = binding.itvHead;
        vUnread = binding.vUnread;
        vTraineeDetail = binding.vTraineeDetail;
        ivAuthentication = binding.ivAuthentication;
        ivInvite = binding.ivInvite;
        tvAuthentication = binding.tvAuthentication;
        tvAdmissionNum = binding.tvAdmissionNum;
        tvWalletAmount = binding.tvWalletAmount;
        clAdmissionClub = binding.clAdmissionClub;
        clWallet = binding.clWallet;
        clSettleInTraining = binding.clSettleInTraining;
        clTrainingGuide = binding.clTrainingGuide;
        ivCloseTrainingGuide = binding.ivCloseTrainingGuide;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before the binding is dropped, so no handler runs after this view is gone.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * Uses the default posting thread mode, so this event must be posted from the main thread
     * because it updates views.
     */
    @Subscribe
    public void onEvent(RefreshTrainerInfoEvent event) {
        itvHead.setImage(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto(), UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
        tvTrainerName.setText(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeClubEvent event) {
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_trainee_detail:
                showActivity(_mActivity, MineActivity.class);
                break;
            case R.id.iv_invite:
                showActivity(_mActivity, InviteIndexActivity.class);
                break;
            case R.id.ll_change_service:
                // Stores customer-service mode, then broadcasts ChangeClubEvent so subscribers can
                // switch screens.
                PreferUtils.setServiceMode(ServiceMode.CustomerService.value());
                EventBus.getDefault().post(new ChangeClubEvent(true));
                break;
            case R.id.iv_notification:
                showActivity(_mActivity, NotificationListActivity.class);
                break;
            case R.id.tv_authentication:
                // Opens the task list only while the label still shows the pending-certification
                // text. After certification the label is hidden anyway.
                if (tvAuthentication.getText().toString().equals("待认证")) {
                    showActivity(_mActivity, TaskListActivity.class);
                }
                break;
            case R.id.cl_admission_club:
                showActivity(_mActivity, FreeTrainerClubListActivity.class);
                break;
            case R.id.cl_wallet:
                showActivity(_mActivity, WalletListActivity.class);
                break;
            case R.id.cl_settle_in_training:
                showActivity(_mActivity, TrainingSettleIntroduceActivity.class);
                break;
            case R.id.cl_training_guide:
                WebViewActivity.getNewInstance(_mActivity, "操作手册",
                        "https://mp.weixin.qq.com/s/3I815y2QfQzCqz4nBZrt6Q", "", -1L);
                break;
            case R.id.iv_close_training_guide:
                // Persisting false keeps the banner hidden the next time initData runs.
                PreferUtils.setShowTrainingGuide(false);
                clTrainingGuide.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(ShowMineGuideEvent event) {
        showGuide();
    }

    @Subscribe
    public void onEvent(RefreshCertificateEvent event) {
        // Uses the certificate carried by the event instead of requesting it again.
        certificate = event.getCertificate();
        initCertifiedUI();
    }

    @Subscribe
    public void onEvent(RefreshNotificationCountEvent event) {
        getUnreadCount();
    }

    @Subscribe
    public void onEvent(UpdateFreeTrainerSettlementsEvent event) {
        // The count from the event replaces whatever freeTrainerRegisterApplyList last showed.
        tvAdmissionNum.setText("已入驻 " + event.getCount() + " 家");
    }

    @Subscribe
    public void onEvent(RefreshWalletEvent event) {
        getWalletBaseInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpaceUsageChangedEvent event) {
        getUsageInfo();
    }

    @Subscribe
    public void onEvent(SuccessfullySettledEvent event) {
        // Switches to the online-sale layout in place. The wallet card appears and its balance is
        // fetched without rebuilding the page.
        clSettleInTraining.setVisibility(View.GONE);
        if (PreferUtils.getShowTrainingGuide()) {
            clTrainingGuide.setVisibility(View.VISIBLE);
        }
        clWallet.setVisibility(View.VISIBLE);
        getWalletBaseInfo();
    }

    @Subscribe
    public void onEvent(UpdateShowNewVersionHintEvent event) {
        // The menu is set up in initData, so before that this event is ignored.
        if (mMenuAdapter != null) {
            mMenuAdapter.notifyDataSetChanged();

            // Uses the same badge formula as getUnreadCount. It falls back to 0 when no count has
            // arrived yet.
            if (unReadCount != null) {
                ((IndexActivityV3) _mActivity).initMineUnReadMessageViews(unReadCount.getAllUnreadCount() - unReadCount.getReservationUnreadCount());
            } else {
                ((IndexActivityV3) _mActivity).initMineUnReadMessageViews(0);
            }
        }
    }

    @Subscribe
    public void onEvent(AppUpgradeInfoRefreshEvent event) {
        // Rebuilds the menu list from initMineData so the items reflect the refreshed upgrade
        // info.
        mMenuAdapter.setNewData(ListMenuMineAdapterV3.initMineData());
    }
}
