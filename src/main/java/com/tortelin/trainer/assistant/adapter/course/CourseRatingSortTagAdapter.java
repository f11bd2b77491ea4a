/*
 * Binds a plain list of strings to rows of the course_rating_tag_item layout and writes each
 * string into the view with id tv; the list passed to the constructor becomes the adapter's data,
 * and there is no selection or click handling.
 */
package com.tortelin.trainer.assistant.adapter.course;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseRatingSortTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CourseRatingSortTagAdapter(@Nullable List<String> data) {
        super(R.layout.course_rating_tag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView=helper.getView(R.id.tv);
        textView.setText(item);
    }

}
