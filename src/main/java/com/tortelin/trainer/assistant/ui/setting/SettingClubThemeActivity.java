/*
 * Club personalization hub that loads the club's theme from the server and opens editors for the
 * logo, the title, the home-page menu and the trainee-detail menu. The theme is fetched again on
 * every onResume, so edits saved by those editor screens show up when the user returns. Each
 * editor is handed the clubTheme currently held here, and clicks are refused with a wait message
 * until the first fetch has filled it.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.view.View;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.databinding.SettingClubThemeBinding;
import com.tortelin.trainer.assistant.domain.ClubTheme;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.ui.index.v3.IndexEditMenuActivityV3;
import com.tortelin.trainer.assistant.ui.trainee.EditMenuActivityV3;
import com.tortelin.trainer.assistant.utils.ImageUtils;

//个性化设置
public class SettingClubThemeActivity extends BaseActivity {
    private SettingClubThemeBinding binding;

    /**
     * All four rows need the loaded theme, so the null check comes before the switch.
     */
    private void handleClick(int id) {
        if (clubTheme == null) {
            ViewInject.toastError("请稍候");
            return;
        }
        switch (id) {
            case R.id.rl_logo:
                SettingClubThemeLogoActivity.getNewInstance(aty, clubTheme);
                break;
            case R.id.rl_set_title:
                SettingClubThemeTitleActivity.getNewInstance(aty, clubTheme);
                break;
            case R.id.rl_feature:
                //首页
                IndexEditMenuActivityV3.getNewInstance(aty, clubTheme);
                break;
            case R.id.rl_trainee_feature:
                //学员详情
                EditMenuActivityV3.getNewInstance(aty, clubTheme);
                break;
            default:
                break;
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle(R.string.personality_setting);
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();

        binding.rlLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlSetTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlFeature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
        binding.rlTraineeFeature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick(v.getId());
            }
        });
    }

    /**
     * Set only by getClubTheme's success callback and passed to each editor screen.
     */
    ClubTheme clubTheme;

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here, rather than once in initWidget, is what makes changes saved by the
        // child screens visible after going back.
        getClubTheme();
    }

    public void getClubTheme() {
        ClubRequest.getInstance().getClubTheme(aty, false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips the update when there is no view binding to write into.
                if (binding == null)
                    return;
                clubTheme = JsonUtils.object(t, ClubTheme.class);
                // Shows the service name and logo, with a transparent image as the placeholder
                // while the logo loads.
                binding.tvTitle.setText(clubTheme.getServeName());
                ImageUtils.loadUrl(clubTheme.getServeLogo(), binding.ivLogo, R.mipmap.ic_transparent);
            }
        });
    }

    @Override
    public void setRootView() {
        binding = SettingClubThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
