/*
 * Shows the club's link to an external member-management system and lets the user change the
 * trainee-info settings tied to it. setRootView binds the views and the two link texts. initWidget
 * fills the names and logo from the cached UserInfoManager club, wires the switches, then starts
 * two requests: one refreshes the link times, the other loads the settings. The loaded
 * ClubTraineeInfoEditSetting is one shared object: each switch handler changes it and
 * updateClubTraineeInfoEditSetting sends it whole, then caches it and posts UpdateSettingEvent.
 */
package com.tortelin.trainer.assistant.ui.sync;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TortelinTeamSyncBinding;
import com.tortelin.trainer.assistant.domain.Club;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfoEditSetting;
import com.tortelin.trainer.assistant.events.UpdateSettingEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.tortelin.trainer.assistant.http.request.TrainerIntegrationRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class TeamSyncActivity extends BaseActivity {

    CustomToolBar toolbar;
    RoundedImageView ivCenter;
    RoundedImageView ivTortelinCenter;
    TextView tvCenterName;
    TextView tvTortelinCenterName;
    TextView tvTrainerSyncTime;
    TextView tvCourseSyncTime;
    SwitchButton sbSyncCourseStatus;
    ConstraintLayout clSyncCourseStatus;
    SwitchButton sbHiddenRepeat;
    SwitchButton sbHiddenComment;
    SwitchButton sbHiddenReservation;

    /**
     * Set true only when the loaded setting turns the course-sync switch on, so the listener can
     * skip the one change event that setChecked produces instead of sending the loaded value
     * straight back to the server.
     */
    boolean isInit = false;

    /**
     * Null until getSettingInfo succeeds; every switch handler returns early while it is null, so
     * changes made before the load finishes are not saved.
     */
    ClubTraineeInfoEditSetting clubTraineeInfoEditSetting;

    /**
     * Fetches the club's integration record and overwrites the cached name and logo set in
     * initWidget with the server's values, plus both last-link times.
     */
    public void getClubSaasIntegratedInfo(){
        showProgressDialog();
        ClubRequest.getInstance().getClubSaasIntegratedInfo(aty, new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(null == aty || aty.isFinishing())
                    return;
                Club club = JsonUtils.object(result, Club.class);
                // A missing timestamp shows the label followed by "--"; otherwise it is formatted
                // to the minute as year-month-day hour:minute.
                if(null == club.getLastTrainerSyncTime()){
                    tvTrainerSyncTime.setText("上次关联时间：--");
                }else {
                    tvTrainerSyncTime.setText("上次关联时间："+ DateUtils.timestamp2Str(club.getLastTrainerSyncTime(), "yyyy-MM-dd HH:mm"));
                }
                if(null == club.getLastCourseSyncTime()){
                    tvCourseSyncTime.setText("上次关联时间：--");
                }else {
                    tvCourseSyncTime.setText("上次关联时间："+DateUtils.timestamp2Str(club.getLastCourseSyncTime(), "yyyy-MM-dd HH:mm"));
                }
                tvTortelinCenterName.setText(club.getSaasClubName());
                ImageUtils.loadUrlWithCircle(club.getSaasClubLogo(), ivTortelinCenter, R.mipmap.ic_tortelin_logo_5);

            }
        });
    }


    /**
     * Loads the settings, caches them in UserInfoManager and mirrors each flag onto its switch.
     */
    public void getSettingInfo(){
        showProgressDialog();
        ClubRequest.getInstance().getClubTraineeInfoEditSetting(aty, new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(null == aty || aty.isFinishing())
                    return;
                clubTraineeInfoEditSetting = JsonUtils.object(result, ClubTraineeInfoEditSetting.class);
                UserInfoManager.getInstance().setSetting(clubTraineeInfoEditSetting);
                // Must run before the setChecked below, because that call fires the course-sync
                // listener at once when the state changes. If the switch starts unchecked, only
                // the true case changes its state and triggers the callback, so only that case
                // sets the flag.
                if(clubTraineeInfoEditSetting.getSaasSyncStudioReserveStatus()){
                    isInit = true;
                }
                sbSyncCourseStatus.setChecked(clubTraineeInfoEditSetting.getSaasSyncStudioReserveStatus());
                sbHiddenRepeat.setChecked(clubTraineeInfoEditSetting.getHideBcRepetition());
                sbHiddenReservation.setChecked(clubTraineeInfoEditSetting.getHideCourseReserve());
                sbHiddenComment.setChecked(clubTraineeInfoEditSetting.getHideCourseComment());

            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("会员管理系统集成");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();
        tvCenterName.setText(UserInfoManager.getInstance().getClubName());
        tvTortelinCenterName.setText(UserInfoManager.getInstance().getClub().getSaasClubName());
        ImageUtils.loadUrlWithCircle(UserInfoManager.getInstance().getClub().getSaasClubLogo(), ivTortelinCenter, R.mipmap.ic_tortelin_logo_5);

        // Type 4 is the only club type for which the course-sync row is shown and wired; for any
        // other type it is hidden and gets no listener.
        if(UserInfoManager.getInstance().getClub().getSaasClubType() ==4){
            // Reacts to every checked-state change, including ones made from code, which is why
            // the isInit guard is needed.
            sbSyncCourseStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // skip the change caused by loading the saved setting
                    if(isInit){
                        isInit = false;
                        return;
                    }
                    if(null == clubTraineeInfoEditSetting)
                        return;
                    // Takes the switch's new state into the shared setting and sends the whole
                    // setting.
                    clubTraineeInfoEditSetting.setSaasSyncStudioReserveStatus(sbSyncCourseStatus.isChecked());
                    updateClubTraineeInfoEditSetting();
                }
            });

        }else {
            clSyncCourseStatus.setVisibility(View.GONE);
        }

        // Uses a click listener rather than a checked-change listener, so the setChecked calls
        // here and in getSettingInfo do not trigger a save.
        sbHiddenRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog callback runs after this handler has reverted the switch, so
                // isChecked there returns the old value and its negation is the value the user
                // picked. Example: the switch is off, the user taps and it turns on, the revert
                // sets it off, then on the callback hideBcRepetition becomes true, the update is
                // sent and the switch is set on.
                UIHelper.create().getHiddenRepeatHintDialog(aty, new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        if(null == clubTraineeInfoEditSetting)
                            return;
                        clubTraineeInfoEditSetting.setHideBcRepetition(!sbHiddenRepeat.isChecked());
                        updateClubTraineeInfoEditSetting();
                        // The switch takes the new value as soon as the request is sent, not when
                        // the request succeeds.
                        sbHiddenRepeat.setChecked(clubTraineeInfoEditSetting.getHideBcRepetition());

                    }
                });
                // undo the click's toggle until the dialog is confirmed
                sbHiddenRepeat.setChecked(!sbHiddenRepeat.isChecked());
            }
        });

        // Same revert-then-apply pattern as the repeat switch, using a generic confirmation dialog
        // and the course-reservation flag.
        sbHiddenReservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.create().getNoTitleHintDialog(aty, "确定要修改设置吗？", "", "", new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        if(null == clubTraineeInfoEditSetting)
                            return;
                        clubTraineeInfoEditSetting.setHideCourseReserve(!sbHiddenReservation.isChecked());
                        updateClubTraineeInfoEditSetting();

                        sbHiddenReservation.setChecked(clubTraineeInfoEditSetting.getHideCourseReserve());

                    }
                });
                sbHiddenReservation.setChecked(!sbHiddenReservation.isChecked());


            }
        });

        // Same pattern again, for the course-comment flag.
        sbHiddenComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.create().getNoTitleHintDialog(aty, "确定要修改设置吗？", "", "", new CallBack(){
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        if(null == clubTraineeInfoEditSetting)
                            return;
                        clubTraineeInfoEditSetting.setHideCourseComment(!sbHiddenComment.isChecked());
                        updateClubTraineeInfoEditSetting();
                        sbHiddenComment.setChecked(clubTraineeInfoEditSetting.getHideCourseComment());

                    }
                });
                sbHiddenComment.setChecked(!sbHiddenComment.isChecked());


            }
        });

        // Both requests run at the same time; each shows the progress dialog and dismisses it in
        // onFinish.
        getClubSaasIntegratedInfo();
        getSettingInfo();
    }

    @Override
    public void setRootView() {
        binding = TortelinTeamSyncBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        ivCenter = binding.ivCenter;
        ivTortelinCenter = binding.ivTortelinCenter;
        tvCenterName = binding.tvCenterName;
        tvTortelinCenterName = binding.tvTortelinCenterName;
        tvTrainerSyncTime = binding.tvTrainerSyncTime;
        tvCourseSyncTime = binding.tvCourseSyncTime;
        sbSyncCourseStatus = binding.sbSyncCourseStatus;
        clSyncCourseStatus = binding.clSyncCourseStatus;
        sbHiddenRepeat = binding.sbHiddenRepeat;
        sbHiddenComment = binding.sbHiddenComment;
        sbHiddenReservation = binding.sbHiddenReservation;

        binding.tvSyncTrainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvSyncCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }
    private TortelinTeamSyncBinding binding;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Opens the trainer or course linking list depending on which text was tapped; any other id
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sync_trainer:
                showActivity(aty, SassTrainerListActivity.class);
                break;
            case R.id.tv_sync_course:
                showActivity(aty, SassCourseListActivity.class);
                break;
        }
    }

    //关系请求
    public void syncClubTrainers(){
        // On success the trainer last-link label shows the device's current time rather than a
        // value read back from the server.
        showProgressDialog();
        TrainerIntegrationRequest.getInstance().syncClubTrainers(aty, new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(null == aty || aty.isFinishing())
                    return;
                ViewInject.toast("关联成功");
                tvTrainerSyncTime.setText("上次关联时间："+DateUtils.getNowTime("yyyy-MM-dd HH:mm"));

            }
        });
    }
    /**
     * Course counterpart of syncClubTrainers; it updates the course last-link label the same way.
     */
    public void syncCourse(){
        showProgressDialog();
        CourseRequest.getInstance().syncClubCourses(aty, new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(null == aty || aty.isFinishing())
                    return;
                ViewInject.toast("关联成功");
                tvCourseSyncTime.setText("上次关联时间："+DateUtils.getNowTime("yyyy-MM-dd HH:mm"));

            }
        });
    }

    /**
     * Sends the shared setting object as the caller has already changed it. The UserInfoManager
     * copy and the event follow only a successful reply.
     */
    public void updateClubTraineeInfoEditSetting(){
        showProgressDialog();
        ClubRequest.getInstance().updateClubTraineeInfoEditSetting(aty, clubTraineeInfoEditSetting, new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if(null == aty || aty.isFinishing())
                    return;
                ViewInject.toast("设置成功");
                UserInfoManager.getInstance().setSetting(clubTraineeInfoEditSetting);
                // The event carries no data, so the cache update on the line before must come
                // first for any subscriber that reads UserInfoManager when it receives the event.
                EventBus.getDefault().post(new UpdateSettingEvent());
            }
        });
    }
}
