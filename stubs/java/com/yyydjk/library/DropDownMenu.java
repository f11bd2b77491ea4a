// Stand-in for DropDownMenu 1.0.x (com.yyydjk.library), which no served repository has.
// A filter bar over a content view: a row of header tabs (one per header text, with a thin
// divider between tabs, so tab i is child 2*i of the row) and, under it, the content view. Tapping
// a tab opens its popup view over the content on a dimmed mask and reports the tab's child
// position to the switch listener; tapping the open tab, the mask, or closeMenu() closes it.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    public interface SwitchMenuListener {
        void switchMenu(int position);
    }

    /**
     * These colours are fixed here. The library instead reads its text, divider, mask and menu
     * colours from the view's XML attributes, and this stub's constructor passes attrs on to
     * LinearLayout without reading any of them.
     */
    private static final int TEXT_SELECTED = Color.rgb(0x89, 0x0C, 0x85);
    private static final int TEXT_UNSELECTED = Color.rgb(0x11, 0x11, 0x11);
    private static final int DIVIDER = Color.rgb(0xCC, 0xCC, 0xCC);
    private static final int MASK = 0x88888888;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    /** Child position of the open tab in tabMenuView, -1 when closed. */
    private int currentTabPosition = -1;
    private SwitchMenuListener switchMenuListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View underLine = new View(context);
        underLine.setBackgroundColor(DIVIDER);
        addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) dp(0.5f))));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        maskView = new View(context);
        maskView.setBackgroundColor(MASK);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
    }

    /**
     * Builds the tabs, their popups (same order as the texts) and the content. headerPaddingDp is
     * the space above and below each tab's text.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView, int headerPaddingDp) {
        tabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), headerPaddingDp, i < tabTexts.size() - 1);
        }
        containerView.removeAllViews();
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        containerView.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        popupMenuViews.removeAllViews();
        for (View popup : popupViews) {
            if (popup.getParent() instanceof ViewGroup) {
                ((ViewGroup) popup.getParent()).removeView(popup);
            }
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        currentTabPosition = -1;
        maskView.setVisibility(GONE);
        popupMenuViews.setVisibility(GONE);
    }

    private void addTab(String text, int paddingDp, boolean withDivider) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TEXT_UNSELECTED);
        int vertical = (int) dp(paddingDp);
        int horizontal = (int) dp(5);
        tab.setPadding(horizontal, vertical, horizontal, vertical);
        // A tab here is plain centred text. The library also puts a selected or unselected arrow
        // icon to the right of each tab's text and swaps it as the tab opens and closes.
        tab.setText(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tab);
            }
        });
        tabMenuView.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (withDivider) {
            View divider = new View(getContext());
            divider.setBackgroundColor(DIVIDER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) Math.max(1, dp(0.5f)), LayoutParams.MATCH_PARENT);
            lp.topMargin = (int) dp(8);
            lp.bottomMargin = (int) dp(8);
            tabMenuView.addView(divider, lp);
        }
    }

    public void setSwitchMenuListener(SwitchMenuListener listener) {
        switchMenuListener = listener;
    }

    /** Closes the open popup, if any. */
    public void closeMenu() {
        if (currentTabPosition != -1) {
            View tab = tabMenuView.getChildAt(currentTabPosition);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(TEXT_UNSELECTED);
            }
            popupMenuViews.setVisibility(GONE);
            for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
                popupMenuViews.getChildAt(i).setVisibility(GONE);
            }
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    private void switchMenu(View target) {
        for (int i = 0; i < tabMenuView.getChildCount(); i += 2) {
            View tab = tabMenuView.getChildAt(i);
            int popupIndex = i / 2;
            if (tab == target) {
                if (currentTabPosition == i) {
                    closeMenu();
                    return;
                }
                currentTabPosition = i;
                ((TextView) tab).setTextColor(TEXT_SELECTED);
                // The popup and mask only switch visibility here. The library animates the popup
                // in and out and fades the mask.
                popupMenuViews.setVisibility(VISIBLE);
                maskView.setVisibility(VISIBLE);
                if (popupIndex < popupMenuViews.getChildCount()) {
                    popupMenuViews.getChildAt(popupIndex).setVisibility(VISIBLE);
                }
            } else {
                ((TextView) tab).setTextColor(TEXT_UNSELECTED);
                if (popupIndex < popupMenuViews.getChildCount()) {
                    popupMenuViews.getChildAt(popupIndex).setVisibility(GONE);
                }
            }
        }
        if (switchMenuListener != null) {
            switchMenuListener.switchMenu(currentTabPosition);
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
