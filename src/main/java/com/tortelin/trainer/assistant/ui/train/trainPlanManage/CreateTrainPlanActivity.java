/*
 * Screen for building a training plan for one trainee or for a small group class, and sending it
 * to the server through TrainPlanRequest.addTrainPlan. The static getNewInstance overloads pack a
 * Bundle and open either this activity or CreateTrainPlanActivityV2, depending on
 * UserInfoManager.isV2(). setRootView caches the views, and initData reads the Bundle, presets the
 * form and builds the trainer list, so it needs the views setRootView assigns. initWidget builds
 * the pickers and sends every click to onViewClicked. The chosen course, class count, effective
 * way and share type sit in fields that the confirm branch checks before addTrainPlan reads them.
 */
package com.tortelin.trainer.assistant.ui.train.trainPlanManage;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.AddTrainerAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TrainCreateWorkoutBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.domain.MultipleTrainerItem;
import com.tortelin.trainer.assistant.domain.TrainerLight;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TraineeQuotationLight;
import com.tortelin.trainer.assistant.enums.CourseRelationType;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.events.SelectTrainPlanTrainerEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.train.TrainIndexActivity;
import com.tortelin.trainer.assistant.ui.train.v2.CreateTrainPlanActivityV2;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIStatusBarHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.TraineeInfoView;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateTrainPlanActivity extends BaseActivity {

    /**
     * Inflated in setRootView; every view field below is a cached child of this binding.
     */
    private TrainCreateWorkoutBinding binding;

    /**
     * Both pickers are built once in initWidget; pvCourseOptions lists courseStrList and
     * pvCourseNumOptions lists courseNumList.
     */
    private OptionsPickerView pvCourseOptions, pvCourseNumOptions;
    private TimePickerView pvTime;
    /**
     * courseStrList and courseList are index-aligned, because the picker's options1 index picks
     * both the shown name and the Course; getCourseList removes entries from both in the same loop
     * to keep that alignment.
     */
    private List<String> courseStrList = new ArrayList<>();
    private List<Course> courseList = new ArrayList<>();
    /**
     * Filled with the strings "1" to "300", so the entry at index i is i + 1.
     */
    private List<String> courseNumList = new ArrayList<>();
    /**
     * Null until a course is known; set from a preset courseId, from a quotation, or from the
     * course picker. Confirm refuses to submit while it is null.
     */
    private Course selectedCourse;

    /**
     * Initial adapter data: the signed-in trainer first, then an item built from the int 1;
     * getTrainerIds and getTrainerList keep only items whose getItemType() is 0.
     */
    List<MultipleTrainerItem> trainers = new ArrayList<>();
    /**
     * 0 means no class count chosen yet, and confirm blocks on 0; otherwise it holds the count
     * shown in tvTotalCourse.
     */
    private int courseCount = 0;


    /**
     * True as declared; when false the toolbar shows the edit title and the course-type picker
     * stays closed.
     */
    boolean editable = true;

    CustomToolBar toolbar;
    TextView tvCourseName;
    TextView tvTotalCourse;
    EditText edtComment;
    TextView tvConfirm;
    TextView tvProgramme;
    EditText edtTitle;
    ImageView ivEdit;
    TraineeInfoView tiv;
    RecyclerView mRecyclerView;

    AddTrainerAdapter mAdapter;
    EditText edtPrice;
    TextView tvExpiryDate;
    RelativeLayout rlCoursePrice;
    RelativeLayout rlExpiryDate;
    TextView tvShareType;
    RelativeLayout rlShare;
    TextView tvCourseTrainer;
    TextView tvEffectiveWay;

    private ClubTraineeInfo clubTraineeInfo;
    /**
     * Used as the title hint; confirm copies it into the title when the user leaves the title
     * blank.
     */
    String defaultName = "";
    /**
     * When true, a successful save only finishes this screen instead of also opening
     * TrainIndexActivity.
     */
    boolean isFromSchedule = false;

    /**
     * Changes the default title and, in getCourseList, keeps only courses whose relation type is
     * GROUP_CLASS.
     */
    boolean isGroupClass = false;

    /**
     * Parsed from edtPrice at confirm; null when the field is empty or not a number.
     */
    Double price;

    TrainerLight trainerLight;

    /**
     * ShareType value set by the share popup; it stays at the int default 0 until an option is
     * tapped there.
     */
    int sharedState;

    /**
     * Static, so callers set it before launching; onDestroy resets it so the next launch does not
     * inherit it. When true it hides price and expiry rows, limits the course list to
     * self-training courses and changes the automatic title suffix.
     */
    public static boolean selfTraining = false;
    /**
     * Read with a default of 0, so 0 means no preset course; any other value keeps the course-type
     * picker closed.
     */
    Long courseId;
    /**
     * Taken only from quotationLight; otherwise null, and it is sent to addTrainPlan as it is.
     */
    private Long quotationId;
    String courseName;
    TraineeQuotationLight quotationLight;

    /**
     * 0 means a fixed expiry date (tvExpiryDate must be set), and 1 means the plan starts at the
     * first class; the values match the positions of the effective-way dialog items.
     */
    int effectiveWay = 0;

    /**
     * Delegates with courseId 0L and an empty name, so no course is preset.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, boolean isFromSchedule) {

        getNewInstance(activity, clubTraineeInfo, isFromSchedule, 0L, "");
    }

    public static void getNewInstance(Activity activity, boolean isGroupClass) {
        getNewInstance(activity, isGroupClass, false);
    }

    public static void getNewInstance(Activity activity, boolean isGroupClass, boolean isFromSchedule) {

        getNewInstance(activity, isGroupClass, isFromSchedule, 0L, "");
    }

    public static void getNewInstance(Activity activity, boolean isGroupClass, boolean isFromSchedule, Long courseId, String courseName) {
        Bundle b = new Bundle();
        b.putBoolean("isGroupClass", isGroupClass);
        b.putBoolean("isFromSchedule", isFromSchedule);
        // The course keys are written only for a nonzero id, so initData's getLong default of 0
        // tells it no course was preset.
        if (0L != courseId) {
            b.putLong("courseId", courseId);
            b.putString("courseName", courseName);
        }

        ((BaseActivity) activity).showActivity(activity, UserInfoManager.getInstance().isV2() ? CreateTrainPlanActivityV2.class : CreateTrainPlanActivity.class, b);

    }

    /**
     * Trainee variant: it puts no isGroupClass key, so initData reads false and builds the
     * trainee-specific default title.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, boolean isFromSchedule, Long courseId, String courseName) {
        Bundle b = new Bundle();
        b.putParcelable("clubTraineeInfo", clubTraineeInfo);
        b.putBoolean("isFromSchedule", isFromSchedule);
        if (0L != courseId) {
            b.putLong("courseId", courseId);
            b.putString("courseName", courseName);
        }
        ((BaseActivity) activity).showActivity(activity, UserInfoManager.getInstance().isV2() ? CreateTrainPlanActivityV2.class : CreateTrainPlanActivity.class, b);
    }

    /**
     * Quotation variant: it puts no isFromSchedule key, so that flag reads false and a successful
     * save also opens TrainIndexActivity.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, TraineeQuotationLight quotationLight) {
        Bundle b = new Bundle();
        b.putParcelable("clubTraineeInfo", clubTraineeInfo);
        if (null != quotationLight)
            b.putParcelable("quotationLight", quotationLight);
        ((BaseActivity) activity).showActivity(activity, UserInfoManager.getInstance().isV2() ? CreateTrainPlanActivityV2.class : CreateTrainPlanActivity.class, b);

    }

    /**
     * Undoes the two pieces of state outside this instance: the static selfTraining flag and the
     * EventBus registration made in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        selfTraining = false;
        EventBus.getDefault().unregister(this);
    }


    /**
     * Rebuilds the adapter list from scratch, so any trainer not in the event is dropped,
     * including the one added in initData. The add item is appended last, as in initData.
     */
    @Subscribe
    public void onEvent(SelectTrainPlanTrainerEvent event) {

        List<MultipleTrainerItem> items = new ArrayList<>();
        for (TrainerLight model : event.getTrainerLights()) {
            items.add(new MultipleTrainerItem(model));
        }
        items.add(new MultipleTrainerItem(1));
        mAdapter.setNewData(items);
    }

    @Override
    public void initData() {
        super.initData();

        // Paired with the unregister in onDestroy; without it onEvent would never receive selected
        // trainers.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            isFromSchedule = bundle.getBoolean("isFromSchedule");
            isGroupClass = bundle.getBoolean("isGroupClass");
            courseId = bundle.getLong("courseId", 0);
            courseName = bundle.getString("courseName");
            quotationLight = bundle.getParcelable("quotationLight");
            // A preset course fills the course name and a minimal Course with only id and name, so
            // no effective count or effective days are applied as they are from the picker.
            if (0 != courseId) {
                tvCourseName.setText(courseName);
                selectedCourse = new Course();
                selectedCourse.setId(courseId);
                selectedCourse.setName(courseName);
            }
            // A quotation fixes course, class count and, when present, the price; it replaces any
            // course set from courseId, and the course-type and class-count clicks then refuse
            // changes.
            if (null != quotationLight) {
                quotationId = quotationLight.getQuotationId();
                selectedCourse = new Course();
                selectedCourse.setId(quotationLight.getCourseId());
                selectedCourse.setName(quotationLight.getCourseName());

                tvTotalCourse.setText(quotationLight.getCourseCount() + " 节");
                tvCourseName.setText(quotationLight.getCourseName());
                courseCount = quotationLight.getCourseCount();

                // The price is locked only when the quotation carries one; otherwise the user can
                // still type a price.
                if (null != quotationLight.getCoursePrice()) {
                    edtPrice.setText("" + quotationLight.getCoursePrice());
                    edtPrice.setEnabled(false);

                }
            }
        }

        // Default title, for example trainee name "Li" with course "Yoga" gives "Li的Yoga训练计划";
        // with no course name the course part is left out.
        if (isGroupClass) {
            defaultName = "小团课训练计划";
        } else {
            defaultName = clubTraineeInfo.getName() + "的训练计划";
            if (!TextUtils.isEmpty(tvCourseName.getText().toString())) {
                defaultName = clubTraineeInfo.getName() + "的" + tvCourseName.getText().toString() + "训练计划";
            }
        }
        edtTitle.setHint(defaultName);
        // The title stays disabled until iv_edit is tapped, so the hint shows as the suggested
        // name.
        edtTitle.setEnabled(false);


        // setFilters replaces the whole array, so whichever of this call and the one in initWidget
        // runs later sets the length limit (150 here, 100 there).
        edtComment.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(150)});
        edtComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Hides the keyboard on Enter but returns false, so the key event still reaches
                // the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    Utils.hiddenSoftInput(view, aty);
                }
                return false;
            }
        });

        // The trainee header and its detail and change-trainee actions appear only when a trainee
        // was passed; group-class launches hide it.
        if (null != clubTraineeInfo) {
            tiv.initUI(clubTraineeInfo.getPhoto(), clubTraineeInfo.getName());
            tiv.setTraineeDetailClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
                }
            });
            tiv.setChangeTraineeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TraineeListActivity.getNewInstance(aty, TraineeListActivity.TRAINING_WORKOUT);
                }
            });
        } else {
            tiv.setVisibility(View.GONE);
        }

        // Self-training plans have no price or expiry, so those rows are hidden; the course picker
        // also skips the price row logic in that case.
        if (selfTraining) {
            rlCoursePrice.setVisibility(View.GONE);
            rlExpiryDate.setVisibility(View.GONE);
        }

        // The signed-in trainer becomes item 0; the ll_root handler refuses to toggle delete on
        // position 0, so this lead trainer cannot be put into delete mode from the list.
        trainerLight = new TrainerLight();
        trainerLight.setTrainerId(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        trainerLight.setTrainerName(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
        trainerLight.setTrainerPhoto(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto());
        trainers.add(new MultipleTrainerItem(trainerLight));

        trainers.add(new MultipleTrainerItem(1));
        mAdapter = new AddTrainerAdapter(trainers, false);

        // Row direction with flex-start justification lays trainer chips left to right.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(aty);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_add_trainer: {
                        // Passes -1 as the trainee id when there is no trainee, plus the trainers
                        // listed now, so the list screen starts from the current selection.
                        TrainPlanTrainerListActivity.getNewInstance(aty, null == clubTraineeInfo ? -1l : clubTraineeInfo.getId(), getTrainerList(), null, null);
                        break;
                    }
                    case R.id.iv_delete: {
                        // Removes the item straight from the adapter's backing list, then redraws
                        // everything so later positions shift correctly.
                        mAdapter.getData().remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                    case R.id.ll_root: {
                        if (position == 0) {//第一个教练是主教练，不可删除
                            return;
                        }
                        // Flips the delete icon for that trainer; the iv_delete case then removes
                        // it.
                        mAdapter.getItem(position).getTrainerLight().setShowDelete(!mAdapter.getItem(position).getTrainerLight().isShowDelete());
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });

        // Starts in fixed-expiry mode, matching effectiveWay's initial 0, until a course with
        // effective days is picked.
        tvEffectiveWay.setText("指定有效期");
        rlExpiryDate.setVisibility(View.VISIBLE);
    }


    @Override
    public void initWidget() {
        super.initWidget();
        QMUIStatusBarHelper.setWhiteTheme(aty);
        toolbar.setWhiteTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        // editable chooses between the create and edit titles; pageTitle then takes whichever was
        // set.
        if (editable) {
            toolbar.getToolbar().setTitle(R.string.create_workout);
        } else {
            toolbar.getToolbar().setTitle(R.string.edit_workout);
        }
        pageTitle = toolbar.getToolbar().getTitle().toString();
        edtComment.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(100)});
        initCourseOptionsPicker();
        initCourseNumOptionsPicker();
        initTimePicker();
        // Every clickable row and button goes to onViewClicked, which switches on the view id.
        binding.rlCourseType.setOnClickListener(this::onViewClicked);
        binding.rlCourseNum.setOnClickListener(this::onViewClicked);
        tvConfirm.setOnClickListener(this::onViewClicked);
        ivEdit.setOnClickListener(this::onViewClicked);
        rlExpiryDate.setOnClickListener(this::onViewClicked);
        rlShare.setOnClickListener(this::onViewClicked);
        binding.rlEffectiveWay.setOnClickListener(this::onViewClicked);
        edtTitle.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //修改回车键功能
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    Utils.hiddenSoftInput(v, aty);
                    edtTitle.setEnabled(false);
                    return true;
                }
                //继续传递event事件
                return false;
            }
        });
    }

    /**
     * Inflates the layout and caches the views; everything else in this class reads these fields,
     * so it must run before initData and initWidget.
     */
    @Override
    public void setRootView() {
        binding = TrainCreateWorkoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvCourseName = binding.tvCourseName;
        tvTotalCourse = binding.tvTotalCourse;
        edtComment = binding.edtComment;
        tvConfirm = binding.tvConfirm;
        tvProgramme = binding.tvProgramme;
        edtTitle = binding.edtTitle;
        ivEdit = binding.ivEdit;
        tiv = binding.tiv;
        mRecyclerView = binding.rvList;
        edtPrice = binding.edtPrice;
        tvExpiryDate = binding.tvExpiryDate;
        rlCoursePrice = binding.rlCoursePrice;
        rlExpiryDate = binding.rlExpiryDate;
        tvShareType = binding.tvShareType;
        rlShare = binding.rlShare;
        tvCourseTrainer = binding.tvCourseTrainer;
        tvEffectiveWay = binding.tvEffectiveWay;
    }

    /**
     * Course-type picker: the finish button in the custom layout calls returnData, which fires
     * onOptionsSelect with the chosen index, and then dismisses.
     */
    private void initCourseOptionsPicker() {

        pvCourseOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // The title is rewritten only if it is empty or still equals the automatic title
                // built from the previous course, so a typed title is kept. Example: trainee "Li",
                // previous course "A", title "Li的A训练计划"; picking "B" gives "Li的B训练计划". This check
                // must run before tvCourseName is updated below.
                if (null != clubTraineeInfo) {
                    if (TextUtils.isEmpty(edtTitle.getText().toString()) || edtTitle.getText().toString().equals(clubTraineeInfo.getName() + "的" + tvCourseName.getText().toString() + (CreateTrainPlanActivity.selfTraining ? "自主训练计划" : "训练计划"))) {
                        edtTitle.setText(clubTraineeInfo.getName() + "的" + courseStrList.get(options1) + (!CreateTrainPlanActivity.selfTraining ? "训练计划" : "自主训练计划"));
                    }
                } else {
                    if (TextUtils.isEmpty(edtTitle.getText().toString()) || edtTitle.getText().toString().equals(tvCourseName.getText().toString() + "小团课训练计划")) {
                        edtTitle.setText(courseStrList.get(options1) + "小团课训练计划");
                    }
                }
                // Safe to index courseList with options1 because getCourseList keeps it aligned
                // with courseStrList.
                selectedCourse = courseList.get(options1);
                if (!selfTraining) {
                    // Price row: for sale type 1 it is hidden unless the course has no sale
                    // performance levels; for other sale types it is shown.
                    if (selectedCourse.getSaleType() == 1) {
                        rlCoursePrice.setVisibility(View.GONE);
                        if (selectedCourse.getSalePerformanceLevels().size() == 0) {
                            rlCoursePrice.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rlCoursePrice.setVisibility(View.VISIBLE);
                    }
                }
                tvCourseName.setText(courseStrList.get(options1));
                //使用课程时节数
                if (null != selectedCourse.getEffectiveCount()) {
                    tvTotalCourse.setText(selectedCourse.getEffectiveCount() + " 节");
                    courseCount = selectedCourse.getEffectiveCount();
                }
                // Effective days switch the plan to start at the first class and hide the expiry
                // date; without them the plan uses a fixed expiry date. The effective-way row
                // refuses changes in that second case.
                if (null != selectedCourse.getEffectiveDays()) {//首次上课生效
                    effectiveWay = 1;
                    tvEffectiveWay.setText("首次上课生效");
                    rlExpiryDate.setVisibility(View.GONE);
                } else {//指定有效期
                    effectiveWay = 0;
                    tvEffectiveWay.setText("指定有效期");
                    rlExpiryDate.setVisibility(View.VISIBLE);
                }
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText(R.string.course_type);
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCourseOptions.returnData();
                        pvCourseOptions.dismiss();
                    }
                });
            }
        }).build();
        pvCourseOptions.setPicker(courseStrList);
    }

    /**
     * The size check builds the "1" to "300" list only once; a pick at index i sets courseCount to
     * i + 1, for example index 11 gives 12.
     */
    private void initCourseNumOptionsPicker() {

        if (courseNumList.size() <= 0)
            for (int i = 0; i < 300; i++) {
                courseNumList.add("" + (i + 1));
            }
        pvCourseNumOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvTotalCourse.setText(courseNumList.get(options1) + " 节");
                courseCount = Integer.parseInt(courseNumList.get(options1));
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText(R.string.total_course);
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCourseNumOptions.returnData();
                        pvCourseNumOptions.dismiss();
                    }
                });
            }
        }).build();
        pvCourseNumOptions.setPicker(courseNumList);
    }

    /**
     * Date-only picker (year, month, day); the pick is written to tvExpiryDate as yyyy-MM-dd, and
     * addTrainPlan sends that string as it is.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvExpiryDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setDate(DateUtils.str2Calendar(tvExpiryDate.getText().toString(), "yyyy-MM-dd")).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.colorFont1))
                .setSubmitColor(getResources().getColor(R.color.colorBlue))
                .setCancelText(getResources().getString(R.string.date))
                .build();
    }

    QMUIPopup mNormalPopup;

    /**
     * Click hub for every row set up in initWidget; the confirm branch checks all required fields
     * before addTrainPlan runs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_effective_way: {
                // The effective way can only change once a course is chosen and that course has
                // effective days; the dialog position (0 or 1) is stored directly as effectiveWay.
                if (null == selectedCourse) {
                    ViewInject.toastError("请选择课程类型");
                    return;
                }
                if (null == selectedCourse.getEffectiveDays()) {
                    ViewInject.toastError("不可编辑");
                    return;
                }
                UIHelper.create().getItemDialog(new String[]{"指定有效期", "首次上课生效"}, "", aty, new CallBack() {
                    @Override
                    public void finish(int position) {
                        super.finish(position);
                        effectiveWay = position;
                        if (position == 0) {
                            tvEffectiveWay.setText("指定有效期");
                            rlExpiryDate.setVisibility(View.VISIBLE);
                        } else {
                            tvEffectiveWay.setText("首次上课生效");
                            rlExpiryDate.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            }
            case R.id.rl_share:
                // The popup is built on first use and reused afterwards.
                initNormalPopupIfNeed();
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_NONE);
                mNormalPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(aty, 15));
                mNormalPopup.show(tvShareType);
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                break;
            case R.id.rl_expiry_date:
                // The picker is reset from the field's current text on each open, so it starts on
                // the date last chosen.
                pvTime.setDate(DateUtils.str2Calendar(tvExpiryDate.getText().toString(), "yyyy-MM-dd"));
                pvTime.show();
                break;
            case R.id.iv_edit://编辑
                // Enables the title, puts the cursor at its end and opens the keyboard; Enter in
                // the title disables it again.
                edtTitle.setEnabled(true);
                edtTitle.requestFocus();
                edtTitle.setSelection(edtTitle.getText().toString().length());
                KeyboardUtils.showSoftInput(edtTitle);
                break;
            case R.id.rl_course_type:
                if (null != quotationLight) {
                    ViewInject.toastError("不可编辑");
                    return;
                }
                // The first open fetches the course list; later opens reuse the cached list and
                // preselect the course whose name is shown. A null or empty list leads to a new
                // fetch on the next tap.
                if (editable && 0 == courseId) {//编辑权限
                    if (null == courseList || courseList.size() <= 0) {
                        getCourseList(view);
                    } else {
                        if (courseStrList != null && courseStrList.indexOf(tvCourseName.getText().toString()) != -1) {
                            pvCourseOptions.setSelectOptions(courseStrList.indexOf(tvCourseName.getText().toString()));
                        }
                        pvCourseOptions.show(view);
                    }
                }
                break;
            case R.id.rl_course_num:
                if (null != quotationLight) {
                    ViewInject.toastError("不可编辑");
                    return;
                }
                // With no count yet the picker starts at index 11, which is 12 classes; otherwise
                // index courseCount - 1 maps back to the current count.
                if (courseCount == 0) {
                    pvCourseNumOptions.setSelectOptions(11);
                } else {
                    pvCourseNumOptions.setSelectOptions(courseCount - 1);
                }
                pvCourseNumOptions.show(view);
                break;
            case R.id.tv_confirm://完成创建
                // A blank title falls back to the hint before validation, so the plan always gets
                // a name.
                if (TextUtils.isEmpty(edtTitle.getText().toString().trim())) {
                    edtTitle.setText(edtTitle.getHint().toString());
                }
                if (null == selectedCourse) {
                    ViewInject.toastError("请选择课程");
                    return;
                }

                if (courseCount == 0) {
                    ViewInject.toastError("请选择课时节数");
                    return;
                }
                if (effectiveWay < 0) {
                    ViewInject.toastError("请选择有效期");
                    return;
                }
                // A fixed-expiry plan needs a date; first-class plans skip this check.
                if (effectiveWay == 0 && TextUtils.isEmpty(tvExpiryDate.getText().toString())) {
                    ViewInject.toastError("请选择有效日期");
                    return;
                }
                try {
                    // Empty or non-numeric text becomes null rather than blocking the save;
                    // "199.5" becomes 199.5.
                    price = Double.parseDouble(edtPrice.getText().toString());
                } catch (Exception e) {
                    price = null;
                }

                addTrainPlan();
                break;
        }
    }

    /**
     * Builds the share popup once, 106dp wide. Only the specified-trainer option shows the trainer
     * list, and getTrainerIds reads the adapter only in that mode.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(aty, QMUIPopup.DIRECTION_NONE);
            View root = View.inflate(aty, R.layout.pop_share_type, null);
            root.setLayoutParams(mNormalPopup.generateLayoutParam(DensityUtils.dip2px(aty, 106), ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tvAppointTrainer = root.findViewById(R.id.tv_appoint_trainer);
            TextView tvClubTrainer = root.findViewById(R.id.tv_club_trainer);
            TextView tvChainClubTrainer = root.findViewById(R.id.tv_chain_club_trainer);
            tvAppointTrainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharedState = ShareType.NO_SHARE.value();
                    tvCourseTrainer.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    tvShareType.setText("指定教练");
                    mNormalPopup.dismiss();
                }
            });
            tvClubTrainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharedState = ShareType.TEAM_SHARE.value();
                    tvCourseTrainer.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    tvShareType.setText("团队教练");
                    mNormalPopup.dismiss();
                }
            });
            tvChainClubTrainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharedState = ShareType.CLUB_SHARE.value();
                    tvCourseTrainer.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    tvShareType.setText("连锁店教练");
                    mNormalPopup.dismiss();
                }
            });
            mNormalPopup.setContentView(root);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * The progress dialog is closed in onFinish; the request sends the trimmed title, the expiry
     * text, and trainer ids chosen by share mode.
     */
    private void addTrainPlan() {
        showProgressDialog();

        TrainPlanRequest.getInstance().addTrainPlan(aty, null == clubTraineeInfo ? null : clubTraineeInfo.getId(), selectedCourse.getId(), edtTitle.getText().toString().trim(), courseCount, edtComment.getText().toString(), price, tvExpiryDate.getText().toString(), getTrainerIds(), sharedState, effectiveWay, quotationId, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                // The response can arrive after the screen is closing; returning early avoids
                // working on a finished activity.
                if (null == aty || aty.isFinishing()) {
                    return;
                }
                // A literal "null" body is treated as a refusal: the toast asks the user to
                // confirm they serve this trainee, and the screen closes without going on.
                if (!TextUtils.isEmpty(t) && t.equals("null")) {
                    ViewInject.toastError("请确认您是该会员的服务教练");
                    aty.finish();
                    return;
                }

                // Launches from a schedule just return there; other launches go on to the
                // trainee's training index.
                if (!isFromSchedule) {
                    TrainIndexActivity.getNewInstance(aty, clubTraineeInfo);
                }
                aty.finish();
            }
        });

    }

    /**
     * In a shared mode only the signed-in trainer's id is sent; in no-share mode every trainer
     * item is sent in adapter order, with the lead trainer first unless onEvent replaced the list.
     */
    public List<Long> getTrainerIds() {
        List<Long> ids = new ArrayList<>();
        if (sharedState != ShareType.NO_SHARE.value()) {//默认加入当前教练信息
            ids.add(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
        } else {
            for (MultipleTrainerItem item : mAdapter.getData()) {
                if (item.getItemType() == 0) {
                    ids.add(item.getTrainerLight().getTrainerId());
                }
            }
        }
        return ids;
    }

    /**
     * Returns the TrainerLight objects themselves, not copies, for the trainer list screen to
     * start from.
     */
    public List<TrainerLight> getTrainerList() {
        List<TrainerLight> trainerIds = new ArrayList<>();
        for (MultipleTrainerItem item : mAdapter.getData()) {
            if (item.getItemType() == 0) {
                trainerIds.add(item.getTrainerLight());
            }
        }
        return trainerIds;
    }

    /**
     * Fetches courses, filters them in place and opens the picker. Self-training mode keeps only
     * SELF_TRAINING courses; otherwise those are dropped, along with trial courses and, for group
     * classes, courses whose relation type is not GROUP_CLASS.
     */
    private void getCourseList(View view) {
        showProgressDialog();
        CourseRequest.getInstance().getCourseList(aty, false, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (null == aty || aty.isFinishing()) {
                    return;
                }
                courseList = JsonUtils.listObject(t, new TypeToken<List<Course>>() {
                }.getType());
                if (courseList != null) {
                    courseStrList.clear();
                    // iterator.remove drops filtered courses from courseList in the same pass that
                    // fills courseStrList, so both lists stay index-aligned for the picker.
                    Iterator<Course> iterators = courseList.iterator();
                    while (iterators.hasNext()) {
                        Course courseModel = iterators.next();
                        if (selfTraining) {
                            if (courseModel.getCourseType() == CourseType.SELF_TRAINING.val()) {
                                courseStrList.add(courseModel.getName());
                            } else {
                                iterators.remove();
                            }
                        } else {
                            if (courseModel.getCourseType() == CourseType.SELF_TRAINING.val()) {
                                iterators.remove();
                            } else {
                                if ((isGroupClass && courseModel.getRelationType() != CourseRelationType.GROUP_CLASS.value())
                                        || courseModel.isTrial()) {
                                    iterators.remove();
                                } else {
                                    courseStrList.add(courseModel.getName());
                                }
                            }
                        }
                    }
                    // When nothing survives the filter only a toast is shown; courseList is then
                    // empty, so the next tap fetches again.
                    if (courseStrList.size() <= 0) {
                        ViewInject.toastError("没有课程");
                    } else {
                        if (courseStrList != null && courseStrList.indexOf(tvCourseName.getText().toString()) != -1) {
                            pvCourseOptions.setSelectOptions(courseStrList.indexOf(tvCourseName.getText().toString()));
                        }
                        pvCourseOptions.show(view);
                    }
                }
            }
        });
    }
}
