/*
 * Builds and shows a fixed list of three ratings. Each entry is a map with a mipmap id under
 * "emoji" and a label under "desc". initData creates them in the order 不好, 一般, 很棒, and convert
 * reads the same two keys back.
 */
package com.tortelin.trainer.assistant.adapter.train2;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrainPlanGroupEmojiAdapter extends BaseQuickAdapter<HashMap<String, Object>, BaseViewHolder> {
    public TrainPlanGroupEmojiAdapter(@Nullable List<HashMap<String, Object>> data) {
        super(R.layout.train_group_emoji, data);
    }

    /**
     * Indexes 0, 1 and 2 are filled in order, so each list position maps to one rating. The final
     * else branch handles index 2.
     */
    public static List<HashMap<String, Object>> initData() {
        List<HashMap<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            HashMap<String, Object> m = new HashMap<>();
            if (i == 0) {
                m.put("emoji", R.mipmap.ic_emoji_2);
                m.put("desc", "不好");
            } else if (i == 1) {
                m.put("emoji", R.mipmap.ic_emoji_3);
                m.put("desc", "一般");
            } else {
                m.put("emoji", R.mipmap.ic_emoji_4);
                m.put("desc", "很棒");
            }
            list.add(m);
        }
        return list;
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, Object> item) {
        // The casts assume maps shaped by initData. A map without "emoji" would fail when the null
        // is unboxed to an int.
        helper.setImageResource(R.id.iv, (Integer) item.get("emoji"));
        helper.setText(R.id.tv, (String) item.get("desc"));
    }
}
