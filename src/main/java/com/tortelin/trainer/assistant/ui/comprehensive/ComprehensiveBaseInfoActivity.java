/*
 * Collects a trainee's birthday, height and weight before a comprehensive test and then hands the
 * updated trainee on. getNewInstance packs the trainee and the selected test items into extras,
 * and initData reads them back. initWidget then sets which rows show, fills the rulers and builds
 * the date picker. The ruler listeners and the picker write straight into the shared
 * clubTraineeInfo object. On confirm, that same object is either posted to an already open
 * ComprehensiveIndexActivity through EventBus or passed to a newly started one.
 */
package com.tortelin.trainer.assistant.ui.comprehensive;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.BodyCheckBaseInfoBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.test.SelectTestItem;
import com.tortelin.trainer.assistant.events.trainee.TraineeInfoUpdateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.qindachang.widget.RulerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ComprehensiveBaseInfoActivity extends BaseActivity {

    ClubTraineeInfo clubTraineeInfo;
    List<SelectTestItem> selectTestItems;

    public static final int NO_WEIGHT = 1;
    public static final int ALL = 2;
    public int uiType = 2;

    private BodyCheckBaseInfoBinding binding;

    //时间选择器
    private TimePickerView pvTime;


    /**
     * Starts this screen with the trainee and test items as extras. aty must be a BaseActivity,
     * and testItems must be an ArrayList or null, because both are cast.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, List<SelectTestItem> testItems) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelableArrayList("selectTestItems", (ArrayList<? extends Parcelable>) testItems);
        ((BaseActivity) aty).showActivity(aty, ComprehensiveBaseInfoActivity.class, bundle);
    }


    /**
     * Builds the year-month-day picker. It opens on 2000-01-01 while tvBirthday is empty;
     * otherwise it opens on the stored birthday. So it must run after tvBirthday has been filled.
     */
    private void initTimePicker() {
        /**
         * 时间选择器
         */
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A future date is rejected and the previous birthday is kept unchanged.
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                // The label shows the computed age, while the model stores the raw millisecond
                // timestamp.
                binding.tvBirthday.setText(DateUtils.getAge(date.getTime()) + "岁");
                clubTraineeInfo.setBirthday(date.getTime());
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setDate(DateUtils.str2Calendar(TextUtils.isEmpty(binding.tvBirthday.getText().toString()) ? "2000-01-01" : DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy-MM-dd"), "yyyy-MM-dd"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(aty.getResources().getColor(R.color.white)) // 标题栏背景色
                .setCancelColor(aty.getResources().getColor(R.color.colorFont1))//取消按钮文字颜色
                .setSubmitColor(aty.getResources().getColor(R.color.colorBlue))//确定按钮文字颜色
                .setCancelText(aty.getResources().getString(R.string.date))
                .build();
    }

    @Override
    public void initData() {
        super.initData();
        // initWidget dereferences clubTraineeInfo without a check, so the activity must be started
        // with these extras, as getNewInstance does.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            selectTestItems = bundle.<SelectTestItem>getParcelableArrayList("selectTestItems");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.getToolbar().setTitle("基本信息");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();

        // The date row and the hint are never used on this screen.
        binding.llDate.setVisibility(View.GONE);
        binding.tvHint.setVisibility(View.GONE);

        // An already known birthday or height hides its row, so a first visit only asks for what
        // is missing.
        if (clubTraineeInfo.getBirthday() != null) {
            binding.llAge.setVisibility(View.GONE);
        }

        if (clubTraineeInfo.getHeight() != null) {
            binding.llHeight.setVisibility(View.GONE);
        }

        // The weight row always shows, because the weight is read on every visit.
        binding.llWeight.setVisibility(View.VISIBLE);
        //已打开综合测试页时，显示全部项并改为完成
        if (KJActivityStack.create().findActivity(ComprehensiveIndexActivity.class) != null) {
            binding.llAge.setVisibility(View.VISIBLE);
            binding.llHeight.setVisibility(View.VISIBLE);
            binding.tvConfirm.setText("完成");
        }

        binding.rvHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                if (binding.edtHeight == null) {
                    ViewInject.toastError("数据错误请重试");
                    aty.finish();
                    return;
                }
                // The same rounded value goes to both the text field and the model, so the two
                // stay equal while the ruler is dragged.
                binding.edtHeight.setText("" + Utils.getDecimal(1, value));
                clubTraineeInfo.setHeight(Utils.getDecimal(1, value));
            }
        });

        binding.rvWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                if (binding.edtWeight == null) {
                    ViewInject.toastError("数据错误请重试");
                    aty.finish();
                    return;
                }
                binding.edtWeight.setText("" + Utils.getDecimal(1, value));
                clubTraineeInfo.setWeight(Utils.getDecimal(1, value));
            }
        });


        // Defaults are written into the model itself, not just the view. The later doubleValue()
        // calls then cannot hit null, and confirm sends 170 and 60 even if the rulers are never
        // touched.
        if (clubTraineeInfo.getHeight() == null) {
            clubTraineeInfo.setHeight(170d);
        }
        if (clubTraineeInfo.getWeight() == null) {
            clubTraineeInfo.setWeight(60d);
        }

        //身高
        if (binding.llHeight.getVisibility() == View.VISIBLE) {
            binding.edtHeight.setText("" + Utils.getDecimal(1, clubTraineeInfo.getHeight()));
            binding.rvHeight.setValue((float) clubTraineeInfo.getHeight().doubleValue(), 40f, 250f, 0.1f);

            //显示年龄
            if (clubTraineeInfo != null && clubTraineeInfo.getBirthday() != null) {
                binding.tvBirthday.setText(DateUtils.getAge(clubTraineeInfo.getBirthday()) + "岁");
            }
        }

        //体重
        binding.edtWeight.setText("" + Utils.getDecimal(1, clubTraineeInfo.getWeight()));
        // The weight ruler runs from 10 to 250 in steps of 0.1. For comparison, the height ruler
        // uses 40 to 250.
        binding.rvWeight.setValue((float) clubTraineeInfo.getWeight().doubleValue(), 10f, 250f, 0.1f);


        binding.tvBirthday.setOnClickListener(this::onViewClicked);

        binding.tvConfirm.setOnClickListener(this::onViewClicked);

        // This is called last so the picker sees the age text set above and picks the matching
        // starting date.
        initTimePicker();
    }


    /**
     * Handles taps on the birthday label and on the confirm button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_birthday:
                // Before showing, the picker is moved back to the stored birthday, because earlier
                // scrolling without confirming may have left it elsewhere.
                if (clubTraineeInfo.getBirthday() != null) {
                    Date date = new Date(clubTraineeInfo.getBirthday());
                    pvTime.setDate(DateUtils.date2Calendar(date));
                }
                pvTime.show(view);
                break;
            case R.id.tv_confirm:

                // The birthday is the only required value here, because height and weight always
                // have defaults.
                if (clubTraineeInfo.getBirthday() == null) {
                    ViewInject.toastError("请选择年龄");
                    return;
                }

                // Either way the screen finishes. The existing index screen gets the updated
                // trainee through the event, or a new index screen receives it with the unchanged
                // test items.
                if (KJActivityStack.create().findActivity(ComprehensiveIndexActivity.class) != null) {
                    EventBus.getDefault().post(new TraineeInfoUpdateEvent(clubTraineeInfo));
                } else {
                    ComprehensiveIndexActivity.getNewInstance(aty, clubTraineeInfo, selectTestItems);
                }
                this.finish();
                break;
        }
    }


    @Override
    public void setRootView() {
        // binding is null until this runs, and initWidget and initTimePicker both depend on it.
        binding = BodyCheckBaseInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
