/*
 * Lists training courses as selectable cards showing a name and a head image, highlighting the one
 * whose adapter position equals pos. A group course shows its course name; any other course shows
 * its first trainee's name and photo.
 */
package com.tortelin.trainer.assistant.adapter;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainingCourse;
import com.tortelin.trainer.assistant.domain.train.TrainingTrainee;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FloatTraineeAdapter extends BaseQuickAdapter<TrainingCourse, BaseViewHolder> {
    public FloatTraineeAdapter(List<TrainingCourse> data) {
        super(R.layout.item_float_trainee, data);
    }



    /**
     * -1 highlights no card; setPos redraws the whole list so the old and new cards both update.
     */
    int  pos=-1;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingCourse item) {
        ImageTextView itv_head=helper.getView(R.id.itv_head);
        // Any failure reading the course or trainee, such as an empty trainee list, leaves the
        // name as an error text instead of stopping the bind.
        try {
            if (item.isGroup()){
                helper.setText(R.id.tv_name,item.getCourseName());
                itv_head.setImage("",item.getCourseName());
            }else {
                // Only the first trainee is shown for a course that is not a group.
                TrainingTrainee trainee = item.getTrainingTrainees().get(0);
                helper.setText(R.id.tv_name,trainee.getClubTraineeInfo().getName());
                itv_head.setImage(trainee.getClubTraineeInfo().getPhoto(),trainee.getClubTraineeInfo().getName());
            }

        }catch (Exception e){
            helper.setText(R.id.tv_name,"数据错误");
        }

        // The highlight follows the adapter position, so pos must be set as a position within this
        // adapter's rows.
        if (pos==helper.getAdapterPosition()){
            helper.setBackgroundRes(R.id.rl, R.drawable.shape_blue_border_10);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorBlue));
        }else {
            helper.setBackgroundRes(R.id.rl, R.drawable.shape_grey_border_10);
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont2));
        }

    }
}
