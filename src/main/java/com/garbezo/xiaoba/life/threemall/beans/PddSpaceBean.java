/*
 * Pairs a title string with an int value. The no-argument constructor leaves the title null and
 * the int at zero; the two-argument one sets both.
 */
package com.garbezo.xiaoba.life.threemall.beans;

public class PddSpaceBean {
    private String space_title;//小类
    private int space_res;

    public PddSpaceBean(){}

    public PddSpaceBean(String space_title, int space_res){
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
