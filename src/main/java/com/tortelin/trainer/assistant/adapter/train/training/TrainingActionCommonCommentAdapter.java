/*
 * Shows each LocalTag as a short chip in a fixed text colour, trimmed so long tags fit.
 */
package com.tortelin.trainer.assistant.adapter.train.training;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingActionCommonCommentAdapter extends BaseQuickAdapter<LocalTag,BaseViewHolder> {

    public TrainingActionCommonCommentAdapter(@Nullable List<LocalTag> data) {
        super(R.layout.programme_tag_tv_item_5,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LocalTag item) {
        // Only the text before the first newline is shown, cut to 8 characters plus "..". For
        // example, "abcdefghij\nmore" becomes "abcdefgh..", while a first line of 8 or fewer
        // characters is shown whole.
        String[] strArr = item.getTag().split("\n");
        String str = strArr[0];
        if (!TextUtils.isEmpty(str) && str.length() > 8) {
            str = str.substring(0,8) + "..";
        }
        helper.setText(R.id.tv, str);
        helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.colorFont2));
    }
}
