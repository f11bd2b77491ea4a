/*
 * Lets the user mark one trainee in a list as the primary record, shown by a checked box and a
 * primary label on that row only. The single choice is the row index selectPos, and getIds returns
 * the ids of every other row.
 */
package com.tortelin.trainer.assistant.adapter.traineeResource;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectPrimaryCombineTraineeResourceAdapter extends BaseQuickAdapter<ClubTraineeInfo,BaseViewHolder> {

    /**
     * A row index into mData, not an id; the first row counts as primary until setSelectPos is
     * called.
     */
    int selectPos = 0;

    public SelectPrimaryCombineTraineeResourceAdapter(@Nullable List<ClubTraineeInfo> data) {
        super(R.layout.trainee_resource_combine_trainee_primary_item,data);
    }


    /**
     * Joins ids with commas, skipping the row at selectPos: ids 5, 8, 9 with selectPos 1 give
     * "5,9". An empty list gives an empty string, and a selectPos outside the list skips nothing.
     */
    public String getIds(){
        StringBuilder clientIds = new StringBuilder();
        for (int i = 0; i < mData.size();i++){
            if (i != selectPos){
                if (clientIds.length() > 0){
                    clientIds.append(",");
                }
                clientIds.append(mData.get(i).getId());
            }
        }
        return clientIds.toString();
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Redraws all rows so the previous primary row loses its check and label.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubTraineeInfo item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageTextView headIcon = helper.getView(R.id.itv_head);
        headIcon.setImage(item.getPhoto(),item.getName());
        helper.setText(R.id.tv_phone,item.getPhone());
        helper.setImageResource(R.id.iv_sex,item.getSex() == SexType.Male.value() ? R.mipmap.ic_male : R.mipmap.ic_female);
        if (selectPos == helper.getAdapterPosition()){
            helper.setImageResource(R.id.iv_check_status,R.mipmap.ic_checkbox_true);
        }else {
            helper.setImageResource(R.id.iv_check_status,R.mipmap.ic_checkbox_false);
        }
        helper.setVisible(R.id.tv_primary,selectPos == helper.getAdapterPosition());
        helper.addOnClickListener(R.id.iv_check_status)
                .addOnClickListener(R.id.rl_trainee_detail);
    }
}
