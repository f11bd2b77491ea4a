/*
 * Shows a plan's training courses as a draggable, swipeable list. A blank course, one with an
 * empty name, is a "new course" slot. Drag start records the origin index. Drag end either undoes
 * the move, when it would put a named course at or after a blank one, or posts the new id order on
 * EventBus. Each bind chooses which swipe actions (delete, copy, paste) show from the course
 * status, whether it is blank, the clipboard contents and the trial flag. One open swipe layout is
 * tracked across rows.
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.train.ChangeCourseIndexEvent;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 训练计划-训练课列表
 *
 */
public class TrainPlanCourseListAdapter extends BaseItemDraggableAdapter<TrainPlanCourse, BaseViewHolder> {

    /**
     * Set in onItemDragStart and read in onItemDragEnd and recoveryData.
     */
    private int startDragPos = 0;
    /**
     * When true, copy and paste are hidden on every row. Only the two-argument constructor sets
     * it.
     */
    boolean isTrialCourse;

    /**
     * 左滑的卡片
     */
    SwipeLayout openSwipeLayout;

    public TrainPlanCourseListAdapter(List<TrainPlanCourse> data) {
        super(R.layout.train_plan_course_item, data);
    }

    /**
     * 异常恢复数据
     */
    private void recoveryData(int position) {
        // The drag has already reordered mData, so the item now at the end index is moved back to
        // startDragPos. For a drag from 1 to 3, the course at 3 is reinserted at 1 and the courses
        // in between shift back.
        TrainPlanCourse course = mData.get(position);
        mData.remove(course);
        mData.add(startDragPos, course);
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragEnd(viewHolder);
        // Undoes the 1.1 scale applied in onItemDragStart.
        viewHolder.itemView.setScaleX(1f);
        viewHolder.itemView.setScaleY(1f);

        int endDragPos = getViewHolderPosition(viewHolder);

        // A drop at the same index, or a holder with no position (-1), changes nothing and skips
        // the refresh.
        if (startDragPos != endDragPos && endDragPos != -1) {//动作开始位置和结束位置不一样的情况下

            boolean isContainEmpty = false;//结束位置上方是否有空白课

            //课为空白课 复原
            if (TextUtils.isEmpty(mData.get(endDragPos).getName())) {
                recoveryData(endDragPos);
                //不能拖动
                ViewInject.toastError("不可拖动空白训练课");
            } else {
                //结束位置上方有空白课 复原
                for (int i = 0; i <= endDragPos; i++) {
                    if (TextUtils.isEmpty(mData.get(i).getName())) {
                        isContainEmpty = true;
                        break;
                    }
                }
                if (isContainEmpty) {
                    //恢复
                    recoveryData(endDragPos);
                    //不能拖动
                    ViewInject.toastError("不可拖动到空白训练课之后");
                } else {
                    //课程id通知
                    List<Long> courseIds = new ArrayList<>();
                    // The ids in their new order are sent to listeners. Courses with a null id are
                    // skipped.
                    for (TrainPlanCourse action : mData) {
                        if (action.getId() != null) {
                            courseIds.add(action.getId());
                        }
                    }

                    EventBus.getDefault().post(new ChangeCourseIndexEvent(courseIds));
                }
            }

            //刷新
            setNewData(mData);
        }
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        super.onItemDragStart(viewHolder);
        viewHolder.itemView.setScaleX(1.1f);
        viewHolder.itemView.setScaleY(1.1f);

        startDragPos = getViewHolderPosition(viewHolder);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TrainPlanCourse item) {

        TextView tvDelete = helper.getView(R.id.tv_delete);
        TextView tvCopy = helper.getView(R.id.tv_copy);
        TextView tvPaste = helper.getView(R.id.tv_paste);

        SwipeLayout sl = helper.getView(R.id.sl);

        // Shows a 1-based position, so it changes whenever rows move.
        helper.setText(R.id.tv_index, "" + (helper.getAdapterPosition() + 1));
        Utils.setDinCondensedBoldTypeface(mContext, (TextView) helper.getView(R.id.tv_index));
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.colorFont1));
        } else {
            // A blank course shows a grey "新建训练课" placeholder instead of a name.
            helper.setText(R.id.tv_name, "新建训练课");
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(mContext.getResources().getColor(R.color.colorBlack20));
        }

        //是否左滑
        sl.setSwipeEnabled(true);

        TextView tvDate = helper.getView(R.id.tv_date);

        // Both are hidden by default. The status branches below turn them on only where they
        // apply.
        tvDelete.setVisibility(View.GONE);
        tvPaste.setVisibility(View.GONE);

        //获取辅助显示
        helper.setText(R.id.tv_status, TrainPlanCourseStatus.valueOf(item.getStatus().intValue()).toString());//状态
        helper.setText(R.id.tv_trainer, item.getTrainerName() + " ｜ ");//名字


        tvCopy.setVisibility(View.VISIBLE);
        // Finished, signed and summarized courses all show their completion date as "MM月dd日" and
        // allow delete. Only the status color differs.
        if (item.getStatus() == TrainPlanCourseStatus.FINISHED.value()) { //已完成
            //改颜色
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            tvDate.setText(DateUtils.timestamp2Str(item.getCompleteTime(), "MM月dd日"));
            tvDelete.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == TrainPlanCourseStatus.SIGNED.value()) {  //已签字
            //改颜色
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.colorBlue));
            tvDate.setText(DateUtils.timestamp2Str(item.getCompleteTime(), "MM月dd日"));
            tvDelete.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == TrainPlanCourseStatus.SUMMED.value()) { //已总结
            //改颜色
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.colorFont5));
            tvDate.setText(DateUtils.timestamp2Str(item.getCompleteTime(), "MM月dd日"));
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            // A course that is not yet done shows no status, date or trainer text.
            helper.setText(R.id.tv_status, "");
            helper.setText(R.id.tv_date, "");
            helper.setText(R.id.tv_trainer, "");

            if (TextUtils.isEmpty(item.getName())) {  //为空
                // Paste is offered only when the clipboard text parses as a long. Otherwise the
                // exception disables swiping, so a blank course with no id on the clipboard has no
                // swipe actions.
                try {
                    //剪切板中是训练课id时可粘贴
                    Long.parseLong(Utils.getClipData());
                    tvPaste.setVisibility(View.VISIBLE);

                    //右滑按钮隐藏
                    tvDelete.setVisibility(View.GONE);
                    tvCopy.setVisibility(View.GONE);

                } catch (Exception e) {
                    sl.setSwipeEnabled(false);
                }
            } else {
                //赋值
                tvCopy.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
            }
        }

        sl.close();
        // The previous listener is kept in the tag and removed before the new one is added, so a
        // recycled view never collects more than one listener.
        Object oldSwipeListener = sl.getTag(R.id.sl);
        if (oldSwipeListener instanceof SwipeLayout.SwipeListener) {
            sl.removeSwipeListener((SwipeLayout.SwipeListener) oldSwipeListener);
        }
        SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                //点击右滑 关闭前一个 如果不是当前的右滑
                if (openSwipeLayout != null && openSwipeLayout != sl) {
                    openSwipeLayout.close();
                }
                //赋值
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

        };
        sl.setTag(R.id.sl, swipeListener);
        sl.addSwipeListener(swipeListener);

        helper.addOnClickListener(R.id.rl_item);//条目点击
        helper.addOnClickListener(R.id.tv_delete);//删除
        helper.addOnClickListener(R.id.tv_copy);//复制
        helper.addOnClickListener(R.id.tv_paste);//粘贴

        // Runs last so that the trial flag overrides the copy and paste visibility chosen above.
        if (isTrialCourse) {
            helper.getView(R.id.tv_paste).setVisibility(View.GONE);
            helper.getView(R.id.tv_copy).setVisibility(View.GONE);
        }

    }

    public TrainPlanCourseListAdapter(List<TrainPlanCourse> data, boolean isTrialCourse) {
        super(R.layout.train_plan_course_item, data);
        this.isTrialCourse = isTrialCourse;
    }


}
