/*
 * Renders a ranked trainer list for one summary metric. The top three rows show gold, silver and
 * bronze medal images, and later rows show a 1-based rank number. Each row then shows the avatar,
 * the name and the count with a unit suffix chosen by the caller. The rank comes purely from
 * adapter position, so the list's order decides who gets the medals.
 */
package com.tortelin.trainer.assistant.adapter.teamChart;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.teamChart.ClubTrainerSummaryRptItem;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamChartDataAdapter extends BaseQuickAdapter<ClubTrainerSummaryRptItem, BaseViewHolder> {
    /**
     * Appended verbatim after each count, and empty until setUnit is called.
     */
    private String unit="";

    public TeamChartDataAdapter(@Nullable List<ClubTrainerSummaryRptItem> data) {
        super(R.layout.chart_team_item, data);
    }

    /**
     * Only affects rows bound afterwards. This method does not trigger a rebind, so visible rows
     * keep the old suffix until they are bound again.
     */
    public void setUnit(String unit){
        this.unit=unit;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubTrainerSummaryRptItem item) {
        ImageView iv=(ImageView)helper.getView(R.id.iv);
        // Positions 0 to 2 clear the rank text and show a medal. From position 3 on, the image is
        // hidden and tv shows the position plus one, so position 3 shows "4". Every branch sets
        // both views because holders are reused.
        if(helper.getAdapterPosition()==0){
            iv.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv,"");
            iv.setImageResource(R.mipmap.ic_gold);
        }else if(helper.getAdapterPosition()==1){
            iv.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv,"");
            iv.setImageResource(R.mipmap.ic_silver);
        }else if(helper.getAdapterPosition()==2){
            iv.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv,"");
            iv.setImageResource(R.mipmap.ic_bronze);
        }else{
            iv.setVisibility(View.GONE);
            helper.setText(R.id.tv,(helper.getAdapterPosition()+1)+"");
        }

        ImageTextView imageTextView=helper.getView(R.id.itv_head);
        imageTextView.setImageWithLastStr(item.getPhoto(),item.getName(),2);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, item.getCount()+unit);
    }
}
