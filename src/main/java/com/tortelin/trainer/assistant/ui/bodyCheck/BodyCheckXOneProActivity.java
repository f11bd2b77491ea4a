/*
 * A screen for fetching a trainee's body-check report from one of several device types, chosen by
 * an int in the launch bundle that sets the title, intro image and whether a scan button appears.
 * Device types that need a scan open ScannerActivity. The result comes back as a
 * BodyCheckScanResultEvent, after which the trainee is bound on the server. For WS2, a successful
 * bind starts polling for the report on the main looper every five seconds while the server
 * answers "no data". A successful report is parsed into TraineeBodyCheck2 and posted as a
 * ShowOneXProEvent tagged with a device type, and then the screen finishes. EventBus registration
 * in initWidget is paired with unregistration in onDestroy, which also stops any polling.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.BodyCheckXOneProBinding;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck2;
import com.tortelin.trainer.assistant.events.body.BodyCheckDeviceType;
import com.tortelin.trainer.assistant.events.body.BodyCheckScanResultEvent;
import com.tortelin.trainer.assistant.events.body.ShowOneXProEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.BodyCheckRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodyCheckXOneProActivity extends BaseActivity {

    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_TRAINEE_ID = "traineeId";
    public static final String EXTRA_DEVICE_TYPE = "deviceType";
    public static final String EXTRA_BIRTHDAY = "birthday";
    public static final String EXTRA_HEIGHT = "height";
    /**
     * Gap before each auto-polled WS2 report attempt. The first attempt fires 5 s after a bind,
     * and each "no data" retry waits another 5 s, so 20 retries put the last of 21 attempts at
     * about 105 s.
     */
    private static final long WS2_REPORT_DELAY_MILLIS = 5_000L;
    /**
     * Counts only "no data" failures in auto mode. When the count reaches 20, the next failure
     * ends polling.
     */
    private static final int WS2_REPORT_MAX_RETRY_COUNT = 20;

    private BodyCheckXOneProBinding binding;
    CustomToolBar toolbar;
    ImageView ivIntro;
    TextView tvGetData;
    TextView tvScan;

    String phone;
    long traineeId;
    /**
     * Stays YJ when the launch bundle is missing or has no device type, so the default branches
     * treat such a launch as YJ.
     */
    int deviceType = BodyCheckDeviceType.YJ;
    String birthday;
    double height;
    /**
     * Raw scanned content, passed unchanged to the bind requests.
     */
    String scanResult = "";
    /**
     * Reset to false for each new scan and on bind failure, and set to true only when a bind
     * request succeeds.
     */
    boolean hasBoundTrainee = false;
    /**
     * Bound to the main looper, so the polling runnable and the views it touches run on the UI
     * thread.
     */
    private final Handler ws2ReportHandler = new Handler(Looper.getMainLooper());
    /**
     * True from startWs2AutoReportPolling until stopWs2AutoReportPolling. It blocks the manual
     * fetch button and lets a late runnable do nothing.
     */
    private boolean ws2AutoReportPolling = false;
    private int ws2NoDataRetryCount = 0;
    /**
     * A single shared instance, so removeCallbacks in stopWs2AutoReportPolling can cancel the
     * pending post. It exits early once polling is off or the activity is going away.
     */
    private final Runnable ws2ReportRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing() || isDestroyed() || !ws2AutoReportPolling) {
                return;
            }
            requestWs2Report(true);
        }
    };

    /**
     * Casts the caller to BaseActivity, so passing any other Activity subclass throws
     * ClassCastException.
     */
    public static void getNewInstance(Activity activity, String phone, long traineeId,
                                      int deviceType, String birthday, double height) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PHONE, phone);
        bundle.putLong(EXTRA_TRAINEE_ID, traineeId);
        bundle.putInt(EXTRA_DEVICE_TYPE, deviceType);
        bundle.putString(EXTRA_BIRTHDAY, birthday);
        bundle.putDouble(EXTRA_HEIGHT, height);
        ((BaseActivity) activity).showActivity(activity, BodyCheckXOneProActivity.class, bundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Registered before the views are set up, so scan results can reach onEvent. Unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);

        // If there are no extras, the fields keep their defaults: traineeId 0, height 0.0,
        // deviceType YJ, and null phone and birthday.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString(EXTRA_PHONE);
            traineeId = bundle.getLong(EXTRA_TRAINEE_ID);
            deviceType = bundle.getInt(EXTRA_DEVICE_TYPE, BodyCheckDeviceType.YJ);
            birthday = bundle.getString(EXTRA_BIRTHDAY);
            height = bundle.getDouble(EXTRA_HEIGHT);
        }
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run after the extras are read, because it branches on deviceType.
        initDeviceUI();
        tvGetData.setOnClickListener(v -> onGetDataClicked());
        tvScan.setOnClickListener(v -> onScanClicked());
    }

    @Override
    public void setRootView() {
        binding = BodyCheckXOneProBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        ivIntro = binding.ivIntro;
        tvGetData = binding.tvGetData;
        tvScan = binding.tvScan;
    }

    private void initDeviceUI() {
        // Only WS, WS2, HD and ZK show the scan button. LW and YJ fetch by phone number alone.
        tvScan.setVisibility(isNeedScan() ? View.VISIBLE : View.GONE);
        switch (deviceType) {
            case BodyCheckDeviceType.WS2:
                ivIntro.setImageResource(R.mipmap.ic_vs_hint);
                toolbar.getToolbar().setTitle("维塑2.0体测");
                break;

            case BodyCheckDeviceType.HD:
                ivIntro.setImageResource(R.mipmap.ic_vs_hint);
                toolbar.getToolbar().setTitle("海迪体测");
                break;

            case BodyCheckDeviceType.WS:
                ivIntro.setImageResource(R.mipmap.ic_vs_hint);
                toolbar.getToolbar().setTitle("维塑体测");
                break;

            case BodyCheckDeviceType.LW:
                ivIntro.setImageResource(R.mipmap.ic_vs_hint);
                toolbar.getToolbar().setTitle("力网体测");
                break;

            case BodyCheckDeviceType.ZK:
                ivIntro.setImageResource(R.mipmap.ic_vs_hint);
                toolbar.getToolbar().setTitle("宅客体测");
                break;

            // Any unlisted type value, including YJ, gets the second hint image and the default
            // title.
            default:
                ivIntro.setImageResource(R.mipmap.ic_x_one_pro_hint);
                toolbar.getToolbar().setTitle("佑久体测");
                break;
        }
    }

    private boolean isNeedScan() {
        int type = deviceType;
        return type == BodyCheckDeviceType.WS || type == BodyCheckDeviceType.WS2 || type == BodyCheckDeviceType.HD || type == BodyCheckDeviceType.ZK;
    }

    private void onScanClicked() {
        // Passes deviceType to the scanner so the matching check in onEvent can drop results meant
        // for another device type.
        ScannerActivity.getNewInstance(aty, ScannerActivity.SCAN_MODE_RAW_URL, deviceType);
    }

    public void onGetDataClicked() {
        // ZK can be scanned but has no report fetch, so the button only shows an error toast.
        if (deviceType == BodyCheckDeviceType.ZK) {
            ViewInject.toastError("当前设备暂未打通取数能力");
            return;
        }
        if (deviceType == BodyCheckDeviceType.WS2) {
            // While a bind-triggered poll is running, a manual tap is ignored, so two report
            // requests never overlap.
            if (ws2AutoReportPolling) {
                return;
            }
            getWs2Data();
            return;
        }
        if (deviceType == BodyCheckDeviceType.HD) {
            getHdData();
            return;
        }
        if (deviceType == BodyCheckDeviceType.WS) {
            getWsData();
            return;
        }
        if (deviceType == BodyCheckDeviceType.LW) {
            getLwData();
            return;
        }
        showProgressDialog();
        // The YJ path calls getYouJiuReport with true. getWsData uses the same request with false.
        BodyCheckRequest.getInstance().getYouJiuReport(aty, phone, true, new HttpCallBack() {
            @Override
            public void onFailure(int realCode, String responseBody) {
                // A "no data" reply is replaced by a hint showing the phone number that was
                // queried. Any other failure body is shown as it is.
                if (!TextUtils.isEmpty(responseBody) && responseBody.contains("暂无数据")) {
                    ViewInject.toastError("暂无数据\n请确认体测仪和教练派的客户手机号一致\n手机号：" + phone);
                } else {
                    ViewInject.toastError(responseBody);
                }
                dialogDismiss();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                dialogDismiss();
                TraineeBodyCheck2 result = JsonUtils.object(content, TraineeBodyCheck2.class);
                EventBus.getDefault().post(new ShowOneXProEvent(result, BodyCheckDeviceType.YJ));
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BodyCheckScanResultEvent event) {
        // Ignores scan results whose device type differs from this screen's.
        if (event.getDeviceType() != deviceType) {
            return;
        }
        scanResult = event.getResult();
        // Cleared before rebinding, so a failed new bind never leaves the flag from an earlier
        // success.
        hasBoundTrainee = false;
        bindScannedTrainee();
    }

    private void bindScannedTrainee() {
        if (deviceType == BodyCheckDeviceType.WS) {
            bindWsTrainee(false);
            return;
        }
        if (deviceType == BodyCheckDeviceType.WS2) {
            bindWsTrainee(true);
            return;
        }
        if (deviceType == BodyCheckDeviceType.HD) {
            bindHdTrainee();
            return;
        }
        // ZK, and any other type that reaches here, only gets a success toast and no server bind.
        ViewInject.toast("扫码成功");
    }

    private void bindHdTrainee() {
        showProgressDialog();
        // Sends the trainee id, the scanned content, birthday and height. On success only the flag
        // and a toast change, and the report is fetched later by the button.
        BodyCheckRequest.getInstance().bindHdHealth(aty, traineeId, scanResult, birthday, height, new HttpCallBack() {
            @Override
            public void onFailure(int realCode, String responseBody) {
                dialogDismiss();
                hasBoundTrainee = false;
                ViewInject.toastError(responseBody);
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                dialogDismiss();
                hasBoundTrainee = true;
                ViewInject.toast("绑定成功");
            }
        });
    }

    /**
     * WS and WS2 both use bindWs2Health. With ws2AutoFetching true, the dialog opened via the aty
     * overload stays up after the bind and is dismissed later by requestWs2Report when polling
     * ends.
     */
    private void bindWsTrainee(boolean ws2AutoFetching) {
        if (ws2AutoFetching) {
            showProgressDialog(aty);
        } else {
            showProgressDialog();
        }
        BodyCheckRequest.getInstance().bindWs2Health(aty, traineeId, scanResult, birthday, height, new HttpCallBack() {
            @Override
            public void onFailure(int realCode, String responseBody) {
                // Network callbacks can arrive after the screen has closed, so they return before
                // touching dialogs or toasts.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                ViewInject.toastError(responseBody);
                dialogDismiss();
                hasBoundTrainee = false;
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                hasBoundTrainee = true;
                if (ws2AutoFetching) {
                    ViewInject.toast("绑定成功，正在获取数据");
                    // Hands control to polling. The first report request goes out 5 s later, not
                    // right away.
                    startWs2AutoReportPolling();
                } else {
                    dialogDismiss();
                    ViewInject.toast("绑定成功");
                }
            }
        });
    }

    private void getLwData() {
        showProgressDialog();
        // Looks the report up by phone number. A success is posted with the WS tag and the screen
        // closes.
        BodyCheckRequest.getInstance().getLwReportUrl(aty, phone, new HttpCallBack() {
            @Override
            public void onFailure(int realCode, String responseBody) {
                dialogDismiss();
                ViewInject.toastError(responseBody);
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                dialogDismiss();
                TraineeBodyCheck2 result = JsonUtils.object(content, TraineeBodyCheck2.class);
                EventBus.getDefault().post(new ShowOneXProEvent(result, BodyCheckDeviceType.WS));
                finish();
            }
        });
    }

    private void getHdData() {
        showProgressDialog();
        // Looks the HD report up by phone number, tagged HD on success.
        BodyCheckRequest.getInstance().getHdReport(aty, phone, new HttpCallBack() {
            @Override
            public void onFailure(int realCode, String responseBody) {
                dialogDismiss();
                ViewInject.toastError(responseBody);
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                dialogDismiss();
                TraineeBodyCheck2 result = JsonUtils.object(content, TraineeBodyCheck2.class);
                EventBus.getDefault().post(new ShowOneXProEvent(result, BodyCheckDeviceType.HD));
                finish();
            }
        });
    }

    private void getWsData() {
        showProgressDialog();
        BodyCheckRequest.getInstance().getYouJiuReport(aty, phone, false, new HttpCallBack() {
            @Override
            public void onFailure(int realCode, String responseBody) {
                dialogDismiss();
                ViewInject.toastError(responseBody);
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                dialogDismiss();
                TraineeBodyCheck2 result = JsonUtils.object(content, TraineeBodyCheck2.class);
                EventBus.getDefault().post(new ShowOneXProEvent(result, BodyCheckDeviceType.WS));
                finish();
            }
        });
    }

    /**
     * A manual WS2 fetch is a single request. ws2AutoReport is false, so a failure shows the
     * server's message and does not retry.
     */
    private void getWs2Data() {
        showProgressDialog();
        requestWs2Report(false);
    }

    /**
     * The same callback serves manual and polled requests, and the flag decides the failure
     * handling. For example, with ws2NoDataRetryCount at 19 a "no data" reply schedules retry 20,
     * and with it at 20 polling stops with a delay toast.
     */
    private void requestWs2Report(boolean ws2AutoReport) {
        BodyCheckRequest.getInstance().getWs2Report(aty, phone, new HttpCallBack() {
            @Override
            public void onFailure(int realCode, String responseBody) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Retries only when the body contains "no data". Any other error ends polling at
                // once, even if retries are left.
                if (ws2AutoReport && !TextUtils.isEmpty(responseBody) && responseBody.contains("暂无数据") && ws2NoDataRetryCount < WS2_REPORT_MAX_RETRY_COUNT) {
                    ws2NoDataRetryCount++;
                    scheduleNextWs2ReportAttempt();
                    return;
                }
                if (ws2AutoReport) {
                    ViewInject.toastError("网络延迟，请稍候手动点击获取数据按钮");
                    stopWs2AutoReportPolling();
                } else {
                    ViewInject.toastError(responseBody);
                }
                dialogDismiss();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Stopping here removes any queued attempt and resets the retry count before the
                // screen finishes.
                if (ws2AutoReport) {
                    stopWs2AutoReportPolling();
                }
                dialogDismiss();
                TraineeBodyCheck2 result = JsonUtils.object(content, TraineeBodyCheck2.class);
                EventBus.getDefault().post(new ShowOneXProEvent(result, BodyCheckDeviceType.WS2));
                finish();
            }
        });
    }

    private void scheduleNextWs2ReportAttempt() {
        // Posts the shared runnable, which removeCallbacks can later withdraw.
        ws2ReportHandler.postDelayed(ws2ReportRunnable, WS2_REPORT_DELAY_MILLIS);
    }

    private void startWs2AutoReportPolling() {
        // Clears any pending attempt and resets the counter first, so a second bind never queues
        // two runnables or inherits an old retry count.
        stopWs2AutoReportPolling();
        ws2AutoReportPolling = true;
        scheduleNextWs2ReportAttempt();
    }

    private void stopWs2AutoReportPolling() {
        // Stops future attempts only. A request already in flight still returns and is handled by
        // its lifecycle checks.
        ws2ReportHandler.removeCallbacks(ws2ReportRunnable);
        ws2AutoReportPolling = false;
        ws2NoDataRetryCount = 0;
    }

    @Override
    protected void onDestroy() {
        // Removes pending polling before teardown. The runnable's own isDestroyed check covers a
        // post that has already been dequeued.
        stopWs2AutoReportPolling();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
