/*
 * Binds each diet check-in record to a card that shows the author, the date, the text, the photos,
 * the tags and the comments. Each bind creates new nested adapters for images, comments and tags
 * and attaches them to the row's inner lists. Taps on the comment icon, the comment count and the
 * iv view go to the host as child clicks.
 */
package com.tortelin.trainer.assistant.adapter.diet;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.diet.DietComentLight;
import com.tortelin.trainer.assistant.domain.diet.DietRecordLight;
import com.tortelin.trainer.assistant.domain.diet.MultipleImageItem;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 饮食打卡的模板类
 */
public class DietClockInAdapter extends BaseQuickAdapter<DietRecordLight, BaseViewHolder> {

    public DietClockInAdapter(@Nullable List<DietRecordLight> data) {
        super(R.layout.diet_clock_in_item, data);
    }

    /**
     * Copies the photo array into a list, in order, so it can be handed to the image items and the
     * image pager.
     */
    private ArrayList<String> getList(String[] photos) {
        ArrayList<String> list = new ArrayList<>();

        for (String photo : photos) {
            list.add(photo);
        }

        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, DietRecordLight item) {
        ImageTextView itv_head = helper.getView(R.id.itv_head);
        itv_head.setImage(item.getPhoto(), item.getName());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getRecordTime(), "yyyy年MM月dd日"));
        helper.setText(R.id.tv_content, item.getContent());
        if (TextUtils.isEmpty(item.getContent())) {
            helper.getView(R.id.tv_content).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_content).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_comment_count, item.getTotalComment() + "");
        // getPhotos must not be null here, because an empty array is the only case that leads to
        // the else branch.
        if (item.getPhotos().length > 0) {
            List<MultipleImageItem> imageItems = new ArrayList<>();

            ArrayList<String> photoList = getList(item.getPhotos());

            for (String photo : photoList) {
                // Item type 0 uses the single-image layout when there is exactly one photo, and
                // type 1 uses the multi layout otherwise. Each item also carries the full list so
                // the pager can page through every photo.
                imageItems.add(new MultipleImageItem(item.getPhotos().length == 1 ? 0 : 1, photo, photoList));
            }
            DietImageAdapter imageAdapter = new DietImageAdapter(imageItems);
            RecyclerView rv_image = helper.getView(R.id.rv_image);
            // One column fits a lone photo, and three columns are used otherwise, so four photos
            // fill one row of three with the fourth on the next row.
            rv_image.setLayoutManager(new GridLayoutManager(mContext, photoList.size() == 1 ? 1 : 3));
            rv_image.setAdapter(imageAdapter);
        } else {
            RecyclerView rv_image = helper.getView(R.id.rv_image);
            // The adapter is cleared so a recycled row doesn't keep showing the images of the
            // record it showed before.
            rv_image.setAdapter(null);
        }
        // getComents may be null; the adapter is still set, and the check below hides the list in
        // that case.
        BaseQuickAdapter<DietComentLight, BaseViewHolder> commentAdapter = new DietClockInCommentAdapter(item.getComents());
        RecyclerView rv_comment = helper.getView(R.id.rv_comment);
        rv_comment.setLayoutManager(new LinearLayoutManager(mContext));
        rv_comment.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        DietClockInTagAdapter tagAdapter = new DietClockInTagAdapter(DietClockInTagAdapter.getData(item));
        RecyclerView rv_tag = helper.getView(R.id.rv_tag);
        rv_tag.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rv_tag.setAdapter(tagAdapter);
        // These child views report to the outer adapter's child click listener, which separates
        // them by view id.
        helper.addOnClickListener(R.id.iv_comment).addOnClickListener(R.id.tv_comment_count).addOnClickListener(R.id.iv);
        // The divider and the comment list show only when at least one comment exists.
        if (item.getComents() != null && item.getComents().size() > 0) {
            helper.setVisible(R.id.v_line, true);
            rv_comment.setVisibility(View.VISIBLE);
        } else {
            helper.setVisible(R.id.v_line, false);
            rv_comment.setVisibility(View.GONE);
        }
    }
}
