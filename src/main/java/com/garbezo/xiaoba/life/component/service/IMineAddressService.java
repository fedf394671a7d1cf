/*
 * Contract for asynchronous address lookups whose results come back through callbacks reporting
 * either data or an error message.
 */
package com.garbezo.xiaoba.life.component.service;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.SearchCityCodeBean;
import com.garbezo.xiaoba.life.component.bean.AddressBean;

public interface IMineAddressService {
    void fetchDefaultAddress(BaseActivity activity, boolean jumpMapEdit, FetchCallback callback);

    void fetchCityCode(BaseActivity activity, String name, GetCityCodeCallback callback);

    /**
     * A FetchCallback receives either an error string or a single default address entry.
     */
    public interface FetchCallback{
        void onError(String errMsg);
        void onAddressReceived(AddressBean.ListBean address);
    }

    public interface GetCityCodeCallback{

        void onSuccess(SearchCityCodeBean cityCodeBean);

        void onError(String errMsg);
    }
}
