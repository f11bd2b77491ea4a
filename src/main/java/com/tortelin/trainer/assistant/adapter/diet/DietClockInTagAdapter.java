/*
 * Shows a diet record's tags as labels with a # in front. getData turns one record into the tag
 * list that the constructor expects, and convert adds the prefix.
 */
package com.tortelin.trainer.assistant.adapter.diet;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.diet.DietRecordLight;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 饮食打卡里标签的模板类
 */
public class DietClockInTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DietClockInTagAdapter(@Nullable List<String> data) {
        super(R.layout.diet_clock_in_tag_tv_item, data);
    }


    /**
     * Always three entries, in fixed order: the category, the record time as HH:mm, and the state
     * value. A record made at 07:30 gives the tag #07:30.
     */
    public static List<String> getData(DietRecordLight item){
        List<String> data = new ArrayList<>();
        data.add(item.getCategory());
        data.add(DateUtils.timestamp2Str(item.getRecordTime(),"HH:mm"));
        data.add(item.getStateValue());
        return data;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, "#" + item);
    }
}
