/*
 * Offers two ways to pick a trainee: opening the trainee list, or face recognition. Before
 * recognition it gives the face API service an access token and group id, taken from cache or
 * fetched over the network. It then posts FaceRecognizeEvent so the host can resize the container
 * or ask for permission, and when permissions are held it pushes FaceRecognizeFragment after a
 * short delay. An AddPatrolTraineeEvent replaces this fragment with the trainee info fragment.
 */
package com.tortelin.trainer.assistant.ui.patrol;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.baidu.APIService;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.PatrolFaceHintBinding;
import com.tortelin.trainer.assistant.events.patrol.AddPatrolTraineeEvent;
import com.tortelin.trainer.assistant.events.patrol.FaceRecognizeEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.request.PatrolRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.utils.ACache;
import com.tortelin.trainer.assistant.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class PatrolFaceHintFragment extends BaseFragment {

    private PatrolFaceHintBinding binding;
    TextView tvFaceRecognize;


    /**
     * hasPermissions requires all three; if any is missing, recognition is not started here.
     */
    private static final String[] VIDEO_PERMISSION = {Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO};

    private void bindClickListeners() {
        binding.tvAdd.setOnClickListener(this::onViewClicked);

        binding.tvFaceRecognize.setOnClickListener(this::onViewClicked);
    }

    private void getFaceToken() {
        // Clubs without the SaaS binding skip token setup and go straight to recognition.
        if (!UserInfoManager.getInstance().getClub().isSaasBind()) {
            goToFaceRecognize();
            return;
        }
        // A non-empty cached token is reused. The group id is the club's parent id turned into a
        // string and is set on the shared instance each time.
        if (!TextUtils.isEmpty(ACache.get(_mActivity).getAsString(Utils.getBaiduFaceToken()))) {
            APIService.getInstance().setAccessToken(ACache.get(_mActivity).getAsString(Utils.getBaiduFaceToken()));
            APIService.getInstance().setGroupId("" + UserInfoManager.getInstance().getClub().getSaasClubParentId());
            goToFaceRecognize();
            return;
        }
        showProgressDialog();
        PatrolRequest.getInstance().getFaceApiToken(_mActivity, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Caches the token for 20 days (60*60*24*20 = 1,728,000 seconds), so later taps in
                // that time skip the request. Only success continues to recognition; onFinish
                // dismisses the dialog whatever the outcome.
                ACache.get(_mActivity).put(Utils.getBaiduFaceToken(), t, 60 * 60 * 24 * 20);
                APIService.getInstance().setAccessToken(t);
                APIService.getInstance().setGroupId("" + UserInfoManager.getInstance().getClub().getSaasClubParentId());

                goToFaceRecognize();

            }
        });

    }

    private void goToFaceRecognize() {
        // The event is posted in both branches so the activity can expand or request permission.
        // Only the granted branch opens FaceRecognizeFragment, 370 ms later.
        if (EasyPermissions.hasPermissions(_mActivity, VIDEO_PERMISSION)) {
            EventBus.getDefault().post(new FaceRecognizeEvent());
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    start(FaceRecognizeFragment.newInstance());
                }
            }, 370);
        }else {
            EventBus.getDefault().post(new FaceRecognizeEvent());
        }
    }


    public static PatrolFaceHintFragment newInstance() {
        return new PatrolFaceHintFragment();
    }
    

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = PatrolFaceHintBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        tvFaceRecognize = binding.tvFaceRecognize;
        bindClickListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Subscribe
    public void onEvent(AddPatrolTraineeEvent addPatrolTraineeEvent) {
        // The activity also handles this event. Here, after 350 ms, this fragment is swapped for
        // the info fragment built from the same trainee detail.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startWithPop(PatrolTraineeInfoFragment.newInstance(addPatrolTraineeEvent.getSaasTraineeDetail()));
            }
        }, 350);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.PATROL, true);
                break;
            case R.id.tv_face_recognize:
                getFaceToken();
                break;
            default:
                break;
        }
    }
}
