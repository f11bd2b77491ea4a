/*
 * Edits a list of sale-performance tiers, each holding a start count, an end count and a price.
 * Each row has three text fields whose watchers write typed values straight back into the bound
 * item, so the adapter's data list itself holds the edited result. The first row's start is pinned
 * to 1. Rows swipe open to reveal a delete button, and only one row stays open at a time.
 */
package com.tortelin.trainer.assistant.adapter.course;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.SalePerformanceLevel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

public class CourseAchievementAdapter extends BaseQuickAdapter<SalePerformanceLevel, BaseViewHolder> {


    public CourseAchievementAdapter(List<SalePerformanceLevel> data) {
        super(R.layout.course_achievement_item, data);
    }

    /**
     * The row most recently swiped open. onOpen closes it when another row opens. It is never
     * reset, so it can point at a view that has since been recycled for another item.
     */
    SwipeLayout openSwipeLayout;

    @Override
    protected void convert(BaseViewHolder helper, final SalePerformanceLevel item) {
        EditText edt_start = helper.getView(R.id.edt_start);
        EditText edt_end = helper.getView(R.id.edt_end);
        EditText edt_amount = helper.getView(R.id.edt_amount);

        // A recycled EditText still carries the watcher of the item it showed before. The watcher
        // is kept in the tag so it can be removed before the fields are filled and a new one is
        // attached. Otherwise filling or typing would also change the old item.
        if (edt_start.getTag() instanceof TextWatcher) {
            edt_start.removeTextChangedListener((TextWatcher) edt_start.getTag());
        }
        if (edt_end.getTag() instanceof TextWatcher) {
            edt_end.removeTextChangedListener((TextWatcher) edt_end.getTag());
        }
        if (edt_amount.getTag() instanceof TextWatcher) {
            edt_amount.removeTextChangedListener((TextWatcher) edt_amount.getTag());
        }

        // A null value clears the field so a recycled row does not keep the previous item's
        // number.
        if (item.getSr()!=null) {
            edt_start.setText("" + item.getSr());
        }else {
            edt_start.setText("");
        }

        // The first row always starts at 1, and the item is updated directly. The field's watcher
        // is already detached at this point, so setText alone would not reach the model.
        if(helper.getAdapterPosition()==0){
            edt_start.setText("1");
            item.setSr(1);
        }

        if (item.getEr()!=null) {
            edt_end.setText("" + item.getEr());
        }else {
            edt_end.setText("");
        }

        if (item.getPrice()!=null) {
            edt_amount.setText("" + item.getPrice());
        }else {
            edt_amount.setText("");
        }




        // The watchers are attached only after the fields have been filled, so the setText calls
        // above never write back into the item.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty start field stores 0 rather than null. After that the null check above
                // no longer applies, and the field shows "0" when the row is bound again.
                if (TextUtils.isEmpty(s.toString())) {
                    item.setSr(0);
                } else {
                    item.setSr(Integer.parseInt(s.toString()));
                }
            }
        };
        edt_start.addTextChangedListener(textWatcher);
        edt_start.setTag(textWatcher);

        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    item.setEr(0);
                } else {
                    item.setEr(Integer.parseInt(s.toString()));
                }
            }
        };
        edt_end.addTextChangedListener(textWatcher2);
        edt_end.setTag(textWatcher2);

        TextWatcher textWatcher3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    item.setPrice(0d);
                } else {
                    // Text that is not a valid double, such as a lone ".", is ignored, and the
                    // item keeps its previous price.
                    try {
                        item.setPrice(Double.parseDouble(s.toString()));
                    } catch (Exception e) {
                    }
                }
            }
        };
        edt_amount.addTextChangedListener(textWatcher3);
        edt_amount.setTag(textWatcher3);

        SwipeLayout swipeLayout = helper.getView(R.id.sl);
        // A recycled row may have been left swiped open, so it is closed before it shows a new
        // item.
        swipeLayout.close();

        // The swipe listener is stored under the R.id.sl tag so it can be removed on rebind.
        // Without this, listeners would pile up on the recycled layout.
        if (swipeLayout.getTag(R.id.sl) instanceof SwipeLayout.SwipeListener) {
            swipeLayout.removeSwipeListener((SwipeLayout.SwipeListener) swipeLayout.getTag(R.id.sl));
        }
        SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // keep only one row open at a time
                if (openSwipeLayout != null && openSwipeLayout != swipeLayout) {
                    openSwipeLayout.close();
                }
                openSwipeLayout = swipeLayout;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int i, int i1) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float v, float v1) {

            }
        };
        swipeLayout.addSwipeListener(swipeListener);
        swipeLayout.setTag(R.id.sl, swipeListener);

        // The delete button goes through the child-click listener; removing the item from the data
        // is left to that listener.
        helper.addOnClickListener(R.id.tv_delete);

    }
}
