/*
 * Shows one diet plan as a single pager page: its name, scrollable content, calorie total and a
 * checkbox. The plan and its index come from the arguments set by newInstance. The checkbox is
 * ticked when the plan id equals selectDietPlanId on the host DietFoodProgrammeActivity, so the
 * fragment only works inside that activity. Tapping it posts the selection, or null to clear it,
 * and closes the host. It stays registered for UpdateDietPlanEvent from onCreate to onDestroy,
 * replaces its plan by index and writes it back into the arguments so a recreated view shows the
 * new data.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme.diet;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.DietFoodItemBinding;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.ClubDietPlan;
import com.tortelin.trainer.assistant.events.DietFoodProgrammeSelectEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.diet.UpdateDietPlanEvent;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.LinedTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 饮食方案
 *
 * @features1 展示饮食方案
 */
public class DietFoodFragment extends BaseFragment {
    private DietFoodItemBinding binding;
    TextView tvName;
    LinedTextView tv;
    TextView tvCal;
    ImageView ivCheck;
    /**
     * The layout's original checkbox image, kept so the unchecked state can be restored after
     * initUI has shown the ticked image.
     */
    private Drawable uncheckedDrawable;

    ClubDietPlan clubDietPlan;
    int pos;

    /**
     * Reads the current plan from the arguments, which onEvent keeps up to date.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            clubDietPlan = bundle.getParcelable("clubDietPlan");
            pos = bundle.getInt("pos");
        }
        initUI();
    }

    private void initUI() {

        // Compares against the host's current selection, so the cast requires the fragment to be
        // hosted by DietFoodProgrammeActivity.
        if (((DietFoodProgrammeActivity) _mActivity).selectDietPlanId == clubDietPlan.getId()) {
            ivCheck.setImageResource(R.mipmap.ic_checkbox_true);
        } else {
            ivCheck.setImageDrawable(uncheckedDrawable);
        }

        //名字
        tvName.setText(clubDietPlan.getName());
        //内容
        tv.setText(clubDietPlan.getContent());
        // Lets long plan content scroll inside the text view instead of being cut off.
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        //热量
        tvCal.setText(new SpanUtils()
                .append("共").setFontSize(16, true)
                .append("" + clubDietPlan.getCalorie()).setFontSize(100, true).setTypeface(Utils.getDinCondensedBoldTypeface(_mActivity))
                .append("大卡").setFontSize(16, true)
                .create());
    }

    public static DietFoodFragment newInstance(ClubDietPlan clubDietPlan, int pos) {

        Bundle args = new Bundle();
        args.putParcelable("clubDietPlan", clubDietPlan);
        args.putInt("pos", pos);
        DietFoodFragment fragment = new DietFoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts past onDestroyView, so events can arrive while no view exists;
        // onEvent checks binding for that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DietFoodItemBinding.inflate(inflater, container, false);
        tvName = binding.tvName;
        tv = binding.tv;
        tvCal = binding.tvCal;
        ivCheck = binding.ivCheck;
        // Must be read before any initUI call changes the image, or the unchecked state would be
        // lost.
        uncheckedDrawable = ivCheck.getDrawable();
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so onEvent knows there is no view to update.
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDietPlanEvent event) {
        // If the refreshed list is shorter than this page's index, the event is ignored and the
        // old plan is kept.
        if (pos < event.getClubDietPlans().size()) {
            clubDietPlan = event.getClubDietPlans().get(pos);
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Updating the arguments makes the next onCreateView, which reads them in
                // initData, show the refreshed plan.
                bundle.putParcelable("clubDietPlan", clubDietPlan);
            }
            if (binding != null) {
                initUI();
            }
        }
    }

    public void onViewClicked() {
        // Tapping the plan that is already selected clears the selection by posting null; any
        // other plan becomes the selection.
        if (((DietFoodProgrammeActivity) _mActivity).selectDietPlanId == clubDietPlan.getId()) {
            EventBus.getDefault().post(new DietFoodProgrammeSelectEvent(null));
        } else {
            EventBus.getDefault().post(new DietFoodProgrammeSelectEvent(clubDietPlan));
        }
        // The screen closes right after the selection is posted.
        _mActivity.finish();
    }
}
