/*
 * Home screen for a trainer in a managing role: it shows the signed-in trainer's photo, name,
 * current region and a clock, plus a menu whose entries depend on the trainer's authority in the
 * selected region. initData fills the header from UserInfoManager, collects the region names into
 * superRegions and registers on EventBus so each UpdateTimeEvent refreshes the clock until
 * onDestroy unregisters. initWidget builds the menu for the first region, and tapping the centre
 * area opens a single-choice region picker whose callback stores the chosen index, renames the
 * header and rebuilds the menu. Menu items open Weex pages, and the change buttons close this
 * screen.
 */
package com.tortelin.trainer.assistant.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.IndexMenuAdapter2;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.IndexManageAreaBinding;
import com.tortelin.trainer.assistant.domain.RegionInfo;
import com.tortelin.trainer.assistant.enums.RegionTrainerType;
import com.tortelin.trainer.assistant.events.UpdateTimeEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.SelectSingleActivity;
import com.tortelin.trainer.assistant.ui.weex.WeexActivity;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndexManageAreaActivity extends BaseActivity {
    ImageTextView itvHead;
    TextView tvName;
    TextView tvClubName;
    TextView tvTime;
    TextView tvDate;
    RecyclerView mRecyclerView;
    IndexMenuAdapter2 mAdapter;
    ImageView ivArrow;
    /**
     * selectPos indexes both the trainer's region list and superRegions, which keep the same order
     * because superRegions is filled by iterating that list; it starts at 0 to match the first
     * region shown at start-up.
     */
    int selectPos = 0;
    List<String> superRegions = new ArrayList<>();

    /**
     * The time uses a 24-hour hours:minutes pattern, for example 14:05, and the date line is month
     * and day with Chinese month/day characters followed by the weekday from DateUtils.getWeek.
     */
    private void setDate() {
        tvTime.setText(DateUtils.timestamp2Str(System.currentTimeMillis(), "HH:mm"));
        tvDate.setText(DateUtils.timestamp2Str(System.currentTimeMillis(), "MM月dd日") + " " + DateUtils.getWeek());
    }

    @Override
    public void initData() {
        super.initData();
        // This registration is undone in onDestroy, which also runs when the catch below finishes
        // the activity.
        EventBus.getDefault().register(IndexManageAreaActivity.this);
        // A missing user or trainer, or an empty region list (get(0) then throws
        // IndexOutOfBoundsException), lands in the catch and closes the screen instead of showing
        // a partly filled header.
        try {
            itvHead.setImage(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto(),
                    UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
            tvName.setText(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
            tvClubName.setText(UserInfoManager.getInstance().getUserInfo().getTrainer().getSuperRegions().get(0).getRegionName());
            // The arrow signals that the region can be switched, so it shows only when there are
            // at least two regions.
            if (UserInfoManager.getInstance().getUserInfo().getTrainer().getSuperRegions().size() > 1) {
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                ivArrow.setVisibility(View.GONE);
            }
            for (RegionInfo info : UserInfoManager.getInstance().getUserInfo().getTrainer().getSuperRegions()) {
                superRegions.add(info.getRegionName());
            }
            setDate();
        }catch (Exception e){
            finish();
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Super admins and admins of the first region get the menu built from initData(4), and
        // every other authority type gets initData(5).
        if (UserInfoManager.getInstance().getUserInfo().getTrainer().getSuperRegions().get(0).getAuthType()== RegionTrainerType.SUPER_ADMIN.value()||
                UserInfoManager.getInstance().getUserInfo().getTrainer().getSuperRegions().get(0).getAuthType()== RegionTrainerType.ADMIN.value()) {
            mAdapter = new IndexMenuAdapter2(IndexMenuAdapter2.initData(4), false);
        } else {
            mAdapter = new IndexMenuAdapter2(IndexMenuAdapter2.initData(5), false);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(aty));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are matched by the string resource id of their title; any other title does
                // nothing on click.
                int title = mAdapter.getItem(position).getTitle();
                if (title == R.string.member_manage) {
                    WeexActivity.getNewInstance(aty,"https://app.example/weex/coachPad/manager.js");
                } else if (title == R.string.area_manage) {
                    WeexActivity.getNewInstance(aty,"https://app.example/weex/coachPad/regionManage.js");
                } else if (title == R.string.work_data) {
                    WeexActivity.getNewInstance(aty,"https://app.example/weex/coachPad/regionData.js");
                }
            }
        });
        binding.ivChange.setOnClickListener(this::onViewClicked);
        binding.tvChange.setOnClickListener(this::onViewClicked);
        binding.llCenter.setOnClickListener(this::onViewClicked);
    }

    private IndexManageAreaBinding binding;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(IndexManageAreaActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateTimeEvent event) {
        setDate();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_center) {
                // With no regions there is nothing to pick, so the picker is not opened.
                if(UserInfoManager.getInstance().getUserInfo().getTrainer().getSuperRegions().size()<=0)
                    return;
                SelectSingleActivity.getNewInstance(aty,superRegions,selectPos,"选择区域",true);
                // The picker reports back through a static callback field on SelectSingleActivity
                // that is replaced on every tap; finish(pos) indexes the trainer's region list
                // with pos, so pos must be a valid index into superRegions.
                SelectSingleActivity.callBack=new CallBack(){
                    @Override
                    public void finish(int pos) {
                        super.finish(pos);
                        selectPos=pos;
                        tvClubName.setText(UserInfoManager.getInstance().getUserInfo().getTrainer().getSuperRegions().get(selectPos).getRegionName());
                        // The same authority rule as initWidget is applied to the newly chosen
                        // region, and setNewData swaps the menu entries in place.
                        if (UserInfoManager.getInstance().getUserInfo().getTrainer().getSuperRegions().get(selectPos).getAuthType()== RegionTrainerType.SUPER_ADMIN.value()||
                                UserInfoManager.getInstance().getUserInfo().getTrainer().getSuperRegions().get(selectPos).getAuthType()== RegionTrainerType.ADMIN.value()) {
                            mAdapter.setNewData(IndexMenuAdapter2.initData(4));
                        } else {
                            mAdapter.setNewData(IndexMenuAdapter2.initData(5));
                        }
                    }
                };
        } else if (id == R.id.iv_change || id == R.id.tv_change) {
                // Both change controls simply close this screen and return to the previous one.
                aty.finish();
        }
    }

    @Override
    public void setRootView() {
        binding = IndexManageAreaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        itvHead = binding.itvHead;
        tvName = binding.tvName;
        tvClubName = binding.tvClubName;
        tvTime = binding.tvTime;
        tvDate = binding.tvDate;
        mRecyclerView = binding.rv;
        ivArrow = binding.ivArrow;
    }
}
