package com.tortelin.trainer.assistant.domain.wallet;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行支行列表VO (one page; the next page starts after the last branchCode).
 */
public class LcBankBranchListVO {
    private List<LcBankBranchInfoVO> branchList = new ArrayList<>();

    public LcBankBranchListVO() {
    }

    public List<LcBankBranchInfoVO> getBranchList() {
        return branchList;
    }
}
