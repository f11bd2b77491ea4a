/*
 * Dialog-style screen that changes a training plan's course count by a signed amount and an
 * optional note. The plan arrives in the launcher's bundle. A quantity widget gives the size of
 * the change, and the increase/decrease toggles set its sign, held in isAdd. The hint shows the
 * resulting total, and confirm sends only the signed delta to the server. On success it posts a
 * RefreshTrainPlanCourseLogEvent carrying the new total, then closes.
 */
package com.tortelin.trainer.assistant.ui.train.trainPlanManage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.DialogChangeCourseCountBinding;
import com.tortelin.trainer.assistant.domain.train.TrainPlan;
import com.tortelin.trainer.assistant.events.train.RefreshTrainPlanCourseLogEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.widget.QuantityModificationView;

import org.greenrobot.eventbus.EventBus;

/**
 * 快速调整课时弹框
 */
public class ChangeCourseCountDialogActivity extends BaseActivity {

    /**
     * Plan being adjusted; its course count is the base for every total shown here and is never
     * modified by this class.
     */
    TrainPlan trainPlan;
    /**
     * Sign of the adjustment; it starts true to match the increase toggle that initData
     * highlights.
     */
    boolean isAdd = true;


    /**
     * Passes the plan under the key initData reads back; the caller must be a BaseActivity or the
     * cast fails.
     */
    public static void getNewInstance(Activity activity, TrainPlan trainPlan) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainPlan", trainPlan);
        ((BaseActivity) activity).showActivity(activity, ChangeCourseCountDialogActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "调整课时";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            trainPlan = extras.getParcelable("trainPlan");
        }
        // Relies on setRootView having assigned tvHint and on a trainPlan extra being present,
        // since the plan is read unconditionally; with a course count of 20 the hint starts at 20.
        tvHint.setText("调整后总课时" + trainPlan.getCourseCount() + "节");
        tvIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
        tvIncrease.setTextColor(aty.getResources().getColor(R.color.colorBlue));
        qmv.setOnQuantityChangeListener(new QuantityModificationView.OnQuantityChangeListener() {
            @Override
            public void onQuantityChange(View view, int curNum) {
                // Recomputes from the unchanged base each time, so with base 20 and curNum 3 it
                // shows 23 when adding and 17 when subtracting.
                if (isAdd) {
                    tvHint.setText("调整后总课时" + (trainPlan.getCourseCount() + curNum) + "节");
                } else {
                    tvHint.setText("调整后总课时" + (trainPlan.getCourseCount() - curNum) + "节");

                }
            }
        });
        // All four buttons share one listener that dispatches on view id in onViewClicked.
        binding.tvIncrease.setOnClickListener(commonClickListener);
        binding.tvDecrease.setOnClickListener(commonClickListener);
        binding.tvCancel.setOnClickListener(commonClickListener);
        binding.tvConfirm.setOnClickListener(commonClickListener);
    }

    @Override
    public void setRootView() {
        binding = DialogChangeCourseCountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvHint = binding.tvHint;
        qmv = binding.qmv;
        edtComment = binding.edtComment;
        tvIncrease = binding.tvIncrease;
        tvDecrease = binding.tvDecrease;

    }

    private DialogChangeCourseCountBinding binding;
    TextView tvHint;
    QuantityModificationView qmv;
    EditText edtComment;
    TextView tvIncrease, tvDecrease;


    /**
     * view点击合并
     */
    private final View.OnClickListener commonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onViewClicked(view);
        }
    };

    //点击函数
    public void onViewClicked(View view) {
        // Switching direction clears both toggles, highlights the chosen one and recomputes the
        // hint from the current quantity, so the display always matches isAdd.
        switch (view.getId()) {
            case R.id.tv_increase:
                isAdd = true;
                reset();
                tvIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvIncrease.setTextColor(aty.getResources().getColor(R.color.colorBlue));
                tvHint.setText("调整后总课时" + (trainPlan.getCourseCount() + qmv.getQuantityValue()) + "节");
                break;
            case R.id.tv_decrease:
                isAdd = false;
                reset();
                tvDecrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvDecrease.setTextColor(aty.getResources().getColor(R.color.colorBlue));
                tvHint.setText("调整后总课时" + (trainPlan.getCourseCount() - qmv.getQuantityValue()) + "节");
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                save();
                break;
        }
    }

    /**
     * Puts both toggles back to the grey unselected style; callers then restyle the selected one.
     */
    public void reset() {
        tvIncrease.setBackgroundResource(R.drawable.shape_grey_border_4);
        tvIncrease.setTextColor(aty.getResources().getColor(R.color.colorFont1));
        tvDecrease.setBackgroundResource(R.drawable.shape_grey_border_4);
        tvDecrease.setTextColor(aty.getResources().getColor(R.color.colorFont1));
    }

    public void save() {
        // Only the delta is sent, not the new total: a quantity of 3 becomes +3 or -3.
        int newCourseCount;
        if (isAdd) {
            newCourseCount = qmv.getQuantityValue();
        } else {
            newCourseCount = -qmv.getQuantityValue();
        }

        showProgressDialog();
        // Null goes where the expiry screen sends a date, and the last flag is true when the plan
        // has no trainee id.
        TrainPlanRequest.getInstance().adjustPlanCourseCount(aty, trainPlan.getId(), null, newCourseCount, edtComment.getText().toString(), trainPlan.getTraineeId() == null, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The event carries the new total, e.g. 20 + (-3) = 17, which
                // TrainPlanChangeCourseCountActivity stores on its plan before refreshing.
                EventBus.getDefault().post(new RefreshTrainPlanCourseLogEvent(trainPlan.getCourseCount() + newCourseCount));
                ViewInject.toast("调整成功");
                finish();
            }
        });
    }
}
