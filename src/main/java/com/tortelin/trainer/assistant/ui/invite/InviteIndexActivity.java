/*
 * Landing screen of the invite feature: shows invite totals and decides whether the invite button
 * is usable. initWidget sets the counters to "0", builds the reward line with font sizes chosen by
 * device type, then fires two independent requests. The invite records fill the three counters,
 * and the invite setting decides the button's background, enabled state and hint text. Taps go
 * through onViewClicked, which uses the view id to open the face-to-face screen, the record list,
 * or a rules page whose link comes from the setting if it has loaded.
 */
package com.tortelin.trainer.assistant.ui.invite;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.InviteIndexBinding;
import com.tortelin.trainer.assistant.domain.invite.InviteSetting;
import com.tortelin.trainer.assistant.domain.invite.InviterRecord;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.InviteRequest;
import com.tortelin.trainer.assistant.http.request.MarketingRequest;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.noober.background.drawable.DrawableCreator;

//邀请好友 首页
public class InviteIndexActivity extends BaseActivity {
    InviterRecord inviterRecord;
    InviteSetting inviteSetting;
    CustomToolBar toolbar;
    TextView tvScore;
    TextView tvInvitedNum;
    TextView tvBuyNum;
    TextView tvTotalScore;
    RelativeLayout rlInviteRightNow;
    TextView tvInviteSettingHint;
    TextView tvInviteDays;
    private InviteIndexBinding binding;

    @Override
    public void setRootView() {
        binding = InviteIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvScore = binding.tvScore;
        tvInvitedNum = binding.tvInvitedNum;
        tvBuyNum = binding.tvBuyNum;
        tvTotalScore = binding.tvTotalScore;
        rlInviteRightNow = binding.rlInviteRightNow;
        tvInviteSettingHint = binding.tvInviteSettingHint;
        tvInviteDays = binding.tvInviteDays;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back opens IndexActivityV3 first when the KJActivityStack holds no instance of
                // it, then finishes this screen either way.
                if (KJActivityStack.create().findActivity(IndexActivityV3.class) == null) {
                    showActivity(aty, IndexActivityV3.class);
                }
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle("邀请好友");
        pageTitle = toolbar.getToolbar().getTitle().toString();

        tvBuyNum.setText("0");
        tvInvitedNum.setText("0");
        tvTotalScore.setText("0");

        // f1 sizes the text around the number and f2 the highlighted day count; tablets get 20 and
        // 27 instead of 16 and 22.
        int f1=16;
        int f2=22;
        if (QMUIDeviceHelper.isTablet(aty)){
            f1=20;
            f2=27;
        }
        tvInviteDays.setText(
                new SpanUtils()
                        .append("好友得")
                        .setFontSize(f1, true)
                        .append(" 10天 ")
                        .setFontSize(f2, true)
                        .append("教练派使用时间")
                        .setFontSize(f1, true)
                        .create());

        initClickListeners();
        getData();
        getInviteSetting();
    }

    //邀请记录
    private void getData() {
        InviteRequest.getInstance().getInviteRecords(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // toolbar serves as the check that the views are bound before the counters are
                // updated.
                if (toolbar == null)
                    return;

                inviterRecord = JsonUtils.object(t, InviterRecord.class);
                // Adding each count to an empty string turns it into text before it is set.
                tvBuyNum.setText("" + inviterRecord.getBuyPerson());
                tvInvitedNum.setText("" + inviterRecord.getTotalPerson());
                tvTotalScore.setText("" + inviterRecord.getTotalPoints());
            }
        });
    }

    //邀请设置
    private void getInviteSetting() {
        MarketingRequest.getInstance().inviteSetting(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (toolbar == null)
                    return;
                inviteSetting = JsonUtils.object(t, InviteSetting.class);
                Drawable drawable;
                // Open: a blue rounded background with a ripple and an empty hint. Closed: a grey
                // rounded background with no ripple, and the hint shows getOpenContent. Both use
                // an 11dp corner radius, and the hint is made visible in both branches.
                if (inviteSetting.isOpenInvitation()) {
                    tvInviteSettingHint.setVisibility(View.VISIBLE);
                    drawable = new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dip2px(aty, 11))
                            .setSolidColor(getResources().getColor(R.color.colorBlue13))
                            .setRipple(true, getResources().getColor(R.color.colorBlue))
                            .build();
                    tvInviteSettingHint.setText("");
                } else {
                    tvInviteSettingHint.setVisibility(View.VISIBLE);
                    tvInviteSettingHint.setText(inviteSetting.getOpenContent());
                    drawable = new DrawableCreator.Builder()
                            .setCornersRadius(DensityUtils.dip2px(aty, 11))
                            .setSolidColor(getResources().getColor(R.color.colorFont59))
                            .build();
                }
                rlInviteRightNow.setBackground(drawable);
                // The button is enabled only when invitations are open, except in debug builds,
                // where it is always enabled. Until this response arrives, the button keeps the
                // state set by its layout.
                rlInviteRightNow.setEnabled(inviteSetting.isOpenInvitation());

                if (Utils.isApkInDebug(aty)) {
                    rlInviteRightNow.setEnabled(true);
                }
            }
        });
    }

    private void initClickListeners() {
        binding.rlInviteRightNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        binding.llActivityRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Dispatches on view id; all three listeners set in initClickListeners route here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_invite_right_now:
                //立即邀请好友
                showActivity(aty, InviteFaceToFaceActivity.class);
                break;
            case R.id.tv_more:
                //更多邀请记录
                showActivity(aty, InviteListActivity.class);
                break;
            case R.id.ll_activity_rules:
                //无活动链接时使用默认细则页
                if (inviteSetting==null||TextUtils.isEmpty(inviteSetting.getActivityLink())){
                    WebViewActivity.getNewInstance(aty,"活动细则","https://invite-rules.example/rules","",-1);
                }else{
                    WebViewActivity.getNewInstance(aty,"活动细则",inviteSetting.getActivityLink(),"",-1);
                }
                break;
        }
    }
}
