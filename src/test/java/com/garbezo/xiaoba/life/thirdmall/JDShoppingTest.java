package com.garbezo.xiaoba.life.thirdmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.onlineshopping.activity.JDWebActivity;
import com.garbezo.xiaoba.life.onlineshopping.activity.MainActivity;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.activity.SearchListActivity;
import com.garbezo.xiaoba.life.onlineshopping.activity.TBOrderListActivity;
import com.garbezo.xiaoba.life.taxi.Toasts;
import com.garbezo.xiaoba.life.threemall.activity.ThreeGoodsDetailsActivity;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * JD rebate shopping: the home's first goods group and a keyword search, JD's login and pages through the
 * shopping service; Taobao rebate orders: the member's own orders by state. All from the server.
 */
@RunWith(LifeTestRunner.class)
public class JDShoppingTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void homeShowsTheFirstGroupAndSearchFindsGoods() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://ol/shopping/index", null);
        assertTrue(app.top() instanceof MainActivity);
        app.waitUntil("first group", () -> app.texts().contains("京东京造 乳胶枕 护颈枕头"));
        assertFalse(app.texts().contains("小米 无线蓝牙耳机"));

        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("keyword", "耳机");
        app.route("xblife://ol/jingdong/search/list", extras);
        assertTrue(app.top() instanceof SearchListActivity);
        app.waitUntil("results", () -> app.texts().contains("小米 无线蓝牙耳机"));
        assertFalse(app.texts().contains("蓝月亮 洗衣液 3kg"));
    }

    @Test
    public void aJdGoodsAsksForTheJdLoginAndACancelledLoginOpensNothing() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://ol/shopping/index", null);
        app.waitUntil("first group", () -> app.texts().contains("京东京造 乳胶枕 护颈枕头"));

        // Not signed in to JD, so the login runs; the JD stand-in answers as a user who cancels.
        app.tap("京东京造 乳胶枕 护颈枕头");
        assertEquals("京东授权失败，请重试", Toasts.latest());
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void theRebateMallsJdGoodsOpenInTheJdPage() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("goods_id", "100022223333");
        extras.putString("short_name", "JD");
        // A JD goods' detail fetches the goods' rebate link at once and opens it in the JD page.
        app.route("xblife://threemall/three/mall/goods/detail", extras);
        app.waitUntil("the JD page", () -> app.top() instanceof JDWebActivity);
        assertEquals("https://s.invalid/JD/100022223333?rid=1001", app.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void aJdGoodsTakenOffTheShelfClosesItsDetail() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("goods_id", "100099990000");
        extras.putString("short_name", "JD");
        // The server has no such goods and refuses its link: the detail closes rather than loading for ever.
        app.route("xblife://threemall/three/mall/goods/detail", extras);
        app.waitUntil("the detail closed", () -> !(app.top() instanceof ThreeGoodsDetailsActivity));
        assertFalse(app.top() instanceof JDWebActivity);
    }

    @Test
    public void taobaoOrdersAreTheMembersByState() {
        AppDriver app = new AppDriver();
        app.launch();
        app.logIn("13800000001", "abc12345");
        app.route("xblife://ol/taobao/order/list", null);
        assertTrue(app.top() instanceof TBOrderListActivity);
        app.tap("确认");
        app.waitUntil("orders", () -> app.texts().contains("百草味 芒果干 120g"));
        assertFalse(app.texts().contains("洁柔 湿巾 10包"));

        app.tap(R.id.rb_order_invalid);
        app.waitUntil("invalid only", () -> app.texts().contains("得力 中性笔 12支装"));
        assertFalse(app.texts().contains("百草味 芒果干 120g"));
        assertTrue(app.texts().contains("无效订单"));
    }
}
