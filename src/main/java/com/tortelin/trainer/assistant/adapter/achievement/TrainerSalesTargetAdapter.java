/*
 * Binds the rows of a trainer achievement list: one salary card (view type 1) and metric cards
 * (view type 2) whose item key picks sales, course-amount or course-count figures. Every row reads
 * from a single shared ClubTrainerSalesTarget plus a month string and an expanded flag, all held
 * by the adapter. Each setter replaces its piece of state and calls notifyDataSetChanged, so all
 * visible rows rebind from the new values. convert sends salary rows to convertSalary, which
 * builds a breakdown donut and detail text, and all other rows to convertMetric, which builds a
 * done-versus-target donut through setPieData.
 */
package com.tortelin.trainer.assistant.adapter.achievement;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.achievement.ClubTrainerSalesTarget;
import com.tortelin.trainer.assistant.domain.achievement.PersonAchievementSectionItem;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * The type of each row comes from the item itself, and the layout for that type is the one
 * registered in the constructor.
 */
public class TrainerSalesTargetAdapter extends BaseMultiItemQuickAdapter<PersonAchievementSectionItem, BaseViewHolder> {

    /**
     * Starts as an empty object rather than null, so rows bound before any data arrives still find
     * a target to read.
     */
    private ClubTrainerSalesTarget clubTrainerSalesTarget = new ClubTrainerSalesTarget();
    /**
     * Never null: the setter maps null to an empty string, and an empty value makes the salary
     * card show "--月".
     */
    private String currentMonth = "";
    /**
     * False by default, so the salary detail container stays hidden until the host passes true.
     */
    private boolean salaryExpanded;

    public TrainerSalesTargetAdapter(List<PersonAchievementSectionItem> data) {
        super(data);
        addItemType(1, R.layout.achievement_person_salary_item);
        addItemType(2, R.layout.achievement_person_item);
    }

    public ClubTrainerSalesTarget getClubTrainerSalesTarget() {
        return clubTrainerSalesTarget;
    }

    /**
     * A null argument is replaced with a fresh empty target, which keeps the binding code free of
     * null checks on this field.
     */
    public void setClubTrainerSalesTarget(ClubTrainerSalesTarget clubTrainerSalesTarget) {
        this.clubTrainerSalesTarget =
                clubTrainerSalesTarget == null ? new ClubTrainerSalesTarget() : clubTrainerSalesTarget;
        notifyDataSetChanged();
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth == null ? "" : currentMonth;
        notifyDataSetChanged();
    }

    /**
     * Takes the new state rather than toggling it; the host decides the value, usually after the
     * header click registered in convertSalary.
     */
    public void setSalaryExpanded(boolean salaryExpanded) {
        this.salaryExpanded = salaryExpanded;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonAchievementSectionItem item) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == 1) {
            convertSalary(helper);
            return;
        }
        convertMetric(helper, item);
    }

    /**
     * Fills one metric card. Which figures and colour it uses depends only on the item key.
     */
    private void convertMetric(BaseViewHolder helper, PersonAchievementSectionItem item) {
        PieChart pieChart = helper.getView(R.id.pieChart);
        View vLine = helper.getView(R.id.v_line);
        View vLine2 = helper.getView(R.id.v_line_2);
        // Both lines and the hint text are reset on every bind because holders are recycled; a
        // holder last used for the course-count row would otherwise keep vLine invisible and the
        // "目标课时" hint.
        vLine2.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_target_hint, "目标金额");
        initChart(pieChart);
        String sectionKey = item.getKey();
        int colorRes;
        if ("sales".equals(sectionKey)) {
            helper.setText(R.id.tv_title, "销售业绩");
            helper.setVisible(R.id.tv_title, true);
            helper.setText(R.id.tv_target_amount,
                    new SpanUtils()
                            .append("" + Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getSalesAmountTarget()))
                            .setFontSize(36, true)
                            .append(" 元")
                            .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                            .setFontSize(16, true)
                            .create());
            helper.setText(R.id.tv_target_complete_progress,
                    new SpanUtils()
                            .append("" + Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getSalesAmountPC()))
                            .setFontSize(36, true)
                            .append(" %")
                            .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                            .setFontSize(16, true)
                            .create());
            // The donut compares the amount achieved with the target; the colour chosen here is
            // also reused for the vLine marker below.
            setPieData(pieChart, "总业绩（元）", R.color.colorYellow,
                    clubTrainerSalesTarget.getSalesAmount(),
                    clubTrainerSalesTarget.getSalesAmountTarget());
            colorRes = R.color.colorYellow;
        } else if ("courseAmount".equals(sectionKey)) {
            // The course-amount row hides the second divider completely, while the course-count
            // row below hides vLine with INVISIBLE, which keeps its space in the layout.
            vLine2.setVisibility(View.GONE);
            helper.setText(R.id.tv_title, "消课业绩");
            helper.setVisible(R.id.tv_title, true);
            helper.setText(R.id.tv_target_amount,
                    new SpanUtils()
                            .append("" + Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getCourseAmountTarget()))
                            .setFontSize(36, true)
                            .append(" 元")
                            .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                            .setFontSize(16, true)
                            .create());
            helper.setText(R.id.tv_target_complete_progress,
                    new SpanUtils()
                            .append("" + Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getCourseAmountPC()))
                            .setFontSize(36, true)
                            .append(" %")
                            .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                            .setFontSize(16, true)
                            .create());
            setPieData(pieChart, "总业绩（元）", R.color.color3,
                    clubTrainerSalesTarget.getCourseAmount(),
                    clubTrainerSalesTarget.getCourseAmountTarget());
            colorRes = R.color.color3;
        } else if ("courseNumber".equals(sectionKey)) {
            vLine.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.tv_title, false);
            helper.setText(R.id.tv_target_hint, "目标课时");
            // The course-count target is appended as is, without the zero-trimming helper used for
            // the amounts.
            helper.setText(R.id.tv_target_amount,
                    new SpanUtils()
                            .append("" + clubTrainerSalesTarget.getCourseNumberTarget())
                            .setFontSize(36, true)
                            .append(" 节")
                            .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                            .setFontSize(16, true)
                            .create());
            helper.setText(R.id.tv_target_complete_progress,
                    new SpanUtils()
                            .append("" + Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getCourseNumberPC()))
                            .setFontSize(36, true)
                            .append(" %")
                            .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                            .setFontSize(16, true)
                            .create());
            // intValue passes whole-number values to the chart, so the ring and the centre number
            // show counts of lessons.
            setPieData(pieChart, "总课时（节）", R.color.colorBlue,
                    clubTrainerSalesTarget.getCourseNumber().intValue(),
                    clubTrainerSalesTarget.getCourseNumberTarget().intValue());
            colorRes = R.color.colorBlue;
        } else {
            // For an unknown key the title is blanked and the zero values make setPieData draw
            // only its grey placeholder ring.
            helper.setVisible(R.id.tv_title, true);
            helper.setText(R.id.tv_title, "");
            setPieData(pieChart, "总业绩（元）", R.color.colorLine2, 0, 0);
            colorRes = R.color.colorLine2;
        }
        // A rounded 4dp shape filled with the branch colour makes vLine a coloured marker that
        // matches the donut's done slice.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 4))
                .setSolidColor(mContext.getResources().getColor(colorRes))
                .build();
        vLine.setBackground(drawable);
    }

    /**
     * Fills the salary card from the shared target and the current month, then shows or hides the
     * detail section from salaryExpanded.
     */
    private void convertSalary(BaseViewHolder helper) {
        PieChart pieChart = helper.getView(R.id.pieChartSalary);
        initChart(pieChart);
        // The centre total comes from getSalary and is passed in separately; it is not the sum of
        // the slices drawn.
        setSalaryPieData(pieChart, clubTrainerSalesTarget.getSalary());
        helper.setText(R.id.tv_salary_month, formatSalaryMonth(currentMonth));
        helper.setText(R.id.tv_base_salary_value,
                "" + Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getBaseSalary()));
        helper.setText(R.id.tv_sales_commission_value,
                "" + Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getSalesCommission()));
        helper.setText(R.id.tv_course_commission_value,
                "" + Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getCourseCommission()));
        helper.setText(R.id.tv_term_course_commission_value,
                "" + Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getTermCourseCommission()));
        helper.setText(R.id.tv_other_item_amount_value,
                "" + Utils.doubleSubZeroAndDot(clubTrainerSalesTarget.getOtherItemAmount()));
        String otherItemDesc = clubTrainerSalesTarget.getOtherItemDesc();
        boolean hasDesc = !TextUtils.isEmpty(otherItemDesc);
        // setGone shows the view when the flag is true and removes it otherwise, so the
        // description line appears only for non-empty text.
        helper.setGone(R.id.tv_other_item_desc, hasDesc);
        if (hasDesc) {
            helper.setText(R.id.tv_other_item_desc, otherItemDesc);
        }
        // Registers the header as a child click target, so the click goes to the adapter's
        // item-child click listener and the host can call setSalaryExpanded.
        helper.addOnClickListener(R.id.ll_salary_detail_header);
        helper.setGone(R.id.ll_salary_detail_container, salaryExpanded);
        View arrow = helper.getView(R.id.iv_salary_arrow);
        // The arrow points one way (-90) when expanded and the opposite way (90) when collapsed.
        arrow.setRotation(salaryExpanded ? -90 : 90);
    }

    /**
     * Adds a slice only for positive values, so zero or negative components leave no gap. Entry
     * and colour are always added together, which keeps colour i matched to slice i.
     */
    private void addSalaryPieEntry(List<PieEntry> entryList, List<Integer> colorList, double value, int colorRes) {
        if (value > 0) {
            entryList.add(new PieEntry((float) value));
            colorList.add(mContext.getResources().getColor(colorRes));
        }
    }

    /**
     * Strips everything except digits, keeps at most the last two and accepts them only as a month
     * from 1 to 12. For example "2024-5" becomes "20245", then "45", which is out of range and
     * gives "--月".
     */
    private String formatSalaryMonth(String month) {
        if (TextUtils.isEmpty(month)) {
            return "--月";
        }
        String normalized = month.replaceAll("[^0-9]", "");
        if (TextUtils.isEmpty(normalized)) {
            return "--月";
        }
        // Keep only the last two digits, e.g. "2024-05" -> "05"
        if (normalized.length() > 2) {
            normalized = normalized.substring(normalized.length() - 2);
        }
        try {
            int monthValue = Integer.parseInt(normalized);
            if (monthValue < 1 || monthValue > 12) {
                return "--月";
            }
            return monthValue + "月";
        } catch (NumberFormatException e) {
            return "--月";
        }
    }

    /**
     * Runs on every bind and reapplies the same settings. The 70% hole leaves a thin ring for the
     * centre text, and the legend is off because the slices carry no labels.
     */
    private void initChart(PieChart pieChart) {
        pieChart.setDescription(null);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(30f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(12f);
        pieChart.getLegend().setEnabled(false);
    }

    /**
     * Builds at most two real slices: done in doneColor and, only when the target is larger, the
     * remainder in grey. Done 300 with target 1000 gives slices 300 and 700. Done 1200 with target
     * 1000 gives one full coloured ring. Done 0 with target 500 gives slices 0 and 500, which is a
     * grey ring.
     */
    private void setPieData(PieChart pieChart, String title, int doneColor, double doneValue, double totalValue) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(mContext.getResources().getColor(doneColor));
        entries.add(new PieEntry((float) doneValue));
        if (totalValue > doneValue) {
            colors.add(mContext.getResources().getColor(R.color.colorLine2));
            entries.add(new PieEntry((float) (totalValue - doneValue)));
        }
        // Placeholder slice so an empty chart still draws a ring
        if (doneValue == 0 && totalValue == 0) {
            colors.add(mContext.getResources().getColor(R.color.colorLine2));
            entries.add(new PieEntry(1f));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        // No gap between done and remainder, so they read as one ring. Tapped slices shift out by
        // 5.
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Slice values are hidden; the only number shown is the done value in the centre text.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        // The done value goes on the first line in a large dark font, and the caption goes on the
        // second line in a smaller, lighter font.
        pieChart.setCenterText(new SpanUtils()
                .append(Utils.doubleSubZeroAndDot(doneValue) + "\n")
                .setFontSize(55, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                .append(title)
                .setFontSize(22, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                .create());
        // invalidate forces a redraw, because the recycled chart may already be showing the
        // previous row's data.
        pieChart.setData(data);
        pieChart.invalidate();
    }

    /**
     * Adds up to five component slices in a fixed order, each with its own colour. Base 3000,
     * sales commission 0 and course commission 1200 give just two slices. When every component is
     * zero or less, a single grey slice keeps the ring visible.
     */
    private void setSalaryPieData(PieChart pieChart, double salaryTotal) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        addSalaryPieEntry(entries, colors, clubTrainerSalesTarget.getBaseSalary(), R.color.color5);
        addSalaryPieEntry(entries, colors, clubTrainerSalesTarget.getSalesCommission(), R.color.colorFont9);
        addSalaryPieEntry(entries, colors, clubTrainerSalesTarget.getCourseCommission(), R.color.colorFont38);
        addSalaryPieEntry(entries, colors, clubTrainerSalesTarget.getTermCourseCommission(), R.color.colorFont45);
        addSalaryPieEntry(entries, colors, clubTrainerSalesTarget.getOtherItemAmount(), R.color.schedule_color_5);
        if (entries.isEmpty()) {
            entries.add(new PieEntry(1f));
            colors.add(mContext.getResources().getColor(R.color.colorLine2));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        // A 1-point gap separates neighbouring components. A selection shift of 0 keeps tapped
        // slices in place.
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(0f);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        pieChart.setCenterText(new SpanUtils()
                .append(Utils.doubleSubZeroAndDot(salaryTotal) + "\n")
                .setFontSize(55, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.colorFont1))
                .append("总薪资（元）")
                .setFontSize(22, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.colorFont2))
                .create());
        pieChart.setData(data);
        pieChart.invalidate();
    }
}
