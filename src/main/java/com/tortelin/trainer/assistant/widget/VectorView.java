/*
 * A TextView that draws its text with the font from the asset ArrowDown.ttf; the Typeface is
 * created on first construction and kept in a static field shared by every instance.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VectorView extends AppCompatTextView
{
	private static Typeface __cachedTypeFace = null;
	
	public VectorView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initFont();
	}

	public VectorView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initFont();
	}

	public VectorView(Context context)
	{
		super(context);
		initFont();
	}

	private void initFont()
	{
		// Only the first instance reads the asset; later instances reuse the cached Typeface.
		if (__cachedTypeFace == null)
		{
			__cachedTypeFace = Typeface.createFromAsset(getContext().getAssets(), "ArrowDown.ttf");
		}
		
		this.setTypeface(__cachedTypeFace);
	}
}
