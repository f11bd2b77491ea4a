/*
 * Reads and writes ScheduleDisplaySettings as four separate entries in the schedule_settings_sp
 * preference file through PreferenceHelper. Both directions pass through normalized, so stored
 * values and returned values stay within the model's ranges even when a stored entry is missing or
 * out of range.
 */
package com.tortelin.trainer.assistant.ui.schedule;

import android.content.Context;

import com.tortelin.trainer.assistant.frame.utils.PreferenceHelper;

/**
 * 排课显示设置本地持久化仓库。
 */
public final class ScheduleDisplaySettingsRepository {
    private static final String SP_NAME = "schedule_settings_sp";
    private static final String KEY_DEFAULT_VIEW_MODE = "key_default_view_mode";
    private static final String KEY_START_HOUR = "key_schedule_start_hour";
    private static final String KEY_END_HOUR = "key_schedule_end_hour";
    private static final String KEY_SLOT_HEIGHT_DP = "key_schedule_slot_height";

    private ScheduleDisplaySettingsRepository() {
    }

    /**
     * A null context yields the defaults; otherwise each missing key falls back to the matching
     * default before the result is normalized.
     */
    public static ScheduleDisplaySettings get(Context context) {
        if (context == null) {
            return ScheduleDisplaySettings.defaultSettings();
        }
        ScheduleDisplaySettings defaults = ScheduleDisplaySettings.defaultSettings();
        return new ScheduleDisplaySettings(
                PreferenceHelper.readString(context, SP_NAME, KEY_DEFAULT_VIEW_MODE, defaults.getDefaultViewMode()),
                PreferenceHelper.readInt(context, SP_NAME, KEY_START_HOUR, defaults.getStartHour()),
                PreferenceHelper.readInt(context, SP_NAME, KEY_END_HOUR, defaults.getEndHour()),
                PreferenceHelper.readInt(context, SP_NAME, KEY_SLOT_HEIGHT_DP, defaults.getSlotHeightDp())
        ).normalized();
    }

    /**
     * Writes nothing when context or settings is null; otherwise it writes the four keys one by
     * one from the normalized copy.
     */
    public static void save(Context context, ScheduleDisplaySettings settings) {
        if (context == null || settings == null) {
            return;
        }
        ScheduleDisplaySettings normalized = settings.normalized();
        PreferenceHelper.write(context, SP_NAME, KEY_DEFAULT_VIEW_MODE, normalized.getDefaultViewMode());
        PreferenceHelper.write(context, SP_NAME, KEY_START_HOUR, normalized.getStartHour());
        PreferenceHelper.write(context, SP_NAME, KEY_END_HOUR, normalized.getEndHour());
        PreferenceHelper.write(context, SP_NAME, KEY_SLOT_HEIGHT_DP, normalized.getSlotHeightDp());
    }
}
