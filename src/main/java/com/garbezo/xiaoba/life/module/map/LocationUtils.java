/*
 * Wraps the Baidu location SDK in one shared instance that checks location permission and provider
 * state, builds a LocationClient from its builder-style settings and stores each fix as a
 * LocationInfo on the application object. The usual order is getInstance, optional setters, init,
 * then start; init does not start the client. The default Callback shows at most one permission or
 * settings prompt at a time through the static dialog list, and it stops the client after the
 * first fix. The static distance helpers use the haversine formula and do not depend on the
 * instance.
 */
package com.garbezo.xiaoba.life.module.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.CallSuper;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.dialog.AlertDialogV2;
import com.garbezo.xiaoba.life.response.LocationInfo;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PermissionUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class LocationUtils {

	/**
	 * Every caller gets this same object, so settings made by one caller's setters stay in effect
	 * for later callers.
	 */
	private static LocationUtils instance = new LocationUtils();

	// 6378.137 这个是地球半径，单位是公里
	private static final double EARTH_RADIUS = 6378.137;

	public static LocationUtils getInstance() {
		// Each call resets needShowDialog to true, so a false passed through the other overload
		// lasts only until the next plain getInstance call.
		instance.needShowDialog = true;
		return instance;
	}

	public static LocationUtils getInstance(boolean needShowDialog) {
		instance.needShowDialog = needShowDialog;
		return instance;
	}

	/**
	 * Double.parseDouble throws NumberFormatException on text that is not a number and
	 * NullPointerException on null.
	 */
	public static double calculateDistance(String lat1, String lng1, String lat2, String lng2) {
		return calculateDistance(Double.parseDouble(lat1), Double.parseDouble(lng1), Double.parseDouble(lat2), Double.parseDouble(lng2));
	}

	private static double rad(double d) {
		return d * Math.PI / 180.0;
	}

	// 返回单位是 米
	public static double calculateDistance(double lat1, double lng1, double lat2, double lng2) {
		double radLat1 = rad(lat1);
		double radLat2 = rad(lat2);
		double a = radLat1 - radLat2;
		double b = rad(lng1) - rad(lng2);
		// Haversine central angle in radians, from the latitude difference a and the longitude
		// difference b. For two points one degree of latitude apart on one meridian, b is 0 and s
		// equals a, about 0.0174533, which times 6378.137 gives about 111.3195 km.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		s = s * EARTH_RADIUS;
		// Rounds to four decimals of a kilometre, which is 0.1 m, before converting, so the
		// example returns about 111319.5 metres.
		s = Math.round(s * 10000) / 10000.0;
		return s * 1000;
	}

	private static final int SCAN_SPAN = 0; // 定位时间间隔
	private static final String COOR_TYPE = "bd09ll";

	private LocationClient mLocationClient = null;
	private boolean isStop = false;

	private String coorType = COOR_TYPE;
	private int scanSpan = SCAN_SPAN;
	private boolean openGps = true;
	private boolean needAddress = true;

	private boolean needPoi = false;
	private boolean needShowDialog = true;

	/**
	 * Static and shared by all Callback instances: each prompt first dismisses and clears every
	 * dialog listed here and then adds itself.
	 */
	private static ArrayList<AlertDialogV2> dialogs = new ArrayList<>();

	private LocationUtils() {
	}

	public LocationUtils setCoorType(String coorType) {
		this.coorType = coorType;
		return this;
	}

	public LocationUtils setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
		return this;
	}

	public LocationUtils setOpenGps(boolean openGps) {
		this.openGps = openGps;
		return this;
	}

	public LocationUtils setNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
		return this;
	}

	public LocationUtils setNeedPoi(boolean needPoi) {
		this.needPoi = needPoi;
		return this;
	}

	/**
	 * Returns early without creating a client when permission is missing or both providers are
	 * off, and the callback prompt appears only when needShowDialog is true. A successful call
	 * replaces any previous client but leaves it unstarted until start().
	 */
	public LocationUtils init(Activity activity, Callback callback) {
		if (!isPermissionGranted(activity)) {
			if (callback != null && needShowDialog) {
				callback.onPermissionDenied(activity);
			}
			return this;
		}
		if (isLocationDisable(activity)) {
			if (callback != null && needShowDialog) {
				callback.onLocationServiceDisable(activity);
			}
			return this;
		}
		stop();
		mLocationClient = new LocationClient(activity);
		if (callback != null) {
			mLocationClient.registerLocationListener(callback);
		} else {
			mLocationClient.registerLocationListener(new BDAbstractLocationListener() {

				@Override
				public void onReceiveLocation(BDLocation bdLocation) {
					LocationUtils.onReceiveLocation(bdLocation);
				}
			});
		}
		mLocationClient.setLocOption(createLocOption());
		return this;
	}

	public static boolean isLocationDisable(Context context) {
		LocationManager lManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (lManager != null) {
			boolean gpsEnable = lManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			boolean networkEnable = lManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			LogUtils.d("gpsEnable=" + gpsEnable + ", networkEnable=" + networkEnable);
			// Counts as disabled only when GPS and network are both off. A missing LocationManager
			// is treated as enabled.
			return !gpsEnable && !networkEnable;
		}
		return false;
	}

	public static boolean isPermissionGranted(Context context) {
		return PermissionUtils.hasSelfPermissions(context,
				Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION);
	}

	public LocationUtils init(Activity activity) {
		// The default Callback shows the prompts and stops after the first fix.
		return init(activity, new Callback());
	}

	/**
	 * Six decimals with a '.' separator whatever the device locale, so 116.4 becomes
	 * "116.400000". A new DecimalFormat is built on each call.
	 */
	static String formatCoordinate(double value) {
		return new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
	}

	public static void onReceiveLocation(BDLocation bdLocation) {
		if (bdLocation == null) {
			LogUtils.insertRecord("bdLocation is null");
			// A null result replaces any earlier stored location with an empty LocationInfo rather
			// than keeping the old one.
			MyApplication.getInstance().setLocationInfo(new LocationInfo());
			return;
		}

		String lat = formatCoordinate(bdLocation.getLatitude());
		String lng = formatCoordinate(bdLocation.getLongitude());
		String city = bdLocation.getCity();
		LogUtils.d("onReceiveLocation: lat=" + lat + ",lng=" + lng + ",city=" + city);

		// Because of formatCoordinate, this zero check matches values that round to zero at six
		// decimals, and only when the city is also empty.
		if (lat.equals("0.000000") && lng.equals("0.000000") && TextUtils.isEmpty(city)) {
			// bdLocation有时能返回这个，但无效
			LogUtils.insertRecord("lat/lng is 0");
			MyApplication.getInstance().setLocationInfo(new LocationInfo());
		} else {
			LocationInfo locationInfo = new LocationInfo();
			locationInfo.setLatitude(lat);
			locationInfo.setLongitude(lng);
			locationInfo.setProvince(bdLocation.getProvince());
			locationInfo.setCity(city);
			locationInfo.setAddress(bdLocation.getAddrStr());
			MyApplication.getInstance().setLocationInfo(locationInfo);
		}
	}

	public static class Callback extends BDAbstractLocationListener {

		public void onLocationServiceDisable(final Activity activity) {
			// Dismisses whatever prompt either method left open so prompts do not stack.
			for (AlertDialogV2 dialog : dialogs) {
				LogUtils.d("干掉上一个相同的弹窗: " + dialog.getTitle());
				dialog.dismiss();
			}
			dialogs.clear();

			String message = "需要开启GPS或网络定位，才能在线下店铺、酒店预订等方面给您更好的服务！";
			AlertDialogV2 dialog = DialogUtils.showAlert(activity, "地理位置服务", message, new DialogUtils.AlertCallback() {
				@Override
				public void onYes() {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.startActivity(intent);
				}
			}).setOkText("立即开启");
			dialogs.add(dialog);
		}

		public void onPermissionDenied(final Activity activity) {
			for (AlertDialogV2 dialog : dialogs) {
				LogUtils.d("干掉上一个相同的弹窗: " + dialog.getTitle());
				dialog.dismiss();
			}
			dialogs.clear();

			String message = "需要您的同意，才能在线下店铺、酒店预订等方面给您更好的服务！";
			AlertDialogV2 dialog = DialogUtils.showAlert(activity, "地理位置权限", message, new DialogUtils.AlertCallback() {
				@Override
				public void onYes() {
					// Opens this app's details page in system settings so the user can grant the
					// permission there.
					Uri packageURI = Uri.parse("package:" + activity.getApplicationContext().getPackageName());
					Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
					activity.startActivity(intent);
				}
			});
			dialog.setOkText("权限设置");
			dialogs.add(dialog);
		}

		@CallSuper
		@Override
		public void onReceiveLocation(BDLocation bdLocation) {
			// Makes each init/start cycle deliver one fix. getInstance() here also resets
			// needShowDialog to true. Overrides must call super, or no location is stored.
			getInstance().stop();
			LocationUtils.onReceiveLocation(bdLocation);
		}
	}

	public void start() {
		// Does nothing before init or after stop, because stop nulls the client.
		if (mLocationClient != null && !mLocationClient.isStarted()) {
			LogUtils.d("开始定位");
			mLocationClient.start();
			isStop = false;
		}
	}

	public void stop() {
		// Stopping discards the client, so a later start needs a new init.
		if (mLocationClient != null && !isStop) {
			LogUtils.d("停止定位");
			mLocationClient.stop();
			mLocationClient = null;
			isStop = true;
		}
	}

	/**
	 * Reads the instance settings when init runs, so setter changes made afterwards take effect
	 * only on the next init.
	 */
	private LocationClientOption createLocOption() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);// 设置定位模式

		option.setCoorType(coorType);// 设置返回的坐标类型
		option.setScanSpan(scanSpan);// 设置发起定位请求的间隔时间
		option.setIsNeedAddress(needAddress);// 设置定位结果是否包含地址信息
		option.setOpenGps(openGps);

		option.setLocationNotify(true); // 设置是否当GPS有效时按照1S/1次频率输出GPS结果
		// needAddress controls both the address and the location description.
		option.setIsNeedLocationDescribe(needAddress); // 设置是否需要位置语义化结果，可以在BDLocation中getLocationDescribe里得到
		option.setIsNeedLocationPoiList(needPoi); // 设置是否需要POI结果，可以在BDLocation中getPoiList里得到
		option.setIgnoreKillProcess(false); // 设置是否在stop的时候杀死定位SDK的进程
		option.SetIgnoreCacheException(false); // 设置是否收集Crash信息
		option.setEnableSimulateGps(false);// 设置是否需要过滤GPS仿真结果
		return option;
	}
}
