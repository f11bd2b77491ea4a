/*
 * Lists a group's trainees before a course starts, each with avatar, name, a completed/total count
 * such as "3/10", and a mood picker. The picker starts from the trainee's stored mood. A new pick
 * is written straight back into that StartCourse, so the list the caller passed in holds the
 * chosen moods.
 */
package com.tortelin.trainer.assistant.adapter.train.training;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.StartCourse;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.TrainingCourseEmojiView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainingPrepareForGroupAdapter extends BaseQuickAdapter<StartCourse,BaseViewHolder> {

    public TrainingPrepareForGroupAdapter(@Nullable List<StartCourse> data) {
        super(R.layout.training_course_prepare_for_group_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartCourse item) {
        ImageTextView imageTextView = helper.getView(R.id.itv_head);
        imageTextView.setImage(item.getTraineePhoto(),item.getTraineeName());

        helper.setText(R.id.tv_name,item.getTraineeName());
        helper.setText(R.id.tv_course,item.getCompletedCount() + "/" + item.getTotalCount());

        TrainingCourseEmojiView emojiView = helper.getView(R.id.tcev);
        emojiView.initUI(item.getTraineeMood());

        // Set on every bind so a recycled view updates the item it currently shows, not the one it
        // showed before.
        emojiView.setSelectEmojiListener(new TrainingCourseEmojiView.SelectEmojiListener() {
            @Override
            public void selectEmoji(int mood) {
                item.setTraineeMood(mood);
            }
        });
    }
}
