/*
 * Shows the result screen for a wrong QR code. onCreateViewBefore fills errorType from the intent
 * through the router before the view exists. onViewCreated then binds the views, registers the
 * back and rescan clicks, and picks the title and message from errorType. Both clicks only close
 * the screen.
 */
package com.garbezo.xiaoba.life.qrcode.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.qrcode.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

public class ScanErrorResultActivity extends BaseActivity {

    /**
     * Null, empty or "1" selects the message for the brand's own QR code; any other value selects
     * the generic scan error.
     */
    String errorType;//错误类型  1：销巴二维码  其他：扫码错误状态

    private ImageView ivBack;
    private LinearLayout ll_top;
    private TextView tvErrorTitle;//标题
    private TextView tvErrorContent;//错误内容

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.qrcode_activity_scan_error_result;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        ll_top = findViewById(R.id.ll_top);
        ivBack = findViewById(R.id.iv_back);
        tvErrorTitle = findViewById(R.id.tv_error_title);
        tvErrorContent = findViewById(R.id.tv_error_content);

        // Top padding equal to the status bar height keeps the header below the status bar.
        ll_top.setPadding(0, AppUiUtils.getStatusBarHeight(), 0, 0);
    }

    private void initEvent() {
        addClickListener(R.id.iv_back, R.id.tv_qr_scan);
    }

    private void initData() {

        // This toast appears on every open, whatever errorType holds.
        showImageToast("请扫描正确的二维码!", R.mipmap.common_tips_icon);
        if (TextUtils.isEmpty(errorType) || errorType.equals("1")) {
            tvErrorTitle.setText("请认准销巴二维码");
            tvErrorContent.setText("销巴支付只支持扫描销巴二维码 欢迎扫描销巴二维码付款");
        } else {
            tvErrorTitle.setText("扫码错误");
            tvErrorContent.setText("请扫描正确的二维码");
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back || i == R.id.tv_qr_scan) {
            // Rescan here only finishes this screen and opens no scanner.
            finish();
        }
    }
}
