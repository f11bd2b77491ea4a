/*
 * Binds a list of ContractCost items to the courseplan_contract_cost_item row layout through
 * BaseQuickAdapter.
 */
package com.tortelin.trainer.assistant.adapter.trainProgramme.coursePlan;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.ContractCost;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ContractCostAdapter extends BaseQuickAdapter<ContractCost, BaseViewHolder> {


    public ContractCostAdapter(List<ContractCost> data) {
        super(R.layout.courseplan_contract_cost_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractCost item) {
    }
}
