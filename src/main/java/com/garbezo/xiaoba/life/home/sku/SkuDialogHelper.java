/*
 * Builds and shows a bottom-sheet dialog where the user picks one value per goods spec and a
 * quantity. The choice is then added to the cart through AddToCartApi, sent to order confirmation,
 * or first sent to HomeCanBeFreeGetApi and then to confirmation. showDialog stores the goods bean
 * and flags on the shared singleton, initData turns the bean's sku and spec lists into a
 * ProductModel, and showBottomSheetDialog inflates the layout, fills in price and stock, and wires
 * every click listener. Selections, adapters, the sku lookup result, view references and the
 * dialog live in a UiData that is also handed to MySkuItemAdapter. A group id only applies when
 * the call comes through showDialogPinTuanGoods.
 */
package com.garbezo.xiaoba.life.home.sku;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.api.AddToCartApi;
import com.garbezo.xiaoba.life.home.api.HomeCanBeFreeGetApi;
import com.garbezo.xiaoba.life.home.bean.GoodsDetailBean;
import com.garbezo.xiaoba.life.home.sku.adapter.MySkuItemAdapter;
import com.garbezo.xiaoba.life.home.sku.bean.BaseSkuModel;
import com.garbezo.xiaoba.life.home.sku.bean.ProductModel;
import com.garbezo.xiaoba.life.home.util.SkuViewUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field is per-call state on one shared instance: each showDialog call overwrites it, and
 * the click listeners of the open dialog read whatever the latest call left there.
 */
public class SkuDialogHelper {

    /**
     * Returns the single instance, which the nested holder class creates when it is first loaded.
     */
    public static SkuDialogHelper getInstance() {

        return SkuDialogHelperHolder.instance;
    }

    /**
     * Cast to BaseActivity, and in one place to Activity, throughout, so callers must pass such an
     * activity.
     */
    private Context mContext;

    private GoodsDetailBean.DataBean dataBean;
    /**
     * Values 3 and 2 show only the confirm button, with different labels. Any other value shows
     * the buy and add-to-cart buttons. It is also compared with the flag stored in UiData to
     * decide whether that object is reused, and it is passed on to goToConfirmOrder.
     */
    private int flagValue;

    private UiData mUiData;

    /**
     * Either the activity sku list or the plain one, as chosen in initData. When there are no
     * specs, showBottomSheetDialog reads its first entry for the displayed price.
     */
    List<GoodsDetailBean.DataBean.SkuBean> skuData = null;
    private List<GoodsDetailBean.DataBean.SpecsBean> specsData;
    private TextView tv_stock_number;
    private String goodsId;
    private boolean isbuyNow;//true,立即购买，false,加入购物车
    /**
     * Set on every pass of the sku loop, so it ends as the id of the last non-null sku bean, or
     * empty when the list is null or empty. buyNow and addToCart fall back to it when no spec key
     * was built.
     */
    private String skuIdStr;
    private String stockNum;
    /**
     * Set false only when there is exactly one stock entry and its name is empty. That case hides
     * the spec list and lets buyNow and addToCart skip the spec-selection check.
     */
    private Boolean isShowScale = true;// 是否显示规格，默认显示
    private String min_price; // 商品最低价格
    private int group_id = -1;//拼团的团id，-1表示未指定
    /**
     * Holds a group id between showDialogPinTuanGoods and showDialog, which copies it into
     * group_id and then resets it.
     */
    private int pendingGroupId = -1;
    /**
     * Reused by the image preview listener and rebuilt with one item on each click.
     */
    final List<String> mBannerList = new ArrayList<>();

    /**
     * The group id is passed only here. A later plain showDialog resets it to -1.
     */
    public void showDialogPinTuanGoods(Context context, GoodsDetailBean.DataBean goodsDetailBean,
                                       int flagValue, boolean isbuyNow, int group_id) {
        // Stored before the call so that showDialog picks it up; a direct showDialog call instead
        // picks up the -1 left by the previous call.
        this.pendingGroupId = group_id;
        showDialog(context, goodsDetailBean, flagValue, isbuyNow);
    }

    public void showDialog(Context context, GoodsDetailBean.DataBean goodsDetailBean, int flagValue, boolean isbuyNow) {

        this.mContext = context;
        this.dataBean = goodsDetailBean;
        this.flagValue = flagValue;
        this.isbuyNow = isbuyNow;
        // Consuming and resetting the pending id here keeps a later plain showDialog from
        // inheriting an earlier group id.
        this.group_id = pendingGroupId;
        pendingGroupId = -1;

        // The fields above are already assigned when this check runs. A null context returns
        // without any toast, since the toast needs the context.
        if (goodsDetailBean == null || context == null) {
            if (context != null) {
                ((BaseActivity) context).showToast("商品数据异常");
            }
            return;
        }

        // UiData is created on first use and replaced only when flagValue differs from the stored
        // flag. With the same flag, the old object is reused and cleared later in
        // showBottomSheetDialog.
        if (mUiData == null) {
            mUiData = new UiData();

        } else {
            if (flagValue != mUiData.getFlagValue()) {
                mUiData = new UiData();
            }
        }
        mUiData.setFlagValue(flagValue);

        // initData requires a non-null getPlatform_activity().getData() on the bean, because it
        // reads the activity type unconditionally.
        initData(goodsDetailBean);
    }

    /**
     * Turns the bean into a ProductModel. productStocks maps each sku name to a BaseSkuModel
     * holding the parsed price and inventory, the id and the image, and attributes gets one entity
     * per spec with one member per value. It also records goodsId and the point-goods flag before
     * building the dialog.
     */
    private void initData(GoodsDetailBean.DataBean goodsDetailBean) {

        ProductModel productModel = new ProductModel();

        //添加库存集合
        if ((goodsDetailBean.getPlatform_activity().getData().getActivity_type() == 1 && group_id != -1) || //拼团采用的是拼团逻辑
                (goodsDetailBean.getPlatform_activity().getData().getActivity_type() == 2 && goodsDetailBean.getPlatform_activity().getData().getActivity_status() == 1)) {

            // The activity sku list is used for type 1 with a group id, or for type 2 with status
            // 1. Every other combination uses the plain sku list.
            skuData = goodsDetailBean.getActivity_sku();
        } else {
            skuData = goodsDetailBean.getSku();
        }

        String skuPrice;
        String skuInventory;
        String skuImage;
        double doublePrice;
        int intInventory;

        if (skuData != null && skuData.size() > 0) {
            for (int i = 0; i < skuData.size(); i++) {
                GoodsDetailBean.DataBean.SkuBean skuBean = skuData.get(i);
                if (skuBean != null) {
                    skuPrice = skuBean.getPrice();
                    doublePrice = StringUtils.strToDouble(skuPrice);
                    skuInventory = skuBean.getInventory();
                    intInventory = StringUtils.strToInt(skuInventory);
                    skuImage = skuBean.getImage();
                    // Overwritten on each iteration, so only the last non-null sku's id and
                    // inventory survive the loop.
                    skuIdStr = skuBean.getId();
                    stockNum = skuBean.getInventory();

                    BaseSkuModel baseSkuModel = new BaseSkuModel(doublePrice, intInventory, skuIdStr, skuImage);

                    // Keyed by sku name, so a later sku with the same name replaces an earlier one
                    // in the map.
                    productModel.getProductStocks().put(skuBean.getName(), baseSkuModel);
                }
            }
        } else {
            skuIdStr = "";
            stockNum = "";
        }

        // Activity specs are used only for type 1 with a group id. Type 2 uses the plain specs
        // even when initData picked the activity skus above.
        if (goodsDetailBean.getPlatform_activity().getData().getActivity_type() == 1 && group_id != -1) {//拼团
            specsData = goodsDetailBean.getActivity_specs();
        } else {
            specsData = goodsDetailBean.getSpecs();
        }

        if (specsData != null && specsData.size() > 0) {
            for (int i = 0; i < specsData.size(); i++) {

                GoodsDetailBean.DataBean.SpecsBean specsBean = specsData.get(i);
                if (specsBean != null) {
                    String specName = specsBean.getName();
                    List<String> specValues = specsBean.getValues();

                    ProductModel.AttributesEntity attribute = new ProductModel.AttributesEntity();
                    attribute.setName(specName);

                    if (specValues != null && specValues.size() > 0) {

                        for (int j = 0; j < specValues.size(); j++) {

                            // Each member carries the spec index i as its group, the raw value,
                            // and the value with every space removed.
                            attribute.getAttributeMembers().add(j, new ProductModel.AttributesEntity.AttributeMembersEntity(i, specValues.get(j), specValues.get(j).replaceAll(" ", "")));

                        }
                    }
                    productModel.getAttributes().add(i, attribute);
                }
            }

        }

        GoodsDetailBean.DataBean.GoodsBean goodsBean = goodsDetailBean.getGoods();
        if (goodsBean != null) {
            goodsId = goodsBean.getId();
            // Stored in UiData before the view is built, so the adapter created later can read it.
            mUiData.setPointGoods(goodsBean.getIs_point_goods());
        }

        showBottomSheetDialog(productModel);
    }

    /**
     * Builds the whole dialog from the model and the fields set by initData. It also requires that
     * specsData is non-null, because its size is read directly.
     */
    public void showBottomSheetDialog(ProductModel productModel) {

        // Clearing is needed because UiData may be reused from an earlier dialog with the same
        // flag. Old selections would otherwise count toward the spec-size check in buyNow and
        // addToCart.
        mUiData.getSelectedEntities().clear();
        mUiData.getAdapters().clear();


        final View view = ((BaseActivity) mContext).getLayoutInflater().inflate(R.layout.home_goods_view_dialog_add_cart, null);

        RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
        recyclerView.setFocusableInTouchMode(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        List<ProductModel.AttributesEntity> attributes = productModel.getAttributes();

        final Map<String, BaseSkuModel> productStocks = productModel.getProductStocks();

        //判断规格集合是否有值,用来更改规格集合显示
        //一个时才会去判断是否为空，为空时隐藏显示的规格集合。
        if (productStocks.size() == 1) {
            // Example: one sku named "" hides the spec list and sets isShowScale to false. Zero
            // entries take the else branch and leave it true.
            for (Map.Entry<String, BaseSkuModel> stringValueEntry : productStocks.entrySet()) {
                if (TextUtils.isEmpty(stringValueEntry.getKey())) {
                    recyclerView.setVisibility(View.GONE);
                    isShowScale = false;
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    isShowScale = true;
                }
            }
        } else {
            isShowScale = true;
        }

        // Only flag values 3 and 2 switch to the single confirm button. Every other value shows
        // the buy and add-to-cart pair.
        if (flagValue == 3) {//免费领取商品的状态
            view.findViewById(R.id.tv_buy_now).setVisibility(View.GONE);
            view.findViewById(R.id.tv_add_to_cart).setVisibility(View.GONE);
            view.findViewById(R.id.tv_confirm).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_confirm)).setText("立即领取");
        } else if (flagValue == 2) {
            view.findViewById(R.id.tv_buy_now).setVisibility(View.GONE);
            view.findViewById(R.id.tv_add_to_cart).setVisibility(View.GONE);
            view.findViewById(R.id.tv_confirm).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_confirm)).setText("确定");
        } else {//普通商品的加入购物车和立即购买状态
            view.findViewById(R.id.tv_buy_now).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_add_to_cart).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_confirm).setVisibility(View.GONE);
        }


        // Holds the lookup that buyNow and addToCart query with the comma-joined key from
        // getSkuKey.
        mUiData.setResult(Sku.skuCollection(productModel.getProductStocks()));

        // The adapter shares mUiData, which is how its selections reach getSelectedEntities in
        // buyNow and addToCart.
        MySkuItemAdapter adapter = new MySkuItemAdapter(mContext, attributes, mUiData);

        recyclerView.setAdapter(adapter);

        RelativeLayout rel_price = view.findViewById(R.id.rel_price);
        RelativeLayout rel_integral_price = view.findViewById(R.id.rel_integral_price);
        TextView tv_integral_price = view.findViewById(R.id.tv_integral_price);
        LinearLayout ll_bonus_jifeng = view.findViewById(R.id.ll_bonus_jifeng);//积分的父布局


        // Free-receive goods hide the bonus-points row. Later branches can also hide it for
        // activity type 2 or when is_typ_goods is 1.
        if (dataBean.getGoods().getIs_free_receive() == 1 ) {

            ll_bonus_jifeng.setVisibility(View.GONE);
        }

        ImageView iv_goods = view.findViewById(R.id.iv_goods);
        // The view references below are stored in mUiData, which the adapter holds too, so it can
        // reach the same views.
        mUiData.setGoodsImageView(iv_goods);

        mUiData.setTv_integral_price(tv_integral_price);
        // Stored as a string of the spec count, for example "2" for two specs.
        mUiData.setSpecDataSize(String.valueOf(specsData.size()));
        //实际显示的价格
        TextView tv_money_before_point = view.findViewById(R.id.tv_money_before_point);
        //商品在加入购物车中的商品价格
        TextView tv_money_after_point = view.findViewById(R.id.tv_money_after_point);
        TextView tv_jifeng_number = view.findViewById(R.id.tv_jifeng_number);
        //库存数量的显示TextView
        tv_stock_number = view.findViewById(R.id.tv_stock_number);
        RelativeLayout rl_goumai_sum = view.findViewById(R.id.rl_goumai_sum);


        mUiData.setTv_stock(tv_stock_number);

        //实际显示的价格
        mUiData.setTv_before_point_price(tv_money_before_point);
        //更改之后的选择规则的价格
        mUiData.setTv_after_point_price(tv_money_after_point);

        mUiData.setTv_jifeng_number(tv_jifeng_number);

        mUiData.setMember_rebate_rate(dataBean.getShop().getMember_rebate_rate());

        GoodsDetailBean.DataBean.GoodsBean goods = dataBean.getGoods();

        if (goods != null) {

            // Point goods, where is_point_goods is "1", show the integral price row in place of
            // the normal price row. This call requires that the flag is non-null.
            rel_price.setVisibility(goods.getIs_point_goods().equals("1") ? View.GONE : View.VISIBLE);
            rel_integral_price.setVisibility(goods.getIs_point_goods().equals("1") ? View.VISIBLE : View.GONE);

            mUiData.setDefaultPic(goods.getThumb());
            NetImageUtils.loadRoundImage(iv_goods, goods.getThumb(), 4);

            String stock_number_text = "";
            // The stock text matters beyond display: buyNow and addToCart read the limit back from
            // this view through SkuViewUtils.getSkuStock. Type 2 hides the view but still fills it
            // with the goods inventory.
            if (dataBean.getPlatform_activity().getData().getActivity_type() == 1 && group_id != -1) {
                stock_number_text = String.format("活动库存 %s", dataBean.getPlatform_activity().getData().getTotal_inventory());
            } else if (dataBean.getPlatform_activity().getData().getActivity_type() == 2) {
                ll_bonus_jifeng.setVisibility(View.GONE);
                tv_stock_number.setVisibility(View.GONE);
                stock_number_text = String.format("商品库存 %s", goods.getInventory());
            } else {
                stock_number_text = String.format("商品库存 %s", goods.getInventory());
            }
            StringUtils.setNotNullText(tv_stock_number, stock_number_text);

            if (dataBean!=null){
                // The display price depends on the activity. With specs, type 2 or a type 1 group
                // buy shows the activity min price, type 1 without a group shows the group-buy min
                // price, and otherwise the goods min price. Without specs the first sku's price is
                // used. min_price starts from the goods min price and each branch sets the price
                // it shows, which saveGoodsPrice below stores.
                min_price = goods.getMin_price();
                if (specsData.size() > 0) {
                    if ((dataBean.getPlatform_activity().getData().getActivity_type() == 1 && group_id != -1) || dataBean.getPlatform_activity().getData().getActivity_type() == 2) {
                        min_price = dataBean.getPlatform_activity().getData().getActivity_min_price();
                    } else if (dataBean.getPlatform_activity().getData().getActivity_type() == 1 && group_id == -1) {
                        min_price = dataBean.getGoods().getPinTuanMin_price();
                    } else {
                        min_price = goods.getMin_price();
                    }
                    // The same price goes into both price views and the integral price view.
                    StringUtils.setDoubleValue(min_price, tv_money_before_point, tv_money_after_point,false);

                    StringUtils.setNotNullText(tv_integral_price, min_price);
                    if (!TextUtils.isEmpty(min_price) && !TextUtils.isEmpty(String.valueOf(dataBean.getShop().getMember_rebate_rate()))) {
                        // Points equal price times member_rebate_rate. For example, "10" times
                        // 0.05 gives 0.5, which formatBalanceKeep2 formats into the text.
                        String jifeng = "赠" + StringUtils.formatBalanceKeep2(Double.valueOf(min_price) * dataBean.getShop().getMember_rebate_rate()) + "积分";
                        tv_jifeng_number.setText(jifeng);
                    }
                } else if (skuData != null && skuData.size() > 0 && dataBean.getPlatform_activity().getData().getActivity_status() != 3) {
                    GoodsDetailBean.DataBean.SkuBean skuBean = skuData.get(0);
                    min_price = skuBean.getPrice();
                    StringUtils.setDoubleValue(skuBean.getPrice(), tv_money_before_point, tv_money_after_point,false);
                    StringUtils.setNotNullText(tv_integral_price, skuBean.getPrice());
                    if (!TextUtils.isEmpty(skuBean.getPrice())) {
                        String jifeng = "赠" + StringUtils.formatBalanceKeep2(Double.valueOf(skuBean.getPrice()) * dataBean.getShop().getMember_rebate_rate()) + "积分";
                        tv_jifeng_number.setText(jifeng);
                    }
                } else if (skuData != null && skuData.size() > 0 && dataBean.getPlatform_activity().getData().getActivity_status() == 3) {
                    GoodsDetailBean.DataBean.SkuBean skuBean = skuData.get(0);
                    min_price = skuBean.getPrice();
                    StringUtils.setDoubleValue(skuBean.getPrice(), tv_money_before_point, tv_money_after_point,false);
                    StringUtils.setNotNullText(tv_integral_price, dataBean.getPlatform_activity().getData().getActivity_min_price());
                    if (!TextUtils.isEmpty(dataBean.getPlatform_activity().getData().getActivity_min_price())) {
                        String jifeng = "赠" + StringUtils.formatBalanceKeep2(Double.valueOf(skuBean.getPrice()) * dataBean.getShop().getMember_rebate_rate()) + "积分";
                        tv_jifeng_number.setText(jifeng);
                    }
                }
            }


            mUiData.saveMainImageUrl(goods.getThumb());
            //商品库存
            mUiData.saveGoodsStock(goods.getInventory());
            // The stored price is whichever value the branches above left in min_price.
            mUiData.saveGoodsPrice(min_price);


            // Applied after the activity branches, so it hides the bonus row whatever the activity
            // type.
            if (goods.getIs_typ_goods() == 1) {

                ll_bonus_jifeng.setVisibility(View.GONE);

            }

            // The preview shows a one-item list at index 0 built from mUiData's current main image
            // URL. The cast holds because mBannerList is an ArrayList.
            iv_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBannerList.clear();
                    mBannerList.add(mUiData.getMainImageUrl());
                    UIRouterUtils.goToPreviewPic(
                            (Activity) mContext,
                            (ArrayList<String>) mBannerList, 0,
                            "");
                }
            });

        }

        // 创建BottomSheetDialog
        mUiData.setBottomSheetDialog(new BottomSheetDialog(mContext));
        // The content must be set before getParent, because the bottom-sheet container becomes the
        // view's parent only after setContentView.
        mUiData.getBottomSheetDialog().setContentView(view);


        final View parent = (View) view.getParent();
        // That parent is the Material design_bottom_sheet container inside a CoordinatorLayout,
        // which is why its layout params are cast to CoordinatorLayout.LayoutParams below.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(parent);
        // Not hideable, so dragging down cannot hide the sheet; iv_close or a successful action
        // dismisses it.
        bottomSheetBehavior.setHideable(false);
        // 设置dialog的宽高
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = AppUiUtils.getScreenWidth(mContext);
        // Height and peek height are both 75% of the screen. On a 2000-pixel-tall screen both are
        // 1500, so the sheet opens at its full height.
        layoutParams.height = (int) (AppUiUtils.getScreenHeight(mContext) * 0.75);
        view.setLayoutParams(layoutParams);
        bottomSheetBehavior.setPeekHeight((int) (AppUiUtils.getScreenHeight(mContext) * 0.75));

        // 设置dialog的gravity
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // 设置对齐方式
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        parent.setLayoutParams(lp);

        // 设置dialog显示
        mUiData.getBottomSheetDialog().show();

        // 设置close事件
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUiData.getBottomSheetDialog() != null) {
                    mUiData.getBottomSheetDialog().dismiss();
                }
            }
        });

        // 设置背景透明
        mUiData.getBottomSheetDialog().getDelegate().findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));

        //设置圆角
        RelativeLayout rl_sku_content = view.findViewById(R.id.rl_sku_content);
        // The container background was made transparent just above, so this drawable alone sets
        // the visible shape.
        rl_sku_content.setBackgroundResource(R.drawable.common_card_bottom_zero);

        //设置数量EditText
        final EditText et_goods_number = (EditText) view.findViewById(R.id.et_goods_number);


        // Starts as "1" for point goods and "0" otherwise. It becomes "3" when is_typ_goods is 1,
        // then "4" when is_equipment_goods is 1, so equipment goods always end as "4" even if they
        // are also point goods.
        String goodsType;

        //根据商品是否为积分商品返回商品的类型
        goodsType = goods.getIs_point_goods().equals("1") ? "1" : "0";
        goodsType = goods.getIs_point_goods().equals("1") ? "1" : "0";


        if (goods.getIs_typ_goods() == 1){
            goodsType = "3";
        }

        if (goods.getIs_equipment_goods() == 1){
            goodsType = "4";
        }



        // Adding to the cart needs only a login. Buying and confirming also require a bound phone.
        view.findViewById(R.id.tv_add_to_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyCommonUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (UserServiceUtils.isLogin()) {//已登录
                    addToCart(et_goods_number);
                } else {//去登录
                    MyRouterUtils.goToLogin(mContext, new Bundle());
                }
            }
        });

        // A copy is needed because goodsType is reassigned above, and anonymous listeners may only
        // capture effectively final locals.
        String fianlGoodsType = goodsType;
        view.findViewById(R.id.tv_buy_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyCommonUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (UserServiceUtils.isLogin()) {//已登录
                    UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                    // Counts as bound when getBindPhone is true, or when the username is non-empty
                    // and StringUtils.isNumber accepts it. Otherwise the user is routed to bind a
                    // phone.
                    if (UserServiceUtils.getBindPhone() || (!TextUtils.isEmpty(userInfoBean.getUsername()) && StringUtils.isNumber(userInfoBean.getUsername()))) { //已绑定手机号

                        buyNow(et_goods_number, fianlGoodsType);
                    } else { //跳转去绑定手机号

                        MyRouterUtils.againBindPhone(mContext, userInfoBean);
                    }
                } else {//去登录

                    MyRouterUtils.goToLogin(mContext, new Bundle());
                }


            }
        });

        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyCommonUtils.isFastDoubleClick(v)) {
                    return;
                }

                if (UserServiceUtils.isLogin()) {//已登录
                    UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
                    if (UserServiceUtils.getBindPhone() || (!TextUtils.isEmpty(userInfoBean.getUsername()) && StringUtils.isNumber(userInfoBean.getUsername()))) { //已绑定手机号

                        // The confirm button routes by isbuyNow and flagValue. Buy-now with flag 3
                        // goes through canBeFreeGet, other buy-now flags go straight to buyNow,
                        // and isbuyNow false adds to the cart.
                        if (isbuyNow) { //立即购买
                            if (flagValue == 3) { //免费领取
                                canBeFreeGet(et_goods_number, fianlGoodsType);
                            } else {
                                buyNow(et_goods_number, fianlGoodsType);
                            }

                        } else { //加入购物车
                            addToCart(et_goods_number);
                        }
                    } else { //跳转去绑定手机号

                        MyRouterUtils.againBindPhone(mContext, userInfoBean);
                    }

                } else {//去登录
                    MyRouterUtils.goToLogin(mContext, new Bundle());
                }

            }
        });


        ImageView iv_reduce = view.findViewById(R.id.iv_reduce);
        view.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Goods with goods_type 4 and activity type 2 cannot go above the current count;
                // they show a one-per-order toast. Otherwise the count goes up by one, and the
                // reduce icon is light at 1 and deep above 1.
                if (dataBean.getGoods().getGoods_type() != 4 && dataBean.getPlatform_activity().getData().getActivity_type() != 2) {
                    int number = StringUtils.getEditTextInt(et_goods_number);
                    StringUtils.setInputText(et_goods_number, String.valueOf(number + 1));

                    if (number + 1 == 1) {
                        iv_reduce.setImageResource(R.mipmap.shopcart_icon_reduce_light);
                    } else {
                        iv_reduce.setImageResource(R.mipmap.shopcart_icon_reduce_deep);
                    }
                } else {
                    ((BaseActivity) mContext).showToast("该商品每单限购一件");
                }

            }
        });

        view.findViewById(R.id.iv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int number = StringUtils.getEditTextInt(et_goods_number);
                // Keeps the count at 1 or more. For example, a count of 2 becomes 1 and switches
                // the reduce icon to light.
                if (number > 1) {
                    StringUtils.setInputText(et_goods_number, String.valueOf(number - 1));

                    if (number - 1 == 1) {
                        iv_reduce.setImageResource(R.mipmap.shopcart_icon_reduce_light);
                    } else {
                        iv_reduce.setImageResource(R.mipmap.shopcart_icon_reduce_deep);
                    }
                } else {
                    ((BaseActivity) mContext).showToast("购买数量不能少于一件");
                }

            }
        });

    }


    /**
     * Validates spec selection and quantity, resolves a sku id, routes to order confirmation, then
     * dismisses the dialog. Activity type 2 skips both quantity checks.
     */
    private void buyNow(EditText et_goods_number, String fianlGoodsType) {


        List<ProductModel.AttributesEntity.AttributeMembersEntity> entitiesList = mUiData.getSelectedEntities();
        //判断输入的sku规格是否小于实际规格的数量

        if ((entitiesList == null || entitiesList.size() != specsData.size()) && isShowScale) { //不等
            if (specsData.size() > 0) {
                ((BaseActivity) mContext).showToast("请选择商品规格");
            }
            return;
        }

        /*
           判断购买数量是否为0或大于库存
        * */
        int skuStock = SkuViewUtils.getSkuStock(tv_stock_number);
        int goodsNumber = StringUtils.getEditTextInt(et_goods_number);
        if (goodsNumber == 0 && dataBean.getPlatform_activity().getData().getActivity_type() != 2) {
            ((BaseActivity) mContext).showToast("请选择你要购买的商品数量");
            return;
        }
        if (StringUtils.getEditTextInt(et_goods_number) > skuStock && dataBean.getPlatform_activity().getData().getActivity_type() != 2) {
            ((BaseActivity) mContext).showToast("购买数量不能大于库存数");
            // The typed quantity is replaced by the stock limit so the user can retry with a valid
            // amount.
            et_goods_number.setText(String.valueOf(skuStock));
            return;
        }
        /*根据是否选择了规格走不同的逻辑*/
        String key = getSkuKey(entitiesList);
        // With selections, the sku id comes from the lookup. With no key, it falls back to
        // skuIdStr from initData.
        if (key != null && key.length() > 0) {

            BaseSkuModel skuModel = mUiData.getResult().get(key);
            if (skuModel != null) {
                String skuId = skuModel.getSkuId();
                // Because && binds tighter than ||, this passes for activity type 2, or for a
                // non-empty count other than "0". For example, "0" with type 1 reaches the toast.
                if ((!TextUtils.isEmpty(StringUtils.getEditTextStr(et_goods_number)) || dataBean.getPlatform_activity().getData().getActivity_type() == 2) && !StringUtils.getEditTextStr(et_goods_number).equals("0") || dataBean.getPlatform_activity().getData().getActivity_type() == 2) {


                    MyRouterUtils.goToConfirmOrder(mContext, goodsId, fianlGoodsType, "1", skuId, StringUtils.getEditTextStr(et_goods_number), flagValue,
                            dataBean.getPlatform_activity().getData().getActivity_type(), group_id, dataBean.getGoods().getIs_onorder_sp());
                } else {
                    ToastUtils.showShort("请输入正确的购买数量");
                    return;
                }
            }
        } else {
            // An empty skuIdStr means initData found no skus, so there is no id to send.
            if (TextUtils.isEmpty(skuIdStr)) {
                ToastUtils.showShort("请输入正确的规格");
                return;
            }

            MyRouterUtils.goToConfirmOrder(mContext, goodsId, fianlGoodsType, "1", skuIdStr, StringUtils.getEditTextStr(et_goods_number), flagValue,
                    dataBean.getPlatform_activity().getData().getActivity_type(), group_id, dataBean.getGoods().getIs_onorder_sp());
        }

        // Runs after either branch, including when the lookup returns null and no navigation
        // happened.
        if (mUiData.getBottomSheetDialog() != null) {
            mUiData.getBottomSheetDialog().dismiss();
        }
    }

    //加入购物车
    private void addToCart(EditText et_goods_number) {

        List<ProductModel.AttributesEntity.AttributeMembersEntity> entitiesList = mUiData.getSelectedEntities();
//判断输入的sku规格是否小于实际规格的数量
        if ((entitiesList == null || entitiesList.size() != specsData.size()) && isShowScale) { //不等
            if (specsData.size() > 0) {
                ((BaseActivity) mContext).showToast("请选择商品规格");
            }
            return;
        }
        /*
           判断购买数量是否为0或大于库存
        * */
        int skuStock = SkuViewUtils.getSkuStock(tv_stock_number);
        if (StringUtils.getEditTextInt(et_goods_number) == 0) {
            ((BaseActivity) mContext).showToast("请选择你要购买的商品数量");
            return;
        }
        if (StringUtils.getEditTextInt(et_goods_number) > skuStock) {
            ((BaseActivity) mContext).showToast("购买数量不能大于库存数");
            et_goods_number.setText(String.valueOf(skuStock));
            return;
        }
        String key = getSkuKey(entitiesList);
        if (key != null && key.length() > 0) {

            BaseSkuModel skuModel = mUiData.getResult().get(key);
            // When the key has no entry in the lookup, no request is sent and the dialog stays
            // open.
            if (skuModel != null) {

                String skuId = skuModel.getSkuId();
                addToCartByHttp(skuId, StringUtils.getEditTextStr(et_goods_number));
            }
        } else {
            String skuId = skuIdStr;

            addToCartByHttp(skuId, StringUtils.getEditTextStr(et_goods_number));
        }

    }

    /**
     * Joins each selected member's attribute member id with commas, in selection order, and drops
     * the trailing comma. For example, ids "a" and "b" give "a,b", and an empty list gives "".
     * Each selection is also logged.
     */
    private String getSkuKey(List<ProductModel.AttributesEntity.AttributeMembersEntity> entitiesList) {

        StringBuilder productSKUModelKey = new StringBuilder();

        for (int index = 0; index < entitiesList.size(); index++) {
            ProductModel.AttributesEntity.AttributeMembersEntity attributeMembersEntity = entitiesList.get(index);
            String value = attributeMembersEntity.getAttributeMemberId();
            MyLogUtils.e("选择了..." + value + "..." + attributeMembersEntity.getName() + "..." + attributeMembersEntity.getAttributeGroupId());
            productSKUModelKey.append(value).append(",");
        }
        if (productSKUModelKey.toString().length() > 0) {
            return productSKUModelKey.toString().substring(0, productSKUModelKey.toString().length() - 1);
        } else {
            return "";
        }


    }


    /**
     * Posts goods_id from initData, quantity as typed, and sku_id from the lookup or skuIdStr. On
     * success it toasts and dismisses the dialog; onError does nothing here, so the dialog stays
     * open.
     */
    private void addToCartByHttp(String skuId, String number) {
        Map<String, String> map = new HashMap<>();
        //要添加到购物车的商品ID
        map.put("goods_id", StringUtils.notNullStr(goodsId));
        //购买该商品的数量动态获取
        map.put("quantity", StringUtils.notNullStr(number));
//      加入购物车 sku_id和quantity实时传递（前端获取）如果该商品有sku的话
        map.put("sku_id", StringUtils.notNullStr(skuId));

        AddToCartApi api = new AddToCartApi(map);

        HttpUtils.doHttp((BaseActivity) mContext, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {

                ((BaseActivity) mContext).showToast("加入购物车成功");
                if (mUiData.getBottomSheetDialog() != null) {
                    mUiData.getBottomSheetDialog().dismiss();
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }

    /**
     * 免费领取商品
     */
    private void canBeFreeGet(EditText et_goods_number, String fianlGoodsType) {
        // Sends the goods id and the typed count with a progress indicator, without checking the
        // count first. On success it runs buyNow, which performs the spec and quantity checks and
        // navigates. An error leaves the dialog open.
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);

        map.put("num", StringUtils.getEditTextStr(et_goods_number));
        HomeCanBeFreeGetApi freeGetApi = new HomeCanBeFreeGetApi(map);
        freeGetApi.setShowProgress(true);
        freeGetApi.setUseProgressWrapStyle(true);

        HttpUtils.doHttp((BaseActivity) mContext, freeGetApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {

                buyNow(et_goods_number, fianlGoodsType);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Drops only mUiData, so the next showDialog creates a fresh one. mContext, dataBean and the
     * other fields stay until the next showDialog overwrites them.
     */
    public void clearUiData() {

        if (mUiData != null){
            mUiData = null;
        }

    }

    /**
     * Holder class for the singleton. The instance is created when getInstance first touches this
     * class.
     */
    private static class SkuDialogHelperHolder {

        private static final SkuDialogHelper instance = new SkuDialogHelper();
    }
}
