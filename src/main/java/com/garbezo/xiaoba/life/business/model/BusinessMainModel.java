/*
 * Serves as the model that ElectricalMainPresenter creates in its constructor; getShopCartData
 * receives a Context and a callback for a list of strings.
 */
package com.garbezo.xiaoba.life.business.model;

import android.content.Context;

import com.garbezo.xiaoba.life.business.contract.BusinessMainContract;
import com.garbezo.xiaoba.life.toolkit.IHttpResultCallBack;

import java.util.List;

public class BusinessMainModel implements BusinessMainContract.Model {
    @Override
    public void getShopCartData(Context mContext, IHttpResultCallBack<List<String>> mCallBack) {

    }
}
