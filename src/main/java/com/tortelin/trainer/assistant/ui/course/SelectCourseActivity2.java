/*
 * Presents a multi-select course picker for a training programme. The caller passes the
 * programme's existing course quotations, the full course list is fetched from the server, and
 * courses that already have a quotation start checked. Selection lives in the adapter's course id
 * collection, and row taps toggle it. On finish, each checked course becomes either its existing
 * quotation, kept as it is, or a new one built from the course; the list is posted as a
 * SelectCourseEvent before the screen closes, while cancel or a tap on the backdrop just closes.
 */
package com.tortelin.trainer.assistant.ui.course;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.course.CourseChooseAdapter2;
import com.tortelin.trainer.assistant.databinding.DialogListAddBinding;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeCourseQuotation;
import com.tortelin.trainer.assistant.events.trainProgramme.SelectCourseEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCourseActivity2 extends BaseActivity {
    List<Course> courseList = new ArrayList<>();
    CourseChooseAdapter2 mAdapter;
    /**
     * Quotations handed in by the caller; they are matched to fetched courses by course id.
     */
    List<TrainProgrammeCourseQuotation> courseQuotations;
    private DialogListAddBinding binding;

    /**
     * The progress dialog is dismissed in onFinish. On success, the JSON body replaces courseList
     * and the preselection is rebuilt.
     */
    private void getCourseList(){
        showProgressDialog();
        CourseRequest.getInstance().getCourseList(aty, new HttpCallBack(){

            @Override
            public void onFinish() {
                super.onFinish();
                SelectCourseActivity2.this.dialogDismiss();
            }

            @Override
            public void onSuccess(String bean) {
                super.onSuccess(bean);
                if(mAdapter == null){
                    return;
                }
                courseList = JsonUtils.listObject(bean,new TypeToken<List<Course>>(){}.getType());
                initSelectCourse();
            }
        });
    }

    public static void getNewInstance(Activity aty, ArrayList<TrainProgrammeCourseQuotation> courseQuotationList){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("courseQuotations", courseQuotationList);
        ((BaseActivity)aty).showActivity(aty,SelectCourseActivity2.class,bundle);
        // The transition is overridden right after starting, so the picker opens with the dialog
        // animation.
        aty.overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
    }

    /**
     * Linear scan that returns the first quotation whose courseId equals the course's id, or null
     * if none does.
     */
    private TrainProgrammeCourseQuotation getSelectCourseQuotation(Course course){
        for(TrainProgrammeCourseQuotation courseQuotation:courseQuotations){
            if(course.getId().equals(courseQuotation.getCourseId())){
                return courseQuotation;
            }
        }
        return null;
    }

    //初始化已选课程
    private void initSelectCourse(){
        // Example: quotations for course ids 3 and 7 with fetched courses 1, 3 and 5 add only 3 to
        // the checked ids; 7 has no fetched course, so it is left out of the result on finish.
        // Both branches then show the full fetched list.
        if(courseQuotations != null && courseQuotations.size()>0){
            for (Course course:courseList){
                TrainProgrammeCourseQuotation courseQuotation =  getSelectCourseQuotation(course);
                if(courseQuotation != null){
                    mAdapter.getCourseIds().add(course.getId()) ;
                }
            }
            mAdapter.setNewData(courseList);
        }else{
            mAdapter.setNewData(courseList);
        }

    }

    public void back() {
        finish();
        aty.overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);

    }

    @Override
    public void initData() {
        super.initData();
        //获得传参信息
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            courseQuotations = bundle.getParcelableArrayList("courseQuotations");

        }
        binding.tvTitle.setText("选择课程");
        pageTitle = binding.tvTitle.getText().toString();
        //初始化
        mAdapter = new CourseChooseAdapter2(null);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // rl_course_detail opens the course's detail page without changing the selection.
                if(view.getId() == R.id.rl_course_detail){
                    //跳转课程详情
                    CourseDetailActivity.getNewInstance(aty,mAdapter.getItem(position));
                }else if(view.getId() == R.id.rl_item){
                    // A row tap toggles its course id in the adapter's collection, and a full
                    // redraw then refreshes every row's checked state.
                    if(mAdapter.getCourseIds().contains(mAdapter.getItem(position).getId())){
                        mAdapter.getCourseIds().remove(mAdapter.getItem(position).getId());
                    }else{
                        mAdapter.getCourseIds().add(mAdapter.getItem(position).getId());
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // Called after mAdapter is built, so the success callback finds an adapter to fill.
        getCourseList();


        //初始化监听事件
        binding.tvFinish.setOnClickListener(this::onViewClicked);
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.vRoot.setOnClickListener(this::onViewClicked);

    }

    @Override
    public void setRootView() {
        binding = DialogListAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_finish) {
            List<TrainProgrammeCourseQuotation> quotationList = new ArrayList<>();
            // Walks courseList, so the posted list follows the server's course order rather than
            // tap order, and checked ids missing from the fetched list are dropped.
            for(Course course:courseList){
                if(mAdapter.getCourseIds().contains(course.getId())){
                    TrainProgrammeCourseQuotation selectCourseQuotation = getSelectCourseQuotation(course);
                    // Reusing the existing quotation keeps whatever it already holds; only newly
                    // checked courses go through fromDomain.
                    if(selectCourseQuotation != null){
                        quotationList.add(selectCourseQuotation);
                    }else{
                        quotationList.add(TrainProgrammeCourseQuotation.fromDomain(course));
                    }
                }
            }

            //发送
            EventBus.getDefault().post(new SelectCourseEvent(quotationList));
            back();
        } else if (id == R.id.tv_cancel || id == R.id.v_root) {
            back();
        }
    }
}
