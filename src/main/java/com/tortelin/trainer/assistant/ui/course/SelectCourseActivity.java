/*
 * Shows a full-screen, dialog-styled list of courses passed in by the caller and lets the user
 * pick one. The getNewInstance overloads pack the course list plus an optional trainee id, plan
 * id, course id and title into extras. initData reads them back, and initWidget builds the adapter
 * and preselects courseId. A confirm tap either opens the train template list for the chosen
 * course, when a non-zero trainee id was passed, or posts a SelectCourseEvent, then closes with
 * the dialog animation. setRootView must run before initData and initWidget, since both use
 * binding.
 */
package com.tortelin.trainer.assistant.ui.course;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.course.CourseChooseAdapter;
import com.tortelin.trainer.assistant.databinding.DialogChooseListBinding;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.events.SelectCourseEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.trainTemplate.TrainTemplateListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCourseActivity extends BaseActivity {
    private DialogChooseListBinding binding;

    List<Course> courseList = new ArrayList<>();
    CourseChooseAdapter mAdapter;

    /**
     * Extras left out by the launching overload stay 0 or null, because getLong defaults to 0; a
     * non-zero traineeId is what selects the scheduling path on confirm.
     */
    long trainPlanId;
    long courseId;
    long traineeId;
    String title;


    /**
     * Used for scheduling: a non-zero traineeId makes confirm open TrainTemplateListActivity.
     * Because of the cast, callers must hand in an ArrayList; any other List implementation throws
     * ClassCastException.
     */
    public static void getNewInstance(Activity aty, List<Course> courseList,long traineeId,long trainPlanId) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("courses", (ArrayList<? extends Parcelable>) courseList);
        bundle.putLong("traineeId",traineeId);
        bundle.putLong("trainPlanId",trainPlanId);
        ((BaseActivity)aty).showActivity(aty, SelectCourseActivity.class, bundle);

    }
    /**
     * Variant with a dialog title and a course to preselect; traineeId stays 0, so confirm posts a
     * SelectCourseEvent instead.
     */
    public static void getNewInstance(Activity aty, String title,List<Course> courseList,long courseId) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("courses", (ArrayList<? extends Parcelable>) courseList);
        bundle.putString("title",title);
        bundle.putLong("courseId",courseId);
        ((BaseActivity)aty).showActivity(aty, SelectCourseActivity.class, bundle);
    }
    public static void getNewInstance(Activity aty, List<Course> courseList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("courses", (ArrayList<? extends Parcelable>) courseList);
        ((BaseActivity)aty).showActivity(aty, SelectCourseActivity.class, bundle);
    }

    public void back() {
        finish();
        // Applied right after finish so the screen closes with the dialog animation pair.
        aty.overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
    }

    @Override
    public void initData() {
        super.initData();
        //获得传参信息
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            courseList = bundle.getParcelableArrayList("courses");
            trainPlanId = bundle.getLong("trainPlanId");
            traineeId = bundle.getLong("traineeId");
            title = bundle.getString("title");
            courseId = bundle.getLong("courseId");
        }

        aty.setFinishOnTouchOutside(true);

        // A null or empty title leaves the layout's own title text in place, but pageTitle still
        // takes the null value.
        if(!TextUtils.isEmpty(title)){
            binding.tvTitle.setText(title);
        }

        pageTitle = title;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        //初始化
        mAdapter = new CourseChooseAdapter(courseList);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelectPos(position);
            }
        });
        //如果数据超过10条滚动修复高度
        if(courseList.size()>10){
            // With more than ten courses, the list height is fixed at ten times 45dp in pixels and
            // anchored above the confirm button, so the remaining entries scroll; with ten or
            // fewer, the layout's own height is kept.
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(binding.rv.getLayoutParams());
            relativeLayoutParams.height = DensityUtils.dip2px(aty,45)*10;
            relativeLayoutParams.addRule(RelativeLayout.ABOVE,R.id.tv_confirm);
            binding.rv.setLayoutParams(relativeLayoutParams);
        }

        // Preselects the entry whose course matches courseId; the overloads that omit it leave
        // courseId at 0.
        mAdapter.setSelectCourse(courseId);

        //初始化监听事件
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.rlRoot.setOnClickListener(this::onViewClicked);

    }

    @Override
    public void setRootView() {
        binding = DialogChooseListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_root) {
            back();
        } else if (id == R.id.tv_confirm) {
            // Both branches read the selected entry from the adapter's data at getSelectPos;
            // back() runs after either branch, so the picker closes on every confirm.
            if(traineeId != 0){
                //跳转排课界面
                TrainTemplateListActivity.getNewInstance(aty,traineeId,trainPlanId,true,mAdapter.getData().get(mAdapter.getSelectPos()).getId());
            }else{
                EventBus.getDefault().post(new SelectCourseEvent(mAdapter.getData().get(mAdapter.getSelectPos())));
            }
            back();
        }
    }
}
