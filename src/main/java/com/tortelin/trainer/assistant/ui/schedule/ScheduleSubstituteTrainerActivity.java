/*
 * Hands a reservation over to another trainer. The type label comes from a list dialog, and the
 * trainer comes from TrainerListActivity, which reports back through a SelectTrainerEvent on
 * EventBus; the subscription is registered in initData and removed in onDestroy. Confirming checks
 * the trainer choice and sends substituteTrainer with the reservation id, comment, trainer id and
 * type. On success it posts ScheduleListRefreshEvent and closes the ScheduleDetailActivity found
 * on the activity stack as well as this screen.
 */
package com.tortelin.trainer.assistant.ui.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ScheduleSubstituteTrainerBinding;
import com.tortelin.trainer.assistant.events.ScheduleListRefreshEvent;
import com.tortelin.trainer.assistant.events.SelectTrainerEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.ScheduleRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.traineeResource.TrainerListActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleSubstituteTrainerActivity extends BaseActivity {

    CustomToolBar toolbar;

    TextView tvType;

    TextView tvTrainerName;

    EditText edtComment;

    private ScheduleSubstituteTrainerBinding binding;

    long reserveId;
    /**
     * Chosen substitute; it stays 0 until a selection arrives and becomes -1 when the selection is
     * cleared.
     */
    long trainerId;

    /**
     * One-based position in types: the dialog sets index + 1, so choosing types[2] sends 3.
     */
    int type = 0;

    String[] types = new String[]{"常规代课", "互推代课", "首节代课"};

    /**
     * The caller must be a BaseActivity, since it is cast to one to launch this screen with
     * reserveId in the extras.
     */
    public static void getNewInstance(Activity activity, long reserveId) {
        Bundle bundle = new Bundle();
        bundle.putLong("reserveId", reserveId);
        ((BaseActivity) activity).showActivity(activity, ScheduleSubstituteTrainerActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, reserveId keeps its default of 0.
            reserveId = bundle.getLong("reserveId");
        }
        // Starts on the first label, matching type 1; this uses tvType, so setRootView must
        // already have run.
        type = 1;
        tvType.setText(types[0]);
    }

    @Override
    public void setRootView() {
        binding = ScheduleSubstituteTrainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvType = binding.tvType;
        tvTrainerName = binding.tvTrainerName;
        edtComment = binding.edtComment;
        binding.rlType.setOnClickListener(this::onViewClicked);
        binding.rlTrainer.setOnClickListener(this::onViewClicked);
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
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
        toolbar.getToolbar().setTitle("代课详情");
        // pageTitle is read back from the toolbar so it matches the title just set.
        pageTitle = toolbar.getToolbar().getTitle().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(SelectTrainerEvent event) {
        if (event.getClubTrainer() == null) {
            tvTrainerName.setText("");
            trainerId = -1L;
        } else {
            tvTrainerName.setText(event.getClubTrainer().getName());
            trainerId = event.getClubTrainer().getId();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_trainer:
                // Passes the current trainerId to the list; the pick comes back through onEvent
                // rather than as a return value.
                TrainerListActivity.getNewInstance(aty, trainerId, true);
                break;
            case R.id.rl_type:
                UIHelper.create().getItemDialog(types, "", aty, new CallBack() {
                    @Override
                    public void finish(int index) {
                        super.finish(index);
                        type = index + 1;
                        tvType.setText(types[index]);
                    }
                });
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }

    private void submit() {
        // 0 is the field's initial value and -1 marks a cleared choice; both mean no trainer is picked.
        if (trainerId == 0 || trainerId == -1L) {
            ViewInject.toastError("请选择教练");
            return;
        }
        // Rejects the logged-in trainer's own id, read through UserInfoManager, so the reservation
        // is not handed to the same trainer.
        if (trainerId == UserInfoManager.getInstance().getUserInfo().getTrainer().getId()) {
            ViewInject.toastError("不可选择自己");
            return;
        }
        // The comment text is sent as it stands with no check, so it may be empty; type is the
        // one-based value.
        ScheduleRequest.getInstance().substituteTrainer(aty, reserveId, edtComment.getText().toString(), trainerId, type, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("提交成功");
                // The refresh event goes out before the screens close; the detail screen is
                // finished too, so the user lands back past the reservation that was handed over.
                EventBus.getDefault().post(new ScheduleListRefreshEvent());
                KJActivityStack.create().findActivity(ScheduleDetailActivity.class).finish();
                ScheduleSubstituteTrainerActivity.this.finish();
            }
        });
    }
}
