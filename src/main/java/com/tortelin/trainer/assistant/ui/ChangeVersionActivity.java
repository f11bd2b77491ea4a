/*
 * Screen that shows a version changelog and a switch bound to the preference that chooses the new
 * or classic interface. initData clears the one-time visitor hint and broadcasts that change, sets
 * up the toolbar, and fills the RecyclerView with the changelog. It also ties the switch to the
 * preference so the tip text follows the stored choice. Because initData uses binding, setRootView
 * must have run first.
 */
package com.tortelin.trainer.assistant.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.adapter.VersionLogAdapter;
import com.tortelin.trainer.assistant.databinding.V2ChangeVersionBinding;
import com.tortelin.trainer.assistant.domain.VersionLog;
import com.tortelin.trainer.assistant.domain.VersionLogChild;
import com.tortelin.trainer.assistant.events.UpdateShowNewVersionHintEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeVersionActivity extends BaseActivity {
    /**
     * Holds the changelog entries built by initLog; the adapter is constructed with this list.
     */
    List<VersionLog> mData = new ArrayList<>();
    VersionLogAdapter mAdapter;
    V2ChangeVersionBinding binding;

    /**
     * Reads the stored flag rather than the switch, so it must run after the preference is
     * written.
     */
    private void setTip() {
        if (PreferUtils.getIsNewVersion()) {
            binding.tvTip.setText("关闭后，APP将回到您熟悉的经典界面。您可随时再次切换回来");
            binding.tvCurrentVersion.setText("当前版本：全新版");
        } else {
            binding.tvTip.setText("开启后，APP将切换到全新版本。您可随时再次切换回来");
            binding.tvCurrentVersion.setText("当前版本：经典版");
        }

    }

    @Override
    public void initData() {
        super.initData();
        // One-time flag: it is cleared before posting, so the event is sent only on the first
        // opening while the flag is set.
        if (PreferUtils.getShowVisitorHint()) {
            PreferUtils.setShowVisitorHint(false);
            EventBus.getDefault().post(new UpdateShowNewVersionHintEvent());
        }

        binding.toolbar.setTransparentTheme2();
        binding.toolbar.setBlueStatusBar2();
        binding.toolbar.getToolbar().setTitle("新功能体验");

        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initLog();
        mAdapter = new VersionLogAdapter(mData);
        binding.rvVersionDynamic.setLayoutManager(new LinearLayoutManager(ChangeVersionActivity.this));
        binding.rvVersionDynamic.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(ChangeVersionActivity.this, 12)));
        binding.rvVersionDynamic.setAdapter(mAdapter);

        setTip();
        // The saved state is applied before the listener is attached, so setting it does not
        // trigger a write or a tip refresh.
        binding.sc.setChecked(PreferUtils.getIsNewVersion());
        binding.sc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes first, so setTip, which reads the preference, shows the text for the new
                // state.
                PreferUtils.setIsNewVersion(isChecked);
                setTip();
            }
        });

    }

    /**
     * Builds one VersionLog whose children are five headline and detail pairs; each call appends
     * another entry to mData, and initData calls it before the adapter is created.
     */
    public void initLog() {
        VersionLog v = new VersionLog();
        v.setTitle("V4.0 更新日志");
        // 第一点：AI 功能
        v.getChildren().add(new VersionLogChild("【重磅】AI智能助手上线", "新增“智能排课”、“一键总结”及“AI 文案润色”功能。深度分析数据，让训练计划更科学，总结报告更专业得体。"));
        // 第二点：备课流程优化
        v.getChildren().add(new VersionLogChild("【重磅】备课流程全新重构", "全面优化交互体验，动作编排即搜即用，效率倍增。新增 PC后台 批量导入功能，电脑端操作，海量动作库维护从此轻松写意。"));
        // 第三点：教学能力
        v.getChildren().add(new VersionLogChild("【新增】实用教学工具箱", "新增语音备注转文字及闪光时刻（影像对比）功能。释放您的双手，不错过每一个教学灵感与学员的高光瞬间。"));
        // 第四点：细节体验
        v.getChildren().add(new VersionLogChild("【优化】细节体验升级", "优化了动作历史、海报分享等数十项细节；并支持报告生成后快捷二次编辑，修正数据无需回退，操作更顺畅。"));
        // 第五点：新老切换
        v.getChildren().add(new VersionLogChild("【贴心】新老版本无忧切换", "尊重您的使用习惯，在“我的-新功能体验”中可随时一键切回经典版。新老版本数据无缝同步，让您升级体验零负担。"));

        mData.add(v);
    }

    @Override
    public void setRootView() {
        binding = V2ChangeVersionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
