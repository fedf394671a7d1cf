/*
 * Wraps two requests, loading complaint reasons and submitting a complaint, each through HttpUtils
 * with a one-method callback. The callback fires only on success with non-empty data; empty data
 * and errors give the caller no signal.
 */
package com.garbezo.xiaoba.life.take.taxi.model;

import android.text.TextUtils;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.take.taxi.api.ComplaintReasonListApi;
import com.garbezo.xiaoba.life.take.taxi.api.SubmitComplaintReasonApi;
import com.garbezo.xiaoba.life.take.taxi.bean.ComplaintBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.List;
import java.util.Map;

public class ComplaintModel {

    public void getComplaintReasonList(BaseActivity activity, final GetComplaintReasonListCallback callBack) {
        HttpUtils.doHttp(activity, new ComplaintReasonListApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (!TextUtils.isEmpty(bean.getData())) {
                    // The data is parsed as a JSON list of ComplaintBean and passed straight to
                    // the callback.
                    List<ComplaintBean> fromJsons = JsonUtils.fromJsons(bean.getData(), ComplaintBean.class);
                    callBack.onSuccess(fromJsons);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * params are handed to SubmitComplaintReasonApi as given; no keys are added here.
     */
    public void submitComplaintReason(BaseActivity activity, Map<String, String> params, final SubmitComplaintReasonCallback callBack) {
        HttpUtils.doHttp(activity, new SubmitComplaintReasonApi(params), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // The response content is not read; any non-empty data counts as success.
                if (!TextUtils.isEmpty(bean.getData())) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    public interface GetComplaintReasonListCallback {
        void onSuccess(List<ComplaintBean> fromJsons);
    }

    public interface SubmitComplaintReasonCallback {
        void onSuccess();
    }

}
