/*
 * Holds a shop follow status as a top-level int result, where an unset value reads as 0.
 */
package com.garbezo.xiaoba.life.home.bean;

/**
 * 店铺关注状态
 */
public class FollowStatusBean {
    private int result;//1: 已关注

    public int getResult() {
        return result;
    }
}
