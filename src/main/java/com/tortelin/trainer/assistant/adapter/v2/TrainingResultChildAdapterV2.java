/*
 * Binds each TrainPlanGroup (one set) to a row that shows its index, count or hold time, weight
 * (single or left/right) and completion status. When TrainingResultFragmentV2.isEditAble is set,
 * tapping the count or weight selects that field and seeds a CalculatorInputHelper on the tapped
 * TextView. The tap then posts a ShowKeyboardEvent that carries childKeyboardClickListener.
 * Keyboard callbacks edit the helper's text, and updateCurrentValue writes the parsed number back
 * into the group and posts UpdateTrainPlanGroupEvent. The shared fields itemPos (row) and
 * selectPos (field) decide which row is highlighted and which value is edited. Picking or clearing
 * a status emoji changes the group and posts CompleteTrainPlanGroupEvent with the previous
 * situation.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingActionEmojiAdapter;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.ShowKeyboardEvent;
import com.tortelin.trainer.assistant.events.train.CompleteTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.events.train.v2.UpdateTrainPlanGroupEvent;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingResultFragmentV2;
import com.tortelin.trainer.assistant.utils.CalculatorInputHelper;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomKeyboardView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingResultChildAdapterV2 extends BaseQuickAdapter<TrainPlanGroup, BaseViewHolder> {

    /**
     * Status options shown in the emoji strip of rows that have no situation yet.
     */
    List<CourseReserveEvent> emojis;
    int parentPos;

    /**
     * Adapter position of the row being edited, or -1 before any row has been tapped.
     */
    int itemPos = -1;
    /**
     * Selected field: -1 none, 0 count/time, 1 weight; onNextSetClick briefly sets it to 2 when a
     * set is finished.
     */
    int selectPos = -1;

    // 计算器辅助类
    private CalculatorInputHelper calculatorInputHelper;
    // 当前编辑的TextView
    private TextView currentEditingTextView;

    /**
     * Must be supplied through setRecyclerView; until then getViewByPosition returns null and
     * keyboard callbacks cannot reach row views.
     */
    RecyclerView mRecyclerView;

    public TrainingResultChildAdapterV2(@Nullable List<TrainPlanGroup> data, List<CourseReserveEvent> emojis, int parentPos) {
        super(R.layout.v2_training_result_child_group_item, data);
        this.emojis = emojis;
        this.parentPos = parentPos;
    }

    /**
     * Returns the RecyclerView handed in through setRecyclerView.
     */
    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /**
     * Returns null if no RecyclerView is set or the row at pos is not currently laid out, such as
     * when it is scrolled off screen, so callers must check.
     */
    private View getViewByPosition(int pos) {
        View view = null;
        if (mRecyclerView != null) {
            RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pos);
            if (viewHolder != null) {
                view = viewHolder.itemView;
            }
        }
        return view;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos, int itemPos) {
        this.selectPos = selectPos;
        this.itemPos = itemPos;
        // A full rebind makes every row rerun setSelectUI, which moves the highlight to the new
        // selection.
        notifyDataSetChanged();
    }

    /**
     * Handed to the keyboard through ShowKeyboardEvent; every callback acts on the row and field
     * held in itemPos and selectPos.
     */
    CustomKeyboardView.OnKeyboardClickListener childKeyboardClickListener = new CustomKeyboardView.OnKeyboardClickListener() {
        @Override
        public void onChangeUpClick() {

        }

        @Override
        public void onChangeDownClick() {

        }

        @Override
        public void onNumberClick(String number, boolean isBothSide, boolean isRight, boolean replace) {
            if (calculatorInputHelper != null) {
                // The helper edits the bound TextView's text, and updateCurrentValue then copies
                // the parsed number into the model.
                calculatorInputHelper.onNumberClick(number, isBothSide, isRight, replace);
                updateCurrentValue();
            }
        }

        @Override
        public void onTimeUnitClick(String timeUnit) {
            // A time unit applies only while the count field is selected on a time-based set,
            // which is one whose doCount is null.
            if (selectPos == 0) {
                TrainPlanGroup trainPlanGroup = mData.get(itemPos);
                if (trainPlanGroup.getDoCount() == null) { // 时间
                    trainPlanGroup.setDoKeepTimeUnit(timeUnit);

                    if (currentEditingTextView != null) {
                        // The unit label is looked up in the edited TextView's parent, so it only
                        // updates if tvCountUnit sits under that same parent.
                        View itemView = (View) currentEditingTextView.getParent();
                        if (itemView != null) {
                            TextView textView = itemView.findViewById(R.id.tvCountUnit);
                            if (textView != null) {
                                textView.setText(timeUnit);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onWeightUnitClick(String weightUnit) {
            // 切换重量单位
            if (selectPos == 1) {
                TrainPlanGroup trainPlanGroup = mData.get(itemPos);
                trainPlanGroup.setDoWeightUnit(weightUnit);

                if (currentEditingTextView != null) {
                    View itemView = (View) currentEditingTextView.getParent();
                    if (itemView != null) {
                        TextView textView = itemView.findViewById(R.id.tvWeightUnit);
                        if (textView != null) {
                            textView.setText(weightUnit);
                        }
                    }
                }
            }
        }

        @Override
        public void onDotClick(boolean isBothSide, boolean isRight) {
            if (calculatorInputHelper != null) {
                // Decimal points are accepted only for weight, because updateCurrentValue
                // truncates counts and times to int.
                if (selectPos == 1) {
                    calculatorInputHelper.onDotClick(isBothSide, isRight);
                    updateCurrentValue();
                }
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
        public void onCloseClick() {
            // Clears the field selection but keeps itemPos, then restyles only the visible row so
            // its highlight goes away without a full rebind.
            selectPos = -1;
            View itemView = getViewByPosition(itemPos);
            if (itemView != null) {
                LinearLayout llCount = itemView.findViewById(R.id.llCount);
                LinearLayout llWeight = itemView.findViewById(R.id.llWeight);
                TextView tvCount = itemView.findViewById(R.id.tvCount);
                TextView tvWeight = itemView.findViewById(R.id.tvWeight);
                if (llCount != null && llWeight != null) {
                    setSelectUI(llCount, llWeight, tvCount, tvWeight, itemPos);
                }
            }
        }

        @Override
        public void onRecordClick(boolean isBothSide) {
            if (calculatorInputHelper != null) {
                // After the both-sides mode changes, updateCurrentValue re-reads the text: a right
                // weight is stored only if the text contains "/", and otherwise it is set to null.
                calculatorInputHelper.setBothSide(isBothSide);
                updateCurrentValue();
            }
        }

        @Override
        public void onQuickAdjustClick(String adjustment, boolean isBothSide, boolean isRight) {
            if (calculatorInputHelper != null) {
                calculatorInputHelper.onQuickAdjustClick(adjustment, isBothSide, isRight);
                updateCurrentValue();
            }
        }

        @Override
        public void onNextSetClick() {
            // Advances the field. From 0 it goes to 1 and jumps to weight; from 1 it goes to 2,
            // meaning the set is done, and moves on to the next row's count. Example: with rows 0
            // to 2 visible and weight selected on row 1, Next moves to row 2 with selectPos 0. The
            // same step on row 2 fails 3 < 3, so the keyboard closes.
            selectPos = selectPos + 1;
            View itemView = getViewByPosition(itemPos);
            if (itemView != null) {
                LinearLayout llCount = itemView.findViewById(R.id.llCount);
                LinearLayout llWeight = itemView.findViewById(R.id.llWeight);
                TextView tvCount = itemView.findViewById(R.id.tvCount);
                TextView tvWeight = itemView.findViewById(R.id.tvWeight);
                if (llCount != null && llWeight != null) {
                    setSelectUI(llCount, llWeight, tvCount, tvWeight, itemPos);
                    if (selectPos == 1) {
                        // performClick runs the weight listener bound in convert, which resets
                        // itemPos and selectPos from its holder and loads the weight text into a
                        // fresh helper.
                        llWeight.performClick();
                    } else if (selectPos == 2) {
                        // 组成功和失败选中
                        if (itemPos + 1 < mData.size() && getViewByPosition(itemPos + 1) != null) {
                            itemPos++;
                            selectPos = 0;
                            View itemView1 = getViewByPosition(itemPos);
                            LinearLayout llCount1 = itemView1.findViewById(R.id.llCount);
                            // The click runs that row's count listener, which sets itemPos and
                            // selectPos again from its own holder and opens the matching keyboard
                            // type.
                            llCount1.performClick();
                        } else {
                            // Clears the selection highlight, then asks the host to hide the
                            // keyboard.
                            childKeyboardClickListener.onCloseClick();
                            EventBus.getDefault().post(new ShowKeyboardEvent(false));
                        }
                    }
                }
            }
        }

    };

    /**
     * Each call replaces the helper, so editing always starts from the model's current text for
     * the tapped field, and any earlier helper state is dropped.
     */
    public void setCurrentEditingTextView(TextView textView, String text) {
        currentEditingTextView = textView;
        if (currentEditingTextView != null) {
            calculatorInputHelper = new CalculatorInputHelper(currentEditingTextView);
            calculatorInputHelper.setText(text);
        }
    }

    /**
     * Highlights only the row whose position equals itemPos while a field is selected. The chosen
     * field gets the colorBlue25 fill with a colorBlue23 border, and the other field gets white
     * with a colorLine13 border. Any other row loses its padding and backgrounds and drops back to
     * a 20dp minimum width. convert calls this on every bind, and the close and next callbacks
     * call it directly.
     */
    public void setSelectUI(LinearLayout llCount, LinearLayout llWeight, TextView tvCount, TextView tvWeight, int itemPos) {
        if (this.itemPos == itemPos && selectPos != -1) {
            llCount.setPadding(DensityUtils.dip2px(mContext, 8), 0, DensityUtils.dip2px(mContext, 8), 0);
            llWeight.setPadding(DensityUtils.dip2px(mContext, 8), 0, DensityUtils.dip2px(mContext, 8), 0);

            Drawable countBgDrawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 6))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorBlue25))
                    .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                    .setStrokeColor(mContext.getResources().getColor(R.color.colorBlue23))
                    .build();
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, 6))
                    .setSolidColor(mContext.getResources().getColor(R.color.colorWhite))
                    .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                    .setStrokeColor(mContext.getResources().getColor(R.color.colorLine13))
                    .build();

            tvCount.setMinWidth(DensityUtils.dip2px(mContext, 40));
            tvWeight.setMinWidth(DensityUtils.dip2px(mContext, 40));
            if (selectPos == 0) {
                llCount.setBackground(countBgDrawable);
                llWeight.setBackground(drawable);
            } else if (selectPos == 1) {
                llWeight.setBackground(countBgDrawable);
                llCount.setBackground(drawable);
            }
        } else {
            tvCount.setMinWidth(DensityUtils.dip2px(mContext, 20));
            tvWeight.setMinWidth(DensityUtils.dip2px(mContext, 20));
            llCount.setPadding(0, 0, 0, 0);
            llWeight.setPadding(0, 0, 0, 0);
            llCount.setBackground(null);
            llWeight.setBackground(null);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPlanGroup item) {
        // Numbering follows adapter position, so the first row shows 1 and numbers are rewritten
        // on every bind.
        item.setNumber(helper.getAdapterPosition() + 1);
        helper.setText(R.id.tvIndex, item.getNumber() + "");

        LinearLayout llCount = helper.getView(R.id.llCount);
        LinearLayout llWeight = helper.getView(R.id.llWeight);

        TextView tvCount = helper.getView(R.id.tvCount);
        TextView tvCountUnit = helper.getView(R.id.tvCountUnit);
        TextView tvWeight = helper.getView(R.id.tvWeight);
        TextView tvWeightUnit = helper.getView(R.id.tvWeightUnit);
        RecyclerView rvEmoji = helper.getView(R.id.rvEmoji);
        ImageView ivStatus = helper.getView(R.id.ivStatus);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        // A null doCount marks a time-based set: its hold time is shown (0 when unset) with its
        // own unit, whereas counted sets use 次.
        if (item.getDoCount() == null) {
            tvCount.setText(item.getDoKeepTime() == null ? "0" : item.getDoKeepTime() + "");
            tvCountUnit.setText(item.getDoKeepTimeUnit());
        } else {
            tvCount.setText(item.getDoCount() + "");
            tvCountUnit.setText("次");
        }
        if (item.getDoWeight() == null) {
            tvWeight.setText("0");
        } else {
            // The right weight is shown only when it is non-null and greater than 0, as
            // "left/right"; otherwise only the left weight appears.
            if (item.getDoRightWeight() == null || !(item.getDoRightWeight() > 0)) { // 单侧
                tvWeight.setText(Utils.doubleSubZeroAndDot2(item.getDoWeight()));
            } else { // 双侧
                tvWeight.setText(Utils.doubleSubZeroAndDot2(item.getDoWeight()) + "/" + Utils.doubleSubZeroAndDot2(item.getDoRightWeight()));
            }
        }
        tvWeightUnit.setText(item.getDoWeightUnit());

        setSelectUI(llCount, llWeight, tvCount, tvWeight, helper.getAdapterPosition());

        // Tap handlers are attached only while the result screen is editable.
        if (TrainingResultFragmentV2.isEditAble) {
            llCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than bind time, so it stays right if
                    // rows have moved since binding.
                    itemPos = helper.getAdapterPosition();
                    selectPos = 0;
                    notifyDataSetChanged();

                    // Counted sets get the number-only keyboard; timed sets get the time-unit
                    // keyboard, labelled with the current unit.
                    int type = CustomKeyboardView.TYPE_NUMBER_ONLY;
                    String label = "";

                    if (item.getDoCount() != null) {
                        type = CustomKeyboardView.TYPE_NUMBER_ONLY; // 次数
                        String text = String.valueOf(item.getDoCount());
                        setCurrentEditingTextView(tvCount, text);
                    } else {
                        type = CustomKeyboardView.TYPE_TIME_UNIT; // 时间
                        label = item.getDoKeepTimeUnit();
                        String text = item.getDoKeepTime() == null ? "0" : String.valueOf(item.getDoKeepTime());
                        setCurrentEditingTextView(tvCount, text);
                    }

                    EventBus.getDefault().post(new ShowKeyboardEvent(true, v, type, label, null, null, childKeyboardClickListener));
                }
            });

            llWeight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemPos = helper.getAdapterPosition();
                    selectPos = 1;
                    notifyDataSetChanged();

                    // Unlike the display above, any non-null right weight (including 0) puts the
                    // text into "left/right" form here.
                    String wu = item.getDoWeightUnit();
                    String text;
                    String doWeight = Utils.doubleSubZeroAndDot2(item.getDoWeight());
                    if (item.getDoRightWeight() == null) { // 单侧
                        text = doWeight;
                    } else { // 双侧
                        String doRightWeight = Utils.doubleSubZeroAndDot2(item.getDoRightWeight());
                        text = doWeight + "/" + doRightWeight;
                    }

                    // 选择重量
                    setCurrentEditingTextView(tvWeight, text);
                    // Sends the current unit and both raw weights so the keyboard can start in the
                    // matching single or both-sides state.
                    EventBus.getDefault().post(new ShowKeyboardEvent(true, v, CustomKeyboardView.TYPE_WEIGHT, wu, item.getDoWeight(), item.getDoRightWeight(), childKeyboardClickListener));
                }
            });
        }

        // A null situation or -1 (the value clearing sets) means no status yet, so the emoji
        // picker is shown in place of the status icon.
        if (item.getSituation() == null || item.getSituation() == -1) { // 空
            ivStatus.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);

            rvEmoji.setVisibility(View.VISIBLE);
            // A new emoji adapter is built on every bind, while the layout manager is reused from
            // earlier binds.
            TrainingActionEmojiAdapter emojiAdapter = new TrainingActionEmojiAdapter(emojis, false, true);
            if (rvEmoji.getLayoutManager() == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                rvEmoji.setLayoutManager(layoutManager);
            }
            rvEmoji.setAdapter(emojiAdapter);
            emojiAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CourseReserveEvent courseReserveEvent = emojiAdapter.getItem(position);
                    Integer oldSituation = item.getSituation();
                    // The option's Long id is narrowed to int to serve as the situation code.
                    item.setSituation((int) courseReserveEvent.getId().longValue());
                    item.setSituationStr(courseReserveEvent.getEventName());
                    item.setSituationIconUrl(courseReserveEvent.getIconUrl());

                    // The previous situation goes with the event, so its receiver can tell a first
                    // choice from a change.
                    EventBus.getDefault().post(new CompleteTrainPlanGroupEvent(item, oldSituation));
                }
            });
        } else { // 非空
            ivStatus.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            rvEmoji.setVisibility(View.GONE);

            ImageUtils.loadUrl(item.getSituationIconUrl(), ivStatus);
            tvStatus.setText(item.getSituationStr());

            ivStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This listener is attached whether or not editing is on, so the check happens
                    // at click time.
                    if (!TrainingResultFragmentV2.isEditAble) {
                        return;
                    }

                    Integer oldSituation = item.getSituation();
                    // Resets to -1, the same value that the empty-status branch above treats as
                    // having no status.
                    item.setSituation(-1);
                    item.setSituationStr("");
                    item.setSituationIconUrl("");

                    EventBus.getDefault().post(new CompleteTrainPlanGroupEvent(item, oldSituation));
                }
            });
        }

        // 是否破个人记录
        helper.setVisible(R.id.tvPr, item.getPersonalRecord());
    }

    /**
     * Writes the helper's parsed value into the selected field of the group at itemPos. It returns
     * early when there is no helper or selection, or when itemPos is out of range.
     */
    private void updateCurrentValue() {
        if (calculatorInputHelper == null || selectPos == -1 || itemPos < 0 || itemPos >= mData.size()) {
            return;
        }
        TrainPlanGroup trainPlanGroup = mData.get(itemPos);
        try {
            if (selectPos == 0) { // 次数 时间
                if (trainPlanGroup.getDoCount() != null) { // 次数
                    // The cast truncates, e.g. 12.7 becomes 12; negative results leave the stored
                    // value unchanged.
                    int value = (int) calculatorInputHelper.getValue();
                    if (value >= 0) {
                        trainPlanGroup.setDoCount(value);
                    }
                } else { // 时间
                    int value = (int) calculatorInputHelper.getValue();
                    if (value >= 0) {
                        trainPlanGroup.setDoKeepTime(value);
                    }
                }
            } else if (selectPos == 1) { // 重量
                double leftValue = calculatorInputHelper.getValue();
                if (leftValue >= 0) {
                    trainPlanGroup.setDoWeight(leftValue);
                }

                // The presence of "/" decides both-sides mode: "20/22.5" stores the parsed right
                // value, and plain "20" sets the right weight to null.
                String currentText = calculatorInputHelper.getText();
                if (currentText.contains("/")) {
                    double rightValue = calculatorInputHelper.getRightValue();
                    if (rightValue >= 0) {
                        trainPlanGroup.setDoRightWeight(rightValue);
                    }
                } else {
                    trainPlanGroup.setDoRightWeight(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posted after every keystroke, so listeners see each intermediate value.
        EventBus.getDefault().post(new UpdateTrainPlanGroupEvent(trainPlanGroup));
    }
}
