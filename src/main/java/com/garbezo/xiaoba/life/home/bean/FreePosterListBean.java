/*
 * Lists free-shipping activities: each ListBean row gives an activity id, name, range code, spend
 * threshold and end time, plus GoodsBean previews that carry only an id and a thumbnail, not full
 * product data.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 满额包邮活动列表
 */
public class FreePosterListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String name;
            /**
             * apply_range is a String code; ActivityInfoBean notes 1 as all goods and 2 as
             * activity goods, and this class keeps the raw value without checking it.
             */
            private String apply_range;
            private String amount_requirements;
            private String end_time;
            private List<GoodsBean> goods;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getApply_range() {
                return apply_range;
            }

            public String getAmount_requirements() {
                return amount_requirements;
            }

            public String getEnd_time() {
                return end_time;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {
                private String id;
                private String thumb;

                public String getId() {
                    return id;
                }

                public String getThumb() {
                    return thumb;
                }
            }
        }
    }
}
