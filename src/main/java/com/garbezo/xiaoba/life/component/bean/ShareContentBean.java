/*
 * Nests the share text three levels deep: value, then share_goods, then description. Each level is
 * null until assigned, so both objects need checking before the text is read.
 */
package com.garbezo.xiaoba.life.component.bean;

/**
 * Share content from the server: the goods to share.
 */
public class ShareContentBean {

    private ValueBean value;

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean {

        private Share_goodsBean share_goods;

        public Share_goodsBean getShare_goods() {
            return share_goods;
        }

        public static class Share_goodsBean {

            private String description;

            public String getDescription() {
                return description;
            }
        }
    }
}
