/*
 * Lists, adds, edits and removes the issue tags for one body part (static mode) or one exercise
 * (dynamic mode) of a CustomizeEvaluate passed in through the intent. initData reads the extras
 * and builds the adapter, and initWidget sets the toolbar and loads the list through
 * getCustomIssueData. Every change made in a dialog first updates the adapter and then calls edit.
 * edit writes the adapter contents back into the evaluation, uploads the whole evaluation, and on
 * success posts a RefreshCustomizeEvaluateEvent carrying the new list.
 */
package com.tortelin.trainer.assistant.ui.posture.setting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.PostureTagEditListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.posture.custom.CustomIssue;
import com.tortelin.trainer.assistant.domain.posture.custom.CustomizeEvaluate;
import com.tortelin.trainer.assistant.events.posture.RefreshCustomizeEvaluateEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingPostureTagListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    TextView tvConfirm;
    EmptyLayout el;
    private BaseRefreshRecyclerview2Binding binding;
    PostureTagEditListAdapter mAdapter;

    String title;
    String side;
    /**
     * The whole evaluation from the caller; edit mutates it in place and uploads all of it, not
     * just the current list.
     */
    CustomizeEvaluate customizeEvaluate;

    List<String> datas = new ArrayList<>();
    /**
     * Issue groups of the chosen static side; it stays null in dynamic mode, where only the
     * adapter list is used.
     */
    List<CustomIssue> customIssues=null;
    /**
     * Defaults to true, but when extras exist getBoolean returns false if the key is missing.
     */
    boolean isStatic =true;



    @Override
    public void initData() {
        super.initData();
        // These extras must be read before initWidget, which uses title and the adapter built
        // here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            side = bundle.getString("side");
            customizeEvaluate = bundle.getParcelable("customizeEvaluate");
            isStatic = bundle.getBoolean("isStatic");
        }

        mAdapter = new PostureTagEditListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_delete) {
                    UIHelper.create().
                            getHintDialog(aty, "提示", "确定移除该选项吗？", new CallBack() {
                                @Override
                                public void finish(String data) {
                                    super.finish(data);
                                    // The row is removed before edit runs because edit reads the
                                    // adapter's current data to build the upload.
                                    mAdapter.remove(position);
                                    edit();

                                }
                            });
                } else if (id == R.id.iv_edit) {
                    UIHelper.create()
                            .getInputDialog4(aty, "修改", mAdapter.getItem(position), "请输入内容", 20, new CallBack() {
                                @Override
                                public void finish(String data) {
                                    super.finish(data);
                                    // An empty input leaves the item unchanged and sends nothing.
                                    if (TextUtils.isEmpty(data)) {
                                        return;
                                    }
                                    mAdapter.setData(position, data);
                                    edit();
                                }
                            })
                    ;
                }
            }
        });
        // The empty layout is hidden once here and is not shown again in this class, even for an
        // empty list.
        el.dismiss();

        srfList.setOnRefreshListener(this);
    }


    private void edit() {
        // Type 0 marks a static evaluation and 1 a dynamic one.
        customizeEvaluate.setType(isStatic?0:1);
        if (isStatic) {
            // Only the first group whose part equals the title gets the adapter list; with no
            // match the groups are uploaded unchanged. This loop needs customIssues to have been
            // set by getCustomIssueData.
            for (CustomIssue customIssue : customIssues) {
                if (customIssue.getPart().equals(title)) {
                    customIssue.setIssues(mAdapter.getData());
                    break;
                }
            }
            //刷新
            if (side.contains(getString(R.string.front))) {
                customizeEvaluate.getStaticEvaluate().setFront(  customIssues );
            } else if (side.contains(getString(R.string.left_side))) {
                customizeEvaluate.getStaticEvaluate().setLeftSide(  customIssues );
            } else if (side.contains(getString(R.string.right_side))) {
                customizeEvaluate.getStaticEvaluate().setRightSide(  customIssues );
            } else if (side.contains(getString(R.string.behind))) {
                customizeEvaluate.getStaticEvaluate().setOpposite(  customIssues );
            }
        } else {
            // Dynamic lists are chosen by matching substrings of the title against four fixed
            // exercise names; a title matching none changes no field, but the evaluation is still
            // uploaded.
            if (title.contains("过顶蹲起")) {
                customizeEvaluate.getDynamicEvaluate().setSquatOverhead(mAdapter.getData());
            } else if (title.contains("单腿下蹲")) {
                customizeEvaluate.getDynamicEvaluate().setSquatSingleLeg(mAdapter.getData());
            } else if (title.contains("站姿推")) {
                customizeEvaluate.getDynamicEvaluate().setStandingPush(mAdapter.getData());
            } else if (title.contains("站姿拉")) {
                customizeEvaluate.getDynamicEvaluate().setStandingPull(mAdapter.getData());
            }
        }
        showProgressDialog();
        // Only onFinish and onSuccess are handled here, so the progress dialog closes in both
        // outcomes while the event goes out only on success; a failed upload leaves the local
        // adapter change in place.
        PostureRequest.getInstance().editCustomizeEvaluate(aty, customizeEvaluate, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String jsonData) {
                super.onSuccess(jsonData);
                if (isStatic) {
                    EventBus.getDefault().post(new RefreshCustomizeEvaluateEvent(customizeEvaluate, true,title,side,mAdapter.getData()));
                } else {
                    // Dynamic mode has no side, so the title fills both the title and side slots
                    // of the event.
                    EventBus.getDefault().post(new RefreshCustomizeEvaluateEvent(customizeEvaluate, true,title,title,mAdapter.getData()));
                }
            }
        });

    }

    /**
     * In static mode this stores the side's issue groups in customIssues and passes them to
     * setData; in dynamic mode it hands the exercise's list straight to the adapter. For example,
     * a side containing the front string loads getFront, and setData then shows the issues of the
     * group whose part equals the title.
     */
    private void getCustomIssueData() {

        if (isStatic) {
            if (side.contains(getString(R.string.front))) {
                customIssues = customizeEvaluate.getStaticEvaluate().getFront();
            } else if (side.contains(getString(R.string.left_side))) {
                customIssues = customizeEvaluate.getStaticEvaluate().getLeftSide();
            } else if (side.contains(getString(R.string.right_side))) {
                customIssues = customizeEvaluate.getStaticEvaluate().getRightSide();
            } else if (side.contains(getString(R.string.behind))) {
                customIssues = customizeEvaluate.getStaticEvaluate().getOpposite();
            }
            setData(customIssues);
        } else {
            if (title.contains("过顶蹲起")) {
                mAdapter.setNewData(customizeEvaluate.getDynamicEvaluate().getSquatOverhead());
            } else if (title.contains("单腿下蹲")) {
                mAdapter.setNewData(customizeEvaluate.getDynamicEvaluate().getSquatSingleLeg());
            } else if (title.contains("站姿推")) {
                mAdapter.setNewData(customizeEvaluate.getDynamicEvaluate().getStandingPush());
            } else if (title.contains("站姿拉")) {
                mAdapter.setNewData(customizeEvaluate.getDynamicEvaluate().getStandingPull());
            }
        }
    }


    /**
     * Packs the four arguments into the extras read by initData; the activity argument must be a
     * BaseActivity or the cast throws.
     */
    public static void getNewInstance(Activity activity, String title, String side,boolean isStatic, CustomizeEvaluate issues) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("side", side);
        bundle.putBoolean("isStatic", isStatic);
        bundle.putParcelable("customizeEvaluate", issues);
        ((BaseActivity) activity).showActivity(activity, SettingPostureTagListActivity.class, bundle);
    }

    /**
     * A null list returns early and keeps whatever the adapter already shows.
     */
    private void setData(List<CustomIssue> lists) {
        if (lists == null) {
            return;
        }
        // datas is reused across calls, so it is cleared first; only the first group matching the
        // title contributes, and no match shows an empty list.
        datas.clear();
        for (CustomIssue customIssue : lists) {
            if (customIssue.getPart().equals(title)) {
                datas.addAll(customIssue.getIssues());
                break;
            }
        }

        mAdapter.setNewData(datas);
    }



    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(title);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        tvConfirm.setText("添加");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
        this.pageTitle = toolbar.getToolbar().getTitle().toString();
        getCustomIssueData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; the list is not reloaded.
        srfList.setRefreshing(false);
    }


    /**
     * Appends a tag typed into the input dialog to the end of the list and uploads at once; empty
     * input is ignored.
     */
    public void onViewClicked() {

        UIHelper.create()
                .getInputDialog4(aty, "添加", "", "请输入内容", 20, new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        mAdapter.addData(data);
                        edit();
                    }
                })
        ;
    }

    @Override
    public void setRootView() {
        // The view fields are copied from the binding here, so initData and initWidget can use
        // them only after this has run.
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        el = binding.el;
        setContentView(binding.getRoot());
    }
}
