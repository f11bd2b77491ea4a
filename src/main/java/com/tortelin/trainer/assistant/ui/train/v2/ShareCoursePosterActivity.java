/*
 * Builds a shareable poster for one training course from a TrainPlanCourseDetail and an optional
 * note passed in the launch extras. initData reads the extras and initWidget fills the header
 * views. initWidget then regroups the course's actions into their stages and hands the non-empty
 * stages to a list adapter. A network call loads a footer image, and the share and save buttons
 * both capture the whole scroll view as one bitmap at click time.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.poster.ShareCoursePosterStageListAdapter;
import com.tortelin.trainer.assistant.databinding.V2ShareCoursePosterBinding;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.material.ClubMaterial;
import com.tortelin.trainer.assistant.domain.material.PosterMaterial;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;
import com.tortelin.trainer.assistant.enums.ClubMaterialPosterType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MaterialRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.TrainPlanActionStageComparator;
import com.tortelin.trainer.assistant.utils.Utils;

import java.util.Collections;

public class ShareCoursePosterActivity extends BaseActivity {
    V2ShareCoursePosterBinding binding;

    ShareCoursePosterStageListAdapter mAdapter;

    /**
     * Read from the extras in initData; initWidget sorts and regroups this object's action lists
     * in place, so the instance itself is changed.
     */
    TrainPlanCourseDetail trainPlanCourseDetail;
    /**
     * May be null or empty; in that case the analysis text and its hint are hidden instead of
     * shown.
     */
    String note;

    /**
     * The caller must be a BaseActivity, since the cast to it fails at runtime for any other
     * Activity; the two extras keys must match those read back in initData.
     */
    public static void getNewInstance(Activity aty, String note, TrainPlanCourseDetail trainPlanCourseDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlanCourseDetail", trainPlanCourseDetail);
        bundle.putString("note", note);
        ((BaseActivity) aty).showActivity(aty, ShareCoursePosterActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = V2ShareCoursePosterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void setClickListeners() {
        binding.ivBack.setOnClickListener(v -> finish());

        // Both the icon and its label share one listener, and the bitmap is taken from the
        // NestedScrollView when clicked, so the shared image holds the content as laid out at that
        // moment.
        View.OnClickListener wechatListener = v -> {
            Utils.wxShare(0, Utils.getScrollViewBitmap(binding.nsv));
        };
        binding.ivWechat.setOnClickListener(wechatListener);
        binding.tvWechat.setOnClickListener(wechatListener);

        // Saving goes through the base class's storage permission request; the actual write
        // happens in the getStoragePermission override below.
        View.OnClickListener saveListener = v -> requestStoragePermission();
        binding.ivSave.setOnClickListener(saveListener);
        binding.tvSave.setOnClickListener(saveListener);
    }

    public void getBottomPoster() {
        // If parsing yields null, the footer keeps its layout size and no image is loaded.
        MaterialRequest.getInstance().getPosterList(aty, ClubMaterialPosterType.BodyCheckSampleBottom.value(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String state) {
                super.onSuccess(state);
                PosterMaterial posterMaterial = JsonUtils.object(state, PosterMaterial.class);
                if (posterMaterial == null) {
                    return;
                }
                ConstraintLayout.LayoutParams ll = (ConstraintLayout.LayoutParams) binding.ivBottom.getLayoutParams();
                // Sizes the footer from the image's current width at a fixed width-to-height
                // ratio, e.g. a width of 1080 px gives (int)(1080 / 5.333) = 202 px.
                ll.height = (int) (binding.ivBottom.getWidth() / 5.333);
                binding.ivBottom.setLayoutParams(ll);

                ConstraintLayout.LayoutParams clBottomLayoutParams = (ConstraintLayout.LayoutParams) binding.clBottom.getLayoutParams();
                // The footer container gets the same height so it wraps the image exactly.
                clBottomLayoutParams.height = ll.height;
                binding.clBottom.setLayoutParams(clBottomLayoutParams);

                // Loads only the first material flagged as default and stops there; if none is
                // flagged, the footer keeps its new height but shows no image.
                for (ClubMaterial clubMaterial : posterMaterial.getMaterials()) {
                    if (clubMaterial.getDefaultPoster()) {
                        ImageUtils.loadUrl(clubMaterial.getResourceUrl(), binding.ivBottom);
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void getStoragePermission() {
        super.getStoragePermission();
        // Captures the same full scroll-view bitmap used for sharing, so the saved file matches
        // the shared image.
        Bitmap viewBitmap = Utils.getScrollViewBitmap(binding.nsv);
        // The name is the current time in milliseconds, so each save gets a new file instead of
        // overwriting an earlier one, unless two saves fall in the same millisecond.
        String name = System.currentTimeMillis() + ".png";
        String picPath = FileUtils.getSavePath("Tortelin") + "/" + name;
        PhotoUtils.savePhotoToSDCard(viewBitmap, picPath, name);
        PhotoUtils.scanImage(aty, picPath);
        ViewInject.toast("已保存到本地");
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "课前训练海报";
        Bundle bundle = getIntent().getExtras();
        // Without extras both fields stay null, and initWidget then shows an error and closes the
        // screen.
        if (bundle != null) {
            trainPlanCourseDetail = bundle.getParcelable("trainPlanCourseDetail");
            note = bundle.getString("note");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Must run before any use of trainPlanCourseDetail below; the return after finish() stops
        // the rest of the setup.
        if (trainPlanCourseDetail == null) {
            ViewInject.toastError("数据错误");
            finish();
            return;
        }
        ImageUtils.loadUrlWithCircle(UserInfoManager.getInstance().getClub().getLogo(), binding.rivClub, R.mipmap.ic_logo);
        binding.tvClubName.setText(UserInfoManager.getInstance().getClubName());
        binding.tvTime.setText(String.format("预计时间：%d分钟", trainPlanCourseDetail.getTrainPlanCourse().getDuration()));
        binding.tvTitle.setText(trainPlanCourseDetail.getTrainPlanCourse().getName());
        // With no trainee, the avatar falls back to the placeholder logo and the name is cleared.
        if (trainPlanCourseDetail.getTraineeInfo() != null) {
            ImageUtils.loadUrlWithCircle(trainPlanCourseDetail.getTraineeInfo().getPhoto(), binding.rivHead, R.mipmap.ic_logo);
            binding.tvTraineeName.setText(trainPlanCourseDetail.getTraineeInfo().getName());
        } else {
            ImageUtils.loadUrlWithCircle("", binding.rivHead, R.mipmap.ic_logo);
            binding.tvTraineeName.setText("");
        }
        if (TextUtils.isEmpty(note)) {
            binding.tvTrainAnalysis.setVisibility(View.GONE);
            binding.tvTrainAnalysisHint.setVisibility(View.GONE);
        } else {
            binding.tvTrainAnalysis.setText(note);
        }

        // The adapter starts with the stage list as it was received; it is refreshed at the end
        // once actions have been regrouped.
        mAdapter = new ShareCoursePosterStageListAdapter(trainPlanCourseDetail.getCourseStagesNotEmpty());
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 21), 0));
        binding.rv.setAdapter(mAdapter);
        setClickListeners();
        getBottomPoster();

        // Sorting first means each stage receives its actions in comparator order when they are
        // appended below.
        Collections.sort(trainPlanCourseDetail.getTrainPlanAction(), new TrainPlanActionStageComparator());

        // Emptying every stage's list first prevents actions that were already there from being
        // appended a second time.
        for (CourseTemplateStage courseStage : trainPlanCourseDetail.getCourseStages()) {
            courseStage.getTrainPlanActions().clear();
        }

        for (TrainPlanAction trainPlanAction : trainPlanCourseDetail.getTrainPlanAction()) {
            for (TrainPlanGroup trainPlanGroup : trainPlanAction.getPlanGroup()) {
                trainPlanGroup.setData();
            }
            // Stages are numbered from 1, so stage 2 goes to index 1; any stage value below 1 or
            // above the stage count throws IndexOutOfBoundsException.
            trainPlanCourseDetail.getCourseStages().get(trainPlanAction.getStage() - 1).getTrainPlanActions().add(trainPlanAction);
        }

        // Stages left with no actions after regrouping are filtered out by
        // getCourseStagesNotEmpty.
        mAdapter.setNewData(trainPlanCourseDetail.getCourseStagesNotEmpty());
    }
}
