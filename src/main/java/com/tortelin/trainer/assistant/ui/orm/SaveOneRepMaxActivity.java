/*
 * Collects the fields of one-rep-max record and submits them for a trainee. getNewInstance passes
 * a TraineeOneRepMax and an optional ClubTraineeInfo as extras, and initData reads them back. The
 * action and date pickers write straight into the shared traineeOneRepMax object, and
 * SelectTraineeEvent sets traineeId when no trainee was passed in. save checks the trainee and
 * action, then sends the record through OneRepMaxRequest. On success it posts RefreshOrmListEvent
 * and closes this screen and any open AddOneRepMaxActivity.
 */
package com.tortelin.trainer.assistant.ui.orm;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.OrmSaveBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.orm.TraineeOneRepMax;
import com.tortelin.trainer.assistant.events.RefreshOrmListEvent;
import com.tortelin.trainer.assistant.events.trainee.SelectTraineeEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.http.request.OneRepMaxRequest;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveOneRepMaxActivity extends BaseActivity {

    private OrmSaveBinding binding;
    CustomToolBar toolbar;
    TextView tvName;
    TextView tvAction;
    TextView tvDate;
    ImageView ivArrow;
    TextView tvOrm;
    EditText edtComment;

    /**
     * The record being built. It comes from the extras and is changed in place by the pickers,
     * initData and save, so it must be non-null before initData runs.
     */
    TraineeOneRepMax traineeOneRepMax;

    /**
     * When non-null, the trainee is fixed: its id is used and the trainee row ignores clicks.
     */
    ClubTraineeInfo clubTraineeInfo;

    /**
     * Zero means no trainee has been chosen yet, and save refuses to submit in that state.
     */
    long traineeId;

    private OptionsPickerView pvActionOptions;
    private List<String> actionList = new ArrayList<>();
    /**
     * Index into actionList of the last picked action, used to preselect the wheel. It is 0 before
     * any pick, even though no action has been set on the record yet.
     */
    private int actionPos = 0;

    private TimePickerView pvTime;

    /**
     * 获取Activity实例
     *
     * @param from
     * @param traineeOneRepMax
     * @param clubTraineeInfo
     */
    public static void getNewInstance(Activity from, TraineeOneRepMax traineeOneRepMax, ClubTraineeInfo clubTraineeInfo) {
        // These keys must match the ones initData reads with getParcelable.
        Bundle bundle = new Bundle();
        bundle.putParcelable("traineeOneRepMax", traineeOneRepMax);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) from).showActivity(from, SaveOneRepMaxActivity.class, bundle);
    }

    /**
     * 设置运动动作
     */
    private void initActionOptions() {
        // Fills the list only while it is empty, so calling this again on the same instance does
        // not add duplicate names.
        if (actionList.size() == 0) {
            actionList.add("屈腿硬拉");
            actionList.add("后深蹲");
            actionList.add("前深蹲");
            actionList.add("卧推");
            actionList.add("上斜卧推");
            actionList.add("推举");
            actionList.add("高翻");
            actionList.add("实力推");
            actionList.add("抓举");
            actionList.add("过头推举");
            actionList.add("挺举");
            actionList.add("高位下拉");
            actionList.add("器械划船");
            actionList.add("负重俯卧撑");
            actionList.add("负重双杆臂屈伸");
            actionList.add("负重引体");
        }

        pvActionOptions = new OptionsPickerBuilder(aty, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The position is kept so the wheel can reopen on the same item, and the name is
                // written to the record that save validates.
                actionPos = options1;
                traineeOneRepMax.setAction(actionList.get(options1));
                tvAction.setText(traineeOneRepMax.getAction());
            }
        })
                .setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("锻炼项目");
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current position to the select
                                // listener above before the dialog closes. Without it, pressing
                                // finish would not change the action.
                                pvActionOptions.returnData();
                                pvActionOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
        // A single wheel is used, so the second and third levels are null and options2 and
        // options3 are ignored.
        pvActionOptions.setNPicker(actionList, null, null);
    }

    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A future date is rejected with a toast, and both the label and the record keep
                // their previous value.
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                tvDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                // The timestamp is parsed back from the yyyy-MM-dd text, so the stored value keeps
                // only what that pattern holds: the day, not the time of day.
                traineeOneRepMax.setCreateTime(DateUtils.str2Timestamp(tvDate.getText().toString(), "yyyy-MM-dd"));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setDate(DateUtils.str2Calendar(tvDate.getText().toString(), "yyyy-MM-dd"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText(getResources().getString(R.string.date))
                .build();


    }

    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // The list screen is told to reload before this screen and the add screen are
            // finished.
            EventBus.getDefault().post(new RefreshOrmListEvent());
            ViewInject.toast("添加成功");
            SaveOneRepMaxActivity.this.finish();
            // If AddOneRepMaxActivity is still on the stack it is closed too, so the user returns
            // past it to the screen before.
            if (KJActivityStack.create().findActivity(AddOneRepMaxActivity.class) != null) {
                KJActivityStack.create().findActivity(AddOneRepMaxActivity.class).finish();
            }
        }
    };

    /**
     * 保存
     */
    private void save() {

        // traineeId is still 0 when neither the extras nor SelectTraineeEvent supplied a trainee.
        if (traineeId == 0L) {
            ViewInject.toastError("请选择客户");
            return;
        }

        // The action is empty until the action picker has returned a selection.
        if (TextUtils.isEmpty(traineeOneRepMax.getAction())) {
            ViewInject.toastError("请选择锻炼项目");
            return;
        }

        // The remark is read only at save time, so the text as it stands when confirm is pressed
        // is what is sent.
        traineeOneRepMax.setRemark(edtComment.getText().toString());

        OneRepMaxRequest.getInstance().addOneRepMax(aty, traineeId, traineeOneRepMax, callBack);
    }

    @Override
    public void initData() {
        super.initData();

        // Registration is needed for onEvent to receive SelectTraineeEvent. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeOneRepMax = bundle.getParcelable("traineeOneRepMax");
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }

        tvDate.setText(DateUtils.getNowTime("yyyy-MM-dd"));
        // Unlike a date chosen in the picker, this default keeps the current time of day, not just
        // the date.
        traineeOneRepMax.setCreateTime(System.currentTimeMillis());
        // Concatenation shows repMax with the unit appended directly, for example 100 and kg give
        // "100kg".
        tvOrm.setText(traineeOneRepMax.getRepMax() + traineeOneRepMax.getWeightUnit());

        if (clubTraineeInfo != null) {
            traineeId = clubTraineeInfo.getId();
            tvName.setText(clubTraineeInfo.getName());
            // The arrow is hidden but keeps its space, signalling that the trainee row cannot be
            // changed.
            ivArrow.setVisibility(View.INVISIBLE);
        }


        // This must run after tvDate is set above, because the time picker takes its initial date
        // from that text.
        initTimePicker();
        initActionOptions();

        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.rlTrainee.setOnClickListener(this::onViewClicked);
        binding.rlAction.setOnClickListener(this::onViewClicked);

        binding.rlDate.setOnClickListener(this::onViewClicked);

        binding.tvConfirm.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initWidget() {
        super.initWidget();

        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.one_rep_max);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });

        // The title is read back after setTitle, so pageTitle holds the resolved string for
        // R.string.one_rep_max.
        pageTitle = toolbar.getToolbar().getTitle().toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        // Dropping the reference means no later network result can reach this destroyed activity
        // through this field.
        callBack = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTraineeEvent event) {
        // This replaces any earlier choice. Only traineeId and the label change, and
        // clubTraineeInfo stays null.
        traineeId = event.getClubTraineeInfo().getId();
        tvName.setText(event.getClubTraineeInfo().getName());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_trainee:
                // A trainee passed through the extras cannot be swapped, so the click does nothing
                // in that case.
                if (clubTraineeInfo == null) {
                    TraineeListActivity.getNewInstance(aty, TraineeListActivity.CHOOSE);
                }
                break;
            case R.id.rl_action:
                // The wheel is preselected so it opens on the last chosen action rather than where
                // it was left.
                pvActionOptions.setSelectOptions(actionPos);
                pvActionOptions.show();
                break;
            case R.id.rl_date:
                // The picker is re-synced to the displayed date each time it opens. A rejected
                // future date therefore does not linger as the starting position.
                pvTime.setDate(DateUtils.str2Calendar(tvDate.getText().toString(), "yyyy-MM-dd"));
                pvTime.show();
                break;
            case R.id.tv_confirm:
                save();
                break;

        }
    }

    @Override
    public void setRootView() {
        // The view fields are assigned here from the binding, and initWidget and initData
        // dereference them.
        binding = OrmSaveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvName = binding.tvName;
        tvAction = binding.tvAction;
        tvDate = binding.tvDate;
        ivArrow = binding.ivArrow;
        tvOrm = binding.tvOrm;
        edtComment = binding.edtComment;
    }
}
