/*
 * Runs the main screen: a non-swipeable ViewPager of 2, 3 or 4 pages, kept in step with a
 * four-item BottomNavigationView whose items are shown, hidden, relabelled and re-iconed according
 * to getLength(), which depends on the service mode and the manage permission. initData wires the
 * page-to-menu mapping, a draggable help button, push binding, IM listeners and the timer service,
 * then fires requests (settings, club theme, poster, certificate, trainees, upgrade info) whose
 * callbacks fill shared fields such as clubTheme, certificate and traineeInfoList. EventBus
 * handlers rebuild the tabs on club changes and react to theme, settings, certificate, IM and tab
 * requests. Extras on the launching intent can forward the user straight to a detail screen, and
 * onDestroy removes the four IM listeners and unbinds the timer service.
 */
package com.tortelin.trainer.assistant.ui.index.v3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.IndexPageAdapterV3;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.base.BaseScanActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.IndexVersion2Binding;
import com.tortelin.trainer.assistant.db.dao.IndexMenuDaoV3;
import com.tortelin.trainer.assistant.domain.AppUpgradeInfo;
import com.tortelin.trainer.assistant.domain.Certificate;
import com.tortelin.trainer.assistant.domain.ClubTheme;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfoEditSetting;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.domain.index.IndexMenuV3;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateConfig;
import com.tortelin.trainer.assistant.domain.test.ClubTest;
import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;
import com.tortelin.trainer.assistant.domain.trtcMsg.TrtcBaseCommand;
import com.tortelin.trainer.assistant.enums.CustomMenuType;
import com.tortelin.trainer.assistant.enums.MenuType;
import com.tortelin.trainer.assistant.enums.ServiceMode;
import com.tortelin.trainer.assistant.enums.ServiceTopMenuType;
import com.tortelin.trainer.assistant.enums.ShapeType;
import com.tortelin.trainer.assistant.events.AppUpgradeInfoRefreshEvent;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.events.ClubThemeRefreshEvent;
import com.tortelin.trainer.assistant.events.IndexClubThemeRefreshEvent;
import com.tortelin.trainer.assistant.events.RefreshCertificateEvent;
import com.tortelin.trainer.assistant.events.RefreshSettingEvent;
import com.tortelin.trainer.assistant.events.RequestPermissionEvent;
import com.tortelin.trainer.assistant.events.SetIndexTabEvent;
import com.tortelin.trainer.assistant.events.UpdateShakeBackEvent;
import com.tortelin.trainer.assistant.events.UpdateTimeEvent;
import com.tortelin.trainer.assistant.events.guide.ShowCourseManageGuideEvent;
import com.tortelin.trainer.assistant.events.guide.ShowMineGuideEvent;
import com.tortelin.trainer.assistant.events.guide.ShowRobotGuideEvent;
import com.tortelin.trainer.assistant.events.trtc.ImLoginEvent;
import com.tortelin.trainer.assistant.events.trtc.ReceiveTrtcMsgEvent;
import com.tortelin.trainer.assistant.events.trtc.SendImMsgEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.frame.utils.SystemTool;
import com.tortelin.trainer.assistant.http.request.AuthRequest;
import com.tortelin.trainer.assistant.http.request.CertifiedTaskRequest;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.BleManager;
import com.tortelin.trainer.assistant.manager.ShakeListenerManager;
import com.tortelin.trainer.assistant.manager.SpaceTransferRestoreManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.service.TimerService;
import com.tortelin.trainer.assistant.ui.HelpActivity;
import com.tortelin.trainer.assistant.ui.UpgradeActivity2;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckIndexActivity;
import com.tortelin.trainer.assistant.ui.questionnaire.QuestionnaireIndexActivity;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailRouteHelper;
import com.tortelin.trainer.assistant.ui.team.TeamChangeClubActivity;
import com.tortelin.trainer.assistant.ui.train.TrainHistoryActivity;
import com.tortelin.trainer.assistant.ui.train.TrainIndexActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeList4BirthDayActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.glide.ProgressListener;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.utils.thread.ThreadPoolUtils;
import com.tortelin.trainer.assistant.widget.CustomDialog;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.CustomViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.demo.trtc.debug.GenerateTestUserSig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The inherited members aty, mHandler, pageTitle, showActivity, startTarget and
 * requestStoragePermission are used throughout; views are only usable after setRootView has
 * assigned the binding fields.
 */
public class IndexActivityV3 extends BaseScanActivity {

    /**
     * Paging by swipe is switched off in initData, so the page only changes through the bottom
     * navigation listener, EventBus handlers or explicit setCurrentItem calls.
     */
    public CustomViewPager mViewPager;
    CustomToolBar toolBar;

    /**
     * ivHelp is a floating help button the user can drag and that is auto-tucked half off-screen;
     * ivBirthday is shown only when at least one trainee's birthday falls on today.
     */
    ImageView ivBirthday, ivHelp;
    /**
     * Dot under the help icon; it is made visible only while the help icon shows and a loaded
     * certificate reports getCertified() false.
     */
    View vCertifiedHint;
    BottomNavigationView bnv;

    private IndexVersion2Binding binding;

    /**
     * 阿里云推送服务
     */
    private CloudPushService mPushService;

    /**
     * Static, so the value outlives this activity instance; it is set by getAppUpdateInfo and read
     * by the badge code for the gray-release club check.
     */
    public static AppUpgradeInfo appUpgradeInfo;
    /**
     * Null until getClubTheme succeeds; setIndexMenu exits early while it is null, and the icon
     * code falls back to the bundled logo when it is null or has no serve logo.
     */
    public static ClubTheme clubTheme;
    /**
     * Null until getCertified succeeds or a RefreshCertificateEvent arrives, and the help-hint
     * code checks for null before reading it.
     */
    Certificate certificate;

    /**
     * sx and sy hold the last raw touch point during a help-icon drag, so each ACTION_MOVE applies
     * only the delta since the previous event.
     */
    int birthdayTraineeNum, sx, sy;
    /**
     * Null means "not loaded": getTraineeList only requests while it is null, and a
     * ChangeClubEvent in CustomerService mode resets it to force a reload.
     */
    List<ClubTraineeInfo> traineeInfoList;
    IndexPageAdapterV3 mPageAdapter;
    CustomDialog usePadHintDialog;
    /**
     * Reloaded in every onResume; setHelpIcon and the UpdateTimeEvent handler dereference it
     * without a null check, so they depend on onResume having run first.
     */
    LocalConfig localConfig;
    /**
     * Time of the last drag or auto-tuck of the help icon; the UpdateTimeEvent handler tucks the
     * icon only once more than 5000 ms have passed since this value.
     */
    long lastMoveHelpTs = System.currentTimeMillis();
    /**
     * Set as soon as a drag produces a non-zero movement; the next click on the help or birthday
     * icon is swallowed and clears it, so releasing a drag does not also open a screen.
     */
    boolean isMoveHelp = false;
    String tag = "tag";

    /**
     * Asked to restore on every onResume, so work it holds is picked up each time the screen
     * returns to the foreground.
     */
    private final SpaceTransferRestoreManager transferRestoreManager = new SpaceTransferRestoreManager();

    /**
     * Casts act to BaseActivity, so the caller must be one; a null bundle selects the showActivity
     * overload without extras.
     */
    public static void getNewInstance(Activity act, Bundle bundle) {
        if (bundle != null) {
            ((BaseActivity) act).showActivity(act, IndexActivityV3.class, bundle);
        } else {
            ((BaseActivity) act).showActivity(act, IndexActivityV3.class);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-shows the BLE floating view each time this window regains focus, for example after
        // returning from another activity.
        if (hasFocus) {
            BleManager.getInstance().showFloat();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // localConfig must be reloaded before setHelpIcon, which reads it; usePadHint then
        // re-checks whether a phone login is allowed each time the screen resumes.
        transferRestoreManager.restoreIfNeeded(aty);
        localConfig = PreferUtils.getLocalConfig();
        setHelpIcon();
        usePadHint();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent reads, such as the
        // returnToCallerOnBack check on back press, see the newest launch extras.
        setIntent(intent);
        consumeScheduleDetailRoute(intent);
    }

    /**
     * Looks for a schedule-detail route first in the intent extras and then in the stored pending
     * route; when either is valid it clears both copies, marks the route as coming from this
     * screen and opens ScheduleDetailActivity, returning true. Returns false and opens nothing
     * when neither source holds a valid route.
     */
    private boolean consumeScheduleDetailRoute(Intent sourceIntent) {
        Bundle routeBundle = ScheduleDetailRouteHelper.buildRouteBundle(
                sourceIntent == null ? null : sourceIntent.getExtras());
        if (!ScheduleDetailRouteHelper.hasValidRoute(routeBundle)) {
            routeBundle = ScheduleDetailRouteHelper.readPendingRoute();
        }
        if (!ScheduleDetailRouteHelper.hasValidRoute(routeBundle)) {
            return false;
        }
        // Both copies are cleared before launching so that a later onNewIntent or a re-created
        // activity does not open the same schedule a second time.
        ScheduleDetailRouteHelper.clearPendingRoute();
        ScheduleDetailRouteHelper.clearRouteFromIntent(sourceIntent);
        ScheduleDetailRouteHelper.markRouteFromIndex(routeBundle);
        ScheduleDetailActivity.getNewInstance(aty, routeBundle);
        return true;
    }

    /**
     * Fetches the club theme, stores it in the static clubTheme, rebuilds the menu table,
     * broadcasts the new theme and, outside BackgroundMode, swaps the home tab's icon and title
     * for the theme's logo and name when they are set.
     */
    public void getClubTheme() {
        ClubRequest.getInstance().getClubTheme(aty, true, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Callbacks may arrive after the user has left; a finishing activity skips all
                // updates so no views of a closing screen are touched.
                if (isFinishing()) {
                    return;
                }
                clubTheme = JsonUtils.object(t, ClubTheme.class);
                // Must follow the assignment above, because setIndexMenu returns early while
                // clubTheme is null.
                setIndexMenu();
                // 主题发生变化，需要及时更新首页菜单中的相关图标
                EventBus.getDefault().post(new ClubThemeRefreshEvent(clubTheme));

                // In BackgroundMode the home tab keeps the worktop icon and title set elsewhere,
                // so only the other modes take the theme's logo and name.
                MenuItem menuItem = bnv.getMenu().findItem(R.id.navigation_home);
                if (PreferUtils.getServiceMode() != ServiceMode.BackgroundMode.value()) {
                    if (!TextUtils.isEmpty(clubTheme.getServeLogo())) {
                        setMenuItemLogo(menuItem, clubTheme.getServeLogo());
                    }
                    if (!TextUtils.isEmpty(clubTheme.getServeName())) {
                        menuItem.setTitle(clubTheme.getServeName());
                    }
                }
            }
        });
    }

    /**
     * Reconciles the stored menu rows with the theme: index menus (added rows first, then
     * not-added) lose custom tests the club no longer has, then every index and bottom menu gets a
     * feature key; a key found in clubTheme.getFeatures() marks the row ADDED with its position as
     * sort index, otherwise NOT_ADDED. Each row is written back with dao.update.
     */
    public void setIndexMenu() {
        IndexMenuDaoV3 dao = new IndexMenuDaoV3();
        dao.createList();

        /**
         * 添加功能在前，未添加的功能在后
         */
        List<IndexMenuV3> list = dao.query(CustomMenuType.ADDED.value(), MenuType.INDEX_MENU.value());

        // 根据feature数据，给功能菜单排序
        if (clubTheme == null) {
            // Without a theme only the added rows have been queried and nothing is changed or
            // deleted.
            return;
        }
        list.addAll(dao.query(CustomMenuType.NOT_ADDED.value(), MenuType.INDEX_MENU.value()));
        // An explicit Iterator allows it.remove(); the row is deleted from the table and from the
        // in-memory list so the ordering pass below does not update a deleted row.
        for (Iterator<IndexMenuV3> it = list.iterator(); it.hasNext(); ) {
            IndexMenuV3 indexMenuV3 = it.next();

            if (!isContainsTest(indexMenuV3)) {
                dao.delete(indexMenuV3);
                it.remove();
            }
        }

        // An empty feature list leaves every row's type and index as they were.
        if (clubTheme.getFeatures().size() > 0) {
            for (Iterator<IndexMenuV3> it = list.iterator(); it.hasNext(); ) {
                IndexMenuV3 indexMenuV3 = it.next();
                String index = null;

                //赋值顺序
                if (indexMenuV3.getTestId() > 0) {
                    // Test menus use testId + 1 as their key, e.g. testId 7 gives "8"; other menus
                    // use the ServiceTopMenuType value looked up by title, and an unmatched title
                    // leaves the key null, which contains() never finds, so that row becomes
                    // NOT_ADDED.
                    index = (indexMenuV3.getTestId() + 1) + "";
                } else {
                    ServiceTopMenuType menuType = ServiceTopMenuType.getMenuTypeByDesc(indexMenuV3.getTitle());
                    if (menuType != null) {
                        index = menuType.value() + "";
                    }
                }

                if (clubTheme.getFeatures().contains(index)) {
                    // The feature list's order is the menu order, e.g. features ["3", "8", "1"]
                    // with key "8" gives index 1.
                    indexMenuV3.setIndex(clubTheme.getFeatures().indexOf(index));
                    indexMenuV3.setType(CustomMenuType.ADDED.value());
                } else {
                    // 未定制功能，隐藏
                    indexMenuV3.setType(CustomMenuType.NOT_ADDED.value());
                }
                dao.update(indexMenuV3);
            }

            /**
             * 底部导航栏的运动测试和体态评估
             */
            List<IndexMenuV3> bottomList = dao.query(CustomMenuType.ADDED.value(), MenuType.OTHER_MENU.value());
            // Bottom menus are keyed only by title lookup; they have no test ids and are not
            // filtered by isContainsTest.
            bottomList.addAll(dao.query(CustomMenuType.NOT_ADDED.value(), MenuType.OTHER_MENU.value()));
            for (Iterator<IndexMenuV3> it = bottomList.iterator(); it.hasNext(); ) {
                IndexMenuV3 indexMenuV3 = it.next();
                String index = null;

                //赋值顺序
                ServiceTopMenuType menuType = ServiceTopMenuType.getMenuTypeByDesc(indexMenuV3.getTitle());
                if (menuType != null) {
                    index = menuType.value() + "";
                }
                if (clubTheme.getFeatures().contains(index)) {
                    indexMenuV3.setIndex(clubTheme.getFeatures().indexOf(index));
                    indexMenuV3.setType(CustomMenuType.ADDED.value());
                } else {
                    // 未定制功能，隐藏
                    indexMenuV3.setType(CustomMenuType.NOT_ADDED.value());
                }
                dao.update(indexMenuV3);
            }
        }
    }

    /**
     * A testId of 0 marks a non-test menu, which is always kept; any other id is kept only when
     * one of clubTheme.getCustomTests() has the same id. Callers must ensure clubTheme is
     * non-null.
     */
    private boolean isContainsTest(IndexMenuV3 indexMenuV3) {
        if (indexMenuV3.getTestId() == 0) {
            return true;
        }

        for (ClubTest clubTest : clubTheme.getCustomTests()) {
            if (indexMenuV3.getTestId() == clubTest.getTestId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts trainees whose birthday, formatted as "MMdd", equals today's "MMdd", so the year is
     * ignored; a positive count shows a dialog linking to the birthday list and reveals the icon.
     * Any exception, including a null list, is caught and leaves the icon hidden.
     */
    private void updateBirthday() {
        try {
            ivBirthday.setVisibility(View.GONE);
            birthdayTraineeNum = 0;
            String birthday;
            for (ClubTraineeInfo bean : traineeInfoList) {
                if (bean.getBirthday() != null) {
                    // 设置生日提醒
                    birthday = DateUtils.timestamp2Str(bean.getBirthday(), "MMdd");
                    if (DateUtils.getNowTime("MMdd").equals(birthday)) {
                        birthdayTraineeNum += 1;
                    }
                }
            }

            if (birthdayTraineeNum > 0) {
                // The dialog's callback opens the birthday trainee list; the text includes the
                // count.
                UIHelper.create().getBirthdayDialog(aty, "今天你有" + birthdayTraineeNum + "位客户过生日，"
                        + " 记得送上祝福表达心意哦～", new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        showActivity(aty, TraineeList4BirthDayActivity.class);
                    }
                });
                // Remembered so onPageSelected can show the icon again when the user returns to
                // the home page.
                isShowBirthday = true;
                ivBirthday.setVisibility(View.VISIBLE);
            } else {
                ivBirthday.setVisibility(View.GONE);
            }
        } catch (Exception err) {

        }
    }

    boolean isExpiry = false;

    /**
     * Shows a blocking hint only for a release build, with settings loaded, on a phone, for a
     * non-admin whose club disallows phone login; each of those conditions returns early
     * otherwise. The dialog offers logging out or switching team.
     */
    private void usePadHint() {
        if (Utils.isApkInDebug(aty)) {
            return;
        }
        // Settings arrive via getSettingInfo, whose success callback calls this method again, so
        // the check still runs once the data is present.
        if (UserInfoManager.getInstance().getSetting() == null) {
            return;
        }

        if (QMUIDeviceHelper.isTablet(aty)) {
            // 是pad，忽略
            return;
        }
        if (UserInfoManager.getInstance().getClub().isAdmin()) {
            return;
        }
        // 是普通员工，如果允许手机登录，忽略
        if (UserInfoManager.getInstance().getSetting().getAllowCellphoneLogin()) {
            return;
        }

        // 不允许手机登录，提示
        if (usePadHintDialog != null) {
            // A dialog still on screen is left alone so repeated onResume calls do not stack
            // copies; a dismissed one is replaced by a new instance.
            if (usePadHintDialog.isShowing()) {
                return;
            }
        }

        usePadHintDialog = UIHelper.create()
                .getHintDialog(aty, "设备权限不足", "场馆希望大家使用平板服务会员：）", "退出登录", "切换团队", false, 0, 0, new CallBack() {
                    // The String callback logs out and the int callback opens team switching.
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        Utils.logout();
                    }

                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        showActivity(aty, TeamChangeClubActivity.class);
                    }
                });
    }

    boolean isShowBirthday = false;

    @Override
    public void initWidget() {
        super.initWidget();
        // A null tint list makes the menu draw the pressed and normal mipmaps in their own colours
        // instead of tinting them.
        bnv.setItemIconTintList(null);
        bnv.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    /**
     * The nav item currently checked by onPageSelected; it is unchecked and replaced on every page
     * change.
     */
    private MenuItem menuItem;

    @Override
    public void initData() {
        super.initData();
        pageTitle = "主页";

        // Cleared on entering the main screen, so a previous logout no longer counts as in
        // progress.
        AppContext.isLogout = false;
        StatusBarUtil.setColorNoTranslucent(aty, getResources().getColor(R.color.colorPrimary));
        toolBar.setVisibility(View.GONE);
        toolBar.setBlackTheme2();

        ivBirthday.setVisibility(View.GONE);
        // The adapter's page count comes from getLength (2, 3 or 4), which must match the menu
        // visibility that setBnv applies below.
        mPageAdapter = new IndexPageAdapterV3(aty, getSupportFragmentManager(),
                getLength());
        mViewPager.setAdapter(mPageAdapter);
        // A limit of 4 covers every page in the largest layout, so switching tabs never destroys
        // and recreates a page fragment.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCanScroll(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Menu items keep fixed slots (0 home, 1 schedule, 2 manage, 3 mine) even when hidden,
            // so the page position is shifted to its slot: with 2 pages, page 1 maps to slot 3
            // (mine); with 3 pages, pages 1 and 2 map to slots 2 and 3, skipping hidden schedule;
            // with 4 pages the position is used as is.
            @Override
            public void onPageSelected(int position) {
                if (menuItem != null) {
                    menuItem.setChecked(false);
                    menuItem = null;
                }
                // Slot 0 is explicitly unchecked since the menu may still mark it checked from its
                // initial state.
                bnv.getMenu().getItem(0).setChecked(false);
                if (getLength() == 2) {
                    if (position == 1) {
                        position += 2;
                    }
                } else if (getLength() == 3) {
                    if (position >= 1) {
                        position += 1;
                    }
                }

                menuItem = bnv.getMenu().getItem(position);
                menuItem.setChecked(true);
                // Every tab first returns to its normal icon, then the switch below gives only the
                // selected tab its pressed icon and sets which overlay views are visible.
                resetToDefaultIcon();

                switch (menuItem.getItemId()) {
                    case R.id.navigation_schedule:
                        menuItem.setIcon(R.mipmap.ic_home_schedule_pressed);

                        toolBar.setVisibility(View.GONE);
                        ivBirthday.setVisibility(View.GONE);
                        ivHelp.setVisibility(View.GONE);
                        vCertifiedHint.setVisibility(View.GONE);
                        break;
                    case R.id.navigation_home:
                        if (PreferUtils.getServiceMode() == ServiceMode.BackgroundMode.value()) {
                            menuItem.setIcon(R.mipmap.ic_worktop_pressed);
                        } else {
                            // A theme logo downloaded by setMenuItemLogo is left in place; only a
                            // missing logo falls back to the bundled pressed logo.
                            if (clubTheme == null || TextUtils.isEmpty(clubTheme.getServeLogo())) {
                                menuItem.setIcon(R.mipmap.ic_logo_2);
                            }
                        }

                        toolBar.setVisibility(View.GONE);

                        if (isShowBirthday) {
                            ivBirthday.setVisibility(View.VISIBLE);
                        } else {
                            ivBirthday.setVisibility(View.GONE);
                        }

                        vCertifiedHint.setVisibility(View.GONE);
                        // The help icon and its certificate dot appear only on the home page and
                        // only when the local config allows the help icon.
                        if (localConfig != null && localConfig.isShowHelpIcon()) {
                            ivHelp.setVisibility(View.VISIBLE);
                            if (certificate != null) {
                                if (!certificate.getCertified()) {
                                    vCertifiedHint.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                    case R.id.navigation_manage:
                        // The same slot serves team management in BackgroundMode and customers in
                        // other modes, so both title and icon are set here.
                        if (PreferUtils.getServiceMode() == ServiceMode.BackgroundMode.value()) {
                            menuItem.setIcon(R.mipmap.ic_manage_pressed);
                            menuItem.setTitle("团队管理");
                        } else {
                            menuItem.setIcon(R.mipmap.ic_home_trainee_pressed);
                            menuItem.setTitle("客户");
                        }

                        toolBar.setVisibility(View.GONE);
                        ivBirthday.setVisibility(View.GONE);
                        ivHelp.setVisibility(View.GONE);
                        vCertifiedHint.setVisibility(View.GONE);
                        break;
                    case R.id.navigation_mine:
                        menuItem.setIcon(R.mipmap.ic_home_mine_pressed);
                        toolBar.setVisibility(View.GONE);
                        ivBirthday.setVisibility(View.GONE);
                        ivHelp.setVisibility(View.GONE);
                        vCertifiedHint.setVisibility(View.GONE);
                        break;
                }
            }


            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        /**
         * 如果静态评估没有自定义，则使用默认的
         */
        if (TextUtils.isEmpty(PreferUtils.getStaticEvaluate(aty))) {
            // When no static-evaluation setup is saved, a default with three views (left, right,
            // behind) is stored as JSON.
            StaticEvaluateConfig config = new StaticEvaluateConfig();
            config.getStaticEvaluates().add(getString(R.string.left_side));
            config.getStaticEvaluates().add(getString(R.string.right_side));
            config.getStaticEvaluates().add(getString(R.string.behind));
            PreferUtils.setStaticEvaluate(aty, JsonUtils.toJson(config));
        }

        bindTimerService();
        // setBnv must configure the menu before the initial page is chosen; in the 3-page layout
        // the screen opens on page 1, the team management tab.
        setBnv();
        if (getLength() == 3) {
            mViewPager.setCurrentItem(1);
        }

        if (PreferUtils.getShakeBack()) {
            // The shake listener is registered only if the preference is on; UpdateShakeBackEvent
            // toggles it later.
            listenerShake();
        }
        // The trainee list feeds the birthday count; the call is skipped when a list is already
        // loaded.
        getTraineeList();

        /**
         * 帮助按钮
         */
        ivHelp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // The icon's width and height are zero until laid out, so positioning waits for the
            // first layout pass and the listener removes itself on that pass. A saved left of -1
            // means no saved position: the default sits near the right edge, e.g. screen 1080 px
            // and icon 100 px on a phone gives leftMargin 1080 - 130 = 950, and 160 dp above the
            // bottom.
            @Override
            public void onGlobalLayout() {
                // 移除布局监听器，避免重复回调
                ivHelp.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivHelp.getLayoutParams();
                if (PreferUtils.getHelpPositionLeft() == -1) {
                    if (QMUIDeviceHelper.isTablet(aty)) {
                        layoutParams.leftMargin = DensityUtils.getScreenW(aty) - (int) (ivHelp.getWidth() * 1.6);
                    } else {
                        layoutParams.leftMargin = DensityUtils.getScreenW(aty) - (int) (ivHelp.getWidth() * 1.3);
                    }
                    layoutParams.topMargin = DensityUtils.getScreenH(aty) - ivHelp.getHeight() - DensityUtils.dip2px(aty, 160);
                } else {
                    layoutParams.leftMargin = PreferUtils.getHelpPositionLeft();
                    layoutParams.topMargin = PreferUtils.getHelpPositionTop();
                }
                ivHelp.setLayoutParams(layoutParams);
            }
        });


        // DOWN records the start point, MOVE drags the icon by the delta and clamps it, UP snaps
        // it to the nearer side edge and saves the position. Returning false lets the click
        // listener still fire, which is why isMoveHelp exists.
        ivHelp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        sx = (int) event.getRawX();
                        sy = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        int ex = (int) event.getRawX();
                        int ey = (int) event.getRawY();
                        //移动的距离
                        int dx = ex - sx;
                        int dy = ey - sy;

                        // A zero delta does not mark a drag, so a plain tap still opens the help
                        // screen.
                        if (dx == 0 && dy == 0) {

                        } else {
                            isMoveHelp = true;
                        }
                        //移动后，组件所在的新位置
                        int l = ivHelp.getLeft() + dx;
                        int r = ivHelp.getRight() + dx;
                        int t = ivHelp.getTop() + dy;
                        int b = ivHelp.getBottom() + dy;
                        // layout() moves the view at once; the margins below are also set so the
                        // new position survives the next layout pass.
                        ivHelp.layout(l, t, r, b);

                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivHelp.getLayoutParams();
                        layoutParams.leftMargin = l;
                        layoutParams.topMargin = t;
                        // Horizontal clamp keeps leftMargin in [0, screenW - width]; vertically
                        // the icon stays at least 90 dp above the screen bottom, e.g. screen 2000
                        // px, icon 100 px and 90 dp = 270 px at density 3 give a maximum top of
                        // 1630.
                        if (l + ivHelp.getWidth() > DensityUtils.getScreenW(aty)) {
                            layoutParams.leftMargin = DensityUtils.getScreenW(aty) - ivHelp.getWidth();
                        }

                        if (layoutParams.leftMargin < 0) {
                            layoutParams.leftMargin = 0;
                        }

                        // 上边距不超出屏幕底部
                        if ((layoutParams.topMargin + ivHelp.getHeight() + DensityUtils.dip2px(aty, 90)) > DensityUtils.getScreenH(aty)) {
                            layoutParams.topMargin = DensityUtils.getScreenH(aty) - ivHelp.getHeight() - DensityUtils.dip2px(aty, 90);
                        }
                        if (layoutParams.topMargin < 0) {
                            layoutParams.topMargin = 0;
                        }
                        ivHelp.setLayoutParams(layoutParams);

                        // The reference point is reset so the next MOVE applies only the new
                        // movement.
                        sx = (int) event.getRawX();
                        sy = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        layoutParams = (ConstraintLayout.LayoutParams) ivHelp.getLayoutParams();
                        // Snaps to whichever side the icon's left edge is nearer, e.g. screen 1080
                        // px and icon 100 px: left 400 snaps to 0, left 700 snaps to 980.
                        if (ivHelp.getLeft() < DensityUtils.getScreenW(aty) / 2) {
                            layoutParams.leftMargin = 0;
                        } else {
                            layoutParams.leftMargin = DensityUtils.getScreenW(aty) - ivHelp.getWidth();
                        }
                        ivHelp.setLayoutParams(layoutParams);

                        /**
                         * 记录一下最后移动位置
                         */
                        lastMoveHelpTs = System.currentTimeMillis();

                        // Saved so the next initData restores this position instead of the
                        // default.
                        PreferUtils.setHelpPositionLeft(layoutParams.leftMargin);
                        PreferUtils.setHelpPositionTop(layoutParams.topMargin);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        bindClickListeners();

        /**
         * 设置用户协议
         */
        if (!PreferUtils.getAcceptAgreement(aty)) {
            // The agreement flag is set ahead of the check just below, which gates push binding,
            // IM listener registration and the upgrade check.
            PreferUtils.setAcceptAgreement(aty, true);
        }

        if (PreferUtils.getAcceptAgreement(aty)) {
            mPushService = PushServiceFactory.getCloudPushService();

            // The push account alias is "PT_" plus the trainer id, e.g. id 42 gives "PT_42"; both
            // outcomes are only logged.
            mPushService.bindAccount("PT_" + UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    KJLoger.debug("bind success");
                }

                @Override
                public void onFailed(String code, String message) {
                    KJLoger.debug("bind account failed." + "errorCode: " + code + ", errorMsg:" + message);
                }
            });

            // Registered only inside this gate, while onDestroy removes all four listeners.
            V2TIMManager.getInstance().addIMSDKListener(imSdkListener);
            V2TIMManager.getInstance().addGroupListener(imGroupListener);
            V2TIMManager.getConversationManager().addConversationListener(imConversationListener);
            V2TIMManager.getInstance().addSimpleMsgListener(imSimpleMsgListener);
            getAppUpdateInfo();
        }
        // These requests run concurrently and their callbacks may return in any order, which is
        // why code reading clubTheme or certificate tolerates null.
        getSettingInfo();
        getClubTheme();
        getOpeningPoster();
        getCertified();

        // A pending schedule route takes precedence: the jumpPage routing is skipped, but the
        // compressed-image cleanup still runs before returning.
        if (consumeScheduleDetailRoute(getIntent())) {
            FileUtils.batchDelete();
            return;
        }

        Bundle bundle = getIntent() == null ? null : getIntent().getExtras();
        if (bundle != null) {
            // jumpPage names the screen to open with the same extras; an empty or unknown value
            // opens nothing.
            String jumpPage = bundle.getString("jumpPage", "");

            if (jumpPage.equals("ScheduleDetailActivity")) {
                ScheduleDetailActivity.getNewInstance(aty, bundle);
            } else if (jumpPage.equals("TraineeDetailActivity")) {
                TraineeDetailActivity.getNewInstance(aty, bundle);
            } else if (jumpPage.equals("TrainIndexActivity")) {
                TrainIndexActivity.getNewInstance2(aty, bundle);
            } else if (jumpPage.equals("BodyCheckIndexActivity")) {
                BodyCheckIndexActivity.getNewInstance(aty, bundle);
            } else if (jumpPage.equals("QuestionnaireIndexActivity")) {
                QuestionnaireIndexActivity.getNewInstance(aty, bundle);
            } else if (jumpPage.equals("TrainHistoryActivity")) {
                TrainHistoryActivity.getNewInstance(aty, bundle);
            }
        }

        // 删除压缩后的图片
        FileUtils.batchDelete();
    }

    /**
     * Stores the certificate and broadcasts it; onEvent(RefreshCertificateEvent) in this class
     * handles the same event type and refreshes the help icon and its dot.
     */
    private void getCertified() {
        CertifiedTaskRequest.getInstance().getTask(aty, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                certificate = JsonUtils.object(t, Certificate.class);
                EventBus.getDefault().post(new RefreshCertificateEvent(certificate));
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 根据是否有管理权限，而改变底部导航栏的数据
     */
    public int getLength() {
        // The tab count drives the adapter size, menu visibility in setBnv and the slot mapping in
        // onPageSelected and the nav listener: CustomerService mode gives 4 pages, otherwise
        // manage permission gives 3 and the rest get 2.
        if (PreferUtils.getServiceMode() == ServiceMode.CustomerService.value()) {
            return 4;
        }

        if (UserInfoManager.getInstance().isShowManage()) {
            return 3;
        }
        return 2;
    }

    /**
     * 置为默认的底部导航图标
     */
    private void resetToDefaultIcon() {
        // 工作台
        MenuItem menuItem = bnv.getMenu().findItem(R.id.navigation_home);
        // Home keeps a downloaded theme logo outside BackgroundMode; only a missing logo falls
        // back to the normal bundled icon.
        if (PreferUtils.getServiceMode() == ServiceMode.BackgroundMode.value()) {
            menuItem.setIcon(R.mipmap.ic_worktop_normal);
        } else {
            if (clubTheme == null || TextUtils.isEmpty(clubTheme.getServeLogo())) {
                menuItem.setIcon(R.mipmap.ic_logo_3);
            }
        }

        // 日程
        bnv.getMenu().findItem(R.id.navigation_schedule).setIcon(R.mipmap.ic_home_schedule_normal);

        // 服务
        menuItem = bnv.getMenu().findItem(R.id.navigation_manage);
        if (PreferUtils.getServiceMode() == ServiceMode.BackgroundMode.value()) {
            menuItem.setIcon(R.mipmap.ic_manage_normal);
        } else {
            menuItem.setIcon(R.mipmap.ic_home_trainee_normal);
        }

        // 我的
        bnv.getMenu().findItem(R.id.navigation_mine).setIcon(R.mipmap.ic_home_mine_normal);
    }

    /**
     * mineBadge is the badge currently attached to the last nav item; it is detached before a new
     * one is added, and posted runnables compare against it to drop outdated badges.
     */
    View mineBadge, scheduleBadge;

    /**
     * Detaches the view from its parent if it has one; a null view or a detached view is ignored.
     */
    private void removeViewFromParent(View mineBadge) {
        if (mineBadge != null && mineBadge.getParent() instanceof ViewGroup) {
            ((ViewGroup) mineBadge.getParent()).removeView(mineBadge);
        }
    }

    public void initUnReadMessageViews(int unReadNum) {

    }

    /**
     * Redraws the badge on the last nav item: any old badge is removed first, then a new one is
     * added unless count is 0 with the visitor hint off, count is 0 in 4-tab mode, or the upgrade
     * info is missing or excludes this club. The badge is placed in a runnable posted to the icon
     * view so its measured size is known.
     */
    public void initMineUnReadMessageViews(final int count) {
        try {
            if (isFinishing() || isDestroyed()) {
                return;
            }

            // View changes must run on the main thread, so a call from another thread is re-posted
            // with the same count and returns.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initMineUnReadMessageViews(count);
                    }
                });
                return;
            }

            if (mineBadge != null) {
                mineBadge.setVisibility(View.GONE);
                removeViewFromParent(mineBadge);
            }


            if (count == 0 && PreferUtils.getShowVisitorHint() == false) {
                return;
            }

            if (count == 0 && getLength() == 4) {
                return;
            }

            // An empty gray list means every club qualifies, e.g. ids [] shows the badge, [5, 9]
            // shows it for club 9, and club 7 returns without one.
            if (appUpgradeInfo != null && (appUpgradeInfo.getGrayClubIds().size() <= 0 ||
                    appUpgradeInfo.getGrayClubIds().contains(UserInfoManager.getInstance().getClubId()))) {
            } else {
                return;
            }

            BottomNavigationMenuView bottomNavigationMenuView = null;
            //先获取到BottomNavigationMenuView，它是bnv的子View
            for (int i = 0; i < bnv.getChildCount(); i++) {
                View child = bnv.getChildAt(i);
                if (child instanceof BottomNavigationMenuView) {
                    bottomNavigationMenuView = (BottomNavigationMenuView) child;
                    break;
                }
            }
            // The nav view's internal BottomNavigationMenuView is found among its children; if
            // none is found no badge is added.
            if (bottomNavigationMenuView != null) {
                /**
                 * 在最后一个Item（“我的”）上显示
                 */
                BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(bottomNavigationMenuView.getChildCount() - 1);
                // 每个Item中的第一个View就是它的 ICON 了
                View iv = itemView.getChildAt(0);

                final View badge;
                // 根据外部传递下来的数字显示小红点及数字
                badge = LayoutInflater.from(this)
                        .inflate(PreferUtils.getShowVisitorHint() && getLength() != 4 ? R.layout.item_red_dot_new_version : R.layout.item_red_dot, bottomNavigationMenuView, false);
                // Recorded before the post, so a later call replacing mineBadge makes this badge's
                // pending runnable exit.
                mineBadge = badge;

                // 设置小红点相对于父控件的位置，居中，需要父控件padding为0，否则不准
                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(badge.getLayoutParams());
                iv.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        // Another call has produced a newer badge in the meantime; only the newest
                        // one is attached.
                        if (badge != mineBadge) {
                            return;
                        }

                        // Visitor-hint layout: top 4 px and left = icon width - 4 dp; the plain
                        // dot sits half its height above the icon with left = half the icon width,
                        // e.g. icon 72 px gives left 36.
                        if (PreferUtils.getShowVisitorHint() && getLength() != 4) {
                            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

                            lp.topMargin = 4;
                            lp.leftMargin = iv.getWidth() - DensityUtils.dip2px(aty, 4);
                        } else {
                            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

                            lp.topMargin = iv.getTop() - lp.height / 2;
                            lp.leftMargin = iv.getWidth() / 2;
                        }

                        // 判断是否已经存在了小红点，如果某角标已设置过，则调用此方法不会发生任何改变
                        // 如：如果 A 角标已经显示了具体数值，后又需求要显示小红点（无数值），则此时视图不会发生变化
                        // 所以，需要先移除原有视图
                        removeViewFromParent(badge);

                        // Guards against a badge that still has a parent after removal, because
                        // adding a view that already has a parent throws.
                        if (badge.getParent() != null) {
                            return;
                        }

                        itemView.addView(badge, lp);
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Downloads the logo on the thread pool and sets it as the item's icon on the UI thread; a
     * failed download leaves the current icon.
     */
    private void setMenuItemLogo(final MenuItem menuItem, final String url) {
        ThreadPoolUtils.getNewInstance().submit(new Runnable() {
            @Override
            public void run() {
                ImageUtils.getBitmap(url, new ProgressListener() {
                    @Override
                    public void onSuccess(final Bitmap bitmap) {

                        aty.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                menuItem.setIcon(new BitmapDrawable(getResources(), bitmap));
                            }
                        });
                    }
                });
            }
        });
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        // Inverse of the slot mapping in onPageSelected: schedule is only visible in 4-tab mode
        // and is page 1; manage is page 1 with 3 tabs and page 2 otherwise; mine is always the
        // last page (1, 2 or 3). Returning true lets the item be shown as selected.
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    mViewPager.setCurrentItem(0);
                    return true;
                case R.id.navigation_schedule:
                    mViewPager.setCurrentItem(1);
                    return true;
                case R.id.navigation_manage:
                    if (getLength() == 3) {
                        mViewPager.setCurrentItem(1);
                    } else {
                        mViewPager.setCurrentItem(2);
                    }
                    return true;
                case R.id.navigation_mine:
                    if (getLength() == 3) {
                        mViewPager.setCurrentItem(2);
                    } else if (getLength() == 2) {
                        mViewPager.setCurrentItem(1);
                    } else {
                        mViewPager.setCurrentItem(3);
                    }
                    return true;
            }
            // Ids outside the four tabs are rejected so the selection does not change.
            return false;
        }

    };

    private void getOpeningPoster() {
        CertifiedTaskRequest.getInstance().getOpeningPoster(aty, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The raw response is stored unparsed.
                PreferUtils.setOpeningPoster(t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * The certificate dot is hidden first and only re-shown when the help icon is allowed, the
     * pager is on page 0 and the loaded certificate is not certified; when help is allowed but
     * another page is current, the icon's visibility is left unchanged.
     */
    private void setHelpIcon() {
        vCertifiedHint.setVisibility(View.GONE);
        //在第一页才显示问号
        if (localConfig.isShowHelpIcon()) {
            if (mViewPager.getCurrentItem() == 0) {
                ivHelp.setVisibility(View.VISIBLE);

                if (certificate != null) {
                    if (!certificate.getCertified()) {
                        vCertifiedHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            ivHelp.setVisibility(View.GONE);
        }
    }

    ///////////////////////////// IM start////////////////////////////////
    private void handleImTextMessage(String text) {
        // Only texts containing "code" are parsed as TrtcBaseCommand and re-posted on EventBus
        // with the raw text and its code; a parse failure is shown as an error toast, and other
        // texts are ignored.
        if (!TextUtils.isEmpty(text) && text.contains("code")) {
            try {
                TrtcBaseCommand bean = JsonUtils.object(text, TrtcBaseCommand.class);
                EventBus.getDefault().post(new ReceiveTrtcMsgEvent(text, bean.getCode()));
            } catch (Exception err) {
                ViewInject.toastError(err.getMessage());
            }
        }
    }

    // 服务器连接状态监听
    private final V2TIMSDKListener imSdkListener = new V2TIMSDKListener() {
        // The connection callbacks only log; no reconnect or relogin is triggered here.
        @Override
        public void onConnecting() {
            Log.i(tag, "onConnecting");
        }

        @Override
        public void onConnectFailed(int code, String error) {
            Log.i(tag, "onConnectFailed: " + code + ", " + error);
        }

        @Override
        public void onConnectSuccess() {
            Log.i(tag, "onConnectSuccess");
        }

        @Override
        public void onKickedOffline() {
            Log.i(tag, "onKickedOffline");
        }

        @Override
        public void onUserSigExpired() {
            Log.i(tag, "onUserSigExpired");
        }
    };

    // 创建群组监听
    private final V2TIMGroupListener imGroupListener = new V2TIMGroupListener() {
        @Override
        public void onGroupCreated(String groupID) {
            Log.i(tag, "onGroupCreated: " + groupID);
        }
    };

    // 接收消息监听
    private final V2TIMSimpleMsgListener imSimpleMsgListener = new V2TIMSimpleMsgListener() {

        /**
         * 收到 C2C 文本消息
         *
         * @param msgID     消息 ID
         * @param sender    发送者信息
         * @param text      消息内容
         */
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            // C2C and group texts go through the same handler, so commands are accepted from
            // either source.
            handleImTextMessage(text);
        }

        /**
         * 收到群文本消息
         *
         * @param msgID     消息 ID
         * @param groupID   群组 ID
         * @param sender    发送者信息
         * @param text      消息内容
         */
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            handleImTextMessage(text);
        }

    };

    // 会话列表监听器
    private final V2TIMConversationListener imConversationListener = new V2TIMConversationListener() {
        // Conversation changes are only logged.
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            Log.i(tag, "onConversationChanged, conversation size: " + conversationList.size());
        }

        @Override
        public void onSyncServerStart() {
            Log.i(tag, "onSyncServerStart");
        }
    };

    ///////////////////////////// IM end////////////////////////////////

    ServiceConnection mServiceConnection = new ServiceConnection() {
        // Binding is requested in initData and released in onDestroy; on connection the binder is
        // cast to TimerBinder and its timer is started.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            TimerService.TimerBinder binder = (TimerService.TimerBinder) iBinder;
            binder.timer();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    private void bindTimerService() {
        Intent intent = new Intent(aty, TimerService.class);
        aty.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void listenerShake() {
        ShakeListenerManager.getInstance().registerListener();
    }

    private void stopListenerShake() {
        ShakeListenerManager.getInstance().unregisterListener();
    }

    /**
     * Returns true only when every permission in ALL_PERMISSION is granted; otherwise it starts a
     * request with code 124 and returns false, and the outcome arrives through the permission
     * callbacks.
     */
    public boolean isAllowPermission() {
        if (!EasyPermissions.hasPermissions(aty, BasePermissionActivity.ALL_PERMISSION)) {
            EasyPermissions.requestPermissions(aty, "本应用需要以下权限，才可正常运行", 124, BasePermissionActivity.ALL_PERMISSION);
            return false;
        }
        return true;
    }

    /**
     * Both icons share onViewClicked, which tells them apart by view id.
     */
    private void bindClickListeners() {
        ivHelp.setOnClickListener(this::onViewClicked);
        ivBirthday.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_help:
                // The flag is set only by dragging the help icon, and whichever icon is clicked
                // next consumes it, so a birthday click right after a drag is swallowed too.
                if (isMoveHelp) {
                    isMoveHelp = false;
                    return;
                }
                HelpActivity.getNewInstance(aty, certificate);
                break;
            case R.id.iv_birthday:
                if (isMoveHelp) {
                    isMoveHelp = false;
                    return;
                }
                showActivity(aty, TraineeList4BirthDayActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates through view binding and assigns the view fields, so it must run before initWidget
     * and initData touch them.
     */
    @Override
    public void setRootView() {
        binding = IndexVersion2Binding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        bnv = binding.bnv;
        mViewPager = binding.vp;
        toolBar = binding.toolbar;
        ivBirthday = binding.ivBirthday;
        ivHelp = binding.ivHelp;
        //问号下小红点
        vCertifiedHint = binding.vCertifiedHint;
    }

    @Override
    public void onBackPressedSupport() {
        // When launched with returnToCallerOnBack, back closes this task's activities; otherwise
        // the task goes to the background and this activity stays alive.
        if (shouldReturnToCallerOnBack()) {
            finishAffinity();
            return;
        }
        moveTaskToBack(true);
    }

    private boolean shouldReturnToCallerOnBack() {
        Intent intent = getIntent();
        return intent != null && intent.getBooleanExtra("returnToCallerOnBack", false);
    }

    @Override
    protected void onDestroy() {
        // Every IM listener is removed so the SDK no longer holds this destroyed activity, and the
        // timer binding from initData is released.
        super.onDestroy();
        V2TIMManager.getInstance().removeSimpleMsgListener(imSimpleMsgListener);
        V2TIMManager.getConversationManager().removeConversationListener(imConversationListener);
        V2TIMManager.getInstance().removeGroupListener(imGroupListener);
        V2TIMManager.getInstance().removeIMSDKListener(imSdkListener);
        unbindService(mServiceConnection);
    }

    @Subscribe
    public void onEvent(UpdateShakeBackEvent event) {
        // Registers or unregisters the shake listener to match the current preference.
        if (PreferUtils.getShakeBack()) {
            listenerShake();
        } else {
            stopListenerShake();
        }
    }

    /**
     * After a club or mode change the menu, adapter length and pages are rebuilt before choosing a
     * page, since getLength may now return a different count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeClubEvent event) {
        setBnv();
        mPageAdapter.setLength(getLength());
        mPageAdapter.notifyDataSetChanged();


        if (event.isGoToMine()) {
            // The last page is always mine: page 1, 2 or 3 for 2, 3 or 4 tabs.
            mViewPager.setCurrentItem(mPageAdapter.getLength() - 1);
        } else {
            // Otherwise the default page is chosen, matching initData: page 1 in the 3-tab layout,
            // page 0 otherwise.
            if (getLength() == 3) {
                mViewPager.setCurrentItem(1);
            } else {
                mViewPager.setCurrentItem(0);
            }
        }

        // Only CustomerService mode reloads trainees for the birthday check; other modes just hide
        // the birthday icon.
        if (PreferUtils.getServiceMode() == ServiceMode.CustomerService.value()) {
            traineeInfoList = null;
            getTraineeList();
        } else {
            ivBirthday.setVisibility(View.GONE);
        }

        // Settings and theme are fetched again because both belong to the newly selected club.
        getSettingInfo();
        getClubTheme();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateTimeEvent event) {
        // While the change-mode hint is pending the help icon is never tucked; showGuide clears
        // that flag when its guide finishes.
        if (localConfig.isShowChangeModeHint()) {
            return;
        }

        // Tucks the visible icon half off its edge after 5 s without a drag, e.g. screen 1080 px
        // and icon 100 px: at the left edge leftMargin becomes -50, otherwise 1030. The timestamp
        // reset makes the check repeat every 5 s.
        if (System.currentTimeMillis() - lastMoveHelpTs > 5000) {
            if (ivHelp.getVisibility() == View.VISIBLE) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivHelp.getLayoutParams();

                if (ivHelp.getLeft() <= 0) {
                    layoutParams.leftMargin = -ivHelp.getWidth() / 2;
                    ivHelp.setLayoutParams(layoutParams);
                } else if (layoutParams.leftMargin < DensityUtils.getScreenW(aty) + ivHelp.getWidth() / 2) {
                    layoutParams.leftMargin = DensityUtils.getScreenW(aty) - ivHelp.getWidth() / 2;
                    ivHelp.setLayoutParams(layoutParams);
                }
                lastMoveHelpTs = System.currentTimeMillis();
            }
        }
    }

    /**
     * Sets the menu for the tab count: 2 hides schedule and manage and shows slot 0 with the
     * worktop icon and personal title; 3 shows manage as team management; 4 shows all items, with
     * slot 2 as customers and slot 0 taking the theme's logo and name when set, or the bundled
     * logo and default title.
     */
    private void setBnv() {
        if (getLength() == 2) {
            initUnReadMessageViews(0);
            bnv.getMenu().findItem(R.id.navigation_schedule).setVisible(false);
            bnv.getMenu().findItem(R.id.navigation_manage).setVisible(false);

            bnv.getMenu().getItem(0).setIcon(R.mipmap.ic_worktop_pressed);
            bnv.getMenu().getItem(0).setTitle("个人管理");
        } else if (getLength() == 3) {
            initUnReadMessageViews(0);
            bnv.getMenu().findItem(R.id.navigation_schedule).setVisible(false);
            bnv.getMenu().findItem(R.id.navigation_manage).setVisible(true);

            bnv.getMenu().getItem(2).setIcon(R.mipmap.ic_manage_normal);
            bnv.getMenu().getItem(0).setIcon(R.mipmap.ic_worktop_pressed);
            bnv.getMenu().getItem(0).setTitle("个人管理");
            bnv.getMenu().getItem(2).setTitle("团队管理");
        } else {
            bnv.getMenu().findItem(R.id.navigation_schedule).setVisible(true);
            bnv.getMenu().findItem(R.id.navigation_manage).setVisible(true);

            bnv.getMenu().getItem(2).setIcon(R.mipmap.ic_home_trainee_normal);
            bnv.getMenu().getItem(2).setTitle("客户");
            if (clubTheme == null || TextUtils.isEmpty(clubTheme.getServeLogo())) {
                bnv.getMenu().getItem(0).setIcon(R.mipmap.ic_logo_2);
            } else {
                setMenuItemLogo(bnv.getMenu().getItem(0), clubTheme.getServeLogo());
            }

            if (clubTheme == null || TextUtils.isEmpty(clubTheme.getServeName())) {
                bnv.getMenu().getItem(0).setTitle("服务");
            } else {
                bnv.getMenu().getItem(0).setTitle(clubTheme.getServeName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetIndexTabEvent event) {
        try {
            // The position is used as a raw page index; any exception from setCurrentItem is
            // ignored.
            mViewPager.setCurrentItem(event.getPos());
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestPermissionEvent event) {
        // Accepting the agreement persists the flag and then starts the storage permission
        // request.
        PreferUtils.setAcceptAgreement(AppContext.mCtx, true);
        // 同意之后，开始请求各个权限
        requestStoragePermission();
    }

    @Subscribe
    public void onEvent(SendImMsgEvent event) {
        // Messages are dropped unless the IM SDK is logged in; the group id is the trainee id as
        // text and the priority argument is 0.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            return;
        }

        V2TIMManager.getInstance().sendGroupTextMessage(event.getData(), String.valueOf(event.getTraineeId()), 0, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Log.e(tag, "SendMsg ok");
            }

            @Override
            public void onError(int code, String desc) {
                Log.d(tag, "send message failed. code: " + code + " errmsg: " + desc);
            }
        });
    }

    @Subscribe
    public void onEvent(ImLoginEvent event) {
        // IM login happens only on request through this event, not automatically in initData.
        loginIm();
    }

    @Subscribe
    public void onEvent(IndexClubThemeRefreshEvent event) {
        getClubTheme();
    }

    @Subscribe
    public void onEvent(RefreshSettingEvent event) {
        getSettingInfo();
    }

    //显示或隐藏，并且有没有完善证书
    @Subscribe
    public void onEvent(RefreshCertificateEvent event) {
        // Replaces the stored certificate and refreshes the help icon and its dot.
        certificate = event.getCertificate();
        setHelpIcon();
    }

    @Subscribe
    public void onEvent(ShowRobotGuideEvent event) {
        showGuide();
    }

    @Subscribe
    public void onEvent(ShowCourseManageGuideEvent event) {
        // Jumps to page 1, whose tab depends on the current tab count.
        mViewPager.setCurrentItem(1);
    }

    /**
     * Highlights the help layout with one circle of radius 120 anchored on the help icon. When it
     * finishes the mode switches to BackgroundMode and ChangeClubEvent(true) rebuilds the tabs and
     * jumps to the mine page; 400 ms later the change-mode hint is cleared, which also re-enables
     * auto-tucking, and the mine guide is requested.
     */
    private void showGuide() {
        List<Integer> ids = new ArrayList<>();
        List<Float> radius = new ArrayList<>();
        List<Integer> viewTypes = new ArrayList<>();

        ids.add(R.layout.help_hint);
        viewTypes.add(ShapeType.Circle.value());
        radius.add(120f);

        startTarget(ids, radius, viewTypes, new CallBack() {
            @Override
            public void finish(String result) {
                super.finish(result);

                PreferUtils.setServiceMode(ServiceMode.BackgroundMode.value());
                EventBus.getDefault().post(new ChangeClubEvent(true));

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        localConfig.setShowChangeModeHint(false);
                        PreferUtils.setLocalConfig(localConfig);
                        EventBus.getDefault().post(new ShowMineGuideEvent());
                    }
                }, 400);
            }
        }, ivHelp);
    }

    public void getTraineeList() {
        // Returns at once when a list is already loaded, so repeated calls cost no request.
        if (traineeInfoList != null) {
            return;
        }

        // Requests page 0 with an empty search condition, then parses the list and recomputes the
        // birthday count.
        TraineeRequest.getInstance().getTraineeList2(aty, 0, new ClubTraineeSearchCondition(), true, null, new HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                traineeInfoList = JsonUtils.listObject(response, new TypeToken<List<ClubTraineeInfo>>() {
                }.getType());
                updateBirthday();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Stores and broadcasts the upgrade info, then decides whether to open UpgradeActivity2. Type
     * 3 never prompts, and a server version no newer than the installed one clears the saved
     * record. Otherwise a saved record throttles prompts: its popInterval holds the last prompt
     * time and its popTimes the prompts so far, while the server's fields give the minimum gap in
     * ms and the maximum count, with 0 disabling that limit.
     */
    private void getAppUpdateInfo() {
        AuthRequest.getInstance().getAppUpdateInfo(aty, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (IndexActivityV3.this.isFinishing()) {
                    return;
                }

                appUpgradeInfo = JsonUtils.object(json, AppUpgradeInfo.class);
                if (appUpgradeInfo != null) {
                    EventBus.getDefault().post(new AppUpgradeInfoRefreshEvent());
                }

                if (appUpgradeInfo == null || appUpgradeInfo.getUpgradeType() == 3) {
                    return;
                }

                // Clearing the record means the next newer version starts with a fresh prompt
                // count and timer.
                if (appUpgradeInfo.getVersionCode() <= SystemTool.getAppVersionCode(AppContext.mCtx)) {
                    PreferUtils.setUpgradeInfo("");
                    return;
                }

                if (!TextUtils.isEmpty(PreferUtils.getUpgradeInfo())) {
                    AppUpgradeInfo upgradeInfo = JsonUtils.object(PreferUtils.getUpgradeInfo(), AppUpgradeInfo.class);
                    if (appUpgradeInfo.getPopInterval() != 0) {
                        // E.g. a server gap of 3600000 ms and a last prompt 600000 ms ago returns
                        // without prompting.
                        if ((System.currentTimeMillis() - upgradeInfo.getPopInterval()) < appUpgradeInfo.getPopInterval()) {
                            return;
                        }
                    }

                    if (appUpgradeInfo.getPopTimes() != 0) {
                        // E.g. a server maximum of 3 with 3 prompts saved returns; with 2 saved
                        // the prompt runs and the count becomes 3.
                        if (upgradeInfo.getPopTimes() >= appUpgradeInfo.getPopTimes()) {
                            return;
                        }
                    }

                    upgradeInfo.setPopTimes(upgradeInfo.getPopTimes() + 1);
                    upgradeInfo.setPopInterval(System.currentTimeMillis());
                    PreferUtils.setUpgradeInfo(JsonUtils.toJson(upgradeInfo));
                } else {
                    // The first prompt for a version saves the server's own object as the record,
                    // with popInterval now holding the prompt time and a count of 1.
                    appUpgradeInfo.setPopInterval(System.currentTimeMillis());
                    appUpgradeInfo.setPopTimes(1);
                    PreferUtils.setUpgradeInfo(JsonUtils.toJson(appUpgradeInfo));
                }

                UpgradeActivity2.getNewInstance(aty, appUpgradeInfo);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
            }
        });
    }

    /**
     * 获取更多设置
     */
    public void getSettingInfo() {
        // Parses the club's settings into UserInfoManager and re-runs the phone-login check; the
        // finish callback then sets up OSS from the stored settings when any exist.
        ClubRequest.getInstance().getClubTraineeInfoEditSetting(aty, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                if (UserInfoManager.getInstance().getSetting() == null) {
                    return;
                }
                AppContext.initOssIfNeeded(
                        UserInfoManager.getInstance().getSetting().getOssAKConfig(),
                        UserInfoManager.getInstance().getClubId()
                );
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ClubTraineeInfoEditSetting infoEditSetting = JsonUtils.object(t, ClubTraineeInfoEditSetting.class);
                // An unparseable response leaves the previously stored settings in place.
                if (infoEditSetting == null) {
                    return;
                }

                UserInfoManager.getInstance().setSetting(infoEditSetting);
                // Returns before the phone-login hint while setRootView has not yet bound the
                // views.
                if (vCertifiedHint == null) {
                    return;
                }

                usePadHint();
            }
        });
    }

    private void loginIm() {
        // Logs in with the trainer id as the IM user id and a signature generated from that id;
        // failures are logged and shown as "code:desc".
        String sig = GenerateTestUserSig.genTestUserSig("" + UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        V2TIMManager.getInstance().login("" + UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), sig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.d(tag, "login failed. code: " + code + " errmsg: " + desc);
                ViewInject.toastError(code + ":" + desc);
            }

            @Override
            public void onSuccess() {
                Log.d(tag, "login succ");
            }
        });
    }
}
