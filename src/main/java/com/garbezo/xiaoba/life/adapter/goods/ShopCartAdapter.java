/*
 * Binds a shopping cart grouped by store to an expandable list. Each StoreInfo in groups is one
 * group row, and its goods are looked up in the children map under that store's id. Group rows
 * show the store name, a check box and an edit toggle. Goods rows show the picture, title, spec,
 * price, credit, a quantity stepper, an unshelved state and, under a store's last goods, its
 * promotion text. Clicks change the StoreInfo and GoodsInfo objects in place, then call the
 * listener interfaces or ShopCartFragment (calculateNumberAndPrice,
 * deleteCheckedGoodsFromNetwork), and most end with notifyDataSetChanged so every visible row is
 * bound again from the changed model.
 */
package com.garbezo.xiaoba.life.adapter.goods;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.dialog.InputDialog;
import com.garbezo.xiaoba.life.dialog.SpecificationDialog;
import com.garbezo.xiaoba.life.fragment.ShopCartFragment;
import com.garbezo.xiaoba.life.response.shopcar.GoodsInfo;
import com.garbezo.xiaoba.life.response.shopcar.StoreInfo;
import com.garbezo.xiaoba.life.response.store.GoodsDetailResponse;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 购物车适配器
 */
public class ShopCartAdapter extends BaseExpandableListAdapter {
    /**购物车Fragment*/
    private ShopCartFragment fragment;
    /**组数据集合*/
    private List<StoreInfo> groups;
    /**组-子项数据Map*/
    private Map<String, List<GoodsInfo>> children;
    /**店铺点击回调*/
    private OnStoreClickListener onStoreClickListener;
    /**商品点击回调*/
    private OnGoodsClickListener onGoodsClickListener;
    /**勾选回调*/
    private OnCheckListener onCheckListener;
    /**店铺编辑回调*/
    private OnGroupEditListener onGroupEditListener;

    /**
     * While true, group rows hide the edit text and goods rows in edit mode hide the single-delete
     * icon. The branches that show them only run when this is false.
     */
    private boolean onlyBatchOperation = true;//只支持批量操作

    /**
     * 更新子项商品数量时，对数据进行刷新
     * @param groupPosition 当前组下标
     * @param childPosition 当前子项下标
     * @param product 当前商品
     */
    public void updateData(int groupPosition, int childPosition, GoodsInfo product) {
        // The click handlers pass back the same GoodsInfo they got from getChild, so this set
        // usually puts an object back in its own slot. The real effect is the rebind below, which
        // shows the new count and stepper colours.
        children.get(groups.get(groupPosition).getId()).set(childPosition, product);
        //刷新
        notifyDataSetChanged();
    }

    /**
     * 更新整个购物车
     * @param groups 店铺组集合
     */
    public void updateData(List<StoreInfo> groups) {
        // Only the group list is replaced. Child counts still come from looking up the new groups'
        // ids in the existing children map.
        this.groups = groups;
        //刷新
        notifyDataSetChanged();
    }

    /**
     * 外部更新数据
     * @param groups 店铺组集合
     * @param children 店铺下商品集合
     */
    public void updateData(List<StoreInfo> groups, Map<String, List<GoodsInfo>> children) {
        // The caller's list and map are kept as they are, so later changes the caller makes to
        // them show on the next rebind.
        this.groups = groups;
        this.children = children;
        //刷新
        notifyDataSetChanged();
    }

    /**店铺点击回调*/
    public interface OnStoreClickListener {
        /**
         * Receives the StoreInfo found at the clicked position when the click happens, not when
         * the row was bound.
         */
        void onStoreClick(StoreInfo store);
    }

    /**
     * 设置店铺点击监听器
     * <p>提供店铺数据</p>
     */
    public void setOnStoreClickListener(OnStoreClickListener onStoreClickListener) {
        this.onStoreClickListener = onStoreClickListener;
    }

    /**商品项点击接口*/
    public interface OnGoodsClickListener {
        /**
         * 商品项点击回调
         * @param store 店铺信息
         * @param goods 商品信息
         */
        void onGoodsClick(StoreInfo store, GoodsInfo goods);
    }

    /**
     * 设置商品项点击监听器
     * <p>提供商品数据</p>
     */
    public void setOnGoodsClickListener(OnGoodsClickListener onGoodsClickListener) {
        this.onGoodsClickListener = onGoodsClickListener;
    }

    /**
     * Both callbacks run after the adapter has already written the new checked flag onto the
     * StoreInfo or GoodsInfo. Spreading a store check to its goods, or a goods check to its store,
     * is not done here.
     */
    public interface OnCheckListener {
        /**
         * 勾选店铺时回调
         * @param groupPosition 店铺下标
         * @param checked  是否选中
         */
        void checkGroup(int groupPosition, boolean checked);

        /**
         * 勾选子项时回调
         * @param groupPosition 店铺下标
         * @param childPosition 子项下标
         * @param checked 是否选中
         */
        void checkChild(int groupPosition, int childPosition, boolean checked);
    }

    /**
     * 设置勾选监听器
     * @param onCheckListener 勾选监听器
     */
    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * 店铺编辑监听器
     */
    public interface OnGroupEditListener {
        /**
         * 编辑的时候回调
         * @param groupPosition 店铺下标
         * @param edit  回调时，仍然还在“编辑”状态
         */
        void groupEdit(int groupPosition, boolean edit);
    }

    /**
     * With a null listener, tapping the edit text still flips the store's edit flag and rebinds
     * the list.
     */
    public void setOnGroupEditListener(OnGroupEditListener onGroupEditListener) {
        this.onGroupEditListener = onGroupEditListener;
    }

    public ShopCartAdapter(ShopCartFragment fragment) {
        // Starts empty, so getGroupCount returns 0 until updateData supplies stores.
        this(fragment, new ArrayList<StoreInfo>(), new HashMap<String, List<GoodsInfo>>());
    }

    public ShopCartAdapter(ShopCartFragment fragment, List<StoreInfo> list, Map<String, List<GoodsInfo>> children) {
        this.fragment = fragment;
        // Every getter below reads these fields directly; nothing here checks them for null.
        this.groups = list;
        this.children = children;
    }

    /**
     * Stored with setTag on an inflated group row, so the findViewById lookups run only when a row
     * is first inflated, not on each rebind.
     */
    private static class GroupViewHolder {
        View vStoreDivider;
        View vStoreCheckboxContainer;
        CheckBox cbxStoreCheckbox;
        TextView tvStoreEdit;
        TextView tvStoreName;

    }

    static class ChildViewHolder {
        /**
         * Same caching for goods rows. A recycled row keeps the listeners and visibility of
         * whatever it showed before, which is why getChildView sets each of them again on every
         * bind.
         */
        View vRoot;

        View vGoodsContainer;

        View vGoodsCheckBoxContainer;
        CheckBox cbxGoodsCheckBox;
        ImageView ivGoodsPic;

        TextView tvOfficial;

        TextView tvGoodsName;
        TextView tvGoodsSpec;

        TextView tvGoodsPrice;

        ImageView ivGoodsFanli;
        TextView tvGoodsCredit;

        View vGoodsNumContainer;
        TextView btGoodsNumReduce;
        TextView etGoodsNumEdit;
        TextView btGoodsNumPlus;

        View vGoodsOperateContainer;
        View vGoodsUnshelveContainer;
        View vGoodsUnshelveDelete;

        ImageView ivGoodsDelete;
        View vActiveContentDivider;
        View vActiveContentContainer;
        TextView tvActiveContentMsg;
        View vLastDivider;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A store id that has no entry in children counts as a store with zero goods.
        List<GoodsInfo> products = children.get(groups.get(groupPosition).getId());
        return products == null ? 0 : products.size();
    }

    @Override
    public StoreInfo getGroup(int groupPosition) {// 获取指定组位置的数据
        return groups.get(groupPosition);
    }

    @Override
    public GoodsInfo getChild(int groupPosition, int childPosition) {// 获取指定组中的指定子元素数据
        List<GoodsInfo> products = children.get(groups.get(groupPosition).getId());
        // Returns null when the position is past the end of the store's list. getChildView then
        // returns the row without binding it.
        if (products.size() <= childPosition) return null;
        return products.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids. hasStableIds returns false, so the list does not rely on them
        // staying the same when the data changes.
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
        final GroupViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the row's layout params are applied when the list
            // attaches it.
            convertView = View.inflate(parent.getContext(), R.layout.item_shopcart_group, null);
            holder = new GroupViewHolder();
            holder.vStoreDivider = convertView.findViewById(R.id.shopcart_store_divider);
            holder.vStoreCheckboxContainer = convertView.findViewById(R.id.shopcart_store_checkbox_container);
            holder.cbxStoreCheckbox = (CheckBox) convertView.findViewById(R.id.shopcart_store_checkbox);
            holder.tvStoreEdit = (TextView) convertView.findViewById(R.id.shopcart_store_edit);
            holder.tvStoreName = (TextView) convertView.findViewById(R.id.shopcart_store_name);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // The top divider is shown only above the first store. A recycled row must be reset either
        // way.
        if (groupPosition == 0) {
            holder.vStoreDivider.setVisibility(View.VISIBLE);
        } else {
            holder.vStoreDivider.setVisibility(View.GONE);
        }
        final StoreInfo storeInfo = groups.get(groupPosition);
        //店铺信息
        holder.tvStoreName.setText(storeInfo.getName());
        // The store is read by position at click time, so after updateData the click reports
        // whichever store now sits at that position.
        holder.tvStoreName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStoreClickListener != null) {
                    onStoreClickListener.onStoreClick(groups.get(groupPosition));
                }
            }
        });
        //checkbox
        holder.cbxStoreCheckbox.setChecked(groups.get(groupPosition).isChecked());
        // This is a final alias, so the anonymous listener can capture the holder.
        final GroupViewHolder groupHolder = holder;
        OnClickListener storeCheckBoxClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the container flips the box by hand. Tapping the CheckBox itself has
                // already toggled it by the time onClick runs. Both paths then read isChecked as
                // the new state. For example, an unchecked box plus a tap on the container gives
                // setChecked(true), and checked=true is stored on the StoreInfo.
                if (v.getId() == R.id.shopcart_store_checkbox_container) {
                    groupHolder.cbxStoreCheckbox.setChecked(!groupHolder.cbxStoreCheckbox.isChecked());
                }
                boolean checked = groupHolder.cbxStoreCheckbox.isChecked();
                groups.get(groupPosition).setChecked(checked);
                if (onCheckListener != null) {
                    onCheckListener.checkGroup(groupPosition, checked);
                }
            }
        };
        // One listener serves both views, so the whole container area and the small box act the
        // same way.
        holder.vStoreCheckboxContainer.setOnClickListener(storeCheckBoxClickListener);
        holder.cbxStoreCheckbox.setOnClickListener(storeCheckBoxClickListener);
        //标题“编辑”监听器
        if (onlyBatchOperation) {//只有批量操作
            holder.tvStoreEdit.setVisibility(View.GONE);
        } else {//可以单个编辑/删除
            holder.tvStoreEdit.setVisibility(View.VISIBLE);
            // The label shows the action a tap will take: "完成" ends edit mode and "编辑" starts it.
            if (groups.get(groupPosition).isEdit()) {
                holder.tvStoreEdit.setText("完成");
            } else {
                holder.tvStoreEdit.setText("编辑");
            }
            holder.tvStoreEdit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped first, but the listener receives the old value. For
                    // example, when a store is not being edited, isEdit is false, the store's flag
                    // becomes true, and groupEdit(position, false) is called.
                    boolean isEdit = groups.get(groupPosition).isEdit();
                    groups.get(groupPosition).setEdit(!isEdit);
                    if (onGroupEditListener != null) {
                        onGroupEditListener.groupEdit(groupPosition, isEdit);
                    }
                    // A full rebind is needed because every goods row of this store reads the edit
                    // flag for its spec styling and delete icon.
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, the same way as group rows.
            convertView = View.inflate(parent.getContext(), R.layout.item_shopcart_product, null);
            holder = new ChildViewHolder();
            holder.vRoot = convertView.findViewById(R.id.shopcart_goods_root);

            holder.vGoodsContainer = convertView.findViewById(R.id.shopcart_goods_container);
            holder.vGoodsCheckBoxContainer = convertView.findViewById(R.id.shopcart_goods_checkbox_container);
            holder.cbxGoodsCheckBox = (CheckBox) convertView.findViewById(R.id.shopcart_goods_checkbox);
            holder.ivGoodsPic = (ImageView) convertView.findViewById(R.id.shopcart_goods_pic);

            holder.tvGoodsName = (TextView) convertView.findViewById(R.id.shopcart_goods_desc);
            holder.tvGoodsSpec = (TextView) convertView.findViewById(R.id.shopcart_goods_spec);
            holder.tvGoodsPrice = (TextView) convertView.findViewById(R.id.shopcart_goods_price);

            holder.ivGoodsFanli = (ImageView) convertView.findViewById(R.id.shopcart_goods_fanli);
            holder.tvGoodsCredit = (TextView) convertView.findViewById(R.id.shopcart_goods_credit);

            holder.vGoodsNumContainer = convertView.findViewById(R.id.shopcart_goods_num_container);

            holder.vGoodsOperateContainer = convertView.findViewById(R.id.shopcart_goods_operate_container);
            holder.vGoodsUnshelveContainer = convertView.findViewById(R.id.shopcart_goods_unshelve_container);
            holder.vGoodsUnshelveDelete = convertView.findViewById(R.id.shopcart_goods_unshelve_delete);

            holder.btGoodsNumReduce = (TextView) convertView.findViewById(R.id.shopcart_goods_num_reduce);
            holder.etGoodsNumEdit = (TextView) convertView.findViewById(R.id.tv_shopcart_goods_num_edit);
            holder.btGoodsNumPlus = (TextView) convertView.findViewById(R.id.shopcart_goods_num_plus);

            holder.ivGoodsDelete = (ImageView) convertView.findViewById(R.id.shopcart_goods_delete);

            holder.vActiveContentDivider = convertView.findViewById(R.id.shopcart_store_active_content_divider);
            holder.vActiveContentContainer = convertView.findViewById(R.id.shopcart_store_active_content_container);
            holder.tvActiveContentMsg = (TextView) convertView.findViewById(R.id.shopcart_store_active_content_msg);

            holder.vLastDivider = convertView.findViewById(R.id.shopcart_goods_last_divider);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final GoodsInfo goodsInfo = getChild(groupPosition, childPosition);
        // An out-of-range child leaves the recycled row exactly as it was last bound.
        if (goodsInfo == null)
            return convertView;
        // Both edit and normal styling use 3dp top and bottom padding, so the spec label keeps the
        // same height in both modes.
        int goodsSpecPadding = UIUtils.dip2Px(3);
        //可修改
        if (getGroup(groupPosition).isEdit()) {
            // In edit mode the spec label is drawn as a drop-down (rounded gray background, down
            // arrow, 5dp side padding), because tapping it opens SpecificationDialog further down.
            holder.tvGoodsSpec.setBackgroundResource(R.drawable.xb_bg_round_gray);
            UIUtils.setRightDrawable(holder.tvGoodsSpec, R.drawable.xb_arrow_down_gray);
            int lr = UIUtils.dip2Px(5);
            holder.tvGoodsSpec.setPadding(lr, goodsSpecPadding, lr, goodsSpecPadding);
            //把删除图标显示
            if (onlyBatchOperation) {//只能批量删除
                holder.ivGoodsDelete.setVisibility(View.GONE);
            } else {//可以点击图标删除
                holder.ivGoodsDelete.setVisibility(View.VISIBLE);
                holder.ivGoodsDelete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The goods is fetched again by position when the user confirms, so the
                        // fragment deletes whatever occupies that slot at that moment.
                        DialogUtils.showAlert(UIUtils.getActivityFromView(v), "亲，您确定要将这个商品从购物车中移除吗？", new DialogUtils.AlertCallback() {
                            @Override
                            public void onYes() {
                                fragment.deleteCheckedGoodsFromNetwork(getChild(groupPosition, childPosition));
                            }
                        });
                    }
                });
            }
        } else {
            // Outside edit mode the background and arrow are made transparent, and the side
            // padding is set to zero so the spec text lines up with the title.
            holder.tvGoodsSpec.setBackgroundResource(R.drawable.transparent);
            UIUtils.setRightDrawable(holder.tvGoodsSpec, R.drawable.transparent);
            holder.tvGoodsSpec.setPadding(0, goodsSpecPadding, 0, goodsSpecPadding);
            //把删除图标隐藏
            holder.ivGoodsDelete.setVisibility(View.GONE);
        }
        //商品是否已下架
        final boolean isUnshelve = getChild(groupPosition, childPosition).isUnshelve();
        //监听
        holder.vGoodsContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unshelved goods only show a toast. Other goods open through the listener only
                // when the store is not in edit mode, so taps while editing do nothing.
                if (isUnshelve) {
                    ToastUtils.showToastLong(fragment.getActivity().getString(R.string.tips_goods_unshelve));
                    return;
                }
                if (onGoodsClickListener != null) {
                    if (!getGroup(groupPosition).isEdit()) {
                        onGoodsClickListener.onGoodsClick(getGroup(groupPosition), getChild(groupPosition, childPosition));
                    }
                }
            }
        });
        // Unshelved goods replace the operate area (stepper and related controls) with a panel
        // that offers only a delete button. Both containers are set every time because the row may
        // be recycled.
        if (isUnshelve) {
            //只能进行删除
            holder.vGoodsUnshelveContainer.setVisibility(View.VISIBLE);
            holder.vGoodsUnshelveDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = fragment.getActivity();
                    DialogUtils.showAlert(activity,
                            activity.getString(R.string.tips_delete_for_cart),
                            new DialogUtils.AlertCallback() {
                                @Override
                                public void onYes() {
                                    fragment.deleteCheckedGoodsFromNetwork(getChild(groupPosition, childPosition));
                                }
                            });
                }
            });
            holder.vGoodsOperateContainer.setVisibility(View.GONE);
        } else {
            holder.vGoodsUnshelveContainer.setVisibility(View.GONE);
            holder.vGoodsOperateContainer.setVisibility(View.VISIBLE);
        }
        // Clears any click listener left on the number container by an earlier binding.
        holder.vGoodsNumContainer.setOnClickListener(null);
        //商品信息
        GoodsInfo goods = getChild(groupPosition, childPosition);
        // GoodsUtils builds the title from the self-support flag, the store id and the name, so
        // the result is a CharSequence rather than a plain string.
        CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(goods.getIs_self_support(), goods.getStoreId(), goods.getName());
        holder.tvGoodsName.setText(goodsTitle);
        //规格价格
        holder.tvGoodsPrice.setText(String.format(Locale.PRC, "%s", StringUtils.formatBalanceKeep2(getChild(groupPosition, childPosition).getPrice())));
        //商品数量
        int goodsNum = getChild(groupPosition, childPosition).getCount();
        // The count is shown in a TextView. Changes go through the input dialog bound below, not
        // through direct typing.
        holder.etGoodsNumEdit.setText(String.valueOf(goodsNum));
        // Greying the minus button at 1 or below is only visual. The reduce handler enforces the
        // minimum on its own.
        if (goodsNum <= 1) { // 已经是最小的了
            holder.btGoodsNumReduce.setTextColor(UIUtils.getColor(R.color.BorderDarkGray));
        } else {
            holder.btGoodsNumReduce.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
        }
        // Stock is a string parsed with strToLong. For example, count 5 and stock "5" give 5 >= 5,
        // so the plus button is greyed.
        if (goodsNum >= StringUtils.strToLong(getChild(groupPosition, childPosition).getStock())) {//已经是最大库存数了
            holder.btGoodsNumPlus.setTextColor(UIUtils.getColor(R.color.BorderDarkGray));
        } else {
            holder.btGoodsNumPlus.setTextColor(UIUtils.getColor(R.color.TextColorBlack));
        }
        //商品图片
        NetImageUtils.loadGoodsImage(getChild(groupPosition, childPosition).getImageUrl(), holder.ivGoodsPic);
        //显示规格
        String spec = getChild(groupPosition, childPosition).getOptionName();
        // A blank or whitespace-only option name is shown as "默认".
        if (TextUtils.isEmpty(spec.trim())) {
            spec = "默认";
        }
        holder.tvGoodsSpec.setText(String.format("规格: %s", spec));
        // A default spec is hidden while editing, because there is nothing to choose. INVISIBLE
        // keeps its space, so the row does not jump when edit mode toggles.
        if (getGroup(groupPosition).isEdit() && "默认".equals(spec)) {//编辑时，并且是默认规格的隐藏，其他情况均显示
            holder.tvGoodsSpec.setVisibility(View.INVISIBLE);
        } else {
            holder.tvGoodsSpec.setVisibility(View.VISIBLE);
        }
        //积分
        double credit = getChild(groupPosition, childPosition).getCredit();
        // Goods with credit above zero show the "+…积分" text formatted by formatBalanceKeep2. Goods
        // with zero or negative credit show the fanli image instead.
        if (credit > 0) {//有积分
            holder.ivGoodsFanli.setVisibility(View.GONE);
            holder.tvGoodsCredit.setVisibility(View.VISIBLE);
            holder.tvGoodsCredit.setText(String.format(Locale.PRC, "+%s积分", StringUtils.formatBalanceKeep2(credit)));
        } else {//无积分
            holder.ivGoodsFanli.setVisibility(View.VISIBLE);
            holder.tvGoodsCredit.setVisibility(View.GONE);
        }

        // This is a final alias for the listener, like groupHolder above.
        final ChildViewHolder childHolder = holder;
        OnClickListener goodsCheckBoxClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same container-or-box toggle as the store check box. The flag is
                // written through the children map, which reaches the same GoodsInfo that getChild
                // returns.
                if (v.getId() == R.id.shopcart_goods_checkbox_container) {//如果点击了非CheckBox的FrameLayout
                    childHolder.cbxGoodsCheckBox.setChecked(!childHolder.cbxGoodsCheckBox.isChecked());
                }
                boolean checked = childHolder.cbxGoodsCheckBox.isChecked();
                children.get(groups.get(groupPosition).getId()).get(childPosition).setChecked(checked);
                childHolder.cbxGoodsCheckBox.setChecked(checked);
                if (onCheckListener != null) {
                    onCheckListener.checkChild(groupPosition, childPosition, checked);
                }
            }
        };

        //勾选
        if (isUnshelve) {//已下架的不能勾选
            // Unshelved goods are forced unchecked on every bind, so any earlier selection is
            // dropped before the fragment totals checked goods. Both listeners are removed so a
            // recycled row cannot toggle this item.
            getChild(groupPosition, childPosition).setChecked(false);
            holder.cbxGoodsCheckBox.setEnabled(false);
            holder.vGoodsCheckBoxContainer.setOnClickListener(null);
            holder.cbxGoodsCheckBox.setOnClickListener(null);
        } else {
            holder.cbxGoodsCheckBox.setEnabled(true);
            holder.vGoodsCheckBoxContainer.setOnClickListener(goodsCheckBoxClickListener);
            holder.cbxGoodsCheckBox.setOnClickListener(goodsCheckBoxClickListener);
        }
        // This runs after the listeners are attached. setChecked does not fire an OnClickListener,
        // so restoring the stored state here sends no checkChild callback.
        holder.cbxGoodsCheckBox.setChecked(getChild(groupPosition, childPosition).isChecked());

        //加
        holder.btGoodsNumPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsInfo currentProduct = getChild(groupPosition, childPosition);
                int goodsNum = currentProduct.getCount();
                // The count is clamped at stock. With count 5 and stock "5" it stays 5, but totals
                // are still recalculated and the row is still rebound.
                if (goodsNum < StringUtils.strToLong(currentProduct.getStock())) { // 还可以加
                    goodsNum += 1;
                }
                currentProduct.setCount(goodsNum);
                // Totals are recalculated after the count changes and before the rebind, so the
                // fragment reads the new value.
                fragment.calculateNumberAndPrice();

                //刷新数据
                updateData(groupPosition, childPosition, currentProduct);
            }
        });
        //减
        holder.btGoodsNumReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsInfo currentProduct = getChild(groupPosition, childPosition);
                int goodsNum = currentProduct.getCount();
                // The count never goes below 1. At 1 a tap leaves it at 1 and still refreshes.
                if (goodsNum > 1) {
                    goodsNum -= 1;
                }
                currentProduct.setCount(goodsNum);
                fragment.calculateNumberAndPrice();
                //刷新数据
                updateData(groupPosition, childPosition, currentProduct);
            }
        });
        //点击“数量框”
        holder.etGoodsNumEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final GoodsInfo currentProduct = getChild(groupPosition, childPosition);
                // The slot may no longer hold goods if the data changed since this row was bound.
                if (currentProduct == null) return;
                InputDialog dialog = DialogUtils.showInput(fragment.getActivity(), "输入商品数量", String.valueOf(currentProduct.getCount()), new DialogUtils.InputCallback() {
                    @Override
                    public void onInput(String content) {
                        // Empty or whitespace-only input shows a toast, and the count stays
                        // unchanged.
                        if (content.length() == 0 || TextUtils.isEmpty(content.trim())) {
                            ToastUtils.showToast("商品数量不能为空");
                            return;
                        }
                        // The parsed number is clamped into the range 1 to stock. For example,
                        // with stock "20": 25 becomes 20 with a toast, 0 becomes 1 with a toast,
                        // and 7 is kept.
                        int goodsNum = StringUtils.strToInt(content);
                        String stock = currentProduct.getStock();
                        long stockI = StringUtils.strToLong(stock);
                        if (goodsNum > stockI) {
                            // Stock is parsed as a long and narrowed to int to fit the count
                            // field.
                            currentProduct.setCount((int) stockI);
                            ToastUtils.showToast("商品数量不能超过库存" + stockI);
                        } else if (goodsNum < 1) {
                            currentProduct.setCount(1);
                            ToastUtils.showToast("商品数量不能少于1件");
                        } else {
                            currentProduct.setCount(goodsNum);
                        }
                        fragment.calculateNumberAndPrice();
                        //刷新数据
                        updateData(groupPosition, childPosition, currentProduct);
                    }
                });
                // The dialog is set up after showInput returns it: single line, digits only, at
                // most 5 characters, so the largest number that can be typed is 99999.
                dialog.setSingleLine();
                dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
                dialog.setMaxLength(5);
            }
        });
        //修改商品规格
        holder.tvGoodsSpec.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside edit mode, tapping the spec label does nothing.
                if (getGroup(groupPosition).isEdit()) {//可修改时，才允许进行修改规格
                    String goodsId = getChild(groupPosition, childPosition).getId();
                    int goodsNum = getChild(groupPosition, childPosition).getCount();
                    String spec = getChild(groupPosition, childPosition).getSpecs();
                    // The current goods id, count and specs string go to the dialog, which calls
                    // back with the chosen quantity, the option and its thumbnail.
                    SpecificationDialog.show(UIUtils.getActivityFromView(v), goodsId, goodsNum, spec, new SpecificationDialog.Callback() {
                        @Override
                        public void onSpecificationClicked(boolean isConfirm, String num, @Nullable GoodsDetailResponse.DataBean.OptionsBean ob, String specThumb) {
                            LogUtils.d("specification has clicked: isConfirm=" + isConfirm + ",option=" + ob);
                            // Changes apply only when the user confirmed and an option was chosen.
                            // Cancelling, or confirming with no option, leaves the goods
                            // unchanged.
                            if (ob != null && isConfirm) {
                                //购物车商品数量
                                getChild(groupPosition, childPosition).setCount(StringUtils.strToInt(num));
                                //进行修改
                                getChild(groupPosition, childPosition).setOptionId(ob.getId());
                                getChild(groupPosition, childPosition).setOptionName(ob.getTitle());
                                // The option's specs are joined with "_", which is the same form
                                // getSpecs returns and passes to the dialog the next time it
                                // opens.
                                getChild(groupPosition, childPosition).setSpecs(StringUtils.implode(ob.getSpecs(), "_"));
                                //图片
                                getChild(groupPosition, childPosition).setImageUrl(specThumb);
                                //价格
                                getChild(groupPosition, childPosition).setPrice(StringUtils.strToDouble(ob.getMarketprice()));
                                //积分/粉丝
                                getChild(groupPosition, childPosition).setCredit(StringUtils.strToDouble(ob.getCredit()));
                                // Totals are recomputed from the new price, credit and count
                                // before the full rebind.
                                fragment.calculateNumberAndPrice();
                                //数据变化才进行刷新
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });

        /*
        活动快为，最后一个子项才显示
         */
        if (isLastChild) {
            //底部边界圆角
            try {
                // active_content is read as a list first. If it holds another type, the
                // ClassCastException branch shows its toString instead.
                ArrayList<String> activeContentMsg = (ArrayList<String>) groups.get(groupPosition).getActive_content();
                if (activeContentMsg != null && activeContentMsg.size() > 0) {
                    holder.vActiveContentDivider.setVisibility(View.VISIBLE);
                    holder.vActiveContentContainer.setVisibility(View.VISIBLE);

                    String[] strings = activeContentMsg.toArray(new String[activeContentMsg.size()]);
                    // deepToString gives "[a, b]". Removing the brackets and replacing commas
                    // gives "a、 b". For example, a list of "满100减10" and "包邮" shows as "满100减10、
                    // 包邮".
                    holder.tvActiveContentMsg.setText(Arrays.deepToString(strings).replace("[", "").replace("]", "").replace(",", "、"));
                } else {//为空，无活动，不显示活动的布局
                    holder.vActiveContentDivider.setVisibility(View.GONE);
                    holder.vActiveContentContainer.setVisibility(View.GONE);
                }
            } catch (ClassCastException e) { //list转换出错，会转换成string
                LogUtils.w(e);
                // The fallback path shows any non-empty value as text and hides the promotion
                // block when it is null or empty.
                Object ac = groups.get(groupPosition).getActive_content();
                if (ac != null && ac.toString().length() > 0) {
                    holder.vActiveContentDivider.setVisibility(View.VISIBLE);
                    holder.vActiveContentContainer.setVisibility(View.VISIBLE);

                    holder.tvActiveContentMsg.setText(ac.toString());
                } else {
                    holder.vActiveContentDivider.setVisibility(View.GONE);
                    holder.vActiveContentContainer.setVisibility(View.GONE);
                }
            }
            // The last goods row gets the bottom-rounded card background and the others get the
            // middle piece, so one store's rows join into a single card.
            holder.vRoot.setBackgroundResource(R.drawable.xb_card_bottom);
        } else {
            //活动快
            holder.vActiveContentDivider.setVisibility(View.GONE);
            // Promotion views must be hidden on non-last rows because a recycled last row may
            // still show them.
            holder.vActiveContentContainer.setVisibility(View.GONE);

            //中间
            holder.vRoot.setBackgroundResource(R.drawable.xb_card_middle);
        }
        //最后一个子项
        if (isLastChild && groupPosition == groups.size() - 1) {
            // The closing divider appears only under the last goods of the last store.
            holder.vLastDivider.setVisibility(View.VISIBLE);
        } else {
            holder.vLastDivider.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means the list does not treat child rows as selectable items. All
        // interaction goes through the click listeners on their inner views.
        return false;//不可选中
    }
}
