/*
 * Shows the saved comment records of one type, loads them from the server and lets the user add,
 * edit or delete them through dialogs, updating the adapter's list after each successful request
 * without reloading it. setRootView binds the views, initData reads the type and sets up the
 * adapter and row listeners, and initWidget sets up the toolbar and starts the first load.
 * getCommonComment uses type and mAdapter, so it depends on initData having set them. When the
 * screen is destroyed, the adapter's current list is posted on EventBus so subscribers receive the
 * list as it was left here.
 */
package com.tortelin.trainer.assistant.ui.diet;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.diet.DietClockInCommonCommentListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.diet.Recording;
import com.tortelin.trainer.assistant.events.diet.RefreshCommonCommentEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.DietClockInRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 饮食——常用评语
 */

public class DietCommonCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the inflated layout; the view fields below are copies of its children assigned in
     * setRootView.
     */
    private BaseRefreshRecyclerview2Binding binding;
    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    TextView tvConfirm;
    EmptyLayout el;

    /**
     * Read from the launch extras and sent with the list and add requests; it stays 0 when no
     * extras are present.
     */
    int type;
    DietClockInCommonCommentListAdapter mAdapter;

    /**
     * Last list parsed from the server, handed to the adapter by setNewData.
     */
    List<Recording> datas;

    /**
     * The caller must be a BaseActivity, because it is cast to one to reach showActivity.
     */
    public static void getNewInstance(Activity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ((BaseActivity) activity).showActivity(activity, DietCommonCommentActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }

        // Starts with no data; getCommonComment fills it.
        mAdapter = new DietClockInCommonCommentListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        // Handles the edit and delete icons in each row; position is captured at click time and
        // used again when the dialog callback runs.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_edit:
                        // The edit dialog is prefilled with the row's current content; an empty
                        // result is ignored.
                        UIHelper.create().getInputDialog4(aty, "修改常用评语", mAdapter.getItem(position).getContent(), "请输入内容", 20, new CallBack(){
                            @Override
                            public void finish(String s) {
                                super.finish(s);
                                if(TextUtils.isEmpty(s)){
                                    return;
                                }
                                // Passing the row's id makes addComment take its edit branch
                                // rather than adding a new row.
                                addComment(mAdapter.getItem(position).getId(), s, position);
                            }
                        });
                        break;
                    case R.id.iv_delete:
                        UIHelper.create().getHintDialog(aty, "提示", "确认删除该常用评语？", new CallBack(){
                            @Override
                            public void finish(String s) {
                                super.finish(s);
                                // The delete request runs from the confirm dialog's callback; the
                                // callback's string is not checked.
                                deleteCommonComment(mAdapter.getItem(position).getId(), position);
                            }
                        });
                        break;
                }
            }
        });

        el.dismiss();

        srfList.setOnRefreshListener(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("常用评语");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });

        tvConfirm.setText("添加常用评语");

        // First load; later reloads come from pull-to-refresh through onRefresh.
        getCommonComment();

        // Read after setTitle, so pageTitle holds the title set above.
        this.pageTitle = toolbar.getToolbar().getTitle().toString();

        binding.tvConfirm.setOnClickListener(v -> onViewClicked());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Sends the adapter's list, including local adds, edits and deletes.
        EventBus.getDefault().post(new RefreshCommonCommentEvent(mAdapter.getData()));
    }

    /**
     * A null id creates a comment and a non-null id updates it; pos is used only for updates. The
     * progress dialog shown here is closed in onFinish.
     */
    public void addComment(Long id, String s, int pos){
        showProgressDialog();
        DietClockInRequest.getInstance().addDietComment(this.aty, id, s, this.type, new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // An edit changes the row's content locally and ignores the response body; an add
                // parses the response into a new Recording and appends it.
                if(id != null){//编辑
                    mAdapter.getItem(pos).setContent(s);
                    mAdapter.notifyDataSetChanged();
                }else{//新增
                    Recording recording = JsonUtils.object(t, Recording.class);

                    mAdapter.getData().add(recording);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * On success, the row at pos is removed locally instead of the list being fetched again.
     */
    public void deleteCommonComment(Long id, int pos){
        showProgressDialog();
        DietClockInRequest.getInstance().deleteCommonRecord(this.aty, id, new HttpCallBack(){
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);

                mAdapter.getData().remove(pos);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches every comment of this type and replaces the adapter's data; onFinish stops the
     * refresh spinner in both success and failure.
     */
    public void getCommonComment(){
        DietClockInRequest.getInstance().getCommentRecordList(this.aty, this.type, new HttpCallBack(){

            @Override
            public void onFinish() {
                super.onFinish();
                if(srfList != null){
                    srfList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                datas = JsonUtils.arrayListObject(t, new TypeToken<List<Recording>>(){}.getType());
                mAdapter.setNewData(datas);

            }
        });

    }

    @Override
    public void setRootView() {

        // Must run before initData and initWidget, which use the view fields assigned here.
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        el = binding.el;

    }

    @Override
    public void onRefresh() {
        getCommonComment();
    }


    /**
     * Opens an empty input dialog; -1 is passed as pos because the null id sends addComment to its
     * add branch, which does not use pos.
     */
    public void onViewClicked() {
        UIHelper.create().getInputDialog4(this.aty, "添加常用评语", "", "请输入内容", 20, new CallBack(){
            @Override
            public void finish(String s) {
                super.finish(s);
                if(TextUtils.isEmpty(s)){
                    return;
                }
                addComment(null, s, -1);

            }
        });
    }
}
