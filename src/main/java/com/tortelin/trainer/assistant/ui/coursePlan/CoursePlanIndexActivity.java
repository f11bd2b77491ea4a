/*
 * Builds one or more course quotation plans for a club trainee, totals their course counts and
 * prices, and passes the chosen plan on to a contract detail screen. The current plan lives in
 * trainProgrammeQuotatio, and every plan sits in trainProgrammeQuotatioList in the same order as
 * the labels in mCoursePlanProgrammeAdapter, so one position picks both the label and the plan.
 * Clicks, adapter callbacks and EventBus events from the selection screens change the current
 * plan's course list and then call setAmountOrCount, which redraws the totals and writes them back
 * into the plan. When a programme id is known, a WebView panel loads that programme's page with an
 * auth header. initData's call to loadWebView(null) reads view fields, so it relies on setRootView
 * having bound them first.
 */
package com.tortelin.trainer.assistant.ui.coursePlan;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan.CoursePlanAdapter;
import com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan.CoursePlanProgrammeAdapter;
import com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan.CoursePlanResultAdapter2;
import com.tortelin.trainer.assistant.base.Constants;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.CourseplanIndexBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeCourseQuotation;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeSalesman;
import com.tortelin.trainer.assistant.events.coursePlan.SelectTrainProgrammeEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.SelectCourseEvent;
import com.tortelin.trainer.assistant.events.trainProgramme.UpdateAmountCountEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.CipherUtils;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.TraineeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.course.SelectCourseActivity2;
import com.tortelin.trainer.assistant.ui.trainProgramme.SelectTrainProgrammeActivity;
import com.tortelin.trainer.assistant.ui.trainee.TortelinTraineeListActivity;
import com.tortelin.trainer.assistant.utils.PreferUtils;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.statusBarHelper.QMUIDeviceHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursePlanIndexActivity extends BaseActivity {
    ClubTraineeInfo clubTraineeInfo;
    Long trainProgrammeId;
    /**
     * Format string that takes the programme id (%d) and a token (%s). isHostUrl also uses it as
     * the reference for scheme, host and port.
     */
    public String trainProgrammeUrl = Constants.Host + "/web/trainPrograme/%d?token=%s";
    /**
     * Holds the X-AUTH-TOKEN header. The WebView sends it only on loads whose scheme, host and
     * port match trainProgrammeUrl.
     */
    Map<String, String> header;

    ConstraintLayout clAddCourse, clAddProgramme;
    ImageView ivEdit, ivExpand;
    TextView tvTitle, tvCopyProgramme, tvConfirm, tvCourseCount, tvCourseAmount, tvTotalAmount,
            tvSelectProgramme, tvBuyCourseCount, tvBuyCourseAmount;
    RecyclerView rvCourse, rvPlan;
    WebView webView;
    LinearLayout llWebView, llAmountOrCount;
    ProgressBar progressbar;

    CoursePlanProgrammeAdapter mCoursePlanProgrammeAdapter;
    CoursePlanAdapter mCoursePlanAdapter;
    CoursePlanResultAdapter2 mCoursePlanResultAdapter;

    /**
     * The plan being edited. It is replaced when a plan is selected, added, copied or received
     * from the intent or an event, and its course list is what mCoursePlanAdapter is given.
     */
    TrainProgrammeQuotatio trainProgrammeQuotatio = new TrainProgrammeQuotatio();
    /**
     * Kept parallel to the programme adapter's labels: index i in both refers to the same plan,
     * and item clicks depend on that.
     */
    private List<TrainProgrammeQuotatio> trainProgrammeQuotatioList = new ArrayList<>();

    /**
     * Expanded height of the WebView panel, set in initData to half of the screen height minus
     * 55dp.
     */
    int webViewHeight = 0;
    private CourseplanIndexBinding binding;

    /**
     * Runs each element through TrainProgrammeCourseQuotation.copy and collects the results in a
     * new list, so a copied plan gets its own list object. An empty input gives an empty list.
     */
    private List<TrainProgrammeCourseQuotation> copyData(List<TrainProgrammeCourseQuotation> trainProgrammeCourseQuotations) {
        List<TrainProgrammeCourseQuotation> trainProgrammeCourseQuotationList = new ArrayList<>();
        for (int i = 0; i < trainProgrammeCourseQuotations.size(); i++) {
            TrainProgrammeCourseQuotation trainProgrammeCourseQuotation = TrainProgrammeCourseQuotation.copy(trainProgrammeCourseQuotations.get(i));
            trainProgrammeCourseQuotationList.add(trainProgrammeCourseQuotation);
        }
        return trainProgrammeCourseQuotationList;
    }


    /**
     * Passes no plan and no programme id, so initData falls back to a new empty plan and a null
     * programme id.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo) {
        CoursePlanIndexActivity.getNewInstance(activity, clubTraineeInfo, null, null);
    }


    /**
     * Reloads the trainee from the server. If the user has a sass id but the reloaded trainee
     * still has no saas trainee id, it shows a dialog: one callback opens the trainee list and the
     * other finishes this screen.
     */
    private void getTraineeInfo() {
        TraineeRequest.getInstance().getClubTraineeInfo(aty,
                UserInfoManager.getInstance().getClubId(), clubTraineeInfo.getId(), new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // The response can arrive after the screen has closed, and the dialog
                        // needs a live activity.
                        if (aty == null || aty.isFinishing()) {
                            return;
                        }
                        clubTraineeInfo = JsonUtils.object(t, ClubTraineeInfo.class);
                        if (UserInfoManager.getInstance().getSassId() != null && (clubTraineeInfo.getSaasTraineeId() == null)) {
                            UIHelper.create().getHintDialog(aty, "提示", "该客户未关联，请先关联！",
                                    new CallBack() {
                                        @Override
                                        public void finish(String s) {
                                            super.finish(s);
                                            showActivity(aty, TortelinTraineeListActivity.class);
                                        }

                                        @Override
                                        public void finish(int position) {
                                            super.finish(position);
                                            aty.finish();
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * 设置时长和金额
     */
    private void setAmountOrCount() {
        // The copy button only makes sense when the current plan has at least one course, so it is
        // hidden for an empty plan.
        if (mCoursePlanAdapter.getData().size() > 0) {
            tvCopyProgramme.setVisibility(View.VISIBLE);
        } else {
            tvCopyProgramme.setVisibility(View.GONE);
        }
        // amount is the total course count and amountS is the sum of count times price, where a
        // null price counts as 0. For example, items of 10 at 300 and 5 with no price give amount
        // 15 and amountS 3000.0, and the text shows "3000.0" because a double is concatenated.
        int amount = 0;
        double amountS = 0;
        for (TrainProgrammeCourseQuotation trainProgrammeCourseQuotation : mCoursePlanAdapter.getData()) {
            amount = amount + trainProgrammeCourseQuotation.getCourseCount();
            amountS += trainProgrammeCourseQuotation.getCourseCount() * (trainProgrammeCourseQuotation.getCoursePrice() == null ? 0 : trainProgrammeCourseQuotation.getCoursePrice());
        }
        // While the count/amount toggle is visible (edit mode), the text shows either the price
        // total or the course count, following the adapter's showAmount flag. Otherwise it shows
        // both in one line.
        if (llAmountOrCount.getVisibility() == View.VISIBLE) {
            if (mCoursePlanAdapter.isShowAmount()) {
                tvTotalAmount.setText(new SpanUtils()
                        .append("共￥").setFontSize(14, true)
                        .append(amountS + "").setFontSize(((QMUIDeviceHelper.isTablet(aty) ? 21 : 16)), true).setBold().setForegroundColor(getResources().getColor(R.color.colorBlue))
                        .create());
            } else {
                tvTotalAmount.setText(new SpanUtils()
                        .append("共 ").setFontSize(14, true)
                        .append(amount + "").setFontSize(((QMUIDeviceHelper.isTablet(aty) ? 21 : 16)), true).setBold().setForegroundColor(getResources().getColor(R.color.colorBlue))
                        .append(" 课时").setFontSize(((QMUIDeviceHelper.isTablet(aty) ? 14 : 12)), true)
                        .create());
            }
        } else {
            tvTotalAmount.setText(new SpanUtils()
                    .append("共" + amount + "节课，合计￥").setFontSize(((QMUIDeviceHelper.isTablet(aty) ? 14 : 12)), true)
                    .append(amountS + "").setBold().setFontSize((QMUIDeviceHelper.isTablet(aty) ? 21 : 16), true).setForegroundColor(aty.getResources().getColor(R.color.colorBlue))
                    .create());
        }
        // The totals are stored in the plan because the confirm step reads getTotalAmount for the
        // salesman and the copy action copies both totals. Any change to the course list must come
        // through here, or the stored totals go stale.
        trainProgrammeQuotatio.setTotalAmount(amountS);
        trainProgrammeQuotatio.setTotalCourseCount(amount);
    }

    /**
     * Footer under the course list that opens course selection with the current items. The result
     * comes back as a SelectCourseEvent.
     */
    public View addCourseView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.add_item_2, null, false);
        clAddCourse = view.findViewById(R.id.cl_add);
        clAddCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCourseActivity2.getNewInstance(aty, (ArrayList<TrainProgrammeCourseQuotation>) mCoursePlanAdapter.getData());
            }
        });
        return view;
    }


    /**
     * Footer under the plan list that adds an empty plan. Its label number is the label count plus
     * one, counted before the add: with two plans it adds "方案3" and selects position 2.
     */
    public View addProgrammeView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.courseplan_programme_add_item, null, false);
        clAddProgramme = view.findViewById(R.id.cl_add);
        clAddProgramme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new plan is appended before its label so the plan list and the labels stay
                // at the same length and order.
                trainProgrammeQuotatio = new TrainProgrammeQuotatio();
                trainProgrammeQuotatioList.add(trainProgrammeQuotatio);
                mCoursePlanProgrammeAdapter.getData().add("方案" + (mCoursePlanProgrammeAdapter.getData().size() + 1));
                mCoursePlanProgrammeAdapter.setPos(mCoursePlanProgrammeAdapter.getData().size() - 1);
                mCoursePlanProgrammeAdapter.notifyDataSetChanged();
                mCoursePlanAdapter.setNewData(trainProgrammeQuotatio.getCourseQuotations());
                mCoursePlanAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }


    @Override
    public void initData() {
        super.initData();
        // Without extras, the field initialisers are kept and clubTraineeInfo stays unset.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clubTraineeInfo = bundle.getParcelable("clubTraineeInfo");
            trainProgrammeQuotatio = bundle.getParcelable("trainProgrammeQuotatio");
            // getNewInstance writes 0 when there is no id, so 0 is read back as "no programme" and
            // becomes null.
            trainProgrammeId = bundle.getLong("trainProgrammeId", 0) == 0 ? null : bundle.getLong("trainProgrammeId", 0);
            // The extras may hold no plan, for example when the screen is opened through the
            // two-argument getNewInstance. A fresh plan keeps the later code from dereferencing
            // null.
            if (trainProgrammeQuotatio == null) {
                trainProgrammeQuotatio = new TrainProgrammeQuotatio();
            }
        }
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        //混合内容问题：允许Https加载Http的图片等被动内容，不加载其脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load passive HTTP content such as images while
            // still blocking HTTP scripts.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        header = new HashMap<>();
        header.put("X-AUTH-TOKEN", PreferUtils.getToken(aty));
        webView.setWebViewClient(new webViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // For example, if the screen is 1920px tall and 55dp converts to 165px, the result is 1755
        // / 2 = 877 by integer division.
        webViewHeight = (DensityUtils.getScreenH(aty) - DensityUtils.dip2px(aty, 55)) / 2;
        //优先加载保存的信息
        loadWebView(null);

        // Same test as the dialog in getTraineeInfo. The trainee passed in may be out of date, so
        // it is refreshed from the server before the screen decides to warn.
        if (UserInfoManager.getInstance().getSassId() != null && (clubTraineeInfo.getSaasTraineeId() == null)) {
            getTraineeInfo();
        }

    }


    @Override
    public void initWidget() {
        super.initWidget();
        // Registered here and unregistered in onDestroy. The @Subscribe handlers below only run
        // while the screen is registered.
        EventBus.getDefault().register(this);
        tvTitle.setText("课程规划");
        pageTitle = tvTitle.getText().toString();
        // The adapter starts on the plan from initData, so initData must have set
        // trainProgrammeQuotatio before this line.
        mCoursePlanAdapter = new CoursePlanAdapter(trainProgrammeQuotatio.getCourseQuotations());

        rvCourse.setLayoutManager(new LinearLayoutManager(aty));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(aty, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(aty, R.drawable.shape_line_8));
        rvCourse.addItemDecoration(dividerItemDecoration);
        rvCourse.setAdapter(mCoursePlanAdapter);
        mCoursePlanAdapter.addFooterView(addCourseView());
        // The child click handled here removes the course at that position from the plan's own
        // list, then rebinds the adapter and recomputes the totals.
        mCoursePlanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                trainProgrammeQuotatio.getCourseQuotations().remove(position);
                mCoursePlanAdapter.setNewData(trainProgrammeQuotatio.getCourseQuotations());
                setAmountOrCount();
            }
        });

        // Created with null data. Later code appends labels through getData(), so it relies on
        // that returning a mutable list.
        mCoursePlanProgrammeAdapter = new CoursePlanProgrammeAdapter(null);
        rvPlan.setLayoutManager(new LinearLayoutManager(aty));
        rvPlan.setAdapter(mCoursePlanProgrammeAdapter);
        mCoursePlanProgrammeAdapter.addFooterView(addProgrammeView());
        // Selecting a label makes the plan at the same index current. This only works while the
        // list and the labels stay parallel.
        mCoursePlanProgrammeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mCoursePlanProgrammeAdapter.setPos(position);
                trainProgrammeQuotatio = trainProgrammeQuotatioList.get(position);
                mCoursePlanAdapter.setNewData(trainProgrammeQuotatio.getCourseQuotations());
                setAmountOrCount();
            }
        });


        // Used only in the paid layout, where setEditUI(true) swaps it into rvCourse.
        mCoursePlanResultAdapter = new CoursePlanResultAdapter2(null);

        // Seeds label "方案1" and plan index 0 together, so the first plan lines up with the first
        // label.
        mCoursePlanProgrammeAdapter.getData().add("方案1");
        mCoursePlanProgrammeAdapter.notifyDataSetChanged();
        trainProgrammeQuotatioList.add(trainProgrammeQuotatio);

        setEditUI(false);

        // A plan with an id arrived with saved courses, so its totals are shown at once. A new
        // plan keeps the layout's initial text until something changes.
        if (trainProgrammeQuotatio.getId() != null) {
            setAmountOrCount();
        }


        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.tvCopyProgramme.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.tvCourseCount.setOnClickListener(this::onViewClicked);
        binding.tvCourseAmount.setOnClickListener(this::onViewClicked);
        binding.tvSelectProgramme.setOnClickListener(this::onViewClicked);
        binding.ivEdit.setOnClickListener(this::onViewClicked);
        binding.ivExpand.setOnClickListener(this::onViewClicked);
    }

    /**
     * 加载webview
     */
    public void loadWebView(TrainProgrammeQuotatio trainProgrammeQuotatio) {
        if (trainProgrammeId != null) {
            ivExpand.setVisibility(View.VISIBLE);

            if (trainProgrammeQuotatio != null) {
                this.trainProgrammeQuotatioList.clear();

                this.trainProgrammeQuotatioList.add(trainProgrammeQuotatio);
                this.trainProgrammeQuotatio = trainProgrammeQuotatio;
                mCoursePlanAdapter.setNewData(trainProgrammeQuotatio.getCourseQuotations());

                mCoursePlanProgrammeAdapter.getData().clear();
                mCoursePlanProgrammeAdapter.getData().add("方案" + (mCoursePlanProgrammeAdapter.getData().size() + 1));
                mCoursePlanProgrammeAdapter.setPos(0);
                mCoursePlanProgrammeAdapter.notifyDataSetChanged();
            }
            // For example, id 42 formats to Constants.Host + "/web/trainPrograme/42?token="
            // followed by the token from CipherUtils.getViewRptToken(42). The header map is sent
            // along with it.
            webView.loadUrl(String.format(trainProgrammeUrl, trainProgrammeId, CipherUtils.getViewRptToken(trainProgrammeId)), header);
            // Expands only from a collapsed state, so a panel the user already opened is not
            // animated again.
            if (llWebView.getHeight() == 0) {
                new SwitchAnimationUtil().startExpandAnimator(llWebView, 0, webViewHeight);
            }

        } else {
            ivExpand.setVisibility(View.GONE);
            new SwitchAnimationUtil().startExpandAnimator(llWebView, llWebView.getHeight(), 0);
        }
    }

    /**
     * Keeps every navigation inside this WebView by returning true. Links that match the programme
     * page's origin are reloaded with the auth header; all other links are loaded without it.
     */
    class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //WebView加载web资源
            if (isHostUrl(url)) {
                view.loadUrl(url, header);
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        /**
         * Compares scheme and host ignoring case, and port exactly. Uri.getPort returns -1 when no
         * port is written, so a link that writes the default port explicitly, such as :443, does
         * not match a base that leaves it out.
         */
        private boolean isHostUrl(String url) {
            Uri base = Uri.parse(trainProgrammeUrl);
            Uri target = Uri.parse(url);
            return base.getHost() != null
                    && base.getHost().equalsIgnoreCase(target.getHost())
                    && base.getScheme() != null
                    && base.getScheme().equalsIgnoreCase(target.getScheme())
                    && base.getPort() == target.getPort();
        }
    }

    /**
     * Shows the progress bar and updates its value while loading is under 100, and hides it once
     * loading reaches 100.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because setAmountOrCount updates views. It recomputes the totals
     * after edits the adapter reports through this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateAmountCountEvent updateAmountCountEvent) {
        setAmountOrCount();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Returns from the paid layout to edit mode and redraws the totals for that mode's
            // text format.
            case R.id.iv_edit:
                setEditUI(false);
                setAmountOrCount();
                break;
            case R.id.iv_expand:
                // A height of 0 means the panel is collapsed, so the click expands it to
                // webViewHeight; otherwise it collapses from its current height.
                if (llWebView.getHeight() == 0) {
                    new SwitchAnimationUtil().startExpandAnimator(llWebView, 0, webViewHeight);
                } else {
                    new SwitchAnimationUtil().startExpandAnimator(llWebView, llWebView.getHeight(), 0);
                }
                break;
            case R.id.tv_confirm:
                // The button text shows the mode: setEditUI(false) sets confirm_programme, and in
                // the paid layout the text is start_pay, which only shows a toast here.
                if (tvConfirm.getText().toString().equals(getString(R.string.confirm_programme))) {
                    if (trainProgrammeQuotatio.getCourseQuotations().size() == 0) {
                        ViewInject.toastError("请选择课程");
                        return;
                    }

                    if (!mCoursePlanAdapter.isValid()) {
                        ViewInject.toastError("价格低于最低单价");
                        return;
                    }
                    // When no sales date is set, today's date in yyyy-MM-dd is used. A date
                    // already on the plan is kept.
                    if (TextUtils.isEmpty(trainProgrammeQuotatio.getSalesDate())) {
                        trainProgrammeQuotatio.setSalesDate(DateUtils.getNowTime("yyyy-MM-dd"));
                    }
                    // Copies the programme id and trainee details into the plan right before
                    // handing it on, so later edits on this screen are included.
                    trainProgrammeQuotatio.setTrainProgrammeId(trainProgrammeId);
                    trainProgrammeQuotatio.setTraineeId(clubTraineeInfo.getId());
                    trainProgrammeQuotatio.setTraineeName(clubTraineeInfo.getName());
                    trainProgrammeQuotatio.setTraineePhone(clubTraineeInfo.getPhone());
                    // A salesman is added only when the list is empty, so confirming again after
                    // returning does not add the current trainer twice. The amount comes from the
                    // total stored by setAmountOrCount, and a single salesman takes the new total.
                    if (trainProgrammeQuotatio.getSalesman().size() == 0) {
                        //salesman信息
                        TrainProgrammeSalesman trainProgrammeSalesman = new TrainProgrammeSalesman();
                        trainProgrammeSalesman.setTrainerId(UserInfoManager.getInstance().getUserInfo().getTrainer().getId());
                        trainProgrammeSalesman.setAmount(trainProgrammeQuotatio.getTotalAmount());
                        trainProgrammeSalesman.setTrainerName(UserInfoManager.getInstance().getUserInfo().getTrainer().getName());
                        trainProgrammeSalesman.setTrainerPhone(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhone());
                        trainProgrammeSalesman.setTrainerPhoto(UserInfoManager.getInstance().getUserInfo().getTrainer().getPhoto());
                        trainProgrammeQuotatio.getSalesman().add(trainProgrammeSalesman);
                    } else if (trainProgrammeQuotatio.getSalesman().size() == 1) {
                        trainProgrammeQuotatio.getSalesman().get(0).setAmount(trainProgrammeQuotatio.getTotalAmount());
                    }

                    CoursePlanContractDetailActivity.getNewInstance(aty, trainProgrammeQuotatio, false);

                } else {
                    ViewInject.toastError("您还没有开通在线付款！");
                }
                break;
            case R.id.tv_copy_programme:
                // In edit mode, the current plan is copied into a new plan with copies of its
                // course items and both totals, and the copy becomes current. In the paid layout
                // the same button opens plan creation instead.
                if (tvCopyProgramme.getText().toString().equals(getString(R.string.copy_train_programme))) {
                    TrainProgrammeQuotatio trainProgrammeQuotatioCopy = new TrainProgrammeQuotatio();
                    // Appended before its label, which keeps the plan list and the labels
                    // parallel. With three plans the copy becomes "方案4" at position 3, and the
                    // toast names that number.
                    trainProgrammeQuotatioList.add(trainProgrammeQuotatioCopy);
                    trainProgrammeQuotatioCopy.setCourseQuotations(copyData(trainProgrammeQuotatio.getCourseQuotations()));
                    trainProgrammeQuotatioCopy.setTotalCourseCount(trainProgrammeQuotatio.getTotalCourseCount());
                    trainProgrammeQuotatioCopy.setTotalAmount(trainProgrammeQuotatio.getTotalAmount());
                    mCoursePlanProgrammeAdapter.getData().add("方案" + (mCoursePlanProgrammeAdapter.getData().size() + 1));
                    mCoursePlanProgrammeAdapter.setPos(mCoursePlanProgrammeAdapter.getData().size() - 1);
                    mCoursePlanProgrammeAdapter.notifyDataSetChanged();
                    trainProgrammeQuotatio = trainProgrammeQuotatioCopy;
                    mCoursePlanAdapter.setNewData(trainProgrammeQuotatio.getCourseQuotations());
                    mCoursePlanAdapter.notifyDataSetChanged();
                    ViewInject.toast("已复制到方案" + mCoursePlanProgrammeAdapter.getData().size());
                } else {
                    ChooseCourseCreatePlanActivity.getNewInstance(aty, trainProgrammeQuotatio, clubTraineeInfo);
                }
                break;
            // The two buttons form a segmented toggle: each restyles both halves, sets the
            // adapter's display mode, and redraws the total to match.
            case R.id.tv_course_count:
                tvCourseCount.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                tvCourseCount.setBackgroundResource(R.drawable.shape_blue_no_right);
                tvCourseAmount.setTextColor(aty.getResources().getColor(R.color.colorFont4));
                tvCourseAmount.setBackgroundResource(R.drawable.shape_grey_border_no_left);
                mCoursePlanAdapter.setShowAmount(false);
                setAmountOrCount();
                break;
            case R.id.tv_course_amount:
                tvCourseAmount.setTextColor(aty.getResources().getColor(R.color.colorWhite));
                tvCourseAmount.setBackgroundResource(R.drawable.shape_blue_no_left);
                tvCourseCount.setTextColor(aty.getResources().getColor(R.color.colorFont4));
                tvCourseCount.setBackgroundResource(R.drawable.shape_grey_border_no_right);
                mCoursePlanAdapter.setShowAmount(true);
                setAmountOrCount();
                break;

            // The chosen programme comes back as a SelectTrainProgrammeEvent.
            case R.id.tv_select_programme:
                SelectTrainProgrammeActivity.getNewInstance(aty, clubTraineeInfo.getId());
                break;
        }
    }


    /**
     * true switches to the paid layout: the result adapter is shown, the plan footer is removed
     * and the plan column is animated to width 0. false restores the edit layout and adapter, puts
     * the footer back, and animates the column open to 83dp on tablets or 63dp on phones.
     */
    public void setEditUI(boolean isPaySuccess) {

        if (isPaySuccess) {
            tvCopyProgramme.setText(R.string.create_plan);
            tvConfirm.setText(R.string.start_pay);
            ivEdit.setVisibility(View.VISIBLE);
            tvSelectProgramme.setVisibility(View.GONE);
            tvBuyCourseCount.setVisibility(View.VISIBLE);
            tvBuyCourseAmount.setVisibility(View.VISIBLE);
            llAmountOrCount.setVisibility(View.GONE);
            mCoursePlanResultAdapter.setNewData(trainProgrammeQuotatio.getCourseQuotations());
            // The edit adapter is also given the current list, so it matches the plan when edit
            // mode comes back.
            mCoursePlanAdapter.setNewData(trainProgrammeQuotatio.getCourseQuotations());
            rvCourse.setAdapter(mCoursePlanResultAdapter);
            mCoursePlanProgrammeAdapter.removeAllFooterView();
            new SwitchAnimationUtil().startWidthAnimator(rvPlan, rvPlan.getWidth(), 0, 100);
        } else {
            ivEdit.setVisibility(View.GONE);
            tvSelectProgramme.setVisibility(View.VISIBLE);
            tvCopyProgramme.setText(R.string.copy_train_programme);
            tvConfirm.setText(R.string.confirm_programme);
            tvBuyCourseCount.setVisibility(View.GONE);
            tvBuyCourseAmount.setVisibility(View.GONE);
            llAmountOrCount.setVisibility(View.VISIBLE);
            mCoursePlanAdapter.setNewData(trainProgrammeQuotatio.getCourseQuotations());
            rvCourse.setAdapter(mCoursePlanAdapter);

            // setEditUI(false) runs both at start-up and when leaving the paid layout. This check
            // stops a second "add plan" footer from being added.
            if (mCoursePlanProgrammeAdapter.getFooterLayoutCount() == 0) {
                mCoursePlanProgrammeAdapter.addFooterView(addProgrammeView());
            }

            if (QMUIDeviceHelper.isTablet(aty)) {
                new SwitchAnimationUtil().startWidthAnimator(rvPlan, 0, DensityUtils.dip2px(aty, (float)83), 100);
            } else {
                new SwitchAnimationUtil().startWidthAnimator(rvPlan, 0, DensityUtils.dip2px(aty, (float)63), 100);
            }
        }
    }



    @Override
    public void setRootView() {
        // Inflates the view binding and copies its views into fields, which the other methods use
        // directly. The back button is only reached through binding.
        binding = CourseplanIndexBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        tvTitle = binding.tvTitle;
        rvPlan = binding.rvPlan;
        tvCopyProgramme = binding.tvCopyProgramme;
        tvConfirm = binding.tvConfirm;
        tvTotalAmount = binding.tvTotalAmount;
        tvCourseCount = binding.tvCourseCount;
        tvCourseAmount = binding.tvCourseAmount;
        rvCourse = binding.rvCourse;
        llWebView = binding.llWebView;
        progressbar = binding.progressbar;
        webView = binding.webView;
        ivEdit = binding.ivEdit;
        tvSelectProgramme = binding.tvSelectProgramme;
        tvBuyCourseCount = binding.tvBuyCourseCount;
        tvBuyCourseAmount = binding.tvBuyCourseAmount;
        llAmountOrCount = binding.llAmountOrCount;
        ivExpand = binding.ivExpand;
    }


    /**
     * The programme id is stored only when a plan is also passed, and a null id is stored as 0.
     * For example, (info, plan, null) stores 0, which initData reads back as null. The caller must
     * be a BaseActivity because of the cast.
     */
    public static void getNewInstance(Activity activity, ClubTraineeInfo clubTraineeInfo,
                                      TrainProgrammeQuotatio trainProgrammeQuotatio, Long trainProgrammeId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("clubTraineeInfo", clubTraineeInfo);
        if (trainProgrammeQuotatio != null) {
            bundle.putParcelable("trainProgrammeQuotatio", trainProgrammeQuotatio);
            bundle.putLong("trainProgrammeId", trainProgrammeId == null ? 0 : trainProgrammeId);
        }
        ((BaseActivity) activity).showActivity(activity, CoursePlanIndexActivity.class, bundle);
    }


    /**
     * Replaces the current plan's whole course list with the selection, then rebinds and
     * recomputes the totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectCourseEvent selectCourseEvent) {
        trainProgrammeQuotatio.setCourseQuotations(selectCourseEvent.getTrainProgrammeCourseQuotations());
        mCoursePlanAdapter.setNewData(trainProgrammeQuotatio.getCourseQuotations());
        setAmountOrCount();
    }


    /**
     * The id is assigned first because loadWebView reads the field, not the event, to decide
     * whether to load the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectTrainProgrammeEvent selectTrainProgrammeEvent) {
        trainProgrammeId = selectTrainProgrammeEvent.getTrainProgrammeId();
        loadWebView(selectTrainProgrammeEvent.getTrainProgrammeQuotatio());
    }
}
