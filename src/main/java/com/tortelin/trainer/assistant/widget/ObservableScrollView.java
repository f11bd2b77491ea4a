/*
 * Forwards each scroll change that reaches HVScrollView's onScrollChanged to a single optional
 * listener, passing new and old x and y after the superclass call.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ObservableScrollView extends HVScrollView  {

	/**
	 * Only one listener; a later set replaces it, and null disables the callbacks.
	 */
	private ScrollViewListener scrollViewListener = null;
	public interface ScrollViewListener {

		void onScrollChanged(ObservableScrollView scrollView, int x, int y,
				int oldx, int oldy);

	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context) {
		super(context);
	}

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
