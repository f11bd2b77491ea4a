/*
 * Opens the shared action detail page in selection mode for one ActionDetail. The two
 * getNewInstance overloads differ only in whether an action position is also put into the Bundle.
 * The lifecycle overrides set a full-screen layout and otherwise pass straight to the base class.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.frame.BaseActivity;

/**
 * 选择动作时的单动作详情页面
 */
public class SelectActionDetailActivity extends BaseActionDetailActivity {


	/**
	 * 不需要动作的位置
	 */
	public static void getNewInstance(Activity aty, ActionDetail actionDetail) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("actionDetail", actionDetail);
		((BaseActivity) aty).showActivity(aty, SelectActionDetailActivity.class, bundle);
	}

	/**
	 * 需要动作的位置
	 */
	public static void getNewInstance(Activity aty, ActionDetail actionDetail, int pos) {
		// Same as the overload above, plus the position under "actionPos"; when the other overload
		// is used, that key is simply absent.
		Bundle bundle = new Bundle();
		bundle.putParcelable("actionDetail", actionDetail);
		bundle.putInt("actionPos", pos);
		((BaseActivity) aty).showActivity(aty, SelectActionDetailActivity.class, bundle);
	}
	
	@Override
	public void setRootView() {
		setContentView(R.layout.action2_select);
		// Sets the layout, then widens the window to full width and height.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
	}
	
	@Override
	public void initData() {
		super.initData();
	}
	
	@Override
	public void initWidget() {
		super.initWidget();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
