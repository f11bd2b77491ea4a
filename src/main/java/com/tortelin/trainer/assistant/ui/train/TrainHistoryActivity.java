/*
 * Shows a trainee's training records between two dates as a list and as a horizontal stacked bar
 * chart that counts each trainer's records per course. initData reads the trainee and date range
 * from the launch extras, or first resolves the trainee from a SaaS id, and then getHistory
 * fetches the records. The success handler fills the list adapter and calls getChartData, which
 * builds the per-trainer rows and the course legend and passes them to setChartData. The date
 * panel lets the user pick start and end dates on a wheel picker, and the confirm button commits
 * them and reloads. setRootView must run before initData, which uses the bound views, and the
 * adapters that initWidget creates must exist before a response arrives.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.TrainHistoryChartDescAdapter;
import com.tortelin.trainer.assistant.adapter.train.TrainHistoryListAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.databinding.TrainHistoryListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.TrainHistoryChartData;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.LoginActivity;
import com.tortelin.trainer.assistant.ui.StartActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.weight.WeightRecordActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements OnRefreshListener so that pull-to-refresh on srfList reloads the current range
 * through onRefresh.
 */
public class TrainHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Committed date range in yyyy-MM-dd form, sent with the record request; after initData it
     * changes only when tv_confirm passes its order check, while the picker edits only tvStartTime
     * and tvEndTime.
     */
    String startDate;
    String endDate;
    CustomToolBar toolbar;
    SwipeRefreshLayout srfList;
    RecyclerView rvList;
    SwitchButton sbOnlyMine;
    View vOnlyMine;
    EmptyLayout mEmptyLayout;
    TextView tvDate;
    ImageView ivArrow;
    TextView tvStartTime;
    FrameLayout flContainer;
    TextView tvEndTime;
    View vMask;
    RelativeLayout rlSortTime;
    RelativeLayout rlEndTime;
    HorizontalBarChart mChart;
    RecyclerView rvChartDesc;
    TextView tvEmpty;

    /**
     * Wheel picker built by initTimePicker 200 ms after initData, and null until then.
     */
    private TimePickerView pvTime;
    TrainHistoryListAdapter adapter;
    TrainHistoryChartDescAdapter chartDescAdapter;
    /**
     * Chooses which text view the picker writes to: true for tvStartTime, false for tvEndTime.
     */
    boolean isStartTime = true;
    private TrainHistoryListBinding binding;
    /**
     * Records from the last successful fetch; each response replaces the list instead of merging
     * into it.
     */
    List<TrainPlanCourse> trainPlanCourses = new ArrayList<>();
    List<TrainPlanCourse> combineData = new ArrayList<>();
    /**
     * One entry per distinct non-null course id, holding its legend color and total record count;
     * it is also the template cloned into each trainer row.
     */
    List<TrainPlanCourse> courseTypeList = new ArrayList<>();
    /**
     * One chart row per distinct creator id in record order, padded with blank rows to at least
     * four.
     */
    List<TrainHistoryChartData> trainHistoryChartDatas = new ArrayList<>();
    private ClubTraineeInfo clubTraineeInfo;
    /**
     * Eight palette colors, indexed modulo 8 when courses are colored.
     */
    private int[] colors;
    boolean isTeamChart;
    private long sassCenterId = 0;
    private long saasTraineeId = 0;
    private String sassTrainerPhone = "";
    private int appType;
    public SwitchAnimationUtil switchAnimationUtil;
    /**
     * Set when initData stops early to log out, log in or restart the app, so that initWidget
     * skips building the screen.
     */
    boolean isDestroy = false;
    /**
     * Opens the screen with a bundle built by the caller, such as one carrying the SaaS extras
     * that initData reads.
     */
    public static void getNewInstance(Activity activity, Bundle bundle) {
        ((BaseActivity) activity).showActivity(activity, TrainHistoryActivity.class, bundle);
    }

    /**
     * @param isTeamChart     是否是团队数据
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, boolean isTeamChart, String startDate, String endDate) {
        // These keys must match the keys that initData reads with getParcelable, getBoolean and
        // getString.
        Bundle b = new Bundle();
        b.putParcelable("clubTraineeInfo", clubTraineeInfo);
        b.putBoolean("isTeamChart", isTeamChart);
        b.putString("startDate", startDate);
        b.putString("endDate", endDate);
        ((BaseActivity) activity).showActivity(activity, TrainHistoryActivity.class, b);
    }


    @Override
    public void initData() {
        super.initData();
        // getChartData and getColors index this array with i % 8, so it must keep exactly eight
        // entries.
        colors = new int[]{getResources().getColor(R.color.train_color_1), getResources().getColor(R.color.colorBlue), getResources().getColor(R.color.train_color_3),
                getResources().getColor(R.color.colorFont2), getResources().getColor(R.color.train_color_4), getResources().getColor(R.color.train_color_5),
                getResources().getColor(R.color.train_color_6), getResources().getColor(R.color.train_color_7)};
        switchAnimationUtil=new SwitchAnimationUtil(aty);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            clubTraineeInfo = b.getParcelable("clubTraineeInfo");
            isTeamChart = b.getBoolean("isTeamChart");
            startDate = b.getString("startDate");
            endDate = b.getString("endDate");
            // The SaaS keys appear only on some launches; their defaults of 0 and null keep the
            // normal trainee path.
            sassCenterId = b.getLong("sassCenterId", 0L);
            saasTraineeId = b.getLong("saasTraineeId", 0L);
            sassTrainerPhone = b.getString("sassTrainerPhone");
            appType = b.getInt("appType", 0);
            // A non-empty trainer phone marks a SaaS launch: the ids are copied to AppContext, and
            // then the club, token and home-screen checks below can each end setup early.
            if (!TextUtils.isEmpty(sassTrainerPhone)) {
                AppContext.sassTrainerPhone = sassTrainerPhone;
                AppContext.sassCenterId = sassCenterId;
                // If the club's SaaS id is null or differs from sassCenterId, the user sees an
                // error toast and is logged out, and no data is loaded.
                if (UserInfoManager.getInstance().getClub().getSaasClubId()==null||!UserInfoManager.getInstance().getClub().getSaasClubId().equals(sassCenterId)) {
                    ViewInject.toastError("门店不匹配");
                    Utils.logout();
                    isDestroy = true;
                    return;
                }
                // With no stored token the user is sent to LoginActivity and this screen closes.
                if (TextUtils.isEmpty(PreferUtils.getToken(aty))) {
                    isDestroy = true;
                    showActivity(aty, LoginActivity.class);
                    finish();
                    return;
                }
                // If IndexActivityV3 is not on the activity stack, StartActivity is launched with
                // the same extras and this screen closes.
                if (KJActivityStack.create().findActivity(IndexActivityV3.class) == null) {
                    isDestroy = true;
                    StartActivity.getNewInstance(aty,b,"TrainHistoryActivity");
                    finish();
                    return;
                }
            }
        }
        // Team charts hide the only-mine switch and reset its stored preference to false, so a
        // later personal view starts with the switch off.
        vOnlyMine.setVisibility(isTeamChart ? View.GONE : View.VISIBLE);
        if (isTeamChart) {
            PreferUtils.setOnlyMineTrainHistory(false);
        }
        // Capacity 1 also hides the switch, whatever the value of isTeamChart.
        if (UserInfoManager.getInstance().getCapacity() == 1) {
            vOnlyMine.setVisibility(View.GONE);
        }
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineTrainHistory());
        // Toggling saves the choice and fetches the same date range again.
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferUtils.setOnlyMineTrainHistory(isChecked);
                getHistory();
            }
        });
        // With no start date passed, the range defaults to the first day of the current month
        // through today; an endDate passed without a startDate is overwritten.
        if(TextUtils.isEmpty(startDate)){
            startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
            endDate = DateUtils.getNowTime("yyyy-MM-dd");
        }
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        // The header shows both dates converted from yyyy-MM-dd to the display pattern
        // yyyy年MM月dd日, joined with a dash.
        tvDate.setText(DateUtils.str2Str(startDate, "yyyy-MM-dd", "yyyy年MM月dd日") + "-" + DateUtils.str2Str(endDate, "yyyy-MM-dd", "yyyy年MM月dd日"));
        // A positive SaaS trainee id means clubTraineeInfo must be fetched first, because
        // getHistory reads its id.
        if (saasTraineeId > 0) {
            getTraineeInfoBySaasId();
        } else {
            getHistory();
        }
        srfList.setOnRefreshListener(this);
        // The picker is created after a 200 ms delay and takes its first date from the tvStartTime
        // text set above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initTimePicker();
            }
        }, 200);
    }

    /**
     * 根据id获取课程信息
     */
    private void getCourseDetail(Long planId) {
        // Loads one record's course detail by plan id for the current trainee and opens
        // TrainPlanCourseDetailActivity with it; the progress dialog is closed in onFinish.
        showProgressDialog();
        TrainPlanRequest.getInstance().getTrainPlanCourse(aty, clubTraineeInfo.getId(), planId, false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips navigation if the activity went away while the request was running.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                TrainPlanCourseDetail trainPlanCourseDetail = JsonUtils.object(t, TrainPlanCourseDetail.class);
                TrainPlanCourseDetailActivity.getNewInstance(aty, clubTraineeInfo, trainPlanCourseDetail);
            }
        });
    }

    /**
     * Resolves clubTraineeInfo from the SaaS trainee id and app type, then starts getHistory with
     * it.
     */
    private void getTraineeInfoBySaasId() {
        showProgressDialog();
        TraineeRequest.getInstance().getTraineeInfoBySaasId(aty, saasTraineeId, appType, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Nothing is loaded if the activity is already finishing.
                if (isFinishing()) {
                    return;
                }
                dialogDismiss();
                clubTraineeInfo = JsonUtils.object(t, ClubTraineeInfo.class);
                getHistory();
            }
        });
    }


    /**
     * Fetches records for clubTraineeInfo's id between startDate and endDate and shows the refresh
     * spinner until onFinish.
     */
    private void getHistory() {
        srfList.setRefreshing(true);
        TrainPlanRequest.getInstance().trainRecord(aty, clubTraineeInfo.getId(), startDate, endDate, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The empty state is decided from trainPlanCourses, which still holds the previous
                // result if this request did not replace it.
                if (srfList != null) {
                    srfList.setRefreshing(false);
                    setNoDataUI(mEmptyLayout, trainPlanCourses);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                // Replaces the list as a whole, then rebuilds the chart from the same data.
                trainPlanCourses = JsonUtils.listObject(t, new TypeToken<List<TrainPlanCourse>>() {
                }.getType());
                adapter.setNewData(trainPlanCourses);
                getChartData();
            }
        });
    }

    /**
     * Builds the chart rows and the legend in passes: collect distinct trainers and courses, give
     * every trainer row a clone of every course, then count each record once in its trainer's
     * matching clone and once in the legend. Example: records (trainer 7, course 100), (7, 200)
     * and (9, 100) give rows 7 and 9 plus two padding rows; row 7 counts 1 and 1, row 9 counts 1
     * and 0, and the legend totals are 2 and 1.
     */
    private void getChartData() {
        // Both lists are cleared first because they are rebuilt from scratch on every fetch.
        trainHistoryChartDatas.clear();
        courseTypeList.clear();
        int i = 0;
        for (TrainPlanCourse trainPlanCourse : trainPlanCourses) {
            if (isContainsTrainer(trainPlanCourse.getCreatorId()) == null) {
                trainHistoryChartDatas.add(new TrainHistoryChartData(trainPlanCourse.getCreatorId(), trainPlanCourse.getCreator()));
            }
            // A record with no course id adds a trainer row but no course; each new course gets
            // colors[i % 8], where i is the record's position in trainPlanCourses, not the
            // course's position in courseTypeList.
            if (trainPlanCourse.getCourseId() != null && !isContainsCourse(trainPlanCourse.getCourseId())) {
                TrainPlanCourse trainPlanCourse1 = new TrainPlanCourse(trainPlanCourse.getCourseName(), trainPlanCourse.getCourseId(), colors[i % 8]);
                courseTypeList.add(trainPlanCourse1);
            }
            i++;
        }
        for (TrainHistoryChartData chartData : trainHistoryChartDatas) {
            for (TrainPlanCourse trainPlanCourse : courseTypeList) {
                try {
                    // Each trainer row receives clone() results instead of the legend objects, so
                    // the counting pass below updates row entries apart from courseTypeList.
                    TrainPlanCourse trainPlanCourse1 = trainPlanCourse.clone();
                    chartData.getCourses().add(trainPlanCourse1);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        // The empty hint depends only on real trainers, so it is decided before the padding rows
        // are added.
        if (trainHistoryChartDatas.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        // pad the chart to at least four rows
        for (int i1 = trainHistoryChartDatas.size(); i1 < 4; i1++) {
            // Padding rows have id -1 and an empty name, so their axis labels are blank; they are
            // added after the cloning pass, so no course clones are added to them here.
            trainHistoryChartDatas.add(new TrainHistoryChartData(-1L, ""));
        }
        for (TrainPlanCourse trainPlanCourse : trainPlanCourses) {
            KJLoger.debug("trainPlanCourse:" + trainPlanCourse.getCourseId());
            // Counts the record in its trainer's row and stops at the first clone with the same
            // course id.
            TrainHistoryChartData data = isContainsTrainer(trainPlanCourse.getCreatorId());
            if (data != null) {
                for (TrainPlanCourse trainPlanCourse1 : data.getCourses()) {
                    if (trainPlanCourse1.getCourseId().equals(trainPlanCourse.getCourseId())) {
                        trainPlanCourse1.setNum(trainPlanCourse1.getNum() + 1);
                        break;
                    }
                }
            }
            // Also counts the record in the legend totals; a record with a null course id matches
            // nothing here.
            for (TrainPlanCourse trainPlanCourse1 : courseTypeList) {
                if (trainPlanCourse1.getCourseId() != null && trainPlanCourse1.getCourseId().equals(trainPlanCourse.getCourseId())) {
                    trainPlanCourse1.setNum(trainPlanCourse1.getNum() + 1);
                    break;
                }
            }
        }
        // The legend shows courseTypeList with its totals, and then the bars are drawn.
        chartDescAdapter.setNewData(courseTypeList);
        setChartData();
    }

    /**
     * Turns each row into one stacked BarEntry whose segments are the row's course counts in
     * courseTypeList order.
     */
    private void setChartData() {

        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < trainHistoryChartDatas.size(); i++) {
            float[] vals = new float[trainHistoryChartDatas.get(i).getCourses().size()];
            for (int j = 0; j < trainHistoryChartDatas.get(i).getCourses().size(); j++) {
                TrainPlanCourse trainPlanCourse = trainHistoryChartDatas.get(i).getCourses().get(j);
                vals[j] = trainPlanCourse.getNum();
                KJLoger.debug("vals[j] "+vals[j]);
            }
            // Rows sit 10 units apart on the x axis; the x-axis formatter divides by 10 to get the
            // row index back, and the bar width of 5 leaves a gap between rows. Example: row 2
            // sits at x = 20 and takes its label from trainHistoryChartDatas.get(2).
            BarEntry barEntry = new BarEntry(i*10, vals);
            values.add(barEntry);
        }
        for (BarEntry entry : values) {
            KJLoger.debug(JsonUtils.toJson(entry));
        }
        BarDataSet set;

        set = new BarDataSet(values, "");

        set.setDrawIcons(false);
        // Segment colors are set only when at least one course exists; otherwise the data set
        // keeps its default color.
        if (courseTypeList.size() > 0) {
            set.setColors(getColors());
        }
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setBarWidth(5);
        data.setDrawValues(true);
        data.setValueTextColor(getResources().getColor(R.color.colorWhite));
        // Segment labels show counts as whole numbers, so 3.0 is shown as 3.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        data.setValueTextColor(getResources().getColor(R.color.colorWhite));
        mChart.setData(data);
        mChart.setFitBars(true);
        mChart.invalidate();
    }

    /**
     * Returns one color per course slot, cycling through the eight palette entries; with 10
     * courses, slots 8 and 9 reuse colors[0] and colors[1].
     */
    private int[] getColors() {
        int[] colorArray = new int[courseTypeList.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors[i % 8];
        }
        return colorArray;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Stops here when initData already redirected or logged out, so the widgets are left
        // unconfigured.
        if (isDestroy) return;
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle(R.string.training_record);
        // Stores the toolbar title in pageTitle, a field inherited from the base class.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        // Both adapters start with no data; getHistory and getChartData supply it through
        // setNewData.
        adapter = new TrainHistoryListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a record opens its detail, with the record's own id used as the plan id.
                getCourseDetail(((TrainPlanCourse) adapter.getData().get(position)).getId());
            }
        });
        // The legend adapter gets the same palette as the chart.
        chartDescAdapter = new TrainHistoryChartDescAdapter(null, colors);
        rvChartDesc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvChartDesc.setAdapter(chartDescAdapter);
        chartDescAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        initChart();
        // One listener sends every date-panel click and the weight-record click to onViewClicked,
        // which dispatches on the view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        binding.rlDate.setOnClickListener(clickListener);
        binding.ivArrow.setOnClickListener(clickListener);
        binding.rlStartTime.setOnClickListener(clickListener);
        binding.rlEndTime.setOnClickListener(clickListener);
        binding.tvConfirm.setOnClickListener(clickListener);
        binding.vMask.setOnClickListener(clickListener);
        binding.llWeightRecord.setOnClickListener(clickListener);
    }

    /**
     * Sets up the chart's look once; setChartData supplies the data later.
     */
    private void initChart() {
        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(false);

        mChart.getDescription().setEnabled(false);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);
        mChart.setDoubleTapToZoomEnabled(false);

        mChart.setDrawGridBackground(false);
        final XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Granularity 10 matches the row spacing of 10 units, so each row gets one label.
        xAxis.setGranularity(10f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.colorFont14));
        xAxis.setTextColor(getResources().getColor(R.color.colorFont14));
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    // The label is the trainer name, then " x ", then the row's total count; a
                    // blank name, as on padding rows, gives no label, and a position past the last
                    // row throws and is caught, which also gives an empty label. Example: x = 40
                    // with four rows maps to index 4 and lands in the catch.
                    if (TextUtils.isEmpty(trainHistoryChartDatas.get((int) value / 10).getTrainerName())) {
                        return "";
                    }
                    return trainHistoryChartDatas.get((int) value / 10).getTrainerName() + " x " + getTotalNum(trainHistoryChartDatas.get((int) value / 10));
                } catch (Exception e) {
                    return "";
                }
            }
        });


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setTextColor(getResources().getColor(R.color.colorFont14));
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });//不显示y轴坐标

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 10}, 0f));
        rightAxis.setGridColor(getResources().getColor(R.color.colorFont14));
        rightAxis.setTextColor(getResources().getColor(R.color.colorFont14));
        rightAxis.setAxisMinimum(0f);
        // The right axis labels only whole-number ticks; a fractional tick such as 0.5 gets an
        // empty label.
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if ((int) value == value) {
                    return (int) value + "".replace(".0", "");
                } else {
                    return "";
                }
            }
        });

        mChart.setNoDataText("暂无数据");//没有数据时显示的文字
        mChart.setNoDataTextColor(getResources().getColor(R.color.colorFont14));//没有数据时显示文字的颜色

        //第一次进入时动画
        mChart.setFitBars(true);
        mChart.animateY(2500);

        mChart.getLegend().setEnabled(false);

    }

    /**
     * Linear search of the legend by course id; every courseTypeList entry has a non-null course
     * id, so getCourseId() can be called on each.
     */
    private boolean isContainsCourse(Long courseId) {
        for (TrainPlanCourse trainPlanCourse : courseTypeList) {
            if (trainPlanCourse.getCourseId().equals(courseId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the row whose trainer id equals creatorId, or null if there is none; each lookup
     * scans all rows.
     */
    private TrainHistoryChartData isContainsTrainer(Long creatorId) {
        for (TrainHistoryChartData trainHistoryChartData : trainHistoryChartDatas) {
            if (trainHistoryChartData.getTrainerId().equals(creatorId)) {
                return trainHistoryChartData;
            }
        }
        return null;
    }

    /**
     * Sums the counts of a row's course entries; the x-axis label shows this sum after the trainer
     * name.
     */
    private int getTotalNum(TrainHistoryChartData data) {
        int i = 0;
        for (TrainPlanCourse trainPlanCourse : data.getCourses()) {
            i += trainPlanCourse.getNum();
        }
        return i;
    }

    /**
     * Handles every click on the date panel and the weight-record entry.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_weight_record:
                // Weight records open with the picker texts, which can differ from the committed
                // range if the user changed them without confirming.
                WeightRecordActivity.getNewInstance(aty,clubTraineeInfo.getId(),tvStartTime.getText().toString(),tvEndTime.getText().toString());
                break;
            case R.id.rl_date:
                // Opens or closes the date panel depending on whether it is showing now.
                if (rlSortTime.getVisibility() == View.VISIBLE) {
                    isShowMask(false);
                } else {
                    isShowMask(true);
                }
                break;
            case R.id.iv_arrow:
                break;
            case R.id.rl_start_time:
                // Loads the current start-date text into the picker and animates flContainer and
                // rlEndTime back to no offset.
                isStartTime = true;
                pvTime.setDate(DateUtils.str2Calendar(tvStartTime.getText().toString(), "yyyy-MM-dd"));
                ObjectAnimator.ofFloat(flContainer, "TranslationY", -DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                ObjectAnimator.ofFloat(rlEndTime, "TranslationY", DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                break;
            case R.id.rl_end_time:
                isStartTime = false;
                pvTime.setDate(DateUtils.str2Calendar(tvEndTime.getText().toString(), "yyyy-MM-dd"));
                // For the end date, the picker container moves down 60 dp and rlEndTime moves up
                // by the container's measured height at click time plus 2 dp.
                ObjectAnimator.ofFloat(flContainer, "TranslationY", DensityUtils.dip2px(aty, 60)).setDuration(200).start();
                ObjectAnimator.ofFloat(rlEndTime, "TranslationY", -(flContainer.getHeight() + DensityUtils.dip2px(aty, 2))).setDuration(200).start();
                break;
            case R.id.tv_confirm:
                // Rejects a start date after the end date, while equal dates pass; only after this
                // check are the picker texts copied into startDate and endDate and the data
                // fetched again.
                if (DateUtils.str2Timestamp(tvStartTime.getText().toString(), "yyyy-MM-dd") > DateUtils.str2Timestamp(tvEndTime.getText().toString(), "yyyy-MM-dd")) {
                    ViewInject.toastError("起始时间不得大于截止时间");
                    return;
                }
                startDate = tvStartTime.getText().toString();
                endDate = tvEndTime.getText().toString();
                tvDate.setText(DateUtils.str2Str(startDate, "yyyy-MM-dd", "yyyy年MM月dd日") + "-" + DateUtils.str2Str(endDate, "yyyy-MM-dd", "yyyy年MM月dd日"));
                isShowMask(false);
                getHistory();
                break;
            case R.id.v_mask:
                isShowMask(false);
                break;
        }
    }

    /**
     * Shows or hides the date panel with a fading mask and swaps the arrow icon.
     */
    private void isShowMask(boolean show) {
        if (show) {
            rlSortTime.setVisibility(View.VISIBLE);
            vMask.setVisibility(View.VISIBLE);
            switchAnimationUtil.runAlphaAnimation(vMask,0);
            ivArrow.setImageResource(R.mipmap.ic_arrow_white_6);
        } else {
            rlSortTime.setVisibility(View.GONE);
            ivArrow.setImageResource(R.mipmap.ic_arrow_white_3);
            switchAnimationUtil.runAlphaOutAnimation(vMask,0);
            // The mask is set to GONE 200 ms later, so the fade-out can play while the mask is
            // still visible.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    vMask.setVisibility(View.GONE);
                }
            },200);
        }

    }

    @Override
    public void setRootView() {
        // Inflates the view binding and copies its views into fields; initData and initWidget use
        // these fields, so this must run first.
        binding = TrainHistoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        srfList = binding.srfList;
        rvList = binding.rvList;
        sbOnlyMine = binding.onlyMine.sbOnlyMine;
        vOnlyMine = binding.onlyMine.getRoot();
        mEmptyLayout = binding.el;
        tvDate = binding.tvDate;
        ivArrow = binding.ivArrow;
        tvStartTime = binding.tvStartTime;
        flContainer = binding.flContainer;
        tvEndTime = binding.tvEndTime;
        vMask = binding.vMask;
        rlSortTime = binding.rlSortTime;
        rlEndTime = binding.rlEndTime;
        mChart = binding.chart;
        rvChartDesc = binding.rvChartDesc;
        tvEmpty = binding.tvEmpty;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        getHistory();
    }

    /**
     * Collapses records that share the same yyyy-MM-dd start day into one entry whose hiit is the
     * sum; only adjacent records merge, so the input must be ordered by day. Example: days 1, 1, 2
     * with hiit 5, 3, 4 give two entries with hiit 8 and 4.
     */
    public void combineData() {
        combineData.clear();
        for (int i = 0; i < trainPlanCourses.size(); i++) {//遍历所有数据
            if (i == 0 ||
                    !DateUtils.timestamp2Str(combineData.get(combineData.size() - 1).getStartTime(), "yyyy-MM-dd").equals(DateUtils.timestamp2Str(trainPlanCourses.get(i).getStartTime(), "yyyy-MM-dd"))) {//如果combineData为空或者combineData最后一个的时间戳与比较对象的时间戳不一致
                combineData.add(TrainPlanCourse.getNewData(trainPlanCourses.get(i)));
            } else if (DateUtils.timestamp2Str(combineData.get(combineData.size() - 1).getStartTime(), "yyyy-MM-dd").equals(DateUtils.timestamp2Str(trainPlanCourses.get(i).getStartTime(), "yyyy-MM-dd"))) {//如果与最后一个相同时间戳
                combineData.get(combineData.size() - 1).setHiit(combineData.get(combineData.size() - 1).getHiit() + trainPlanCourses.get(i).getHiit());
            }
        }
    }

    /**
     * Builds a year-month-day wheel picker inside flContainer; it commits no dates itself, and
     * each wheel change writes the chosen date into the start or end text, depending on
     * isStartTime.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = DateUtils.str2Calendar(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -365, "yyyy-MM-dd"));
        (pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {


                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Live changes go only to the text views; startDate and endDate change on
                        // confirm.
                        if (isStartTime) {
                            tvStartTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                        } else {
                            tvEndTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(0xffd4d4d4)
                .setContentTextSize(20)
                .setDecorView(flContainer)
                .setBgColor(0xfffafafa)
                .setOutSideCancelable(false)
                .build())
                .setKeyBackCancelable(false);

        // Sets the wheels to the current start-date text and shows the picker at once, so it is in
        // place when the date panel first opens.
        pvTime.setDate(DateUtils.str2Calendar(tvStartTime.getText().toString(), "yyyy-MM-dd"));
        pvTime.show(tvStartTime, false);
    }
}
