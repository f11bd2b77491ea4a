/*
 * Lists the five fitness test types, sends the trainee's shared check record into the chosen test,
 * marks that test finished when its result comes back, and submits the record to create a physical
 * check. initData reads the birthday and the comprehensive flag from the arguments and the trainee
 * from the activity intent, fills in age and sex, and registers for events; onDestroyView undoes
 * the registration. In comprehensive mode the toolbar is hidden, tests open in
 * PhysicalFitnessTestActivity, and a successful submit shows a mask and posts
 * ComprehensiveCompleteEvent. Otherwise tests open as child fragments, and a successful submit
 * replaces this screen with the result page.
 */
package com.tortelin.trainer.assistant.ui.physicalFitness;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.physical.PhysicalTypeAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PhysicalRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;
import com.tortelin.trainer.assistant.events.ShowOrHiddenTraineeInfoEvent;
import com.tortelin.trainer.assistant.events.comprehensives.ComprehensiveCompleteEvent;
import com.tortelin.trainer.assistant.events.physical.PhysicalCheckUpdateEvent;
import com.tortelin.trainer.assistant.events.physical.RefreshPhysicalListEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.http.request.PhysicalRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PhysicalChooseTypeFragment extends BaseFragment {

    /**
     * The row last tapped, which onEvent marks finished, so each update event is matched to the
     * most recent click. It stays -1 until a row is tapped.
     */
    private int selectPos = -1;
    boolean isComprehensive = false;
    PhysicalTypeAdapter adapter;
    /**
     * Created up front so initData can set age, sex and comprehensive mode on it before any test
     * sees it; onEvent later replaces it with the record a test returns.
     */
    ClubTraineePhysicalCheck clubTraineePhysicalCheck = new ClubTraineePhysicalCheck();
    ClubTraineeInfo clubTraineeInfo;

    private PhysicalRecyclerviewBinding binding;
    private CustomToolBar toolbar;
    private RecyclerView rvList;
    private TextView tvConfirm;
    private RelativeLayout rlMask;
    /**
     * An optional "yyyy-MM-dd" date from the arguments that overrides the trainee's stored
     * birthday when it is non-empty.
     */
    String birthday;

    public PhysicalChooseTypeFragment() {
    }

    public static PhysicalChooseTypeFragment newInstance() {
        return new PhysicalChooseTypeFragment();
    }

    public static PhysicalChooseTypeFragment newInstance(String birthday) {
        PhysicalChooseTypeFragment fragment = new PhysicalChooseTypeFragment();
        Bundle args = new Bundle();
        args.putString("birthday", birthday);
        fragment.setArguments(args);
        return fragment;
    }

    public static PhysicalChooseTypeFragment newInstance(String birthday, boolean isComprehensive) {
        PhysicalChooseTypeFragment fragment = new PhysicalChooseTypeFragment();
        Bundle args = new Bundle();
        args.putString("birthday", birthday);
        args.putBoolean("isComprehensive", isComprehensive);
        fragment.setArguments(args);
        return fragment;
    }

    public void initData() {
        // Paired with unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);

        Bundle args;
        args = getArguments();
        if (args != null) {
            birthday = args.getString("birthday");
            isComprehensive = args.getBoolean("isComprehensive");
        }
        // The host activity's intent must carry "clubTraineeInfo". Without it clubTraineeInfo
        // stays null and the age lookup below throws.
        args = _mActivity.getIntent().getExtras();
        if (args != null) {
            clubTraineeInfo = args.getParcelable("clubTraineeInfo");
            if (!TextUtils.isEmpty(birthday)) {
                // Example: "1990-05-01" is parsed with the yyyy-MM-dd pattern into a timestamp
                // that replaces the one from the intent, so the age follows the passed date.
                clubTraineeInfo.setBirthday(DateUtils.str2Timestamp(birthday, "yyyy-MM-dd"));
            }
        }
        if (isComprehensive) {
            toolbar.setVisibility(View.GONE);
            clubTraineePhysicalCheck.setComprehensive(isComprehensive);
        }

        // DateUtils.getAge returns the age as text, which is parsed to an int here; non-numeric
        // text would throw NumberFormatException.
        clubTraineePhysicalCheck.setAge(Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday())));
        clubTraineePhysicalCheck.setSex(clubTraineeInfo.getSex());
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When adapter.isHaveFinish() is true, a hint dialog asks before leaving, and
                // back() runs only from its finish callback.
                if (adapter.isHaveFinish()) {
                    UIHelper.create().getHintDialog(_mActivity, "", _mActivity.getString(R.string.unfinish_hint), new CallBack() {
                        @Override
                        public void finish(String val) {
                            super.finish(val);
                            back();
                        }
                    });
                } else {
                    back();
                }
            }
        });

        toolbar.getToolbar().setTitle(_mActivity.getString(R.string.physical_fitness_assessment));
        pageTitle = toolbar.getToolbar().getTitle().toString();


        adapter = new PhysicalTypeAdapter(PhysicalTypeAdapter.initData());
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Posts false so listeners hide the trainee info before a test opens.
                EventBus.getDefault().post(new ShowOrHiddenTraineeInfoEvent(false));
                selectPos = position;
                if (isComprehensive) {
                    PhysicalFitnessTestActivity.getNewInstance(_mActivity, clubTraineePhysicalCheck, position);
                    return;
                }
                // Positions map to tests: 0 BalanceFragment, 1 Bpm1Fragment, 2 FlexibleFragment, 3
                // MuscleStrengthFragment, 4 MuscleEnduranceFragment. Any other position opens
                // nothing.
                if (position == 0) {
                    start(BalanceFragment.newInstance(clubTraineePhysicalCheck));
                } else if (position == 1) {
                    start(Bpm1Fragment.newInstance(clubTraineePhysicalCheck));
                } else if (position == 2) {
                    start(FlexibleFragment.newInstance(clubTraineePhysicalCheck));
                } else if (position == 3) {
                    start(MuscleStrengthFragment.newInstance(clubTraineePhysicalCheck));
                } else if (position == 4) {
                    start(MuscleEnduranceFragment.newInstance(clubTraineePhysicalCheck));
                }
            }
        });
    }

    private void back() {
        // Pops back to the list when PhysicalFitnessListFragment is on the fragment stack;
        // otherwise the whole activity closes.
        if (findFragment(PhysicalFitnessListFragment.class) == null) {
            _mActivity.finish();
        } else {
            pop();
        }
    }

    private void create() {
        showProgressDialog();
        // Sends the record under the trainee's id; onFinish closes the progress dialog opened
        // above.
        PhysicalRequest.getInstance().addPhysicalCheck(_mActivity, clubTraineeInfo.getId(), clubTraineePhysicalCheck, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String val) {
                super.onSuccess(val);
                // Skips all UI work if the view fields are not bound (never bound, or released in onDestroyView).
                if (toolbar == null) return;

                // Posted in both modes before the branch below.
                EventBus.getDefault().post(new RefreshPhysicalListEvent());
                if (isComprehensive) {
                    // In comprehensive mode the screen stays, covered by rlMask until tv_edit
                    // hides it, and the new id is stored on the record and sent in
                    // ComprehensiveCompleteEvent.
                    rlMask.setVisibility(View.VISIBLE);

                    // val must be the numeric id of the created check, because Long.parseLong
                    // throws on any other reply.
                    clubTraineePhysicalCheck.setId(Long.parseLong(val));


                    EventBus.getDefault().post(new ComprehensiveCompleteEvent(null, null, null, null, Long.parseLong(val)));

                } else {
                    // startWithPop removes this screen, so going back from the result does not
                    // return to the test list.
                    startWithPop(PhysicalFitnessResultFragment.newInstance(
                            Long.parseLong(val), true, false));

                }
            }
        });
    }

    @Subscribe
    public void onEvent(PhysicalCheckUpdateEvent event) {
        // The returned record replaces the shared one, so values a test wrote are carried into the
        // next test and into create().
        clubTraineePhysicalCheck = event.getPhysicalCheck();
        // Relies on selectPos from the last row click; the whole list is redrawn to show the
        // finished state.
        adapter.getData().get(selectPos).setFinish(true);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PhysicalRecyclerviewBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        tvConfirm = binding.tvConfirm;
        rlMask = binding.rlMask;
        // initData runs after the view fields are set because it configures toolbar and rvList.
        initData();
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.tvEdit.setOnClickListener(this::onViewClicked);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
        // Setting toolbar to null is what the check in create()'s onSuccess looks for, so a reply
        // that arrives after the view is gone does no UI work.
        toolbar = null;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // With unfinished tests a dialog offers to continue or to submit anyway. Only its
                // finish(int) callback calls create(); finish(String) does nothing. When all tests
                // are finished the record is submitted directly.
                if (!adapter.isAllFinish()) {
                    UIHelper.create().getHintDialog(_mActivity,
                            "生成报告",
                            "还未完成全部评估项目，是否直接生成报告吗？",
                            "继续测试", "生成报告",
                            new CallBack() {
                                @Override
                                public void finish(String val) {
                                    super.finish(val);
                                }

                                @Override
                                public void finish(int finishType) {
                                    super.finish(finishType);
                                    create();
                                }
                            }
                    );
                    return;
                }
                create();
                break;
            case R.id.tv_edit:
                // Removes the mask shown after a comprehensive submit.
                rlMask.setVisibility(View.GONE);
                break;

        }
    }
}
