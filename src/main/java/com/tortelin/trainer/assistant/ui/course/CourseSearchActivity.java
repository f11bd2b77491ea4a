/*
 * Searches courses by name on the device. The list comes from the launch bundle or, when that is
 * missing or empty, from the server with self-training courses removed. Every text change reruns
 * the filter over the whole courseList and updates the empty state, and tapping a row opens its
 * detail. courseList is the shared source that both the fetch and the filter read.
 */
package com.tortelin.trainer.assistant.ui.course;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.course.CourseListAdapter;
import com.tortelin.trainer.assistant.databinding.CourseSearchBinding;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CourseSearchActivity extends BaseActivity {
    private CourseSearchBinding binding;
    /**
     * The unfiltered source; the filter builds new lists from it and never removes from it.
     */
    List<Course> courseList = new ArrayList<>();
    CourseListAdapter courseListAdapter;

    // 查看机构的所有训练课程
    private void getCourseList() {
        CourseRequest.getInstance().getCourseList(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();

                emptyLayoutDismiss(binding.el);

            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The adapter is created in initWidget; a response that arrives without it is
                // dropped.
                if (courseListAdapter == null) return;
                courseList = (List<Course>) JsonUtils.listObject(response, new TypeToken<List<Course>>() {
                }.getType());
                Iterator<Course> courseIterator = courseList.iterator();
                while (courseIterator.hasNext()) {
                    Course course = courseIterator.next();
                    if (course.getCourseType() == CourseType.SELF_TRAINING.val()) {
                        courseIterator.remove();
                    }
                }
                // courseList itself becomes the fetched list, so later filters search the server
                // copy.
                courseListAdapter.setNewData(courseList);

            }


        });
    }

    /**
     * The list must be an ArrayList because it is cast to one; it is parcelled under "courses",
     * the key initData reads.
     */
    public static void getNewInstance(Activity aty, List<Course> list) {
        Bundle b = new Bundle();
        b.putParcelableArrayList("courses", (ArrayList<? extends Parcelable>) list);
        ((BaseActivity) aty).showActivity(aty, CourseSearchActivity.class, b);


    }

    /**
     * Matches names by case-sensitive substring, and empty text shows the full list. Example: with
     * "Core A" and "Leg B", typing "A" keeps only "Core A", while typing "x" keeps nothing, so the
     * empty layout appears.
     */
    private void sort(String s) {
        if (TextUtils.isEmpty(s)) {
            courseListAdapter.setNewData(courseList);
        } else {
            List<Course> courses = new ArrayList<>();
            for (Course course : courseList) {
                if (course.getName().contains(s)) {
                    courses.add(course);
                }
            }
            courseListAdapter.setNewData(courses);
        }
        setNoDataUI(binding.el, courseListAdapter.getData());
    }


    @Override
    public void initData() {

        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseList = bundle.getParcelableArrayList("courses");
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Uses the same adapter flag that the introduction list passes.
        courseListAdapter = new CourseListAdapter(courseList, true);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(courseListAdapter);
        courseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row view is handled; other child views, such as delete, do nothing
                // here.
                if (view.getId() == R.id.rl_item) {
                    CourseDetailActivity.getNewInstance(aty, (Course) adapter.getData().get(position));

                }
            }
        });
        // A non-empty bundled list is shown at once with its empty state; otherwise the server is
        // asked.
        if (courseList != null && courseList.size() > 0) {
            setNoDataUI(binding.el, courseListAdapter.getData());
        } else {
            getCourseList();
        }
        binding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edt) {
                // Reads the whole field rather than the changed span, so each keystroke filters
                // from the full list again.
                sort(binding.edt.getText().toString());
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }


    @Override
    public void setRootView() {
        binding = CourseSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
