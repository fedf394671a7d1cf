package com.garbezo.xiaoba.life.payment.beans;

import java.util.List;

/**
 * Reply of the payment platform list: per payment entry, the platforms bound to it.
 */
public class PlatformListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A payment entry (e.g. "电费") and its bound platforms. */
    public static class DataBean {

        private String name;
        private List<BinDingPlatformBean> bin_ding_platform;

        public String getName() {
            return name;
        }

        public List<BinDingPlatformBean> getBin_ding_platform() {
            return bin_ding_platform;
        }

        public static class BinDingPlatformBean {

            private PlatformBean platform;

            public PlatformBean getPlatform() {
                return platform;
            }

            /** A platform; short_name "BM001" is the residential channel, "BynApi" the business one. */
            public static class PlatformBean {

                private String short_name;

                public String getShort_name() {
                    return short_name;
                }
            }
        }
    }
}
