/*
 * Shows one saved schedule entry of the "other" kind and lets the trainer who owns it edit,
 * delete, complete or un-complete it. initData reads the id and starts getSchedule. Its success
 * callback parses the entry into the shared schedule field and calls initUI, which fills the views
 * and hides the actions when they no longer apply. A ScheduleDetailRefreshEvent replaces the field
 * and redraws through initUI. Every action that succeeds posts ScheduleListRefreshEvent and closes
 * the screen. Menu clicks are refused until schedule has loaded.
 */
package com.tortelin.trainer.assistant.ui.schedule;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.allen.library.SuperTextView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ScheduleOtherDetailBinding;
import com.tortelin.trainer.assistant.domain.schedule.Schedule;
import com.tortelin.trainer.assistant.domain.schedule.ScheduleInput;
import com.tortelin.trainer.assistant.enums.ReserveStatus;
import com.tortelin.trainer.assistant.events.ScheduleDetailRefreshEvent;
import com.tortelin.trainer.assistant.events.ScheduleListRefreshEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ScheduleRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ImageTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//其他 预约实例详情
public class ScheduleOtherDetailActivity extends BaseActivity {

    /**
     * Null until getSchedule succeeds or a ScheduleDetailRefreshEvent arrives; the menu handler
     * and initUI both check it before use.
     */
    Schedule schedule;
    /**
     * Stays null when the launching intent has no extras; getSchedule sends it as is.
     */
    Long scheduleId;

    EmptyLayout el;
    CustomToolBar toolbar;
    TextView tvName;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvRepeatHint;
    TextView tvRepeat;
    TextView tvEndRepeatHint;
    TextView tvEndRepeat;
    TextView tvComment;
    SuperTextView stvStatus;
    TextView tvComplete;
    TextView tvSetUncompleted;

    ImageTextView itvHead;
    TextView tvTraineeName;
    TextView tvPhone;
    RelativeLayout rlTrainee;

    /**
     * Delete choices for repeating entries, in a fixed order: index 0 deletes only this occurrence
     * and index 1 deletes all future ones, as the delete handler tests.
     */
    List<String> cancelStrs = new ArrayList<>();

    private ScheduleOtherDetailBinding binding;

    /**
     * The caller must be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity aty, Long id) {
        Bundle bundle = new Bundle();
        bundle.putLong("scheduleId", id);
        ((BaseActivity) aty).showActivity(aty, ScheduleOtherDetailActivity.class, bundle);
    }

    /**
     * Shows the loading state, then fetches the entry by scheduleId; a failure closes the screen
     * and the layout is dismissed whether the call succeeds or fails.
     */
    private void getSchedule() {
        // 2: loading state
        el.setErrorType(EmptyLayout.NETWORK_LOADING);

        ScheduleRequest.getInstance().getScheduleDetail(aty, scheduleId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                emptyLayoutDismiss(el);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The reply can arrive after the screen is gone, so parsing and drawing are
                // skipped then.
                if (aty == null || aty.isDestroyed()) return;
                schedule = JsonUtils.object(t, Schedule.class);
                initUI();
            }
        });
    }

    /**
     * Draws the entry into the views. A null schedule, such as from a reply that does not parse,
     * shows an error and closes the screen.
     */
    private void initUI() {
        if (schedule == null) {
            ViewInject.toastError("数据错误");
            finish();
            return;
        }
        // The trainee block appears only for a non-null, non-zero traineeId.
        if (schedule.getTraineeId() != null && schedule.getTraineeId() != 0) {
            rlTrainee.setVisibility(View.VISIBLE);
            tvTraineeName.setText(schedule.getTraineeName());
            tvPhone.setText(schedule.getPhone());
            itvHead.setImage(schedule.getTraineePic(), schedule.getTraineeName());
        } else {
            rlTrainee.setVisibility(View.GONE);
        }


        tvName.setText(schedule.getEventName());
        // Start date and start time are joined with a space and parsed with "yyyyMMdd HHmm", so
        // the date must be eight digits and getStrByInt's result four, before being reformatted
        // for display.
        tvStartTime.setText(DateUtils.timestamp2Str(
                DateUtils.str2Timestamp(schedule.getStartDate() + " " + DateUtils.getStrByInt(schedule.getStartTime()), "yyyyMMdd HHmm")
                , "yyyy年MM月dd日 HH:mm"));
        // Only the end's clock time is shown, taken directly from the end timestamp.
        tvEndTime.setText(DateUtils.timestamp2Str(schedule.getEndTs(), "HH:mm"));
        // 重复
        if (TextUtils.isEmpty(schedule.getRepeat())) {
            tvRepeatHint.setVisibility(View.GONE);
            tvRepeat.setVisibility(View.GONE);
            tvEndRepeatHint.setVisibility(View.GONE);
            tvEndRepeat.setVisibility(View.GONE);
        } else {
            tvRepeatHint.setVisibility(View.VISIBLE);
            tvRepeat.setVisibility(View.VISIBLE);
            tvEndRepeatHint.setVisibility(View.VISIBLE);
            tvEndRepeat.setVisibility(View.VISIBLE);
            tvRepeat.setText(schedule.getRepeatStr());
            tvEndRepeat.setText(schedule.getEndRepeatTimeStr());
        }

        // An empty or null remark shows "--".
        if (TextUtils.isEmpty(schedule.getRemark())) {
            tvComment.setText("--");
        } else {
            tvComment.setText(schedule.getRemark());
        }

        // Each status gets its own colour. A DELETED entry closes the screen and asks lists to
        // refresh, returning before any status text is set. Unknown values fall back to
        // colorFont2.
        if (schedule.getStatus() == ReserveStatus.FINISHED.value()) {
            stvStatus.setCenterTextColor(getResources().getColor(R.color.colorYellow));
        } else if (schedule.getStatus() == ReserveStatus.UNFINISHED.value()) {
            stvStatus.setCenterTextColor(getResources().getColor(R.color.colorBlue));
        } else if (schedule.getStatus() == ReserveStatus.PENDING.value()) {
            stvStatus.setCenterTextColor(getResources().getColor(R.color.colorGreen));
        } else if (schedule.getStatus() == ReserveStatus.DELETED.value()) {
            finish();
            EventBus.getDefault().post(new ScheduleListRefreshEvent());
            return;
        } else {
            stvStatus.setCenterTextColor(getResources().getColor(R.color.colorFont2));
        }
        stvStatus.setCenterString(ReserveStatus.valueOf(schedule.getStatus()).toString());

        // The complete, un-complete and first two menu actions are hidden once the entry is
        // finished or unfinished, or when its trainer is not the logged-in trainer. This method
        // never makes them visible again.
        if (schedule.getStatus() == ReserveStatus.FINISHED.value() ||
                schedule.getStatus() == ReserveStatus.UNFINISHED.value() ||
                !schedule.getTrainerId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())) {
            tvComplete.setVisibility(View.GONE);
            tvSetUncompleted.setVisibility(View.GONE);
            toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
            toolbar.getToolbar().getMenu().getItem(1).setVisible(false);
        }
    }

    /**
     * Marks the entry complete on the server; the progress dialog is dismissed on any outcome, and
     * the screen closes only on success.
     */
    private void complete() {
        showProgressDialog();
        ScheduleRequest.getInstance().completeReserve(aty, schedule.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                EventBus.getDefault().post(new ScheduleListRefreshEvent());
                ViewInject.toast("完成预约");
                finish();
            }
        });
    }

    /**
     * Sends the reason from the cancel-reason dialog along with the id; the result is handled as
     * in complete.
     */
    private void uncompleted(String msg) { // 取消完成
        showProgressDialog();
        ScheduleRequest.getInstance().unCompleteReserve(aty, schedule.getId(), msg, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                EventBus.getDefault().post(new ScheduleListRefreshEvent());
                ViewInject.toast("取消成功");
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registration must happen before onEvent can receive refreshes; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Bundle.getLong returns 0 when the key is absent but extras exist.
        if (getIntent().getExtras() != null) {
            scheduleId = getIntent().getExtras().getLong("scheduleId");
        }
        cancelStrs.add("仅针对此次预约");
        cancelStrs.add("针对所有将来日程");

        // The list must be filled before getSchedule so that the delete chooser has its options.
        getSchedule();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getToolbar().setTitle("预约详情");
        pageTitle = "其他日程" + toolbar.getToolbar().getTitle().toString();
        // One listener serves both menu items: delete goes by the delete id and any other item
        // opens the edit screen.
        toolbar.setMenu(R.menu.edit_delete_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (schedule == null) {
                    ViewInject.toastError("数据暂未加载，请稍候");
                    return false;
                }
                if (item.getItemId() == R.id.delete) {
                    // A one-off entry only needs confirming and deletes just itself. A repeating
                    // one opens a chooser over cancelStrs.
                    if (TextUtils.isEmpty(schedule.getRepeat())) {
                        ViewInject.create().getExitDialog(aty, "确认删除预约？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancel(false);
                            }
                        });
                    } else {
                        SelectSingleActivity.getNewInstance(aty, cancelStrs, "", "删除预约");
                        // The chooser returns its pick through this static callback. An empty pick
                        // does nothing; picking "all future" (index 1) passes true, and any other
                        // pick passes false.
                        SelectSingleActivity.callBack = new CallBack() {
                            @Override
                            public void finish(String msg) {
                                super.finish(msg);
                                if (!TextUtils.isEmpty(msg)) {
                                    cancel(cancelStrs.indexOf(msg) == 1);
                                }
                            }
                        };
                    }
                } else {
                    // Editing hands ScheduleAddActivity a ScheduleInput built from the loaded
                    // entry.
                    ScheduleAddActivity.getNewInstance(aty, ScheduleInput.parseFromSchedule(schedule));
                }
                return false;
            }
        });
    }

    /**
     * cancelAll tells the server whether to delete only this occurrence or all future ones.
     */
    private void cancel(boolean cancelAll) {
        showProgressDialog();
        ScheduleRequest.getInstance().cancelReserve(aty, schedule.getId(), cancelAll, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                EventBus.getDefault().post(new ScheduleListRefreshEvent());
                ViewInject.toast("已删除预约");
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the shown entry with the one carried by the event and redraws it with no new
     * request.
     */
    @Subscribe
    public void onEvent(ScheduleDetailRefreshEvent event) {
        schedule = event.getSchedule();
        initUI();
    }

    /**
     * Both actions ask the user first: completing needs a confirm, and un-completing needs a
     * reason.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                ViewInject.create().getExitDialog(aty, "确认完成预约？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        complete();
                    }
                });
                break;
            case R.id.tv_set_uncompleted:
                UIHelper.create().getCancelReason(aty, new CallBack() {
                    @Override
                    public void finish(String msg) {
                        super.finish(msg);
                        uncompleted(msg);
                    }
                });
                break;
        }
    }
    /**
     * Binds the views this screen uses and sends both action clicks to onViewClicked.
     */
    @Override
    public void setRootView() {
        binding = ScheduleOtherDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvName = binding.tvName;
        tvStartTime = binding.tvStartTime;
        tvEndTime = binding.tvEndTime;
        tvRepeatHint = binding.tvRepeatHint;
        tvRepeat = binding.tvRepeat;
        tvEndRepeatHint = binding.tvEndRepeatHint;
        tvEndRepeat = binding.tvEndRepeat;
        tvComment = binding.tvComment;
        el = binding.el;
        stvStatus = binding.stvStatus;
        tvComplete = binding.tvComplete;
        tvSetUncompleted = binding.tvSetUncompleted;
        itvHead = binding.itvHead;
        tvTraineeName = binding.tvTraineeName;
        tvPhone = binding.tvPhone;
        rlTrainee = binding.rlTrainee;
        binding.tvSetUncompleted.setOnClickListener(this::onViewClicked);
        binding.tvComplete.setOnClickListener(this::onViewClicked);

    }
}
