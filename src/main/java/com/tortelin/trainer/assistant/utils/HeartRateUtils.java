/*
 * Converts between heart rate in bpm and a zone percentage. The percentage is either a share of
 * the reserve between resting rate and 220 minus age, or a share of 220 minus age directly, chosen
 * by matching bpmType against HeartRateCalculationType.RESERVED_HEART_RATE. For inputs inside its
 * guards, getBpmByStatusPercent reverses getStatusPercent under the same type, and
 * getStaticHeartRateVals supplies fixed resting-rate thresholds by age and sex.
 */
package com.tortelin.trainer.assistant.utils;

import com.tortelin.trainer.assistant.enums.HeartRateCalculationType;
import com.tortelin.trainer.assistant.enums.SexType;

public class HeartRateUtils {
    /**
     * 根据心率区间获取bpm
     *
     * @param bpmType
     * @param percent
     * @param staticBpm
     * @param age
     */
    public static double getBpmByStatusPercent(int bpmType, double percent, int staticBpm, int age) {
        // An out-of-range percent is clamped rather than rejected, while an age outside 1..120
        // returns 0 as a no-result value.
        if (percent < 0) {
            percent = 0;
        }
        if (percent > 100) {
            percent = 100;
        }
        if (age <= 0 || age > 120) {
            return 0;
        }
        // 储备心率= (220-年龄-静息心率)*百分比+静息心率
        // 直接心率= (220-年龄)*百分比
        if (bpmType == HeartRateCalculationType.RESERVED_HEART_RATE.value()) {
            // 储备心率
            if (staticBpm <= 0 || staticBpm >= (220 - age)) {
                return 0;
            }
            double baseBpm = (double) (220 - staticBpm - age);
            if (baseBpm <= 0) {
                return 0;
            }
            // Example: age 30, rest 60 and 70 percent give 60 + 0.7 × 130 = 151 bpm.
            return staticBpm + ((percent / 100) * baseBpm);
        } else {
            // 直接心率
            double baseBpm = (double) (220 - age);
            if (baseBpm <= 0) {
                return 0;
            }
            // Example: age 30 and 70 percent give 0.7 × 190 = 133 bpm; staticBpm is not used here.
            return (percent / 100) * baseBpm;
        }
    }

    /**
     * Returns eight ascending thresholds for one of six age bands (up to 25, 35, 45, 55, 65, and
     * over 65); any sex value other than Male uses the second table. vals[0] is 30 and vals[7] is
     * 110 in every band, and each call returns a new array.
     */
    public static int[] getStaticHeartRateVals(int age, int sex) {
        int[] vals = new int[8];
        if (sex == SexType.Male.value()) {
            if (age <= 25) {
                vals[0] = 30;
                vals[1] = 56;
                vals[2] = 62;
                vals[3] = 66;
                vals[4] = 70;
                vals[5] = 74;
                vals[6] = 82;
                vals[7] = 110;
            } else if (age <= 35) {
                vals[0] = 30;
                vals[1] = 55;
                vals[2] = 62;
                vals[3] = 66;
                vals[4] = 71;
                vals[5] = 75;
                vals[6] = 82;
                vals[7] = 110;
            } else if (age <= 45) {
                vals[0] = 30;
                vals[1] = 57;
                vals[2] = 63;
                vals[3] = 67;
                vals[4] = 71;
                vals[5] = 76;
                vals[6] = 83;
                vals[7] = 110;
            } else if (age <= 55) {
                vals[0] = 30;
                vals[1] = 58;
                vals[2] = 64;
                vals[3] = 68;
                vals[4] = 72;
                vals[5] = 77;
                vals[6] = 84;
                vals[7] = 110;
            } else if (age <= 65) {
                vals[0] = 30;
                vals[1] = 57;
                vals[2] = 62;
                vals[3] = 68;
                vals[4] = 72;
                vals[5] = 76;
                vals[6] = 82;
                vals[7] = 110;
            } else {
                vals[0] = 30;
                vals[1] = 56;
                vals[2] = 62;
                vals[3] = 66;
                vals[4] = 70;
                vals[5] = 74;
                vals[6] = 80;
                vals[7] = 110;
            }
        } else {
            if (age <= 25) {
                vals[0] = 30;
                vals[1] = 61;
                vals[2] = 66;
                vals[3] = 70;
                vals[4] = 74;
                vals[5] = 79;
                vals[6] = 85;
                vals[7] = 110;
            } else if (age <= 35) {
                vals[0] = 30;
                vals[1] = 60;
                vals[2] = 65;
                vals[3] = 69;
                vals[4] = 73;
                vals[5] = 77;
                vals[6] = 83;
                vals[7] = 110;
            } else if (age <= 45) {
                vals[0] = 30;
                vals[1] = 60;
                vals[2] = 65;
                vals[3] = 70;
                vals[4] = 74;
                vals[5] = 79;
                vals[6] = 85;
                vals[7] = 110;
            } else if (age <= 55) {
                vals[0] = 30;
                vals[1] = 61;
                vals[2] = 66;
                vals[3] = 70;
                vals[4] = 74;
                vals[5] = 78;
                vals[6] = 84;
                vals[7] = 110;
            } else if (age <= 65) {
                vals[0] = 30;
                vals[1] = 56;
                vals[2] = 65;
                vals[3] = 69;
                vals[4] = 74;
                vals[5] = 78;
                vals[6] = 84;
                vals[7] = 110;
            } else {
                vals[0] = 30;
                vals[1] = 56;
                vals[2] = 60;
                vals[3] = 69;
                vals[4] = 73;
                vals[5] = 77;
                vals[6] = 84;
                vals[7] = 110;
            }
        }
        return vals;
    }

    /**
     * 根据心率计算出心率区间百分比
     *
     * @param bpmType    心率计算方式
     * @param currentBpm 当前值
     * @param staticBpm  静息心率
     * @param age
     * @return 百分比
     */
    public static double getStatusPercent(int bpmType, int currentBpm, int staticBpm, int age) {
        // 百分比= (当前心率轨迹-静息心率)/（220-年龄-静息心率)
        if (bpmType == HeartRateCalculationType.RESERVED_HEART_RATE.value()) {
            // There is no clamping or guard, so the result may be negative or above 100, and a
            // zero denominator gives an infinite or NaN double rather than an exception. Example:
            // age 30, rest 60 and 151 bpm give 91 / 130 × 100 = 70.
            return ((double) (currentBpm - staticBpm) / (220 - staticBpm - age)) * 100;
        } else {
            // 百分比= 当前心率区间/ （220-年龄）
            return (double) currentBpm / (220 - age) * 100;
        }
    }

    /**
     * 根据百分比心率区间获取bpm
     *
     * @param percent
     * @param age
     * @param staticBpm
     */
    public static double getBpmByPercent(double percent, int age, int staticBpm) {
        // Unlike getBpmByStatusPercent, percent is multiplied as given, without dividing by 100,
        // and age is added. Example: age 30, rest 60 and percent 0.7 give 30 + 0.7 × 130 = 121.
        return age + (percent * (220 - age - staticBpm));
    }
}
