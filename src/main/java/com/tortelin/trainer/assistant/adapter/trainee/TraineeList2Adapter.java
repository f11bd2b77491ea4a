/*
 * Binds each ClubTraineeInfo to a trainee_item_2 row with the name, masked phone, label chips, sex
 * icon, birthday and WeChat markers, a sync marker, and summary lines. The sortType and
 * viewPagerPos fields choose what the summary lines show. The host sets those two fields through
 * the setters, and convert reads them each time a row is bound. Every row is a SwipeLayout, and
 * the shared openSwipeLayout field lets opening one row close the row opened before it. Clicks on
 * the delete button and on the row body are registered as child clicks for the host to handle.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.List;

/**
 * 私教学员列表Adapter
 */
public class TraineeList2Adapter extends BaseQuickAdapter<ClubTraineeInfo, BaseViewHolder> {

    /**
     * Last row whose swipe menu opened. The row listeners' onOpen writes it and reads it to close
     * the earlier row. It is null until a row is first opened.
     */
    SwipeLayout openSwipeLayout;

    public TraineeList2Adapter(List<ClubTraineeInfo> list) {
        super(R.layout.trainee_item_2, list);
    }

    /**
     * Selects which date or lesson information the summary lines show; convert handles values 0 to
     * 4.
     */
    int sortType = 0;
    /**
     * Page index of the host pager: pages 0 and 2 share one choice of summary text, and page 1
     * uses another.
     */
    int viewPagerPos = 0;

    /**
     * Neither setter refreshes the list, so rows already bound keep their old text until they are
     * bound again.
     */
    public void setSortType(int type) {
        sortType = type;
    }

    public void setViewPagerPos(int pos) {

        viewPagerPos = pos;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ClubTraineeInfo item) {
        helper.setText(R.id.tv_name, item.getName());

        //tag列表
        TraineeTagAdapter2 traineeTagAdapter = new TraineeTagAdapter2(R.layout.trainee_tag_item_2, Utils.strToArrayList(item.getCustomerLabel(), ";"));
        // A new horizontal tag adapter is built on every bind from the label string split on ';',
        // so the nested list matches the item being bound.
        RecyclerView tagRv = helper.getView(R.id.rv_tag);
        tagRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        tagRv.setAdapter(traineeTagAdapter);
        if (TextUtils.isEmpty(item.getPhone())) {
            helper.setText(R.id.tv_phone, "--");
        } else {
            // Numbers of 11 or more characters keep the first 3 characters and everything from
            // index 7, e.g. 13812345678 becomes 138****5678. Shorter numbers are shown unmasked,
            // and empty ones as '--'.
            if (item.getPhone().length() >= 11) {
                helper.setText(R.id.tv_phone, item.getPhone().substring(0, 3) + "****" + item.getPhone().substring(7, item.getPhone().length()));
            } else {
                helper.setText(R.id.tv_phone, item.getPhone());
            }
        }

        ((ImageTextView) helper.getView(R.id.itv_head)).setImage(item.getPhoto(), item.getName());
        // Any sex value other than SexType.Male's value gets the female icon.
        helper.setImageResource(R.id.iv_sex,
                item.getSex() == SexType.Male.value() ? R.mipmap.ic_male : R.mipmap.ic_female);

        TextView tvCourseCount = (TextView) helper.getView(R.id.tv_course_count);
        tvCourseCount.setVisibility(View.VISIBLE);

        // On pages 0 and 2, sortTypes 0 and 1 show the add date, 2 shows the last body check, and
        // 3 or 4 show remaining/total lessons with valid time and last lesson. For example, 3
        // remaining of 10 shows '课时:3/10节'.
        if (viewPagerPos == 0 || viewPagerPos == 2) {
            if (sortType == 0 || sortType == 1) {
                helper.setText(R.id.tv_course_count, "添加时间:" + DateUtils.timestamp2Str(item.getCreateTime(), "yyyy-MM-dd"));
            } else if (sortType == 2) {
                helper.setText(R.id.tv_course_count, "体测时间:" + DateUtils.timestamp2Str2(item.getLastBodyCheckTime(), "无体测记录", "yyyy-MM-dd"));
            } else if (sortType == 3 || sortType == 4) {
                helper.setText(R.id.tv_course_count, "课时:" + item.getPlanCourseRemains() + "/" + item.getPlanCourseCount() + "节");
                helper.setText(R.id.tv_valid_time, "有效期:" + item.getPlanValidTime());
                helper.setText(R.id.tv_last_course_time, "最近上课:" + DateUtils.timestamp2Str2(item.getLastCourseTime(), "无上课记录", "yyyy-MM-dd"));
            }
        } else if (viewPagerPos == 1) {
            tvCourseCount.setVisibility(View.VISIBLE);
            // On page 1 the lesson count line is the same for every handled sortType, and only the
            // second line changes: last lesson for 0, 3 and 4, add date for 1, last body check for
            // 2.
            if (sortType == 0 || sortType == 3 || sortType == 4) {
                helper.setText(R.id.tv_course_count, "课时:" + item.getPlanCourseRemains() + "/" + item.getPlanCourseCount() + "节");
                helper.setText(R.id.tv_last_course_time, "最近上课:" + DateUtils.timestamp2Str2(item.getLastCourseTime(), "无上课记录", "yyyy-MM-dd"));
            } else if (sortType == 1) {
                helper.setText(R.id.tv_course_count, "课时:" + item.getPlanCourseRemains() + "/" + item.getPlanCourseCount() + "节");
                helper.setText(R.id.tv_last_course_time, "添加时间:" + DateUtils.timestamp2Str(item.getCreateTime(), "yyyy-MM-dd"));
            } else if (sortType == 2) {
                helper.setText(R.id.tv_course_count, "课时:" + item.getPlanCourseRemains() + "/" + item.getPlanCourseCount() + "节");
                helper.setText(R.id.tv_last_course_time, "体测时间:" + DateUtils.timestamp2Str2(item.getLastBodyCheckTime(), "无体测记录", "yyyy-MM-dd"));
            }

            helper.setText(R.id.tv_valid_time, "有效期:" + item.getPlanValidTime());
        }

        // Only month and day are compared in MMdd form, so a birthday from any year whose MMdd
        // equals today's shows the marker. A null birthday hides it.
        if (item.getBirthday() != null) {
            String timeStr = DateUtils.timestamp2Str(item.getBirthday(), "MMdd");
            if (DateUtils.getNowTime("MMdd").equals(timeStr)) {
                helper.setVisible(R.id.iv_birthday, true);
            } else {
                helper.setVisible(R.id.iv_birthday, false);
            }
        } else {
            helper.setVisible(R.id.iv_birthday, false);
        }

        ImageView iv_wechat = (ImageView) helper.getView(R.id.iv_wechat);
        if (item.isWxSubcribed()) {
            iv_wechat.setVisibility(View.VISIBLE);
        } else {
            iv_wechat.setVisibility(View.GONE);
        }

        final SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.sl);
        // Rows are recycled, so the swipe menu is closed before rebinding. The listener from the
        // previous bind, kept in the view tag under R.id.sl, is removed before a new one is added,
        // so a recycled row does not pile up listeners that each hold an older helper.
        swipeLayout.close();
        Object oldSwipeListener = swipeLayout.getTag(R.id.sl);
        if (oldSwipeListener instanceof SwipeLayout.SwipeListener) {
            swipeLayout.removeSwipeListener((SwipeLayout.SwipeListener) oldSwipeListener);
        }
        SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {

            }

            @Override
            public void onOpen(SwipeLayout layout) {
                // Closes the row opened earlier unless it is this same row, then records this row,
                // so opening a row closes the one opened before it.
                if (openSwipeLayout == null || openSwipeLayout == swipeLayout) {

                } else {
                    openSwipeLayout.close();

                }
                openSwipeLayout = helper.getView(R.id.sl);
            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }
        };
        swipeLayout.addSwipeListener(swipeListener);
        // Storing the listener in the tag lets the next bind of this view find and remove it.
        swipeLayout.setTag(R.id.sl, swipeListener);

        // These ids are delivered to the host's item-child click listener.
        helper.addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.rl_item);

        // The sync marker shows only when the current user has a SaaS id and this trainee has no
        // SaaS trainee id.
        if (UserInfoManager.getInstance().getSassId() != null && item.getSaasTraineeId() == null) {
            helper.setVisible(R.id.iv_tortelin_no_sync, true);
        } else {
            helper.setVisible(R.id.iv_tortelin_no_sync, false);
        }
    }
}
