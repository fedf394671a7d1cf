/*
 * Adapts ImageUploadActivity to the merchant application images. handleIntent reads the "type"
 * extra set by ApplyIdentityActivity ("idcard", "license" or "foodpermit"), and getTitleText and
 * getPlaceholderUrl choose the screen title and example image from it.
 */
package com.garbezo.xiaoba.life.activity.shop;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.garbezo.xiaoba.life.base.ImageUploadActivity;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

public class ApplyUploadActivity extends ImageUploadActivity {
    private static final String PLACEHOLDER_IDCARD = NetImageUtils.obtainAssetsUrl("ex_idcard.jpg");
    private static final String PLACEHOLDER_LICENSE = NetImageUtils.obtainAssetsUrl("ex_license.jpg");

    private String type;
    private static final String PLACEHOLDER_FOODPERMIT = NetImageUtils.obtainAssetsUrl("food_permit_icon.jpg"); // 其他证件预览图

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        //拿到上传类型
        Intent in = getIntent();
        // type must be set before the title or placeholder is requested, since switching on a null
        // String throws NullPointerException.
        type = in.getStringExtra("type");
    }

    @NonNull
    @Override
    protected String getTitleText() {

        String titleText = null;
        // An unknown type falls back to the base class title.
        switch (type) {
            case "idcard": //身份证
                titleText = "手持身份证照片";
                break;
            case "license": //营业执照
                titleText = "营业执照";
                break;
            case "foodpermit": //食物营业执照许可证
                titleText = "其他证件";
                break;
            default:
                titleText = super.getTitleText();
                break;
        }
        return titleText;
    }

    @Override
    protected int getImageType() {
        return 0;
    }

    @Override
    protected int getImageWidthDip() {
        return 0;
    }

    @Override
    protected int getImageHeightDip() {
        return 0;
    }

    @Override
    protected String getPlaceholderUrl() {
        // Any type other than idcard or foodpermit, license included, gets the license example
        // image.
        switch (type) {
            case "idcard":
                return PLACEHOLDER_IDCARD;
            case "foodpermit":
                return PLACEHOLDER_FOODPERMIT;
            default:
                return PLACEHOLDER_LICENSE;
        }
    }
}
