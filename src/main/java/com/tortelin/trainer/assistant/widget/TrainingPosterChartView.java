/*
 * Renders a training session's heart-rate poster: a line chart of heart-rate intensity over time,
 * a ring chart of time spent in six intensity zones, and text labels for averages, zone shares,
 * start time and duration. initUI is the single entry point. It loads the session's
 * semicolon-separated samples, and setBpmData converts each sample to an intensity percent, plots
 * it and counts it into a zone. The six zone shares are written back into the shared
 * TrainPlanCourse, and setPieData and the zone labels then read them. Because of this, setBpmData
 * must run before both of them.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.HeartRateUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds its child views once, in every constructor, and draws nothing until initUI supplies a
 * session.
 */
public class TrainingPosterChartView extends FrameLayout {

    LineChart lineChart;
    PieChart pieChart;
    /**
     * Resting heart rate from the session, passed to the intensity calculation for each sample.
     */
    private int staticBmp;//静息心率
    private int maxBmp;//最大心率
    View rootView;
    int heartAlgorithm;
    TrainPlanCourse trainPlanCourse;
    /**
     * Raw heart-rate samples as strings, one per list slot. Empty or "0" slots are kept, so
     * indices still line up with sample positions.
     */
    private List<String> hearts = new ArrayList<>();
    int age;
    /**
     * Zone labels tvBar1 to tvBar6 run from the highest zone (limit) to the lowest (warm-up), the
     * same order as the ring slices.
     */
    TextView tvAverageHeartRate, tvMinHeartRate, tvMaxHeartRate, tvStartTime, tvTotalTime, tvBar1, tvBar2, tvBar3, tvBar4, tvBar5,
    tvBar6;


    public TrainingPosterChartView(@NonNull Context context) {
        super(context);
        init();
    }

    public TrainingPosterChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainingPosterChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    /**
     * The context must be an Activity, because its layout inflater is obtained through a cast that
     * throws for any other context.
     */
    private void init() {
        // Inflated without attaching so that every child lookup and chart setup can finish first.
        // The view is attached by the addView at the end.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_training_poster_chart, this, false);
        lineChart = rootView.findViewById(R.id.line_chart);
        pieChart = rootView.findViewById(R.id.pie_chart);
        tvAverageHeartRate = rootView.findViewById(R.id.tv_average_heart_rate);
        tvMinHeartRate = rootView.findViewById(R.id.tv_min_heart_rate);
        tvMaxHeartRate = rootView.findViewById(R.id.tv_max_heart_rate);
        tvBar1 = rootView.findViewById(R.id.tv_bar_1);
        tvBar2 = rootView.findViewById(R.id.tv_bar_2);
        tvBar3 = rootView.findViewById(R.id.tv_bar_3);
        tvBar4 = rootView.findViewById(R.id.tv_bar_4);
        tvBar5 = rootView.findViewById(R.id.tv_bar_5);
        tvBar6 = rootView.findViewById(R.id.tv_bar_6);
        tvStartTime = rootView.findViewById(R.id.tv_start_time);
        tvTotalTime = rootView.findViewById(R.id.tv_total_time);
        initLineChart();
        initPieChart();
        addView(rootView);
    }

    private void initLineChart() {
        lineChart.setNoDataText("");// 没有数据时显示的文字
        lineChart.setDrawGridBackground(false);// 不显示网格
        lineChart.getDescription().setEnabled(false);// 不显示描述
        lineChart.setTouchEnabled(true);// 可点击

        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(true);
        lineChart.setPinchZoom(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.colorWhite40));
        xAxis.setDrawGridLines(false);// 不显示网格竖线
        xAxis.setDrawAxisLine(false);//不显示轴线
        // The x value is the sample index, and the formatter passes it to secsToMin2 as seconds. A
        // step of 1 keeps labels on whole samples.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return Utils.secsToMin2((int) value);
            }
        });
        AxisBase leftAxis = lineChart.getAxisLeft();
        // The y range of 20 to 100 fits the intensity percentages plotted by setBpmData. Points
        // outside it fall off the visible area.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(20f);
        leftAxis.setDrawGridLines(false);// 不显示网格横线
        leftAxis.setGranularityEnabled(false);
        leftAxis.setDrawLabels(false);//y轴字隐藏
        leftAxis.setDrawAxisLine(false);//轴线隐藏

        lineChart.getAxisRight().setEnabled(false);// 设置只显示左侧Y轴
        // Shows a window of 100 x units at first. setBpmData widens it only for long sessions.
        lineChart.setVisibleXRange(100, 100);//x轴坐标显示
        lineChart.getLegend().setEnabled(false);//不显示图例

    }

    private void initPieChart() {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.TRANSPARENT);

        pieChart.setTransparentCircleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleAlpha(110);

        // A 70% hole turns the pie into a thin ring, leaving room for the calorie text set in
        // initUI.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(30f);


        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(90);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(false);

        pieChart.getLegend().setEnabled(false);
    }


    /**
     * Parses every sample, plots its intensity and tallies zone counts, then stores each zone as a
     * whole percent of all samples in trainPlanCourse. A non-numeric sample makes Integer.parseInt
     * throw.
     */
    private void setBpmData() {

        ArrayList<Entry> values = new ArrayList<>();
        int arder = 0;//热身准备
        int warm = 0;//身体激活
        int hiit = 0;//脂肪燃烧
        int promote = 0;//耐力
        int lactate = 0;//乳酸
        int limit = 0;//极限
        for (int i = 0; i < hearts.size(); i++) {
            // Empty and zero samples get no point and no zone, but they still count in the divisor
            // below, so the six shares can add up to less than 100.
            if (!TextUtils.isEmpty(hearts.get(i)) && Integer.parseInt(hearts.get(i)) != 0) {
                double percent = HeartRateUtils.getStatusPercent(heartAlgorithm, Integer.parseInt(hearts.get(i)), staticBmp, age);
                percent = Utils.getRatioStatusPercent2(percent);
                // Uses the index in the full list as x, so skipped samples leave gaps in the time
                // axis rather than shifting later points left.
                Entry entry = new Entry(i, (float) percent);
                values.add(entry);
                // Upper bounds are inclusive. For example, 50.0 counts as warm-up, 65.3 as fat
                // burn and 90.01 as limit.
                if (percent <= 50.00) {
                    arder++;
                } else if (percent <= 60.00) {
                    warm++;
                } else if (percent <= 70.00) {
                    hiit++;
                } else if (percent <= 80.00) {
                    promote++;
                } else if (percent <= 90.00) {
                    lactate++;
                } else {
                    limit++;
                }
            }
        }

        // With no samples every count is 0, so dividing by 1 gives all-zero shares.
        int heartRateSize = hearts.size() == 0 ? 1 : hearts.size();//避免除以 0
        // Integer division truncates, so 3 of 7 samples gives 300 / 7 = 42. Truncation is another
        // reason the shares may total below 100.
        trainPlanCourse.setArderStatus(arder * 100 / heartRateSize);
        trainPlanCourse.setWarmStatus(warm * 100 / heartRateSize);
        trainPlanCourse.setHiitStatus(hiit * 100 / heartRateSize);
        trainPlanCourse.setPromoteStatus(promote * 100 / heartRateSize);
        trainPlanCourse.setLactateStatus(lactate * 100 / heartRateSize);
        trainPlanCourse.setLimitStatus(limit * 100 / heartRateSize);


        // When a data set already exists its points are replaced in place and the chart is told to
        // refresh. Otherwise a styled set is created once.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            // For more than 500 samples the window may show up to 500 units and scrolls to the
            // last sample, so the end of the session is in view.
            if (hearts.size() > 500) {
                lineChart.setVisibleXRange(100, 500);//x轴坐标显示
                lineChart.moveViewToX(hearts.size());
            }
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        } else {
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);

            set1.setColor(getContext().getResources().getColor(R.color.colorGreen));
            set1.setLineWidth(1.5f);
            set1.setDrawCircleHole(false);
            set1.setDrawFilled(false);
            set1.setDrawCircles(false);//折点不显示
            set1.setDrawValues(false);//不显示坐标点的数据
            set1.setHighlightEnabled(false);//点击高亮不显示

            // Smooths the line between samples. It changes only the drawing; the plotted values
            // stay the same.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            // create a data object with the data sets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData data = new LineData(dataSets);

            // set data
            lineChart.setData(data);
        }
    }

    /**
     * Builds six slices from the zone shares that setBpmData stored, highest zone first, each
     * paired with its own color. A zone at 0 yields an empty slice.
     */
    private void setPieData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        // Slice order and colors must stay in step with the tvBar1 to tvBar6 labels set in initUI.
        entries.add(new PieEntry(trainPlanCourse.getLimitStatus()));
        colors.add(getContext().getResources().getColor(R.color.colorRed));
        entries.add(new PieEntry(trainPlanCourse.getLactateStatus()));
        colors.add(getContext().getResources().getColor(R.color.colorOrange));
        entries.add(new PieEntry(trainPlanCourse.getPromoteStatus()));
        colors.add(getContext().getResources().getColor(R.color.colorYellow));
        entries.add(new PieEntry(trainPlanCourse.getHiitStatus()));
        colors.add(getContext().getResources().getColor(R.color.colorGreen));
        entries.add(new PieEntry(trainPlanCourse.getWarmStatus()));
        colors.add(getContext().getResources().getColor(R.color.colorBlue));
        entries.add(new PieEntry(trainPlanCourse.getArderStatus()));
        colors.add(getContext().getResources().getColor(R.color.colorGrey));
        PieDataSet set = new PieDataSet(entries, "");

        set.setSliceSpace(0f);//每个数据块之间的空间
        set.setSelectionShift(5f);

        // This seventh color comes after the six slices, so no slice uses it.
        colors.add(ColorTemplate.getHoloBlue());

        set.setColors(colors);
        PieData data = new PieData(set);
        // Returns an empty string for every value so slices carry no numeric labels. The
        // percentages appear in the text labels instead.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        pieChart.setData(data);

        pieChart.invalidate();

    }

    /**
     * Entry point: fills all charts and labels from the session. The duration is shown as given,
     * followed by the minutes unit, and age is passed on to the intensity calculation.
     */
    public void initUI(TrainPlanCourse trainPlanCourse, int duration, int age) {
        this.trainPlanCourse = trainPlanCourse;
        maxBmp = trainPlanCourse.getMaxAgeHeartRate();
        staticBmp = trainPlanCourse.getStaticHeartRate();

        this.age = age;

        heartAlgorithm = trainPlanCourse.getHeartRateCalculationType();
        // Only calculation types 1 and 2 from the session are used. Any other value, such as 0,
        // falls back to the algorithm stored in preferences.
        heartAlgorithm = (heartAlgorithm == 1 || heartAlgorithm == 2) ? heartAlgorithm : PreferUtils.getHeartAlgorithm();

        hearts = Utils.strToArrayList(trainPlanCourse.getActualHeartRate(), ";");

        // Must run before the center text, zone labels and setPieData below, because it fills the
        // zone shares they read.
        setBpmData();

        pieChart.setCenterTextColor(getContext().getResources().getColor(R.color.colorFont4));
        // The center text is the session's getHiit value under a calorie caption. Both font sizes
        // are larger on tablets.
        CharSequence ss1 = new SpanUtils()
                .append("燃脂/kcal\n\n")
                .setFontSize(QMUIDeviceHelper.isTablet(getContext()) ? 22 : 12, true)
                .append(trainPlanCourse.getHiit() + "")
                .setFontSize(QMUIDeviceHelper.isTablet(getContext()) ? 60 : 40, true)
                .setTypeface(Utils.getDinCondensedBoldTypeface(getContext())).create();
        pieChart.setCenterText(ss1);


        tvAverageHeartRate.setText("平均心率：" + trainPlanCourse.getAveHeartRate() + "bpm");
        tvMaxHeartRate.setText("最高：" + trainPlanCourse.getMaxHeartRate() + "bpm");
        tvMinHeartRate.setText("最低：" + trainPlanCourse.getMinHeartRate() + "bpm");

        tvBar1.setText("极限锻炼 " + trainPlanCourse.getLimitStatus() + "%");
        tvBar2.setText("无氧代谢 " + trainPlanCourse.getLactateStatus() + "%");
        tvBar3.setText("耐力运动 " + trainPlanCourse.getPromoteStatus() + "%");
        tvBar4.setText("脂肪燃烧 " + trainPlanCourse.getHiitStatus() + "%");
        tvBar5.setText("身体激活 " + trainPlanCourse.getWarmStatus() + "%");
        tvBar6.setText("热身准备 " + trainPlanCourse.getArderStatus() + "%");

        tvStartTime.setText(DateUtils.timestamp2Str(trainPlanCourse.getStartTime(), "HH:mm"));
        tvTotalTime.setText(duration + "分钟");
        // Runs last because it needs the zone shares already written by setBpmData.
        setPieData();

    }
}
