/*
 * Shows a questionnaire and body-data form for a TrainProgrammeAdd passed in through the intent,
 * and posts the edited object back over EventBus. initData builds the adapter rows in a fixed
 * order: a section header, four questions at positions 1 to 4, a spacer, a second header, the
 * body-data row at position 7, then five slider rows. getData depends on those exact positions to
 * read the answers and find the input views. initData and initWidget use views assigned in
 * setRootView, so setRootView has to run before them.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.TrainProgrammeEditDataAdapter;
import com.tortelin.trainer.assistant.databinding.ProgrammeEditReportBinding;
import com.tortelin.trainer.assistant.domain.MultipleQuestionItem;
import com.tortelin.trainer.assistant.domain.questionnaire.Question;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeAdd;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeBodyData;
import com.tortelin.trainer.assistant.enums.QuestionType;
import com.tortelin.trainer.assistant.events.trainProgramme.TrainProgrammeEditDataEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.InputView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainProgrammeEditDataActivity extends BaseActivity {
    private ProgrammeEditReportBinding binding;

    List<MultipleQuestionItem> datas = new ArrayList<>();
    TrainProgrammeEditDataAdapter mAdapter;

    TrainProgrammeAdd trainProgrammeAdd;

    private CustomToolBar toolbar;

    private RecyclerView rvList;

    private TextView tvConfirm;

    /**
     * Saves the form only when each of the four questions has at least one answer and height and
     * weight are valid. Body fat and muscle are optional and are set to null when invalid. On
     * success, the answers replace the old list, the event is posted and the screen closes; any
     * failure shows one error toast and the screen stays open.
     */
    private void getData() {
        if(mAdapter.getItem(1).getQuestion().getQuestionAndAnswer().getAnswers().size() != 0
                && mAdapter.getItem(2).getQuestion().getQuestionAndAnswer().getAnswers().size() != 0
                && mAdapter.getItem(3).getQuestion().getQuestionAndAnswer().getAnswers().size() != 0
                && mAdapter.getItem(4).getQuestion().getQuestionAndAnswer().getAnswers().size() != 0) {

            // getViewByPosition finds views only in bound rows, so these lookups can return null
            // when row 7 has no view; the toast below asks the user to scroll to the bottom in
            // that case.
            InputView ivHeight = (InputView) mAdapter.getViewByPosition(rvList, 7, R.id.iv_height);
            InputView ivWeight = (InputView) mAdapter.getViewByPosition(rvList, 7, R.id.iv_weight);
            InputView ivFatVolume = (InputView) mAdapter.getViewByPosition(rvList, 7, R.id.iv_fat_volume);
            InputView ivMuscleMass = (InputView) mAdapter.getViewByPosition(rvList, 7, R.id.iv_muscle_mass);
            if(ivHeight == null) {
                ViewInject.toastError("请将页面滑到底部，再点击保存");
            } else if(ivHeight.isValid(false) && ivWeight.isValid(false)) {
                // The BMI below computes 10000 * weight / height², which treats height as
                // centimetres: 170 and 65 give 10000 * 65 / 28900 ≈ 22.49, then passed to
                // Utils.getDecimal with 1 as its first argument.
                trainProgrammeAdd.getBodyCheck().setHeight(ivHeight.getDblVal());
                trainProgrammeAdd.getBodyCheck().setWeight(ivWeight.getDblVal());
                if(ivFatVolume.isValid(false)) {
                    trainProgrammeAdd.getBodyCheck().setBodyFat(ivFatVolume.getDblVal());
                } else {
                    trainProgrammeAdd.getBodyCheck().setBodyFat(null);
                }
                if(ivMuscleMass.isValid(false)) {
                    trainProgrammeAdd.getBodyCheck().setMuscle(ivMuscleMass.getDblVal());
                } else {
                    trainProgrammeAdd.getBodyCheck().setMuscle(null);
                }

                // BMI的值
                trainProgrammeAdd.getBodyCheck().setBmi(Utils.getDecimal(1,
                        10000 * ivWeight.getDblVal() / (ivHeight.getDblVal() * ivHeight.getDblVal())));
                // Clearing first keeps repeated saves from stacking answers; indexes 0 to 3 then
                // match questions 1 to 4, the same indexes initData reads when the screen is
                // reopened.
                trainProgrammeAdd.getQuestionAndAnswers().clear();
                trainProgrammeAdd.getQuestionAndAnswers().add(mAdapter.getItem(1).getQuestion().getQuestionAndAnswer());
                trainProgrammeAdd.getQuestionAndAnswers().add(mAdapter.getItem(2).getQuestion().getQuestionAndAnswer());
                trainProgrammeAdd.getQuestionAndAnswers().add(mAdapter.getItem(3).getQuestion().getQuestionAndAnswer());
                trainProgrammeAdd.getQuestionAndAnswers().add(mAdapter.getItem(4).getQuestion().getQuestionAndAnswer());
                // The event carries the same TrainProgrammeAdd instance that the adapter was built
                // with, and it is posted before the activity finishes.
                EventBus.getDefault().post(new TrainProgrammeEditDataEvent(trainProgrammeAdd));
                aty.finish();
            } else {
                // Height is checked first, so when both values are invalid only the height error
                // is shown.
                if(!ivHeight.isValid(false)) {
                    ViewInject.toastError("请填写正确的身高数据");
                } else {
                    ViewInject.toastError("请填写正确的体重数据");
                }
            }
        } else {
            ViewInject.toastError("请填写问卷");
        }
    }

    /**
     * The key "trainProgrammeAdd" must match the one read in initData.
     */
    public static void getNewInstance(Activity context, TrainProgrammeAdd trainProgrammeAdd) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainProgrammeAdd", trainProgrammeAdd);
        ((BaseActivity) context).showActivity(context, TrainProgrammeEditDataActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // Everything below dereferences trainProgrammeAdd, so the activity expects to be
            // started through getNewInstance with this extra present.
            trainProgrammeAdd = bundle.getParcelable("trainProgrammeAdd");
        }

        datas.add(new MultipleQuestionItem("训练目标", QuestionType.SECTION.getValue()));
        List<String> strings = new ArrayList<>();
        // Previously saved answers come first, then each missing default is appended, and the
        // custom option is always last; saved answers [增肌, X] become [增肌, X, 减脂, 瘦身, 塑形, 自定义].
        if(trainProgrammeAdd.getQuestionAndAnswers().size() > 0) {
            strings.addAll(trainProgrammeAdd.getQuestionAndAnswers().get(0).getAnswers());
        }
        if(!strings.contains("减脂")) {
            strings.add("减脂");
        }
        if(!strings.contains("增肌")) {
            strings.add("增肌");
        }
        if(!strings.contains("瘦身")) {
            strings.add("瘦身");
        }
        if(!strings.contains("塑形")) {
            strings.add("塑形");
        }
        strings.add("自定义");
        datas.add(new MultipleQuestionItem(new Question("1.您希望通过健身达到哪些改变？(多选)", QuestionType.MULTI_SORT.getValue(),
                strings, trainProgrammeAdd.getQuestionAndAnswers().size() > 0
                ?trainProgrammeAdd.getQuestionAndAnswers().get(0) : null)));

        List<String> strings1 = new ArrayList<>();
        if(trainProgrammeAdd.getQuestionAndAnswers().size() > 0) {
            // With only one saved answer, get(1) throws; the empty catch leaves strings1 empty, so
            // only the default body parts are offered.
            try {
                strings1.addAll(trainProgrammeAdd.getQuestionAndAnswers().get(1).getAnswers());
            } catch (Exception e) {}
        }
        if(!strings1.contains("胸部")) {
            strings1.add("胸部");
        }
        if(!strings1.contains("背部")) {
            strings1.add("背部");
        }
        if(!strings1.contains("手臂")) {
            strings1.add("手臂");
        }
        if(!strings1.contains("腹部")) {
            strings1.add("腹部");
        }
        if(!strings1.contains("腿部")) {
            strings1.add("腿部");
        }
        strings1.add("自定义");
        // The saved answer is passed only when index 1 exists, matching the guard used for the
        // options above.
        datas.add(new MultipleQuestionItem(new Question("2.您最想改变哪个部位？(多选)", QuestionType.MULTI_SORT.getValue(),
                strings1, trainProgrammeAdd.getQuestionAndAnswers().size() > 1
                ?trainProgrammeAdd.getQuestionAndAnswers().get(1) : null)));

        List<String> strings2 = new ArrayList<>();
        strings2.add("1个月");
        strings2.add("2个月");
        strings2.add("3个月");
        strings2.add("6个月");
        // A saved duration that is not one of the four presets is inserted before "其他", so the
        // earlier choice still appears as an option.
        if(trainProgrammeAdd.getQuestionAndAnswers().size() > 2 && trainProgrammeAdd.getQuestionAndAnswers()
                .get(2).getAnswers().size() > 0 && !strings2.contains(trainProgrammeAdd.getQuestionAndAnswers()
                .get(2).getAnswers().get(0))) {
            strings2.add(trainProgrammeAdd.getQuestionAndAnswers()
                    .get(2).getAnswers().get(0));
        }
        strings2.add("其他");

        datas.add(new MultipleQuestionItem(new Question("3.您希望多长时间完成目标？", QuestionType.SINGLE.getValue(),
                strings2, trainProgrammeAdd.getQuestionAndAnswers().size() > 2
                ?trainProgrammeAdd.getQuestionAndAnswers().get(2) : null)));

        // The weekly-days options are fixed; unlike question 3, a saved value outside them is not
        // added to the list.
        List<String> strings3 = new ArrayList<>();
        strings3.add("1-2天");
        strings3.add("2-3天");
        strings3.add("3-4天");
        strings3.add("4-5天");
        strings3.add("5-6天");
        strings3.add("6-7天");

        datas.add(new MultipleQuestionItem(new Question("4.为了您的目标您每周能来运动几天？",
                QuestionType.SINGLE.getValue(), strings3, trainProgrammeAdd.getQuestionAndAnswers()
                .size() > 3 ?trainProgrammeAdd.getQuestionAndAnswers().get(3) : null)));

        datas.add(new MultipleQuestionItem(QuestionType.EMPTY_WHITE.getValue()));

        datas.add(new MultipleQuestionItem("身体状态", QuestionType.SECTION.getValue()));

        // A new, empty TrainProgrammeBodyData backs row 7, the row whose height, weight, fat and
        // muscle inputs getData reads back.
        TrainProgrammeBodyData trainProgrammeBodyData = new TrainProgrammeBodyData();
        datas.add(new MultipleQuestionItem(trainProgrammeBodyData));

        datas.add(new MultipleQuestionItem(getString(R.string.body_info_combination), QuestionType.SLIDER_BAR.getValue()));
        datas.add(new MultipleQuestionItem(getString(R.string.flexible), QuestionType.SLIDER_BAR.getValue()));
        datas.add(new MultipleQuestionItem(getString(R.string.muscle_strength), QuestionType.SLIDER_BAR.getValue()));
        datas.add(new MultipleQuestionItem(getString(R.string.muscle_endurance), QuestionType.SLIDER_BAR.getValue()));
        datas.add(new MultipleQuestionItem(getString(R.string.cardiovascular_endurance_bpm), QuestionType.SLIDER_BAR.getValue()));

        // The adapter gets both the rows and trainProgrammeAdd, so it works on the same object
        // that getData later fills and posts.
        mAdapter = new TrainProgrammeEditDataAdapter(datas, trainProgrammeAdd);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.reference_data);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // pageTitle is read after setTitle above, so it holds the reference-data title.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    public void onViewClicked() {
        getData();
    }

    @Override
    public void setRootView() {
        // The bound views are copied into fields here because initData and initWidget use them.
        binding = ProgrammeEditReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.toolbar = binding.toolbar;
        this.rvList = binding.rvList;
        this.tvConfirm = binding.tvConfirm;

    }
}
