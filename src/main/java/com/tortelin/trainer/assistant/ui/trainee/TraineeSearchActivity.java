/*
 * Searches trainees by keyword and offers shortcut filters that are sent out as events. Pressing
 * Enter stores the keyword in the shared clubTraineeSearchCondition, and getTraineeList fetches
 * matching trainees, fills the list and hides the shortcut panel. Choosing a shortcut instead
 * writes its range into the same condition object, posts it as a ShortCutFilterEvent on EventBus
 * and closes the screen. Each result row either opens the trainee's detail page or, after
 * confirmation, deletes the trainee on the server, from the recent-trainee store and from the
 * shown list.
 */
package com.tortelin.trainer.assistant.ui.trainee;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeList2Adapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.TraineeListSearchBinding;
import com.tortelin.trainer.assistant.db.dao.RecentTraineeDao;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.trainee.ClubTraineeSearchCondition;
import com.tortelin.trainer.assistant.events.trainee.ShortCutFilterEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.WidgetFilterView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TraineeSearchActivity extends BaseActivity {
    TraineeList2Adapter mAdapter;
    EditText edt;
    WidgetFilterView wfv;
    RecyclerView mRecyclerView;
    EmptyLayout el;
    /**
     * One condition object is shared by keyword search and the shortcut filters, so a keyword
     * entered earlier is still set when a shortcut is posted.
     */
    ClubTraineeSearchCondition clubTraineeSearchCondition = new ClubTraineeSearchCondition();
    RecentTraineeDao recentTraineeDao;
    /**
     * Last fetched results; the delete path removes items from it, and the empty-state check reads
     * it.
     */
    List<ClubTraineeInfo> traineeInfoList = new ArrayList<>();

    /**
     * Closes the screen with a fade; used by the back and cancel buttons and after posting a
     * shortcut filter.
     */
    public void back() {
        finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    /**
     * Runs the search with the current condition, with the only-mine flag fixed to true. Pending
     * KJHttp requests are cancelled first, and the loading state stays until onFinish.
     */
    public void getTraineeList() {
        KJHttp.getInstance(null).cancelAll();
        el.setErrorType(EmptyLayout.NETWORK_LOADING);
        TraineeRequest.getInstance().getTraineeList2(aty, 0, clubTraineeSearchCondition, true, null, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Updates the empty state from traineeInfoList once the request finishes.
                setNoDataUI(el, traineeInfoList);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                traineeInfoList = JsonUtils.listObject(t, new TypeToken<List<ClubTraineeInfo>>() {
                }.getType());
                mAdapter.setNewData(traineeInfoList);
                // The shortcut panel is hidden as soon as search results are shown.
                wfv.setVisibility(View.GONE);
            }
        });
    }

    private TraineeListSearchBinding binding;

    @Override
    public void setRootView() {
        binding = TraineeListSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        edt = binding.edt;
        wfv = binding.wfv;
        mRecyclerView = binding.rvTraineeList;
        el = binding.el;
    }

    @Override
    public void initData() {
        super.initData();
        Utils.initStatusBar(aty, R.color.colorPrimary, R.color.colorBlack);
        pageTitle = "会员搜索";
        recentTraineeDao = new RecentTraineeDao();
        // Shortcut positions follow this label order: 0 no remaining lessons, 1 one to ten
        // lessons, 2 attended in the last 7 days, 3 no lesson in the last 14 days.
        wfv.initData("快捷筛选", new String[]{"无剩余课时", "1–10节", "近7天上过课", "近14天未上课"}, "", false, false);
        wfv.setOnItemClickListener(new WidgetFilterView.OnItemClickListener() {
            @Override
            public void onItemChildClick(int position) {
                // type marks which kind of filter was set: 2 for the remaining-lessons ranges, 1
                // for the date ranges.
                int type = 1;
                if (position == 0) {
                    // Remaining lessons from 0 to 0 selects trainees with none left.
                    clubTraineeSearchCondition.setCourseRemainStart(0);
                    clubTraineeSearchCondition.setCourseRemainEnd(0);
                    clubTraineeSearchCondition.setCourseRemainSelectPos(0);
                    type = 2;
                } else if (position == 1) {
                    clubTraineeSearchCondition.setCourseRemainStart(1);
                    clubTraineeSearchCondition.setCourseRemainEnd(10);
                    clubTraineeSearchCondition.setCourseRemainSelectPos(1);
                    type = 2;
                } else if (position == 2) {
                    // Date range from seven days before today through today, both as yyyy-MM-dd
                    // strings.
                    clubTraineeSearchCondition.setDateCourseStart(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -7, "yyyy-MM-dd"));
                    clubTraineeSearchCondition.setDateCourseEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                    clubTraineeSearchCondition.setDateCourseSelectPos(0);
                    type = 1;
                } else if (position == 3) {
                    // Same shape with a 14-day span, stored in the no-course fields with select
                    // position 2.
                    clubTraineeSearchCondition.setDateNoCourseStart(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"), -14, "yyyy-MM-dd"));
                    clubTraineeSearchCondition.setDateNoCourseEnd(DateUtils.getNowTime("yyyy-MM-dd"));
                    clubTraineeSearchCondition.setDateNoCourseSelectPos(2);
                    type = 1;
                }
                // Sends the filled condition and the selected label in a ShortCutFilterEvent, then
                // closes, so no search runs on this screen for a shortcut.
                EventBus.getDefault().post(new ShortCutFilterEvent(2, clubTraineeSearchCondition, wfv.getSelectItemStr(), type));
                back();
            }
        });

    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.tvCancel.setOnClickListener(this::onViewClicked);

        mAdapter = new TraineeList2Adapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Row clicks are told apart by child view id: the row body opens details, and the
                // delete view asks for confirmation first.
                if (id == R.id.rl_item) {
                    TraineeDetailActivity.getNewInstance(aty, mAdapter.getItem(position));
                } else if (id == R.id.tv_delete) {
                    UIHelper.create().getHintDialog(aty, "", "确认删除该客户？", new CallBack() {
                        @Override
                        public void finish(String data) {
                            super.finish(data);
                            showProgressDialog();
                            // The progress dialog stays up until onFinish dismisses it; the
                            // trainee to delete is looked up by the tapped position.
                            TraineeRequest.getInstance().deleteClubTraineeInfo(aty, UserInfoManager.getInstance().getClubId(), mAdapter.getItem(position).getId(), new HttpCallBack() {
                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    dialogDismiss();
                                }

                                @Override
                                public void onSuccess(String t) {
                                    super.onSuccess(t);
                                    if (aty == null || aty.isFinishing()) {
                                        return;
                                    }
                                    // On success the trainee is also dropped from the
                                    // recent-trainee store for the current trainer, then removed
                                    // from the shown list, and the empty state is rechecked.
                                    recentTraineeDao.delete(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), mAdapter.getItem(position).getId());
                                    ViewInject.toast(getString(R.string.delete_success));
                                    traineeInfoList.remove(mAdapter.getItem(position));
                                    mAdapter.notifyDataSetChanged();
                                    setNoDataUI(el, traineeInfoList);
                                }

                            });
                        }
                    });
                }
            }
        });
        edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press searches once;
                // the event is consumed and the keyboard is hidden.
                if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    clubTraineeSearchCondition.setKeyword(edt.getText().toString());
                    getTraineeList();
                    KeyboardUtils.hideSoftInput(v);
                    return true;
                }
                // Other keys are not consumed, so normal typing still reaches the text field.
                return false;
            }
        });
        // The screen opens with the cursor in the search box and the keyboard up, and the empty
        // layout stays hidden until the first search.
        edt.requestFocus();
        KeyboardUtils.showSoftInput(edt);
        el.dismiss();
    }

    /**
     * Shared click handler for the back arrow and the cancel text; both close the screen.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back || id == R.id.tv_cancel) {
            back();
        }
    }
}
