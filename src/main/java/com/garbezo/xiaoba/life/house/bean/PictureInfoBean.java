package com.garbezo.xiaoba.life.house.bean;

import com.garbezo.xiaoba.life.bean.JavaBean;

import java.util.List;

/**
 * Pictures a Weex page asks to show: their addresses and the one to open first.
 */
public class PictureInfoBean extends JavaBean {

    private List<String> arr;
    private int index;

    public List<String> getArr() {
        return arr;
    }

    public int getIndex() {
        return index;
    }
}
