/*
 * Holds a single int display flag, islifeCircleShow, which reads 0 until set, matching neither
 * value noted beside it.
 */
package com.garbezo.xiaoba.life.bean;

public class TabDataBean {

    private int islifeCircleShow;//狗狗 1 不显示  狗狗 2 显示

    public int getIslifeCircleShow() {
        return islifeCircleShow;
    }

    public void setIslifeCircleShow(int islifeCircleShow) {
        this.islifeCircleShow = islifeCircleShow;
    }
}
