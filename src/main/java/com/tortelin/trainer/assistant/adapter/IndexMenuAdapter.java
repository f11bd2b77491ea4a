/*
 * Builds the menu entries for an index grid and binds each one to a shared item layout. initData
 * walks two parallel resource arrays and drops some entries when the current club user is not an
 * admin. convert then resolves the stored resource ids into an icon and a localized label.
 */
package com.tortelin.trainer.assistant.adapter;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class IndexMenuAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    /**
     * Parallel to imgId: entry i here is the label for icon i there, so the two arrays must keep
     * the same length and order.
     */
    public static int[] menuArray = {R.string.team_chart, R.string.course_rating, R.string.trainee_resource, R.string.team_manage, R.string.team_info, R.string.trainee_case, R.string.train_template, R.string.action_list, R.string.person_chart, R.string.course_manage, R.string.three_d_body, R.string.one_rep_max_2, R.string.help, R.string.upgrade, R.string.patrol_service};

    public static int[] imgId = {R.mipmap.ic_team_data_chart, R.mipmap.ic_course_rating, R.mipmap.ic_trainee_resource, R.mipmap.ic_team_manage, R.mipmap.ic_team_info, R.mipmap.ic_trainee_case, R.mipmap.ic_train_template, R.mipmap.ic_action_list, R.mipmap.ic_team_chart, R.mipmap.ic_course_manage, R.mipmap.ic_three_d_body, R.mipmap.ic_orm_white, R.mipmap.ic_feedback, R.mipmap.ic_upgrade, R.mipmap.ic_patrol_service_2};

    public IndexMenuAdapter(List<Map<String, Object>> data) {
        super(R.layout.index_menu_item, data);
    }

    public static List<Map<String, Object>> initData() {
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = 0; i < menuArray.length; i++) {
            // Non-admins skip indices 0, 2, 3 and 8 (team_chart, trainee_resource, team_manage,
            // person_chart), so they get 11 of the 15 entries. Admins get all 15.
            if (UserInfoManager.getInstance().getClub().isAdmin() || !(i == 0 || i == 2 || i == 3 || i == 8)) {
                Map<String, Object> item = new HashMap<>();
                item.put("desc", menuArray[i]);
                item.put("img", imgId[i]);
                data.add(item);
            }
        }
        return data;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // Both map values are boxed Integers. Casting to int unboxes them, so a map without "img"
        // or "desc" throws NullPointerException here.
        helper.setImageResource(R.id.iv, (int) item.get("img"));
        helper.setText(R.id.tv_hint, mContext.getString((int) item.get("desc")));
    }
}
