/*
 * Lists dealers, each with a name, main business, an address built from province, city and street,
 * and up to two phone numbers. onBindViewHolder decides which phone rows are visible from whether
 * tel and phone are present. It chooses the number that the first phone line dials, while the
 * second line always dials the dealer's phone value. Taps start Intent.ACTION_CALL directly, so
 * the app must hold the call permission.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.DealerMessageBean;
import com.garbezo.xiaoba.life.utils.StringUtils;

import java.util.List;

/**
 * 代理点（经销商）信息适配器
 */

public class DealerMessageAdapter extends RecyclerView.Adapter<DealerMessageAdapter.ViewHolder> {
    private List<DealerMessageBean.DataBean> mData;
    private final LayoutInflater mInflater;
    private Context mContext;

    public DealerMessageAdapter(Context context, List<DealerMessageBean.DataBean> data) {
        this.mContext = context;
        this.mData = data;

        mInflater = LayoutInflater.from(context);
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(com.garbezo.xiaoba.life.R.layout.item_dealer_message, null);
        return new ViewHolder(view);
    }

    /**
     * This field is shared by all rows and is only scratch space during a bind. Each bind copies
     * it into a local so that taps dial their own row's number.
     */
    private String telStr;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DealerMessageBean.DataBean dataBean = mData.get(position);
        String province = dataBean.getProvince();
        String city = dataBean.getCity();
        String addr = dataBean.getAddr();
        holder.tv_dealer_name.setText(dataBean.getName());/**商家名称*/
        holder.tv_service_name.setText(dataBean.getMain_business());/**服务业务*/
        // Null parts are passed through StringUtils.notNullStr before being joined with single
        // spaces.
        String address = StringUtils.notNullStr(province) + " " + StringUtils.notNullStr(city) + " "
                + StringUtils.notNullStr(addr);
        holder.tv_location.setText(address);

        String phone = dataBean.getPhone();
        final String tel = dataBean.getTel();
        // When both numbers are present, both lines are shown: tel on the first and phone on the
        // second.
        if (tel != null && tel.length() > 0 && phone != null && phone.length() > 0) {
            holder.ll_phone.setVisibility(View.VISIBLE);
            holder.ll_tel.setVisibility(View.VISIBLE);
            holder.tv_phone.setText(tel);
            holder.tv_phone2.setText(phone);
            telStr = tel;
        } else if ((tel != null && tel.length() > 0) || phone == null
                || phone.length() <= 0) {
            // Tel only: the first line shows tel and the second line is hidden.
            if (tel != null && tel.length() > 0 && (phone == null || phone.length() <= 0)) {
                holder.tv_phone.setText(tel);
                holder.ll_tel.setVisibility(View.VISIBLE);
                holder.ll_phone.setVisibility(View.GONE);
                telStr =tel;
            } else if ((tel == null || tel.length() <= 0) && (phone == null || phone.length() <= 0)) {
                holder.ll_tel.setVisibility(View.VISIBLE);
                holder.ll_phone.setVisibility(View.GONE);
                telStr = "";
            }
        } else {
            // Only phone is present, so it moves to the first line and becomes the number that
            // line dials.
            holder.tv_phone.setText(phone);
            holder.ll_tel.setVisibility(View.VISIBLE);
            holder.ll_phone.setVisibility(View.GONE);
            telStr = phone;
        }

        // 每个条目保存自己的号码，避免拨打到最后绑定条目的号码
        final String callNumber = telStr;
        //点击tel拨打
        holder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:" + callNumber));
                mContext.startActivity(intent2);
            }
        });
        //点击tel2拨打
        holder.tv_phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:" + dataBean.getPhone()));
                mContext.startActivity(intent2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_dealer_name;
        TextView tv_service_name;
        TextView tv_location;
        TextView tv_phone;
        TextView tv_phone2;
        LinearLayout ll_phone;
        LinearLayout ll_tel;


        public ViewHolder(View itemView) {
            super(itemView);
            tv_dealer_name = (TextView) itemView.findViewById(R.id.tv_dealer_name);
            tv_service_name = (TextView) itemView.findViewById(R.id.tv_service_name);
            tv_location = (TextView) itemView.findViewById(R.id.tv_location);
            tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_phone2 = (TextView) itemView.findViewById(R.id.tv_phone2);

            ll_phone = (LinearLayout) itemView.findViewById(R.id.ll_phone);
            ll_tel = (LinearLayout) itemView.findViewById(R.id.ll_tel);
        }
    }
}
