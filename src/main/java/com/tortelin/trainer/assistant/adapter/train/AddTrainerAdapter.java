/*
 * Renders a multi-type list of trainers. View types 0 and 2 show a trainer's photo, name and
 * delete icon, and type 1 is an add-trainer row. The item supplies its own view type, and the
 * three layouts are registered in the constructor. The isEdit flag fixed at construction decides
 * whether trainer rows report clicks.
 */
package com.tortelin.trainer.assistant.adapter.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.MultipleTrainerItem;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddTrainerAdapter extends BaseMultiItemQuickAdapter<MultipleTrainerItem, BaseViewHolder> {

    /**
     * When true, trainer rows register no child click listeners, so taps on their delete icon or
     * body are not reported.
     */
    boolean isEdit = false;

    public AddTrainerAdapter(List<MultipleTrainerItem> data, boolean isEdit) {
        super(data);
        addItemType(0, R.layout.train_create_workout_trainer_item);
        addItemType(1, R.layout.train_create_workout_add_trainer_item);
        addItemType(2, R.layout.v2_train_create_workout_trainer_item);
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleTrainerItem item) {

        switch (helper.getItemViewType()) {
            case 0:
            case 2:
                ImageTextView itv_head = helper.getView(R.id.itv_head);
                itv_head.setImage(item.getTrainerLight().getTrainerPhoto(), item.getTrainerLight().getTrainerName());
                helper.setText(R.id.tv_name, item.getTrainerLight().getTrainerName());
                LinearLayout ll_root = helper.getView(R.id.ll_root);
                ImageView iv_delete = helper.getView(R.id.iv_delete);
                itv_head.setClickable(false);
                // Rows flagged to show delete get the blue background and white name whatever
                // their view type. Otherwise type 2 uses a white background and type 0 a grey one,
                // each with its own text color.
                if (item.getTrainerLight().isShowDelete()) {
                    ll_root.setBackgroundResource(R.drawable.selectable_blue_btn_50);
                    helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorWhite));
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    if (helper.getItemViewType() == 2) {
                        ll_root.setBackgroundResource(R.drawable.shape_white_50);
                        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont33));
                    } else {
                        ll_root.setBackgroundResource(R.drawable.shape_grey_50_3);
                        helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.colorFont15));
                    }
                    iv_delete.setVisibility(View.GONE);
                }
                // The add-trainer row registers its click even when isEdit is true, because the
                // isEdit check applies only in this branch.
                if (!isEdit) {
                    helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.ll_root);
                }
                break;
            // Type 1 and any view type not matched above only report taps on the add button.
            case 1:
            default:
                helper.addOnClickListener(R.id.ll_add_trainer);
                break;
        }
    }
}
