/*
 * Lists clubs a course can be shared with. The selected state lives on each CourseShared item. The
 * club of the signed-in user is always drawn ticked, and its flag is forced to true while binding.
 * getSelect copies the ticked items into two result lists, ids and objects, which the getters then
 * return. getSelect must therefore run before those getters are read.
 */
package com.tortelin.trainer.assistant.adapter.course;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseShared;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseClubChooseAdapter extends BaseQuickAdapter<CourseShared, BaseViewHolder> {


    /**
     * Filled only by getSelect; it stays empty or stale until that is called.
     */
    List<Long> sharedClubIds = new ArrayList<>();
    List<CourseShared> sharedClub = new ArrayList<>();

    public CourseClubChooseAdapter(List<CourseShared> data) {
        super(R.layout.course_select_club_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseShared item) {
        helper.setText(R.id.tv_club_name, item.getClubName());

        // The user's own club is forced on here, during binding. Its flag is set only once its row
        // has been drawn, and only then does getSelect pick it up.
        if (item.isSelected() || UserInfoManager.getInstance().getClubId() == item.getClubId()) {
            item.setSelected(true);
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_checkbox_true_3);
            helper.setTextColor(R.id.tv_club_name, mContext.getResources().getColor(R.color.colorFont1));
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.ic_checkbox_false_3);
            helper.setTextColor(R.id.tv_club_name, mContext.getResources().getColor(R.color.colorFont2));
        }
    }

    /**
     * Rebuilds both result lists from scratch, in list order, from the items whose flag is set.
     */
    public void getSelect() {
        sharedClubIds.clear();
        sharedClub.clear();
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelected()) {
                sharedClubIds.add(getData().get(i).getClubId());
                sharedClub.add(getData().get(i));
            }
        }
    }

    public List<CourseShared> getSharedClub() {
        return sharedClub;
    }

    public void setSharedClub(List<CourseShared> sharedClub) {
        this.sharedClub = sharedClub;
    }

    public List<Long> getSharedClubIds() {
        return sharedClubIds;
    }

    public void setSharedClubIds(List<Long> sharedClubIds) {
        this.sharedClubIds = sharedClubIds;
    }

    /**
     * Pre-ticks the items whose club id equals one in selectClub. Ids are compared with equals, so
     * boxed values with the same number match. Nothing is unticked and nothing is redrawn, so it
     * is meant to run before the list is shown or before a notify. A null or empty list does
     * nothing.
     */
    public void setSelectClub(List<CourseShared> selectClub) {
        if (selectClub == null || selectClub.size() == 0) {
            return;
        }
        for (CourseShared courseShared : selectClub) {
            for (CourseShared item : getData()) {
                if (courseShared.getClubId().equals(item.getClubId())) {
                    item.setSelected(true);
                    break;
                }
            }
        }
    }
}
