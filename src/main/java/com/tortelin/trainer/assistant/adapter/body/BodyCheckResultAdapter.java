/*
 * Turns a list of measurement values into label and value rows and displays them. initData pairs
 * each label of the sex-specific label array with the value at the same index under the keys
 * "desc" and "val". convert formats the value by its label: blood pressure as text, heart rate as
 * an Integer and anything else as a Double passed through Utils.getDecimal with 1, with "--" for
 * null.
 */
package com.tortelin.trainer.assistant.adapter.body;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BodyCheckResultAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    /**
     * Fourteen labels for non-female trainees; femaleMenuArray has sixteen, adding two extra girth
     * labels.
     */
    public static String[] menuArray = {"身高(cm)", "体重(kg)", "血压(mmHg)", "心率(bpm)", "胸围(cm)", "肩围(cm)", "腰围(cm)", "臀围(cm)", "左上臂围(cm)", "右上臂围(cm)", "左大腿围(cm)", "右大腿围(cm)", "左小腿围(cm)", "右小腿围(cm)"};
    public static String[] femaleMenuArray = {"身高(cm)", "体重(kg)", "血压(mmHg)", "心率(bpm)", "胸围(cm)", "下胸围(cm)", "肩围(cm)", "腰围(cm)", "下腹围(cm)", "臀围(cm)", "左上臂围(cm)", "右上臂围(cm)", "左大腿围(cm)", "右大腿围(cm)", "左小腿围(cm)", "右小腿围(cm)"};

    public BodyCheckResultAdapter(List<Map<String, Object>> data) {
        super(R.layout.body_check_result_detail_measurement_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Map<String, Object> item) {
        String menu = (String) item.get("desc");
        Object val = item.get("val");
        holder.setText(R.id.tv_name, menu);
        if (TextUtils.isEmpty(menu)) {
            holder.setText(R.id.tv_val, "");
        } else {
            if (menu.contains("血压")) {
                holder.setText(R.id.tv_val, val != null ? String.valueOf(val) : "--");
            } else if (menu.contains("心率")) {
                // The value must be an Integer here and a Double in the else branch, or the cast
                // throws.
                holder.setText(R.id.tv_val, val != null ? (((Integer) val) + "") : "--");
            } else {
                holder.setText(R.id.tv_val, val != null ? (Utils.getDecimal(1, (((Double) item.get("val")))) + "") : "--");
            }
        }

    }


    /**
     * data must hold at least as many entries as the chosen label array, 16 for female and 14
     * otherwise, or get throws; extra entries are ignored.
     */
    public static List<Map<String, Object>> initData(List<Object> data, int sex) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        int len;
        if (sex == SexType.Female.value()) {
            len = femaleMenuArray.length;
        } else {
            len = menuArray.length;
        }
        for (int i = 0; i < len; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            if (sex == SexType.Female.value()) {
                map.put("desc", femaleMenuArray[i]);
            } else {
                map.put("desc", menuArray[i]);
            }
            map.put("val", data.get(i));
            list.add(map);
        }
        return list;
    }

}
