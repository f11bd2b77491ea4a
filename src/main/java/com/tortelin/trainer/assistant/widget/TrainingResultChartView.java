/*
 * Shows a finished training session's heart-rate results in three ways: a line chart of per-sample
 * zone percentages, a ring chart of how much of the session fell in each zone, and text rows. The
 * constructors inflate the layout and style both charts once. initUI then takes a TrainPlanCourse
 * and splits its semicolon-separated heart-rate string into samples. setBpmData fills the line
 * chart from those samples and writes six zone shares back into the course object. The labels and
 * setPieData read those shares back from the course, so they only hold correct values after
 * setBpmData has run in the same initUI call.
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
import com.tortelin.trainer.assistant.utils.HeartRateUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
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

public class TrainingResultChartView extends FrameLayout {

    LineChart lineChart;
    PieChart pieChart;

    TextView tvVal;

    TextView tvBar1, tvBar2, tvBar3, tvBar4, tvBar5, tvBar6;

    /**
     * Raw heart-rate samples as strings, one per list position. Position i becomes the x value of
     * the i-th line entry, and empty or "0" items leave gaps in the line but still count toward
     * the share denominator.
     */
    private List<String> hearts=new ArrayList<>();

    private int maxBmp;  // 最大心率
    private int staticBmp; // 安静心率

    int age;

    /**
     * Selects the formula passed to HeartRateUtils.getStatusPercent. The value read here at
     * construction is replaced in initUI by the course's own type whenever that type is 1 or 2.
     */
    private int heartAlgorithm = PreferUtils.getHeartAlgorithm();

    View rootView;

    /**
     * Set by initUI. setBpmData and setPieData dereference it, so neither may run before initUI.
     */
    TrainPlanCourse trainPlanCourse;

    public TrainingResultChartView(@NonNull Context context) {
        super(context);
        init();
    }

    public TrainingResultChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainingResultChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The context is cast to Activity to reach its layout inflater, so this view can only be
        // built with an Activity context; any other context throws ClassCastException. Inflating
        // with attachToRoot false and calling addView at the end places the layout under this
        // FrameLayout after the child views are looked up and both charts are styled.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_training_result_chart, this, false);
        lineChart = (LineChart) rootView.findViewById(R.id.line_chart);
        pieChart = (PieChart) rootView.findViewById(R.id.pie_chart);
        tvVal = (TextView) rootView.findViewById(R.id.tv_val);
        tvBar1 = (TextView) rootView.findViewById(R.id.tv_bar_1);
        tvBar2 = (TextView) rootView.findViewById(R.id.tv_bar_2);
        tvBar3 = (TextView) rootView.findViewById(R.id.tv_bar_3);
        tvBar4 = (TextView) rootView.findViewById(R.id.tv_bar_4);
        tvBar5 = (TextView) rootView.findViewById(R.id.tv_bar_5);
        tvBar6 = (TextView) rootView.findViewById(R.id.tv_bar_6);

        initLineChart();
        initPieChart();

        addView(rootView);
    }

    private void initLineChart() {
        lineChart.setNoDataText("");
        lineChart.setDrawGridBackground(false);

        // no description text
        lineChart.getDescription().setEnabled(false);

        // enable touch gestures
        lineChart.setTouchEnabled(true);
        // enable dragging
        lineChart.setDragEnabled(true);

        // disable scaling on both axes, then allow it on the x-axis only
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(false);

        final XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.colorWhite40));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        // Granularity 1 keeps labels on whole x values, which are sample indices. The formatter
        // below casts each value to int and passes it to Utils.secsToMin2 as a count of seconds.
        xAxis.setGranularity(1f);

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return Utils.secsToMin2((int) value);
            }
        });

        final AxisBase leftY = lineChart.getAxisLeft();
        // The left axis is fixed to 20..100 with its labels hidden, so the line is drawn against a
        // constant percentage scale. Points outside that range fall beyond the plotted area rather
        // than rescaling the axis.
        leftY.setAxisMaximum(100f);
        leftY.setAxisMinimum(20f);
        leftY.setDrawGridLines(false);
        leftY.setGranularityEnabled(false);
        leftY.setDrawLabels(false);
        leftY.setDrawAxisLine(false);

        YAxis rightY = lineChart.getAxisRight();
        rightY.setEnabled(false);

        // This range is set before any data exists; the update path in setBpmData widens it for
        // long sessions.
        lineChart.setVisibleXRange(100,100);

        Legend l = lineChart.getLegend();
        l.setEnabled(false);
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

        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(30f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(90);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(false);

        pieChart.getLegend().setEnabled(false);
    }

    private void setBpmData() {

        ArrayList<Entry> values = new ArrayList<>();

        int redCount = 0;
        int orangeCount = 0;
        int yellowCount = 0;
        int greenCount = 0;
        int blueCount = 0;
        int greyCount = 0;


        for (int i = 0; i < hearts.size(); i++) {


            // Empty and zero samples are skipped, but they still count in length below. A
            // non-numeric item makes Integer.parseInt throw NumberFormatException, which aborts
            // the whole call.
            if (!TextUtils.isEmpty(hearts.get(i)) && Integer.parseInt(hearts.get(i)) != 0) {
                double hrPercent = Utils.getRatioStatusPercent2(HeartRateUtils.getStatusPercent(heartAlgorithm, Integer.parseInt(hearts.get(i)),staticBmp, age));

                values.add(new Entry(i, (float) hrPercent));

                // Each plotted value falls into exactly one of six bands, with inclusive upper
                // bounds: 50 goes to red, 50.5 to orange, 90 to blue, and anything above 90 to
                // grey.
                if (hrPercent <= 50) {
                    redCount++;
                } else if (hrPercent <= 60) {
                    orangeCount++;
                } else if (hrPercent <= 70) {
                    yellowCount++;
                } else if (hrPercent <= 80) {
                    greenCount++;
                } else if (hrPercent <= 90) {
                    blueCount++;
                } else {
                    greyCount++;
                }
            }
        }

        // avoid dividing by zero when there are no samples
        int length = hearts.size() == 0 ? 1 : hearts.size();

        // Shares use integer division on the full sample count, so they truncate and may sum to
        // less than 100. With hearts ["", "120", "0", "130"] and both valid samples in the yellow
        // band, yellowCount 2 gives 2*100/4 = 50 and every other share is 0. The results are
        // stored on the course object for the labels and setPieData to read.
        trainPlanCourse.setArderStatus(redCount *100/ length);
        trainPlanCourse.setWarmStatus(orangeCount *100/ length);
        trainPlanCourse.setHiitStatus(yellowCount *100/ length);
        trainPlanCourse.setPromoteStatus(greenCount *100/ length);
        trainPlanCourse.setLactateStatus(blueCount *100/ length);
        trainPlanCourse.setLimitStatus(greyCount *100/ length);



        // When the chart already has data, the first data set is reused, so a repeated initUI
        // replaces its points instead of stacking a second line. The first call always takes the
        // else branch.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);


            // Only on this reuse path do sessions over 500 samples get a visible window of 100 to
            // 500 x units. The view scrolls to the sample count rounded down to a hundred, so 1234
            // samples move it to x 1200.
            if (hearts.size() > 500){
                lineChart.setVisibleXRange(100,500);
                lineChart.moveViewToX(hearts.size() / 100 * 100);
            }

            // Both notifications are needed: the data object recomputes its bounds from the
            // replaced values, then the chart recomputes its axes, before invalidate redraws.
            lineChart.getData().notifyDataChanged();

            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        }else {
            LineDataSet set1;

            set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);

            set1.setColor(getContext().getResources().getColor(R.color.colorGreen));
            set1.setLineWidth(1.5f);
            set1.setDrawCircleHole(false);
            set1.setDrawFilled(false);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);


            set1.setHighlightEnabled(false);
            // Horizontal Bezier smooths the line between samples. With circles, values and
            // highlights off, only the curve itself is drawn.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            lineChart.setData(data);
        }

    }

    /**
     * Builds six slices from the shares stored by setBpmData, in the same order as the
     * tvBar1..tvBar6 labels in initUI. Each slice is paired by index with a color from the colors
     * list, and a share of 0 yields a zero-size slice.
     */
    private void setPieData() {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        ArrayList<Integer> colors = new ArrayList<>();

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

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // The formatter returns an empty string, so slices carry no value labels; the center text
        // set in initUI is the only text inside the ring.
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
     * Must be called after construction for the charts to show data. A second call reuses the
     * existing line data set and replaces the pie data.
     */
    public void initUI(TrainPlanCourse mTrainPlanCourse, int age) {

        this.trainPlanCourse = mTrainPlanCourse;

        this.maxBmp = trainPlanCourse.getMaxAgeHeartRate();
        this.staticBmp = trainPlanCourse.getStaticHeartRate();

        this.age = age;

        heartAlgorithm = mTrainPlanCourse.getHeartRateCalculationType();

        // fall back to the user's preferred algorithm when the course has no valid type
        if (heartAlgorithm != 1 && heartAlgorithm != 2) {
            heartAlgorithm = PreferUtils.getHeartAlgorithm();
        }

        // The heart-rate string is split on semicolons into the sample list. setBpmData reads this
        // list together with staticBmp, age and heartAlgorithm, which are all assigned above.
        hearts = Utils.strToArrayList(trainPlanCourse.getActualHeartRate(),";");

        // Has to run before the labels and setPieData below, because it computes the six shares
        // they read from the course.
        setBpmData();

        pieChart.setCenterTextColor(getContext().getResources().getColor(R.color.colorFont4));
        pieChart.setCenterText(new SpanUtils().append("燃脂/kcal\n\n").setFontSize(14, true)
                .append("" + trainPlanCourse.getHiit()).setFontSize(50, true)
                .setTypeface(Utils.getDinCondensedBoldTypeface(getContext()))
                .create());

        // Average, maximum and minimum heart rate come straight from the course getters; they are
        // not derived from the parsed samples.
        tvVal.setText("平均心率："+trainPlanCourse.getAveHeartRate()+"bpm 最高："+trainPlanCourse.getMaxHeartRate()+"bpm 最低："+trainPlanCourse.getMinHeartRate()+"bpm");

        tvBar1.setText("极限锻炼 "+trainPlanCourse.getLimitStatus()+"%");
        tvBar2.setText("无氧代谢 "+trainPlanCourse.getLactateStatus()+"%");
        tvBar3.setText("耐力运动 "+trainPlanCourse.getPromoteStatus()+"%");
        tvBar4.setText("脂肪燃烧 "+trainPlanCourse.getHiitStatus()+"%");
        tvBar5.setText("身体激活 "+trainPlanCourse.getWarmStatus()+"%");
        tvBar6.setText("热身准备 "+trainPlanCourse.getArderStatus()+"%");

        // Runs last, once the shares exist, so the ring matches the percentages shown on the six
        // labels.
        setPieData();
    }
}
