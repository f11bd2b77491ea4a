/*
 * Shows a menu of the four poster kinds whose background can be customised. Tapping a row opens
 * PosterTrainBgActivity with that row's ClubMaterialPosterType value. setRootView inflates the
 * binding and keeps its toolbar, which initWidget then themes, titles and wires to close the
 * screen.
 */
package com.tortelin.trainer.assistant.ui.poster;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.PosterCustomBgBinding;
import com.tortelin.trainer.assistant.enums.ClubMaterialPosterType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public class PosterBgCustomActivity extends BaseActivity {
    private PosterCustomBgBinding binding;
    private CustomToolBar toolbar;

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void setRootView() {
        binding = PosterCustomBgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("自定义背景");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // pageTitle is read back after setTitle, so it holds this screen's title.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        binding.rlTrainPoster.setOnClickListener(this::onViewClicked);
        binding.rlBodyPoster.setOnClickListener(this::onViewClicked);
        binding.rlTraineePoster.setOnClickListener(this::onViewClicked);
        binding.rlTrainDataPoster.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        // Each row id maps to exactly one poster type; clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.rl_body_poster:
                PosterTrainBgActivity.getNewInstance(aty, ClubMaterialPosterType.BodyCheckSample.value());
                break;
            case R.id.rl_train_data_poster:
                PosterTrainBgActivity.getNewInstance(aty, ClubMaterialPosterType.TrainDataPoster.value());
                break;
            case R.id.rl_train_poster:
                PosterTrainBgActivity.getNewInstance(aty, ClubMaterialPosterType.TrainPlanCourse.value());
                break;
            case R.id.rl_trainee_poster:
                PosterTrainBgActivity.getNewInstance(aty, ClubMaterialPosterType.TraineePoster.value());
                break;
        }
    }
}
