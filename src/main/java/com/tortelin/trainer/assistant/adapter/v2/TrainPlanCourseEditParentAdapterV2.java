/*
 * Binds each course template stage to a row that holds a drag-sortable list of that stage's
 * planned actions and a text box for searching or adding actions. Focusing, clicking or typing in
 * the box posts a RecommendActionEvent, and the suggestions that come back through setAdviceData
 * fill the row's search grid and then scroll the advice panel above the keyboard. Picking a
 * suggestion, or confirming a typed name, builds a TrainPlanAction and posts
 * SelectedActionByAdviceEvent with that row's nested adapter. Scrolling needs setParentRv and a
 * keyboard height; focusedView and showAdvicePos are shared by all rows and are overwritten by
 * whichever row was used last.
 */
package com.tortelin.trainer.assistant.adapter.v2;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.events.RecommendActionEvent;
import com.tortelin.trainer.assistant.events.train.AddActionEvent;
import com.tortelin.trainer.assistant.events.train.SelectedActionByAdviceEvent;
import com.tortelin.trainer.assistant.events.train.ShowBottomButtonEvent;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainPlanCourseEditParentAdapterV2 extends BaseQuickAdapter<CourseTemplateStage, BaseViewHolder> {

    /**
     * Animator resource ids serve only as unique View.setTag keys, so setAdviceData can fetch the
     * search adapter that convert stored on a row.
     */
    private static final int SEARCH_ADAPTER_TAG_KEY = R.animator.design_fab_hide_motion_spec;
    private static final int ACTION_ADAPTER_TAG_KEY = R.animator.design_fab_show_motion_spec;

    /**
     * Advice panel of the row whose input was last clicked or focused; the scroll checks measure
     * its on-screen bottom. Null until some input is touched.
     */
    View focusedView;
    Long courseTemplateId;
    Long traineeId;
    boolean isShowMoreMenu;

    LinearLayoutManager mParentLayoutManager;
    RecyclerView mParentRv;

    boolean isTraining = false;

    /**
     * Set to the stage id when a typed action is added; stays -1 until then.
     */
    int stageRequestFocus = -1;
    /**
     * Fallback keyboard height in pixels, kept because setKeyboardHeight ignores 0.
     */
    int keyboardHeight = 600;

    /**
     * Adapter position of the row whose input last asked for advice; clearAdviceData uses it to
     * find the EditText to unfocus.
     */
    int showAdvicePos = 1;

    public TrainPlanCourseEditParentAdapterV2(@Nullable List<CourseTemplateStage> data, Long courseTemplateId, boolean isTraining, Long traineeId, boolean isShowMoreMenu) {
        super(R.layout.v2_train_course_edit_parent_item, data);
        this.isTraining = isTraining;
        this.courseTemplateId = courseTemplateId;
        this.traineeId = traineeId;
        this.isShowMoreMenu = isShowMoreMenu;
    }

    /**
     * Duplicates are checked only against the suggestions currently shown, by exact case-sensitive
     * match of the trimmed name.
     */
    private void addNewAction(EditText edtActionName, SearchActionAdapter searchAdapter, Integer stageId, TrainPlanCourseEditAdapterV2 mAdapter) {
        if (TextUtils.isEmpty(edtActionName.getText().toString())) {
            ViewInject.toastError("请输入动作名称");
            return;
        }
        boolean isExit = false;
        for (ActionDetail action : searchAdapter.getData()){
            if (action.getName().equals(edtActionName.getText().toString().trim())){
                isExit = true;
                break;
            }
        }
        if (isExit){
            ViewInject.toastError("动作已存在");
            return;
        }
        PreferUtils.setShowPlanGroup(false);
        // Unboxing means a null stage id throws here.
        stageRequestFocus = stageId.intValue();
        PreferUtils.setRefreshAction(true);
        TrainPlanAction trainPlanAction = new TrainPlanAction();
        trainPlanAction.setName(edtActionName.getText().toString().trim());
        trainPlanAction.setComposited(false);
        // New actions start with 60 of rest, 4 groups and zero count and weight in kg.
        trainPlanAction.setDoRestTime(60);
        trainPlanAction.setGroupCount(4);
        trainPlanAction.setDoCount(0);
        trainPlanAction.setDoWeightUnit("kg");
        trainPlanAction.setDoWeight(0.0d);
        // The index equals the nested list's current size, so with 3 actions the new one gets
        // index 3, placing it last.
        trainPlanAction.setActionIndex(mAdapter.getItemCount());
        trainPlanAction.setStage(stageId);
        trainPlanAction.setExpand(true);
        // One group per group count, numbered from 1: here groups 1 to 4, each at zero weight.
        for (int j = 0; j < trainPlanAction.getGroupCount(); j++) {
            TrainPlanGroup group = new TrainPlanGroup();
            group.setNumber(j + 1);
            group.setDoCount(0);
            group.setDoWeight(0.0d);
            group.setDoWeightUnit("kg");
            trainPlanAction.getPlanGroup().add(group);
        }
        // Collapses the nested list's expanded rows before handing over the new action, which is
        // itself marked expanded.
        mAdapter.clearExpand();
        EventBus.getDefault().post(new SelectedActionByAdviceEvent(trainPlanAction, mAdapter));
        // Clearing the text fires afterTextChanged, which posts a fresh empty-search request if
        // the advice panel is still visible.
        edtActionName.setText("");
    }

    /**
     * Unfocusing the input fires its focus listener, which hides that row's advice panel. Does
     * nothing if the row is off screen.
     */
    public void clearAdviceData(RecyclerView rvParent) {
        if(rvParent != null){
            RecyclerView.ViewHolder vh = rvParent.findViewHolderForAdapterPosition(showAdvicePos);
            if (vh != null){
                EditText edtActionName = vh.itemView.findViewById(R.id.edt_action_name);
                edtActionName.clearFocus();
            }
        }
    }

    /**
     * Returns the nested adapter of the first selected stage, looked up at adapter position i + 1.
     * Returns null when no stage is selected or when that row has no view holder, without checking
     * later stages.
     */
    public TrainPlanCourseEditAdapterV2 getEditAdapter(RecyclerView rvParent) {
        for (int i = 0; i < mData.size(); i++){
            if (mData.get(i).isSelect()){
                RecyclerView.ViewHolder vh = rvParent.findViewHolderForAdapterPosition(i + 1);
                if (vh != null){
                    RecyclerView rvAction = vh.itemView.findViewById(R.id.rv_action);
                    if (rvAction != null && rvAction.getAdapter() instanceof TrainPlanCourseEditAdapterV2){
                        return (TrainPlanCourseEditAdapterV2) rvAction.getAdapter();
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * 初始化recyclerview
     */
    public void initRecyclerView(TrainPlanCourseEditAdapterV2 mAdapter, RecyclerView mRecyclerView) {
        //初始化RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Nested scrolling is off so the parent list does all scrolling while the inner list grows
        // to fit its items.
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        // Rows are recycled and convert calls this again on the same RecyclerView, so the helper
        // stored under the rv_action tag is detached first; otherwise two helpers would handle the
        // same touches.
        Object previousTouchHelper = mRecyclerView.getTag(R.id.rv_action);
        if (previousTouchHelper instanceof ItemTouchHelper) {
            ((ItemTouchHelper) previousTouchHelper).attachToRecyclerView(null);
        }
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setTag(R.id.rv_action, mItemTouchHelper);
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

        // 开启拖拽
        mAdapter.enableDragItem(mItemTouchHelper);
        // Drag starts only from the iv_drag handle, not from a long press.
        mAdapter.setToggleViewId(R.id.iv_drag);
        mAdapter.setToggleDragOnLongPress(false);

        mAdapter.setParentRecyclerView(mRecyclerView);

    }

    /**
     * Limit = screen height minus 35dp minus keyboard height. With a 2000px screen at 3x density
     * (105px) and a 600px keyboard, the limit is 1295, so a panel bottom of 1400 gives false. No
     * focused panel counts as visible.
     */
    public boolean isItemBottomVisibleInScreen() {
        if (focusedView == null){
            return true;
        }
        Rect itemViewBounds = new Rect();
        focusedView.getGlobalVisibleRect(itemViewBounds);
        int inputRootHeight = focusedView.getContext().getResources().getDisplayMetrics().heightPixels - DensityUtils.dip2px(AppContext.mCtx, 35);
        int bottomLimit = inputRootHeight - keyboardHeight;
        if (itemViewBounds.bottom > bottomLimit) {
            return false;
        }
        return true;
    }

    /**
     * Scrolls the parent list by the panel's overflow past the keyboard limit plus 20dp. In the
     * 1295 example, a bottom of 1400 scrolls 105 + 60 = 165px at 3x density.
     */
    public void scrollToItemBottom() {
        if (focusedView == null || mParentRv == null){
            return;
        }
        if (isItemBottomVisibleInScreen()) {
            return;
        }
        Rect itemViewBounds = new Rect();
        focusedView.getGlobalVisibleRect(itemViewBounds);

        Rect recyclerViewBounds = new Rect();
        mParentRv.getGlobalVisibleRect(recyclerViewBounds);

        int inputRootHeight = focusedView.getContext().getResources().getDisplayMetrics().heightPixels - DensityUtils.dip2px(AppContext.mCtx, 35);
        int bottomLimit = inputRootHeight - keyboardHeight;
        int scrollByDistance = itemViewBounds.bottom - bottomLimit;
        if (scrollByDistance > 0) {
            scrollByDistance = scrollByDistance + DensityUtils.dip2px(AppContext.mCtx, 20);
            mParentRv.smoothScrollBy(0, scrollByDistance);
        }
    }

    /**
     * pos is a data index, not an adapter position. The newly selected stage is not redrawn here;
     * the caller notifies it.
     */
    public void selectAction(int pos){
        for (int i = 0; i < getData().size(); i++){
            if (i == pos){
                mData.get(i).setSelect(true);
            }else {
                // A stage that loses its selection is redrawn, so it drops its cancel label and check boxes.
                if (mData.get(i).isSelect()) notifyItemChanged(i + getHeaderLayoutCount());
                mData.get(i).setSelect(false);
            }
        }
    }

    /**
     * position is an adapter position, headers included. data must be non-null; an empty list
     * hides the grid.
     */
    public void setAdviceData(RecyclerView rvParent, List<ActionDetail> data, int position){
        if (rvParent != null){
            RecyclerView.ViewHolder vh = rvParent.findViewHolderForAdapterPosition(position);
            if (vh != null){
                SearchActionAdapter mSearchAdapter = (SearchActionAdapter) vh.itemView.getTag(SEARCH_ADAPTER_TAG_KEY);
                if (mSearchAdapter != null){
                    int preSize = mSearchAdapter.getData().size();
                    mSearchAdapter.setNewData(data);
                    RecyclerView rvSearch = vh.itemView.findViewById(R.id.rv_search);
                    View clAdvice = vh.itemView.findViewById(R.id.cl_advice);
                    if (rvSearch != null){
                        if (data.size() == 0){
                            rvSearch.setVisibility(View.GONE);
                        }else {
                            rvSearch.setVisibility(View.VISIBLE);
                        }
                    }
                    // Delayed 100ms so the grid can lay out its new items before the panel's
                    // bounds are measured.
                    clAdvice.postDelayed(() -> {
                        scrollToItemBottom();
                    }, 100);

                }
            }
        }
    }

    /**
     * A reported height of 0 keeps the previous value rather than letting the panel bottom be
     * compared with the full screen height.
     */
    public void setKeyboardHeight(int keyboardHeight) {
        if (keyboardHeight == 0){
            return;
        }
        this.keyboardHeight = keyboardHeight;
    }

    public void setParentLayoutManager(LinearLayoutManager mParentLayoutManager) {
        this.mParentLayoutManager = mParentLayoutManager;
    }

    public void setParentRv(RecyclerView mParentRv) {
        this.mParentRv = mParentRv;
    }

    /**
     * A new nested adapter and search adapter are built on every bind, so any state held in them
     * does not outlive a rebind.
     */
    @Override
    protected void convert(BaseViewHolder helper, CourseTemplateStage item) {
        helper.setText(R.id.tv_title, item.getName());

        RecyclerView rvAction = helper.getView(R.id.rv_action);
        TrainPlanCourseEditAdapterV2 mAdapter = new TrainPlanCourseEditAdapterV2(item.getTrainPlanActions(), isTraining, item.getId().intValue(), traineeId, isShowMoreMenu, courseTemplateId);
        initRecyclerView(mAdapter, rvAction);
        mAdapter.setSelectAction(item.isSelect());
        // Stored on the row so code that has only the view holder can reach this row's nested
        // adapter.
        helper.itemView.setTag(ACTION_ADAPTER_TAG_KEY, mAdapter);

        ImageView ivAddAction = helper.getView(R.id.iv_add_action);
        EditText edtActionName = helper.getView(R.id.edt_action_name);
        ConstraintLayout clAdvice = helper.getView(R.id.cl_advice);
        RecyclerView rvSearch = helper.getView(R.id.rv_search);
        View vAdd = helper.getView(R.id.v_add);
        TextView tvChoose = helper.getView(R.id.tv_choose);
        // The panel is hidden before the text is cleared, so the resulting afterTextChanged sees
        // it gone and posts no advice request.
        ivAddAction.setOnClickListener(v -> {
            PreferUtils.setShowPlanGroup(false);
            clAdvice.setVisibility(View.GONE);
            edtActionName.clearFocus();
            edtActionName.setText("");
            EventBus.getDefault().post(new AddActionEvent(item.getId().intValue(), item.getName(), courseTemplateId));
        });

        // Resets panel and grid for a recycled row; they open again only on focus or click.
        clAdvice.setVisibility(View.GONE);
        SearchActionAdapter searchAdapter = new SearchActionAdapter(null);
        rvSearch.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvSearch.setAdapter(searchAdapter);
        rvSearch.setVisibility(View.GONE);

        helper.itemView.setTag(SEARCH_ADAPTER_TAG_KEY, searchAdapter);

        //搜索列表item点击事件，
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PreferUtils.setShowPlanGroup(false);
                // The stage id is passed both to fromDomain and to setStage below.
                TrainPlanAction trainPlanAction = TrainPlanAction.fromDomain(searchAdapter.getItem(position), item.getId().intValue(), 1);
                if (!trainPlanAction.isComposited()){
                    trainPlanAction.setExpand(true);
                }
                trainPlanAction.setStage(item.getId());
                mAdapter.clearExpand();
                // The text is cleared before the event is built, so the advice request carries an
                // empty search; afterTextChanged may post another while the panel is visible.
                edtActionName.setText("");
                showAdvicePos = helper.getAdapterPosition();
                EventBus.getDefault().post(RecommendActionEvent.builder().position(helper.getAdapterPosition()).view(edtActionName).stage(item.getId()).search(edtActionName.getText().toString().trim()).build());
                EventBus.getDefault().post(new SelectedActionByAdviceEvent(trainPlanAction, mAdapter));
            }
        });

        edtActionName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done key adds the typed action; returning false leaves other editor
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    addNewAction(edtActionName, searchAdapter, item.getId(), mAdapter);
                    return true;
                }
                return false;
            }
        });

        vAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewAction(edtActionName, searchAdapter, item.getId(), mAdapter);
            }
        });

        edtActionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on an input that already has focus fires no focus change, so the click
                // handler repeats showing the panel and requesting advice.
                focusedView = clAdvice;
                edtActionName.requestFocus();
                clAdvice.setVisibility(View.VISIBLE);
                showAdvicePos = helper.getAdapterPosition();
                EventBus.getDefault().post(RecommendActionEvent.builder().position(helper.getAdapterPosition()).view(edtActionName).stage(item.getId()).search(edtActionName.getText().toString().trim()).build());
            }
        });

        edtActionName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    focusedView = clAdvice;
                    clAdvice.setVisibility(View.VISIBLE);
                    showAdvicePos = helper.getAdapterPosition();
                    EventBus.getDefault().post(RecommendActionEvent.builder().position(helper.getAdapterPosition()).view(edtActionName).stage(item.getId()).search(edtActionName.getText().toString().trim()).build());
                }else {
                    // Hiding the panel also stops afterTextChanged from posting advice requests
                    // for this row.
                    clAdvice.setVisibility(View.GONE);
                }
            }
        });

        // The EditText's plain tag holds its current watcher; removing it first keeps a recycled
        // row from stacking watchers that would post requests for earlier stages.
        if (edtActionName.getTag() instanceof TextWatcher) {
            edtActionName.removeTextChangedListener((TextWatcher) edtActionName.getTag());
        }
        TextWatcher mEditTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only typing while the panel is open requests advice, so programmatic clears with
                // the panel hidden post nothing.
                if (clAdvice.getVisibility() == View.VISIBLE){
                    showAdvicePos = helper.getAdapterPosition();
                    EventBus.getDefault().post(RecommendActionEvent.builder().position(helper.getAdapterPosition()).view(edtActionName).stage(item.getId()).search(edtActionName.getText().toString().trim()).build());
                }
            }
        };
        edtActionName.addTextChangedListener(mEditTextWatcher);
        edtActionName.setTag(mEditTextWatcher);

        // Selected stages show a cancel label in one color; others show a choose label in blue.
        if (item.isSelect()){
            tvChoose.setText("取消");
            tvChoose.setTextColor(mContext.getResources().getColor(R.color.colorFont20));
        }else {
            tvChoose.setText("选择");
            tvChoose.setTextColor(mContext.getResources().getColor(R.color.colorBlue23));
        }
        // With fewer than two actions the label is dimmed, and the click handler below ignores
        // taps.
        if(mAdapter.getData().size() <= 1){
            tvChoose.setAlpha(0.5f);
        }else {
            tvChoose.setAlpha(1f);
        }
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter.getData().size() <= 1){
                    return;
                }
                // Deselecting only clears this stage's flag, while selecting goes through
                // selectAction so every other stage is cleared and redrawn.
                if (item.isSelect()){
                    item.setSelect(!item.isSelect());
                    EventBus.getDefault().post(new ShowBottomButtonEvent(false));
                }else {
                    // Header rows are subtracted to turn the adapter position into a data index.
                    selectAction(helper.getAdapterPosition() - getHeaderLayoutCount());
                    EventBus.getDefault().post(new ShowBottomButtonEvent(true));
                }
                // Redraws the clicked row so its label and its nested adapter's selection mode
                // match the new state.
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
