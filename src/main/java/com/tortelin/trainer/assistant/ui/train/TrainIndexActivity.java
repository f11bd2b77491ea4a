/*
 * Hosts a trainee's training plan list fragment under a header view showing the trainee. Each
 * launcher first finishes any running instance, then starts a new one with a bundle. initData
 * reads the trainee and optional external sass parameters from that bundle and may redirect to
 * login or the start screen. Otherwise it loads the V2 or the older plan list fragment with the
 * same bundle, fetching the trainee by sass id first when one was given. The activity registers
 * with EventBus in initData and unregisters in onDestroy, and in between it copies birthday and
 * weight updates into the held trainee info.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.databinding.PhysicalIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.events.trainee.TraineeUpdateWeightEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.LoginActivity;
import com.tortelin.trainer.assistant.ui.StartActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.train.v2.TrainPlanListFragmentV2;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.TraineeInfoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainIndexActivity extends BaseActivity {

    FrameLayout flContainer;
    long sassTraineeId;
    long sassCenterId;
    String sassTrainerPhone;

    private PhysicalIndexBinding binding;

    public ClubTraineeInfo clubTraineeInfo;
    Bundle mBundle;
    TraineeInfoView tiv;

    /**
     * Finishes any running TrainIndexActivity through the activity stack, ignoring exceptions,
     * before starting a new one; aty must be a BaseActivity.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo) {
        try {
            KJActivityStack.create().finishActivity(TrainIndexActivity.class);
        } catch (Exception e) {
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);

        ((BaseActivity) aty).showActivity(aty, TrainIndexActivity.class, bundle);
    }

    /**
     * Adds a selfTraining flag, which travels in the bundle handed to the plan list fragment.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, boolean selfTraining) {
        try {
            KJActivityStack.create().finishActivity(TrainIndexActivity.class);
        } catch (Exception e) {
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putBoolean("selfTraining", selfTraining);

        ((BaseActivity) aty).showActivity(aty, TrainIndexActivity.class, bundle);
    }

    /**
     * The cast requires trainPlanList to be an ArrayList at runtime, otherwise it throws
     * ClassCastException.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, List<TrainPlan> trainPlanList) {
        try {
            KJActivityStack.create().finishActivity(TrainIndexActivity.class);
        } catch (Exception e) {
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelableArrayList("trainPlanList", (ArrayList) trainPlanList);

        ((BaseActivity) aty).showActivity(aty, TrainIndexActivity.class, bundle);
    }

    /**
     * Forwards the caller's bundle as is, so sass keys such as sassTraineeId can reach initData.
     */
    public static void getNewInstance2(Activity aty, Bundle bundle) {
        try {
            KJActivityStack.create().finishActivity(TrainIndexActivity.class);
        } catch (Exception e) {
        }
        ((BaseActivity) aty).showActivity(aty, TrainIndexActivity.class, bundle);
    }

    /**
     * On failure the screen closes. On success the parsed trainee is put into mBundle before the
     * fragment is created, so the fragment receives it; a null parse loads no fragment.
     */
    private void getTraineeInfoBySassId() {
        showProgressDialog();
        TraineeRequest.getInstance().getTraineeInfoBySaasId(aty, sassTraineeId, 0, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }

                clubTraineeInfo = JsonUtils.object(t, ClubTraineeInfo.class);
                if (clubTraineeInfo != null) {
                    mBundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
                    loadTrainPlanListFragment();
                }
            }
        });
    }

    private void loadTrainPlanListFragment() {
        // Both fragment versions receive the same bundle.
        if (UserInfoManager.getInstance().isV2()) {
            loadRootFragment(R.id.fl_container, TrainPlanListFragmentV2.newInstance(mBundle));
        } else {
            loadRootFragment(R.id.fl_container, TrainPlanListFragment.newInstance(mBundle));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with the unregister in onDestroy; a second registration of the same object would
        // make EventBus throw.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        // The launch extras themselves are kept, so later puts into mBundle reach the fragment.
        mBundle = bundle;
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            if (clubTraineeInfo != null) {
                tiv.initUI(clubTraineeInfo.getPhoto(), clubTraineeInfo.getName());
                tiv.setTraineeDetailClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
                    }
                });

                tiv.setChangeTraineeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TraineeListActivity.getNewInstance(aty, TraineeListActivity.TRAINING_WORKOUT);
                    }
                });
            } else {
                tiv.setVisibility(View.GONE);
            }

            // Absent keys give 0 for the ids and null for the phone.
            sassTraineeId = mBundle.getLong("sassTraineeId", 0);
            sassCenterId = mBundle.getLong("sassCenterId", 0);
            sassTrainerPhone = mBundle.getString("sassTrainerPhone");

            // A non-empty trainer phone marks an external launch: the phone and center id go into
            // AppContext statics. With no stored token the login screen opens; with no
            // IndexActivityV3 in the stack, StartActivity receives the bundle and this class's
            // name. Both paths finish this screen and return.
            if (!TextUtils.isEmpty(sassTrainerPhone)) {
                AppContext.sassTrainerPhone = sassTrainerPhone;
                AppContext.sassCenterId = sassCenterId;

                if (TextUtils.isEmpty(PreferUtils.getToken(aty))) {
                    showActivity(aty, LoginActivity.class);
                    finish();
                    return;
                } else if (KJActivityStack.create().findActivity(IndexActivityV3.class) == null) {
                    StartActivity.getNewInstance(aty, mBundle, "TrainIndexActivity");
                    finish();
                    return;
                }
            }
        }

        // A result of 1 ends setup before any fragment or request is started.
        if (Utils.checkAccount() == 1) {
            return;
        }

        // A non-zero sass id means the trainee must be fetched before the fragment can load.
        if (sassTraineeId != 0) {
            getTraineeInfoBySassId();
        } else {
            loadTrainPlanListFragment();
        }

        // In V2 mode the header is hidden even when a trainee was supplied.
        if (UserInfoManager.getInstance().isV2()) {
            tiv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Re-applies the bottom UI hiding each time the window regains focus.
            Utils.hideBottomUIMenu(getWindow(), Utils.isFullScreen());
        }
    }

    @Override
    public void setRootView() {
        binding = PhysicalIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        flContainer = binding.flContainer;
        tiv = binding.tiv;
    }

    /**
     * Birthday arrives as a yyyy-MM-dd string and is stored as both a unix timestamp and the
     * string; a weight of 0 leaves the stored weight unchanged.
     */
    @Subscribe
    public void onEvent(TraineeUpdateWeightEvent event) {
        if (!TextUtils.isEmpty(event.getBirthday())) {
            clubTraineeInfo.setBirthday(DateUtils.dateToUnixTimestamp(event.getBirthday(), "yyyy-MM-dd"));
            clubTraineeInfo.setBirthdayStr(event.getBirthday());
        }

        if (event.getWeight() != 0) {
            clubTraineeInfo.setWeight(event.getWeight());
        }
    }
}
