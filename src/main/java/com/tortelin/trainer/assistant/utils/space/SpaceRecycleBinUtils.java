/*
 * Helps with recycle-bin display: turns stored timestamps into milliseconds and counts how many of
 * the 30 retention days remain.
 */
package com.tortelin.trainer.assistant.utils.space;

import com.tortelin.trainer.assistant.frame.utils.DateUtils;

public final class SpaceRecycleBinUtils {

    private static final int RECYCLE_BIN_DAYS = 30;

    private SpaceRecycleBinUtils() {
    }

    /**
     * 秒级时间戳（不超过10位）转为毫秒
     */
    public static long normalizeTime(Long ts) {
        if (ts == null) {
            return 0L;
        }
        long t = ts;
        // Ten digits or fewer means seconds: 1234567890 becomes 1234567890000, while a 13-digit
        // value is returned unchanged. Null and 0 both give 0.
        String s = String.valueOf(Math.abs(t));
        if (s.length() <= 10) {
            return t * 1000L;
        }
        return t;
    }

    public static int calculateRemainDays(long deletedDate, long nowMillis) {
        // Subtracts the day difference from DateUtils.compareDayDiff from 30 and floors at 0: a
        // 5-day gap gives 25, and a 31-day gap gives 0.
        return Math.max(0, RECYCLE_BIN_DAYS - DateUtils.compareDayDiff(deletedDate, nowMillis));
    }
}
