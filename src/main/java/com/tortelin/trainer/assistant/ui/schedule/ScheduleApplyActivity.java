/*
 * Shows one member's reservation request and lets the trainer approve or reject it. initData reads
 * the reservation id and list position from the extras, registers with EventBus and calls
 * getDetail, whose response fills memberSchedule and drives initUI. initUI picks the status label,
 * the colors and whether the approve/reject bar shows. A rejection goes out to a tag-picker screen
 * and comes back as a SelectTagEvent, which joins the chosen tags into a reason and calls refuse;
 * an approval goes through a confirm dialog to accept. After either succeeds, the local model is
 * updated, the screen is redrawn and events carrying pos and the new status are posted.
 */
package com.tortelin.trainer.assistant.ui.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ScheduleApplyDetailBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.schedule.MemberSchedule;
import com.tortelin.trainer.assistant.domain.schedule.Schedule;
import com.tortelin.trainer.assistant.enums.ApproveStatus;
import com.tortelin.trainer.assistant.enums.ReserveStatus;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.ScheduleListRefreshEvent;
import com.tortelin.trainer.assistant.events.UpdateNotificationEvent;
import com.tortelin.trainer.assistant.events.action.SelectTagEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ScheduleRequest;
import com.tortelin.trainer.assistant.ui.action2.ActionTagListActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ImageTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleApplyActivity extends BaseActivity {
    /**
     * Reservation id from the launch extras; it stays 0 if the activity starts without extras, and
     * it is sent in the detail, accept and reject requests.
     */
    long reservationId;
    /**
     * Loaded reservation; it is null until getDetail succeeds, which is why the date and trainee
     * click branches return early on null.
     */
    MemberSchedule memberSchedule;
    /**
     * Position passed by the launcher and echoed back unchanged in each UpdateNotificationEvent.
     */
    int pos;

    ImageTextView itvHead;
    TextView tvName;
    TextView tvPhone;
    SuperTextView stvStatus;
    TextView tvCourseName;
    TextView tvDate;
    SuperTextView stvConflict;
    TextView tvComment;
    TextView tvRefuseReason;
    LinearLayout llComment;
    LinearLayout llRefuseReason;
    TextView tvReject;
    TextView tvConfirm;
    LinearLayout llBottom;
    EmptyLayout el;
    CustomToolBar toolbar;
    private ScheduleApplyDetailBinding binding;

    /**
     * Starts this screen through BaseActivity.showActivity with the reservation id and list
     * position as extras; the cast requires context to be a BaseActivity, and putLong unboxes
     * reservationId, so a null Long throws NullPointerException.
     */
    public static void getNewInstance(Activity context, Long reservationId, int pos) {
        Bundle bundle = new Bundle();
        bundle.putLong("reservationId", reservationId);
        bundle.putInt("pos", pos);
        ((BaseActivity) context).showActivity(context, ScheduleApplyActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        // Inflates the view binding and copies each view into a field; initWidget and initUI read
        // these fields, so they must be assigned before either runs.
        binding = ScheduleApplyDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        itvHead = binding.itvHead;
        tvName = binding.tvName;
        tvPhone = binding.tvPhone;
        stvStatus = binding.stvStatus;
        tvCourseName = binding.tvCourseName;
        tvDate = binding.tvDate;
        stvConflict = binding.stvConflict;
        tvComment = binding.tvComment;
        llComment = binding.llComment;
        tvReject = binding.tvReject;
        tvConfirm = binding.tvConfirm;
        llBottom = binding.llBottom;
        el = binding.el;
        tvRefuseReason = binding.tvRefuseReason;
        llRefuseReason = binding.llRefuseReason;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy; this registration is what lets onEvent
        // receive the rejection reasons picked on the tag screen.
        EventBus.getDefault().register(this);
        // Without extras, reservationId and pos keep their default 0 and the detail request is
        // still sent with id 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            reservationId = bundle.getLong("reservationId");
            pos = bundle.getInt("pos");
        }

        getDetail();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("预约详情");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All four clickable views share onViewClicked, which branches on the view id.
        binding.tvReject.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.rlDate.setOnClickListener(this::onViewClicked);
        binding.vBg1.setOnClickListener(this::onViewClicked);
        // pageTitle is inherited from BaseActivity and is read from the toolbar only after the
        // title is set above.
        pageTitle = toolbar.getToolbar().getTitle().toString();
    }

    /**
     * Redraws every detail view from memberSchedule. It runs after loading and again after accept
     * or refuse change the status locally, so each branch sets visibility both ways instead of
     * relying on the initial layout. It does nothing while memberSchedule is null.
     */
    private void initUI() {
        if (memberSchedule != null) {
            itvHead.setImage(memberSchedule.getTraineePhoto(), memberSchedule.getTraineeName());
            tvName.setText(memberSchedule.getTraineeName());
            tvPhone.setText(memberSchedule.getTraineePhone());

            // Hidden first; only the pending branch below shows the conflict badge again.
            stvConflict.setVisibility(View.GONE);


            // Auto-approved and approved both show as passed. Approved, rejected and cancelled
            // hide the bottom action bar, and any other status value falls through to pending with
            // the actions visible.
            if (memberSchedule.getStatus() == ApproveStatus.AUTO_APPROVED.value()
                    || memberSchedule.getStatus() == ApproveStatus.APPROVED.value()) {
                stvStatus.setCenterString("已通过");
                stvStatus.setCenterTextColor(aty.getResources().getColor(R.color.colorFont2));
                llBottom.setVisibility(View.GONE);
            } else if (memberSchedule.getStatus() == ApproveStatus.NOT_APPROVED.value()) {
                stvStatus.setCenterString("已拒绝");
                stvStatus.setCenterTextColor(aty.getResources().getColor(R.color.colorRed));
                llBottom.setVisibility(View.GONE);
            } else if (memberSchedule.getStatus() == ApproveStatus.DELETED.value()) {
                stvStatus.setCenterString("已取消");
                stvStatus.setCenterTextColor(aty.getResources().getColor(R.color.colorRed));
                llBottom.setVisibility(View.GONE);
            } else {
                stvStatus.setCenterString("待处理");
                stvStatus.setCenterTextColor(aty.getResources().getColor(R.color.colorGreen));
                llBottom.setVisibility(View.VISIBLE);

                stvConflict.setVisibility(View.VISIBLE);
                // The overlap flag picks a red conflict badge or a green available badge; normal
                // and pressed colors are set to the same value, so the badge keeps its color when
                // touched.
                if (memberSchedule.getTimeOverlap()) {
                    stvConflict.setCenterString("时间冲突");
                    stvConflict.setShapeSelectorNormalColor(aty.getResources().getColor(R.color.colorRed));
                    stvConflict.setShapeSelectorPressedColor(aty.getResources().getColor(R.color.colorRed));
                } else {
                    stvConflict.setCenterString("时间可约");
                    stvConflict.setShapeSelectorNormalColor(aty.getResources().getColor(R.color.colorGreen));
                    stvConflict.setShapeSelectorPressedColor(aty.getResources().getColor(R.color.colorGreen));

                }
                stvConflict.useShape();
            }
            stvStatus.useShape();

            tvCourseName.setText(memberSchedule.getCourseName());
            tvDate.setText(DateUtils.timestamp2Str(memberSchedule.getStartTs(), "yyyy年MM月dd日 HH:mm"));
            // The remark row and the refuse-reason row show only when their text is non-empty, so
            // after refuse stores a reason, the redraw makes the reason row appear.
            if (!TextUtils.isEmpty(memberSchedule.getRemark())) {
                llComment.setVisibility(View.VISIBLE);
                tvComment.setText(memberSchedule.getRemark());
            } else {
                llComment.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(memberSchedule.getRefuseReason())){
                llRefuseReason.setVisibility(View.VISIBLE);
                tvRefuseReason.setText(memberSchedule.getRefuseReason());
            }else {
                llRefuseReason.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the reservation and, on success, parses the JSON into memberSchedule and redraws; the
     * empty layout el is dismissed in onFinish.
     */
    private void getDetail() {
        ScheduleRequest.getInstance().getMemberReservationDetail(aty, reservationId, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                memberSchedule = JsonUtils.object(t, MemberSchedule.class);

                initUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                emptyLayoutDismiss(el);
            }
        });
    }

    /**
     * Sends the rejection with the joined reason string. On success it marks the model not
     * approved and stores the reason, so initUI hides the action bar and shows the reason, then it
     * posts UpdateNotificationEvent with pos. The progress dialog opened here is closed in
     * onFinish.
     */
    private void refuse(String reason) {
        showProgressDialog();
        ScheduleRequest.getInstance().rejectReservation(aty, reservationId, reason, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                memberSchedule.setStatus(ApproveStatus.NOT_APPROVED.value());
                memberSchedule.setRefuseReason(reason);
                initUI();
                EventBus.getDefault().post(new UpdateNotificationEvent(pos, ApproveStatus.NOT_APPROVED.value()));

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Approves the reservation. On success it marks the model approved, redraws, and posts both
     * ScheduleListRefreshEvent and UpdateNotificationEvent with pos, whereas refuse posts only the
     * latter. The progress dialog is closed in onFinish.
     */
    private void accept() {
        showProgressDialog();
        ScheduleRequest.getInstance().acceptReservation(aty, reservationId, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                memberSchedule.setStatus(ApproveStatus.APPROVED.value());
                initUI();
                EventBus.getDefault().post(new ScheduleListRefreshEvent());
                EventBus.getDefault().post(new UpdateNotificationEvent(pos, ApproveStatus.APPROVED.value()));

            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the register call in initData; without it, EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the tags chosen on the tag screen opened by tv_reject, on the main thread because
     * refuse shows a dialog and updates views; an empty selection shows an error toast and sends
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTagEvent event) {
        if (event.getTags().size() == 0) {
            ViewInject.toastError("请选择拒绝理由");
            return;
        }
        // Joins the tags with semicolons and no trailing separator, e.g. tags A, B, C give "A;B;C"
        // and a single tag A gives "A".
        StringBuilder reason = new StringBuilder();
        for (int i = 0; i < event.getTags().size(); i++) {
            reason.append(event.getTags().get(i));
            if (i + 1 < event.getTags().size()) {
                reason.append(";");
            }
        }
        refuse(reason.toString());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reject:
                // Opens the tag list for refuse reasons; the selection comes back through onEvent,
                // not as a result of this call.
                ActionTagListActivity.getNewInstance(aty, null, TagType.RefuseReason.value(), true, true);
                break;
            case R.id.tv_confirm:
                // accept runs only from the dialog's finish callback, that is, after the user
                // confirms.
                UIHelper.create().getHintDialog(aty, "提示", "确认通过该预约申请？", new CallBack() {
                    @Override
                    public void finish(String name) {
                        super.finish(name);
                        ScheduleApplyActivity.this.accept();
                    }
                });
                break;
            case R.id.rl_date:
                if (memberSchedule == null) {
                    return;
                }
                // Builds a preview Schedule from the reservation for the day list, with a fixed
                // 45-minute duration, pending status and id -1L. Start time and date become
                // integers via the HHmm and yyyyMMdd patterns, e.g. a 09:05 start formats as
                // "0905" and parses to 905.
                Schedule schedule = new Schedule();
                schedule.setDuration(45);
                schedule.setCourseName(memberSchedule.getCourseName());
                schedule.setStartTime(Integer.parseInt(DateUtils.timestamp2Str(memberSchedule.getStartTs(), "HHmm")));
                schedule.setStartDate(Integer.parseInt(DateUtils.timestamp2Str(memberSchedule.getStartTs(), "yyyyMMdd")));
                schedule.setTraineeId(memberSchedule.getTraineeId());
                schedule.setTraineeName(memberSchedule.getTraineeName());
                schedule.setStatus(ReserveStatus.PENDING.value());
                schedule.setTimeOverlap(memberSchedule.getTimeOverlap());
                schedule.setId(-1L);
                // The day list opens on the reservation's day, formatted with the year-month-day
                // pattern.
                ScheduleDayListActivity.getNewInstance(aty, DateUtils.timestamp2Str(memberSchedule.getStartTs(), "yyyy年MM月dd日"), schedule);
                break;
            case R.id.v_bg_1:
                if (memberSchedule == null) {
                    return;
                }
                // Only the trainee id is filled in; TraineeDetailActivity receives an otherwise
                // empty ClubTraineeInfo.
                ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                clubTraineeInfo.setId(memberSchedule.getTraineeId());

                TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
                break;
        }
    }
}
