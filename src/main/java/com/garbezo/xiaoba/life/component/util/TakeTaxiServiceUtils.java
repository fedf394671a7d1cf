/*
 * Static helpers for the taxi, location and map-navigation features, plus a shared GPS prompt
 * dialog. Most methods look up the component registered under RouterService.TAKE_TAXI, cast it to
 * ITakeTaxiService and forward their arguments, doing nothing or returning false when it is
 * absent. isLocationDisable reads the system LocationManager directly. The two GPS prompt methods
 * share the static tipsDialog, and clearOnDestroy drops that reference when the owning activity is
 * destroyed. The KEY_ constants are public strings for other code, and nothing in this class reads
 * them.
 */
package com.garbezo.xiaoba.life.component.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.OrderDetailsBean;
import com.garbezo.xiaoba.life.component.callback.IOrderSnCallBack;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.service.CallBackHelper;
import com.garbezo.xiaoba.life.component.service.ILocationCityCallback;
import com.garbezo.xiaoba.life.component.service.ITakeTaxiService;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import me.jessyan.autosize.AutoSize;

/**
 * 叫车服务
 */
public class TakeTaxiServiceUtils {
    public static final String KEY_CITY_NAME = "location_city_name";
    public static final String KEY_CITY_CODE = "location_city_code";
    public static final String KEY_CITY_DISTRICT = "location_city_district";
    public static final String KEY_CITY_STREET = "location_city_street";
    public static final String KEY_CITY_LATITUDE = "city_latitude";
    public static final String KEY_CITY_LONGITUDE = "city_longitude";
    public static final String KEY_CITY_AOINAME = "key_city_aoiname";
    public static final String KEY_CITY_ADDRESS = "city_address";
    /**
     * Unlike the other constants, this one holds Chinese display text rather than a snake_case
     * key.
     */
    public static final String KEY_ALL_NATIONWIDE = "全国";
    public static final String ADCODE = "ad_code";
    public static final String KEY_CITY_POI_NAME = "location_city_poi_name";
    public static final String KEY_PROVINCE_NAME = "location_province_name";

    /**
     * Shared by both GPS dialog methods. openGpsOperation builds a new one on every call, while
     * openCommonGpsOperation builds it once with the first context and message, then reuses it until
     * a confirm or cancel sets it back to null. A later call with another context or message still
     * shows the cached dialog's text. It is also cleared when its activity is destroyed.
     */
    private static CommonTipsDialog tipsDialog;

    /**
     * Attaches a lifecycle observer to the activity so the static tipsDialog does not outlive it.
     * The dialog is passed in so that the observer can tell whether tipsDialog still refers to
     * this activity's dialog.
     */
    private static void clearOnDestroy(FragmentActivity activity, final CommonTipsDialog dialog) {
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself before anything else, so the destroyed
                    // activity's lifecycle no longer holds it.
                    source.getLifecycle().removeObserver(this);
                    // Identity check: if a later call replaced tipsDialog with a dialog for
                    // another activity, that newer one is left alone. For example, with dialog A
                    // from activity 1 and then dialog B from activity 2, destroying activity 1
                    // finds tipsDialog == B and does nothing.
                    if (tipsDialog == dialog) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        tipsDialog = null;
                    }
                }
            }
        });
    }

    /***
     * 的士返回h5 商家结束
     */
    public static void toWebFinsh(BaseActivity activity) {
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            taxiService.toWebFinish(activity);
        }
    }

    /***
     * 的士支付页面
     */
    public static void tpPayActivity(BaseActivity activity, OrderDetailsBean.DataBean orderInfo) {
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            taxiService.toPayActivity(activity, orderInfo);

        }
    }

    //去支付
    public static void tpPay(BaseActivity activity, IOrderSnCallBack callBackHelper) {
        // Results come back through the IOrderSnCallBack, which the service receives as-is.
        // Nothing calls it when the component is missing.
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            taxiService.toGetPay(activity, callBackHelper);

        }
    }

    //获取h5 orderStatus
    public static void toGetStatues(BaseActivity activity, CallBackHelper callBackHelper) {
        // Order status is reported through CallBackHelper rather than a return value.
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            taxiService.toGetStatues(activity, callBackHelper);

        }
    }
    public static void goToSeeDetail(String orderSn, BaseActivity activity) {
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            taxiService.goToSeeDetail(orderSn, activity);

        }
    }

    //回家去h5
    public static void geHome(BaseActivity activity) {
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            taxiService.goHome(activity);

        }
    }

    //取消订单
    public static void orderCancel(String orderSn, BaseActivity activity) {
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            taxiService.orderCancel(orderSn, activity);

        }
    }

    //去payOk
    public static void callOn(String orderSn, boolean pay, BaseActivity activity) {
        // The pay flag is forwarded between the order number and the activity, in the order the
        // service method takes them.
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            taxiService.callOn(orderSn, pay,activity);

        }
    }

    //pushRefresh
    public static void initRefresh(String orderId) {
        // Needs only an order id and no activity.
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            taxiService.initRefresh(orderId);

        }
    }

    public static void initLocation(Context mContext) {
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            taxiService.initLocation(mContext);

        }
    }

    /**
     * The TextView and ILocationCityCallback are handed to the service, which decides how to fill
     * or call them.
     */
    public static void startLocation(Context mContext, TextView mTextView, ILocationCityCallback taxiCallback) {
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            taxiService.startLocation(mContext, mTextView, taxiCallback);

        }
    }
    public static void stopLocation() {
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            taxiService.stopLocation();

        }
    }

    public static void destroyLocation() {
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            taxiService.destroyLocation();

        }

    }

    /**
     * 地图app是否可用
     */
    public static boolean mapNaviAvailable(int mapNavType) {
        // Defaults to false, so a missing component reads as no map app available rather than as
        // an error.
        boolean isAvailable = false;
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            isAvailable = taxiService.mapNavAvailable(mapNavType);
        }
        return isAvailable;
    }

    /**
     * 开始地图导航
     */
    public static boolean startMapNavi(int mapNavType, Activity activity, double toLongitude, double toLatitude, String toAddress) {
        // Same default: returns false when the component is missing, and otherwise whatever
        // startMapNav reports.
        boolean isStart = false;
        Object object = Router.getInstance().getService(RouterService.TAKE_TAXI);
        if (object != null) {
            ITakeTaxiService taxiService = (ITakeTaxiService) object;
            isStart = taxiService.startMapNav(mapNavType, activity, toLongitude, toLatitude, toAddress);
        }
        return isStart;
    }


    //GPS 定位
    public static boolean isLocationDisable(Context mContext) {
        // Returns false, meaning not disabled, when there is no LocationManager, so on such
        // devices the prompt is skipped.
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        //    GPS定位
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //    网络定位
        boolean isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Location counts as enabled only when both providers are on. For example, GPS on with
        // network off returns true, and so does both off.
        if (isGpsProvider && isNetwork) {//两个开关都开了
            return false;
        }
        if (isGpsProvider && isNetwork) {
            MyLogUtils.i("gpsEnable=" + isGpsProvider + ", networkEnable=" + isNetwork);
        }
        return true;
    }

    //GPS 定位 弹框
    public static void openGpsOperation(final Context context) {
        // Any dialog still showing, possibly from another call or activity, is closed before it is
        // replaced, since only one reference is kept.
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
        // A fresh dialog is built on each call. The context must be a FragmentActivity, and also a
        // BaseActivity for the cancel toast, or the casts throw ClassCastException.
        tipsDialog = new CommonTipsDialog((FragmentActivity) context, "取消", "立即开启", "需要开启GPS精确定位，向您展示附近门店信息及获取位置导航");
        clearOnDestroy((FragmentActivity) context, tipsDialog);
        tipsDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                // Guards against tipsDialog having been cleared already, for example by
                // clearOnDestroy.
                if (tipsDialog != null) {
                    Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Opens the system location settings screen. Afterwards the dialog is
                    // dismissed and the reference cleared, so the next call builds a new dialog.
                    context.startActivity(i);
                    tipsDialog.dismiss();
                    tipsDialog = null;
                }
            }

            @Override
            public void onCancel() {
                ((BaseActivity) context).showToast("需要开启GPS定位，才能为您更好的服务！");
                if (tipsDialog != null) {
                    tipsDialog.dismiss();
                    tipsDialog = null;
                }
            }
        });
        // Showing is skipped for a finishing activity, so no dialog window is opened on an
        // activity that is going away. Otherwise AutoSize re-applies its global density adaptation
        // to the activity before the dialog is shown.
        if (!((FragmentActivity) context).isFinishing()) {
            AutoSize.autoConvertDensityOfGlobal(((FragmentActivity) context));
            if (tipsDialog != null && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
            tipsDialog.show();
        }
    }

    //GPS 定位 弹框
    public static void openCommonGpsOperation(final Context context, String msg) {
        if (tipsDialog == null) {
            tipsDialog = new CommonTipsDialog((FragmentActivity) context, "取消", "立即开启", msg);
            // clearOnDestroy is registered only when a new dialog is built, so a reused dialog
            // stays tied to the first activity's lifecycle.
            clearOnDestroy((FragmentActivity) context, tipsDialog);
        }
        // The listener is replaced on every call, so confirm starts the settings screen from the
        // latest caller's context even when the dialog was built for an earlier one.
        tipsDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                if (tipsDialog != null) {
                    Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    tipsDialog.dismiss();
                    tipsDialog = null;
                }
            }

            @Override
            public void onCancel() {
                // Unlike openGpsOperation, cancelling shows no toast, so this path does not need a
                // BaseActivity.
                if (tipsDialog != null) {
                    tipsDialog.dismiss();
                    tipsDialog = null;
                }
            }
        });
        if (!((FragmentActivity) context).isFinishing()) {
            AutoSize.autoConvertDensityOfGlobal(((FragmentActivity) context));
            // A reused dialog that is already showing is dismissed and shown again rather than
            // stacked.
            if (tipsDialog != null && tipsDialog.isShowing()) {
                tipsDialog.dismiss();
            }
            tipsDialog.show();
        }
    }
}
