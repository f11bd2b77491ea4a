/*
 * Shows a coach's certification task progress: a header with a progress bar, a count and a
 * certified or uncertified state, and a list of tasks below it. The certificate can come from the
 * launching screen's bundle and be drawn at once, and it is fetched again from the server on every
 * onResume. After each fetch, initUI redraws the screen and showDialog pops a dialog for each
 * newly completed task. It then reports those task keys back, and a RefreshCertificateEvent
 * carries the fresh certificate to other listeners.
 */
package com.tortelin.trainer.assistant.ui.task;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.task.TaskListAdapter;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TaskListBinding;
import com.tortelin.trainer.assistant.domain.Certificate;
import com.tortelin.trainer.assistant.enums.ServiceMode;
import com.tortelin.trainer.assistant.events.ChangeClubEvent;
import com.tortelin.trainer.assistant.events.RefreshCertificateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CertifiedTaskRequest;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.drawable.DrawableCreator;

import org.greenrobot.eventbus.EventBus;

public class TaskListActivity extends BaseActivity {

    TextView tvTask;
    ImageView ivGiveALike;
    TextView tvTaskHint;
    TextView tvAuthentication;
    ImageView ivAuthentication;
    TextView tvTaskNum;
    ProgressView pvProgress;
    ImageView ivTop;
    RecyclerView rv;
    TaskListAdapter mAdapter;

    /**
     * Set from the intent extras or replaced by each successful fetch; initUI, showDialog and the
     * certificate-view button all read it, so it may be null until the first fetch succeeds.
     */
    Certificate certificate;

    /**
     * Failure and finish only defer to the HttpCallBack defaults, so a failed fetch leaves the
     * screen as it was.
     */
    private void getData() {
        CertifiedTaskRequest.getInstance().getTask(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                super.onFailure(errorNo, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The reply can arrive after the activity is gone and binding is nulled, so the
                // views must not be touched then.
                if (TaskListActivity.this.isDestroyed()) return;
                certificate = JsonUtils.object(data, Certificate.class);
                initUI();
                showDialog();
                EventBus.getDefault().post(new RefreshCertificateEvent(certificate));
            }
        });
    }

    /**
     * The caller must be a BaseActivity, or the cast throws; the certificate travels as a
     * Parcelable under the same "certificate" key that initData reads.
     */
    public static void getNewInstance(Activity activity, Certificate certificate) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("certificate", certificate);
        ((BaseActivity) activity).showActivity(activity, TaskListActivity.class, bundle);
    }

    /**
     * When certificate is null this starts a fetch instead, and the fetch's onSuccess calls back
     * into this method.
     */
    private void initUI() {
        if (certificate != null) {
            pvProgress.setValue(certificate.getCompleteNumber(), certificate.getTotalNumber());
            // The counter reads complete over total, for example 3 done of 5 gives "3/5".
            tvTaskNum.setText(certificate.getCompleteNumber() + "/" + certificate.getTotalNumber());
            if (certificate.getCertified()) {
                //已认证
                ivGiveALike.setVisibility(View.VISIBLE);
                tvTaskHint.setText("教练派认证教练");
                tvTaskHint.setTextColor(getResources().getColor(R.color.colorWhite));
                ivAuthentication.setVisibility(View.VISIBLE);
                tvAuthentication.setText("查看证书");
                tvAuthentication.setTextColor(getResources().getColor(R.color.colorOrange3));
                // A 50dp corner radius, converted to pixels, rounds the ends of the label into a
                // pill; the certified state uses a transparent fill.
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(aty, 50))
                        .setSolidColor(aty.getResources().getColor(R.color.colorTransparent))
                        .build();
                tvAuthentication.setBackground(drawable);
            } else {
                //未认证
                ivGiveALike.setVisibility(View.GONE);
                tvTaskHint.setText("做成长任务，掌握教练派核心功能，点亮认证！");
                tvTaskHint.setTextColor(getResources().getColor(R.color.colorWhite60));
                ivAuthentication.setVisibility(View.GONE);
                tvAuthentication.setText("待认证");
                tvAuthentication.setTextColor(getResources().getColor(R.color.colorWhite));
                // The uncertified state uses the same pill shape with a yellow fill instead.
                Drawable drawable = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(aty, 50))
                        .setSolidColor(aty.getResources().getColor(R.color.colorYellow9))
                        .build();
                tvAuthentication.setBackground(drawable);
            }
            // The list is replaced with the certificate's tasks, which showDialog then scans.
            mAdapter.setNewData(certificate.getTasks());
        } else {
            getData();
        }
    }

    /**
     * Scans the list from last to first for tasks that are completed but not yet prompted. Each
     * one gets a dialog and its key is added to a comma-joined string. The final all-tasks task
     * opens the all-finished image, whose close opens the share-certificate screen. Any other task
     * gets a progress dialog whose count steps back by one per task already shown. For example,
     * with completeNumber 3 and new tasks at positions 4 and 2, the dialogs show 3 and then 2, and
     * the keys read like "k4,k2".
     */
    private void showDialog() {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (int i = mAdapter.getItemCount() - 1; i >= 0; i--) {
            if (i >= 0) {
                if (!mAdapter.getItem(i).getPrompted() && mAdapter.getItem(i).getCompleted()) {
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.append(",");
                    }
                    sb.append(mAdapter.getItem(i).getKey() + "");
                    // Marking the item prompted in memory stops a second scan in the same session
                    // from showing it again before the server reply updates the data.
                    mAdapter.getItem(i).setPrompted(true);
                    if (mAdapter.getItem(i).getTitle().contains("全部任务完成")) {
                        UIHelper.create().getImgDialog(aty, R.mipmap.ic_task_all_finish, new CallBack() {
                            @Override
                            public void finish(String page) {
                                super.finish(page);
                                ShareCertificationActivity.getNewInstance(aty,certificate);
                            }
                        });
                    } else {
                        UIHelper.create().getTaskFinishDialog(aty, mAdapter.getItem(i), certificate.getCompleteNumber() - index, certificate.getTotalNumber(), new CallBack() {
                            @Override
                            public void finish(String page) {
                                super.finish(page);
                            }
                        });
                        index += 1;
                    }
                }
            }
        }
        // The server is told only when at least one task was newly shown, and the list is redrawn
        // to reflect the changed prompted flags.
        if (!TextUtils.isEmpty(sb.toString())) {
            tasksPrompted(sb.toString());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the comma-joined keys so the server stops reporting those tasks as unprompted; the
     * reply is not used.
     */
    private void tasksPrompted(String taskKeys) {
        CertifiedTaskRequest.getInstance().tasksPrompted(aty, taskKeys, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
            }
        });
    }

    private TaskListBinding binding;

    @Override
    public void setRootView() {
        // These views are assigned here, and initData configures rv, so this method must have run
        // before initData.
        binding = TaskListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvTask = binding.tvTask;
        ivGiveALike = binding.ivGiveALike;
        tvTaskHint = binding.tvTaskHint;
        tvAuthentication = binding.tvAuthentication;
        ivAuthentication = binding.ivAuthentication;
        tvTaskNum = binding.tvTaskNum;
        pvProgress = binding.pvProgress;
        ivTop = binding.ivTop;
        rv = binding.rv;


        // All four clickable views route to onViewClicked, which branches on the view id.
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.ivHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvBackIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        tvAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }
    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases the view tree; the isDestroyed check in getData's callback
        // keeps late replies away from it.
        binding = null;
    }
    @Override
    public void initData() {
        super.initData();
        pageTitle = "成长任务";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            certificate = bundle.getParcelable("certificate");
        }
        mAdapter = new TaskListAdapter(null);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(mLinearLayoutManager);
        rv.setAdapter(mAdapter);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);

        // Only the status view of a task that is not yet completed opens a help page. The page is
        // chosen by substring matches on the title, and the first match wins, so the order of
        // branches matters if a title holds more than one phrase. A title that matches none opens
        // nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_status && !mAdapter.getItem(position).getCompleted()) {
                    String pageTitle = mAdapter.getItem(position).getTitle() + "任务网页";
                    if (pageTitle.contains("添加和关联客户")) {
                        WebViewActivity.getNewInstance(aty, pageTitle, Constants.ADD_TRAINEE_HELP_LINK, "", 0);
                    } else if (pageTitle.contains("身体测试")) {
                        WebViewActivity.getNewInstance(aty, pageTitle, Constants.BODY_CHECK_HELP_LINK, "", 0);
                    } else if (pageTitle.contains("体测对比")) {
                        WebViewActivity.getNewInstance(aty, pageTitle, Constants.BODY_COMPARE_HELP_LINK, "", 0);
                    } else if (pageTitle.contains("训练方案")) {
                        WebViewActivity.getNewInstance(aty, pageTitle, Constants.TRAIN_PROGRAMME_HELP_LINK, "", 0);
                    } else if (pageTitle.contains("训练计划和训练课")) {
                        WebViewActivity.getNewInstance(aty, pageTitle, Constants.TRAIN_PLAN_HELP_LINK, "", 0);
                    } else if (pageTitle.contains("完成上课")) {
                        WebViewActivity.getNewInstance(aty, pageTitle, Constants.CREATE_POSTER_HELP_LINK, "", 0);
                    }
                }
            }
        });

        // With no certificate, onResume does the fetch.
        if (certificate != null) {
            initUI();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first show and after every return to the screen, so progress made elsewhere
        // is picked up and its dialogs are shown.
        getData();
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_hint:
                UIHelper.create().getImgDialog(aty, R.mipmap.ic_task_help_hint, null);
                break;
            case R.id.tv_back_index:
                // The stored service mode is set to CustomerService, and ChangeClubEvent is posted
                // for other listeners.
                KJActivityStack.create().finishOthersActivity2(IndexActivityV3.class);
                PreferUtils.setServiceMode(ServiceMode.CustomerService.value());
                EventBus.getDefault().post(new ChangeClubEvent());
                break;
            case R.id.tv_authentication:
                // The branch is chosen by the label text that initUI wrote, so the "查看证书" string
                // here must stay identical to the one set for the certified state.
                if (tvAuthentication.getText().toString().equals("查看证书")){
                    ShareCertificationActivity.getNewInstance(aty,certificate);
                }else {
                    UIHelper.create().getImgDialog(aty, R.mipmap.ic_task_help_hint, null);
                }
                break;
        }

    }


}
