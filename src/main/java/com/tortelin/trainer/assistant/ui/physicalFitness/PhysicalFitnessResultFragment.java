/*
 * Shows one trainee's physical-fitness check as a report. onCreateView binds the views and the
 * report base class's shared fields. It then calls initData, which reads the fragment arguments
 * and the host activity's trainee extras, sets up the toolbar and sends the detail request, and
 * then initChart, which styles the radar chart. When the request succeeds, the JSON is parsed into
 * clubTraineePhysicalCheck and initUI fills five range bars and, if a health-wheel score exists,
 * the radar chart. A NotifyUserEvent of the physical-evaluation type triggers sendReport.
 */
package com.tortelin.trainer.assistant.ui.physicalFitness;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseReportFragment;
import com.tortelin.trainer.assistant.databinding.PhysicalFitnessResultBinding;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.enums.ActivityType;
import com.tortelin.trainer.assistant.events.comprehensives.NotifyUserEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PhysicalRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.comprehensive.ComprehensiveDataDetailActivity;
import com.tortelin.trainer.assistant.utils.BodyInfoUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.RangeBarView;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class PhysicalFitnessResultFragment extends BaseReportFragment {
	/**
	 * Read from the fragment arguments in initData, then used both for the detail request and for
	 * building notifyUrl.
	 */
	long checkId;
	/**
	 * Null until the detail request succeeds; initUI and setData run only after it has been
	 * assigned.
	 */
	ClubTraineePhysicalCheck clubTraineePhysicalCheck;

	private EmptyLayout mEmptyLayout;
	private RadarChart mChart;
	private RangeBarView rbvBalanceTest;// 平衡测试（闭眼单腿站立）
	private RangeBarView rbvBpm;// 心肺耐力
	private RangeBarView rbvFlexible;// 柔韧性
	private RangeBarView rbvPower;// 肌肉力量
	private RangeBarView rbvEndurance;// 肌肉耐力
	private ImageView ivTip;

	private QMUIPopup mBalancePopup;
	private QMUIPopup mNormalPopup;

	/**
	 * Both flags come from the arguments; isFinishActivity decides what the toolbar's back button
	 * does.
	 */
	boolean isShowConfirmBtn = false;
	boolean isFinishActivity = false;

	/**
	 * Starts an asynchronous request; the fragment is filled in only from the callback, and
	 * onFinish hides the empty/loading layout.
	 */
	private void getDetail() {
		PhysicalRequest.getInstance().getPhysicalCheck(_mActivity, checkId, new HttpCallBack() {
			@Override
			public void onFinish() {
				super.onFinish();
				setEmptyLayoutDismiss(mEmptyLayout);
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				// The parsed check must be stored before initUI runs, because initUI and setData
				// read it from this field.
				clubTraineePhysicalCheck = JsonUtils.object(t, ClubTraineePhysicalCheck.class);
				initUI();
			}
		});
	}

	/**
	 * The popup is built once and reused, so the text is applied only on the first call; later
	 * calls with different text keep the first text.
	 */
	private void initBalancePopupIfNeed(String text) {
		if (null == mBalancePopup) {
			mBalancePopup = new QMUIPopup(_mActivity, QMUIPopup.DIRECTION_NONE);

			TextView mPopViewTv = new TextView(_mActivity);
			mPopViewTv.setLayoutParams(
					mBalancePopup.generateLayoutParam(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));

			mPopViewTv.setLineSpacing(DensityUtils.dip2px(_mActivity, 4f), 1f);
			int padding = DensityUtils.dip2px(_mActivity, 10);
			mPopViewTv.setPadding(padding, padding, padding, padding);
			mPopViewTv.setText(text);
			mPopViewTv.setTextColor(ContextCompat.getColor(_mActivity, R.color.colorWhite));
			mBalancePopup.setContentView(mPopViewTv);

			mBalancePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {

				}
			});
		}
	}

	/**
	 * 初始化弹层
	 */
	private void initNormalPopupIfNeed() {
		// The text view has a fixed 220dp width so that the fixed body-composition explanation
		// wraps instead of stretching the popup.
		if (null == mNormalPopup) {
			mNormalPopup = new QMUIPopup(_mActivity, QMUIPopup.DIRECTION_NONE);

			TextView mPopViewTv = new TextView(_mActivity);
			mPopViewTv.setLayoutParams(
					mNormalPopup.generateLayoutParam(
							DensityUtils.dip2px(_mActivity, 220),
							ViewGroup.LayoutParams.WRAP_CONTENT));

			mPopViewTv.setLineSpacing(DensityUtils.dip2px(_mActivity, 4f), 1f);
			int padding = DensityUtils.dip2px(_mActivity, 10);
			mPopViewTv.setPadding(padding, padding, padding, padding);
			mPopViewTv.setText("身体组合是体脂率、BMI、腰臀比的综合评估得分");
			mPopViewTv.setTextColor(ContextCompat.getColor(_mActivity, R.color.colorWhite));
			mNormalPopup.setContentView(mPopViewTv);

			mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {

				}
			});
		}
	}


	private PhysicalFitnessResultBinding binding;

	/**
	 * The range-bar fields are null until onCreateView binds them, so a response arriving without
	 * bound views fills nothing. clubTraineeInfo from the activity extras must be non-null here.
	 */
	private void initUI() {
		if (rbvBalanceTest == null)
			return;

		// Each reference array depends on age and sex (endurance on sex only). Elements 4 and 5
		// are passed right after the label and elements 0 to 3 after the unit, so every table
		// needs at least six entries.
		double[] bpm = BodyInfoUtils.getBpmVals(clubTraineePhysicalCheck.getAge(), clubTraineeInfo.getSex());
		double[] flexible = BodyInfoUtils.getFexibleVals(clubTraineePhysicalCheck.getAge(), clubTraineeInfo.getSex());
		double[] power = BodyInfoUtils.getPowerVals(clubTraineePhysicalCheck.getAge(), clubTraineeInfo.getSex());
		double[] endurance = BodyInfoUtils.getEnduranceVals(clubTraineeInfo.getSex());

		// 如果两条数据都为空
		if (clubTraineePhysicalCheck.getBalanceSeconds() == null
				&& clubTraineePhysicalCheck.getRightBalanceSeconds() == null) {
			rbvBalanceTest.setVisibility(View.GONE);
		} else {
			// The bar shows the weaker leg. For example, left 30 s and right 12 s gives userVal
			// 12; with only one side recorded, that side's value is used.
			double maxVal_BalanceTest = 60;
			int userVal = 0;
			if (clubTraineePhysicalCheck.getBalanceSeconds() != null
					&& clubTraineePhysicalCheck.getRightBalanceSeconds() != null) {
				userVal = clubTraineePhysicalCheck.getBalanceSeconds() > clubTraineePhysicalCheck
						.getRightBalanceSeconds() ? clubTraineePhysicalCheck.getRightBalanceSeconds()
								: clubTraineePhysicalCheck.getBalanceSeconds();
			} else if (clubTraineePhysicalCheck.getBalanceSeconds() != null) {
				userVal = clubTraineePhysicalCheck.getBalanceSeconds();
			} else if (clubTraineePhysicalCheck.getRightBalanceSeconds() != null) {
				userVal = clubTraineePhysicalCheck.getRightBalanceSeconds();
			}

			rbvBalanceTest.setVal2("平衡测试（闭眼单腿站立）", 0, 120, userVal, "s", maxVal_BalanceTest);
		}
		// A side counts as imbalanced when it exceeds twice the other. Left 30 and right 12 gives
		// 30 > 24, so the bar is tagged and gets a hint popup; left 20 and right 12 passes both
		// checks and gets no tag.
		if (clubTraineePhysicalCheck.getBalanceSeconds() != null
				&& clubTraineePhysicalCheck.getRightBalanceSeconds() != null) {
			if ((clubTraineePhysicalCheck.getBalanceSeconds() > clubTraineePhysicalCheck.getRightBalanceSeconds() * 2)
					|| (clubTraineePhysicalCheck.getRightBalanceSeconds() > clubTraineePhysicalCheck.getBalanceSeconds()
							* 2)) {
				rbvBalanceTest.setTvDesc("相对不平衡");
				rbvBalanceTest.setHintListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						initBalancePopupIfNeed("左侧" + clubTraineePhysicalCheck.getBalanceSeconds() + "秒/右侧"
								+ clubTraineePhysicalCheck.getRightBalanceSeconds() + "秒，相差超过2倍");

						mBalancePopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
						mBalancePopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
						mBalancePopup.show(v);
						// 显示弹层时隐藏底部虚拟按键
						Utils.hideBottomUIMenu(mBalancePopup.getDecorView());
					}
				});
			}
		}

		// Each remaining measurement hides its bar when no value was recorded, so the report shows
		// only the tests that were done.
		if (clubTraineePhysicalCheck.getCardiovascularEnduranceBpm() != null) {
			rbvBpm.setOppositeVal("心肺耐力（3分钟台阶测试）", bpm[4], bpm[5],
					clubTraineePhysicalCheck.getCardiovascularEnduranceBpm(), "bpm", bpm[0], bpm[1], bpm[2], bpm[3]);
		} else
			rbvBpm.setVisibility(View.GONE);

		if (clubTraineePhysicalCheck.getFlexibility() != null) {
			rbvFlexible.setVal("柔韧性（坐姿体前屈）", flexible[4], flexible[5],
					clubTraineePhysicalCheck.getFlexibility() == null ? 20
							: clubTraineePhysicalCheck.getFlexibility().doubleValue(),
					"cm", flexible[0], flexible[1], flexible[2], flexible[3]);
		} else {
			rbvFlexible.setVisibility(View.GONE);
		}
		if (clubTraineePhysicalCheck.getMuscleStrength() != null) {
			rbvPower.setVal("肌肉力量（1分钟俯卧撑）", power[4], power[5],
					clubTraineePhysicalCheck.getMuscleStrength() == null ? 19
							: clubTraineePhysicalCheck.getMuscleStrength(),
					"次", power[0], power[1], power[2], power[3]);
		} else {
			rbvPower.setVisibility(View.GONE);
		}
		// Visibility here depends on getMuscularEndurance2, while the plotted value comes from
		// getMuscularEndurance, falling back to 10 when that is null.
		if (clubTraineePhysicalCheck.getMuscularEndurance2() != null) {
			rbvEndurance.setVal("肌肉耐力（卷腹）", endurance[4], endurance[5], clubTraineePhysicalCheck.getMuscularEndurance() == null ? 10 : clubTraineePhysicalCheck.getMuscularEndurance(), "次", endurance[0],
					endurance[1], endurance[2], endurance[3]);
		} else {
			rbvEndurance.setVisibility(View.GONE);
		}


		// 设置雷达图数据
		if(clubTraineePhysicalCheck.getHealthWheelScore()!=null){
			setData();
		}

	}


	/**
	 * The bundle keys must match the ones initData reads back.
	 */
	public static PhysicalFitnessResultFragment newInstance(long checkId, boolean isShowConfirmBtn, boolean isFinishActivity) {
		Bundle args = new Bundle();
		args.putLong("checkId", checkId);
		args.putBoolean("isShowConfirmBtn", isShowConfirmBtn);
		args.putBoolean("isFinishActivity", isFinishActivity);
		PhysicalFitnessResultFragment fragment = new PhysicalFitnessResultFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Rotation is off and both axes animate over 1400 ms. The Y axis is fixed to 0–9 with hidden
	 * labels, so scores are drawn against that scale; the legend is off because there is a single
	 * data set.
	 */
	public void initChart() {
		mChart.getDescription().setEnabled(false);
		mChart.setWebLineWidth(1f);
		mChart.setWebColor(_mActivity.getResources().getColor(R.color.colorBlueAlpha));
		mChart.setWebLineWidthInner(1f);
		mChart.setWebColorInner(_mActivity.getResources().getColor(R.color.colorBlueAlpha));
		mChart.setWebAlpha(100);

		mChart.setRotationEnabled(false);

		mChart.animateXY(1400, 1400, Easing.EaseInOutQuad, Easing.EaseInOutQuad);

		XAxis xAxis = mChart.getXAxis();
		xAxis.setTextSize(12f);
		xAxis.setYOffset(0f);
		xAxis.setXOffset(0f);
		xAxis.setValueFormatter(new ValueFormatter() {
			// The label order here must match the entry order in setData: cardiovascular, body
			// composition, flexibility, strength, endurance.
			private int[] mActivities = new int[]{R.string.cardiovascular_endurance_bpm, R.string.body_info_combination,
					R.string.flexible, R.string.muscle_strength, R.string.muscle_endurance};
			@Override
			public String getFormattedValue(float value) {
				// The axis value is cast to an index into the five labels, so only positions 0 to
				// 4 are valid.
				return _mActivity.getString(mActivities[(int) value]);
			}
		});
		xAxis.setTextColor(Color.BLACK);

		YAxis yAxis = mChart.getYAxis();
		yAxis.setLabelCount(4, false);
		yAxis.setAxisMinimum(0f);
		yAxis.setAxisMaximum(9);
		yAxis.setDrawLabels(false);

		Legend l = mChart.getLegend();
		l.setEnabled(false);
	}

	public void initData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			checkId = bundle.getLong("checkId");
			isShowConfirmBtn = bundle.getBoolean("isShowConfirmBtn");
			isFinishActivity = bundle.getBoolean("isFinishActivity");
		}
		// The trainee comes from the host activity's intent, not from the fragment arguments;
		// notifyUrl below and initUI both dereference it.
		Bundle bundle2 = _mActivity.getIntent().getExtras();
		if (bundle2 != null) {
			clubTraineeInfo = bundle2.getParcelable("clubTraineeInfo");
		}
		// 如果存在直接打开综合报告页，需要清空标题相关
		if(KJActivityStack.create().findActivity(ComprehensiveDataDetailActivity.class) != null){
			toolbar.setVisibility(View.INVISIBLE);
			vBottom.setVisibility(View.GONE);
			vTitle.setVisibility(View.GONE);
		}

		// The format is filled with the club id, the trainee id and the check id, in that order.
		notifyUrl = String.format(PhysicalRequest.getInstance().notifyPhysicalCheckUrl, UserInfoManager.getInstance().getClubId(),
				clubTraineeInfo.getId(), checkId);

		pageTitle = _mActivity.getString(R.string.physical_fitness_report);

		toolbar.setBlackTheme();

		toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back either closes the whole activity or returns to the list: it pops back when
				// a list fragment is already in the stack, and otherwise replaces this fragment
				// with a new list.
				if (isFinishActivity) {
					_mActivity.finish();
				} else {
					if (findFragment(PhysicalFitnessListFragment.class) != null) {
						pop();
					} else
						startWithPop(PhysicalFitnessListFragment.newInstance());
				}
			}
		});

		toolbar.setMenu(R.menu.share_menu, null);
		// The share action is wired to the action view of the menu's first item, so share_menu
		// must put the share item first and give it an action view.
		toolbar.getToolbar().getMenu().getItem(0).getActionView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				share();
			}
		});
		toolbar.getToolbar().setTitle("");

		tvReportTitle.setText(pageTitle);

		// This only starts the request; initUI runs later, in the success callback.
		getDetail();

		getBottomPoster();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// The base-class fields (toolbar, vTitle, vBottom and the rest) must be assigned before
		// initData, which uses them straight away.
		binding = PhysicalFitnessResultBinding.inflate(inflater, container, false);
		mChart = binding.rc;
		rbvBalanceTest = binding.rbvBalanceTest;
		rbvBpm = binding.rbvBpm;
		rbvFlexible = binding.rbvFlexible;
		rbvPower = binding.rbvPower;
		rbvEndurance = binding.rbvEndurance;
		mEmptyLayout = binding.el;
		ivTip = binding.ivTip;

		toolbar = binding.toolbar;
		nsv = binding.nsv;
		vTitle = binding.vTitle.getRoot();
		tvReportTitle = binding.vTitle.tvReportTitle;
		vBottom = binding.vBottom.getRoot();
		clBottom = binding.vBottom.clBottom;
		ivBottom = binding.vBottom.ivBottom;
		ivQrCode = binding.vBottom.ivQrCode;
		rivClub = binding.vBottom.rivClub;
		tvClubName = binding.vBottom.tvClubName;

		initData();
		initChart();
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The binding is released with the view; the separate view fields keep their references.
		binding = null;
	}

	@Subscribe
	public void onEvent(NotifyUserEvent event) {
		// Only events of the physical-evaluation type trigger sending the report; other types are
		// ignored.
		if (event.getType() == ActivityType.PHYSICAL_EVALUTE.value()) {
			sendReport();
		}
	}


	/**
	 * Builds one filled data set with five entries in the same order as the axis labels; fill
	 * alpha 180 out of 255 keeps the web visible, and value labels are turned off.
	 */
	public void setData() {

		ArrayList<RadarEntry> yVals1 = new ArrayList<RadarEntry>();
		yVals1.add(new RadarEntry(clubTraineePhysicalCheck.getHealthWheelScore().getCardiovascularEnduranceBpm().floatValue()));
		yVals1.add(new RadarEntry(clubTraineePhysicalCheck.getHealthWheelScore().getOverall().floatValue()));
		yVals1.add(new RadarEntry(clubTraineePhysicalCheck.getHealthWheelScore().getFlexibility().floatValue()));
		yVals1.add(new RadarEntry(clubTraineePhysicalCheck.getHealthWheelScore().getMuscleStrength().floatValue()));
		yVals1.add(new RadarEntry(clubTraineePhysicalCheck.getHealthWheelScore().getMuscularEndurance().floatValue()));

		RadarDataSet set1 = new RadarDataSet(yVals1, "");
		set1.setColor(_mActivity.getResources().getColor(R.color.colorBlue));
		set1.setFillColor(_mActivity.getResources().getColor(R.color.colorBlue));
		set1.setDrawFilled(true);
		set1.setFillAlpha(180);
		set1.setLineWidth(0f);
		set1.setDrawHighlightCircleEnabled(true);
		set1.setDrawHighlightIndicators(false);

		ArrayList<IRadarDataSet> sets = new ArrayList<IRadarDataSet>();
		sets.add(set1);

		RadarData data = new RadarData(sets);
		data.setDrawValues(false);
		data.setValueTextColor(Color.BLACK);

		mChart.setData(data);
		mChart.invalidate();
	}


}
