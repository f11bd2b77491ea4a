/*
 * Renders a sectioned timeline of follow-up records using the same row and header layouts as the
 * activity log adapter. A record with a null id is drawn as a today placeholder in blue, with no
 * time, creator or edit controls. Saved records show day, time and creator, and their edit area
 * appears only to the trainer who created them, and only while DateUtils.compareMinDiff on the
 * creation time is 15 or less. Taps on the row and on the edit and delete views are reported
 * through the adapter's child-click listener.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainee.FollowupSection;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TraineeFollowupAdapter extends BaseSectionQuickAdapter<FollowupSection, BaseViewHolder> {

    public TraineeFollowupAdapter(List<FollowupSection> data) {
        super(R.layout.trainee_detail_log_item, R.layout.trainee_detail_log_section_item, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FollowupSection item) {
        helper.setText(R.id.tv, "#" + item.header);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FollowupSection item) {

        LinearLayout llEdit = (LinearLayout) helper.getView(R.id.ll_edit);

        // A null id marks the placeholder: the day label is set to 今天, the time label is emptied
        // and the edit area is set to GONE, so it takes no space. The day-visibility check further
        // down still reads this record's creation time.
        if (item.t.getId() == null) {
            helper.setText(R.id.tv_date_1, "今天");
            helper.setText(R.id.tv_name, item.t.getDescription());
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorBlue));
            helper.setText(R.id.tv_date, "");
            helper.setVisible(R.id.tv_trainer, false);
            llEdit.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_date_1, DateUtils.timestamp2Str(item.t.getCreateTime(), "MM.dd"));
            helper.setText(R.id.tv_name, item.t.getDescription());
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont1));
            helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.t.getCreateTime(), "HH:mm"));

            if (TextUtils.isEmpty(item.t.getCreator())) {
                helper.setVisible(R.id.tv_trainer, false);
            } else {
                helper.setText(R.id.tv_trainer, item.t.getCreator());
                helper.setVisible(R.id.tv_trainer, true);
            }


            // A result above 15 hides the edit area regardless of who created the record. For
            // example, 20 hides it, while 10 shows it only if the creator matches the current
            // trainer.
            if (DateUtils.compareMinDiff(item.t.getCreateTime()) > 15) {
                llEdit.setVisibility(View.GONE);
            } else {
                // A null creator id hides the edit area; otherwise the id is compared with equals
                // against the logged-in trainer's id from UserInfoManager.
                if (item.t.getCreatorId() != null && item.t.getCreatorId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId()))
                    llEdit.setVisibility(View.VISIBLE);
                else
                    llEdit.setVisibility(View.GONE);
            }
        }

        // Same day-grouping rule as the activity log adapter: the day label shows after a header
        // or when the previous row's "MM.dd" differs from this one.
        if (helper.getAdapterPosition() > 0 && (mData.get(helper.getAdapterPosition() - 1).isHeader ||
                !DateUtils.timestamp2Str(mData.get(helper.getAdapterPosition() - 1).t.getCreateTime(), "MM.dd").equals(DateUtils.timestamp2Str(item.t.getCreateTime(), "MM.dd")))) {
            helper.setVisible(R.id.tv_date_1, true);
        } else {
            helper.setVisible(R.id.tv_date_1, false);
        }

        // The top connector is hidden on the first record under a header, and the bottom one on
        // the last row or before the next header.
        if (mData.get(helper.getAdapterPosition() - 1).isHeader) {
            helper.setVisible(R.id.v_line_top, false);
        } else {
            helper.setVisible(R.id.v_line_top, true);
        }

        if (helper.getAdapterPosition() + 1 == getData().size() || mData.get(helper.getAdapterPosition() + 1).isHeader) {
            helper.setVisible(R.id.v_line_bottom, false);
        } else {
            helper.setVisible(R.id.v_line_bottom, true);
        }

        // Five view ids are registered, so the host's child-click listener must tell row, edit and
        // delete taps apart by view id; the icon and text of each action are registered separately
        // but lead to the same handler.
        helper.addOnClickListener(R.id.cl_item)
                .addOnClickListener(R.id.iv_edit)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.tv_delete);
    }


}
