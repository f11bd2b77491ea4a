/*
 * Shows one trainee's live heart rate during a course session: current bpm, a running calorie
 * total, an effort percentage and a line chart of effort over time, while counting samples in six
 * effort zones. onCreateView binds the views and calls initData, which registers with EventBus,
 * reads the profile from the arguments and fetches the shared TrainingTrainee from
 * TrainingCourseManager. Each BleHeartRateEvent updates min and max, recalculates calories,
 * redraws the chart through setData and bumps one zone counter. The trainee object is the shared
 * state: its heart-rate list, static bpm and zone counters are read and written here, and the
 * public getters summarise them.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.WidgetTrainingBpmChart2Binding;
import com.tortelin.trainer.assistant.domain.train.TrainingTrainee;
import com.tortelin.trainer.assistant.events.UpdateStaticBpmEvent;
import com.tortelin.trainer.assistant.events.ble.BleHeartRateEvent;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.utils.BodyInfoUtils;
import com.tortelin.trainer.assistant.utils.HeartRateUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartRateChartFragment extends BaseFragment {

    private int age;
    private WidgetTrainingBpmChart2Binding binding;
    LineChart mChart;
    SegmentedGroup mSegmentedGroup;
    TextView tvCal, tvCurrentBodyStatus, tvCurrentBpm;
    RadioButton rbAll;
    private int sexType;
    /**
     * Can be null when the manager has no match; onEvent, getCalorie, setStatus and the public
     * getters return early in that case.
     */
    TrainingTrainee trainingTrainee;
    private int staticBpm;//静息心率
    private double weight;
    private long traineeId;
    private long planCourseId;

    /**
     * Written only when at least one sample reaches 58 bpm, so otherwise it keeps its previous
     * value.
     */
    private int averageHeartRate = 0;//计算平均心率，过滤低于kcal平均消耗心率
    /**
     * Never exceeds five, because setAverageStaticHeart resets it and stops counting at five.
     */
    private int averageStaticBpmNum = 0;//计算静息心率样本数

    /**
     * Written by setData and then read by onEvent to choose a zone; it holds the value after
     * Utils.getRatioStatusPercent2 and is not clamped on that path.
     */
    double statusPercent;//当前状态
    private double calorie;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = WidgetTrainingBpmChart2Binding.inflate(inflater, container, false);
        mSegmentedGroup = binding.segmented;
        tvCal = binding.tvCal;
        tvCurrentBodyStatus = binding.tvCurrentBodyStatus;
        tvCurrentBpm = binding.tvCurrentBpm;
        mChart = binding.chart;
        rbAll = binding.rbAll;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, which runs on every onCreateView; EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    private void initChart() {
        mChart.setNoDataText("");
        mChart.setDrawGridBackground(false);

        // no description text
        mChart.getDescription().setEnabled(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable dragging, disable scaling
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.colorFont4));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        // X values are indices into the heart-rate list, passed to Utils.secsToMin2 as seconds.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return Utils.secsToMin2((int) value);
            }
        });

        AxisBase leftAxis = mChart.getAxisLeft();
        // The Y axis is pinned to 20..100 with hidden labels, so the effort curve keeps a steady
        // scale while the user drags.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(20f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);

        AxisBase rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * The argument keys must match the ones initData reads back.
     */
    public static HeartRateChartFragment newInstance(long traineeId, long planCourseId, int sex, int age, double weight) {

        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putLong("planCourseId", planCourseId);
        bundle.putInt("sexType", sex);
        bundle.putInt("age", age);
        bundle.putDouble("weight", weight);

        HeartRateChartFragment fragment = new HeartRateChartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initData() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // Without arguments the profile fields stay zero, which feeds zero age and weight into the
        // calorie and percent formulas.
        if (bundle != null) {
            sexType = bundle.getInt("sexType");
            age = bundle.getInt("age");
            weight = bundle.getDouble("weight");
            traineeId = bundle.getLong("traineeId");
            planCourseId = bundle.getLong("planCourseId");
        }

        trainingTrainee = TrainingCourseManager.getInstance().getTrainingTrainee(planCourseId, traineeId);
        tvCurrentBpm.setText("--");
        tvCal.setText("--");
        tvCurrentBodyStatus.setText("--");
        Utils.setDinCondensedBoldTypeface(_mActivity, tvCurrentBpm);
        Utils.setDinCondensedBoldTypeface(_mActivity, tvCal);
        Utils.setDinCondensedBoldTypeface(_mActivity, tvCurrentBodyStatus);

        // A null trainee throws here and is caught, so staticBpm falls through to zero.
        try {
            staticBpm = trainingTrainee.getStaticBpm();
        } catch (Exception e) {
            staticBpm = 0;
        }

        // 62 is the starting resting rate until setAverageStaticHeart derives one from recorded
        // samples.
        if (staticBpm == 0) {
            staticBpm = 62;
        }
        initChart();

        mSegmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Rebuilding with isTypeChange true switches between the 60-point window and the
                // full history; the bpm argument is not read on that path.
                initChart();
                if (trainingTrainee != null && trainingTrainee.getHeartRates().size() > 0)
                    setData(trainingTrainee.getHeartRates().get(trainingTrainee.getHeartRates().size() - 1), true);
            }
        });
    }

    // 卡路里计算
    public void getCalorie() {
        if (trainingTrainee == null) return;

        double calorieTmp = 0;

        // One pass over the list; the block at the end of the list turns the accumulated sum into
        // a single calorie figure for the whole session.
        for (int i = 0, sumHeart = 0, averageHeart = 0, nSucc = 0; i < trainingTrainee.getHeartRates().size(); ) {
            // Only samples of 58 bpm or more count, so dropouts and very low readings do not lower
            // the average.
            if (trainingTrainee.getHeartRates().get(i) != 0 && trainingTrainee.getHeartRates().get(i) >= 58) {
                sumHeart += trainingTrainee.getHeartRates().get(i);
                nSucc++;
            }
            i++;
            // Fires once, after the last sample, and only if some sample qualified. Example: 60,
            // 70, 0, 80 gives sum 210, nSucc 3, average 70 and 0.05 minutes.
            if (i == trainingTrainee.getHeartRates().size() && nSucc > 0) {
                averageHeart = sumHeart / nSucc;
                // Treats each counted sample as one second, so 120 samples become 2 minutes.
                double minutes = nSucc / 60.0;
                double tmp = BodyInfoUtils.getCalorie(averageHeart, minutes, sexType, age, weight);
                averageHeartRate = averageHeart;
                if (tmp > 0) {
                    calorieTmp += tmp;
                }
                nSucc = 0;
                averageHeart = 0;
                sumHeart = 0;
            }
        }
        // Recomputed from scratch on every call rather than added to the previous total.
        calorie = calorieTmp;
        tvCal.setText((int) calorie + " kcal");
    }

    /**
     * 实时心率
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleHeartRateEvent event) {
        // A zero reading is ignored entirely: no min or max update, no chart point and no zone
        // count.
        if (event.getHeartRate() == 0 || trainingTrainee == null) {
            return;
        }

        // A minimum of zero means none recorded yet, so the first valid reading always becomes the
        // minimum.
        if (event.getHeartRate() > 0 && (trainingTrainee.getMinHeartRate() == 0 || trainingTrainee.getMinHeartRate() > event.getHeartRate())) {
            trainingTrainee.setMinHeartRate(event.getHeartRate());
        }

        if (trainingTrainee.getMaxHeartRate() < event.getHeartRate()) {
            trainingTrainee.setMaxHeartRate(event.getHeartRate());
        }

        // Reading the trainee's list size gives the chart's x position; this handler itself does
        // not append the reading to that list.
        tvCurrentBpm.setText(event.getHeartRate() + "");
        getCalorie();
        // The label shows the raw percentage clamped to 0..100, while zone counting below uses
        // statusPercent from setData.
        int p = (int) HeartRateUtils.getStatusPercent(PreferUtils.getHeartAlgorithm(), event.getHeartRate(), staticBpm, age);
        if (p < 0) {
            p = 0;
        }
        if (p > 100) {
            p = 100;
        }
        tvCurrentBodyStatus.setText(p + "%");
        // Must run before the zone branch, because it sets statusPercent for this reading on the
        // incremental path.
        setData(event.getHeartRate(), false);


        // Each event adds one to exactly one zone: up to 50, 60, 70, 80, 90, and everything above
        // 90 as limit.
        if (statusPercent <= 50) {
            trainingTrainee.setArderStatus(trainingTrainee.getArderStatus() + 1);
        } else if (statusPercent <= 60) {
            trainingTrainee.setWarmStatus(trainingTrainee.getWarmStatus() + 1);

        } else if (statusPercent <= 70) {
            trainingTrainee.setHiitStatus(trainingTrainee.getHiitStatus() + 1);

        } else if (statusPercent <= 80) {
            trainingTrainee.setPromoteStatus(trainingTrainee.getPromoteStatus() + 1);
        } else if (statusPercent <= 90) {
            trainingTrainee.setLactateStatus(trainingTrainee.getLactateStatus() + 1);

        } else {
            trainingTrainee.setLimitStatus(trainingTrainee.getLimitStatus() + 1);

        }
    }

    private void setData(int bpm, boolean isTypeChange) {
        ArrayList<Entry> values = new ArrayList<>();
        // setAverageStaticHeart leaves the counter at five or less, so this condition holds and
        // the estimate is refreshed on each call.
        if (averageStaticBpmNum <= 5) {
            setAverageStaticHeart();
        }

        // Appends one point when the chart already has a dataset; otherwise, or on a mode switch,
        // the whole dataset is rebuilt.
        if (!isTypeChange && mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            statusPercent = Utils.getRatioStatusPercent2(HeartRateUtils.getStatusPercent(PreferUtils.getHeartAlgorithm(), bpm, staticBpm, age));
            //非全部模式下只保留最近60个点，曲线滚动显示
            if (!rbAll.isChecked() && trainingTrainee.getHeartRates().size() > 60) {
                set1.removeEntry(0);
            }
            // The x value is the last index of the list, matching the indices used when
            // rebuilding.
            set1.addEntry(new Entry(trainingTrainee.getHeartRates().size() - 1, (float) statusPercent));

            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
            mChart.invalidate();
        } else {
            // Full history is drawn when the all button is checked or when there are 60 samples or
            // fewer.
            if (rbAll.isChecked() || trainingTrainee.getHeartRates().size() <= 60) {
                for (int i = 0; i < trainingTrainee.getHeartRates().size(); i++) {
                    // Zero samples are skipped, leaving gaps in x; statusPercent ends as the last
                    // non-zero sample's value.
                    if (trainingTrainee.getHeartRates().get(i) != 0) {

                        statusPercent =
                                Utils.getRatioStatusPercent2(
                                        HeartRateUtils.getStatusPercent(PreferUtils.getHeartAlgorithm(),
                                                trainingTrainee.getHeartRates().get(i),
                                                staticBpm, age));

                        values.add(new Entry(i, (float) statusPercent));
                    }
                }
            } else {
                // Only the last 60 indices are plotted, keeping their original index as x so the
                // time labels stay correct.
                for (int i = trainingTrainee.getHeartRates().size() - 60; i < trainingTrainee.getHeartRates().size(); i++) {
                    int p = trainingTrainee.getHeartRates().get(i);
                    if (p != 0) {
                        statusPercent = Utils.getRatioStatusPercent2(HeartRateUtils.getStatusPercent
                                (PreferUtils.getHeartAlgorithm(), trainingTrainee.getHeartRates().get(i), staticBpm, age));
                        values.add(new Entry(i, (float) statusPercent));
                    }
                }
            }

            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);
            set1.setColor(getContext().getResources().getColor(R.color.colorBlue));
            set1.setLineWidth(1.5f);
            set1.setDrawCircleHole(false);
            set1.setDrawFilled(false);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setHighlightEnabled(false);

            // Horizontal bezier smooths the curve between per-second points without overshooting
            // vertically between equal values.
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
     * 静息心率计算
     */
    private void setAverageStaticHeart() {

        // The counter restarts on every call, so the estimate always comes from the first matching
        // samples in the list.
        averageStaticBpmNum = 0;
        int sumStaticHeart = 0;
        for (int i = 0; i < trainingTrainee.getHeartRates().size(); i++) {
            // Only readings from 50 to 90 bpm are taken as resting-like; the first five such
            // readings are used.
            if (trainingTrainee.getHeartRates().get(i) >= 50 && trainingTrainee.getHeartRates().get(i) <= 90) {
                if (averageStaticBpmNum >= 5) {
                    break;
                }
                averageStaticBpmNum++;
                sumStaticHeart += trainingTrainee.getHeartRates().get(i);
            }
        }
        // Runs only while the trainee has no stored resting rate; once one is saved below, this
        // block no longer changes staticBpm.
        if (trainingTrainee.getStaticBpm() == 0 && sumStaticHeart != 0) {
            // Average times 0.95, truncated. Example: 60, 62, 64, 66, 68 sum to 320, average 64,
            // times 0.95 is 60.8, giving 60.
            staticBpm = (int) ((double) sumStaticHeart / averageStaticBpmNum * 0.95);
            // With fewer than five samples the value is only provisional for this fragment; at
            // five it is published on EventBus and stored on the trainee.
            if (averageStaticBpmNum >= 5) {
                EventBus.getDefault().post(new UpdateStaticBpmEvent(staticBpm));
                trainingTrainee.setStaticBpm(staticBpm);
            }
        }
    }

    public int getMinHeartRate() {

        if (trainingTrainee == null) return 0;

        return trainingTrainee.getMinHeartRate();
    }

    public int getMaxHeartRate() {
        if (trainingTrainee == null) return 0;
        return trainingTrainee.getMaxHeartRate();
    }


    /**
     * Age-based maximum heart rate; for age 30 this returns 190.
     */
    public int getMaxAgeHeartRate() {
        return 220 - age;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public int getTotalCalorie() {
        return (int) calorie;
    }

    public List<Integer> getHeartRates() {
        if (trainingTrainee == null) return new ArrayList<>();
        return trainingTrainee.getHeartRates();
    }

    /**
     * Share of zone samples as a truncated percent, e.g. 30 warm out of 120 gives 25; truncation
     * can make the six shares sum to under 100.
     */
    public int getWarmStatus() {
        if (trainingTrainee == null) return 0;
        return (int) (((double) trainingTrainee.getWarmStatus() / getTotalStatus()) * 100);
    }

    public int getArderStatus() {
        if (trainingTrainee == null) return 0;
        return (int) (((double) trainingTrainee.getArderStatus() / getTotalStatus()) * 100);
    }

    public int getHiitStatus() {
        if (trainingTrainee == null) return 0;
        return (int) (((double) trainingTrainee.getHiitStatus() / getTotalStatus()) * 100);
    }

    public int getPromoteStatus() {
        if (trainingTrainee == null) return 0;
        return (int) (((double) trainingTrainee.getPromoteStatus() / getTotalStatus()) * 100);
    }

    public int getLactateStatus() {
        if (trainingTrainee == null) return 0;
        return (int) (((double) trainingTrainee.getLactateStatus() / getTotalStatus()) * 100);
    }

    public int getLimitStatus() {
        if (trainingTrainee == null) return 0;
        return (int) (((double) trainingTrainee.getLimitStatus() / getTotalStatus()) * 100);
    }

    /**
     * Returns 1 instead of 0 so the share getters divide safely before any sample is counted. It
     * reads trainingTrainee without a null check.
     */
    public int getTotalStatus() {
        int total = trainingTrainee.getLimitStatus() + trainingTrainee.getLactateStatus() + trainingTrainee.getPromoteStatus() + trainingTrainee.getHiitStatus() + trainingTrainee.getWarmStatus() + trainingTrainee.getArderStatus();
        return total == 0 ? 1 : total;
    }

    /**
     * 用已记录的心率重新计算各区间状态
     */
    public void setStatus() {
        // Rebuilds all six zone counters from the full list, using the current staticBpm, age and
        // algorithm preference.
        if (trainingTrainee == null) return;
        trainingTrainee.setArderStatus(0);
        trainingTrainee.setWarmStatus(0);
        trainingTrainee.setHiitStatus(0);
        trainingTrainee.setPromoteStatus(0);
        trainingTrainee.setLactateStatus(0);
        trainingTrainee.setLimitStatus(0);
        for (int i = 0; i < trainingTrainee.getHeartRates().size(); i++) {
            if (trainingTrainee.getHeartRates().get(i) == 0) {
                continue;
            }
            // Unlike onEvent, this path clamps the percentage to 0..100 before choosing a zone.
            double p = Utils.getRatioStatusPercent2(HeartRateUtils.getStatusPercent(PreferUtils.getHeartAlgorithm(), trainingTrainee.getHeartRates().get(i), staticBpm, age));

            if (p < 0) {
                p = 0;
            }
            if (p > 100) {
                p = 100;
            }
            if (p <= 50) {
                trainingTrainee.setArderStatus(trainingTrainee.getArderStatus() + 1);

            } else if (p <= 60) {
                trainingTrainee.setWarmStatus(trainingTrainee.getWarmStatus() + 1);

            } else if (p <= 70) {
                trainingTrainee.setHiitStatus(trainingTrainee.getHiitStatus() + 1);

            } else if (p <= 80) {
                trainingTrainee.setPromoteStatus(trainingTrainee.getPromoteStatus() + 1);
            } else if (p <= 90) {
                trainingTrainee.setLactateStatus(trainingTrainee.getLactateStatus() + 1);

            } else {
                trainingTrainee.setLimitStatus(trainingTrainee.getLimitStatus() + 1);

            }
        }
    }

    /**
     * Only stores the profile; the new values take effect at the next calorie or percentage
     * calculation, with no redraw here.
     */
    public void setData(int sexType, int age, double weight) {
        this.sexType = sexType;
        this.age = age;
        this.weight = weight;
    }
}
