/*
 * Runs the screen where a coach creates a training programme for a club trainee, or edits one.
 * initData reads the launch extras and builds the stage list, either from cached stage layouts in
 * the local config or as three default stages. It also sets up the radar chart and starts two HTTP
 * requests: one for the trainee's latest reports and one for the shared comment list. When the
 * reports arrive, initRecord fills the questionnaire, posture, body-test and fitness panels and
 * copies report ids and values into trainProgrammeAdd. submit validates the target view and the
 * stages, posts that model and then opens the course screen. EventBus events from other screens
 * replace the model, pick voice and photo targets and refresh comments, and onDestroy caches the
 * stage titles and change lists for the next visit.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAdapter3;
import com.tortelin.trainer.assistant.adapter.trainProgramme.TrainProgrammeElementAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ProgrammeAddBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.Guide;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.domain.diet.Recording;
import com.tortelin.trainer.assistant.domain.questionnaire.QuestionAndAnswer;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeAdd;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeDetail;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElement;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElementChange;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeElementLocalData;
import com.tortelin.trainer.assistant.domain.trainProgramme.TraineeRecord;
import com.tortelin.trainer.assistant.enums.RecordingBizType;
import com.tortelin.trainer.assistant.events.RefreshTrainProgrammeListEvent;
import com.tortelin.trainer.assistant.events.TakePhotoEvent;
import com.tortelin.trainer.assistant.events.body.ReportAddViewBackEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.RefreshCommentEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.SelectPhotoEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.StartVoiceRecordEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.TrainProgrammeEditDataEvent;
import com.tortelin.trainer.assistant.events.voice.StartRecognizeVoiceEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.DietClockInRequest;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.ui.bodyCheck.BodyCheckIndexActivity;
import com.tortelin.trainer.assistant.ui.course.CourseListActivity;
import com.tortelin.trainer.assistant.ui.fatRate.BodyFatRateActivity;
import com.tortelin.trainer.assistant.ui.fatRate.BodyMuscleRateActivity;
import com.tortelin.trainer.assistant.ui.material.MaterialFolderListActivity;
import com.tortelin.trainer.assistant.ui.physicalFitness.PhysicalFitnessIndexActivity;
import com.tortelin.trainer.assistant.ui.posture.PostureIndexActivity;
import com.tortelin.trainer.assistant.ui.questionnaire.QuestionnaireIndexActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.course.TrainProgrammeCourseActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.diet.DietIndexActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.draw.DrawActivity;
import com.tortelin.trainer.assistant.ui.trainTemplate.TrainTemplateListActivity;
import com.tortelin.trainer.assistant.ui.traineeCase.TraineeCaseListActivity;
import com.tortelin.trainer.assistant.utils.AliyunUtils;
import com.tortelin.trainer.assistant.utils.BaiduVoiceRecognitionUtil;
import com.tortelin.trainer.assistant.utils.BodyInfoUtils;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.PhotoUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ProgrammeElementView;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.google.gson.reflect.TypeToken;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initData reads the view fields that setRootView assigns, so the layout must be bound before
 * initData runs.
 */
public class TrainProgrammeAddActivity extends BaseActivity {
    /**
     * File created in onActivityResult for a picked photo; the compressed copy of the photo is
     * written to its path and then uploaded.
     */
    public File compressFile;
    /**
     * 新增、编辑标题
     */
    CustomToolBar toolbar;
    /**
     * 确认按钮
     */
    TextView tvConfirm;
    /**
     * Shows the date of the newer of the static and dynamic posture reports, whichever initRecord
     * finds later.
     */
    TextView tvEvaluateDate;
    /**
     * Radar chart with five axes, configured by initChart and filled by setData.
     */
    RadarChart mChart;
    TextView tvHeight;
    TextView tvWeight;
    TextView tvBmi;
    TextView tvBodyFatRate;
    TextView tvMuscleBass;
    /**
     * Stage list; onSuccess handlers check it for null as a sign that the views are gone before
     * they touch the UI.
     */
    RecyclerView rvList;
    TextView tvBodyCheckDate;
    TextView tvStaticEvaluateIssueNum;
    TextView tvDynamicEvaluateIssueNum;
    LinearLayout rlBodyTest;
    RelativeLayout rlChart;
    /**
     * Scroll container moved by scrollToPosition, both to the top after a validation error and to
     * the bottom after a stage is added.
     */
    NestedScrollView mNestedScrollView;
    TextView tvEdit;
    ImageView ivTip;
    ImageView ivExpandData;
    /**
     * Collapsible data panel; a height of 0 means collapsed, and the iv_expand_data click toggles
     * it between 0 and 260dp.
     */
    RelativeLayout rlDataInfo;
    LinearLayout llFitnessTarget;
    LinearLayout llTargetPart;
    LinearLayout llTargetFrequency;
    LinearLayout llTargetFitnessFrequency;
    LinearLayout llStaticEvaluate;
    LinearLayout llDynamicEvaluate;
    SuperTextView stvWeight;
    SuperTextView stvBmi;
    SuperTextView stvBodyFatRate;
    SuperTextView stvMuscleBass;
    TextView tvFitnessTarget;
    TextView tvTargetPart;
    TextView tvTargetFrequency;
    TextView tvTargetFitnessFrequency;
    TextView tvQuestionnaireDate;
    LinearLayout llItem;
    /**
     * Target section of the programme; isValid drives the error messages in submit, and isEmpty
     * decides whether leaving the screen asks for confirmation.
     */
    ProgrammeElementView pevTarget;
    /**
     * Tool menu panel, shown and hidden together with vMenuEmpty, the overlay behind it that
     * closes the menu when tapped.
     */
    RelativeLayout rlTrainProgrammeMenu;
    View vMenuEmpty;
    TextView tvPhysicalFitnessDate;

    /**
     * Request body sent by submit. It is replaced by the edit detail's programme or by a
     * TrainProgrammeEditDataEvent, gets report ids and values from initRecord, and receives the
     * adapter's stages just before posting.
     */
    TrainProgrammeAdd trainProgrammeAdd = new TrainProgrammeAdd();
    /**
     * Backing list handed to the adapter; the rest of the code reaches the stages through
     * adapter.getData().
     */
    List<TrainProgrammeElement> elementList = new ArrayList<>();
    /**
     * Add button inside the list footer, assigned by addFooterView; initRecyclerView must create
     * the footer before it sets the click listener.
     */
    LinearLayout llAdd;
    TrainProgrammeElementAdapter adapter;
    ClubTraineeInfo clubTraineeInfo;
    TrainProgrammeDetail trainProgrammeDetail;
    /**
     * Latest reports of the trainee, null until getTraineeRecords succeeds, which is why every
     * click handler that opens a report checks it for null first.
     */
    TraineeRecord traineeRecord;

    /**
     * Loaded at the start of initData, before initRecyclerView reads the cached stages from it,
     * and written back with the current stages in onDestroy.
     */
    LocalConfig localConfig;
    /**
     * Shared comment list, null until getCommonComment succeeds; addElement assigns whatever this
     * holds at that moment to each new stage.
     */
    List<Recording> comments;
    private QMUIPopup mNormalPopup;
    /**
     * Photo list of the stage currently selecting photos, set by SelectPhotoEvent; upload results
     * and TakePhotoEvent paths are appended to it.
     */
    public ImageAdapter3 mImageAdapter;
    /**
     * Input field that asked for voice input, set by StartVoiceRecordEvent; onActivityResult
     * appends the recognized text to it.
     */
    private EditText mRecordVoiceEdt;
    /**
     * 首次
     */
    boolean isFirstLoad = true;
    /**
     * Copy of the cached stage layouts taken in initRecyclerView, one stage added per entry.
     */
    List<TrainProgrammeElementLocalData> elementNames = new ArrayList<>();
    private ProgrammeAddBinding binding;

    /**
     * Opens the screen in create mode: without a trainProgrammeDetail extra, initData shows the
     * create title and keeps a fresh TrainProgrammeAdd.
     */
    public static void getNewInstance(Activity context, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) context).showActivity(context, TrainProgrammeAddActivity.class, bundle);
    }

    /**
     * Opens the screen in edit mode: initData takes the programme out of the detail, and
     * initEditData replaces the stage list with its elements.
     */
    public static void getNewInstance(Activity context, ClubTraineeInfo clubTraineeInfo, TrainProgrammeDetail trainProgrammeDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putParcelable("trainProgrammeDetail", trainProgrammeDetail);
        ((BaseActivity) context).showActivity(context, TrainProgrammeAddActivity.class, bundle);
    }


    /**
     * Runs on the main thread because it redraws views right away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainProgrammeEditDataEvent event) {
        // Replaces the whole model with the edited one and redraws the three data panels from it.
        // initQuestionnaire indexes answers 0 to 3, so the edited model needs at least four
        // answers. By this point isFirstLoad is false, so setData prefers the edited health wheel
        // whenever it is not all null.
        trainProgrammeAdd = event.getTrainProgrammeAdd();
        pevTarget.setTrainProgrammeAdd(trainProgrammeAdd);
        initQuestionnaire();
        initBodyData();
        initPhysicalFitness();
    }

    /**
     * Loads the trainee's latest reports by trainee id and hands the parsed TraineeRecord to
     * initRecord, which fills the panels and the model.
     */
    private void getTraineeRecords() {
        TrainProgrammeRequest.getInstance().getTraineeRecords(aty, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (rvList == null) {
                    return;
                }
                // A failed parse leaves initRecord to substitute an empty TraineeRecord when this
                // returns null.
                traineeRecord = JsonUtils.object(result, TraineeRecord.class);
                initRecord();
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // Must come before initRecyclerView, which reads the cached stage layouts from this
        // config.
        localConfig = PreferUtils.getLocalConfig();
        // 判断是否用户new了
        Guide guide = JsonUtils.object(PreferUtils.getGuide(), Guide.class);
        // Shows the guide only on the first visit; the flag is saved before the guide is
        // scheduled, so later visits skip it even if this one is left early.
        if (!guide.isTrainProgramme()) {
            guide.setTrainProgramme(true);
            PreferUtils.setGuide(JsonUtils.toJson(guide));
            // Waits for a layout pass so tvEdit has its final size and position before the guide
            // anchors to it; the listener removes itself so it fires once.
            tvEdit.getViewTreeObserver()
                    .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tvEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            startTarget(R.layout.target_programme, tvEdit, null, 90);
                        }
                    });
        }

        // Registration is undone in onDestroy; the subscribers below rely on it.
        EventBus.getDefault().register(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            clubTraineeInfo = extras.getParcelable("clubTraineeInfo");
            trainProgrammeDetail = extras.getParcelable("trainProgrammeDetail");
            // Edit mode. If the detail carries no programme, an empty one is used and the detail's
            // elements are dropped. Otherwise the detail's elements are attached to its programme
            // for initEditData to show.
            if (trainProgrammeDetail != null) {
                trainProgrammeAdd = trainProgrammeDetail.getTrainProgramme();
                if (trainProgrammeAdd == null) {
                    trainProgrammeAdd = new TrainProgrammeAdd();
                } else {
                    trainProgrammeAdd.setElements(trainProgrammeDetail.getElements());
                }
            }
        }
        toolbar.setBlackTheme();
        // Asks for confirmation before leaving when the target view or the stage list has content;
        // confirming runs the same back() as the empty case.
        toolbar.getToolbar().setNavigationOnClickListener(view -> {
            if (!pevTarget.isEmpty() || !adapter.isEmpty()) {
                UIHelper.create().getHintDialog(aty, "", aty.getString(R.string.unfinish_programme_hint), new CallBack() {
                    @Override
                    public void finish(String back) {
                        super.finish(back);
                        TrainProgrammeAddActivity.this.back();
                    }
                });
            } else {
                back();
            }
        });
        // The target view gets the model before initUI runs in edit mode.
        pevTarget.setTrainProgrammeAdd(trainProgrammeAdd);
        if (trainProgrammeDetail != null) {
            toolbar.getToolbar().setTitle(getString(R.string.edit_programme));
            pevTarget.initUI();
        } else {
            toolbar.getToolbar().setTitle(getString(R.string.create_programme));
        }
        // Keeps the chosen create or edit title in pageTitle.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        // The adapter is created here, so this must precede initEditData and getCommonComment,
        // which both use it.
        initRecyclerView();
        initChart();
        getTraineeRecords();
        Utils.setDinCondensedBoldTypeface(aty, tvHeight);
        Utils.setDinCondensedBoldTypeface(aty, tvWeight);
        Utils.setDinCondensedBoldTypeface(aty, tvBmi);
        Utils.setDinCondensedBoldTypeface(aty, tvBodyFatRate);
        Utils.setDinCondensedBoldTypeface(aty, tvMuscleBass);
        // Hides the confirm button while the soft keyboard is visible and shows it again when the
        // keyboard closes; the null check covers callbacks after the views are gone.
        KeyboardUtils.observeSoftKeyboard(KJActivityStack.create().topActivity(), new KeyboardUtils.OnSoftKeyboardChangeListener() {
            @Override
            public void onSoftKeyboardChange(int softKeyboardHeight, boolean visible) {
                if (tvConfirm != null) {
                    if (visible) {
                        tvConfirm.setVisibility(View.GONE);
                    } else {
                        tvConfirm.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // In edit mode this replaces the cached or default stages that initRecyclerView just
        // added.
        initEditData();
        getCommonComment();
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        // One listener serves every clickable panel and menu item, and onViewClicked(View) tells
        // them apart by view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.ll_fitness_target).setOnClickListener(clickListener);
        findViewById(R.id.ll_target_part).setOnClickListener(clickListener);
        findViewById(R.id.ll_target_frequency).setOnClickListener(clickListener);
        findViewById(R.id.ll_target_fitness_frequency).setOnClickListener(clickListener);
        findViewById(R.id.ll_static_evaluate).setOnClickListener(clickListener);
        findViewById(R.id.ll_dynamic_evaluate).setOnClickListener(clickListener);
        findViewById(R.id.rl_chart).setOnClickListener(clickListener);
        findViewById(R.id.rl_body_test).setOnClickListener(clickListener);
        findViewById(R.id.tv_edit).setOnClickListener(clickListener);
        findViewById(R.id.iv_tip).setOnClickListener(clickListener);
        findViewById(R.id.iv_expand_data).setOnClickListener(clickListener);
        findViewById(R.id.ll_body_fat).setOnClickListener(clickListener);
        findViewById(R.id.ll_muscle_simulator).setOnClickListener(clickListener);
        findViewById(R.id.ll_cal_calculate).setOnClickListener(clickListener);
        findViewById(R.id.ll_palette).setOnClickListener(clickListener);
        findViewById(R.id.ll_train_plan_template).setOnClickListener(clickListener);
        findViewById(R.id.ll_trainee_case).setOnClickListener(clickListener);
        findViewById(R.id.ll_team_info).setOnClickListener(clickListener);
        findViewById(R.id.ll_course_intro).setOnClickListener(clickListener);
        findViewById(R.id.tv_tool).setOnClickListener(clickListener);
        findViewById(R.id.v_menu_empty).setOnClickListener(clickListener);
    }

    /**
     * Notifies the programme index screen with ReportAddViewBackEvent only when that screen is in
     * the activity stack, then closes this one.
     */
    private void back() {
        if (KJActivityStack.create().findActivity(TrainProgrammeIndexActivity.class) != null) {
            EventBus.getDefault().post(new ReportAddViewBackEvent());
        }
        finish();
    }

    /**
     * Shows the edited programme's stages and pads the list up to three. For example, with one
     * element the loop adds stages at i = 1 and 2, and addElement titles them by the current list
     * size, giving the second and third default titles. With three or more elements nothing is
     * added.
     */
    private void initEditData() {
        if (trainProgrammeDetail != null) {
            adapter.setNewData(trainProgrammeAdd.getElements());
            for (int i = trainProgrammeAdd.getElements().size(); i < 3; i++) {
                addElement(false, null);
            }
        }
    }


    /**
     * Builds the adapter over elementList, adds the footer holding the add button, wires the
     * delete and expand clicks, then seeds the stages from the cache.
     */
    private void initRecyclerView() {
        adapter = new TrainProgrammeElementAdapter(elementList);
        LinearLayoutManager manager = new LinearLayoutManager(aty);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
        rvList.setHasFixedSize(true);
        adapter.setFooterView(addFooterView());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions past the data list, such as the footer row, so get and remove
                // never go out of bounds.
                if (position >= TrainProgrammeAddActivity.this.adapter.getData().size()) {
                    return;
                }
                // Delete removes the stage at once without asking. A tap on the row flips that
                // stage's expand flag, and both cases redraw the whole list.
                if (view.getId() == R.id.tv_delete) {
                    TrainProgrammeAddActivity.this.adapter.getData().remove(position);
                    TrainProgrammeAddActivity.this.adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.rl_item) {
                    TrainProgrammeAddActivity.this.adapter.getData().get(position).setExpand(!TrainProgrammeAddActivity.this.adapter.getData().get(position).isExpand());
                    TrainProgrammeAddActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });
        // Stages added by hand scroll the page down to them; stages added at startup do not.
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addElement(true, null);
            }
        });

        //处理本地缓存
        if (localConfig.getTrainProgrammeElementLocalDatas().size() == 0) {
            addElement(false, null);
            addElement(false, null);
            addElement(false, null);
        } else {
            elementNames.addAll(localConfig.getTrainProgrammeElementLocalDatas());
            for (TrainProgrammeElementLocalData next : elementNames) {
                addElement(false, next);
            }
        }
    }

    /**
     * 添加阶段，可选择滚动到底部
     */
    private void addElement(boolean scroll, TrainProgrammeElementLocalData trainProgrammeElementLocalData) {
        TrainProgrammeElement e = new TrainProgrammeElement();
        if (trainProgrammeElementLocalData == null) {
            if (adapter.getData().size() == 0) {
                e.setStageStr("适应期");
            } else if (adapter.getData().size() == 1) {
                e.setStageStr("进步期");
            } else if (adapter.getData().size() == 2) {
                e.setStageStr("巩固期");
            }
        } else {
            e.setStageStr(trainProgrammeElementLocalData.getTitle());
            e.setTargetChanges(trainProgrammeElementLocalData.getChanges());
        }
        e.setComments(comments);
        adapter.getData().add(e);
        adapter.notifyDataSetChanged();

        if (scroll) {
            // Waits 100 ms so the list has laid out the new row, then scrolls to the bottom of the
            // last child plus the bottom padding; the height check skips the scroll if the
            // container is not laid out.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mNestedScrollView.getHeight() > 0) {
                        int off = mNestedScrollView.getChildAt(mNestedScrollView.getChildCount() - 1).getBottom() + mNestedScrollView.getPaddingBottom();
                        int currY = mNestedScrollView.getScrollY();
                        scrollToPosition(0, off);
                    }
                }
            }, 100);
        }
    }

    /**
     * Inflated with a null parent so it can be used as the adapter footer; it also sets llAdd,
     * which initRecyclerView needs right after.
     */
    public View addFooterView() {
        View inflate = LayoutInflater.from(aty).inflate(R.layout.programme_add_element, null, false);
        llAdd = inflate.findViewById(R.id.ll_add);
        return inflate;
    }

    /**
     * Sets up the radar chart. There are five axes, whose labels come from the formatter and must
     * match the entry order of setChartDataByEdit and setChartDataByReport. The fixed Y range from
     * 0 to 9 keeps the shape on the same scale across redraws, and the value labels and legend are
     * hidden. initPhysicalFitness and the expand click call this again before setData.
     */
    public void initChart() {
        // no description text
        mChart.setNoDataText("");
        mChart.getDescription().setEnabled(false);

        mChart.setWebLineWidth(1f);
        mChart.setWebColor(aty.getResources().getColor(R.color.colorBlueAlpha));
        mChart.setWebLineWidthInner(1f);
        mChart.setWebColorInner(aty.getResources().getColor(R.color.colorBlueAlpha));
        mChart.setWebAlpha(100);
        mChart.setRotationEnabled(false);

        mChart.animateXY(
                1400, 1400,
                Easing.EaseInOutQuad,
                Easing.EaseInOutQuad);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setValueFormatter(new ValueFormatter() {

            // Label order by axis index 0 to 4: cardiovascular endurance, body combination,
            // flexibility, muscle strength, muscle endurance.
            private int[] mActivities = new int[]{R.string.cardiovascular_endurance_bpm, R.string.body_info_combination,
                    R.string.flexible, R.string.muscle_strength, R.string.muscle_endurance};

            @Override
            public String getFormattedValue(float value) {
                // The float axis value is cast to an int and used as an index into the label
                // array, so entry 0 shows the first label.
                return aty.getString(mActivities[(int) value]);
            }
        });
        xAxis.setTextColor(aty.getResources().getColor(R.color.colorFont4));

        YAxis yAxis = mChart.getYAxis();
        yAxis.setLabelCount(4, false);

        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(9f);
        yAxis.setDrawLabels(false);

        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Called by the confirm button; the overload that takes a View serves the panels and the menu
     * instead.
     */
    public void onViewClicked() {
        submit();
    }

    /**
     * Checks pevTarget's validation code, where 0 means valid, 1 means no target, 2 means no
     * frequency and any other value means no total period. On failure it shows the matching
     * message and scrolls to the top where the target section sits. Then it requires at least one
     * stage and copies the adapter's list into the model before posting it.
     */
    public void submit() {
        if (pevTarget.isValid() != 0) {
            if (pevTarget.isValid() == 1) {
                ViewInject.toastError("请选择训练目标");
            } else if (pevTarget.isValid() == 2) {
                ViewInject.toastError("请输入训练频率");
            } else {
                ViewInject.toastError("请输入总周期");
            }
            scrollToPosition(0, 0);
            return;
        }
        if (adapter.getData().size() <= 0) {
            ViewInject.toastError("请添加阶段");
            return;
        }
        trainProgrammeAdd.setElements(adapter.getListData());
        showProgressDialog();
        // The progress dialog is closed in onFinish, whatever the result. On success the response
        // text is parsed as the new programme's numeric id with Long.parseLong, so it must be a
        // plain decimal number. The success path also asks list screens to refresh, opens the
        // course screen for that id and closes this one.
        TrainProgrammeRequest.getInstance().addTrainProgramme(aty, clubTraineeInfo.getId(), trainProgrammeAdd, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (rvList == null) {
                    return;
                }
                EventBus.getDefault().post(new RefreshTrainProgrammeListEvent());
                final Long programmeId = Long.parseLong(result);
                TrainProgrammeCourseActivity.getNewInstance(aty, programmeId, clubTraineeInfo);
                aty.finish();
            }
        });
    }

    /**
     * Fills the body-test panel from the model rather than from a report, so the source date is
     * cleared. Missing values show "--" and hide their badge. The weight badge needs both height
     * and weight, and the fat and muscle badges use an age obtained by parsing the string returned
     * by DateUtils.getAge for the trainee's birthday.
     */
    private void initBodyData() {
        tvBodyCheckDate.setText("");
        tvHeight.setText(trainProgrammeAdd.getBodyCheck().getHeight() == null ? "--" : trainProgrammeAdd.getBodyCheck().getHeight() + "");
        tvWeight.setText(trainProgrammeAdd.getBodyCheck().getWeight() == null ? "--" : trainProgrammeAdd.getBodyCheck().getWeight() + "");
        if (trainProgrammeAdd.getBodyCheck().getWeight() == null || trainProgrammeAdd.getBodyCheck().getHeight() == null) {
            stvWeight.setVisibility(View.GONE);
        } else {
            stvWeight.setVisibility(View.VISIBLE);
            Map<String, Object> weightDesc = BodyInfoUtils.getWeightDesc(clubTraineeInfo.getSex(), trainProgrammeAdd.getBodyCheck().getHeight()
                    , trainProgrammeAdd.getBodyCheck().getWeight());
            stvWeight.setCenterString((String) weightDesc.get("desc"));
            stvWeight.setShapeSelectorNormalColor(aty.getResources().getColor((Integer) weightDesc.get("color")));
            stvWeight.useShape();
        }


        tvBmi.setText(trainProgrammeAdd.getBodyCheck().getBmi() == null ? "--" : trainProgrammeAdd.getBodyCheck().getBmi() + "");
        if (trainProgrammeAdd.getBodyCheck().getBmi() == null) {
            stvBmi.setVisibility(View.GONE);
        } else {
            stvBmi.setVisibility(View.VISIBLE);
            Map<String, Object> bmiDesc = BodyInfoUtils.getBmiDesc(trainProgrammeAdd.getBodyCheck().getBmi());
            stvBmi.setCenterString((String) bmiDesc.get("desc"));
            stvBmi.setShapeSelectorNormalColor(aty.getResources().getColor((Integer) bmiDesc.get("color")));
            stvBmi.useShape();
        }

        tvBodyFatRate.setText(trainProgrammeAdd.getBodyCheck().getBodyFat() == null ? "--" : trainProgrammeAdd.getBodyCheck().getBodyFat() + "");
        if (trainProgrammeAdd.getBodyCheck().getBodyFat() == null) {
            stvBodyFatRate.setVisibility(View.GONE);
        } else {
            stvBodyFatRate.setVisibility(View.VISIBLE);
            Map<String, Object> bodyFatRateDesc = BodyInfoUtils.getBodyFatRateDesc(clubTraineeInfo.getSex(), Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday())), trainProgrammeAdd.getBodyCheck().getBodyFat());
            stvBodyFatRate.setCenterString((String) bodyFatRateDesc.get("desc"));
            stvBodyFatRate.setShapeSelectorNormalColor(aty.getResources().getColor((Integer) bodyFatRateDesc.get("color")));
            stvBodyFatRate.useShape();
        }

        tvMuscleBass.setText(trainProgrammeAdd.getBodyCheck().getMuscle() == null ? "--" : trainProgrammeAdd.getBodyCheck().getMuscle() + "");
        if (trainProgrammeAdd.getBodyCheck().getMuscle() == null) {
            stvMuscleBass.setVisibility(View.GONE);
        } else {
            stvMuscleBass.setVisibility(View.VISIBLE);
            Map<String, Object> bodyCompositionDesc = BodyInfoUtils.getMuscleDesc(Integer.parseInt(DateUtils.getAge(clubTraineeInfo.getBirthday()))
                    , clubTraineeInfo.getSex(), trainProgrammeAdd.getBodyCheck().getWeight(), trainProgrammeAdd.getBodyCheck().getMuscle());
            stvMuscleBass.setCenterString((String) bodyCompositionDesc.get("desc"));
            stvMuscleBass.setShapeSelectorNormalColor(aty.getResources().getColor((Integer) bodyCompositionDesc.get("color")));
            stvMuscleBass.useShape();
        }
    }

    /**
     * Reads the four answers at fixed positions 0 to 3, in the order target, body part, duration,
     * weekly frequency, so the model must hold at least four answers in that order. The date label
     * is cleared because the values are not tied to a dated questionnaire. In the frequency text
     * one character is swapped and a per-week suffix added, for example "3天" becomes "3次/周".
     */
    private void initQuestionnaire() {
        tvQuestionnaireDate.setText("");
        tvFitnessTarget.setText(Utils.list2Str(trainProgrammeAdd.getQuestionAndAnswers().get(0).getAnswers()));
        tvTargetPart.setText(Utils.list2Str(trainProgrammeAdd.getQuestionAndAnswers().get(1).getAnswers()));
        tvTargetFrequency.setText(Utils.list2Str(trainProgrammeAdd.getQuestionAndAnswers().get(2).getAnswers()));
        tvTargetFitnessFrequency.setText(Utils.list2Str(trainProgrammeAdd.getQuestionAndAnswers().get(3).getAnswers()).replace("天", "次") + "/周");
    }

    /**
     * Redraws the fitness chart from the current data and clears its date label, since setData
     * sets that label only when it draws from a dated report.
     */
    private void initPhysicalFitness() {
        tvPhysicalFitnessDate.setText("");
        initChart();
        setData();
    }

    /**
     * Fills the panels from the fetched reports and copies their ids and values into the model so
     * that submit sends them. Any exception ends the method early, leaving whatever was already
     * drawn.
     */
    private void initRecord() {
        try {
            if (traineeRecord == null) {
                traineeRecord = new TraineeRecord();
            }
            // Stops when the views are already gone, after the null record has been replaced.
            if (tvFitnessTarget == null) {
                return;
            }
            // 普测
            if (traineeRecord.getQuestionnaire() != null) {
                // A questionnaire counts only if it has basic questions and a creation time. Its
                // answers then replace the model's answers, picked by substring matches on the
                // question text. They are added in the report's order, not in the fixed 0-to-3
                // order that initQuestionnaire later assumes.
                if (traineeRecord.getQuestionnaire().getBasicQuestions().size() > 0 && traineeRecord.getQuestionnaire().getCreateTs() != null) {
                    trainProgrammeAdd.setQuestionnaireRptId(traineeRecord.getQuestionnaire().getId());
                    trainProgrammeAdd.getQuestionAndAnswers().clear();
                    for (QuestionAndAnswer answer : traineeRecord.getQuestionnaire().getBasicQuestions()) {
                        if (answer.getQuestion().contains("达到哪些改变")) {
                            tvFitnessTarget.setText(Utils.list2Str(answer.getAnswers()));
                            trainProgrammeAdd.getQuestionAndAnswers().add(answer);
                        } else if (answer.getQuestion().contains("改变哪个部位")) {
                            tvTargetPart.setText(Utils.list2Str(answer.getAnswers()));
                            trainProgrammeAdd.getQuestionAndAnswers().add(answer);
                        } else if (answer.getQuestion().contains("多长时间完成目标")) {
                            tvTargetFrequency.setText(Utils.list2Str(answer.getAnswers()));
                            trainProgrammeAdd.getQuestionAndAnswers().add(answer);
                        } else if (answer.getQuestion().contains("每周能来运动几天")) {
                            tvTargetFitnessFrequency.setText(Utils.list2Str(answer.getAnswers()).replace("天", "次") + "/周");
                            trainProgrammeAdd.getQuestionAndAnswers().add(answer);
                        }
                    }
                    tvQuestionnaireDate.setText("以上数据来自" +
                            DateUtils.timestamp2Str(traineeRecord.getQuestionnaire().getCreateTs(), "yyyy/MM/dd") + "调查问卷");
                }
            } else if (trainProgrammeAdd.getQuestionAndAnswers().size() >= 4) {
                initQuestionnaire();
            }

            // Each posture report shows its issue count. The date label ends up showing the later
            // of the two, for example static at time 100 and dynamic at 200 shows the dynamic
            // date; a dynamic report also wins when the static one is missing or undated.
            if (traineeRecord.getStaticEvaluate() != null && traineeRecord.getStaticEvaluate().getCreateTs() != null) {
                tvStaticEvaluateIssueNum.setText(traineeRecord.getTotalStaticEvaluateIssue() + "个问题");
                tvEvaluateDate.setText("以上数据来自" +
                        DateUtils.timestamp2Str(traineeRecord.getStaticEvaluate().getCreateTs(), "yyyy/MM/dd") + "姿态评估");
            }
            if (traineeRecord.getDynamicEvaluate() != null && traineeRecord.getDynamicEvaluate().getCreateTs() != null) {
                tvDynamicEvaluateIssueNum.setText(traineeRecord.getTotalDynamicEvaluateIssue() + "个问题");
                if (traineeRecord.getStaticEvaluate() == null || traineeRecord.getStaticEvaluate().getCreateTs() == null || traineeRecord.getDynamicEvaluate().getCreateTs() > traineeRecord.getStaticEvaluate().getCreateTs()) {
                    tvEvaluateDate.setText("以上数据来自" +
                            DateUtils.timestamp2Str(traineeRecord.getDynamicEvaluate().getCreateTs(), "yyyy/MM/dd") + "姿态评估");
                }
            }
            // A dated body-test report is shown with its own sex and age for the badges, and
            // afterwards its id and values are copied into the model's body check. Without such a
            // report the panel is drawn from the model by initBodyData.
            if (traineeRecord.getBodyCheck() != null && traineeRecord.getBodyCheck().getCreateTs() != null) {
                tvHeight.setText(traineeRecord.getBodyCheck().getHeight() == null ? "--" : traineeRecord.getBodyCheck().getHeight() + "");
                tvWeight.setText(traineeRecord.getBodyCheck().getWeight() == null ? "--" : traineeRecord.getBodyCheck().getWeight() + "");
                if (traineeRecord.getBodyCheck().getWeight() == null || traineeRecord.getBodyCheck().getHeight() == null) {
                    stvWeight.setVisibility(View.GONE);
                } else {
                    stvWeight.setVisibility(View.VISIBLE);
                    Map<String, Object> weightDesc = BodyInfoUtils.getWeightDesc(traineeRecord.getBodyCheck().getSex(), traineeRecord.getBodyCheck().getHeight()
                            , traineeRecord.getBodyCheck().getWeight());
                    stvWeight.setCenterString((String) weightDesc.get("desc"));
                    stvWeight.setShapeSelectorNormalColor(aty.getResources().getColor((Integer) weightDesc.get("color")));
                    stvWeight.useShape();
                }

                tvBmi.setText(traineeRecord.getBodyCheck().getBmi() == null ? "--" : traineeRecord.getBodyCheck().getBmi() + "");
                if (traineeRecord.getBodyCheck().getBmi() == null) {
                    stvBmi.setVisibility(View.GONE);
                } else {
                    stvBmi.setVisibility(View.VISIBLE);
                    Map<String, Object> bmiDesc = BodyInfoUtils.getBmiDesc(traineeRecord.getBodyCheck().getBmi());
                    stvBmi.setCenterString((String) bmiDesc.get("desc"));
                    stvBmi.setShapeSelectorNormalColor(aty.getResources().getColor((Integer) bmiDesc.get("color")));
                    stvBmi.useShape();
                }
                tvBodyFatRate.setText(traineeRecord.getBodyCheck().getBodyFatRate() == null ? "--" : traineeRecord.getBodyCheck().getBodyFatRate() + "");
                if (traineeRecord.getBodyCheck().getBodyFatRate() == null) {
                    stvBodyFatRate.setVisibility(View.GONE);
                } else {
                    stvBodyFatRate.setVisibility(View.VISIBLE);
                    Map<String, Object> bodyFatRateDesc = BodyInfoUtils.getBodyFatRateDesc(traineeRecord.getBodyCheck().getSex(), traineeRecord.getBodyCheck().getAge(), traineeRecord.getBodyCheck().getBodyFatRate());
                    stvBodyFatRate.setCenterString((String) bodyFatRateDesc.get("desc"));
                    stvBodyFatRate.setShapeSelectorNormalColor(aty.getResources().getColor((Integer) bodyFatRateDesc.get("color")));
                    stvBodyFatRate.useShape();
                }

                tvMuscleBass.setText(traineeRecord.getBodyCheck().getBodyComposition().getMuscle() == null ? "--" : traineeRecord.getBodyCheck().getBodyComposition().getMuscle() + "");
                if (traineeRecord.getBodyCheck().getBodyComposition().getMuscle() == null) {
                    stvMuscleBass.setVisibility(View.GONE);
                } else {
                    stvMuscleBass.setVisibility(View.VISIBLE);
                    Map<String, Object> bodyCompositionDesc = BodyInfoUtils.getMuscleDesc(traineeRecord.getBodyCheck().getAge(), traineeRecord.getBodyCheck().getSex()
                            , traineeRecord.getBodyCheck().getWeight(), traineeRecord.getBodyCheck().getBodyComposition().getMuscle());
                    stvMuscleBass.setCenterString((String) bodyCompositionDesc.get("desc"));
                    stvMuscleBass.setShapeSelectorNormalColor(aty.getResources().getColor((Integer) bodyCompositionDesc.get("color")));
                    stvMuscleBass.useShape();
                }

                tvBodyCheckDate.setText("以上数据来自" +
                        DateUtils.timestamp2Str(traineeRecord.getBodyCheck().getCreateTs(), "yyyy/MM/dd") + "身体测试");
                trainProgrammeAdd.setBodyCheckRptId(traineeRecord.getBodyCheck().getId());
                trainProgrammeAdd.getBodyCheck().setWeight(traineeRecord.getBodyCheck().getWeight());
                trainProgrammeAdd.getBodyCheck().setHeight(traineeRecord.getBodyCheck().getHeight());
                trainProgrammeAdd.getBodyCheck().setBmi(traineeRecord.getBodyCheck().getBmi());
                trainProgrammeAdd.getBodyCheck().setBodyFat(traineeRecord.getBodyCheck().getBodyFatRate());
                trainProgrammeAdd.getBodyCheck().setMuscle(traineeRecord.getBodyCheck().getBodyComposition().getMuscle());
            } else {
                initBodyData();
            }

            // The chart is drawn last, once traineeRecord holds the physical check report that
            // setData may read.
            setData();
        } catch (Exception e) {
        }
    }

    /**
     * Picks the source of the radar entries. On the first draw the edited health wheel is used
     * only if it has data and there is no dated physical check report; otherwise the report is
     * used. Later draws use the edited wheel whenever it is not all null. Drawing from a dated
     * report copies it into the model's wheel, so later redraws take the edited path with those
     * same values.
     */
    public void setData() {
        ArrayList<RadarEntry> entries = new ArrayList<>();

        if (isFirstLoad) {
            // 第一次，优先编辑的
            if (!trainProgrammeAdd.getHealthWheel().isOverAllNull() && (traineeRecord == null || traineeRecord.getPhysicalCheck().getCreateTs() == null)) {
                setChartDataByEdit(entries);
            } else {//第一次 展示普测的
                setChartDataByReport(entries);
            }
        } else {
            // 不是第一次，优先编辑的
            if (!trainProgrammeAdd.getHealthWheel().isOverAllNull()) {
                setChartDataByEdit(entries);
            } else {//展示普测的
                setChartDataByReport(entries);
            }
        }

        // A single filled data set in blue with no outline width and no value labels; highlight
        // circles stay on while the highlight indicator lines are off.
        RadarDataSet set1 = new RadarDataSet(entries, "");
        set1.setColor(aty.getResources().getColor(R.color.colorBlue));
        set1.setFillColor(aty.getResources().getColor(R.color.colorBlue));
        set1.setDrawFilled(true);
        set1.setFillAlpha(180);
        set1.setLineWidth(0f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);


        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);

        RadarData data = new RadarData(sets);
        data.setDrawValues(false);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        mChart.invalidate();
        // Cleared only after a draw, so the first-draw rule in setData applies to exactly one
        // call.
        isFirstLoad = false;
    }

    /**
     * Adds the edited wheel's five values in label order; every value must be non-null for
     * floatValue to work.
     */
    private void setChartDataByEdit(ArrayList<RadarEntry> entries) {
        entries.add(new RadarEntry(trainProgrammeAdd.getHealthWheel().getCardiovascularEnduranceBpm().floatValue()));
        entries.add(new RadarEntry(trainProgrammeAdd.getHealthWheel().getOverall().floatValue()));
        entries.add(new RadarEntry(trainProgrammeAdd.getHealthWheel().getFlexibility().floatValue()));
        entries.add(new RadarEntry(trainProgrammeAdd.getHealthWheel().getMuscleStrength().floatValue()));
        entries.add(new RadarEntry(trainProgrammeAdd.getHealthWheel().getMuscularEndurance().floatValue()));
    }

    /**
     * Adds the physical check report's five values in the same order as the edit path. With no
     * record it adds nothing and the chart stays empty. With a dated report it also sets the date
     * label and stores the report id and wheel in the model.
     */
    private void setChartDataByReport(ArrayList<RadarEntry> entries) {
        if (traineeRecord == null) {
            return;
        }
        if (traineeRecord.getPhysicalCheck().getCreateTs() != null) {
            tvPhysicalFitnessDate.setText("以上数据来自" +
                    DateUtils.timestamp2Str(traineeRecord.getPhysicalCheck().getCreateTs(), "yyyy/MM/dd") + "体适能评估");
            trainProgrammeAdd.setPhysicalCheckRptId(traineeRecord.getPhysicalCheck().getId());
            trainProgrammeAdd.setHealthWheel(traineeRecord.getPhysicalCheck());
        }
        entries.add(new RadarEntry(traineeRecord.getPhysicalCheck().getCardiovascularEnduranceBpm().floatValue()));
        entries.add(new RadarEntry(traineeRecord.getPhysicalCheck().getOverall().floatValue()));
        entries.add(new RadarEntry(traineeRecord.getPhysicalCheck().getFlexibility().floatValue()));
        entries.add(new RadarEntry(traineeRecord.getPhysicalCheck().getMuscleStrength().floatValue()));
        entries.add(new RadarEntry(traineeRecord.getPhysicalCheck().getMuscularEndurance().floatValue()));
    }

    /**
     * Animates the scroll container's scrollY property to offY over 800 ms; offX plays no part in
     * the animation.
     */
    public void scrollToPosition(int offX, int offY) {
        ObjectAnimator scrollToTopVertical =
                ObjectAnimator.ofInt(mNestedScrollView, "scrollY", offY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(800);
        animatorSet.play(scrollToTopVertical);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Voice result: the first recognized phrase is appended to the field stored by
        // StartVoiceRecordEvent and the cursor is moved to the end; any non-OK result shows an
        // error toast.
        if (requestCode == BaiduVoiceRecognitionUtil.REQUEST_RECOGNIZE_VOICE) {
            if (resultCode == RESULT_OK) {
                List<String> results = data.getStringArrayListExtra("results");
                if (results != null && results.size() > 0) {
                    String contents = "" + results.get(0);
                    if (mRecordVoiceEdt != null) {
                        mRecordVoiceEdt.append(contents);
                        mRecordVoiceEdt.setSelection(mRecordVoiceEdt.getText().length());
                    }
                }
            } else {
                ViewInject.toastError(TextUtils.concat("", "没有听清您说的话").toString());
            }
        } else if (requestCode == 100) {//拍照结果
            if (resultCode == RESULT_OK) {
                try {
                    compressFile = PhotoUtils.createDefaultImageFile(true);
                } catch (IOException e) {
                    e.printStackTrace();
                    ViewInject.toastError("创建图片失败");
                }
                if (compressFile == null) {
                    return;
                }
                if (data == null) {
                    return;
                }
                List<String> photos = Matisse.obtainPathResult(data);// 返回路径
                String fileName;
                if (photos != null && photos.size() > 0) {
                    fileName = PhotoUtils.compressImage(photos.get(0), compressFile.getAbsolutePath());
                    upload(fileName);
                }
            }
        }
    }

    /**
     * Uploads the file with AliyunUtils while a progress dialog is shown. UI updates are posted
     * with runOnUiThread so they run on the main thread whatever thread calls back. On success the
     * callback's string is appended to the current photo list.
     */
    public void upload(final String path) {
        showUploadProgressDialog();
        AliyunUtils.uploadFileToAliyun(AppContext.oss, "pttool", path, AliyunUtils.getObject(), new CallBack() {
            @Override
            public void error(final String content) {
                super.finish(content);
                uploadDialogDismiss();
                if (aty == null) {
                    return;
                }
                aty.runOnUiThread(new Runnable() {
                    public void run() {
                        ViewInject.toastError("上传错误:" + content);
                    }
                });
            }

            @Override
            public void finish(final String content) {
                super.finish(content);
                uploadDialogDismiss();
                if (aty == null) {
                    return;
                }
                aty.runOnUiThread(new Runnable() {
                    public void run() {
                        if (mImageAdapter != null) {
                            mImageAdapter.getData().add(content);
                            mImageAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }

            @Override
            public void progress(long currentSize, long totalSize) {
                super.progress(currentSize, totalSize);
                // Integer percentage: 512 bytes sent of 2048 gives 512 * 100 / 2048 = 25.
                setUploadProgress(currentSize * 100 / totalSize, getString(R.string.upload_img));
            }
        });
    }

    /**
     * Saves the current stage layout for the next new programme. A stage with an empty title is
     * stored with a numbered title using its 1-based index, for example "第4阶段" for the fourth
     * stage. Change values are set to null on the stages' own change objects, so only the
     * structure is cached. Unregistering here balances the registration in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        List<TrainProgrammeElementLocalData> elementLocalDatas = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            TrainProgrammeElementLocalData data = new TrainProgrammeElementLocalData();
            if (TextUtils.isEmpty(adapter.getData().get(i).getStageStr())) {
                data.setTitle("第" + (i + 1) + "阶段");
            } else {
                data.setTitle(adapter.getData().get(i).getStageStr());
            }
            for (TrainProgrammeElementChange change : adapter.getData().get(i).getTargetChanges()) {
                change.setValue(null);
            }
            data.setChanges(adapter.getData().get(i).getTargetChanges());
            elementLocalDatas.add(data);
        }

        localConfig.setTrainProgrammeElementLocalDatas(elementLocalDatas);
        PreferUtils.setLocalConfig(localConfig);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Report panels open their detail screens only when the record holds that report's id, and
     * otherwise do nothing. Each tool menu entry opens its screen and then hides the menu and its
     * overlay. tv_tool toggles both, and tapping the overlay closes them.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fitness_target:
            case R.id.ll_target_part:
            case R.id.ll_target_frequency:
            case R.id.ll_target_fitness_frequency:
                if (traineeRecord != null && traineeRecord.getQuestionnaire() != null && traineeRecord.getQuestionnaire().getId() != null) {
                    QuestionnaireIndexActivity.getNewInstance(aty, clubTraineeInfo, traineeRecord.getQuestionnaire().getId());
                }
                break;
            case R.id.ll_static_evaluate:
                if (traineeRecord != null && traineeRecord.getStaticEvaluate() != null && traineeRecord.getStaticEvaluate().getId() != null) {
                    PostureIndexActivity.getNewInstanceForStatic(aty, clubTraineeInfo, traineeRecord.getStaticEvaluate().getId());
                }
                break;
            case R.id.ll_dynamic_evaluate:
                if (traineeRecord != null && traineeRecord.getDynamicEvaluate() != null && traineeRecord.getDynamicEvaluate().getId() != null) {
                    PostureIndexActivity.getNewInstanceForDynamic(aty, clubTraineeInfo, traineeRecord.getDynamicEvaluate().getId());
                }
                break;
            case R.id.iv_tip:
                initNormalPopupIfNeed();
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                mNormalPopup.show(view);
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                break;

            // Expands the data panel from height 0 to 260dp and turns the arrow to 180 degrees,
            // then rebuilds and redraws the chart after 500 ms. Collapsing animates the height
            // back to 0 and turns the arrow back.
            case R.id.iv_expand_data:
                if (rlDataInfo.getHeight() == 0) {
                    SwitchAnimationUtil runAnimation1 = new SwitchAnimationUtil();
                    runAnimation1.createHeightExpandAnimator(rlDataInfo, rlDataInfo.getHeight(), DensityUtils.dip2px(aty, 260)).start();
                    new SwitchAnimationUtil().runRotateAnimation2(ivExpandData, 100, 0, 180);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            initChart();
                            setData();
                        }
                    }, 500);
                } else {
                    SwitchAnimationUtil runAnimation1 = new SwitchAnimationUtil();
                    runAnimation1.createHeightExpandAnimator(rlDataInfo, rlDataInfo.getHeight(), 0).start();
                    new SwitchAnimationUtil().runRotateAnimation2(ivExpandData, 100, 180, 0);
                }
                break;
            case R.id.rl_chart:
                if (traineeRecord != null && traineeRecord.getPhysicalCheck() != null && traineeRecord.getPhysicalCheck().getId() != null) {
                    PhysicalFitnessIndexActivity.getNewInstance(aty, clubTraineeInfo, traineeRecord.getPhysicalCheck().getId());
                }
                break;
            case R.id.rl_body_test:
                if (traineeRecord != null && traineeRecord.getBodyCheck() != null && traineeRecord.getBodyCheck().getId() != null) {
                    BodyCheckIndexActivity.getNewInstance(aty, clubTraineeInfo, traineeRecord.getBodyCheck().getId(), null);
                }
                break;
            case R.id.tv_edit:
                TrainProgrammeEditDataActivity.getNewInstance(aty, trainProgrammeAdd);
                break;

            // Uses the body fat value from the model when present, otherwise the report's,
            // otherwise 0; intValue truncates, so 23.8 becomes 23.
            case R.id.ll_body_fat://体脂率
                int fatRate = 0;
                if (traineeRecord != null && traineeRecord.getBodyCheck() != null && traineeRecord.getBodyCheck().getBodyFatRate() != null) {
                    fatRate = traineeRecord.getBodyCheck().getBodyFatRate().intValue();
                }
                if (trainProgrammeAdd.getBodyCheck() != null && trainProgrammeAdd.getBodyCheck().getBodyFat() != null) {
                    fatRate = trainProgrammeAdd.getBodyCheck().getBodyFat().intValue();
                }
                BodyFatRateActivity.getNewInstance(aty, clubTraineeInfo.getSex(), fatRate);
                vMenuEmpty.setVisibility(View.GONE);
                rlTrainProgrammeMenu.setVisibility(View.GONE);
                break;
            case R.id.ll_muscle_simulator:
                showActivity(aty, BodyMuscleRateActivity.class);
                vMenuEmpty.setVisibility(View.GONE);
                rlTrainProgrammeMenu.setVisibility(View.GONE);
                break;
            case R.id.ll_cal_calculate:
                DietIndexActivity.getNewInstance(aty, clubTraineeInfo);
                vMenuEmpty.setVisibility(View.GONE);
                rlTrainProgrammeMenu.setVisibility(View.GONE);
                break;
            case R.id.ll_palette:
                showActivity(aty, DrawActivity.class);
                vMenuEmpty.setVisibility(View.GONE);
                rlTrainProgrammeMenu.setVisibility(View.GONE);
                break;
            case R.id.ll_train_plan_template:
                TrainTemplateListActivity.getNewInstance(aty, false);
                vMenuEmpty.setVisibility(View.GONE);
                rlTrainProgrammeMenu.setVisibility(View.GONE);
                break;
            case R.id.ll_trainee_case:
                showActivity(aty, TraineeCaseListActivity.class);
                vMenuEmpty.setVisibility(View.GONE);
                rlTrainProgrammeMenu.setVisibility(View.GONE);
                break;
            case R.id.ll_team_info:
                showActivity(aty, MaterialFolderListActivity.class);
                vMenuEmpty.setVisibility(View.GONE);
                rlTrainProgrammeMenu.setVisibility(View.GONE);
                break;
            case R.id.ll_course_intro:
                CourseListActivity.getNewInstance(aty, true);
                vMenuEmpty.setVisibility(View.GONE);
                rlTrainProgrammeMenu.setVisibility(View.GONE);
                break;
            case R.id.tv_tool:
                if (rlTrainProgrammeMenu.getVisibility() == View.VISIBLE) {
                    vMenuEmpty.setVisibility(View.GONE);
                    rlTrainProgrammeMenu.setVisibility(View.GONE);
                } else {
                    rlTrainProgrammeMenu.setVisibility(View.VISIBLE);
                    vMenuEmpty.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.v_menu_empty:
                vMenuEmpty.setVisibility(View.GONE);
                rlTrainProgrammeMenu.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the tip popup once, on first use: a text view 220dp wide with 10dp padding and 4dp
     * extra line spacing.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(aty, QMUIPopup.DIRECTION_NONE);
            TextView textView = new TextView(aty);
            textView.setLayoutParams(mNormalPopup.generateLayoutParam(DensityUtils.dip2px(aty, 220), ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setLineSpacing(DensityUtils.dip2px(aty, 4), 1.0f);
            int padding = DensityUtils.dip2px(aty, 10);
            textView.setPadding(padding, padding, padding, padding);
            textView.setText("身体组合是体脂率、BMI、腰臀比的综合评估得分");
            textView.setTextColor(ContextCompat.getColor(aty, R.color.colorFont4));
            mNormalPopup.setContentView(textView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }


    /**
     * Remembers the requesting field, then asks for voice recognition; the recognized text comes
     * back through onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartVoiceRecordEvent event) {
        mRecordVoiceEdt = event.getEditText();
        EventBus.getDefault().post(new StartRecognizeVoiceEvent());
    }

    /**
     * Uses the default posting thread mode, so the adapter is stored on whatever thread posts the
     * event.
     */
    @Subscribe
    public void onEvent(SelectPhotoEvent event) {
        mImageAdapter = event.getmAdapter();
    }

    /**
     * Appends the taken photo's path to the current photo list, if a stage has selected one.
     */
    @Subscribe
    public void onEvent(TakePhotoEvent event) {
        if (mImageAdapter != null) {
            mImageAdapter.getData().add(event.getPath());
            mImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives every existing stage the same new comment list and redraws; the comments field is left
     * unchanged, so stages added later still get the list fetched at startup.
     */
    @Subscribe
    public void onEvent(RefreshCommentEvent event) {
        for (TrainProgrammeElement item : adapter.getData()) {
            item.setComments(event.getDatas());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Inflates the view binding, sets it as the content view and looks up the view fields by id.
     * initData uses these fields, so this has to run first.
     */
    @Override
    public void setRootView() {
        binding = ProgrammeAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View root = binding.getRoot();
        pevTarget = (ProgrammeElementView) root.findViewById(R.id.pev_target);
        tvConfirm = (TextView) root.findViewById(R.id.tv_confirm);
        tvFitnessTarget = (TextView) root.findViewById(R.id.tv_fitness_target);
        tvTargetPart = (TextView) root.findViewById(R.id.tv_target_part);
        tvTargetFrequency = (TextView) root.findViewById(R.id.tv_target_frequency);
        mChart = (RadarChart) root.findViewById(R.id.chart);
        tvHeight = (TextView) root.findViewById(R.id.tv_height);
        tvWeight = (TextView) root.findViewById(R.id.tv_weight);
        tvBmi = (TextView) root.findViewById(R.id.tv_bmi);
        tvBodyFatRate = (TextView) root.findViewById(R.id.tv_body_fat_rate);
        tvMuscleBass = (TextView) root.findViewById(R.id.tv_muscle_bass);
        rvList = (RecyclerView) root.findViewById(R.id.rv_list);
        tvTargetFitnessFrequency = (TextView) root.findViewById(R.id.tv_target_fitness_frequency);
        tvQuestionnaireDate = (TextView) root.findViewById(R.id.tv_questionnaire_date);
        tvEvaluateDate = (TextView) root.findViewById(R.id.tv_evaluate_date);
        tvPhysicalFitnessDate = (TextView) root.findViewById(R.id.tv_physical_fitness_date);
        tvBodyCheckDate = (TextView) root.findViewById(R.id.tv_body_check_date);
        tvStaticEvaluateIssueNum = (TextView) root.findViewById(R.id.tv_static_evaluate_issue_num);
        tvDynamicEvaluateIssueNum = (TextView) root.findViewById(R.id.tv_dynamic_evaluate_issue_num);
        rlBodyTest = (LinearLayout) root.findViewById(R.id.rl_body_test);
        rlChart = (RelativeLayout) root.findViewById(R.id.rl_chart);
        llFitnessTarget = (LinearLayout) root.findViewById(R.id.ll_fitness_target);
        llTargetPart = (LinearLayout) root.findViewById(R.id.ll_target_part);
        llTargetFrequency = (LinearLayout) root.findViewById(R.id.ll_target_frequency);
        llTargetFitnessFrequency = (LinearLayout) root.findViewById(R.id.ll_target_fitness_frequency);
        llStaticEvaluate = (LinearLayout) root.findViewById(R.id.ll_static_evaluate);
        llDynamicEvaluate = (LinearLayout) root.findViewById(R.id.ll_dynamic_evaluate);
        mNestedScrollView = (NestedScrollView) root.findViewById(R.id.nsv);
        tvEdit = (TextView) root.findViewById(R.id.tv_edit);
        llItem = (LinearLayout) root.findViewById(R.id.ll_item);
        ivTip = (ImageView) root.findViewById(R.id.iv_tip);
        toolbar = (CustomToolBar) root.findViewById(R.id.toolbar);
        ivExpandData = (ImageView) root.findViewById(R.id.iv_expand_data);
        rlDataInfo = (RelativeLayout) root.findViewById(R.id.rl_data_info);
        stvWeight = (SuperTextView) root.findViewById(R.id.stv_weight);
        stvBmi = (SuperTextView) root.findViewById(R.id.stv_bmi);
        stvBodyFatRate = (SuperTextView) root.findViewById(R.id.stv_body_fat_rate);
        stvMuscleBass = (SuperTextView) root.findViewById(R.id.stv_muscle_bass);
        rlTrainProgrammeMenu = (RelativeLayout) root.findViewById(R.id.rl_train_programme_menu);
        vMenuEmpty = root.findViewById(R.id.v_menu_empty);
    }

    /**
     * Fetches the shared comment list for the programme business type. On success it stores the
     * list and assigns it to every stage created so far, and addElement gives it to later stages.
     * The isDestroyed check skips the update once the screen has been destroyed.
     */
    public void getCommonComment() {
        DietClockInRequest.getInstance().getCommentRecordList(aty, RecordingBizType.TrainProgramme.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (isDestroyed()) {
                    return;
                }
                comments = JsonUtils.arrayListObject(result, new TypeToken<List<Recording>>() {
                }.getType());
                for (TrainProgrammeElement item : adapter.getData()) {
                    item.setComments(comments);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
