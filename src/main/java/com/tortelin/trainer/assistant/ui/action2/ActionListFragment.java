/*
 * Shows a searchable, filterable list of training actions inside ActionListActivity2. It loads the
 * action catalogue over HTTP, hands it to ActionListAdapter, and lets the user narrow it by
 * source, source tag, body part, mode, trainer tag, course step and search text. Filter state
 * lives in the adapter and is partly saved in a LocalConfig through PreferUtils, so earlier
 * choices are restored in initData and reapplied when server data arrives. Changes come from view
 * clicks and from EventBus events; most handlers update adapter state and then call updateAdapter
 * and scrollToTop. Network callbacks first test a view field for null, because onDestroyView
 * clears those fields and a reply can arrive after the view is gone.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action.ActionListAdapter;
import com.tortelin.trainer.assistant.adapter.action.ActionSortTypeAdapter;
import com.tortelin.trainer.assistant.adapter.action2.ActionCourseStepAdapter;
import com.tortelin.trainer.assistant.adapter.action2.ActionListTagAdapter;
import com.tortelin.trainer.assistant.adapter.action2.ActionSortAdapter;
import com.tortelin.trainer.assistant.adapter.action2.ActionSourceTagAdapter2;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.ActionListChildBinding;
import com.tortelin.trainer.assistant.db.dao.ActionSelectNumDao;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.LocalConfig;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.domain.action.Action;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionSelectNum;
import com.tortelin.trainer.assistant.domain.action.ActionSort;
import com.tortelin.trainer.assistant.domain.action.ActionSource;
import com.tortelin.trainer.assistant.domain.action.ActionType;
import com.tortelin.trainer.assistant.domain.action.SelectActionListItem;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.action.ActionSortEvent;
import com.tortelin.trainer.assistant.events.action.ActionSortExpandEvent;
import com.tortelin.trainer.assistant.events.action.ActionSourceManageEvent;
import com.tortelin.trainer.assistant.events.action.AddNewActionEvent;
import com.tortelin.trainer.assistant.events.action.AddTagEvent;
import com.tortelin.trainer.assistant.events.action.ClearSelectClassificationActionEvent;
import com.tortelin.trainer.assistant.events.action.RefrehActionModeEvent;
import com.tortelin.trainer.assistant.events.action.RefreshActionListEvent;
import com.tortelin.trainer.assistant.events.action.RefreshTagListEvent;
import com.tortelin.trainer.assistant.events.action.RemoveActionEvent;
import com.tortelin.trainer.assistant.events.action.RemoveCombinationActionEvent;
import com.tortelin.trainer.assistant.events.action.SelectAction2Event;
import com.tortelin.trainer.assistant.events.action.SelectActionEvent;
import com.tortelin.trainer.assistant.events.action.SelectActionSourceEvent;
import com.tortelin.trainer.assistant.events.action.UpdateActionSelectNumEvent;
import com.tortelin.trainer.assistant.events.courseTemplate.SelectCourseTemplateStageEvent;
import com.tortelin.trainer.assistant.events.train.ReplaceActionEvent;
import com.tortelin.trainer.assistant.events.train.SelectedActionEvent;
import com.tortelin.trainer.assistant.events.voice.RecognizeVoiceResultEvent;
import com.tortelin.trainer.assistant.events.voice.StartRecognizeVoiceEvent;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText2;
import com.tortelin.trainer.assistant.http.request.ActionRequest;
import com.tortelin.trainer.assistant.http.request.ReserveEventRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.course.template.CourseTemplateSelectActivity;
import com.tortelin.trainer.assistant.ui.team.TeamSetScheduleEventActivity;
import com.tortelin.trainer.assistant.ui.train.v2.ai.AiCourseArrangementActivity;
import com.tortelin.trainer.assistant.utils.ACache;
import com.tortelin.trainer.assistant.utils.ActionCreateTimeComparator;
import com.tortelin.trainer.assistant.utils.ActionUseNumComparator;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.tortelin.trainer.assistant.widget.ActionSelectedView;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so a pull on srfList reloads the list, and ActionSelectViewListener
 * so the activity's selection panel can report clears and removals here. Several methods cast
 * _mActivity to ActionListActivity2, so this fragment only works when hosted there.
 */
public class ActionListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ActionSelectedView.ActionSelectViewListener {

    /**
     * Created on the first call to initActionSourceTag; later calls only replace its data.
     */
    ActionSourceTagAdapter2 actionSourceTagAdapter;
    /**
     * Horizontal strip of trainer tags loaded with type TrainerActionTag; a position of -1 means
     * no tag filter is applied.
     */
    ActionListTagAdapter mActionListTagAdapter;
    /**
     * Last parsed server response, holding actions, types and sources. It stays null until the
     * first successful getActionList, which is why the source click and addAction check it first.
     */
    Action action;
    ActionListAdapter actionListAdapter;
    private int actionSourceTagBeforePos = 0;//动作来源标签当前选中位置
    /**
     * Taken from the host activity in initData, not created here; the user's picks are collected
     * in this panel.
     */
    ActionSelectedView asvSelect;
    /**
     * Set from the "listType" extra. 0 is a browse list with the panel hidden; 1, 3 and 4 are
     * select modes, and only 1 also passes the loaded list to the panel. If a bundle exists
     * without the key, getInt yields 0, not this default of 1.
     */
    private int listType = 1;
    /**
     * Tag name to preselect, taken from the intent; getServerTag clears it once it has been
     * matched against the tag list.
     */
    private String trainerTag = "";
    /**
     * Course step name taken from the intent; initData applies it only when courseTemplateId is
     * also nonzero.
     */
    private String sortStages = "";
    LocalConfig localConfig;
    private long courseTemplateId = 0;
    /**
     * A value of -1 means no limit. Otherwise it caps the picks allowed in the SelectActionEvent
     * handler: with 3 actions in the panel and a limit of 3, a fourth pick is refused with a
     * toast.
     */
    private int MAX_SELECT = -1;

    public static ActionListFragment newInstance() {
        return new ActionListFragment();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes isRefresh false, as the event handlers do. Only initData can pass
        // true.
        getActionList(false);
    }

    /**
     * Set in onResume and cleared in onPause. The handlers that finish the activity or fill in a
     * voice result return early while this is false, so a fragment that is not in front ignores
     * those broadcasts.
     */
    boolean isVisible = true;

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * The single click handler wired to all the listed views in initData; it dispatches on the
     * view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_mask_sort:
                // Tapping the mask closes the open sort panel: it shrinks from its current height
                // to 0 and the mask fades out.
                new SwitchAnimationUtil().startExpandAnimator(llSortType, llSortType.getHeight(), 0);
                isShowMask(false);
                break;
            case R.id.iv_sort:
            case R.id.tv_sort:
                // The same button toggles the panel, and a height above 0 means it is open.
                // Opening grows it to sortTypeHeight, which stays 0 until the global layout
                // listener in initData has measured it.
                if (llSortType.getHeight() > 0) {
                    new SwitchAnimationUtil().startExpandAnimator(llSortType, llSortType.getHeight(), 0);
                    isShowMask(false);
                } else {
                    new SwitchAnimationUtil().startExpandAnimator(llSortType, 0, sortTypeHeight);
                    isShowMask(true);
                }
                break;
            case R.id.rl_edit:
                // Opens the dictionary screen for action modes. iv_manage opens the same screen
                // for trainer tags with the flag set to true.
                TeamSetScheduleEventActivity.getNewInstance(_mActivity, ClubDictType.ActionMode.value(), false);
                break;
            case R.id.rl_record_voice:
                // The recognized text reaches this fragment as a RecognizeVoiceResultEvent and is
                // written into the search box by that handler.
                EventBus.getDefault().post(new StartRecognizeVoiceEvent());
                break;
            case R.id.ll_source:
                // The source list comes from the loaded action, so a tap before the first load
                // only shows a toast.
                if (action == null) {
                    ViewInject.toastError("正在加载数据");
                    return;
                }
                // Passes every source and the current selection. A new choice is applied when a
                // SelectActionSourceEvent arrives.
                ActionSourceListActivity.getNewInstance(_mActivity, action.getActionSources(), actionListAdapter.getActionSourceSelected());
                break;
            case R.id.iv_manage:
                TeamSetScheduleEventActivity.getNewInstance(_mActivity, ClubDictType.TrainerActionTag.value(), true);
                break;
            case R.id.tv_course_step:
                // Passes the current template id and stage tag. A single-stage pick is applied by
                // the SelectCourseTemplateStageEvent handler.
                CourseTemplateSelectActivity.getNewInstance(_mActivity, actionListAdapter.getCourseTemplateId(), actionListAdapter.getActionStageTag());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionSourceManageEvent event) {
        // Any change to action sources reloads the whole action list.
        getActionList(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTagListEvent event) {
        // Reloads the trainer tag strip; the success path of getServerTag replaces the strip data.
        getServerTag(ClubDictType.TrainerActionTag.value(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefrehActionModeEvent event) {
        // The mode dictionary changed, so the mode group of the sort panel (index 1) is reloaded.
        getServerTag(ClubDictType.ActionMode.value(), false);
    }

    @Subscribe
    public void onEvent(SelectActionSourceEvent event) {
        // Declared without a thread mode, so it runs on the posting thread and touches views
        // directly. Choosing a source sets the adapter filter, rebuilds the source tag strip from
        // that source's tags and saves the choice.
        tvSource.setText(event.getActionSource().getName());
        actionListAdapter.setActionSourceSelected(event.getActionSource());
        updateAdapter();
        initActionSourceTag(event.getActionSource().getTags());
        scrollToTop();
        // The "全部" source is saved as null, so initData skips restoring a source on the next start
        // and every source is shown.
        if (event.getActionSource().getName().equals("全部")) {
            localConfig.setActionSource(null);
        } else {
            localConfig.setActionSource(event.getActionSource());
        }
        PreferUtils.setLocalConfig(localConfig);
    }

    @Subscribe
    public void onEvent(SelectedActionEvent event) {
        // Only the resumed fragment closes the host activity when a selection is confirmed.
        if (!isVisible)
            return;
        _mActivity.finish();
    }

    @Subscribe
    public void onEvent(ReplaceActionEvent event) {
        if (!isVisible)
            return;
        _mActivity.finish();
    }

    @Subscribe
    public void onEvent(SelectActionEvent event) {
        if (!isVisible)
            return;
        // Composite actions are refused while an AiCourseArrangementActivity is on the activity
        // stack.
        if (KJActivityStack.create().findActivity(AiCourseArrangementActivity.class) != null) {
            if (event.getActionDetail().getComposited()) {
                ViewInject.toastError("不可选择组合动作");
                return;
            }
        }
        // The cap counts the actions already in the panel; a null panel list counts as room to
        // add.
        if (MAX_SELECT != -1) {
            if (asvSelect.getActions() != null && asvSelect.getActions().size() >= MAX_SELECT) {
                ViewInject.toastError("最多选择" + MAX_SELECT + "个动作");
                return;
            }
        }
        ((ActionListActivity2) _mActivity).startAnimation(event.getView(), asvSelect);
        // The panel is updated first. Then the row's selectNum is increased and only that row is
        // redrawn. Finally the pick is recorded in actionSelectNumDao, whose counts sortActionNum
        // uses to order the list by pick frequency.
        asvSelect.addAction(event.getActionDetail());
        event.getActionDetail().setSelectNum(event.getActionDetail().getSelectNum() + 1);
        actionListAdapter.notifyItemChanged(event.getPos());
        actionSelectNumDao.add(event.getActionDetail().getId());
    }

    @Subscribe
    public void onEvent(UpdateActionSelectNumEvent event) {
        // Each id in the event adds one to the matching action's selectNum. The inner loop stops
        // at the first match, but an id listed twice in the event counts twice: an event of [A, A]
        // raises A by 2. The adapter is sorted once after all ids are applied.
        for (ActionDetail actionDetail : event.getActionDetailList()) {
            for (ActionDetail action : actionListAdapter.getAction().getActions()) {
                if (actionDetail.getId().equals(action.getId())) {
                    action.setSelectNum(action.getSelectNum() + 1);
                    break;
                }
            }
        }
        actionListAdapter.sort();
    }

    @Subscribe
    public void onEvent(RefreshActionListEvent event) {
        // An event that carries a detail means an edit or a new action. If the id is already
        // present, the detail is copied into place, the cache is rewritten and the list redrawn.
        // If it is new, the sort type is switched to position 1 ("最近") and the list reloaded, so
        // getActionList orders it with ActionCreateTimeComparator.
        if (event.getActionDetail() != null) {
            boolean isExist = false;
            for (ActionDetail actionDetail : action.getActions()) {
                if (actionDetail.getId().equals(event.getActionDetail().getId())) {
                    actionDetail.copy(event.getActionDetail());
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                mActionSortTypeAdapter.setPos(1);
                tvSort.setText("最近");
                getActionList(false);
            } else {
                // The cache is rewritten before the redraw so the stored JSON matches what the
                // list now shows.
                updateCache();
                actionListAdapter.updateData(action);
                actionListAdapter.notifyDataSetChanged();
            }
        }

        // The mode list is reloaded in every case, including when the event carries no detail.
        getServerTag(ClubDictType.ActionMode.value(), false);
    }

    @Subscribe
    public void onEvent(RecognizeVoiceResultEvent event) {
        if (!isVisible)
            return;
        // setText fires textWatcher, which filters the list after its 200 ms delay; the cursor is
        // then moved to the end of the text.
        edtSearch.setText(event.getMessage());
        edtSearch.setSelection(edtSearch.getText().length());
    }

    @Subscribe
    public void onEvent(RemoveActionEvent event) {
        // Reverses the SelectActionEvent handler: the panel list is hidden, the item removed, the
        // row count lowered by one and only that row redrawn. actionSelectNumDao is not touched
        // here, so the stored pick counts are only ever increased.
        asvSelect.hiddenList();
        asvSelect.removeAction(new SelectActionListItem(event.getActionDetail()), false);
        event.getActionDetail().setSelectNum(event.getActionDetail().getSelectNum() - 1);
        actionListAdapter.notifyItemChanged(event.getPos());
    }

    @Subscribe
    public void onEvent(AddNewActionEvent event) {
        // Delegates to addAction, which refuses until an action list has been loaded.
        addAction();
    }

    @Subscribe
    public void onEvent(SelectAction2Event event) {
    }

    @Subscribe
    public void onEvent(ActionSortEvent event) {
        // The body-part (按部位) and mode (按模式) filters exclude each other: choosing one clears the
        // other in both the adapter and the saved config. Group 0 is body part and group 1 is
        // mode, as added in initData. The chosen group is expanded. Only a real choice, not "全部",
        // marks that group as sorting and resets the other group's position to 0. Example: mode
        // "X" nulls the type, expands group 1, marks it, and sets the type position to 0.
        if (event.getType().equals("按部位")) {
            actionListAdapter.setActionTypeSelected(event.getActionType());
            localConfig.setActionType(event.getActionType());
            actionListAdapter.setActionMode(null);
            localConfig.setActionMode(null);
            mActionSortAdapter.getData().get(0).setExpand(true);
            mActionSortAdapter.getData().get(1).setExpand(false);
            if (!event.getActionType().getName().equals("全部")) {
                mActionSortAdapter.getData().get(0).setSort(true);
                mActionSortAdapter.getData().get(1).setSort(false);
                mActionSortAdapter.setActionModePos(0);
            }
        } else {
            actionListAdapter.setActionTypeSelected(null);
            localConfig.setActionType(null);
            actionListAdapter.setActionMode(event.getActionMode().getEventName());
            localConfig.setActionMode(event.getActionMode().getEventName());
            mActionSortAdapter.getData().get(0).setExpand(false);
            mActionSortAdapter.getData().get(1).setExpand(true);
            if (!event.getActionMode().getEventName().equals("全部")) {
                mActionSortAdapter.getData().get(0).setSort(false);
                mActionSortAdapter.getData().get(1).setSort(true);
                mActionSortAdapter.setActionTypePos(0);
            }
        }
        // The group flags are redrawn and the config saved before the list is filtered again.
        mActionSortAdapter.notifyDataSetChanged();
        PreferUtils.setLocalConfig(localConfig);
        updateAdapter();
        scrollToTop();
    }

    @Subscribe
    public void onEvent(ActionSortExpandEvent event) {
        // The mode edit button appears only while the mode group is expanded and the user is a
        // club admin. Expanding the body-part group leaves the button unchanged.
        if (event.getActionSort().getType().equals("按模式")) {
            if (event.getActionSort().isExpand() && UserInfoManager.getInstance().getClub().isAdmin()) {
                rlEdit.setVisibility(View.VISIBLE);
            } else {
                rlEdit.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onEvent(SelectCourseTemplateStageEvent event) {
        // Only single-stage selections are applied here. An empty list resets the filter to "全部"
        // and restores the default label and colour.
        if (!event.isSingle()) {
            return;
        }
        if (event.getCourseStages().size() == 0) {
            actionListAdapter.setActionStageTag("全部");
            tvCourseStep.setText("训练步骤");
            tvCourseStep.setTextColor(_mActivity.getResources().getColor(R.color.colorFont2));
        } else {
            try {
                // Uses the first stage of the first template. If that template has no stages,
                // get(0) throws before any setter runs and the catch leaves the filter as it was.
                // updateAdapter runs after either branch.
                tvCourseStep.setText(event.getCourseStages().get(0).getStages().get(0));
                actionListAdapter.setActionStageTag(tvCourseStep.getText().toString());
                actionListAdapter.setCourseTemplateId(event.getCourseStages().get(0).getId());
                tvCourseStep.setTextColor(_mActivity.getResources().getColor(R.color.colorBlue));
            } catch (Exception e) {
            }
        }
        updateAdapter();
    }

    /**
     * Shows the mask and fades it in, or fades it out and hides it 200 ms later, so the fade-out
     * can be seen before the view goes GONE.
     */
    private void isShowMask(boolean isShow) {
        if (isShow) {
            vMaskSort.setVisibility(View.VISIBLE);
            new SwitchAnimationUtil().runAlphaAnimation(vMaskSort, 0);
        } else {
            new SwitchAnimationUtil().runAlphaOutAnimation(vMaskSort, 0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    vMaskSort.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    /**
     * Local store of how often each action was picked. It is written in the SelectActionEvent
     * handler and read by sortActionNum.
     */
    ActionSelectNumDao actionSelectNumDao;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The bound views are copied into plain fields that the rest of the class uses. initData
        // must run after this assignment because it reads those fields.
        binding = ActionListChildBinding.inflate(inflater, container, false);

        tvSource = binding.tvSource;
        llSource = binding.llSource;
        ivSearch = binding.ivSearch;
        edtSearch = binding.edtSearch;
        vRecording = binding.vRecording;
        rlRecordVoice = binding.rlRecordVoice;
        el = binding.el;
        rvActionTag = binding.rvActionTag;
        ivManage = binding.ivManage;
        rvActionSourceTag = binding.rvActionSourceTag;
        vActionSourceTagLine = binding.vActionSourceTagLine;
        vActionSourceTagLine2 = binding.vActionSourceTagLine2;
        rvActionList = binding.rvActionList;
        srfList = binding.srfList;
        llContainer = binding.llContainer;
        tvSort = binding.tvSort;
        vMaskSort = binding.vMaskSort;
        rvSortList = binding.rvSortList;
        llSortType = binding.llSortType;
        rvActionSort = binding.rvActionSort;
        rlEdit = binding.rlEdit;
        tvCourseStep = binding.tvCourseStep;

        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
        rvActionList = null;
        rvActionSort = null;
        srfList = null;
    }

    private void initData() {
        // Config and intent extras are read first because the adapter setup below depends on
        // listType, sortStages, trainerTag and MAX_SELECT. The adapters are built before the first
        // requests because the request callbacks write into them.
        localConfig = PreferUtils.getLocalConfig();
        vActionSourceTagLine2.setVisibility(View.GONE);
        pageTitle = "动作列表";
        // Registers once per view creation. EventBus throws if the same subscriber registers twice
        // without unregistering, so this must stay paired with onDestroyView.
        EventBus.getDefault().register(this);
        asvSelect = ((ActionListActivity2) _mActivity).asvSelect;
        actionSelectNumDao = new ActionSelectNumDao();
        Bundle bundle = _mActivity.getIntent().getExtras();
        if (bundle != null) {
            listType = bundle.getInt("listType");
            trainerTag = bundle.getString("trainerTag");
            // "selectCount" defaults to -1, so an intent without it sets no cap.
            MAX_SELECT = bundle.getInt("selectCount", -1);
            sortStages = bundle.getString("sortStages");
            courseTemplateId = bundle.getLong("courseTemplateId");
        }

        mActionListTagAdapter = new ActionListTagAdapter(null);
        rvActionTag.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.shape_line_5));
        rvActionTag.addItemDecoration(itemDecoration);
        mActionListTagAdapter.addFooterView(LayoutInflater.from(_mActivity).inflate(R.layout.footer_empty, null, false), -1, LinearLayout.HORIZONTAL);
        rvActionTag.setAdapter(mActionListTagAdapter);
        mActionListTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the selected tag again clears it: the position becomes -1 and the filter
                // returns to "全部". Example: with tag 2 selected, tapping 2 clears the filter and
                // tapping 3 selects tag 3.
                int pos = position == mActionListTagAdapter.getPos() ? -1 : position;
                mActionListTagAdapter.setPos(pos);
                if (pos == -1) {
                    actionListAdapter.setActionTag("全部");
                } else {
                    actionListAdapter.setActionTag(mActionListTagAdapter.getData().get(pos).getEventName());
                }
                updateAdapter();
            }
        });

        // The two groups are added in a fixed order, body part at index 0 and mode at index 1, and
        // every getData().get(0 or 1) call in this class depends on it.
        mActionSortAdapter = new ActionSortAdapter(null);
        rvActionSort.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        rvActionSort.setAdapter(mActionSortAdapter);
        mActionSortAdapter.getData().add(setActionSort("按部位"));
        mActionSortAdapter.getData().add(setActionSort("按模式"));

        // The adapter starts empty; getActionList fills it through updateData.
        actionListAdapter = new ActionListAdapter(null, listType);
        rvActionList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvActionList.setAdapter(actionListAdapter);
        // The course step filter from the intent needs both a stage name and a nonzero template
        // id.
        if (!TextUtils.isEmpty(sortStages) && courseTemplateId != 0) {
            actionListAdapter.setActionStageTag(sortStages);
            actionListAdapter.setCourseTemplateId(courseTemplateId);
            tvCourseStep.setText(sortStages);
            tvCourseStep.setTextColor(_mActivity.getResources().getColor(R.color.colorBlue));
        }

        // Restores the saved source so its filter and tag strip are set before any data arrives.
        if (localConfig.getActionSource() != null) {
            tvSource.setText(localConfig.getActionSource().getName());
            actionListAdapter.setActionSourceSelected(localConfig.getActionSource());
            initActionSourceTag(localConfig.getActionSource().getTags());
        }

        // listType 0 is a browse list with the panel hidden. Types 1, 3 and 4 handle the same
        // three row controls and also hook up the panel. Any other listType gets no child click
        // handler.
        if (listType == 0) {
            asvSelect.setVisibility(View.GONE);
            actionListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.rl_item) {
                        ActionIntroduceActivity2.getNewInstance(_mActivity, actionListAdapter.getData().get(position), action.getActionTypes());
                    } else if (view.getId() == R.id.tv_set_tag) {
                        setTrainerTag((ActionDetail) adapter.getData().get(position));
                    } else if (view.getId() == R.id.tv_delete) {
                        deleteAction((ActionDetail) adapter.getData().get(position));
                    }
                }
            });
        } else if (listType == 1 || listType == 3 || listType == 4) {
            // The trainer tag from the intent filters the list at once, even though the tag strip
            // that would highlight it has not loaded yet.
            actionListAdapter.setActionTag(trainerTag);
            // The panel reports clears and removals back through the ActionSelectViewListener
            // methods below.
            asvSelect.setRemoveActionEventListener(this);
            asvSelect.setMaxSelectCount(MAX_SELECT);
            actionListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tv_set_tag) {
                        setTrainerTag((ActionDetail) adapter.getData().get(position));
                    } else if (view.getId() == R.id.tv_delete) {
                        deleteAction((ActionDetail) adapter.getData().get(position));
                    } else if (view.getId() == R.id.rl_item) {
                        ActionIntroduceActivity2.getNewInstance(_mActivity, actionListAdapter.getData().get(position), action.getActionTypes());
                    }
                }
            });
        }

        asvSelect.setListType(listType);
        edtSearch.setFilters(new InputFilter[]{filter});

        // trainerTag is consumed once. It is turned into a tag position when the tag strip data
        // arrives and then cleared, so it does not filter again.
        if (TextUtils.isEmpty(trainerTag)) {
            // The tag strip has no data yet, so getTagIndex finds no match and returns 0 here.
            mActionListTagAdapter.setPos(-1);
        } else {
            mActionListTagAdapter.setPos(getTagIndex(trainerTag));
        }

        // The saved refresh flag is used once: its negation becomes isRefresh for this first load,
        // and it is then reset to false.
        getActionList(!PreferUtils.getRefreshAction());
        PreferUtils.setRefreshAction(false);

        edtSearch.setHint("搜索动作");
        edtSearch.addTextChangedListener(textWatcher);
        srfList.setOnRefreshListener(this);

        // Position 0 of this list orders actions by stored pick counts and any other position by
        // creation time, both here and in getActionList.
        mActionSortTypeAdapter = new ActionSortTypeAdapter(ActionSortTypeAdapter.initData());
        rvSortList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvSortList.setAdapter(mActionSortTypeAdapter);
        mActionSortTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mActionSortTypeAdapter.setPos(position);
                mActionSortTypeAdapter.notifyDataSetChanged();

                // Both branches sort action's list in place. The adapter is then given that list
                // and sorted, and the panel collapses. Example: tapping position 1 applies
                // ActionCreateTimeComparator and sets the label to "最近".
                if (mActionSortTypeAdapter.getPos() == 0) {
                    sortActionNum();
                    tvSort.setText("智能");
                } else {
                    Collections.sort(action.getActions(), new ActionCreateTimeComparator());
                    tvSort.setText("最近");
                }
                actionListAdapter.setAction(action);
                actionListAdapter.sort();
                new SwitchAnimationUtil().startExpandAnimator(llSortType, llSortType.getHeight(), 0);
                isShowMask(false);
            }
        });
        // Runs once after the first layout: the listener removes itself, stores the panel's
        // natural height for opening, and collapses the panel to 0 so it starts hidden.
        llSortType.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llSortType.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                sortTypeHeight = llSortType.getHeight();
                new SwitchAnimationUtil().startExpandAnimator(llSortType, 0, 0);
            }
        });
        // Loads the mode dictionary. batchSave then uploads any locally stored action tags and
        // reloads the trainer tags.
        getServerTag(ClubDictType.ActionMode.value(), false);
        batchSave(ClubDictType.TrainerActionTag.value());

        // Every clickable control goes through onViewClicked; the sort button is read from binding
        // because it has no field of its own.
        llSource.setOnClickListener(this::onViewClicked);
        ivManage.setOnClickListener(this::onViewClicked);
        rlRecordVoice.setOnClickListener(this::onViewClicked);
        tvSort.setOnClickListener(this::onViewClicked);
        binding.ivSort.setOnClickListener(this::onViewClicked);
        vMaskSort.setOnClickListener(this::onViewClicked);
        rlEdit.setOnClickListener(this::onViewClicked);
        tvCourseStep.setOnClickListener(this::onViewClicked);
    }

    /**
     * Moves the current trainer's locally stored ActionTag entries into the server dictionary of
     * the given type. "全部", "热身", "正式" and "放松" are never uploaded. Local entries are deleted only
     * when nothing needs uploading or after an upload succeeds, so they are kept if the upload
     * fails.
     */
    private void batchSave(int type) {
        showProgressDialog();
        List<String> tagList = new ArrayList<>();
        for (LocalTag tag : AppContext.getLocalTagDao().query(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), TagType.ActionTag.value())) {
            if (!"全部".equals(tag.getTag()) && !"热身".equals(tag.getTag()) && !"正式".equals(tag.getTag()) && !"放松".equals(tag.getTag())) {
                tagList.add(tag.getTag());
            }
        }
        // With nothing to upload, local entries are removed and server tags loaded directly. The
        // dialog shown above is dismissed in getServerTag's onFinish.
        if (tagList.size() == 0) {
            AppContext.getLocalTagDao().delete(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                    TagType.ActionTag.value());
            getServerTag(ClubDictType.TrainerActionTag.value(), true);
            return;
        }
        // After a successful upload the local copies are deleted and the server list is reloaded,
        // which becomes the tag strip.
        ReserveEventRequest.getInstance().batchSave(_mActivity, type, tagList, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (rvActionSort == null)
                    return;
                AppContext.getLocalTagDao().delete(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                        TagType.ActionTag.value());
                getServerTag(ClubDictType.TrainerActionTag.value(), true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * Builds an id-to-count map from the DAO, copies each count into the matching action's
     * useSelectNum, and sorts action's list in place with ActionUseNumComparator. Actions without
     * a record keep their previous value. Example: records {7:3, 9:1} set action 7 to 3 and action
     * 9 to 1 before sorting. If the DAO returns null, the list order is left unchanged.
     */
    private void sortActionNum() {
        List<ActionSelectNum> results = actionSelectNumDao.query();
        if (results == null)
            return;
        HashMap map = new HashMap<>();
        for (ActionSelectNum actionSelectNum : results) {
            map.put(actionSelectNum.getActionId(), actionSelectNum.getNum());
        }
        for (ActionDetail actionDetail : action.getActions()) {
            if (map.containsKey(actionDetail.getId()))
                actionDetail.setUseSelectNum((Integer) map.get(actionDetail.getId()));
        }
        Collections.sort(action.getActions(), new ActionUseNumComparator());
    }

    /**
     * Builds a collapsed sort group header with the given label.
     */
    private ActionSort setActionSort(String type) {
        ActionSort actionSort = new ActionSort();
        actionSort.setType(type);
        actionSort.setExpand(false);
        return actionSort;
    }

    private void setTrainerTag(ActionDetail actionDetail) {
        // Opens the tag dialog with all tags, the professional and common tags, and the action's
        // own trainer tags. The chosen list is saved by the two-argument overload.
        UIHelper.create()
                .getTagDialog(_mActivity, AppContext.getLocalTagDao(), actionDetail.getAllTags(),
                        actionDetail.getProfessionalAndCommonTags(), actionDetail.getTrainerTags(), new CallBack() {
                            @Override
                            public void addTag() {
                                super.addTag();
                                UIHelper.create().getInputDialog(_mActivity, "新建标签", "", new CallBack() {
                                    @Override
                                    public void finish(String string) {
                                        super.finish(string);
                                        // Empty names are ignored, and a name the trainer already
                                        // has locally returns without adding. Only a successful
                                        // insert posts AddTagEvent.
                                        if (!TextUtils.isEmpty(string)) {
                                            if (AppContext.getLocalTagDao().isExist(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), TagType.ActionTag.value(), string)) {
                                                return;
                                            }
                                            if (AppContext.getLocalTagDao().add(new LocalTag(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), string, TagType.ActionTag.value()))) {
                                                EventBus.getDefault().post(new AddTagEvent());
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onTagValue(List<String> tagList) {
                                super.onTagValue(tagList);
                                setTrainerTag(actionDetail, tagList);
                            }
                        });
    }

    /**
     * Each keystroke sets the search text on the adapter at once but delays filtering. Every
     * change cancels the pending runnable and posts a new one 200 ms later, so typing "abc"
     * quickly produces a single refresh 200 ms after the "c".
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence text, int i, int i1, int i2) {
            actionListAdapter.setSearchActionName(text.toString());
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 200);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * One shared handler is needed so that removeCallbacks can cancel the refresh already queued
     * on it.
     */
    Handler mHandler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateAdapter();
            scrollToTop();
        }
    };

    /**
     * The single place that re-runs the adapter's sort after any filter or count change.
     */
    private void updateAdapter() {
        actionListAdapter.sort();
    }

    private void setTrainerTag(ActionDetail actionDetail, List<String> tagList) {
        // The tags are set on the action before the request is sent. On success the cache is
        // rewritten and the list redrawn; the dialog is dismissed in onFinish whatever the
        // outcome.
        actionDetail.setTrainerTags(tagList);
        showProgressDialog();
        ActionRequest.getInstance().trainerActionTag(_mActivity, actionDetail.getId(), actionDetail.getTrainerTags(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (rvActionList == null)
                    return;
                updateCache();
                updateAdapter();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    /**
     * One loader for two dictionaries, chosen by type. For ActionMode it puts a "全部" entry at
     * index 0, gives the list to group 1 and reconciles the saved mode. For TrainerActionTag it
     * replaces the tag strip and applies the pending trainerTag once.
     */
    private void getServerTag(int type, boolean isRefresh) {
        ReserveEventRequest.getInstance().listReserveEvent(_mActivity, type, isRefresh, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (rvActionSort == null)
                    return;
                List<CourseReserveEvent> list = JsonUtils.arrayListObject(t, new TypeToken<List<CourseReserveEvent>>() {
                }.getType());
                if (type == ClubDictType.ActionMode.value()) {
                    CourseReserveEvent allEvent = new CourseReserveEvent();
                    allEvent.setEventName("全部");
                    // With "全部" at index 0, a match at index 0 means no mode filter, so the group
                    // is left collapsed and unmarked.
                    list.add(0, allEvent);
                    mActionSortAdapter.getData().get(1).setActionModes(list);
                    // Runs only when a mode was saved. The adapter takes the saved mode if it has
                    // none, then the mode is looked up by name. Example: a saved mode found at
                    // index 2 sets position 2 and expands and marks group 1.
                    if (!TextUtils.isEmpty(localConfig.getActionMode())) {
                        if (TextUtils.isEmpty(actionListAdapter.getActionMode())) {
                            actionListAdapter.setActionMode(localConfig.getActionMode());
                        }
                        boolean isExist = false;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getEventName().equals(actionListAdapter.getActionMode())) {
                                if (i != 0) {
                                    mActionSortAdapter.setActionModePos(i);
                                    mActionSortAdapter.getData().get(1).setExpand(true);
                                    mActionSortAdapter.getData().get(1).setSort(true);
                                }
                                isExist = true;
                                break;
                            }
                        }
                        // the saved mode no longer exists on the server, fall back to "all"
                        if (!isExist) {
                            mActionSortAdapter.setActionModePos(0);
                            mActionSortAdapter.getData().get(1).setExpand(false);
                            mActionSortAdapter.getData().get(1).setSort(false);
                            localConfig.setActionMode("全部");
                            PreferUtils.setLocalConfig(localConfig);
                            actionListAdapter.setActionMode(localConfig.getActionMode());
                        }
                        updateAdapter();
                        scrollToTop();
                    }
                    mActionSortAdapter.notifyDataSetChanged();
                } else if (type == ClubDictType.TrainerActionTag.value()) {
                    mActionListTagAdapter.setNewData(list);
                    // Applies the intent's tag highlight only once, now that the strip has data,
                    // and then clears it.
                    if (!TextUtils.isEmpty(trainerTag)) {
                        mActionListTagAdapter.setPos(getTagIndex(trainerTag));
                        trainerTag = "";
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    private void getActionList(boolean isRefresh) {
        // The response is parsed in a runnable posted 50 ms later, which checks rvActionList
        // because the view may be gone by then. A null parse result returns and leaves the list as
        // it was.
        ActionRequest.getInstance().getActionList(_mActivity, isRefresh, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rvActionList == null)
                            return;
                        action = JsonUtils.object(t, Action.class);
                        if (action == null) {
                            return;
                        }
                        try {
                            // Ordering follows the sort list's current position: 0 sorts by pick
                            // counts, anything else by creation time.
                            if (mActionSortTypeAdapter.getPos() == 0) {
                                sortActionNum();
                            } else {
                                Collections.sort(action.getActions(), new ActionCreateTimeComparator());
                            }
                            // A "全部" entry is added only when the first name does not already
                            // contain it, which keeps reloads from adding it twice. get(0) on an
                            // empty types or sources list throws and goes to the catch.
                            if (!action.getActionTypes().get(0).getName().contains("全部"))
                                action.getActionTypes().add(0, new ActionType(-1, "全部"));
                            if (!action.getActionSources().get(0).getName().contains("全部"))
                                action.getActionSources().add(0, new ActionSource(-3, "全部"));

                            // Only listType 1 gives the panel the fresh list and the type and
                            // source lists.
                            if (listType == 1) {
                                asvSelect.refreshList(action);
                                asvSelect.setActionTypeAndSource(action.getActionTypes(), action.getActionSources());
                            }
                            actionListAdapter.updateData(action);
                            mActionSortAdapter.getData().get(0).setActionTypeList(action.getActionTypes());
                            // Restores the saved body part only while the adapter has none, which
                            // happens on the first load. It is matched by name, and a match at
                            // index 0 ("全部") leaves group 0 collapsed.
                            if (localConfig.getActionType() != null && actionListAdapter.getActionTypeSelected() == null) {
                                actionListAdapter.setActionTypeSelected(localConfig.getActionType());
                                for (int i = 0; i < mActionSortAdapter.getData().get(0).getActionTypeList().size(); i++) {
                                    if (mActionSortAdapter.getData().get(0).getActionTypeList().get(i).getName().equals(localConfig.getActionType().getName())) {
                                        if (i != 0) {
                                            mActionSortAdapter.setActionTypePos(i);
                                            mActionSortAdapter.getData().get(0).setExpand(true);
                                            mActionSortAdapter.getData().get(0).setSort(true);
                                        }
                                        break;
                                    }
                                }
                                updateAdapter();
                                scrollToTop();
                            }
                            mActionSortAdapter.notifyDataSetChanged();
                            updateAdapter();
                        } catch (Exception e) {
                            // Any failure while applying the data clears the whole ACache store,
                            // not only this list's entry, and closes the activity.
                            ACache.get(AppContext.mCtx).clear();
                            _mActivity.finish();
                        }
                    }
                }, 50);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the empty layout and stops the refresh spinner; srfList is checked because
                // onDestroyView sets it to null.
                setEmptyLayoutDismiss(el);
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
            }
        });
    }

    /**
     * The action is removed from the local list only after the server confirms the delete, and the
     * cache is then rewritten. The dialog is dismissed on both success and failure.
     */
    private void deleteAction(ActionDetail actionDetail) {
        showProgressDialog();
        ActionRequest.getInstance().deleteActionDetail(_mActivity, actionDetail.getId(), new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (rvActionList == null)
                    return;
                dialogDismiss();
                ViewInject.toast("删除成功");
                action.getActions().remove(actionDetail);
                updateCache();
                actionListAdapter.updateData(action);
                actionListAdapter.sort();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }
        });
    }

    private void updateCache() {
        // Stores the whole current action as JSON under getActionListUrl formatted with the club
        // id, followed by the trainer id. Example: club 5 and trainer 12 give the formatted URL
        // for 5 followed by "12".
        ACache.get(_mActivity).put(String.format(ActionRequest.getInstance().getActionListUrl, UserInfoManager.getInstance().getClubId()) + UserInfoManager.getInstance().getUserInfo().getTrainer().getId(),
                JsonUtils.toJson(action));
    }

    /**
     * Returns 0 for an empty name and also when no tag matches. If several tags share the name,
     * the last match wins because the loop does not stop early.
     */
    private int getTagIndex(String name) {
        if (TextUtils.isEmpty(name))
            return 0;
        int index = 0;
        for (CourseReserveEvent event : mActionListTagAdapter.getData()) {
            if (event.getEventName().equals(name))
                index = mActionListTagAdapter.getData().indexOf(event);
        }
        return index;
    }

    /**
     * Needs a loaded action for its type list. It asks the server for a new id and opens the
     * editor with it; Long.parseLong throws NumberFormatException if the reply is not a number.
     */
    public void addAction() {
        if (action == null) {
            ViewInject.toastError("正在加载数据, 请稍候再试");
            return;
        }
        showProgressDialog();
        ActionRequest.getInstance().getNewActionId(_mActivity, new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                ActionEditActivity2.getNewInstance(_mActivity, Long.parseLong(t), action.getActionTypes());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    @Override
    public void clear(List<SelectActionListItem> actionListItems) {
        // The panel was cleared, so every action's count is reset to 0 whatever items are passed
        // in. The list is then sorted and ClearSelectClassificationActionEvent is posted.
        for (ActionDetail actionDetail : actionListAdapter.getAction().getActions()) {
            actionDetail.setSelectNum(0);
        }
        actionListAdapter.sort();
        EventBus.getDefault().post(new ClearSelectClassificationActionEvent());
    }

    @Override
    public void removeActionEvent(SelectActionListItem item) {
        // An item of type 0 that did not come from a classification lowers the matching action's
        // count and sorts the list. Any other item is posted as RemoveCombinationActionEvent and
        // the list is not sorted here.
        if (item.getItemType() == 0 && !item.getActionDetail().isFromClassification()) {
            for (ActionDetail action : actionListAdapter.getAction().getActions()) {
                if (item.getActionDetail().getId().equals(action.getId())) {
                    action.setSelectNum(action.getSelectNum() - 1);
                    break;
                }
            }
            actionListAdapter.sort();
        } else {
            EventBus.getDefault().post(new RemoveCombinationActionEvent(item));
        }
    }

    @Override
    public void showSelectedList(boolean isShow) {
        // Same fade-in and delayed hide as isShowMask, applied to the host activity's vMask.
        if (isShow) {
            ((ActionListActivity2) _mActivity).vMask.setVisibility(View.VISIBLE);
            new SwitchAnimationUtil().runAlphaAnimation(((ActionListActivity2) _mActivity).vMask, 0);
        } else {
            new SwitchAnimationUtil().runAlphaOutAnimation(((ActionListActivity2) _mActivity).vMask, 0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((ActionListActivity2) _mActivity).vMask.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    public void initActionSourceTag(List<String> tags) {
        // Inserts "全部" at index 0 of the list it was given when that list is non-empty and lacks
        // it. An empty list hides both divider lines.
        if (tags.size() > 0) {
            if (!tags.contains("全部")) {
                tags.add(0, "全部");
            }
        }
        if (tags.size() == 0) {
            vActionSourceTagLine.setVisibility(View.GONE);
            vActionSourceTagLine2.setVisibility(View.GONE);
        } else {
            vActionSourceTagLine.setVisibility(View.VISIBLE);
            vActionSourceTagLine2.setVisibility(View.VISIBLE);
        }
        // The first call builds the adapter and its layout: wrapping rows with flexbox on tablets,
        // one horizontal row otherwise. Later calls replace the data and reset the remembered
        // position to 0.
        if (actionSourceTagAdapter == null) {
            actionSourceTagAdapter = new ActionSourceTagAdapter2(tags);
            rvActionSourceTag.setAdapter(actionSourceTagAdapter);
            actionSourceTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping the position already remembered does nothing. Because it starts at
                    // 0, tapping the first entry before any other tap is ignored.
                    if (actionSourceTagBeforePos != position) {
                        actionSourceTagBeforePos = position;
                        actionListAdapter.setActionSourceTag(actionSourceTagAdapter.getItem(position));
                        actionSourceTagAdapter.setPos(position);
                        updateAdapter();
                        scrollToTop();
                    }
                }
            });
            if (QMUIDeviceHelper.isTablet(_mActivity)) {
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(_mActivity);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                rvActionSourceTag.setLayoutManager(flexboxLayoutManager);
                rvActionSourceTag.addItemDecoration(new DividerGridItemDecoration(_mActivity));
            } else {
                rvActionSourceTag.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
                DividerItemDecoration itemDecoration = new DividerItemDecoration(_mActivity, DividerItemDecoration.HORIZONTAL);
                itemDecoration.setDrawable(ContextCompat.getDrawable(_mActivity, R.drawable.shape_line_5));
                rvActionSourceTag.addItemDecoration(itemDecoration);
            }
        } else {
            actionSourceTagBeforePos = 0;
            actionSourceTagAdapter.setNewData(tags);
        }
    }

    private void scrollToTop() {
        // The scroll is posted 100 ms later and skipped if the view has been destroyed or the list
        // is empty.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rvActionList != null && actionListAdapter.getData().size() > 0) {
                    rvActionList.scrollToPosition(0);
                }
            }
        }, 100);
    }

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private ActionListChildBinding binding;

    TextView tvSource;
    LinearLayout llSource;
    ImageView ivSearch;
    ClearEditText2 edtSearch;
    View vRecording;
    RelativeLayout rlRecordVoice;
    EmptyLayout el;
    RecyclerView rvActionTag;
    ImageView ivManage;
    RecyclerView rvActionSourceTag;
    View vActionSourceTagLine;
    View vActionSourceTagLine2;
    RecyclerView rvActionList;
    SwipeRefreshLayout srfList;
    LinearLayout llContainer;
    TextView tvSort;
    View vMaskSort;
    RecyclerView rvSortList;
    LinearLayout llSortType;
    RecyclerView rvActionSort;
    RelativeLayout rlEdit;
    TextView tvCourseStep;
    /**
     * Its position chooses the ordering: 0 for pick counts and anything else for creation time.
     * getActionList also reads it.
     */
    ActionSortTypeAdapter mActionSortTypeAdapter;
    /**
     * Natural height of the sort panel, measured once after the first layout; it stays 0 until
     * then.
     */
    int sortTypeHeight = 0;
    /**
     * Holds exactly two groups, body part at index 0 and mode at index 1.
     */
    ActionSortAdapter mActionSortAdapter;
    ActionCourseStepAdapter mActionCourseStepAdapter;
}
