/*
 * Shows certification task progress and status, loaded through CertifiedTaskRequest and kept
 * current through EventBus. initWidget sets up the toolbar and starts getData, whose success
 * callback parses the JSON into the certificate field and calls initUI. A RefreshCertificateEvent
 * replaces the same field and also calls initUI. initUI is the one place that turns the
 * certificate into view state, and the text it puts on tvAuthentication is later read by
 * onViewClicked to choose between opening the share screen and showing a help image.
 */
package com.tortelin.trainer.assistant.ui.task;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.TaskIndexBinding;
import com.tortelin.trainer.assistant.domain.Certificate;
import com.tortelin.trainer.assistant.events.RefreshCertificateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.CertifiedTaskRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.invite.InviteIndexActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.drawable.DrawableCreator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskIndexActivity extends BaseActivity {

    private TaskIndexBinding binding;
    public RoundedImageView iv2;
    public TextView tv2Hint;
    public TextView tvTenDay;
    public TextView tvInvite;
    CustomToolBar toolbar;
    ImageView ivGiveALike;
    TextView tv1Hint2;
    TextView tv1Hint;
    TextView tvFinish;
    ProgressView pvProgress;
    TextView tvTaskNum;

    ImageView ivAuthentication;
    TextView tvAuthentication;


    Certificate certificate;

    int completedNum = 0;

    private void getData() {
        CertifiedTaskRequest.getInstance().getTask(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // toolbar is set in setRootView. If it is still null, the response is dropped and
                // certificate is not updated.
                if (toolbar == null) {
                    return;
                }
                // A null parse result makes initUI return without touching the views.
                certificate = JsonUtils.object(t, Certificate.class);

                initUI();
            }
        });
    }

    private void initUI() {
        // A null certificate, from a failed parse or an event without one, leaves the current view
        // state as it is.
        if (certificate == null) {
            return;
        }

        // Example: 3 completed out of 5 sets the progress view to 3 of 5 and the label to "3/5".
        pvProgress.setValue(certificate.getCompleteNumber(), certificate.getTotalNumber());
        tvTaskNum.setText(certificate.getCompleteNumber() + "/" + certificate.getTotalNumber());

        // Each branch sets every view the other branch changes, so a later call with a new status
        // fully switches the look. The label written to tvAuthentication in this branch is the
        // exact string onViewClicked compares against.
        if (certificate.getCertified()) {//已经认证
            ivGiveALike.setVisibility(View.VISIBLE);
            tv1Hint2.setVisibility(View.VISIBLE);
            tv1Hint.setVisibility(View.GONE);
            ivAuthentication.setVisibility(View.VISIBLE);
            tvFinish.setText("已完成");
            tvFinish.setTextColor(getResources().getColor(R.color.colorYellow9));

            tvAuthentication.setText("查看证书");
            tvAuthentication.setTextColor(getResources().getColor(R.color.colorYellow7));


            // Pill-shaped background with corners of 50dp converted to pixels and a transparent
            // fill. drawable2 below uses the same shape with a solid fill.
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(aty, 50))
                    .setSolidColor(aty.getResources().getColor(R.color.colorTransparent))
                    .build();
            tvAuthentication.setBackground(drawable);

            Drawable drawable2 = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(aty, 50))
            .setSolidColor(aty.getResources().getColor(R.color.colorYellow10))
            .build();
            tvFinish.setBackground(drawable2);

        } else {
            // In the not-certified state, tvFinish gets a drawable resource instead of a built
            // drawable, and tvAuthentication gets a filled pill.
            ivGiveALike.setVisibility(View.GONE);
            tv1Hint2.setVisibility(View.GONE);
            tv1Hint.setVisibility(View.VISIBLE);
            ivAuthentication.setVisibility(View.GONE);
            tvFinish.setText("去完成");
            tvFinish.setBackgroundResource(R.drawable.shape_yellow);
            tvFinish.setTextColor(getResources().getColor(R.color.colorFont58));


            tvAuthentication.setText("待认证");
            tvAuthentication.setTextColor(getResources().getColor(R.color.colorWhite));
            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(aty, 50))
                    .setSolidColor(aty.getResources().getColor(R.color.colorYellow9))
                    .build();
            tvAuthentication.setBackground(drawable);

        }

        // For a free trainer the invite views are hidden, but nothing here makes them visible
        // again, so once hidden they stay hidden for the life of this screen.
        if (UserInfoManager.getInstance().getClub().getFreeTrainer()) {
            iv2.setVisibility(View.GONE);
            tv2Hint.setVisibility(View.GONE);
            tvTenDay.setVisibility(View.GONE);
            tvInvite.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        super.initData();
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle("我的任务");
        // pageTitle is read back from the toolbar so it matches the title just set. Loading starts
        // only after the toolbar is configured.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event, and
     * initUI then updates views on that thread.
     */
    @Subscribe
    public void onEvent(RefreshCertificateEvent event){
        certificate = event.getCertificate();
        initUI();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hint:
                UIHelper.create().getImgDialog(aty, R.mipmap.ic_task_help_hint, null);
                break;
            case R.id.tv_invite:
                showActivity(aty, InviteIndexActivity.class);
                break;
            case R.id.tv_finish:
                // certificate is still null if no response or event has arrived yet, and it is
                // passed on as is.
                TaskListActivity.getNewInstance(aty, certificate);
                break;
            case R.id.tv_authentication:
                // The current label decides the action, not the certificate field. Only the
                // certified branch of initUI sets this text, so before data arrives, or when not
                // certified, the help image is shown instead.
                if (tvAuthentication.getText().toString().equals("查看证书")) {
                    ShareCertificationActivity.getNewInstance(aty, certificate);
                } else {
                    UIHelper.create().getImgDialog(aty, R.mipmap.ic_task_help_hint, null);
                }


                break;
            default:
                break;
        }
    }

    @Override
    public void setRootView() {
        // Every listener below forwards to onViewClicked, which dispatches on the view id.
        binding = TaskIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        iv2 = binding.iv2;
        tv2Hint = binding.tv2Hint;
        tvTenDay = binding.tvTenDay;
        tvInvite = binding.tvInvite;
        toolbar = binding.toolbar;
        ivGiveALike = binding.ivGiveALike;
        tv1Hint2 = binding.tv1Hint2;
        tv1Hint = binding.tv1Hint;
        tvFinish = binding.tvFinish;
        pvProgress = binding.pvProgress;
        tvTaskNum = binding.tvTaskNum;
        ivAuthentication = binding.ivAuthentication;
        tvAuthentication = binding.tvAuthentication;

        binding.ivHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });

        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });

        tvAuthentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
    }
}
