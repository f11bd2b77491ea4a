/*
 * Lets the signed-in trainer edit their profile: name, sex and photo, a WeChat id, and links to
 * the editors for specialities, honors and work experience. initData copies the cached trainer's
 * fields into a local Trainer, fills the views, then calls getData. When the home-page data
 * arrives, or an UpdateHomePageDataEvent reaches onEvent, initUI fills the extra rows. A non-empty
 * protocolVersion extra marks the onboarding flow: the hint and Next button stay visible, and
 * update also demands a WeChat id and loaded data, then opens the identity-info page. Saving sends
 * the WeChat id and the trainer as two separate requests, and only the trainer request's success
 * updates the cache and closes the page.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.databinding.TrainerInfoModifyBinding;
import com.tortelin.trainer.assistant.domain.Trainer;
import com.tortelin.trainer.assistant.domain.homepage.HomePageData;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.events.RefreshTrainerInfoEvent;
import com.tortelin.trainer.assistant.events.homepage.UpdateHomePageDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.HomePageRequest;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.homepage.HomePageHonorActivity;
import com.tortelin.trainer.assistant.ui.homepage.HomePageTagEditActivity;
import com.tortelin.trainer.assistant.ui.homepage.HomePageWorkActivity;
import com.tortelin.trainer.assistant.ui.training.settle.ApplyCompleteIdentityInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ModifyTrainerInfoActivity extends BasePermissionActivity{

    /**
     * Non-empty only when the page was opened with the extra; every flow difference in this class
     * is decided by TextUtils.isEmpty on this value.
     */
    String protocolVersion ;
    /**
     * Working copy that collects edits; it replaces the cached trainer only after the server
     * accepts the update.
     */
    Trainer trainer = new Trainer() ;
    private OptionsPickerView pvSexOptions;
    /**
     * Picker labels, where the list index equals the int sex value stored on the trainer: Male at
     * 0, Female at 1, by insertion order.
     */
    private List<String> sexList = new ArrayList<>();

    private TrainerInfoModifyBinding binding;

    /**
     * Stays null until getData succeeds or an event supplies it; saveWxId skips its request and
     * onboarding update refuses to save while it is null.
     */
    HomePageData homePageData  ;

    /**
     * The caller is cast to BaseActivity to reach showActivity, so passing any other Activity
     * throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, String protocolVersion){
        Bundle bundle = new Bundle() ;
        bundle.putString("protocolVersion", protocolVersion);
        ((BaseActivity)activity).showActivity(activity, ModifyTrainerInfoActivity.class, bundle) ;
    }

    @Override
    public void initData() {
        super.initData();
        //若为初始化保存，进入此页
        Bundle bundle = getIntent().getExtras() ;
        if(bundle != null){
            protocolVersion = bundle.getString("protocolVersion") ;
        }
        //重新复制给当前对象
        trainer.setSex(UserInfoManager.getInstance().getUserInfo().getTrainer().getSex()) ;
        trainer.setPhone(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhone()) ;
        trainer.setPhoto(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto());
        trainer.setName(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
        trainer.setId(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());

        binding.itvHead.setImage(trainer.getPhoto(), trainer.getName());
        binding.edtName.setText(trainer.getName());
        binding.tvPhone.setText(trainer.getPhone());
        binding.tvSex.setText(SexType.valueOf(trainer.getSex()).toString());


        //非初始化时隐藏提示与下一步
        if(TextUtils.isEmpty(protocolVersion)){
            binding.tvHint.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.GONE);
        }
        // Loads the WeChat id and the extra rows; its onFinish calls dialogDismiss whether the
        // request succeeds or fails.
        getData() ;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        // The toolbar save action exists only outside onboarding; in onboarding the Next button
        // calls update instead.
        if(TextUtils.isEmpty(protocolVersion)){
            binding.toolbar.setMenu(R.menu.save_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.save:
                            update();
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }
        binding.toolbar.getToolbar().setTitle(R.string.modify_info);
        pageTitle = binding.toolbar.getToolbar().getTitle().toString() ;

        initSexOptionsPicker();
        // Combines the inherited filter with an 11-character cap on the name.
        binding.edtName.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});

        binding.itvHead.setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quality = 60 ;
                choosePhoto();
            }
        });

        binding.rlSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId(), v);
            }
        });
        binding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId(), v);
            }
        });
        binding.rlSpecialities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId(), v);
            }
        });

        binding.rlHonor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId(), v);
            }
        });

        binding.rlWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId(), v);
            }
        });

        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId(), v);
            }
        });
    }

    @Override
    public void setImage(String image) {
        super.setImage(image);
        // The new photo is held only on the working copy and reaches the server with the next
        // update call.
        trainer.setPhoto(image) ;
        binding.itvHead.setImage(trainer.getPhoto(), trainer.getName());
    }

    @Override
    public void setRootView() {
        binding = TrainerInfoModifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void handleClick(int id, View v){
        switch (id){
            case R.id.rl_sex:
                // Preselects the stored sex so the picker opens on the current value rather than
                // the first row.
                pvSexOptions.setSelectOptions(trainer.getSex());
                pvSexOptions.show(v);
                break;
            case R.id.tv_phone :
                ViewInject.toastError("暂不支持修改手机号");
                break;
            case R.id.rl_specialities:
                HomePageTagEditActivity.getNewInstance(aty, "擅长课程"
                        , "默认课程", homePageData) ;
                break ;
            case R.id.rl_honor:
                HomePageHonorActivity.getNewInstance(aty, homePageData) ;
                break ;
            case R.id.rl_work:
                HomePageWorkActivity.getNewInstance(aty, homePageData) ;
                break ;
            case R.id.tv_next :
                update() ;
                break ;
        }
    }

    private void initSexOptionsPicker() {
        // Guard keeps repeated calls from adding the two labels again.
        if(sexList.size() <= 0){
            sexList.add(SexType.Male.toString());
            sexList.add(SexType.Female.toString());
        }
        //选项选择器
        pvSexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                trainer.setSex(options1);
                binding.tvSex.setText(sexList.get(options1));
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ((TextView)v.findViewById(R.id.tv_title)).setText(R.string.sex);
                v.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData fires onOptionsSelect with the current wheel position;
                        // without it the finish button would close the picker without saving the
                        // choice.
                        pvSexOptions.returnData();
                        pvSexOptions.dismiss();
                    }
                });
            }
        }).build();
        pvSexOptions.setPicker(sexList);
        pvSexOptions.setSelectOptions(trainer.getSex());
    }

    private void initUI(){
        if(homePageData != null) {
            binding.edtWx.setText(homePageData.getWechatId());

            // The server's "--" placeholder for no specialities is shown as an empty field.
            if(homePageData.getSpecialitiesStr().equals("--")){
                binding.tvSpecialities.setText("");
            } else {
                binding.tvSpecialities.setText(homePageData.getSpecialitiesStr());
            }


            if(homePageData.getHonors().size() == 0){
                binding.tvHonor.setText("");
            } else {
                // Counts are shown with a unit suffix: three honors display as "3个", two work
                // entries as "2段".
                binding.tvHonor.setText(homePageData.getHonors().size()+"个");
            }

            if(homePageData.getWorkExperiences().size() == 0){
                binding.tvWork.setText("");
            } else {
                binding.tvWork.setText(homePageData.getWorkExperiences().size()+"段");
            }
        }
    }

    @Subscribe
    public void onEvent(UpdateHomePageDataEvent updateHomePageDataEvent){
        // An editor page posting updated data replaces the local copy, so the rows reflect its
        // edits without a reload.
        homePageData = updateHomePageDataEvent.getHomePageData();
        initUI();
    }

    private void saveWxId(){
        // Fire-and-forget: both callbacks only call super, so a failed WeChat save does not stop
        // the trainer update.
        if(homePageData != null) {
            homePageData.setWechatId(binding.edtWx.getText().toString().trim());
            HomePageRequest.getInstance().saveTrainerExtraInfo(aty, homePageData, new HttpCallBack() {
                @Override
                public void onFailure(int errorNo, String strMsg) {
                    super.onFailure(errorNo, strMsg);
                }

                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                }
            });
        }
    }

    public void getData(){
        HomePageRequest.getInstance().getHomePageDataInfo(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss() ;
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if(binding == null){
                    return ;
                }
                // The parsed object replaces any data an earlier event delivered.
                homePageData = JsonUtils.object(t, HomePageData.class) ;
                initUI();
            }
        });
    }

    public void update(){
        // A name is required in both flows.
        if (TextUtils.isEmpty(binding.edtName.getText().toString())) {
            ViewInject.toastError(getString(R.string.please_input_your_name));
            return;
        }

        // The WeChat id and loaded home-page data are required only during onboarding.
        if(!TextUtils.isEmpty(protocolVersion)){
            if (TextUtils.isEmpty(binding.edtWx.getText().toString())) {
                ViewInject.toastError("请输入微信号");
                return;
            }
            if(homePageData == null){
                ViewInject.toastError("数据加载中，请稍后再试");
                return;
            }
        }
        // The WeChat id is attached to homePageData before its request is sent; the trainer update
        // below does not wait for that request.
        saveWxId();
        // The name is read from the field at save time, not on each keystroke.
        trainer.setName(binding.edtName.getText().toString()) ;

        showProgressDialog();
        TrainerRequest.getInstance().update(aty, trainer, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if(binding == null){
                    return ;
                }
                // The cache gets the working copy only on success; RefreshTrainerInfoEvent then
                // tells listeners to reread it.
                UserInfoManager.getInstance().getUserInfo().setTrainer(trainer);
                EventBus.getDefault().post(new RefreshTrainerInfoEvent());
                aty.finish();
                // In onboarding the identity-info page is started right after this page finishes,
                // continuing registration.
                if(!TextUtils.isEmpty(protocolVersion)) {
                    //初始化注册时，转至下一页完善身份信息
                    ApplyCompleteIdentityInfoActivity.getNewInstance(aty, protocolVersion);
                }
            }
        });
    }

}
