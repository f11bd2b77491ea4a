/*
 * Shows a flat list of photo groups, each with an optional title, a resource count and a nested
 * three-column grid of its resources. Clicking a cell in edit mode toggles the item's selection,
 * rebinds the whole grid and posts SelectTrainingPhotoEvent with just the image. Otherwise, an
 * image opens the pager over the group's images and a video opens the player from the top
 * activity.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.domain.train.v2.SelectTrainingPhotoEvent;
import com.tortelin.trainer.assistant.domain.train.v2.TrainPlanCoursePhotos;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingPhotoParentAdapter extends BaseQuickAdapter<TrainPlanCoursePhotos, BaseViewHolder> {
    private boolean isEdit = false;

    public TrainingPhotoParentAdapter(List<TrainPlanCoursePhotos> data) {
        super(R.layout.v2_training_photo_item, data);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinding every row rebuilds each child adapter with the new edit flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanCoursePhotos item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView textView = helper.getView(R.id.tvTotalCount);
        RecyclerView rv = helper.getView(R.id.rv);
        if (TextUtils.isEmpty(item.getName())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(item.getName());
        }

        // The count covers every resource, videos as well as images.
        textView.setText("共" + item.getResources().size() + "个高光");

        // A child adapter is built on every bind over the group's own resources list, so selection
        // changes land on those item objects.
        TrainingPhotoChildAdapter trainingPhotoChildAdapter = new TrainingPhotoChildAdapter(item.getResources());
        trainingPhotoChildAdapter.setEdit(isEdit);

        // Recycled rows keep their layout manager and decoration, so both are added only once.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        }

        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(mContext, 12), DensityUtils.dip2px(mContext, 12)));
        }

        rv.setAdapter(trainingPhotoChildAdapter);
        trainingPhotoChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseImgAdd image = trainingPhotoChildAdapter.getItem(position);
                if (isEdit) {
                    image.setSelected(!image.isSelected());
                    // The whole grid is rebound, not just the clicked cell.
                    trainingPhotoChildAdapter.notifyDataSetChanged();
                    // Unlike the sectioned adapter, the event carries only the image and not its
                    // group.
                    EventBus.getDefault().post(new SelectTrainingPhotoEvent(image));
                } else {
                    if (TextUtils.isEmpty(image.getVideo())) {
                        HashMap<String, Object> imageUrls = trainingPhotoChildAdapter.getImageUrls(image.getPicture());
                        // pos is the 1-based position of the clicked picture among the group's
                        // image-only items.
                        ImagePagerActivity.getNewInstance(KJActivityStack.create().topActivity(), (ArrayList<String>) imageUrls.get("urls"), (Integer) imageUrls.get("pos"), view);
                    } else {
                        VideoPlayActivity.getNewInstance(KJActivityStack.create().topActivity(), image.getVideo(), true, false);
                    }
                }
            }
        });
    }
}
