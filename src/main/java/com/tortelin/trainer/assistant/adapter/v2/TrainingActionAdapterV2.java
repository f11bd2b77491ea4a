/*
 * Binds each set of an action during live training recording, showing count or hold time, weight,
 * units and a situation emoji. Shown values pass through TrainingLiveEditState.getDisplayValue, so
 * an edit in progress replaces the stored value. The same edit state, together with selectItemPos
 * and selectPos, decides in setSelectUI which of the weight or count boxes gets a highlighted
 * border. Picking or clearing an emoji changes the item and posts a CompleteTrainPlanGroupEvent
 * with the previous situation. setShowDelete switches every row into delete mode, which shows a
 * red delete icon instead of the emoji picker.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingActionEmojiAdapter;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.TrainingLiveEditState;
import com.tortelin.trainer.assistant.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingActionAdapterV2 extends BaseQuickAdapter<TrainPlanGroup, BaseViewHolder> {
    /**
     * Emoji choices; their ids are matched against a set's situation, and their count sets the
     * picker's grid column count.
     */
    List<CourseReserveEvent> emojis;
    boolean isShowDelete = false;
    /**
     * Row whose box is highlighted when nothing is being edited; -1 means no row.
     */
    int selectItemPos = -1;

    public int getSelectItemPos() {
        return selectItemPos;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public boolean isShowDelete() {
        return isShowDelete;
    }

    /**
     * Which box of the selected row is highlighted: 0 for weight, 1 for count, as the switch in
     * setSelectUI reads it; -1 means neither.
     */
    int selectPos = -1;
    /**
     * convert calls this without a null check, so it must be non-null whenever rows are bound.
     */
    private final TrainingLiveEditState editState;

    public TrainingActionAdapterV2(@Nullable List<TrainPlanGroup> data, List<CourseReserveEvent> emojis, TrainingLiveEditState editState) {
        super(R.layout.v2_training_live_recording_action_item, data);
        this.emojis = emojis;
        this.editState = editState;
    }

    public void setSelectItemPos(int selectItemPos) {
        this.selectItemPos = selectItemPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    /**
     * Both boxes are first reset to the plain white border because rows are recycled. An active
     * edit takes precedence over the selection, and a weight edit is checked before a count edit.
     * Example: editing count on row 2 borders the count box even if selectItemPos is 2 and
     * selectPos is 0.
     */
    public void setSelectUI(LinearLayout llCount, LinearLayout llWeight, int pos) {
        Drawable border = new DrawableCreator.Builder().setCornersRadius(DensityUtils.dip2px(mContext, 10)).
                setSolidColor(mContext.getResources().getColor(R.color.colorBlue25)).
                setStrokeWidth(DensityUtils.dip2px(mContext, 1)).
                setStrokeColor(mContext.getResources().getColor(R.color.colorBlue23)).build();

        llCount.setBackgroundResource(R.drawable.shape_white_border_10);
        llWeight.setBackgroundResource(R.drawable.shape_white_border_10);
        // 获取编辑状态（输入索引：0 为重量，1 为次数）
        if (editState != null && editState.isEditing(pos, -1, 0)) {
            llWeight.setBackground(border);
        } else if (editState != null && editState.isEditing(pos, -1, 1)) {
            llCount.setBackground(border);
        } else if(selectItemPos == pos){
            // 没有处于编辑状态时才根据selectPos设置边框
            switch (selectPos) {
                case 0:
                    llWeight.setBackground(border);
                    break;
                case 1:
                    llCount.setBackground(border);
                    break;
            }
        }
    }


    public void setShowDelete(boolean showDelete) {
        this.isShowDelete = showDelete;
        // Rebinds every row so that delete icons appear or disappear at once.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {
        // The set number is rewritten to the 1-based position on every bind, so it follows the
        // current order.
        item.setNumber(helper.getAdapterPosition() + 1);
        // With no count, the hold time is shown with its own unit, and a null hold time shows "0".
        // Both cases use input index 1, the same slot as count.
        if (item.getDoCount() == null) {
            String originalCount = item.getDoKeepTime() == null ? "0" : String.valueOf(item.getDoKeepTime());
            helper.setText(R.id.tv_count, 
                editState.getDisplayValue(helper.getAdapterPosition(), -1, 1, originalCount));
            helper.setText(R.id.tv_count_unit, item.getDoKeepTimeUnit());
        } else {
            String originalCount = String.valueOf(item.getDoCount());
            helper.setText(R.id.tv_count, 
                editState.getDisplayValue(helper.getAdapterPosition(), -1, 1, originalCount));
            helper.setText(R.id.tv_count_unit, "次");
        }

        // With a right-side weight the text reads "left/right", for example weights 20 and 25 give
        // "20/25"; otherwise only the weight is shown.
        String weight = item.getDoRightWeight() != null ?
                Utils.doubleSubZeroAndDot2(item.getDoWeight()) + "/" + Utils.doubleSubZeroAndDot2(item.getDoRightWeight()) :
                Utils.doubleSubZeroAndDot2(item.getDoWeight());
        helper.setText(R.id.tv_weight, 
            editState.getDisplayValue(helper.getAdapterPosition(), -1, 0, weight));
        // getDoWeightUnit must be non-null, and it is shown in lower case.
        helper.setText(R.id.tv_weight_unit, item.getDoWeightUnit().toLowerCase() + "");
        RecyclerView rvEmoji = helper.getView(R.id.rv_emoji);
        ImageView ivStatus = helper.getView(R.id.iv_status);
        // The status icon is hidden by default and shown only when a situation is set, meaning not
        // null and not -1.
        ivStatus.setVisibility(View.INVISIBLE);
        boolean gone = true;
        if (item.getSituation() != null && item.getSituation() != -1) {
            gone = false;
            ivStatus.setVisibility(View.VISIBLE);
            // Loads the icon of the emoji whose id equals the situation; if none matches, no image
            // is loaded.
            for (CourseReserveEvent emoji : emojis) {
                if (item.getSituation().intValue() == (int) emoji.getId().longValue()) {
                    ImageUtils.loadUrl(emoji.getIconUrl(), ivStatus);
                    break;
                }
            }
            // Tapping the icon clears the rating fields on the item itself and posts the event
            // with the old situation.
            ivStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Integer originSituation = item.getSituation();
                    item.setSituation(null);
                    item.setSituationStr(null);
                    item.setSituationIconUrl(null);
                    EventBus.getDefault().post(new CompleteTrainPlanGroupEvent(item, originSituation));
                }
            });
        }
        // 只有上一组已评价（或为第一组）时才显示表情选择
        if (gone && helper.getAdapterPosition() != 0 && (getData().get(helper.getAdapterPosition() - 1).getSituation() == null || getData().get(helper.getAdapterPosition() - 1).getSituation() == -1)) {
            gone = false;
        }
        if (gone) {
            rvEmoji.setVisibility(View.VISIBLE);
            // A fresh emoji adapter is built on each bind, in a grid with one column per emoji, so
            // all choices sit in one row.
            TrainingActionEmojiAdapter mAdapter = new TrainingActionEmojiAdapter(emojis, "");
            rvEmoji.setLayoutManager(new GridLayoutManager(mContext, emojis.size()));
            rvEmoji.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Integer originSituation = item.getSituation();
                    // Emoji ids are long and are narrowed to int for the situation.
                    item.setSituation(mAdapter.getItem(position).getId().intValue());
                    item.setSituationStr(mAdapter.getItem(position).getEventName());
                    item.setSituationIconUrl(mAdapter.getItem(position).getIconUrl());
                    EventBus.getDefault().post(new CompleteTrainPlanGroupEvent(item, originSituation));
                }
            });
        } else {
            rvEmoji.setVisibility(View.GONE);
        }
        // Delete mode is applied last, so it overrides the icon and picker choices above.
        if (isShowDelete) {
            ivStatus.setVisibility(View.VISIBLE);
            rvEmoji.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.ic_v2_delete_red);
            helper.addOnClickListener(R.id.iv_status);
        }
        // Taps on units, count and weight go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_weight_unit,R.id.tv_count_unit);
        helper.addOnClickListener(R.id.tv_count);
        helper.addOnClickListener(R.id.tv_weight);
        LinearLayout llCount = helper.getView(R.id.ll_count);
        LinearLayout llWeight = helper.getView(R.id.ll_weight);
        // The highlight is set after the values so it matches the current edit state for this
        // position.
        setSelectUI(llCount, llWeight, helper.getAdapterPosition());
    }
}
