/*
 * Binds a list of ActionDetail exercises into expandable rows. When editing is allowed, one row at
 * a time can be opened to edit its set count, its per-set count or duration, and its weight
 * through a custom keyboard. Tapping a field records which one is chosen in selectPos, wraps its
 * TextView in a CalculatorInputHelper and posts a ShowKeyboardEvent carrying
 * keyboardClickListener; each key callback then feeds the helper, and updateCurrentValue copies
 * the parsed number back into the expanded item. The row being edited is found by scanning for the
 * expanded item, and the overflow menu posts AiActionOperateEvent codes after storing the row's
 * positions in static fields of AiCourseArrangementActivity.
 */
package com.tortelin.trainer.assistant.adapter.v2.ai;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.TrainPlanCourseEditChildAdapterV2;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.events.ShowKeyboardEvent;
import com.tortelin.trainer.assistant.events.train.v2.AiActionOperateEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.action2.ActionIntroduceActivity2;
import com.tortelin.trainer.assistant.ui.train.v2.ai.AiCourseArrangementActivity;
import com.tortelin.trainer.assistant.utils.CalculatorInputHelper;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomKeyboardView;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AiCourseArrangementEditAdapter extends BaseQuickAdapter<ActionDetail, BaseViewHolder> {
    /**
     * Index of this list within its parent; it is copied into
     * AiCourseArrangementActivity.parentPos when the overflow menu opens.
     */
    int parentPos;
    ActionDetail selectItem;
    /**
     * RecyclerView that getViewByPosition searches for the expanded row's view; while it is null,
     * keyboard navigation cannot repaint the fields.
     */
    RecyclerView parentRecyclerView;
    /**
     * Rebuilt for each tapped field; every keyboard callback does nothing while it is null.
     */
    private CalculatorInputHelper calculatorInputHelper;
    /**
     * TextView the helper writes into; its parent is searched for the unit labels when a unit key
     * is pressed.
     */
    private TextView currentEditingTextView;
    /**
     * Chosen field of the expanded row: -1 none, 0 set count, 1 per-set count or duration, 2
     * weight. It decides the key limits, which item field updateCurrentValue writes and which
     * field is highlighted.
     */
    int selectPos = -1;
    /**
     * When false, row taps are ignored and the overflow button is hidden.
     */
    boolean isEditAble = true;

    public RecyclerView getParentRecyclerView() {
        return parentRecyclerView;
    }

    public void setParentRecyclerView(RecyclerView parentRecyclerView) {
        this.parentRecyclerView = parentRecyclerView;
    }

    /**
     * Paints all three fields with the default outlined background, then gives the one matching
     * selectPos the alternate drawable; with selectPos -1 none is highlighted. Both drawables are
     * built anew on each call.
     */
    public void setSelectUI(LinearLayout llEditGroup,LinearLayout llPerGroupCount,LinearLayout llWeight){
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 10))
                .setSolidColor(mContext.getResources().getColor(R.color.colorBlue25))
                .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                .setStrokeColor(mContext.getResources().getColor(R.color.colorBlue23))
                .build();
        Drawable drawable2 = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(mContext, 10))
                .setSolidColor(mContext.getResources().getColor(R.color.colorWhite))
                .setStrokeWidth(DensityUtils.dip2px(mContext, 1))
                .setStrokeColor(mContext.getResources().getColor(R.color.colorFont36))
                .build();

        llEditGroup.setBackground(drawable2);
        llPerGroupCount.setBackground(drawable2);
        llWeight.setBackground(drawable2);

        if (selectPos==0){
            llEditGroup.setBackground(drawable);
        }else if (selectPos==1){
            llPerGroupCount.setBackground(drawable);
        }else if (selectPos==2){
            llWeight.setBackground(drawable);
        }
    }

    /**
     * Binds a fresh CalculatorInputHelper to the given TextView and seeds it with the current
     * value, so editing starts from what the field shows. A null view clears the reference but
     * keeps the previous helper.
     */
    public void setCurrentEditingTextView(TextView textView, String initialValue) {
        this.currentEditingTextView = textView;
        if (currentEditingTextView != null) {
            calculatorInputHelper = new CalculatorInputHelper(currentEditingTextView);
            calculatorInputHelper.setText(initialValue);
        }
    }

    /**
     * Uses the same row layout as the plan editor; parentPos and isEditAble stay fixed for the
     * adapter's life.
     */
    public AiCourseArrangementEditAdapter(@Nullable List<ActionDetail> data, int parentPos, boolean isEditAble) {
        super(R.layout.v2_train_course_edit_child_item, data);
        this.isEditAble = isEditAble;
        this.parentPos =  parentPos;

    }
    /**
     * Returns the index of the first expanded item, or -1 when none is expanded; every keyboard
     * callback treats this index as the row being edited. Example: with items 0 and 1 collapsed
     * and item 2 expanded it returns 2.
     */
    private int getPositionForTag() {
        for (int i = 0; i < mData.size(); i++) {
            ActionDetail actionDetail = mData.get(i);
            if (actionDetail.isExpand()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks up the row's holder in parentRecyclerView by adapter position. It returns null when no
     * recycler was set or the row is not currently laid out, and callers then skip the repaint.
     */
    private View getViewByPosition(int position) {
        RecyclerView recyclerView = this.parentRecyclerView;
        if (recyclerView != null) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                return viewHolder.itemView;
            }
        }
        return null;
    }
    /**
     * Handed to the keyboard in each ShowKeyboardEvent; every edit callback goes through
     * calculatorInputHelper and then updateCurrentValue, so the model follows the keys as they are
     * typed.
     */
    CustomKeyboardView.OnKeyboardClickListener keyboardClickListener = new CustomKeyboardView.OnKeyboardClickListener() {
        @Override
        public void onNumberClick(String number, boolean isBothSide, boolean isRight, boolean replace) {
            if (calculatorInputHelper != null) {
                // Caps the set count at 20 and the other fields at 300 before each digit is
                // applied; the cap is set on every key since a fresh helper is built for each
                // field.
                if (selectPos==0) {
                    calculatorInputHelper.setMaxValue(20);
                }else {
                    calculatorInputHelper.setMaxValue(300);
                }
                calculatorInputHelper.onNumberClick(number, isBothSide, isRight, replace);
                updateCurrentValue();
            }
        }

        @Override
        public void onDotClick(boolean isBothSide, boolean isRight) {
            if (calculatorInputHelper != null) {
                // A decimal point is accepted only in the weight field, so counts and durations
                // stay whole numbers.
                if (selectPos == 2) {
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
        public void onQuickAdjustClick(String value, boolean isBothSide, boolean isRight) {
            if (calculatorInputHelper != null) {
                calculatorInputHelper.onQuickAdjustClick(value, isBothSide, isRight);
                updateCurrentValue();
            }
        }

        @Override
        public void onRecordClick(boolean isBothSide) {
            if (calculatorInputHelper != null) {
               // Switches the helper between a single value and a left/right pair;
               // updateCurrentValue then sets or clears rightWeight depending on whether the text
               // holds a slash.
               calculatorInputHelper.setBothSide(isBothSide);
                updateCurrentValue();
            }
        }

        @Override
        public void onNextSetClick() {
            // Steps the selection forward from 0 to 1 to 2, and from 2 back to -1 with the
            // keyboard hidden; from -1 it moves to 0.
            if (selectPos==2){
                selectPos = -1;
                EventBus.getDefault().post(new ShowKeyboardEvent(false));
            }else {
                selectPos++;
            }

            int position = getPositionForTag();
            if (position < 0 || position >= mData.size()) {
                return;
            }
            View view = getViewByPosition(position);
            if (view != null) {
                LinearLayout llEditGroup = view.findViewById(R.id.ll_edit_group);
                LinearLayout llPerGroupCount = view.findViewById(R.id.ll_per_group_count);
                LinearLayout llWeight = view.findViewById(R.id.ll_weight);
                if (llEditGroup != null && llPerGroupCount != null && llWeight != null) {
                    setSelectUI(llEditGroup, llPerGroupCount, llWeight);
                    // Simulating a click on the next field runs its listener, which rebinds the
                    // helper to that field and reposts the keyboard event with the matching key
                    // type; moving to 0 only repaints the highlight.
                    if (selectPos==1){
                        llPerGroupCount.performClick();
                    }else if (selectPos==2){
                        llWeight.performClick();
                    }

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
        public void onCloseClick() {
            // Drops the field selection and repaints the expanded row so that no field stays
            // highlighted.
            selectPos = -1;

            int position = getPositionForTag();
            if (position < 0 || position >= mData.size()) {
                return;
            }
            View view = getViewByPosition(position);
            if (view != null) {
                LinearLayout llEditGroup = view.findViewById(R.id.ll_edit_group);
                LinearLayout llPerGroupCount = view.findViewById(R.id.ll_per_group_count);
                LinearLayout llWeight = view.findViewById(R.id.ll_weight);
                if (llEditGroup != null && llPerGroupCount != null && llWeight != null) {
                    setSelectUI(llEditGroup, llPerGroupCount, llWeight);
                    if (selectPos==1){
                        llPerGroupCount.performClick();
                    }else if (selectPos==2){
                        llWeight.performClick();
                    }

                }
            }

        }

        @Override
        public void onTimeUnitClick(String unit) {
            if (selectPos == 1) { // 只在选择了"每组"时处理
                int position = getPositionForTag();
                if (position >= 0 && position < mData.size()) {
                    ActionDetail item = mData.get(position);
                    // The unit is stored on the expanded item, and the label next to tvCount is
                    // found through the edited TextView's parent, so it updates without rebinding
                    // the row.
                    item.setTimeUnitPerGroup(unit);
                    // 更新时间单位显示
                    if (currentEditingTextView != null) {
                        View itemView = (View) currentEditingTextView.getParent();
                        if (itemView != null) {
                            TextView tvTimeUnit = itemView.findViewById(R.id.tv_count_unit);
                            if (tvTimeUnit != null) {
                                tvTimeUnit.setText(unit);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onWeightUnitClick(String unit) {
            if (selectPos == 2) { // 只在选择了重量时处理
                int position = getPositionForTag();
                if (position >= 0 && position < mData.size()) {
                    ActionDetail item = mData.get(position);
                    // Same pattern as the time unit: the expanded item's weight unit is set and
                    // tv_weight_unit in the edited view's parent is refreshed in place.
                    item.setWeightUnit(unit);
                    // 更新重量单位显示
                    if (currentEditingTextView != null) {
                        View itemView = (View) currentEditingTextView.getParent();
                        if (itemView != null) {
                            TextView tvTimeUnit = itemView.findViewById(R.id.tv_weight_unit);
                            if (tvTimeUnit != null) {
                                tvTimeUnit.setText(unit);
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void convert(BaseViewHolder helper, ActionDetail item) {
        RecyclerView mRecyclerView = helper.getView(R.id.rv);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        ImageView ivMore = helper.getView(R.id.iv_more);
        ImageView ivGroupMore = helper.getView(R.id.iv_group_more);
        ConstraintLayout clDetail = helper.getView(R.id.cl_detail);
        View vLineTop = helper.getView(R.id.v_line_top);
        View vLineBottom = helper.getView(R.id.v_line_bottom);
        TextView tvGroupType = helper.getView(R.id.tv_group_type);
        TextView tvGroupTypeName = helper.getView(R.id.tv_group_type_name);
        TextView tvGroupInfo = helper.getView(R.id.tv_group_info);
        ImageView ivLooper = helper.getView(R.id.iv_looper);
        ImageView ivSwitchGroup = helper.getView(R.id.iv_switch_group);
        LinearLayout llGroupHint = helper.getView(R.id.ll_group_hint);
        TextView tvGroupNum = helper.getView(R.id.tv_group_num);
        TextView tvCount = helper.getView(R.id.tv_count);
        TextView tvWeight = helper.getView(R.id.tv_weight);
        TextView tvWeightUnit = helper.getView(R.id.tv_weight_unit);
        TextView tvCountUnit = helper.getView(R.id.tv_count_unit);
        TextView tvPerGroupHint = helper.getView(R.id.tv_per_group_hint);
        LinearLayout llEditGroup= helper.getView(R.id.ll_edit_group);
        LinearLayout llPerGroupCount= helper.getView(R.id.ll_per_group_count);
        LinearLayout llWeight= helper.getView(R.id.ll_weight);
        LinearLayout llMode = helper.getView(R.id.ll_mode);
        TextView tvModeCount = helper.getView(R.id.tv_mode_count);
        TextView tvModeTime = helper.getView(R.id.tv_mode_time);
        TextView tvActionDetail = helper.getView(R.id.tv_action_detail);
        ImageView ivEdit = helper.getView(R.id.iv_edit);
        LinearLayout llName = helper.getView(R.id.ll_name);
        TextView tvName = helper.getView(R.id.tv_name);
        RoundedImageView rivPhoto = helper.getView(R.id.riv_photo);
        ImageUtils.loadUrl(item.getPhotoUrl(),rivPhoto,R.mipmap.ic_default_photo);
        ivCheck.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        ivSwitchGroup.setVisibility(View.GONE);
        ivEdit.setVisibility(View.GONE);
        // Tapping the photo or the name opens the action's introduction page on the top activity,
        // using the item's id.
        rivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionIntroduceActivity2.getNewInstance(KJActivityStack.create().topActivity(),  item.getId());

            }
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionIntroduceActivity2.getNewInstance(KJActivityStack.create().topActivity(),  item.getId());

            }
        });
        // Only the expanded row shows the edit fields and the count/time mode toggle; the toggle's
        // two styles swap depending on whether numberPerGroup is set.
        if (item.isExpand()){
            clDetail.setVisibility(View.VISIBLE);
            llMode.setVisibility(View.VISIBLE);
            if (item.getNumberPerGroup()!=null){
                tvModeCount.setBackgroundResource(R.drawable.shape_white_10);
                tvModeTime.setBackgroundResource(R.drawable.shape_blue_10_2);
                tvModeCount.setTextColor(mContext.getResources().getColor(R.color.colorBlue23));
                tvModeTime.setTextColor(mContext.getResources().getColor(R.color.colorWhite));

            }else {
                tvModeCount.setBackgroundResource(R.drawable.shape_blue_10_2);
                tvModeTime.setBackgroundResource(R.drawable.shape_white_10);
                tvModeCount.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
                tvModeTime.setTextColor(mContext.getResources().getColor(R.color.colorBlue23));
            }
            tvModeCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching to count mode resets the row to 5 per set in 次 and clears the
                    // duration. The selection is dropped and the keyboard hidden, since the
                    // per-set field now holds a different kind of value.
                    selectPos = -1;
                    item.setNumberPerGroup(5);
                    item.setTimePerGroup(null);
                    item.setNumberUnitPerGroup("次");
                    EventBus.getDefault().post(new ShowKeyboardEvent(false));

                    // notifyItemChanged rebinds only this row, so the toggle and the fields show
                    // the new mode.
                    notifyItemChanged(helper.getAdapterPosition());
                }
            });
            tvModeTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Time mode mirrors count mode: 60 秒 per set and no count.
                    selectPos = -1;
                    item.setNumberPerGroup(null);
                    item.setTimePerGroup(60);
                    item.setTimeUnitPerGroup("秒");
                    EventBus.getDefault().post(new ShowKeyboardEvent(false));

                    notifyItemChanged(helper.getAdapterPosition());
                }
            });
        }else {
            clDetail.setVisibility(View.GONE);
            llMode.setVisibility(View.GONE);
        }
        vLineTop.setVisibility(View.GONE);
        vLineBottom.setVisibility(View.GONE);
        tvGroupType.setVisibility(View.GONE);
        tvGroupTypeName.setVisibility(View.GONE);
        tvGroupInfo.setVisibility(View.GONE);
        ivLooper.setVisibility(View.GONE);

        helper.setGone(R.id.iv_drag, false);
        ivGroupMore.setVisibility(View.GONE);
        helper.setText(R.id.tv_name, item.getName());

        // Builds the summary from the group count, then the count or duration, then an optional
        // weight. Example: 3 groups with numberPerGroup null, timePerGroup 60 and unit 秒 take the
        // first branch and give 3组 | 60秒.
        StringBuilder actionText = new StringBuilder();
        actionText.append( item.getGroups() + "组 | ");

        // Whenever numberPerGroup is null, both paths append the duration with its own unit; only
        // a set count produces the number followed by 次.
        if (item.getNumberPerGroup() == null && !item.getTimeUnitPerGroup().equals("次")) {
            actionText.append(item.getTimePerGroup() + item.getTimeUnitPerGroup() );
        } else {
            if (item.getNumberPerGroup() == null) {
                actionText.append(item.getTimePerGroup() + item.getTimeUnitPerGroup() );
            } else {
                actionText.append( item.getNumberPerGroup() + "次");
            }
        }

        // Weight is added only when it is set and non-zero; a right weight turns it into a
        // left/right pair that shares one unit.
        if (item.getWeight() != null && item.getWeight() != 0) {
            if (actionText.toString().length() > 0) {
                actionText.append(" | ");
            }

            if (item.getRightWeight() != null) {
                actionText.append(
                        Utils.doubleSubZeroAndDot2(item.getWeight()) +
                                "/" +
                                Utils.doubleSubZeroAndDot2(item.getRightWeight()) +
                                item.getWeightUnit()
                );
            } else {
                actionText.append(Utils.doubleSubZeroAndDot2(item.getWeight()) + item.getWeightUnit() );
            }
        }
        helper.setText(R.id.tv_action_detail, actionText.toString());
        // Null values show as 0 in the edit fields, so the keyboard always starts from a number.
        String num = item.getGroups()==null? "0" : ""+item.getGroups();
        tvGroupNum.setText(num);
        // The per-set field shows the count with 次 when numberPerGroup is set, otherwise the
        // duration with its stored unit; updateCurrentValue uses the same test to decide where
        // typed values go.
        if (item.getNumberPerGroup() !=null){
            tvPerGroupHint.setText("每组");
            tvCount.setText(""+item.getNumberPerGroup());
            tvCountUnit.setText("次");
        }else {
            tvPerGroupHint.setText("持续时间");
            tvCount.setText(""+item.getTimePerGroup());
            tvCountUnit.setText(item.getTimeUnitPerGroup());
        }

        String weight = item.getWeight()==null? "0" : Utils.doubleSubZeroAndDot(item.getWeight());
        // Here the right weight is appended only when it is greater than zero, while the summary
        // shows it whenever it is non-null.
        if (item.getRightWeight()!=null&&item.getRightWeight()>0){
            weight = weight+"/"+Utils.doubleSubZeroAndDot2(item.getRightWeight());
        }
        helper.setText(R.id.tv_weight, weight);
        String weightUnit = item.getWeightUnit() ==null? "" : item.getWeightUnit();
        tvWeightUnit.setText(weightUnit);

        // A row tap toggles this item and collapses every other one, so at most one row is
        // expanded for getPositionForTag. The soft input and the custom keyboard are both hidden
        // and the selection reset; notifyDataSetChanged is used because several rows can change
        // state at once.
        helper.setOnClickListener(R.id.v_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isEditAble){
                    return;
                }
                KeyboardUtils.hideSoftInput(KJActivityStack.create().topActivity());
                selectPos=-1;
                for (ActionDetail actionDetail:getData()){
                    if (actionDetail!=item){
                        actionDetail.setExpand(false);
                    }
                }
                item.setExpand(!item.isExpand());

                EventBus.getDefault().post(new ShowKeyboardEvent(false));
                notifyDataSetChanged();
            }
        });

        // Shared by the three fields. It tells them apart by view identity, sets selectPos, seeds
        // the helper from the item's current value and picks the keyboard type, which defaults to
        // time unit and is overridden for each field.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int keyType = CustomKeyboardView.TYPE_TIME_UNIT;
                String extraInfo = "";
                String currentNumber = "";
                if (v==llEditGroup){
                    selectPos=0;
                     currentNumber = item.getGroups() == null ? "0" : String.valueOf(item.getGroups());
                    keyType = CustomKeyboardView.TYPE_NUMBER_ONLY;
                    setCurrentEditingTextView(tvGroupNum, currentNumber);

                }else if (v==llPerGroupCount){
                    selectPos=1;
                    if (item.getNumberPerGroup()!=null){
                        currentNumber = String.valueOf(item.getNumberPerGroup());
                        keyType = CustomKeyboardView.TYPE_NUMBER_ONLY;
                        setCurrentEditingTextView(tvCount, currentNumber);
                    }else {
                        currentNumber = item.getTimePerGroup() == null ? "0" : String.valueOf(item.getTimePerGroup());
                        keyType = CustomKeyboardView.TYPE_TIME_UNIT;
                        extraInfo = item.getTimeUnitPerGroup();
                        setCurrentEditingTextView(tvCount, currentNumber);
                    }

                }else if (v==llWeight){
                    selectPos=2;
                    extraInfo = item.getWeightUnit();
                    keyType = CustomKeyboardView.TYPE_WEIGHT;
                    // The weight helper is seeded as a left/right pair when a right weight exists,
                    // and updateCurrentValue later detects that pair by the slash.
                    String weightText = item.getWeight() == null ? "0" : Utils.doubleSubZeroAndDot2(item.getWeight());
                    if (item.getRightWeight()!=null){
                        weightText = weightText+"/"+Utils.doubleSubZeroAndDot2(item.getRightWeight());
                    }

                    setCurrentEditingTextView(tvWeight, weightText);
                }

                setSelectUI(llEditGroup,llPerGroupCount,llWeight);

                // If the nested list's tag holds a TrainPlanCourseEditChildAdapterV2, its
                // selection is reset with setSelectPos(-1, -1).
                if (mRecyclerView!=null&&mRecyclerView.getTag() instanceof TrainPlanCourseEditChildAdapterV2){
                    TrainPlanCourseEditChildAdapterV2 selectAdapter = (TrainPlanCourseEditChildAdapterV2) mRecyclerView.getTag();
                    selectAdapter.setSelectPos(-1, -1);
                }

                // The event carries the tapped view, the key type, the unit, both weights and
                // keyboardClickListener, so the keyboard's callbacks come back to this adapter.
                EventBus.getDefault().post(new ShowKeyboardEvent(true,v,keyType,extraInfo, item.getWeight(), item.getRightWeight(),keyboardClickListener));
            }
        };
        llEditGroup.setOnClickListener(listener);
        llPerGroupCount.setOnClickListener(listener);
        llWeight.setOnClickListener(listener);

        llName.setClickable(false);
        if (isEditAble){
            ivMore.setVisibility(View.VISIBLE);
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The positions are stored statically on the activity before the menu shows,
                    // so the AiActionOperateEvent handler can find this row; the child position is
                    // read at tap time, not at bind time.
                    AiCourseArrangementActivity.parentPos = parentPos;
                    AiCourseArrangementActivity.childPos = helper.getAdapterPosition();
                    initNormalPopupIfNeed(mContext);
                    mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                    mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_NONE);
                    mNormalPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(mContext,15));
                    mNormalPopup.show(ivMore);
                }
            });
        }else {
            ivMore.setVisibility(View.GONE);
        }


    }

    QMUIPopup mNormalPopup;
    /**
     * Builds the overflow popup once, 111dp wide, with the detail and history entries hidden;
     * later calls reuse it. Replace posts AiActionOperateEvent code 0 and delete posts code 1, and
     * each then dismisses the popup.
     */
    private void initNormalPopupIfNeed(Context context) {
        if (mNormalPopup == null) {
            mNormalPopup = new  QMUIPopup(context, QMUIPopup.DIRECTION_NONE);
            View contentView = View.inflate(context, R.layout.pop_action_menu, null);
            contentView.setLayoutParams(mNormalPopup.generateLayoutParam(DensityUtils.dip2px(context,111), ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout llActionDetail = contentView.findViewById(R.id.ll_action_detail);
            LinearLayout llActionHistory = contentView.findViewById(R.id.ll_action_history);
            LinearLayout llActionReplace = contentView.findViewById(R.id.ll_action_replace);
            LinearLayout llActionDelete =  contentView.findViewById(R.id.ll_action_delete);

            llActionDetail.setVisibility(View.GONE);
            llActionHistory.setVisibility(View.GONE);

            llActionReplace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AiActionOperateEvent(0));
                    mNormalPopup.dismiss();

                }
            });

            llActionDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AiActionOperateEvent(1));
                    mNormalPopup.dismiss();
                }
            });

            mNormalPopup.setContentView(contentView);

            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });

        }
    }

    /**
     * Writes the helper's current value into the expanded item's field chosen by selectPos. It
     * does nothing when there is no helper, no selection or no expanded row.
     */
    private void updateCurrentValue() {
        if (calculatorInputHelper == null || selectPos == -1) {
            return;
        }

        int position = getPositionForTag();
        if (position < 0 || position >= mData.size()) {
            return;
        }

        ActionDetail item = mData.get(position);

        try {
            if (selectPos == 0) {
                // The value is truncated to int, and a set count of 0 or less is not stored, so
                // clearing the field keeps the previous count.
                int groups = (int) calculatorInputHelper.getValue();
                if (groups > 0) {
                    item.setGroups(groups);
                }
            } else if (selectPos == 1) {
                int numberPerGroup = (int) calculatorInputHelper.getValue();
                if (numberPerGroup >= 0) {
                    // The typed number goes to count or duration, whichever is active, as decided
                    // by whether numberPerGroup is non-null.
                    if (item.getNumberPerGroup() != null) {
                        item.setNumberPerGroup(numberPerGroup);
                    } else {
                        item.setTimePerGroup(numberPerGroup);
                    }
                }
            } else if (selectPos == 2) {
                double weight = calculatorInputHelper.getValue();
                if (weight >= 0) {
                    item.setWeight(weight);
                }
                // A slash in the text means a left/right pair; without one, any previous right
                // weight is cleared.
                if (calculatorInputHelper.getText().contains("/")) {
                    double weight2 = calculatorInputHelper.getRightValue();
                    if (weight2 >= 0) {
                        item.setRightWeight(weight2);
                    }
                } else {
                    item.setRightWeight(null);
                }
            }
        } catch (Exception e) {
            // Parse errors are printed and swallowed; fields written before the failure keep their
            // new values.
            e.printStackTrace();
        }
    }
}
