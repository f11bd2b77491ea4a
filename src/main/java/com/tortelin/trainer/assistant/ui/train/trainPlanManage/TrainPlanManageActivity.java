/*
 * Lets a user edit one training plan's name, remarks, price, programme, sharing mode and linked
 * deposit, then save it to the server. The plan arrives in the launch extras and is edited in
 * place as `trainPlan`. Row clicks open other screens whose results come back as EventBus events
 * handled by the `onEvent` overloads. The save request posts a `TrainPlanCourseUpdateEvent` and
 * closes the screen. EventBus registration is paired between `initData` and `onDestroy`, and
 * `setRootView` must bind the views before `initWidget` and the handlers touch them.
 */
package com.tortelin.trainer.assistant.ui.train.trainPlanManage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TrainPlanManageBinding;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.domain.train.TrainPlanDetail;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgramme;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.events.SelectTrainPlanTrainerEvent;
import com.tortelin.trainer.assistant.events.coursePlan.SelectDepositEvent;
import com.tortelin.trainer.assistant.events.coursePlan.SelectTrainProgrammeEvent;
import com.tortelin.trainer.assistant.events.train.TrainPlanCourseUpdateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.coursePlan.CoursePlanContractDetailActivity;
import com.tortelin.trainer.assistant.ui.train.v2.EditTrainPlanActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.SelectTrainProgrammeActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑训练计划
 */
public class TrainPlanManageActivity extends BaseActivity {
    /**
     * Created lazily by `initNormalPopupIfNeed` on the first share-type click and reused after
     * that.
     */
    QMUIPopup mNormalPopup;
    /**
     * Working copy that every picker and handler writes into; `updateTrainPlan` sends its current
     * values.
     */
    TrainPlan trainPlan;
    /**
     * Passed on to the trainer list screen and updated when a trainer selection event arrives.
     */
    TrainPlanDetail trainPlanDetail;
    ClearEditText2 edtName;
    EditText edtComment;
    CustomToolBar toolbar;
    RelativeLayout rlShareType;
    RelativeLayout rlTrainer;
    RelativeLayout rlCoursePrice;
    RelativeLayout rlDeposit;
    TextView tvCoursePrice;
    TextView tvProgrammeName;
    TextView tvShareType;
    TextView tvDeposit;
    TextView tvName;
    List<TrainProgramme> trainProgrammes = new ArrayList<>();
    private TrainPlanManageBinding binding;

    /**
     * 查看定金
     */
    private void getCourseQuotation(long quotationId) {
        // The progress dialog is closed in `onFinish`, so it goes away whether the request
        // succeeds or fails.
        showProgressDialog();
        TrainProgrammeRequest.getInstance().getCourseQuotation(aty, quotationId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response can arrive after the screen has started closing, so nothing is
                // opened then.
                if (isFinishing()) {
                    return;
                }
                TrainProgrammeQuotatio trainProgrammeQuotatio = JsonUtils.object(result, TrainProgrammeQuotatio.class);
                // Opens the contract detail screen for the parsed quotation, passing true as its
                // extra flag.
                CoursePlanContractDetailActivity.getNewInstance(aty, trainProgrammeQuotatio, true);
            }
        });
    }

    public static void getNewInstance(Activity activity, TrainPlan trainPlan, TrainPlanDetail trainPlanDetail) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlan", trainPlan);
        bundle.putParcelable("trainPlanDetail", trainPlanDetail);
        ((BaseActivity) activity).showActivity(activity, UserInfoManager.getInstance().isV2() ? EditTrainPlanActivity.class : TrainPlanManageActivity.class, bundle);
    }

    private void initNormalPopupIfNeed() {
        // Building the popup only once keeps the listeners bound to the same `trainPlan` and views
        // on every later show.
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(aty, QMUIPopup.DIRECTION_NONE);
            View contentView = View.inflate(aty, R.layout.pop_share_type, null);
            // The width is 106dp converted to pixels for this device, and the height wraps the
            // three options.
            contentView.setLayoutParams(mNormalPopup.generateLayoutParam(
                    DensityUtils.dip2px(aty, 106),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            TextView tvAppointTrainer = contentView.findViewById(R.id.tv_appoint_trainer);
            TextView tvClubTrainer = contentView.findViewById(R.id.tv_club_trainer);
            TextView tvChainClubTrainer = contentView.findViewById(R.id.tv_chain_club_trainer);
            tvAppointTrainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the appointed-trainer mode shows the trainer row, so selecting it makes
                    // that row visible again.
                    trainPlan.setSharedState(ShareType.NO_SHARE.value());
                    rlTrainer.setVisibility(View.VISIBLE);
                    tvShareType.setText("指定教练");
                    mNormalPopup.dismiss();
                }
            });
            tvClubTrainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shared modes hide the trainer row because no specific trainer is chosen for
                    // them.
                    trainPlan.setSharedState(ShareType.TEAM_SHARE.value());
                    rlTrainer.setVisibility(View.GONE);
                    tvShareType.setText("团队教练");
                    mNormalPopup.dismiss();
                }
            });
            tvChainClubTrainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trainPlan.setSharedState(ShareType.CLUB_SHARE.value());
                    rlTrainer.setVisibility(View.GONE);
                    tvShareType.setText("连锁店教练");
                    mNormalPopup.dismiss();
                }
            });
            mNormalPopup.setContentView(contentView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * 修改训练计划
     */
    private void updateTrainPlan() {
        showProgressDialog();
        // The name is sent trimmed but the comment is sent as typed. Price, valid time, share
        // state and quotation id come from `trainPlan` as changed by the pickers and event
        // handlers.
        TrainPlanRequest.getInstance().updateTrainPlan(aty, trainPlan.getTraineeId(), trainPlan.getId(), trainPlan.getTrainProgrammeId(),
                edtName.getText().toString().trim(), null, edtComment.getText().toString(), trainPlan.getPrice(), trainPlan.getValidTime(), trainPlan.getSharedState(), trainPlan.getQuotationId(), null, null, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The success callback can run after the activity has been finished elsewhere, so
                // the early return skips closing it twice and skips posting the event.
                Activity aty1 = aty;
                if (aty1 == null || aty1.isFinishing()) {
                    return;
                }
                dialogDismiss();
                // After finishing, the update event carries the saved values so that listening
                // screens can refresh without reloading.
                aty.finish();
                EventBus.getDefault().post(new TrainPlanCourseUpdateEvent(trainPlan.getCourseCount(), edtComment.getText().toString(), trainPlan.getTrainProgrammeId(), trainPlan.getTrainProgrammeName(),
                        edtName.getText().toString().trim(), trainPlan.getPrice(), trainPlan.getValidTime(), trainPlan.getSharedState(), trainPlan.getQuotationId()));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in `onDestroy`, so the picker events are received for
        // this screen's whole lifetime.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        // `initWidget` reads `trainPlan` right away, so the launch extras must contain it.
        if (bundle != null) {
            trainPlanDetail = bundle.getParcelable("trainPlanDetail");
            trainPlan = bundle.getParcelable("trainPlan");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("管理训练计划");
        // The page title is read back from the toolbar after it has been set.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the remarks (null counted as "") and the name are compared with their
                // original values. If both are unchanged the screen closes silently, and edits to
                // price, share type or deposit alone do not trigger the save prompt.
                if (edtComment.getText().toString().trim().equals(trainPlan.getRemarks() == null ? "" : trainPlan.getRemarks()) && edtName.getText().toString().trim().equals(trainPlan.getName())) {
                    finish();
                    return;
                }
                // Confirming the hint dialog saves through `updateTrainPlan`, which closes the
                // screen when the request succeeds.
                UIHelper.create().getHintDialog(aty, "", "未保存修改,是否保存?", new CallBack() {
                    @Override
                    public void finish(String content) {
                        super.finish(content);
                        updateTrainPlan();
                    }
                });
            }
        });
        edtName.setText(trainPlan.getName());
        // Places the cursor after the trimmed name length, which is normally the end of the text.
        edtName.setSelection(edtName.getText().toString().trim().length());
        edtComment.setText(trainPlan.getRemarks());
        if (trainPlan.getPrice() != null) {
            // The price is concatenated with an empty string, so a price of 150.0 is shown as
            // "150.0". A null price leaves the field blank.
            tvCoursePrice.setText("" + trainPlan.getPrice());
        }
        // Programme names are stored separated by ";" and displayed with "、", so "A;B" is shown as
        // "A、B".
        tvProgrammeName.setText(TextUtils.isEmpty(trainPlan.getTrainProgrammeName()) ? "" :
                "" + trainPlan.getTrainProgrammeName().replace(";", "、"));

        if (trainPlan.getSharedState() == ShareType.NO_SHARE.value()) {
            tvShareType.setText("指定教练");
        } else {
            tvShareType.setText(ShareType.valueOf(trainPlan.getSharedState()).toString());
        }
        // The trainer row starts visible and is hidden for every shared mode, matching what the
        // popup options do.
        if (ShareType.NO_SHARE.value() != trainPlan.getSharedState()) {
            rlTrainer.setVisibility(View.GONE);
        }
        // For sale type 1 the price row is hidden unless the list of sale performance levels is
        // empty. With no levels the row stays visible and the price can still be edited here.
        if (trainPlan.getSaleType() == 1) {
            rlCoursePrice.setVisibility(View.GONE);
            if (trainPlan.getSalePerformanceLevels().size() == 0) {
                rlCoursePrice.setVisibility(View.VISIBLE);
            }
        }

        // The deposit row only says whether a quotation is linked. The details are fetched on
        // click.
        if (trainPlan.getQuotationId() == null) {
            tvDeposit.setText("");
        } else {
            tvDeposit.setText("已关联");
        }
        // All rows share `onViewClicked`, which tells them apart by view id.
        binding.rlTrainer.setOnClickListener(this::onViewClicked);
        binding.rlFollowUp.setOnClickListener(this::onViewClicked);
        binding.rlChangeCourseCount.setOnClickListener(this::onViewClicked);
        binding.rlCoursePrice.setOnClickListener(this::onViewClicked);
        binding.rlTrainProgramme.setOnClickListener(this::onViewClicked);
        binding.rlShareType.setOnClickListener(this::onViewClicked);
        binding.rlDeposit.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(view -> onConfirmClicked());
    }

    public void onConfirmClicked() {
        updateTrainPlan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择训练计划教练
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTrainPlanTrainerEvent event) {
        // Stores the trainers picked in the trainer list screen on the detail object that will be
        // passed to that screen next time.
        trainPlanDetail.setTrainers(event.getTrainerLights());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change_course_count:
                // The current plan and the user's settings are handed to the course count screen.
                // Its result comes back through the `TrainPlanCourseUpdateEvent` handler below.
                TrainPlanChangeCourseCountActivity.getNewInstance(aty, trainPlan, UserInfoManager.getInstance().getSetting());
                break;
            case R.id.rl_course_price:
                // The input dialog is pre-filled with the current price. The entered value lands
                // in the `weight` callback and is stored as the new price.
                UIHelper.create().getWeightInputDialog(aty, trainPlan.getPrice(), null, "", true, true, false, new CallBack() {
                    @Override
                    public void weight(double weight, double percent, String decimalNumber) {
                        super.weight(weight, percent, decimalNumber);
                        trainPlan.setPrice(weight);
                        tvCoursePrice.setText("" + weight);
                    }
                });
                break;
            case R.id.rl_deposit:
                // With no linked quotation there is nothing to look up, so a toast is shown and no
                // request is made.
                if (trainPlan.getQuotationId() == null) {
                    ViewInject.toastError("未关联");
                    return;
                }
                getCourseQuotation(trainPlan.getQuotationId());
                break;
            case R.id.rl_share_type:
                initNormalPopupIfNeed();
                // Position settings are applied on every show. The popup is anchored to the
                // share-type label with a 15dp offset.
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_NONE);
                mNormalPopup.setPositionOffsetYWhenBottom(DensityUtils.dip2px(aty, 15));
                mNormalPopup.show(tvShareType);
                // Hides the system navigation bar on the popup's window as well.
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                break;
            case R.id.rl_train_programme:
                // The selection returns through a `SelectTrainProgrammeEvent`. The trainee id is
                // passed along so the picker can show that trainee's programmes.
                SelectTrainProgrammeActivity.getNewInstance(aty, trainPlan.getTraineeId());
                break;
            case R.id.rl_trainer:
                TrainPlanTrainerListActivity2.getNewInstance(aty, trainPlan, trainPlanDetail);
                break;
        }
    }

    @Override
    public void setRootView() {
        // Binding fields are copied into the older view fields, which the rest of the class uses
        // directly.
        binding = TrainPlanManageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvName = binding.tvName;
        edtName = binding.edtName;
        edtComment = binding.edtComment;
        tvCoursePrice = binding.tvCoursePrice;
        tvProgrammeName = binding.tvProgrammeName;
        tvShareType = binding.tvShareType;
        rlShareType = binding.rlShareType;
        rlTrainer = binding.rlTrainer;
        rlCoursePrice = binding.rlCoursePrice;
        rlDeposit = binding.rlDeposit;
        tvDeposit = binding.tvDeposit;
    }

    /**
     * 修改课程数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrainPlanCourseUpdateEvent event) {
        // Keeps the course count and valid time picked on the course count screen, so a later save
        // sends them. This handler also receives the event that `updateTrainPlan` posts.
        trainPlan.setCourseCount(event.getCourseCount());
        trainPlan.setValidTime(event.getValidTime());
    }

    /**
     * 选择定金
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectDepositEvent event) {
        // Links the chosen deposit quotation. It is sent on the next save, and the deposit row can
        // then open its details.
        trainPlan.setQuotationId(event.getQuotationId());
        tvDeposit.setText("已关联");
    }

    /**
     * 选择课程计划
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTrainProgrammeEvent event) {
        trainPlan.setTrainProgrammeId(event.getTrainProgrammeId());
        // The name is stored already converted to "、" separators and shown as stored.
        trainPlan.setTrainProgrammeName(event.getName().replace(";", "、"));
        tvProgrammeName.setText(trainPlan.getTrainProgrammeName());
    }
}
