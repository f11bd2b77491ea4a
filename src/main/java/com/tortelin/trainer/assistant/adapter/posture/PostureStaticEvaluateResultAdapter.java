/*
 * Binds each static-evaluation view for one posture angle. Each row has a three-column image grid,
 * a tag list of "part·issue" strings and an optional comment. The grid's first cell is the angle's
 * default illustration and the remaining cells are the evaluation's photos. Tapping a photo opens
 * ImagePostureGalleryActivity on the item's photosPros list at the matching index, and the first
 * cell ignores clicks. All rows share one divider decoration.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.EvaluateIssue;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateView;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.image.ImagePostureGalleryActivity;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PostureStaticEvaluateResultAdapter extends BaseQuickAdapter<StaticEvaluateView, BaseViewHolder> {

    public PostureStaticEvaluateResultAdapter(List<StaticEvaluateView> data) {
        super(R.layout.posture_static_evaluate_result_item, data);
    }

    /**
     * Created lazily on first bind because it needs mContext, then shared by every row's inner
     * RecyclerView.
     */
    DividerGridItemDecoration dividerGridItemDecoration;

    @Override
    protected void convert(BaseViewHolder helper, StaticEvaluateView item) {
        if (dividerGridItemDecoration == null) {
            dividerGridItemDecoration = new DividerGridItemDecoration(mContext, null, null);
        }

        List<Object> datas = new ArrayList<>();

        // Types 0, 1 and 2 pick the front, left and right default images. Any other value uses the
        // opposite image.
        if (item.getType() == 0) {
            datas.add(R.mipmap.ic_front_default);
        } else if (item.getType() == 1) {
            datas.add(R.mipmap.ic_left_side_default);
        } else if (item.getType() == 2) {
            datas.add(R.mipmap.ic_right_side_default);
        } else {
            datas.add(R.mipmap.ic_opposite_default);
        }

        // 没有 photosPros 时由 photos 生成
        if (item.getPhotosPros().size() == 0 && item.getPhotos().size() > 0) {
            // This changes the bound item, so later binds of the same item skip the conversion.
            item.setPhotosPros(item.getPhotosProByPhotos());
        }
        // Every photo sits one index after its grid cell's position, because the default image
        // occupies cell 0.
        datas.addAll(item.getPhotoByPros());

        RecyclerView rvList = helper.getView(R.id.rv_list);
        PostureStaticEvaluateResultImageAdapter imageAdapter = new PostureStaticEvaluateResultImageAdapter(datas);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Removing before adding keeps a recycled RecyclerView from carrying the shared decoration
        // twice.
        rvList.removeItemDecoration(dividerGridItemDecoration);
        rvList.addItemDecoration(dividerGridItemDecoration);
        rvList.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    return;
                }
                // position - 1 maps the grid cell back to an index into photosPros. For example,
                // tapping cell 2 opens the gallery at index 1.
                ImagePostureGalleryActivity.getNewInstance(KJActivityStack.create().topActivity(), (ArrayList) item.getPhotosPros(), false, position - 1);
            }
        });


        TagFlowLayout tagFlowLayout = helper.getView(R.id.tfl);
        IssueTagAdapter adapter;
        // An item with no issues gets a single "无" tag, so the flow layout is never empty.
        if (combineIssue(item).size() == 0) {
            adapter = new IssueTagAdapter(mContext, tagFlowLayout, empty(),2);
        } else {
            adapter = new IssueTagAdapter(mContext, tagFlowLayout, combineIssue(item),2);

        }

        tagFlowLayout.setAdapter(adapter);

        TextView tvComment = helper.getView(R.id.tv_comment);
        if (TextUtils.isEmpty(item.getDescription())) {
            tvComment.setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_comment, item.getDescription());
            tvComment.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Flattens the issues of each part into "part·issue" strings. For example, part P with issues
     * ["a","b"] yields "P·a" and "P·b". A null overall list gives an empty result, and a part with
     * a null issue list adds nothing.
     */
    private List<String> combineIssue(StaticEvaluateView item) {
        List<String> issues = new ArrayList<>();
        if (item.getIssues() == null) {
            return issues;
        }
        for (int i = 0; i < item.getIssues().size(); i++) {
            EvaluateIssue evaluateIssue = item.getIssues().get(i);

            if (evaluateIssue.getIssues() != null) {
                for (String s : evaluateIssue.getIssues()) {
                    issues.add(evaluateIssue.getPart() + "·" + s);
                }
            }
        }
        return issues;
    }

    private List<String> empty() {
        List<String> empty = new ArrayList<>();
        empty.add("无");
        return empty;
    }

}
