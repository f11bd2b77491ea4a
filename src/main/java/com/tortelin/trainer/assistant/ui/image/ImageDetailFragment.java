package com.tortelin.trainer.assistant.ui.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.ImageDetailFragmentBinding;
import com.tortelin.trainer.assistant.events.SetGuidlineVisibleEvent;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.glide.ProgressListener;
import com.tortelin.trainer.assistant.widget.GuideLineView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageDetailFragment extends BaseFragment {
    PhotoView mPhotoView;
    private String mImageUrl;

    private boolean showGuideline = false;

    RingProgressBar progressBar;
    GuideLineView glv;
    SubsamplingScaleImageView scaleImageView;

    private ImageDetailFragmentBinding binding;

    public static ImageDetailFragment newInstance(String imageUrl) {
        // Shortcut for the common case where no guideline grid is shown at first.
        return newInstance(imageUrl,false);
    }

    public static ImageDetailFragment newInstance(String imageUrl,boolean showGuideline) {
        final ImageDetailFragment fragment = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putBoolean("showGuideline",showGuideline);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
        // With no arguments the guideline stays off and the URL is null.
        showGuideline = getArguments() != null ? getArguments().getBoolean("showGuideline") : false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ImageDetailFragmentBinding.inflate(inflater, container, false);
        mPhotoView = binding.image;
        scaleImageView = binding.ssiv;

        progressBar = binding.progressBar;
        glv = binding.glv;

        // Both image views close the activity, so a tap works whichever of the two is showing.
        mPhotoView.setOnClickListener(v -> onViewClicked());
        scaleImageView.setOnClickListener(v -> onViewClicked());

        if(showGuideline){
            // The grid keeps its layout visibility and is given 10 and 20 as its line counts;
            // otherwise it starts hidden, though an event can still show it later.
            glv.setLineNum(10,20);
        }else{
            glv.setVisibility(View.GONE);
        }

        ImageUtils.loadUrl(_mActivity, mImageUrl, mPhotoView, new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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

            // Unlike the other callbacks, this one also swaps views. The drawable is drawn at its
            // own size into a new bitmap, and that bitmap is shown in the subsampling view.
            @Override
            public void onSuccessBig(Drawable drawable) {
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(progressBar!=null){
                            progressBar.setVisibility(View.GONE);
                        }

                        // RGB_565 uses 2 bytes per pixel and no alpha, half of ARGB_8888. For
                        // example, a 4000x3000 image takes 24,000,000 bytes instead of 48,000,000,
                        // and transparent areas draw without transparency.
                        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(),
                                Bitmap.Config.RGB_565);
                        final Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);

                        // The subsampling view replaces the PhotoView for large images; it has
                        // its own tap-to-close handler.
                        scaleImageView.setVisibility(View.VISIBLE);
                        mPhotoView.setVisibility(View.GONE);
                        // Starts at scale 1, centred on point (0,0), with orientation 0.
                        scaleImageView.setImage(ImageSource.bitmap(bitmap),new ImageViewState(1f,new PointF(0,0),0));
                    }
                });
            }
        });

        // Registered here and unregistered in onDestroyView, so events only arrive while glv and
        // the other views exist.
        EventBus.getDefault().register(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetGuidlineVisibleEvent setGuideEvent){
        if(setGuideEvent.isVisible()){
            glv.setVisibility(View.VISIBLE);
        }else{
            glv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    public void onViewClicked() {
        _mActivity.finish();
    }
}
