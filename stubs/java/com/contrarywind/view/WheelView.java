/*
 * Stand-in for com.contrarywind.view.WheelView of the Android-PickerView wheel view (not served by
 * the registry): one column of a picker. It lists its options as rows (a ListView), the selected
 * one centred and highlighted; a tap on a row, or a scroll that comes to rest, selects the row in
 * the middle and tells the OnItemSelectedListener.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's WheelView extends View and draws its rows itself on a canvas with a curved,
 * 3D-like look. This one is a ListView of flat TextView rows, and its setters only restyle those
 * rows.
 */
public class WheelView extends ListView {

    private final List<String> items = new ArrayList<>();
    private final RowAdapter rowAdapter = new RowAdapter();
    private int currentItem;
    private String label;
    private com.contrarywind.listener.OnItemSelectedListener onItemSelectedListener;
    private int itemsVisibleCount = 5;
    private float textSizeSp = 18;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int selectedBackground = 0x14000000;
    private boolean touchScrolled;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setChoiceMode(CHOICE_MODE_SINGLE);
        super.setAdapter(rowAdapter);
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position, true);
            }
        });
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState != SCROLL_STATE_IDLE) {
                    touchScrolled = true;
                } else if (touchScrolled) {
                    touchScrolled = false;
                    int middle = pointToPosition(getWidth() / 2, getHeight() / 2);
                    if (middle != INVALID_POSITION) {
                        select(middle, true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private int rowHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp * 2.2f, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int wanted = rowHeight() * itemsVisibleCount;
            if (mode == MeasureSpec.AT_MOST) {
                wanted = Math.min(wanted, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(wanted, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** The option texts, in order. The selection is kept when still in range. */
    public void setItems(List<String> texts) {
        items.clear();
        if (texts != null) {
            items.addAll(texts);
        }
        rowAdapter.notifyDataSetChanged();
        if (currentItem >= items.size()) {
            currentItem = Math.max(0, items.size() - 1);
        }
        showCurrent();
    }

    public void setCurrentItem(int currentItem) {
        select(currentItem, false);
    }

    public int getCurrentItem() {
        if (items.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(currentItem, items.size() - 1));
    }

    private void select(int index, boolean fromUser) {
        if (items.isEmpty()) {
            currentItem = 0;
            return;
        }
        index = Math.max(0, Math.min(index, items.size() - 1));
        boolean changed = index != currentItem;
        currentItem = index;
        showCurrent();
        if (fromUser && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        } else if (!fromUser && changed) {
            rowAdapter.notifyDataSetChanged();
        }
    }

    private void showCurrent() {
        if (items.isEmpty()) {
            return;
        }
        setItemChecked(currentItem, true);
        rowAdapter.notifyDataSetChanged();
        int first = Math.max(0, currentItem - itemsVisibleCount / 2);
        setSelectionFromTop(first, 0);
    }

    public void setOnItemSelectedListener(com.contrarywind.listener.OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setLabel(String label) {
        this.label = label;
        rowAdapter.notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        if (size > 0) {
            this.textSizeSp = size;
            rowAdapter.notifyDataSetChanged();
            requestLayout();
        }
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
        rowAdapter.notifyDataSetChanged();
    }

    public void setTextColorOut(int color) {
        this.textColorOut = color;
        rowAdapter.notifyDataSetChanged();
    }

    public void setDividerColor(int color) {
        // The library draws two divider lines around the centre row in this colour. Here the
        // colour only tints the selected row's background, and its alpha is replaced by a fixed
        // one.
        this.selectedBackground = (color & 0x00FFFFFF) | 0x30000000;
        rowAdapter.notifyDataSetChanged();
    }

    public void setItemsVisibleCount(int count) {
        if (count > 0) {
            itemsVisibleCount = count;
            requestLayout();
        }
    }

    private final class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight()));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            String text = items.get(position);
            row.setText(label == null || label.isEmpty() ? text : text + label);
            boolean selected = position == getCurrentItem();
            row.setTextColor(selected ? textColorCenter : textColorOut);
            row.setBackgroundColor(selected ? selectedBackground : Color.TRANSPARENT);
            row.setSelected(selected);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position, true);
                }
            });
            return row;
        }
    }
}
