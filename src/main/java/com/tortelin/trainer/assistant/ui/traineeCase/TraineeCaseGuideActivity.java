/*
 * Static help screen: it inflates the guide layout and takes its toolbar, which initWidget gives
 * the black theme, a back action that finishes the activity, and a title. initData only sets the
 * page title string.
 */
package com.tortelin.trainer.assistant.ui.traineeCase;

import android.view.View;

import com.tortelin.trainer.assistant.databinding.TraineeCaseGuideBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public class TraineeCaseGuideActivity extends BaseActivity {
    CustomToolBar toolbar;
    private TraineeCaseGuideBinding binding;

    @Override
    public void initData() {
        super.initData();
        pageTitle = "客户案例帮助中心";
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.getToolbar().setTitle("帮助中心");
    }

    @Override
    public void setRootView() {
        binding = TraineeCaseGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
    }

}
