/*
 * Shows a sample poster image and a matching hint for the poster type passed in the extras under
 * the key posterType.
 */
package com.tortelin.trainer.assistant.ui.poster;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.PosterExampleBinding;
import com.tortelin.trainer.assistant.enums.ClubMaterialPosterType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

public class PosterExampleActivity extends BaseActivity {
    CustomToolBar toolbar;
    TextView tvHint;
    ImageView iv;
    private PosterExampleBinding binding;
    int posterType;

    /**
     * old must be a BaseActivity, because showActivity is called through a cast; the type travels
     * under the key posterType, which initData reads back.
     */
    public static void getNewInstance(Activity old, int posterType) {
        Bundle bundle = new Bundle();
        bundle.putInt("posterType", posterType);
        ((BaseActivity) old).showActivity(old, PosterExampleActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras, posterType keeps its default 0. A value matching none of the five types
        // below leaves the hint and image as the layout defines them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            posterType = bundle.getInt("posterType");
        }
        // The train plan, trainee and body-check types share the background hint; the train-data
        // type names the top image and the bottom type names the bottom image.
        if (posterType == ClubMaterialPosterType.TrainPlanCourse.value()) {
            tvHint.setText("您可以替换下方海报中的背景图片");
            iv.setImageResource(R.mipmap.ic_example_train_simple_poster);
        } else if (posterType == ClubMaterialPosterType.TraineePoster.value()) {
            tvHint.setText("您可以替换下方海报中的背景图片");
            iv.setImageResource(R.mipmap.ic_example_trainee);
        } else if (posterType == ClubMaterialPosterType.TrainDataPoster.value()) {
            tvHint.setText("您可以替换下方海报中的顶部图片");
            iv.setImageResource(R.mipmap.ic_example_train_data_poster);
        } else if (posterType == ClubMaterialPosterType.BodyCheckSample.value()) {
            tvHint.setText("您可以替换下方海报中的背景图片");
            iv.setImageResource(R.mipmap.ic_example_compare);
        }else if (posterType == ClubMaterialPosterType.BodyCheckSampleBottom.value()) {
            tvHint.setText("您可以替换下方海报中的底部图片");
            iv.setImageResource(R.mipmap.ic_example_bottom);
        }
    }

    @Override
    public void setRootView() {
        binding = PosterExampleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // tvHint and iv are assigned here, and initData needs them set before it runs.
        toolbar = binding.toolbar;
        tvHint = binding.tvHint;
        iv = binding.iv;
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
        // The title is set to empty text, so the toolbar shows no title on this screen.
        toolbar.getToolbar().setTitle("");
    }

}
