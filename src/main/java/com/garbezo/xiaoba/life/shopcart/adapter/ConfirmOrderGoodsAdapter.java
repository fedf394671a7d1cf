/*
 * Shows one shop's goods on the order-confirmation screen as an expandable list, with each group
 * an activity entry and its children that entry's goods. Group headers show or hide a discount
 * label based on the entry's shop_discount_id, unless the first good is a points good (type "2").
 * Child rows show the image, name, spec, price, quantity, shipping text and a faded state, and
 * open the goods detail page on tap. Shipping text depends on addressId, so setAddressId has to be
 * called before rows are bound; MyConfirmOrderAdapter does this right after building each
 * instance.
 */
package com.garbezo.xiaoba.life.shopcart.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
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

public class ConfirmOrderGoodsAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Activity entries held by reference as passed in; group positions index straight into this
     * list, and child positions index into each entry's goods.
     */
    private List<ConfirmOrderBean.DataBean.area_list.SuccessBean.ActivityBean> mData;
    /**
     * Null, empty or "0" means no address is chosen, so rows show the postage type name instead of
     * a computed postage.
     */
    private String addressId;

    public ConfirmOrderGoodsAdapter(Context mContext, List<ConfirmOrderBean.DataBean.area_list.SuccessBean.ActivityBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the list view never asks for children or views of
        // a list that is absent.
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A non-null entry must have a non-null goods list, because its size is read with no
        // check.
        ConfirmOrderBean.DataBean.area_list.SuccessBean.ActivityBean activityBean = mData.get(groupPosition);
        if (activityBean != null) {
            return activityBean.getGoods().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null and always 0 ids; the view methods read mData directly, so nothing here
        // depends on these values, and hasStableIds false matches the constant ids.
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
        // Reuses the holder stored in the recycled view's tag, so findViewById runs once per
        // inflated header.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.shopcart_item_confirm_order_group, null);
            groupViewHolder.tv_activity_label = (TextView) convertView.findViewById(R.id.tv_activity_label);
            groupViewHolder.tv_activity_name = (TextView) convertView.findViewById(R.id.tv_activity_name);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        ConfirmOrderBean.DataBean.area_list.SuccessBean.ActivityBean group = mData.get(groupPosition);

        // The entry is dereferenced here, before any null test, so every entry in mData must be
        // non-null when its header is drawn.
        List<ConfirmOrderBean.DataBean.area_list.SuccessBean.ActivityBean.GoodsBean> goods = group.getGoods();
        if (goods != null && goods.size() > 0) {
            // Only the first good decides whether the whole group is a points group; a points
            // group hides its header.
            if ("2".equals(goods.get(0).getOrder_goods_type())) {
                groupViewHolder.tv_activity_label.setVisibility(View.GONE);
                groupViewHolder.tv_activity_name.setVisibility(View.GONE);
                // The label background is reset in each branch that can show it, because a
                // recycled header may still carry the grey background from the invalid branch.
                groupViewHolder.tv_activity_label.setBackgroundResource(R.drawable.shopcart_shape_granit_activity_label);

            } else {
                if (group != null) {
                    int shop_discount_id = group.getShop_discount_id();
                    // A positive id shows the label and activity name, zero hides both, and a
                    // negative id (for example -1) shows the invalid label with a grey background.
                    if (shop_discount_id > 0) {
                        groupViewHolder.tv_activity_label.setVisibility(View.VISIBLE);
                        groupViewHolder.tv_activity_name.setVisibility(View.VISIBLE);
                        StringUtils.setNotNullText(groupViewHolder.tv_activity_name, group.getShop_activity_name());
                        // The text is set on every bind because a recycled label may still hold
                        // the invalid text.
                        groupViewHolder.tv_activity_label.setText("满减");
                        groupViewHolder.tv_activity_label.setBackgroundResource(R.drawable.shopcart_shape_granit_activity_label);
                    } else if (shop_discount_id == 0) {
                        groupViewHolder.tv_activity_label.setVisibility(View.GONE);
                        groupViewHolder.tv_activity_name.setVisibility(View.GONE);
                        groupViewHolder.tv_activity_label.setBackgroundResource(R.drawable.shopcart_shape_granit_activity_label);
                    } else {
                        //失效
                        groupViewHolder.tv_activity_label.setVisibility(View.VISIBLE);
                        groupViewHolder.tv_activity_label.setText("失效");
                        // INVISIBLE rather than GONE keeps the name's space, so the label stays
                        // where it sits in the discounted layout.
                        groupViewHolder.tv_activity_name.setVisibility(View.INVISIBLE);
                        groupViewHolder.tv_activity_label.setBackgroundResource(R.drawable.shopcart_shape_color999999_fill_bg);
                    }
                }
            }
        } else {
            // A group with no goods shows no header content at all.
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
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        ConfirmOrderBean.DataBean.area_list.SuccessBean.ActivityBean group = mData.get(groupPosition);
        if (group != null) {
            List<ConfirmOrderBean.DataBean.area_list.SuccessBean.ActivityBean.GoodsBean> goods = group.getGoods();
            if (goods != null) {
                // childPosition is below getChildrenCount, which is the size of this same goods
                // list, so the index is in range.
                final ConfirmOrderBean.DataBean.area_list.SuccessBean.ActivityBean.GoodsBean goodsBean = goods.get(childPosition);
                if (goodsBean != null) {
                    // 加载商品图片
                    NetImageUtils.loadRoundImage(childViewHolder.iv_goods, goodsBean.getSku_img(), 8);

                    // 加载商品名称
                    StringUtils.setNotNullText(childViewHolder.tv_goods_name, goodsBean.getGoods_name());

                    // 加载商品规格
                    if (!TextUtils.isEmpty(goodsBean.getSpecification_name())) {
                        childViewHolder.tv_goods_spec.setVisibility(View.VISIBLE);
                        String specName = String.format("规格：%s", goodsBean.getSpecification_name());
                        StringUtils.setNotNullText(childViewHolder.tv_goods_spec, specName);
                    } else {
                        childViewHolder.tv_goods_spec.setVisibility(View.GONE);
                    }

                    // 加载金额
                    if (goodsBean.getOrder_goods_type().equals("2")) {//2积分商品
                        childViewHolder.tv_money_unit.setVisibility(View.GONE);
                        // sale_price must be a numeric string, because Double.parseDouble throws
                        // on null or non-numeric text before formatBalanceKeep2 formats the value.
                        childViewHolder.tv_money.setText(String.format("%s积分", StringUtils.formatBalanceKeep2(Double.parseDouble(goodsBean.getSale_price()))));
                        // The click listener is replaced on every bind so a recycled row opens the
                        // good it now shows; the detail page gets "1" for points goods and "0"
                        // otherwise.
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
                    // With no address chosen the server-given postage type name is shown as is;
                    // otherwise free shipping ("1") wins over any postage amount.
                    if (TextUtils.isEmpty(addressId) || "0".equals(addressId)) {
                        childViewHolder.tv_free_poster.setText(goodsBean.getPostage_type_name());
                    } else {
                        if ("1".equals(isFreePost)) {
                            childViewHolder.tv_free_poster.setText("快递 免邮");
                        } else {
                            if (goodsBean.getOrder_goods_type().equals("2")) {//2积分商品
                                // Postage must also be numeric; for a points good a postage of "5"
                                // is shown with the points suffix, and otherwise with the yuan
                                // sign.
                                childViewHolder.tv_free_poster.setText(String.format("快递  %s积分", StringUtils.formatBalanceKeep2(Double.parseDouble(goodsBean.getPostage()))));
                            } else {
                                childViewHolder.tv_free_poster.setText(String.format("快递 ¥ %s", StringUtils.formatBalanceKeep2(Double.parseDouble(goodsBean.getPostage()))));
                            }
                        }
                    }

                    //商品是否已失效
                    String is_failure = goodsBean.getIs_failure();
                    // Failed goods are drawn at half opacity, and the else branch resets opacity
                    // because recycled rows may have been faded.
                    if ("1".equals(is_failure)) {
                        childViewHolder.rl_goods_itemview.setAlpha(0.5f);
                    } else {
                        childViewHolder.rl_goods_itemview.setAlpha(1.0f);
                    }
                    //是否三年维保
                    if (goodsBean.getIs_typ_goods() == 1) {
                        SpannableString spannableString = new SpannableString("  " + goodsBean.getGoods_name());
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.common_three_year_icon);
                        // Bounds are fixed at 148 by 48 pixels whatever the screen density, since
                        // setBounds takes raw pixels.
                        drawable.setBounds(0, 0, 148, 48);
                        spannableString.setSpan(new ImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        childViewHolder.tv_goods_name.setText(spannableString);
                    }
                }
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable through the list; taps reach the row's own click listener
        // set in getChildView.
        return false;
    }

    /**
     * Holds header views found once at inflation and kept in the view's tag for reuse.
     */
    private class GroupViewHolder {
        TextView tv_activity_label;
        TextView tv_activity_name;
    }

    /**
     * Holds row views found once at inflation; they are all rebound on each getChildView call.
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
    }
}
