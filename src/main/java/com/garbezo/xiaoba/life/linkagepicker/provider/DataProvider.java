package com.garbezo.xiaoba.life.linkagepicker.provider;

import java.util.List;

/**
 * Data of a linkage picker: the first column, and the second and third columns that belong to
 * the chosen items.
 */
public interface DataProvider<Fst, Snd, Trd> {

    /**
     * 是否只是二级联动
     */
    boolean isOnlyTwo();

    /**
     * 初始化第一级数据
     */
    List<Fst> initFirstData();

    /**
     * 第一级选中项对应的第二级数据
     */
    List<Snd> linkageSecondData(int firstIndex);

    /**
     * 第一级、第二级选中项对应的第三级数据
     */
    List<Trd> linkageThirdData(int firstIndex, int secondIndex);
}
