/*
 * Registers the web-page routes for the "browser" host. After running the base initMap, initMap
 * maps 21 paths to Activity classes in routeMapper and gives 20 of them a parameter table in
 * paramsMapper. Every table except TransferActivity's carries the same five keys: show_close,
 * show_title and change_title at code 0, and title_text and url at code 8. The tables differ only
 * in their extra keys; across them progress_color and referer_type use code 3, and every share_
 * key uses code 8.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.browser.activity.BrowserActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserAirOrderActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserAirX5Activity;
import com.garbezo.xiaoba.life.browser.activity.BrowserCommonPayActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserDebtActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserGameActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserHotelActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserInvestActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserMahjGameActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserMedicalActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserMerchantFlyActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserMicroMerchantActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserShareActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserSharedPowerActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserTakeOutActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserTakingActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserTaxiTakeActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserTbMainActivity;
import com.garbezo.xiaoba.life.browser.activity.BrowserX5Activity;
import com.garbezo.xiaoba.life.browser.activity.BrowserXxlActivity;
import com.garbezo.xiaoba.life.browser.activity.TransferActivity;

public class BrowserUiRouter extends BaseCompRouter {

    @Override
    public String getHost() {
        // Host string for this router; the path "/index" registered below is also registered by
        // BusinessUiRouter and ElectricalUiRouter, whose getHost return "business" and
        // "electrical".
        return "browser";
    }

    @Override
    public void initMap() {
        // Runs the base class's setup before any browser route is added.
        super.initMap();
        // Invest order list takes the five shared keys plus pay_state with code 8, the only table
        // in this file that has pay_state.
        routeMapper.put("/invest/order/list", BrowserInvestActivity.class);
        paramsMapper.put(BrowserInvestActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("pay_state", 8);
                put("show_close", 0);
                put("show_title", 0);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        // Debt page is one of five routes whose tables hold the identical ten keys: the five
        // shared ones plus progress_color and the four share_ keys. The other four are
        // /hotel/index, /shared/power/index, /index/share and /micro/merchant/index. Each is a
        // separate HashMap, so a key added to one is not added to the others.
        routeMapper.put("/debt/index", BrowserDebtActivity.class);
        paramsMapper.put(BrowserDebtActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("share_content", 8);
                put("share_icon", 8);
                put("show_close", 0);
                put("share_title", 8);
                put("show_title", 0);
                put("progress_color", 3);
                put("share_url", 8);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        routeMapper.put("/hotel/index", BrowserHotelActivity.class);
        paramsMapper.put(BrowserHotelActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("share_content", 8);
                put("share_icon", 8);
                put("show_close", 0);
                put("share_title", 8);
                put("show_title", 0);
                put("progress_color", 3);
                put("share_url", 8);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        // Taxi page takes the five shared keys plus progress_color with code 3, but none of the
        // share_ keys.
        routeMapper.put("/taxi", BrowserTaxiTakeActivity.class);
        paramsMapper.put(BrowserTaxiTakeActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("show_close", 0);
                put("show_title", 0);
                put("progress_color", 3);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        // Generic page under "/index" takes ten keys, the same set that /silverFly/index
        // registers. /pay/webView adds is_shield_uri to this set, and /webView/biyingniao adds
        // is_shield_uri, referer_type and once_back.
        routeMapper.put("/index", BrowserActivity.class);
        paramsMapper.put(BrowserActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("show_close", 0);
                put("title_bar_white", 0);
                put("show_title", 0);
                put("progress_color", 3);
                put("need_token", 0);
                put("title_text", 8);
                put("show_title_new", 0);
                put("local_show_back", 0);
                put("url", 8);
                put("change_title", 0);
            }
        });

        // Pay page takes the "/index" set plus is_shield_uri with code 0, eleven keys in all.
        routeMapper.put("/pay/webView", BrowserCommonPayActivity.class);
        paramsMapper.put(BrowserCommonPayActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("show_close", 0);
                put("title_bar_white", 0);
                put("show_title", 0);
                put("is_shield_uri", 0);
                put("progress_color", 3);
                put("need_token", 0);
                put("title_text", 8);
                put("show_title_new", 0);
                put("local_show_back", 0);
                put("url", 8);
                put("change_title", 0);
            }
        });

        // No parameter table is registered for this route, making it one of only two routes in
        // this file without the five shared keys; the other is /transfer.
        routeMapper.put("/xxl", BrowserXxlActivity.class);

        routeMapper.put("/shared/power/index", BrowserSharedPowerActivity.class);
        paramsMapper.put(BrowserSharedPowerActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("share_content", 8);
                put("share_icon", 8);
                put("show_close", 0);
                put("share_title", 8);
                put("show_title", 0);
                put("progress_color", 3);
                put("share_url", 8);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        // Air page takes the five shared keys plus change_statusBar with code 0; /index/game
        // registers exactly the same six keys.
        routeMapper.put("/index/air", BrowserAirX5Activity.class);
        paramsMapper.put(BrowserAirX5Activity.class , new java.util.HashMap<String,Integer>(){
            {
                put("change_statusBar", 0);
                put("show_close", 0);
                put("show_title", 0);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        // Taobao page takes only the five shared keys, like /index/taking_taxi, /air/order/list,
        // /mahjong/game and /index/medical.
        routeMapper.put("/index/taobao", BrowserTbMainActivity.class);
        paramsMapper.put(BrowserTbMainActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("show_close", 0);
                put("show_title", 0);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        routeMapper.put("/index/taking_taxi", BrowserTakingActivity.class);
        paramsMapper.put(BrowserTakingActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("show_close", 0);
                put("show_title", 0);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        routeMapper.put("/air/order/list", BrowserAirOrderActivity.class);
        paramsMapper.put(BrowserAirOrderActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("show_close", 0);
                put("show_title", 0);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        // BrowserTakeOutActivity is registered under "/webView/biyingniao"; at thirteen keys its
        // table is the largest here, the /pay/webView set plus referer_type (code 3) and once_back
        // (code 0).
        routeMapper.put("/webView/biyingniao", BrowserTakeOutActivity.class);
        paramsMapper.put(BrowserTakeOutActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("referer_type", 3);
                put("show_close", 0);
                put("title_bar_white", 0);
                put("progress_color", 3);
                put("local_show_back", 0);
                put("url", 8);
                put("show_title", 0);
                put("is_shield_uri", 0);
                put("need_token", 0);
                put("title_text", 8);
                put("show_title_new", 0);
                put("once_back", 0);
                put("change_title", 0);
            }
        });

        // X5 page takes the five shared keys plus change_statusBar, need_token and show_back; this
        // is the only table with show_back.
        routeMapper.put("/index/x5", BrowserX5Activity.class);
        paramsMapper.put(BrowserX5Activity.class , new java.util.HashMap<String,Integer>(){
            {
                put("change_statusBar", 0);
                put("show_close", 0);
                put("show_title", 0);
                put("need_token", 0);
                put("title_text", 8);
                put("show_back", 0);
                put("url", 8);
                put("change_title", 0);
            }
        });

        routeMapper.put("/mahjong/game", BrowserMahjGameActivity.class);
        paramsMapper.put(BrowserMahjGameActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("show_close", 0);
                put("show_title", 0);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        // Share page repeats the ten-key share_ table of /debt/index in its own HashMap.
        routeMapper.put("/index/share", BrowserShareActivity.class);
        paramsMapper.put(BrowserShareActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("share_content", 8);
                put("share_icon", 8);
                put("show_close", 0);
                put("share_title", 8);
                put("show_title", 0);
                put("progress_color", 3);
                put("share_url", 8);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        // Holds the same ten keys as "/index" but belongs to a different Activity class, so the
        // two tables must be edited separately.
        routeMapper.put("/silverFly/index", BrowserMerchantFlyActivity.class);
        paramsMapper.put(BrowserMerchantFlyActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("show_close", 0);
                put("title_bar_white", 0);
                put("show_title", 0);
                put("progress_color", 3);
                put("need_token", 0);
                put("title_text", 8);
                put("show_title_new", 0);
                put("local_show_back", 0);
                put("url", 8);
                put("change_title", 0);
            }
        });

        // Game page takes the same six keys as /index/air.
        routeMapper.put("/index/game", BrowserGameActivity.class);
        paramsMapper.put(BrowserGameActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("change_statusBar", 0);
                put("show_close", 0);
                put("show_title", 0);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        routeMapper.put("/index/medical", BrowserMedicalActivity.class);
        paramsMapper.put(BrowserMedicalActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("show_close", 0);
                put("show_title", 0);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        routeMapper.put("/micro/merchant/index", BrowserMicroMerchantActivity.class);
        paramsMapper.put(BrowserMicroMerchantActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("share_content", 8);
                put("share_icon", 8);
                put("show_close", 0);
                put("share_title", 8);
                put("show_title", 0);
                put("progress_color", 3);
                put("share_url", 8);
                put("title_text", 8);
                put("url", 8);
                put("change_title", 0);
            }
        });

        // Transfer page is the only table here without the shared keys and holds just goods_id
        // with code 8.
        routeMapper.put("/transfer", TransferActivity.class);
        paramsMapper.put(TransferActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("goods_id", 8);
            }
        });
    }
}
