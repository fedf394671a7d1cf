/*
 * A bottom-anchored dialog for picking a goods' specification items and a quantity, then buying,
 * adding to the cart, or changing the option of an existing cart entry. The static show overloads
 * all reach the eight-argument one. It drops the call while an earlier dialog is still weakly
 * reachable, builds the dialog, picks the button set, and posts "shop/goods/goods-option". Only
 * after that request succeeds does it fill and show the dialog, preselecting items from an
 * underscore-separated id string. selectedSpecItems is the shared state: selectSpecification
 * writes it and refreshes stock, price and image, findOptionBySelectedSpecsItemsId matches it
 * against options, and buyOrAddToCart validates everything before routing to order confirmation or
 * a cart request.
 */
package com.garbezo.xiaoba.life.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.OrderAffirmActivity;
import com.garbezo.xiaoba.life.base.BaseDialog;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.response.store.GoodsDetailResponse;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.GoodsSpecView;
import com.garbezo.xiaoba.life.widget.RoundImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品规格选择器，用于购买、加入购物车或修改购物车中商品的规格
 */

public class SpecificationDialog extends BaseDialog {

    /**
     * Only set when show receives an Activity; with a plain Context, goBuy, addToCart and
     * modifyFromCart just log and send nothing.
     */
    private Activity activity;
    /**
     * Chooses between goBuy and the cart path in buyOrAddToCart; the web buttons overwrite it on
     * each tap.
     */
    private boolean isBuy;
    /**
     * Stays null until the option request succeeds and initData stores the parsed "data" object.
     */
    private GoodsDetailResponse.DataBean dataBean;
    private String goodsId;
    /**
     * Image sent with the cart requests and order confirmation, chosen in selectSpecification: a
     * non-empty item thumb first, then the matched option's thumb, then the goods thumb.
     */
    private String specThumb = "";

    private TextView tvGoodName, tvGoodsStock, tvGoodsPrice, tvGoodsPriceFanli, tvGoodsCredit;
    private TextView tvGoodsNum;
    private GoodsSpecView goodsSpecView;
    private RoundImageView ivGoodsPic;
    /**
     * Starts at 1, is replaced by the caller's count in show, and is forced to 0 by initData when
     * total stock is 0.
     */
    private int goodsNum = 1; // 选中的规格数量
    /**
     * Starts from the goods total in initData and is replaced by the matched option's stock once a
     * complete option is selected, so plus and confirm limits follow the current option.
     */
    private long stock = 0; // 库存
    /**
     * Keyed by spec group id, so picking another item in the same group replaces the earlier one
     * and there is at most one item per group.
     */
    private HashMap<String, GoodsDetailResponse.DataBean.SpecsBean.ItemsBean> selectedSpecItems = new HashMap<>();
    private Callback callback;
    /**
     * Non-empty only when preselected specs matched an option in show; then a non-buy confirm
     * modifies that cart entry instead of adding a new one.
     */
    private String oldOptionId = "";

    /**
     * The static reference is weak, so the dialog can still be collected. It is cleared in
     * onDismiss or when the option request fails, and while it still resolves, further show
     * calls are dropped.
     */
    private static WeakReference<SpecificationDialog> dialogWeakReference; // 注意：这里不能用普通静态引用，否则内存泄露！

    /**
     * Quantity 1, nothing preselected, and the cart button allowed, since the seven-argument
     * overload passes canAddCart as true.
     */
    public static void show(Activity activity, String goodsId, boolean isBuy, boolean isFromWeb, Callback callback) {
        show(activity, isBuy, goodsId, 1, null, isFromWeb, callback);
    }

    public static void show(Activity activity, String goodsId, boolean isBuy, boolean isFromWeb, boolean canAddCart, Callback callback) {
        show(activity, isBuy, goodsId, 1, null, isFromWeb, canAddCart, callback);
    }

    /**
     * Not a purchase and not from web, so the single confirm button is shown and confirming adds
     * to the cart.
     */
    public static void show(Context context, String goodsId, Callback callback) {
        show(context, false, goodsId, 1, null, false, callback);
    }

    /**
     * Opens with a given quantity and underscore-joined spec item ids, e.g. for editing a cart
     * entry; a match sets oldOptionId so confirming modifies instead of adding.
     */
    public static void show(Context context, String goodsId, int goodsNum, String specs, Callback callback) {
        show(context, false, goodsId, goodsNum, specs, false, callback);
    }

    protected static void show(Context context, boolean isBuy, String goodsId, int goodsNum, String specs,
                               boolean isFromWeb, Callback callback) {
        show(context, isBuy, goodsId, goodsNum, specs, isFromWeb, true, callback);
    }

    protected static void show(Context context, boolean isBuy, String goodsId, int goodsNum, String specs,
                               boolean isFromWeb, boolean canAddCart, Callback callback) {
        SpecificationDialog dialog = null;
        // The reference is null before the first show and after a dismiss or a failed request;
        // get() can also return null once the dialog was collected.
        if (null != dialogWeakReference) {
            dialog = dialogWeakReference.get();
        }
        // A live dialog exists, including one whose option request is still loading, so the new
        // call is ignored and its callback is never used.
        if (dialog != null) {
            LogUtils.d("检测到重复弹出规格选择器");
        } else {
            final SpecificationDialog finalDialog = new SpecificationDialog(context);
            // Clearing here lets the next show build a fresh dialog.
            finalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dialogWeakReference != null) {
                        dialogWeakReference.clear();
                        dialogWeakReference = null;
                    }
                }
            });

            // Stored before the request starts, so repeated taps while it loads hit the duplicate
            // check above.
            dialogWeakReference = new WeakReference<SpecificationDialog>(finalDialog);

            // 如果来自web的商品详情，则显示底部操作按钮组
            if (isFromWeb) {
                finalDialog.findViewById(R.id.ll_bottom_button).setVisibility(View.VISIBLE);
                if (canAddCart) {
                    finalDialog.findViewById(R.id.tv_add_to_cart).setVisibility(View.VISIBLE);
                } else {
                    finalDialog.findViewById(R.id.tv_add_to_cart).setVisibility(View.GONE);
                }
                finalDialog.findViewById(R.id.tv_buy_now).setVisibility(View.VISIBLE);
                finalDialog.findViewById(R.id.buy_or_cart).setVisibility(View.GONE);
            } else {
                finalDialog.findViewById(R.id.ll_bottom_button).setVisibility(View.GONE);
                finalDialog.findViewById(R.id.buy_or_cart).setVisibility(View.VISIBLE);
            }

            // With a non-Activity context, activity stays null and the final purchase or cart step
            // only logs.
            if (context instanceof Activity) {
                finalDialog.activity = (Activity) context;
            }
            finalDialog.isBuy = isBuy;
            finalDialog.goodsId = goodsId;
            // initData may still reset this to 0 when the goods has no stock.
            finalDialog.goodsNum = goodsNum;
            finalDialog.callback = callback;
            HashMap<String, String> params = new HashMap<>();
            params.put("id", goodsId);
            // The dialog is populated only from this response; nothing is shown until onSuccess
            // runs.
            VolleyUtils.with(context).postShowLoading("shop/goods/goods-option", params, new VolleyUtils.Callback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    String jsonStr = jsonObject.getJSONObject("data").toString();
                    GoodsDetailResponse.DataBean bean = new Gson().fromJson(jsonStr, GoodsDetailResponse.DataBean.class);
                    // Must run before the preselection loop, because findSpecBySelectedItemId,
                    // selectSpecification and the option lookup all read dataBean and the views it
                    // fills.
                    finalDialog.initData(bean);
                    if (!TextUtils.isEmpty(specs)) {
                        // 设置已选的规格
                        ArrayList<String> optionNames = new ArrayList<>();
                        String[] specsItemIds;
                        // For example "12_34" gives ["12", "34"] and "12" gives ["12"]; each entry
                        // is a spec item id.
                        if (specs.contains("_")) {
                            specsItemIds = specs.split("_");
                        } else {
                            specsItemIds = new String[]{specs};
                        }
                        // specs的数据格式是:性别specid_颜色specid
                        for (String specsItemId : specsItemIds) {
                            // Ids not found among the spec items are skipped silently.
                            GoodsDetailResponse.DataBean.SpecsBean.ItemsBean itemsBean =
                                    finalDialog.findSpecBySelectedItemId(specsItemId);
                            if (itemsBean != null) {
                                optionNames.add(itemsBean.getTitle());
                                finalDialog.selectSpecification(itemsBean);
                                // The option is looked up after each item. With a partial
                                // selection it is usually null, so oldOptionId ends up with the
                                // option matched once enough items are in.
                                GoodsDetailResponse.DataBean.OptionsBean optionsBean =
                                        finalDialog.findOptionBySelectedSpecsItemsId();
                                if (optionsBean != null) {
                                    finalDialog.oldOptionId = optionsBean.getId();
                                } else {
                                    LogUtils.w("selected options is null");
                                }
                            }
                        }
                        // 给出规格列表复选框状态
                        finalDialog.goodsSpecView.doOnlyCheckedOne(optionNames.toArray(new String[optionNames.size()]));
                    }
                    // Shown only here, after data and preselection are applied.
                    finalDialog.show();
                }

                @Override
                public void onFailure(JSONObject jsonObject) {
                    // The dialog is never shown, so no dismiss clears the reference.
                    dialogWeakReference = null;
                    super.onFailure(jsonObject);
                }

                @Override
                public void onError(VolleyError error) {
                    // Same reset as for a failure response, so a later show can retry the request.
                    dialogWeakReference = null;
                    super.onError(error);
                }
            });
        }
    }

    /**
     * Private: instances are only created by the static show method, which also registers them in
     * the weak reference.
     */
    private SpecificationDialog(Context context) {
        super(context);
    }

    @Override
    protected int getWindowGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_shop_specification;
    }

    @Override
    protected void findViewAndSetListener(View view) {
        view.findViewById(R.id.mask_layout).setOnClickListener(this);
        tvGoodsNum = (TextView) view.findViewById(R.id.add_cart_num);
        // The quantity text is parsed again in buyOrAddToCart, so what this view shows is what
        // gets validated.
        tvGoodsNum.clearFocus(); // 取消EditText获取焦点，防止弹出键盘
        view.findViewById(R.id.close_add_cart).setOnClickListener(this);
        ivGoodsPic = (RoundImageView) view.findViewById(R.id.add_cart_goods_img);
        tvGoodName = (TextView) view.findViewById(R.id.add_cart_goods_name);
        tvGoodsStock = (TextView) view.findViewById(R.id.add_cart_goods_stock);
        tvGoodsPrice = (TextView) view.findViewById(R.id.add_cart_goods_price);
        tvGoodsPriceFanli = (TextView) view.findViewById(R.id.add_cart_goods_price_fanli);
        tvGoodsCredit = (TextView) view.findViewById(R.id.add_cart_goods_credit);
        goodsSpecView = (GoodsSpecView) view.findViewById(R.id.category_kind_list);
        view.findViewById(R.id.add_cart_reduce).setOnClickListener(this);
        view.findViewById(R.id.add_cart_plus).setOnClickListener(this);
        view.findViewById(R.id.buy_or_cart).setOnClickListener(this);

        TextView tv_add_to_cart = (TextView) view.findViewById(R.id.tv_add_to_cart);
        TextView tv_buy_now = (TextView) view.findViewById(R.id.tv_buy_now);
        tv_add_to_cart.setOnClickListener(this);
        tv_buy_now.setOnClickListener(this);
    }

    private void initData(GoodsDetailResponse.DataBean bean) {
        dataBean = bean;
        List<GoodsDetailResponse.DataBean.SpecsBean> specsBeanList = dataBean.getSpecs();
        LogUtils.d("规格数据: " + new Gson().toJson(specsBeanList));
        GoodsDetailResponse.DataBean.GoodsBean goods = dataBean.getGoods();
        // Total stock of the goods as a whole; selectSpecification replaces it with per-option
        // stock later.
        stock = StringUtils.strToLong(goods.getTotal());
        // With no stock the quantity shows 0, and both the plus and minus buttons refuse to change
        // it.
        if (stock == 0) {
            goodsNum = 0;
        }
        float minprice = 0;
        float maxprice = 0;
        // Only goods flagged "1" read the min and max prices; otherwise both stay 0 and the market
        // price branch below is taken.
        boolean hasOption = "1".equals(goods.getHasoption());
        if (hasOption) {
            minprice = StringUtils.strToFloat(goods.getMinprice());
            maxprice = StringUtils.strToFloat(goods.getMaxprice());
        }
        // With a positive max price, equal min and max show one price, and for example min 10 and
        // max 20 show both formatted values joined by "-"; the rebate and credit lines are hidden
        // in this case.
        if (maxprice > 0) {
            if (minprice == maxprice) {
                tvGoodsPrice.setText(StringUtils.formatBalanceKeep2(minprice));
            } else {
                tvGoodsPrice.setText(String.format("%s-%s", StringUtils.formatBalanceKeep2(minprice),
                        StringUtils.formatBalanceKeep2(maxprice)));
            }
            tvGoodsPriceFanli.setVisibility(View.GONE);
            tvGoodsCredit.setVisibility(View.GONE);
        } else {
            // No positive max price: show the market price, with the rebate line only for goods
            // without options.
            tvGoodsPrice.setText(String.format("%s", StringUtils.formatBalanceKeep2(goods.getMarketprice())));
            if (hasOption) {
                tvGoodsPriceFanli.setVisibility(View.GONE);
            } else {
                tvGoodsPriceFanli.setVisibility(View.VISIBLE);
                tvGoodsPriceFanli.setText(String.format("¥%s", StringUtils.formatBalanceKeep2(goods.getReturncredit1())));
            }
            // Goods of type "2" also show a credit amount next to the price.
            if ("2".equals(goods.getType())) {
                tvGoodsCredit.setVisibility(View.VISIBLE);
                tvGoodsCredit.setText(String.format("+%s积分", StringUtils.formatBalanceKeep2(goods.getCredit())));
            } else {
                tvGoodsCredit.setVisibility(View.GONE);
            }
        }
        NetImageUtils.loadGoodsImage(goods.getThumb(), ivGoodsPic);
        tvGoodsNum.setText(String.valueOf(goodsNum));
        tvGoodsStock.setText(String.format(Locale.PRC, "库存: %s", stock));
        // With specs, the header prompts for each group, e.g. groups 颜色 and 尺寸 give
        // "请选择\t颜色\t尺寸\t".
        if (specsBeanList != null && specsBeanList.size() > 0) {
            StringBuilder specNames = new StringBuilder();
            for (GoodsDetailResponse.DataBean.SpecsBean specsBean : specsBeanList) {
                specNames.append(specsBean.getTitle()).append("\t");
            }
            tvGoodName.setText(String.format("请选择\t%s", specNames));
            // Each tap in the spec view hands the chosen item to selectSpecification; the cast
            // assumes the view reports ItemsBean values.
            goodsSpecView.setData(specsBeanList, new GoodsSpecView.OnSelectedListener() {
                @Override
                public <N, V> void onSelected(N specName, V specValue) {
                    selectSpecification((GoodsDetailResponse.DataBean.SpecsBean.ItemsBean) specValue);
                }
            });
        } else {
            // No spec groups: the goods is sold as a single default option, and confirming uses
            // option id "0".
            tvGoodName.setText("规格: 默认");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mask_layout:
            case R.id.close_add_cart:
                dismiss();
                break;
            case R.id.buy_or_cart: // 确定购买或确定加购物车
                buyOrAddToCart();
                break;
            case R.id.add_cart_reduce:
                // Without stock neither button changes the quantity; only a toast is shown.
                if (stock == 0) {
                    ToastUtils.showToast("所选商品已经没有库存了");
                } else {
                    // The quantity cannot go below 1 through this button.
                    if (goodsNum > 1) {
                        goodsNum--;
                        tvGoodsNum.setText(String.valueOf(goodsNum));
                    } else {
                        ToastUtils.showToast("购买数量不能少于一件");
                    }
                }
                break;
            case R.id.add_cart_plus:
                if (stock == 0) {
                    ToastUtils.showToast("所选商品已经没有库存了");
                } else {
                    // The upper bound is the current stock, e.g. with stock 3 and quantity 3 a tap
                    // only shows the toast.
                    if (goodsNum < stock) {
                        goodsNum++;
                        tvGoodsNum.setText(String.valueOf(goodsNum));
                    } else {
                        ToastUtils.showToast("购买数量不能超过库存");
                    }
                }
                break;
            case R.id.tv_add_to_cart: // 来自web的商品详情点击加入购物车
                // The flag stays false until a later buy-now tap sets it again.
                isBuy = false;
                buyOrAddToCart();
                break;
            case R.id.tv_buy_now: // 来自web的商品详情点击立即购买
                // This stays true until a later add-to-cart tap in this dialog sets it back to
                // false.
                isBuy = true;
                buyOrAddToCart();
                break;
        }
    }

    private void buyOrAddToCart() {
        // 购买须登录
        if (!MyApplication.isLogin()) {
            UIUtils.goToLogin(0);
            return;
        }
        // Each failed check below shows a toast and dismisses the dialog.
        if (dataBean == null) {
            ToastUtils.showToast("获取商品信息失败！");
            dismiss();
        } else if (dataBean.getGoods().getStatus().equals("0")) { // 商品下架
            ToastUtils.showToast(activity.getString(R.string.tips_goods_unshelve));
            dismiss();
        } else if (stock == 0) { // 库存
            ToastUtils.showToastLong("该商品已经没有库存了");
            dismiss();
        } else {
            // 检查购买数量是否为空
            String goodsNumStr = tvGoodsNum.getText().toString().trim();
            if (TextUtils.isEmpty(goodsNumStr)) {
                ToastUtils.showToast("请先指定购买数量");
                tvGoodsNum.setText("1");
                goodsNum = 1;
            } else {
                // 检查购买数量是否小于1
                goodsNum = StringUtils.strToInt(goodsNumStr);
                if (goodsNum < 1) {
                    ToastUtils.showToast("购买数量不能少于一件");
                    tvGoodsNum.setText("1");
                    goodsNum = 1;
                } else if (goodsNum > stock) { // 检查购买数量是否超过库存
                    ToastUtils.showToast("购买数量不能超过库存");
                    tvGoodsNum.setText(String.valueOf(stock));
                    goodsNum = (int) stock;
                } else {
                    // 检查购买数量是否超过最大可购买数量
                    int maxBuy = StringUtils.strToInt(dataBean.getGoods().getMaxbuy());
                    // A max buy of 0 or less means no limit; e.g. max buy 2 and quantity 3 resets
                    // the quantity to 2.
                    if (maxBuy > 0 && goodsNum > maxBuy) { // 后台设置了最大购买数量
                        ToastUtils.showToast("单次最多可购买" + maxBuy + "件");
                        tvGoodsNum.setText(String.valueOf(maxBuy));
                        goodsNum = maxBuy;
                    } else {
                        // 数量ok了。规格没选择时，给出提示并阻止接下来的操作
                        List<GoodsDetailResponse.DataBean.SpecsBean> specsBeanList = dataBean.getSpecs();
                        List<GoodsDetailResponse.DataBean.OptionsBean> optionsBeanList = dataBean.getOptions();
                        // With no spec groups or no options, option id "0" is used. Callback is
                        // not notified here, and oldOptionId is not consulted, so this path never
                        // modifies a cart entry.
                        if (specsBeanList == null || specsBeanList.size() == 0 ||
                                optionsBeanList == null || optionsBeanList.size() == 0) {
                            // 没有规格属性时规格直接默认为空，optionId为0
                            dismiss();
                            LogUtils.d("该商品无规格，goodsNum=" + goodsNum);
                            String optionId = "0";
                            if (isBuy) {
                                goBuy(optionId);
                            } else {
                                addToCart(optionId);
                            }
                        } else if (selectedSpecItems.size() == 0) {
                            ToastUtils.showToast("请选择规格");
                        } else {
                            // Null unless every spec item of some option is among the selected
                            // items, so a partial selection is reported as incomplete.
                            GoodsDetailResponse.DataBean.OptionsBean ob = findOptionBySelectedSpecsItemsId();
                            if (ob == null) {
                                ToastUtils.showToast("规格未选择完整");
                            } else {
                                // 确定购买或加入购物车。 可以带着optionid和规格名、数量、价格等净数据跳入订单确认页
                                dismiss();
                                String optionId = ob.getId();
                                String optionName = ob.getTitle();
                                LogUtils.d("optionId=" + optionId + "，optionName=" + optionName + "，goodsNum=" + goodsNum);
                                if (callback != null) {
                                    callback.onSpecificationClicked(true, String.valueOf(goodsNum), ob, specThumb);
                                }
                                if (isBuy) {
                                    goBuy(optionId);
                                } else {
                                    // A non-empty oldOptionId means the dialog was opened for an
                                    // existing cart entry with preselected specs.
                                    if (!TextUtils.isEmpty(oldOptionId)) { // 已经添加到购物车，修改规格
                                        modifyFromCart(oldOptionId, optionId);
                                    } else { // 加入购物车
                                        addToCart(optionId);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Nullable
    private GoodsDetailResponse.DataBean.SpecsBean.ItemsBean findSpecBySelectedItemId(String specsItemId) {
        // Null data, no groups, or no matching id all return null, and callers skip the item.
        if (dataBean == null) {
            return null;
        }
        List<GoodsDetailResponse.DataBean.SpecsBean> specsBeanList = dataBean.getSpecs();
        if (specsBeanList == null || specsBeanList.size() == 0) {
            return null;
        }
        for (GoodsDetailResponse.DataBean.SpecsBean specsBean : specsBeanList) {
            List<GoodsDetailResponse.DataBean.SpecsBean.ItemsBean> items = specsBean.getItems();
            // A group with no items ends the search with null, so groups after it are not checked.
            if (items == null || items.size() == 0) {
                return null;
            }
            for (GoodsDetailResponse.DataBean.SpecsBean.ItemsBean item : items) {
                String specItemId = item.getId();
                if (specsItemId.equals(specItemId)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Nullable
    private GoodsDetailResponse.DataBean.OptionsBean findOptionBySelectedSpecsItemsId() {
        // Returns null when nothing can be matched; callers treat that as an incomplete selection.
        if (dataBean == null) {
            return null;
        }
        List<GoodsDetailResponse.DataBean.SpecsBean> specsBeanList = dataBean.getSpecs();
        List<GoodsDetailResponse.DataBean.OptionsBean> optionsBeanList = dataBean.getOptions();
        if (specsBeanList == null || specsBeanList.size() == 0 ||
                optionsBeanList == null || optionsBeanList.size() == 0) {
            return null;
        }
        // The first option wins whose spec item ids are all selected. E.g. option ids ["12", "34"]
        // with item 12 picked for color and 34 for size count 2 of 2 and match; only color picked
        // counts 1 and fails.
        for (GoodsDetailResponse.DataBean.OptionsBean option : optionsBeanList) {
            int matchNumber = 0; // 匹配个数
            List<String> optionsSpecItemIds = option.getSpecs();
            for (String optionsSpecItemId : optionsSpecItemIds) {
                for (GoodsDetailResponse.DataBean.SpecsBean specsBean : specsBeanList) {
                    String specId = specsBean.getId();
                    GoodsDetailResponse.DataBean.SpecsBean.ItemsBean selectedSpecItem = selectedSpecItems.get(specId);
                    // Groups without a picked item add nothing to the count; picked items that are
                    // not in the option do not block a match.
                    if (selectedSpecItem != null) {
                        String selectedSpecItemId = selectedSpecItem.getId();
                        if (optionsSpecItemId.equals(selectedSpecItemId)) {
                            matchNumber++;
                        }
                    }
                }
            }
            // An option with an empty spec list would match with a count of 0.
            if (matchNumber == optionsSpecItemIds.size()) {
                return option;
            }
        }
        return null;
    }

    private void selectSpecification(GoodsDetailResponse.DataBean.SpecsBean.ItemsBean spec) {
        String specId = spec.getId();
        // The map is keyed by this group id, not the item id, which keeps one choice per group.
        String specGroupId = spec.getSpecid(); // 其实是规格分组(颜色、尺寸)的id
        String specName = spec.getTitle();
        String thumb = spec.getThumb(); // 规格带的图
        // An item without its own thumb leaves the previous image in place.
        if (!TextUtils.isEmpty(thumb)) {
            specThumb = thumb;
        }
        LogUtils.d("specid=" + specId + ",specGroupId=" + specGroupId + ",specname=" + specName + ",specthumb=" + thumb);
        // Replaces any earlier pick in the same group.
        selectedSpecItems.put(specGroupId, spec);
        // Summary such as "已选: 红；L"; the order follows the HashMap's iteration, not the order of
        // the picks.
        StringBuilder sb = new StringBuilder("已选: ");
        int count = selectedSpecItems.size();
        int i = 0;
        for (Map.Entry<String, GoodsDetailResponse.DataBean.SpecsBean.ItemsBean> entry : selectedSpecItems.entrySet()) {
            GoodsDetailResponse.DataBean.SpecsBean.ItemsBean itemsBean = entry.getValue();
            sb.append(itemsBean.getTitle());
            // Separator only between entries, none after the last.
            if (i < count - 1) {
                sb.append("；");
            }
            i++;
        }
        tvGoodName.setText(sb.toString());

        GoodsDetailResponse.DataBean.OptionsBean op = findOptionBySelectedSpecsItemsId();
        // Once a full option matches, stock, price, rebate and credit switch to that option's
        // values; otherwise the goods-level values from initData remain.
        if (op != null) {
            stock = StringUtils.strToLong(op.getStock());
            tvGoodsStock.setText(String.format(Locale.PRC, "库存: %s", op.getStock()));
            tvGoodsPrice.setText(String.format(Locale.PRC, "%s", op.getMarketprice()));
            tvGoodsPriceFanli.setVisibility(View.VISIBLE);
            tvGoodsPriceFanli.setText(String.format(Locale.PRC, "¥%s", op.getReturncredit1()));
            if ("2".equals(dataBean.getGoods().getType())) {
                tvGoodsCredit.setVisibility(View.VISIBLE);
                tvGoodsCredit.setText(String.format("+%s积分", StringUtils.formatBalanceKeep2(op.getCredit())));
            } else {
                tvGoodsCredit.setVisibility(View.GONE);
            }
            // The option's thumb is used only when no item has supplied one.
            thumb = op.getThumb(); // 规格组合带的图
            if (TextUtils.isEmpty(specThumb) && !TextUtils.isEmpty(thumb)) {
                specThumb = thumb;
            }
            LogUtils.d("optionid=" + op.getId() + ",optionname=" + op.getTitle() + ",optionthumb=" + thumb);
        }
        // Last fallback: the goods' own thumb when neither items nor option gave an image.
        thumb = dataBean.getGoods().getThumb(); // 商品图
        if (TextUtils.isEmpty(specThumb) && !TextUtils.isEmpty(thumb)) { // 给定的规格图是空的，默认用商品图
            specThumb = thumb;
        }
        LogUtils.d("goodsthumb=" + thumb + ",finalthumb=" + specThumb);
        NetImageUtils.loadGoodsImage(specThumb, ivGoodsPic);

        // 回调更新页面上数据
        if (callback != null) {
            // Sent after every pick with isConfirm false; op is null while the selection is
            // incomplete.
            callback.onSpecificationClicked(false, String.valueOf(goodsNum), op, specThumb);
        }
    }

    /**
     * Opens order confirmation with the goods id, option id, chosen image and quantity; the last
     * argument is passed as null.
     */
    private void goBuy(String optionId) {
        if (activity == null) {
            LogUtils.d("activity is null, is context mode");
        } else {
            OrderAffirmActivity.confirmOrderFromBuy(activity, goodsId, optionId, specThumb, String.valueOf(goodsNum), null);
        }
    }

    /**
     * Posts the current quantity, chosen image and option id as a new cart line.
     */
    private void addToCart(String optionId) {
        if (activity == null) {
            LogUtils.d("activity is null, is context mode");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("goodsid", goodsId);
            params.put("num", String.valueOf(goodsNum));
            params.put("thumb", specThumb);
            params.put("optionid", optionId);
            VolleyUtils.with(activity).postShowLoading("shop/cart/add", params, new VolleyUtils.Callback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    // Only AddCartCallback implementations are told about a successful add.
                    if (callback != null && callback instanceof SpecificationDialog.AddCartCallback) {
                        ((AddCartCallback) callback).onAddCartSuccess();
                    }
                    // Local broadcast so that cart count displays can refresh.
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("action.UPDATE_CART_NUMBER"));
                    ToastUtils.showToast(activity.getString(R.string.tips_add_to_cart_success));
                    resetShopCartCache();
                }
            });
        }
    }

    /**
     * Sends the old option id plus the new one, with the dialog's quantity as "total"; the image
     * is sent only when one was chosen.
     */
    private void modifyFromCart(String oldOptionId, String optionId) {
        if (activity == null) {
            LogUtils.d("activity is null, is context mode");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("goodsid", goodsId);
            params.put("total", String.valueOf(goodsNum));
            params.put("optionid", oldOptionId); // 旧的选型的ID
            params.put("new_option", optionId); // 新选中的ID
            if (!TextUtils.isEmpty(specThumb)) {
                params.put("thumb", specThumb);
            }
            VolleyUtils.with(activity).postShowLoading("shop/cart/goods-option", params, new VolleyUtils.Callback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    // No cart-count broadcast and no AddCartCallback notice here, unlike
                    // addToCart; only the toast and the cache reset.
                    ToastUtils.showToast(activity, "修改规格成功");
                    resetShopCartCache();
                }
            });
        }
    }

    private void resetShopCartCache() {
        // Runs after a successful add or modify, so the cart screen cannot show a stale list.
        CacheUtils.removeCache(activity, CacheKey.USER_SHOP_CART_LIST); // 清除原来数据，下次进入购物车时会重新获取
    }

    /**
     * Called with isConfirm false after each pick, with a nullable option, and with true on a
     * confirmed selection that matched an option. goodsNum is the quantity as a string, and
     * specThumb is the image chosen by the fallback rules.
     */
    public interface Callback {
        void onSpecificationClicked(boolean isConfirm, String goodsNum, @Nullable GoodsDetailResponse.DataBean.OptionsBean ob, String specThumb);
    }

    /**
     * Adapter for callers that only need onAddCartSuccess, called after a successful cart add; the
     * selection callback is left empty.
     */
    public abstract static class AddCartCallback implements Callback {

        // 加入购物车成功回调
        public abstract void onAddCartSuccess();

        @Override
        public void onSpecificationClicked(boolean isConfirm, String goodsNum, @Nullable GoodsDetailResponse.DataBean.OptionsBean ob, String specThumb) {
        }
    }
}
