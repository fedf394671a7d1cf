/*
 * Binds saved flight favourites to RecyclerView rows: date, weekday, departure-arrival times,
 * carrier name with flight number, aircraft type, price, trimmed departure and arrival city names,
 * and a carrier icon chosen from the flight number. Each row's cancel control posts the
 * favourite's id to the server. On success it shows a toast and makes the owning fragment reload
 * its list. Data arrives through the base adapter's setData and addData, which the fragment calls
 * after each page loads.
 */
package com.garbezo.xiaoba.life.module.airfare.collection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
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
 * Describe: 机票-收藏航班列表的适配器
 */

public class JPCollectionAdapter extends RecyclerViewAdapter<JPCollectionBean, JPCollectionAdapter.MyViewHolder> {
    /**
     * Supplies the Activity that carries the cancel request and receives onRefresh afterwards;
     * only the fragment constructor sets it.
     */
    private JPCollectionFragment fragment;


    public JPCollectionAdapter(JPCollectionFragment jpCollectionFragment, OnItemClickListener itemClickListener) {
        // Starts from an empty list, which the fragment fills later.
        this(new ArrayList<JPCollectionBean>(), itemClickListener);
        this.fragment = jpCollectionFragment;
    }

    public JPCollectionAdapter(List<JPCollectionBean> data, OnItemClickListener itemClickListener) {
        super(data, itemClickListener);
    }

    @Override
    protected MyViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_airfare_collection, parent, false);
        return new MyViewHolder(itemView, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyViewHolder holder, final JPCollectionBean item) {
        holder.tvDate.setText(item.getTime());
        holder.tv_week_day.setText(item.getTimeDay());
        String arriTime = item.getArriTime();
        if (TextUtils.isEmpty(arriTime)) {
            // A missing arrival time is shown as placeholder text, so the time range still has two
            // sides.
            arriTime = "未知";
        }
        holder.tvTime.setText(String.format("%s-%s", item.getDepTime(), arriTime));
        holder.tvFlightCompany.setText(String.format("%s", item.getCompanyName()));
        // The flight number is appended right after the company name with no separator.
        holder.tvFlightCompany.append(item.getFlightNo());
        holder.tvPlaneType.setText(String.format("机型%s", item.getPlaneType()));
        holder.tvPrice.setText(String.valueOf(StringUtils.formatBalanceKeep0(item.getPrice())));

        String orgCityName = item.getFrom();
        // Keeps only the text before the first parenthesis. For example, 上海虹桥(SHA) splits on ( and
        // ) into 上海虹桥 and SHA, and 上海虹桥 is kept; both Shanghai airport names then become plain 上海.
        // Names without ( are shown as stored.
        if (!TextUtils.isEmpty(orgCityName) && orgCityName.contains("(")) {
            String[] orgCityNames = orgCityName.split("\\(|\\)");
            orgCityName = orgCityNames[0];
            if (orgCityName.equals("上海浦东") || orgCityName.equals("上海虹桥")) {
                orgCityName = "上海";
            }
        }
        holder.tvFromAddress.setText(orgCityName);

        String dstCityName = item.getTo();
        if (!TextUtils.isEmpty(dstCityName) && dstCityName.contains("(")) {
            String[] dstCityNames = dstCityName.split("\\(|\\)");
            dstCityName = dstCityNames[0];
            if (dstCityName.equals("上海浦东") || dstCityName.equals("上海虹桥")) {
                dstCityName = "上海";
            }
        }
        holder.tvToAddress.setText(dstCityName);

        // The listener is replaced on every bind so a recycled holder cancels the favourite it now
        // shows, not an earlier one.
        holder.tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCollectDelete(item.getId());
            }
        });

        // The first two characters of the flight number pick the carrier icon; a flight number
        // shorter than two characters makes substring throw.
        String flightNo = item.getFlightNo().substring(0, 2);
        NetImageUtils.loadAirFareMipmapIcon(holder.iv_airfare, flightNo);
    }

    /**
     * Only the success callback is handled here; the list is reloaded from the server rather than
     * having the row removed locally.
     */
    private void doCollectDelete(String id) {
        HashMap<String, String> additionalParams = new HashMap<>();
        additionalParams.put("id", id);
        VolleyUtils.with(fragment.getActivity())
                .postShowLoading("new_air/index/cancel-collection", additionalParams, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        ToastUtils.showToast("已取消收藏");
                        fragment.onRefresh();
                    }
                });
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets values.
     */
    static class MyViewHolder extends RecyclerViewHolder {
        private TextView tvDate;
        private TextView tvTime;
        private TextView tvFlightCompany;
        private TextView tvPlaneType;
        private TextView tvPrice;
        private TextView tvFromAddress;
        private TextView tvToAddress;
        private TextView tvCollect;
        private ImageView iv_airfare;
        private TextView tv_week_day;

        public MyViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            tvDate = (TextView) itemView.findViewById(R.id.item_collection_date);
            tvTime = (TextView) itemView.findViewById(R.id.item_collection_time);
            tvFlightCompany = (TextView) itemView.findViewById(R.id.item_collection_flight_company);
            tvPlaneType = (TextView) itemView.findViewById(R.id.item_collection_plane_type);
            tvPrice = (TextView) itemView.findViewById(R.id.item_collection_price);
            tvFromAddress = (TextView) itemView.findViewById(R.id.item_collection_from_floor);
            tvToAddress = (TextView) itemView.findViewById(R.id.item_collection_to_floor);
            tvCollect = (TextView) itemView.findViewById(R.id.item_collection_collect);
            iv_airfare = (ImageView) itemView.findViewById(R.id.iv_airfare);
            tv_week_day = (TextView) itemView.findViewById(R.id.tv_week_day);
        }
    }



}
