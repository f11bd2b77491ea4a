/*
 * Lets the user choose which features appear on a trainee detail screen, and in what order, using
 * two pairs of grids: index menus and other menus, each split into added and not-added. The grids
 * are filled from a MenuDao. Tapping an item moves it to the opposite grid and writes its new type
 * through the DAO, and a long-press drag reorders an added grid; every change renumbers the items'
 * indexes in memory. When SettingClubThemeActivity or MenuListActivity is on the activity stack,
 * the screen first fetches the club theme and shows an extra switch. Pressing finish rebuilds the
 * theme's shown and hidden feature lists from the grids and sends the theme to the server.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeCustomMenuAdapter;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeDetailMenuAdapter;
import com.tortelin.trainer.assistant.databinding.IndexMenuEditBinding;
import com.tortelin.trainer.assistant.db.dao.MenuDao;
import com.tortelin.trainer.assistant.domain.ClubTheme;
import com.tortelin.trainer.assistant.domain.trainee.CustomMenu;
import com.tortelin.trainer.assistant.enums.CustomMenuType;
import com.tortelin.trainer.assistant.enums.MenuType;
import com.tortelin.trainer.assistant.enums.TraineeMenuType;
import com.tortelin.trainer.assistant.events.IndexClubThemeRefreshEvent;
import com.tortelin.trainer.assistant.events.trainee.UpdateMenuEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.ui.index.v3.IndexActivityV3;
import com.tortelin.trainer.assistant.ui.index.v3.MenuListActivity;
import com.tortelin.trainer.assistant.ui.setting.SettingClubThemeActivity;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditMenuActivityV3 extends BaseActivity {
    /**
     * Theme that is edited and uploaded on finish; it comes from the launching extras, from the
     * shared IndexActivityV3.clubTheme, or from a server fetch in settings mode.
     */
    ClubTheme clubTheme;
    /**
     * Every grid reads its items from this DAO, and each move between grids writes the item's new
     * type back through it.
     */
    MenuDao menuDao;
    /**
     * Index-menu grids, not-added and added; the other-service pair below follows the same rules
     * for other menus, and all four stay null until their set...List method runs.
     */
    TraineeCustomMenuAdapter mNotAddedAdapter;
    TraineeCustomMenuAdapter mAddedAdapter;
    TraineeCustomMenuAdapter mNotAddedOtherServiceAdapter;
    TraineeCustomMenuAdapter mAddedOtherServiceAdapter;
    private IndexMenuEditBinding binding;

    /**
     * The caller must be a BaseActivity because it is cast for showActivity, and the "clubTheme"
     * key matches the one initData reads.
     */
    public static void getNewInstance(Activity activity, ClubTheme bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTheme",bean);
        ((BaseActivity)activity).showActivity(activity, EditMenuActivityV3.class,bundle);
    }

    /**
     * Renumbers index 1..n in current list order for both index-menu grids; for example, dragging
     * C to the front of [A, B, C] gives C=1, A=2, B=3, and only the in-memory items change here.
     */
    private void save() {
        for (int i = 0; i < mAddedAdapter.getData().size(); i++) {
            mAddedAdapter.getData().get(i).setIndex(i + 1);
        }
        for (int i = 0; i < mNotAddedAdapter.getData().size(); i++) {
            mNotAddedAdapter.getData().get(i).setIndex(i + 1);
        }
    }

    /**
     * Same renumbering as save, applied to the two other-menu grids.
     */
    private void saveOtherService() {
        for (int i = 0; i < mAddedOtherServiceAdapter.getData().size(); i++) {
            mAddedOtherServiceAdapter.getData().get(i).setIndex(i + 1);
        }
        for (int i = 0; i < mNotAddedOtherServiceAdapter.getData().size(); i++) {
            mNotAddedOtherServiceAdapter.getData().get(i).setIndex(i + 1);
        }
    }

    /**
     * Builds the two five-column other-menu grids, wiring tap-to-move on both and drag-to-reorder
     * on the added grid.
     */
    private void setOtherServiceList() {
        mNotAddedOtherServiceAdapter = new TraineeCustomMenuAdapter(menuDao.query(CustomMenuType.NOT_ADDED.value(), MenuType.OTHER_MENU.value()),true);
        binding.rvNotAddOtherService.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvNotAddOtherService.setAdapter(mNotAddedOtherServiceAdapter);
        binding.rvNotAddOtherService.addItemDecoration(new DividerGridItemDecoration(aty, "", "", ""));
        mNotAddedOtherServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is fetched by position before remove because afterwards that position
                // points at a different item or past the end; its type is flipped, written through
                // the DAO, and the same object is appended to the added grid.
                mNotAddedOtherServiceAdapter.getItem(position).setType(CustomMenuType.ADDED.value());
                menuDao.update(mNotAddedOtherServiceAdapter.getItem(position));
                mAddedOtherServiceAdapter.addData(mNotAddedOtherServiceAdapter.getItem(position));
                mNotAddedOtherServiceAdapter.remove(position);
                mNotAddedOtherServiceAdapter.notifyDataSetChanged();
                // Scroll each grid to its last item so the moved item, which was appended at the
                // end, is in view.
                binding.rvNotAddOtherService.scrollToPosition(mNotAddedOtherServiceAdapter.getData().size() - 1);
                binding.rvAddedOtherService.scrollToPosition(mAddedOtherServiceAdapter.getData().size() - 1);
                saveOtherService();
            }
        });

        mAddedOtherServiceAdapter = new TraineeCustomMenuAdapter(menuDao.query(CustomMenuType.ADDED.value(), MenuType.OTHER_MENU.value()),false);
        binding.rvAddedOtherService.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvAddedOtherService.setAdapter(mAddedOtherServiceAdapter);
        binding.rvAddedOtherService.addItemDecoration(new DividerGridItemDecoration(aty, "", "", ""));
        // The ItemTouchHelper drives dragging on the added grid, and the adapter starts a drag
        // when the view with id cl is long-pressed.
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAddedOtherServiceAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(binding.rvAddedOtherService);
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAddedOtherServiceAdapter.enableDragItem(mItemTouchHelper);
        mAddedOtherServiceAdapter.setToggleViewId(R.id.cl);
        mAddedOtherServiceAdapter.setToggleDragOnLongPress(true);
        mAddedOtherServiceAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                // Drag end is the only point where the new order is committed to indexes; start
                // and moving events are ignored.
                saveOtherService();
            }
        });
        mAddedOtherServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reverse move: the item goes back to not-added and is appended at the end of that
                // grid.
                mAddedOtherServiceAdapter.getItem(position).setType(CustomMenuType.NOT_ADDED.value());
                menuDao.update(mAddedOtherServiceAdapter.getItem(position));
                mNotAddedOtherServiceAdapter.addData(mAddedOtherServiceAdapter.getItem(position));
                mAddedOtherServiceAdapter.remove(position);
                mAddedOtherServiceAdapter.notifyDataSetChanged();
                binding.rvNotAddOtherService.scrollToPosition(mNotAddedOtherServiceAdapter.getData().size() - 1);
                binding.rvAddedOtherService.scrollToPosition(mAddedOtherServiceAdapter.getData().size() - 1);
                saveOtherService();
            }
        });

        // Auto-measure with a non-fixed size lets each grid's height grow and shrink with its item
        // count as items move between grids.
        binding.rvNotAddOtherService.getLayoutManager().setAutoMeasureEnabled(true);
        binding.rvNotAddOtherService.setHasFixedSize(false);
        binding.rvAddedOtherService.getLayoutManager().setAutoMeasureEnabled(true);
        binding.rvAddedOtherService.setHasFixedSize(false);
    }

    /**
     * Index-menu counterpart of setOtherServiceList with the same move and drag rules, but it
     * renumbers through save.
     */
    private void setServiceList() {
        mNotAddedAdapter = new TraineeCustomMenuAdapter(menuDao.query(CustomMenuType.NOT_ADDED.value(), MenuType.INDEX_MENU.value()),true);
        binding.rvNotAddService.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvNotAddService.setAdapter(mNotAddedAdapter);
        binding.rvNotAddService.addItemDecoration(new DividerGridItemDecoration(aty, "", "", ""));
        mNotAddedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mNotAddedAdapter.getItem(position).setType(CustomMenuType.ADDED.value());
                menuDao.update(mNotAddedAdapter.getItem(position));
                mAddedAdapter.addData(mNotAddedAdapter.getItem(position));
                mNotAddedAdapter.remove(position);
                mNotAddedAdapter.notifyDataSetChanged();
                binding.rvNotAddService.scrollToPosition(mNotAddedAdapter.getData().size() - 1);
                binding.rvAddedService.scrollToPosition(mAddedAdapter.getData().size() - 1);
                save();
            }
        });

        mAddedAdapter = new TraineeCustomMenuAdapter(menuDao.query(CustomMenuType.ADDED.value(), MenuType.INDEX_MENU.value()),false);
        binding.rvAddedService.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvAddedService.addItemDecoration(new DividerGridItemDecoration(aty, "", "", ""));
        binding.rvAddedService.setAdapter(mAddedAdapter);
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAddedAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(binding.rvAddedService);
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAddedAdapter.enableDragItem(mItemTouchHelper);
        mAddedAdapter.setToggleViewId(R.id.cl);
        mAddedAdapter.setToggleDragOnLongPress(true);
        mAddedAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                save();
            }
        });
        mAddedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mAddedAdapter.getItem(position).setType(CustomMenuType.NOT_ADDED.value());
                menuDao.update(mAddedAdapter.getItem(position));
                mNotAddedAdapter.addData(mAddedAdapter.getItem(position));
                mAddedAdapter.remove(position);
                mAddedAdapter.notifyDataSetChanged();
                binding.rvNotAddService.scrollToPosition(mNotAddedAdapter.getData().size() - 1);
                binding.rvAddedService.scrollToPosition(mAddedAdapter.getData().size() - 1);
                save();
            }
        });

        binding.rvNotAddService.getLayoutManager().setAutoMeasureEnabled(true);
        binding.rvNotAddService.setHasFixedSize(false);
        binding.rvAddedService.getLayoutManager().setAutoMeasureEnabled(true);
        binding.rvAddedService.setHasFixedSize(false);

    }

    /**
     * Settings-mode path: it fetches the theme, publishes it to IndexActivityV3.clubTheme, runs
     * TraineeDetailMenuAdapter.dealData on the DAO, and only then builds the grids, so the grids
     * query after that step.
     */
    public void getClubTheme() {
        ClubRequest.getInstance().getClubTheme(aty, false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs on success and on failure, so the empty layout is dismissed either way; on
                // failure no grids are built, and finish returns early because mAddedAdapter stays
                // null.
                emptyLayoutDismiss(binding.el);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the user has left, and building the grids then
                // would touch a finishing activity.
                if (isFinishing()) {
                    return;
                }
                clubTheme = JsonUtils.object(t, ClubTheme.class);
                IndexActivityV3.clubTheme = clubTheme;
                TraineeDetailMenuAdapter.dealData(menuDao);
                setServiceList();
                setOtherServiceList();
            }
        });
    }



    @Override
    public void initData() {
        super.initData();
        // Extras take priority, and the shared static theme is the fallback when none was passed.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTheme = bundle.getParcelable("clubTheme");
        }
        if (clubTheme == null) {
            clubTheme = IndexActivityV3.clubTheme;
        }
        menuDao = new MenuDao();
        menuDao.createList();
    }



    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        binding.toolbar.getToolbar().setTitle("客户详情功能设置");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();
        // Settings mode is detected by SettingClubThemeActivity or MenuListActivity being on the
        // activity stack, and only then is the coach-customisation switch shown.
        if (KJActivityStack.create().findActivity(SettingClubThemeActivity.class) != null || KJActivityStack.create().findActivity(MenuListActivity.class) != null) {
            binding.tvHint.setText("允许教练自定义客户详情功能");
            binding.rlSetting.setVisibility(View.VISIBLE);
            binding.sbFeature.setChecked(clubTheme.getOpenCustomFeatures4Trainee());
            binding.sbFeature.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the in-memory theme changes here; the value reaches the server when
                    // finish is pressed.
                    clubTheme.setOpenCustomFeatures4Trainee(isChecked);
                }
            });
        } else {
            binding.rlSetting.setVisibility(View.GONE);
        }
        binding.tvFinish.setVisibility(View.VISIBLE);
        binding.tvFinish.setOnClickListener(v -> {
            onClick();
        });
        // The visibility of rlSetting serves as the mode flag here and again in onClick. Settings
        // mode waits for a fresh theme before building the grids; otherwise the grids come
        // straight from the DAO.
        if (binding.rlSetting.getVisibility() == View.VISIBLE) {
            getClubTheme();
        } else {
            emptyLayoutDismiss(binding.el);
            setServiceList();
            setOtherServiceList();
        }
    }

    public void onClick() {
        // In settings mode the grids exist only once the theme has been fetched.
        if (mAddedAdapter == null) return;
        // Both lists are cleared and rebuilt from scratch, so the saved order is added index menus
        // followed by added other menus, and the hidden list follows the same order.
        clubTheme.getFeatures4Trainee().clear();
        clubTheme.getFeaturesHidden4Trainee().clear();
        setListData(mAddedAdapter,clubTheme.getFeatures4Trainee());
        setListData(mAddedOtherServiceAdapter,clubTheme.getFeatures4Trainee());
        setListData(mNotAddedAdapter,clubTheme.getFeaturesHidden4Trainee());
        setListData(mNotAddedOtherServiceAdapter,clubTheme.getFeaturesHidden4Trainee());
        showProgressDialog();
        // The third argument is null in settings mode and 3 otherwise.
        ClubRequest.getInstance().editClubTheme(aty,clubTheme, binding.rlSetting.getVisibility() == View.VISIBLE ? null : 3,new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Only while TraineeDetailActivity is still on the stack is the DAO data
                // reprocessed and UpdateMenuEvent posted, so that screen can refresh.
                if (KJActivityStack.create().findActivity(TraineeDetailActivity.class) != null) {
                    TraineeDetailMenuAdapter.dealData(menuDao);
                    EventBus.getDefault().post(new UpdateMenuEvent());
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether the user saved or backed out.
        EventBus.getDefault().post(new IndexClubThemeRefreshEvent());
    }

    /**
     * Appends one string id per item in grid order. An item with a positive testId contributes
     * that id, so 12 gives "12"; otherwise the title is mapped to a TraineeMenuType and that
     * type's value is used, and an item whose title maps to no type is left out.
     */
    public void setListData(TraineeCustomMenuAdapter adapter, List<String> list) {
        for (CustomMenu item : adapter.getData()) {
            if (item.getTestId() > 0) {
                list.add(item.getTestId() + "");
            } else {
                TraineeMenuType type =  TraineeMenuType.getMenuTypeByDesc(item.getTitle());
                if (type != null) {
                    list.add(type.value() + "");
                }
            }
        }
    }

    @Override
    public void setRootView() {
        // binding stays null until this runs, and initWidget and both list builders all go through
        // it.
        binding = IndexMenuEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

}
