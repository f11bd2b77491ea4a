/*
 * Shows a sectioned, selectable list of trainers and returns the chosen set, either for a training
 * plan or for assigning a trainee's service trainers. initData reads the launch extras and builds
 * a creator entry from the logged-in trainer if none was passed, then loads the available
 * trainers. setTraineeSection rebuilds the shared trainerSections list from that response,
 * pre-marking anyone already in selectedTrainerLights. Row taps and SelectAllTrainerEvent flip
 * selected flags on the TrainerLight objects in those sections. On confirm, onViewClicked rebuilds
 * selectedTrainerLights from the sections, then either posts SelectTrainPlanTrainerEvent and
 * closes, or saves to the server first.
 */
package com.tortelin.trainer.assistant.ui.train.trainPlanManage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.adapter.train.TrainPlanTrainerAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.AvailableTrainer;
import com.tortelin.trainer.assistant.domain.TrainerLight;
import com.tortelin.trainer.assistant.domain.TrainerSection;
import com.tortelin.trainer.assistant.events.RefreshTrainerListEvent;
import com.tortelin.trainer.assistant.events.SelectAllTrainerEvent;
import com.tortelin.trainer.assistant.events.SelectTrainPlanTrainerEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 训练计划选择教练列表
 */
public class TrainPlanTrainerListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerview2Binding binding;
    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout mEmptyLayout;

    TrainPlanTrainerAdapter mAdapter;

    /**
     * Last parsed server response; setTraineeSection reads its service and other trainer lists.
     */
    AvailableTrainer availableTrainer;
    /**
     * Rows shown by the adapter: type 0 is the creator, type 1 a service trainer, type 2 another
     * trainer, plus header rows, which carry no TrainerLight.
     */
    List<TrainerSection> trainerSections = new ArrayList<>();

    /**
     * When an extras bundle is present, a missing trainPlanId reads as 0 and a missing traineeId
     * as -1; a trainPlanId of 0 is treated as a plan that has not been saved yet.
     */
    Long trainPlanId, traineeId;
    /**
     * Replaced in initData by the list passed at launch; onViewClicked clears and refills whatever
     * list this field then refers to.
     */
    List<TrainerLight> selectedTrainerLights = new ArrayList<>();//已选中的教练
    /**
     * Used as the type 0 row and to leave the creator out of the service trainer rows.
     */
    TrainerLight creatorTrainerLight;//创建者教练信息
    /**
     * 是否分配服务教练
     */
    boolean isAllocateServiceTrainer = false;


    /**
     * @param selectedTrainerLights 已选中的教练
     * @param creatorTrainerLight   创建者教练信息
     */
    public static void getNewInstance(Activity activity, Long traineeId, List<TrainerLight> selectedTrainerLights, Long trainPlanId, TrainerLight creatorTrainerLight) {
        // Training plan mode: service-trainer allocation is off.
        getNewInstance(activity, traineeId, selectedTrainerLights, trainPlanId, false, creatorTrainerLight);
    }

    /**
     * @param selectedTrainerLights  已选中的教练
     * @param isAllocateServiceTrainer 是否分配服务教练
     */
    public static void getNewInstance(Activity activity, Long traineeId, List<TrainerLight> selectedTrainerLights, boolean isAllocateServiceTrainer) {
        // Allocation mode: no plan id and no creator are passed, so initData builds the creator
        // from the logged-in trainer.
        getNewInstance(activity, traineeId, selectedTrainerLights, null, isAllocateServiceTrainer, null);
    }
    /**
     * @param selectedTrainerLights    已选中的教练
     * @param isAllocateServiceTrainer 是否分配服务教练
     * @param creatorTrainerLight          创建者教练信息
     */
    public static void getNewInstance(Activity activity, Long traineeId, List<TrainerLight> selectedTrainerLights, Long trainPlanId, boolean isAllocateServiceTrainer, TrainerLight creatorTrainerLight) {
        Bundle bundle = new Bundle();
        // Null ids are left out of the bundle so that the defaults in initData apply.
        if (trainPlanId != null) {
            bundle.putLong("trainPlanId", trainPlanId);
        }
        if (traineeId != null) {
            bundle.putLong("traineeId", traineeId);
        }
        if (creatorTrainerLight != null) {
            bundle.putParcelable("trainerLight", creatorTrainerLight);
        }
        bundle.putParcelableArrayList("selectedTrainerLights", (ArrayList) selectedTrainerLights);
        bundle.putBoolean("isAllocateServiceTrainer", isAllocateServiceTrainer);
        ((BaseActivity) activity).showActivity(activity, TrainPlanTrainerListActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        // Needed to receive SelectAllTrainerEvent; paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainPlanId = bundle.getLong("trainPlanId", 0L);
            traineeId = bundle.getLong("traineeId", -1L);
            selectedTrainerLights = bundle.getParcelableArrayList("selectedTrainerLights");
            isAllocateServiceTrainer = bundle.getBoolean("isAllocateServiceTrainer");
            creatorTrainerLight = bundle.getParcelable("trainerLight");
        }
        // Fallback creator taken from the current user's trainer id, name, photo and phone.
        if (creatorTrainerLight == null) {
            creatorTrainerLight = new TrainerLight();
            creatorTrainerLight.setTrainerId(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
            creatorTrainerLight.setTrainerName(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
            creatorTrainerLight.setTrainerPhoto(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto());
            creatorTrainerLight.setPhone(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhone());
        }
        // Starts empty; the rows arrive in the getTrainerList callback.
        mAdapter = new TrainPlanTrainerAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows ignore taps. A trainer row flips its own flag, and the select-all
                // state is then recomputed from the service rows.
                if (!mAdapter.getItem(position).isHeader) {
                    mAdapter.getItem(position).t.setSelected(!mAdapter.getItem(position).t.isSelected());
                    mAdapter.setSelectAll(isSelectAllServiceTrainer());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        // First load; pull to refresh calls the same request again.
        getTrainerList();

    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;

    }

    /**
     * 是否全选
     */
    private boolean isSelectAllServiceTrainer() {
        // Returns true only when every type 1 row is selected, and also when there are none. For
        // example, three service rows with one unselected return false.
        for (TrainerSection trainerSection : trainerSections) {
            if (trainerSection.getType() == 1 && !trainerSection.t.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps selectedTrainerLights to their ids in list order, keeping duplicates. The save calls
     * use it after onViewClicked has refilled the list.
     */
    public List<Long> getTrainerIds() {
        List<Long> trainerIds = new ArrayList<>();
        for (TrainerLight trainerLight : selectedTrainerLights) {
            trainerIds.add(trainerLight.getTrainerId());
        }
        return trainerIds;
    }

    public void getTrainerList() {
        // Sends traineeId and trainPlanId as stored, including the defaults -1 and 0.
        TraineeRequest.getInstance().getAvailableTrainers(aty, traineeId, trainPlanId, new HttpCallBack() {
            @Override
            public void onFinish() {
                // Stops the refresh indicator and hides the empty layout once the request ends.
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                emptyLayoutDismiss(mEmptyLayout);

            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                // The rows are rebuilt and select-all is computed before the new data is handed to
                // the adapter.
                availableTrainer = JsonUtils.object(responseInfo, AvailableTrainer.class);
                setTraineeSection();
                mAdapter.setSelectAll(isSelectAllServiceTrainer());
                mAdapter.setNewData(trainerSections);
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        srfList.setOnRefreshListener(this);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("选择教练");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Page title is the prefix plus the toolbar title set just above, so this must run after
        // setTitle.
        pageTitle = "训练计划" + toolbar.getToolbar().getTitle().toString();
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });
    }


    /**
     * Linear search comparing trainer ids with equals; an empty list gives false.
     */
    public boolean isSelected(Long trainerId, List<TrainerLight> mTrainerLights) {
        for (TrainerLight trainerLight : mTrainerLights) {
            if (trainerLight.getTrainerId().equals(trainerId)) {
                return true;
            }
        }
        return false;
    }

    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so this destroyed screen stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onEvent(SelectAllTrainerEvent event) {
        for (TrainerSection trainerSection : trainerSections) {
            // Only service trainer rows follow the event; the creator row and other trainers keep
            // their flags.
            if (!trainerSection.isHeader && trainerSection.getType() == 1) {
                trainerSection.t.setSelected(event.isSelectAll());
            }
        }
        mAdapter.setSelectAll(event.isSelectAll());
        mAdapter.setNewData(trainerSections);
    }

    @Override
    public void onRefresh() {
        getTrainerList();
    }

    public void onViewClicked() {
        selectedTrainerLights.clear();
        for (TrainerSection trainerSection : trainerSections) {
            // The creator row is always kept; the other rows are kept only when selected. For
            // example, creator, service A selected and other B unselected give [creator, A].
            if (!trainerSection.isHeader && (trainerSection.getType() == 0 || trainerSection.t.isSelected())) {
                selectedTrainerLights.add(trainerSection.t);
            }
        }
        // In allocation mode, a traineeId of 0 only hands the list back; any other id saves it to
        // the server.
        if (isAllocateServiceTrainer) {//分配服务教练
            if (traineeId.longValue() == 0L) {
                EventBus.getDefault().post(new SelectTrainPlanTrainerEvent(selectedTrainerLights));
                finish();
            } else {
                saveServiceTrainers();
            }
        } else {//其他
            // A non-zero trainPlanId means the plan already exists, so the selection is saved to
            // it; otherwise the list only goes back to the caller.
            if (trainPlanId != 0) {//训练计划已经保存过了
                save();
            } else {
                EventBus.getDefault().post(new SelectTrainPlanTrainerEvent(selectedTrainerLights));
                finish();
            }
        }
    }

    public void setTraineeSection() {
        trainerSections.clear();
        // The creator row appears only in training plan mode.
        if (!isAllocateServiceTrainer) {
            TrainerSection trainerSection = new TrainerSection(creatorTrainerLight, 0);
            trainerSections.add(trainerSection);
        }
        if (availableTrainer.getServiceTrainers().size() > 0) {
            // The service header appears when there are two or more service trainers, or always in
            // allocation mode. For example, in plan mode with service trainers [creator, X], the
            // header and X are added and the creator is skipped.
            if (availableTrainer.getServiceTrainers().size() > 1 || isAllocateServiceTrainer) {
                TrainerSection headTrainerSection = new TrainerSection(true, "服务教练");
                trainerSections.add(headTrainerSection);
            }
            for (TrainerLight trainerLight : availableTrainer.getServiceTrainers()) {
                // Outside allocation mode, the creator is skipped because the type 0 row already
                // shows them.
                if (isAllocateServiceTrainer || !trainerLight.getTrainerId().equals(creatorTrainerLight.getTrainerId())) {
                    trainerLight.setSelected(isSelected(trainerLight.getTrainerId(), selectedTrainerLights));
                    TrainerSection trainerSection = new TrainerSection(trainerLight, 1);
                    trainerSections.add(trainerSection);
                }
            }
        }
        // The other trainers header needs a positive traineeId, but the other trainer rows below
        // are added even without it.
        if (traineeId > 0 && availableTrainer.getOtherTrainers().size() > 0) {
            TrainerSection headTrainerSection = new TrainerSection(true, "其他教练");
            trainerSections.add(headTrainerSection);
        }
        for (TrainerLight trainerLight : availableTrainer.getOtherTrainers()) {
            trainerLight.setSelected(isSelected(trainerLight.getTrainerId(), selectedTrainerLights));
            TrainerSection trainerSection = new TrainerSection(trainerLight, 2);
            trainerSections.add(trainerSection);
        }


    }

    /**
     * 保存服务教练
     */
    public void saveServiceTrainers() {
        // The screen closes only in onSuccess; the progress dialog is dismissed in onFinish.
        showProgressDialog();
        TraineeRequest.getInstance().saveServiceTrainers(aty, traineeId, getTrainerIds(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                ViewInject.toast("保存成功");
                // Tells other screens that the service trainer list changed.
                EventBus.getDefault().post(new RefreshTrainerListEvent());
                finish();
            }
        });
    }

    /**
     * 保存当前选中的教练
     */
    public void save() {
        showProgressDialog();
        // Sends the selected trainer ids for the existing plan.
        TrainPlanRequest.getInstance().saveTrainPlanCourses(aty, trainPlanId, getTrainerIds(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String responseInfo) {
                super.onSuccess(responseInfo);
                ViewInject.toast("保存成功");
                // On success the caller still gets the same event as for an unsaved plan, so it
                // can update its list.
                EventBus.getDefault().post(new SelectTrainPlanTrainerEvent(selectedTrainerLights));
                finish();
            }
        });
    }


}
