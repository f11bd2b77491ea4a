/*
 * Lets the trainer edit the remark text and one attached photo or video for a single training plan
 * action, then saves both to the server. The launcher puts the action and the trainee id into a
 * bundle. initData reads them back, fills the text box and builds two lists: a wrapping row of
 * saved phrase tags that append into the text, and a horizontal strip of attached media. Text also
 * comes in from voice recognition results and SetTrainingActionCommentEvent, and a new media list
 * arrives through AddImgEvent. Confirm stores the trimmed text into the action and sends it with
 * the resource URLs; on success it posts TrainingActionRemarkEvent and closes.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAdapter3;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingActionCommonCommentAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.databinding.DialogInputActionCommentBinding;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.events.train.SetTrainingActionCommentEvent;
import com.tortelin.trainer.assistant.events.train.TrainingActionRemarkEvent;
import com.tortelin.trainer.assistant.events.voice.StartRecognizeVoiceEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.BaiduVoiceRecognitionUtil;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.widget.MaxHeightRecyclerView;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类名称：ActionCommentActivity
 * 功能描述：动作备注
 */
public class ActionCommentActivity extends BaseActivity {

    /**
     * Packs the action as a Parcelable under "trainPlanAction" and the trainee id under
     * "traineeId". initData reads these same keys back, so renaming a key on only one side leaves
     * the field null or zero. The context is cast to BaseActivity, so the caller must be one.
     */
    public static void getNewInstance(Activity context, long traineeId, TrainPlanAction trainPlanAction) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlanAction", trainPlanAction);
        bundle.putLong("traineeId", traineeId);
        ((BaseActivity) context).showActivity(context, ActionCommentActivity.class, bundle);
    }

    private DialogInputActionCommentBinding binding;

    /**
     * View references copied from the binding in setRootView, so the methods below can use short
     * names.
     */
    TextView tvTitle;
    EditText edtContent;
    TextView tvConfirm;
    MaxHeightRecyclerView rvComment;
    ImageView ivCommonComment;
    TextView tvCommonComment;
    RelativeLayout rlCommonComment;
    RecyclerView rvPhoto;
    LinearLayout llCommonComment;
    TrainingActionCommonCommentAdapter mAdapter;
    ImageAdapter3 mImageAdapter;

    TrainPlanAction trainPlanAction;
    long traineeId;
    /**
     * Phrase tags shown in rvComment. The list starts empty and is replaced by a fresh query on
     * every onResume, after which the adapter is handed the new list.
     */
    List<LocalTag> localTags = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        pageTitle = "训练_动作备注";
        cancelAllRequest = true;
        // Keeps a touch outside the window from finishing the activity.
        aty.setFinishOnTouchOutside(false);
        // Registered here and unregistered in onDestroy; both onEvent subscribers below depend on
        // this registration.
        EventBus.getDefault().register(this);
        // 获取传参
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            trainPlanAction = extras.getParcelable("trainPlanAction");
            traineeId = extras.getLong("traineeId");
        }
        // Needs trainPlanAction from the bundle. The next line puts the cursor after the existing
        // remark, so new input continues it.
        edtContent.setText(trainPlanAction.getRemarks());
        edtContent.setSelection(edtContent.getText().toString().length());
        mAdapter = new TrainingActionCommonCommentAdapter(localTags);
        // Flexbox lays the tags left to right and wraps them onto new rows instead of one long
        // scrolling line.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(aty);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rvComment.setLayoutManager(manager);
        rvComment.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Id 0 marks the placeholder added by addTagFooter, and tapping it opens the phrase
            // management screen. A real tag appends its text to the end of the remark.
            if (mAdapter.getItem(position).getId() == 0) {
                showActivity(aty, TrainingActionCommonCommentActivity.class);
            } else {
                edtContent.append(mAdapter.getItem(position).getTag());
            }
        });
        // The strip shows the action's resourceUrls. An entry holding ';' is a video pair built as
        // video;picture in onEvent(AddImgEvent), and a plain entry is a picture URL.
        mImageAdapter = new com.tortelin.trainer.assistant.adapter.ImageAdapter3(trainPlanAction.getResourceUrls());
        rvPhoto.setLayoutManager(new LinearLayoutManager(aty, LinearLayoutManager.HORIZONTAL, false));
        rvPhoto.setAdapter(mImageAdapter);
        rvPhoto.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(aty, 5),
                DensityUtil.dip2px(aty, 5)));
        mImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv:
                    // For a pair like "v.mp4;p.jpg", split gives ["v.mp4", "p.jpg"], and index 0,
                    // the video part, goes to the player. Any other entry opens full screen as an
                    // image.
                    if (mImageAdapter.getItem(position).contains(";")) {
                        VideoPlayActivity.getNewInstance(aty, mImageAdapter.getItem(position).split(";")[0], true, false);
                    } else {
                        //图片放大
                        ImageSingleActivity.newInstance(aty, mImageAdapter.getItem(position), false, view);
                    }
                    break;
                case R.id.iv_delete:
                    // Deletes the tapped entry and redraws the whole strip. Once the strip is
                    // empty, the size check in onViewClicked lets the photo button add media
                    // again.
                    mImageAdapter.getData().remove(position);
                    mImageAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Caps the remark at 100 characters. The filter also applies to text appended from tags,
        // voice or events, which is cut off at the cap.
        edtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // All six click listeners forward to onViewClicked, which switches on the view id.
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        binding.ivCommonCommentSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        binding.ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.llCommonComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.llPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the voice recognition screen's result; any other request code is ignored
        // here.
        if (requestCode == BaiduVoiceRecognitionUtil.REQUEST_RECOGNIZE_VOICE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> results = data.getStringArrayListExtra("results");
                if (results != null && results.size() > 0) {
                    // 取第0个字段为识别结果。
                    String res = results.get(0) + "";
                    edtContent.append(res);
                    edtContent.setSelection(edtContent.getText().length());
                }
            } else {
                // Any result other than RESULT_OK, including a cancel, shows an error toast and
                // leaves the text unchanged.
                String sRet = "";
                sRet += "没有听清您说的话";
                ViewInject.toastError(sRet);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current trainer's phrase tags of the action comment type on every resume, so
        // phrases edited in TrainingActionCommonCommentActivity appear on return. The limit
        // argument parses to 1000.
        localTags = AppContext.getLocalTagDao().queryLimitNum(
                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), TagType.TrainingActionComment.value(),
                Long.parseLong("1000"));
        addTagFooter();
        // Posted to the view's message queue so the adapter update runs after the current frame.
        // From then on the adapter holds this new list rather than the one given to its
        // constructor.
        rvComment.post(() -> mAdapter.setNewData(localTags));
    }

    /**
     * Adds a placeholder tag with id 0, which acts as an add-phrase button, but only when the
     * query returned nothing. When any saved tag exists no placeholder is shown, and the settings
     * icon is the route to the management screen.
     */
    private void addTagFooter() {
        if (localTags.size() == 0) {
            LocalTag footerTag = new LocalTag();
            footerTag.setTag("+ 添加常用语");
            footerTag.setId(0L);
            localTags.add(footerTag);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                aty.finish();
                break;
            case R.id.tv_confirm:
                // The trimmed text is stored into the action before the request because setComment
                // reads the remarks from it. A blank remark is sent as an empty string.
                trainPlanAction.setRemarks(edtContent.getText().toString().trim());
                setComment();
                break;
            case R.id.iv_common_comment_setting:
                showActivity(aty, TrainingActionCommonCommentActivity.class);
                break;
            case R.id.iv_voice:
                EventBus.getDefault().post(new StartRecognizeVoiceEvent());
                break;
            case R.id.ll_common_comment:
                // Toggles the phrase panel. Hiding it gives the button an outlined background with
                // an 18dp radius and dark icon and text; showing it gives a solid blue fill with
                // white icon and text.
                if (rlCommonComment.getVisibility() == View.VISIBLE) {
                    rlCommonComment.setVisibility(View.GONE);
                    Drawable drawable = new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dip2px(aty, 18))
                            .setStrokeWidth(DensityUtils.dip2px(aty, 1))
                            .setStrokeColor(aty.getResources().getColor(R.color.colorFont57))
                            .build();
                    llCommonComment.setBackground(drawable);
                    ivCommonComment.setImageResource(R.mipmap.ic_comment_words);
                    tvCommonComment.setTextColor(aty.getResources().getColor(R.color.colorFont2));
                } else {
                    rlCommonComment.setVisibility(View.VISIBLE);
                    Drawable drawable = new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dip2px(aty, 18))
                            .setSolidColor(aty.getResources().getColor(R.color.colorBlue))
                            .build();
                    llCommonComment.setBackground(drawable);
                    ivCommonComment.setImageResource(R.mipmap.ic_comment_words_white);
                    tvCommonComment.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                }
                break;
            case R.id.ll_photo:
                // Allows at most one attachment: when the strip already holds one or more entries,
                // tapping only shows a warning.
                if (mImageAdapter.getData().size() >= 1) {
                    ViewInject.toastError("最多1张图片");
                } else {
                    // Converts the stored URLs into CourseImgAdd items for the media picker. A new
                    // list replaces resourceUrls in onEvent(AddImgEvent).
                    List<CourseImgAdd> datas = new ArrayList<>();
                    for (String data : trainPlanAction.getResourceUrls()) {
                        CourseImgAdd courseImgAdd = new CourseImgAdd();
                        if (data.contains(";")) {
                            courseImgAdd.setVideo(data.split(";")[1]);
                            courseImgAdd.setPicture(data.split(";")[1]);
                        } else {
                            courseImgAdd.setPicture(data);
                        }
                        datas.add(courseImgAdd);
                    }
                    VideoAndPhotoActivity.getNewInstance(KJActivityStack.create().topActivity(), true, datas,
                            4, true);
                }
                break;
        }
    }

    /**
     * Shows a progress dialog and sends the trainee id, action id, remarks and resource URLs. On
     * failure only the dialog is dismissed, and the screen stays open for another try. On success,
     * unless the activity is already gone or finishing, it dismisses the dialog, broadcasts the
     * updated action and closes.
     */
    private void setComment() {
        showProgressDialog();
        TrainPlanRequest.getInstance()
                .planActionRemarks(aty, traineeId, trainPlanAction.getId(), trainPlanAction.getRemarks(),
                        trainPlanAction.getResourceUrls(), new HttpCallBack() {
                            @Override
                            public void onFailure(int errorNo, String strMsg) {
                                super.onFailure(errorNo, strMsg);
                                dialogDismiss();
                            }

                            @Override
                            public void onSuccess(String data) {
                                super.onSuccess(data);
                                if (aty == null || aty.isFinishing()) {
                                    return;
                                }
                                dialogDismiss();
                                EventBus.getDefault().post(new TrainingActionRemarkEvent(trainPlanAction));
                                aty.finish();
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 将选中的备注追加到输入框
     * param  event
     */
    @Subscribe
    public void onEvent(SetTrainingActionCommentEvent event) {
        // Appends at the end of the text, and the 100-character filter still applies.
        edtContent.append(event.getComment());
    }

    @Subscribe
    public void onEvent(AddImgEvent event) {
        // Rebuilds resourceUrls from the event. An item with a video becomes "video;picture", so
        // "a.mp4" and "a.jpg" give "a.mp4;a.jpg"; an item without a video becomes its picture URL
        // alone. This is the format the strip's click handler splits on.
        List<String> dataStrs = new ArrayList<>();
        for (CourseImgAdd imgAdd : event.getImgs()) {
            if (!TextUtils.isEmpty(imgAdd.getVideo())) {
                dataStrs.add(imgAdd.getVideo() + ";" + imgAdd.getPicture());
            } else {
                dataStrs.add(imgAdd.getPicture());
            }
        }
        // The new list fully replaces the old attachments rather than adding to them.
        trainPlanAction.setResourceUrls(dataStrs);
        mImageAdapter.setNewData(trainPlanAction.getResourceUrls());
    }

    @Override
    public void setRootView() {
        // Inflates the view binding and copies its views into fields. initData and onViewClicked
        // use these fields, so this must run before them.
        binding = DialogInputActionCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvTitle = binding.tvTitle;
        edtContent = binding.edtContent;
        tvConfirm = binding.tvConfirm;
        rvComment = binding.rvComment;
        ivCommonComment = binding.ivCommonComment;
        tvCommonComment = binding.tvCommonComment;
        rlCommonComment = binding.rlCommonComment;
        rvPhoto = binding.rvPhoto;
        llCommonComment = binding.llCommonComment;
    }
}
