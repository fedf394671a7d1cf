package com.garbezo.xiaoba.life.payment.beans;

/**
 * A payment account (户号) of the user. type 10 water, 20 electricity, other gas; status 20 means
 * under maintenance; completion names the channel ("BM001" or "BynApi"); unit_type 1 State Grid,
 * 2 Southern Grid; account_type 1 home, 2 shop, 3 institution.
 */
public class UnitDetailBean {

    private String id;
    private int type;
    private int status;
    private String group_type;
    private String name;
    private String number;
    private String unit;
    private String unit_num;
    private int unit_type;
    private String completion;
    private String province;
    private String city;
    private int account_type;
    private String id_card;
    private NavBean nav;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getGroup_type() {
        return group_type;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnit_num() {
        return unit_num;
    }

    public int getUnit_type() {
        return unit_type;
    }

    public String getCompletion() {
        return completion;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public int getAccount_type() {
        return account_type;
    }

    public String getId_card() {
        return id_card;
    }

    public NavBean getNav() {
        return nav;
    }

    /**
     * The payment entry the account belongs to: status 1 or is_show -1 means it is under
     * maintenance.
     */
    public static class NavBean {

        private int status;
        private int is_show;

        public int getStatus() {
            return status;
        }

        public int getIs_show() {
            return is_show;
        }
    }
}
