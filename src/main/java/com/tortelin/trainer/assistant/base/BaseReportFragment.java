/*
 * Base fragment for report screens. It binds a fixed set of report views by id, shows the club
 * logo and name, and loads a bottom poster. The user can then share a capture of the scrolling
 * content, save it, or notify the trainee. Notifying runs a chain of requests: sendReport posts to
 * notifyUrl, and a failure whose message contains 微信 leads to showQrDialog. That fetches
 * clubTraineeInfo if absent, asks for a phone number if it is empty and saves it through
 * updateTraineeInfo, and finally getQrCode opens QrCodeActivity with the response. The view fields
 * are shared state cleared in onDestroyView, and the asynchronous callbacks test toolbar or
 * ivBottom for null to skip work once the view is gone.
 */
package com.tortelin.trainer.assistant.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.domain.material.PosterMaterial;
import com.tortelin.trainer.assistant.enums.ClubMaterialPosterType;
import com.tortelin.trainer.assistant.events.trainee.TraineeInfoUpdateEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MaterialRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.QrCodeActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class BaseReportFragment extends BaseFragment {
    /**
     * Address passed to the send-report request; it is only read in this class, so it must be
     * assigned before the user picks the notify option.
     */
    public String notifyUrl;//发送报告
    /**
     * Trainee record behind the phone check and the QR request; it stays null until assigned or
     * loaded by getTraineeInfo, and notifyUser stops while it or its id is null.
     */
    public ClubTraineeInfo clubTraineeInfo;
    /**
     * Sent with the trainee lookup whenever clubTraineeInfo is still null; it is only read here,
     * so its default of 0 goes out if it is never assigned.
     */
    public long traineeId;

    /**
     * These view references are filled by bindReportViewsIfNeeded and nulled in onDestroyView;
     * callbacks use a null toolbar as the sign that the view no longer exists.
     */
    public CustomToolBar toolbar;
    public TextView tvReportTitle;
    public NestedScrollView nsv;
    public View vTitle;
    public View vBottom;
    public ConstraintLayout clBottom;
    public ImageView ivBottom;
    public ImageView ivQrCode;
    public RoundedImageView rivClub;
    public TextView tvClubName;

    /**
     * Looks up each view only while its field is still null, so a reference already assigned is
     * kept. With no fragment view yet it returns and leaves every field as it was; an id absent
     * from the layout leaves its field null.
     */
    private void bindReportViewsIfNeeded() {
        if (getView() == null) return;
        if (toolbar == null) {
            toolbar = getView().findViewById(R.id.toolbar);
        }
        if (tvReportTitle == null) {
            tvReportTitle = getView().findViewById(R.id.tv_report_title);
        }
        if (nsv == null) {
            nsv = getView().findViewById(R.id.nsv);
        }
        if (vTitle == null) {
            vTitle = getView().findViewById(R.id.v_title);
        }
        if (vBottom == null) {
            vBottom = getView().findViewById(R.id.v_bottom);
        }
        if (clBottom == null) {
            clBottom = getView().findViewById(R.id.cl_bottom);
        }
        if (ivBottom == null) {
            ivBottom = getView().findViewById(R.id.iv_bottom);
        }
        if (ivQrCode == null) {
            ivQrCode = getView().findViewById(R.id.iv_qr_code);
        }
        if (rivClub == null) {
            rivClub = getView().findViewById(R.id.riv_club);
        }
        if (tvClubName == null) {
            tvClubName = getView().findViewById(R.id.tv_club_name);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding after the superclass call means code that runs after super.onViewCreated can
        // already use the report fields.
        bindReportViewsIfNeeded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference keeps them from outliving the destroyed view and lets
        // request callbacks still in flight see the null and return early.
        toolbar = null;
        tvReportTitle = null;
        nsv = null;
        vTitle = null;
        vBottom = null;
        clBottom = null;
        ivBottom = null;
        ivQrCode = null;
        rivClub = null;
        tvClubName = null;
    }

    /**
     * 获取底图
     */
    public void getBottomPoster(){
        // Logo and club name come from the cached user info and appear at once, before the poster
        // request below has answered.
        ImageUtils.loadUrlWithCircle(UserInfoManager.getInstance().getClub().getLogo(),rivClub,R.mipmap.ic_logo);
        tvClubName.setText(UserInfoManager.getInstance().getClubName());

        MaterialRequest.getInstance().getPosterList(_mActivity, ClubMaterialPosterType.BodyCheckSampleBottom.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // ivBottom is nulled in onDestroyView, so a response that arrives after the view
                // is gone is dropped.
                if(ivBottom==null){
                    return;
                }
                // A null parse result leaves the layout and the bottom area unchanged.
                PosterMaterial posterMaterial = JsonUtils.object(t, PosterMaterial.class);
                if(posterMaterial==null){
                    return;
                }

                ConstraintLayout.LayoutParams ivLp = (ConstraintLayout.LayoutParams) ivBottom.getLayoutParams();
                // Height is the current width divided by 5.333, truncated to int; a width of 1080
                // px gives 202 px. A view not yet laid out has width 0 and so gets height 0.
                ivLp.height = (int)(ivBottom.getWidth()/5.333);
                ivBottom.setLayoutParams(ivLp);

                ConstraintLayout.LayoutParams clLp = (ConstraintLayout.LayoutParams) clBottom.getLayoutParams();
                // The container takes the same height, and the QR image becomes a square 10 dp
                // shorter; 202 px less 30 px at a density of 3 gives 172 by 172 px.
                clLp.height = ivLp.height;
                clBottom.setLayoutParams(clLp);

                ConstraintLayout.LayoutParams qrLp = (ConstraintLayout.LayoutParams) ivQrCode.getLayoutParams();
                qrLp.height = clLp.height-DensityUtils.dip2px(_mActivity,10.0F);
                qrLp.width = qrLp.height;
                ivQrCode.setLayoutParams(qrLp);

                // Only the first material flagged as default is loaded. If none is flagged,
                // including when the list is empty, the whole bottom area is hidden.
                boolean isExist=false;
                for(ClubMaterial material:posterMaterial.getMaterials()){
                    if(material.getDefaultPoster()){
                        ImageUtils.loadUrl(material.getResourceUrl(),ivBottom);
                        isExist=true;
                        break;
                    }
                }
                if(!isExist){
                    vBottom.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     *发送报告
     */
    public void sendReport() {
        showProgressDialog();
        TraineeRequest.getInstance().getSendDiffReport(_mActivity, notifyUrl, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // A failure message containing 微信 switches to the phone and QR flow instead of a
                // toast. Any other message, including an empty or null one, is shown as an error
                // toast.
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
        });
    }

    /**
     * 获取顾客信息
     */
    public void getTraineeInfo() {
        // Looks up the trainee by club id and traineeId. A non-null result is stored and fed
        // straight back into showQrDialog, which then takes the phone or QR branch instead of
        // fetching again. A null parse leaves the field null and ends the chain.
        TraineeRequest.getInstance().getClubTraineeInfo(_mActivity, UserInfoManager.getInstance().getClubId(), traineeId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // toolbar is null once the view is destroyed, so no dialog is opened for a screen
                // that is gone.
                if(toolbar==null){
                    return;
                }
                clubTraineeInfo= JsonUtils.object(t,ClubTraineeInfo.class);
                if(clubTraineeInfo!=null){
                    showQrDialog();
                }
            }
        });
    }

    /**
     * 展示二维码dialog
     */
    public void showQrDialog() {
        // Three cases: with no trainee record, fetch it and come back here; with no phone, ask for
        // one and save it; otherwise request the QR code at once.
        if (clubTraineeInfo == null) {
            getTraineeInfo();
        } else {
            if (TextUtils.isEmpty(clubTraineeInfo.getPhone())) {
                // The entered number is written into clubTraineeInfo before the update, because
                // updateTraineeInfo sends that object.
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
    }

    /**
     * 更新客户信息
     */
    public void updateTraineeInfo() {
        // Sends the whole clubTraineeInfo. On success it posts TraineeInfoUpdateEvent carrying the
        // updated record and moves on to the QR code. On failure it reopens the phone dialog,
        // prefilled with the rejected number and the server message, and retries with each new
        // entry.
        TraineeRequest.getInstance().updateClubTraineeInfo(_mActivity, clubTraineeInfo, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                if(toolbar==null){
                    return;
                }
                UIHelper.create().getInputForPhoneDialog(_mActivity, clubTraineeInfo.getPhone(), strMsg, new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        clubTraineeInfo.setPhone(result);
                        updateTraineeInfo();
                    }
                });
                // This runs after the dialog has already received the old number. Clearing it
                // means a later showQrDialog finds an empty phone and asks again rather than
                // reusing the rejected one.
                clubTraineeInfo.setPhone("");
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if(toolbar==null){
                    return;
                }
                EventBus.getDefault().post(new TraineeInfoUpdateEvent(clubTraineeInfo));
                getQrCode();
            }
        });
    }


    /**
     * 获取二维码
     */
    private void getQrCode() {
        showProgressDialog();
        // The trainee id is read here, so clubTraineeInfo must be non-null. Both callers reach
        // this point only after checking or loading it.
        TraineeRequest.getInstance().getTraineeQr(_mActivity, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (toolbar == null) return;
                // The raw response string is handed to QrCodeActivity together with its
                // WECHAT_LINK constant.
                QrCodeActivity.getNewInstance(_mActivity, t, QrCodeActivity.WECHAT_LINK);
            }
        });
    }




    /**
     * 分享截图到微信
     */
    public void share() {
        // Binding again fills any field still null while a view exists, so nsv is set before its
        // content is captured.
        bindReportViewsIfNeeded();
        UIHelper.create().getShareDialog(_mActivity, false, new CallBack() {
            @Override
            public void finish(int result) {
                super.finish(result);
                // Choices 0 and 1 each share a bitmap of the full scroll content, passing the
                // choice as the first argument. Choice 2 writes the bitmap as a PNG under the save
                // path and passes that path to scanImage. Choice 3 starts the notify flow. Any
                // other value does nothing.
                switch (result) {
                    case 0:
                        Utils.wxShare(0, Utils.getScrollViewBitmap(nsv));
                        break;
                    case 1:
                        Utils.wxShare(1, Utils.getScrollViewBitmap(nsv));
                        break;
                    case 2:
                        Bitmap bitmap = Utils.getScrollViewBitmap(nsv);
                        // The millisecond count keeps repeated saves of the same page from
                        // overwriting one another; a pageTitle of Body gives Body_, then the
                        // count, then .png.
                        String newName = pageTitle + "_" + System.currentTimeMillis() + ".png";
                        String pathName = FileUtils.getSavePath("Coachly") + "/" + newName;
                        PhotoUtils.savePhotoToSDCard(bitmap, pathName, newName);
                        PhotoUtils.scanImage(_mActivity, pathName);
                        ViewInject.toast("已保存到本地");
                        break;
                    case 3:
                        notifyUser();
                        break;
                }
            }
        });
    }

    /**
     * 通知用户
     */
    public void notifyUser() {
        // With no trainee id there is no one to notify, so an error toast is shown and nothing is
        // sent.
        if (clubTraineeInfo == null || clubTraineeInfo.getId() == null) {
            ViewInject.toastError("请到客户详情分享");
            return;
        }
        // The confirmation text fills pageTitle into the send_report string, and confirming runs
        // sendReport.
        UIHelper.create().getHintDialog(_mActivity, "", String.format(getString(R.string.send_report), pageTitle), new CallBack() {
            @Override
            public void finish(String result) {
                super.finish(result);
                sendReport();
            }
        });
    }

}
