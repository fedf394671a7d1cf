/*
 * Binds each goods-reminder entry to a list row: an image, the name with a group-type badge drawn
 * in front, a sold count or popularity value, the current and original prices, the activity time
 * window, and a footer chosen by activity status. Tapping the row opens the goods detail screen.
 * Tapping the cancel area calls the cancel-reminder API and, on success, shows a toast and removes
 * that row from the adapter. The constructor's context is used for resources, image loading and
 * routing, and is also cast to BaseActivity for the HTTP call.
 */
package com.garbezo.xiaoba.life.pintuan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.api.CancelGoodsReminderApi;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanShangPinTiXingBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses its own MyViewHolder so that convert reaches the row's child views through fields found
 * once, not through a lookup on every bind.
 */
public class PinTuanShangPinTiXingListAdapter extends BaseQuickAdapter<PinTuanShangPinTiXingBean.DataBean.ListBean, PinTuanShangPinTiXingListAdapter.MyViewHolder> {
    private ItemClickListener itemClickListener;
    /**
     * Kept from the constructor; getCancelGoodsReminder casts it to BaseActivity, so callers must
     * pass an activity of that type.
     */
    private Context mContext;

    public PinTuanShangPinTiXingListAdapter(List<PinTuanShangPinTiXingBean.DataBean.ListBean> data, Context context) {
        super(R.layout.pintuan_shangpin_tixing_list_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final MyViewHolder helper, final PinTuanShangPinTiXingBean.DataBean.ListBean item) {

        // Loads the goods image with a corner radius of 10 through the shared Glide helper.
        GlideImageUtils.getInstance().showRadiusImage(mContext, helper.iv_goods, item.getImage(), 10);

        //普通团前面的logo图
        SpannableString format = new SpannableString("  " + item.getGoods_name());
        Drawable drawable;
        // Only group_type 2 picks the panic-group badge; any other value, including 0, falls back
        // to the ordinary-group badge.
        if (item.getGroup_type() == 2) {
            drawable = mContext.getResources().getDrawable(R.mipmap.pintuan_activity_panic_group_logo);

        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.pintuan_activity_putongtuan_logo);
        }
        // An ImageSpan draws its drawable within the drawable's bounds, so they are set here to a
        // fixed 114 by 48 pixels, not scaled by screen density.
        drawable.setBounds(0, 0, 114, 48);
        // The span covers only index 0 of the two leading spaces, so the badge replaces the first
        // space and the second space separates it from the name; for a name "X" the text is "  X"
        // with the badge over the first character.
        format.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.tv_goods_name.setText(format);

        //判断是人气值团还是普通团
        helper.tv_sales.setText("已拼" + item.getJoin_value() + "件");
        // join_type 1 shows the sold count in tv_sales, e.g. join_value 12 gives "已拼12件"; any
        // other value shows "人气值12" in tv_count instead. Both views get their visibility on every
        // bind, so a recycled row never keeps the other mode's layout.
        if (item.getJoin_type() == 1) {
            //普通团
            helper.tv_count.setVisibility(View.GONE);
            helper.tv_sales.setVisibility(View.VISIBLE);
            helper.tv_sales.setText("已拼" + item.getJoin_value() + "件");
        } else {
            //人气值团
            helper.tv_count.setVisibility(View.VISIBLE);
            helper.tv_sales.setVisibility(View.GONE);
            helper.tv_count.setText("人气值" + item.getJoin_value());
        }
        //商品价格
        helper.tv_price.setText(item.getPrice());
        helper.tv_goods_price.setText(item.getPrice());
        //原价
        helper.tv_origin_price.setText(item.getOrigin_price());
        StringUtils.setTextLine(helper.tv_origin_price);
        helper.tv_goods_price_yuanjia.setText("¥" + item.getOrigin_price());
        StringUtils.setTextLine(helper.tv_goods_price_yuanjia);

        //活动开始时间和结束时间
        String start_time = MyDateUtils.stampToDate(MyDateUtils.getTimeMills(item.getActivity_start_at()), "MM.dd HH:mm");
        String end_time = MyDateUtils.stampToDate(MyDateUtils.getTimeMills(item.getActivity_end_at()), "MM.dd HH:mm");
        helper.tv_huodong_time.setText("活动时间：" + start_time + "-" + end_time);

        // Status 1 hides the footer, the time line and the first price block and shows the goods
        // status block; statuses 2 and 3 show the footer with different backgrounds and labels.
        if (item.getActivity_status() == 1) {
            helper.ll_bottom_state.setVisibility(View.GONE);
            helper.tv_huodong_time.setVisibility(View.GONE);
            helper.ll_goods_status.setVisibility(View.VISIBLE);
            helper.ll_price1.setVisibility(View.GONE);
        } else if (item.getActivity_status() == 2) {
            //活动进行中
            helper.ll_bottom_state.setVisibility(View.VISIBLE);
            helper.ll_bottom_state.setBackgroundResource(R.drawable.pintuan_shangpin_tixing_button);
            helper.tv_huodong_time.setVisibility(View.VISIBLE);
            helper.ll_goods_status.setVisibility(View.GONE);
            helper.ll_price1.setVisibility(View.VISIBLE);
            helper.tv_bottom_state.setText("活动进行中");

        } else if (item.getActivity_status() == 3) {
            //活动已结束
            helper.ll_bottom_state.setVisibility(View.VISIBLE);
            helper.ll_bottom_state.setBackgroundResource(R.drawable.pintuan_shangpin_tixing_button2);
            helper.tv_huodong_time.setVisibility(View.VISIBLE);
            helper.ll_goods_status.setVisibility(View.GONE);
            helper.ll_price1.setVisibility(View.VISIBLE);
            helper.tv_bottom_state.setText("活动已结束");
        }

        // The listener is set again on every bind so it captures the current item; the row
        // position is read only at click time.
        helper.ll_to_pintuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消提醒接口
                getCancelGoodsReminder(helper.getLayoutPosition(), item.getId());

            }
        });

        //跳转商品详情
        helper.list_item.setOnClickListener(new View.OnClickListener() {
            // Opens goods detail with the source value "5" and the goods id, which is a different
            // field from the item id used to cancel the reminder.
            @Override
            public void onClick(View view) {
                //跳转商品详情页
                MyRouterUtils.openGoodsDetail(mContext, "5", String.valueOf(item.getGoods_id()));

            }
        });

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Sends the item id as activity_goods_id. On success it shows a toast and calls remove with
     * the position read at click time, which drops that item from the adapter data and updates the
     * list. On failure the row stays as it is.
     */
    public void getCancelGoodsReminder(final int mposition, int activity_goods_id) {
        Map<String, String> params = new HashMap<>();
        params.put("activity_goods_id", String.valueOf(activity_goods_id));
        CancelGoodsReminderApi cancelGoodsReminderApi = new CancelGoodsReminderApi(params);

        // This cast throws ClassCastException if the adapter was built with a context that is not
        // a BaseActivity.
        HttpUtils.doHttp((BaseActivity) mContext, cancelGoodsReminderApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {

                ToastUtils.showToast("提醒已取消");
                remove(mposition);
            }

            @Override
            public void onError(ApiException ex) {

            }
        });


    }

    /**
     * Finds each child view once when the holder is created; convert then works only on these
     * fields.
     */
    protected class MyViewHolder extends BaseViewHolder {
        LinearLayout list_item;
        ImageView iv_goods;
        TextView tv_goods_name;
        TextView tv_sales;
        TextView tv_price;
        TextView tv_goods_price;
        TextView tv_origin_price;
        ImageView iv_pintuan_right_jiantou;
        TextView tv_to_pintuan;
        LinearLayout ll_to_pintuan;
        TextView tv_huodong_time;
        LinearLayout ll_bottom_state;
        LinearLayout ll_goods_status;
        TextView tv_bottom_state;
        TextView tv_goods_price_yuanjia;
        LinearLayout ll_price1;
        TextView tv_count;

        public MyViewHolder(View itemView) {
            super(itemView);

            iv_goods = itemView.findViewById(R.id.iv_goods);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            tv_sales = itemView.findViewById(R.id.tv_sales);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_origin_price = itemView.findViewById(R.id.tv_origin_price);
            tv_to_pintuan = itemView.findViewById(R.id.tv_to_pintuan);
            tv_bottom_state = itemView.findViewById(R.id.tv_bottom_state);
            iv_pintuan_right_jiantou = itemView.findViewById(R.id.iv_pintuan_right_jiantou);
            ll_bottom_state = itemView.findViewById(R.id.ll_bottom_state);
            ll_to_pintuan = itemView.findViewById(R.id.ll_to_pintuan);
            tv_huodong_time = itemView.findViewById(R.id.tv_huodong_time);
            tv_goods_price_yuanjia = itemView.findViewById(R.id.tv_goods_price_yuanjia);
            ll_goods_status = itemView.findViewById(R.id.ll_goods_status);
            ll_price1 = itemView.findViewById(R.id.ll_price1);
            list_item = itemView.findViewById(R.id.list_item);
            tv_count = itemView.findViewById(R.id.tv_count);

        }
    }

    /**
     * Callbacks that receive a row position; the reminder callback also gets a goods id. They are
     * registered through setItemClickListener.
     */
    public interface ItemClickListener {
        void onGoodsShareClick(int position);

        void onGoodsReminderClick(int position, Integer goods_id);

    }
}
