/*
 * Shows a per-trainer patrol summary for the team over a date range. It loads today on open and
 * reloads whenever the range view reports a new selection; each load replaces the adapter's rows
 * with the parsed JSON list. Tapping a row opens that trainer's history with the trainer id and
 * the dates the picker currently holds.
 */
package com.tortelin.trainer.assistant.ui.patrol;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.adapter.patrol.PatrolTeamHistoryAdapter;
import com.tortelin.trainer.assistant.databinding.PatrolTeamHistoryBinding;
import com.tortelin.trainer.assistant.domain.patrol.ClubPatrolSummary4Trainer;
import com.tortelin.trainer.assistant.domain.patrol.PatrolEventSearch;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PatrolRequest;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.SelectDateRangeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PatrolTeamHistoryActivity extends BaseActivity {

    private PatrolTeamHistoryBinding binding;
    CustomToolBar toolbar;
    SelectDateRangeView sdrv;
    RecyclerView rvList;
    PatrolTeamHistoryAdapter patrolTeamHistoryAdapter;
    List<ClubPatrolSummary4Trainer> clubPatrolSummary4TrainerList = new ArrayList<>();

    /**
     * Shows a dialog and requests the report for the range. onFinish dismisses the dialog, so it
     * closes on success and failure alike.
     */
    private void getData(String startDate, String endDate) {
        showProgressDialog();
        PatrolRequest.getInstance().getPatrolServiceTeamReport(aty, startDate, endDate, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Stops if the list view field is gone by the time the response arrives.
                if (rvList == null) {
                    return;
                }
                // Parses the body into a new list and gives it to setNewData, so rows are
                // replaced, not appended. The field now points at that new list.
                clubPatrolSummary4TrainerList = JsonUtils.<ClubPatrolSummary4Trainer>listObject(t, new TypeToken<List<ClubPatrolSummary4Trainer>>() {
                }.getType());
                patrolTeamHistoryAdapter.setNewData(clubPatrolSummary4TrainerList);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getToolbar().setTitle("团队巡场");
        toolbar.setBlackTheme();
        // The title is read back from the toolbar after being set, so it matches the displayed
        // text.
        pageTitle=toolbar.getToolbar().getTitle().toString();
        sdrv.setSelectDateListener(new SelectDateRangeView.SelectDateListener() {
            @Override
            public void selectDate(String startDate, String endDate) {
                getData(startDate, endDate);
            }
        });
        patrolTeamHistoryAdapter = new PatrolTeamHistoryAdapter(clubPatrolSummary4TrainerList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(patrolTeamHistoryAdapter);
        patrolTeamHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClubPatrolSummary4Trainer clubPatrolSummary4Trainer = patrolTeamHistoryAdapter.getData().get(position);
                PatrolEventSearch patrolEventSearch = new PatrolEventSearch();
                patrolEventSearch.setTrainerId(clubPatrolSummary4Trainer.getId());
                // Dates are read from the picker at tap time, not from the last request.
                patrolEventSearch.setStartDate(sdrv.getStartDate());
                patrolEventSearch.setEndDate(sdrv.getEndDate());
                PatrolTrainerHistoryActivity.getNewInstance(aty, patrolEventSearch);
            }
        });
        // The first load covers a single day: start and end are both today as yyyy-MM-dd.
        getData(DateUtils.getNowTime("yyyy-MM-dd"), DateUtils.getNowTime("yyyy-MM-dd"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        binding = PatrolTeamHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        sdrv = binding.sdrv;
        rvList = binding.rvList;
    }


}
