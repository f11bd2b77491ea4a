/*
 * Lets the user split a list of comparison data items into a shown list and a hidden list, reorder
 * the shown ones by long-press drag, and set each item's value with a three-wheel picker. Both
 * RecyclerViews are built in initData from the same dataCompares list, split by each item's show
 * flag. Tapping a row's operate icon moves that item to the other adapter. Tapping the row itself
 * records which list and position was tapped in isSelectShow and selectPos, and the picker
 * callback later writes the chosen value back to that item. When the activity is destroyed, the
 * two adapters' lists are merged back, shown items first, and posted on the EventBus.
 */
package com.tortelin.trainer.assistant.ui.traineeCase;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineeCase.TraineeCaseShowDataCompareAdapter;
import com.tortelin.trainer.assistant.databinding.TraineeCaseShowDataCustomBinding;
import com.tortelin.trainer.assistant.domain.traineeCase.DataCompare;
import com.tortelin.trainer.assistant.events.traineeCase.UpdateTraineeCaseShowDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TraineeCaseEditShowDataActivity extends BaseActivity {
    private TraineeCaseShowDataCustomBinding binding;
    /**
     * Starts empty and is replaced by the list from the launching Bundle; after that it is read
     * again only in onDestroy, where it is refilled from the adapters.
     */
    List<DataCompare> dataCompares = new ArrayList<>();
    CustomToolBar toolbar;
    RecyclerView rvShow;
    RecyclerView rvHidden;
    TraineeCaseShowDataCompareAdapter mShowAdapter, mHiddenAdapter;
    TextView tvTitle;
    private OptionsPickerView pvOptions;
    /**
     * Wheel contents for the picker: numList holds integer parts 0 to 49, numList2 a single
     * decimal digit 0 to 9, and strList the sign, where index 0 is increase and 1 is decrease.
     */
    private List<String> numList = new ArrayList<>();//数值
    private List<String> numList2 = new ArrayList<>();//数值
    private List<String> strList = new ArrayList<>();//正负
    /**
     * Position of the row whose value the picker is editing; together with isSelectShow it is set
     * on each row tap before the picker opens, and read in the picker's select callback.
     */
    int selectPos;
    boolean isSelectShow = false;//当前选中点是否是展示界面


    //获取隐藏/展示数据
    private List<DataCompare> getData(boolean isShow) {
        // Keeps the original relative order; the returned list is new, but its elements are the
        // same objects, so setShow and setValue on adapter items also change the entries of
        // dataCompares.
        List<DataCompare> list = new ArrayList<>();
        for (DataCompare dataCompare : dataCompares) {
            if (isShow) {
                if (dataCompare.isShow()) {
                    list.add(dataCompare);
                }
            } else {
                if (!dataCompare.isShow()) {
                    list.add(dataCompare);
                }
            }
        }
        return list;
    }

    public static void getNewInstance(Activity aty,
                                      List<DataCompare> dataCompares) {
        // The cast needs the caller to pass an ArrayList, and aty must be a BaseActivity,
        // otherwise a ClassCastException is thrown.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dataCompares", (ArrayList<? extends Parcelable>) dataCompares);
        ((BaseActivity) aty).showActivity(aty, TraineeCaseEditShowDataActivity.class, bundle);
    }

    private void initOption() {
        // Fills the wheel lists only once; without this guard, a second call would append every
        // entry again.
        if (numList.size() == 0) {
            for (int i = 0; i < 50; i++) {
                numList.add(i + "");
            }
            for (int i = 0; i < 10; i++) {
                numList2.add(i + "");
            }
            strList.add("增加");
            strList.add("减少");
        }
        pvOptions = new OptionsPickerBuilder(aty, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                if (isSelectShow) {
                    // Rebuilds the value from the three wheels: the sign comes from the first
                    // (index 0 is positive), and the integer part and one decimal digit come from
                    // the other two. For example, (1, 12, 5) gives -12.5.
                    mShowAdapter.getItem(selectPos).setValue((options1 == 0 ? 1 : -1) * Double.parseDouble(options2 + "." + options3));
                    mShowAdapter.notifyDataSetChanged();

                } else {
                    mHiddenAdapter.getItem(selectPos).setValue((options1 == 0 ? 1 : -1) * Double.parseDouble(options2 + "." + options3));
                    mHiddenAdapter.notifyDataSetChanged();
                }
            }
        })
                .setLayoutRes(R.layout.widget_pickerview_custom_options_3, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("");
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the current wheel positions to the
                                // OnOptionsSelectListener above, so a value is written only when
                                // the finish button is pressed.
                                pvOptions.returnData();
                                pvOptions.dismiss();

                            }
                        });
                    }
                })
                .build();

        pvOptions.setNPicker(strList, numList, numList2);
        // Default position is decrease, 0, 0; showOptions uses the same default for items whose
        // value is null.
        pvOptions.setSelectOptions(1, 0, 0);
    }

    private void showOptions(View view, Double value) {
        if (value != null) {
            // Zero and negative values both map to the decrease wheel index.
            int minusOrAdd = value > 0 ? 0 : 1;//0表示增加，1表示减少
            double abValue = Math.abs(value);
            int intValue = (int) abValue;
            // BigDecimal built from the decimal string keeps the fractional part exact, and only
            // its first digit is kept. For example, -3.75 gives sign 1 and integer 3; the
            // remainder 0.75 moved one place right is 7.5, whose intValue is 7, so the picker
            // shows (1, 3, 7).
            BigDecimal remainValue = new BigDecimal(String.valueOf(abValue)).subtract(BigDecimal.valueOf(intValue));
            int decimalValue = remainValue.movePointRight(1).intValue();
            pvOptions.setSelectOptions(minusOrAdd, intValue, decimalValue);
        } else {
            pvOptions.setSelectOptions(1, 0, 0);
        }
        pvOptions.show(view);
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "体测对比展示数据";
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("展示数据");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the launching intent has no extras, dataCompares stays the empty initial list.
            dataCompares = bundle.getParcelableArrayList("dataCompares");
        }
        // The hidden list's operate handler reads mShowAdapter, which is assigned below, before
        // any tap can arrive.
        mHiddenAdapter = new TraineeCaseShowDataCompareAdapter(getData(false), false);
        rvHidden.setLayoutManager(new LinearLayoutManager(this));
        rvHidden.setAdapter(mHiddenAdapter);
        mHiddenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_operate:
                        // At most 8 items may be shown, except when TraineeCaseAddPosterActivity
                        // is currently on the activity stack; then no limit is applied.
                        if (KJActivityStack.create().findActivity(TraineeCaseAddPosterActivity.class) == null && mShowAdapter.getData().size() >= 8) {
                            ViewInject.toastError("最多展示8个");
                            return;
                        }
                        // The item is read before remove(position), since after removal that
                        // position refers to the next item. Flipping the show flag keeps each
                        // item's flag in line with the list it sits in.
                        mHiddenAdapter.getItem(position).setShow(true);
                        mShowAdapter.getData().add(mHiddenAdapter.getItem(position));
                        mHiddenAdapter.remove(position);
                        mHiddenAdapter.notifyDataSetChanged();
                        // Scrolls both lists to their last row, where a moved item is appended.
                        rvHidden.scrollToPosition(mHiddenAdapter.getData().size() - 1);
                        rvShow.scrollToPosition(mShowAdapter.getData().size() - 1);
                        break;
                    case R.id.rl:
                        // Marks the hidden list as the one being edited, so the picker callback
                        // writes to mHiddenAdapter.
                        isSelectShow = false;
                        selectPos = position;
                        showOptions(view, mHiddenAdapter.getItem(position).getValue());
                        break;
                }

            }
        });
        mShowAdapter = new TraineeCaseShowDataCompareAdapter(getData(true), true);
        rvShow.setLayoutManager(new LinearLayoutManager(this));
        rvShow.setAdapter(mShowAdapter);
        // Drag reordering changes the order of mShowAdapter's data, and onDestroy puts the shown
        // items in that order.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mShowAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvShow);
        //只开启拖动，不开启向右滑动删除
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mShowAdapter.enableDragItem(itemTouchHelper);
        // A long press on the rl view starts a drag; a plain tap on the same view opens the value
        // picker.
        mShowAdapter.setToggleViewId(R.id.rl);
        // 长按触发拖动
        mShowAdapter.setToggleDragOnLongPress(true);
        // The drag callbacks do nothing; the reordered data is read from mShowAdapter when the
        // activity is destroyed.
        final OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        };
        mShowAdapter.setOnItemDragListener(listener);
        mShowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_operate:
                        // Works like the hidden list's operate case, but with no size limit on the
                        // hidden side.
                        mShowAdapter.getItem(position).setShow(false);
                        mHiddenAdapter.getData().add(mShowAdapter.getItem(position));
                        mShowAdapter.remove(position);
                        mShowAdapter.notifyDataSetChanged();
                        rvHidden.scrollToPosition(mHiddenAdapter.getData().size() - 1);
                        rvShow.scrollToPosition(mShowAdapter.getData().size() - 1);
                        break;
                    case R.id.rl:
                        isSelectShow = true;
                        selectPos = position;
                        showOptions(view, mShowAdapter.getItem(position).getValue());
                        break;
                }

            }
        });
        // With auto-measure and a non-fixed size, each RecyclerView can change height as rows move
        // between the two lists.
        rvHidden.getLayoutManager().setAutoMeasureEnabled(true);
        rvHidden.setHasFixedSize(false);
        rvShow.getLayoutManager().setAutoMeasureEnabled(true);
        rvShow.setHasFixedSize(false);
        // Must run before any row tap, because showOptions uses the pvOptions built here.
        initOption();
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Rebuilds the list as the shown items in their dragged order followed by the hidden
        // items, and sends it to subscribers of UpdateTraineeCaseShowDataEvent.
        dataCompares.clear();
        dataCompares.addAll(mShowAdapter.getData());
        dataCompares.addAll(mHiddenAdapter.getData());
        EventBus.getDefault().post(new UpdateTraineeCaseShowDataEvent(dataCompares));
    }

    /**
     * Closing through the confirm button or the back action both lead to onDestroy, which delivers
     * the edited data.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setRootView() {
        // initData dereferences toolbar, rvShow and rvHidden, so these bindings must be in place
        // first.
        binding = TraineeCaseShowDataCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvShow = binding.rvShow;
        rvHidden = binding.rvHidden;
    }


}
