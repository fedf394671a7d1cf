/*
 * Shows one offline store's name, logo and QR code image, taken from the intent extras "name",
 * "logo" and "url". The logo falls back to the store placeholder when it is empty. The QR code is
 * loaded from the given url.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

public class OfflineStoreQrcodeActivity extends BaseActivity {

    public OfflineStoreQrcodeActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_store_qrcode);

        String name = getIntent().getStringExtra("name");
        String logo = getIntent().getStringExtra("logo");
        String url = getIntent().getStringExtra("url");
        LogUtils.d("name=" + name + ", logo=" + logo + ", url=" + url);

        TextView offline_shop_name = (TextView) findViewById(R.id.offline_shop_name);
        offline_shop_name.setText(name);

        ImageView offline_shop_logo = (ImageView) findViewById(R.id.offline_shop_logo);
        // An empty or missing logo extra uses the placeholder resource instead of a network load.
        if (TextUtils.isEmpty(logo)) {
            offline_shop_logo.setImageResource(Constants.getStorePlaceholder());
        } else {
            NetImageUtils.loadStoreImage(logo, offline_shop_logo);
        }

        ImageView offline_shop_qrcode = (ImageView) findViewById(R.id.offline_shop_qrcode);
        NetImageUtils.loadSimpleImage(url, offline_shop_qrcode);
    }

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.setTranslucentForImageView(this, findViewById(R.id.offline_shop_topbar));
    }

}
