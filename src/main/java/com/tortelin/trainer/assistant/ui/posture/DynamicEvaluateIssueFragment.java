/*
 * Builds the dynamic posture assessment screen: four tabs, one per movement, each showing an item
 * fragment for one EvaluateIssue of a DynamicEvaluate. That evaluation comes from the fragment
 * arguments, or is created empty. On creation it fetches the customizable evaluation options from
 * the server, and the issues are merged and the pager is built only after that call succeeds, so
 * no tab appears before the options arrive. The next button steps through the tabs and, on the
 * last one, uploads the evaluation. It then updates an open edit activity, reports completion in
 * comprehensive mode, or opens the result screen.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PostureStaticEvaluateIssueBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.posture.DynamicEvaluate;
import com.tortelin.trainer.assistant.domain.posture.EvaluateIssue;
import com.tortelin.trainer.assistant.domain.posture.custom.CustomizeEvaluate;
import com.tortelin.trainer.assistant.events.ShowOrHiddenTraineeInfoEvent;
import com.tortelin.trainer.assistant.events.comprehensives.ComprehensiveCompleteEvent;
import com.tortelin.trainer.assistant.events.posture.DynamicEvaluateRefreshEvent;
import com.tortelin.trainer.assistant.events.posture.RefreshCustomizeEvaluateEvent;
import com.tortelin.trainer.assistant.events.posture.UpdateDynamicEvaluateEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.utils.PostureIssuesUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class DynamicEvaluateIssueFragment extends BaseFragment {

    CustomToolBar toolbar;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    EmptyLayout el;
    TextView tvNext;
    RelativeLayout rlMask;
    /**
     * Holds the four movement results; the item fragments are given its EvaluateIssue objects, and
     * isEmpty and create read the same four getters when leaving or saving.
     */
    DynamicEvaluate dynamicEvaluate;
    /**
     * The order of these titles matches the positions in getItem, and index 3 is the last tab,
     * which the checks in onPageSelected and onViewClicked rely on.
     */
    private String[] mTabTitles = {"过顶蹲起", "单腿下蹲", "站姿推", "站姿拉"};
    private PostureStaticEvaluateIssueBinding binding;
    private ClubTraineeInfo clubTraineeInfo;
    /**
     * Stays null until getCustomizeEvaluate succeeds; setDynamicEvaluateEvaluateIssue reads it, so
     * it must run only after that response.
     */
    CustomizeEvaluate customizeEvaluate;
    LinearLayout llDate;
    /**
     * Read from the arguments in initData; it hides the toolbar, labels the last tab as save, and
     * sends a successful upload down the completion-event path instead of the result screen.
     */
    boolean isComprehensive;

    /**
     * Sets no arguments, so initData leaves isComprehensive false and builds an empty evaluation.
     */
    public static DynamicEvaluateIssueFragment newInstance() {
        return new DynamicEvaluateIssueFragment();
    }

    /**
     * Passes only the flag, so initData still creates an empty evaluation.
     */
    public static DynamicEvaluateIssueFragment newInstance(boolean isComprehensive) {
        Bundle args = new Bundle();
        args.putBoolean("isComprehensive", isComprehensive);
        DynamicEvaluateIssueFragment fragment = new DynamicEvaluateIssueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are cached in fields and initData runs here, before the root is returned, because
        // it configures them directly.
        binding = PostureStaticEvaluateIssueBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        mTabLayout = binding.tl;
        mViewPager = binding.vp;
        tvNext = binding.tvNext;
        rlMask = binding.rlMask;
        llDate = binding.llDate;
        el = binding.el;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling binding, toolbar and el lets the HTTP callbacks detect a destroyed view;
        // onSuccess checks toolbar or el for null and skips UI work.
        this.binding = null;
        toolbar = null;
        el = null;
    }

    public void initData() {
        pageTitle = "动态评估";
        EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(false));
        // Trainee info comes from the host activity's intent, not the fragment arguments; when it
        // is absent the next button stays hidden and the back button just finishes the activity.
        Bundle extras = _mActivity.getIntent().getExtras();
        if (extras != null) {
            this.clubTraineeInfo = extras.getParcelable("clubTraineeInfo");
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            dynamicEvaluate = arguments.getParcelable("dynamicEvaluate");
            isComprehensive = arguments.getBoolean("isComprehensive");
        }

        if (isComprehensive) {
            llDate.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        }

        if (dynamicEvaluate == null) {
            // Four empty EvaluateIssue objects give isEmpty and the pager non-null items to work
            // with.
            dynamicEvaluate = new DynamicEvaluate(new EvaluateIssue(), new EvaluateIssue(), new EvaluateIssue(), new EvaluateIssue());
        }

        dynamicEvaluate.setComprehensive(isComprehensive);
        toolbar.setBlackTheme();
        // With no trainee, back finishes at once; with nothing recorded it leaves directly;
        // otherwise it asks for confirmation and leaves only from the dialog's finish callback.
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clubTraineeInfo == null) {
                    _mActivity.finish();
                    return;
                }
                if (isEmpty()) {
                    back();
                } else {
                    UIHelper.create().getHintDialog(_mActivity, "", _mActivity.getString(R.string.unfinish_hint), new CallBack() {
                        @Override
                        public void finish(String s) {
                            super.finish(s);
                            back();
                        }
                    });
                }
            }
        });


        toolbar.getToolbar().setTitle(R.string.dynamic_evaluate);
        // The date row is hidden in every mode, not only in comprehensive mode.
        llDate.setVisibility(View.GONE);

        if (clubTraineeInfo == null) {
            tvNext.setVisibility(View.GONE);
        }

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicEvaluateIssueFragment.this.onViewClicked(view);
            }
        });

        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DynamicEvaluateIssueFragment.this.onViewClicked(view);
            }
        });
        // Starts the options request; the tabs are built only in its success callback.
        getCustomizeEvaluate();
    }


    /**
     * If no DynamicEvaluateListFragment is in the fragment stack, this screen was opened on its
     * own, so the activity closes; otherwise popping returns to that list.
     */
    private void back() {
        if (findFragment(DynamicEvaluateListFragment.class) == null) {
            _mActivity.finish();
        } else {
            pop();
        }
    }

    /**
     * Used to edit an existing evaluation; it is passed as a Parcelable and read back in initData.
     */
    public static DynamicEvaluateIssueFragment newInstance(DynamicEvaluate dynamicEvaluate, boolean isComprehensive) {
        DynamicEvaluateIssueFragment fragment = new DynamicEvaluateIssueFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dynamicEvaluate", dynamicEvaluate);
        bundle.putBoolean("isComprehensive", isComprehensive);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initItem() {
        // A limit of 4 covers the other three pages of the four tabs, so every page is kept alive
        // while switching tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mTabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return DynamicEvaluateIssueItemFragment.newInstance(dynamicEvaluate.getSquatOverhead(), position);
                    case 1:
                        return DynamicEvaluateIssueItemFragment.newInstance(dynamicEvaluate.getSquatSingleLeg(), position);
                    case 2:
                        return DynamicEvaluateIssueItemFragment.newInstance(dynamicEvaluate.getStandingPush(), position);
                    case 3:
                        return DynamicEvaluateIssueItemFragment.newInstance(dynamicEvaluate.getStandingPull(), position);
                    default:
                        // Unreachable for the four positions getCount reports; it falls back to
                        // the first movement.
                        return DynamicEvaluateIssueItemFragment.newInstance(dynamicEvaluate.getSquatOverhead(), 0);
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabTitles[position];
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Without a trainee there is nothing to save, so the next button is left hidden.
                if (clubTraineeInfo == null) {
                    return;
                }
                // Pages 0 to 2 show next; page 3 shows save in comprehensive mode and create
                // report otherwise. For example, selecting tab 3 on a normal evaluation shows
                // create report.
                if (i < 3) {
                    tvNext.setVisibility(View.VISIBLE);
                    tvNext.setText(R.string.next);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                    tvNext.setText(isComprehensive ? R.string.save : R.string.create_report);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mTabLayout.setupWithViewPager(mViewPager);
        Utils.setTabWidth(mTabLayout, DensityUtils.dip2px(_mActivity, 20));
    }

    /**
     * Applies the customized options to each movement's issue; customizeEvaluate must already be
     * set.
     */
    private void setDynamicEvaluateEvaluateIssue() {
        PostureIssuesUtils.getSquatOverHeadIssue(dynamicEvaluate.getSquatOverhead(), customizeEvaluate);
        PostureIssuesUtils.getSquatSingleLegIssue(dynamicEvaluate.getSquatSingleLeg(), customizeEvaluate);
        PostureIssuesUtils.getStandingPushIssue(dynamicEvaluate.getStandingPush(), customizeEvaluate);
        PostureIssuesUtils.getStandingPullIssue(dynamicEvaluate.getStandingPull(), customizeEvaluate);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hides the mask that a successful comprehensive save shows.
            case R.id.tv_edit:
                rlMask.setVisibility(View.GONE);
                break;
            case R.id.tv_next:
                // Moves one tab forward, for example from 1 to 2; on the last tab (3) it uploads
                // instead.
                if (mViewPager.getCurrentItem() < 3) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                } else {
                    create();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns false as soon as any movement has a resource or an issue, and true only when all
     * eight lists are empty; the lists themselves must be non-null.
     */
    private boolean isEmpty() {
        if (dynamicEvaluate.getSquatOverhead().getResources().size() > 0) {
            return false;
        }
        if (dynamicEvaluate.getSquatOverhead().getIssues().size() > 0) {
            return false;
        }
        if (dynamicEvaluate.getSquatSingleLeg().getResources().size() > 0) {
            return false;
        }
        if (dynamicEvaluate.getSquatSingleLeg().getIssues().size() > 0) {
            return false;
        }
        if (dynamicEvaluate.getStandingPull().getResources().size() > 0) {
            return false;
        }
        if (dynamicEvaluate.getStandingPull().getIssues().size() > 0) {
            return false;
        }
        if (dynamicEvaluate.getStandingPush().getResources().size() > 0) {
            return false;
        }
        if (dynamicEvaluate.getStandingPush().getIssues().size() > 0) {
            return false;
        }
        return true;
    }

    private void create() {
        // An empty evaluation is refused with a toast and no request is sent.
        if (isEmpty()) {
            ViewInject.toastError("至少拍一个视频或者选择问题");
            return;
        }
        showProgressDialog();
        // Reached only from the visible next button, which needs trainee info, so clubTraineeInfo
        // is non-null here.
        PostureRequest.getInstance().addDynamicEvaluate(_mActivity, clubTraineeInfo.getId(), dynamicEvaluate, new HttpCallBack() {
            @Override
            public void onFinish() {
                // The progress dialog is dismissed in onFinish, so it closes on success and on
                // failure.
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A null toolbar means the view was destroyed during the request, so no UI or
                // navigation follows.
                if (toolbar == null) {
                    return;
                }
                EventBus.getDefault().post(new DynamicEvaluateRefreshEvent());
                // When the edit activity is open, it receives the updated evaluation and this
                // activity closes instead of showing a result.
                if (KJActivityStack.create().findActivity(StaticEvaluateEditActivity.class) != null) {
                    EventBus.getDefault().post(new UpdateDynamicEvaluateEvent(dynamicEvaluate));
                    _mActivity.finish();
                } else {
                    if (isComprehensive) {
                        rlMask.setVisibility(View.VISIBLE);
                        // The response body is parsed as the new evaluation id; in comprehensive
                        // mode it is stored on the evaluation and sent as the third argument of
                        // the completion event.
                        dynamicEvaluate.setId(Long.parseLong(t));
                        EventBus.getDefault().post(new ComprehensiveCompleteEvent(null, null, Long.parseLong(t), null, null));
                    } else {
                        // Replaces this screen with the result screen for the new id and this
                        // trainee.
                        startWithPop(DynamicEvaluateResultFragment.newInstance(Long.parseLong(t), (clubTraineeInfo.getId()), true, false));
                    }
                }
            }
        });
    }

    private void getCustomizeEvaluate() {
        PostureRequest.getInstance().getCustomizeEvaluate(_mActivity, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // Without the options the pager cannot be built, so a failed request closes the
                // activity.
                _mActivity.finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (el == null) {
                    return;
                }

                // The options are parsed, merged into the four issues and only then used to build
                // the pager; other screens are notified and the loading layout is dismissed.
                customizeEvaluate = JsonUtils.object(t, CustomizeEvaluate.class);
                setDynamicEvaluateEvaluateIssue();
                initItem();
                EventBus.getDefault().post(new RefreshCustomizeEvaluateEvent(customizeEvaluate));
                el.dismiss();
            }
        });
    }

}
