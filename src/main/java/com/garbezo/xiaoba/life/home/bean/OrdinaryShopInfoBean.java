/*
 * Holds a shop's profile: name, logo, poster, area, creation time, service phone, licence and
 * certificate images, carousel slides and stats. The licence and certificate types each wrap a
 * list of image strings, so a gallery can read getImage() from either. Each slide pairs a route
 * type with goods, shop and category ids.
 */
package com.garbezo.xiaoba.life.home.bean;

import java.util.List;

/**
 * 店铺信息
 */
public class OrdinaryShopInfoBean {

    public static class DataBean {
        private String shop_name;
        private String logo;
        private String app_shop_poster;
        private String area_name;
        /**
         * Kept as a string, so any date formatting needs parsing first.
         */
        private String created_at;
        /**
         * Stored as text, so leading zeros and plus signs are kept, which a numeric type would
         * lose.
         */
        private String customer_service_tel;
        private BusinessLicenceBean business_licence;//营业执照
        private CertificatesBean certificates;//资质证书
        private List<SlideBean> slide;//店铺轮播图
        private StatsBean stats;

        public String getShop_name() {
            return shop_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getApp_shop_poster() {
            return app_shop_poster;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCustomer_service_tel() {
            return customer_service_tel;
        }

        public BusinessLicenceBean getBusiness_licence() {
            return business_licence;
        }

        public CertificatesBean getCertificates() {
            return certificates;
        }

        public List<SlideBean> getSlide() {
            return slide;
        }

        public StatsBean getStats() {
            return stats;
        }

        /**
         * Same shape as CertificatesBean: one list of image strings, which is null when not
         * filled.
         */
        public static class BusinessLicenceBean {
            private List<String> image;

            public List<String> getImage() {
                return image;
            }
        }

        public static class CertificatesBean {
            private List<String> image;

            public List<String> getImage() {
                return image;
            }
        }

        public static class SlideBean {
            private String image;
            /**
             * The ids that follow are ints and default to 0 when not filled, so 0 can stand for
             * absent.
             */
            private int route_type;//1:商品 2:满减 3:包邮 4:商品分类
            private int goods_id;
            private int shop_id;
            private int custom_goods_category_id;

            public String getImage() {
                return image;
            }

            public int getRoute_type() {
                return route_type;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public int getShop_id() {
                return shop_id;
            }

            public int getCustom_goods_category_id() {
                return custom_goods_category_id;
            }
        }

        public static class StatsBean {
            /**
             * The follower count is a string, so it must be parsed before any arithmetic.
             */
            private String collect_num;

            public String getCollect_num() {
                return collect_num;
            }
        }
    }
}
