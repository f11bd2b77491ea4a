/*
 * Lists courses for selection and highlights the chosen one, matched by id or by name; setCourseId
 * switches the match to id only and redraws the list.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.Course;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Objects;

public class SelectCourseAdapterV2 extends BaseQuickAdapter<Course, BaseViewHolder> {
    /**
     * Name match kept from construction; any row whose name equals it is highlighted alongside the
     * id match.
     */
    String courseName;
    Long courseId;

    public SelectCourseAdapterV2(@Nullable List<Course> data, String courseName, Long courseId) {
        super(R.layout.v2_select_course_item, data);
        this.courseName = courseName;
        this.courseId = courseId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
        // Clearing the name stops the initial name from also highlighting a row once a new id is
        // chosen; notifyDataSetChanged then rebinds every row.
        this.courseName = null;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        helper.setText(R.id.tv, item.getName());
        if (Objects.equals(courseId, item.getId()) || TextUtils.equals(courseName, item.getName())) {
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.colorBlue23));
        } else {
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.colorFont1));

        }
    }
}
