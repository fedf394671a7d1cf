/*
 * Recycler adapter for points-exchange goods cards, inflating each item from
 * common_item_integral_goods and binding it through the generated binding. The holder passes both
 * the item and the adapter itself into the binding, which gives the layout access to itemClick and
 * shopMallClick. It then sets price, exchange count and title in code. Item data comes from
 * mDataList, and mContext is held by BaseBindingAdapter.
 */
package com.garbezo.xiaoba.life.component.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.bean.GoodsListBean;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.componentservice.R;
import com.garbezo.xiaoba.life.componentservice.databinding.CommonItemIntegralGoodsBinding;
import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.VerticalCenterImageSpan;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListAdapter extends BaseBindingAdapter<GoodsListBean.DataBean.ListBean, GoodsListAdapter.MyViewHolder> {


    public GoodsListAdapter(Context context, List<GoodsListBean.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        CommonItemIntegralGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.common_item_integral_goods, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));

    }

    /**
     * Opens goods detail with type "1" for the given id, then records an Integral_commodity
     * analytics event tagged with this adapter's name.
     */
    public void itemClick(String id){
        MyRouterUtils.openGoodsDetail(mContext,"1",id);
        Map<String,Object> map = new HashMap<>();
        map.put("Integral_commodity","GoodsListAdapter");
        MobclickAgent.onEventObject(mContext, "Integral_commodity",map);


    }

    public void shopMallClick(GoodsListBean.DataBean.ListBean data){
        // Forwards the item's shop id, shop name and self id to the shop home route.
        MyRouterUtils.goToShopHome(mContext,data.getShop_id(),data.getShop_name(),data.getSelf_id());

    }

    protected class MyViewHolder extends BaseBindViewHolder<GoodsListBean.DataBean.ListBean> {
        private CommonItemIntegralGoodsBinding binding;

        public MyViewHolder(CommonItemIntegralGoodsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bindData(GoodsListBean.DataBean.ListBean data) {

            binding.setListBean(data);
            binding.setGoodsListAdapter(GoodsListAdapter.this);

            String activity_min_price = data.getActivity_min_price();
            // length holds the number of characters shown in tvPrice. It stays 0 when the price is
            // empty or cannot be parsed.
            int length = 0;
            if (!TextUtils.isEmpty(activity_min_price)){
                try {
                    double v = Double.parseDouble(activity_min_price);
                    // floor drops the fraction, so "12.9" becomes 12 and is shown as "12", which
                    // makes length 2.
                    binding.tvPrice.setText(String.valueOf((int) Math.floor(v)));
                    length = binding.tvPrice.getText().toString().length();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            int length1 = 0;
            if (TextUtils.isEmpty(data.getExchange_num()) || "0".equals(data.getExchange_num())){
                binding.tvNumber.setVisibility(View.GONE);
            }else {
                binding.tvNumber.setVisibility(View.VISIBLE);
                binding.tvNumber.setText(String.format("已换%s件", StringUtils.formatToWan(data.getExchange_num())));
                length1 = StringUtils.formatToWan(data.getExchange_num()).length();
            }

            // hide the exchange count when there is none or when price and count would not fit together
            if ((length+length1)>=8 || length1 == 0){
                binding.tvNumber.setVisibility(View.GONE);
            }else {
                binding.tvNumber.setVisibility(View.VISIBLE);
            }

            if ("1".equals(data.getPostage_free())){
                VerticalCenterImageSpan span = new VerticalCenterImageSpan(mContext, R.mipmap.common_poster_icon);
                // The string starts with two spaces: the image span covers range 0 to 1 and
                // replaces the first space, and the second space leaves a gap between the icon and
                // the name.
                SpannableString string = new SpannableString("  " + data.getName());
                string.setSpan(span,0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvTitle.setText(string);
            }else {
                // Setting the plain name also removes any span left over from a recycled holder.
                binding.tvTitle.setText(data.getName());

            }

        }
    }
}
