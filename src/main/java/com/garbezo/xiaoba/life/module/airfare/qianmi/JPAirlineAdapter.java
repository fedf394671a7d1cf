/*
 * Shows flight search results as an expandable list: each group is one flight, and its children
 * are the seats in that flight's airSeats list. Group rows show times, a duration from JPTools,
 * company and flight number, base price and a favourite toggle. Child rows show the seat label and
 * par price, and a tap opens JPOrderAddActivity. The favourite toggle disables its view, then
 * doCollect posts either a collect or a cancel request depending on whether the flight already has
 * a collection id. On success it stores the new id or clears it and calls notifyDataSetChanged, so
 * the rebind redraws the label and re-enables the click.
 */
package com.garbezo.xiaoba.life.module.airfare.qianmi;

import android.content.Context;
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
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JPAirlineAdapter extends BaseExpandableListAdapter {
    private JPListActivity activity;
    /**
     * The caller's list is kept as is; doCollect writes collection ids into its beans.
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
        // The child count comes from the nested seat list, so each flight must carry a non-null
        // airSeats holding a non-null list.
        return data.get(groupPosition).getAirSeats().getAirSeat().size();
    }

    @Override
    public JPAirlineBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public JPAirseatBean getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getAirSeats().getAirSeat().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false: an id names a slot,
        // not a flight.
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
        GroupViewHolder holder;
        // Inflate and look up the views only for a new row; recycled rows get their holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_airticket_lines, parent, false);
            holder = new GroupViewHolder();
            holder.tvDepTime = convertView.findViewById(R.id.item_airlines_dep_time);
            holder.tvArriTime = convertView.findViewById(R.id.item_airlines_arri_time);
            holder.tvTotalTime = convertView.findViewById(R.id.item_airlines_total_time);
            holder.tvFlightCompany = convertView.findViewById(R.id.item_airlines_flight_company);
            holder.tvPlaneType = convertView.findViewById(R.id.item_airlines_plane_type);
            holder.tvPrice = convertView.findViewById(R.id.item_airlines_price);
            holder.tvFromAddress = convertView.findViewById(R.id.item_airlines_from_floor);
            holder.tvToAddress = convertView.findViewById(R.id.item_airlines_to_floor);
            holder.tvCollect = convertView.findViewById(R.id.item_airlines_collect);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        final JPAirlineBean item = data.get(groupPosition);
        holder.tvDepTime.setText(item.getDepTime());
        holder.tvArriTime.setText(item.getArriTime());
        // The duration is derived from the departure and arrival strings on each bind and is not
        // stored in the bean.
        holder.tvTotalTime.setText(JPTools.calculateTotalTime(item.getDepTime(), item.getArriTime()));
        // The company name and flight number are joined with no space between them.
        holder.tvFlightCompany.setText(String.format("%s%s", item.getFlightCompanyName(), item.getFlightNo()));
        holder.tvPlaneType.setText(String.format("机型%s", item.getPlaneType()));
        holder.tvPrice.setText(item.getBasePrice());
        holder.tvFromAddress.setText(item.getOrgCityName());
        holder.tvToAddress.setText(item.getDstCityName());

        // An empty collection field means the flight is not a favourite; otherwise the field holds
        // the id the server returned, which is later sent back to cancel.
        if (TextUtils.isEmpty(item.getCollection())) {
            holder.tvCollect.setText("可收藏");
            UIUtils.setLeftDrawable(holder.tvCollect, R.drawable.plane_small_nor_collect);
        } else {
            holder.tvCollect.setText("已收藏");
            UIUtils.setLeftDrawable(holder.tvCollect, R.drawable.plane_small_collect_sel);
        }
        // Re-enable on every bind, because the click below disables the view and only a later
        // rebind, such as the one after a successful request, turns it back on.
        holder.tvCollect.setClickable(true);
        holder.tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so that further taps on this row do not send another request
                // until the row is bound again.
                v.setClickable(false);
                // groupPosition is captured by the listener, so doCollect acts on the slot this
                // row was bound to.
                doCollect(groupPosition);
            }
        });
        return convertView;
    }

    private static class GroupViewHolder {
        private TextView tvDepTime;//出发时间
        private TextView tvArriTime;//到达时间
        private TextView tvTotalTime;//总共时间
        private TextView tvFlightCompany;//航空公司
        private TextView tvPlaneType;//飞机型号
        private TextView tvPrice;//票价
        private TextView tvFromAddress;//出发城市
        private TextView tvToAddress;//到达目的地
        private TextView tvCollect;//收藏
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_airticket_seats, parent, false);
            holder = new ChildViewHolder();
            holder.tvSeatName = convertView.findViewById(R.id.item_airseats_name);
            holder.tvSeatPrice = convertView.findViewById(R.id.item_airseats_price);
            holder.tvSeatFanliPrice = convertView.findViewById(R.id.item_airseats_fanli_price);
            holder.tvSubmit = convertView.findViewById(R.id.item_airseats_submit);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Same nested lookup as getChild.
        final JPAirseatBean item = data.get(groupPosition).getAirSeats().getAirSeat().get(childPosition);
        //discount字段大于0(不等于0,也不等于"")，则显示打xx折
        String discount = item.getDiscount();
        // A discount is shown only when it parses above zero: discount "8.5" with seat text S
        // gives "8.5折S", while "0" gives just S.
        if (StringUtils.strToDouble(discount) > 0) {
            holder.tvSeatName.setText(String.format("%s折%s", discount, item.getSeatMsg()));
        } else {
            holder.tvSeatName.setText(String.format("%s", item.getSeatMsg()));
        }

        // One formatted par price, for example "680" becoming "¥ 680", fills both price views.
        String formatPrice = String.format("¥ %s", item.getParPrice());
        holder.tvSeatPrice.setText(formatPrice);
        holder.tvSeatFanliPrice.setText(formatPrice);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to login and nothing else happens; the order screen opens only
                // for a logged-in user.
                if (!MyApplication.isLogin()){
                    UIUtils.goToLogin(0);
                } else {
                    LogUtils.d("click item_hot_sale_car: airseat=" + item);

                    // The context comes from the tapped view rather than from the stored activity.
                    Context context = UIUtils.getActivityFromView(v);
                    Intent intent = new Intent(context, JPOrderAddActivity.class);
                    // The flight is cast to Serializable so that the Serializable overload of
                    // putExtra is chosen.
                    intent.putExtra("airline", (Serializable) data.get(groupPosition));
                    intent.putExtra("airseat", item);
                    // The timestamp is passed here undivided, while doCollect sends it divided by
                    // 1000.
                    intent.putExtra("timestamp", activity.timestamp);
                    // Android requires this flag when startActivity is called from a context that
                    // is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    private static class ChildViewHolder {
        private TextView tvSeatName;//机票舱位名称
        private TextView tvSeatPrice;//机票舱位价格
        private TextView tvSeatFanliPrice;//凭此价付款到返利后的售价
        private TextView tvSubmit;//预定
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report themselves as not selectable; seat taps are handled by the click
        // listener set on each row view instead.
        return false;
    }

    /**
     * Chooses the request from the flight's current state. An empty collection id sends the
     * flight's route, price, date, times, company, number and plane type to the collect endpoint;
     * otherwise only the id goes to the cancel endpoint.
     */
    private void doCollect(final int position) {
        JPAirlineBean bean = data.get(position);
        HashMap<String, String> params = new HashMap<>();
        // Captured as final so the callback branches on the state at request time, not on what the
        // bean holds when the reply arrives.
        final boolean isNotCollect = TextUtils.isEmpty(bean.getCollection());
        String url;
        if (isNotCollect) {
            url = "new_air/index/collection";
            params.put("from", bean.getOrgCityName());
            params.put("to", bean.getDstCityName());
            params.put("orgCity", bean.getOrgCity());
            params.put("dstCity", bean.getDstCity());
            params.put("price", bean.getBasePrice());
            // The activity's timestamp divided by 1000 is sent as the date.
            params.put("date", String.valueOf(activity.timestamp/1000));
            params.put("depTime", bean.getDepTime());
            params.put("arriTime", bean.getArriTime());
            params.put("CompanyName", bean.getFlightCompanyName());
            params.put("flightNo", bean.getFlightNo());
            params.put("planeType", bean.getPlaneType());
        } else {
            url = "new_air/index/cancel-collection";
            params.put("id", bean.getCollection());
        }
        // Only onSuccess is supplied here, and the bean is changed only inside it.
        VolleyUtils.with(activity).postShowLoading(url, params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                if (isNotCollect) {
                    ToastUtils.showToast("收藏成功！");
                    // The new favourite id is read from data.id of the reply and kept for a later
                    // cancel.
                    data.get(position).setCollection(jsonObject.getJSONObject("data").optString("id"));
                } else {
                    ToastUtils.showToast("已取消收藏！");
                    // Clearing the id marks the flight as not collected again.
                    data.get(position).setCollection("");
                }
                // Rebinding redraws the collect label and icon and, through the setClickable(true)
                // call in getGroupView, makes the toggle clickable again.
                notifyDataSetChanged();
            }
        });
    }
}
