/*
 * Holds the availability and claim-review state of the app's many entrance features, as returned
 * together in one object. Most entries are plain ints that read 0 until a setter runs. Others are
 * nested objects with their own status codes and rejection text. Only the getters for
 * power_maintain and microshop create an empty object when none is set, so they never return null.
 * Every other object getter returns whatever was last set, which may be null.
 */
package com.garbezo.xiaoba.life.bean;

public class ThreeEntranceBean {

    /**
     * Like the other int entries, these read 0 until set; the class gives no meaning to any value.
     */
    private int palace;
    private int olderhave;
    //历史账户
    private int history_account;
    //服务商
    private int service_provider;

    //微商城
    private MicroShop microshop;
    //供应商
    private int supplier;
    //代孕
    private Surrogacy surrogacy;

    public int getPalace() {
        return palace;
    }

    public void setPalace(int palace) {
        this.palace = palace;
    }

    public int getOlderhave() {
        return olderhave;
    }

    public void setOlderhave(int olderhave) {
        this.olderhave = olderhave;
    }

    public int getHistory_account() {
        return history_account;
    }

    public void setHistory_account(int history_account) {
        this.history_account = history_account;
    }

    public int getService_provider() {
        return service_provider;
    }

    public void setService_provider(int service_provider) {
        this.service_provider = service_provider;
    }

    /**
     * The reward field is declared below its accessors; Java field order does not affect them.
     */
    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    //悬赏
    private int reward;

    public int getStatistic() {
        return statistic;
    }

    public void setStatistic(int statistic) {
        this.statistic = statistic;
    }

    //统计
    private int statistic;

    public int getRetail() {
        return retail;
    }

    public void setRetail(int retail) {
        this.retail = retail;
    }

    //拓客零售
    private int retail;

    public int getEquipment() {
        return equipment;
    }

    public void setEquipment(int equipment) {
        this.equipment = equipment;
    }

    //拓客器材
    private int equipment;

    public Decoration getDecoration() {
        return decoration;
    }

    public void setDecoration(Decoration decoration) {
        this.decoration = decoration;
    }

    /**
     * No default is created here, so getDecoration returns null until setDecoration runs.
     */
    private Decoration decoration;

    public School getSchool() {
        return school;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    /**
     * Null until setSchool runs; callers reading getSchool().getStatus() need their own null
     * check.
     */
    private School school;

    public int getHotel() {
        return hotel;
    }

    public void setHotel(int hotel) {
        this.hotel = hotel;
    }

    //拓客酒店
    private int hotel;

    public int getHealth_merchant() {
        return health_merchant;
    }

    public void setHealth_merchant(int health_merchant) {
        this.health_merchant = health_merchant;
    }

    //拓客健康
    private int health_merchant;

    public int getO2o_broker() {
        return o2o_broker;
    }

    public void setO2o_broker(int o2o_broker) {
        this.o2o_broker = o2o_broker;
    }

    //O2O酒店
    private int o2o_broker;

    public PowerMaintain getPower_maintain() {
        // Lazy default: the first read stores a new PowerMaintain with is_vindicate 0, status 0
        // and a null reason. Later reads return that same stored instance, so changes made to it
        // persist in this bean.
        if (power_maintain == null) {
            power_maintain = new PowerMaintain();
        }
        return power_maintain;
    }

    public void setPower_maintain(PowerMaintain power_maintain) {
        this.power_maintain = power_maintain;
    }

    //动力加油站
    private PowerMaintain power_maintain;

    /******************微商城*********************/
    public MicroShop getMicroshop() {
        // Same lazy default as getPower_maintain. A fresh MicroShop has status 0, which lies
        // outside the listed 1 to 3 codes, so callers treat 0 as "no claim status yet".
        if (microshop == null) {
            microshop = new MicroShop();
        }
        return microshop;
    }

    public void setMicroshop(MicroShop microshop) {
        this.microshop = microshop;
    }

    /**
     * Claim state for the micro shop. is_vindicate is 0 or 1. status is 1 pending, 2 rejected or 3
     * approved. vindicate_reason is meaningful when status is 2.
     */
    public static class MicroShop {
        //是否认领：0、1
        private int is_vindicate;
        //认领状态1-待审核，2-审核未通过，3-审核通过
        private int status;

        //认领审核未通过原因
        public String getVindicate_reason() {
            return vindicate_reason;
        }

        public void setVindicate_reason(String vindicate_reason) {
            this.vindicate_reason = vindicate_reason;
        }

        private String vindicate_reason;

        public int getIs_vindicate() {
            return is_vindicate;
        }

        public void setIs_vindicate(int is_vindicate) {
            this.is_vindicate = is_vindicate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public int getSupplier() {
        return supplier;
    }

    public void setSupplier(int supplier) {
        this.supplier = supplier;
    }

    /******************代孕*********************/
    public Surrogacy getSurrogacy() {
        // Returns null until setSurrogacy runs, since no lazy default is made.
        return surrogacy;
    }

    public void setSurrogacy(Surrogacy surrogacy) {
        this.surrogacy = surrogacy;
    }

    public static class Surrogacy {
        /**
         * Kept as an unparsed String; nothing here checks its format.
         */
        private String end_time;

        public int getIs_power() {
            return is_power;
        }

        public void setIs_power(int is_power) {
            this.is_power = is_power;
        }

        private int is_power;

        public MemberStatus getMember_status() {
            return member_status;
        }

        public void setMember_status(MemberStatus member_status) {
            this.member_status = member_status;
        }

        private MemberStatus member_status;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        private String describe;

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /******************展示代孕会员*********************/
        public static class MemberStatus {

            public String getOrdersn() {
                return ordersn;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            /**
             * ordersn, order_id, is_order and is_contract are all Strings, so codes such as "1"
             * (paid) or "2" (renewed contract) must be compared as text, e.g.
             * "1".equals(getIs_order()), not as numbers. A missing value stays null.
             */
            private String ordersn;
            //状态 0未支付 1已支付
            private String is_order;
            //合同状态 0未签合同  1已签合同 2 续期合同
            private String is_contract;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            private String order_id;

            public String getIs_order() {
                return is_order;
            }

            public void setIs_order(String is_order) {
                this.is_order = is_order;
            }

            public String getIs_contract() {
                return is_contract;
            }

            public void setIs_contract(String is_contract) {
                this.is_contract = is_contract;
            }
        }
    }

    public IntegralCall getIntegral_call() {
        // Null until set, unlike power_maintain and microshop, which are created on demand.
        return integral_call;
    }

    public void setIntegral_call(IntegralCall integral_call) {
        this.integral_call = integral_call;
    }

    private IntegralCall integral_call;

    //积分召唤
    public static class IntegralCall {

        /**
         * Same three-field shape as MicroShop and PowerMaintain, but here no status codes are
         * documented; all fields read 0 or null by default.
         */
        private int status;
        private int is_vindicate;
        private String vindicate_reason;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_vindicate() {
            return is_vindicate;
        }

        public void setIs_vindicate(int is_vindicate) {
            this.is_vindicate = is_vindicate;
        }

        public String getVindicate_reason() {
            return vindicate_reason;
        }

        public void setVindicate_reason(String vindicate_reason) {
            this.vindicate_reason = vindicate_reason;
        }
    }

    public int getShop_extend() {
        return shop_extend;
    }

    public void setShop_extend(int shop_extend) {
        this.shop_extend = shop_extend;
    }

    //门店拓展
    private int shop_extend;

    public DebtInfo getDebt() {
        // May be null; the nested code and version are only present once setDebt has run.
        return debt;
    }

    public void setDebt(DebtInfo debt) {
        this.debt = debt;
    }

    private DebtInfo debt;

    public static class DebtInfo {
        /**
         * code is an int and version a String; nothing in this class compares or parses the
         * version.
         */
        private int code;
        private String version;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    public Investment getInvestment() {
        // Null until set; the getter makes no default Investment.
        return investment;
    }

    public void setInvestment(Investment investment) {
        this.investment = investment;
    }

    private Investment investment;

    public static class Investment {

        public int getInvestment_status() {
            return investment_status;
        }

        public void setInvestment_status(int investment_status) {
            this.investment_status = investment_status;
        }

        public String getInvestment_maintain_reason() {
            return investment_maintain_reason;
        }

        public void setInvestment_maintain_reason(String investment_maintain_reason) {
            this.investment_maintain_reason = investment_maintain_reason;
        }

        /**
         * The status int defaults to 0 and the reason String to null until set.
         */
        private int investment_status;
        private String investment_maintain_reason;
    }

    /**
     * Claim state for the power entry, using the same field meanings and 1 to 3 status codes as
     * MicroShop. A default instance created by getPower_maintain reads status 0.
     */
    public static class PowerMaintain {
        public int getIs_vindicate() {
            return is_vindicate;
        }

        public void setIs_vindicate(int is_vindicate) {
            this.is_vindicate = is_vindicate;
        }

        public String getVindicate_reason() {
            return vindicate_reason;
        }

        public void setVindicate_reason(String vindicate_reason) {
            this.vindicate_reason = vindicate_reason;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        //是否认领：0、1
        private int is_vindicate;
        //认领审核未通过原因
        private String vindicate_reason;
        //认领状态1-待审核，2-审核未通过，3-审核通过
        private int status;
    }

    public int getTalent() {
        return talent;
    }

    public void setTalent(int talent) {
        this.talent = talent;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public int getCanteen() {
        return canteen;
    }

    public void setCanteen(int canteen) {
        this.canteen = canteen;
    }

    //达人联盟
    private int talent;

    /**
     * Status codes run from -1 to 3. Since an int defaults to 0, a School with no status set reads
     * as "not applied, can apply", not as rejected.
     */
    public static class School {
        //状态 -1:审核不通过 0:未申请 可以申请   1:审核中  2:待支付  3:已开通
        private int status;
        //审核不通过的理由
        private String content;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getContent() {
            // Per the field note, content holds the rejection reason, so it matters mainly when
            // status is -1.
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Holds two parallel status and content pairs, one for city agent and one for city partner.
     * City agent status runs from -1 (rejected) to 4 (disabled). No codes are listed for the
     * partner status.
     */
    public static class Decoration {

        public int getCity_agent_status() {
            return city_agent_status;
        }

        public void setCity_agent_status(int city_agent_status) {
            this.city_agent_status = city_agent_status;
        }

        public int getCity_partner_status() {
            return city_partner_status;
        }

        public void setCity_partner_status(int city_partner_status) {
            this.city_partner_status = city_partner_status;
        }

        public String getCity_agent_content() {
            return city_agent_content;
        }

        public void setCity_agent_content(String city_agent_content) {
            this.city_agent_content = city_agent_content;
        }

        public String getCity_partner_content() {
            return city_partner_content;
        }

        public void setCity_partner_content(String city_partner_content) {
            this.city_partner_content = city_partner_content;
        }

        //城市经销商 状态 -1:驳回 0:未申请 ，  1:待审核  2:待支付  3:已审核  4：禁用（转平台）
        private int city_agent_status;
        //城市合伙人
        private int city_partner_status;

        /**
         * These Strings are paired with the two status ints by name only; nothing here keeps them
         * consistent.
         */
        private String city_agent_content;
        private String city_partner_content;

    }

    //关系网
    private int relation;
    //饭堂
    private int canteen;
}
