/*
 * Event carrying uploaded images with an int type and one payload: a single URL, a URL list or a
 * raw Map. Each constructor sets type plus one payload and leaves the other two null, so a
 * receiver should read the payload it expects and check for null. Every field has a setter, so a
 * payload can still be added or replaced after construction.
 */
package com.garbezo.xiaoba.life.component.event;

import java.util.List;
import java.util.Map;

import org.github.jimu.msg.bean.EventBean;

public class ImagesUploadEvent implements EventBean {

    private int type;
    private List<String> mUrls;
    private String url;
    /**
     * Raw Map with no type parameters, so keys and values come out as Object and need casts.
     */
    private Map json;

    /**
     * getmUrls/setmUrls and getImageUrls/setImageUrls read and write the same mUrls field; either
     * pair gives the same result.
     */
    public List<String> getmUrls() {
        return mUrls;
    }

    public void setmUrls(List<String> mUrls) {
        this.mUrls = mUrls;
    }

    public Map getJson() {
        return json;
    }

    public void setJson(Map json) {
        this.json = json;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getImageUrls() {
        return mUrls;
    }

    public void setImageUrls(List<String> mUrls) {
        this.mUrls = mUrls;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ImagesUploadEvent(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public ImagesUploadEvent(int type, Map json) {
        this.type = type;
        this.json = json;
    }

    /**
     * The list is stored as given, not copied, so later changes by the sender show through to
     * receivers.
     */
    public ImagesUploadEvent(int type, List<String> urls) {
        this.type = type;
        this.mUrls = urls;
    }
}
