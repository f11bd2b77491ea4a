/*
 * Wraps a list of wallet item entries together with a total amount, and replaces null with
 * defaults on read.
 */
package com.tortelin.trainer.assistant.domain.wallet;

import java.util.ArrayList;
import java.util.List;

public class TrainerWalletNotRecordedListVO {

    private List<TrainerWalletNotRecordedItemVO> itemList;

    private Double totalAmount;

    public List<TrainerWalletNotRecordedItemVO> getItemList() {
        // Creates and stores an empty list when none is set, so callers can add to the returned
        // list; a later setItemList(null) clears it again.
        if(itemList == null){
            itemList = new ArrayList<>();
        }
        return itemList;
    }

    public Double getTotalAmount() {
        // Gives 0 for null without storing it.
        return (totalAmount == null)?0:totalAmount;
    }

    public void setItemList(List<TrainerWalletNotRecordedItemVO> itemList) {
        this.itemList = itemList;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
