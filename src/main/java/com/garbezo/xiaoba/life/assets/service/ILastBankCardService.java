/*
 * Callback interface whose one method receives a RecordDetailBean.WithdrawAccount.
 */
package com.garbezo.xiaoba.life.assets.service;

import com.garbezo.xiaoba.life.assets.bean.RecordDetailBean;

/**
 * 查询最后一次银行卡
 */

public interface ILastBankCardService {
    void onSuccess(RecordDetailBean.WithdrawAccount account);
}
