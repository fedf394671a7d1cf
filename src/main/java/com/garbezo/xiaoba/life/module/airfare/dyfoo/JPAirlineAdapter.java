/*
 * Binds a list of airline search results to an expandable list. Each group row shows one flight's
 * times, carrier, airports, lowest adult and child fares and its favourite state. Each child row
 * shows one fare option with its seat name, discount and prices, plus a button that opens the
 * order form for that fare. Tapping the favourite control calls doCollect, which posts to the
 * server and, on success, writes the new state into the shared bean list and rebinds every row
 * through notifyDataSetChanged. Rows are recycled, and their views are cached in holder objects
 * stored as view tags.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.module.airfare.util.JPTools;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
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
 * Groups are JPAirlineBean entries and children are each bean's journey price entries, so both
 * counts and lookups read the same list passed in at construction.
 */
public class JPAirlineAdapter extends BaseExpandableListAdapter {

    private JPListActivity activity;
    /**
     * The list is shared, not copied; doCollect changes collection values inside it, and every
     * binding reads from it again.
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
        return data.get(groupPosition).getJourneyPriceList().size();
    }

    @Override
    public JPAirlineBean getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public JPAirlineBean.JourneyPriceListBean getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getJourneyPriceList().get(childPosition);
    }

    /**
     * Ids are plain positions, which is why hasStableIds reports false; an id changes whenever the
     * list is reordered.
     */
    @Override
    public long getGroupId(int groupPosition) {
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

    /**
     * Binds a group row from the first flight segment of the first journey segment only; any later
     * segments or legs are not shown here.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // On a fresh view the layout is inflated once and its subviews are cached in a
        // GroupViewHolder; a recycled view reuses the holder from its tag.
        if (convertView == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            convertView = layoutInflater.inflate(R.layout.item_airfare_lines, parent, false);
            holder = new GroupViewHolder();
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
            holder = (GroupViewHolder) convertView.getTag();
        }
        final JPAirlineBean item = data.get(groupPosition);
        List<JPAirlineBean.JourneyPriceListBean> journeyPrices = item.getJourneyPriceList();


        final JPAirlineBean.JourneySegListBean.FlightSegListBean flightSeg = item.getJourneySegList().get(0).getFlightSegList().get(0); // 航班信息
        holder.tvDepTime.setText(flightSeg.getDepartTime());
        // The carrier icon is chosen by the first two characters of the flight number, so the
        // number must have at least two characters.
        NetImageUtils.loadAirFareMipmapIcon(holder.iv_airfare_icon, flightSeg.getFlightNo().substring(0, 2));
        String arriveTime = flightSeg.getArriveTime();
        // An empty or null arrival time is shown as the placeholder text instead of a blank.
        if (TextUtils.isEmpty(arriveTime)) {
            arriveTime = "未知";
        }
        holder.tvArriTime.setText(arriveTime);
        holder.tvTotalTime.setText(JPTools.formatDuration(flightSeg.getDuration()));

        holder.tvFlightCompany.setText(String.format("%s%s", flightSeg.getAirlineCompany(), flightSeg.getFlightNo()));
        holder.tvPlaneType.setText(String.format("机型%s", flightSeg.getCraftType()));

        /**
         * 计算显示价格
         */
        holder.tvPriceChild.setVisibility(View.GONE);
        // Zero means no price has been found yet. For adults, the first ADT fare seen sets the
        // value, and after that only positive fares can lower it. For example, fares 0, 800 and
        // 650 give 0, then 800, then 650. A zero that comes after a positive fare is ignored.
        long minAdultPrice = 0L;
        long minChildPrice = 0L;
        for (JPAirlineBean.JourneyPriceListBean journeyPrice : journeyPrices) {
            final List<JPAirlineBean.JourneyPriceListBean.FareBreakDownListBean> breakDowns = journeyPrice.getFareBreakDownList();
            for (JPAirlineBean.JourneyPriceListBean.FareBreakDownListBean breakDown : breakDowns) {
                // Each fare breakdown carries one passenger type. Only ADT and CHD are counted,
                // and other types are skipped.
                final long price = StringUtils.strToLong(breakDown.getBaseFare());
                final String type = breakDown.getPassenger().getType();

                if (type.equals("ADT")) {
                    if (minAdultPrice == 0) {
                        minAdultPrice = price;
                    }
                    if(price > 0) {
                        minAdultPrice = Math.min(minAdultPrice, price);
                    }
                } else if (type.equals("CHD")) { // 儿童
                    if (minChildPrice == 0) {
                        minChildPrice = price;
                    }
                    if(price > 0) {
                        minChildPrice = Math.min(minChildPrice, price);
                    }
                }
            }
        }

        // If no positive adult fare exists, the row shows "0". This text is also what doCollect
        // sends as the saved price.
        holder.tvPrice.setText(String.valueOf(minAdultPrice));
        // The child price is shown only when a nonzero child fare was found; the visibility is set
        // on every bind because recycled rows keep their old state.
        if (minChildPrice == 0) {
            holder.tvPriceChild.setVisibility(View.GONE);
        } else {
            holder.tvPriceChild.setVisibility(View.VISIBLE);
            holder.tvPriceChild.setText(String.format("儿童¥%s", minChildPrice));
        }

        holder.tvFromAddress.setText(String.format("%s%s",
                flightSeg.getDepartAirportName(),
                flightSeg.getDepartAirportTerminal()));

        holder.tvToAddress.setText(String.format("%s%s",
                flightSeg.getArriveAirportName(),
                flightSeg.getArriveAirportTerminal()));

        // 是否收藏
        if (TextUtils.isEmpty(flightSeg.getCollection()) || flightSeg.getCollection().equals("0")) {
            holder.tvCollect.setVisibility(View.GONE);
            holder.rl_airlines_collect.setVisibility(View.VISIBLE);
            // Clickability is restored on every bind, because the click handler turns it off. It
            // comes back on once notifyDataSetChanged rebinds the row.
            holder.rl_airlines_collect.setClickable(true);

            holder.rl_airlines_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turning clicks off right away stops repeated taps from sending duplicate
                    // requests while one is still pending.
                    v.setClickable(false);

                    doCollect(holder, groupPosition);
                }
            });
        } else {
            // For a favourite, the "already collected" label replaces the collect control, and
            // tapping it goes through doCollect, which then cancels the favourite.
            holder.tvCollect.setVisibility(View.VISIBLE);
            holder.rl_airlines_collect.setVisibility(View.GONE);
            holder.tvCollect.setClickable(true);

            holder.tvCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setClickable(false);

                    doCollect(holder, groupPosition);
                }
            });
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            convertView = layoutInflater.inflate(R.layout.item_airfare_seats, parent, false);
            holder = new ChildViewHolder();
            holder.tvSeatName = (TextView) convertView.findViewById(R.id.item_airseats_name);
            holder.tvSeatPrice = (TextView) convertView.findViewById(R.id.item_airseats_price);
            holder.tvSeatFanliPrice = (TextView) convertView.findViewById(R.id.item_airseats_fanli_price);
            holder.tvSeatPriceChildContanier = convertView.findViewById(R.id.item_airseats_price_child_container);
            holder.tvSeatPriceChild = (TextView) convertView.findViewById(R.id.item_airseats_price_child);
            holder.tvSeatFanliPriceChild = (TextView) convertView.findViewById(R.id.item_airseats_fanli_price_child);
            holder.tvSubmit = (TextView) convertView.findViewById(R.id.item_airseats_submit);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final JPAirlineBean.JourneyPriceListBean journeyPrice = getChild(groupPosition, childPosition); // 航班信息
        final List<JPAirlineBean.JourneyPriceListBean.FareBreakDownListBean> breakDowns = journeyPrice.getFareBreakDownList();

        boolean isAdultOk = false;
        boolean isChildOk = false;

        // The child price block starts hidden and becomes visible only if a CHD breakdown with a
        // nonzero price is found.
        holder.tvSeatPriceChildContanier.setVisibility(View.GONE);

        for (JPAirlineBean.JourneyPriceListBean.FareBreakDownListBean breakDown : breakDowns) {
            final String price = breakDown.getBaseFare();
            final String type = breakDown.getPassenger().getType();

            if (type.equals("ADT")) {
                if (!isAdultOk) {
                    // The seat type comes from the first cabin of the first journey cabin entry,
                    // so both lists must be non-empty.
                    final String seatType = journeyPrice.getJourneyCabinList()
                            .get(0)
                            .getFlightCabinList()
                            .get(0)
                            .getSeatType(); // 座位类型

                    // The discount is multiplied by ten and formatted with one decimal. For
                    // example, 0.75 becomes "7.5" and is shown before the seat type, while 1.0
                    // becomes "10.0", a full fare, and shows only the seat type.
                    final String discount = StringUtils.formatBalanceKeep1(breakDown.getDiscount() * 10d);
                    if (discount.equals("10.0")) {
                        holder.tvSeatName.setText(seatType);
                    } else {
                        holder.tvSeatName.setText(String.format("%s折%s", discount, seatType));
                    }

                    final String formatPrice = StringUtils.strToDouble_new(price);
                    holder.tvSeatPrice.setText(formatPrice);
                    // The same formatted fare fills both the price view and the rebate price view.
                    holder.tvSeatFanliPrice.setText(formatPrice);

                    isAdultOk = true;
                }

            } else if (type.equals("CHD")) { // 儿童
                if (!isChildOk) {

                    // The comparison works on the raw string, so only an exact "0" hides the child
                    // price; values such as "0.0" would still be shown.
                    if("0".equals(price)) {
                        holder.tvSeatPriceChildContanier.setVisibility(View.GONE);
                    } else {
                        holder.tvSeatPriceChildContanier.setVisibility(View.VISIBLE);

                        final String formatPrice = StringUtils.strToDouble_new(price);
                        holder.tvSeatPriceChild.setText(formatPrice);
                        holder.tvSeatFanliPriceChild.setText(formatPrice);
                    }

                    isChildOk = true;
                }
            }
        }

        /**
         * 点击跳转订单填写
         */
        holder.tvSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Users who are not logged in are sent to the login screen, and the order screen
                // is not opened.
                if (!MyApplication.isLogin()) {
                    UIUtils.goToLogin(0);
                    return;
                }

                final Intent intent = new Intent(activity, JPOrderAddActivity.class);
                // The whole airline bean is passed to the order screen, along with the index of
                // the fare option that was tapped, so that screen can find the chosen fare itself.
                intent.putExtra("airline", (Serializable) data.get(groupPosition));

                // 传参，从第几项点击出来的
                intent.putExtra("childPosition", childPosition);

                activity.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Checks the same collection value that getGroupView used to choose between adding and
     * cancelling a favourite. It then posts to the matching endpoint through a loading-indicator
     * request and updates the bean once the request succeeds.
     */
    private void doCollect(GroupViewHolder holder, final int position) {
        final JPAirlineBean item = data.get(position);
        final JPAirlineBean.JourneySegListBean.FlightSegListBean flightSeg = item.getJourneySegList().get(0).getFlightSegList().get(0); // 航班信息

        final HashMap<String, String> params = new HashMap<>();
        final boolean isNotCollect;
        final String url;

        if (TextUtils.isEmpty(flightSeg.getCollection()) || flightSeg.getCollection().equals("0")) {
            isNotCollect = true;
            url = "new_air/index/collection";

            // 添加收藏参数
            params.put("from", flightSeg.getDepartCityName());
            params.put("to", flightSeg.getArriveCityName());
            params.put("orgCity", flightSeg.getDepartCityIataCode());
            params.put("dstCity", flightSeg.getArriveCityIataCode());
            // The saved price is read back from the group row's price view, so it matches the
            // lowest adult fare shown, or "0" when none was found.
            params.put("price", holder.tvPrice.getText().toString());
            // The date parameter is the activity's timestamp divided by 1000.
            params.put("date", String.valueOf(activity.getTimestamp() / 1000));

            params.put("depTime", flightSeg.getDepartTime());
            params.put("arriTime", flightSeg.getArriveTime());
            params.put("CompanyName", flightSeg.getAirlineCompany());
            params.put("flightNo", flightSeg.getFlightNo());
            params.put("planeType", flightSeg.getCraftType());
        } else {
            isNotCollect = false;
            url = "new_air/index/cancel-collection";

            // 取消收藏参数
            params.put("id", flightSeg.getCollection());
        }

        VolleyUtils.with(activity).postShowLoading(url, params, new VolleyUtils.Callback() {

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                if (isNotCollect) {
                    ToastUtils.showToast("收藏成功！");

                    // The id returned by the server becomes the new collection value, so the next
                    // tap on this flight cancels that record.
                    data.get(position).getJourneySegList().get(0).getFlightSegList().get(0).setCollection(jsonObject.getJSONObject("data").optString("id"));
                } else {
                    ToastUtils.showToast("已取消收藏！");

                    // Clearing the value to an empty string marks the flight as not a favourite
                    // again.
                    data.get(position).getJourneySegList().get(0).getFlightSegList().get(0).setCollection("");
                }

                // The rebind shows the new favourite state and makes the tapped control clickable
                // again.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Caches one group row's subviews, so that findViewById runs only when a row is first
     * inflated.
     */
    private static class GroupViewHolder {
        private ImageView iv_airfare_icon;
        private TextView tvDepTime;
        private TextView tvArriTime;
        private TextView tvTotalTime;
        private TextView tvFlightCompany;
        private TextView tvPlaneType;
        private TextView tvPrice;
        private TextView tvPriceChild;
        private TextView tvFromAddress;
        private TextView tvToAddress;
        private TextView tvCollect;
        private RelativeLayout rl_airlines_collect;
    }

    /**
     * Caches one fare row's subviews. The child price views sit inside a container that is hidden
     * or shown as a whole.
     */
    private static class ChildViewHolder {
        private TextView tvSeatName;
        private TextView tvSeatPrice;
        private TextView tvSeatFanliPrice;
        private View tvSeatPriceChildContanier;
        private TextView tvSeatPriceChild;
        private TextView tvSeatFanliPriceChild;
        private TextView tvSubmit;
    }
}
