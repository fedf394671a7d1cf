/*
 * Sends two asynchronous requests through HttpUtils.doHttp and passes each reply to the caller's
 * callback. The default-address reply is parsed into an AddressBean.ListBean, and the city-name
 * lookup reply into a SearchCityCodeBean. In both methods a null callback means the reply is
 * parsed for nothing or dropped. Failures reach the callback as the ApiException's display
 * message, so callers only ever see a string on error.
 */
package com.garbezo.xiaoba.life.mine.serviceimpl;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.SearchCityCodeBean;
import com.garbezo.xiaoba.life.component.bean.AddressBean;
import com.garbezo.xiaoba.life.component.service.IMineAddressService;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.api.AddressDefaultApi;
import com.garbezo.xiaoba.life.mine.api.SearchCityCodeApi;

import java.util.HashMap;
import java.util.Map;

public class MineAddressServiceImpl implements IMineAddressService {

    @Override
    public void fetchDefaultAddress(BaseActivity activity, boolean isShowLoading,final FetchCallback callback) {
        HttpUtils.doHttp(activity, new AddressDefaultApi(isShowLoading), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // The parse happens only when someone is listening, and whatever getDataAsBean
                // returns, null included, is passed on unchecked.
                if(callback != null) {
                    AddressBean.ListBean bean = result.getDataAsBean(AddressBean.ListBean.class);
                    callback.onAddressReceived(bean);
                }
            }

            @Override
            public void onError(ApiException e) {
                if(callback != null) {
                    callback.onError(e.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void fetchCityCode(BaseActivity activity, String cityName, final GetCityCodeCallback callback) {
        // The city name is the request's only parameter, under the key "name"; a null name is
        // stored as is, since HashMap accepts null values.
        Map<String, String> params=new HashMap<>();
        params.put("name", cityName);
        HttpUtils.doHttp(activity, new SearchCityCodeApi(params), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                if (callback != null) {
                    // A reply without data goes to onError with a fixed "no data" message, so
                    // onSuccess is reached only when the reply carries a data payload.
                    if (result.getData() !=null) {
                        SearchCityCodeBean data = result.getDataAsBean(SearchCityCodeBean.class);
                        callback.onSuccess(data);
                    } else {
                        callback.onError("暂无数据");
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError(e.getDisplayMessage());
                }
            }
        });
    }
}
