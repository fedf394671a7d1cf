package com.garbezo.xiaoba.life.wxapi;

public class ShareWxBean {

    private String business;
    private String page;
    private String post_id;

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    @Override
    public String toString() {
        // A null business or page appears as the text "null" in the link.
        return "xblife://" + business + "/" + page;
    }
}
