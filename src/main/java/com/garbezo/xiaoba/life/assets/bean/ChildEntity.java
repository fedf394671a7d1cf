package com.garbezo.xiaoba.life.assets.bean;

/**
 * One row of the grouped wallet record list, taken from a WalletRecordListBean.WalletRecordList.
 */
public class ChildEntity {
    private int id;
    /** 0 transfer to a bank card, 1 from the personal balance, 2 from the shop balance. */
    private int type;
    private String bankLogo;
    private String money;
    /** The record time without its year, e.g. "05-12 10:20:30". */
    private String createdAt;
    private String status;
    private RecordDetailBean.WithdrawAccount withdrawAccount;

    public ChildEntity(int id, int type, String bankLogo, String money, String createdAt,
                       String status, RecordDetailBean.WithdrawAccount withdrawAccount) {
        this.id = id;
        this.type = type;
        this.bankLogo = bankLogo;
        this.money = money;
        this.createdAt = createdAt;
        this.status = status;
        this.withdrawAccount = withdrawAccount;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getMoney() {
        return money;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getStatus() {
        return status;
    }

    public RecordDetailBean.WithdrawAccount getWithdrawAccount() {
        return withdrawAccount;
    }
}
