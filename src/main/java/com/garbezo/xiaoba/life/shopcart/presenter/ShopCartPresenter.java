/*
 * Drives the shopping-cart screen by keeping the store/goods tree from the last load in memory and
 * turning view events into changes on it. getShopCartData fetches the tree, derives each store's
 * checkbox from its goods and builds the expandable-list adapter over the same list. Checkbox
 * events (checkGroup, checkChild, doCheckAll) then set the selected flags, recompute store and
 * select-all states, and, through doCalculate, rebuild the selected-id list and may post it to the
 * server. The server's reply either refreshes the total price or triggers a full reload. Whether
 * the view is in edit mode changes which goods and stores count toward these states.
 */
package com.garbezo.xiaoba.life.shopcart.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.shopcart.R;
import com.garbezo.xiaoba.life.shopcart.adapter.ShopCartAdapter;
import com.garbezo.xiaoba.life.shopcart.api.DeleteCartGoodsApi;
import com.garbezo.xiaoba.life.shopcart.api.ShopCartListApi;
import com.garbezo.xiaoba.life.shopcart.api.UpdateCheckedStateApi;
import com.garbezo.xiaoba.life.shopcart.bean.EditCartNumberBean;
import com.garbezo.xiaoba.life.shopcart.bean.ShopCartListBean;
import com.garbezo.xiaoba.life.shopcart.contract.ShopCartContract;
import com.garbezo.xiaoba.life.shopcart.model.ShopCartModel;
import com.garbezo.xiaoba.life.toolkit.ArithUtils;
import com.garbezo.xiaoba.life.toolkit.IHttpResultCallBack;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopCartPresenter implements ShopCartContract.Presenter, ShopCartAdapter.CheckInterface {

    /**
     * Always a ShopCartModel, created in the constructor.
     */
    private final ShopCartContract.Model mModel;

    private Context mContext;
    /**
     * Replaced on each successful load; the adapter holds this same list, so flag changes made
     * here show up after notifyDataSetChanged.
     */
    private List<ShopCartListBean.DataBean.ListBean> cartData;
    /**
     * Ids of the selected goods, rebuilt by each doCalculate that gets past its empty check and
     * replaced by deleteItemGoods with a single id; null until one of these runs.
     */
    private List<String> idsData;
    private ShopCartContract.View mView;
    private ShopCartAdapter mCartAdapter;

    public ShopCartPresenter(Context context, ShopCartContract.View mView) {
        this.mContext = context;
        this.mView = mView;
        mModel = new ShopCartModel();
    }

    @Override
    public void getShopCartData() {
        mView.getStatelayout().showLoading();
        ShopCartListApi listApi = new ShopCartListApi();
        mModel.getShopCartData(mContext, listApi, new IHttpResultCallBack<ShopCartListBean.DataBean>() {
            @Override
            public void onSuccess(ShopCartListBean.DataBean dataBean) {
                // The total price is taken from the response even when the list turns out empty.
                setTotalPrice(dataBean.getCart_total());
                cartData = dataBean.getList();
                mView.getStatelayout().showSuccess();
                if (cartData != null && cartData.size() > 0) {
                    mView.setPageSate(true);
                    // Store checkbox states are derived before the adapter is built so the first
                    // draw shows them. This also runs doCalculate(false), filling idsData and the
                    // item count without posting anything.
                    checkSelectedStatus();
                    initAdapter(cartData);
                } else {
                    mView.setPageSate(false);
                }
            }

            @Override
            public void onFail(String errorMessage) {
                mView.getStatelayout().showFailure(R.mipmap.common_placeholder_empty_default,
                        "数据加载失败", "可以尝试重新加载数据", "重新加载", new MultipleStateLayout.OnRouterClickListener() {
                            @Override
                            public void onRouterClick() {
                                // Retry simply reruns the whole load, including the loading state.
                                getShopCartData();
                            }
                        });
            }
        });
    }

    private void initAdapter(List<ShopCartListBean.DataBean.ListBean> list) {
        ExpandableListView expandableListView = mView.getmExpandableListView();
        //取消Group前面默认的偏移量
        expandableListView.setGroupIndicator(null);
        expandableListView.setFocusable(false);
        // A new adapter is created on every load instead of updating the old one.
        mCartAdapter = new ShopCartAdapter(mContext, list);
        mCartAdapter.setCheckInterface(this);
        expandableListView.setAdapter(mCartAdapter);
        //Group默认展开
        for (int i = 0; i < list.size(); i++) {
            expandableListView.expandGroup(i);
        }
        //Group的点击事件失效
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so the always-expanded groups cannot be
                // collapsed.
                return true;
            }
        });
    }

    @Override
    public void deleteGoods(boolean isItemDelete) {
        // A single-item delete skips the empty check because deleteItemGoods has just put exactly
        // one id in idsData. A bulk delete relies on the ids collected by the last doCalculate.
        if (!isItemDelete) {
            if (idsData != null && idsData.size() <= 0) {
                ((BaseActivity) mContext).showToast("请先选择要删除的商品");
                return;
            }
        }
        DeleteCartGoodsApi deleteCartGoodsApi = new DeleteCartGoodsApi(StringUtils.listToArray(idsData));
        mModel.deleteGoods(mContext, deleteCartGoodsApi, new IHttpResultCallBack<String>() {
            @Override
            public void onSuccess(String resultMsg) {
                ((BaseActivity) mContext).showToast(resultMsg);
                // Reloading rebuilds cartData, the adapter and all checkbox states from the
                // server.
                getShopCartData();
            }

            @Override
            public void onFail(String errorCode) {
                MyLogUtils.e("错误码..." + errorCode);
                ((BaseActivity) mContext).showToast(errorCode);
                // Recomputes idsData from the current selections without posting. After a failed
                // single-item delete, idsData would otherwise still hold only that one id.
                doCalculate(false);
            }
        });
    }

    /**
     * Applies the same state to every store and every good, including goods that doCalculate will
     * skip in normal mode. When the cart is empty, idsData stays cleared because nothing further
     * runs.
     */
    @Override
    public void doCheckAll(String state) {
        if (idsData != null) {
            idsData.clear();
        }
        if (cartData != null && cartData.size() > 0) {
            for (int i = 0; i < cartData.size(); i++) {
                ShopCartListBean.DataBean.ListBean storeBean = cartData.get(i);
                storeBean.setStoreCheckedState(state);
                List<ShopCartListBean.DataBean.ListBean.GoodsBean> childData = storeBean.getGoods();
                for (int j = 0; j < childData.size(); j++) {
                    childData.get(j).setSelected(state);
                }
            }
            // Posts the new selection to the server and recounts the totals.
            doCalculate(true);
            if (mCartAdapter != null) {
                mCartAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void balanceCart() {
        // The checked count comes from the view, which is updated by doCalculate through
        // setCartTotalNumber.
        if (mView.getCheckedNumber() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("isBuyNow", "0");
            bundle.putString("goodstype", "0");
            UIRouterUtils.openRouterUri((BaseActivity) mContext,"xblife://shopcart/confirm_order",bundle);
        } else {
            ((BaseActivity) mContext).showToast("请先选择要结算的商品");
        }
    }

    @Override
    public void moveToCollect() {
        if (mView.getCheckedNumber() > 0) {
            ((BaseActivity) mContext).showToast("将选中的商品移至收藏夹");
        } else {
            ((BaseActivity) mContext).showToast("请先选择要移至收藏夹的商品");
        }
    }

    @Override
    public void keyboardListener(boolean state) {
        // Nothing happens before the first successful non-empty load, since the adapter does not
        // exist yet. The adapter is redrawn only when state is true.
        if (mCartAdapter != null) {
            mCartAdapter.updateData(state);
            if (state) {
                mCartAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void checkGroup(int groupPosition, String isChecked) {
        // Returns early on an empty cart; otherwise groupPosition must be a valid index into
        // cartData.
        if (checkCartListData()) return;
        ShopCartListBean.DataBean.ListBean storeBean = cartData.get(groupPosition);
        storeBean.setStoreCheckedState(isChecked);
        List<ShopCartListBean.DataBean.ListBean.GoodsBean> childData = storeBean.getGoods();
        for (int i = 0; i < childData.size(); i++) {
            childData.get(i).setSelected(isChecked);
        }
        // isStoreCheckedAll(true) also runs doCalculate(true), so every group toggle posts the new
        // selection to the server.
        if (isStoreCheckedAll(true)) {
            mView.setCheckedAllState(1);
        } else {
            mView.setCheckedAllState(0);
        }
        if (mCartAdapter != null) {
            mCartAdapter.notifyDataSetChanged();
        }
    }

    private boolean checkCartListData() {
        // True when there is no cart data to act on.
        return cartData == null || cartData.size() == 0;
    }

    /**
     * Sets each store's flag to "1" or "0" from its goods, skipping null stores and null goods
     * lists. It then sets the select-all state without posting to the server.
     */
    private void checkSelectedStatus() {
        if (cartData == null || cartData.size() == 0) return;
        for (int i = 0; i < cartData.size(); i++) {
            ShopCartListBean.DataBean.ListBean bean = cartData.get(i);
            if (bean != null) {
                List<ShopCartListBean.DataBean.ListBean.GoodsBean> childData = bean.getGoods();
                if (childData != null) {
                    if (isCurrentStoreChecked(childData)) {
                        bean.setStoreCheckedState("1");
                    } else {
                        bean.setStoreCheckedState("0");
                    }
                }
            }
        }
        if (isStoreCheckedAll(false)) {
            mView.setCheckedAllState(1);
        } else {
            mView.setCheckedAllState(0);
        }
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, String state) {
        // Both positions must be valid indexes; only the group's goods list is re-examined to
        // derive the store flag.
        if (cartData == null || cartData.size() == 0) return;
        ShopCartListBean.DataBean.ListBean storeBean = cartData.get(groupPosition);
        List<ShopCartListBean.DataBean.ListBean.GoodsBean> childData = storeBean.getGoods();
        childData.get(childPosition).setSelected(state);
        if (isCurrentStoreChecked(childData)) {
            storeBean.setStoreCheckedState("1");
        } else {
            storeBean.setStoreCheckedState("0");
        }
        if (isStoreCheckedAll(true)) {
            mView.setCheckedAllState(1);
        } else {
            mView.setCheckedAllState(0);
        }
        if (mCartAdapter != null) {
            mCartAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData() {
        // Recounts and posts the current selection, for example after the view changes a quantity.
        doCalculate(true);
    }

    @Override
    public void deleteItemGoods(String id) {
        // Replaces any bulk selection, so a later bulk delete needs doCalculate to rebuild the
        // list first.
        idsData = new ArrayList<>();
        idsData.add(id);
        deleteGoods(true);
    }

    @Override
    public boolean isEditStatus() {
        if (mView != null) {
            return mView.isEdit();
        }
        return false;
    }

    @Override
    public void setTotalPrice(String totalPrice) {
        mView.setCartTotalPrice(totalPrice);
    }

    /**
     * Runs doCalculate first as a side effect, posting to the server when calculate is true. An
     * empty cart gives false. In edit mode every store must be "1". In normal mode only stores
     * whose shop_status is "1" are checked. For example, store A (shop_status "1", checked) and
     * store B (shop_status "0", unchecked) give true in normal mode and false in edit mode.
     */
    private boolean isStoreCheckedAll(boolean calculate) {
        if (cartData == null || cartData.size() == 0) return false;
        doCalculate(calculate);
        for (int i = 0; i < cartData.size(); i++) {
            ShopCartListBean.DataBean.ListBean storeBean = cartData.get(i);
            if (isEditStatus()) {
                if (!"1".equals(storeBean.getStoreCheckedState())) {
                    return false;
                }
            } else {
                if ("1".equals(storeBean.getShop_status()) && !"1".equals(storeBean.getStoreCheckedState())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * An empty or null list gives false. In edit mode every good must be selected. In normal mode
     * goods with is_failure "1" are ignored. For example, goods [selected "1"] and [is_failure
     * "1", selected "0"] give true in normal mode and false in edit mode.
     */
    private boolean isCurrentStoreChecked(List<ShopCartListBean.DataBean.ListBean.GoodsBean> childData) {
        if (childData == null || childData.size() == 0) return false;
        for (int i = 0; i < childData.size(); i++) {
            ShopCartListBean.DataBean.ListBean.GoodsBean goodsBean = childData.get(i);
            String isChecked = childData.get(i).getSelected();
            if (isEditStatus()) {
                if (!"1".equals(isChecked)) {
                    return false;
                }
            } else {
                if (!"1".equals(goodsBean.getIs_failure())) {
                    if (!"1".equals(isChecked)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void doCalculate(boolean isCalculate) {
        // An empty cart leaves idsData untouched.
        if (cartData == null || cartData.size() == 0) return;
        int totalCount = 0;
        double totalPrice = 0.00;
        idsData = new ArrayList<>();
        for (int i = 0; i < cartData.size(); i++) {
            ShopCartListBean.DataBean.ListBean storeBean = cartData.get(i);
            List<ShopCartListBean.DataBean.ListBean.GoodsBean> goodsData = storeBean.getGoods();
            for (int j = 0; j < goodsData.size(); j++) {
                ShopCartListBean.DataBean.ListBean.GoodsBean childBean = goodsData.get(j);
                int count = StringUtils.strToInt(childBean.getQuantity());
                double price = StringUtils.strToDouble(childBean.getSale_price());
                // Edit mode collects the ids of all selected goods, failed ones included. It keeps
                // no totals and does not update the view's count.
                if (isEditStatus()) {
                    if ("1".equals(childBean.getSelected())) {
                        idsData.add(childBean.getId());//获取选中Item的数量
                    }
                } else {
                    // Normal mode counts only goods whose is_failure is "0" and that are selected.
                    // For example, quantity "2" at sale_price "3.5" adds 2 to totalCount and 7.0
                    // to totalPrice.
                    if ("0".equals(childBean.getIs_failure())) {
                        if ("1".equals(childBean.getSelected())) {
                            totalCount = ArithUtils.addInt(totalCount, count);
                            totalPrice = ArithUtils.addDouble(totalPrice, (price * count));
                            idsData.add(childBean.getId());//获取选中商品的数量和价格
                        }
                    }
                    // Called once per good with the running count, so the last call carries the
                    // full total.
                    mView.setCartTotalNumber(totalCount);
                }
            }
        }
        if (isCalculate) {
            // Only callers passing true send the selection to the server.
            updateCheckedSate();
        }
    }

    private void updateCheckedSate() {
        // The selected ids are sent as a JSON array string with a progress indicator.
        UpdateCheckedStateApi checkedStateApi = new UpdateCheckedStateApi(JsonUtils.toJson(idsData));
        checkedStateApi.setShowProgress(true);
        checkedStateApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp((BaseActivity) mContext, checkedStateApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // On code 0 only the total price is taken from the reply. Any other code or a
                // request error reloads the whole cart, replacing local selections with the
                // server's.
                if (bean.getCode() == 0) {
                    EditCartNumberBean.DataBean dataBean = bean.getDataAsBean(EditCartNumberBean.DataBean.class);
                    if (dataBean != null) {
                        setTotalPrice(dataBean.getCart_total());
                    }
                } else {
                    getShopCartData();
                }
            }

            @Override
            public void onError(ApiException error) {
                getShopCartData();
            }
        });
    }
}
