/*
 * Lists clubs and marks the one whose id matches the club stored in UserInfoManager with a blue
 * name and a check icon. The personal icon is shown for clubs with a capacity of one or less.
 */
package com.tortelin.trainer.assistant.adapter.team;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.Club;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChangeClubAdapter extends BaseQuickAdapter<Club,BaseViewHolder> {

    public ChangeClubAdapter(@Nullable List<Club> data) {
        super(R.layout.team_change_club_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Club item) {

        // An empty or null name falls back to a fixed placeholder label.
        helper.setText(R.id.tv, TextUtils.isEmpty(item.getName())?"未命名":item.getName());
        if (item.getCapacity()>1) {
            helper.setVisible(R.id.iv_personal,false);
        } else {
            helper.setVisible(R.id.iv_personal,true);
        }
        // Both branches set the colour and the check visibility because row views are recycled and
        // would otherwise keep the previous club's state.
        if (item.getId().equals(UserInfoManager.getInstance().getClubId())) {
            helper.setTextColor(R.id.tv,mContext.getResources().getColor(R.color.colorBlue));
            helper.setVisible(R.id.iv_check,true);
        } else {
            helper.setTextColor(R.id.tv,mContext.getResources().getColor(R.color.colorFont1));
            helper.setVisible(R.id.iv_check,false);
        }
    }
}
