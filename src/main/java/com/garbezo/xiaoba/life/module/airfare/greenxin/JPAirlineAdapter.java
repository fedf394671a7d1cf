/*
 * Feeds an expandable list in which each group row is one flight from the shared list and its
 * child rows are that flight's general seats. getGroupView shows times, a computed duration,
 * airline, route, floor price and a favourite toggle. Tapping the toggle calls doCollect, which
 * posts an add or cancel request and, on success, rewrites the flight's collection field and calls
 * notifyDataSetChanged so the row is rebound. getChildView shows each seat's discount label and
 * price. Its submit button either sends the user to login or opens JPOrderAddActivity with the
 * whole flight and the chosen seat index.
 */
package com.garbezo.xiaoba.life.module.airfare.greenxin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.module.airfare.util.JPTools;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group type is JPAirlineBean and child type is JPAirlineBean.GeneralSeatsBean, both read by
 * position straight from the data list.
 */
public class JPAirlineAdapter extends BaseExpandableListAdapter {

    /**
     * Used as the Volley context, as the source of the search timestamp sent with a favourite, and
     * to start the order screen.
     */
    private JPListActivity activity;
    /**
     * Held by reference, not copied, so doCollect's writes to a flight's collection field land in
     * the same list the caller holds.
     */
    private List<JPAirlineBean> data;

    public JPAirlineAdapter(JPListActivity activity, List<JPAirlineBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each flight's general_seats must be non-null, because size() is called on it with no
        // check.
        return data.get(groupPosition).getGeneral_seats().size();
    }

    @Override
    public JPAirlineBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public JPAirlineBean.GeneralSeatsBean getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGeneral_seats().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list view does not rely
        // on an id staying tied to one flight after the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        // View-holder pattern: views are looked up once per inflated row and reused through the
        // tag on recycled rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_honorair_lines, parent, false);
            holder = new GroupViewHolder();
            holder.tvDepTime = (TextView) convertView.findViewById(R.id.item_airlines_dep_time);
            holder.tvArriTime = (TextView) convertView.findViewById(R.id.item_airlines_arri_time);
            holder.tvTotalTime = (TextView) convertView.findViewById(R.id.item_airlines_total_time);
            holder.tvFlightCompany = (TextView) convertView.findViewById(R.id.item_airlines_flight_company);
            holder.tvPlaneType = (TextView) convertView.findViewById(R.id.item_airlines_plane_type);
            holder.tvPrice = (TextView) convertView.findViewById(R.id.item_airlines_price);
            holder.tvFromAddress = (TextView) convertView.findViewById(R.id.item_airlines_from_floor);
            holder.tvToAddress = (TextView) convertView.findViewById(R.id.item_airlines_to_floor);
            holder.tvCollect = (TextView) convertView.findViewById(R.id.item_airlines_collect);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        //数据初始化
        JPAirlineBean item = data.get(groupPosition);
        JPAirlineBean.FlightInfoBean flightInfo = item.getFlight_info();

        // These getters trim surrounding whitespace, so the labels and JPTools.calculateTotalTime
        // both get trimmed times.
        holder.tvDepTime.setText(flightInfo.getDpart_time());
        holder.tvArriTime.setText(flightInfo.getArrive_time());
        holder.tvTotalTime.setText(JPTools.calculateTotalTime(flightInfo.getDpart_time(), flightInfo.getArrive_time()));
        // Airline name, airline code and flight number are joined with no separators. A null part
        // would print as the text "null".
        holder.tvFlightCompany.setText(String.format("%s%s%s", flightInfo.getAirline_name(), flightInfo.getAirline(), flightInfo.getAir_no()));
        holder.tvPlaneType.setText(String.format("机型%s", flightInfo.getPlane_type()));
        holder.tvPrice.setText(flightInfo.getFloor_price());
        holder.tvFromAddress.setText(String.format("%s%s", flightInfo.getDeparture_city_name(), flightInfo.getDeparture_airport()));
        holder.tvToAddress.setText(String.format("%s%s", flightInfo.getArrive_city_name(), flightInfo.getArrive_airport()));


        //如果是已收藏的，显示已收藏
        if (!TextUtils.isEmpty(flightInfo.getCollection()) && !flightInfo.getCollection().equals("0")) {
            holder.tvCollect.setText("已收藏");
            UIUtils.setLeftDrawable(holder.tvCollect, R.drawable.plane_small_collect_sel);
        } else {
            //否则，显示可以收藏
            holder.tvCollect.setText("可收藏");
            UIUtils.setLeftDrawable(holder.tvCollect, R.drawable.plane_small_nor_collect);
        }

        // A recycled row may still be unclickable from an earlier tap, so every bind turns it back
        // on.
        holder.tvCollect.setClickable(true);
        holder.tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turned off at once so repeated taps cannot send duplicate requests before the
                // row is rebound.
                v.setClickable(false);
                // The holder is passed so doCollect can read the price as displayed. groupPosition
                // is captured at bind time and names the flight to toggle.
                doCollect(holder, groupPosition);
            }
        });

        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_honorair_seats, parent, false);
            holder = new ChildViewHolder();
            holder.tvSeatName = (TextView) convertView.findViewById(R.id.item_airseats_name);
            holder.tvSeatPrice = (TextView) convertView.findViewById(R.id.item_airseats_price);
            holder.tvSeatFanliPrice = (TextView) convertView.findViewById(R.id.item_airseats_fanli_price);
            holder.tvSubmit = (TextView) convertView.findViewById(R.id.item_airseats_submit);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        //数据初始化
        JPAirlineBean.GeneralSeatsBean seats = getChild(groupPosition, childPosition);
        String seatName = seats.getSeat_name();
        // The discount string is scaled by 10. For example "0.75" becomes 7.5 and the label reads
        // "7.5折" plus the seat name. A value of 1 or more, giving 10 or above, shows the seat name
        // alone.
        double discount = StringUtils.strToDouble(seats.getDiscount()) * 10;
        if (discount >= 10) {
            holder.tvSeatName.setText(seatName);
        } else {
            holder.tvSeatName.setText(String.format("%s折%s", StringUtils.formatBalanceKeep1(discount), seatName));
        }

        // The same formatted xb_seat_price goes into both price views.
        String formatPrice = String.format("¥ %s", seats.getXb_seat_price());
        holder.tvSeatPrice.setText(formatPrice);
        holder.tvSeatFanliPrice.setText(formatPrice);


        // A new listener is set on every bind so it captures the current group and child positions
        // of this possibly recycled row.
        holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.isLogin()) {
                    UIUtils.goToLogin(0);
                } else {
                    Intent intent = new Intent(activity, JPOrderAddActivity.class);
                    // The whole flight bean is passed, and the receiver picks the seat by
                    // childPosition, which indexes that flight's general_seats.
                    intent.putExtra("airline", (Serializable) data.get(groupPosition));
                    intent.putExtra("childPosition", childPosition);
                    activity.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so their only action is the submit button.
        return false;
    }

    /**
     * Chooses add or cancel from the flight's current collection value and posts the request. On
     * success it updates that value so the next tap does the opposite.
     */
    private void doCollect(final GroupViewHolder holder, final int position) {
        JPAirlineBean.FlightInfoBean flightInfo = data.get(position).getFlight_info();
        String url;
        HashMap<String, String> params = new HashMap<>();
        final boolean isCollectRequest;
        // Same empty-or-"0" test as getGroupView, which means the label shown and the request sent
        // always agree.
        if (TextUtils.isEmpty(flightInfo.getCollection()) || flightInfo.getCollection().equals("0")) {
            isCollectRequest = true; //收藏请求
            url = "new_air/index/collection";
            params.put("from", flightInfo.getDeparture_city_name());
            params.put("to", flightInfo.getArrive_city_name());
            params.put("orgCity", flightInfo.getDeparture_city());
            params.put("dstCity", flightInfo.getArrive_city());
            // Sends the price as currently shown on the row, which is the flight's floor_price.
            params.put("price", holder.tvPrice.getText().toString());
            // The activity timestamp is in milliseconds and is sent in seconds. For example
            // 1700000000000 becomes 1700000000.
            params.put("date", String.valueOf(activity.getTimestamp() / 1000l));
            params.put("depTime", flightInfo.getDpart_time());
            params.put("arriTime", flightInfo.getArrive_time());

            params.put("CompanyName", flightInfo.getAirline_name());
            // Same airline code plus flight number joined as in the group label, without the
            // airline name.
            params.put("flightNo", flightInfo.getAirline() + flightInfo.getAir_no());
            params.put("planeType", flightInfo.getPlane_type());
        } else {
            isCollectRequest = false; //取消收藏请求
            url = "new_air/index/cancel-collection";
            // A cancel sends only the stored collection id.
            params.put("id", flightInfo.getCollection());
        }
        // Only the success path is handled here. The button re-enables only when
        // notifyDataSetChanged rebinds the row.
        VolleyUtils.with(activity).postShowLoading(url, params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                if (isCollectRequest) {
                    ToastUtils.showToast("收藏成功！");
                    // Stores the new id from data.id so the row now counts as favourited and a
                    // later tap sends a cancel with it.
                    data.get(position).getFlight_info().setCollection(jsonObject.getJSONObject("data").optString("id"));
                } else {
                    ToastUtils.showToast("已取消收藏！");
                    // An empty string puts the flight back into the not-favourited state.
                    data.get(position).getFlight_info().setCollection("");
                }
                // Rebinding refreshes the label and icon and makes the toggle clickable again.
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Caches the group row's views so findViewById runs only when a row is inflated.
     */
    private static class GroupViewHolder {
        private TextView tvDepTime;
        private TextView tvArriTime;
        private TextView tvTotalTime;
        private TextView tvFlightCompany;
        private TextView tvPlaneType;
        private TextView tvPrice;
        private TextView tvFromAddress;
        private TextView tvToAddress;
        private TextView tvCollect;
    }


    /**
     * Caches the seat row's views. tvSeatFanliPrice receives the same text as tvSeatPrice.
     */
    private static class ChildViewHolder {
        private TextView tvSeatName;
        private TextView tvSeatPrice;
        private TextView tvSeatFanliPrice;
        private TextView tvSubmit;
    }

}
