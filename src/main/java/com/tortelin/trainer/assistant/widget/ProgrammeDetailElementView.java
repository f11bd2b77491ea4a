/*
 * Fills a training-plan detail card from either a TrainProgramme or a TrainProgrammeElement
 * through two initData overloads. Both turn the semicolon-separated target into tags in a
 * TagFlowLayout and format frequency, course count and cycle as text. Only the element overload
 * fills the remarks line; the plan overload hides it and its divider. Every constructor runs
 * init() first, so the views exist before initData is called.
 */
package com.tortelin.trainer.assistant.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.IssueTagAdapter;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgramme;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElement;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

// 计划管理详情
public class ProgrammeDetailElementView extends FrameLayout {

    View rootView;
    TagFlowLayout mTagFlowLayout; // 标签
    TextView tvComment; // 备注
    TextView tvFrequency; // 每周的次数
    TextView tvCourseCount; // 课程次数
    TextView tvCycle; // 周期
    View vLine;

    IssueTagAdapter mAdapter;

    private void init() {

        // The context must be an Activity, otherwise this cast throws ClassCastException.
        LayoutInflater layoutInflater = ((Activity) getContext()).getLayoutInflater();
        rootView = layoutInflater.inflate(R.layout.widget_programme_detail_element, this, false);

        tvFrequency = rootView.findViewById(R.id.tv_frequency);
        mTagFlowLayout = rootView.findViewById(R.id.tfl);
        tvCycle = rootView.findViewById(R.id.tv_cycle);
        tvCourseCount = rootView.findViewById(R.id.tv_course_count);
        tvComment = rootView.findViewById(R.id.tv_comment);
        vLine = rootView.findViewById(R.id.v_line);
        addView(rootView);
    }


    /**
     * Each call builds a new adapter over the given list, replacing the tags from any earlier
     * call.
     */
    private void initTfl(List<String> list) {

        mAdapter = new IssueTagAdapter(getContext(), mTagFlowLayout, list, 3);
        mTagFlowLayout.setAdapter(mAdapter);
    }

    // 方案详情数据
    public void initData(TrainProgramme bean) {

        if (bean == null) return;

        // A target of "a;b" becomes two tags; when the target is empty no adapter is set and tags
        // from an earlier call remain.
        if (!TextUtils.isEmpty(bean.getTarget())) {
            initTfl(Arrays.asList(bean.getTarget().split(";")));
        }

        // Numbers are joined to fixed suffixes: frequency 3 gives "3次/周", course count 12 gives
        // "12次", and the cycle is its value followed directly by its unit.
        tvFrequency.setText(bean.getFrequency() + "次/周");
        tvCourseCount.setText(bean.getCourseCount() + "次");
        tvCycle.setText(bean.getCycle() + bean.getCycleUnit());

        tvComment.setVisibility(GONE);
        vLine.setVisibility(GONE);
    }

    // 模板数据
    public void initData(TrainProgrammeElement bean) {

        if (bean == null) return;

        if (!TextUtils.isEmpty(bean.getTarget())) {
            initTfl(Arrays.asList(bean.getTarget().split(";")));
        }

        tvFrequency.setText(bean.getFrequency() + "次/周");
        tvCourseCount.setText(bean.getCourseCount() + "次");
        tvCycle.setText(bean.getCycle() + bean.getCycleUnit());

        // This overload never changes visibility, so a view first filled by the plan overload
        // keeps the remarks and divider hidden.
        tvComment.setText("备注：" + bean.getRemarks());
    }

    public ProgrammeDetailElementView(@NonNull Context context) {
        super(context);
        init();
    }

    public ProgrammeDetailElementView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgrammeDetailElementView(Context context, @Nullable AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
