/*
 * A round red text badge showing the cart item count. The count comes from a cached string or,
 * failing that or when forced, from a POST to the cart total endpoint. Successful responses are
 * cached and then rendered. The badge hides itself while no positive count is known or the user is
 * not logged in. A local-broadcast receiver refreshes it on request. registerReceiver must run
 * before unregisterReceiver, which reuses the receiver it created.
 */
package com.garbezo.xiaoba.life.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车数量圆点
 */
public class CartBadgeView extends AppCompatTextView {

    /**
     * Created per registerReceiver call; unregisterReceiver removes whichever instance was stored
     * last.
     */
    private CartNumberUpdateReceiver cartNumberUpdateReceiver;

    public CartBadgeView(Context context) {
        super(context);
        initView();
    }

    public CartBadgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CartBadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Applies a 15dp square only when no layout params exist yet, so sizes set in XML are kept.
     */
    private void initView() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            int wh = UIUtils.dip2Px(15);
            params = new ViewGroup.LayoutParams(wh, wh);
            setLayoutParams(params);
        }
        setBackgroundResource(R.drawable.xb_circle_point_red);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setText("0");
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.TextSizeFootnote));
    }

    public void registerReceiver(Activity activity) {
        cartNumberUpdateReceiver = new CartNumberUpdateReceiver(this);
        IntentFilter filter = new IntentFilter();
        // Any local broadcast with this action makes the badge reload from the network, ignoring
        // the cache.
        filter.addAction("action.UPDATE_CART_NUMBER");
        LocalBroadcastManager.getInstance(activity).registerReceiver(cartNumberUpdateReceiver, filter);
    }

    public void unregisterReceiver(Activity activity) {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(cartNumberUpdateReceiver);
    }

    /**
     * The badge starts hidden on every call and only handleData makes it visible again. With
     * forceUpdate false, a non-empty cache is shown and no request is made. With true, the cached
     * value is shown first and then replaced by the network result.
     */
    public void initData(boolean forceUpdate) {
        setVisibility(INVISIBLE);
        if (!MyApplication.isLogin()) {
            return;
        }
        String data = CacheUtils.getCache(getContext(), CacheKey.USER_SHOP_CART_NUMBER);
        if (!TextUtils.isEmpty(data)) {
            handleData(data);
            if (!forceUpdate) {
                LogUtils.d("购物车数量缓存未过期，不从网络加载");
                return;
            }
        }
        VolleyUtils.post("shop/cart/total", null, new VolleyUtils.Callback() {

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String data = jsonObject.optString("data");
                // The cached value is the raw "data" string, which is parsed again on the next
                // cache hit.
                CacheUtils.setCache(getContext(), CacheKey.USER_SHOP_CART_NUMBER, data, 10);
                handleData(data);
            }

            @Override
            public void onUnlogin(boolean isTokenExpire) {
                // A not-logged-in response hides the badge. Network and other errors leave the
                // state set at the start of initData, so the badge stays hidden unless a cached
                // count was shown.
                CartBadgeView.this.setVisibility(INVISIBLE);
            }

            @Override
            public void onNetworkError(boolean isNoConnection) {
            }

            @Override
            public void onOtherError(Throwable throwable) {
            }

        });
    }

    /**
     * Counts above 99 are capped in the text: 150 shows "99+", 42 shows "42", and 0 or a negative
     * value hides the badge.
     */
    private void handleData(String data) {
        int num = StringUtils.strToInt(data);
        if (num > 0) {
            setVisibility(VISIBLE);
            setText(num > 99 ? "99+" : String.valueOf(num));
        } else {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Static nested class holding an explicit reference to the badge it refreshes.
     */
    private static class CartNumberUpdateReceiver extends BroadcastReceiver {

        private CartBadgeView cartBadgeView;

        private CartNumberUpdateReceiver(CartBadgeView cartBadgeView) {
            this.cartBadgeView = cartBadgeView;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals("action.UPDATE_CART_NUMBER")) {
                cartBadgeView.initData(true);
            }
        }

    }

}
