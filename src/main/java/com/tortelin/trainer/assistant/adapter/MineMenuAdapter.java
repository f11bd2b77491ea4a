/*
 * Renders IndexMenuItem entries for the personal and settings screens in three shapes chosen by
 * constructor: a grid with optional cloud storage usage, a list with title and description, or a
 * plain tile. Static builders assemble the club, feature and team setting menus, and some of their
 * entries depend on UserInfoManager's capacity and settings at call time. convert colors the
 * background, chooses between the two icon views and fills either list or tile text. It then shows
 * extras that apply only to certain titles: a storage usage bar, a new-version badge and a
 * not-certified mark. Several optional views are null-checked because not every layout contains
 * them.
 */
package com.tortelin.trainer.assistant.adapter;

import android.view.View;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.IndexMenuItem;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceUsageInfo;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SizeFormatUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

public class MineMenuAdapter extends BaseQuickAdapter<IndexMenuItem, BaseViewHolder> {
    /**
     * Stays true for the second and third constructors, so those shapes always paint the
     * background; only the first constructor can turn it off.
     */
    boolean isGrid = true;
    boolean isList = false;
    /**
     * Set only by the first constructor. When it is null, the storage row hides its value and
     * progress views like any other row.
     */
    CloudSpaceUsageInfo cloudSpaceUsageInfo;

    boolean isCertified;

    public boolean isCertified() {
        return isCertified;
    }

    /**
     * Rebinds every row so the certification mark on the task entry reflects the new value.
     */
    public void setCertified(boolean certified) {
        isCertified = certified;
        notifyDataSetChanged();
    }

    public MineMenuAdapter(List<IndexMenuItem> data, boolean isGrid, CloudSpaceUsageInfo info) {
        super(R.layout.index_menu_background_mine_child_item, data);
        this.isGrid = isGrid;
        cloudSpaceUsageInfo = info;
    }

    /**
     * List mode uses index_menu_item_2 with 8dp corners. Rows with a description show a title and
     * a description instead of a single title.
     */
    public MineMenuAdapter(boolean isList, List<IndexMenuItem> data) {
        super(R.layout.index_menu_item_2, data);
        this.isList = isList;
    }

    /**
     * Plain tile mode, with isGrid true and isList false.
     */
    public MineMenuAdapter(List<IndexMenuItem> data) {
        super(R.layout.index_menu_item_3, data);
    }

    /**
     * Returns a new two-item list on each call.
     */
    public static List<IndexMenuItem> initClubSetting() {
        List<IndexMenuItem> basicSetting = new ArrayList<>();
        basicSetting.add(new IndexMenuItem(R.string.personality_setting, R.color.colorPurple, R.mipmap.ic_menu_person_setting, 0, true));
        basicSetting.add(new IndexMenuItem(R.string.poster_template, R.color.colorGreen, R.mipmap.ic_poster_menu, 0, true));
        return basicSetting;
    }


    /**
     * Builds the feature menu fresh on each call. It holds twelve fixed entries, plus the
     * schedule_event entry inserted before sale_setting only when the hide-repetition setting is
     * off; every later position shifts by one when it is present.
     */
    public static List<IndexMenuItem> initFeatureSetting() {
        List<IndexMenuItem> featureSetting = new ArrayList<>();

        featureSetting.add(new IndexMenuItem(R.string.course_template, R.string.course_template_hint, R.color.color4, R.mipmap.ic_course_template, 0));
        // 训练模板模板
        featureSetting.add(new IndexMenuItem(R.string.train_template, R.color.colorPurple, R.mipmap.ic_menu_train_template, 0, true));
        // 训练方案
        featureSetting.add(new IndexMenuItem(R.string.train_plan_setting, R.color.colorGreen, R.mipmap.ic_menu_train_plan_setting, 0, true));
        // 训练设置
        featureSetting.add(new IndexMenuItem(R.string.setting_training_2, R.color.colorYellow2, R.mipmap.ic_menu_training_setting, 0));
        // 动作库

        featureSetting.add(new IndexMenuItem(R.string.action_list, R.color.colorOrange, R.mipmap.ic_menu_aciton_list, 0, true));
        //问卷管理
        featureSetting.add(new IndexMenuItem(R.string.questionnaire_manage, R.color.color4, R.mipmap.ic_menu_questionnaire_3, 0, true));
        //文件共享
        featureSetting.add(new IndexMenuItem(R.string.share_file_manage, R.color.colorOrange4, R.mipmap.ic_menu_share_file, 0, true));
        //体态分析配置
        featureSetting.add(new IndexMenuItem(R.string.posture_setting, R.color.colorPurple, R.mipmap.ic_menu_posture_setting, 0, true));
        // 报告设置
        featureSetting.add(new IndexMenuItem(R.string.report_setting, R.color.color4, R.mipmap.ic_team_info, 0));
        // 训练课程模版
        featureSetting.add(new IndexMenuItem(R.string.train_programme, R.color.colorGreen, R.mipmap.ic_train_programme_menu, 0, true));


        // 重复日程
        if (!UserInfoManager.getInstance().getSetting().getHideBcRepetition()) {
            featureSetting.add(new IndexMenuItem(R.string.schedule_event, R.color.colorPurple, R.mipmap.ic_questionnaire, 0));
        }
        // 设置销售课程
        featureSetting.add(new IndexMenuItem(R.string.sale_setting, R.color.color4, R.mipmap.ic_menu_course_sale_setting, 0, true));

        // 学员设置
        featureSetting.add(new IndexMenuItem(R.string.trainee_setting, R.color.colorYellow2, R.mipmap.ic_trainee_setting, 0, true));
        return featureSetting;
    }


    /**
     * The team menu varies with capacity. Above 1 it holds team_manage, manage_group unless the
     * same hide-repetition setting is on, and bind_saas at the very end; otherwise it holds
     * person_team_manage in that slot. Capacity and settings are read again on each call.
     */
    public static List<IndexMenuItem> initTeamSetting() {
        List<IndexMenuItem> teamSetting = new ArrayList<>();
        teamSetting.add(new IndexMenuItem(R.string.team_info_2, R.color.color4, R.mipmap.ic_team_manage, 0));
        // 容量大于1时显示多机构管理，否则显示个人机构管理
        if (UserInfoManager.getInstance().getCapacity() > 1) {
            // 机构（多机构）管理
            teamSetting.add(new IndexMenuItem(R.string.team_manage, R.string.team_manage_detail_hint, R.color.colorPurple, R.mipmap.ic_menu_team_manage, 0, true));
            // 小组管理
            if (!UserInfoManager.getInstance().getSetting().getHideBcRepetition()) {
                teamSetting.add(new IndexMenuItem(R.string.manage_group, R.color.colorYellow2, R.mipmap.ic_manage_group, 0));
            }
        } else {
            // 个人机构（单机构）管理
            teamSetting.add(new IndexMenuItem(R.string.person_team_manage, R.color.colorPurple, R.mipmap.ic_menu_team_manage, 0, true));
        }
        teamSetting.add(new IndexMenuItem(R.string.trainee_resource_2, R.color.colorYellow2, R.mipmap.ic_menu_trainee_resource, 0, true));
        // 设备权限
        teamSetting.add(new IndexMenuItem(R.string.device_permission, R.color.colorOrange, R.mipmap.ic_menu_phone, 0, true));
        // 工作台菜单设置
        teamSetting.add(new IndexMenuItem(R.string.index_menu_setting, R.string.index_menu_setting_detail, R.color.colorPurple, R.mipmap.ic_menu_train_template, 0, true));
        // 顾问/会员详情-金刚区设置
        teamSetting.add(new IndexMenuItem(R.string.trainee_detail_menu_setting, R.string.trainee_detail_menu_setting_detail, R.color.color4, R.mipmap.ic_course_template, 0));
        // 动作设置
        teamSetting.add(new IndexMenuItem(R.string.action_setting, R.color.colorOrange, R.mipmap.ic_menu_aciton_list, 0, true));
        if (UserInfoManager.getInstance().getCapacity() > 1) {
            // 机构SaaS绑定
            teamSetting.add(new IndexMenuItem(R.string.bind_saas, R.color.colorGreen, R.mipmap.ic_bind_saas, 0));
        }

        return teamSetting;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexMenuItem item) {

        // The corner radius is 8dp in list mode and 14dp otherwise, converted to pixels; the fill
        // is the item's color resource.
        if (isGrid) {
            helper.getView(R.id.v_bg).setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(DensityUtils.dip2px(mContext, isList ? 8 : 14))
                    .setSolidColor(mContext.getResources().getColor(item.getBgColor()))
                    .build());
        }
        // Smaller items use iv_2 and hide iv. Other items show iv and hide iv_2 where the layout
        // has that view.
        if (item.isSmaller()) {
            helper.setImageResource(R.id.iv_2, item.getImgResId());
            helper.setVisible(R.id.iv, false);
            helper.setVisible(R.id.iv_2, true);
        } else {
            helper.setImageResource(R.id.iv, item.getImgResId());
            helper.setVisible(R.id.iv, true);
            if (helper.getView(R.id.iv_2) != null) {
                helper.setVisible(R.id.iv_2, false);
            }
        }
        String content = mContext.getResources().getString(item.getTitle());
        // A desc of 0 means there is no description resource, and the row then shows only
        // tv_title_2. Otherwise tv_title and tv_desc are shown together.
        if (isList) {
            if (item.getDesc() == 0) {
                helper.setVisible(R.id.tv_title, false);
                helper.setVisible(R.id.tv_desc, false);
                helper.setVisible(R.id.tv_title_2, true);
                helper.setText(R.id.tv_title_2, mContext.getResources().getString(item.getTitle()));
            } else {
                helper.setVisible(R.id.tv_title, true);
                helper.setVisible(R.id.tv_desc, true);
                helper.setVisible(R.id.tv_title_2, false);
                helper.setText(R.id.tv_title, mContext.getResources().getString(item.getTitle()));
                helper.setText(R.id.tv_desc, mContext.getResources().getString(item.getDesc()));
            }
        } else {
            helper.setText(R.id.tv, content);
        }

        TextView tvValue = helper.getView(R.id.tv_value);
        ProgressView view = helper.getView(R.id.pv_progress);
        // The storage row is recognized by its resolved title containing the literal text 云存储, so
        // it matches only when that text appears in the current locale's string. It also needs the
        // usage info that only the first constructor supplies.
        if (content.contains("云存储") && this.cloudSpaceUsageInfo != null) {
            tvValue = helper.getView(R.id.tv_value);
            ProgressView progressView = helper.getView(R.id.pv_progress);
            if (tvValue != null && progressView != null) {
                tvValue.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.VISIBLE);
                long total = cloudSpaceUsageInfo.getTotal();
                long used = cloudSpaceUsageInfo.getUsed();

                SizeFormatUtils.SizeText usedSize = SizeFormatUtils.formatSize(used);
                SizeFormatUtils.SizeText totalSize = SizeFormatUtils.formatSize(total);

                // Over quota needs a positive total, so a total of 0 never turns red. With used 6
                // and total 5, the used figure and the bar turn red; with used 4 and total 5, they
                // keep the normal colors.
                boolean isOver = total > 0 && used > total;
                tvValue.setText(usedSize.value + usedSize.unit + "/" + totalSize.value + totalSize.unit);
                // This span replaces the plain text set just before it and colors only the used
                // part when over quota.
                tvValue.setText(new SpanUtils()
                        .append(usedSize.value + usedSize.unit)
                        .setForegroundColor(mContext.getResources().getColor(isOver ? R.color.colorRed : R.color.colorFont52))
                        .append("/" + totalSize.value + totalSize.unit)
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorFont52))
                        .create());
                progressView.setProgressColor(mContext.getResources().getColor(isOver ? R.color.colorRed : R.color.colorBlue23));
                progressView.setValue(used, total);
            }
        } else {

            // Rows are recycled, so the storage views are hidden explicitly on every other row and
            // whenever usage info is absent.
            if (tvValue != null) {
                tvValue.setVisibility(View.GONE);
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        TextView tvNewVersion = helper.getView(R.id.tv_new_version);
        if (tvNewVersion != null) {
            // The badge shows only on the new_version entry, and only while PreferUtils reports
            // the visitor hint as shown; it is hidden on all other rows.
            if (item.getTitle() == R.string.new_version) {
                tvNewVersion.setVisibility(PreferUtils.getShowVisitorHint() ? View.VISIBLE : View.GONE);

            } else {
                tvNewVersion.setVisibility(View.GONE);
            }
        }


        // The task entry is matched by its literal resolved title 我的任务, and it shows the
        // tv_certified mark while isCertified is false.
        if (content.equals("我的任务")) {
            helper.setVisible(R.id.tv_certified, !isCertified);
        } else {
            TextView certified = helper.getView(R.id.tv_certified);
            if (certified != null) {
                certified.setVisibility(View.GONE);
            }
        }

    }


}
