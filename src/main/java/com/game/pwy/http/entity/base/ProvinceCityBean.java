package com.game.pwy.http.entity.base;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the assets file province.json: its name and its cities, each with its areas.
 */
public class ProvinceCityBean implements IPickerViewData {
    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
