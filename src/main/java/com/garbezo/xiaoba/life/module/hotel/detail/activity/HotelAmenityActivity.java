/*
 * Shows a hotel's details screen: introduction, name, phone, address, map, facility and amenity
 * grids, and traffic notes. The data comes from a DetailBean and a facility-code string passed in
 * the Intent. Three "see more / collapse" toggles keep their state in the views themselves, either
 * the TextView's max lines or the container's layout height. Tapping the address row or the map
 * starts navigation through one shared MapNaviUtils. The map view follows the activity lifecycle,
 * and the navigation helper is cancelled on destroy.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.DetailBean;
import com.garbezo.xiaoba.life.module.map.MapNaviUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店设施服务页面
 */
public class HotelAmenityActivity extends BaseActivity {

	/**
	 * Zoom level passed to MapNaviUtils.showMap when the map is first positioned.
	 */
	private static final float ZOOM_LEVEL = 17.5f;//默认的地图缩放等级
	/**
	 * Line count for collapsed text; the toggles compare getMaxLines against it to tell whether
	 * the text is collapsed.
	 */
	private static final int COLLAPSE_LINES = 2;
	/**
	 * Collapsed height of the amenity container in dp, converted to pixels before use.
	 */
	private static final int COLLAPSE_HEIGHT = 100;
	private TextureMapView mapView;
	private MapNaviUtils mapNaviUtils;

	/**
	 * @see com.garbezo.xiaoba.life.base.BaseActivity#onCreate(Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so the map SDK is set up before the layout with the
		// TextureMapView is inflated. An ExceptionInInitializerError is only printed, and the
		// screen still loads.
		try {
			SDKInitializer.initialize(getApplicationContext());
		} catch (ExceptionInInitializerError e) {
			e.printStackTrace();
		}
		setContentView(R.layout.activity_hotel_amenity);
		TextView titleView = (TextView) findViewById(R.id.top_bar_title);
		titleView.setText("酒店详情");
		Intent intent = getIntent();
		final String facilities = intent.getStringExtra("facilities");
		// Callers must pass a DetailBean under "detail"; it is dereferenced below without a null
		// check.
		final DetailBean detailBean = (DetailBean) intent.getSerializableExtra("detail");
		LogUtils.d("facilities=" + facilities + "，detailBean=" + detailBean);
		final TextView tvFeatures = (TextView) findViewById(R.id.hotel_amenity_features);
		final TextView tvFeaturesCollapseOrExpand = (TextView) findViewById(R.id.hotel_amenity_features_collapse_or_expand);
		// The introduction starts collapsed to COLLAPSE_LINES lines.
		tvFeatures.setMaxLines(COLLAPSE_LINES);
		String features = detailBean.getFeatures();
		if (TextUtils.isEmpty(features)) {
			tvFeatures.setText("暂无相关酒店介绍");
		} else {
			//去除左右空格
			tvFeatures.setText(features.trim());
		}
		tvFeaturesCollapseOrExpand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The state is read back from the TextView. Expanded means Integer.MAX_VALUE
				// lines, and any other value than COLLAPSE_LINES is treated as expanded.
				int maxLines = tvFeatures.getMaxLines();
				if (maxLines == COLLAPSE_LINES) {
					tvFeaturesCollapseOrExpand.setText("收起更多");
					tvFeatures.setMaxLines(Integer.MAX_VALUE);
					UIUtils.setRightDrawable(tvFeaturesCollapseOrExpand, R.drawable.xb_arrow_up_gray);
				} else {
					tvFeaturesCollapseOrExpand.setText("查看更多");
					tvFeatures.setMaxLines(COLLAPSE_LINES);
					UIUtils.setRightDrawable(tvFeaturesCollapseOrExpand, R.drawable.xb_arrow_down_gray);
				}
			}
		});

		TextView tvName = (TextView) findViewById(R.id.hotel_amenity_name);
		tvName.setText(detailBean.getHotelName());
		TextView tvPhone = (TextView) findViewById(R.id.hotel_amenity_phone);
		tvPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtils.callPhone(activity, detailBean.getPhone());
			}
		});
		tvPhone.setText(detailBean.getPhone());
		TextView tvAddress = (TextView) findViewById(R.id.hotel_amenity_address);

		tvAddress.setText(detailBean.getAddress());
		//点击地址启动到酒店位置的导航
		mapNaviUtils = MapNaviUtils.with(activity);
		((View) tvAddress.getParent()).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mapNaviUtils.startNavi(detailBean.getLatitude(), detailBean.getLongitude(),
						detailBean.getAddress());
			}
		});
		handleMap(detailBean);

		GridView facilityView = (GridView) findViewById(R.id.hotel_amenity_facility);
		//handle facilities
		if (TextUtils.isEmpty(facilities) || facilities.equals("null")) {
			facilityView.setAdapter(new MyAdapter(this, new String[]{"无"}));
		} else if (!facilities.contains(",")) {
			String s = obtainFacilityFriendlyText(facilities);
			if (TextUtils.isEmpty(s)) s = "无";
			facilityView.setAdapter(new MyAdapter(this, new String[]{s}));
		} else {
			ArrayList<String> data = new ArrayList<>();
			String[] facilityArr = facilities.split(",");
			for (String facility : facilityArr) {
				String s = obtainFacilityFriendlyText(facility);
				if (!TextUtils.isEmpty(s)) {
					data.add(s);
				}
			}
			facilityView.setAdapter(new MyAdapter(this, data));
		}
		final GridView amenityView = (GridView) findViewById(R.id.hotel_amenity_amenity);
		// Amenities are shown exactly as given, split on commas, with no code mapping.
		String[] amenityArr = detailBean.getGeneralAmenities().split(",");
		amenityView.setAdapter(new MyAdapter(this, amenityArr));
		// 设施可能有很多项，默认折叠显示，点击“查看更多”按钮之后会展开，
		// 点击收起之后再折叠回原先状态
		final int height = UIUtils.dip2Px(COLLAPSE_HEIGHT);
		final View amenityContainerView = findViewById(R.id.hotel_amenity_amenity_container);
		final ViewGroup.LayoutParams facilityAmenityLayoutParams = amenityContainerView.getLayoutParams();
		facilityAmenityLayoutParams.height = height;
		amenityContainerView.setLayoutParams(facilityAmenityLayoutParams);
		final TextView facilityAmenityCollapseOrExpandView = (TextView)
				findViewById(R.id.hotel_facility_amenity_collapse_or_expand);
		facilityAmenityCollapseOrExpandView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (facilityAmenityLayoutParams.height == height) {
					facilityAmenityCollapseOrExpandView.setText("收起更多");
					UIUtils.setRightDrawable(facilityAmenityCollapseOrExpandView, R.drawable.xb_arrow_up_gray);
					// WRAP_CONTENT lets the container grow to fit all grid rows.
					facilityAmenityLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					//滚动到最后
					amenityView.smoothScrollToPosition(amenityView.getAdapter().getCount() - 1);
				} else {
					facilityAmenityCollapseOrExpandView.setText("查看更多");
					UIUtils.setRightDrawable(facilityAmenityCollapseOrExpandView, R.drawable.xb_arrow_down_gray);
					facilityAmenityLayoutParams.height = height;
					//滚动到最前
					amenityView.smoothScrollToPosition(0);
				}
				// The same params object was mutated, so it is set again to make the container lay
				// out at its new height.
				amenityContainerView.setLayoutParams(facilityAmenityLayoutParams);
			}
		});
		final TextView tvTraffic = (TextView) findViewById(R.id.hotel_amenity_traffic);
		final TextView tvTrafficCollapseOrExpand = (TextView) findViewById(R.id.hotel_amenity_traffic_collapse_or_expand);
		// Traffic text uses the same max-lines toggle as the introduction. Unlike the
		// introduction, it has no placeholder when empty.
		tvTraffic.setMaxLines(COLLAPSE_LINES);
		//去除左右空格
		tvTraffic.setText(detailBean.getTraffic().trim());
		tvTrafficCollapseOrExpand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int maxLines = tvTraffic.getMaxLines();
				if (maxLines == COLLAPSE_LINES) {
					tvTrafficCollapseOrExpand.setText("收起更多");
					tvTraffic.setMaxLines(Integer.MAX_VALUE);
					UIUtils.setRightDrawable(tvTrafficCollapseOrExpand, R.drawable.xb_arrow_up_gray);
				} else {
					tvTrafficCollapseOrExpand.setText("查看更多");
					tvTraffic.setMaxLines(COLLAPSE_LINES);
					UIUtils.setRightDrawable(tvTrafficCollapseOrExpand, R.drawable.xb_arrow_down_gray);
				}
			}
		});
	}

	private void handleMap(final DetailBean detailBean) {
		mapView = (TextureMapView) findViewById(R.id.hotel_amenity_map);
		// Latitude and longitude arrive as strings. Double.parseDouble throws on null or
		// non-numeric input, which would abort onCreate.
		double latitude = Double.parseDouble(detailBean.getLatitude());
		double longitude = Double.parseDouble(detailBean.getLongitude());
		//初始化地图位置，并显示所在标记
		BaiduMap baiduMap = MapNaviUtils.showMap(mapView, latitude, longitude,
				ZOOM_LEVEL, R.drawable.hotel_position);
		// A tap anywhere on the map starts the same navigation as tapping the address row.
		baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng latLng) {
				// A map tap starts navigation to the hotel's stored location and address.
				mapNaviUtils.startNavi(detailBean.getLatitude(), detailBean.getLongitude(),
						detailBean.getAddress());
			}

			@Override
			public boolean onMapPoiClick(MapPoi mapPoi) {
				// POI taps start no navigation.
				return false;
			}
		});
	}

	/**
	 * Maps facility codes "1" to "14" to display labels. Any other string returns "", which the
	 * callers either drop or replace with "无".
	 */
	private String obtainFacilityFriendlyText(String facility) {
		String result = "";
		switch (facility) {
			case "1":
				result = "免费WIFI";
				break;
			case "2":
				result = "收费wifi";
				break;
			case "3":
				result = "免费宽带";
				break;
			case "4":
				result = "收费宽带";
				break;
			case "5":
				result = "免费停车场";
				break;
			case "6":
				result = "收费停车场";
				break;
			case "7":
				result = "免费接机服务";
				break;
			case "8":
				result = "收费接机服务";
				break;
			case "9":
				result = "室内游泳池";
				break;
			case "10":
				result = "室外游泳池";
				break;
			case "11":
				result = "健身房";
				break;
			case "12":
				result = "商务中心";
				break;
			case "13":
				result = "会议室";
				break;
			case "14":
				result = "酒店餐厅";
				break;
		}
		return result;
	}

	/**
	 * @see BaseActivity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// The map view is paused and resumed together with the activity.
		mapView.onPause();
	}

	/**
	 * @see BaseActivity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	/**
	 * @see BaseActivity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		// The map view is destroyed and pending navigation work is cancelled before the base
		// teardown runs.
		mapView.onDestroy();
		mapNaviUtils.cancel();
		super.onDestroy();
	}

	/**
	 * Grid adapter that puts each string into android.R.id.text1 of item_hotel_amenity_grid. It
	 * has constructors for both arrays and lists, because the facility branches build one or the
	 * other.
	 */
	private static class MyAdapter extends ArrayAdapter<String> {
		MyAdapter(@NonNull Context context, @NonNull String[] objects) {
			super(context, R.layout.item_hotel_amenity_grid, android.R.id.text1, objects);
		}

		MyAdapter(@NonNull Context context, @NonNull List<String> objects) {
			super(context, R.layout.item_hotel_amenity_grid, android.R.id.text1, objects);
		}
	}
}
