/*
 * Shows a dialog-styled picker in which the user chooses one or more named entries of a given
 * dictionary type from a server list, adds new ones, and hands the choice back. A caller starts it
 * with getNewInstance, passing the type, an owner filter, a single-choice flag and the names
 * already chosen. initData relies on the view fields that setRootView assigns, then reads those
 * extras, sets up the adapter and loads the list through getList. Row taps toggle names in the
 * adapter's selection, and the footer creates entries through addEvent, which reloads the list.
 * Finish posts a SelectTagEvent on EventBus and closes the dialog, while manage opens another
 * screen.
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
import com.tortelin.trainer.assistant.adapter.action.ActionTagSelectAdapterV2;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.DialogListAddBinding;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.tortelin.trainer.assistant.events.action.SelectTagEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ReserveEventRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.team.TeamSetScheduleEventActivity;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActionTagListActivityV2 extends BaseActivity {

    TextView tvTitle;
    RecyclerView rv;
    TextView tvManage;
    View vLine;
    RelativeLayout rlAdd;
    private DialogListAddBinding binding;
    ActionTagSelectAdapterV2 mAdapter;
    /**
     * Replaced by the "tags" extra whenever extras exist, so it is null if that key was not
     * supplied.
     */
    List<String> tags = new ArrayList<>();
    boolean isSingle = false;
    /**
     * This default only applies when the activity is started with no extras at all.
     */
    int clubDictType = ClubDictType.CourseReserveEvent.value();
    List<CourseReserveEvent> datas = new ArrayList<>();
    boolean isOnlyMine;

    public static void getNewInstance(Activity activity, int clubDictType, boolean isOnlyMine, boolean only, ArrayList<String> selectTags) {
        Bundle bundle = new Bundle();
        bundle.putInt("clubDictType", clubDictType);
        bundle.putBoolean("isOnlyMine", isOnlyMine);
        bundle.putBoolean("isSingle", only);
        bundle.putStringArrayList("tags", selectTags);
        ((BaseActivity) activity).showActivity(activity, ActionTagListActivityV2.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubDictType = bundle.getInt("clubDictType", ClubDictType.CourseReserveEvent.value());
            isOnlyMine = bundle.getBoolean("isOnlyMine");
            isSingle = bundle.getBoolean("isSingle");
            tags = bundle.getStringArrayList("tags");
        }

        // Only these two types get a title here; every other type keeps the title from the layout.
        if (clubDictType == ClubDictType.TrainerActionTag.value()) {
            tvTitle.setText("设置标签");
        } else if (clubDictType == ClubDictType.ActionMode.value()) {
            tvTitle.setText("设置模式");
        }

        // Management is hidden only for ActionMode when the current club user is not an admin.
        if (clubDictType == ClubDictType.ActionMode.value() && !UserInfoManager.getInstance().getClub().isAdmin()) {
            tvManage.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            tvManage.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        }

        // The adapter starts with no rows, and getList fills it once the request succeeds.
        mAdapter = new ActionTagSelectAdapterV2(null, true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        // Because && binds tighter than ||, the footer is added for every TrainerActionTag list,
        // but for ActionMode only when the user is an admin.
        if (clubDictType == ClubDictType.TrainerActionTag.value() || clubDictType == ClubDictType.ActionMode.value() && UserInfoManager.getInstance().getClub().isAdmin()) {
            mAdapter.addFooterView(addFooterView());
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In single mode the selection is cleared before the toggle, so tapping the
                // already chosen row finds nothing and adds it again: a single choice can be
                // swapped but not removed.
                if (isSingle) {
                    mAdapter.getSelectTags().clear();
                }
                // Selection is keyed by event name, so entries sharing a name toggle together.
                // Deselecting sets the mode id to null even if other names remain selected.
                if (mAdapter.getSelectTags().contains(mAdapter.getItem(position).getEventName())) {
                    mAdapter.getSelectTags().remove(mAdapter.getItem(position).getEventName());
                    mAdapter.setActionModeId(null);
                } else {
                    mAdapter.getSelectTags().add(mAdapter.getItem(position).getEventName());
                    mAdapter.setActionModeId(mAdapter.getItem(position).getId());
                }
                mAdapter.notifyDataSetChanged();
            }

        });

        // The preselected names from the caller are applied before the list arrives.
        mAdapter.setSelectTags(tags);

        getList();

        binding.tvFinish.setOnClickListener(this::onViewClicked);
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.vRoot.setOnClickListener(this::onViewClicked);
        binding.tvManage.setOnClickListener(this::onViewClicked);

    }

    public View addFooterView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.add_item, null, false);
        rlAdd = view.findViewById(R.id.rl_add);
        TextView tvHint = view.findViewById(R.id.tv_hint);
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Non-admins are refused creation of ActionMode entries here as well as by the
                // footer check in initData.
                if (clubDictType == ClubDictType.ActionMode.value() && !UserInfoManager.getInstance().getClub().isAdmin()) {
                    ViewInject.toastError("不可新建");
                    return;
                }

                UIHelper.create().getInputDialog5(aty, "新建", "", 200, new CallBack() {
                    @Override
                    public void finish(String data) {
                        super.finish(data);
                        // An empty or null input is ignored and no request is sent.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        // A null id with position -1 tells addEvent to create an entry rather than
                        // rename one.
                        addEvent(null, data, -1);
                    }
                });

            }
        });
        tvHint.setText("新建");
        return view;
    }

    public void back() {
        finish();
        // The dialog exit animation is applied to the finish call just made.
        aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
    }

    public void getList() {
        ReserveEventRequest.getInstance().listReserveEvent(aty, clubDictType, isOnlyMine, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);

                // The parsed response replaces the whole list, so rows from earlier loads are
                // dropped.
                datas = JsonUtils.arrayListObject(data, new TypeToken<List<CourseReserveEvent>>() {
                }.getType());
                mAdapter.setNewData(datas);
                // Height is recomputed only after new data arrives, since it depends on the row
                // count.
                setRecyclerViewHeight();
            }
        });
    }

    /**
     * With a non-null eventId, the row at pos is renamed locally after success. With a null id the
     * list is fetched again, so the new entry comes from the server with its id.
     */
    public void addEvent(Long eventId, String text, int pos) {
        showProgressDialog();
        ReserveEventRequest.getInstance().saveReserveEvent(aty, text, "", eventId, clubDictType, isOnlyMine, "", new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // The progress dialog opened above is closed in onFinish, not onSuccess.
                dialogDismiss();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (eventId != null) {
                    mAdapter.getItem(pos).setEventName(text);
                    mAdapter.notifyDataSetChanged();
                } else {
                    getList();
                }
            }
        });

    }


    public void onViewClicked(View view) {
        int i = view.getId();
        if (R.id.tv_finish == i) {
            // The event carries the adapter's selected names, the dictionary type and the id of
            // the most recently selected row, which may be null.
            EventBus.getDefault().post(new SelectTagEvent(mAdapter.getSelectTags(), clubDictType, mAdapter.getActionModeId()));
            back();

        } else if (R.id.tv_cancel == i || R.id.v_root == i) {
            back();

        } else if (R.id.tv_manage == i) {
            //跳转到 TeamSetScheduleEventActivity
            TeamSetScheduleEventActivity.getNewInstance(aty, clubDictType, isOnlyMine);
            // This dialog finishes right after launching the management screen, so no selection
            // event is posted on this path.
            aty.finish();
        }
    }


    public void setRecyclerViewHeight() {
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rv.getLayoutParams();
        // Lists longer than 8 rows are capped at 8 rows of 55dp, for example 12 entries get 440dp
        // converted to pixels and scroll. Lists of 8 or fewer wrap their content. The cast
        // requires rv's parent to be a RelativeLayout.
        if (mAdapter.getData().size() > 8) {
            linearParams.height = DensityUtils.dip2px(aty, 55.0F) * 8;
        } else {
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        rv.setLayoutParams(linearParams);
    }


    @Override
    public void setRootView() {
        binding = DialogListAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The window fills the screen so that the root view covers it and a tap outside the
        // content reaches v_root, which cancels.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tvTitle = binding.tvTitle;
        rv = binding.rv;
        vLine = binding.vLine;
        // rlAdd is not bound here; addFooterView assigns it when the footer is inflated.
        tvManage = binding.tvManage;
    }

}
