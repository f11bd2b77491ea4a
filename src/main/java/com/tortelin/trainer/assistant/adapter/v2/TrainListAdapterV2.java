/*
 * Binds training plan rows: title, course, dates, a progress bar with a status chip, either the
 * creator's avatar or a horizontal list of trainers, and a swipe layout. A field shared by all
 * rows remembers the last opened SwipeLayout, so opening one row closes the other, and rows with
 * any completed course cannot be swiped. Taps on the row body and the delete button are registered
 * as child clicks for the host to handle.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.HDHeadItemDecoration;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class TrainListAdapterV2 extends BaseQuickAdapter<TrainPlan,BaseViewHolder> {
    public TrainListAdapterV2(@Nullable List<TrainPlan> data) {
        super(R.layout.v2_train_plan_list_item,data);
    }

    /**
     * Last opened swipe layout across all rows; null until a row opens, and only reassigned in
     * onOpen.
     */
    SwipeLayout openSwipeLayout;

    @Override
    protected void convert(BaseViewHolder helper, TrainPlan item) {
        helper.setText(R.id.tv_plan_title,item.getName());
        helper.setText(R.id.tv_course_name,"课程名称："+item.getCourseName());
        if(item.getCreateTime()!=null)
            helper.setText(R.id.tv_create_time,"创建时间："+ DateUtils.timestamp2Str(item.getCreateTime(),"yyyy/MM/dd"));
        else
            helper.setText(R.id.tv_create_time,"");
        ProgressView progressView=helper.getView(R.id.pv_progress);
        progressView.setValue(item.getCompleteCount(),item.getCourseCount());
        TextView tv=helper.getView(R.id.tv_status);
        int  color;
        // A plan counts as done once completed reaches the course count, e.g. 3 of 3 shows 已完成 and
        // 2 of 3 shows 进行中; color also tints the completed number below.
        if(item.getCompleteCount()>=item.getCourseCount()){
            tv.setText("已完成");
            color=R.color.colorBlack;
            tv.setTextColor(mContext.getResources().getColor(R.color.colorFont51));
            tv.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,10))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorLine))
                    .build());
        }else {
            color=R.color.colorBlue23;
            tv.setText("进行中");
            tv.setTextColor(mContext.getResources().getColor(R.color.colorGreen14));
            tv.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext,10))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorGreen15))
                    .build());
        }
        // Builds a "completed/total" span, e.g. 2 and 5 give a bold 18-size "2" in the status
        // color followed by a 14-size black "/5".
        helper.setText(R.id.tv_current_progress, new SpanUtils()
                .append(item.getCompleteCount()+"").setFontSize(18,true).setForegroundColor(mContext.getResources().getColor(color))
                .setBold()
                .append("/"+item.getCourseCount()).setFontSize(14,true).setForegroundColor(mContext.getResources().getColor(R.color.colorBlack))
                .create());
        // With no valid time the end date and its status label are both hidden; otherwise dashes
        // become slashes and the label shows only when compareDateWithNow returns 1 for the
        // yyyy-MM-dd date.
        if(TextUtils.isEmpty(item.getValidTime())) {
            helper.getView(R.id.tv_valid_time_status).setVisibility(View.GONE);
            helper.getView(R.id.tv_end_date).setVisibility(View.GONE);
        }else {
            helper.setText(R.id.tv_end_date,"有效期至："+item.getValidTime().replace("-","/"));
            if(DateUtils.compareDateWithNow(item.getValidTime(),"yyyy-MM-dd")==1)
                helper.getView(R.id.tv_valid_time_status).setVisibility(View.VISIBLE);
            else
                helper.getView(R.id.tv_valid_time_status).setVisibility(View.GONE);
        }

        ImageTextView itvTrainerAvatar= helper.getView(R.id.itv_trainer_avatar);
        RecyclerView rvTrainer=helper.getView(R.id.rv_trainer);
        // More than one trainer shows the nested list and blanks the name; INVISIBLE rather than
        // GONE keeps each view's space so the row layout does not shift.
        if(item.getTrainers().size()>1){
            itvTrainerAvatar.setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_trainer_name,"");
            rvTrainer.setVisibility(View.VISIBLE);
            // A new inner adapter is set on every bind, but the layout manager and decoration are
            // added only once, since the recycled RecyclerView keeps them and a second decoration
            // would apply its offset again.
            TrainListTrainerAdapter trainListTrainerAdapter=new TrainListTrainerAdapter(item.getTrainers());
            if(rvTrainer.getLayoutManager()==null){
                LinearLayoutManager manager=new LinearLayoutManager(mContext);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                rvTrainer.setLayoutManager(manager);
            }
            rvTrainer.setAdapter(trainListTrainerAdapter);
            if(rvTrainer.getItemDecorationCount()==0){
                rvTrainer.addItemDecoration(new HDHeadItemDecoration(DensityUtils.dip2px(mContext,-8)));
            }
        }else {
            rvTrainer.setVisibility(View.INVISIBLE);
            itvTrainerAvatar.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_trainer_name,item.getCreator());
            itvTrainerAvatar.setImage(item.getCreatorPhoto(),item.getCreator());
        }

        // Swiping is allowed only while the completed count is 0, so plans with any progress
        // cannot be swiped open.
        SwipeLayout swipeLayout=helper.getView(R.id.sl);
        //设置是否可以侧滑
        if(item.getCompleteCount().intValue()>0)
            swipeLayout.setSwipeEnabled(false);
        else
            swipeLayout.setSwipeEnabled(true);

        // The view may be recycled from another plan, so it is closed and old listeners removed
        // before adding one for this row; otherwise listeners would pile up across binds.
        swipeLayout.close();
        swipeLayout.removeAllSwipeListener();
        swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            // Only onOpen acts; the other callbacks are empty, so closing a row leaves
            // openSwipeLayout pointing at it.
            @Override
            public void onOpen(SwipeLayout layout) {
                //当前布局打开，关闭其他存在的布局
                if (openSwipeLayout != null && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
                //将当前布局设为openSwipeLayout
                openSwipeLayout = (SwipeLayout) helper.getView(R.id.sl);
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
        // Both ids are registered as child clicks, so row taps and delete taps reach the adapter's
        // item child click listener with this row's position.
        helper.addOnClickListener(R.id.cl_item);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
