/*
 * Renders the personal-center menu as groups, each bound to a nested vertical list of
 * MineMenuAdapter items. The static builders produce two untitled groups, and the second gains a
 * new-version entry when the upgrade info held on IndexActivityV3 applies to the current club.
 * Cloud usage and certification state live on this adapter. Their setters refresh every row, so
 * each bind passes the latest values into a fresh child adapter, and taps are forwarded as the
 * item's title through the CallBack.
 */
package com.tortelin.trainer.assistant.adapter.index;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.MineMenuAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.AppUpgradeInfo;
import com.tortelin.trainer.assistant.domain.IndexMenuItem;
import com.tortelin.trainer.assistant.domain.index.ListMenuV3;
import com.tortelin.trainer.assistant.domain.space.CloudSpaceUsageInfo;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ListMenuMineAdapterV3 extends BaseItemDraggableAdapter<ListMenuV3, BaseViewHolder> {

    CallBack callBack;
    /**
     * Null until setCloudSpaceUsageInfo is called; passed as is to every child adapter.
     */
    CloudSpaceUsageInfo cloudSpaceUsageInfo;
    boolean isCertified;

    public ListMenuMineAdapterV3(List<ListMenuV3> data, CallBack callBack) {
        super(R.layout.index_menu_background_mine_parent_item, data);
        this.callBack = callBack;
    }

    public static List<IndexMenuItem> initData1() {
        List<IndexMenuItem> menus = new ArrayList<>();
        menus.add(new IndexMenuItem(R.string.cloud_space, R.mipmap.ic_cloud_space, 0));
        menus.add(new IndexMenuItem(R.string.mine_task, R.mipmap.ic_task, 0));
        menus.add(new IndexMenuItem(R.string.coupon, R.mipmap.ic_coupon_2, 0));
        menus.add(new IndexMenuItem(R.string.mine_integral, R.mipmap.ic_integral_2, 0));
        menus.add(new IndexMenuItem(R.string.score_shop, R.mipmap.ic_score_shop, 0));
        return menus;
    }

    /**
     * The new-version entry is inserted before the settings entry, so settings stays last.
     */
    public static List<IndexMenuItem> initData2() {
        List<IndexMenuItem> menus = new ArrayList<>();
        menus.add(new IndexMenuItem(R.string.help, R.mipmap.ic_help_2, 0));
        menus.add(new IndexMenuItem(R.string.upgrade, R.mipmap.ic_upgrade_2, 0));
        menus.add(new IndexMenuItem(R.string.feedback, R.mipmap.ic_feedback_2, 0));
        AppUpgradeInfo appUpgradeInfo = IndexActivityV3.appUpgradeInfo;
        if (appUpgradeInfo != null) {
            // An empty gray list means the release applies to every club; otherwise the current
            // club id must be in it. With no upgrade info the group has four items, and five when
            // the entry is added.
            if (appUpgradeInfo.getGrayClubIds().size() == 0 || appUpgradeInfo.getGrayClubIds().contains(UserInfoManager.getInstance().getClubId())) {
                menus.add(new IndexMenuItem(R.string.new_version, R.mipmap.ic_v2_new_version, 0));
            }
        }
        menus.add(new IndexMenuItem(R.string.setting, R.mipmap.ic_setting_6, 0));
        return menus;
    }

    /**
     * Both groups are untitled, and this adapter's convert never reads the title.
     */
    public static List<ListMenuV3> initMineData() {
        List<ListMenuV3> menus = new ArrayList<>();
        menus.add(new ListMenuV3("", initData1()));
        menus.add(new ListMenuV3("", initData2()));
        return menus;
    }

    public CloudSpaceUsageInfo getCloudSpaceUsageInfo() {
        return cloudSpaceUsageInfo;
    }

    public boolean isCertified() {
        return isCertified;
    }

    /**
     * Triggers a full rebind so convert pushes the new flag into each row's child adapter.
     */
    public void setCertified(boolean certified) {
        this.isCertified = certified;
        notifyDataSetChanged();
    }

    public void setCloudSpaceUsageInfo(CloudSpaceUsageInfo cloudSpaceUsageInfo) {
        this.cloudSpaceUsageInfo = cloudSpaceUsageInfo;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ListMenuV3 item) {
        // A new child adapter per bind captures the current cloudSpaceUsageInfo, which is why the
        // setters rebind everything rather than update existing children.
        MineMenuAdapter mMenuAdapter = new MineMenuAdapter(item.getMenus(), false, cloudSpaceUsageInfo);
        RecyclerView rv = helper.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(mMenuAdapter);
        mMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (callBack != null) {
                    callBack.finish(mMenuAdapter.getItem(position).getTitle());
                }
            }
        });
        // Applied after the adapter is attached, using the value current at bind time.
        mMenuAdapter.setCertified(isCertified);
    }
}
