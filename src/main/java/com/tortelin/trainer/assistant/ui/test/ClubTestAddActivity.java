/*
 * Collects one club trainee's results for a test, with one pager page for each project, and
 * submits them as a single record. The intent extras carry the trainee and the test. initData
 * fills in the record header and fetches the project standards. The number of standards sets both
 * how many empty project entries are added and how many fragment pages the adapter shows. The next
 * button steps through the pages; on the last page it posts ClubTestSetDataEvent, checks that some
 * entry has content and then saves. A successful save returns a record id, which is used to build
 * the report links before the share screen opens and this screen finishes.
 */
package com.tortelin.trainer.assistant.ui.test;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.CustomEvaluateIssueBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.test.ClubTest;
import com.tortelin.trainer.assistant.domain.test.ClubTestAdd;
import com.tortelin.trainer.assistant.domain.test.ClubTestProjectAdd;
import com.tortelin.trainer.assistant.domain.test.ClubTestProjectStandard;
import com.tortelin.trainer.assistant.events.ClubTestSetDataEvent;
import com.tortelin.trainer.assistant.events.RefreshRecordListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubTestRequest;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewReportShareActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClubTestAddActivity extends BaseActivity {
    /**
     * The record that save sends; getTestProjects fills its project list so that entry i lines up
     * with clubTestProjectStandards entry i.
     */
    ClubTestAdd clubTestAdd = new ClubTestAdd();
    /**
     * Stays null until the project request succeeds, and onViewClicked returns early while it is
     * null.
     */
    List<ClubTestProjectStandard> clubTestProjectStandards;
    private ClubTraineeInfo clubTraineeInfo;
    private CustomEvaluateIssueBinding binding;
    ClubTest clubTest;

    /*
    判断是否有滴合的数据
     */
    private boolean checkValidData() {
        // An entry counts as filled if it has a grade, any problem, any picture or a non-empty
        // remark. The loop returns true at the first such entry, and returns false for an empty
        // list. For example, with three entries where only the second has a remark, the loop
        // returns true at the second.
        for (ClubTestProjectAdd c : clubTestAdd.getProjects()) {
            if (c.getGrade() == null && c.getProblems().size() <= 0 &&
                    c.getPictures().size() <= 0 && TextUtils.isEmpty(c.getRemark())) {
                continue;
            }
            return true;
        }
        return false;
    }

    /**
     * The screen is started through BaseActivity.showActivity, so context must be a BaseActivity.
     * The bundle keys must match the ones read in initData.
     */
    public static void getNewInstance(Activity context, ClubTraineeInfo clubTraineeInfo, ClubTest clubTest) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("clubTest", clubTest);
        ((BaseActivity) context).showActivity(context, ClubTestAddActivity.class, bundle);
    }

    private void getTestProjects() {
        // onFinish hides the empty layout binding.el; onSuccess parses the standards and builds
        // the pager.
        ClubTestRequest.getInstance().getTestProjects(aty,
                clubTraineeInfo.getId(),
                clubTest.getTestId(),
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        emptyLayoutDismiss(binding.el);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        clubTestProjectStandards = JsonUtils.arrayListObject(result, new TypeToken<List<ClubTestProjectStandard>>() {
                        }.getType());
                        // Appends one blank entry per standard so that positions match, e.g. 4
                        // standards give entries 0 to 3, each handed to the fragment at the same
                        // position.
                        for (int i = 0; i < clubTestProjectStandards.size(); i++) {
                            clubTestAdd.getProjects().add(new ClubTestProjectAdd());
                        }
                        // The adapter is set only after the data arrives, because getCount reads
                        // the size of the standards list.
                        initItem();
                    }
                });
    }

    private void initItem() {
        // Keeps up to 15 pages on each side of the current page attached, so fewer project
        // fragments are torn down while moving between pages.
        binding.vp.setOffscreenPageLimit(15);
        binding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return clubTestProjectStandards.size();
            }

            @Override
            public Fragment getItem(int position) {
                return ClubTestItemFragment.newInstance(clubTestAdd.getProjects().get(position), clubTestProjectStandards.get(position), position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return clubTestProjectStandards.get(position).getProjectName();
            }
        });
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // The button label is left unchanged when no trainee info is set.
                if (clubTraineeInfo == null) {
                    return;

                }
                if (clubTestProjectStandards != null)
                if (position + 1 < clubTestProjectStandards.size()) {
                    binding.tvNext.setText(R.string.next);
                } else {
                    binding.tvNext.setText(R.string.create_report);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab titles come from getPageTitle, which returns each project's name.
        binding.tl.setupWithViewPager(binding.vp);
    }

    private void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            if (clubTestProjectStandards == null) {
                return;
            }
            // Uses the same bound as the label: move forward one page unless this is the last
            // page.
            if ((binding.vp.getCurrentItem() + 1) < clubTestProjectStandards.size()) {
                binding.vp.setCurrentItem(binding.vp.getCurrentItem() + 1);
            } else {
                // The event is posted before checkValidData reads the entries.
                EventBus.getDefault().post(new ClubTestSetDataEvent());
                if (!checkValidData()) {
                    // Shown when no project entry has any content; nothing is sent.
                    ViewInject.toastError("请至少填写一项信息");
                } else {
                    save();
                }
            }
        }
    }

    private void save() {
        // The dialog is dismissed in onFinish of this request.
        showProgressDialog();
        ClubTestRequest.getInstance().addRecord(aty, clubTraineeInfo.getId(), clubTestAdd, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Does nothing once the activity is finishing. The result is parsed as a long
                // record id. That id feeds the report URL along with its view token, the notify
                // URL along with the club id, and the share screen itself. A non-numeric result
                // throws NumberFormatException.
                if (!aty.isFinishing()) {
                    EventBus.getDefault().post(new RefreshRecordListEvent());
                    WebViewReportShareActivity.getNewInstance(aty, clubTest.getTestName(),

                            String.format(WebViewReportShareActivity.customTestEvaluateUrl, Long.parseLong(result),
                                    CipherUtils.getViewRptToken(Long.parseLong(result))),
                            String.format(PostureRequest.getInstance().notifyCustomTestEvaluateUrl,
                                    UserInfoManager.getInstance().getClubId(), Long.parseLong(result)),

                            clubTraineeInfo.getId(),
                            Long.parseLong(result));
                    // Closes this screen once the report screen has been launched.
                    finish();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Both parcelables must be present, because trainee and test fields are read straight
        // away.
        Bundle bundle = getIntent().getExtras();
        clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        clubTest = bundle.getParcelable("clubTest");

        clubTestAdd.setTestId(clubTest.getTestId());
        clubTestAdd.setGender(clubTraineeInfo.getSex());
        // DateUtils.getAge returns a string, which is parsed to an int age.
        clubTestAdd.setTestAge(Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday())));
        clubTestAdd.setTestTime(DateUtils.getNowTime());

        CustomToolBar customToolBar = binding.toolbar;

        customToolBar.setBlackTheme();

        customToolBar.setLeftListener(v -> finish());

         customToolBar.getToolbar().setTitle(clubTest.getTestName());
        pageTitle = clubTest.getTestName();
        // Called last, so the header fields are set before any project data arrives.
        getTestProjects();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because the listener is attached in onStart, it is set again on every start.
        binding.tvNext.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void setRootView() {
        // initData reads binding, so it relies on this method running first.
        binding = CustomEvaluateIssueBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
