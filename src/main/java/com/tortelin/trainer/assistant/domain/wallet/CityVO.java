/*
 * City entry in the province, city and area dictionary: a code, a name and the list of areas under
 * it, nested inside ProvinceVO's city list.
 */
package com.tortelin.trainer.assistant.domain.wallet;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据字典，城市信息VO
 */
public class CityVO {
    // 市code
    private String cityCode;
    // 市名称
    private String cityName;
    // 区域列表
    private List<AreaVO> areaList = new ArrayList<>();

    public List<AreaVO> getAreaList() {
        return areaList;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * The field starts as an empty list, but this setter accepts null, and after that getAreaList
     * returns null.
     */
    public void setAreaList(List<AreaVO> areaList) {
        this.areaList = areaList;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
