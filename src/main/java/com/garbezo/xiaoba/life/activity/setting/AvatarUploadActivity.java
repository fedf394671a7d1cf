/*
 * Configures the shared image upload screen for the user's avatar. It supplies the title text, an
 * image type of 1, a width and height of 100 each, and a placeholder URL built from the avatar
 * placeholder drawable.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.support.annotation.NonNull;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.ImageUploadActivity;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

/**
 * 头像上传
 */
public class AvatarUploadActivity extends ImageUploadActivity {

    @NonNull @Override protected String getTitleText() {
        return "个人头像";
    }

    @Override protected int getImageType() {
        return 1;
    }

    @Override protected int getImageWidthDip() {
        return 100;
    }

    @Override protected int getImageHeightDip() {
        return 100;
    }

    @Override protected String getPlaceholderUrl() {
        return NetImageUtils.obtainResUrl(R.drawable.placeholder_avatar);
    }
}
