/*
 * Shows the goods lines of one order in a RecyclerView and makes each row a tap target, using the
 * row layout and holder of MyOrderGoodAdapter. bindDataToView fills price, title, points, image,
 * quantity and spec from each line and its nested goods record. It then decides whether an
 * after-sales button appears. checkRefund makes that decision and picks the button's target screen
 * from the order status, the per-goods refund status and the refundPowers flag, and it gets the
 * button label from obtainRefundStatusFriendly. All order-level settings are fixed at construction
 * and shared by every row.
 */
package com.garbezo.xiaoba.life.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundApplyAddActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundApplyCancelActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundApplyDetailActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundGoodsSentActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundMoneyFinishActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundMoneyWaitActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundStoreAgreeActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.fragment.MyOrderFragment;
import com.garbezo.xiaoba.life.response.order.GoodsOrderDetailResponse.DataBean.GoodsBeanX;
import com.garbezo.xiaoba.life.response.order.GoodsOrderDetailResponse.DataBean.GoodsBeanX.GoodsBean;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;

public class OrderDetailAdapter extends RecyclerViewAdapter<GoodsBeanX, MyOrderGoodAdapter.ViewHolder> {

    /**
     * Order-level values copied from the constructor and read for every row. orderId, status and
     * refundPowers flow into checkRefund, isGoodsOrder and pageType gate the refund button and row
     * taps, and isOfficialGoods changes how titles are built.
     */
    private String orderId;
    private String status;
    private boolean isGoodsOrder;
    private String refundPowers;
    private int pageType;
    private boolean isOfficialGoods;

    public OrderDetailAdapter(int pageType, ArrayList<GoodsBeanX> data, String orderId, String status, boolean isGoodsOrder, String refundPowers, boolean isOfficialGoods) {
        // The base adapter gets null as its item listener; row taps are instead wired directly on
        // itemView in bindDataToView.
        super(data, null);
        this.pageType = pageType;
        this.orderId = orderId;
        this.status = status;
        this.isGoodsOrder = isGoodsOrder;
        this.refundPowers = refundPowers;
        this.isOfficialGoods = isOfficialGoods;
    }

    @Override
    protected MyOrderGoodAdapter.ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // Rows reuse MyOrderGoodAdapter's holder, so item_myorder_goods must contain every view
        // that holder looks up.
        View view = View.inflate(context, R.layout.item_myorder_goods, null);
        return new MyOrderGoodAdapter.ViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(MyOrderGoodAdapter.ViewHolder holder, final GoodsBeanX item) {
        // goods may be null. Each branch below sets every field it touches, because holders are
        // recycled and would otherwise keep the previous row's text or visibility.
        GoodsBean goods = item.getGoods();
        // The line's own thumbnail wins; the goods thumbnail is only the fallback when the line
        // has none.
        String thumb = item.getThumb();
        boolean isJifen = false;
        if (goods != null) {
            if (TextUtils.isEmpty(thumb)) {
                thumb = goods.getThumb();
            }
            // Price prefers the goods market price and falls back to the line price when that is
            // empty.
            String marketprice = goods.getMarketprice();
            if (TextUtils.isEmpty(marketprice)) {
                marketprice = item.getPrice();
            }
            holder.tv_shop_price.setText(StringUtils.formatBalanceKeep2(marketprice));
            CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(isOfficialGoods, goods.getTitle());
            holder.tv_desc1.setText(goodsTitle);
            // Any credit above zero marks the line as a points item. That shows the points label
            // here, later hides the refund button, and tags the detail link as points.
            double credit = StringUtils.strToDouble(goods.getCredit());
            if (credit > 0) {
                isJifen = true;
                holder.tv_jifen.setVisibility(View.VISIBLE);
                holder.tv_jifen.setText(String.format("+%s积分", StringUtils.formatBalanceKeep2(credit)));
            } else {
                holder.tv_jifen.setVisibility(View.GONE);
            }
        } else {
            // Without a goods record the price comes from the line with a currency prefix the
            // other branch does not add, and the title is cleared.
            holder.tv_shop_price.setText(String.format("¥ %s", StringUtils.formatBalanceKeep2(item.getPrice())));
            holder.tv_desc1.setText("");
            holder.tv_jifen.setVisibility(View.GONE);
        }
        // Only non-goods orders with no thumbnail get the store placeholder; goods orders always
        // go through loadGoodsImage, even with an empty thumb.
        if (!isGoodsOrder && TextUtils.isEmpty(thumb)) {
            holder.iv_icon.setImageResource(Constants.getStorePlaceholder());
        } else {
            NetImageUtils.loadGoodsImage(thumb, holder.iv_icon);
        }
        holder.tv_shop_number.setText(String.format("x%s", item.getTotal()));

        String optionname = item.getOptionname();
        if (TextUtils.isEmpty(optionname)) {
            holder.tv_desc2.setText("规格: 默认");
        } else {
            holder.tv_desc2.setText(String.format("规格: %s", optionname));
        }
        // INVISIBLE rather than GONE keeps the spec row's space in the layout for non-goods
        // orders.
        if (isGoodsOrder) {
            holder.tv_desc2.setVisibility(View.VISIBLE);
        } else {
            holder.tv_desc2.setVisibility(View.INVISIBLE);
        }
        // The refund button is suppressed for points items, non-goods orders and the ORDER_STORE
        // page. Otherwise a missing goods record leaves refundstatus and refundid empty, which
        // checkRefund treats as no refund yet. The line id is passed as ogoodsid and the goods id
        // as goodsid.
        if (isJifen || !isGoodsOrder || pageType == MyOrderFragment.ORDER_STORE) {
            holder.tv_refund.setVisibility(View.GONE);
        } else {
            String refundstatus = "";
            String refundid = "";
            if (goods != null) {
                refundstatus = goods.getRefundstatus();
                refundid = goods.getRefundid();
            }
            checkRefund(holder.tv_refund, status, refundstatus, refundid, orderId,
                    item.getId(), item.getGoodsid(), refundPowers);
        }

        // Copied to a final local so the anonymous listener can read it.
        final boolean finalIsJifen = isJifen;
        // The listener is set on every bind, replacing the one from the holder's previous row; for
        // non-goods orders the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGoodsOrder) {
                    // A goods status of "0" shows the unshelved toast instead of opening the
                    // detail screen.
                    if (goods != null && "0".equals(goods.getStatus())) {
                        ToastUtils.showToastLong(v.getResources().getString(R.string.tips_goods_unshelve));
                    } else {
                        Activity activity = UIUtils.getActivityFromView(v);
                        Intent intent = new Intent(activity, GoodsDetailActivity.class);
                        intent.putExtra("product_id", item.getGoodsid());
                        // Points items open the detail page with product_from "jifen"; others send
                        // an empty string.
                        intent.putExtra("product_from", finalIsJifen ? "jifen" : "");
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Shows or hides the after-sales button and sets its label and tap target; the status
     * parameter shadows the field. Order status "1" and "2" always show the button, "3" shows it
     * only when refundPowers is "1", and anything else leaves it GONE. The label is the friendly
     * refund status, or the default apply label when that is empty.
     */
    private void checkRefund(TextView tv_refund, String status, final String refundstatus, final String refundid, final String orderid, final String ogoodsid, final String goodsid, String refundPowers) {
        // Hidden first so that any status not matched below leaves the button GONE on a recycled
        // row.
        tv_refund.setVisibility(View.GONE);
        // includeGoods stays true except for status "1"; it is handed to the apply screen and the
        // in-progress screen.
        boolean includeGoods = true;
        String refundstatusFriendly = obtainRefundStatusFriendly(refundstatus);

        if ("1".equals(status)) {
            tv_refund.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(refundstatusFriendly)) {
                tv_refund.setText("申请售后");
            } else {
                tv_refund.setText(refundstatusFriendly);
            }
            includeGoods = false;
        }
        else if ("2".equals(status)) {
            tv_refund.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(refundstatusFriendly)) {
                tv_refund.setText("申请售后");
            } else {
                tv_refund.setText(refundstatusFriendly);
            }
            includeGoods = true;
        }
        //状态为3时，refundPowers需等于1才显示
        else if ("3".equals(status) && "1".equals(refundPowers)) {
            tv_refund.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(refundstatusFriendly)) {
                tv_refund.setText("申请售后");
            } else {
                tv_refund.setText(refundstatusFriendly);
            }
            includeGoods = true;
        }

        final boolean finalIncludeGoods = includeGoods;
        // Attached even when the button stays hidden; a GONE view receives no taps, so the
        // listener only matters when the button is visible.
        tv_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                Activity activity = UIUtils.getActivityFromView(v);
                // An empty or null refundstatus means no refund exists yet. The tap then opens the
                // apply screen with the order, line and goods ids and includeGoods.
                if (TextUtils.isEmpty(refundstatus)) {
                    intent = new Intent(activity, RefundApplyAddActivity.class);
                    intent.putExtra("orderid", orderid);
                    intent.putExtra("ogoodsid", ogoodsid);
                    intent.putExtra("goodsid", goodsid);
                    intent.putExtra("includeGoods", finalIncludeGoods);
                    activity.startActivity(intent);
                } else {
                    // Each known refund code picks a follow-up screen: "0", "-1" and "-2" share
                    // the cancel screen, and "4" and "5" share the wait screen. An unknown code
                    // leaves intent null and the tap does nothing.
                    switch (refundstatus) {
                        case "0":
                            //暂不处理
                            intent = new Intent(activity, RefundApplyCancelActivity.class);
                            break;
                        case "-2":
                            //已取消退款
                            intent = new Intent(activity, RefundApplyCancelActivity.class);
                            break;
                        case "-1":
                            //商家拒绝退款
                            intent = new Intent(activity, RefundApplyCancelActivity.class);
                            break;
                        case "1":
                            //退款申请中
                            intent = new Intent(activity, RefundApplyDetailActivity.class);
                            // Only the in-progress screen receives includeGoods.
                            intent.putExtra("includeGoods", finalIncludeGoods);
                            break;
                        case "2":
                            //商家同意退款
                            intent = new Intent(activity, RefundStoreAgreeActivity.class);
                            break;
                        case "3":
                            //等待商家收货
                            intent = new Intent(activity, RefundGoodsSentActivity.class);
                            break;
                        case "4":
                            //等待退款中
                            intent = new Intent(activity, RefundMoneyWaitActivity.class);
                            break;
                        case "5":
                            //正在退款中
                            intent = new Intent(activity, RefundMoneyWaitActivity.class);
                            break;
                        case "6":
                            //退款完成
                            intent = new Intent(activity, RefundMoneyFinishActivity.class);
                            break;
                    }
                    // Every follow-up screen gets the refund id plus the same three ids as the
                    // apply screen. Example: status "2", refundstatus "3" and refundid "88" show
                    // the "等待商家收货" label, and a tap opens RefundGoodsSentActivity with id "88".
                    if (intent != null) {
                        intent.putExtra("id", refundid);
                        intent.putExtra("orderid", orderid);
                        intent.putExtra("ogoodsid", ogoodsid);
                        intent.putExtra("goodsid", goodsid);
                        activity.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Maps a refund code to the button label. Null, empty and unknown codes return "", which makes
     * checkRefund fall back to the default apply label. These codes mirror those in checkRefund's
     * tap switch, so a code added to one needs adding to the other.
     */
    private String obtainRefundStatusFriendly(String refundstatus) {
        if (TextUtils.isEmpty(refundstatus)) {
            return "";
        } else {
            switch (refundstatus) {
                case "0":
                    return "暂不处理";
                case "-2":
                    //已取消退款
                    return "已取消退款";
                case "-1":
                    //商家拒绝退款
                    return "商家拒绝退款";
                case "1":
                    //退款申请中
                    return "退款申请中";
                case "2":
                    //商家同意退款
                    return "商家同意退款";
                case "3":
                    //等待商家收货
                    return "等待商家收货";
                case "4":
                    //等待退款中
                    return "等待退款中";
                case "5":
                    //正在退款中
                    return "正在退款中";
                case "6":
                    //退款完成
                    return "退款完成";
                default:
                    return "";
            }
        }
    }
}
