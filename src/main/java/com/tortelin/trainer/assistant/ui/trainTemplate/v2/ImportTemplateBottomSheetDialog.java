/*
 * Shows a bottom sheet that lists training plan templates, split into a personal tab and, when
 * allowed, a shared tab. It fetches both lists in one request and keeps them in
 * trainPlanTemplateData. setUI fills the adapter from whichever tab is current. Tapping an item
 * selects it and reveals a confirm button pinned to the sheet's bottom. The button either opens
 * the course list dialog for importing or opens the template editor. Deleting calls the server,
 * removes the template from the local list and redraws through setUI, which also clears any
 * selection.
 */
package com.tortelin.trainer.assistant.ui.trainTemplate.v2;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.traineTemplate.v2.TrainTemplateListAdapterV2;
import com.tortelin.trainer.assistant.base.BaseBottomSheetDialog;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.V2TemplateListDialogBinding;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainPlanTemplate;
import com.tortelin.trainer.assistant.domain.trainTemplate.TrainPlanTemplateData;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TrainTemplateRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.trainTemplate.TrainTemplateEditActivity;
import com.tortelin.trainer.assistant.utils.LinearSpaceItemDecoration;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ImportTemplateBottomSheetDialog extends BaseBottomSheetDialog {

    /**
     * Argument keys written by the newInstance factories and read back in onViewCreated.
     */
    public static final String ARG_TRAINEE_ID = "traineeId";
    public static final String ARG_TRAIN_PLAN_ID = "trainPlanId";

    public static final String ARG_IS_IMPORT = "isImport";

    public static final String ARG_COURSE_ID = "courseId";

    public static final String ARG_SHOW_SHARE= "showShare";

    private V2TemplateListDialogBinding binding;

    Long traineeId;

    Long trainPlanId;

    /**
     * Decides what the confirm button does and is also handed to the adapter.
     */
    boolean isImport =false;

    Long courseId;
    TrainTemplateListAdapterV2 mAdapter;
    /**
     * Starts as an empty instance so it is never null before the request returns, and a failed
     * request leaves it as is.
     */
    TrainPlanTemplateData trainPlanTemplateData = new TrainPlanTemplateData();

    private String[] mTabTitles = {"我的模版", "共享模版"};
    /**
     * Assigned only inside the show listener, so it stays null until the sheet is first shown.
     */
    TextView tvConfirm;

    /**
     * Spare footer row that is added while an item is selected and removed whenever the selection
     * is cleared.
     */
    View footerView;

    boolean showShare;




    /**
     * The ids are unboxed by putLong, so each of the three Long arguments must be non-null.
     */
    public static ImportTemplateBottomSheetDialog newInstance(Long traineeId, Long trainPlanId,boolean isImport,Long courseId) {
        ImportTemplateBottomSheetDialog dialog = new ImportTemplateBottomSheetDialog();
        Bundle args = new Bundle();
        args.putLong(ARG_TRAINEE_ID, traineeId);
        args.putLong(ARG_TRAIN_PLAN_ID, trainPlanId);
        args.putBoolean(ARG_IS_IMPORT,isImport);
        args.putLong(ARG_COURSE_ID,courseId);
        dialog.setArguments(args);
        return dialog;
    }


    /**
     * No ids are stored here, so getLong in onViewCreated yields 0 for traineeId, trainPlanId and
     * courseId.
     */
    public static ImportTemplateBottomSheetDialog newInstance(boolean showShare) {
        ImportTemplateBottomSheetDialog dialog = new ImportTemplateBottomSheetDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_SHARE,showShare);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The confirm bar can only be attached once the sheet's own views exist, which is why this
        // work is done when the dialog is shown.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialogInterface;

            View bottomSheet = sheetDialog.findViewById(R.id.design_bottom_sheet);

            CoordinatorLayout coordinatorLayout = sheetDialog.findViewById(R.id.coordinator);
            FrameLayout containerLayout = sheetDialog.findViewById(R.id.container);

//添加底部按钮
            View bottomView = sheetDialog.getLayoutInflater().inflate(R.layout.v2_bottom_buttom, null);
            tvConfirm = bottomView.findViewById(R.id.tv_confirm);

// 设置底部按钮的布局参数
            FrameLayout.LayoutParams bottomLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            bottomLayoutParams.gravity = Gravity.BOTTOM;
            bottomView.setLayoutParams(bottomLayoutParams);
            containerLayout.addView(bottomView);

            // 延迟等待底部View布局完成
            bottomView.post(new Runnable() {
                @Override
                public void run() {
                    // 重新设置CoordinatorLayout的底部边距
                    ViewGroup.MarginLayoutParams coordLayoutParams = (ViewGroup.MarginLayoutParams) coordinatorLayout.getLayoutParams();

                    // 测量底部按钮的高度
                    bottomView.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    );

                    // 设置底部边距为底部按钮高度
                    coordLayoutParams.bottomMargin = bottomView.getMeasuredHeight();

                    // 强制请求重新布局
                    containerLayout.requestLayout();
                }
            });

            // Stays hidden until an item is chosen, because the click handler reads the adapter's
            // selected position.
            tvConfirm.setVisibility(View.GONE);

//点击确认按钮
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In import mode the selected template's id and name go to the course list
                    // dialog together with the trainee, plan and course ids; otherwise the editor
                    // opens for that template id.
                    if (isImport){
                        TrainTemplateCourseListBottomSheetDialog.newInstance(traineeId, mAdapter.getItem(mAdapter.getSelectPosition()).getId(), trainPlanId,mAdapter.getItem(mAdapter.getSelectPosition()).getName(),courseId).show(getChildFragmentManager(), "TrainTemplateCourseListBottomSheetDialog");
                    }else {
                        TrainTemplateEditActivity.getNewInstance(_mActivity,mAdapter.getItem(mAdapter.getSelectPosition()).getId());
                    }

                }
            });




            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_rounded);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V2TemplateListDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initViews because the layout manager, the 12dp spacing and the footer
        // inflation all need it.
        _mActivity = getActivity();

        // 获取传递的参数
        if (getArguments() != null) {
            traineeId = getArguments().getLong(ARG_TRAINEE_ID);
            trainPlanId = getArguments().getLong(ARG_TRAIN_PLAN_ID);
            isImport = getArguments().getBoolean(ARG_IS_IMPORT);
            courseId = getArguments().getLong(ARG_COURSE_ID);
            // Defaults to true, so the four-argument factory, which never stores this key, shows
            // both tabs.
            showShare = getArguments().getBoolean(ARG_SHOW_SHARE, true);

        }

        // getData must follow initViews, because its callback calls setUI, and setUI uses mAdapter
        // and the tab layout.
        initViews();
        getData();
    }

    private void initViews() {
        // With showShare false only the first title is passed, so getCurrentTab stays 0 and setUI
        // always picks the personal list.
        binding.tlType.setTabData(showShare ? mTabTitles : new String[]{mTabTitles[0]});
        binding.tlType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setUI();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mAdapter = new TrainTemplateListAdapterV2(null,isImport);
        binding.rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        binding.rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(_mActivity, 12f)));
        binding.rv.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a row shows the confirm bar, adds the footer once (the count check
                // prevents a duplicate) and redraws every row so the highlight moves.
                if (view.getId() == R.id.cl_item){
                    tvConfirm.setVisibility(View.VISIBLE);
                    if (mAdapter.getFooterLayoutCount()==0){
                        mAdapter.addFooterView(footerView);
                    }
                    mAdapter.setSelectPosition(position);
                    mAdapter.notifyDataSetChanged();
                }else if (view.getId() == R.id.tv_delete){
                    // A template may be deleted when its trainer id matches the current trainer,
                    // or else when its club id matches the current club; otherwise an error toast
                    // is shown.
                    if (mAdapter.getItem(position).getTrainerId().equals(UserInfoManager.getInstance().getUserInfo().getTrainer().getId())){
                        delete(mAdapter.getItem(position));
                    }else if (mAdapter.getItem(position).getClubId().equals(UserInfoManager.getInstance().getClubId())){
                        delete(mAdapter.getItem(position));
                    }else {
                        ViewInject.toastError("您没有权限删除该模板");
                    }
                }else if (view.getId() == R.id.view_more){
                    // A template with a null or empty introduction opens no dialog.
                    if (TextUtils.isEmpty(mAdapter.getItem(position).getIntroduce())){
                        return;
                    }
                    UIHelper.create().getHintDialogV2(_mActivity, "模板说明", mAdapter.getItem(position).getIntroduce(), new CallBack() {
                    });
                }
            }
        });

        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        // Inflated at the end of initViews, but it is only used later, after an item click.
        footerView = LayoutInflater.from(_mActivity).inflate(R.layout.v2_empty_footer, null, false);

    }

    public void setUI(){
        if (binding==null){
            return;
        }
        // Tells the adapter which tab it is drawing, so rows can render per tab.
        mAdapter.setPosition(binding.tlType.getCurrentTab());
        try {

            // Any earlier selection index would point at a different row in the new list, so the
            // selection, footer and confirm bar are reset first.
            mAdapter.setSelectPosition(-1);
            if(mAdapter.getFooterLayoutCount()>0){
                mAdapter.removeFooterView(footerView);
            }
            if (tvConfirm!=null){
                tvConfirm.setVisibility(View.GONE);
            }

            // Tab 0 shows getPersonal, any other tab shows getTeam, and both branches then run the
            // empty-state check on what the adapter now holds.
            if (binding.tlType.getCurrentTab()==0){
                mAdapter.setNewData(trainPlanTemplateData.getPersonal());
                setNoDataUI(binding.el, "", "", mAdapter.getData());
            }else {
                mAdapter.setNewData(trainPlanTemplateData.getTeam());
                setNoDataUI(binding.el, "", "", mAdapter.getData());
            }


        }catch (Exception e){
            // If any step above throws, the empty-state view is still updated from the adapter's
            // current data.
            setNoDataUI(binding.el, "", "", mAdapter.getData());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late network callbacks can detect the destroyed view and return early.
        binding = null;
    }

    private void getData() {

        // A single request returns both the personal and the team lists, so switching tabs only
        // re-reads local data.
        TrainTemplateRequest.getInstance().getShareList(_mActivity, new HttpCallBack() {
            @Override
            public void onFailure(int code, String errorMessage) {
                super.onFailure(code, errorMessage);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the list and empty state are redrawn
                // from whatever trainPlanTemplateData holds at that moment.
                setUI();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                if (binding == null) {
                    return;
                }

                // Replaces the whole data object, so both tab lists change together.
                trainPlanTemplateData = JsonUtils.object(response, TrainPlanTemplateData.class);

            }
        });
    }

    /**
     * 删除模板
     */
    private void delete(TrainPlanTemplate trainPlanTemplate) {

        // The selection is cleared before the request because removing a row shifts the positions
        // of the rows after it.
        mAdapter.setSelectPosition(-1);
        if(mAdapter.getFooterLayoutCount()>0){
            mAdapter.removeFooterView(footerView);
        }
        if (tvConfirm!=null){
            tvConfirm.setVisibility(View.GONE);
        }

        showProgressDialog();
        TrainTemplateRequest.getInstance().deleteTemplate(_mActivity, trainPlanTemplate.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the progress dialog on both outcomes, pairing with showProgressDialog
                // above.
                dialogDismiss();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                if (binding == null) {
                    return;
                }

                // The template is removed from the current tab's list with List.remove(Object),
                // which matches by equals; the other tab's list is left unchanged.
                if (binding.tlType.getCurrentTab()==0){
                    trainPlanTemplateData.getPersonal().remove(trainPlanTemplate);
                }else {
                    trainPlanTemplateData.getTeam().remove(trainPlanTemplate);
                }
                // Redraws the adapter from the trimmed list and shows the empty state if nothing
                // is left.
                setUI();

            }
        });
    }
}
