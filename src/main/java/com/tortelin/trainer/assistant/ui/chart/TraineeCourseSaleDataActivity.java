/*
 * Shows a paged list of sales records filtered by date range, trainer, search text and optional
 * trainee, and opens a quotation's contract detail when a row is tapped. setRootView inflates the
 * binding first. initData then fixes the filters, and initWidget relies on its startDate to decide
 * whether to build the date picker. Every query goes through getData, which shares pageNum, datas
 * and dataInPage with the load-more callback. A filter change resets pageNum to 0 so the next
 * response replaces the list. A load-more call leaves pageNum as is, so the next page is appended.
 * The collapsible date panel, its mask and the inline picker exist only when a date range is set.
 */
package com.tortelin.trainer.assistant.ui.chart;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.chart.CourseSaleAdapter;
import com.tortelin.trainer.assistant.databinding.DepositListBinding;
import com.tortelin.trainer.assistant.domain.ClubTrainer;
import com.tortelin.trainer.assistant.domain.DataInPage;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.MultipleCourseSaleChartItem;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.SalesAmountTrainerLight;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;
import com.tortelin.trainer.assistant.enums.CourseSaleChartItemType;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.KJHttp;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.http.request.TeamReportRequest;
import com.tortelin.trainer.assistant.http.request.TrainProgrammeRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.ui.coursePlan.CoursePlanContractDetailActivity;
import com.tortelin.trainer.assistant.utils.SwitchAnimationUtil;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomLoadMoreView;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 客户合同列表
 */
public class TraineeCourseSaleDataActivity extends BaseActivity {

    /**
     * Every other method reads views through this, so setRootView must run before initData and
     * initWidget.
     */
    private DepositListBinding binding;

    /**
     * Both dates use yyyy-MM-dd and are sent as the query range. They stay null when the screen is
     * opened for one trainee, which hides the date filter.
     */
    private String startDate;
    private String endDate;

    /**
     * Holds the last parsed response. onFinish compares its page count with pageNum to switch
     * load-more on or off.
     */
    DataInPage<SalesAmountTrainerLight> dataInPage;
    /**
     * Rows accumulated across pages. The list is cleared only when a response arrives while
     * pageNum is 0.
     */
    List<SalesAmountTrainerLight> datas = new ArrayList<>();
    CourseSaleAdapter mAdapter;

    /**
     * Tells the picker's change listener whether to write into the start field or the end field.
     */
    boolean isStartTime = true;
    private TimePickerView pvTime;
    /**
     * Full height of the date panel, captured once at first layout, used as the target when
     * expanding it again from 0.
     */
    int sortTimeViewHeight = 0;

    List<MultipleCourseSaleChartItem> multipleChartItems = new ArrayList<>();

    /**
     * Puts no dates in the bundle. With a traineeId, initData therefore skips the month default
     * and hides the date filter. A null traineeId yields an empty bundle, so the current month is
     * used.
     */
    public static void getNewInstance(Activity activity, Long traineeId) {
        Bundle bundle = new Bundle();
        if (traineeId != null) {
            bundle.putLong("traineeId", traineeId);
        }
        ((BaseActivity) activity).showActivity(activity, TraineeCourseSaleDataActivity.class, bundle);
    }

    /**
     * If startDate is null or empty and no trainee is given, initData falls back to the current
     * month.
     */
    public static void getNewInstance(Activity activity, Long trainerId, String startDate, String endDate) {
        Bundle bundle = new Bundle();
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        if (trainerId != null) {
            bundle.putLong("trainerId", trainerId);
        }
        ((BaseActivity) activity).showActivity(activity, TraineeCourseSaleDataActivity.class, bundle);
    }

    /**
     * -1 means "no filter"; it is also the getLong default when the key is absent.
     */
    long trainerId = -1;
    long traineeId = -1;
    /**
     * Zero-based index of the next page to request. It is advanced only in onSuccess.
     */
    int pageNum = 0;

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainerId = bundle.getLong("trainerId", -1);
            traineeId = bundle.getLong("traineeId", -1);
            startDate = bundle.getString("startDate");
            endDate = bundle.getString("endDate");
        }

        // Example: opened with traineeId 42 and no dates, so both tests fail, startDate stays null
        // and the else branch below shows the plain title instead of the filter bars.
        if (TextUtils.isEmpty(startDate) && traineeId < 0) {
            startDate = DateUtils.getMonthFirstDay("yyyy-MM-dd");
            endDate = DateUtils.getMonthLastDay("yyyy-MM-dd");
        }
        if (!TextUtils.isEmpty(startDate)) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.tvStartTime.setText(startDate);
            binding.tvEndTime.setText(endDate);
            // Dashes become dots so that the single hyphen between the two dates stays the only
            // separator in the label.
            binding.tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));
            switchAnimationUtil = new SwitchAnimationUtil(aty);
            // The panel's height is known only after layout. The listener removes itself so it
            // runs once, stores the height, then animates to 0 so the panel starts closed.
            binding.rlSortTime.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.rlSortTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    sortTimeViewHeight = binding.rlSortTime.getHeight();
                    switchAnimationUtil.startExpandAnimator(binding.rlSortTime, 0, 0);
                }
            });
        } else {
            // Without a date range there is nothing to sort or pick, so the filter bar, date panel
            // and search box are hidden.
            binding.llSort.setVisibility(View.GONE);
            binding.rlSortTime.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.llSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Created only in the date-range branch. The date cases in onViewClicked use it, and their
     * views are visible only then.
     */
    public SwitchAnimationUtil switchAnimationUtil;

    /**
     * Used to debounce the search box.
     */
    Handler mHandler = new Handler();
    /**
     * Kept apart from mHandler so that removeCallbacksAndMessages(null) in isShowMask cancels only
     * a pending mask hide, never a pending search.
     */
    private final Handler maskHandler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A new search term restarts from the first page.
            pageNum = 0;
            getData();
        }
    };

    /**
     * trainerNames carries "全部" in front, so dialog index n maps to trainers index n - 1.
     */
    List<ClubTrainer> trainers;
    List<String> trainerNames = new ArrayList<>();

    /**
     * 选择主教
     */
    private void chooseTrainer() {
        UIHelper.create().itemDialog(aty, "", trainerNames.toArray(new String[trainerNames.size()]),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Index 0 is the "all" entry and clears the trainer filter. Example: which
                        // 3 selects trainers.get(2). Either way paging restarts.
                        if (which == 0) {
                            trainerId = -1;
                            binding.tvTrainer.setText("主销售");
                        } else {
                            binding.tvTrainer.setText(trainers.get(which - 1).getName());
                            trainerId = trainers.get(which - 1).getId();
                        }
                        pageNum = 0;
                        getData();
                    }
                });
    }

    @Override
    public void initWidget() {
        super.initWidget();
        binding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke drops the pending query, so only the text present 300 ms after
                // the last change is searched.
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, 300);
            }
        });

        pageTitle = "客户合同";
        // Starts empty; setData supplies the list after each response.
        mAdapter = new CourseSaleAdapter(null);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cl_trainee:
                        // Fetches the row's quotation, then opens its contract detail.
                        getCourseQuotation(mAdapter.getItem(position).getSalesAmountTrainerLight().getQuotationId());
                        break;
                }
            }
        });
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is not reset here, so the next page is requested and appended.
                getData();
            }
        });

        // The picker is built only when a range exists, because its host views are hidden
        // otherwise.
        if (!TextUtils.isEmpty(startDate)) {
            initTimePicker();
        }

        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.tvDate.setOnClickListener(this::onViewClicked);
        binding.tvTrainer.setOnClickListener(this::onViewClicked);
        binding.rlStartTime.setOnClickListener(this::onViewClicked);
        binding.rlEndTime.setOnClickListener(this::onViewClicked);
        binding.tvConfirm.setOnClickListener(this::onViewClicked);
        binding.vMask.setOnClickListener(this::onViewClicked);

        // First load, page 0, with whatever filters initData set.
        getData();
    }

    /**
     * 获取会员预存数据
     */
    private void getData() {
        KJHttp.getInstance(null).cancelAll();
        // Shows the loading state until setData replaces it through setNoDataUI.
        binding.el.setErrorType(EmptyLayout.NETWORK_LOADING);
        TeamReportRequest.getInstance().getTraineeDepositData(aty, pageNum,
                startDate, endDate, trainerId, binding.edt.getText().toString(), traineeId, new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (isFinishing())
                            return;
                        if (dataInPage != null) {
                            // If onSuccess has already advanced pageNum, then with totalPages 3,
                            // after the first page 3 > 1 keeps load-more on, and after the third 3
                            // > 3 is false so it turns off. Without a success, dataInPage keeps
                            // its earlier value.
                            if (dataInPage.getTotalPages() > pageNum) {
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.setEnableLoadMore(false);
                            }
                        } else {
                            mAdapter.setEnableLoadMore(false);
                        }
                        mAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (isFinishing())
                            return;
                        // The unchecked cast relies on JsonUtils returning the type described by
                        // the TypeToken.
                        dataInPage = (DataInPage<SalesAmountTrainerLight>) JsonUtils.object(result, new TypeToken<DataInPage<SalesAmountTrainerLight>>() {
                        }.getType());
                        // Page 0 means a fresh query, so old rows are dropped; later pages are
                        // appended.
                        if (pageNum == 0) {
                            datas.clear();
                        }
                        datas.addAll(dataInPage.getData());
                        setData();
                        // Advanced only after the rows are shown, so a failed page is requested
                        // again on the next load-more.
                        pageNum++;
                    }
                });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:
                // A non-zero height means the panel is open, so this tap closes it; otherwise it
                // expands back to the stored height.
                if (binding.rlSortTime.getHeight() > 0) {
                    switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(), 0);
                    isShowMask(false);
                } else {
                    switchAnimationUtil.startExpandAnimator(binding.rlSortTime, 0, sortTimeViewHeight);
                    isShowMask(true);
                }
                break;
            case R.id.tv_trainer:
                if (trainerNames.size() > 0) {
                    chooseTrainer();
                } else {
                    getTrainer();
                }
                break;
            case R.id.rl_start_time:
                isStartTime = true;
                // The picker starts at the current start date; with isStartTime true, scrolling it
                // rewrites tvStartTime.
                pvTime.setDate(DateUtils.str2Calendar(startDate, "yyyy-MM-dd"));
                // dip2px of 0 is 0, so both the picker container and the end row slide back to
                // their rest positions.
                ObjectAnimator.ofFloat(binding.flContainer, "TranslationY", -DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.rlEndTime, "TranslationY", DensityUtils.dip2px(aty, 0)).setDuration(200).start();
                break;
            case R.id.rl_end_time:
                isStartTime = false;
                pvTime.setDate(DateUtils.str2Calendar(endDate, "yyyy-MM-dd"));
                // The picker moves down 60 dp and the end row moves up by the picker's height plus
                // 2 dp, so the end row sits above the picker.
                ObjectAnimator.ofFloat(binding.flContainer, "TranslationY", DensityUtils.dip2px(aty, 60)).setDuration(200).start();
                ObjectAnimator.ofFloat(binding.rlEndTime, "TranslationY", -(binding.flContainer.getHeight() + DensityUtils.dip2px(aty, 2))).setDuration(200).start();
                break;
            case R.id.tv_confirm:
                // The displayed texts are compared, not the committed fields, because picker edits
                // are committed only here. Equal dates pass; a start later than the end is
                // rejected.
                long start = DateUtils.str2Timestamp(binding.tvStartTime.getText().toString(), "yyyy-MM-dd");
                long end = DateUtils.str2Timestamp(binding.tvEndTime.getText().toString(), "yyyy-MM-dd");
                if (start > end) {
                    ViewInject.toastError("起始时间不得大于截止时间");
                    return;
                }
                startDate = binding.tvStartTime.getText().toString();
                endDate = binding.tvEndTime.getText().toString();
                binding.tvDate.setText(startDate.replace("-", ".") + "-" + endDate.replace("-", "."));

                switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(), 0);
                isShowMask(false);
                pageNum = 0;
                getData();
                break;
            case R.id.v_mask:
                // Closes without applying. The start and end texts keep any picker edits, while
                // startDate and endDate stay unchanged.
                switchAnimationUtil.startExpandAnimator(binding.rlSortTime, binding.rlSortTime.getHeight(), 0);
                isShowMask(false);
                break;
        }
    }

    /**
     * 是否显示遮罩
     *
     * @param show
     */
    private void isShowMask(boolean show) {
        if (show) {
            // Cancels a pending hide, so reopening within 200 ms does not make the mask vanish.
            maskHandler.removeCallbacksAndMessages(null);
            binding.vMask.setVisibility(View.VISIBLE);
            switchAnimationUtil.runAlphaAnimation(binding.vMask, 0);
        } else {
            switchAnimationUtil.runAlphaOutAnimation(binding.vMask, 0);
            // GONE is set 200 ms later so the fade-out plays before the mask leaves the layout.
            maskHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.vMask.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    /**
     * Loads the trainer list once; afterwards tv_trainer opens the dialog straight from
     * trainerNames.
     */
    private void getTrainer() {
        ClubRequest.getInstance().getClubTrainers(aty, UserInfoManager.getInstance().getClubId(), true,
                new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        trainers = JsonUtils.listObject(result, new TypeToken<List<ClubTrainer>>() {
                        }.getType());
                        // Cleared first so a repeated load does not duplicate entries.
                        trainerNames.clear();
                        trainerNames.add("全部");
                        for (ClubTrainer trainer : trainers) {
                            // A trainer is marked "(未关联)" only when the user has a Sass id and
                            // that trainer has no Saas trainer id.
                            if (UserInfoManager.getInstance().getSassId() != null &&
                                    trainer.getSaasTrainerId() == null) {
                                trainerNames.add(trainer.getName() + "(未关联)");
                            } else {
                                trainerNames.add(trainer.getName());
                            }
                        }
                        chooseTrainer();
                    }
                });
    }

    /**
     * Rebuilds the whole adapter list from datas after every page, wrapping each record as a
     * TraineeDepositItem.
     */
    private void setData() {
        multipleChartItems.clear();
        for (SalesAmountTrainerLight data : datas) {
            MultipleCourseSaleChartItem multipleChartItem = new MultipleCourseSaleChartItem
                    .Builder()
                    .itemType(CourseSaleChartItemType.TraineeDepositItem.value())
                    .salesAmountTrainerLight(data)
                    .build();
            multipleChartItems.add(multipleChartItem);
        }
        mAdapter.setNewData(multipleChartItems);
        // Switches the EmptyLayout between its no-data state and the list, based on the adapter's
        // rows.
        setNoDataUI(binding.el, mAdapter.getData());
    }

    private void initTimePicker() {
        // 可选范围：一年前至今天
        Calendar selectedDate = Calendar.getInstance();
        // The selectable range runs from 365 days before today to today.
        Calendar earliest = DateUtils.str2Calendar(DateUtils.addDay(DateUtils.getNowTime("yyyy-MM-dd"),
                -365, "yyyy-MM-dd"));

        // The select callback is empty because selection reaches the text fields live through the
        // change listener below.
        pvTime = new TimePickerBuilder(aty, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                if (isStartTime) {
                    binding.tvStartTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                } else {
                    binding.tvEndTime.setText(DateUtils.date2Str(date, "yyyy-MM-dd"));
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(0xffd4d4d4)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(earliest, selectedDate)
                .setDecorView(binding.flContainer) //非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .setBgColor(0xfffafafa)
                .setOutSideCancelable(false)
                .build();
        pvTime.setKeyBackCancelable(false);

        // Moves the picker from today to startDate. startDate is non-empty here because initWidget
        // calls this method only in that case.
        pvTime.setDate(DateUtils.str2Calendar(this.startDate, "yyyy-MM-dd"));
        // Shows the picker inline inside flContainer straight away, attached to the start field.
        pvTime.show(binding.tvStartTime, false);
    }

    @Override
    public void setRootView() {
        binding = DepositListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 查看报价详情
     *
     * @param quotationId
     */
    private void getCourseQuotation(long quotationId) {
        // The progress dialog is dismissed in onFinish whether or not the request succeeds.
        showProgressDialog();
        TrainProgrammeRequest.getInstance().getCourseQuotation(aty,
                quotationId, new HttpCallBack() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dialogDismiss();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        if (isFinishing())
                            return;
                        TrainProgrammeQuotatio quotatio = JsonUtils.object(result, TrainProgrammeQuotatio.class);
                        // Passes the parsed quotation, with the flag set to true, to the contract
                        // detail screen.
                        CoursePlanContractDetailActivity.getNewInstance(aty, quotatio, true);
                    }
                });
    }
}
