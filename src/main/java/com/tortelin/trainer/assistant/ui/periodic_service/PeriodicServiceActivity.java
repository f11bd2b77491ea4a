/*
 * Shows a stage training report for one trainee, or a team service summary when no trainee is
 * passed in, as a list of chart cards. Each load goes through getData into the shared callBack,
 * which rebuilds the card list for the date range or saved report. A tap on the range text slides
 * open a picker panel and a dim mask. Confirming a range, or tapping a preset chip, sets startDate
 * and endDate and reloads. create saves a summary, and the share and save actions capture the
 * whole scroll view as one bitmap.
 */
package com.tortelin.trainer.assistant.ui.periodic_service;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.periodic.PeriodicServiceChartAdapter;
import com.tortelin.trainer.assistant.adapter.schedule.ScheduleDateAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PeriodicServiceReportBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.PeriodicMultipleChartItem;
import com.tortelin.trainer.assistant.domain.periodic_service.PeriodicDetail;
import com.tortelin.trainer.assistant.domain.periodic_service.PeriodicReport;
import com.tortelin.trainer.assistant.events.RefreshRecordListEvent;
import com.tortelin.trainer.assistant.events.train.v2.AiSummaryEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PeriodicServiceRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingSummaryAiBottomSheetDialog;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阶段性训练报告
 */
public class PeriodicServiceActivity extends BaseActivity {
    /**
     * Set in setRootView; every view field below except pvTime is copied from it there, so none
     * may be touched before setRootView runs.
     */
    private PeriodicServiceReportBinding binding;
    private CustomToolBar toolbar;
    private TextView tvTime;
    private RecyclerView rvDate;
    private RecyclerView rv;
    private View vMask;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private RelativeLayout rlSortTime;
    private FrameLayout flContainer;
    private RelativeLayout rlEndTime;
    private TimePickerView pvTime;
    private ImageView ivArrow;
    private ImageTextView itvHead;
    private TextView tvTraineeName;
    private TextView tvSummary;
    private TextView tvCreate;
    private RelativeLayout rlBottom;
    private TextView tvTitle;
    private TextView tvDate;
    private EmptyLayout el;
    private RelativeLayout rlDate;
    private ImageView ivWechatTimeline;
    private TextView tvWechatTimeline;
    private ImageView ivWechat;
    private TextView tvWechat;
    private ImageView ivSave;
    private TextView tvSave;
    private NestedScrollView nsv;
    private RoundedImageView rivCenter;
    private TextView tvCenterName;
    private ImageView ivAiSummary;





    int dataSelectPos = 0;

    /**
     * Null means team mode, with no trainee header and team-only cards; non-null means trainee
     * mode, which also allows saving a report and AI summaries.
     */
    ClubTraineeInfo clubTraineeInfo;
    /**
     * Zero means no saved report, so loads go by date range; any other value loads that saved
     * report. create sets it from the server reply.
     */
    long reportId;


    ScheduleDateAdapter mDateAdapter;

    PeriodicServiceChartAdapter mAdapter;
    public SwitchAnimationUtil switchAnimationUtil;
    /**
     * Kept across loads: callBack clears and refills it, and create appends to it, so the adapter
     * always shows this same list.
     */
    List<PeriodicMultipleChartItem> periodicMultipleChartItems = new ArrayList<>();
    /**
     * Natural height of the range picker panel, measured once after first layout and used to
     * expand the panel again after it is collapsed to zero.
     */
    int sortTimeViewHeight = 0;
    /**
     * Tells the picker's change listener which text field to update; set by tapping the start or
     * end row.
     */
    boolean isStartTime = true;

    /**
     * Current range in yyyy-MM-dd form; the time picker, the range text and the requests all read
     * these.
     */
    String startDate, endDate;


    /**
     * Only set by range loads, where the reply is a bare report; the AI summary dialog is given
     * this object.
     */
    PeriodicReport periodicReport;
    /**
     * Filled in on every successful load; create reads its report and trainer.
     */
    PeriodicDetail periodicDetail;

    /**
     * Opens this screen with optional trainee info and a report id. The id is unboxed by putLong,
     * so passing null throws a NullPointerException.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, Long id) {
        Bundle b = new Bundle();
        b.putParcelable("clubTraineeInfo", clubTraineeInfo);
        b.putLong("reportId", id);
        ((BaseActivity) aty).showActivity(aty, PeriodicServiceActivity.class, b);
    }

    @Override
    public void setRootView() {
        // Inflates the layout and caches the generated views in fields so the rest of the class
        // can use short names.
        binding = PeriodicServiceReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvTime = binding.tvTime;
        rvDate = binding.rvDate;
        rv = binding.rv;
        vMask = binding.vMask;
        tvStartTime = binding.tvStartTime;
        tvEndTime = binding.tvEndTime;
        rlSortTime = binding.rlSortTime;
        flContainer = binding.flContainer;
        rlEndTime = binding.rlEndTime;
        ivArrow = binding.ivArrow;
        itvHead = binding.itvHead;
        tvTraineeName = binding.tvTraineeName;
        tvSummary = binding.tvSummary;
        tvCreate = binding.tvCreate;
        rlBottom = binding.rlBottom;
        tvTitle = binding.tvTitle;
        tvDate = binding.tvDate;
        el = binding.el;
        rlDate = binding.rlDate;
        ivWechatTimeline = binding.ivWechatTimeline;
        tvWechatTimeline = binding.tvWechatTimeline;
        ivWechat = binding.ivWechat;
        tvWechat = binding.tvWechat;
        ivSave = binding.ivSave;
        tvSave = binding.tvSave;
        nsv = binding.nsv;
        rivCenter = binding.rivCenter;
        tvCenterName = binding.tvCenterName;
        ivAiSummary = binding.ivAiSummary;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so that events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AiSummaryEvent aiSummaryEvent) {
        // Delivered on the main thread so the TextView can be updated; it replaces any summary
        // already typed, which is why the AI button asks before overwriting.
        tvSummary.setText(aiSummaryEvent.getSummary());
    }

    /**
     * Completes the summary step. Trainee mode posts range and summary to the server, then shows a
     * summary card once the reply arrives. Team mode only adds the card on the device.
     */
    private void create() {
        // Copies the typed text into the report first, because the type-6 card added below reads
        // its text from that report.
        periodicDetail.getReport().setSummary(tvSummary.getText().toString());
        if (clubTraineeInfo != null) {
            showProgressDialog();
            PeriodicServiceRequest.getInstance().addPeriodicReport(aty, clubTraineeInfo.getId(), startDate, endDate, tvSummary.getText().toString(), new HttpCallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    dialogDismiss();

                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // The reply can arrive after the screen starts closing; touching views then is
                    // skipped.
                    if (isFinishing()) {
                        return;
                    }
                    dialogDismiss();
                    // The reply body is the new report id; a non-numeric body throws
                    // NumberFormatException. A non-zero id sends later getData calls to the
                    // saved-report request.
                    reportId = Long.parseLong(t);
                    // Appended to the cards already shown, using the same type-6 item and trainer
                    // fields that a load builds for a report with a summary.
                    periodicMultipleChartItems.add(new PeriodicMultipleChartItem(6, periodicDetail.getReport(), periodicDetail.getTrainer().getName(), periodicDetail.getTrainer().getPhoto()));
                    mAdapter.setNewData(periodicMultipleChartItems);
                    // Both bars collapse to zero height, so once saved the range and the create
                    // controls can no longer be used.
                    switchAnimationUtil.startExpandAnimator(rlBottom, rlBottom.getHeight(), 0, false);
                    switchAnimationUtil.startExpandAnimator(rlDate, rlDate.getHeight(), 0, false);
                    EventBus.getDefault().post(new RefreshRecordListEvent());
                }
            });
        } else {
            // No request is made in team mode; the card is built from the report alone, without
            // trainer name or photo.
            switchAnimationUtil.startExpandAnimator(rlBottom, rlBottom.getHeight(), 0, false);
            switchAnimationUtil.startExpandAnimator(rlDate, rlDate.getHeight(), 0, false);
            periodicMultipleChartItems.add(new PeriodicMultipleChartItem(6, periodicDetail.getReport()));
            mAdapter.setNewData(periodicMultipleChartItems);
        }
    }

    /**
     * Shared by the three request types in getData; the branch on reportId decides how the reply
     * body is parsed.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFailure(int code, String msg) {
            super.onFailure(code, msg);
            setErrorUI(el, msg);
        }

        @Override
        public void onSuccess(String t) {
            // Checked before super.onSuccess so that nothing, the base handling included, runs for
            // a closing screen.
            if (isFinishing()) {
                return;
            }
            super.onSuccess(t);
            // Saved reports come back as a full detail with trainer and club. Range replies are a
            // bare report, wrapped here with the logged-in trainer and club so later code can
            // treat both the same way.
            if (reportId != 0) {
                periodicDetail = JsonUtils.object(t, PeriodicDetail.class);
                tvDate.setText(periodicDetail.getReport().getBeginDateStr().replace("-", ".") + "-" + periodicDetail.getReport().getEndDateStr().replace("-", "."));
            } else {
                periodicReport = JsonUtils.object(t, PeriodicReport.class);
                // Reused across reloads, so only report, trainer and club are replaced.
                if (periodicDetail == null) {
                    periodicDetail = new PeriodicDetail();
                }

                periodicDetail.setReport(periodicReport);
                periodicDetail.setTrainer(UserInfoManager.getInstance().getUserInfo().getTrainer());
                periodicDetail.setClub(UserInfoManager.getInstance().getClub());
                // The header shows the requested range, not dates from the reply, e.g. 2023-01-01
                // to 2023-01-31 becomes 2023.01.01-2023.01.31.
                tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
            }

            if (clubTraineeInfo != null) {
                itvHead.setVisibility(View.VISIBLE);
                tvTraineeName.setVisibility(View.VISIBLE);
                tvTitle.setText("阶段报告");

            } else {
                itvHead.setVisibility(View.GONE);
                tvTraineeName.setVisibility(View.GONE);
                tvTitle.setText("团队服务成果");

            }

            // Cleared first so that a reload does not stack a second set of cards on the first.
            periodicMultipleChartItems.clear();
            if (clubTraineeInfo != null) {
                //私教
                periodicMultipleChartItems.add(new PeriodicMultipleChartItem(2, periodicDetail.getReport(), "训练次数"));
                // Compared by integer part, so 150 or 199.9 leaves the card out and 200 keeps it.
                if (periodicDetail.getReport().getBurnCalorie().intValue() >= 200) {
                    periodicMultipleChartItems.add(new PeriodicMultipleChartItem(2, periodicDetail.getReport(), "训练消耗"));
                }

                if (!TextUtils.isEmpty(periodicDetail.getReport().getConquestWeightDesc())) {
                    periodicMultipleChartItems.add(new PeriodicMultipleChartItem(2, periodicDetail.getReport(), "征服重量"));
                }

                // Best duration must reach 30 for its card, e.g. 29 drops it and 30 keeps it.
                if (periodicDetail.getReport().getBestTrainingDuration().intValue() >= 30) {
                    periodicMultipleChartItems.add(new PeriodicMultipleChartItem(2, periodicDetail.getReport(), "这一天"));
                }

                // Any of the five body changes being non-zero is enough; all zero means no body
                // card. Team mode uses type 4 for the same test.
                if (periodicDetail.getReport().getChangeFat() != 0 || periodicDetail.getReport().getChangeMuscle() != 0 || periodicDetail.getReport().getChangeWeight() != 0 || periodicDetail.getReport().getChangePbf() != 0 || periodicDetail.getReport().getChangeSsm() != 0) {
                    periodicMultipleChartItems.add(new PeriodicMultipleChartItem(5, periodicDetail.getReport()));
                }

                if (!TextUtils.isEmpty(periodicDetail.getReport().getSummary())) {
                    periodicMultipleChartItems.add(new PeriodicMultipleChartItem(6, periodicDetail.getReport(), periodicDetail.getTrainer().getName(), periodicDetail.getTrainer().getPhoto()));
                }
            } else {
                // Team mode opens with a type-1 card and always adds the evaluation card, whatever
                // the data.
                periodicMultipleChartItems.add(new PeriodicMultipleChartItem(1, periodicDetail.getReport()));
                if (periodicDetail.getReport().getBurnCalorie().intValue() >= 200) {
                    periodicMultipleChartItems.add(new PeriodicMultipleChartItem(2, periodicDetail.getReport(), "训练消耗"));
                }
                if (!TextUtils.isEmpty(periodicDetail.getReport().getConquestWeightDesc())) {
                    periodicMultipleChartItems.add(new PeriodicMultipleChartItem(2, periodicDetail.getReport(), "征服重量"));
                }

                periodicMultipleChartItems.add(new PeriodicMultipleChartItem(2, periodicDetail.getReport(), "测试评估"));
                if (!TextUtils.isEmpty(periodicDetail.getReport().getEarliestTimeStr())) {
                    periodicMultipleChartItems.add(new PeriodicMultipleChartItem(2, periodicDetail.getReport(), "最起早"));
                }
                if (!TextUtils.isEmpty(periodicDetail.getReport().getBusiestTimeStr())) {
                    periodicMultipleChartItems.add(new PeriodicMultipleChartItem(2, periodicDetail.getReport(), "最忙碌"));
                }

                // A non-empty rating tag list adds a type-3 card.
                if (periodicDetail.getReport().getTraineeRatingTags().size() > 0) {
                    periodicMultipleChartItems.add(new PeriodicMultipleChartItem(3, periodicDetail.getReport()));
                }
                if (periodicDetail.getReport().getChangeFat() != 0 || periodicDetail.getReport().getChangeMuscle() != 0 || periodicDetail.getReport().getChangeWeight() != 0 || periodicDetail.getReport().getChangePbf() != 0 || periodicDetail.getReport().getChangeSsm() != 0) {
                    periodicMultipleChartItems.add(new PeriodicMultipleChartItem(4, periodicDetail.getReport()));
                }

                if (!TextUtils.isEmpty(periodicDetail.getReport().getSummary())) {
                    periodicMultipleChartItems.add(new PeriodicMultipleChartItem(6, periodicDetail.getReport()));
                }

            }
            // Gives the adapter the same list object that create later appends to.
            mAdapter.setNewData(periodicMultipleChartItems);
            emptyLayoutDismiss(el);
        }
    };

    @Override
    public void initData() {
        super.initData();

        // Registered before the first load so that AI summary events reach onEvent from the start.
        EventBus.getDefault().register(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            clubTraineeInfo = b.getParcelable("clubTraineeInfo");
            // Missing extras leave reportId at 0, which means range mode.
            reportId = b.getLong("reportId", 0);
        }

        switchAnimationUtil = new SwitchAnimationUtil();


        // The default range is the current month, which matches the chip preset to position 1
        // below.
        startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
        endDate = DateUtils.getMonthLastDay("yyyy-MM-dd");

        tvTime.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);

        mDateAdapter = new ScheduleDateAdapter(ScheduleDateAdapter.initData2());
        mDateAdapter.setPos(1);
        rvDate.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvDate.setAdapter(mDateAdapter);
        mDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mDateAdapter.setPos(position);

                // Chip 0 is today only, 1 this month, 2 last month. Any other position leaves the
                // dates as they are but still reloads.
                if (position == 0) {
                    startDate = DateUtils.getNowTime("yyyy-MM-dd");
                    endDate = DateUtils.getNowTime("yyyy-MM-dd");

                } else if (position == 1) {
                    startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
                    endDate = DateUtils.getMonthLastDay("yyyy-MM-dd");
                } else if (position == 2) {
                    startDate = DateUtils.getLastMonthFirstDay("yyyy-MM-dd");
                    endDate = DateUtils.getLastMonthLastDay("yyyy-MM-dd");
                }

                // A one-day range shows one date, e.g. 2023.05.08, not the same date twice.
                if (startDate.equals(endDate)) {
                    tvTime.setText(startDate.replace("-", "."));
                } else {
                    tvTime.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
                }

                PeriodicServiceActivity.this.getData();

            }
        });

        mAdapter = new PeriodicServiceChartAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        // Card spacing is 39dp on tablets and 20dp elsewhere, turned into pixels for the item
        // decoration.
        rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, QMUIDeviceHelper.isTablet(aty) ? 39 : 20), 0));
        rv.setAdapter(mAdapter);

        ImageUtils.loadUrlWithCircle(UserInfoManager.getInstance().getClub().getLogo(), rivCenter, R.mipmap.ic_logo);
        tvCenterName.setText(UserInfoManager.getInstance().getClub().getGymName());

        if (clubTraineeInfo != null) {
            tvTraineeName.setText(clubTraineeInfo.getName());
            itvHead.setImageWithLastStr(clubTraineeInfo.getPhoto(), clubTraineeInfo.getName(), 2);


        }



        // A saved report cannot change range or be created again, so both bars start hidden.
        if (reportId != 0) {
            rlBottom.setVisibility(View.GONE);
            rlDate.setVisibility(View.GONE);
        }


        getData();
    }


    /**
     * Picks one of three requests, all answered by callBack: saved report by id, trainee range, or
     * trainer range.
     */
    private void getData() {
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (reportId != 0) {
            // The AI button stays visible only for trainee range loads; saved and team views hide
            // it.
            ivAiSummary.setVisibility(View.GONE);
            PeriodicServiceRequest.getInstance().getPeriodicReport(aty, reportId, callBack);
        } else {
            if (clubTraineeInfo != null) {
                PeriodicServiceRequest.getInstance().getRangePeriodicReport(aty, clubTraineeInfo.getId(), startDate, endDate, callBack);

            } else {
                ivAiSummary.setVisibility(View.GONE);
                PeriodicServiceRequest.getInstance().getTrainerPeriodicReport(aty, startDate, endDate, callBack);
            }
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(clubTraineeInfo!=null?"阶段报告":"团队服务成果");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();

        rlSortTime.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so this runs only once; later expand and collapse calls would fire
                // it again.
                rlSortTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                sortTimeViewHeight = rlSortTime.getHeight();
                // Measures the natural height, then collapses the panel to zero so it starts
                // hidden and can expand back to that height.
                switchAnimationUtil.startExpandAnimator(rlSortTime, 0, 0);
            }
        });


        initTimePicker();

        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        tvTime.setOnClickListener(this::onViewClicked);
        vMask.setOnClickListener(this::onViewClicked);
        binding.rlStartTime.setOnClickListener(this::onViewClicked);
        binding.rlEndTime.setOnClickListener(this::onViewClicked);
        tvSummary.setOnClickListener(this::onViewClicked);
        tvCreate.setOnClickListener(this::onViewClicked);
        ivWechatTimeline.setOnClickListener(this::onViewClicked);
        tvWechatTimeline.setOnClickListener(this::onViewClicked);
        ivWechat.setOnClickListener(this::onViewClicked);
        tvWechat.setOnClickListener(this::onViewClicked);
        ivSave.setOnClickListener(this::onViewClicked);
        tvSave.setOnClickListener(this::onViewClicked);
        ivAiSummary.setOnClickListener(this::onViewClicked);
    }

    /**
     * Builds a date-only picker inside flContainer, limited to the last 365 days up to today, that
     * writes changes straight into the start or end field.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar rangeStartDate = DateUtils.str2Calendar(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -365, "yyyy-MM-dd"));
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // The picker edits only the text fields; startDate and endDate change only
                        // when the range is confirmed.
                        if (isStartTime) {
                            tvStartTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                        } else {
                            tvEndTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})

                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.rgb(212, 212, 212))
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(rangeStartDate, selectedDate)
                .setDecorView(flContainer)
                .setBgColor(Color.rgb(250, 250, 250))
                .setOutSideCancelable(false)
                .build();
        // With outside and back cancel turned off, the inline picker stays shown inside its
        // container.
        pvTime.setKeyBackCancelable(false);

        // Starts on the current start date, shown inline with tvStartTime as its anchor view.
        pvTime.setDate(DateUtils.str2Calendar(startDate, "yyyy-MM-dd"));
        pvTime.show(tvStartTime, false);
    }

    /**
     * Fades the mask in or out and turns the arrow 180 degrees to match the panel's state.
     */
    private void isShowMask(boolean isShow) {
        if (isShow) {
            vMask.setVisibility(View.VISIBLE);
            switchAnimationUtil.runAlphaAnimation(vMask, 0);
            switchAnimationUtil.runRotateAnimation2(ivArrow, 100, 0f, 180.0f);
        } else {
            switchAnimationUtil.runAlphaOutAnimation(vMask, 0);
            switchAnimationUtil.runRotateAnimation2(ivArrow, 100, 180.0f, 0f);
            // Hiding waits 200ms so the fade-out can run before the mask becomes GONE and stops
            // taking taps.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    vMask.setVisibility(View.GONE);
                }
            }, 200);

        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                // The panel's current height tells its state: any height above zero means open, so
                // the tap closes it; zero means closed, so it opens to the measured height.
                if (rlSortTime.getHeight() > 0) {
                    switchAnimationUtil.startExpandAnimator(rlSortTime, rlSortTime.getHeight(), 0);
                    isShowMask(false);
                } else {
                    switchAnimationUtil.startExpandAnimator(rlSortTime, 0, sortTimeViewHeight);
                    isShowMask(true);
                }
                break;
            case R.id.tv_confirm:
                // Equal dates are allowed, so a one-day range passes; only a start after the end
                // is refused.
                if (DateUtils.str2Timestamp(tvStartTime.getText().toString(), "yyyy-MM-dd") > DateUtils.str2Timestamp(tvEndTime.getText().toString(), "yyyy-MM-dd")) {
                    ViewInject.toastError("起始时间不得大于截止时间");
                    return;
                }
                startDate = tvStartTime.getText().toString();
                endDate = tvEndTime.getText().toString();
                tvTime.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));

                switchAnimationUtil.startExpandAnimator(rlSortTime, rlSortTime.getHeight(), 0);
                isShowMask(false);
                // Highlights the preset chip that matches the chosen range, or clears the
                // highlight with -1 when none matches.
                if (startDate.equals(DateUtils.getNowTime("yyyy-MM-dd")) && endDate.equals(DateUtils.getNowTime("yyyy-MM-dd"))) {
                    mDateAdapter.setPos(0);
                } else if (startDate.equals(DateUtils.getMonthFirstDay("yyyy-MM-dd")) && endDate.equals(DateUtils.getMonthLastDay("yyyy-MM-dd"))) {
                    mDateAdapter.setPos(1);
                } else if (startDate.equals(DateUtils.getLastMonthFirstDay("yyyy-MM-dd")) && endDate.equals(DateUtils.getLastMonthLastDay("yyyy-MM-dd"))) {
                    mDateAdapter.setPos(2);
                } else {
                    mDateAdapter.setPos(-1);
                }

                PeriodicServiceActivity.this.getData();
                break;
            case R.id.tv_create:
                // An empty summary cannot be saved.
                if (TextUtils.isEmpty(tvSummary.getText().toString())) {
                    ViewInject.toastError("请填写总结");
                } else {
                    create();
                }
                break;
            case R.id.v_mask:
                switchAnimationUtil.startExpandAnimator(rlSortTime, rlSortTime.getHeight(), 0);
                isShowMask(false);
                break;
            case R.id.rl_start_time:
                isStartTime = true;
                pvTime.setDate(DateUtils.str2Calendar(startDate, "yyyy-MM-dd"));
                // Start row selected: the container and end row go back to their resting offsets.
                ObjectAnimator.ofFloat(flContainer, "TranslationY", -DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                ObjectAnimator.ofFloat(rlEndTime, "TranslationY", DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                break;
            case R.id.rl_end_time:
                isStartTime = false;
                pvTime.setDate(DateUtils.str2Calendar(endDate, "yyyy-MM-dd"));
                // End row selected: the container moves down 60dp and the end row moves up by the
                // container height plus 2dp, so the end row sits above the picker.
                ObjectAnimator.ofFloat(flContainer, "TranslationY", DensityUtils.dip2px(aty, 60)).setDuration(200).start();
                ObjectAnimator.ofFloat(rlEndTime, "TranslationY", -(flContainer.getHeight() + DensityUtils.dip2px(aty, 2))).setDuration(200).start();
                break;
            case R.id.tv_summary:
                // Opens a text input seeded with the current summary; the confirmed value replaces
                // it.
                UIHelper.create().getInputDialog(aty, "总结", tvSummary.getText().toString(), new CallBack() {
                    @Override
                    public void finish(String value) {
                        super.finish(value);
                        tvSummary.setText(value);
                    }
                });
                break;
            case R.id.iv_wechat_timeline:
            case R.id.tv_wechat_timeline:
                // Shares a bitmap of the whole scroll content; target 1 here and target 0 below
                // choose between the two share buttons.
                Utils.wxShare(1, Utils.getScrollViewBitmap(nsv));
                break;
            case R.id.iv_wechat:
            case R.id.tv_wechat:
                Utils.wxShare(0, Utils.getScrollViewBitmap(nsv));
                break;
            case R.id.iv_save:
            case R.id.tv_save:
                // Saving goes through the permission request, and the file is written in
                // getStoragePermission.
                requestStoragePermission();
                break;
            case R.id.iv_ai_summary:
                // Asks before opening the AI dialog only when a summary would be overwritten; its
                // result returns through onEvent.
                if (!TextUtils.isEmpty(tvSummary.getText().toString())) {
                    UIHelper.create().getHintDialogV2(aty, "即将覆盖内容", "AI生成的内容将覆盖您已输入的内容，是否继续？", "确认", "取消", new CallBack() {
                        @Override
                        public void finish(String value) {
                            super.finish(value);
                            // Reads the trainee id; the button is only visible in trainee range
                            // mode, where clubTraineeInfo is set.
                            TrainingSummaryAiBottomSheetDialog.newInstance(clubTraineeInfo.getId().longValue(), periodicReport).show(getSupportFragmentManager(), "TrainingSummaryAiBottomSheetDialog");
                        }
                    });
                } else {
                    TrainingSummaryAiBottomSheetDialog.newInstance(clubTraineeInfo.getId().longValue(), periodicReport).show(getSupportFragmentManager(), "TrainingSummaryAiBottomSheetDialog");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        Bitmap longBit = Utils.getScrollViewBitmap(nsv);
        String name = System.currentTimeMillis() + ".png";
        String path = FileUtils.getSavePath("Tortelin") + "/" + name;


        PhotoUtils.savePhotoToSDCard(longBit, path, name);
        PhotoUtils.scanImage(aty, path);
        ViewInject.toast("已保存到本地");
    }
}
