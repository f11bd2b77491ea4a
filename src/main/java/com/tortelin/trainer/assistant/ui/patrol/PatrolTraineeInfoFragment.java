/*
 * Shows one trainee's photo, name, phone, consultant and trainers for a patrol, taking the
 * SaasTraineeDetail first from the fragment arguments and later from any AddPatrolTraineeEvent;
 * both paths end in initData, which fills the bound views. The restart row either reopens the
 * trainee picker or starts face recognition. For face recognition, getFaceToken reuses a cached
 * access token or fetches a new one, and goToFaceRecognize then posts an event and pushes
 * FaceRecognizeFragment after a short delay. The detail icon opens a trainee screen in another
 * package by explicit component. EventBus registration in onCreateView is paired with
 * unregistering in onDestroyView.
 */
package com.tortelin.trainer.assistant.ui.patrol;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.baidu.APIService;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.PatrolTraineeInfoBinding;
import com.tortelin.trainer.assistant.domain.patrol.SaasTraineeDetail;
import com.tortelin.trainer.assistant.events.patrol.AddPatrolTraineeEvent;
import com.tortelin.trainer.assistant.events.patrol.FaceRecognizeEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.request.PatrolRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.utils.ACache;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PatrolTraineeInfoFragment extends BaseFragment {

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvConsultant;
    private TextView tvTrainer;
    private TextView tvRestart;
    private LinearLayout llRestart;
    private ImageView ivTortelinDetail;
    SaasTraineeDetail saasTraineeDetail;
    private PatrolTraineeInfoBinding binding;

    private void getFaceToken() {
        // A non-empty cached token skips the network call entirely. Only an empty or missing cache
        // entry shows the progress dialog and requests a new token.
        if (!TextUtils.isEmpty(ACache.get(_mActivity).getAsString(Utils.getBaiduFaceToken()))) {
            APIService.getInstance().setAccessToken(ACache.get(_mActivity).getAsString(Utils.getBaiduFaceToken()));
            goToFaceRecognize();
        } else {
            showProgressDialog();
            PatrolRequest.getInstance().getFaceApiToken(_mActivity, new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // onFinish closes the dialog opened just above, whether or not the request
                    // succeeded.
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String data) {
                    super.onSuccess(data);
                    //保存accessToken
                    ACache.get(_mActivity).put(Utils.getBaiduFaceToken(), data, 24 * 3600 * 20);
                    APIService.getInstance().setAccessToken(data);
                    // The parent club id is appended to an empty string to turn the number into
                    // the group id string.
                    APIService.getInstance().setGroupId(UserInfoManager.getInstance().getClub().getSaasClubParentId() + "");

                    goToFaceRecognize();
                }
            });
        }

    }

    /*
     * 跳转至人脸识别界面.
     */
    private void goToFaceRecognize() {

        // The event is posted first, so subscribers react before the new fragment is started 370
        // ms later on the main looper.
        EventBus.getDefault().post(new FaceRecognizeEvent());
        //延迟进入
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                start(FaceRecognizeFragment.newInstance());
            }
        }, 370);
    }

    /**
     * The detail goes into the arguments bundle under the same key that onCreateView reads back,
     * so it is restored from the arguments rather than a constructor field.
     */
    public static PatrolTraineeInfoFragment newInstance(SaasTraineeDetail saasTraineeDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("saasTraineeDetail", saasTraineeDetail);

        PatrolTraineeInfoFragment fragment = new PatrolTraineeInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initData() {


        // A null detail leaves every view with its layout text.
        if (saasTraineeDetail != null) {
            ImageUtils.loadUrlWithCircle(saasTraineeDetail.getPhoto(), ivHead, R.mipmap.ic_default_head);
            tvName.setText(saasTraineeDetail.getName());
            tvPhone.setText(saasTraineeDetail.getPhone());
            // A missing consultant shows the placeholder "无" instead of a name.
            tvConsultant.setText(saasTraineeDetail.getConsultant() == null ? "无" : saasTraineeDetail.getConsultant().getName());
            // Trainer names are joined with "、" only between entries, because of the i + 1 < size
            // check; for example, names A, B, C give "A、B、C". An empty list falls back to "无".
            if (saasTraineeDetail.getTrainers().size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < saasTraineeDetail.getTrainers().size(); i++) {
                    sb.append(saasTraineeDetail.getTrainers().get(i).getName());
                    if (i + 1 < saasTraineeDetail.getTrainers().size()) {
                        sb.append("、");
                    }
                }
                tvTrainer.setText(sb.toString());
            } else {
                tvTrainer.setText("无");
            }

            // Only a selected trainee changes the restart label; otherwise the layout's default
            // text stays.
            if (saasTraineeDetail.isSelect()) {
                tvRestart.setText("重新选择");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PatrolTraineeInfoBinding.inflate(inflater, container, false);
        ivHead = binding.ivHead;
        tvName = binding.tvName;
        tvPhone = binding.tvPhone;
        tvConsultant = binding.tvConsultant;
        tvTrainer = binding.tvTrainer;
        tvRestart = binding.tvRestart;
        llRestart = binding.llRestart;
        ivTortelinDetail = binding.ivTortelinDetail;
        // Registration happens before initData, so an AddPatrolTraineeEvent can refresh the views
        // from this point until onDestroyView unregisters.
        EventBus.getDefault().register(this);

        llRestart.setOnClickListener(this::onViewClicked);
        ivTortelinDetail.setOnClickListener(this::onViewClicked);
        Bundle bundle = getArguments();
        if (bundle != null) {

            saasTraineeDetail = (SaasTraineeDetail) bundle.getParcelable("saasTraineeDetail");
        }
        // initData runs after every view field is assigned, because it writes to them directly.
        initData();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Subscribe
    public void onEvent(AddPatrolTraineeEvent event) {
        // The event's detail replaces the current one, so later restart and detail clicks act on
        // this new trainee.
        saasTraineeDetail = event.getSaasTraineeDetail();
        initData();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_tortelin_detail) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // The explicit component targets a screen in another application package. The
                // trainee id and name are passed as extras.
                ComponentName cn = new ComponentName("com.tortelin.trainer", "com.tortelin.trainer.ui.trainee.TraineeDetailActivity");
                intent.setComponent(cn);
                Bundle bundle = new Bundle();
                bundle.putLong("id", saasTraineeDetail.getTraineeId());
                bundle.putString("name", saasTraineeDetail.getName());
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (Exception e) {
                // Any launch failure, for example when that package is not installed, opens a
                // download dialog instead. Club type 4 picks the studio dialog, and every other
                // type picks the trainer dialog.
                if (UserInfoManager.getInstance().getClub().getSaasClubType() == 4) {
                    UIHelper.create().getDownloadTortelinStudioDialog(_mActivity, e);
                } else {
                    UIHelper.create().getDownloadTortelinTrainerDialog(_mActivity, e);
                }
            }
        } else if (id == R.id.ll_restart) {
            // A selected trainee reopens the trainee list in PATROL mode. An unselected one goes
            // through face recognition to identify the trainee.
            if (saasTraineeDetail.isSelect()) {
                TraineeListActivity.getNewInstance(_mActivity, TraineeListActivity.PATROL, true);
            } else {
                getFaceToken();
            }
        }
    }
}
