/*
 * Static helpers that turn body measurements into numbers, grade labels with color resources, and
 * six-value scales for the fitness tests. Each scale getter picks a row of four cut-offs by sex
 * and by the age band from band(), then appends the scale's start and end. The matching Desc
 * method grades a value against that same array, through gradeUp where higher is better, and
 * through reversed comparisons for heart rate. Every call builds a new array or map, so callers
 * may change what they get.
 */
package com.tortelin.trainer.assistant.utils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.enums.SexType;

import java.util.HashMap;
import java.util.Map;

/**
 * 身体数据的计算与评级：运动消耗、基础代谢、体重/BMI/体脂率/肌肉评级，以及体适能测试
 * （台阶心率、坐位体前屈、俯卧撑、卷腹）的分级标准。
 * <p>
 * 体适能的标准数组都是 6 个数：[界值1, 界值2, 界值3, 界值4, 标尺起点, 标尺终点]，四个界值
 * 把标尺分为 差、尚可、一般、良好、优秀 五段（RangeBarView 的五段颜色）。心率越低越好，
 * 所以心率的数组从大到小排列。
 * <p>
 * 性别取 SexType 的值（男 0，女 1），为 null 时按男处理；年龄为 null 时按 30 岁。
 */
public class BodyInfoUtils {

    public static final String POOR = "差";
    public static final String FAIR = "尚可";
    public static final String AVERAGE = "一般";
    public static final String GOOD = "良好";
    public static final String EXCELLENT = "优秀";

    /** 年龄段的上限（含），最后一段为以上全部 */
    private static final int[] AGE_BANDS = {29, 39, 49, 59};

    /** 3 分钟台阶测试后 1 分钟心率，按年龄段（20-29 … 60+），从差到优的界值 */
    private static final double[][] BPM_MALE = {
            {107, 100, 93, 84}, {108, 102, 94, 85}, {111, 105, 98, 88}, {115, 108, 101, 92}, {116, 109, 102, 94}};
    /**
     * Each table has five rows, one per index that band() can return, from 0 to 4.
     */
    private static final double[][] BPM_FEMALE = {
            {120, 110, 104, 93}, {119, 110, 104, 94}, {120, 113, 106, 96}, {124, 117, 110, 101}, {127, 118, 111, 104}};
    /**
     * The heart-rate scale runs from 140 down to 60, matching its descending cut-offs.
     */
    private static final double BPM_SCALE_START = 140, BPM_SCALE_END = 60;

    /** 坐位体前屈（cm） */
    private static final double[][] FLEXIBLE_MALE = {
            {0, 5, 10, 15}, {-1, 4, 9, 14}, {-2, 3, 8, 13}, {-3, 2, 7, 12}, {-4, 1, 6, 11}};
    private static final double[][] FLEXIBLE_FEMALE = {
            {3, 8, 13, 18}, {2, 7, 12, 17}, {1, 6, 11, 16}, {0, 5, 10, 15}, {-1, 4, 9, 14}};
    private static final double FLEXIBLE_SCALE_START = -15, FLEXIBLE_SCALE_END = 30;

    /** 1 分钟俯卧撑（次） */
    private static final double[][] POWER_MALE = {
            {15, 22, 29, 36}, {12, 18, 25, 32}, {9, 14, 20, 26}, {6, 10, 15, 21}, {4, 8, 12, 17}};
    private static final double[][] POWER_FEMALE = {
            {8, 14, 20, 27}, {6, 12, 18, 24}, {4, 9, 14, 20}, {2, 6, 11, 16}, {1, 4, 8, 12}};
    private static final double POWER_SCALE_START = 0, POWER_SCALE_MALE_END = 60, POWER_SCALE_FEMALE_END = 50;

    /** 卷腹（次），只按性别 */
    private static final double[] ENDURANCE_MALE = {20, 30, 40, 50, 0, 80};
    private static final double[] ENDURANCE_FEMALE = {15, 25, 35, 45, 0, 70};

    /**
     * Only the female value counts as female; null and every other number are graded as male.
     */
    private static boolean isFemale(Integer sex) {
        return sex != null && sex == SexType.Female.value();
    }

    private static int band(Integer age) {
        // Returns the first band whose upper limit is at least the age, or 4 for ages 60 and
        // above; e.g. 45 gives 2, and a null age is taken as 30, which gives 1.
        int a = age == null ? 30 : age;
        for (int i = 0; i < AGE_BANDS.length; i++) {
            if (a <= AGE_BANDS[i]) {
                return i;
            }
        }
        return AGE_BANDS.length;
    }

    private static double[] vals(double[] limits, double start, double end) {
        return new double[]{limits[0], limits[1], limits[2], limits[3], start, end};
    }

    /**
     * 数值越大越好时的评级
     */
    private static String gradeUp(double[] v, double val) {
        // A value equal to a cut-off gets the lower grade; e.g. with the male band 0 flexibility
        // cut-offs {0, 5, 10, 15}, 10 is AVERAGE and 10.5 is GOOD.
        if (val <= v[0]) {
            return POOR;
        } else if (val <= v[1]) {
            return FAIR;
        } else if (val <= v[2]) {
            return AVERAGE;
        } else if (val <= v[3]) {
            return GOOD;
        }
        return EXCELLENT;
    }

    /**
     * 运动消耗（千卡）：按平均心率、时长（分钟）、性别、年龄和体重（kg）估算
     * （Keytel 等 2005 年的心率能耗公式）。心率太低算出负数时返回 0。
     */
    public static double getCalorie(double heartRate, double minutes, Integer sex, int age, Double weight) {
        // A missing weight counts as 60 kg. The bracketed sums are kJ per minute, and dividing by
        // 4.184 converts them to kcal; e.g. a 30-year-old man of 70 kg at 140 bpm for 30 minutes
        // gives 53.196 / 4.184 ≈ 12.71 kcal per minute, about 381 kcal.
        double w = weight == null ? 60 : weight;
        double perMinute;
        if (isFemale(sex)) {
            perMinute = (-20.4022 + 0.4472 * heartRate - 0.1263 * w + 0.074 * age) / 4.184;
        } else {
            perMinute = (-55.0969 + 0.6309 * heartRate + 0.1988 * w + 0.2017 * age) / 4.184;
        }
        return Math.max(0, perMinute * minutes);
    }

    /**
     * 基础代谢（千卡/天，Mifflin-St Jeor 公式）；体重或身高为空时返回 0
     */
    public static int getBmr(Integer sex, Double weight, Double height, int age) {
        if (weight == null || height == null) {
            return 0;
        }
        // E.g. a man of 70 kg, 175 cm and 30 years: 700 + 1093.75 - 150 + 5 = 1648.75, which
        // rounds to 1649.
        double bmr = 10 * weight + 6.25 * height - 5 * age + (isFemale(sex) ? -161 : 5);
        return (int) Math.round(bmr);
    }

    /**
     * 按身高（cm）给出体重标尺（kg）：BMI 18.5、24、28、32 对应的体重为界值，BMI 16 到 36 为标尺
     */
    public static double[] getWeightVals(Integer sex, Double height) {
        // A missing height counts as 170 cm. Then h² = 2.89 m² and the array is {53.5, 69.4, 80.9,
        // 92.5, 46.2, 104.0}, each value rounded to one decimal by round1.
        double h = (height == null ? 170d : height) / 100d;
        double h2 = h * h;
        return new double[]{round1(18.5 * h2), round1(24 * h2), round1(28 * h2), round1(32 * h2),
                round1(16 * h2), round1(36 * h2)};
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static Map<String, Object> desc(String desc, int color) {
        Map<String, Object> map = new HashMap<>();
        map.put("desc", desc);
        map.put("color", color);
        return map;
    }

    /**
     * 体重评级：与标准体重（男 (身高-80)×0.7，女 (身高-70)×0.6）相比，低于 90% 偏瘦，
     * 90%-110% 标准，110%-120% 超重，120% 以上肥胖。返回 desc（文字）和 color（颜色资源）。
     */
    public static Map<String, Object> getWeightDesc(Integer sex, Double height, Double weight) {
        if (height == null || weight == null || height <= 0) {
            return desc("--", R.color.colorFont14);
        }
        // E.g. a man of 175 cm has a standard weight of (175 - 80) × 0.7 = 66.5 kg; at 75 kg the
        // ratio is about 1.13, which falls in the overweight band. A ratio of exactly 0.9 or
        // exactly 1.1 still counts as standard.
        double standard = isFemale(sex) ? (height - 70) * 0.6 : (height - 80) * 0.7;
        double ratio = weight / standard;
        if (ratio < 0.9) {
            return desc("偏瘦", R.color.colorOrange);
        } else if (ratio <= 1.1) {
            return desc("标准", R.color.colorGreen);
        } else if (ratio <= 1.2) {
            return desc("超重", R.color.colorYellow);
        }
        return desc("肥胖", R.color.colorRed);
    }

    /**
     * BMI 评级（中国标准）：&lt;18.5 偏瘦，18.5-24 正常，24-28 超重，≥28 肥胖
     */
    public static Map<String, Object> getBmiDesc(Double bmi) {
        if (bmi == null) {
            return desc("--", R.color.colorFont14);
        }
        // Each upper bound is exclusive, so a BMI of exactly 24 is overweight and exactly 28 is
        // obese.
        if (bmi < 18.5) {
            return desc("偏瘦", R.color.colorOrange);
        } else if (bmi < 24) {
            return desc("正常", R.color.colorGreen);
        } else if (bmi < 28) {
            return desc("超重", R.color.colorYellow);
        }
        return desc("肥胖", R.color.colorRed);
    }

    /**
     * 体脂率（%）评级。男：&lt;10 偏低，10-20 标准，20-25 偏高，&gt;25 肥胖；女：&lt;20、20-30、
     * 30-35、&gt;35。40 岁及以上上限各放宽 2 个百分点。
     */
    public static Map<String, Object> getBodyFatRateDesc(Integer sex, int age, Double bodyFatRate) {
        if (bodyFatRate == null) {
            return desc("--", R.color.colorFont14);
        }
        double low = isFemale(sex) ? 20 : 10;
        double normal = isFemale(sex) ? 30 : 20;
        double high = isFemale(sex) ? 35 : 25;
        // The lower cut-off does not change with age; e.g. a woman of 45 gets 20, 32 and 37, so a
        // rate of 33 falls in the high band.
        if (age >= 40) {
            normal += 2;
            high += 2;
        }
        if (bodyFatRate < low) {
            return desc("偏低", R.color.colorOrange);
        } else if (bodyFatRate <= normal) {
            return desc("标准", R.color.colorGreen);
        } else if (bodyFatRate <= high) {
            return desc("偏高", R.color.colorYellow);
        }
        return desc("肥胖", R.color.colorRed);
    }

    /**
     * 肌肉量评级：肌肉量占体重的百分比，男 &lt;38 偏低、38-44 标准、&gt;44 优秀；女 &lt;28、28-34、
     * &gt;34。60 岁及以上下限各降 2 个百分点。
     */
    public static Map<String, Object> getMuscleDesc(int age, Integer sex, Double weight, Double muscle) {
        if (weight == null || muscle == null || weight <= 0) {
            return desc("--", R.color.colorFont14);
        }
        // The weight check above keeps this division away from zero. E.g. 30 kg of muscle at 70 kg
        // body weight is about 42.9 %, which is standard for a man under 60; from 60 the male
        // bounds become 36 and 42, so the same value grades as excellent.
        double percent = muscle / weight * 100;
        double low = isFemale(sex) ? 28 : 38;
        double high = isFemale(sex) ? 34 : 44;
        if (age >= 60) {
            low -= 2;
            high -= 2;
        }
        if (percent < low) {
            return desc("偏低", R.color.colorOrange);
        } else if (percent <= high) {
            return desc("标准", R.color.colorGreen);
        }
        return desc("优秀", R.color.colorBlue);
    }

    /**
     * 台阶测试心率的标尺（从大到小）
     */
    public static double[] getBpmVals(Integer age, Integer sex) {
        // E.g. a man of 35 falls in band 1 and gets {108, 102, 94, 85, 140, 60}.
        double[][] table = isFemale(sex) ? BPM_FEMALE : BPM_MALE;
        return vals(table[band(age)], BPM_SCALE_START, BPM_SCALE_END);
    }

    /**
     * 台阶测试心率的评级，心率越低越好
     */
    public static String getBpmDesc(Integer age, int sex, Integer bpm) {
        double[] v = getBpmVals(age, sex);
        // A missing heart rate counts as 140, which is at or above the first cut-off of every row,
        // so it grades POOR. The comparisons use >= because lower is better; for the man of 35
        // above, 100 is below 102 but at least 94, so it grades AVERAGE.
        double val = bpm == null ? BPM_SCALE_START : bpm;
        if (val >= v[0]) {
            return POOR;
        } else if (val >= v[1]) {
            return FAIR;
        } else if (val >= v[2]) {
            return AVERAGE;
        } else if (val >= v[3]) {
            return GOOD;
        }
        return EXCELLENT;
    }

    /**
     * 坐位体前屈的标尺
     */
    public static double[] getFexibleVals(Integer age, Integer sex) {
        double[][] table = isFemale(sex) ? FLEXIBLE_FEMALE : FLEXIBLE_MALE;
        return vals(table[band(age)], FLEXIBLE_SCALE_START, FLEXIBLE_SCALE_END);
    }

    public static String getFexibleDesc(Integer age, int sex, Double flexible) {
        // A missing reach counts as 0 cm and is graded against the row for that age and sex like
        // any other value.
        return gradeUp(getFexibleVals(age, sex), flexible == null ? 0 : flexible);
    }

    /**
     * 俯卧撑的标尺
     */
    public static double[] getPowerVals(Integer age, Integer sex) {
        boolean female = isFemale(sex);
        double[][] table = female ? POWER_FEMALE : POWER_MALE;
        // E.g. a woman of 52 gets row 3, {2, 6, 11, 16}, on a scale from 0 to 50.
        return vals(table[band(age)], POWER_SCALE_START, female ? POWER_SCALE_FEMALE_END : POWER_SCALE_MALE_END);
    }

    public static String getPowerDesc(Integer age, int sex, Integer count) {
        // A missing count becomes 0, which is at or below the first cut-off of every row, so it
        // grades POOR.
        return gradeUp(getPowerVals(age, sex), count == null ? 0 : count);
    }

    /**
     * 卷腹的标尺（只按性别）
     */
    public static double[] getEnduranceVals(Integer sex) {
        // clone returns a copy, so a caller writing into the array cannot change the shared
        // constants.
        return (isFemale(sex) ? ENDURANCE_FEMALE : ENDURANCE_MALE).clone();
    }

    public static String getEnduranceDesc(int sex, Integer count) {
        // A missing count becomes 0 and grades POOR for both sexes. E.g. a man with 45 curl-ups is
        // above 40 and at most 50, so he grades GOOD.
        return gradeUp(getEnduranceVals(sex), count == null ? 0 : count);
    }
}
