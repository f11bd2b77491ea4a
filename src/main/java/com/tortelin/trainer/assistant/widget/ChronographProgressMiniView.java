/*
 * A compact seconds display with a circular progress bar, built on a base view that calls initView
 * to inflate the layout and then updateUI to redraw from the inherited totalSeconds,
 * currentSeconds and isCountDown fields. The text shows the current seconds in a 13-size span
 * followed by a 10-size unit suffix.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.databinding.V2WidgetChronographMiniBinding;
import com.tortelin.trainer.assistant.utils.SpanUtils;

public class ChronographProgressMiniView extends BaseChronographProgressView {
	private V2WidgetChronographMiniBinding binding;
	
	public ChronographProgressMiniView(@NonNull Context context) {
		super(context);
	}
	
	@Override
	protected void initView() {
		binding = V2WidgetChronographMiniBinding.inflate(LayoutInflater.from(getContext()));
		binding.cpv.setProgressColor(mShaderColors);
		addView(binding.getRoot());
	}
	
	@Override
	protected void updateUI() {
		// The total is clamped to at least 1 so a zero total cannot divide by zero below.
		int max = Math.max(totalSeconds, 1);
		SpannableStringBuilder currSecondsSb = new SpanUtils()
				.append(currentSeconds + "")
				.setFontSize(13, true)
				.append("秒")
				.setFontSize(10, true)
				.create();
		binding.tvCenter.setText(currSecondsSb);
		
		// Only count-down mode fills the bar, as a percentage: for 15 of 60 seconds it is 15 / 60
		// * 100 = 25. Any other mode shows an empty bar.
		float progress = isCountDown ? (float) currentSeconds / (float) max * 100f : 0;
		binding.cpv.setProgress((int) progress);
		// A scale of -1 mirrors the bar horizontally in count-down mode; the else branch restores
		// it so the view can switch modes.
		if (isCountDown) {
			binding.cpv.setScaleX(-1);
		} else {
            binding.cpv.setScaleX(1);
        }
	}
	
	public ChronographProgressMiniView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public ChronographProgressMiniView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
