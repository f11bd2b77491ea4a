/*
 * Shows a two-column grid of the club's custom poster background images for one poster type and
 * lets the user preview, enlarge, delete or add them. The launch extra posterType drives
 * everything: initData reads it, sets the width and height values and the hint, then loads the
 * list. initWidget picks the title, builds the adapter and wires the clicks. Loading, deleting and
 * picking images go through inherited members of BaseChoosePhotoActivity. That parent class calls
 * back into setList and removeMaterial, which refresh the grid from the shared posterMaterial
 * list.
 */
package com.tortelin.trainer.assistant.ui.poster;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.material.PosterBgAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview5Binding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;
import com.tortelin.trainer.assistant.domain.train.TrainPlanCoursePoster;
import com.tortelin.trainer.assistant.enums.ClubMaterialPosterType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.ui.train.TrainingResultCreatePosterActivity2;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PosterTrainBgActivity extends BaseChoosePhotoActivity  implements SwipeRefreshLayout.OnRefreshListener {

    CustomToolBar toolbar;
    RecyclerView rvList;
    TextView tvConfirm;
    TextView tvHint;
    private BaseRefreshRecyclerview5Binding binding;

    int posterType;

    PosterBgAdapter mPosterBgAdapter;

    /**
     * Packs posterType into a bundle and opens this screen; the caller must be a BaseActivity,
     * because otherwise the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity aty, int posterType) {
        Bundle bundle = new Bundle();
        bundle.putInt("posterType", posterType);
        ((BaseActivity) aty).showActivity(aty, PosterTrainBgActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // Without extras posterType stays 0 and is then matched against the enum values like any
        // other number.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            posterType = bundle.getInt("posterType");
        }
        // 9 by 16 is the default for these inherited size fields; only the TraineePoster (25 by
        // 32) and TrainDataPoster (3 by 2) branches replace it.
        width = 9;
        height = 16;
        tvConfirm.setText("添加模板图片");
        if (!QMUIDeviceHelper.isTablet(aty)) {
            tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        }
        // Every branch builds the same hint span, a sentence with a blue link-styled part; the
        // branches differ only in the width and height they set.
        if (posterType == ClubMaterialPosterType.TrainPlanCourse.value()) {
            tvHint.setText(new SpanUtils().
                    append("建议宽高比 3:4（").
                    append("查看示例").setForegroundColor(getResources().getColor(R.color.colorBlue)).
                    append("）").
                    create());
        } else if (posterType == ClubMaterialPosterType.TraineePoster.value()) {
            tvHint.setText(new SpanUtils().
                    append("建议宽高比 3:4（").
                    append("查看示例").setForegroundColor(getResources().getColor(R.color.colorBlue)).
                    append("）").
                    create());
            width = 25;
            height = 32;
        } else if (posterType == ClubMaterialPosterType.TrainDataPoster.value()) {
            tvHint.setText(new SpanUtils().
                    append("建议宽高比 3:4（").
                    append("查看示例").setForegroundColor(getResources().getColor(R.color.colorBlue)).
                    append("）").
                    create());
            width = 3;
            height = 2;
        } else {
            tvHint.setText(new SpanUtils().
                    append("建议宽高比 3:4（").
                    append("查看示例").setForegroundColor(getResources().getColor(R.color.colorBlue)).
                    append("）").
                    create());
        }
        // Pull-to-refresh reuses onRefresh, which reloads the same poster type.
        srfList.setOnRefreshListener(this);
        getData(posterType);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        // Any posterType that matches none of the three checked values gets the BodyCheckSample
        // title.
        if (posterType == ClubMaterialPosterType.TrainPlanCourse.value()) {
            toolbar.getToolbar().setTitle(ClubMaterialPosterType.TrainPlanCourse.toString());
        } else if (posterType == ClubMaterialPosterType.TrainDataPoster.value()) {
            toolbar.getToolbar().setTitle(ClubMaterialPosterType.TrainDataPoster.toString());
        } else if (posterType == ClubMaterialPosterType.TraineePoster.value()) {
            toolbar.getToolbar().setTitle(ClubMaterialPosterType.TraineePoster.toString());
        } else {
            toolbar.getToolbar().setTitle(ClubMaterialPosterType.BodyCheckSample.toString());
        }
        // pageTitle is read back from the toolbar so it matches whichever title was just chosen.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter starts with no data; setList fills it once the inherited loading finishes.
        mPosterBgAdapter = new PosterBgAdapter(null, posterType);
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        // Twenty dp of spacing between cells, plus the twenty dp side margins below, frames the
        // two-column grid.
        rvList.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 20),
                DensityUtils.dip2px(aty, 20)));
        rvList.setAdapter(mPosterBgAdapter);
        // The cast requires the refresh layout's parent to be a RelativeLayout, otherwise it
        // throws ClassCastException.
        RelativeLayout.LayoutParams linear = (RelativeLayout.LayoutParams) srfList.getLayoutParams();
        linear.leftMargin = DensityUtils.dip2px(aty, 20);
        linear.rightMargin = DensityUtils.dip2px(aty, 20);
        srfList.setLayoutParams(linear);

        mPosterBgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // position is captured at click time, so the confirmed delete targets the
                        // item that was at that index when the dialog opened.
                        UIHelper.create().getNoTitleHintDialog(aty, "确认删除该自定义海报？", "确定", "取消", new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                // The inherited delete receives both the server id and the index;
                                // removeMaterial later uses that index on posterMaterial.
                                PosterTrainBgActivity.this.delete(mPosterBgAdapter.getItem(position).getId(), position);
                            }
                        });
                        break;
                    case R.id.iv_preview:
                        // Only the TrainPlanCourse type has a preview; for other types a tap on
                        // iv_preview does nothing.
                        if (posterType == ClubMaterialPosterType.TrainPlanCourse.value()) {
                            // Builds a sample course detail whose trainee photo is the chosen
                            // background, so the poster screen renders it under placeholder member
                            // text.
                            TrainPlanCourseDetail trainPlanCourseDetail = new TrainPlanCourseDetail();
                            ClubTraineeInfo traineeInfo = new ClubTraineeInfo();
                            traineeInfo.setName("某某会员");
                            traineeInfo.setPhoto(mPosterBgAdapter.getItem(position).getResourceUrl());
                            trainPlanCourseDetail.setTraineeInfo(traineeInfo);
                            TrainPlanCourse trainPlanCourse = new TrainPlanCourse();
                            // A sample course id of -1 is set.
                            trainPlanCourse.setId(-1L);
                            trainPlanCourseDetail.setTrainPlanCourse(trainPlanCourse);
                            TrainPlanCoursePoster trainingDateShare = new TrainPlanCoursePoster();
                            trainingDateShare.setPlanCourseName("课程名字");
                            trainingDateShare.setTraineeName("某某会员");
                            trainingDateShare.setCompleteTime(System.currentTimeMillis());
                            // Gym name and logo come from the logged-in user's club, so the
                            // preview shows the real club branding over fixed sample figures.
                            trainingDateShare.setGymName(UserInfoManager.getInstance().getClub().getGymName());
                            trainingDateShare.setGymPhoto(UserInfoManager.getInstance().getClub().getLogo());
                            // The fixed sample statistics are month 5, count 8, calorie 266 and
                            // total calorie 1885.
                            trainingDateShare.setMonth(5);
                            trainingDateShare.setNumber(8);
                            trainingDateShare.setCalorie(266);
                            trainingDateShare.setCalorieQuite("1杯大奶茶");
                            trainingDateShare.setTotalCalorie(1885);
                            TrainingResultCreatePosterActivity2.getNewInstance(aty, trainPlanCourseDetail, trainingDateShare);
                        }
                        break;
                    case R.id.iv:
                        // Opens the tapped background full-size, passing the tapped view along
                        // with its URL.
                        ImageSingleActivity.newInstance(aty, mPosterBgAdapter.getItem(position).getResourceUrl(), false, view);
                        break;
                }
            }
        });
        // Both the hint and the confirm button go through onViewClicked, which switches on the
        // view id.
        tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    @Override
    public void setRootView() {
        // The binding's fields replace findViewById; el and srfList are inherited fields that this
        // method must assign before initData uses srfList.
        binding = BaseRefreshRecyclerview5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        tvConfirm = binding.tvConfirm;
        tvHint = binding.tvHint;
        el =binding.el;
        srfList = binding.srfList;
    }

    @Override
    public void onRefresh() {
        getData(posterType);
    }

    @Override
    public void removeMaterial(int position) {
        // The local list removal runs after the parent's handling, and the grid and empty state
        // are then rebuilt from posterMaterial rather than edited in the adapter.
        super.removeMaterial(position);
        posterMaterial.getMaterials().remove(position);
        mPosterBgAdapter.setNewData(posterMaterial.getMaterials());
        // setNoDataUI receives the adapter's current data, so removing the last item switches el
        // to its empty state.
        setNoDataUI(el,mPosterBgAdapter.getData());
    }

    @Override
    public void setList() {
        super.setList();
        // The adapter takes the materials list from posterMaterial, and setNoDataUI then shows or
        // hides the empty state for it.
        mPosterBgAdapter.setNewData(posterMaterial.getMaterials());
        setNoDataUI(el,mPosterBgAdapter.getData());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hint:
                PosterExampleActivity.getNewInstance(aty, posterType);
                break;
            case R.id.tv_confirm:
                // A null posterMaterial means the list has not loaded yet, so picking a new image
                // is refused with a toast.
                if (posterMaterial == null) {
                    ViewInject.toastError("请稍候");
                    return;
                }
                // The inherited gallery picker uses the width and height values set in initData.
                pickFromGallery();
                break;
        }
    }

}
