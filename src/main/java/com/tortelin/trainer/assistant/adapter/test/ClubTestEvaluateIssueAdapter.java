/*
 * Binds an expandable list of body-part issue groups. Each row shows its part name and a joined
 * summary of the chosen issues. The row at selectPos also shows a tag grid of all that group's
 * issues, and picking tags rewrites the group's selected list in place and refreshes the summary.
 * While the tag-management settings screen is on the activity stack, rows show a settings icon and
 * hide the summary and arrow.
 */
package com.tortelin.trainer.assistant.adapter.test;

import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.IssueTagAdapter;
import com.tortelin.trainer.assistant.domain.test.ProjectProblemGroup;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.posture.setting.SettingPostureTagManageActivity;
import com.tortelin.trainer.assistant.utils.PostureIssuesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class ClubTestEvaluateIssueAdapter extends BaseQuickAdapter<ProjectProblemGroup, BaseViewHolder> {

    /**
     * Index of the expanded row; -1 means no row is expanded until setSelectPos is called.
     */
    private int selectPos = -1;

    /**
     * Joins items with "、", so [a, b, c] becomes "a、b、c"; an empty list gives "".
     */
    private String getStr(List<String> arr) {
        if (arr.size() > 0) {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < arr.size(); i++) {
                result.append(arr.get(i));
                if (i < arr.size() - 1) {
                    result.append("、");
                }
            }
            return result.toString();
        } else {
            return "";
        }
    }

    public ClubTestEvaluateIssueAdapter(List<ProjectProblemGroup> data) {
        super(R.layout.posture_static_evaluate_issue_item, data);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProjectProblemGroup item) {
        ImageView iv = helper.getView(R.id.iv);
        TagFlowLayout tfl = helper.getView(R.id.tfl);
        helper.setText(R.id.tv_issue, getStr(item.getSelectProblems()))
                .setText(R.id.tv_part, item.getPart()).addOnClickListener(R.id.rl_item);
        if (selectPos == helper.getAdapterPosition()) {
            tfl.setVisibility(View.VISIBLE);
            TagAdapter<String> adapter = new IssueTagAdapter(mContext, tfl, item.getProblems());
            tfl.setAdapter(adapter);
            tfl.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Clears and refills the group's selected list by mapping each chosen tag
                    // index back into getProblems(). The change is stored on the item object, so
                    // it survives rebinding.
                    item.getSelectProblems().clear();
                    for (int index : selectPosSet) {
                        item.getSelectProblems().add(item.getProblems().get(index));
                    }
                    helper.setText(R.id.tv_issue, getStr(item.getSelectProblems()));
                }
            });
            // Restores the checked tags from the group's current selection each time the row is
            // bound expanded.
            adapter.setSelectedList(PostureIssuesUtils.getSelectProblems(item));
        } else {
            tfl.setVisibility(View.GONE);
        }
        if (KJActivityStack.create().findActivity(SettingPostureTagManageActivity.class) != null) {
            helper.setVisible(R.id.iv_setting, true)
                    .setVisible(R.id.tv_issue, false)
                    .setVisible(R.id.iv_arrow, false)
                    .addOnClickListener(R.id.iv_setting);
            tfl.setMaxSelectCount(0);
        } else {
            helper.setVisible(R.id.iv_setting, false)
                    .setVisible(R.id.tv_issue, true)
                    .setVisible(R.id.iv_arrow, true);
            // The arrow is rotated 270 degrees when the row is expanded and 90 degrees when it is
            // collapsed.
            if (tfl.getVisibility() == View.VISIBLE) {
                helper.getView(R.id.iv_arrow).setRotation(90 * 3);
            } else {
                helper.getView(R.id.iv_arrow).setRotation(90);
            }
        }
        // Hides the divider only on the last row; with 4 groups, position 3 has none.
        helper.setVisible(R.id.v_line,helper.getAdapterPosition()+1 == mData.size()?false:true);
    }
}
