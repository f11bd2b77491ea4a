/*
 * Shows one dynamic posture-assessment item: a picture and instruction hint chosen by position, a
 * tag flow of issues the trainer can select, a horizontal list of recorded videos, and a comment
 * box. The item and its position arrive as arguments from newInstance. onCreateView binds the
 * views and then runs initData, which registers with EventBus; onDestroyView unregisters. Every
 * edit is written straight into the held EvaluateIssue (description, selected issues, video
 * resources). RecordVideoEvent appends a video when its position matches, and
 * RefreshCustomizeEvaluateEvent swaps the base issues for a matching part and rebuilds the tag
 * list.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.posture.IssueTagAdapter;
import com.tortelin.trainer.assistant.adapter.video.VideoAdapter;
import com.tortelin.trainer.assistant.base.BaseFragment;
import com.tortelin.trainer.assistant.databinding.PostureDynamicEvaluateIssueItemBinding;
import com.tortelin.trainer.assistant.domain.posture.EvaluateIssue;
import com.tortelin.trainer.assistant.domain.posture.custom.CustomizeEvaluate;
import com.tortelin.trainer.assistant.domain.train.CourseImgAdd;
import com.tortelin.trainer.assistant.events.RecordVideoEvent;
import com.tortelin.trainer.assistant.events.posture.RefreshCustomizeEvaluateEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.posture.setting.SettingPostureTagListActivity;
import com.tortelin.trainer.assistant.ui.posture.setting.SettingPostureTagManageActivity;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.PostureIssuesUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields are copied from the binding in onCreateView, so the rest of the class reads them
 * rather than the binding.
 */
public class DynamicEvaluateIssueItemFragment extends BaseFragment {

    ImageView ivTop;
    TagFlowLayout mTagFlowLayout;
    RecyclerView mRecyclerView;
    VideoAdapter mAdapter;
    EditText edtTrainerComment;
    ImageView ivSetting;
    RelativeLayout rlTop;
    LinearLayout llVideo, llComment, llRecordVideo;

    private PostureDynamicEvaluateIssueItemBinding binding;

    /**
     * pos picks the picture and hint in setUI and also decides which RecordVideoEvent this
     * instance accepts.
     */
    EvaluateIssue evaluateIssue;
    private int pos = 0;
    /**
     * Set only by setUI and read by initNormalPopupIfNeed when the popup is first built. The popup
     * is built once, so the text captured then is kept. In tag-management mode setUI is not called
     * and hint stays null.
     */
    String hint;

    IssueTagAdapter issueTagAdapter;
    CustomizeEvaluate customizeEvaluate;
    private QMUIPopup mNormalPopup;

    /**
     * Builds the hint popup only on the first call, so later calls reuse the same popup and its
     * text view.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(_mActivity, QMUIPopup.DIRECTION_NONE);

            TextView textView = new TextView(_mActivity);
            // Width is 300dp converted to pixels, and height wraps the text, so long hints wrap
            // onto several lines.
            textView.setLayoutParams(mNormalPopup.generateLayoutParam(
                    DensityUtils.dip2px(_mActivity, 300),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            textView.setLineSpacing(DensityUtils.dip2px(_mActivity, 4), 1.0f);
            int padding = DensityUtils.dip2px(_mActivity, 10);
            textView.setPadding(padding, padding, padding, padding);
            textView.setText(hint);
            textView.setTextColor(ContextCompat.getColor(_mActivity, R.color.colorWhite));
            mNormalPopup.setContentView(textView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * The item and pos travel in the argument bundle under the keys that initData reads back.
     */
    public static DynamicEvaluateIssueItemFragment newInstance(EvaluateIssue evaluateIssue, int pos) {
        DynamicEvaluateIssueItemFragment itemFragment = new DynamicEvaluateIssueItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("evaluateIssue", evaluateIssue);
        bundle.putInt("pos", pos);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    /**
     * Passes pos to the capture screen so that the resulting RecordVideoEvent can be routed back
     * to this instance.
     */
    private void recordVideo() {
        VideoAndPhotoActivity.getNewInstance(_mActivity, 258, pos, 60, false, false, null);
    }

    /**
     * Positions 0, 1 and 2 each get their own picture and text. Any other value, negatives
     * included, falls to the default case.
     */
    private void setUI() {
        switch (pos) {
            case 0:
                ImageUtils.loadRes(R.mipmap.ic_dynamic_over_head, ivTop);
                hint = "双脚与肩同宽，脚尖指向正前方，双手举过头顶，肘关节伸直。下蹲至一把椅子的高度，然后蹲起至初始位置，连续重复5次";
                break;
            case 1:
                ImageUtils.loadRes(R.mipmap.ic_dynamic_signle_leg, ivTop);
                hint = "单腿站立，脚尖指向正前方，双手扶髋，正视前方。在可控范围内做单腿蹲起，每条腿分别重复5次。";
                break;
            case 2:
                ImageUtils.loadRes(R.mipmap.ic_dynamic_standing_push, ivTop);
                hint = "双脚前后站立（站距与肩宽相同），脚尖指向正前方。双臂打开向前推出，在可控范围内重复20次。";
                break;
            default:
                ImageUtils.loadRes(R.mipmap.ic_dynamic_standing_pull, ivTop);
                hint = "双脚前后站立（站距与肩宽相同），脚尖指向正前方。双手沿胸下沿拉至躯干，在可控范围内重复20次。";
                break;
        }
    }

    /**
     * Inflates a new footer and sets its click listener on every call, so callers remove old
     * footers before adding this one to keep only one.
     */
    public View addFooterView() {
        View footerView = LayoutInflater.from(_mActivity).inflate(R.layout.video_with_delete_item, null, false);
        llRecordVideo = footerView.findViewById(R.id.ll_record_video);
        llRecordVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoAndPhotoActivity.getNewInstance(_mActivity, 258, pos, 60, false, false, null);
            }
        });
        return footerView;
    }

    public void initData() {
        // Paired with the unregister in onDestroyView. initData runs from onCreateView, so each
        // created view registers once.
        EventBus.getDefault().register(this);

        // Arguments are expected here. Without them evaluateIssue stays null and the next step
        // that reads it cannot run.
        Bundle bundle = getArguments();
        if (bundle != null) {
            evaluateIssue = bundle.getParcelable("evaluateIssue");
            pos = bundle.getInt("pos");
        }

        mAdapter = new VideoAdapter(evaluateIssue.getResources(), true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // at most five videos; the footer is the "record" entry
        if (evaluateIssue.getResources().size() < 5) {
            // Example: with 4 videos the record footer is added, and with 5 it is left out.
            mAdapter.addFooterView(addFooterView(), 0, LinearLayout.HORIZONTAL);
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv:
                        // Plays the tapped item's video, launched from the top activity on the
                        // stack.
                        VideoPlayActivity.getNewInstance(KJActivityStack.create().topActivity(), mAdapter.getItem(position).getVideo(), true, false);
                        break;
                    case R.id.iv_delete:
                        // Removes the video from the item's list and hands that list back to the
                        // adapter. The footers are cleared first, so re-adding leaves a single
                        // record entry.
                        evaluateIssue.getResources().remove(position);
                        mAdapter.setNewData(evaluateIssue.getResources());
                        mAdapter.removeAllFooterView();
                        mAdapter.addFooterView(addFooterView(), 0, LinearLayout.HORIZONTAL);
                        break;
                }
            }
        });
        edtTrainerComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change copies the whole text into the description, so no separate save step
                // exists for the comment.
                evaluateIssue.setDescription(editable.toString());
            }
        });

        setIssueTagAdapter(evaluateIssue);
        // The hint icon, the list and the settings icon all go through onViewClicked, which
        // branches on the view id.
        binding.ivHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        mRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        });
        // opened from tag management: only the tag area is shown
        if (KJActivityStack.create().findActivity(SettingPostureTagManageActivity.class) != null) {
            ivSetting.setVisibility(View.VISIBLE);
            rlTop.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);
        } else {
            setUI();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fields must be filled before initData, because initData reads them.
        binding = PostureDynamicEvaluateIssueItemBinding.inflate(inflater, container, false);
        ivTop = binding.iv;
        mTagFlowLayout = binding.tfl;
        mRecyclerView = binding.rv;
        edtTrainerComment = binding.edtTrainerComment;
        ivSetting = binding.ivSetting;
        rlTop = binding.rlTop;
        llVideo = binding.llVideo;
        llComment = binding.llComment;
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cleared so the binding is not used after the view is gone.
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecordVideoEvent event) {
        // Every registered item fragment receives the event. Example: an event with pos 2 reaches
        // instances 0 to 3, and only instance 2 adds the video.
        if (event.getPos() == pos) {
            CourseImgAdd courseImgAdd = new CourseImgAdd();
            courseImgAdd.setPicture(event.getPhotoUrl());
            courseImgAdd.setVideo(event.getPath());
            evaluateIssue.getResources().add(courseImgAdd);
            mAdapter.setNewData(evaluateIssue.getResources());
            mAdapter.removeAllFooterView();
            // The footer is cleared and then re-added only below five. Example: after adding the
            // fifth video the size is 5, so no record entry remains.
            if (evaluateIssue.getResources().size() < 5) {
                mAdapter.addFooterView(addFooterView(), 0, LinearLayout.HORIZONTAL);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv:
                // A tap on the list starts recording only while the item has no resource URL.
                if (!TextUtils.isEmpty(evaluateIssue.getResourceUrl())) {
                    return;
                }
                recordVideo();
                break;
            case R.id.iv_setting:
                // customizeEvaluate stays null until a RefreshCustomizeEvaluateEvent has arrived.
                SettingPostureTagListActivity.getNewInstance(_mActivity, evaluateIssue.getPart(), "", false, customizeEvaluate);
                break;
            case R.id.iv_hint:
                initNormalPopupIfNeed();
                // The popup grows from the center and prefers to sit below the tapped hint icon.
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_BOTTOM);
                mNormalPopup.show(view);
                // Applied to the popup's decor view after show, so the bottom UI stays hidden
                // while the popup is open.
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                break;
        }
    }

    /**
     * Builds a new adapter over the item's base issues, so calling this again after the base
     * issues change redraws the tags.
     */
    public void setIssueTagAdapter(EvaluateIssue evaluateIssue) {
        issueTagAdapter = new IssueTagAdapter(_mActivity, mTagFlowLayout, evaluateIssue.getBaseIssues());
        mTagFlowLayout.setAdapter(issueTagAdapter);

        mTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilds the selected issues from the set of chosen indexes. Example: selecting
                // indexes 0 and 2 leaves issues holding base issues 0 and 2.
                evaluateIssue.getIssues().clear();
                for (Integer i : selectPosSet) {
                    evaluateIssue.getIssues().add(evaluateIssue.getBaseIssues().get(i));
                }
            }
        });
        // Marks the tags that PostureIssuesUtils reports as already selected for this item.
        issueTagAdapter.setSelectedList(PostureIssuesUtils.getSelectedIssue(evaluateIssue));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshCustomizeEvaluateEvent event) {
        // Stored for every event, even when it is not an update for this item's part, and later
        // passed to the tag-list screen.
        customizeEvaluate = event.getCustomizeEvaluate();

        // Only update events for this item's own part replace the base issues. Other parts' events
        // change nothing here apart from customizeEvaluate.
        if (event.isUpdate() && event.getPart().equals(evaluateIssue.getPart())) {
            evaluateIssue.setBaseIssues(event.getBaseIssues());

            setIssueTagAdapter(evaluateIssue);
        }
    }
}
