/*
 * The model half of the electrical main screen contract, created by ElectricalMainPresenter's
 * constructor. Its one request takes a Context and a callback for a list of strings.
 */
package com.garbezo.xiaoba.life.electrical.model;

import android.content.Context;

import com.garbezo.xiaoba.life.electrical.contract.ElectricalMainContract;
import com.garbezo.xiaoba.life.toolkit.IHttpResultCallBack;

import java.util.List;

public class ElectricalMainModel implements ElectricalMainContract.Model {
    @Override
    public void getShopCartData(Context mContext, IHttpResultCallBack<List<String>> mCallBack) {

    }
}
