/*
 * Models the full detail of one oil card recharge order: identifiers, status and plan type, card,
 * amounts, timestamps, refund figures, shipping data, an optional mailing address and a list of
 * instalments. The nested AddressBean and DetailedBean describe the address and each instalment.
 * Because address is typed Object, a caller must check its runtime type before treating it as an
 * AddressBean. All amounts and times are strings and are not parsed here.
 */
package com.garbezo.xiaoba.life.module.chongzhi.bean;

import com.garbezo.xiaoba.life.response.basic.JavaBean;
import java.util.List;

/**
 * 油卡订单详情
 */
public class OilCardOrderDetailBean extends JavaBean {
    private String id;
    private String ordersn;
    private String status;
    private String type; // 1即时充，2半年充，3一年充
    private String card;
    private String card_type;
    /**
     * Both prices are kept as raw strings, and no arithmetic between them happens in this class.
     */
    private String price;
    private String period_price;
    private String give_credit1;
    private String create_time;
    private String pay_time;
    private String collect_time;
    private String activation_time;
    /**
     * The refund flag and the three refund amounts for money, refund_credit1 and refund_credit2
     * are independent strings, and nothing ties them together here.
     */
    private String isrefund;
    private String refund_money;
    private String refund_credit1;
    private String refund_credit2;
    private String refund_time;
    /**
     * The three express fields are separate strings, and nothing here checks that they are filled
     * together.
     */
    private String express;
    private String expresscom;
    private String expresssn;
    /**
     * An empty value when no card is mailed, else an object read as AddressBean.
     */
    private Object address;
    private List<DetailedBean> detailed; // 分期充值明细

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPeriod_price() {
        return period_price;
    }

    public String getGive_credit1() {
        return give_credit1;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getCollect_time() {
        return collect_time;
    }

    public String getActivation_time() {
        return activation_time;
    }

    public String getIsrefund() {
        return isrefund;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public String getRefund_credit1() {
        return refund_credit1;
    }

    public String getRefund_credit2() {
        return refund_credit2;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public String getExpress() {
        return express;
    }

    public String getExpresscom() {
        return expresscom;
    }

    public String getExpresssn() {
        return expresssn;
    }

    /**
     * Returns the raw value, so casting it straight to AddressBean throws ClassCastException when
     * it holds anything else; test with instanceof first.
     */
    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    /**
     * Returns null when the list was never filled, and this class has no setter for it.
     */
    public List<DetailedBean> getDetailed() {
        return detailed;
    }

    /**
     * Holds the same string fields as OilCardAddressBean except the id.
     */
    public static class AddressBean extends JavaBean {
        private String realname;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One instalment of a split recharge with its date, amount and status. Compare status by
     * string, for example "1".equals(getStatus()).
     */
    public static class DetailedBean extends JavaBean {
        private String date;
        private String price;
        private String status; // 1充值成功

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
