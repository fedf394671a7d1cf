/*
 * Holds one line item of an order: goods identity, quantity and price, a specification, and state
 * used by the after-sale and review flows. Quantity and price are kept as strings, so any
 * arithmetic is left to callers. Some client-side state is set before any setter runs: rating "5",
 * anonymity flag 0, both after-sale booleans false, an empty image list and a fresh
 * CompositeDisposable. Every other member is a getter/setter pair that stores or returns its field
 * unchanged. Object fields stay null and int fields stay 0 until they are set.
 */
package com.garbezo.xiaoba.life.component.bean;

import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.bean.JavaBean;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsBean extends JavaBean {

    /**
     * Nested key/value specification; it is null until setSpecification is called, so callers must
     * check before reading its lists.
     */
    private SpecificationBean specification;

    private String goods_id;
    private String goods_name;
    private String order_id;
    /**
     * Quantity and price are raw strings with no parsing or validation here, so a null or
     * non-numeric value reaches whoever parses it.
     */
    private String quantity;
    private String sale_price;
    private String specification_name;
    private String order_type;
    private String order_goods_type;

    public String getSpecification_name() {
        return specification_name;
    }

    public void setSpecification_name(String specification_name) {
        this.specification_name = specification_name;
    }

    private String sale_sn;


    /**
     * The default rating is the string "5", not a number, and it stays "5" unless
     * setGoodsRatingValue replaces it.
     */
    private String goodsRatingValue = "5";

    private String evaluteContent;

    /**
     * Anonymity flag stored as an int, starting at 0; the setter accepts any int with no range
     * check.
     */
    private int isHideName = 0;

    private String sku_image;
    /**
     * Both after-sale flags start false and are set independently of each other.
     */
    private boolean goos_has_after_sale = false;

    private boolean goos_has_after_sale_complete = false;


    /**
     * Review marker stored as an int; it is 0 until setIs_review is called.
     */
    private int is_review;

    /**
     * Each bean creates its own disposable container, and the getter returns that live instance.
     * The setter swaps in the new reference and leaves the previous container untouched, so
     * anything already added to it is not carried over.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * The getter returns this same list rather than a copy, so images added through it change the
     * bean's own state. The setter stores the passed list by reference.
     */
    private ArrayList<GallBean> mImagesData = new ArrayList<>();

    public int getIs_review() {
        return is_review;
    }

    public void setIs_review(int is_review) {
        this.is_review = is_review;
    }

    private String allow_refund_after_order_completed;

    public String getAllow_refund_after_order_completed() {
        return allow_refund_after_order_completed;
    }

    public void setAllow_refund_after_order_completed(String allow_refund_after_order_completed) {
        this.allow_refund_after_order_completed = allow_refund_after_order_completed;
    }

    public CompositeDisposable getmDisposable() {
        return mDisposable;
    }

    public void setmDisposable(CompositeDisposable mDisposable) {
        this.mDisposable = mDisposable;
    }

    public ArrayList<GallBean> getmImagesData() {
        return mImagesData;
    }

    public void setmImagesData(ArrayList<GallBean> mImagesData) {
        this.mImagesData = mImagesData;
    }


    public String getEvaluteContent() {
        return evaluteContent;
    }

    public void setEvaluteContent(String evaluteContent) {
        this.evaluteContent = evaluteContent;
    }

    public int getIsHideName() {
        return isHideName;
    }

    public void setIsHideName(int isHideName) {
        this.isHideName = isHideName;
    }

    public String getGoodsRatingValue() {
        return goodsRatingValue;
    }

    public void setGoodsRatingValue(String goodsRatingValue) {
        this.goodsRatingValue = goodsRatingValue;
    }

    public boolean isGoos_has_after_sale() {
        return goos_has_after_sale;
    }

    public void setGoos_has_after_sale(boolean goos_has_after_sale) {
        this.goos_has_after_sale = goos_has_after_sale;
    }

    public String getSku_image() {
        return sku_image;
    }

    public void setSku_image(String sku_image) {
        this.sku_image = sku_image;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public SpecificationBean getSpecification() {
        return specification;
    }

    public void setSpecification(SpecificationBean specification) {
        this.specification = specification;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_goods_type() {
        return order_goods_type;
    }

    public void setOrder_goods_type(String order_goods_type) {
        this.order_goods_type = order_goods_type;
    }


    /**
     * Specification held as two parallel string lists. Nothing here checks that their sizes match,
     * and both are null until set.
     */
    public static class SpecificationBean {
        private List<String> key;
        private List<String> value;

        public List<String> getKey() {
            return key;
        }

        public void setKey(List<String> key) {
            this.key = key;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }

    /**
     * Three status-like values kept as strings; no conversion or validation happens in this class.
     */
    private String is_groupby_apply;
    private String main_order_type;
    private String retry_status;

    public String getMain_order_type() {
        return main_order_type;
    }

    public void setMain_order_type(String main_order_type) {
        this.main_order_type = main_order_type;
    }

    public String getRetry_status() {
        return retry_status;
    }

    public void setRetry_status(String retry_status) {
        this.retry_status = retry_status;
    }

    public String getIs_groupby_apply() {
        return is_groupby_apply;
    }

    public void setIs_groupby_apply(String is_groupby_apply) {
        this.is_groupby_apply = is_groupby_apply;
    }

    /**
     * Stored as an int that defaults to 0 when never set.
     */
    private int is_equipment_goods;

    public int getIs_equipment_goods() {
        return is_equipment_goods;
    }

    public void setIs_equipment_goods(int is_equipment_goods) {
        this.is_equipment_goods = is_equipment_goods;
    }

    private String supplier_number;

    public String getSupplier_number() {
        return supplier_number;
    }

    public void setSupplier_number(String supplier_number) {
        this.supplier_number = supplier_number;
    }

    /**
     * Stored as an int that defaults to 0 when never set, independent of is_equipment_goods.
     */
    private int is_typ_goods;

    public int getIs_typ_goods() {
        return is_typ_goods;
    }

    public void setIs_typ_goods(int is_typ_goods) {
        this.is_typ_goods = is_typ_goods;
    }

    /**
     * Kept separately from goods_id; the two are set independently and never compared here.
     */
    private String real_goods_id;

    public String getReal_goods_id() {
        return real_goods_id;
    }

    public void setReal_goods_id(String real_goods_id) {
        this.real_goods_id = real_goods_id;
    }

    public String getSale_sn() {
        return sale_sn;
    }

    public void setSale_sn(String sale_sn) {
        this.sale_sn = sale_sn;
    }

    /**
     * This is independent of isGoos_has_after_sale, so both can be true, or only one.
     */
    public boolean isGoos_has_after_sale_complete() {
        return goos_has_after_sale_complete;
    }

    public void setGoos_has_after_sale_complete(boolean goos_has_after_sale_complete) {
        this.goos_has_after_sale_complete = goos_has_after_sale_complete;
    }
}
