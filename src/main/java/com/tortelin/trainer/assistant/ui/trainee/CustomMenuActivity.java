/*
 * Lets the user move home-menu shortcuts between a grid of unused entries (rvMenu) and a grid of
 * chosen entries (rvMineMenu), and reorder the chosen ones by long-press drag. Both adapters are
 * filled from MenuDao by type. Every move or drag ends in save(), which renumbers both lists,
 * writes them back and posts an UpdateMenuEvent so other screens can rebuild their menu. The two
 * click listeners each reach into the other grid's adapter, so both adapters must exist before any
 * tap arrives; both are created in initData.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeCustomMenuAdapter;
import com.tortelin.trainer.assistant.databinding.TraineeMenuCustomBinding;
import com.tortelin.trainer.assistant.db.dao.MenuDao;
import com.tortelin.trainer.assistant.domain.trainee.CustomMenu;
import com.tortelin.trainer.assistant.enums.CustomMenuType;
import com.tortelin.trainer.assistant.enums.MenuType;
import com.tortelin.trainer.assistant.events.trainee.UpdateMenuEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class CustomMenuActivity extends BaseActivity {

    private TraineeMenuCustomBinding binding;

    /**
     * Each adapter holds the live CustomMenu objects that save() renumbers and persists; the two
     * grids pass a different boolean at construction.
     */
    TraineeCustomMenuAdapter mNotAddedAdapter, mAddedAdapter;

    MenuDao menuDao;

    @Override
    public void setRootView() {
        binding = TraineeMenuCustomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {
        super.initData();

        menuDao = new MenuDao();

        // Loads only index-menu entries still marked not added; the layout manager below shows
        // five cells per row.
        mNotAddedAdapter = new TraineeCustomMenuAdapter(menuDao.query(CustomMenuType.NOT_ADDED.value(), MenuType.INDEX_MENU.value()), true);
        binding.rvMenu.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvMenu.setAdapter(mNotAddedAdapter);
        mNotAddedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //未加入变加入
                mNotAddedAdapter.getItem(position).setType(CustomMenuType.ADDED.value());
                // The type is flipped and persisted first. The item is then appended to the other
                // grid before remove(position), because after removal getItem(position) would
                // return the next entry.
                menuDao.update(mNotAddedAdapter.getItem(position));
                mAddedAdapter.addData(mNotAddedAdapter.getItem(position));
                mNotAddedAdapter.remove(position);
                mNotAddedAdapter.notifyDataSetChanged();
                // Scrolls each grid to its last cell so the newly appended item is in view.
                binding.rvMenu.scrollToPosition(mNotAddedAdapter.getData().size() - 1);
                binding.rvMineMenu.scrollToPosition(mAddedAdapter.getData().size() - 1);
                // Rewrites the index of every entry in both lists, closing the gap left by the
                // removed item.
                save();
            }
        });

        // Chosen entries; only this grid gets drag support.
        mAddedAdapter = new TraineeCustomMenuAdapter(menuDao.query(CustomMenuType.ADDED.value(), MenuType.INDEX_MENU.value()), false);
        binding.rvMineMenu.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rvMineMenu.setAdapter(mAddedAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAddedAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.rvMineMenu);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAddedAdapter.enableDragItem(itemTouchHelper);
        //设置拖动的id
        mAddedAdapter.setToggleViewId(R.id.cl);
        // Dragging starts on a long press of the view with id cl inside a cell, not on a plain
        // touch.
        mAddedAdapter.setToggleDragOnLongPress(true);
        mAddedAdapter.setOnItemDragListener(new OnItemDragListener() {

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder sourceHolder, int from, RecyclerView.ViewHolder targetHolder, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {//拖拽结束
                // Persists the order produced by the drag; until this call the new positions exist
                // only in memory.
                save();
            }

        });
        mAddedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //加入变未加入
                mAddedAdapter.getItem(position).setType(CustomMenuType.NOT_ADDED.value());
                // Mirror of the other grid's handler: persist the new type, append to the other
                // grid, then remove here while position is still valid.
                menuDao.update(mAddedAdapter.getItem(position));
                mNotAddedAdapter.addData(mAddedAdapter.getItem(position));
                mAddedAdapter.remove(position);
                mAddedAdapter.notifyDataSetChanged();
                binding.rvMenu.scrollToPosition(mNotAddedAdapter.getData().size() - 1);
                binding.rvMineMenu.scrollToPosition(mAddedAdapter.getData().size() - 1);
                save();
            }
        });

        // Auto-measure with a non-fixed size lets each grid's height follow its item count as
        // entries move between the two.
        binding.rvMenu.getLayoutManager().setAutoMeasureEnabled(true);
        binding.rvMenu.setHasFixedSize(false);
        binding.rvMineMenu.getLayoutManager().setAutoMeasureEnabled(true);
        binding.rvMineMenu.setHasFixedSize(false);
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
        binding.toolbar.getToolbar().setTitle("自定义快捷方式");
    }

    /**
     * Assigns 1-based indexes in the current adapter order and writes both full lists. For
     * example, dragging C to the front of [A, B, C] gives C=1, A=2, B=3. The event is posted after
     * the writes so listeners read the updated order.
     */
    private void save() {
        for (int i = 0; i < mAddedAdapter.getData().size(); i++) {
            CustomMenu menu = mAddedAdapter.getData().get(i);
            menu.setIndex(i + 1);
        }
        for (int i = 0; i < mNotAddedAdapter.getData().size(); i++) {
            CustomMenu menu = mNotAddedAdapter.getData().get(i);
            menu.setIndex(i + 1);
        }
        menuDao.updateList(mAddedAdapter.getData());
        menuDao.updateList(mNotAddedAdapter.getData());

        EventBus.getDefault().post(new UpdateMenuEvent());
    }
}
