/*
 * Shows the posture settings screen with two rows that each open SettingPostureTagManageActivity:
 * the static row with type 0 and the dynamic row with type 1. setRootView inflates the binding and
 * picks out the toolbar, and initWidget then wires the clicks and the toolbar.
 */
package com.tortelin.trainer.assistant.ui.posture.setting;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.SettingPostureBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public class SettingPostureActivity extends BaseActivity {
    private SettingPostureBinding binding;
    CustomToolBar toolbar;


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.rlStaticEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        binding.rlDynamicEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        // toolbar is assigned in setRootView, so that method must have run before this one or this
        // line fails.
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.posture_setting);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        // pageTitle is read back from the toolbar so it matches the string resource just set.
        this.pageTitle = toolbar.getToolbar().getTitle().toString();
    }

    /**
     * Both rows share this handler and are told apart by view id; any other id does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_static_evaluate) {
            SettingPostureTagManageActivity.getNewInstance(aty, 0);
        } else if (id == R.id.rl_dynamic_evaluate) {
            SettingPostureTagManageActivity.getNewInstance(aty, 1);
        }
    }

    @Override
    public void setRootView() {
        binding = SettingPostureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
    }
}
