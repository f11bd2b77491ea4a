/*
 * Collects the fields of a new training plan (course, session count, price, expiry date or
 * start-on-first-class rule, sharing mode and trainers) and submits them through TrainPlanRequest.
 * Callers enter through the static getNewInstance overloads, which pack a Bundle that initData
 * reads to preset a course, a quotation, or the group-class title. Course and trainer choices come
 * back from other screens as EventBus events handled by the two onEvent methods, so registering in
 * initData and unregistering in onDestroy bracket the screen's life. Listeners write
 * selectedCourse, courseCount, effectiveWay and sharedState, and onViewClicked checks them before
 * addTrainPlan sends them.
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
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.domain.MultipleTrainerItem;
import com.tortelin.trainer.assistant.domain.TrainerLight;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TraineeQuotationLight;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.events.SelectCourseEvent;
import com.tortelin.trainer.assistant.events.SelectTrainPlanTrainerEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.train.TrainIndexActivity;
import com.tortelin.trainer.assistant.ui.train.trainPlanManage.TrainPlanTrainerListActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateTrainPlanActivityV2 extends BaseActivity {
    /**
     * Static, so it is shared by every instance and outlives one screen. It hides the price rows,
     * picks the title suffix in onEvent(SelectCourseEvent) and is passed to the course dialog;
     * onDestroy clears it.
     */
    public static boolean selfTraining;//是否自主训练
    V2TrainCreateWorkoutBinding binding;
    String courseName;
    Double price;
    /**
     * Holds the selected tlShare tab index. Tab 0 shows the trainer row, and getTrainerIds
     * compares this value with ShareType.NO_SHARE.value().
     */
    int sharedState;//分享
    TrainerLight trainerLight;
    AddTrainerAdapter mAdapter;
    List<MultipleTrainerItem> trainers = new ArrayList<>();
    Long courseId;
    TraineeQuotationLight quotationLight;
    private ClubTraineeInfo clubTraineeInfo;
    private TimePickerView pvTime;
    private Course selectedCourse;
    /**
     * Kept equal to edtCourseNum by the TextWatcher in initWidget. The increase and decrease
     * buttons move it within 0..300.
     */
    private int courseCount = 0;
    /**
     * Stays null unless the screen was opened with a quotation. It is sent as-is in addTrainPlan.
     */
    private Long quotationId;
    /**
     * Nothing in this class assigns it after initialization, so initWidget shows the create title.
     */
    boolean editable = true;
    String defaultName = "";
    boolean isFromSchedule = false;//是否从排课入口过来的
    boolean isGroupClass = false;//是否是小团课
    /**
     * Equals the selected tlEffectiveWay tab index, so each value matches the label at that index
     * in mEffectiveWays.
     */
    int effectiveWay = 0;//0 指定有效期。1 首次上课生效
    private String[] mEffectiveWays = {"指定有效期", "首次上课生效"};
    private String[] mShareTitle = {"指定教练", "团队共享", "连锁店共享"};


    /**
     * Must only be called after the tv_confirm checks, because it reads selectedCourse without a
     * null check. For group-class launches clubTraineeInfo is null, so a null trainee id is sent.
     * The expiry text is sent even when effectiveWay is 1, and then it may be empty.
     */
    private void addTrainPlan() {
        showProgressDialog();
        TrainPlanRequest.getInstance().addTrainPlan(aty, clubTraineeInfo != null ? clubTraineeInfo.getId() : null,
                this.selectedCourse.getId(),
                binding.edtTitle.getText().toString().trim(), this.courseCount, binding.edtComment.getText().toString(),
                price,
                binding.tvExpiryDate.getText().toString(), getTrainerIds(), sharedState, effectiveWay,
                quotationId, new HttpCallBack() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the progress dialog opened at the start of addTrainPlan.
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // Skips all UI work if the activity was already finishing when the
                        // response arrived.
                        if (aty != null && !aty.isFinishing()) {
                            // Only a body that is exactly the text "null" counts as a refusal. Any
                            // other body, including an empty one, takes the success branch.
                            if (!TextUtils.isEmpty(t) && t.equals("null")) {
                                //只有服务教练才可以新增训练计划;
                                ViewInject.toastError("请确认您是该会员的服务教练");
                                aty.finish();
                            } else {
                                // When opened from scheduling, finishing alone returns to the
                                // caller. Otherwise the trainee's training index screen is opened
                                // first.
                                if (!isFromSchedule) {
                                    TrainIndexActivity.getNewInstance(aty, clubTraineeInfo, selfTraining);
                                }
                                aty.finish();
                            }
                        }
                    }
                });
    }

    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, boolean isFromSchedule) {
        // Passes courseId 0 and an empty name, which the five-argument overload reads as "no
        // preset course".
        getNewInstance(aty, clubTraineeInfo, isFromSchedule, Long.valueOf(0), "");
    }

    /**
     * courseId is unboxed for the comparison, so it must not be null. The extras keys written here
     * are the ones initData reads back.
     */
    public static void getNewInstance(final Activity aty, ClubTraineeInfo clubTraineeInfo, boolean isFromSchedule, Long courseId, String courseName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putBoolean("isFromSchedule", isFromSchedule);
        // A zero id leaves both course keys out, and initData then sees the default 0 from
        // getLong.
        if (courseId != 0L) {
            bundle.putLong("courseId", courseId);
            bundle.putString("courseName", courseName);
        }
        ((BaseActivity) aty).showActivity(aty, CreateTrainPlanActivityV2.class, bundle);

    }

    /**
     * Entry point for creating a plan from a quotation. isFromSchedule is not written, so initData
     * reads false and a successful save opens TrainIndexActivity.
     */
    public static void getNewInstance(final Activity aty, ClubTraineeInfo clubTraineeInfo, TraineeQuotationLight quotationLight) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        if (quotationLight != null) {
            bundle.putParcelable("quotationLight", quotationLight);
        }
        ((BaseActivity) aty).showActivity(aty, CreateTrainPlanActivityV2.class, bundle);

    }

    private void initTimePicker() {
        // Shows a year, month and day picker. The chosen date is written as yyyy-MM-dd, the same
        // format str2Calendar reads back and the format sent as the expiry date.
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                binding.tvExpiryDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
            }

        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            // Intermediate scroll changes are ignored, so only a confirmed selection updates
            // tvExpiryDate.
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setDate(DateUtils.str2Calendar(binding.tvExpiryDate.getText().toString(), "yyyy-MM-dd"))//默认选中
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText(getResources().getString(R.string.date))
                .build();

    }

    /**
     * For any share state other than NO_SHARE, only the current trainer's id is sent. Otherwise
     * every list item of type 2 contributes its trainer id.
     */
    public List<Long> getTrainerIds() {
        List<Long> trainerIds = new ArrayList<>();
        // Example: tab 1 with three trainer chips still sends a one-element list holding the
        // logged-in trainer's id.
        if (sharedState != ShareType.NO_SHARE.value()) {
            trainerIds.add(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        } else {
            for (MultipleTrainerItem item : mAdapter.getData()) {
                if (item.getItemType() == 2) {
                    trainerIds.add(item.getTrainerLight().getTrainerId());
                }
            }

        }
        return trainerIds;
    }

    /**
     * Uses the same type-2 filter as getTrainerIds, so the selection screen gets the trainers that
     * would be submitted.
     */
    public List<TrainerLight> getTrainerList() {
        // Returns the TrainerLight objects held by the adapter items, in list order, for
        // TrainPlanTrainerListActivity to preselect.
        List<TrainerLight> trainerIds = new ArrayList<>();
        for (MultipleTrainerItem item : mAdapter.getData()) {
            if (item.getItemType() == 2) {
                trainerIds.add(item.getTrainerLight());
            }
        }
        return trainerIds;
    }

    @Override
    public void initData() {
        super.initData();
        // Registration happens before any course or trainer screen can be opened, so their events
        // reach the two @Subscribe handlers.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            isFromSchedule = bundle.getBoolean("isFromSchedule");
            isGroupClass = bundle.getBoolean("isGroupClass");
            // The default 0 means no preset course, which matches what the launchers write when
            // the course id is 0.
            courseId = bundle.getLong("courseId", 0);
            courseName = bundle.getString("courseName");
            quotationLight = bundle.getParcelable("quotationLight");
            // A preset course carries only an id and a name, with no effective days. So the
            // effective-way tabs stay hidden, and tab 1 would be rejected.
            if (courseId != 0l) {
                binding.tvCourseName.setText(courseName);
                selectedCourse = new Course();
                selectedCourse.setId(courseId);
                selectedCourse.setName(courseName);
            }
            // Runs after the course preset, so a quotation's course replaces it. The session count
            // is copied into both the field and courseCount. When the quotation has a price, that
            // price is locked.
            if (quotationLight != null) {
                quotationId = quotationLight.getQuotationId();
                selectedCourse = new Course();
                selectedCourse.setId(quotationLight.getCourseId());
                selectedCourse.setName(quotationLight.getCourseName());
                binding.edtCourseNum.setText(quotationLight.getCourseCount() + "");
                binding.tvCourseName.setText(quotationLight.getCourseName());
                courseCount = quotationLight.getCourseCount();
                if (quotationLight.getCoursePrice() != null) {
                    binding.edtPrice.setText(quotationLight.getCoursePrice() + "");
                    binding.edtPrice.setEnabled(false);
                }
            }

        }

        // The non-group branch dereferences clubTraineeInfo, so every non-group launch must supply
        // it. Example: trainee name A with a preset course B gives the title "A的B训练计划".
        if (isGroupClass) {
            defaultName = "小团课训练计划";
        } else {
            defaultName = clubTraineeInfo.getName() + "的训练计划";
            if (!TextUtils.isEmpty(binding.tvCourseName.getText().toString())) {
                defaultName = clubTraineeInfo.getName() + "的" + binding.tvCourseName.getText().toString() + "训练计划";
            }

        }
        binding.edtTitle.setText(defaultName);
        // Besides the extra filter, the comment field is capped at 150 characters.
        binding.edtComment.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(150)});
        binding.edtComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Hides the keyboard on Enter but returns false, so the key event is still handled
                // normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    Utils.hiddenSoftInput(v, aty);
                }
                return false;
            }
        });

        binding.tlEffectiveWay.setTabData(mEffectiveWays);
        // Hidden until onEvent(SelectCourseEvent) receives a course that has effective days.
        binding.tlEffectiveWay.setVisibility(View.GONE);
        binding.tlShare.setTabData(mShareTitle);
        binding.tlEffectiveWay.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab change needs a course first. Tab 1 also needs the course's effective days;
                // otherwise the tab is reset to 0 and effectiveWay is left unchanged.
                if (selectedCourse == null) {
                    ViewInject.toastError("请选择课程类型");
                    return;
                }
                if (selectedCourse.getEffectiveDays() == null && position == 1) {
                    ViewInject.toastError("不可编辑");
                    binding.tlEffectiveWay.setCurrentTab(0);
                    return;
                }
                effectiveWay = position;
                // Tab 0 needs an explicit expiry date, so the date field shows. Under tab 1 it is
                // hidden and the confirm check no longer requires a date.
                if (position == 0) {
                    binding.tvExpiryDate.setVisibility(View.VISIBLE);
                } else {
                    binding.tvExpiryDate.setVisibility(View.GONE);

                }

            }

            @Override
            public void onTabReselect(int position) {

            }

        });
        binding.tlShare.setOnTabSelectListener(
                new OnTabSelectListener() {

                    @Override
                    public void onTabSelect(int position) {
                        // Stores the tab index directly. Any tab other than 0 hides the trainer
                        // row, and getTrainerIds then ignores the chips.
                        sharedState = position;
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
        // Seeds the chip list with the logged-in trainer as a type-2 item. Type 2 is the only type
        // getTrainerIds and getTrainerList collect.
        trainerLight = new TrainerLight();
        trainerLight.setTrainerId(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        trainerLight.setTrainerName(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
        trainerLight.setTrainerPhoto(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto());
        trainers.add(new MultipleTrainerItem(2, trainerLight));
        // The adapter is built on the trainers list itself, so removals through getData() change
        // the same data.
        mAdapter = new AddTrainerAdapter(trainers, false);
        FlexboxLayoutManager fm = new FlexboxLayoutManager(aty);
        fm.setFlexDirection(FlexDirection.ROW);
        fm.setJustifyContent(JustifyContent.FLEX_START);
        // 7dp spacing in both directions between the flex-wrapped trainer chips.
        binding.rvList.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 7), DensityUtils.dip2px(aty, 7)));
        binding.rvList.setLayoutManager(fm);
        binding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removes by adapter position and then refreshes the whole list.
                        mAdapter.getData().remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_root:
                        //自己不可删除
                        if (position == 0) {
                            return;
                        }
                        // Toggles the delete icon on the tapped chip, so a second tap hides it
                        // again.
                        mAdapter.getItem(position).getTrainerLight().setShowDelete(!mAdapter.getItem(position).getTrainerLight().isShowDelete());
                        mAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
        // Hidden here at start. onEvent(SelectCourseEvent) leaves the price rows alone when
        // selfTraining is set, so they stay hidden.
        if (selfTraining) {//自主训练隐藏课程价格
            binding.llPrice.setVisibility(View.GONE);
            binding.llPriceHint.setVisibility(View.GONE);
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setTransparentTheme2();
        CustomToolBar.setBlueStatusBar();
        binding.toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        if (editable) {
            binding.toolbar.getToolbar().setTitle(R.string.create_workout);
        } else {
            binding.toolbar.getToolbar().setTitle(R.string.edit_workout);
        }
        // Takes the page title from the toolbar after it has been set just above.
        this.pageTitle = binding.toolbar.getToolbar().getTitle().toString();

        // Builds the picker from the expiry text as it is at this moment. onViewClicked re-syncs
        // the date before each show.
        initTimePicker();
        binding.edtTitle.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on ACTION_DOWN and returns true, which consumes Enter so no newline
                // reaches the title.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Utils.hiddenSoftInput(v, aty);
                    // Enter only ends editing; the title field stays editable.
                    binding.edtTitle.clearFocus();
                    return true;
                }
                return false;
            }
        });
        binding.edtCourseNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field maps to 0, which the confirm check rejects. setText calls from
                // the increase and decrease buttons also pass through here and re-parse the same
                // value.
                if (TextUtils.isEmpty(editable.toString())) {
                    courseCount = 0;
                } else {
                    courseCount = Integer.parseInt(editable.toString());
                }
            }
        });

        // Every clickable view goes to onViewClicked, which dispatches on the view id.
        binding.tvExpiryDate.setOnClickListener(this::onViewClicked);
        binding.tvCourseName.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.ivIncrease.setOnClickListener(this::onViewClicked);
        binding.ivDecrease.setOnClickListener(this::onViewClicked);
        binding.rlTrainer.setOnClickListener(this::onViewClicked);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static flag keeps the next launch from inheriting self-training mode.
        // Unregistering matches the register call in initData.
        selfTraining = false;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SelectTrainPlanTrainerEvent event) {
        // Replaces the whole chip list with the returned selection, each item as type 2. The
        // logged-in trainer stays only if the selection screen returned it.
        List<MultipleTrainerItem> items = new ArrayList<>();
        for (TrainerLight item : event.getTrainerLights()) {
            items.add(new MultipleTrainerItem(2, item));
        }
        mAdapter.setNewData(items);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_expiry_date:
                // Resets the picker to the current text each time, so it opens on the last chosen
                // date.
                pvTime.setDate(DateUtils.str2Calendar(binding.tvExpiryDate.getText().toString(), "yyyy-MM-dd"));
                pvTime.show();
                break;
            case R.id.tv_course_name://训练计划课程;
                // A quotation fixes the course, so changing it is refused.
                if (quotationLight != null) {
                    ViewInject.toastError("不可编辑");
                    return;
                }
                // Passes the current course name and id so the dialog can mark the current choice.
                // The result comes back as a SelectCourseEvent.
                SelectCourseBottomSheetDialog.newInstance(selfTraining, isGroupClass,
                        selectedCourse != null ? selectedCourse.getName() : "",
                        selectedCourse != null ? selectedCourse.getId() : null)
                        .show(getSupportFragmentManager(), "SelectCourseBottomSheetDialog");
                break;
            case R.id.tv_confirm://提交训练计划
                // Checks run in order: title, course, session count, then expiry date (only under
                // tab 0), then price. The first failure shows a toast and stops the submit.
                if (TextUtils.isEmpty(binding.edtTitle.getText().toString().trim())) {
                    ViewInject.toastError("请输入训练计划名称");
                    return;
                }
                if (selectedCourse == null) {
                    ViewInject.toastError("请选择课程");
                    return;
                }
                if (courseCount == 0) {
                    ViewInject.toastError("请选择课时节数");
                    return;
                }
                if (effectiveWay == 0 && (TextUtils.isEmpty(binding.tvExpiryDate.getText().toString()))) {
                    ViewInject.toastError("请选择有效日期");
                    return;
                }
                // A blank price is sent as null. Example: "12.5" parses to 12.5, while unparseable
                // text shows a toast and stops the submit.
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
                addTrainPlan();
                break;
            case R.id.iv_increase:

                // Upper bound 300. Example: at 299 one tap gives 300 and disables increase;
                // decrease is always re-enabled.
                if (courseCount < 300) {
                    courseCount += 1;
                    binding.edtCourseNum.setText(String.valueOf(courseCount));
                }
                if (courseCount == 300) {
                    binding.ivIncrease.setEnabled(false);
                }
                binding.ivDecrease.setEnabled(true);
                break;
            case R.id.iv_decrease:
                // Lower bound 0. Reaching 0 disables decrease and re-enables increase. Typing a
                // number directly does not change either button's state.
                if (courseCount > 0) {
                    courseCount -= 1;
                    binding.edtCourseNum.setText(String.valueOf(courseCount));
                }
                if (courseCount == 0) {
                    binding.ivDecrease.setEnabled(false);
                }
                binding.ivIncrease.setEnabled(true);
                break;
            case R.id.rl_trainer://选择教练

                // Passes -1 when there is no trainee, as in group-class launches. The current
                // chips go along so they can be preselected.
                TrainPlanTrainerListActivity.getNewInstance(aty, clubTraineeInfo == null ? -1
                        : clubTraineeInfo.getId(), getTrainerList(), null, null);
                break;

        }
    }

    @Override
    public void setRootView() {
        // The binding must exist before initData and initWidget run, because both read views
        // through it.
        binding = V2TrainCreateWorkoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Group-class entry without a trainee. initData then uses the fixed group title and sends a
     * null trainee id.
     */
    public static void getNewInstance(final Activity aty, boolean isGroupClass) {
        getNewInstance(aty, isGroupClass, false);
    }

    public static void getNewInstance(final Activity aty, boolean isGroupClass, boolean isFromSchedule) {
        getNewInstance(aty, isGroupClass, isFromSchedule, Long.valueOf(0), "");

    }

    /**
     * Same Bundle layout as the trainee overload, but with isGroupClass and without
     * clubTraineeInfo. A zero courseId leaves the course keys out.
     */
    public static void getNewInstance(final Activity aty, boolean isGroupClass, boolean isFromSchedule, Long courseId, String courseName) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("isGroupClass", isGroupClass);
        bundle.putBoolean("isFromSchedule", isFromSchedule);
        if (courseId != 0L) {
            bundle.putLong("courseId", courseId);
            bundle.putString("courseName", courseName);
        }
        ((BaseActivity) aty).showActivity(aty, CreateTrainPlanActivityV2.class, bundle);
    }


    @Subscribe
    public void onEvent(SelectCourseEvent event) {
        // The title is replaced only if it is empty or still equals the title built from the
        // previous course name. tvCourseName is updated only afterwards, so this comparison sees
        // the old name. Example: title "A的B训练计划" becomes "A的C训练计划" when course C is picked.
        selectedCourse = event.getCourse();
        if (clubTraineeInfo != null) {
            if (TextUtils.isEmpty(binding.edtTitle.getText().toString()) ||
                    binding.edtTitle.getText().toString().equals(clubTraineeInfo.getName() + "的" + binding.tvCourseName.getText().toString()
                            + (selfTraining ? "自主训练计划" : "训练计划"))) {
                binding.edtTitle.setText(clubTraineeInfo.getName() + "的" + selectedCourse.getName() + (selfTraining ? "自主训练计划" : "训练计划"));
            }
        } else {
            if (TextUtils.isEmpty(binding.edtTitle.getText().toString()) || binding.edtTitle.getText().toString().equals(binding.tvCourseName.getText().toString() + "小团课训练计划")) {
                binding.edtTitle.setText(selectedCourse.getName() + "小团课训练计划");
            }
        }
        if (!selfTraining) {
            // Sale type 1 with no performance levels shows the price rows. Sale type 1 with levels
            // hides them, and any other sale type shows them.
            if (selectedCourse.getSaleType() == 1) {
                if (selectedCourse.getSalePerformanceLevels().size() == 0) {
                    binding.llPrice.setVisibility(View.VISIBLE);
                    binding.llPriceHint.setVisibility(View.VISIBLE);
                } else {
                    binding.llPrice.setVisibility(View.GONE);
                    binding.llPriceHint.setVisibility(View.GONE);
                }
            } else {
                binding.llPrice.setVisibility(View.VISIBLE);
                binding.llPriceHint.setVisibility(View.VISIBLE);
            }
        }
        binding.tvCourseName.setText(selectedCourse.getName());
        // Uses the course's effective count as the session count, falling back to 12 when it has
        // none.
        if (selectedCourse.getEffectiveCount() != null) {
            binding.edtCourseNum.setText(selectedCourse.getEffectiveCount() + "");
            courseCount = selectedCourse.getEffectiveCount();
        } else {
            binding.edtCourseNum.setText("12");
            courseCount = 12;
        }
        // A course with effective days switches to start-on-first-class (tab 1) and hides the date
        // field. Otherwise the date field is shown and effectiveWay returns to 0.
        if (selectedCourse.getEffectiveDays() != null) {
            binding.tlEffectiveWay.setVisibility(View.VISIBLE);
            binding.tvExpiryDate.setVisibility(View.GONE);
            binding.tlEffectiveWay.setCurrentTab(1);
            effectiveWay = 1;
        } else {
            binding.tvExpiryDate.setVisibility(View.VISIBLE);
            binding.tlEffectiveWay.setVisibility(View.GONE);
            binding.tlEffectiveWay.setCurrentTab(0);
            effectiveWay = 0;
        }

    }


}
