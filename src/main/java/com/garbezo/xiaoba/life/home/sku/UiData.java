/*
 * Holds the shared state of one SKU selection sheet: the views to update, the map from
 * attribute-member ids to SKU models, the per-group SkuAdapter list and the chosen members.
 * MySkuItemAdapter reads the map and fills the adapter list while binding rows, and the writer
 * methods push image, stock and price text into whichever views have been set. The main image URL,
 * stock and price are also stored in SPUtils shared preferences under fixed keys, so they outlive
 * this object.
 */
package com.garbezo.xiaoba.life.home.sku;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garbezo.xiaoba.life.home.sku.adapter.SkuAdapter;
import com.garbezo.xiaoba.life.home.sku.bean.BaseSkuModel;
import com.garbezo.xiaoba.life.home.sku.bean.ProductModel;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UiData {

    private String defaultPic;
    /**
     * Kept in binding order; MySkuItemAdapter matches entries to attribute groups by list
     * identity, so replacing this list drops that reuse.
     */
    private List<SkuAdapter> adapters = new ArrayList<>();
    /**
     * Keyed by attribute-member id; a missing key or a stock of zero or below makes
     * MySkuItemAdapter mark that member unselectable, so it must be set before the first row is
     * bound.
     */
    private Map<String, BaseSkuModel> result;
    private BottomSheetDialog mBottomSheetDialog;
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedEntities = new ArrayList<>();

    //是否是积分商品
    private Boolean isPointGoods = false;

    private int flagValue;

    private TextView tv_before_point_price;
    private TextView tv_after_point_price;
    private TextView tv_stock;
    private TextView tv_jifeng_number;

    private TextView tv_integral_price;

    public Double getMember_rebate_rate() {
        return member_rebate_rate;
    }

    public void setMember_rebate_rate(Double member_rebate_rate) {
        this.member_rebate_rate = member_rebate_rate;
    }

    /**
     * Multiplier applied to the price to give the bonus points shown in tv_jifeng_number.
     */
    private Double member_rebate_rate;

    public TextView getTv_jifeng_number() {
        return tv_jifeng_number;
    }

    public void setTv_jifeng_number(TextView tv_jifeng_number) {
        this.tv_jifeng_number = tv_jifeng_number;
    }

    private String specDataSize;

    private ImageView goodsImageView;

    public String getDefaultPic() {
        return defaultPic;
    }
    public void setDefaultPic(String defaultPic) {
        this.defaultPic = defaultPic;
    }

    public Boolean getPointGoods() {
        return isPointGoods;
    }

    /**
     * Only the exact string "1" sets the flag; "01", " 1" or "true" clear it, and a null argument
     * throws NullPointerException.
     */
    public void setPointGoods(String pointGoods) {
        isPointGoods = pointGoods.equals("1");
    }

    public TextView getTv_integral_price() {
        return tv_integral_price;
    }

    public void setTv_integral_price(TextView tv_integral_price) {
        this.tv_integral_price = tv_integral_price;
    }

    public int getFlagValue() {
        return flagValue;
    }

    public void setFlagValue(int flagValue) {
        this.flagValue = flagValue;
    }

    public TextView getTv_before_point_price() {
        return tv_before_point_price;
    }

    public void setTv_before_point_price(TextView tv_before_point_price) {
        this.tv_before_point_price = tv_before_point_price;
    }

    public TextView getTv_after_point_price() {
        return tv_after_point_price;
    }

    public void setTv_after_point_price(TextView tv_after_point_price) {
        this.tv_after_point_price = tv_after_point_price;
    }

    public TextView getTv_stock() {
        return tv_stock;
    }

    public void setTv_stock(TextView tv_stock) {
        this.tv_stock = tv_stock;
    }

    public String getSpecDataSize() {
        return specDataSize;
    }

    public void setSpecDataSize(String specDataSize) {
        this.specDataSize = specDataSize;
    }

    public ImageView getGoodsImageView() {
        return goodsImageView;
    }

    public void setGoodsImageView(ImageView goodsImageView) {
        this.goodsImageView = goodsImageView;
    }



    /**
     * Returns the live list, which MySkuItemAdapter appends to the first time each row is bound.
     */
    public List<SkuAdapter> getAdapters() {
        return adapters;
    }

    public void setAdapters(List<SkuAdapter> adapters) {
        this.adapters = adapters;
    }

    public Map<String, BaseSkuModel> getResult() {
        return result;
    }

    public void setResult(Map<String, BaseSkuModel> result) {
        this.result = result;
    }

    public BottomSheetDialog getBottomSheetDialog() {
        return mBottomSheetDialog;
    }

    public void setBottomSheetDialog(BottomSheetDialog bottomSheetDialog) {
        this.mBottomSheetDialog = bottomSheetDialog;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getSelectedEntities() {
        return selectedEntities;
    }

    public void setSelectedEntities(List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedEntities) {
        this.selectedEntities = selectedEntities;
    }

    /**
     * Does nothing at all, not even saving, while no image view is set.
     */
    public void setGoodsImage(String mUrl){
        if(goodsImageView != null){

            if (TextUtils.isEmpty(mUrl)){
                // An empty or null URL falls back to defaultPic; the last argument is passed
                // through to the round-image loader unchanged.
                NetImageUtils.loadRoundImage(goodsImageView, defaultPic, 3);
            }else {
                NetImageUtils.loadRoundImage(goodsImageView, mUrl, 3);
            }

            // Stores mUrl as given, so an empty URL is saved as empty rather than as defaultPic.
            saveMainImageUrl(mUrl);
        }
    }

    public void setStock(String stockNubmer){
        if(tv_stock != null){
            // String.format writes a null stock as the text "null", so a value of "35" shows as
            // "商品库存 35".
            String stock_state = String.format("商品库存 %s", stockNubmer);
            StringUtils.setNotNullText(tv_stock, stock_state);
        }
    }

    /**
     * Price views and points label are handled separately: the points label below is updated even
     * when the price views are not set.
     */
    public void setGoodsPrice(String price){

        if(tv_before_point_price != null && tv_after_point_price != null){
            if (!isPointGoods){
                // Normal goods pass the price to StringUtils.setDoubleValue, which receives both
                // the before-point and after-point views.
                StringUtils.setDoubleValue(price, tv_before_point_price, tv_after_point_price, false);
            }else {

                // Point goods show the raw price string in the single point-price view instead.
                tv_integral_price.setText(price);

            }

        }

        if (!TextUtils.isEmpty(price)){
            // Double.valueOf throws NumberFormatException for non-numeric text; for example "100"
            // with a rate of 0.05 gives 5.0, which formatBalanceKeep2 then formats for the label.
            String jifeng_number = StringUtils.formatBalanceKeep2(Double.valueOf(price) * member_rebate_rate);
            tv_jifeng_number.setText("赠"+jifeng_number+"积分");
        }


    }


    public void saveMainImageUrl(String thumb){
        SPUtils.getInstance().put("goods_main_image", thumb);
    }

    /**
     * Returns an empty string when no main image URL has been saved yet.
     */
    public String getMainImageUrl(){
        return SPUtils.getInstance().getString("goods_main_image", "");
    }

    public void saveGoodsStock(String inventory){
        SPUtils.getInstance().put("goods_stock", inventory);
    }

    public String getGoodsStock(){
        return SPUtils.getInstance().getString("goods_stock");
    }

    public void saveGoodsPrice(String min_price){
        SPUtils.getInstance().put("goods_price", min_price);
    }

    public String getGoodsPrice(){
        return SPUtils.getInstance().getString("goods_price");
    }


}
