/*
 * Stand-in for com.example.library.helper.TabLayoutHelper of the app's local "library" module (not
 * in the repository): its Builder styles a TabLayout: tab text size and normal / selected text
 * colours, and an indicator of the given colour, height and width (centred under the tab).
 */
package com.example.library.helper;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutHelper {

    private final TabLayout tabLayout;
    private final Builder builder;

    private TabLayoutHelper(Builder builder) {
        this.builder = builder;
        this.tabLayout = builder.tabLayout;
        apply();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                applyTextSize();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void apply() {
        if (builder.normalTextColor != null && builder.selectedTextColor != null) {
            tabLayout.setTabTextColors(builder.normalTextColor, builder.selectedTextColor);
        }
        if (builder.indicatorColor != null) {
            tabLayout.setSelectedTabIndicatorColor(builder.indicatorColor);
        }
        if (builder.indicatorHeight >= 0) {
            tabLayout.setSelectedTabIndicatorHeight(builder.indicatorHeight);
        }
        if (builder.indicatorWidth > 0) {
            GradientDrawable indicator = new GradientDrawable();
            indicator.setShape(GradientDrawable.RECTANGLE);
            indicator.setSize(builder.indicatorWidth, Math.max(builder.indicatorHeight, 1));
            if (builder.indicatorColor != null) {
                indicator.setColor(builder.indicatorColor);
            }
            tabLayout.setTabIndicatorFullWidth(false);
            tabLayout.setSelectedTabIndicator(indicator);
        }
        applyTextSize();
    }

    private void applyTextSize() {
        if (builder.textSize <= 0) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                setTextSize(tab.view, builder.textSize);
            }
        }
    }

    private static void setTextSize(View view, int sizeSp) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTextSize(group.getChildAt(i), sizeSp);
            }
        }
    }

    public static class Builder {
        private final TabLayout tabLayout;
        private int textSize;
        private Integer normalTextColor;
        private Integer selectedTextColor;
        private Integer indicatorColor;
        private int indicatorHeight = -1;
        private int indicatorWidth;

        public Builder(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        /** In sp. */
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setNormalTextColor(int color) {
            this.normalTextColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            this.selectedTextColor = color;
            return this;
        }

        public Builder setIndicatorColor(int color) {
            this.indicatorColor = color;
            return this;
        }

        /** In pixels. */
        public Builder setIndicatorHeight(int height) {
            this.indicatorHeight = height;
            return this;
        }

        /** In pixels. */
        public Builder setIndicatorWith(int width) {
            this.indicatorWidth = width;
            return this;
        }

        public TabLayoutHelper build() {
            return new TabLayoutHelper(this);
        }
    }
}
