/*
 * Lets a trainer manage locally stored tags of one type, loaded from the local tag DAO for the
 * current trainer. The type defaults to training-action comments. In weight-unit mode, three
 * in-memory entries are prepended and up to three tags can be selected. The selection is restored
 * from and saved to preferences as a comma-joined string and is handed to the static callBack when
 * the activity is destroyed. In any other mode, tapping a tag posts it on EventBus and closes the
 * screen. initData reads its views from binding and sets type, so setRootView must run before it
 * and initData before initWidget.
 */
package com.tortelin.trainer.assistant.ui.train;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingActionCommonCommentListAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.train.SetTrainingActionCommentEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainingActionCommonCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout el;
    TextView tvConfirm;

    /**
     * Character limit passed to the add and edit input dialogs; setData lowers it to 5 in
     * weight-unit mode.
     */
    int maxLen = 20;

    private BaseRefreshRecyclerview2Binding binding;
    /**
     * Static hook set by the caller before opening; onDestroy passes it the selected tags and then
     * clears it, so it fires at most once per assignment.
     */
    public static CallBack callBack;

    List<LocalTag> datas;
    TrainingActionCommonCommentListAdapter mAdapter;
    int type;

    /**
     * aty must be a BaseActivity because of the cast; a type of 0 is replaced by the
     * training-action comment type in initData.
     */
    public static void getNewInstance(Activity aty, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ((BaseActivity) aty).showActivity(aty, TrainingActionCommonCommentActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type", 0);
        }
        // Reached both when the extra is missing and when it is explicitly 0.
        if (type == 0)
            type = TagType.TrainingActionComment.value();

        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        el = binding.el;
        // setData must run right after this query because it prepends the built-in weight units to
        // this same list before the adapter is built from it.
        datas = AppContext.getLocalTagDao().query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), type);
        setData();

        mAdapter = new TrainingActionCommonCommentListAdapter(datas, type);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        // Keeps only saved names that still match a tag exactly (case-sensitive), in saved order;
        // e.g. a saved "KG,LBS,X" where X no longer exists gives [KG, LBS].
        if (type == TagType.WeightUnit.value()) {
            String weightSelect = PreferUtils.getWeightSelect();
            List<String> selectedTags = new ArrayList<>();
            for (String s : weightSelect.split(",")) {
                for (LocalTag data : datas) {
                    if (data.getTag().equals(s)) {
                        selectedTags.add(s);
                        break;
                    }
                }
            }
            mAdapter.setSelectedTags(selectedTags);
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        UIHelper.create().getHintDialog(aty, "提示", "确认删除？", new CallBack() {
                            @Override
                            public void finish(String s) {
                                super.finish(s);
                                // Selection and DAO removal both read getItem(position), so they
                                // must happen before the item is removed from the adapter data.
                                mAdapter.getSelectedTags().remove(mAdapter.getItem(position).getTag());
                                AppContext.getLocalTagDao().delete(mAdapter.getItem(position));
                                mAdapter.getData().remove(position);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.iv_edit:
                        UIHelper.create().getInputDialog4(aty, "修改", mAdapter.getItem(position).getTag(), "请输入内容", maxLen, new CallBack() {
                            @Override
                            public void finish(String s) {
                                super.finish(s);
                                if (TextUtils.isEmpty(s)) {
                                    return;
                                }
                                // isExist compares the upper-cased input, so re-entering the tag's
                                // own name counts as existing and nothing is saved.
                                if (isExist(s)) return;
                                // A selected tag keeps its selection under its new name, but that
                                // name moves to the end; e.g. with [KG, LBS, X] selected, renaming
                                // KG to y gives [LBS, X, Y].
                                if (type == TagType.WeightUnit.value()) {
                                    if (mAdapter.getSelectedTags().contains(mAdapter.getItem(position).getTag())) {
                                        mAdapter.getSelectedTags().remove(mAdapter.getItem(position).getTag());
                                        mAdapter.getSelectedTags().add(s.toUpperCase());
                                    }
                                }
                                mAdapter.getItem(position).setTag(s.toUpperCase());
                                AppContext.getLocalTagDao().update(mAdapter.getItem(position));
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.rl_item:
                        // In weight mode a tap toggles selection, and a fourth selection is
                        // refused with a toast.
                        if (type == TagType.WeightUnit.value()) {
                            if (mAdapter.getSelectedTags().contains(mAdapter.getItem(position).getTag())) {
                                mAdapter.getSelectedTags().remove(mAdapter.getItem(position).getTag());
                            } else {
                                if (mAdapter.getSelectedTags().size() >= 3) {
                                    ViewInject.toastError("最多选择3个");
                                    return;
                                }
                                mAdapter.getSelectedTags().add(mAdapter.getItem(position).getTag());
                            }

                            mAdapter.notifyDataSetChanged();

                        } else {
                            // In other modes a tap is the final choice: the tag is posted to
                            // subscribers and the screen closes.
                            EventBus.getDefault().post(new SetTrainingActionCommentEvent(mAdapter.getItem(position).getTag()));
                            finish();
                        }

                        break;
                }
            }
        });
        // Hides the empty layout; pull-to-refresh only stops its spinner because the list is
        // already loaded locally.
        el.dismiss();
        srfList.setOnRefreshListener(this);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked();
            }
        });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        // Depends on type having been resolved in initData.
        if (type == TagType.WeightUnit.value()) {
            toolbar.getToolbar().setTitle("阻力单位");

            toolbar.setMenu(R.menu.add_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    add();
                    return false;
                }

            });
            tvConfirm.setText("确定");

        } else {
            toolbar.getToolbar().setTitle("常用标签");
            tvConfirm.setText("添加");
        }
    }

    // Weight units always offer the built-in KG / LBS / level entries first
    private void setData() {
        if (type == TagType.WeightUnit.value()) {
            // The built-in entries exist only in memory and are not stored by the DAO, so every
            // fresh query must be followed by this method.
            maxLen = 5;
            datas.add(0, new LocalTag("KG"));
            datas.add(1, new LocalTag("LBS"));
            datas.add(2, new LocalTag("级"));
        }
    }

    private void add() {
        UIHelper.create().getInputDialog4(aty, "添加", "", "请输入内容", maxLen, new CallBack() {
            @Override
            public void finish(String s) {
                super.finish(s);
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                if (isExist(s)) return;
                LocalTag localTag = new LocalTag();
                localTag.setTag(s.toUpperCase());
                localTag.setTagType(type);
                localTag.setTrainerId(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
                AppContext.getLocalTagDao().add(localTag);
                // Re-queries instead of appending, so the list comes back in DAO order;
                // reassigning datas keeps isExist checking the refreshed list.
                datas = AppContext.getLocalTagDao().query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), type);
                setData();
                mAdapter.setNewData(datas);
            }
        });
    }

    /**
     * Matches tags exactly against the upper-cased input and shows an error toast on a match.
     */
    private boolean isExist(String s) {
        for (LocalTag data : datas) {
            if (data.getTag().equals(s.toUpperCase())) {
                ViewInject.toastError("已存在");
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs whether the user confirmed or backed out, so the callback receives whatever
        // selection is current at that point.
        if (callBack != null)
            callBack.finishList(mAdapter.getSelectedTags());
        callBack = null;
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onRefresh() {
        srfList.setRefreshing(false);
    }

    public void onViewClicked() {
        if (type == TagType.WeightUnit.value()) {
            // Exactly three selections are required before saving.
            if (mAdapter.getSelectedTags().size() != 3) {
                ViewInject.toastError("至少选择3个");
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the tags in selection order without a trailing comma; e.g. [KG, LBS, X]
            // becomes "KG,LBS,X", the format initData splits back apart.
            for (int i = 0; i < mAdapter.getSelectedTags().size(); i++) {
                stringBuilder.append(mAdapter.getSelectedTags().get(i));
                if (i != mAdapter.getSelectedTags().size() - 1) {
                    stringBuilder.append(",");
                }
            }
            PreferUtils.setWeightSelect(stringBuilder.toString());
            finish();
        } else {
            // Outside weight mode the bottom button opens the add dialog instead.
            add();
        }
    }
}
