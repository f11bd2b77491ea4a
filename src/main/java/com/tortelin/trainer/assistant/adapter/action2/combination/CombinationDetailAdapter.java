/*
 * Renders a read-only list of exercises in a combination. Each row shows a thumbnail, with a
 * default image as fallback, and the name. A single detail line joins sets, reps or time,
 * apparatus, weight and rest time with "/".
 */
package com.tortelin.trainer.assistant.adapter.action2.combination;

import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionCombinationItem;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CombinationDetailAdapter extends BaseQuickAdapter<ActionCombinationItem, BaseViewHolder> {

    public CombinationDetailAdapter(List<ActionCombinationItem> data) {
        super(R.layout.combination_action_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionCombinationItem item) {
        ImageView iv= helper.getView(R.id.iv);
        ImageUtils.loadThumbnailUrl(item.getPhotoUrl(), iv,R.mipmap.ic_default_photo,true);
        TextView tv_name = ((TextView) helper.getView(R.id.tv_name));
        tv_name.setText(item.getName());

        TextView tv_action_detail = ((TextView) helper.getView(R.id.tv_action_detail));
        StringBuilder info = new StringBuilder();
        // When the count per set is null, the time and its unit are shown instead; for example, 4
        // sets, 30 with unit "s" and a 60 rest gives "4组/30s/间休60s".
        info.append(item.getGroups() + "组");
        if (item.getNumberPerGroup() == null) {
            info.append("/" + item.getTimePerGroup() + item.getTimeUnitPerGroup());
        } else {
            info.append("/" + item.getNumberPerGroup() + "次");
        }
        if (item.getApparatus() != null) {
            info.append("/" + item.getApparatus());
        }
        // A weight of null or zero and a rest time of null or below one are skipped, so their
        // segments and slashes do not appear.
        if (item.getWeight() != null && item.getWeight() != 0) {
            info.append("/" +Utils.doubleSubZeroAndDot(item.getWeight()) + item.getWeightUnit());
        }
        if (item.getRestTime() != null && item.getRestTime() > 0) {
            info.append("/间休" + item.getRestTime() + "s");
        }
        tv_action_detail.setText(info.toString());
    }
}
