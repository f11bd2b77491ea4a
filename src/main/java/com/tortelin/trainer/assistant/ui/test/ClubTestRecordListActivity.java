/*
 * Shows one trainee's saved records for one club test as a pull-to-refresh list, and lets the
 * trainer open, delete or add records. Every load goes through getList. It sends the trainee id,
 * the test id and the stored only-mine flag, replaces the adapter data on success, and ends by
 * stopping the spinner and updating the empty view. Reloads come from the swipe gesture, the
 * only-mine switch, and any RefreshRecordListEvent posted on the default EventBus. The activity
 * registers for that bus in initData and unregisters in onDestroy. A deleted row is removed
 * locally only after the server reports success.
 */
package com.tortelin.trainer.assistant.ui.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.test.ClubTestRecordListAdapter;
import com.tortelin.trainer.assistant.databinding.QuestionnaireHistoryListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.domain.test.ClubTest;
import com.tortelin.trainer.assistant.domain.test.TraineeTestRecordLight;
import com.tortelin.trainer.assistant.events.RefreshRecordListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubTestRequest;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewReportShareActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClubTestRecordListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ClubTraineeInfo clubTraineeInfo;

    ClubTest clubTest;

    ClubTestRecordListAdapter mAdapter;
    /**
     * Replaced as a whole by each successful load, and then handed to the adapter.
     */
    List<TraineeTestRecordLight> datas = new ArrayList<>();
    private QuestionnaireHistoryListBinding binding;

    /**
     * Loaded from PreferUtils in initWidget and holds the only-mine flag that getList sends, so it
     * must be assigned before the first getList call.
     */
    LocalConfig localConfig;

    /**
     * Both extras are stored under the keys that initData reads back. The caller must be a
     * BaseActivity, because the cast is unchecked.
     */
    public static void getNewInstance(Activity aty, ClubTraineeInfo clubTraineeInfo, ClubTest clubTest) {
        Bundle b = new Bundle();
        b.putParcelable("clubTraineeInfo", clubTraineeInfo);
        b.putParcelable("clubTest", clubTest);
        ((BaseActivity) aty).showActivity(aty, ClubTestRecordListActivity.class, b);
    }

    private void onViewClicked() {
        ClubTestAddActivity.getNewInstance(aty,clubTraineeInfo,clubTest);
    }

    @Override
    public void onRefresh() {
        getList();
    }


    /**
     * The item is captured before the request so that, on success, its position can be found again
     * with indexOf. A refresh may have replaced the list in the meantime. An index of -1 means the
     * row is already gone, so nothing is removed.
     */
    private void delete(int pos){
        final TraineeTestRecordLight item = mAdapter.getItem(pos);
        ClubTestRequest.getInstance().delete(aty, item.getRecordId(), new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the user has left the screen, so the adapter is
                // not touched in that case.
                if (isFinishing()) {
                    return;
                }

                int index = mAdapter.getData().indexOf(item);
                if (index >= 0) {
                    mAdapter.remove(index);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * Requests the records for the current trainee and test, filtered by the only-mine flag from
     * localConfig.
     */
    private void getList(){

        ClubTestRequest.getInstance().getRecordList(aty, clubTraineeInfo.getId(), clubTest.getTestId(),localConfig.isClubTestOnlyMine(), new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The whole list is replaced, not appended to; a failure leaves the previous rows
                // in place.
                datas = JsonUtils.arrayListObject(t, new TypeToken<List<TraineeTestRecordLight>>() {
                }.getType());
                mAdapter.setNewData(datas);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh spinner and shows or hides the empty view based on the
                // adapter's current data, whether or not this load replaced it.
                if (binding.srfList != null) {
                    binding.srfList.setRefreshing(false);
                }
                setNoDataUI(binding.el, mAdapter.getData());
            }


        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is set again on every start, and each call replaces the previous listener.
        binding.llAdd.setOnClickListener(v -> {
            onViewClicked();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so onEvent can reload the list only while
        // the activity exists.
        EventBus.getDefault().register(this);

        Bundle b = getIntent().getExtras();
        clubTraineeInfo = b.getParcelable("clubTraineeInfo");
        clubTest = b.getParcelable("clubTest");

    }

    @Override
    public void initWidget() {
        super.initWidget();


        binding.tvAdd.setText("添加" + clubTest.getTestName());
        binding.tvDesc.setText("添加" + clubTest.getTestName() + "后，可以更好的定制适合您的训练");

        ImageUtils.loadRes(R.mipmap.ic_custom_test_bg,binding.iv);

        // The adapter starts with no rows, which arrive from getList. The test name is passed for
        // the adapter's own use.
        mAdapter = new ClubTestRecordListAdapter(null,clubTest.getTestName());
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_item:
                        // The report URL carries the record id plus a view token that CipherUtils
                        // derives from that id. A second URL, built from the club id and the
                        // record id, is passed alongside, followed by the trainee id and the
                        // record id.
                        WebViewReportShareActivity.getNewInstance(aty,clubTest.getTestName(),
                                String.format(WebViewReportShareActivity.customTestEvaluateUrl,mAdapter.getItem(position).getRecordId(), CipherUtils.getViewRptToken(mAdapter.getItem(position).getRecordId())),
                                String.format(PostureRequest.getInstance().notifyCustomTestEvaluateUrl,UserInfoManager.getInstance().getClubId(), mAdapter.getItem(position).getRecordId()),
                                clubTraineeInfo.getId(), mAdapter.getItem(position).getRecordId());
                        break;
                    case R.id.tv_delete:
                        delete(position);
                        break;
                }
            }
        });

        CustomToolBar toolBar = binding.toolbar;
        toolBar.setTransparentTheme();
        toolBar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        toolBar.getToolbar().setTitle(clubTest.getTestName());


        binding.srfList.setOnRefreshListener(this);

        // A capacity of 1 hides the only-mine switch, but the stored flag is still read below and
        // sent with every load.
        if (UserInfoManager.getInstance().getCapacity() == 1){
            binding.onlyMine.getRoot().setVisibility(View.GONE);
        }

        // Must run before the getList call at the end of this method, because that call reads the
        // only-mine flag from this config.
        localConfig = PreferUtils.getLocalConfig();
        binding.onlyMine.sbOnlyMine.setChecked(localConfig.isClubTestOnlyMine());
        binding.onlyMine.sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved before the reload, so the reload and later visits to this
                // screen use it.
                localConfig.setClubTestOnlyMine(isChecked);
                PreferUtils.setLocalConfig(localConfig);
               getList();
            }
        });

        getList();

    }

    @Override
    public void setRootView() {
        binding = QuestionnaireHistoryListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any RefreshRecordListEvent on the default bus triggers a full reload. The event's contents
     * are not inspected.
     */
    @Subscribe
    public void onEvent(RefreshRecordListEvent event) {

        getList();
    }

}
