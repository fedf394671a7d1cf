/*
 * Carries three query settings for a team member list: a display title, a sort direction string
 * and an order-by field string, with the accepted values kept as constants. A new instance starts
 * from the field defaults. create overwrites all three fields from two flags, and the is- methods
 * compare the stored strings against the constants.
 */
package com.garbezo.xiaoba.life.mine.bean;

public class TeamMemberSortBean {
    public static final String TITLE_ACTIVATION_AT = "活跃时间";
    public static final String TITLE_CREATED_AT = "加入时间";
    public static final String SORT_TYPE_TOTAL_DESC = "desc";// 从大到小
    public static final String SORT_TYPE_TOTAL_ASC = "asc";// 从小到大
    public static final String ORDER_TYPE_TOTAL_COIN = "total_coin";// 会员贡献
    public static final String ORDER_TYPE_ACTIVATION_AT = "activation_at";// 活跃时间
    public static final String ORDER_TYPE_CREATED_AT = "created_at";// 加入时间

    private String title = TITLE_CREATED_AT;// 加入时间
    private String sort = SORT_TYPE_TOTAL_DESC;// 从大到小
    private String type = ORDER_TYPE_TOTAL_COIN;// 会员贡献

    /**
     * Returns a bean holding only the field initializer values: order by total_coin, sort desc,
     * and the 加入时间 title.
     */
    public static TeamMemberSortBean createDefault(){
        TeamMemberSortBean bean = new TeamMemberSortBean();
        return bean;
    }

    /**
     * 创建查询参数
     *
     * @param isCreatedAt 是否按照加入时间排序
     * @param isDesc      是否从大到小
     */
    public static TeamMemberSortBean create(boolean isCreatedAt, boolean isDesc) {
        // Example: create(false, true) gives type activation_at, title 活跃时间 and sort desc. No
        // combination of the two flags yields total_coin.
        TeamMemberSortBean bean = new TeamMemberSortBean();
        if (isCreatedAt) {
            bean.setType(ORDER_TYPE_CREATED_AT);
            bean.setTitle(TITLE_CREATED_AT);
        } else {
            bean.setType(ORDER_TYPE_ACTIVATION_AT);
            bean.setTitle(TITLE_ACTIVATION_AT);
        }

        if (isDesc) {
            bean.setSort(SORT_TYPE_TOTAL_DESC);
        } else {
            bean.setSort(SORT_TYPE_TOTAL_ASC);
        }

        return bean;
    }

    /**
     * 是否按照 加入时间 排序
     */
    public boolean isCreatedAt() {
        // The constant comes first, so a null type set through setType gives false instead of
        // throwing.
        return ORDER_TYPE_CREATED_AT.equals(type);
    }

    /**
     * 是否按照 活跃时间 排序
     */
    public boolean isActivation() {
        return ORDER_TYPE_ACTIVATION_AT.equals(type);
    }

    /**
     * 是否按照 贡献 排序
     */
    public boolean isTotalCoin() {
        return ORDER_TYPE_TOTAL_COIN.equals(type);
    }

    /**
     * 是否 从大到小排序
     */
    public boolean isDesc() {
        // Any sort value other than exactly desc, including null or an uppercase form, makes this
        // return false.
        return SORT_TYPE_TOTAL_DESC.equals(sort);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
