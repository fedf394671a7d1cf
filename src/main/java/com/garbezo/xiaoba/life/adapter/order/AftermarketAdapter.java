/*
 * Binds after-sales refund records into list rows through the shared RecyclerViewAdapter base,
 * which calls createViewHolder to build each row and bindDataToView to fill it. Each bind reads
 * the record's store, order and order-goods parts and shows the store name, a status label, the
 * goods image, price, quantity and option. It also wires three actions: opening the store, opening
 * a refund screen chosen by status, and deleting the record. Deletion first asks for confirmation
 * in a dialog and then posts to the server. On success it sends a local broadcast and asks the
 * hosting list activity to reload.
 */
package com.garbezo.xiaoba.life.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.refund.AftermarketListActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundApplyCancelActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundApplyDetailActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundGoodsSentActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundMoneyFinishActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundMoneyWaitActivity;
import com.garbezo.xiaoba.life.activity.refund.RefundStoreAgreeActivity;
import com.garbezo.xiaoba.life.activity.store.OnlineStoreMainActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.response.order.AftermarketListBean;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AftermarketAdapter extends RecyclerViewAdapter<AftermarketListBean, AftermarketAdapter.ViewHolder> {


    /**
     * No item click listener is given to the base class, because every row action is wired to its
     * own view inside bindDataToView.
     */
    public AftermarketAdapter(List<AftermarketListBean> list) {
        super(list, null);
    }

    @Override
    protected ViewHolder createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        // Inflating against the parent with attachToRoot false keeps the row layout's parameters
        // and leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_myorder_aftermarket, parent, false);
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(ViewHolder holder, final AftermarketListBean item) {
        // The activity is resolved from the row view so the click handlers can start screens and
        // the delete flow can show its dialog.
        final Activity activity = UIUtils.getActivityFromView(holder.itemView);
        final AftermarketListBean.StoreBean store = item.getStore();
        final AftermarketListBean.OrderBean order = item.getOrder();

        // Rows are recycled, so both branches reset the shop name and its click listener;
        // otherwise a reused row would keep the previous store's name and link.
        if (store != null) {
            holder.tv_shop_name.setText(store.getStorename());
            holder.tv_shop_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, OnlineStoreMainActivity.class);
                    intent.putExtra("SHOP_ID", store.getId());
                    // The store screen is started with FLAG_ACTIVITY_NEW_TASK, and the store id
                    // goes in the SHOP_ID extra.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            });
        } else {
            holder.tv_shop_name.setText("");
            holder.tv_shop_name.setOnClickListener(null);
            UIUtils.setRightDrawable(holder.tv_shop_name, R.drawable.transparent);
        }

        // Detail is made visible first because only the default status branch hides it, so a
        // recycled row that was hidden shows it again for any known status.
        holder.tv_detail.setVisibility(View.VISIBLE);
        Intent intent = null;

        String refundstatus = item.getRefundstatus();
        // A null status becomes the empty string because switching on a null String throws
        // NullPointerException; the empty string then falls into the default branch.
        if (refundstatus == null) {
            refundstatus = "";
        }
        // Each known status sets the label, decides whether delete is offered and picks the detail
        // screen. Delete shows for "-2", "-1", "0" and "6" and is hidden for "1" through "5".
        // "-2", "-1" and "0" share the cancel screen, and "4" and "5" share the money-wait screen.
        switch (refundstatus) {
            case "-2":
                holder.tv_send_state.setText("用户取消退款");
                holder.tv_delete.setVisibility(View.VISIBLE);
                intent = new Intent(activity, RefundApplyCancelActivity.class);
                break;
            case "-1":
                holder.tv_send_state.setText("商家拒绝退款");
                holder.tv_delete.setVisibility(View.VISIBLE);
                intent = new Intent(activity, RefundApplyCancelActivity.class);
                break;
            case "0":
                holder.tv_send_state.setText("暂不处理");
                holder.tv_delete.setVisibility(View.VISIBLE);

                intent = new Intent(activity, RefundApplyCancelActivity.class);
                break;
            case "1":
                holder.tv_send_state.setText("退款申请中");
                holder.tv_delete.setVisibility(View.GONE);

                intent = new Intent(activity, RefundApplyDetailActivity.class);
                // The apply-detail screen gets includeGoods, which is false only when the order
                // exists and its status is "1"; a missing order or any other order status gives
                // true.
                boolean includeGoods = true;
                if (order != null && "1".equals(order.getStatus())) {
                    includeGoods = false;
                }
                intent.putExtra("includeGoods", includeGoods);
                break;
            case "2":
                holder.tv_send_state.setText("等待用户发货");
                holder.tv_delete.setVisibility(View.GONE);

                intent = new Intent(activity, RefundStoreAgreeActivity.class);
                break;
            case "3":
                holder.tv_send_state.setText("等待商家收货");
                holder.tv_delete.setVisibility(View.GONE);

                intent = new Intent(activity, RefundGoodsSentActivity.class);
                break;
            case "4":
                holder.tv_send_state.setText("等待退款中");
                holder.tv_delete.setVisibility(View.GONE);

                intent = new Intent(activity, RefundMoneyWaitActivity.class);
                break;
            case "5":
                holder.tv_send_state.setText("正在退款中");
                holder.tv_delete.setVisibility(View.GONE);

                intent = new Intent(activity, RefundMoneyWaitActivity.class);
                break;
            case "6":
                holder.tv_send_state.setText("退款完成");
                holder.tv_delete.setVisibility(View.VISIBLE);

                intent = new Intent(activity, RefundMoneyFinishActivity.class);
                break;
            default:
                holder.tv_send_state.setText("");
                holder.tv_delete.setVisibility(View.GONE);
                holder.tv_detail.setVisibility(View.GONE);
                break;
        }

        if (intent != null ) {
            // The intent is copied into a final local because the anonymous listener can only
            // capture effectively final variables.
            final Intent finalIntent = intent;
            holder.tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The identifiers are read from the bound item at click time, so repeated
                    // clicks write the same values again into the same intent object.
                    finalIntent.putExtra("id", item.getId());
                    finalIntent.putExtra("storeid", item.getStoreid());
                    finalIntent.putExtra("orderid", item.getOrderid());
                    finalIntent.putExtra("goodsid",item.getGoodsid());
                    activity.startActivity(finalIntent);
                }
            });
        }

        AftermarketListBean.OrdergoodsBean ordergoods = item.getOrdergoods();
        // The order-goods entry supplies the default thumbnail and price, and its nested goods
        // record can override them below.
        AftermarketListBean.OrdergoodsBean.GoodsBean goods = ordergoods.getGoods();

        String thumb = ordergoods.getThumb();
        String price = ordergoods.getPrice();

        // When goods are present, their thumbnail only fills in a missing entry thumbnail, while
        // their market price always replaces the entry price. For example, an entry price of "12"
        // with a market price of "30" displays the formatted 30.
        if (goods != null) {
            if (TextUtils.isEmpty(thumb)) {
                thumb = goods.getThumb();
            }

            price = goods.getMarketprice();
            // GoodsUtils builds the title from the self-support flag, the store id and the goods
            // title, and returns a CharSequence, so styled text can be set.
            CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(item.getIs_self_support(), item.getStoreid(), goods.getTitle());
            holder.tv_desc1.setText(goodsTitle);
        } else {
            holder.tv_desc1.setText("");
        }

        NetImageUtils.loadGoodsImage(thumb, holder.iv_icon);

        // An empty price displays "0.00"; any other price is passed through
        // StringUtils.formatBalanceKeep2 before display.
        if (TextUtils.isEmpty(price)) {
            price = "0.00";
        } else {
            price = StringUtils.formatBalanceKeep2(price);
        }

        holder.tv_shop_price.setText(String.format("%s", price));
        // The quantity gets an "x" prefix, so a total of 3 renders as "x3".
        holder.tv_shop_number.setText(String.format("x%s", ordergoods.getTotal()));

        String optionname = ordergoods.getOptionname();
        // The option line is hidden when the option name is null or empty and shown otherwise, so
        // a recycled row does not keep a stale option.
        if (optionname == null || optionname.length() == 0) {
            holder.tv_desc2.setVisibility(View.GONE);
        } else {
            holder.tv_desc2.setVisibility(View.VISIBLE);
            holder.tv_desc2.setText(String.format("规格: %s", optionname));
        }

        // This listener is set on every bind, but the delete view is only visible for the statuses
        // that allow deletion.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request is sent only from the dialog's onYes callback, after the user
                // confirms.
                DialogUtils.showAlert(activity, "亲，您确定要删除该售后订单吗？", new DialogUtils.AlertCallback() {
                    @Override
                    public void onYes() {
                        doRefundDelete(activity, item);
                    }
                });
            }
        });
    }

    /**
     * 删除当前售后订单
     */
    private void doRefundDelete(final Activity activity, AftermarketListBean item) {
        // The request identifies the record by its id under the key refundid, the same id the
        // detail screens receive as "id".
        HashMap<String, String> params = new HashMap<>();
        params.put("refundid", item.getId());
        // postShowLoading posts to order/refund/refund-del while a loading indicator is shown, and
        // only the success callback is handled here.
        VolleyUtils.with(activity).postShowLoading("order/refund/refund-del", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("订单已删除！");
                // After a successful delete, the UPDATE_ORDER_NUMBER action is broadcast locally
                // within the app, and then the hosting activity reloads the list so the deleted
                // row disappears.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_ORDER_NUMBER"));
                ((AftermarketListActivity) activity).onReload();
            }
        });
    }

    /**
     * Child views are looked up once when the holder is created, so each later bind reuses them
     * instead of searching the view tree again.
     */
    static class ViewHolder extends RecyclerViewHolder {
        View interacting_layout;

        TextView tv_shop_name;
        TextView tv_send_state;

        View rl_goods_container;
        TextView tv_desc1;

        RoundImageView iv_icon;

        TextView tv_shop_price;
        TextView tv_shop_number;
        TextView tv_desc2;
        TextView tv_delete;
        TextView tv_detail;


        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            interacting_layout = itemView.findViewById(R.id.interacting_layout);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tv_send_state = (TextView) itemView.findViewById(R.id.tv_send_state);
            rl_goods_container = itemView.findViewById(R.id.rl_goods_container);

            tv_desc1 = (TextView) itemView.findViewById(R.id.tv_desc1);
            iv_icon = (RoundImageView) itemView.findViewById(R.id.iv_icon);
            tv_shop_price = (TextView) itemView.findViewById(R.id.tv_shop_price);
            tv_shop_number = (TextView) itemView.findViewById(R.id.tv_shop_number);
            tv_desc2 = (TextView) itemView.findViewById(R.id.tv_desc2);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }

}
