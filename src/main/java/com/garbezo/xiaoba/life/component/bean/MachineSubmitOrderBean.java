/*
 * Models a submitted order: the outer class wraps one Order, which holds type, client, credits,
 * coin and a list of Confirm entries. Order and Confirm implement Android's Parcelable. Each
 * writes its fields to a Parcel in a fixed sequence and rebuilds itself by reading them back in
 * the same sequence through its Parcel constructor, with Order handing each list element to
 * Confirm.CREATOR. The outer class is not Parcelable, so only an Order or a Confirm can be put in
 * a Parcel directly. Some getters turn null or empty text into "", but the stored fields keep
 * their raw values.
 */
package com.garbezo.xiaoba.life.component.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * order is null until setOrder is called, and getOrder returns that same instance rather than a
 * copy.
 */
public class MachineSubmitOrderBean {

    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Top-level order data. The Parcel written by writeToParcel nests each Confirm's own fields
     * inside it.
     */
    public static class Order implements Parcelable {

        private String type;
        private int client;
        private List<Confirm> confirm;
        private String credits;
        private String coin;

        /**
         * Leaves type, confirm, credits and coin null and client at 0 until the setters fill them.
         */
        public Order() {
        }


        /**
         * Reads type, client, confirm, credits and coin in exactly the order writeToParcel writes
         * them.
         */
        public Order(Parcel in) {
            type = in.readString();
            client = in.readInt();
            // createTypedArrayList reads back the element count and entries that writeTypedList
            // wrote, building each element with Confirm.CREATOR. A list written as null comes back
            // as null.
            confirm = in.createTypedArrayList(Confirm.CREATOR);
            credits = in.readString();
            coin = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild an Order from a
         * Parcel, so renaming it or narrowing its access breaks unparceling.
         */
        public static final Creator<Order> CREATOR = new Creator<Order>() {
            @Override
            public Order createFromParcel(Parcel in) {
                return new Order(in);
            }

            @Override
            public Order[] newArray(int size) {
                // Returns an array of the requested size whose slots are all null.
                return new Order[size];
            }
        };

        public String getCredits() {
            // TextUtils.isEmpty treats null and "" alike, so an unset credits reads as "" here.
            // writeToParcel still writes the raw field, so a null survives a round trip as null.
            if (TextUtils.isEmpty(credits)) return "";
            return credits;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public String getCoin() {
            // Same normalization as getCredits: a null or empty coin reads as "", while the field
            // itself is left unchanged.
            if (TextUtils.isEmpty(coin)) return "";
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getClient() {
            return client;
        }

        public void setClient(int client) {
            this.client = client;
        }

        public List<Confirm> getConfirm() {
            return confirm;
        }

        public void setConfirm(List<Confirm> confirm) {
            this.confirm = confirm;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel contains no file descriptors needing special handling.
            return 0;
        }

        /**
         * Writes type, client, confirm, credits and coin. Changing this sequence without changing
         * the Parcel constructor shifts every later read.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            dest.writeInt(client);
            // writeTypedList writes the size and then each Confirm through its own writeToParcel.
            // Confirm's field sequence is therefore part of this Order's parcel format too.
            dest.writeTypedList(confirm);
            dest.writeString(credits);
            dest.writeString(coin);
        }
    }

    /**
     * One line of the order, with its goods, machine and amount details. Its only constructor
     * takes a Parcel and is protected, so code outside this package and its subclasses gets
     * instances through CREATOR.
     */
    public static class Confirm implements Parcelable {

        private String alipay_price;
        private String wechat_price;
        private int is_point_goods;
        private String specification;
        private String goods_name;
        private String goods_id;
        private String thumb;
        private String factory_name;
        private int machine_id;
        private String aisle_number;
        private int shop_id;
        private String qrCode;
        private String shop_type;
        /**
         * Amounts are split between doubles (deduct_coin, actual_amount, the credit and active
         * deductions, total_amount, deduct_balance) and Strings (the two prices, order_amount, the
         * store amounts and store_service_rate). Double sums can carry binary error, e.g. 0.1 +
         * 0.2 gives 0.30000000000000004, so round before showing or comparing money.
         */
        private double deduct_coin;
        private double actual_amount;
        /**
         * is_use_deduct_coin is text rather than a boolean, and nothing here interprets it.
         */
        private String is_use_deduct_coin;
        private double return_credits;
        private double deduct_credits;
        private double deduct_active;
        private double total_amount;
        private String store_service_rate;

        private String order_amount;
        private String store_service_amount;
        private String store_profit_sharing_amount;
        private double deduct_balance;
        private String randNum;

        /**
         * Each read takes the next value in the Parcel, so this sequence, shop_id first and
         * randNum last, must match writeToParcel exactly. Adding a field means inserting its write
         * and its read at the same position in both methods. Reading a double where a String was
         * written shifts or corrupts every later field.
         */
        protected Confirm(Parcel in) {
            shop_id = in.readInt();
            goods_id = in.readString();
            shop_type = in.readString();
            is_use_deduct_coin = in.readString();
            order_amount = in.readString();
            store_service_amount = in.readString();
            store_profit_sharing_amount = in.readString();
            // The seven doubles run deduct_balance, deduct_coin, actual_amount, return_credits,
            // deduct_credits, deduct_active, total_amount. Swapping two of them here but not in
            // writeToParcel silently swaps their values, since the types match.
            deduct_balance = in.readDouble();
            deduct_coin = in.readDouble();
            actual_amount = in.readDouble();
            return_credits = in.readDouble();
            deduct_credits = in.readDouble();
            deduct_active = in.readDouble();
            total_amount = in.readDouble();
            store_service_rate = in.readString();
            alipay_price = in.readString();
            wechat_price = in.readString();
            is_point_goods = in.readInt();
            specification = in.readString();
            goods_name = in.readString();
            thumb = in.readString();
            factory_name = in.readString();
            machine_id = in.readInt();
            aisle_number = in.readString();
            qrCode = in.readString();
            randNum = in.readString();
        }

        /**
         * Used by Order's createTypedArrayList and by the framework to rebuild a Confirm, so it
         * must stay public, static and named CREATOR.
         */
        public static final Creator<Confirm> CREATOR = new Creator<Confirm>() {
            @Override
            public Confirm createFromParcel(Parcel in) {
                return new Confirm(in);
            }

            @Override
            public Confirm[] newArray(int size) {
                return new Confirm[size];
            }
        };

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getGoods_id() {
            // A null or empty goods_id reads as "" here. The stored field, and what writeToParcel
            // writes, stay raw.
            if (TextUtils.isEmpty(goods_id)) return "";
            return goods_id;
        }

        public String getIs_use_deduct_coin() {
            return is_use_deduct_coin;
        }

        public void setIs_use_deduct_coin(String is_use_deduct_coin) {
            this.is_use_deduct_coin = is_use_deduct_coin;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public double getDeduct_coin() {
            return deduct_coin;
        }

        public void setDeduct_coin(double deduct_coin) {
            this.deduct_coin = deduct_coin;
        }

        public double getActual_amount() {
            return actual_amount;
        }

        public void setActual_amount(double actual_amount) {
            this.actual_amount = actual_amount;
        }

        public double getReturn_credits() {
            return return_credits;
        }

        public void setReturn_credits(double return_credits) {
            this.return_credits = return_credits;
        }

        public double getDeduct_credits() {
            return deduct_credits;
        }

        public void setDeduct_credits(double deduct_credits) {
            this.deduct_credits = deduct_credits;
        }

        public double getDeduct_active() {
            return deduct_active;
        }

        public void setDeduct_active(double deduct_active) {
            this.deduct_active = deduct_active;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        public String getStore_service_rate() {
            return store_service_rate;
        }

        public void setStore_service_rate(String store_service_rate) {
            this.store_service_rate = store_service_rate;
        }

        public double getDeduct_balance() {
            return deduct_balance;
        }

        public void setDeduct_balance(double deduct_balance) {
            this.deduct_balance = deduct_balance;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getStore_service_amount() {
            return store_service_amount;
        }

        public void setStore_service_amount(String store_service_amount) {
            this.store_service_amount = store_service_amount;
        }

        public String getStore_profit_sharing_amount() {
            return store_profit_sharing_amount;
        }

        public void setStore_profit_sharing_amount(String store_profit_sharing_amount) {
            this.store_profit_sharing_amount = store_profit_sharing_amount;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }


        public String getAlipay_price() {
            return alipay_price;
        }

        public void setAlipay_price(String alipay_price) {
            this.alipay_price = alipay_price;
        }

        public String getWechat_price() {
            return wechat_price;
        }

        public void setWechat_price(String wechat_price) {
            this.wechat_price = wechat_price;
        }

        public int getIs_point_goods() {
            return is_point_goods;
        }

        public void setIs_point_goods(int is_point_goods) {
            this.is_point_goods = is_point_goods;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getFactory_name() {
            return factory_name;
        }

        public void setFactory_name(String factory_name) {
            this.factory_name = factory_name;
        }

        public int getMachine_id() {
            return machine_id;
        }

        public void setMachine_id(int machine_id) {
            this.machine_id = machine_id;
        }

        public String getAisle_number() {
            return aisle_number;
        }

        public void setAisle_number(String aisle_number) {
            this.aisle_number = aisle_number;
        }

        public String getQrCode() {
            // Like getGoods_id, a null or empty qrCode reads as "" only through this getter.
            if (TextUtils.isEmpty(qrCode)) return "";
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        /**
         * Unlike getQrCode, this returns randNum as stored, which can be null.
         */
        public String getRandNum() {
            return randNum;
        }

        public void setRandNum(String randNum) {
            this.randNum = randNum;
        }

        @Override
        public int describeContents() {
            // 0 tells the framework that no file descriptors are written.
            return 0;
        }

        // Field order must match the Parcel constructor.
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(shop_id);
            dest.writeString(goods_id);
            dest.writeString(shop_type);
            dest.writeString(is_use_deduct_coin);
            dest.writeString(order_amount);
            dest.writeString(store_service_amount);
            dest.writeString(store_profit_sharing_amount);
            dest.writeDouble(deduct_balance);
            dest.writeDouble(deduct_coin);
            dest.writeDouble(actual_amount);
            dest.writeDouble(return_credits);
            dest.writeDouble(deduct_credits);
            dest.writeDouble(deduct_active);
            dest.writeDouble(total_amount);
            dest.writeString(store_service_rate);
            dest.writeString(alipay_price);
            dest.writeString(wechat_price);
            dest.writeInt(is_point_goods);
            dest.writeString(specification);
            dest.writeString(goods_name);
            dest.writeString(thumb);
            dest.writeString(factory_name);
            dest.writeInt(machine_id);
            dest.writeString(aisle_number);
            // qrCode and randNum are written raw, so a null written here reads back as null even
            // though getQrCode reports it as "".
            dest.writeString(qrCode);
            dest.writeString(randNum);
        }
    }
}
