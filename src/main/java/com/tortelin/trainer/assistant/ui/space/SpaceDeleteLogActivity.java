/*
 * Shows the current user's cloud-space file operation log as a list that loads one page at a time,
 * using the id of the last loaded entry as the cursor for the next page. initWidget builds the
 * list and requests the first page. Scrolling to the end makes the adapter's load-more listener
 * request the next page from maxId. Each response is parsed into a SimpleDataPage, which updates
 * hasMore, the shared logs list and maxId. onFinish then either settles the load-more footer or
 * updates the empty layout.
 */
package com.tortelin.trainer.assistant.ui.space;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.space.SpaceDeleteLogAdapter;
import com.tortelin.trainer.assistant.databinding.SpaceDeleteLogBinding;
import com.tortelin.trainer.assistant.domain.space.ClubTrainerCloudSpaceFileOperationLog;
import com.tortelin.trainer.assistant.domain.space.SimpleDataPage;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainerSpaceRequest;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomLoadMoreView;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SpaceDeleteLogActivity extends BaseActivity {

    /**
     * Created in setRootView; initWidget and the callbacks rely on it already existing.
     */
    private SpaceDeleteLogBinding binding;
    private SpaceDeleteLogAdapter adapter;
    /**
     * The adapter is built on this list and is handed the same list again after every load, so
     * adding to or clearing it is what changes the rows.
     */
    private final List<ClubTrainerCloudSpaceFileOperationLog> logs = new ArrayList<>();
    /**
     * Starts true so the first load-more request is allowed through; after that it reflects the
     * last page received.
     */
    private boolean hasMore = true;
    /**
     * Cursor sent with load-more requests; 0 is also what the first-page request sends.
     */
    private long maxId = 0L;

    @Override
    public void initWidget() {
        super.initWidget();
        Utils.initStatusBar(aty, R.color.colorWhite, R.color.colorWhite);
        initList();
        binding.ivBack.setOnClickListener(v -> finish());
        loadLogs(false);
    }

    private void initList() {
        adapter = new SpaceDeleteLogAdapter(logs);
        binding.rvDeleteLog.setLayoutManager(new LinearLayoutManager(aty));
        binding.rvDeleteLog.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A scroll to the end after the last page only shows the end footer and sends no
                // request.
                if (!hasMore) {
                    adapter.loadMoreEnd(true);
                    return;
                }
                loadLogs(true);
            }
        }, binding.rvDeleteLog);
    }

    private void loadLogs(boolean isLoadMore) {
        // A first-page load always sends 0, so it restarts from the top whatever maxId holds.
        long lastId = isLoadMore ? maxId : 0L;
        if (!isLoadMore) {
            // Only the first page shows the full-screen loading state; later pages use the
            // adapter's footer instead.
            binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        TrainerSpaceRequest.getInstance().getOpLogs(aty,
                lastId,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Skips parsing and list updates once the screen is closing.
                        if (isFinishing()) {
                            return;
                        }
                        Type type = new TypeToken<SimpleDataPage<ClubTrainerCloudSpaceFileOperationLog>>() {
                        }.getType();
                        SimpleDataPage<ClubTrainerCloudSpaceFileOperationLog> page =
                                (SimpleDataPage<ClubTrainerCloudSpaceFileOperationLog>) JsonUtils.object(s, type);
                        List<ClubTrainerCloudSpaceFileOperationLog> data = page == null ? null : page.getData();
                        // A missing or unparseable page counts as "no more", which also turns
                        // load-more off.
                        hasMore = page != null && page.isHasMore();
                        adapter.setEnableLoadMore(hasMore);
                        // A first-page result replaces the list, while a later page is appended
                        // below the rows already shown.
                        if (!isLoadMore) {
                            logs.clear();
                        }
                        // An empty page resets the cursor to 0, and for load-more it also shows
                        // the end footer.
                        if (data == null || data.isEmpty()) {
                            maxId = 0L;
                            adapter.setNewData(logs);
                            if (isLoadMore) {
                                adapter.loadMoreEnd(true);
                            }
                            return;
                        }
                        logs.addAll(data);
                        adapter.setNewData(logs);
                        // The cursor comes from the last row of the whole list, not just this
                        // page. For example, if the last row now has id 21, the next load-more
                        // sends 21; a row or id that is null gives 0.
                        ClubTrainerCloudSpaceFileOperationLog last = logs.get(logs.size() - 1);
                        maxId = last == null || last.getId() == null ? 0L : last.getId();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Load-more only needs its footer spinner stopped, while a first-page load
                        // updates the empty layout with an empty-state icon, text and the current
                        // list.
                        if (isLoadMore) {
                            adapter.loadMoreComplete();
                        } else if (binding != null) {
                            setNoDataUI(binding.el,
                                    R.mipmap.ic_space_empty,
                                    "暂无记录",
                                    "",
                                    logs);
                        }
                    }

                    @Override
                    public void onFailure(int code, String s) {
                        super.onFailure(code, s);
                        // Only load-more shows a retry footer here; a failed first page gets no
                        // extra handling in this callback.
                        if (isLoadMore) {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void setRootView() {
        binding = SpaceDeleteLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * The caller is cast to BaseActivity, so it must be one.
     */
    public static void getNewInstance(Activity aty) {
        ((BaseActivity) aty).showActivity(aty, SpaceDeleteLogActivity.class);
    }
}
