/*
 * Binds honor entries to rows that show the name, the date and a two-column grid of certificate
 * images. Each grid is filled by its own HomePageIndexImageAdapter built without delete buttons.
 * Taps on the row container go out through the child-click listener.
 */
package com.tortelin.trainer.assistant.adapter.homepage;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.homepage.Honor;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomePageIndexHonorAdapter extends BaseQuickAdapter<Honor, BaseViewHolder> {


    public HomePageIndexHonorAdapter(@Nullable List<Honor> data) {
        super(R.layout.personal_homepage_honor_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Honor item) {

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_date, item.getDate());

        RecyclerView recyclerView = helper.getView(R.id.rv);

        // A fresh nested adapter is created on every bind, with showDelete false, so certificates
        // cannot be removed from this list.
        HomePageIndexImageAdapter adapter = new HomePageIndexImageAdapter(item.getCerts(), false);

        // Replaced on every bind, so a recycled grid always lays out in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        // recycled item views already carry the spacing decoration
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(0, DensityUtils.dip2px(mContext, 10)));
        }

        recyclerView.setAdapter(adapter);


        helper.addOnClickListener(R.id.cl);

    }


}
