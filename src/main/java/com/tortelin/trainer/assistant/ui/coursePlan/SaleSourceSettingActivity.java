/*
 * Manages the club's list of sales-source dictionary values: it loads them, lets the user add a
 * custom one, and deletes existing ones. All three requests pass ClubDictType.SalesSource.value()
 * as the type. Each one refreshes the empty-state layout from the adapter data in onFinish,
 * whether the call succeeded or not. Adding goes through an input dialog opened from the toolbar
 * menu and reloads the whole list on success. Deleting removes the row locally once the server
 * confirms. The shared layout's hint and confirm views are hidden, and pulling to refresh only
 * stops the spinner.
 */
package com.tortelin.trainer.assistant.ui.coursePlan;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan.CoursePlanSourceAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview5Binding;
import com.tortelin.trainer.assistant.domain.ClubDictVal;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ReserveEventRequest;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SaleSourceSettingActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        tvHint.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        srfList.setOnRefreshListener(this);

        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("销售来源设置");
        // Keeps the toolbar title in the inherited pageTitle field.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setMenu(R.menu.add_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The dialog's text is passed to add, which ignores empty input.
                UIHelper.create().getInputDialog(aty, "自定义来源", "", new CallBack() {
                    @Override
                    public void finish(String t) {
                        super.finish(t);
                        add(t);
                    }

                });
                // Returning false reports the menu click as not consumed.
                return false;
            }
        });

        // Starts with no data; the getSource call at the end of initWidget fills it.
        mAdapter = new CoursePlanSourceAdapter(null);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete view of a row is handled; other child clicks do nothing.
                switch (view.getId()) {
                    case R.id.tv_delete:
                        delete(position);
                        break;
                }
            }
        });
        rl.setBackgroundColor(aty.getResources().getColor(R.color.colorLine2));

        getSource();
    }

    private void delete(int position) {
        // The request uses the id of the item at the clicked position, and onSuccess removes that
        // same position. The list therefore has to keep its order between the click and the reply.
        ReserveEventRequest.getInstance().deleteReserveEvent(aty, mAdapter.getItem(position).getId(), ClubDictType.SalesSource.value(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the empty-state view always follows whatever
                // the adapter now holds.
                setNoDataUI(el, mAdapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // A reply that arrives after the screen has started finishing is ignored.
                if (isFinishing()) {
                    return;
                }
                mAdapter.remove(position);
            }
        });
    }

    private void getSource() {
        // Fetches every value of the sales-source type. The boolean argument is passed as false
        // here and in add.
        ReserveEventRequest.getInstance().listReserveEvent(aty, ClubDictType.SalesSource.value(), false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                setNoDataUI(el, mAdapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The parsed JSON array replaces the adapter data outright, so rows missing from
                // the reply disappear from the screen too.
                clubDictValList = JsonUtils.arrayListObject(t, new TypeToken<List<ClubDictVal>>() {
                }.getType());
                mAdapter.setNewData(clubDictValList);
            }
        });
    }

    private void add(String t) {
        // Null or empty text from the dialog sends no request and shows no progress dialog.
        if (TextUtils.isEmpty(t)) {
            return;
        }
        showProgressDialog();
        ReserveEventRequest.getInstance().saveReserveEvent(aty, t, "", null, ClubDictType.SalesSource.value(), false, "", new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the progress dialog opened before the request, on success and failure
                // alike.
                dialogDismiss();
                setNoDataUI(el, mAdapter.getData());
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                // Reloads from the server instead of inserting the row locally, so the new row
                // carries the id returned by the list call, which delete sends.
                getSource();
            }
        });
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvHint = binding.tvHint;
        rvList = binding.rvList;
        srfList = binding.srfList;
        el = binding.el;
        tvConfirm = binding.tvConfirm;
        rl = binding.rl;
    }

    private BaseRefreshRecyclerview5Binding binding;

    CustomToolBar toolbar;
    TextView tvHint;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout el;
    TextView tvConfirm;
    RelativeLayout rl;

    CoursePlanSourceAdapter mAdapter;

    /**
     * Holds the last loaded list, the same one given to the adapter.
     */
    List<ClubDictVal> clubDictValList;

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; the list is reloaded only by initWidget and
        // after a successful add.
        srfList.setRefreshing(false);
    }

}
