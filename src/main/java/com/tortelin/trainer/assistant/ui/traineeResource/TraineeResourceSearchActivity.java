/*
 * Lets the user search club trainees by keyword, then select some to reassign, to allot, or to
 * delete one. Three launch extras read in initData set the mode. With isRedistribute, the search
 * goes through getTraineeList2 scoped to trainerId, and the selected ids go to
 * TransferTraineeActivity. With isTrainerPersonalDistribution, the selection is allotted to the
 * logged-in user's trainer. Otherwise the ids go to TrainerListActivity, which finishes this
 * screen after a successful allotment. Each selected row's flag lives on the adapter item and
 * decides whether the confirm button is shown, and successful deletes and allotments post
 * RefreshTraineeResourceListEvent so other lists reload.
 */
package com.tortelin.trainer.assistant.ui.traineeResource;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineeResource.TraineeResourceTraineeAdapter;
import com.tortelin.trainer.assistant.databinding.TraineeResourceSearchBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.TransferTrainer;
import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;
import com.tortelin.trainer.assistant.events.RefreshTraineeResourceListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.http.request.TraineeResourceRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.team.TransferTraineeActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索资源列表-客户资源搜索
 */
public class TraineeResourceSearchActivity extends BaseActivity {

    private TraineeResourceSearchBinding binding;

    /**
     * Last search result. Each successful search replaces it, and it is passed to setNoDataUI so
     * the empty view matches what the adapter shows.
     */
    List<ClubTraineeInfo> clubTraineeInfos = new ArrayList<>();
    /**
     * Reused across searches in redistribute mode; only its keyword is updated here before each
     * request.
     */
    ClubTraineeSearchCondition clubTraineeSearchCondition = new ClubTraineeSearchCondition();
    @Override
    public void initData() {
        super.initData();
        pageTitle = "客户资源列表搜索";
        // Extras that the launching overload did not put keep their Bundle defaults: false for the
        // flags and 0 for pos and trainerId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pos = bundle.getInt("pos");
            isRedistribute = bundle.getBoolean("isRedistribute");
            trainerId = bundle.getLong("trainerId");
            isTrainerPersonalDistribution = bundle.getBoolean("isTrainerPersonalDistribution");
        }
        // Relabels the confirm button for personal allotment. tvConfirm must already be bound by
        // setRootView when this runs.
        if (isTrainerPersonalDistribution)tvConfirm.setText("添加");

    }

    TraineeResourceTraineeAdapter mAdapter;
    /**
     * Mode flags and context from the launch extras. Wherever both flags matter, isRedistribute is
     * checked before isTrainerPersonalDistribution.
     */
    boolean isRedistribute;
    int pos;
    Long trainerId;
    /**
     * Created once during widget setup and refilled with the selected ids on every confirm tap.
     */
    TransferTrainer transferTrainer;
    boolean isTrainerPersonalDistribution;
    @Override
    public void initWidget() {
        super.initWidget();
         transferTrainer = new TransferTrainer();
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter starts a search and is consumed, so one press
                // searches once. Every other key event is left to the EditText.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {//当keyCode == 66为回车键
                    //点击了回车后
                    search();
                    KeyboardUtils.hideSoftInput(v);
                    return true;
                }
                return false;
            }
        });
        // Starts with no data; rows arrive only through search().
        mAdapter = new TraineeResourceTraineeAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggling a row flips its own flag, then confirm is shown only while at least one
                // trainee is selected.
                if(view.getId()==R.id.rl_check){
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    mAdapter.notifyItemChanged(position);
                    if(mAdapter.getSelectTraineeIds().size()>0){
                        tvConfirm.setVisibility(View.VISIBLE);
                    }else {
                        tvConfirm.setVisibility(View.GONE);
                    }
                }else  if(view.getId()==R.id.rl_trainee_detail){
                    // The detail screen gets a fresh object holding just the id, name and photo,
                    // not the list item itself.
                    ClubTraineeInfo clubTraineeInfo=new ClubTraineeInfo();
                    clubTraineeInfo.setId(mAdapter.getItem(position).getId());
                    clubTraineeInfo.setName(mAdapter.getItem(position).getName());
                    clubTraineeInfo.setPhoto(mAdapter.getItem(position).getPhoto());
                    TraineeDetailActivity.getNewInstance(aty,clubTraineeInfo);
                }else if (view.getId() == R.id.tv_delete) {
                    showProgressDialog();
                    // The id is captured before the request so that onSuccess matches by id rather
                    // than by a position that may have shifted.
                    final Long deleteTraineeId = mAdapter.getItem(position).getId();
                    TraineeRequest.getInstance().removeByAdmin(aty, deleteTraineeId, new HttpCallBack() {
                        @Override
                        public void onFinish() {
                            super.onFinish();

                            // Runs whether the delete succeeds or fails, so the progress dialog is
                            // closed either way.
                            dialogDismiss();
                        }

                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            ViewInject.toast("删除成功");
                            // Removes the first entry with the deleted id. Breaking right after
                            // the removal stops the for-each loop from going on over the changed
                            // list.
                            for (ClubTraineeInfo traineeInfo : mAdapter.getData()) {
                                if (traineeInfo.getId().equals(deleteTraineeId)) {
                                    mAdapter.getData().remove(traineeInfo);
                                    break;
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                           // Lets other trainee resource screens reload after the delete.
                           EventBus.getDefault().post(new RefreshTraineeResourceListEvent());
                        }
                    });
                }

            }
        });
        // Sets up the empty-state view before any search has run.
        setNoDataUI(el, null);
    }

    /**
     * Runs the keyword query for the current mode and replaces the list on success. In each
     * branch, onFinish then refreshes the empty view from whatever clubTraineeInfos holds, after
     * success or failure.
     */
    private void search() {
        if (isRedistribute) {
            clubTraineeSearchCondition.setKeyword(edt.getText().toString());
            // Redistribute mode sends the untrimmed text along with pos and trainerId from the
            // extras, and shows no progress dialog.
            TraineeRequest.getInstance().getTraineeList2(aty,pos,clubTraineeSearchCondition,true,trainerId,new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    setNoDataUI(el, clubTraineeInfos);
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    if (tvConfirm == null)return;
                    clubTraineeInfos = JsonUtils.listObject(result,
                            new TypeToken<List<ClubTraineeInfo>>() {
                            }.getType());
                    mAdapter.setNewData(clubTraineeInfos);

                }
            });

        } else {
            showProgressDialog();
            // The other modes trim the keyword and show a progress dialog, which onFinish
            // dismisses.
            TraineeResourceRequest.getInstance().searchTrainee(aty, edt.getText().toString().trim(), new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();

                    dialogDismiss();
                    setNoDataUI(el, clubTraineeInfos);
                }

                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    clubTraineeInfos = JsonUtils.arrayListObject(result,
                            new TypeToken<List<ClubTraineeInfo>>() {
                            }.getType());
                    // New results start with confirm hidden until a row is checked.
                    tvConfirm.setVisibility(View.GONE);
                    mAdapter.setNewData(clubTraineeInfos);

                }
            });
        }
    }

    /**
     * Confirm copies the adapter's selected ids into transferTrainer and stops with an error toast
     * if none are selected. It then picks redistribute, personal allotment or the trainer picker,
     * in that order of precedence.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_confirm) {
            transferTrainer.setTraineeIds(mAdapter.getSelectTraineeIds());
            if (transferTrainer.getTraineeIds().size() <= 0) {
                ViewInject.toastError("请选择客户");
                return;
            }
            // Redistribute hands the ids plus the source trainerId to TransferTraineeActivity and
            // closes this screen at once.
            if (isRedistribute) {
                transferTrainer.setTrainerId(trainerId);
                TransferTraineeActivity.getNewInstance(aty,transferTrainer);
                aty.finish();
            }else if (isTrainerPersonalDistribution){
                allotTrainees(transferTrainer.getTraineeIds());
            }else {
                // Default mode opens the trainer picker with isFilter false, so the picker
                // performs the allotment itself.
                TrainerListActivity.getNewInstance(aty, transferTrainer, false);
            }
        }
    }


    /**
     * Launches redistribute mode. isTrainerPersonalDistribution is not put, so it reads false.
     */
    public static void getNewInstance(Activity aty, int pos, Long trainerId, boolean isRedistribute) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRedistribute", isRedistribute);
        bundle.putLong("trainerId", trainerId);
        bundle.putInt("pos", pos);
        ((BaseActivity) aty).showActivity(aty, TraineeResourceSearchActivity.class, bundle);
    }

    /**
     * Launches without pos or trainerId; passing false gives the default trainer-picker mode.
     */
    public static void getNewInstance(Activity aty,boolean isTrainerPersonalDistribution) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isTrainerPersonalDistribution", isTrainerPersonalDistribution);
        ((BaseActivity) aty).showActivity(aty, TraineeResourceSearchActivity.class, bundle);
    }

    EditText edt;
    TextView tvCancel;
    TextView tvConfirm;
    RecyclerView rv;
    EmptyLayout el;

    @Override
    public void setRootView() {
        // Binds the view fields that initData and initWidget later read without null checks.
        binding = TraineeResourceSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        edt = binding.edt;
        tvCancel = binding.tvCancel;
        tvConfirm = binding.tvConfirm;
        rv = binding.rv;
        el = binding.el;
    }

    /**
     * 分配资源
     */
    public void allotTrainees(List<Long> clubTraineeIds) {
        // Allots the ids to the logged-in user's trainer. On success it toasts, posts the refresh
        // event and closes this screen.
        showProgressDialog();
        TraineeResourceRequest.getInstance().allotTrainees(aty, UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), clubTraineeIds, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Skips the UI work when the screen is gone or already closing by the time the
                // response arrives.
                if (aty == null || aty.isFinishing()) return;
                ViewInject.toast("分配成功");
                EventBus.getDefault().post(new RefreshTraineeResourceListEvent());

                finish();
            }
        });
    }
}
