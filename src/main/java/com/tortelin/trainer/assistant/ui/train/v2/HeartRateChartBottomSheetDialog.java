/*
 * Shows a live heart-rate panel in a bottom sheet: a line chart, a donut chart of time per
 * heart-rate zone, the zone bpm ranges, the current bpm, calories and the time in each zone. The
 * views are inflated in onCreateView, set up once in onViewCreated, then refreshed on the main
 * thread by each nonzero BleHeartRateEvent. All training state is read from the shared
 * HeartRateChartUtils instance, which the dialog updates for each reading and reads back for
 * display. The tab switch and the close, enlarge and change-device controls act on that same state
 * or leave the dialog.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseBottomSheetDialog;
import com.tortelin.trainer.assistant.databinding.V2TrainingBpmChartBinding;
import com.tortelin.trainer.assistant.events.ChangeDeviceEvent;
import com.tortelin.trainer.assistant.events.ble.BleHeartRateEvent;
import com.tortelin.trainer.assistant.utils.HeartRateChartUtils;
import com.tortelin.trainer.assistant.utils.HeartRateUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeartRateChartBottomSheetDialog extends BaseBottomSheetDialog {

    /**
     * Holds the inflated views. It is set in onCreateView and cleared in onDestroyView, and every
     * view access in this class goes through it.
     */
    private V2TrainingBpmChartBinding binding;

    /**
     * Sets up the line chart. It is called once at setup and again on every tab switch, so the
     * chart is reset before HeartRateChartUtils redraws it. Dragging is allowed but scaling and
     * pinch zoom are not.
     */
    private void initChart() {

        binding.chart.setNoDataText("");
        binding.chart.setDrawGridBackground(false);//底色是否一样背景色
        binding.chart.getDescription().setEnabled(false);//顶部的英文描述
        binding.chart.setTouchEnabled(true);//可触摸
        binding.chart.setDragEnabled(true);//可手动拖放
        binding.chart.setScaleEnabled(false);//不可缩放
        binding.chart.setPinchZoom(false);

        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.colorFont4));
        xAxis.setDrawGridLines(false);//不绘制分割线
        xAxis.setDrawAxisLine(false);//底部x轴线
        xAxis.setGranularity(1f);//坐标轴最小间隔
        // Shows x values as a time text, so x positions are treated as seconds.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates the value, so 61.7 is formatted as 61.
                return Utils.secsToMin2((int) value);
            }
        });

        AxisBase yAxis = binding.chart.getAxisLeft();
        // The left axis is pinned to 20–100 whatever the data holds, and its labels and line are
        // hidden, so only the curve is drawn against it.
        yAxis.setAxisMaximum(100f);
        yAxis.setAxisMinimum(20f);
        yAxis.setDrawGridLines(false);
        yAxis.setGranularityEnabled(false);
        yAxis.setDrawLabels(false);
        yAxis.setDrawAxisLine(false);

        binding.chart.getAxisRight().setEnabled(false);//右侧y轴隐藏
        binding.chart.getLegend().setEnabled(false);//legend隐藏

    }

    /**
     * Resets the readouts to "--" until the first reading arrives. It fills in the zone range
     * labels, sets up both charts and wires the tab and change-device controls.
     */
    private void initData() {
        //清空UI
        binding.tvHeartRate.setText("--");
        binding.tvCal.setText("--");
        binding.tvHeartRatePercent.setText("--");

        // Each zone's lower bound comes from the chosen heart algorithm at 90, 80, 70, 60 and 50
        // percent, using the resting bpm and age. The int cast drops fractions, so 171.8 becomes
        // 171.
        int bar1 = (int) HeartRateUtils.getBpmByStatusPercent(PreferUtils.getHeartAlgorithm(), 90, HeartRateChartUtils.getInstance().getStaticBpm(), HeartRateChartUtils.getInstance().getAge());
        int bar2 = (int) HeartRateUtils.getBpmByStatusPercent(PreferUtils.getHeartAlgorithm(), 80, HeartRateChartUtils.getInstance().getStaticBpm(), HeartRateChartUtils.getInstance().getAge());
        int bar3 = (int) HeartRateUtils.getBpmByStatusPercent(PreferUtils.getHeartAlgorithm(), 70, HeartRateChartUtils.getInstance().getStaticBpm(), HeartRateChartUtils.getInstance().getAge());
        int bar4 = (int) HeartRateUtils.getBpmByStatusPercent(PreferUtils.getHeartAlgorithm(), 60, HeartRateChartUtils.getInstance().getStaticBpm(), HeartRateChartUtils.getInstance().getAge());
        int bar5 = (int) HeartRateUtils.getBpmByStatusPercent(PreferUtils.getHeartAlgorithm(), 50, HeartRateChartUtils.getInstance().getStaticBpm(), HeartRateChartUtils.getInstance().getAge());

        binding.tvBar1Range.setText("（" + bar1 + "+" + "）");
        // Each band ends one below the next higher bound, so the bands do not overlap. For
        // example, with bar1 = 171 and bar2 = 152 this shows "（152～170）".
        binding.tvBar2Range.setText("（" + bar2 + "～" + (bar1 - 1) + "）");
        binding.tvBar3Range.setText("（" + bar3 + "～" + (bar2 - 1) + "）");
        binding.tvBar4Range.setText("（" + bar4 + "～" + (bar3 - 1) + "）");
        binding.tvBar5Range.setText("（" + bar5 + "～" + (bar4 - 1) + "）");
        // The lowest band has no lower bound and covers everything below bar5.
        binding.tvBar6Range.setText("（" + "<" + bar5 + "）");

        //初始化自定义字体
        Utils.setDinCondensedBoldTypeface(requireActivity(), binding.tvHeartRate);
        Utils.setDinCondensedBoldTypeface(requireActivity(), binding.tvCal);
        Utils.setDinCondensedBoldTypeface(requireActivity(), binding.tvHeartRatePercent);

        initPieChart();
        initChart();

        //全部/1分钟
        binding.tlShowType.setTabData(new String[]{"全部", "1分钟内"});
        binding.tlShowType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                HeartRateChartUtils.getInstance().setShowAll(position == 0);
                //触发折线图变化
                initChart();
                HeartRateChartUtils.getInstance().setData(requireActivity(), HeartRateChartUtils.getInstance().getLastBpm(), true, binding.chart);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.tvChangeDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before ChangeDeviceEvent is posted on the default bus, so
                // device switching is left to whatever subscribes to it.
                dismiss();
                //连接设备
                EventBus.getDefault().post(new ChangeDeviceEvent());
            }
        });
    }

    /**
     * Sets up the donut chart. It has a transparent 60% hole and starts at 90 degrees. Touch
     * rotation is on, but tap highlighting is off, so a tap never enlarges a slice.
     */
    private void initPieChart() {
        binding.pieChart.setUsePercentValues(false);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setExtraOffsets(5, 10, 5, 5);

        binding.pieChart.setDragDecelerationFrictionCoef(0.95f);

        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setHoleColor(Color.TRANSPARENT);

        binding.pieChart.setTransparentCircleColor(Color.TRANSPARENT);
        binding.pieChart.setTransparentCircleAlpha(110);

        binding.pieChart.setHoleRadius(60f);
        binding.pieChart.setTransparentCircleRadius(40f);

        binding.pieChart.setDrawCenterText(true);

        binding.pieChart.setRotationAngle(90);
        // enable rotation of the chart by touch
        binding.pieChart.setRotationEnabled(true);
        binding.pieChart.setHighlightPerTapEnabled(false);

        binding.pieChart.getLegend().setEnabled(false);

    }

    /**
     * Both icons share onViewClicked, which tells them apart by view id.
     */
    private void initViews() {
        binding.ivDelete.setOnClickListener(this::onViewClicked);
        binding.ivScale.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding is already set by onCreateView at this point, so initData and initViews can use
        // the views directly.
        initData();
        initViews();
    }

    public static HeartRateChartBottomSheetDialog newInstance() {
        return new HeartRateChartBottomSheetDialog();
    }

    /**
     * Rebuilds the donut from scratch on each call. It uses six entries, from highest zone to
     * lowest, each paired with its color by list index, so the order of the add calls keeps each
     * zone matched to its color.
     */
    private void setPieData() {
        ArrayList<PieEntry> yValues = new ArrayList<>();
        ArrayList<Integer> colorList = new ArrayList<>();

        yValues.add(new PieEntry(HeartRateChartUtils.getInstance().getLimitStatus()));
        colorList.add(getContext().getResources().getColor(R.color.colorRed));
        yValues.add(new PieEntry(HeartRateChartUtils.getInstance().getLactateStatus()));
        colorList.add(getContext().getResources().getColor(R.color.colorOrange));
        yValues.add(new PieEntry(HeartRateChartUtils.getInstance().getPromoteStatus()));
        colorList.add(getContext().getResources().getColor(R.color.colorYellow));
        yValues.add(new PieEntry(HeartRateChartUtils.getInstance().getHiitStatus()));
        colorList.add(getContext().getResources().getColor(R.color.colorGreen));
        yValues.add(new PieEntry(HeartRateChartUtils.getInstance().getWarmStatus()));
        colorList.add(getContext().getResources().getColor(R.color.colorBlue));
        yValues.add(new PieEntry(HeartRateChartUtils.getInstance().getArderStatus()));
        colorList.add(getContext().getResources().getColor(R.color.colorBlePurple));

        // 2. create pieDataSet
        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setSliceSpace(0);
        pieDataSet.setSelectionShift(5f);//点击扩大范围

        colorList.add(ColorTemplate.getHoloBlue());
        pieDataSet.setColors(colorList);

        // 3. create pieData
        PieData pieData = new PieData(pieDataSet);

        // Returns an empty string for every value, so slices show no numbers and only their
        // relative sizes are visible.
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        // 4. transfer pieData to chart
        binding.pieChart.setData(pieData);
        binding.pieChart.invalidate();

    }

    /**
     * The sheet is adjusted in an on-show listener because the design_bottom_sheet container is
     * looked up from the dialog only once it is shown.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            View bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheetInternal != null) {
                //圆角背景
                bottomSheetInternal.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded);

                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetInternal);

                //展开
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setSkipCollapsed(true);
                //允许拖动隐藏
                bottomSheetBehavior.setHideable(true);

                //高度设为屏幕高度的90%
                ViewGroup.LayoutParams layoutParams = bottomSheetInternal.getLayoutParams();
                if (layoutParams != null) {
                    // Fixes the sheet at 90% of the screen height, so a 2400 px tall display gives
                    // 2160 px.
                    layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
                    bottomSheetInternal.setLayoutParams(layoutParams);
                }
            }
        });

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = V2TrainingBpmChartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is destroyed, so the fragment does not keep the
        // old layout alive.
        binding = null;
    }

    /**
     * Delivered on the main thread, so views can be updated directly. A reading of 0 is ignored,
     * which leaves every readout at its last value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleHeartRateEvent event) {
        if (event.getHeartRate() == 0) {
            return;
        }
        // HeartRateChartUtils processes the reading first and updates the line chart and percent
        // label. Only after that does this method read back the zone totals and calories it
        // displays.
        HeartRateChartUtils.getInstance().processHeartRateEvent(requireActivity(), event.getHeartRate(), binding.chart, binding.tvHeartRatePercent);

        setPieData();
        binding.tvHeartRate.setText(event.getHeartRate() + "");
        binding.tvCal.setText(HeartRateChartUtils.getInstance().getTotalCalorie() + "");
        //各区间时长（秒）转换显示
        binding.tvBar1Percent.setText(Utils.secsToMin2(HeartRateChartUtils.getInstance().getTrainingTrainee().getLimitStatus()));
        binding.tvBar2Percent.setText(Utils.secsToMin2(HeartRateChartUtils.getInstance().getTrainingTrainee().getLactateStatus()));
        binding.tvBar3Percent.setText(Utils.secsToMin2(HeartRateChartUtils.getInstance().getTrainingTrainee().getPromoteStatus()));
        binding.tvBar4Percent.setText(Utils.secsToMin2(HeartRateChartUtils.getInstance().getTrainingTrainee().getHiitStatus()));
        binding.tvBar5Percent.setText(Utils.secsToMin2(HeartRateChartUtils.getInstance().getTrainingTrainee().getWarmStatus()));
        binding.tvBar6Percent.setText(Utils.secsToMin2(HeartRateChartUtils.getInstance().getTrainingTrainee().getArderStatus()));

    }

    /**
     * Closes the dialog for the delete icon and opens the enlarged chart activity for the scale
     * icon. Any other id does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @SuppressWarnings("unused")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                //关闭页面
                dismiss();
                break;
            case R.id.iv_scale:
                // _mActivity comes from the base class. The dialog is not dismissed here, so it is
                // still there when the user returns from the activity.
                Intent intent = new Intent(_mActivity, HeartRateChartScaleActivity.class);
                _mActivity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
