/*
 * Shows the training settings screen and keeps it in step with values stored through PreferUtils:
 * an auto-countdown switch, timer and timer-finish voice switches that also show or hide their
 * sound grids, a pause time in minutes, a heart-rate algorithm label and a training mode label.
 * setRootView fills the view fields from the binding, and initWidget and initData then load stored
 * values into those views and attach listeners that write each change straight back. Picking a
 * sound stores its grid position and plays a sample through SoundPlayUtils. Two network methods
 * read and write the club's sign-in setting through the shared clubTraineeInfoEditSetting field.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainingSetting.VoiceAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.SettingTrainingBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfoEditSetting;
import com.tortelin.trainer.assistant.enums.HeartRateCalculationType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SoundPlayUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练设置
 */
public class SettingTrainingActivity extends BaseActivity {

    SwitchButton sbAutoCountdown;

    SwitchButton sbTimerVoice;

    SwitchButton sbTimerFinishVoice;

    TextView tvTime;

    TextView tvHeartAlgorithm;

    SwitchButton sbCourseSign;

    RecyclerView rvCountDownVoice;

    RecyclerView rvFinishVoice;

    VoiceAdapter mCountDownAdapter;

    VoiceAdapter mFinishAdapter;

    /**
     * Labels for the countdown sound grid; only the clicked position is stored, so the label text
     * itself has no meaning beyond display.
     */
    List<String> countDownStrs = new ArrayList<>();

    List<String> finisStrs = new ArrayList<>();

    /**
     * Assigned only in the success callback of getClubTraineeInfoEditSetting and sent as-is by
     * updateClubTraineeInfoEditSetting, so the update depends on a successful fetch first.
     */
    ClubTraineeInfoEditSetting clubTraineeInfoEditSetting;

    RelativeLayout rlCourseSign;

    TextView tvTrainingMode;


    CustomToolBar toolbar;
    /**
     * Holds the inflated layout from setRootView and is set to null in onDestroy.
     */
    private SettingTrainingBinding binding;

    /**
     * Casts the caller to BaseActivity to reach showActivity, so passing any other Activity throws
     * ClassCastException.
     */
    public static void getNewInstance(Activity targetAty) {
        ((BaseActivity) targetAty).showActivity(targetAty, SettingTrainingActivity.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Switch states are restored before the change listeners below are attached, so these
        // setChecked calls do not write the same values back to preferences.
        sbAutoCountdown.setChecked(PreferUtils.getAutoCountDown());
        sbTimerFinishVoice.setChecked(PreferUtils.getTimerFinishVoice());
        sbTimerVoice.setChecked(PreferUtils.getTimerVoice());
        // A grid is only hidden here when its switch is off; from then on the switch listeners
        // toggle it between VISIBLE and GONE.
        if(!sbTimerFinishVoice.isChecked()) {
            rvFinishVoice.setVisibility(View.GONE);
        }
        if(!sbTimerVoice.isChecked()) {
            rvCountDownVoice.setVisibility(View.GONE);
        }

        sbAutoCountdown.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                PreferUtils.setAutoCountDown(isChecked);
            }
        });
        sbTimerFinishVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                PreferUtils.setTimerFinishVoice(isChecked);
                if (isChecked) {
                    rvFinishVoice.setVisibility(View.VISIBLE);
                } else {
                    rvFinishVoice.setVisibility(View.GONE);
                }
            }
        });
        sbTimerVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                PreferUtils.setTimerVoice(isChecked);
                if (isChecked) {
                    rvCountDownVoice.setVisibility(View.VISIBLE);
                } else {
                    rvCountDownVoice.setVisibility(View.GONE);
                }
            }
        });
        // A stored mode of 0 shows the real-time recording label, and any other value shows the
        // list mode label.
        tvTrainingMode.setText(PreferUtils.getTrainingMode() == 0 ? "实时记录模式" : "列表模式");
        // The grids get 2 countdown choices and 4 finish choices; the stored voice preference is
        // an index into these lists.
        countDownStrs.add("音效1");
        countDownStrs.add("音效2");
        finisStrs.add("音效1");
        finisStrs.add("音效2");
        finisStrs.add("音效3");
        finisStrs.add("音效4");

        // Prepares SoundPlayUtils before the item click listeners below can trigger playback.
        SoundPlayUtils.init(aty);

        mCountDownAdapter = new VoiceAdapter(countDownStrs);
        // Five columns, so both the 2-item and the 4-item lists fit on a single row; spacing is
        // 19dp converted to pixels for this screen's density.
        rvCountDownVoice.setLayoutManager(new GridLayoutManager(aty, 5));
        rvCountDownVoice.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 19f), DensityUtils.dip2px(aty, 19f)));
        rvCountDownVoice.setAdapter(mCountDownAdapter);

        mCountDownAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight, saves the index and then plays the sample, in that order,
                // on each tap.
                mCountDownAdapter.setSelectPos(position);
                PreferUtils.setCountDownVoice(position);
                SoundPlayUtils.playCountDownVoice();
            }
        });
        // Restores the saved highlight once the adapter is attached.
        mCountDownAdapter.setSelectPos(PreferUtils.getCountDownVoice());

        mFinishAdapter = new VoiceAdapter(finisStrs);
        rvFinishVoice.setLayoutManager(new GridLayoutManager(aty, 5));
        rvFinishVoice.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 19f), DensityUtils.dip2px(aty, 19f)));
        rvFinishVoice.setAdapter(mFinishAdapter);
        mFinishAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mFinishAdapter.setSelectPos(position);
                PreferUtils.setFinishVoice(position);
                SoundPlayUtils.playFinishVoice();
            }
        });
        mFinishAdapter.setSelectPos(PreferUtils.getFinishVoice());
        // The course sign-in row is hidden whatever the server setting is.
        rlCourseSign.setVisibility(View.GONE);
    }

    /**
     * 获取是否需要客户签到
     */
    public void getClubTraineeInfoEditSetting() {
        // The progress dialog is closed in onFinish rather than onSuccess, so it also goes away
        // when the request fails.
        showProgressDialog();
        ClubRequest.getInstance().getClubTraineeInfoEditSetting(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Drops the response if the activity is gone or closing, since the views below may
                // no longer be usable.
                if (aty == null || aty.isFinishing()) return;
                clubTraineeInfoEditSetting = JsonUtils.object(t, ClubTraineeInfoEditSetting.class);
                UserInfoManager.getInstance().setSetting(clubTraineeInfoEditSetting);
                // The switch shows the inverse of hideCourseSign: a hidden sign-in setting leaves
                // the switch unchecked.
                sbCourseSign.setChecked(!clubTraineeInfoEditSetting.getHideCourseSign());
            }
        });
    }

    /**
     * 更新客户签到设置
     */
    public void updateClubTraineeInfoEditSetting() {
        showProgressDialog();
        // Sends the object held in clubTraineeInfoEditSetting, and on success stores that same
        // object in UserInfoManager.
        ClubRequest.getInstance().updateClubTraineeInfoEditSetting(aty, clubTraineeInfoEditSetting, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) return;
                ViewInject.toast("设置成功");
                UserInfoManager.getInstance().setSetting(clubTraineeInfoEditSetting);
            }
        });
    }

    @Override
    public void setRootView() {
        // Every view field is null until this runs, so initWidget and initData rely on it having
        // filled them.
        binding = SettingTrainingBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        toolbar = binding.toolbar;
        sbAutoCountdown = binding.sbAutoCountdown;
        sbTimerVoice = binding.sbTimerVoice;
        sbTimerFinishVoice = binding.sbTimerFinishVoice;
        tvTime = binding.tvTime;
        tvHeartAlgorithm = binding.tvHeartAlgorithm;
        sbCourseSign = binding.sbCourseSign;
        rvCountDownVoice = binding.rvCountDownVoice;
        rvFinishVoice = binding.rvFinishVoice;
        rlCourseSign = binding.rlCourseSign;
        tvTrainingMode = binding.tvTrainingMode;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.setting_training);
        toolbar.setLeftListener(v -> finish());
        // pageTitle is read back from the toolbar after the title resource is set, so it holds the
        // resolved text.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        // Pause time is stored in seconds and shown as whole minutes by integer division: 150
        // seconds shows as 2分钟.
        tvTime.setText(PreferUtils.getPauseTime() / 60 + "分钟");
        binding.rlSettingTrainingPauseTime.setOnClickListener(v -> onViewClicked(v));
        binding.rlSettingHeartAlgorithm.setOnClickListener(v -> onViewClicked(v));
        binding.rlTrainingMode.setOnClickListener(v -> onViewClicked(v));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume because the algorithm is chosen in
        // SettingHeartAlgorithmActivity; valueOf throws IllegalArgumentException if the stored
        // name matches no HeartRateCalculationType constant.
        tvHeartAlgorithm.setText(HeartRateCalculationType.valueOf(PreferUtils.getHeartAlgorithm()).toString());
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_setting_heart_algorithm:
                showActivity(aty, SettingHeartAlgorithmActivity.class);
                break;
            case R.id.rl_setting_training_pause_time:
                // The input dialog opens with the current pause time in minutes, using the same
                // integer division as initWidget.
                UIHelper.create().getIntInputDialog(aty, PreferUtils.getPauseTime() / 60, new CallBack() {
                    @Override
                    public void finish(int minutes) {
                        super.finish(minutes);
                        // Converts back to seconds before saving: entering 3 stores 180.
                        PreferUtils.setPauseTime(minutes * 60);
                        tvTime.setText(minutes + "分钟");
                    }
                });
                break;

            case R.id.rl_training_mode:
                UIHelper.create().getSelectModeDialog(aty, true, new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        // The label is re-read from PreferUtils rather than taken from data, so it
                        // shows whatever mode is stored after the dialog closes.
                        tvTrainingMode.setText(PreferUtils.getTrainingMode() == 0 ? "实时记录模式" : "列表模式");
                    }
                });
                break;

            // Clicks from any other view id are ignored.
            default:
        }
    }
}
