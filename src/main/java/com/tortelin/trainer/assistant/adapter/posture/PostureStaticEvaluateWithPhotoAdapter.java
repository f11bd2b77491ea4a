/*
 * Shows a list of posture evaluation records and lets the user pick at most two photos across all
 * records for comparison. Each row shows the creator, a formatted date and a type badge, green or
 * other colour depending on whether the type is BODY_CHECK, above a four-column grid of the
 * record's photos. Selection state is read from the static list
 * StaticEvaluateWithPhotoListActivity.selectPhotos, which this adapter only reads. Taps on photos
 * post SelectPhotoCompareEvent on EventBus with a select or deselect flag. The nested grid's
 * highlighted cell is rebuilt from that shared list on every bind.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.ClubTraineePostureEvaluate;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateItem;
import com.tortelin.trainer.assistant.enums.ActivityType;
import com.tortelin.trainer.assistant.events.posture.SelectPhotoCompareEvent;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.ui.posture.StaticEvaluateWithPhotoListActivity;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostureStaticEvaluateWithPhotoAdapter extends BaseQuickAdapter<ClubTraineePostureEvaluate, BaseViewHolder> {

    public PostureStaticEvaluateWithPhotoAdapter(List<ClubTraineePostureEvaluate> postureList) {
        super(R.layout.posture_static_evaluate_with_photo_item, postureList);
    }

    /**
     * True only when the shared list has at least two entries and both of the first two have a
     * non-empty photo. For example, [a.jpg, ""] gives false and [a.jpg, b.jpg, ...] gives true.
     * Entries past index 1 are not checked.
     */
    private boolean isSelectTwo() {
        if (StaticEvaluateWithPhotoListActivity.selectPhotos != null && StaticEvaluateWithPhotoListActivity.selectPhotos.size() >= 2) {
            if (!TextUtils.isEmpty(StaticEvaluateWithPhotoListActivity.selectPhotos.get(0).getPhoto()) && !TextUtils.isEmpty(StaticEvaluateWithPhotoListActivity.selectPhotos.get(1).getPhoto())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Restores the highlighted cell of a freshly built photo grid from the shared selection. An
     * empty or null selection clears it to -1. Otherwise each selected entry whose evaluation id
     * equals this record's id sets the position to its photo's index in the grid data, so the last
     * match wins. indexOf yields -1 when the photo is not in the grid.
     */
    private void setSelectPhoto(PostureStaticEvaluateComparePhotoAdapter mAdapter, long staticEvaluateId) {

        if (StaticEvaluateWithPhotoListActivity.selectPhotos == null || StaticEvaluateWithPhotoListActivity.selectPhotos.size() == 0) {
            mAdapter.setSelectPos(-1);
        } else {
            for (StaticEvaluateItem selectItem : StaticEvaluateWithPhotoListActivity.selectPhotos) {
                if (selectItem.getStaticEvaluateId() != null && selectItem.getStaticEvaluateId().equals(staticEvaluateId))
                {
                        mAdapter.setSelectPos(mAdapter.getData().indexOf(selectItem.getPhoto()));
                     }
            }
        }
    }
    /**
     * Created once on first bind and shared by every row's nested RecyclerView.
     */
    DividerGridItemDecoration dividerGridItemDecoration;

    @Override
    protected void convert(BaseViewHolder helper, ClubTraineePostureEvaluate item) {
        // Built lazily because mContext is only available once binding starts.
        if (dividerGridItemDecoration == null) {
            dividerGridItemDecoration = new DividerGridItemDecoration(mContext,null,null);
        }
        helper.setText(R.id.tv_trainer, item.getCreator());
        helper.setText(R.id.tv_date, DateUtils.timestamp2Str(item.getCreateTime(), "yyyy年MM月dd日"));
        SuperTextView stv = helper.getView(R.id.stv);
            // The badge text comes from the ActivityType matching the record's type value.
            stv.setCenterString(ActivityType.valueOf(item.getType()).toString());
            if (item.getType() == ActivityType.BODY_CHECK.value()) {
                stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.schedule_color_9))//正常情况下drawable的color
                .setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.schedule_color_9)).useShape();
            } else {
                stv.setShapeSelectorNormalColor(mContext.getResources().getColor(R.color.schedule_color_2))//正常情况下drawable的color
                        .setShapeSelectorPressedColor(mContext.getResources().getColor(R.color.schedule_color_2)).useShape();
            }
        RecyclerView rv = helper.getView(R.id.rv);
        // List.remove(Object) drops only the first empty-string entry, and it changes the record's
        // own photo list before the grid shows it.
        item.getPhotos().remove("");
        // A new grid adapter is made on each bind, so its selection starts blank and is restored
        // by setSelectPhoto below.
        PostureStaticEvaluateComparePhotoAdapter mAdapter = new PostureStaticEvaluateComparePhotoAdapter(item.getPhotos());
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Removing before adding keeps a recycled row's RecyclerView from stacking the same
        // decoration again on every rebind.
        rv.removeItemDecoration(dividerGridItemDecoration);
        rv.addItemDecoration(dividerGridItemDecoration);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the cell that is already highlighted deselects it. The event carries
                // false and the grid is cleared to -1.
                if (mAdapter.getSelectPos() == position) {
                    EventBus.getDefault().post(new SelectPhotoCompareEvent(item.getId(),mAdapter.getItem(position),item.getCreateTime(),false ));
                    mAdapter.setSelectPos(-1);
                }else {
                    // A new pick is refused once two photos are already in the shared selection,
                    // whichever records they came from.
                    if (isSelectTwo()) {
                        ViewInject.toastError("最多选择两张图片");
                    }else {
                        EventBus.getDefault().post(new SelectPhotoCompareEvent(item.getId(),mAdapter.getItem(position),item.getCreateTime(),true));
                        // The grid holds a single position, so picking another cell in the same
                        // record moves the highlight.
                        mAdapter.setSelectPos(position);
                    }
                }
            }
        });

        setSelectPhoto(mAdapter,item.getId());
        // Lets the owner's child-click listener open the record's detail view.
        helper.addOnClickListener(R.id.v_detail);

    }

}
