/*
 * Shows the signed-in user's cart as an expandable list of stores, each with its goods, and lets
 * the user check goods, edit counts and options, delete goods and go to checkout.
 * setDataAndRefreshView reads the cart JSON from the cache or from "shop/cart". handleJsonData
 * turns that JSON into the groups list and the children map, which this fragment shares with
 * ShopCartAdapter. The check, edit and delete handlers change those two structures, recompute
 * totals through calculateNumberAndPrice and push the structures back to the adapter. Server-side
 * edits and deletions end by dropping the cache and reloading. The local broadcast
 * "action.UPDATE_CART_NUMBER" is sent after such changes, and the same action also makes this
 * fragment reload.
 */
package com.garbezo.xiaoba.life.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.activity.goods.OrderAffirmActivity;
import com.garbezo.xiaoba.life.activity.store.OnlineStoreMainActivity;
import com.garbezo.xiaoba.life.adapter.goods.ShopCartAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.response.shopcar.GoodsInfo;
import com.garbezo.xiaoba.life.response.shopcar.ShopCarBean;
import com.garbezo.xiaoba.life.response.shopcar.StoreInfo;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.RYChatUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.MessageBadgeView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is the adapter's listener for group and child checks, group edits, store clicks and
 * goods clicks, and it handles all bottom-bar and header clicks in one onClick switch.
 */
public class ShopCartFragment extends BaseFragment implements OnRefreshListener,
        ShopCartAdapter.OnCheckListener, ShopCartAdapter.OnGroupEditListener, View.OnClickListener,
        ShopCartAdapter.OnStoreClickListener,
        ShopCartAdapter.OnGoodsClickListener {

    private LoadingPager pager;
    private View viewHasData;
    private View viewNoData;
    private SwipeToLoadLayout swipeRefresh;
    private ExpandableListView exListView;
    private TextView tvTotalPrice, tvEdit, tvPay, tvDelete;
    private CheckBox allCheckbox;
    private ShopCartAdapter adapter;
    /**
     * One StoreInfo per store, in server order. Each store's id must also be a key in children,
     * because every loop below reads children.get(group.getId()) without a null check.
     */
    private List<StoreInfo> groups;
    /**
     * Maps a store id to that store's goods. The map is rebuilt in handleJsonData and emptied by
     * clearCart.
     */
    private Map<String, List<GoodsInfo>> children;
    private MessageBadgeView badgeView;

    /**
     * Sum of price times count over checked goods only. calculateNumberAndPrice rebuilds it from
     * scratch on every call.
     */
    private double totalPrice = 0.00;
    /**
     * Number of checked goods lines, not the sum of their quantities. Zero blocks both paying and
     * deleting.
     */
    private int totalCount = 0;
    /**
     * 0 means normal mode with the pay button showing; 1 means edit mode with the delete button
     * showing. doEdit flips it with (editFlag + 1) % 2.
     */
    private int editFlag = 0;
    /**
     * Chooses which loading indicator a network load shows. Only onRefresh sets it to true, and
     * every response callback resets it to false.
     */
    private boolean isPullRefresh = false;
    private ShopCartUpdateReceiver shopCartUpdateReceiver;

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_shop_cart, null);
        tvEdit = view.findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(this);
        view.findViewById(R.id.tv_message).setOnClickListener(this);

        viewHasData = view.findViewById(R.id.shop_cart_container);
        // The loading pager wraps the data container. Retrying from its error state forces a
        // network fetch and also sends the update broadcast.
        pager = new LoadingPager(viewHasData);
        pager.setOnReloadListener(new LoadingPager.OnReloadListener() {
            @Override
            public void onReload() {
                setDataAndRefreshView(true, true);
            }
        });

        viewNoData = view.findViewById(R.id.shop_cart_empty);
        // Both content views start hidden. handleJsonData or clearCart decides later which one
        // appears.
        viewHasData.setVisibility(View.GONE);
        viewNoData.setVisibility(View.GONE);
        view.findViewById(R.id.shop_cart_empty_go).setOnClickListener(this);

        swipeRefresh = view.findViewById(R.id.shop_car_refresh);
        swipeRefresh.setRefreshEnabled(true);
        swipeRefresh.setLoadMoreEnabled(false);
        swipeRefresh.setOnRefreshListener(this);
        exListView = view.findViewById(R.id.swipe_target);
        tvTotalPrice = view.findViewById(R.id.shop_car_total_price);
        // The container, the checkbox and the "check all" label all route to the same select-all
        // handling in onClick.
        view.findViewById(R.id.shop_car_checkbox_container).setOnClickListener(this);
        allCheckbox = view.findViewById(R.id.shop_car_checkbox);
        allCheckbox.setOnClickListener(this);
        view.findViewById(R.id.shop_car_checkall).setOnClickListener(this);
        tvPay = view.findViewById(R.id.shop_car_pay);
        tvPay.setOnClickListener(this);
        tvDelete = view.findViewById(R.id.shop_car_delete);
        tvDelete.setOnClickListener(this);

        groups = new ArrayList<>();
        children = new HashMap<>();
        // The adapter starts with no data. It receives the shared groups and children only through
        // updateData calls.
        adapter = new ShopCartAdapter(this);
        adapter.setOnStoreClickListener(this);
        adapter.setOnGoodsClickListener(this);
        adapter.setOnCheckListener(this);
        adapter.setOnGroupEditListener(this);
        exListView.setAdapter(adapter);

        badgeView = view.findViewById(R.id.v_message_badge);

        return view;
    }

    @Override
    public void initData() {
        // Offsets the status bar, then shows cached data if any exists, without sending the update
        // broadcast.
        StatusBar.setTransparentForImageViewInFragment(activity, rootView.findViewById(R.id.shop_cart_status_bar_offset));
        setDataAndRefreshView(true, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver lives from onCreate to onDestroy, so it still reloads the cart while the
        // fragment's view is gone or the fragment is stopped.
        shopCartUpdateReceiver = new ShopCartUpdateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.UPDATE_CART_NUMBER");
        LocalBroadcastManager.getInstance(activity).registerReceiver(shopCartUpdateReceiver, filter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The badge receiver is paired with onStop, so it listens only while the fragment is
        // started.
        badgeView.registerReceiver(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        badgeView.unregisterReceiver(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning to this tab while logged out opens the login
        // screen again.
        if (!MyApplication.isLogin()) {
            UIUtils.goToLoginForResult(activity, 0, 129);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetImageUtils.clearMemoryCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(shopCartUpdateReceiver);
    }

    /**
     * 是否拉取最新数据并更新主界面的数量
     *
     * @param forceUpdate       为true表示强制获取最新数据
     * @param needSendBroadcast 为true表示需要更新主界面的数量
     */
    public void setDataAndRefreshView(boolean forceUpdate, boolean needSendBroadcast) {
        // Removing the cache entry makes the cache check below come back empty, which forces a
        // network request.
        if (forceUpdate) {
            CacheUtils.removeCache(activity, CacheKey.USER_SHOP_CART_LIST);
        }
        if (needSendBroadcast) {
            // The broadcast uses the action this fragment's own receiver listens for, so it also
            // reaches onReceive here, which reloads with forceUpdate true and no second broadcast.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_CART_NUMBER"));
        }
        String jsonStr = CacheUtils.getCache(activity, CacheKey.USER_SHOP_CART_LIST);
        // A non-empty cached string is shown directly and no request is made; only an empty or
        // missing entry falls through to the network path.
        if (!TextUtils.isEmpty(jsonStr)) {
            handleJsonData(jsonStr);
            LogUtils.d("购物车数据缓存未过期，不从网络获取: " + jsonStr);
        } else {
            //如果是『下拉刷新』则swipeRefresh显示加载中，如果不是『下拉刷新』则LoadingPager显示加载中
            swipeRefresh.setRefreshing(isPullRefresh);
            if (!isPullRefresh) {
                pager.refreshViewByState(EnumValue.LoadingState_Wait);
            }
            // The request has no parameters. Every callback below first resets isPullRefresh and
            // stops the swipe spinner, so the next load starts in the right mode.
            VolleyUtils.post("shop/cart", null, new VolleyUtils.Callback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    isPullRefresh = false;
                    swipeRefresh.setRefreshing(false);
                    // Only the "data" array is cached. This is the same shape that handleJsonData
                    // parses from the cache path.
                    String jsonStr = jsonObject.getJSONArray("data").toString();
                    CacheUtils.setCache(activity, CacheKey.USER_SHOP_CART_LIST, jsonStr);
                    handleJsonData(jsonStr);
                }

                @Override
                public void onFailure(int code, String message) {
                    isPullRefresh = false;
                    swipeRefresh.setRefreshing(false);
                    // Error states keep the last groups and children in memory; only the pager's
                    // view changes.
                    pager.refreshViewByState(EnumValue.LoadingState_Error);
                    pager.setErrorText(message);
                    pager.setErrorIcon(R.drawable.car_blank);
                }

                @Override
                public void onNetworkError(boolean isNoConnection) {
                    isPullRefresh = false;
                    swipeRefresh.setRefreshing(false);
                    pager.refreshViewByState(EnumValue.LoadingState_Error);
                }

                @Override
                public void onServerError() {
                    isPullRefresh = false;
                    swipeRefresh.setRefreshing(false);
                    pager.refreshViewByState(EnumValue.LoadingState_Error);
                    pager.setErrorText(getString(R.string.tips_server_error));
                }

                @Override
                public void onJsonError(Throwable throwable) {
                    isPullRefresh = false;
                    swipeRefresh.setRefreshing(false);
                    pager.refreshViewByState(EnumValue.LoadingState_Error);
                    pager.setErrorText(getString(R.string.tips_json_parse_error));
                }

                @Override
                public void onTimeoutError() {
                    isPullRefresh = false;
                    swipeRefresh.setRefreshing(false);
                    pager.refreshViewByState(EnumValue.LoadingState_Error);
                    pager.setErrorText(getString(R.string.tips_timeout_error));
                }

                @Override
                public void onOtherError(Throwable throwable) {
                    isPullRefresh = false;
                    swipeRefresh.setRefreshing(false);
                    pager.refreshViewByState(EnumValue.LoadingState_Error);
                }

                @Override
                public void onUnlogin(boolean isTokenExpire) {
                    isPullRefresh = false;
                    swipeRefresh.setRefreshing(false);
                    pager.refreshViewByState(EnumValue.LoadingState_Error);
                    pager.setErrorText(getString(R.string.tips_no_login));
                    // A not-logged-in response replaces the pager's retry action with a login
                    // button instead of a reload.
                    pager.setErrorRetry("立即登录", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UIUtils.goToLogin();
                        }
                    });
                }
            });
        }
    }

    private void handleJsonData(String jsonStr) {
        // The pager is marked successful before parsing, so an empty cart still leaves the loading
        // state and the empty view can show.
        pager.refreshViewByState(EnumValue.LoadingState_Success);
        // Resets the bar to normal mode only when not editing. A reload during edit mode leaves
        // the delete button showing.
        if (editFlag == 0) {
            tvEdit.setText("编辑");
            tvDelete.setVisibility(View.GONE);
            tvPay.setVisibility(View.VISIBLE);
        }

        Type type = new TypeToken<ArrayList<ShopCarBean.DataBean>>() {
        }.getType();
        // Gson parses the cached or fetched array into a typed list, using the TypeToken because
        // of generic erasure. A JSON null gives null, which is handled like an empty list.
        ArrayList<ShopCarBean.DataBean> data = new Gson().fromJson(jsonStr, type);
        // With no stores, the method returns before clearing groups and children and before any
        // adapter update.
        if (data == null || data.size() == 0) {
            viewHasData.setVisibility(View.GONE);
            viewNoData.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            return;
        }

        groups.clear();
        children.clear();
        viewHasData.setVisibility(View.VISIBLE);
        viewNoData.setVisibility(View.GONE);
        tvEdit.setVisibility(View.VISIBLE);
        // Each server entry becomes one group, and its goods become that group's child list, keyed
        // by the store id.
        for (ShopCarBean.DataBean bean : data) {
            ShopCarBean.DataBean.StoreBean store = bean.getStore();
            String storeId = store.getId();
            StoreInfo storeInfo = new StoreInfo(storeId, store.getStorename());
            // Every store and every goods item starts unchecked after a load, so selections do not
            // survive a refresh.
            storeInfo.setChecked(false);
            storeInfo.setActive_content(store.getActive_content());
            groups.add(storeInfo);
            List<ShopCarBean.DataBean.GoodsBean> goods = bean.getGoods();

            ArrayList<GoodsInfo> products = new ArrayList<>();
            for (ShopCarBean.DataBean.GoodsBean gb : goods) {
                GoodsInfo goodsInfo = new GoodsInfo();
                goodsInfo.setId(gb.getGoodsid());
                goodsInfo.setChecked(false);
                goodsInfo.setStoreId(gb.getStoreid());
                goodsInfo.setName(gb.getTitle());
                goodsInfo.setImageUrl(gb.getThumb());
                goodsInfo.setCount(gb.getTotal());
                goodsInfo.setPrice(gb.getMarketprice());
                goodsInfo.setStock(gb.getStock());
                goodsInfo.setOptionId(gb.getOptionid());
                goodsInfo.setOptionName(gb.getOptiontitle());
                goodsInfo.setSpecs(gb.getSpecs());
                goodsInfo.setOptionStock(gb.getOptionstock());
                goodsInfo.setType(gb.getType());
                goodsInfo.setCredit(gb.getCredit());
                goodsInfo.setStatus(gb.getStatus());
                goodsInfo.setIs_self_support(gb.getIs_self_support());
                products.add(goodsInfo);
            }
            children.put(storeId, products);
        }
        // Unchecks select-all to match the freshly unchecked goods before the adapter is
        // refreshed.
        allCheckbox.setChecked(false);
        adapter.updateData(groups, children);
        /* 默认展开所有子项 */
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            exListView.expandGroup(i);
        }
        // Recalculating with nothing checked gives a total of zero and calls changeCartNumber.
        // That call switches to the empty view if every store's goods list turned out empty.
        calculateNumberAndPrice();
    }

    /**
     * Runs only when nothing is checked. It copies the select-all state onto every store and
     * counts all goods across stores. Example: two stores with 0 and 0 goods gives count 0 and
     * clears the cart; stores with 0 and 3 goods gives 3 and leaves the list shown.
     */
    private void changeCartNumber() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setChecked(allCheckbox.isChecked());
            count += children.get(groups.get(i).getId()).size();
        }
        if (count == 0) {
            clearCart();
        }
    }

    /**
     * Looks only at store-level flags. With no stores it returns true, so select-all becomes
     * checked when groups is empty.
     */
    private boolean isAllCheck() {
        for (StoreInfo group : groups) {
            if (!group.isChecked())
                return false;
        }
        return true;
    }

    /**
     * Applies the select-all checkbox's current state to every store and every goods item. The
     * checkbox must already hold the new state before this call.
     */
    private void doCheckAll() {
        int groupSize = groups.size();
        for (int i = 0; i < groupSize; i++) {
            groups.get(i).setChecked(allCheckbox.isChecked());
            StoreInfo group = groups.get(i);
            int childrenSize = children.get(group.getId()).size();
            for (int j = 0; j < childrenSize; j++) {
                GoodsInfo goodsInfo = children.get(group.getId()).get(j);
                // When checking, goods reported as unshelved are skipped; when unchecking, every
                // item is cleared. Example: checked true and unshelved true gives false || false,
                // so the item keeps its state.
                if (!allCheckbox.isChecked() || !goodsInfo.isUnshelve()) {
                    goodsInfo.setChecked(allCheckbox.isChecked());
                }
            }
        }
        calculateNumberAndPrice();
        adapter.updateData(groups, children);
    }

    private void doDeleteConfirm() {
        // totalCount comes from the last calculateNumberAndPrice call, so the check reflects the
        // checked goods currently on screen.
        if (totalCount == 0) {
            ToastUtils.showToast(activity, "请选择要移除的商品");
        } else {
            DialogUtils.showAlert(activity, getString(R.string.tips_delete_for_cart), new DialogUtils.AlertCallback() {
                @Override
                public void onYes() {
                    doDelete();
                }
            });
        }
    }

    /**
     * Gathers checked goods per store, including empty lists for stores with nothing checked. The
     * map is then flattened into one id list by the overload it calls.
     */
    private void doDelete() {
        Map<String, List<GoodsInfo>> toBeDeleteGoodsList = new HashMap<>();
        for (int i = 0; i < groups.size(); i++) {
            StoreInfo storeInfo = groups.get(i);
            List<GoodsInfo> toBeDeleteProducts = new ArrayList<>();
            int childrenSize = children.get(storeInfo.getId()).size();
            for (int j = 0; j < childrenSize; j++) {
                if (children.get(storeInfo.getId()).get(j).isChecked()) {
                    toBeDeleteProducts.add(children.get(storeInfo.getId()).get(j));
                }
            }
            toBeDeleteGoodsList.put(storeInfo.getId(), toBeDeleteProducts);
        }

        deleteCheckedGoodsFromNetwork(toBeDeleteGoodsList);
    }

    /**
     * Entering edit mode only swaps the buttons. Leaving it uploads every goods item's count and
     * option, then unchecks everything.
     */
    private void doEdit() {
        if (editFlag == 0) {
            tvPay.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
            tvEdit.setText("完成");
        } else if (editFlag == 1) {
            tvPay.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvEdit.setText("编辑");

            //网络请求，修改商品的数量和规格
            LinkedList<GoodsInfo> editGoodsList = new LinkedList<>();
            // Every item in every store is queued, not just changed ones, and each one costs one
            // "shop/cart/set-total" request.
            for (StoreInfo storeInfo : groups) {
                editGoodsList.addAll(children.get(storeInfo.getId()));
            }
            LogUtils.d("edit goods info: " + editGoodsList.toString());
            editOptionAndNumFromNetwork(editGoodsList, null);

            allCheckbox.setChecked(false);
            // doCheckAll reads the select-all box, so unchecking it first makes this call clear
            // every goods item and recompute totals.
            doCheckAll();
        }
        // The toggle runs after the branch above, so the branch tests the mode being left. The new
        // value then sets every store's edit flag.
        editFlag = (editFlag + 1) % 2;
        int groupSize = groups.size();
        for (int i = 0; i < groupSize; i++) {
            groups.get(i).setEdit(editFlag == 1);
        }
        // The single-argument updateData passes only the store list. The goods were already sent
        // to the adapter by doCheckAll when leaving edit mode.
        adapter.updateData(groups);
    }

    private void doPay() {
        if (totalCount == 0) {
            ToastUtils.showToast(activity, "请选择要支付的商品");
        } else {
            ArrayList<String> checkedGoodsList = new ArrayList<>();//格式: 商品id,规格id,数量,图片地址
            // Counts changes of store id while walking the checked goods in list order. Example:
            // checked goods from stores A, A, B give storeCount 2 and the alert; goods only from A
            // give 1 and open the order screen.
            int storeCount = 0;
            // Starts as an empty string, so the first checked item always counts as a new store.
            String lastStoreId = "";
            for (StoreInfo storeInfo : groups) {
                List<GoodsInfo> goodsInfos = children.get(storeInfo.getId());
                for (GoodsInfo goodsInfo : goodsInfos) {
                    if (goodsInfo.isChecked()) {
                        String storeId = goodsInfo.getStoreId();
                        if (!lastStoreId.equals(storeId)) {
                            lastStoreId = storeId;
                            storeCount++;
                        }
                        checkedGoodsList.add(goodsInfo.getId() + "," + goodsInfo.getOptionId() + "," + goodsInfo.getCount() + "," + goodsInfo.getImageUrl());
                    }
                }
            }

            if (storeCount > 1) {
                DialogUtils.showAlert(activity, "目前只支持一起结算同一个店铺的商品，不支持跨店铺结算");
                return;
            }

            // The list holds one comma-joined entry per checked line, in cart order.
            OrderAffirmActivity.confirmOrderFromCart(activity, checkedGoodsList, null);
        }
    }

    private void doMessage() {
        RYChatUtils.openConversationListAct(getActivity());
    }

    /**
     * 计算购物车中已选中商品的数量以及总价
     */
    public void calculateNumberAndPrice() {
        // Both totals are reset first, so repeated calls never add to earlier results.
        totalCount = 0;
        totalPrice = 0.00;
        for (int i = 0; i < groups.size(); i++) {
            StoreInfo group = groups.get(i);
            List<GoodsInfo> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                GoodsInfo product = childs.get(j);
                if (product.isChecked()) {
                    totalCount++;
                    // Example: checked items priced 12.5 × 2 and 3 × 1 give totalCount 2 and
                    // totalPrice 28.0, and the pay button shows "结算(2)".
                    totalPrice += product.getPrice() * product.getCount();
                }
            }
        }
        // The display is formatted by StringUtils.formatBalanceKeep2; the double itself is not
        // rounded.
        tvTotalPrice.setText(StringUtils.formatBalanceKeep2(totalPrice));
        tvPay.setText(String.format("结算(%s)", totalCount));

        // Nothing checked also triggers the check in changeCartNumber for a cart whose stores have
        // no goods left.
        if (totalCount == 0) {
            changeCartNumber();
        }
    }

    /**
     * Empties the shared structures and hands them to the adapter, so the list and the totals show
     * nothing. It also forces normal mode through editFlag.
     */
    private void clearCart() {
        groups.clear();
        children.clear();
        totalPrice = 0.00;
        totalCount = 0;
        editFlag = 0;
        tvEdit.setVisibility(View.GONE);
        viewHasData.setVisibility(View.GONE);
        viewNoData.setVisibility(View.VISIBLE);
        adapter.updateData(groups, children);
    }

    /**
     * 修改购物车中商品的规格和数量，editGoodsList是待修改的商品列表，会从头部依次消耗，消耗完毕后刷新购物车
     *
     * @param editGoodsList 待修改的商品列表
     * @param callback      为null时创建新的回调，否则沿用传入的回调
     */
    private void editOptionAndNumFromNetwork(final LinkedList<GoodsInfo> editGoodsList, VolleyUtils.Callback callback) {
        // An empty queue ends the chain: it leaves edit mode and forces a reload with broadcast.
        // The same happens at once if the queue starts empty.
        if (editGoodsList.size() == 0) {
            editFlag = 0;
            setDataAndRefreshView(true, true);
        } else {
            // Reads the head without removing it. Only a successful response removes the head
            // before the next recursive call.
            GoodsInfo goodsInfo = editGoodsList.getFirst();
            if (callback != null) {
                editOptionAndNumFromNetwork(goodsInfo.getId(), goodsInfo.getOptionId(), goodsInfo.getCount(), callback);
            } else {
                // Only the first call creates the callback; later calls pass "this" back in, so
                // one callback object walks the whole queue one request at a time. Only onSuccess
                // is overridden here.
                editOptionAndNumFromNetwork(goodsInfo.getId(), goodsInfo.getOptionId(), goodsInfo.getCount(), new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        editGoodsList.removeFirst();
                        editOptionAndNumFromNetwork(editGoodsList, this);
                    }
                });
            }
        }
    }

    /**
     * Sends one item's goods id, option id and count as the "total" parameter. Example: count 3 is
     * sent as "3".
     */
    private void editOptionAndNumFromNetwork(String goodsid, String optionid, int num, VolleyUtils.Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("goodsid", goodsid);
        params.put("optionid", optionid);
        params.put("total", String.valueOf(num));
        VolleyUtils.post("shop/cart/set-total", params, callback);
    }

    /**
     * The ids are serialized as one JSON array string in the "ids" field. After a successful
     * removal, edit mode is left and the cart is force-reloaded with a broadcast.
     */
    private void deleteCheckedGoodsFromNetwork(List<String> ids) {
        String json = new JSONArray(ids).toString();
        LogUtils.d("delete ids=" + json);
        Map<String, String> params = new HashMap<>();
        params.put("ids", json);
        // Unlike the other requests here, this one goes through
        // VolleyUtils.with(activity).postShowLoading.
        VolleyUtils.with(activity).postShowLoading("shop/cart/remove", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                editFlag = 0;
                setDataAndRefreshView(true, true);
            }
        });
    }

    /**
     * Public single-item delete with no confirmation dialog. The id is the goods id and option id
     * joined by an underscore, e.g. goods "15" with option "3" gives "15_3".
     */
    public void deleteCheckedGoodsFromNetwork(GoodsInfo goodsInfo) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(goodsInfo.getId() + "_" + goodsInfo.getOptionId());
        deleteCheckedGoodsFromNetwork(ids);
    }

    /**
     * Flattens the per-store map into the same "goodsId_optionId" strings. Map order is not
     * defined, so the ids may not follow screen order.
     */
    private void deleteCheckedGoodsFromNetwork(Map<String, List<GoodsInfo>> toBeDeleteGoodsList) {
        ArrayList<String> ids = new ArrayList<>();
        for (Map.Entry<String, List<GoodsInfo>> goodsInfos : toBeDeleteGoodsList.entrySet()) {
            for (GoodsInfo goodsInfo : goodsInfos.getValue()) {
                ids.add(goodsInfo.getId() + "_" + goodsInfo.getOptionId());
            }
        }
        deleteCheckedGoodsFromNetwork(ids);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh drops edit mode and select-all. isPullRefresh must be set before
        // setDataAndRefreshView so the swipe spinner is used instead of the pager.
        editFlag = 0;
        isPullRefresh = true;
        allCheckbox.setChecked(false);
        setDataAndRefreshView(true, true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_message:
                doMessage();
                break;
            case R.id.tv_edit:
                doEdit();
                break;
            case R.id.shop_car_checkbox_container:
            case R.id.shop_car_checkbox:
            case R.id.shop_car_checkall:
                // A CheckBox toggles its own state before its click listener runs. Only the
                // container and the label need to flip it by hand, so every path reaches
                // doCheckAll with the new state.
                if (id == R.id.shop_car_checkbox_container || id == R.id.shop_car_checkall) {
                    allCheckbox.setChecked(!allCheckbox.isChecked());
                }
                doCheckAll();
                break;
            case R.id.shop_car_pay:
                doPay();
                break;
            case R.id.shop_car_delete:
                doDeleteConfirm();
                break;
            case R.id.shop_cart_empty_go:
                // The empty-cart button switches the host's tab pager to index 1.
                UIUtils.switchTabPager(activity, 1);
                break;
        }
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Unshelved goods are left unchanged in both directions, unlike doCheckAll, which clears
        // them when unchecking.
        int childrenSize = children.get(groups.get(groupPosition).getId()).size();
        for (int i = 0; i < childrenSize; i++) {
            GoodsInfo goodsInfo = children.get(groups.get(groupPosition).getId()).get(i);
            if (!goodsInfo.isUnshelve()) {
                goodsInfo.setChecked(isChecked);
            }
        }
        // The store flag is not set here, so select-all depends on the store flags as the adapter
        // left them.
        if (isAllCheck()) {
            allCheckbox.setChecked(true);
        } else {
            allCheckbox.setChecked(false);
        }
        calculateNumberAndPrice();
        adapter.updateData(groups, children);
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // Compares every goods item of the group against isChecked. The store becomes checked or
        // unchecked only if all agree, and otherwise is unchecked. Example: three goods, two
        // checked and one unchecked, with isChecked false, leaves the store unchecked.
        boolean allChildSameState = true;
        int childrenSize = children.get(groups.get(groupPosition).getId()).size();
        for (int i = 0; i < childrenSize; i++) {
            if (children.get(groups.get(groupPosition).getId()).get(i).isChecked() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            groups.get(groupPosition).setChecked(isChecked);
        } else {
            groups.get(groupPosition).setChecked(false);
        }

        if (isAllCheck()) {
            allCheckbox.setChecked(true);
        } else {
            allCheckbox.setChecked(false);
        }
        calculateNumberAndPrice();
        adapter.updateData(groups, children);
    }

    @Override
    public void groupEdit(int groupPosition, boolean isEdit) {
        LogUtils.d(String.format(Locale.PRC, "isEdit=%s", isEdit));
        // Only a true value uploads that store's goods. The queue and callback are the same ones
        // used by doEdit, so the chain again ends in a forced reload.
        if (isEdit) {
            //网络请求，修改商品的数量和规格
            LinkedList<GoodsInfo> editGoodsList = new LinkedList<>();
            editGoodsList.addAll(children.get(groups.get(groupPosition).getId()));
            editOptionAndNumFromNetwork(editGoodsList, null);

            // Unchecking select-all before doCheckAll clears every selection across all stores,
            // not just this group.
            allCheckbox.setChecked(false);
            doCheckAll();
        }
    }

    @Override
    public void onStoreClick(StoreInfo storeInfo) {
        Intent intent = new Intent(activity, OnlineStoreMainActivity.class);
        // The store id is passed under the "SHOP_ID" extra.
        intent.putExtra("SHOP_ID", storeInfo.getId());
        activity.startActivity(intent);
    }

    @Override
    public void onGoodsClick(StoreInfo storeInfo, GoodsInfo goodsInfo) {
        // A status of "0" only shows the unshelved tip; any other status, including null, opens
        // the detail screen.
        if ("0".equals(goodsInfo.getStatus())) {
            ToastUtils.showToastLong(getString(R.string.tips_goods_unshelve));
        } else {
            //类型为2的商品传jifen，其余传空
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("store_id", storeInfo.getId());
            bundle.putString("product_id", goodsInfo.getId());
            bundle.putString("product_from", "2".equals(goodsInfo.getType()) ? "jifen" : "");
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * A static nested class holding an explicit fragment reference. It reacts only to
     * "action.UPDATE_CART_NUMBER".
     */
    private static class ShopCartUpdateReceiver extends BroadcastReceiver {
        private ShopCartFragment fragment;

        private ShopCartUpdateReceiver(ShopCartFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("action.UPDATE_CART_NUMBER")) {
                    // Reloads with the cache dropped, and sends no broadcast, so receiving one
                    // does not lead this fragment to send another.
                    fragment.setDataAndRefreshView(true, false);
                }
            }
        }
    }

}
