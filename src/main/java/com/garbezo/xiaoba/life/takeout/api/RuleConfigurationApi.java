/*
 * Wraps the rule configuration request, which takes no parameters. The constructor only sets the
 * method path, and getObservable posts through TakeOutApiService.getRuleConfiguration with no
 * fields.
 */
package com.garbezo.xiaoba.life.takeout.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import retrofit2.Retrofit;

/**
 * 获取规则配置 api
 */
public class RuleConfigurationApi extends BaseApi {

    public RuleConfigurationApi() {
        setMethod("local-life/member/rule/jpg");
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(TakeOutApiService.class).getRuleConfiguration();
    }
}
