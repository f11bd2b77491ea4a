package com.tortelin.trainer.assistant.utils;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.train.training.TrainingActionEmojiAdapter;
import com.tortelin.trainer.assistant.adapter.train3.TrainingResultActionListAdapter;
import com.tortelin.trainer.assistant.adapter.v2.TrainingResultUnfinishActionListAdapter;
import com.tortelin.trainer.assistant.base.AppContext;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.courseTemplate.CourseTemplateStage;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.wallet.TrainerWalletExtractInfoVO;
import com.tortelin.trainer.assistant.enums.SexType;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.widget.CustomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 统一管理类
 */
public class UIHelper {

    /**
     * Holder idiom: the instance is built when create() first touches ClassHolder. Class
     * initialization runs once, so concurrent first calls still get the same instance.
     */
    private static class ClassHolder {
        private static final UIHelper instance = new UIHelper();
    }

    /**
     * Returns true on the first character from the set / \ : * ? " < > |, for example "a/b". An
     * empty name returns false, so callers must test for emptiness separately, and a null name
     * throws.
     */
    private boolean containsFoldNameInvalidChar(String name) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '/' || c == '\\' || c == ':' || c == '*' || c == '?'
                    || c == '"' || c == '<' || c == '>' || c == '|') {
                return true;
            }
        }
        return false;
    }

    public static UIHelper create() {
        return ClassHolder.instance;
    }

    /***
     * 检查微信是否安装
     * @return
     */
    private boolean isWXAppInstalled(Context mCtx) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mCtx, "YOUR_WECHAT_APP_ID");
        return wxapi.isWXAppInstalled();
    }


    /**
     * 底部从底部往上滑动的dialog
     * @param mCtx
     * @param rLayout
     * @return
     */
    public CustomDialog baseBottomDialog(final Context mCtx, int rLayout) {

        final CustomDialog mDialog = new CustomDialog(mCtx, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 得到加载view
        View layout = inflater.inflate(rLayout, null);
        // 加载布局
        mDialog.setContentView(layout);

        // 设置大小
        Window window = mDialog.getWindow();
        // 得到LayoutParams
        WindowManager.LayoutParams lp = window.getAttributes();
        // Uses the resources' display width. If that is not positive, it falls back to the default
        // display width, so the sheet spans the full screen width.
        int w = mCtx.getResources().getDisplayMetrics().widthPixels;

        if (w <= 0) {
            // 设置宽度
            lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        } else {
            // 设置宽度
            lp.width = w;
        }
        // 设置宽度
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimation);
        mDialog.setCanceledOnTouchOutside(true);
        // The MODEL null check comes first because contains is called on it. On models whose name
        // contains either constant, the dialog window's bottom UI menu is hidden before show().
        if (Build.MODEL != null && (Build.MODEL.contains(Constants.HIDDEN_MENU) || Build.MODEL.contains(Constants.HIDDEN_MENU_2))) {
            Utils.hideBottomUIMenu(mDialog.getWindow());
        }
        // The dialog is already showing when returned. Callers look up views and attach listeners
        // afterwards.
        mDialog.show();
        return mDialog;

    }

    /**
     * 基本信息的中间的dialog宽度为屏幕宽度的0.9
     * @param mCtx
     * @param rLayout
     * @return
     */
    public CustomDialog baseDialog(final Context mCtx, int rLayout) {

        // Centered dialog 0.9 of the default display width, truncated to int: 1080 px gives 972
        // px.
        final CustomDialog mDialog = new CustomDialog(mCtx, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 得到加载view
        View layout = inflater.inflate(rLayout, null);
        // 加载布局
        mDialog.setContentView(layout);

        // 设置大小
        Window window = mDialog.getWindow();
        // 得到LayoutParams
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置宽度
        lp.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth()*0.9F);
        // 设置宽度
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);
        if (Build.MODEL != null && (Build.MODEL.contains(Constants.HIDDEN_MENU) || Build.MODEL.contains(Constants.HIDDEN_MENU_2))) {
            Utils.hideBottomUIMenu(mDialog.getWindow());
        }
        mDialog.show();
        return mDialog;

    }

    /**
     * 中间的对话框，需要制定对话框的宽度
     * @param mCtx
     * @param rLayout
     * @return
     */
    public CustomDialog baseDialog2(final Context mCtx, int rLayout, int width) {
        // The width is in pixels. A value of 0 or less leaves the window width from R.style.dialog
        // unchanged, which is what callers passing 0 rely on.
        final CustomDialog mDialog = new CustomDialog(mCtx, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(rLayout, null);
        mDialog.setContentView(layout);

        // 设置大小
        Window window = mDialog.getWindow();
        // 得到LayoutParams
        if (width > 0) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
        }

        window.setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);
        if (Build.MODEL != null && (Build.MODEL.contains(Constants.HIDDEN_MENU) || Build.MODEL.contains(Constants.HIDDEN_MENU_2))) {
            Utils.hideBottomUIMenu(mDialog.getWindow());
        }
        mDialog.show();
        return mDialog;

    }

    /**
     * 用来创建自定义的dialog.
     * 创建的dialog出现的位置在屏幕的中间
     * @param mCtx   上下文
     * @param rLayout	创建dialog的layout布局
     * @param width  dialog的宽度
     * @return  返回创建的dialog
     */
    public CustomDialog baseDialog3(final Context mCtx, int rLayout, int width) {
        // The width is in dp and converted with dip2px, unlike baseDialog2, which takes pixels.
        // This variant also sets the slide animation.
        final CustomDialog mDialog = new CustomDialog(mCtx, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 得到加载view
        View layout = inflater.inflate(rLayout, null);
        // 加载布局
        mDialog.setContentView(layout);
        // 设置大小
        Window window = mDialog.getWindow();
        // 得到LayoutParams
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getWindowManager().getDefaultDisplay();
        // 设置宽度
        lp.width=DensityUtils.dip2px(mCtx, width);
        // 设置宽度
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimation);
        mDialog.setCanceledOnTouchOutside(true);
        if (Build.MODEL != null && (Build.MODEL.contains(Constants.HIDDEN_MENU) || Build.MODEL.contains(Constants.HIDDEN_MENU_2))) {
            Utils.hideBottomUIMenu(mDialog.getWindow());
        }
        mDialog.show();
        return mDialog;

    }

    /**
     * 用来创建自定义的dialog.
     * 创建出来的是屏幕中部的dialog
     * @param mCtx      上下文
     * @param rLayout   创建dialog的layout布局
     * @param width     创建dialog的宽度
     * @param cancelable  在dialog外部触摸时dialog是否能取消
     * true时，在dialog外部触摸时，dialog会自动取消
     * false时，在dialog外部触摸时，dialog不会自动取消
     * @return 返回创建出来的dialog
     */
    public CustomDialog baseDialog4(final Context mCtx, int rLayout, int width, boolean cancelable) {
        // Same as baseDialog3, except that no window animation is set and outside-touch cancelling
        // is up to the caller.
        final CustomDialog mDialog = new CustomDialog(mCtx, R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 得到加载view
        View layout = inflater.inflate(rLayout, null);
        // 加载布局
        mDialog.setContentView(layout);
        // 设置大小
        Window window = mDialog.getWindow();
        // 得到LayoutParams
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getWindowManager().getDefaultDisplay();
        // 设置宽度
        lp.width=DensityUtils.dip2px(mCtx, width);
        // 设置宽度
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // This flag governs only touches outside the dialog. Back-key cancelling is not changed
        // here.
        mDialog.setCanceledOnTouchOutside(cancelable);
        if (Build.MODEL != null && (Build.MODEL.contains(Constants.HIDDEN_MENU) || Build.MODEL.contains(Constants.HIDDEN_MENU_2))) {
            Utils.hideBottomUIMenu(mDialog.getWindow());
        }
        mDialog.show();
        return mDialog;

    }

    /**
     * 处理更换银行卡dialog
     *
     * @param mCtx
     */
    public void changeBankDialog(final Context mCtx, TrainerWalletExtractInfoVO extractInfoVO, final CallBack callBack) {
        // extractInfoVO must be non-null. A head office name "X" with last digits "1234" shows
        // "X(尾号1234)".
        Dialog dialog = UIHelper.create().baseBottomDialog(mCtx, R.layout.dialog_choose_bank);
        TextView tv_bank_name = (TextView) dialog.findViewById(R.id.tv_bank_name);//银行名
        ImageView iv_close = dialog.findViewById(R.id.iv_close);//关闭按钮
        //确认按钮
        Button btn_change = (Button) dialog.findViewById(R.id.btn_change);

        //银行尾号
        tv_bank_name.setText(extractInfoVO.getHeadOfficeName() + "(尾号" + extractInfoVO.getBankLastNo() + ")");

        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback always receives an empty string, and it runs before the sheet is
                // cancelled.
                callBack.finish("");
                dialog.cancel();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 创建一个popWindow
     *
     * @return
     */
    public PopupWindow createPopWindow(View view) {
        // The width is 150 dp measured with AppContext.mCtx, not the view's context. The last
        // constructor argument already makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(view,
                DensityUtils.dip2px(AppContext.mCtx, 150), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    /**
     * Same as createPopWindow, but matching the parent's width.
     */
    public PopupWindow createPopWindow2(View view) {
        PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    /**
     * Same as createPopWindow, but sized to its content; used for the emoji popups.
     */
    public PopupWindow createPopWindow3(View view) {
        PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        return popupWindow;
    }
    /**
     * 获取学员未完成动作的提示框
     *
     * @return
     */
    public CustomDialog getActionUnfinishedDialog(Context mCtx, List<CourseTemplateStage> mStageData, List<CourseReserveEvent> mActionData,
                                                  CallBack callBack) {
        // A width of 0 keeps the style's default width.
        CustomDialog mDialog = UIHelper.create().baseDialog2(mCtx, R.layout.dialog_action_unfinish, 0);
        RecyclerView rv = mDialog.findViewById(R.id.rv);
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);//确认按钮
        TextView tv_cancel = mDialog.findViewById(R.id.tv_cancel);//取消按钮
        TextView tvHint = mDialog.findViewById(R.id.tv_hint);
        View v_holder = mDialog.findViewById(R.id.v_holder);
        ImageView ivDelete = mDialog.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.cancel();
            }
        });
        TrainingResultActionListAdapter actionListAdapter = new TrainingResultActionListAdapter(mStageData, mActionData, false);

        rv.setLayoutManager(new LinearLayoutManager(mCtx));
        rv.setAdapter(actionListAdapter);
        //构建PopWindow
        final View mPopView = View.inflate(mCtx, R.layout.pop_emoji, null);
        final PopupWindow mNormalPopup = UIHelper.create().createPopWindow3(mPopView);
        List<TrainPlanAction> unfinishedActionData = new ArrayList<>();
        // Flattens the actions of every stage. A stage whose getTrainPlanActions() is null makes
        // addAll throw. With stages of 2 and 3 actions the count is 5, which is over 4, so the
        // list height is capped at 250 dp. With 4 or fewer actions the layout height is kept.
        for (int i = 0; i < mStageData.size(); i++) {
            unfinishedActionData.addAll(mStageData.get(i).getTrainPlanActions());
        }
        if (unfinishedActionData.size() > 4) {
            // This cast requires rv's parent in dialog_action_unfinish to be a ConstraintLayout.
            // The V2 layout uses a RelativeLayout instead.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rv.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(mCtx, 250);
            rv.setLayoutParams(layoutParams);
        }

        //随心反馈
        RecyclerView rv_emoji = mPopView.findViewById(R.id.rv_emoji);
        TrainingActionEmojiAdapter mPopAdapter = new TrainingActionEmojiAdapter(mActionData, false, 1);
        rv_emoji.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false));
        rv_emoji.setAdapter(mPopAdapter);

        mPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The dialog closes before the callback fires. Code 0 carries the chosen emoji
                // item, and code 1 from the confirm button carries null.
                mDialog.cancel();
                callBack.finish(0, mPopAdapter.getItem(i));
            }
        });


        mNormalPopup.setContentView(mPopView);
        mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
                callBack.finish(1, null);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative yOff lifts the popup above the cancel button instead of below it.
                // With a 120 px button and dip2px(80) at 240 px, yOff is -360.
                mNormalPopup.showAsDropDown(v, 0, -(tv_cancel.getHeight() + DensityUtils.dip2px(mCtx, 80)));
            }
        });


        return mDialog;
    }

    /**
     * 获取学员未完成动作的提示框
     *
     * @return
     */
    public CustomDialog getActionUnfinishedDialogV2(Context mCtx, List<CourseTemplateStage> mStageData, List<CourseReserveEvent> mActionData,
                                                    CallBack callBack) {
        // The V2 dialog is a bottom sheet, and its adapter receives the flattened action list
        // rather than the stage and event lists.
        CustomDialog mDialog = UIHelper.create().baseBottomDialog(mCtx, R.layout.dialog_action_unfinish_v2);
        RecyclerView rv = mDialog.findViewById(R.id.rv);
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);//确认按钮
        TextView tv_cancel = mDialog.findViewById(R.id.tv_cancel);//取消按钮
        ImageView ivDelete = mDialog.findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.cancel();
            }
        });
        List<TrainPlanAction> unfinishedActionData = new ArrayList<>();
        for (int i = 0; i < mStageData.size(); i++) {
            unfinishedActionData.addAll(mStageData.get(i).getTrainPlanActions());
        }
        TrainingResultUnfinishActionListAdapter actionListAdapter = new TrainingResultUnfinishActionListAdapter(unfinishedActionData);

        rv.setLayoutManager(new LinearLayoutManager(mCtx));
        // Adds 9 dp of spacing between list items.
        rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(mCtx, 9)));
        rv.setAdapter(actionListAdapter);
        //构建PopWindow
        final View mPopView = View.inflate(mCtx, R.layout.pop_emoji, null);
        final PopupWindow mNormalPopup = UIHelper.create().createPopWindow3(mPopView);
        // More than 4 unfinished actions caps the list at 300 dp. This cast requires rv's parent
        // in dialog_action_unfinish_v2 to be a RelativeLayout.
        if (unfinishedActionData.size() > 4) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(mCtx, 300);
            rv.setLayoutParams(layoutParams);
        }

        //随心反馈
        RecyclerView rv_emoji = mPopView.findViewById(R.id.rv_emoji);
        TrainingActionEmojiAdapter mPopAdapter = new TrainingActionEmojiAdapter(mActionData, false, 1);
        rv_emoji.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false));
        rv_emoji.setAdapter(mPopAdapter);

        mPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mDialog.cancel();
                callBack.finish(0, mPopAdapter.getItem(i));
            }
        });


        mNormalPopup.setContentView(mPopView);
        mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
                callBack.finish(1, null);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNormalPopup.showAsDropDown(v, 0, -(tv_cancel.getHeight() + DensityUtils.dip2px(mCtx, 80)));
            }
        });


        return mDialog;
    }

    /**
     * 在训练页面创建附加项时的对话框
     *
     * @param mCtx
     * @return
     */
    public CustomDialog getAddChangeDialog(Context mCtx, String content, String unit, CallBack callBack) {
        // A width of 0 keeps the style's default width. The content is set unconditionally.
        CustomDialog mDialog = UIHelper.create().baseDialog2(mCtx, R.layout.dialog_add_train_programme_change, 0);
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);//确认按钮
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);//取消按钮
        EditText edt_content = mDialog.findViewById(R.id.edt_content);//名称
        EditText edt_unit = mDialog.findViewById(R.id.edt_unit);//单位
        edt_content.setText(content);
        // The unit is set only when non-empty, so the layout's hint stays visible otherwise.
        if (!TextUtils.isEmpty(unit)) {
            edt_unit.setText(unit);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is required. An empty unit is passed to the callback as "".
                if (TextUtils.isEmpty(edt_content.getText().toString())) {
                    ViewInject.toastError("请输入名称");
                    return;
                } else {
                    mDialog.cancel();
                    callBack.finish(edt_content.getText().toString(), edt_unit.getText().toString());
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });

        // Places the cursor after any prefilled text.
        edt_content.setSelection(edt_content.getText().toString().length());

        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread. The 50 ms delay lets the dialog window attach before the
        // keyboard is requested.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //设置可获得焦点
                Utils.showSoftInput(edt_content, mCtx);
            }
        }, 50);

        return mDialog;
    }

    /**
     * 获取添加分组的对话框
     *
     * @return
     */
    public CustomDialog getAddFoldDialog(Context mCtx, String title, String content, CallBack callBack) {
        // 321 dp is converted to pixels because baseDialog2 expects pixels.
        CustomDialog mDialog = UIHelper.create().baseDialog2(mCtx, R.layout.dialog_add_fold, DensityUtils.dip2px(mCtx, 321));
        TextView tv_title = mDialog.findViewById(R.id.tv_title);//标题
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);//确认按钮
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);//取消按钮
        EditText edt_content = mDialog.findViewById(R.id.edt_content);//名称


        // The title and content are set only when non-empty, so the layout's defaults remain.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            edt_content.setText(content);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is checked first, then invalid characters. The dialog is dismissed
                // before the callback, and a null callback is skipped.
                String foldName = edt_content.getText().toString();
                if (TextUtils.isEmpty(foldName)) {
                    ViewInject.toastError("请输入名称");
                } else if (containsFoldNameInvalidChar(foldName)) {
                    // This message lists the same characters that containsFoldNameInvalidChar
                    // rejects; change both together.
                    ViewInject.toastError("名称不支持特殊字符 / \\ : * ? \" < > |");
                } else {
                    mDialog.dismiss();
                    if (callBack != null) {
                        callBack.finish(foldName);
                    }
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        // After 100 ms the dialog window is attached, so focus and the keyboard can reach the edit
        // text.
        tvCancel.postDelayed(new Runnable() {
            @Override
            public void run() {
                edt_content.requestFocus();
                //设置可获得焦点
                KeyboardUtils.showSoftInput(edt_content);
            }
        }, 100);


        return mDialog;
    }

    /**
     * 第二版 ：
     * 获取添加自定义动作的对话框
     *
     * @return
     */
    public CustomDialog getAddNewActionDialogV2(Context mCtx, String content, CallBack callBack) {
        // 343 dp is converted to pixels for baseDialog2.
        CustomDialog mDialog = UIHelper.create().baseDialog2(mCtx, R.layout.v2_add_new_action_dialog, DensityUtils.dip2px(mCtx, 343));
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);//确认按钮
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);//取消按钮
        EditText edt = mDialog.findViewById(R.id.edt);//名称
        ImageView ivDelete = mDialog.findViewById(R.id.iv_delete);
        SegmentTabLayout tl_type = mDialog.findViewById(R.id.tl_type);
        // The length filter is installed before setText because filters also apply to text set in
        // code: prefilled content of 30 characters keeps only its first 25.
        edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        edt.setText(content);
        edt.setSelection(edt.getText().toString().length());
        // Tab index 0 is "按次" and 1 is "按时"; getCurrentTab() passes that index to the callback.
        String titles[] = {"按次", "按时"};
        tl_type.setTabData(titles);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edt.getText().toString())) {
                    ViewInject.toastError("请输入名称");
                } else {
                    mDialog.cancel();
                    // The name is passed along with the selected tab index.
                    callBack.finish(edt.getText().toString(), tl_type.getCurrentTab());
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
                // The cancel button reports finish(1) to the caller, while the close icon only
                // cancels without calling back. Callers can tell the two apart.
                callBack.finish(1);
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        // A 200 ms delay, for the same reason as in the other input dialogs: the window must be
        // attached first.
        edt.postDelayed(new Runnable() {
            @Override
            public void run() {
                edt.requestFocus();
                //设置可获得焦点
                KeyboardUtils.showSoftInput(edt);
            }
        }, 200);

        return mDialog;
    }

    /**
     * 获取添加学员的对话框
     *
     * @return
     */
    public CustomDialog getAddTraineeDialog(Context mCtx, CallBack callBack) {
        // 333 dp is converted to pixels for baseDialog2.
        CustomDialog mDialog = UIHelper.create().baseDialog2(mCtx, R.layout.team_add_member, DensityUtils.dip2px(mCtx, 333));
        TextView tvTitle = mDialog.findViewById(R.id.tv_title);//标题
        EditText edt_name = mDialog.findViewById(R.id.edt_name);//姓名
        EditText edt_phone = mDialog.findViewById(R.id.edt_phone);//电话号码
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);//确定按钮
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);//取消按钮
        AppCompatRadioButton rb_male = mDialog.findViewById(R.id.rb_male);
        AppCompatRadioButton rb_female = mDialog.findViewById(R.id.rb_female);
        RadioGroup rg_sex = mDialog.findViewById(R.id.rg_sex);

        tvTitle.setText("您可以快速创建\n填写这份问卷的新客户");
        // The hint shows a red asterisk before "姓名" to mark the field as required.
        edt_name.setHint(new SpanUtils()
                .append("*").setForegroundColor(mCtx.getResources().getColor(R.color.colorRed))
                .append("姓名").setForegroundColor(mCtx.getResources().getColor(R.color.colorFont2))
                .create());

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is required. The phone is optional: an empty phone is accepted, and a
                // non-empty one must be exactly 11 characters long. Only the length is checked, so
                // "1380013800" (10 characters) is rejected.
                if (TextUtils.isEmpty(edt_name.getText().toString())) {
                    ViewInject.toast(mCtx.getResources().getString(R.string.please_input_your_name));
                } else {
                    if (TextUtils.isEmpty(edt_phone.getText().toString())) {
                        mDialog.cancel();
                        if (callBack != null) {
                            // The sex is Male only when rb_male is checked, and Female otherwise,
                            // including when neither button is checked.
                            callBack.finish(edt_name.getText().toString(), edt_phone.getText().toString(), rb_male.isChecked() ? SexType.Male.value() : SexType.Female.value());
                        }
                    } else if (edt_phone.getText().toString().length() != 11) {
                        ViewInject.toast(mCtx.getResources().getString(R.string.please_input_phone_2));
                    } else {
                        mDialog.cancel();
                        if (callBack != null) {
                            callBack.finish(edt_name.getText().toString(), edt_phone.getText().toString(), rb_male.isChecked() ? SexType.Male.value() : SexType.Female.value());
                        }
                    }
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });


        return mDialog;
    }

}
