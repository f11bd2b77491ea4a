/*
 * Opens as one of three admin settings menus inside a reused refresh-list layout and sends each
 * tap to a settings screen. getNewInstance puts a title string resource into the bundle, the
 * instance initData reads it back into titleRes, and initWidget then builds the toolbar and asks
 * the static initData for the matching list, so titleRes must be set before initWidget runs.
 * onMenuClick maps the tapped item's title resource to a screen, and the two menu-layout entries
 * go through editClubTheme, which loads the club theme over HTTP before opening an editor.
 */
package com.tortelin.trainer.assistant.ui.index.v3;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.MineMenuAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.ClubTheme;
import com.tortelin.trainer.assistant.domain.IndexMenuItem;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.action2.ActionListActivity2;
import com.tortelin.trainer.assistant.ui.course.template.CourseTemplateActivity;
import com.tortelin.trainer.assistant.ui.coursePlan.CourseSettingActivity;
import com.tortelin.trainer.assistant.ui.group.GroupListActivity;
import com.tortelin.trainer.assistant.ui.material.MaterialFolderListActivity;
import com.tortelin.trainer.assistant.ui.poster.PosterCustomActivity;
import com.tortelin.trainer.assistant.ui.posture.setting.SettingPostureActivity;
import com.tortelin.trainer.assistant.ui.questionnaire.QuestionnaireTypeListActivity;
import com.tortelin.trainer.assistant.ui.setting.SettingClubThemeActivity;
import com.tortelin.trainer.assistant.ui.setting.SettingTrainPlanActivity;
import com.tortelin.trainer.assistant.ui.setting.SettingTraineeRankActivity;
import com.tortelin.trainer.assistant.ui.setting.SettingTraineeResourceActivity;
import com.tortelin.trainer.assistant.ui.setting.SettingTrainingAdminActivity;
import com.tortelin.trainer.assistant.ui.sync.TeamSyncActivity;
import com.tortelin.trainer.assistant.ui.sync.TortelinConnectActivity;
import com.tortelin.trainer.assistant.ui.team.TeamManageActivity;
import com.tortelin.trainer.assistant.ui.team.TeamSettingActivity;
import com.tortelin.trainer.assistant.ui.trainProgramme.TrainProgrammeTagSettingActivity;
import com.tortelin.trainer.assistant.ui.trainTemplate.TrainTemplateListActivity;
import com.tortelin.trainer.assistant.ui.trainee.EditMenuActivityV3;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理模式的设置菜单：团队管理、功能设置、团队设置。
 * The title resource passed in picks the list (MineMenuAdapter.initTeamSetting,
 * initFeatureSetting or initClubSetting) and is the page title. A tapped entry is dispatched on its
 * title resource. The two menu-layout entries edit the club's theme, which is fetched first.
 */
public class MenuListActivity extends BaseActivity {

    private BaseRefreshRecyclerview2Binding binding;
    /**
     * Stays 0 when the intent carries no extras; the toolbar then keeps its own title and the menu
     * is empty.
     */
    int titleRes;
    MineMenuAdapter mAdapter;

    /**
     * The cast requires the caller to be a BaseActivity; any other Activity throws
     * ClassCastException.
     */
    public static void getNewInstance(Activity activity, int titleRes) {
        Bundle bundle = new Bundle();
        bundle.putInt("titleRes", titleRes);
        ((BaseActivity) activity).showActivity(activity, MenuListActivity.class, bundle);
    }

    /**
     * Shares its name with the instance initData but only maps a title resource to a menu; an
     * unknown id, 0 included, gives a new empty list rather than null, so the adapter always gets
     * a usable list.
     */
    static List<IndexMenuItem> initData(int titleRes) {
        if (titleRes == R.string.team_manage_2) {
            return MineMenuAdapter.initTeamSetting();
        } else if (titleRes == R.string.feature_setting) {
            return MineMenuAdapter.initFeatureSetting();
        } else if (titleRes == R.string.club_setting) {
            return MineMenuAdapter.initClubSetting();
        }
        return new ArrayList<>();
    }

    @Override
    public void setRootView() {
        // binding is null until this runs, and initWidget dereferences it, so the root view must
        // be set up first.
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();
        // getExtras is null when the activity was started without a bundle, leaving titleRes at 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleRes = bundle.getInt("titleRes");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        // The toolbar's left button only closes this page; there is no result to return.
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Resource id 0 is skipped because setTitle with it would fail to resolve a string.
        if (titleRes != 0) {
            binding.toolbar.getToolbar().setTitle(titleRes);
        }
        // The title is read back from the toolbar so pageTitle is never null, and is empty when
        // the toolbar has none.
        pageTitle = binding.toolbar.getToolbar().getTitle() == null ? "" : binding.toolbar.getToolbar().getTitle().toString();
        // A plain menu: nothing to refresh and no confirm button.
        binding.srfList.setEnabled(false);
        binding.tvConfirm.setVisibility(View.GONE);
        binding.el.dismiss();

        // The list is built once from titleRes and is not reloaded while the page is open.
        mAdapter = new MineMenuAdapter(true, initData(titleRes));
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from mAdapter, and dispatch uses its title resource rather than
                // its position, so reordering the lists in MineMenuAdapter needs no change here.
                onMenuClick(mAdapter.getItem(position).getTitle());
            }
        });
    }

    private void onMenuClick(int title) {
        // Cases are grouped by the list they come from; a title with no case, such as an entry
        // added to a list later, falls to default and the tap does nothing.
        switch (title) {
            // 团队管理
            case R.string.team_info_2:
                // TeamSettingActivity serves several pages; the mode constant picks the page and
                // the entry's localized title is passed along as its title.
                TeamSettingActivity.getNewInstance(aty, TeamSettingActivity.TEAM_INFO, getString(title));
                break;
            case R.string.team_manage:
            case R.string.person_team_manage:
                showActivity(aty, TeamManageActivity.class);
                break;
            case R.string.manage_group:
                showActivity(aty, GroupListActivity.class);
                break;
            case R.string.trainee_resource_2:
                SettingTraineeResourceActivity.getNewInstance(aty);
                break;
            case R.string.device_permission:
                TeamSettingActivity.getNewInstance(aty, TeamSettingActivity.DEVICE_PERMISSION, getString(title));
                break;
            case R.string.index_menu_setting:
            case R.string.trainee_detail_menu_setting:
                // Both menu-layout entries share one path; the title is passed on so the answer
                // opens the matching editor.
                editClubTheme(title);
                break;
            case R.string.action_setting:
                TeamSettingActivity.getNewInstance(aty, TeamSettingActivity.ACTION_PERMISSION, getString(title));
                break;
            case R.string.bind_saas:
                // Not bound yet: connect first; bound: manage the binding.
                if (UserInfoManager.getInstance().getClub().getSaasClubId() == null) {
                    showActivity(aty, TortelinConnectActivity.class);
                } else {
                    showActivity(aty, TeamSyncActivity.class);
                }
                break;
            // 功能设置
            case R.string.course_template:
                CourseTemplateActivity.getNewInstance(aty, null, false);
                break;
            case R.string.train_template:
                showActivity(aty, TrainTemplateListActivity.class);
                break;
            case R.string.train_plan_setting:
                SettingTrainPlanActivity.getNewInstance(aty);
                break;
            case R.string.setting_training_2:
                SettingTrainingAdminActivity.getNewInstance(aty);
                break;
            case R.string.action_list:
                ActionListActivity2.getNewInstance(aty, 0, null, "", Long.valueOf(0));
                break;
            case R.string.questionnaire_manage:
                showActivity(aty, QuestionnaireTypeListActivity.class);
                break;
            case R.string.share_file_manage:
                showActivity(aty, MaterialFolderListActivity.class);
                break;
            case R.string.posture_setting:
                showActivity(aty, SettingPostureActivity.class);
                break;
            case R.string.report_setting:
                TeamSettingActivity.getNewInstance(aty, TeamSettingActivity.REPORT, getString(title));
                break;
            case R.string.train_programme:
                TrainProgrammeTagSettingActivity.getNewInstance(aty, false);
                break;
            case R.string.schedule_event:
                TeamSettingActivity.getNewInstance(aty, TeamSettingActivity.SCHEDULE_EVENT, getString(title));
                break;
            case R.string.sale_setting:
                showActivity(aty, CourseSettingActivity.class);
                break;
            case R.string.trainee_setting:
                SettingTraineeRankActivity.getNewInstance(aty);
                break;
            // 团队设置
            case R.string.personality_setting:
                showActivity(aty, SettingClubThemeActivity.class);
                break;
            case R.string.poster_template:
                showActivity(aty, PosterCustomActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The worktop menu and the trainee-detail menu are both parts of the club theme, which their
     * editors take as an extra; it is fetched fresh each time.
     */
    private void editClubTheme(int title) {
        // The progress dialog is shown before the request and dismissed only in onFinish, not in
        // onSuccess or onFailure.
        showProgressDialog();
        ClubRequest.getInstance().getClubTheme(aty, false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A null or empty server message is replaced by a generic load-failure text so the
                // toast is never blank.
                ViewInject.toastError(strMsg == null || strMsg.length() == 0 ? "加载失败" : strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The user may leave while the request runs; a finishing activity does not open an
                // editor.
                if (isFinishing())
                    return;
                // A body that does not parse into ClubTheme gives null, which shows a data-error
                // toast instead of opening an editor.
                ClubTheme clubTheme = JsonUtils.object(t, ClubTheme.class);
                if (clubTheme == null) {
                    ViewInject.toastError("数据错误");
                    return;
                }
                // Only the two menu-layout titles reach this method, so anything but the worktop
                // menu is taken to be the trainee-detail menu.
                if (title == R.string.index_menu_setting) {
                    IndexEditMenuActivityV3.getNewInstance(aty, clubTheme);
                } else {
                    EditMenuActivityV3.getNewInstance(aty, clubTheme);
                }
            }
        });
    }
}
