/*
 * Wraps the area dictionary's province list, which starts empty rather than null.
 */
package com.tortelin.trainer.assistant.domain.wallet;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据字典，省市区信息VO
 */
public class AreaInfoVO {
    private List<ProvinceVO> provinceList = new ArrayList<>();

    public AreaInfoVO() {
    }

    public List<ProvinceVO> getProvinceList() {
        return provinceList;
    }
}
