/*
 * Lets the trainer choose which static posture views (front, left side, right side, behind) are
 * enabled and keeps that choice as JSON in preferences. initData loads the saved config or a fresh
 * one, builds the four labels, and wires the list. Each row tap adds or removes its label in the
 * config's list, which the adapter also reads to draw each row's state. Confirm rejects an empty
 * selection, rewrites the list in fixed order, saves it and closes. Leaving any other way discards
 * the changes.
 */
package com.tortelin.trainer.assistant.ui.setting;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.SettingStaticEvaluateAdapter;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview2Binding;
import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateConfig;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetStaticEvaluateActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    private BaseRefreshRecyclerview2Binding binding;

    /**
     * The four labels in display order; adapter positions index straight into this list.
     */
    List<String> datas = new ArrayList<>() ;
    SettingStaticEvaluateAdapter staticEvaluateAdapter ;
    StaticEvaluateConfig staticEvaluateConfig ;

    @Override
    public void initData() {
        super.initData();
        binding.toolbar.setBlackTheme();
        binding.toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               SetStaticEvaluateActivity.this.finish();
            }
        });
        binding.toolbar.getToolbar().setTitle(R.string.static_evaluate_settting);
        pageTitle = binding.toolbar.getToolbar().getTitle().toString() ;
        binding.srfList.setOnRefreshListener(this);
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleConfirmClick() ;
            }
        });

        // With no saved preference a new StaticEvaluateConfig is used, otherwise the stored JSON
        // is parsed back.
        if(TextUtils.isEmpty(PreferUtils.getStaticEvaluate(aty))){
            staticEvaluateConfig = new StaticEvaluateConfig() ;
        } else {
            staticEvaluateConfig = JsonUtils.object(PreferUtils.getStaticEvaluate(aty), StaticEvaluateConfig.class) ;
        }

        datas.add(getString(R.string.front)) ;
        datas.add(getString(R.string.left_side)) ;
        datas.add(getString(R.string.right_side)) ;
        datas.add(getString(R.string.behind)) ;
        staticEvaluateAdapter = new SettingStaticEvaluateAdapter(staticEvaluateConfig, datas) ;
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL) ;
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_line_2));
        binding.rvList.addItemDecoration(dividerItemDecoration);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(staticEvaluateAdapter);
        staticEvaluateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles by string membership, so the stored config holds the localized label
                // text, not an index.
                if(staticEvaluateConfig.getStaticEvaluates().contains(datas.get(position))){
                    staticEvaluateConfig.getStaticEvaluates().remove(datas.get(position)) ;
                }else{
                    staticEvaluateConfig.getStaticEvaluates().add(datas.get(position)) ;
                }
                // The whole list is redrawn because the adapter derives every row's state from the
                // shared config.
                staticEvaluateAdapter.notifyDataSetChanged();
            }
        });

        // Nothing is fetched here, so the refresh spinner and loading view are cleared at once.
        binding.srfList.setRefreshing(false);
        binding.el.dismiss();
    }

    private void handleConfirmClick(){
        // At least one view must stay selected.
        if(staticEvaluateConfig.getStaticEvaluates().size() <= 0){
            ViewInject.toastError("至少选择一项");
            return ;
        }
        // Rebuilds the list in fixed order whatever the tap order: tapping behind then front saves
        // [front, behind]. Strings that match none of the four labels are dropped.
        List<String> staticEvaluates = new ArrayList<>() ;
        if(staticEvaluateConfig.getStaticEvaluates().contains(getString(R.string.front))){
            staticEvaluates.add(getString(R.string.front)) ;
        }
        if(staticEvaluateConfig.getStaticEvaluates().contains(getString(R.string.left_side))){
            staticEvaluates.add(getString(R.string.left_side)) ;
        }
        if(staticEvaluateConfig.getStaticEvaluates().contains(getString(R.string.right_side))){
            staticEvaluates.add(getString(R.string.right_side)) ;
        }
        if(staticEvaluateConfig.getStaticEvaluates().contains(getString(R.string.behind))){
            staticEvaluates.add(getString(R.string.behind)) ;
        }
        staticEvaluateConfig.setStaticEvaluates(staticEvaluates) ;
        // Written only on confirm, so backing out leaves the earlier preference unchanged.
        PreferUtils.setStaticEvaluate(aty, JsonUtils.toJson(staticEvaluateConfig)) ;
        aty.finish();
    }

    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh has nothing to reload; it only stops the spinner.
        binding.srfList.setRefreshing(false);
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
