/*
 * Lists training programmes, showing each one's targets and creation date and highlighting one row
 * in blue. While pos is -1, the highlighted row is the one whose id equals the id passed to the
 * constructor. After setPos, the row at that adapter position is highlighted instead.
 */
package com.tortelin.trainer.assistant.adapter.train;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgramme;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SetTrainProgrammeAdapter extends BaseQuickAdapter<TrainProgramme, BaseViewHolder> {

    /**
     * -1 means no explicit choice has been made yet, so trainProgrammeId decides which row is
     * highlighted.
     */
    private int pos = -1;

    /**
     * When this is null and pos is -1, no row is highlighted.
     */
    private Long trainProgrammeId;

    public SetTrainProgrammeAdapter(List<TrainProgramme> data, Long id) {
        super(R.layout.train_set_programme_item, data);
        this.trainProgrammeId = id;
    }
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainProgramme item) {
        // Targets are stored ";"-separated and shown joined with "、". For example, "a;b" is shown
        // as "a、b".
        helper.setText(R.id.tv_name, item.getTarget().replace(";", "、"));
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(), "yyyy/MM/dd"));

        // Once pos is not -1, the id match is ignored, so only the chosen row stays highlighted.
        if ((pos == -1 && trainProgrammeId !=null&&item.getId().equals(trainProgrammeId))
                || pos == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorWhite));
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.colorWhite));
            helper.setBackgroundColor(R.id.rl_item, mContext.getResources().getColor(R.color.colorBlue));
        } else {
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont1));
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.colorFont1));
            helper.setBackgroundColor(R.id.rl_item, mContext.getResources().getColor(R.color.colorWhite));
        }
    }
}
