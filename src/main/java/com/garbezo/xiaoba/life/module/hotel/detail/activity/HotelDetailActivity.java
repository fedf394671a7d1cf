/*
 * Shows one hotel's details for a stay date range and lets the user change the dates, toggle the
 * favourite state and open related screens. onCreate binds the views, then handleIntent reads the
 * hotel id and dates, falls back to default dates, and calls getHotelDetail. That method's success
 * callback fills the header, reviews, star label, banner and room list, and stores detailBean,
 * imagesBean, facilities and collectionId. Clicks go through onViewClicked to helpers that read
 * those stored values. The navigate, amenity and picture helpers check them and do nothing or show
 * a message until a fetch has filled them. A date-picker result rewrites the dates and fetches
 * again, and the back key returns needRefresh to the caller.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.datepicker.DatePickerActivity;
import com.garbezo.xiaoba.life.datepicker.DateRangeUtils;
import com.garbezo.xiaoba.life.module.hotel.detail.adapter.RoomListAdapter;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.DetailBean;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.ImagesBean;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.PictureBean;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.ReviewBean;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.RoomsBean;
import com.garbezo.xiaoba.life.module.map.MapNaviUtils;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.FlyBanner;
import com.garbezo.xiaoba.life.widget.ImageBanner;
import com.garbezo.xiaoba.life.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HotelDetailActivity extends BaseActivity {
    /**
     * Intent extra keys the caller uses to pass the stay dates and the hotel id into this screen.
     */
    public static String GET_ARRIVAL_DATE = "get_arrival_Date";
    public static String GET_DEPARTURE_DATE = "get_departure_date";
    public static String GET_HOTEL_ID = "get_hotel_id";

    @Bind(R.id.top_bar_title)
    TextView titleView;
    @Bind(R.id.hotel_detail_scroll)
    ScrollView hotelDetailScroll;
    @Bind(R.id.hotel_detail_collection)
    TextView hotelDetailCollection;
    @Bind(R.id.hotel_detail_name)
    TextView hotelDetailName;
    @Bind(R.id.hotel_detail_rating_value)
    RatingBar hotelDetailRatingValue;
    @Bind(R.id.hotel_detail_rating_text)
    TextView hotelDetailRatingText;
    @Bind(R.id.hotel_detail_pic_number)
    TextView hotelDetailPicNumber;
    @Bind(R.id.hotel_detail_nav_text)
    TextView hotelDetailNavText;
    @Bind(R.id.hotel_detail_amenity)
    View hotelDetailMinute;
    @Bind(R.id.hotel_detail_good_comment_per)
    TextView hotelDetailGoodCommentPer;
    @Bind(R.id.hotel_detail_all_comment)
    TextView hotelDetailAllComment;
    @Bind(R.id.hotel_detail_good_comment_num)
    TextView hotelDetailGoodCommentNum;
    @Bind(R.id.hotel_detail_bad_comment_num)
    TextView hotelDetailBadCommentNum;
    @Bind(R.id.hotel_detail_arrival_time)
    TextView hotelDetailArrivalTime;
    @Bind(R.id.hotel_detail_departure_time)
    TextView hotelDetailDepartureTime;
    @Bind(R.id.hotel_detail_total_time)
    TextView hotelDetailTotalTime;
    @Bind(R.id.hotel_detail_all_rooms)
    NoScrollListView hotelDetailAllRooms;

    /**
     * Dates are kept as "yyyy-MM-dd" strings, the same form that handleIntent parses and the
     * request sends as ArrivalDate and DepartureDate.
     */
    private String arrivalDate = "", departureDate = "";
    private String hotelId = "";
    private String facilities = "";
    /**
     * Server id of this hotel's favourite record. It is empty when the hotel is not a favourite
     * and is sent as the id when cancelling.
     */
    private String collectionId = "";
    /**
     * True means the next tap on the favourite button adds the hotel. False means the next tap
     * cancels using collectionId.
     */
    private boolean isNotCollection = false;
    /**
     * Set once any favourite add or cancel succeeds, and handed back to the caller in
     * onBackPressed.
     */
    private boolean needRefresh = false;

    /**
     * Held in a field so that onDestroy can cancel navigation started by doNavigate.
     */
    private MapNaviUtils mapNaviUtils;
    private DetailBean detailBean;
    private ImagesBean imagesBean;
    /**
     * Request code that lets onActivityResult recognise the result coming back from the date
     * picker.
     */
    private static final int REQUEST_PICK_DATE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        ButterKnife.bind(this);

        handleIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hotelDetailAllRooms.setFocusable(false);
    }


    private void handleIntent() {
        arrivalDate = getIntent().getStringExtra(GET_ARRIVAL_DATE);
        departureDate = getIntent().getStringExtra(GET_DEPARTURE_DATE);
        hotelId = getIntent().getStringExtra(GET_HOTEL_ID);
        LogUtils.d("id=" + hotelId + ",dateStart=" + arrivalDate + ",dateEnd=" + departureDate);

        titleView.setText("酒店详情");
        // A missing or empty extra falls back to the DateRangeUtils default, so the strings below
        // are never empty when parsed.
        if (TextUtils.isEmpty(arrivalDate)) {
            arrivalDate = DateRangeUtils.getDateStart(false);
        }
        if (TextUtils.isEmpty(departureDate)) {
            departureDate = DateRangeUtils.getDateEnd(false);
        }
        // Both strings are parsed with "yyyy-MM-dd", so the dates passed in must use that format.
        long stampStart = DateTimeUtils.dateToStamp(arrivalDate, "yyyy-MM-dd");
        long stampEnd = DateTimeUtils.dateToStamp(departureDate, "yyyy-MM-dd");
        hotelDetailArrivalTime.setText(DateTimeUtils.stampToDateSpannable(stampStart));
        hotelDetailDepartureTime.setText(DateTimeUtils.stampToDateSpannable(stampEnd));
        // The night count is whatever stampDiffDay returns for the two timestamps, inserted into
        // the label through %s.
        hotelDetailTotalTime.setText(String.format("共%s晚", DateTimeUtils.stampDiffDay(stampStart, stampEnd)));

        // Without a hotel id the screen closes after a toast, even though the date fields above
        // were already filled.
        if (TextUtils.isEmpty(hotelId)) {
            ToastUtils.showToast("获取酒店详情失败");
            finish();
        } else {
            // Any previous room list is cleared before the request, so stale rooms are not shown
            // while loading.
            hotelDetailAllRooms.setAdapter(null);
            getHotelDetail();
        }
    }

    private void getHotelDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ArrivalDate", arrivalDate);
        params.put("DepartureDate", departureDate);
        params.put("HotelIds", hotelId);

        // The callback overrides only onSuccess, so any other outcome leaves the stored fields and
        // views as they were.
        VolleyUtils.with(this).postShowLoading("hotel/index/detail", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(final JSONObject jsonObject) throws JSONException {
                String jsonStr = "";
                Gson gson = new Gson();
                JSONObject dataObject = jsonObject.getJSONObject("data");

                // org.json's optString returns an empty string when the key is missing, so a
                // missing collection counts as not favourited. These button states must match the
                // ones doCollect sets.
                collectionId = dataObject.optString("collection");
                if (TextUtils.isEmpty(collectionId)) {
                    isNotCollection = true;
                    hotelDetailCollection.setText("收藏");
                    hotelDetailCollection.setBackgroundResource(R.drawable.red_small_btn_bg);
                    hotelDetailCollection.setTextColor(UIUtils.getColor(R.color.TextColorWhite));
                    UIUtils.setLeftDrawable(hotelDetailCollection, R.drawable.xb_store_collect);
                } else {
                    isNotCollection = false;
                    hotelDetailCollection.setText("已收藏");
                    hotelDetailCollection.setBackgroundResource(R.drawable.xb_border_round_gray);
                    hotelDetailCollection.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                    UIUtils.setLeftDrawable(hotelDetailCollection, R.drawable.transparent);
                }

                // Facilities is kept as a raw string for the amenity screen. If the key is absent,
                // the value from an earlier fetch is kept.
                if (dataObject.has("Facilities")) {
                    facilities = dataObject.getString("Facilities");
                }
                ArrayList<PictureBean> advList;
                // Everything below needs the Detail object. Without it only a toast is shown, and
                // views from any earlier fetch stay as they were.
                if (dataObject.has("Detail")) {
                    jsonStr = dataObject.getJSONObject("Detail").toString();
                    LogUtils.d("detailJsonStr=" + jsonStr);
                    detailBean = gson.fromJson(jsonStr, DetailBean.class);

                    // A missing or non-array adv becomes an empty list, which makes getBanner fall
                    // back to the hotel thumbnail.
                    try {
                        jsonStr = dataObject.getJSONArray("adv").toString();
                        LogUtils.d("advJsonStr=" + jsonStr);
                        advList = gson.fromJson(jsonStr, new TypeToken<List<PictureBean>>() {}.getType());
                    } catch (JSONException e) {
                        LogUtils.d("advJsonStr error: " + e);
                        advList = new ArrayList<>();
                    }
                    getBanner(advList);
                    hotelDetailName.setText(detailBean.getHotelName());
                    String address = detailBean.getAddress();
                    if (!TextUtils.isEmpty(address)) {
                        hotelDetailNavText.setVisibility(View.VISIBLE);
                        hotelDetailNavText.setText(address);
                    } else {
                        hotelDetailNavText.setVisibility(View.GONE);
                    }
                    ReviewBean reviewBean = detailBean.getReview();
                    hotelDetailGoodCommentPer.setText(reviewBean.getScore());
                    hotelDetailGoodCommentNum.setText(reviewBean.getGood());
                    hotelDetailBadCommentNum.setText(reviewBean.getPoor());
                    hotelDetailAllComment.setText(reviewBean.getCount());

                    // Category serves both as the RatingBar value and as the star label. A value
                    // outside 1–5, for example 0, sets the rating to 0 and clears the label.
                    int level = detailBean.getCategory();
                    hotelDetailRatingValue.setRating(level);
                    switch (level) {
                        case 1:
                            hotelDetailRatingText.setText("一星级");
                            break;
                        case 2:
                            hotelDetailRatingText.setText("二星级");
                            break;
                        case 3:
                            hotelDetailRatingText.setText("三星级");
                            break;
                        case 4:
                            hotelDetailRatingText.setText("四星级");
                            break;
                        case 5:
                            hotelDetailRatingText.setText("五星级");
                            break;
                        default:
                            hotelDetailRatingText.setText("");
                            break;
                    }

                    // jsonStr still holds the adv JSON at this point. Resetting it means a failed
                    // Images lookup is caught by the empty check below, and the adv text is not
                    // parsed as an ImagesBean.
                    jsonStr = "";
                    try {
                        jsonStr = dataObject.getJSONObject("Images").toString();
                        LogUtils.d("imagesJsonStr=" + jsonStr);
                    } catch (JSONException e) {
                        LogUtils.d("imagesJsonStr=" + dataObject.opt("Images"));
                    }
                    if (!TextUtils.isEmpty(jsonStr)) {
                        imagesBean = gson.fromJson(jsonStr, ImagesBean.class);
                    }

                    // The list starts empty, so a missing Rooms array leads to the "no room types"
                    // toast and an adapter with an empty list.
                    List<RoomsBean> roomList = new ArrayList<>();
                    try {
                        jsonStr = dataObject.getJSONArray("Rooms").toString();
                        LogUtils.d("roomsJsonStr=" + jsonStr);
                        roomList = gson.fromJson(jsonStr, new TypeToken<List<RoomsBean>>() {}.getType());
                    } catch (JSONException e) {
                        LogUtils.d("roomsJsonStr=" + dataObject.opt("Rooms"));
                    }
                    if (roomList.size() == 0) {
                        ToastUtils.showToastLong("没有房型信息");
                    }
                    // A new adapter is built on every fetch, which replaces the rooms shown for
                    // the previous dates.
                    hotelDetailAllRooms.setAdapter(new RoomListAdapter(HotelDetailActivity.this, roomList));

                } else {
                    ToastUtils.showToastLong("获取酒店信息失败！");
                }
            }
        });
    }


    /**
     * The banner view is looked up by id here because the binder stores no field for it. It also
     * keeps the onViewClicked listener that the binder attached to it.
     */
    private void getBanner(List<PictureBean> advList) {
        ImageBanner imageBanner = (ImageBanner) findViewById(R.id.hotel_detail_banner);
        imageBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ArrayList<String> urls = new ArrayList<>();
        // With no adverts the banner shows only the hotel thumbnail and gets no item listener.
        if (advList == null || advList.size() == 0) {
            urls.add(detailBean.getThumbNailUrl());
            imageBanner.setImagesUrl(urls);
        } else {
            // Null entries are skipped, so the position given to the listener indexes only the
            // URLs that were kept.
            for (PictureBean pictureBean : advList) {
                if (pictureBean != null) {
                    urls.add(pictureBean.getUrl());
                }
            }
            if (urls.size() != 0) {
                imageBanner.setImagesUrl(urls);
                // Tapping an item opens RoomDetailActivity in banner mode with the tapped position
                // and the full list of URLs.
                imageBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Intent intent = new Intent(activity, RoomDetailActivity.class);
                        intent.putExtra("type", "banner");
                        intent.putExtra("position", position);
                        intent.putExtra("urls", urls);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @OnClick({R.id.hotel_detail_banner,
            R.id.hotel_detail_pic_number,
            R.id.hotel_detail_collection,
            R.id.hotel_detail_nav_text,
            R.id.hotel_detail_amenity,
            R.id.hotel_detail_arrival_time,
            R.id.hotel_detail_departure_time,
            R.id.hotel_detail_date_range})
    public void onViewClicked(View view) {
        // Each id listed in @OnClick lands here. Ids that share a case run the same helper, for
        // example all three date views open the picker.
        switch (view.getId()) {
            case R.id.hotel_detail_banner:
            case R.id.hotel_detail_pic_number:
                doPictures();
                break;
            case R.id.hotel_detail_collection:
                doCollect();
                break;
            case R.id.hotel_detail_nav_text:
                doNavigate();
                break;
            case R.id.hotel_detail_amenity:
                doAmenity();
                break;
            case R.id.hotel_detail_arrival_time:
            case R.id.hotel_detail_departure_time:
            case R.id.hotel_detail_date_range:
                doDatePick();
                break;
            default:
                break;
        }
    }

    private void doDatePick() {
        // The current dates go to the picker as strings. The chosen range comes back as timestamps
        // in onActivityResult under REQUEST_PICK_DATE.
        Intent dateUseCar = new Intent(activity, DatePickerActivity.class);
        dateUseCar.putExtra("date_type", "date_hotel");
        dateUseCar.putExtra("dateStart", arrivalDate);
        dateUseCar.putExtra("dateEnd", departureDate);
        startActivityForResult(dateUseCar, REQUEST_PICK_DATE);
        overridePendingTransition(R.anim.activity_open, 0);
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK with the needRefresh flag, so the caller can tell from the flag
        // alone whether favourites changed. finish replaces the default back handling.
        Intent intent = new Intent();
        intent.putExtra("needRefresh", needRefresh);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the date request is handled. Missing extras default to
        // timestamp 0.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_DATE) {
                long startTimestamp = data.getLongExtra("startDate", 0);
                long endTimestamp = data.getLongExtra("endDate", 0);
                // The timestamps are turned back into "yyyy-MM-dd" strings because getHotelDetail
                // and doDatePick send dates in that form.
                arrivalDate = DateTimeUtils.stampToDate(startTimestamp, "yyyy-MM-dd");
                departureDate = DateTimeUtils.stampToDate(endTimestamp, "yyyy-MM-dd");
                hotelDetailArrivalTime.setText(DateTimeUtils.stampToDateSpannable(startTimestamp));
                hotelDetailDepartureTime.setText(DateTimeUtils.stampToDateSpannable(endTimestamp));
                hotelDetailTotalTime.setText(String.format("共%s晚", DateTimeUtils.stampDiffDay(startTimestamp, endTimestamp)));
                // The detail and room list are fetched again, so prices and availability match the
                // newly chosen dates.
                getHotelDetail();
            }
        }
    }

    /**
     * Reads hotel fields from detailBean, so it expects a fetch to have succeeded first. The
     * current stay dates are passed along with the chosen room.
     */
    public void goToRoomPrice(RoomsBean roomsBean) {
        // 去房型预定页面
        Intent intent = new Intent(this, RoomPriceActivity.class);
        intent.putExtra(RoomPriceActivity.HOTEL_ID, hotelId);
        intent.putExtra(RoomPriceActivity.HOTEL_NAME, detailBean.getHotelName());
        intent.putExtra(RoomPriceActivity.HOTEL_ADDRESS, detailBean.getAddress());
        intent.putExtra(RoomPriceActivity.HOTEL_PHONE, detailBean.getPhone());
        intent.putExtra(RoomPriceActivity.ARRIVAL_DATE, arrivalDate);
        intent.putExtra(RoomPriceActivity.DEPARTURE_DATE, departureDate);
        intent.putExtra(RoomPriceActivity.ROOM_DATA, roomsBean);
        startActivity(intent);
    }

    private void doCollect() {
        String url;
        HashMap<String, String> params = new HashMap<>();
        // Adding sends the hotel id, while cancelling sends the favourite record id that the
        // server gave earlier.
        if (isNotCollection) {
            url = "hotel/index/collection";
            params.put("id", hotelId);
        } else {
            url = "hotel/index/cancel-collection";
            params.put("id", collectionId);
        }
        VolleyUtils.post(url, params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                needRefresh = true;
                // The message is chosen before the flag flips, so it reports the action that just
                // succeeded.
                ToastUtils.showToast(isNotCollection ? "收藏成功！" : "已取消收藏！");
                if (isNotCollection) {
                    // The new record id is stored so that the next tap can cancel this favourite
                    // without another fetch.
                    collectionId = jsonObject.getJSONObject("data").optString("id");
                    isNotCollection = false;
                    hotelDetailCollection.setText("已收藏");
                    hotelDetailCollection.setBackgroundResource(R.drawable.xb_border_round_gray);
                    hotelDetailCollection.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                    UIUtils.setLeftDrawable(hotelDetailCollection, R.drawable.transparent);
                } else {
                    isNotCollection = true;
                    hotelDetailCollection.setText("收藏");
                    hotelDetailCollection.setBackgroundResource(R.drawable.red_small_btn_bg);
                    hotelDetailCollection.setTextColor(UIUtils.getColor(R.color.TextColorWhite));
                    UIUtils.setLeftDrawable(hotelDetailCollection, R.drawable.xb_store_collect);
                }
            }
        });
    }

    private void doNavigate() {
        // Navigation needs the coordinates from detailBean, so a tap before the fetch succeeds
        // does nothing.
        if (detailBean != null) {
            mapNaviUtils = MapNaviUtils.with(this);
            mapNaviUtils.startNavi(detailBean.getLatitude(), detailBean.getLongitude(), detailBean.getAddress());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapNaviUtils is only set after a navigation tap, hence the null check.
        if (mapNaviUtils != null) {
            mapNaviUtils.cancel();
        }
    }

    /**
     * The amenity screen receives the raw facilities string and the whole detailBean. It is
     * blocked with a toast until detailBean is loaded.
     */
    private void doAmenity() {
        if (detailBean == null) {
            ToastUtils.showToast("获取酒店详情失败");
        } else {
            Intent amenity = new Intent(activity, HotelAmenityActivity.class);
            amenity.putExtra("facilities", facilities);
            amenity.putExtra("detail", detailBean);
            startActivity(amenity);
        }
    }

    private void doPictures() {
        // The picture list opens only when Images was parsed and the picture-count label does not
        // read exactly "0".
        if (imagesBean == null || hotelDetailPicNumber.getText().toString().equals("0")) {
            ToastUtils.showToast("没有已晒过的酒店图片");
        } else {
            Intent photoList = new Intent(activity, PictureListActivity.class);
            photoList.putExtra("images", imagesBean);
            startActivity(photoList);
        }
    }
}
