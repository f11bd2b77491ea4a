/*
 * Base activity for screens that edit a club's trainee-info edit settings, with one settings
 * object shared between loading and saving. getClubTraineeInfoEditSetting shows a progress dialog,
 * fetches the settings and stores them in the field and in UserInfoManager. It then calls
 * loadSetting, which subclasses override to fill their UI. updateClubTraineeInfoEditSetting sends
 * the field back, and on success shows a toast and stores the field in UserInfoManager. Both
 * methods dismiss the dialog when their request finishes.
 */
package com.tortelin.trainer.assistant.ui.setting;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfoEditSetting;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;

public class BaseSettingActivity extends BaseActivity {
    /**
     * Filled by the fetch and sent as-is by the update, so it must be loaded or set before an
     * update.
     */
    public ClubTraineeInfoEditSetting clubTraineeInfoEditSetting;


    public void getClubTraineeInfoEditSetting() {
        showProgressDialog();
        ClubRequest.getInstance().getClubTraineeInfoEditSetting(aty, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // Stops here once the activity is finishing, so loadSetting is not run on a
                // closing screen.
                if (null == aty || aty.isFinishing()) return;
                clubTraineeInfoEditSetting = JsonUtils.object(json, ClubTraineeInfoEditSetting.class);
                UserInfoManager.getInstance().setSetting(clubTraineeInfoEditSetting);
                loadSetting();
            }
        });
    }

    public void updateClubTraineeInfoEditSetting() {
        showProgressDialog();
        ClubRequest.getInstance().updateClubTraineeInfoEditSetting(aty, clubTraineeInfoEditSetting, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (null == aty || aty.isFinishing()) return;
                ViewInject.toast("设置成功");
                UserInfoManager.getInstance().setSetting(clubTraineeInfoEditSetting);
            }
        });
    }

    @Override
    public void setRootView() {
    }

    /**
     * Empty hook, called right after fetched settings are stored.
     */
    public void loadSetting(){}
}
