/*
 * Shows a read-only summary of an action passed in as a Parcelable ActionDetail: name, body part,
 * group count, count or time per group, resistance, instruction and tags. The first photo becomes
 * a header image or video that opens a viewer when tapped, and the remaining photos fill a
 * three-column grid. initData reads the extras and registers with EventBus; initWidget builds the
 * toolbar and the grid and then calls initUI; onDestroy unregisters. A RefreshActionListEvent
 * swaps in new data, redraws everything and updates mBundle, which the edit menu hands to
 * ActionEditActivity2.
 */
package com.tortelin.trainer.assistant.ui.action;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.ImageAndVideoAdapter;
import com.tortelin.trainer.assistant.adapter.posture.IssueTagAdapter;
import com.tortelin.trainer.assistant.databinding.ActionIntroduceBinding;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionType;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.events.action.RefreshActionListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.ui.action2.ActionEditActivity2;
import com.tortelin.trainer.assistant.ui.image.ImagePagerActivity;
import com.tortelin.trainer.assistant.ui.image.ImageSingleActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.DividerGridItemDecoration;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @description 动作说明
 */
@Deprecated
public class ActionIntroduceActivity extends BaseActivity {
    /**
     * The action currently shown. It is set from the extras in initData and replaced by onEvent.
     */
    ActionDetail actionDetail;
    IssueTagAdapter mAdapter;
    ImageAndVideoAdapter mImageAdapter;
    /**
     * Extras bundle passed to ActionEditActivity2. onEvent writes the refreshed actionDetail into
     * it, so a later edit starts from the latest data.
     */
    Bundle mBundle;
    /**
     * First entry of the action's photo list, shown in the header. It is null when the list is
     * empty.
     */
    CourseImgAdd firstActionImage;
    /**
     * The photos after the first one, given to mImageAdapter. This list is rebuilt from
     * getPhotoUrls on every refresh.
     */
    List<CourseImgAdd> actionImageList = new ArrayList<>();
    private ActionIntroduceBinding binding;
    /**
     * 标题
     */
    CustomToolBar toolbar;
    /**
     * 动作名称
     */
    TextView tvName;
    /**
     * 标签
     */
    TagFlowLayout mTagFlowLayout;
    /**
     * 部位
     */
    TextView tvPart;
    /**
     * 说明
     */
    TextView tvComment;
    /**
     * 组数
     */
    TextView tvGroup;
    /**
     * 次数
     */
    TextView tvNumPeerGroup;
    /**
     * 时长
     */
    TextView tvTime;
    /**
     * 重量
     */
    TextView tvWeight;
    /**
     * 图片
     */
    RecyclerView rvList;
    ImageView ivTop;
    ImageView ivPlay;
    TextView tvName2;
    RelativeLayout rlImage;
    LinearLayout llNumPeerGroup, llTime;

    /**
     * actionTypes must be an ArrayList, because the cast throws for any other List type. The edit
     * screen later receives this bundle through mBundle.
     */
    public static void getNewInstance(Activity activity, ActionDetail actionDetail, List<ActionType> actionTypes) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("actionDetail", actionDetail);
        bundle.putParcelableArrayList("actionTypes", (ArrayList<? extends Parcelable>) actionTypes);
        ((BaseActivity) activity).showActivity(activity, ActionIntroduceActivity.class, bundle);
    }

    /**
     * Builds a fresh IssueTagAdapter over the given tags on each call, so a refresh replaces the
     * shown tags rather than adding to them.
     */
    private void initTfl(List<String> actionProfessionalTags) {
        //创建TagadApater
        mAdapter = new IssueTagAdapter(aty, mTagFlowLayout, actionProfessionalTags, 3);
        mTagFlowLayout.setAdapter(mAdapter);
    }

    private void initUI() {
        tvName.setText(actionDetail.getName());
        tvPart.setText(TextUtils.isEmpty(actionDetail.getActionTypeName()) ? "无" : actionDetail.getActionTypeName());
        // With a header photo, the area turns black and the play icon shows only when the entry
        // has a video. Without one, the area is blue and shows the action name in tvName2 instead.
        if (firstActionImage != null) {
            rlImage.setBackgroundColor(getResources().getColor(R.color.colorBlack));
            if (TextUtils.isEmpty(firstActionImage.getVideo())) {
                ivPlay.setVisibility(View.GONE);
            } else {
                ivPlay.setVisibility(View.VISIBLE);
            }
            ImageUtils.loadUrl(firstActionImage.getPicture(), ivTop);
            ivTop.setVisibility(View.VISIBLE);
            ivTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads the field firstActionImage at tap time, so after onEvent
                    // it opens the refreshed entry. A video takes precedence over the picture.
                    if (TextUtils.isEmpty(firstActionImage.getVideo())) {
                        ImageSingleActivity.newInstance(aty, firstActionImage.getPicture(), false, ivTop);
                    } else {
                        VideoPlayActivity.getNewInstance(aty, firstActionImage.getVideo(), true, true);
                    }

                }
            });
        } else {
            tvName2.setText(actionDetail.getName());
            rlImage.setBackgroundColor(getResources().getColor(R.color.colorBlue));
            // INVISIBLE keeps the play icon's space in the layout, unlike the GONE used for ivTop.
            ivPlay.setVisibility(View.INVISIBLE);
            ivTop.setVisibility(View.GONE);
        }
        tvGroup.setText("组数：" + actionDetail.getGroups() + "组");
        // A count per group wins over a time per group. If the count is set, only llNumPeerGroup
        // shows; if the count is null and the time is set, only llTime shows; if both are null,
        // both rows are hidden.
        if (actionDetail.getNumberPerGroup() == null) {
            if (actionDetail.getTimePerGroup() == null) {
                tvNumPeerGroup.setText("次");
                llNumPeerGroup.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
            } else {
                llNumPeerGroup.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                // For example, a time of 30 with unit s reads 每组时间：30s.
                tvTime.setText("每组时间：" + actionDetail.getTimePerGroup() + actionDetail.getTimeUnitPerGroup());
            }
        } else {
            tvNumPeerGroup.setText("每组次数：" + actionDetail.getNumberPerGroup() + "次");
            llNumPeerGroup.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.GONE);
        }

        // The null test comes first, so the == 0 comparison never unboxes null. A missing or zero
        // weight shows --; otherwise, for example, weight 20 with unit kg reads 阻力：20kg.
        if (actionDetail.getWeight() == null||actionDetail.getWeight()==0) {
            tvWeight.setText("阻力：--");
        } else {
            tvWeight.setText("阻力：" + actionDetail.getWeight() + actionDetail.getWeightUnit());
        }

        tvComment.setText(TextUtils.isEmpty(actionDetail.getInstruction()) ? "无" : actionDetail.getInstruction());

        initTfl(actionDetail.getProfessionalAndCommonTags());
    }

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        mBundle = bundle;
        if (bundle != null) {
            actionDetail = bundle.getParcelable("actionDetail");
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();

        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aty.finish();
            }
        });
        toolbar.getToolbar().setTitle(getString(R.string.action_detail));
        // The edit menu appears only when getSourceId() equals -2. Its handler passes mBundle, so
        // the editor receives the current ActionDetail.
        if (actionDetail.getSourceId() == -2) {
            toolbar.setMenu(R.menu.edit_menu, new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    ActionEditActivity2.getNewInstance(aty, mBundle);
                    return false;
                }
            });
        }

        // Splits the photos. For example, three entries give one header (index 0) and a grid of
        // two. An empty list leaves firstActionImage null.
        actionImageList.addAll(actionDetail.getPhotoUrls());
        if (actionImageList.size() > 0) {
            firstActionImage = actionImageList.get(0);
            actionImageList.remove(0);
        }
        mImageAdapter = new ImageAndVideoAdapter(actionImageList, 1);
        //图片九宫格
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.addItemDecoration(new DividerGridItemDecoration(aty, ""));
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(mImageAdapter);
        rvList.setHasFixedSize(true);
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseImgAdd item = (CourseImgAdd) adapter.getData().get(position);
                // Entries with neither a video nor a picture are ignored. A picture-only entry
                // opens the pager at the position getImageUrls reports among the picture URLs, and
                // any entry with a video opens the player.
                if (!TextUtils.isEmpty(item.getVideo()) || !TextUtils.isEmpty(item.getPicture())) {
                    if (TextUtils.isEmpty(item.getVideo())) {
                        HashMap<String, Object> imageUrls = mImageAdapter.getImageUrls(item.getPicture());
                        ImagePagerActivity.getNewInstance(aty, (ArrayList<String>) imageUrls.get("urls"), (int) imageUrls.get("pos"), view);
                    } else {
                        VideoPlayActivity.getNewInstance(aty, item.getVideo(), true, true);
                    }
                }

            }
        });
        // Runs after firstActionImage has been taken from the photo list, because initUI reads it.
        initUI();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initData, so no events reach a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshActionListEvent event) {
        actionDetail = event.getActionDetail();
        actionImageList.clear();
        // firstActionImage is reset before the photos are split again, so an updated action with
        // no photos drops the old header.
        firstActionImage = null;
        actionImageList.addAll(actionDetail.getPhotoUrls());
        if (actionImageList.size() > 0) {
            firstActionImage = actionImageList.get(0);
            actionImageList.remove(0);
        }
        mImageAdapter.setNewData(actionImageList);

        initTfl(actionDetail.getProfessionalAndCommonTags());

        initUI();
        // Storing the new detail in mBundle keeps the edit menu in step with what is displayed.
        mBundle.putParcelable("actionDetail", actionDetail);
    }

    @Override
    public void setRootView() {
        binding = ActionIntroduceBinding.inflate(getLayoutInflater());
        // Binds every view used by initWidget and initUI; these fields must be set before either
        // of them runs.
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvName = binding.tvName;
        mTagFlowLayout = binding.tfl;
        tvPart = binding.tvPart;
        tvComment = binding.tvComment;
        tvGroup = binding.tvGroup;
        tvNumPeerGroup = binding.tvNumPeerGroup;
        tvTime = binding.tvTime;
        tvWeight = binding.tvWeight;
        rvList = binding.rvList;
        ivTop = binding.ivTop;
        ivPlay = binding.ivPlay;
        llNumPeerGroup = binding.llNumPeerGroup;
        llTime = binding.llTime;
        tvName2 = binding.tvName2;
        rlImage = binding.rlImage;
    }
}
