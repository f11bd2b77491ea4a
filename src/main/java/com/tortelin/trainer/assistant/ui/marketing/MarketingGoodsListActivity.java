/*
 * Lists the redeemable goods in a pull-to-refresh list and opens the detail screen for a tapped
 * item. getData fetches the whole list, and both the first load in initData and each swipe refresh
 * go through it. The result replaces the adapter data in one go. A toolbar menu item leads to the
 * points record.
 */
package com.tortelin.trainer.assistant.ui.marketing;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.marketing.GoodsListAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.marketing.GoodsLight;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MarketingRequest;
import com.tortelin.trainer.assistant.ui.score.ScoreActivity;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MarketingGoodsListActivity extends BaseActivity  implements SwipeRefreshLayout.OnRefreshListener{

    private BaseRefreshRecyclerviewBinding binding;
	GoodsListAdapter mAdapter;
	/**
	 * Null until the first successful response; onFinish passes it to setNoDataUI either way.
	 */
	List<GoodsLight> goodsLights;

	private void getData() {
		MarketingRequest.getInstance().getGoodsList(aty, new HttpCallBack() {
			@Override
			public void onFinish() {
				super.onFinish();
				// Stops the refresh spinner after each finished request, whether it was started by
				// the swipe or by initData.
				if (binding.srfList != null) {
					binding.srfList.setRefreshing(false);
				}
				setNoDataUI(binding.el, "暂无商品", "", goodsLights);
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				//高级泛型结果的解析 Type
				goodsLights = JsonUtils.arrayListObject(t, new TypeToken<List<GoodsLight>>() {
				}.getType());
				// Replaces the whole list rather than appending, so a refresh shows exactly the
				// latest response.
				mAdapter.setNewData(goodsLights);
			}
		});
	}

	@Override
	public void initData() {
		super.initData();

		binding.srfList.setOnRefreshListener(this);

		// Starts with no data; rows appear once getData succeeds.
		mAdapter = new GoodsListAdapter(null);
		binding.rvList.setLayoutManager(new LinearLayoutManager(this));
		binding.rvList.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

				// Passes the row's goods id, which is the key GoodsDetailActivity loads by.
				GoodsDetailActivity.getNewInstance(aty,  mAdapter.getItem(position).getGoodsId());
			}
		});

		getData();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		CustomToolBar toolBar = binding.toolbar;
		toolBar.setBlackTheme();
		toolBar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				aty.finish();
			}
		});
		toolBar.getToolbar().setTitle("积分商城");
		pageTitle = toolBar.getToolbar().getTitle().toString();
		toolBar.setMenu(R.menu.points_exchange_menu, new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// Opens the score screen with argument 1, the same call the success screen's
				// record button makes; returning false reports the click as not consumed.
				ScoreActivity.getNewInstance(aty, 1);
				return false;
			}
		});
	}

	@Override
	public void onRefresh() {
		getData();
	}

	
	@Override
	public void setRootView() {
		//layout视图绑定
		binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
	}

}
