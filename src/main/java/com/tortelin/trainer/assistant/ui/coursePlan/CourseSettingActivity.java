/*
 * Loads the club's trainee-info edit setting from the server, shows its two contract switches and
 * its edit-day limit, and saves every change with updateClubTraineeInfoEditSetting.
 * clubTraineeInfoEditSetting stays null until getData succeeds, and each handler that edits it
 * checks for null first and shows a loading toast. The one object is changed in place and sent
 * whole, so each update carries all current fields, and it is cached in UserInfoManager after the
 * load and after each successful save. The sale-source row opens another screen, and the
 * online-payment row shows a dialog unless payment is already enabled.
 */
package com.tortelin.trainer.assistant.ui.coursePlan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.callback.CallBack;
import com.tortelin.trainer.assistant.databinding.CourseplanSaleSourceSettingBinding;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfoEditSetting;
import com.tortelin.trainer.assistant.frame.BaseActivity;
import com.tortelin.trainer.assistant.frame.http.HttpCallBack;
import com.tortelin.trainer.assistant.frame.ui.ViewInject;
import com.tortelin.trainer.assistant.frame.utils.JsonUtils;
import com.tortelin.trainer.assistant.http.request.ClubRequest;
import com.tortelin.trainer.assistant.manager.UserInfoManager;
import com.tortelin.trainer.assistant.utils.UIHelper;
import com.tortelin.trainer.assistant.widget.CustomToolBar;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 合同相关设置
 */
public class CourseSettingActivity extends BaseActivity {
    private CourseplanSaleSourceSettingBinding binding;
    CustomToolBar toolbar;
    TextView tvSource;
    RelativeLayout rlSaleSource;
    TextView tvSaleDateLimit;
    RelativeLayout rlDateLimit;
    SwitchButton sbEditContract;
    SwitchButton sbAddContract;

    /**
     * Null until the first successful load; the handlers below test that before using it.
     */
    ClubTraineeInfoEditSetting clubTraineeInfoEditSetting;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initWidget() {
        super.initWidget();
        toolbar.setBlackTheme();
        toolbar.getToolbar().setTitle(R.string.sale_setting);
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pageTitle = toolbar.getToolbar().getTitle().toString();
        // Listens for clicks rather than checked changes, so the setChecked calls in getData do
        // not trigger an update. isChecked already reflects the new state when the click arrives.
        sbEditContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clubTraineeInfoEditSetting == null) {
                    ViewInject.toastError("正在加载数据");
                    return;
                }
                clubTraineeInfoEditSetting.setAllowEditSalesContract(sbEditContract.isChecked());
                updateClubTraineeInfoEditSetting();
            }
        });
        sbAddContract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clubTraineeInfoEditSetting == null) {
                    ViewInject.toastError("正在加载数据");
                    return;
                }
                clubTraineeInfoEditSetting.setAllowAddSalesContract(sbAddContract.isChecked());
                updateClubTraineeInfoEditSetting();
            }
        });
        getData();
        binding.rlSaleSource.setOnClickListener(this::onViewClicked);
        binding.rlDateLimit.setOnClickListener(this::onViewClicked);
        binding.rlSaleOnlinePay.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sale_source:
                showActivity(aty, SaleSourceSettingActivity.class);
                break;
            case R.id.rl_date_limit:
                if (clubTraineeInfoEditSetting == null) {
                    ViewInject.toastError("正在加载数据");
                    return;
                }
                // The dialog starts at the stored day count, or at 0 if none is stored. An input
                // of 30 is stored, shown as "30天" and uploaded.
                UIHelper.create().getIntInputDialog(aty, clubTraineeInfoEditSetting.getCanEditSalesContractRecordInDays() == null ? 0 : clubTraineeInfoEditSetting.getCanEditSalesContractRecordInDays(), new CallBack() {
                    @Override
                    public void finish(int input) {
                        super.finish(input);
                        clubTraineeInfoEditSetting.setCanEditSalesContractRecordInDays(input);
                        tvSaleDateLimit.setText(input + "天");
                        updateClubTraineeInfoEditSetting();
                    }
                });
                break;
            case R.id.rl_sale_online_pay:
                if (clubTraineeInfoEditSetting == null) {
                    ViewInject.toastError("正在加载数据");
                    return;
                }
                // If online payment is already enabled, this only shows a toast; otherwise it
                // opens the dialog.
                if (clubTraineeInfoEditSetting.getSalesOnlinePayment()) {
                    ViewInject.toast("您已开通在线支付");
                    return;
                }
                UIHelper.create().getOnlinePayDialog(aty);
                break;
        }
    }

    @Override
    public void setRootView() {
        binding = CourseplanSaleSourceSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = binding.toolbar;
        tvSource = binding.tvSource;
        rlSaleSource = binding.rlSaleSource;
        tvSaleDateLimit = binding.tvSaleDateLimit;
        rlDateLimit = binding.rlDateLimit;
        sbEditContract = binding.sbEditContract;
        sbAddContract = binding.sbAddContract;
    }

    /**
     * Fetches the setting, caches it in UserInfoManager and fills the switches. A null day limit
     * is shown as "--", and a value N as N followed by "天".
     */
    private void getData() {
        ClubRequest.getInstance().getClubTraineeInfoEditSetting(aty, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (isFinishing()) {
                    return;
                }
                clubTraineeInfoEditSetting = JsonUtils.object(t, ClubTraineeInfoEditSetting.class);
                UserInfoManager.getInstance().setSetting(clubTraineeInfoEditSetting);
                sbEditContract.setChecked(clubTraineeInfoEditSetting.getAllowEditSalesContract());
                sbAddContract.setChecked(clubTraineeInfoEditSetting.getAllowAddSalesContract());
                if (clubTraineeInfoEditSetting.getCanEditSalesContractRecordInDays() == null) {
                    tvSaleDateLimit.setText("--");
                } else {
                    tvSaleDateLimit.setText(clubTraineeInfoEditSetting.getCanEditSalesContractRecordInDays() + "天");
                }
            }
        });
    }

    /**
     * Sends the whole mutated object. The UI and the local object are already changed before the
     * call, and only a success re-caches the object in UserInfoManager.
     */
    public void updateClubTraineeInfoEditSetting() {
        ClubRequest.getInstance().updateClubTraineeInfoEditSetting(aty, clubTraineeInfoEditSetting, new HttpCallBack() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                if (aty == null || aty.isFinishing()) {
                    return;
                }
                UserInfoManager.getInstance().setSetting(clubTraineeInfoEditSetting);
            }
        });
    }
}
