/*
 * Lists course templates, each with its name, a four-column grid of its stages, and optional
 * select and edit controls. isSelect is fixed at construction and decides whether a checkbox is
 * shown. selectPos tracks the single checked row, and setSelectPos redraws the list to move the
 * check.
 */
package com.tortelin.trainer.assistant.adapter.course.template;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseTemplateListAdapter extends BaseQuickAdapter<CourseTemplate, BaseViewHolder> {
    /**
     * -1 means no template is checked, so every checkbox starts empty.
     */
    int selectPos=-1;
    boolean isSelect;//是否显示选择框

    public CourseTemplateListAdapter(List<CourseTemplate> objects,boolean isSelect) {
        super(R.layout.course_template_item, objects);
        this.isSelect=isSelect;
    }

    public int getSelectPos() {
        return selectPos;
    }
    /**
     * Checks the first template whose id equals the argument; with no match, selectPos keeps its
     * old value.
     */
    public void initSelectPos(long id) {
        for(int i=0;i<mData.size();i++){
            if(mData.get(i).getId()==id){
                setSelectPos(i);
                break;
            }
        }
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTemplate item) {
        helper.setText(R.id.tv_name,item.getName());


        // A new child adapter and GridLayoutManager are created on every bind, so the nested grid
        // always shows the current item's stages, even in a recycled row.
        RecyclerView mRv=helper.getView(R.id.rv);
        CourseTemplateChildAdapter mAdapter=new CourseTemplateChildAdapter(item.getStages());

        LinearLayoutManager mLayoutManager=new GridLayoutManager(mContext,4);
        mRv.setLayoutManager(mLayoutManager);
        mRv.setAdapter(mAdapter);


        helper.addOnClickListener(R.id.v_check)
                .addOnClickListener(R.id.tv_edit);

        //是否显示选择框
        if(isSelect){
            // Only the row at selectPos gets the ticked image. When isSelect is false the checkbox
            // is set to GONE and never made visible again, which holds because isSelect cannot
            // change after construction.
            if(selectPos==helper.getAdapterPosition()){
                helper.setImageResource(R.id.iv_check_status,R.mipmap.ic_checkbox_true);
            }else{
                helper.setImageResource(R.id.iv_check_status,R.mipmap.ic_checkbox_false);
            }
        } else{
            ((ImageView)helper.getView(R.id.iv_check_status)).setVisibility(View.GONE);
        }

        //是否是不可编辑模板
        if(item.isSystem()){
            // System templates hide the edit action; both branches set visibility because rows are
            // recycled.
            helper.setVisible(R.id.tv_edit,false);
        }else{
            helper.setVisible(R.id.tv_edit,true);
        }

    }


}
