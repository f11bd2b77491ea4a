/*
 * Binds work-experience entries to rows that show the organisation name, the position held and a
 * start-to-end month range.
 */
package com.tortelin.trainer.assistant.adapter.homepage;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.homepage.WorkExperience;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomePageIndexWorkAdapter extends BaseQuickAdapter<WorkExperience, BaseViewHolder> {


    public HomePageIndexWorkAdapter(@Nullable List<WorkExperience> data) {
        super(R.layout.work_experience_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkExperience item) {

        helper.setText(R.id.tv_school_name, item.getOrgName());


        // The range is shown only when both months are present. Each month is read as yyyyMM and
        // rewritten as yyyy-MM, so 201903 becomes 2019-03. Otherwise the text is cleared, so a
        // recycled row does not keep an old range.
        if (item.getAttendTime() != null && item.getResignationTime() != null) {
            helper.setText(R.id.tv_year_range,
                    DateUtils.str2Str("" + item.getAttendTime(), "yyyyMM", "yyyy-MM")
                            + " - " +
                            DateUtils.str2Str("" + item.getResignationTime(), "yyyyMM", "yyyy-MM"));
        } else {
            helper.setText(R.id.tv_year_range, "");
        }


        helper.setText(R.id.tv_major, item.getPosition());


    }


}
