/*
 * Renders one guide page chosen by its pos argument. Positions 0 to 2 set a fixed title,
 * description and image. Any other position shows the logo, an extra text and a start button that
 * starts fully transparent and is faded in by SwitchAnimationUtil in onLazyInitView. Tapping the
 * button picks the login, trainer-info or main screen from the stored login data, then finishes
 * the host activity.
 */
package com.tortelin.trainer.assistant.ui.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.GuideItemBinding;
import com.tortelin.trainer.assistant.frame.utils.StringUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.LoginActivity;
import com.tortelin.trainer.assistant.ui.TrainerInfoActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;

/**
 * 导航fragment
 */
public class GuideFragment extends BaseFragment {

    int pos;
    SwitchAnimationUtil switchAnimationUtil;

    /**
     * Stores the page index under the "pos" key, which onCreateView reads back.
     */
    public static GuideFragment getNewInstance(int i) {
        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", i);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    private GuideItemBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GuideItemBinding.inflate(inflater,container,false);
        switchAnimationUtil = new SwitchAnimationUtil();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, pos keeps its default 0 and the fragment renders the first page.
            pos = bundle.getInt("pos");
        }
        if (pos == 0) {
            binding.tv1.setText("“服务+后台” 双模式");
            binding.tv2.setText("一键切换，支持“会员服务”与“教练后台”双模式");
            binding.iv.setImageResource(R.mipmap.ic_guide_1);
        } else if (pos == 1) {
            binding.tv1.setText("服务模式");
            binding.tv2.setText("围绕会员提供测试评估、方案制定、计划执行、效果呈现等全方位服务");
            binding.iv.setImageResource(R.mipmap.ic_guide_2);
        } else if (pos == 2) {
            binding.tv1.setText("后台模式");
            binding.tv2.setText("围绕教练打造工作数据、预约提醒、个性设置、团队管理等智能工作台");
            binding.iv.setImageResource(R.mipmap.ic_guide_3);
        } else {
            binding.tv1.setVisibility(View.GONE);
            binding.tv2.setVisibility(View.GONE);
            binding.iv.setVisibility(View.GONE);

            // Alpha 0 makes the button invisible while it is still VISIBLE, which is the state
            // onLazyInitView tests before fading it in.
            binding.tvStart.setAlpha(0f);
            binding.tvStart.setVisibility(View.VISIBLE);
            binding.ivLogo.setVisibility(View.VISIBLE);
            binding.tv3.setVisibility(View.VISIBLE);
        }

        binding.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment holds no views after destruction; onLazyInitView checks for
        // null before using it.
        binding = null;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Only a page whose tvStart is VISIBLE, which onCreateView sets for the start page, runs
        // the fade-in.
        if (binding != null && binding.tvStart.getVisibility() == View.VISIBLE) {
            switchAnimationUtil.runAlphaInAnimation(binding.tvStart, 0);
        }
    }

    public void onViewClicked() {
        // An empty token, empty stored user info, or a club capacity of 0 each leads to
        // LoginActivity. Otherwise, an empty trainer name opens TrainerInfoActivity and a
        // non-empty one opens IndexActivityV3. For example, a stored token and user info with
        // capacity 5 and a trainer name set lead to IndexActivityV3.
        PreferUtils.setGuideStart(false);

        //需要判断登陆状态
        if (StringUtils.isEmpty(PreferUtils.getToken(_mActivity)) || StringUtils.isEmpty(PreferUtils.getUserInfo(_mActivity))
                || (UserInfoManager.getInstance().getClub().getCapacity() == 0)) {//是否登陆过
            //未登陆跳往登陆
            showActivity(_mActivity, LoginActivity.class);
        } else {
            //登陆成功

            if (TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getTrainer().getName())) {
                //没有教练信息
                showActivity(_mActivity, TrainerInfoActivity.class);
            } else {
                //跳转到主页
                showActivity(_mActivity, IndexActivityV3.class);
            }
        }
        // Finishes the host activity after every branch, so back navigation does not return to the
        // guide.
        _mActivity.finish();
    }
}
