/*
 * Shows two donut charts as two list rows, built from one list of trainer course data. Row 0 shows
 * completed-course counts and row 1 shows course fees. setCourseFees stores the list, and
 * getSummaryData folds it into totals and two parallel legend lists: the first three trainers each
 * get an entry, and everyone else is merged into one "其他" entry. convert reads those shared fields
 * for whichever row it binds. The row items are empty strings that only fix the row count at two.
 */
package com.tortelin.trainer.assistant.adapter.teamChart;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.chart.TraineeCoursePieDescAdapter;
import com.tortelin.trainer.assistant.domain.teamChart.TrainerCourseFee;
import com.tortelin.trainer.assistant.domain.unusual.UnusualPieDesc;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class CourseFeePieChartAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Source list shared by getSummaryData and getCourseFees. The constructor only stores it, so
     * totals stay zero and the legends stay empty until setCourseFees runs.
     */
    List<TrainerCourseFee> courseFees;
    /**
     * Slice and legend entries for the count chart (row 0) and the fee chart (row 1).
     * getSummaryData rebuilds them in place, and convert hands them to each row's legend adapter.
     */
    List<UnusualPieDesc> countPieDescs = new ArrayList<>();
    List<UnusualPieDesc> courseFeePieDescs = new ArrayList<>();
    /**
     * These sum over every trainer, not just the first three. A zero total makes setPieData add a
     * gray placeholder slice.
     */
    int totalCourse;
    double totalCourseFee;

    public CourseFeePieChartAdapter(@Nullable List<TrainerCourseFee> data) {
        super(R.layout.chart_trainee_course_fee_pie_item, null);
        this.courseFees = data;
    }

    public List<TrainerCourseFee> getCourseFees() {
        return courseFees;
    }

    /**
     * All summary state is reset first so repeated calls don't accumulate. A null list leaves zero
     * totals and empty legends.
     */
    private void getSummaryData() {
        totalCourse = 0;
        totalCourseFee = 0;
        countPieDescs.clear();
        courseFeePieDescs.clear();
        if (courseFees == null) {
            return;
        }
        for (int i = 0; i < courseFees.size(); i++) {
            totalCourse += courseFees.get(i).getCompleteCourse();
            totalCourseFee += courseFees.get(i).getCompleteCourseFee();

            // Indices 0, 1 and 2 get yellow, green and blue entries. Each entry is added to both
            // lists, so the count and fee lists stay aligned index by index.
            if (i == 0) {
                UnusualPieDesc unusualPieDesc = new UnusualPieDesc(R.color.colorYellow
                        , courseFees.get(i).getTrainerName()
                        , courseFees.get(i).getCompleteCourse()
                        , "节");
                countPieDescs.add(unusualPieDesc);

                UnusualPieDesc courseFeeUnusualPieDesc = new UnusualPieDesc(R.color.colorYellow
                        , courseFees.get(i).getTrainerName()
                        , courseFees.get(i).getCompleteCourseFee()
                        , "元");
                courseFeePieDescs.add(courseFeeUnusualPieDesc);

            } else if (i == 1) {
                UnusualPieDesc unusualPieDesc = new UnusualPieDesc(R.color.colorGreen
                        , courseFees.get(i).getTrainerName()
                        , courseFees.get(i).getCompleteCourse()
                        , "节");
                countPieDescs.add(unusualPieDesc);

                UnusualPieDesc courseFeeUnusualPieDesc = new UnusualPieDesc(R.color.colorGreen
                        , courseFees.get(i).getTrainerName()
                        , courseFees.get(i).getCompleteCourseFee()
                        , "元");
                courseFeePieDescs.add(courseFeeUnusualPieDesc);

            } else if (i == 2) {
                UnusualPieDesc unusualPieDesc = new UnusualPieDesc(R.color.colorBlue8
                        , courseFees.get(i).getTrainerName()
                        , courseFees.get(i).getCompleteCourse()
                        , "节");
                countPieDescs.add(unusualPieDesc);

                UnusualPieDesc courseFeeUnusualPieDesc = new UnusualPieDesc(R.color.colorBlue8
                        , courseFees.get(i).getTrainerName()
                        , courseFees.get(i).getCompleteCourseFee()
                        , "元");
                courseFeePieDescs.add(courseFeeUnusualPieDesc);
            } else {
                // Index 3 onward goes into a shared "其他" entry at index 3. The first such trainer
                // creates it, and later trainers add to it. For example, counts 4, 3, 2, 1, 5 give
                // entries 4, 3, 2 and other = 1 + 5 = 6.
                if (countPieDescs.size() > 3) {
                    countPieDescs.get(3).setVal(countPieDescs.get(3).getVal() + courseFees.get(i).getCompleteCourse());
                } else {
                    UnusualPieDesc unusualPieDesc = new UnusualPieDesc(R.color.color2
                            , "其他"
                            , courseFees.get(i).getCompleteCourse()
                            , "节");
                    countPieDescs.add(unusualPieDesc);
                }

                if (courseFeePieDescs.size() > 3) {
                    // The fee bucket accumulates through val2, while the count bucket above uses
                    // val. setPieData reads val first and falls back to val2 when val is 0.
                    courseFeePieDescs.get(3).setVal2(courseFeePieDescs.get(3).getVal2() + courseFees.get(i).getCompleteCourseFee());
                } else {
                    UnusualPieDesc courseFeeUnusualPieDesc = new UnusualPieDesc(R.color.color2
                            , "其他"
                            , courseFees.get(i).getCompleteCourseFee()
                            , "元");
                    courseFeePieDescs.add(courseFeeUnusualPieDesc);
                }
            }
        }
    }

    /**
     * Sets the chart up as a donut with no description, legend, center text or tap highlight. The
     * transparent hole is 75 percent of the radius, and the first slice starts at 90 degrees. The
     * row's own RecyclerView shows the legend instead.
     */
    private void initPieChart(PieChart pieChart) {
        //无数据时显示的文字
        pieChart.setNoDataText("");
        // 显示成百分比
        pieChart.setUsePercentValues(false);
        // 设置描述
        Description description = pieChart.getDescription();
        description.setEnabled(false);
        // 设置拖拽的阻力系数(0,1]
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        // 设置是否画笔为圆环
        pieChart.setDrawHoleEnabled(true);
        // 设置圆环的颜色
        pieChart.setHoleColor(Color.TRANSPARENT);
        // 设置绘制在环形外部轮廓边缘上的颜色
        pieChart.setTransparentCircleColor(Color.TRANSPARENT);
        // 设置绘制在环形外部轮廓边缘上的颜色的透明度
        pieChart.setTransparentCircleAlpha(190);
        // 设置圆环的半径值
        pieChart.setHoleRadius(75f);
        // 设置绘制在环形外部轮廓边缘上的环形的大小,在HoleRadius的基础之上.
        pieChart.setTransparentCircleRadius(30f);
        // 设置是否显示中间的文字
        pieChart.setDrawCenterText(false);
        // 设置饼形第一个Entry绘制的位置
        pieChart.setRotationAngle(90);
        // 设置是否可以手动旋转
        pieChart.setRotationEnabled(true);
        // 设置点击Entry是否高亮
        pieChart.setHighlightPerTapEnabled(false);

        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Builds one slice per legend entry in the same order, so slice colors line up with the legend
     * rows.
     */
    private void setPieData(PieChart pieChart, int position, List<UnusualPieDesc> pieDescs) {
        // 可见的扇形
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < pieDescs.size(); i++) {
            colors.add(mContext.getResources().getColor(pieDescs.get(i).getColor()));
            // A slice uses val when it is nonzero and val2 otherwise. An entry whose values are
            // both zero becomes a zero-size slice.
            if (pieDescs.get(i).getVal() != 0) {
                entries.add(new PieEntry((float) pieDescs.get(i).getVal()));
            } else {
                entries.add(new PieEntry((float) pieDescs.get(i).getVal2()));
            }
        }
        // When the relevant total is 0, every slice is empty, so a gray slice of value 1 is added
        // to keep the ring visible. Position 0 checks the course total; any other position checks
        // the fee total.
        if (position == 0) {
            if (totalCourse == 0) {
                entries.add(new PieEntry(1));
                colors.add(mContext.getResources().getColor(R.color.colorFont13));
            }
        } else {
            if (totalCourseFee == 0) {
                entries.add(new PieEntry(1));
                colors.add(mContext.getResources().getColor(R.color.colorFont13));
            }
        }

        // 整个弧形
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        // 设置饼块之间的间隔
        pieDataSet.setSliceSpace(0f);
        // 设置饼块选中时的偏移距离
        pieDataSet.setSelectionShift(5f);
        colors.add(ColorTemplate.getHoloBlue());
        pieDataSet.setColors(colors);

        PieData pieData = new PieData(pieDataSet);
        // Slice labels are blanked; the numbers appear only in the legend list and in
        // tv_pie_total.
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        pieChart.setData(pieData);
        // Redraws the chart with the data just set.
        pieChart.invalidate();
    }

    /**
     * Recomputes the summary before resetting the two rows. setNewData then rebinds both rows, so
     * the charts show the new totals.
     */
    public void setCourseFees(List<TrainerCourseFee> courseFees) {
        this.courseFees = courseFees;
        getSummaryData();
        List<String> pieChartDataList = new ArrayList<>();
        pieChartDataList.add("");
        pieChartDataList.add("");
        setNewData(pieChartDataList);
    }

    /**
     * Resets the two rows from the current summary fields without recomputing them. Before any
     * setCourseFees call, this shows zero totals and placeholder rings.
     */
    public void initData(){
        List<String> pieChartDataList = new ArrayList<>();
        pieChartDataList.add("");
        pieChartDataList.add("");
        setNewData(pieChartDataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Chart setup, a new legend adapter and a new layout manager are all created on every bind
        // of a row.
        PieChart pieChart = helper.getView(R.id.pie_chart);
        initPieChart(pieChart);

        RecyclerView recyclerView= helper.getView(R.id.rv_desc);
        BaseQuickAdapter<UnusualPieDesc, BaseViewHolder> adapter = new TraineeCoursePieDescAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        // Row 0 binds the count data. Any other row binds the fee data, whose total is passed
        // through Utils.getDecimal with 2 before the 元 line.
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_title, "课程数量");
            helper.setText(R.id.tv_pie_total, totalCourse + "\n节");
            setPieData(pieChart, helper.getAdapterPosition(), countPieDescs);
            adapter.setNewData(countPieDescs);
        } else {
            helper.setText(R.id.tv_title, "消课金额");
            helper.setText(R.id.tv_pie_total, Utils.getDecimal(2, totalCourseFee) + "\n元");
            setPieData(pieChart, helper.getAdapterPosition(), courseFeePieDescs);
            adapter.setNewData(courseFeePieDescs);
        }
    }

}
