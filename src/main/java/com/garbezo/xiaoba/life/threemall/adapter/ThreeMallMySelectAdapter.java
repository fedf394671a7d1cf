/*
 * Lists goods as rows that each have a swipe-out delete menu and an optional multi-select mode.
 * The adapter registers itself as the listener on every row's SlidingButtonView and keeps in mMenu
 * the one row whose menu is open, so touching another row or switching modes closes that menu
 * first. The ids of selected items live in mCheckedList, which row clicks, checkAll and clearAll
 * all change and bindData reads to pick each check icon. A row click either toggles the item's id
 * (multi-select) or opens the goods detail page, and a delete click removes the item locally
 * before telling the IconSlidingViewClickListener.
 */
package com.garbezo.xiaoba.life.threemall.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.mvvm.BaseBindViewHolder;
import com.garbezo.xiaoba.life.mvvm.BaseBindingAdapter;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.beans.GuessLikeBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallItemMySelectBinding;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallJumpUtils;
import com.garbezo.xiaoba.life.threemall.widget.SlidingButtonView;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要选款
 */
public class ThreeMallMySelectAdapter extends
        BaseBindingAdapter<GuessLikeBean.GuessLikeList.GuessLikeInfo, ThreeMallMySelectAdapter.MyViewHolder> implements SlidingButtonView.IconSlidingButtonListener {

    /**
     * Row whose swipe menu is open, set by onMenuIsOpen and cleared by closeMenu; null means no
     * menu is open.
     */
    private SlidingButtonView mMenu = null;

    /**
     * Optional callback; every use checks it for null, so leaving it unset only drops the
     * notifications.
     */
    private IconSlidingViewClickListener mIconSlidingViewClickListener;

    //多选框是否显示
    boolean allOpen = false;

    //多选时选中商品的ID
    private List<String> mCheckedList = new ArrayList<>();

    public ThreeMallMySelectAdapter(Context context, List<GuessLikeBean.GuessLikeList.GuessLikeInfo> list) {
        super(context, list);
    }

    //显示多选框
    public void setAllOpen(boolean allOpen) {
        // Any open swipe menu is closed first, so no row is left swiped out while the checkbox
        // column appears.
        closeMenu();
        this.allOpen = allOpen;
        // The mode is also copied onto each item, because bindData reads the item's own open flag
        // to show the checkbox column and lock swiping.
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).setOpen(allOpen);
        }
        notifyDataSetChanged();
    }

    public boolean getAllOpen() {
        return allOpen;
    }

    public List<GuessLikeBean.GuessLikeList.GuessLikeInfo> getList() {
        return mDataList;
    }

    public List<String> getCheckedList() {
        return mCheckedList;
    }

    public void clearCheckedList() {
        mCheckedList.clear();
    }

    //全选或取消全选
    public boolean checkAll() {
        // The toggle depends only on whether anything is selected: with nothing selected it
        // selects every item and returns true, and with one or more selected it clears all and
        // returns false; e.g. 2 of 5 checked gives an empty list and false.
        if (mCheckedList.size() == 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                mCheckedList.add(mDataList.get(i).getId());
            }
            // Rows redraw so each check icon is picked again from mCheckedList.
            notifyItemRangeChanged(0, mDataList.size()); //从0开始剩下几条刷新几个
            return true;
        } else {
            mCheckedList.clear();
            notifyItemRangeChanged(0, mDataList.size());
            return false;
        }
    }

    public void clearAll() {
        mCheckedList.clear();
        notifyItemRangeChanged(0, mDataList.size());
    }

    public void setIconSlidingViewClickListener(IconSlidingViewClickListener iconSlidingViewClickListener) {
        this.mIconSlidingViewClickListener = iconSlidingViewClickListener;
    }

    @Override
    public MyViewHolder onCreateVH(ViewGroup parent, int viewType) {
        ThreeMallItemMySelectBinding bindItem = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.three_mall_item_my_select, parent, false);
        return new MyViewHolder(bindItem);
    }

    @Override
    public void onBindVH(MyViewHolder holder, int position) {
        holder.bindData(mDataList.get(position));
    }

    protected class MyViewHolder extends BaseBindViewHolder<GuessLikeBean.GuessLikeList.GuessLikeInfo> {

        private ThreeMallItemMySelectBinding binding;

        public MyViewHolder(ThreeMallItemMySelectBinding bindItem) {
            super(bindItem.getRoot());
            binding = bindItem;
        }

        @Override
        public void bindData(final GuessLikeBean.GuessLikeList.GuessLikeInfo data) {
            // The spacer shows only under the last row, found by comparing the layout position
            // with the list size.
            if (getLayoutPosition() == (mDataList.size() - 1)) {
                binding.spaceLayout.setVisibility(View.VISIBLE);
            } else {
                binding.spaceLayout.setVisibility(View.GONE);
            }
            // Registers the adapter so that opening or touching this row's menu reaches
            // onMenuIsOpen and onDownOrMove.
            binding.slidingButtonView.setSlidingButtonListener(ThreeMallMySelectAdapter.this);
            if (data.isOpen()) {
                binding.leftLayout.setVisibility(View.VISIBLE);
                // While selecting, the row cannot be swiped, so a delete menu cannot open in
                // multi-select mode.
                binding.slidingButtonView.setCanTouch(false);
            } else {
                binding.leftLayout.setVisibility(View.GONE);
                binding.slidingButtonView.setCanTouch(true);
            }
            // The icon comes from mCheckedList, so rows redrawn after checkAll or clearAll show
            // the right state.
            if (mCheckedList.contains(data.getId())) {
                binding.ivCheck.setImageResource(R.mipmap.three_mall_share_checked);
            } else {
                binding.ivCheck.setImageResource(R.mipmap.three_mall_share_unchecked);
            }
            binding.layoutContent.setOnClickListener(v -> {
                // Uses the adapter-wide mode, not the item's own open flag.
                if (allOpen) {
                    if (mCheckedList.contains(data.getId())) {
                        // Removes the id string by value, not by index; only the first match is
                        // removed.
                        mCheckedList.remove(data.getId());
                        // The icon is changed in place with no notify call, so only this row
                        // redraws.
                        binding.ivCheck.setImageResource(R.mipmap.three_mall_share_unchecked);
                    } else {
                        mCheckedList.add(data.getId());
                        binding.ivCheck.setImageResource(R.mipmap.three_mall_share_checked);
                    }
                    if (mIconSlidingViewClickListener != null) {
                        mIconSlidingViewClickListener.onChecked();
                    }
                } else {
                    // Casts mContext to Activity, so the adapter must be built with an Activity
                    // context.
                    ThreeMallJumpUtils.jumpToGoodsDetail((Activity) mContext, data.getGoods_id(), data.getShort_name(), data.getSearch_id());
                }
            });
            binding.deleteLayout.setOnClickListener(v -> {
                // The item leaves the list before the listener runs, so the listener already sees
                // the shortened list.
                removeData(data.getId());
                if (mIconSlidingViewClickListener != null) {
                    mIconSlidingViewClickListener.onDeleteBtnClick(data.getId());
                }
            });

            //商品图片
            GlideImageUtils.getInstance().showRadiusImage(mContext, binding.ivPic, data.getGoods_img(), 8);
            //商品名字
            binding.tvGoodsName.setText(data.getGoods_title());
            // The Taobao icon is the default for any goods type outside 1 to 6.
            int resIcon = R.mipmap.three_mall_goods_icon_taobao;
            //1-淘宝 2-天猫 3-京东 4-拼多多 5-唯品会 6-抖音
            if (data.getGoods_type() == 1) {
                resIcon = R.mipmap.three_mall_goods_icon_taobao;
            } else if (data.getGoods_type() == 2) {
                resIcon = R.mipmap.three_mall_goods_icon_tianmao;
            } else if (data.getGoods_type() == 3) {
                resIcon = R.mipmap.three_mall_goods_icon_jingdong;
            } else if (data.getGoods_type() == 4) {
                resIcon = R.mipmap.three_mall_goods_icon_pinduoduo;
            } else if (data.getGoods_type() == 5) {
                resIcon = R.mipmap.three_mall_goods_icon_weipinhui;
            } else if (data.getGoods_type() == 6) {
                resIcon = R.mipmap.three_mall_goods_icon_douyin;
            }
            binding.ivIcon.setImageResource(resIcon);

            String coupon = data.getDiscounts_money();
            // The coupon shows only for a non-empty value that parses to non-zero; e.g. "5" shows
            // "5元券", while "0.00" or an empty string hides it.
            if (!TextUtils.isEmpty(coupon) && Double.parseDouble(coupon) != 0) {
                binding.tvCouponAmount.setVisibility(View.VISIBLE);
                binding.tvCouponAmount.setText(coupon + "元券");
            } else {
                binding.tvCouponAmount.setVisibility(View.GONE);
            }
            binding.tvReturnIntegral.setText(data.getReturn_credits());
            // The price is split into its part before and after the decimal point, shown in two
            // views.
            binding.tvPriceBefore.setText(StringUtils.getPriceBeforeDot(data.getGoods_money()));
            binding.tvPriceAfter.setText(StringUtils.getPriceAfterDot(data.getGoods_money()));
            binding.tvVolume.setText("月销 " + data.getVolume());
        }
    }

    /**
     * 删除菜单打开信息接口
     */
    @Override
    public void onMenuIsOpen(View view) {
        // Only one opened row is tracked; a later open replaces the reference.
        mMenu = (SlidingButtonView) view;
    }

    /**
     * 滑动或者点击了Item监听
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching a row other than the one whose menu is open closes that menu; touching the open
        // row itself leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        if (mMenu != null) {
            // The reference is cleared after closing, so menuIsOpen reports false and a second
            // call does nothing.
            mMenu.closeMenu();
            mMenu = null;
        }
    }

    /**
     * 查看是否有菜单打开
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void removeData(String id) {
        // Linear search for the first item with a matching id; only that item is removed, with an
        // index-based notify so the row animates out, and nothing happens when no id matches.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getId().equals(id)) {
                mDataList.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * onChecked fires after each check toggle in multi-select mode; onDeleteBtnClick fires after
     * the item has been removed from the list.
     */
    public interface IconSlidingViewClickListener {
        void onChecked();

        void onDeleteBtnClick(String id);
    }
}
