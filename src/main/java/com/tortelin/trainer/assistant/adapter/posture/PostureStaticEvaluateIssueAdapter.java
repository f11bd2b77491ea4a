/*
 * Lists posture issues by body part, with the chosen issue names joined by "、". Only the row at
 * selectPos expands a TagFlowLayout of that part's base issues. Tapping tags rebuilds the item's
 * issue list and refreshes the summary text. While SettingPostureTagManageActivity is on the
 * activity stack, rows show a settings icon instead of the summary and arrow.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import android.view.View;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.EvaluateIssue;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.posture.setting.SettingPostureTagManageActivity;
import com.tortelin.trainer.assistant.utils.PostureIssuesUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class PostureStaticEvaluateIssueAdapter extends BaseQuickAdapter<EvaluateIssue, BaseViewHolder>{

    /**
     * -1 means no row is expanded.
     */
    private int selectPos= - 1;

    public PostureStaticEvaluateIssueAdapter(List<EvaluateIssue> data) {
        super(R.layout.posture_static_evaluate_issue_item,data);
    }

    /**
     * Puts "、" between entries but not after the last one, e.g. ["a","b","c"] gives "a、b、c". An
     * empty list gives "". A null list would throw.
     */
    private String getStr(List<String> data ){
        if (data.size() > 0){
            StringBuilder issueStr = new StringBuilder();
            for (int i = 0 ;i < data.size();i++){
                issueStr.append(data.get(i));
                if (i< data.size()-1){
                    issueStr.append("、");
                }
            }
            return issueStr.toString();
        } else{
            return "";
        }
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateIssue item) {
        ImageView iv = helper.getView(R.id.iv);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tfl);
        helper.setText(R.id.tv_issue, getStr(item.getIssues()));
        helper.setText(R.id.tv_part,item.getPart());
        helper.addOnClickListener(R.id.rl_item);
        // Only the selected row builds a new tag adapter, on each bind. Every other row hides its
        // flow layout, so at most one row is expanded.
        if (selectPos == helper.getAdapterPosition()){
            tagFlowLayout.setVisibility(View.VISIBLE);

          IssueTagAdapter adapter = new IssueTagAdapter(mContext, tagFlowLayout, item.getBaseIssues());
            tagFlowLayout.setAdapter(adapter);
            tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // The issue list is cleared and refilled from the selected index set, mapping
                    // each index into baseIssues. The list returned by getIssues must therefore be
                    // mutable and non-null.
                    item.getIssues().clear();
                    for (int index : selectPosSet) {
                        item.getIssues().add(item.getBaseIssues().get(index));
                    }

                    helper.setText(R.id.tv_issue, getStr(item.getIssues()));
                }
            });
            adapter.setSelectedList(PostureIssuesUtils.getSelectedIssue(item));
        } else{
            tagFlowLayout.setVisibility(View.GONE);
        }

        // Settings mode is decided from the activity stack on each bind, not by a field of this
        // adapter.
        if (KJActivityStack.create().findActivity(SettingPostureTagManageActivity.class) != null) {
            helper.setVisible(R.id.iv_setting, true);
            helper.setVisible(R.id.tv_issue, false);
            helper.setVisible(R.id.iv_arrow, false);
            helper.addOnClickListener(R.id.iv_setting);
            tagFlowLayout.setMaxSelectCount(0);
        } else {
            helper.setVisible(R.id.iv_setting, false);
            helper.setVisible(R.id.tv_issue, true);
            helper.setVisible(R.id.iv_arrow, true);
        // The arrow rotation follows the visibility set above, so this must run after it: 270 when
        // the row is expanded, 90 when it is collapsed.
        if (tagFlowLayout.getVisibility() == View.VISIBLE){
            helper.getView(R.id.iv_arrow).setRotation(270);
        }else{
            helper.getView(R.id.iv_arrow).setRotation(90);
        }
        }
    }
}
