/*
 * Builds a patrol-service record from a comment, picked photos or videos and a chosen trainee,
 * then submits it. The container starts with PatrolFaceHintFragment. EventBus events from that
 * flow resize the container around face recognition, drive the loading hint, and copy the trainee
 * into the shared ClubPatrolEventDetail. Picked media arrive through AddImgEvent and are stored
 * both in that record and in the horizontal adapter. Submitting checks that at least one input is
 * present, writes the comment into the record and sends it with PatrolRequest, closing the screen
 * on success.
 */
package com.tortelin.trainer.assistant.ui.patrol;

import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.AddImgAndVideoAdapter;
import com.tortelin.trainer.assistant.base.BasePermissionActivity;
import com.tortelin.trainer.assistant.databinding.PatrolEditBinding;
import com.tortelin.trainer.assistant.domain.patrol.ClubPatrolEventDetail;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.events.patrol.AddPatrolTraineeEvent;
import com.tortelin.trainer.assistant.events.patrol.CloseFaceRecognizeEvent;
import com.tortelin.trainer.assistant.events.patrol.FaceRecognizeEvent;
import com.tortelin.trainer.assistant.events.patrol.FaceRecognizeStatusEvent;
import com.tortelin.trainer.assistant.events.patrol.SetTraineeInfoEvent;
import com.tortelin.trainer.assistant.events.train.AddImgEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.http.request.PatrolRequest;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatrolEditActivity extends BasePermissionActivity {

    private PatrolEditBinding binding;
    AddImgAndVideoAdapter addImgAndVideoAdapter;
    FrameLayout flContainer;
    RecyclerView rvList;
    TextView tvConfirm;
    CustomToolBar toolbar;
    EditText edtComment;
    SpinKitView spinKit;
    TextView tvHint;
    LinearLayout llLoading;
    /**
     * One record filled in by several handlers and sent by onViewClicked. Its resources list is
     * also what the picker is opened with and what the adapter is given.
     */
    ClubPatrolEventDetail clubPatrolEventDetail = new ClubPatrolEventDetail();

    private void bindClickListeners() {
        binding.tvConfirm.setOnClickListener(view -> onViewClicked());
    }

    @Override
    public void initData() {
        super.initData();
        loadRootFragment(R.id.fl_container, PatrolFaceHintFragment.newInstance());
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getToolbar().setTitle("巡场服务");
        pageTitle=toolbar.getToolbar().getTitle().toString();
        toolbar.setBlackTheme();
        toolbar.setMenu(R.menu.history_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showActivity(aty, PatrolTeamHistoryActivity.class);
                // Returning false leaves the menu event unconsumed, but the history screen is
                // opened either way.
                return false;
            }
        });
        // Starts empty; the real list is set at the end of initWidget from the record's resources.
        addImgAndVideoAdapter = new AddImgAndVideoAdapter(null, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setAdapter(addImgAndVideoAdapter);
        addImgAndVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseImgAdd resources = (CourseImgAdd) adapter.getData().get(position);
                // An item with a video or a picture is previewed. An item with both fields empty
                // opens the picker instead.
                if (!(TextUtils.isEmpty(resources.getVideo())) || !(TextUtils.isEmpty(resources.getPicture()))) {
                    // Video takes precedence: the image pager opens only when the video string is
                    // empty. The adapter's getImageUrls returns a map whose "urls" and "pos"
                    // entries give the pager its list and its start index.
                    if (TextUtils.isEmpty(resources.getVideo())) {
                        HashMap<String, Object> hashMap = addImgAndVideoAdapter.getImageUrls(resources.getPicture());
                        ImagePagerActivity.getNewInstance(aty, (ArrayList<String>) hashMap.get("urls"), (int) hashMap.get("pos"), view);
                    } else {
                        VideoPlayActivity.getNewInstance(aty, resources.getVideo(), true, false);
                    }
                } else {
                    // Opens the picker with the current resources, so earlier picks are passed
                    // along.
                    VideoAndPhotoActivity.getNewInstance(aty, true, clubPatrolEventDetail.getResources(), 9, false);
                }
            }
        });
        addImgAndVideoAdapter.setData(clubPatrolEventDetail.getResources());
        // Keeps the inherited filter and adds a hard cap of 150 characters on the comment.
        edtComment.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(150)});
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This has no thread mode, so it runs on the thread that posts the event; the hint fragment
     * posts it from a click handler. With permission the container grows to the recognition size.
     * Without permission only the request is made.
     */
    @Subscribe
    public void onEvent(FaceRecognizeEvent faceRecognizeEvent) {
        if (isHasVideoPermission()) {
            if (QMUIDeviceHelper.isTablet(aty)) {
                // Tablet and phone use different dp pairs, 254 to 715 and 184 to 415.
                new SwitchAnimationUtil().startExpandAnimator(flContainer, DensityUtils.dip2px(aty, 254), DensityUtils.dip2px(aty, 715));
            } else {
                new SwitchAnimationUtil().startExpandAnimator(flContainer, DensityUtils.dip2px(aty, 184), DensityUtils.dip2px(aty, 415));
            }
        } else {
            requestVideoPermission();
        }
    }

    public void onViewClicked() {
        // Rejects only when all three are absent: empty comment, no resources and no phone. A
        // blank comment with one photo passes, and so does a blank comment with no media once a
        // trainee has set the phone. The resources list must be non-null for the size check.
        if (TextUtils.isEmpty(edtComment.getText().toString()) && clubPatrolEventDetail.getResources().size() <= 0 && TextUtils.isEmpty(clubPatrolEventDetail.getPhone())) {
            ViewInject.toastError("请填入相关信息");
            return;
        }
        // The comment text is read once, here, and not tracked while typing.
        clubPatrolEventDetail.setContent(edtComment.getText().toString());
        showProgressDialog();
        // Both callbacks dismiss the dialog. Only success shows the toast and closes the screen.
        PatrolRequest.getInstance().savePatrolService(aty, clubPatrolEventDetail, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                dialogDismiss();
                ViewInject.toast("添加成功");
                aty.finish();
            }
        });
    }

    @Override
    public void setRootView() {
        binding = PatrolEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        flContainer = binding.flContainer;
        rvList = binding.rvList;
        tvConfirm = binding.tvConfirm;
        toolbar = binding.toolbar;
        edtComment = binding.edtComment;
        spinKit = binding.spinKit;
        tvHint = binding.tvHint;
        llLoading = binding.llLoading;
    }

    @Subscribe
    public void onEvent(CloseFaceRecognizeEvent closeFaceRecognizeEvent) {
        // The loading row is hidden 400 ms later, while the collapse animation below starts at
        // once.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llLoading.setVisibility(View.INVISIBLE);
            }
        }, 400);
        // Ends at 294 dp on a tablet and 184 dp on a phone, the same end sizes the add-trainee
        // handler uses.
        if (QMUIDeviceHelper.isTablet(aty)) {
            new SwitchAnimationUtil().startExpandAnimator(flContainer, DensityUtils.dip2px(aty, 715), DensityUtils.dip2px(aty, 294));
        } else {
            new SwitchAnimationUtil().startExpandAnimator(flContainer, DensityUtils.dip2px(aty, 415), DensityUtils.dip2px(aty, 184));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetTraineeInfoEvent setTraineeInfoEvent) {
        // Copies id, phone, name and photo. Setting the phone alone satisfies the submit check.
        clubPatrolEventDetail.setSaasTraineeId(setTraineeInfoEvent.getSaasTraineeDetail().getTraineeId());
        clubPatrolEventDetail.setPhone(setTraineeInfoEvent.getSaasTraineeDetail().getPhone());
        clubPatrolEventDetail.setName(setTraineeInfoEvent.getSaasTraineeDetail().getName());
        clubPatrolEventDetail.setPhoto(setTraineeInfoEvent.getSaasTraineeDetail().getPhoto());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddPatrolTraineeEvent addPatrolTraineeEvent) {
        clubPatrolEventDetail.setSaasTraineeId(addPatrolTraineeEvent.getSaasTraineeDetail().getTraineeId());
        clubPatrolEventDetail.setPhone(addPatrolTraineeEvent.getSaasTraineeDetail().getPhone());
        clubPatrolEventDetail.setName(addPatrolTraineeEvent.getSaasTraineeDetail().getName());
        clubPatrolEventDetail.setPhoto(addPatrolTraineeEvent.getSaasTraineeDetail().getPhoto());
        // Same copy as above, plus a resize: tablet 254 to 294 dp, phone 184 to 184 dp, so on a
        // phone the size does not change.
        if (QMUIDeviceHelper.isTablet(aty)) {
            new SwitchAnimationUtil().startExpandAnimator(flContainer, DensityUtils.dip2px(aty, 254), DensityUtils.dip2px(aty, 294));
        } else {
            new SwitchAnimationUtil().startExpandAnimator(flContainer, DensityUtils.dip2px(aty, 184), DensityUtils.dip2px(aty, 184));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddImgEvent addImgEvent) {
        // Replaces both the record's list and the adapter data, so each pick result supersedes the
        // earlier one rather than adding to it.
        clubPatrolEventDetail.setResources(addImgEvent.getImgs());
        addImgAndVideoAdapter.setData(addImgEvent.getImgs());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FaceRecognizeStatusEvent faceRecognizeStatusEvent) {
        // Every status shows the loading row and sets its text from the event.
        llLoading.setVisibility(View.VISIBLE);
        tvHint.setText(faceRecognizeStatusEvent.getHint());
        // Colour is chosen by substring, tested in order. The first phrase gives colorFont4,
        // otherwise the second gives blue, and any other hint is red. A hint containing both
        // phrases takes the first colour.
        if (faceRecognizeStatusEvent.getHint().contains("寻找人脸")) {
            tvHint.setTextColor(getResources().getColor(R.color.colorFont4));
            spinKit.setColor(getResources().getColor(R.color.colorFont4));
        } else if (faceRecognizeStatusEvent.getHint().contains("获取")) {
            tvHint.setTextColor(getResources().getColor(R.color.colorBlue));
            spinKit.setColor(getResources().getColor(R.color.colorBlue));
        } else {
            tvHint.setTextColor(getResources().getColor(R.color.colorRed));
            spinKit.setColor(getResources().getColor(R.color.colorRed));
        }
    }
}
