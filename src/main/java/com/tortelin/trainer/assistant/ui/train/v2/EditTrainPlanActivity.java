/*
 * Drives an Android screen for editing an existing training plan, prefilled from a TrainPlan and
 * TrainPlanDetail passed in as extras. initData fills the form and sets up the trainer list,
 * initWidget wires input listeners and clicks, and onViewClicked checks the input before saving.
 * When neither course count nor validity date changed it calls update() at once; otherwise it
 * checks permissions and opens an adjustment dialog, and a later TrainPlanAdjustEvent builds a
 * TrainPlanAdjust and calls update(). EventBus links this screen to the trainer picker and the
 * adjustment flow, and after a save it posts the edited plan back.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.AddTrainerAdapter;
import com.tortelin.trainer.assistant.databinding.V2TrainCreateWorkoutBinding;
import com.tortelin.trainer.assistant.domain.MultipleTrainerItem;
import com.tortelin.trainer.assistant.domain.TrainerLight;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAdjust;
import com.tortelin.trainer.assistant.domain.train.TrainPlanDetail;
import com.tortelin.trainer.assistant.events.SelectTrainPlanTrainerEvent;
import com.tortelin.trainer.assistant.events.train.TrainPlanAdjustEvent;
import com.tortelin.trainer.assistant.events.train.TrainPlanCourseUpdateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.train.trainPlanManage.TrainPlanTrainerListActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditTrainPlanActivity extends BaseActivity {
    V2TrainCreateWorkoutBinding binding;

    /**
     * Backing list handed to AddTrainerAdapter; it is filled from the plan detail before the
     * adapter is built.
     */
    List<MultipleTrainerItem> trainers = new ArrayList<>();
    AddTrainerAdapter mAdapter;
    /**
     * Trainer from the plan detail whose id matches the plan's trainer id; stays null if no entry
     * matches, and is passed on to the trainer list screen.
     */
    TrainerLight creator;
    TrainPlan trainPlan;
    TrainPlanDetail trainPlanDetail;
    int sharedState;
    /**
     * Current course count, kept in step with the count field by its TextWatcher and by the +/-
     * buttons; it is read as the new count when saving.
     */
    private int courseCount = 0;
    /**
     * Parsed only when confirm is tapped; null means the price field was empty or could not be
     * parsed.
     */
    Double price;
    String expiryDate;
    /**
     * Stays null until a TrainPlanAdjustEvent arrives, so a save with no changed count or date
     * sends no adjustment record.
     */
    TrainPlanAdjust planAdjust;
    private TimePickerView pvTime;
    /**
     * Tab titles for the share selector; the selected tab position is stored directly as the
     * plan's shared state.
     */
    private String[] mShareTitle = {"指定教练", "团队共享", "连锁店共享"};


    /**
     * Puts both objects in a Bundle under the keys that initData reads back. The cast needs the
     * caller to be a BaseActivity, or it throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, TrainPlan trainPlan, TrainPlanDetail trainPlanDetail) {
        Bundle extras = new Bundle();
        extras.putParcelable("trainPlan", trainPlan);
        extras.putParcelable("trainPlanDetail", trainPlanDetail);
        ((BaseActivity) activity).showActivity(activity, EditTrainPlanActivity.class, extras);
    }

    /**
     * Builds a date-only picker (year, month and day flags on, time off) that writes the chosen
     * date as yyyy-MM-dd into the expiry field. The start date set here is read from the field at
     * build time; onViewClicked resets it from the field before each show.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this.aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                binding.tvExpiryDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {

            @Override
            public void onTimeSelectChanged(Date date) {

            }
        })
                .setDate(DateUtils.str2Calendar(binding.tvExpiryDate.getText().toString(), "yyyy-MM-dd"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText(getResources().getString(R.string.date)).build();
    }

    /**
     * Sends the edited plan to the server. Title is trimmed but remarks are not, and the shared
     * state comes from trainPlan, which the share tab listener updates in place.
     */
    private void update() {
        showProgressDialog();
        TrainPlanRequest.getInstance().updateTrainPlan(this.aty, trainPlan.getTraineeId(), trainPlan.getId(), trainPlan.getTrainProgrammeId(),
                binding.edtTitle.getText().toString().trim(), courseCount, binding.edtComment.getText().toString(),
                price, binding.tvExpiryDate.getText().toString(), trainPlan.getSharedState(), trainPlan.getQuotationId(),
                planAdjust, null, new HttpCallBack() {

                    @Override
                    public void onFailure(int errorNo, String strMsg) {
                        super.onFailure(errorNo, strMsg);
                        dialogDismiss();


                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // The request may finish after the screen has closed; returning early
                        // skips touching a finished activity.
                        if (aty == null || aty.isFinishing())
                            return;
                        dialogDismiss();
                        aty.finish();
                        // The local plan gets the edited values only after a successful save, then
                        // goes out in TrainPlanCourseUpdateEvent so other subscribers can refresh.
                        trainPlan.setPrice(price);
                        trainPlan.setCourseCount(courseCount);
                        trainPlan.setRemarks(binding.edtComment.getText().toString());
                        trainPlan.setName(binding.edtTitle.getText().toString().trim());
                        trainPlan.setValidTime(binding.tvExpiryDate.getText().toString());
                        EventBus.getDefault().post(new TrainPlanCourseUpdateEvent(trainPlan));
                    }

                });


    }

    /**
     * Collects only the adapter items whose item type is 0 and returns their TrainerLight objects
     * in adapter order.
     */
    public List<TrainerLight> getTrainerList() {
        List<TrainerLight> trainerLights = new ArrayList<>();
        for (MultipleTrainerItem item : mAdapter.getData()) {
            if (item.getItemType() == 0) {
                trainerLights.add(item.getTrainerLight());
            }
        }
        return trainerLights;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy; the onEvent subscribers get events only
        // while the activity is registered.
        EventBus.getDefault().register(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            trainPlan = extras.getParcelable("trainPlan");
            trainPlanDetail = extras.getParcelable("trainPlanDetail");
        }
        // Combines the filter field with a 150-character cap on the comment.
        binding.edtComment.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(150)});
        binding.edtComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Hides the keyboard on enter but returns false, so the key event still goes on to
                // the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    Utils.hiddenSoftInput(v, aty);
                }

                return false;
            }
        });

        binding.tlEffectiveWay.setVisibility(View.GONE);
        binding.tlShare.setTabData(mShareTitle);
        binding.tlShare.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changes trainPlan itself, so update() sends the selected share mode; only
                // position 0 shows the trainer rows.
                trainPlan.setSharedState(position);
                if (position == 0) {
                    binding.tvCourseTrainer.setVisibility(View.VISIBLE);
                    binding.rlTrainer.setVisibility(View.VISIBLE);
                } else {
                    binding.tvCourseTrainer.setVisibility(View.GONE);
                    binding.rlTrainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Each trainer already on the plan becomes an adapter item of type 2.
        for (int i = 0; i < trainPlanDetail.getTrainers().size(); i++) {
            trainers.add(new MultipleTrainerItem(2, trainPlanDetail.getTrainers().get(i)));
        }

        mAdapter = new AddTrainerAdapter(trainers, true);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.aty);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.rvList.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(this.aty, 7), DensityUtils.dip2px(this.aty, 7)));
        binding.rvList.setLayoutManager(flexboxLayoutManager);
        binding.rvList.setAdapter(mAdapter);


        // For sale type 1 the price rows are hidden unless the plan has no sale performance
        // levels; for example, an empty level list leaves both rows visible.
        if (trainPlan.getSaleType() == 1) {
            binding.llPrice.setVisibility(View.GONE);
            binding.llPriceHint.setVisibility(View.GONE);
            if (trainPlan.getSalePerformanceLevels().size() == 0) {
                binding.llPrice.setVisibility(View.VISIBLE);
                binding.llPriceHint.setVisibility(View.VISIBLE);
            }
        }
        binding.tvCourseName.setCompoundDrawablesRelative(null, null, null, null);
        binding.tvCourseName.setText(trainPlan.getCourseName());
        binding.edtTitle.setText(trainPlan.getName());
        binding.edtComment.setText(trainPlan.getRemarks());
        // Sets the starting tab from the saved shared state; the trainer rows' visibility is set
        // right below to match it.
        binding.tlShare.setCurrentTab(trainPlan.getSharedState());
        if (trainPlan.getSharedState() == 0) {
            binding.tvCourseTrainer.setVisibility(View.VISIBLE);
            binding.rlTrainer.setVisibility(View.VISIBLE);
        } else {
            binding.tvCourseTrainer.setVisibility(View.GONE);
            binding.rlTrainer.setVisibility(View.GONE);
        }
        if (trainPlan.getPrice() != null) {
            binding.edtPrice.setText(trainPlan.getPrice() + "");
        }
        binding.edtCourseNum.setText(trainPlan.getCourseCount() + "");
        // Seeded from the plan so an untouched form compares equal to the stored count in
        // onViewClicked.
        courseCount = trainPlan.getCourseCount();
        expiryDate = trainPlan.getValidTime();
        if (!TextUtils.isEmpty(trainPlan.getValidTime())) {
            binding.tvExpiryDate.setText(trainPlan.getValidTime());
        }

        // The trainer arrow shows only for the plan's own trainer or a club admin; onViewClicked
        // uses this visibility to decide whether tapping the trainer row opens the trainer list.
        if (!trainPlan.getTrainerId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId()) && !UserInfoManager.getInstance().getClub().isAdmin()) {
            binding.ivTrainerArrow.setVisibility(View.GONE);
        } else {
            binding.ivTrainerArrow.setVisibility(View.VISIBLE);
        }
        if (UserInfoManager.getInstance().getClub().isAdmin()) {
            binding.ivTrainerArrow.setVisibility(View.VISIBLE);
        }
        for (TrainerLight trainerLight : trainPlanDetail.getTrainers()) {
            if (trainerLight.getTrainerId().equals(trainPlan.getTrainerId())) {
                creator = trainerLight;
                break;
            }
        }
        binding.tvConfirm.setText("保存");
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setTransparentTheme2();
        CustomToolBar.setBlueStatusBar();//非透明状态栏，蓝色状态栏
        binding.toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();

            }
        });
        binding.toolbar.getToolbar().setTitle(R.string.edit_workout);
        // pageTitle takes the resolved toolbar title text.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setRightTransparent("调整历史", R.color.colorBlue23);
        binding.toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right toolbar button opens the plan's adjustment history in a bottom sheet.
                TrainPlanAdjustLogBottomSheetDialog trainPlanAdjustLogBottomSheetDialog = TrainPlanAdjustLogBottomSheetDialog.newInstance(trainPlan);
                trainPlanAdjustLogBottomSheetDialog.show(getSupportFragmentManager(), "TrainPlanAdjustLogBottomSheetDialog");
            }
        });
        initTimePicker();
        binding.edtTitle.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 按下回车键后关闭软键盘

                if (KeyEvent.KEYCODE_ENTER == keyCode &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 先隐藏键盘
                    Utils.hiddenSoftInput(v, aty);
                    binding.edtTitle.clearFocus();
                    return true;
                }
                return false;
            }
        });
        binding.edtCourseNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as 0, which the confirm check then rejects; setText calls
                // from the +/- buttons also pass through here and parse back to the same value.
                if (TextUtils.isEmpty(s.toString())) {
                    courseCount = 0;
                } else {
                    courseCount = Integer.parseInt(s.toString());
                }
            }
        });
        binding.tvExpiryDate.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.ivIncrease.setOnClickListener(this::onViewClicked);
        binding.ivDecrease.setOnClickListener(this::onViewClicked);
        binding.rlTrainer.setOnClickListener(this::onViewClicked);

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_expiry_date:
                pvTime.setDate(DateUtils.str2Calendar(binding.tvExpiryDate.getText().toString(), "yyyy-MM-dd"));
                pvTime.show();
                break;
            case R.id.tv_confirm:

                // Checks run in order and stop at the first failure: non-empty title, non-zero
                // count, then a parseable price if one was typed (for example "12.5" gives 12.5,
                // "abc" gives a toast and null).
                if (TextUtils.isEmpty(binding.edtTitle.getText().toString().trim())) {
                    ViewInject.toastError("请输入训练计划名称");
                    return;
                }
                if (courseCount == 0) {
                    ViewInject.toastError("请选择课时节数");
                    return;
                }
                if (!TextUtils.isEmpty(binding.edtPrice.getText().toString())) {
                    try {
                        price = Double.parseDouble(binding.edtPrice.getText().toString());
                    } catch (Exception e) {
                        price = null;
                        ViewInject.toastError("请输入正确的价格");
                        return;
                    }
                } else {
                    price = null;
                }
                // If both the validity date and the count match the stored plan, it saves directly
                // without an adjustment dialog; with count 10 stored and 10 entered and the date
                // unchanged, update() runs at once.
                if (Objects.equals(trainPlan.getValidTime(), binding.tvExpiryDate.getText().toString()) && courseCount == trainPlan.getCourseCount()) {
                    update();
                    return;
                }
                // Changing the count needs the course-count setting or club admin; for example,
                // stored 10, entered 12, setting off and not admin gives a toast and nothing is
                // saved.
                if (courseCount != trainPlan.getCourseCount() && !(UserInfoManager.getInstance().getSetting().isAllowedAdjustCourseCount() || UserInfoManager.getInstance().getClub().isAdmin()) ){
                    ViewInject.toastError("您暂无权限调整课时");
                     return;
                }
                if (!Objects.equals(trainPlan.getValidTime(), binding.tvExpiryDate.getText().toString()) && !(UserInfoManager.getInstance().getSetting().isAllowedAdjustCourseValidTime() || UserInfoManager.getInstance().getClub().isAdmin()) ){
                    ViewInject.toastError("您暂无权限调整有效期");
                    return;
                }
                // The dialog gets new and old count and date; the save continues only when a
                // TrainPlanAdjustEvent reaches the subscriber below.
                TrainPlanAdjustBottomSheetDialog trainPlanAdjustBottomSheetDialog = TrainPlanAdjustBottomSheetDialog.newInstance(courseCount, trainPlan.getCourseCount(), binding.tvExpiryDate.getText().toString(), trainPlan.getValidTime());
                trainPlanAdjustBottomSheetDialog.show(getSupportFragmentManager(), "TrainPlanAdjustBottomSheetDialog");
                break;

            case R.id.rl_trainer:
                // A hidden arrow means the user may not change trainers, so the tap is ignored.
                if (binding.ivTrainerArrow.getVisibility() == View.GONE)
                    return;
                TrainPlanTrainerListActivity.getNewInstance(this.aty, trainPlan.getTraineeId(), trainPlanDetail.getTrainers(), trainPlan.getId(), creator);
                break;
            case R.id.iv_decrease:
                // Decreasing stops at 0 and then disables the minus button; any decrease tap
                // re-enables plus.
                if (courseCount > 0) {
                    courseCount = courseCount - 1;
                    binding.edtCourseNum.setText(String.valueOf(courseCount));
                }
                if (courseCount == 0) {
                    binding.ivDecrease.setEnabled(false);
                }
                binding.ivIncrease.setEnabled(true);
                break;
            case R.id.iv_increase:

                // Increasing is capped at 300: at 299 one tap gives 300 and disables plus, and any
                // increase tap re-enables minus.
                if (courseCount < 300) {
                    courseCount = courseCount + 1;
                    binding.edtCourseNum.setText(String.valueOf(courseCount));
                }
                if (courseCount == 300) {
                    binding.ivIncrease.setEnabled(false);
                }
                binding.ivDecrease.setEnabled(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setRootView() {
        // The binding is created here, before the form fields are used elsewhere in the class.
        binding = V2TrainCreateWorkoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Subscribe
    public void onEvent(SelectTrainPlanTrainerEvent event) {
        // Replaces the whole trainer list with the picked trainers, each as a type 2 item, rather
        // than appending.
        List<MultipleTrainerItem> trainerList = new ArrayList<>();
        for (TrainerLight trainerLight : event.getTrainerLights()) {
            trainerList.add(new MultipleTrainerItem(2, trainerLight));
        }
        mAdapter.setNewData(trainerList);
    }

    @Subscribe
    public void onEvent(TrainPlanAdjustEvent event) {
        // The adjustment record takes the current count and expiry field plus the remarks from the
        // event, and update() sends it along with the rest of the plan.
        planAdjust = new TrainPlanAdjust();
        planAdjust.setAdjustCount(courseCount);
        planAdjust.setAdjustValidTime(binding.tvExpiryDate.getText().toString());
        planAdjust.setRemarks(event.getRemarks());
        update();
    }
}
