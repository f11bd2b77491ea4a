package com.tortelin.trainer.assistant.adapter.ai;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Quick phrases for the AI course request, one chip per string. A tap is reported through the
 * item click listener; the chips themselves keep no selection.
 */
public class AiCustomWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AiCustomWordAdapter(List<String> data) {
        super(R.layout.v2_ai_create_course_select_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item);
        tv.setBackgroundResource(R.drawable.shape_grey_50_3);
        tv.setTextColor(mContext.getResources().getColor(R.color.colorFont4));
    }
}
