/*
 * Shows each string of its data list as a tag using the course_rating_tag layout, writing the text
 * into the tv_tag view; the adapter keeps no state of its own and handles no clicks.
 */
package com.tortelin.trainer.assistant.adapter.course;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseRatingTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CourseRatingTagAdapter(@Nullable List<String> data) {
        super(R.layout.course_rating_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView=helper.getView(R.id.tv_tag);
        textView.setText(item);
    }

}
