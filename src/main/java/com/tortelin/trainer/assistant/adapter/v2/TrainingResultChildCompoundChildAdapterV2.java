/*
 * Shows the sub-actions of one plan group, each with a count field and a weight field that can be
 * edited through a custom keyboard. Two fields hold the edit state: itemPos is the row and
 * selectPos is the field (0 count, 1 weight, -1 none). Tapping a field sets them, redraws, tells
 * the parent listener so other groups can clear their highlight, wraps the TextView in a
 * CalculatorInputHelper, and posts a ShowKeyboardEvent that carries this adapter's keyboard
 * listener. Key presses go back into that listener, feed the helper, then updateCurrentValue
 * writes the parsed value into the sub-action and posts an UpdateTrainPlanGroupEvent.
 * setRecyclerView must be called before keyboard navigation between rows can find any views.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.train.CompositedActionSubAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.ShowKeyboardEvent;
import com.tortelin.trainer.assistant.events.train.v2.UpdateTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingResultFragmentV2;
import com.tortelin.trainer.assistant.utils.CalculatorInputHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomKeyboardView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingResultChildCompoundChildAdapterV2 extends BaseQuickAdapter<CompositedActionSubAction, BaseViewHolder> {
    /**
     * Group that owns these sub-actions; it is the payload of every update event.
     */
    TrainPlanGroup trainPlanGroup;
    /**
     * Parent row position at bind time, passed back in onChildSelect.
     */
    int parentPos;
    // 实例级别的选择状态
    int itemPos = -1;
    /**
     * 0 means count, 1 means weight and -1 means nothing is selected; onNextSetClick can briefly
     * push it to 2 before it decides where to go.
     */
    int selectPos = -1;
    /**
     * Null until a field is first tapped, so number, delete, record and adjust keys do nothing
     * before that.
     */
    private CalculatorInputHelper calculatorInputHelper;

    private OnChildSelectListener onChildSelectListener;
    /**
     * Used to find the unit label next to the field being edited.
     */
    private TextView currentEditingTextView;
    // 键盘点击监听器
    CustomKeyboardView.OnKeyboardClickListener childKeyboardClickListener = new CustomKeyboardView.OnKeyboardClickListener() {

        @Override
        public void onNumberClick(String number, boolean isBothSide, boolean isRight, boolean replace) {
            if (calculatorInputHelper != null) {
                // 更新输入逻辑
                calculatorInputHelper.onNumberClick(number,isBothSide, isRight,replace);
                updateCurrentValue();
            }
        }


        @Override
        public void onDotClick(boolean isBothSide, boolean isRight) {
            // The dot is only accepted while weight is selected, because a count is stored as an
            // int.
            if (calculatorInputHelper != null && selectPos == 1) {
                // 更新输入逻辑
                calculatorInputHelper.onDotClick(isBothSide,isRight);
                updateCurrentValue();
            }
        }

        @Override
        public void onDeleteClick(boolean isBothSide, boolean isRight) {
            if (calculatorInputHelper != null) {
                // 更新输入逻辑
                calculatorInputHelper.onDeleteClick(isBothSide,isRight);
                updateCurrentValue();
            }
        }

        @Override
        public void onNextSetClick() {
            // Advances the field, e.g. from count (0) to 1, which clicks weight; from weight (1)
            // to 2, which moves to the next row's count or closes the keyboard.
            selectPos = selectPos + 1;
            View itemView = getViewByPosition(itemPos);
            if (itemView == null) {
                return;
            }
            LinearLayout llCount = itemView.findViewById(R.id.llCount);
            LinearLayout llWeight = itemView.findViewById(R.id.llWeight);
            TextView tvCount = itemView.findViewById(R.id.tvCount);
            TextView tvWeight = itemView.findViewById(R.id.tvWeight);
            if (llCount == null || llWeight == null) {
                return;
            }
            // Restyles the current row for the new selectPos before the simulated click changes
            // the selection again.
            setSelectUI(llCount, llWeight,tvCount,tvWeight,itemPos);
            if (selectPos == 1) {
                // The click runs the weight handler, which sets selectPos to 1 again and builds a
                // new helper for the weight text.
                llWeight.performClick();
            } else if (selectPos == 2) {
                // The next row must exist in the data and also be bound on screen, since its view
                // is needed for the click.
                if (itemPos + 1 < mData.size() && getViewByPosition(itemPos + 1) != null) {
                    int pos = ++itemPos;
                    // Resets to the count field for the next row; that row's click handler then
                    // sets itemPos from its own holder position.
                    selectPos = 0;
                    llCount = getViewByPosition(pos).findViewById(R.id.llCount);
                    llCount.performClick();
                } else {
                    // On the last row, or when the next row is not bound, the selection is cleared
                    // and a hide-keyboard event is posted.
                    childKeyboardClickListener.onCloseClick();
                    EventBus.getDefault().post(new ShowKeyboardEvent(false));
                }
            }
        }

        @Override
        public void onChangeUpClick() {
        }

        @Override
        public void onChangeDownClick() {
        }

        @Override
        public void onRecordClick(boolean isBothSide) {
            // 处理记录点击，更新单双侧状态
            if (calculatorInputHelper != null) {
                // Switching between single and both sides changes how the helper's text is built,
                // so the stored value is recomputed.
                calculatorInputHelper.setBothSide(isBothSide);
                updateCurrentValue();
            }
        }

        @Override
        public void onTimeUnitClick(String unit) {
            // 只允许次数选中状态下修改单位
            if (selectPos == 0) {
                mData.get(itemPos).setNumberUnit(unit);
                if (currentEditingTextView != null && currentEditingTextView.getParent() != null) {
                    View parent = (View) currentEditingTextView.getParent();
                    if (parent != null) {
                        // The label is looked up inside the parent of the field being edited; when
                        // it is not found there, only the data changes.
                        TextView textView = parent.findViewById(R.id.tvCountUnit);
                        if (textView != null) {
                            textView.setText(unit);
                        }
                    }
                }

            }
        }

        @Override
        public void onWeightUnitClick(String unit) {
            // 只允许重量选中状态下修改单位
            if (selectPos == 1) {
                mData.get(itemPos).setWeightUnit(unit);
                if (currentEditingTextView != null && currentEditingTextView.getParent() != null) {
                    View parent = (View) currentEditingTextView.getParent();
                    if (parent != null) {
                        TextView textView = parent.findViewById(R.id.tvWeightUnit);
                        if (textView != null) {
                            textView.setText(unit);
                        }
                    }
                }
            }
        }

        @Override
        public void onQuickAdjustClick(String value, boolean isBothSide,boolean isRight) {
            if (calculatorInputHelper != null) {
                calculatorInputHelper.onQuickAdjustClick(value,isBothSide,isRight);
                updateCurrentValue();
            }
        }

        @Override
        public void onCloseClick() {
            // 关闭键盘后的处理逻辑
            selectPos = -1;
            View itemView = getViewByPosition(itemPos);
            if (itemView == null) {
                return;
            }
            LinearLayout llCount = itemView.findViewById(R.id.llCount);
            LinearLayout llWeight = itemView.findViewById(R.id.llWeight);
            TextView tvCount = itemView.findViewById(R.id.tvCount);
            TextView tvWeight = itemView.findViewById(R.id.tvWeight);
            if (llCount == null || llWeight == null) {
                return;
            }
            setSelectUI(llCount, llWeight,tvCount,tvWeight,itemPos);
        }


    };

    /**
     * Returns null when no RecyclerView is set or the row at pos is not currently bound, e.g. when
     * it is scrolled off screen.
     */
    private View getViewByPosition(int pos) {
        if (mRecyclerView != null) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(pos);
            if (holder != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * Set through setRecyclerView, and returned by the getRecyclerView override.
     */
    RecyclerView mRecyclerView;

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 更新当前编辑值
     */
    private void updateCurrentValue() {
        // Writes only when a helper exists, a field is selected and itemPos points inside the
        // data.
        if (calculatorInputHelper != null && selectPos != -1 && itemPos >= 0 && itemPos < mData.size()) {
            CompositedActionSubAction subAction = mData.get(itemPos);
            try {
                if (selectPos == 0) {
                    // 更新次数值
                    int count = (int) calculatorInputHelper.getValue();
                    if (count>=0){
                        subAction.setNumber(count);
                    }
                } else if (selectPos == 1) {
                    // 更新重量值
                    double weight = calculatorInputHelper.getValue();
                    if (weight>=0){
                        subAction.setWeight(weight);
                    }
                    // 如果是双侧，更新右侧重量
                    if (calculatorInputHelper.getText().contains("/")) {
                        double rightWeight = calculatorInputHelper.getRightValue();
                        if (rightWeight>=0){
                            subAction.setRightWeight(rightWeight);
                        }
                    }else {
                        subAction.setRightWeight(null);
                    }
                }
            } catch (Exception e) {
                // A parse failure is only printed, and the update event below is still posted.
                e.printStackTrace();
            }
            // Posted after every accepted key, so listeners see each intermediate value.
            EventBus.getDefault().post(new UpdateTrainPlanGroupEvent(trainPlanGroup));
        }
    }

    /**
     * 设置当前正在编辑的TextView
     */
    public void setCurrentEditingTextView(TextView textView, String initialValue) {
        this.currentEditingTextView = textView;
        if (textView != null) {
            // A new helper is made on every field tap, starting from the current text so editing
            // continues from the value already shown.
            calculatorInputHelper = new CalculatorInputHelper(textView);
            calculatorInputHelper.setText(initialValue);
        }
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * 子项选择监听接口，用于互斥选择
     */
    public interface OnChildSelectListener {
        void onChildSelect(int parentPosition, TrainingResultChildCompoundChildAdapterV2 childAdapter);
    }

    /**
     * 设置子项选择监听器
     */
    public void setOnChildSelectListener(OnChildSelectListener listener) {
        this.onChildSelectListener = listener;
    }

    /**
     * 设置RecyclerView引用
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    /**
     * 设置选中状态
     */
    public void setSelectPos(int pos, int itemPosition) {
        // The parent calls this with (-1,-1) to clear the selection; the full redraw restyles
        // every row.
        this.selectPos = pos;
        this.itemPos = itemPosition;
        notifyDataSetChanged();
    }


    public TrainingResultChildCompoundChildAdapterV2(@Nullable List<CompositedActionSubAction> data, TrainPlanGroup trainPlanGroup, int parentPos) {
        super(R.layout.v2_training_result_child_group_combine_child_item, data);
        this.trainPlanGroup = trainPlanGroup;
        this.parentPos = parentPos;
    }

    /**
     * Only the row matching itemPos with a field selected gets padding and 40dp minimum widths;
     * the chosen field gets the blue fill and the other a white fill with a line-coloured border.
     * Every other row gets no padding, no background and 20dp minimum widths.
     */
    public void setSelectUI(LinearLayout llCount, LinearLayout llWeight,TextView tvCount,TextView tvWeight, int adapterPosition) {
        if (itemPos == adapterPosition && selectPos != -1) {
            llCount.setPadding(DensityUtils.dip2px(mContext,8),0,DensityUtils.dip2px(mContext,8),0);
            llWeight.setPadding(DensityUtils.dip2px(mContext,8),0,DensityUtils.dip2px(mContext,8),0);
                Drawable s = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(mContext, 6))
                        .setSolidColor(mContext.getResources().getColor(R.color.colorBlue25))
                        .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                        .setStrokeColor(mContext.getResources().getColor(R.color.colorBlue23))
                        .build();
                Drawable d = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(mContext, 6))
                        .setSolidColor(mContext.getResources().getColor(R.color.colorWhite))
                        .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                        .setStrokeColor(mContext.getResources().getColor(R.color.colorLine13))
                        .build();
                tvCount.setMinWidth(DensityUtils.dip2px(mContext, 40));
                tvWeight.setMinWidth(DensityUtils.dip2px(mContext, 40));
                // With selectPos at any value other than 0 or 1, the backgrounds are left as they
                // were.
                if (selectPos == 0) {
                    llCount.setBackground(s);
                    llWeight.setBackground(d);
                } else if (selectPos == 1) {
                    llWeight.setBackground(s);
                    llCount.setBackground(d);
                }
        } else {
            tvCount.setMinWidth(DensityUtils.dip2px(mContext, 20));
            tvWeight.setMinWidth(DensityUtils.dip2px(mContext, 20));
            llCount.setPadding(0,0,0,0);
            llWeight.setPadding(0,0,0,0);
            llCount.setBackground(null);
            llWeight.setBackground(null);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, CompositedActionSubAction item) {
        helper.setText(R.id.tvName, Utils.getName(item.getName()));
        LinearLayout llCount = helper.getView(R.id.llCount);
        LinearLayout llWeight = helper.getView(R.id.llWeight);
        TextView tvCount = helper.getView(R.id.tvCount);
        TextView tvCountUnit = helper.getView(R.id.tvCountUnit);
        TextView tvWeight = helper.getView(R.id.tvWeight);
        TextView tvWeightUnit = helper.getView(R.id.tvWeightUnit);

        tvCount.setText("" + item.getNumber());
        tvCountUnit.setText(item.getNumberUnit());
        // A missing weight is shown as 0.
        if (item.getWeight() == null) {
            tvWeight.setText(0+"");
        }else{
            // 支持双侧显示格式：左侧/右侧
            if (item.getRightWeight() != null && item.getRightWeight() > 0) {
                tvWeight.setText(Utils.doubleSubZeroAndDot2(item.getWeight()) + "/" + Utils.doubleSubZeroAndDot2(item.getRightWeight()));
            } else {
                tvWeight.setText(Utils.doubleSubZeroAndDot2(item.getWeight()));
            }
        }
        tvWeightUnit.setText(item.getWeightUnit());
        setSelectUI(llCount, llWeight,tvCount,tvWeight,helper.getAdapterPosition());
        // Click listeners are attached only when the fragment's static edit flag is set at bind
        // time.
        if (TrainingResultFragmentV2.isEditAble) {
            llCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String curUnit = item.getNumberUnit();
                    itemPos = helper.getAdapterPosition();
                    selectPos = 0;
                    // Redraws so the highlight moves to this field, then tells the parent so a
                    // selection in another group is cleared.
                    notifyDataSetChanged();
                    
                    // 通知父项管理器有新的子项被选中，实现互斥
                    if (onChildSelectListener != null) {
                        onChildSelectListener.onChildSelect(parentPos, TrainingResultChildCompoundChildAdapterV2.this);
                    }

                    // 显示自定义键盘（次数输入）
                    int maxLength = item.getNumberUnit().equals("次") ? 3 : 1;
                    String currentValue = String.valueOf(item.getNumber());
                    
                    // 设置当前编辑的TextView
                    setCurrentEditingTextView(tvCount, currentValue);
                    // The event carries the tapped view, the max length, the unit, no weights and
                    // this adapter's keyboard listener.
                    EventBus.getDefault().post(new ShowKeyboardEvent(true, v, maxLength,  curUnit, null, null, childKeyboardClickListener));
                }
            });
            llWeight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemPos = helper.getAdapterPosition();
                    selectPos = 1;
                    notifyDataSetChanged();
                    
                    // 通知父项管理器有新的子项被选中，实现互斥
                    if (onChildSelectListener != null) {
                        onChildSelectListener.onChildSelect(parentPos, TrainingResultChildCompoundChildAdapterV2.this);
                    }

                    // 显示自定义键盘（重量输入）
                    int maxLength = 2;
                    String curUnit = item.getWeightUnit();
                    String currentValue = Utils.doubleSubZeroAndDot2(item.getWeight());
                    // Any right weight that is not null is appended after a slash, so the helper
                    // starts from the same pair format that updateCurrentValue parses.
                    if (item.getRightWeight() != null) {
                        currentValue = currentValue + "/" + Utils.doubleSubZeroAndDot2(item.getRightWeight());
                    }
                    
                    // 设置当前编辑的TextView
                    setCurrentEditingTextView(tvWeight, currentValue);
                    // Unlike the count event, this one also passes the left and right weights.
                    EventBus.getDefault().post(new ShowKeyboardEvent(true, v, maxLength,  curUnit, item.getWeight(),item.getRightWeight(), childKeyboardClickListener));
                }
            });
        }
    }

}
