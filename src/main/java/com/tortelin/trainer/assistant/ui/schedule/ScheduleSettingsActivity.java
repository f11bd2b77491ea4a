/*
 * Lets the user edit schedule display settings: the default day or week view, a visible hour range
 * and a slot height. Edits go into editingSettings, which initData obtains through copy() from
 * ScheduleDisplaySettingsRepository. The tab and the two range bars write into it from their
 * listeners, and bindValues refreshes the three labels after each change. Only saveSettings writes
 * back to the repository, after normalized() and isValid(), and it reports RESULT_OK before
 * closing; the back button closes without saving.
 */
package com.tortelin.trainer.assistant.ui.schedule;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.ScheduleSettingsActivityBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.Utils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

public class ScheduleSettingsActivity extends BaseActivity {

    ImageView ivBack;

    TextView tvSave;

    SegmentTabLayout tlDefaultView;

    TextView tvStartTime;

    TextView tvEndTime;

    TextView tvHeightValue;

    RangeSeekBar rsbTimeRange;

    RangeSeekBar rsbHeight;

    private ScheduleSettingsActivityBinding binding;
    /**
     * Working settings that the widgets change; nothing reaches the repository until save is
     * tapped.
     */
    private ScheduleDisplaySettings editingSettings;

    public static void getNewInstance(BaseActivity activity) {
        activity.showActivity(activity, ScheduleSettingsActivity.class);
    }

    @Override
    public void initData() {
        super.initData();
        // initWidget reads this object to place the tab and both thumbs, so it must be filled
        // before initWidget runs.
        editingSettings = ScheduleDisplaySettingsRepository.get(aty).copy();
        Utils.initStatusBar(aty, R.color.colorWhite, R.color.colorWhite);
        pageTitle = getString(R.string.schedule_settings);
    }

    @Override
    public void setRootView() {
        binding = ScheduleSettingsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ivBack = binding.ivBack;
        tvSave = binding.tvSave;
        tlDefaultView = binding.tlDefaultView;
        tvStartTime = binding.tvStartTime;
        tvEndTime = binding.tvEndTime;
        tvHeightValue = binding.tvHeightValue;
        rsbTimeRange = binding.rsbTimeRange;
        rsbHeight = binding.rsbHeight;
        // Both clicks go to onViewClicked, which treats every id other than tv_save as the back
        // button.
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.tvSave.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        tlDefaultView.setTabData(new String[]{getString(R.string.schedule_day_mode), getString(R.string.schedule_week_mode)});
        // Tab 0 is day and tab 1 is week, matching the label order above; the listener maps the
        // position back to the "day" or "week" mode string.
        tlDefaultView.setCurrentTab(editingSettings.isDefaultDayView() ? 0 : 1);
        tlDefaultView.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                editingSettings.setDefaultViewMode(position == 0 ? "day" : "week");
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Hours run from 0 to 24, and the third argument keeps the two thumbs at least 2 hours
        // apart.
        rsbTimeRange.setRange(0, 24, 2);
        rsbTimeRange.setProgress(editingSettings.getStartHour(), editingSettings.getEndHour());
        rsbTimeRange.setIndicatorTextDecimalFormat("0");
        rsbTimeRange.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The bar reports floats, so values are rounded to whole hours: 7.6 becomes 8 and
                // is shown as 08:00.
                editingSettings.setStartHour(Math.round(leftValue));
                editingSettings.setEndHour(Math.round(rightValue));
                bindValues();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

        // Single mode shows one thumb, so only leftValue carries the height, within 10 to 120.
        rsbHeight.setSeekBarMode(RangeSeekBar.SEEKBAR_MODE_SINGLE);
        rsbHeight.setRange(10, 120);
        rsbHeight.setProgress(editingSettings.getSlotHeightDp());
        rsbHeight.setIndicatorTextDecimalFormat("0");
        rsbHeight.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                editingSettings.setSlotHeightDp(Math.round(leftValue));
                bindValues();
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        // Fills the labels for the starting values without waiting for a listener call.
        bindValues();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_save) {
            saveSettings();
        } else {
            finish();
        }
    }

    private void bindValues() {
        tvStartTime.setText(formatHour(editingSettings.getStartHour()));
        tvEndTime.setText(formatHour(editingSettings.getEndHour()));
        // Shows the height number with a "px" suffix, so 44 becomes "44px".
        tvHeightValue.setText(editingSettings.getSlotHeightDp() + "px");
    }

    private String formatHour(int hour) {
        // Pads to two digits, so 9 gives "09:00" and 24 gives "24:00".
        return String.format("%02d:00", hour);
    }

    private void saveSettings() {
        // The normalized result, not editingSettings, is validated and stored; on an invalid range
        // the screen stays open with an error toast so the user can correct it.
        ScheduleDisplaySettings normalized = editingSettings.normalized();
        if (!normalized.isValid()) {
            ViewInject.toastError(getString(R.string.schedule_settings_invalid_time_range));
            return;
        }
        ScheduleDisplaySettingsRepository.save(aty, normalized);
        // RESULT_OK with an empty Intent tells a caller that started this screen for a result that
        // the settings were saved.
        setResult(RESULT_OK, new Intent());
        ViewInject.toast(getString(R.string.save_success));
        finish();
    }
}
