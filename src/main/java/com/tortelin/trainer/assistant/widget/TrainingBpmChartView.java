/*
 * Shows a live heart-rate panel with the current reading, a zone percentage with a coloured label,
 * the accumulated calories and a line chart of the readings. The caller owns the list passed to
 * setHearts and hands each new value to setBpm, which updates the min and max and then runs
 * initUI. initUI recomputes calories over the whole list, updates the chart through setData, and
 * counts the reading into one of six zone counters. The resting rate is estimated from early
 * readings and feeds the zone percentage together with the age from initData. The zone getters
 * later read the counters back as shares of all counted readings.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseScanActivity;
import com.tortelin.trainer.assistant.enums.HeartRateCalculationType;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.utils.Utils;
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

public class TrainingBpmChartView extends FrameLayout {

    /**
     * 平均心率
     */
    private int averageHeartRate = 0;

    /**
     * 最大心率
     */
    private int maxHeartRate = 0;

    /**
     * 最小心率
     */
    private int minHeartRate = 100;

    /**
     * Counts readings at or below 50%. It and the other five zone counters are each raised by one
     * per positive reading in initUI, chosen by percentage band.
     */
    private int arderStatus;

    /**
     * Set by getCalorie() to the last computed total; getTotalCalorie truncates it.
     */
    private double calorie;

    View rootView;

    /**
     * Counts readings above 60% and up to 70%.
     */
    private int hiitStatus;

    private int sexType = SexType.Male.value();

    /**
     * Used only in the calorie formula. initData keeps the current value when it is passed a null
     * weight.
     */
    private double weight = 50.0;

    /**
     * 前5次心跳平均值
     */
    private int staticBpm = 0; // 静息心率

    /**
     * 静息心率数
     */

    private int averageStaticBpmNum = 0;

    /**
     * Counts readings above 80% and up to 90%.
     */
    private int lactateStatus;

    TextView tvCal;

    TextView tvCurrentBodyStatusHint;
    TextView tvCurrentBodyStatus;
    TextView tvCurrentBpm;

    /**
     * 变更设备
     */
    TextView tvChangeDevice;

    /**
     * Counts readings above 90%.
     */
    private int limitStatus;

    private int maxAgeHeartRate;

    /**
     * 年龄
     */
    private int age = 20;

    /**
     * Counts readings above 70% and up to 80%.
     */
    private int promoteStatus;


    /**
     * Shared by setData, which stores the value after Utils.getRatioStatusPercent2, and initUI,
     * which then overwrites it with the raw percentage.
     */
    double statusPercent; // 当前心率各个阶段 百分比

    LineChart mChart;

    /**
     * setHearts replaces this with the caller's list, and this class never appends to it. Calorie,
     * resting-rate and chart code read it and skip 0 entries.
     */
    private List<Integer> hearts = new ArrayList<Integer>();

    private int currentCourseCostTime = 0;

    /**
     * Counts readings above 50% and up to 60%.
     */
    private int warmStatus;

    StaticBpmListener staticBpmListener;

    private int heartRateAlgorithm = HeartRateCalculationType.RESERVED_HEART_RATE.value();

    private void init() {
        // The context must be an Activity because of this cast.
        rootView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.widget_training_bpm_chart, this, false);
        tvCal = rootView.findViewById(R.id.tv_cal);
        tvCurrentBodyStatusHint = rootView.findViewById(R.id.tv_current_body_status_hint);
        tvCurrentBodyStatus = rootView.findViewById(R.id.tv_current_body_status);
        tvCurrentBpm = rootView.findViewById(R.id.tv_current_bpm);
        tvChangeDevice = rootView.findViewById(R.id.tv_change_device);
        mChart = rootView.findViewById(R.id.chart);

        initChart();

        Utils.setDinCondensedBoldTypeface(getContext(), tvCurrentBodyStatus);
        Utils.setDinCondensedBoldTypeface(getContext(), tvCal);
        Utils.setDinCondensedBoldTypeface(getContext(), tvCurrentBpm);
        addView(rootView);
    }

    private void initChart() {
        mChart.setNoDataText(""); // 绘制数据 默认提示
        mChart.setDrawGridBackground(false);// 是否显示表格颜色。默认false
        mChart.getDescription().setEnabled(false); // 不显示描述

        // enable touch gestures
        mChart.setTouchEnabled(true); // 触摸开

        // enable dragging, disable scaling
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);

        mChart.setPinchZoom(false);


        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTextColor(getContext().getResources().getColor(R.color.colorWhite40));
        xAxis.setDrawGridLines(false); // 不显示网格

        xAxis.setDrawAxisLine(false); // 不显示轴
        xAxis.setGranularity(1f);

        // Each x value is a reading's index in hearts; it is truncated to an int and handed to
        // Utils.secsToMin2.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int t = (int) value;
                return Utils.secsToMin2(t);
            }
        });


        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(20f);

        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        mChart.getLegend().setEnabled(false);

        mChart.setVisibleXRange(10f, 10f);
    }

    /**
     * Averages the first 5 readings within 50..90 and stores 95% of it once, while staticBpm is
     * still 0. For example, readings averaging 70 give 66. With fewer than 5 samples nothing is
     * stored, and later calls keep the stored value because staticBpm is no longer 0.
     */
    private void setAverageStaticHeart() {
        int total = 0;
        averageStaticBpmNum = 0;

        // 取前5个处于静息范围内的心率
        for (int i = 0; i < hearts.size(); i++) {
            if (hearts.get(i) >= 50 && hearts.get(i) <= 90) {
                if (averageStaticBpmNum >= 5) {
                    break;
                }
                averageStaticBpmNum++;
                total += hearts.get(i);
            }
        }

        if (staticBpm == 0 && total != 0 && averageStaticBpmNum >= 5) {
            staticBpm = (int) ((double) total / averageStaticBpmNum * 0.95);
            if (staticBpmListener != null) {

                staticBpmListener.staticBpmValChange(staticBpm);
            }
        }

    }


    private void setData(int bpm) {

        ArrayList<Entry> values = new ArrayList<Entry>();

        // averageStaticBpmNum stays below 5 until five readings within 50..90 exist. Until then
        // the resting estimate is recomputed on every call, and afterwards it is skipped.
        if (averageStaticBpmNum < 5)
            setAverageStaticHeart();

        // After the first call the chart already holds one data set, so only the new reading is
        // appended at x = hearts.size() - 1. That position matches this bpm only if the caller has
        // already added it to the list.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            LineDataSet dataSet = (LineDataSet) mChart.getData().getDataSetByIndex(0);

            statusPercent = Utils.getRatioStatusPercent2(getStatusPercent(bpm));
            dataSet.addEntry(new Entry(hearts.size() - 1, (float) statusPercent));

            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        } else {

            // On the first call the whole list is plotted. Each non-zero reading sits at its own
            // index, so 0 readings are left out but keep their positions.
            for (int i = 0; i < hearts.size(); i++) {

                if (hearts.get(i) != 0) {

                    statusPercent = Utils.getRatioStatusPercent2(getStatusPercent(hearts.get(i)));
                    values.add(new Entry(i, (float) statusPercent));
                }

            }
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColor(getContext().getResources().getColor(R.color.colorGreen));
            set1.setLineWidth(1.5F);
            set1.setDrawCircleHole(false);
            set1.setDrawFilled(false);
            set1.setDrawCircles(false); // 不显示点
            set1.setDrawValues(false); // 不显示数值
            set1.setHighlightEnabled(false);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);

            // set data
            mChart.setData(data);
        }

    }


    /**
     * 热身准备所占百分比
     */
    public int getArderStatus() {
        // Returns an integer share of all zone-counted readings, truncated; for example, 3 of 12
        // gives 25. The other zone getters work the same way.
        return (int) ((double) arderStatus / getTotalStatus() * 100.0);
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    /**
     * Sums and counts the non-zero readings. At the last index it turns their average into
     * calories over count / 60 minutes, using 0 when the formula goes negative. For example,
     * readings 100, 0, 120 give an average of 110 over 2/60 of a minute. An empty or all-zero list
     * leaves averageHeartRate unchanged and sets the total to 0.
     */
    public void getCalorie() {
        int totalBpm = 0;
        int current = 0;
        double total_calorie = 0.;

        for (int i = 0; i < hearts.size(); i++) {
            if (hearts.get(i) != 0) {
                current++;
                totalBpm += hearts.get(i);
            }
            if (i == (hearts.size() - 1)) {
                if (current > 0) {
                    averageHeartRate = totalBpm / current;
                    double timeSecond = current / 60.0; // 分钟数

                    total_calorie += getCalorie(averageHeartRate, timeSecond) > 0 ? getCalorie(averageHeartRate, timeSecond) : 0.0;
                    current = 0;
                    totalBpm = 0;
                }
            }
        }

        KJLoger.debug("hearts" + hearts.size());

        calorie = total_calorie;

        tvCal.setText((int) total_calorie + " kcal");
    }


    public int getCurrentCourseCostTime() {
        return currentCourseCostTime;
    }

    public List<Integer> getHearts() {
        return hearts;
    }

    public int getHiitStatus() {
        return (int) ((double) hiitStatus / getTotalStatus() * 100.0);
    }

    public int getLactateStatus() {
        return (int) ((double) lactateStatus / getTotalStatus() * 100.0);
    }

    public int getLimitStatus() {
        return (int) ((double) limitStatus / getTotalStatus() * 100.0);
    }

    public int getMaxAgeHeartRate() {
        return 220 - age;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public int getPromoteStatus() {
        return (int) ((double) promoteStatus / getTotalStatus() * 100.0);
    }

    public int getStaticBpm() {
        // Falls back to 70 while no resting rate is known. getStatusPercent reads the field
        // directly and uses 0 in that case.
        return staticBpm == 0 ? 70 : staticBpm;
    }

    /**
     * 获取心率百分比
     *
     * @param heart_rate 心率值
     */
    public double getStatusPercent(int heart_rate) {
        // For example, rate 150, resting 66 and age 20 give 84 / 134 ≈ 62.7 in this branch and 150
        // / 200 * 100 = 75 in the other. Neither result is clamped to 0..100.
        if (heartRateAlgorithm == HeartRateCalculationType.RESERVED_HEART_RATE.value()) {
            return (((double) heart_rate - staticBpm) / (220 - staticBpm - age) * 100);
        } else {
            return ((double) heart_rate / (220 - age)) * 100;
        }

    }

    public int getTotalCalorie() {
        return (int) calorie;
    }

    /**
     * 获取总数
     */

    public int getTotalStatus() {
        int total = limitStatus + lactateStatus + promoteStatus + hiitStatus + warmStatus + arderStatus;
        // Returns 1 when nothing has been counted, so the zone getters yield 0 instead of dividing
        // by zero.
        return total == 0 ? 1 : total;
    }

    public int getWarmStatus() {
        return (int) ((double) warmStatus / getTotalStatus() * 100.0);
    }

    /**
     * Calls init() directly rather than delegating, so every constructor inflates the layout
     * exactly once.
     */
    public TrainingBpmChartView(@NonNull Context context) {
        super(context);
        init();
    }

    public TrainingBpmChartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrainingBpmChartView(Context context,
                                @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init();
    }

    public void initData(int sexType, int age, Double weight) {
        this.sexType = sexType;
        this.age = age;
        // A null weight keeps the previous value, 50.0 unless set before.
        if (weight != null)
            this.weight = weight;

        // Also copies age into the static BaseScanActivity.age, which is visible outside this
        // view.
        BaseScanActivity.age = age;

    }


    public void initUI(int bpm) {
        int len = 0;

        if (null != hearts) {
            len = hearts.size();
        }
        tvCurrentBpm.setText("" + bpm);

        // Calories are recomputed over the whole list on every reading, before the chart is
        // updated.
        getCalorie();
        setData(bpm);
        // Readings of 0 or below still update the text, calories and chart, but they count toward
        // no zone.
        if (bpm > 0) {
            statusPercent = getStatusPercent(bpm);

            tvCurrentBodyStatus.setText((int) statusPercent + "%");

            // Bands include their upper bound, so 50 counts in this first band and 50.1 in the
            // next. In this band the percentage text is replaced by --.
            if (statusPercent <= 50) {
                tvCurrentBodyStatus.setText("--");
                arderStatus++;
                tvCurrentBodyStatusHint.setText("热身准备");
                tvCurrentBodyStatusHint.setTextColor(getContext().getResources().getColor(R.color.colorGrey));
                tvCurrentBodyStatus.setTextColor(getContext().getResources().getColor(R.color.colorGrey));
            } else if (statusPercent <= 60) {
                warmStatus++;
                tvCurrentBodyStatusHint.setText("身体激活");
                tvCurrentBodyStatusHint.setTextColor(getContext().getResources().getColor(R.color.colorBlue));

                tvCurrentBodyStatus.setTextColor(getContext().getResources().getColor(R.color.colorBlue));
            } else if (statusPercent <= 70) {
                tvCurrentBodyStatusHint.setText("脂肪燃烧");
                tvCurrentBodyStatusHint.setTextColor(getContext().getResources().getColor(R.color.colorGreen));
                tvCurrentBodyStatus.setTextColor(getContext().getResources().getColor(R.color.colorGreen));
                hiitStatus++;

            } else if (statusPercent <= 80) {
                promoteStatus++;
                tvCurrentBodyStatusHint.setText("耐力运动");
                tvCurrentBodyStatusHint.setTextColor(getContext().getResources().getColor(R.color.colorYellow));
                tvCurrentBodyStatus.setTextColor(getContext().getResources().getColor(R.color.colorYellow));
            } else if (statusPercent <= 90) {

                lactateStatus++;
                tvCurrentBodyStatusHint.setText("无氧代谢");
                tvCurrentBodyStatusHint.setTextColor(getContext().getResources().getColor(R.color.colorOrange));
                tvCurrentBodyStatus.setTextColor(getContext().getResources().getColor(R.color.colorOrange));
            } else {
                limitStatus++;
                tvCurrentBodyStatusHint.setText("极限锻炼");
                tvCurrentBodyStatusHint.setTextColor(getContext().getResources().getColor(R.color.colorRed));
                tvCurrentBodyStatus.setTextColor(getContext().getResources().getColor(R.color.colorRed));
            }


        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setBpm(int val) {
        // Zero readings are dropped entirely, with no min, max, text, calorie or chart update.
        if (val == 0) {
            return;
        }

        // minHeartRate starts at 100; the first positive reading replaces it, later ones only lower it.
        if (val > 0 && (maxHeartRate == 0 || minHeartRate > val)) {
            minHeartRate = val;
        }

        // A negative value changes neither min nor max but still goes on to initUI.
        if (maxHeartRate < val) {
            maxHeartRate = val;
        }

        initUI(val);
    }

    public void setChangeDeviceListener(View.OnClickListener onClickListener) {
        tvChangeDevice.setOnClickListener(onClickListener);
    }

    public void setCurrentCourseCostTime(int currentCourseCostTime) {
        this.currentCourseCostTime = currentCourseCostTime;
    }

    /**
     * Keeps the caller's list itself, so readings the caller adds later are seen by every
     * calculation here.
     */
    public void setHearts(List<Integer> hearts) {
        this.hearts = hearts;
    }

    /**
     * A non-zero value here stops setAverageStaticHeart from replacing it or notifying the
     * listener.
     */
    public void setStaticBpm(int staticBpm) {
        this.staticBpm = staticBpm;
    }

    public void setStaticBpmListener(StaticBpmListener staticBpmListener) {
        this.staticBpmListener = staticBpmListener;
    }

    /**
     * 计算卡路里
     *
     * @param courseTime 分钟
     */
    private double getCalorie(int avg_bpm, double courseTime) {
        // Female and male use different coefficients, and any other sexType value gets the male
        // formula. courseTime is in minutes, and a negative result is clamped to 0 by
        // getCalorie().
        if (sexType == SexType.Female.value()) {
            return (age * 0.074 + weight * 0.1263 + avg_bpm * 0.4472 - 20.4022) * courseTime / 4.184;

        }
        return (age * 0.2017 + weight * 0.1988 + avg_bpm * 0.6309 - 55.0969) * courseTime / 4.184;

    }

    /**
     * Receives the resting rate when setAverageStaticHeart computes it. It is not called when
     * setStaticBpm sets the value.
     */
    public interface StaticBpmListener {
        void staticBpmValChange(int val);
    }
}
