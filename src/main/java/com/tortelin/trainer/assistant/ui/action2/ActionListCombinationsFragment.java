/*
 * Browses a tree of action classifications loaded from the server, showing either the root's
 * created and shared groups or one classification's subclassifications and actions, with a
 * horizontal breadcrumb row for climbing back up. classificationId holds the current node, with -1
 * meaning the root. Loads, searches, saves and deletes all end in getActionClassificationList or a
 * search, whose response is stored in classificationDirectory and flattened into rows by setData,
 * which then recounts selections. EventBus events from the host activity and other screens drive
 * adding classifications and combinations, voice search, and keeping selectedActions in step with
 * the host's ActionSelectedView. The subscription is registered in initData, which onCreateView
 * calls, and is removed in onDestroyView.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action2.classification.ClassificationAdapter;
import com.tortelin.trainer.assistant.adapter.action2.classification.NavigationAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ActionListCombinationsBinding;
import com.tortelin.trainer.assistant.domain.action.ActionClassification;
import com.tortelin.trainer.assistant.domain.action.ActionClassificationItem;
import com.tortelin.trainer.assistant.domain.action.ActionCombination;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ClassificationDirectory;
import com.tortelin.trainer.assistant.domain.action.ClassificationListItem;
import com.tortelin.trainer.assistant.domain.action.SelectActionListItem;
import com.tortelin.trainer.assistant.events.action.AddAction2ClassificationEvent;
import com.tortelin.trainer.assistant.events.action.AddClassificationEvent;
import com.tortelin.trainer.assistant.events.action.AddCombinationEvent;
import com.tortelin.trainer.assistant.events.action.ClearSelectClassificationActionEvent;
import com.tortelin.trainer.assistant.events.action.RefreshClassificationListEvent;
import com.tortelin.trainer.assistant.events.action.RemoveClassificationActionEvent;
import com.tortelin.trainer.assistant.events.action.RemoveCombinationActionEvent;
import com.tortelin.trainer.assistant.events.action.SelectClassificationActionEvent;
import com.tortelin.trainer.assistant.events.action.UpdateClassificationMenuEvent;
import com.tortelin.trainer.assistant.events.train.SelectedActionEvent;
import com.tortelin.trainer.assistant.events.voice.RecognizeVoiceResultEvent;
import com.tortelin.trainer.assistant.events.voice.StartRecognizeVoiceEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.http.request.ActionRequest;
import com.tortelin.trainer.assistant.ui.action2.combination.AddCombinationActivity;
import com.tortelin.trainer.assistant.ui.action2.combination.CombinationDetailActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ActionSelectedView;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-to-refresh goes through onRefresh, which reloads the current classification.
 */
public class ActionListCombinationsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    EmptyLayout el;
    ClearEditText2 edtSearch;
    RecyclerView rvNavigation;
    RecyclerView rvClassification;
    ClassificationAdapter mAdapter;
    NavigationAdapter mNavigationAdapter;
    /**
     * -1 selects the root layout in setData and is the value at which the classification dialogs
     * get their root-only flag; any other value is a real classification id.
     */
    long classificationId = -1;
    /**
     * Reused row list: setData clears it, refills it and hands it to mAdapter.
     */
    List<ClassificationListItem> datas = new ArrayList<>();
    /**
     * Latest server response; stays null until the first load or search succeeds, and setData
     * reads it without a null check.
     */
    ClassificationDirectory classificationDirectory;
    /**
     * Breadcrumb trail: the first entry is the root entry with id -1 and the last entry is the
     * classification being shown.
     */
    List<ActionClassification> navigationDatas = new ArrayList<>();
    /**
     * Read from the intent extras and passed to ClassificationAdapter; it stays 0 when the
     * activity has no extras.
     */
    int listType;
    /**
     * Set in initData from the host ActionListActivity2 rather than from this fragment's layout.
     */
    ActionSelectedView asvSelect;//动作选择栏
    /**
     * The same action may appear more than once; each occurrence adds one to that action's select
     * count in setSelectActionNum.
     */
    List<ActionClassificationItem> selectedActions = new ArrayList<>();//已选的动作列表

    /**
     * Loads the contents of classificationId, stores the response and rebuilds the rows in the
     * normal, non-search layout.
     */
    private void getActionClassificationList() {
        ActionRequest.getInstance().getActionClassificationList(_mActivity, classificationId, new HttpCallBack() {

            @Override
            public void onSuccess(String doc) {
                super.onSuccess(doc);
                // Stops before any view is touched when the empty layout field is unset.
                if (el == null) {
                    return;
                }

                // The breadcrumb row only makes sense below the root, so it is hidden while the
                // root is shown.
                if (classificationId != -1) {
                    rvNavigation.setVisibility(View.VISIBLE);
                } else {
                    rvNavigation.setVisibility(View.GONE);
                }

                classificationDirectory = JsonUtils.object(doc, ClassificationDirectory.class);

                // false keeps the root split into created and shared groups when classificationId
                // is -1.
                setData(false);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Switches the empty layout to its no-content image and text when the adapter ends
                // up with no rows.
                setNoDataUI(el, R.mipmap.ic_empty_classification, "暂无内容，快去添加吧", "", mAdapter.getData());
            }
        });
    }

    public static ActionListCombinationsFragment newInstance() {
        return new ActionListCombinationsFragment();
    }

    /**
     * Resets every item's select count to 0, then adds 1 for each entry in selectedActions whose
     * actionId matches. Example: if selectedActions holds action 7 twice and action 9 once, the
     * row for 7 shows 2, the row for 9 shows 1 and all others show 0. Selected actions that are
     * not in the current directory change nothing. The whole pass is skipped when no directory is
     * loaded or it has no items.
     */
    private void setSelectActionNum() {
        if (classificationDirectory != null && classificationDirectory.getActionClassificationItems().size() > 0) {
            for (ActionClassificationItem actionClassificationItem : classificationDirectory.getActionClassificationItems()) {
                actionClassificationItem.setSelectNum(0);
            }
            for (ActionClassificationItem actionClassificationItem : selectedActions) {
                for (ActionClassificationItem localActionClassificationItem : classificationDirectory.getActionClassificationItems()) {
                    if (actionClassificationItem.getActionId().equals(localActionClassificationItem.getActionId())) {
                        localActionClassificationItem.setSelectNum(localActionClassificationItem.getSelectNum() + 1);
                        // Only the first item with a matching actionId is counted for each
                        // selected entry.
                        break;
                    }
                }
            }

            // Redraws the rows so the new counts appear.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Searches with the text in the search box; an empty box falls back to the normal listing of
     * the current classification instead.
     */
    public void actionClassificationSearch() {
        // The loading state is shown before either branch, so the plain reload also displays it.
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (TextUtils.isEmpty(edtSearch.getText().toString())) {
            getActionClassificationList();
            return;
        }
        ActionRequest.getInstance().actionClassificationSearch(_mActivity, edtSearch.getText().toString(), new HttpCallBack() {

            @Override
            public void onSuccess(String doc) {
                super.onSuccess(doc);
                if (el == null) {
                    return;
                }

                classificationDirectory = JsonUtils.object(doc, ClassificationDirectory.class);

                // true forces the subclassification-and-actions layout even at the root, since
                // search results are not split into created and shared groups.
                setData(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                setNoDataUI(el, R.mipmap.ic_empty_classification, "暂无内容，快去添加吧", "", mAdapter.getData());
            }
        });
    }

    /****
     * 保存分类
     *
     * @param addClassification
     */
    public void addClassification(ActionClassification addClassification) {
        // Saves a new classification or an edited one; the edit dialog passes the existing object
        // with its name and shared state changed. On success the current classification is
        // reloaded, and the progress dialog is closed in onFinish.
        showProgressDialog();
        ActionRequest.getInstance().saveActionClassification(_mActivity, addClassification, new HttpCallBack() {

            @Override
            public void onSuccess(String doc) {
                super.onSuccess(doc);
                if (el == null) {
                    return;
                }
                getActionClassificationList();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /****
     * 增加动作
     *
     * @param actionIdList
     */
    public void bulkSaveActionClassificationItems(List<Long> actionIdList) {
        // Adds the given action ids to the classification currently shown, then reloads it.
        showProgressDialog();
        ActionRequest.getInstance().bulkSaveActionClassificationItems(_mActivity, classificationId, actionIdList, new HttpCallBack() {

            @Override
            public void onSuccess(String doc) {
                super.onSuccess(doc);
                if (el == null) {
                    return;
                }
                getActionClassificationList();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /****
     * 删除分类
     *
     * @param deleteClassification
     */
    public void deleteClassification(ActionClassification deleteClassification) {
        // Deletes the classification by its id, then reloads the current listing.
        showProgressDialog();
        ActionRequest.getInstance().deleteActionClassification(_mActivity, deleteClassification.getId(), new HttpCallBack() {

            @Override
            public void onSuccess(String doc) {
                super.onSuccess(doc);
                if (el == null) {
                    return;
                }
                getActionClassificationList();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /****
     * 删除动作
     *
     * @param actionId
     */
    public void deleteClassificationItem(Long actionId) {
        // The delete dialog passes the classification item's own getId value here, not its
        // getActionId.
        showProgressDialog();
        ActionRequest.getInstance().deleteClassificationItem(_mActivity, actionId, new HttpCallBack() {

            @Override
            public void onSuccess(String doc) {
                super.onSuccess(doc);
                if (el == null) {
                    return;
                }

                getActionClassificationList();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Must run after the view fields are bound, which onCreateView does just before calling it.
     */
    public void initData() {
        pageTitle = "组合动作列表";

        // Registered once per view creation and unregistered in onDestroyView, so each
        // registration has a matching removal.
        EventBus.getDefault().register(this);

        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            listType = bundle.getInt("listType");
        }

        // The host must be an ActionListActivity2; any other activity makes this cast throw
        // ClassCastException.
        asvSelect = ((ActionListActivity2) _mActivity).asvSelect;

        // Starts with no rows; setData supplies them once the first response arrives.
        mAdapter = new ClassificationAdapter(null, listType);
        rvClassification.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvClassification.setAdapter(mAdapter);

        // The root entry is added only when the trail is empty, so a recreated view keeps the
        // trail already held in this fragment's fields.
        if (navigationDatas.isEmpty()) {
            navigationDatas.add(new ActionClassification(-1L, "全部分类"));
        }
        mNavigationAdapter = new NavigationAdapter(navigationDatas);
        rvNavigation.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvNavigation.setAdapter(mNavigationAdapter);
        mNavigationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the last entry, the classification already shown, does nothing.
                if (position == navigationDatas.size() - 1) {
                    return;
                }

                classificationId = mNavigationAdapter.getItem(position).getId();

                EventBus.getDefault().post(new UpdateClassificationMenuEvent(classificationId));

                // Hides the row at once when returning to the root, without waiting for the
                // reload, which hides it again.
                if (position == 0) {
                    rvNavigation.setVisibility(View.GONE);
                }

                // Keeps the trail up to and including the tapped entry. Example: with [all, A, B,
                // C] and a tap at position 1, the trail becomes [all, A] and classificationId
                // becomes A's id.
                List<ActionClassification> data = new ArrayList<>();
                // Copies into a separate list first, because after setNewData the adapter's data
                // is navigationDatas itself, which is cleared next.
                for (int i = 0; i <= position; i++) {
                    data.add(mNavigationAdapter.getData().get(i));
                }
                navigationDatas.clear();
                navigationDatas.addAll(data);
                mNavigationAdapter.setNewData(navigationDatas);

                getActionClassificationList();
            }
        });

        // Row type 1 is a classification, 3 a single action and 4 a combination, as assigned in
        // setData; each tapped child view is handled by that type.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.rl_item) {
                    // Drilling into a classification appends it to the trail and loads it.
                    if (mAdapter.getItem(position).getItemType() == 1) {
                        classificationId = mAdapter.getItem(position).getActionClassification().getId();

                        EventBus.getDefault().post(new UpdateClassificationMenuEvent(classificationId));

                        navigationDatas.add(mAdapter.getItem(position).getActionClassification());
                        mNavigationAdapter.setNewData(navigationDatas);

                        getActionClassificationList();
                    } else if (mAdapter.getItem(position).getItemType() == 4) {
                        // Opens the combination's action list with dialog-style enter and exit
                        // animations.
                        CombinationDetailActivity.getNewInstance(_mActivity, mAdapter.getItem(position).getActionClassificationItem().getCombinatedActions());
                        _mActivity.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                    } else if (mAdapter.getItem(position).getItemType() == 3) {
                        ActionIntroduceActivity2.getNewInstance(_mActivity, mAdapter.getItem(position).getActionClassificationItem().getActionId());
                    }
                } else if (id == R.id.tv_delete) {
                    if (mAdapter.getItem(position).getItemType() == 1) {
                        // Deletion runs only from the dialog's finish callback, that is, after the
                        // user confirms.
                        UIHelper.create().getHintDialog(_mActivity, "删除提醒", "确认删除该分类？", new CallBack() {
                            @Override
                            public void finish(String title) {
                                super.finish(title);
                                // The row is read again at the captured position only when the
                                // user confirms.
                                deleteClassification(mAdapter.getItem(position).getActionClassification());
                            }
                        });
                    } else {
                        UIHelper.create().getHintDialog(_mActivity, "删除提醒", "确认删除该动作？", new CallBack() {
                            @Override
                            public void finish(String title) {
                                super.finish(title);
                                deleteClassificationItem(mAdapter.getItem(position).getActionClassificationItem().getId());
                            }
                        });
                    }
                } else if (id == R.id.tv_edit) {//编辑分类或组合
                    if (mAdapter.getItem(position).getItemType() == 1) {
                        // The dialog is prefilled with the current name and shared state; the
                        // root-only flag is true only when classificationId is -1.
                        UIHelper.create().getClassificationDialog(_mActivity,
                                mAdapter.getItem(position).getActionClassification().getName(),
                                mAdapter.getItem(position).getActionClassification().getSharedState(),
                                classificationId == -1, true, new CallBack() {
                                    @Override
                                    public void classification(int sharedState, String title) {
                                        super.classification(sharedState, title);
                                        // An empty name is rejected with a toast and nothing is
                                        // saved.
                                        if (TextUtils.isEmpty(title)) {
                                            ViewInject.toastError("请输入分类名称");
                                            return;
                                        }

                                        // The displayed object is changed in place and then sent
                                        // to addClassification for saving.
                                        mAdapter.getItem(position).getActionClassification().setName(title);

                                        // The shared state from the dialog is applied only at the
                                        // root; below it the classification keeps its old value.
                                        if (classificationId == -1) {
                                            mAdapter.getItem(position).getActionClassification().setSharedState(sharedState);
                                        }

                                        addClassification(mAdapter.getItem(position).getActionClassification());
                                    }
                                });
                    } else if (mAdapter.getItem(position).getItemType() == 4) {
                        // Builds the combination for the edit screen from the row: the row's
                        // actionId becomes the combination id, and its actions are the row's
                        // combined actions.
                        ActionCombination actionCombination = new ActionCombination();
                        actionCombination.setId(mAdapter.getItem(position).getActionClassificationItem().getActionId());
                        actionCombination.setName(mAdapter.getItem(position).getActionClassificationItem().getName());
                        actionCombination.setClassificationId(classificationId);
                        actionCombination.setActions(mAdapter.getItem(position).getActionClassificationItem().getCombinatedActions());

                        // true opens the screen in edit mode, unlike AddCombinationEvent, which
                        // passes null and false.
                        AddCombinationActivity.getNewInstance(_mActivity, actionCombination, true, classificationId);
                    }
                }
            }
        });

        edtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers, so one press runs one search; returning
                // true consumes the key.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    actionClassificationSearch();
                    Utils.hiddenSoftInput(v, AppContext.mCtx);
                    return true;
                }
                return false;
            }
        });

        // First load of the current classification.
        getActionClassificationList();

        // Posted so the host menu matches the starting classification, which is the root on first creation.
        EventBus.getDefault().post(new UpdateClassificationMenuEvent(classificationId));

        // The voice button asks, by event, for recognition to start; the result comes back as
        // RecognizeVoiceResultEvent.
        binding.rlRecordVoice.setOnClickListener(v -> onViewClicked());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bind the views before initData, which uses all of these fields.
        binding = ActionListCombinationsBinding.inflate(inflater, container, false);

        edtSearch = binding.edtSearch;
        rvNavigation = binding.rvNavigation;
        rvClassification = binding.rvClassification;
        el = binding.el;

        initData();

        return binding.getRoot();
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private ActionListCombinationsBinding binding;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Removes the subscription made in initData, so the event handlers stop running after the
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCombinationEvent event) {
        // Opens an empty add-combination screen targeting the classification currently shown.
        AddCombinationActivity.getNewInstance(_mActivity, null, false, classificationId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddAction2ClassificationEvent event) {

    }

    /**
     * Events are delivered to every subscriber, so voice results and selections are ignored while
     * this fragment is not the visible one.
     */
    boolean isVisible;

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisible = false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisible = true;
        // The menu is posted again on becoming visible so the host's menu matches this fragment's
        // current classification.
        EventBus.getDefault().post(new UpdateClassificationMenuEvent(classificationId));
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh simply reloads the current classification.
        getActionClassificationList();
    }

    /**
     * Rebuilds the rows from classificationDirectory, which must be non-null. At the root outside
     * search, each non-empty group gets a type 0 header followed by its classifications as type 1
     * rows; for example, 2 created and 0 shared give [header, c1, c2]. Otherwise,
     * subclassifications get a type 2 header with type 1 rows, and actions get a type 2 header
     * with type 4 or type 3 rows.
     */
    public void setData(boolean isSearch) {
        datas.clear();
        if (classificationId == -1 && !isSearch) {
            if (classificationDirectory.getCreatedClassifications().size() > 0) {
                datas.add(new ClassificationListItem("我创建的", 0));
                for (ActionClassification actionClassification : classificationDirectory.getCreatedClassifications()) {
                    datas.add(new ClassificationListItem(actionClassification, 1));
                }
            }
            if (classificationDirectory.getSharedClassifications().size() > 0) {
                datas.add(new ClassificationListItem("团队共享", 0));
                for (ActionClassification actionClassification : classificationDirectory.getSharedClassifications()) {
                    datas.add(new ClassificationListItem(actionClassification, 1));
                }
            }
        } else {
            if (classificationDirectory.getSubClassifications().size() > 0) {
                datas.add(new ClassificationListItem("动作分类", 2));
                for (ActionClassification actionClassification : classificationDirectory.getSubClassifications()) {
                    datas.add(new ClassificationListItem(actionClassification, 1));
                }
            }

            if (classificationDirectory.getActionClassificationItems().size() > 0) {
                datas.add(new ClassificationListItem("其他", 2));
                for (ActionClassificationItem actionClassificationItem : classificationDirectory.getActionClassificationItems()) {
                    // Item type 2 marks a combination, so it becomes a type 4 row; every other
                    // item becomes a type 3 single-action row.
                    if (actionClassificationItem.getItemType() == 2) {
                        datas.add(new ClassificationListItem(actionClassificationItem, 4));
                    } else {
                        datas.add(new ClassificationListItem(actionClassificationItem, 3));
                    }
                }
            }
        }

        mAdapter.setNewData(datas);

        // Counts are recomputed after the new rows are set, so counts from selectedActions carry
        // over to the newly loaded items.
        setSelectActionNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddClassificationEvent event) {
        //增加分类
        UIHelper.create().getClassificationDialog(_mActivity, "", 0, classificationId == -1, false, new CallBack() {
            @Override
            public void classification(int sharedState, String title) {
                super.classification(sharedState, title);
                if (TextUtils.isEmpty(title)) {
                    ViewInject.toastError("请输入分类名称");
                    return;
                }
                ActionClassification addClassification = new ActionClassification();
                addClassification.setName(title);
                // The new classification is created under the one shown, so at the root its parent
                // id is -1.
                addClassification.setParentId(classificationId);
                addClassification.setSharedState(sharedState);

                addClassification(addClassification);
            }
        });
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread, and it writes to
     * the search box from there.
     */
    @Subscribe
    public void onEvent(RecognizeVoiceResultEvent event) {
        if (!isVisible) {
            return;
        }
        edtSearch.setText(event.getMessage());
        // Puts the cursor after the recognized text before searching with it.
        edtSearch.setSelection(edtSearch.getText().length());
        actionClassificationSearch();
    }

    @Subscribe
    public void onEvent(RefreshClassificationListEvent event) {
        // Reloads the current classification whenever another screen asks for a refresh.
        getActionClassificationList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectedActionEvent event) {
        // Selections made while an AddCombinationActivity is on the stack are left for that screen
        // and not saved here.
        if (KJActivityStack.create().findActivity(AddCombinationActivity.class) != null) {
            return;
        }

        // Runs 100 ms later on the main thread, where this MAIN-mode handler is delivered.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only selections with list type 4 are added to the current classification, by
                // their action ids.
                if (event.getListType() == 4) {
                    List<Long> actionIdList = new ArrayList<>();
                    for (ActionDetail actionDetail : event.getActionDetails()) {
                        actionIdList.add(actionDetail.getId());
                    }

                    bulkSaveActionClassificationItems(actionIdList);
                }
            }
        }, 100);
    }

    /**
     * Only the visible fragment reacts. It animates from the tapped view to the select bar, adds
     * the item to the bar and to selectedActions, and recounts.
     */
    @Subscribe
    public void onEvent(SelectClassificationActionEvent event) {
        if (!isVisible) {
            return;
        }
        asvSelect.hiddenList();
        ((ActionListActivity2) _mActivity).startAnimation(event.getView(), asvSelect);
        asvSelect.addAction(event.getClassificationListItem());
        selectedActions.add(event.getClassificationListItem().getActionClassificationItem());
        setSelectActionNum();
    }

    @Subscribe
    public void onEvent(RemoveClassificationActionEvent event) {
        asvSelect.hiddenList();

        // Combination items are wrapped directly for the bar; single actions are turned into an
        // ActionDetail and wrapped with type 2, so the bar is given the same kind of entry it
        // holds for that action.
        if (event.getClassificationListItem().getActionClassificationItem().getItemType() == 2) {
            asvSelect.removeAction(new SelectActionListItem(event.getClassificationListItem().getActionClassificationItem()), false);
        } else {
            asvSelect.removeAction(new SelectActionListItem(ActionDetail.fromClassificationListItem(event.getClassificationListItem().getActionClassificationItem()),
                    2), false);
        }

        // An iterator allows removal during the loop; the break removes just one occurrence, so an
        // action selected twice drops from 2 to 1.
        Iterator<ActionClassificationItem> iterator = selectedActions.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getActionId().equals(event.getClassificationListItem().getActionClassificationItem().getActionId())) {
                iterator.remove();
                break;
            }
        }
        setSelectActionNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveCombinationActionEvent event) {
        // When the bar entry is type 2, it is matched through its ActionDetail id; otherwise it is
        // matched through its classification item's actionId. Only the first match is removed.
        for (ActionClassificationItem actionClassificationItem : selectedActions) {
            if (event.getSelectActionListItem().getItemType() == 2) {
                if (actionClassificationItem.getActionId().equals(event.getSelectActionListItem().getActionDetail().getId())) {
                    // The break right after removal ends the for-each loop before it can advance
                    // on the changed list.
                    selectedActions.remove(actionClassificationItem);
                    break;
                }
            } else {
                if (actionClassificationItem.getActionId().equals(event.getSelectActionListItem().getActionClassificationItem().getActionId())) {
                    selectedActions.remove(actionClassificationItem);
                    break;
                }
            }
        }
        setSelectActionNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearSelectClassificationActionEvent event) {
        // Clearing every selection resets every row's count to 0.
        selectedActions.clear();
        setSelectActionNum();
    }

    /**
     * Called from the voice button set up in initData.
     */
    public void onViewClicked() {
        EventBus.getDefault().post(new StartRecognizeVoiceEvent());
    }
}
