/*
 * Serves a province list as three-level linkage data: the list itself for the first level, the
 * cities of the province at firstIndex for the second, and the counties of that province's city at
 * secondIndex for the third. Every lookup goes through List.get, so an index outside a list
 * throws.
 */
package com.garbezo.xiaoba.life.linkagepicker.provider;

import android.support.annotation.NonNull;

import com.garbezo.xiaoba.life.linkagepicker.entity.City;
import com.garbezo.xiaoba.life.linkagepicker.entity.County;
import com.garbezo.xiaoba.life.linkagepicker.entity.Province;

import java.util.List;

public class AddressProvider implements DataProvider<Province, City, County> {
    /**
     * isOnlyTwo returns this unchanged, and the class still serves third-level data when it is
     * true.
     */
    private boolean onlyTwo;
    private List<Province> data;

    public AddressProvider(boolean onlyTwo, List<Province> data) {
        this.onlyTwo = onlyTwo;
        this.data = data;
    }

    @Override
    public boolean isOnlyTwo() {
        return onlyTwo;
    }

    /**
     * 初始化第一级数据
     *
     * @return 第一级数据
     */
    @NonNull
    @Override
    public List<Province> initFirstData() {
        return data;
    }

    /**
     * 关联第二级数据，第一级关联第二级，唯一确定
     *
     * @param firstIndex 第一级选中的下标
     * @return 第一级对应的第二级数据
     */
    @NonNull
    @Override
    public List<City> linkageSecondData(int firstIndex) {
        return data.get(firstIndex).getCities();
    }

    /**
     * 第一级、第二级对应第三级，第一级、第二级一起关联第三级，唯一确定
     *
     * @param firstIndex  第一级选中的下标
     * @param secondIndex 第二级选中的下标
     * @return 第一级、第二级对应的第三级数据
     */
    @NonNull
    @Override
    public List<County> linkageThirdData(int firstIndex, int secondIndex) {
        return data.get(firstIndex).getCities().get(secondIndex).getCounties();
    }
}
