/*
 * Shows one course's details. It draws the course passed in the launch bundle at once, then
 * fetches the server copy and redraws. initUI fills every text field, badge and the specs section
 * from the course field. The resource list lives in mAdapter and is reset separately, so both
 * reload paths, the fetch and the refresh event, call initUI and setNewData together. The course
 * field is shared state that the edit menu, the photo click and every redraw read.
 */
package com.tortelin.trainer.assistant.ui.course;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAndVideoAdapter;
import com.tortelin.trainer.assistant.adapter.course.CourseDetailSpecListAdapter;
import com.tortelin.trainer.assistant.databinding.CourseDetailBinding;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.enums.CourseRelationType;
import com.tortelin.trainer.assistant.events.RefreshCourseListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 课程详情
 */

public class CourseDetailActivity extends BaseActivity {

    /**
     * Created in setRootView; every view access goes through it, so setRootView must run before
     * initData, initWidget or initUI.
     */
    private CourseDetailBinding binding;
    ImageAndVideoAdapter mAdapter;
    /**
     * The course on screen; the fetch result or a refresh event replaces it wholesale, never field
     * by field.
     */
    Course course;
    CourseDetailSpecListAdapter mCourseDetailSpecListAdapter;

    /**
     * Fetches by the id of the current course, so course must already be set; the progress dialog
     * shown here is dismissed in onFinish.
     */
    private void getCourse() {
        showProgressDialog();
        CourseRequest.getInstance().getCourse(aty, course.getId(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // A response that arrives after the screen has started closing is dropped, so no
                // views are redrawn on a finishing activity.
                if (isFinishing()) return;
                // Replaces the whole course with the server copy. initUI redraws the fields, and
                // the resource list in mAdapter is reset here.
                course = JsonUtils.object(response, Course.class);
                initUI();
                mAdapter.setNewData(course.getResources());
            }


        });

    }

    /**
     * Parcels the course under the key "course", the same key initData reads back; aty must be a
     * BaseActivity because it is cast to one.
     */
    public static void getNewInstance(Activity aty, Course course) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("course", course);
        ((BaseActivity) aty).showActivity(aty, CourseDetailActivity.class, bundle);
    }

    private void onToggleSpecsClicked() {
        // The visibility of the standard price line is the only record of whether specs are open,
        // so the price line and the specs list are always toggled together. Example: after initUI
        // both are GONE with the label 展开; one tap shows both and sets 隐藏, and a second tap
        // restores the start.
        boolean isOpen = binding.tvStandardPrice.getVisibility() == View.VISIBLE;
        if (isOpen) {
            binding.tvStandardPrice.setVisibility(View.GONE);
            binding.llSpecs.setVisibility(View.GONE);
            binding.tvShowSpecs.setText("展开");
        } else {
            binding.tvStandardPrice.setVisibility(View.VISIBLE);
            binding.llSpecs.setVisibility(View.VISIBLE);
            binding.tvShowSpecs.setText("隐藏");
        }
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // The specs adapter starts empty and is attached before initUI, which hands it the specs
        // of an online course.
        mCourseDetailSpecListAdapter = new CourseDetailSpecListAdapter(null);
        binding.rvSpecs.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSpecs.setAdapter(mCourseDetailSpecListAdapter);
        if (bundle != null) {
            course = bundle.getParcelable("course");
            // The bundled course is drawn immediately, so the screen is filled while the fetch at
            // the end runs.
            initUI();
        }
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        // The edit action appears only when the current club reports admin rights; it opens the
        // editor with whatever course is on screen at tap time, so a refreshed copy is edited.
        if (UserInfoManager.getInstance().getClub().isAdmin()) {
            binding.toolbar.setMenu(R.menu.edit_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    CourseEditActivity.getNewInstance(aty, course);
                    return false;
                }
            });
        }

        binding.toolbar.getToolbar().setTitle(R.string.course_detail);
        // Read back from the toolbar after the title is set, so pageTitle holds the resolved text
        // of the string resource.
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        getCourse();

    }

    /**
     * Can run many times; each numeric field falls back to "--" when null. Example: duration 45
     * gives 时长：45分钟, and a null duration gives 时长：--.
     */
    public void initUI() {
        binding.itvCourse.setThumbnail(false);
        binding.itvCourse.setImageWithFrontStr(course.getPhoto(), course.getName(), 3, false);
        // The photo viewer is wired only when a photo URL exists.
        if (!TextUtils.isEmpty(course.getPhoto())) {
            binding.itvCourse.setViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageSingleActivity.newInstance(aty, course.getPhoto(), false, binding.itvCourse);
                }
            });
        }

        binding.tvName.setText(course.getName());
        if (course.getNumberLimit() != null) {
            binding.tvTraineeNumber.setText("人数：" + course.getNumberLimit());
        } else {
            binding.tvTraineeNumber.setText("人数：--");
        }
        if (course.getDuration() != null) {
            binding.tvTime.setText("时长：" + course.getDuration() + "分钟");
        } else {
            binding.tvTime.setText("时长：--");
        }
        if (course.getCalorie() != null) {
            binding.tvCal.setText("消耗：" + course.getCalorie() + "kcal");
        } else {
            binding.tvCal.setText("消耗：--");
        }
        if (course.getEffectiveDays() != null) {
            binding.tvEffectiveDays.setText("周期：" + course.getEffectiveDays() + "天");
        } else {
            binding.tvEffectiveDays.setText("周期：--");
        }
        if (course.getEffectiveCount() != null) {
            binding.tvEffectiveCount.setText("最多：" + course.getEffectiveCount() + "节");
        } else {
            binding.tvEffectiveCount.setText("最多：--");
        }
        // A null price leaves the price view as it was; otherwise the sign and the amount are two
        // spans in different sizes, e.g. price 199 renders ￥ at 16 and 199 at 21.
        if (course.getPrice() != null) {
            binding.tvPrice.setText(new SpanUtils()
                    .append("￥").setFontSize(16, true)
                    .append("" + course.getPrice()).setFontSize(21, true)
                    .create());
        }
        // Each badge ends up visible only under its own condition. Example: a trial course that is
        // not a group class shows ivTrial and hides ivOneToMany; a course that is neither hides
        // both through the else branch.
        if (course.getRelationType() == CourseRelationType.GROUP_CLASS.value()
                || course.isTrial()) {
            binding.ivTrial.setVisibility(course.isTrial() ? View.VISIBLE : View.GONE);
            binding.ivOneToMany.setVisibility(course.getRelationType() == CourseRelationType.GROUP_CLASS.value()
                    ? View.VISIBLE : View.GONE);
        } else {
            binding.ivTrial.setVisibility(View.GONE);
            binding.ivOneToMany.setVisibility(View.GONE);
        }


        binding.llTagImage.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(course.getDescription())) {
            // An empty or null description brings up the empty layout with a prompt; a later
            // redraw with text dismisses it.
            setNoDataUI(binding.el, "暂无介绍，快去编辑添加", "", null);
        } else {
            binding.tvDesc.setText(course.getDescription());
            emptyLayoutDismiss(binding.el);
        }
        // Only sale type 0 gets the per-lesson label on pink; every other value falls to the term
        // label on blue.
        if (course.getSaleType() == 0) {
            binding.tvSaleType.setText("课时课");
            binding.tvSaleType.setBackgroundResource(R.mipmap.ic_pink_bg);
        } else {
            binding.tvSaleType.setText("期限课");
            binding.tvSaleType.setBackgroundResource(R.mipmap.ic_blue_bg);
        }
        // A main-store course is usable in all stores; otherwise the course's own club name is
        // shown, or the current user's club name when the course has none.
        if (course.getMainStore()) {
            binding.tvClubName.setText("可用门店：全部门店");
        } else {
            if (TextUtils.isEmpty(course.getClubName())) {
                binding.tvClubName.setText("可用门店：" + UserInfoManager.getInstance().getClubName());
            } else {
                binding.tvClubName.setText("可用门店：" + course.getClubName());
            }
        }
        //是否在线售卖属性为真且 在线状态为1-在线 才展示售卖规格
        if (course.getOnlineSale() && course.getOnlineStatus() == 1) {
            // The standard price is filled in but kept hidden; with the lines below this resets
            // specs to collapsed on every redraw, so a refresh closes specs the user had opened.
            binding.tvStandardPrice.setText("标准单价（划线价）" + course.getStandardPrice() + "/课时");
            binding.clSpecs.setVisibility(View.VISIBLE);
            mCourseDetailSpecListAdapter.setNewData(course.getSpecs());
            binding.tvStandardPrice.setVisibility(View.GONE);
            binding.llSpecs.setVisibility(View.GONE);
            binding.tvShowSpecs.setText("展开");
        } else {
            binding.clSpecs.setVisibility(View.GONE);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Built from the resources of course, so course must already be set here; later reloads
        // swap the data through setNewData.
        mAdapter = new ImageAndVideoAdapter(course.getResources(), 1, false);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);
        binding.rvList.setHasFixedSize(true);
        binding.rvList.setNestedScrollingEnabled(false);
        binding.rvList.getLayoutManager().setAutoMeasureEnabled(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item with a video plays it; an item with only a picture opens the pager at
                // that picture's place among the adapter's image URLs, read from the "urls" and
                // "pos" entries of the returned map; an item with neither does nothing.
                CourseImgAdd item = (CourseImgAdd) adapter.getData().get(position);
                if (!TextUtils.isEmpty(item.getVideo()) || !TextUtils.isEmpty(item.getPicture())) {
                    if (TextUtils.isEmpty(item.getVideo())) {
                        HashMap<String, Object> imageUrls = mAdapter.getImageUrls(item.getPicture());
                        ImagePagerActivity.getNewInstance(aty, (ArrayList<String>) imageUrls.get("urls"), (int) imageUrls.get("pos"), null);
                    } else {
                        VideoPlayActivity.getNewInstance(aty, item.getVideo(), true, false);
                    }
                }
            }
        });
        binding.tvShowSpecs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onToggleSpecsClicked();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so refresh events stop reaching this screen
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it redraws views. Events without a course are ignored. This
     * also updates the resource list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshCourseListEvent event) {
        if (event.getCourse() != null) {
            course = event.getCourse();
            initUI();
            mAdapter.setNewData(course.getResources());
        }
    }

    @Override
    public void setRootView() {
        binding = CourseDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
