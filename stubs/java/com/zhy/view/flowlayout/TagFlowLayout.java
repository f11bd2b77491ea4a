/*
 * Stand-in for com.zhy.view.flowlayout.TagFlowLayout of hongyang's FlowLayout 1.x (not served by
 * the registry): a FlowLayout showing a TagAdapter's tags, each in a checkable TagView. Tapping a
 * tag selects or unselects it (at most setMaxSelectCount tags: -1 no limit, 0 none, 1 switches the
 * selection) and tells the OnSelectListener the selected positions.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter mTagAdapter;
    /**
     * This stays -1 (no limit) until setMaxSelectCount is called. The library also reads a
     * max_select XML attribute, which this stub's constructors ignore.
     */
    private int mSelectedMax = -1;
    /**
     * The selection is not saved with the view's instance state here. The library's TagFlowLayout
     * saves it and restores it after, for example, a rotation.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<Integer>();
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        HashSet<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
            if (tagParams != null) {
                tagViewContainer.setLayoutParams(generateLayoutParams(tagParams));
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int margin = dip2px(getContext(), 5);
                lp.setMargins(margin, margin, margin, margin);
                tagViewContainer.setLayoutParams(lp);
            }
            ViewGroup.LayoutParams fill = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tagView.setLayoutParams(fill);
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);

            if (preChecked.contains(i)) {
                setChildChecked(i, tagViewContainer);
            }

            tagView.setClickable(false);
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(tagViewContainer, position);
                }
            });
        }
        mSelectedView.addAll(preChecked);
    }

    public void setMaxSelectCount(int count) {
        if (mSelectedView.size() > count && count >= 0) {
            mSelectedView.clear();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof TagView && ((TagView) child).isChecked()) {
                    setChildUnChecked(i, (TagView) child);
                }
            }
        }
        mSelectedMax = count;
    }

    /**
     * This only sets the check state. The library's version also calls the adapter's onSelected
     * hook (and onUnSelected when unchecking), which this stub's TagAdapter does not have.
     */
    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Iterator<Integer> iterator = mSelectedView.iterator();
                Integer preIndex = iterator.next();
                View pre = getChildAt(preIndex);
                if (pre instanceof TagView) {
                    setChildUnChecked(preIndex, (TagView) pre);
                }
                setChildChecked(position, child);
                mSelectedView.remove(preIndex);
                mSelectedView.add(position);
            } else {
                if (mSelectedMax >= 0 && mSelectedView.size() >= mSelectedMax) {
                    return;
                }
                setChildChecked(position, child);
                mSelectedView.add(position);
            }
        } else {
            setChildUnChecked(position, child);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<Integer>(mSelectedView));
        }
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }

    private static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
