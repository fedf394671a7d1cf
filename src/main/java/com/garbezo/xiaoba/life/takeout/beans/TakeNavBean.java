/*
 * Describes navigation data for takeout platforms as six lists of TakeNavInfo entries stored under
 * the fields b, m, w, t, d and k, alongside int platform id constants. Each TakeNavInfo carries a
 * third_platform_id, display text, an image and a nested list of ListBean items that pair an int
 * id with an image URL. A static, non-final CURRENT_ID is shared by every user of the class rather
 * than held per instance.
 */
package com.garbezo.xiaoba.life.takeout.beans;

import java.util.List;

public class TakeNavBean {
    /**
     * Static and not final, so one value is shared process-wide and any code may change it; it
     * starts at 1, the same value as P_ID_TOTAL.
     */
    public static int CURRENT_ID = 1;
    public static final int P_ID_TOTAL = 1;
    public static final int P_ID_ELEMA = 101;

    public static final int P_ID_ELM_BWC = 2004;
    public static final int P_ID_ELM_REDBAG = 2006;// 订单红包

    public static final int P_ID_MEITUAN_TAKEOUT = 502;
    public static final int P_ID_DAZHONGDIANPING = 505;
    public static final int P_ID_MEITUAN_COUPON = 504;
    public static final int P_ID_MEITUAN_FENXIAO = 507;
    public static final int P_ID_MEITUAN_YOUXUAN = 22;
    public static final int P_ID_MIAOSHA_TEMAI = 24;

    public static final int P_ID_KFC = 801;
    public static final int P_ID_MOVIE = 1201;

    /**
     * Each getter returns the stored list reference itself and each setter keeps the caller's
     * list, so changes on either side show through; a list never set reads as null.
     */
    private List<TakeNavInfo> b;
    private List<TakeNavInfo> m;
    private List<TakeNavInfo> w;
    private List<TakeNavInfo> t;
    private List<TakeNavInfo> d;
    private List<TakeNavInfo> k;

    public List<TakeNavInfo> getB() {
        return b;
    }

    public void setB(List<TakeNavInfo> b) {
        this.b = b;
    }

    public List<TakeNavInfo> getM() {
        return m;
    }

    public void setM(List<TakeNavInfo> m) {
        this.m = m;
    }

    public List<TakeNavInfo> getW() {
        return w;
    }

    public void setW(List<TakeNavInfo> w) {
        this.w = w;
    }

    public List<TakeNavInfo> getT() {
        return t;
    }

    public void setT(List<TakeNavInfo> t) {
        this.t = t;
    }

    public List<TakeNavInfo> getD() {
        return d;
    }

    public void setD(List<TakeNavInfo> d) {
        this.d = d;
    }

    public List<TakeNavInfo> getK() {
        return k;
    }

    public void setK(List<TakeNavInfo> k) {
        this.k = k;
    }

    public static class TakeNavInfo {
        private List<ListBean> list;
        /**
         * A primitive int, so it reads 0 until set, a value that none of the P_ID constants above
         * uses.
         */
        private int third_platform_id;
        private String nav_name;
        private String type;
        private String image;
        private String description;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getThird_platform_id() {
            return third_platform_id;
        }

        public void setThird_platform_id(int third_platform_id) {
            this.third_platform_id = third_platform_id;
        }

        public String getNav_name() {
            return nav_name;
        }

        public void setNav_name(String nav_name) {
            this.nav_name = nav_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Nested inside TakeNavInfo; each item only pairs an int id, 0 until set, with an image
         * URL string.
         */
        public static class ListBean {
            private int id;
            private String img_url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }
}
