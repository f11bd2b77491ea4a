/*
 * Holds one province read from a JSON source, with its cities and each city's list of area
 * strings, as nested beans that a picker view can show level by level. The province is itself a
 * picker item, and its display text is its name.
 */
package com.tortelin.trainer.assistant.domain.province;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }


    public void setName(String name) {
        this.name = name;
    }

    /**
     * 数据源一定要实现IPickerViewData 接口,
     * PickerView会通过getPickerViewText方法获取字符串显示出来。
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }



    /**
     * One city under a province. It does not implement the picker interface, and its area entries
     * are plain strings.
     */
    public static class CityBean {


        private String name;
        private List<String> area;


        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
