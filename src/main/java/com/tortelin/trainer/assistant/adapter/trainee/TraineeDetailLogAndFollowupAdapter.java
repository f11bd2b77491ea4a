/*
 * Drives a tab strip whose two fixed labels come from initData, tracking the highlighted tab in
 * selectPos. setSelectPos stores the new index and redraws every row. On each bind a row whose
 * adapter position equals selectPos shows the underline and colorFont1 text, while every other row
 * hides it and uses colorFont2.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TraineeDetailLogAndFollowupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first label is highlighted before any selection is made.
     */
    int selectPos = 0;

    public TraineeDetailLogAndFollowupAdapter(List<String> data) {
        super(R.layout.trainee_detail_log_and_followup_item, data);
    }

    public static List<String> initData(){
        List<String> list = new ArrayList<>();
        list.add("客户动态");
        list.add("跟进记录");
        return list;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Callers should go through this setter rather than assigning the field, because
     * notifyDataSetChanged is what rebinds the rows with the new highlight.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_title,item);

        if(selectPos == helper.getAdapterPosition()){
            helper.setVisible(R.id.v_line,true);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorFont1));
        }else {
            helper.setVisible(R.id.v_line,false);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.colorFont2));
        }

    }
}
