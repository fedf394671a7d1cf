/*
 * Hotel search home screen. It collects a location, a stay date range, an optional keyword and an
 * optional price/level filter, then starts HotelSearchActivity with them as intent extras.
 * initView wires every tappable view to onClick. initData loads the banner, sets the default dates
 * and city, and starts a location request without a dialog. The city, date and keyword pickers are
 * separate activities whose results come back through onActivityResult, keyed by request code.
 * addressView's text is what the user sees, while its tag holds the address sent to the search.
 * isUseDetailLocation records whether that address came from a location fix.
 */
package com.garbezo.xiaoba.life.module.hotel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.citypicker.CityPickerActivity;
import com.garbezo.xiaoba.life.citypicker.CityPickerUtils;
import com.garbezo.xiaoba.life.common.ApiRequestHelper;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.datepicker.DatePickerActivity;
import com.garbezo.xiaoba.life.datepicker.DateRangeUtils;
import com.garbezo.xiaoba.life.dialog.LoadingDialog;
import com.garbezo.xiaoba.life.module.hotel.geopicker.GeoUtils;
import com.garbezo.xiaoba.life.module.hotel.keywordpicker.HotelKeyword;
import com.garbezo.xiaoba.life.module.hotel.keywordpicker.KeywordPickerActivity;
import com.garbezo.xiaoba.life.module.hotel.search.HotelSearchActivity;
import com.garbezo.xiaoba.life.module.hotel.search.PriceLevelPicker;
import com.garbezo.xiaoba.life.module.map.LocationUtils;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.widget.ImageBanner;

public class HotelHomeFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Request codes that let onActivityResult tell which picker is returning a result.
	 */
	private static final int REQUEST_PICK_CITY = 0;
	private static final int REQUEST_PICK_DATE = 1;
	private static final int REQUEST_PICK_KEYWORD = 2;

	private ImageBanner imageBanner;
	
	private TextView addressView;
	
	private TextView dateStartView;
	private TextView dateEndView;
	private TextView dateTotalView;
	/**
	 * Both dates are yyyy-MM-dd strings. They are sent to the date picker and to the search, and
	 * the search refuses to start if either is empty.
	 */
	private String dateStart;
	private String dateEnd;
	
	private TextView keywordView;
	/**
	 * Each clear icon also shows state. It is set to the close icon while a value is present and
	 * back to the gray arrow when the value is cleared.
	 */
	private ImageView keywordClearView;
	
	private TextView priceLevelView;
	private ImageView priceLevelClearView;
	
	/**
	 * Set true when a location fix with an address fills the address field. Reset to false
	 * whenever a city comes back from the city picker.
	 */
	private boolean isUseDetailLocation = false;
	
	@Override
	public View initView() {
		View view = View.inflate(activity, R.layout.fragment_hotel_home, null);
		StatusBar.setTranslucentForImageViewInFragment(activity, view.findViewById(R.id.title_root));
		view.findViewById(R.id.top_bar_back_container).setOnClickListener(this);
		((TextView) view.findViewById(R.id.top_bar_title)).setText("销巴酒店");
		((TextView) view.findViewById(R.id.top_bar_back_hint)).setText("返回");
		imageBanner = ((ImageBanner)view.findViewById(R.id.hotel_home_banner));
		view.findViewById(R.id.hotel_home_address_hint).setOnClickListener(this);
		view.findViewById(R.id.hotel_home_address_container).setOnClickListener(this);
		addressView = ((TextView)view.findViewById(R.id.hotel_home_address));
		addressView.setOnClickListener(this);
		view.findViewById(R.id.hotel_home_date_container).setOnClickListener(this);
		dateStartView = ((TextView)view.findViewById(R.id.hotel_home_date_start));
		dateEndView = ((TextView)view.findViewById(R.id.hotel_home_date_end));
		dateTotalView = ((TextView)view.findViewById(R.id.hotel_home_date_total));
		view.findViewById(R.id.hotel_home_locate).setOnClickListener(this);
		view.findViewById(R.id.hotel_home_keyword_container).setOnClickListener(this);
		keywordView = (TextView) view.findViewById(R.id.hotel_home_keyword);
		keywordView.setOnClickListener(this);
		keywordClearView = ((ImageView)view.findViewById(R.id.hotel_home_keyword_clear));
		keywordClearView.setOnClickListener(this);
		view.findViewById(R.id.hotel_home_price_level_container).setOnClickListener(this);
		priceLevelView = ((TextView)view.findViewById(R.id.hotel_home_price_level));
		priceLevelView.setOnClickListener(this);
		priceLevelClearView = ((ImageView)view.findViewById(R.id.hotel_home_price_level_clear));
		priceLevelClearView.setOnClickListener(this);
		view.findViewById(R.id.hotel_home_search).setOnClickListener(this);
		AnalyticsUtils.onEvent(activity, "hotel");
		return view;
	}
	
	@Override
	public void initData() {
		// initDate runs before initCity, so the date fields are filled before the location request
		// is started.
		ApiRequestHelper.requestBanner(imageBanner,"hotel/index/advs");
		initDate();
		initCity();
	}

	private void initCity(){
		String city = MyApplication.getInstance().getLocationInfo().getCity();

		// The nationwide value becomes an empty address. The search button then asks the user to
		// pick a location before it will search.
		if(city.equals("全国")){
			city = "";
		}else{
			city = CityPickerUtils.extractLocation(city, "");
		}
		addressView.setText(city);
		// Tag and text are set to the same city so that the search reads the tag rather than the
		// display text.
		addressView.setTag(city);
		GeoUtils.parseGeoByCity(activity, city);
		//定位
		requestLocation(false);
	}
	
	private void initDate(){
		// The default stay ends at the value DateRangeUtils gives for an offset of 1.
		long startTimestamp = DateRangeUtils.getTimeInMillisStart();
		long endTimestamp = DateRangeUtils.getTimeInMillisEnd(1);
		dateStart = DateTimeUtils.stampToDate(startTimestamp, "yyyy-MM-dd");
		dateEnd = DateTimeUtils.stampToDate(endTimestamp, "yyyy-MM-dd");
		dateStartView.setText(DateTimeUtils.stampToDateSpannable(startTimestamp));
		dateEndView.setText(DateTimeUtils.stampToDateSpannable(endTimestamp));
		// The night count is the day difference between the two timestamps, shown in the "共%s晚"
		// template.
		dateTotalView.setText(String.format("共%s晚", DateTimeUtils.stampDiffDay(startTimestamp, endTimestamp)));
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.top_bar_back_container:
				getActivity().finish();
				break;
			case R.id.hotel_home_address_hint:
			case R.id.hotel_home_address_container:
			case R.id.hotel_home_address:
				startActivityForResult(new Intent(activity, CityPickerActivity.class), REQUEST_PICK_CITY);
				break;
			case R.id.hotel_home_locate:
				requestLocation(true);
				break;
			case R.id.hotel_home_date_container:
				showDatePicker();
				break;
			case R.id.hotel_home_keyword_container:
			case R.id.hotel_home_keyword:
				startActivityForResult(new Intent(activity, KeywordPickerActivity.class), REQUEST_PICK_KEYWORD);
				break;
			case R.id.hotel_home_keyword_clear:
				keywordView.setText("");
				keywordClearView.setImageResource(R.drawable.xb_arrow_right_gray);
				break;
			case R.id.hotel_home_price_level_container:
			case R.id.hotel_home_price_level:
				// priceLevelView holds "price,level", or is empty when no filter is set. When it
				// is empty, both values passed to the picker default to "不限".
				String priceLevelStr = priceLevelView.getText().toString();
				String price = "不限";
				String level = "不限";
				if(priceLevelStr.contains(",")){
					String[] priceLevels = priceLevelStr.split(",");
					price = priceLevels[0];
					// The level is the text left after removing "price,". For example,
					// "100-200,经济型" gives price "100-200" and level "经济型".
					level = priceLevelStr.replace(price+",","");
				}

				PriceLevelPicker priceLevelPicker = new PriceLevelPicker(activity,price,level,true, new PriceLevelPicker.Callback() {
					@Override
					public void onPicked(String price,String level) {
						// Both values empty clears the filter. If only one is empty, it is
						// replaced with "不限". For example, an empty price with level "A" is stored
						// as "不限,A".
						if(TextUtils.isEmpty(price) && TextUtils.isEmpty(level)){
							priceLevelView.setText("");
							priceLevelClearView.setImageResource(R.drawable.xb_arrow_right_gray);
						}else{
							if(TextUtils.isEmpty(price)){
								price = "不限";
							}
							if(TextUtils.isEmpty(level)){
								level = "不限";
							}
							priceLevelView.setText(String.format("%s%s%s", price,",",level));
							priceLevelClearView.setImageResource(R.drawable.xb_close_gray);
						}
					}
				});
				priceLevelPicker.show(v);

				break;
			case R.id.hotel_home_price_level_clear:
				priceLevelView.setText("");
				priceLevelClearView.setImageResource(R.drawable.xb_arrow_right_gray);
				break;
			case R.id.hotel_home_search:
				String address = null;
				// The tag is preferred because after a location fix it holds the full address
				// string, while the text holds a shorter city+district+street form.
				Object tag = addressView.getTag();
				if(tag == null){
					address = addressView.getText().toString();
				}else{
					address = tag.toString();
				}
				// Checks run in order (location, check-in date, check-out date), and only the
				// first missing value is reported.
				if(TextUtils.isEmpty(address)){
					ToastUtils.showToast(activity, "请先选择酒店位置");
					return;
				}
				if(TextUtils.isEmpty(dateStart)){
					ToastUtils.showToast(activity, "请先选择入住日期");
					return;
				}
				if(TextUtils.isEmpty(dateEnd)){
					ToastUtils.showToast(activity, "请先选择离店日期");
					return;
				}
				String keyword = keywordView.getText().toString();
				String priceLevelV = priceLevelView.getText().toString();
				Intent intent = new Intent(activity, HotelSearchActivity.class);
				//是否使用详细的定位地址
				intent.putExtra("isUseDetailLocation", isUseDetailLocation);
				intent.putExtra("address", address);
				intent.putExtra("dateStart", dateStart);
				intent.putExtra("dateEnd", dateEnd);
				intent.putExtra("keyword", keyword);
				intent.putExtra("priceLevel", priceLevelV);
				startActivity(intent);
				break;
		}
	}

	/**请求定位*/
	private void requestLocation(final boolean needShowLoading) {
		// A loading dialog is shown only when the user taps the locate button. Each callback below
		// dismisses it, whether the service is disabled, permission is denied or a location is
		// received.
		final LoadingDialog dialog = needShowLoading ? LoadingDialog.show(activity,"位置获取中") : null;

		LocationUtils.getInstance().init(activity, new LocationUtils.Callback() {
			@Override
			public void onLocationServiceDisable(Activity activity) {
				super.onLocationServiceDisable(activity);
				if(dialog != null) {
					dialog.dismiss();
				}
			}

			@Override
			public void onPermissionDenied(Activity activity) {
				super.onPermissionDenied(activity);
				if(dialog != null) {
					dialog.dismiss();
				}
			}

			@Override
			public void onReceiveLocation(final BDLocation bdLocation) {
				super.onReceiveLocation(bdLocation);
				if(dialog != null) {
					dialog.dismiss();
				}
				// A null location changes nothing. The address, tag and keyword are updated only
				// if the result has a non-empty city and hasAddr() is true.
				if(bdLocation != null){
					activity.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							String city = bdLocation.getCity();

							if(!TextUtils.isEmpty(city) && bdLocation.hasAddr()){
								//使用详细的定位地址
								isUseDetailLocation = true;

								// The display text joins city, district and street. The tag gets
								// getAddrStr(), which is what the search uses.
								String cityDetail = city + bdLocation.getDistrict() + bdLocation.getStreet();

								addressView.setText(cityDetail);
								addressView.setTag(bdLocation.getAddrStr());

								//切换city
								GeoUtils.parseGeoByCity(activity,city);
								//清空关键字
								keywordView.setText("");
								keywordClearView.setImageResource(R.drawable.xb_arrow_right_gray);
							}
						}
					});
				}
			}
		}).start();
	}
	
	private void showDatePicker() {
		Intent intent = new Intent(activity, DatePickerActivity.class);
		intent.putExtra("date_type", "date_hotel");
		// The current range is passed in the same yyyy-MM-dd form it is stored in.
		intent.putExtra("dateStart", dateStart);//yyyy-MM-dd
		intent.putExtra("dateEnd", dateEnd);//yyyy-MM-dd
		startActivityForResult(intent, REQUEST_PICK_DATE);
		// Sets the enter animation for the picker, with 0 for the exit animation.
		activity.overridePendingTransition(R.anim.activity_open, 0);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers and any other result codes leave every field unchanged.
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == REQUEST_PICK_CITY){
				if(data != null){
					// The flag is reset before the sentinel check. A "获取失败" result therefore still
					// turns off detail-location mode, but leaves the address and keyword as they
					// were.
					isUseDetailLocation = false;

					String city = data.getStringExtra("picked_city_name");
					if(!city.equals("获取失败")){
						addressView.setText(city);
						addressView.setTag(city);
						GeoUtils.parseGeoByCity(activity,city);
						//清空关键字
						keywordView.setText("");
						keywordClearView.setImageResource(R.drawable.xb_arrow_right_gray);
					}
				}
			}else if(requestCode == REQUEST_PICK_DATE){
				// The timestamps default to 0 if an extra is missing. They are stored both as
				// yyyy-MM-dd strings and as display text, the same way initDate does it.
				long startTimestamp = data.getLongExtra("startDate", 0);
				long endTimestamp = data.getLongExtra("endDate", 0);
				
				dateStart = DateTimeUtils.stampToDate(startTimestamp, "yyyy-MM-dd");
				dateEnd = DateTimeUtils.stampToDate(endTimestamp, "yyyy-MM-dd");
				dateStartView.setText(DateTimeUtils.stampToDateSpannable(startTimestamp));
				dateEndView.setText(DateTimeUtils.stampToDateSpannable(endTimestamp));
				dateTotalView.setText(String.format("共%s晚", DateTimeUtils.stampDiffDay(startTimestamp, endTimestamp)));
			}else if(requestCode == REQUEST_PICK_KEYWORD){
				// The result carries a serialized HotelKeyword, and only its name is shown and
				// later sent to the search.
				HotelKeyword keyword = (HotelKeyword) data.getSerializableExtra("keyword");
				keywordView.setText(keyword.getName());
				keywordClearView.setImageResource(R.drawable.xb_close_gray);
			}
		}
	}
	
	
	
}
