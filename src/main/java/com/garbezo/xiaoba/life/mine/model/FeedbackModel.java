/*
 * Fetches the feedback category list through FeedBackCategoryApi with caching enabled and hands
 * the list from the parsed data object to the caller's callback. The callback fires only on a
 * successful reply with non-null data, so callers get no call on a request error.
 */
package com.garbezo.xiaoba.life.mine.model;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.api.FeedBackCategoryApi;
import com.garbezo.xiaoba.life.mine.bean.FeedBackCategoryBean;
import com.garbezo.xiaoba.life.mine.contract.FeedbackContract;
import com.garbezo.xiaoba.life.toolkit.IHttpResultCallBack;

import java.util.List;

public class FeedbackModel implements FeedbackContract.Model {

    @Override
    public void getFeedBackCategory(BaseActivity mActivity, final IHttpResultCallBack<List<FeedBackCategoryBean.DataBean.ListBean>> mCallBack) {
        FeedBackCategoryApi api = new FeedBackCategoryApi();
        api.setCache(true);
        // The time is passed as 60 * 1000, which is 60000.
        api.setCookieNetWorkTime(60 * 1000);
        HttpUtils.doHttp(mActivity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean value) {
                FeedBackCategoryBean.DataBean dataBean
                        = value.getDataAsBean(FeedBackCategoryBean.DataBean.class);
                // A null data object or a null callback ends the reply here with no call at all.
                if (dataBean != null) {
                    if (mCallBack != null) {
                        mCallBack.onSuccess(dataBean.getList());
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }
}
