/*
 * Opens an editing detail page for one action that is already in a training plan. getNewInstance
 * copies the plan action's id, name, apparatus and per-group values into a new ActionDetail with a
 * single spec, then passes both objects in a Bundle. initData then hides some rows for composited
 * actions, and initWidget fetches the action's photo and shows it.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionDetailSpec;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.request.ActionRequest;
import com.tortelin.trainer.assistant.utils.ImageUtils;

/**
 * 编辑训练计划中单个动作的详情页面
 */
public class EditActionDetailActivity extends BaseActionDetailActivity {
	
	
	/**
	 * @param trainPlanAction - 需要编辑的TrainPlanAction
	 */
	public static void getNewInstance(Activity aty, TrainPlanAction trainPlanAction) {
		// Builds a fresh detail from the plan action, so the detail page shows the plan's saved
		// values; the result ends up with exactly one spec.
		ActionDetail actionDetail = new ActionDetail();
		actionDetail.setId(trainPlanAction.getActionId());
		actionDetail.setName(trainPlanAction.getName());
		
		ActionDetailSpec spec = new ActionDetailSpec();
		spec.setGroups(trainPlanAction.getGroupCount());
		spec.setRestTime(trainPlanAction.getDoRestTime());
		spec.setTimePerGroup(trainPlanAction.getDoKeepTime());
		spec.setTimeUnitPerGroup(trainPlanAction.getDoKeepTimeUnit());
		spec.setWeight(trainPlanAction.getDoWeight());
		spec.setWeightUnit(trainPlanAction.getDoWeightUnit());
		
		// Apparatus goes into the spec's list only when it is non-empty, so a null or empty value
		// adds nothing to that list.
		if (!TextUtils.isEmpty(trainPlanAction.getApparatus())) {
			spec.getApparatuses().add(trainPlanAction.getApparatus());
		}
		
		spec.setNumberPerGroup(trainPlanAction.getDoCount());
		
		actionDetail.getSpecs().add(spec);
		actionDetail.setApparatus(trainPlanAction.getApparatus());
		// The caller must be a BaseActivity, or the cast below throws ClassCastException; the
		// rebuilt detail and the original plan action travel together under separate keys.
		Bundle bundle = new Bundle();
		bundle.putParcelable("actionDetail", actionDetail);
		bundle.putParcelable("trainPlanAction", trainPlanAction);
		((BaseActivity) aty).showActivity(aty, EditActionDetailActivity.class, bundle);
	}
	
	@Override
	public void setRootView() {
		setContentView(R.layout.action2_select);
		// Stretches the window to full width and height after the layout is set.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
	}
	
	@Override
	public void initData() {
		super.initData();
		pageTitle = "编辑动作";
		
		// Composited plan actions hide the apparatus and weight rows; other actions leave their
		// visibility unchanged.
		if (trainPlanAction.isComposited()) {
			clApparatus.setVisibility(View.GONE);
			clWeight.setVisibility(View.GONE);
		}
	}
	
	public void getActionDetailPhoto() {
		// Requests the photo by action id; on success the returned string is stored as the
		// detail's photo URL and loaded as a thumbnail, with ic_default_photo as the fallback
		// image.
		ActionRequest.getInstance().getActionPhoto(aty, actionDetail.getId(), new HttpCallBack() {
			@Override
			public void onFinish() {
				super.onFinish();
			}
			
			@Override
			public void onSuccess(String data) {
				super.onSuccess(data);
				actionDetail.setPhotoUrl(data);
				
				ImageUtils.loadThumbnailUrl(data, ivPhoto, R.mipmap.ic_default_photo, true);
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void initWidget() {
		super.initWidget();
		// Starts the photo request only after super.initWidget() has finished.
		getActionDetailPhoto();
	}
}
