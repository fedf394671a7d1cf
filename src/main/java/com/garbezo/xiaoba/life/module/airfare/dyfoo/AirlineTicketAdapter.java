/*
 * Binds a list of flight results to rows of a list view and lets the user collect or uncollect
 * each flight over the network. getView reads only the first flight segment of the first journey
 * for times, airline, terminals and collect state. It scans every price entry for the lowest adult
 * and child base fares. A tap on the collect control calls doCollect, which posts to a collect or
 * cancel endpoint. On success doCollect writes the new state into the shared data list and calls
 * notifyDataSetChanged, so getView redraws the row from the updated bean.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.module.airfare.util.JPTools;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 航班列表 Adapter
 */
public class AirlineTicketAdapter extends BaseAdapter {

    /**
     * Context for inflating rows and for VolleyUtils, and the source of the search timestamp sent
     * when collecting.
     */
    private JPListActivity activity;
    /**
     * Shared with the caller and changed in place by doCollect when a request succeeds.
     */
    private List<JPAirlineBean> data;

    public AirlineTicketAdapter(JPListActivity activity, List<JPAirlineBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The count follows the live list, so in-place changes appear after notifyDataSetChanged.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        MyViewHolder holder;
        // Rows are recycled: a new row caches its child views in a holder kept as the view's tag,
        // and a reused row reads them back instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_airfare_lines, null);
            holder = new MyViewHolder();
            holder.tvDepTime = (TextView) convertView.findViewById(R.id.item_airlines_dep_time);
            holder.tvArriTime = (TextView) convertView.findViewById(R.id.item_airlines_arri_time);
            holder.tvTotalTime = (TextView) convertView.findViewById(R.id.item_airlines_total_time);
            holder.tvFlightCompany = (TextView) convertView.findViewById(R.id.item_airlines_flight_company);
            holder.tvPlaneType = (TextView) convertView.findViewById(R.id.item_airlines_plane_type);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.item_airlines_price);
            holder.tvPriceChild = (TextView) convertView.findViewById(R.id.item_airlines_price_child);
            holder.tvFromAddress = (TextView) convertView.findViewById(R.id.item_airlines_from_floor);
            holder.tvToAddress = (TextView) convertView.findViewById(R.id.item_airlines_to_floor);
            holder.tvCollect = (TextView) convertView.findViewById(R.id.tv_already_collect);
            holder.iv_airfare_icon = (ImageView) convertView.findViewById(R.id.iv_airfare_icon);
            holder.rl_airlines_collect = (RelativeLayout) convertView.findViewById(R.id.rl_airlines_collect);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        JPAirlineBean item = data.get(position);
        List<JPAirlineBean.JourneyPriceListBean> journeyPrices = item.getJourneyPriceList();
        //取第一个航程对象
        JPAirlineBean.JourneySegListBean.FlightSegListBean flightSeg = item.getJourneySegList().get(0).getFlightSegList().get(0);
        holder.tvDepTime.setText(flightSeg.getDepartTime());

        //Load Icon
        NetImageUtils.loadAirFareMipmapIcon(holder.iv_airfare_icon, flightSeg.getFlightNo().substring(0, 2));

        String arriTime = flightSeg.getArriveTime();
        // An empty or null arrival time is shown as 未知 instead of a blank.
        if (TextUtils.isEmpty(arriTime)) {
            arriTime = "未知";
        }
        holder.tvArriTime.setText(arriTime);
        holder.tvTotalTime.setText(JPTools.formatDuration(flightSeg.getDuration()));
        holder.tvFlightCompany.setText(String.format("%s%s", flightSeg.getAirlineCompany(), flightSeg.getFlightNo()));
        holder.tvPlaneType.setText(String.format("机型%s", flightSeg.getCraftType()));

        holder.tvPriceChild.setVisibility(View.GONE);

        //取所有舱位中最低的一个作为标记价
        long lowestPriceAdt = 0, lowestPriceChd = 0;
        // Zero fares are ignored unless nothing else is found. For adult fares "0", "800", "650":
        // 0 is kept as the start, 800 replaces it because the minimum is still 0, then min(800,
        // 650) gives 650. If all fares are zero or none exist, the result stays 0.
        for (JPAirlineBean.JourneyPriceListBean each : journeyPrices) {
            List<JPAirlineBean.JourneyPriceListBean.FareBreakDownListBean> fareBreakDowns = each.getFareBreakDownList();
            for (JPAirlineBean.JourneyPriceListBean.FareBreakDownListBean eachInside : fareBreakDowns) {
                long basePrice = StringUtils.strToLong(eachInside.getBaseFare());
                String psType = eachInside.getPassenger().getType();
                // Passenger types other than ADT and CHD are ignored; a null type would throw
                // here.
                if (psType.equals("ADT")) {
                    // Zero means nothing has been taken yet, so the first fare seeds the minimum;
                    // without this, min against 0 would never go up.
                    if (lowestPriceAdt == 0) {
                        lowestPriceAdt = basePrice;
                    }
                    if (basePrice > 0) {
                        lowestPriceAdt = Math.min(lowestPriceAdt, basePrice);
                    }
                } else if (psType.equals("CHD")) {
                    if (lowestPriceChd == 0) {
                        lowestPriceChd = basePrice;
                    }
                    if (basePrice > 0) {
                        lowestPriceChd = Math.min(lowestPriceChd, basePrice);
                    }
                }
            }
        }
        // The adult price is always shown, as "0" when no positive adult fare was found.
        holder.tvPrice.setText(String.valueOf(lowestPriceAdt));
        // The child label appears only when a positive child fare exists.
        if (lowestPriceChd == 0) {
            holder.tvPriceChild.setVisibility(View.GONE);
        } else {
            holder.tvPriceChild.setVisibility(View.VISIBLE);
            holder.tvPriceChild.setText(String.format("儿童¥%s", lowestPriceChd));
        }

        // A null terminal is replaced with an empty string so the label doesn't end in "null".
        holder.tvFromAddress.setText(String.format("%s%s", flightSeg.getDepartAirportName(), flightSeg.getDepartAirportTerminal() == null ? "" : flightSeg.getDepartAirportTerminal()));
        holder.tvToAddress.setText(String.format("%s%s", flightSeg.getArriveAirportName(), flightSeg.getArriveAirportTerminal() == null ? "" : flightSeg.getArriveAirportTerminal()));

        //判断是否有收藏
        if (TextUtils.isEmpty(flightSeg.getCollection()) || flightSeg.getCollection().equals("0")) {
            // An empty or "0" collection value means not collected; any other value is the
            // server's collection id.
            holder.tvCollect.setVisibility(View.GONE);
            holder.rl_airlines_collect.setVisibility(View.VISIBLE);
            holder.rl_airlines_collect.setClickable(true);
            holder.rl_airlines_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling the view blocks repeat taps while the request runs; the next bind
                    // calls setClickable(true) again.
                    v.setClickable(false);
                    doCollect(holder, position);
                }
            });
        } else {
            // For an already collected flight, the same doCollect call sends the cancel request
            // instead.
            holder.tvCollect.setVisibility(View.VISIBLE);
            holder.rl_airlines_collect.setVisibility(View.GONE);
            holder.tvCollect.setClickable(true);
            holder.tvCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setClickable(false);
                    doCollect(holder, position);
                }
            });
        }

        return convertView;
    }

    /**
     * Builds either a collect or a cancel request from the item at position and updates that
     * item's collection value when the server reports success.
     */
    private void doCollect(final MyViewHolder holder, final int position) {
        JPAirlineBean item = data.get(position);
        JPAirlineBean.JourneySegListBean.FlightSegListBean flightSeg = item.getJourneySegList().get(0).getFlightSegList().get(0);

        HashMap<String, String> params = new HashMap<>();
        String link;
        // The direction is recomputed from the bean rather than taken from the tapped view, so it
        // matches the state getView drew.
        final boolean willCollect = TextUtils.isEmpty(flightSeg.getCollection()) || flightSeg.getCollection().equals("0");
        if (willCollect) {
            link = "new_air/index/collection";
            params.put("from", flightSeg.getDepartCityName());
            params.put("to", flightSeg.getArriveCityName());
            params.put("orgCity", flightSeg.getDepartCityIataCode());
            params.put("dstCity", flightSeg.getArriveCityIataCode());
            // The price sent is the lowest adult fare as already formatted in the row, not a value
            // read again from the fare list.
            params.put("price", holder.tvPrice.getText().toString());
            // The activity's timestamp is divided by 1000 before sending; integer division drops
            // any remainder.
            params.put("date", String.valueOf(activity.getTimestamp() / 1000));
            params.put("depTime", flightSeg.getDepartTime());
            params.put("arriTime", flightSeg.getArriveTime());
            params.put("CompanyName", flightSeg.getAirlineCompany());
            params.put("flightNo", flightSeg.getFlightNo());
            params.put("planeType", flightSeg.getCraftType());
        } else {
            link = "new_air/index/cancel-collection";
            // Cancelling needs only the collection id saved from an earlier collect response.
            params.put("id", flightSeg.getCollection());
        }

        VolleyUtils.with(activity).postShowLoading(link, params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonResult) throws JSONException {
                if (willCollect) {
                    ToastUtils.showToast("收藏成功！");
                    // The new id comes from data.id in the response; optString gives "" when it is
                    // missing, which the adapter treats as not collected.
                    data.get(position).getJourneySegList().get(0).getFlightSegList().get(0).setCollection(jsonResult.getJSONObject("data").optString("id"));
                } else {
                    ToastUtils.showToast("已取消收藏！");
                    data.get(position).getJourneySegList().get(0).getFlightSegList().get(0).setCollection("");
                }
                // Redraws the rows so the collect control and its click handler match the new
                // state.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds one row's child views; an instance is stored as the row's tag.
     */
    private static class MyViewHolder {
        private TextView tvDepTime, tvArriTime, tvTotalTime, tvFlightCompany, tvPlaneType, tvPrice, tvPriceChild, tvFromAddress, tvToAddress, tvCollect;
        private ImageView iv_airfare_icon;
        private RelativeLayout rl_airlines_collect;
    }

}
