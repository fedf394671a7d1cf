/*
 * Plain holder for the user's own QR code reply: three independent strings for the code image
 * address, a share passphrase and a link, read and written through getters and setters with no
 * checks.
 */
package com.garbezo.xiaoba.life.response.more;

import com.garbezo.xiaoba.life.response.basic.JavaBean;

/**
 * @描述 我的二维码
 */
public class MyQrcodeBean extends JavaBean {

    /**
     * qrcode : 二维码地址
     * sharecode : 分享口令
     * url : 链接地址
     */

    private String qrcode;
    private String sharecode;
    private String url;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getSharecode() {
        return sharecode;
    }

    public void setSharecode(String sharecode) {
        this.sharecode = sharecode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
