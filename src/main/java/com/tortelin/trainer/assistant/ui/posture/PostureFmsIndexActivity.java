/*
 * Hosts the Fms screen. setRootView inflates the binding, sets it as content and caches the
 * toolbar and view pager. initWidget relies on that toolbar: it applies the black theme, makes the
 * left button finish the activity, sets the title and records it as pageTitle.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.databinding.PostureFmsIndexBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public class PostureFmsIndexActivity extends BaseActivity {
    private PostureFmsIndexBinding binding;
    CustomToolBar toolbar;
    ViewPager vp;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getToolbar().setTitle("Fms");
        // 记录页面名称
        pageTitle = toolbar.getToolbar().getTitle().toString();
    }

    @Override
    public void setRootView() {
        binding = PostureFmsIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        vp = binding.vp;
    }
}
