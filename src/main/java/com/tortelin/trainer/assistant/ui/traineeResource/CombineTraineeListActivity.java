/*
 * Lets the user search club trainees page by page and pick the ones to merge. At least two picks
 * are needed before moving to choosing the primary one. The list comes from the bundle, or else
 * from paged requests. A sequence number drops answers from outdated requests. Selections live in
 * selectTrainees, which feeds a horizontal strip and a count label. Because list items are
 * re-parsed on each page, selection flags are matched by id rather than by object. Each list
 * toggle updates the strip and its count. Removing a chip from the strip resets the list's flags.
 */
package com.tortelin.trainer.assistant.ui.traineeResource;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineeResource.SelectedCombineTraineeAdapter;
import com.tortelin.trainer.assistant.adapter.traineeResource.TraineeResourceTraineeAdapter;
import com.tortelin.trainer.assistant.databinding.TraineeResourceCombineBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.ui.trainee.TraineeAddActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.utils.KeyboardUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CombineTraineeListActivity extends BaseActivity {

    EditText edt;

    TextView tvNext;

    RecyclerView rv;

    EmptyLayout el;

    TextView tvSelectTrainee;

    RecyclerView rvSelectTrainee;

    LinearLayout llSelectTrainee;

    TraineeResourceTraineeAdapter mAdapter;

    SelectedCombineTraineeAdapter mSelectedCombineTraineeAdapter;

    /**
     * The last parsed page; onFinish uses its total page count to decide whether load-more stays
     * enabled.
     */
    DataInPage<ClubTraineeInfo> dataInPage;

    TextView tvSelectTraineeHint;

    private List<ClubTraineeInfo> selectTrainees = new ArrayList<>();

    private List<ClubTraineeInfo> datas = new ArrayList<>();

    /**
     * Index of the next page to request. It is reset to 0 for a new search and advanced only after
     * a successful page.
     */
    int pageIndex = 0;
    /**
     * Incremented by each request. A response whose captured value no longer matches comes from an
     * outdated request and is ignored.
     */
    int requestSeq = 0;

    private TraineeResourceCombineBinding binding;

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList.
     */
    public static void getNewInstance(Activity activity, List<ClubTraineeInfo> selectTrainees) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selectTrainees", (ArrayList<ClubTraineeInfo>) selectTrainees);
        ((BaseActivity) activity).showActivity(activity, CombineTraineeListActivity.class, bundle);
    }

    private void getTraineeList() {
        // Example: two quick searches capture seq 1 and 2; when the first answer arrives
        // requestSeq is 2, so it is discarded.
        final int seq = ++requestSeq;
        TraineeRequest.getInstance().getTraineeList(aty, pageIndex, edt.getText().toString(), -1L, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (seq != requestSeq) {
                    return;
                }
                if (dataInPage != null) {
                    // Once onSuccess has advanced pageIndex, totalPages 3 after the first page
                    // gives 3 > 1, so loading more stays on; after page 3, 3 > 3 is false.
                    if (dataInPage.getTotalPages() > pageIndex) {
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.setEnableLoadMore(false);
                    }
                } else {
                    mAdapter.setEnableLoadMore(false);
                }
                mAdapter.loadMoreComplete();
                // Shows or hides the empty layout based on what the adapter currently holds.
                setNoDataUI(el, mAdapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (seq != requestSeq) {
                    return;
                }
                dataInPage = (DataInPage<ClubTraineeInfo>) JsonUtils.object(t, new TypeToken<DataInPage<ClubTraineeInfo>>() {
                }.getType());

                // Page 0 replaces the list, which is how a new search clears old results; later
                // pages append.
                if (pageIndex == 0) {
                    datas.clear();
                }
                datas.addAll(dataInPage.getData());
                // Freshly parsed items carry no selection, so flags are recomputed from
                // selectTrainees before display.
                setSelectStatus();
                mAdapter.setNewData(datas);
                // Advancing only here means a failed request retries the same page next time.
                pageIndex++;

            }
        });
    }

    /**
     * Removes the first selected entry with the same id, since the list item and the stored
     * selection may be different objects.
     */
    private void removeTrainee(ClubTraineeInfo clubTraineeInfo) {
        for (Iterator<ClubTraineeInfo> it = selectTrainees.iterator(); it.hasNext(); ) {
            ClubTraineeInfo clubTrainee = it.next();
            if (clubTrainee.getId().equals(clubTraineeInfo.getId())) {
                it.remove();
                break;
            }
        }
        mSelectedCombineTraineeAdapter.setNewData(selectTrainees);
    }

    /**
     * Clears every flag, then sets it on items whose id is in selectTrainees, so stale flags are
     * always overwritten.
     */
    private void setSelectStatus() {
        if (selectTrainees.size() == 0) {
            for (ClubTraineeInfo clubTraineeInfo : datas) {
                clubTraineeInfo.setSelected(false);
            }
        } else {
            // An item is selected when any selected trainee has its id
            for (ClubTraineeInfo traineeInfo : datas) {
                traineeInfo.setSelected(false);
                for (ClubTraineeInfo clubTraineeInfo : selectTrainees) {
                    if (clubTraineeInfo.getId().equals(traineeInfo.getId())) {
                        traineeInfo.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    private void updateSelectUI() {
        if (selectTrainees.size() == 0) {
            llSelectTrainee.setVisibility(View.GONE);
        } else {
            llSelectTrainee.setVisibility(View.VISIBLE);
            // Builds the label from three coloured spans: fixed text, the selection count, then
            // fixed text.
            tvSelectTrainee.setText(new SpanUtils()
                    .append("已选客户 ").setForegroundColor(getResources().getColor(R.color.colorFont1))
                    .append(selectTrainees.size() + " ").setForegroundColor(getResources().getColor(R.color.colorBlue))
                    .append("人：").setForegroundColor(getResources().getColor(R.color.colorFont1))
                    .create());
        }
        // The strip is refreshed even when it is hidden, so it is current when it reappears.
        mSelectedCombineTraineeAdapter.setNewData(selectTrainees);

    }


    @Override
    public void initData() {
        super.initData();
        pageTitle = "合并会员列表";

    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.tvCancel.setOnClickListener(this::onViewClicked);
        binding.tvNext.setOnClickListener(this::onViewClicked);

        // Passed trainees become the list content, not the selection; selectTrainees starts empty.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            datas = bundle.getParcelableArrayList("selectTrainees");
        }


        mSelectedCombineTraineeAdapter = new SelectedCombineTraineeAdapter(selectTrainees);
        rvSelectTrainee.setLayoutManager(new LinearLayoutManager(aty, LinearLayoutManager.HORIZONTAL, false));
        rvSelectTrainee.setAdapter(mSelectedCombineTraineeAdapter);
        mSelectedCombineTraineeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes by position in selectTrainees, then recomputes list flags so the
                // matching row is unchecked.
                selectTrainees.remove(position);
                updateSelectUI();
                setSelectStatus();
                mAdapter.setNewData(datas);
            }
        });


        mAdapter = new TraineeResourceTraineeAdapter(datas);
        rv.setLayoutManager(new LinearLayoutManager(aty));
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_check) {
                    // Toggles the tapped item's flag, then adds it or removes the entry with its
                    // id to keep the selection in step with the flag.
                    mAdapter.getItem(position).setSelected(!mAdapter.getItem(position).isSelected());
                    if (mAdapter.getItem(position).isSelected()) {
                        selectTrainees.add(mAdapter.getItem(position));
                    } else {
                        removeTrainee(mAdapter.getItem(position));
                    }
                    updateSelectUI();

                    mAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.rl_trainee_detail) {
                    // The detail screen gets a new object holding only id, name and photo.
                    ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                    clubTraineeInfo.setId(mAdapter.getItem(position).getId());
                    clubTraineeInfo.setName(mAdapter.getItem(position).getName());
                    clubTraineeInfo.setPhoto(mAdapter.getItem(position).getPhoto());
                    TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);

                }
            }
        });


        // Paging and search are wired only when TraineeAddActivity is not on the activity stack.
        // Otherwise the list shows just what was passed in.
        if (KJActivityStack.create().findActivity(TraineeAddActivity.class) == null) {
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getTraineeList();
                }
            });
            edt.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                    if (KeyEvent.KEYCODE_ENTER == keyCode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // Resetting to page 0 makes the answer replace the current list instead of
                        // appending to it.
                        pageIndex = 0;
                        getTraineeList();
                        KeyboardUtils.hideSoftInput(view);
                        return true;
                    }
                    return false;
                }
            });
        }
        // Passed data is shown at once without a request; an empty list triggers the first page
        // load.
        if (datas.size() > 0) {
            el.dismiss();
        } else {
            getTraineeList();
        }

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_next) {
            // Merging needs at least two trainees, so zero or one selection is refused.
            if (selectTrainees.size() <= 1) {
                ViewInject.toastError("请选择合并的会员");
                return;
            }
            SelectPrimaryCombineTraineeListActivity.getNewInstance(aty, selectTrainees);
        }
    }

    @Override
    public void setRootView() {
        binding = TraineeResourceCombineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        edt = binding.edt;
        tvNext = binding.tvNext;
        rv = binding.rv;
        el = binding.el;
        tvSelectTrainee = binding.tvSelectTrainee;
        rvSelectTrainee = binding.rvSelectTrainee;
        llSelectTrainee = binding.llSelectTrainee;
        tvSelectTraineeHint = binding.tvSelectTraineeHint;
    }
}
