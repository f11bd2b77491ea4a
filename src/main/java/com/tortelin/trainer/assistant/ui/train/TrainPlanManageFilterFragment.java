/*
 * Manages the filter bar above a training-plan list. Three header tabs cover course type, plan
 * details and trainer. The first two open dropdown panels, and the trainer tab opens a trainer
 * picker. Confirm and reset copy the panel widgets' choices into the inherited
 * `clubTraineeSearchCondition`, save it with `PreferUtils` under key 3, recolor the headers and
 * post `RefreshTrainPlanEvent` so the list reloads. `onCreateView` binds the views and then calls
 * `initData`, which registers with EventBus, loads the saved condition, sets up the widgets and
 * fetches courses; `onDestroyView` unregisters. A chosen trainer comes back as a
 * `SelectTrainerEvent`.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.TrainPlanManageSortBinding;
import com.tortelin.trainer.assistant.domain.Course;
import com.tortelin.trainer.assistant.enums.CourseType;
import com.tortelin.trainer.assistant.events.RefreshTrainPlanEvent;
import com.tortelin.trainer.assistant.events.SelectTrainerEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CourseRequest;
import com.tortelin.trainer.assistant.ui.trainee.filter.BaseFilterFragment;
import com.tortelin.trainer.assistant.ui.traineeResource.TrainerListActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.WidgetFilterView;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * `pos`, `llContent`, `mRecyclerView`, `llBottom`, `tvSort`, `_mActivity` and
 * `clubTraineeSearchCondition` are inherited from `BaseFilterFragment` and shared with its
 * methods.
 */
public class TrainPlanManageFilterFragment extends BaseFilterFragment {


    /**
     * Held only while the view exists; `onDestroyView` sets it to null.
     */
    private TrainPlanManageSortBinding binding;
    TextView tvCourseType;
    ImageView ivArrowCourseType;
    LinearLayout llCourseType;
    TextView tvTrainPlan;
    ImageView ivArrowTrainPlan;
    LinearLayout llTrainPlan;
    TextView tvTrainer;
    ImageView ivArrowTrainer;
    LinearLayout llTrainer;
    WidgetFilterView wfvCourseType;
    WidgetFilterView wfvCourseList;
    LinearLayout llFilterCourseType;
    WidgetFilterView wfvAddTime;
    WidgetFilterView wfvValidTime;
    WidgetFilterView wfvRemainderCourseNum;
    LinearLayout llFilterTrainPlan;

    /**
     * Courses left after self-training ones are removed, in the same order as `courseArray`, so a
     * position in `wfvCourseList` indexes straight into this list; null until the course request
     * succeeds.
     */
    List<Course> courses;
    String[] courseArray;


    /**
     * Single click handler for the three headers, the mask, reset and confirm, wired up in
     * `onCreateView`.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_course_type:
                // When `showFilterView` returns true, the widgets are reloaded from the stored
                // condition, so edits that were never confirmed are dropped; otherwise only the
                // header colors are recomputed. The last argument is the panel height, 370 dp
                // converted to pixels.
                if (showFilterView(llFilterCourseType, tvCourseType, ivArrowCourseType, 0, DensityUtils.dip2px(_mActivity, 370))) {
                    // A null sale type is passed as -1, the position the rest of this class treats
                    // as no selection.
                    wfvCourseType.setData(clubTraineeSearchCondition.getSaleType() != null ? clubTraineeSearchCondition.getSaleType() : -1, "", "");
                    wfvCourseList.setData(clubTraineeSearchCondition.getCourseSelectPos(), clubTraineeSearchCondition.getDateNoCourseStart(), clubTraineeSearchCondition.getDateNoCourseEnd());
                } else {
                    setSelectStatus();
                }
                break;
            case R.id.ll_train_plan:
                if (showFilterView(llFilterTrainPlan, tvTrainPlan, ivArrowTrainPlan, 1, DensityUtils.dip2px(_mActivity, 450))) {
                    wfvAddTime.setData(clubTraineeSearchCondition.getDateAddSelectPos(), clubTraineeSearchCondition.getDateAddStart(), clubTraineeSearchCondition.getDateAddEnd());
                    wfvValidTime.setData(clubTraineeSearchCondition.getDateValidSelectPos(), clubTraineeSearchCondition.getDateValidStart(), clubTraineeSearchCondition.getDateValidEnd());
                    wfvRemainderCourseNum.setData(clubTraineeSearchCondition.getCourseRemainSelectPos(), clubTraineeSearchCondition.getCourseRemainStart(), clubTraineeSearchCondition.getCourseRemainEnd());
                } else {
                    setSelectStatus();
                }
                break;
            case R.id.ll_trainer:
                // A null trainer id is sent as 0. The panel is closed before leaving, and the
                // picked trainer returns later through `onEvent`.
                TrainerListActivity.getNewInstance(_mActivity, clubTraineeSearchCondition.getTrainerId() == null ? 0 : clubTraineeSearchCondition.getTrainerId(), true);
                hidden();
                setSelectStatus();
                break;
            case R.id.v_mask:
                // Taps on the mask only act while the content area has a nonzero height.
                if (llContent.getHeight() > 0) {
                    hidden();
                    setSelectStatus();
                }
                break;
            case R.id.tv_reset:
                hidden();
                // Only the fields of the panel picked by `pos` are cleared, 0 for course type and
                // 1 for plan details; the other group's saved values stay. Positions go back to -1
                // so `setSelectStatus` greys that header.
                if (pos == 0) {
                    wfvCourseType.reset();
                    clubTraineeSearchCondition.setSaleType(null);

                    wfvCourseList.reset();
                    clubTraineeSearchCondition.setCourseId(null);
                    clubTraineeSearchCondition.setCourseSelectPos(-1);

                } else if (pos == 1) {
                    wfvAddTime.reset();
                    clubTraineeSearchCondition.setDateAddStart(null);
                    clubTraineeSearchCondition.setDateAddEnd(null);
                    clubTraineeSearchCondition.setDateAddSelectPos(-1);
                    wfvValidTime.reset();
                    clubTraineeSearchCondition.setDateValidStart(null);
                    clubTraineeSearchCondition.setDateValidEnd(null);
                    clubTraineeSearchCondition.setDateValidSelectPos(-1);

                    wfvRemainderCourseNum.reset();
                    clubTraineeSearchCondition.setCourseRemainStart(null);
                    clubTraineeSearchCondition.setCourseRemainEnd(null);
                    clubTraineeSearchCondition.setCourseRemainSelectPos(-1);

                }
                // Saving, recoloring and posting happen even if `pos` is neither 0 nor 1.
                PreferUtils.setTraineeFilterCondition(clubTraineeSearchCondition, 3);
                setSelectStatus();
                EventBus.getDefault().post(new RefreshTrainPlanEvent());
                break;

            case R.id.tv_confirm:
                if (pos == 0) {
                    // The widget position itself becomes the sale type, so the first option stores
                    // 0 and the second stores 1, while -1 stores null.
                    clubTraineeSearchCondition.setSaleType(wfvCourseType.getSelectPos() == -1 ? null : wfvCourseType.getSelectPos());
                    // Maps the chosen row to a course id by index into `courses`, which relies on
                    // `getCourseList` having filled the widget from that same list.
                    clubTraineeSearchCondition.setCourseId(wfvCourseList.getSelectPos() != -1 ? courses.get(wfvCourseList.getSelectPos()).getId() : null);
                    clubTraineeSearchCondition.setCourseSelectPos(wfvCourseList.getSelectPos());
                } else if (pos == 1) {

                    String[] addTime;
                    // If reading the add-time values throws, the click ends with nothing written,
                    // saved or posted.
                    try {
                        addTime = getConditionVal(wfvAddTime, 2);
                    } catch (Exception e) {
                        return;
                    }
                    clubTraineeSearchCondition.setDateAddStart(addTime[0]);
                    clubTraineeSearchCondition.setDateAddEnd(addTime[1]);
                    clubTraineeSearchCondition.setDateAddSelectPos(wfvAddTime.getSelectPos());

                    //validTime
                    String[] validTime;
                    // A throw here leaves the add-time values already written to the condition
                    // object, but they are not saved or posted until a later confirm or reset.
                    try {
                        validTime = getConditionVal(wfvValidTime, 2);
                    } catch (Exception e) {
                        return;
                    }
                    clubTraineeSearchCondition.setDateValidStart(validTime[0]);
                    clubTraineeSearchCondition.setDateValidEnd(validTime[1]);
                    clubTraineeSearchCondition.setDateValidSelectPos(wfvValidTime.getSelectPos());

                    //courseRemain
                    clubTraineeSearchCondition.setCourseRemainSelectPos(wfvRemainderCourseNum.getSelectPos());
                    // Preset positions map to fixed ranges. For example, position 3 gives 10 to
                    // 20, position 1 gives 1 to 100000, and position 4 gives a start of 20 with no
                    // end.
                    if (wfvRemainderCourseNum.getSelectPos() >= 0) {
                        //"剩余0节", "大于0节", "1—10节", "10-20节", "多于20节", "自定义"
                        if (wfvRemainderCourseNum.getSelectPos() == 0) {//0节
                            clubTraineeSearchCondition.setCourseRemainStart(0);
                            clubTraineeSearchCondition.setCourseRemainEnd(0);
                        } else if (wfvRemainderCourseNum.getSelectPos() == 1) {//大于0
                            clubTraineeSearchCondition.setCourseRemainStart(1);
                            clubTraineeSearchCondition.setCourseRemainEnd(100000);
                        } else if (wfvRemainderCourseNum.getSelectPos() == 2) {//1-10
                            clubTraineeSearchCondition.setCourseRemainStart(1);
                            clubTraineeSearchCondition.setCourseRemainEnd(10);
                        } else if (wfvRemainderCourseNum.getSelectPos() == 3) {//10-20
                            clubTraineeSearchCondition.setCourseRemainStart(10);
                            clubTraineeSearchCondition.setCourseRemainEnd(20);

                        } else if (wfvRemainderCourseNum.getSelectPos() == 4) {//大于20
                            clubTraineeSearchCondition.setCourseRemainStart(20);
                            clubTraineeSearchCondition.setCourseRemainEnd(null);
                        } else {
                            // For the custom option, both bounds empty shows an error and keeps
                            // the old values.
                            if (wfvRemainderCourseNum.getEndIntVal() == null && wfvRemainderCourseNum.getStartIntVal() == null) {
                                ViewInject.toastError("请输入合理的自定义值");
                                return;
                            }
                            // With start 8 and end 3, the error toast shows and nothing is saved.
                            // If only one bound is set, unboxing the null throws, the catch
                            // ignores it, and the one-sided range is stored, e.g. start 5 with end
                            // null.
                            try {
                                if (wfvRemainderCourseNum.getEndIntVal() < wfvRemainderCourseNum.getStartIntVal()) {
                                    ViewInject.toastError("请输入合理的自定义值");
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            clubTraineeSearchCondition.setCourseRemainStart(wfvRemainderCourseNum.getStartIntVal());
                            clubTraineeSearchCondition.setCourseRemainEnd(wfvRemainderCourseNum.getEndIntVal());

                        }
                    } else {
                        // A negative position means no remaining-lessons filter, so both bounds
                        // are cleared.
                        clubTraineeSearchCondition.setCourseRemainStart(null);
                        clubTraineeSearchCondition.setCourseRemainEnd(null);
                    }
                }
                // Saving under key 3 matches the key `initData` loads from, so the choice is
                // restored next time.
                PreferUtils.setTraineeFilterCondition(clubTraineeSearchCondition, 3);
                setSelectStatus();
                hidden();
                EventBus.getDefault().post(new RefreshTrainPlanEvent());
                break;
        }
    }


    /**
     * Takes no arguments; all state comes from the saved condition in `initData`.
     */
    public static TrainPlanManageFilterFragment newInstance() {
        return new TrainPlanManageFilterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TrainPlanManageSortBinding.inflate(inflater, container, false);
        // The root is handed to the base class before the local view fields are copied from the
        // binding.
        bindView(binding.getRoot());
        tvCourseType = binding.tvCourseType;
        ivArrowCourseType = binding.ivArrowCourseType;
        llCourseType = binding.llCourseType;
        tvTrainPlan = binding.tvTrainPlan;
        ivArrowTrainPlan = binding.ivArrowTrainPlan;
        llTrainPlan = binding.llTrainPlan;
        tvTrainer = binding.tvTrainer;
        ivArrowTrainer = binding.ivArrowTrainer;
        llTrainer = binding.llTrainer;
        wfvCourseType = binding.wfvCourseType;
        wfvCourseList = binding.wfvCourseList;
        llFilterCourseType = binding.llFilterCourseType;
        wfvAddTime = binding.wfvAddTime;
        wfvValidTime = binding.wfvValidTime;
        wfvRemainderCourseNum = binding.wfvRemainderCourseNum;
        llFilterTrainPlan = binding.llFilterTrainPlan;

        llCourseType.setOnClickListener(this::onViewClicked);
        llTrainPlan.setOnClickListener(this::onViewClicked);
        llTrainer.setOnClickListener(this::onViewClicked);
        binding.tvReset.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.vMask.setOnClickListener(this::onViewClicked);
        // Runs last because it uses the widget fields assigned above.
        initData();
        return binding.getRoot();
    }


    /**
     * Colors each header blue with a blue arrow when its group has any active value, otherwise
     * `colorFont5`. For example, a sale type of -1 with course position -1 leaves the course-type
     * header grey.
     */
    private void setSelectStatus() {
        if ((clubTraineeSearchCondition.getSaleType() != null && clubTraineeSearchCondition.getSaleType() != -1) || clubTraineeSearchCondition.getCourseSelectPos() != -1) {
            tvCourseType.setTextColor(_mActivity.getResources().getColor(R.color.colorBlue));
            ivArrowCourseType.setImageResource(R.mipmap.ic_arrow_blue);
        } else {
            tvCourseType.setTextColor(_mActivity.getResources().getColor(R.color.colorFont5));
            ivArrowCourseType.setImageResource(R.mipmap.ic_arrow_5);
        }

        if (clubTraineeSearchCondition.getDateAddSelectPos() != -1 || clubTraineeSearchCondition.getDateValidSelectPos() != -1 || clubTraineeSearchCondition.getCourseRemainSelectPos() != -1) {
            tvTrainPlan.setTextColor(_mActivity.getResources().getColor(R.color.colorBlue));
            ivArrowTrainPlan.setImageResource(R.mipmap.ic_arrow_blue);
        } else {
            tvTrainPlan.setTextColor(_mActivity.getResources().getColor(R.color.colorFont5));
            ivArrowTrainPlan.setImageResource(R.mipmap.ic_arrow_5);
        }

        if (clubTraineeSearchCondition.getTrainerId() != null) {
            tvTrainer.setTextColor(_mActivity.getResources().getColor(R.color.colorBlue));
            ivArrowTrainer.setImageResource(R.mipmap.ic_arrow_blue);
        } else {
            tvTrainer.setTextColor(_mActivity.getResources().getColor(R.color.colorFont5));
            ivArrowTrainer.setImageResource(R.mipmap.ic_arrow_5);
        }
    }


    @Override
    public void initData() {
        // The condition must be loaded before `setSelectStatus`, which reads it. Registering here
        // pairs with the unregister in `onDestroyView`.
        super.initData();
        EventBus.getDefault().register(this);
        clubTraineeSearchCondition = PreferUtils.getFilterCondition(3);
        // The two type labels sit at positions 0 and 1, the values confirm stores as the sale
        // type.
        wfvCourseType.initData("类型", new String[]{"课时课", "期限课"}, "选择课时数", false, false);
        wfvAddTime.initData("创建时间", new String[]{"近7天内", "近30天内", "自定义"}, null, null, false);
        wfvValidTime.initData("有效期", new String[]{"7天内过期", "30天内过期", "自定义"}, null, null, false);
        wfvRemainderCourseNum.initData("剩余课时", new String[]{"剩余0节", "大于0节", "1—10节", "10-20节", "多于20节", "自定义"}, "选择课时数", false, true);
        setSelectStatus();
        // The course list widget is filled only when this request succeeds, so until then it holds
        // no courses.
        getCourseList();
    }


    @Override
    public void reset() {
        try {
            mRecyclerView.setVisibility(View.GONE);
            llFilterCourseType.setVisibility(View.GONE);
            llFilterTrainPlan.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            tvSort.setTextColor(_mActivity.getResources().getColor(R.color.colorFont2));
            tvCourseType.setTextColor(_mActivity.getResources().getColor(R.color.colorFont2));
            tvTrainPlan.setTextColor(_mActivity.getResources().getColor(R.color.colorFont2));

            ivArrowCourseType.setImageResource(R.mipmap.ic_arrow_5);
            ivArrowTrainPlan.setImageResource(R.mipmap.ic_arrow_5);
        } catch (Exception e) {
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Unregistering stops `onEvent` from touching this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Fetches all courses, drops self-training ones and feeds their names to `wfvCourseList`,
     * keeping `courses` and `courseArray` aligned.
     */
    private void getCourseList() {
        CourseRequest.getInstance().getCourseList(_mActivity, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Returns without parsing when the widget field is null.
                if (wfvCourseList == null) {
                    return;
                }
                courses = JsonUtils.listObject(json, new TypeToken<List<Course>>() {
                }.getType());
                // Removing through the iterator avoids a `ConcurrentModificationException` while
                // filtering in place.
                Iterator<Course> iterator = courses.iterator();
                while (iterator.hasNext()) {
                    Course course = iterator.next();
                    if (course.getCourseType().intValue() == CourseType.SELF_TRAINING.val()) {
                        iterator.remove();
                    }
                }
                courseArray = new String[courses.size()];
                for (int i = 0; i < courses.size(); i++) {
                    courseArray[i] = courses.get(i).getName();
                }
                wfvCourseList.initData("课程", courseArray, "", false, false);

            }

        });
    }


    @Subscribe
    public void onEvent(SelectTrainerEvent event) {
        clubTraineeSearchCondition.setTrainerId(event.getClubTrainer() == null ? null : event.getClubTrainer().getId());
        //存储条件
        PreferUtils.setTraineeFilterCondition(clubTraineeSearchCondition, 3);
        setSelectStatus();
        EventBus.getDefault().post(new RefreshTrainPlanEvent());
    }
}
