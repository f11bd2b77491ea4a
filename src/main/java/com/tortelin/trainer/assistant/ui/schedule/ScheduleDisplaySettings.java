/*
 * Holds the schedule view settings: the default view mode, the visible hour range and the slot
 * height in dp. The fields can be set freely. normalized returns a new instance forced into the
 * allowed ranges, isValid reports whether the current values already meet them, and equals and
 * hashCode compare all four fields.
 */
package com.tortelin.trainer.assistant.ui.schedule;

import java.util.Objects;

/**
 * 排课显示设置模型。
 */
public class ScheduleDisplaySettings {
    /**
     * Only these two mode strings are accepted; normalized maps anything else, including null, to
     * day.
     */
    public static final String VIEW_MODE_DAY = "day";
    public static final String VIEW_MODE_WEEK = "week";

    public static final int DEFAULT_START_HOUR = 8;
    public static final int DEFAULT_END_HOUR = 23;
    public static final int DEFAULT_SLOT_HEIGHT_DP = 60;

    public static final int MIN_START_HOUR = 0;
    public static final int MAX_END_HOUR = 24;
    public static final int MIN_VISIBLE_DURATION_HOURS = 2;
    public static final int MIN_SLOT_HEIGHT_DP = 10;
    public static final int MAX_SLOT_HEIGHT_DP = 120;

    private String defaultViewMode;
    private int startHour;
    private int endHour;
    private int slotHeightDp;

    /**
     * Defaults: day view, hours 8 to 23, 60 dp slots.
     */
    public ScheduleDisplaySettings() {
        this(VIEW_MODE_DAY, DEFAULT_START_HOUR, DEFAULT_END_HOUR, DEFAULT_SLOT_HEIGHT_DP);
    }

    public ScheduleDisplaySettings(String defaultViewMode, int startHour, int endHour, int slotHeightDp) {
        this.defaultViewMode = defaultViewMode;
        this.startHour = startHour;
        this.endHour = endHour;
        this.slotHeightDp = slotHeightDp;
    }

    public static ScheduleDisplaySettings defaultSettings() {
        return new ScheduleDisplaySettings();
    }

    /**
     * Field-by-field copy; edits to the copy leave this instance unchanged.
     */
    public ScheduleDisplaySettings copy() {
        return new ScheduleDisplaySettings(defaultViewMode, startHour, endHour, slotHeightDp);
    }

    public ScheduleDisplaySettings normalized() {
        String normalizedMode = VIEW_MODE_WEEK.equals(defaultViewMode) ? VIEW_MODE_WEEK : VIEW_MODE_DAY;
        // Start is clamped to 0..22 so the end can always be at least two hours later within 24,
        // and the end is clamped afterwards against the normalized start. For example, start 23
        // and end 5 give start 22 and then end 24, while start 10 and end 11 give end 12.
        int normalizedStartHour = clamp(startHour, MIN_START_HOUR, MAX_END_HOUR - MIN_VISIBLE_DURATION_HOURS);
        int normalizedEndHour = clamp(endHour, normalizedStartHour + MIN_VISIBLE_DURATION_HOURS, MAX_END_HOUR);
        // Slot height below 10 becomes 10 and above 120 becomes 120, e.g. 5 becomes 10 and 200
        // becomes 120.
        int normalizedSlotHeight = clamp(slotHeightDp, MIN_SLOT_HEIGHT_DP, MAX_SLOT_HEIGHT_DP);
        return new ScheduleDisplaySettings(normalizedMode, normalizedStartHour, normalizedEndHour, normalizedSlotHeight);
    }

    /**
     * Checks the same bounds that normalized enforces without changing anything, so a normalized
     * instance always passes.
     */
    public boolean isValid() {
        return startHour >= MIN_START_HOUR
                && endHour <= MAX_END_HOUR
                && endHour - startHour >= MIN_VISIBLE_DURATION_HOURS
                && slotHeightDp >= MIN_SLOT_HEIGHT_DP
                && slotHeightDp <= MAX_SLOT_HEIGHT_DP
                && (VIEW_MODE_DAY.equals(defaultViewMode) || VIEW_MODE_WEEK.equals(defaultViewMode));
    }

    public boolean isDefaultDayView() {
        return VIEW_MODE_DAY.equals(defaultViewMode);
    }

    public String getDefaultViewMode() {
        return defaultViewMode;
    }

    public void setDefaultViewMode(String defaultViewMode) {
        this.defaultViewMode = defaultViewMode;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getSlotHeightDp() {
        return slotHeightDp;
    }

    public void setSlotHeightDp(int slotHeightDp) {
        this.slotHeightDp = slotHeightDp;
    }

    /**
     * Returns min when value is below it and max when value is above it; every call here passes
     * min no greater than max.
     */
    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScheduleDisplaySettings)) {
            return false;
        }
        ScheduleDisplaySettings that = (ScheduleDisplaySettings) o;
        // All four fields take part, with a null-safe mode comparison, and hashCode uses the same
        // fields so equal settings hash alike.
        return startHour == that.startHour
                && endHour == that.endHour
                && slotHeightDp == that.slotHeightDp
                && Objects.equals(defaultViewMode, that.defaultViewMode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(defaultViewMode, startHour, endHour, slotHeightDp);
    }
}
