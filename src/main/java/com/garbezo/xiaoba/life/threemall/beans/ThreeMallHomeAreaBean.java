package com.garbezo.xiaoba.life.threemall.beans;

import java.util.List;

/**
 * Goods areas of the mall home: areas A and B (two columns) and the list C of further areas.
 */
public class ThreeMallHomeAreaBean {
    private ThreeMallHomeAreaData a;
    private ThreeMallHomeAreaData b;
    private List<ThreeMallHomeAreaData> c;

    public ThreeMallHomeAreaData getA() {
        return a;
    }

    public ThreeMallHomeAreaData getB() {
        return b;
    }

    public List<ThreeMallHomeAreaData> getC() {
        return c;
    }

    /**
     * One area: its id, names, description and goods.
     */
    public static class ThreeMallHomeAreaData {
        private String area_id;
        private String area_title;
        private String name;
        private String description;
        private List<ThreeMallHomeAreaInfo> data;

        public String getArea_id() {
            return area_id;
        }

        public String getArea_title() {
            return area_title;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public List<ThreeMallHomeAreaInfo> getData() {
            return data;
        }
    }

    /**
     * One goods item of an area.
     */
    public static class ThreeMallHomeAreaInfo {
        private String goods_img;
        private String goods_money;
        private String goods_original_money;

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_money() {
            return goods_money;
        }

        public String getGoods_original_money() {
            return goods_original_money;
        }
    }
}
