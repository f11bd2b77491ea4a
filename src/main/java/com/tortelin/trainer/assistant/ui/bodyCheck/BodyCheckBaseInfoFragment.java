/*
 * Collects a trainee's birthday, height, weight and record date, either to start a new body-check
 * record, to edit one passed in, or only to send birthday and weight to the server. onCreateView
 * binds the views and calls initData, which reads the arguments, uses uiType to choose which rows
 * are shown, wires the two rulers and one shared date picker, and may load an earlier record
 * through getBodyCheck. The rulers and the picker write directly into traineeBodyCheck and
 * clubTraineeInfo. When confirm is tapped, onViewClicked either hands traineeBodyCheck to the
 * detail step or calls updateTraineeInfo, which saves locally, posts an event and chooses where to
 * navigate.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.BodyCheckBaseInfoBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.body.BodyCheckLight;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.assistant.events.body.RefreshBaseInfoEvent;
import com.tortelin.trainer.assistant.events.body.ReportAddViewBackEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeUpdateWeightEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.BodyCheckRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.ble.BleDeviceListActivity;
import com.tortelin.trainer.assistant.ui.physicalFitness.PhysicalChooseTypeFragment;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.qindachang.widget.RulerView;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class BodyCheckBaseInfoFragment extends BaseFragment {
    /**
     * The uiType values select which rows initData hides and what confirm saves; ALL is also the
     * default when the arguments carry no uiType.
     */
    public static final int ALL = 3;
    public static final int NO_WEIGHT = 1;
    public static final int NO_AGE_AND_WEIGHT = 2;
    public static final int NO_AGE = 0;
    private BodyCheckBaseInfoBinding binding;
    CustomToolBar toolbar;
    TextView tvBirthday;
    EditText edtHeight;

    RulerView rvHeight;
    EditText edtWeight;
    RulerView rvWeight;
    TextView tvConfirm;
    LinearLayout llAge;
    LinearLayout llHeight;
    LinearLayout llWeight;
    TextView tvHint;
    TextView tvDate;
    LinearLayout llDate;

    /**
     * One picker serves both the birthday and the record date; isChooseBirthday decides which of
     * the two a selection updates.
     */
    private TimePickerView pvTime;

    /**
     * Replaced in initData by the passed record or a fresh instance; the rulers and the picker
     * edit this object in place.
     */
    TraineeBodyCheck traineeBodyCheck = new TraineeBodyCheck();
    TraineeBodyCheck lastTraineeBodyCheck;
    BodyCheckLight bodyCheckLight;

    public int uiType = ALL;
    public boolean isGoToBle = false;
    public boolean isGoToPhysical = false;
    ClubTraineeInfo clubTraineeInfo;

    /**
     * True only when a TraineeBodyCheck came in the arguments; it switches the confirm text to
     * save and makes confirm return to the caller instead of going forward.
     */
    private boolean isEdit = false;
    boolean isChooseBirthday = false;
    /**
     * Read only from arguments built by the activity launcher; the fragment's own factories leave
     * it out, so it stays 0 there, and it is only forwarded to BleDeviceListActivity.
     */
    long planCourseId = 0;
    /**
     * Sent back in TraineeUpdateWeightEvent so a listener can tell which trainee row changed.
     */
    int traineePosition;

    /**
     * Loads the full record behind bodyCheckLight; only its birthday, weight and height are copied
     * into the new record, while the record date and other fields stay as initData set them.
     */
    private void getBodyCheck() {
        showProgressDialog();
        BodyCheckRequest.getInstance().getBodyCheck(_mActivity, bodyCheckLight.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The response can come back after the views are gone, so it is ignored in that
                // case.
                if (edtHeight == null) return;
                lastTraineeBodyCheck = JsonUtils.object(response, TraineeBodyCheck.class);
                if (lastTraineeBodyCheck != null) {
                    traineeBodyCheck.setBirthday(lastTraineeBodyCheck.getBirthday());
                    traineeBodyCheck.setWeight(lastTraineeBodyCheck.getWeight());
                    traineeBodyCheck.setHeight(lastTraineeBodyCheck.getHeight());
                    if (!TextUtils.isEmpty(traineeBodyCheck.getBirthday())) {
                        // The yyyy-MM-dd birthday is turned into a timestamp and then into an age
                        // string, which is parsed to an int for the record and shown in the label.
                        traineeBodyCheck.setAge(Integer.parseInt(DateUtils.getAge(DateUtils.str2Timestamp(traineeBodyCheck.getBirthday(), "yyyy-MM-dd"))));
                        tvBirthday.setText(traineeBodyCheck.getAge() + "岁");
                    }

                    // This fills the height and weight fields and rulers from the copied values,
                    // falling back to 170 and 50 when a value is missing.
                    initUI();
                }
            }
        });
    }
    /**
     * When the birthday label is empty, the picker first opens at 2000-01-01; otherwise it opens
     * at the trainee's stored birthday. onViewClicked sets the date again each time before showing
     * it.
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(_mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Dates later than the current time are rejected with an error toast, and nothing
                // is changed.
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                // A chosen birthday goes only into clubTraineeInfo; confirm copies it into
                // traineeBodyCheck later. A chosen record date is stored as the yyyy-MM-dd text
                // read back from the label.
                if (isChooseBirthday) {
                    tvBirthday.setText(DateUtils.getAge(date.getTime()) + "岁");
                    clubTraineeInfo.setBirthday(date.getTime());
                } else {
                    tvDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                    traineeBodyCheck.setRecordDate(tvDate.getText().toString());
                }

            }
        })

                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                }).setDate(DateUtils.str2Calendar(TextUtils.isEmpty(tvBirthday.getText().toString()) ? "2000-01-01" : DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy-MM-dd"), "yyyy-MM-dd"))
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setTitleBgColor(_mActivity.getResources().getColor(R.color.white))
                .setCancelColor(_mActivity.getResources().getColor(R.color.colorFont1))
                .setSubmitColor(_mActivity.getResources().getColor(R.color.colorBlue))
                .setCancelText(_mActivity.getResources().getString(R.string.date))
                .build();
    }

    /**
     * traineeBodyCheck.getWeight() must not be null here, because only its value is defaulted.
     * Height is shown on a 40–250 ruler and weight on a 10–250 ruler, both with steps of 0.1.
     */
    private void initUI() {
        if (traineeBodyCheck.getHeight() == null) {
            traineeBodyCheck.setHeight(170.0);
        }

        if (traineeBodyCheck.getWeight().getValue() == null) {
            traineeBodyCheck.getWeight().setValue(50.0);
        }
        edtHeight.setText("" + Utils.getDecimal(1, traineeBodyCheck.getHeight().doubleValue()));
        rvHeight.setValue((float) traineeBodyCheck.getHeight().doubleValue(), 40, 250, (float) 0.1);
        edtWeight.setText("" + Utils.getDecimal(1, traineeBodyCheck.getWeight().getValue().doubleValue()));
        rvWeight.setValue((float) traineeBodyCheck.getWeight().getValue().doubleValue(), 10, 250, (float) 0.1);
    }

    public static BodyCheckBaseInfoFragment newInstance() {
        return new BodyCheckBaseInfoFragment();
    }

    public static BodyCheckBaseInfoFragment newInstance(ClubTraineeInfo clubTraineeInfo, int uiType) {
        return newInstance(clubTraineeInfo, uiType, false, false, 0);
    }

    public static BodyCheckBaseInfoFragment newInstance(ClubTraineeInfo clubTraineeInfo, int uiType, boolean isGoToBle, int traineePosition) {
        return newInstance(clubTraineeInfo, uiType, isGoToBle, false, traineePosition);
    }

    public static BodyCheckBaseInfoFragment newInstance(ClubTraineeInfo clubTraineeInfo, int uiType, boolean isGoToBle, boolean isGoToPhysical, int traineePosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("uiType", uiType);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putBoolean("isGoToPhysical", isGoToPhysical);
        bundle.putBoolean("isGoToBle", isGoToBle);
        bundle.putInt("traineePosition", traineePosition);
        BodyCheckBaseInfoFragment fragment = new BodyCheckBaseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BodyCheckBaseInfoFragment newInstance(BodyCheckLight bodyCheckLight) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bodyCheckLight", bodyCheckLight);
        BodyCheckBaseInfoFragment fragment = new BodyCheckBaseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BodyCheckBaseInfoFragment newInstance(TraineeBodyCheck traineeBodyCheck) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("traineeBodyCheck", traineeBodyCheck);
        BodyCheckBaseInfoFragment fragment = new BodyCheckBaseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Used by the activity, so every launcher extra, including planCourseId, becomes an argument.
     */
    public static BodyCheckBaseInfoFragment newInstance(Bundle bundle) {
        BodyCheckBaseInfoFragment fragment = new BodyCheckBaseInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must run after onCreateView has bound every view field, because it reads and configures them
     * directly.
     */
    public void initData() {

        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a BodyCheckListFragment is in the stack, the back arrow posts
                // ReportAddViewBackEvent and pops only this fragment; otherwise it also finishes
                // the host activity.
                if (findFragment(BodyCheckListFragment.class) != null) {
                    EventBus.getDefault().post(new ReportAddViewBackEvent());
                    BodyCheckBaseInfoFragment.this.pop();
                } else {
                    BodyCheckBaseInfoFragment.this.pop();
                    _mActivity.finish();
                }
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            uiType = bundle.getInt("uiType", ALL);
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            isGoToBle = bundle.getBoolean("isGoToBle");
            bodyCheckLight = bundle.getParcelable("bodyCheckLight");
            isGoToPhysical = bundle.getBoolean("isGoToPhysical");
            // Absent in most factories, so this is usually null and is replaced with a new record
            // below; with no arguments at all, the field keeps its initial instance.
            traineeBodyCheck = bundle.getParcelable("traineeBodyCheck");
            traineePosition = bundle.getInt("traineePosition", 0);
            planCourseId = bundle.getLong("planCourseId", 0);
            if (traineeBodyCheck != null) {
                isEdit = true;
            } else {
                traineeBodyCheck = new TraineeBodyCheck();
            }
        }
        //未传入学员信息时使用当前学员信息
        if (clubTraineeInfo == null && UserInfoManager.getInstance().getClubTraineeInfo() != null) {
            clubTraineeInfo = UserInfoManager.getInstance().getClubTraineeInfo();
        }

        toolbar.getToolbar().setTitle(R.string.supplementary_information);

        // For example, NO_AGE (0) hides the weight, height and date rows and shows the hint. Its
        // confirm then sends the birthday with weight 0, which updateTraineeInfo treats as leaving
        // the weight unchanged.
        if (uiType == NO_AGE_AND_WEIGHT) {
            llHeight.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
            llDate.setVisibility(View.GONE);
        } else if (uiType == NO_AGE) {
            llWeight.setVisibility(View.GONE);
            llHeight.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
            llDate.setVisibility(View.GONE);
        } else if (uiType == NO_WEIGHT) {
            llHeight.setVisibility(View.GONE);
            llAge.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
            llDate.setVisibility(View.GONE);
        } else {
            toolbar.getToolbar().setTitle(getString(R.string.body_test));
        }

        initTimePicker();

        // Each ruler move is copied to its text field and to the record after passing through
        // Utils.getDecimal with 1. If the field is already gone, the screen shows an error and
        // closes.
        rvHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                double v = value;
                if (edtHeight == null) {
                    ViewInject.toastError("数据错误请重试");
                    _mActivity.finish();
                    return;
                }
                edtHeight.setText("" + Utils.getDecimal(1, v));
                traineeBodyCheck.setHeight(Utils.getDecimal(1, v));
            }
        });
        rvWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                double v = value;
                if (edtWeight == null) {
                    ViewInject.toastError("数据错误请重试");
                    _mActivity.finish();
                    return;
                }
                edtWeight.setText("" + Utils.getDecimal(1, v));
                traineeBodyCheck.getWeight().setValue(Utils.getDecimal(1, v));
            }
        });
        if (isEdit) {
            tvConfirm.setText(R.string.save);
        } else {
            // New records start from 170 and 50 in the model; an edited record keeps the values it
            // arrived with.
            traineeBodyCheck.setHeight(170.0);
            traineeBodyCheck.getWeight().setValue(50.0);
        }
        if (bodyCheckLight != null && !isEdit) {
            getBodyCheck();
        } else {
            // In edit mode a fresh ClubTraineeInfo is built from the record's birthday and trainee
            // id, replacing any one passed in or taken from the current user.
            if (isEdit) {
                clubTraineeInfo = new ClubTraineeInfo();
                clubTraineeInfo.setBirthday(DateUtils.str2Timestamp(traineeBodyCheck.getBirthday(), "yyyy-MM-dd"));
                clubTraineeInfo.setId(traineeBodyCheck.getTraineeId());
                initUI();
            }
        }
        if (clubTraineeInfo != null) {
            if (clubTraineeInfo.getBirthday() != null) {
                tvBirthday.setText(DateUtils.getAge(clubTraineeInfo.getBirthday()) + "岁");
            }
        }

        // A record without a date defaults to today, so the record-date click can always parse it
        // back into a calendar.
        if (TextUtils.isEmpty(traineeBodyCheck.getRecordDate())) {
            traineeBodyCheck.setRecordDate(DateUtils.getNowTime("yyyy-MM-dd"));
        }
        tvDate.setText(traineeBodyCheck.getRecordDate());
        binding.tvBirthday.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.llDate.setOnClickListener(this::onViewClicked);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BodyCheckBaseInfoBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        tvBirthday = binding.tvBirthday;
        edtHeight = binding.edtHeight;
        rvHeight = binding.rvHeight;
        edtWeight = binding.edtWeight;
        rvWeight = binding.rvWeight;
        tvConfirm = binding.tvConfirm;
        llAge = binding.llAge;
        llHeight = binding.llHeight;
        llWeight = binding.llWeight;
        tvHint = binding.tvHint;
        tvDate = binding.tvDate;
        llDate = binding.llDate;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Dispatches by view id for the birthday label, the date row and the confirm button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // ALL needs a birthday. It fills the record's age, birthday text and trainee id,
                // copies the weight into clubTraineeInfo and saves it locally. In edit mode it
                // posts RefreshBaseInfoEvent and pops; otherwise it replaces this fragment with
                // the detail step.
                if (uiType == BodyCheckBaseInfoFragment.ALL) {
                    if (clubTraineeInfo.getBirthday() == null) {
                        ViewInject.toastError("请选择年龄");
                        return;
                    }
                    traineeBodyCheck.setAge(Integer.valueOf(DateUtils.getAge(clubTraineeInfo.getBirthday())));
                    traineeBodyCheck.setBirthday(DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy-MM-dd"));
                    traineeBodyCheck.setTraineeId(clubTraineeInfo.getId());
                    clubTraineeInfo.setWeight(traineeBodyCheck.getWeight().getValue());
                    Utils.updateLocalInfo(clubTraineeInfo);
                    if (isEdit) {
                        EventBus.getDefault().post(new RefreshBaseInfoEvent(traineeBodyCheck));
                        pop();
                    } else {
                        startWithPop(BodyCheckDetailInfoFragment2.newInstance(traineeBodyCheck, false));
                    }
                } else if (uiType == BodyCheckBaseInfoFragment.NO_WEIGHT) {
                    // NO_WEIGHT checks for no birthday and sends an empty string, which
                    // updateTraineeInfo skips when updating the local copy.
                    updateTraineeInfo("", traineeBodyCheck.getWeight().getValue());
                } else if (uiType == BodyCheckBaseInfoFragment.NO_AGE_AND_WEIGHT || uiType == BodyCheckBaseInfoFragment.NO_AGE) {
                    if (clubTraineeInfo.getBirthday() == null) {
                        ViewInject.toastError("请选择年龄");
                        return;
                    }
                    // NO_AGE_AND_WEIGHT sends both values; NO_AGE sends weight 0 so that only the
                    // birthday changes locally.
                    if (uiType == BodyCheckBaseInfoFragment.NO_AGE_AND_WEIGHT) {
                        updateTraineeInfo(DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy-MM-dd"), traineeBodyCheck.getWeight().getValue());
                    } else {
                        updateTraineeInfo(DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy-MM-dd"), 0);
                    }
                }

                break;
            case R.id.tv_birthday:
                isChooseBirthday = true;
                // The picker opens at the stored birthday when there is one, or else at whatever
                // date it last showed.
                if (clubTraineeInfo.getBirthday() != null) {
                    pvTime.setDate(DateUtils.date2Calendar(new Date(clubTraineeInfo.getBirthday())));
                }
                pvTime.show(view);
                break;
            case R.id.ll_date:
                isChooseBirthday = false;
                // Opens the picker at the current record date, which initData always fills.
                pvTime.setDate(DateUtils.date2Calendar(new Date(DateUtils.str2Timestamp(traineeBodyCheck.getRecordDate(), "yyyy-MM-dd"))));
                pvTime.show(view);
                break;
        }
    }


    /**
     * Sends the birthday and weight for clubTraineeInfo's id. An empty birthday or a weight of 0
     * leaves that field unchanged in the local copy, but both values are still passed on in the
     * request and in TraineeUpdateWeightEvent.
     */
    private void updateTraineeInfo(String birthday, double weight) {
        showProgressDialog();
        TraineeRequest.getInstance().updateTraineeWeight(_mActivity, clubTraineeInfo.getId(), birthday, weight, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                //视图已销毁时不再处理
                if (binding == null) return;
                if (!TextUtils.isEmpty(birthday)) {
                    clubTraineeInfo.setBirthdayStr(birthday);
                    clubTraineeInfo.setBirthday(DateUtils.str2Timestamp(birthday, "yyyy-MM-dd"));
                }
                if (weight != 0) {
                    clubTraineeInfo.setWeight(weight);
                }
                Utils.updateLocalInfo(clubTraineeInfo);
                EventBus.getDefault().post(new TraineeUpdateWeightEvent(birthday, weight, traineePosition));
                // With isGoToBle the screen pops, finishes the host activity if it is
                // BodyCheckBaseInfoActivity, and opens the BLE device list with planCourseId
                // unless that list is already on the activity stack. isGoToPhysical replaces this
                // fragment with the physical test chooser, passing the birthday text.
                if (isGoToBle) {
                    pop();
                    if (KJActivityStack.create().findActivity(BodyCheckBaseInfoActivity.class) != null) {
                        _mActivity.finish();
                    }
                    if (KJActivityStack.create().findActivity(BleDeviceListActivity.class) == null) {
                        BleDeviceListActivity.getNewInstance(_mActivity, null, clubTraineeInfo, null, Long.valueOf(planCourseId), 0);
                    }
                } else if (isGoToPhysical) {
                    startWithPop(PhysicalChooseTypeFragment.newInstance(birthday));


                } else {
                    pop();
                }
            }
        });
    }


}
