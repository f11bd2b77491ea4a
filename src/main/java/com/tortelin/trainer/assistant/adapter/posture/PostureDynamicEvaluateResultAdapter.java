/*
 * Renders the result of each dynamic posture evaluation issue. Each row has a horizontal video
 * strip that is hidden when there are no resources, the evaluated body part, grey issue tags, and
 * a remark line. Tapping a video opens the player from the top activity in the stack.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.video.VideoAdapter;
import com.tortelin.trainer.assistant.domain.posture.EvaluateIssue;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PostureDynamicEvaluateResultAdapter extends BaseQuickAdapter<EvaluateIssue, BaseViewHolder> {
    public PostureDynamicEvaluateResultAdapter(List<EvaluateIssue> list) {
        super(R.layout.posture_dynamic_evaluate_result_item, list);

    }

    /**
     * A one-tag list ("无") so an item with no issues shows an explicit placeholder tag instead of
     * an empty area.
     */
    private List<String> empty() {
        List<String> list = new ArrayList<>();
        list.add("无");
        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateIssue item) {
        RecyclerView rv = helper.getView(R.id.rv);
        // getResources() must be non-null; an empty list hides the strip so a recycled row doesn't
        // keep an old adapter visible.
        if (item.getResources().size() == 0) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            BaseQuickAdapter<CourseImgAdd, BaseViewHolder> adapter = new VideoAdapter(item.getResources(), false);
            rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rv.setAdapter(adapter);

            // The listener captures this bind's item and opens the video at the tapped position in
            // that item's resources.
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Activity topAty = KJActivityStack.create().topActivity();
                    VideoPlayActivity.getNewInstance(topAty, item.getResources().get(position).getVideo(), true, false);
                }
            });
        }


        //评估部位
        helper.setText(R.id.tv, item.getPart());

        //存在的问题
        TagFlowLayout tfl = helper.getView(R.id.tfl);

        TagAdapter<String> adapter = null;

        // getIssues() must be non-null; both branches use the GREY style, so tags use the dynamic
        // issue layout.
        if (item.getIssues().size() == 0) {
            adapter = new IssueTagAdapter(mContext, tfl, empty(), IssueTagAdapter.GREY);
        } else {
            adapter = new IssueTagAdapter(mContext, tfl, item.getIssues(), IssueTagAdapter.GREY);
        }
        tfl.setAdapter(adapter);

        // A null or empty description shows "--" after the label, so the row never ends in a bare
        // colon.
        if (TextUtils.isEmpty(item.getDescription())) {
            helper.setText(R.id.tv_comment, "备注：--");
        } else {
            helper.setText(R.id.tv_comment, "备注：" + item.getDescription());
        }
    }
}
