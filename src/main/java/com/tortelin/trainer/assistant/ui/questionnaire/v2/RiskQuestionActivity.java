/*
 * Runs the risk-assessment (PAR-Q) step of a trainee questionnaire. The base and risk question
 * lists arrive in the launch bundle from the previous step. The risk questions are shown in a list
 * under an intro header, with a signature pad and a result panel that switches when any risk
 * answer is "是". Tapping submit checks that every listed question is answered, creates the trainee
 * first if it has no saved id, and uploads the signature bitmap. It then builds one
 * SubmitQuestionnaire from both lists and posts it. EventBus is registered in onResume and
 * unregistered in onPause, so the subscribers here only react while the screen is in the
 * foreground.
 */
package com.tortelin.trainer.assistant.ui.questionnaire.v2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.questionnaire.v2.MultipleQuestionItemQuickAdapterV2;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.QuestionnaireBaseBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.MultipleQuestionItem;
import com.tortelin.trainer.assistant.domain.questionnaire.Choice;
import com.tortelin.trainer.assistant.domain.questionnaire.Question;
import com.tortelin.trainer.assistant.domain.questionnaire.SubmitQuestionnaire;
import com.tortelin.trainer.assistant.events.ShowShakeDialogEvent;
import com.tortelin.trainer.assistant.events.questionnaire.RefreshQuestionnaireListEvent;
import com.tortelin.trainer.assistant.events.questionnaire.UpdateRiskResultEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.StartVoiceRecordEvent;
import com.tortelin.trainer.assistant.events.voice.StartRecognizeVoiceEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.http.request.QuestionnaireRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.BaiduVoiceRecognitionUtil;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ScrollableNestedScrollView;
import com.tortelin.trainer.assistant.widget.SignatureView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RiskQuestionActivity extends BaseActivity {
    TextView tvTitleHint;
    MultipleQuestionItemQuickAdapterV2 adapter;//声明适配器
    CustomToolBar toolbar;
    RecyclerView rvList;
    TextView tvConfirm;
    EmptyLayout mEmptyLayout;
    SignatureView mSignatureView;
    View vResultNo;
    View vResultYes;
    ScrollableNestedScrollView mNestedScrollView;
    private QuestionnaireBaseBinding binding;
    private EditText mRecordVoiceEdt;

    /**
     * Directory where the signature bitmap is written as tem.png before upload; the file is
     * deleted once the upload succeeds.
     */
    private String filePath = FileUtils.getPrivateSavePath();
    /**
     * -1 when the launch bundle carried no id, meaning a new questionnaire; any other value puts
     * the screen in edit mode.
     */
    Long questionnaireId;
    /**
     * Existing signature URL in edit mode; uploadImg lets a submit go through without a new
     * drawing only when this is non-empty.
     */
    String signUrl;
    //提交的问卷数据
    List<MultipleQuestionItem> baseQuestions;
    /**
     * Also the data passed to the adapter, so isAllFinish and isAllNo look at the same answers the
     * user edits.
     */
    List<MultipleQuestionItem> riskQuestions;
    ClubTraineeInfo clubTraineeInfo;
    private Long basicTemplateId;
    private Long riskTemplateId;
    /**
     * One instance is reused for every submit attempt; submit clears its two lists first so that a
     * retry does not append duplicates.
     */
    SubmitQuestionnaire submitQuestionnaire = new SubmitQuestionnaire();
    /**
     * 界面是否显示
     */
    boolean isVisible;
    /**
     * Recomputed by isAllNo(): true when no risk answer list contains "是".
     */
    boolean isAllNo = true;


    /**
     * Set only after addTrainee succeeds; after a successful submit it chooses the trainee detail
     * screen over the result screen.
     */
    boolean isAddTrainee = false;

    /**
     * 在新的意图中使用的静态方法
     *
     * @param activity
     * @param questionnaireId
     * @param signUrl
     */
    public static void getNewInstance(Activity activity, Long questionnaireId, String signUrl, ClubTraineeInfo clubTraineeInfo, List<MultipleQuestionItem> baseQuestions, List<MultipleQuestionItem> riskQuestions, Long basicTemplateId, Long riskTemplateId) {
        // questionnaireId and signUrl are stored only for a non-null id, so initData reads the -1
        // default for new questionnaires. The ArrayList casts require the caller to pass ArrayList
        // instances, and the caller must be a BaseActivity.
        Bundle bundle = new Bundle();
        if (questionnaireId != null) {
            bundle.putLong("questionnaireId", questionnaireId);
            bundle.putString("signUrl", signUrl);
        }
        bundle.putParcelableArrayList("baseQuestions", (ArrayList) baseQuestions);
        bundle.putParcelableArrayList("riskQuestions", (ArrayList) riskQuestions);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        if (basicTemplateId != null)
            bundle.putLong("basicTemplateId", basicTemplateId);
        if (riskTemplateId != null)
            bundle.putLong("riskTemplateId", riskTemplateId);
        ((BaseActivity) activity).showActivity(activity, RiskQuestionActivity.class, bundle);
    }


    /**
     * Stops at the first item with an empty answer list and shows one toast, so a half-finished
     * list reports a single error rather than one per question.
     */
    private boolean isAllFinish() {
        boolean isFinish = true;
        for (MultipleQuestionItem item : adapter.getData()) {
            if (item.getQuestion().getQuestionAndAnswer().getAnswers().size() <= 0) {
                ViewInject.toastError("请完成问题");
                isFinish = false;
                break;
            }
        }
        return isFinish;
    }

    private void isAllNo() {
        // Reset before scanning so the flag reflects the current answers and not an earlier call.
        // Items without a question or QuestionAndAnswer are skipped, and one exact "是" entry in
        // any item is enough to make the flag false.
        isAllNo = true;
        for (MultipleQuestionItem item : riskQuestions) {
            if (item.getQuestion() != null && item.getQuestion().getQuestionAndAnswer() != null) {
                if (item.getQuestion().getQuestionAndAnswer().getAnswers().contains("是")) {
                    isAllNo = false;
                }
            }

        }
    }

    /**
     * 提交数据
     */
    private void submit() {
        // Rebuilt from scratch on each call because submit can run again after a failed request.
        submitQuestionnaire.getBasicQuestions().clear();
        submitQuestionnaire.getRiskQuestions().clear();

        for (MultipleQuestionItem item : baseQuestions) {
            //填空题
            try {
                // Each empty blank-filling answer is replaced by "<blank name>：--", so a blank
                // named Height with no answer is sent as "Height：--". Any exception, for example
                // from an answer list shorter than the blank list, is swallowed and the item is
                // still submitted.
                for (int j = 0; j < item.getQuestion().getBlankFillings().size(); j++) {
                    if (TextUtils.isEmpty(item.getQuestion().getQuestionAndAnswer().getAnswersV2().getAnswers().get(j))) {
                        item.getQuestion().getQuestionAndAnswer().getAnswersV2().getAnswers().set(j, item.getQuestion().getBlankFillings().get(j).getName() + "："+"--");
                    }
                }
            } catch (Exception ignored) {
            }

            // Child questions attached directly to the question are collected into
            // QuestionAndAnswer.childAnswers. Otherwise the children hang off the choices and go
            // into answersV2.childAnswers.
            if (item.getQuestion().getChildListV2().size() > 0) {
                item.getQuestion().getQuestionAndAnswer().getChildAnswers().clear();
                for (Question question : item.getQuestion().getChildListV2()) {
                    try {
                        if (question.getBlankFillings().size() > 0) {
                            for (int i = 0; i < question.getBlankFillings().size(); i++) {
                                if (TextUtils.isEmpty(question.getQuestionAndAnswer().getAnswersV2().getAnswers().get(i)))
                                    question.getQuestionAndAnswer().getAnswersV2().getAnswers().set(i, question.getBlankFillings().get(i).getName() + "："+"--");
                            }
                        }
                    } catch (Exception e) {
                        // A failing child is only logged. The loop continues so that one malformed
                        // child does not block the rest.
                        KJLoger.debug(question.getQuestion());
                    }
                    // Only children with at least one answer are included, and their answersV2
                    // answers are copied into answers2 first.
                    if (question.getQuestionAndAnswer().getAnswersV2().getAnswers().size() > 0) {
                        question.getQuestionAndAnswer().setAnswers2(question.getQuestionAndAnswer().getAnswersV2().getAnswers());
                        item.getQuestion().getQuestionAndAnswer().getChildAnswers().add(question.getQuestionAndAnswer());
                    }

                }
            } else {
                // Walks the children of every choice in choicesV2. Unanswered children are dropped
                // by the size check below.
                item.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().clear();
                for (Choice choice : item.getQuestion().getChoicesV2()) {
                    for (Question question : choice.getChildList()) {
                        try {
                            if (question.getBlankFillings().size() > 0) {
                                for (int i = 0; i < question.getBlankFillings().size(); i++) {
                                    if (TextUtils.isEmpty(question.getQuestionAndAnswer().getAnswersV2().getAnswers().get(i)))
                                        question.getQuestionAndAnswer().getAnswersV2().getAnswers().set(i, question.getBlankFillings().get(i).getName() + "："+"--");
                                }
                            }
                        } catch (Exception e) {
                            KJLoger.debug(question.getQuestion());
                        }
                        if (question.getQuestionAndAnswer().getAnswersV2().getAnswers().size() > 0) {
                            question.getQuestionAndAnswer().setAnswers2(question.getQuestionAndAnswer().getAnswersV2().getAnswers());
                            item.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().add(question.getQuestionAndAnswer());
                        }
                    }
                }
            }

            // Runs after either branch. Each entry in answersV2's child answers gets answers2 set
            // again, this time from its getAnswers() list.
            for (int j = 0; j < item.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().size(); j++) {
                item.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().get(j).setAnswers2(item.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().get(j).getAnswers());
            }
            // The item's own QuestionAndAnswer object, as changed above, is what gets sent.
            submitQuestionnaire.getBasicQuestions().add(item.getQuestion().getQuestionAndAnswer());
        }
        // Risk answers are sent as they are, without the blank placeholders used for base
        // questions.
        for (MultipleQuestionItem item : riskQuestions) {
            submitQuestionnaire.getRiskQuestions().add(item.getQuestion().getQuestionAndAnswer());
        }
        showProgressDialog();
        QuestionnaireRequest.getInstance().submitQuestionnaire(aty, clubTraineeInfo.getId(), submitQuestionnaire, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The progress dialog is dismissed in onFinish, so it closes whether the request
                // succeeds or fails.
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (toolbar == null)
                    return;
                //新问卷
                if (!t.equals("true")) {
                    submitQuestionnaire.setId(Long.parseLong(t));
                }
                EventBus.getDefault().post(new RefreshQuestionnaireListEvent());
                // Closes this screen and any open base-question and result screens before opening
                // the next one, so back navigation does not return to stale questionnaire pages.
                aty.finish();
                KJActivityStack.create().finishActivity(BaseQuestionActivity.class);
                KJActivityStack.create().finishActivity(QuestionnaireResultActivity.class);
                if (isAddTrainee) {
                    TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
                } else {
                    QuestionnaireResultActivity.getNewInstance(aty, clubTraineeInfo, submitQuestionnaire, true);
                }
            }
        });
    }

    @Override
    public void setRootView() {
        // The binding's views are cached in fields, and the binding is released in onDestroy.
        binding = QuestionnaireBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        tvConfirm = binding.tvConfirm;
        mEmptyLayout = binding.el;
        mSignatureView = binding.sv;
        vResultNo = binding.vResultNo.getRoot();
        vResultYes = binding.vResultYes.getRoot();
        mNestedScrollView = binding.nsv;
    }

    public View addHeaderView() {
        // Inflated with no parent because the adapter attaches it as a list header in initData.
        View view = LayoutInflater.from(aty).inflate(R.layout.questionnaire_head, null, false);
        tvTitleHint = view.findViewById(R.id.tv_title_hint);
        tvTitleHint.setText(" 对于大多数人来说，运动是安全的。而对某些人来说，在明显增加体力活动前应先征求医生的意见。" +
                " 如果你计划参加健身运动，请先回答下表中的7个问题。如果你的年龄在15-69岁之间，PAR-Q会告诉你运动前是否需要咨询医生。如果你超过了69岁，且没有体力活动习惯，那么请咨询医生。回答问题最好依据你的一般感觉。请仔细阅读并诚实回答每一个问题：选择是或否。");
        return view;
    }


    @Override
    public void initWidget() {
        super.initWidget();
    }


    @Override
    public void initData() {
        super.initData();
        pageTitle = "风险评估";
        tvConfirm.setText(R.string.submit);
        mEmptyLayout.dismiss();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getLong without a default returns 0, so missing template ids become 0, while
            // a missing questionnaireId becomes -1.
            questionnaireId = bundle.getLong("questionnaireId", -1L);
            signUrl = bundle.getString("signUrl");
            baseQuestions = bundle.getParcelableArrayList("baseQuestions");
            riskQuestions = bundle.getParcelableArrayList("riskQuestions");
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            basicTemplateId = bundle.getLong("basicTemplateId");
            riskTemplateId = bundle.getLong("riskTemplateId");
        }
        submitQuestionnaire.setBasicTemplateId(basicTemplateId);
        submitQuestionnaire.setRiskTemplateId(riskTemplateId);
        // Edit mode: the existing id and signature URL are kept, and the pad is preloaded from
        // that URL.
        if (!questionnaireId.equals(-1L)) {
            submitQuestionnaire.setId(questionnaireId);
            submitQuestionnaire.setSignUrl(signUrl);
            mSignatureView.setSignatureBitmap(signUrl);
        }
        toolbar.setBlackTheme();
        // Navigation opens BaseQuestionActivity instead of just finishing this screen.
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivity(aty, BaseQuestionActivity.class);
            }
        });
        toolbar.getToolbar().setTitle("风险评估（PAR-Q）");
        adapter = new MultipleQuestionItemQuickAdapterV2(riskQuestions, true);
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        adapter.addHeaderView(addHeaderView());
        rvList.setAdapter(adapter);
        rvList.setHasFixedSize(true);
        mSignatureView.setVisibility(View.VISIBLE);
        mSignatureView.setNestedScrollView(mNestedScrollView);
        // A trainee id of exactly -1 hides the submit button. Other ids below 1 still reach the
        // add-trainee dialog in onViewClicked.
        if (clubTraineeInfo.getId().equals(-1L)) {
            tvConfirm.setVisibility(View.GONE);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        // Sets the result panel from any answers already present in the passed-in risk list.
        showResultHint();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first recognition result is appended to the field captured by the
        // StartVoiceRecordEvent handler, and the cursor moves to the end. A non-OK result only
        // shows a toast, and errorCode is always empty.
        if (requestCode == BaiduVoiceRecognitionUtil.REQUEST_RECOGNIZE_VOICE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> results = data.getStringArrayListExtra("results");
                if (results != null && results.size() > 0) {
                    String resultStr = "" + results.get(0);
                    if (mRecordVoiceEdt != null) {
                        mRecordVoiceEdt.append(resultStr);
                        mRecordVoiceEdt.setSelection(mRecordVoiceEdt.getText().length());
                    }
                }
            } else {
                String errorCode = "";
                ViewInject.toastError(errorCode + "没有听清您说的话");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartVoiceRecordEvent event) {
        // The target field is stored before recognition starts so onActivityResult knows where to
        // put the text.
        mRecordVoiceEdt = event.getEditText();
        EventBus.getDefault().post(new StartRecognizeVoiceEvent(aty));
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume. Events posted while the screen is paused, such
        // as UpdateRiskResultEvent, are not received here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Hides the soft keyboard 100 ms after resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.hideSoftInput(aty);
            }
        }, 100);
    }
    public void onViewClicked() {
        if (isAllFinish()) {
            // An id below 1 means the trainee is not saved yet. The dialog's first string is
            // stored as the name, the second as the phone and the int as the sex, and then the
            // trainee is created before the upload.
            if (clubTraineeInfo.getId() < 1) {
                UIHelper.create().getAddTraineeDialog(aty, new CallBack() {
                    @Override
                    public void finish(String e, String sEmail, int s) {
                        super.finish(e, sEmail, s);
                        clubTraineeInfo.setName(e);
                        clubTraineeInfo.setPhone(sEmail);
                        clubTraineeInfo.setSex(s);
                        addTrainee();
                    }
                });
            } else {
                uploadImg();
            }
        }
    }

    /**
     * A failure only closes the dialog, so the user can tap submit again.
     */
    private void addTrainee() {
        showProgressDialog();
        TraineeRequest.getInstance().addClubTraineeInfo(aty, clubTraineeInfo, true, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                dialogDismiss();
                // The server's copy replaces the local trainee so that submit uses the newly
                // assigned id.
                clubTraineeInfo = JsonUtils.object(t, ClubTraineeInfo.class);
                isAddTrainee = true;
                uploadImg();
            }
        });
    }


    /**
     * Shows exactly one of the two result panels, based on the flag that isAllNo() has just
     * computed.
     */
    public void showResultHint() {
        isAllNo();
        if (isAllNo) {
            vResultNo.setVisibility(View.VISIBLE);
            vResultYes.setVisibility(View.GONE);
        } else {
            vResultYes.setVisibility(View.VISIBLE);
            vResultNo.setVisibility(View.GONE);
        }

    }

    public void uploadImg() {
        //客户签名
        Bitmap bitmap = mSignatureView.getSignatureBitmap();
        // With a drawn signature, the bitmap goes to tem.png and is uploaded to the "pttool"
        // bucket under a key from AliyunUtils.getObject(). The callbacks switch to the UI thread
        // before touching views.
        if (bitmap != null) {
            showUploadProgressDialog();
            FileUtils.bitmapToFile(bitmap, filePath, "tem.png");
            AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", filePath + "/tem.png", AliyunUtils.getObject(), new CallBack() {

                @Override
                public void error(final String content) {
                    super.finish(content);
                    uploadDialogDismiss();
                    if (aty == null)
                        return;
                    aty.runOnUiThread(new Runnable() {
                        @Override

                        public void run() {
                            ViewInject.toastError("上传错误:" + content);
                        }
                    });
                }

                @Override
                public void finish(final String content) {
                    super.finish(content);
                    aty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadDialogDismiss();
                            FileUtils.deleteFile(filePath + "/tem.png");
                            // The uploaded file's URL returned by the callback becomes the
                            // questionnaire's signature before submit runs.
                            submitQuestionnaire.setSignUrl(content);
                            submit();

                        }
                    });
                }

                @Override
                public void progress(final long cur, final long max) {
                    super.progress(cur, max);
                    // Percent is cur * 100 / max in integer arithmetic, so 512 of 2048 bytes shows
                    // 25.
                    setUploadProgress(cur * 100 / max, aty.getString(R.string.uplaod_sign_img));
                }
            });
        } else {
            //edit状态下 未签名，直接提交
            if (TextUtils.isEmpty(signUrl)) {
                ViewInject.toastError("请客户签字");
            } else
                submit();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateRiskResultEvent event) {
        // Lets answer changes elsewhere refresh the result panel while this screen is resumed.
        showResultHint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowShakeDialogEvent event) {
        // The shake dialog opens only while this screen is resumed, so a background instance
        // ignores the event.
        if (activityState == RESUME)
            showShakeDialog("RiskQuestionActivity");
    }
}
