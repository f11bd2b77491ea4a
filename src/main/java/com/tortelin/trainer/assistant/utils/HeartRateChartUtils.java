/*
 * Keeps one shared set of session state for the trainee being watched (plan course and trainee
 * ids, sex, age, weight, resting rate, and the TrainingTrainee loaded from TrainingCourseManager)
 * and turns each incoming bpm into a zone percentage. setValue, or the setters followed by
 * setTrainingTrainee, must run first. The live path processHeartRateEvent(Context, ...) then
 * refreshes calories, updates the LineChart through setData and adds one tick to one of six zone
 * counters, while setStatus rebuilds those counters from the stored readings. The zone getters
 * turn the counters into whole-number shares, and processHeartRateEvent(int) maps a bpm to a label
 * and color resources.
 */
package com.tortelin.trainer.assistant.utils;

import android.content.Context;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainingTrainee;
import com.tortelin.trainer.assistant.domain.train.v2.HeartRateStatusInfo;
import com.tortelin.trainer.assistant.events.UpdateStaticBpmEvent;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HeartRateChartUtils {
    /**
     * Holder-class idiom: the JVM creates the instance once, on the first getInstance call, and
     * every caller shares its fields, so only one trainee is tracked at a time.
     */
    private static class SingletonHolder {
        private static final HeartRateChartUtils INSTANCE = new HeartRateChartUtils();
    }

    public static HeartRateChartUtils getInstance() {
        return HeartRateChartUtils.SingletonHolder.INSTANCE;
    }

    private int age;

    public int getAge() {
        return age;
    }

    /**
     * Share of readings counted in this zone, computed as count / getTotalStatus() × 100 and
     * truncated; for example 1 of 3 readings gives 33, so the six shares can sum to less than 100.
     */
    public int getArderStatus() {
        if (null == trainingTrainee) {
            return 0;
        }
        return (int) (((double) trainingTrainee.getArderStatus() / (double) getTotalStatus()) * 100);
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    /**
     * Returns nothing; the result goes into calorie and averageHeartRate, which are read through
     * getTotalCalorie and getAverageHeartRate.
     */
    public void getCalorie() {
        if (null == trainingTrainee) {
            return;
        }
        int avgBpm = 0;
        int currentAvg = 0;
        int size = 0;
        double calorie = 0;
        for (int i = 0; i < trainingTrainee.getHeartRates().size(); i++) {
            // Only readings of 58 or more count, which already excludes 0; lower readings are
            // skipped and do not add to size.
            if (trainingTrainee.getHeartRates().get(i) != 0 && trainingTrainee.getHeartRates().get(i) >= 58) {
                avgBpm += trainingTrainee.getHeartRates().get(i);
                size++;
            }
            // This block runs only at the last index, so the whole list is averaged once. For
            // example, readings 50, 60, 70 give size 2, average 65 and a duration argument of
            // 2/60. If no reading qualifies, calorie becomes 0 and averageHeartRate keeps its
            // previous value.
            if (i == trainingTrainee.getHeartRates().size() - 1) {
                if (size > 0) {
                    currentAvg = avgBpm / size;
                    double currentCalorie = BodyInfoUtils.getCalorie(currentAvg, (double) size / 60, sexType, age, weight);
                    avgBpm = 0;
                    size = 0;
                    averageHeartRate = currentAvg;
                    if (currentCalorie > 0) {
                        calorie += currentCalorie;
                    }
                }
            }
        }
        this.calorie = calorie;
    }

    // 原始心跳数据列表
    public List<Integer> getHeartRates() {
        // With no trainee a fresh empty list is returned, so anything added to it is not kept.
        if (null == trainingTrainee) {
            return new ArrayList<>();
        }
        return trainingTrainee.getHeartRates();
    }

    public int getHiitStatus() {
        if (null == trainingTrainee) {
            return 0;
        }
        return (int) (((double) trainingTrainee.getHiitStatus() / (double) getTotalStatus()) * 100);
    }

    public int getLactateStatus() {
        if (null == trainingTrainee) {
            return 0;
        }
        return (int) (((double) trainingTrainee.getLactateStatus() / (double) getTotalStatus()) * 100);
    }

    /**
     * Like the other getters, this returns 0 when trainingTrainee is null.
     */
    public int getLastBpm() {
        // 取心跳的最后一个值
        if (null != trainingTrainee && !trainingTrainee.getHeartRates().isEmpty()) {
            // An empty reading list also yields 0.
            return trainingTrainee.getHeartRates().get(trainingTrainee.getHeartRates().size() - 1);
        }
        return 0;
    }

    public int getLimitStatus() {
        if (null == trainingTrainee) {
            return 0;
        }
        return (int) (((double) trainingTrainee.getLimitStatus() / (double) getTotalStatus()) * 100);
    }

    public int getMaxAgeHeartRate() {
        // Age-predicted maximum, for example 190 at age 30; age is not checked.
        return 220 - age;
    }

    public int getMaxHeartRate() {
        if (null == trainingTrainee) {
            return 0;
        }
        return trainingTrainee.getMaxHeartRate();
    }

    public int getMinHeartRate() {
        if (null == trainingTrainee) {
            return 0;
        }
        return trainingTrainee.getMinHeartRate();
    }

    public long getPlanCourseId() {
        return planCourseId;
    }

    public int getPromoteStatus() {
        if (null == trainingTrainee) {
            return 0;
        }
        return (int) (((double) trainingTrainee.getPromoteStatus() / (double) getTotalStatus()) * 100);
    }

    public int getSexType() {
        return sexType;
    }

    public int getStaticBpm() {
        return staticBpm;
    }

    public int getTotalCalorie() {
        return (int) calorie;
    }

    public int getTotalStatus() {
        // Requires a loaded trainingTrainee; the zone getters call it only after their null check.
        // When all counters are zero it returns 1, so the getters divide by 1 and report 0.
        int totalState = trainingTrainee.getLimitStatus() + trainingTrainee.getLactateStatus() + trainingTrainee.getPromoteStatus() + trainingTrainee.getHiitStatus() + trainingTrainee.getWarmStatus() + trainingTrainee.getArderStatus();
        return totalState == 0 ? 1 : totalState;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public TrainingTrainee getTrainingTrainee() {
        return trainingTrainee;
    }

    public int getWarmStatus() {
        if (null == trainingTrainee) {
            return 0;
        }
        return (int) (((double) trainingTrainee.getWarmStatus() / (double) getTotalStatus()) * 100);
    }

    public double getWeight() {
        return weight;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    // 设置心率心跳各区间状态
    public void processHeartRateEvent(Context context, int bpm, LineChart chart, TextView calulateText) {
        // Calories are refreshed before the null check. The number shown in the text is the raw
        // getStatusPercent clamped to 0..100, while the zone counted below uses the statusPercent
        // field that setData recomputes through Utils.getRatioStatusPercent2.
        getCalorie();
        int statusPercent = (int) HeartRateUtils.getStatusPercent(PreferUtils.getHeartAlgorithm(), bpm, staticBpm, age);
        if (statusPercent < 0) {
            statusPercent = 0;
        }
        if (statusPercent > 100) {
            statusPercent = 100;
        }
        // The text is updated even when no trainee is loaded.
        if (null != calulateText) {
            calulateText.setText(statusPercent + "");
        }
        if (null == trainingTrainee) {
            return;
        }
        // Must run before the zone check, because setData sets this.statusPercent for this bpm;
        // with isadd false it appends one point when the chart already has data.
        setData(context, bpm, false, chart);
        // Zone bounds on the field value: up to 50, 60, 70, 80 and 90, then above 90. For example,
        // 65 increments the Hiit counter.
        if (this.statusPercent <= 50) {// 热身
            trainingTrainee.setArderStatus(trainingTrainee.getArderStatus() + 1);
        } else if (this.statusPercent <= 60) {// 激活
            trainingTrainee.setWarmStatus(trainingTrainee.getWarmStatus() + 1);
        } else if (this.statusPercent <= 70) {// 燃脂
            trainingTrainee.setHiitStatus(trainingTrainee.getHiitStatus() + 1);
        } else if (this.statusPercent <= 80) {// 耐力
            trainingTrainee.setPromoteStatus(trainingTrainee.getPromoteStatus() + 1);
        } else if (this.statusPercent <= 90) {// 无氧
            trainingTrainee.setLactateStatus(trainingTrainee.getLactateStatus() + 1);
        } else {// 极限
            trainingTrainee.setLimitStatus(trainingTrainee.getLimitStatus() + 1);
        }
    }

    public void setAge(int age) {
        this.age = age;
    }

    // 判断是否需要重新计算静息心率
    private void setAverageStaticHeart() {
        // Scans the readings in order and sums the first five that lie in 50..90 bpm; the count is
        // reset here and ends between 0 and 5.
        this.averageStaticBpmNum = 0;
        if (null == trainingTrainee) {
            return;
        }
        int currentStaticBpm = 0;
        for (int i = 0; i < trainingTrainee.getHeartRates().size(); i++) {
            if (trainingTrainee.getHeartRates().get(i) >= 50 && trainingTrainee.getHeartRates().get(i) <= 90) {
                if (averageStaticBpmNum < 5) {
                    averageStaticBpmNum++;
                    currentStaticBpm += trainingTrainee.getHeartRates().get(i);
                } else {
                    // 静息心率最多取5条数据
                    break;
                }
            }
        }
        // Only fills a zero resting rate: the trainee's stored one, as setTrainingTrainee replaces 0
        // with 62.
        if (trainingTrainee.getStaticBpm() == 0 && currentStaticBpm != 0) {
            // 取静息数据的平均值的95%
            staticBpm = (int) (((double) currentStaticBpm / (double) averageStaticBpmNum) * 0.95);
            // Only a full five-sample estimate is broadcast and stored on the trainee, which makes
            // its stored rate non-zero and stops later recalculation; with fewer samples only the
            // staticBpm field changes. Example: 60, 62, 64, 66, 68 average 64, and 64 × 0.95 =
            // 60.8 truncates to 60.
            if (averageStaticBpmNum >= 5) {
                EventBus.getDefault().post(new UpdateStaticBpmEvent(staticBpm));
                trainingTrainee.setStaticBpm(staticBpm);
            }
        }
    }

    /**
     * Resting rate used in every percent calculation here. It is set from the trainee (62 when the
     * trainee has none), by setStaticBpm, or by the five-sample estimate.
     */
    int staticBpm = 0;
    private int averageHeartRate = 0;
    /**
     * Number of samples in the last resting-rate estimate, capped at 5.
     */
    private int averageStaticBpmNum = 0;
    /**
     * When false, the chart keeps only the newest 60 readings.
     */
    boolean isShowAll = true;

    /**
     * Recomputes statusPercent for bpm, then either appends one point to the chart's first dataset
     * or rebuilds the whole dataset. Every path except the null-chart one reads trainingTrainee,
     * which must be loaded.
     */
    public void setData(Context context, int bpm, boolean isadd, LineChart chart) {
        ArrayList<Entry> values = new ArrayList<>();
        // setAverageStaticHeart never leaves the count above 5, so this condition holds on each
        // call and the resting estimate is redone every time.
        if (averageStaticBpmNum <= 5) {
            setAverageStaticHeart();
        }
        // Without a chart only the statusPercent field is updated.
        if (null == chart) {
            statusPercent = Utils.getRatioStatusPercent2(HeartRateUtils.getStatusPercent(PreferUtils.getHeartAlgorithm(), bpm, staticBpm, age));
            return;
        }
        // Incremental path, taken when isadd is false and the chart already holds a dataset;
        // otherwise the dataset is rebuilt from the stored readings.
        if (!isadd && null != chart.getData() && chart.getData().getDataSetCount() > 0) {
            LineDataSet set = (LineDataSet) chart.getData().getDataSetByIndex(0);
            statusPercent = Utils.getRatioStatusPercent2(HeartRateUtils.getStatusPercent(PreferUtils.getHeartAlgorithm(), bpm, staticBpm, age));
            // Sliding window: with more than 60 readings and isShowAll off, the oldest point is
            // dropped as the new one is added.
            if (!isShowAll && trainingTrainee.getHeartRates().size() > 60) {
                set.removeEntry(0);
            }
            // The x value is the index of the last stored reading, matching the indices used by
            // the rebuild below.
            set.addEntry(new Entry((trainingTrainee.getHeartRates().size() - 1), (float) statusPercent));
            // Both notifications make the data and the chart recompute their ranges before
            // invalidate redraws.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            // redraw
            chart.invalidate();
        } else {
            // Window of the newest 60 readings; for example, 100 readings plot indices 40..99.
            if (!isShowAll && trainingTrainee.getHeartRates().size() > 60) {
                for (int i = trainingTrainee.getHeartRates().size() - 60; i < trainingTrainee.getHeartRates().size(); i++) {
                    // Zero readings are skipped but the others keep their own index as x, so gaps
                    // stay aligned in time. statusPercent ends as the percent of the last non-zero
                    // reading.
                    if (trainingTrainee.getHeartRates().get(i) != 0) {
                        statusPercent = Utils.getRatioStatusPercent2(HeartRateUtils.getStatusPercent(PreferUtils.getHeartAlgorithm(), trainingTrainee.getHeartRates().get(i), staticBpm, age));
                        values.add(new Entry((i), (float) statusPercent));
                    }
                }
            } else {
                for (int i = 0; i < trainingTrainee.getHeartRates().size(); i++) {
                    if (trainingTrainee.getHeartRates().get(i) != 0) {
                        statusPercent = Utils.getRatioStatusPercent2(HeartRateUtils.getStatusPercent(PreferUtils.getHeartAlgorithm(), trainingTrainee.getHeartRates().get(i), staticBpm, age));
                        values.add(new Entry((i), (float) statusPercent));
                    }
                }
            }
            LineDataSet set1;
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "");
            set1.setDrawIcons(false);
            //设置折线的颜色
            set1.setColor(context.getResources().getColor(R.color.colorBlue));
            //参数：线宽
            set1.setLineWidth(1.5f);
            //False 设置填充圆为点的颜色  true 设置填充圆为白色
            set1.setDrawCircleHole(false);
            set1.setDrawFilled(false);
            //  折点是否是点
            set1.setDrawCircles(false);
            // 点数字
            set1.setDrawValues(false);
            set1.setHighlightEnabled(false);
            // 折线平滑 HORIZONTAL_BEZIER 水平圆弧
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets
            LineData data = new LineData(dataSets);
            // set data
            chart.setData(data);
        }
    }

    public void setPlanCourseId(long planCourseId) {
        this.planCourseId = planCourseId;
    }

    public void setSexType(int sexType) {
        this.sexType = sexType;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    public void setStaticBpm(int staticBpm) {
        this.staticBpm = staticBpm;
    }

    //根据原始数据列表设置心率区间状态
    public void setStatus() {
        // Recounts all six zones from scratch, so repeated calls do not double count; with no
        // trainee nothing changes.
        if (null == trainingTrainee) {
            return;
        }
        trainingTrainee.setArderStatus(0);
        trainingTrainee.setWarmStatus(0);
        trainingTrainee.setHiitStatus(0);
        trainingTrainee.setPromoteStatus(0);
        trainingTrainee.setLactateStatus(0);
        trainingTrainee.setLimitStatus(0);
        for (int i = 0; i < trainingTrainee.getHeartRates().size(); i++) {
            double statuesPercent = Utils.getRatioStatusPercent2(HeartRateUtils.getStatusPercent(PreferUtils.getHeartAlgorithm(), trainingTrainee.getHeartRates().get(i), staticBpm, age));
            // Clamping does not change the zone, since values below 0 already fall in the first
            // zone and values above 100 in the last.
            if (statuesPercent < 0) {
                statuesPercent = 0;
            }
            if (statuesPercent > 100) {
                statuesPercent = 100;
            }
            if (statuesPercent <= 50) {// 热身
                trainingTrainee.setArderStatus(trainingTrainee.getArderStatus() + 1);
            } else if (statuesPercent <= 60) {// 激活
                trainingTrainee.setWarmStatus(trainingTrainee.getWarmStatus() + 1);
            } else if (statuesPercent <= 70) {// 燃脂
                trainingTrainee.setHiitStatus(trainingTrainee.getHiitStatus() + 1);
            } else if (statuesPercent <= 80) {// 耐力
                trainingTrainee.setPromoteStatus(trainingTrainee.getPromoteStatus() + 1);
            } else if (statuesPercent <= 90) {// 无氧
                trainingTrainee.setLactateStatus(trainingTrainee.getLactateStatus() + 1);
            } else {// 极限
                trainingTrainee.setLimitStatus(trainingTrainee.getLimitStatus() + 1);
            }
        }
    }

    private HeartRateChartUtils() {
    }

    private int sexType;
    double calorie;
    private long planCourseId;
    private long traineeId;
    private TrainingTrainee trainingTrainee;
    private double weight;

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTrainingTrainee() {
        // Uses the ids already set, so setPlanCourseId and setTraineeId (or setValue) must come
        // first; a missing trainee or a stored rate of 0 gives the default of 62.
        trainingTrainee = TrainingCourseManager.getInstance().getTrainingTrainee(getPlanCourseId(), getTraineeId());
        staticBpm = trainingTrainee != null ? trainingTrainee.getStaticBpm() : 0;
        if (staticBpm == 0) {
            staticBpm = 62;
        }
    }

    public void setValue(long planCourseId, long traineeId, int sexType, int age, double weight) {
        this.planCourseId = planCourseId;
        this.traineeId = traineeId;
        this.sexType = sexType;
        this.age = age;
        this.weight = weight;
        // Runs last because it reads the ids assigned above.
        setTrainingTrainee();
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Last computed zone percentage, written by setData and both processHeartRateEvent overloads.
     */
    double statusPercent;

    /**
     * One instance reused by every processHeartRateEvent(int) call; each call overwrites it, so a
     * caller keeping an earlier result sees it change.
     */
    HeartRateStatusInfo heartRateStatusInfo = new HeartRateStatusInfo();

    public HeartRateStatusInfo processHeartRateEvent(int bpm) {
        // Maps bpm to a zone label and R.color resource ids, not resolved colors, using the same
        // bounds as the counters; for example, a percent of 85 gives the 无氧 label with orange
        // colors.
        statusPercent = Utils.getRatioStatusPercent2(HeartRateUtils.getStatusPercent(PreferUtils.getHeartAlgorithm(), bpm, staticBpm, age));
        int bgColor1;
        int bgColor2;
        int textColor;
        String desc;
        if (statusPercent <= 50) {// 热身
            desc = "热身";
            bgColor1 = R.color.colorBlePurple;
            bgColor2 = R.color.colorBlePurple2;
            textColor = R.color.colorBlePurple;
        } else if (statusPercent <= 60) {// 激活
            desc = "激活";
            bgColor1 = R.color.colorBleBlue;
            bgColor2 = R.color.colorBleBlue2;
            textColor = R.color.colorBleBlue;
        } else if (statusPercent <= 70) {// 燃脂
            desc = "燃脂";
            bgColor1 = R.color.colorBleGreen;
            bgColor2 = R.color.colorBleGreen2;
            textColor = R.color.colorBleGreen;
        } else if (statusPercent <= 80) {// 耐力
            desc = "耐力";
            bgColor1 = R.color.colorBleYellow;
            bgColor2 = R.color.colorBleYellow2;
            textColor = R.color.colorBleYellow3;
        } else if (statusPercent <= 90) {// 无氧
            desc = "无氧";
            bgColor1 = R.color.colorBleOrange;
            bgColor2 = R.color.colorBleOrange2;
            textColor = R.color.colorBleOrange;
        } else {// 极限
            desc = "极限";
            bgColor1 = R.color.colorBleRed;
            bgColor2 = R.color.colorBleRed2;
            textColor = R.color.colorBleRed;
        }
        heartRateStatusInfo.setStatusPercent(statusPercent);
        heartRateStatusInfo.setDesc(desc);
        heartRateStatusInfo.setBgColor1(bgColor1);
        heartRateStatusInfo.setBgColor2(bgColor2);
        heartRateStatusInfo.setTextColor(textColor);
        return heartRateStatusInfo;
    }
}
