/*
 * Lists element targets, showing each target's name and its sports joined with "、".
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgramElementTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 课程包详情目标选择适配器
 */
public class TrainProgrammeDetailTargetAdapter extends BaseQuickAdapter<TrainProgramElementTarget, BaseViewHolder> {

    public TrainProgrammeDetailTargetAdapter(List<TrainProgramElementTarget> data) {
        super(R.layout.programme_detail_target_item, data);
    }

    /**
     * 获取运动名称字符串
     */
    private String getTarget(TrainProgramElementTarget target){
        // The separator goes only between entries. For example, sports [A, B, C] give "A、B、C", a
        // single sport gives "A", and an empty list gives an empty string.
        StringBuilder sb  = new StringBuilder();
        for(int i = 0; i < target.getSports().size(); i++){
            sb.append(target.getSports().get(i));
            if(i != target.getSports().size()-1){
                sb.append("、");
            }
        }
        return sb.toString();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TrainProgramElementTarget item) {
        baseViewHolder.setText(R.id.tv_name, item.getName());
        // The joined sports string is rebuilt from the item on every bind.
        baseViewHolder.setText(R.id.tv_target, getTarget(item));
    }
}
