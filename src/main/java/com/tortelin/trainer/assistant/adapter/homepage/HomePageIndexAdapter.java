/*
 * Renders profile summary rows, where adapter positions 0, 1 and 2 get fixed icons and headings
 * (specialities, tags, team) and every row shows its item string as the content.
 */
package com.tortelin.trainer.assistant.adapter.homepage;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomePageIndexAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomePageIndexAdapter(@Nullable List<String> data) {
        super(R.layout.personal_homepage_desc_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // The heading comes from position, not from the item, so the caller's list order must
        // match. Rows from index 3 on set no icon or heading here.
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_personal_homepage_specialities);
            helper.setText(R.id.tv_desc, "TA的擅长");
        } else if (helper.getAdapterPosition() == 1) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_personal_homepage_tag);
            helper.setText(R.id.tv_desc, "TA的标签");
        } else if (helper.getAdapterPosition() == 2) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.ic_personal_homepage_club);
            helper.setText(R.id.tv_desc, "所在团队");
        }


        helper.setText(R.id.tv_content, item);

    }


}
