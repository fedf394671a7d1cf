/*
 * Shows the shopping cart screen, switching between an empty-cart layout and a list whose bottom
 * bar shows either a checkout row or an edit row with delete and move-to-collection buttons.
 * onViewCreated subscribes to CommonEvent, binds the views, creates ShopCartPresenter with this
 * fragment as its View, requests the cart data, restores the edit flag from SPUtils and then runs
 * the edit-button click once, so that toggle lands in the saved mode. Taps are forwarded to the
 * presenter, which writes back the select-all state, count, price and page state through the View
 * methods. A REFRESH_SHOPCART_LIST event reloads the cart. onDestroyView releases the keyboard
 * listener and the event subscription.
 */
package com.garbezo.xiaoba.life.shopcart.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.shopcart.R;
import com.garbezo.xiaoba.life.shopcart.contract.ShopCartContract;
import com.garbezo.xiaoba.life.shopcart.presenter.ShopCartPresenter;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.keyboardutil.KeyboardVisibilityEvent;
import com.garbezo.xiaoba.life.toolkit.keyboardutil.KeyboardVisibilityEventListener;
import com.garbezo.xiaoba.life.toolkit.keyboardutil.Unregistrar;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 购物车
 */
public class ShopCartFragment extends BaseFragment implements ShopCartContract.View,EventListener<CommonEvent> {

    private MultipleStateLayout multiple_state_layout;
    private ExpandableListView mExpandableListView;
    private ShopCartPresenter mPresenter;
    private TextView tv_edit;
    /**
     * True shows the edit row and false the checkout row; the presenter reads it through isEdit().
     */
    private boolean isEdit = false;
    /**
     * Local mirror of the select-all icon, flipped on tap and overwritten whenever the presenter
     * calls setCheckedAllState.
     */
    private boolean isCheckedAll = false;
    private RelativeLayout rl_no_data, rl_have_data;
    private LinearLayout ll_edit_button, ll_normal_button;
    private ImageView iv_is_all_checked;
    private TextView tv_goods_price, tv_do_balance, tv_goods_price_after_point;
    private View rl_bottom_tips;
    /**
     * Last count from the presenter, handed back by getCheckedNumber.
     */
    private int totalNumber = 0;

    public static ShopCartFragment newInstance() {
        Bundle args = new Bundle();
        ShopCartFragment fragment = new ShopCartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.shopcart_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.setTransparentForImageView(requireActivity(),null);
        StatusBarUtil.setLightMode(requireActivity());
        // Subscribed here and unsubscribed in onDestroyView, so refresh events reach the fragment
        // only while its view exists.
        EventManager.getInstance().subscribe(CommonEvent.class,this);
        initView(view);
        // The presenter must exist before onClick(tv_edit) below, because the edit branch calls
        // mPresenter without a null check.
        mPresenter = new ShopCartPresenter(requireActivity(), this);
        mPresenter.getShopCartData();
        isEdit = SPUtils.getInstance().getBoolean(SharedPreParam.SHOPCARTFRAGMENT, true);
        // The click flips the loaded flag: the default true becomes false, which shows 管理 and the
        // checkout row, while a saved false becomes true and reopens the edit row.
        onClick(tv_edit);
    }

    /**
     * Handle from the keyboard listener registration, released in onDestroyView.
     */
    private Unregistrar unregistrar;

    private void initView(View view) {
        multiple_state_layout = (MultipleStateLayout) findViewById(R.id.multiple_statelayout);
        mExpandableListView = (ExpandableListView) view.findViewById(R.id.mExpandableListView);
        /**以下两个布局是同一场景*/
        rl_no_data = (RelativeLayout) view.findViewById(R.id.rl_no_data);/**没有数据显示的页面*/
        rl_have_data = (RelativeLayout) view.findViewById(R.id.rl_have_data); /**有数据显示的页面*/
        tv_edit = (TextView) view.findViewById(R.id.tv_edit);
        rl_bottom_tips = view.findViewById(R.id.rl_bottom_tips);
        /**以下内容对应有数据时的底部两种显示*/
        ll_edit_button = (LinearLayout) view.findViewById(R.id.ll_edit_button);/**在不同编辑状态才会显示*/
        ll_normal_button = (LinearLayout) view.findViewById(R.id.ll_normal_button);/**在普通状态下显示*/
        iv_is_all_checked = (ImageView) view.findViewById(R.id.iv_isall_checked);/**1 是全部被选中。0 为未选中*/
        tv_goods_price = (TextView) view.findViewById(R.id.tv_goods_price);/**商品总金额*/
        tv_goods_price_after_point = (TextView) view.findViewById(R.id.tv_goods_price_after_point);/**商品总金额*/
        tv_do_balance = (TextView) view.findViewById(R.id.tv_do_balance);/**结算按钮*/

        // onClick branches on these same ids.
        addClickListener(R.id.tv_edit, R.id.rl_check_all,
                R.id.tv_do_balance, R.id.tv_move_to_collect,
                R.id.tv_delete, R.id.tv_button_click,
                R.id.tv_button_click,R.id.iv_title_bar_left_icon);
        unregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // A closed keyboard sends true to the presenter and an open one sends false.
                if (!isOpen) {
                    if (mPresenter != null) {
                        mPresenter.keyboardListener(true);
                    }
                } else {
                    if (mPresenter != null) {
                        mPresenter.keyboardListener(false);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_edit) {
            /**编辑*/
            if (!isEdit) {
                tv_edit.setText("完成");
                isEdit = true;
                ll_edit_button.setVisibility(View.VISIBLE);
                ll_normal_button.setVisibility(View.GONE);
            } else {
                tv_edit.setText("管理");
                isEdit = false;
                ll_edit_button.setVisibility(View.GONE);
                ll_normal_button.setVisibility(View.VISIBLE);
            }
            // Stores the inverse because the next onViewCreated flips the flag once. Leaving edit
            // mode stores true, and on reload true flips back to false, the same mode.
            SPUtils.getInstance().put(SharedPreParam.SHOPCARTFRAGMENT, !isEdit);
            // Every mode switch clears all selections through the presenter and shows the
            // unchecked icon.
            mPresenter.doCheckAll("0");
            iv_is_all_checked.setImageResource(R.mipmap.shopcart_unchecked_icon);
        } else if (id == R.id.rl_check_all) {
            /**选择全部*/
            if (mPresenter != null) {
                // The local flag and icon change at once, and the presenter is told "1" to select
                // all or "0" to clear.
                if (!isCheckedAll) {
                    isCheckedAll = true;
                    mPresenter.doCheckAll("1");
                    iv_is_all_checked.setImageResource(R.mipmap.shopcart_checked_icon);
                } else {
                    isCheckedAll = false;
                    mPresenter.doCheckAll("0");
                    iv_is_all_checked.setImageResource(R.mipmap.shopcart_unchecked_icon);
                }
            }
        } else if (id == R.id.tv_do_balance) {
            /**结算*/
            if (mPresenter != null) {
                mPresenter.balanceCart();
            }
        } else if (id == R.id.tv_delete) {
            /**删除*/
            if (mPresenter != null) {
                mPresenter.deleteGoods(false);
            }


            /**移到收藏夹*/
        } else if (id == R.id.tv_move_to_collect) {
            if (mPresenter != null) {
                mPresenter.moveToCollect();
            }
        } else if (id == R.id.tv_button_click) {
            // The empty-cart button posts CHECK_TAB_HOME, opens the main page at index 0 and
            // closes the host activity.
            EventManager.getInstance().postEvent(new CommonEvent(EventType.CHECK_TAB_HOME));
            MyRouterUtils.openAppMainPage(getContext(),0);
            getLifecycleActivity().finish();
        }else if(id == R.id.iv_title_bar_left_icon){
            getLifecycleActivity().finish();
        }
    }

    @Override
    public ExpandableListView getmExpandableListView() {
        return mExpandableListView;
    }

    @Override
    public void setCheckedAllState(int isall) {
        /**1 全选;0反之*/
        if (isall == 1) {
            isCheckedAll = true;
            iv_is_all_checked.setImageResource(R.mipmap.shopcart_checked_icon);
        } else {
            isCheckedAll = false;
            iv_is_all_checked.setImageResource(R.mipmap.shopcart_unchecked_icon);
        }
    }

    @Override
    public void setCartTotalNumber(int number) {
        // Stores the raw number, while the label below shows 0 for anything not above zero: -1
        // displays as 结算(0).
        totalNumber = number;
        if (number > 0)
            tv_do_balance.setText(String.format("结算(%s)", number));
        else
            tv_do_balance.setText(String.format("结算(%s)", 0));
    }

    @Override
    public void setCartTotalPrice(String totalPrice) {
        // A null or empty price falls back to "0.00" for both the whole and the fractional text
        // views.
        if(totalPrice!=null && totalPrice.length()>0) {
            StringUtils.setDoubleValue(totalPrice, tv_goods_price, tv_goods_price_after_point, false);
        }else{
            StringUtils.setDoubleValue("0.00",tv_goods_price,tv_goods_price_after_point,false);
        }
    }

    @Override
    public int getCheckedNumber() {
        return totalNumber;
    }

    @Override
    public void setPageSate(boolean isHadData) {
        // With no data, the edit toggle and the bottom tips are hidden along with the list, so the
        // mode cannot be changed on an empty cart.
        if (isHadData) {
            rl_have_data.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);
            rl_bottom_tips.setVisibility(View.VISIBLE);
            rl_no_data.setVisibility(View.GONE);
        } else {
            rl_have_data.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
            rl_bottom_tips.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MultipleStateLayout getStatelayout() {
        return multiple_state_layout;
    }

    @Override
    public boolean isEdit(){
        return isEdit;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregistrar is set in initView, so it stays null only if the view was never bound.
        if(unregistrar!=null)
            unregistrar.unregister();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Only REFRESH_SHOPCART_LIST reloads the cart; all other event types are ignored.
        if (EventType.REFRESH_SHOPCART_LIST == event.getType()) {
            if(mPresenter!=null){
                mPresenter.getShopCartData();
            }
        }
    }
}
