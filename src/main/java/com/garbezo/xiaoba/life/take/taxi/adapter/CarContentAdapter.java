/*
 * Binds one row per ride platform, showing its credits, estimated price, name and a logo picked by
 * short name, plus a checkbox. The checkbox reflects whether the row's id is in mList, the list of
 * chosen ids. mList starts empty and can be swapped by setCheckList. Rows read it at bind time to
 * set their checkbox and change it when tapped. Each tap posts a TAKE_TAXI_CHOOSE_CAR_TYPE
 * CommonEvent. Only CaoCao rows make the price area clickable, reporting the bound row position
 * through CallBack.
 */
package com.garbezo.xiaoba.life.take.taxi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.CarAllListBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventManager;

public class CarContentAdapter extends BaseQuickAdapter<CarAllListBean.CarListBean.ValueBean, CarContentAdapter.MyViewHolder> {

    private CallBack callBack;
    private List<String> mList;

    /**
     * Stores the given list itself, not a copy, so later taps add to and remove from the caller's
     * list.
     */
    public void setCheckList(List<String> lists) {
        mList = lists;
    }

    public CarContentAdapter(CallBack callBack) {
        super(R.layout.take_taxi_item_car_content);
        this.callBack = callBack;
        mList = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(final MyViewHolder holder, final CarAllListBean.CarListBean.ValueBean item) {
        double estimate_time = item.getCredits();
        // Captured when the row is bound; the price click listener reports this value.
        final int position = holder.getLayoutPosition();

        holder.tv_sort.setText(StringUtils.formatBalanceKeep2(estimate_time));
        holder.tv_price.setText(StringUtils.strToTwoPointsDouble(String.valueOf(item.getEstimate_price())));
        holder.tv_car_name.setText(item.getPlatform_name());

        // Each matched branch sets the logo, the icon, the invoice label and the price listener,
        // because holders are recycled. For example, a holder last bound to a CaoCao row would
        // otherwise keep its click listener. A short name matching none of the three leaves those
        // views as the previous binding set them.
        if (item.getShort_name().equals("CaoCao")) {
            holder.iv_car_type.setImageResource(R.mipmap.take_taxi_icon_caocao);
            holder.iv_icon.setVisibility(View.VISIBLE);
            holder.price_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.success(position);
                    }
                }
            });
            holder.tv_disable_invoice.setVisibility(View.GONE);
        } else if (item.getShort_name().equals("YangGuang")) {
            holder.iv_car_type.setImageResource(R.mipmap.take_taxi_icon_yangguang);
            holder.iv_icon.setVisibility(View.GONE);
            holder.tv_disable_invoice.setVisibility(View.GONE);
            holder.price_layout.setOnClickListener(null);
        } else if (item.getShort_name().equals("T3")) {
            holder.iv_car_type.setImageResource(R.mipmap.take_taxi_icon_t3);
            holder.iv_icon.setVisibility(View.GONE);
            holder.tv_disable_invoice.setVisibility(View.VISIBLE);
            holder.price_layout.setOnClickListener(null);
        }

        // Checkbox state is recomputed from mList on every bind so a recycled holder does not
        // carry an old check mark; e.g. mList ["7"] and item id "7" gives a checked box.
        if (mList.contains(item.getId())) {
            holder.cb_check.setChecked(true);
        } else {
            holder.cb_check.setChecked(false);
        }

        holder.cl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id already present is removed, otherwise added, so taps alone never put the
                // same id in twice.
                if (mList.contains(item.getId())) {
                    mList.remove(item.getId());
                    holder.cb_check.setChecked(false);
                } else {
                    mList.add(item.getId());
                    holder.cb_check.setChecked(true);
                }
                // CarTypeAdapter redraws on this event, so the counts it reads from its map are
                // shown again.
                EventManager.getInstance().postEvent(new CommonEvent(EventType.TAKE_TAXI_CHOOSE_CAR_TYPE));
            }
        });
    }

    /**
     * Looks up the row's views once at creation so convert can set them directly on each bind.
     */
    class MyViewHolder extends BaseViewHolder {
        private View cl_content;
        private View price_layout;
        private TextView tv_price;
        private ImageView iv_icon;
        private TextView tv_sort;
        private ImageView iv_car_type;
        private TextView tv_car_name;
        private AppCompatCheckBox cb_check;
        private TextView tv_disable_invoice;

        public MyViewHolder(View itemView) {
            super(itemView);
            cl_content = (View) itemView.findViewById(R.id.cl_content);
            price_layout = (View) itemView.findViewById(R.id.price_layout);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_sort = (TextView) itemView.findViewById(R.id.tv_sort);
            iv_car_type = (ImageView) itemView.findViewById(R.id.iv_car_type);
            tv_car_name = (TextView) itemView.findViewById(R.id.tv_car_name);
            cb_check = (AppCompatCheckBox) itemView.findViewById(R.id.cb_check);
            tv_disable_invoice = (TextView) itemView.findViewById(R.id.tv_disable_invoice);
        }
    }

    /**
     * Receives the bound position of a tapped CaoCao price area.
     */
    public interface CallBack {
        void success(int position);
    }
}
