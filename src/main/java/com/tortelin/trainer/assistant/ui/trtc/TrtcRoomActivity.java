/*
 * Hosts a TRTC video room for one trainee and course and lets the trainer send two IM commands to
 * that trainee. getInstance packs both ids into a Bundle. initData reads them back, loads the room
 * fragment and registers a static availability callback that drives the confirm button. onDestroy
 * clears that callback again. Clicks become JSON commands posted as SendImMsgEvent on the default
 * EventBus. binding is assigned in setRootView and must exist before initData and initWidget use
 * it.
 */
package com.tortelin.trainer.assistant.ui.trtc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.TrtcVideoBinding;
import com.tortelin.trainer.assistant.domain.trtcMsg.TrtcBaseCommand;
import com.tortelin.trainer.assistant.domain.trtcMsg.TrtcCommand;
import com.tortelin.trainer.assistant.enums.TrtcCommandType;
import com.tortelin.trainer.assistant.events.trtc.SendImMsgEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tencent.liteav.demo.trtc.TRTCVideoRoomFragment;

import org.greenrobot.eventbus.EventBus;

public class TrtcRoomActivity extends BaseActivity {
    /**
     * Stays 0 when the activity starts without extras, and is then used as the IM recipient
     * anyway.
     */
    long traineeId = 0;
    long trainPlanCourseId = 0;
    private TrtcVideoBinding binding;
    private TRTCVideoRoomFragment.onUserAvailableCallBack userAvailableCallBack;


    /**
     * The activity must be a BaseActivity and both ids non-null, because the cast and the Long
     * unboxing in putLong throw otherwise.
     */
    public static void getInstance(Activity activity, Long traineeId, Long trainPlanCourseId) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId",traineeId);
        bundle.putLong("trainPlanCourseId",trainPlanCourseId);
        ((BaseActivity) activity).showActivity(activity, TrtcRoomActivity.class, bundle);
    }

    @Override
    public void initData(){
        super.initData();
        pageTitle = "视频直播";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            trainPlanCourseId = bundle.getLong("trainPlanCourseId");
        }
        // The trainer id becomes the string user id and the course id is narrowed to int as the
        // room id, keeping only the low 32 bits (4294967297 becomes 1).
        loadRootFragment(R.id.fl, TRTCVideoRoomFragment.newInstance(""+ UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),(int)trainPlanCourseId));
        // Starts disabled and dimmed to 0.8 alpha until the fragment reports that the remote user
        // is available.
        binding.tvConfirm.setEnabled(false);
        binding.tvConfirm.setAlpha(0.8f);
        // The confirm button is only usable while the remote user is in the room
        userAvailableCallBack = new TRTCVideoRoomFragment.onUserAvailableCallBack() {
            @Override
            public void onUserAvailable(boolean isUserAvailable) {
                binding.tvConfirm.setEnabled(isUserAvailable);
                binding.tvConfirm.setAlpha(isUserAvailable?1f:0.8f);
            }
        };
        // The field is static, so the most recently created activity's callback wins.
        TRTCVideoRoomFragment.onUserAvailableCallBack = userAvailableCallBack;
    }

    @Override
    protected void onDestroy() {
        // Compares by identity so an older instance being destroyed does not clear a newer
        // instance's callback.
        if (TRTCVideoRoomFragment.onUserAvailableCallBack == userAvailableCallBack) {
            TRTCVideoRoomFragment.onUserAvailableCallBack = null;
        }
        super.onDestroy();
    }

    @Override
    public void initWidget(){
        super.initWidget();

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });

        binding.tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
    }

    /**
     * Both buttons share this dispatcher and send to the same traineeId.
     */
    private void handleClick(int id){
        if (id == R.id.tv_confirm) {
            TrtcBaseCommand crtcCommand = new TrtcCommand();
            // StartCourse carries only the code and command name, with no data.
            crtcCommand.setCode(TrtcCommandType.StartCourse.value());
            crtcCommand.setCommand(TrtcCommandType.StartCourse.toString());
            EventBus.getDefault().post(new SendImMsgEvent(traineeId, JsonUtils.toJson(crtcCommand)));
        } else if (id == R.id.tv_invite) {
            TrtcCommand msg = new TrtcCommand();
            msg.setCode(TrtcCommandType.InviteJoinRoom.value());
            msg.setCommand(TrtcCommandType.InviteJoinRoom.toString());
            // The invite carries the course id so the trainee can join the matching room.
            msg.setData(trainPlanCourseId);
            EventBus.getDefault().post(new SendImMsgEvent(traineeId, JsonUtils.toJson(msg)));
        }
    }


    @Override
    public void setRootView() {
        binding =  TrtcVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

}
