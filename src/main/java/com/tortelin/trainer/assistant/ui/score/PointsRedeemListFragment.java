/*
 * Lists the trainer's points redemption orders in a RecyclerView inside a fragment. onCreateView
 * inflates the binding and calls initData. initData creates an EmptyLayout in code, sets it as the
 * adapter's empty view and calls getData. getData requests the exchange records, and a successful
 * reply is parsed as a JSON array of GoodsOrderLight that replaces the adapter contents. When the
 * request finishes, setNoDataUI gets the empty layout and the adapter's data.
 */
package com.tortelin.trainer.assistant.ui.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.adapter.marketing.PointsRedeemListAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.IndexMenuListBinding;
import com.tortelin.trainer.assistant.domain.marketing.GoodsOrderLight;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MarketingRequest;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PointsRedeemListFragment extends BaseFragment {
    /**
     * Valid between onCreateView and onDestroyView, where it is set back to null.
     */
    private IndexMenuListBinding binding;


    public static PointsRedeemListFragment newInstance() {
        return new PointsRedeemListFragment();
    }


    EmptyLayout el;
    PointsRedeemListAdapter mAdapter;
    List<GoodsOrderLight> goodsOrderLights;

    public void getData() {
        MarketingRequest.getInstance().getMinePointsExchange(_mActivity, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                setNoDataUI(el, mAdapter.getData());
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // the array parses into GoodsOrderLight objects rather than plain maps.
                goodsOrderLights = JsonUtils.arrayListObject(json, new TypeToken<List<GoodsOrderLight>>() {}.getType());
                mAdapter.setNewData(goodsOrderLights);
            }
        });
    }

    public void initData() {
        // This empty layout does not come from the binding: it is built here and handed to the
        // adapter below.
        el = new EmptyLayout(_mActivity);
        mAdapter = new PointsRedeemListAdapter(null);
        binding.rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.rv.setAdapter(mAdapter);
        // Attached before getData, so the adapter already has its empty view when the reply, or an
        // empty result, comes back.
        mAdapter.setEmptyView(el);
        getData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup mContainer,
                                @Nullable Bundle savedInstanceState) {
        binding = IndexMenuListBinding.inflate(inflater, mContainer, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
