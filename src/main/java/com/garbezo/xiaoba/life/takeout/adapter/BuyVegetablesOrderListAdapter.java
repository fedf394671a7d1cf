/*
 * Binds takeout order records into list rows for a BaseQuickAdapter-backed RecyclerView, rescaling
 * screen density before each row is inflated. convert fills each row from scratch: platform icon
 * and label, a status label whose text, color and credit display depend on the status code, goods
 * name, pick-up point, order number with a copy button, order time and paid amount. Because rows
 * are recycled, the branches reset the visibility and listeners that an earlier bind may have
 * changed. Tapping a row passes the order's platform id to itemJump, which may show a toast
 * through the hosting BaseActivity.
 */
package com.garbezo.xiaoba.life.takeout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.beans.TakeOutOrderBean;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.List;

import me.jessyan.autosize.AutoSize;

/**
 * The generic parameters tie each row to one order info bean and to the inner MyViewHolder, whose
 * cached view references convert uses.
 */
public class BuyVegetablesOrderListAdapter extends BaseQuickAdapter<TakeOutOrderBean.TakeOutOrderInfo, BuyVegetablesOrderListAdapter.MyViewHolder> {

    /**
     * Used for clipboard access and, cast to BaseActivity, for toasts in itemJump, so it must be a
     * BaseActivity when a row is tapped.
     */
    private final Context mContext;
    /**
     * Same list reference that is handed to the base adapter; convert reads only its size, to find
     * the last row.
     */
    private List<TakeOutOrderBean.TakeOutOrderInfo> mData;

    public BuyVegetablesOrderListAdapter(Context context, List<TakeOutOrderBean.TakeOutOrderInfo> data) {
        super(R.layout.takeout_item_order_list, data);
        mData = data;

        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Applies AutoSize density conversion to the activity that owns the parent before the base
        // class inflates the row, so the row's dp sizes are scaled to the design size from
        // getSizeInDp along the axis chosen by isBaseOnWidth.
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent), getSizeInDp(), isBaseOnWidth());
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Design size in dp for AutoSize: with isBaseOnWidth true the screen width is treated as 375
     * dp, so a 1080-pixel-wide screen gets a density of 1080 / 375 = 2.88.
     */
    public float getSizeInDp() {
        return 375;
    }

    /**
     * Tells AutoSize to scale by screen width rather than by height.
     */
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    protected void convert(final MyViewHolder helper, TakeOutOrderBean.TakeOutOrderInfo item) {
        // Only the row at the final layout position shows llIsvisible; with 5 orders, position 4
        // shows it and positions 0 to 3 hide it.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.llIsvisible.setVisibility(View.VISIBLE);
        } else {
            helper.llIsvisible.setVisibility(View.GONE);
        }

        int third_platform_id = item.getThird_platform_id();

        // Every row gets the same round icon whatever its platform id; the id itself is kept for
        // the row's click handler.
        helper.ivIcon.setImageResource(R.mipmap.takeout_meituan_optimization_round);

        if (third_platform_id == 22) {
            helper.tvTakeoutType.setText("美团优选");

        } else if (third_platform_id == 24) {
            helper.tvTakeoutType.setText("美团优选");
        }

        helper.tvTakeoutType.setText("美团优选");

        int status = item.getStatus();
        // Hidden first so a recycled row never keeps a type label from an earlier order; only the
        // branches below make it visible again.
        helper.tvOrderType.setVisibility(View.GONE);
        // Status 20 and status 50 differ only in label text and color; both show credits through
        // setTvIntegral and show the type label when isTrade_type_list is true.
        if (status == 20) {
            setTvIntegral(helper, item);

            helper.tvOrderStatus.setText("待结算");
            helper.tvOrderStatus.setTextColor(Color.parseColor("#333333"));

            if (item.isTrade_type_list()) {
                helper.tvOrderType.setVisibility(View.VISIBLE);
                helper.tvOrderType.setText("新客订单");
            }
        } else if (status == 50) {
            setTvIntegral(helper, item);

            helper.tvOrderStatus.setText("已结算");
            helper.tvOrderStatus.setTextColor(Color.parseColor("#008A05"));

            if (item.isTrade_type_list()) {
                helper.tvOrderType.setVisibility(View.VISIBLE);
                helper.tvOrderType.setText("新客订单");
            }
        } else {
            // Any other status code, including 0 or unknown values, gets the grey label and hides
            // both credit views, since setTvIntegral is not called on this path.
            helper.tvOrderStatus.setText("已失效");

            helper.tvIntegralTip.setVisibility(View.GONE);
            helper.tvIntegral.setVisibility(View.GONE);
            helper.tvOrderStatus.setTextColor(Color.parseColor("#AAAAAA"));

            // The type label appears here only when risk_order is exactly "1"; an empty or
            // different value leaves it hidden.
            if (!TextUtils.isEmpty(item.getRisk_order()) && "1".equals(item.getRisk_order())) {
                helper.tvOrderType.setVisibility(View.VISIBLE);
                helper.tvOrderType.setText("风控订单");
            }
        }

        //商品名称
        helper.tvGoodsName.setText(item.getGood_title());

        //提货点名称
        if (TextUtils.isEmpty(item.getShop_name())) {
            // With no shop name the pick-up line is hidden and the goods title stays as set above.
            helper.tvPickUpPoint.setVisibility(View.GONE);
        } else {
            helper.tvPickUpPoint.setVisibility(View.VISIBLE);
            helper.tvPickUpPoint.setText("提货点：" + item.getShop_name());

            // When the goods title is identical to the shop name, a fixed text replaces the goods
            // name so the two lines do not show the same value.
            if (item.getGood_title().equals(item.getShop_name())) {
                helper.tvGoodsName.setText("超级菜场新鲜好货");
            }
        }

        //订单编号
        String external_parent_order_sn = item.getExternal_parent_order_sn();
        // The copy listener captures this bind's order number and shows one toast reporting
        // whether ClipboardUtils.copyText succeeded.
        if (!TextUtils.isEmpty(external_parent_order_sn)) {
            helper.tvOrderNumber.setText("订单编号:" + external_parent_order_sn);

            helper.tvCopy.setOnClickListener(view -> {
                if (ClipboardUtils.copyText(mContext, external_parent_order_sn)) {
                    ToastUtils.showToastOnlyOne("复制成功");
                } else {
                    ToastUtils.showToastOnlyOne("复制失败");
                }
            });
        } else {
            // Clearing both the text and the listener keeps a recycled row from showing or copying
            // the previous order's number.
            helper.tvOrderNumber.setText("");
            helper.tvCopy.setOnClickListener(null);
        }

        //下单时间
        helper.tvTime.setText("下单时间：" + item.getThird_create_time());

        //实付款
        helper.tvMoney.setText(StringUtils.formatBalanceKeep2(item.getPay_price()));

        //设置点击事件
        helper.itemView.setOnClickListener(v -> itemJump(third_platform_id));
    }


    /**
     * 设置积分显示
     */
    private void setTvIntegral(MyViewHolder helper, TakeOutOrderBean.TakeOutOrderInfo item) {
        // Only the exact strings "0.0" and "0.00" hide the credit views; any other value, such as
        // "0" or "1.50", is shown as text as it stands.
        if ("0.0".equals(item.getReturn_credits()) || "0.00".equals(item.getReturn_credits())) {
            helper.tvIntegralTip.setVisibility(View.GONE);
            helper.tvIntegral.setVisibility(View.GONE);
        } else {
            helper.tvIntegralTip.setVisibility(View.VISIBLE);
            helper.tvIntegral.setVisibility(View.VISIBLE);
            helper.tvIntegral.setText(item.getReturn_credits());
        }
    }

    /**
     * 订单详情：提示用户前往微信，打开美团优选小程序查看订单详情
     */
    private void itemJump(int platformType) {
        // Only platform ids 22 and 24 show a toast, both with the same message through the hosting
        // BaseActivity; for any other id a tap does nothing.
        if (platformType == 22) {
            ((BaseActivity) mContext).showToast("请前往微信，打开美团优选小程序查看订单详情");
        } else if (platformType == 24) {
            ((BaseActivity) mContext).showToast("请前往微信，打开美团优选小程序查看订单详情");
        }
    }

    /**
     * Looks up every row view once when the holder is built, so convert can set them on each bind
     * without repeated findViewById calls.
     */
    protected class MyViewHolder extends BaseViewHolder {

        TextView tvTakeoutType;
        TextView tvOrderStatus;
        TextView tvGoodsName;
        TextView tvOrderNumber;
        TextView tvCopy;
        TextView tvTime;
        TextView tvIntegral;
        TextView tvMoney;
        TextView tvIntegralTip;
        TextView tvOrderType;
        ImageView ivIcon;
        LinearLayout llIsvisible;
        TextView tvPickUpPoint;

        public MyViewHolder(View view) {
            super(view);
            tvTakeoutType = view.findViewById(R.id.tv_takeout_type);
            tvOrderStatus = view.findViewById(R.id.tv_order_status);
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvOrderNumber = view.findViewById(R.id.tv_order_number);
            tvCopy = view.findViewById(R.id.tv_copy);
            tvTime = view.findViewById(R.id.tv_time);
            tvIntegral = view.findViewById(R.id.tv_integral);
            tvMoney = view.findViewById(R.id.tv_money);
            tvIntegralTip = view.findViewById(R.id.tv_integral_tip);
            tvOrderType = view.findViewById(R.id.tv_order_type);
            ivIcon = view.findViewById(R.id.iv_icon);
            llIsvisible = view.findViewById(R.id.ll_isvisible);
            tvPickUpPoint = view.findViewById(R.id.tv_pick_up_point);
        }
    }

}
