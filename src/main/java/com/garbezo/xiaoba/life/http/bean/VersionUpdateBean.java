/*
 * Plain data holder for a version-update record, with one getter and setter per field and no logic
 * of its own. Its field names mirror the keys listed in the comment below.
 */
package com.garbezo.xiaoba.life.http.bean;

//更新bean
public class VersionUpdateBean {

    /**
     * id : 0
     * code : 20170723172500
     * version : 1.0.0
     * update_log : 日志
     * minimum_version : 最低支持版本
     * apk_url : www.baidu.com
     * client_type : 0
     * mandatory_upgrade : 0 //是否强制升级
     * status : 0
     * app_type : 1
     * created_at : 创建时间
     * updated_at : 修改时间
     * must_upgrade : false
     */

    private int id;
    /**
     * Kept as a String, so a long numeric code like the sample in the comment above fits without
     * int overflow.
     */
    private String code;
    private String version;
    /**
     * git_code and shelf_time do not appear in the key list above.
     */
    private String git_code;
    private String shelf_time;
    private String update_log;
    private String minimum_version;
    private String apk_url;
    /**
     * client_type is a String even though the sample value above is 0, while app_type below is an
     * int.
     */
    private String client_type;
    /**
     * An int flag, separate from the Boolean must_upgrade; nothing in this class keeps the two in
     * step.
     */
    private int mandatory_upgrade;
    private int status;
    private int app_type;
    private String created_at;
    private String updated_at;
    /**
     * Boxed Boolean defaulting to false. The getter returns false unless a setter call replaces
     * it, and can return null if setMust_upgrade(null) is called.
     */
    private Boolean must_upgrade = false;

    /**
     * Returns the boxed value; unboxing it into a boolean throws NullPointerException if it was
     * set to null.
     */
    public Boolean getMust_upgrade() {
        return must_upgrade;
    }

    public void setMust_upgrade(Boolean must_upgrade) {
        this.must_upgrade = must_upgrade;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMinimum_version() {
        return minimum_version;
    }

    public void setMinimum_version(String minimum_version) {
        this.minimum_version = minimum_version;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public int getMandatory_upgrade() {
        return mandatory_upgrade;
    }

    public void setMandatory_upgrade(int mandatory_upgrade) {
        this.mandatory_upgrade = mandatory_upgrade;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGit_code() {
        return git_code;
    }

    public void setGit_code(String git_code) {
        this.git_code = git_code;
    }

    public String getShelf_time() {
        return shelf_time;
    }

    public void setShelf_time(String shelf_time) {
        this.shelf_time = shelf_time;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public void setUpdate_log(String update_log) {
        this.update_log = update_log;
    }

    public String getClient_type() {
        return client_type;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getApp_type() {
        return app_type;
    }

    public void setApp_type(int app_type) {
        this.app_type = app_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
