/*
 * Binds training plan templates into draggable, swipeable rows whose layout depends on two flags
 * fixed at construction. When fromMemberSelfTrainingPlan is set, the type label is hidden and the
 * name is pinned to the parent's start edge. Otherwise the name sits right of a type label chosen
 * from the template's shared state. The position field, set through setPosition, decides whether
 * the creator name shows. openSwipeLayout is shared by every row's swipe listener, so opening one
 * row closes the one opened before. getIds returns all template ids in list order.
 */
package com.tortelin.trainer.assistant.adapter.traineTemplate;

import android.os.Build;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainPlanTemplate;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class TrainTemplateListAdapter extends BaseItemDraggableAdapter<TrainPlanTemplate,BaseViewHolder> {
    /**
     * When true, each bound row hides its arrow. Since the flag is fixed per adapter, no branch
     * needs to show it again.
     */
    private boolean isImport;
    private boolean fromMemberSelfTrainingPlan;
    public TrainTemplateListAdapter(List<TrainPlanTemplate> data,boolean isImport,boolean fromMemberSelfTrainingPlan) {
        super(R.layout.template_item, data);
        this.isImport = isImport;
        this.fromMemberSelfTrainingPlan = fromMemberSelfTrainingPlan;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanTemplate item) {
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)tv_name.getLayoutParams();
        // Converts dp to pixels: at density 2.0, 20 dp gives 40 px and 16 dp gives 32 px, and the
        // int cast drops any fraction.
        int leftMargin1 = (int) (helper.itemView.getResources().getDisplayMetrics().density * 20 );
        int leftMargin2 = (int) (helper.itemView.getResources().getDisplayMetrics().density * 16 );
        if(fromMemberSelfTrainingPlan){
            helper.setGone(R.id.tv_type,false);
            // removeRule exists only from API 17 (JELLY_BEAN_MR1). Older versions clear a rule by
            // adding it again with anchor 0.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                // Each branch clears the other branch's rule because the params belong to a
                // recycled view and keep the rules from its last binding.
                layoutParams.removeRule(RelativeLayout.RIGHT_OF);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            }else{
                layoutParams.addRule(RelativeLayout.RIGHT_OF,0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            layoutParams.leftMargin = leftMargin1;
        }else{
            helper.setGone(R.id.tv_type,true);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START);
            }else{
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,0);
            }
            layoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.tv_type);
            layoutParams.leftMargin = leftMargin2;
            // NO_SHARE and TEAM_SHARE each get their own label, and any other shared state falls
            // through to the third label.
            if(item.getSharedState().intValue() == ShareType.NO_SHARE.value()){
                helper.setText(R.id.tv_type,"个人");
            }else if(item.getSharedState().intValue() == ShareType.TEAM_SHARE.value()){
                helper.setText(R.id.tv_type,"团队");
            }else{
                helper.setText(R.id.tv_type,"连锁店");
            }
        }
        // The params are set back on the view so the changed rules and margin take effect.
        tv_name.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_name,item.getName());
        helper.addOnClickListener(R.id.rl_item);
        helper.addOnClickListener(R.id.tv_delete);
        if(isImport){
            helper.setVisible(R.id.iv_arrow,false);
        }
        // The creator name shows only when position is 1. Otherwise the text is cleared so a
        // recycled row does not keep an old name.
        if(position==1){
            helper.setText(R.id.tv_creator,item.getTrainerName());
        }else{
            helper.setText(R.id.tv_creator,"");
        }
        SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.sl);
        // Closing on bind keeps a recycled row from appearing swiped open for a different
        // template.
        swipeLayout.close();
        // The listener from the last bind is kept in the view's tag under R.id.sl. Only that one
        // is removed, so listeners do not pile up across rebinds while any others stay in place.
        Object oldSwipeListener = swipeLayout.getTag(R.id.sl);
        if (oldSwipeListener instanceof SwipeLayout.SwipeListener) {
            swipeLayout.removeSwipeListener((SwipeLayout.SwipeListener) oldSwipeListener);
        }
        SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Keep only one item swiped open at a time
                if (openSwipeLayout != null && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = swipeLayout;
            }


            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset1, int topOffset1) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        };
        swipeLayout.addSwipeListener(swipeListener);
        swipeLayout.setTag(R.id.sl, swipeListener);
    }
    /**
     * This is read only inside convert, so rows already bound keep their creator text until they
     * are rebound.
     */
    int position = 0;
    /**
     * Holds the row most recently reported open. It is null until the first open and is shared by
     * all rows' listeners.
     */
    SwipeLayout openSwipeLayout;
    public List<Long> getIds(){
        List<Long> ids = new ArrayList<>();
        for(TrainPlanTemplate template:mData){
            ids.add(template.getId());
        }
        return ids;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
