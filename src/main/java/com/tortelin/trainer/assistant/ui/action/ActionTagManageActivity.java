/*
 * Lets a trainer list, add, rename and delete locally stored action tags in a pull-to-refresh
 * list. Tags come from the local tag DAO for the current trainer and TagType.ActionTag, with the
 * first three results dropped, and every change reloads the list through updateList. Adding writes
 * only to the local store. Rename and delete go through ActionRequest.updateTag first and touch
 * the local store only on success. After each change an AddTagEvent or a RemoveTagEvent is posted
 * on the default EventBus.
 */
package com.tortelin.trainer.assistant.ui.action;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action.ActionTagManageAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.action.AddTagEvent;
import com.tortelin.trainer.assistant.events.action.RemoveTagEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.http.request.ActionRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 动作标签管理
 * @deprecated
 */

@Deprecated
public class ActionTagManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout mEmptyLayout;
    /**
     * 添加标签
     */
    ConstraintLayout clAddTag;
    /**
     * Replaced rather than mutated by initWidget and updateList; the adapter receives each new
     * list.
     */
    List<LocalTag> localTags = new ArrayList<>();
    ActionTagManageAdapter mAdapter;
    private BaseRefreshRecyclerviewBinding binding;

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        pageTitle = "动作标签管理";

        srfList.setOnRefreshListener(this);

        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle(R.string.tag_manage);

        // Drops the first three query results before display. The query must return at least three
        // entries or remove(0) throws IndexOutOfBoundsException; updateList repeats the same
        // steps, so the two must change together.
        localTags = AppContext.getLocalTagDao().queryNoContainsAll(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), TagType.ActionTag.value());
        localTags.remove(0);
        localTags.remove(0);
        localTags.remove(0);

        mAdapter = new ActionTagManageAdapter(localTags);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        // addFooterView also assigns clAddTag, so it must run before the click listener is set on
        // clAddTag further down.
        mAdapter.addFooterView(addFooterView());
        /**
         * 编辑或删除标签
         */
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Delete passes a null newTag, which updateOrDelete reads as a delete. Edit opens
                // an input dialog prefilled with the current tag and ignores empty input, so
                // clearing the text cancels instead of deleting.
                if (view.getId() == R.id.tv_delete) {
                    updateOrDelete(mAdapter.getItem(position).getTag(), null, position);
                } else if (view.getId() == R.id.tv_edit) {
                    UIHelper.create().getInputDialog(aty, "标签", mAdapter.getItem(position).getTag(), "", 10, new CallBack() {
                        @Override
                        public void finish(String briefDesc) {
                            super.finish(briefDesc);
                            if (!TextUtils.isEmpty(briefDesc)) {
                                updateOrDelete(mAdapter.getItem(position).getTag(), briefDesc, position);
                            }
                        }
                    });
                }
            }
        });
        mEmptyLayout.dismiss();

        clAddTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTag();
            }
        });
    }

    /**
     * Inflates the add-tag row shown below the list items and keeps its clickable container in
     * clAddTag.
     */
    private View addFooterView() {
        View headerView = LayoutInflater.from(aty).inflate(R.layout.action2_add_tag, null, false);
        clAddTag = headerView.findViewById(R.id.cl_add_tag);
        return headerView;
    }

    /**
     * Reloads from the local store rather than patching the adapter, so the list shows what the
     * DAO now holds.
     */
    private void updateList() {
        localTags = AppContext.getLocalTagDao().queryNoContainsAll(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                TagType.ActionTag.value());
        localTags.remove(0);
        localTags.remove(0);
        localTags.remove(0);
        mAdapter.setNewData(localTags);
    }

    /**
     * 添加标签
     */
    public void addTag() {
        // Empty input is ignored without a message, as is a tag the DAO already has for this
        // trainer and type. AddTagEvent is posted and the list reloaded only when add returns
        // true.
        UIHelper.create().getInputDialog(aty, "标签", "", "", 10, new CallBack() {
            @Override
            public void finish(String tag) {
                super.finish(tag);
                if (!TextUtils.isEmpty(tag)) {
                    if (AppContext.getLocalTagDao().isExist(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                            TagType.ActionTag.value(), tag)) {
                        return;
                    }
                    LocalTag localTag = new LocalTag(UserInfoManager.getInstance().getUserInfo().getTrainer().getId().longValue(), tag, TagType.ActionTag.value());

                    if (AppContext.getLocalTagDao().add(localTag)) {
                        EventBus.getDefault().post(new AddTagEvent());
                        updateList();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRefresh() {
        // The reload is a local query that returns its list directly, so the spinner is stopped
        // right away.
        srfList.setRefreshing(false);
        updateList();
    }

    /**
     * Sends the rename or delete to the server first, with a progress dialog that onFinish
     * dismisses. A null or empty newTag means delete. position is the adapter index captured at
     * click time and is read again when the response arrives.
     */
    public void updateOrDelete(final String oldTag, final String newTag, final int position) {
        showProgressDialog();
        ActionRequest.getInstance().updateTag(aty, oldTag, newTag, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                if (mAdapter == null) return;

                if (TextUtils.isEmpty(newTag)) {
                    // The adapter still holds the removed tag until updateList runs, so
                    // getItem(position) returns the same item for both the DAO delete and the
                    // RemoveTagEvent.
                    AppContext.getLocalTagDao().delete(mAdapter.getItem(position));
                    EventBus.getDefault().post(new RemoveTagEvent(mAdapter.getItem(position)));
                    ViewInject.toast(getString(R.string.delete_success));
                    updateList();
                } else {
                    // Rename sets the new text on the adapter's LocalTag and persists that same
                    // object; the change is announced with AddTagEvent, since no separate rename
                    // event is posted here.
                    mAdapter.getItem(position).setTag(newTag);
                    AppContext.getLocalTagDao().update(mAdapter.getItem(position));
                    EventBus.getDefault().post(new AddTagEvent());
                    updateList();
                }
            }
        });
    }
}
