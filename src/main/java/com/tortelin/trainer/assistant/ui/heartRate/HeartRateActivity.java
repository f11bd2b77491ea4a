/*
 * Lists a trainee's resting heart rate records and lets the user add, open or delete them. The
 * trainee info and list position arrive through the launch Bundle and are passed on unchanged to
 * the add screen and the result screen. setRootView binds the views, initData reads the extras and
 * initWidget builds the adapter from them, so initWidget needs both to have run first. onResume,
 * and each flip of the "only mine" switch, reload the whole list through getData. Delete removes
 * one row locally after the server call succeeds, without a reload.
 */
package com.tortelin.trainer.assistant.ui.heartRate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.heartRate.HeartRateAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.PostureIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.heartRate.HeartRateRecord;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.HeartRateRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class HeartRateActivity extends BaseActivity {

    CustomToolBar toolbar;
    TabLayout mTabLayout;
    ImageView iv;
    TextView tvHint;
    LinearLayout llAdd;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    SwitchButton sbOnlyMine;
    View vOnlyMine;
    EmptyLayout mEmptyLayout;
    TextView tvDesc;

    /**
     * Created in initWidget with no data; its rows come only from setNewData in getData, or from
     * removal in delete.
     */
    HeartRateAdapter mAdapter;

    private ClubTraineeInfo clubTraineeInfo;

    /**
     * Replaced on every successful load, so it holds the most recent server response rather than
     * an accumulated list.
     */
    List<HeartRateRecord> heartRateRecords = new ArrayList<>();

    int traineePosition = 0;

    /**
     * The keys written here must match the ones initData reads back.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, int traineePosition) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        bundle.putInt("traineePosition", traineePosition);
        ((BaseActivity) aty).showActivity(aty, HeartRateActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extras are missing, clubTraineeInfo stays null and traineePosition stays 0.
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            traineePosition = bundle.getInt("traineePosition");
        }

    }

    private void setUI() {
        // A capacity of 1 hides the whole "only mine" row, not just the switch. Its stored
        // preference is still applied below.
        if (UserInfoManager.getInstance().getCapacity() == 1) {
            vOnlyMine.setVisibility(View.GONE);
        }
        // The switch is set before the listener is attached, so restoring the saved state does not
        // trigger an extra getData call.
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineHeartRate());
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved before getData runs, so the reload follows the preference
                // the user just picked.
                PreferUtils.setOnlyMineHeartRate(isChecked);
                getData();
            }
        });

        // The shared layout has a tab strip that this screen does not use.
        mTabLayout.setVisibility(View.GONE);

        ImageUtils.loadRes(R.mipmap.ic_dtpg, iv);
        tvHint.setText("添加静态心率");
        tvDesc.setText("较低的静态心率通常表示心脏和心血管更加健康");
        llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeartRateBaseInfoActivity.getNewInstance(aty, clubTraineeInfo, traineePosition);
            }
        });

    }

    @Override
    public void initWidget() {
        super.initWidget();
        setUI();

        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getToolbar().setTitle("静态心率");
        // Read back from the toolbar so pageTitle matches exactly what is shown.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        // Uses the trainee's sex from the extras, so clubTraineeInfo must already be set by
        // initData.
        mAdapter = new HeartRateAdapter(null,clubTraineeInfo.getSex());

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_item:

                        // Reopens the result screen from this row's stored rate and record time,
                        // passing the same true flag the add screen uses after saving.
                        HeartRateResultActivity.getNewInstance(aty, clubTraineeInfo,
                            mAdapter.getItem(position).getRestingHeartRate(), mAdapter.getItem(position).getRecordTime(), true,traineePosition);

                        break;
                    case R.id.tv_delete:
                        UIHelper.create().getHintDialog(aty, "提示", "确认删除该记录？", new CallBack() {
                            @Override
                            public void finish(String data) {
                                super.finish(data);
                                // Uses the position captured at click time, so the record id and
                                // the row removed on success both refer to that row.
                                delete(mAdapter.getItem(position).getId(), position);
                            }
                        });

                        break;
                }
            }
        });

    }

    private void delete(long id, int pos) {
        showProgressDialog();
        HeartRateRequest.getInstance().delete(aty, id, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                // Runs whether or not the call succeeded, so the empty view tracks whatever rows
                // remain in the adapter.
                setNoDataUI(mEmptyLayout,"","",mAdapter.getData());
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                ViewInject.toast("删除成功");
                // Removes only the local row; no reload follows, so the list stays in step with
                // the server only if the delete really succeeded there.
                mAdapter.remove(pos);
            }
        });
    }

    private void getData() {
        // Shows the refresh spinner while loading; onFinish clears it and updates the empty view.
        srfList.setRefreshing(true);
        HeartRateRequest.getInstance().getList(aty, clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The null checks on srfList and toolbar skip all UI work when those views are
                // unset.
                if (srfList != null) {
                    srfList.setRefreshing(false);
                    setNoDataUI(mEmptyLayout, mAdapter.getData());
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (toolbar == null) {
                    return;
                }
                // Parses the response body as a JSON array of records.
                heartRateRecords = (List<HeartRateRecord>) JsonUtils.object(data, new TypeToken<List<HeartRateRecord>>() {
                }.getType());

                mAdapter.setNewData(heartRateRecords);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up records added or changed on the screens this one
        // opens.
        getData();
    }

    private PostureIndexBinding binding;

    @Override
    public void setRootView() {

        // View binding replaces the field lookups; every view field above is assigned here and
        // must be set before setUI runs.
        binding = PostureIndexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        mTabLayout = binding.tl;
        iv = binding.iv;
        tvHint = binding.tvHint;
        llAdd = binding.llAdd;
        rvList = binding.rvList;
        srfList = binding.srfList;

        sbOnlyMine = binding.onlyMine.sbOnlyMine;
        vOnlyMine = binding.onlyMine.getRoot();

        mEmptyLayout = binding.el;
        tvDesc = binding.tvDesc;

    }
}
