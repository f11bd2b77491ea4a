/*
 * Shows a list of strings as a full-screen, dialog-style screen and returns the user's choice
 * through the static CallBack. Each launcher packs the list, a preselection (by string or by
 * index), a title and a confirm flag into the extras. initData reads them, and initWidget builds
 * one of two adapters. In confirm mode a tap toggles the selected row, and the finish button
 * reports the chosen item and its index. Cancel or a tap on the root view reports an empty string.
 * Without confirm the buttons are hidden, and a row tap reports its index and closes at once.
 * Every close goes through back().
 */
package com.tortelin.trainer.assistant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.SelectSingleAdapter;
import com.tortelin.trainer.assistant.adapter.SelectSingleAdapter2;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.DialogListAddBinding;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectSingleActivity extends BaseActivity {

    List<String> datas= new ArrayList<>();
    String selectStr;
    String title;
    int pos;
    /**
     * Defaults to true, so the confirm layout is used when there are no extras. Both launchers
     * always write this key when extras are built.
     */
    boolean isNeedConfirm = true;

    SelectSingleAdapter mAdapter;
    SelectSingleAdapter2 mAdapter2;
    /**
     * Static so the launcher can set it before or after starting this screen; it is cleared in
     * onDestroy unless a later launch has replaced it.
     */
    public static CallBack callBack;
    /**
     * Holds the callback seen at the latest onResume, so onDestroy can tell whether the static
     * field still belongs to this screen.
     */
    private CallBack ownCallBack;
    private DialogListAddBinding binding;

    public static void getNewInstance(Activity activity, List<String> data, String selectStr,String title){
        getNewInstance(activity,data,selectStr,title,true);
    }
    public static void getNewInstance(Activity activity, List<String> data, String selectStr, String title, boolean isNeedConfirm){
        Bundle bundle = new Bundle();
        // The list must really be an ArrayList, because this cast throws ClassCastException for
        // any other List implementation.
        bundle.putStringArrayList("datas", (ArrayList<String>) data);
        bundle.putString("selectStr", selectStr);
        bundle.putString("title",title);
        bundle.putBoolean("isNeedConfirm",isNeedConfirm);
        ((BaseActivity) activity).showActivity(activity, SelectSingleActivity.class,bundle);
        activity.overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);

    }

    /**
     * This index-based variant writes "pos" instead of "selectStr", so initData reads selectStr as
     * null. The string variants leave pos at its -1 default.
     */
    public static void getNewInstance(Activity activity, List<String> data, int selectPos, String title, boolean isNeedConfirm){
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("datas", (ArrayList<String>) data);
        bundle.putInt("pos", selectPos);
        bundle.putString("title",title);
        bundle.putBoolean("isNeedConfirm",isNeedConfirm);
        ((BaseActivity) activity).showActivity(activity, SelectSingleActivity.class,bundle);
        activity.overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);
    }

    private void handleViewClick(int id) {
        switch (id) {
            case R.id.v_root:
            case R.id.tv_cancel:
                back();
                // Cancel and root-view taps report an empty string. finish() has already been
                // requested, but the callback still runs within this same call.
                if (null != callBack) {
                    callBack.finish("");
                }
                break;
            case R.id.tv_finish:
                // An empty list and no selection (-1, for example after the selected row is tapped
                // again) are both reported like a cancel. This branch is reachable only in confirm
                // mode, the one mode where tv_finish stays visible and mAdapter is created.
                if (mAdapter.getData().size() == 0 || mAdapter.getSelectPos() == -1) {
                    if (null != callBack) {
                        callBack.finish("");
                    }
                    back();
                    break;
                }
                if (null != callBack) {
                    // Both overloads are called, so a listener receives the chosen string first
                    // and then its index.
                    callBack.finish(mAdapter.getItem(mAdapter.getSelectPos()));
                    callBack.finish(mAdapter.getSelectPos());
                }
                back();
                break;
        }
    }

    public void back(){
        finish();
        // Applies the same dialog animations the launchers use when opening, so closing matches
        // opening.
        aty.overridePendingTransition(R.anim.dialog_enter,R.anim.dialog_exit);

    }
    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            datas = bundle.getStringArrayList("datas");
            selectStr = bundle.getString("selectStr");
            title = bundle.getString("title");
            isNeedConfirm = bundle.getBoolean("isNeedConfirm");
            // -1 means no preselected index, which is the case for launches made by string.
            pos = bundle.getInt("pos", -1);
        }
        if (!TextUtils.isEmpty(title))
            binding.tvTitle.setText(title);

        aty.setFinishOnTouchOutside(true);

    }

    @Override
    public void setRootView() {
        binding = DialogListAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stretches the window to full screen so the root view spans the whole display.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.
                MATCH_PARENT);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        if (isNeedConfirm) {
            mAdapter = new SelectSingleAdapter(datas);
            binding.rv.setLayoutManager(new LinearLayoutManager(this));
            binding.rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the selected row clears the choice to -1. Any other row becomes the
                    // single selection.
                    if (position == mAdapter.getSelectPos())
                        mAdapter.setSelectPos(-1);
                    else
                        mAdapter.setSelectPos(position);
                }
            });
            // Both preselection forms are applied in turn. Each launcher supplies only one of
            // them, so the other arrives as -1 or null.
            mAdapter.setSelect(pos);
            mAdapter.setSelect(selectStr);
        } else {
            // Without confirmation there are no buttons, because a row tap is itself the answer.
            binding.tvCancel.setVisibility(View.GONE);
            binding.tvFinish.setVisibility(View.GONE);
            mAdapter2 = new SelectSingleAdapter2(datas);
            binding.rv.setLayoutManager(new LinearLayoutManager(this));
            binding.rv.setAdapter(mAdapter2);
            mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the index is reported in this mode, never the string.
                    if (null != callBack) {
                        callBack.finish(position);
                    }
                    back();
                }
            });
        }
        binding.tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleViewClick(v.getId());
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleViewClick(v.getId());
            }
        });
        binding.vRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleViewClick(v.getId());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Captured here rather than at creation, so a callback the launcher assigns after starting
        // this screen is still claimed.
        ownCallBack = callBack;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callBack == ownCallBack) {
            callBack = null;
        }
    }
}
