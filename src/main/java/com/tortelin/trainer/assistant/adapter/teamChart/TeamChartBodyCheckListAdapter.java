/*
 * Binds each body-check record and its trainee into a chart_detail_item row, the same layout the
 * programme list uses. The row shows the avatar, the name, the check's creation date as the
 * description, a WeChat icon only when subscribed, and a horizontal tag strip built from the
 * semicolon-separated customer labels.
 */
package com.tortelin.trainer.assistant.adapter.teamChart;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeTagAdapter2;
import com.tortelin.trainer.assistant.domain.teamChart.BodyCheckWithTraineeInfoLight;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamChartBodyCheckListAdapter extends BaseQuickAdapter<BodyCheckWithTraineeInfoLight, BaseViewHolder> {

    public TeamChartBodyCheckListAdapter(@Nullable List<BodyCheckWithTraineeInfoLight> data) {
        super(R.layout.chart_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyCheckWithTraineeInfoLight item) {
        ImageTextView imageTextView=helper.getView(R.id.itv_head);
        imageTextView.setImageWithLastStr(item.getPhoto(),item.getName(),2);
        helper.setText(R.id.tv_name, item.getName());
        // The description is only the creation date, formatted year-month-day.
        helper.setText(R.id.tv_desc,DateUtils.timestamp2Str(item.getCreateTime(),"yyyy-MM-dd"));
        //已关注微信时显示微信图标
        ImageView iv_wechat=helper.getView(R.id.iv_wechat);
        // Visibility is set in both branches so a reused holder doesn't keep the icon state of a
        // previous row.
        if(item.getWxSubcribed()){
            iv_wechat.setVisibility(View.VISIBLE);
        }else{
            iv_wechat.setVisibility(View.GONE);
        }

        // A new tag adapter and layout manager are created on every bind, with labels split on
        // ';'.
        TraineeTagAdapter2 adapter=new TraineeTagAdapter2(R.layout.trainee_tag_item_2, Utils.strToArrayList(item.getCustomerLabel(),";"));

        RecyclerView recyclerView=helper.getView(R.id.rv_tag);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setAdapter(adapter);
    }
}
