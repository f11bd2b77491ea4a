/*
 * Edits the body-composition part of one trainee's body-check record, using five numeric inputs, a
 * photo, and a WebView that shows a device report in place of the inputs. The fragment talks to
 * the rest of the app mostly through EventBus events: photo choice, device selection, Bluetooth
 * status, device sync results and raw analyser data. Raw text arriving in InBodyDataEvent chunks
 * is buffered in sbData, debounced through mHandler, parsed field by field into an InbodyDataAdd
 * and uploaded; the report URL in the response is then loaded into the WebView. A grid of device
 * entries starts with a default list and is rebuilt once the club's tester configuration arrives.
 * The TraineeBodyCheck handed over in newInstance is changed in place, and isValid copies the
 * inputs back into it.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.bluetooth.BluetoothDevice;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.body.BodyCheckDeviceEntryAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.base.BaseInbodyBleActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BodyCheckCompositionBinding;
import com.tortelin.trainer.assistant.domain.body.ClubFitnessTesterConfig;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.assistant.domain.inbody.add.InbodyDataAdd;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.events.ChoosePhotoEvent;
import com.tortelin.trainer.assistant.events.ChoosePhotoResultEvent;
import com.tortelin.trainer.assistant.events.DeleteImageEvent;
import com.tortelin.trainer.assistant.events.ModifyImageEvent;
import com.tortelin.trainer.assistant.events.ble.BleConnectStatusEvent;
import com.tortelin.trainer.assistant.events.ble.BleScanResultEvent;
import com.tortelin.trainer.assistant.events.ble.BleSelectDeviceEvent;
import com.tortelin.trainer.assistant.events.ble.BleStartScanEvent;
import com.tortelin.trainer.assistant.events.ble.BleStopScanEvent;
import com.tortelin.trainer.assistant.events.ble.InBodyDataEvent;
import com.tortelin.trainer.assistant.events.ble.InbodySelectDeviceEvent;
import com.tortelin.trainer.assistant.events.body.BodyCheckDeviceType;
import com.tortelin.trainer.assistant.events.body.CloseScanInbodyEvent;
import com.tortelin.trainer.assistant.events.body.RefreshBodyTraineeInfoEvent;
import com.tortelin.trainer.assistant.events.body.ShowInbodyEvent;
import com.tortelin.trainer.assistant.events.body.ShowOneXProEvent;
import com.tortelin.trainer.assistant.events.body.UpdateClubFitnessTesterConfigEvent;
import com.tortelin.trainer.assistant.events.bt.BtReceiveDataEvent;
import com.tortelin.trainer.assistant.events.comprehensives.ComprehensiveInfoUpdateEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.http.request.ClientAppInfoRequest;
import com.tortelin.trainer.assistant.http.request.FitnessTesterConfigRequest;
import com.tortelin.trainer.assistant.http.request.InbodyRequest;
import com.tortelin.trainer.assistant.ui.ble.BleDeviceListForInBodyActivity;
import com.tortelin.trainer.assistant.ui.bt.BtDeviceListForInBodyActivity;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.InputView4;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Needs to be created through newInstance, because initUI and most handlers dereference
 * traineeBodyCheck with no null check. Between onCreateView and onDestroyView the fragment stays
 * registered on the default EventBus.
 */
public class BodyCompositionFragment extends BaseFragment {

    /**
     * Set in onCreateView and set to null again in onDestroyView. The view fields below are copied
     * out of it, so they keep pointing at the old views after that.
     */
    private BodyCheckCompositionBinding binding;
    /**
     * Pseudo device type for the camera tile at the end of the device grid. openBodyCheckDevice
     * routes it to a ChoosePhotoEvent instead of a device screen, and the phone-number check skips
     * it.
     */
    private static final int DEVICE_TYPE_TAKE_PHOTO = 100;

    /**
     * refreshCompositionInput fills these five inputs from traineeBodyCheck, isValid checks them
     * in this order, and setVal writes them back.
     */
    InputView4 ivFatVolume;//脂肪量
    InputView4 ivWater;//体水分
    InputView4 ivSkeletalMuscle;//骨骼肌
    InputView4 ivMuscleMass;//肌肉量
    InputView4 ivWhr;//腰臀比

    /**
     * setImage shows the composition photo here or hides it. A click opens the single-image viewer
     * through onViewClicked.
     */
    ImageView iv;
    LinearLayout llInputView;

    /**
     * Holds the device-entry grid. applyTesterConfig uses a null here as the sign that no view
     * exists yet, and returns early.
     */
    RecyclerView rvDeviceContainer;
    private BodyCheckDeviceEntryAdapter deviceEntryAdapter;

    /**
     * Shows report pages. The WebChromeClient below drives the progress dialog, and onResume
     * reloads the page while rlWebview is visible.
     */
    WebView webView;
    RelativeLayout rlWebview;
    ProgressBar progressbar;

    /**
     * Comes from the "traineeBodyCheck" argument. The fragment updates this same instance in place
     * (inputs, photo, report ids, synced device data), so whoever holds it sees the changes
     * without a return value.
     */
    TraineeBodyCheck traineeBodyCheck;

    /**
     * Time of the last raw data chunk. The runnable compares it with the current time to decide
     * whether the device has gone quiet.
     */
    private long lastReceiveDataTs = System.currentTimeMillis();
    /**
     * Collects raw text chunks until the runnable parses them. It is cleared after every parse
     * attempt, whether it succeeds or fails, and in onDestroyView.
     */
    StringBuilder sbData = new StringBuilder();
    /**
     * The no-argument Handler is bound to the Looper of the thread that builds the fragment. The
     * debounced runnable therefore runs on that thread.
     */
    Handler mHandler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the layout and copies the views into fields before initData, because initData and
        // initUI read those fields right away.
        binding = BodyCheckCompositionBinding.inflate(inflater, container, false);
        ivFatVolume = binding.ivFatVolume;
        ivWater = binding.ivWater;
        ivSkeletalMuscle = binding.ivSkeletalMuscle;
        ivMuscleMass = binding.ivMuscleMass;
        ivWhr = binding.ivWhr;
        iv = binding.iv;
        llInputView = binding.llInputView;

        rvDeviceContainer = binding.llDeviceContainer;

        webView = binding.webview;
        rlWebview = binding.rlWebview;
        progressbar = binding.progressbar;
        initData();

        return binding.getRoot();
    }

    /**
     * Runs once per view creation: sets the title, registers for events, reads the record
     * argument, builds the UI and device grid, sets up the WebView, and may start a scan. It then
     * fetches the tester configuration and wires the two click listeners.
     */
    public void initData() {
        pageTitle = "身体测试成分";
        // Registration is matched by the unregister call in onDestroyView. Without it, none of the
        // @Subscribe handlers in this class would receive anything.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // With no arguments bundle the record stays null, and initUI would then fail on getId.
            traineeBodyCheck = bundle.getParcelable("traineeBodyCheck");
        }

        // Builds the default device grid and fills the inputs from the record before the WebView
        // settings below are applied.
        initUI();

        webView.setWebChromeClient(new WebChromeClient());
        // Link navigation stays inside this WebView. The new URL is loaded in place and true is
        // returned, so no external browser is opened.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (null != webView) {
                    webView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes a page with a certificate error fail to load. No prompt is
                // shown to the user.
                handler.cancel();
            }
        });

        webView.getSettings().setBlockNetworkImage(false);
        // JavaScript and DOM storage are switched on for the report pages loaded into this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        //设置支持加载本地文件
        webView.getSettings().setAllowFileAccess(true);
        WebSettings settings = webView.getSettings();
        //把图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);

        //允许加载混合内容中的图片等被动内容，不加载其脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load passive HTTP content such as images,
            // while scripts loaded over HTTP stay blocked. The check keeps the call off API levels
            // below 21.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //扫描设备
        if (!TextUtils.isEmpty(PreferUtils.getLastConnectInbodyDevice())) {
            EventBus.getDefault().post(new BleStartScanEvent(true));
        }

        //获取设备配置
        requestTesterConfig();

        // Both views share onViewClicked, which switches on the view id.
        binding.iv.setOnClickListener(this::onViewClicked);
        binding.ivBackInput.setOnClickListener(this::onViewClicked);

    }

    /**
     * testerConfig is normally still null here, so applyTesterConfig builds the default grid. The
     * rest only applies to a record that has already been saved, meaning it has an id.
     */
    private void initUI() {
        applyTesterConfig();
        refreshCompositionInput();
        if (traineeBodyCheck.getId() != null) {
            if (traineeBodyCheck.getCompositionPhoto() != null) {
                setImage(traineeBodyCheck.getCompositionPhoto());
            }
            // A stored report URL replaces the input panel with the WebView. The traineeId query
            // parameter is appended to the stored URL.
            if (!TextUtils.isEmpty(traineeBodyCheck.getInbodyRptUrl())) {
                llInputView.setVisibility(View.GONE);
                rlWebview.setVisibility(View.VISIBLE);
                webView.loadUrl(traineeBodyCheck.getInbodyRptUrl() + "&traineeId=" + traineeBodyCheck.getTraineeId());
            }

            // If both report URLs are set, this call loads the second URL into the same WebView,
            // replacing the first, and sets the panel height to 550 dp.
            if (!TextUtils.isEmpty(traineeBodyCheck.getYjRptUrl())) {
                showOneXPro(traineeBodyCheck.getYjRptUrl());
            }
        }
    }

    /**
     * Copies only non-null values into the inputs, so a field with no value keeps whatever text it
     * already shows. For example, a fat value of 18.5 becomes the text "18.5" through string
     * concatenation. The guard covers being called before the record or the views exist.
     */
    private void refreshCompositionInput() {
        if (traineeBodyCheck == null || ivFatVolume == null) {
            return;
        }

        if (traineeBodyCheck.getFat().getValue() != null) {
            ivFatVolume.setText(traineeBodyCheck.getFat().getValue() + "");
        }
        if (traineeBodyCheck.getBodyComposition().getWater() != null) {
            ivWater.setText(traineeBodyCheck.getBodyComposition().getWater() + "");
        }
        if (traineeBodyCheck.getSmm().getValue() != null) {
            ivSkeletalMuscle.setText(traineeBodyCheck.getSmm().getValue() + "");
        }
        if (traineeBodyCheck.getMuscle().getValue() != null) {
            ivMuscleMass.setText(traineeBodyCheck.getMuscle().getValue() + "");
        }
        if (traineeBodyCheck.getWhr().getValue() != null) {
            ivWhr.setText(traineeBodyCheck.getWhr().getValue() + "");
        }
    }

    /**
     * The only way the record reaches the fragment. It travels as a Parcelable argument under the
     * key that initData reads.
     */
    public static BodyCompositionFragment newInstance(TraineeBodyCheck traineeBodyCheck) {
        Bundle args = new Bundle();
        args.putParcelable("traineeBodyCheck", traineeBodyCheck);
        BodyCompositionFragment fragment = new BodyCompositionFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure with a toast. The
     * waist-hip ratio must also lie in (0, 2]: 0.9 and 2 pass, 0 and 2.1 fail, and an empty value
     * (null) skips the range check. The inputs are copied into the record only when every check
     * passes.
     */
    public boolean isValid() {
        if (!ivFatVolume.isValid()) {
            ViewInject.toastError("脂肪量数值格式不正确");
            return false;
        }

        if (!ivWater.isValid()) {
            ViewInject.toastError("水分数值格式不正确");
            return false;
        }

        if (!ivSkeletalMuscle.isValid()) {
            ViewInject.toastError("骨骼肌数值格式不正确");
            return false;
        }


        if (!ivMuscleMass.isValid()) {
            ViewInject.toastError("肌肉量数值格式不正确");
            return false;
        }

        if (!ivWhr.isValid()) {
            ViewInject.toastError("腰臀比数值格式不正确");
            return false;
        } else if (ivWhr.getDblVal() != null && (ivWhr.getDblVal() <= 0 || ivWhr.getDblVal() > 2)) {
            ViewInject.toastError("腰臀比数值需在0-2之间");
            return false;
        }

        setVal();

        return true;
    }

    /**
     * Writes all five values, nulls included, so clearing an input also clears the stored value.
     */
    private void setVal() {
        traineeBodyCheck.getFat().setValue(ivFatVolume.getDblVal());
        traineeBodyCheck.getBodyComposition().setWater(ivWater.getDblVal());
        traineeBodyCheck.getSmm().setValue(ivSkeletalMuscle.getDblVal());
        traineeBodyCheck.getMuscle().setValue(ivMuscleMass.getDblVal());

        traineeBodyCheck.getWhr().setValue(ivWhr.getDblVal());
    }

    /**
     * Reads the record, not the inputs. It shows the state after the last setVal or device sync,
     * not text that has been typed but not yet validated.
     */
    public boolean isEmpty() {
        return traineeBodyCheck.getFat().getValue() == null
                && traineeBodyCheck.getBodyComposition().getWater() == null
                && traineeBodyCheck.getSmm().getValue() == null
                && traineeBodyCheck.getMuscle().getValue() == null
                && traineeBodyCheck.getWhr().getValue() == null;
    }

    /**
     * Reads the inputs themselves and returns true only when all five are empty.
     */
    public boolean isEmpty2() {
        if (!ivFatVolume.isEmpty()) {
            return false;
        }

        if (!ivWater.isEmpty()) {
            return false;
        }

        if (!ivSkeletalMuscle.isEmpty()) {
            return false;
        }

        if (!ivMuscleMass.isEmpty()) {
            return false;
        }

        if (!ivWhr.isEmpty()) {
            return false;
        }

        return true;
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv:
                // Opens the single-image viewer on the current composition photo, with the tapped
                // view passed along.
                ImageSingleActivity.newInstance(_mActivity, traineeBodyCheck.getCompositionPhoto(), true, v);
                break;
            case R.id.iv_back_input:
                // Going back to manual input drops both report links, so the saved record no
                // longer points at a report. It then swaps the WebView panel for the input panel.
                traineeBodyCheck.setInbodyRptId(null);
                traineeBodyCheck.setInbodyRptUrl("");
                traineeBodyCheck.setYjRptId(null);
                traineeBodyCheck.setYjRptUrl("");
                llInputView.setVisibility(View.VISIBLE);
                rlWebview.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Inner class, so it can reach progressbar and the base fragment's dialog helpers.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Progress can still arrive after onDestroyView, when the view fields may no longer be
            // usable.
            if (progressbar == null) {
                return;
            }
            // The inline bar is hidden on every progress update. Loading is shown with the modal
            // dialog instead, which stays up until progress reaches 100.
            progressbar.setVisibility(View.GONE);

            if (progress == 100) {
                dialogDismiss();
            } else {
                showProgressDialog();
            }
            super.onProgressChanged(view, progress);
        }
    }

    /**
     * An empty or null URL hides the image and loads a transparent resource into it, so no earlier
     * picture stays behind. Any other URL shows the view and loads the image from the URL.
     */
    public void setImage(String url) {
        if (TextUtils.isEmpty(url)) {
            iv.setVisibility(View.GONE);
            ImageUtils.loadRes(R.mipmap.ic_transparent, iv);
        } else {
            iv.setVisibility(View.VISIBLE);
            ImageUtils.loadUrl(url, iv);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoosePhotoResultEvent event) {
        // Position -1 is the slot this fragment uses for its composition photo, both in its
        // ChoosePhotoEvent requests and in the results it accepts. Results for other positions are
        // ignored here.
        if (event.getPos() == -1) {
            traineeBodyCheck.setCompositionPhoto(event.getUrl());
            setImage(traineeBodyCheck.getCompositionPhoto());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyImageEvent event) {
        // When the shown photo is chosen for editing, a new photo choice is requested for the same
        // -1 slot. The result comes back through the handler above.
        if (event.getUrl().equals(traineeBodyCheck.getCompositionPhoto())) {
            EventBus.getDefault().post(new ChoosePhotoEvent(-1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteImageEvent event) {
        // Only a deletion of this record's own photo clears it. The empty string then hides the
        // image through setImage.
        if (event.getUrl().equals(traineeBodyCheck.getCompositionPhoto())) {
            traineeBodyCheck.setCompositionPhoto("");
            setImage("");
        }
    }


    @Override
    public void onDestroyView() {
        // Teardown order: drop the binding, cancel any pending parse so it cannot run against a
        // destroyed view, clear the buffer, and stop receiving events. Then stop scanning and
        // close the device connections.
        super.onDestroyView();
        binding = null;
        mHandler.removeCallbacks(runnable);
        sbData.delete(0, sbData.length());
        EventBus.getDefault().unregister(this);
        // The static device clients may not have been set up. Any exception is swallowed so that
        // teardown always finishes.
        try {
            EventBus.getDefault().post(new BleStopScanEvent(true));
            BaseInbodyBleActivity.mIBManager.disconnect();
            BaseInbodyBleActivity.mClient.close();
            BaseInbodyBleActivity.mClient.unListener();
        } catch (Exception e) {
        }
    }

    /**
     * The last classic-Bluetooth device chosen. It is never cleared, so it can be set at the same
     * time as scanResult.
     */
    BluetoothDevice bluetoothDevice;
    /**
     * The last scan result chosen. When set, setBluetooth asks mIBManager for the connection state
     * instead of mClient.
     */
    ScanResult scanResult;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InbodySelectDeviceEvent event) {
        // Type 1 carries a classic-Bluetooth device. If that device is already connected, the
        // fixed command bytes are sent to it. Every other type carries a scan result. Either way
        // the connection badge is refreshed.
        if (event.getType() == 1) {
            bluetoothDevice = event.getBluetoothDevice();
            if (BaseInbodyBleActivity.mClient.isConnected(bluetoothDevice)) {
                BaseInbodyBleActivity.mClient.sendMsg("AT013t1301010101,C5F\r\n".getBytes());
            }
        } else {
            scanResult = event.getScanResult();
        }
        setBluetooth();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleSelectDeviceEvent event) {
        // Dismisses the progress dialog shown by onEvent(BleScanResultEvent) when it selected the
        // remembered device.
        dialogDismiss();
        if (event.getType() == 1) {
            bluetoothDevice = event.getBluetoothDevice();
        } else {
            scanResult = event.getScanResult();
        }
        setBluetooth();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleConnectStatusEvent event) {
        // Any change in connection state only refreshes the badge, using whichever device was
        // selected last.
        setBluetooth();
    }

    /**
     * Decides whether the INBODY entry opens the scan-result device list or the classic-Bluetooth
     * device list.
     */
    boolean isBleBluetooth = true;

    /**
     * Does nothing while the grid has no INBODY entry. Otherwise it asks for the connection state:
     * the scan-result path wins when both are set, and with neither set the badge shows as
     * disconnected.
     */
    public void setBluetooth() {
        if (!hasInbodyEntry) {
            return;
        }

        boolean isConnect = false;
        if (null != scanResult) {
            isConnect = BaseInbodyBleActivity.mIBManager.isConnected();
        } else if (null != bluetoothDevice) {
            isConnect = BaseInbodyBleActivity.mClient.isConnected(bluetoothDevice);
        }

        refreshInbodyBluetoothBadge(isConnect);
    }

    /**
     * Uploads one parsed measurement. A success swaps the inputs for the report page and copies
     * the basic data into the record; a failure offers a retry of the same data.
     */
    public void add(InbodyDataAdd inbodyData) {
        // Tells other listeners to close their scanning screens before the upload starts.
        EventBus.getDefault().post(new CloseScanInbodyEvent());
        showProgressDialog();
        InbodyRequest.getInstance().addInbodyData(_mActivity, inbodyData, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Choosing retry calls add again with the same object. There is no retry limit, so
                // each failure shows a new dialog.
                UIHelper.create().getHintDialog(_mActivity, "上传失败", strMsg + ",是否重新上传?", "重新上传", "取消", new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        add(inbodyData);
                    }
                }).setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The view may have been destroyed while the request was running. In that case
                // nothing is shown or changed.
                if (null == llInputView) {
                    return;
                }
                // Takes the text after "inbody/rpt/", removes "?" and splits on "token=". For
                // example, ".../inbody/rpt/123?token=abc" gives "123token=abc", then the id 123
                // and the token "abc". A response without that marker throws here.
                String rptUrl = t.split("inbody/rpt/")[1].replace("?", "");
                String[] rptUrls = rptUrl.split("token=");
                Long inbodyRptId = Long.parseLong(rptUrls[0]);
                // The full response text plus "&traineeId=" becomes the URL prefix; showInbody
                // appends the trainee id to it.
                showInbody(t + "&traineeId=", rptUrls[1], inbodyRptId);

                // Copies sex, height, weight and age from the measurement into the record. The two
                // events then let other screens pick up the new weight and height.
                traineeBodyCheck.setSex(inbodyData.getSex());
                traineeBodyCheck.setHeight(inbodyData.getHeight());
                traineeBodyCheck.getWeight().setValue(inbodyData.getWeight());
                traineeBodyCheck.setAge(inbodyData.getAge());
                EventBus.getDefault().post(new ComprehensiveInfoUpdateEvent(inbodyData.getWeight(), inbodyData.getHeight()));
                EventBus.getDefault().post(new RefreshBodyTraineeInfoEvent());
                // Closes the analyser connection once the report exists. A failure here is
                // ignored.
                try {
                    BaseInbodyBleActivity.mIBManager.disconnect();
                } catch (Exception e1) {
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InBodyDataEvent event) {
        // Each chunk moves the quiet-time stamp forward and pushes the parse back another 1000 ms.
        // The whole message is therefore parsed only after the device stops sending: chunks at 0,
        // 300 and 700 ms lead to one parse at about 1700 ms.
        lastReceiveDataTs = System.currentTimeMillis();
        sbData.append(event.getData());
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 1000);
        KJLoger.debug("InBodyDataEvent:" + event.getData());

    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable runs at least 1000 ms after the last chunk, so this check passes
            // whenever it is run through the debounce above.
            if (System.currentTimeMillis() - lastReceiveDataTs > 500) {
                InbodyDataAdd inbodyDataAdd = new InbodyDataAdd();
                try {

                    // Picks the parser by format. Text that contains both "AT" and a comma is read
                    // as comma-separated fields; anything else is split on tabs. Field positions
                    // are fixed for each format.
                    if (sbData.toString().contains("AT") && sbData.toString().contains(",")) {
                        String[] dataArr = sbData.toString().split(",");
                        // Only an exact "M" in field 1 counts as male; any other value counts as
                        // female. Missing fields at 0 to 2 throw and fall through to the catch
                        // below, while the helpers return null for any later index that is out of
                        // range.
                        inbodyDataAdd.setSex(dataArr[1].equals("M") ? SexType.Male.value() : SexType.Female.value());
                        //年龄
                        inbodyDataAdd.setAge(getIntVal(dataArr, 2));
                        //身高
                        inbodyDataAdd.setHeight(getDoubleVal(dataArr, 3));
                        //体重
                        inbodyDataAdd.setWeight(getDoubleVal(dataArr, 4));
                        //体重正常值上限
                        inbodyDataAdd.getWeightNormalRange().setUpper(getDoubleVal(dataArr, 5));
                        //体重正常值下限
                        inbodyDataAdd.getWeightNormalRange().setLower(getDoubleVal(dataArr, 6));
                        //20HZ阻抗右手
                        inbodyDataAdd.getTwentyHZImpedance().setRightArm(getDoubleVal(dataArr, 12));
                        //20HZ阻抗左手
                        inbodyDataAdd.getTwentyHZImpedance().setLeftArm(getDoubleVal(dataArr, 13));
                        //20HZ阻抗躯干
                        inbodyDataAdd.getTwentyHZImpedance().setTrunk(getDoubleVal(dataArr, 14));
                        //20HZ阻抗右腿
                        inbodyDataAdd.getTwentyHZImpedance().setRightLeg(getDoubleVal(dataArr, 15));
                        //20HZ阻抗左腿
                        inbodyDataAdd.getTwentyHZImpedance().setLeftLeg(getDoubleVal(dataArr, 16));
                        //100HZ阻抗右手
                        inbodyDataAdd.getHundredHZImpedance().setRightArm(getDoubleVal(dataArr, 17));
                        //100HZ阻抗左手
                        inbodyDataAdd.getHundredHZImpedance().setLeftArm(getDoubleVal(dataArr, 18));
                        //100HZ阻抗躯干
                        inbodyDataAdd.getHundredHZImpedance().setTrunk(getDoubleVal(dataArr, 19));
                        //100HZ阻抗右腿
                        inbodyDataAdd.getHundredHZImpedance().setRightLeg(getDoubleVal(dataArr, 20));
                        //100HZ阻抗左腿
                        inbodyDataAdd.getHundredHZImpedance().setLeftLeg(getDoubleVal(dataArr, 21));
                        //骨骼肌
                        inbodyDataAdd.setSkeletalMuscleMass(getDoubleVal(dataArr, 22));
                        //骨骼肌正常值上限
                        inbodyDataAdd.getSkeletalMuscleMassNormalRange().setUpper(getDoubleVal(dataArr, 23));
                        //骨骼肌正常值下限
                        inbodyDataAdd.getSkeletalMuscleMassNormalRange().setLower(getDoubleVal(dataArr, 24));
                        //脂肪量
                        inbodyDataAdd.setBodyFatMass(getDoubleVal(dataArr, 25));
                        //脂肪量正常值上限
                        inbodyDataAdd.getBodyFatMassNormalRange().setUpper(getDoubleVal(dataArr, 26));
                        //脂肪量正常值下限
                        inbodyDataAdd.getBodyFatMassNormalRange().setLower(getDoubleVal(dataArr, 27));
                        //水分
                        inbodyDataAdd.setTotalBodyWater(getDoubleVal(dataArr, 28));
                        //水分正常值下限
                        inbodyDataAdd.getTotalBodyWaterNormalRange().setLower(getDoubleVal(dataArr, 29));
                        //水分正常值上限
                        inbodyDataAdd.getTotalBodyWaterNormalRange().setUpper(getDoubleVal(dataArr, 30));
                        //去脂重
                        inbodyDataAdd.setFatFreeMass(getDoubleVal(dataArr, 31));
                        //去脂重正常值下限
                        inbodyDataAdd.getFatFreeMassNormalRange().setLower(getDoubleVal(dataArr, 32));
                        //去脂重正常值上限
                        inbodyDataAdd.getFatFreeMassNormalRange().setUpper(getDoubleVal(dataArr, 33));
                        //BMI
                        inbodyDataAdd.setBmi(getDoubleVal(dataArr, 34));
                        //体脂百分比
                        inbodyDataAdd.setPercentBodyFat(getDoubleVal(dataArr, 37));
                        //体脂百分比正常值上限
                        inbodyDataAdd.getPercentBodyFatNormalRange().setUpper(getDoubleVal(dataArr, 38));
                        //体脂百分比正常值下限
                        inbodyDataAdd.getPercentBodyFatNormalRange().setLower(getDoubleVal(dataArr, 39));
                        //腰臀比
                        inbodyDataAdd.setWhr(getDoubleVal(dataArr, 40));
                        //腰臀比正常值上限
                        inbodyDataAdd.getWhrNormalRange().setUpper(getDoubleVal(dataArr, 41));
                        //腰臀比正常值下限
                        inbodyDataAdd.getWhrNormalRange().setLower(getDoubleVal(dataArr, 42));
                        //内脏脂肪
                        inbodyDataAdd.setVfl(getIntVal(dataArr, 43));
                        //基础代谢
                        inbodyDataAdd.setBmr(getIntVal(dataArr, 46));
                        //基础代谢正常值下限
                        inbodyDataAdd.getBmrNormalRange().setLower(getDoubleVal(dataArr, 47));
                        //基础代谢 正常值上限
                        inbodyDataAdd.getBmrNormalRange().setUpper(getDoubleVal(dataArr, 48));
                        //去脂重分析（右手）
                        inbodyDataAdd.getFatFreeMassComposition().setRightArm(getDoubleVal(dataArr, 49));
                        //去脂重分析（左手）
                        inbodyDataAdd.getFatFreeMassComposition().setLeftArm(getDoubleVal(dataArr, 50));
                        //去脂重分析（躯干）
                        inbodyDataAdd.getFatFreeMassComposition().setTrunk(getDoubleVal(dataArr, 51));
                        //去脂重分析（右腿）
                        inbodyDataAdd.getFatFreeMassComposition().setRightLeg(getDoubleVal(dataArr, 52));
                        //去脂重分析（左腿）
                        inbodyDataAdd.getFatFreeMassComposition().setLeftLeg(getDoubleVal(dataArr, 53));
                        //脂肪量分析（右手）
                        inbodyDataAdd.getBodyFatMassComposition().setRightArm(getDoubleVal(dataArr, 59));
                        //脂肪量分析（左手）
                        inbodyDataAdd.getBodyFatMassComposition().setLeftArm(getDoubleVal(dataArr, 60));
                        //脂肪量分析（躯干）
                        inbodyDataAdd.getBodyFatMassComposition().setTrunk(getDoubleVal(dataArr, 61));
                        //脂肪量分析（右腿）
                        inbodyDataAdd.getBodyFatMassComposition().setRightLeg(getDoubleVal(dataArr, 62));
                        //脂肪量分析（左腿）
                        inbodyDataAdd.getBodyFatMassComposition().setLeftLeg(getDoubleVal(dataArr, 63));
                        //体脂百分点分析（右手）
                        inbodyDataAdd.getPercentBodyFatMassComposition().setRightArm(getDoubleVal(dataArr, 64));
                        //体脂百分点分析（左手）
                        inbodyDataAdd.getPercentBodyFatMassComposition().setLeftArm(getDoubleVal(dataArr, 65));
                        //体脂百分点分析（躯干）
                        inbodyDataAdd.getPercentBodyFatMassComposition().setTrunk(getDoubleVal(dataArr, 66));
                        //体脂百分点分析（右腿）
                        inbodyDataAdd.getPercentBodyFatMassComposition().setRightLeg(getDoubleVal(dataArr, 67));
                        //体脂百分点分析（左腿）
                        inbodyDataAdd.getPercentBodyFatMassComposition().setLeftLeg(getDoubleVal(dataArr, 68));
                        //去脂体重控制
                        inbodyDataAdd.setFatFreeMassControl(getDoubleVal(dataArr, 74));
                        //脂肪量控制
                        inbodyDataAdd.setBodyFatMassControl(getDoubleVal(dataArr, 75));
                        //InBody打分
                        inbodyDataAdd.setInbodyScore(getIntVal(dataArr, 76));
                        //蛋白质
                        inbodyDataAdd.setProtein(getDoubleVal(dataArr, 80));
                        //蛋白质正常值上限
                        inbodyDataAdd.getProteinNoralRange().setUpper(getDoubleVal(dataArr, 81));
                        //蛋白质正常值下限
                        inbodyDataAdd.getProteinNoralRange().setLower(getDoubleVal(dataArr, 82));

                        // The raw text goes along with the upload so the server also holds the
                        // unparsed message.
                        inbodyDataAdd.setRawData(sbData.toString());

                        // Uploads at once. The buffer is cleared below only after this call has
                        // returned.
                        add(inbodyDataAdd);
                    } else {
                        // Tab-separated format. Field 0 identifies the device variant and is
                        // tested for substrings below, and field 2 holds the sex.
                        String[] dataArr = sbData.toString().split("\t");
                        //性别
                        inbodyDataAdd.setSex(dataArr[2].equals("M") ? SexType.Male.value() : SexType.Female.value());
                        //身高
                        inbodyDataAdd.setHeight(getDoubleVal(dataArr, 3));
                        //年龄
                        inbodyDataAdd.setAge(getIntVal(dataArr, 4));
                        //体重
                        inbodyDataAdd.setWeight(getDoubleVal(dataArr, 5));
                        //蛋白质
                        inbodyDataAdd.setProtein(getDoubleVal(dataArr, 15));
                        //矿物质
                        inbodyDataAdd.setMinerals(getDoubleVal(dataArr, 16));
                        //脂肪量
                        inbodyDataAdd.setBodyFatMass(getDoubleVal(dataArr, 17));
                        //水分
                        inbodyDataAdd.setTotalBodyWater(getDoubleVal(dataArr, 18));
                        //去脂重
                        inbodyDataAdd.setFatFreeMass(getDoubleVal(dataArr, 19));
                        //骨骼肌
                        inbodyDataAdd.setSkeletalMuscleMass(getDoubleVal(dataArr, 20));
                        //BMI
                        inbodyDataAdd.setBmi(getDoubleVal(dataArr, 22));
                        //体脂百分比
                        inbodyDataAdd.setPercentBodyFat(getDoubleVal(dataArr, 23));
                        //腰臀比
                        inbodyDataAdd.setWhr(getDoubleVal(dataArr, 24));
                        //基础代谢
                        inbodyDataAdd.setBmr(getIntVal(dataArr, 27));
                        //内脏脂肪
                        inbodyDataAdd.setVfl(getIntVal(dataArr, 36));

                        //去脂重分析（右手）
                        if (!dataArr[0].contains("260")) {
                            inbodyDataAdd.getPercentFatFreeMassComposition().setRightArm(getDoubleVal(dataArr, 72));
                            //去脂重分析（左手）
                            inbodyDataAdd.getPercentFatFreeMassComposition().setLeftArm(getDoubleVal(dataArr, 73));
                            //去脂重分析（躯干）
                            inbodyDataAdd.getPercentFatFreeMassComposition().setTrunk(getDoubleVal(dataArr, 74));
                            //去脂重分析（右腿）
                            inbodyDataAdd.getPercentFatFreeMassComposition().setRightLeg(getDoubleVal(dataArr, 75));
                            //去脂重分析（左腿）
                            inbodyDataAdd.getPercentFatFreeMassComposition().setLeftLeg(getDoubleVal(dataArr, 76));
                        }

                        //去脂量分析（右手）
                        inbodyDataAdd.getFatFreeMassComposition().setRightArm(getDoubleVal(dataArr, 103));
                        //去脂量分析（左手）
                        inbodyDataAdd.getFatFreeMassComposition().setLeftArm(getDoubleVal(dataArr, 104));
                        //去脂量分析（躯干）
                        inbodyDataAdd.getFatFreeMassComposition().setTrunk(getDoubleVal(dataArr, 105));
                        //去脂量分析（右腿）
                        inbodyDataAdd.getFatFreeMassComposition().setRightLeg(getDoubleVal(dataArr, 106));
                        //去脂量分析（左腿）
                        inbodyDataAdd.getFatFreeMassComposition().setLeftLeg(getDoubleVal(dataArr, 107));
                        //脂肪量分析（右手）
                        inbodyDataAdd.getBodyFatMassComposition().setRightArm(getDoubleVal(dataArr, 108));
                        //脂肪量分析（左手）
                        inbodyDataAdd.getBodyFatMassComposition().setLeftArm(getDoubleVal(dataArr, 109));
                        //脂肪量分析（躯干）
                        inbodyDataAdd.getBodyFatMassComposition().setTrunk(getDoubleVal(dataArr, 110));
                        //脂肪量分析（右腿）
                        inbodyDataAdd.getBodyFatMassComposition().setRightLeg(getDoubleVal(dataArr, 111));
                        //脂肪量分析（左腿）
                        inbodyDataAdd.getBodyFatMassComposition().setLeftLeg(getDoubleVal(dataArr, 112));

                        //蛋白质正常值上限
                        inbodyDataAdd.getProteinNoralRange().setUpper(getDoubleVal(dataArr, 147));
                        //蛋白质正常值下限
                        inbodyDataAdd.getProteinNoralRange().setLower(getDoubleVal(dataArr, 148));
                        //矿物质正常值上限
                        inbodyDataAdd.getMineralsNormalRange().setUpper(getDoubleVal(dataArr, 149));
                        //矿物质正常值下限
                        inbodyDataAdd.getMineralsNormalRange().setLower(getDoubleVal(dataArr, 150));

                        //体重正常值上限
                        inbodyDataAdd.getWeightNormalRange().setUpper(getDoubleVal(dataArr, 153));
                        //体重正常值下限
                        inbodyDataAdd.getWeightNormalRange().setLower(getDoubleVal(dataArr, 154));
                        //骨骼肌正常值上限
                        inbodyDataAdd.getSkeletalMuscleMassNormalRange().setUpper(getDoubleVal(dataArr, 155));
                        //骨骼肌正常值下限
                        inbodyDataAdd.getSkeletalMuscleMassNormalRange().setLower(getDoubleVal(dataArr, 156));
                        //脂肪量正常值上限
                        inbodyDataAdd.getBodyFatMassNormalRange().setUpper(getDoubleVal(dataArr, 157));
                        //脂肪量正常值下限
                        inbodyDataAdd.getBodyFatMassNormalRange().setLower(getDoubleVal(dataArr, 158));
                        //体脂百分比正常值上限
                        inbodyDataAdd.getPercentBodyFatNormalRange().setUpper(getDoubleVal(dataArr, 159));
                        //体脂百分比正常值下限
                        inbodyDataAdd.getPercentBodyFatNormalRange().setLower(getDoubleVal(dataArr, 160));
                        //腰臀比正常值上限
                        inbodyDataAdd.getWhrNormalRange().setUpper(getDoubleVal(dataArr, 161));
                        //腰臀比正常值下限
                        inbodyDataAdd.getWhrNormalRange().setLower(getDoubleVal(dataArr, 162));

                        //水分正常值下限
                        inbodyDataAdd.getTotalBodyWaterNormalRange().setLower(getDoubleVal(dataArr, 173));
                        //水分正常值上限
                        inbodyDataAdd.getTotalBodyWaterNormalRange().setUpper(getDoubleVal(dataArr, 174));
                        //去脂重正常值下限
                        inbodyDataAdd.getFatFreeMassNormalRange().setLower(getDoubleVal(dataArr, 175));
                        //去脂重正常值上限
                        inbodyDataAdd.getFatFreeMassNormalRange().setUpper(getDoubleVal(dataArr, 176));

                        //目标体重
                        inbodyDataAdd.setTargetWeight(getDoubleVal(dataArr, 203));

                        //体重控制
                        inbodyDataAdd.setWeightControl(getDoubleVal(dataArr, 204));
                        //脂肪量控制
                        inbodyDataAdd.setBodyFatMassControl(getDoubleVal(dataArr, 205));
                        //去脂体重控制
                        inbodyDataAdd.setFatFreeMassControl(getDoubleVal(dataArr, 206));

                        //InBody打分
                        inbodyDataAdd.setInbodyScore(getIntVal(dataArr, 207));

                        //生长评分
                        inbodyDataAdd.setGrowthScore(getIntVal(dataArr, 306));

                        // The variant tests run in order and the first match wins. "260" and "270"
                        // read the 20 and 100 Hz impedances; "570" or "770" read the 5, 50 and 500
                        // Hz impedances instead. Any other value reads the segment percentages
                        // from other positions, extra ranges and scores, and the 20 and 100 Hz
                        // impedances.
                        if (dataArr[0].contains("260")) {
                            //20HZ阻抗右手
                            inbodyDataAdd.getTwentyHZImpedance().setRightArm(getDoubleVal(dataArr, 353));
                            //20HZ阻抗左手
                            inbodyDataAdd.getTwentyHZImpedance().setLeftArm(getDoubleVal(dataArr, 354));
                            //20HZ阻抗躯干
                            inbodyDataAdd.getTwentyHZImpedance().setTrunk(getDoubleVal(dataArr, 355));
                            //20HZ阻抗右腿
                            inbodyDataAdd.getTwentyHZImpedance().setRightLeg(getDoubleVal(dataArr, 356));
                            //20HZ阻抗左腿
                            inbodyDataAdd.getTwentyHZImpedance().setLeftLeg(getDoubleVal(dataArr, 357));
                            //100HZ阻抗右手
                            inbodyDataAdd.getHundredHZImpedance().setRightArm(getDoubleVal(dataArr, 363));
                            //100HZ阻抗左手
                            inbodyDataAdd.getHundredHZImpedance().setLeftArm(getDoubleVal(dataArr, 364));
                            //100HZ阻抗躯干
                            inbodyDataAdd.getHundredHZImpedance().setTrunk(getDoubleVal(dataArr, 365));
                            //100HZ阻抗右腿
                            inbodyDataAdd.getHundredHZImpedance().setRightLeg(getDoubleVal(dataArr, 366));
                            //100HZ阻抗左腿
                            inbodyDataAdd.getHundredHZImpedance().setLeftLeg(getDoubleVal(dataArr, 367));
                        } else if (dataArr[0].contains("270")) {
                            //体脂百分点分析（右手）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setRightArm(getDoubleVal(dataArr, 130));
                            //体脂百分点分析（左手）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setLeftArm(getDoubleVal(dataArr, 131));
                            //体脂百分点分析（躯干）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setTrunk(getDoubleVal(dataArr, 132));
                            //体脂百分点分析（右腿）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setRightLeg(getDoubleVal(dataArr, 133));
                            //体脂百分点分析（左腿）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setLeftLeg(getDoubleVal(dataArr, 134));
                            //20HZ阻抗右手
                            inbodyDataAdd.getTwentyHZImpedance().setRightArm(getDoubleVal(dataArr, 353));
                            //20HZ阻抗左手
                            inbodyDataAdd.getTwentyHZImpedance().setLeftArm(getDoubleVal(dataArr, 354));
                            //20HZ阻抗躯干
                            inbodyDataAdd.getTwentyHZImpedance().setTrunk(getDoubleVal(dataArr, 355));
                            //20HZ阻抗右腿
                            inbodyDataAdd.getTwentyHZImpedance().setRightLeg(getDoubleVal(dataArr, 356));
                            //20HZ阻抗左腿
                            inbodyDataAdd.getTwentyHZImpedance().setLeftLeg(getDoubleVal(dataArr, 357));
                            //100HZ阻抗右手
                            inbodyDataAdd.getHundredHZImpedance().setRightArm(getDoubleVal(dataArr, 363));
                            //100HZ阻抗左手
                            inbodyDataAdd.getHundredHZImpedance().setLeftArm(getDoubleVal(dataArr, 364));
                            //100HZ阻抗躯干
                            inbodyDataAdd.getHundredHZImpedance().setTrunk(getDoubleVal(dataArr, 365));
                            //100HZ阻抗右腿
                            inbodyDataAdd.getHundredHZImpedance().setRightLeg(getDoubleVal(dataArr, 366));
                            //100HZ阻抗左腿
                            inbodyDataAdd.getHundredHZImpedance().setLeftLeg(getDoubleVal(dataArr, 367));
                        } else if (dataArr[0].contains("570") || dataArr[0].contains("770")) {
                            //体脂百分点分析（右手）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setRightArm(getDoubleVal(dataArr, 130));
                            //体脂百分点分析（左手）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setLeftArm(getDoubleVal(dataArr, 131));
                            //体脂百分点分析（躯干）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setTrunk(getDoubleVal(dataArr, 132));
                            //体脂百分点分析（右腿）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setRightLeg(getDoubleVal(dataArr, 133));
                            //体脂百分点分析（左腿）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setLeftLeg(getDoubleVal(dataArr, 134));
                            //5HZ阻抗右手
                            inbodyDataAdd.getFiveHZImpedance().setRightArm(getDoubleVal(dataArr, 348));
                            //5HZ阻抗左手
                            inbodyDataAdd.getFiveHZImpedance().setLeftArm(getDoubleVal(dataArr, 349));
                            //5HZ阻抗躯干
                            inbodyDataAdd.getFiveHZImpedance().setTrunk(getDoubleVal(dataArr, 350));
                            //5HZ阻抗右腿
                            inbodyDataAdd.getFiveHZImpedance().setRightLeg(getDoubleVal(dataArr, 351));
                            //5HZ阻抗左腿
                            inbodyDataAdd.getFiveHZImpedance().setLeftLeg(getDoubleVal(dataArr, 352));
                            //50HZ阻抗右手
                            inbodyDataAdd.getFiftyHZImpedance().setRightArm(getDoubleVal(dataArr, 358));
                            //50HZ阻抗左手
                            inbodyDataAdd.getFiftyHZImpedance().setLeftArm(getDoubleVal(dataArr, 359));
                            //50HZ阻抗躯干
                            inbodyDataAdd.getFiftyHZImpedance().setTrunk(getDoubleVal(dataArr, 360));
                            //50HZ阻抗右腿
                            inbodyDataAdd.getFiftyHZImpedance().setRightLeg(getDoubleVal(dataArr, 361));
                            //50HZ阻抗左腿
                            inbodyDataAdd.getFiftyHZImpedance().setLeftLeg(getDoubleVal(dataArr, 362));

                            //500HZ阻抗右手
                            inbodyDataAdd.getFiveHundredHZImpedance().setRightArm(getDoubleVal(dataArr, 373));
                            //500HZ阻抗左手
                            inbodyDataAdd.getFiveHundredHZImpedance().setLeftArm(getDoubleVal(dataArr, 374));
                            //500HZ阻抗躯干
                            inbodyDataAdd.getFiveHundredHZImpedance().setTrunk(getDoubleVal(dataArr, 375));
                            //500HZ阻抗右腿
                            inbodyDataAdd.getFiveHundredHZImpedance().setRightLeg(getDoubleVal(dataArr, 376));
                            //500HZ阻抗左腿
                            inbodyDataAdd.getFiveHundredHZImpedance().setLeftLeg(getDoubleVal(dataArr, 377));
                        } else {
                            //体脂百分点分析（右手）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setRightArm(getDoubleVal(dataArr, 119));
                            //体脂百分点分析（左手）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setLeftArm(getDoubleVal(dataArr, 120));
                            //体脂百分点分析（躯干）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setTrunk(getDoubleVal(dataArr, 121));
                            //体脂百分点分析（右腿）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setRightLeg(getDoubleVal(dataArr, 122));
                            //体脂百分点分析（左腿）
                            inbodyDataAdd.getPercentBodyFatMassComposition().setLeftLeg(getDoubleVal(dataArr, 123));

                            //脂肪量正常值上限
                            inbodyDataAdd.getBodyFatMassNormalRange().setUpper(getDoubleVal(dataArr, 151));
                            //脂肪量正常值下限
                            inbodyDataAdd.getBodyFatMassNormalRange().setLower(getDoubleVal(dataArr, 152));

                            //基础代谢正常值下限
                            inbodyDataAdd.getBmrNormalRange().setLower(getDoubleVal(dataArr, 171));
                            //基础代谢 正常值上限
                            inbodyDataAdd.getBmrNormalRange().setUpper(getDoubleVal(dataArr, 172));

                            //蛋白质分数
                            inbodyDataAdd.setProteinScore(getIntVal(dataArr, 184));
                            //矿物质分数
                            inbodyDataAdd.setMineralsScore(getIntVal(dataArr, 185));
                            //脂肪分数
                            inbodyDataAdd.setBodyFatMassScore(getIntVal(dataArr, 186));
                            //体重分数
                            inbodyDataAdd.setWeightScore(getIntVal(dataArr, 187));
                            //骨骼肌分数
                            inbodyDataAdd.setSkeletalMuscleMassScore(getIntVal(dataArr, 188));
                            //BMI打分
                            inbodyDataAdd.setBmiScore(getIntVal(dataArr, 190));
                            //体脂百分比打分
                            inbodyDataAdd.setPercentBodyFatScore(getIntVal(dataArr, 191));
                            //腰臀比打分
                            inbodyDataAdd.setWhrScore(getIntVal(dataArr, 192));

                            //去脂重分析（左手）打分
                            inbodyDataAdd.getFatFreeMassComposition().setLeftArmScore(getIntVal(dataArr, 314));
                            //去脂重分析（右手）打分
                            inbodyDataAdd.getFatFreeMassComposition().setRightArmScore(getIntVal(dataArr, 315));
                            //去脂重分析（躯干）打分
                            inbodyDataAdd.getFatFreeMassComposition().setTrunkScore(getIntVal(dataArr, 316));
                            //去脂重分析（左腿）打分
                            inbodyDataAdd.getFatFreeMassComposition().setLeftLegScore(getIntVal(dataArr, 317));
                            //去脂重分析（右腿）打分
                            inbodyDataAdd.getFatFreeMassComposition().setRightLegScore(getIntVal(dataArr, 318));

                            //脂肪量分析（左手）打分
                            inbodyDataAdd.getBodyFatMassComposition().setLeftArmScore(getIntVal(dataArr, 319));
                            //脂肪量分析（右手）打分
                            inbodyDataAdd.getBodyFatMassComposition().setRightArmScore(getIntVal(dataArr, 320));
                            //脂肪量分析（躯干）打分
                            inbodyDataAdd.getBodyFatMassComposition().setTrunkScore(getIntVal(dataArr, 321));
                            //脂肪量分析（左腿）打分
                            inbodyDataAdd.getBodyFatMassComposition().setLeftLegScore(getIntVal(dataArr, 322));
                            //脂肪量分析（右腿）打分
                            inbodyDataAdd.getBodyFatMassComposition().setRightLegScore(getIntVal(dataArr, 323));

                            //20HZ阻抗右手
                            inbodyDataAdd.getTwentyHZImpedance().setRightArm(getDoubleVal(dataArr, 353));
                            //20HZ阻抗左手
                            inbodyDataAdd.getTwentyHZImpedance().setLeftArm(getDoubleVal(dataArr, 354));
                            //20HZ阻抗躯干
                            inbodyDataAdd.getTwentyHZImpedance().setTrunk(getDoubleVal(dataArr, 355));
                            //20HZ阻抗右腿
                            inbodyDataAdd.getTwentyHZImpedance().setRightLeg(getDoubleVal(dataArr, 356));
                            //20HZ阻抗左腿
                            inbodyDataAdd.getTwentyHZImpedance().setLeftLeg(getDoubleVal(dataArr, 357));
                            //100HZ阻抗右手
                            inbodyDataAdd.getHundredHZImpedance().setRightArm(getDoubleVal(dataArr, 363));
                            //100HZ阻抗左手
                            inbodyDataAdd.getHundredHZImpedance().setLeftArm(getDoubleVal(dataArr, 364));
                            //100HZ阻抗躯干
                            inbodyDataAdd.getHundredHZImpedance().setTrunk(getDoubleVal(dataArr, 365));
                            //100HZ阻抗右腿
                            inbodyDataAdd.getHundredHZImpedance().setRightLeg(getDoubleVal(dataArr, 366));
                            //100HZ阻抗左腿
                            inbodyDataAdd.getHundredHZImpedance().setLeftLeg(getDoubleVal(dataArr, 367));
                        }

                        // Like the comma format, the upload carries the full raw text.
                        inbodyDataAdd.setRawData(sbData.toString());

                        add(inbodyDataAdd);
                    }
                } catch (Exception e) {
                    // Any exception in either parser, or thrown out of add, lands here. The user
                    // sees a parse-error toast, and the error message and raw text are sent to the
                    // server.
                    ViewInject.toastError("数据解析错误");
                    uploadError(e.getMessage(), sbData.toString());
                }
                // Cleared on both paths, so the next measurement starts with an empty buffer.
                sbData.delete(0, sbData.length());
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleScanResultEvent event) {
        // Ignores results while the fragment is paused, so a screen in the background does not
        // grab the device.
        if (!isVisible) {
            return;
        }
        KJLoger.debug("BleScanResultEvent");
        List<ScanResult> dataList = event.getResults();
        // Only a device whose address matches the remembered one is picked, and the loop stops at
        // the first match. Posting type 0 makes onEvent(BleSelectDeviceEvent) store it as
        // scanResult; the dialog shown here is dismissed there.
        for (ScanResult result : dataList) {
            if (result.getDevice().getAddress().equals(PreferUtils.getLastConnectInbodyDevice())) {
                showProgressDialog();
                EventBus.getDefault().post(new BleSelectDeviceEvent(result, 0));
                EventBus.getDefault().post(new BleStopScanEvent(true));
                break;
            }
        }
    }

    /**
     * Set in onResume and cleared in onPause. onEvent(BleScanResultEvent) reads it.
     */
    boolean isVisible;

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        // Reloads a visible report on return, so changes made on another screen are shown.
        if (rlWebview.getVisibility() == View.VISIBLE) {
            webView.reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowOneXProEvent event) {
        // Takes in the result of a device sync. The event and both records must be present, and
        // the event's body composition must be non-null, because later lines read from it without
        // a check.
        if (null == event || null == event.getTraineeBodyCheck2() || null == traineeBodyCheck) {
            return;
        }

        if (event.getTraineeBodyCheck2().getAge() != null) {
            traineeBodyCheck.setAge(event.getTraineeBodyCheck2().getAge());
        }
        if (event.getTraineeBodyCheck2().getBirthday() != null) {
            traineeBodyCheck.setBirthday(event.getTraineeBodyCheck2().getBirthday());
        }
        // A null or 0 height, or a null or 0 waist-hip ratio, keeps the stored value. Weight and
        // BMI are overwritten even when the event holds null.
        if (event.getTraineeBodyCheck2().getHeight() != null && event.getTraineeBodyCheck2().getHeight() != 0) {
            traineeBodyCheck.setHeight(event.getTraineeBodyCheck2().getHeight());
        }
        traineeBodyCheck.getWeight().setValue(event.getTraineeBodyCheck2().getWeight());
        traineeBodyCheck.getBmi().setValue(event.getTraineeBodyCheck2().getBmi());
        if (event.getTraineeBodyCheck2().getWhr() != null && event.getTraineeBodyCheck2().getWhr() != 0) {
            traineeBodyCheck.getWhr().setValue(event.getTraineeBodyCheck2().getWhr());
        }

        if (event.getTraineeBodyCheck2().getBmr() != null) {
            traineeBodyCheck.getBmr().setValue(event.getTraineeBodyCheck2().getBmr().doubleValue());
        }
        // The whole composition object is replaced, not merged. Muscle, skeletal muscle and fat
        // are then copied from it into their own fields so the inputs can show them.
        traineeBodyCheck.setBodyComposition(event.getTraineeBodyCheck2().getBodyComposition());
        // Only WS2 merges body dimensions into the girth data, through mergeNonNull.
        if (event.getDeviceType() == BodyCheckDeviceType.WS2) {
            traineeBodyCheck.getGirth().mergeNonNull(event.getTraineeBodyCheck2().getBodyDimension());
        }

        traineeBodyCheck.getMuscle().setValue(event.getTraineeBodyCheck2().getBodyComposition().getMuscle());
        traineeBodyCheck.getSmm().setValue(event.getTraineeBodyCheck2().getBodyComposition().getSkeletalMuscle());
        traineeBodyCheck.getFat().setValue(event.getTraineeBodyCheck2().getBodyComposition().getFat());
        traineeBodyCheck.setYjRptId(event.getTraineeBodyCheck2().getYjRptId());
        traineeBodyCheck.setYjRptUrl(event.getTraineeBodyCheck2().getYjRptUrl());
        traineeBodyCheck.setWsRptId(event.getTraineeBodyCheck2().getWsRptId());
        // Puts the synced values into the inputs. Fields that are null in the record keep their
        // current text.
        refreshCompositionInput();

        // YJ with a report URL shows that report. WS and WS2 confirm with a toast only when a
        // report id came back, while HD always confirms. Any other type gets no message.
        if (event.getDeviceType() == BodyCheckDeviceType.YJ && !TextUtils.isEmpty(traineeBodyCheck.getYjRptUrl())) {
            showOneXPro(traineeBodyCheck.getYjRptUrl());
        } else if (event.getDeviceType() == BodyCheckDeviceType.WS || event.getDeviceType() == BodyCheckDeviceType.WS2) {
            if (traineeBodyCheck.getWsRptId() != null) {
                ViewInject.toast("维塑体测数据已同步");
            }
        } else if (event.getDeviceType() == BodyCheckDeviceType.HD) {
            ViewInject.toast("海迪体测数据已同步");
        }

        // Weight and height may have changed above, so listeners get the current values from the
        // record.
        EventBus.getDefault().post(new ComprehensiveInfoUpdateEvent(traineeBodyCheck.getWeight().getValue(), traineeBodyCheck.getHeight()));
        EventBus.getDefault().post(new RefreshBodyTraineeInfoEvent());
    }


    /**
     * No threadMode is given, so EventBus delivers this on the posting thread. It touches views,
     * so it has to be posted from the main thread.
     */
    @Subscribe
    public void onEvent(ShowInbodyEvent event) {
        showInbody(event.getUrl(), event.getToken(), event.getRptId());
    }

    /**
     * Does nothing after the view is gone. The trainee id is appended to the url, which therefore
     * has to end with a parameter prefix such as "&traineeId=". The report id is stored in the
     * record so it is saved with it.
     */
    public void showInbody(String url, String token, long rptId) {
        if (null != llInputView) {
            llInputView.setVisibility(View.GONE);
            rlWebview.setVisibility(View.VISIBLE);

            webView.loadUrl(url + traineeBodyCheck.getTraineeId());
            traineeBodyCheck.setInbodyRptId(rptId);
        }
    }

    /**
     * Unlike showInbody, this sets the panel height to 550 dp, converted to pixels for the screen
     * density, before loading the URL.
     */
    public void showOneXPro(String url) {
        if (null != llInputView) {
            llInputView.setVisibility(View.GONE);
            rlWebview.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlWebview.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(_mActivity, 550);
            rlWebview.setLayoutParams(layoutParams);
            webView.loadUrl(url);
        }
    }

    private void upload() {
    }

    /**
     * Delivered on the posting thread. A message containing "AT001t05" gets the fixed reply bytes.
     * Otherwise, text containing "r" is cut after its first "r" and handed to setInbody120Data.
     */
    @Subscribe
    public void onEvent(BtReceiveDataEvent event) {
        if (event.getData().contains("AT001t05")) {
            BaseInbodyBleActivity.mClient.sendMsg("AT011uM,30,170.106\r\n".getBytes());
        } else if (event.getData().contains("r")) {
            setInbody120Data(event.getData().substring(event.getData().indexOf("r") + 1, event.getData().length()));
        }
    }

    /**
     * Reads sex, height, age, weight and the field at index 80 from comma-separated text, so the
     * input needs at least 81 fields. Nothing here catches parse or index errors.
     */
    private void setInbody120Data(String str) {
        InbodyDataAdd inbodyDataAdd = new InbodyDataAdd();
        String[] strs = str.split(",");
        inbodyDataAdd.setSex(strs[0].equals("M") ? SexType.Male.value() : SexType.Female.value());
        inbodyDataAdd.setHeight(Double.parseDouble(strs[1]));
        inbodyDataAdd.setAge(Integer.parseInt(strs[2].replace(".0", "")));
        inbodyDataAdd.setWeight(Double.parseDouble(strs[3]));
        inbodyDataAdd.setProtein(Double.parseDouble(strs[80]));
    }

    /**
     * Removes ".0" before parsing, so "25.0" gives 25. A value that still does not parse, or an
     * index past the end, gives null instead of throwing.
     */
    private Integer getIntVal(String[] dataArr, int i) {
        Integer v = null;
        try {
            v = Integer.parseInt(dataArr[i].replace(".0", ""));
        } catch (Exception e) {
        }
        return v;
    }

    /**
     * Returns null for text that does not parse and for an index past the end. Missing optional
     * fields therefore stay unset instead of failing the whole parse.
     */
    private Double getDoubleVal(String[] dataArr, int i) {
        Double v = null;
        try {
            v = Double.parseDouble(dataArr[i]);
        } catch (Exception e) {
        }
        return v;
    }

    /**
     * Reports a parse failure together with the raw message text. All three callbacks only call
     * super, so the outcome is not shown to the user.
     */
    private void uploadError(String msg, String data) {
        ClientAppInfoRequest.getInstance().uploadError(_mActivity, msg, data, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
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
     * True only while the current grid contains an INBODY entry. applyTesterConfig recomputes it,
     * and setBluetooth uses it as a gate.
     */
    private boolean hasInbodyEntry;
    /**
     * Null until the request or an update event supplies it. Null means the default set of
     * entries.
     */
    private ClubFitnessTesterConfig testerConfig;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateClubFitnessTesterConfigEvent event) {
        // A configuration pushed from elsewhere replaces the fetched one and rebuilds the grid at
        // once.
        testerConfig = event.getConfig();
        applyTesterConfig();
    }

    private void requestTesterConfig() {
        FitnessTesterConfigRequest.getInstance().getConfig(_mActivity, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response body is parsed into the configuration and the grid is rebuilt. Only
                // onSuccess is overridden, so on failure the default grid stays.
                testerConfig = JsonUtils.object(t, ClubFitnessTesterConfig.class);
                applyTesterConfig();
            }
        });
    }

    /**
     * Rebuilds the whole grid on each call: the configured entries plus the photo entry, the
     * INBODY flag, the span count, the adapter data and finally the badge. The badge comes last
     * because new entry objects start with it off.
     */
    private void applyTesterConfig() {
        if (rvDeviceContainer == null) {
            return;
        }

        List<BodyCheckDeviceEntry> items = buildVisibleTesterEntries();
        addTakePhotoEntry(items);
        hasInbodyEntry = false;
        for (BodyCheckDeviceEntry item : items) {
            if (item.deviceType == BodyCheckDeviceType.INBODY) {
                hasInbodyEntry = true;
            }
        }

        // The span equals the number of entries, so all of them sit in one row. Three defaults
        // plus photo give four columns, for example.
        initDeviceEntryRecyclerView(items.size());
        deviceEntryAdapter.setNewData(items);
        setBluetooth();
    }


    /**
     * Without a configuration it returns INBODY, YJ and WS. With one, each enabled type is added
     * in a fixed order, and WS2 reuses the WS icon.
     */
    private List<BodyCheckDeviceEntry> buildVisibleTesterEntries() {
        List<BodyCheckDeviceEntry> items = new ArrayList<>();
        if (testerConfig == null) {
            items.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.INBODY, "InBody 体测", R.mipmap.body_check_inbody));
            items.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.YJ, "佑久体测", R.mipmap.body_check_yj));
            items.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.WS, "维塑体测", R.mipmap.body_check_ws));
            return items;
        }

        if (testerConfig.isInbody()) {
            items.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.INBODY, "InBody 体测", R.mipmap.body_check_inbody));
        }
        if (testerConfig.isYj()) {
            items.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.YJ, "佑久体测", R.mipmap.body_check_yj));
        }
        if (testerConfig.isWs()) {
            items.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.WS, "维塑体测", R.mipmap.body_check_ws));
        }
        if (testerConfig.isWs2()) {
            items.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.WS2, "维塑2.0", R.mipmap.body_check_ws));
        }
        if (testerConfig.isHd()) {
            items.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.HD, "海迪", R.mipmap.body_check_hd));
        }
        if (testerConfig.isLw()) {
            items.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.LW, "力网", R.mipmap.body_check_lw));
        }
        if (testerConfig.isZk()) {
            items.add(new BodyCheckDeviceEntry(BodyCheckDeviceType.ZK, "宅客", R.mipmap.body_check_zk));
        }
        return items;
    }

    private void addTakePhotoEntry(List<BodyCheckDeviceEntry> items) {
        // Always appended last, so the camera tile is the final column.
        items.add(new BodyCheckDeviceEntry(DEVICE_TYPE_TAKE_PHOTO, "拍照", R.mipmap.ic_camera_7));
    }

    private void initDeviceEntryRecyclerView(int itemCount) {
        // The adapter and click listener are created once per fragment instance. The layout
        // manager is replaced on each call so the span follows the new item count.
        if (deviceEntryAdapter == null) {
            deviceEntryAdapter = new BodyCheckDeviceEntryAdapter(new ArrayList<>());
            rvDeviceContainer.setNestedScrollingEnabled(false);
            rvDeviceContainer.setAdapter(deviceEntryAdapter);
            deviceEntryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the entry from the adapter's current data, so a click after a rebuild
                    // maps to the new list.
                    BodyCheckDeviceEntry item = deviceEntryAdapter.getData().get(position);
                    openBodyCheckDevice(item.deviceType);
                }
            });
        }

        // GridLayoutManager rejects a span below 1, so an empty list would otherwise fail here.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, Math.max(1, itemCount));
        rvDeviceContainer.setLayoutManager(layoutManager);
    }

    private void openBodyCheckDevice(int deviceType) {
        // Every real device except INBODY needs the trainee's phone number. The photo entry never
        // does.
        if (deviceType != BodyCheckDeviceType.INBODY && deviceType != DEVICE_TYPE_TAKE_PHOTO && TextUtils.isEmpty(traineeBodyCheck.getPhone())) {
            ViewInject.toastError("该用户未录入手机号");
            return;
        }

        if (deviceType != DEVICE_TYPE_TAKE_PHOTO) {
            switch (deviceType) {
                case BodyCheckDeviceType.INBODY:
                    // The scan result or classic device selected last is passed along so the list
                    // screen can show it.
                    if (isBleBluetooth) {
                        BleDeviceListForInBodyActivity.getNewInstance(_mActivity, scanResult);
                    } else {
                        BtDeviceListForInBodyActivity.getNewInstance(_mActivity, bluetoothDevice);
                    }
                    break;
                case BodyCheckDeviceType.YJ:
                case BodyCheckDeviceType.WS:
                case BodyCheckDeviceType.WS2:
                case BodyCheckDeviceType.HD:
                case BodyCheckDeviceType.LW:
                case BodyCheckDeviceType.ZK:
                    // Stops here when WS, WS2 or HD is missing a birthday or height, after a toast
                    // explaining which.
                    if (!checkBindAccountInfo(deviceType)) {
                        return;
                    }
                    // All the other device types share one screen. A missing height is sent as 0.
                    BodyCheckXOneProActivity.getNewInstance(
                            _mActivity,
                            traineeBodyCheck.getPhone(),
                            traineeBodyCheck.getTraineeId(),
                            deviceType,
                            traineeBodyCheck.getBirthday(),
                            traineeBodyCheck.getHeight() == null ? 0 : traineeBodyCheck.getHeight()
                    );
                    break;
            }
        } else {
            // Posts the same -1 photo slot that the photo handlers above accept.
            EventBus.getDefault().post(new ChoosePhotoEvent(-1));
        }
    }

    /**
     * Only WS, WS2 and HD have extra requirements. The parent's inputs are copied into the record
     * first, so values typed there count. A height of 0 or below fails, as does an empty birthday.
     */
    private boolean checkBindAccountInfo(int deviceType) {
        if (deviceType == BodyCheckDeviceType.WS
                || deviceType == BodyCheckDeviceType.WS2
                || deviceType == BodyCheckDeviceType.HD) {
            syncBaseInfoInput();
            if (TextUtils.isEmpty(traineeBodyCheck.getBirthday())) {
                ViewInject.toastError("请先填写用户生日");
                return false;
            }
            if (traineeBodyCheck.getHeight() == null || traineeBodyCheck.getHeight() <= 0) {
                ViewInject.toastError("请先填写用户身高");
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first INBODY entry is changed, and only that row is redrawn. Without an adapter
     * nothing happens.
     */
    private void refreshInbodyBluetoothBadge(boolean isConnect) {
        if (deviceEntryAdapter == null) {
            return;
        }
        List<BodyCheckDeviceEntry> entries = deviceEntryAdapter.getData();
        for (int i = 0; i < entries.size(); i++) {
            BodyCheckDeviceEntry entry = entries.get(i);
            if (entry.deviceType == BodyCheckDeviceType.INBODY) {
                entry.showBluetoothBadge = isConnect;
                deviceEntryAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    private void syncBaseInfoInput() {
        // Only works when this fragment sits inside BodyCheckDetailInfoFragment2. Under any other
        // parent the record is checked as it is.
        if (getParentFragment() instanceof BodyCheckDetailInfoFragment2) {
            ((BodyCheckDetailInfoFragment2) getParentFragment()).syncBaseInfoInputToBodyCheck();
        }
    }

    /**
     * One tile in the device grid. The adapter reads these public fields directly.
     */
    public static class BodyCheckDeviceEntry {
        /**
         * Either a BodyCheckDeviceType constant or DEVICE_TYPE_TAKE_PHOTO. openBodyCheckDevice and
         * the badge lookup switch on it.
         */
        public final int deviceType;
        public final String name;
        public int iconResId;
        /**
         * Only refreshInbodyBluetoothBadge changes it, and only on the INBODY entry, to show that
         * the analyser is connected.
         */
        public boolean showBluetoothBadge;

        BodyCheckDeviceEntry(int deviceType, String name, int iconResId) {
            this.deviceType = deviceType;
            this.name = name;
            this.iconResId = iconResId;
        }
    }

}
