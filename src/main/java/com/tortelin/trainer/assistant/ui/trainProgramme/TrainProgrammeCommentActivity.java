/*
 * Manages a list of saved common phrases (Recording items) for one recording business type:
 * loading, adding, editing, deleting and reordering them through DietClockInRequest. The business
 * type defaults to the TrainProgramme value and is replaced by the extra when one is passed.
 * Reordering uses drag on long press. Drag start stores the dragged item's id, drag end stores the
 * id of the item now after it, and move sends both to the server. Add and edit share
 * addCommonComment and are told apart by a null id. When the screen is destroyed, it posts the
 * adapter's current list in a RefreshCommentEvent.
 */
package com.tortelin.trainer.assistant.ui.trainProgramme;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.TrainProgrammeCommentListAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview5Binding;
import com.tortelin.trainer.assistant.domain.diet.Recording;
import com.tortelin.trainer.assistant.enums.RecordingBizType;
import com.tortelin.trainer.assistant.events.trainProgramme.RefreshCommentEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.DietClockInRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainProgrammeCommentActivity  extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    CustomToolBar toolbar;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    TextView tvConfirm;
    EmptyLayout el;
    TextView tvHint;
    private BaseRefreshRecyclerview5Binding binding;


    TrainProgrammeCommentListAdapter mAdapter;
    List<Recording> datas;
    /**
     * Kept when the screen opens through the no-argument getNewInstance. If extras exist but lack
     * the key, getInt overwrites it with 0.
     */
    int recordingBizType = RecordingBizType.TrainProgramme.value();
    /**
     * sourceId and toId are shared between the drag listener and move(). They are filled in order,
     * start first and end second, before each move call.
     */
    Long sourceId;
    Long toId;

    /**
     * Opens from whatever activity is on top of KJActivityStack, which must be a BaseActivity. No
     * extras are passed, so the default business type applies.
     */
    public static void getNewInstance() {
        ((BaseActivity) KJActivityStack.create().topActivity()).showActivity(KJActivityStack.create().topActivity(), TrainProgrammeCommentActivity.class);
    }

    public static void getNewInstance(Activity activity, int recordingBizType) {
        Bundle data = new Bundle();
        data.putInt("recordingBizType", recordingBizType);
        ((BaseActivity) (activity)).showActivity(activity, TrainProgrammeCommentActivity.class, data);
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        rvList = binding.rvList;
        srfList = binding.srfList;
        tvConfirm = binding.tvConfirm;
        el = binding.el;
        tvHint = binding.tvHint;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle data = getIntent().getExtras();
        if (data != null) {
            recordingBizType = data.getInt("recordingBizType");
        }

        mAdapter = new TrainProgrammeCommentListAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        // The touch helper is attached to the list and handed to the adapter. Dragging starts by
        // long-pressing a row's R.id.rl_item view, as set by the toggle calls below.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvList);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAdapter.enableDragItem(itemTouchHelper);
        mAdapter.setToggleViewId(R.id.rl_item);
        mAdapter.setToggleDragOnLongPress(true);

        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // The id is captured at drag start because the position changes while the item
                // moves.
                sourceId = mAdapter.getItem(pos).getId();
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // 最后的，传-1
                if (pos + 1 == mAdapter.getData().size()) {
                    toId = -1L;
                } else {
                    // Example: dragging the third of five items to position 0 sends that item's id
                    // as sourceId and, as toId, the id of the former first item, which now sits at
                    // position 1.
                    toId = mAdapter.getItem(pos + 1).getId();
                }
                // The local order has already changed when move runs; the request only records it
                // on the server.
                move();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_delete) {
                    UIHelper.create().getHintDialog(aty, "提示", "确认删除该常用语？", new CallBack() {
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            // Uses the position captured when the row was clicked, both to read
                            // the id and to remove the row after the server call.
                            delete(mAdapter.getItem(position).getId(), position);
                        }
                    });
                } else if (id == R.id.iv_edit) {
                    // Editing passes the row's existing id, so addCommonComment updates that row
                    // in place instead of appending a new one.
                    UIHelper.create().getInputDialog5(aty, "常用语编辑", mAdapter.getItem(position).getContent(), 30, new CallBack() {
                        @Override
                        public void finish(String result) {
                            super.finish(result);
                            // An empty input closes the dialog without any request.
                            if (TextUtils.isEmpty(result)) {
                                return;
                            }
                            addCommonComment(mAdapter.getItem(position).getId(), result, position);
                        }
                    });
                }
            }
        });
        srfList.setOnRefreshListener(this);
        getCommonComment();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("常用语管理");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aty.finish();
            }
        });

        tvConfirm.setText("添加常用语");
        tvHint.setText("长按可以调整顺序");
        // Read after setTitle, so pageTitle gets the title that was just set.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrainProgrammeCommentActivity.this.onViewClicked();
            }
        });
    }

    private void move() {
        showProgressDialog();
        // Only the progress dialog is managed here; the success result is not read.
        DietClockInRequest.getInstance().moveCommentRecord(aty, sourceId, toId, recordingBizType, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    private void delete(Long commentId, final int position) {
        showProgressDialog();
        DietClockInRequest.getInstance().deleteCommonRecord(aty, commentId, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // Skips the removal once the activity is finishing or destroyed.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                mAdapter.remove(position);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }
        });
    }

    public void addCommonComment(final Long commentId, final String text, final int pos) {
        showProgressDialog();
        DietClockInRequest.getInstance().addDietComment(aty, commentId, text, recordingBizType, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null commentId means a new phrase: the response is parsed as a Recording and
                // appended at the end. Otherwise the content at pos is replaced locally with the
                // entered text, and the response is not read.
                if (commentId == null) {
                    Recording recording = JsonUtils.object(result, Recording.class);
                    mAdapter.getData().add(recording);
                } else {
                    mAdapter.getData().get(pos).setContent(text);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
                // Refreshes the empty layout, since adding the first phrase makes the list
                // non-empty.
                setNoDataUI(el, mAdapter.getData());
            }
        });
    }

    public void getCommonComment() {
        DietClockInRequest.getInstance().getCommentRecordList(aty, recordingBizType, new HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The parsed list replaces the adapter's contents on every load, including
                // pull-to-refresh.
                datas = JsonUtils.arrayListObject(result, new TypeToken<List<Recording>>() {
                }.getType());
                mAdapter.setNewData(datas);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh indicator after success or failure.
                srfList.setRefreshing(false);
                setNoDataUI(el, mAdapter.getData());
            }
        });
    }


    @Override
    public void onRefresh() {
        getCommonComment();
    }

    public void onViewClicked() {
        UIHelper.create().getInputDialog5(aty, "添加常用语", "", 30, new CallBack() {
            @Override
            public void finish(String result) {
                super.finish(result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // The 0 position is not used in the add branch, because a null id appends instead.
                addCommonComment(null, result, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the adapter's final list, including local edits and drag order, for other screens
        // to refresh from.
        EventBus.getDefault().post(new RefreshCommentEvent(mAdapter.getData()));
    }
}
