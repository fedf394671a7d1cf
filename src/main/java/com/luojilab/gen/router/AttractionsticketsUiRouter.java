/*
 * Registers the page routes for the "attractionstickets" host. getHost names the host, and initMap
 * fills the inherited routeMapper with path-to-Activity-class entries. initMap also fills the
 * inherited paramsMapper with a map from parameter name to an integer code for each Activity
 * class. initMap first runs the base initMap, then adds fifteen routes, ten of which also get a
 * parameter table. Each table is an anonymous HashMap subclass whose instance initializer calls
 * put, so it is filled at the moment it is created.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsAddTouristInformationActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsCityPickerActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsDetailsActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsFootprintActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsHaveBeenToActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsMainActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsOrderActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsOrderDetailsActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsPaymentSucceededActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsQrCodeCheckActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsScenicSpotDetailsActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsSearchActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsSearchResultActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsTodayCanUseActivity;
import com.garbezo.xiaoba.life.attractionstickets.activity.AttractionsTicketsWantToActivity;

/**
 * Holds no state of its own; everything it registers goes into routeMapper and paramsMapper, which
 * are fields of the base class.
 */
public class AttractionsticketsUiRouter extends BaseCompRouter {

    @Override
    public String getHost() {
        // Host string that the paths below belong to; "/search/result" is also registered by
        // BusinessUiRouter, whose getHost returns "business" instead.
        return "attractionstickets";
    }

    @Override
    public void initMap() {
        // Called before any entry is added so the base class's own setup runs ahead of this host's
        // routes.
        super.initMap();
        // No paramsMapper entry is added for this route, and the same is true for /order,
        // /city/picker, /footprint and /have/been/to.
        routeMapper.put("/want/to", AttractionsTicketsWantToActivity.class);

        routeMapper.put("/check/qrcode", AttractionsTicketsQrCodeCheckActivity.class);
        // Parameter tables are keyed by Activity class, not by path, and "Voucher_urls" is stored
        // with its capital V; String keys in a HashMap match case-sensitively, so a lookup with a
        // different case finds nothing.
        paramsMapper.put(AttractionsTicketsQrCodeCheckActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("Voucher_urls", 8);
            }
        });

        routeMapper.put("/scenic/spot/details", AttractionsTicketsScenicSpotDetailsActivity.class);
        paramsMapper.put(AttractionsTicketsScenicSpotDetailsActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("scenic_id", 8);
            }
        });

        routeMapper.put("/order", AttractionsTicketsOrderActivity.class);

        routeMapper.put("/today/can/use", AttractionsTicketsTodayCanUseActivity.class);
        paramsMapper.put(AttractionsTicketsTodayCanUseActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("listString", 8);
            }
        });

        routeMapper.put("/city/picker", AttractionsTicketsCityPickerActivity.class);

        routeMapper.put("/search/result", AttractionsTicketsSearchResultActivity.class);
        // Six parameters for the search results page: isShowPop is the only one with code 0, while
        // city, latitude, key_words, from and longitude all use code 8. Since this is a HashMap,
        // the order of these put calls is not kept for iteration.
        paramsMapper.put(AttractionsTicketsSearchResultActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("isShowPop", 0);
                put("city", 8);
                put("latitude", 8);
                put("key_words", 8);
                put("from", 8);
                put("longitude", 8);
            }
        });

        routeMapper.put("/add/tourist/information", AttractionsTicketsAddTouristInformationActivity.class);
        paramsMapper.put(AttractionsTicketsAddTouristInformationActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("id", 8);
            }
        });

        routeMapper.put("/footprint", AttractionsTicketsFootprintActivity.class);

        routeMapper.put("/payment/succeeded", AttractionsTicketsPaymentSucceededActivity.class);
        paramsMapper.put(AttractionsTicketsPaymentSucceededActivity.class , new java.util.HashMap<String,Integer>(){
            {
                // order_sn is also registered for the order details route below, with the same
                // code 8, so both tables must be kept in step by hand.
                put("money", 8);
                put("order_sn", 8);
            }
        });

        routeMapper.put("/have/been/to", AttractionsTicketsHaveBeenToActivity.class);

        routeMapper.put("/details", AttractionsTicketsDetailsActivity.class);
        // The details page takes three parameters, all with code 8.
        paramsMapper.put(AttractionsTicketsDetailsActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("scenicDetailBean", 8);
                put("ticketDetailBean", 8);
                put("selectedDate", 8);
            }
        });

        routeMapper.put("/order/details", AttractionsTicketsOrderDetailsActivity.class);
        paramsMapper.put(AttractionsTicketsOrderDetailsActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("order_sn", 8);
            }
        });

        routeMapper.put("/search", AttractionsTicketsSearchActivity.class);
        paramsMapper.put(AttractionsTicketsSearchActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("city", 8);
            }
        });

        routeMapper.put("/main", AttractionsTicketsMainActivity.class);
        // The main page is registered last and takes a single parameter, from_where.
        paramsMapper.put(AttractionsTicketsMainActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("from_where", 8);
            }
        });
    }
}
