/*
 * Holds one picker entry: the label the picker shows through IPickerViewData and its list of named
 * sub-entries.
 */
package com.mivovia.top.framework.client.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {
    private List<CityListBean> cityList;
    private String pickerViewText;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * The picker calls this method to get the text it shows for the entry.
     */
    public String getPickerViewText() {
        return pickerViewText;
    }

    public static class CityListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
