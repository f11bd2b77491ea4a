/*
 * Top level of the province, city and area dictionary, holding a code, a name and its cities. It
 * can also serve as an entry in a contrarywind picker view.
 */
package com.tortelin.trainer.assistant.domain.wallet;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 *  数据字典，省份信息VO
 */
public class ProvinceVO implements IPickerViewData {
    // 省code
    private String provinceCode;
    // 省名称
    private String provinceName;
    // 城市列表
    private List<CityVO> cityList = new ArrayList<>();

    public List<CityVO> getCityList() {
        return cityList;
    }

    /**
     * The picker shows this text for each item, so the list displays the province name; a null
     * name gives the picker null text.
     */
    @Override
    public String getPickerViewText() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCityList(List<CityVO> cityList) {
        this.cityList = cityList;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
