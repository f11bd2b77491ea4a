/*
 * Loads the current user's coupons from the marketing service and shows them in a pull-to-refresh
 * list with an empty-state view. Opening the screen and each swipe both call getData, which
 * replaces the whole list from the response. Once the request finishes, the spinner is stopped and
 * the empty state is updated from the latest list.
 */
package com.tortelin.trainer.assistant.ui.coupon;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.adapter.coupon.CouponListAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerviewBinding;
import com.tortelin.trainer.assistant.domain.CouponInstanceLight;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MarketingRequest;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CouponListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private BaseRefreshRecyclerviewBinding binding;

    /**
     * Holds the last parsed response; it stays null until a request succeeds.
     */
    List<CouponInstanceLight> couponInstanceLightList;
    CouponListAdapter mAdapter;


    @Override
    public void initWidget() {
        super.initWidget();
        binding.toolbar.setBlackTheme();
        binding.toolbar.getToolbar().setNavigationOnClickListener(v -> {
            aty.finish();

        });
        binding.toolbar.getToolbar().setTitle("我的优惠券");
        pageTitle = binding.toolbar.getToolbar().getTitle().toString();

    }

    @Override
    public void initData() {
        super.initData();
        binding.srfList.setOnRefreshListener(this);
        // Starts with no data; rows appear only when onSuccess hands the parsed list to the
        // adapter.
        mAdapter = new CouponListAdapter(null);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        getData();
    }


    private void getData() {
        MarketingRequest.getInstance().getCoupon(aty, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                if (binding.srfList != null) {
                    binding.srfList.setRefreshing(false);
                }
                setNoDataUI(binding.el, "暂无优惠券", "", couponInstanceLightList);
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The anonymous TypeToken subclass keeps the generic List<CouponInstanceLight>
                // type, so the JSON array parses into coupon objects.
                Type type = new TypeToken<List<CouponInstanceLight>>() {
                }.getType();
                couponInstanceLightList = JsonUtils.arrayListObject(data, type);
                // setNewData replaces the adapter contents rather than appending, so a refresh
                // cannot duplicate coupons.
                mAdapter.setNewData(couponInstanceLightList);

            }
        });

    }

    @Override
    public void onRefresh() {
        getData();

    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
