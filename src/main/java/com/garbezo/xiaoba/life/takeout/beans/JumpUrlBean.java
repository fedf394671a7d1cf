/*
 * Serializable holder for six link strings: the three wx path and id values, a new_wx_path, an app
 * URL and an H5 URL. Each is read and written through a plain getter and setter with no checks.
 */
package com.garbezo.xiaoba.life.takeout.beans;

import java.io.Serializable;

public class JumpUrlBean implements Serializable {
    private String new_wx_path;
    private String wx_org_id;
    private String wx_path;
    private String wx_app_id;
    private String app_url;
    private String H5_url;

    public String getNew_wx_path() {
        return new_wx_path;
    }

    public void setNew_wx_path(String new_wx_path) {
        this.new_wx_path = new_wx_path;
    }

    public String getWx_org_id() {
        return wx_org_id;
    }

    public void setWx_org_id(String wx_org_id) {
        this.wx_org_id = wx_org_id;
    }

    public String getWx_path() {
        return wx_path;
    }

    public void setWx_path(String wx_path) {
        this.wx_path = wx_path;
    }

    public String getWx_app_id() {
        return wx_app_id;
    }

    public void setWx_app_id(String wx_app_id) {
        this.wx_app_id = wx_app_id;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getH5_url() {
        return H5_url;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without needing this.
     */
    public void setH5_url(String h5_url) {
        H5_url = h5_url;
    }
}
