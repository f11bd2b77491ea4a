/*
 * Screen showing a training plan's course-count adjustment log, its remaining and total counts and
 * its expiry date, with entry points to change the count or the expiry. The plan and permission
 * settings come from the launch bundle. getData then loads the log and overwrites the plan's
 * course count with the server total. Count changes go through ChangeCourseCountDialogActivity,
 * whose RefreshTrainPlanCourseLogEvent arrives here through EventBus while the screen is
 * registered. Expiry changes go through a date picker and save. After either change, update posts
 * a TrainPlanCourseUpdateEvent with the plan's fields, and the log is reloaded.
 */
package com.tortelin.trainer.assistant.ui.train.trainPlanManage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanChangeCourseCountLogAdapter;
import com.tortelin.trainer.assistant.databinding.TrainPlanChangeCourseListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfoEditSetting;
import com.tortelin.trainer.assistant.domain.train.AdjustPlanCourseCountLogs;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.events.train.RefreshTrainPlanCourseLogEvent;
import com.tortelin.trainer.assistant.events.train.TrainPlanCourseUpdateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 训练计划-修改课时
 */
public class TrainPlanChangeCourseCountActivity extends BaseActivity {

    /**
     * Plan from the bundle; its course count and valid time are rewritten here, so events posted
     * later carry the current values.
     */
    TrainPlan trainPlan;
    /**
     * Per-club permissions checked before either adjustment is allowed.
     */
    ClubTraineeInfoEditSetting clubTraineeInfoEditSetting;

    public static void getNewInstance(Activity activity, TrainPlan trainPlan, ClubTraineeInfoEditSetting clubTraineeInfoEditSetting) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlan", trainPlan);
        bundle.putParcelable("clubTraineeInfoEditSetting", clubTraineeInfoEditSetting);
        ((BaseActivity) activity).showActivity(activity, TrainPlanChangeCourseCountActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with unregister in onDestroy, so onEvent only receives the dialog's results while
        // this screen exists.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            trainPlan = extras.getParcelable("trainPlan");
            clubTraineeInfoEditSetting = extras.getParcelable("clubTraineeInfoEditSetting");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setRootView() {
        binding = TrainPlanChangeCourseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rv = binding.rv;
        toolbar = binding.toolbar;
        el = binding.el;
        tvRemainingClassCount = binding.tvRemainingClassCount;
        tvChangeCourseCount = binding.tvChangeCourseCount;
        tvChangeExpiryDate = binding.tvChangeExpiryDate;
        tvExpiryDate = binding.tvExpiryDate;
    }

    private TrainPlanChangeCourseListBinding binding;
    RecyclerView rv;
    CustomToolBar toolbar;
    EmptyLayout el;
    TrainPlanChangeCourseCountLogAdapter mAdapter;
    TextView tvRemainingClassCount, tvChangeCourseCount, tvChangeExpiryDate, tvExpiryDate;

    /**
     * view点击合并
     */
    private final View.OnClickListener commonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onViewClicked(view);
        }
    };

    //点击函数
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_course_count:
                // Refused only when the setting forbids it and the user is also not a club admin.
                if (!clubTraineeInfoEditSetting.isAllowedAdjustCourseCount() && !UserInfoManager.getInstance().getClub().isAdmin()) {
                    ViewInject.toastError("您暂无权限调整课时");
                } else {
                    ChangeCourseCountDialogActivity.getNewInstance(aty, trainPlan);
                    // Refetches right after starting the dialog, which does not wait for it; the
                    // dialog's result comes later through onEvent, which fetches again.
                    getData();
                }
                break;
            case R.id.tv_change_expiry_date:
                if (!clubTraineeInfoEditSetting.isAllowedAdjustCourseValidTime() && !UserInfoManager.getInstance().getClub().isAdmin()) {
                    ViewInject.toastError("您暂无权限调整有效期");
                } else {
                    // Reads the label back in dotted year.month.day form, the form getData writes
                    // after replacing the server's dashes.
                    pvTime.setDate(DateUtils.str2Calendar(tvExpiryDate.getText().toString().replace("有效期：", ""),"yyyy.MM.dd"));
                    pvTime.show();
                }
                break;
        }
    }

    private TimePickerView pvTime;

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Puts the picked date on the plan only so that save reads it as the value to
                // send.
                String oldValidTime = trainPlan.getValidTime();
                trainPlan.setValidTime(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                // Sends the new expiry right away, with a course change of zero. The plan and the
                // label take the new date only once the server accepts it.
                save();
                // Reverting here works because save copies the new date into a local before
                // sending, and its onSuccess writes that copy back.
                trainPlan.setValidTime(oldValidTime);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setDate(DateUtils.str2Calendar(tvExpiryDate.getText().toString(),"yyyy.MM.dd")).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))//标题背景颜色
                .setCancelColor(getResources().getColor(R.color.colorFont1))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorBlue))//确定按钮文字颜色
                .setCancelText(getResources().getString(R.string.date))//取消按钮文字
                .build();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("课时调整记录");
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts with no data; getData fills it.
        mAdapter = new TrainPlanChangeCourseCountLogAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Built before the click listeners are attached, so pvTime is set before onViewClicked can
        // use it.
        initTimePicker();
        getData();
        tvChangeCourseCount.setOnClickListener(commonClickListener);
        tvChangeExpiryDate.setOnClickListener(commonClickListener);
    }

    AdjustPlanCourseCountLogs adjustPlanCourseCountLogs;

    public void getData() {
        // The plan id fills two argument positions, and the last flag is true when the plan has no
        // trainee id.
        TrainPlanRequest.getInstance().adjustPlanCourseCountLogs(aty, trainPlan.getId(), trainPlan.getId(),trainPlan.getTraineeId() == null, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Updates the empty layout from whatever the adapter currently holds.
                setNoDataUI(el, mAdapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips all UI updates if the label field is null.
                if (tvRemainingClassCount == null) return;
                adjustPlanCourseCountLogs = JsonUtils.object(t, AdjustPlanCourseCountLogs.class);
                mAdapter.setNewData(adjustPlanCourseCountLogs.getLogs());
                tvRemainingClassCount.setText("课时：" + adjustPlanCourseCountLogs.getRemains());
                // Small text with large bold numbers; remains 5 and total 20 read as 剩余 5 节 总共 20
                // 节.
                tvRemainingClassCount.setText(new SpanUtils().append("课时：剩余 ").setFontSize(14,true).append("" + adjustPlanCourseCountLogs.getRemains()).setFontSize(21,true).setBold().append(" 节 总共 ").setFontSize(14,true).append("" + adjustPlanCourseCountLogs.getTotal()).setFontSize(21,true).setBold().append(" 节").setFontSize(14,true).create());
                if (!TextUtils.isEmpty(trainPlan.getValidTime())) {
                    // Server dates use dashes and the label uses dots, which onViewClicked parses
                    // when seeding the picker.
                    tvExpiryDate.setText("有效期：" + trainPlan.getValidTime().replace("-","."));
                } else {
                    tvExpiryDate.setText("有效期：--");
                }
                // The server total becomes the plan's course count, so update and the dialog both
                // start from it.
                trainPlan.setCourseCount(adjustPlanCourseCountLogs.getTotal());
            }
        });
    }

    /**
     * Posts every editable plan field, not just the one that changed, so receivers can take the
     * whole state from one event.
     */
    private void update() {
        EventBus.getDefault().post(new TrainPlanCourseUpdateEvent(trainPlan.getCourseCount(), trainPlan.getRemarks(),trainPlan.getTrainProgrammeId(),trainPlan.getTrainProgrammeName(),trainPlan.getName(),trainPlan.getPrice(),trainPlan.getValidTime(),trainPlan.getSharedState(),trainPlan.getQuotationId()));
    }

    @Subscribe
    public void onEvent(RefreshTrainPlanCourseLogEvent event) {
        // Takes the total computed by the dialog, republishes the plan and reloads the log.
        trainPlan.setCourseCount(event.getCourseCount());
        update();
        getData();
    }

    public void save() {
        showProgressDialog();
        final String validTime = trainPlan.getValidTime();
        // A zero course delta and a null note mean only the expiry changes; the date sent is the
        // one the picker put on the plan.
        TrainPlanRequest.getInstance().adjustPlanCourseCount(aty, trainPlan.getId(), trainPlan.getValidTime(),0, null, trainPlan.getTraineeId() == null, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("调整成功");
                // Reapplies the captured date, which the picker callback reverted after calling
                // save.
                trainPlan.setValidTime(validTime);
                // An empty date leaves the label as it is here, and getData rewrites it afterwards
                // anyway.
                if (!TextUtils.isEmpty(validTime)) {
                    tvExpiryDate.setText("有效期：" + validTime.replace("-","."));
                }
                update();
                getData();
            }
        });
    }
}
