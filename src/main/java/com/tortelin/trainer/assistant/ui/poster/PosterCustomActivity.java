/*
 * Entry screen for poster settings with two rows: one opens PosterBgCustomActivity to choose
 * backgrounds, the other opens PosterBottomCustomActivity to manage bottom images.
 */
package com.tortelin.trainer.assistant.ui.poster;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.PosterCustomBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public class PosterCustomActivity extends BaseActivity {
    private PosterCustomBinding binding;
    private CustomToolBar toolbar;

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void setRootView() {
        binding = PosterCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("海报设置");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // pageTitle is read back after setTitle, so it holds this screen's title.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        binding.rlBg.setOnClickListener(this::onViewClicked);
        binding.rlBottom.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        // Only the two row ids lead anywhere; any other view id is ignored.
        switch (view.getId()) {
            case R.id.rl_bg:
                showActivity(aty, PosterBgCustomActivity.class);
                break;
            case R.id.rl_bottom:
                showActivity(aty, PosterBottomCustomActivity.class);

                break;
        }
    }
}
