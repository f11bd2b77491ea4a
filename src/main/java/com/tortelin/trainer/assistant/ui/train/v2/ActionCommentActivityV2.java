/*
 * Edits the remark text and the attachment of one training plan action in a full-width window
 * pinned to the bottom of the screen. initData reads the launch extras, fills the editor, and sets
 * up two lists, one of saved common phrases and one of attachments. The confirm button copies the
 * trimmed text into the action and sends it, with its resource URLs, to the server; on success it
 * posts TrainingActionRemarkEvent and finishes. EventBus is registered in initData and
 * unregistered in onDestroy, and events bring in picked media, phrases chosen elsewhere and close
 * requests. Each attachment is stored as a string: a video as "video;cover", a picture as its URL
 * alone.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAdapter3;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingActionCommonCommentAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.databinding.V2InputActionCommentBinding;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.events.train.SetTrainingActionCommentEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionRemarkEvent;
import com.tortelin.trainer.assistant.events.train.v2.CloseActionCommentEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.ui.train.TrainingActionCommonCommentActivity;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 动作备注输入弹框
 */
public class ActionCommentActivityV2 extends BaseActivity {


    V2InputActionCommentBinding binding;
    TrainPlanAction trainPlanAction;
    long traineeId;
    /**
     * onResume swaps in a new list object from the DAO, so the adapter only sees it after
     * setNewData.
     */
    List<LocalTag> localTags = new ArrayList<>();
    TrainingActionCommonCommentAdapter mAdapter;
    ImageAdapter3 mImageAdapter;
    /**
     * When true, initData opens the media picker at once and CloseActionCommentEvent finishes this
     * screen; tapping ll_photo clears it.
     */
    boolean isTakePhoto = false;
    boolean isShowHint = false;

    /**
     * The placeholder has id 0, which the item click handler reads as "open the phrase manager"
     * rather than text to append; it is added only when no saved phrase exists.
     */
    private void addTagFooter() {

        if (localTags.size() == 0) {
            LocalTag localTag = new LocalTag();
            localTag.setTag("+ 添加常用语");
            localTag.setId(0L);
            localTags.add(localTag);
        }

    }

    /**
     * Puts the arguments under the keys initData reads back; act must be a BaseActivity or the
     * cast throws ClassCastException.
     */
    public static void getNewInstance(final Activity act, long traineeId, TrainPlanAction trainPlanAction, boolean isTakePhoto, boolean isShowHint) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlanAction", trainPlanAction);
        bundle.putLong("traineeId", traineeId);
        bundle.putBoolean("isTakePhoto", isTakePhoto);
        bundle.putBoolean("isShowHint", isShowHint);
        ((BaseActivity) act).showActivity(act, ActionCommentActivityV2.class, bundle);
    }

    /**
     * Sends the action's current remarks and resource URLs. On failure only the progress dialog
     * closes, so the screen stays open and confirm can be pressed again.
     */
    private void setComment() {

        showProgressDialog();
        TrainPlanRequest.getInstance().planActionRemarks(aty, traineeId, trainPlanAction.getId(), trainPlanAction.getRemarks(), trainPlanAction.getResourceUrls(), new HttpCallBack() {


            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // The response can arrive after the screen has been closed, and then nothing is
                // touched.
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                dialogDismiss();
                // The event carries the same action object whose remarks were set in
                // onViewClicked.
                EventBus.getDefault().post(new TrainingActionRemarkEvent(trainPlanAction));
                aty.finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {

                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        // 设置window属性
        WindowManager.LayoutParams layoutParams = (getWindow()).getAttributes();
        // Bottom gravity, full width and wrap-content height make the activity look like a bottom
        // sheet.
        layoutParams.gravity = Gravity.BOTTOM;   // 底部
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        (getWindow()).setAttributes(layoutParams);

        pageTitle = "训练_动作备注";
        cancelAllRequest = true;

        // A tap outside the window does not finish the activity, so typed text stays.
        aty.setFinishOnTouchOutside(false);

        // Registration must come before takePhoto below so that the picker's AddImgEvent is
        // received.
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainPlanAction = bundle.getParcelable("trainPlanAction");
            traineeId = bundle.getLong("traineeId");
            isTakePhoto = bundle.getBoolean("isTakePhoto");
            isShowHint = bundle.getBoolean("isShowHint");
        }

        if (!isShowHint) {
            binding.tvHint.setVisibility(View.GONE);
        }

        // trainPlanAction is required here; without the extra it is null and this dereference
        // fails.
        binding.edtContent.setText(trainPlanAction.getRemarks());
        // Puts the cursor after the existing remark so typing continues it.
        binding.edtContent.setSelection(binding.edtContent.getText().toString().length());

        mAdapter = new TrainingActionCommonCommentAdapter(localTags);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(aty);
        //设置主轴排列方式
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        binding.rvComment.setLayoutManager(flexboxLayoutManager);
        binding.rvComment.setAdapter(mAdapter);

        // Id 0 is the placeholder and opens the phrase manager; any other tag's text is appended
        // at the end of the editor, not at the cursor.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mAdapter.getItem(position).getId() == 0L) {
                showActivity(aty, TrainingActionCommonCommentActivity.class);
            } else {
                binding.edtContent.append(mAdapter.getItem(position).getTag());
            }
        });


        mImageAdapter = new ImageAdapter3(trainPlanAction.getResourceUrls(), "");
        binding.rvPhoto.setLayoutManager(new LinearLayoutManager(aty, LinearLayoutManager.HORIZONTAL, false));
        binding.rvPhoto.setAdapter(mImageAdapter);
        binding.rvPhoto.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(aty, 5.0F), DensityUtil.dip2px(aty, 5.0F)));

        mImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {


                // A string containing ';' is a video and plays the part before it; any other
                // string opens as a single image.
                case R.id.iv:
                    // 视频资源格式为 "视频;封面"
                    if (mImageAdapter.getItem(position).contains(";")) {

                        VideoPlayActivity.getNewInstance(aty, mImageAdapter.getItem(position).split(";")[0], true, false);
                    } else {

                        ImageSingleActivity.newInstance(aty, mImageAdapter.getItem(position), false, view);
                    }

                    break;


                case R.id.iv_delete:
                    // Removes the entry and redraws the whole list.
                    mImageAdapter.getData().remove(position);
                    mImageAdapter.notifyDataSetChanged();
                    break;


            }
        });


        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.ivDelete.setOnClickListener(this::onViewClicked);
        binding.ivCommonCommentSetting.setOnClickListener(this::onViewClicked);
        binding.llPhoto.setOnClickListener(this::onViewClicked);
        // Opened in take-photo mode, the picker starts right after setup.
        if (isTakePhoto) {
            takePhoto();
        }


    }

    @Override
    public void initWidget() {
        super.initWidget();

        // 设置最大字符数
        int maxLength = 100;
        // Both typed and appended text are cut at 100 characters.
        binding.edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Rebuilds the whole attachment list from the picker result, replacing earlier entries.
     * Example: video "a.mp4" with cover "a.jpg" becomes "a.mp4;a.jpg"; a picture "b.jpg" stays
     * "b.jpg".
     */
    @Subscribe
    public void onEvent(AddImgEvent event) {

        List<String> imgs = new ArrayList<>();
        for (CourseImgAdd courseImgAdd : event.getImgs()) {

            if (!TextUtils.isEmpty(courseImgAdd.getVideo())) {
                imgs.add(courseImgAdd.getVideo() + ";" + courseImgAdd.getPicture());
            } else {
                imgs.add(courseImgAdd.getPicture());
            }

        }
        // Replacing the action's list means the next confirm sends these URLs.
        trainPlanAction.setResourceUrls(imgs);
        mImageAdapter.setNewData(trainPlanAction.getResourceUrls());


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads up to 1000 phrases saved for the current trainer on every resume, so edits made
        // in the phrase manager show up on return.
        localTags = AppContext.getLocalTagDao().queryLimitNum(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), TagType.TrainingActionComment.value(), 1000L);
        addTagFooter();
        // The new list only reaches the adapter through setNewData, which runs once the view has a
        // chance to process the posted task.
        binding.rvComment.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.setNewData(localTags);
            }
        });

    }

    /**
     * Cancel and delete close without saving, the setting icon opens the phrase manager, the photo
     * area opens the picker, and confirm saves.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_cancel:
            case R.id.iv_delete:

                KeyboardUtils.hideSoftInput(aty);
                aty.finish();
                break;

            case R.id.iv_common_comment_setting:

                showActivity(aty, TrainingActionCommonCommentActivity.class);
                break;

            case R.id.ll_photo:

                // Once cleared, a later CloseActionCommentEvent no longer finishes this screen.
                isTakePhoto = false;
                takePhoto();
                break;


            case R.id.tv_confirm:

                // The trimmed text must be written into the action before setComment reads it.
                trainPlanAction.setRemarks(binding.edtContent.getText().toString().trim());
                setComment();
                break;

        }
    }

    @Override
    public void setRootView() {
        binding = V2InputActionCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Converts the stored strings back into picker items and opens the picker from the top
     * activity of the stack. Example: "a.mp4;a.jpg" gives video "a.mp4" and picture "a.jpg".
     */
    public void takePhoto() {

        // With one or more attachments shown it only shows an error, so at most one item is picked
        // through here.
        if (mImageAdapter.getData().size() >= 1) {
            ViewInject.toastError("最多1张图片");
            return;
        }

        List<CourseImgAdd> courseImgAdds = new ArrayList<>();
        for (String resourceUrl : trainPlanAction.getResourceUrls()) {

            CourseImgAdd courseImgAdd = new CourseImgAdd();

            if (resourceUrl.contains(";")) {

                courseImgAdd.setVideo(resourceUrl.split(";")[0]);
                courseImgAdd.setPicture(resourceUrl.split(";")[1]);
            } else {
                courseImgAdd.setPicture(resourceUrl);

            }

            courseImgAdds.add(courseImgAdd);
        }
        VideoAndPhotoActivity.getNewInstance(KJActivityStack.create().topActivity(), true, courseImgAdds, 4, true);

    }


    /**
     * Appends a phrase picked on another screen to the end of the editor.
     */
    @Subscribe
    public void onEvent(SetTrainingActionCommentEvent event) {

        binding.edtContent.append(event.getComment());

    }

    /**
     * Finishes only in take-photo mode.
     */
    @Subscribe
    public void onEvent(CloseActionCommentEvent event) {

        if (isTakePhoto) {
            aty.finish();
        }
    }
}
