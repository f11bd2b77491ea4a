/*
 * Lists the FMS test items and their scores. initData builds the seven tests in a fixed order, and
 * convert picks each icon by adapter position. The icons therefore only line up when the data
 * keeps that order. isAllFinish and isHaveFinish scan the scores to report whether every item or
 * at least one item has been scored.
 */
package com.tortelin.trainer.assistant.adapter.posture;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.fms.FmsItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PostureFmsTypeAdapter extends BaseQuickAdapter<FmsItem, BaseViewHolder> {


    public PostureFmsTypeAdapter(List<FmsItem> list) {
        super(R.layout.posture_fms_select_type_item, list);

    }

    /**
     * Seven items with only a name set; scores start null, so every item begins unscored.
     */
    public static List<FmsItem> initData() {
        List<FmsItem> list = new ArrayList<>();

        String[] names = {"深蹲", "过栏架步", "前后分腿蹲", "肩部灵活性伸出", "主动直腿抬腿", "躯干稳定性俯撑","转动稳定性"};
        // The bound 7 equals the number of names; adding a test means changing both this bound and
        // the icon chain in convert.
        for (int i = 0; i < 7; i++) {
            FmsItem item = new FmsItem();
            item.setName(names[i]);
            list.add(item);
        }
        return list;
    }

    /**
     * True only if every item has a score; an empty list returns true.
     */
    public boolean isAllFinish() {
        for (FmsItem item : mData) {
            if (item.getScore() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * True as soon as one item has a score; an empty list returns false.
     */
    public boolean isHaveFinish() {
        for (FmsItem item : mData) {
            if (item.getScore() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void convert(BaseViewHolder helper, FmsItem item) {

        helper.setText(R.id.tv_hint, item.getName());

        //分数
        if (item.getScore() != null) {
            // A positive item is shown as "0分" whatever its stored score; otherwise the score is
            // shown, e.g. 2 becomes "2分".
            if (item.getPositive()) {
                helper.setText(R.id.tv_val, "0分");
            } else {
                helper.setText(R.id.tv_val, item.getScore() + "分");
            }
        } else {
            // Cleared explicitly so a recycled row doesn't keep another item's score.
            helper.setText(R.id.tv_val, "");
        }

        //左右
        if(item.getRight()!=null&&item.getLeft()!=null){
            // Shown only when both sides exist, e.g. left 2 and right 3 gives "（2/3）"; otherwise a
            // single space clears the recycled text.
            helper.setText(R.id.tv_left_and_right_val, "（"+item.getLeft()+"/"+item.getRight()+"）");
        }else{
            helper.setText(R.id.tv_left_and_right_val, " ");
        }


        //图标
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.iv,R.mipmap.ic_fms_deep_quat_list);
        } else if(helper.getAdapterPosition() == 1){
            helper.setImageResource(R.id.iv,R.mipmap.ic_fms_cross_frame_step_list);

        }else if(helper.getAdapterPosition() == 2){
            helper.setImageResource(R.id.iv,R.mipmap.ic_fms_split_leg_squat_list);

        }else if(helper.getAdapterPosition() == 3){
            helper.setImageResource(R.id.iv,R.mipmap.ic_fms_shoulder_flexibility_list);

        }else if(helper.getAdapterPosition() == 4){
            helper.setImageResource(R.id.iv,R.mipmap.ic_fms_straigh_knee_lift_leg_list);

        }else if(helper.getAdapterPosition() == 5){
            helper.setImageResource(R.id.iv,R.mipmap.ic_fms_body_stability_pushup_list);

        }else {
            helper.setImageResource(R.id.iv,R.mipmap.ic_fms_rotary_stability_list);

        }


        // The positive marker follows the item's flag on every bind, so it is hidden again on
        // recycled rows.
        helper.setVisible(R.id.tv_positive,item.getPositive());

    }
}
