/*
 * Holds the store detail in three parts: the shop record, a distance string and the payment QR
 * code, each reachable only through getters. Every nested type also implements Serializable,
 * because Java serialization needs the whole object graph to be serializable. A nested class
 * without it would make writing the object fail with NotSerializableException.
 */
package com.garbezo.xiaoba.life.offlineold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of an offline store: the shop itself, the user's distance to it and its payment QR code.
 * Serializable because the detail screen hands it on to the licence screen.
 */
public class OfflineStoreDetailsBean implements Serializable {

    private ShopBean shop;
    /**
     * Kept as text; this class fixes no unit or format for it.
     */
    private String distance;
    private GatheringQrcodeBean gathering_qrcode;

    public ShopBean getShop() {
        return shop;
    }

    public String getDistance() {
        return distance;
    }

    public GatheringQrcodeBean getGathering_qrcode() {
        return gathering_qrcode;
    }

    public static class ShopBean implements Serializable {

        private int id;
        private String shop_name;
        private String logo;
        /**
         * The rating is held as a string; convert it before using it as a number.
         */
        private String star;
        /**
         * A plain count; this class holds no image list for it to match.
         */
        private int images_count;
        private String area_name;
        private String address;
        private String customer_service_tel;
        /**
         * Opening and closing times are separate strings, and this class does no parsing on them.
         */
        private String business_hours_start;
        private String business_hours_end;
        /**
         * Both coordinates are strings; parse them before any map or distance calculation.
         */
        private String latitude;
        private String longitude;
        /** 1 when the store is a shared canteen. */
        private int is_shared_canteen;
        /** 1 when the store is flagged as a risk. */
        private int is_risk;
        /** 1 when the store accepts online recharge. */
        private int allow_recharge_on_line;
        /**
         * stats and certificates have no default, so either may be null; check before use.
         */
        private StatsBean stats;
        private List<CertificatesBean> certificates;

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

        public int getImages_count() {
            return images_count;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getAddress() {
            return address;
        }

        public String getCustomer_service_tel() {
            return customer_service_tel;
        }

        public String getBusiness_hours_start() {
            return business_hours_start;
        }

        public String getBusiness_hours_end() {
            return business_hours_end;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getIs_shared_canteen() {
            return is_shared_canteen;
        }

        public int getIs_risk() {
            return is_risk;
        }

        public int getAllow_recharge_on_line() {
            return allow_recharge_on_line;
        }

        public StatsBean getStats() {
            return stats;
        }

        public List<CertificatesBean> getCertificates() {
            return certificates;
        }

        /** Counters of the store. */
        public static class StatsBean implements Serializable {

            private String collect_num;

            public String getCollect_num() {
                return collect_num;
            }
        }

        /** A licence or certificate: type 1 legal person, 2 business licence, 3 other. */
        public static class CertificatesBean implements Serializable {

            private int type;
            /**
             * A text label kept alongside the numeric type code.
             */
            private String certificate_type;
            /**
             * One certificate may carry several image strings.
             */
            private List<String> image;

            public int getType() {
                return type;
            }

            public String getCertificate_type() {
                return certificate_type;
            }

            public List<String> getImage() {
                return image;
            }
        }
    }

    /** The store's payment QR code. */
    public static class GatheringQrcodeBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
