/*
 * Holds one page of the live room shop list: the item entries, the page number reported as current
 * and a goods total, each exposed through a plain getter and setter.
 */
package com.garbezo.xiaoba.life.livestream.mvp.mode;

import java.util.List;

public class LiveRoomShopMode {

    /**
     * Stays null until it is set; toString prints it through List.toString, which calls toString
     * on each item in turn.
     */
    private List<LiveRoomShopItemMode> list;
    private int current_page;
    private int total_goods;

    public List<LiveRoomShopItemMode> getList() {
        return list;
    }

    public void setList(List<LiveRoomShopItemMode> list) {
        this.list = list;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getTotal_goods() {
        return total_goods;
    }

    public void setTotal_goods(int total_goods) {
        this.total_goods = total_goods;
    }


    @Override
    public String toString() {
        return "LiveRoomShopMode{" +
                "list=" + list +
                ", current_page=" + current_page +
                ", total_goods=" + total_goods +
                '}';
    }
}
