/*
 * Binds each group-buy order row of a RecyclerView list built on BaseQuickAdapter and wires that
 * row's actions. convert fills the participant avatars, the labelled goods name, the prices and
 * the status-dependent buttons. It then attaches click handlers that route to the shop, order
 * detail, payment, invitation or goods pages. The contact button calls contractService, which
 * packs the first ordered goods into an IM card and opens a conversation with the shop. The delete
 * button asks for confirmation and then calls deleteOrder, whose success callback removes the
 * matching row from the adapter data.
 */
package com.garbezo.xiaoba.life.pintuan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.RcloudStoreGoodsBean;
import com.garbezo.xiaoba.life.bean.RyMessageBodyBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.api.BuyingDeleteOrderApi;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanMyOrderListBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringStateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are reused, so every path through convert sets the texts, visibilities and listeners that
 * an earlier binding may have left on the same views.
 */
public class PinTuanOrderListAdapter extends BaseQuickAdapter<PinTuanMyOrderListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Context given at construction. The click handlers cast it to Activity, FragmentActivity or
     * BaseActivity, so it must be an instance of each type used, or the cast throws
     * ClassCastException on click.
     */
    private Context mContext;

    private boolean isInitView = false;

    /**
     * Passes the row layout and the initial list to BaseQuickAdapter. That list becomes the
     * adapter data that deleteOrder later searches and shrinks.
     */
    public PinTuanOrderListAdapter(Context context, List<PinTuanMyOrderListBean.DataBean.ListBean> data) {
        super(R.layout.pintuan_order_list_item, data);
        this.mContext = context;
    }

    /**
     * Called for each bound row: helper holds the row's views and item is the order at that
     * position. The order of steps matters: listeners first, then avatars, then the order guard,
     * so a row without an order still shows its avatars before returning.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final PinTuanMyOrderListBean.DataBean.ListBean item) {

        LinearLayout llItemView = helper.getView(R.id.ll_itemView);

        TextView tvStoreName = helper.getView(R.id.tv_store_name);

        TextView tvOrderState = helper.getView(R.id.tv_order_state);

        TextView tvNumberTotal = helper.getView(R.id.tv_number_total);

        TextView tvPriceTotal = helper.getView(R.id.tv_price_total);

        TextView tvAfterPointsMoney = helper.getView(R.id.tv_after_points_money);

        TextView tvBtnOne = helper.getView(R.id.tv_btn_one);

        TextView tvBtnTwo = helper.getView(R.id.tv_btn_two);

        TextView tvBtnThree = helper.getView(R.id.tv_btn_three);

        TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);

        TextView tvGoodsPriceYuanjia = helper.getView(R.id.tv_goods_price_yuanjia);

        TextView tvGoodsNumber = helper.getView(R.id.tv_goods_number);

        TextView tvGoodsName1 = helper.getView(R.id.tv_goods_name1);

        TextView tvGoodsName2 = helper.getView(R.id.tv_goods_name2);

        ImageView ivImage1 = helper.getView(R.id.iv_image1);

        ImageView ivImage2 = helper.getView(R.id.iv_image2);

        ImageView ivImage3 = helper.getView(R.id.iv_image3);

        ImageView ivImage4 = helper.getView(R.id.iv_image4);

        ImageView ivImage5 = helper.getView(R.id.iv_image5);

        LinearLayout llImage1 = helper.getView(R.id.ll_image1);

        LinearLayout llImage2 = helper.getView(R.id.ll_image2);

        LinearLayout llImage3 = helper.getView(R.id.ll_image3);

        LinearLayout llImage4 = helper.getView(R.id.ll_image4);

        LinearLayout llImage5 = helper.getView(R.id.ll_image5);

        LinearLayout llStoreName = helper.getView(R.id.ll_store_name);

        // The listener reads the order when the row is tapped, not when it is bound. The shop id
        // is turned into text with toString.
        llStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRouterUtils.goToShopHome(mContext, item.getOrder().getShop_id().toString(), item.getOrder().getShop_name(), "");
            }
        });

        // Opens the order detail route with the order number under the key ordersn.
        llItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ordersn", item.getOrder().getOrdersn());
                UIRouterUtils.openRouterUri((Activity) mContext, "xblife://pintuan/order_detail", bundle);
            }
        });

        // Shows one avatar slot per head picture, capped at five. A list of 3 shows slots 1 to 3
        // and hides 4 and 5; a list of 7 fills all five slots with its first five pictures; an
        // empty list hides every slot. Each branch sets all five slots because a recycled row may
        // still show slots from a larger group.
        if (item.getOther_head_pic().size() == 1) {
            llImage1.setVisibility(View.VISIBLE);
            llImage2.setVisibility(View.GONE);
            llImage3.setVisibility(View.GONE);
            llImage4.setVisibility(View.GONE);
            llImage5.setVisibility(View.GONE);
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage1, item.getOther_head_pic().get(0));
        } else if (item.getOther_head_pic().size() == 2) {
            llImage1.setVisibility(View.VISIBLE);
            llImage2.setVisibility(View.VISIBLE);
            llImage3.setVisibility(View.GONE);
            llImage4.setVisibility(View.GONE);
            llImage5.setVisibility(View.GONE);
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage1, item.getOther_head_pic().get(0));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage2, item.getOther_head_pic().get(1));
        } else if (item.getOther_head_pic().size() == 3) {
            llImage1.setVisibility(View.VISIBLE);
            llImage2.setVisibility(View.VISIBLE);
            llImage3.setVisibility(View.VISIBLE);
            llImage4.setVisibility(View.GONE);
            llImage5.setVisibility(View.GONE);
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage1, item.getOther_head_pic().get(0));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage2, item.getOther_head_pic().get(1));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage3, item.getOther_head_pic().get(2));
        } else if (item.getOther_head_pic().size() == 4) {
            llImage1.setVisibility(View.VISIBLE);
            llImage2.setVisibility(View.VISIBLE);
            llImage3.setVisibility(View.VISIBLE);
            llImage4.setVisibility(View.VISIBLE);
            llImage5.setVisibility(View.GONE);
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage1, item.getOther_head_pic().get(0));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage2, item.getOther_head_pic().get(1));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage3, item.getOther_head_pic().get(2));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage4, item.getOther_head_pic().get(3));
        } else if (item.getOther_head_pic().size() >= 5) {
            llImage1.setVisibility(View.VISIBLE);
            llImage2.setVisibility(View.VISIBLE);
            llImage3.setVisibility(View.VISIBLE);
            llImage4.setVisibility(View.VISIBLE);
            llImage5.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage1, item.getOther_head_pic().get(0));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage2, item.getOther_head_pic().get(1));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage3, item.getOther_head_pic().get(2));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage4, item.getOther_head_pic().get(3));
            GlideImageUtils.getInstance().showCircleCropImage(mContext, ivImage5, item.getOther_head_pic().get(4));
        } else {
            llImage1.setVisibility(View.GONE);
            llImage2.setVisibility(View.GONE);
            llImage3.setVisibility(View.GONE);
            llImage4.setVisibility(View.GONE);
            llImage5.setVisibility(View.GONE);
        }

        // Everything below reads from the order. A row without an order stops here, after its
        // avatars are bound and its click listeners are cleared.
        if (item.getOrder() == null) {
            llStoreName.setOnClickListener(null);
            llItemView.setOnClickListener(null);
            return;
        }
        // The group label is shown in tvGoodsName1; the same prefix in tvGoodsName2 is made transparent
        if (item.getGroup_type() == 2) {
            String goodsName = item.getOrder().getOrder_goods().get(0).getGoods_name();
            String groupLabel = "抢购团";
            tvGoodsName1.setText(groupLabel);
            SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("%s%s", groupLabel, goodsName));
            // The hidden prefix still takes up its width, so the goods name in tvGoodsName2 starts
            // just after the label drawn in tvGoodsName1.
            ForegroundColorSpan nameColor = new ForegroundColorSpan(Color.TRANSPARENT);
            ssb.setSpan(nameColor, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvGoodsName2.setText(ssb);
        } else if (item.getGroup_type() == 1) {
            String goodsName = item.getOrder().getOrder_goods().get(0).getGoods_name();
            String groupLabel = "普通团";
            tvGoodsName1.setText(groupLabel);
            SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("%s%s", groupLabel, goodsName));
            ForegroundColorSpan nameColor = new ForegroundColorSpan(Color.TRANSPARENT);
            ssb.setSpan(nameColor, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvGoodsName2.setText(ssb);
        } else {
            String goodsName = item.getOrder().getOrder_goods().get(0).getGoods_name();
            String groupLabel = item.getGroup_size()+"人团";
            tvGoodsName1.setText(groupLabel);
            SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("%s%s", groupLabel, goodsName));
            ForegroundColorSpan nameColor = new ForegroundColorSpan(Color.TRANSPARENT);
            // The label length here depends on the group size, so the span end follows groupLabel
            // rather than a fixed 3. For example, group size 3 gives "3人团" (3 chars) and group
            // size 10 gives "10人团" (4 chars).
            ssb.setSpan(nameColor, 0, groupLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvGoodsName2.setText(ssb);
        }

        // The image, quantity and spec come from the first ordered goods, while the unit price and
        // original price come from the row item itself.
        ImageView ivGoods = helper.getView(R.id.iv_goods);
        NetImageUtils.loadRoundImage(ivGoods, item.getOrder().getOrder_goods().get(0).getSku_image(), 6);

        // Prices get a yuan sign prefix: an activity price of 9.9 shows as ¥9.9.
        tvGoodsPrice.setText("¥" + item.getSku_activity_price());

        TextView tvSpec = helper.getView(R.id.tv_spec);
        // A blank spec clears the view so that a recycled row does not keep another order's spec
        // text.
        if (!TextUtils.isEmpty(item.getOrder().getOrder_goods().get(0).getSpecification_name())) {
            StringUtils.setNotNullText(tvSpec, String.format("规格：%s", item.getOrder().getOrder_goods().get(0).getSpecification_name()));
        }else {
            tvSpec.setText("");
        }

        tvStoreName.setText(item.getOrder().getShop_name());
        tvGoodsPriceYuanjia.setText("¥" + item.getSku_origin_price());
        StringUtils.setTextLine(tvGoodsPriceYuanjia);
        // The quantity is shown with an x prefix, so a quantity of 2 becomes x2.
        tvGoodsNumber.setText("x" + item.getOrder().getOrder_goods().get(0).getQuantity());
        //价格
        StringUtils.setDoubleValue(item.getOrder().getActual_amount(), tvPriceTotal, tvAfterPointsMoney, false);
        // The order status picks the state label, the caption before the amount and the buttons.
        // Each branch sets the visibility of every button it uses, so a recycled row does not keep
        // buttons from its earlier status. In status 1 the order is unpaid: the caption is the
        // amount due, and buttons two and three contact the shop and start payment.
        if (item.getOrder_status() == 1) {
            tvOrderState.setText("待付款");
            tvNumberTotal.setText("应付款");
            tvBtnOne.setVisibility(View.GONE);
            tvBtnTwo.setVisibility(View.VISIBLE);
            tvBtnThree.setVisibility(View.VISIBLE);
            tvBtnTwo.setText("联系商家");
            tvBtnThree.setText("去支付");

            tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contractService(item, helper.getAdapterPosition());
                }
            });

            // Starts payment with the order number, the order goods type as text, the actual
            // amount, the deducted credit and the order amount. All of these are read from the
            // order when the button is tapped.
            tvBtnThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String orderGoodsType = String.valueOf(item.getOrder().getOrder_goods_type());
                    MyRouterUtils.goToConfirmPay(mContext, item.getOrder().getOrdersn(), "onorder_pintuan",
                            orderGoodsType, 20, item.getOrder().getActual_amount(),
                            item.getOrder().getDeduct_credit1(), item.getOrder().getOrdersn(), item.getOrder().getOrder_amount());
                }
            });
        } else if (item.getOrder_status() == 2) {

            // Status 2 is a group still open. Besides the contact button, button three opens the
            // invite-friends route with the order number under the key ordersn.
            tvOrderState.setText("进行中");
            tvNumberTotal.setText("实付款");
            tvBtnOne.setVisibility(View.GONE);
            tvBtnTwo.setVisibility(View.VISIBLE);
            tvBtnThree.setVisibility(View.VISIBLE);
            tvBtnTwo.setText("联系商家");
            tvBtnThree.setText("邀请好友");

            tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contractService(item, helper.getAdapterPosition());
                }
            });
            tvBtnThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ordersn", item.getOrder().getOrdersn());
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://pintuan/invite/friends", bundle);
                }
            });

        } else if (item.getOrder_status() == 3) {
            // Status 3 is a finished group: group type 2 gets its own success label and every
            // other type shares one. Only the contact button stays visible.
            if (item.getGroup_type() == 2) {
                tvOrderState.setText("已抢中");
            } else {
                tvOrderState.setText("拼团成功");
            }

            tvNumberTotal.setText("实付款");
            tvBtnOne.setVisibility(View.GONE);
            tvBtnTwo.setVisibility(View.VISIBLE);
            tvBtnThree.setVisibility(View.GONE);
            tvBtnTwo.setText("联系商家");
            tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contractService(item, helper.getAdapterPosition());
                }
            });
        } else if (item.getOrder_status() == 4) {
            // In status 4, group type 2 shows only the contact button, while other types also show
            // delete and rejoin. The texts and listeners below are set on all three buttons in
            // both cases, and a hidden button takes no clicks.
            if (item.getGroup_type() == 2) {
                tvOrderState.setText("未抢中");
                tvBtnOne.setVisibility(View.GONE);
                tvBtnTwo.setVisibility(View.VISIBLE);
                tvBtnThree.setVisibility(View.GONE);
            } else {
                tvOrderState.setText("拼团失败");
                tvBtnOne.setVisibility(View.VISIBLE);
                tvBtnTwo.setVisibility(View.VISIBLE);
                tvBtnThree.setVisibility(View.VISIBLE);

            }
            tvNumberTotal.setText("实付款");
            tvBtnOne.setText("删除拼团记录");
            tvBtnTwo.setText("联系商家");
            tvBtnThree.setText("重新拼团");
            // Delete first shows a confirmation dialog, which needs mContext to be a
            // FragmentActivity. Only the confirm callback sends the request, passing the row id as
            // text and the row's layout position at that moment.
            tvBtnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonTipsDialog.show((FragmentActivity) mContext).setLeftButtonText("暂不删除")
                            .setRightButtonText("确认").setDialogContent("是否确认删除当前订单?")
                            .setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    deleteOrder(String.valueOf(item.getId()), helper.getLayoutPosition());
                                }
                            });
                }
            });
            tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contractService(item, helper.getAdapterPosition());
                }
            });
            // Rejoin opens the goods detail for the real goods id of the first ordered goods.
            tvBtnThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新拼团页面
                    MyRouterUtils.openGoodsDetail(mContext, "5", String.valueOf(item.getOrder().getOrder_goods().get(0).getReal_goods_id()));
                }
            });
        } else if (item.getOrder_status() == 5) {
            // Status 5 leaves delete and contact visible and button three hidden for every group
            // type; only the state label depends on the type.
            if (item.getGroup_type() == 2) {
                tvOrderState.setText("拼团失败");
                tvBtnOne.setVisibility(View.VISIBLE);
                tvBtnTwo.setVisibility(View.VISIBLE);
                tvBtnThree.setVisibility(View.VISIBLE);
                tvBtnThree.setVisibility(View.GONE);
            } else {
                tvOrderState.setText("已关闭");
                tvBtnOne.setVisibility(View.VISIBLE);
                tvBtnOne.setVisibility(View.VISIBLE);
                tvBtnTwo.setVisibility(View.VISIBLE);
                tvBtnThree.setVisibility(View.GONE);
                tvBtnThree.setText("重新拼团");
            }
            tvNumberTotal.setText("实付款");
            tvBtnOne.setText("删除拼团记录");
            tvBtnTwo.setText("联系商家");
            tvBtnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonTipsDialog.show((FragmentActivity) mContext).setLeftButtonText("暂不删除")
                            .setRightButtonText("确认").setDialogContent("是否确认删除当前订单?")
                            .setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    deleteOrder(String.valueOf(item.getId()), helper.getLayoutPosition());
                                }
                            });
                }
            });
            tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contractService(item, helper.getAdapterPosition());
                }
            });
            tvBtnThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新拼团
                    MyRouterUtils.openGoodsDetail(mContext, "5", String.valueOf(item.getOrder().getOrder_goods().get(0).getReal_goods_id()));
                }
            });
        } else if (item.getOrder_status() == 6) {
            // Status 6 shows delete and contact and hides button three, whatever the group type.
            tvOrderState.setText("已关闭");
            tvNumberTotal.setText("实付款");

            tvBtnOne.setVisibility(View.VISIBLE);
            tvBtnTwo.setVisibility(View.VISIBLE);
            tvBtnThree.setVisibility(View.GONE);
            tvBtnOne.setText("删除拼团记录");
            tvBtnTwo.setText("联系商家");
            tvBtnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonTipsDialog.show((FragmentActivity) mContext).setLeftButtonText("暂不删除")
                            .setRightButtonText("确认").setDialogContent("是否确认删除当前订单?")
                            .setIDialogClickListener(new CommonTipsDialog.SimpleDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    deleteOrder(String.valueOf(item.getId()), helper.getLayoutPosition());
                                }
                            });
                }
            });
            tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contractService(item, helper.getAdapterPosition());
                }
            });
        } else {
            // A status outside 1 to 6 clears the state label, sets the amount caption and hides
            // all three buttons.
            tvOrderState.setText("");
            tvNumberTotal.setText("实付款");
            tvBtnOne.setVisibility(View.GONE);
            tvBtnTwo.setVisibility(View.GONE);
            tvBtnThree.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a goods card and an order message body from the first ordered goods and the order. It
     * then routes to an IM conversation with the shop named by its id.
     */
    private void contractService(PinTuanMyOrderListBean.DataBean.ListBean item, int adapterPosition) {
        // A null item or a null first goods entry shows a failure toast through BaseActivity and
        // returns before any bean is built.
        if (item == null) {
            ((BaseActivity) mContext).showToast("跳转客服失败");
            return;
        }
        if (item.getOrder().getOrder_goods().get(0) == null) {
            ((BaseActivity) mContext).showToast("跳转客服失败");
            return;
        }

        // The card avatar and the shop logo both use the goods' sku image. The card price is the
        // order amount, not the actual amount shown in the row.
        PinTuanMyOrderListBean.DataBean.ListBean.OrderBean.OrderGoodsBean orderGoodsBean = item.getOrder().getOrder_goods().get(0);
        RcloudStoreGoodsBean bean = new RcloudStoreGoodsBean();
        bean.setGoods_id(String.valueOf(orderGoodsBean.getGoods_id()));
        bean.setTitle(orderGoodsBean.getGoods_name());
        bean.setAvatar(orderGoodsBean.getSku_image());
        bean.setPrice(item.getOrder().getOrder_amount());
        bean.setShop_id(String.valueOf(item.getOrder().getShop_id()));
        bean.setShop_name(item.getOrder().getShop_name());
        bean.setShop_logo(orderGoodsBean.getSku_image());

        // The body carries the order number, the row's creation time, the shop id and the goods
        // image. The flag value, message type and order type are the same constants for every row
        // of this list.
        RyMessageBodyBean messageBody = new RyMessageBodyBean();
        messageBody.setOrderNum(item.getOrder().getOrdersn());
        messageBody.setFlagValue("2");
        messageBody.setProductId("");
        messageBody.setTime(item.getCreated_at());
        messageBody.setStoreId(String.valueOf(item.getOrder().getShop_id()));
        messageBody.setGoodsImageUrl(orderGoodsBean.getSku_image());
        messageBody.setMsgType(0);
        //订单状态
        String valueOf = String.valueOf(item.getOrder().getStatus());

        // The status text starts as the unknown label and is replaced by StringStateUtils' mapping
        // of the order status when the status string is non-empty.
        String orderStatus = "未知";

        if (!TextUtils.isEmpty(valueOf)) {

            orderStatus = StringStateUtils.getOrderStatus(item.getOrder().getStatus());

        }

        messageBody.setStatusStr(orderStatus);

        // The order id in the body comes from the goods entry, while the order number comes from
        // the order itself.
        messageBody.setOrderIdStr(String.valueOf(orderGoodsBean.getOrder_id()));

        messageBody.setOrderType("onorder");

        String goodsType = String.valueOf(orderGoodsBean.getGoods_type());

        messageBody.setGoodsType(goodsType);

        // Opens the conversation keyed by the shop id as text; mContext must be a BaseActivity for
        // this cast.
        IMIntegrateUtils.routeOnlineM2bPreConversation((BaseActivity)mContext,String.valueOf(item.getOrder().getShop_id()),bean,messageBody,false);
    }

    /**
     * 删除订单
     */
    private void deleteOrder(String orderId, Integer position) {

        // Sends the order id under the key group_order_id, after passing it through
        // StringUtils.notNullStr.
        Map<String, String> map = new HashMap<>();
        map.put("group_order_id", StringUtils.notNullStr(orderId));

        BuyingDeleteOrderApi buyingDeleteOrderApi = new BuyingDeleteOrderApi(map);

        // The request runs through HttpUtils with mContext cast to BaseActivity, and its outcome
        // arrives in the callback below.
        HttpUtils.doHttp((BaseActivity) mContext, buyingDeleteOrderApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // After the toast, the row is found by comparing each item's id, as text, to
                // orderId. This way the order's own row is removed even if rows moved while the
                // request was pending. The first match is removed and the loop stops; if nothing
                // matches, nothing is removed.
                ToastUtils.showLong("删除订单成功");
                for (int i = 0; i < getData().size(); i++) {
                    if (String.valueOf(getData().get(i).getId()).equals(orderId)) {
                        remove(i);
                        break;
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

}
