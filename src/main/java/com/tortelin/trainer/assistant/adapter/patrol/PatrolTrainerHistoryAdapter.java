/*
 * Binds patrol event records to rows that show an avatar, name, timestamp and service note, plus a
 * horizontal strip of attached images and videos. Tapping a strip item opens an image pager or a
 * video player, started from the activity on top of KJActivityStack.
 */
package com.tortelin.trainer.assistant.adapter.patrol;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAndVideoAdapter;
import com.tortelin.trainer.assistant.domain.patrol.ClubPatrolEventDetail;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PatrolTrainerHistoryAdapter extends BaseQuickAdapter<ClubPatrolEventDetail, BaseViewHolder>{
    public PatrolTrainerHistoryAdapter(List<ClubPatrolEventDetail> list){
        super(R.layout.patrol_trainer_history_item,list);
    }
    @Override
    protected void convert(BaseViewHolder helper, ClubPatrolEventDetail item) {
        ImageUtils.loadUrlWithCircle(item.getPhoto(),(ImageView) helper.getView(R.id.iv_head), R.mipmap.ic_default_head);

        // A null or empty name becomes 匿名 and an empty note becomes 无, so neither line is ever
        // blank.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName())?"匿名":item.getName());
        helper.setText(R.id.tv_date,DateUtils.timestamp2Str(item.getCreateTs(),"yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tv_comment,"服务说明："+(TextUtils.isEmpty(item.getContent())?"无":item.getContent()));

        RecyclerView rv_list = helper.getView(R.id.rv_list);
        // getResources() must not be null, since size() is called on it directly. An empty list
        // hides the strip.
        if (item.getResources().size() > 0) {
            // A new adapter and layout manager are built on every bind, so a recycled row always
            // shows this record's resources.
            final ImageAndVideoAdapter ivAdapter = new ImageAndVideoAdapter(item.getResources(), 0);
            rv_list.setVisibility(View.VISIBLE);
            LinearLayoutManager lm = new LinearLayoutManager(mContext);
            lm.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_list.setLayoutManager(lm);
            rv_list.setAdapter(ivAdapter);
            ivAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked item is cast to CourseImgAdd. An empty video field marks it as
                    // an image; anything else is played as a video.
                    CourseImgAdd c = (CourseImgAdd) adapter.getData().get(position);
                    if (TextUtils.isEmpty(c.getVideo())){
                        // getImageUrls returns a map with the pager's URL list under "urls" and
                        // the start index under "pos". Both casts below depend on those keys.
                        HashMap<String, Object> map = ivAdapter.getImageUrls(c.getPicture());
                        ImagePagerActivity.getNewInstance(KJActivityStack.create().topActivity(),
                                (ArrayList<String>) map.get("urls"), (int) map.get("pos"), view);
                    }
                    else {
                        VideoPlayActivity.getNewInstance(KJActivityStack.create().topActivity(),c.getVideo(),true,false);
                    }

                }
            });
        } else {
            rv_list.setVisibility(View.GONE);
        }

    }
}
