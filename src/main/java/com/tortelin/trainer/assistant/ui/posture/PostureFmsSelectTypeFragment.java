/*
 * Lets the user pick FMS test items, record each one in a separate test screen and submit the
 * whole evaluation. The adapter's rows 0 to 6 map by index onto the FmsEvaluate fields from deep
 * squat to rotary stability. initData restores them from a saved draft. Each
 * FmsEvaluateUpdateEvent writes the edited item into the row chosen by the last click, rebuilds
 * the evaluation and saves the draft. Confirm submits the evaluation; on success the draft is
 * deleted, FmsEvaluateRefreshEvent makes the list reload, and the screen either shows a mask in
 * comprehensive mode or goes back and opens the report.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.PostureFmsTypeAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PostureFmsSelectTypeBinding;
import com.tortelin.trainer.assistant.db.dao.BackUpDataDao;
import com.tortelin.trainer.assistant.domain.BackUpData;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.posture.fms.FmsEvaluate;
import com.tortelin.trainer.assistant.enums.ActivityType;
import com.tortelin.trainer.assistant.events.comprehensives.ComprehensiveCompleteEvent;
import com.tortelin.trainer.assistant.events.posture.CloseFmsSelectTypeEvent;
import com.tortelin.trainer.assistant.events.posture.FmsEvaluateRefreshEvent;
import com.tortelin.trainer.assistant.events.posture.FmsEvaluateUpdateEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewReportShareActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FMS 测试项选择
 */

public class PostureFmsSelectTypeFragment extends BaseFragment {

    CustomToolBar toolbar;
    RecyclerView rvList;
    TextView tvConfirm;
    EditText edtComment;
    RelativeLayout rlMask;

    PostureFmsTypeAdapter mAdapter;
    /**
     * Evaluation being built; replaced by the restored draft in initData and refreshed from the
     * adapter rows on each update.
     */
    FmsEvaluate fmsEvaluate = new FmsEvaluate();
    ClubTraineeInfo clubTraineeInfo;

    /**
     * Row of the last item click, -1 until then; onEvent(FmsEvaluateUpdateEvent) writes to this
     * index, so an update must follow a click.
     */
    private int selectPos = -1;
    private PostureFmsSelectTypeBinding binding;
    /**
     * Draft record keyed by trainee id and the FMS activity type; built unsaved when no draft
     * exists and stored on the first update.
     */
    BackUpData backUpData;
    BackUpDataDao backUpDataDao = new BackUpDataDao();
    /**
     * Set through newInstance(true); it hides the toolbar, opens test items as an activity, labels
     * confirm as save and changes what a successful submit does.
     */
    boolean isComprehensive;

    public static PostureFmsSelectTypeFragment newInstance() {
        return new PostureFmsSelectTypeFragment();
    }

    public static PostureFmsSelectTypeFragment newInstance(boolean isComprehensive) {
        PostureFmsSelectTypeFragment fragment = new PostureFmsSelectTypeFragment();
        Bundle args = new Bundle();
        args.putBoolean("isComprehensive", isComprehensive);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from onCreateView after the view fields are set; the intent must carry
     * clubTraineeInfo, since its id keys the draft and the submit request.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (null != bundle) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }
        Bundle arguments = getArguments();
        if (null != arguments) {
            isComprehensive = arguments.getBoolean("isComprehensive");
        }
        if (isComprehensive) {
            toolbar.setVisibility(View.GONE);
            // Set again after a draft is restored, because restoring replaces this object.
            fmsEvaluate.setComprehensive(isComprehensive);
        }
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the adapter reports isHaveFinish, a hint dialog must be confirmed before
                // leaving.
                if (mAdapter.isHaveFinish()) {
                    UIHelper.create().getHintDialog(_mActivity, "", _mActivity.getString(R.string.unfinish_hint), new CallBack() {
                        @Override
                        public void finish(String str) {
                            super.finish(str);
                            back();
                        }
                    });
                } else {
                    back();
                }

            }
        });
        toolbar.getToolbar().setTitle(_mActivity.getString(R.string.fms_evaluate));
        pageTitle = toolbar.getToolbar().getTitle().toString();
        mAdapter = new PostureFmsTypeAdapter(PostureFmsTypeAdapter.initData());
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPos = position;
                if (isComprehensive) {
                    // Both paths pass selectPos; the edited item comes back through
                    // FmsEvaluateUpdateEvent.
                    PostureFmsTestActivity.getNewInstance(_mActivity, mAdapter.getItem(position), selectPos);
                } else {
                    start(PostureFmsFragment.newInstance(mAdapter.getItem(position), selectPos));
                }
            }
        });
        backUpData = backUpDataDao.query(clubTraineeInfo.getId(), ActivityType.FMS_EVALUATE.value());
        if (null != backUpData) {
            try {
                fmsEvaluate = JsonUtils.object(backUpData.getData(), FmsEvaluate.class);
                // Relies on the adapter's initial list holding at least seven rows in this fixed
                // order.
                mAdapter.getData().set(0, fmsEvaluate.getDeepSquat());
                mAdapter.getData().set(1, fmsEvaluate.getCrossFrameStep());
                mAdapter.getData().set(2, fmsEvaluate.getSplitLegSquat());
                mAdapter.getData().set(3, fmsEvaluate.getShoulderFlexibility());
                mAdapter.getData().set(4, fmsEvaluate.getStraightKneeLiftLeg());
                mAdapter.getData().set(5, fmsEvaluate.getBodyStabilityPushup());
                mAdapter.getData().set(6, fmsEvaluate.getRotaryStability());
            } catch (Exception e) {
                // A failed parse or restore starts a fresh evaluation instead of propagating the
                // exception.
                fmsEvaluate = new FmsEvaluate();
            }
            fmsEvaluate.setComprehensive(isComprehensive);

        } else {
            // Not stored yet: backUpDataDao.add in onEvent persists it when the first item is
            // edited.
            backUpData = new BackUpData(clubTraineeInfo.getId(), JsonUtils.toJson(fmsEvaluate), ActivityType.FMS_EVALUATE.value());
        }
        if (isComprehensive) {
            tvConfirm.setText(R.string.save);
        }
    }

    /**
     * Pops back to the list when it is already in the stack; otherwise replaces this fragment with
     * a new list.
     */
    private void back() {
        PostureFmsListFragment fragment = findFragment(PostureFmsListFragment.class);
        if (fragment == null) {
            startWithPop(PostureFmsListFragment.newInstance());
        } else {
            pop();
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PostureFmsSelectTypeBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        tvConfirm = binding.tvConfirm;
        edtComment = binding.edtComment;
        rlMask = binding.rlMask;

        tvConfirm.setOnClickListener(v -> onViewClicked(v));
        binding.tvEdit.setOnClickListener(v -> onViewClicked(v));
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FmsEvaluateUpdateEvent event) {
        // Example: after a click on row 3, the returned item replaces row 3 and becomes the
        // shoulder flexibility value, then all seven rows are copied into the evaluation and the
        // whole evaluation is saved as the draft JSON.
        mAdapter.getData().set(selectPos, event.getFmsItem());
        fmsEvaluate.setDeepSquat(mAdapter.getItem(0));
        fmsEvaluate.setCrossFrameStep(mAdapter.getItem(1));
        fmsEvaluate.setSplitLegSquat(mAdapter.getItem(2));
        fmsEvaluate.setShoulderFlexibility(mAdapter.getItem(3));
        fmsEvaluate.setStraightKneeLiftLeg(mAdapter.getItem(4));
        fmsEvaluate.setBodyStabilityPushup(mAdapter.getItem(5));
        fmsEvaluate.setRotaryStability(mAdapter.getItem(6));
        backUpData.setData(JsonUtils.toJson(fmsEvaluate));
        backUpDataDao.add(backUpData);
        mAdapter.notifyDataSetChanged();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The comment text goes into the evaluation only here, just before submit.
                fmsEvaluate.setSuggestion(edtComment.getText().toString());
                create();
                break;
            case R.id.tv_edit:
                // Hides the mask that a comprehensive save shows.
                rlMask.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseFmsSelectTypeEvent event) {
        // Lets another screen close this one through the bus.
        pop();
    }

    /**
     * Submits the evaluation under a progress dialog; the response body is read as the new record
     * id.
     */
    private void create() {
        showProgressDialog();
        PostureRequest.getInstance().addFmsEvaluate(_mActivity, clubTraineeInfo.getId(), fmsEvaluate, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(final String t) {
                super.onSuccess(t);
                // binding is null after onDestroyView, so a response for a destroyed view is
                // dropped.
                if (binding == null) {
                    return;
                }
                dialogDismiss();
                // Deleting the draft means the next visit starts with empty items.
                backUpDataDao.delete(clubTraineeInfo.getId(), ActivityType.FMS_EVALUATE.value());
                EventBus.getDefault().post(new FmsEvaluateRefreshEvent());
                if (isComprehensive) {
                    rlMask.setVisibility(View.VISIBLE);
                    // Long.parseLong throws NumberFormatException if the body is not a plain
                    // number.
                    fmsEvaluate.setId(Long.parseLong(t));
                    EventBus.getDefault().post(new ComprehensiveCompleteEvent(null, null, null, Long.parseLong(t), null));
                } else {
                    // back() is called first; the report is opened by a Runnable posted 10 ms
                    // later to the looper of the thread running this callback.
                    back();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            long fmsId = Long.parseLong(t);
                            WebViewReportShareActivity.getNewInstance(_mActivity, _mActivity.getString(R.string.fms_evaluate_report), String.format(WebViewReportShareActivity.fmsUrl, fmsId, CipherUtils.getViewRptToken(fmsId)),
                                    String.format(PostureRequest.getInstance().notifyFmsUrl, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), fmsId), clubTraineeInfo.getId());
                        }
                    }, 10);
                }
            }
        });
    }

}
