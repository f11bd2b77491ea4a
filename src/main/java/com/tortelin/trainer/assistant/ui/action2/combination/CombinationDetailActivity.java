/*
 * Full-screen list of a combination's actions, read from a launch extra; tapping a row opens that
 * action's introduction by its sub-action id. Tapping the background or the delete icon closes the
 * screen with dialog-style animations.
 */
package com.tortelin.trainer.assistant.ui.action2.combination;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action2.combination.CombinationDetailAdapter;
import com.tortelin.trainer.assistant.databinding.CombinationActionDetailBinding;
import com.tortelin.trainer.assistant.domain.action.ActionCombinationItem;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.ui.action2.ActionIntroduceActivity2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CombinationDetailActivity extends BaseActivity {
    private CombinationActionDetailBinding binding;

    RecyclerView mRecyclerView;
    CombinationDetailAdapter mAdapter;
    List<ActionCombinationItem> actionCombinationItems;

    public static void getNewInstance(Activity activity, List<ActionCombinationItem> actionCombinationItems) {
        Bundle bundle = new Bundle();
        // The list is cast to ArrayList for the Bundle, so callers must pass an ArrayList or the
        // cast throws ClassCastException.
        bundle.putParcelableArrayList("actionCombinationItems", (ArrayList) actionCombinationItems);
        ((BaseActivity) activity).showActivity(activity, CombinationDetailActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "组合动作详情";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            actionCombinationItems = bundle.getParcelableArrayList("actionCombinationItems");
        }
        // The adapter and click wiring are set up here rather than in initWidget; they use
        // mRecyclerView and binding, which setRootView sets.
        mAdapter = new CombinationDetailAdapter(actionCombinationItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem reads the row at the tapped position, and its sub-action id picks the
                // action to introduce.
                ActionIntroduceActivity2.getNewInstance(aty, mAdapter.getItem(position).getSubActionId());
            }
        });
        // Both views share one handler, which tells them apart by view id.
        binding.ivDelete.setOnClickListener(this::onViewClicked);
        binding.vRoot.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRootView() {
        binding = CombinationActionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mRecyclerView = binding.rv;
        // MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_root:
            case R.id.iv_delete:
                finish();
                // Called right after finish, so the screen closes with the dialog exit animation
                // instead of the default transition.
                aty.overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
                break;
        }
    }
}
