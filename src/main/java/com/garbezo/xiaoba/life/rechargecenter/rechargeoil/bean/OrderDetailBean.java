/*
 * Models one recharge order's detail as read from a reply: identity and status codes, timestamps,
 * money amounts, shipping data for a physical card, and nested combo, address, supplier and
 * per-recharge record objects. Nothing here computes or validates; each field is set from the
 * parsed input and read back through its accessor. Amounts and most times are strings, so callers
 * parse them before doing arithmetic or formatting. Primitive fields read 0 when their key is
 * absent.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean;

import com.google.gson.annotations.SerializedName;
import com.garbezo.xiaoba.life.bean.JavaBean;

import java.util.List;

public class OrderDetailBean extends JavaBean {

    /**
     * recharge_time_period :
     * remaining_receipt_time : 0
     * new_purchase_card : 1
     * id : 7
     * combo_id : 8
     * pay_time : 1547394859
     * status : -5
     * finish_time :
     * freight : 0.00
     * cancel_time :
     * created_at : 1547394258
     * not_pay_cancel_time : 1547395458
     * combo : {"id":8,"name":"北京10"}
     * express_company : 百世物流科技（中国）有限公司
     * send_time : 1547394677 发货时间
     * collect_time : 1547394803 领取时间
     * activation_time : 1547394826 激活时间
     * money_is_going : 0.00
     * express_en : baishiwuliu
     * card_type : 2
     * recharge_number : ["1、发放奖励。"]
     * giving_credits : 0.00
     * card_fee : 3.00
     * pay_money : 10.00
     * single_recharge_amount : null
     * recharge_amount : 10.00
     * recharge_time : null
     * recharge_record_list : [{"number":0,"recharge_amount":"10.00","recharge_time":"","status":-5,"giving_credits":""}]
     */

    private String recharge_time_period;
    /**
     * The only time field held as a long; the sample value is 0, while the other time fields are
     * strings.
     */
    private long remaining_receipt_time;
    private int new_purchase_card;
    private int id;                           //  每个充值详情id
    private int combo_id;
    /**
     * Order number string; the xb_order_sn key also appears in OrderMoneyCheckBean.
     */
    private String xb_order_sn;
    /**
     * Sample values such as 1547394859 have ten digits, i.e. seconds, so code working in
     * milliseconds multiplies by 1000 first.
     */
    private String pay_time;                 //  付款时间 时间戳
    /**
     * A missing status key leaves this at 0, which is not one of the listed codes, so a switch
     * over status falls to its default branch in that case.
     */
    private int status;                      //  状态   -1 取消  -4新建  -5已支付  -6提交充值  -2充值异常  -7充值中  1已充值  3已发货 4领取 5激活 7待激活
    /**
     * Empty in the sample, as is cancel_time, so an unset time can arrive as an empty string
     * rather than null; callers check for both.
     */
    private String finish_time;
    /**
     * Like the other money fields this is a two-decimal string such as "0.00", so sums need
     * parsing first, for example with BigDecimal.
     */
    private String freight;					//  运费
    private String cancel_time;
    private String created_at;              // 创建时间
    /**
     * In the sample this is 1547395458 against created_at 1547394258, which is 1200 seconds later.
     * Here it holds an absolute time, whereas OrderMoneyCheckBean documents its field of the same
     * name as a remaining time.
     */
    private String not_pay_cancel_time;
    /**
     * Nested combo object; in the sample its id of 8 equals combo_id.
     */
    private ComboBean combo;
    private String express_company;         // 快递公司
    private String express_sn;              // 快递单号
    private String send_time;
    private String collect_time;
    private String activation_time;
    /**
     * Same key as in OrderMoneyCheckBean, where it is documented as the company allowance amount
     * deducted; sample 0.00.
     */
    private String money_is_going;
    /**
     * Sample value baishiwuliu, a code paired with express_company, which holds the full company
     * name.
     */
    private String express_en;               // 快递编码
    /**
     * A missing key leaves 0, which matches neither code.
     */
    private int card_type; 					// 1中石化 2中石油
    /**
     * Card number kept as a string, which keeps any leading zeros that a number type would drop.
     */
    private String recharge_card;           // 充值卡号
    private String giving_credits;
    /**
     * Two-decimal string with sample value 3.00, while OilTypeBean holds its card_fee as an int.
     */
    private String card_fee;               // 工本费
    /**
     * In the sample this is 10.00, equal to recharge_amount even though card_fee is 3.00, so
     * pay_money is not a plain sum of the listed amounts.
     */
    private String pay_money;
    private AddressBean address;           // 用户地址
    private String recharge_amount;
    /**
     * Null in the sample, so readers check for null before parsing it.
     */
    private String single_recharge_amount;
    /**
     * One entry per recharge; the sample's single entry has number 0. The field stays null when
     * the key is absent.
     */
    private List<RechargeRecordListBean> recharge_record_list;  // 使用记录
    /**
     * Nested supplier contact block; like address, it stays null when the input lacks it.
     */
    private SuppliersBean suppliers;       //  供应商信息

    public String getRecharge_time_period() {
        return recharge_time_period;
    }

    public void setRecharge_time_period(String recharge_time_period) {
        this.recharge_time_period = recharge_time_period;
    }

    public long getRemaining_receipt_time() {
        return remaining_receipt_time;
    }

    public void setRemaining_receipt_time(long remaining_receipt_time) {
        this.remaining_receipt_time = remaining_receipt_time;
    }

    public int getNew_purchase_card() {
        return new_purchase_card;
    }

    public void setNew_purchase_card(int new_purchase_card) {
        this.new_purchase_card = new_purchase_card;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCombo_id() {
        return combo_id;
    }

    public void setCombo_id(int combo_id) {
        this.combo_id = combo_id;
    }

    public String getXb_order_sn() {
        return xb_order_sn;
    }

    public void setXb_order_sn(String xb_order_sn) {
        this.xb_order_sn = xb_order_sn;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getCollect_time() {
        return collect_time;
    }

    public void setCollect_time(String collect_time) {
        this.collect_time = collect_time;
    }

    public String getActivation_time() {
        return activation_time;
    }

    public void setActivation_time(String activation_time) {
        this.activation_time = activation_time;
    }

    public String getMoney_is_going() {
        return money_is_going;
    }

    public void setMoney_is_going(String money_is_going) {
        this.money_is_going = money_is_going;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public String getRecharge_card() {
        return recharge_card;
    }

    public void setRecharge_card(String recharge_card) {
        this.recharge_card = recharge_card;
    }

    public String getGiving_credits() {
        return giving_credits;
    }

    public void setGiving_credits(String giving_credits) {
        this.giving_credits = giving_credits;
    }

    public String getCard_fee() {
        return card_fee;
    }

    public void setCard_fee(String card_fee) {
        this.card_fee = card_fee;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getSingle_recharge_amount() {
        return single_recharge_amount;
    }

    public void setSingle_recharge_amount(String single_recharge_amount) {
        this.single_recharge_amount = single_recharge_amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getNot_pay_cancel_time() {
        return not_pay_cancel_time;
    }

    public void setNot_pay_cancel_time(String not_pay_cancel_time) {
        this.not_pay_cancel_time = not_pay_cancel_time;
    }

    public ComboBean getCombo() {
        return combo;
    }

    public void setCombo(ComboBean combo) {
        this.combo = combo;
    }

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public String getExpress_sn() {
        return express_sn;
    }

    public void setExpress_sn(String express_sn) {
        this.express_sn = express_sn;
    }

    public String getExpress_en() {
        return express_en;
    }

    public void setExpress_en(String express_en) {
        this.express_en = express_en;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<RechargeRecordListBean> getRecharge_record_list() {
        return recharge_record_list;
    }

    public void setRecharge_record_list(List<RechargeRecordListBean> recharge_record_list) {
        this.recharge_record_list = recharge_record_list;
    }

    public SuppliersBean getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(SuppliersBean suppliers) {
        this.suppliers = suppliers;
    }

    /**
     * Supplier name plus two name-and-mobile contact pairs; every value is a string except the id.
     */
    public static class SuppliersBean {

        /**
         * Reads the input key id into idX. The field can be renamed freely while this annotation
         * stays, but without it Gson looks for a key named idX and leaves the value at 0.
         */
        @SerializedName("id")
        private int idX;
        private String name;
        private String contacts_name;
        private String contacts_mobile;
        private String operator_name;
        private String operator_mobile;

        public int getIdX() {
            return idX;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public void setContacts_name(String contacts_name) {
            this.contacts_name = contacts_name;
        }

        public String getContacts_mobile() {
            return contacts_mobile;
        }

        public void setContacts_mobile(String contacts_mobile) {
            this.contacts_mobile = contacts_mobile;
        }

        public String getOperator_name() {
            return operator_name;
        }

        public void setOperator_name(String operator_name) {
            this.operator_name = operator_name;
        }

        public String getOperator_mobile() {
            return operator_mobile;
        }

        public void setOperator_mobile(String operator_mobile) {
            this.operator_mobile = operator_mobile;
        }
    }

    /**
     * One recharge step. The sample entry carries status -5, the same code as the order, and empty
     * strings rather than null for recharge_time and giving_credits.
     */
    public static class RechargeRecordListBean {
        /**
         * number : 0
         * recharge_amount : 10.00
         * recharge_time :
         * status : -5
         * giving_credits :
         */

        private String recharge_amount;
        private int number;
        /**
         * Integer status code; a missing key leaves 0.
         */
        private int status;
        private String recharge_time;
        private String giving_credits;

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public void setRecharge_amount(String recharge_amount) {
            this.recharge_amount = recharge_amount;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRecharge_time() {
            return recharge_time;
        }

        public void setRecharge_time(String recharge_time) {
            this.recharge_time = recharge_time;
        }

        public String getGiving_credits() {
            return giving_credits;
        }

        public void setGiving_credits(String giving_credits) {
            this.giving_credits = giving_credits;
        }
    }

    /**
     * Package combo summary; the sample shows id 8 and a name string.
     */
    public static class ComboBean {
        /**
         * id : 8
         * name : 北京10
         */

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Delivery address fields, all strings including id, unlike the int ids elsewhere in this
     * class.
     */
    public static class AddressBean {

        private String id;
        private String province;
        private String city;
        /**
         * address_name and detail_address sit beside separate province, city and area fields, so
         * any full address line has to be joined by the caller.
         */
        private String address_name;
        private String area;
        private String mobile;
        private String detail_address;
        private String realname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }
    }
}
