/*
 * Builds the static posture evaluation screen: one pager page per body direction, a record-date
 * picker and a button that either moves to the next page or submits the evaluation. onCreateView
 * binds the views and calls initData, which reads the trainee and arguments, loads the direction
 * list from preferences and requests the customized evaluation from the server. Only when that
 * request succeeds are the issues merged into staticEvaluate and the pager built, so the pages
 * depend on that callback. The StaticEvaluate object is shared by the item pages, the date picker
 * and the submit request, and EventBus events tell other screens about refreshes, completion and
 * updates.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PostureStaticEvaluateIssueBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.Guide;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluate;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateConfig;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateView;
import com.tortelin.trainer.assistant.domain.posture.custom.CustomizeEvaluate;
import com.tortelin.trainer.assistant.enums.ShapeType;
import com.tortelin.trainer.assistant.events.ShowOrHiddenTraineeInfoEvent;
import com.tortelin.trainer.assistant.events.comprehensives.ComprehensiveCompleteEvent;
import com.tortelin.trainer.assistant.events.comprehensives.SetCreateTimeEvent;
import com.tortelin.trainer.assistant.events.posture.RefreshCustomizeEvaluateEvent;
import com.tortelin.trainer.assistant.events.posture.StaticEvaluateRefreshEvent;
import com.tortelin.trainer.assistant.events.posture.UpdateStaticEvaluateEvent;
import com.tortelin.trainer.assistant.events.train.StartGuideEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.ui.posture.setting.SettingPostureTagManageActivity;
import com.tortelin.trainer.assistant.utils.PostureIssuesUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StaticEvaluateIssueFragment extends BaseFragment {

    TextView       tvTlGuide;
    TextView       tvDate;
    LinearLayout   llDate;
    TextView       tvNext;
    TabLayout      mTabLayout;
    ViewPager      mViewPager;
    CustomToolBar  toolbar;
    RelativeLayout rlMask;
    EmptyLayout    el;

    /**
     * Assigned only in the getCustomizeEvaluate success callback; setStaticEvaluateIssue reads it,
     * so it must be set before that method runs.
     */
    CustomizeEvaluate customizeEvaluate;
    /**
     * Comes from the arguments when editing, otherwise built in setStaticEvaluateIssue; each pager
     * page gets one of its direction views, the date picker and SetCreateTimeEvent write its
     * record date, and create() submits it.
     */
    StaticEvaluate    staticEvaluate;
    /**
     * When true, the date row and toolbar are hidden, the last page's button reads save instead of
     * create report, and a successful submit shows the mask and posts ComprehensiveCompleteEvent
     * instead of opening the result page.
     */
    boolean           isComprehensive = false;

    /**
     * Read from the host activity's intent extras, not the fragment arguments. When null, the next
     * button and date row are hidden, back finishes at once, and neither the guide nor the time
     * picker is set up.
     */
    private ClubTraineeInfo mClubTraineeInfo;

    /**
     * Its list of direction titles sets the page count, the page order, the tab titles and which
     * direction slots get filled.
     */
    private StaticEvaluateConfig mStaticEvaluateConfig;

    /**
     * Built only in initTimePicker, which runs only when a trainee is present; the date row is
     * hidden otherwise, so the ll_date click is only reachable once the picker exists.
     */
    private TimePickerView pvDate;

    /**
     * With no arguments, isComprehensive stays false and staticEvaluate stays null, so a new
     * evaluation is built after the server reply.
     */
    public static StaticEvaluateIssueFragment newInstance() {
        return new StaticEvaluateIssueFragment();
    }

    public static StaticEvaluateIssueFragment newInstance(boolean isComprehensive) {
        Bundle args = new Bundle();
        args.putBoolean("isComprehensive", isComprehensive);
        StaticEvaluateIssueFragment fragment = new StaticEvaluateIssueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing an existing evaluation makes setStaticEvaluateIssue merge the customized issues into
     * its current issues instead of creating a new one.
     */
    public static StaticEvaluateIssueFragment newInstance(StaticEvaluate staticEvaluate,
                                                          boolean isComprehensive) {
        StaticEvaluateIssueFragment fragment = new StaticEvaluateIssueFragment();
        Bundle args = new Bundle();
        args.putParcelable("staticEvaluate", staticEvaluate);
        args.putBoolean("isComprehensive", isComprehensive);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The views are cached in fields because the server callbacks and listeners use them after
        // this method returns.
        binding = PostureStaticEvaluateIssueBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        mTabLayout = binding.tl;
        mViewPager = binding.vp;
        tvNext = binding.tvNext;
        tvTlGuide = binding.tvTlGuide;
        tvDate = binding.tvDate;
        rlMask = binding.rlMask;
        llDate = binding.llDate;
        el = binding.el;
        llDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        // Called after the fields are bound, because initData changes llDate, toolbar and tvNext;
        // since it runs on each view creation, EventBus registration follows the view lifecycle.
        initData();
        return binding.getRoot();
    }

    private PostureStaticEvaluateIssueBinding binding;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling toolbar and el marks the view as gone; the async callbacks in create and
        // getCustomizeEvaluate check these fields and return early.
        binding = null;
        toolbar = null;
        el = null;
        // Pairs with the register call in initData so events stop reaching a fragment whose views
        // are destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void initData() {
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(false));
        // The host activity supplies the trainee; the fragment arguments carry only the evaluation
        // and the comprehensive flag.
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null)  mClubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        Bundle arguments = getArguments();
        if (arguments != null) {
            staticEvaluate = arguments.getParcelable("staticEvaluate");
            isComprehensive = arguments.getBoolean("isComprehensive");
        }
        // Inside a comprehensive flow the date and toolbar are not shown here.
        if (isComprehensive) {
            llDate.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
        }
        // The direction list is parsed from JSON kept in preferences.
        mStaticEvaluateConfig = JsonUtils.object(PreferUtils.getStaticEvaluate(_mActivity), StaticEvaluateConfig.class);
        // While the tag settings screen is open, all four directions are shown
        if (KJActivityStack.create().findActivity(SettingPostureTagManageActivity.class) != null) {
            // The list is cleared and refilled in a fixed order, front, left side, right side,
            // behind, which becomes the page order.
            mStaticEvaluateConfig.getStaticEvaluates().clear();
            mStaticEvaluateConfig.getStaticEvaluates().add(_mActivity.getString(R.string.front));
            mStaticEvaluateConfig.getStaticEvaluates().add(_mActivity.getString(R.string.left_side));
            mStaticEvaluateConfig.getStaticEvaluates().add(_mActivity.getString(R.string.right_side));
            mStaticEvaluateConfig.getStaticEvaluates().add(_mActivity.getString(R.string.behind));
        }
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a trainee there is nothing unsaved to warn about; with one, a
                // confirmation dialog is shown and back() runs only when it is confirmed.
                if (mClubTraineeInfo == null){
                    _mActivity.finish();
                }else {
                    UIHelper.create().getHintDialog(_mActivity, "", _mActivity.getString(R.string.unfinish_hint), new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            back();
                        }
                    });
                }
            }
        });
        toolbar.getToolbar().setTitle(R.string.static_evaluate);
        if (mClubTraineeInfo == null) {
            tvNext.setVisibility(View.GONE);
            llDate.setVisibility(View.GONE);
        }
        // The request is asynchronous; the pages are built only in its success callback.
        getCustomizeEvaluate();
    }

    /**
     * Returns to StaticEvaluateListFragment by popping when it is on the fragment stack; otherwise
     * the whole activity is closed.
     */
    private void back() {
        if (findFragment(StaticEvaluateListFragment.class) == null) {
            _mActivity.finish();
        } else {
            pop();
        }
    }

    @Subscribe
    public void onEvent(SetCreateTimeEvent setCreateTimeEvent) {
        // Replaces the record date that will be sent on submit with the time carried by the event.
        staticEvaluate.setRecordDate(setCreateTimeEvent.getCreateTime());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                // Presets the picker to the current record date, parsed with the same yyyy-MM-dd
                // pattern used to store it.
                pvDate.setDate(DateUtils.date2Calendar(new Date(DateUtils.str2Timestamp(staticEvaluate.getRecordDate(),"yyyy-MM-dd"))));
                pvDate.show(view);
                break;
            case R.id.tv_next:
                // The button's text decides the action. With four directions, on pages 0 to 2 it
                // reads next and moves one page forward; on page 3 it reads save or create report
                // and submits.
                if (tvNext.getText().toString().equals(_mActivity.getString(R.string.next))) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                } else {
                    create();
                }
                break;
            case R.id.tv_edit:
                // Hides the mask shown after a comprehensive save so the pages can be edited
                // again.
                rlMask.setVisibility(View.GONE);
                break;
        }
    }

    private void create() {
        // At least one direction needs photos. If all four photo lists are empty, an error toast
        // is shown and no request is sent.
        if (staticEvaluate.getFront().getPhotosPros().size() <= 0
                && staticEvaluate.getLeftSide().getPhotosPros().size() <= 0
                && staticEvaluate.getRightSide().getPhotosPros().size() <= 0
                && staticEvaluate.getOpposite().getPhotosPros().size() <= 0) {
            ViewInject.toastError("请选择一个方向拍照");
            return;
        }
        showProgressDialog();
        // The progress dialog shown above is dismissed in onFinish, so it closes after both
        // success and failure.
        PostureRequest.getInstance().addStaticEvaluate(_mActivity,mClubTraineeInfo.getId(), staticEvaluate, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();

            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A null toolbar means the view was destroyed while the request ran, so no UI is
                // touched.
                if (toolbar == null) return;

                EventBus.getDefault().post(new StaticEvaluateRefreshEvent());
                // When editing from StaticEvaluateEditActivity, the host is finished and the
                // updated evaluation is sent back through UpdateStaticEvaluateEvent.
                if (KJActivityStack.create().findActivity(StaticEvaluateEditActivity.class) != null) {
                    _mActivity.finish();
                    EventBus.getDefault().post(new UpdateStaticEvaluateEvent(staticEvaluate));
                }else {
                    if (isComprehensive) {
                        rlMask.setVisibility(View.VISIBLE);
                        // The response body is parsed as the new evaluation id, which is stored on
                        // the evaluation and passed on; a body that is not a number makes
                        // Long.parseLong throw.
                        staticEvaluate.setId(Long.parseLong(t));
                        EventBus.getDefault().post(new ComprehensiveCompleteEvent(null,
                                Long.parseLong(t), null, null,  null));
                    }else {
                        // Replaces this fragment with the result page for the new id, so back from
                        // the result does not return here.
                        startWithPop(StaticEvaluateResultFragment.newInstance(Long.valueOf(t),mClubTraineeInfo.getId(),true,false));
                    }
                }

            }
        });
    }

    private void getCustomizeEvaluate() {
        PostureRequest.getInstance().getCustomizeEvaluate(_mActivity,new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // Without the customized evaluation no pages can be built, so a failure closes the
                // host activity.
                _mActivity.finish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (el == null) return;

                // Order matters: setStaticEvaluateIssue must fill staticEvaluate before initItem,
                // because the adapter hands its direction views to the pages.
                customizeEvaluate = JsonUtils.object(t, CustomizeEvaluate.class);
                setStaticEvaluateIssue();
                initItem();
                EventBus.getDefault().post(new RefreshCustomizeEvaluateEvent(customizeEvaluate));
                el.dismiss();
            }
        });
    }

    private void initItem() {
        // With a limit of four, up to four pages on each side of the current one stay alive, so
        // the item pages keep their state while the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mStaticEvaluateConfig.getStaticEvaluates().size();
            }

            @Override
            public Fragment getItem(int position) {
                // Titles are matched with contains, tried in the order front, left side, right
                // side. A title matching none of them, such as behind, falls through to the
                // opposite view.
                if (mStaticEvaluateConfig.getStaticEvaluates().get(position).contains(_mActivity.getString(R.string.front)))
                    return StaticEvaluateIssueItemFragment.newInstance(staticEvaluate.getFront(),position,mStaticEvaluateConfig);
                else if (mStaticEvaluateConfig.getStaticEvaluates().get(position).contains(_mActivity.getString(R.string.left_side)))
                    return StaticEvaluateIssueItemFragment.newInstance(staticEvaluate.getLeftSide(),position,mStaticEvaluateConfig);
                else if (mStaticEvaluateConfig.getStaticEvaluates().get(position).contains(_mActivity.getString(R.string.right_side)))
                    return StaticEvaluateIssueItemFragment.newInstance(staticEvaluate.getRightSide(),position,mStaticEvaluateConfig);
                return StaticEvaluateIssueItemFragment.newInstance(staticEvaluate.getOpposite(),position,mStaticEvaluateConfig);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mStaticEvaluateConfig.getStaticEvaluates().get(position);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the last index gets the final label. With three directions, indexes 0 and 1
                // show next and index 2 shows save or create report.
                if (i < mStaticEvaluateConfig.getStaticEvaluates().size() - 1) {
                    tvNext.setText(R.string.next);
                } else
                    tvNext.setText(isComprehensive ? R.string.save : R.string.create_report);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // onPageSelected is not called for the starting page, so the label is set here too. With a
        // single direction, index 0 is already the last and shows the final label at once.
        if (mViewPager.getCurrentItem() >= mStaticEvaluateConfig.getStaticEvaluates().size() - 1)
            tvNext.setText(isComprehensive ? R.string.save : R.string.create_report);
        mTabLayout.setupWithViewPager(mViewPager);
        Utils.setTabWidth(mTabLayout, DensityUtils.dip2px(_mActivity,40));
        // The label shows today when the evaluation has no record date; the evaluation's own date
        // is only written when the user picks one.
        if (TextUtils.isEmpty(staticEvaluate.getRecordDate()))
            tvDate.setText(DateUtils.getNowTime("yyyy-MM-dd"));
        else tvDate.setText(staticEvaluate.getRecordDate());
        // The flag is copied onto the evaluation so the submit request carries it.
        staticEvaluate.setComprehensive(isComprehensive);
        if (mClubTraineeInfo != null) {
            showGuide();
            initTimePicker();
        }
    }

    private void initTimePicker() {
        pvDate = new TimePickerBuilder(_mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A date later than now is rejected with a toast, and both the label and the
                // stored date keep their old values.
                if (date.getTime() > System.currentTimeMillis()){
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                    tvDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                // The stored date is read back from the label, so it keeps the yyyy-MM-dd format
                // that the ll_date click parses.
                staticEvaluate.setRecordDate(tvDate.getText().toString());
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setDate(DateUtils.str2Calendar(DateUtils.getNowTime("yyyy-MM-dd"),"yyyy-MM-dd"))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(_mActivity.getResources().getColor(R.color.white))
                .setCancelColor(_mActivity.getResources().getColor(R.color.colorFont1))
                .setSubmitColor(_mActivity.getResources().getColor(R.color.colorBlue))
                .setCancelText(_mActivity.getResources().getString(R.string.date))
                .build();
    }

    /**
     * A new evaluation gets four views for slots 0 to 3, mapped to front, left side, right side
     * and behind. A slot is filled only when the config lists that direction, and its issues come
     * from the customized config alone. An existing evaluation instead has each listed direction's
     * issues merged with its current ones.
     */
    private void setStaticEvaluateIssue() {
        if (staticEvaluate == null) {
            staticEvaluate = new StaticEvaluate();
            for (int i = 0; i < 4; i++) {
                StaticEvaluateView staticEvaluateView = new StaticEvaluateView();
                // New views start with no photos; the user adds them on the item pages.
                staticEvaluateView.setPhotos(null);
                if (i == 0 && mStaticEvaluateConfig.getStaticEvaluates().contains(_mActivity.getString(R.string.front))) {
                    staticEvaluateView.setIssues(PostureIssuesUtils.getIssue(customizeEvaluate.getStaticEvaluate().getFront(), null));
                    staticEvaluate.setFront(staticEvaluateView);
                } else if (i == 1 && mStaticEvaluateConfig.getStaticEvaluates().contains(_mActivity.getString(R.string.left_side))) {
                    staticEvaluateView.setIssues(PostureIssuesUtils.getIssue(customizeEvaluate.getStaticEvaluate().getLeftSide(), null));
                    staticEvaluate.setLeftSide(staticEvaluateView);
                } else if (i == 2 && mStaticEvaluateConfig.getStaticEvaluates().contains(_mActivity.getString(R.string.right_side))) {
                    staticEvaluateView.setIssues(PostureIssuesUtils.getIssue(customizeEvaluate.getStaticEvaluate().getRightSide(), null));
                    staticEvaluate.setRightSide(staticEvaluateView);
                } else if (i == 3 && mStaticEvaluateConfig.getStaticEvaluates().contains(_mActivity.getString(R.string.behind))) {
                    staticEvaluateView.setIssues(PostureIssuesUtils.getIssue(customizeEvaluate.getStaticEvaluate().getOpposite(), null));
                    staticEvaluate.setOpposite(staticEvaluateView);
                }
            }
        } else {
            // Here the direction views are expected to exist already; only their issue lists are
            // replaced with the merged result.
            for (int i = 0; i < 4; i++) {
                if (i == 0 && mStaticEvaluateConfig.getStaticEvaluates().contains(_mActivity.getString(R.string.front))) {
                    staticEvaluate.getFront().setIssues(PostureIssuesUtils.getIssue(customizeEvaluate.getStaticEvaluate().getFront(),staticEvaluate.getFront().getIssues()));
                } else if (i == 1 && mStaticEvaluateConfig.getStaticEvaluates().contains(_mActivity.getString(R.string.left_side))) {
                    staticEvaluate.getLeftSide().setIssues(PostureIssuesUtils.getIssue(customizeEvaluate.getStaticEvaluate().getLeftSide(), staticEvaluate.getLeftSide().getIssues()));
                } else if (i == 2 && mStaticEvaluateConfig.getStaticEvaluates().contains(_mActivity.getString(R.string.right_side))) {
                    staticEvaluate.getRightSide().setIssues(PostureIssuesUtils.getIssue(customizeEvaluate.getStaticEvaluate().getRightSide(), staticEvaluate.getRightSide().getIssues()));
                } else if (i == 3 && mStaticEvaluateConfig.getStaticEvaluates().contains(_mActivity.getString(R.string.behind))) {
                    staticEvaluate.getOpposite().setIssues(PostureIssuesUtils.getIssue(customizeEvaluate.getStaticEvaluate().getOpposite(), staticEvaluate.getOpposite().getIssues()));
                }
            }
        }
    }

    public void showGuide() {
        Guide guide = JsonUtils.object(PreferUtils.getGuide(), Guide.class);
        // The flag is saved as shown before the guide starts, so it appears once even if it is
        // interrupted.
        if (!guide.isStaticEvaluate()) {
            guide.setStaticEvaluate(true);
            PreferUtils.setGuide(JsonUtils.toJson(guide));
            // Waits for layout so the anchor view has been measured, then removes itself so the
            // guide starts only once.
            mTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mTabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    List<Integer> layouts = new ArrayList<>();
                    List<Float> radius = new ArrayList<>();
                    List<Integer> shapes = new ArrayList<>();
                    // A single target: one layout, a radius of 200 and an oval shape, anchored on
                    // tvTlGuide. When it finishes, StartGuideEvent is posted so the next guide can
                    // start.
                    layouts.add(R.layout.target_static_evaluate_setting);
                    radius.add(200f);
                    shapes.add(ShapeType.Oval.value());
                    startTarget(layouts, radius, shapes, new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            EventBus.getDefault().post(new StartGuideEvent());
                        }
                    }, tvTlGuide);
                }
            });
        }
    }
}
