/*
 * Holds what a share shows. The title, content, icon and goodId fields have setters, while value
 * has only a getter. ShareValue groups a ShareGoods and an empty Share_appBean.
 */
package com.garbezo.xiaoba.life.bean;

/**
 * What a share shows: title, text, icon, goods and the share values.
 */
public class ShareInfoBean {

    private String title;
    /**
     * No setter, so unlike the other fields, value cannot be set through this class.
     */
    private ShareValue value;
    private String goodId;
    private String icon;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ShareValue getValue() {
        return value;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static class ShareValue {

        private ShareGoods share_goods;
        private Share_appBean share_app;

        public ShareGoods getShare_goods() {
            return share_goods;
        }

        public Share_appBean getShare_app() {
            return share_app;
        }

        /**
         * Has no fields, so it carries no data of its own; only whether share_app is null can be
         * told from it.
         */
        public static class Share_appBean {
        }
    }

    /**
     * Declared directly in ShareInfoBean, not inside ShareValue, although in this class only
     * ShareValue refers to it.
     */
    public static class ShareGoods {

        private String description;

        public String getDescription() {
            return description;
        }
    }
}
