/*
 * A sectioned list of photo groups. Header rows show a header string, while each content row shows
 * a group (item.t) with its title, resource count and a nested three-column grid. Clicking a cell
 * in edit mode toggles its selection and posts SelectTrainingPhotoEvent with the group and the
 * image. Otherwise, an image opens the pager over the group's images and a video opens the player,
 * both from the top activity.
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
import com.tortelin.trainer.assistant.domain.train.v2.TrainPlanCoursePhotoSection;
import com.tortelin.trainer.assistant.domain.train.v2.TrainPlanCoursePhotos;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingPhotoHistoryAdapter extends BaseSectionQuickAdapter<TrainPlanCoursePhotoSection, BaseViewHolder> {
    private boolean isEdit = false;

    public TrainingPhotoHistoryAdapter(List<TrainPlanCoursePhotoSection> data) {
        // The first layout is used for content rows and the second for header rows.
        super(R.layout.v2_training_photo_item, R.layout.v2_training_photo_history_header_item, data);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanCoursePhotoSection item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView textView = helper.getView(R.id.tvTotalCount);
        RecyclerView rv = helper.getView(R.id.rv);
        // The title view is hidden when the group has no name.
        if (TextUtils.isEmpty(item.t.getName())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(item.t.getName());
        }

        // The count covers every resource, videos as well as images.
        textView.setText("共" + item.t.getResources().size() + "个高光");

        // A new child adapter is built on every bind over the group's own resources list. Toggling
        // selection changes those same item objects.
        TrainingPhotoChildAdapter trainingPhotoChildAdapter = new TrainingPhotoChildAdapter(item.t.getResources());
        trainingPhotoChildAdapter.setEdit(isEdit);

        // Rows are recycled, so the grid layout and spacing are added only once per nested
        // RecyclerView.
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
                // isEdit is read at click time. setEdit rebinds all rows, so the check marks shown
                // match it.
                if (isEdit) {
                    image.setSelected(!image.isSelected());
                    // Only the clicked cell is rebound to show its new check state.
                    trainingPhotoChildAdapter.notifyItemChanged(position);
                    EventBus.getDefault().post(new SelectTrainingPhotoEvent(item.t, image));
                } else {
                    if (TextUtils.isEmpty(image.getVideo())) {
                        HashMap<String, Object> imageUrls = trainingPhotoChildAdapter.getImageUrls(image.getPicture());
                        // The pager gets only the group's image items, with pos as the 1-based
                        // index of the clicked picture among them.
                        ImagePagerActivity.getNewInstance(KJActivityStack.create().topActivity(), (ArrayList<String>) imageUrls.get("urls"), (Integer) imageUrls.get("pos"), view);
                    } else {
                        VideoPlayActivity.getNewInstance(KJActivityStack.create().topActivity(), image.getVideo(), true, false);
                    }
                }
            }
        });
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TrainPlanCoursePhotoSection item) {
        // Header rows show only the section's header text.
        helper.setText(R.id.tv_title, item.header);
    }
}
