/*
 * Shows heart rate on a larger chart in one of two modes, chosen by the extras. With a course
 * passed in, setData plots the stored samples as zone percents, converted the same way the result
 * sheet converts them, and the tab row is hidden. Without a course, the HeartRateChartUtils
 * singleton draws from its last bpm and from each BleHeartRateEvent received through EventBus. In
 * that mode the two tabs switch its show-all flag between the whole session and the last minute.
 * The activity registers with EventBus in initData and unregisters in onDestroy.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.V2TrainingBpmChartScaleBinding;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.events.ble.BleHeartRateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.HeartRateChartUtils;
import com.tortelin.trainer.assistant.utils.HeartRateUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 心率 放大 实时绘制
 */
public class HeartRateChartScaleActivity extends BaseActivity {

    int age;
    /**
     * Parsed from the course's recorded string; stays empty in live mode.
     */
    private List<String> hearts = new ArrayList<>();

    V2TrainingBpmChartScaleBinding binding;
    /**
     * Null selects live mode, and a non-null course selects the static record view.
     */
    TrainPlanCourse trainPlanCourse;

    @Override
    public void setRootView() {
        // initData and initWidget both use binding, so it has to be inflated here before they run.
        binding = V2TrainingBpmChartScaleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * The caller must be a BaseActivity, since the activity is cast to one to start this screen;
     * the extras keys match those read in initData.
     */
    public static void getNewInstance(Activity activity, TrainPlanCourse trainPlanCourse, int age) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlanCourse", trainPlanCourse);
        bundle.putInt("age", age);
        ((BaseActivity)activity).showActivity(activity, HeartRateChartScaleActivity.class, bundle);
    }

    private void initChart() {
        LineChart chart = binding.chart;

        chart.setNoDataText("");
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        // The axes are set up the same way as in the result sheet: x labels are sample indexes
        // shown as time, and y is fixed to 20–100 with no labels. The right axis and the legend
        // are off.
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(aty.getResources().getColor(R.color.colorFont4));
        // 是否启用网格线，默认是true
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return Utils.secsToMin2((int) value);
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        // 左侧Y轴配置
        // 左侧Y轴最大值
        leftAxis.setAxisMaximum(100f);
        // 左侧Y轴起始值
        leftAxis.setAxisMinimum(20f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(false);
        // 左侧Y轴label是否显示
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.getLegend().setEnabled(false);

    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or course leaves trainPlanCourse null, which selects live mode below
        // and in onEvent.
        if (bundle != null) {
            trainPlanCourse = bundle.getParcelable("trainPlanCourse");
            age = bundle.getInt("age");
            if (trainPlanCourse != null) {
                hearts = Utils.strToArrayList(trainPlanCourse.getActualHeartRate(), ";");
            }
        }

        Utils.initStatusBar(aty, R.color.colorWhite, R.color.colorWhite);

        // Registered before any drawing so that live readings reach onEvent; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);

        initChart();

        // In live mode the chart is redrawn from the singleton's last bpm so the running session
        // shows at once. With a course, the tabs are hidden and the stored samples are plotted
        // instead.
        if (trainPlanCourse == null) {
            HeartRateChartUtils.getInstance().setData(aty, HeartRateChartUtils.getInstance().getLastBpm(), true, binding.chart);
        } else {
            binding.tlShowType.setVisibility(View.INVISIBLE);
            setData();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Tab 0 shows all data and tab 1 the last minute. The starting tab comes from the
        // singleton's show-all flag, so the last choice is kept between openings.
        binding.tlShowType.setTabData(new String[]{"全部", "1分钟内"});

        if (HeartRateChartUtils.getInstance().isShowAll()) {
            binding.tlShowType.setCurrentTab(0);
        } else {
            binding.tlShowType.setCurrentTab(1);
        }

        binding.tlShowType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The choice is stored in the singleton, and initChart runs again before the
                // redraw so the axes start from the base settings.
                HeartRateChartUtils.getInstance().setShowAll(position == 0);
                initChart();
                HeartRateChartUtils.getInstance().setData(aty, HeartRateChartUtils.getInstance().getLastBpm(), true, binding.chart);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.ivScale.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleHeartRateEvent bleHeartRateEvent) {
        // Readings are ignored while a stored course is shown, and zero readings are dropped.
        // ThreadMode.MAIN lets the handler update the chart directly.
        if (trainPlanCourse != null) return;
        if (bleHeartRateEvent.getHeartRate() == 0) return;

        HeartRateChartUtils.getInstance().processHeartRateEvent(aty, bleHeartRateEvent.getHeartRate(), binding.chart, null);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_scale) {
            // The scale button closes this screen.
            aty.finish();
        }
    }

    /**
     * Builds a fresh blue data set from the stored samples on every call, whereas the result sheet
     * reuses an existing set; skipped empty or zero samples keep their index on the x axis.
     */
    public void setData() {
        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < hearts.size(); i++) {
            if (!TextUtils.isEmpty(hearts.get(i)) && Integer.parseInt(hearts.get(i)) != 0) {
                // Same conversion as in the result sheet: bpm to zone percent through
                // HeartRateUtils.getStatusPercent, then Utils.getRatioStatusPercent2.
                float val = (float) Utils.getRatioStatusPercent2(HeartRateUtils.getStatusPercent(trainPlanCourse.getHeartRateCalculationType(), Integer.parseInt(hearts.get(i)), trainPlanCourse.getStaticHeartRate(), age));
                values.add(new Entry(i, val));
            }
        }

        LineDataSet set1 = new LineDataSet(values, "");

        set1.setDrawIcons(false);

        set1.setColor(aty.getResources().getColor(R.color.colorBlue));

        // line thickness
        set1.setLineWidth(1.5f);

        // draw points as solid circles
        set1.setDrawCircleHole(false);

        set1.setDrawFilled(false);

        // Only the line is drawn, with no dots, value labels or highlight.
        set1.setDrawCircles(false);
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);

        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the data sets

        LineData data = new LineData(dataSets);
        binding.chart.setData(data);

    }
}
