/*
 * Shows a trainee's training programmes in a refreshable list and lets the user pick one or delete
 * one. A pick is reported as a SelectTrainProgrammeEvent on EventBus, and then the screen
 * finishes. setRootView binds the views, initData reads the trainee id, wires up the adapter and
 * starts the first load, and initWidget sets up the toolbar and the refresh listener. Tapping a
 * row either posts the programme's target at once or first fetches the programme detail, so that
 * an existing course quotation can be offered for import. The toolbar menu posts an event built
 * from nulls to report that nothing was chosen.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.TrainProgrammeListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgramme;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeDetail;
import com.tortelin.trainer.assistant.events.coursePlan.SelectTrainProgrammeEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.ui.train.trainPlanManage.TrainPlanManageActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTrainProgrammeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Opens this screen through the caller's showActivity, so aty must be a BaseActivity or the
     * cast throws. putLong unboxes traineeId, so a null id throws NullPointerException.
     */
    public static void getNewInstance(Activity aty, Long traineeId){
        Bundle data = new Bundle() ;
        data.putLong("traineeId",traineeId);
        ((BaseActivity)(aty)).showActivity(aty, SelectTrainProgrammeActivity.class,data);
    }

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout el;
    private BaseRefreshRecyclerviewBinding binding;

    List<TrainProgramme> trainProgrammes;
    TrainProgrammeListAdapter adapter ;
    /**
     * Stays null when the screen starts without extras. When extras exist but lack the key,
     * Bundle.getLong yields 0.
     */
    Long traineeId;



    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        el = binding.el;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle data = getIntent().getExtras() ;
        if (data!=null) {
            traineeId = data.getLong("traineeId");
        }

        // The adapter starts empty and is filled by getTrainProgrammeList. It must exist before
        // the click listener below reads items from it.
        adapter = new TrainProgrammeListAdapter(null,true);
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on the row body selects the programme. Every other child click the
                // adapter reports deletes that row.
                if(view.getId() == R.id.ll_item) {
                    Long id = SelectTrainProgrammeActivity.this.adapter.getItem(position).getId();
                    // When a TrainPlanManageActivity is on the activity stack, the list item's own
                    // target is posted with no quotation and no detail request is made. Otherwise
                    // the detail is fetched so the import prompt can be offered.
                    if(KJActivityStack.create().findActivity(TrainPlanManageActivity.class) != null) {
                        EventBus.getDefault().post(new SelectTrainProgrammeEvent(id, SelectTrainProgrammeActivity.this.adapter.getItem(position).getTarget(), null));
                        aty.finish();
                    }else {
                        getProgrammeDetail(id);
                    }
                }else {
                    delete(position);
                }
            }
        });
        getTrainProgrammeList();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        super.pageTitle = "选择训练方案";
        toolbar.setBlackTheme();
        toolbar.setLeftIcon(R.mipmap.ic_delete_white_3);
        toolbar.getToolbar().setTitle("训练方案");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Returns to the caller with both event values null and closes this screen.
        toolbar.setMenu(R.menu.no_choose_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                EventBus.getDefault().post(new SelectTrainProgrammeEvent(null,null));
                aty.finish();
                return false;
            }
        });
        srfList.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        getTrainProgrammeList();
    }

    private void getTrainProgrammeList(){
        // The spinner is switched on here and off in onFinish, which runs on success and on
        // failure alike.
        srfList.setRefreshing(true);
        TrainProgrammeRequest.getInstance().getTrainProgrammeList(aty, traineeId, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A response that arrives when the view field is unset is ignored.
                if (rvList == null) {
                    return;
                }
                trainProgrammes = JsonUtils.listObject(result,new TypeToken<List<TrainProgramme>>(){}.getType());
                // A null parse result leaves the previous list on screen. onFinish still updates
                // the empty layout from whatever the adapter holds.
                if (trainProgrammes != null) {
                    adapter.setNewData(trainProgrammes);
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                if(srfList!=null) {
                    srfList.setRefreshing(false);
                }
                setNoDataUI(el, adapter.getData());
            }
        });
    }

    public void delete(int pos){
        showProgressDialog();
        // The id at pos is kept. When the response arrives, the item with that id is removed
        // from wherever it sits at that time.
        final Long id = adapter.getItem(pos).getId();
        TrainProgrammeRequest.getInstance().deleteProgramme(aty, id, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (rvList == null) {
                    return;
                }
                ViewInject.toast(getString(R.string.delete_success));
                List<TrainProgramme> data = adapter.getData();
                // Only the first matching id is removed. If a refresh has already dropped the
                // item, nothing is removed.
                for (int i = 0; i < data.size(); i++) {
                    if (id.equals(data.get(i).getId())) {
                        adapter.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * 索取训练方案详情，提取目标
     */
    private void getProgrammeDetail(final Long trainProgrammeId) {
        showProgressDialog();
        TrainProgrammeRequest.getInstance().getTrainProgramme(aty, trainProgrammeId, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Stops when the activity is gone or finishing, so no dialog is shown and finish
                // is not called a second time.
                if (aty == null||aty.isFinishing()) {
                    return;
                }
                final TrainProgrammeDetail trainProgrammeDetail = JsonUtils.object(result, TrainProgrammeDetail.class);
                if (trainProgrammeDetail == null) {
                    return;
                }
                // The import prompt appears only when the detail has a quotation with at least one
                // course quotation. For example, two course quotations bring up the dialog, while
                // zero posts the target with a null quotation and closes the screen.
                // getCourseQuotations is expected to be non-null whenever a quotation exists.
                if (trainProgrammeDetail != null && trainProgrammeDetail.getTrainProgrammeQuotation() != null && trainProgrammeDetail.getTrainProgrammeQuotation().getCourseQuotations().size() > 0) {
                    // finish(String) posts the quotation together with the target, and finish(int)
                    // posts only the target. Both paths close the screen.
                    UIHelper.create().getHintDialog(aty, "提示", "该方案已有课程规划，是否导入？", "导入", "不导入", new CallBack() {
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            EventBus.getDefault().post(new SelectTrainProgrammeEvent(trainProgrammeId,
                                    trainProgrammeDetail.getTrainProgramme().getTarget(), trainProgrammeDetail.getTrainProgrammeQuotation()));
                            aty.finish();
                        }

                        @Override
                        public void finish(int which) {
                            super.finish(which);
                            EventBus.getDefault().post(new SelectTrainProgrammeEvent(trainProgrammeId,
                                    trainProgrammeDetail.getTrainProgramme().getTarget(), null));
                            aty.finish();
                        }
                    });
                } else {
                    EventBus.getDefault().post(new SelectTrainProgrammeEvent(trainProgrammeId, trainProgrammeDetail.getTrainProgramme().getTarget(), null));
                    aty.finish();
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }
}
