/*
 * Shows the order-confirmation screen for goods bought directly or from the shopping cart, and
 * turns it into an order. The two static entry points post an "order/confirm" request.
 * AffirmOrderCallback then either starts this activity with the parsed result in the intent, or,
 * when the caller already is this activity, passes the result to updateData. Either way dataBean
 * is filled, the address, totals and credit options are rendered, and the goods are loaded into
 * the expandable adapter. Choosing an address comes back through onActivityResult, which re-sends
 * the confirm request; the submit button posts "order/create" and opens the payment screen with
 * the new order id.
 */
package com.garbezo.xiaoba.life.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.pay.OrderPayActivity;
import com.garbezo.xiaoba.life.activity.setting.AddressListActivity;
import com.garbezo.xiaoba.life.adapter.goods.AffirmOrderAdapter;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.response.AddressResponse;
import com.garbezo.xiaoba.life.response.shopcar.ConfirmOrderResponse;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单信息
 */
public class OrderAffirmActivity extends BaseActivity implements ExpandableListView.OnGroupCollapseListener {
    /**
     * Request code for the address picker; onActivityResult takes an address only from a result
     * that carries this code.
     */
    private static final int REQUEST_ADDRESS = 0;

    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.scr_affirm_order_container)
    View scrContainer;
    @Bind(R.id.rl_address_choose_container)
    View addressChooseContainer;
    @Bind(R.id.rl_address_add_container)
    View addressAddContainer;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_jifen)
    TextView tvJifen;
    @Bind(R.id.extGoodsList)
    ExpandableListView expListView;
    @Bind(R.id.tv_shop_weibi)
    TextView tvWeibi;
    @Bind(R.id.tv_shop_weibi_tips)
    TextView tvWeibiTips;
    @Bind(R.id.cbx_shop_weibi)
    CheckBox cbxWeibi;
    @Bind(R.id.tv_tijao)
    TextView tvTiJiao;

    /**
     * Empty means no delivery address is known, and createOrder refuses to submit while it stays
     * empty. It is set from the server's address in showAddressAndTotal or from the picker result.
     */
    private String addressId = "";

    /**
     * 确认订单返回的数据
     */
    private ConfirmOrderResponse.DataBean dataBean;

    /**
     * 是否是从购物车中创建订单
     */
    private boolean isFromCart;

    /**
     * Goods total parsed from the server string. checkWeiBi only changes the label and leaves this
     * value unchanged, and goPay forwards this value as the price extra.
     */
    private double price = 0.0;
    /**
     * Weibi balance parsed from getDeductcredit2; checkWeiBi subtracts it from price when the
     * checkbox is checked.
     */
    private double weibi = 0.0;
    /**
     * The address picked in AddressListActivity. Once set, updateData puts it in place of the
     * address in every later response.
     */
    private AddressResponse.AddressListBean addressChanged;
    /**
     * Spec image taken from the intent and re-sent by confirmOrderFromBuy after an address change.
     * For cart orders the callback stores an empty string here.
     */
    private String specThumb;
    /**
     * Holds per-store totals, delivery fee, activity text, goods and remarks, keyed by store id;
     * createOrder reads the goods and the remark back from it.
     */
    private AffirmOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affirm_order);
        // Binding must come before initData, because initData touches the bound views.
        ButterKnife.bind(this);

        initData();
    }

    /**
     * 初始化数据，控件
     */
    private void initData() {
        mTvTitle.setText("确认订单");
        // Stays hidden until showAddressAndTotal makes it visible, so an empty screen is not shown
        // before data is rendered.
        scrContainer.setVisibility(View.INVISIBLE);
        // Collapse events re-expand the group, which keeps every store group open.
        expListView.setOnGroupCollapseListener(this);
        adapter = new AffirmOrderAdapter();
        expListView.setAdapter(adapter);
        handleIntent();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Any value other than "1", including a missing extra, is treated as a direct
            // purchase.
            isFromCart = "1".equals(intent.getStringExtra("fromcart"));
            specThumb = intent.getStringExtra("specThumb");
            // Both render methods below dereference dataBean, so the intent must carry this extra.
            dataBean = (ConfirmOrderResponse.DataBean) intent.getSerializableExtra("data");
            // 显示地址和合计
            showAddressAndTotal();
            // 显示商品
            showGoods();
        }
    }

    /**
     * 确认订单 - 通过购买方式进入，网络请求
     * goodsid  商品ID
     * optionid     商品规格ID
     * specthumb    商品规格图片
     * total    购买商品数量
     */
    public static void confirmOrderFromBuy(Activity activity, String goodsid, String optionid,
                                           String specthumb, String total, String addressId) {
        // thumb and address_id are added only when they are non-empty, so the request leaves them
        // out instead of sending blank values.
        HashMap<String, String> params = new HashMap<>();
        params.put("fromcart", "0");
        params.put("goodsid", goodsid);
        params.put("optionid", optionid);
        if (!TextUtils.isEmpty(specthumb)) {
            params.put("thumb", specthumb);
        }
        params.put("total", total);
        if (!TextUtils.isEmpty(addressId)) {
            params.put("address_id", addressId);
        }
        // Passing false and the thumb lets the callback set fromcart "0" and this specThumb in the
        // intent it builds.
        VolleyUtils.with(activity).postShowLoading("order/confirm", params, new AffirmOrderCallback(activity, false, specthumb));
    }

    /**
     * 确认订单 - 通过购物车方式进入，网络请求
     * activity   当前Activity
     * goodsList   商品数据列表
     * addressId 地址id
     */
    public static void confirmOrderFromCart(Activity activity, ArrayList<String> goodsList, String addressId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("fromcart", "1");

        // Entries are joined with "|", and the trailing separator is removed only when the list
        // has items. For example, ["a","b"] gives "a|b", and an empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (String goods : goodsList) {
            sb.append(goods).append("|");
        }
        if (goodsList.size() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        params.put("goods", sb.toString());
        if (!TextUtils.isEmpty(addressId)) {
            params.put("address_id", addressId);
        }
        // Cart orders carry no spec thumb, so the callback gets an empty specThumb.
        VolleyUtils.with(activity).postShowLoading("order/confirm", params, new AffirmOrderCallback(activity, true, ""));
    }

    /**
     * 更新确认订单信息
     */
    private void updateData(ConfirmOrderResponse.DataBean data) {
        // Replaces the whole response; showGoods below rebuilds the adapter's groups from it.
        dataBean = data;

        // 地址修改信息处理
        if (addressChanged != null) {
            // Copies the picked address into an AddressInfo, so the screen keeps showing it even
            // when the fresh response holds another address or none.
            ConfirmOrderResponse.DataBean.AddressInfo addressInfo = new ConfirmOrderResponse.DataBean.AddressInfo();
            addressInfo.setId(addressChanged.getId());
            addressInfo.setProvince(addressChanged.getProvince());
            addressInfo.setCity(addressChanged.getCity());
            addressInfo.setArea(addressChanged.getArea());
            addressInfo.setAddress(addressChanged.getAddress());
            addressInfo.setRealname(addressChanged.getRealname());
            addressInfo.setMobile(addressChanged.getMobile());
            dataBean.setAddress(addressInfo);
        }

        // 显示地址和合计
        showAddressAndTotal();
        // 显示商品
        showGoods();
    }

    /**
     * 显示地址和合计
     */
    private void showAddressAndTotal() {
        // Reveals the content that initData hid.
        scrContainer.setVisibility(View.VISIBLE);
        expListView.setFocusable(false);
        // 地址
        ConfirmOrderResponse.DataBean.AddressInfo address = StringUtils.objectToJavaBean(dataBean.getAddress(),
                ConfirmOrderResponse.DataBean.AddressInfo.class);
        // The address goes through StringUtils.objectToJavaBean. A null result switches to the
        // add-address prompt and leaves addressId as it was.
        if (address != null) {
            addressChooseContainer.setVisibility(View.VISIBLE);
            addressAddContainer.setVisibility(View.GONE);

            addressId = address.getId();
            tvName.setText(address.getRealname());
            tvPhone.setText(address.getMobile());
            // Province, city, area and street are joined with no separators.
            tvAddress.setText(String.format("收货地址: %s%s%s%s", address.getProvince(),
                    address.getCity(), address.getArea(), address.getAddress()));
        } else {
            addressChooseContainer.setVisibility(View.GONE);
            addressAddContainer.setVisibility(View.VISIBLE);
        }

        // 合计
        price = StringUtils.strToDouble(dataBean.getGoodsprice());
        // The same two-decimal text is used for the total label and for the adapter's store total.
        String priceFormat = StringUtils.formatBalanceKeep2(price);
        tvPrice.setText(priceFormat);
        Object storeObject = dataBean.getStore();
        // Store totals reach the adapter only when the store object is non-empty; showGoods
        // applies the same check before listing goods.
        if (!StringUtils.objectIsEmpty(storeObject)) {
            ConfirmOrderResponse.DataBean.StoreInfo store = StringUtils.objectToJavaBean(storeObject,
                    ConfirmOrderResponse.DataBean.StoreInfo.class);
            // 添加总价和总数量
            adapter.addTotalPrice(store.getId(), priceFormat);
            adapter.addTotalNumber(store.getId(), dataBean.getTotal());
        }
        // 积分
        double jifen = dataBean.getDeductcredit();
        String jifenFormat = StringUtils.formatBalanceKeep2(jifen);
        // 微币
        if (jifen > 0) {
            tvJifen.setVisibility(View.VISIBLE);
            cbxWeibi.setVisibility(View.GONE);
            tvWeibiTips.setVisibility(View.GONE);
        } else {
            tvJifen.setVisibility(View.GONE);
            cbxWeibi.setVisibility(View.VISIBLE);
            tvWeibiTips.setVisibility(View.VISIBLE);
        }
        // The points text is set even when its label is hidden.
        tvJifen.setText(StringUtils.formatLocale("+%s积分", jifenFormat));
        weibi = StringUtils.strToDouble(dataBean.getDeductcredit2());
        // Each render clears the checkbox, so it matches the price label, which was just reset to
        // the full total.
        cbxWeibi.setChecked(false);
        // There are three cases. A positive weibi shows the balance and enables the checkbox.
        // Otherwise a positive jifen shows the points. Otherwise the shortage text is shown and
        // the checkbox is disabled. With weibi 0 and jifen 5, the second case applies and the
        // enabled state is left as it was.
        if (weibi > 0) {
            // weibi is a double formatted with %s, so it prints like 12.5 or 3.0, not through
            // formatBalanceKeep2.
            tvWeibi.setText(String.format("可使用微币余额%s", weibi));
            cbxWeibi.setEnabled(true);
        } else if (jifen > 0) {
            tvWeibi.setText(String.format("可使用积分%s", jifenFormat));
        } else {
            tvWeibi.setText(String.format("您的微币不足%s，暂不可抵扣现金", 100));
            cbxWeibi.setEnabled(false);
        }
    }

    /**
     * 显示商品
     */
    private void showGoods() {
        // Only one store is ever added, so groups ends up with zero or one entry, and its goods
        // are keyed by that store's id.
        List<ConfirmOrderResponse.DataBean.StoreInfo> groups = new ArrayList<>();
        Map<String, List<ConfirmOrderResponse.DataBean.GoodsInfo>> children = new HashMap<>();

        Object storeObject = dataBean.getStore();
        ConfirmOrderResponse.DataBean.StoreInfo store = StringUtils.objectToJavaBean(storeObject,
                ConfirmOrderResponse.DataBean.StoreInfo.class);
        if (!StringUtils.objectIsEmpty(storeObject) && store != null) {
            groups.add(store);
            children.put(store.getId(), dataBean.getGoods());
            // 添加配送费
            adapter.addDistancePrice(store.getId(), dataBean.getDis_price());
            // 添加活动内容
            try {
                // The unchecked cast succeeds only for an ArrayList. Any other type throws
                // ClassCastException and takes the single-string path below.
                ArrayList<String> activeContent = (ArrayList<String>) dataBean.getActive_content();
                adapter.addActiveContents(store.getId(), activeContent.toArray(new String[activeContent.size()]));
            } catch (ClassCastException e) {        // 活动内容不是列表时，按单个字符串处理
                LogUtils.w(e);
                adapter.addActiveContents(store.getId(), new String[]{dataBean.getActive_content().toString()});
            }
            // The adapter must hold the groups before the loop below, which expands by group
            // count.
            adapter.updateData(groups, children);

            // 默认展开
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                expListView.expandGroup(i);
            }
        } else {
            // Nothing is loaded into the adapter in this branch, so the list keeps whatever it
            // showed before.
            ToastUtils.showToast(this, "获取数据失败，所购商品可能已下架");
        }
    }

    /**
     * ExpandableListView折叠后，再次展开
     */
    @Override
    public void onGroupCollapse(int groupPosition) {
        // Re-expanding right away makes the groups effectively non-collapsible.
        expListView.expandGroup(groupPosition);
    }

    @Override
    @OnClick({R.id.rl_address_choose_container, R.id.rl_address_add_container, R.id.v_shop_weibi_container,
            R.id.cbx_shop_weibi, R.id.tv_tijao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_address_choose_container:
            case R.id.rl_address_add_container:
                // 选择地址
                chooseAddress();
                break;
            case R.id.v_shop_weibi_container:
                // 选择微币
                cbxWeibi.setChecked(!cbxWeibi.isChecked());
                // Recomputes the price for the new checkbox state.
                checkWeiBi();
                break;
            case R.id.cbx_shop_weibi:
                // A direct tap has already toggled the checkbox, so only the price label needs
                // recomputing.
                checkWeiBi();
                break;
            case R.id.tv_tijao:
                // 创建订单
                createOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        // An address is taken only from a successful picker result that carries data.
        if (data != null && requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            addressChanged = (AddressResponse.AddressListBean) data.getSerializableExtra("address");
            addressId = addressChanged.getId();
        }
        // The confirm request is re-sent after any result, so totals are refreshed even when no
        // new address was picked.
        if (isFromCart) {
            List<ConfirmOrderResponse.DataBean.GoodsInfo> goods = dataBean.getGoods();
            ArrayList<String> goodsList = new ArrayList<>();
            for (ConfirmOrderResponse.DataBean.GoodsInfo gi : goods) {
                // Each entry is id,optionid,total,thumb, the same shape createOrder builds;
                // confirmOrderFromCart then joins the entries with "|".
                goodsList.add(gi.getId() + "," + gi.getOptionid() + "," + gi.getTotal() + "," + gi.getThumb());
            }
            // Passing this activity makes AffirmOrderCallback call updateData instead of starting
            // a new screen.
            confirmOrderFromCart(this, goodsList, addressId);
        } else {
            // Only the first goods entry is used for a direct purchase, and the stored specThumb
            // is sent instead of that entry's thumb.
            ConfirmOrderResponse.DataBean.GoodsInfo gi = dataBean.getGoods().get(0);
            confirmOrderFromBuy(this, gi.getId(), gi.getOptionid(), specThumb, gi.getTotal(), addressId);
        }
    }

    /**
     * 选择收货地址
     */
    private void chooseAddress() {
        Intent intent = new Intent(this, AddressListActivity.class);
        intent.putExtra("formSelect", true);
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    /**
     * 微币处理
     */
    private void checkWeiBi() {
        // Only the label changes, and price keeps the full total. For example, price 50 with weibi
        // 20 shows 30, while weibi 80 shows 0, because the deduction is capped at price.
        if (cbxWeibi.isChecked()) {

            // 用微币抵扣现金
            double d = weibi > price ? 0 : price - weibi;
            tvPrice.setText(StringUtils.formatBalanceKeep2(d));

        } else {
            tvPrice.setText(StringUtils.formatBalanceKeep2(price));
        }
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // Nothing is sent when no response data was ever loaded.
        if (dataBean == null) {
            LogUtils.w("data is null");
            ToastUtils.showToast(this, "商品信息异常");
            return;
        }
        // The address check runs before any parameters are built, so nothing is posted without an
        // address.
        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.showToast(this, "还未添加收货地址");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // 默认物流配送
        params.put("dispatchtype", "0");
        // 地址id
        params.put("addressid", addressId);
        if (isFromCart) {
            params.put("fromcart", "1");
        } else {
            params.put("fromcart", "0");
        }
        // 使用微币
        params.put("credit2", cbxWeibi.isChecked() ? "1" : "0");
        // 商店信息
        ConfirmOrderResponse.DataBean.StoreInfo store = StringUtils.objectToJavaBean(dataBean.getStore(),
                ConfirmOrderResponse.DataBean.StoreInfo.class);
        // Same conversion as showAddressAndTotal; a null store stops the order before the adapter
        // is queried by store id.
        if (store == null) {
            ToastUtils.showToast(this, "下单失败，所购商品可能已下架");
            return;
        }
        // 备注
        params.put("remark", adapter.getRemark(store.getId()));
        // 商品信息
        StringBuilder sb = new StringBuilder();
        // 根据商店Id，获取子数据
        List<ConfirmOrderResponse.DataBean.GoodsInfo> goodsInfos = adapter.getChildren().get(store.getId());
        // Goods come from the adapter's children for this store, not from dataBean. Each entry
        // becomes id,optionid,total,thumb, entries are joined by "|", and the last separator is
        // dropped. For example, two goods give "1,2,3,t|4,5,6,u".
        for (ConfirmOrderResponse.DataBean.GoodsInfo goodsInfo : goodsInfos) {
            sb.append(goodsInfo.getId());
            sb.append(",").append(goodsInfo.getOptionid());
            sb.append(",").append(goodsInfo.getTotal());
            sb.append(",").append(goodsInfo.getThumb());
            sb.append("|");
        }
        if (goodsInfos.size() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        // Final so the success callback can compare the campaign goods id with each goods id in
        // the joined goods string.
        final String goodsDatas = sb.toString();
        params.put("goods", goodsDatas);

        // 网络请求
        VolleyUtils.with(this).postShowLoading("order/create", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // 如果为购物车商品，删除购物车本地数据缓存
                if (isFromCart) {
                    // Cart purchases drop the cached cart list and send a local broadcast, so
                    // cart-count receivers refresh.
                    LogUtils.d("购买了购物车中的商品，需要更新购物车数据缓存");
                    CacheUtils.removeCache(activity, CacheKey.USER_SHOP_CART_LIST);
                    Intent intent = new Intent("action.UPDATE_CART_NUMBER");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                }

                // 中秋活动
                String zhongqiuGoodsId = PrefUtils.getString("zhongqiu_goods_id", "");
                // The campaign event fires at most once per order: the first entry whose leading
                // id equals the stored preference logs it, and the loop breaks.
                if (!TextUtils.isEmpty(zhongqiuGoodsId)) {
                    for (String g : goodsDatas.split("\\|")) {
                        if (zhongqiuGoodsId.equals(g.split(",")[0])) {
                            AnalyticsUtils.onEvent(activity, "activity_zhongqiu_order");
                            break;
                        }
                    }
                }

                // 生成订单成功，跳转至支付页面
                int orderId = jsonObject.getInt("data");
                goPay(String.valueOf(orderId));
            }
        });

        // 统计
        AnalyticsUtils.onEvent(activity, "goods_commmit_order_click");
    }

    /**
     * 确认订单网络请求回调
     */
    private static class AffirmOrderCallback extends VolleyUtils.Callback {
        /**
         * Static, so the only activity it refers to is the one passed in. isFromCart and specThumb
         * are copied into the intent only when a new screen is started.
         */
        private Activity activity;
        private boolean isFromCart = false;
        private String specThumb;

        private AffirmOrderCallback(Activity activity, boolean isFromCart, String specThumb) {
            this.activity = activity;
            this.isFromCart = isFromCart;
            this.specThumb = specThumb;
        }

        @Override
        public void onSuccess(JSONObject jsonObject) throws JSONException {
            // Only the data object is parsed with Gson; a missing data key throws JSONException
            // out of onSuccess.
            String jsonStr = jsonObject.getJSONObject("data").toString();
            ConfirmOrderResponse.DataBean data = new Gson().fromJson(jsonStr, ConfirmOrderResponse.DataBean.class);
            // When the caller is already this screen, as after an address change, it updates in
            // place. Otherwise a new confirmation screen starts with the result as a Serializable
            // extra.
            if (activity instanceof OrderAffirmActivity) {
                ((OrderAffirmActivity) activity).updateData(data);
            } else {
                // 确认订单
                Intent intent = new Intent(activity, OrderAffirmActivity.class);
                intent.putExtra("fromcart", isFromCart ? "1" : "0");
                intent.putExtra("specThumb", specThumb);
                intent.putExtra("data", data);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 去支付
     */
    private void goPay(String orderId) {
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtra("orderid", orderId);
        // price is the total held in the field, sent as a double extra, and is not reduced by any
        // weibi deduction.
        intent.putExtra("price", price);
        intent.putExtra(OrderPayActivity.RECHARGE_TYPE, OrderPayActivity.GOODS_PAY);
        startActivity(intent);
    }
}
