/*
 * Shows one exercise's settings in a full-screen activity and lets the user edit them before
 * sending the result back. The caller passes an ActionDetail and its list position. Every edit
 * (pickers, dialogs, apparatus list, EventBus apparatus event) writes into the spec at
 * specsPosition and then redraws through initUI, which ends in setGroupNumUI. On confirm, the spec
 * values are copied onto the ActionDetail itself and posted with the position as a
 * SelectAction2Event. The activity is subscribed to EventBus from initData until onDestroy.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action2.SelectActionApparatusAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.Action2SelectBinding;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionDetailSpec;
import com.tortelin.trainer.assistant.events.action.SelectAction2Event;
import com.tortelin.trainer.assistant.events.action.SelectApparatusEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectActionDetailActivityBackUp extends BaseActivity {

	/**
	 * The cast means the caller must be a BaseActivity. The two bundle keys must match the ones
	 * read back in initData.
	 */
	public static void getNewInstance(Activity aty, ActionDetail actionDetail, int actionPos) {
		Bundle       bundle       = new Bundle();
		bundle.putParcelable("actionDetail", actionDetail);
		bundle.putInt("actionPos", actionPos);
		((BaseActivity) aty).showActivity(aty, SelectActionDetailActivityBackUp.class, bundle);
	}

	/**
	 * Read from the launching bundle, and edited in place through its specs list.
	 */
	ActionDetail actionDetail;


	private Action2SelectBinding binding;

	@Override
	public void setRootView() {
		// The view fields below are copied from the binding here, so every later method relies on
		// setRootView having run first.
		binding = Action2SelectBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		ivPhoto = binding.ivPhoto;
		tvActionName = binding.tvActionName;
		tvActionDetail = binding.tvActionDetail;
		tvGroupNum = binding.tvGroupNum;
		tvGroupPerNum = binding.tvGroupPerNum;
		rvApparatus = binding.rvApparatus;
		tvWeight = binding.tvWeight;
		tvRest = binding.tvRest;
		tvGroupPerTime = binding.tvGroupPerTime;

		// MATCH_PARENT for both sizes, so the window fills the screen. A tap on rl_root
		// outside the content then closes it.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void initData() {
		super.initData();
		// Registration lasts until onDestroy, even when the empty-data branch below finishes at
		// once.
		EventBus.getDefault().register(this);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			actionDetail = bundle.getParcelable("actionDetail");
			actionPos = bundle.getInt("actionPos");
		}
		// With no detail or no specs there is nothing to edit, because every later step indexes
		// into the specs.
		if (actionDetail == null || actionDetail.getSpecs().size() == 0){
			ViewInject.toastError("数据为空");
			finish();
			return;
		}
	}

	/**
	 * The list position of the action being edited, passed back unchanged inside
	 * SelectAction2Event.
	 */
	int actionPos = 0;

	@Override
	public void initWidget() {
		super.initWidget();
		// Repeats the initData guard, so that nothing below reads a spec while the activity is
		// finishing for empty data.
		if (actionDetail == null || actionDetail.getSpecs().size() == 0) {
			return;
		}

		mAdapter = new SelectActionApparatusAdapter(null);
		rvApparatus.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
		itemDecoration.setDrawable(ContextCompat.getDrawable(aty, R.drawable.shape_line_5));
		rvApparatus.addItemDecoration(itemDecoration);
		rvApparatus.setAdapter(mAdapter);

		mAdapter.addFooterView(addFooterView(),-1,LinearLayoutManager.HORIZONTAL);

		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Records the tapped apparatus and refreshes only the summary line, which reads
				// the selection through getSelectPos.
				mAdapter.setSelectPos(position);
				setGroupNumUI();
			}
		});

		ivEditApparatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ApparatusActivity.getNewInstance(aty,actionDetail.getSpecs().get(specsPosition).getApparatuses());
			}
		});

		// Both pickers share numList, which is filled once by whichever initializer runs first.
		initCountOptions();
		initGroupNumOptionsPicker();

		// Prepends "无" to the spec's own apparatus list, so adapter position 0 is the placeholder
		// entry. Confirm maps position 0 to a null apparatus.
		actionDetail.getSpecs().get(specsPosition).getApparatuses().add(0, "无");
		mAdapter.setNewData(actionDetail.getSpecs().get(specsPosition).getApparatuses());

		// Runs after the pickers and adapter exist, because initUI ends in setGroupNumUI, which
		// reads the adapter.
		initUI();

		binding.ivDelete.setOnClickListener(this::onViewClicked);
		binding.tvConfirm.setOnClickListener(this::onViewClicked);
		binding.rlRoot.setOnClickListener(this::onViewClicked);
		binding.vGroupEdit.getRoot().setOnClickListener(this::onViewClicked);
		binding.vPerGroupEdit.getRoot().setOnClickListener(this::onViewClicked);
		binding.vWeightEdit.getRoot().setOnClickListener(this::onViewClicked);
		binding.vRestEdit.getRoot().setOnClickListener(this::onViewClicked);

		tvGroupPerNum.setOnClickListener(this::onViewClicked);
		tvGroupPerTime.setOnClickListener(this::onViewClicked);
	}

	ImageView ivEditApparatus;
	public View addFooterView() {
		View line = LayoutInflater.from(aty).inflate(R.layout.action2_edit_item, null, false);
		ivEditApparatus = line.findViewById(R.id.iv);
		return line;
	}

	/**
	 * Two-wheel picker: the first wheel holds the values 1 to 100, the second holds the three
	 * units in countUnitList.
	 */
	private OptionsPickerView pvCountOptions;
	/**
	 * 0 means the per-group count is the active choice, 1 means the per-group time. Both
	 * setGroupNumUI and confirm read it.
	 */
	int groupNumSelectPos = 0;
	private List<String> numList = new ArrayList<>();
	private List<String> countUnitList = new ArrayList<>();

	private void initCountOptions() {
		//选项1
		if (numList.size() == 0) {
			// Index i holds the text of i + 1, so a picker index n stands for the value n + 1.
			for (int i = 0; i < 100; i++) {
				numList.add((i + 1) + "");
			}
		}

		if (countUnitList.size() == 0) {
			countUnitList.add("次");
			countUnitList.add("秒");
			countUnitList.add("分");
		}

		pvCountOptions = new OptionsPickerBuilder(aty, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				if (option2 == 0) {
					groupNumSelectPos = 0;
					actionDetail.getSpecs().get(specsPosition).setNumberPerGroup(options1 + 1);
				} else {
					groupNumSelectPos = 1;
					actionDetail.getSpecs().get(specsPosition).setTimePerGroup(options1 + 1);
					actionDetail.getSpecs().get(specsPosition).setTimeUnitPerGroup(countUnitList.get(option2));
				}
				initUI();
			}

		}).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
			@Override
			public void customLayout(View v) {
				TextView tvTitle = v.findViewById(R.id.tv_title);
				tvTitle.setText(R.string.peer_num);

				TextView tvFinish = v.findViewById(R.id.tv_finish);
				tvFinish.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// returnData delivers the current wheel positions to the
						// OnOptionsSelectListener above before the picker is closed.
						pvCountOptions.returnData();
						pvCountOptions.dismiss();
					}
				});
			}
		}).build();

		pvCountOptions.setNPicker(numList, countUnitList, null);
	}

	private OptionsPickerView pvGroupNumOptions;

	private void initGroupNumOptionsPicker() {
		//选项1
		if (numList.size() == 0) {
			for (int i = 0; i < 100; i++) {
				numList.add((i + 1) + "");
			}
		}
		pvGroupNumOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {

				// Index 0 to 99 becomes 1 to 100 groups.
				actionDetail.getSpecs().get(specsPosition).setGroups(options1 + 1);
				initUI();
			}
		}).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
			@Override
			public void customLayout(View v) {
				TextView tvTitle = v.findViewById(R.id.tv_title);
				tvTitle.setText(R.string.group_num);

				TextView tvFinish = v.findViewById(R.id.tv_finish);
				tvFinish.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						pvGroupNumOptions.returnData();
						pvGroupNumOptions.dismiss();
					}
				});
			}
		}).build();

		pvGroupNumOptions.setPicker(numList);//添加数据
		// Preselects the current group count (groups 4 gives index 3). With no count, or a count
		// of 0, index 5 is preselected, which shows as 6.
		if (actionDetail != null && actionDetail.getSpecs().get(specsPosition).getGroups() != null && actionDetail.getSpecs().get(specsPosition).getGroups() != 0) {
			pvGroupNumOptions.setSelectOptions(actionDetail.getSpecs().get(specsPosition).getGroups() - 1);
		} else {
			pvGroupNumOptions.setSelectOptions(5);
		}
	}

	/**
	 * Delivered on the main thread because the handler updates the adapter.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(SelectApparatusEvent event) {
		actionDetail.getSpecs().get(specsPosition).setApparatuses(event.getApparatus());
		StringBuilder apparatusName = new StringBuilder();
		// Joins the names with "、" between them and none after the last, so ["a","b"] becomes
		// "a、b".
		for (int i = 0; i < event.getApparatus().size(); i++) {
			apparatusName.append(event.getApparatus().get(i));
			if (i + 1 != event.getApparatus().size()) {
				apparatusName.append("、");
			}
		}
		actionDetail.getSpecs().get(specsPosition).setApparatusStr(apparatusName.toString());
		// The placeholder is added after the joined string is built, so it never appears in
		// apparatusStr.
		actionDetail.getSpecs().get(specsPosition).getApparatuses().add(0, "无");
		mAdapter.setNewData(actionDetail.getSpecs().get(specsPosition).getApparatuses());
	}

	/**
	 * Defaults to 0 and is not changed anywhere in this class, so every edit targets the first
	 * spec.
	 */
	int specsPosition;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	private void initUI() {
		ImageUtils.loadThumbnailUrl(actionDetail.getPhotoUrl(), ivPhoto, R.mipmap.ic_default_photo, true);
		tvActionName.setText(actionDetail.getName());
		// Chip visibility below follows which per-group fields are non-null. setGroupNumUI decides
		// its layout from that visibility.
		tvGroupNum.setText(actionDetail.getSpecs().get(specsPosition).getGroups() + "组");
		if (actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() != null) {
			tvGroupPerNum.setVisibility(View.VISIBLE);
			tvGroupPerNum.setText(actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() + "次");
		} else {
			tvGroupPerNum.setVisibility(View.GONE);
		}
		if (actionDetail.getSpecs().get(specsPosition).getTimePerGroup() != null) {
			tvGroupPerTime.setVisibility(View.VISIBLE);
			tvGroupPerTime.setText(actionDetail.getSpecs().get(specsPosition).getTimePerGroup() + actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup());
		} else {
			tvGroupPerTime.setVisibility(View.GONE);
		}

		// Writes the defaults into the spec itself, so confirm later copies a non-null weight and
		// rest time.
		if (actionDetail.getSpecs().get(specsPosition).getWeight() == null) {
			actionDetail.getSpecs().get(specsPosition).setWeight(0d);
			actionDetail.getSpecs().get(specsPosition).setWeightUnit("kg");
		}
		tvWeight.setText(actionDetail.getSpecs().get(specsPosition).getWeight() + actionDetail.getSpecs().get(specsPosition).getWeightUnit());


		if (actionDetail.getSpecs().get(specsPosition).getRestTime() == null) {
			actionDetail.getSpecs().get(specsPosition).setRestTime(0);
		}
		tvRest.setText(actionDetail.getSpecs().get(specsPosition).getRestTime() + "秒");

		setGroupNumUI();
	}

	/**
	 * Builds the summary "groups/per-group/weight/apparatus/rest". For example, 3 groups, 12 reps,
	 * 20.0 kg, position 0 and 60 s give "3组/12次/20.0kg/无/60秒".
	 */
	private void setGroupNumUI() {
		StringBuilder groupNum = new StringBuilder();
		groupNum.append(tvGroupNum.getText());

		// Only when both chips show does the selection matter. The active chip gets the blue
		// border and its text goes into the summary.
		if (tvGroupPerNum.getVisibility() == View.VISIBLE && tvGroupPerTime.getVisibility() == View.VISIBLE) {
			if (groupNumSelectPos == 0) {
				tvGroupPerNum.setTextColor(getResources().getColor(R.color.colorBlue));
				tvGroupPerNum.setBackgroundResource(R.drawable.shape_blue_border_2_2);
				tvGroupPerTime.setTextColor(getResources().getColor(R.color.colorFont15));
				tvGroupPerTime.setBackgroundResource(R.drawable.shape_grey_2);
				groupNum.append("/" + tvGroupPerNum.getText().toString());
			} else {
				tvGroupPerNum.setTextColor(getResources().getColor(R.color.colorFont15));
				tvGroupPerNum.setBackgroundResource(R.drawable.shape_grey_2);
				tvGroupPerTime.setTextColor(getResources().getColor(R.color.colorBlue));
				tvGroupPerTime.setBackgroundResource(R.drawable.shape_blue_border_2_2);
				groupNum.append("/" + tvGroupPerTime.getText().toString());
			}
		} else {
			// With at most one chip visible there is nothing to choose, so the selection falls
			// back to the count.
			groupNumSelectPos = 0;
			if (tvGroupPerNum.getVisibility() == View.VISIBLE) {
				groupNum.append("/" + tvGroupPerNum.getText().toString());
			} else {
				groupNum.append("/" + tvGroupPerTime.getText().toString());
			}
		}

		groupNum.append("/" + tvWeight.getText().toString());
		// The selected position indexes the list that includes the placeholder, so position 0
		// prints "无".
		groupNum.append("/" + mAdapter.getItem(mAdapter.getSelectPos()));
		groupNum.append("/" + tvRest.getText().toString());
		tvActionDetail.setText(groupNum.toString());
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_delete:
				finish();
				break;
			// Tapping the backdrop and tapping delete both close the activity without posting
			// anything.
			case R.id.rl_root:
				finish();
				break;
			case R.id.tv_confirm:

				// When count and time are both shown, the selected one is copied. Otherwise
				// whichever one is shown is copied.
				actionDetail.setGroups(actionDetail.getSpecs().get(specsPosition).getGroups());

				if (tvGroupPerNum.getVisibility() == View.VISIBLE && tvGroupPerTime.getVisibility() == View.VISIBLE) {
					if (groupNumSelectPos == 0) {
						actionDetail.setNumberPerGroup(actionDetail.getSpecs().get(specsPosition).getNumberPerGroup());
						actionDetail.setTimePerGroup(null);
						actionDetail.setTimeUnitPerGroup(null);
					} else {
						actionDetail.setNumberPerGroup(null);
						actionDetail.setTimePerGroup(actionDetail.getSpecs().get(specsPosition).getTimePerGroup());
						actionDetail.setTimeUnitPerGroup(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup());
					}
				} else if (tvGroupPerNum.getVisibility() == View.VISIBLE) {
					actionDetail.setNumberPerGroup(actionDetail.getSpecs().get(specsPosition).getNumberPerGroup());
				} else if (tvGroupPerTime.getVisibility() == View.VISIBLE) {
					actionDetail.setTimePerGroup(actionDetail.getSpecs().get(specsPosition).getTimePerGroup());
					actionDetail.setTimeUnitPerGroup(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup());
				}

				if (mAdapter.getSelectPos() == 0) {
					actionDetail.setApparatus(null);
				} else {
					actionDetail.setApparatus(mAdapter.getItem(mAdapter.getSelectPos()));
				}

				actionDetail.setWeight(actionDetail.getSpecs().get(specsPosition).getWeight());
				actionDetail.setWeightUnit(actionDetail.getSpecs().get(specsPosition).getWeightUnit());
				actionDetail.setRestTime(actionDetail.getSpecs().get(specsPosition).getRestTime());

				// actionPos lets the subscriber find which list item this detail replaces.
				EventBus.getDefault().post(new SelectAction2Event(actionDetail, actionPos));
				finish();

				break;

			case R.id.tv_group_per_num:
				// The chip taps only switch the active choice. The stored values stay unchanged.
				groupNumSelectPos = 0;
				setGroupNumUI();
				break;
			case R.id.tv_group_per_time:
				groupNumSelectPos = 1;
				setGroupNumUI();
				break;

			case R.id.v_group_edit:

				// With a null group count, the picker keeps its earlier selection (index 5 on
				// first use).
				int groups = 0;
				if (actionDetail.getSpecs().get(specsPosition).getGroups() != null) {
					groups = actionDetail.getSpecs().get(specsPosition).getGroups() - 1;
					pvGroupNumOptions.setSelectOptions(groups);
				}

				pvGroupNumOptions.show(view);
				break;
			case R.id.v_per_group_edit:
				int selectedItem_1 = 0;
				// Unit index 1 is the fallback whenever the stored time unit is empty.
				int selectedItem_2 = 1;

				if (tvGroupPerNum.getVisibility() == View.VISIBLE && tvGroupPerTime.getVisibility() == View.VISIBLE) {
					if (groupNumSelectPos == 0) {
						// Both chips visible means both values are non-null, so the unboxing here
						// cannot meet a null.
						selectedItem_1 = actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() - 1;
						selectedItem_2 = 0;
					} else {
						selectedItem_1 = actionDetail.getSpecs().get(specsPosition).getTimePerGroup() - 1;
						selectedItem_2 = TextUtils.isEmpty(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup()) ? selectedItem_2 : countUnitList.indexOf(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup());
					}
					pvCountOptions.setSelectOptions(selectedItem_1, selectedItem_2);
				} else {
					// With one chip, the count is preferred. When both values are null, the picker
					// opens at its last positions.
					if (actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() != null) {
						selectedItem_1 = actionDetail.getSpecs().get(specsPosition).getNumberPerGroup() - 1;
						pvCountOptions.setSelectOptions(selectedItem_1, 0);
					} else if (actionDetail.getSpecs().get(specsPosition).getTimePerGroup() != null) {
						selectedItem_1 = actionDetail.getSpecs().get(specsPosition).getTimePerGroup() - 1;
						selectedItem_2 = TextUtils.isEmpty(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup()) ? selectedItem_2 : countUnitList.indexOf(actionDetail.getSpecs().get(specsPosition).getTimeUnitPerGroup());
						pvCountOptions.setSelectOptions(selectedItem_1, selectedItem_2);
					}
				}
				pvCountOptions.show(view);
				break;
			case R.id.v_weight_edit:

				UIHelper.create().getWeightInputCustomDialog(aty, actionDetail.getSpecs().get(specsPosition).getWeight(), null,
						actionDetail.getSpecs().get(specsPosition).getWeightUnit(),
						false,
						new CallBack() {
							@Override
							public void weight(double userWeight, double kgWeight, String unit) {
								super.weight(userWeight, kgWeight, unit);
								// The value in the unit the user chose is stored. The kgWeight
								// argument is not kept.
								actionDetail.getSpecs().get(specsPosition).setWeight(userWeight);
								actionDetail.getSpecs().get(specsPosition).setWeightUnit(unit);
								initUI();
							}
						});

				break;
			case R.id.v_rest_edit:
				UIHelper.create().getIntInputDialog(aty, actionDetail.getSpecs().get(specsPosition).getRestTime(), new CallBack() {
					@Override
					public void finish(int rest) {
						super.finish(rest);
						// Rest time is always stored in seconds, matching the unit appended in
						// initUI.
						actionDetail.getSpecs().get(specsPosition).setRestTime(rest);
						actionDetail.getSpecs().get(specsPosition).setRestTimeUnit("秒");
						initUI();
					}
				});
				break;
			default:
				break;
		}
	}

	/**
	 * View references copied from the binding in setRootView.
	 */
	ImageView ivPhoto;
	TextView tvActionName, tvActionDetail;
	TextView tvGroupNum, tvGroupPerNum, tvGroupPerTime;
	RecyclerView rvApparatus;
	SelectActionApparatusAdapter mAdapter;
	TextView tvWeight;
	TextView tvRest;
}
