/*
 * Pages through a list of chosen test items, building one fragment per item from the item's title
 * string resource. The list and trainee info are stored as given. After the caller changes the
 * list and calls notifyDataSetChanged, getItemPosition drops every existing page and getItem
 * builds new ones. All page titles are blank.
 */
package com.tortelin.trainer.assistant.adapter.test;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.test.SelectTestItem;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckDetailInfoFragment2;
import com.tortelin.trainer.assistant.ui.physicalFitness.PhysicalChooseTypeFragment;
import com.tortelin.trainer.assistant.ui.posture.DynamicEvaluateIssueFragment;
import com.tortelin.trainer.assistant.ui.posture.PostureFmsSelectTypeFragment;
import com.tortelin.trainer.assistant.ui.posture.StaticEvaluateIssueFragment;

import java.util.List;

public class TestIndexPageAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private List<SelectTestItem> selectTestItems;

    /**
     * Trainee passed to the body test and physical fitness pages; for the physical fitness page
     * its birthday is formatted as a yyyy-MM-dd string.
     */
    ClubTraineeInfo clubTraineeInfo;
    public TestIndexPageAdapter(Context context, FragmentManager fm, List<SelectTestItem> selectTestItems,ClubTraineeInfo clubTraineeInfo) {
        super(fm);
        this.context = context;
        this.selectTestItems = selectTestItems;
        this.clubTraineeInfo = clubTraineeInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list gives no pages.
        return selectTestItems.size();
    }

    // Pages are always rebuilt when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // The switch keys are string resource ids, so an item needs one of these ids to get its
        // matching page. Any other id falls back to a body check page created without the extra
        // true argument.
        switch (selectTestItems.get(position).getTitleResId()) {
            case R.string.fms_evaluate:
                fragment = PostureFmsSelectTypeFragment.newInstance(true);
                break;
            case R.string.static_evaluate:
                fragment = StaticEvaluateIssueFragment.newInstance(true);
                break;
            case R.string.physical_fitness_assessment:
                fragment = PhysicalChooseTypeFragment.newInstance(DateUtils.timestamp2Str(clubTraineeInfo.getBirthday(), "yyyy-MM-dd"), true);
                break;
            case R.string.body_test:
                fragment = BodyCheckDetailInfoFragment2.newInstance(clubTraineeInfo, true);
                break;
            case R.string.dynamic_evaluate:
                fragment = DynamicEvaluateIssueFragment.newInstance(true);
                break;
            default:
                fragment = BodyCheckDetailInfoFragment2.newInstance(clubTraineeInfo);
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
