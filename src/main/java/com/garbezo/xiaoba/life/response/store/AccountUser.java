/*
 * Holds the login part of a shop application and saves it in the SerializeBean store under a fixed
 * key; passwords are hashed as they are set.
 */
package com.garbezo.xiaoba.life.response.store;

import com.garbezo.xiaoba.life.response.basic.SerializeBean;
import com.garbezo.xiaoba.life.utils.Md5Utils;
import com.garbezo.xiaoba.life.utils.StringUtils;

/**
 * @description 申请店铺信息账户信息
 */
public class AccountUser extends SerializeBean{
    private static final String USER = "apply_shop_account_userinfo";

    private String username;//账号
    /**
     * Numeric, so leading zeros in the typed phone number are not kept.
     */
    private long mobile;//电话
    private String password;//密码
    private String repassword;//重复密码
    private String code;//验证码
    private String isAgreed;//是否同意

    @Override
    protected String getSerializeKey() {
        return USER;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = StringUtils.strToLong(mobile);
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores only the Md5Utils hash of the default-charset bytes, so getPassword returns the hash
     * and a null argument throws NullPointerException; deserialize restores the hash as is, since
     * Gson sets fields directly.
     */
    public void setPassword(String password) {
        this.password = Md5Utils.toHashString(password.getBytes());
    }

    public String getRepassword() {
        return repassword;
    }

    /**
     * Hashed the same way, so both fields match only when the raw inputs match.
     */
    public void setRepassword(String repassword) {
        this.repassword = Md5Utils.toHashString(repassword.getBytes());
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored text, not a boolean.
     */
    public String isAgreed() {
        return isAgreed;
    }

    public void setAgreed(String agreed) {
        isAgreed = agreed;
    }
}
