/*
 * Shows the detail screen for one training action, loaded from the server by id. The page holds a
 * photo pager, tag chips, the parameter rows of one spec, an introduction list and, for composite
 * actions, a list of sub-actions. The call order is initData, which reads the extras, then
 * initWidget, which sets up the toolbar and starts getActionDetail; on success that builds the
 * adapters and then calls initUI. The edit, recover and share buttons act on the current
 * actionDetail. RefreshActionListEvent repaints the page, and mBundle is kept holding the latest
 * detail so the edit screen always gets the current copy.
 */
package com.tortelin.trainer.assistant.ui.action2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.action2.ActionDetailTagAdapter;
import com.tortelin.trainer.assistant.adapter.action2.ActionImagePagerAdapter;
import com.tortelin.trainer.assistant.adapter.action2.ActionIntroduceAdapter;
import com.tortelin.trainer.assistant.adapter.action2.IntroduceActionItemAdapter;
import com.tortelin.trainer.assistant.databinding.Action2IntroduceBinding;
import com.tortelin.trainer.assistant.domain.action.ActionCourseStages;
import com.tortelin.trainer.assistant.domain.action.ActionDetail;
import com.tortelin.trainer.assistant.domain.action.ActionDetailSpec;
import com.tortelin.trainer.assistant.domain.action.ActionExercisePart;
import com.tortelin.trainer.assistant.domain.action.ActionType;
import com.tortelin.trainer.assistant.domain.physical.PhysicalHint;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.events.action.RefreshActionListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ActionRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.action.ActionShareActivity;
import com.tortelin.trainer.assistant.utils.GridSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.widget.ActionPositionView;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * setRootView has to run before initWidget, because initWidget uses toolbar and binding, which are
 * only assigned there.
 */
public class ActionIntroduceActivity2 extends BaseActivity {
    Bundle mBundle;
    ActionDetail actionDetail;
    ActionIntroduceAdapter mIntroduceAdapter;
    IntroduceActionItemAdapter mActionItemAdapter;
    ActionImagePagerAdapter mImagePagerAdapter;
    ActionDetailTagAdapter mTagAdapter;
    /**
     * Index into actionDetail.getSpecs() for the spec whose values fill the parameter rows;
     * nothing in this class changes it, so the first spec is shown.
     */
    int specsPos = 0;//单个动作显示第几个规格

    /**
     * Reused list that initIntroduce clears and rebuilds on every repaint before handing it to
     * mIntroduceAdapter.
     */
    List<PhysicalHint> introduces = new ArrayList<>();
    /**
     * Stays true unless the launcher passes false through the isCanEdit extra; initEdit reads it
     * to decide which edit hints to show.
     */
    boolean isCanEdit = true;
    /**
     * Holds -1 when started without an id extra; initWidget overwrites it from actionDetail when
     * one was passed.
     */
    long actionDetailId;

    private Action2IntroduceBinding binding;
    CustomToolBar toolbar;
    TextView tvName;
    TextView tvGroup;
    TextView tvNumPeerGroup;
    TextView tvTime;
    TextView tvWeight;
    RelativeLayout rlImage;

    ViewPager mViewPager;
    RecyclerView rvTag;
    RecyclerView rvActionIntroduce;
    TextView tvApparatus;
    TextView tvRest;
    TextView tvName2;
    View vActionLine;
    LinearLayout llAction;
    RecyclerView rvActionList;
    View vWeight;
    View vApparatus;
    TextView tvEdit;
    TextView tvRecover;
    TextView tvEditHint;
    ImageView ivEditHint;
    View vEditLine;
    EmptyLayout el;
    TextView tvActionType;
    TextView tvMode;
    TextView tvCourseStage;
    TextView tvShareType;
    ActionPositionView apv;

    /**
     * The activity is cast to BaseActivity and the list to ArrayList, so a caller of another type,
     * or a list of another type, throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, ActionDetail actionDetail, List<ActionType> actionTypeTree){
        Bundle bundle = new Bundle();
        bundle.putParcelable("actionDetail", actionDetail);
        bundle.putParcelableArrayList("actionTypes", (ArrayList<? extends Parcelable>) actionTypeTree);
        ((BaseActivity)activity).showActivity(activity, ActionIntroduceActivity2.class, bundle);
    }
    public static void getNewInstance(Activity activity, ActionDetail actionDetail, List<ActionType> actionTypeTree, boolean isCanEdit){
        Bundle bundle = new Bundle();
        bundle.putParcelable("actionDetail", actionDetail);
        bundle.putParcelableArrayList("actionTypes", (ArrayList<? extends Parcelable>) actionTypeTree);
        bundle.putBoolean("isCanEdit", isCanEdit);
        ((BaseActivity)activity).showActivity(activity, ActionIntroduceActivity2.class, bundle);
    }
    /**
     * Only the id goes into the extras, so actionDetail stays null and the screen is filled
     * entirely from the server response. A null id throws when it is unboxed.
     */
    public static void getNewInstance(Activity activity, Long actionDetailId){
        Bundle bundle = new Bundle();
        bundle.putLong("actionDetailId", actionDetailId);
        ((BaseActivity)activity).showActivity(activity, ActionIntroduceActivity2.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        pageTitle = "动作介绍";
        // Registered here and unregistered in onDestroy, so onEvent only receives events while
        // this activity is alive.
        EventBus.getDefault().register(this);
        mBundle = getIntent().getExtras();
        if(mBundle != null) {
            actionDetail = mBundle.getParcelable("actionDetail");
            isCanEdit = mBundle.getBoolean("isCanEdit", true);
            // The -1 default marks that no id extra was given.
            actionDetailId = mBundle.getLong("actionDetailId", -1);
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

        // Both branches fetch from the server; a passed-in actionDetail only supplies the id, and
        // its other fields are replaced by the response.
        if(actionDetail != null){
            actionDetailId = actionDetail.getId();
            getActionDetail();
        } else {
            getActionDetail();
        }
        binding.tvEdit.setOnClickListener(this::onViewClicked);
        binding.tvRecover.setOnClickListener(this::onViewClicked);
        binding.tvShareAction.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives refreshes from other screens and from this activity's own recover. It relies on the
     * first load having run initAdapter, because mImagePagerAdapter is created there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshActionListEvent event) {
        actionDetail = event.getActionDetail();
        mImagePagerAdapter.setImages(actionDetail.getPhotoUrls());
        mImagePagerAdapter.notifyDataSetChanged();
        if(actionDetail.getPhotoUrls().size() == 0){
            tvName2.setVisibility(View.VISIBLE);
        } else {
            tvName2.setVisibility(View.GONE);
        }
        initUI();
        // Keeps the bundle in step, so a later tap on edit forwards the refreshed detail and not
        // the one from the intent.
        mBundle.putParcelable("actionDetail", actionDetail);
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_recover) {
            recover();
        } else if (id == R.id.tv_edit) {
            // Passes mBundle itself, so the edit screen gets the latest actionDetail together with
            // every original extra, including isCanEdit and actionTypes.
            ActionEditActivity2.getNewInstance(aty, mBundle);
        } else if (id == R.id.tv_share_action) {
            ActionShareActivity.getNewInstance(aty, actionDetail);
        }
    }



    /**
     * Asks the server to drop this trainer's custom parameters for the action; the response body
     * is the action with its default parameters, which replaces actionDetail.
     */
    public void recover() {
        showProgressDialog();
        ActionRequest.getInstance().revokeActionCustomizedParams(aty, actionDetail.getId(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish closes the progress dialog whether the request succeeds or fails.
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Returns early if the views are not bound, before actionDetail is replaced.
                if(vEditLine == null)
                    return;
                actionDetail = JsonUtils.object(t, ActionDetail.class);
                initUI();
                vEditLine.setVisibility(View.GONE);
                ivEditHint.setVisibility(View.GONE);
                tvRecover.setVisibility(View.GONE);
                // Because this activity is registered, the post also reaches its own onEvent,
                // which refreshes the photo pager and mBundle; other screens listening for the
                // event get the restored detail too.
                EventBus.getDefault().post(new RefreshActionListEvent(actionDetail));
            }
        });
    }

    /**
     * Builds all four adapters from the loaded actionDetail. Each call adds another
     * GridSpaceItemDecoration to rvTag, so it is meant to run once per screen; getActionDetail is
     * its only caller.
     */
    private void initAdapter() {
        mImagePagerAdapter = new ActionImagePagerAdapter(aty, getSupportFragmentManager(), actionDetail.getPhotoUrls());
        mViewPager.setAdapter(mImagePagerAdapter);
        // tvName2 shows the action name in place of the pager when there are no photos, for
        // example when getPhotoUrls() returns an empty list.
        if(actionDetail.getPhotoUrls().size() == 0){
            tvName2.setVisibility(View.VISIBLE);
        } else {
            tvName2.setVisibility(View.GONE);
        }
        mTagAdapter = new ActionDetailTagAdapter(actionDetail.getProfessionalAndCommonTags());

        FlexboxLayoutManager manager = new FlexboxLayoutManager(aty);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rvTag.setLayoutManager(manager);
        // Puts 5dp of spacing between the tag chips, converted to pixels for the current screen
        // density.
        rvTag.addItemDecoration(new GridSpaceItemDecoration(DensityUtils.dip2px(aty, 5),
                DensityUtils.dip2px(aty, 5)));
        rvTag.setAdapter(mTagAdapter);

        // These adapters start with no data; initIntroduce and initUI fill them with setNewData.
        mIntroduceAdapter = new ActionIntroduceAdapter(null);
        rvActionIntroduce.setLayoutManager(new LinearLayoutManager(this));
        rvActionIntroduce.setAdapter(mIntroduceAdapter);
        // The introduction list does not scroll on its own, so it scrolls with the page around it.
        rvActionIntroduce.setNestedScrollingEnabled(false);
        rvActionIntroduce.setHasFixedSize(true);

        mActionItemAdapter = new IntroduceActionItemAdapter(null);
        rvActionList.setLayoutManager(new LinearLayoutManager(this));
        rvActionList.setAdapter(mActionItemAdapter);
    }

    /**
     * Repaints every field from actionDetail and is called again after each refresh. The spec rows
     * need at least one spec, so an empty spec list shows an error toast and closes the screen;
     * initEdit has already run by then.
     */
    private void initUI() {
        initEdit();

        tvName.setText(actionDetail.getName());
        tvName2.setText(actionDetail.getName());
        if(actionDetail.getSpecs().size() == 0){
            ViewInject.toastError("动作数据错误");
            finish();
            return;
        }

        // The ideographic spaces pad the two-character labels to four character widths, so the
        // colons line up with labels such as 每组次数.
        tvGroup.setText("组　　数：" + actionDetail.getSpecs().get(specsPos).getGroups() + "组");
        if(actionDetail.getSpecs().get(specsPos).getNumberPerGroup() == null) {
            tvNumPeerGroup.setText("每组次数：无");
        } else {
            tvNumPeerGroup.setText("每组次数：" + actionDetail.getSpecs().get(specsPos).getNumberPerGroup() + "次");
        }
        if(actionDetail.getSpecs().get(specsPos).getTimePerGroup() == null){
            tvTime.setText("每组时间：无");
        } else {
            // Time and unit are joined with no separator; a value of 30 with unit 秒 shows as 30秒.
            tvTime.setText("每组时间：" + actionDetail.getSpecs().get(specsPos).getTimePerGroup() +
                    actionDetail.getSpecs().get(specsPos).getTimeUnitPerGroup());
        }
        // A weight of zero counts as no resistance: 0 or 0.0 shows 无, the same as null.
        if(actionDetail.getSpecs().get(specsPos).getWeight() == null || actionDetail.getSpecs().get(specsPos).getWeight().doubleValue() == 0){
            tvWeight.setText("阻　　力：无");
        } else {
            tvWeight.setText("阻　　力：" + actionDetail.getSpecs().get(specsPos).getWeight() +
                    actionDetail.getSpecs().get(specsPos).getWeightUnit());
        }
        if(actionDetail.getSpecs().get(specsPos).getRestTime() == null) {
            tvRest.setText("组间休息：无");
        } else {
            tvRest.setText("组间休息：" + actionDetail.getSpecs().get(specsPos).getRestTime() + "秒");
        }
        if(TextUtils.isEmpty(actionDetail.getSpecs().get(specsPos).getApparatusStr())) {
            tvApparatus.setText("器　　械：无");
        } else {
            // Apparatus names arrive separated by semicolons and are shown with the Chinese
            // enumeration comma, so a;b becomes a、b.
            tvApparatus.setText("器　　械：" + actionDetail.getSpecs().get(specsPos).getApparatusStr().replace(";", "、"));
        }

        mTagAdapter.setNewData(actionDetail.getProfessionalAndCommonTags());

        tvActionType.setText("按部位：" + (TextUtils.isEmpty(actionDetail.getActionTypeName()) ? "--" : actionDetail.getActionTypeName()));
        tvMode.setText("按模式：" + (TextUtils.isEmpty(actionDetail.getActionModeName()) ? "--" : actionDetail.getActionModeName()));
        SpanUtils span = new SpanUtils()
                .append("训练步骤：").setForegroundColor(getResources().getColor(R.color.colorFont1));
        // Each course stage adds two lines: its name in blue, then its stage text in the main font
        // colour. With no stages only the 训练步骤： heading remains.
        for (ActionCourseStages courseStage : actionDetail.getCourseStages()){
            span.append("\n" + courseStage.getName()).setForegroundColor(getResources().getColor(R.color.colorBlue));
            span.append("\n" + courseStage.getStageStr()).setForegroundColor(getResources().getColor(R.color.colorFont1));
        }
        tvCourseStage.setText(span.create());

        // Only actions whose sourceId is -2 show the share badge: yellow 个人 when sharedState
        // equals NO_SHARE's value, blue 团队 for any other state. Every other sourceId hides the
        // badge.
        if(actionDetail.getSourceId() == -2){
            Drawable drawable;
            if(actionDetail.getSharedState() == ShareType.NO_SHARE.value()){
                tvShareType.setText("个人");
                drawable = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(aty, 2))
                        .setSolidColor(getResources().getColor(R.color.colorYellow))
                        .build();
            } else {
                tvShareType.setText("团队");
                drawable = new DrawableCreator.Builder()
                        .setCornersRadius(DensityUtils.dip2px(aty, 2))
                        .setSolidColor(getResources().getColor(R.color.colorBlue))
                        .build();
            }
            tvShareType.setBackgroundDrawable(drawable);
            tvShareType.setVisibility(View.VISIBLE);
        } else {
            tvShareType.setVisibility(View.GONE);
        }

        initIntroduce();
        // A composite action shows its sub-actions and hides the apparatus and resistance rows
        // with their dividers. The else branch shows the dividers again but leaves tvApparatus and
        // tvWeight with whatever visibility they already have.
        if(actionDetail.getComposited()){
            vActionLine.setVisibility(View.VISIBLE);
            llAction.setVisibility(View.VISIBLE);
            rvActionList.setVisibility(View.VISIBLE);
            vApparatus.setVisibility(View.GONE);
            vWeight.setVisibility(View.GONE);
            tvApparatus.setVisibility(View.GONE);
            tvWeight.setVisibility(View.GONE);
            mActionItemAdapter.setNewData(actionDetail.getActionSubDetails());
        } else {
            vActionLine.setVisibility(View.GONE);
            llAction.setVisibility(View.GONE);
            rvActionList.setVisibility(View.GONE);
            vApparatus.setVisibility(View.VISIBLE);
            vWeight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses between three edit-hint states. On a non-editable screen all hints and recover are
     * hidden. An editable action with sourceId -2, opened by a club admin or by its creator, also
     * hides the hints. Any other editable action shows the not-your-action hint. tvEdit is made
     * visible only in the editable branches.
     */
    private void initEdit() {
        if(isCanEdit) {
            // This assumes the user manager already holds a club and, for non-admins, a trainer;
            // the creator check compares createdBy with that trainer's id using equals.
            if(actionDetail.getSourceId() == -2 && (UserInfoManager.getInstance().getClub().isAdmin()
                    || (actionDetail.getCreatedBy() != null && actionDetail.getCreatedBy().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())))){
                vEditLine.setVisibility(View.GONE);
                ivEditHint.setVisibility(View.GONE);
                tvRecover.setVisibility(View.GONE);
                tvEditHint.setVisibility(View.GONE);
            } else {
                vEditLine.setVisibility(View.VISIBLE);
                ivEditHint.setVisibility(View.VISIBLE);
                tvEditHint.setVisibility(View.VISIBLE);

                tvRecover.setVisibility(View.VISIBLE);
                // With no custom parameters there is nothing to recover, so the recover button and
                // its divider are hidden and the hint explains that only parameters can be
                // changed.
                if(!actionDetail.getCustomizedParams()){
                    tvRecover.setVisibility(View.GONE);
                    vEditLine.setVisibility(View.GONE);
                    tvEditHint.setText("该动作非您所有，仅能修改参数");
                } else {
                    tvEditHint.setText("该动作非您所有，您已修改默认参数");
                }
            }
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            vEditLine.setVisibility(View.GONE);
            ivEditHint.setVisibility(View.GONE);
            tvRecover.setVisibility(View.GONE);
            tvEditHint.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the action by actionDetailId; both launch paths end here. onFinish dismisses the
     * empty/loading layout on success and on failure alike.
     */
    public void getActionDetail() {
        ActionRequest.getInstance().getActionDetail(aty, actionDetailId, new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                emptyLayoutDismiss(el);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the user has left, so it is ignored when the
                // activity is gone; otherwise initAdapter would touch destroyed views.
                if(aty == null || aty.isDestroyed()){
                    return;
                }
                actionDetail = JsonUtils.object(t, ActionDetail.class);
                mBundle.putParcelable("actionDetail", actionDetail);
                // initAdapter must run before initUI, because initUI calls setNewData on
                // mTagAdapter and mActionItemAdapter, which initAdapter creates.
                initAdapter();
                initUI();
            }
        });
    }

    /**
     * Fills the introduction list with header and body pairs: PhysicalHint(true, title) is a
     * section header and PhysicalHint(text) is its body. The 动作介绍 section is always present, with
     * 无 when the instruction is empty. The other sections appear only when their text is
     * non-empty. For example, an empty instruction plus a step text and nothing else gives four
     * rows: the 动作介绍 header, 无, the 动作步骤 header and the step text.
     */
    private void initIntroduce() {
        introduces.clear();
        PhysicalHint hint = new PhysicalHint(true, "动作介绍");
        introduces.add(hint);
        hint = new PhysicalHint(TextUtils.isEmpty(actionDetail.getInstruction()) ? "无" : actionDetail.getInstruction());
        introduces.add(hint);

        if (!TextUtils.isEmpty(actionDetail.getStep())) {
            hint = new PhysicalHint(true, "动作步骤");
            introduces.add(hint);
            hint = new PhysicalHint(actionDetail.getStep());
            introduces.add(hint);
        }
        if (!TextUtils.isEmpty(actionDetail.getBreathing())) {
            hint = new PhysicalHint(true, "呼吸");
            introduces.add(hint);
            hint = new PhysicalHint(actionDetail.getBreathing());
            introduces.add(hint);
        }
        if (!TextUtils.isEmpty(actionDetail.getFeeling())) {
            hint = new PhysicalHint(true, "动作感受");
            introduces.add(hint);
            hint = new PhysicalHint(actionDetail.getFeeling());
            introduces.add(hint);
        }
        if (!TextUtils.isEmpty(actionDetail.getCommonError())) {
            hint = new PhysicalHint(true, "常见错误");
            introduces.add(hint);
            hint = new PhysicalHint(actionDetail.getCommonError());
            introduces.add(hint);
        }
        // When any exercise parts exist, they add a text section and also fill the body-position
        // view with each part's front and back image. The view is cleared first so that a repaint
        // does not stack images from the previous load.
        if(actionDetail.getExerciseParts().size() > 0){
            hint = new PhysicalHint(true, "锻炼部位");
            introduces.add(hint);
            hint = new PhysicalHint(actionDetail.getActionExercisePartStr());
            introduces.add(hint);
            apv.setVisibility(View.VISIBLE);
            apv.clear();
            for (ActionExercisePart part : actionDetail.getExerciseParts()){
                apv.addView(part.getFrontUrl(), part.getBackUrl());
            }
        } else {
            apv.setVisibility(View.GONE);
        }
        mIntroduceAdapter.setNewData(introduces);
    }

    /**
     * Inflates the view binding and copies each view into its field, so the rest of the class uses
     * the short field names rather than binding.
     */
    @Override
    public void setRootView() {
        binding = Action2IntroduceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        tvName = binding.tvName;
        tvGroup = binding.tvGroup;
        tvNumPeerGroup = binding.tvNumPeerGroup;
        tvTime = binding.tvTime;
        tvWeight = binding.tvWeight;
        rlImage = binding.rlImage;

        mViewPager = binding.vp;
        rvTag = binding.rvTag;
        rvActionIntroduce = binding.rvActionIntroduce;
        tvApparatus = binding.tvApparatus;
        tvRest = binding.tvRest;
        tvName2 = binding.tvName2;
        vActionLine = binding.vActionLine;
        llAction = binding.llAction;
        rvActionList = binding.rvActionList;
        vWeight = binding.vWeight;
        vApparatus = binding.vApparatus;
        tvEdit = binding.tvEdit;
        tvRecover = binding.tvRecover;
        tvEditHint = binding.tvEditHint;
        ivEditHint = binding.ivEditHint;
        vEditLine = binding.vEditLine;
        el = binding.el;
        tvActionType = binding.tvActionType;
        tvMode = binding.tvMode;
        tvCourseStage = binding.tvCourseStage;
        tvShareType = binding.tvShareType;
        apv = binding.apv;
    }
}
