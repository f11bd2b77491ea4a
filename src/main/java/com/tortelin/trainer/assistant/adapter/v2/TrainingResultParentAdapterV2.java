/*
 * Lists the actions of a training result. Each row is a header with a type badge and a
 * "done/total" group count, and it expands into a nested list of groups plus one remark and media
 * attachment. The constructor prepares every group's actual data before anything is drawn.
 * Comment, add and delete taps are posted on EventBus as UpdateTranPlanActionCommentEvent for a
 * subscriber to act on. Whether the rows can be edited is read from the static
 * TrainingResultFragmentV2.isEditAble on every bind.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;
import com.tortelin.trainer.assistant.events.train.UpdateTranPlanActionCommentEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingResultFragmentV2;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingResultParentAdapterV2  extends BaseQuickAdapter<TrainPlanAction, BaseViewHolder> {

    /**
     * Used as the context for opening the video player and the image pager from the attachment
     * thumbnail.
     */
    private Activity aty;
    int stage;
    String stageColor;
    /**
     * Passed unchanged to each nested group adapter.
     */
    List<CourseReserveEvent> emojis;

    public TrainingResultParentAdapterV2(Activity aty, @Nullable List<TrainPlanAction> data, int stage, String stageColor, List<CourseReserveEvent> emojis) {
        super(R.layout.v2_training_result_child_item, data);
        this.aty = aty;
        this.stage = stage;
        this.stageColor = stageColor;
        this.emojis = emojis;
        // Runs once, over the list given to this constructor.
        setActualData();
    }

    /**
     * The first two checks repeat those at the start of isInLooper, so the result is the same as
     * isInLooper(position).
     */
    private boolean checkLooper(int position) {

        if (getData().get(position).getLoopFlag() == ActionLooperType.START.value()) {
            return true;
        }
        if (getData().get(position).getLoopFlag() == ActionLooperType.END.value()) {
            return true;
        }
        if (isInLooper(position)) {
            return true;
        }
        return false;
    }

    /**
     * Composite actions get the compound adapter. Other actions get the plain child adapter with
     * this row's position and a reference to its RecyclerView. A new adapter and layout manager
     * are built on every bind of an expanded row.
     */
    private void initRecyclerView(RecyclerView rvGroup, BaseViewHolder viewHolder, TrainPlanAction item) {
        if (item.isComposited()) {
            rvGroup.setAdapter(new TrainingResultChildCompoundActionAdapterV2(item.getPlanGroup(), emojis));
        } else {
            TrainingResultChildAdapterV2 adapter = new TrainingResultChildAdapterV2(item.getPlanGroup(), emojis, viewHolder.getAdapterPosition());
            rvGroup.setAdapter(adapter);
            adapter.setRecyclerView(rvGroup);

        }

        rvGroup.setLayoutManager(new LinearLayoutManager(mContext));
        rvGroup.setHasFixedSize(true);
    }

    /**
     * Whether the action at the given index of mData lies inside a loop.
     *
     * @param position index into mData
     * @return true if the action starts, ends or is followed by the end of a loop
     */
    private boolean isInLooper(int position) {
        if (getData().get(position).getLoopFlag() == ActionLooperType.START.value()) {
            return true;
        }
        if (getData().get(position).getLoopFlag() == ActionLooperType.END.value()) {
            return true;
        }

        // The scan looks forward until it meets a loop marker. With flags [START, -, -, END, -],
        // position 1 meets END at index 3 and returns true. Position 4 runs off the end and
        // returns false. Meeting a START first means the action sits before a later loop, not
        // inside one.
        for (int index = position + 1; index < getData().size(); index++) {

            if (getData().get(index).getLoopFlag() == ActionLooperType.START.value()) {
                return false;
            }
            if (getData().get(index).getLoopFlag() == ActionLooperType.END.value()) {
                return true;
            }
        }
        return false;


    }
    private void setActualData() {
        // Each action's group list must be non-null, because the inner loop does not check it.
        if (mData != null && mData.size() > 0) {
            for (TrainPlanAction action : mData) {
                for (TrainPlanGroup planGroup : action.getPlanGroup()){
                    planGroup.setActualData();
                }
            }
        }
    }

    /**
     * A group counts as done when its situation is non-null and at least 0. Situations [0, -1,
     * null, 2] give 2.
     */
    public int completeNumber(TrainPlanAction item ) {
        int num = 0;
        for (TrainPlanGroup planGroup : item.getPlanGroup()) {
            if (planGroup.getSituation() != null && planGroup.getSituation() >= 0) {
                num++;
            }
        }
        return num;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TrainPlanAction item) {
        // The number follows the display order and is rewritten on every bind, so it stays correct
        // after rows move.
        item.setNumber(viewHolder.getAdapterPosition() + 1);

        viewHolder.setText(R.id.tvActionName, Utils.getName(item.getName()));


        TextView tvType = viewHolder.getView(R.id.tvType);
        TextView tvHasComment = viewHolder.getView(R.id.tvHasComment);
        TextView tvGroupCount = viewHolder.getView(R.id.tvGroupCount);
        TextView tvComment = viewHolder.getView(R.id.tvComment);
        View vIncomplete = viewHolder.getView(R.id.vIncomplete);
        View vLine = viewHolder.getView(R.id.vLine);
        ImageView ivArrow = viewHolder.getView(R.id.ivArrow);
        ImageView ivAdd = viewHolder.getView(R.id.ivAdd);
        ImageView ivPlay = viewHolder.getView(R.id.ivPlay);
        ImageView ivDelete = viewHolder.getView(R.id.ivDelete);
        RoundedImageView rivPhoto = viewHolder.getView(R.id.rivPhoto);
        RelativeLayout rlPhoto = viewHolder.getView(R.id.rlPhoto);
        RecyclerView rvGroup = viewHolder.getView(R.id.rv_group);



        tvType.setVisibility(View.VISIBLE);
        // A color of 0 means no badge, so a background is built only when a badge is shown.
        int color = 0;
        if (item.isComposited()) {
            tvType.setText("超");
            color = R.color.colorOrange;
        } else {
            if (checkLooper(viewHolder.getAdapterPosition())) {
                tvType.setText("循");
                color = R.color.colorBlue23;
            } else {
                tvType.setVisibility(View.GONE);
            }
        }

        if (color != 0) {
            Drawable drawable = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 6))
                    .setSolidColor(mContext.getResources().getColor(color))
                    .build();
            tvType.setBackground(drawable);
        }
        // The marker shows when remarks or at least one resource URL exist. getResourceUrls must
        // be non-null.
        if (TextUtils.isEmpty(item.getRemarks()) && item.getResourceUrls().size() <= 0) {
            tvHasComment.setVisibility(View.GONE);
        } else {
            tvHasComment.setVisibility(View.VISIBLE);
        }

        int complete = completeNumber(item);
        // If 3 of 4 groups are done, the text reads "3/4组" and the incomplete marker is visible.
        // An action with no groups gives 0 == 0, so the marker is hidden.
        if (complete==item.getPlanGroup().size()){
             vIncomplete.setVisibility(View.GONE);
        }else{
             vIncomplete.setVisibility(View.VISIBLE);
        }
        tvGroupCount.setText(complete + "/" + item.getPlanGroup().size() + "组");


        View clItem = viewHolder.getView(R.id.clItem);

        // The expanded flag lives on the item, not the holder, so it survives recycling. The whole
        // list is redrawn after it flips.
        clItem.setOnClickListener(v -> {
            item.setExpand(!item.isExpand());
            notifyDataSetChanged();
        });

        if (item.isExpand()) {

            ivArrow.setRotation(180);
            vLine.setVisibility(View.VISIBLE);
            rvGroup.setVisibility(View.VISIBLE);
            initRecyclerView(rvGroup, viewHolder, item);

            rlPhoto.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(item.getRemarks())) {
                tvComment.setText("");
            } else {
                tvComment.setText(item.getRemarks());
            }
            // The event code tells the subscriber what happened: 1 for a comment tap, 0 for adding
            // media, 2 after a delete.
            tvComment.setOnClickListener(v -> {
                EventBus.getDefault().post(new UpdateTranPlanActionCommentEvent(item, 1));
            });
            ivAdd.setOnClickListener(v -> {
                EventBus.getDefault().post(new UpdateTranPlanActionCommentEvent(item, 0));
            });
            ivDelete.setOnClickListener(v -> {

                // All URLs are cleared in place before the redraw and the event, so the subscriber
                // already sees an empty list.
                item.getResourceUrls().clear();
                notifyItemChanged(viewHolder.getAdapterPosition());
                EventBus.getDefault().post(new UpdateTranPlanActionCommentEvent(item, 2));
            });

            // Visibilities are reset first because recycled views may still show a previous
            // action's attachment. Any exception thrown in this block is caught and ignored, and
            // the bind goes on.
            try {
                ivDelete.setVisibility(View.VISIBLE);
                rivPhoto.setVisibility(View.VISIBLE);
                if (item.getResourceUrls().size() == 0) {
                    rivPhoto.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.VISIBLE);

                    // With no media and no editing, the whole photo area is hidden, because there
                    // is nothing to show and nothing to add.
                    if (!TrainingResultFragmentV2.isEditAble)
                        rlPhoto.setVisibility(View.GONE);
                } else {
                    // Only the first URL is shown. A video entry has the form "video;cover", so
                    // for "v.mp4;c.jpg" the thumbnail loads c.jpg and a tap plays v.mp4.
                    if (item.getResourceUrls().get(0).contains(";")) {//video
                        ivPlay.setVisibility(View.VISIBLE);

                        ImageUtils.loadUrl(item.getResourceUrls().get(0).split(";")[1], rivPhoto);


                        rivPhoto.setOnClickListener(v -> {
                            VideoPlayActivity.getNewInstance(aty, item.getResourceUrls().get(0).split(";")[0], true, true);
                        });
                    } else {
                        ivPlay.setVisibility(View.GONE);
                        ImageUtils.loadUrl(item.getResourceUrls().get(0), rivPhoto);

                        rivPhoto.setOnClickListener(v -> {
                            ImagePagerActivity.getNewInstance(aty, item.getResourceUrls().get(0), rivPhoto);
                        });
                    }
                }
                rivPhoto.setCornerRadius(DensityUtils.dip2px(mContext, 8));
            } catch (Exception e) {
            }

            // In read-only mode delete is always hidden, and the comment line stays only if there
            // is remark text.
            if (!TrainingResultFragmentV2.isEditAble) {
                ivDelete.setVisibility(View.GONE);
                if (TextUtils.isEmpty(item.getRemarks())) {
                    tvComment.setVisibility(View.GONE);
                }
            }

        } else {
            // A collapsed row hides the nested list and the attachment area but keeps the header.
            ivArrow.setRotation(0);
            vLine.setVisibility(View.GONE);
            rvGroup.setVisibility(View.GONE);
            rlPhoto.setVisibility(View.GONE);
            tvComment.setVisibility(View.GONE);
        }

    }
}
