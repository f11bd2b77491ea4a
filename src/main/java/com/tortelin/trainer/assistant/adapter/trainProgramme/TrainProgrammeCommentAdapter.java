/*
 * Shows each comment as a short tag: the first line of its content, cut to 8 characters with ".."
 * appended when longer, drawn in colorFont2.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.diet.Recording;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 课程包评语适配器
 */
public class TrainProgrammeCommentAdapter extends BaseQuickAdapter<Recording, BaseViewHolder> {

    public TrainProgrammeCommentAdapter(List<Recording> data) {
        super(R.layout.programme_tag_tv_item_3, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Recording item) {
        // Takes the text before the first line break. For example, "Good form\nKeep going" gives
        // "Good form".
        String fisrtLine = item.getContent().split("\n")[0];
        String infoStr;
        // "Good form" has 9 characters, so it becomes "Good for..". Lines of 8 or fewer
        // characters, including an empty one, are shown whole.
        if (!TextUtils.isEmpty(fisrtLine) && fisrtLine.length() > 8) {
            infoStr = fisrtLine.substring(0, 8) + "..";
        } else {
            infoStr = fisrtLine;
        }
        baseViewHolder.setText(R.id.tv, infoStr);
        baseViewHolder.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.colorFont2));
    }
}
