/*
 * Displays a finished course rating as a read-only list. The questionnaire answers come in through
 * extras, the trainee's free-text comment is appended as one more question-and-answer entry, and a
 * footer shows when the rating was made. initData builds the list and footer, and initWidget sets
 * up the toolbar and the empty-state view. Pull-to-refresh only stops its spinner, since nothing
 * is reloaded.
 */
package com.tortelin.trainer.assistant.ui.course.rating;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.course.CourseRatingQuestionnaireAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.CourseRatingQuestionnaire;
import com.tortelin.trainer.assistant.frame.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RatingCourseQuestionnaireActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    List<CourseRatingQuestionnaire> courseRatingQuestionnaires;
    String time;
    String comment;
    CourseRatingQuestionnaireAdapter mAdapter;
    private BaseRefreshRecyclerviewBinding binding;
    TextView tvTime;

    /**
     * Inflated without a parent so the adapter can attach it as a footer. It stores tvTime, so it
     * must run before tvTime is set in initData.
     */
    private View addFooterView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.course_rating_questionnaire_footer, null, false);
        tvTime = view.findViewById(R.id.tv_time);
        return view;
    }

    public static void getNewInstance(Activity aty, List<CourseRatingQuestionnaire> courseRatingQuestionnaires,String time,String comment) {
        Bundle bundle = new Bundle();
        // Because of the raw ArrayList cast, callers must pass an ArrayList.
        bundle.putParcelableArrayList("courseRatingQuestionnaires", (ArrayList) courseRatingQuestionnaires);
        bundle.putString("time",time);
        bundle.putString("comment",comment);
        ((BaseActivity) aty).showActivity(aty, RatingCourseQuestionnaireActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        //获得传参信息
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseRatingQuestionnaires = bundle.getParcelableArrayList("courseRatingQuestionnaires");
            time = bundle.getString("time");
            comment = bundle.getString("comment");
        }

        // A missing list is replaced by an empty one so the comment entry can still be appended;
        // after this step the list holds at least that entry.
        if(courseRatingQuestionnaires == null){
            courseRatingQuestionnaires = new ArrayList<>();
        }
        courseRatingQuestionnaires.add(new CourseRatingQuestionnaire("您觉得此次课程教练做得有让你比较满意的地方么？或者有什么值得提升的地方？",comment));

        mAdapter = new CourseRatingQuestionnaireAdapter(courseRatingQuestionnaires);
        mAdapter.addFooterView(addFooterView());
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);


        // A null time is printed as the text "null" by string concatenation.
        tvTime.setText("评价时间：" + time);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        //初始化
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle("反馈详情");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.srfList.setOnRefreshListener(this);

        // With a null or empty list, the empty layout shows a no-data message; otherwise it is
        // hidden.
        if (courseRatingQuestionnaires == null || courseRatingQuestionnaires.size() == 0) {
            setNoDataUI(binding.el, "暂无问卷数据", "");
        } else {
            binding.el.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        // Clears the indicator at once; the data comes only from extras, so there is nothing to
        // reload.
        binding.srfList.setRefreshing(false);
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
