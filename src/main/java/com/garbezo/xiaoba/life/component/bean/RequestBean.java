/*
 * Holds search request parameters: member, keywords, page, shipping, price, sort, Tmall and coupon
 * filters, and a per-platform list of page sizes. Numbers and flags use the boxed Integer and
 * Boolean types, so a value that is never set stays null instead of becoming 0 or false. Every
 * member is a getter/setter pair with no logic.
 */
package com.garbezo.xiaoba.life.component.bean;

import java.util.List;

public class RequestBean {
    private Integer member_id;
    private String key_words;
    private Integer page;
    private Boolean need_free_shipment;
    private String price;

    public String getIs_tmall() {
        return is_tmall;
    }

    public void setIs_tmall(String is_tmall) {
        this.is_tmall = is_tmall;
    }

    public String getHas_coupon() {
        return has_coupon;
    }

    public void setHas_coupon(String has_coupon) {
        this.has_coupon = has_coupon;
    }

    private String sort;
    /**
     * Tmall and coupon filters are strings, not booleans, and no accepted values are checked here.
     */
    private String is_tmall;
    private String has_coupon;
    private List<PlatformArrayBean> platform_array;

    public Integer getMember_id() {
        return member_id;
    }

    public void setMember_id(Integer member_id) {
        this.member_id = member_id;
    }

    public String getKey_words() {
        return key_words;
    }

    public void setKey_words(String key_words) {
        this.key_words = key_words;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     * Returns a Boolean that is null until set; assigning it to a plain boolean then throws a
     * NullPointerException on unboxing.
     */
    public Boolean isNeed_free_shipment() {
        return need_free_shipment;
    }

    public void setNeed_free_shipment(Boolean need_free_shipment) {
        this.need_free_shipment = need_free_shipment;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public List<PlatformArrayBean> getPlatform_array() {
        return platform_array;
    }

    public void setPlatform_array(List<PlatformArrayBean> platform_array) {
        this.platform_array = platform_array;
    }

    /**
     * One entry per platform, pairing a short name with its own page size; pageSize is null until
     * set.
     */
    public static class PlatformArrayBean {
        private String short_name;
        private Integer pageSize;

        public String getShort_name() {
            return short_name;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }
    }
}
