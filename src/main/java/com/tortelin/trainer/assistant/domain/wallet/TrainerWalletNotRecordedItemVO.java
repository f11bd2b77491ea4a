/*
 * Holds one wallet entry with an amount, contract figures, business type and parameter, reason and
 * title. The getters for amount, contract amount and remaining count return 0 in place of null,
 * and the two amounts also pass through Utils.getDecimal with 2.
 */
package com.tortelin.trainer.assistant.domain.wallet;

import com.tortelin.trainer.assistant.utils.Utils;

public class TrainerWalletNotRecordedItemVO {

    private Double amount;

    private Long bizParam1;

    private Long bizType;

    private Double contractAmount;

    private Double contractCount;

    private Double contractRemainingCount;

    private String reason;

    private String title;

    public Double getAmount() {
        // A null amount becomes 0 before it goes to Utils.getDecimal, and the field itself stays
        // null.
        return Utils.getDecimal(2, (amount == null) ? 0 : amount);
    }

    public Long getBizParam1() {
        return bizParam1;
    }

    public Long getBizType() {
        return bizType;
    }

    public Double getContractAmount() {
        // Unlike getAmount, this getter writes 0d back into the field, so after the first read the
        // field is no longer null.
        if(contractAmount == null){
            contractAmount = 0d;
        }
        return Utils.getDecimal(2, contractAmount);
    }

    public Double getContractCount() {
        // This getter has no null default, so callers may get null here.
        return contractCount;
    }

    public Double getContractRemainingCount() {
        // Gives 0 for null without storing it or passing it through Utils.getDecimal.
        return (contractRemainingCount == null)?0:contractRemainingCount;
    }

    public String getReason() {
        return reason;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBizParam1(Long bizParam1) {
        this.bizParam1 = bizParam1;
    }

    public void setBizType(Long bizType) {
        this.bizType = bizType;
    }

    public void setContractAmount(Double contractAmount) {
        this.contractAmount = contractAmount;
    }

    public void setContractCount(Double contractCount) {
        this.contractCount = contractCount;
    }

    public void setContractRemainingCount(Double contractRemainingCount) {
        this.contractRemainingCount = contractRemainingCount;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
