/*
 * Binds one row per shipment package of an order: carrier and tracking number, a latest-status
 * line, a goods count and a horizontal strip of goods pictures. For packages with a tracking
 * number, each bind starts a tracking request whose callback writes the status and newest location
 * into the row's holder. The holder's boundItem lets a late callback notice that the row was
 * rebound and drop its result. Tapping a row opens the logistics detail screen with the package's
 * tracking data serialized to JSON.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.LogisticsListBean;
import com.garbezo.xiaoba.life.component.bean.MallOrderDetailBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.LogisticsInfoApi;
import com.garbezo.xiaoba.life.mine.bean.LogisticsMessageBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//多包裹   物流adapter
public class MultiLogisticsAdapter extends BaseQuickAdapter<MallOrderDetailBean.DataBean.OrderLogistics, MultiLogisticsAdapter.MyViewHolder> {


    private String mdelivery_time;
    /**
     * Recipient phone, used only to add its last four digits to tracking queries.
     */
    private String phone;
    /**
     * Context given to the constructor. The HTTP and router calls cast it to BaseActivity and
     * Activity, so it must be a BaseActivity.
     */
    private Context mContext;

    public MultiLogisticsAdapter(Context context, List<MallOrderDetailBean.DataBean.OrderLogistics> data, String phone) {
        super(R.layout.mine_item_multi_logistices, data);
        this.mContext = context;
        this.phone = phone;

    }

    @Override
    protected void convert(final MyViewHolder helper, final MallOrderDetailBean.DataBean.OrderLogistics item) {
        // Recorded before the request starts, so the callback can compare it with the holder's
        // current item.
        helper.boundItem = item;
        // Reset to visible on every bind because the request callbacks may have hidden it for an
        // earlier item.
        helper.tv_current_address.setVisibility(View.VISIBLE);
        // Without a tracking number, no request is made. A fixed direct-shipment message and the
        // status "已发货" are shown, and the carrier line is hidden.
        if (TextUtils.isEmpty(item.getPost_no())) {
            helper.tv_current_address.setText("京东厂家直接发货");
            helper.tv_status.setText("已发货");
            helper.logistics_name.setVisibility(View.GONE);
        } else {
            helper.logistics_name.setVisibility(View.VISIBLE);
            getLogisticStatus(item,helper);//获取物流信息
            helper.logistics_name.setText(item.getPost_name() + "  " + item.getPost_no());
        }
        List<MallOrderDetailBean.DataBean.OrderLogistics.OrderLogisticsDetail> order_goods = item.getOrder_goods();
        if (order_goods != null && order_goods.size() > 0) {
            // The count is the number of goods entries; for example, three entries give 共计3件商品. It
            // is only set when the list is non-empty.
            helper.tv_number.setText(String.format("共计%s件商品", order_goods.size()));
        }
        RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.HORIZONTAL, helper.pic_recyclerView);
        // A new picture adapter is created on every bind from this package's goods list.
        MultiLogisticsPictureAdapter adapter = new MultiLogisticsPictureAdapter(mContext, item.getOrder_goods());
        helper.pic_recyclerView.setAdapter(adapter);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入详情
                LogisticsListBean.LogisticsData.LogisticsBean bean = new LogisticsListBean.LogisticsData.LogisticsBean();
                // The order id goes into ordersn. The detail screen gets this bean as JSON, plus
                // the package's created_at as delivery_time.
                bean.setOrdersn(item.getOrder_id());
                bean.setPost_code(item.getPost_code());
                bean.setPost_name(item.getPost_name());
                bean.setPost_no(item.getPost_no());
                Bundle bundle = new Bundle();
                bundle.putString("orderData", JsonUtils.toJson(bean));
                bundle.putString("delivery_time", item.getCreated_at());
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://mine/logistics_info", bundle);
            }
        });

    }

    /**
     * Queries tracking for one package, with com set to the carrier code and nu to the tracking
     * number. An empty list of tracking entries, or an error, hides the location line and shows
     * 暂无信息; otherwise the status name and the first entry's text are shown. A null data object
     * leaves the row unchanged.
     */
    private void getLogisticStatus(final MallOrderDetailBean.DataBean.OrderLogistics item,final MyViewHolder viewHolder) {
        Map<String, String> map = new HashMap<>();
        map.put("com", item.getPost_code());
        map.put("nu", item.getPost_no());
        // Only phones of four or more characters add a phone parameter; for example, "13800001234"
        // sends "1234".
        if (!TextUtils.isEmpty(phone) && phone.length() >= 4) {//手机号后四位
            String endPhone = phone.substring(phone.length() - 4, phone.length());
            map.put("phone", endPhone);
        }
        LogisticsInfoApi logisticsInfoApi = new LogisticsInfoApi(map);
        HttpUtils.doHttp((BaseActivity) mContext, logisticsInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The holder may have been recycled for another package while the request was in
                // flight. Writing then would show this package's status on the wrong row.
                if (viewHolder.boundItem != item) {
                    return;
                }
                LogisticsMessageBean.DataBean dataAsBean = bean.getDataAsBean(LogisticsMessageBean.DataBean.class);
                if (dataAsBean != null) {
                    List<LogisticsMessageBean.DataBean.LogisticsInfoBean> logistics_info = dataAsBean.getLogistics_info();
                    if (logistics_info == null || logistics_info.size() <= 0) {
                        viewHolder.tv_current_address.setVisibility(View.GONE);
                        viewHolder.tv_status.setText("暂无信息");
                    } else {
                        viewHolder.tv_status.setText(dataAsBean.getStatus_name());
                        viewHolder.tv_current_address.setText(logistics_info.get(0).getContext());
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                if (viewHolder.boundItem != item) {
                    return;
                }
                viewHolder.tv_current_address.setVisibility(View.GONE);
                viewHolder.tv_status.setText("暂无信息");
            }
        });
    }

    protected class MyViewHolder extends BaseViewHolder {
        TextView tv_status;
        TextView logistics_name;
        TextView tv_current_address;
        RecyclerView pic_recyclerView;
        TextView tv_number;
        /**
         * The item last bound to this holder, compared by reference in the tracking callbacks.
         */
        MallOrderDetailBean.DataBean.OrderLogistics boundItem;

        public MyViewHolder(View view) {
            super(view);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            logistics_name = (TextView) view.findViewById(R.id.logistics_name);
            tv_current_address = (TextView) view.findViewById(R.id.tv_current_address);
            pic_recyclerView = (RecyclerView) view.findViewById(R.id.pic_recyclerView);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
        }
    }
}
