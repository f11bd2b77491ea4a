/*
 * Shows one image full-screen in a zoomable view, loading it from the URL passed in the launch
 * extras while a ring progress bar tracks the download and hides once loading succeeds or fails.
 * newInstance packs the URL and an edit flag into a Bundle and opens this screen with a transition
 * from the given view, and initData reads them back. With edit set, the modify and delete buttons
 * post a ModifyImageEvent or DeleteImageEvent carrying the URL on the default EventBus and close
 * the screen, while tapping the image goes back. setRootView fills the view fields that initData
 * uses.
 */
package com.tortelin.trainer.assistant.ui.image;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.ImageDetailSingleBinding;
import com.tortelin.trainer.assistant.events.DeleteImageEvent;
import com.tortelin.trainer.assistant.events.ModifyImageEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.glide.ProgressListener;
import com.github.chrisbanes.photoview.PhotoView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import org.greenrobot.eventbus.EventBus;

public class ImageSingleActivity extends BaseActivity {
    PhotoView iv;
    TextView tvModify;
    TextView tvDelete;
    RingProgressBar progressBar;
    private String url;
    private boolean edit;

    /**
     * The activity argument is cast to BaseActivity, so callers must pass one; view is handed on
     * as the shared element of the transition.
     */
    public static void newInstance(Activity activity, String url, boolean edit, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("edit", edit);
        ((BaseActivity) activity).showTransitionActivity(activity, ImageSingleActivity.class, bundle, view);
    }

    private ImageDetailSingleBinding binding;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // When the extras are absent, url stays null and edit stays false, so the modify and
        // delete buttons end up hidden.
        if (bundle != null) {
            url = bundle.getString("url");
            edit = bundle.getBoolean("edit");
        }
        // Each listener callback posts its UI change through runOnUiThread, and negative progress
        // values are ignored, so the bar only moves on real percentages.
        ImageUtils.loadUrl(aty, url, iv, new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressBar != null && progress >= 0) {
                            progressBar.setProgress(progress);
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }


        });
        // These fields are the same views as binding.tvModify and binding.tvDelete, so hiding them
        // here also hides the buttons whose listeners are set just below.
        if (!edit) {
            tvDelete.setVisibility(View.GONE);
            tvModify.setVisibility(View.GONE);
        }
        binding.tvModify.setOnClickListener(this::onViewClicked);
        binding.tvDelete.setOnClickListener(this::onViewClicked);
        binding.iv.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_modify) {
            EventBus.getDefault().post(new ModifyImageEvent(url));
            finish();
        } else if (id == R.id.tv_delete) {
            // The delete event carries 0 as its first argument together with the image URL.
            EventBus.getDefault().post(new DeleteImageEvent(0, url));
            finish();
        } else if (id == R.id.iv) {
            onBackPressed();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Each time the window regains focus the bottom UI menu is hidden again, passing the
        // current full-screen flag.
        if (hasFocus) {
            Utils.hideBottomUIMenu(getWindow(), Utils.isFullScreen());
        }
    }

    @Override
    public void setRootView() {
        binding = ImageDetailSingleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        iv = binding.iv;
        tvModify = binding.tvModify;
        tvDelete = binding.tvDelete;
        progressBar = binding.progressBar;
    }

}
