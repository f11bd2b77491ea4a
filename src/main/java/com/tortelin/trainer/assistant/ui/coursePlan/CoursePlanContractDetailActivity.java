/*
 * Shows one course-plan sales contract and, unless opened read-only, lets the user set its sale
 * date, sales source, salesmen, contract number and remark, then save it. The contract arrives as
 * a Parcelable in the launch bundle or, when only an id is passed, is fetched from the server.
 * initData reads the bundle, and initWidget builds the toolbar menu, renders through initUI, then
 * starts the fetch, the date picker and the sales-source request. The pickers and the EventBus
 * subscriber all write into the shared trainProgrammeQuotatio field, which save sends to the
 * server. A source id of -999 locks most rows and shows usage counts instead.
 */
package com.tortelin.trainer.assistant.ui.coursePlan;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan.CoursePlanContractCourseAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.CourseplanContractDetailBinding;
import com.tortelin.trainer.assistant.domain.ClubDictVal;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeSalesman;
import com.tortelin.trainer.assistant.enums.ClubDictType;
import com.tortelin.trainer.assistant.events.coursePlan.UpdateTrainProgrammeQuotatioEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ReserveEventRequest;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.chart.SelectTraineeCourseSaleDataActivity;
import com.tortelin.trainer.assistant.ui.trainee.TraineeDetailActivity;
import com.tortelin.trainer.assistant.ui.wallet.ContractCostActivity;
import com.tortelin.trainer.assistant.utils.SpanUtils;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * setRootView must run before initData and initWidget, because both use the view fields it
 * assigns.
 */
public class CoursePlanContractDetailActivity extends BaseActivity {
    public RelativeLayout rlContractNum;
    CustomToolBar toolbar;
    TextView tvTraineeName;
    RecyclerView rv;
    TextView tvTotalAmount;
    EditText edtContractNum;
    TextView tvDate;
    TextView tvSource;
    TextView tvSeller;
    TextView tvPayType;
    RelativeLayout rlSeller;
    EditText edtComment;
    TextView tvConfirm;
    LinearLayout llPay;
    RelativeLayout rlBottom;
    ImageView ivTraineeArrow;
    ImageView ivDateArrow;
    ImageView ivSaleSourceArrow;
    ImageView ivSellerArrow;
    RelativeLayout rlElectronicContract;
    RelativeLayout rlTrainPlan;
    RelativeLayout rlContractRemind;
    TextView tvContractRemind;

    /**
     * The contract being shown and edited. It is null until getCourseQuotation succeeds on an
     * id-only launch, onEvent replaces it wholesale, and the date and source pickers change it in
     * place.
     */
    TrainProgrammeQuotatio trainProgrammeQuotatio;
    /**
     * Lists the contract's course quotations. initUI gives it the source id and total price before
     * handing it the rows.
     */
    CoursePlanContractCourseAdapter mCourseAdapter;
    /**
     * Dismissed once a contract is present and switched to its error state when the fetch fails.
     */
    EmptyLayout el;
    /**
     * 是否隐藏底部修改按钮,
     */
    boolean isHiddenBottom;
    /**
     * 是否是编辑模式
     */
    boolean isEdit;
    /**
     * Built once in initWidget, so its starting date is whatever tvDate held at that moment.
     */
    private TimePickerView pvTime;
    /**
     * clubDictValList and sources run in parallel: entry i of sources is the name of entry i of
     * clubDictValList, and chooseSource relies on this to map a dialog position back to an id.
     */
    List<ClubDictVal> clubDictValList = new ArrayList<>();
    List<String> sources = new ArrayList<>();
    /**
     * Stays 0 when the launch bundle has no id, because Bundle.getLong defaults to 0. initWidget
     * treats 0 as "nothing to fetch".
     */
    long quotationId;
    private CourseplanContractDetailBinding binding;

    /**
     * Admins always pass this check; everyone else passes only when the club setting allows adding
     * sales contracts. Callers apply it only to contracts without a server id.
     */
    private boolean canCurrentUserAddSalesContract() {
        return UserInfoManager.getInstance().getClub().isAdmin() ||
                UserInfoManager.getInstance().getSetting().getAllowAddSalesContract();
    }

    /**
     * With no sources loaded, either because getSource has not returned yet or because the club
     * has none, it shows an error toast and opens no dialog.
     */
    private void chooseSource() {
        if (sources.size() == 0) {
            ViewInject.toastError("请在销售设置里添加销售来源");
            return;
        }
        UIHelper.create().getItemDialog(sources.toArray(new String[sources.size()]), "", aty, new CallBack() {
            @Override
            public void finish(int position) {
                super.finish(position);
                // The dialog lists sources, so the clicked position indexes clubDictValList in the
                // same order and gives the matching id and name.
                trainProgrammeQuotatio.setSourceId(clubDictValList.get(position).getId());
                trainProgrammeQuotatio.setSourceName(clubDictValList.get(position).getEventName());
                tvSource.setText(trainProgrammeQuotatio.getSourceName());
            }
        });
    }

    /**
     * 获取单个课程方案
     */
    private void getCourseQuotation() {
        // On success the fetched contract replaces the field and initUI renders the whole screen
        // again. On failure the empty layout shows the server message.
        TrainProgrammeRequest.getInstance().getCourseQuotation(aty, quotationId, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                setErrorUI(el, strMsg);
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // The response can arrive after the screen has started finishing, so no views are
                // touched then.
                if (isFinishing()) {
                    return;
                }

                trainProgrammeQuotatio = JsonUtils.object(t, TrainProgrammeQuotatio.class);
                initUI();
            }
        });
    }


    /**
     * All three launchers write the bundle keys that initData reads. The first two launch
     * single-top; the third launches normally and also sets edit mode.
     */
    public static void getNewInstance(Activity activity, TrainProgrammeQuotatio trainProgrammeQuotatio
            , boolean isHiddenBottom) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainProgrammeQuotatio", trainProgrammeQuotatio);
        bundle.putBoolean("isHiddenBottom", isHiddenBottom);
        ((BaseActivity) activity).showActivitySingleTop(activity, CoursePlanContractDetailActivity.class, bundle);
    }

    /**
     * No contract object is passed, so the first initUI runs with a null contract and the fetch
     * started in initWidget fills it.
     */
    public static void getNewInstance(Activity activity, Long quotationId, boolean isHiddenBottom) {
        Bundle bundle = new Bundle();
        bundle.putLong("quotationId", quotationId);
        bundle.putBoolean("isHiddenBottom", isHiddenBottom);
        ((BaseActivity) activity).showActivitySingleTop(activity, CoursePlanContractDetailActivity.class, bundle);
    }

    /**
     * Used by the toolbar's edit item, which finishes the current screen after this call.
     */
    public static void getNewInstance(Activity activity, TrainProgrammeQuotatio trainProgrammeQuotatio
            , boolean isHiddenBottom, boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainProgrammeQuotatio", trainProgrammeQuotatio);
        bundle.putBoolean("isHiddenBottom", isHiddenBottom);
        bundle.putBoolean("isEdit", isEdit);
        ((BaseActivity) activity).showActivity(activity, CoursePlanContractDetailActivity.class, bundle);
    }

    /**
     * Loads the club's sales-source dictionary and rebuilds the name list that chooseSource shows.
     */
    private void getSource() {
        ReserveEventRequest.getInstance().listReserveEvent(aty, ClubDictType.SalesSource.value(), false, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                clubDictValList = JsonUtils.arrayListObject(t, new TypeToken<List<ClubDictVal>>() {
                }.getType());
                // A null parse result leaves the name list as it was.
                if (clubDictValList == null) {
                    return;
                }
                // Cleared before refilling so that a repeated load does not duplicate names and
                // the index pairing with clubDictValList holds.
                sources.clear();
                for (ClubDictVal clubDictVal : clubDictValList) {
                    sources.add(clubDictVal.getEventName());
                }
            }
        });
    }

    /**
     * The starting date is the text in tvDate, or today when it is empty. Because the picker is
     * built only once, a date filled in later by the fetched contract does not move it.
     */
    private void initTimePicker() {
        Calendar selectedDate = DateUtils.str2Calendar(TextUtils.isEmpty(tvDate.getText().toString()) ? DateUtils.getNowTime("yyyy-MM-dd") :
                tvDate.getText().toString(), "yyyy-MM-dd");
        // Only the first three wheel flags in setType are true, so the picker shows year, month
        // and day.
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Picking a day later than now is refused with a toast and changes nothing.
                if (date.getTime() > System.currentTimeMillis()) {
                    ViewInject.toastError("不允许大于当前时间");
                    return;
                }

                // The date is formatted as yyyy-MM-dd and stored on both the label and the
                // contract, which save then sends.
                tvDate.setText(DateUtils.timestamp2Str(date.getTime(), "yyyy-MM-dd"));
                trainProgrammeQuotatio.setSalesDate(tvDate.getText().toString());
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleBgColor(aty.getResources().getColor(R.color.white))
                .setCancelColor(aty.getResources().getColor(R.color.colorFont1))
                .setSubmitColor(aty.getResources().getColor(R.color.colorBlue))
                .setCancelText(aty.getResources().getString(R.string.date))
                .build();
    }

    /**
     * Can run with a null contract on an id-only launch. In that case only the row visibility and
     * the confirm button style are set, and the fetch calls it again once data arrives.
     */
    private void initUI() {
        // Both rows start hidden; only read-only mode brings the training-plan row back.
        rlTrainPlan.setVisibility(View.GONE);
        rlElectronicContract.setVisibility(View.GONE);
        // Read-only mode hides the bottom bar, disables both text fields and hides the arrows that
        // mark rows as tappable.
        if (isHiddenBottom == true) {
            rlBottom.setVisibility(View.GONE);
            edtContractNum.setEnabled(false);
            ivDateArrow.setVisibility(View.INVISIBLE);
            ivSaleSourceArrow.setVisibility(View.INVISIBLE);
            ivSellerArrow.setVisibility(View.INVISIBLE);
            edtComment.setEnabled(false);

            rlElectronicContract.setVisibility(View.GONE);
            rlTrainPlan.setVisibility(View.VISIBLE);
        }
        if (trainProgrammeQuotatio != null) {
            el.dismiss();
            // An unsaved contract (no id) or edit mode hides both toolbar menu items at index 0
            // and 1.
            if (trainProgrammeQuotatio.getId() == null || isEdit) {
                toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
                toolbar.getToolbar().getMenu().getItem(1).setVisible(false);
            }
            // A source id of -999 hides only the item at index 1.
            if (trainProgrammeQuotatio.getSourceId() == -999) {
                toolbar.getToolbar().getMenu().getItem(1).setVisible(false);
            }

            // The source id and total price are set before setNewData so the rows bind with them.
            mCourseAdapter.setSourceId(trainProgrammeQuotatio.getSourceId());
            mCourseAdapter.setTotalPrice(trainProgrammeQuotatio.getTotalAmount());
            tvTraineeName.setText(trainProgrammeQuotatio.getTraineeName() + " " + trainProgrammeQuotatio.getTraineePhone());
            mCourseAdapter.setNewData(trainProgrammeQuotatio.getCourseQuotations());

            // Two spans: the course count in small dark text, then the amount in large blue text.
            // For example, 10 courses totalling 3000 render as "共10节课，合计" followed by "￥3000".
            tvTotalAmount.setText(new SpanUtils()
                    .append("共" + trainProgrammeQuotatio.getTotalCourseCount() + "节课，合计")
                    .setFontSize(14, true)
                    .setForegroundColor(aty.getResources().getColor(R.color.colorFont1))
                    .append("￥" + trainProgrammeQuotatio.getTotalAmount())
                    .setFontSize(20, true)
                    .setForegroundColor(aty.getResources().getColor(R.color.colorBlue))
                    .create());

            tvDate.setText(trainProgrammeQuotatio.getSalesDate());
            // Read-only mode shows "--" for an empty contract code. save turns "--" back into an
            // empty code.
            if (isHiddenBottom == true && TextUtils.isEmpty(trainProgrammeQuotatio.getContractCode())) {
                edtContractNum.setText("--");
            } else {
                edtContractNum.setText(trainProgrammeQuotatio.getContractCode());
            }

            if (isHiddenBottom == true && TextUtils.isEmpty(trainProgrammeQuotatio.getRemark())) {
                edtComment.setText("--");
            } else {
                edtComment.setText(trainProgrammeQuotatio.getRemark());
            }
            tvSource.setText(trainProgrammeQuotatio.getSourceName());
            setSeller();
            // The pay label depends on whether the contract is already paid online.
            if (trainProgrammeQuotatio.getPay()) {
                tvPayType.setText("在线支付（微信/支付宝）");
            } else {
                tvPayType.setText("--");
            }

            // This branch overrides values set above. The contract number becomes the training
            // contract number and is locked, every arrow disappears, the pay label is replaced,
            // and a usage line is shown. For example, 3 used, 1 refunded and 6 remaining render as
            // "已用3节 已退1节 剩余6节".
            if (trainProgrammeQuotatio.getSourceId() != null && trainProgrammeQuotatio.getSourceId() == -999) {
                rlContractRemind.setVisibility(View.VISIBLE);
                tvContractRemind.setText("已用" + trainProgrammeQuotatio.getUseCount().intValue() + "节 已退" + trainProgrammeQuotatio.getRefundCount().intValue() + "节 剩余" + trainProgrammeQuotatio.getRemainingCount().intValue() + "节");
                edtContractNum.setText(trainProgrammeQuotatio.getTrainingContractNo());
                edtContractNum.setEnabled(false);
                ivTraineeArrow.setVisibility(View.GONE);
                ivSaleSourceArrow.setVisibility(View.GONE);
                ivSellerArrow.setVisibility(View.GONE);
                ivDateArrow.setVisibility(View.GONE);
                tvPayType.setText("微信支付");
            }
        }
        // Runs even when the contract is null. isNewContract is false then, so the button keeps
        // its enabled style.
        updateConfirmButtonState();
    }

    /**
     * "New" means loaded but not yet given a server id; a null contract does not count as new.
     */
    private boolean isNewContract() {
        return trainProgrammeQuotatio != null && trainProgrammeQuotatio.getId() == null;
    }

    private void setSeller() {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        for (TrainProgrammeSalesman trainProgrammeSalesman : trainProgrammeQuotatio.getSalesman()) {
            stringBuilder.append(trainProgrammeSalesman.getTrainerName() + "　￥" + trainProgrammeSalesman.getAmount());
            if (i < trainProgrammeQuotatio.getSalesman().size() - 1) {
                stringBuilder.append("\n");
            }
            i++;
        }
        tvSeller.setText(stringBuilder.toString());
    }

    /**
     * Only restyles the button: grey for a new contract when the user lacks add permission, blue
     * otherwise. onViewClicked checks the same rule again before saving.
     */
    private void updateConfirmButtonState() {
        boolean enabled = true;
        if (isNewContract() && !canCurrentUserAddSalesContract()) {
            enabled = false;
        }

        if (enabled) {
            tvConfirm.setBackgroundResource(R.drawable.selectable_blue_btn_50);
            tvConfirm.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            tvConfirm.setBackgroundResource(R.drawable.selectable_grey_50);
            tvConfirm.setTextColor(getResources().getColor(R.color.colorFont15));
        }
    }

    /**
     * 删除
     */
    public void delete() {
        showProgressDialog();
        TrainProgrammeRequest.getInstance().deleteCourseQuotation(aty, trainProgrammeQuotatio.getId(), new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }

                ViewInject.toast("删除成功");
                finish();

            }
        });
    }

    /**
     * Registers with EventBus here, and onDestroy unregisters. Missing bundle keys leave the
     * contract null, both flags false and the id 0.
     */
    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainProgrammeQuotatio = bundle.getParcelable("trainProgrammeQuotatio");
            isHiddenBottom = bundle.getBoolean("isHiddenBottom");
            isEdit = bundle.getBoolean("isEdit");
            quotationId = bundle.getLong("quotationId");
        }
        // Created before initWidget runs initUI, which feeds it data.
        mCourseAdapter = new CoursePlanContractCourseAdapter(null);

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mCourseAdapter);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
    }

    /**
     * The menu is set before initUI because initUI hides its items, and initUI runs before
     * initTimePicker because the picker reads tvDate.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("合同详情");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();

        // Edit reopens this screen in edit mode and closes this one. Delete asks for confirmation
        // first and then calls delete.
        toolbar.setMenu(R.menu.edit_delete_menu, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.edit:
                        getNewInstance(aty, trainProgrammeQuotatio, false, true);
                        finish();
                        break;

                    case R.id.delete:
                        UIHelper.create().getHintDialog(aty, "提示", "确认删除该合同？", new CallBack() {
                            @Override
                            public void finish(String result) {
                                super.finish(result);
                                delete();
                            }
                        });
                        break;
                }
                return false;
            }
        });

        // Renders a contract passed by Parcelable right away. On an id-only launch this renders
        // the empty state until the fetch returns.
        initUI();
        if (quotationId != 0) {
            getCourseQuotation();
        }
        initTimePicker();
        getSource();

        // No code shows these items again, so this permission check adds to the hiding that initUI
        // already did.
        if (!UserInfoManager.getInstance().getSetting().getAllowEditSalesContract()
                && !UserInfoManager.getInstance().getClub().isAdmin()) {
            toolbar.getToolbar().getMenu().getItem(0).setVisible(false);
            toolbar.getToolbar().getMenu().getItem(1).setVisible(false);
        }
        //免费和 在线支付显示
        if (UserInfoManager.getInstance().getClub().getFreeTrainer() || UserInfoManager.getInstance().getSetting().getSalesOnlinePayment()) {
            // The pay row is hidden for free trainers or when online sales payment is on.
            // Otherwise it stays visible and its click opens the online-pay dialog.
            llPay.setVisibility(View.GONE);
        } else {
            llPay.setVisibility(View.VISIBLE);
        }
        updateConfirmButtonState();
        // Every tappable row and the confirm button go through onViewClicked, which switches on
        // the view id.
        binding.rlSeller.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.rlDate.setOnClickListener(this::onViewClicked);
        binding.rlSource.setOnClickListener(this::onViewClicked);
        binding.clTrainee.setOnClickListener(this::onViewClicked);
        binding.llPay.setOnClickListener(this::onViewClicked);
        binding.rlElectronicContract.setOnClickListener(this::onViewClicked);
        binding.rlTrainPlan.setOnClickListener(this::onViewClicked);
        binding.rlContractRemind.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the whole contract with the one carried by the event but refreshes only the seller
     * label. Other views keep their old text, while save sends the new object.
     */
    @Subscribe
    public void onEvent(UpdateTrainProgrammeQuotatioEvent trainProgrammeQuotatioEvent) {
        trainProgrammeQuotatio = trainProgrammeQuotatioEvent.getTrainProgrammeQuotatio();
        setSeller();
    }

    /**
     * Source, date and seller rows are blocked both by a source id of -999 and by read-only mode.
     * The trainee row is blocked only by -999, so read-only screens can still open the trainee
     * detail.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_contract_remind:
                // Opens the cost screen keyed by the training contract number.
                ContractCostActivity.getNewInstance(aty, null, trainProgrammeQuotatio.getTrainingContractNo());

                break;
            case R.id.rl_train_plan:
                // Only the trainee id is set on this object before it is passed on.
                ClubTraineeInfo traineeInfo = new ClubTraineeInfo();
                traineeInfo.setId(trainProgrammeQuotatio.getTraineeId());
                SelectTraineeCourseSaleDataActivity.getNewInstance(aty, traineeInfo, trainProgrammeQuotatio.getId());
                break;
            case R.id.rl_source:
                if (trainProgrammeQuotatio.getSourceId() != null && trainProgrammeQuotatio.getSourceId() == -999) {
                    return;
                }
                if (isHiddenBottom == true) {
                    return;
                }
                chooseSource();
                break;

            case R.id.rl_date:
                if (trainProgrammeQuotatio.getSourceId() != null && trainProgrammeQuotatio.getSourceId() == -999) {
                    return;
                }
                if (isHiddenBottom == true) {
                    return;
                }
                pvTime.show(view);
                break;
            case R.id.cl_trainee:
                if (trainProgrammeQuotatio.getSourceId() != null && trainProgrammeQuotatio.getSourceId() == -999) {
                    return;
                }
                ClubTraineeInfo clubTraineeInfo = new ClubTraineeInfo();
                clubTraineeInfo.setId(trainProgrammeQuotatio.getTraineeId());
                TraineeDetailActivity.getNewInstance(aty, clubTraineeInfo);
                break;
            case R.id.rl_seller:
                if (trainProgrammeQuotatio.getSourceId() != null && trainProgrammeQuotatio.getSourceId() == -999) {
                    return;
                }
                if (isHiddenBottom == true) {
                    return;
                }
                SellerEditActivity.getNewInstance(aty, trainProgrammeQuotatio);
                break;
            case R.id.tv_confirm:
                // Repeats the permission rule behind the button style, then requires a sales
                // source, then saves.
                if (isNewContract() && !canCurrentUserAddSalesContract()) {
                    ViewInject.toastError("团队未开启添加合同权限");
                    return;
                }
                if (TextUtils.isEmpty(trainProgrammeQuotatio.getSourceName())) {
                    ViewInject.toastError("请选择销售来源");
                    return;
                }
                save();
                break;
            case R.id.ll_pay:
                UIHelper.create().getOnlinePayDialog(aty);
                break;
        }
    }

    /**
     * 保存
     */
    public void save() {
        // For a source id of -999 the contract code is left untouched, because the field shows the
        // training contract number. Otherwise the "--" placeholder is saved as an empty code. The
        // remark is always copied from its field.
        if (trainProgrammeQuotatio.getSourceId() != -999L) {
            if (edtContractNum.getText().toString().equals("--")) {
                trainProgrammeQuotatio.setContractCode("");
            } else {
                trainProgrammeQuotatio.setContractCode(edtContractNum.getText().toString());
            }
        }
        trainProgrammeQuotatio.setRemark(edtComment.getText().toString());

        showProgressDialog();
        TrainProgrammeRequest.getInstance().saveCourseQuotation(aty, trainProgrammeQuotatio.getTraineeId(), trainProgrammeQuotatio, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
                dialogDismiss();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                // Only the id and the two pay fields are copied from the response; the rest of the
                // local contract is kept.
                TrainProgrammeQuotatio trainProgrammeQuotatio_ = JsonUtils.object(t, TrainProgrammeQuotatio.class);
                trainProgrammeQuotatio.setId(trainProgrammeQuotatio_.getId());
                trainProgrammeQuotatio.setQrPay(trainProgrammeQuotatio_.getQrPay());
                trainProgrammeQuotatio.setPay(trainProgrammeQuotatio_.getPay());

                // An unpaid contract with a QR code opens the QR pay screen and keeps this one
                // open. Otherwise, edit mode reopens the read-only detail and a new contract goes
                // to the submit screen, and both of those paths finish this screen.
                if (trainProgrammeQuotatio.getQrPay() != null
                        && trainProgrammeQuotatio.getPay() == false) {
                    PayQrCodeActivity.getNewInstance(aty, trainProgrammeQuotatio);
                } else {
                    if (isEdit) {
                        CoursePlanContractDetailActivity.getNewInstance(aty, trainProgrammeQuotatio, true);
                    } else {
                        CousePlanContractSubmitActivity.getNewInstance(aty, trainProgrammeQuotatio);
                    }
                    finish();
                }

            }
        });
    }

    /**
     * Inflates the generated binding and copies its views into the fields used throughout.
     * initWidget still uses the binding directly to attach click listeners.
     */
    @Override
    public void setRootView() {
        binding = CourseplanContractDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rlContractNum = binding.rlContractNum;
        toolbar = binding.toolbar;
        tvTraineeName = binding.tvTraineeName;
        rv = binding.rv;
        tvTotalAmount = binding.tvTotalAmount;
        edtContractNum = binding.edtContractNum;
        tvDate = binding.tvDate;
        tvSource = binding.tvSource;
        tvSeller = binding.tvSeller;
        tvPayType = binding.tvPayType;
        rlSeller = binding.rlSeller;
        edtComment = binding.edtComment;
        tvConfirm = binding.tvConfirm;
        llPay = binding.llPay;
        rlBottom = binding.rlBottom;
        ivTraineeArrow = binding.ivTraineeArrow;
        ivDateArrow = binding.ivDateArrow;
        ivSaleSourceArrow = binding.ivSaleSourceArrow;
        ivSellerArrow = binding.ivSellerArrow;
        rlElectronicContract = binding.rlElectronicContract;
        rlTrainPlan = binding.rlTrainPlan;
        rlContractRemind = binding.rlContractRemind;
        tvContractRemind = binding.tvContractRemind;
        el = binding.el;
    }
}
