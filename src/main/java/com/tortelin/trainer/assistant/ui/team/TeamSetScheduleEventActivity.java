/*
 * Shows and edits one server-side list of named entries, whose kind is set by clubDictType and
 * whose scope (own list or team list) is set by isOnlyMine. setRootView binds the views first,
 * initData reads the launch extras and wires up the adapter's clicks and drag-and-drop, and
 * initWidget picks the title, menu and button text from clubDictType and isOnlyMine. Those two
 * fields are read by every later step, so initData must read the extras before initWidget runs.
 * The list is loaded by getList on every resume and pull-to-refresh. Adding, editing, deleting,
 * reordering, batch saving and resetting each send one ReserveEventRequest call, and each except
 * getList wraps it in a progress dialog that onFinish dismisses.
 */
package com.tortelin.trainer.assistant.ui.team;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.schedule.ScheduleEventListAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview5Binding;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.action.RefrehActionModeEvent;
import com.tortelin.trainer.assistant.events.action.RefreshTagListEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.UpdateTrainProgrammeTagEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ReserveEventRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamSetScheduleEventActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * View references that setRootView copies from the binding; they are null until it runs.
     */
    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    TextView tvConfirm;
    EmptyLayout el;
    /**
     * Matches the default that initData uses when the extras lack "clubDictType", so a launch
     * without that key behaves as the schedule-events screen.
     */
    int clubDictType = ClubDictType.CourseReserveEvent.value();
    ScheduleEventListAdapter mAdapter;
    /**
     * sourceId is recorded when a drag starts and targetId when it ends; move() sends both, so
     * neither has a value until a drag has finished.
     */
    Long sourceId, targetId;
    /**
     * Bottom button text; initWidget replaces it for each known type and keeps this default for
     * any type it does not match.
     */
    String addStr = "添加日程其他事项";
    /**
     * Stays true only when there are no extras at all; if extras exist without the key,
     * Bundle.getBoolean returns false.
     */
    boolean isOnlyMine = true;
    TextView tvHint;
    /**
     * Last list parsed by getList; initData may also fill it from the "datas" extra, but the
     * adapter is built empty and gets its rows from getList.
     */
    List<CourseReserveEvent> datas;

    /**
     * Action modes and trainer action tags get the short input dialog (limit 10), every other type
     * the long one (limit 200). Empty input is dropped, and a null id with position -1 makes
     * addEvent reload the list instead of editing a row.
     */
    private void add() {
        if (clubDictType == ClubDictType.ActionMode.value() || clubDictType == ClubDictType.TrainerActionTag.value()) {
            UIHelper.create().getInputDialog4(aty, "添加", "", "请输入内容", 10, new CallBack() {
                @Override
                public void finish(String text) {
                    super.finish(text);
                    if (TextUtils.isEmpty(text))
                        return;
                    addEvent(null, text, "", -1);
                }
            });
        } else {
            UIHelper.create().getInputDialog5(aty, "添加", "", 200, new CallBack() {
                @Override
                public void finish(String text) {
                    super.finish(text);
                    if (TextUtils.isEmpty(text))
                        return;
                    addEvent(null, text, "", -1);
                }
            });
        }
    }

    /**
     * The progress dialog is shown before the empty check, so the early return must dismiss it
     * itself.
     */
    private void batchSave() {
        showProgressDialog();
        List<String> list = new ArrayList<>();
        // Sends the names of the rows whose check box was toggled on, not their ids.
        for (CourseReserveEvent e : mAdapter.getData()) {
            if (e.isChoose()) {
                list.add(e.getEventName());
            }
        }
        if (list.size() == 0) {
            dialogDismiss();
            ViewInject.toastError("请选择标签");
            return;
        }
        // Nothing changes locally on success; the chosen flags stay set and only the dialog is
        // closed in onFinish.
        ReserveEventRequest.getInstance().batchSave(aty, clubDictType, list, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
            }
        });
    }

    /**
     * Casts the caller to BaseActivity, so any other Activity passed here throws
     * ClassCastException. The extra keys must match the ones initData reads.
     */
    public static void getNewInstance(Activity context, int clubDictType, boolean isOnlyMine) {
        Bundle bundle = new Bundle();
        bundle.putInt("clubDictType", clubDictType);
        bundle.putBoolean("isOnlyMine", isOnlyMine);
        ((BaseActivity) context).showActivity(context, TeamSetScheduleEventActivity.class, bundle);
    }

    /**
     * A null id means a new entry: on success the whole list is reloaded to get the server's id
     * and order. A training-change edit, which may change the unit, reloads too. Any other
     * non-null id edits the entry at position in place, so position must still point at that item
     * when the response arrives. Callers pass -1 only together with a null id.
     */
    public void addEvent(Long id, String name, String unit, int position) {
        showProgressDialog();
        ReserveEventRequest.getInstance().saveReserveEvent(aty, name, unit, id, clubDictType, isOnlyMine, "", new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Example: renaming the entry with id 42 at row 3 of a sales-source list sets the
                // new name on row 3 and redraws it, while the same edit on a training-change list
                // reloads the list from the server.
                if (id != null && clubDictType != ClubDictType.TrainingChange.value()) {
                    mAdapter.getItem(position).setEventName(name);
                    mAdapter.notifyDataSetChanged();
                } else {
                    getList();
                }
            }
        });
    }


    /**
     * Removes the row only after the server confirms. The position comes from the click, so it
     * must still index the deleted entry when the response arrives.
     */
    public void deleteEvent(Long id, int position) {
        showProgressDialog();
        ReserveEventRequest.getInstance().deleteReserveEvent(aty, id, clubDictType, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mAdapter.getData().remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows no progress dialog. onFinish only stops the swipe spinner, which covers
     * pull-to-refresh and loads that were not started by a pull.
     */
    public void getList() {
        ReserveEventRequest.getInstance().listReserveEvent(aty, clubDictType, isOnlyMine, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Parses the JSON array into entries, keeps it in datas and replaces the adapter's
                // whole data set.
                datas = JsonUtils.arrayListObject(data, new TypeToken<List<CourseReserveEvent>>() {
                }.getType());
                mAdapter.setNewData(datas);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            clubDictType = b.getInt("clubDictType", ClubDictType.CourseReserveEvent.value());
            isOnlyMine = b.getBoolean("isOnlyMine");
            datas = b.getParcelableArrayList("datas");
        }
        // The second flag is true only on the team tag screen (not isOnlyMine and
        // TrainerActionTag), which is the screen where check boxes feed batchSave.
        mAdapter = new ScheduleEventListAdapter(null, !isOnlyMine && clubDictType == ClubDictType.TrainerActionTag.value(), clubDictType);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Flips the row's chosen flag that batchSave later reads.
                if (id == R.id.iv_check) {
                    mAdapter.getItem(position).setChoose(!mAdapter.getItem(position).isChoose());
                    mAdapter.notifyDataSetChanged();
                } else if (id == R.id.iv_delete) {
                    // The row's id is read when the user confirms, from whatever item is at that
                    // position then.
                    UIHelper.create().getHintDialog(aty, "提示", "确认删除？", new CallBack() {
                        @Override
                        public void finish(String text) {
                            super.finish(text);
                            deleteEvent(mAdapter.getItem(position).getId(), position);
                        }
                    });
                } else if (id == R.id.iv_edit) {
                    // Picks the same dialogs as add() for each type. Training changes edit name
                    // and unit together and, unlike the other branches, do not skip empty text.
                    if (clubDictType == ClubDictType.ActionMode.value() || clubDictType == ClubDictType.TrainerActionTag.value()) {
                        UIHelper.create().getInputDialog4(aty, "修改内容", mAdapter.getItem(position).getEventName(), "", 10, new CallBack() {
                            @Override
                            public void finish(String text) {
                                super.finish(text);
                                if (TextUtils.isEmpty(text))
                                    return;
                                addEvent(mAdapter.getItem(position).getId(), text, "", position);
                            }
                        });

                    } else if (clubDictType == ClubDictType.TrainingChange.value()) {
                        UIHelper.create().getAddChangeDialog(aty, mAdapter.getItem(position).getEventName(),
                                mAdapter.getItem(position).getUnit(), new CallBack() {
                                    @Override
                                    public void finish(String text, String unit) {
                                        super.finish(text, unit);
                                        addEvent(mAdapter.getItem(position).getId(), text, unit, position);
                                    }
                                });
                    } else {
                        UIHelper.create().getInputDialog5(aty, "修改内容", mAdapter.getItem(position).getEventName(), 200, new CallBack() {
                            @Override
                            public void finish(String text) {
                                super.finish(text);
                                if (TextUtils.isEmpty(text))
                                    return;
                                addEvent(mAdapter.getItem(position).getId(), text, "", position);
                            }
                        });
                    }
                }
            }
        });
//拖动
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        // The touch helper drives drag-and-drop; enableDragItem links it to the adapter so rows
        // can move.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvList);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAdapter.enableDragItem(itemTouchHelper);
        // A drag starts on a long press of the row's R.id.rl view.
        mAdapter.setToggleViewId(R.id.rl);
        mAdapter.setToggleDragOnLongPress(true);
        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // The id is taken at the start because the item's position changes while it is
                // dragged.
                sourceId = mAdapter.getItem(pos).getId();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // The target is the entry right after the dropped row. Example: with rows A, B and
                // C, dragging A to index 1 gives B, A, C and C becomes the target. Dropping A at
                // index 2 leaves nothing after it, the read throws, and targetId becomes -1.
                try {
                    targetId = mAdapter.getItem(pos + 1).getId();
                } catch (Exception e) {
                    targetId = -1L;
                }
                move();
            }
        });

        // Hides the empty-state layout and makes pull-to-refresh call onRefresh.
        el.dismiss();
        srfList.setOnRefreshListener(this);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        tvHint.setText("温馨提示:可以编辑、删除和长按调整顺序");
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Sets the toolbar title and the button text for each known type. For trainer action tags,
        // the own-list screen's button opens the team list, and the team list's button copies the
        // chosen tags into the personal list (see onViewClicked).
        if (clubDictType == ClubDictType.CourseReserveEvent.value()) {
            addStr = "添加日程其他事项";
            toolbar.getToolbar().setTitle("日程其他事项管理");
        } else if (clubDictType == ClubDictType.SalesSource.value()) {
            addStr = "添加销售来源";
            toolbar.getToolbar().setTitle("销售来源管理");
        } else if (clubDictType == ClubDictType.TrainProgrammePoint.value()) {
            addStr = "添加";
            toolbar.getToolbar().setTitle("训练重点管理");
        } else if (clubDictType == ClubDictType.TrainProgrammeProject.value()) {
            addStr = "添加";
            toolbar.getToolbar().setTitle("训练项目管理");
        } else if (clubDictType == ClubDictType.ActionMode.value()) {
            addStr = "添加";
            toolbar.getToolbar().setTitle("动作模式管理");
        } else if (clubDictType == ClubDictType.TrainerActionTag.value()) {
            if (isOnlyMine) {
                addStr = "团队标签";
                toolbar.getToolbar().setTitle("动作标签管理");
            } else {
                addStr = "添加到个人";
                toolbar.getToolbar().setTitle("团队标签");
            }
        } else if (clubDictType == ClubDictType.TrainingTarget.value()) {
            addStr = "添加";
            toolbar.getToolbar().setTitle("训练目标管理");
        } else if (clubDictType == ClubDictType.TrainingChange.value()) {
            addStr = "添加";
            toolbar.getToolbar().setTitle("训练变化管理");
        }
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aty.finish();
            }
        });
        // Only trainer action tags get an add menu item. Other types get a reset item, and only on
        // the own-list screen, so team lists cannot be reset from here.
        if (clubDictType == ClubDictType.TrainerActionTag.value()) {
            toolbar.setMenu(R.menu.add_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    add();
                    return false;
                }
            });
        } else {
            if (isOnlyMine) {
                toolbar.setMenu(R.menu.reset_menu, new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return false;
                    }
                });
                // The reset item shows an action view, and taps on that view go to its own click
                // listener, so the menu listener above returns false and does nothing.
                toolbar.getToolbar().getMenu().getItem(0).getActionView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.create().getHintDialog(aty, "提示", "确认恢复默认？", new CallBack() {
                            @Override
                            public void finish(String text) {
                                super.finish(text);
                                reset();
                            }
                        });
                    }
                });
            }
        }
        // Copies the title chosen above into pageTitle, so the branches that set the title must
        // run first.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        tvConfirm.setText(addStr);
        // binding.tvConfirm is the same view as tvConfirm; taps go to onViewClicked.
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked();
            }
        });
    }

    /**
     * The adapter already shows the dragged order, so nothing is reloaded on success; targetId -1
     * is sent as is when the item was dropped last.
     */
    public void move() {
        showProgressDialog();
        ReserveEventRequest.getInstance().moveReserveEvent(aty, sourceId, targetId, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells other screens the list may have changed when this screen closes. Training
        // programme points, projects, changes and targets send the current adapter data itself; tags and action
        // modes only ask for a refresh.
        if (clubDictType == ClubDictType.TrainProgrammePoint.value() || clubDictType == ClubDictType.TrainProgrammeProject.value()
                || clubDictType == ClubDictType.TrainingChange.value() || clubDictType == ClubDictType.TrainingTarget.value()) {
            EventBus.getDefault().post(new UpdateTrainProgrammeTagEvent(mAdapter.getData(), clubDictType));
        } else if (clubDictType == ClubDictType.TrainerActionTag.value()) {
            EventBus.getDefault().post(new RefreshTagListEvent());
        } else if (clubDictType == ClubDictType.ActionMode.value()) {
            EventBus.getDefault().post(new RefrehActionModeEvent());
        }
    }

    /**
     * Pull-to-refresh reloads the whole list from the server.
     */
    @Override
    public void onRefresh() {
        getList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getList();
    }

    /**
     * Routes the bottom button. Own tag list: opens the team tag list. Team tag list: batch saves
     * the chosen tags. Training changes: name-and-unit dialog. Any other type: add().
     */
    public void onViewClicked() {
        if (clubDictType == ClubDictType.TrainerActionTag.value()) {
            if (isOnlyMine) {
                TeamSetScheduleEventActivity.getNewInstance(aty, clubDictType, false);
            } else {
                batchSave();
            }
        } else if (clubDictType == ClubDictType.TrainingChange.value()) {
            // Opens with empty name and unit; the result goes to addEvent with a null id and -1,
            // so the list is reloaded.
            UIHelper.create().getAddChangeDialog(aty, "", "", new CallBack() {
                @Override
                public void finish(String text, String unit) {
                    super.finish(text, unit);
                    addEvent(null, text, unit, -1);
                }
            });
        } else {
            add();
        }
    }

    /**
     * Asks the server to restore the default list for this type. On success it clears the locally
     * stored tags of the current trainer, using the key-point tag type for training points and the
     * programme tag type for all other types, and then reloads the list.
     */
    public void reset() {
        showProgressDialog();
        ReserveEventRequest.getInstance().resetReserveEvent(aty, clubDictType, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                AppContext.getLocalTagDao().delete(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), clubDictType == ClubDictType.TrainProgrammePoint.value() ? TagType.TrainProgrammeKeyPoint.value() : TagType.TrainProgrammeTag.value());
                getList();
            }
        });
    }

    /**
     * Created in setRootView, which must run before initData and initWidget because both use the
     * views taken from it.
     */
    private BaseRefreshRecyclerview5Binding binding;

    @Override
    public void setRootView() {
        // Inflates the shared refresh-and-list layout and takes every view field from it.
        binding = BaseRefreshRecyclerview5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        el = binding.el;
        tvHint = binding.tvHint;
    }
}
