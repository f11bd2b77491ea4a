/*
 * Reports horizontal scroll offset changes to one optional listener. It passes the view with the
 * new and old offsets after HorizontalScrollView has handled the scroll itself.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView  {

	/**
	 * Only one listener at a time; setting a new one replaces it, and null stops the reports.
	 */
	private ScrollViewListener scrollViewListener = null;
	public interface ScrollViewListener {

		void onScrollChanged(ObservableHorizontalScrollView scrollView,
				int x, int y, int oldx, int oldy);

	}

	public ObservableHorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableHorizontalScrollView(Context context) {
		super(context);
	}

	/**
	 * The framework calls this on each scroll offset change; the listener runs after the
	 * superclass update.
	 */
	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
		}
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}
}
