/*
 * Shows a paged, pull-to-refresh list of notifications, filtered by a type passed in the launch
 * bundle, and opens the screen each notification points to. getData fetches one page per call into
 * notificationDetails and advances pageIndex. Refresh and NewTraineeEvent reset pageIndex to 0, so
 * the next successful response replaces the list instead of appending to it. Tapping an unread row
 * first marks it read through read, whose success calls deal again so the now-read row takes the
 * navigation branch. EventBus registration happens in initWidget and is undone in onDestroy, which
 * also tells listeners to refresh their notification count.
 */
package com.tortelin.trainer.assistant.ui.notification;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.NotificationAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.notification.NotificationDetail;
import com.tortelin.trainer.assistant.enums.NotificationType;
import com.tortelin.trainer.assistant.events.NewTraineeEvent;
import com.tortelin.trainer.assistant.events.RefreshNotificationCountEvent;
import com.tortelin.trainer.assistant.events.UpdateNotificationEvent;
import com.tortelin.trainer.assistant.events.UpdateScheduleNotificationNumEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.NotificationRequest;
import com.tortelin.trainer.assistant.ui.FreeTrainerClubListActivity;
import com.tortelin.trainer.assistant.ui.coursePlan.CoursePlanContractDetailActivity;
import com.tortelin.trainer.assistant.ui.questionnaire.v2.QuestionnaireResultActivity;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleApplyActivity;
import com.tortelin.trainer.assistant.ui.schedule.ScheduleDetailActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.wallet.ContractCostActivity;
import com.tortelin.trainer.assistant.widget.CustomLoadMoreView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * binding is assigned in setRootView and read from initWidget onward, including inside getData's
 * callbacks, so setRootView must have run before initWidget.
 */
public class NotificationListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerviewBinding binding;
    /**
     * Last page response parsed in getData; its total page count decides whether load-more stays
     * enabled.
     */
    DataInPage<NotificationDetail> dataInPage;
    NotificationAdapter notificationAdapter;
    /**
     * Accumulates every page loaded since the last reset; this is the list handed to the adapter
     * and the one that delete and readAllMsg change.
     */
    List<NotificationDetail> notificationDetails = new ArrayList<>();
    /**
     * Number of pages loaded so far, sent as the index of the next page to request; 0 means the
     * next success replaces the list.
     */
    int pageIndex = 0;
    /**
     * Type filter sent with the list and read-all requests; it stays -1 when the activity starts
     * without extras.
     */
    int type = -1;
    /**
     * Set by deal from the tapped item, together with objectId, before a target screen is picked.
     */
    int notificationType = 0;
    Long objectId = null;


    /**
     * 获取实例
     */
    public static void getNewInstance(Activity activity, Integer type) {
        // Stored under the key "type", which initData reads back.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ((BaseActivity) activity).showActivity(activity, NotificationListActivity.class, bundle);
    }

    /**
     * 获取数据
     */
    private void getData() {
        NotificationRequest.getInstance().getList(aty, pageIndex, type, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();

                if (notificationAdapter != null) {
                    if (dataInPage != null) {
                        // Example: with 3 total pages, pageIndex is 1 after the first success, so
                        // 3 > 1 keeps load-more on; after the third page pageIndex is 3 and
                        // load-more turns off. With no parsed page at all, load-more stays off.
                        if (dataInPage.getTotalPages() > pageIndex) {
                            notificationAdapter.setEnableLoadMore(true);
                        } else {
                            notificationAdapter.setEnableLoadMore(false);
                        }
                    } else {
                        notificationAdapter.setEnableLoadMore(false);
                    }

                    // Ends the load-more indicator whether or not more pages remain.
                    notificationAdapter.loadMoreComplete();
                }

                if (binding.srfList != null) {
                    binding.srfList.setRefreshing(false);
                }
                // Updates the empty-state view binding.el from the current list contents.
                setNoDataUI(binding.el, notificationDetails);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips parsing and list changes once the activity is closing.
                if (isFinishing()) {
                    return;
                }
                dataInPage = (DataInPage<NotificationDetail>) JsonUtils.object(t, new TypeToken<DataInPage<NotificationDetail>>() {
                }.getType());
                // A reset pageIndex means this response is page one, so old rows are dropped
                // before the new ones are appended.
                if (pageIndex == 0) {
                    notificationDetails.clear();
                }
                // Advanced on each success so the next load-more request asks for the following
                // page.
                pageIndex++;
                notificationDetails.addAll(dataInPage.getData());
                notificationAdapter.setNewData(notificationDetails);
            }
        });
    }

    /**
     * 标为已读
     */
    private void read(int i) {
        showProgressDialog();
        // The item is looked up by position here and again in onSuccess, so the position must
        // still point at the same row when the response arrives.
        NotificationRequest.getInstance().read(aty, notificationAdapter.getItem(i).getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                // Tells listeners that one notification became read.
                EventBus.getDefault().post(new UpdateScheduleNotificationNumEvent(1));
                // Marking the item read before calling deal matters: deal checks getRead, and a
                // still-unread item would loop back into read instead of opening its screen.
                notificationAdapter.getItem(i).setRead(true);
                deal(notificationAdapter.getItem(i).getTraineeId(), i);
                notificationAdapter.notifyDataSetChanged();
            }
        });
    }

    private void readAllMsg() {
        showProgressDialog();
        NotificationRequest.getInstance().readAll(aty, type, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Marks every loaded row read locally instead of reloading the list.
                for (NotificationDetail notificationDetail : notificationDetails) {
                    notificationDetail.setRead(true);
                }
                notificationAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 处理通知
     */
    private void deal(Long tId, int i) {
        // Kept in fields so every branch below compares against the same values.
        notificationType = notificationAdapter.getItem(i).getType();
        objectId = notificationAdapter.getItem(i).getObjectId();

        // Unread notifications go through read first, and read's success calls deal again once the
        // item is read.
        if (notificationAdapter.getItem(i).getRead()) {
            // Notification types that match none of these branches open no screen.
            if (notificationType == NotificationType.NEW_CUSTOMER_FOLLOWED.value() || notificationType == NotificationType.NEW_CUSTOMER_SCAN_CODE.value()) {
                goToTraineeDetail(objectId, notificationAdapter.getItem(i).getTraineeName());
            } else if (notificationType == NotificationType.SCHEDULE_APPLY.value()) {
                ScheduleApplyActivity.getNewInstance(aty, objectId, i);
            } else if (notificationType == NotificationType.SUBSTITUTE.value() ||
                    notificationType == NotificationType.TRAINEE_SCHEDULE.value() ||
                    notificationType == NotificationType.RESERVE_COURSE.value() ||
                    notificationType == NotificationType.CANCEL_COURSE.value() ||
                    notificationType == NotificationType.COURSE_UNVERIFIED.value()) {
                // Passes 0 as the second id to the schedule detail screen.
                ScheduleDetailActivity.getNewInstance(aty, objectId, (long) 0);
            } else if (notificationType == NotificationType.NEW_TRAINEE_QUESTIONNAIRE.value()) {
                TraineeDetailActivity.getNewInstance(aty, objectId);
            } else if (notificationType == NotificationType.QUESTIONNAIRE.value()) {
                // Only the trainee id is filled in for the questionnaire result screen.
                ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                clubTraineeInfo.setId(tId);
                QuestionnaireResultActivity.getNewInstance(aty, clubTraineeInfo, objectId, false);
            } else if (notificationType == NotificationType.BUY_COURSE.value()) {
                CoursePlanContractDetailActivity.getNewInstance(aty, objectId, true);
            } else if (notificationType == NotificationType.REFUND_COURSE.value()) {
                // Refund notifications are identified by their training contract number, with null
                // as the first argument.
                ContractCostActivity.getNewInstance(aty, null, notificationAdapter.getItem(i).getTrainingContractNo());
            } else if (notificationType == NotificationType.EXPIRE.value()) {
                FreeTrainerClubListActivity.getNewInstance(aty);
            }
        } else {
            read(i);
        }
    }

    /**
     * Builds a minimal trainee record holding only the id and name that the detail screen is
     * given.
     */
    private void goToTraineeDetail(long traineeId, String traineeName) {
        ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
        clubTraineeInfo.setId(traineeId);
        clubTraineeInfo.setName(traineeName);
        TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
    }

    private void delete(NotificationDetail notificationDetail) {
        showProgressDialog();
        NotificationRequest.getInstance().deleteNotification(aty, notificationDetail.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                ViewInject.toastError("删除成功");
                // Removed by object from the shared list, so the row disappears on
                // notifyDataSetChanged without a refetch.
                notificationDetails.remove(notificationDetail);
                notificationAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            // Bundle.getInt returns 0 when extras exist but lack the key, so type becomes 0 rather
            // than -1 in that case.
            type = arguments.getInt("type");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Registered here and unregistered in onDestroy, so both onEvent handlers only receive
        // posts while this screen exists.
        EventBus.getDefault().register(this);
        binding.srfList.setOnRefreshListener(this);
        CustomToolBar toolBar = binding.toolbar;
        toolBar.setBlackTheme();
        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolBar.setMenu(R.menu.read_all_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                readAllMsg();
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });
        toolBar.getToolbar().setTitle(getString(R.string.notification));
        pageTitle = toolBar.getToolbar().getTitle().toString();
        // The adapter starts with no data; getData supplies rows through setNewData.
        notificationAdapter = new NotificationAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(notificationAdapter);
        notificationAdapter.setLoadMoreView(new CustomLoadMoreView());
        notificationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each load-more request fetches the page at the current pageIndex.
                getData();
            }
        });
        notificationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Routes by the clicked child view: the row body, the delete button or the trainee
                // shortcut.
                if (id == R.id.rl_item) {
                    deal(notificationAdapter.getItem(position).getTraineeId(), position);
                } else if (id == R.id.tv_delete) {
                    delete(notificationAdapter.getItem(position));
                } else if (id == R.id.v_trainee_detail) {
                    // The trainee shortcut opens trainee detail directly when the notification
                    // carries a trainee id; otherwise it is handled like a row tap.
                    if (notificationAdapter.getItem(position).getTraineeId() != null) {
                        goToTraineeDetail(notificationAdapter.getItem(position).getTraineeId(),
                                notificationAdapter.getItem(position).getTraineeName());
                    } else {
                        deal(notificationAdapter.getItem(position).getTraineeId(), position);
                    }
                }
            }
        });
        // Initial load, with pageIndex still 0.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted before unregistering, so other screens can update their count after reads made
        // here.
        EventBus.getDefault().post(new RefreshNotificationCountEvent());
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; a new trainee resets paging and reloads from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewTraineeEvent event) {
        pageIndex = 0;
        getData();
    }

    @Override
    public void setRootView() {
        // Creates the binding that all other methods use to reach the views.
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh resets paging, so the next success replaces the list rather than
        // appending to it.
        pageIndex = 0;
        getData();
    }


    /**
     * With no thread mode given, EventBus delivers on the posting thread.
     */
    @Subscribe
    public void onEvent(UpdateNotificationEvent event) {
        // event.getPos is taken as an adapter position; any exception while updating that row
        // falls back to reloading from page one.
        try {
            notificationAdapter.getItem(event.getPos()).setObjectStatus(event.getStatus());
            notificationAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            pageIndex = 0;
            getData();
        }
    }
}
