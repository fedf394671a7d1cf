/*
 * Callback interface whose one method gets a plug random key string together with the whole
 * WalletRandomBean it was read from.
 */
package com.garbezo.xiaoba.life.assets.service;

import com.garbezo.xiaoba.life.assets.bean.WalletRandomBean;

/**
 * 获取RandomStr
 */

public interface IWalletRandomService {
    void onSuccess(String plugRandomKey, WalletRandomBean bean);
}
