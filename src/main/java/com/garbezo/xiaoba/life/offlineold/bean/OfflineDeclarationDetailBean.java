/*
 * Getter-only holder of one declaration order's detail: order number, numeric status, amount and
 * remark as text, two timestamps as strings, the voucher image list and the declaring member.
 */
package com.garbezo.xiaoba.life.offlineold.bean;

import java.util.List;

/**
 * Detail of a declaration order: status 1 reviewing, 2 succeeded, other failed.
 */
public class OfflineDeclarationDetailBean {

    private String ordersn;
    private int status;
    /**
     * Kept as a string, so this class does no rounding; parse it before doing any arithmetic.
     */
    private String amount;
    private String remark;
    /**
     * Both timestamps are plain strings, and this class imposes no format on them.
     */
    private String created_at;
    private String updated_at;
    /** Image URLs of the trade vouchers. */
    private List<String> trade_certificates;
    /**
     * May be null, since no default is set; check it before reading the nickname or username.
     */
    private MemberBean member;

    public String getOrdersn() {
        return ordersn;
    }

    public int getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public List<String> getTrade_certificates() {
        return trade_certificates;
    }

    public MemberBean getMember() {
        return member;
    }

    /** The member who declared the order. */
    public static class MemberBean {

        private String nickname;
        private String username;

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }
    }
}
