/*
 * Turns a byte count into a short display value and unit. It picks GB, MB or KB by powers of 1024
 * and rounds to one decimal in the default locale.
 */
package com.tortelin.trainer.assistant.utils;

import java.util.Locale;

public final class SizeFormatUtils {

    private SizeFormatUtils() {
    }

    public static SizeText formatSize(long sizeInBytes) {
        // Zero and negative sizes both show as 0 KB. Sizes under 1 KB still use KB, so 500 bytes
        // gives 0.488, which rounds to 0.5 KB.
        if (sizeInBytes <= 0) {
            return new SizeText("0", "KB");
        }

        double sizeValue;
        String sizeUnit;

        final double gb = sizeInBytes / (1024.0 * 1024.0 * 1024.0);
        if (gb >= 1.0) {
            sizeValue = gb;
            sizeUnit = "GB";
        } else {
            final double mb = sizeInBytes / (1024.0 * 1024.0);
            if (mb >= 1.0) {
                sizeValue = mb;
                sizeUnit = "MB";
            } else {
                sizeValue = sizeInBytes / 1024.0;
                sizeUnit = "KB";
            }
        }

        String formatValue = String.format(Locale.getDefault(), "%.1f", sizeValue);
        formatValue = trimTrailingZero(formatValue);
        return new SizeText(formatValue, sizeUnit);
    }

    private static String trimTrailingZero(String value) {
        if (value == null) {
            return "";
        }
        // Both separators are checked because the locale may use a comma for decimals. For
        // example, 1048576 bytes formats as 1.0 and becomes 1 MB, while 1536 bytes stays 1.5 KB.
        if (value.endsWith(".0") || value.endsWith(",0")) {
            return value.substring(0, value.length() - 2);
        }
        return value;
    }

    public static final class SizeText {
        public final String value;
        public final String unit;

        private SizeText(String value, String unit) {
            this.value = value;
            this.unit = unit;
        }
    }
}
