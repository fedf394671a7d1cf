/*
 * Binds each pending-credit order row. The row shows the order number, the credit amount, an
 * arrival-time note and a platform icon, and it holds a nested vertical list of the order's goods
 * drawn by ThreeMallForTheAccountOrderGoodsAdapter. The first goods item's goods_type chooses the
 * note and the icon. The llIsvisible section depends on the holder's layout position compared with
 * the size of the shared mDataList. A copy button puts the external order number on the clipboard
 * and reports the outcome by toast.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemForTheAccountBinding;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.List;

/**
 * @Description 三方比价 待到账
 */
public class ThreeMallForTheAccountOrderAdapter extends BaseBindingAdapter<ThreeMallOrderBean.ThreeMallOrderInfo, ThreeMallForTheAccountOrderAdapter.MyViewHolder> {

    /**
     * The list passed here is the one onBindVH reads from and that bindData measures to find the
     * last row.
     */
    public ThreeMallForTheAccountOrderAdapter(Context mContext, List<ThreeMallOrderBean.ThreeMallOrderInfo> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the inflated view to the parent itself.
        ThreeMallItemForTheAccountBinding mRankingAdapter = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.three_mall_item_for_the_account, parent, false);
        return new MyViewHolder(mRankingAdapter);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    /**
     * This is a non-static inner class so it can read the outer adapter's mDataList and mContext.
     */
    protected class MyViewHolder extends BaseBindViewHolder<ThreeMallOrderBean.ThreeMallOrderInfo> {

        private ThreeMallItemForTheAccountBinding binding;

        /**
         * This field is replaced on every bind, so a recycled holder never shows the goods of the
         * order it displayed before.
         */
        private ThreeMallForTheAccountOrderGoodsAdapter mThreeMallForTheAccountOrderGoodsAdapter;

        public MyViewHolder(ThreeMallItemForTheAccountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(ThreeMallOrderBean.ThreeMallOrderInfo data) {
            // When the list is empty, neither branch runs and llIsvisible keeps whatever
            // visibility it had before.
            if (null != mDataList & mDataList.size() > 0) {
                // The llIsvisible section is shown only for the row at the last layout position.
                if (getLayoutPosition() == mDataList.size() - 1) {
                    binding.llIsvisible.setVisibility(View.VISIBLE);
                } else {
                    binding.llIsvisible.setVisibility(View.GONE);
                }
            }
            // order_goods can be null and is passed on as it is. The nested adapter's getItemCount
            // treats null as zero rows, and the null check below only guards the icon block.
            List<ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods> order_goods = data.getOrder_goods();
            mThreeMallForTheAccountOrderGoodsAdapter = new ThreeMallForTheAccountOrderGoodsAdapter(mContext, order_goods);
            // The layout manager is set again on every bind, before the adapter is attached.
            RecyclerViewHelper.getInstance().initLinerLayout(mContext, RecyclerViewHelper.VERTICAL, binding.recyclerView);
            binding.recyclerView.setAdapter(mThreeMallForTheAccountOrderGoodsAdapter);

            binding.tvIntegral.setText(data.getReturn_credits());
            binding.tvOrderNumber.setText("订单编号:" + data.getExternal_order_sn());
            // If the goods list is empty or its first item is null, tvToTheAccountTime and ivIcon
            // keep the values left by a previous bind.
            if (null != order_goods && order_goods.size() > 0) {
                ThreeMallOrderBean.ThreeMallOrderInfo.OrderGoods orderGoods = order_goods.get(0);
                if (null != orderGoods) {
                    // This is the default icon. For a goods_type outside 1–6 it is still applied,
                    // but the note text is not set, so the old text stays.
                    int pic = R.mipmap.three_mall_goods_icon_taobao;
                    int goods_type = orderGoods.getGoods_type();
                    // Types 1, 2, 3, 5 and 6 all set the same note, and only type 4 sets a
                    // different one. Types 1 and 2 also share one icon.
                    if (goods_type == 1) {
                        //淘宝:确认收货后次月22日至月底到账
                        binding.tvToTheAccountTime.setText("确认收货后次月22日至月底到账");
                        pic = R.mipmap.three_mall_goods_icon_taobao;
                    } else if (goods_type == 2) {
                        //天猫:确认收货后次月22日至月底到账
                        binding.tvToTheAccountTime.setText("确认收货后次月22日至月底到账");
                        pic = R.mipmap.three_mall_goods_icon_taobao;
                    } else if (goods_type == 3) {
                        //京东:确认收货后次月22日至月底到账
                        binding.tvToTheAccountTime.setText("确认收货后次月22日至月底到账");
                        pic = R.mipmap.three_mall_goods_icon_jingdong;
                    } else if (goods_type == 4) {
                        //拼多多:官方审核通过后每月12日至15日到账
                        binding.tvToTheAccountTime.setText("官方审核通过后每月12日至15日到账");
                        pic = R.mipmap.three_mall_goods_icon_pinduoduo;
                    } else if (goods_type == 5) {
                        //唯品会:确认收货后次月22日至月底到账
                        binding.tvToTheAccountTime.setText("确认收货后次月22日至月底到账");
                        pic = R.mipmap.three_mall_goods_icon_weipinhui;
                    } else if (goods_type == 6) {
                        //抖音:确认收货后次月22日至月底到账
                        binding.tvToTheAccountTime.setText("确认收货后次月22日至月底到账");
                        pic = R.mipmap.three_mall_goods_icon_douyin;
                    }
                    binding.ivIcon.setImageResource(pic);

                }
            }

            // The listener is replaced on each bind and captures this bind's data, so copying
            // always uses the order shown now. copyText's boolean result picks which toast
            // appears.
            binding.tvCopy.setOnClickListener(v -> {
                if (ClipboardUtils.copyText(mContext, data.getExternal_order_sn())) {
                    ToastUtils.showToast("复制成功");
                } else {
                    ToastUtils.showToast("复制失败");
                }
            });

        }

    }

}
