/*
 * Shows a trainer's training-plan templates and lets the user open, create, delete and
 * drag-reorder them. The launch extras pick one of three modes: a two-tab list of personal and
 * shared templates, an import picker for a trainee's plan, or a single open-template list for
 * member self-training. initData reads the extras and wires the drag-enabled adapter and tabs,
 * then getData fetches from the server. getData's onFinish calls setUI, which pushes the list for
 * the current mode and tab into the adapter and the empty layout. Deletes edit the cached lists in
 * place and re-render, drag ends post the new order, and a posted TrainTemplateListRefreshEvent
 * fetches again.
 */
package com.tortelin.trainer.assistant.ui.trainTemplate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineTemplate.TrainTemplateListAdapter;
import com.tortelin.trainer.assistant.databinding.TemplateListBinding;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainPlanTemplate;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainPlanTemplateData;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainTemplateDetail;
import com.tortelin.trainer.assistant.events.trainTemplate.TrainTemplateListRefreshEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainPlanRequest;
import com.tortelin.trainer.assistant.http.request.TrainTemplateRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainTemplateListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Launch flags and ids read from the extras in initData; the two Long ids stay null only when
     * no extras were passed at all.
     */
    private boolean showShare;
    private boolean fromMemberSelfTrainingPlan;
    private boolean isImport;
    private Long traineeId;
    private long courseId;
    private Long trainPlanId;

    /**
     * Cache for member self-training mode only; getData clears and refills it on each successful
     * fetch, and delete removes entries from it.
     */
    private final List<TrainPlanTemplate> openTemplates = new ArrayList<>();
    private TabLayout mTabLayout;
    private SwipeRefreshLayout srfList;
    private EmptyLayout mEmptyLayout;
    private CustomToolBar toolbar;

    @Override
    public void setRootView() {
        // Binds every view field used later, so this must run before initData and initWidget touch
        // them.
        binding = TemplateListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        mEmptyLayout = binding.el;
        mTabLayout = binding.tl;
        tvCreate = binding.tvCreate;
        tvMemberHint = binding.tvMemberHint;
    }


    private TemplateListBinding binding;
    TrainTemplateListAdapter mAdapter;
    /**
     * Cache for the two-tab mode, starting empty and replaced as a whole by each successful fetch;
     * its personal list backs tab 0 and its team list backs tab 1.
     */
    TrainPlanTemplateData trainPlanTemplateData = new TrainPlanTemplateData();
    private TextView tvCreate;
    private TextView tvMemberHint;

    private RecyclerView rvList;
    /**
     * Position where the current drag began, compared in onItemDragEnd to tell a real move from a
     * drop back in place.
     */
    int startPos = 0;//拖拽排序中转tag
    /**
     * 拖拽所依赖的类
     */
    ItemTouchHelper mItemTouchHelper;
    /**
     * 拖拽封装接口
     */
    ItemDragAndSwipeCallback mItemDragAndSwipeCallback;

    @Override
    public void initData() {
        super.initData();
        // Subscribes to the refresh event; onDestroy unregisters it, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isImport = bundle.getBoolean("isImport");
            // Bundle.getLong with no default yields 0 when the key is absent, so outside import
            // mode these ids are 0 rather than null.
            traineeId = bundle.getLong("traineeId");
            trainPlanId = bundle.getLong("trainPlanId");
            courseId = bundle.getLong("courseId", 0);
            showShare = bundle.getBoolean("showShare");
            fromMemberSelfTrainingPlan = bundle.getBoolean(EXTRA_FROM_MEMBER_SELF_TRAINING_PLAN, false);
        }
        // In import mode the user only picks an existing template, so the create button is hidden.
        if (isImport) {
            tvCreate.setVisibility(View.GONE);
        }

        tvMemberHint.setVisibility(fromMemberSelfTrainingPlan ? View.VISIBLE : View.GONE);
        srfList.setOnRefreshListener(this);

        // Starts with no data; setUI supplies the list once getData finishes.
        mAdapter = new TrainTemplateListAdapter(null, isImport, fromMemberSelfTrainingPlan);
        //拖拽所依赖的接口回调
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        //拖拽所依赖的类
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        //将拖拽事件和控件绑定
        mItemTouchHelper.attachToRecyclerView(rvList);
        //滑动方向：START、END
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        //让Item开启拖拽事件
        mAdapter.enableDragItem(mItemTouchHelper);
        //设置拖拽触发的控件
        mAdapter.setToggleViewId(R.id.rl_item);
        //设置是否开启长按拖拽功能
        mAdapter.setToggleDragOnLongPress(true);
        //设置拖拽事件
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Records the start slot so the end callback can compare positions.
                startPos = pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            //当拖动结束之后触发
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Example: dragging from position 2 and dropping at 2 sends nothing, while
                // dropping at 0 calls sort with the adapter's new order.
                if (startPos != pos) {
                    sort();
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap in import mode opens the template's course list, passing the trainee,
                // plan and course ids from the extras; otherwise it opens the template editor.
                if (view.getId() == R.id.rl_item) {
                    if (isImport) {
                        TrainTemplateCourseListActivity.getNewInstance(aty, traineeId, mAdapter.getItem(position).getId(), trainPlanId, mAdapter.getItem(position).getName(), courseId);
                    } else {
                        TrainTemplateEditActivity.getNewInstance(aty, mAdapter.getItem(position).getId(), fromMemberSelfTrainingPlan);
                    }
                } else if (view.getId() == R.id.tv_delete) {
                    // Deletion is allowed when the template's trainer id matches the signed-in
                    // trainer, or failing that when its club id matches the current club; any
                    // other template only shows a permission toast.
                    if (mAdapter.getItem(position).getTrainerId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())) {
                        delete(mAdapter.getItem(position));
                    } else if (mAdapter.getItem(position).getClubId().equals(UserInfoManager.getInstance().getClubId())) {
                        delete(mAdapter.getItem(position));
                    } else {
                        ViewInject.toastError("您没有权限删除该模板");
                    }
                }
            }
        });

        // 添加Tab选项
        if (!fromMemberSelfTrainingPlan) {
            // Tab 0 is the personal list and tab 1 the shared list, matching the
            // getSelectedTabPosition checks elsewhere. addTab(tab, true) selects tab 0 before the
            // listener below exists, so that selection triggers no setUI.
            TabLayout.Tab tab = mTabLayout.newTab().setText(mTabTitles[0]);
            mTabLayout.addTab(tab, true);
            tab = mTabLayout.newTab().setText(mTabTitles[1]);
            mTabLayout.addTab(tab);

            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Re-renders from the cached data for the newly chosen tab without fetching
                    // again.
                    setUI();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            Utils.setTabWidth(mTabLayout, DensityUtils.dip2px(aty, 40));// dp
            // Selecting tab 1 here fires the listener, so setUI runs at once on whatever data is
            // cached; getData below then fills it in.
            if (showShare) {
                if (mTabLayout.getTabCount() > 1) {
                    mTabLayout.getTabAt(1).select();
                }
            }
        } else {
            // Member mode has one list, so the tabs are hidden and setUI ignores the tab position.
            mTabLayout.setVisibility(View.GONE);
        }

        getData();
    }

    @Subscribe
    public void onEvent(TrainTemplateListRefreshEvent event) {
        // Any posted refresh event reloads the whole list, and with EventBus's default thread mode
        // the handler runs on the posting thread.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Both views route to onViewClicked, which tells them apart by view id.
        tvCreate.setOnClickListener(this::onViewClicked);
        mEmptyLayout.setOnClickListener(this::onViewClicked);
        toolbar.setBlackTheme();
        // The title depends on isImport, which initData reads from the extras.
        if (isImport) {
            toolbar.getToolbar().setTitle(R.string.choose_import_template);
        } else {
            toolbar.getToolbar().setTitle(R.string.train_template);
        }
        // Keeps the shown title in BaseActivity's pageTitle field.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void delete(TrainPlanTemplate trainPlanTemplate) {
        // The progress dialog is dismissed in onFinish, so it closes whether the request succeeds
        // or fails.
        showProgressDialog();
        TrainTemplateRequest.getInstance().deleteTemplate(aty, trainPlanTemplate.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Skips UI work when the activity has gone away before the response arrived.
                if (aty == null || aty.isFinishing()) {
                    return;
                }

                // Removes the item only from the cached list now on screen, then re-renders; the
                // list is not fetched again.
                if (fromMemberSelfTrainingPlan) {
                    openTemplates.remove(trainPlanTemplate);
                } else {
                    // Tab 0 holds personal templates and any other tab holds shared ones, the same
                    // split setUI uses.
                    if (mTabLayout.getSelectedTabPosition() == 0) {
                        trainPlanTemplateData.getPersonal().remove(trainPlanTemplate);
                    } else {
                        trainPlanTemplateData.getTeam().remove(trainPlanTemplate);
                    }
                }

                setUI();
            }
        });
    }

    private void create() {
        // On failure the dialog is dismissed in onFailure, and on success it is dismissed before
        // the editor opens.
        showProgressDialog();
        TrainTemplateRequest.getInstance().addTemplate(aty, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (aty == null || aty.isFinishing()) {
                    return;
                }

                dialogDismiss();

                // The response body is parsed as the new template's detail and handed straight to
                // the editor, which receives the member-mode flag.
                TrainTemplateDetail trainPlanTemplate = JsonUtils.object(result, TrainTemplateDetail.class);
                TrainTemplateEditActivity.getNewInstance(aty, trainPlanTemplate, fromMemberSelfTrainingPlan);
            }
        });
    }

    /**
     * 排序
     */
    private void sort() {
        // Member self-training lists never send a new order to the server.
        if (fromMemberSelfTrainingPlan) {
            return;
        }

        showProgressDialog();
        // Sends the ids in the adapter's current order after the drag; the boolean is true when
        // the personal tab is showing.
        TrainTemplateRequest.getInstance().sortTemplate(aty, mAdapter.getIds(), mTabLayout.getSelectedTabPosition() == 0, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

            }
        });
    }


    /**
     * Tab labels in tab-index order: personal first, shared second.
     */
    private final String[] mTabTitles = {"我的", "共享"};

    /**
     * 获取训练模板列表
     */
    private void getData() {
        // One callback serves both endpoints. onFinish stops the pull-to-refresh spinner and calls
        // setUI, so after a failure the screen shows whatever is already cached, possibly empty.
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
                setUI();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Stops before the caches change when the activity is finishing or gone.
                if (aty == null || aty.isFinishing()) {
                    return;
                }

                if (fromMemberSelfTrainingPlan) {
                    openTemplates.clear();

                    // The open-list response is read as a JSON array first; if that parse throws,
                    // it is read as an object and only its personal list is used. Example: an
                    // array of three templates fills the cache with three items, while an object
                    // form adds its personal entries.
                    try {
                        List<TrainPlanTemplate> trainPlanTemplates = JsonUtils.listObject(result, new TypeToken<List<TrainPlanTemplate>>() {
                        }.getType());
                        if (trainPlanTemplates != null) {
                            openTemplates.addAll(trainPlanTemplates);
                        }
                    }catch (Exception e){
                        TrainPlanTemplateData trainPlanTemplateData = JsonUtils.object(result, TrainPlanTemplateData.class);
                        if (trainPlanTemplateData != null && trainPlanTemplateData.getPersonal() != null) {
                            openTemplates.addAll(trainPlanTemplateData.getPersonal());
                        }
                    }
                } else {
                    // Replaces the whole cache, so a null parse result leaves setUI reading from
                    // null and falling into its catch.
                    trainPlanTemplateData = JsonUtils.object(result, TrainPlanTemplateData.class);
                }

            }
        };

        // Member mode reads the open-template endpoint; every other mode reads the
        // personal-and-shared endpoint.
        if (fromMemberSelfTrainingPlan){
            TrainTemplateRequest.getInstance().getOpenList(aty, httpCallBack);
        }else {
            TrainTemplateRequest.getInstance().getShareList(aty, httpCallBack);
        }
    }

    public void setUI() {
        if (fromMemberSelfTrainingPlan) {
            // The adapter receives position 0 in member mode because it has a single list.
            mAdapter.setPosition(0);
            mAdapter.setNewData(openTemplates);

            setNoDataUI(mEmptyLayout, openTemplates);
        } else {
            // Passes the tab index to the adapter before the data so rows can render for the
            // chosen tab.
            mAdapter.setPosition(mTabLayout.getSelectedTabPosition());
            try {
                if (mTabLayout.getSelectedTabPosition() == 0) {
                    mAdapter.setNewData(trainPlanTemplateData.getPersonal());
                    setNoDataUI(mEmptyLayout, trainPlanTemplateData.getPersonal());
                } else {
                    mAdapter.setNewData(trainPlanTemplateData.getTeam());
                    setNoDataUI(mEmptyLayout, trainPlanTemplateData.getTeam());
                }
            } catch (Exception e) {
                // Any exception while reading the cached data shows the empty state instead of a
                // list.
                setNoDataUI(mEmptyLayout, null);
            }
        }
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through the same fetch as the first load.
        getData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.el:
                // Tapping the empty layout shows its loading state, then fetches again; the empty
                // or loaded state follows in setUI.
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                getData();
                break;
            case R.id.tv_create:
                // Asks the server to create a template; the editor opens only after it replies.
                create();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the plain two-tab list; showShare true starts it on the shared tab.
     */
    public static void getNewInstance(Activity aty, boolean showShare) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("showShare", showShare);
        ((BaseActivity) aty).showActivity(aty, TrainTemplateListActivity.class, bundle);
    }

    /**
     * Opens the list as an import picker. All three ids are unboxed by putLong, so callers must
     * pass non-null values; courseId 0 matches the default initData reads when the key is absent.
     */
    public static void getNewInstance(Activity aty, Long traineeId, Long trainPlanId, boolean isImport, Long courseId) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putLong("trainPlanId", trainPlanId);
        bundle.putBoolean("isImport", isImport);
        bundle.putLong("courseId", courseId);
        ((BaseActivity) aty).showActivity(aty, TrainTemplateListActivity.class, bundle);
    }

    /**
     * Extra key shared by the member-mode launcher below and initData.
     */
    public static final String EXTRA_FROM_MEMBER_SELF_TRAINING_PLAN = "fromMemberSelfTrainingPlan";

    /**
     * Opens the single open-template list for member self-training, with no tabs, server sort or
     * import flag.
     */
    public static void getNewInstanceForMemberSelfTraining(Activity aty) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_FROM_MEMBER_SELF_TRAINING_PLAN, true);
        ((BaseActivity) aty).showActivity(aty, TrainTemplateListActivity.class, bundle);
    }

    /**
     * 导入模板
     */
    private void importTemplate(long templateId) {
        // Copies the chosen template's courses into the trainee's plan using traineeId and
        // trainPlanId from the extras. On success it shows a toast and closes this screen; the
        // dialog closes in onFinish either way.
        showProgressDialog();
        TrainPlanRequest.getInstance().importTrainPlanCourseFromTemplate(aty, traineeId, trainPlanId, templateId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (aty == null || aty.isFinishing()) {
                    return;
                }

                ViewInject.toast("导入成功");
                aty.finish();
            }
        });
    }
}
