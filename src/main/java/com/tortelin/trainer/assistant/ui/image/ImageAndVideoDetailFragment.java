/*
 * Shows one remote image in a zoomable PhotoView, with a ring progress bar while it loads, and can
 * also act as the poster for a video. The two URLs pass through fragment arguments from
 * newInstance into onCreate, and onCreateView reads them. A non-empty video URL shows the play
 * icon and makes a tap on the image open VideoPlayActivity. The guideline overlay in the shared
 * layout is always hidden here.
 */
package com.tortelin.trainer.assistant.ui.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.ImageDetailFragmentBinding;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.glide.ProgressListener;
import com.tortelin.trainer.assistant.widget.GuideLineView;
import com.github.chrisbanes.photoview.PhotoView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class ImageAndVideoDetailFragment extends BaseFragment {
    PhotoView mPhotoView;
    private String mImageUrl;
    private String mVideoUrl;

    RingProgressBar progressBar;
    GuideLineView glv;
    ImageView ivPlay;

    private ImageDetailFragmentBinding binding;

    public static ImageAndVideoDetailFragment newInstance(String imageUrl, String videoUrl) {
        final ImageAndVideoDetailFragment fragment = new ImageAndVideoDetailFragment();
        final Bundle args = new Bundle();
        args.putString("mImageUrl", imageUrl);
        args.putString("mVideoUrl", videoUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave both URLs null; a null or empty video URL is then handled like a
        // plain image.
        mImageUrl = getArguments() != null ? getArguments().getString("mImageUrl") : null;
        mVideoUrl = getArguments() != null ? getArguments().getString("mVideoUrl") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ImageDetailFragmentBinding.inflate(inflater, container, false);
        mPhotoView = binding.image;

        progressBar = binding.progressBar;
        glv = binding.glv;
        ivPlay = binding.ivPlay;

        glv.setVisibility(View.GONE);

        // The click listener is only attached when there is a video, so a plain image does nothing
        // when tapped.
        if(TextUtils.isEmpty(mVideoUrl)){
            ivPlay.setVisibility(View.GONE);
        }else{
            ivPlay.setVisibility(View.VISIBLE);
            mPhotoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayActivity.getNewInstance(_mActivity,mVideoUrl,true,true);
                }
            });
        }

        // Every ProgressListener callback posts its view change through runOnUiThread, so the
        // progress bar is only touched on the main thread whatever thread ImageUtils calls back
        // on.
        ImageUtils.loadUrl(_mActivity, mImageUrl, mPhotoView, new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Negative progress values are ignored, leaving the bar at its last value.
                        if(progressBar!=null && progress>=0){
                            progressBar.setProgress(progress);
                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(progressBar!=null){
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(progressBar!=null){
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onSuccess(Bitmap bitmap) {

            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }
}
