/*
 * Shows a QR code that the trainee scans to confirm a training session, then polls the server
 * until that confirmation arrives. newInstance packs the trainee id, the plan course id and the
 * session details (level, weight, sleep time, appetite, vitality, comment) into the arguments.
 * onViewCreated calls loadQrCode, which sends those details to getScanConfirmQr. On success it
 * shows the returned image and starts a Handler loop that calls getScanConfirmStatus every two
 * seconds. A SIGNED or SUMMED status ends the loop, posts TrainingScanConfirmSuccessEvent and
 * closes the dialog. The isPolling and hasConfirmed flags are shared by the runnable and the
 * start, schedule and stop helpers, and onDestroyView stops the loop.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.ScanConfirmQrData;
import com.tortelin.trainer.assistant.domain.train.ScanConfirmStatusData;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.train.TrainingScanConfirmSuccessEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.utils.ImageUtils;

import org.greenrobot.eventbus.EventBus;

public class TrainingScanConfirmDialogFragment extends DialogFragment {

    /**
     * Bundle keys written by newInstance and read back in loadQrCode and by the poll runnable.
     */
    private static final String ARG_TRAINEE_ID = "traineeId";

    private static final String ARG_PLAN_COURSE_ID = "planCourseId";
    private static final String ARG_LEVEL = "level";
    private static final String ARG_WEIGHT = "weight";
    private static final String ARG_SLEEP_TIME = "sleepTime";
    private static final String ARG_APPETITE = "appetite";
    private static final String ARG_VITALITY = "vitality";
    private static final String ARG_COMMENT = "comment";

    /**
     * Used both as the delay before the first poll and as the gap after each response or failure.
     */
    private static final long POLL_DELAY_MS = 2000L;

    private ImageView ivQr;
    private TextView tvStatus;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private final Handler handler = new Handler();
    /**
     * Lets scheduleNextPoll ignore responses that arrive after stopPolling. hasConfirmed makes a
     * confirmation final, so neither startPolling nor scheduleNextPoll can restart the loop.
     */
    private boolean isPolling;
    private boolean hasConfirmed;
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Every tick re-checks that the fragment is still attached and stops instead of
            // sending a request for a dialog that is gone.
            if (!isAdded() || getActivity() == null) {
                stopPolling();
                return;
            }
            if (hasConfirmed) {
                stopPolling();
                return;
            }
            Bundle args = getArguments();
            if (args == null) {
                stopPolling();
                return;
            }
            // Gives -1 when the key is missing, the same value newInstance stores for a null id.
            long planCourseId = args.getLong(ARG_PLAN_COURSE_ID, -1L);
            TrainPlanRequest.getInstance().getScanConfirmStatus(getActivity(), planCourseId, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    // 轮询失败不提示，继续轮询即可
                    scheduleNextPoll();
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // Returns without rescheduling, so the loop ends here once the fragment is
                    // detached.
                    if (!isAdded()) {
                        return;
                    }
                    ScanConfirmStatusData data = JsonUtils.object(t, ScanConfirmStatusData.class);
                    // A body that cannot be parsed is treated like a not-yet-confirmed status and
                    // polled again.
                    if (data == null) {
                        scheduleNextPoll();
                        return;
                    }
                    Integer status = data.getPlanCourseStatus();
                    // A null status, or any value other than SIGNED or SUMMED, keeps polling.
                    if (status != null && (status == TrainPlanCourseStatus.SIGNED.value() || status == TrainPlanCourseStatus.SUMMED.value())) {
                        // The flag is set before stopPolling, so any later scheduleNextPoll or
                        // startPolling call returns immediately.
                        hasConfirmed = true;
                        stopPolling();
                        updateStatus("已确认");
                        EventBus.getDefault().post(new TrainingScanConfirmSuccessEvent(planCourseId));
                        ViewInject.toast("会员确认成功");
                        // Uses the state-loss variant because this callback can arrive after the
                        // host has saved its state.
                        dismissAllowingStateLoss();
                    } else {
                        scheduleNextPoll();
                    }
                }
            });
        }
    };

    /**
     * Null ids are stored as -1. Weight and sleep time are stored only when they are non-null, so
     * loadQrCode reads them back as null. The level is always stored, and the strings are stored
     * as given, null included.
     */
    @NonNull
    public static TrainingScanConfirmDialogFragment newInstance(
            Long traineeId,
            Long planCourseId,
            int level,
            Double weight,
            Double sleepTime,
            String appetite,
            String vitality,
            String comment
    ) {
        TrainingScanConfirmDialogFragment fragment = new TrainingScanConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_TRAINEE_ID, traineeId == null ? -1L : traineeId);
        bundle.putLong(ARG_PLAN_COURSE_ID, planCourseId == null ? -1L : planCourseId);
        bundle.putInt(ARG_LEVEL, level);
        if (weight != null) {
            bundle.putSerializable(ARG_WEIGHT, weight);
        }
        if (sleepTime != null) {
            bundle.putSerializable(ARG_SLEEP_TIME, sleepTime);
        }
        bundle.putString(ARG_APPETITE, appetite);
        bundle.putString(ARG_VITALITY, vitality);
        bundle.putString(ARG_COMMENT, comment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout is visible. Width
            // is fixed at 314dp converted to pixels, and height wraps the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setLayout(
                    DensityUtils.dip2px(requireContext(), 314),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must be requested before the dialog shows any content, which is why it is set here and
        // not in onStart.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_training_scan_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivQr = view.findViewById(R.id.iv_qr);
        tvStatus = view.findViewById(R.id.tv_status);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        // Closing ends up in onDestroyView, which stops the poll loop.
        ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        loadQrCode();
    }

    @Override
    public void onDestroyView() {
        // Polling stops before the views are cleared. updateStatus skips its update when tvStatus
        // is null, so a late callback does not touch a destroyed view.
        stopPolling();
        ivQr = null;
        tvStatus = null;
        super.onDestroyView();
    }

    private void loadQrCode() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        updateStatus("二维码生成中...");
        Bundle args = getArguments();
        // With no arguments there is nothing to request, so the dialog closes instead of waiting.
        if (args == null) {
            dismissAllowingStateLoss();
            return;
        }
        long traineeId = args.getLong(ARG_TRAINEE_ID, -1L);
        long planCourseId = args.getLong(ARG_PLAN_COURSE_ID, -1L);
        // Defaults to 0 if the level key is absent.
        int level = args.getInt(ARG_LEVEL, 0);
        Double weight = (Double) args.getSerializable(ARG_WEIGHT);
        Double sleepTime = (Double) args.getSerializable(ARG_SLEEP_TIME);
        String appetite = args.getString(ARG_APPETITE);
        String vitality = args.getString(ARG_VITALITY);
        String comment = args.getString(ARG_COMMENT);

        TrainPlanRequest.getInstance().getScanConfirmQr(getActivity(),
                traineeId,
                planCourseId,
                level,
                weight,
                sleepTime,
                appetite,
                vitality,
                comment,
                new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        // Any server message is shown as an error toast, and the dialog closes
                        // with no retry, because polling only begins after a QR has loaded.
                        if (!TextUtils.isEmpty(strMsg)) {
                            ViewInject.toastError(strMsg);
                        }
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (!isAdded()) {
                            return;
                        }
                        ScanConfirmQrData response = JsonUtils.object(t, ScanConfirmQrData.class);
                        // The qrBase64 field of the parsed object is preferred when it is
                        // non-empty.
                        if (response != null && !TextUtils.isEmpty(response.getQrBase64())) {
                            ImageUtils.showBase64(response.getQrBase64(), ivQr);
                        } else if (!TextUtils.isEmpty(t)) {
                            // 兼容服务端直接返回base64字符串的情况
                            ImageUtils.showBase64(t, ivQr);
                        }
                        // Reached on every successful response, so polling starts even when
                        // neither branch had an image to show.
                        updateStatus("待扫码确认");
                        startPolling();
                    }
                });
    }

    private void startPolling() {
        // Guards against starting a second runnable chain, for example if this is reached twice.
        if (isPolling || hasConfirmed) {
            return;
        }
        isPolling = true;
        handler.postDelayed(pollRunnable, POLL_DELAY_MS);
    }

    private void scheduleNextPoll() {
        if (!isPolling || hasConfirmed) {
            return;
        }
        // Removing before posting keeps at most one pending run of pollRunnable in the queue.
        handler.removeCallbacks(pollRunnable);
        handler.postDelayed(pollRunnable, POLL_DELAY_MS);
    }

    private void stopPolling() {
        // Clearing the flag makes later scheduleNextPoll calls no-ops even if a request is still
        // in flight.
        isPolling = false;
        handler.removeCallbacks(pollRunnable);
    }

    private void updateStatus(String text) {
        // Null after onDestroyView, so calls that come in late are dropped.
        if (tvStatus != null) {
            tvStatus.setText(text);
        }
    }
}
