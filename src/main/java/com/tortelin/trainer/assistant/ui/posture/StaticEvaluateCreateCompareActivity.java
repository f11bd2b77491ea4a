/*
 * Builds a comparison report from several static posture evaluations for one trainee, or edits a
 * list of comparison photo pairs for a trainee case share. The two getNewInstance variants put
 * different extras into the Bundle, and initData turns them into the staticEvaluateDiffItems list
 * that the adapter displays. Items are appended or replaced when AddNewCompareEvent or
 * ModifyCompareEvent arrives from StaticEvaluateWithPhotoListActivity, and removed by the row
 * delete button. In normal mode, create() saves the list with a typed title and opens the
 * resulting report. In share mode it posts the list back in an UpdateComparePhotoEvent instead.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.PostureStaticEvaluateCompareDiffAdapter;
import com.tortelin.trainer.assistant.databinding.PostureStaticEvaluateCompareCreateBinding;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluate;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateDiffItem;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateDiffRequest;
import com.tortelin.trainer.assistant.events.posture.AddNewCompareEvent;
import com.tortelin.trainer.assistant.events.posture.ModifyCompareEvent;
import com.tortelin.trainer.assistant.events.posture.StaticEvaluateCompareListRefreshEvent;
import com.tortelin.trainer.assistant.events.traineeCase.UpdateComparePhotoEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.PostureRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.WebViewActivity;
import com.tortelin.trainer.assistant.utils.NoDoubleClickUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaticEvaluateCreateCompareActivity extends BaseActivity {


    CustomToolBar toolbar;
    EditText edt;
    RelativeLayout rlTopic;
    RecyclerView rvList;
    PostureStaticEvaluateCompareDiffAdapter mAdapter;
    /**
     * Trainee the comparisons belong to; it is passed to the photo picker and used in the save
     * request and report URLs.
     */
    long traineeId;
    StaticEvaluateDiffItem staticEvaluateDiffItem;
    /**
     * Working list behind the adapter; initData may replace this instance with the list from the
     * Bundle.
     */
    List<StaticEvaluateDiffItem> staticEvaluateDiffItems = new ArrayList<>();
    RelativeLayout rlAdd;

    /**
     * Row index chosen through the tv_change button, read later when the ModifyCompareEvent
     * arrives.
     */
    private int modifyPos = -1;
    /**
     * When true, the screen edits photo pairs for a case share: the title row is hidden, at most 4
     * items may be added, and confirming posts the list back instead of saving a report.
     */
    boolean isFromTraineeCaseShare = false;


    /**
     * Opens the screen with one preselected comparison item; initData reads it under the same
     * "staticEvaluateDiffItem" key.
     */
    public static void getNewInstance(Activity from, long traineeId, StaticEvaluateDiffItem staticEvaluateDiffItem) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putParcelable("staticEvaluateDiffItem", staticEvaluateDiffItem);
        ((BaseActivity) from).showActivity(from, StaticEvaluateCreateCompareActivity.class, bundle);
    }

    /**
     * Opens the screen with an existing list of items, such as the share flow's current photo
     * pairs. The cast requires the runtime list to be an ArrayList, otherwise it throws
     * ClassCastException.
     */
    public static void getNewInstance(Activity from, long traineeId, List<StaticEvaluateDiffItem> staticEvaluateDiffItems, boolean isFromTraineeCaseShare) {
        Bundle bundle = new Bundle();
        bundle.putLong("traineeId", traineeId);
        bundle.putBoolean("isFromTraineeCaseShare", isFromTraineeCaseShare);
        bundle.putParcelableArrayList("staticEvaluateDiffItems", (ArrayList<? extends Parcelable>) staticEvaluateDiffItems);
        ((BaseActivity) from).showActivity(from, StaticEvaluateCreateCompareActivity.class, bundle);
    }

    @Override
    public void initData() {
        // Registration is needed so the add and modify events from the picker reach this screen;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            traineeId = intent.getLong("traineeId");
            staticEvaluateDiffItem = intent.getParcelable("staticEvaluateDiffItem");
            isFromTraineeCaseShare = intent.getBoolean("isFromTraineeCaseShare");
            // A single item takes precedence; the list extra is read only when no single item was
            // passed.
            if (staticEvaluateDiffItem != null) {
                staticEvaluateDiffItems.add(staticEvaluateDiffItem);
            } else {
                staticEvaluateDiffItems = intent.getParcelableArrayList("staticEvaluateDiffItems");
            }
        }

        // getParcelableArrayList returns null when the key is missing, so an empty list is used
        // instead, which keeps size() and add() safe later on.
        if (staticEvaluateDiffItems == null) {
            staticEvaluateDiffItems = new ArrayList<>();
        }
        toolbar.setBlackTheme();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.getToolbar().setTitle(R.string.create_compare_static_evaluate);
        toolbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create();
            }
        });
        // Takes the title only after it has been set from the string resource on the line above.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        mAdapter = new PostureStaticEvaluateCompareDiffAdapter(staticEvaluateDiffItems, isFromTraineeCaseShare);
        rvList.setLayoutManager(new LinearLayoutManager(aty));
        rvList.setAdapter(mAdapter);
        // The footer must be inflated here, because addFooterView is what assigns rlAdd, and rlAdd
        // gets its listener below.
        mAdapter.addFooterView(addFooterView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        mAdapter.remove(position);
                        break;
                    // Records the position before opening the picker, so the ModifyCompareEvent
                    // that comes back replaces this row.
                    case R.id.tv_change:
                        modifyPos = position;
                        StaticEvaluateWithPhotoListActivity.getNewInstance(aty, traineeId, mAdapter.getItem(position));
                        break;
                }
            }
        });
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cap of 4 applies only in share mode. For example, with 4 items a tap shows
                // the error toast, while with 3 items it opens the picker. Outside share mode the
                // list has no limit.
                if (isFromTraineeCaseShare && staticEvaluateDiffItems.size() >= 4) {
                    ViewInject.toastError("最多添加4组对比照");
                } else {
                    // Skips the launch when the double-click guard reports a repeated tap.
                    if (!NoDoubleClickUtils.isDoubleClick()) {
                        StaticEvaluateWithPhotoListActivity.getNewInstance(aty, traineeId);
                    }
                }
            }
        });
        // In share mode no title is needed, so the topic row is hidden and the right button gets
        // the confirm text.
        if (isFromTraineeCaseShare) {
            rlTopic.setVisibility(View.GONE);
            toolbar.setRightText("确定");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyCompareEvent event) {
        // Skips the replacement when the list has shrunk (for example after a delete) so that the
        // stored index is no longer below its size.
        if (modifyPos < staticEvaluateDiffItems.size()) {
            staticEvaluateDiffItems.set(modifyPos, event.getStaticEvaluateDiffItem());
            mAdapter.setNewData(staticEvaluateDiffItems);
        }
    }

    private PostureStaticEvaluateCompareCreateBinding binding;

    /**
     * Binds the views used by initData, so initData depends on this method having run first. rlAdd
     * is not in this layout; it comes from the footer.
     */
    @Override
    public void setRootView() {
        binding = PostureStaticEvaluateCompareCreateBinding.inflate(getLayoutInflater());
        toolbar = binding.toolbar;
        edt = binding.edt;
        rlTopic = binding.rlTopic;
        rvList = binding.rvList;
        setContentView(binding.getRoot());
    }

    /**
     * In share mode, hands the current list to whoever listens for UpdateComparePhotoEvent and
     * closes without any request. Otherwise it requires a non-empty title and sends the items and
     * title to the save request.
     */
    private void create() {
        if (isFromTraineeCaseShare) {
            EventBus.getDefault().post(new UpdateComparePhotoEvent(staticEvaluateDiffItems));
            finish();
        } else {
            if (TextUtils.isEmpty(edt.getText().toString())) {
                ViewInject.toastError("请输入标题");
                return;
            }
            showProgressDialog();
            StaticEvaluateDiffRequest request = new StaticEvaluateDiffRequest();
            request.setItems(staticEvaluateDiffItems);
            request.setTopic(edt.getText().toString());
            PostureRequest.getInstance().saveStaticEvaluateDiffRpt(aty, traineeId, request, new HttpCallBack() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    // Closes the progress dialog opened above, in the completion callback.
                    dialogDismiss();
                }

                @Override
                public void onSuccess(String object) {
                    super.onSuccess(object);
                    // The response is parsed as a StaticEvaluate, and its id identifies the new
                    // report in both URLs below.
                    long id = JsonUtils.object(object, StaticEvaluate.class).getId();
                    // Opens the report page. Its URL is built from the report id and its view
                    // token, and the notify URL from the club id, trainee id and report id.
                    WebViewActivity.getNewInstance(aty, aty.getString(R.string.static_evaluate_report), String.format(WebViewActivity.staticEvaluateUrl, id, CipherUtils.getViewRptToken(id)), String.format(PostureRequest.getInstance().notifyStaticEvaluateUrl, UserInfoManager.getInstance().getClubId(), traineeId, id), traineeId, id);
                    // StaticEvaluateDiffListActivity subscribes to this event and reloads its
                    // list, so the new report shows there.
                    EventBus.getDefault().post(new StaticEvaluateCompareListRefreshEvent());
                    finish();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddNewCompareEvent event) {
        // Appends the item chosen in the picker and rebinds the adapter to the updated list.
        staticEvaluateDiffItems.add(event.getStaticEvaluateDiffItem());
        mAdapter.setNewData(staticEvaluateDiffItems);
    }

    /**
     * Inflates the footer with no parent and keeps its add row in rlAdd, which initData wires to
     * the photo picker.
     */
    public View addFooterView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.posture_static_evaluate_add_new_compare, null, false);
        rlAdd = view.findViewById(R.id.rl_add);
        return view;
    }
}
