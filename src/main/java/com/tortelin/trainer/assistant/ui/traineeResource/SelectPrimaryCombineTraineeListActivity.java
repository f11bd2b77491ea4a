/*
 * Lets the user pick which of the trainees chosen on an earlier screen becomes the primary record
 * of a merge, then submits the merge. getNewInstance packs the list into the launch bundle, and
 * initData unpacks it. initWidget then builds the adapter from it, so initData must run before
 * initWidget. The adapter keeps the chosen position, and merge reads that item's phone and every
 * id from the adapter.
 */
package com.tortelin.trainer.assistant.ui.traineeResource;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineeResource.SelectPrimaryCombineTraineeResourceAdapter;
import com.tortelin.trainer.assistant.databinding.TraineeResourceCombineConfirmBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.events.RefreshTraineeResourceListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.ui.trainee.TraineeAddActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc：选择合并主信息联系人
 */
public class SelectPrimaryCombineTraineeListActivity extends BaseActivity {
    private TraineeResourceCombineConfirmBinding binding;

    TextView tvConfirm;
    RecyclerView rv;
    CustomToolBar toolbar;

    /**
     * Starts as an empty list so the field has a value when the activity is launched without
     * extras; initData replaces it with the list from the bundle.
     */
    private List<ClubTraineeInfo> selectTrainees = new ArrayList<ClubTraineeInfo>();
    SelectPrimaryCombineTraineeResourceAdapter mAdapter;

    /**
     * The list is cast to ArrayList to fit the Bundle API, so callers must pass an ArrayList of
     * parcelable trainees or the cast throws.
     */
    public static void getNewInstance(Activity activity, List<ClubTraineeInfo> selectTrainees) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selectTrainees", (ArrayList<? extends Parcelable>) selectTrainees);
        ((BaseActivity) activity).showActivity(activity, SelectPrimaryCombineTraineeListActivity.class, bundle);
    }

    @Override
    public void setRootView() {
        binding = TraineeResourceCombineConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        tvConfirm = binding.tvConfirm;
        rv = binding.rv;
        toolbar = binding.toolbar;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            selectTrainees = bundle.getParcelableArrayList("selectTrainees");
        }

    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getToolbar().setTitle("合并客户");

        // pageTitle is read back from the toolbar title set just above, so both hold the same
        // text.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        //装入适配器
        mAdapter = new SelectPrimaryCombineTraineeResourceAdapter(selectTrainees);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A trainee can become primary only if it has a phone number, because merge sends
                // that phone as the merge target. Otherwise an error toast is shown and the
                // selection stays as it was.
                if(view.getId()==R.id.iv_check_status) {
                    if(TextUtils.isEmpty(mAdapter.getItem(position).getPhone())){
                        ViewInject.toastError("主信息人需要设置手机号");
                    }else {
                        mAdapter.setSelectPos(position);
                    }
                }else if(view.getId() == R.id.rl_trainee_detail){
                    // Only id, name and photo are copied into a fresh object for the detail
                    // screen, not the whole list item.
                    ClubTraineeInfo traineeInfo = new ClubTraineeInfo();
                    traineeInfo.setId(mAdapter.getItem(position).getId());
                    traineeInfo.setName(mAdapter.getItem(position).getName());
                    traineeInfo.setPhoto(mAdapter.getItem(position).getPhoto());
                    TraineeDetailActivity.getNewInstance(aty,traineeInfo);
                }
            }
        });
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                merge();
            }
        });
    }

    private void merge(){
        showProgressDialog();
        // The selected item's phone names the primary record, and getIds supplies the trainees
        // merged into it. The progress dialog shown above is closed in onFinish whatever the
        // outcome.
        TraineeRequest.getInstance().mergeTo(aty,mAdapter.getItem(mAdapter.getSelectPos()).getPhone(),mAdapter.getIds(),new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ViewInject.toast("合并成功");
                // After a merge, listing screens are told to reload, and then this screen and any
                // CombineTraineeListActivity under it are closed.
                EventBus.getDefault().post(new RefreshTraineeResourceListEvent());
                finish();
                KJActivityStack.create().finishActivity(CombineTraineeListActivity.class);
                // When no TraineeAddActivity is on the stack, a new CombineTraineeListActivity is
                // opened to replace the one just closed.
                if (null == KJActivityStack.create().findActivity(TraineeAddActivity.class)){
                    showActivity(aty,CombineTraineeListActivity.class);
                }

            }
        });
    }

}
