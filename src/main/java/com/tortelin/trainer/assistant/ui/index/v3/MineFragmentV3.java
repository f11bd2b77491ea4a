/*
 * Builds the service-mode "My" page when its view is created: initData registers the fragment on
 * EventBus, wires the menu adapter's callback to map tapped title resources to screens, sets the
 * bell and mode-switch clicks, and requests the unread counts. getUnreadCount stores the answer in
 * the static field, shows the bell dot, passes the non-reservation count to an IndexActivityV3
 * host and posts both reservation events. The registration lasts until onDestroyView, and each
 * RefreshNotificationCountEvent meanwhile triggers another request.
 */
package com.tortelin.trainer.assistant.ui.index.v3;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.index.ListMenuAdapterV3;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.IndexMineV3Binding;
import com.tortelin.trainer.assistant.domain.notification.UnReadCount;
import com.tortelin.trainer.assistant.enums.ServiceMode;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.events.PostReservationUnReadCountEvent;
import com.tortelin.trainer.assistant.events.RefreshNotificationCountEvent;
import com.tortelin.trainer.assistant.events.ReservationUnReadCountEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.NotificationRequest;
import com.tortelin.trainer.assistant.ui.diet.DietClockInActivity;
import com.tortelin.trainer.assistant.ui.fatRate.BodyFatRateActivity;
import com.tortelin.trainer.assistant.ui.fatRate.BodyMuscleRateActivity;
import com.tortelin.trainer.assistant.ui.notification.NotificationListActivity;
import com.tortelin.trainer.assistant.ui.orm.AddOneRepMaxActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.draw.DrawActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeList4BirthDayActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "My" page in service mode: the tool and customer menus of ListMenuAdapterV3.initMineData,
 * the notification bell and the switch to background mode.
 * It also owns the unread counts of service mode. The last answer is kept in the static unReadCount,
 * which the schedule page reads for its reservation badge.
 */
public class MineFragmentV3 extends BaseFragment {

    /**
     * Null until the first answer of getUnreadCount.
     */
    public static UnReadCount unReadCount;

    /**
     * Set to null in onDestroyView, so callbacks that can arrive afterwards must check it, as
     * getUnreadCount does.
     */
    private IndexMineV3Binding binding;
    ListMenuAdapterV3 mMenuAdapter;

    /**
     * Takes no arguments; the page state comes from initData, not from a bundle.
     */
    public static MineFragmentV3 newInstance() {
        return new MineFragmentV3();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData runs before the root is returned, so it can use binding while the view is not
        // yet attached.
        binding = IndexMineV3Binding.inflate(inflater, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in initData, so each view lifetime has one registration; events
        // posted while no view exists are not received.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    private void initData() {
        pageTitle = "服务-我的";
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The callback gets the string resource id of the tapped entry.
        mMenuAdapter = new ListMenuAdapterV3(ListMenuAdapterV3.initMineData(), new CallBack() {
            @Override
            public void finish(int title) {
                super.finish(title);
                // A title with no case falls to default, so a new menu entry does nothing until it
                // is added here.
                switch (title) {
                    case R.string.body_diff:
                        TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.BODY_DIFF);
                        break;
                    case R.string.bodyFatRate:
                        showActivity(_mActivity, BodyFatRateActivity.class);
                        break;
                    case R.string.muscle_simulator:
                        showActivity(_mActivity, BodyMuscleRateActivity.class);
                        break;
                    case R.string.cal_calculate:
                        TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.CAL_CALCULATE);
                        break;
                    case R.string.static_bpm:
                        TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.HEART_RATE);
                        break;
                    case R.string.one_rep_max_2:
                        showActivity(_mActivity, AddOneRepMaxActivity.class);
                        break;
                    case R.string.palette:
                        showActivity(_mActivity, DrawActivity.class);
                        break;
                    case R.string.three_d_body:
                        openThreeDBody();
                        break;
                    case R.string.trainee_periodic_service:
                        TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.PERIODIC_SERVICE);
                        break;
                    case R.string.trainee_birthday:
                        showActivity(_mActivity, TraineeList4BirthDayActivity.class);
                        break;
                    case R.string.diet_clock_in:
                        DietClockInActivity.getNewInstance(_mActivity, -1L);
                        break;
                    default:
                        break;
                }
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.rv.setAdapter(mMenuAdapter);

        // Both clicks go to onViewClicked, which picks the action by view id.
        binding.ivNotification.setOnClickListener(this::onViewClicked);
        binding.llChangeService.setOnClickListener(this::onViewClicked);

        // Counts are fetched on every view creation, not only when a refresh event arrives.
        getUnreadCount();
    }

    /**
     * 3D人体 is a separate app, started by its package name.
     */
    private void openThreeDBody() {
        try {
            PackageManager packageManager = _mActivity.getPackageManager();
            // Returns null when the app is missing or has no launcher entry; from Android 11 it
            // also returns null unless that package is visible to this app.
            Intent intent = packageManager.getLaunchIntentForPackage("com.HaoTuBang.H3DBodyFree");
            if (intent != null) {
                // NEW_TASK starts the other app in its own task instead of on top of this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                ViewInject.toastError("3DBody应用未安装");
            }
        } catch (Exception e) {
            ViewInject.toastError("启动3DBody应用失败");
        }
    }

    private void getUnreadCount() {
        NotificationRequest.getInstance().getUnreadCount(_mActivity, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                UnReadCount count = JsonUtils.object(result, UnReadCount.class);
                // An unparsable answer is ignored, leaving the previous count, dot and badge as
                // they were.
                if (count == null)
                    return;
                // Stored before any view work, so the schedule page can read it even if this view
                // is already gone.
                unReadCount = count;
                // The bell's dot leaves out reservation messages; those are shown on the schedule
                // page, which is told through the two events below.
                int others = count.getAllUnreadCount() - count.getReservationUnreadCount();
                // The answer may arrive after onDestroyView; then only the view update is skipped,
                // while the static count and events are still refreshed.
                if (binding != null) {
                    binding.vUnread.setVisibility(others > 0 ? View.VISIBLE : View.GONE);
                }
                // Only an IndexActivityV3 host gets the badge number; any other host is skipped.
                if (_mActivity instanceof IndexActivityV3) {
                    ((IndexActivityV3) _mActivity).initMineUnReadMessageViews(others);
                }
                // This plain event reaches subscribers registered right now.
                EventBus.getDefault().post(new ReservationUnReadCountEvent(count));
                // Sticky, so a schedule page created later still gets the count.
                EventBus.getDefault().postSticky(new PostReservationUnReadCountEvent(count));
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_notification:
                showActivity(_mActivity, NotificationListActivity.class);
                break;
            case R.id.ll_change_service:
                // The mode is saved before the event, so subscribers read the new mode; the pager
                // then opens the background mode's own "My" page.
                PreferUtils.setServiceMode(ServiceMode.BackgroundMode.value());
                EventBus.getDefault().post(new ChangeClubEvent(true));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshNotificationCountEvent event) {
        getUnreadCount();
    }
}
