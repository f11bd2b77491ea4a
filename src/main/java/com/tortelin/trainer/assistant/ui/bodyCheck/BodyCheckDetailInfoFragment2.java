/*
 * Collects one body-check record for a trainee and submits it. A header shows age, height, weight,
 * name, sex and date, and a two-page ViewPager holds a body-composition page (0) and a
 * body-measurement page (1), each built from the same TraineeBodyCheck. A newInstance factory puts
 * the record in the arguments, onCreateView binds the views, and then initData reads the
 * arguments, builds the pages and tabs and fetches the latest trainee profile. The confirm button
 * moves from page 0 to page 1; on page 1 it copies the header inputs into the record, validates,
 * and posts it, then sends EventBus events and navigates according to where the screen was opened.
 * EventBus registration happens in initData and is undone in onDestroyView.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BodyCheck3Binding;
import com.tortelin.trainer.assistant.databinding.BodyCheckBaseInfo2Binding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.events.body.RefreshBaseInfoEvent;
import com.tortelin.trainer.assistant.events.body.RefreshBodyCheckDetailEvent;
import com.tortelin.trainer.assistant.events.body.RefreshBodyCheckListEvent;
import com.tortelin.trainer.assistant.events.body.RefreshBodyTraineeInfoEvent;
import com.tortelin.trainer.assistant.events.body.ReportAddViewBackEvent;
import com.tortelin.trainer.assistant.events.comprehensives.ComprehensiveCompleteEvent;
import com.tortelin.trainer.assistant.events.comprehensives.SetCreateTimeEvent;
import com.tortelin.trainer.assistant.events.trainee.TraineeUpdateWeightEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.BodyCheckRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.comprehensive.ComprehensiveDataDetailActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIStatusBarHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.InputView3;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BodyCheckDetailInfoFragment2 extends BaseFragment {
    BodyMeasurementFragment bodyMeasurementFragment;
    BodyCompositionFragment bodyCompositionFragment;

    /**
     * True inside the comprehensive-assessment flow: hides the top bar and base info, skips the
     * profile fetch and settings icon, uses plain text tabs, labels the final button "save", and
     * after saving shows the mask and posts ComprehensiveCompleteEvent instead of opening a result
     * page.
     */
    boolean isComprehensive;

    CustomToolBar toolbar;

    /**
     * Index order matches ViewPager positions (0 composition, 1 measurement), and the array length
     * is the adapter's page count.
     */
    private String[] mTabTitles = new String[]{
            "身体成分",
            "身体测量",
    };
    TabLayout mTabLayout;
    ViewPager mViewPager;

    TextView tvConfirm;

    /**
     * The record being edited; read from arguments in initData, replaced wholesale by
     * RefreshBaseInfoEvent, and filled from the header inputs just before saving.
     */
    TraineeBodyCheck traineeBodyCheck;

    InputView3 ivAge;
    InputView3 ivHeight;
    InputView3 ivWeight;

    ImageTextView itvHead;
    TextView tvName;
    TextView tvSex;
    TextView tvDate;

    /**
     * Built once by initTimePicker; each tap on the date row re-seeds it with the date currently
     * shown.
     */
    private TimePickerView pvTime;

    ImageView ivSetting;
    RelativeLayout rlTop;

    View baseInfo;

    /**
     * Shown after a comprehensive save succeeds; tapping tv_edit hides it again so the values can
     * be changed.
     */
    RelativeLayout rlMask;
    View vLine;

    /**
     * Wraps an existing record, for example one already holding report ids or a record date.
     */
    public static BodyCheckDetailInfoFragment2 newInstance(TraineeBodyCheck traineeBodyCheck, boolean isComprehensive) {

        Bundle args = new Bundle();
        args.putParcelable("traineeBodyCheck", traineeBodyCheck);
        args.putBoolean("isComprehensive", isComprehensive);
        BodyCheckDetailInfoFragment2 fragment = new BodyCheckDetailInfoFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    public static BodyCheckDetailInfoFragment2 newInstance(ClubTraineeInfo clubTraineeInfo) {
        return newInstance(clubTraineeInfo, false);
    }

    /**
     * Builds a fresh record from a trainee profile. Age and birthday are set only when the profile
     * has a birthday; the age string from DateUtils.getAge is parsed with Integer.parseInt, so a
     * non-numeric result throws NumberFormatException.
     */
    public static BodyCheckDetailInfoFragment2 newInstance(ClubTraineeInfo clubTraineeInfo, boolean isComprehensive) {
        TraineeBodyCheck traineeBodyCheck = new TraineeBodyCheck();
        traineeBodyCheck.setTraineeId(clubTraineeInfo.getId());
        traineeBodyCheck.setPhone(clubTraineeInfo.getPhone());
        traineeBodyCheck.setName(clubTraineeInfo.getName());
        traineeBodyCheck.setSex(clubTraineeInfo.getSex());
        traineeBodyCheck.setHeight(clubTraineeInfo.getHeight());
        traineeBodyCheck.getWeight().setValue(clubTraineeInfo.getWeight());
        if (clubTraineeInfo.getBirthday() != null) {
            traineeBodyCheck.setAge(Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday())));
            traineeBodyCheck.setBirthday(DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy-MM-dd"));
        }
        traineeBodyCheck.setTraineePhoto(clubTraineeInfo.getPhoto());
        Bundle args = new Bundle();
        args.putParcelable("traineeBodyCheck", traineeBodyCheck);
        args.putBoolean("isComprehensive", isComprehensive);
        BodyCheckDetailInfoFragment2 fragment = new BodyCheckDetailInfoFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies record values into the header views; numbers are turned into text by concatenating
     * with "". The date view is only overwritten when the record has its own record date,
     * otherwise it keeps the value set in initData.
     */
    private void initUI() {
        ivAge.setText(traineeBodyCheck.getAge() + "");
        ivAge.setBirthday(traineeBodyCheck.getBirthday());
        ivHeight.setText(traineeBodyCheck.getHeight() + "");
        ivWeight.setText(traineeBodyCheck.getWeight().getValue() + "");

        tvName.setText(traineeBodyCheck.getName());
        tvSex.setText(SexType.valueOf(traineeBodyCheck.getSex().intValue()).toString());
        itvHead.setImage(traineeBodyCheck.getTraineePhoto(), traineeBodyCheck.getName());
        if (traineeBodyCheck.getRecordDate() != null) {
            tvDate.setText(traineeBodyCheck.getRecordDate());
        }
    }

    /**
     * Order matters: arguments must be read before the child fragments are created from
     * traineeBodyCheck, and listeners must exist before the first tab is selected.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        toolbar.setWhiteTheme();
        QMUIStatusBarHelper.setWhiteTheme(_mActivity);
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 有未保存的输入时先弹出提示框
                if (bodyMeasurementFragment.isEmpty2() && bodyCompositionFragment.isEmpty2()) {
                    back();
                } else {
                    UIHelper.create().getHintDialog(_mActivity, "",
                            _mActivity.getString(R.string.unfinish_hint), new CallBack() {
                                @Override
                                public void finish(String result) {
                                    super.finish(result);
                                    back();
                                }
                            });
                }
            }
        });
        toolbar.getToolbar().setTitle(getString(R.string.body_test));
        Bundle args = getArguments();
        if (args != null) {
            traineeBodyCheck = args.getParcelable("traineeBodyCheck");
            isComprehensive = args.getBoolean("isComprehensive");
        }
        // The device-settings icon appears only for club admins outside the comprehensive flow.
        if (!isComprehensive && UserInfoManager.getInstance().getClub().isAdmin()) {
            //不是综合评测且是管理员时显示设置
            ivSetting.setVisibility(View.VISIBLE);
            ivSetting.setOnClickListener(view -> {
                BodyCheckDeviceConfigActivity.getNewInstance(_mActivity);
            });
        }
        if (isComprehensive) {
            rlTop.setVisibility(View.GONE);
            baseInfo.setVisibility(View.GONE);
            vLine.setVisibility(View.VISIBLE);
        }
        bodyCompositionFragment = BodyCompositionFragment.newInstance(traineeBodyCheck);
        bodyMeasurementFragment = BodyMeasurementFragment.newInstance(traineeBodyCheck);
        // A limit of 2 with two pages keeps both child fragments alive, so switching tabs does not
        // tear down the page that is not showing.
        mViewPager.setOffscreenPageLimit(2);
        // Returns the two fixed instances: position 0 gives composition and every other position
        // gives measurement.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return bodyCompositionFragment;
                } else {
                    return bodyMeasurementFragment;
                }
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        };
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The label set here is what onViewClicked compares against R.string.next to
                // decide between paging forward and saving, so both must use the same string
                // resource.
                KeyboardUtils.hideSoftInput(_mActivity);
                if (position == 0) {
                    tvConfirm.setText(R.string.next);
                } else {
                    tvConfirm.setText(isComprehensive ? R.string.save : R.string.create_report);
                }
                // Keeps the tab strip in step when the user swipes instead of tapping a tab.
                mTabLayout.getTabAt(position).select();

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Today's date is the default; initUI then replaces it if the record has a date, and
        // initTimePicker runs afterwards so its starting date is read from this text.
        tvDate.setText(DateUtils.getNowTime("yyyy-MM-dd"));
        initUI();
        initTimePicker();

        tvConfirm.setText(R.string.next);
        // Tabs are added before the selection listener exists, so their first styling comes from
        // the explicit select of tab 0 below, which reaches the listener as a select or reselect
        // and applies isSelected.
        setTab();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                isSelected(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                isSelected(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                isSelected(tab, true);
            }
        });
        mTabLayout.getTabAt(0).select();
        // Marks the record before any save so the request carries the comprehensive flag.
        traineeBodyCheck.setComprehensive(isComprehensive);
        getTraineeInfo();
        tvConfirm.setOnClickListener(this::onViewClicked);
        binding.baseInfo.llChangeTrainee.setOnClickListener(this::onViewClicked);
        binding.llDate.setOnClickListener(this::onViewClicked);
        binding.tvEdit.setOnClickListener(this::onViewClicked);
    }

    /**
     * Two tab styles: in comprehensive mode plain text tabs coloured through TabLayout itself,
     * otherwise a custom view per title whose colours are set by isSelected.
     */
    private void setTab() {
        if (isComprehensive) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabLayout.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(_mActivity, 42);
            mTabLayout.setLayoutParams(layoutParams);
            mTabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
            mTabLayout.setBackgroundResource(R.color.colorPrimary);
            mTabLayout.setSelectedTabIndicatorHeight(DensityUtils.dip2px(_mActivity, 2));
            mTabLayout.setSelectedTabIndicatorColor(_mActivity.getResources().getColor(R.color.colorWhite));
            mTabLayout.setTabTextColors(_mActivity.getResources().getColor(R.color.colorFont14), _mActivity.getResources().getColor(R.color.colorWhite));

            // The first tab is added as selected; the second is not.
            mTabLayout.addTab(mTabLayout.newTab().setText(mTabTitles[0]), true);
            mTabLayout.addTab(mTabLayout.newTab().setText(mTabTitles[1]), false);
            Utils.setTabWidth(mTabLayout, DensityUtils.dip2px(_mActivity, 20));
        } else {
            for (int i = 0; i < mTabTitles.length; i++) {
                // Each custom tab view comes from body_check_tab_item and must contain tv_title
                // and iv_arrow, which isSelected looks up.
                View v = View.inflate(_mActivity, R.layout.body_check_tab_item, null);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText(mTabTitles[i]);
                mTabLayout.addTab(mTabLayout.newTab().setCustomView(v));
            }
        }
    }

    /**
     * Refreshes height, weight and (only when a birthday exists) age from the server profile,
     * stores the profile in UserInfoManager, and redraws the header. Skipped in comprehensive
     * mode.
     */
    private void getTraineeInfo() {
        if (isComprehensive)
            return;
        showProgressDialog();
        TraineeRequest.getInstance().getClubTraineeInfo(_mActivity, UserInfoManager.getInstance().getClubId(),
                traineeBodyCheck.getTraineeId(), new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // onDestroyView sets toolbar to null, so a response that arrives after the
                        // view is gone is ignored here.
                        if (toolbar == null) return;
                        ClubTraineeInfo clubTraineeInfo = JsonUtils.object(t, ClubTraineeInfo.class);
                        traineeBodyCheck.setHeight(clubTraineeInfo.getHeight());
                        traineeBodyCheck.getWeight().setValue(clubTraineeInfo.getWeight());
                        if (clubTraineeInfo.getBirthday() != null) {
                            traineeBodyCheck.setAge(Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday())));
                        }

                        UserInfoManager.getInstance().setClubTraineeInfo(clubTraineeInfo);
                        initUI();
                    }
                });
    }

    /**
     * 根据年龄推算生日：今天往前推 age 年的日期。
     *
     * @param age
     * @return
     */
    private String buildBirthdayByAge(int age) {
        Calendar calendar = Calendar.getInstance();
        // Example: age 30 gives the date exactly 30 years before today with the same month and
        // day; Calendar moves 29 February to 28 February when the target year is not a leap year.
        calendar.add(Calendar.YEAR, -age);
        return DateUtils.timestamp2Str(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * Date-only picker (year, month, day). A date later than now is rejected with a toast and
     * leaves both the date view and the record unchanged; an accepted date is written to the view
     * and then copied into the record's record date.
     */
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(_mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                tvDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                traineeBodyCheck.setRecordDate(tvDate.getText().toString());
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setDate(DateUtils.str2Calendar(tvDate.getText().toString(), "yyyy-MM-dd"))
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setTitleBgColor(_mActivity.getResources().getColor(R.color.white))
                .setCancelColor(_mActivity.getResources().getColor(R.color.colorFont1))
                .setSubmitColor(_mActivity.getResources().getColor(R.color.colorBlue))
                .setCancelText(_mActivity.getResources().getString(R.string.date))
                .build();
    }

    /**
     * Handles all four clickable views registered at the end of initData, dispatching by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                rlMask.setVisibility(View.GONE);
                break;
            case R.id.ll_change_trainee:
                TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.BODY);
                break;
            case R.id.ll_date:
                // Parses the displayed date back to a timestamp so the picker opens on whatever is
                // currently shown, including a date set by initUI.
                pvTime.setDate(DateUtils.date2Calendar(new Date(DateUtils.str2Timestamp(tvDate.getText().toString(), "yyyy-MM-dd"))));
                pvTime.show(view);
                break;
            case R.id.tv_confirm:
                // Page 0 shows "next", so this branch only pages forward; every other label means
                // the user is on page 1 and wants to save.
                if (tvConfirm.getText().toString().equals(_mActivity.getString(R.string.next))) {
                    mViewPager.setCurrentItem(1);
                } else {
                    // Input values are synced first so the null checks below see what the user
                    // typed. Checks run in order age, height, weight, each child page's own
                    // validation, and finally an emptiness check; the first failure stops with a
                    // toast or, for page validation, silently.
                    syncBaseInfoInputToBodyCheck();
                    if (traineeBodyCheck.getAge() == null) {
                        ViewInject.toastError("请输入年龄");
                        return;
                    }
                    if (traineeBodyCheck.getHeight() == null) {
                        ViewInject.toastError("请输入身高");
                        return;
                    }
                    if (traineeBodyCheck.getWeight().getValue() == null) {
                        ViewInject.toastError("请输入体重");
                        return;
                    }
                    if (!bodyMeasurementFragment.isValid() ||
                            !bodyCompositionFragment.isValid())
                        return;
                    // Both pages may be empty only when the record already carries either report
                    // id; otherwise at least one measurement or composition value is required.
                    if (traineeBodyCheck.getInbodyRptId() == null && traineeBodyCheck.getYjRptId() == null &&
                            bodyMeasurementFragment.isEmpty() &&
                            bodyCompositionFragment.isEmpty()) {
                        ViewInject.toastError("请输入测量/测试结果");
                        return;
                    }
                    save();
                }
        }
    }

    /**
     * 点击生成报告、保存的时候先把年龄（生日）、身高、体重的输入框内容同步到本地的 traineeBodyCheck
     */
    public void syncBaseInfoInputToBodyCheck() {
        // Returns without touching the record when it or the input views have not been set yet,
        // for example before onCreateView.
        if (traineeBodyCheck == null || ivAge == null || ivHeight == null || ivWeight == null) {
            return;
        }
        traineeBodyCheck.setAge(ivAge.getIntVal2());
        String birthday = ivAge.getBirthday();
        if (TextUtils.isEmpty(birthday) && traineeBodyCheck.getAge() != null) {
            birthday = buildBirthdayByAge(traineeBodyCheck.getAge());
            ivAge.setBirthday(birthday);
        }
        traineeBodyCheck.setBirthday(birthday);
        traineeBodyCheck.setHeight(ivHeight.getDblVal());
        traineeBodyCheck.getWeight().setValue(ivWeight.getDblVal());
    }

    /**
     * Does nothing in comprehensive mode, whose tabs have no custom view. Selected tabs get full
     * colour, bold text and a visible arrow; unselected ones get the dimmed colour and regular
     * weight.
     */
    private void isSelected(TabLayout.Tab tab, boolean isSelected) {
        if (isComprehensive)
            return;
        View v = tab.getCustomView();
        if (v != null) {
            TextView tvTitle = v.findViewById(R.id.tv_title);
            ImageView ivArrow = v.findViewById(R.id.iv_arrow);
            if (isSelected) {
                tvTitle.setTextColor(_mActivity.getResources().getColor(R.color.colorFont4));
                ivArrow.setVisibility(View.VISIBLE);
                tvTitle.getPaint().setFakeBoldText(true);
            } else {
                tvTitle.setTextColor(_mActivity.getResources().getColor(R.color.colorFont4_60));
                // INVISIBLE 隐藏组件但保留其占位
                ivArrow.setVisibility(View.INVISIBLE);
                tvTitle.getPaint().setFakeBoldText(false);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All view fields are taken from the binding before initData runs, since initData uses
        // them directly.
        binding = BodyCheck3Binding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        mTabLayout = binding.tl;
        mViewPager = binding.vp;
        tvConfirm = binding.tvConfirm;
        BodyCheckBaseInfo2Binding baseInfo2Binding = binding.baseInfo;
        ivAge = baseInfo2Binding.ivAge;
        ivHeight = baseInfo2Binding.ivHeight;
        ivWeight = baseInfo2Binding.ivWeight;
        itvHead = baseInfo2Binding.itvHead;
        tvName = baseInfo2Binding.tvName;
        tvSex = baseInfo2Binding.tvSex;
        tvDate = binding.tvDate;
        ivSetting = binding.ivSetting;
        rlTop = binding.rlTop;
        baseInfo = baseInfo2Binding.getRoot();
        rlMask = binding.rlMask;
        vLine = binding.vLine;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        toolbar = null;
        EventBus.getDefault().unregister(this);
    }

    private BodyCheck3Binding binding;

    /**
     * Submits the record. If neither the picker nor SetCreateTimeEvent has set a record date, the
     * displayed date is used.
     */
    private void save() {
        showProgressDialog();
        if (traineeBodyCheck.getRecordDate() == null) {
            traineeBodyCheck.setRecordDate(tvDate.getText().toString());
        }
        BodyCheckRequest.getInstance().addBodyCheck(_mActivity, traineeBodyCheck.getTraineeId(), traineeBodyCheck,
                new HttpCallBack() {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (toolbar == null) return;
                        // On success the weight/birthday update and list refresh are always
                        // posted; the response body is then parsed as the new record id where
                        // needed, and a non-numeric body throws NumberFormatException.
                        EventBus.getDefault().post(new TraineeUpdateWeightEvent(traineeBodyCheck.getBirthday(),
                                traineeBodyCheck.getWeight().getValue(), 0));
                        EventBus.getDefault().post(new RefreshBodyCheckListEvent());
                        // Three exits: when a ComprehensiveDataDetailActivity is on the activity
                        // stack the detail is refreshed and this activity closes; otherwise
                        // comprehensive mode keeps the screen, stores the id and shows the mask;
                        // otherwise this fragment is replaced by the result page for the new id.
                        if (KJActivityStack.create().findActivity(ComprehensiveDataDetailActivity.class) != null) {
                            EventBus.getDefault().post(new RefreshBodyCheckDetailEvent());
                            _mActivity.finish();
                        } else if (isComprehensive) {
                            traineeBodyCheck.setId(Long.parseLong(t));
                            rlMask.setVisibility(View.VISIBLE);
                            EventBus.getDefault().post(new ComprehensiveCompleteEvent(Long.parseLong(t),null,null,null,null));
                        } else {
                            startWithPop(BodyCheckResultFragment.newInstance(Long.parseLong(t), true, false));
                        }
                    }
                });
    }

    /**
     * Finishes the activity when no BodyCheckListFragment is found to return to, otherwise pops
     * this fragment; ReportAddViewBackEvent is posted in both cases.
     */
    public void back() {
        if (findFragment(BodyCheckListFragment.class) == null) {
            _mActivity.finish();
        } else {
            pop();
        }
        EventBus.getDefault().post(new ReportAddViewBackEvent());
    }

    @Subscribe
    public void onEvent(RefreshBaseInfoEvent event) {
        // Only swaps the record reference; the header is not redrawn by this handler, which
        // RefreshBodyTraineeInfoEvent does through initUI.
        traineeBodyCheck = event.getTraineeBodyCheck();
    }

    @Subscribe
    public void onEvent(RefreshBodyTraineeInfoEvent event) {
        initUI();
    }

    @Subscribe
    public void onEvent(SetCreateTimeEvent event) {
        // Setting the record date here stops save() from replacing it with the displayed date; the
        // date view itself is not updated.
        traineeBodyCheck.setRecordDate(event.getCreateTime());
    }
}
