/*
 * Describes one home page module block, such as today's picks or brand picks, by name, small
 * title, icon and label, plus a list of PictureBean entries that each carry one thumbnail.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 首页今日优选 / 大牌精选模块
 */
public class DayGoodsLabelBean {
    private String name;
    private String front_end_small_title;
    private String icon;
    private String label;
    /**
     * Stays null if never set, so check it before iterating.
     */
    private List<PictureBean> picture;

    public String getName() {
        return name;
    }

    public String getFront_end_small_title() {
        return front_end_small_title;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public List<PictureBean> getPicture() {
        return picture;
    }

    public static class PictureBean {
        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }
}
