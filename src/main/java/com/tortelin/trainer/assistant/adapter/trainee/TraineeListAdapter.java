/*
 * Shows trainees as an alphabetic sectioned list. updateData groups them by the first letter of
 * their pinyin name and orders the letters with '#' last. It rebuilds mData as, for each letter, a
 * header entry followed by that letter's trainees, then refreshes the list. sectionKeys keeps the
 * letters of the last update, and getPositionForSection uses it with each header's child count to
 * find the position of a letter's header. Trainee rows are bound like the unsectioned list, with
 * masked phone, label chips, markers and a SwipeLayout whose opening closes the previously opened
 * row.
 */
package com.tortelin.trainer.assistant.adapter.trainee;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.trainee.TraineeSection;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 私教学员列表Adapter
 */
public class TraineeListAdapter extends BaseSectionQuickAdapter<TraineeSection, BaseViewHolder> {
    /**
     * Letters present after the last updateData, in display order. It stays null until then, which
     * makes getPositionForSection return -1.
     */
    private List<String> sectionKeys;

    public TraineeListAdapter(List<TraineeSection> list) {
        super(R.layout.trainee_item, R.layout.trainee_item_section, list);
        sectionKeys = null;
    }

    /**
     * 获取数据中的索引字母始终A-Z
     */
    private String getFirstLetter(String name) {
        // Takes the first character after trimming, uppercased. Anything outside A-Z, and a null
        // or empty name, map to '#', e.g. ' zhang' gives 'Z' and '3abc' gives '#'.
        String alpha = "#";
        if (name != null && name.length() > 0) {
            alpha = name.trim().substring(0, 1).toUpperCase();
            if (!alpha.matches("[A-Z]")) {
                alpha = "#";
            }
        }
        return alpha;
    }

    /**
     * Replaces the whole content of mData, so any entries added earlier are dropped.
     */
    private void sortTrainees(List<ClubTraineeInfo> dataList) {

        // <字母索引，字母索引列表数据>
        HashMap<String, List<ClubTraineeInfo>> traineeKeyMap = new HashMap<>();

        // 按名称的字母索引对列表进行分组
        for (ClubTraineeInfo item : dataList) {
            // Each trainee goes into the bucket for its letter, and a bucket is created the first
            // time its letter appears.
            String key = getFirstLetter(item.getNamePinyin());
            List<ClubTraineeInfo> traineeList = traineeKeyMap.get(key);
            if (traineeList == null) {
                traineeList = new ArrayList<>();
                traineeKeyMap.put(key, traineeList);
            }
            traineeList.add(item);
        }

        // 排序
        sectionKeys = new ArrayList<>(traineeKeyMap.keySet());

        // Keys compare alphabetically, except that '#' sorts after the letters.
        Collections.sort(sectionKeys, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // #号排在最后
                if (o1 == "#") {
                    return 1;
                } else if (o2 == "#") {
                    return -1;
                } else {
                    return o1.compareTo(o2);
                }
            }
        });

        // 更新有序列表数据
        mData.clear();

        for (String key : sectionKeys) {
            // 对每个索引字母内的列表数据进行排序
            List<ClubTraineeInfo> sectionTraineeList = traineeKeyMap.get(key);

            // The header records its child count, which getPositionForSection uses to skip over
            // the section.
            TraineeSection sectionItem = new TraineeSection(true, key, sectionTraineeList.size());
            mData.add(sectionItem);

            // Trainees inside a letter are ordered by ClubTraineeInfo's own natural ordering.
            Collections.sort(sectionTraineeList);

            for (ClubTraineeInfo trainee : sectionTraineeList) {
                TraineeSection section = new TraineeSection(trainee);
                mData.add(section);
            }
        }
    }

    // 学员数据数量
    public int getDataSize() {
        // Counts only trainee entries and skips the letter headers; null data counts as 0.
        if (mData == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isHeader) {
                count++;
            }
        }

        return count;
    }

    /**
     * 获取指定字母索引所在的位置信息
     * <p>
     * 基类SectionEntity 中的属性header本质上是一个String, 用于保存索引字母
     * 根据此处索引字母找到所在的具体位置
     */
    public int getPositionForSection(String key) {
        // A letter that was absent from the last update returns -1.
        if (sectionKeys == null || sectionKeys.indexOf(key) == -1) {
            return -1;
        }

        if (mData == null) {
            return -1;
        }

        int sectionIndex = 0;
        // Jumps past each non-matching section by its child count. With A holding 3 and B holding
        // 2, mData is [A,a1,a2,a3,B,b1,b2]. For 'B', i goes from 0 to 3, the loop increment lands
        // on 4, and that is the B header.
        for (int i = 0; i < mData.size(); i++) {
            TraineeSection sectionItem = mData.get(i);
            if (sectionItem.isHeader) {
                if (sectionItem.header.equals(key)) {
                    sectionIndex = i;
                    break;
                } else {
                    i += sectionItem.getCount();
                }
            }
        }
        return sectionIndex;
    }

    /**
     * Header的UI效果
     */
    @Override
    protected void convertHead(BaseViewHolder helper, TraineeSection item) {
        // Header rows show the letter stored in header.
        helper.setText(R.id.tv_section, item.header);
    }

    public void updateData(List<ClubTraineeInfo> traineeList) {
        // Data must come in through here so that sectionKeys and the headers stay in step with
        // mData.
        sortTrainees(traineeList);
        notifyDataSetChanged();
    }

    /**
     * Shared across rows: the row whose swipe menu opened most recently.
     */
    SwipeLayout openSwipeLayout;

    @Override
    protected void convert(final BaseViewHolder helper, TraineeSection item) {
        // item.t is the trainee carried by a non-header entry; header entries are bound by
        // convertHead instead.
        helper.setText(R.id.tv_name, item.t.getName());
        TraineeTagAdapter2 traineeTagAdapter = new TraineeTagAdapter2(R.layout.trainee_tag_item_2,
                Utils.strToArrayList(item.t.getCustomerLabel(), ";"));

        RecyclerView tagRv = helper.getView(R.id.rv_tag);
        tagRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        tagRv.setAdapter(traineeTagAdapter);

        if (TextUtils.isEmpty(item.t.getPhone())) {
            helper.setText(R.id.tv_phone, "--");
        } else {
            // Numbers of 11 or more characters keep the first 3 characters and the tail from index
            // 7; shorter ones are shown as they are.
            if (item.t.getPhone().length() >= 11) {
                helper.setText(R.id.tv_phone, item.t.getPhone().substring(0, 3) + "****" + item.t.getPhone().substring(7, item.t.getPhone().length()));
            } else {
                helper.setText(R.id.tv_phone, item.t.getPhone());
            }
        }

        ((ImageTextView) helper.getView(R.id.itv_head)).setImage(item.t.getPhoto(), item.t.getName());
        helper.setImageResource(R.id.iv_sex,
                item.t.getSex() == SexType.Male.value() ? R.mipmap.ic_male : R.mipmap.ic_female);
        ImageView iv_wechat = (ImageView) helper.getView(R.id.iv_wechat);
        if (item.t.isWxSubcribed()) {
            iv_wechat.setVisibility(View.VISIBLE);
        } else {
            iv_wechat.setVisibility(View.GONE);
        }

        // Only month and day are compared, so the marker shows whenever today's MMdd matches the
        // birthday.
        if (item.t.getBirthday() != null) {
            String timeStr = DateUtils.timestamp2Str(item.t.getBirthday(), "MMdd");

            if (DateUtils.getNowTime("MMdd").equals(timeStr)) {
                helper.setVisible(R.id.iv_birthday, true);
            } else {
                helper.setVisible(R.id.iv_birthday, false);
            }
        } else {
            helper.setVisible(R.id.iv_birthday, false);
        }


        final SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.sl);
        // Closing the menu and swapping the tagged listener keep a recycled row from showing an
        // open menu or collecting listeners.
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
                // Opening this row closes the previously opened one, unless it is the same row.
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
        swipeLayout.setTag(R.id.sl, swipeListener);

        helper.addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.rl_item);

        // The sync marker shows when the current user has a SaaS id and this trainee lacks a SaaS
        // trainee id.
        if (UserInfoManager.getInstance().getSassId() != null && item.t.getSaasTraineeId() == null) {
            helper.setVisible(R.id.iv_tortelin_no_sync, true);
        } else {
            helper.setVisible(R.id.iv_tortelin_no_sync, false);
        }
    }
}
