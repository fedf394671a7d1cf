/*
 * Implements the taxi module's service interface for other modules. Most calls do not do the work
 * themselves: they build a TakeTaxiEvent or CancelOrderEvent, tag it with a TakeTaxiEventType and
 * post it through the shared EventManager, which leaves the work to whatever subscribes. Location
 * calls go to the AMapLocationUtil singleton, so every caller shares one location client, one view
 * and one callback. Order-status calls go through TakeFragmentModel.getStatues and hand the
 * fetched DataBean back through a callback. Navigation calls choose between two installed map apps
 * or a web map by an int code.
 */
package com.garbezo.xiaoba.life.take.taxi.serviceimpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.security.realidentity.RPVerify;
import com.blankj.utilcode.util.AppUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.callback.IOrderSnCallBack;
import com.garbezo.xiaoba.life.component.service.CallBackHelper;
import com.garbezo.xiaoba.life.component.service.ILocationCityCallback;
import com.garbezo.xiaoba.life.component.service.ITakeTaxiService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.take.taxi.TakeTaxiConstant;
import com.garbezo.xiaoba.life.take.taxi.event.CancelOrderEvent;
import com.garbezo.xiaoba.life.take.taxi.event.TakeTaxiEvent;
import com.garbezo.xiaoba.life.take.taxi.event.TakeTaxiEventType;
import com.garbezo.xiaoba.life.take.taxi.model.TakeFragmentModel;
import com.garbezo.xiaoba.life.take.taxi.util.AMapLocationUtil;
import com.garbezo.xiaoba.life.take.taxi.util.ThirdMapNaviUtil;

import org.github.jimu.msg.EventManager;

/**
 * Describe:打车模块对外提供服务
 */

public class TakeTaxiImpl implements ITakeTaxiService {

    @Override
    public void initRP(Context mContext) {
        // 初始化阿里人脸核身推流  参数为当前activity或者application
        RPVerify.init(mContext);
    }

    @Override
    public void initRefresh(String is_pick_up) {
        // Code 0 carries is_pick_up as the content. The subscriber to STATUES_ACTIVITY events
        // tells requests apart by this code, in the same way it does for goHome (10),
        // goToSeeDetail (15) and toWebFinish (45).
        TakeTaxiEvent event = new TakeTaxiEvent(0, is_pick_up);
        event.setType(TakeTaxiEventType.STATUES_ACTIVITY);
        EventManager.getInstance().postEvent(event);
    }

    @Override
    public void initLocation(Context mContext) {
        // Creates a new client on every call and replaces any client the singleton already held.
        // Call it before startLocation so that the listener can attach there.
        AMapLocationUtil.getInstance().initLocation(mContext);
    }

    @Override
    public void startLocation(Context mContext, TextView mTextView, ILocationCityCallback callback) {
        // The view and a non-null callback are stored in the shared singleton, so a later caller's
        // values replace earlier ones.
        AMapLocationUtil.getInstance().startLocation(mContext, mTextView,callback);
    }

    @Override
    public void stopLocation() {
        // Stops updates but keeps the client, so startLocation can restart it. Only
        // destroyLocation releases the client.
        AMapLocationUtil.getInstance().stopLocation();
    }

    @Override
    public void destroyLocation() {
        AMapLocationUtil.getInstance().destroyLocation();
    }

    @Override
    public void orderCancel(String is_pick_up, BaseActivity activity) {
        // The activity travels inside the event, so the subscriber can act on the page that asked
        // for the cancel.
        CancelOrderEvent event = new CancelOrderEvent();
        event.setContent(is_pick_up);
        event.setActivity(activity);
        event.setType(TakeTaxiEventType.CANCEL_ORDER);
        EventManager.getInstance().postEvent(event);
    }

    @Override
    public void callOn(String phone, boolean ifShow, BaseActivity activity) {

    }

    @Override
    public void goHome(BaseActivity activity) {
        TakeTaxiEvent event = new TakeTaxiEvent(10, "");
        event.setActivity(activity);
        event.setType(TakeTaxiEventType.STATUES_ACTIVITY);
        EventManager.getInstance().postEvent(event);
    }

    @Override
    public void goToSeeDetail(String id, BaseActivity act) {
        // The order id goes in the event content, the same slot that initRefresh uses for
        // is_pick_up.
        TakeTaxiEvent event = new TakeTaxiEvent(15, id);
        event.setActivity(act);
        event.setType(TakeTaxiEventType.STATUES_ACTIVITY);
        EventManager.getInstance().postEvent(event);
    }

    /**
     * TakeTaxiConstant.dataBean is assigned before success() runs, so code inside success() that
     * reads that field sees the order just fetched.
     */
    @Override
    public void toGetStatues(BaseActivity act, final CallBackHelper callBackHelper) {
        TakeFragmentModel.getStatues(act, new TakeFragmentModel.StatuesCallBack() {
            @Override
            public void statuesOnSuccess(OrderDetailsBean.DataBean dataBean) {
                TakeTaxiConstant.dataBean = dataBean;
                callBackHelper.success();
            }
        });
    }

    @Override
    public void toGetPay(BaseActivity activity, final IOrderSnCallBack callBackHelper) {
        TakeFragmentModel.getStatues(activity, new TakeFragmentModel.StatuesCallBack() {
            @Override
            public void statuesOnSuccess(OrderDetailsBean.DataBean dataBean) {
                // Unlike toGetStatues, this hands the fetched order straight to the caller and
                // leaves TakeTaxiConstant.dataBean unchanged.
                callBackHelper.orderSn(dataBean);
            }
        });
    }

    @Override
    public void toPayActivity(BaseActivity act, OrderDetailsBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putString("taxis_order_sn", dataBean.getTaxis_order_sn());
        bundle.putString("is_cancel_order", dataBean.getIs_cancel_order());
        UIRouterUtils.openRouterUri(act, "xblife://taketaxi/detail", bundle);
    }

    @Override
    public void toWebFinish(BaseActivity act) {
        TakeTaxiEvent event = new TakeTaxiEvent(45, "");
        event.setType(TakeTaxiEventType.STATUES_ACTIVITY);
        EventManager.getInstance().postEvent(event);
    }


    /**
     *根据是否有地图类型返回 true false
     */
    @Override
    public boolean mapNavAvailable(int mapNav) {
        // Code 10 checks the two package names used by the Gaode branch of startMapNav, and code
        // 20 checks the two Baidu ones. Any other code reports false.
        if (mapNav == 10) {
            return AppUtils.isAppInstalled("com.autonavi.minimap") || AppUtils.isAppInstalled("com.autonavi.xmgd.navigator");
        } else if (mapNav == 20) {
            return AppUtils.isAppInstalled("com.baidu.BaiduMap") || AppUtils.isAppInstalled("com.baidu.navi");
        } else {
            return false;
        }
    }

    /**
     * 去调用高德或者百度地图,展示 目的地 路线 导航
     */
    @Override
    public boolean startMapNav(int mapNavType, Activity act, double longtitude, double latitude, String destination) {
        // Unlike mapNavAvailable, this does not reject an unknown code. For example, 30 falls
        // through to startWebMap, so any code other than 10 or 20 opens the web map.
        if (mapNavType == 10) {
            return ThirdMapNaviUtil.startGaode(act, longtitude, latitude, destination);
        } else if (mapNavType == 20) {
            return ThirdMapNaviUtil.startBaidu(act, longtitude, latitude, destination);
        } else {
            return ThirdMapNaviUtil.startWebMap(act, longtitude, latitude, destination);
        }
    }

}
