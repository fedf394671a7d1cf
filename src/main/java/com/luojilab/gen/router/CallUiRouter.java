/*
 * Registers five routes for the "call" host in routeMapper after the base initMap runs; only the
 * contact detail and add-contact pages receive parameter tables in paramsMapper.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.call.activity.CallIntegralActivity;
import com.garbezo.xiaoba.life.call.activity.ContactDetailActivity;
import com.garbezo.xiaoba.life.call.activity.EditContactActivity;
import com.garbezo.xiaoba.life.call.activity.MakeCallActivity;
import com.garbezo.xiaoba.life.call.activity.SearchAddressBookActivity;

public class CallUiRouter extends BaseCompRouter {

    @Override
    public String getHost() {
        return "call";
    }

    @Override
    public void initMap() {
        super.initMap();
        // /makeCall, /phone/main and /search/addressBook take no parameter table.
        routeMapper.put("/makeCall", MakeCallActivity.class);

        routeMapper.put("/phone/main", CallIntegralActivity.class);

        routeMapper.put("/search/addressBook", SearchAddressBookActivity.class);

        routeMapper.put("/contact/detail", ContactDetailActivity.class);
        paramsMapper.put(ContactDetailActivity.class , new java.util.HashMap<String,Integer>(){
            {
                // isFromRecord and isFriend use code 0, and id uses code 8, the same code id has
                // in AttractionsticketsUiRouter.
                put("isFromRecord", 0);
                put("isFriend", 0);
                put("id", 8);
            }
        });

        // The "/add/contact" path maps to EditContactActivity; its jsonStr uses code 8 and isAdd
        // uses code 0.
        routeMapper.put("/add/contact", EditContactActivity.class);
        paramsMapper.put(EditContactActivity.class , new java.util.HashMap<String,Integer>(){
            {
                put("jsonStr", 8);
                put("isAdd", 0);
            }
        });
    }
}
