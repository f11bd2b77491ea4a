/*
 * Renders one FMS history record per row with total score, creator and creation date as
 * yyyy/MM/dd. Taps on the delete button and on the row are both reported through the adapter's
 * child-click listener.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.ClubTraineePostureEvaluate;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PostureFmsHistoryAdapter extends BaseQuickAdapter<ClubTraineePostureEvaluate, BaseViewHolder> {


    public PostureFmsHistoryAdapter(List<ClubTraineePostureEvaluate> list) {
        super(R.layout.posture_fms_history_item, list);

    }


    @Override
    protected void convert(BaseViewHolder helper, ClubTraineePostureEvaluate item) {

        SuperTextView stv_score = helper.getView(R.id.stv_score);
        // The score is framed by the "总分:" prefix and the "分" suffix, e.g. 15 becomes "总分:15分".
        stv_score.setCenterString("总分:" + item.getScore() + "分");

        //操作人
        helper.setText(R.id.tv_trainer, item.getCreator());

        //时间戳
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(), "yyyy/MM/dd"));

        // Both ids go to the host's OnItemChildClickListener, which must tell the delete tap from
        // the row tap by view id.
        helper.addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.rl_item);

    }
}
