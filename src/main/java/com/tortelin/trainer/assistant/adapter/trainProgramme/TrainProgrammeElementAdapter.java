/*
 * Shows a programme's stages as swipeable, expandable rows, each with a colour bar, a stage name
 * that can be renamed inline, and a target element view. convert first resets each recycled row
 * (swipe closed, name shown, edit box hidden) and then wires its handlers. expand draws the row
 * from the item's own expand flag. Each row keeps a single swipe listener in its view tag, and
 * that listener closes the row held in openSwipeLayout when a different row opens. getListData,
 * isEmpty and isValid let the caller filter and check the stages before using them.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElement;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.widget.ProgrammeTargetElementView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class TrainProgrammeElementAdapter extends BaseQuickAdapter<TrainProgrammeElement, BaseViewHolder> {

    /**
     * Colour resources, picked in turn by row position.
     */
    private int[] colors = new int[]{R.color.colorYellow, R.color.colorGreen, R.color.colorRed,
            R.color.colorBlue, R.color.colorOrange, R.color.colorPurple};
    /**
     * The row whose swipe menu is open, shared by all row listeners so that only one stays open.
     */
    SwipeLayout openSwipeLayout;

    public TrainProgrammeElementAdapter(List<TrainProgrammeElement> data) {
        super(R.layout.programme_add_element_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainProgrammeElement item) {
        SwipeLayout mSwipeLayout = helper.getView(R.id.sl);
        // Closes the swipe menu without notifying listeners, so a recycled view does not show
        // another row's open menu.
        mSwipeLayout.close(true, false);
        // Position modulo 6 indexes colors, so position 7 uses the second entry and the pattern
        // repeats every six rows.
        helper.getView(R.id.v_line).setBackgroundColor(mContext.getResources().getColor(colors[helper.getAdapterPosition() % 6]));
        ProgrammeTargetElementView pev = helper.getView(R.id.ptev);
        pev.setTrainProgrammeElement(item);
        TextView tv_name = helper.getView(R.id.tv_name);
        EditText editText = helper.getView(R.id.edt);
        // A stored stage name takes priority. Otherwise a default ordinal name is built from the
        // 1-based position, so row 0 is stage 1. The edit box is filled with the same text.
        if (!TextUtils.isEmpty(item.getStageStr())) {
            tv_name.setText(item.getStageStr());
            editText.setText(item.getStageStr());
        } else {
            tv_name.setText("第" + (helper.getAdapterPosition() + 1) + "阶段");
            editText.setText(tv_name.getText().toString());
        }
        // Resets the row to display mode on every bind, since a recycled view may have been left
        // in edit mode.
        tv_name.setVisibility(View.VISIBLE);
        helper.getView(R.id.rl_edt).setVisibility(View.GONE);
        // Delete clicks go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_delete);

        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the flag on the item itself so the state survives later binds, then
                // redraws the row.
                item.setExpand(!item.isExpand());
                expand(item, pev, helper.getView(R.id.rl_item), helper.getView(R.id.iv_arrow));
            }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Enters edit mode: the menu closes, the caret moves to the end of the text, and
                // the keyboard opens on the focused field.
                mSwipeLayout.close(true, false);
                helper.getView(R.id.rl_edt).setVisibility(View.VISIBLE);
                tv_name.setVisibility(View.GONE);
                //输入
                editText.setSelection(editText.getText().toString().length());
                editText.requestFocus();
                KeyboardUtils.showSoftInput(editText);

            }
        });

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter on key-down is consumed in both outcomes. Blank or whitespace-only input
                // shows an error and stays in edit mode. Otherwise the untrimmed text is stored
                // and display mode is restored.
                if ((KeyEvent.KEYCODE_ENTER == keyCode)
                        && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        ViewInject.toastError("请输入阶段名称");
                        return true;
                    }
                    item.setStageStr(editText.getText().toString());
                    helper.getView(R.id.rl_edt).setVisibility(View.GONE);
                    tv_name.setVisibility(View.VISIBLE);
                    tv_name.setText(item.getStageStr());

                    KeyboardUtils.hideSoftInput(view);
                    return true;
                }
                return false;
            }
        });

        // Applies the same commit rule as the Enter key.
        helper.getView(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    ViewInject.toastError("请输入阶段名称");
                    return;
                }
                item.setStageStr(editText.getText().toString());

                helper.getView(R.id.rl_edt).setVisibility(View.GONE);
                tv_name.setVisibility(View.VISIBLE);
                tv_name.setText(item.getStageStr());
                KeyboardUtils.hideSoftInput(view);
            }
        });

        // Applies the item's current expand state on bind.
        expand(item, pev, helper.getView(R.id.rl_item), helper.getView(R.id.iv_arrow));

        // The previous listener is kept in the view's tag, keyed by the layout id. Removing it
        // first stops a recycled row from gaining another listener on each bind.
        Object oldSwipeListener = mSwipeLayout.getTag(R.id.sl);
        if (oldSwipeListener instanceof SwipeLayout.SwipeListener) {
            mSwipeLayout.removeSwipeListener((SwipeLayout.SwipeListener) oldSwipeListener);
        }
        SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Opening a different row closes the one opened before it.
                if (openSwipeLayout != null && openSwipeLayout != mSwipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = mSwipeLayout;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        };
        mSwipeLayout.addSwipeListener(swipeListener);
        mSwipeLayout.setTag(R.id.sl, swipeListener);
    }


    /**
     * Expanded rows show the target element view, the second arrow image and a highlighted
     * background; collapsed rows hide the view. iv_arrow must be an ImageView.
     */
    private void expand(TrainProgrammeElement item, ProgrammeTargetElementView pev, RelativeLayout rl_item, View iv_arrow) {
        if (item.isExpand()) {
            ((ImageView) iv_arrow).setImageResource(R.mipmap.ic_arrow_grey_2);
            pev.setVisibility(View.VISIBLE);
            rl_item.setBackgroundColor(mContext.getResources().getColor(R.color.colorBlue5));
        } else {
            ((ImageView) iv_arrow).setImageResource(R.mipmap.ic_arrow_grey);
            pev.setVisibility(View.GONE);
            rl_item.setBackgroundColor(mContext.getResources().getColor(R.color.colorLine2));
        }
    }

    /**
     * 获取有效数据
     */
    public List<TrainProgrammeElement> getListData() {
        // Keeps, in list order, only the stages whose isEmpty is false; the backing list itself is
        // left unchanged.
        List<TrainProgrammeElement> data = new ArrayList<>();
        for (TrainProgrammeElement item : mData) {
            if (!item.isEmpty()) {
                data.add(item);
            }
        }
        return data;
    }

    /**
     * Returns true for a null or empty list, or when every stage reports empty. The first
     * non-empty stage ends the scan with false.
     */
    public boolean isEmpty() {
        if (mData == null || mData.size() <= 0)
            return true;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null or empty list counts as valid; otherwise the first stage that fails makes the result
     * false.
     */
    public boolean isValid() {
        if (mData != null && mData.size() > 0) {
            // each element is checked with its 1-based stage number
            for (int i = 0; i < mData.size(); i++) {
                if (!mData.get(i).isValid(i + 1))
                    return false;
            }
            return true;
        } else {
            return true;
        }
    }
}
