/*
 * Shows the current trainer's locally stored tags of one type in a dialog-styled screen, in either
 * select mode or manage mode. In select mode a tap toggles a tag's text in the adapter's
 * selection, and Finish posts that selection in a SelectTagEvent. In manage mode a child click
 * deletes the tag from the local DAO and from the list. A footer row opens an input dialog to add
 * a tag, and the list is then reloaded from the DAO. initData uses the views assigned in
 * setRootView, so setRootView must run first.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action.ActionTagSelectAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.DialogListAddBinding;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.action.AddTagEvent;
import com.tortelin.trainer.assistant.events.action.SelectTagEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActionTagListActivity extends BaseActivity {

    List<LocalTag> localTags = new ArrayList<>();
    List<String> tags = new ArrayList<>();

    RelativeLayout rlAdd;
    TextView tvTitle;
    RecyclerView rv;
    ActionTagSelectAdapter mAdapter;
    int tagType;
    boolean isSelect;
    boolean isSingle = false;
    View vLine;
    TextView tvManage;

    /**
     * Shorthand for the five-argument form with isSingle false, so several tags can be selected.
     */
    public static void getNewInstance(Activity aty, ArrayList<String> tags, int tagType, boolean isSelect) {
        getNewInstance(aty, tags, tagType, isSelect, false);
    }

    public static void getNewInstance(Activity aty, ArrayList<String> tags, int tagType, boolean isSelect, boolean isSingle) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("tags", tags);
        bundle.putInt("tagType", tagType);
        bundle.putBoolean("isSelect", isSelect);
        bundle.putBoolean("isSingle", isSingle);
        ((BaseActivity) aty).showActivity(aty, ActionTagListActivity.class, bundle);
        // Uses the same enter/exit animation pair as back(), so opening and closing look alike.
        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    public View addFooterView() {
        // Inflated with no parent because the adapter adds it as a footer below the tag rows.
        final View view = LayoutInflater.from(aty).inflate(R.layout.add_item, null, false);
        rlAdd = (RelativeLayout) view.findViewById(R.id.rl_add);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.create().getInputDialog(aty, tagType == TagType.RefuseReason.value() ? "添加拒绝理由" : "新建标签", "", new CallBack() {
                    @Override
                    public void finish(String t) {
                        super.finish(t);
                        // Empty or null input closes the dialog without adding anything.
                        if (TextUtils.isEmpty(t)) {
                            return;
                        }
                        // The duplicate check is scoped to the trainer id, the tag type and the
                        // exact text. A duplicate is ignored silently.
                        boolean isExist = AppContext.getLocalTagDao().isExist(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), tagType, t);
                        if (isExist) {
                            return;
                        }
                        boolean isSuccess = AppContext.getLocalTagDao().add(new LocalTag(
                                UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), t, tagType));
                        if (isSuccess) {
                            EventBus.getDefault().post(new AddTagEvent());
                            // The list is reloaded rather than appended to, so its order follows
                            // the DAO query. localTags is reassigned so that setRecyclerViewHeight
                            // and delete positions work on the new list.
                            localTags = AppContext.getLocalTagDao().queryNoContainsAll(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), tagType);
                            mAdapter.setNewData(localTags);
                            setRecyclerViewHeight();
                        }
                    }
                });
            }
        });
        if (tagType == TagType.RefuseReason.value()) {
            tvHint.setText("添加拒绝理由");
        } else {
            tvHint.setText("新建标签");
        }
        return view;
    }

    public void back() {
        finish();
        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // From the manage button tags arrives as null, since that path passes null.
            tags = bundle.getStringArrayList("tags");
            tagType = bundle.getInt("tagType");
            isSelect = bundle.getBoolean("isSelect");
            isSingle = bundle.getBoolean("isSingle");
        }
        if (tagType == TagType.RefuseReason.value()) {
            if (isSelect) {
                tvTitle.setText("选择拒绝理由");
            } else {
                tvTitle.setText("拒绝理由");
            }
        } else {
            tvTitle.setText("设置标签");
        }
        // The manage link only appears in select mode; manage mode is where it leads.
        if (isSelect) {
            tvManage.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        }
        localTags = AppContext.getLocalTagDao().queryNoContainsAll(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), tagType);
        mAdapter = new ActionTagSelectAdapter(localTags, isSelect);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        mAdapter.addFooterView(addFooterView());
        // Select mode handles row taps, while manage mode only reacts to child views such as a
        // delete control.
        if (isSelect) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single mode clears the selection before toggling. With {a} selected, tapping
                    // b gives {b}. Tapping b again clears it first and then adds it back, so b
                    // stays selected.
                    if (isSingle) {
                        mAdapter.getSelectTags().clear();
                    }
                    // The selection holds tag text, not positions, so it survives list reloads and
                    // matches the strings passed in as tags.
                    if (mAdapter.getSelectTags().contains(mAdapter.getItem(position).getTag())) {
                        mAdapter.getSelectTags().remove(mAdapter.getItem(position).getTag());
                    } else {
                        mAdapter.getSelectTags().add(mAdapter.getItem(position).getTag());
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else {
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The same position indexes localTags because the adapter's data was set from
                    // localTags. The DAO row is deleted before the in-memory entry.
                    AppContext.getLocalTagDao().delete(localTags.get(position));
                    localTags.remove(position);
                    mAdapter.setNewData(localTags);
                    setRecyclerViewHeight();
                }
            });
        }
        // Marks the tags passed in by the caller as already selected.
        mAdapter.setSelectTags(tags);
        mAdapter.notifyDataSetChanged();
        setRecyclerViewHeight();
        // One handler serves all four views and branches on the view id.
        binding.tvFinish.setOnClickListener(this::onViewClicked);
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.vRoot.setOnClickListener(this::onViewClicked);
        binding.tvManage.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                EventBus.getDefault().post(new SelectTagEvent(mAdapter.getSelectTags()));
                back();
                break;
            case R.id.v_root:
            case R.id.tv_cancel:
                back();
                break;
            case R.id.tv_manage:
                // Reopens this screen in manage mode with no preselected tags and closes the
                // current one. Nothing is posted, so the caller receives no SelectTagEvent from
                // this path.
                ActionTagListActivity.getNewInstance(aty, null, tagType, false);
                aty.finish();
                break;
        }
    }

    public void setRecyclerViewHeight() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv.getLayoutParams();
        // Caps the list at eight 55dp rows so it scrolls. For example, 10 tags give a height of 8
        // × 55dp converted to pixels, while 5 tags wrap their content.
        if (localTags.size() > 8) {
            layoutParams.height = 8 * DensityUtils.dip2px(aty, 55);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        rv.setLayoutParams(layoutParams);
    }

    private DialogListAddBinding binding;

    @Override
    public void setRootView() {
        binding = DialogListAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stretches the window to fill the screen in both directions. The fields set below are the
        // views initData reads.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tvTitle = binding.tvTitle;
        rv = binding.rv;
        vLine = binding.vLine;
        tvManage = binding.tvManage;
    }
}
