/*
 * Shows the goods that cannot be ordered on the confirmation screen as an expandable list of
 * activity entries and their goods. It mirrors the ordered-goods adapter step for step, but it
 * reads the failure beans and each row has an extra line giving the reason. A good marked as not
 * deliverable to the chosen address takes precedence over a good marked as failed. Both reasons
 * fade the row to 70% opacity. As in the ordered-goods adapter, addressId decides whether the
 * shipping text is a postage type name or a computed amount, so it must be set before rows are
 * bound.
 */
package com.garbezo.xiaoba.life.shopcart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.shopcart.R;
import com.garbezo.xiaoba.life.shopcart.bean.ConfirmOrderBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.List;

public class ConfirmOrderGoodsAdapterFail extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Failure entries kept by reference; positions index into this list and each entry's goods
     * list.
     */
    private List<ConfirmOrderBean.DataBean.area_list.FailBean.ActivityBean> mData;
    /**
     * Null, empty or "0" means no address is chosen.
     */
    private String addressId;

    public ConfirmOrderGoodsAdapterFail(Context mContext, List<ConfirmOrderBean.DataBean.area_list.FailBean.ActivityBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public int getGroupCount() {
        // Null or empty data gives zero groups, so no header or row is requested.
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each non-null entry must carry a non-null goods list, as its size is read unchecked.
        ConfirmOrderBean.DataBean.area_list.FailBean.ActivityBean activityBean = mData.get(groupPosition);
        if (activityBean != null) {
            return activityBean.getGoods().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Group, child and ids are not used by this adapter's own view methods, which read mData
        // directly; ids are constant, which is why hasStableIds is false.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Inflates the header once and then reuses it through the holder stored in its tag.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shopcart_item_confirm_order_group, null);
            groupViewHolder.tv_activity_label = (TextView) convertView.findViewById(R.id.tv_activity_label);
            groupViewHolder.tv_activity_name = (TextView) convertView.findViewById(R.id.tv_activity_name);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        ConfirmOrderBean.DataBean.area_list.FailBean.ActivityBean group = mData.get(groupPosition);

        // Goods are read from the entry before the entry is null-tested, so entries must be
        // non-null when headers are drawn.
        List<ConfirmOrderBean.DataBean.area_list.FailBean.ActivityBean.GoodsBean> goods = group.getGoods();
        if (goods != null && goods.size() > 0) {
            // A points group, decided by its first good alone, shows no header.
            if ("2".equals(goods.get(0).getOrder_goods_type())) {
                groupViewHolder.tv_activity_label.setVisibility(View.GONE);
                groupViewHolder.tv_activity_name.setVisibility(View.GONE);
                groupViewHolder.tv_activity_label.setBackgroundResource(R.drawable.shopcart_shape_granit_activity_label);

            } else {
                if (group != null) {
                    int shop_discount_id = group.getShop_discount_id();
                    // Positive id: label and name shown; zero: label hidden and name kept
                    // invisible but taking space; negative, such as -1: grey invalid label.
                    if (shop_discount_id > 0) {
                        groupViewHolder.tv_activity_label.setVisibility(View.VISIBLE);
                        groupViewHolder.tv_activity_name.setVisibility(View.VISIBLE);
                        StringUtils.setNotNullText(groupViewHolder.tv_activity_name, group.getShop_activity_name());
                        // Label text is rewritten each bind since recycling may have left the
                        // invalid text in place.
                        groupViewHolder.tv_activity_label.setText("满减");
                        groupViewHolder.tv_activity_label.setBackgroundResource(R.drawable.shopcart_shape_granit_activity_label);
                    } else if (shop_discount_id == 0) {
                        groupViewHolder.tv_activity_label.setVisibility(View.GONE);
                        groupViewHolder.tv_activity_name.setVisibility(View.INVISIBLE);
                        groupViewHolder.tv_activity_label.setBackgroundResource(R.drawable.shopcart_shape_granit_activity_label);
                    } else {
                        //失效
                        groupViewHolder.tv_activity_label.setVisibility(View.VISIBLE);
                        groupViewHolder.tv_activity_label.setText("失效");
                        groupViewHolder.tv_activity_name.setVisibility(View.INVISIBLE);
                        // Grey background marks the invalid state; the other branches put the
                        // normal background back for recycled headers.
                        groupViewHolder.tv_activity_label.setBackgroundResource(R.drawable.shopcart_shape_color999999_fill_bg);
                    }
                }

            }

        } else {
            // An entry without goods leaves both header views hidden.
            groupViewHolder.tv_activity_label.setVisibility(View.GONE);
            groupViewHolder.tv_activity_name.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;

        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shopcart_item_confirm_order_child, null);
            childViewHolder.iv_goods = (ImageView) convertView.findViewById(R.id.iv_goods);
            childViewHolder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            childViewHolder.rl_goods_itemview = (LinearLayout) convertView.findViewById(R.id.rl_goods_itemview);
            childViewHolder.tv_goods_spec = (TextView) convertView.findViewById(R.id.tv_goods_spec);
            childViewHolder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            childViewHolder.tv_money_unit = (TextView) convertView.findViewById(R.id.tv_money_unit);
            childViewHolder.tv_goods_number = (TextView) convertView.findViewById(R.id.tv_goods_number);
            childViewHolder.tv_free_poster = (TextView) convertView.findViewById(R.id.tv_free_poster);
            // The extra reason line holds the text that explains why the good cannot be ordered.
            childViewHolder.tv_shixiao = (TextView) convertView.findViewById(R.id.tv_shixiao);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        ConfirmOrderBean.DataBean.area_list.FailBean.ActivityBean group = mData.get(groupPosition);
        if (group != null) {
            List<ConfirmOrderBean.DataBean.area_list.FailBean.ActivityBean.GoodsBean> goods = group.getGoods();
            if (goods != null) {
                // The index is in range because getChildrenCount reported this same list's size.
                final ConfirmOrderBean.DataBean.area_list.FailBean.ActivityBean.GoodsBean goodsBean = goods.get(childPosition);
                if (goodsBean != null) {
                    // 加载商品图片
                    NetImageUtils.loadRoundImage(childViewHolder.iv_goods, goodsBean.getSku_img(), 8);

                    // 加载商品名称
                    StringUtils.setNotNullText(childViewHolder.tv_goods_name, goodsBean.getGoods_name());

                    // 加载商品规格
                    if (TextUtils.isEmpty(goodsBean.getSpecification_name())) {
                        childViewHolder.tv_goods_spec.setVisibility(View.GONE);
                    } else {
                        childViewHolder.tv_goods_spec.setVisibility(View.VISIBLE);
                        String specName = String.format("规格：%s", goodsBean.getSpecification_name());
                        StringUtils.setNotNullText(childViewHolder.tv_goods_spec, specName);
                    }

                    // 加载金额
                    if (goodsBean.getOrder_goods_type().equals("2")) {//2积分商品
                        childViewHolder.tv_money_unit.setVisibility(View.GONE);
                        // sale_price must parse as a double, or parseDouble throws while binding.
                        childViewHolder.tv_money.setText(String.format("%s积分", StringUtils.formatBalanceKeep2(Double.parseDouble(goodsBean.getSale_price()))));
                        // Each bind replaces the listener so it captures the current good; "1"
                        // opens points-good detail and "0" a regular one.
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyRouterUtils.openGoodsDetail(mContext, "1", goodsBean.getGoods_id());
                            }
                        });
                    } else {
                        childViewHolder.tv_money_unit.setVisibility(View.VISIBLE);
                        childViewHolder.tv_money.setText(String.format("%s", StringUtils.formatBalanceKeep2(Double.parseDouble(goodsBean.getSale_price()))));
                        convertView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MyRouterUtils.openGoodsDetail(mContext, "0", goodsBean.getGoods_id());
                            }
                        });
                    }

                    // 加载商品数量
                    StringUtils.setNotNullText(childViewHolder.tv_goods_number, String.format("x%s", goodsBean.getQuantity()));

                    // 加载是否邮费类型
                    String isFreePost = goodsBean.getIs_free_shipping();
                    // No chosen address means the postage type name is shown; with an address,
                    // free shipping "1" shows the free text before any amount is parsed.
                    if (TextUtils.isEmpty(addressId) || "0".equals(addressId)) {
                        childViewHolder.tv_free_poster.setText(goodsBean.getPostage_type_name());
                    } else {
                        if ("1".equals(isFreePost)) {
                            childViewHolder.tv_free_poster.setText("快递 免邮");
                        } else {
                            if (goodsBean.getOrder_goods_type().equals("2")) {//2积分商品
                                // Postage must be a numeric string; points goods show it with a
                                // points suffix, others with a yuan sign.
                                childViewHolder.tv_free_poster.setText(String.format("快递  %s积分", StringUtils.formatBalanceKeep2(Double.parseDouble(goodsBean.getPostage()))));
                            } else {
                                childViewHolder.tv_free_poster.setText(String.format("快递 ¥ %s", StringUtils.formatBalanceKeep2(Double.parseDouble(goodsBean.getPostage()))));
                            }
                        }
                    }

                    //商品是否已失效
                    String is_failure = goodsBean.getIs_failure();
                    // Not deliverable is checked first, so a good that is both undeliverable and
                    // failed shows only the address message.
                    if (goodsBean.isDistriStatus()) {
                        childViewHolder.rl_goods_itemview.setAlpha(0.7f);
                        childViewHolder.tv_shixiao.setText("此商品暂不支持送至该地址，请重新选择");
                        childViewHolder.tv_shixiao.setVisibility(View.VISIBLE);
                    } else if ("1".equals(is_failure)) {
                        childViewHolder.rl_goods_itemview.setAlpha(0.7f);
                        // A failed good with an address it can be sent to shows the failed-good
                        // text at the same 70% opacity.
                        childViewHolder.tv_shixiao.setText("宝贝已失效");
                        childViewHolder.tv_shixiao.setVisibility(View.VISIBLE);
                    } else {
                        // Both opacity and the reason line are reset so a recycled row for a valid
                        // good looks normal.
                        childViewHolder.rl_goods_itemview.setAlpha(1f);
                        childViewHolder.tv_shixiao.setVisibility(View.GONE);
                    }
                }
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable through the list; each row handles taps with its own listener.
        return false;
    }

    /**
     * Header views cached in the tag of the inflated header.
     */
    private class GroupViewHolder {
        TextView tv_activity_label;
        TextView tv_activity_name;
    }

    /**
     * Row views cached in the tag of the inflated row, including the reason line only this adapter
     * uses.
     */
    private class ChildViewHolder {
        ImageView iv_goods;
        LinearLayout rl_goods_itemview;
        TextView tv_goods_name;
        TextView tv_goods_spec;
        TextView tv_money;
        TextView tv_money_unit;
        TextView tv_goods_number;
        TextView tv_free_poster;
        TextView tv_shixiao;
    }
}
