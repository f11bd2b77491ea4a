/*
 * Reports ScrollView offset changes to one optional listener, passing the view plus new and old x
 * and y once ScrollView's own handling has run.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableVerticalScrollView extends ScrollView  {

	private ScrollViewListener scrollViewListener = null;
	/**
	 * Nothing calls this until setScrollViewListener has stored an instance.
	 */
	public interface ScrollViewListener {

		void onScrollChanged(ObservableVerticalScrollView scrollView,
				int x, int y, int oldx, int oldy);

	}

	public ObservableVerticalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ObservableVerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableVerticalScrollView(Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
		}
	}

	/**
	 * Replaces any earlier listener; passing null stops the callbacks.
	 */
	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}
}
