/*
 * Binds per-trainer patrol summaries to patrol_team_history_item rows. Each row shows an avatar
 * built from the photo and name, the name itself, and a count drawn in a DIN Condensed Bold
 * typeface.
 */
package com.tortelin.trainer.assistant.adapter.patrol;

import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.patrol.ClubPatrolSummary4Trainer;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PatrolTeamHistoryAdapter extends BaseQuickAdapter<ClubPatrolSummary4Trainer, BaseViewHolder>{
    public PatrolTeamHistoryAdapter(List<ClubPatrolSummary4Trainer> data){
        super(R.layout.patrol_team_history_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubPatrolSummary4Trainer item) {
        ImageTextView imageTextView = helper.getView(R.id.itv_head);
        imageTextView.setImageWithLastStr(item.getPhoto(), item.getName(), 2);

        helper.setText(R.id.tv_name, item.getName());
        // Appending "" turns the count into text before setText, so it is shown as a string rather
        // than passed as a number.
        helper.setText(R.id.tv_num, item.getCount()+"");
        Utils.setDinCondensedBoldTypeface(mContext,(TextView)helper.getView(R.id.tv_num));

    }
}
