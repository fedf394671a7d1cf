/*
 * Carries the detail view of an offline shop: a settings record with contact, location, hours,
 * favourite state and rating, plus two image lists split by kind. data holds both parts; set has
 * no setter, while images does. Lists and nested records start null, so readers go to data, then
 * to set or images, checking for null at each step.
 */
package com.garbezo.xiaoba.life.response.store;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 线下店铺详情
 */
public class UnderlineStoreDataBean extends JavaBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends JavaBean {
        /**
         * Has a getter but no setter, unlike images.
         */
        private SetBean set;
        private ImagesBean images;

        public SetBean getSet() {
            return set;
        }

        public ImagesBean getImages() {
            return images;
        }

        public void setImages(ImagesBean images) {
            this.images = images;
        }

        /**
         * Core shop record; every value except favorite is text.
         */
        public static class SetBean extends JavaBean {
            private String id;
            private String storename;
            private String logo;
            private String phone;
            private String address;
            /**
             * Coordinates are text and need parsing before any arithmetic.
             */
            private String lat;
            private String lng;
            /**
             * start and end have getters only, so they are read but not replaced from outside.
             */
            private String start; // 营业开始时间
            private String end; // 营业结束时间
            /**
             * A count kept as text, so incrementing means parse, add and write back: "12" parses
             * to 12, becomes 13, and is stored with setCollection as "13".
             */
            private String collection; // 收藏数
            /**
             * An int with no setter. It starts at 0, so a record that was never filled reads as
             * not favourited; only 0 is given a meaning here.
             */
            private int favorite; // 0: 未收藏
            private String description;
            private String qrcode;
            private String star;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStorename() {
                return storename;
            }

            public void setStorename(String storename) {
                this.storename = storename;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }

            public String getCollection() {
                return collection;
            }

            public void setCollection(String collection) {
                this.collection = collection;
            }

            public int getFavorite() {
                return favorite;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getQrcode() {
                return qrcode;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }
        }

        /**
         * Images split into two lists, each entry wrapping one img string; both lists have getters
         * only and start null.
         */
        public static class ImagesBean extends JavaBean {
            private List<Type1Bean> type1; // 店铺环境图
            private List<Type2Bean> type2; // 商品图

            public List<Type1Bean> getType1() {
                return type1;
            }

            public List<Type2Bean> getType2() {
                return type2;
            }

            /**
             * Type1Bean and Type2Bean have the same single img field, so code that needs only the
             * strings can map both lists the same way.
             */
            public static class Type1Bean extends JavaBean {
                private String img;

                public String getImg() {
                    return img;
                }
            }

            public static class Type2Bean extends JavaBean {
                private String img;

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
