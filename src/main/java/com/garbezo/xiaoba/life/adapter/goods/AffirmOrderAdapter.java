/*
 * Renders an order confirmation screen as an expandable list in which each group is a store and
 * its children are that store's goods, found in the children map by the store's id. Per-store
 * piece counts, price totals, shipping text and promotion strings come in through the add methods,
 * keyed by store id. They appear only in the footer section drawn under a store's last child.
 * Remarks typed into that footer are written back into a map by store id, so the caller reads them
 * afterwards through getRemark. The add methods do not trigger a redraw, so values added after
 * rows are bound show only on the next bind.
 */
package com.garbezo.xiaoba.life.adapter.goods;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.dialog.ActiveContentDialog;
import com.garbezo.xiaoba.life.response.shopcar.ConfirmOrderResponse;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AffirmOrderAdapter extends BaseExpandableListAdapter {

    /**
     * One group per store; the list order sets the group positions used everywhere below.
     */
    private List<ConfirmOrderResponse.DataBean.StoreInfo> groups;
    /**
     * Goods per store, keyed by StoreInfo.getId(); getChildrenCount, getChild and getChildView
     * call methods on the looked-up list directly, so each store in groups is expected to have an
     * entry.
     */
    private Map<String, List<ConfirmOrderResponse.DataBean.GoodsInfo>> children;
    /**
     * Remark text per store id, written by the footer's TextWatcher on every edit.
     */
    private Map<String, String> remarks = new HashMap<>();
    private Map<String,Integer> totalNumbers = new HashMap<>();
    private Map<String,String> totalPrices = new HashMap<>();
    private Map<String,String> distancePrices = new HashMap<>();
    /**
     * Promotion strings per store id; a missing, null or empty array hides the promotion row for
     * that store.
     */
    private Map<String, String[]> activeContents = new HashMap<>();

    /**
     * Keeps the given list and map themselves rather than copies, so changes the caller makes to
     * them appear on the next redraw.
     */
    public AffirmOrderAdapter(List<ConfirmOrderResponse.DataBean.StoreInfo> groups, Map<String, List<ConfirmOrderResponse.DataBean.GoodsInfo>> children) {
        this.groups = groups;
        this.children = children;
    }

    /**
     * Starts with empty data so the screen can be filled later through updateData.
     */
    public AffirmOrderAdapter() {
        this(new ArrayList<ConfirmOrderResponse.DataBean.StoreInfo>(),new HashMap<String, List<ConfirmOrderResponse.DataBean.GoodsInfo>>());
    }

    /**
     * Replaces both data sets and redraws; the footer maps and remarks are left as they are, so
     * entries for stores no longer shown remain in them.
     */
    public void updateData(List<ConfirmOrderResponse.DataBean.StoreInfo> groups, Map<String, List<ConfirmOrderResponse.DataBean.GoodsInfo>> children) {
        this.groups = groups;
        this.children = children;
        notifyDataSetChanged();
    }

    public List<ConfirmOrderResponse.DataBean.StoreInfo> getGroups() {
        return groups;
    }

    public Map<String, List<ConfirmOrderResponse.DataBean.GoodsInfo>> getChildren() {
        return children;
    }


    /**
     * 每个店铺商品的总件数
     */
    public void addTotalNumber(String store_id, int totalNumber) {
        totalNumbers.put(store_id, totalNumber);
    }

    /**
     * 每个店铺的商品总价
     */
    public void addTotalPrice(String store_id, String totalPrice) {
        totalPrices.put(store_id,totalPrice);
    }

    /**
     * 每个店铺的快递价格
     */
    public void addDistancePrice(String store_id, String distancePrice) {
        distancePrices.put(store_id,distancePrice);
    }


    /**
     * 每个店铺的活动内容
     */
    public void addActiveContents(String store_id, String[] activeContents) {
        this.activeContents.put(store_id, activeContents);
    }

    /**
     * 每个店铺的订单备注
     */
    public String getRemark(String store_id) {
        String remark=remarks.get(store_id);
        // A store with no remark yet yields an empty string, so callers never receive null.
        if(remark==null){
            remark="";
        }
        return remark;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groups.get(groupPosition).getId()).size();
    }

    @Override
    public ConfirmOrderResponse.DataBean.StoreInfo getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public ConfirmOrderResponse.DataBean.GoodsInfo getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition).getId()).get(childPosition);
    }

    /**
     * Ids are plain positions, which matches hasStableIds returning false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_affirm_order_group, null);
            holder = new GroupViewHolder();
            holder.tvStoreName = (TextView) convertView.findViewById(R.id.tv_shop_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvStoreName.setText(groups.get(groupPosition).getStorename());
        return convertView;
    }

    /**
     * Goods fields are rebound on every call because views are recycled; the footer is bound only
     * when isLastChild is true, and hidden otherwise.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_affirm_order_product, null);
            holder = new ChildViewHolder();

            holder.ivGoodsPic = (ImageView) convertView.findViewById(R.id.iv_goods_pic);
            holder.tvGoodsTitle = (TextView) convertView.findViewById(R.id.tv_goods_title);
            holder.tvGoodsSpec = (TextView) convertView.findViewById(R.id.tv_goods_spec);
            holder.tvGoodsPrice = (TextView) convertView.findViewById(R.id.tv_goods_price);
            holder.tvGoodsJIfen = (TextView) convertView.findViewById(R.id.tv_goods_jifen);
            holder.tvGoodsNumber = (TextView) convertView.findViewById(R.id.tv_goods_number);

            holder.vGoodsSendWay = convertView.findViewById(R.id.rl_send_way);
            holder.tvGoodsSendWay = (TextView) convertView.findViewById(R.id.tv_send_way);

            holder.lineActiveContent = convertView.findViewById(R.id.line_active_content);
            holder.vActiveContent = convertView.findViewById(R.id.rl_active_content);
            holder.tvActiveContentHint = (TextView) convertView.findViewById(R.id.tv_active_content_message);

            holder.tvGoodsMessage = (EditText) convertView.findViewById(R.id.tv_goods_message_input);

            holder.tvGoodsPriceTotal = (TextView) convertView.findViewById(R.id.tv_goods_price_total);
            holder.tvGoodsNumberTotal = (TextView) convertView.findViewById(R.id.tv_goods_number_total);

            holder.vGoodsBottom = convertView.findViewById(R.id.ll_goods_bottom);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Bind to view
        ConfirmOrderResponse.DataBean.GoodsInfo goodsInfo = children.get(groups.get(groupPosition).getId()).get(childPosition);

        final String is_self_support = goodsInfo.getIs_self_support();
        CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(is_self_support, goodsInfo.getStoreid(), goodsInfo.getTitle());
        holder.tvGoodsTitle.setText(goodsTitle);
        // Set image
        NetImageUtils.loadGoodsImage(goodsInfo.getThumb(), holder.ivGoodsPic);

        String optiontitle = goodsInfo.getOptiontitle();
        // An empty or null spec title falls back to a default label.
        if (TextUtils.isEmpty(optiontitle)) optiontitle = "默认";
        holder.tvGoodsSpec.setText(String.format("规格: %s", optiontitle));
        String marketprice = StringUtils.formatBalanceKeep2(goodsInfo.getMarketprice());
        // The credit must be numeric text here, since parseDouble throws on null or non-numeric
        // input.
        double credit = Double.parseDouble(goodsInfo.getCredit());
        String jifen = StringUtils.formatBalanceKeep2(credit);
        final String total = goodsInfo.getTotal();
        holder.tvGoodsPrice.setText(marketprice);

        // Credit text is shown only for a positive amount, so "0" or a negative value hides it.
        if (credit > 0) {
            holder.tvGoodsJIfen.setVisibility(View.VISIBLE);
            holder.tvGoodsJIfen.setText(StringUtils.formatLocale("+%s积分", jifen));
        } else {
            holder.tvGoodsJIfen.setVisibility(View.GONE);
        }
        holder.tvGoodsNumber.setText(StringUtils.formatLocale("x%s", total));




        // Only the last child of a store shows the store's bottom section
        if (!isLastChild) {

            // Hide goods bottom
            holder.vGoodsBottom.setVisibility(View.GONE);

        } else {

            // Display goods bottom
            holder.vGoodsBottom.setVisibility(View.VISIBLE);




            // distance price
            if (distancePrices.size()>0){
                // If any shipping text was added, this store's own entry is used; if none was
                // added for any store, a fixed free-shipping label is shown instead.
                String distancePrice = distancePrices.get(groups.get(groupPosition).getId());
                // matches() must cover the whole string: the express label, at least one
                // whitespace, one of ¥, ￥ or whitespace, an optional colon or whitespace, then
                // digits and dots in group 1. For example "快递 ￥12.50" captures "12.50" and is
                // shown as "快递 ¥12.50".
                Pattern expressFeesPattern = Pattern.compile("快递\\s+?[¥￥\\s][：:\\s]?([0-9.]+)");
                Matcher expressFeesMatcher = expressFeesPattern.matcher(distancePrice);
                // Any text containing the free-shipping word anywhere is normalised to one fixed
                // label. It is checked only after the fee pattern fails, and text matching neither
                // pattern is shown unchanged.
                Pattern expressNopayPattern = Pattern.compile(".*免邮.*");
                Matcher expressNopayMatcher = expressNopayPattern.matcher(distancePrice);
                if (expressFeesMatcher.matches()) {
                    holder.tvGoodsSendWay.setText(String.format("快递 ¥%s", expressFeesMatcher.group(1)));
                } else if (expressNopayMatcher.matches()) {
                    holder.tvGoodsSendWay.setText("快递 免邮");
                }else {
                    holder.tvGoodsSendWay.setText(distancePrice);
                }
            }else {
                holder.tvGoodsSendWay.setText("快递免邮");
            }




            // active content
            if (activeContents.size()>0){
                // A store with no entry gets null here and takes the hidden branch.
                final String[] actives = activeContents.get(groups.get(groupPosition).getId());
                if(actives == null || actives.length == 0){
                    holder.lineActiveContent.setVisibility(View.GONE);
                    holder.vActiveContent.setVisibility(View.GONE);
                }else {
                    holder.lineActiveContent.setVisibility(View.VISIBLE);
                    holder.vActiveContent.setVisibility(View.VISIBLE);
                    // deepToString gives "[a, b]", and removing the brackets and turning commas
                    // into 、 leaves "a、 b" with the space kept. Brackets or commas inside an item
                    // are changed the same way.
                    holder.tvActiveContentHint.setText(Arrays.deepToString(actives).replace("[", "").replace("]", "").replace(",", "、"));
                    // The listener is set on each bind so a recycled view opens the dialog with
                    // this store's array and not the previous one's.
                    holder.tvActiveContentHint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActiveContentDialog.show(UIUtils.getActivityFromView(v), actives);
                        }
                    });
                }
            }else {
                holder.lineActiveContent.setVisibility(View.GONE);
                holder.vActiveContent.setVisibility(View.GONE);
            }


            holder.vGoodsSendWay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });



            // The old watcher must come off before setText. Otherwise the restored text would fire
            // it and write this store's remark under the previous store's id.
            if (holder.messageWatcher != null) {
                holder.tvGoodsMessage.removeTextChangedListener(holder.messageWatcher);
            }
            // Restores the remark saved for this store, so text survives scrolling and view reuse.
            holder.tvGoodsMessage.setText(getRemark(groups.get(groupPosition).getId()));
            holder.messageWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The store id is looked up by the captured group position when the text
                    // changes, so the remark follows whichever store sits at that position.
                    remarks.put(groups.get(groupPosition).getId(), s.toString());
                }
            };
            // The new watcher is attached only after setText, so restoring the text does not write
            // it back into the map.
            holder.tvGoodsMessage.addTextChangedListener(holder.messageWatcher);



            // The count is formatted with %s, so it is shown exactly as the stored Integer prints.
            holder.tvGoodsNumberTotal.setText(String.format("共%s件商品", totalNumbers.get(groups.get(groupPosition).getId())));
            // The price total is shown as the caller formatted it; no formatting happens here.
            holder.tvGoodsPriceTotal.setText(totalPrices.get(groups.get(groupPosition).getId()));



        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; interaction happens through the footer's own views.
        return false;
    }



    // Define widgets of group view
    private static class GroupViewHolder {
        TextView tvStoreName;
    }

    // Define widgets of child view
    private static class ChildViewHolder {
        ImageView ivGoodsPic;
        TextView tvGoodsTitle;
        TextView tvGoodsSpec;
        TextView tvGoodsPrice;
        TextView tvGoodsJIfen;
        TextView tvGoodsNumber;

        TextView tvGoodsSendWay;
        View vGoodsSendWay;

        View lineActiveContent;
        View vActiveContent;
        TextView tvActiveContentHint;

        EditText tvGoodsMessage;
        /**
         * The watcher currently attached to tvGoodsMessage, kept so the next bind of this view can
         * detach it.
         */
        TextWatcher messageWatcher;

        TextView tvGoodsPriceTotal;
        TextView tvGoodsNumberTotal;

        View vGoodsBottom;


    }
}
