/*
 * Pairs a title string with an int res value. The no-argument constructor leaves the title null
 * and the int 0 until the setters run. It has the same shape as MySpaceBean, with no shared type.
 */
package com.garbezo.xiaoba.life.mine.bean;

public class MyAppletStoreBean {

    private String space_title;
    private int space_res;
    public MyAppletStoreBean() {
    }

    public MyAppletStoreBean(String space_title, int space_res) {
        this.space_title = space_title;
        this.space_res = space_res;
    }

    public String getSpace_title() {
        return space_title;
    }

    public void setSpace_title(String space_title) {
        this.space_title = space_title;
    }

    public int getSpace_res() {
        return space_res;
    }

    public void setSpace_res(int space_res) {
        this.space_res = space_res;
    }
}
