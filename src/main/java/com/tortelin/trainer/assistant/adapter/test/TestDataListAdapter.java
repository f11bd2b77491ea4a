/*
 * Binds record rows that show the creator, date, weight, body fat rate, waist-hip ratio and a
 * wrapping row of project-name tags. The shared isSelect flag turns on a selection mode. In that
 * mode, rows with a body check id show a checkbox that reflects the item's own selected flag.
 * setSelect redraws all rows so the mode change shows at once.
 */
package com.tortelin.trainer.assistant.adapter.test;

import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.comprehensive.ComprehensiveLight;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class TestDataListAdapter extends BaseQuickAdapter<ComprehensiveLight, BaseViewHolder> {
    /**
     * Selection mode for the whole list; false hides every checkbox.
     */
    boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyDataSetChanged();
    }

    public TestDataListAdapter(List<ComprehensiveLight> data) {
        super(R.layout.comprehensive_data_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComprehensiveLight item) {
        helper.setVisible(R.id.iv_trainer,true);
        helper.setText(R.id.tv_trainer, item.getCreator())
                .setText(R.id.tv_date, item.getCreateTime());
        // Each measurement may be null: null shows "--", and otherwise the value gets its unit, so
        // weight 65.5 shows "65.5kg" and pbf 20 shows "20%". The waist-hip ratio has no unit.
        if(item.getWeight() == null){
            helper.setText(R.id.tv_weight,"--");
        }else {
            helper.setText(R.id.tv_weight,item.getWeight()+"kg");
        }
        if(item.getPbf() == null){
            helper.setText(R.id.tv_body_fat_rate,"--");
        }else {
            helper.setText(R.id.tv_body_fat_rate,item.getPbf()+"%");
        }

        if(item.getWhr() == null){
            helper.setText(R.id.tv_whr,"--");
        }else {
            helper.setText(R.id.tv_whr,item.getWhr()+"");
        }
        // Splits the project names on "、" into tags. A new tag adapter and flexbox layout manager
        // are created on each bind and lay the tags out in a row from the start edge.
        List<String> tagList = Utils.strToArrayList(item.getProjectName(),"、");
        TestDataTagAdapter adapter = new TestDataTagAdapter(tagList);
        RecyclerView rv = helper.getView(R.id.rv);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv.setLayoutManager(flexboxLayoutManager);
        rv.setAdapter(adapter);

        // The checkbox shows only in selection mode and only for records with a bodyCheckId. Its
        // image is still set below in every case, so a recycled row never keeps the wrong check
        // state.
        if(item.getBodyCheckId() !=null&&isSelect) {
            helper.setVisible(R.id.iv_check, true);
        }else {
            helper.setVisible(R.id.iv_check, false);
        }
        if(item.isSelected()) {
            helper.setImageResource(R.id.iv_check,R.mipmap.ic_check_true);
        }else {
            helper.setImageResource(R.id.iv_check,R.mipmap.ic_checkbox_false);
        }
        helper.addOnClickListener(R.id.cl_item)
                .addOnClickListener(R.id.tv_delete);

    }
}
