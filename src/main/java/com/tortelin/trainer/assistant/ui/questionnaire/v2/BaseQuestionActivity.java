/*
 * Shows a basic questionnaire for a club trainee, lets the trainer answer it, sign it and submit
 * it. The questionnaire either arrives parcelled in the launch bundle or is fetched by id after a
 * short delay; initList then fills the adapter and, when there are no risk questions, shows the
 * signature pad and turns confirm into a submit button. Confirm validates required answers and
 * either hands off to RiskQuestionActivity or goes through optional trainee creation, signature
 * upload and finally submit. The submit step flattens adapter answers into submitQuestionnaire.
 * submitQuestionnaire, clubTraineeInfo and isAddTrainee are shared across these steps, and
 * EventBus registration follows onResume/onPause.
 */
package com.tortelin.trainer.assistant.ui.questionnaire.v2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.questionnaire.MultipleQuestionItemQuickAdapter;
import com.tortelin.trainer.assistant.adapter.questionnaire.v2.MultipleQuestionItemQuickAdapterV2;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.QuestionnaireBaseBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.MultipleQuestionItem;
import com.tortelin.trainer.assistant.domain.questionnaire.Choice;
import com.tortelin.trainer.assistant.domain.questionnaire.Question;
import com.tortelin.trainer.assistant.domain.questionnaire.Questionnaire;
import com.tortelin.trainer.assistant.domain.questionnaire.SubmitQuestionnaire;
import com.tortelin.trainer.assistant.events.ShowShakeDialogEvent;
import com.tortelin.trainer.assistant.events.body.ReportAddViewBackEvent;
import com.tortelin.trainer.assistant.events.questionnaire.RefreshQuestionnaireListEvent;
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
import com.tortelin.trainer.assistant.ui.questionnaire.QuestionnaireListFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View fields are assigned from the binding in setRootView; initData and every later step
 * dereference them.
 */
public class BaseQuestionActivity extends BaseActivity {
    CustomToolBar toolbar;
    RecyclerView rvList;
    SignatureView mSignatureView;
    ScrollableNestedScrollView nsv;
    TextView tvConfirm;
    EmptyLayout el;
    MultipleQuestionItemQuickAdapterV2 adapter;
    /**
     * Null until filled from intent extras or from getQuestion's response; initList and
     * onViewClicked dereference it.
     */
    Questionnaire questionnaire;
    /**
     * Submission payload built up in steps: id and signUrl in initData, template ids in initList,
     * signUrl again in uploadImg, then answers and title in submit.
     */
    SubmitQuestionnaire submitQuestionnaire = new SubmitQuestionnaire();
    ClubTraineeInfo clubTraineeInfo;
    TextView tvTitleHint;
    /**
     * Set only after addTrainee succeeds; submit's success handler uses it to choose between the
     * trainee detail screen and the result screen.
     */
    boolean isAddTrainee = false;//是否新增学生

    /**
     * Shake events are acted on only while this screen is in the RESUME state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowShakeDialogEvent event) {
        if (activityState == RESUME) {
            showShakeDialog("BaseQuestionActivity");
        }
    }

    /**
     * Creates the trainee from clubTraineeInfo, whose name, phone and sex were filled by the
     * add-trainee dialog. On failure it only closes the progress dialog, so nothing is submitted.
     */
    private void addTrainee() {
        showProgressDialog();
        TraineeRequest.getInstance().addClubTraineeInfo(aty, clubTraineeInfo, true, new HttpCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                dialogDismiss();
                // The server copy replaces the local one so it carries the new trainee id that
                // submit sends.
                clubTraineeInfo = JsonUtils.object(json, ClubTraineeInfo.class);
                isAddTrainee = true;
                uploadImg();
            }
        });
    }


    /**
     * Notifies the list fragment if one is present, closes any open RiskQuestionActivity, then
     * finishes this screen.
     */
    private void back() {
        if (findFragment(QuestionnaireListFragment.class) != null) {
            EventBus.getDefault().post(new ReportAddViewBackEvent());
        }
        KJActivityStack.create().finishActivity(RiskQuestionActivity.class);
        aty.finish();
    }

    /**
     * Stays -1 when the extras lack it; used both to fetch the questionnaire and for the share
     * request.
     */
    long questionnaireId;

    /**
     * Id-only variant: the questionnaire itself is loaded later by getQuestion.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, long questionnaireId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putLong("questionnaireId", questionnaireId);
        ((BaseActivity) activity).showActivity(activity, BaseQuestionActivity.class, bundle);
    }

    /**
     * Variant with a ready questionnaire: getQuestion uses it directly and makes no fetch.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, Questionnaire questionnaire) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("questionnaire", questionnaire);
        ((BaseActivity) activity).showActivity(activity, BaseQuestionActivity.class, bundle);
    }

    /**
     * Falls back to a fixed default title when basicTitle is empty, and hides the hint header when
     * basicContent is empty.
     */
    private void initList() {
        if (!TextUtils.isEmpty(questionnaire.getBasicTitle()))
            toolbar.getToolbar().setTitle(questionnaire.getBasicTitle());
        else
            toolbar.getToolbar().setTitle("基础问卷");
        if (!TextUtils.isEmpty(questionnaire.getBasicContent())) {
            tvTitleHint.setText(questionnaire.getBasicContent());
        } else {
            tvTitleHint.setVisibility(View.GONE);
        }
        // Only basic questions go into this list; risk questions are passed on to
        // RiskQuestionActivity.
        adapter.setNewData(MultipleQuestionItemQuickAdapter.initData(questionnaire.getBasicQuestions()));
        tvConfirm.setVisibility(View.VISIBLE);
        submitQuestionnaire.setBasicTemplateId(questionnaire.getBasicTemplateId());
        submitQuestionnaire.setRiskTemplateId(questionnaire.getRiskTemplateId());

        // With no risk questions this screen is the last step, so the signature pad is shown here.
        if (questionnaire.getRiskQuestions() == null) {
            mSignatureView.setVisibility(View.VISIBLE);
            mSignatureView.setNestedScrollView(nsv);

            // Redraws a signature that was seeded from the passed questionnaire in initData.
            if (!TextUtils.isEmpty(submitQuestionnaire.getSignUrl())) {
                mSignatureView.setSignatureBitmap(submitQuestionnaire.getSignUrl());
            }
            // A trainee id of -1 keeps the confirm button hidden; any other id shows it relabelled
            // for direct submission.
            if (clubTraineeInfo.getId().equals(-1l)) {
                tvConfirm.setVisibility(View.GONE);
            } else
                tvConfirm.setText("提交");
        }
    }

    /**
     * Clears basicQuestions first so a repeated call does not add answers twice; risk questions
     * are left out of this submission.
     */
    private void submit() {
        submitQuestionnaire.getBasicQuestions().clear();
        submitQuestionnaire.setRiskQuestions(null);
        for (MultipleQuestionItem item : adapter.getData()) {

            // Each empty blank answer becomes "<blank name>：--", so a blank named Weight left
            // empty is sent as "Weight：--". Exceptions here are swallowed, so the item is still
            // added below.
            try {
                for (int i = 0; i < item.getQuestion().getBlankFillings().size(); i++) {
                    if (TextUtils.isEmpty(item.getQuestion().getQuestionAndAnswer().getAnswersV2().getAnswers().get(i))) {
                        item.getQuestion().getQuestionAndAnswer().getAnswersV2().getAnswers().set(i, item.getQuestion().getBlankFillings().get(i).getName() + "：--");
                    }
                }
            } catch (Exception e) {
            }
            // Two layouts: children listed directly on the question collect into
            // QuestionAndAnswer.childAnswers, otherwise children hang under choices and collect
            // into answersV2.childAnswers.
            if (item.getQuestion().getChildListV2().size() > 0) {
                item.getQuestion().getQuestionAndAnswer().getChildAnswers().clear();
                for (Question question : item.getQuestion().getChildListV2()) {
                    try {
                        if (question.getBlankFillings().size() > 0) {
                            for (int i = 0; i < question.getBlankFillings().size(); i++) {
                                if (TextUtils.isEmpty(question.getQuestionAndAnswer().getAnswersV2().getAnswers().get(i))) {
                                    question.getQuestionAndAnswer().getAnswersV2().getAnswers().set(i, question.getBlankFillings().get(i).getName() + "：--");
                                }
                            }
                        }
                    } catch (Exception e) {
                        KJLoger.debug(question.getQuestion());
                    }

                    // Only children with at least one answer are attached; their answersV2 answers
                    // are copied into answers2 first.
                    if (question.getQuestionAndAnswer().getAnswersV2().getAnswers().size() > 0) {
                        question.getQuestionAndAnswer().setAnswers2(question.getQuestionAndAnswer().getAnswersV2().getAnswers());
                        item.getQuestion().getQuestionAndAnswer().getChildAnswers().add(question.getQuestionAndAnswer());
                    }
                }
            } else {
                item.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().clear();
                for (Choice choice : item.getQuestion().getChoicesV2()) {
                    for (Question question : choice.getChildList()) {
                        try {
                            if (question.getBlankFillings().size() > 0) {
                                for (int i = 0; i < question.getBlankFillings().size(); i++) {
                                    if (TextUtils.isEmpty(question.getQuestionAndAnswer().getAnswersV2().getAnswers().get(i))) {
                                        question.getQuestionAndAnswer().getAnswersV2().getAnswers().set(i, question.getBlankFillings().get(i).getName() + "：--");
                                    }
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
            // Each entry in answersV2's childAnswers then gets answers2 from its own getAnswers
            // list.
            for (int i = 0; i < item.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().size(); i++) {
                item.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().get(i).setAnswers2(item.getQuestion().getQuestionAndAnswer().getAnswersV2().getChildAnswers().get(i).getAnswers());
            }
            // Top-level answers are appended in adapter order.
            submitQuestionnaire.getBasicQuestions().add(item.getQuestion().getQuestionAndAnswer());
        }
        showProgressDialog();
        // Sends whatever title initList placed on the toolbar, either basicTitle or the default.
        submitQuestionnaire.setBasicTitle(toolbar.getToolbar().getTitle().toString());
        // After addTrainee this id is the one returned by the server.
        QuestionnaireRequest.getInstance().submitQuestionnaire(aty, clubTraineeInfo.getId(), submitQuestionnaire, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (toolbar == null) return;
                // A body of "true" leaves the id unchanged; any other body is parsed as the new
                // id, so "57" gives id 57 for the result screen.
                if (!json.equals("true")) {
                    submitQuestionnaire.setId(Long.parseLong(json));
                }
                EventBus.getDefault().post(new RefreshQuestionnaireListEvent());
                // Closes this screen, any other instance on the stack and a previous result screen
                // before opening the next one.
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

    /**
     * Inflated and assigned in initData before the delayed getQuestion runs, so tvTitleHint exists
     * when initList uses it.
     */
    public View addHeaderView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.questionnaire_head, null, false);
        tvTitleHint = view.findViewById(R.id.tv_title_hint);
        return view;
    }

    public void getQuestion() {

        // A questionnaire passed in the bundle is shown at once with no request.
        if (questionnaire != null) {
            initList();
            emptyLayoutDismiss(el);
            return;
        }
        QuestionnaireRequest.getInstance().getQuestionsUrl2(aty, questionnaireId, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs in onFinish, so the loading layout is dismissed whether the fetch succeeds
                // or fails.
                emptyLayoutDismiss(el);
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (toolbar == null) return;
                questionnaire = JsonUtils.object(json, Questionnaire.class);
                initList();

            }
        });
    }

    /**
     * Overrides the base permission hook so that, after its handling, the share request runs.
     */
    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        shareQuestions();
    }

    @Override
    public void initData() {
        super.initData();

        pageTitle = "问卷调查";
        if (getIntent().getExtras() != null) {
            clubTraineeInfo = getIntent().getExtras().getParcelable("clubTraineeInfo");
            // Defaults to -1 when the key is absent.
            questionnaireId = getIntent().getExtras().getLong("questionnaireId", -1);
            questionnaire = getIntent().getExtras().getParcelable("questionnaire");
        }
        // Seeding the id and signature URL lets a re-edit reuse the earlier signature and carry
        // the questionnaire's id.
        if (questionnaire != null) {
            submitQuestionnaire.setId(questionnaire.getQuestionnaireId());
            submitQuestionnaire.setSignUrl(questionnaire.getSignUrl());
        }
        // Stays hidden until initList decides whether to show it.
        tvConfirm.setVisibility(View.GONE);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of -1, or any exception such as a missing trainee, leaves at once without
                // asking.
                try {
                    if (clubTraineeInfo.getId().equals(-1l)) {
                        back();
                        return;
                    }
                } catch (Exception e) {
                    back();
                    return;
                }

                // Becomes true once any top-level item has at least one answer; that case shows a
                // hint dialog before leaving.
                boolean isUnfinish = false;
                for (MultipleQuestionItem item : adapter.getData()) {
                    if (item.getQuestion().getQuestionAndAnswer().getAnswers().size() > 0) {
                        isUnfinish = true;
                    }
                }
                if (isUnfinish) {
                    UIHelper.create().getHintDialog(aty, "", getString(R.string.unfinish_hint), new CallBack() {
                        @Override
                        public void finish(String content) {
                            super.finish(content);
                            back();
                        }
                    });
                } else {
                    back();
                }


            }
        });
        // The menu item only requests storage permission; the share step follows through
        // getStoragePermission.
        toolbar.setMenu(R.menu.scan_code_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                requestStoragePermission();
                return false;
            }
        });
        // The adapter starts with no data; initList supplies it.
        adapter = new MultipleQuestionItemQuickAdapterV2(null, true);
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(adapter);
        rvList.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls together with the surrounding
        // NestedScrollView.
        rvList.setNestedScrollingEnabled(false);
        adapter.addHeaderView(addHeaderView());
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });

        // A main-thread Handler defers loading by 200 ms, so initData returns before the list is
        // filled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getQuestion();
            }
        }, 200);

    }

    @Override
    public void initWidget() {
        super.initWidget();

    }

    private QuestionnaireBaseBinding binding;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success the first recognized phrase is appended to the EditText saved from
        // StartVoiceRecordEvent, and the cursor moves to the end; any other result code shows an
        // error toast.
        if (requestCode == BaiduVoiceRecognitionUtil.REQUEST_RECOGNIZE_VOICE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> stringArrayList = data.getStringArrayListExtra("results");
                if (stringArrayList != null && stringArrayList.size() > 0) {
                    String result = "";
                    result += stringArrayList.get(0);
                    if (mRecordVoiceEdt != null) {
                        mRecordVoiceEdt.append(result);
                        mRecordVoiceEdt.setSelection(mRecordVoiceEdt.getText().length());
                    }
                }
            } else {
                String Tip = "" + "没有听清您说的话";
                ViewInject.toastError(Tip);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Folder for the temporary signature file tem.png written and deleted by uploadImg.
     */
    private String filePath = FileUtils.getPrivateSavePath();

    /**
     * Assigns every view field that initData and later steps use.
     */
    @Override
    public void setRootView() {
        /**
         * 使用 binding 设置内容布局
         */
        binding = QuestionnaireBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        mSignatureView = binding.sv;
        nsv = binding.nsv;
        tvConfirm = binding.tvConfirm;
        el = binding.el;
    }


    /**
     * A question blocks submission when it is required and has neither answers nor child answers.
     * For items with a child list, each missing required child shows a toast; for plain items the
     * loop stops at the first missing one.
     */
    public void onViewClicked() {
        boolean isCanSubmit = true;
        for (MultipleQuestionItem item : adapter.getData()) {
            if (item.getQuestion().getChildListV2().size() > 0) {
                for (Question question : item.getQuestion().getChildListV2()) {
                    if (question.getRequired() && question.getQuestionAndAnswer().getAnswers().size() <= 0 && question.getQuestionAndAnswer().getChildAnswers().size() <= 0) {
                        isCanSubmit = false;
                        ViewInject.toastError("请完成问题：" + question.getQuestion());
                    }
                }
            } else {
                if (item.getQuestion().getRequired() && item.getQuestion().getQuestionAndAnswer().getAnswers().size() <= 0 && item.getQuestion().getQuestionAndAnswer().getChildAnswers().size() <= 0) {
                    isCanSubmit = false;
                    ViewInject.toastError("请完成问题：" + item.getQuestion().getQuestion());
                    break;
                }
            }
        }
        // Risk questions mean this screen is not the last step, so a valid form moves on to
        // RiskQuestionActivity.
        if (questionnaire.getRiskQuestions() != null) {

            if (isCanSubmit) {
                // An existing RiskQuestionActivity on the stack is brought up again; otherwise a
                // new one gets fresh item lists built from both question sets, plus both template
                // ids.
                if (KJActivityStack.create().findActivity(RiskQuestionActivity.class) != null)
                    showActivity(aty, RiskQuestionActivity.class);
                else
                    RiskQuestionActivity.getNewInstance(aty, submitQuestionnaire.getId(), submitQuestionnaire.getSignUrl(), clubTraineeInfo, MultipleQuestionItemQuickAdapter.initData(questionnaire.getBasicQuestions()), MultipleQuestionItemQuickAdapter.initData(questionnaire.getRiskQuestions()), questionnaire.getBasicTemplateId(), questionnaire.getRiskTemplateId());

            }
        } else {

            if (isCanSubmit) {
                // An id below 1, including -1, means no trainee exists yet: the dialog's name,
                // phone and sex feed addTrainee, which then continues to uploadImg.
                if (clubTraineeInfo.getId() < 1) {
                    UIHelper.create().getAddTraineeDialog(aty, new CallBack() {
                        @Override
                        public void finish(String name, String phone, int sex) {
                            super.finish(name, phone, sex);
                            clubTraineeInfo.setName(name);
                            clubTraineeInfo.setPhone(phone);
                            clubTraineeInfo.setSex(sex);
                            addTrainee();
                        }
                    });
                } else {
                    uploadImg();
                }
            }
        }

    }

    /**
     * Target field for voice input, set by StartVoiceRecordEvent and read in onActivityResult.
     */
    private EditText mRecordVoiceEdt;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartVoiceRecordEvent event) {
        // Remembers the field, then asks for recognition with this activity, whose result comes
        // back through onActivityResult.
        mRecordVoiceEdt = event.getEditText();
        EventBus.getDefault().post(new StartRecognizeVoiceEvent(aty));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so this screen receives events only while it
        // is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        // The soft keyboard is hidden 100 ms after each resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.hideSoftInput(aty);
            }
        }, 100);
    }

    public void shareQuestions() {
        showProgressDialog();
        // The questionnaire id and trainee id are sent, and the JSON reply feeds the scan-code
        // dialog unless the activity is finishing.
        QuestionnaireRequest.getInstance().shareQuestions(aty, questionnaireId, clubTraineeInfo.getId(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (isFinishing()) return;
                UIHelper.create().getQuestionnaireScanCodeDialog(aty, json);
            }
        });
    }

    //上传图片
    public void uploadImg() {
        // A drawn signature is saved as tem.png and uploaded. On the UI thread the temp file is
        // then deleted, the returned URL becomes signUrl and submit runs.
        Bitmap bitm = mSignatureView.getSignatureBitmap();
        if (bitm != null) {
            showUploadProgressDialog();
            FileUtils.bitmapToFile(bitm, filePath, "tem.png");
            AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", filePath + "/tem.png", AliyunUtils.getObject(), new CallBack() {
                @Override
                public void finish(final String responseUrl) {
                    super.finish(responseUrl);
                    aty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadDialogDismiss();
                            FileUtils.deleteFile(filePath + "/tem.png");
                            submitQuestionnaire.setSignUrl(responseUrl);
                            submit();
                        }
                    });
                }

                @Override
                public void error(final String msg) {
                    super.finish(msg);
                    uploadDialogDismiss();
                    Activity activity = aty;
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ViewInject.toastError("上传错误:" + msg);
                        }
                    });
                }

                @Override
                public void progress(long progress, long size) {
                    super.progress(progress, size);
                    // Integer percentage of bytes sent, so 512 of 2048 gives 25.
                    long percent = progress * 100 / size;
                    setUploadProgress(percent, aty.getString(R.string.uplaod_sign_img));
                }
            });
        } else {
            // With no new drawing, a signUrl seeded earlier still allows submission; otherwise the
            // user is asked to sign.
            if (!TextUtils.isEmpty(submitQuestionnaire.getSignUrl())) {
                submit();
            } else
                ViewInject.toastError("请客户签字");
        }
    }


}
