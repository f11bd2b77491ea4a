/*
 * Hosts one training-course screen inside the fl_container layout and picks which fragment to show
 * from the launch extras. Each static getNewInstance overload packs a Bundle under fixed keys
 * ("clubTraineeInfo", "trainPlanCourseDetail", "trainPlanCourse", "pos", "trainPlanId" and others)
 * and starts this activity. initData reads those keys back and loads a live-recording, list-mode,
 * training, detail, result or edit fragment, passing the same bundle on. initData uses tiv, which
 * setRootView assigns, so the layout must be bound first. Fragments may take over the back key
 * through setDispatchKeyEventListener, and voice results from onActivityResult reach them as a
 * Voice2StrEvent on EventBus.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.DispatchKeyEventListener;
import com.tortelin.trainer.assistant.databinding.PhysicalIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.enums.trainplan.TrainPlanCourseStatus;
import com.tortelin.trainer.assistant.events.Voice2StrEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.KJLoger;
import com.tortelin.trainer.assistant.manager.TrainingCourseManager;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingListModeFragment;
import com.tortelin.trainer.assistant.ui.train.v2.TrainingLiveRecordingFragmentV2;
import com.tortelin.trainer.assistant.utils.BaiduVoiceRecognitionUtil;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.TraineeInfoView;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程详情
 */
public class TrainPlanCourseDetailActivity extends BaseActivity {
    private PhysicalIndexBinding binding;
    TrainPlanCourse trainPlanCourse;
    Long trainPlanId;
    /**
     * Read from the "pos" extra; the seven-argument overload fills it from actionNo.
     */
    int pos;
    public ClubTraineeInfo clubTraineeInfo;
    FrameLayout flContainer;
    TraineeInfoView tiv;
    TrainPlanCourseDetail trainPlanCourseDetail;
    /**
     * Stays false unless the seven-argument overload was called with true.
     */
    boolean isStartCourse = false;
    /**
     * While non-null, back-key events go to this listener instead of the default handling.
     */
    private DispatchKeyEventListener dispatchKeyEventListener;
    int status;
    /**
     * Only the seven-argument overload supplies "courseType", so for other launches it defaults to
     * 0.
     */
    int courseType;

    /**
     * 编辑训练计划
     *
     * @param activity
     * @param clubTraineeInfo
     * @param trainPlanCourse
     * @param type
     * @param pos
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, TrainPlanCourse trainPlanCourse, Long trainPlanId, int type, int pos) {
       // Delegates with isStartCourse false, so the type value is stored as "courseType" and pos
       // is stored as "pos".
       getNewInstance(activity, clubTraineeInfo, trainPlanCourse, trainPlanId, type, pos, false);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (dispatchKeyEventListener != null) {
            // dispatchKeyEvent sees both the down and the up event of one press, so the listener
            // is called for each of them.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {// 监听返回键
                dispatchKeyEventListener.dispatchKeyEvent(event);
                return true;// 屏蔽
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * 训练师计划（开始计划）
     *
     * @param activity
     * @param clubTraineeInfo
     * @param trainPlanCourseDetail
     * @param trainPlanId
     * @param pos
     * @param currentActionPos
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, TrainPlanCourseDetail trainPlanCourseDetail, Long trainPlanId, int pos, int currentActionPos) {
        // trainPlanCourseDetail must be non-null, because its course is read to fill the
        // "trainPlanCourse" key. "currentActionPos" is not read here and only reaches fragments
        // through the bundle.
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        bundle.putParcelable("trainPlanCourse", trainPlanCourseDetail.getTrainPlanCourse());
        bundle.putInt("pos", pos);
        bundle.putInt("currentActionPos", currentActionPos);
        // putLong unboxes trainPlanId, so passing null throws NullPointerException here; the same
        // holds in the seven-argument overload.
        bundle.putLong("trainPlanId", trainPlanId);
        ((BaseActivity) activity).showActivity(activity, TrainPlanCourseDetailActivity.class, bundle);
    }

    /**
     * 训练师计划（开始计划）
     *
     * @param activity
     * @param clubTraineeInfo
     * @param trainPlanCourse
     * @param trainPlanId
     * @param type
     * @param actionNo
     * @param isStartCourse
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, TrainPlanCourse trainPlanCourse, Long trainPlanId, int type, int actionNo, boolean isStartCourse) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("trainPlanCourse", trainPlanCourse);
        bundle.putInt("pos", actionNo);
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putBoolean("isStartCourse", isStartCourse);
        bundle.putInt("courseType", type);
        ((BaseActivity) activity).showActivity(activity, TrainPlanCourseDetailActivity.class, bundle);
    }

    /**
     * 点击课程列表
     *
     * @param activity
     * @param clubTraineeInfo
     * @param trainPlanCourseDetail
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, TrainPlanCourseDetail trainPlanCourseDetail) {
        // Only two extras are set, so initData ends up with trainPlanCourse null, trainPlanId 0
        // and pos 0.
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        ((BaseActivity) activity).showActivity(activity, TrainPlanCourseDetailActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // If there are no extras, every field keeps its default, and the last branch opens the
        // edit fragment with null course data.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainPlanCourseDetail = bundle.getParcelable("trainPlanCourseDetail");
            trainPlanCourse = bundle.getParcelable("trainPlanCourse");
            // getLong returns 0 for a missing key, so trainPlanId is never null after this line
            // when the bundle exists.
            trainPlanId = bundle.getLong("trainPlanId");
            pos = bundle.getInt("pos");
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            isStartCourse = bundle.getBoolean("isStartCourse");
            courseType = bundle.getInt("courseType");
        }
        if (trainPlanCourseDetail != null) {
            KJLoger.debug("trainPlanCourseDetail.getTrainPlanCourse().getStatus() :" + trainPlanCourseDetail.getTrainPlanCourse().getStatus());
            // A course that is in progress resumes training instead of showing details.
            if (trainPlanCourseDetail.getTrainPlanCourse().getStatus() == TrainPlanCourseStatus.EXECUTEING.value()) {
                //进行中
                if (clubTraineeInfo != null && UserInfoManager.getInstance().isV2()){
                    int mode = PreferUtils.getTrainingMode();
                    if (mode == 0) {
                        //现场记录
                        loadRootFragment(R.id.fl_container, TrainingLiveRecordingFragmentV2.newInstance(bundle));
                    }else {
                        loadRootFragment(R.id.fl_container, TrainingListModeFragment.newInstance(bundle));
                    }
                }else {
                    loadRootFragment(R.id.fl_container, TrainingCourseFragmentNew.newInstance(bundle));
                }

            } else if (trainPlanCourseDetail.getTrainPlanCourse().getStatus() <= TrainPlanCourseStatus.UNEXECUTE.value()) {
                //未执行
                TrainingCourseManager.getInstance().removeTrainingCourse(trainPlanCourseDetail.getTrainPlanCourse().getId());
                // Opening through the detail-only overload never supplies "trainPlanCourse", so the
                // course is taken from the detail in that case and put in the intent, where the
                // detail fragment reads it.
                if (trainPlanCourse == null) {
                    trainPlanCourse = trainPlanCourseDetail.getTrainPlanCourse();
                    getIntent().putExtra("trainPlanCourse", trainPlanCourse);
                }
                if (trainPlanCourse == null) {
                    finish();
                    return;
                }
                // The fragment gets only the trainee and reads the course from the intent extras
                // set above.
                loadRootFragment(R.id.fl_container, TrainPlanCourseDetailFragment.newInstance(clubTraineeInfo));
            } else {
                //已执行
                loadRootFragment(R.id.fl_container, TrainingResultFragment.newInstance(bundle));
            }
        } else {
            // Without a detail, a course that already has an id is shown read-only. A missing
            // course or a course without an id opens the editor with every launch value.
            if (trainPlanCourse != null && trainPlanCourse.getId() != null) {
                loadRootFragment(R.id.fl_container, TrainPlanCourseDetailFragment.newInstance(clubTraineeInfo));
            } else {
                loadRootFragment(R.id.fl_container, TrainPlanCourseEditFragment.newInstance(clubTraineeInfo, trainPlanCourse, trainPlanCourseDetail, pos, trainPlanId, courseType));
            }
        }
        // Runs after every branch except the finish() path, which returns early, so the trainee
        // info bar is always hidden on this screen.
        tiv.setVisibility(View.GONE);
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the voice-recognition request is handled; other request codes do nothing here.
        switch (requestCode) {
            case BaiduVoiceRecognitionUtil.REQUEST_RECOGNIZE_VOICE:
                if (resultCode == RESULT_OK) {
                    //获取识别结果
                    ArrayList<String> result = data.getStringArrayListExtra("results");
                    String str = "";
                    if (result != null && result.size() > 0) {
                        str += result.get(0);
                        EventBus.getDefault().post(new Voice2StrEvent(str));
                    }
                } else {
                    String str = "";
                    str += "没有听清您说的话";
                    ViewInject.toastError(str);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs each time the window regains focus: full-screen mode gets a translucent status bar
        // with alpha 0, and other modes hide the bottom navigation UI.
        if (hasFocus) {
            if (Utils.isFullScreen()) {
                StatusBarUtil.setTranslucentForImageView(aty, 0, null);
            } else {
                Utils.hideBottomUIMenu(getWindow(), true);
            }

        }

    }

    /**
     * Pass null to restore normal back-key handling.
     */
    public void setDispatchKeyEventListener(DispatchKeyEventListener dispatchKeyEventListener) {
        this.dispatchKeyEventListener = dispatchKeyEventListener;
    }

    @Override
    public void setRootView() {
        // The layout supplies fl_container, which every loadRootFragment call in initData targets,
        // and the tiv view that initData hides.
        binding = PhysicalIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        flContainer = binding.flContainer;
        tiv = binding.tiv;
    }
}
