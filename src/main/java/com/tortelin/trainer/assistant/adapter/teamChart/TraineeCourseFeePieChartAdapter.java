/*
 * Draws two donut charts from one course-fee detail object: row 0 breaks down course count and row
 * 1 breaks down fee amount. initData feeds the same detail in twice, and convert picks the
 * breakdown from the holder's position. For each row it styles the chart with initPieChart and
 * fills it through setPieData. It binds the same description list to a nested legend list, so
 * slices and legend rows come from the same entries in the same order.
 */
package com.tortelin.trainer.assistant.adapter.teamChart;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.chart.TraineeCoursePieDescAdapter;
import com.tortelin.trainer.assistant.domain.teamChart.TrainerCourseFeeDetail;
import com.tortelin.trainer.assistant.domain.unusual.UnusualPieDesc;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class TraineeCourseFeePieChartAdapter extends BaseQuickAdapter<TrainerCourseFeeDetail, BaseViewHolder> {


    public TraineeCourseFeePieChartAdapter(List<TrainerCourseFeeDetail> data) {
        super(R.layout.chart_trainee_course_fee_pie_item, data);
    }

    /**
     * Sets up a hollow ring with no description, legend, center text or tap highlight. The
     * empty-data text is blank, so a chart without data draws nothing.
     */
    private void initPieChart(PieChart chart) {
        chart.setNoDataText("");
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setDragDecelerationFrictionCoef(0.95f);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.setTransparentCircleColor(Color.TRANSPARENT);
        chart.setTransparentCircleAlpha(190);
        chart.setHoleRadius(75f);
        chart.setTransparentCircleRadius(30f);
        chart.setDrawCenterText(false);
        chart.setRotationAngle(90);
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(false);
        Legend l = chart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Builds one slice per description entry, colored from that entry's color resource. position
     * picks which total decides the placeholder: 0 checks the total course count, and any other
     * value checks the total price.
     */
    private void setPieData(PieChart chart, TrainerCourseFeeDetail item, int position, List<UnusualPieDesc> list) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            colors.add(mContext.getResources().getColor(list.get(i).getColor()));
            // Uses val when it is nonzero and otherwise falls back to val2 cast to float. An entry
            // with both values zero gives a zero-size slice that still takes a color.
            if (list.get(i).getVal() != 0) {
                entries.add(new PieEntry(list.get(i).getVal()));
            } else {
                entries.add(new PieEntry((float) list.get(i).getVal2()));
            }
        }
        // An empty total still gets a grey placeholder slice
        if (position == 0) {
            // If every entry is also zero, the value-1 slice is the whole ring; for example,
            // totalCourse 0 gives one full grey circle.
            if (item.getTotalCourse() == 0) {
                entries.add(new PieEntry(1f));
                colors.add(mContext.getResources().getColor(R.color.colorFont13));
            }
        } else {
            if (item.getTotalPrice() == 0) {
                entries.add(new PieEntry(1f));
                colors.add(mContext.getResources().getColor(R.color.colorFont13));
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Value labels are blanked so slices draw without numbers; the totals appear in
        // tv_pie_total instead.
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Both rows hold the same object; the row position, not the data, decides which breakdown is
     * drawn. setNewData replaces whatever list the adapter held before.
     */
    public void initData(TrainerCourseFeeDetail item) {
        List<TrainerCourseFeeDetail> list = new ArrayList<>();
        list.add(item);
        list.add(item);
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerCourseFeeDetail item) {
        PieChart pie_chart = helper.getView(R.id.pie_chart);
        initPieChart(pie_chart);

        RecyclerView rv_desc = helper.getView(R.id.rv_desc);
        // A fresh legend adapter is created on every bind, so nothing from a recycled holder's
        // earlier list carries over.
        BaseQuickAdapter<UnusualPieDesc, BaseViewHolder> mAdapter = new TraineeCoursePieDescAdapter(null);
        rv_desc.setLayoutManager(new LinearLayoutManager(mContext));
        rv_desc.setAdapter(mAdapter);
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_title, "课程数量");
            // The total is split over two lines, with the number first and the unit below it.
            helper.setText(R.id.tv_pie_total, item.getTotalCourse() + "\n节");
            setPieData(pie_chart, item, helper.getAdapterPosition(), item.getCourseCountPieDesc());
            mAdapter.setNewData(item.getCourseCountPieDesc());
        } else {
            helper.setText(R.id.tv_title, "消课金额");
            helper.setText(R.id.tv_pie_total, item.getTotalPrice() + "\n元");
            setPieData(pie_chart, item, helper.getAdapterPosition(), item.getCourseFeePieDesc());
            mAdapter.setNewData(item.getCourseFeePieDesc());
        }

    }

}
