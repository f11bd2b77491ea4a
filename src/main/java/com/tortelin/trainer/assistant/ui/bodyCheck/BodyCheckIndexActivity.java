/*
 * Entry page for one trainee's body checks, set up from its launch bundle. When a SaaS trainer
 * phone is present, it stores the phone and center id in AppContext, then checks the club match,
 * the login token and whether IndexActivityV3 is on the stack, redirecting and setting isDestroy
 * when a check fails. Otherwise it shows a BodyCheckResultFragment for a given bodyCheckId, or a
 * BodyCheckListFragment, fetching the trainee by SaaS id first when needed, and keeps the trainee
 * in UserInfoManager. It also passes photo picks along: a ChoosePhotoEvent records a position and
 * opens the chooser, and setImage posts the path back with that position.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BaseInbodyBleActivity;
import com.tortelin.trainer.assistant.databinding.PhysicalIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.body.BodyCheckLight;
import com.tortelin.trainer.assistant.events.ChoosePhotoEvent;
import com.tortelin.trainer.assistant.events.ChoosePhotoResultEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.LoginActivity;
import com.tortelin.trainer.assistant.ui.StartActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeListActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.TraineeInfoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodyCheckIndexActivity extends BaseInbodyBleActivity {

    private PhysicalIndexBinding binding;

    public TraineeInfoView tiv;
    /**
     * Slot from the last ChoosePhotoEvent, sent back unchanged in the ChoosePhotoResultEvent.
     */
    private int pos = 0;

    private ClubTraineeInfo clubTraineeInfo;
    private List<BodyCheckLight> bodyCheckLightList;
    /**
     * 0 means no particular record, which selects the list fragment instead of the result
     * fragment.
     */
    private long bodyCheckId = 0;

    /**saas用户id*/
    private long saasTraineeId;

    /**saas门店id*/
    private long sassCenterId;

    /**
     * Passed to getTraineeInfoBySaasId; 0 when the bundle lacks it.
     */
    int appType;

    /**saas教练手机号*/
    private String sassTrainerPhone = "";
    /**
     * Set when a SaaS check fails and initData must stop before the normal setup.
     */
    boolean isDestroy=false;

    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo, long bodyCheckId,List<BodyCheckLight> bodyCheckLightList) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putLong("bodyCheckId", bodyCheckId);
        // The list is cast to ArrayList for the bundle, so callers must pass an ArrayList or null.
        if (bodyCheckLightList!=null){
            bundle.putParcelableArrayList("bodyCheckLightList",(ArrayList)bodyCheckLightList);
        }
        ((BaseActivity) activity).showActivity(activity, BodyCheckIndexActivity.class, bundle);
    }

    private boolean shouldBlockBodyCheckListEntry() {
        // 既没有会员信息也没有 SaaS 会员 id 时，不进入体测列表
        return clubTraineeInfo == null && saasTraineeId <= 0;
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras every field keeps its default, so the later entry check closes the page.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            bodyCheckId = bundle.getLong("bodyCheckId");
            sassCenterId = bundle.getLong("sassCenterId",0);
            saasTraineeId = bundle.getLong("saasTraineeId",0);
            sassTrainerPhone = bundle.getString("sassTrainerPhone");
            appType = bundle.getInt("appType",0);
            //从sass扫码进入：先设置 AppContext，再校验门店与登录状态，IndexActivityV3 未启动时先进入启动页
            if (!TextUtils.isEmpty(sassTrainerPhone)){
                AppContext.sassTrainerPhone = sassTrainerPhone;
                AppContext.sassCenterId  = sassCenterId;
                // The null check comes first so equals is never called on a missing SaaS club id.
                // Unlike the next two branches, this one logs out and returns without calling
                // finish here.
                if (UserInfoManager.getInstance().getClub().getSaasClubId()==null||!UserInfoManager.getInstance().getClub().getSaasClubId().equals(sassCenterId)){
                    //验证门店
                    ViewInject.toastError("门店不匹配");
                    Utils.logout();
                    isDestroy = true;
                    return;
                }else if (TextUtils.isEmpty(PreferUtils.getToken(aty))){
                    //验证登录状态
                    isDestroy = true;
                    showActivity(aty,LoginActivity.class);
                    finish();
                    return;
                }else if (KJActivityStack.create().findActivity(IndexActivityV3.class)==null){
                    //主页未启动，先进入启动页
                    isDestroy = true;
                    // The original bundle and this class's name go to StartActivity.
                    StartActivity.getNewInstance(aty,bundle,"BodyCheckIndexActivity");
                    finish();
                    return;
                }
                // The header stays hidden here; the SaaS path shows it through setTiv once the
                // trainee fetch succeeds.
                tiv.setVisibility(View.GONE);
            }else {
                if (clubTraineeInfo != null) {
                    // setTiv still hides the header when the trainee has a null or zero id.
                    setTiv();
                }else {
                    tiv.setVisibility(View.GONE);
                }
            }
            bodyCheckLightList = bundle.getParcelableArrayList("bodyCheckLightList");
        }
        // Returning here keeps a redirected launch from also showing the member-error toast.
        if (isDestroy){
            return;
        }
        if (shouldBlockBodyCheckListEntry()){
            ViewInject.toastError("当前会员信息异常，无法获取体测数据");
            finish();
            return;
        }
        //存放客户信息
        UserInfoManager.getInstance().setClubTraineeInfo(clubTraineeInfo);
        if (bodyCheckId != 0) {
            loadRootFragment(binding.flContainer.getId(), BodyCheckResultFragment.newInstance(bodyCheckId, false, true));
        }else {
            if (saasTraineeId>0){
                //请求会员信息
                showProgressDialog();
                TraineeRequest.getInstance().getTraineeInfoBySaasId(aty, saasTraineeId, appType, new HttpCallBack() {
                    @Override
                    public void onFailure(int errorNo, String message) {
                        super.onFailure(errorNo, message);
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String json) {
                        super.onSuccess(json);
                        // Skips every UI step if the page closed while the request was pending.
                        if (isFinishing()) {
                            return;
                        }
                        dialogDismiss();
                        // The fetched trainee is stored in UserInfoManager before the list
                        // fragment is loaded.
                        clubTraineeInfo = JsonUtils.object(json, ClubTraineeInfo.class);
                        //存放客户信息
                        UserInfoManager.getInstance().setClubTraineeInfo(clubTraineeInfo);
                        loadRootFragment(binding.flContainer.getId(), BodyCheckListFragment.newInstance());
                        setTiv();
                    }
                });
            }else {
                loadRootFragment(binding.flContainer.getId(), BodyCheckListFragment.newInstance());
            }
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        binding = PhysicalIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tiv = binding.tiv;
    }

    /**
     * Needs a non-null clubTraineeInfo. A null or zero id hides the header; any other id shows
     * photo and name and wires the detail and change-trainee taps.
     */
    public void setTiv() {
        if (clubTraineeInfo.getId() == null || clubTraineeInfo.getId() == 0) {
            tiv.setVisibility(View.GONE);
        } else {
            tiv.setVisibility(View.VISIBLE);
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
                    // Opens the trainee list in its BODY mode to pick a different trainee.
                    TraineeListActivity.getNewInstance(aty, TraineeListActivity.BODY);
                }
            });
        }
    }

    /**
     * Handled on the main thread; pos is stored before choosePhoto so setImage can report the same
     * slot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoosePhotoEvent event) {
        pos = event.getPos();
        choosePhoto();
    }

    @Override
    public void setImage(String path) {
        super.setImage(path);
        EventBus.getDefault().post(new ChoosePhotoResultEvent(pos, path));
    }

    /**
     * The caller builds the bundle itself, with the keys initData reads, such as sassTrainerPhone,
     * sassCenterId, saasTraineeId and appType.
     */
    public static void getNewInstance(Activity activity, Bundle bundle) {
        ((BaseActivity) activity).showActivity(activity, BodyCheckIndexActivity.class, bundle);
    }
}
