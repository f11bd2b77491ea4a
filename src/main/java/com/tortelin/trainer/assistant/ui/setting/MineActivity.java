/*
 * Shows the trainer's profile along with the WeChat and mini program binding status, and links to
 * editing info, logging out, binding and the home page. The profile and binding views are filled
 * from UserInfoManager, and initWidget routes each row's click to handleClick by view id. While
 * isRefreshInfo is true, each onResume reloads trainer info from the server, stores it and redraws
 * the binding rows. The flag turns false once both bindings are present. The activity also listens
 * on EventBus for trainer info changes, and on destroy posts a bind-refresh event if the flag is
 * still true, then unregisters.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.MineBinding;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.events.RefreshTrainerBindInfoEvent;
import com.tortelin.trainer.assistant.events.RefreshTrainerInfoEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.request.TrainerRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.QrCodeActivity;
import com.tortelin.trainer.assistant.ui.homepage.HomePageActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineActivity extends BaseActivity {

    private MineBinding binding;

    /**
     * 刷新用户信息的标志
     */
    boolean isRefreshInfo = true;

    /**
     * 获取微信绑定链接
     */
    private void getWxBindLink() {
        showProgressDialog();
        TrainerRequest.getInstance().getTrainerBindQr(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The raw reply body is handed to the QR screen unparsed.
                QrCodeActivity.getNewInstance(aty, json, QrCodeActivity.TRAINER_BIND_LINK);
            }
        });
    }

    /**
     * 处理点击
     */
    private void handleClick(int id) {
        switch (id) {
            case R.id.tv_modify_info:
                showActivity(aty, ModifyTrainerInfoActivity.class);
                break;
            case R.id.tv_logout:
                Utils.logout();
                break;
            case R.id.rl_bind_wx:
                // Set again so that onResume fetches the new bind state when the user comes back
                // from the QR screen.
                isRefreshInfo = true;
                getWxBindLink();
                break;
            case R.id.rl_bind_small_routine:
                showActivity(aty, BindSmallRoutineActivity.class);
                break;
            case R.id.rl_home_page:
                showActivity(aty, HomePageActivity.class);
                break;
        }
    }

    /**
     * WeChat has three states: bound and subscribed hides the hint and arrow, bound but
     * unsubscribed shows both, and unbound sets only the hint and the text. For the mini program,
     * bound hides the hint and arrow, and unbound shows the hint.
     */
    private void initBindUI() {
        //是否已绑定微信
        if (UserInfoManager.getInstance().getUserInfo().getTrainer().isWxBind()) {
            // 是否已关注公众号
            if (UserInfoManager.getInstance().getUserInfo().getTrainer().isWxSubscribed()) {
                binding.tvBindStatus.setText("绑定已关注");
                binding.vBindWxHint.setVisibility(View.GONE);
                binding.ivArrow.setVisibility(View.GONE);
            } else {
                binding.tvBindStatus.setText("绑定未关注");
                binding.vBindWxHint.setVisibility(View.VISIBLE);
                binding.ivArrow.setVisibility(View.VISIBLE);
            }
        } else {
            binding.vBindWxHint.setVisibility(View.VISIBLE);
            binding.tvBindStatus.setText("未绑定");
        }
        // 是否已绑定小程序
        if (UserInfoManager.getInstance().getUserInfo().getTrainer().isWxMiniAppBind()) {
            binding.vBindSmallRoutineHint.setVisibility(View.GONE);
            binding.tvBindSmallRoutineStatus.setText("已绑定");
            binding.ivBindSmallRoutineArrow.setVisibility(View.GONE);
        } else {
            binding.vBindSmallRoutineHint.setVisibility(View.VISIBLE);
            binding.tvBindSmallRoutineStatus.setText("未绑定");
        }
    }

    /**
     * 显示教练基本信息
     */
    private void initTrainerInfo() {
        binding.itvHead.setImage(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto(), UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
        binding.tvName.setText(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
        binding.tvPhone.setText(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhone());
        // Any sex value other than Male's value shows the female icon.
        binding.ivSex.setImageResource(UserInfoManager.getInstance().getUserInfo().getTrainer().getSex() == SexType.Male.value() ? R.mipmap.ic_male : R.mipmap.ic_female);
    }

    private void initUI() {
        initTrainerInfo();
        initBindUI();
    }

    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        super.initData();
        // Paired with unregister in onDestroy, and needed for onEvent to receive
        // RefreshTrainerInfoEvent.
        EventBus.getDefault().register(this);
        initUI();
    }

    /**
     * 初始化View 控件
     */
    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineActivity.this.aty.finish();
            }
        });
        binding.toolbar.getToolbar().setTitle(R.string.mine);
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();

        binding.tvModifyInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlBindWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlBindSmallRoutine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted only while a refresh is still pending, that is, when the last fetch did not find
        // both bindings or the WeChat row was tapped since.
        if (isRefreshInfo) {
            EventBus.getDefault().post(new RefreshTrainerBindInfoEvent());
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshTrainerInfoEvent refreshTrainerInfoEvent) {
        // Redraws only the profile part; the binding rows are redrawn by refreshInfo.
        initTrainerInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshInfo) {
            refreshInfo();
        }
    }

    /**
     * 刷新绑定状态
     */
    public void refreshInfo() {
        TrainerRequest.getInstance().getTrainerInfo(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The order matters: the reply is stored first, then the cached user info is
                // reset, and only after that does initBindUI read through UserInfoManager.
                PreferUtils.setUserInfo(aty, json);
                UserInfoManager.getInstance().setUserInfo(null);
                initBindUI();
                // For example, wxBind true with miniAppBind false keeps the flag true, so the next
                // onResume fetches again, while both true stops further fetches.
                if (UserInfoManager.getInstance().getUserInfo().getTrainer().isWxBind()&&
                        UserInfoManager.getInstance().getUserInfo().getTrainer().isWxMiniAppBind()) {
                    isRefreshInfo = false;
                }
            }
        });
    }

    /**
     * set Layout 空间
     */
    @Override
    public void setRootView() {
        // initData and initWidget read binding, so it has to be set here first.
        binding = MineBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

    }
}
