/*
 * Lists course templates, each with a wrapping row of its stages that the user taps to select.
 * Selection is stored in each CourseTemplateStage's select flag, so the outer adapter and the
 * nested child adapters share state through the same stage objects. setAllFalse and setSelect
 * change those flags across every template and then redraw. In single mode, a tap on an unselected
 * stage clears every stage first.
 */
package com.tortelin.trainer.assistant.adapter.course.template;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionCourseStages;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplate;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class CourseTemplateSelectAdapter extends BaseQuickAdapter<CourseTemplate, BaseViewHolder> {
    /**
     * When true, taps keep at most one stage selected across all templates.
     */
    boolean isSingle=false;


    public CourseTemplateSelectAdapter(List<CourseTemplate> objects,  boolean isSingle) {
        super(R.layout.course_template_action_select_parent_item, objects);
        this.isSingle=isSingle;
    }

    /**
     * 设置全部为未选择
     */
    public void setAllFalse(){
        // Clears the flag on every stage of every template, then rebinds the outer list, which
        // rebuilds each nested stage adapter.
        for(CourseTemplate parent:getData()){
            for(CourseTemplateStage child:parent.getStages()){
                child.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 按已选阶段设置选中状态
     */
    public void setSelect(List<ActionCourseStages> checkData){
        // Matches templates by id to entries in checkData and marks each stage whose name appears
        // in that entry's stage list. Flags are only set here, never cleared, so earlier
        // selections survive unless setAllFalse runs first.
        for(CourseTemplate parent:getData()){
            for(ActionCourseStages p:checkData){
               if(parent.getId().equals(p.getId())){
                   for(CourseTemplateStage child:parent.getStages()){
                       if(p.getStages().contains(child.getName())){
                           child.setSelect(true);
                       }
                   }
               }
            }
        }
        notifyDataSetChanged();
    }



    @Override
    protected void convert(BaseViewHolder helper, CourseTemplate item) {
        helper.setText(R.id.tv_name,item.getName());
        RecyclerView rv=helper.getView(R.id.rv);

        // The child adapter is built from the template's own stage list, so the flags toggled here
        // are the same ones setAllFalse and setSelect read.
        CourseTemplateSelectChildAdapter mAdapter=new CourseTemplateSelectChildAdapter( item.getStages());
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单选时，如果原来有选中，先取消选择状态
                if(isSingle&&!mAdapter.getData().get(position).isSelect()){
                    setAllFalse();
                }
                // Flips the tapped stage's flag and redraws only this nested list.
                mAdapter.getData().get(position).setSelect(!mAdapter.getData().get(position).isSelect());
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
