/*
 * Shows a finished course's heart rate in a bottom sheet. newInstance stores the course and the
 * user's age as arguments, onViewCreated reads them back and splits the course's recorded heart
 * rate string on ";" into the hearts samples, and initData fills the screen. Zone edges in bpm
 * come from HeartRateUtils at 90, 80, 70, 60 and 50 percent. setBpmData turns each sample into a
 * percent, plots it on the line chart and writes the per-zone shares back into the course, and
 * setPieData then reads those shares for the pie. The sheet's scale button opens
 * HeartRateChartScaleActivity with the same course and age.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseBottomSheetDialog;
import com.tortelin.trainer.assistant.databinding.V2TrainingBpmChartBinding;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.utils.HeartRateUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 心率图表详情bottomsheet
 */
public class HeartRateChartResultBottomSheetDialog extends BaseBottomSheetDialog {

    /**
     * User's age, passed to every HeartRateUtils conversion together with the course's calculation
     * type and static heart rate.
     */
    int age;
    /**
     * Raw samples as strings, one per position in the recorded string. Empty or "0" entries stay
     * in the list, so a list index is always the chart's x value, and they still count toward the
     * zone totals.
     */
    private List<String> hearts = new ArrayList<>();

    /**
     * Set in onCreateView and cleared in onDestroyView, so any method that touches it must run
     * only while the view exists.
     */
    private V2TrainingBpmChartBinding binding;
    /**
     * Read from the arguments in onViewCreated; setBpmData overwrites its six zone status fields
     * in place.
     */
    TrainPlanCourse trainPlanCourse;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);


        // The sheet is adjusted on show, when the design_bottom_sheet container can be found in
        // the dialog; if the lookup returns null the default sheet is left as it is.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            View bottomSheet = d.findViewById(com.tortelin.trainer.assistant.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded);
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                // The sheet opens expanded and skips the collapsed state while staying hideable,
                // so a swipe down goes straight to hidden.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(true);
                behavior.setHideable(true);

                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                if (layoutParams != null) {
                    // Fixes the sheet at 90% of the screen height, e.g. a 2000 px tall screen
                    // gives 1800 px.
                    layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
                    bottomSheet.setLayoutParams(layoutParams);
                }
            }
        });

        return dialog;
    }

    /**
     * The course and age travel as fragment arguments, so they are restored with the fragment; the
     * keys must match those read in onViewCreated.
     */
    public static HeartRateChartResultBottomSheetDialog newInstance(TrainPlanCourse trainPlanCourse, int age) {
        HeartRateChartResultBottomSheetDialog fragment = new HeartRateChartResultBottomSheetDialog();
        Bundle args = new Bundle();
        args.putParcelable("trainPlanCourse", trainPlanCourse);
        args.putInt("age", age);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V2TrainingBpmChartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the view hierarchy after its view
        // is destroyed.
        binding = null;
    }

    private void initData() {
        // The three header slots are reused for average, highest and lowest heart rate, and the
        // device switch is removed from this result view.
        binding.tvHeartRateHint.setText("平均心率");
        binding.tvHeartRatePercentHint.setText("最高心率");
        binding.tvCalHint.setText("最低心率");

        binding.tvHeartRatePercentUnit.setText("bpm");
        binding.tvCalUnit.setText("bpm");

        binding.tvChangeDevice.setVisibility(View.GONE);

        Utils.setDinCondensedBoldTypeface(requireActivity(), binding.tvHeartRate);
        Utils.setDinCondensedBoldTypeface(requireActivity(), binding.tvCal);
        Utils.setDinCondensedBoldTypeface(requireActivity(), binding.tvHeartRatePercent);

        // INVISIBLE keeps the tab row's space in the layout, unlike the GONE used for the device
        // switch.
        binding.tlShowType.setVisibility(View.INVISIBLE);

        // Zone edges in bpm, each truncated to int: b1 is the 90% edge and b5 the 50% edge.
        int b1 = (int) HeartRateUtils.getBpmByStatusPercent(trainPlanCourse.getHeartRateCalculationType(), 90, trainPlanCourse.getStaticHeartRate(), age);
        int b2 = (int) HeartRateUtils.getBpmByStatusPercent(trainPlanCourse.getHeartRateCalculationType(), 80, trainPlanCourse.getStaticHeartRate(), age);
        int b3 = (int) HeartRateUtils.getBpmByStatusPercent(trainPlanCourse.getHeartRateCalculationType(), 70, trainPlanCourse.getStaticHeartRate(), age);
        int b4 = (int) HeartRateUtils.getBpmByStatusPercent(trainPlanCourse.getHeartRateCalculationType(), 60, trainPlanCourse.getStaticHeartRate(), age);
        int b5 = (int) HeartRateUtils.getBpmByStatusPercent(trainPlanCourse.getHeartRateCalculationType(), 50, trainPlanCourse.getStaticHeartRate(), age);

        // The six labels run from the highest zone down. The lower zones end one below the next
        // edge, so with b2=152 and b3=133 bar 3 reads "133～151". Bar 2 likewise ends one below b1.
        binding.tvBar1Range.setText("（" + b1 + "+）");
        binding.tvBar2Range.setText("（" + b2 + "～" + (b1 - 1) + "）");
        binding.tvBar3Range.setText("（" + b3 + "～" + (b2 - 1) + "）");
        binding.tvBar4Range.setText("（" + b4 + "～" + (b3 - 1) + "）");
        binding.tvBar5Range.setText("（" + b5 + "～" + (b4 - 1) + "）");
        binding.tvBar6Range.setText("（<" + b5 + "）");

        // These texts show the zone values as they arrive in the course argument. setBpmData runs
        // later in this method and overwrites those fields, so only the pie uses the recomputed
        // shares.
        binding.tvBar1Percent.setText(Utils.secsToMin2(trainPlanCourse.getLimitStatus()));
        binding.tvBar2Percent.setText(Utils.secsToMin2(trainPlanCourse.getLactateStatus()));
        binding.tvBar3Percent.setText(Utils.secsToMin2(trainPlanCourse.getPromoteStatus()));
        binding.tvBar4Percent.setText(Utils.secsToMin2(trainPlanCourse.getHiitStatus()));
        binding.tvBar5Percent.setText(Utils.secsToMin2(trainPlanCourse.getWarmStatus()));
        binding.tvBar6Percent.setText(Utils.secsToMin2(trainPlanCourse.getArderStatus()));

        // Order matters here. The pie is styled first, and setBpmData then fills the line chart
        // and the course's zone fields. initChart styles the line chart's axes after that, and
        // setPieData must come after setBpmData because it reads those fields.
        initPieChart();

        setBpmData();

        initChart();

        setPieData();
    }

    private void initChart() {

        LineChart chart = binding.chart;

        chart.setNoDataText("");
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        // The chart can be dragged sideways but not zoomed by scale or pinch.
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.colorFont4));
        // 是否启用网格线，默认是true
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        // X values are sample indexes and are shown as time labels through secsToMin2; granularity
        // 1 keeps labels on whole indexes.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return Utils.secsToMin2((int) value);
            }
        });

        // The left axis is fixed to 20–100 whatever the data holds, the same percent scale as the
        // zone thresholds in setBpmData, and its labels and line are hidden.
        YAxis leftAxis = chart.getAxisLeft();
        // 左侧Y轴配置
        // 左侧Y轴最大值
        leftAxis.setAxisMaximum(100f);
        // 左侧Y轴起始值
        leftAxis.setAxisMinimum(20f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(false);
        // 左侧Y轴label是否显示
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);

        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis is used; the right axis and the legend are turned off.
        rightAxis.setEnabled(false);

        chart.getLegend().setEnabled(false);

    }

    private void initPieChart() {
        // Slices use the raw entry values because the zone shares are already computed as integer
        // percents in setBpmData.
        binding.pieChart.setUsePercentValues(false);
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setExtraOffsets(5, 10, 5, 5);

        binding.pieChart.setDragDecelerationFrictionCoef(0.95f);

        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setHoleColor(Color.TRANSPARENT);

        binding.pieChart.setTransparentCircleColor(Color.TRANSPARENT);
        binding.pieChart.setTransparentCircleAlpha(110);

        // A hole radius of 60 turns the pie into a ring; the hole and the transparent circle are
        // both drawn in a transparent colour.
        binding.pieChart.setHoleRadius(60f);
        binding.pieChart.setTransparentCircleRadius(30f);

        binding.pieChart.setDrawCenterText(true);

        // Slices start at 90 degrees. Touch rotation stays on, but tap highlighting is off, so a
        // tap does not pull a slice out.
        binding.pieChart.setRotationAngle(90);
        // enable rotation of the chart by touch
        binding.pieChart.setRotationEnabled(true);
        binding.pieChart.setHighlightPerTapEnabled(false);

        binding.pieChart.getLegend().setEnabled(false);
    }

    private void initViews() {
        // Both buttons route to onViewClicked, which tells them apart by view id.
        binding.ivDelete.setOnClickListener(this::onViewClicked);
        binding.ivScale.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Relies on the arguments set by newInstance; a fragment created without them gets a null
        // bundle and this line throws.
        trainPlanCourse = bundle.getParcelable("trainPlanCourse");
        age = bundle.getInt("age");

        // The split must happen before initData, because its setBpmData call reads hearts.
        hearts = Utils.strToArrayList(trainPlanCourse.getActualHeartRate(), ";");

        initData();
        initViews();
    }

    private void setBpmData() {
        // Counters for the six zones, from arder (up to 50%) to limit (above 90%).
        int arder = 0;
        int warm = 0;
        int hiit = 0;
        int promote = 0;
        int lactate = 0;
        int limit = 0;

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < hearts.size(); i++) {
            // Empty and zero samples are skipped but keep their index, which leaves a gap on the x
            // axis. A non-numeric string makes parseInt throw.
            if (!TextUtils.isEmpty(hearts.get(i)) && Integer.parseInt(hearts.get(i)) != 0) {
                // Each bpm is converted to a zone percent through HeartRateUtils.getStatusPercent
                // and then Utils.getRatioStatusPercent2, and the entry's x is the sample index.
                double val = Utils.getRatioStatusPercent2(HeartRateUtils.getStatusPercent(trainPlanCourse.getHeartRateCalculationType(), Integer.parseInt(hearts.get(i)), trainPlanCourse.getStaticHeartRate(), age));
                values.add(new Entry(i, (float) val));
                // Each upper edge is inclusive: 50 counts as arder, 50.5 as warm, 65 as hiit, and
                // anything above 90 as limit.
                if (val <= 50) {
                    arder++;
                } else if (val <= 60) {
                    warm++;
                } else if (val <= 70) {
                    hiit++;
                } else if (val <= 80) {
                    promote++;
                } else if (val <= 90) {
                    lactate++;
                } else {
                    limit++;
                }
            }
        }

        // The divisor is every sample, skipped ones included, with 1 for an empty list so nothing
        // divides by zero. Integer division truncates, so 7 of 30 samples gives 700 / 30 = 23, and
        // the six shares can sum to less than 100.
        int total = hearts.size() == 0 ? 1 : hearts.size();
        trainPlanCourse.setArderStatus(arder * 100 / total);
        trainPlanCourse.setWarmStatus(warm * 100 / total);
        trainPlanCourse.setHiitStatus(hiit * 100 / total);
        trainPlanCourse.setPromoteStatus(promote * 100 / total);
        trainPlanCourse.setLactateStatus(lactate * 100 / total);
        trainPlanCourse.setLimitStatus(limit * 100 / total);

        // If the chart already holds a data set, only its values are replaced; otherwise a styled
        // set is created and attached.
        if (binding.chart.getData() != null && binding.chart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) binding.chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            // Records of more than 500 samples show 100 to 500 x units at a time. The view then
            // moves to x = (size % 100) × 100, e.g. 734 samples give 34 × 100 = 3400.
            if (hearts.size() > 500) {
                binding.chart.setVisibleXRange(100, 500);
                binding.chart.moveViewToX(hearts.size() % 100 * 100);
            }
            // Both the data and the chart are notified before invalidate, so the chart
            // recalculates its bounds from the new values.
            binding.chart.getData().notifyDataChanged();
            binding.chart.notifyDataSetChanged();
            binding.chart.invalidate();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");

            set1.setDrawIcons(false);

            // The line is green, 1.5 wide and bezier-curved, with dots, value labels and the
            // highlight line turned off.
            set1.setColor(getContext().getResources().getColor(R.color.colorGreen));

            // line thickness
            set1.setLineWidth(1.5f);

            // draw points as solid circles
            set1.setDrawCircleHole(false);

            set1.setDrawFilled(false);

            // 隐藏圆点
            set1.setDrawCircles(false);
            // 隐藏数值
            set1.setDrawValues(false);
            // 隐藏纵向虚线
            set1.setHighlightEnabled(false);

            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            binding.chart.setData(data);

        }

    }

    private void setPieData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Entries and colours are added in pairs, so the slice order limit, lactate, promote,
        // hiit, warm, arder maps to red, orange, yellow, green, blue, grey. Changing one list
        // without the other shifts the colours.
        entries.add(new PieEntry(trainPlanCourse.getLimitStatus()));
        colors.add(getContext().getResources().getColor(R.color.colorRed));
        entries.add(new PieEntry(trainPlanCourse.getLactateStatus()));
        colors.add(getContext().getResources().getColor(R.color.colorOrange));
        entries.add(new PieEntry(trainPlanCourse.getPromoteStatus()));
        colors.add(getContext().getResources().getColor(R.color.colorYellow));
        entries.add(new PieEntry(trainPlanCourse.getHiitStatus()));
        colors.add(getContext().getResources().getColor(R.color.colorGreen));
        entries.add(new PieEntry(trainPlanCourse.getWarmStatus()));
        colors.add(getContext().getResources().getColor(R.color.colorBlue));
        entries.add(new PieEntry(trainPlanCourse.getArderStatus()));
        colors.add(getContext().getResources().getColor(R.color.colorGrey));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);

        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Every value is formatted to an empty string, so no numbers are drawn on the slices.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        binding.pieChart.setData(data);
        binding.pieChart.invalidate();
    }

    /**
     * Delete closes the sheet. Scale opens the full-screen chart with this course, whose zone
     * fields setBpmData has already overwritten, and the same age.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_delete) {
            dismiss();
        } else if (id == R.id.iv_scale) {
            HeartRateChartScaleActivity.getNewInstance(_mActivity,trainPlanCourse,age);
        }
    }
}
