/*
 * Entry activity of the questionnaire flow: it reads the trainee and routing extras and decides
 * which screen to show. A launch with a non-empty trainer phone must pass three checks: a matching
 * store, a saved login token, and the main index activity being in the stack. Routing then picks
 * one of four paths: fetch the trainee by SaaS id and load the list fragment, open one
 * questionnaire's result, fetch the club's questionnaire types to start a base questionnaire, or
 * load the list fragment directly. The chosen trainee is stored in UserInfoManager. The
 * TraineeInfoView header is public, so fragments restyle it, and an EventBus event shows or hides
 * it.
 */
package com.tortelin.trainer.assistant.ui.questionnaire;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PhysicalIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionRelation;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionnaireLight;
import com.tortelin.trainer.assistant.events.ShowOrHiddenTraineeInfoEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.QuestionnaireRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.LoginActivity;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;
import com.tortelin.trainer.assistant.ui.StartActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.questionnaire.v2.BaseQuestionActivity;
import com.tortelin.trainer.assistant.ui.questionnaire.v2.QuestionnaireResultActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.TraineeInfoView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionnaireIndexActivity extends BaseActivity {

    /**
     * Public so hosted fragments can read it; replaced by a placeholder with id -1 when no trainee
     * was passed.
     */
    public ClubTraineeInfo clubTraineeInfo;
    FrameLayout flContainer;
    /**
     * Public because fragments such as BaseQuestionFragment change its background.
     */
    public TraineeInfoView tiv;
    List<QuestionnaireLight> questionnaireLights;
    private long questionnaireId;
    /**
     * These three values come only from external-launch extras and default to 0 or empty.
     */
    private long sassCenterId = 0;
    private long saasTraineeId = 0;
    private String sassTrainerPhone = "";
    private int appType;
    private PhysicalIndexBinding binding;
    /**
     * Set on each early exit from initData.
     */
    boolean isDestroy = false;
    /**
     * Every overload stores the trainee under "clubTraineeInfo", the key initData reads back.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) aty).showActivity(aty, QuestionnaireIndexActivity.class, bundle);
    }

    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, List<QuestionnaireLight> questionnaireLights) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        // The cast requires the caller's list to be an ArrayList, or it throws ClassCastException.
        bundle.putParcelableArrayList("questionnaireLights", (ArrayList<? extends Parcelable>) questionnaireLights);
        ((BaseActivity) aty).showActivity(aty, QuestionnaireIndexActivity.class, bundle);
    }

    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, Long questionnaireId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        // The Long is unboxed by putLong, so a null id throws; initData treats 0 as no
        // questionnaire.
        bundle.putLong("questionnaireId", questionnaireId);
        ((BaseActivity) aty).showActivity(aty, QuestionnaireIndexActivity.class, bundle);
    }

    /**
     * Takes a prepared bundle, the form that can carry the saas*, sassTrainerPhone and appType
     * keys.
     */
    public static void getNewInstance(Activity aty, Bundle bundle) {
        ((BaseActivity) aty).showActivity(aty, QuestionnaireIndexActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        // tiv must be assigned here because initData uses it on every path.
        binding = PhysicalIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        flContainer = binding.flContainer;
        tiv = binding.tiv;
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Absent keys fall back to 0, which the routing below treats as unset.
            questionnaireId = bundle.getLong("questionnaireId", 0);
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            saasTraineeId = bundle.getLong("saasTraineeId", 0);
            sassCenterId = bundle.getLong("sassCenterId", 0);
            sassTrainerPhone = bundle.getString("sassTrainerPhone");
            appType = bundle.getInt("appType", 0);

            // A non-empty trainer phone marks an external launch; the phone and center id become
            // global before the checks that may abort.
            if (!TextUtils.isEmpty(sassTrainerPhone)) {
                AppContext.sassTrainerPhone = sassTrainerPhone;
                AppContext.sassCenterId = sassCenterId;

                // A missing club SaaS id, or one not equal to the passed center id, logs out and
                // stops setup.
                if (UserInfoManager.getInstance().getClub().getSaasClubId() == null ||
                        !UserInfoManager.getInstance().getClub().getSaasClubId().equals(sassCenterId)) {
                    ViewInject.toastError("门店不匹配");
                    Utils.logout();
                    isDestroy = true;
                    return;
                }

                // With no stored token the user is sent to login and this activity closes.
                if (TextUtils.isEmpty(PreferUtils.getToken(aty))) {
                    isDestroy = true;
                    showActivity(aty, LoginActivity.class);
                    finish();
                    return;
                }

                // If the main index activity is not in the stack, StartActivity is launched with
                // the same bundle and this activity's name, then this one closes.
                if (KJActivityStack.create().findActivity(IndexActivityV3.class) == null) {
                    isDestroy = true;
                    StartActivity.getNewInstance(aty, bundle, "QuestionnaireIndexActivity");
                    finish();
                    return;
                }
                // The placeholder id -1 lets later getId() calls work without null checks.
                if (clubTraineeInfo == null) {
                    clubTraineeInfo = new ClubTraineeInfo();
                    clubTraineeInfo.setId(-1L);
                }
                tiv.setVisibility(View.GONE);
            } else {
                if (clubTraineeInfo == null) {
                    clubTraineeInfo = new ClubTraineeInfo();
                    clubTraineeInfo.setId(-1L);
                }
                // Ids below 1 mean no real trainee, so the header is hidden; otherwise it shows
                // photo and name, with taps for details and for switching trainee.
                if (clubTraineeInfo.getId() < 1) {
                    tiv.setVisibility(View.GONE);
                } else {
                    tiv.initUI(clubTraineeInfo.getPhoto(), clubTraineeInfo.getName());
                    tiv.setTraineeDetailClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
                        }
                    });
                    tiv.setChangeTraineeClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TraineeListActivity.getNewInstance(aty, TraineeListActivity.QUESTION);
                        }
                    });
                }
            }
            // Null when the key is absent, which makes the empty-list routing branch below fail.
            questionnaireLights = bundle.getParcelableArrayList("questionnaireLights");
        }
        // Stores the placeholder or passed trainee; the SaaS path overwrites it once the fetch
        // succeeds.
        UserInfoManager.getInstance().setClubTraineeInfo(clubTraineeInfo);

        if (saasTraineeId > 0) {
            showProgressDialog();
            TraineeRequest.getInstance().getTraineeInfoBySaasId(aty, saasTraineeId, appType, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    // If the activity is already finishing, the callback stops before storing or
                    // loading anything.
                    if (isFinishing()) {
                        return;
                    }
                    dialogDismiss();
                    ClubTraineeInfo info = JsonUtils.object(t, ClubTraineeInfo.class);
                    UserInfoManager.getInstance().setClubTraineeInfo(info);
                    loadRootFragment(R.id.fl_container, QuestionnaireListFragment.newInstance());
                }
            });
        } else {
            // Checked in order. A non-zero questionnaireId opens its result. An empty light list
            // with no trainee detail activity in the stack fetches club types. A trainee id below
            // 1 also fetches them. Anything else loads the list. For example, no extras give a
            // placeholder id -1 and null lights, so the third branch calls getClubQuestionsHome.
            if (questionnaireId != 0) {
                QuestionnaireResultActivity.getNewInstance(aty, clubTraineeInfo, questionnaireId, false);
                aty.finish();
            } else if (questionnaireLights != null && questionnaireLights.size() == 0 &&
                    KJActivityStack.create().findActivity(TraineeDetailActivity.class) == null) {
                getClubQuestionsHome();
            } else if (clubTraineeInfo.getId() < 1) {
                getClubQuestionsHome();
            } else {
                loadRootFragment(R.id.fl_container, QuestionnaireListFragment.newInstance());
            }
            tiv.setBg(R.color.colorWhite30);
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    public void onViewClicked() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        binding = null;
    }


    /**
     * The placeholder id -1 returns early, but an id of 0 still passes this check. Hiding uses
     * INVISIBLE, so the header keeps its layout space.
     */
    @Subscribe
    public void onEvent(ShowOrHiddenTraineeInfoEvent e) {
        if (clubTraineeInfo.getId() < 0) {
            return;
        }
        if (e.isShow()) {
            tiv.setBg(R.color.colorWhite30);
            tiv.setVisibility(View.VISIBLE);
        } else {
            tiv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Bottom UI is hidden again each time the window regains focus.
        if (hasFocus) {
            Utils.hideBottomUIMenu(getWindow(), Utils.isFullScreen());
        }
    }

    /**
     * A failed request closes the activity. On success, more than one type opens a picker, exactly
     * one opens that questionnaire directly, and none closes the activity.
     */
    private void getClubQuestionsHome() {
        showProgressDialog();
        QuestionnaireRequest.getInstance().getClubQuestionsHome(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                aty.finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (tiv == null) {
                    return;
                }
                List<QuestionRelation> questionRelations = JsonUtils.arrayListObject(t, new TypeToken<List<QuestionRelation>>() {
                }.getType());
                if (questionRelations.size() > 1) {
                    List<String> list = new ArrayList<>();
                    for (QuestionRelation q : questionRelations) {
                        list.add(q.getTitle());
                    }
                    SelectSingleActivity.getNewInstance(aty, list, "", "问卷类型", true);
                    // The callback travels through a static field on SelectSingleActivity. The
                    // chosen index follows the title order, so picking the second title gives i =
                    // 1 and opens questionRelations.get(1). finish(String) only closes this
                    // activity.
                    SelectSingleActivity.callBack = new CallBack() {
                        @Override
                        public void finish(int i) {
                            super.finish(i);
                            BaseQuestionActivity.getNewInstance(aty, clubTraineeInfo, questionRelations.get(i).getId());
                            aty.finish();
                        }

                        @Override
                        public void finish(String s) {
                            super.finish(s);
                            aty.finish();
                        }
                    };
                } else if (questionRelations.isEmpty()) {
                    aty.finish();
                } else {
                    BaseQuestionActivity.getNewInstance(aty, clubTraineeInfo, questionRelations.get(0).getId());
                    aty.finish();
                }
            }
        });
    }
}
