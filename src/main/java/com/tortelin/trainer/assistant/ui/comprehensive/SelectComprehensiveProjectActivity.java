/*
 * Shows a checklist of five assessment types for one trainee, restores the last saved selection
 * and, on start, opens the next assessment screen with the checked items. initData builds the item
 * list and adapter, reapplies the saved selection from the local config, then reloads the trainee
 * from the server. The start button in initWidget reads that adapter, so initData must have run
 * before it is tapped. The trainee object is shared by the history menu, the start button and the
 * reload callback, which swaps in the server copy when it arrives.
 */
package com.tortelin.trainer.assistant.ui.comprehensive;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.test.TestProjectListAdapter;
import com.tortelin.trainer.assistant.databinding.ComprehensiveListBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.domain.test.SelectTestItem;
import com.tortelin.trainer.assistant.enums.TestProjectType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection is kept in the adapter's items; localConfig holds it across visits as a single
 * value read by setSelect and written by getSelect.
 */
public class SelectComprehensiveProjectActivity extends BaseActivity {
    private ComprehensiveListBinding binding;
    LocalConfig localConfig;
    ClubTraineeInfo clubTraineeInfo;
    TestProjectListAdapter mAdapter;
    List<SelectTestItem> datas = new ArrayList<>();

    /**
     * Passes the trainee as a Parcelable under "clubTraineeInfo", the key initData reads back; the
     * caller must be a BaseActivity or the cast fails.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) activity).showActivity(activity, SelectComprehensiveProjectActivity.class, bundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setTitle(R.string.test_evaluation);
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        binding.toolbar.setLeftListener(v -> {
            aty.finish();
        });
        binding.toolbar.setMenu(R.menu.history_menu_2, item -> {
            ComprehensiveDataListActivity.getNewInstance(aty, clubTraineeInfo);
            return false;
        });
        binding.tvStart.setOnClickListener(v -> {
            // An empty selection shows an error toast and stays on this screen without saving
            // anything.
            if (mAdapter.getSelectData().size() == 0) {
                ViewInject.toastError("请选择评估项目");
                return;
            }
            //如果选择了体型评估，则优先体型评估
            if (mAdapter.getItem(0).isSelect()) {
                ComprehensiveBaseInfoActivity.getNewInstance(aty, clubTraineeInfo, mAdapter.getSelectData());
            } else {
                ComprehensiveIndexActivity.getNewInstance(aty, clubTraineeInfo, mAdapter.getSelectData());
            }
            // Saved only after a valid start, so the next visit restores this selection; leaving
            // by the back arrow keeps the previous one.
            localConfig.setComprehensiveSelectStr(mAdapter.getSelect());
            PreferUtils.setLocalConfig(localConfig);
            finish();
        });
    }

    @Override
    public void initData() {
        super.initData();
        localConfig = PreferUtils.getLocalConfig();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }
        // Order matters: the start button treats position 0 as the body test. All items start
        // unchecked before the saved selection is applied.
        datas.add(new SelectTestItem(R.mipmap.ic_test_body, R.string.body_test, false, TestProjectType.Body.value()));
        datas.add(new SelectTestItem(R.mipmap.ic_test_static, R.string.static_evaluate, false, TestProjectType.Static.value()));
        datas.add(new SelectTestItem(R.mipmap.ic_test_dynamic, R.string.dynamic_evaluate, false, TestProjectType.Dynamic.value()));
        datas.add(new SelectTestItem(R.mipmap.ic_test_physical, R.string.physical_fitness_assessment, false, TestProjectType.Physical.value()));
        datas.add(new SelectTestItem(R.mipmap.ic_test_fms, R.string.fms_evaluate, false, TestProjectType.Fms.value()));

        mAdapter = new TestProjectListAdapter(datas);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Toggles the tapped item in place; the full notify redraws every row's check state.
            mAdapter.getItem(position).setSelect(!mAdapter.getItem(position).isSelect());
            mAdapter.notifyDataSetChanged();
        });
        // Applied after the list exists, so the saved value has items to mark.
        mAdapter.setSelect(localConfig.getComprehensiveSelectStr());
        getTraineeInfo();
    }

    private void getTraineeInfo() {
        showProgressDialog();
        // Uses clubTraineeInfo.getId(), so the activity must be started through getNewInstance
        // with a trainee in the extras.
        TraineeRequest.getInstance().getClubTraineeInfo(aty, UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();

            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // A missing toolbar binding means the view is gone, so the response is ignored.
                if (binding.toolbar == null) {
                    return;
                }

                // Replaces the trainee passed in with the server copy, which later history and
                // start taps then use; a tap before the reply still uses the passed-in object.
                clubTraineeInfo = JsonUtils.object(data, ClubTraineeInfo.class);
            }
        });
    }

    @Override
    public void setRootView() {
        binding = ComprehensiveListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
