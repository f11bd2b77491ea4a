/*
 * Form for recording one resting heart rate for a trainee: a birthday that gives the age, a record
 * date and the measured rate. One date picker serves both the age row and the date row, and
 * isChooseBirthday decides which of the two a picked date writes to. Confirming checks the rate,
 * saves heartRateRecord through HeartRateRequest.add, opens the result screen with the saved
 * values and closes this one. The device link instead opens the Bluetooth device list, and only
 * once a birthday is known. Birthdays picked here are written onto the clubTraineeInfo passed on
 * to those screens.
 */
package com.tortelin.trainer.assistant.ui.heartRate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.HeartRateBaseInfoBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.heartRate.HeartRateRecord;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.http.request.HeartRateRequest;
import com.tortelin.trainer.assistant.ui.ble.BleDeviceListActivity;

import java.util.Date;

public class HeartRateBaseInfoActivity extends BaseActivity {

    TextView tvAge;
    TextView tvDate;
    EditText edtHeartRate;
    TextView tvBle;
    TextView tvConfirm;

    /**
     * Set by the age and date rows just before the picker opens. Example: tap the age row, pick a
     * date, and it becomes the birthday and the age label rather than the record date.
     */
    boolean isChooseBirthday = false;

    private TimePickerView pvTime;
    private ClubTraineeInfo clubTraineeInfo;

    int traineePosition = 0;

    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, int traineePosition) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putInt("traineePosition",traineePosition);
        ((BaseActivity) aty).showActivity(aty, HeartRateBaseInfoActivity.class, bundle);
    }
    /**
     * Filled in stages: trainee id and a default date in initData, a new date from the picker,
     * then rate and age on confirm.
     */
    HeartRateRecord heartRateRecord = new HeartRateRecord();

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Any date after the current moment is refused with a toast and nothing is stored,
                // for birthdays as well as record dates.
                if (date.getTime() > System.currentTimeMillis()){
                    ViewInject.toastError("不允许大于当前时间");
                }

                else if (isChooseBirthday){
                    tvAge.setText(DateUtils.getAge(date.getTime()) + "岁");
                    // Changes only this screen's copy of the trainee, which later screens receive
                    // through getNewInstance.
                    clubTraineeInfo.setBirthday(date.getTime());
                }else {
                    tvDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                    heartRateRecord.setRecordTime(date.getTime());
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(aty.getResources().getColor(R.color.white))
                .setCancelColor(aty.getResources().getColor(R.color.colorFont1))
                .setSubmitColor(aty.getResources().getColor(R.color.colorBlue))
                .setCancelText(aty.getResources().getString(R.string.date)).build();

    }

    public void add() {
        showProgressDialog();
        HeartRateRequest.getInstance().add(aty, clubTraineeInfo.getId(), heartRateRecord, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ViewInject.toast("添加成功");

                // Passes the values just submitted, so the result screen shows this record without
                // loading it again.
                HeartRateResultActivity.getNewInstance(aty, clubTraineeInfo, heartRateRecord.getRestingHeartRate(), heartRateRecord.getRecordTime(),true,traineePosition);

                // Closes the form so pressing back from the result screen does not return to an
                // already submitted form.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            traineePosition = bundle.getInt("traineePosition");
        }

        // With no birthday stored, the age label keeps its layout default until the user picks
        // one.
        if (clubTraineeInfo.getBirthday() != null){
            tvAge.setText(DateUtils.getAge(clubTraineeInfo.getBirthday()) + "岁");
        }

        heartRateRecord.setTraineeId(clubTraineeInfo.getId());

        // Defaults the record date to today, which the date row and its picker then start from.
        heartRateRecord.setRecordTime(System.currentTimeMillis());
        tvDate.setText(DateUtils.timestamp2Str(heartRateRecord.getRecordTime(),"yyyy-MM-dd"));

        tvBle.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvBle.getPaint().setAntiAlias(true);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Clicks are wired through the binding and routed to onViewClicked by view id.
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.vAge.setOnClickListener(this::onViewClicked);
        binding.vDate.setOnClickListener(this::onViewClicked);
        binding.vHeartRate.setOnClickListener(this::onViewClicked);
        binding.tvBle.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);

        // Must run before any click reaches onViewClicked, which calls pvTime directly.
        initTimePicker();
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ble:

                // A birthday is required before the device screen opens, since that screen gets
                // this same trainee info.
                if (clubTraineeInfo.getBirthday() == null){
                    ViewInject.toastError("请选择年龄");
                }
                else
                    BleDeviceListActivity.getNewInstance(aty, null,clubTraineeInfo,"静态心率",true,traineePosition);

                break;
            case R.id.tv_confirm:

                // An empty rate stops here with a toast, and no request is made.
                if (TextUtils.isEmpty(edtHeartRate.getText().toString())){
                    ViewInject.toastError("请输入静态心率");
                    return;
                }

                heartRateRecord.setRestingHeartRate(Integer.parseInt(edtHeartRate.getText().toString()));
                // Age is sent only when a birthday is known; getAge returns text, which is parsed
                // to an int here.
                if (clubTraineeInfo.getBirthday() != null)
                    heartRateRecord.setAge(Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday())));

                add();

                break;
            case R.id.v_age:
                isChooseBirthday = true;
                // Without a stored birthday, the picker opens on whatever date it last showed.
                if (clubTraineeInfo.getBirthday() != null) {
                    pvTime.setDate(DateUtils.date2Calendar(new Date(clubTraineeInfo.getBirthday())));
                }
                pvTime.show(view);

                break;
            case R.id.v_date:
                isChooseBirthday = false;
                // Always reopens on the record's current date: today from initData, or the last
                // date picked.
                pvTime.setDate(DateUtils.date2Calendar(new Date(heartRateRecord.getRecordTime())));
                pvTime.show(view);

                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    private HeartRateBaseInfoBinding binding;

    @Override
    public void setRootView() {

        binding = HeartRateBaseInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tvAge = binding.tvAge;
        tvDate = binding.tvDate;
        edtHeartRate = binding.edtHeartRate;
        tvBle = binding.tvBle;
        tvConfirm = binding.tvConfirm;

    }
}
