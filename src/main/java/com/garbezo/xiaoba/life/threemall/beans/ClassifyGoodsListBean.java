package com.garbezo.xiaoba.life.threemall.beans;

import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import java.util.List;

/**
 * Goods of one category area: its title, its sub-categories and one page of goods.
 */
public class ClassifyGoodsListBean {
    private String area_title;
    private List<Classify> classify;
    private ClassifyGoodsList list;

    public String getArea_title() {
        return area_title;
    }

    public List<Classify> getClassify() {
        return classify;
    }

    public ClassifyGoodsList getList() {
        return list;
    }

    /**
     * A sub-category tab of the area.
     */
    public static class Classify {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One page of goods.
     */
    public static class ClassifyGoodsList {
        private List<ThreeMallGoodsDetailBean> list;

        public List<ThreeMallGoodsDetailBean> getList() {
            return list;
        }
    }
}
