/*
 * Shows the risk questions of a two-step questionnaire, collects a signature, uploads the
 * signature image and then submits both the base and the risk answers. The question lists come
 * from the fragment arguments, and the trainee comes from the host activity's intent. The confirm
 * button runs isAllFinish and then uploadImg. uploadImg saves the signature bitmap to a private
 * file and uploads it. When the upload finishes it stores the returned URL and calls submit.
 * submit rebuilds the shared SubmitQuestionnaire, posts it, and on success broadcasts a refresh
 * event and pops. 50 ms later it posts a GoToResultEvent with the submitted data.
 */
package com.tortelin.trainer.assistant.ui.questionnaire;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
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
import com.tortelin.trainer.assistant.domain.questionnaire.SubmitQuestionnaire;
import com.tortelin.trainer.assistant.events.questionnaire.GoToResultEvent;
import com.tortelin.trainer.assistant.events.questionnaire.RefreshQuestionnaireListEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.http.request.QuestionnaireRequest;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ScrollableNestedScrollView;
import com.tortelin.trainer.assistant.widget.SignatureView;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class RiskQuestionFragment extends BaseFragment {

    private QuestionnaireBaseBinding binding;
    CustomToolBar toolbar;
    RecyclerView rvList;
    TextView tvConfirm;
    EmptyLayout mEmptyLayout;
    SignatureView mSignatureView;
    ScrollableNestedScrollView mNestedScrollView;
    /**
     * This is the directory for the temporary signature file "tem.png", which is deleted after a
     * successful upload.
     */
    private String filePath = FileUtils.getPrivateSavePath();
    MultipleQuestionItemQuickAdapter adapter;
    List<MultipleQuestionItem> baseQuestions, riskQuestions;
    ClubTraineeInfo clubTraineeInfo;
    /**
     * One instance is reused across attempts. submit clears its two answer lists before refilling
     * them, so a retry does not duplicate answers.
     */
    SubmitQuestionnaire submitQuestionnaire = new SubmitQuestionnaire();

    /**
     * Only the adapter's data, which is the risk questions, is checked. It toasts and returns
     * false at the first question with no answers, and an empty list passes.
     */
    private boolean isAllFinish() {
        for (MultipleQuestionItem multipleQuestionItem : adapter.getData()) {
            if (multipleQuestionItem.getQuestion().getQuestionAndAnswer().getAnswers().size() <= 0) {
                ViewInject.toastError("请完成问题");
                return false;
            }
        }
        return true;
    }

    /**
     * Both lists are cast to ArrayList, so callers must pass ArrayList instances whose elements
     * are Parcelable, or the cast throws.
     */
    public static RiskQuestionFragment newInstance(List<MultipleQuestionItem> baseQuestions, List<MultipleQuestionItem> riskQuestions) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("baseQuestions", (ArrayList<? extends Parcelable>) baseQuestions);
        args.putParcelableArrayList("riskQuestions", (ArrayList<? extends Parcelable>) riskQuestions);
        RiskQuestionFragment fragment = new RiskQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment without arguments, so initData leaves baseQuestions and riskQuestions
     * unset.
     */
    public static RiskQuestionFragment newInstance() {
        return new RiskQuestionFragment();
    }

    /**
     * Copies each item's QuestionAndAnswer into the submit payload, base questions first and then
     * risk questions. The answers come from both steps even though only the risk list is shown
     * here.
     */
    private void submit() {
        submitQuestionnaire.getBasicQuestions().clear();
        submitQuestionnaire.getRiskQuestions().clear();
        for (MultipleQuestionItem multipleQuestionItem : baseQuestions) {
            submitQuestionnaire.getBasicQuestions().add(multipleQuestionItem.getQuestion().getQuestionAndAnswer());
        }
        for (MultipleQuestionItem multipleQuestionItem : riskQuestions) {
            submitQuestionnaire.getRiskQuestions().add(multipleQuestionItem.getQuestion().getQuestionAndAnswer());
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
                // onDestroyView nulls toolbar, so a response that arrives after the view is gone
                // skips the event, the pop and the delayed post.
                if (toolbar == null) return;
                EventBus.getDefault().post(new RefreshQuestionnaireListEvent());
                pop();
                // The delay posts GoToResultEvent 50 ms after pop() is requested. It carries the
                // same payload, including the sign URL set before submit.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        EventBus.getDefault().post(new GoToResultEvent(submitQuestionnaire));
                    }
                }, 50L);
            }
        });
    }

    /**
     * This runs from onCreateView, so the arguments and intent are re-read each time the view is
     * created.
     */
    public void initData() {
        tvConfirm.setText(R.string.submit);
        mEmptyLayout.dismiss();
        Bundle bundle = getArguments();
        if (bundle != null) {
            baseQuestions = bundle.getParcelableArrayList("baseQuestions");
            riskQuestions = bundle.getParcelableArrayList("riskQuestions");
        }
        // The trainee comes from the host activity's "clubTraineeInfo" extra, and its id is used
        // in the submit request.
        Intent intent = _mActivity.getIntent();
        Bundle bundle1 = intent.getExtras();
        if (bundle1 != null) {
            clubTraineeInfo = bundle1.getParcelable("clubTraineeInfo");
        }

        toolbar.setBlackTheme();

        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation shows BaseQuestionFragment and hides this fragment instead of
                // popping it, so both fragments keep their answers.
                showHideFragment(findFragment(BaseQuestionFragment.class), findFragment(RiskQuestionFragment.class));
            }
        });
        toolbar.getToolbar().setTitle("风险评估");

        // Only the risk questions are shown here. The base questions are kept solely so submit can
        // include them.
        adapter = new MultipleQuestionItemQuickAdapter(riskQuestions);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(adapter);
        rvList.setHasFixedSize(true);
        mSignatureView.setVisibility(View.VISIBLE);
        mSignatureView.setNestedScrollView(mNestedScrollView);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    @Override
    @Nullable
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
        binding = null;
        toolbar = null;
    }

    public void onViewClicked() {
        // The upload, and therefore the submit, starts only when every displayed question has an
        // answer.
        if (isAllFinish()) uploadImg();
    }

    public void uploadImg() {
        Bitmap bitmap = mSignatureView.getSignatureBitmap();
        // A null bitmap means nothing was signed, so a toast is shown and no upload starts.
        if (bitmap == null) {
            ViewInject.toastError("请客户签字");
        } else {
            showUploadProgressDialog();
            // The bitmap is written to filePath/tem.png, which is the same path that is uploaded
            // below and deleted in finish.
            FileUtils.bitmapToFile(bitmap, filePath, "tem.png");
            AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", filePath + "/tem.png", AliyunUtils.getObject(), new CallBack() {
                @Override
                public void progress(long bytes, long total) {
                    super.progress(bytes, total);
                    // The percentage uses integer division. For example, 512 of 2048 bytes gives
                    // 512*100/2048 = 25.
                    setUploadProgress(bytes * 100 / total, _mActivity.getString(R.string.uplaod_sign_img));
                }

                @Override
                public void error(String message) {
                    super.finish(message);
                    uploadDialogDismiss();
                    // The callback may arrive after the fragment has detached. The toast is posted
                    // to the UI thread, and only while an activity is still attached.
                    if (_mActivity == null) return;
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewInject.toastError("上传错误:" + message);
                        }
                    });

                }

                @Override
                public void finish(String s) {
                    super.finish(s);
                    // The result is handled on the UI thread. The sign URL s is stored before
                    // submit() runs, so the payload includes it.
                    _mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadDialogDismiss();
                            FileUtils.deleteFile(filePath + "/tem.png");
                            submitQuestionnaire.setSignUrl(s);
                            submit();
                        }
                    });
                }
            });
        }
    }
}
