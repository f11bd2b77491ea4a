/*
 * Shows each course template stage as a row with its title, a background colour, and a nested,
 * drag-reorderable list of the stage's actions. A footer under each nested list posts an
 * AddActionEvent on the EventBus. A CreateLooperView routes cancel, confirm and create to the
 * optional CreateLooperListener. createLooper stores one selected stage in createLooperStage and
 * rebinds every row. During binding, every other row is covered by a black mask, and only the
 * selected row's inner adapter is switched into looper-creation mode.
 */
package com.tortelin.trainer.assistant.adapter.train3;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.TrainPlanCourseEditAdapter;
import com.tortelin.trainer.assistant.callback.CreateLooperListener;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.events.train.AddActionEvent;
import com.tortelin.trainer.assistant.widget.CreateLooperView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainPlanActionListAdapter extends BaseQuickAdapter<CourseTemplateStage, BaseViewHolder> {

    boolean isTraining = false;//是否是训练页面
    boolean isShowMoreMenu;
    Long courseTemplateId;
    Long traineeId;
    /**
     * -1 means no stage is selected; a value n greater than 0 selects the row at adapter position
     * n-1, and 0 also selects none because binding checks for values greater than 0.
     */
    int createLooperStage=-1;
    /**
     * May stay null, in which case the looper view's buttons do nothing.
     */
    CreateLooperListener createLooperListener;

    public TrainPlanActionListAdapter( @Nullable List<CourseTemplateStage> data,Long courseTemplateId,boolean isTraining, Long traineeId, boolean isShowMoreMenu) {
        super(R.layout.train3_action_list_parent_item, data);
        this.isTraining=isTraining;
        this.courseTemplateId=courseTemplateId;
        this.traineeId=traineeId;
        this.isShowMoreMenu=isShowMoreMenu;
    }


    public void setCreateLooperListener(CreateLooperListener createLooperListener) {
        this.createLooperListener = createLooperListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTemplateStage item) {
        
        helper.setText(R.id.tv_title, item.getName());
        // Color.parseColor throws IllegalArgumentException if the stage colour is not a parseable
        // colour string.
        helper.setBackgroundColor(R.id.v_bg, Color.parseColor(item.getColor()));
        RecyclerView rvActionList=helper.getView(R.id.rv_action);
        // A new inner adapter is built on every bind, so any mode set on the previous one, such as
        // looper creation, is lost unless this bind sets it again.
        TrainPlanCourseEditAdapter mAdapter=new TrainPlanCourseEditAdapter(item.getTrainPlanActions()
            ,isTraining,item.getId().intValue(),traineeId,isShowMoreMenu,courseTemplateId);

       initRecyclerView(mAdapter,rvActionList);

        //添加一个footer
        View footer=addFooterView();
        // The footer is added to the freshly built adapter, so each nested list carries exactly
        // one footer.
        mAdapter.addFooterView(footer);

      LinearLayout llAdd=footer.findViewById(R.id.ll_add);
      llAdd.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // The event carries only the stage id, the stage name and the template id; what
              // happens next is up to its subscribers.
              EventBus.getDefault().post(new AddActionEvent(item.getId().intValue(),item.getName(),courseTemplateId));
          }
      });

  View vLine=helper.getView(R.id.v_line);

        CreateLooperView clvCreateLooper=helper.getView(R.id.clv);
        // With 2 or more actions the looper view is enabled here and made visible below; with 0 or
        // 1 action it is disabled and hidden.
        if(item.getTrainPlanActions().size()>1){//训练动作总数量大于1才能  创建超级循环
            clvCreateLooper.isEnableCreate(true);
        }else {
            clvCreateLooper.isEnableCreate(false);
        }

        //如果有数据，隐藏空界面的分割线
        if(item.getTrainPlanActions().size()>0){
            vLine.setVisibility(View.GONE);
        }else {
            vLine.setVisibility(View.VISIBLE);
        }
        //动作少于两个时，隐藏超级组处理界面
        if(item.getTrainPlanActions().size()>1){
            clvCreateLooper.setVisibility(View.VISIBLE);
        }else {
            clvCreateLooper.setVisibility(View.GONE);
        }
        // The callbacks capture this row's stage and the inner adapter built for this bind, so the
        // listener always acts on the list that is currently shown.
        clvCreateLooper.setClickListener(new CreateLooperView.IClickListener() {
            @Override
            public void cancel() {
                if(createLooperListener!=null){
                    createLooperListener.cancel(item.getId(),mAdapter);
                }
            }

            @Override
            public void confirm() {
                if(createLooperListener!=null){
                    createLooperListener.confirm(item.getId(),mAdapter,clvCreateLooper);
                }
            }

            @Override
            public void create() {
                if(createLooperListener!=null){
                    createLooperListener.create(item.getId(),mAdapter);
                }
            }
        });

      View vBlackMask=helper.getView(R.id.v_black_mask);
        // Example: createLooper(3, true, ...) sets createLooperStage to 3, so the row at adapter
        // position 2 stays unmasked and its inner adapter enters looper mode, while every other
        // row is masked.
        if(createLooperStage>0){
            if((createLooperStage-1)==helper.getAdapterPosition()){
                vBlackMask.setVisibility(View.GONE);
                mAdapter.setCreateLooper(true);
            }else {
                vBlackMask.setVisibility(View.VISIBLE);
            }
        }else {
            vBlackMask.setVisibility(View.GONE);
        }


    }

    /**
     * Callers pass the row position plus one; notifyDataSetChanged then rebinds every row so the
     * masks and inner adapters reflect the new selection.
     */
    public void createLooper(int position,boolean isCreateLooper,RecyclerView rvActionList) {

            if(isCreateLooper){
                createLooperStage=position;

            }else {
                createLooperStage=-1;

            }
            notifyDataSetChanged();

    }

    public CreateLooperListener getCreateLooperListener() {
        return createLooperListener;
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView(TrainPlanCourseEditAdapter adapter, RecyclerView rv){
        LinearLayoutManager llm=new LinearLayoutManager(mContext);
        llm.setSmoothScrollbarEnabled(true);
        llm.setAutoMeasureEnabled(true);
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        // With nested scrolling off, the inner list does not scroll by itself and moves with the
        // outer list.
        rv.setNestedScrollingEnabled(false);
        //设置拖拽
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // The ItemTouchHelper is kept in the RecyclerView's tag under R.id.rv_action, so when a
        // recycled row is rebound the old helper is detached first; otherwise two helpers would
        // react to the same touches.
        Object previousTouchHelper = rv.getTag(R.id.rv_action);
        if (previousTouchHelper instanceof ItemTouchHelper) {
            ((ItemTouchHelper) previousTouchHelper).attachToRecyclerView(null);
        }
        itemTouchHelper.attachToRecyclerView(rv);
        rv.setTag(R.id.rv_action, itemTouchHelper);

        // 开启拖拽
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        // Dragging is started by a long press on R.id.rl_item in each inner row.
        adapter.enableDragItem(itemTouchHelper);
        adapter.setToggleViewId(R.id.rl_item);
        adapter.setToggleDragOnLongPress(true);
    }


    /**
     * 添加一个footer
     */
    public View addFooterView() {
        // With no parent given, the layout parameters on the footer layout's root are not applied.
        View footer= LayoutInflater.from(mContext).inflate(R.layout.train_action_add, null, false);
        return footer;
    }
    /**
     * 添加一个Empty footer
     */
    public View addEmptyFooterView() {
        View footer= LayoutInflater.from(mContext).inflate(R.layout.view_empty, null, false);
        return footer;
    }



}
