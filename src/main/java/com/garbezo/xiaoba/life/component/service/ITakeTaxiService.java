/*
 * Declares ride-hailing operations: dialing a number, paying for, cancelling and viewing orders by
 * ID, refreshing notifications for a user, location updates and map navigation. Results that
 * arrive later go through callbacks such as IOrderSnCallBack, ILocationCityCallback and
 * CallBackHelper.
 */
package com.garbezo.xiaoba.life.component.service;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.callback.IOrderSnCallBack;

public interface ITakeTaxiService {
     void callOn(String phoneNumber, boolean noDialog, BaseActivity activity);

    void  toGetPay(BaseActivity activity,  IOrderSnCallBack callBackOder);

    /**
     * 前往订单的详情页
     * @param taxiOrderId 订单的ID
     * @param activity 上下文
     */
    void goToSeeDetail(String taxiOrderId, BaseActivity activity);


    /** 支持通知组件刷新
     *
     * @param userId 用户的ID
     */
    void initRefresh(String userId);

     /**
     * 退出出行(取消订单的时候的动作，只支持在支付动作的页面使用)
     */
    void orderCancel(String taxiOrderId, BaseActivity activity);

    /** 地图导航的初始化
     * @param context
     */
     void initLocation(Context context);

    /**
     * @param context
     * @param textView cityET
     * @param TaxiTripLocationCallback
     */
     void startLocation(Context context, TextView textView,  ILocationCityCallback TaxiTripLocationCallback);

     /**
      * Paired with startLocation; destroyLocation below is declared as a separate teardown step.
      */
     void stopLocation();

     void destroyLocation();

    /**
     *
     * @param orderDetailsBean
     */
     void toPayActivity(BaseActivity activity,OrderDetailsBean.DataBean orderDetailsBean);

    /**
     * 去首页酒店
     */
    void  goHome(BaseActivity baseActivity);

    /**
     *退出页面时调用
     */
    void  toWebFinish(BaseActivity baseActivity);


    //核验订单是否有效
    void  toGetStatues(BaseActivity baseActivity, CallBackHelper callBackHelper);


   //导航GPS
    void initRP(Context context);


    //拓展关于地图导航
    boolean mapNavAvailable(@MapNavType int type);

    /**
     * Takes the destination as latitude and longitude doubles plus an address label, with the
     * navigation type restricted by the annotation below.
     */
    boolean startMapNav(@MapNavType int type, Activity activity, double lat, double lng, String address);

    /**
     * Uses the same values 10, 20 and 30 as IMapService.MapNaviType, though it is a separate
     * annotation type.
     */
    @IntDef({MapNavType.GAODE, MapNavType.BAIDU, MapNavType.OTHER})
    @interface MapNavType{
        int GAODE = 10;
        int BAIDU = 20;
        int OTHER = 30;
    }
}
