/*
 * Binds each row of the "my orders" list. It shows the shop, item count, total and postage from
 * the order's extended data, then picks a state label and up to three action buttons from the
 * order status. Clicks confirm through a tips dialog, call the cancel, delete or confirm-receipt
 * APIs, route to payment or review screens, or open a seller chat. The context is cast to
 * FragmentActivity, Activity and BaseActivity, so the host must be a BaseActivity that is also a
 * FragmentActivity. Cancel and delete reload the list through the IRefreshListData given to
 * setIRefreshListData, so that callback must be registered before those buttons are tapped.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.RcloudStoreGoodsBean;
import com.garbezo.xiaoba.life.bean.RyMessageBodyBean;
import com.garbezo.xiaoba.life.bean.SupplierInfosBean;
import com.garbezo.xiaoba.life.component.api.GetSupplierInfosApi;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.CancelOrderApi;
import com.garbezo.xiaoba.life.mine.api.ConfirmDeliveryApi;
import com.garbezo.xiaoba.life.mine.api.DeleteOrderApi;
import com.garbezo.xiaoba.life.mine.bean.MallGoodsListBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringStateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc : 功能描述：我的页面--所有订单 列表适配器
 */
public class MyAllOrderListAdapter extends BaseQuickAdapter<MallGoodsListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Host screen. Each use casts it to the type it needs, so a context of another kind throws
     * ClassCastException at the first click or request that casts it.
     */
    private Context mContext;
    /**
     * Reload hook called after a successful cancel or delete. It stays null until
     * setIRefreshListData is called.
     */
    private IRefreshListData iRefreshListData;

    /**
     * Every row inflates mine_all_order_list, and datas becomes BaseQuickAdapter's backing list.
     */
    public MyAllOrderListAdapter(Context context, List<MallGoodsListBean.DataBean.ListBean> datas) {
        super(R.layout.mine_all_order_list, datas);
        this.mContext = context;
    }

    /**
     * Runs on every bind of a recycled row, so each status branch sets the visibility of the
     * buttons it uses rather than relying on the layout defaults.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final MallGoodsListBean.DataBean.ListBean item) {

        // Holds the shop name, total quantity and goods lines. When it is null, the shop, count
        // and price views and the nested list keep whatever the recycled row showed last.
        MallGoodsListBean.ListExtend listExtend = item.getList_extend();

        TextView tv_number_total = helper.getView(R.id.tv_number_total);
        TextView tv_order_state = helper.getView(R.id.tv_order_state);
        TextView tv_money_icon = helper.getView(R.id.tv_money_icon);
        TextView tv_price_total = helper.getView(R.id.tv_price_total);
        TextView tv_btn_one = helper.getView(R.id.tv_btn_one);
        TextView tv_btn_two = helper.getView(R.id.tv_btn_two);
        TextView tv_btn_three = helper.getView(R.id.tv_btn_three);
        TextView tv_price_transfer = helper.getView(R.id.tv_price_transfer);
        TextView tv_transfer_money_icon = helper.getView(R.id.tv_transfer_money_icon);
        // Nested list with one entry per goods line of this order.
        RecyclerView mSubRecyclerView = helper.getView(R.id.mSubRecyclerView); // 子布局

        if (listExtend != null) {
            TextView tv_store_name = helper.getView(R.id.tv_store_name);
            StringUtils.setNotNullText(tv_store_name, listExtend.getShop_name());
            // For example, a sum_quantity of 3 gives "共3件商品  合计：".
            StringUtils.setNotNullText(tv_number_total, String.format("共%s件商品  合计：", listExtend.getSum_quantity()));
            List<OrderGoodsBean> goodsList = listExtend.getOrder_goods();
            // A fresh MySubOrderAdapter is built on every bind, so the nested list always matches
            // this item's goods.
            mSubRecyclerView.setAdapter(new MySubOrderAdapter(mContext, goodsList));
            // The first goods line's type decides how the whole order's price is formatted. An
            // empty list leaves the price views untouched.
            if (goodsList.size() > 0) {
                String orderGoodsType = goodsList.get(0).getOrder_goods_type();
                // Type "2" hides the currency icon because the amount is shown as points instead
                // of money.
                tv_money_icon.setVisibility("2".equals(orderGoodsType) ? View.GONE : View.VISIBLE);
                // Types "1" and "6" show order_amount as a plain number next to the icon. Other
                // types skip both the price and the postage text.
                if ("1".equals(orderGoodsType) || "6".equals(orderGoodsType)) {
                    StringUtils.setNotNullText(tv_price_total, item.getOrder_amount());
                    caculatePostage(item, tv_price_transfer, tv_transfer_money_icon);
                } else if ("2".equals(orderGoodsType)) {
                    // For example, an order_amount of "120" is shown as "120积分".
                    StringUtils.setNotNullText(tv_price_total, String.format("%s积分", item.getOrder_amount()));
                    caculatePostage(item, tv_price_transfer, tv_transfer_money_icon);
                }
            }
        }

        // The status is turned into a string so it can be matched against the string literals
        // below. For example, -10 becomes "-10".
        String status = String.valueOf(item.getStatus());
        //当前订单是否属于拼团
        Boolean isGroupBuying = item.getType().equals("group-buying");

        // Statuses "-20" and "-10" are shown as closed. Only the middle button is visible, and it
        // deletes the order.
        if ("-20".equals(status) || "-10".equals(status)) {
            /** 全部订单布局界面：交易关闭 */
            //是否属于拼团订单，并判断是否拼成功
            if (isGroupBuying) {
                // PtStatus 2 together with is_collage_success 0 shows "未抢中" instead of the
                // branch's usual label. The unpaid and awaiting-shipment branches repeat the same
                // test.
                if (item.getPtStatus() == 2 && item.getIs_collage_success() == 0) {
                    tv_order_state.setText("未抢中");
                } else {
                    tv_order_state.setText("已关闭");
                }
            } else {
                tv_order_state.setText("已关闭");
            }
            tv_btn_one.setVisibility(View.GONE);
            tv_btn_two.setVisibility(View.VISIBLE);
            tv_btn_three.setVisibility(View.GONE);
            tv_btn_two.setText("删除订单");

            tv_btn_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete request is sent only from onConfirm. Dismissing the dialog does
                    // nothing.
                    CommonTipsDialog.show((FragmentActivity) mContext).setLeftButtonText("暂不删除").setRightButtonText("确认")
                            .setDialogContent("亲，你确定要删除该订单吗?").setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            deleteOrder(item.getOrdersn());
                        }
                    });
                }
            });
        } else if ("15".equals(status) || "10".equals(status)) {
            /** 全部订单布局界面：未付款 */
            //是否属于拼团订单，并判断是否拼成功
            if (isGroupBuying) {
                if (item.getPtStatus() == 2 && item.getIs_collage_success() == 0) {
                    tv_order_state.setText("未抢中");
                } else {
                    tv_order_state.setText("待付款");
                }
            } else {
                tv_order_state.setText("待付款");
            }
            // Unpaid statuses "15" and "10" show all three buttons: contact seller, cancel and pay
            // now.
            tv_btn_one.setVisibility(View.VISIBLE);
            tv_btn_two.setVisibility(View.VISIBLE);
            tv_btn_three.setVisibility(View.VISIBLE);

            tv_btn_one.setText("联系卖家");
            tv_btn_two.setText("取消订单");
            tv_btn_three.setText("立即付款");

            tv_btn_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastDoubleClick drops a repeated tap on the same view, so the chat route
                    // is not started twice.
                    if (MyCommonUtils.isFastDoubleClick(v)) {
                        return;
                    }
                    // The position is read when the click happens, not at bind time, but
                    // contractService does not use it.
                    contractService(item, helper.getAdapterPosition());
                }
            });

            tv_btn_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonTipsDialog.show((FragmentActivity) mContext).setLeftButtonText("暂不取消").setRightButtonText("确认")
                            .setDialogContent("是否确认取消当前订单?").setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            cancelOrder(item.getOrdersn());
                        }
                    });
                }
            });

            tv_btn_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Car orders open the car payment screen keyed by the first goods line's
                    // order_id. Every other type goes to the generic confirm-pay route.
                    if (item.getType().equals("car")) {
                        // This re-reads list_extend from the item at click time and shadows the
                        // value captured at bind. It returns silently when the value or its goods
                        // are missing.
                        MallGoodsListBean.ListExtend listExtend = item.getList_extend();
                        if (listExtend == null) {
                            return;
                        }
                        List<OrderGoodsBean> goodsList = listExtend.getOrder_goods();
                        if (goodsList == null || goodsList.size() == 0) {
                            return;
                        }

                        OrderGoodsBean orderGoodsBean = goodsList.get(0);

                        Bundle bundle = new Bundle();
                        bundle.putString("car_order_id", orderGoodsBean.getOrder_id());

                        UIRouterUtils.openRouterUri((Activity) mContext, "xblife://car/buy_car_pay", bundle);

                    } else {
                        // This branch uses the list_extend captured at bind and returns silently
                        // when there are no goods lines.
                        List<OrderGoodsBean> goodsList = listExtend == null ? null : listExtend.getOrder_goods();
                        if (goodsList == null || goodsList.size() == 0) {
                            return;
                        }
                        String goodsType = goodsList.get(0).getOrder_goods_type();
                        // Passes ordersn in two argument slots, the constant 20, the first line's
                        // goods type and the item's actual, deduct-credit and order amounts.
                        MyRouterUtils.goToConfirmPay(mContext, item.getOrdersn(), item.getType(), goodsType,
                                20, item.getActual_amount(), item.getDeduct_credits(), item.getOrdersn(), item.getOrder_amount());
                    }

                }
            });
        } else if ("20".equals(status) || "25".equals(status)) {  // "25" 和 "20" 均按待发货显示
            /** 全部订单布局界面：待发货 */
            //是否属于拼团订单，并判断是否拼成功
            if (isGroupBuying) {
                if (item.getPtStatus() == 2 && item.getIs_collage_success() == 0) {
                    tv_order_state.setText("未抢中");
                } else {
                    tv_order_state.setText("待发货");
                }
            } else {
                tv_order_state.setText("待发货");
            }
            // Statuses "20" and "25" show only the middle button, which contacts the seller.
            tv_btn_one.setVisibility(View.GONE);
            tv_btn_two.setVisibility(View.VISIBLE);
            tv_btn_three.setVisibility(View.GONE);

            tv_btn_two.setText("联系卖家");
            tv_btn_two.setOnClickListener(new View.OnClickListener() {
                //联系卖家
                @Override
                public void onClick(View v) {
                    if (MyCommonUtils.isFastDoubleClick(v)) {
                        return;
                    }
                    contractService(item, helper.getAdapterPosition());
                }
            });
        } else if ("30".equals(status)) {
            /** 全部订单布局界面：待收货 */

            tv_order_state.setText("待收货");

            // Status "30" is awaiting receipt. It offers contact seller and confirm receipt.
            tv_btn_one.setVisibility(View.GONE);
            tv_btn_two.setVisibility(View.VISIBLE);
            tv_btn_three.setVisibility(View.VISIBLE);

            tv_btn_two.setText("联系卖家");
            tv_btn_three.setText("确认收货");

            tv_btn_two.setOnClickListener(new View.OnClickListener() {
                //联系卖家
                @Override
                public void onClick(View v) {
                    if (MyCommonUtils.isFastDoubleClick(v)) {
                        return;
                    }
                    contractService(item, helper.getAdapterPosition());
                }
            });

            tv_btn_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tipsContent;
                    // An is_typ_goods of 1 on the first goods line picks the shorter tip. The
                    // other tip also says the points arrive at once.
                    if (listExtend.getOrder_goods().get(0).getIs_typ_goods() == 1) {
                        tipsContent = "亲，您已确认收到完好无损的商品吗？\n确认收货后，您无法再开启订单售后！";
                    } else {
                        tipsContent = "亲，您已确认收到完好无损的商品吗？\n确认收货后，积分将实时到账，且您无法再开启订单售后！";
                    }
                    CommonTipsDialog.show((FragmentActivity) mContext).setLeftButtonText("取消").setRightButtonText("确认")
                            .setDialogContent(tipsContent).setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // confirmDelivery does not use the position it receives. On success it
                            // routes to the pay-success page instead of calling the refresh hook.
                            confirmDelivery(item.getOrdersn(), helper.getAdapterPosition());
                        }
                    });
                }
            });

        } else if ("40".equals(status)) {
            /** 全部订单布局界面：待评价 */

            tv_order_state.setText("待评价");

            // Status "40" is awaiting review. It offers contact seller and write review.
            tv_btn_one.setVisibility(View.GONE);
            tv_btn_two.setVisibility(View.VISIBLE);
            tv_btn_three.setVisibility(View.VISIBLE);

            tv_btn_two.setText("联系卖家");
            tv_btn_three.setText("立即评价");

            tv_btn_two.setOnClickListener(new View.OnClickListener() {
                //联系卖家
                @Override
                public void onClick(View v) {
                    if (MyCommonUtils.isFastDoubleClick(v)) {
                        return;
                    }
                    contractService(item, helper.getAdapterPosition());
                }
            });

            tv_btn_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    List<OrderGoodsBean> goodsList = listExtend.getOrder_goods();
                    if (goodsList != null && goodsList.size() > 0) {
                        // The goods lines go to the review screen as JSON under "goodsData". With
                        // no goods, the bundle carries neither key.
                        bundle.putString("goodsData", JsonUtils.toJson(goodsList));
                        bundle.putString("orderId", goodsList.get(0).getOrder_id());
                    }
                    // Request code 10 lets the host activity receive the review screen's result,
                    // so mContext must be a BaseActivity here.
                    UIRouterUtils.openRouterUri((BaseActivity) mContext, "xblife://mine/comment/submit", bundle, 10);
                }
            });

        } else if ("50".equals(status)) {
            // Status "50" is reviewed. Delete moves to the first slot and the third button is
            // hidden.
            tv_order_state.setText("已评价");

            tv_btn_one.setVisibility(View.VISIBLE);
            tv_btn_three.setVisibility(View.GONE);

            tv_btn_one.setText("删除订单");

            String is_review = listExtend == null ? null : listExtend.getIs_review();
            // Follow-up review is offered only when is_review is exactly "0". A missing value
            // hides it.
            if ("0".equals(is_review)) {
                tv_btn_two.setVisibility(View.VISIBLE);
                tv_btn_two.setText("追加评价");
            } else {
                tv_btn_two.setVisibility(View.GONE);
            }

            // Same confirm-then-delete flow as the closed branch, but wired to the first button.
            tv_btn_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonTipsDialog.show((FragmentActivity) mContext).setLeftButtonText("暂不删除").setRightButtonText("确认")
                            .setDialogContent("亲，你确定要删除该订单吗?").setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            deleteOrder(item.getOrdersn());
                        }
                    });
                }
            });

            tv_btn_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The follow-up review screen reads the order id under "order_id", while the
                    // first review screen uses "orderId".
                    List<OrderGoodsBean> goodsList = listExtend.getOrder_goods();
                    if (goodsList != null && goodsList.size() > 0) {
                        bundle.putString("order_id", goodsList.get(0).getOrder_id());
                        bundle.putString("goodsData", JsonUtils.toJson(goodsList));
                    }
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://mine/addto/more_evaluate", bundle);
                }
            });

        }

        // Forwards touches on the nested list to the row's ll_itemView, so taps on goods lines act
        // like taps on the row. The row's answer decides whether the event is consumed.
        mSubRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return helper.getView(R.id.ll_itemView).onTouchEvent(motionEvent);
            }
        });
        // Sets the nested list's vertical layout manager on every bind, after its adapter has been
        // replaced.
        RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.VERTICAL, mSubRecyclerView);
    }

    /**
     * 计算邮费
     */
    private void caculatePostage(MallGoodsListBean.DataBean.ListBean item, TextView tv_price_transfer, TextView tv_transfer_money_icon) {
        // The postage is never read from the server. It is derived as order_amount minus the sum
        // of sale_price times quantity over all goods lines.
        Log.d(TAG, "总费用 " + item.getOrder_amount());
        MallGoodsListBean.ListExtend listExtend = item.getList_extend();

        // order_amount, sale_price and quantity must parse as numbers for this calculation to
        // complete. The totals are kept as floats.
        float orderTotal = (float) Double.parseDouble(item.getOrder_amount());
        float goodsTotal = 0f;
        if (listExtend != null) {
            for (OrderGoodsBean orderGoodsBean : listExtend.getOrder_goods()) {
                // Each product is computed in double and narrowed back to float by the compound
                // assignment.
                goodsTotal += Double.parseDouble(orderGoodsBean.getSale_price()) * Integer.parseInt(orderGoodsBean.getQuantity());
            }
        }

        // Worked example: order_amount "25.00" with one line of 10.00 × 2 gives goodsTotal 20 and
        // postage 5. Math.round(500) is above 0, so "5.00"-style text with the icon is shown.
        float postage = orderTotal - goodsTotal;

        // Only a difference that is positive at two decimals counts as postage. Zero or a negative
        // difference (goods total above the paid amount) shows "包邮" with no currency icon.
        if (Math.round(postage * 100) > 0) {
            // Points orders, where the first line has type "2", show the postage in points and
            // hide the currency icon.
            if ("2".equals(listExtend.getOrder_goods().get(0).getOrder_goods_type())) {
                StringUtils.setNotNullText(tv_price_transfer, String.format("%s积分", StringUtils.roundedKeep2(postage)));
                tv_transfer_money_icon.setVisibility(View.GONE);
            } else {
                StringUtils.setNotNullText(tv_price_transfer, String.format("%s", StringUtils.roundedKeep2(postage)));
                tv_transfer_money_icon.setVisibility(View.VISIBLE);
            }
        } else {
            // Logged before the free-shipping label replaces the number.
            Log.d(TAG, "邮费 " + StringUtils.roundedKeep2(postage));
            StringUtils.setNotNullText(tv_price_transfer, String.format("%s", "包邮"));
            tv_transfer_money_icon.setVisibility(View.GONE);
        }
    }

    /**
     * 确认收货
     */
    private void confirmDelivery(final String orderId, int adapterPosition) {
        // notNullStr keeps a null order number out of the request map.
        Map<String, String> params = new HashMap<>();
        params.put("ordersn", StringUtils.notNullStr(orderId));
        ConfirmDeliveryApi confirmDeliveryApi = new ConfirmDeliveryApi(params);

        // The request runs through the host BaseActivity. Errors are ignored here, so a failed
        // confirmation shows nothing to the user.
        HttpUtils.doHttp((BaseActivity) mContext, confirmDeliveryApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ((BaseActivity) mContext).showToast("确认收货成功");

                // The pay-success page receives goods_type 1 and the order number under "orderId".
                Bundle bundle = new Bundle();
                bundle.putInt("goods_type", 1);
                bundle.putString("orderId", orderId);
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://pay/pay_success", bundle);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String orderId) {
        // The request carries only the order number under "ordersn", with a null number replaced
        // by notNullStr.
        Map<String, String> params = new HashMap<>();
        params.put("ordersn", StringUtils.notNullStr(orderId));
        CancelOrderApi cancelOrderApi = new CancelOrderApi(params);

        // onError is empty, so a failed cancel leaves the list unchanged and shows no toast.
        HttpUtils.doHttp((BaseActivity) mContext, cancelOrderApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ((BaseActivity) mContext).showToast("取消成功");
                // After a successful cancel, the host reloads the list through the registered
                // callback.
                iRefreshListData.refreshData();
            }

            @Override
            public void onError(ApiException error) {

            }
        });

    }

    /**
     * 删除订单
     */
    private void deleteOrder(String orderId) {
        // The request body is built the same way as for cancel: just "ordersn".
        Map<String, String> params = new HashMap<String, String>();
        params.put("ordersn", StringUtils.notNullStr(orderId));
        DeleteOrderApi deleteOrderApi = new DeleteOrderApi(params);

        HttpUtils.doHttp((BaseActivity) mContext, deleteOrderApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ((BaseActivity) mContext).showToast("删除订单成功");
                // Reloads the list on success. Unlike cancel, a failure here shows a toast.
                iRefreshListData.refreshData();
            }

            @Override
            public void onError(ApiException error) {
                ((BaseActivity) mContext).showToast("删除订单失败");
            }
        });
    }

    /**
     * 联系卖家
     */
    final void contractService(MallGoodsListBean.DataBean.ListBean item, int adapterPosition) {
        // A null item or missing list_extend shows the "跳转客服失败" toast and returns without opening
        // any chat.
        if (item == null) {
            ((BaseActivity) mContext).showToast("跳转客服失败");
            return;
        }

        MallGoodsListBean.ListExtend listExtend = item.getList_extend();

        if (listExtend == null) {
            ((BaseActivity) mContext).showToast("跳转客服失败");
            return;
        }

        // The first goods line stands for the whole order in the chat cards built below.
        OrderGoodsBean orderGoodsBean = listExtend.getOrder_goods().get(0);

        // Goods card for the conversation. The price is the whole order amount, and the shop logo
        // reuses the first line's sku image.
        RcloudStoreGoodsBean ryStoreGoodsBean = new RcloudStoreGoodsBean();
        ryStoreGoodsBean.setGoods_id(orderGoodsBean.getGoods_id());
        ryStoreGoodsBean.setTitle(orderGoodsBean.getGoods_name());
        ryStoreGoodsBean.setAvatar(orderGoodsBean.getSku_image());
        ryStoreGoodsBean.setPrice(item.getOrder_amount());
        ryStoreGoodsBean.setShop_id(String.valueOf(item.getStoreid()));
        ryStoreGoodsBean.setShop_name(listExtend.getShop_name());
        ryStoreGoodsBean.setShop_logo(orderGoodsBean.getSku_image());

        // Order card sent into the conversation, carrying order number, quantity, creation time,
        // store id, cover image, status text and order type.
        final RyMessageBodyBean ryMessageBodyBean = new RyMessageBodyBean();
        ryMessageBodyBean.setOrderNum(item.getOrdersn());
        ryMessageBodyBean.setGoodsCount(listExtend.getSum_quantity());
        ryMessageBodyBean.setFlagValue("2");
        ryMessageBodyBean.setProductId("");// 产品id
        ryMessageBodyBean.setTime(item.getCreated_at());
        ryMessageBodyBean.setStoreId(String.valueOf(item.getStoreid()));
        String coverImage = orderGoodsBean.getSku_image();
        ryMessageBodyBean.setGoodsImageUrl(coverImage);
        ryMessageBodyBean.setMsgType(0);
        OrderGoodsBean firRyorderGoodsBean = listExtend.getOrder_goods().get(0);
        // The status label is taken from StringStateUtils.getOrderStatus, with "未知" used only when
        // the status text is empty.
        String orderStatusStrFir = TextUtils.isEmpty(String.valueOf(item.getStatus())) ? "未知" : StringStateUtils.getOrderStatus(item.getStatus());
        ryMessageBodyBean.setStatusStr(orderStatusStrFir);
        ryMessageBodyBean.setOrderIdStr(firRyorderGoodsBean.getOrder_id());
        ryMessageBodyBean.setOrderType(item.getType());
        ryMessageBodyBean.setGoodsType(orderGoodsBean.getOrder_goods_type());

        // Goods with is_typ_goods 1 first look up the supplier's member id before opening a
        // conversation. Other goods open the store conversation at once.
        if (orderGoodsBean.getIs_typ_goods() == 1) {
            ryStoreGoodsBean.setIs_typ_goods(1);
            getSupplierInfos(String.valueOf(item.getStoreid()), orderGoodsBean.getSupplier_number(), ryStoreGoodsBean, ryMessageBodyBean);
        } else {
            IMIntegrateUtils.routeOnlineM2bAfterConversation((BaseActivity) mContext, String.valueOf(item.getStoreid()),
                    ryStoreGoodsBean, ryMessageBodyBean, false);
        }
    }

    /**
     * 根据供应商编号获取供应商融云id
     */
    private void getSupplierInfos(final String storeId, String supplier_number, final RcloudStoreGoodsBean ryStoreGoodsBean,
                                  final RyMessageBodyBean ryMessageBodyBean) {
        // supplier_number is sent as given, without the notNullStr wrapping used by the order
        // requests.
        Map<String, String> params = new HashMap<>();
        params.put("supplier_number", supplier_number);
        GetSupplierInfosApi getSupplierInfosApi = new GetSupplierInfosApi(params);

        HttpUtils.doHttp((BaseActivity) mContext, getSupplierInfosApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The conversation opens only when the response parses into a supplier bean.
                // Otherwise, and on any error, the tap has no visible effect.
                SupplierInfosBean.DataBean supplierInfosBean = bean.getDataAsBean(SupplierInfosBean.DataBean.class);
                if (supplierInfosBean != null) {
                    // Opens the conversation with the store id, a null third argument, and the
                    // supplier's member_id as a string.
                    IMIntegrateUtils.routeThreeYearM2bAfterConversation((BaseActivity) mContext,
                            storeId, null, String.valueOf(supplierInfosBean.getMember_id()),
                            ryStoreGoodsBean, ryMessageBodyBean, false);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Called by the host to register the reload callback that cancel and delete rely on.
     */
    public void setIRefreshListData(IRefreshListData iRefreshListData) {
        this.iRefreshListData = iRefreshListData;
    }

    /**
     * Implemented by the screen that owns the list, so it can re-query orders after a change.
     */
    public interface IRefreshListData {
        void refreshData();
    }
}
