/*
 * Binds each training programme and its trainee into a chart_detail_item row. The row shows the
 * avatar, the name, the programme names with the creation date below, a WeChat icon when the
 * trainee is subscribed, and a horizontal strip of customer labels. The label strip gets a new
 * TraineeTagAdapter2 on every bind, built from the row's semicolon-separated label string.
 */
package com.tortelin.trainer.assistant.adapter.teamChart;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainee.TraineeTagAdapter2;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeWithTraineeInfo;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PersonChartProgrammeListAdapter extends BaseQuickAdapter<TrainProgrammeWithTraineeInfo, BaseViewHolder> {

    public PersonChartProgrammeListAdapter(@Nullable List<TrainProgrammeWithTraineeInfo> data) {
        super(R.layout.chart_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainProgrammeWithTraineeInfo item) {
        ImageTextView imageTextView = helper.getView(R.id.itv_head);
        imageTextView.setImageWithLastStr(item.getPhoto(), item.getName(), 2);
        helper.setText(R.id.tv_name, item.getName());
        // Programme names arrive separated by ';' and are shown separated by '、', so "A;B" becomes
        // "A、B". The creation date follows on a new line, formatted year-month-day.
        helper.setText(R.id.tv_desc, item.getTrainProgramName().replace(";", "、") + "\n"
                + DateUtils.timestamp2Str(item.getCreateTime(), "yyyy-MM-dd"));
        //已关注微信时显示微信图标
        ImageView iv_wechat = helper.getView(R.id.iv_wechat);
        // Both branches set visibility explicitly because the holder may be reused from a row in
        // the other state.
        if (item.getWxSubcribed()) {
            iv_wechat.setVisibility(View.VISIBLE);
        } else {
            iv_wechat.setVisibility(View.GONE);
        }

        // Labels are split on ';' into the list the tag adapter displays.
        TraineeTagAdapter2 adapter = new TraineeTagAdapter2(R.layout.trainee_tag_item_2, Utils.strToArrayList(item.getCustomerLabel(), ";"));

        RecyclerView recyclerView = helper.getView(R.id.rv_tag);
        // A horizontal layout so the tags read left to right in one line.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }
}
