package com.garbezo.xiaoba.life.assets.api;

import java.util.Map;

/**
 * Creates a withdrawal account (a bank card bound to the wallet). The request is the one
 * BindCardAccountApi sends.
 */
public class BindWithdrawAccountApi extends BindCardAccountApi {

    public BindWithdrawAccountApi(Map<String, Object> map) {
        super(map);
    }
}
