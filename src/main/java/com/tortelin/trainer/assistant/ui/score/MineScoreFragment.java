/*
 * Shows the trainer's current points and a list of point entries inside a fragment. onCreateView
 * inflates the binding, keeps its score text, list and empty layout in fields, and then calls
 * initData. initData attaches the adapter and calls getData, which requests the points over HTTP.
 * A successful reply is parsed into MinePoints: its current total fills the text, and its list
 * replaces the adapter data. When the request ends, whether it succeeded or not, setNoDataUI
 * receives the empty layout and the adapter's current data.
 */
package com.tortelin.trainer.assistant.ui.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.adapter.marketing.MinePointsListAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.ScoreRecordListBinding;
import com.tortelin.trainer.assistant.domain.marketing.MinePoints;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.MarketingRequest;
import com.tortelin.trainer.assistant.widget.EmptyLayout;

public class MineScoreFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, and onSuccess reads null as a sign that
     * the view is gone and skips the UI update.
     */
    private ScoreRecordListBinding binding;

    public static MineScoreFragment newInstance() {
        return new MineScoreFragment();
    }

    private TextView tvScore;
    private RecyclerView rv;
    private EmptyLayout el;
    MinePointsListAdapter mAdapter;
    MinePoints minePoints;

    public void getData() {
        MarketingRequest.getInstance().getMinePoints(_mActivity, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after the reply either way, so the empty layout reflects whatever the
                // adapter holds at that moment.
                setNoDataUI(el, mAdapter.getData());
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                if (null == binding) return;
                minePoints = JsonUtils.object(json, MinePoints.class);
                // Concatenating with an empty string turns the number into text, while a bare int
                // passed to setText would be taken as a string resource id.
                tvScore.setText("" + minePoints.getCurrentPoints());
                mAdapter.setNewData(minePoints.getPointsList());
            }
        });
    }

    public void initData() {
        pageTitle = "当前积分";
        // The adapter starts with no data, and the list arrives later through setNewData in
        // getData.
        mAdapter = new MinePointsListAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(mAdapter);
        getData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup mContainer,
                                @Nullable Bundle savedInstanceState) {
        binding = ScoreRecordListBinding.inflate(inflater, mContainer, false);
        tvScore = binding.tvScore;
        rv = binding.rv;
        el = binding.el;
        // Must run after the three view fields are assigned, because initData uses rv and the
        // getData callbacks use el and tvScore.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
