/*
 * Holds the identity and licence part of a shop application and saves it in the SerializeBean
 * store under its own fixed key. Catering permits exist as a single image string and as an array
 * string, and getFoodpermit_arr merges them into one array text.
 */
package com.garbezo.xiaoba.life.response.store;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.response.basic.SerializeBean;

/**
 * @description 申请店铺信息账户信息
 */
public class AccountIdentity extends SerializeBean{
    private static final String IDENTITY = "apply_shop_account_identity";
    private String license;//营业执照
    private String license_number; //营业执照编号
    private String idcard;  //身份证或护照照片
    private String id_type;  //证件类型 ：0 身份证  1 护照
    private String id_number;//证件编号
    private String realname; //真实姓名
    private String foodpermit;  //餐饮许可证（单张）
    private String foodpermit_arr;  //餐饮许可证

    /**
     * Fixed key keeps this entry apart from the business and user parts stored in the same file.
     */
    @Override
    protected String getSerializeKey() {
        return IDENTITY;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicense_number() {
        return license_number;
    }

    public void setLicense_number(String license_number) {
        this.license_number = license_number;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * Still read by getFoodpermit_arr as the fallback when the array field is empty.
     */
    @Deprecated
    public String getFoodpermit() {
        return foodpermit;
    }

    @Deprecated
    public void setFoodpermit(String foodpermit) {
        this.foodpermit = foodpermit;
    }

    /**
     * With no array, the single permit is wrapped: foodpermit a.jpg gives ["a.jpg"]. An array of
     * [] or [""] gives an empty string. Anything else comes back as stored, so null or empty when
     * both fields are empty.
     */
    public String getFoodpermit_arr() {
        return TextUtils.isEmpty(foodpermit_arr) && !TextUtils.isEmpty(foodpermit)?
                "[\""+ foodpermit + "\"]":
                ("[]".equals(foodpermit_arr) || "[\"\"]".equals(foodpermit_arr))?"":foodpermit_arr;
    }

    public void setFoodpermit_arr(String foodpermit_arr) {
        this.foodpermit_arr = foodpermit_arr;
    }
}
