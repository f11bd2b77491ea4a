/*
 * Shows a three-column grid of course pictures and videos handed in through the launching bundle,
 * lets the user add new ones by uploading to Aliyun OSS, and lets them select and delete items in
 * an edit mode. A picked video is uploaded first, then its saved thumbnail goes through the same
 * image upload path. The shared courseImgAdd field carries the video URL across to the image
 * callback, which adds the finished entry to courseImgAdds and calls submit. Each added upload,
 * and each delete when a trainee id is set, sends the whole list to the server through submit. On
 * success, or on a delete with no trainee id, an AddImgEvent with the list is posted and edit mode
 * is left.
 */
package com.tortelin.trainer.assistant.ui.image;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAndVideoAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ImageListBinding;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjt2325.cameralibrary.util.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//上传，提交
public class ImageListActivity extends BasePermissionActivity {

    private ImageListBinding binding;

    String bmpPath;

    /**
     * Set false when an upload starts and true when the image callback reports an error or a
     * finished upload.
     */
    boolean isUploadFinish;

    /**
     * Zero when the bundle lacks the key, since getLong defaults to 0; onViewClicked treats zero
     * as meaning there is no server record to update.
     */
    long traineeId;
    long planCourseId;
    ImageAndVideoAdapter mImageListAdapter;

    List<CourseImgAdd> courseImgAdds;

    /**
     * Items ticked while in edit mode, matched through contains and remove and so by CourseImgAdd
     * equality; deleteUI empties it each time edit mode is toggled.
     */
    List<CourseImgAdd> selectList = new ArrayList<>();

    CustomToolBar toolbar;
    RecyclerView rvList;

    ImageView ivDelete;
    RelativeLayout rlBottom;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            courseImgAdds = bundle.getParcelableArrayList("courseImgAdds");
            traineeId = bundle.getLong("traineeId");
            planCourseId = bundle.getLong("planCourseId");
        }
        // A missing bundle or list falls back to an empty list, so the adapter and the later add
        // and remove calls never see null.
        if (courseImgAdds == null) {
            courseImgAdds = new ArrayList<>();
        }

        mImageListAdapter = new ImageAndVideoAdapter(courseImgAdds, 1);
        rvList.setLayoutManager(new GridLayoutManager(aty, 3));
        rvList.addItemDecoration(new DividerGridItemDecoration(aty));
        rvList.setAdapter(mImageListAdapter);

        mImageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseImgAdd courseImgAdd = mImageListAdapter.getData().get(position);

                // In edit mode a tap toggles the item's membership in selectList and its selected
                // flag together, then redraws the whole grid.
                if (mImageListAdapter.isEdit()) {
                    if (selectList.contains(courseImgAdd)) {
                        selectList.remove(courseImgAdd);
                        courseImgAdd.setSelected(false);
                    } else {
                        selectList.add(courseImgAdd);
                        courseImgAdd.setSelected(true);
                    }
                    mImageListAdapter.notifyDataSetChanged();
                } else {
                    // Items with no video URL open the image pager; the map from getImageUrls
                    // holds the URL list under "urls" and the start index under "pos", cast back
                    // to their types here.
                    if (TextUtils.isEmpty(courseImgAdd.getVideo())) {
                        HashMap<String, Object> hashMap = mImageListAdapter.getImageUrls(courseImgAdd.getPicture());
                        ImagePagerActivity.getNewInstance(aty, (ArrayList<String>) hashMap.get("urls"), (int) hashMap.get("pos"), view);
                    } else {
                        VideoPlayActivity.getNewInstance(aty, courseImgAdd.getVideo(), true, false);
                    }

                }


            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });

        toolbar.setMenu(R.menu.edit_and_choose_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The choose item opens the album picker for photos and videos; any other item
                // flips edit mode, and deleteUI then updates the bottom bar and that item's title
                // to match.
                if (item.getItemId() == R.id.choose) {
                    chooseAlbumPhotoAndVideo();
                } else {//编辑、完成
                    mImageListAdapter.setEdit(!mImageListAdapter.isEdit());
                    deleteUI(item);
                }

                // Returning false reports the click as not consumed.
                return false;
            }
        });
        toolbar.getToolbar().setTitle("图片预览");
        binding.ivDelete.setOnClickListener(view -> onViewClicked());
    }

    private void deleteUI(MenuItem item) {
        // Shows the bottom bar and titles the item finish in edit mode, otherwise hides it and
        // titles it edit; the selection is cleared either way, so re-entering edit mode starts
        // with nothing selected.
        if (mImageListAdapter.isEdit()) {
            rlBottom.setVisibility(View.VISIBLE);
            item.setTitle(R.string.finish);
        } else {
            rlBottom.setVisibility(View.GONE);
            item.setTitle(R.string.edit);
        }

        selectList.clear();

    }

    /**
     * Packs the keys that initData reads back; the caller must be a BaseActivity or the cast
     * throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, ArrayList<CourseImgAdd> courseImgAdds, long traineeId, long planCourseId) {

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("courseImgAdds", courseImgAdds);
        bundle.putLong("traineeId", traineeId);
        bundle.putLong("planCourseId", planCourseId);
        ((BaseActivity) activity).showActivity(activity, ImageListActivity.class, bundle);

    }

    /**
     * Sends the full courseImgAdds list, not only the changes, for this trainee and plan course;
     * the progress dialog is closed in onFinish.
     */
    private void submit() {
        showProgressDialog();
        TrainPlanRequest.getInstance().addCourseImg(aty, traineeId, planCourseId, courseImgAdds, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Stops if the adapter was never built.
                if (null == mImageListAdapter) {
                    return;
                }
                // Other screens receive the updated list through the event; then all selection
                // flags are cleared and edit mode is left, with the second toolbar menu item
                // passed to deleteUI so its title and the bottom bar reset.
                EventBus.getDefault().post(new AddImgEvent(courseImgAdds));

                for (CourseImgAdd courseImgAdd : mImageListAdapter.getData()) {
                    courseImgAdd.setSelected(false);
                }
                mImageListAdapter.setEdit(false);
                deleteUI(
                        toolbar.getToolbar().getMenu().getItem(1));
            }
        });
    }

    @Override
    public void setRootView() {
        // Binds the layout and caches its views; initWidget and initData use these fields, so this
        // must run before them.
        binding = ImageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        ivDelete = binding.ivDelete;
        rlBottom = binding.rlBottom;
    }


    //region 上传图片
    /**
     * 上传图片
     */
    @Override
    public void uploadImg(String bmpPath) {
        // Also the second step of a video upload, where bmpPath is the saved thumbnail; the object
        // key comes from AliyunUtils.getObject.
        this.bmpPath = bmpPath;
        isUploadFinish = false;
        showUploadProgressDialog();

        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", bmpPath, AliyunUtils.getObject(), imageUploadCallBack);
    }

    CallBack imageUploadCallBack = new CallBack() {

        @Override
        public void error(final String str) {
            super.finish(str);
            uploadDialogDismiss();
            isUploadFinish = true;
            if (aty == null) {
                return;
            }
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewInject.toastError("上传错误:" + str);
                }
            });
        }

        @Override
        public void finish(final String url) {
            super.finish(url);
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadDialogDismiss();
                    isUploadFinish = true;
                    if (aty == null) {
                        return;
                    }
                    // For a plain photo this is null or an empty object, so only the picture is
                    // set; after a video upload it already holds the video URL, so the entry gets
                    // both. A new empty object replaces it once added, so the next upload starts
                    // clean.
                    if (null == courseImgAdd) {
                        courseImgAdd = new CourseImgAdd();

                    }
                    courseImgAdd.setPicture(url);

                    courseImgAdd.setSelected(false);
                    courseImgAdds.add(courseImgAdd);
                    courseImgAdd = new CourseImgAdd();
                    // Each finished upload is sent to the server right away.
                    submit();

                }
            });

        }

        @Override
        public void progress(long currentSize, long totalSize) {
            super.progress(currentSize, totalSize);
            // Reported as a whole percentage by integer division, e.g. 512 of 2048 bytes gives 100
            // * 512 / 2048 = 25.
            setUploadProgress(100 * currentSize / totalSize, getString(R.string.upload_img));
        }

        @Override
        public void getOSSAsyncTask(OSSAsyncTask task) {
        }
    };
    /**
     * Pending entry shared by both upload callbacks; it carries the video URL from
     * videoUploadCallBack over to imageUploadCallBack.
     */
    CourseImgAdd courseImgAdd;

    public void onViewClicked() {
        // An empty selection only shows a toast and changes nothing.
        if (selectList.size() == 0) {
            ViewInject.toastError("请选择要删除的图片");
            return;
        }

        for (CourseImgAdd courseImgAdd : selectList) {
            courseImgAdds.remove(courseImgAdd);
        }

        mImageListAdapter.setNewData(courseImgAdds);

        // With no trainee id the deletion is only reported by event and edit mode is left here;
        // otherwise submit sends the list and leaves edit mode when it succeeds.
        if (traineeId == 0) {
            EventBus.getDefault().post(new AddImgEvent(courseImgAdds));

            mImageListAdapter.setEdit(false);
            deleteUI(
                    toolbar.getToolbar().getMenu().getItem(1));
        } else {
            submit();
        }


    }

    @Override
    public void dealVideo(String videoUri) {
        // Builds a thumbnail from the video, saves it as a bitmap with the inherited quality
        // setting, and passes the saved path on so it can be uploaded after the video.
        uploadVideo(videoUri, FileUtil.saveBitmap(aty, "Tortelin", PhotoUtils.getVideoThumbnail(videoUri), quality));
    }

    //region 上传视频
    private void uploadVideo(String path, String bmpPath) {
        this.bmpPath = bmpPath;
        isUploadFinish = false;
        showUploadProgressDialog();
        // Uses a different bucket from images, with a key from getVideoObject; the thumbnail path
        // is kept in bmpPath for the follow-up image upload.
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "tortelin-videos", path, AliyunUtils.getVideoObject(), videoUploadCallBack);
    }

    CallBack videoUploadCallBack = new CallBack() {

        @Override
        public void error(String str) {
            super.finish(str);
            uploadDialogDismiss();
            if (aty == null) {
                return;
            }
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewInject.toastError("视频上传失败:" + str);
                }
            });
        }

        @Override
        public void finish(final String url) {
            super.finish(url);
            // Without an activity the dialog is closed and the thumbnail upload is skipped.
            if (aty == null) {
                uploadDialogDismiss();
                return;
            }
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null == courseImgAdd) {
                        courseImgAdd = new CourseImgAdd();

                    }
                    // The dialog is left open here because uploadImg shows it again for the
                    // thumbnail upload, whose callback closes it.
                    courseImgAdd.setVideo(url);
                    uploadImg(bmpPath);
                }
            });

        }

        @Override
        public void progress(long currentSize, long totalSize) {
            super.progress(currentSize, totalSize);
            setUploadProgress(100 * currentSize / totalSize, getString(R.string.upload_video));
        }

        @Override
        public void getOSSAsyncTask(OSSAsyncTask task) {
        }

    };
    //endregion

}
