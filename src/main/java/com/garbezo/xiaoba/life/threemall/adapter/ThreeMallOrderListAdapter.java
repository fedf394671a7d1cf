/*
 * Renders a list of external-mall orders. Each row shows the order number, status, expected
 * credits, amount paid and order time, plus a nested vertical list of that order's goods. onBindVH
 * hands the order at each position to HorizontalViewHolder.bindData. bindData styles the row by
 * status and by the goods type of the first goods entry, wires the copy, detail and delete
 * buttons, and decides where the order time appears. Deleting goes through a confirm dialog into
 * deleteOrder, which calls DeleteOrderApi and, on a zero response code, posts a
 * THREE_MALL_AFTER_DELETE_ORDER event rather than editing the list itself. Click handlers cast the
 * adapter context to Activity, FragmentActivity and BaseActivity, so it must be an activity of
 * those types.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.api.DeleteOrderApi;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemOrderListBinding;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallJumpUtils;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.github.jimu.msg.EventManager;

public class ThreeMallOrderListAdapter extends BaseBindingAdapter<ThreeMallOrderBean.ThreeMallOrderInfo, BaseBindViewHolder> {

    /**
     * Set at construction, it picks the default layout: detail button hidden and order time on the
     * right. bindData replaces that choice whenever the first goods entry has goods_type 1 to 6.
     */
    private boolean mHideDetail;
    /**
     * Created lazily by showTipPop on first use and then shared by every row, so only one reason
     * popup is shown at a time.
     */
    private PopWindowUtil mPopWindowUtil;

    public ThreeMallOrderListAdapter(Context context, List<ThreeMallOrderBean.ThreeMallOrderInfo>
            dataSet, boolean hideDetail) {
        super(context, dataSet);
        this.mHideDetail = hideDetail;
    }

    @Override
    public BaseBindViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        ThreeMallItemOrderListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.three_mall_item_order_list, parent, false);
        return new HorizontalViewHolder(binding);
    }

    @Override
    public void onBindVH(BaseBindViewHolder holder, int position) {
        ThreeMallOrderBean.ThreeMallOrderInfo threeMallOrderInfo = mDataList.get(position);
        holder.bindData(threeMallOrderInfo);
    }

    /**
     * Holds the row binding. The nested goods adapter is rebuilt on every bind, so the goods list
     * never keeps items from an order this recycled view showed before.
     */
    protected class HorizontalViewHolder extends BaseBindViewHolder<ThreeMallOrderBean.ThreeMallOrderInfo> {
        private ThreeMallItemOrderListBinding binding;

        private ThreeMallOrderGoodsListAdapter mThreeMallOrderGoodsListAdapter;

        public HorizontalViewHolder(ThreeMallItemOrderListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets both order-time views, then fills whichever one is visible, checking the left
         * first. If the pay time is null or empty, that view is hidden too, so (GONE, VISIBLE, "")
         * leaves both hidden. Later steps in bindData may hide both again when the delete icon is
         * shown.
         */
        public void setVisibility(int isViewLeftVisible, int isViewRightVisible, String third_pay_time) {

            binding.orderPayTimeLeft.setVisibility(isViewLeftVisible);
            binding.orderPayTimeRight.setVisibility(isViewRightVisible);

            if (binding.orderPayTimeLeft.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(third_pay_time)) {
                    binding.orderPayTimeLeft.setText("下单时间：" + third_pay_time);
                } else {
                    binding.orderPayTimeLeft.setVisibility(View.GONE);
                }
            } else {
                if (binding.orderPayTimeRight.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(third_pay_time)) {
                        binding.orderPayTimeRight.setText("下单时间：" + third_pay_time);
                    } else {
                        binding.orderPayTimeRight.setVisibility(View.GONE);
                    }
                }
            }

        }

        @Override
        public void bindData(ThreeMallOrderBean.ThreeMallOrderInfo data) {

            List<ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods> goods_infos = data.getOrder_goods();
            // A new adapter per bind ties the nested list to this order's goods and pre-sale flag;
            // the linear layout manager is also set again on every bind.
            mThreeMallOrderGoodsListAdapter =
                    new ThreeMallOrderGoodsListAdapter(mContext, goods_infos, data.getIs_pre_sale());

            RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.VERTICAL,
                    binding.recyclerView);
            binding.recyclerView.setAdapter(mThreeMallOrderGoodsListAdapter);

            int status = data.getStatus();

            binding.tvIntegral.setText(data.getReturn_credits());
            binding.tvOrderNumber.setText("订单编号:" + data.getExternal_order_sn());
            binding.tvOrderStatus.setText(data.getOrderStatusName(status));
            // Replaces the bare credits text set a few lines above with the labelled version.
            binding.tvIntegral.setText("预计赠积分：" + data.getReturn_credits());
            binding.tvTotalMoney.setText("实付款：¥" + data.getOrder_money());
            // Default placement only. When the first goods entry has goods_type 1 to 6, the block
            // further down sets the detail button and the order-time side again.
            if (mHideDetail) {

                binding.tvGoodsDetail.setVisibility(View.GONE);
                setVisibility(View.GONE, View.VISIBLE, data.getThird_pay_time());

            } else {

                binding.tvGoodsDetail.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE,View.GONE, data.getThird_pay_time());

            }
            // Clears any listener left from an earlier binding of this recycled view. Only the
            // status-50 branch that has a reason sets a new one.
            binding.tvOrderStatus.setOnClickListener(null);
            binding.tvOrderStatus.setClickable(false);
            // Statuses 10, 20 and 30 show the return tip and hide the delete icon. Status 50 and
            // every other value hide the tip and show the delete icon, which later moves the order
            // time to the bottom.
            if (status == 10 ||
                    status == 20 ||
                    status == 30) {

                binding.tvReturnTip.setVisibility(View.VISIBLE);
                int color = Color.parseColor("#FF5700");
                binding.tvOrderStatus.setTextColor(color);
                AppUiUtils.clearDrawable(binding.tvOrderStatus);
                binding.ivDeleteOrder.setVisibility(View.GONE);

            } else {
                if (status == 50) {
                    //已失效
                    binding.tvReturnTip.setVisibility(View.GONE);
                    int color = Color.parseColor("#AAAAAA");
                    binding.tvOrderStatus.setTextColor(color);
                    // The reason icon and the tap-to-show popup appear only when third_status has
                    // text; the popup text embeds that reason.
                    if (!TextUtils.isEmpty(data.getThird_status())) {
                        AppUiUtils.setRightDrawable(binding.tvOrderStatus, R.mipmap.three_mall_order_invalid_tip);
                        binding.tvOrderStatus.setOnClickListener(v -> showTipPop(binding.tvOrderStatus,
                                String.format("失效原因：%s", data.getThird_status())));
                    } else {
                        AppUiUtils.clearDrawable(binding.tvOrderStatus);
                    }
                    binding.ivDeleteOrder.setVisibility(View.VISIBLE);
                } else {
                    binding.tvReturnTip.setVisibility(View.GONE);
                    int color = Color.parseColor("#333333");
                    binding.tvOrderStatus.setTextColor(color);
                    AppUiUtils.clearDrawable(binding.tvOrderStatus);
                    binding.ivDeleteOrder.setVisibility(View.VISIBLE);
                }
            }

            // Only the first goods entry sets the platform label, icon, return-tip text and detail
            // action for the whole row. An empty list or a null first entry skips all of this and
            // keeps the mHideDetail layout.
            if (goods_infos != null && goods_infos.size() > 0) {

                ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods orderGoods = goods_infos.get(0);

                if (orderGoods != null) {
                    int goods_type = orderGoods.getGoods_type();
                    // These defaults stay in place when goods_type is outside 1 to 6. The first
                    // icon is shown and type stays null, so tapping the row shows no toast.
                    int resId = R.mipmap.three_mall_goods_icon_taobao;
                    String type = null;

                    // Types 1 to 4 show the detail button and put the time on the left; 5 and 6
                    // hide the button and use the right side. Types 1 and 2 share the same label
                    // and icon, and type 4 alone gets a different return-tip text.
                    if (goods_type == 1) {//淘宝

                        type = "淘宝";
                        resId = R.mipmap.three_mall_goods_icon_taobao;

                        binding.tvReturnTip.setText("确认收货后次月22日至月底到账");
                        binding.tvGoodsDetail.setVisibility(View.VISIBLE);
                        setVisibility(View.VISIBLE,View.GONE, data.getThird_pay_time());
                    } else if (goods_type == 2) {//天猫

                        type = "淘宝";
                        resId = R.mipmap.three_mall_goods_icon_taobao;

                        binding.tvReturnTip.setText("确认收货后次月22日至月底到账");
                        binding.tvGoodsDetail.setVisibility(View.VISIBLE);
                        setVisibility(View.VISIBLE,View.GONE, data.getThird_pay_time());
                    } else if (goods_type == 3) {//京东

                        type = "京东";
                        resId = R.mipmap.three_mall_goods_icon_jingdong;

                        binding.tvReturnTip.setText("确认收货后次月22日至月底到账");
                        binding.tvGoodsDetail.setVisibility(View.VISIBLE);
                        setVisibility(View.VISIBLE, View.GONE,data.getThird_pay_time());
                    } else if (goods_type == 4) {//拼多多

                        type = "拼多多";
                        resId = R.mipmap.three_mall_goods_icon_pinduoduo;

                        binding.tvReturnTip.setText("官方审核通过后每月12日至15日到账");
                        binding.tvGoodsDetail.setVisibility(View.VISIBLE);
                        setVisibility(View.VISIBLE,View.GONE, data.getThird_pay_time());
                    } else if (goods_type == 5) {//唯品会

                        type = "唯品会";
                        resId = R.mipmap.three_mall_goods_icon_weipinhui;
                        binding.tvReturnTip.setText("确认收货后次月22日至月底到账");
                        binding.tvGoodsDetail.setVisibility(View.GONE);
                        setVisibility(View.GONE,View.VISIBLE, data.getThird_pay_time());
                    } else if (goods_type == 6) {//抖音

                        type = "抖音";
                        resId = R.mipmap.three_mall_goods_icon_douyin;
                        binding.tvReturnTip.setText("确认收货后次月22日至月底到账");
                        binding.tvGoodsDetail.setVisibility(View.GONE);
                        setVisibility(View.GONE,View.VISIBLE, data.getThird_pay_time());
                    }

                    binding.ivIcon.setImageResource(resId);


                    // Type 4 turns the detail button into a search, routed by URI with the goods
                    // title as keyword. Every other type opens goods detail with an empty search
                    // id.
                    if (goods_type == 4) {// 拼多多
                        binding.tvGoodsDetail.setText("找相似");
                        binding.tvGoodsDetail.setOnClickListener(v -> {

                            Bundle bundle1 = new Bundle();
                            bundle1.putString("key_word", orderGoods.getGoods_title());
                            bundle1.putString("short_name", "QuanWang");
                            String address = "xblife://threemall/three/mall/search";
                            UIRouterUtils.openRouterUri((Activity) mContext, address, bundle1);
                        });
                    } else {
                        binding.tvGoodsDetail.setText("商品详情");
                        binding.tvGoodsDetail.setOnClickListener(v -> {
                            ThreeMallJumpUtils.jumpToGoodsDetail((Activity) mContext, orderGoods.getGoods_id(), orderGoods.getShort_name(), "");
                        });
                    }
                    // Effectively-final copy so the lambda can capture it. When it is null, the
                    // row click does nothing.
                    String finalType = type;
                    itemView.setOnClickListener(v -> {
                        if (finalType != null) {
                            ToastUtils.showToastOnlyOne(String.format("请到%s查看订单详情", finalType));
                        }
                    });
                }
            }

            binding.tvCopy.setOnClickListener(v -> {
                if (ClipboardUtils.copyText(mContext, data.getExternal_order_sn())) {
                    ToastUtils.showToastOnlyOne("复制成功");
                } else {
                    ToastUtils.showToastOnlyOne("复制失败");
                }
            });

            // 可删除的订单在底部显示下单时间
            if (binding.ivDeleteOrder.getVisibility() == View.VISIBLE) {
                // Rows that show the delete icon drop both top order-time views set earlier. They
                // show the raw pay time, without the label prefix, at the bottom left instead.
                binding.orderPayTimeLeft.setVisibility(View.GONE);
                binding.orderPayTimeRight.setVisibility(View.GONE);
                binding.orderPayTimeBottomLeft.setVisibility(View.VISIBLE);
                binding.orderPayTimeBottomLeft.setText(data.getThird_pay_time());

                // Deletion needs confirmation. Confirming sends the parent order number, not the
                // order number shown in the row; cancel has no action here.
                binding.ivDeleteOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonTipsDialog.show((FragmentActivity) mContext)
                                .setTitle("")
                                .setLinearLayoutVisble()
                                .setLeftButtonText("取消")
                                .setRightButtonText("确认")
                                .setDialogContent("确认删除该订单吗？")
                                .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        deleteOrder(data.getExternal_parent_order_sn());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).contentCenter();
                    }
                });
            } else {
                // Hidden explicitly because a recycled row may still show it from a previous order
                // that had the delete icon.
                binding.orderPayTimeBottomLeft.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Sends the parent order number as external_parent_order_sn, with a progress indicator. Only a
     * response code of 0 posts the deletion event; any other code or an error posts nothing. The
     * adapter's data list is not changed here in either case.
     */
    public void deleteOrder(String external_parent_order_sn) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("external_parent_order_sn", external_parent_order_sn);
        DeleteOrderApi deleteOrderApi = new DeleteOrderApi(paramsMap);
        deleteOrderApi.setUseProgressWrapStyle(true);
        deleteOrderApi.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) mContext,
                deleteOrderApi,
                false,
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        if (bean.getCode() == 0) {
                            EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_AFTER_DELETE_ORDER));
                        }
                    }

                    @Override
                    public void onError(ApiException error) {


                    }
                });
    }


    /**
     * Creates the popup and sets its layout only once. If the popup is already open it is
     * dismissed, so a tap on another row moves it there. The text is then set into tv_content and
     * the popup is shown below the anchor.
     */
    private void showTipPop(View anchor, String content) {
        if (mPopWindowUtil == null) {
            mPopWindowUtil = new PopWindowUtil((Activity) mContext);
            mPopWindowUtil.setConView(R.layout.three_mall_dialog_invalid_order_tip);
        }
        if (mPopWindowUtil.isShowing())
            mPopWindowUtil.dismiss();
        TextView tv_content = mPopWindowUtil.getView().findViewById(R.id.tv_content);
        tv_content.setText(content);
        mPopWindowUtil.showDropDown(anchor);
    }
}
