/*
 * Starts the application process. attachBaseContext installs MultiDex, and onCreate then registers
 * the "app" UI with the router and runs the onCreate hook of each feature module's AppLike in a
 * fixed order. Each AppLike is created, started and dropped without a stored reference, so any
 * state it sets up must be kept elsewhere.
 */
package com.garbezo.xiaoba.life;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.garbezo.xiaoba.life.applets.applike.AppletsAppLike;
import com.garbezo.xiaoba.life.assets.applike.AssetsAppLike;
import com.garbezo.xiaoba.life.attractionstickets.applike.AttractionsTicketsAppLike;
import com.garbezo.xiaoba.life.browser.BrowserAppLike;
import com.garbezo.xiaoba.life.business.applike.BusinessAppLike;
import com.garbezo.xiaoba.life.call.applike.TakeTaxiAppLike;
import com.garbezo.xiaoba.life.component.app.ComponentApplication;
import com.garbezo.xiaoba.life.earning.applike.EarningAppLike;
import com.garbezo.xiaoba.life.electrical.applike.ElectricalAppLike;
import com.garbezo.xiaoba.life.flutter.applike.FlutterAppLike;
import com.garbezo.xiaoba.life.goods.applike.GoodsAppLike;
import com.garbezo.xiaoba.life.home.applike.HomeAppLike;
import com.garbezo.xiaoba.life.house.applike.HouseAppLike;
import com.garbezo.xiaoba.life.imagepicker.applike.ImagepickerAppLike;
import com.garbezo.xiaoba.life.integral.applike.IntegralApplike;
import com.garbezo.xiaoba.life.invoice.applike.InvoiceAppLike;
import com.garbezo.xiaoba.life.jiguang.applike.JiGuangAppLike;
import com.garbezo.xiaoba.life.livestream.applike.LiveStreamAppLike;
import com.garbezo.xiaoba.life.map.applike.MapApplike;
import com.garbezo.xiaoba.life.message.applike.MessageApplike;
import com.garbezo.xiaoba.life.mine.applike.MineApplike;
import com.garbezo.xiaoba.life.offline.applike.UnderlineApplike;
import com.garbezo.xiaoba.life.offlineold.applike.UnderlineOldApplike;
import com.garbezo.xiaoba.life.onlineshopping.applike.OnlineShoppingApplike;
import com.garbezo.xiaoba.life.pay.PayApplicationLike;
import com.garbezo.xiaoba.life.pintuan.applike.PinTuanAppLike;
import com.garbezo.xiaoba.life.qrcode.applike.QrcodeApplike;
import com.garbezo.xiaoba.life.rechargecenter.applike.RcApplicationLike;
import com.garbezo.xiaoba.life.share.applike.ShareApplike;
import com.garbezo.xiaoba.life.sharedpower.applike.SharedPowerApplike;
import com.garbezo.xiaoba.life.shopcart.applike.ShopcartApplike;
import com.garbezo.xiaoba.life.supermarket.applike.SupermarketApplike;
import com.garbezo.xiaoba.life.take.taxi.applike.TakeTaxiApplike;
import com.garbezo.xiaoba.life.takeout.applike.TakeOutAppLike;
import com.garbezo.xiaoba.life.threemall.applike.LivingPaymentAppLike;
import com.garbezo.xiaoba.life.threemall.applike.MainThreeMallAppLike;
import com.garbezo.xiaoba.life.threeyear.applike.ThreeYearAppLike;
import com.garbezo.xiaoba.life.train.applike.TrainAppLike;
import com.garbezo.xiaoba.life.user.applike.UserAppLike;
import com.brivirix.advertisement.AdvertisementApplike;

public class LifeApp extends ComponentApplication {

    /**
     * super.attachBaseContext must run first so the base context exists when MultiDex.install uses
     * it. Installing here, before onCreate, lets classes held in secondary dex files load when the
     * module hooks run later.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * super.onCreate runs before any module hook so that ComponentApplication finishes its own
     * setup first. The 39 hooks then run one after another on the calling thread. An exception
     * from one stops every hook listed after it, so choose the position of a new module's line
     * with that in mind.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this module under the name "app" with the UIRouter singleton before any
        // feature module's hook runs.
        UIRouter.getInstance().registerUI("app");
        new BrowserAppLike().onCreate();
        new HomeAppLike().onCreate();
        new EarningAppLike().onCreate();
        new UserAppLike().onCreate();
        new UnderlineApplike().onCreate();
        new UnderlineOldApplike().onCreate();
        new RcApplicationLike().onCreate();
        new OnlineShoppingApplike().onCreate();
        new PayApplicationLike().onCreate();
        new GoodsAppLike().onCreate();
        new ShopcartApplike().onCreate();
        new MineApplike().onCreate();
        new ElectricalAppLike().onCreate();
        new MessageApplike().onCreate();
        new QrcodeApplike().onCreate();
        new InvoiceAppLike().onCreate();
        new ImagepickerAppLike().onCreate();
        new ShareApplike().onCreate();
        new MapApplike().onCreate();
        new SupermarketApplike().onCreate();
        new IntegralApplike().onCreate();
        new AssetsAppLike().onCreate();
        // TakeTaxiApplike from the take.taxi package and TakeTaxiAppLike from the call package,
        // started a few lines further down, are separate classes whose names differ only in letter
        // case, and both are run.
        new TakeTaxiApplike().onCreate();
        new AdvertisementApplike().onCreate();
        new HouseAppLike().onCreate();
        new BusinessAppLike().onCreate();
        new TakeTaxiAppLike().onCreate();
        new JiGuangAppLike().onCreate();
        new MainThreeMallAppLike().onCreate();
        new ThreeYearAppLike().onCreate();
        new TakeOutAppLike().onCreate();
        new SharedPowerApplike().onCreate();
        new FlutterAppLike().onCreate();
        new LivingPaymentAppLike().onCreate();
        new PinTuanAppLike().onCreate();
        new TrainAppLike().onCreate();
        new AttractionsTicketsAppLike().onCreate();
        new AppletsAppLike().onCreate();
        new LiveStreamAppLike().onCreate();
    }
}
