/*
 * Shows the basic questionnaire as a list, checks that each question has an answer, and then
 * either opens the risk-question screen or uploads the client's signature and submits.
 * onCreateView copies the binding's views into fields and calls initData. initData registers with
 * EventBus, sets up the toolbar's back handling, and fetches the questions after a short delay.
 * When the loaded questionnaire has no risk questions, the confirm button reads submit and the
 * signature pad appears. Confirming then uploads the signature, stores its URL in
 * submitQuestionnaire, posts the answers, pops, and posts GoToResultEvent. onDestroyView nulls
 * toolbar, and the network callbacks test it to skip work once the view is gone.
 */
package com.tortelin.trainer.assistant.ui.questionnaire;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.questionnaire.MultipleQuestionItemQuickAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.QuestionnaireBaseBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.MultipleQuestionItem;
import com.tortelin.trainer.assistant.domain.questionnaire.Questionnaire;
import com.tortelin.trainer.assistant.domain.questionnaire.SubmitQuestionnaire;
import com.tortelin.trainer.assistant.events.body.ReportAddViewBackEvent;
import com.tortelin.trainer.assistant.events.questionnaire.GoToResultEvent;
import com.tortelin.trainer.assistant.events.questionnaire.RefreshQuestionnaireListEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.QuestionnaireRequest;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ScrollableNestedScrollView;
import com.tortelin.trainer.assistant.widget.SignatureView;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class BaseQuestionFragment extends BaseFragment {
    /**
     * These view fields are filled from the binding in onCreateView before initData reads them.
     */
    CustomToolBar toolbar;
    RecyclerView rvList;
    TextView tvConfirm;
    EmptyLayout mEmptyLayout;
    SignatureView mSignatureView;
    ScrollableNestedScrollView mNestedScrollView;
    private QuestionnaireBaseBinding binding;
    /**
     * Stays null until getQuestion succeeds, and onViewClicked dereferences it, so the confirm
     * button is kept hidden until then.
     */
    Questionnaire questionnaire;
    MultipleQuestionItemQuickAdapter adapter;
    ClubTraineeInfo clubTraineeInfo;
    /**
     * Reused for every attempt; submit clears its basic answers first, so repeated submits do not
     * pile up duplicates.
     */
    SubmitQuestionnaire submitQuestionnaire = new SubmitQuestionnaire();
    /**
     * Directory where the signature bitmap is written as tem.png before upload; the file is
     * deleted once the upload finishes.
     */
    private String filePath = FileUtils.getPrivateSavePath();

    public static BaseQuestionFragment newInstance() {
        return new BaseQuestionFragment();
    }

    /**
     * Runs on the main thread and replaces this fragment with the result screen for the submitted
     * questionnaire.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoToResultEvent e) {
        startWithPop(QuestionnaireResultFragment.newInstance(e.getSubmitQuestionnaire(), true));
    }

    /**
     * Called from onCreateView; the EventBus registration here is paired with the unregister in
     * onDestroyView.
     */
    public void initData() {
        EventBus.getDefault().register(this);
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }
        ((QuestionnaireIndexActivity) _mActivity).tiv.setBg(R.color.colorBlack40);
        tvConfirm.setVisibility(View.GONE);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // One question with at least one answer counts as unsaved progress and triggers
                // the confirmation dialog before leaving.
                boolean has = false;
                for (MultipleQuestionItem item : adapter.getData()) {
                    if (item.getQuestion().getQuestionAndAnswer().getAnswers().size() > 0) {
                        has = true;
                        break;
                    }
                }
                if (has) {
                    // back() runs only from the dialog callback's finish(String), so dismissing
                    // without confirming keeps the user here.
                    UIHelper.create().getHintDialog(_mActivity, "", _mActivity.getString(R.string.unfinish_hint), new CallBack() {
                        @Override
                        public void finish(String s) {
                            super.finish(s);
                            back();
                        }
                    });
                } else {
                    back();
                }
            }
        });
        toolbar.getToolbar().setTitle("基础问卷");
        // Starts with no data; getQuestion fills it once the server responds.
        adapter = new MultipleQuestionItemQuickAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        // setAdapter and setHasFixedSize are repeated with the same values, so the second calls
        // change nothing.
        rvList.setAdapter(adapter);
        rvList.setHasFixedSize(true);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });
        // The fetch is delayed 200 ms on a Handler bound to the calling thread's looper, so the
        // callback runs on the UI thread here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getQuestion();
            }
        }, 200);
    }

    /**
     * If the questionnaire list is in the stack, posts ReportAddViewBackEvent and pops. With
     * RiskQuestionFragment on top it pops twice, 500 ms apart, to close both screens. With no list
     * fragment it finishes the activity.
     */
    private void back() {
        if (findFragment(QuestionnaireListFragment.class) != null) {
            EventBus.getDefault().post(new ReportAddViewBackEvent());
            if (getTopFragment() instanceof RiskQuestionFragment) {
                pop();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pop();
                    }
                }, 500);
            } else {
                pop();
            }
        } else {
            _mActivity.finish();
        }
    }

    private void submit() {
        // Risk answers are set to null because submit is reached only when the questionnaire has
        // no risk questions; basic answers are copied in adapter order.
        submitQuestionnaire.getBasicQuestions().clear();
        submitQuestionnaire.setRiskQuestions(null);
        for (MultipleQuestionItem item :
                adapter.getData()) {
            submitQuestionnaire.getBasicQuestions().add(item.getQuestion().getQuestionAndAnswer());
        }
        showProgressDialog();
        QuestionnaireRequest.getInstance().submitQuestionnaire(_mActivity, clubTraineeInfo.getId(), submitQuestionnaire, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A null toolbar means onDestroyView already ran, so no UI or navigation is
                // attempted.
                if (toolbar == null) {
                    return;
                }
                EventBus.getDefault().post(new RefreshQuestionnaireListEvent());
                pop();
                // The result event is posted 50 ms after the pop and carries the same
                // submitQuestionnaire that was sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new GoToResultEvent(submitQuestionnaire));
                    }
                }, 50);
            }
        });
    }

    public void getQuestion() {
        QuestionnaireRequest.getInstance().getQuestions(_mActivity, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs whether the request succeeded or failed, so the loading layout never stays
                // on screen.
                setEmptyLayoutDismiss(mEmptyLayout);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                if (toolbar == null) {
                    return;
                }
                questionnaire = JsonUtils.object(t, Questionnaire.class);
                // MultipleQuestionItemQuickAdapter.initData wraps the raw basic questions into
                // list items.
                adapter.setNewData(MultipleQuestionItemQuickAdapter.initData(questionnaire.getBasicQuestions()));
                tvConfirm.setVisibility(View.VISIBLE);
                // With no risk questions this screen is the last step, so the button becomes
                // submit and the signature pad is shown and linked to the scroll view.
                if (questionnaire.getRiskQuestions() == null) {
                    tvConfirm.setText("提交");
                    mSignatureView.setVisibility(View.VISIBLE);
                    mSignatureView.setNestedScrollView(mNestedScrollView);
                }

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = QuestionnaireBaseBinding.inflate(inflater, container, false);
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        tvConfirm = binding.tvConfirm;
        mEmptyLayout = binding.el;
        mSignatureView = binding.sv;
        mNestedScrollView = binding.nsv;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Nulling toolbar is the signal the async callbacks check to detect a destroyed view.
        binding = null;
        toolbar = null;
    }

    public void onViewClicked() {
        // flag stays true only if every item has at least one answer; the first empty one shows a
        // single toast and stops the scan.
        boolean flag = true;
        for (MultipleQuestionItem item :
                adapter.getData()) {
            if (item.getQuestion().getQuestionAndAnswer().getAnswers().size() <= 0) {
                flag = false;
                ViewInject.toastError("请完成问题");
                break;
            }
        }
        // With risk questions, valid answers open RiskQuestionFragment with the answered basic
        // items and the risk items, or reveal an existing instance. Without them, the signature is
        // uploaded and then submitted.
        if (questionnaire.getRiskQuestions() != null) {
            if (flag) {
                if (findFragment(RiskQuestionFragment.class) == null) {
                    start(RiskQuestionFragment.newInstance(adapter.getData(), MultipleQuestionItemQuickAdapter.initData(questionnaire.getRiskQuestions())));
                } else {
                    showHideFragment(findFragment(RiskQuestionFragment.class), this);
                }
            }
        } else if (flag) {
            uploadImg();
        }
    }

    public void uploadImg() {
        // A null bitmap means the client has not signed, and only the toast is shown.
        Bitmap signBitmap = mSignatureView.getSignatureBitmap();
        if (signBitmap != null) {
            showUploadProgressDialog();
            FileUtils.bitmapToFile(signBitmap, filePath, "tem.png");
            // Uploads the saved PNG to the "pttool" bucket under a key from
            // AliyunUtils.getObject().
            AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", filePath + "/tem.png", AliyunUtils.getObject(), new CallBack() {
                @Override
                public void progress(long currentSize, long totalSize) {
                    super.progress(currentSize, totalSize);
                    // Percentage from bytes, for example 512 of 2048 gives 512 * 100 / 2048 = 25.
                    setUploadProgress(currentSize * 100 / totalSize, _mActivity.getString(R.string.uplaod_sign_img));
                }


                @Override
                public void finish(String filePath) {
                    super.finish(filePath);
                    // Upload callbacks may arrive off the main thread, so the dialog, file cleanup
                    // and submit are posted to the UI thread.
                    _mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            uploadDialogDismiss();
                            FileUtils.deleteFile(BaseQuestionFragment.this.filePath + "/tem.png");
                            submitQuestionnaire.setSignUrl(filePath);
                            submit();
                        }
                    });

                }

                @Override
                public void error(final String err) {
                    super.finish(err);
                    uploadDialogDismiss();
                    // The host may already be gone when the error arrives, so the toast is skipped
                    // then.
                    if (_mActivity == null) {
                        return;
                    }
                    _mActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            ViewInject.toastError("上传错误:" + err);
                        }
                    });

                }
            });
        } else {
            ViewInject.toastError("请客户签字");
        }
    }
}
