/*
 * Lists action history entries, each with an optional remark, a completion time and a horizontal
 * strip of media. A new ImageAdapter3 is built from the entry's resource URLs on every bind.
 * Tapping a media item opens a video player or a single-image viewer on the top activity,
 * depending on whether the entry contains ";".
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAdapter3;
import com.tortelin.trainer.assistant.domain.train.ActionHistory;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPlanActionCommentHistoryAdapter extends BaseQuickAdapter<ActionHistory, BaseViewHolder> {

    public TrainPlanActionCommentHistoryAdapter(@Nullable List<ActionHistory> data) {
        super(R.layout.train_plan_action_comment_history_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActionHistory item) {
        TextView tv_comment = helper.getView(R.id.tv_comment);
        // The remark view is hidden when the remark is null or empty and shown again otherwise,
        // because a recycled row may have hidden it.
        if(TextUtils.isEmpty(item.getRemarks())){
            tv_comment.setVisibility(View.GONE);
        }else{
            tv_comment.setVisibility(View.VISIBLE);
            tv_comment.setText(item.getRemarks());
        }
        helper.setText(R.id.tv_date,item.getCompleteTime());
        RecyclerView rv = helper.getView(R.id.rv);
        // A fresh nested adapter and layout manager on each bind make a recycled row show only
        // this entry's media.
        ImageAdapter3 mImageAdapter = new ImageAdapter3(item.getResourceUrls(), false);
        rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rv.setAdapter(mImageAdapter);
        // The spacing is added only once per RecyclerView. Without this check, every rebind would
        // stack another 5dp decoration.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(mContext,5), DensityUtil.dip2px(mContext,5)));
        }
        mImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv:
                        // Entries containing ";" are videos; the part before it is the playable URL
                        if (mImageAdapter.getItem(position).contains(";")) {
                            VideoPlayActivity.getNewInstance(KJActivityStack.create().topActivity(), mImageAdapter.getItem(position).split(";")[0], true, false);
                        } else {
                            ImageSingleActivity.newInstance(KJActivityStack.create().topActivity(), mImageAdapter.getItem(position), false, view);
                        }
                        break;

                }
            }
        });
    }
}
