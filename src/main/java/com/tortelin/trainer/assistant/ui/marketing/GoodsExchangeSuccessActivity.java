/*
 * Confirmation screen shown after a redemption, offering two ways on: the points record or the
 * goods list.
 */
package com.tortelin.trainer.assistant.ui.marketing;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.MarketingGoodsExchangeSuccessBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.ui.score.ScoreActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public class GoodsExchangeSuccessActivity extends BaseActivity {

	private MarketingGoodsExchangeSuccessBinding binding;

	/**
	 * The record button opens the score screen with argument 1 and closes this one; the continue
	 * button opens the goods list and leaves this screen on the stack.
	 */
	private void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.tv_record) {
			ScoreActivity.getNewInstance(aty, 1);
			finish();
		} else if (id == R.id.tv_continue) {
			showActivity(aty, MarketingGoodsListActivity.class);
		}
	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		CustomToolBar toolBar = binding.toolbar;
		toolBar.setBlackTheme();
		toolBar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				aty.finish();
			}
		});
		toolBar.getToolbar().setTitle("兑换成功");
		pageTitle = toolBar.getToolbar().getTitle().toString();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Both buttons share onViewClicked, which tells them apart by view id; the listeners are
		// set again on each onStart, replacing the previous ones.
		binding.tvRecord.setOnClickListener(v -> onViewClicked(v));
		binding.tvContinue.setOnClickListener(v -> onViewClicked(v));
	}

	@Override
	public void setRootView() {
		//layout视图绑定
		binding = MarketingGoodsExchangeSuccessBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
	}

}
