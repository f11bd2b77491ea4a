/*
 * Shows a bottom sheet that loads the course list from the server, trims it according to the
 * arguments given to newInstance, and lets the user narrow it by typing. When a row is tapped, the
 * chosen course is posted on the default EventBus and the sheet closes. onViewCreated reads the
 * arguments, then initViews builds the adapter while courseList is still unset, and only then does
 * getCourseList start the request. originalCourseList keeps the server result after the rules are
 * applied. courseList holds whatever the adapter shows now and is replaced each time the search
 * text changes.
 */
package com.tortelin.trainer.assistant.ui.train.v2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.v2.SelectCourseAdapterV2;
import com.tortelin.trainer.assistant.databinding.V2SelectCourseBinding;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.enums.CourseRelationType;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.events.SelectCourseEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCourseBottomSheetDialog extends BottomSheetDialogFragment {
    private V2SelectCourseBinding binding;

    private static final String ARG_SELF_TRAINING = "selfTraining";
    private static final String ARG_IS_GROUP_CLASS = "isGroupClass";
    private static final String ARG_COURSE_NAME = "courseName";
    private static final String ARG_COURSE_ID = "courseId";

    Activity _mActivity;
    /**
     * Reassigned by both getCourseList and filterCourseList, so it always points at the list the
     * adapter currently displays.
     */
    List<Course> courseList;
    List<Course> originalCourseList; // 保存原始课程列表用于模糊查询
    SelectCourseAdapterV2 adapter;

    /**
     * Chooses which branch of the rules in getCourseList applies; isGroupClass only matters when
     * this is false.
     */
    boolean selfTraining;
    boolean isGroupClass;
    String courseName;
    /**
     * Stays null when newInstance was given no id, because onViewCreated only reads it if the key
     * is present.
     */
    Long courseId;

    /**
     * 模糊查询方法
     */
    private void filterCourseList(String keyword) {
        // originalCourseList is only set once a non-empty response arrives, so typing before then
        // does nothing; getCourseList re-applies the text when the data lands.
        if (originalCourseList == null || adapter == null) {
            return;
        }

        List<Course> filteredList = new ArrayList<>();

        // Callers pass trimmed text, so whitespace-only input also shows every course. For "box",
        // a course named "Kickboxing" matches because both sides are lowercased; courses with a
        // null name never match a non-empty keyword.
        if (keyword.isEmpty()) {
            // 关键词为空，显示所有课程
            filteredList.addAll(originalCourseList);
        } else {
            // 模糊查询：不区分大小写的包含查询
            String lowerKeyword = keyword.toLowerCase();
            for (Course course : originalCourseList) {
                if (course.getName() != null) {
                    String courseName = course.getName().toLowerCase();
                    // 检查课程名称是否包含关键词
                    if (courseName.contains(lowerKeyword)) {
                        filteredList.add(course);
                    }
                }
            }
        }

        // 更新显示列表
        courseList = filteredList;
        // A fresh list is built each time, so originalCourseList itself is never modified by
        // filtering.
        adapter.setNewData(courseList);
    }

    private void initViews() {
        // The preselected name and id go straight to the adapter; the data starts out as the unset
        // courseList and is supplied later through setNewData.
        adapter = new SelectCourseAdapterV2(courseList, courseName, courseId);
        binding.rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Uses the dialog's adapter field, so position indexes the currently filtered list
                // rather than the full one.
                Course course = adapter.getItem(position);
                SelectCourseEvent event = new SelectCourseEvent(course);
                // The event is posted before dismiss, so subscribers get the course while the
                // sheet is still attached.
                EventBus.getDefault().post(event);
                dismiss();
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 设置搜索框文本变化监听
        binding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 执行模糊查询
                String keyword = s.toString().trim();
                // Runs on every edit, re-filtering from originalCourseList rather than from the
                // previous result.
                filterCourseList(keyword);
            }
        });
    }

    private void getCourseList() {
        CourseRequest.getInstance().getCourseList(_mActivity, false, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Skips all UI work if the host activity is gone or finishing by the time the
                // response returns.
                if (_mActivity == null || _mActivity.isFinishing()) {
                    return;
                }
                // The parsed list is pruned in place below through its iterator, which is what
                // allows removal while looping.
                courseList = JsonUtils.listObject(json, new TypeToken<List<Course>>() {
                }.getType());
                if (courseList != null) {
                    Iterator<Course> iterator = courseList.iterator();
                    while (iterator.hasNext()) {
                        Course next = iterator.next();
                        // With selfTraining, only self-training courses are kept. Otherwise
                        // self-training courses are dropped, isGroupClass keeps only group-class
                        // relations, and trial courses are dropped. For example, a trial
                        // group-class course with isGroupClass true passes the relation check and
                        // is then removed as a trial.
                        if (selfTraining) {
                            //保留自训课程
                            if (next.getCourseType() != CourseType.SELF_TRAINING.val()) {
                                iterator.remove();
                            }
                        } else {
                            //自训课程剔除
                            if (next.getCourseType() == CourseType.SELF_TRAINING.val()) {
                                iterator.remove();
                                // The continue prevents a second iterator.remove on the same
                                // element, which would throw IllegalStateException.
                                continue;
                            }

                            if (isGroupClass) {
                                //保留班课
                                if (next.getRelationType() != CourseRelationType.GROUP_CLASS.value()) {
                                    iterator.remove();
                                    continue;
                                }
                            }

                            //剔除体验课
                            if (next.isTrial()) {
                                iterator.remove();
                            }
                        }
                    }
                    // When nothing survives the rules, a toast is shown and originalCourseList
                    // stays unset, so the search box stays inactive.
                    if (courseList.size() <= 0) {
                        ViewInject.toastError("没有课程");
                        return;
                    }
                    // 保存原始课程列表
                    originalCourseList = new ArrayList<>(courseList);
                    adapter.setNewData(courseList);
                    // binding is null after onDestroyView. If the view is still alive, text typed
                    // while loading is applied to the new data straight away.
                    if (binding != null) {
                        filterCourseList(binding.edt.getText().toString().trim());
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * The id is stored only when non-null, so onViewCreated can tell that it is absent with
     * containsKey instead of reading a default of 0.
     */
    public static SelectCourseBottomSheetDialog newInstance(boolean selfTraining, boolean isGroupClass, String courseName, Long courseId) {
        SelectCourseBottomSheetDialog selectCourseBottomSheetDialog = new SelectCourseBottomSheetDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_SELF_TRAINING, selfTraining);
        bundle.putBoolean(ARG_IS_GROUP_CLASS, isGroupClass);
        bundle.putString(ARG_COURSE_NAME, courseName);
        if (courseId != null) {
            bundle.putLong(ARG_COURSE_ID, courseId);
        }
        selectCourseBottomSheetDialog.setArguments(bundle);
        return selectCourseBottomSheetDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The container is looked up in the show listener because the sheet's design_bottom_sheet
        // view is found through the dialog once it is shown.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            // 获取bottom sheet容器
            View bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheetView != null) {
                // 设置自定义背景
                bottomSheetView.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 使用ViewBinding替代findViewById
        binding = V2SelectCourseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the pending network callback detect a destroyed view through
        // its null check.
        binding = null; // 清理binding引用
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getCourseList and the layout manager both depend on this, so they only work once
        // onViewCreated has run.
        _mActivity = getActivity();
        if (getArguments() != null) {
            selfTraining = getArguments().getBoolean(ARG_SELF_TRAINING, false);
            isGroupClass = getArguments().getBoolean(ARG_IS_GROUP_CLASS, false);
            courseName = getArguments().getString(ARG_COURSE_NAME);
            if (getArguments().containsKey(ARG_COURSE_ID)) {
                courseId = getArguments().getLong(ARG_COURSE_ID);
            }
        }
        // initViews must come before getCourseList, because the response handler calls
        // adapter.setNewData without a null check.
        initViews();

        getCourseList();
    }
}
