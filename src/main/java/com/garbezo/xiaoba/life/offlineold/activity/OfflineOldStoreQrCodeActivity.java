/*
 * Shows a store's name and its QR code image, both taken from intent extras filled in by the
 * router before the views are created. The back icon closes the screen. The layout is scaled from
 * a 375 dp design width.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import me.jessyan.autosize.AutoSize;

/**
 * 线下支付码展示
 */
public class OfflineOldStoreQrCodeActivity extends BaseActivity {

    private TextView tvStoreName;
    private ImageView ivStoreQrCode;

    String storeName;
    String storeQrCode;

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_pay_qrcode;
    }

    @Override
    protected void onCreateViewBefore() {
        // Runs before onCreate reads storeName and storeQrCode in initData; without it both stay
        // null.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void adaptiveStatusBar(View pTopView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the 375 dp width-based density from getSizeInDp and isBaseOnWidth before any
        // view is looked up or filled.
        AutoSize.autoConvertDensity(this, getSizeInDp(), isBaseOnWidth());
        initView();
        initListener();
        initData();
    }

    private void initView() {
        tvStoreName = findViewById(R.id.tv_store_name);
        ivStoreQrCode = findViewById(R.id.iv_qrcode);
    }

    private void initListener() {
        addClickListener(R.id.iv_back);
    }

    private void initData() {
        // A null or empty store name shows the "暂无" text instead.
        tvStoreName.setText(StringUtils.isEmptyStr(storeName, "暂无"));
        // The default placeholder stands in for the image, including when the QR code URL is null.
        NetImageUtils.display(ivStoreQrCode, storeQrCode,R.mipmap.common_placeholder_default);
    }

    @Override
    public void onClick(View pView) {
        super.onClick(pView);
        // A second tap that counts as a fast double click is dropped, so the screen cannot be
        // finished twice.
        if (MyCommonUtils.isFastDoubleClick(pView)) return;
        if (pView.getId() == R.id.iv_back){
            finish();
        }
    }

    @Override
    public float getSizeInDp() {
        // Design width in dp used by the density conversion above.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

}
