package com.garbezo.xiaoba.life.offlineold.bean;

import java.util.List;

/**
 * One page of the offline store search, with the total number of matching stores.
 */
public class OfflineStoreSearchListBean {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** A store of the result list; distance is in metres. */
    public static class ListBean {

        private int id;
        private String shop_name;
        private String logo;
        private String star;
        private String main_product;
        private String distance;

        public int getId() {
            return id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getStar() {
            return star;
        }

        public String getMain_product() {
            return main_product;
        }

        public String getDistance() {
            return distance;
        }
    }
}
