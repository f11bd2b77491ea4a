/*
 * Shows courses with multi-select checkboxes. A row is ticked when its id is in courseIds. Item
 * and detail-area clicks go to the child-click listener, and swiping is turned off because the
 * shared layout is swipeable.
 */
package com.tortelin.trainer.assistant.adapter.course;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.Course;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseChooseAdapter2 extends BaseQuickAdapter<Course, BaseViewHolder> {

    public CourseChooseAdapter2(List<Course> data) {
        super(R.layout.action_tag_select_item, data);
    }

    /**
     * Ticked state is kept here by course id rather than on the items, so it holds across
     * rebinding and data reloads.
     */
    List<Long> courseIds=new ArrayList<>();

    @Override
    protected void convert(BaseViewHolder helper, Course item) {
        helper.setText(R.id.tv_name, item.getName());
        if (courseIds.contains(item.getId())){
            helper.setImageResource(R.id.iv_check,R.mipmap.ic_checkbox_true);
        }else {
            helper.setImageResource(R.id.iv_check,R.mipmap.ic_checkbox_false);
        }

        helper.addOnClickListener(R.id.rl_item)
                .addOnClickListener(R.id.rl_course_detail);

        SwipeLayout swipeLayout = helper.getView(R.id.sl);
        swipeLayout.setSwipeEnabled(false);
    }

    /**
     * Returns the live list, so a caller that adds or removes ids changes what convert shows. It
     * does not refresh the rows, so a notify call must follow.
     */
    public List<Long> getCourseIds() {
        return courseIds;
    }
    /**
     * Replaces the list reference without redrawing, so the caller must notify the adapter
     * afterwards.
     */
    public void setCourseIds(List<Long> courseIds) {
        this.courseIds = courseIds;
    }

    


}
