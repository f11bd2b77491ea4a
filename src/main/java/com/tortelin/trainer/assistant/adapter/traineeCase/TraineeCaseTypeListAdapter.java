/*
 * Binds case categories, showing each category's tag, a hint built from its counts of sample
 * details and posters, and an icon picked by keywords found in the tag.
 */
package com.tortelin.trainer.assistant.adapter.traineeCase;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.traineeCase.CaseSort;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeCaseTypeListAdapter extends BaseQuickAdapter<CaseSort, BaseViewHolder> {
    public TraineeCaseTypeListAdapter(List<CaseSort> data) {
        super(R.layout.trainee_case_type_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseSort item) {
        helper.setText(R.id.tv_name,item.getTag());
        helper.setText(R.id.tv_hint,item.getSampleDetails().size()+"个案例/"+item.getPosters().size()+"个海报");
        // Checks run in order and the first keyword found wins, so a tag containing several
        // keywords gets the earlier icon; a tag matching none falls back to the last icon. The tag
        // and both lists must be non-null.
        if (item.getTag().contains("减脂")){
            helper.setImageResource(R.id.riv,R.mipmap.ic_case_jz);
        }else if (item.getTag().contains("增肌")){
            helper.setImageResource(R.id.riv,R.mipmap.ic_case_zj);
        }else if (item.getTag().contains("塑形")){
            helper.setImageResource(R.id.riv,R.mipmap.ic_case_sx);
        }else if (item.getTag().contains("身体恢复")){
            helper.setImageResource(R.id.riv,R.mipmap.ic_case_sthf);
        }else if (item.getTag().contains("运动表现")){
            helper.setImageResource(R.id.riv,R.mipmap.ic_case_ydbx);
        }else {
            helper.setImageResource(R.id.riv,R.mipmap.ic_case_qt);
        }
    }
}
