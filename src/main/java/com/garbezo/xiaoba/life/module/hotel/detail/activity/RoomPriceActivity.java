/*
 * Shows one room type of a hotel with its rate plans, reading the hotel details, stay dates and a
 * serialized RoomsBean from the launching intent in onCreate. The room's attributes fill the bound
 * text views, and its rate plans feed a RoomPriceAdapter in the list. Tapping the photo or its
 * counter opens RoomDetailActivity with the same room. plansValidate posts a booking check for a
 * chosen rate plan; on success, goToOrder forwards the hotel fields, dates, room name, plan and
 * returned amount to OrderAddActivity. The fields set in onCreate are the shared state those later
 * calls read.
 */
package com.garbezo.xiaoba.life.module.hotel.detail.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.module.hotel.detail.adapter.RoomPriceAdapter;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.RatePlansBean;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.RoomImageBean;
import com.garbezo.xiaoba.life.module.hotel.detail.bean.RoomsBean;
import com.garbezo.xiaoba.life.module.hotel.order.OrderAddActivity;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 房间报价
 */
public class RoomPriceActivity extends BaseActivity {

    /**
     * Intent extra keys that callers use to launch this screen; HOTEL_NAME and ROOM_DATA are
     * reused when starting RoomDetailActivity.
     */
    public static String HOTEL_ID = "hotel_id";
    public static String HOTEL_NAME = "hotel_name";
    public static String HOTEL_ADDRESS = "hotel_address";
    public static String HOTEL_PHONE = "hotel_phone";
    public static String ARRIVAL_DATE = "arrival_date";
    public static String DEPARTURE_DATE = "departure_date";
    public static String ROOM_DATA = "room_data";

    /**
     * Assigned by ButterKnife.bind in onCreate and null before that call.
     */
    @Bind(R.id.top_bar_back)
    ImageView userTopViewBack;
    @Bind(R.id.rooms_img)
    ImageView roomsImage;
    @Bind(R.id.rooms_img_total)
    TextView roomsImageTotal;
    @Bind(R.id.top_bar_title)
    TextView title;
    @Bind(R.id.size_text)
    TextView sizeText;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.bed_text)
    TextView bedText;
    @Bind(R.id.peple_text)
    TextView pepleText;
    @Bind(R.id.wifi_text)
    TextView wifiText;
    @Bind(R.id.floor_text)
    TextView floorText;

    @Bind(R.id.rooms)
    ListView rooms;

    /**
     * Copied from the intent once in onCreate and read later by goToOrder and plansValidate; any
     * extra not supplied stays null.
     */
    private String hotelId;
    private String hotelName;
    private String hotelAddress;
    private String hotelPhone;
    private String arrivalDate;
    private String departureDate;

    /**
     * The room being priced, or null when ROOM_DATA was absent; goToRoomDetail passes it on as is.
     */
    private RoomsBean roomsBean;


    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_room_price);
        // Must follow setContentView, because binding looks up views in the layout just set.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        hotelId = intent.getStringExtra(HOTEL_ID);
        hotelName = intent.getStringExtra(HOTEL_NAME);
        hotelAddress = intent.getStringExtra(HOTEL_ADDRESS);
        hotelPhone = intent.getStringExtra(HOTEL_PHONE);
        arrivalDate = intent.getStringExtra(ARRIVAL_DATE);
        departureDate = intent.getStringExtra(DEPARTURE_DATE);
        roomsBean = (RoomsBean) intent.getSerializableExtra(ROOM_DATA);

        LogUtils.d(getClass().getSimpleName() + ": hotelName=" + hotelName + ",roomsBean=" + roomsBean);

        title.setText("酒店房型报价");

        // Without room data only the title and a toast appear, and every text field keeps its
        // layout default.
        if (roomsBean == null) {
            ToastUtils.showToast(this, "房间信息获取失败");
        } else {
            name.setText(roomsBean.getName());

            // A null plan list leaves the ListView with no adapter, so it shows no rows.
            if (roomsBean.getRatePlans() != null) {
                RoomPriceAdapter adapter = new RoomPriceAdapter(this, roomsBean.getRatePlans());
                rooms.setAdapter(adapter);
            }

            if (!TextUtils.isEmpty(roomsBean.getBroadnet())) {
                String wifi = roomsBean.getBroadnet();
                // Only the last character is checked, so "2" and "12" both show paid broadband; a
                // value ending in any other character leaves wifiText unchanged.
                if (wifi.endsWith("0")) {
                    wifiText.setText("不提供网络");
                } else if (wifi.endsWith("1")) {
                    wifiText.setText("免费宽带");
                } else if (wifi.endsWith("2")) {
                    wifiText.setText("收费宽带");
                } else if (wifi.endsWith("3")) {
                    wifiText.setText("免费WIFI");
                } else if (wifi.endsWith("4")) {
                    wifiText.setText("收费WIFI");
                }
            }

            if (!TextUtils.isEmpty(roomsBean.getCapcity())) {
                pepleText.setText("最多容纳" + roomsBean.getCapcity() + "人");
            }

            if (!TextUtils.isEmpty(roomsBean.getArea())) {
                sizeText.setText(roomsBean.getArea() + "平米");
            }

            if (!TextUtils.isEmpty(roomsBean.getBedType())) {
                bedText.setText(roomsBean.getBedType());
            }

            if (!TextUtils.isEmpty(roomsBean.getFloor())) {
                floorText.setText(roomsBean.getFloor() + "层");
            }

            // A null image list is replaced with an empty one so the size check below cannot fail.
            List<RoomImageBean> imgs = roomsBean.getRoom_images();
            if (imgs == null) {
                imgs = new ArrayList<>();
            }

            //房间图片
            if (!TextUtils.isEmpty(roomsBean.getImageUrl())) {
                // imageUrl takes priority and the first room_images entry is the fallback; with
                // neither, the image view keeps its layout content.
                NetImageUtils.loadSimpleImage(roomsBean.getImageUrl(), roomsImage);
            } else if (imgs.size() > 0) {
                NetImageUtils.loadSimpleImage(imgs.get(0).getUrl(), roomsImage);
            }
        }
    }

    /**
     * 跳转到房间详情
     */
    public void goToRoomDetail() {
        Intent intent = new Intent(this, RoomDetailActivity.class);
        intent.putExtra(HOTEL_NAME, hotelName);
        intent.putExtra(ROOM_DATA, roomsBean);
        startActivity(intent);
    }

    /**
     * Uses plain string keys rather than this class's constants, so they must match what
     * OrderAddActivity reads; roomsBean must be non-null here for getName.
     */
    public void goToOrder(RatePlansBean ratePlansBean, int amount) {
        Intent intent = new Intent(this, OrderAddActivity.class);
        intent.putExtra("hotelId", hotelId);
        intent.putExtra("hotelName", hotelName);
        intent.putExtra("hotelAddress", hotelAddress);
        intent.putExtra("hotelPhone", hotelPhone);
        intent.putExtra("arrivalDate", arrivalDate);
        intent.putExtra("departureDate", departureDate);
        intent.putExtra("roomName", roomsBean.getName());
        intent.putExtra("ratePlans", ratePlansBean);
        intent.putExtra("amount", amount);
        startActivity(intent);
    }

    /**
     * 预定通过校验
     *
     * @param ratePlansBean
     */
    public void plansValidate(final RatePlansBean ratePlansBean) {
        // RatePlanId is converted with String.valueOf because the map holds only strings;
        // PaymentType and IsRatesWithDRR are fixed for every request.
        HashMap<String, String> params = new HashMap<>();
        params.put("ArrivalDate", arrivalDate);
        params.put("DepartureDate", departureDate);
        params.put("HotelId", hotelId);
        params.put("HotelCode", ratePlansBean.getHotelCode());
        params.put("RoomId", roomsBean.getRoomId());
        params.put("RoomTypeID", ratePlansBean.getRoomTypeId());
        params.put("RatePlanId", String.valueOf(ratePlansBean.getRatePlanId()));
        params.put("PaymentType", "PrePay");
        params.put("IsRatesWithDRR", "true");

        // postShowLoading sends the form to the booking endpoint; only its success callback is
        // handled here.
        VolleyUtils.with(this).postShowLoading("hotel/index/booking", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // A missing data object or Amount key throws JSONException out of onSuccess, so
                // goToOrder is not reached.
                JSONObject dataObject = jsonObject.getJSONObject("data");
                int amountInt = 0;
                try {
                    Object amount = dataObject.get("Amount");
                    if (amount != null) {
                        // A NumberFormatException from this conversion is logged and amountInt
                        // stays 0, so the order screen still opens, with amount 0.
                        amountInt = StringUtils.strToInt(amount.toString());
                    }
                } catch (NumberFormatException e) {
                    LogUtils.w(e);
                }


                goToOrder(ratePlansBean, amountInt);
            }
        });
    }

    @OnClick({R.id.top_bar_back, R.id.rooms_img, R.id.rooms_img_total})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back:
                // Closes this screen and returns to whichever one launched it.
                finish();
                break;
            // The photo and its image-count label share one action.
            case R.id.rooms_img:
            case R.id.rooms_img_total:
                goToRoomDetail();
                break;
        }
    }
}
