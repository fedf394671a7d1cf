/*
 * Plain mutable holder that pairs a file path with an upload token, exposed through getter and
 * setter pairs.
 */
package com.garbezo.xiaoba.life.imagepicker.bean;

public class QiNiuTokenNewContractBean {
    private String file_path;
    private String token;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
