/*
 * Base fragment for shareable screens that send a report to a trainee. notifyUser checks
 * clubTraineeInfo, asks for confirmation and posts to notifyUrl. A failure message containing 微信
 * diverts to showQrDialog, which first gets and saves a phone number through updateTraineeInfo if
 * none is stored. getQrCode then opens QrCodeActivity2 with the response. Unlike
 * BaseReportFragment, it never fetches the trainee itself, and its callbacks check no view fields;
 * getQrCode only skips the launch once the fragment is detached.
 */
package com.tortelin.trainer.assistant.base;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.events.trainee.TraineeInfoUpdateEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.QrCodeActivity2;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import org.greenrobot.eventbus.EventBus;

public class BaseShareFragment extends BaseFragment {
    public String notifyUrl;//发送报告
    public ClubTraineeInfo clubTraineeInfo;
    /**
     * Filled into the send_report string to build the confirmation text.
     */
    public String title;
    public CustomToolBar toolbar;

    /**
     * Does nothing here.
     */
    public void showGuide() {

    }

    /**
     * 发送报告
     */
    public void notifyUser() {
        // Without a record and id there is no one to notify, so an error toast is shown and
        // nothing is sent.
        if (clubTraineeInfo == null || clubTraineeInfo.getId() == null) {
            ViewInject.toastError("请到客户详情分享");
            return;
        }
        UIHelper.create().getHintDialogV2(_mActivity, "提示", String.format(getString(R.string.send_report), title), "确认", "取消", new CallBack() {
            @Override
            public void finish(String result) {
                super.finish(result);
                // The progress dialog appears only after the user confirms, and it is closed in
                // onFinish.
                showProgressDialog();
                TraineeRequest.getInstance().getSendDiffReport(_mActivity, notifyUrl, new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        ViewInject.toast("发送成功");
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        // A message containing 微信 switches to the phone and QR flow. Any other
                        // message, including an empty or null one, is shown as an error toast.
                        if (!TextUtils.isEmpty(strMsg)) {
                            if (strMsg.contains("微信")) {
                                showQrDialog();
                            } else {
                                ViewInject.toastError(strMsg);
                            }
                        }else{
                            ViewInject.toastError(strMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * 展示二维码dialog
     */
    public void showQrDialog() {
        // Precondition: clubTraineeInfo is non-null, since getPhone is called on it directly.
        // notifyUser has already checked this on the path that leads here.
        if (TextUtils.isEmpty(clubTraineeInfo.getPhone())) {
            UIHelper.create().getInputForPhoneDialog(_mActivity, "", "", new CallBack() {
                @Override
                public void finish(String result) {
                    super.finish(result);
                    clubTraineeInfo.setPhone(result);
                    updateTraineeInfo();
                }
            });

        } else {
            getQrCode();
        }
    }

    /**
     * 更新客户信息
     */
    public void updateTraineeInfo() {
        TraineeRequest.getInstance().updateClubTraineeInfo(_mActivity, clubTraineeInfo, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // The dialog is prefilled with the rejected number and the server message, and
                // each new entry is saved and retried.
                UIHelper.create().getInputForPhoneDialog(_mActivity, clubTraineeInfo.getPhone(), strMsg, new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        clubTraineeInfo.setPhone(result);
                        updateTraineeInfo();
                    }
                });
                // Clearing the phone after the dialog has read it means a later showQrDialog asks
                // again instead of reusing the rejected number.
                clubTraineeInfo.setPhone("");
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The update event carries the saved record before the QR code is requested.
                EventBus.getDefault().post(new TraineeInfoUpdateEvent(clubTraineeInfo));
                getQrCode();
            }
        });
    }


    /**
     * 获取二维码
     */
    public void getQrCode() {
        showProgressDialog();
        // Uses the trainee's id, so clubTraineeInfo must be non-null on entry.
        TraineeRequest.getInstance().getTraineeQr(_mActivity, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A response that arrives after the fragment is detached opens nothing.
                if (isDetached()) return;
                QrCodeActivity2.getNewInstance(_mActivity, t);
            }
        });
    }
}
