/*
 * Runs the launch screen. It picks a layout (opening poster, seasonal splash or plain splash),
 * waits for the user agreement, refreshes the trainer profile and then routes to the guide, login,
 * trainer info or index screen. setRootView chooses the layout and sets isShowPoster, which init()
 * and start() read later. With a poster, a four-second countdown or the skip button triggers
 * routing; otherwise a delayed runnable does, and the profile request's onFinish can shorten that
 * delay. Launch extras live in mBundle and are refreshed on new intents; a "jumpPage" extra skips
 * the wait. startActivity() has several triggers, and its finishing check lets only the first of
 * them route.
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ActivityStartBinding;
import com.tortelin.trainer.assistant.databinding.ActivityStartNewYearBinding;
import com.tortelin.trainer.assistant.databinding.OpeningPosterBinding;
import com.tortelin.trainer.assistant.domain.Guide;
import com.tortelin.trainer.assistant.domain.OpeningPoster;
import com.tortelin.trainer.assistant.domain.notification.NotificationDetail;
import com.tortelin.trainer.assistant.events.RequestPermissionEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;
import com.tortelin.trainer.assistant.frame.utils.SystemTool;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.receiver.AliPushReceiver;
import com.tortelin.trainer.assistant.ui.guide.GuideActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailRouteHelper;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.google.gson.reflect.TypeToken;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StartActivity extends BaseActivity {
    public static final String EXTRA_ROUTE_RECOVERY = "routeRecovery";
    public static final String EXTRA_RETURN_TO_CALLER_ON_BACK = "returnToCallerOnBack";
    Bundle mBundle;
    /**
     * Holds the delayed routing runnable, so it can be removed and posted again with a new delay.
     */
    Handler mHandler = new Handler();
    ImageView iv;
    ImageView ivBg;
    TextView tvSkip;
    View vDetail;
    List<OpeningPoster> openingPoster;
    boolean isShowPoster = false;
    boolean isShowNewYear = false;
    private CountDownTimer countDownTimer;
    long startTs;
    private OpeningPosterBinding openingPosterBinding;
    private ActivityStartBinding activityStartBinding;
    private ActivityStartNewYearBinding activityStartNewYearBinding;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startActivity();
        }
    };
    /**
     * Handles the profile request started by refreshUserInfo.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // Saves the raw response JSON in preferences, then passes null to the in-memory user
            // info.
            PreferUtils.setUserInfo(aty, t);
            UserInfoManager.getInstance().setUserInfo(null);
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Only the splash path is rescheduled; with a poster, the countdown decides when to
            // leave. Removing the earlier post replaces the 2.5 s or 5 s fallback from start().
            // Finishing 1200 ms after startTs gives a delay of 3000 + startTs − now = 1800 ms;
            // finishing after 3500 ms gives 0. Either way the splash lasts at least three seconds.
            if (!isShowPoster) {
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, System.currentTimeMillis() - startTs > 3000 ? 0 : 3000 + startTs - System.currentTimeMillis());
            }
        }
    };

    /**
     * Writes "jumpPage" into the caller's own bundle before launching.
     */
    public static void getNewInstance(Activity activity, Bundle mBundle, String jumpPage) {
        mBundle.putString("jumpPage", jumpPage);
        ((BaseActivity) activity).showActivity(activity, StartActivity.class, mBundle);
    }

    /**
     * Relies on setRootView having already bound the views and set isShowPoster and isShowNewYear.
     */
    private void init() {
        Utils.initStatusBar(aty, R.color.colorPrimary, R.color.colorPrimary);
        updateLaunchBundle(getIntent());
        EventBus.getDefault().register(this);
        if (isShowPoster) {
            if (QMUIDeviceHelper.isTablet(aty))
                ImageUtils.loadUrlWithCache(openingPoster.get(0).getPadImage(), iv);
            else
                ImageUtils.loadUrlWithCache(openingPoster.get(0).getImage(), iv);
            ImageUtils.loadUrlWithCache(openingPoster.get(0).getBgImage(), ivBg);
            vDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A poster without a link ignores taps, leaving the countdown or skip button
                    // to route.
                    if (!TextUtils.isEmpty(openingPoster.get(0).getLinkUrl())) {
                        Map<String, String> param = new HashMap<>();
                        if (!TextUtils.isEmpty(PreferUtils.getToken(aty))) {
                            // With a token, the trainer id and name come from the cached user
                            // info; otherwise fixed anonymous values are sent.
                            param.put("trainerId", "" + UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
                            param.put("trainerName", UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
                        } else {
                            param.put("trainerId", "0");
                            param.put("trainerName", "匿名");
                        }
                        MobclickAgent.onEvent(aty, "开屏海报点击", param);
                        WebViewActivity.getNewInstance(aty, "活动详情", openingPoster.get(0).getLinkUrl(), "", 0);
                        // Cancels the timer before finishing, so its onFinish never tries to route
                        // after the web page opens.
                        countDownTimer.cancel();
                        finish();
                    }
                }
            });

            tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity();
                }
            });

            // Ticks once a second for four seconds. l is the remaining milliseconds, so 2600 shows
            // as 2.
            countDownTimer = new CountDownTimer(4000, 1000) {
                @Override
                public void onTick(long l) {
                    tvSkip.setText(String.format(getResources().getString(R.string.skip_fomat), l / 1000));
                }

                @Override
                public void onFinish() {
                    startActivity();
                }
            };
            countDownTimer.start();
        }
        startTs = System.currentTimeMillis();
        cancelAllRequest = false;
        // Debug builds take their hosts from saved preferences instead of the compiled constants.
        if (Utils.isApkInDebug(aty)) {
            Constants.Host = PreferUtils.getBaseUrl(aty);
            Constants.BAIDU_AI_HOST = PreferUtils.getBaiduAiUrl(aty);
        }
        int version = SystemTool.getAppVersionCode(AppContext.mCtx);
        // Runs only when the hint is not already on and the version code differs from the one
        // saved at the previous launch. The flag is then set from whether the current code equals
        // one fixed value.
        if (!PreferUtils.getShowVisitorHint() &&
                PreferUtils.getKeyLastLauncherVersion() != (version)) {
            PreferUtils.setShowVisitorHint(SystemTool.getAppVersionCode(AppContext.mCtx) == 381);
        }
        PreferUtils.setKeyLastLauncherVersion(version);
        Utils.getTextSize();
        // Closes every other activity, so the routed screen starts from a cleared stack.
        KJActivityStack.create().finishOthersActivity(StartActivity.class);
        if (TextUtils.isEmpty(PreferUtils.getGuide())) {
            PreferUtils.setGuide(JsonUtils.toJson(new Guide()));
        }
        PreferUtils.setLastLauncherTime(aty, System.currentTimeMillis());
        if (isShowNewYear)
            ImageUtils.loadUrl("https://assets.example/images/ic_start_new_year.webp", iv, R.mipmap.ic_transparent);

        // With a jumpPage, routing happens after 300 ms. This skips start(), so no profile refresh
        // or apk cleanup runs on this path.
        if (mBundle == null || TextUtils.isEmpty(mBundle.getString("jumpPage"))) {
            start();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    StartActivity.this.startActivity();
                }
            }, 300);
        }
    }

    /**
     * Restarts the app in a fresh task and marks the extras as route recovery. It copies the given
     * extras instead of modifying them.
     */
    public static void launchForRouteRecovery(Activity activity, Bundle extras, String jumpPage) {
        Intent intent = new Intent();
        intent.setClass(activity, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle;
        if (extras == null) {
            bundle = new Bundle();
        } else {
            bundle = new Bundle(extras);
        }
        bundle.putString("jumpPage", jumpPage);
        bundle.putBoolean(EXTRA_ROUTE_RECOVERY, true);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    private void setStart() {
        // Uses the seasonal layout when both day-difference checks place today inside a fixed
        // window. Either way iv is bound for init().
        if (DateUtils.compareDayDiff(DateUtils.str2Timestamp("2022-01-19", "yyyy-MM-dd"), System.currentTimeMillis()) >= 0 && DateUtils.compareDayDiff(DateUtils.str2Timestamp("2022-02-16", "yyyy-MM-dd"), System.currentTimeMillis()) <= 0) {
            activityStartNewYearBinding = ActivityStartNewYearBinding.inflate(getLayoutInflater());
            setContentView(activityStartNewYearBinding.getRoot());
            iv = activityStartNewYearBinding.iv;
            isShowNewYear = true;
        } else {
            activityStartBinding = ActivityStartBinding.inflate(getLayoutInflater());
            setContentView(activityStartBinding.getRoot());
            iv = activityStartBinding.iv;
        }
    }

    private void startActivity() {
        // startActivity can be reached from the timer, the skip button, the runnable and the
        // jumpPage path. After the first call's finish(), later calls stop here.
        if (aty == null || aty.isFinishing())
            return;
        // Cancels any profile request still running, matched by its full URL.
        if (PreferUtils.getAcceptAgreement(aty))
            KJHttp.getInstance(null).cancel(Constants.Host + TrainerRequest.getInstance().trainerInfoUrl);
        if (PreferUtils.getGuideStart()) {
            showActivity(aty, GuideActivity.class);
        } else if (StringUtils.isEmpty(PreferUtils.getToken(aty)) || StringUtils.isEmpty(PreferUtils.getUserInfo(aty)) || UserInfoManager.getInstance().getClub().getCapacity() == 0) {
            showActivity(aty, LoginActivity.class);
        } else if (TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getTrainer().getName())) {
            showActivity(aty, TrainerInfoActivity.class);
        } else {
            if (mBundle != null && mBundle.containsKey("data")) {
                NotificationDetail detail = JsonUtils.object(mBundle.getString("data"), NotificationDetail.class);
                // Extras that do not parse as a notification, or a notification whose handling
                // throws, fall back to the index screen with the same extras.
                if (null == detail) {
                    IndexActivityV3.getNewInstance(aty, mBundle);
                } else {
                    try {
                        AliPushReceiver.dealNotification(aty, detail);
                    } catch (Exception e) {
                        IndexActivityV3.getNewInstance(aty, mBundle);
                    }
                }
            } else {
                IndexActivityV3.getNewInstance(aty, mBundle);
            }
        }
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        // Until the agreement is accepted nothing else starts; accepting saves the flag and runs
        // init(). On this first-accept path Beta.init is not called.
        if (!PreferUtils.getAcceptAgreement(aty)) {
            UIHelper.create().getAgreementDialog(aty, new CallBack() {
                @Override
                public void finish(String t) {
                    super.finish(t);
                    PreferUtils.setAcceptAgreement(aty, true);
                    StartActivity.this.init();
                }
            });
        } else {
            init();
            Beta.init(aty, false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        callBack = null;
        EventBus.getDefault().unregister(this);
        // Stops the poster countdown so it cannot fire after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        openingPosterBinding = null;
        activityStartBinding = null;
        activityStartNewYearBinding = null;
    }

    @Subscribe
    public void onEvent(RequestPermissionEvent event) {
        // Restarts the refresh and delayed routing when a permission event arrives.
        start();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent() calls and mBundle reflect the newest
        // launch.
        setIntent(intent);
        updateLaunchBundle(intent);
    }

    public void refreshUserInfo() {
        // Without a token no request is made, so routing relies only on the delay posted by
        // start().
        if (StringUtils.isEmpty(PreferUtils.getToken(aty))) {
            return;
        }
        TrainerRequest.getInstance().getTrainerInfo(aty, callBack);
    }

    @Override
    public void setRootView() {
        // The poster list is cached as JSON in preferences; an empty or absent value leaves
        // openingPoster null.
        if (!TextUtils.isEmpty(PreferUtils.getOpeningPoster()))
            openingPoster = JsonUtils.listObject2(PreferUtils.getOpeningPoster(), new TypeToken<List<OpeningPoster>>() {
            }.getType());
        // Only the first poster is used. A missing or empty list falls back to the splash layouts.
        if (openingPoster == null || openingPoster.size() == 0) {
            setStart();
        } else if (openingPoster.get(0).getShowType() == 2) {//日海报
            if (PreferUtils.getOpeningPosterStartDate().equals(DateUtils.getNowTime("yyyy-MM-dd")))//当天已显示过
                setStart();
            else {
                // Storing today's date means this daily poster appears once per day.
                openingPosterBinding = OpeningPosterBinding.inflate(getLayoutInflater());
                setContentView(openingPosterBinding.getRoot());
                iv = openingPosterBinding.iv;
                ivBg = openingPosterBinding.ivBg;
                tvSkip = openingPosterBinding.tvSkip;
                vDetail = openingPosterBinding.vDetail;
                isShowPoster = true;
                PreferUtils.setOpeningPosterStartDate(DateUtils.getNowTime("yyyy-MM-dd"));
            }
        } else {
            // Other poster types are shown on every launch until their effective time has passed.
            if (openingPoster.get(0).getEffectiveTime() > System.currentTimeMillis()) {
                openingPosterBinding = OpeningPosterBinding.inflate(getLayoutInflater());
                setContentView(openingPosterBinding.getRoot());
                iv = openingPosterBinding.iv;
                ivBg = openingPosterBinding.ivBg;
                tvSkip = openingPosterBinding.tvSkip;
                vDetail = openingPosterBinding.vDetail;
                isShowPoster = true;
                PreferUtils.setOpeningPosterStartDate(DateUtils.getNowTime("yyyy-MM-dd"));
            } else {
                setStart();
            }
        }
    }

    public void start() {
        refreshUserInfo();
        // Deletes a downloaded apk named after the current version name, which by now is
        // installed.
        FileUtils.deleteFile(FileUtils.getPrivateSavePath() + "/tortelin_assistant_" + SystemTool.getAppVersionName(aty) + ".apk");
        if (!isShowPoster) {
            // Without a token the wait is 2.5 s, with one 5 s. For the token case the profile
            // request's onFinish normally replaces this delay.
            if (StringUtils.isEmpty(PreferUtils.getToken(aty)))
                mHandler.postDelayed(runnable, 2500);
            else
                mHandler.postDelayed(runnable, 5000);
        }
    }

    private void updateLaunchBundle(Intent intent) {
        // A null intent gives a null bundle, and every later check treats that as having no
        // extras.
        mBundle = intent == null ? null : intent.getExtras();
        // 缓存详情页路由上下文
        ScheduleDetailRouteHelper.cachePendingRoute(mBundle);
    }
}
