/*
 * Shows a set of posture photos as a horizontal thumbnail strip, with one enlarged PhotoView of
 * the selected photo. When canDelete is set, the user can also delete photos, add new ones through
 * VideoAndPhotoActivity and run or redo body analysis. The parcelable photos list is the shared
 * state: the adapter, menu handlers, switch and event subscribers all read or change it through
 * the adapter's selected index. Analysis results come back through AddBodyAnalysisPhotoEvent and
 * new shots through TakePhotoEvent. On destroy, the edited list is posted as
 * UpdatePosturePhotoEvent together with staticEvaluateItemPos.
 */
package com.tortelin.trainer.assistant.ui.image;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.ImagePostureGalleryAdapter;
import com.tortelin.trainer.assistant.databinding.ImagePostureGalleryBinding;
import com.tortelin.trainer.assistant.domain.posture.PhotosPro;
import com.tortelin.trainer.assistant.events.TakePhotoEvent;
import com.tortelin.trainer.assistant.events.posture.AddBodyAnalysisPhotoEvent;
import com.tortelin.trainer.assistant.events.posture.UpdatePosturePhotoEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.ui.posture.BodyAnalysisActivity;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.glide.ProgressListener;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.chrisbanes.photoview.PhotoView;
import com.kyleduo.switchbutton.SwitchButton;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImagePostureGalleryActivity extends BaseActivity {
    /**
     * Replaced by the extras list in initData and by any UpdatePosturePhotoEvent; the add paths
     * cap it at 5 entries.
     */
    List<PhotosPro> photos = new ArrayList<>();
    RecyclerView rv;
    PhotoView mPhotoView;
    ImageView ivCamera;
    RingProgressBar progressBar;
    LinearLayout llBodyAnalysis;
    SwitchButton sbDrawPoint;
    CustomToolBar toolbar;
    ImagePostureGalleryAdapter mAdapter;
    private boolean canDelete = false;  //图片是否能被删除标志
    private ImagePostureGalleryBinding binding;
    /**
     * Sent back unchanged in UpdatePosturePhotoEvent and to VideoAndPhotoActivity, whichever photo
     * is currently selected.
     */
    int staticEvaluateItemPos = 0;  // 点击图片所在的index
    /**
     * Stays 0 for editable galleries, so they open at the first photo; only read-only galleries
     * start at the passed index.
     */
    int pos = 0;  // 初始显示的index

    public static void getNewInstance(Activity activity, ArrayList<PhotosPro> photos, boolean canDelete, int pos) {
        // A null or empty list is refused with a toast, so the gallery never opens with nothing to
        // select.
        if (photos == null || photos.size() == 0) {
            ViewInject.toastError("照片为空");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("photos", photos);
        bundle.putBoolean("canDelete", canDelete);
        bundle.putInt("pos", pos);
        ((BaseActivity) activity).showActivity(activity, ImagePostureGalleryActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // 获取intent传递过来的值
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            photos = extra.getParcelableArrayList("photos");
            canDelete = extra.getBoolean("canDelete");
            staticEvaluateItemPos = extra.getInt("pos");
            if (!canDelete) {
                pos = staticEvaluateItemPos;
            }
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mAdapter = new ImagePostureGalleryAdapter(photos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal strip of thumbnails; tapping one selects it through setCurrentImage.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.addItemDecoration(new DividerGridItemDecoration(aty, null, null));
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentImage(position);
            }
        });
        sbDrawPoint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Read-only galleries ignore the switch, so the original image stays shown.
                if (!canDelete) {
                    return;
                }
                if (isChecked) {
                    // With no point image yet, the analysis screen is opened for the selected
                    // photo, and its result returns through AddBodyAnalysisPhotoEvent.
                    if (TextUtils.isEmpty(photos.get(mAdapter.getSelectPos()).getPointImg())) {
                        BodyAnalysisActivity.getNewInstance(aty, mAdapter.getSelectPos(), photos.get(mAdapter.getSelectPos()).getOriginImg());
                    } else {
                        showImage(photos.get(mAdapter.getSelectPos()).getPointImg());
                    }
                } else {
                    // Unchecking shows getOriginImg2 rather than the getOriginImg used elsewhere.
                    showImage(photos.get(mAdapter.getSelectPos()).getOriginImg2());
                }
            }
        });

        toolbar.setTransparentTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImagePostureGalleryActivity.this.finish();
            }
        });
        toolbar.getToolbar().setTitle("图片详情");
        toolbar.setMenu(R.menu.delete_guideline_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // With one photo left, that photo is removed and the screen closes, so onDestroy
                // posts an empty list.
                if (item.getItemId() == R.id.delete) {
                    if (photos.size() <= 1) {
                        photos.remove(mAdapter.getSelectPos());
                        aty.finish();
                    } else {
                        photos.remove(mAdapter.getSelectPos());
                        mAdapter.setNewData(photos);
                        // Selection moves back one place or stays at 0, e.g. deleting index 2 of 3
                        // selects index 1, and deleting index 0 selects the new first photo.
                        if ((mAdapter.getSelectPos() - 1) >= 0) {
                            mAdapter.setSelectPos(mAdapter.getSelectPos() - 1);
                        } else {
                            mAdapter.setSelectPos(0);
                        }
                        showImage(photos.get(mAdapter.getSelectPos()).getOriginImg());
                    }
                } else {
                    // Any other menu item clears the stored point image and starts a fresh
                    // analysis for the selected photo.
                    photos.get(mAdapter.getSelectPos()).setPointImg("");
                    BodyAnalysisActivity.getNewInstance(aty, mAdapter.getSelectPos(), photos.get(mAdapter.getSelectPos()).getOriginImg());
                }

                return false;
            }
        });
        // Read-only mode hides both menu items, the camera button and the analysis row.
        if (!canDelete) {
            toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
            toolbar.getToolbar().getMenu().getItem(1).setVisible(false);
            ivCamera.setVisibility(View.GONE);
            llBodyAnalysis.setVisibility(View.GONE);
        }

        // An out-of-range start index falls back to the first photo, e.g. pos 4 with 3 photos
        // becomes 0.
        if (pos >= mAdapter.getItemCount()) {
            pos = 0;
        }
        setCurrentImage(pos);


        // The camera button routes to onViewClicked, which enforces the five-photo cap.
        binding.ivCamera.setOnClickListener(view -> onViewClicked());
    }


    /**
     * Selects the position in the strip and shows its original image, then syncs the switch and
     * menu item 0 with whether that photo already has a point image.
     */
    private void setCurrentImage(int position) {
        mAdapter.setSelectPos(position);
        showImage(photos.get(position).getOriginImg());
        if (!TextUtils.isEmpty(photos.get(position).getPointImg())) {
            // setChecked only fires the listener when the state changes, so an already checked
            // switch needs the point image shown here; an unchecked one is switched on next and
            // the listener shows it.
            if (canDelete && sbDrawPoint.isChecked()) {
                showImage(photos.get(position).getPointImg());
            }
            sbDrawPoint.setChecked(true);
            if (canDelete) {
                // Menu item 0 is made visible only for photos that have a point image.
                toolbar.getToolbar().getMenu().getItem(0).setVisible(true);
            }
        } else {
            // Switching from on to off fires the listener, which in edit mode replaces the shown
            // image with getOriginImg2.
            sbDrawPoint.setChecked(false);
            if (canDelete) {
                toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
            }
        }
    }

    private void showImage(String url) {
        // Progress callbacks are moved onto the UI thread before touching the progress bar;
        // negative values are ignored, and the bar is hidden on both success and failure.
        ImageUtils.loadUrl(aty, url, mPhotoView, new ProgressListener() {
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before posting keeps this instance from receiving its own
        // UpdatePosturePhotoEvent.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new UpdatePosturePhotoEvent(this.photos, staticEvaluateItemPos));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TakePhotoEvent event) {
        // Shots beyond five are dropped silently here, while onViewClicked shows a toast for the
        // same limit.
        if (photos.size() >= 5) {
            return;
        }
        photos.add(new PhotosPro(event.getPath()));
        mAdapter.setNewData(photos);
    }

    public void onViewClicked() {
        if (photos.size() >= 5) {
            ViewInject.toastError("照片不得超过5张");
            return;
        }
        // Any running VideoAndPhotoActivity is finished first, so the new one starts with the
        // current list.
        if (KJActivityStack.create().findActivity(VideoAndPhotoActivity.class) != null) {
            KJActivityStack.create().finishActivity(VideoAndPhotoActivity.class);
        }
        VideoAndPhotoActivity.getNewInstance(aty, staticEvaluateItemPos, photos);
    }

    @Override
    public void setRootView() {
        binding = ImagePostureGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        mPhotoView = binding.iv;
        rv = binding.rv;
        ivCamera = binding.ivCamera;
        progressBar = binding.progressBar;
        llBodyAnalysis = binding.llBodyAnalysis;
        sbDrawPoint = binding.sbDrawPoint;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddBodyAnalysisPhotoEvent event) {
        // An empty URL means no analysis image came back, so the switch is turned off again.
        if (TextUtils.isEmpty(event.getUrl())) {
            sbDrawPoint.setChecked(false);
        } else {
            // Stores the result on the photo at the event's index, the index that was passed to
            // BodyAnalysisActivity, and shows it at once.
            photos.get(event.getPos()).setPointImg(event.getUrl());
            showImage(event.getUrl());
            mAdapter.setNewData(photos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePosturePhotoEvent event) {
        // Adopts the sender's list object as is instead of copying its entries.
        photos = event.getPhotosProList();
        mAdapter.setNewData(photos);
    }
}
