/*
 * Shows a vertical list of menu entries for one menu kind and sends each tap to the matching
 * screen. newInstance stores the kind in the fragment arguments, onCreateView inflates the binding
 * and keeps its RecyclerView, and the lazy-init hook then calls initData, which reads the kind,
 * builds the adapter from IndexMenuAdapter2.initData and installs the click listener. The listener
 * sends items of item type 1 to the invite screen. Any other item is matched by its title string
 * resource id to start an activity, check for an app upgrade, launch an installed external app or
 * choose a screen from the current club's state. initData uses mRecyclerView, so it has to run
 * after onCreateView.
 */
package com.tortelin.trainer.assistant.ui.index;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.IndexMenuAdapter2;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.IndexMenuListBinding;
import com.tortelin.trainer.assistant.domain.AppUpgradeInfo;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.SystemTool;
import com.tortelin.trainer.assistant.http.request.AuthRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.FeedBackActivity;
import com.tortelin.trainer.assistant.ui.HelpActivity;
import com.tortelin.trainer.assistant.ui.UpgradeActivity2;
import com.tortelin.trainer.assistant.ui.action2.ActionListActivity2;
import com.tortelin.trainer.assistant.ui.chart.CourseFeeChartActivity;
import com.tortelin.trainer.assistant.ui.chart.PersonChartActivity;
import com.tortelin.trainer.assistant.ui.chart.TeamChartActivity2;
import com.tortelin.trainer.assistant.ui.chart.TraineeCourseActivity;
import com.tortelin.trainer.assistant.ui.chart.TraineeCourseFeeChartActivity;
import com.tortelin.trainer.assistant.ui.course.CourseListActivity;
import com.tortelin.trainer.assistant.ui.course.rating.RatingCourseActivity;
import com.tortelin.trainer.assistant.ui.course.template.CourseTemplateActivity;
import com.tortelin.trainer.assistant.ui.fatRate.BodyFatRateActivity;
import com.tortelin.trainer.assistant.ui.fatRate.BodyMuscleRateActivity;
import com.tortelin.trainer.assistant.ui.group.GroupListActivity;
import com.tortelin.trainer.assistant.ui.invite.InviteIndexActivity;
import com.tortelin.trainer.assistant.ui.material.MaterialFolderListActivity;
import com.tortelin.trainer.assistant.ui.schedule.team.TeamScheduleActivity;
import com.tortelin.trainer.assistant.ui.setting.MineActivity;
import com.tortelin.trainer.assistant.ui.setting.SettingActivity;
import com.tortelin.trainer.assistant.ui.sync.TortelinConnectActivity;
import com.tortelin.trainer.assistant.ui.sync.TeamSyncActivity;
import com.tortelin.trainer.assistant.ui.sync.TraineeSyncActivity;
import com.tortelin.trainer.assistant.ui.team.TeamManageActivity;
import com.tortelin.trainer.assistant.ui.team.TeamSettingActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.draw.DrawActivity;
import com.tortelin.trainer.assistant.ui.trainTemplate.TrainTemplateListActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeList4BirthDayActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.ui.traineeCase.TraineeCaseListActivity;
import com.tortelin.trainer.assistant.ui.traineeResource.TraineeResourceIndexActivity;
import com.tortelin.trainer.assistant.ui.unusualData.UnusualDataIndexActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 描述: 菜单列表
 */

public class IndexMenuListFragment extends BaseFragment {

	/**
	 * Menu kinds passed to newInstance and from there, through the arguments, to
	 * IndexMenuAdapter2.initData, which decides which entries the list holds.
	 */
	public static final int MANAGE = 1;
	public static final int MINE = 2;
	public static final int TOOL = 3;
	/** 小区管理菜单：队长、成员 */
	public static final int MANGE_AREA_ADMIN = 4;
	public static final int MANGE_AREA_MEMBER = 5;


	/**
	 * The menu kind read from the arguments in initData; it stays 0 when the fragment was created
	 * without an arguments bundle.
	 */
	int type;

	RecyclerView mRecyclerView;
	IndexMenuAdapter2 mAdapter;
	private IndexMenuListBinding binding;

	/**
	 * 获取更新信息
	 */
	private void getAppUpdateInfo() {
		// A failed request only reaches the base callback, so this method shows no message of its
		// own on failure.
		AuthRequest.getInstance().getAppUpdateInfo(_mActivity, new HttpCallBack() {
			@Override
			public void onFailure(int errorNo, String strMsg) {
				super.onFailure(errorNo, strMsg);
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// An equal version counts as current: a server versionCode of 12 against an
				// installed 12 shows the toast, while 13 against 12 opens the upgrade screen with
				// the parsed info.
				AppUpgradeInfo info = JsonUtils.object(t, AppUpgradeInfo.class);
				if (info.getVersionCode() <= SystemTool.getAppVersionCode(AppContext.mCtx)) {
					ViewInject.toast("已经是最新版本");
				} else {
					UpgradeActivity2.getNewInstance(_mActivity, info);
				}
			}
		});
	}


	/**
	 * Keeping the kind in the arguments bundle rather than a field lets it come back when the
	 * system recreates the fragment.
	 */
	public static IndexMenuListFragment newInstance(int type) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		IndexMenuListFragment fragment = new IndexMenuListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Builds a new adapter on every call, so calling it again replaces the list and its click
	 * listener.
	 */
	public void initData() {

		Bundle bundle = getArguments();
		// With no arguments, type keeps its current value, which is 0 for a fresh instance, and
		// that value is still passed to the adapter.
		if (bundle != null) {
			type = bundle.getInt("type");
		}
		mAdapter = new IndexMenuAdapter2(IndexMenuAdapter2.initData(type),true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The title is a string resource id, so it is compared directly with the R.string
				// constants below; ids that match no case do nothing.
				int title = mAdapter.getItem(position).getTitle();
				// Item type is checked before the title, so an item of type 1 always opens the
				// invite screen, whatever its title.
				if (mAdapter.getItem(position).getItemType() == 1) {
					showActivity(_mActivity, InviteIndexActivity.class);
					return;
				}
				// Several pairs of titles open the same screen in different modes: one starts it
				// with its default intent and the other goes through getNewInstance with a flag,
				// for example team_schedule and team_schedule_2.
				switch (title) {
					case R.string.team_schedule_2:
						TeamScheduleActivity.getNewInstance(_mActivity,false);
						break;
					case R.string.team_schedule:
						showActivity(_mActivity, TeamScheduleActivity.class);
						break;
					case R.string.team_chart:
						showActivity(_mActivity, TeamChartActivity2.class);
						break;
					case R.string.mine_group_data:
						TeamChartActivity2.getNewInstance(_mActivity,false);
						break;
					case R.string.person_chart:
						showActivity(_mActivity, PersonChartActivity.class);
						break;
					case R.string.person_info:
						showActivity(_mActivity, MineActivity.class);
						break;
					case R.string.course_fee:
						showActivity(_mActivity, CourseFeeChartActivity.class);
						break;
					case R.string.course_fee_2:
						showActivity(_mActivity, TraineeCourseFeeChartActivity.class);
						break;
					case R.string.personal_trainee_chart:
						showActivity(_mActivity, TraineeCourseActivity.class);
						break;
					case R.string.team_personal_trainee_chart:
						TraineeCourseActivity.getNewInstance(_mActivity,true,null,"","");
						break;
					case R.string.share_file:
						showActivity(_mActivity, MaterialFolderListActivity.class);
						break;
					case R.string.personality_setting:
						showActivity(_mActivity, SettingActivity.class);
						break;
					case R.string.feedback:
						showActivity(_mActivity, FeedBackActivity.class);
						break;
					case R.string.upgrade:
						// Unlike the other entries, this one starts a network check, and a screen
						// opens only if the server reports a newer version.
						getAppUpdateInfo();
						break;
					case R.string.help:
						showActivity(_mActivity, HelpActivity.class);
						break;
					case R.string.palette:
						showActivity(_mActivity, DrawActivity.class);
						break;
					case R.string.manage_group:
						showActivity(_mActivity, GroupListActivity.class);
						break;
					case R.string.share_file_manage:
						showActivity(_mActivity, MaterialFolderListActivity.class);
						break;
					case R.string.course_manage:
						showActivity(_mActivity, CourseListActivity.class);
						break;
					case R.string.team_manage:
						showActivity(_mActivity, TeamManageActivity.class);
						break;
					case R.string.trainee_resource:
						showActivity(_mActivity, TraineeResourceIndexActivity.class);
						break;
					case R.string.train_template:
						showActivity(_mActivity, TrainTemplateListActivity.class);
						break;
					case R.string.three_d_body:
						try {
							// 使用包名启动应用
							PackageManager packageManager = _mActivity.getPackageManager();
							// getLaunchIntentForPackage returns null when the package is not
							// installed or has no launchable activity, which leads to the
							// not-installed toast. An exception from the lookup or from
							// startActivity leads to the launch-failed toast instead.
							Intent intent = packageManager.getLaunchIntentForPackage("com.HaoTuBang.H3DBodyFree");
							if (intent != null) {
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
							}else {
								ViewInject.toastError("3DBody应用未安装");
							}
						} catch (Exception e) {
							ViewInject.toastError("启动3DBody应用失败");
						}
						break;
					case R.string.action_list:
						ActionListActivity2.getNewInstance(_mActivity,0,null,"",0L);
						break;
					case R.string.body_diff:
						TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.BODY_DIFF);
						break;
					case R.string.bodyFatRate:
						showActivity(_mActivity, BodyFatRateActivity.class);
						break;
					case R.string.muscle_simulator:
						showActivity(_mActivity, BodyMuscleRateActivity.class);
						break;
					case R.string.static_bpm:
						TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.HEART_RATE);
						break;
					case R.string.cal_calculate:
						TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.CAL_CALCULATE);
						break;
					case R.string.course_plan:
						TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.COURSE_PLAN);
						break;
					case R.string.trainee_birthday:
						showActivity(_mActivity, TraineeList4BirthDayActivity.class);
						break;
					case R.string.trainee_birthday_team:
						TraineeList4BirthDayActivity.getNewInstance(_mActivity,false);
						break;
					case R.string.course_template:
						CourseTemplateActivity.getNewInstance(_mActivity,null,false);
						break;
					case R.string.trainee_case:
						showActivity(_mActivity, TraineeCaseListActivity.class);
						break;
					case R.string.unusual_data:
						showActivity(_mActivity, UnusualDataIndexActivity.class);
						break;
					case R.string.course_rating:
						showActivity(_mActivity, RatingCourseActivity.class);
						break;
					case R.string.trial_hint:
						RatingCourseActivity.getNewInstance(_mActivity,true);
						break;
					case R.string.team_feature_setting: //小区功能设置
						TeamSettingActivity.getNewInstance(_mActivity,false,true);
						break;

					case R.string.tortelin_trainee_bind: //博采学员管理
						showActivity(_mActivity, TraineeSyncActivity.class);

						break;
					// SAAS 功能菜单
					case R.string.bind_saas:
						//saas 功能管理，若小区未绑定saas，则去连接，否则进入管理界面
						if(UserInfoManager.getInstance().getClub().getSaasClubId() == null){
							showActivity(_mActivity, TortelinConnectActivity.class);
						}else{
							showActivity(_mActivity, TeamSyncActivity.class);
						}
						break;
				}
			}
		});
	}


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// The root is not attached to the container here because the fragment manager adds the
		// returned view itself.
		binding = IndexMenuListBinding.inflate(inflater, container, false);
		mRecyclerView = binding.rv;
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The binding is dropped with the view, so a later call that reads binding must be made
		// while the view exists.
		binding = null;
	}

	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		// Menu data and the click listener are set up in this lazy-init hook rather than in
		// onCreateView, so the list stays empty until the hook fires.
		initData();
	}
}
