/*
 * Builds and shows the app's dialogs and popup windows through one shared instance returned by
 * create(). The base builders (baseBottomDialog, baseDialog and baseDialog2 to baseDialog4)
 * inflate a layout into a CustomDialog, size and place its window, hide the bottom menu on certain
 * device models, and show it. Nearly every other method calls one of them, looks up views by id,
 * fills them and wires click listeners; getItemDialog and itemDialog build plain AlertDialogs
 * instead. Results go back through CallBack overloads, and the hint dialogs mostly use finish("")
 * for confirm, finish(0) for cancel and finish(1) for a tap on the content. The timer dialogs keep
 * the caller's ChronographProgressMiniView in step with their own progress view, and the edit
 * dialog changes a static flag on TrainPlanCourseEditFragmentV2.
 */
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
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import com.tortelin.trainer.assistant.enums.ShareType;
import com.tortelin.trainer.assistant.frame.ui.KJActivityStack;
import com.tortelin.trainer.assistant.ui.PdfWebViewActivity;
import com.tortelin.trainer.assistant.ui.WebViewAgreementActivity;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import com.tortelin.trainer.assistant.ui.train.v2.TrainPlanCourseEditFragmentV2;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.annotation.Nullable;
import com.tortelin.trainer.assistant.frame.utils.FileUtils;
import com.tortelin.trainer.assistant.frame.widget.ClearEditText;
import com.tortelin.trainer.assistant.widget.WeightInputView;
import com.tortelin.trainer.assistant.widget.floatLib.util.DensityUtil;
import com.google.zxing.WriterException;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import com.tortelin.trainer.assistant.domain.trainProgramme.diet.DietAction;
import com.tortelin.trainer.assistant.events.train.RestTimeEvent;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.widget.ChronographProgressMiniView;
import com.tortelin.trainer.assistant.widget.QuantityModificationView;
import com.noober.background.drawable.DrawableCreator;
import org.greenrobot.eventbus.EventBus;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.adapter.action.ActionSetCustomTagAdapter;
import com.tortelin.trainer.assistant.db.dao.LocalTagDao;
import com.tortelin.trainer.assistant.domain.CertificateTask;
import com.tortelin.trainer.assistant.domain.LocalTag;
import com.tortelin.trainer.assistant.enums.TagType;
import com.tortelin.trainer.assistant.events.action.RefreshTagListEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.ui.FreeTrainerClubListActivity;
import com.tortelin.trainer.assistant.widget.BaseChronographProgressView;
import com.tortelin.trainer.assistant.widget.ChronographProgressViewV2;
import com.tortelin.trainer.assistant.widget.ProgressView;
import com.flyco.tablayout.listener.OnTabSelectListener;
import java.util.Date;
import ng.max.slideview.SlideView;
import com.tortelin.trainer.assistant.adapter.train.SetTrainProgrammeAdapter;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.train.GroupTraineeLight;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgramme;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.tortelin.trainer.assistant.widget.ImageTextView;
import com.tortelin.trainer.assistant.widget.WeightInputCustomView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

/**
 * @description : 统一管理类
 */
public class UIHelper {

    /**
     * Holds the single instance. The JVM initializes this nested class only when create() first
     * reads it, so the instance is built lazily and exactly once, and create() needs no locking.
     */
    private static class ClassHolder {
        private static final UIHelper instance = new UIHelper();
    }

    /**
     * Checks the name one character at a time and stops at the first of nine reserved characters:
     * slash, backslash, colon, asterisk, question mark, double quote, less-than, greater-than and
     * vertical bar. For example "Legs/Back" returns true at index 4. An empty string never enters
     * the loop and returns false. The only caller checks for emptiness first, so a null name never
     * reaches this method.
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

    /**
     * Returns the holder's instance, so every caller shares one UIHelper. The class has no fields,
     * so sharing it carries no state from one dialog to the next.
     */
    public static UIHelper create() {
        return ClassHolder.instance;
    }

    /***
     * 检查微信是否安装
     * @return
     */
    private boolean isWXAppInstalled(Context mCtx) {
        // Creates a new WeChat API object for the given context on every call and asks whether the
        // WeChat app is present. getFreeTrainerDialog uses the answer to choose between launching
        // the mini program and showing a QR-code dialog.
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

        // Builds a full-width dialog anchored to the bottom of the screen that slides in with
        // dialogAnimation; touching outside cancels it. It is shown before it returns, so callers
        // get a visible dialog and can look up its views at once; the layout decides the height.
        final CustomDialog mDialog = new CustomDialog(mCtx, R.style.dialog);
        // The layout is inflated with no parent, so the layout_* attributes on its root are not
        // applied from a parent. The window attributes set below decide the dialog's width.
        LayoutInflater inflater = (LayoutInflater) mCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 得到加载view
        View layout = inflater.inflate(rLayout, null);
        // 加载布局
        mDialog.setContentView(layout);

        // 设置大小
        Window window = mDialog.getWindow();
        // 得到LayoutParams
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width comes from the resource display metrics. If they report 0 or less, the default
        // display's width is used instead, so lp.width is set to a measured pixel width in either
        // case rather than a MATCH_PARENT or WRAP_CONTENT flag.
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
        // Bottom gravity together with the full width makes the dialog span the bottom edge of the
        // screen.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimation);
        mDialog.setCanceledOnTouchOutside(true);
        // Build.MODEL is checked against two model substrings from Constants, and
        // Utils.hideBottomUIMenu is applied to the dialog window only on matching devices. Every
        // base builder repeats this check, so changing those constants affects all dialogs built
        // here.
        if (Build.MODEL != null && (Build.MODEL.contains(Constants.HIDDEN_MENU) || Build.MODEL.contains(Constants.HIDDEN_MENU_2))) {
            Utils.hideBottomUIMenu(mDialog.getWindow());
        }
        // The dialog is shown here, so any window setting a caller makes afterwards is applied to
        // a window that is already visible.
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

        // Centred dialog sized to 90% of the default display's width. For example a 1080-pixel
        // display gives (int)(1080 × 0.9) = 972 pixels, and the cast drops any fraction. Unlike
        // the bottom variant it sets no window animation.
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
        // Centred dialog whose width is given in pixels, so callers convert dp with
        // DensityUtils.dip2px before passing it. A width of 0 or less leaves the window attributes
        // unchanged, so the theme and the layout decide the width; several callers pass 0 for
        // exactly that.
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
        // Unlike baseDialog2, this takes the width in dp and converts it here with
        // DensityUtils.dip2px, so passing a pixel value would convert it a second time. It also
        // uses the slide animation that baseBottomDialog uses.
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
        // Same as baseDialog3, with the width in dp, but it sets no window animation and lets the
        // caller decide whether an outside touch cancels. getProgressDialog uses it with 100 dp
        // and its own cancelable flag.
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
        // When cancelable is false, an outside touch leaves the dialog open. This call does not
        // change how the back key behaves.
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
        // Shows the bottom sheet but does not return it, so callers cannot close it themselves.
        // Apart from an outside touch or the back key, only the two controls wired below close it.
        Dialog dialog = UIHelper.create().baseBottomDialog(mCtx, R.layout.dialog_choose_bank);
        // Filled below with the head office name and the card's last digits. For example a head
        // office X with last number 1234 reads "X(尾号1234)".
        TextView tv_bank_name = (TextView) dialog.findViewById(R.id.tv_bank_name);//银行名
        ImageView iv_close = dialog.findViewById(R.id.iv_close);//关闭按钮
        //确认按钮
        Button btn_change = (Button) dialog.findViewById(R.id.btn_change);

        //银行尾号
        tv_bank_name.setText(extractInfoVO.getHeadOfficeName() + "(尾号" + extractInfoVO.getBankLastNo() + ")");

        // Confirm reports finish("") and then cancels the sheet. The caller decides what changing
        // the card involves.
        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Popup 150 dp wide and as tall as its content. The dp value is converted with
        // AppContext.mCtx, not with a context from the caller. The true fourth argument makes it
        // focusable from the start, and the setters below enable outside-touch dismissal.
        PopupWindow popupWindow = new PopupWindow(view,
                DensityUtils.dip2px(AppContext.mCtx, 150), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // An empty BitmapDrawable is set as the background because, on older Android versions, a
        // PopupWindow closes on outside touches and the back key only when it has a background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    /**
     * Same setup as createPopWindow, but the popup spans the full width of the window it is shown
     * in.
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
     * Same setup again, with the popup sized to its content in both directions. The
     * unfinished-action dialogs use it for their emoji feedback popup.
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
        // Centred dialog at the layout's own width (width 0) that lists the unfinished actions by
        // stage. Its cancel button opens an emoji feedback popup instead of closing the dialog. It
        // reports finish(0, emoji item) after a feedback choice and finish(1, null) after confirm;
        // the delete icon closes it without a report.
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
        // The adapter receives both the stage list and the reserve events. The false flag is
        // passed to the adapter unchanged, and its meaning lies there.
        TrainingResultActionListAdapter actionListAdapter = new TrainingResultActionListAdapter(mStageData, mActionData, false);

        rv.setLayoutManager(new LinearLayoutManager(mCtx));
        rv.setAdapter(actionListAdapter);
        //构建PopWindow
        final View mPopView = View.inflate(mCtx, R.layout.pop_emoji, null);
        // The popup is built once per dialog and shown again each time cancel is pressed.
        final PopupWindow mNormalPopup = UIHelper.create().createPopWindow3(mPopView);
        // Merges the actions of every stage into one list only to count them. Each stage must
        // return a non-null list from getTrainPlanActions, or addAll throws.
        List<TrainPlanAction> unfinishedActionData = new ArrayList<>();
        for (int i = 0; i < mStageData.size(); i++) {
            unfinishedActionData.addAll(mStageData.get(i).getTrainPlanActions());
        }
        // With more than four actions the list is capped at 250 dp and scrolls inside the dialog.
        // For example stages with 3 and 2 actions give 5 and trigger the cap, while exactly 4 keep
        // the layout height. The cast requires the RecyclerView's parent in dialog_action_unfinish
        // to be a ConstraintLayout.
        if (unfinishedActionData.size() > 4) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rv.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(mCtx, 250);
            rv.setLayoutParams(layoutParams);
        }

        //随心反馈
        RecyclerView rv_emoji = mPopView.findViewById(R.id.rv_emoji);
        // The emoji adapter is filled from the same reserve-event list, and the false flag and the
        // 1 are passed to it as they are.
        TrainingActionEmojiAdapter mPopAdapter = new TrainingActionEmojiAdapter(mActionData, false, 1);
        rv_emoji.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.HORIZONTAL, false));
        rv_emoji.setAdapter(mPopAdapter);

        // Choosing an emoji cancels the dialog and reports finish(0, item) with the tapped adapter
        // item. The popup is not dismissed explicitly here.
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


        // Confirm cancels the dialog and reports finish(1, null), so callers must accept a null
        // second argument.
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
                // Shows the popup above the cancel button. A drop-down normally opens below its
                // anchor, so the negative y offset lifts it by the button's height plus 80 dp. For
                // example a 120-pixel button on a density-3 screen, where 80 dp is 240 pixels,
                // gives an offset of -360.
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
        // Bottom-sheet version of getActionUnfinishedDialog with the same callback codes:
        // finish(0, emoji item) for feedback and finish(1, null) for confirm. It gives its adapter
        // the merged action list, spaces the rows 9 dp apart and caps the list at 300 dp.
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
        // Here the merged list is what the adapter shows, so rows appear in stage order without
        // grouping.
        List<TrainPlanAction> unfinishedActionData = new ArrayList<>();
        for (int i = 0; i < mStageData.size(); i++) {
            unfinishedActionData.addAll(mStageData.get(i).getTrainPlanActions());
        }
        TrainingResultUnfinishActionListAdapter actionListAdapter = new TrainingResultUnfinishActionListAdapter(unfinishedActionData);

        rv.setLayoutManager(new LinearLayoutManager(mCtx));
        rv.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils.dip2px(mCtx, 9)));
        rv.setAdapter(actionListAdapter);
        //构建PopWindow
        final View mPopView = View.inflate(mCtx, R.layout.pop_emoji, null);
        final PopupWindow mNormalPopup = UIHelper.create().createPopWindow3(mPopView);
        // More than four rows cap the list at 300 dp. The cast requires the list's parent in
        // dialog_action_unfinish_v2 to be a RelativeLayout.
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
                // Uses the same upward offset as the first version: the button height plus 80 dp,
                // negated so that the popup opens above the button.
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
        // Dialog for naming an add-on item and giving it an optional unit. Confirm needs a
        // non-empty name and otherwise shows a toast and keeps the dialog open. On success it
        // reports finish(name, unit), and the unit can be an empty string.
        CustomDialog mDialog = UIHelper.create().baseDialog2(mCtx, R.layout.dialog_add_train_programme_change, 0);
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);//确认按钮
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);//取消按钮
        EditText edt_content = mDialog.findViewById(R.id.edt_content);//名称
        EditText edt_unit = mDialog.findViewById(R.id.edt_unit);//单位
        edt_content.setText(content);
        // A null or empty unit leaves the layout's own text or hint in place.
        if (!TextUtils.isEmpty(unit)) {
            edt_unit.setText(unit);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is checked. A name made only of spaces passes, because
                // TextUtils.isEmpty does not trim.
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

        // Moves the cursor after the prefilled name, so typing adds to the end instead of the
        // start.
        edt_content.setSelection(edt_content.getText().toString().length());

        // new Handler() binds to the calling thread's Looper, so this method must run on the main
        // thread. The keyboard is requested 50 ms later, once the dialog window has been attached.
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
        // 321 dp dialog for entering a group name. Confirm rejects an empty name and any name
        // containing one of the nine reserved characters, showing a toast and keeping the dialog
        // open. A valid name closes the dialog and is reported with finish(name) when a callback
        // is given.
        CustomDialog mDialog = UIHelper.create().baseDialog2(mCtx, R.layout.dialog_add_fold, DensityUtils.dip2px(mCtx, 321));
        TextView tv_title = mDialog.findViewById(R.id.tv_title);//标题
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);//确认按钮
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);//取消按钮
        EditText edt_content = mDialog.findViewById(R.id.edt_content);//名称


        // A null or empty title or content leaves the layout's defaults.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            edt_content.setText(content);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String foldName = edt_content.getText().toString();
                if (TextUtils.isEmpty(foldName)) {
                    ViewInject.toastError("请输入名称");
                } else if (containsFoldNameInvalidChar(foldName)) {
                    ViewInject.toastError("名称不支持特殊字符 / \\ : * ? \" < > |");
                } else {
                    // This handler and the cancel button use dismiss() rather than cancel(), so an
                    // OnCancelListener on this dialog does not fire.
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

        // Posted through the cancel view so it runs on the UI thread 100 ms later. Focus is
        // requested first so that the keyboard opens for the name field.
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
        // 343 dp dialog for naming a custom action and choosing whether it is counted by
        // repetitions (tab 0, "按次") or by time (tab 1, "按时"). It reports finish(name, tabIndex) on
        // confirm and finish(1) on cancel; the delete icon closes it without a report.
        CustomDialog mDialog = UIHelper.create().baseDialog2(mCtx, R.layout.v2_add_new_action_dialog, DensityUtils.dip2px(mCtx, 343));
        TextView tvConfirm = mDialog.findViewById(R.id.tv_confirm);//确认按钮
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);//取消按钮
        EditText edt = mDialog.findViewById(R.id.edt);//名称
        ImageView ivDelete = mDialog.findViewById(R.id.iv_delete);
        SegmentTabLayout tl_type = mDialog.findViewById(R.id.tl_type);
        // Names are limited to 25 characters. The filter is set before the text, so setText
        // applies it and a longer prefilled name is cut to 25 characters.
        edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        edt.setText(content);
        edt.setSelection(edt.getText().toString().length());
        // The order of the tab titles fixes the index passed to the callback: 0 for the first, 1
        // for the second.
        String titles[] = {"按次", "按时"};
        tl_type.setTabData(titles);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edt.getText().toString())) {
                    ViewInject.toastError("请输入名称");
                } else {
                    mDialog.cancel();
                    callBack.finish(edt.getText().toString(), tl_type.getCurrentTab());
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
                callBack.finish(1);
            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        // 200 ms later the field takes focus and the keyboard opens. The Runnable is posted
        // through the EditText, so no separate Handler is needed.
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
        // 333 dp dialog for quickly creating a client with a name, an optional phone number and a
        // sex. The name hint is a red asterisk followed by the label, marking the field as
        // required.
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
        edt_name.setHint(new SpanUtils()
                .append("*").setForegroundColor(mCtx.getResources().getColor(R.color.colorRed))
                .append("姓名").setForegroundColor(mCtx.getResources().getColor(R.color.colorFont2))
                .create());

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is required. The phone must be empty or exactly 11 characters long:
                // both "" and an 11-character number close the dialog, while 10 or 12 characters
                // show a toast and keep it open. Sex is Male when rb_male is checked and Female
                // otherwise, including when neither button is checked. The callback is optional.
                if (TextUtils.isEmpty(edt_name.getText().toString())) {
                    ViewInject.toast(mCtx.getResources().getString(R.string.please_input_your_name));
                } else {
                    if (TextUtils.isEmpty(edt_phone.getText().toString())) {
                        mDialog.cancel();
                        if (callBack != null) {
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


    /**
     * Bottom sheet whose confirm button cancels it and reports finish(""). The close icon cancels
     * it without a report.
     */
    public CustomDialog getAgreeDialog(Context context, CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(context, R.layout.dialog_hint_5);

        Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * Consent dialog whose text contains two tappable links. One opens a PDF viewer and the other
     * a web page, each from the activity on top of KJActivityStack. Agreeing reports finish("").
     */
    public CustomDialog getAgreementDialog(Context context, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_agreement_hint, 0);

        TextView tvHint = dialog.findViewById(R.id.tv_hint);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        SpanUtils spanUtils = new SpanUtils().append("在使用我们的服务之前，请您务必审慎阅读、充分理解")
                .append("《用户协议》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        PdfWebViewActivity.getNewInstance(KJActivityStack.create().topActivity(), "服务协议", "https://files.company.example/AppUpdate/service-terms.pdf");
                    }
                })
                .append("和").append("《隐私政策》").setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewAgreementActivity.getNewInstance(KJActivityStack.create().topActivity(), "隐私协议", "https://www.company.example/privacyAgreement");
                    }
                }).append("的各个条款，如您已详细阅读并同意，请点击“同意”开始使用我们的服务");
        tvHint.setText(spanUtils.create());
        // LinkMovementMethod makes the ClickableSpan parts respond to taps. Without it the links
        // would be displayed but would do nothing.
        tvHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Declining closes every activity held by KJActivityStack and reports nothing to
                // the callback.
                KJActivityStack.create().finishAllActivity();
            }
        });
        return dialog;
    }

    /**
     * Overload with no callback. The full overload checks for null before it reports anything.
     */
    public CustomDialog getAiLimitDialog(Context context) {
        return getAiLimitDialog(context, null);
    }

    /**
     * 364 dp dialog that shows the caller's hint. Cancel reports finish(0) and confirm reports
     * finish("").
     */
    public CustomDialog getBirthdayDialog(Context context, String hint, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_birthday, DensityUtils.dip2px(context, 364.0f));

        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvHint = dialog.findViewById(R.id.tv);
        tvHint.setText(hint);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        return dialog;
    }

    /**
     * Chart dialog 400 dp wide on tablets and 360 dp on other devices, as decided by
     * QMUIDeviceHelper.isTablet. No buttons are wired here, so an outside touch or the back key
     * closes it.
     */
    public CustomDialog getBodyFatRate(Context context, String content) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_body_fate_rate_chart, DensityUtils.dip2px(context, QMUIDeviceHelper.isTablet(context) ? 400 : 360));

        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvContent.setText(content);
        return dialog;
    }

    /**
     * Radio dialog for the reason a session was cancelled. The chosen text is kept in a
     * one-element array so the listener can change it. It starts as the first reason, so
     * confirming without touching the group reports "客户有其他安排".
     */
    public CustomDialog getCancelReason(Context context, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_cancel_reason, 0);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        RadioGroup rgReason = dialog.findViewById(R.id.rg_reason);
        AppCompatRadioButton rbReason1 = dialog.findViewById(R.id.rb_reason_1);
        AppCompatRadioButton rbReason2 = dialog.findViewById(R.id.rb_reason_2);
        AppCompatRadioButton rbReason3 = dialog.findViewById(R.id.rb_reason_3);
        AppCompatRadioButton rbReason4 = dialog.findViewById(R.id.rb_reason_4);
        Utils.setRadioColor(context, rbReason1);
        Utils.setRadioColor(context, rbReason2);
        Utils.setRadioColor(context, rbReason3);
        Utils.setRadioColor(context, rbReason4);
        String[] reason = {"客户有其他安排"};
        rgReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Maps each of the four radio ids to its fixed reason text. Any other id keeps the
                // previous text.
                switch (checkedId) {
                    case R.id.rb_reason_1:
                        reason[0] = "客户有其他安排";
                        break;
                    case R.id.rb_reason_2:
                        reason[0] = "客户未到场";
                        break;
                    case R.id.rb_reason_3:
                        reason[0] = "教练有其他安排";
                        break;
                    case R.id.rb_reason_4:
                        reason[0] = "其他";
                        break;
                    default:
                        break;
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports the most recently selected reason text; cancel closes the dialog
                // without a report.
                dialog.cancel();
                callBack.finish(reason[0]);
            }
        });
        return dialog;
    }

    /**
     * Centred dialog at its layout's own width. The delete icon cancels it.
     */
    public CustomDialog getChangeActionDataDialog(Context context, Integer groups, String time, Double weight,
                                                  String weightType, Integer totalWeight, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_change_action_data, 0);
        EditText edtNum = dialog.findViewById(R.id.edt_num);
        TextView tvSecs = dialog.findViewById(R.id.tv_secs);
        TextView tvMin = dialog.findViewById(R.id.tv_min);
        TextView tvNum = dialog.findViewById(R.id.tv_num);
        EditText edtWeight = dialog.findViewById(R.id.edt_weight);
        TextView tvKg = dialog.findViewById(R.id.tv_kg);
        TextView tvLbs = dialog.findViewById(R.id.tv_lbs);
        TextView tvLevel = dialog.findViewById(R.id.tv_level);
        EditText edtRestTime = dialog.findViewById(R.id.edt_rest_time);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        ImageView ivDelete = dialog.findViewById(R.id.iv_delete);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return dialog;
    }

    /**
     * Dialog for editing weight, body fat rate and muscle, each with an increase/decrease toggle.
     * The values are shown as magnitudes, the direction comes from the boolean flags, and confirm
     * reports both through callBack.programmeData.
     */
    public CustomDialog getChangeProgrammeDataDialog(Context mCtx, int index, Double weight, boolean weightIsIncrease,
                                                     Double bodyFate, boolean fateIsIncrease,
                                                     Double bodyMuscle, boolean muscleIsIncrease, CallBack callBack) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_change_programme_data, 0);
        EditText edtWeight = dialog.findViewById(R.id.edt_weight);
        TextView tvWeightIncrease = dialog.findViewById(R.id.tv_weight_increase);
        TextView tvWeightDecrease = dialog.findViewById(R.id.tv_weight_decrease);
        EditText edtFatRate = dialog.findViewById(R.id.edt_fat_rate);
        TextView tvFatRateIncrease = dialog.findViewById(R.id.tv_fat_rate_increase);
        TextView tvFatRateDecrease = dialog.findViewById(R.id.tv_fat_rate_decrease);
        EditText edtMuscle = dialog.findViewById(R.id.edt_muscle);
        TextView tvMuscleIncrease = dialog.findViewById(R.id.tv_muscle_increase);
        TextView tvMuscleDecrease = dialog.findViewById(R.id.tv_muscle_decrease);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        ImageView ivDelete = dialog.findViewById(R.id.iv_delete);

        // Math.abs shows only the magnitude, so a weight of -2.5 appears as 2.5. A null value
        // leaves its field empty. The cursor is placed after each prefilled value.
        if (weight != null) {
            edtWeight.setText("" + Math.abs(weight));
            edtWeight.setSelection(edtWeight.getText().toString().length());
        }
        if (bodyFate != null) {
            edtFatRate.setText("" + Math.abs(bodyFate));
            edtFatRate.setSelection(edtFatRate.getText().toString().length());
        }
        if (bodyMuscle != null) {
            edtMuscle.setText("" + Math.abs(bodyMuscle));
            edtMuscle.setSelection(edtMuscle.getText().toString().length());
        }
        // index chooses which field takes focus: 0 for weight, 1 for body fat rate, and any other
        // value for muscle.
        if (index == 0) {
            edtWeight.requestFocus();
        } else if (index == 1) {
            edtFatRate.requestFocus();
        } else {
            edtMuscle.requestFocus();
        }
        // Each pair starts with only the side that matches its flag highlighted in blue. The other
        // side keeps the layout's style until a click swaps them.
        if (weightIsIncrease) {
            tvWeightIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
            tvWeightIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
        } else {
            tvWeightDecrease.setBackgroundResource(R.drawable.shape_blue_border_2);
            tvWeightDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
        }
        if (fateIsIncrease) {
            tvFatRateIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
            tvFatRateIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
        } else {
            tvFatRateDecrease.setBackgroundResource(R.drawable.shape_blue_border_2);
            tvFatRateDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
        }
        if (muscleIsIncrease) {
            tvMuscleIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
            tvMuscleIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
        } else {
            tvMuscleDecrease.setBackgroundResource(R.drawable.shape_blue_border_2);
            tvMuscleDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
        }
        // One-element arrays so the click listeners can update the chosen direction
        boolean[] weightIncreaseFlag = {weightIsIncrease};
        boolean[] bodyFatIncreaseArr = {fateIsIncrease};
        boolean[] muscleIncreaseArr = {muscleIsIncrease};
        // Each toggle click sets its flag and restyles both buttons of its pair, so after any
        // click exactly one side has the blue border and colour.
        tvWeightIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weightIncreaseFlag[0] = true;
                tvWeightIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvWeightIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
                tvWeightDecrease.setBackgroundResource(R.drawable.shape_grey_border_4);
                tvWeightDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorFont1));
            }
        });
        tvWeightDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                weightIncreaseFlag[0] = false;
                tvWeightIncrease.setBackgroundResource(R.drawable.shape_grey_border_4);
                tvWeightIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorFont1));
                tvWeightDecrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvWeightDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
            }
        });
        tvFatRateIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bodyFatIncreaseArr[0] = true;
                tvFatRateIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvFatRateIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
                tvFatRateDecrease.setBackgroundResource(R.drawable.shape_grey_border_4);
                tvFatRateDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorFont1));
            }
        });
        tvFatRateDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bodyFatIncreaseArr[0] = false;
                tvFatRateIncrease.setBackgroundResource(R.drawable.shape_grey_border_4);
                tvFatRateIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorFont1));
                tvFatRateDecrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvFatRateDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
            }
        });
        tvMuscleIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                muscleIncreaseArr[0] = true;
                tvMuscleIncrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvMuscleIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
                tvMuscleDecrease.setBackgroundResource(R.drawable.shape_grey_border_4);
                tvMuscleDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorFont1));
            }
        });
        tvMuscleDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                muscleIncreaseArr[0] = false;
                tvMuscleIncrease.setBackgroundResource(R.drawable.shape_grey_border_4);
                tvMuscleIncrease.setTextColor(mCtx.getResources().getColor(R.color.colorFont1));
                tvMuscleDecrease.setBackgroundResource(R.drawable.shape_blue_border_2);
                tvMuscleDecrease.setTextColor(mCtx.getResources().getColor(R.color.colorBlue));
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard using the tapped view before cancelling the dialog.
                KeyboardUtils.hideSoftInput(view);
                dialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(view);
                try {
                    // Empty fields become null, and non-empty text must parse as a double. For
                    // example "70.5", "" and "20" give 70.5, null and 20.0. "7..5" throws
                    // NumberFormatException, which shows a toast and keeps the dialog open because
                    // cancel() runs only after the callback.
                    Double weight = !TextUtils.isEmpty(edtWeight.getText().toString()) ? Double.valueOf(Double.parseDouble(edtWeight.getText().toString())) : null;
                    Double bodyFate = !TextUtils.isEmpty(edtFatRate.getText().toString()) ? Double.valueOf(Double.parseDouble(edtFatRate.getText().toString())) : null;
                    Double bodyMuscle = !TextUtils.isEmpty(edtMuscle.getText().toString()) ? Double.valueOf(Double.parseDouble(edtMuscle.getText().toString())) : null;
                    // Values are reported as positive magnitudes with separate direction flags.
                    // The flags hold the last toggle state of each pair, or the initial state when
                    // that pair was never clicked.
                    callBack.programmeData(weight, weightIncreaseFlag[0], bodyFate, bodyFatIncreaseArr[0], bodyMuscle, muscleIncreaseArr[0]);
                    dialog.cancel();
                } catch (Exception e) {
                    ViewInject.toastError("请输入正确数值");
                }

            }
        });
        return dialog;
    }

    /**
     * Bottom sheet that reports finish(0) for the camera row and finish(1) for the album row. The
     * dialog is not returned, and the cancel button only closes it.
     */
    public void getChoosePhotoDialog(Context context, CallBack callBack) {
        Dialog dialog = baseBottomDialog(context, R.layout.dialog_choose_photo);
        RelativeLayout rlCamera = dialog.findViewById(R.id.rl_camera);
        RelativeLayout rlAlbum = dialog.findViewById(R.id.rl_album);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        rlCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);
            }
        });

        rlAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(1);
            }
        });
    }

    /**
     * 378 dp dialog for naming a category and, when isShare is true, choosing its sharing scope.
     * When isParam is true the title changes to the edit wording. Confirm closes the dialog and
     * reports callBack.classification(type, text) without checking for an empty name.
     */
    public CustomDialog getClassificationDialog(Context mCtx, String content, int shareType, boolean isShare, boolean isParam, CallBack callBack) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_input_classification, DensityUtils.dip2px(mCtx, 378.0f));

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        LinearLayout llShare = dialog.findViewById(R.id.ll_share);
        EditText edtContent = dialog.findViewById(R.id.edt_content);
        AppCompatRadioButton rbNoShare = dialog.findViewById(R.id.rb_no_share);
        AppCompatRadioButton rbTeamShare = dialog.findViewById(R.id.rb_team_share);
        // The club button is cast to AppCompatRadioButton but stored as a RadioButton. Only
        // isChecked and setChecked are used on it.
        RadioButton rbClubShare = (AppCompatRadioButton) dialog.findViewById(R.id.rb_club_share);
        RadioGroup rgShare = dialog.findViewById(R.id.rg_share);
        if (isParam) {
            tvTitle.setText("编辑分类");
        }

        edtContent.setText(content);

        if (!isShare) {
            llShare.setVisibility(View.GONE);
        } else {
            // Any shareType other than the no-share and team values checks the club button, so an
            // unknown value is shown as club sharing.
            if (shareType == ShareType.NO_SHARE.value()) {
                rbNoShare.setChecked(true);
            } else if (shareType == ShareType.TEAM_SHARE.value()) {
                rbTeamShare.setChecked(true);
            } else {
                rbClubShare.setChecked(true);
            }
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // The type is read from the buttons in order: no-share, then team, otherwise club.
                // So when the share row is hidden and no button is checked, the report is
                // CLUB_SHARE unless the layout itself checks a button.
                int type;
                if (rbNoShare.isChecked()) {
                    type = ShareType.NO_SHARE.value();
                } else if (rbTeamShare.isChecked()) {
                    type = ShareType.TEAM_SHARE.value();
                } else {
                    type = ShareType.CLUB_SHARE.value();
                }
                callBack.classification(type, edtContent.getText().toString());
            }
        });

        edtContent.setSelection(edtContent.getText().toString().length());
        // Shows the keyboard 50 ms later on the calling thread's Looper, which must belong to the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Utils.showSoftInput(edtContent, mCtx);
            }
        }, 50L);
        return dialog;
    }

    /**
     * Bottom sheet for any layout that contains tv_cancel and tv_confirm; if either is missing,
     * findViewById returns null and setting its listener throws. Confirm reports finish("") and
     * cancel reports finish(1), not the 0 the hint dialogs use.
     */
    public CustomDialog getCommonDialog(Context context, int layoutId, CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(context, layoutId);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(1);
            }
        });
        return dialog;
    }

    /**
     * Centred hint whose content is built from the caller's SpanUtils. Cancel reports finish(0)
     * and confirm reports finish("").
     */
    public CustomDialog getComprehensiveDialog(Context context, SpanUtils spanUtils, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_comprehensive_hint, 0);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvContent.setText(spanUtils.create());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        return dialog;
    }

    /**
     * 321 dp dialog with text to copy. Confirm dismisses it, copies the shown text with Utils.copy
     * and opens the WeChat app package so the text can be pasted there; cancel only dismisses.
     */
    public CustomDialog getContactWxDialog(Context mCtx) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_contact_wx, DensityUtils.dip2px(mCtx, 321.0F));
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView edt_content = dialog.findViewById(R.id.edt_content);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //复制内容后打开微信
                Utils.copy(edt_content.getText().toString());
                Utils.openApp(mCtx, "com.tencent.mm");
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Notice at its layout's own width; only the delete icon is wired, and it cancels the dialog.
     */
    public CustomDialog getCustomerServiceDialog(Context context) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_customer_service, 0);
        dialog.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 输入框弹框
     */
    public CustomDialog getDialogInput(Context context, String title, CallBack callBack) {
        // 343 dp text input. Confirm needs non-empty text and reports finish(text); otherwise it
        // shows a toast and keeps the dialog open. Cancel and the delete icon close it without a
        // report.
        CustomDialog dialog = baseDialog2(context, R.layout.v2_dialog_input, DensityUtils.dip2px(context, 343.0F));
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView tv_hint = dialog.findViewById(R.id.tv_hint);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        EditText edt = dialog.findViewById(R.id.edt);
        if (!TextUtils.isEmpty(title)) {
            tv_hint.setText(title);
        }
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edt.getText().toString())) {
                    ViewInject.toastError("请输入内容");
                } else {
                    dialog.cancel();
                    callBack.finish(edt.getText().toString());
                }
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * Tells the user that another app must be installed and offers a download page in the browser.
     * When an exception is passed, its message chooses the wording: a message containing
     * "Permission Denial" but not "android.content.ActivityNotFoundException" switches to a
     * generic title and an update request. A null exception or any other message keeps the install
     * wording.
     */
    public void getDownloadTortelinStudioDialog(Activity aty, Exception e) {
        String title = "请先安装【TortelinStudio】APP";
        String content = "您的团队已同时集成「教练派」和「菠菜健身」,查看菠菜详情需先安装【TortelinStudio】App。";
        if (e != null) {
            if (!e.getMessage().contains("android.content.ActivityNotFoundException")) {
                if (e.getMessage().contains("Permission Denial")) {
                    title = "提示";
                    content = "请下载最新版BocaiStudio";
                }
            }
        }
        // Calling getHintDialog2 with a null cancel text hides the cancel button, so confirm is
        // the only action. It runs the base finish handling and then opens the download page in
        // the browser.
        getHintDialog2(aty, title, content, "立即下载", new CallBack() {
            @Override
            public void finish(String result) {
                super.finish(result);
                Utils.openBrowser(aty, "https://downloads.example/studio");
            }
        });
    }

    public void getDownloadTortelinTrainerDialog(Activity aty, Exception e) {
        String title = "请先安装【菠菜教练】APP";
        String content = "您的团队已同时集成「教练派」和「菠菜健身」,查看菠菜详情需先安装菠菜教练App。";
        // This uses the same message check as getDownloadTortelinStudioDialog, with its own texts and
        // download page.
        if (e != null) {
            if (!e.getMessage().contains("android.content.ActivityNotFoundException")) {
                if (e.getMessage().contains("Permission Denial")) {
                    title = "提示";
                    content = "请下载最新版菠菜教练";
                }
            }
        }
        getHintDialog2(aty, title, content, "立即下载", new CallBack() {
            @Override
            public void finish(String result) {
                super.finish(result);
                Utils.openBrowser(aty, "https://downloads.example/trainer");
            }
        });
    }

    /**
     * 343 dp text editor limited to maxLength characters, which outside touches do not close. It
     * reports finish(text) on confirm, even when the text is empty, and finish(1) on cancel; the
     * delete icon closes it without a report. text must not be null, because its length is read
     * directly.
     */
    public CustomDialog getEditDialogV2(Context context, String title, String text, int maxLength, CallBack callBack) {
        // The flag is cleared while this dialog is open and set back to true by the confirm,
        // cancel and delete handlers below, and by the cancel listener for the back key.
        TrainPlanCourseEditFragmentV2.isListenSoftKeyboardShow = false;
        CustomDialog dialog = baseDialog2(context, R.layout.v2_dialog_edit, DensityUtils.dip2px(context, 343.0F));
        // Turns off outside-touch cancelling after baseDialog2 turned it on, so only the buttons
        // and the back key close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                TrainPlanCourseEditFragmentV2.isListenSoftKeyboardShow = true;
            }
        });
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        EditText edt = dialog.findViewById(R.id.edt);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        // The filter is set before the text, so setText applies it and a prefilled text longer
        // than maxLength is cut to maxLength characters.
        edt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        edt.setText(text);
        // The cursor is moved only when there is text; in an empty field it is already at the end.
        if (text.length() > 0) {
            edt.setSelection(edt.getText().toString().length());
        }

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainPlanCourseEditFragmentV2.isListenSoftKeyboardShow = true;
                dialog.cancel();
                callBack.finish(edt.getText().toString());
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainPlanCourseEditFragmentV2.isListenSoftKeyboardShow = true;
                dialog.cancel();
                callBack.finish(1);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainPlanCourseEditFragmentV2.isListenSoftKeyboardShow = true;
                dialog.cancel();
            }
        });
        // 200 ms later the field takes focus and the keyboard opens.
        edt.postDelayed(new Runnable() {
            @Override
            public void run() {
                edt.requestFocus();
                KeyboardUtils.showSoftInput(edt);
            }
        }, 200L);

        return dialog;
    }

    /**
     * 随访内容编辑框
     */
    public CustomDialog getFollowupDialog(Context context, String title, String text, int maxLength, CallBack callBack) {
        // Multi-line editor with a live character counter. The counter shows the current length
        // over maxLength, for example "12/200" for 12 characters with maxLength 200, and the
        // TextWatcher refreshes it after every edit.
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_input_3, 0);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_num = dialog.findViewById(R.id.tv_num);
        tv_title.setText(title);
        edt_content.setText(text);
        edt_content.setSelection(edt_content.getText().toString().length());
        tv_num.setText(edt_content.getText().toString().length() + "/" + maxLength);

        edt_content.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_num.setText(edt_content.getText().toString().length() + "/" + maxLength);
            }
        });
        // Confirm reports the text as it is, even when empty; cancel closes the dialog without a
        // report.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        return dialog;
    }

    /**
     * 免费教练弹框
     */
    public CustomDialog getFreeTrainerDialog(Context mCtx, String path, String imageBase64, String userName) {
        // When WeChat is installed, this launches the mini program directly and returns null, so
        // callers must check for null before using the result. Otherwise it shows a dialog with
        // the QR image decoded from imageBase64, and tapping the image also tries to launch the
        // mini program.
        if (isWXAppInstalled(mCtx)) {
            //要跳转的微信小程序path
            goToMiniProgram(mCtx, path, userName);
            return null;
        } else {

            CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_free_trainer, 0);
            dialog.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            ImageView iv_qr_code = dialog.findViewById(R.id.iv);
            // ImageUtils.showBase64 fills the image view from the Base64 string the caller passed.
            ImageUtils.showBase64(imageBase64, iv_qr_code);
            iv_qr_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //要跳转的微信小程序path
                    goToMiniProgram(mCtx, path, userName);
                }
            });
            return dialog;
        }
    }


    /**
     * 关闭帮助弹框提示框
     */
    public CustomDialog getHiddenHelpIconDialog(Context context, CallBack callBack) {
        // 378 dp notice telling the user where to find the help centre later; the menu path is
        // bold and in colorFont1. Confirm reports finish(""), and cancel only closes the dialog.
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_close_help_hint, DensityUtils.dip2px(context, 378.0F));
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        SpanUtils spanUtils = new SpanUtils().append("后续您还可以通过").
                append(" 后台模式-我的-帮助中心 ").setBold().
        setForegroundColor(context.getResources().getColor(R.color.colorFont1)).append("找到我哦～");
        tv_content.setText(spanUtils.create());

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        return dialog;
    }


    /**
     * 隐藏提示重复弹框
     */
    public CustomDialog getHiddenRepeatHintDialog(Context context, CallBack callBack) {
        // 343 dp notice. Cancel reports finish(0) and confirm reports finish(""), each after
        // cancelling the dialog.
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_hidden_hint, DensityUtils.dip2px(context, 343.0F));
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        return dialog;
    }

    /**
     * The shortest hint overload. It calls the nine-argument version with the layout's button
     * texts, outside-touch cancelling on and no custom button backgrounds, and that version calls
     * the full builder with no spannable content.
     */
    public CustomDialog getHintDialog(Context context, String title, String content, CallBack back) {
        return getHintDialog(context, title, content, null, null, true, 0, 0, back);
    }

    /**
     * Calls the six-argument getHintDialog2 with a null cancel text, which hides the cancel button
     * and gives the confirm button a fixed width.
     */
    public CustomDialog getHintDialog2(Context context, String title, String content, String confirmStr, CallBack back) {
        return getHintDialog2(context, title, content, confirmStr, null, back);
    }

    /**
     * 提示对话框
     */
    public CustomDialog getHintDialog3(Context context, String title, String content, String confirmStr, String cancelStr, CallBack callBack) {
        // Hint dialog at 90% of the screen width (through baseDialog), using Button widgets. Empty
        // texts keep the layout's labels. Cancel reports finish(0) and confirm reports finish("").
        CustomDialog dialog = baseDialog(context, R.layout.dialog_hint_4);
        Button cancelButton = dialog.findViewById(R.id.btn_cancel);
        Button confirmButton = dialog.findViewById(R.id.btn_confirm);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        tv_content.setText(content);
        if (!TextUtils.isEmpty(cancelStr)) {
            cancelButton.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            confirmButton.setText(confirmStr);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        return dialog;
    }

    /**
     * Single-button hint, 343 dp wide. Confirm reports finish(""), and the delete icon only closes
     * the dialog. An empty title keeps the layout's title.
     */
    public CustomDialog getHintDialogV2(Context context, String title, String content, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.v2_dialog_hint, DensityUtils.dip2px(context, 343.0F));
        TextView confirmButton = dialog.findViewById(R.id.tv_confirm);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        tv_content.setText(content);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * Returns the image dialog already shown and with nothing wired; the caller fills it and
     * closes it.
     */
    public CustomDialog getImageDialog(Context context) {
        return baseDialog2(context, R.layout.dialog_image, 0);
    }


    /**
     * 仅包含一张图片的图片对话框
     *
     * @return 返回CustomDialog，可以动态控制对话框
     */
    public CustomDialog getImgDialog(Context context, int imgId, CallBack callBack) {
        // Single-image dialog, 400 dp wide on tablets and 360 dp on other devices. Only the
        // all-tasks-finished image gets a visible confirm button, which reports finish("") when a
        // callback is given. For any other image, tapping the image closes the dialog without a
        // report.
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_img, DensityUtils.dip2px(context, QMUIDeviceHelper.isTablet(context) ? 400.0F : 360.0F));
        ImageView imageView = dialog.findViewById(R.id.iv);
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        if (imgId == R.mipmap.ic_task_all_finish) {
            confirmView.setVisibility(View.VISIBLE);
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    if (callBack != null) {
                        callBack.finish("");
                    }
                }
            });
        } else {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
        imageView.setImageResource(imgId);

        return dialog;
    }


    /**
     * 输入类弹框
     */
    public CustomDialog getInputDialog(Context mCtx, String title, String text, String hint, int maxLength, CallBack callBack) {
        // Single-line input with a title, a hint and a maxLength filter. Confirm, or Enter on the
        // keyboard, closes the dialog and reports finish(text) without checking it. The delete
        // icon closes it without a report.
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_input, 0);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        edt_content.setText(text);
        edt_content.setHint(hint);
        edt_content.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });

        // This puts the cursor at the end, but selectAll() below replaces it with a full
        // selection, so the first keystroke overwrites the prefilled text.
        edt_content.setSelection(edt_content.getText().toString().length());
        edt_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press reports
                // once instead of for both down and up. Returning true keeps the Enter out of the
                // text.
                if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //输入完成回车后的逻辑
                    dialog.cancel();
                    callBack.finish(edt_content.getText().toString());
                    // The keyboard is hidden, using the view that received the key, after the
                    // result has been reported.
                    Utils.hiddenSoftInput(v, mCtx);
                    return true;
                }
                return false;
            }
        });
        //全选edittext的文字
        edt_content.selectAll();

        //延迟弹出输入键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Utils.showSoftInput(edt_content, mCtx);
            }
        }, 50);

        return dialog;
    }


    /**
     * 输入类弹框  从底部往上显示
     */
    public CustomDialog getInputDialog2(Context mCtx, String text, boolean capitalizeWords, CallBack callBack) {
        // Bottom-sheet input that submits only through Enter. Enter closes the sheet, reports
        // finish(text) and, 50 ms later, hides the keyboard using the top activity of
        // KJActivityStack rather than the closed dialog's views.
        CustomDialog dialog = baseBottomDialog(mCtx, R.layout.dialog_input_2);
        EditText edt_content = dialog.findViewById(R.id.edt);
        edt_content.setText(text);
        edt_content.setSelection(edt_content.getText().toString().length());
        if (capitalizeWords) {
            // The keyboard capitalizes the first
            // letter of each word.
            edt_content.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        }
        edt_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //输入完成回车后的逻辑
                    dialog.cancel();
                    callBack.finish(edt_content.getText().toString());
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            KeyboardUtils.hideSoftInput(KJActivityStack.create().topActivity());
                        }
                    }, 50);

                    return true;
                }
                return false;
            }
        });
        //延迟弹出输入键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The keyboard is requested 150 ms after the sheet is built.
                Utils.showSoftInput(edt_content, mCtx);
            }
        }, 150);
        return dialog;
    }


    /**
     * Same as getInputDialog, but with a cancel button instead of the delete icon and without
     * selecting all the text. Confirm and Enter both report finish(text), and cancel closes the
     * dialog without a report.
     */
    public CustomDialog getInputDialog4(Context mCtx, String title, String text, String hint, int maxLength, CallBack callBack) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_input_4, 0);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        edt_content.setText(text);
        edt_content.setHint(hint);
        edt_content.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });

        edt_content.setSelection(edt_content.getText().toString().length());
        edt_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //输入完成回车后的逻辑
                    dialog.cancel();
                    callBack.finish(edt_content.getText().toString());
                    Utils.hiddenSoftInput(v, mCtx);
                    return true;
                }
                return false;
            }
        });
        //延迟弹出输入键盘
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Utils.showSoftInput(edt_content, mCtx);
            }
        }, 50);

        return dialog;
    }

    /**
     * Uses the same layout as getFollowupDialog but hides the voice icon and sets the length
     * filter before the text. As a result, a prefilled text longer than maxLength is cut, e.g. 120
     * characters with maxLength 100 keep 100 and the counter starts at "100/100".
     */
    public CustomDialog getInputDialog5(Context context, String title, String text, int maxLength, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_input_3, 0);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        TextView confirmView = dialog.findViewById(R.id.tv_confirm);
        TextView cancelView = dialog.findViewById(R.id.tv_cancel);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_num = dialog.findViewById(R.id.tv_num);
        ImageView iv_voice = dialog.findViewById(R.id.iv_voice);
        iv_voice.setVisibility(View.GONE);
        tv_title.setText(title);
        // The filter must come before setText so that the prefilled text is limited as well.
        edt_content.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
        edt_content.setText(text);
        edt_content.setSelection(edt_content.getText().toString().length());
        tv_num.setText(edt_content.getText().toString().length() + "/" + maxLength);

        edt_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_num.setText(edt_content.getText().toString().length() + "/" + maxLength);
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        return dialog;
    }

    /*
     * Dialog builders that create and configure input, hint, item, progress,
     * QR code and agreement dialogs.
     */
    public CustomDialog getInputDialog6(Context mCtx, String title, String defaultVal, CallBack callBack) {

        // 309 dp input with no length limit, and the keyboard is not opened automatically. Confirm
        // reports finish(text), and cancel closes the dialog without a report.
        int width = DensityUtils.dip2px(mCtx, 309);
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_input_5, width);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        edt_content.setText(defaultVal);
        edt_content.setSelection(edt_content.getText().toString().length());
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(edt_content.getText().toString());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        return dialog;
    }

    /**
     * 343 dp phone-number input. A non-empty hint replaces the hint text and turns it red. Confirm
     * and Enter both accept only text whose trimmed length is 11, and the callback then receives
     * the text as typed, without trimming.
     */
    public CustomDialog getInputForPhoneDialog(Context mCtx, String defaultVal, String hint, CallBack callBack) {

        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_input_phone, DensityUtil.dip2px(mCtx,343));
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        ClearEditText edt_content = dialog.findViewById(R.id.edt_content);
        TextView tvHint = dialog.findViewById(R.id.tv_hint);
        edt_content.setText(defaultVal);
        if (!TextUtils.isEmpty(hint)) {
            tvHint.setText(hint);
            tvHint.setTextColor(mCtx.getResources().getColor(R.color.colorRed));
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(edt_content);
                dialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example eleven digits with a leading space trim to 11 characters and are
                // accepted, while ten digits show a toast and keep the dialog open. Only the
                // length is checked, not whether the characters are digits.
                if (TextUtils.isEmpty(edt_content.getText().toString().trim()) || edt_content.getText().toString().trim().length()!=11) {
                    ViewInject.toastError("请输入正确的手机号");
                } else {
                    dialog.cancel();
                    callBack.finish(edt_content.getText().toString());
                    Utils.hiddenSoftInput(edt_content,mCtx);
                }
            }
        });
        edt_content.setSelection(edt_content.getText().toString().length());
        edt_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Returning true
                // consumes Enter, so no newline is inserted and the key-up does not submit a
                // second time.
                if (KeyEvent.KEYCODE_ENTER == i && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(edt_content.getText().toString().trim())||edt_content.getText().toString().trim().length()!=11) {
                        ViewInject.toastError("请输入正确的手机号");
                    } else {
                        dialog.cancel();
                        callBack.finish(edt_content.getText().toString());
                        Utils.hiddenSoftInput(view, mCtx);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        edt_content.selectAll();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Utils.showSoftInput(edt_content, mCtx);
            }
        }, 50);

        return dialog;
    }

    /**
     * Resting heart-rate input with a note giving the typical range for the given sex and age
     * band. Confirm and Enter need non-empty trimmed text and then report finish(text) as typed;
     * the value is not parsed or range-checked here.
     */
    public CustomDialog getInputForStaticBpmDialog(Context mCtx, String defaultVal, int age, int sex, CallBack callBack) {

        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_input_static_bpm, DensityUtils.dip2px(mCtx,343));
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvHint = dialog.findViewById(R.id.tv_hint);
        EditText edt_content = dialog.findViewById(R.id.edt_content);
        edt_content.setText(defaultVal);
        StringBuilder sb = new StringBuilder();
        // A sex equal to SexType.Male.value() selects the male texts, and any other value selects
        // the female texts. The bands are upper limits checked in order: age 30 fails ≤25 and
        // passes ≤35, so it gets the 26–35 text. Ages under 18, including 0, fall into the first
        // band, and ages over 65 into the last.
        if (sex==SexType.Male.value()){
            if (age<=25){
                sb.append("一般男性年龄为18-25岁的平均静态心率为62-65bpm，因人而异，仅供参考。");
            }else if (age<=35){
                sb.append("一般男性年龄为26-35岁的平均静态心率为62-65bpm，因人而异，仅供参考。");
            }else if (age<=45){
                sb.append("一般男性年龄为36-45岁的平均静态心率为63-66bpm，因人而异，仅供参考。");
            }else if (age<=55){
                sb.append("一般男性年龄为46-55岁的平均静态心率为64-67bpm，因人而异，仅供参考。");
            }else if (age<=65){
                sb.append("一般男性年龄为56-65岁的平均静态心率为62-67bpm，因人而异，仅供参考。");
            }else {
                sb.append("一般男性年龄为大于65岁的平均静态心率为62-65bpm，因人而异，仅供参考。");
            }
        }else {
            if (age<=25){
                sb.append("一般女性年龄为18-25岁的平均静态心率为66-69bpm，因人而异，仅供参考。");
            }else if (age<=35){
                sb.append("一般女性年龄为26-35岁的平均静态心率为65-68bpm，因人而异，仅供参考。");
            }else if (age<=45){
                sb.append("一般女性年龄为36-45岁的平均静态心率为65-69bpm，因人而异，仅供参考。");
            }else if (age<=55){
                sb.append("一般女性年龄为46-55岁的平均静态心率为66-69bpm，因人而异，仅供参考。");
            }else if (age<=65){
                sb.append("一般女性年龄为56-65岁的平均静态心率为65-68bpm，因人而异，仅供参考。");
            }else {
                sb.append("一般女性年龄为大于65岁的平均静态心率为65-68bpm，因人而异，仅供参考。");
            }
        }
        tvHint.setText(sb.toString());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edt_content.getText().toString().trim())) {
                    ViewInject.toastError("请输入心率");
                } else {
                    dialog.cancel();
                    callBack.finish(edt_content.getText().toString());
                    Utils.hiddenSoftInput(edt_content,mCtx);
                }
            }
        });
        edt_content.setSelection(edt_content.getText().toString().length());
        edt_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (KeyEvent.KEYCODE_ENTER == i && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(edt_content.getText().toString().trim())) {
                        ViewInject.toastError("请输入心率");
                    } else {
                        dialog.cancel();
                        callBack.finish(edt_content.getText().toString());
                        Utils.hiddenSoftInput(view, mCtx);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        edt_content.selectAll();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Utils.showSoftInput(edt_content, mCtx);
            }
        }, 50);


        return dialog;
    }


    /**
     * Bottom sheet around WeightInputView for entering a whole number; a null default shows 0. The
     * view's intVal event reports finish(value) and then dismisses the sheet, and its
     * unit-selection event is ignored here.
     */
    public CustomDialog getIntInputDialog(Context context, Integer defaultVal, CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(context, R.layout.dialog_input_weight);

        WeightInputView view = dialog.findViewById(R.id.wiv);
        if (defaultVal == null) {
            defaultVal = 0;
        }
        view.setVal(defaultVal);
        view.setSelectUnitListener(new WeightInputView.SelectUnitListener() {
            @Override
            public void selectUnit(double max, double min, String s) {
            }

            @Override
            public void intVal(int value) {
                callBack.finish(value);
                dialog.dismiss();
            }
        });
        // Keeps the keyboard visible while the dialog has focus and resizes the window around it,
        // so the input view stays above the keyboard.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    /**
     * 314 dp dialog that shows a QR code generated from code at 206×206 dp. If generation throws
     * WriterException, the image stays empty and bt stays null.
     */
    public CustomDialog getInviteQrCodeDialog(Context mCtx, String title, String code) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_qr_code_for_invite, DensityUtils.dip2px(mCtx,314));

        TextView tvSave = dialog.findViewById(R.id.tv_save);
        ImageView iv = dialog.findViewById(R.id.iv);
        Bitmap bt = null;
        try {
            bt = QrCodeUtils.makeQRImage(code, DensityUtils.dip2px(mCtx, 206), DensityUtils.dip2px(mCtx, 206));
            iv.setImageBitmap(bt);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // A final copy is needed for the anonymous listener. Save closes the dialog first and
        // shows an error toast when no bitmap was made.
        Bitmap finalBt = bt;
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (finalBt == null) {
                    ViewInject.toastError("数据错误");
                    return;
                }
                // The file name is built from the title, so the title "A" gives "邀请二维码_A.png"
                // under FileUtils.getSavePath. The same name without ".png" is then passed to
                // PhotoUtils.insertImageToDb.
                String testImageName = "邀请二维码_" + title + ".png";
                String path = FileUtils.getSavePath("Tortelin") + "/" + testImageName;
                PhotoUtils.savePhotoToSDCard(finalBt, path, testImageName);
                PhotoUtils.insertImageToDb(mCtx, "邀请二维码_" + title, path);

            }
        });
        return dialog;
    }

    /**
     * Plain AlertDialog list rather than a CustomDialog. Tapping row i reports finish(i), and the
     * platform list dialog closes itself after the tap.
     */
    public Dialog getItemDialog(String[] items, String title, Context context, CallBack callBack) {
        Dialog dialog = new AlertDialog.Builder(context).setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callBack.finish(i);
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * 343 dp hint with no title. It reports finish(0) for cancel, finish("") for confirm and
     * finish(1) for a tap on the content text, each after cancelling the dialog.
     */
    public CustomDialog getNoTitleHintDialog(Context mCtx, String defaultVal, String sure, String cancel, CallBack callBack) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_hint_3, DensityUtils.dip2px(mCtx,343));
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_content.setText(defaultVal);
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        if (!TextUtils.isEmpty(sure)) {
            tvConfirm.setText(sure);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(1);
            }
        });
        return dialog;
    }

    /**
     * Payment notice at its layout's own width; only the delete icon is wired, and it cancels the
     * dialog.
     */
    public CustomDialog getOnlinePayDialog(Context mCtx) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_online_pay, 0);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * Same layout and button codes as getHintDialog3, but the content is a SpannableStringBuilder
     * and the title comes from defaultVal when it is not empty.
     */
    public CustomDialog getOverSpaceHintDialog(Context mCtx, String defaultVal, SpannableStringBuilder message, String sure, String cancel, CallBack callBack) {
        CustomDialog dialog = baseDialog(mCtx, R.layout.dialog_hint_4);
        Button tvCancel = dialog.findViewById(R.id.btn_cancel);
        Button tvConfirm = dialog.findViewById(R.id.btn_confirm);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(defaultVal)) {
            tvTitle.setText(defaultVal);
        }
        tv_content.setText(message);
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        if (!TextUtils.isEmpty(sure)) {
            tvConfirm.setText(sure);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        return dialog;
    }

    /**
     * Progress dialog 100 dp wide built by baseDialog4, so cancelable decides whether an outside
     * touch closes it. baseDialog4 has already shown it before the call here.
     */
    public CustomDialog getProgressDialog(Activity activity, boolean cancelable) {
        CustomDialog dialog = baseDialog4(activity, R.layout.dialog_progress, 100, cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * Shows a questionnaire code image from a Base64 string, with share and save actions. Both
     * actions use a snapshot of the image view taken by Utils.viewShot, not the decoded data.
     */
    public CustomDialog getQuestionnaireScanCodeDialog(Context mCtx, String data) {
        CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_questionaire_code, 0);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        ImageView iv = dialog.findViewById(R.id.iv);
        TextView tvShare = dialog.findViewById(R.id.tv_wechat_share);
        TextView tvSave = dialog.findViewById(R.id.tv_save);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();

            }
        });
        ImageUtils.showBase64(data, iv);
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The first argument 0 selects the same target that the chat row uses in
                // getWxShareDialog.
                Utils.wxShare(0, Utils.viewShot(iv));
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The file is named after the current time in milliseconds, so repeated saves get
                // different names unless they happen in the same millisecond.
                String testImageName = System.currentTimeMillis() + ".png";
                String path = FileUtils.getSavePath("Tortelin") + "/" + testImageName;
                PhotoUtils.savePhotoToSDCard(Utils.viewShot(iv), path, testImageName);
                PhotoUtils.scanImage(KJActivityStack.create().topActivity(), path);
                ViewInject.toast("已保存到本地");
            }
        });
        return dialog;
    }


    /**
     * Bottom sheet that shows HTML content in a WebView. The confirm button stays disabled and
     * half transparent until the reader reaches the end. Confirm reports finish("") when a
     * callback is given, and the close icon only cancels the sheet.
     */
    public CustomDialog getRecordDialog(Context mCtx, String defaultVal, String content, @Nullable String sure, @Nullable CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(mCtx, R.layout.dialog_webview_agreement_2);
        Button btn_confirm = dialog.findViewById(R.id.btn_confirm);
        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        WebView webview = dialog.findViewById(R.id.webview);
        tv_title.setText(defaultVal);

        btn_confirm.setEnabled(false);
        btn_confirm.setAlpha(0.5f);

        // Content longer than 250 characters sets the WebView's height to the screen height minus
        // 200 dp; shorter content keeps the layout height. The cast requires the WebView's parent
        // to be a LinearLayout.
        if (!TextUtils.isEmpty(content)&&content.length()>250){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webview.getLayoutParams();
            params.height = DensityUtils.getScreenH(mCtx)-DensityUtils.dip2px(mCtx,200);
            webview.setLayoutParams(params);
        }

        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Enable confirm only once the whole content fits or has been scrolled to the end
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Runs 500 ms after the page finishes loading. The content fits when its
                        // scaled height minus 20 pixels is at most the view height. For example
                        // content 900 at scale 1.0 in a 900-pixel view gives 880 ≤ 900, so confirm
                        // is enabled at once.
                        if ((webview.getContentHeight() * webview.getScale() - 20f) <= webview.getHeight()){
                            btn_confirm.setEnabled(true);
                            btn_confirm.setAlpha(1f);
                        }else {
                            // Views have scroll-change listeners only from API 23 on; on older
                            // versions the button is enabled without waiting for a scroll.
                            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                                webview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                                        // The end counts as reached within 5 pixels. For example
                                        // content 2000 at scale 1.0, a view height of 900 and a
                                        // scroll of 1098 give |2000 − 1998| = 2 < 5. Once enabled,
                                        // the button stays enabled, even if the user scrolls back
                                        // up.
                                        if(Math.abs(webview.getContentHeight()*webview.getScale() - (webview.getHeight() + webview.getScrollY()))<5){
                                            btn_confirm.setEnabled(true);
                                            btn_confirm.setAlpha(1f);
                                        }
                                    }
                                });

                            }else {
                                btn_confirm.setEnabled(true);
                                btn_confirm.setAlpha(1f);
                            }
                        }
                    }
                }, 500);

            }
        });

        if (!TextUtils.isEmpty(sure)) {
            btn_confirm.setText(sure);
        }
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (callBack!=null){
                    callBack.finish("");

                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 获取退款政策 dialog
     */
    public CustomDialog getRefundPolicyDialog(final Context mCtx) {
        // Bottom sheet that explains the refund services, with key phrases in blue. Tapping the
        // second paragraph opens the recovery-discount policy sheet on top without closing this
        // one.
        final CustomDialog dialog = baseBottomDialog(mCtx, R.layout.dialog_refund_policy);
        Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
        TextView tv_hint_1 = (TextView) dialog.findViewById(R.id.tv_hint_1);
        TextView tv_hint_2 = (TextView) dialog.findViewById(R.id.tv_hint_2);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        int colorBlue = mCtx.getResources().getColor(R.color.colorBlue);
        int colorFont1 = mCtx.getResources().getColor(R.color.colorFont1);
        tv_hint_1.setText(new SpanUtils().append("平台针对").setForegroundColor(colorFont1)
                .append("课时课").setForegroundColor(colorBlue)
                .append("，为用户提供").setForegroundColor(colorFont1).append("「随时退」").setForegroundColor(colorBlue)
                .append("和").setForegroundColor(colorFont1).append("「过期退」").setForegroundColor(colorBlue)
                .append("服务。").setForegroundColor(colorFont1).create());
        tv_hint_2.setText(new SpanUtils().append("为保护您的权益，我们设计了").setForegroundColor(colorFont1)
                .append("「退款优惠追回」").setForegroundColor(colorBlue)
                .append("的功能，开启后，若用户发起部分退款，将追回已上课时的优惠部分。").setForegroundColor(colorFont1).create());
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // The policy sheet opened here is a separate bottom dialog and does not report anything
        // back to this one.
        tv_hint_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRefundRecoveryDiscountPolicyDialog(mCtx);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * Bottom sheet with only the confirm button and the close icon wired; both cancel it.
     */
    public CustomDialog getRefundRecoveryDiscountPolicyDialog(final Context mCtx) {
        final CustomDialog dialog = baseBottomDialog(mCtx, R.layout.dialog_refund_recovery_discount_policy);
        Button btn_confirm = (Button) dialog.findViewById(R.id.btn_confirm);
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 获取注册 dialog，点击注册跳转小程序
     */
    public CustomDialog getRegisterDialog(final Context mCtx) {
        // The register button launches the mini program at a fixed page path under the default
        // mini program id, and the dialog stays open after the launch.
        final CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_register, 0);
        ImageView iv_delete = (ImageView) dialog.findViewById(R.id.iv_delete);
        TextView tv_register = (TextView) dialog.findViewById(R.id.tv_register);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMiniProgram(mCtx, "pages/chooseType/chooseType", null);
            }
        });
        return dialog;
    }

    /**
     * 获取续费 dialog，点击小程序码跳转团队管理小程序
     */
    public CustomDialog getRenewDialog(final Context mCtx) {
        // Renewal dialog with the tap prompt shown in bold. Tapping the code image launches the
        // team management page, and the dialog stays open.
        final CustomDialog dialog = baseDialog2(mCtx, R.layout.dialog_renew, 0);
        ImageView iv_delete = (ImageView) dialog.findViewById(R.id.iv_delete);
        TextView tv_hint = (TextView) dialog.findViewById(R.id.tv_hint);
        tv_hint.setText(new SpanUtils().append("请").append("【点击】").setBold()
                .setForegroundColor(mCtx.getResources().getColor(R.color.colorFont1)).append("或者微信扫描下方小程序码，进行团队续费/扩容。")
                .create());
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ImageView iv = (ImageView) dialog.findViewById(R.id.iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current club id is appended as the id query parameter, so club 42 gives
                // "pages/team/teamManage?id=42".
                String id = "pages/team/teamManage?id=" + UserInfoManager.getInstance().getClubId();
                goToMiniProgram(mCtx, id, null);
            }
        });
        return dialog;
    }

    /**
     * 获取rest time count down dialog，mode 为 0，不隐藏任何控件
     */
    public CustomDialog getRestTimeCountDownDialog(Context context, ChronographProgressMiniView mCpMiniView, int bottomFixedRestTm, CallBack callBack) {
        // Starts a new rest countdown with zero elapsed seconds and no resume.
        return getRestTimeCountDownDialog(context, mCpMiniView, bottomFixedRestTm, 0, false, callBack);
    }

    /**
     * 获取restTime dialog
     *
     * @return callBack 参数为输入的休息时间；不是新建时改为发送 RestTimeEvent
     */
    public CustomDialog getRestTimeDialog(Context context, boolean isCreate, int itemPos, int endPos, int restTime, CallBack callBack) {
        // Rest-time input at 90% of the screen width. The cancel button is hidden, so only confirm
        // and the delete icon close the dialog. When isCreate is true the entered whole number
        // goes to callBack.finish(int); otherwise it is posted as a RestTimeEvent with itemPos and
        // endPos, and the callback is not called.
        final CustomDialog dialog = baseDialog(context, R.layout.v2_set_rest_time_dailog);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        EditText edt_rest_num = (EditText) dialog.findViewById(R.id.edt_rest_num);
        ImageView iv_delete = (ImageView) dialog.findViewById(R.id.iv_delete);

        tv_cancel.setVisibility(View.GONE);
        // The current rest time is shown as plain text, so 60 appears as "60".
        edt_rest_num.setText(restTime + "");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp;
                try {
                    // The trimmed text must parse as an int. Empty text, letters or values outside
                    // the int range show a toast and keep the dialog open. Negative numbers parse
                    // and are accepted.
                    temp = Integer.parseInt(edt_rest_num.getText().toString().trim());
                } catch (Exception e) {
                    ViewInject.toastError("输入正确的数值");
                    return;
                }
                if (!isCreate) {
                    EventBus.getDefault().post(new RestTimeEvent(itemPos, endPos, temp));
                } else {
                    callBack.finish(temp);
                }
                dialog.cancel();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 获取select mode dialog
     *
     * @param isCreate 为 true 时隐藏“记住选择”和提示
     * @return callBack 参数"" 确定
     */
    public CustomDialog getSelectModeDialog(Context context, boolean isCreate, CallBack callBack) {
        // Lets the user choose the training mode, 0 for record mode and 1 for list mode, starting
        // from the stored mode; any stored value other than 0 shows list mode. Confirm stores the
        // choice and the remember flag through PreferUtils, closes the dialog and reports
        // finish("").
        final CustomDialog dialog = baseDialog2(context, R.layout.v2_dialog_select_mode, DensityUtils.dip2px(context, 343));
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        ImageView iv_delete = (ImageView) dialog.findViewById(R.id.iv_delete);
        final RelativeLayout rl_record_mode = (RelativeLayout) dialog.findViewById(R.id.rl_record_mode);
        final ImageView iv_select_record_mode = (ImageView) dialog.findViewById(R.id.iv_select_record_mode);
        final RelativeLayout rl_list_mode = (RelativeLayout) dialog.findViewById(R.id.rl_list_mode);
        final ImageView iv_select_list_mode = (ImageView) dialog.findViewById(R.id.iv_select_list_mode);
        LinearLayout ll_remember = (LinearLayout) dialog.findViewById(R.id.ll_remember);
        LinearLayout ll_tips = (LinearLayout) dialog.findViewById(R.id.ll_tips);
        final ImageView iv_remember = (ImageView) dialog.findViewById(R.id.iv_remember);

        // Both backgrounds are built once and shared by the two rows: a blue-bordered one for the
        // selected row and a plain one for the other.
        final Drawable dwSelect = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(context, 10))
                .setSolidColor((context.getResources().getColor(R.color.colorBlue23_7)))
                .setStrokeColor(context.getResources().getColor(R.color.colorBlue23))
                .setStrokeWidth(DensityUtils.dip2px(context, 1))
                .build();
        final Drawable dwUnSelect = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dip2px(context, 10))
                .setSolidColor((context.getResources().getColor(R.color.colorLine10)))
                .build();
        // Kept in one-element arrays so the row listeners can change them; confirm reads the
        // latest values.
        final int[] mode = {PreferUtils.getTrainingMode()};
        if(mode[0] == 0){
            iv_select_record_mode.setImageResource(R.mipmap.ic_v2_radio_blue);
            iv_select_list_mode.setImageResource(R.mipmap.ic_check_false);
            rl_record_mode.setBackground(dwSelect);
            rl_list_mode.setBackground(dwUnSelect);
        }else {
            iv_select_record_mode.setImageResource(R.mipmap.ic_check_false);
            iv_select_list_mode.setImageResource(R.mipmap.ic_v2_radio_blue);
            rl_record_mode.setBackground(dwUnSelect);
            rl_list_mode.setBackground(dwSelect);
        }
        rl_list_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode[0] = 1;
                iv_select_record_mode.setImageResource(R.mipmap.ic_check_false);
                iv_select_list_mode.setImageResource(R.mipmap.ic_v2_radio_blue);
                rl_record_mode.setBackground(dwUnSelect);
                rl_list_mode.setBackground(dwSelect);
            }
        });
        rl_record_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode[0] = 0;
                iv_select_record_mode.setImageResource(R.mipmap.ic_v2_radio_blue);
                iv_select_list_mode.setImageResource(R.mipmap.ic_check_false);
                rl_record_mode.setBackground(dwSelect);
                rl_list_mode.setBackground(dwUnSelect);
            }
        });
        // When isCreate is true, the remember row and the tips are hidden, but isRemember still
        // starts as true, so confirm stores remember as true.
        if(isCreate){
            ll_remember.setVisibility(View.GONE);
            ll_tips.setVisibility(View.GONE);
        }
        final boolean[] isRemember = {true};
        iv_remember.setImageResource(R.mipmap.ic_checkbox_true);
        ll_remember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRemember[0] = !isRemember[0];
                if (isRemember[0]) {
                    iv_remember.setImageResource(R.mipmap.ic_checkbox_true);
                } else {
                    iv_remember.setImageResource(R.mipmap.ic_check_false);
                }
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remember flag is saved before the mode, and both are saved before the dialog
                // closes and the callback runs, so the callback can read the new values from
                // PreferUtils.
                PreferUtils.setRememberMode(isRemember[0]);
                PreferUtils.setTrainingMode(mode[0]);
                dialog.cancel();
                callBack.finish("");
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 获取set rest time dialog
     *
     * @return callBack 参数为输入的休息时间
     */
    public CustomDialog getSetRestTimeDialog(Context context, String content, CallBack callBack) {
        // 343 dp input for a rest time as a whole number, limited to 4 characters and using the
        // numeric keyboard. Confirm rejects empty text with a toast and otherwise reports
        // finish(int).
        final CustomDialog dialog = baseDialog2(context, R.layout.v2_rest_tiem_set_dialog, DensityUtils.dip2px(context, 343));
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        final EditText edt = (EditText) dialog.findViewById(R.id.edt);
        ImageView iv_delete = (ImageView) dialog.findViewById(R.id.iv_delete);
        edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        edt.setText(content);
        edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        edt.setSelection(edt.getText().length());
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edt.getText().toString().trim())) {
                    ViewInject.toastError("请输入休息时间");
                    return;
                }
                dialog.cancel();
                // With at most four digits the value is below 10000, so parseInt cannot overflow
                // here.
                callBack.finish(Integer.parseInt(edt.getText().toString().trim()));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        edt.postDelayed(new Runnable() {
            public void run() {
                edt.requestFocus();
                KeyboardUtils.showSoftInput(edt);
            }
        }, 200);
        return dialog;
    }

    /**
     * 获取shake dialog
     *
     * @return callBack 参数"" 确定
     */
    public CustomDialog getShakeDialog(Context context, CallBack callBack) {
        // 364 dp notice. Confirm cancels it and reports finish(""), and cancel only closes it.
        final CustomDialog dialog = baseDialog2(context, R.layout.dialog_shake_hint, DensityUtils.dip2px(context, 364));
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        return dialog;
    }

    /**
     * 获取share dialog
     *
     * @param isHide   为 true 时隐藏推送
     * @param callBack 0微信,1朋友圈,2保存本地,3推送
     */
    public CustomDialog getShareDialog(Context context, boolean isHide, CallBack callBack) {
        // Each row dismisses the sheet and then reports its code.
        final CustomDialog dialog = baseBottomDialog(context, R.layout.report_share);

        LinearLayout ll_wechat = (LinearLayout) dialog.findViewById(R.id.ll_wechat);
        LinearLayout ll_wechattimeline = (LinearLayout) dialog.findViewById(R.id.ll_wechat_timeline);
        LinearLayout ll_save = (LinearLayout) dialog.findViewById(R.id.ll_save);
        LinearLayout ll_push = (LinearLayout) dialog.findViewById(R.id.ll_push);
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.finish(0);
            }
        });
        ll_wechattimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.finish(1);
            }
        });
        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.finish(2);
            }
        });
        ll_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.finish(3);
            }
        });
        // With isHide true the push row is hidden, so code 3 cannot be reported.
        if (isHide)
            ll_push.setVisibility(View.GONE);
        return dialog;
    }

    /**
     * 获取二维码 dialog，可保存二维码图片到本地
     *
     * @param str        二维码内容
     * @param friendName 保存的图片文件名
     */
    public CustomDialog getShareQrCode(Context context, String str, String friendName) {
        // The QR code is generated at 184×184 dp, and a WriterException leaves the image empty.
        final CustomDialog dialog = baseDialog2(context, R.layout.achievement_create_qr_code, DensityUtils.dip2px(context, 350));
        final ImageView iv = (ImageView) dialog.findViewById(R.id.iv);
        TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);
        try {
            Bitmap code = QrCodeUtils.makeQRImage(str, DensityUtils.dip2px(context, 184), DensityUtils.dip2px(context, 184));
            iv.setImageBitmap(code);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save uses a snapshot of the image view rather than the generated bitmap, so it
                // stores the view exactly as drawn.
                Bitmap bitmap = Utils.viewShot(iv);
                // The file name comes straight from friendName, and the image goes into the
                // "Tortelin" save directory.
                String name = friendName + ".png";
                String pathDir = FileUtils.getSavePath("Tortelin") + "/" + name;
                PhotoUtils.savePhotoToSDCard(bitmap, pathDir, name);
                PhotoUtils.scanImage(KJActivityStack.create().topActivity(), pathDir);
                ViewInject.toast("已保存到本地");
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 获取训练结果海报提示 dialog
     *
     * @return callBack 参数"" 确定
     */
    public CustomDialog getShowTrainingResultPosterHintDialog(Context context, CallBack callBack) {
        // 285 dp notice. Confirm dismisses it and reports finish(""), and cancel dismisses it
        // without a report.
        final CustomDialog dialog = baseDialog2(context, R.layout.dialog_show_training_result_poster_hint, DensityUtils.dip2px(context, 285));
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.finish("");
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }


    /**
     * 获取sports dialog
     *
     * @return callBack 参数为确认后的 action
     */
    public CustomDialog getSportsDialog(Context context, DietAction action, double weight, CallBack callBack) {
        // Sets the duration and count for one exercise and shows the total calories burned. The
        // calories for one set are calories × weight × minutes ÷ (action weight ×
        // durationMinutes), cast to int, and the total shown is that value times the count.
        // Confirm reports the action object that was changed here.
        final CustomDialog dialog = baseDialog2(context, R.layout.dialog_set_sports, DensityUtils.dip2px(context, 343));

        QuantityModificationView qmv = (QuantityModificationView) dialog.findViewById(R.id.qmv);
        TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
        TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView tv_total_cal = (TextView) dialog.findViewById(R.id.tv_total_cal);
        final EditText edt_time = (EditText) dialog.findViewById(R.id.edt_time);
        TextView tv_cal = (TextView) dialog.findViewById(R.id.tv_cal);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);


        tv_name.setText(action.getSportName());
        edt_time.setText(action.getMinutes() + "");
        // The rate line scales the action's calories to the user's weight. For example 300 kcal at
        // an action weight of 60 with a user weight of 75 gives (int)(300 × 75 ÷ 60) = 375 per
        // durationMinutes.
        tv_cal.setText((int) (action.getCalories() * weight / action.getWeight()) + "大卡/" + action.getDurationMinutes() + "分钟");

        // Minutes keep the value shown in the edit box (durationMinutes when none is stored), so the
        // first total is for the minutes the box shows.
        action.setMinutes(action.getMinutes());
        qmv.setQuantity(action.getCount());
        // Example: calories 300, user weight 60, action weight 60, minutes 30 and durationMinutes
        // 60 give (int)(300 × 60 × 30 ÷ 3600) = 150, and a count of 2 shows a total of 300. The
        // int cast drops fractions, so 149.9 becomes 149.
        action.setConsumeCalories((int) (action.getCalories() * weight * action.getMinutes() / (action.getWeight() * action.getDurationMinutes())));
        tv_total_cal.setText(new SpanUtils().append("共消耗").setFontSize(16, true).append("" + action.getCount() * action.getConsumeCalories()).setFontSize(25, true).append("大卡").setFontSize(16, true).create());

        qmv.setOnQuantityChangeListener(new QuantityModificationView.OnQuantityChangeListener() {
            @Override
            public void onQuantityChange(View v, int quantity) {
                action.setCount(quantity);
                int totalConsume = (int) (action.getCalories() * weight * action.getMinutes() / (action.getWeight() * action.getDurationMinutes()));
                action.setConsumeCalories(totalConsume);
                tv_total_cal.setText(new SpanUtils().append("共消耗").setFontSize(16, true).append("" + action.getCount() * action.getConsumeCalories()).setFontSize(25, true).append("大卡").setFontSize(16, true).create());
            }
        });
        edt_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or non-numeric box counts as 1 minute instead of stopping, so clearing
                // the field shows the total for one minute.
                int time = 1;
                try {
                    time = Integer.parseInt(edt_time.getText().toString());
                } catch (Exception ex) {

                }
                action.setMinutes(time);
                int totalConsume = (int) (action.getCalories() * weight * action.getMinutes() / (action.getWeight() * action.getDurationMinutes()));
                action.setConsumeCalories(totalConsume);
                tv_total_cal.setText(new SpanUtils().append("共消耗").setFontSize(16, true).append("" + action.getCount() * action.getConsumeCalories()).setFontSize(25, true).append("大卡").setFontSize(16, true).create());
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.finish(action);

            }
        });
        return dialog;
    }

    /**
     * Training is stopped with a slide gesture. A completed slide reports finish(0) and a
     * completed left slide reports finish(1), each before the dialog is cancelled; the delete icon
     * closes it without a report.
     */
    public CustomDialog getStopTrainingDialog(Context context, final CallBack callBack) {
        final CustomDialog dialog = baseDialog2(context, R.layout.dialog_stop_training, 0);

        SlideView slider = dialog.findViewById(R.id.slider);
        ImageView iv_delete = dialog.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        slider.setOnSlideCompleteListener(new SlideView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideView slideView) {
                callBack.finish(0);
                dialog.cancel();
            }

            @Override
            public void onSlideLeftComplete(SlideView slideView) {
                callBack.finish(1);
                dialog.cancel();
            }
        });

        return dialog;
    }

    /**
     * Tag picker for actions. It first makes sure every tag in localTags is stored in the DAO for
     * the current trainer, then lists the stored tags and passes currentTags and newTags to the
     * adapter. Finish reports the adapter's selection through callBack.onTagValue, and the footer
     * row closes the sheet and calls callBack.addTag().
     */
    public CustomDialog getTagDialog(Activity activity, LocalTagDao dao, List<String> localTags, List<String> currentTags, List<String> newTags, final CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(activity, R.layout.action_set_tag);
        RecyclerView rv_list = dialog.findViewById(R.id.rv_list);
        TextView tv_finish = dialog.findViewById(R.id.tv_finish);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);

        // Reads the current trainer's action tags. The chain to the trainer id requires a
        // logged-in user with trainer information.
        List<LocalTag> all = dao.queryNoContainsAll(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), TagType.ActionTag.value());
        List<String> tags = new ArrayList<>();
        for (LocalTag localTag : all) {
            tags.add(localTag.getTag());
        }

        boolean isNeedRefresh = false;
        // Every local tag not yet stored is added. For example stored [A, B] and localTags [B, C]
        // add only C. At most one refresh event is posted, after the loop, and only if something
        // was added.
        for (String tag : localTags) {
            if (!tags.contains(tag)) {
                dao.add(new LocalTag(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), tag, TagType.ActionTag.value()));
                isNeedRefresh = true;
            }
        }
        if (isNeedRefresh) {
            EventBus.getDefault().post(new RefreshTagListEvent());
        }

        // Queried again so that the adapter also sees the rows just added.
        List<LocalTag> localTagList = dao.queryNoContainsAll(UserInfoManager.getInstance().getUserInfo().getTrainer().getId(), TagType.ActionTag.value());
        ActionSetCustomTagAdapter adapter = new ActionSetCustomTagAdapter(localTagList, currentTags, newTags);
        View view = LayoutInflater.from(activity).inflate(R.layout.add_item, null, false);
        RelativeLayout rl_add = view.findViewById(R.id.rl_add);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.addTag();
            }
        });
        tv_hint.setText("新建标签");
        // The add row is a footer view, so it comes after the last tag and is not an adapter item;
        // tapping it does not trigger the item listener.
        adapter.addFooterView(view);
        rv_list.setLayoutManager(new LinearLayoutManager(activity));
        rv_list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActionSetCustomTagAdapter setCustomTagAdapter = (ActionSetCustomTagAdapter) adapter;
                setCustomTagAdapter.setPos(position);
            }
        });

        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.onTagValue(adapter.getTrainerTags());
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        return dialog;
    }

    /**
     * Task completion notice showing the task title, its points with a plus sign, and progress
     * toward the total. The dialog is 400 dp wide on tablets and 360 dp on other devices.
     */
    public CustomDialog getTaskFinishDialog(Context context, CertificateTask certificateTask, int step, int total, final CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_task_finish_hint, DensityUtils.dip2px(context, (QMUIDeviceHelper.isTablet(context) ? 400 : 360)));
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_score = dialog.findViewById(R.id.tv_score);
        TextView tv_task_num = dialog.findViewById(R.id.tv_task_num);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);
        ProgressView pv_progress = dialog.findViewById(R.id.pv_progress);

        tv_title.setText(certificateTask.getTitle());
        tv_score.setText("+" + certificateTask.getPoints());
        pv_progress.setValue(step, total);
        // The step text is capped at the total, so step 5 of 3 shows "3/3", while the ProgressView
        // receives the uncapped step.
        String stepStr = (step > total ? total : step) + "";
        String totalStr = total + "";
        tv_task_num.setText(stepStr + "/" + totalStr);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (null != callBack) {
                    callBack.finish(certificateTask);
                }
            }
        });

        return dialog;
    }

    /**
     * Team-expiry notice with renew, change-club and settle-in actions. Renew and change-club call
     * their own CallBack methods after the dialog is cancelled.
     */
    public CustomDialog getTeamExpiredDialog(Context context, String message, String change_club_tip, final CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_team_expire_hint, 0);
        TextView tv = dialog.findViewById(R.id.tv);
        TextView tv_renew = dialog.findViewById(R.id.tv_renew);
        TextView tv_change_club = dialog.findViewById(R.id.tv_change_club);
        TextView tv_settled = dialog.findViewById(R.id.tv_settled);

        if (!TextUtils.isEmpty(change_club_tip)) {
            tv_change_club.setText(change_club_tip);
        }

        tv.setText(message);
        // The extra sentence is added only when the message contains "已于" and the club is a
        // free-trainer club. For other clubs the settle-in button is hidden below. Both checks
        // require UserInfoManager to hold a club.
        if (message.contains("已于") && UserInfoManager.getInstance().getClub().getFreeTrainer()) {
            tv.append("，不过你仍可为已入驻的场馆续费哦。");
        }

        if (!UserInfoManager.getInstance().getClub().getFreeTrainer()) {
            tv_settled.setVisibility(View.GONE);
        }

        tv_renew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.renew();
            }
        });

        tv_change_club.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.changeClub();
            }
        });

        tv_settled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After closing, the top activity of KJActivityStack is cast to BaseActivity to
                // open the club list, so that activity must extend BaseActivity.
                dialog.cancel();
                ((BaseActivity) KJActivityStack.create().topActivity()).showActivity(KJActivityStack.create().topActivity(), FreeTrainerClubListActivity.class);
            }
        });

        return dialog;
    }

    /**
     * Stopwatch and countdown dialog whose large view cpv mirrors the caller's mini view. Every
     * start, pause, reset and time change is applied to both views, so the mini view holds the
     * same state when minimising closes this dialog. Tab 0 counts up with a 10000-second total;
     * tab 1 counts down from 60 seconds, with ±15-second buttons and 15/30/60/90-second presets.
     */
    public CustomDialog getTimerDialog(Context mCtx, ChronographProgressMiniView cpMiniView, boolean isResume, final CallBack callBack) {
        CustomDialog dailog = baseDialog2(mCtx, R.layout.v2_timer_dialog, DensityUtils.dip2px(mCtx, 343));
        // Outside touches are turned off, so only minimise, the delete icon or the back key close
        // this dialog.
        dailog.setCanceledOnTouchOutside(false);

        TextView tv_minus = dailog.findViewById(R.id.tv_minus);
        TextView tv_add = dailog.findViewById(R.id.tv_add);
        TextView tv_start = dailog.findViewById(R.id.tv_start);
        TextView tv_reset = dailog.findViewById(R.id.tv_reset);
        TextView tv_15 = dailog.findViewById(R.id.tv_15);
        TextView tv_30 = dailog.findViewById(R.id.tv_30);
        TextView tv_60 = dailog.findViewById(R.id.tv_60);
        TextView tv_90 = dailog.findViewById(R.id.tv_90);
        SegmentTabLayout tl_type = dailog.findViewById(R.id.tl_type);
        TextView tv_mini = dailog.findViewById(R.id.tv_mini);
        final ChronographProgressViewV2 cpv = dailog.findViewById(R.id.cpv);
        ImageView iv_delete = dailog.findViewById(R.id.iv_delete);

        // When resuming, the large view copies the mini view's total, current seconds and mode. If
        // the mini view is running, the large view starts as well and the button shows its pause
        // state.
        if (isResume) {
            cpv.setResume(cpMiniView.getTotalSeconds(), cpMiniView.getCurrentSeconds(), cpMiniView.isCountDownMode());
            cpv.updateTargetText();
            if (cpMiniView.isRunning()) {
                cpv.start();
                tv_start.setText("暂停");
                tv_start.setBackgroundResource(R.drawable.shape_yellow_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorYellow));
            }
        }

        String[] mTitles = {"正计时", "倒计时"};
        tl_type.setTabData(mTitles);
        // The selected tab follows the mini view's mode. Without resume, both totals are reset to
        // that mode's default: 60 seconds for the countdown and 10000 for counting up.
        if (cpMiniView.isCountDownMode()) {
            if (!isResume) {
                cpv.setCountDownMode(true);
                cpMiniView.setTotalSeconds(60);
                cpv.setTotalSeconds(60);
            }

            tl_type.setCurrentTab(1);
            tv_add.setVisibility(View.VISIBLE);
            tv_minus.setVisibility(View.VISIBLE);
            tv_15.setVisibility(View.VISIBLE);
            tv_30.setVisibility(View.VISIBLE);
            tv_60.setVisibility(View.VISIBLE);
            tv_90.setVisibility(View.VISIBLE);
        } else {
            if (!isResume) {
                cpv.setCountDownMode(false);
                cpMiniView.setTotalSeconds(10000);
                cpv.setTotalSeconds(10000);
            }

            tl_type.setCurrentTab(0);
            tv_add.setVisibility(View.GONE);
            tv_minus.setVisibility(View.GONE);
            tv_15.setVisibility(View.GONE);
            tv_30.setVisibility(View.GONE);
            tv_60.setVisibility(View.GONE);
            tv_90.setVisibility(View.GONE);
        }

        // Switching tabs clears any resumed countdown, resets both views, sets the button back to
        // "开始", and applies the new mode's total and buttons.
        tl_type.setOnTabSelectListener(new OnTabSelectListener() {
            public void onTabSelect(int position) {
                cpv.setResumeCountDown(false);
                cpMiniView.setResumeCountDown(false);
                cpv.reset();
                cpMiniView.reset();

                tv_start.setText("开始");
                tv_start.setBackgroundResource(R.drawable.selectable_blue_btn_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorWhite));

                if (position == 0) {
                    cpMiniView.setTotalSeconds(10000);
                    cpv.setTotalSeconds(10000);

                    cpMiniView.setCountDownMode(false);
                    cpv.setCountDownMode(false);
                    tv_add.setVisibility(View.GONE);
                    tv_minus.setVisibility(View.GONE);
                    tv_15.setVisibility(View.GONE);
                    tv_30.setVisibility(View.GONE);
                    tv_60.setVisibility(View.GONE);
                    tv_90.setVisibility(View.GONE);
                } else {
                    cpMiniView.setTotalSeconds(60);
                    cpv.setTotalSeconds(60);

                    cpMiniView.setCountDownMode(true);
                    cpv.setCountDownMode(true);
                    tv_add.setVisibility(View.VISIBLE);
                    tv_minus.setVisibility(View.VISIBLE);
                    tv_15.setVisibility(View.VISIBLE);
                    tv_30.setVisibility(View.VISIBLE);
                    tv_60.setVisibility(View.VISIBLE);
                    tv_90.setVisibility(View.VISIBLE);
                }
            }

            public void onTabReselect(int position) {
            }
        });

        // Applies the same 15-second change to both views so that they stay in step.
        tv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpv.subtractSeconds(15);
                cpMiniView.subtractSeconds(15);
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpv.addSeconds(15);
                cpMiniView.addSeconds(15);
            }
        });

        // Each preset resets both views, sets the total and starts them at once, so the button
        // goes straight to its pause state.
        tv_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpv.reset();
                cpMiniView.reset();

                cpv.setTotalSeconds(15);
                cpMiniView.setTotalSeconds(15);

                cpv.start();
                cpMiniView.start();

                tv_start.setText("暂停");
                tv_start.setBackgroundResource(R.drawable.shape_yellow_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorYellow));
            }
        });

        tv_30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpv.reset();
                cpMiniView.reset();

                cpv.setTotalSeconds(30);
                cpMiniView.setTotalSeconds(30);

                cpv.start();
                cpMiniView.start();

                tv_start.setText("暂停");
                tv_start.setBackgroundResource(R.drawable.shape_yellow_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorYellow));
            }
        });

        tv_60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpv.reset();
                cpMiniView.reset();

                cpv.setTotalSeconds(60);
                cpMiniView.setTotalSeconds(60);

                cpv.start();
                cpMiniView.start();

                tv_start.setText("暂停");
                tv_start.setBackgroundResource(R.drawable.shape_yellow_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorYellow));
            }
        });

        tv_90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpv.reset();
                cpMiniView.reset();

                cpv.setTotalSeconds(90);
                cpMiniView.setTotalSeconds(90);

                cpv.start();
                cpMiniView.start();

                tv_start.setText("暂停");
                tv_start.setBackgroundResource(R.drawable.shape_yellow_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorYellow));
            }
        });

        // In countdown mode, tapping the dial opens the time picker with the current total. The
        // chosen seconds reset both views to that total and leave them stopped, with the button
        // back at "开始".
        cpv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tl_type.getCurrentTab() == 1) {
                    getTimerSetTimeDialog(mCtx, cpv.getTotalSeconds(), new CallBack() {
                        @Override
                        public void finish(int setTime) {
                            super.finish(setTime);
                            cpv.setResumeCountDown(false);
                            cpMiniView.setResumeCountDown(false);
                            cpv.reset();
                            cpMiniView.reset();

                            cpv.setTotalSeconds(setTime);
                            cpMiniView.setTotalSeconds(setTime);

                            tv_start.setText("开始");
                            tv_start.setBackgroundResource(R.drawable.selectable_blue_btn_10);
                            tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorWhite));
                        }
                    });
                }
            }
        });

        // Reset clears any resumed countdown. In countdown mode it restores 60 seconds; in
        // count-up mode it keeps the total. It then resets both views.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpv.setResumeCountDown(false);
                cpMiniView.setResumeCountDown(false);

                if (tl_type.getCurrentTab() == 1) {
                    cpv.setTotalSeconds(60);
                    cpMiniView.setTotalSeconds(60);
                }
                cpv.reset();
                cpMiniView.reset();

                tv_start.setText("开始");
                tv_start.setBackgroundResource(R.drawable.selectable_blue_btn_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorWhite));
            }
        });

        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label holds the state: "开始", "重新开始" and "继续" all start, and "暂停"
                // pauses. For example a finished countdown shows "重新开始", so the next press calls
                // restart() instead of start().
                if (tv_start.getText().toString().equals("开始") || tv_start.getText().toString().equals("重新开始") || tv_start.getText().toString().equals("继续")) {
                    // read the state before the label is replaced
                    boolean isRestart = tv_start.getText().toString().equals("重新开始");
                    tv_start.setText("暂停");

                    if (isRestart) {
                        cpv.restart();
                        cpMiniView.restart();
                    } else {
                        cpv.start();
                        cpMiniView.start();
                    }

                    tv_start.setBackgroundResource(R.drawable.shape_yellow_10);
                    tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorYellow));
                } else if (tv_start.getText().toString().equals("暂停")) {
                    tv_start.setText("继续");

                    cpv.pause();
                    cpMiniView.pause();

                    tv_start.setBackgroundResource(R.drawable.shape_blue_10);
                    tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorBlue23));
                }
            }
        });

        // Minimise dismisses the dialog without stopping either view and reports finish("") when a
        // callback is given.
        tv_mini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
                if (callBack != null) {
                    callBack.finish("");
                }
            }
        });

        // Close stops both views before dismissing the dialog.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpv.stop();
                cpMiniView.stop();

                dailog.dismiss();
            }
        });

        cpv.setOnTimerListener(new BaseChronographProgressView.OnTimerListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onTick(int currentValue, int maxValue) {

            }

            // Only the large view's finish is handled here. It sets the label that makes the next
            // press call restart().
            @Override
            public void onFinish(int finalValue) {
                tv_start.setText("重新开始");
                tv_start.setBackgroundResource(R.drawable.selectable_blue_btn_10);
                tv_start.setTextColor(mCtx.getResources().getColor(R.color.colorWhite));
            }
        });

        return dailog;
    }

    /**
     * Picker for the countdown length. A minute/second wheel is built inside ll_content, and
     * confirm converts the chosen "mm:ss" back to seconds for finish(int). Outside touches do not
     * close the dialog, and the back key does not close the picker.
     */
    public CustomDialog getTimerSetTimeDialog(Context context, int totalSeconds, final CallBack callBack) {
        CustomDialog dailog = baseDialog2(context, R.layout.v2_timer_set_time_dailog, DensityUtils.dip2px(context, 343));
        dailog.setCanceledOnTouchOutside(false);

        TextView tv_confirm = dailog.findViewById(R.id.tv_confirm);
        ImageView iv_delete = dailog.findViewById(R.id.iv_delete);
        LinearLayout ll_content = dailog.findViewById(R.id.ll_content);

        // This is a one-element array so the anonymous listeners can update it. It starts at the
        // current total and changes when the wheel change listener fires.
        final String[] selectTime = {Utils.secsToMin2(totalSeconds)};

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectTime holds the time in "mm:ss" form, and DateUtils.min2Secs turns it into
                // the number of seconds passed on.
                int finalTotalSeconds = DateUtils.min2Secs(selectTime[0]);
                callBack.finish(finalTotalSeconds);
                dailog.dismiss();
            }
        });

        // The select listener and the custom layout callback are empty. Only the change listener
        // does any work: it updates selectTime each time the wheels settle on a new value. The
        // type array shows only the minute and second wheels.
        TimePickerView pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                selectTime[0] = DateUtils.date2Str(date, "mm:ss");
            }
        }).setType(new boolean[]{false, false, false, false, true, true}).setLabel("", "", "", "", "", "").setDividerColor(0xffd4d4d4).setContentTextSize(20).setDecorView(ll_content).setBgColor(0xfffafafa).setOutSideCancelable(false).build();

        // The back key is turned off on the picker as well, and the wheels start at the current
        // total converted to "mm:ss".
        pvCustomTime.setKeyBackCancelable(false);
        pvCustomTime.setDate(DateUtils.str2Calendar(Utils.secsToMin2(totalSeconds), "mm:ss"));
        pvCustomTime.show();

        return dailog;
    }

    /*
     * 页面逻辑辅助工具
     */
    private UIHelper() {
    }

    /**
     * Calls the nine-argument version with outside-touch cancelling on and the layout's own button
     * backgrounds.
     */
    public CustomDialog getHintDialog(Context context, String title, String content, String confirmText, String cancelText, CallBack callBack) {
        return getHintDialog(context, title, content, confirmText, cancelText, true, 0, 0, callBack);
    }

    /**
     * Calls the full builder with no spannable content, so the plain content string is shown.
     */
    public CustomDialog getHintDialog(Context context, String title, String content, String confirmText, String cancelText, boolean canceledOnTouchOutside, int cancelTvBg, int confirmTvBg, CallBack callBack) {
        return getHintDialog(context, title, content, null, confirmText, cancelText, canceledOnTouchOutside, cancelTvBg, confirmTvBg, callBack);
    }

    /**
     * Full hint builder, 343 dp wide. It reports finish(0) for cancel, finish("") for confirm and
     * finish(1) for a tap on the content, each after cancelling the dialog. A non-zero background
     * resource restyles its button and changes its text colour: white for cancel, colorFont15 for
     * confirm.
     */
    public CustomDialog getHintDialog(Context context, String title, String content, SpannableStringBuilder spannableString, String confirmText, String cancelText, boolean canceledOnTouchOutside, int cancelTvBg, int confirmTvBg, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_hint, DensityUtils.dip2px(context, 343));
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (cancelTvBg != 0) {
            tvCancel.setBackgroundResource(cancelTvBg);
            tvCancel.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        if (confirmTvBg != 0) {
            tvConfirm.setBackgroundResource(confirmTvBg);
            tvConfirm.setTextColor(context.getResources().getColor(R.color.colorFont15));
        }
        // A non-null spannable is used instead of the plain content string.
        if (spannableString != null) {
            tvContent.setText(spannableString);
        } else {
            tvContent.setText(content);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                callBack.finish(1);
            }
        });
        return dialog;
    }

    /**
     * Two-button hint on the dialog_hint_6 layout, 321 dp wide. Only confirm reports, with
     * finish(""), and both buttons dismiss rather than cancel.
     */
    public CustomDialog getHintDialog(Context context, String title, String content, String confirmText, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_hint_6, DensityUtils.dip2px(context, 321));
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);

        tvTitle.setText(title);
        tvContent.setText(content);
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.finish("");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 提示框，取消文字为空时隐藏取消按钮
     */
    public CustomDialog getHintDialog2(Context context,String title, String content, String confirmText, String cancelText, CallBack callBack) {
        // 375 dp hint. Confirm reports finish("") and cancel reports finish(0), each after
        // cancelling the dialog.
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_hint_2, DensityUtils.dip2px(context, 375));
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        tvContent.setText(content);
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            // Without cancel text, the cancel button is removed from the layout and the confirm
            // button gets a fixed 186 dp width. The cast requires the confirm button's parent to
            // be a LinearLayout.
            tvCancel.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvConfirm.getLayoutParams();
            layoutParams.width = DensityUtils.dip2px(context, 186);
            tvConfirm.setLayoutParams(layoutParams);
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);

            }
        });
        return dialog;
    }

    /**
     * Shows an existing trainee's name and avatar. Empty texts keep the layout's title and labels.
     * Cancel reports finish(0) and confirm reports finish("").
     */
    public CustomDialog getTraineeExistDialog(Context context, ClubTraineeInfo traineeInfo, String title, String confirmText, String cancelText, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_trainee_exist, DensityUtils.dip2px(context, 343));
        ImageTextView itvHead = dialog.findViewById(R.id.itv_head);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            tvCancel.setText(cancelText);
        }

        tvName.setText(traineeInfo.getName());
        itvHead.setImageWithLastStr(traineeInfo.getPhoto(), traineeInfo.getName(), 2);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                callBack.finish(0);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                callBack.finish("");
            }
        });

        return dialog;
    }

    /**
     * 375 dp notice showing a group trainee's photo and name. Cancel reports finish(0) and confirm
     * reports finish("").
     */
    public CustomDialog getTraineeHintDialog(Context context, GroupTraineeLight groupTraineeLight, CallBack callBack) {
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_hint_with_trainee, DensityUtils.dip2px(context, 375));
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        ImageTextView itvHead = dialog.findViewById(R.id.itv_head);
        TextView tvName = dialog.findViewById(R.id.tv_name);

        itvHead.setImage((groupTraineeLight.getTraineePhoto()), groupTraineeLight.getTraineeName());
        tvName.setText(groupTraineeLight.getTraineeName());

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        return dialog;
    }

    /**
     * 获取解绑dialog
     *
     * @param context
     * @param callBack
     * @return
     */
    public CustomDialog getUnbindDialog(Context context, CallBack callBack) {
        // Centred at the layout's own width. Confirm reports finish("") and cancel closes the
        // dialog without a report.
        CustomDialog dialog = baseDialog2(context, R.layout.dialog_unbind_hint, 0);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                callBack.finish("");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 体重输入框、其它输入框
     *
     * @param context
     * @param value
     * @param maxValue
     * @param defaultUnit
     * @param hiddenLevel
     * @param hiddenAll   隐藏底部icon与等级时，为true
     * @param fromCamera
     * @param callBack
     * @return
     */
    public CustomDialog getWeightInputDialog(Context context, Double value, Double maxValue, String defaultUnit, boolean hiddenLevel, boolean hiddenAll, boolean fromCamera, CallBack callBack) {
        // Bottom sheet around WeightInputView. When the view reports a value, the callback gets
        // callBack.weight(value, maxValue, bodyId) and the sheet is dismissed. hiddenLevel and
        // hiddenAll are applied after setVal, so they act on the view once it has been filled.
        CustomDialog dialog = baseBottomDialog(context, R.layout.dialog_input_weight);
        WeightInputView wiv = dialog.findViewById(R.id.wiv);
        wiv.setVal(value, maxValue, fromCamera, defaultUnit);
        if (hiddenLevel) {
            wiv.hiddenLevel();
        }
        if (hiddenAll) {
            wiv.hiddenAll();
        }
        wiv.setSelectUnitListener(new WeightInputView.SelectUnitListener() {
            @Override
            public void selectUnit(double val, double maxVal, String bodyId) {
                callBack.weight(val, maxVal, bodyId);
                dialog.dismiss();
            }

            @Override
            public void intVal(int intVal) {

            }
        });
        return dialog;
    }

    /**
     * 体重输入框、其它输入框
     *
     * @param context
     * @param value
     * @param maxValue
     * @param defaultUnit
     * @param fromCamera
     * @param callBack
     * @return
     */
    public CustomDialog getWeightInputCustomDialog(Context context, Double value, Double maxValue, String defaultUnit, boolean fromCamera, CallBack callBack) {
        // Same flow as getWeightInputDialog, but with WeightInputCustomView on
        // dialog_input_weight_2 and without the options to hide parts of the view.
        CustomDialog dialog = baseBottomDialog(context, R.layout.dialog_input_weight_2);
        WeightInputCustomView wiv = dialog.findViewById(R.id.wiv);
        wiv.setVal(value, maxValue, fromCamera, defaultUnit);
        wiv.setSelectUnitListener(new WeightInputCustomView.SelectUnitListener() {
            @Override
            public void selectUnit(double val, double maxVal, String bodyId) {
                callBack.weight(val, maxVal, bodyId);
                dialog.dismiss();
            }

            @Override
            public void intVal(int intVal) {

            }
        });
        return dialog;
    }

    /**
     * 311 dp notice. Confirm only dismisses it, while the delete icon dismisses it and reports
     * finish("") when a callback is given.
     */
    public CustomDialog getAiLimitDialog(Context mContext, CallBack callBack) {
        CustomDialog dialog = baseDialog2(mContext, R.layout.v2_dialog_ai_limit, DensityUtils.dip2px(mContext, 311));
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        ImageView ivDelete = dialog.findViewById(R.id.iv_delete);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callBack != null) {
                    callBack.finish("");
                }
            }
        });
        return dialog;
    }

    /**
     * 获取训练方案
     *
     * @param context
     * @param programmeList
     * @param defPrgId
     * @param callBack
     * @return
     */
    public CustomDialog getTrainProgrammeDialog(Activity context, List<TrainProgramme> programmeList, Long defPrgId, CallBack callBack) {
        // Bottom sheet that lists training programmes; defPrgId is passed to the adapter with the
        // list.
        CustomDialog dialog;
        dialog = baseBottomDialog(context, R.layout.train_set_programme);
        RecyclerView rvList = dialog.findViewById(R.id.rv_list);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        EmptyLayout el = dialog.findViewById(R.id.el);
        // A null or empty list shows the empty layout with a no-data image and message, hides the
        // list, and makes confirm simply close the sheet.
        if (programmeList == null || programmeList.size() == 0) {
            el.setErrorType(EmptyLayout.NODATA);
            el.setErrorImag(R.mipmap.ic_empty);
            el.setErrorMessage("暂无训练方案");
            rvList.setVisibility(View.GONE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            el.dismiss();
            SetTrainProgrammeAdapter mAdapter = new SetTrainProgrammeAdapter(programmeList, defPrgId);
            rvList.setLayoutManager(new LinearLayoutManager(context));
            rvList.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mAdapter.setPos(position);
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A getPos() of -1 means no row has been chosen: confirm then shows a toast
                    // and keeps the sheet open. Otherwise it reports the chosen programme and
                    // dismisses the sheet.
                    if (mAdapter.getPos() == -1) {
                        ViewInject.toastError("请选择训练方案");
                        return;
                    }
                    callBack.finish(mAdapter.getItem(mAdapter.getPos()));
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    /**
     * Rest countdown that starts at once and mirrors the caller's mini view. With
     * isResumeCountDown, the large view resumes from readyTime and elapsedSeconds and the mini
     * view is left unchanged. Otherwise both views start fresh at readyTime seconds in countdown
     * mode. The dialog closes itself when the countdown finishes.
     */
    public CustomDialog getRestTimeCountDownDialog(Context mContext, ChronographProgressMiniView cpMiniView, int readyTime, int elapsedSeconds, boolean isResumeCountDown, CallBack callBack) {
        CustomDialog dialog = baseDialog2(mContext, R.layout.v2_rest_time_dialog, DensityUtils.dip2px(mContext, 343));
        dialog.setCanceledOnTouchOutside(false);
        TextView tvMinus = dialog.findViewById(R.id.tv_minus);
        TextView tvAdd = dialog.findViewById(R.id.tv_add);
        TextView tvSkip = dialog.findViewById(R.id.tv_skip);
        ImageView ivSetting = dialog.findViewById(R.id.iv_setting);
        TextView tvMini = dialog.findViewById(R.id.tv_mini);
        ChronographProgressViewV2 cpv = dialog.findViewById(R.id.cpv);
        if (isResumeCountDown) {
            cpv.setResumeCountDown(readyTime, elapsedSeconds);
        } else {
            cpv.setTotalSeconds(readyTime);
            cpMiniView.setTotalSeconds(readyTime);
        }
        cpv.setCountDownMode(true);
        if (!isResumeCountDown) {
            cpMiniView.setCountDownMode(true);
        }

        // Minus and plus change both views by 10 seconds.
        tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cpv.subtractSeconds(10);
                cpMiniView.subtractSeconds(10);
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cpv.addSeconds(10);
                cpMiniView.addSeconds(10);
            }
        });
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cpv.stop();
                cpMiniView.stop();
                dialog.dismiss();
            }
        });
        // The settings icon opens the rest-time input with readyTime filled in, reports the new
        // value with callBack.finish(int), and then moves each view's total by the difference. For
        // example a total of 60 and a new value of 90 add 30 seconds, 45 subtracts 15, and an
        // equal value changes nothing.
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                create().getSetRestTimeDialog(mContext, readyTime + "", new CallBack() {
                    @Override
                    public void finish(int restTime) {
                        super.finish(restTime);
                        callBack.finish(restTime);
                        // Each view's difference is computed from its own total, so the two views
                        // end on the same total only if their totals matched beforehand.
                        if (restTime > cpv.getTotalSeconds()) {
                            cpv.addSeconds(restTime - cpv.getTotalSeconds());
                            cpMiniView.addSeconds(restTime - cpMiniView.getTotalSeconds());
                        } else if (restTime < cpv.getTotalSeconds()) {
                            cpv.subtractSeconds(cpv.getTotalSeconds() - restTime);
                            cpMiniView.subtractSeconds(cpMiniView.getTotalSeconds() - restTime);
                        }
                    }
                });
            }
        });

        // Minimise closes the dialog without stopping the views and reports finish("") when a
        // callback is given.
        tvMini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callBack != null) {
                    callBack.finish("");
                }
            }
        });

        cpv.setOnTimerListener(new BaseChronographProgressView.OnTimerListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onTick(int seconds, int milliSeconds) {

            }

            @Override
            public void onReset() {

            }

            // When the large view finishes, the dialog dismisses itself; the mini view is not
            // stopped here.
            @Override
            public void onFinish(int seconds) {
                dialog.dismiss();
            }
        });
        // The views start only after all listeners are set. In resume mode the mini view is not
        // started again here.
        cpv.start();
        if (!isResumeCountDown) {
            cpMiniView.start();
        }

        return dialog;
    }

    /**
     * Bottom sheet for sharing the given bitmap to WeChat through Utils.wxShare, with 0 for a chat
     * and 1 for the timeline. The download row reports finish("") and is hidden when no callback
     * is given. The dialog is not returned.
     */
    public void getWxShareDialog(final Context fromContextList, Bitmap bmp, CallBack callBack) {
        final Dialog dialog = baseBottomDialog(fromContextList, R.layout.dialog_wx_share);

        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        RelativeLayout rlSession = dialog.findViewById(R.id.rl_session);
        RelativeLayout rlTimeline = dialog.findViewById(R.id.rl_timeline);
        LinearLayout llDownload = dialog.findViewById(R.id.ll_download);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        rlSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                Utils.wxShare(0, bmp);
            }
        });
        rlTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                Utils.wxShare(1, bmp);
            }
        });
        if (callBack == null) {
            llDownload.setVisibility(View.GONE);
        }
        llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish("");
            }
        });
    }

    /**
     * Bottom-sheet input. Confirm reports finish(text) without checking it, and cancel reports
     * finish(0). An empty oldStr leaves the field as the layout defines it.
     */
    public CustomDialog getInputDialog(Context context, String title, String oldStr, CallBack callBack) {
        CustomDialog dialog = baseBottomDialog(context, R.layout.dialog_tag_add);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        EditText edt = dialog.findViewById(R.id.edt);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(oldStr)) {
            edt.setText(oldStr);
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(edt.getText().toString());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                callBack.finish(0);

            }
        });
        return dialog;
    }

    /**
     * Launches a WeChat mini program page through the open SDK using the release build type. Any
     * exception from creating the API or sending the request is shown as an error toast with its
     * message.
     */
    public void goToMiniProgram(Context mContext, String path, String userName) {
        try {
            String APP_ID = "YOUR_WX_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, APP_ID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

            // A null or empty userName falls back to the default mini program id, which is why the
            // register and renew dialogs can pass null.
            if (TextUtils.isEmpty(userName)) {
                req.userName = "YOUR_MINI_PROGRAM_ID";
            } else {
                req.userName = userName; // 填小程序原始id
            }
            req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINI_PROGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } catch (Exception e) {
            ViewInject.toastError(e.getMessage());
        }
    }

    /**
     * Builds and shows a plain list AlertDialog and returns nothing. The caller's listener
     * receives the index of the tapped row, and the dialog closes itself after the tap.
     */
    public void itemDialog(Context mContext, String title, CharSequence[] items, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setItems(items, onClickListener).
                create().show();
    }


    /**
     * 在线支付二维码弹窗
     *
     * @param context
     * @param payImage
     * @return
     */
    public CustomDialog getOnlinePayDialog(Context context, String payImage) {
        // QR payment dialog at the layout's own width. Only the cancel text is wired, and it
        // closes the dialog.
        CustomDialog dialog = baseDialog2(context, R.layout.pay_qr_code, 0);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvPrice = dialog.findViewById(R.id.tv_price);
        TextView tvLimitTimeHint = dialog.findViewById(R.id.tv_limit_time_hint);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return dialog;
    }

    /**
     * 公共提示框 带取消
     *
     * @param mContext
     * @param title
     * @param contentStr
     * @param okStr
     * @param cancel
     * @param callback
     * @return
     */
    public CustomDialog getHintDialogV2(Context mContext, String title, String contentStr, String okStr, String cancel, CallBack callback) {
        // 343 dp hint with a title, content and two buttons. Confirm reports finish(""), cancel
        // reports finish(1), and the delete icon closes without a report. The cancel code here is
        // 1, not the 0 that getHintDialog uses.
        CustomDialog dialog = baseDialog2(mContext, R.layout.v2_dialog_hint_2, DensityUtils.dip2px(mContext, 343));
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        ImageView ivDelete = dialog.findViewById(R.id.iv_delete);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(okStr)) {
            tvConfirm.setText(okStr);
        }
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }
        tvContent.setText(contentStr);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                callback.finish("");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                callback.finish(1);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        return dialog;
    }

}
