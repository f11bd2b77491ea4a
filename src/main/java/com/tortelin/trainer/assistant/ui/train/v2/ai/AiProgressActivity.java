/*
 * Shows a step-by-step progress list while one of three AI course-arrangement requests runs, then
 * opens AiCourseArrangementActivity with the parsed result. The getNewInstance overloads pack a
 * Bundle, and initData reads it back and picks the route. A suggestion or custom value selects
 * aiArrangement. Otherwise a non-null aiCreateCourse selects aiBatchArrangement, and anything else
 * selects byDescription. A Handler runnable advances the adapter once a second until the last
 * step. Nulling binding in onDestroy is the flag every HTTP callback checks to ignore results
 * after the screen is gone, and an AiRecreateEvent reruns the single arrangement and restarts the
 * animation.
 */
package com.tortelin.trainer.assistant.ui.train.v2.ai;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.adapter.ai.AiProgressAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2AiProgressBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.v2.AiBatchCourseArrangement;
import com.tortelin.trainer.assistant.domain.train.v2.AiCourseArrangement;
import com.tortelin.trainer.assistant.domain.train.v2.AiCreateCourse;
import com.tortelin.trainer.assistant.domain.train.v2.AiSuggestion;
import com.tortelin.trainer.assistant.events.train.v2.AiRecreateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequestV2;
import com.tortelin.trainer.assistant.ui.train.v2.ai.select.AiCreateCourseSummaryActivity;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AiProgressActivity extends BaseActivity {
    /**
     * Always filled with exactly five labels in initData, so index 4 is the last step and matches
     * the stop check in runnable.
     */
    List<String> mList = new ArrayList<>();
    AiProgressAdapter mAdapter;
    V2AiProgressBinding binding;
    int type;
    AiSuggestion aiSuggestion;
    String customizedValue;
    boolean isCustomized;
    long trainPlanCourseId;
    AiCreateCourse aiCreateCourse;
    ClubTraineeInfo clubTraineeInfo;
    int coursePosition;
    int courseType;
    long trainPlanId;
    String description;
    public static final int TYPE_SINGLE = 0;

    Handler mHandler = new Handler();
    /**
     * Each run advances the adapter one step and reposts itself 1000 ms later. The chain ends when
     * the selection reaches 4. From position 0 that takes four advances, with the fifth run
     * returning without reposting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //每隔1s推进一步，到最后一项时停止
            if (mAdapter.getSelectPosition() == 4) {
                return;
            }
            mAdapter.add();
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Single-course entry. The suggestion and custom value are stored only when non-null, so
     * initData reads a missing one as null, and either being present sends the screen down the
     * aiArrangement route.
     */
    public static void getNewInstance(Activity activity, int type, ClubTraineeInfo clubTraineeInfo, long trainPlanId, int courseType,
                                      int coursePosition, long trainPlanCourseId,
                                      boolean isCustomized, AiSuggestion aiSuggestion, String customizedValue) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putInt("courseType", courseType);
        bundle.putInt("coursePosition", coursePosition);
        bundle.putLong("trainPlanCourseId", trainPlanCourseId);
        bundle.putBoolean("isCustomized", isCustomized);
        if (aiSuggestion != null) {
            bundle.putParcelable("aiSuggestion", aiSuggestion);
        }
        if (customizedValue != null) {
            bundle.putString("customizedValue", customizedValue);
        }
        ((BaseActivity) activity).showActivity(activity, AiProgressActivity.class, bundle);
    }

    /**
     * Batch entry. type, courseType, coursePosition and trainPlanCourseId are not stored and read
     * back as 0, and the non-null aiCreateCourse selects aiBatchArrangement.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, long trainPlanId, AiCreateCourse createCourse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putParcelable("aiCreateCourse", createCourse);
        ((BaseActivity) activity).showActivity(activity, AiProgressActivity.class, bundle);
    }

    /**
     * Description entry. With no suggestion, custom value or aiCreateCourse, initData routes to
     * byDescription.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, long trainPlanId, String description) {
        Bundle bundle = new Bundle();
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putString("description", description);
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) activity).showActivity(activity, AiProgressActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with the unregister in onDestroy so onEvent stops receiving events once the
        // activity is destroyed.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            isCustomized = bundle.getBoolean("isCustomized");
            aiSuggestion = bundle.getParcelable("aiSuggestion");
            customizedValue = bundle.getString("customizedValue");
            trainPlanCourseId = bundle.getLong("trainPlanCourseId");
            aiCreateCourse = bundle.getParcelable("aiCreateCourse");
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            coursePosition = bundle.getInt("coursePosition");
            trainPlanId = bundle.getLong("trainPlanId");
            courseType = bundle.getInt("courseType");
            description = bundle.getString("description");
        }
        binding.toolbar.setTransparentTheme2();
        binding.toolbar.setBlueStatusBar2();
        binding.toolbar.getToolbar().setTitle("AI智能排课");
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The label set follows the same condition as the request routing below, so the batch and
        // description routes share the first set of labels.
        if (this.aiSuggestion == null && TextUtils.isEmpty(customizedValue)) {
            mList.add("正在分析学员档案与目标");
            mList.add("正在根据身体情况筛选安全动作");
            mList.add("正在根据身体情况筛选安全动作");
            mList.add("正在构建训练周期框架");
            mList.add("正在编排每一节课的细节");

        } else {
            mList.add("正在分析上下文与会员档案");
            mList.add("正在设计课节结构");
            mList.add("正在从动作库智能筛选匹配动作");
            mList.add("正在从动作库智能筛选匹配动作");
            mList.add("正在配置训练参数并生成最终方案…");
        }

        mAdapter = new AiProgressAdapter(mList);
        binding.rv.setLayoutManager(new LinearLayoutManager(aty));
        binding.rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(aty, 10)));
        binding.rv.setAdapter(mAdapter);
        // The first step advance happens one second after start, in parallel with the request
        // below.
        mHandler.postDelayed(runnable, 1000);
        if (this.aiSuggestion == null && TextUtils.isEmpty(customizedValue)) {
            if (aiCreateCourse != null) {
                aiBatchArrangement();
            } else {
                byDescription();
            }
        } else {
            aiArrangement();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onDestroy() {
        // Removing the callbacks stops the runnable's self-reposting chain, and the null binding
        // tells pending request callbacks to do nothing.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(runnable);
        binding = null;
    }

    /**
     * Always reruns the single-course request with the stored fields, whichever route opened the
     * screen. Existing callbacks are removed before reposting so only one animation chain runs,
     * restarting from the first step.
     */
    @Subscribe
    public void onEvent(AiRecreateEvent aiRecreateEvent) {
        aiArrangement();
        mAdapter.setSelectPosition(0);
        mAdapter.notifyDataSetChanged();
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 1000);
    }

    private void aiArrangement() {
        // On failure, a usage-limit message shows the limit dialog and finishes this activity when
        // it closes, while any other message finishes immediately and toasts the error. On success
        // the response is parsed and the result screen opens without finishing this one.
        TrainPlanRequestV2.getInstance().aiArrangement(aty, trainPlanId, this.aiSuggestion, isCustomized, customizedValue, new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                if (binding == null) {
                    return;
                }
                if (strMsg.contains("AI使用次数超限")) {
                    UIHelper.create().getAiLimitDialog(aty, new CallBack() {
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            aty.finish();
                        }
                    });
                } else {
                    aty.finish();
                    ViewInject.toastError(strMsg);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                if (binding == null) {
                    return;
                }
                AiCourseArrangement aiCourseArrangement = JsonUtils.object(t, AiCourseArrangement.class);
                AiCourseArrangementActivity.getNewInstance(aty, trainPlanId, courseType, clubTraineeInfo, coursePosition, trainPlanCourseId, aiCourseArrangement);
            }
        });
    }

    private void aiBatchArrangement() {
        // Shares the callBack field with byDescription, so both routes end in the same batch
        // result handling.
        TrainPlanRequestV2.getInstance().aiBatchArrangement(aty, trainPlanId, aiCreateCourse, callBack);
    }

    /**
     * Handles failures the same way as aiArrangement. On success it first closes
     * AiCreateCourseSummaryActivity from the activity stack, then opens the batch result screen
     * with the parsed AiBatchCourseArrangement.
     */
    HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onFailure(int errorNo, String strMsg) {
            if (binding == null) {
                return;
            }
            if (strMsg.contains("AI使用次数超限")) {
                UIHelper.create().getAiLimitDialog(aty, new CallBack() {
                    @Override
                    public void finish(String result) {
                        super.finish(result);
                        aty.finish();
                    }
                });
            } else {
                aty.finish();
                ViewInject.toastError(strMsg);
            }
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);

            if (binding == null) {
                return;
            }
            KJActivityStack.create().finishActivity(AiCreateCourseSummaryActivity.class);
            AiBatchCourseArrangement aiBatchCourseArrangement = JsonUtils.object(t, AiBatchCourseArrangement.class);
            AiCourseArrangementActivity.getNewInstance(aty, trainPlanId, clubTraineeInfo, aiBatchCourseArrangement);
        }
    };


    private void byDescription() {
        TrainPlanRequestV2.getInstance().byDescription(aty, trainPlanId, description, callBack);

    }

    @Override
    public void setRootView() {
        // initData dereferences binding, so binding must be inflated here before initData runs.
        binding = V2AiProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
