/*
 * Shows each string with a checked or unchecked box, depending on whether the config's static
 * evaluation list contains it; a null config leaves every box unchecked. The adapter only displays
 * this state and never changes the config.
 */
package com.tortelin.trainer.assistant.adapter;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SettingStaticEvaluateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private StaticEvaluateConfig staticEvaluateConfig;
    public SettingStaticEvaluateAdapter( StaticEvaluateConfig staticEvaluateConfig, @Nullable List<String> data) {
        super(R.layout.setting_static_evaluate, data);
        this.staticEvaluateConfig=staticEvaluateConfig;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        // Matching uses contains, so the label must equal a stored entry exactly.
        if(staticEvaluateConfig!=null && staticEvaluateConfig.getStaticEvaluates().contains(item)){
            helper.setImageResource(R.id.iv_status, R.mipmap.ic_checkbox_true);
        }else{
            helper.setImageResource(R.id.iv_status, R.mipmap.ic_checkbox_false);
        }
    }

}
