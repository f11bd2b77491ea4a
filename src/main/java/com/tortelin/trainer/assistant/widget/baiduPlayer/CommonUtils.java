/*
 * Formats byte counts and millisecond durations as short display strings, always with Locale.US so
 * decimals use a dot.
 */
package com.tortelin.trainer.assistant.widget.baiduPlayer;

import java.util.Locale;

public class CommonUtils {

    /**
     * No instances; only the static helpers are used.
     */
    private CommonUtils() {
    }

    /**
     * A byte count for people: "512 B", "1.50 KB", "23.40 MB", "1.02 GB". Null or negative counts
     * give "0 B".
     */
    public static String formatedSize(Long bytes) {
        long size = bytes == null || bytes < 0 ? 0 : bytes;
        if (size < 1024) {
            return size + " B";
        }
        // Each step divides by 1024 and stops at the first unit below 1024. For example, 1536
        // bytes gives 1.5, printed as 1.50 KB.
        double value = size / 1024.0;
        if (value < 1024) {
            return String.format(Locale.US, "%.2f KB", value);
        }
        value /= 1024.0;
        if (value < 1024) {
            return String.format(Locale.US, "%.2f MB", value);
        }
        value /= 1024.0;
        return String.format(Locale.US, "%.2f GB", value);
    }

    /**
     * Milliseconds as mm:ss, or h:mm:ss from one hour on.
     */
    public static String formatTime(long millis) {
        // Negative times count as zero. 3,725,000 ms is 3725 s, which gives 1:02:05, while 65,000
        // ms gives 01:05.
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
