/*
 * Binds the sections of a periodic service report into one list, with one layout for each item
 * view type from 1 to 6. Type 1 is a headline sentence. Type 2 is a metric card chosen from the
 * item's description text. Type 3 is a three-column grid of rating tags. Type 4 is a text summary
 * of body changes, and type 5 shows the same changes as progress rows with an overall trend icon.
 * Type 6 is the closing comment from a trainer or the team. The styled text is built with
 * SpanUtils, and the private helpers setTextView and setValue keep the two-line and signed-value
 * formats the same across branches.
 */
package com.tortelin.trainer.assistant.adapter.periodic;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.domain.PeriodicMultipleChartItem;
import com.tortelin.trainer.assistant.domain.periodic_service.BodyProgress;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PeriodicServiceChartAdapter extends BaseMultiItemQuickAdapter<PeriodicMultipleChartItem, BaseViewHolder> {
    /**
     * Extra size added to every span font size in this adapter, so tablets get text 7 units
     * larger. For example, 14 becomes 21 and 23 becomes 30; on other devices the base sizes are
     * used unchanged.
     */
    int fontSize = QMUIDeviceHelper.isTablet(AppContext.mCtx) ? 7 : 0;

    public PeriodicServiceChartAdapter(List<PeriodicMultipleChartItem> data) {
        super(data);
        // Each view type number maps to its own layout, and convert branches on these same
        // numbers, so the two must stay in step when a type is added.
        addItemType(1, R.layout.periodic_service_report_item_1);
        addItemType(2, R.layout.periodic_service_report_item_2);
        addItemType(3, R.layout.periodic_service_report_item_tag);
        addItemType(4, R.layout.periodic_service_report_item_body);
        addItemType(5, R.layout.periodic_service_report_item_body_progress);
        addItemType(6, R.layout.periodic_service_report_item_summary);
    }

    /**
     * Writes a two-line label into tv: v1 on the first line in small grey text, and v2 below it,
     * larger, bold and in the highlight colour. Several card branches in convert use it for their
     * description area.
     */
    private void setTextView(TextView tv, String v1, String v2) {
        tv.setText(new SpanUtils()
                .append(v1 + "\n").setFontSize(14 + fontSize, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.colorFont39))
                .append("" + v2).setFontSize(21 + fontSize, true).setBold()
                .setForegroundColor(mContext.getResources().getColor(R.color.schedule_color_6))
                .create());
    }

    /**
     * Adds one signed body-change line to s, skipping values of zero. It returns true once any
     * line has been written, and the caller passes that flag back in so the next call starts a new
     * line.
     */
    private boolean setValue(String key, double value, String unit, boolean isNewLine, SpanUtils s) {
        // The newline is written before the zero check, so it depends only on the flag that was
        // passed in, not on whether this value is shown.
        if (isNewLine) {
            s.append("\n");
        }
        // A positive value gets an explicit plus sign and the highlight colour, for example 3.0
        // gives " +3.0kg". A negative value keeps its own minus sign and is shown in green, for
        // example -2.5 gives " -2.5kg".
        if (value != 0) {
            isNewLine = true;
            s.append(key)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont35))
                    .append((value > 0 ? " +" : " ") + value + unit)
                    .setForegroundColor(value > 0 ? mContext.getResources().getColor(R.color.schedule_color_6) :
                            mContext.getResources().getColor(R.color.colorGreen10));

        }
        return isNewLine;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeriodicMultipleChartItem item) {
        // Headline: the trainee count and the completed course count are shown large and bold,
        // between smaller grey connecting text.
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tv, new SpanUtils()
                    .append("在此期间：\n").setFontSize(14 + fontSize, true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont39))
                    .append("团队为").setFontSize(14 + fontSize, true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont39))
                    .append("" + item.getPeriodicReport().getTraineeNumber()).setFontSize(23 + fontSize, true).setBold()
                    .setForegroundColor(mContext.getResources().getColor(R.color.schedule_color_6))
                    .append("名客户，服务训练").setFontSize(14 + fontSize, true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont39))
                    .append("" + item.getPeriodicReport().getCompleteCourse()).setFontSize(23 + fontSize, true).setBold()
                    .setForegroundColor(mContext.getResources().getColor(R.color.schedule_color_6))
                    .append("次").setFontSize(14 + fontSize, true)
                    .setForegroundColor(mContext.getResources().getColor(R.color.colorFont39))
                    .create());
        } else if (helper.getItemViewType() == 2) {
            // Hint views are hidden at the start of every type-2 bind because holders are
            // recycled. Only the training-count branch turns them back on.
            helper.getView(R.id.tv_hint).setVisibility(View.GONE);
            helper.getView(R.id.v_hint).setVisibility(View.GONE);
            // The card is chosen by substring tests on the description in this fixed order, and
            // the first match wins. A description matching none of them leaves the recycled card's
            // earlier content in place. The description must not be null, because contains is
            // called on it.
            String title = item.getDesc();
            if (title.contains("训练消耗")) {//训练消耗
                helper.setText(R.id.tv_title, new SpanUtils().append("训练消耗")
                        .append("（kcal）")
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorBlue20))
                        .create());

                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_periodic_service_cal);
                helper.setImageResource(R.id.iv_desc, R.mipmap.ic_periodic_service_cal_bg);
                helper.setText(R.id.tv_value, "" + item.getPeriodicReport().getBurnCalorie());
                setTextView((TextView) helper.getView(R.id.tv_desc), "相当于爬楼：", item.getPeriodicReport().getBurnCalorieDesc());
            } else if (title.contains("征服重量")) {//征服重量
                // Above 1000 the unit switches to 吨 and the value shown is divided by 1000.0, so
                // 2500 is shown as 2.5. A value of exactly 1000 stays in KG.
                helper.setText(R.id.tv_title, new SpanUtils().append("征服重量")
                        .append(item.getPeriodicReport().getConquestWeight() > 1000 ? "（吨）" : "（KG）")
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorBlue20))
                        .create());

                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_periodic_service_weight);
                helper.setImageResource(R.id.iv_desc, item.getPeriodicReport().getConquestWeightBg());
                helper.setText(R.id.tv_value, "" + (item.getPeriodicReport().getConquestWeight() > 1000 ? item.getPeriodicReport().getConquestWeight() /
                        1000.0 : item.getPeriodicReport().getConquestWeight()));
                setTextView((TextView) helper.getView(R.id.tv_desc), "相当于推起：", item.getPeriodicReport().getConquestWeightDesc());

            } else if (title.contains("测试评估")) {//测试评估
                helper.setText(R.id.tv_title, new SpanUtils().append("测试评估").append("（次）")
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorBlue20))
                        .create());

                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_periodic_service_test);
                helper.setImageResource(R.id.iv_desc, R.mipmap.ic_periodic_service_test_bg);
                helper.setText(R.id.tv_value, "" + item.getPeriodicReport().getBodyCheckNumber());
                setTextView((TextView) helper.getView(R.id.tv_desc), "为客户的运动安全", "保驾护航");
            } else if (title.contains("最起早")) {//最起早
                helper.setText(R.id.tv_title, new SpanUtils().append(item.getPeriodicReport().getEarliestDateStr()).create());
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_periodic_service_first_time);
                helper.setImageResource(R.id.iv_desc, R.mipmap.ic_periodic_service_first_time_bg);
                setTextView((TextView) helper.getView(R.id.tv_desc), "最起早的一天", "已在为客户服务");
                helper.setText(R.id.tv_value, item.getPeriodicReport().getEarliestTimeStr());
            } else if (title.contains("最忙碌")) {//最忙碌
                helper.setText(R.id.tv_title, new SpanUtils().append(item.getPeriodicReport().getBusiestDateStr()).create());
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_periodic_service_last_time);
                helper.setImageResource(R.id.iv_desc, R.mipmap.ic_periodic_service_last_time_bg_);
                setTextView((TextView) helper.getView(R.id.tv_desc), "最忙碌的一天", "仍在为客户服务");
                helper.setText(R.id.tv_value, item.getPeriodicReport().getBusiestTimeStr());
            } else if (title.contains("训练次数")) {//训练次数
                // The hint is hidden again and then shown only when the completion background is
                // the _bg_0 mipmap.
                helper.setVisible(R.id.tv_hint, false);
                helper.setVisible(R.id.v_hint, false);
                helper.setText(R.id.tv_title, new SpanUtils().append("训练次数").append("（次）")
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorBlue20))
                        .create());

                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_periodic_service_training_num);
                helper.setImageResource(R.id.iv_desc, item.getPeriodicReport().getCompleteCourseBg());
                helper.setText(R.id.tv_value, "" + item.getPeriodicReport().getCompleteCourse());
                // The description puts the percentile and the earned title in large bold highlight
                // text, with the title wrapped in double quotes.
                helper.setText(R.id.tv_desc, new SpanUtils()
                        .append("超过了").setFontSize(14 + fontSize, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorFont39))
                        .append(item.getPeriodicReport().getCompleteCoursePer() + "%").setFontSize(23 + fontSize, true).setBold()
                        .setForegroundColor(mContext.getResources().getColor(R.color.schedule_color_6))
                        .append("的会员\n荣获称号：\n").setFontSize(14 + fontSize, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorFont39))
                        .append("\"" + item.getPeriodicReport().getCompleteCourseDesc() + "\"").setFontSize(23 + fontSize, true).setBold()
                        .setForegroundColor(mContext.getResources().getColor(R.color.schedule_color_6))
                        .create()
                );
                if (item.getPeriodicReport().getCompleteCourseBg() == R.mipmap.ic_periodic_service_training_num_bg_0) {
                    helper.setVisible(R.id.tv_hint, true);
                    helper.setVisible(R.id.v_hint, true);
                }
            } else if (title.contains("这一天")) {//这一天
                helper.setText(R.id.tv_title, new SpanUtils().append(item.getPeriodicReport().getBestTrainingDateStr() + "训练")
                        .create());
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_periodic_service_test);
                helper.setImageResource(R.id.iv_desc, R.mipmap.ic_periodic_service_training_time_bg);
                setTextView((TextView) helper.getView(R.id.tv_desc), "这一天", "你比平时更努力");
                // Only the duration number uses the larger 29-unit size. The minute label after it
                // is at 14.
                helper.setText(R.id.tv_value, new SpanUtils()
                        .append("" + item.getPeriodicReport().getBestTrainingDuration()).setFontSize(29 + fontSize, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorBlue20))
                        .append("　分钟").setFontSize(14 + fontSize, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.colorFont39))
                        .create());

            }

        } else if (helper.getItemViewType() == 3) {
            // A new TrainerTagAdapter is built from the report's rating tags on every bind and
            // laid out three per row.
            RecyclerView rv = helper.getView(R.id.rv);
            TrainerTagAdapter adapter = new TrainerTagAdapter(item.getPeriodicReport().getTraineeRatingTags());
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The decoration is added only when none exists. Recycled RecyclerViews keep their
            // decorations, so adding one on every bind would pile up extra spacing.
            if (rv.getItemDecorationCount() == 0)
                rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(mContext, 5),
                        DensityUtils.dip2px(mContext, 5)));
            rv.setAdapter(adapter);

        } else if (helper.getItemViewType() == 4) {
            SpanUtils s = new SpanUtils();
            boolean isNewLine = false;
            // Weight is shown for any non-zero change. Body fat rate and fat mass are shown only
            // when they decrease, and muscle and skeletal muscle only when they increase. For
            // example, weight -2 and fat +1 gives a single weight line.
            isNewLine = setValue("体重　", item.getPeriodicReport().getChangeWeight(), "kg", isNewLine, s);
            if (item.getPeriodicReport().getChangePbf() < 0)
                isNewLine = setValue("体脂率", item.getPeriodicReport().getChangePbf(), "%", isNewLine, s);
            if (item.getPeriodicReport().getChangeFat() < 0)
                isNewLine = setValue("脂肪量", item.getPeriodicReport().getChangeFat(), "kg", isNewLine, s);
            if (item.getPeriodicReport().getChangeMuscle() > 0)
                isNewLine = setValue("肌肉量", item.getPeriodicReport().getChangeMuscle(), "kg", isNewLine, s);
            if (item.getPeriodicReport().getChangeSsm() > 0)
                setValue("骨骼肌", item.getPeriodicReport().getChangeSsm(), "kg", isNewLine, s);
            helper.setText(R.id.tv, s.create());

        } else if (helper.getItemViewType() == 5) {
            RecyclerView rv = helper.getView(R.id.rv);
            ImageView iv1 = helper.getView(R.id.iv_1);
            ImageView iv2 = helper.getView(R.id.iv_2);
            // The adapter starts empty, is filled through getData() below, and is then refreshed
            // with notifyDataSetChanged.
            BodyProgressAdapter adapter = new BodyProgressAdapter(null);
            if (rv.getItemDecorationCount() == 0)
                rv.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(mContext, 10),
                        DensityUtils.dip2px(mContext, 00)));
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            rv.setAdapter(adapter);

            // Both icons are made visible again first, because a recycled holder may still have
            // one hidden from an earlier bind.
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            // If weight, fat rate, fat and muscle are all zero or lower, only the decrease icon is
            // shown. If they are all zero or higher, only the increase icon is shown. A mix hides
            // both. All zeros match the first branch, and the skeletal muscle change plays no part
            // in this choice.
            if (item.getPeriodicReport().getChangeWeight() <= 0 && item.getPeriodicReport().getChangePbf() <= 0 && item.getPeriodicReport().getChangeFat() <= 0 &&
                    item.getPeriodicReport().getChangeMuscle() <= 0) {
                iv1.setVisibility(View.GONE);
                iv2.setImageResource(R.mipmap.ic_periodic_service_weight_decrease);
            } else if (item.getPeriodicReport().getChangeWeight() >= 0 && item.getPeriodicReport().getChangePbf() >= 0 && item.getPeriodicReport().getChangeFat() >= 0 &&
                    item.getPeriodicReport().getChangeMuscle() >= 0) {
                iv1.setImageResource(R.mipmap.ic_periodic_service_weight_increase);
                iv2.setVisibility(View.GONE);
            } else {
                iv1.setVisibility(View.GONE);
                iv2.setVisibility(View.GONE);
            }
            //体重
            if (item.getPeriodicReport().getChangeWeight() != 0) {
                // The rows added here use the same filters as the type-4 text, so both views list
                // the same measurements. The second argument is 20.0 for weight and 5.0 for the
                // other rows.
                adapter.getData().add(new BodyProgress(item.getPeriodicReport().getChangeWeight(), 20.0, "体重", "kg"));
            }
            //体脂率
            if (item.getPeriodicReport().getChangePbf() < 0) {
                adapter.getData().add(new BodyProgress(item.getPeriodicReport().getChangePbf(), 5.0, "体脂率", "%"));
            }
            //脂肪量
            if (item.getPeriodicReport().getChangeFat() < 0) {
                adapter.getData().add(new BodyProgress(item.getPeriodicReport().getChangeFat(), 5.0, "脂肪量", "kg"));
            }
            //肌肉量
            if (item.getPeriodicReport().getChangeMuscle() > 0) {
                adapter.getData().add(new BodyProgress(item.getPeriodicReport().getChangeMuscle(), 5.0, "肌肉量", "kg"));
            }
            //骨骼肌
            if (item.getPeriodicReport().getChangeSsm() > 0) {
                adapter.getData().add(new BodyProgress(item.getPeriodicReport().getChangeSsm(), 5.0, "骨骼肌", "kg"));
            }
            adapter.notifyDataSetChanged();
        } else if (helper.getItemViewType() == 6) {
            RoundedImageView rivHead = helper.getView(R.id.riv_head);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvComment = helper.getView(R.id.tv_comment);
            // With no trainer name, the comment is attributed to the team and shows the club logo
            // from UserInfoManager. Otherwise it shows the trainer's own name and photo.
            // R.mipmap.ic_logo is passed as the third argument in both cases.
            if (TextUtils.isEmpty(item.getTrainerName())) {
                tvName.setText("教练团队说：");
                ImageUtils.loadUrlWithCircle(UserInfoManager.getInstance().getClub().getLogo(), rivHead, R.mipmap.ic_logo);
            } else {
                tvName.setText(item.getTrainerName() + "教练说：");
                ImageUtils.loadUrlWithCircle(item.getTrainerPhoto(), rivHead, R.mipmap.ic_logo);
            }
            tvComment.setText(item.getPeriodicReport().getSummary());
        }
    }
}
