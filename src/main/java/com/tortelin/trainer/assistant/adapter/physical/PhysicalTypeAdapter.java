/*
 * Lists the five physical test types, each with an icon and a label, and shows a finished badge
 * with the label in place of the plain label once a type is marked finished. initData builds the
 * starting list, and isAllFinish and isHaveFinish scan the adapter's current data for completion.
 */
package com.tortelin.trainer.assistant.adapter.physical;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.physical.PhysicalType;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class PhysicalTypeAdapter extends BaseQuickAdapter<PhysicalType, BaseViewHolder> {

    public PhysicalTypeAdapter(@Nullable List<PhysicalType> data) {
        super(R.layout.physical_item_type, data);
    }

    /**
     * Builds the five types in a fixed order from two parallel arrays, each starting unfinished;
     * the loop runs over desc, so resId must hold at least as many entries.
     */
    public static List<PhysicalType> initData(){
        List<PhysicalType> data = new ArrayList<>();
        String[] desc = new String[]{"平衡测试","心肺耐力","柔韧性","肌肉力量","肌肉耐力"};
        int[] resId = new int[]{R.mipmap.ic_phcs,R.mipmap.ic_xfnl,R.mipmap.ic_rrx,R.mipmap.ic_jrll,R.mipmap.ic_jrnl};
        for (int i = 0; i < desc.length; i++) {
            PhysicalType physicalType = new PhysicalType();
            physicalType.setDesc(desc[i]);
            physicalType.setResId(resId[i]);
            physicalType.setFinish(false);
            data.add(physicalType);
        }
        return data;
    }

    /**
     * True when every item is finished, and also true for an empty list; stops at the first
     * unfinished item.
     */
    public boolean isAllFinish(){
        boolean isAllFinish = true;
        for (PhysicalType physicalType : mData) {
            if (!physicalType.isFinish()){
                isAllFinish = false;
                break;
            }
        }
        return isAllFinish;
    }
    /**
     * True as soon as one item is finished; false for an empty list.
     */
    public boolean isHaveFinish(){
        boolean isHaveFinish = false;
        for (PhysicalType physicalType : mData) {
            if (physicalType.isFinish()){
                isHaveFinish = true;
                break;
            }
        }
        return isHaveFinish;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhysicalType item) {
        helper.setText(R.id.tv_1,item.getDesc());
        RoundedImageView view = helper.getView(R.id.riv);
        ImageUtils.loadRes(item.getResId(), view);
        // Both branches set the visibility of the badge and the plain label, since reused rows may
        // carry the other state.
        if (item.isFinish()){
            helper.setVisible(R.id.ll_finish,true);
            helper.setVisible(R.id.tv_1,false);
            helper.setText(R.id.tv_2,item.getDesc());
        }else{
            helper.setVisible(R.id.ll_finish,false);
            helper.setVisible(R.id.tv_1,true);
        }
    }
}
