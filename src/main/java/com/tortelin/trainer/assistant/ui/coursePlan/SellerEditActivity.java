/*
 * Edits how a quotation's total amount is split among its salesmen, then sends the result back to
 * other screens. The quotation arrives in the Bundle, and its salesman list feeds the adapter. Row
 * 0 is the main salesman: editing any other row, or deleting one, sets row 0 to the total minus
 * the other rows, clamped at zero. The footer adds club trainers fetched at start-up, skipping
 * those already listed, each with an initial amount of zero. Confirm checks that all rows add up
 * to the total, writes the list into the quotation, posts an UpdateTrainProgrammeQuotatioEvent
 * carrying it, and closes the screen.
 */
package com.tortelin.trainer.assistant.ui.coursePlan;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan.CoursePlanContractSellerAdapter;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.BaseRefreshRecyclerview5Binding;
import com.tortelin.trainer.assistant.domain.ClubTrainer;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeSalesman;
import com.tortelin.trainer.assistant.events.coursePlan.UpdateTrainProgrammeQuotatioEvent;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.utils.Utils;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.tortelin.trainer.assistant.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SellerEditActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    TrainProgrammeQuotatio trainProgrammeQuotatio;

    /**
     * Stores the quotation as a Parcelable under the key initData reads. The activity argument
     * must be a BaseActivity or the cast throws ClassCastException.
     */
    public static void getNewInstance(Activity activity, TrainProgrammeQuotatio trainProgrammeQuotatio) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("trainProgrammeQuotatio", trainProgrammeQuotatio);
        ((BaseActivity) activity).showActivity(activity, SellerEditActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            trainProgrammeQuotatio = bundle.getParcelable("trainProgrammeQuotatio");
        }
        // Hides the empty-state layout, which nothing else in this screen shows again.
        el.dismiss();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        tvHint.setVisibility(View.GONE);
        srfList.setOnRefreshListener(this);

        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle("添加销售人");
        // Keeps the toolbar title in the inherited pageTitle field.
        pageTitle = toolbar.getToolbar().getTitle().toString();
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reads the salesman list from the quotation loaded in initData, so initData has to run
        // first. The footer added next holds the add button.
        mSellerAdapter = new CoursePlanContractSellerAdapter(trainProgrammeQuotatio.getSalesman());
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mSellerAdapter);
        mSellerAdapter.addFooterView(addFooterView());
        mSellerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv:
                        // The dialog is prefilled with the row's current amount as text, and the
                        // text it returns decides the new amount.
                        UIHelper.create().getInputDialog2(aty, mSellerAdapter.getItem(position).getAmount() + "", true, new CallBack() {
                            @Override
                            public void finish(String t) {
                                super.finish(t);
                                // Empty input sets this row to zero without recomputing row 0.
                                if (TextUtils.isEmpty(t)) {
                                    mSellerAdapter.getItem(position).setAmount(0D);
                                } else {
                                    // Non-numeric input throws inside parseDouble and is caught,
                                    // leaving every amount unchanged; the list is still redrawn
                                    // afterwards.
                                    try {
                                        // Example: with a total of 1000, setting rows 1 and 2 to
                                        // 300 and 800 gives other 1100 and major -100, so row 0
                                        // becomes 0. Confirm then rejects the split, because 0 +
                                        // 1100 is not 1000.
                                        if (position != 0) {
                                            mSellerAdapter.getItem(position).setAmount(Double.parseDouble(t));
                                            // The main salesman (first item) gets whatever remains of the total
                                            Double major = trainProgrammeQuotatio.getTotalAmount() - getOtherAmount();
                                            if (major < 0) {
                                                major = 0D;
                                            }
                                            mSellerAdapter.getItem(0).setAmount(major);
                                        } else {
                                            // Editing row 0 changes only row 0, so the other rows
                                            // must already fit the total for confirm to pass.
                                            mSellerAdapter.getItem(0).setAmount(Double.parseDouble(t));
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                                mSellerAdapter.notifyDataSetChanged();
                            }
                        });
                        break;
                    case R.id.tv_delete:
                        // Row 0 can't be removed; trying only shows an error toast.
                        if (position == 0) {
                            ViewInject.toastError("不可删除主销售人");
                            return;
                        }
                        // Removes the row first so that getOtherAmount no longer counts it. With a
                        // total of 500 and rows [250, 100, 150], deleting the 150 row sets row 0
                        // to 400.
                        mSellerAdapter.getData().remove(position);
                        Double major = trainProgrammeQuotatio.getTotalAmount() - getOtherAmount();
                        if (major < 0) {
                            major = 0D;
                        }
                        mSellerAdapter.getItem(0).setAmount(major);
                        mSellerAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        rl.setBackgroundColor(aty.getResources().getColor(R.color.colorLine2));

        getTrainers();

        binding.tvConfirm.setOnClickListener(view -> onViewClicked());
    }

    private void getTrainers() {
        // Loads the trainers of the current user's club; the add dialog offers names from this
        // list.
        ClubRequest.getInstance().getClubTrainers(aty, UserInfoManager.getInstance().getClubId(), new HttpCallBack() {

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the spinner after success or failure, checking the view for null first.
                if (srfList != null) {
                    srfList.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // Skips parsing when the screen is gone or closing, so trainers keeps its previous
                // content.
                if (aty == null || aty.isFinishing()) {
                    return;
                }

                // Replaces the initially empty list. Until this runs, chooseTrainers refuses to
                // open the dialog.
                trainers = JsonUtils.listObject(t, new TypeToken<List<ClubTrainer>>() {
                }.getType());

            }
        });
    }

    /**
     * Matches by id, comparing each salesman's trainerId with the trainer's id.
     */
    private boolean isContains(ClubTrainer trainer) {
        for (TrainProgrammeSalesman s : mSellerAdapter.getData()) {
            if (s.getTrainerId().equals(trainer.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inflated without a parent; its add button opens the trainer chooser.
     */
    public View addFooterView() {
        View view = LayoutInflater.from(aty).inflate(R.layout.courseplan_seller_add_item, null, false);
        tvAdd = view.findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseTrainers();
            }
        });
        return view;
    }

    /**
     * trainers is the full club list. chooseTrainers and trainerStr are rebuilt together for each
     * dialog, so the same index names and identifies one trainer.
     */
    List<ClubTrainer> trainers = new ArrayList<>();
    List<ClubTrainer> chooseTrainers = new ArrayList<>();
    List<String> trainerStr = new ArrayList<>();

    private void chooseTrainers() {
        // The list is also empty before getTrainers replies, so the user is asked to wait.
        if (trainers.size() == 0) {
            ViewInject.toastError("正在加载教练列表，请稍候");
            return;
        }

        // Cleared each time so the indexes match the dialog about to open.
        trainerStr.clear();
        chooseTrainers.clear();

        // Only offer trainers that are not already salesmen
        for (ClubTrainer trainer : trainers) {
            if (!isContains(trainer)) {
                trainerStr.add(trainer.getName());
                chooseTrainers.add(trainer);
            }
        }

        // The dialog returns the index chosen in trainerStr, which picks the same trainer from
        // chooseTrainers.
        UIHelper.create().getItemDialog(trainerStr.toArray(new String[trainerStr.size()]), "", aty, new CallBack() {
            @Override
            public void finish(int t) {
                super.finish(t);
                TrainProgrammeSalesman salesman = new TrainProgrammeSalesman();
                // A new row starts at zero, so row 0 and the sum stay as they were.
                salesman.setAmount(0D);
                salesman.setTrainerId(chooseTrainers.get(t).getId());
                salesman.setTrainerName(chooseTrainers.get(t).getName());
                salesman.setTrainerPhone(chooseTrainers.get(t).getPhone());
                mSellerAdapter.getData().add(salesman);
                mSellerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setRootView() {
        binding = BaseRefreshRecyclerview5Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvHint = binding.tvHint;
        rvList = binding.rvList;
        srfList = binding.srfList;
        el = binding.el;
        tvConfirm = binding.tvConfirm;
        rl = binding.rl;
    }

    private BaseRefreshRecyclerview5Binding binding;

    CustomToolBar toolbar;
    TextView tvHint;
    RecyclerView rvList;
    SwipeRefreshLayout srfList;
    EmptyLayout el;
    RelativeLayout rl;

    CoursePlanContractSellerAdapter mSellerAdapter;

    TextView tvAdd;
    TextView tvConfirm;

    @Override
    public void onRefresh() {
        srfList.setRefreshing(false);
    }

    public void onViewClicked() {
        // Row 0 plus the other rows, rounded to two decimals, must equal the total rounded the same way.
        // Otherwise the toast shows the expected total and nothing is saved.
        if (Double.compare(Utils.getDecimal(2, mSellerAdapter.getItem(0).getAmount() + getOtherAmount()),
                Utils.getDecimal(2, trainProgrammeQuotatio.getTotalAmount())) != 0) {
            // The toast shows the unrounded total that the rows should add up to.
            ViewInject.toastError("金额分配不正确，总金额应为" + trainProgrammeQuotatio.getTotalAmount() + "元");
            return;
        }
        // Only after the check passes is the edited list written back into the quotation and
        // broadcast through EventBus.
        trainProgrammeQuotatio.setSalesman(mSellerAdapter.getData());
        EventBus.getDefault().post(
                new UpdateTrainProgrammeQuotatioEvent(trainProgrammeQuotatio));
        finish();
    }

    // Sum of all amounts except the main salesman's, rounded to two decimals
    public double getOtherAmount() {
        // Counts positions so that the first row, the main salesman, is skipped; amounts [400,
        // 100, 50] give 150.
        int i = 0;
        double other = 0D;
        for (TrainProgrammeSalesman salesman : mSellerAdapter.getData()) {
            if (i != 0) {
                other += salesman.getAmount();
            }
            i++;
        }
        return Utils.getDecimal(2, other);
    }
}
