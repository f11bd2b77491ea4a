/*
 * Shows selectable test items as image-and-title tiles and converts the selection to and from a
 * string of item indexes joined by ";". getSelect writes that string, setSelect reads one back
 * into the items' flags, and getSelectData returns the selected items themselves.
 */
package com.tortelin.trainer.assistant.adapter.test;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.test.SelectTestItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TestProjectListAdapter extends BaseQuickAdapter<SelectTestItem, BaseViewHolder> {

    public TestProjectListAdapter(List<SelectTestItem> dataList) {
        super(R.layout.comprehensive_list_item,dataList);
    }

    /**
     * Collects the indexes of selected items in list order with ";" between them. For example,
     * with items 0 and 2 selected the result is "0;2". The result is an empty string when nothing
     * is selected.
     */
    public String getSelect() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                if (sb.length() > 0) {
                    sb.append(";");
                }
                sb.append(i + "");
            }
        }
        return sb.toString();
    }

    public List<SelectTestItem> getSelectData() {
        List<SelectTestItem> datas = new ArrayList<>();
        for (SelectTestItem data : mData) {
            if (data.isSelect()) {
                datas.add(data);
            }
        }
        return datas;
    }

    /**
     * Only ever sets items to selected, so items not named in the string keep whatever state they
     * already had.
     */
    public void setSelect(String status) {
        for (int i = 0; i < mData.size(); i++) {
            // Both sides are wrapped in ";" so that a whole index must match. With status "0;12",
            // index 1 becomes ";1;", which is not found in ";0;12;", so only items 0 and 12 match.
            if ((";" + status + ";").contains(";" + i + ";")) {
                mData.get(i).setSelect(true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTestItem item) {
        if (item.isSelect()) {
            helper.setVisible(R.id.v_mask, true);
            helper.setVisible(R.id.iv_check, true);
        } else {
            helper.setVisible(R.id.v_mask, false);
            helper.setVisible(R.id.iv_check, false);
        }
        helper.setImageResource(R.id.iv, item.getImgResId());
        helper.setText(R.id.tv, item.getTitleResId());
    }

}
