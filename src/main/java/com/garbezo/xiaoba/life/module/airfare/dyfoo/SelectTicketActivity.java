/*
 * Shows the fare options of one flight. onCreate inflates the layout, binds its views and reads
 * the flight as JSON from the TicketData extra. It fills the header from the first flight segment
 * of the first journey segment, then gives the price list and the whole bean to TicketItemAdapter
 * to build the rows. The back row closes the page, and onDestroy drops the bound views. Without
 * the extra, the views keep their layout content and the list gets no adapter.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.module.airfare.util.JPTools;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.widget.NoScrollListView;

import java.util.List;

/**
 * 选择舱位页面
 */
public class SelectTicketActivity extends BaseActivity {

    /**
     * Fields are package-private so the generated binder can assign them; each id here must match
     * the one the binder looks up.
     */
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_airfare_icon)
    ImageView ivAirfareIcon;
    @Bind(R.id.tv_airplane_company_name)
    TextView tvAirplaneCompanyName;
    @Bind(R.id.ll_order_number)
    RelativeLayout llOrderNumber;
    @Bind(R.id.tv_from_city)
    TextView tvFromCity;
    @Bind(R.id.airfare_order_pay_dep_time)
    TextView airfareOrderPayDepTime;
    @Bind(R.id.airfare_order_pay_from_floor)
    TextView airfareOrderPayFromFloor;
    @Bind(R.id.airfare_order_pay_arrow)
    View airfareOrderPayArrow;
    @Bind(R.id.airfare_order_pay_total_time)
    TextView airfareOrderPayTotalTime;
    @Bind(R.id.tv_end_city)
    TextView tvEndCity;
    @Bind(R.id.airfare_order_pay_arri_time)
    TextView airfareOrderPayArriTime;
    @Bind(R.id.airfare_order_pay_to_floor)
    TextView airfareOrderPayToFloor;
    @Bind(R.id.mListView)
    NoScrollListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_ticket);
        // Must follow setContentView, because the views are looked up in the content just
        // inflated.
        ButterKnife.bind(this);
        Intent data = getIntent();
        String ticketItemData = data.getStringExtra("TicketData");
        data.getStringExtra("clickPos");
        // Everything below runs only when the extra is present; otherwise the page shows no data,
        // and this method does not fail.
        if (ticketItemData != null) {
            // The JSON must map onto JPAirlineBean; the same parsed bean feeds both the header and
            // the adapter.
            JPAirlineBean jpAirlineBean = new Gson().fromJson(ticketItemData, JPAirlineBean.class);
            List<JPAirlineBean.JourneyPriceListBean> journeyPriceListBean = jpAirlineBean.getJourneyPriceList();
            TicketItemAdapter mAdapter = new TicketItemAdapter(this, journeyPriceListBean, jpAirlineBean);
            mListView.setAdapter(mAdapter);
            // Requires at least one journey segment and one flight segment; an empty list throws
            // IndexOutOfBoundsException here.
            JPAirlineBean.JourneySegListBean tempBean = jpAirlineBean.getJourneySegList().get(0);
            JPAirlineBean.JourneySegListBean.FlightSegListBean tempBean2 = tempBean.getFlightSegList().get(0);

            // The first two characters of the flight number select the airline icon, e.g. XY123
            // gives XY; a number shorter than two characters throws.
            String acsysId = tempBean2.getFlightNo().substring(0, 2);
            NetImageUtils.loadAirFareMipmapIcon(ivAirfareIcon, acsysId);
            // Company name and flight number are joined without a gap, then two spaces and 机型 come
            // before the aircraft type.
            tvAirplaneCompanyName.setText(
                    String.format("%s%s  机型%s", tempBean2.getAirlineCompany(), tempBean2.getFlightNo(), tempBean2.getCraftType()));

            tvTitle.setText(JPTools.formatDate(tempBean2.getDepartDate(), false, true));
            tvFromCity.setText(tempBean2.getDepartCityName());
            tvEndCity.setText(tempBean2.getArriveCityName());

            // Departure and arrival times are shown as received, without formatting; only the
            // duration goes through JPTools.
            airfareOrderPayDepTime.setText(tempBean2.getDepartTime());
            airfareOrderPayArriTime.setText(tempBean2.getArriveTime());
            airfareOrderPayTotalTime.setText(JPTools.formatDuration(tempBean2.getDuration()));

            airfareOrderPayFromFloor.setText(tempBean2.getDepartAirportName());
            airfareOrderPayToFloor.setText(tempBean2.getArriveAirportName());
        }
    }

    @OnClick(R.id.rl_back)
    @Override
    public void onClick(View v) {
        // Only rl_back is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields so the destroyed activity no longer holds references to its
        // views.
        ButterKnife.unbind(this);
    }
}
