/*
 * Lets the user choose and order the menu entries shown on the home screen, in two groups (index
 * menus and other menus), each split into an added grid and a not-added grid. initData loads all
 * four grids from IndexMenuDaoV3. Tapping an entry's child view flips its type, writes the entry
 * through the DAO and moves it to the opposite grid, and the added grids can be reordered by drag.
 * After every move or drop, save or saveOtherService renumbers the items. The finish button
 * rebuilds the ClubTheme's visible and hidden feature id lists from the four adapters and sends
 * the theme with ClubRequest. On success it posts IndexClubThemeRefreshEvent and closes the
 * screen.
 */
package com.tortelin.trainer.assistant.ui.index.v3;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.index.IndexWorktopEditMenuAdapterV3;
import com.tortelin.trainer.assistant.databinding.IndexMenuEditBinding;
import com.tortelin.trainer.assistant.db.dao.IndexMenuDaoV3;
import com.tortelin.trainer.assistant.domain.ClubTheme;
import com.tortelin.trainer.assistant.domain.index.IndexMenuV3;
import com.tortelin.trainer.assistant.enums.CustomMenuType;
import com.tortelin.trainer.assistant.enums.MenuType;
import com.tortelin.trainer.assistant.enums.ServiceTopMenuType;
import com.tortelin.trainer.assistant.events.IndexClubThemeRefreshEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.ui.setting.SettingClubThemeActivity;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IndexEditMenuActivityV3 
        extends BaseActivity  {

    /**
     * Inflated in setRootView, where the view fields below are copied from it. Those fields stay
     * null until then, and initWidget and initData read them.
     */
    private IndexMenuEditBinding binding;

    CustomToolBar toolbar;
    TextView tv1;

    RelativeLayout rlSetting;
    SwitchButton sbFeature;
    EmptyLayout el;

    /**
     * 已添加的首页功能
     */
    RecyclerView rvAddedService;

    IndexWorktopEditMenuAdapterV3 mAddedAdapter;

    /**
     * 已添加的其他功能
     */
    RecyclerView rvAddedOtherService;


    IndexWorktopEditMenuAdapterV3 mAddedOtherServiceAdapter;


    /**
     * 未添加的首页功能
     */
    RecyclerView rvNotAddService;

    IndexWorktopEditMenuAdapterV3 mNotAddedAdapter;


    /**
     * 未添加的其他功能
     */
    RecyclerView rvNotAddOtherService;

    IndexWorktopEditMenuAdapterV3 mNotAddedOtherServiceAdapter;

    TextView tvFinish;




    /**
     * The theme being edited. The switch and onClick overwrite its custom-features flag and
     * feature lists, and the whole object is sent to the server.
     */
    ClubTheme clubTheme;
    /**
     * Created in initData before either list is set up, because both setup methods query it and
     * every move handler updates through it.
     */
    IndexMenuDaoV3 menuDao;


    /**
     * Starts this screen with the theme stored under the extras key "clubTheme", which initData
     * reads back. The caller must be a BaseActivity, or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, ClubTheme clubTheme) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTheme", clubTheme);
        ((BaseActivity) activity).showActivity(activity, IndexEditMenuActivityV3.class, bundle);
    }

    @Override
    public void initWidget() {
        super.initWidget();

        toolbar.setBlackTheme();
        // The back arrow only closes the screen, so the server is not updated. Type changes
        // already written through menuDao stay written.
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexEditMenuActivityV3.this.aty.finish();
            }
        });
        toolbar.getToolbar().setTitle("首页功能设置");
    }

    @Override
    public void setRootView() {
        // Sets the binding root as the content view so that the generated view references copied
        // below belong to the shown layout.
        binding = IndexMenuEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        tv1 = binding.tv1;
        rvAddedService = binding.rvAddedService;
        rvAddedOtherService = binding.rvAddedOtherService;
        rvNotAddService = binding.rvNotAddService;
        rvNotAddOtherService = binding.rvNotAddOtherService;
        rlSetting = binding.rlSetting;
        sbFeature = binding.sbFeature;
        tvFinish = binding.tvFinish;
        el = binding.el;

    }

    @Override
    public void initData() {



        super.initData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTheme = bundle.getParcelable("clubTheme");
        }
        // Falls back to the static theme held by IndexActivityV3 when the extra is absent or holds
        // no theme.
        if (clubTheme == null) {
            clubTheme = IndexActivityV3.clubTheme;
        }





        menuDao = new IndexMenuDaoV3();

        // The index-menu grids are built before the other-menu grids. The two groups use separate
        // adapters and never exchange items.
        setServiceList();

        setOtherServiceList();



        // Shows the switch row only when SettingClubThemeActivity or MenuListActivity is already
        // on the activity stack. onClick reads this visibility to pick its third request argument,
        // so the two stay tied together.
        if (KJActivityStack.create().findActivity(SettingClubThemeActivity.class) == null && KJActivityStack.create().findActivity(MenuListActivity.class) == null) {
            rlSetting.setVisibility(View.GONE);
        } else {
            rlSetting.setVisibility(View.VISIBLE);
            // The switch starts from the theme's current value and writes each change straight
            // into clubTheme. The change reaches the server only when onClick sends the theme.
            sbFeature.setChecked(clubTheme.getOpenCustomFeatures());
            sbFeature.setOnCheckedChangeListener((buttonView, isChecked) -> clubTheme.setOpenCustomFeatures(isChecked));
        }

        tvFinish.setVisibility(View.VISIBLE);
        tvFinish.setOnClickListener(v -> onClick());
        // Hides the empty layout, since the DAO queries above fill the adapters synchronously.
        el.dismiss();
    }


    /**
     * Builds both index-menu grids with five columns each. The not-added click listener uses
     * mAddedAdapter before that field is assigned further down. This works because the listener
     * only reads the field on a click, which can happen only after this method has finished.
     */
    private void setServiceList() {
        /**
         * 设置未添加服务的适配器
         */
        mNotAddedAdapter = new IndexWorktopEditMenuAdapterV3(menuDao.query(CustomMenuType.NOT_ADDED.value(), MenuType.INDEX_MENU.value()), true);

        rvNotAddService.setLayoutManager(new GridLayoutManager(this, 5));

        rvNotAddService.setAdapter(mNotAddedAdapter);

        rvNotAddService.addItemDecoration(new DividerGridItemDecoration(aty, "", "", ""));

        /*点击未添加服务，移到已添加列表*/
        mNotAddedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                // Every read of the item by position happens before remove, because after removal
                // that position holds the next item or nothing. The new type is persisted before
                // the entry is appended to the end of the added grid.
                mNotAddedAdapter.getItem(position).setType(CustomMenuType.ADDED.value());
                menuDao.update(mNotAddedAdapter.getItem(position));
                mAddedAdapter.addData(mNotAddedAdapter.getItem(position));// 添加到已添加列表中
                mNotAddedAdapter.remove(position);// 从未添加移除
                mNotAddedAdapter.notifyDataSetChanged();

                // Scrolls both grids to their last item so the appended entry is in view.
                rvNotAddService.scrollToPosition(mNotAddedAdapter.getData().size() - 1);
                rvAddedService.scrollToPosition(mAddedAdapter.getData().size() - 1);
                /*排序*/
                save();

            }
        });

        /**
         * 已添加服务，可拖拽排序
         */
        mAddedAdapter = new IndexWorktopEditMenuAdapterV3(menuDao.query(CustomMenuType.ADDED.value(), MenuType.INDEX_MENU.value()), false);


        rvAddedService.setLayoutManager(new GridLayoutManager(this, 5));
        rvAddedService.addItemDecoration(new DividerGridItemDecoration(aty, "", "", ""));
        rvAddedService.setAdapter(mAddedAdapter);

        // 拖拽事件
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAddedAdapter);
        // Only the added grid gets a touch helper, so entries in the not-added grid cannot be
        // dragged.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvAddedService);
        // 开启拖动
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAddedAdapter.enableDragItem(itemTouchHelper);
        // A drag starts from a long press on the item's R.id.cl view.
        mAddedAdapter.setToggleViewId(R.id.cl);
        mAddedAdapter.setToggleDragOnLongPress(true);
        mAddedAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

                // After a drop the adapter's list is already in the new order, so renumbering here
                // records that order.
                save();

            }
        });


        mAddedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Mirrors the not-added handler. The entry becomes NOT_ADDED, is persisted, is
                // appended to the not-added grid and is then removed here. The entry is again read
                // before remove shifts the positions.
                mAddedAdapter.getItem(position).setType(CustomMenuType.NOT_ADDED.value());
                menuDao.update(mAddedAdapter.getItem(position));

                mNotAddedAdapter.addData(mAddedAdapter.getItem(position));// 添加到未添加列表中
                mAddedAdapter.remove(position);// 从已添加移除
                mAddedAdapter.notifyDataSetChanged();
                rvNotAddService.scrollToPosition(mNotAddedAdapter.getData().size() - 1);
                rvAddedService.scrollToPosition(mAddedAdapter.getData().size() - 1);

                /*排序*/
                save();

            }
        });
        // Auto-measure lets each grid grow to fit its rows. Fixed size is off because the item
        // counts change as entries move between grids.
        rvNotAddService.getLayoutManager().setAutoMeasureEnabled(true);
        rvNotAddService.setHasFixedSize(false);

        rvAddedService.getLayoutManager().setAutoMeasureEnabled(true);
        rvAddedService.setHasFixedSize(false);
    }

    /**
     * Gives each item in both index-menu lists a 1-based index equal to its position. For example,
     * an added list [A, B, C] with C dragged to the front becomes C=1, A=2, B=3. Only the
     * in-memory objects change here, and no DAO call is made.
     */
    private void save() {
        for (int i = 0; i < mAddedAdapter.getData().size(); i++) {
            IndexMenuV3 indexMenu = mAddedAdapter.getData().get(i);
            indexMenu.setIndex(i + 1);
        }

        for (int i = 0; i < mNotAddedAdapter.getData().size(); i++) {
            IndexMenuV3 indexMenu = mNotAddedAdapter.getData().get(i);
            indexMenu.setIndex(i + 1);
        }

    }

    /**
     * Applies the same 1-based renumbering as save to the two other-menu lists.
     */
    private void saveOtherService() {
        for (int i = 0; i < mAddedOtherServiceAdapter.getData().size(); i++) {
            IndexMenuV3 indexMenu = mAddedOtherServiceAdapter.getData().get(i);
            indexMenu.setIndex(i + 1);
        }

        for (int i = 0; i < mNotAddedOtherServiceAdapter.getData().size(); i++) {
            IndexMenuV3 indexMenu = mNotAddedOtherServiceAdapter.getData().get(i);
            indexMenu.setIndex(i + 1);
        }

    }


    /**
     * Same layout as setServiceList, but for the OTHER_MENU type. These adapters get an extra true
     * constructor argument that the index-menu adapters do not.
     */
    private void setOtherServiceList() {
        /**
         * 设置未添加其他服务的适配器
         */
        mNotAddedOtherServiceAdapter = new IndexWorktopEditMenuAdapterV3(menuDao.query(CustomMenuType.NOT_ADDED.value(), MenuType.OTHER_MENU.value()), true, true);
        rvNotAddOtherService.setLayoutManager(new GridLayoutManager(this, 5));
        rvNotAddOtherService.setAdapter(mNotAddedOtherServiceAdapter);
        rvNotAddOtherService.addItemDecoration(new DividerGridItemDecoration(aty, "", "", ""));

        /*点击未添加服务，移到已添加列表*/
        mNotAddedOtherServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                // Reads the entry by position before removing it, as in the index-menu handler.
                mNotAddedOtherServiceAdapter.getItem(position).setType(CustomMenuType.ADDED.value());
                menuDao.update(mNotAddedOtherServiceAdapter.getItem(position));
                mAddedOtherServiceAdapter.addData(mNotAddedOtherServiceAdapter.getItem(position));// 添加到已添加列表中
                mNotAddedOtherServiceAdapter.remove(position);// 从未添加移除
                mNotAddedOtherServiceAdapter.notifyDataSetChanged();

                rvNotAddOtherService.scrollToPosition(mNotAddedOtherServiceAdapter.getData().size() - 1);
                rvAddedOtherService.scrollToPosition(mAddedOtherServiceAdapter.getData().size() - 1);
                /*排序*/
                saveOtherService();

            }
        });

        /**
         * 已添加其他服务，可拖拽排序
         */
        mAddedOtherServiceAdapter = new IndexWorktopEditMenuAdapterV3(menuDao.query(CustomMenuType.ADDED.value(), MenuType.OTHER_MENU.value()), false, true);


        rvAddedOtherService.setLayoutManager(new GridLayoutManager(this, 5));
        rvAddedOtherService.setAdapter(mAddedOtherServiceAdapter);
        rvAddedOtherService.addItemDecoration(new DividerGridItemDecoration(aty, "", "", ""));

        // 拖拽事件
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAddedOtherServiceAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvAddedOtherService);
        // 开启拖动
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAddedOtherServiceAdapter.enableDragItem(itemTouchHelper);
        mAddedOtherServiceAdapter.setToggleViewId(R.id.cl);
        mAddedOtherServiceAdapter.setToggleDragOnLongPress(true);
        mAddedOtherServiceAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

                // Records the new drop order of the other-menu added grid.
                saveOtherService();

            }
        });


        mAddedOtherServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the entry back to the not-added grid after persisting its NOT_ADDED type,
                // reading it before remove.
                mAddedOtherServiceAdapter.getItem(position).setType(CustomMenuType.NOT_ADDED.value());
                menuDao.update(mAddedOtherServiceAdapter.getItem(position));

                mNotAddedOtherServiceAdapter.addData(mAddedOtherServiceAdapter.getItem(position));// 添加到未添加列表中
                mAddedOtherServiceAdapter.remove(position);// 从已添加移除
                mAddedOtherServiceAdapter.notifyDataSetChanged();
                rvNotAddOtherService.scrollToPosition(mNotAddedOtherServiceAdapter.getData().size() - 1);
                rvAddedOtherService.scrollToPosition(mAddedOtherServiceAdapter.getData().size() - 1);

                /*排序*/
                saveOtherService();

            }
        });
        rvNotAddOtherService.getLayoutManager().setAutoMeasureEnabled(true);
        rvNotAddOtherService.setHasFixedSize(false);

        rvAddedOtherService.getLayoutManager().setAutoMeasureEnabled(true);
        rvAddedOtherService.setHasFixedSize(false);
    }

    /**
     * Rebuilds the theme's lists from scratch. Visible features get the index-menu added ids, then
     * the other-menu added ids. Hidden features get the two not-added lists in the same group
     * order. Each list follows adapter order, so the drag order is kept. The lists change before
     * the request is sent, so the theme keeps them even if the request fails.
     */
    public void onClick() {

        clubTheme.getFeatures().clear();
        clubTheme.getFeaturesHidden().clear();


        setListData(mAddedAdapter, clubTheme.getFeatures());
        setListData(mAddedOtherServiceAdapter, clubTheme.getFeatures());

        setListData(mNotAddedAdapter, clubTheme.getFeaturesHidden());
        setListData(mNotAddedOtherServiceAdapter, clubTheme.getFeaturesHidden());


        showProgressDialog();
        // The third argument is null when the switch row is visible and 2 otherwise. onFinish
        // dismisses the progress dialog opened just above.
        ClubRequest.getInstance().editClubTheme(aty, clubTheme, (rlSetting.getVisibility() == View.VISIBLE) ? null : Integer.valueOf(2), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                IndexEditMenuActivityV3.this.dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);


                // Notifies IndexClubThemeRefreshEvent subscribers before this screen closes.
                EventBus.getDefault().post(new IndexClubThemeRefreshEvent());

                IndexEditMenuActivityV3.this.finish();
            }
        });
    }


    /**
     * Appends one id string per menu to ids. A positive testId yields testId + 1, because the
     * addition is evaluated before the string concatenation, so testId 7 gives "8", not "71".
     * Otherwise the title is looked up through ServiceTopMenuType.getMenuTypeByDesc and that
     * type's value is added. A menu whose title matches no type is left out, so ids can gain fewer
     * entries than the adapter holds.
     */
    public void setListData(IndexWorktopEditMenuAdapterV3 menuAdapter, List<String> ids) {
        for (IndexMenuV3 menu : menuAdapter.getData()) {

            if (menu.getTestId() > 0) {
                ids.add(menu.getTestId() + 1 + "");
            } else {
                ServiceTopMenuType type = ServiceTopMenuType.getMenuTypeByDesc(menu.getTitle());
                if (type != null) {
                    ids.add(type.value() + "");
                }
            }


        }
    }
}
