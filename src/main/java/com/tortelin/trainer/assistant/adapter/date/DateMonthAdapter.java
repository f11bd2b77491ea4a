/*
 * Shows month labels such as 1月 in a list and highlights at most one row. The static builders
 * produce the label lists, and setSelectPos moves the highlight, which shows a visible underline
 * and bold white text, while other rows get dimmer text and no underline.
 */
package com.tortelin.trainer.assistant.adapter.date;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 月份
 */
public class DateMonthAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The value -1 matches no adapter position, so no row is highlighted until setSelectPos is
     * called.
     */
    int selectPos = -1; //选中位置
    public DateMonthAdapter(List<String> data) {
        super(R.layout.date_item, data);
    }
    //获取月份
    public static List<String> getMonth(){
        List<String> data = new ArrayList<>();
        for (int i =0 ;i<12;i++){
            data.add((i+1)+"月");
        }
        return data;
    }

    /**
     * For the current year the list stops at the current month, so if the month is 05 it holds 1月
     * to 5月; any other year gets all twelve. The year is compared as a yyyy string, so it needs
     * four digits.
     */
    public static List<String> getYearMonth(String year){
        List<String> data = new ArrayList<>();
        int monthMax =12;
        if (year.equals(DateUtils.getNowTime("yyyy"))){
            monthMax = Integer.parseInt(DateUtils.getNowTime("MM"));
        }
        for (int i =0 ;i<monthMax;i++){
            data.add((i+1)+"月");
        }
        return data;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;

        // All rows are rebound because the old highlighted row must be cleared as well as the new
        // one marked.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvDate = helper.getView(R.id.tv_date);
        if (selectPos ==helper.getAdapterPosition()){
                helper.setVisible(R.id.v_line,true);
                tvDate.setText(new SpanUtils().append(item)
                        .setBold()
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorWhite))
                        .create());
        }else {
                helper.setVisible(R.id.v_line,false);
                tvDate.setText(new SpanUtils()
                        .append(item)
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorWhite60))
                        .create());
        }
    }
}
