/*
 * Lists a trainee's posture evaluations that have photos and lets the user fill two photo slots,
 * "before" and "after", for a comparison. The slots are filled in three ways: by
 * SelectPhotoCompareEvent received through EventBus, by uploading an album photo to Aliyun OSS, or
 * by picking a date for a slot. selectPhotos is shared state read by the click handlers, the event
 * handler, the time picker and the upload callback, and selectPhotoPos records which slot a
 * pending pick or upload belongs to. On confirm, both slots must hold a photo. The pair may be
 * ordered by time, then either a modify event is posted, the create-compare screen is started, or
 * an add event is posted, and this screen closes.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.PostureStaticEvaluateComparePhotoSelectAdapter;
import com.tortelin.trainer.assistant.adapter.posture.PostureStaticEvaluateWithPhotoAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PostureStaticEvaluateWithPhotoBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.posture.ClubTraineePostureEvaluate;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateDiffItem;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateItem;
import com.tortelin.trainer.assistant.enums.ActivityType;
import com.tortelin.trainer.assistant.events.posture.AddNewCompareEvent;
import com.tortelin.trainer.assistant.events.posture.ModifyCompareEvent;
import com.tortelin.trainer.assistant.events.posture.SelectPhotoCompareEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckIndexActivity;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.ui.traineeCase.TraineeCaseShareActivity;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选拍过照片的测试数据
 */
public class StaticEvaluateWithPhotoListActivity extends BasePermissionActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the inflated layout; the view fields below are shortcuts into it, assigned in
     * setRootView.
     */
    private PostureStaticEvaluateWithPhotoBinding binding;
    CustomToolBar toolbar;
    SwipeRefreshLayout srfList;
    EmptyLayout el;
    RecyclerView rvList;
    RecyclerView rvPhoto;

    /**
     * Passes no diff item, so getParcelable yields null in initData and initSelectPhotoData sets
     * up a new comparison with isModify false.
     */
    public static void getNewInstance(Activity activity, long traineeId) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) activity).showActivity(activity, StaticEvaluateWithPhotoListActivity.class, bundle);
    }

    /**
     * Passing an existing diff item puts the screen in modify mode, and its before/after items
     * seed the two slots.
     */
    public static void getNewInstance(Activity activity, long traineeId, StaticEvaluateDiffItem staticEvaluateDiffItem) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putParcelable("staticEvaluateDiffItem", staticEvaluateDiffItem);
        ((BaseActivity) activity).showActivity(activity, StaticEvaluateWithPhotoListActivity.class, bundle);
    }


    long traineeId;
    /**
     * Replaced by a new list on each successful fetch in getData rather than changed in place.
     */
    List<ClubTraineePostureEvaluate> datas = new ArrayList<>();
    PostureStaticEvaluateWithPhotoAdapter mAdapter;
    PostureStaticEvaluateComparePhotoSelectAdapter mSelectPhotoAdapter;
    /**
     * Public static list of two slots: index 0 is "before" and index 1 is "after". It is rebuilt
     * by initSelectPhotoData and set to null in onDestroy. The photo adapter and onEvent both use
     * this list.
     */
    public static List<StaticEvaluateItem> selectPhotos = new ArrayList<>();

    private TimePickerView pvTime;
    /**
     * Chooses in onViewClicked between posting ModifyCompareEvent and the new-comparison path.
     */
    boolean isModify = false;//是否修改操作
    StaticEvaluateDiffItem staticEvaluateDiffItem;
    /**
     * Slot index saved when the album or date picker is opened; the time picker and upload
     * callbacks read it later, after the click handler has returned.
     */
    private int selectPhotoPos = 0;
    private String filePath = FileUtils.getSavePath("Tortelin");

    @Override
    public void setRootView() {
        binding = PostureStaticEvaluateWithPhotoBinding.inflate(getLayoutInflater());
        toolbar = binding.toolbar;
        srfList = binding.srfList;
        el = binding.el;
        rvList = binding.rv;
        rvPhoto = binding.rvPhoto;
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        // Registration lets onEvent receive SelectPhotoCompareEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            traineeId = bundle.getLong("traineeId");
            // Absent when the first getNewInstance overload was used; that null is what
            // initSelectPhotoData checks.
            staticEvaluateDiffItem = bundle.getParcelable("staticEvaluateDiffItem");
        }
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar.getToolbar().setTitle(R.string.create_compare_static_evaluate);
        pageTitle = toolbar.getToolbar().getTitle().toString();
        mAdapter = new PostureStaticEvaluateWithPhotoAdapter(datas);
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Body-check rows open the body check screen with a ClubTraineeInfo carrying only
                // the trainee id; any other type opens the static evaluation result.
                if (mAdapter.getItem(position).getType() == ActivityType.BODY_CHECK.value()) {
                    ClubTraineeInfo traineeInfo = new ClubTraineeInfo();
                    traineeInfo.setId(traineeId);
                    BodyCheckIndexActivity.getNewInstance(aty, traineeInfo, mAdapter.getItem(position).getId(), null);
                } else {
                    StaticEvaluateResultActivity.getNewInstance(aty, mAdapter.getItem(position).getId(), traineeId);
                }
            }
        });

        // Must run before the photo adapter is built, because it assigns a new list to
        // selectPhotos; an adapter built earlier would keep the old list.
        initSelectPhotoData();
        mSelectPhotoAdapter = new PostureStaticEvaluateComparePhotoSelectAdapter(selectPhotos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.setAdapter(mSelectPhotoAdapter);

        mSelectPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv:
                        // An empty slot opens the album so a photo can be uploaded into it; a
                        // filled slot opens a full-size preview instead.
                        if (TextUtils.isEmpty(mSelectPhotoAdapter.getItem(position).getPhoto())) {
                            selectPhotoPos = position;
                            chooseAlbumPhoto();
                        } else {
                            ImageSingleActivity.newInstance(aty, mSelectPhotoAdapter.getItem(position).getPhoto(), false, view);
                        }
                        break;
                    case R.id.iv_delete:
                        // Clearing both photo and evaluation id makes the slot count as empty for
                        // onViewClicked and for the fill-first-empty rule in onEvent.
                        mSelectPhotoAdapter.getItem(position).setPhoto("");
                        mSelectPhotoAdapter.getItem(position).setStaticEvaluateId(null);
                        mSelectPhotoAdapter.notifyDataSetChanged();
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.rl_date:
                        //只有不属于评估的图片可修改时间
                        if (mSelectPhotoAdapter.getItem(position).getStaticEvaluateId() != null) {
                            return;
                        }
                        selectPhotoPos = position;
                        // A null or 0 create time starts the picker at today; otherwise it opens
                        // on the slot's stored time.
                        if (mSelectPhotoAdapter.getItem(position).getCreateTime() == null || mSelectPhotoAdapter.getItem(position).getCreateTime() == 0) {
                            pvTime.setDate(DateUtils.date2Calendar(new Date()));
                        } else {
                            pvTime.setDate(DateUtils.date2Calendar(new Date(mSelectPhotoAdapter.getItem(position).getCreateTime())));
                        }
                        pvTime.show(view);
                        break;
                }
            }
        });
        srfList.setOnRefreshListener(this);
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        getData();
        // Builds pvTime, which the rl_date handler needs; that handler only runs on a user tap
        // after initData has returned.
        initTimePicker();
        requestStoragePermission();
    }

    private void initSelectPhotoData() {
        // Always exactly two slots after this method, whichever branch runs.
        selectPhotos = new ArrayList<>();
        if (staticEvaluateDiffItem != null) {
            isModify = true;
            // With a saved "before" item, both saved items fill the slots; otherwise a diff item
            // without one gets two empty slots.
            if (staticEvaluateDiffItem.getBefore() != null) {
                selectPhotos.add(staticEvaluateDiffItem.getBefore());
                selectPhotos.add(staticEvaluateDiffItem.getAfter());
            } else {
                selectPhotos.add(new StaticEvaluateItem());
                selectPhotos.add(new StaticEvaluateItem());
            }
        } else {
            isModify = false;
            // A fresh diff item lets onViewClicked set before/after without a null check.
            staticEvaluateDiffItem = new StaticEvaluateDiffItem();
            selectPhotos.add(new StaticEvaluateItem());
            selectPhotos.add(new StaticEvaluateItem());
        }
    }

    private void initTimePicker() {
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Rejects future dates with a toast and leaves the slot unchanged; picking
                // tomorrow's date, for example, has no effect.
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }
                // Stored as epoch milliseconds; onViewClicked compares these values to order the
                // pair.
                mSelectPhotoAdapter.getItem(selectPhotoPos).setCreateTime(date.getTime());
                mSelectPhotoAdapter.notifyDataSetChanged();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(aty.getResources().getColor(R.color.white))
                .setCancelColor(aty.getResources().getColor(R.color.colorFont1))
                .setSubmitColor(aty.getResources().getColor(R.color.colorBlue))
                .setCancelText(aty.getResources().getString(R.string.date))
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData.
        EventBus.getDefault().unregister(this);
        selectPhotos = null;
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void getData() {
        // Fetches this trainee's evaluations with photos; pull-to-refresh calls this again through
        // onRefresh.
        PostureRequest.getInstance().getStaticEvaluateWithPhotoList(aty, traineeId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                // Runs after success or failure, so the spinner stops and the empty layout
                // reflects whatever datas holds.
                setNoDataUI(el, datas);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                datas = (List<ClubTraineePostureEvaluate>) JsonUtils.object(t, new TypeToken<List<ClubTraineePostureEvaluate>>() {
                }.getType());
                for (ClubTraineePostureEvaluate item : datas) {
                    // Empty photo URLs are removed through the iterator; removing inside a
                    // for-each over the same list would throw ConcurrentModificationException.
                    Iterator<String> it = item.getPhotos().iterator();
                    while (it.hasNext()) {
                        String x = it.next();
                        if (TextUtils.isEmpty(x)) {
                            it.remove();
                        }
                    }
                }
                // Hands the new list to the adapter, since datas now points to a different list
                // from the one passed in initData.
                mAdapter.setNewData(datas);
            }
        });
    }

    public void onViewClicked() {
        // Both slots must have a photo; the first missing one is reported and nothing is sent.
        if (TextUtils.isEmpty(selectPhotos.get(0).getPhoto())) {
            ViewInject.toastError("请选择“之前”图片");
            return;
        }

        if (TextUtils.isEmpty(selectPhotos.get(1).getPhoto())) {
            ViewInject.toastError("请选择“之后”图片");
            return;
        }
        //交换值, 按时间先后排序
        if (KJActivityStack.create().findActivity(TraineeCaseShareActivity.class) == null) {
            // Unless TraineeCaseShareActivity is on the stack, the earlier photo becomes "before".
            // With slot 0 at 2000 and slot 1 at 1000, they are swapped so before has 1000. If
            // either time is null, the order is kept.
            if (selectPhotos.get(0).getCreateTime() != null && selectPhotos.get(1).getCreateTime() != null
                    && selectPhotos.get(0).getCreateTime() > selectPhotos.get(1).getCreateTime()) {
                Collections.swap(selectPhotos, 0, 1);
            }
        }

        // The same item objects from selectPhotos are attached to the diff item.
        staticEvaluateDiffItem.setBefore(selectPhotos.get(0));
        staticEvaluateDiffItem.setAfter(selectPhotos.get(1));
        // Modify mode only notifies the listener and never opens a new screen.
        if (isModify) {
            EventBus.getDefault().post(new ModifyCompareEvent(staticEvaluateDiffItem));
        } else {
            //如果已有新建对比页就发送事件,没有就启动新建对比页
            if (KJActivityStack.create().findActivity(StaticEvaluateCreateCompareActivity.class) == null) {
                // No create-compare screen is open, so one is started with this pair.
                StaticEvaluateCreateCompareActivity.getNewInstance(aty, traineeId, staticEvaluateDiffItem);
            } else {
                // An open create-compare screen receives the pair as an event instead of a second
                // screen being launched.
                EventBus.getDefault().post(new AddNewCompareEvent(staticEvaluateDiffItem));
            }
        }
        // Reached on all three send paths; only the validation failures above keep the screen
        // open.
        finish();
    }

    /**
     * 判断是否已经存在
     */
    private boolean isIncludeEvaluate(Long staticEvaluateId) {
        // Compares boxed Long ids with equals; slots with a null id are skipped, so a null
        // argument always returns false.
        for (StaticEvaluateItem item : selectPhotos) {
            if (item.getStaticEvaluateId() != null) {
                if (item.getStaticEvaluateId().equals(staticEvaluateId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Subscribe
    public void onEvent(SelectPhotoCompareEvent event) {
        // Add: if the evaluation is already in a slot, that slot is refreshed; otherwise the first
        // slot with no photo is filled. If both slots are full and the id is new, nothing changes.
        if (event.isAdd()) {
            boolean isInclude = isIncludeEvaluate(event.getStaticEvaluateId());
            for (StaticEvaluateItem item : selectPhotos) {
                if (isInclude) {
                    // Safe to call equals on the event id here: isInclude is true only when a
                    // non-null slot id equalled it, so it cannot be null.
                    if (event.getStaticEvaluateId().equals(item.getStaticEvaluateId())) {
                        item.setPhoto(event.getPhoto());
                        item.setStaticEvaluateId(event.getStaticEvaluateId());
                        item.setCreateTime(event.getCreateTs());
                        break;
                    }
                } else {
                    if (TextUtils.isEmpty(item.getPhoto())) {
                        item.setPhoto(event.getPhoto());
                        item.setStaticEvaluateId(event.getStaticEvaluateId());
                        item.setCreateTime(event.getCreateTs());
                        break;
                    }
                }
            }
        } else {
            // Remove: clears the first slot holding that evaluation id, which makes it empty
            // again.
            for (StaticEvaluateItem item : selectPhotos) {
                if (item.getStaticEvaluateId() != null) {
                    if (item.getStaticEvaluateId().equals(event.getStaticEvaluateId())) {
                        item.setPhoto("");
                        item.setStaticEvaluateId(null);
                        item.setCreateTime(null);
                        break;
                    }
                }
            }
        }
        // Resets the adapter to the same list so the changed slots are redrawn.
        mSelectPhotoAdapter.setNewData(selectPhotos);
    }

    @Override
    public void uploadImg(final String imgUrl, String filename) {
        // Uses the file's last-modified time as the photo time; it stays 0 when no filename is
        // given, and File.lastModified also returns 0 for a missing file.
        long time = 0;
        if (!TextUtils.isEmpty(filename)) {
            time = new File(filename).lastModified();
        }
        final long finalTime = time;
        showUploadProgressDialog();
        // Uploads to the "pttool" bucket under a generated object key; the callbacks below report
        // the outcome.
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", imgUrl, AliyunUtils.getObject(), new CallBack() {
            @Override
            public void error(final String content) {
                super.finish(content);
                uploadDialogDismiss();
                // Stops when the activity reference is gone, so nothing is shown after the screen
                // has closed.
                if (aty == null) {
                    return;
                }
                // The error toast is posted to the UI thread.
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewInject.toastError("上传错误:" + content);
                    }
                });
            }

            @Override
            public void finish(final String content) {
                super.finish(content);
                uploadDialogDismiss();
                if (aty == null) {
                    return;
                }
                // The local file is deleted once the upload has succeeded.
                FileUtils.deleteFile(imgUrl);
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // content is written as the photo of the slot chosen at click time.
                        // Clearing the evaluation id marks it as an album photo, which keeps its
                        // date editable through rl_date.
                        mSelectPhotoAdapter.getData().get(selectPhotoPos).setPhoto(content);
                        mSelectPhotoAdapter.getData().get(selectPhotoPos).setStaticEvaluateId(null);
                        // A 0 time means it is unknown, so any time the slot already has is kept.
                        if (finalTime != 0) {
                            mSelectPhotoAdapter.getData().get(selectPhotoPos).setCreateTime(finalTime);
                        }
                        mSelectPhotoAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void progress(long progress, long total) {
                super.progress(progress, total);
                // Converts bytes to a percentage; 512 of 2048 gives 25.
                setUploadProgress(progress * 100 / total, getString(R.string.upload_img));
            }
        });
    }
}
