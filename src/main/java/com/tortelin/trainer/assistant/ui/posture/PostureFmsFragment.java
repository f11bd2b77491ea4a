/*
 * Scores one movement-screen item held in fmsItem. A picker offers 0 to 3 points, either as one
 * score or as separate left and right scores, and the screen also records a video, a pain-check
 * switch with an explanatory popup and a free-text suggestion. onCreateView binds the views and
 * runs initData, which wires the listeners, builds the picker and fills the views from fmsItem.
 * initHint uses position to choose the image, the hint list and which controls stay visible. A
 * captured video arrives as a RecordVideoEvent on the main thread, and confirming checks the
 * required scores, posts an FmsEvaluateUpdateEvent with the item and closes the screen.
 */
package com.tortelin.trainer.assistant.ui.posture;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.base.BaseFmsHintFragment;
import com.tortelin.trainer.assistant.databinding.PostureFmsItemBinding;
import com.tortelin.trainer.assistant.domain.physical.PhysicalHint;
import com.tortelin.trainer.assistant.domain.posture.fms.FmsItem;
import com.tortelin.trainer.assistant.events.RecordVideoEvent;
import com.tortelin.trainer.assistant.events.posture.FmsEvaluateUpdateEvent;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.ui.video.VideoAndPhotoActivity;
import com.tortelin.trainer.assistant.ui.video.VideoPlayActivity;
import com.tortelin.trainer.assistant.utils.ImageUtils;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.TakePhotoView;
import com.tortelin.trainer.assistant.widget.pop.QMUIPopup;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 测试页
 */
public class PostureFmsFragment extends BaseFmsHintFragment {

    /**
     * View references are copied from the binding in onCreateView and are null before it runs.
     */
    TextView tvConfirm;
    ImageView iv;
    TakePhotoView tpv;
    TextView tvLeftHint;
    TextView tvLeftVal;
    TextView tvRightVal;
    LinearLayout llRight;
    View vRight2;
    SwitchButton sb;
    TextView tvHint;
    ImageView ivHint;
    EditText edtComment;
    ConstraintLayout cl;
    ImageView ivDelete;

    private PostureFmsItemBinding binding;
    private OptionsPickerView pvCountOptions;
    /**
     * Holds the labels "0" to "3", so a wheel index equals its point value and the selected index
     * is stored directly as the score.
     */
    private List<String> numList = new ArrayList<>();
    boolean isHaveRight = true;//右侧是否需要输入评分
    boolean isRight = false;//当前是否在选择右侧评分
    /**
     * Built lazily by initNormalPopup on the first hint tap and reused after that.
     */
    private QMUIPopup mNormalPopup;
    /**
     * Set only in initHint, for the items that keep the pain check; it is read once, when the
     * popup is first built.
     */
    String popHint;

    /**
     * INVISIBLE rather than GONE keeps the layout space; tv_confirm also checks ivHint's
     * visibility to decide whether to copy the switch state.
     */
    private void hiddenPositive() {
        ivHint.setVisibility(View.INVISIBLE);
        tvHint.setVisibility(View.INVISIBLE);
        sb.setVisibility(View.INVISIBLE);
    }

    /**
     * After this call, picker results go to score instead of left, and confirming requires only
     * score.
     */
    private void hiddenRight() {
        isHaveRight = false;
        vRight2.setVisibility(View.GONE);
        llRight.setVisibility(View.GONE);
        tvLeftHint.setText("评分");
    }

    private void initCountOptions() {
        //初始化可选项数据
        if (numList.size() == 0) {
            for (int i = 0; i < 4; i++) {
                numList.add(i + "");
            }
        }
        //条件选择器初始化
        pvCountOptions = new OptionsPickerBuilder(KJActivityStack.create().topActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (isRight) {
                    fmsItem.setRight(options1);
                    tvRightVal.setText(options1 + "分");
                } else {
                    // A single-score item stores the pick in score, and a two-sided item stores it
                    // in left; both show it in the left label.
                    if (isHaveRight) {
                        fmsItem.setLeft(options1);
                    } else {
                        fmsItem.setScore(options1);
                    }
                    tvLeftVal.setText(options1 + "分");
                }
            }
        }).setLayoutRes(R.layout.widget_pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("评分");
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // returnData reports the current wheel position to the select listener
                        // above, so tapping Finish both saves the choice and closes the dialog.
                        pvCountOptions.returnData();
                        pvCountOptions.dismiss();
                    }
                });

            }
        })
                .build();
        // Only one wheel is used; the second and third option lists are null.
        pvCountOptions.setNPicker(numList, null, null);
    }


    private void initNormalPopup() {
        if (mNormalPopup == null) {
            // The content is a white TextView 300dp wide with 10dp padding and 4dp extra line
            // spacing, shown above the anchor.
            mNormalPopup = new QMUIPopup(_mActivity, QMUIPopup.DIRECTION_TOP);
            TextView textView = new TextView(_mActivity);
            textView.setLayoutParams(mNormalPopup.generateLayoutParam(
                    DensityUtils.dip2px(_mActivity, 300),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            textView.setLineSpacing(DensityUtils.dip2px(_mActivity, 4), 1.0f);
            int padding = DensityUtils.dip2px(_mActivity, 10);
            textView.setPadding(padding, padding, padding, padding);
            // popHint is copied here only once, so it must already be set by initHint before the
            // first hint tap.
            textView.setText(popHint);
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
     * Null scores leave the labels as the layout set them. initUI runs from initData and again at
     * the end of initHint, so whichever runs later sees isHaveRight as hiddenRight left it.
     */
    private void initUI() {
        if (isHaveRight) {
            if (fmsItem.getLeft() != null) {
                tvLeftVal.setText(fmsItem.getLeft() + "分");
            }
            if (fmsItem.getRight() != null) {
                tvRightVal.setText(fmsItem.getRight() + "分");
            }
        } else {
            if (fmsItem.getScore() != null) {
                tvLeftVal.setText(fmsItem.getScore() + "分");
            }
        }
        // The photo URL alone decides whether a capture exists; the video path is not checked.
        if (!TextUtils.isEmpty(fmsItem.getPhoto())) {
            tpv.setVideo(fmsItem.getPhoto());
        }
        edtComment.setText(fmsItem.getSuggestion());
        sb.setChecked(fmsItem.getPositive());
    }

    /**
     * Stores the item and its index in the fragment arguments under the keys "fmsItem" and
     * "position".
     */
    public static PostureFmsFragment newInstance(FmsItem fmsItem, int position) {
        Bundle args = new Bundle();
        args.putParcelable("fmsItem", fmsItem);
        args.putInt("position", position);
        PostureFmsFragment fragment = new PostureFmsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // Paired with the unregister in onDestroyView, this lets onEvent receive RecordVideoEvent
        // while the view exists.
        EventBus.getDefault().register(this);

        toolbar.setBlackTheme();
        toolbar.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When PostureFmsTestActivity is on the activity stack the whole activity is
                // finished; otherwise the fragment is popped. Confirm uses the same rule.
                if (KJActivityStack.create().findActivity(PostureFmsTestActivity.class) != null) {
                    _mActivity.finish();
                } else {
                    pop();
                }
            }
        });
        toolbar.getToolbar().setTitle(fmsItem.getName());
        // pageTitle is read back from the toolbar, so it matches the item name just set.
        pageTitle = toolbar.getToolbar().getTitle().toString();

        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch writes through at once, so positive changes even if the screen is
                // left without confirming.
                fmsItem.setPositive(isChecked);
            }
        });

        tpv.setTitle("拍摄视频");
        tpv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no photo the capture screen opens; otherwise the stored video path is
                // played.
                if (TextUtils.isEmpty(fmsItem.getPhoto())) {
                    VideoAndPhotoActivity.getNewInstance(_mActivity, 258, 0, 60, false, false, true, null);
                } else {
                    VideoPlayActivity.getNewInstance(_mActivity, fmsItem.getVideo(), true, false);
                }
            }
        });

        // Each clickable view forwards to onViewClicked, which branches on the view id.
        tvLeftVal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        tvRightVal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        tvHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        ivHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });

        // The picker must exist before initUI runs and before any score label can be tapped.
        setMenu();
        initCountOptions();
        initUI();
    }

    /**
     * Adds a heading entry followed by one entry per line; it appends to hints and never clears
     * them.
     */
    private void setHint(List<String> dataList) {
        PhysicalHint infoHint = new PhysicalHint(true, "注意事项");
        hints.add(infoHint);
        for (String hint : dataList) {
            PhysicalHint info = new PhysicalHint(hint);
            hints.add(info);
        }
    }

    @Override
    public void initHint() {
        super.initHint();
        List<String> dataList = new ArrayList<String>();
        // position selects among the items: 0 to 5 have their own branches, and any other value
        // falls into the last branch. Items 0 and 5 use a single score, and items 0, 1, 2 and 4
        // hide the pain check.
        if (position == 0) {//深蹲
            ImageUtils.loadRes(R.mipmap.ic_fms_full_squat, iv);
            hiddenRight();
            hiddenPositive();
            dataList.add("在前面和侧面观察客户");
            dataList.add("在使用功能动作筛察测试工具或相似尺寸的木板垫起双脚的脚跟时,包括脚步姿势的所有姿势都应该保持不变");
            dataList.add("在测试中不得判断动作模式或说明得分的原因");
            dataList.add("不得教授动作，如果需要，只重复进行说明");
            dataList.add("请教练随时关注客户是否出现了疼痛");
            dataList.add("出现疑惑时，只得低分");
        } else if (position == 1) {//跨栏架阶梯
            ImageUtils.loadRes(R.mipmap.ic_fms_cross_frame_step, iv);
            hiddenPositive();
            dataList.add("保证栏架线的一条线正确位置");
            dataList.add("告诉客户在测试开始时尽可能持身体的高姿势");
            dataList.add("观察稳定的躯干");
            dataList.add("在前面和侧面观察");
            dataList.add("为过栏架的腿评分");
            dataList.add("在每次重复测试过程中和之后，保证站立支撑腿的脚尖接触栏架");
            dataList.add("在测试中不得判断动作模式或说明得分的原因");
            dataList.add("不得教授动作，如果需要，只重复进行说明");
            dataList.add("请教练随时关注客户是否出现了疼痛");
            dataList.add("出现疑惑时，只得低分");
        } else if (position == 2) {//分腿蹲
            ImageUtils.loadRes(R.mipmap.ic_fms_split_leg_squat, iv);
            hiddenPositive();
            dataList.add("前面的一条腿被视为您正在评分的一侧，这只是呈现出了动作模式，并不意味着一个身体部位或一侧身体的功能能力");
            dataList.add("总是记住，您是在为各个动作模式评分，而非各个动作部分");
            dataList.add("在动作过程中，木杆保持垂直，接触头部、胸部脊柱部位和骶骨");
            dataList.add("前面一只脚的脚跟保持与测试板的接触，在回复到开始姿势的动作过程中，后面一只脚的脚跟保持与测试板的接触");
            dataList.add("注意失去平衡的问题");
            dataList.add("保持与客户之间的较近距离，以防完全失去平衡");
            dataList.add("在测试中不得判断动作模式或说明得分的原因");
            dataList.add("不得教授动作，如果需要，只重复进行说明");
            dataList.add("请教练随时关注客户是否出现了疼痛");
            dataList.add("出现疑惑时，只得低分");
        } else if (position == 3) {//肩部灵活性
            ImageUtils.loadRes(R.mipmap.ic_fms_shoulder_flexibility_extends, iv);
            // This item keeps both sides and the pain switch, so it sets popHint for the popup.
            popHint = "这个排除性检查是必需的，因为仅仅采用肩灵活性测试本身，有时不能发现肩部的冲击。请在肩部灵活性伸出测试完成后，让客户将手掌放在对侧肩上，保持手掌与肩的接触，尽可能高地上抬肘部。这个检查不进行评分，但要观察客户的疼痛反应。如果产生疼痛，就标记成阳性。";
            dataList.add("肩部的顶端被视为被评分的一侧。这只是呈现了动作模式，并不意昧着一个身体部位或一侧身体的功能能力");
            dataList.add("如果手的测量长度与两点间的距离相同，得分低");
            dataList.add("如果在排除性测试中出现疼痛，客户得0分");
            dataList.add("确信客户在最初放置好双手后，没有试图用双手滑动相互靠近");
            dataList.add("在测试中不得判断动作模式或说明得分的原因");
            dataList.add("不得教授动作，如果需要，只重复进行说明");
            dataList.add("请教练随时关注客户是否出现了疼痛");
            dataList.add("出现疑惑时，只得低分");
        } else if (position == 4) {//直腿抬高
            ImageUtils.loadRes(R.mipmap.ic_fms_active_straight_knee_lift, iv);
            hiddenPositive();
            dataList.add("运动的肢体视为被评分的一侧");
            dataList.add("如果难以找到关节线，通过屈伸膝关节确定这条线");
            dataList.add("确信非运动肢体保持正常姿势");
            dataList.add("在测试中不得判断动作模式或说明得分的原因");
            dataList.add("不得教授动作，如果需要，只重复进行说明");
            dataList.add("请教练随时关注客户是否出现了疼痛");
            dataList.add("出现疑惑时，只得低分");
        } else if (position == 5) {//躯干稳定性俯卧
            ImageUtils.loadRes(R.mipmap.ic_fms_trunk_stability_overhang, iv);
            // A single score, but the pain check stays visible.
            hiddenRight();
            popHint = "在躯干稳定性俯撑测试完成之后，使用一次排除性检查，让客户从俯撑动作开始姿势撑起上体，使脊柱充分伸展。这个检查不进行评分，但要观察客户的疼痛反应。如果产生疼痛，就标记成阳性。";
            dataList.add("客户应该以一个完整的单元撑起身体");
            dataList.add("在每一次动作中，确信客户保持头部姿势，在客户准备撑起时不要下滑双手");
            dataList.add("确信胸部和腹部同时离开地面");
            dataList.add("如果在排除性检查中出现疼痛，客户得0分");
            dataList.add("在测试中不得判断动作模式或说明得分的原因");
            dataList.add("不得教授动作，如果需要，只重复进行说明");
            dataList.add("请教练随时关注客户是否出现了疼痛");
            dataList.add("出现疑惑时，只得低分");
        } else {//转动稳定性
            // The fallback item keeps both left and right scores and the pain check.
            ImageUtils.loadRes(R.mipmap.ic_fms_rotational_stability, iv);
            popHint = "在转动稳定性测试之后，使用一次排除性检查，让客户从四点支撑姿势开始，然后摆动后移上体，使臀部接触双脚的脚跟、胸部接触双腿的大腿。双手保持在身体前方，尽量向远处伸出。这个检查不进行评分，但要观察客户的疼痛反应。如果产生疼痛，就标记成阳性。";
            dataList.add("运动的上肢为被测试的一侧");
            dataList.add("确信保持身体单侧肢体在测试板上方，得3分");
            dataList.add("对角线方向上的膝部和肘部必须在测板上方相互接触，才能2分");
            dataList.add("确信在开始时脊呈水平姿势，双髋和双肩与其成直角");
            dataList.add("在测试中不得判断动作模式或说明得分的原因");
            dataList.add("不得教授动作，如果需要，只重复进行说明");
            dataList.add("请教练随时关注客户是否出现了疼痛");
            dataList.add("出现疑惑时，只得低分");
        }
        // initUI follows setHint so the views reflect the hidden or shown controls chosen above.
        setHint(dataList);
        initUI();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the root is returned from this method for the fragment to attach.
        binding = PostureFmsItemBinding.inflate(inflater, container, false);
        tvConfirm = binding.tvConfirm;
        iv = binding.iv;
        tpv = binding.tpv;
        tvLeftHint = binding.tvLeftHint;
        tvLeftVal = binding.tvLeftVal;
        tvRightVal = binding.tvRightVal;
        llRight = binding.llRight;
        vRight2 = binding.vRight2;
        sb = binding.sb;
        tvHint = binding.tvPositiveHint;
        ivHint = binding.ivHint;
        edtComment = binding.edtComment;
        cl = binding.cl;
        ivDelete = binding.ivDelete;
        // bindView and initData run on every view creation, so listeners and the EventBus
        // registration are renewed with each new view.
        bindView(binding.getRoot());
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Dropping the binding releases its view tree; the copied view fields are not cleared.
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RecordVideoEvent event) {
        // The event's photo URL becomes the thumbnail and the presence marker, and its path is
        // stored as the video to play.
        tpv.setVideo(event.getPhotoUrl());
        fmsItem.setPhoto(event.getPhotoUrl());
        fmsItem.setVideo(event.getPath());
        ivDelete.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Clearing both values to "" makes the next tap on tpv open the capture screen
                // again.
                tpv.setEmpty();
                fmsItem.setVideo("");
                fmsItem.setPhoto("");
                ivDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_positive_hint:
            case R.id.iv_hint:
                // The popup text is fixed when it is first built, so later popHint changes are not
                // shown.
                initNormalPopup();
                mNormalPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
                mNormalPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
                mNormalPopup.show(ivHint);
                // Utils.hideBottomUIMenu is applied to the popup's own decor view.
                Utils.hideBottomUIMenu(mNormalPopup.getDecorView());
                break;
            case R.id.tv_confirm:
                //获取各个评分
                if (isHaveRight) {
                    if (fmsItem.getLeft() == null) {
                        ViewInject.toastError("请选择左侧评分");
                        return;
                    } else if (fmsItem.getRight() == null) {
                        ViewInject.toastError("请选择右侧评分");
                        return;
                    } else {
                        // The lower side becomes the item score: left 3 and right 1 give score 1.
                        fmsItem.setScore(Math.min(fmsItem.getLeft(), fmsItem.getRight()));
                    }
                } else {
                    if (fmsItem.getScore() == null) {
                        ViewInject.toastError("请选择评分");
                        return;
                    }
                }
                // The switch is copied only when the pain check is shown, so hidden items keep
                // their stored positive value.
                if (ivHint.getVisibility() == View.VISIBLE) {
                    fmsItem.setPositive(sb.isChecked());
                }
                fmsItem.setSuggestion(edtComment.getText().toString());
                // The update is posted before the screen closes, carrying the item with its score,
                // positive flag and suggestion.
                EventBus.getDefault().post(new FmsEvaluateUpdateEvent(fmsItem));
                if (KJActivityStack.create().findActivity(PostureFmsTestActivity.class) != null) {
                    _mActivity.finish();
                } else {
                    pop();
                }
                break;
            case R.id.tv_left_val:
                if (isHaveRight) {
                    // Preselects the stored value, or index 1 when none has been chosen yet.
                    pvCountOptions.setSelectOptions(fmsItem.getLeft() == null ? 1 : fmsItem.getLeft());
                } else {
                    pvCountOptions.setSelectOptions(fmsItem.getScore() == null ? 1 : fmsItem.getScore());
                }
                pvCountOptions.show();
                // The flag is set after show, but before the user can tap Finish, so the select
                // listener sees the correct side.
                isRight = false;
                break;
            case R.id.tv_right_val:
                pvCountOptions.setSelectOptions(fmsItem.getRight() == null ? 1 : fmsItem.getRight());
                pvCountOptions.show();
                isRight = true;
                break;
            default:
                break;
        }
    }
}
