/*
 * Takes a keyword for searching one shop's goods and hands it to the result screen. The router
 * fills shopId first. onViewCreated finds the input field and listens for the Enter key, and
 * onResume asks for the soft keyboard each time the screen comes back to the front. On Enter, the
 * trimmed text and the shop id are put in a Bundle, which opens the shop search result route.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

/**
 * 文件描述：商家商品搜索
 */
public class ShopSearchActivity extends BaseActivity {

    String shopId;

    private IconEditText et_search;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_shop_search;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // et_search is null until onViewCreated has found it, so the keyboard is only requested
        // once the field exists.
        if (et_search != null) {
            MyCommonUtils.showInputSoft(this, et_search);
        }
    }

    @Override
    public void onViewCreated(View contentView ) {
        super.onViewCreated(contentView);
        addClickListener(R.id.iv_back);
        et_search = findViewById(R.id.et_search);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is acted on, so one press opens the result
                // screen once; an empty keyword is still sent.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String search_key = et_search.getText().toString().trim();
                    goToSearch(search_key);
                    return true;
                }
                return false;
            }
        });
    }

    private void goToSearch(String search_key) {
        Bundle bundle = new Bundle();
        bundle.putString("search_key", search_key);
        // A missing shop id is passed on through notNullStr instead of as null.
        bundle.putString("shop_id", StringUtils.notNullStr(shopId));
        UIRouterUtils.openRouterUri(this, "xblife://home/shop_search/result", bundle);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back){
            finish();
        }
    }
}
