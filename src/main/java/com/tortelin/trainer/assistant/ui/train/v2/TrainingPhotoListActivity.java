/*
 * Shows a course's training photos in two tabs: tab 0 lists the current course entry built from
 * the courseImgAdds passed in, and tab 1 lists paged history records grouped under date headers. A
 * selection mode shared by both adapters collects picked images in selectList, driven by
 * SelectTrainingPhotoEvent, and that list feeds the download chain and the button counters. Album
 * picks from Matisse are compressed and uploaded one after another; each returned URL is appended
 * to courseImgAdds, and after the last one submit() saves the whole list. Deleting on tab 0 edits
 * the list and saves it again, while tab 1 sends the affected history records to a delete request.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.TrainingPhotoHistoryAdapter;
import com.tortelin.trainer.assistant.adapter.v2.TrainingPhotoParentAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2TrainingPhotoBinding;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.domain.train.v2.SelectTrainingPhotoEvent;
import com.tortelin.trainer.assistant.domain.train.v2.TrainPlanCoursePhotoSection;
import com.tortelin.trainer.assistant.domain.train.v2.TrainPlanCoursePhotos;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.DownloadManager;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen state lives in the fields below and is shared between the UI listeners, the HTTP
 * callbacks and the upload callbacks, all of which update views through binding.
 */
public class TrainingPhotoListActivity extends BasePermissionActivity {
    /**
     * Request code for the Matisse picker; onActivityResult handles only this code itself and
     * passes every other code to the superclass.
     */
    private static final int REQUEST_HIGHLIGHT_ALBUM_PHOTOS = 1001;
    V2TrainingPhotoBinding binding;
    /**
     * Flat list for the history adapter, holding date header rows and record rows in display
     * order; getSections rebuilds it from trainPlanCoursePhotosList.
     */
    List<TrainPlanCoursePhotoSection> sections = new ArrayList<>();
    TrainPlanCoursePhotos trainPlanCoursePhotos = new TrainPlanCoursePhotos();
    List<TrainPlanCoursePhotos> trainPlanCoursePhotosList = new ArrayList<>();
    /**
     * Holds only the single current-course entry, which is why the code reads the parent adapter's
     * data with get(0).
     */
    List<TrainPlanCoursePhotos> tempTrainPlanCoursePhotosList = new ArrayList<>();
    /**
     * Images picked in edit mode; it is cleared on tab switch and in deleteUI, so the counters
     * always describe the current tab.
     */
    List<CourseImgAdd> selectList = new ArrayList<>();
    TrainingPhotoParentAdapter mParentAdapter;
    TrainingPhotoHistoryAdapter mHistoryAdapter;
    /**
     * History records that had at least one selected image, filled by the tab 1 delete and sent by
     * submit().
     */
    List<TrainPlanCoursePhotos> selectTrainPlanCoursePhotosList = new ArrayList<>();
    /**
     * Next history page to request, starting at 0; it is reset to 0 when the filter changes and
     * advanced only after a page parses.
     */
    int pageNum = 0;
    /**
     * Position in selectList of the file being downloaded; each successful download advances it
     * and starts the next one.
     */
    int downloadIndex = 0;
    DataInPage<TrainPlanCoursePhotos> historyDataInPage;
    boolean isUploadFinish;
    /**
     * Entry being filled by the running upload: the video callback sets its video URL, and the
     * image callback sets its picture and then appends it to courseImgAdds.
     */
    CourseImgAdd courseImgAdd;
    long traineeId;
    long planCourseId;
    List<CourseImgAdd> courseImgAdds;
    /**
     * File path of the pending image upload; uploadVideo stores the thumbnail here so the video
     * callback can upload it next.
     */
    String bmpPath;
    /**
     * Batch state for album uploads: the queued paths, the entries already added in this batch so
     * they can be rolled back, and the index of the next path to send.
     */
    List<String> pendingBatchAlbumPhotoPaths = new ArrayList<>();
    List<CourseImgAdd> pendingBatchUploadedPhotos = new ArrayList<>();
    int pendingBatchAlbumUploadIndex = 0;

    @Override
    public void initData() {
        super.initData();
        // Extras use the keys written by getNewInstance; when the list is absent it becomes an
        // empty list so that uploads can still append to it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseImgAdds = bundle.getParcelableArrayList("courseImgAdds");
            traineeId = bundle.getLong("traineeId");
            planCourseId = bundle.getLong("planCourseId");
        }
        if (courseImgAdds == null) {
            courseImgAdds = new ArrayList<>();
        }
        // The "only mine" filter applies only to history, so it stays hidden while tab 0 is the
        // starting tab.
        binding.onlyMine.sbOnlyMine.setVisibility(View.GONE);
        binding.onlyMine.tvOnlyMine.setVisibility(View.GONE);
        binding.tl.setTabData(new String[]{"本次训练", "历史全部"});
        binding.tl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs drops the selection and resets both counters to 0, so a selection
                // never carries over into the other adapter.
                selectList.clear();
                binding.tvDownload.setText("下载（" + selectList.size() + "）");
                binding.tvDelete.setText("删除（" + selectList.size() + "）");
                if (position == 0) {
                    // Clears the selected flags on the current-course images before its adapter is
                    // shown again.
                    for (CourseImgAdd courseImgAdd : mParentAdapter.getData().get(0).getResources()) {
                        courseImgAdd.setSelected(false);
                    }
                    binding.rv.setAdapter(mParentAdapter);
                    binding.onlyMine.sbOnlyMine.setVisibility(View.GONE);
                    binding.onlyMine.tvOnlyMine.setVisibility(View.GONE);
                    binding.ivAlbum.setVisibility(View.VISIBLE);
                    binding.tvUploadByAlbum.setVisibility(View.VISIBLE);
                } else {
                    // Header rows carry no record, so only record rows have resources whose flags
                    // are cleared.
                    for (TrainPlanCoursePhotoSection section : sections) {
                        if (!section.isHeader) {
                            for (CourseImgAdd courseImgAdd : section.t.getResources()) {
                                courseImgAdd.setSelected(false);
                            }
                        }
                    }
                    binding.rv.setAdapter(mHistoryAdapter);
                    binding.onlyMine.sbOnlyMine.setVisibility(View.VISIBLE);
                    binding.onlyMine.tvOnlyMine.setVisibility(View.VISIBLE);
                    binding.ivAlbum.setVisibility(View.GONE);
                    binding.tvUploadByAlbum.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The current course is shown as one parent item whose resources are the photos passed in.
        trainPlanCoursePhotos.setResources(courseImgAdds);
        tempTrainPlanCoursePhotosList.add(trainPlanCoursePhotos);
        mParentAdapter = new TrainingPhotoParentAdapter(tempTrainPlanCoursePhotosList);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // A 7 dp gap between rows, converted to pixels for this screen's density.
        binding.rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(aty, 7)));
        binding.rv.setAdapter(mParentAdapter);
        mHistoryAdapter = new TrainingPhotoHistoryAdapter(sections);
        mHistoryAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Each load-more request fetches the page at pageNum, which onSuccess advanced after the
        // previous page.
        mHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getHistory();
            }
        });
        // The first history page is fetched up front, so tab 1 already has data when it is first
        // opened.
        getHistory();
    }

    /**
     * Fetches page pageNum of this trainee's history photos, filtered by the "only mine" switch,
     * and merges it into the section list.
     */
    public void getHistory() {
        TrainPlanRequest.getInstance().getHistoryTrainingPhotos(aty, traineeId, pageNum, binding.onlyMine.sbOnlyMine.isChecked(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (binding == null) {
                    return;
                }
                // Load more stays on while the total page count exceeds pageNum. For example, with
                // 3 pages, after the third page pageNum is 3, so 3 > 3 fails and loading stops;
                // with no parsed page it stays off.
                if (historyDataInPage != null) {
                    if (historyDataInPage.getTotalPages() > pageNum) {
                        mHistoryAdapter.setEnableLoadMore(true);
                    } else {
                        mHistoryAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mHistoryAdapter.setEnableLoadMore(false);
                }
                // Ends the adapter's loading state whether the request succeeded or failed.
                mHistoryAdapter.loadMoreComplete();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (binding == null) {
                    return;
                }
                // TypeToken keeps the generic page type for the parse; a null result leaves the
                // lists and pageNum unchanged.
                historyDataInPage = (DataInPage<TrainPlanCoursePhotos>) JsonUtils.object(result, new TypeToken<DataInPage<TrainPlanCoursePhotos>>() {
                }.getType());
                if (historyDataInPage != null) {
                    // Page 0 replaces the accumulated records instead of appending, which is what
                    // a filter switch relies on after it resets pageNum.
                    if (pageNum == 0) {
                        trainPlanCoursePhotosList.clear();
                    }
                    trainPlanCoursePhotosList.addAll(historyDataInPage.getData());
                    getSections();
                    // Advanced only after a page parses, so a failed request is retried with the
                    // same page number.
                    pageNum++;
                }
                getSections();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }
        });
    }

    /**
     * Rebuilds the section list, inserting a date header whenever a record's creation day differs
     * from the previous record's. For example, records on day A, A, B give header A, record,
     * record, header B, record. Records are not sorted here, so same-day records that are not
     * adjacent get a second header.
     */
    public void getSections() {
        sections.clear();
        String createTime = "";
        for (int i = 0; i < trainPlanCoursePhotosList.size(); i++) {
            if (!DateUtils.timestamp2Str(trainPlanCoursePhotosList.get(i).getCreateTime(), "yyyy年MM月dd日").equals(createTime)) {
                createTime = DateUtils.timestamp2Str(trainPlanCoursePhotosList.get(i).getCreateTime(), "yyyy年MM月dd日");
                TrainPlanCoursePhotoSection section = new TrainPlanCoursePhotoSection(true, createTime);
                sections.add(section);
            }
            TrainPlanCoursePhotoSection section = new TrainPlanCoursePhotoSection(trainPlanCoursePhotosList.get(i));
            sections.add(section);
        }
        // The history adapter receives the rebuilt list even when it is not the attached adapter.
        mHistoryAdapter.setNewData(sections);
        // The adapter is attached only while the history tab is current, so a background page load
        // never replaces tab 0's list.
        if (binding.tl.getCurrentTab() == 1) {
            binding.rv.setAdapter(mHistoryAdapter);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolBar.setTransparentTheme2();
        binding.toolBar.setBlueStatusBar();
        binding.toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        binding.toolBar.getToolbar().setTitle("闪光时刻");
        binding.onlyMine.sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Restarting at page 0 makes the next response replace the old records instead of
                // appending to them under the new filter.
                pageNum = 0;
                getHistory();
            }
        });
        binding.tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both adapters toggle together so their edit flags stay equal; deleteUI reads the
                // parent adapter's flag for both tabs.
                mParentAdapter.setEdit(!mParentAdapter.isEdit());
                mHistoryAdapter.setEdit(!mHistoryAdapter.isEdit());
                deleteUI();
            }
        });
        binding.ivAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseHighlightAlbumPhotos();
            }
        });
        binding.tvUploadByAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseHighlightAlbumPhotos();
            }
        });
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On tab 0 the picked images are removed from the current-course entry, and then
                // the remaining list is saved through submit().
                if (binding.tl.getCurrentTab() == 0) {
                    if (selectList.size() == 0) {
                        ViewInject.toastError("请选择要删除的图片");
                        return;
                    } else {
                        for (CourseImgAdd courseImgAdd : selectList) {
                            trainPlanCoursePhotos.getResources().remove(courseImgAdd);
                        }
                        mParentAdapter.notifyDataSetChanged();
                        submit();
                    }
                } else {
                    // On tab 1 each record with picked images loses them locally and is queued;
                    // only records with at least one pick are sent.
                    selectTrainPlanCoursePhotosList.clear();
                    for (TrainPlanCoursePhotoSection section : sections) {
                        if (!section.isHeader) {
                            boolean isSelected = false;
                            List<CourseImgAdd> courseImgAdds = new ArrayList<>();
                            for (CourseImgAdd courseImgAdd : section.t.getResources()) {
                                if (courseImgAdd.isSelected()) {
                                    isSelected = true;
                                    courseImgAdds.add(courseImgAdd);
                                }
                            }
                            // Images are taken out of the record before the request is sent, so
                            // the list already shows the removal while the call is running.
                            section.t.getResources().removeAll(courseImgAdds);
                            if (isSelected) {
                                selectTrainPlanCoursePhotosList.add(section.t);
                            }
                        }
                    }
                    if (selectTrainPlanCoursePhotosList.size() == 0) {
                        ViewInject.toastError("请选择要删除的图片");
                        return;
                    } else {
                        submit();
                    }
                }
            }
        });
        binding.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectList.size() == 0) {
                    ViewInject.toastError("请选择要下载的图片");
                    return;
                }
                // Downloads run one at a time: the first is started here, and each successful
                // finish starts the next item in selectList.
                downloadIndex = 0;
                downloadVideo(selectList.get(downloadIndex));
            }
        });
    }

    /**
     * Saves the current state for the active tab. Tab 0 sends the whole courseImgAdds list for
     * this plan course and, on success, broadcasts it with AddImgEvent; tab 1 sends the queued
     * history records. Both paths close the progress dialog in onFinish and leave edit mode on
     * success.
     */
    private void submit() {
        showProgressDialog();
        if (binding.tl.getCurrentTab() == 0) {
            TrainPlanRequest.getInstance().addCourseImg(aty, traineeId, planCourseId, courseImgAdds, new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    if (binding == null) {
                        return;
                    }
                    EventBus.getDefault().post(new AddImgEvent(courseImgAdds));
                    mParentAdapter.setEdit(false);
                    mHistoryAdapter.setEdit(false);
                    deleteUI();
                }
            });
        } else {
            TrainPlanRequest.getInstance().deleteTrainingPhotos(aty, selectTrainPlanCoursePhotosList, new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    if (binding == null) {
                        return;
                    }
                    mParentAdapter.setEdit(false);
                    mHistoryAdapter.setEdit(false);
                    deleteUI();
                }
            });
        }
    }

    /**
     * Syncs the bottom bar and the choose button to the parent adapter's edit flag. Leaving edit
     * mode clears every selected flag in both adapters, and selectList is emptied in both cases.
     */
    private void deleteUI() {
        if (mParentAdapter.isEdit()) {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.tvChoose.setText(R.string.cancel);
            binding.tvChoose.setTextColor(getResources().getColor(R.color.colorFont1));
        } else {
            binding.llBottom.setVisibility(View.GONE);
            binding.tvChoose.setText("选择");
            binding.tvChoose.setTextColor(getResources().getColor(R.color.colorBlue23));
            List<CourseImgAdd> courseImgAdds = mParentAdapter.getData().get(0).getResources();
            for (CourseImgAdd courseImgAdd : courseImgAdds) {
                courseImgAdd.setSelected(false);
            }
            for (TrainPlanCoursePhotoSection section : mHistoryAdapter.getData()) {
                if (!section.isHeader) {
                    for (CourseImgAdd img : section.t.getResources()) {
                        img.setSelected(false);
                    }
                }
            }
        }
        selectList.clear();
    }

    /**
     * Handles the video part of a video upload. On success it stores the video URL on courseImgAdd
     * and then uploads the thumbnail at bmpPath, so imageUploadCallBack completes and appends the
     * entry.
     */
    CallBack videoUploadCallBack = new CallBack() {
        @Override
        public void error(final String error) {
            super.finish(error);
            uploadDialogDismiss();
            if (aty == null) {
                return;
            }
            // The toast is posted to the UI thread through runOnUiThread.
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewInject.toastError("视频上传失败:" + error);
                }
            });
        }

        @Override
        public void finish(final String result) {
            super.finish(result);
            if (aty == null) {
                uploadDialogDismiss();
            } else {
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (courseImgAdd == null) {
                            courseImgAdd = new CourseImgAdd();
                        }
                        courseImgAdd.setVideo(result);
                        uploadImg(bmpPath);
                    }
                });
            }
        }

        @Override
        public void progress(long currentSize, long totalSize) {
            super.progress(currentSize, totalSize);
            // Integer percentage of bytes sent; for example, 512 of 2048 bytes gives 51200 / 2048
            // = 25.
            long percent = (currentSize * 100) / totalSize;
            setUploadProgress(percent, getString(R.string.upload_video));
        }

        @Override
        public void getOSSAsyncTask(final OSSAsyncTask task) {
        }
    };

    /**
     * Completes each image upload. Outside a batch, a success saves at once; inside a batch, it
     * either starts the next queued path or, after the last one, saves once. An error in a batch
     * rolls back the batch's entries.
     */
    CallBack imageUploadCallBack = new CallBack() {
        @Override
        public void error(final String error) {
            super.finish(error);
            uploadDialogDismiss();
            isUploadFinish = true;
            if (aty == null) {
                return;
            }
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // In a batch, the failure also discards the entries this batch already added
                    // before the error is shown.
                    if (isBatchUploadingAlbumPhotos()) {
                        handleBatchAlbumUploadFailure("上传错误:" + error);
                        return;
                    }
                    ViewInject.toastError("上传错误:" + error);
                }
            });
        }

        @Override
        public void finish(final String result) {
            super.finish(result);
            aty.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadDialogDismiss();
                    isUploadFinish = true;
                    if (aty == null) {
                        return;
                    }
                    if (courseImgAdd == null) {
                        courseImgAdd = new CourseImgAdd();
                    }
                    courseImgAdd.setPicture(result);
                    courseImgAdd.setSelected(false);
                    // The reference is kept so that the finished entry is the one added to both
                    // lists, even though courseImgAdd is replaced two lines later.
                    CourseImgAdd uploadedCourseImgAdd = courseImgAdd;
                    courseImgAdds.add(uploadedCourseImgAdd);
                    if (isBatchUploadingAlbumPhotos()) {
                        pendingBatchUploadedPhotos.add(uploadedCourseImgAdd);
                    }
                    courseImgAdd = new CourseImgAdd();
                    // Tracing 3 picked paths: each upload advances the index before sending, so
                    // after the first finish 1 < 3 sends the next path, and after the third 3 < 3
                    // fails and the list is saved.
                    if (isBatchUploadingAlbumPhotos()) {
                        if (hasPendingBatchAlbumPhoto()) {
                            uploadNextSelectedAlbumPhoto();
                        } else {
                            // The batch state is cleared before saving, so a later single upload
                            // is not treated as part of this batch.
                            clearBatchAlbumUploadState();
                            submit();
                        }
                    } else {
                        submit();
                    }
                }
            });
        }

        @Override
        public void progress(long currentSize, long totalSize) {
            super.progress(currentSize, totalSize);
            long percent = (currentSize * 100) / totalSize;
            setUploadProgress(percent, getString(R.string.upload_img));
        }

        @Override
        public void getOSSAsyncTask(final OSSAsyncTask task) {
        }
    };

    /**
     * Opens the Matisse picker for images only, with up to 9 picks and the original-size option
     * enabled; the paths come back in onActivityResult under REQUEST_HIGHLIGHT_ALBUM_PHOTOS.
     */
    private void chooseHighlightAlbumPhotos() {
        Matisse.from(aty)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .countable(false)
                .maxSelectable(9)
                .thumbnailScale(0.5f)
                .maxOriginalSize(5)
                .originalEnable(true)
                .showSingleMediaType(true)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_HIGHLIGHT_ALBUM_PHOTOS);
    }

    /**
     * Starts a fresh batch: earlier state is dropped and empty paths are skipped, and nothing is
     * uploaded if none remain.
     */
    private void startBatchAlbumPhotoUpload(List<String> paths) {
        clearBatchAlbumUploadState();
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                pendingBatchAlbumPhotoPaths.add(path);
            }
        }
        if (pendingBatchAlbumPhotoPaths.isEmpty()) {
            return;
        }
        uploadNextSelectedAlbumPhoto();
    }

    /**
     * Sends the path at the current index and advances the index, so hasPendingBatchAlbumPhoto
     * reports what is left once the upload finishes.
     */
    private void uploadNextSelectedAlbumPhoto() {
        if (!hasPendingBatchAlbumPhoto()) {
            return;
        }
        String path = pendingBatchAlbumPhotoPaths.get(pendingBatchAlbumUploadIndex++);
        try {
            // Each photo gets its own target file for compression; if the file cannot be created,
            // the whole batch fails and is rolled back.
            compressFile = PhotoUtils.createDefaultImageFile(true);
        } catch (Exception e) {
            handleBatchAlbumUploadFailure("创建图片失败");
            return;
        }
        // A fresh entry for this photo, which imageUploadCallBack fills with the returned URL.
        courseImgAdd = new CourseImgAdd();
        String compressPath = PhotoUtils.compressImage(path, compressFile.getAbsolutePath());
        uploadImg(compressPath);
    }

    /**
     * Because submit() runs only after the last upload of a batch, a failed batch is never saved,
     * and the local list returns to its state before the batch.
     */
    private void handleBatchAlbumUploadFailure(String message) {
        // Roll back the photos already uploaded in this batch
        courseImgAdds.removeAll(pendingBatchUploadedPhotos);
        clearBatchAlbumUploadState();
        if (mParentAdapter != null) {
            mParentAdapter.notifyDataSetChanged();
        }
        ViewInject.toastError(message);
    }

    private void clearBatchAlbumUploadState() {
        pendingBatchAlbumPhotoPaths.clear();
        pendingBatchUploadedPhotos.clear();
        pendingBatchAlbumUploadIndex = 0;
    }

    /**
     * True while the index has not reached the end of the queued paths.
     */
    private boolean hasPendingBatchAlbumPhoto() {
        return pendingBatchAlbumUploadIndex < pendingBatchAlbumPhotoPaths.size();
    }

    /**
     * Batch mode is marked only by a non-empty path queue, so clearing the batch state also ends
     * batch mode.
     */
    private boolean isBatchUploadingAlbumPhotos() {
        return !pendingBatchAlbumPhotoPaths.isEmpty();
    }

    /**
     * Saves a thumbnail of the video as a bitmap and then uploads the video together with that
     * thumbnail.
     */
    @Override
    public void dealVideo(String videopath) {
        final String bitmapPath = FileUtil.saveBitmap(aty, "Example", PhotoUtils.getVideoThumbnail(videopath), quality);
        uploadVideo(videopath, bitmapPath);
    }

    /**
     * The thumbnail path is kept in bmpPath, because the video callback uploads it after the video
     * itself succeeds.
     */
    private void uploadVideo(String videopath, String bitmappath) {
        bmpPath = bitmappath;
        isUploadFinish = false;
        showUploadProgressDialog();
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "example-videos", videopath, AliyunUtils.getVideoObject(), videoUploadCallBack);
    }

    /**
     * Uploads one image to the "pttool" bucket under a new object name from AliyunUtils; the
     * result reaches imageUploadCallBack.
     */
    @Override
    public void uploadImg(String path) {
        bmpPath = path;
        isUploadFinish = false;
        showUploadProgressDialog();
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", path, AliyunUtils.getObject(), imageUploadCallBack);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or an empty path list starts no upload, and the result is still
        // consumed here.
        if (requestCode == REQUEST_HIGHLIGHT_ALBUM_PHOTOS) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                List<String> paths = Matisse.obtainPathResult(data);
                if (paths == null || paths.isEmpty()) {
                    return;
                }
                startBatchAlbumPhotoUpload(paths);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Downloads one selected item, choosing its video URL when it has one and its picture
     * otherwise, and names the saved file after the URL. After the file checks out it is
     * registered in the media store and the chain continues; a failure or an invalid file stops
     * the chain. For example, with 3 picks the index goes 0, 1, 2, and then 3 < 3 ends it.
     */
    public void downloadVideo(final CourseImgAdd course) {
        String path;
        if (TextUtils.isEmpty(course.getVideo())) {
            path = course.getPicture();
        } else {
            path = course.getVideo();
        }
        final String name = Utils.getFileNameByUrl(path);
        final String savePath = FileUtils.getSavePath("Example/video") + File.separator + name;
        showProgressDialog();
        DownloadManager.getInstance().downloadFile(path, savePath, null, new CallBack() {
            @Override
            public void error(String error) {
                super.error(error);
                dialogDismiss();
                ViewInject.toast("下载失败：" + (error != null ? error : "网络异常"));
            }

            @Override
            public void finish(String result) {
                super.finish(result);
                dialogDismiss();
                if (!FileUtils.validateDownloadedFile(savePath)) {
                    ViewInject.toast("下载失败：文件保存异常");
                    return;
                }
                // The last argument marks the file as a video only when the item has a video URL.
                FileUtils.scanFileToMediaStore(aty, savePath, name, !TextUtils.isEmpty(course.getVideo()));
                downloadIndex++;
                if (downloadIndex < selectList.size()) {
                    downloadVideo(selectList.get(downloadIndex));
                }
            }
        });
    }

    /**
     * An adapter posts this event for each tap in edit mode; a second event for the same image
     * removes it again, and the counters are refreshed each time.
     */
    @Subscribe
    public void onEvent(SelectTrainingPhotoEvent event) {
        if (selectList.contains(event.getCourseImgAdd())) {
            selectList.remove(event.getCourseImgAdd());
        } else {
            selectList.add(event.getCourseImgAdd());
        }
        binding.tvDownload.setText("下载（" + selectList.size() + "）");
        binding.tvDelete.setText("删除（" + selectList.size() + "）");
    }

    /**
     * Starts this screen with the extras that initData reads; the caller must be a BaseActivity
     * because of the cast.
     */
    public static void getNewInstance(Activity activity, ArrayList<CourseImgAdd> courseImgAdds, long traineeId, long planCourseId) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("courseImgAdds", courseImgAdds);
        bundle.putLong("traineeId", traineeId);
        bundle.putLong("planCourseId", planCourseId);
        ((BaseActivity) activity).showActivity(activity, TrainingPhotoListActivity.class, bundle);
    }

    /**
     * The inflated binding is the view source that every other method in this class reads.
     */
    @Override
    public void setRootView() {
        binding = V2TrainingPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
