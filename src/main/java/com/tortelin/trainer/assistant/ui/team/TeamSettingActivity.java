/*
 * Lets a user view and edit one section of a club's settings at a time, chosen by the settingType
 * passed at launch. On start it shows only that section's rows, then fetches the trainer's profile
 * and the club's trainee-info edit setting from the server. Name, gym name and logo edits are
 * saved through updateInfo on the shared club object held by UserInfoManager. Switch and number
 * edits change the loaded ClubTraineeInfoEditSetting and are saved through updateSetting. A picked
 * logo is uploaded to Aliyun OSS first, and the returned URL in logoUrl is what updateInfo later
 * sends.
 */
package com.tortelin.trainer.assistant.ui.team;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TeamSettingBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfoEditSetting;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * uploadImg is an override of a base-class method, and chooseAlbumPhoto, called on a logo tap, is
 * not declared here.
 */
public class TeamSettingActivity extends BasePermissionActivity {
    /**
     * These values select which group of rows initData shows. They are plain non-final statics, so
     * they are compared by value; 0 is also what settingType holds when no "settingType" extra was
     * given.
     */
    public static int TEAM_INFO=0;
    public static int SCHEDULE_EVENT=1;
    public static int CUSTOMER_NOTIFY=2;
    public static int REPORT=3;
    public static int DEVICE_PERMISSION=4;
    public static int ACTION_PERMISSION=5;
    private TeamSettingBinding binding;
    ClearEditText2 edtName;
    ImageView ivDelete;
    ImageView ivLogo;
    RoundedImageView rivCenter;

    CustomToolBar toolbar;
    TextView tvCenterName;
    TextView tvTime, tvCourseNotifyTime, tvRecordTime;
    RelativeLayout rlTransferAdmin;
    RelativeLayout rlGymName, rlSetEditTime, rlTeamName, rlLogo, rlAutoPushReport, rlSetClubInfo, rlSetEvent, rlRecordTime, rlSetCourseNotifyTime;
    SwitchButton sbAutoPush, sbDevicePermission, sbActionPermission;
    RelativeLayout rlDevicePermission, rlActionPermission;
    ClearEditText2 edtGymName;
    private boolean isCreator=false;
    /**
     * When true, initWidget adds no save menu, so only edits that call updateSetting themselves
     * can be saved.
     */
    private boolean isSetting=false;
    /**
     * Stays null until getSettingInfo succeeds, which is why every handler that edits it first
     * checks for null and asks the user to reopen the page.
     */
    ClubTraineeInfoEditSetting clubTraineeInfoEditSetting;
    /**
     * Logo URL that updateInfo writes to the club. It is set from the club's stored logo, from an
     * upload result, or to "" when the user deletes the logo.
     */
    String logoUrl;
    /**
     * Set only when the loaded auto-push value is true, so the sbAutoPush listener can ignore the
     * call caused by the setChecked in getSettingInfo instead of sending an update.
     */
    boolean isInit=false;
    public int settingType=0;
    String title;

    /**
     * Launches a single-section screen. The "isCreator" and "isSetting" extras are not put, so
     * getBoolean in initData reads them as false and the save menu is shown unless settingType is
     * REPORT.
     */
    public static void getNewInstance(Activity aty, int settingType,String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("settingType",settingType);
        bundle.putString("title",title);
        ((BaseActivity)aty).showActivity(aty,TeamSettingActivity.class,bundle);

    }

    /**
     * Launches without "settingType" or "title", so initData reads settingType as 0 (TEAM_INFO)
     * and title as null, leaving the default toolbar title.
     */
    public static void getNewInstance(Activity aty,boolean isCreator,boolean isSetting) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCreator",isCreator);
        bundle.putBoolean("isSetting",isSetting);
        ((BaseActivity)aty).showActivity(aty,TeamSettingActivity.class,bundle);
    }

    /**
     * 更新团队信息
     */
    private void updateInfo(){
        // An empty team name stops the save before the shared club object is touched.
        if(TextUtils.isEmpty(edtName.getText().toString())){
            ViewInject.toastError(getString(R.string.please_input_team_name));
            return;
        }
        // The shared club object is edited in place before the request. Its previous values are
        // put back if the request fails.
        final String oldName = UserInfoManager.getInstance().getClub().getName();
        final String oldLogo = UserInfoManager.getInstance().getClub().getLogo();
        final String oldGymName = UserInfoManager.getInstance().getClub().getGymName();
        UserInfoManager.getInstance().getClub().setName(edtName.getText().toString());
        UserInfoManager.getInstance().getClub().setLogo(logoUrl);
        UserInfoManager.getInstance().getClub().setGymName(edtGymName.getText().toString());
        showProgressDialog();

        // The same shared club object that was just edited is sent as the request body.
        ClubRequest.getInstance().updateClubInfo(aty, UserInfoManager.getInstance().getClub(), new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo,strMsg);
                UserInfoManager.getInstance().getClub().setName(oldName);
                UserInfoManager.getInstance().getClub().setLogo(oldLogo);
                UserInfoManager.getInstance().getClub().setGymName(oldGymName);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // On success a finishing screen returns at once, skipping the dialog dismissal,
                // the event and finish().
                if(aty==null||aty.isFinishing()){
                    return;
                }

                dialogDismiss();
                // Other subscribers learn the club changed through this event; finish() then
                // closes this screen.
                EventBus.getDefault().post(new ChangeClubEvent());
                aty.finish();


            }
        });
    }


    /**
     * Loads the edit setting, shares it through UserInfoManager, and shows its values in the
     * section views; the progress dialog is closed in onFinish whatever the outcome.
     */
    public void getSettingInfo() {

        showProgressDialog();
        ClubRequest.getInstance().getClubTraineeInfoEditSetting(aty, new HttpCallBack() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if(isFinishing()){
                    return;
                }
                // Replaces any earlier copy, so local edits made before this response arrives are
                // lost.
                clubTraineeInfoEditSetting = JsonUtils.object(t, ClubTraineeInfoEditSetting.class);
                UserInfoManager.getInstance().setSetting(clubTraineeInfoEditSetting);
                // The view fields come from setRootView, so this guard only matters if the
                // response arrives when they were never set.
                if(tvTime!=null) {

                    // A null hour count is shown as the default "24小时", matching the 24 used as
                    // the dialog's starting value in onViewClicked.
                    tvTime.setText(clubTraineeInfoEditSetting.getCanEditBodyCheckInHours() == null ? "24小时" : clubTraineeInfoEditSetting.getCanEditBodyCheckInHours() + "小时");
                    tvRecordTime.setText(clubTraineeInfoEditSetting.getCanEditBodyCheckRecordTimeInMonth() == null ? "" : clubTraineeInfoEditSetting.getCanEditBodyCheckRecordTimeInMonth() + "天");

                    // Minutes are turned into whole hours by integer division, so 90 shows "1小时"
                    // and 120 shows "2小时"; null shows empty text.
                    tvCourseNotifyTime.setText(clubTraineeInfoEditSetting.getReservationNoticeInMinutes() != null ? clubTraineeInfoEditSetting.getReservationNoticeInMinutes() / 60 + "小时" : "");


                    // isInit must be set before setChecked below, since the listener reads it
                    // during that call.
                    if(clubTraineeInfoEditSetting.getAutoPushTrainCourseRpt()){
                        isInit=true;
                    }
                    sbAutoPush.setChecked(clubTraineeInfoEditSetting.getAutoPushTrainCourseRpt());
                    sbDevicePermission.setChecked(clubTraineeInfoEditSetting.getAllowCellphoneLogin());
                    sbActionPermission.setChecked(clubTraineeInfoEditSetting.getAllowShareActionToTeam());

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Refetches the trainer's profile and refills the team name, gym name and logo views from it.
     */
    public void getTraineeInfo() {
        TrainerRequest.getInstance().getTrainerInfo(aty, new HttpCallBack() {

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if(isFinishing()){
                    return;
                }
                // The raw JSON is stored in preferences and the manager's in-memory user info is
                // set to null, after which the manager is read again for the club values.
                PreferUtils.setUserInfo(aty,t);
                UserInfoManager.getInstance().setUserInfo(null);
                if(edtName!=null) {

                    // This overwrites anything the user has typed since initData filled the same
                    // fields.
                    edtName.setText(UserInfoManager.getInstance().getClubName());
                    edtGymName.setText(UserInfoManager.getInstance().getClub().getGymName());
                    // With no stored logo, logoUrl keeps whatever value it had before, such as an
                    // upload result.
                    if(!TextUtils.isEmpty(UserInfoManager.getInstance().getClub().getLogo())){
                        logoUrl = UserInfoManager.getInstance().getClub().getLogo();
                        ivDelete.setVisibility(View.VISIBLE);
                        ImageUtils.loadUrl(UserInfoManager.getInstance().getClub().getLogo(), ivLogo, R.mipmap.ic_default_photo);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Any extra not supplied falls back to false, 0 or null, and with no bundle at all every
        // field keeps its declared default.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            isCreator=bundle.getBoolean("isCreator");
            isSetting=bundle.getBoolean("isSetting");
            settingType=bundle.getInt("settingType");
            title=bundle.getString("title");
        }

        // Every row is hidden first, so exactly one group below becomes visible; a settingType
        // outside 0–5 leaves the page empty apart from the header.
        rlTeamName.setVisibility(View.GONE);
        rlLogo.setVisibility(View.GONE);
        rlGymName.setVisibility(View.GONE);
        rlSetEditTime.setVisibility(View.GONE);
        rlRecordTime.setVisibility(View.GONE);
        rlSetClubInfo.setVisibility(View.GONE);
        rlAutoPushReport.setVisibility(View.GONE);
        rlSetCourseNotifyTime.setVisibility(View.GONE);
        // rlTransferAdmin and rlSetClubInfo stay hidden for every settingType below, although
        // their click handlers are set in initWidget.
        rlTransferAdmin.setVisibility(View.GONE);

        rlSetEvent.setVisibility(View.GONE);
        rlDevicePermission.setVisibility(View.GONE);
        rlActionPermission.setVisibility(View.GONE);

        if(settingType==TEAM_INFO){
            rlTeamName.setVisibility(View.VISIBLE);
            rlLogo.setVisibility(View.VISIBLE);
            rlGymName.setVisibility(View.VISIBLE);
            // The fields start from the cached club, and getTraineeInfo refreshes them once the
            // server responds.
            edtName.setText(UserInfoManager.getInstance().getClubName());
            edtGymName.setText(UserInfoManager.getInstance().getClub().getGymName());
            if(!TextUtils.isEmpty(UserInfoManager.getInstance().getClub().getLogo())){
                logoUrl = UserInfoManager.getInstance().getClub().getLogo();
                ivDelete.setVisibility(View.VISIBLE);
                ImageUtils.loadUrl(UserInfoManager.getInstance().getClub().getLogo(), ivLogo, R.mipmap.ic_default_photo);
            }
        }else if(settingType==SCHEDULE_EVENT){
            rlSetEvent.setVisibility(View.VISIBLE);
        }else if(settingType==CUSTOMER_NOTIFY){
            rlSetCourseNotifyTime.setVisibility(View.VISIBLE);
        }else if(settingType==REPORT){
            rlSetEditTime.setVisibility(View.VISIBLE);
            rlRecordTime.setVisibility(View.VISIBLE);
            rlAutoPushReport.setVisibility(View.VISIBLE);
        }else if(settingType==DEVICE_PERMISSION){
            rlDevicePermission.setVisibility(View.VISIBLE);
        }else if(settingType==ACTION_PERMISSION){
            rlActionPermission.setVisibility(View.VISIBLE);
        }

        // Turning auto-push on or off saves at once through updateSetting, unlike the two
        // permission switches below.
        sbAutoPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is cleared on first use, so only the first programmatic change after
                // loading is ignored.
                if(isInit){
                    isInit=false;
                    return;
                }
                if(clubTraineeInfoEditSetting==null){
                    ViewInject.toastError("未加载数据，请重启页面");
                    return;
                }
                clubTraineeInfoEditSetting.setAutoPushTrainCourseRpt(isChecked);
                updateSetting();
            }
        });

        // Only the local object changes here; the value reaches the server when the save menu
        // calls updateSetting.
        sbDevicePermission.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(clubTraineeInfoEditSetting==null){
                    ViewInject.toastError("未加载数据，请重启页面");
                    return;
                }
                clubTraineeInfoEditSetting.setAllowCellphoneLogin(isChecked);
            }
        });
        sbActionPermission.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(clubTraineeInfoEditSetting==null){
                    ViewInject.toastError("未加载数据，请重启页面");
                    return;
                }
                clubTraineeInfoEditSetting.setAllowShareActionToTeam(isChecked);
            }
        });

        // Both requests are started together and each one fills its own views when it returns, in
        // whichever order they finish.
        getTraineeInfo();
        getSettingInfo();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        // The default title is replaced when a non-empty title extra was supplied, and pageTitle
        // stores the final one.
        toolbar.getToolbar().setTitle(getString(R.string.team_feature_setting));
        if(!TextUtils.isEmpty(title)){
            toolbar.getToolbar().setTitle(title);
        }
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // REPORT has no save menu because each of its edits calls updateSetting directly.
        if(!isSetting&&settingType!=REPORT){
            toolbar.setMenu(R.menu.save_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // The two permission types save the edit-setting object; all other types go
                    // through updateInfo, which needs a non-empty team name.
                    if(settingType!=DEVICE_PERMISSION&&settingType!=ACTION_PERMISSION) {
                        updateInfo();
                    }else{
                        updateSetting();
                    }
                    return false;
                }
            });
        }


        // Every clickable row and image sends its view to onViewClicked, which dispatches on the
        // view id.
        binding.rlSetEditTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                onViewClicked(arg0);
            }
        });
        binding.rlTransferAdmin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                onViewClicked(arg0);
            }
        });
        binding.rlSetCourseNotifyTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                onViewClicked(arg0);
            }
        });
        binding.rlRecordTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                onViewClicked(arg0);
            }
        });
        binding.ivLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                onViewClicked(arg0);
            }
        });
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                onViewClicked(arg0);
            }
        });
        binding.rlSetClubInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                onViewClicked(arg0);
            }
        });
        binding.rlSetEvent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                onViewClicked(arg0);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the header shows the current club name and logo after returning
        // from another screen.
        tvCenterName.setText(UserInfoManager.getInstance().getClubName());
        ImageUtils.loadUrlWithCircle(UserInfoManager.getInstance().getClub().getLogo(), rivCenter, R.mipmap.ic_default_photo);
    }



    /**
     * Handles row and image taps. Each number dialog updates the local setting and its label, then
     * calls updateSetting right away.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_set_course_notify_time:
                if(clubTraineeInfoEditSetting==null){
                    ViewInject.toastError("未加载数据，请重启页面");
                    return;
                }
                UIHelper.create()
                        .getIntInputDialog(aty,clubTraineeInfoEditSetting.getReservationNoticeInMinutes()!=null?clubTraineeInfoEditSetting.getReservationNoticeInMinutes()/60:0, new CallBack() {
                            @Override
                            public void finish(int value) {
                                super.finish(value);
                                // Entering 0 clears the notice time to null and blanks the label;
                                // any other value is stored in minutes, so 3 becomes 180 and shows
                                // "3小时".
                                if(value==0){
                                    clubTraineeInfoEditSetting.setReservationNoticeInMinutes(null);
                                    tvCourseNotifyTime.setText("");
                                }else {
                                    clubTraineeInfoEditSetting.setReservationNoticeInMinutes(value * 60);
                                    tvCourseNotifyTime.setText(value + "小时");
                                }
                                updateSetting();
                            }
                        });
                break;
            case R.id.rl_record_time:
                if(clubTraineeInfoEditSetting==null){
                    ViewInject.toastError("未加载数据，请重启页面");
                    return;
                }
                UIHelper.create()
                        .getIntInputDialog(aty,clubTraineeInfoEditSetting.getCanEditBodyCheckRecordTimeInMonth()==null?-1: clubTraineeInfoEditSetting.getCanEditBodyCheckRecordTimeInMonth(), new CallBack() {
                            @Override
                            public void finish(int value) {
                                super.finish(value);
                                clubTraineeInfoEditSetting.setCanEditBodyCheckRecordTimeInMonth(value);
                                tvRecordTime.setText(clubTraineeInfoEditSetting.getCanEditBodyCheckRecordTimeInMonth() + "天");
                                updateSetting();
                            }
                        });
                break;
            case R.id.rl_set_edit_time:
                if(clubTraineeInfoEditSetting==null){
                    ViewInject.toastError("未加载数据，请重启页面");
                    return;
                }
                UIHelper.create()
                        .getIntInputDialog(aty,clubTraineeInfoEditSetting.getCanEditBodyCheckInHours()==null?24: clubTraineeInfoEditSetting.getCanEditBodyCheckInHours(), new CallBack() {
                            @Override
                            public void finish(int value) {
                                super.finish(value);
                                // The one hour value entered is copied to all seven edit-window
                                // fields, while only the body-check field is read back for the
                                // label and the dialog's next start value.
                                clubTraineeInfoEditSetting.setCanEditBodyCheckInHours(value);
                                clubTraineeInfoEditSetting.setCanEditDynamicEvaluateInHours(value);
                                clubTraineeInfoEditSetting.setCanEditPhysicalCheckInHours(value);
                                clubTraineeInfoEditSetting.setCanEditFmsEvaluateInHours(value);
                                clubTraineeInfoEditSetting.setCanEditQuestionnaireInHours(value);
                                clubTraineeInfoEditSetting.setCanEditStaticEvaluateInHours(value);
                                clubTraineeInfoEditSetting.setCanEditTrainCourseInHours(value);
                                tvTime.setText(clubTraineeInfoEditSetting.getCanEditBodyCheckInHours() + "小时");
                                updateSetting();
                            }
                        });
                break;
            case R.id.iv_logo:
                chooseAlbumPhoto();
                break;
            case R.id.iv_delete:
                // Only the local URL and the image are reset; the club keeps its logo until the
                // save menu runs updateInfo with this empty value.
                logoUrl = "";
                ivDelete.setVisibility(View.GONE);
                ImageUtils.loadRes(R.mipmap.ic_add_grey_6, ivLogo);
                break;
            case R.id.rl_transfer_admin:
                showActivity(aty,TeamTransferAdminActivity.class);
                break;
            case R.id.rl_set_event:
                showActivity(aty,TeamSetScheduleEventActivity.class);
                break;
            case R.id.rl_set_club_info:
                // Opens another instance of this screen in TEAM_INFO mode with the save menu
                // shown.
                getNewInstance(aty,false,false);
                break;
        }
    }

    @Override
    public void setRootView() {
        // Every view field is cached here from the binding; initData, initWidget and onResume use
        // these fields directly, so this must have run before them.
        binding=TeamSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvTime = binding.tvTime;

        rlTransferAdmin = binding.rlTransferAdmin;

        rlTeamName = binding.rlTeamName;
        rlSetEditTime = binding.rlSetEditTime;
        tvCourseNotifyTime = binding.tvCourseNotifyTime;
        rlSetCourseNotifyTime = binding.rlSetCourseNotifyTime;
        sbAutoPush = binding.sbAutoPush;
        rlAutoPushReport = binding.rlAutoPushReport;
        tvRecordTime = binding.tvRecordTime;
        rlRecordTime = binding.rlRecordTime;
        edtGymName = binding.edtGymName;
        rlGymName = binding.rlGymName;
        ivLogo = binding.ivLogo;
        ivDelete = binding.ivDelete;
        rlLogo = binding.rlLogo;
        rlSetClubInfo = binding.rlSetClubInfo;
        rlSetEvent = binding.rlSetEvent;
        edtName = binding.edtName;
        rivCenter = binding.rivCenter;
        tvCenterName = binding.tvCenterName;

        rlDevicePermission = binding.rlDevicePermission;
        sbDevicePermission = binding.sbDevicePermission;
        rlActionPermission = binding.rlActionPermission;
        sbActionPermission = binding.sbActionPermission;
    }


    /**
     * Sends the whole edit-setting object. On success it is also published to UserInfoManager; on
     * failure the local edits stay in place and nothing is rolled back.
     */
    public void updateSetting() {
        showProgressDialog();
        ClubRequest.getInstance().updateClubTraineeInfoEditSetting(aty, clubTraineeInfoEditSetting, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                // A finishing screen skips the toast and the manager update, even though the
                // server may already have saved the change.
                if(isFinishing()){
                    return;
                }
                ViewInject.toast("保存成功");
                UserInfoManager.getInstance().setSetting(clubTraineeInfoEditSetting);

            }
        });
    }



    @Override
    public void uploadImg(String img) {

            showUploadProgressDialog();
        // On completion the result string is taken as the logo's URL.
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", img, AliyunUtils.getObject(), new CallBack() {
                    @Override
                    public void progress(long currentSize, long totalSize) {
                        super.progress(currentSize, totalSize);
                        // Progress is turned into a whole percentage, so 512 of 2048 bytes gives
                        // 25.
                        setUploadProgress(currentSize * 100 / totalSize, getString(R.string.upload_img));
                    }

                    @Override
                    public void finish(String content) {
                        super.finish(content);
                        uploadDialogDismiss();
                        if(aty==null){
                            return;
                        }
                        // The local image file is deleted after a successful upload, before the
                        // URL is applied.
                        FileUtils.deleteFile(img);
                        // The view updates are posted to the main thread with runOnUiThread, since
                        // the callback is not guaranteed to run on it.
                        aty.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                logoUrl = content;
                                ivDelete.setVisibility(View.VISIBLE);
                                ImageUtils.loadUrl(logoUrl, ivLogo, R.mipmap.ic_default_photo);
                            }
                        });
                    }

                    @Override
                    public void error(String content) {
                        super.finish(content);
                        // The upload dialog is dismissed here too, and the error text is shown in
                        // a toast on the main thread.
                        uploadDialogDismiss();
                        if(aty==null){
                            return;
                        }
                        aty.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ViewInject.toastError("上传错误:" + content);
                            }
                        });
                    }
                }
        );
    }


}
