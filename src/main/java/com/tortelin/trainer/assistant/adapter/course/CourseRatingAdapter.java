/*
 * Binds one trainee's course rating per row: avatar and names, completion and rating dates,
 * comment, a wrapped tag list, a horizontal photo strip and a five-star row filled from the rate
 * level. Tapping a photo opens a full-screen pager. Each bind builds fresh nested adapters and
 * layout managers for the tag and photo lists. The isTrial flag, fixed at construction, hides the
 * rating date and shows a detail area. Taps on that area, the card and the avatar go to the
 * adapter's item-child click listener.
 */
package com.tortelin.trainer.assistant.adapter.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAndVideoAdapter;
import com.tortelin.trainer.assistant.adapter.ImageAndVideoAdapter2;
import com.tortelin.trainer.assistant.domain.TrainPlanCourseRatingDetail;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseRatingAdapter extends BaseQuickAdapter<TrainPlanCourseRatingDetail, BaseViewHolder> {

    /**
     * Set once in the constructor and never changed, so every row takes the same branch at the end
     * of convert and that branch needs no reset for recycled rows.
     */
    boolean isTrial;

    public CourseRatingAdapter(List<TrainPlanCourseRatingDetail> list, boolean isTrial) {
        super(R.layout.course_rating_list_item, list);
        this.isTrial = isTrial;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanCourseRatingDetail item) {
        ImageTextView itvHead = helper.getView(R.id.itv_head);
        itvHead.setImageWithLastStr(item.getTraineePhoto(), item.getTraineeName(), 2);
        helper.setText(R.id.tv_name, item.getTraineeName());
        helper.setText(R.id.tv_course_name, item.getName());
        helper.setText(R.id.tv_trainer_name, item.getTrainerName());
        // The completion and rating timestamps are both printed as year.month.day through
        // DateUtils.
        helper.setText(R.id.tv_course_time, DateUtils.timestamp2Str(item.getCompletedTs(), "yyyy.MM.dd"));
        helper.setText(R.id.tv_content, item.getComment());
        helper.setText(R.id.tv_rating_time, "评价时间：" + DateUtils.timestamp2Str(item.getRatedTs(), "yyyy.MM.dd"));

        // Tags flow left to right, wrap onto new lines and align to the start. A new adapter and
        // FlexboxLayoutManager are made on every bind, replacing those of the recycled row.
        CourseRatingTagAdapter courseRatingTagAdapter = new CourseRatingTagAdapter(item.getTags());
        RecyclerView rvTagList = helper.getView(R.id.rv_tag_list);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvTagList.setLayoutManager(flexboxLayoutManager);
        rvTagList.setAdapter(courseRatingTagAdapter);

        // Photos are converted by ImageAndVideoAdapter.initData, then shown in a horizontal
        // LinearLayoutManager strip.
        ImageAndVideoAdapter2 imageAndVideoAdapter = new ImageAndVideoAdapter2(ImageAndVideoAdapter.initData(item.getPhotos()),0);
        RecyclerView rvimage = helper.getView(R.id.rv_image);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvimage.setLayoutManager(linearLayoutManager);
        rvimage.setAdapter(imageAndVideoAdapter);
        // A tapped photo opens ImagePagerActivity from KJActivityStack's top activity, and the
        // tapped view is passed along.
        imageAndVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseImgAdd data = (CourseImgAdd) adapter.getData().get(position);

                // The map is read for a URL list under "urls" and an index under "pos". The casts
                // on the next line throw if those entries are missing or of another type.
                HashMap<String, Object> objectObjectHashMap = imageAndVideoAdapter.getImageUrls(data.getPicture());
                ImagePagerActivity.getNewInstance(KJActivityStack.create().topActivity(), (ArrayList<String>) objectObjectHashMap.get("urls"), (int) objectObjectHashMap.get("pos"), view);
            }
        });

        // The strip is hidden when photos are null or empty.
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            rvimage.setVisibility(View.VISIBLE);
        } else {
            rvimage.setVisibility(View.GONE);
        }

        // Level n colours the first n stars blue and gives the rest ic_star_2; for example, level
        // 3 gives blue stars 1 to 3 and ic_star_2 for stars 4 and 5. Level 0 shows no blue star,
        // and any value outside 0 to 4 falls to the last branch, showing all five blue.
        if (item.getRateLevel() == 0) {
            helper.setImageResource(R.id.iv_star_1, R.mipmap.ic_star_2);
            helper.setImageResource(R.id.iv_star_2, R.mipmap.ic_star_2);
            helper.setImageResource(R.id.iv_star_3, R.mipmap.ic_star_2);
            helper.setImageResource(R.id.iv_star_4, R.mipmap.ic_star_2);
            helper.setImageResource(R.id.iv_star_5, R.mipmap.ic_star_2);
        } else if (item.getRateLevel() == 1) {
            helper.setImageResource(R.id.iv_star_1, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_2, R.mipmap.ic_star_2);
            helper.setImageResource(R.id.iv_star_3, R.mipmap.ic_star_2);
            helper.setImageResource(R.id.iv_star_4, R.mipmap.ic_star_2);
            helper.setImageResource(R.id.iv_star_5, R.mipmap.ic_star_2);
        } else if (item.getRateLevel() == 2) {
            helper.setImageResource(R.id.iv_star_1, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_2, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_3, R.mipmap.ic_star_2);
            helper.setImageResource(R.id.iv_star_4, R.mipmap.ic_star_2);
            helper.setImageResource(R.id.iv_star_5, R.mipmap.ic_star_2);
        } else if (item.getRateLevel() == 3) {
            helper.setImageResource(R.id.iv_star_1, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_2, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_3, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_4, R.mipmap.ic_star_2);
            helper.setImageResource(R.id.iv_star_5, R.mipmap.ic_star_2);
        } else if (item.getRateLevel() == 4) {
            helper.setImageResource(R.id.iv_star_1, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_2, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_3, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_4, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_5, R.mipmap.ic_star_2);
        } else {
            helper.setImageResource(R.id.iv_star_1, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_2, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_3, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_4, R.mipmap.ic_star_blue);
            helper.setImageResource(R.id.iv_star_5, R.mipmap.ic_star_blue);
        }

        // Trial mode hides the rating time, makes stv_detail non-clickable, shows rl_detail and
        // registers rl_detail as a child-click target.
        if (isTrial) {
            TextView tvRatingTime = helper.getView(R.id.tv_rating_time);
            tvRatingTime.setVisibility(View.GONE);
            SuperTextView stvDetail = helper.getView(R.id.stv_detail);
            stvDetail.setClickable(false);
            RelativeLayout rlDetail = helper.getView(R.id.rl_detail);
            rlDetail.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.rl_detail);
        }
        // Card and avatar taps are reported for every row, in both modes.
        helper.addOnClickListener(R.id.cl);
        helper.addOnClickListener(R.id.itv_head);
    }
}
