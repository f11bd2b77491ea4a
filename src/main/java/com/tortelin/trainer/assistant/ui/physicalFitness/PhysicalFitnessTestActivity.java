/*
 * Hosts a single test-entry screen: the position passed at launch picks which of five measurement
 * fragments (balance, step-test heart rate, flexibility, strength, endurance) is loaded into the
 * container, and each receives the same check object.
 */
package com.tortelin.trainer.assistant.ui.physicalFitness;

import android.app.Activity;
import android.os.Bundle;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.frame.BaseActivity;

public class PhysicalFitnessTestActivity extends BaseActivity {
	int position;
	ClubTraineePhysicalCheck clubTraineePhysicalCheck;

	/**
	 * The caller must be a BaseActivity because of the cast; the bundle keys must match those read
	 * in initData.
	 */
	public static void getNewInstance(Activity activity, ClubTraineePhysicalCheck clubTraineePhysicalCheck, int position){
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putParcelable("clubTraineePhysicalCheck", clubTraineePhysicalCheck);
		((BaseActivity) activity).showActivity(activity, PhysicalFitnessTestActivity.class, bundle);
	}

	@Override
	public void initData() {
		super.initData();
		Bundle bundle = getIntent().getExtras();
		if(null!=bundle){
			position  = bundle.getInt("position");
			clubTraineePhysicalCheck = bundle.getParcelable("clubTraineePhysicalCheck");
		}

		// Without extras, position stays 0 and the balance fragment loads; positions outside 0–4
		// load no fragment.
		if(position==0){
			loadRootFragment(R.id.fl_container, BalanceFragment.newInstance(clubTraineePhysicalCheck));
		}else if(position==1){
			loadRootFragment(R.id.fl_container, Bpm1Fragment.newInstance(clubTraineePhysicalCheck));
		}else if(position==2){
			loadRootFragment(R.id.fl_container, FlexibleFragment.newInstance(clubTraineePhysicalCheck));
		}else if(position==3){
			loadRootFragment(R.id.fl_container, MuscleStrengthFragment.newInstance(clubTraineePhysicalCheck));
		}else if(position==4){
			loadRootFragment(R.id.fl_container, MuscleEnduranceFragment.newInstance(clubTraineePhysicalCheck));

		}

	}

	@Override
	public void initWidget() {
		super.initWidget();
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.fragment_index);
	}
}
