/*
 * Builds one list row per fare option of a flight. getView reuses recycled rows through a
 * ViewHolder and shows the seat name with its discount, the first adult fare and, when it is not
 * 0, the first child fare. It also wires the row's submit button. Submitting sends a user who is
 * not logged in to login; otherwise it opens JPOrderAddActivity with the whole flight bean, the
 * option's accepted ID card type and the row position. The adapter keeps references to the list
 * and bean it is given.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

public class TicketItemAdapter extends BaseAdapter {
    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * One entry per row; getCount returns its size, so it must not be null.
     */
    private List<JPAirlineBean.JourneyPriceListBean> mData;
    /**
     * The whole flight, passed on unchanged to the order page.
     */
    private JPAirlineBean jpAirlineBean;

    public TicketItemAdapter(Context context, List<JPAirlineBean.JourneyPriceListBean> data,
                             JPAirlineBean bean) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mData = data;
        jpAirlineBean = bean;
    }

    /**
     * Stored as the row's tag so that recycled rows skip the findViewById lookups.
     */
    private class ViewHolder {
        private TextView tvSeatName;//经济舱等
        private TextView tvSeatPrice;//成人价格
        private TextView tvSeatFanliPrice;//反利后的成人价格
        private View tvSeatPriceChildContanier;//儿童票部分的外容器
        private TextView tvSeatPriceChild;//儿童票
        private TextView tvSeatFanliPriceChild;//儿童反利后的票
        private TextView tvSubmit;//提交所选舱位
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // holder attached as the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_airfare_seats, null);
            holder.tvSeatName = (TextView) convertView.findViewById(R.id.item_airseats_name);
            holder.tvSeatPrice = (TextView) convertView.findViewById(R.id.item_airseats_price);
            holder.tvSeatFanliPrice = (TextView) convertView.findViewById(R.id.item_airseats_fanli_price);
            holder.tvSeatPriceChildContanier = convertView.findViewById(R.id.item_airseats_price_child_container);
            holder.tvSeatPriceChild = (TextView) convertView.findViewById(R.id.item_airseats_price_child);
            holder.tvSeatFanliPriceChild = (TextView) convertView.findViewById(R.id.item_airseats_fanli_price_child);
            holder.tvSubmit = (TextView) convertView.findViewById(R.id.item_airseats_submit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // final so that the submit listener created below uses this row's option when it is
        // clicked.
        final JPAirlineBean.JourneyPriceListBean jourPriceBean = mData.get(position);
        List<JPAirlineBean.JourneyPriceListBean.FareBreakDownListBean> fareBreakDownBean = jourPriceBean.getFareBreakDownList();
        // These flags keep only the first ADT entry and the first CHD entry of the breakdown;
        // later entries of the same type are skipped.
        boolean adultPriceFull = false;
        boolean childPriceFull = false;
        // Hidden first because a recycled row may still show the child fare of an earlier option;
        // it becomes visible only when a child fare other than 0 is found.
        holder.tvSeatPriceChildContanier.setVisibility(View.GONE);
        for (JPAirlineBean.JourneyPriceListBean.FareBreakDownListBean tempBean : fareBreakDownBean) {
            String price = tempBean.getBaseFare();
            // The passenger and its type must be non-null, or the equals calls throw; types other
            // than ADT and CHD are ignored.
            String type = tempBean.getPassenger().getType();
            if (type.equals("ADT")) {
                if (!adultPriceFull) {
                    // The seat type always comes from the first flight cabin of the first journey
                    // cabin, whichever fare entry is being read.
                    String seatTypeName = jourPriceBean.getJourneyCabinList().get(0).getFlightCabinList().get(0).getSeatType();
                    // The discount is scaled by ten for display, e.g. 0.85 gives 8.5 and is shown
                    // as 8.5折 before the seat type, while 1.0 gives 10.0 and shows the seat type
                    // alone.
                    String discount = StringUtils.formatBalanceKeep1(tempBean.getDiscount() * 10.0);
                    if (discount.equals("10.0")) {
                        holder.tvSeatName.setText(seatTypeName);
                    } else {
                        holder.tvSeatName.setText(String.format("%s折%s", discount, seatTypeName));
                    }
                    // The same formatted base fare fills both the original and the rebate price
                    // views, so the two show one figure.
                    String formatPrice = StringUtils.strToDouble_new(price);
                    //成人原价
                    holder.tvSeatPrice.setText(formatPrice);
                    //成人折后价
                    holder.tvSeatFanliPrice.setText(formatPrice);
                    adultPriceFull = true;
                }
            } else if (type.equals("CHD")) {
                if (!childPriceFull) {
                    // Only the exact string 0 hides the container; another form of zero such as
                    // 0.00 does not match and would be shown.
                    if ("0".equals(price)) {
                        holder.tvSeatPriceChildContanier.setVisibility(View.GONE);
                    } else {
                        holder.tvSeatPriceChildContanier.setVisibility(View.VISIBLE);

                        String formatPrice = StringUtils.strToDouble_new(price);
                        //儿童原价
                        holder.tvSeatPriceChild.setText(formatPrice);

                        //儿童折后价格
                        holder.tvSeatFanliPriceChild.setText(formatPrice);
                    }
                    // Set even when the fare is 0, so a later CHD entry can no longer reveal the
                    // container.
                    childPriceFull = true;
                }
            }
        }
        // A listener is set on every call and replaces the one from the row's earlier position, so
        // a recycled row submits its current option.
        holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MyApplication.isLogin()) {
                    //跳转到登录界面
                    UIUtils.goToLogin(0);
                } else {
                    //跳转到订单提交界面
                    JPAirlineBean.JourneyPriceListBean.SaleControlBean saleControl = jourPriceBean.getSaleControl();
                    // The option's sale control must be non-null, or the click throws.
                    String idctype = saleControl.getAcceptableIDCardType();

                    Intent intent = new Intent(mContext, JPOrderAddActivity.class);
                    intent.putExtra("airline", jpAirlineBean);
                    intent.putExtra("cardType", idctype);
                    // Sends the row's index in the price list next to the whole bean, not the
                    // chosen option itself.
                    intent.putExtra("childPosition", position);
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }
}
