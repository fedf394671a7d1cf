package com.garbezo.calendarsignin.interf;

/**
 * 用于month的子view（每一个数字显示的地方），控制自己的选择状态
 */
public interface OnAdapterSelectListener {

    /**
     * 单选切换需要取消上一次的选择
     */
    void cancelSelectState();

    /**
     * 刷新选择状态
     */
    void updateSelectState();

}
