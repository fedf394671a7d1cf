/*
 * Registers eight routes for the "earning" host, each a plain path-to-Activity entry in
 * routeMapper added after the base initMap runs. paramsMapper is never written here, so none of
 * these pages gets a parameter table from this class.
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.earning.activity.BankListActivity;
import com.garbezo.xiaoba.life.earning.activity.EarningSecondFloorActivity;
import com.garbezo.xiaoba.life.earning.activity.EarningShareActivity;
import com.garbezo.xiaoba.life.earning.activity.MicroCashTimeSelectActivity;
import com.garbezo.xiaoba.life.earning.activity.MicroDoCashActivity;
import com.garbezo.xiaoba.life.earning.activity.MicroDoCashRecordActivity;
import com.garbezo.xiaoba.life.earning.activity.MicroIncomeActivity;
import com.garbezo.xiaoba.life.earning.activity.TodayIncreasePointsActivity;

public class EarningUiRouter extends BaseCompRouter {

    @Override
    public String getHost() {
        return "earning";
    }

    @Override
    public void initMap() {
        // Base setup runs first, then the eight routes are added with no parameters.
        super.initMap();
        routeMapper.put("/cash/timepicker", MicroCashTimeSelectActivity.class);

        routeMapper.put("/share/goods", EarningShareActivity.class);

        routeMapper.put("/increase/points", TodayIncreasePointsActivity.class);

        routeMapper.put("/bank/list", BankListActivity.class);

        routeMapper.put("/second/floor", EarningSecondFloorActivity.class);

        routeMapper.put("/micro/income", MicroIncomeActivity.class);

        // /micro/cash and /micro/cash/record are two distinct path strings for two different
        // Activity classes; neither entry stands in for the other.
        routeMapper.put("/micro/cash", MicroDoCashActivity.class);

        routeMapper.put("/micro/cash/record", MicroDoCashRecordActivity.class);
    }
}
