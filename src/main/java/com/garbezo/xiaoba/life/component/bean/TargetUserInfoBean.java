/*
 * Holds the receiving member of a transfer: ids, names, int status flags and a nested infos object
 * whose only value is head_pic.
 */
package com.garbezo.xiaoba.life.component.bean;

/**
 * The member a transfer goes to.
 */
public class TargetUserInfoBean {

    private int id;
    private String username;
    private String nickname;
    private int account_id;
    private int coin_id;
    /**
     * is_auth, finance_account_status and status are ints that read 0 when unset; this class
     * defines none of their codes.
     */
    private int is_auth;
    private int finance_account_status;
    private int status;
    private Infos infos;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public int getAccount_id() {
        return account_id;
    }

    public int getCoin_id() {
        return coin_id;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public int getFinance_account_status() {
        return finance_account_status;
    }

    public int getStatus() {
        return status;
    }

    public Infos getInfos() {
        return infos;
    }

    /**
     * infos may be null, so getInfos().getHead_pic() needs a null check first.
     */
    public static class Infos {

        private String head_pic;

        public String getHead_pic() {
            return head_pic;
        }
    }
}
