/*
 * Shows a training plan's courses as a list whose rows can be dragged to reorder and swiped to
 * reveal copy, paste and delete actions. onItemDragStart records where a drag began. onItemDragEnd
 * then checks the drop. It moves the row back if a blank course (one with an empty name) was
 * dragged, or if a named course landed at or after a blank one. Otherwise it posts a
 * ChangeCourseIndexEvent carrying the course ids in their new order. convert binds each row's
 * index, status label, colours and visible swipe actions from the course status and name. The
 * shared openSwipeLayout field closes the previously opened row when another row opens.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.train.ChangeCourseIndexEvent;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainPlanCourseListAdapterV2 extends BaseItemDraggableAdapter<TrainPlanCourse, BaseViewHolder> {
    /**
     * Adapter position of the row when the current drag began. It is set in onItemDragStart and
     * read by onItemDragEnd and recoveryData, so a drag end is only meaningful after a drag start.
     */
    private int startDragPos = 0;
    /**
     * When true, convert hides the copy and paste actions on every row, after all status-based
     * choices are made.
     */
    boolean isTrialCourse;

    public TrainPlanCourseListAdapterV2(List<TrainPlanCourse> data) {
        super(R.layout.v2_train_plan_course_item, data);
    }

    public TrainPlanCourseListAdapterV2(List<TrainPlanCourse> data, boolean isTrialCourse) {
        super(R.layout.v2_train_plan_course_item, data);
        this.isTrialCourse = isTrialCourse;
    }

    /**
     * 恢复数据到startDragPos位置
     *
     * @param viewPos
     */
    private void recoveryData(int viewPos) {
        // By drag end the base adapter has already moved the item to viewPos. This takes it out
        // and reinserts it at startDragPos, so a row dragged from 1 to 3 ends up back at index 1.
        TrainPlanCourse move = mData.get(viewPos);
        mData.remove(move);
        mData.add(startDragPos, move);
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragEnd(viewHolder);
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
        // A position of -1 means the holder is no longer bound to an item, so no reorder check is
        // done.
        int viewPos = getViewHolderPosition(viewHolder);
        //从空白变成第几节或第几节位置变化了，才触发更新
        if (startDragPos != viewPos && viewPos != -1) {
            //空白课不能拖动
            if (!TextUtils.isEmpty(mData.get(viewPos).getName())) {
                //如果在一节及以后的位置，第几节课移动到了空白课之后，则不进行移动
                boolean isBeyond = false;
                // Scans from the top through the drop position inclusive. The item at viewPos is
                // known to be named here, so any blank found lies above it. Example: [A, B, blank]
                // with A dropped at 2 gives [B, blank, A]; the blank at 1 is found and A goes back
                // to 0.
                for (int i = 0; i <= viewPos; i++) {
                    if (TextUtils.isEmpty(mData.get(i).getName())) {
                        isBeyond = true;
                        break;
                    }
                }
                if (isBeyond) {
                    recoveryData(viewPos);
                    ViewInject.toastError("不可拖动到空白训练课之后");
                } else {
                    // Ids are collected in the list's current order, and courses with a null id
                    // are left out of the event.
                    List<Long> orderList = new ArrayList<>();
                    for (TrainPlanCourse trainPlanCourse : mData) {
                        if (trainPlanCourse.getId() != null) {
                            orderList.add(trainPlanCourse.getId());
                        }
                    }
                    EventBus.getDefault().post(new ChangeCourseIndexEvent(orderList));
                }
            } else {
                recoveryData(viewPos);
                ViewInject.toastError("不可拖动空白训练课");
            }
            //此处刷新状态颜色
            setNewData(mData);
        }
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragStart(viewHolder);
        // Enlarges the dragged row as feedback; onItemDragEnd sets the scale back to 1.0.
        viewHolder.itemView.setScaleX(1.1f);
        viewHolder.itemView.setScaleY(1.1f);
        startDragPos = getViewHolderPosition(viewHolder);
    }

    /**
     * Shared by all rows: the one swipe layout currently open, so that opening another row can
     * close it.
     */
    SwipeLayout openSwipeLayout;

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanCourse item) {
        TextView tv_delete = helper.getView(R.id.tv_delete);
        TextView tv_copy = helper.getView(R.id.tv_copy);
        TextView tv_paste = helper.getView(R.id.tv_paste);
        TextView tv_status = helper.getView(R.id.tv_status);
        LinearLayout ll_add = helper.getView(R.id.ll_add);
        View v_line = helper.getView(R.id.v_line);
        TextView tv_index = helper.getView(R.id.tv_index);
        TextView tv_date = helper.getView(R.id.tv_date);
        SwipeLayout swipeLayout = helper.getView(R.id.sl);
        // Index badge is 1-based, so adapter position 0 shows "1".
        helper.setText(R.id.tv_index, (helper.getAdapterPosition() + 1) + "");
        // Rows are recycled, so swipe, visibility and text are reset to defaults before the status
        // branches change only some of them.
        swipeLayout.setSwipeEnabled(true);
        tv_delete.setVisibility(View.GONE);
        tv_paste.setVisibility(View.GONE);
        // Label comes from the enum looked up by the int status, so getStatus must be non-null.
        tv_status.setText(TrainPlanCourseStatus.valueOf(item.getStatus().intValue()).toString());
        ll_add.setVisibility(View.GONE);
        helper.setText(R.id.tv_trainer, item.getTrainerName());
        helper.setText(R.id.tv_name, item.getName());
        helper.setVisible(R.id.tv_status, true);
        helper.setText(R.id.tv_name_2, "");
        tv_copy.setVisibility(View.VISIBLE);
        // Date is the friendly time followed by HH:mm of the completion time; getCompleteTime must
        // be non-null.
        tv_date.setText(DateUtils.friendlyTime(item.getCompleteTime().longValue()) + " " + DateUtils.timestamp2Str(item.getCompleteTime(), "HH:mm"));
        int status = R.color.colorFont14;
        int borderColor = R.color.colorGreen16;
        // Finished or signed courses get an orange status colour and summed courses a green one.
        // Both keep the green border and show delete.
        if (item.getStatus() == TrainPlanCourseStatus.FINISHED.value() || item.getStatus() == TrainPlanCourseStatus.SIGNED.value()) {
            status = R.color.colorOrange;
            tv_delete.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == TrainPlanCourseStatus.SUMMED.value()) {
            status = R.color.colorGreen16;
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            // Any other status hides the status label and clears date, trainer and name. It then
            // splits into blank and named courses.
            helper.setVisible(R.id.tv_status, false);
            helper.setText(R.id.tv_date, "");
            helper.setText(R.id.tv_trainer, "");
            helper.setText(R.id.tv_name, "");
            //如果是没安排的课
            if (TextUtils.isEmpty(item.getName())) {
                // A blank course shows the add area in grey and offers only paste in its swipe
                // menu.
                ll_add.setVisibility(View.VISIBLE);
                status = R.color.colorFont14;
                borderColor = R.color.colorFont14;
                try {
                    tv_paste.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.GONE);
                    tv_copy.setVisibility(View.GONE);
                } catch (Exception e) {
                    swipeLayout.setSwipeEnabled(false);
                }
            } else {
                // A named course not yet done shows its name in the second name field, with a blue
                // border, copy and delete.
                helper.setText(R.id.tv_name_2, item.getName());
                status = R.color.colorFont5;
                borderColor = R.color.colorBlue23;
                tv_copy.setVisibility(View.VISIBLE);
                tv_delete.setVisibility(View.VISIBLE);
            }
        }

        // The status colour fills the status label, and borderColor fills both the index badge and
        // the vertical line.
        tv_status.setBackground(new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 3)).setSolidColor(mContext.getResources().getColor(status)).build());
        tv_index.setBackground(new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 11)).setSolidColor(mContext.getResources().getColor(borderColor)).build());
        v_line.setBackground(new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 8)).setSolidColor(mContext.getResources().getColor(borderColor)).build());
        // Closing the row and dropping old listeners keeps a recycled row from staying open or
        // reporting to an earlier item's listener.
        swipeLayout.close();
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // When this row opens, any other row left open is closed and this one becomes the
                // recorded open row.
                if (openSwipeLayout != null && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = helper.getView(R.id.sl);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });
        // These taps are delivered through the adapter's item-child click listener, set by the
        // owner of the adapter.
        helper.addOnClickListener(R.id.v_detail);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_copy);
        helper.addOnClickListener(R.id.tv_paste);

        if (isTrialCourse) {
            helper.getView(R.id.tv_paste).setVisibility(View.GONE);
            helper.getView(R.id.tv_copy).setVisibility(View.GONE);
        }
    }
}
