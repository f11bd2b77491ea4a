/*
 * Lists a trainee's body-check records so the user can tick exactly two of them and request a
 * comparison poster from the server. initData wires up the adapter, toolbar, pull-to-refresh and
 * the only-mine switch, then loads the list. bodyCheckId and compareBodyCheckId are the two
 * selection slots, with -1 meaning empty. Row and check-icon taps go through compareCheckId, and
 * deletion asks for confirmation first. The compare button puts the two ids in order and calls
 * getPoster, which opens the poster screen and closes this one. A successful reload clears both
 * slots, and a delete clears the slot that held the removed record.
 */
package com.tortelin.trainer.assistant.ui.bodyCheck;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.body.BodyCheckListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BodyCheckHistoryListForSelectBinding;
import com.tortelin.trainer.assistant.databinding.OnlyMineBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.body.BodyCheckLight;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheckSamplePoster;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.BodyCheckRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.traineeCase.TraineeCaseAddPosterActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 体测列表(进行体测,为会员体测提供　需要下拉刷新)
 */

public class BodyCheckListSelectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    CustomToolBar toolbar;
    View vOnlyMine;
    RecyclerView rvList;
    SwitchButton sbOnlyMine;
    SwipeRefreshLayout srfList;

    BodyCheckListAdapter adapter;

    ClubTraineeInfo clubTraineeInfo;
    DataInPage<BodyCheckLight> dataInPage;
    /**
     * -1 marks an empty slot; compareCheckId fills the first free slot, and reload and delete
     * clear slots again.
     */
    private long bodyCheckId = -1;//待比较FirstId
    private long compareBodyCheckId = -1;//待比较SecondId
    private BodyCheckHistoryListForSelectBinding binding;


    @Override
    public void setRootView() {
        binding = BodyCheckHistoryListForSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;

        OnlyMineBinding mineBinding = binding.onlyMine;
        sbOnlyMine = mineBinding.sbOnlyMine;
        vOnlyMine = mineBinding.getRoot();

    }

    /**
     * The trainee is stored under the key that initData reads back. The caller must be a
     * BaseActivity, because the cast below fails for any other Activity.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        ((BaseActivity) activity).showActivity(activity, BodyCheckListSelectActivity.class, bundle);
    }

    @Override
    public void initData() {
        pageTitle = "导入体测";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
        }

        adapter = new BodyCheckListAdapter(null);

        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(adapter);

        // Publishes the trainee on the shared UserInfoManager so that other screens reading the
        // manager see the same trainee.
        UserInfoManager.getInstance().setClubTraineeInfo(clubTraineeInfo);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the row object taken here is the
                // same one whose selected flag compareCheckId changes.
                BodyCheckLight bodyCheckLight = (BodyCheckLight) adapter.getData().get(position);

                if (view.getId() == R.id.iv_check) {
                    compareCheckId(bodyCheckLight);
                } else if (view.getId() == R.id.tv_delete) {
                    UIHelper.create().getHintDialog(aty, "提示", "确定删除该体测报告？", new CallBack() {
                        @Override
                        public void finish(String string) {
                            super.finish(string);
                            delete(bodyCheckLight);
                        }
                    });

                } else {
                    // A tap anywhere else on the row acts like the check icon while check mode is
                    // on; otherwise it opens the detail page for that record.
                    if (((BodyCheckListAdapter) adapter).isShowCheck()) {
                        compareCheckId(bodyCheckLight);

                    } else {
                        start(BodyCheckResultFragment.newInstance( //跳转体测详情
                                ((BodyCheckListAdapter) adapter).getData().get(position).getId(), false, false));
                    }
                }
            }
        });

        // Check mode is turned on here, so a plain row tap selects the record for comparison
        // instead of opening its detail page.
        adapter.setShowCheck(true);
        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle(pageTitle);
        srfList.setOnRefreshListener(this);

        getBodyCheckList();


        if (UserInfoManager.getInstance().getCapacity() == 1) {
            vOnlyMine.setVisibility(View.GONE);
        }

        // The switch starts from the saved preference. The listener is attached after setChecked,
        // so restoring the state does not trigger a second load.
        sbOnlyMine.setChecked(PreferUtils.getOnlyMineBodyCheck());
        sbOnlyMine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved before reloading; a successful reload also clears both
                // selection slots.
                PreferUtils.setOnlyMineBodyCheck(isChecked);
                getBodyCheckList();
            }
        });
        //两两比较
        binding.tvCompare.setOnClickListener(this::onViewClicked);
    }

    /**
     * Toggles a record in or out of the two slots. Example starting from (-1,-1): tapping id 7
     * gives (7,-1), tapping 9 gives (7,9), tapping 12 shows an error and changes nothing, tapping
     * 7 gives (-1,9), and tapping 12 then gives (12,9).
     */
    private void compareCheckId(BodyCheckLight bodyCheckLight) {
        if (bodyCheckLight.getId() != bodyCheckId
                && bodyCheckLight.getId() != compareBodyCheckId) {
            if (bodyCheckId != -1 && compareBodyCheckId != -1) {
                ViewInject.toastError("只能选择两个数据进行比较");
                return;
            }

            if (bodyCheckId == -1) {
                bodyCheckId = bodyCheckLight.getId();
            } else {
                compareBodyCheckId = bodyCheckLight.getId();
            }
            bodyCheckLight.setSelected(true);
            adapter.notifyDataSetChanged();
        } else if (bodyCheckLight.getId() == bodyCheckId) {
            bodyCheckId = -1;
            bodyCheckLight.setSelected(false);
            adapter.notifyDataSetChanged();
        } else {
            compareBodyCheckId = -1;
            bodyCheckLight.setSelected(false);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Shows the refresh spinner and fetches the trainee's records. On success the adapter data is
     * replaced and both slots are cleared, so that no slot keeps the id of a row that was
     * replaced. onFinish hides the spinner whatever the result.
     */
    private void getBodyCheckList() {
        srfList.setRefreshing(true);
        BodyCheckRequest.getInstance().getBodyCheckList(aty,
                clubTraineeInfo.getId(),
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        if (toolbar == null) {
                            return;
                        }
                        dataInPage = JsonUtils.object(t,
                                new TypeToken<DataInPage<BodyCheckLight>>() {
                                }.getType());
                        // If parsing yields null, the list on screen and the current selection are
                        // left unchanged.
                        if (dataInPage != null) {
                            adapter.setNewData(dataInPage.getData());
                            bodyCheckId = -1;
                            compareBodyCheckId = -1;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                        if (srfList != null)
                            srfList.setRefreshing(false);
                    }
                });
    }

    /**
     * 删除一条体测
     *
     * @param bodyCheckLight
     */
    private void delete(BodyCheckLight bodyCheckLight) {

        // Runs only after the confirmation dialog's callback. On success it removes the row
        // locally instead of reloading, so the other selection slot is kept.
        BodyCheckRequest.getInstance().deleteBodyCheck(aty, bodyCheckLight.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                if (toolbar == null) {
                    return;
                }
                ViewInject.toast("删除成功");
                // Removes that exact row object from the adapter's backing list, and then frees
                // only the slot that held its id.
                adapter.getData().remove(bodyCheckLight);
                if (bodyCheckLight.getId() == bodyCheckId) {
                    bodyCheckId = -1;
                } else if (bodyCheckLight.getId() == compareBodyCheckId) {
                    compareBodyCheckId = -1;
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

    @Override
    public void onRefresh() {
        getBodyCheckList();
    }


    /**
     * 进入体测对比界面
     *
     * @param view
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_compare:
                // Both slots must be filled before a poster can be requested.
                if (bodyCheckId == -1 || compareBodyCheckId == -1) {
                    ViewInject.toastError("请选择两组数据进行对比");
                    return;
                }
                // Orders the slots so the smaller id comes first. For example, (9,7) becomes
                // (7,9), so the poster request receives the same id order whichever record was
                // ticked first.
                if (bodyCheckId > compareBodyCheckId) {
                    long temp = compareBodyCheckId;
                    compareBodyCheckId = bodyCheckId;
                    bodyCheckId = temp;
                }
                getPoster();//生成对比海报
                break;
            default:
        }
    }

    /**
     * 生成对比海报
     */
    private void getPoster() {
        // Shows a progress dialog while the poster is requested. On success it parses the poster,
        // replaces any open poster screen and finishes this activity. dialogDismiss in onFinish
        // runs on both success and failure.
        showProgressDialog();
        BodyCheckRequest.getInstance().getPoster(aty, bodyCheckId, compareBodyCheckId, new HttpCallBack() {
            @Override
            public void onSuccess(String object) {
                super.onSuccess(object);
                // Skips navigation if this activity is already finishing when the response
                // arrives.
                if (isFinishing()) {
                    return;
                }
                // Closes a poster screen that is already on the activity stack, so only one
                // instance exists after the new one opens.
                KJActivityStack.create().finishActivity(TraineeCaseAddPosterActivity.class); //关闭二次进入下个页面
                TraineeBodyCheckSamplePoster sampleAnalysisManiFold = JsonUtils.object(object, TraineeBodyCheckSamplePoster.class);
                TraineeCaseAddPosterActivity.getNewInstance(aty, sampleAnalysisManiFold, clubTraineeInfo); //进入选择海报页
                // Finishing here means Back on the poster screen does not return to this selection
                // list.
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

}
