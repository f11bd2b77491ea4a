/*
 * Lets the user edit the sets of one action that sits inside a parent list at parentPos. Each row
 * has a count/time cell and a weight cell. Tapping a cell records the row in itemPos and the cell
 * in selectPos, rebinds to move the highlight, reports parentPos through callBack, and builds a
 * CalculatorInputHelper on that cell's TextView. It then posts a ShowKeyboardEvent carrying
 * childKeyboardClickListener. Key presses go through the helper, and updateCurrentValue writes the
 * result back into mData. "Next" steps from count to weight and then on to the following row.
 * setRecyclerView must be called for close and next to find rows on screen.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.ShowKeyboardEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.CalculatorInputHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomKeyboardView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainPlanCourseEditChildAdapterV2 extends BaseQuickAdapter<TrainPlanGroup,BaseViewHolder> {
    /**
     * Set through setRecyclerView. While it is null, getViewByPosition returns null, so close and
     * next leave the row views untouched.
     */
    RecyclerView mRecyclerView;
    int parentPos;
    /**
     * Adapter position of the row being edited, or -1 before any cell has been tapped.
     * onCloseClick does not reset it.
     */
    int itemPos = -1;
    /**
     * Which cell is being edited: -1 none, 0 count/time, 1 weight. onNextSetClick briefly raises
     * it to 2 to mean the current row is finished.
     */
    int selectPos = -1;
    private boolean isTraining = false;
    CallBack callBack;
    /**
     * Read by the unit callbacks, which find the unit label among its parent's children.
     */
    private TextView currentEditingTextView;

    /**
     * Replaced on every cell tap. Keys are ignored while it is null.
     */
    private CalculatorInputHelper calculatorInputHelper;

    public TrainPlanCourseEditChildAdapterV2(@Nullable List<TrainPlanGroup> data, boolean isTraining,int parentPos) {
        super(R.layout.v2_train_course_edit_group_item, data);
        this.isTraining = isTraining;
        this.parentPos = parentPos;
    }

    /**
     * Returns null for a row that is not currently laid out, for example one scrolled off screen,
     * because findViewHolderForAdapterPosition has no holder for it.
     */
    private View getViewByPosition(int pos) {
        View view = null;
        if (mRecyclerView != null) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(pos);
            if (holder != null) {
                view = holder.itemView;
            }
        }
        return view;
    }

    /**
     * The same listener instance goes with every keyboard event. It acts on whichever row and cell
     * itemPos and selectPos name at the moment a key is pressed.
     */
    CustomKeyboardView.OnKeyboardClickListener childKeyboardClickListener = new CustomKeyboardView.OnKeyboardClickListener() {
        @Override
        public void onCloseClick() {
            // Only the highlight of the current row is cleared, by repainting it directly instead
            // of rebinding the whole list.
            selectPos = -1;
            View view = getViewByPosition(itemPos);
            if (view != null) {
                LinearLayout mLLGroupCount = view.findViewById(R.id.ll_group_count);
                LinearLayout mLLWeight = view.findViewById(R.id.ll_weight);
                if (mLLGroupCount != null && mLLWeight != null) {
                    setSelectUI(mLLGroupCount, mLLWeight, itemPos);
                }
            }
        }

        @Override
        public void onQuickAdjustClick(String value, boolean isBothSide, boolean isRight) {
            if (calculatorInputHelper != null) {
                calculatorInputHelper.onQuickAdjustClick(value, isBothSide, isRight);
                updateCurrentValue();
            }
        }

        @Override
        public void onNextSetClick() {
            // Example with three rows: from row 0's count (selectPos 0), next gives 1 and clicks
            // the weight cell. Next again gives 2, moves itemPos to 1 and clicks row 1's count
            // cell. On row 2's weight, next sets -1 and hides the keyboard.
            selectPos++;
            View view = getViewByPosition(itemPos);
            if (view != null) {
                LinearLayout mLLGroupCount = view.findViewById(R.id.ll_group_count);
                LinearLayout mLLWeight = view.findViewById(R.id.ll_weight);
                if (mLLGroupCount != null && mLLWeight != null) {
                    setSelectUI(mLLGroupCount, mLLWeight, itemPos);
                    if (selectPos == 1) {
                        // The click goes through the weight cell's own listener, which rebuilds
                        // the helper and posts a new keyboard event for that cell.
                        mLLWeight.performClick();
                    } else if (selectPos == 2) {
                        if (itemPos + 1 < mData.size()) {
                            itemPos++;
                            selectPos = 0;
                            View nextView = getViewByPosition(itemPos);
                            if (nextView != null) {
                                LinearLayout mLLGroupCount1 = nextView.findViewById(R.id.ll_group_count);
                                mLLGroupCount1.performClick();
                            } else {
                                // The next row is not on screen, so input is detached. itemPos has
                                // already advanced, but later keys are ignored until a cell is
                                // tapped again.
                                calculatorInputHelper = null;
                                currentEditingTextView = null;
                            }
                        } else {
                            selectPos = -1;
                            EventBus.getDefault().post(new ShowKeyboardEvent(false));
                        }
                    }
                }
            }
        }

        @Override
        public void onRecordClick(boolean isBothSide) {
            if (calculatorInputHelper != null) {
                calculatorInputHelper.setBothSide(isBothSide);
                updateCurrentValue();
            }
        }

        @Override
        public void onDotClick(boolean isBothSide, boolean isRight) {
            // The dot key counts only in the weight cell, because counts and hold times are stored
            // as whole numbers.
            if (calculatorInputHelper != null && selectPos == 1) {
                calculatorInputHelper.onDotClick(isBothSide, isRight);
                updateCurrentValue();
            }
        }

        @Override
        public void onDeleteClick(boolean isBothSide, boolean isRight) {
            if (calculatorInputHelper != null) {
                calculatorInputHelper.onDeleteClick(isBothSide, isRight);
                updateCurrentValue();
            }
        }

        @Override
        public void onTimeUnitClick(String unit) {
            // A time unit applies only while editing the count cell of a time-based row, meaning
            // one whose doCount is null. In a rep-based row the key changes nothing.
            if (selectPos == 0) {
                int position = itemPos;
                TrainPlanGroup group = mData.get(position);
                if (group.getDoCount() == null) {
                    group.setDoKeepTimeUnit(unit);
                    if (currentEditingTextView != null) {
                        View countLayout = (View) currentEditingTextView.getParent();
                        if (countLayout != null) {
                            TextView unitView = countLayout.findViewById(R.id.tv_count_unit);
                            if (unitView != null) {
                                unitView.setText(unit);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onWeightUnitClick(String unit) {
            if (selectPos == 1) {
                int position = itemPos;
                TrainPlanGroup group = mData.get(position);
                // The model unit is updated at once. The label is refreshed in place, provided
                // tv_weight_unit shares a parent with the weight TextView.
                group.setDoWeightUnit(unit);
                if (currentEditingTextView != null) {
                    View weightLayout = (View) currentEditingTextView.getParent();
                    if (weightLayout != null) {
                        TextView unitView = weightLayout.findViewById(R.id.tv_weight_unit);
                        if (unitView != null) {
                            unitView.setText(unit);
                        }
                    }
                }
            }
        }

        // Deliberately empty, as are the down key below: this adapter does not move between
        // actions with them.
        @Override
        public void onChangeUpClick() {
        }

        @Override
        public void onChangeDownClick() {
        }

        @Override
        public void onNumberClick(String number, boolean isBothSide, boolean isRight, boolean replace) {
            if (calculatorInputHelper != null) {
                calculatorInputHelper.onNumberClick(number, isBothSide, isRight, replace);
                updateCurrentValue();
            }
        }
    };

    /**
     * Writes the helper's current value into the row at itemPos and does not rebind the list.
     * Nothing is written when no cell is selected or itemPos is out of range.
     */
    private void updateCurrentValue() {
        if (calculatorInputHelper == null || selectPos == -1) return;

        if (itemPos < 0 || itemPos >= mData.size()) return;

        TrainPlanGroup group = mData.get(itemPos);
        try {
            if (selectPos == 0) {
                // 更新次数或时间
                if (group.getDoCount() != null) {
                    // The cast truncates toward zero, so 12.7 is stored as 12. Negative results
                    // are discarded and the old value kept.
                    int value = (int) calculatorInputHelper.getValue();
                    if (value >= 0) {
                        group.setDoCount(value);
                    }
                } else {
                    int value = (int) calculatorInputHelper.getValue();
                    if (value >= 0) {
                        group.setDoKeepTime(value);
                    }
                }
            } else if (selectPos == 1) {
                // 更新重量
                double weight = calculatorInputHelper.getValue();
                if (weight >= 0) {
                    group.setDoWeight(weight);
                }
                // 检查是否为双侧数据
                String text = calculatorInputHelper.getText();
                // A slash in the entered text marks two-sided input. Without one the right weight
                // is cleared, so editing "20/25" down to "20" turns the set back into a single
                // weight.
                if (text.contains("/")) {
                    double rightWeight = calculatorInputHelper.getRightValue();
                    if (rightWeight >= 0) {
                        group.setDoRightWeight(rightWeight);
                    }
                } else {
                    group.setDoRightWeight(null);
                }
            }
        } catch (Exception e) {
            // A failure is only printed. Anything written to the group before the exception stays.
            e.printStackTrace();
        }
    }

    /**
     * A fresh helper starts from currentValue and drops any earlier input state. Passing null
     * updates the view reference but keeps the old helper.
     */
    public void setCurrentEditingTextView(TextView textView, String currentValue) {
        this.currentEditingTextView = textView;
        if (textView != null) {
            this.calculatorInputHelper = new CalculatorInputHelper(textView);
            this.calculatorInputHelper.setText(currentValue);
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    public CallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /**
     * Lets the owner choose the selected row and cell from outside, then rebinds every row so the
     * highlight follows.
     */
    public void setSelectPos(int selectPos, int itemPos) {
        this.selectPos = selectPos;
        this.itemPos = itemPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {
        LinearLayout mLLGroupCount = helper.getView(R.id.ll_group_count);
        LinearLayout mLLWeight = helper.getView(R.id.ll_weight);
        TextView tvGroupCount = helper.getView(R.id.tv_count);
        TextView tvWeight = helper.getView(R.id.tv_weight);
        TextView tvWeightUnit = helper.getView(R.id.tv_weight_unit);
        // The number comes from the adapter position, so sets are renumbered 1..n on every bind,
        // for instance after a deletion.
        item.setNumber(helper.getAdapterPosition() + 1);
        helper.setText(R.id.tv_index, item.getNumber() + "");

        // 无次数时按时长显示
        if (item.getDoCount() == null) {
            // A time-based row with no hold time yet shows "0" rather than "null".
            helper.setText(R.id.tv_count, item.getDoKeepTime() == null ? "0" : item.getDoKeepTime() + "");
            helper.setText(R.id.tv_count_unit, item.getDoKeepTimeUnit());
        } else {
            helper.setText(R.id.tv_count, item.getDoCount() + "");
            helper.setText(R.id.tv_count_unit, "次");
        }
        String doWeight;
        if (item.getDoWeight()==null){
            doWeight = "0";
        }else {
            doWeight = Utils.doubleSubZeroAndDot(item.getDoWeight());
        }
        // The right weight is appended for display only when it is greater than zero.
        if (item.getDoRightWeight() != null && item.getDoRightWeight() > 0) {
            doWeight += "/" + Utils.doubleSubZeroAndDot2(item.getDoRightWeight());
        }
        helper.setText(R.id.tv_weight, doWeight);
        if (TextUtils.isEmpty(item.getDoWeightUnit())) {
            // "kg" is shown when no unit is set, but the model's unit stays empty.
            helper.setText(R.id.tv_weight_unit, "kg");
        } else {
            helper.setText(R.id.tv_weight_unit, item.getDoWeightUnit());
        }

        // Delete taps are delivered through the adapter's child-click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.iv_delete);
        setSelectUI(mLLGroupCount, mLLWeight, helper.getAdapterPosition());
        mLLGroupCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the row was bound, so it
                // stays correct after rows shift.
                itemPos = helper.getAdapterPosition();
                selectPos = 0;
                notifyDataSetChanged();
                if (callBack != null) {
                    // Reports parentPos so the owner knows which parent entry this child list
                    // belongs to.
                    callBack.finish(parentPos);
                }
                // 初始化输入助手
                String currentValue;
                String unit;
                int showType;
                // The keyboard type follows the row mode. Rep rows get the number-only keyboard
                // with no unit, and time rows get the time keyboard preset with the current unit.
                if (item.getDoCount() != null) {
                    currentValue = String.valueOf(item.getDoCount());
                    unit = "";
                    showType = CustomKeyboardView.TYPE_NUMBER_ONLY; // 键盘显示类型：次数
                } else {
                    currentValue = item.getDoKeepTime() == null ? "0" : String.valueOf(item.getDoKeepTime());
                    unit = item.getDoKeepTimeUnit();
                    showType = CustomKeyboardView.TYPE_TIME_UNIT; // 键盘显示类型：时间
                }
                setCurrentEditingTextView(tvGroupCount, currentValue);
                EventBus.getDefault().post(new ShowKeyboardEvent(true,v, showType,unit,null,null,childKeyboardClickListener));
            }
        });
        mLLWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemPos = helper.getAdapterPosition();
                selectPos = 1;
                notifyDataSetChanged();
                if (callBack != null) {
                    callBack.finish(parentPos);
                }
                // 初始化输入助手
                String unit = item.getDoWeightUnit();
                // Two-sided sets start editing from "left/right" text. Both weights are also
                // passed to the keyboard event.
                String currentValue = Utils.doubleSubZeroAndDot2(item.getDoWeight());
                // 处理双侧数据显示
                if (item.getDoRightWeight() != null) {
                    currentValue += "/" + Utils.doubleSubZeroAndDot2(item.getDoRightWeight());
                }

                setCurrentEditingTextView(tvWeight, currentValue);
                EventBus.getDefault().post(new ShowKeyboardEvent(true,v, CustomKeyboardView.TYPE_WEIGHT,unit,item.getDoWeight(),item.getDoRightWeight(),childKeyboardClickListener));
            }
        });
    }

    /**
     * Both cells are first reset to the plain background. Then, only on the row at itemPos while a
     * cell is selected, the selected cell gets the outlined background. A selectPos of 2
     * highlights neither cell.
     */
    public void setSelectUI(LinearLayout mLLGroupCount, LinearLayout mLLWeight, int pos) {
        Drawable bgDrawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 10))
                .setSolidColor(mContext.getResources().getColor(R.color.colorBlue23_12))
                .build();
        mLLGroupCount.setBackground(bgDrawable);
        mLLWeight.setBackground(bgDrawable);
        if (itemPos == pos && selectPos != -1) {
            Drawable bgDrawable1 = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 10))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorBlue25))
                    .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                    .setStrokeColor(mContext.getResources().getColor(R.color.colorBlue23))
                    .build();
            if (selectPos == 0) {
                mLLGroupCount.setBackground(bgDrawable1);
            } else if (selectPos == 1) {
                mLLWeight.setBackground(bgDrawable1);
            }
        }
    }
}
