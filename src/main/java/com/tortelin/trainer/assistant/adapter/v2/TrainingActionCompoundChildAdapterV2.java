/*
 * Binds each sub-action of one compound training group to a row showing its name, count with unit,
 * and weight with unit. Displayed values and highlighting come first from the shared editState,
 * keyed by group index, row position and field (0 for weight, 1 for count), and otherwise from the
 * item and the adapter's own selection fields. Taps on a value or unit do not edit anything here;
 * they post events on the default EventBus carrying parentPos and the row position. The status
 * icon on the first row is chosen by matching situation against the emojis list, and delete mode
 * swaps that icon for a delete icon.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.events.train.v2.ChooseCountUnitEvent;
import com.tortelin.trainer.assistant.events.train.v2.ChooseWeightUnitEvent;
import com.tortelin.trainer.assistant.events.train.v2.EditDataEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.TrainingLiveEditState;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomKeyboardView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单组内的动作
 */
public class TrainingActionCompoundChildAdapterV2 extends BaseQuickAdapter<CompositedActionSubAction, BaseViewHolder> {
    /**
     * Lookup table for the status icon: the entry whose id equals situation supplies the icon URL.
     */
    List<CourseReserveEvent> emojis;
    /**
     * Id of the chosen status; null or -1 leaves the first row's status icon invisible.
     */
    Integer situation = -1;
    boolean isShowDelete = false;//是否出现删除按钮
    /**
     * Index of the owning group in the outer list, sent with every event and edit-state lookup so
     * handlers can locate the row.
     */
    int parentPos = -1;
    private final TrainingLiveEditState editState;

    /**
     * Which field is highlighted on row selectItemPos: 0 marks weight, 1 marks count, and any
     * other value highlights nothing.
     */
    int selectPos = -1;//选中的位置
    int selectItemPos = -1;//选中的位置

    public int getSelectItemPos() {
        return selectItemPos;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    public void setSelectItemPos(int selectItemPos) {
        this.selectItemPos = selectItemPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * Both boxes are reset to the plain border first, because recycled rows would otherwise keep
     * an old highlight. An active edit in editState wins over the local selection, and weight
     * (field 0) is checked before count (field 1). For example, if editState reports row 2 of this
     * group editing field 1, the count box is highlighted even when selectItemPos is 2 and
     * selectPos is 0.
     */
    public void setSelectUI(LinearLayout ll_count, LinearLayout ll_weight, int adapterPosition) {
        Drawable bgSelect = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 10))
                .setSolidColor(mContext.getResources().getColor(R.color.colorBlue25))
                .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                .setStrokeColor(mContext.getResources().getColor(R.color.colorBlue23))
                .build();
        ll_count.setBackgroundResource(R.drawable.shape_white_border_10);
        ll_weight.setBackgroundResource(R.drawable.shape_white_border_10);

        if (editState != null && editState.isEditing(parentPos, adapterPosition, 0)) {
            ll_weight.setBackground(bgSelect);
        } else if (editState != null && editState.isEditing(parentPos, adapterPosition, 1)) {
            ll_count.setBackground(bgSelect);
        } else if (selectItemPos == adapterPosition) {
            if (selectPos == 0) {
                ll_weight.setBackground(bgSelect);
            } else if (selectPos == 1) {
                ll_count.setBackground(bgSelect);
            }
        }
    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }

    /**
     * Fixes the row layout. situation, emojis and parentPos are captured once, while delete mode
     * can change later through setShowDelete.
     */
    public TrainingActionCompoundChildAdapterV2(@Nullable List<CompositedActionSubAction> data, List<CourseReserveEvent> emojis, Integer situation, boolean showDelete, int parentPos, TrainingLiveEditState editState) {
        super(R.layout.v2_training_live_recording_combine_action_child_item, data);
        this.situation = situation;
        this.emojis = emojis;
        isShowDelete = showDelete;
        this.parentPos = parentPos;
        this.editState = editState;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CompositedActionSubAction item) {
        ImageView iv_status = (ImageView) helper.getView(R.id.iv_status);
        helper.setText(R.id.tv_name, item.getName());
        // The item's number is passed as the fallback text, so an in-progress edit in editState
        // can show in place of the stored value.
        String count = editState.getDisplayValue(parentPos, helper.getAdapterPosition(), 1, item.getNumber() + "");
        helper.setText(R.id.tv_count, count);
        helper.setText(R.id.tv_count_unit, item.getNumberUnit());
        String weight = "";
        // With a right-side weight present, the text becomes the formatted weight and right weight
        // joined by "/". Otherwise it is the formatted weight alone.
        if (item.getRightWeight() != null){
            weight = Utils.doubleSubZeroAndDot2(item.getWeight()) + "/" + Utils.doubleSubZeroAndDot2(item.getRightWeight());
        }else {
            weight = Utils.doubleSubZeroAndDot2(item.getWeight());
        }
        helper.setText(R.id.tv_weight, editState.getDisplayValue(parentPos, helper.getAdapterPosition(), 0, weight));
        helper.setText(R.id.tv_weight_unit, "" + item.getWeightUnit().toLowerCase());
        // weight is reassigned above, so a final copy is needed for the anonymous click listener
        // to capture it.
        final String weightValue = weight;

        // Only the first row shows the status area, so one icon stands for the whole group.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.rl_status, true);
            if (situation != null && situation != -1) {
                iv_status.setVisibility(View.VISIBLE);
                // Stops at the first emoji whose id matches. If none matches, the icon is made
                // visible with no image loaded.
                for (CourseReserveEvent e : emojis) {
                    if (situation == (int) e.getId().longValue()) {
                        ImageUtils.loadUrl(e.getIconUrl(), iv_status);
                        break;
                    }
                }
                // Registers the icon as a child-click target, so taps reach the adapter's item
                // child click listener rather than a handler here.
                helper.addOnClickListener(R.id.iv_status);
            } else {
                iv_status.setVisibility(View.INVISIBLE);
            }
        } else {
            helper.setVisible(R.id.rl_status, false);
        }

        // Runs after the status logic, so in delete mode the delete icon replaces any status icon
        // on this row.
        if (isShowDelete) {
            iv_status.setVisibility(View.VISIBLE);
            iv_status.setImageResource(R.mipmap.ic_v2_delete_red);
            helper.addOnClickListener(R.id.iv_status);
        }

        final LinearLayout ll_weight = (LinearLayout) helper.getView(R.id.ll_weight);
        final LinearLayout ll_count = (LinearLayout) helper.getView(R.id.ll_count);
        final TextView tv_weight = (TextView) helper.getView(R.id.tv_weight);
        final TextView tv_count = (TextView) helper.getView(R.id.tv_count);

        setSelectUI(ll_count, ll_weight, helper.getAdapterPosition());

        tv_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so the
                // event targets the row's current place after inserts or removals.
                EventBus.getDefault().post(new EditDataEvent(v, weightValue, 0, parentPos, helper.getAdapterPosition(), CustomKeyboardView.TYPE_TRAINING_WEIGHT, item.getWeightUnit(), item.getWeight(), item.getRightWeight()));
            }
        });

        tv_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plain number keyboard is used only when the unit is exactly "次". Any other
                // unit gets the keyboard with time units.
                int type = CustomKeyboardView.TYPE_TRAINING_NUMBER_ONLY;
                if (!item.getNumberUnit().equals("次")) {
                    type = CustomKeyboardView.TYPE_TRAINING_TIME_UNIT;
                }
                EventBus.getDefault().post(new EditDataEvent(v, item.getNumber() + "", 1, parentPos, helper.getAdapterPosition(), type, item.getNumberUnit(), null, null));
            }
        });
        final TextView tv_weight_unit = helper.getView(R.id.tv_weight_unit);
        tv_weight_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unit choice is handled by whoever subscribes; the row only reports which group
                // and row were tapped.
                EventBus.getDefault().post(new ChooseWeightUnitEvent(parentPos, helper.getAdapterPosition()));
            }
        });

        helper.getView(R.id.tv_count_unit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChooseCountUnitEvent(parentPos, helper.getAdapterPosition()));
            }
        });
    }

}
