/*
 * Wraps the common-configs direction endpoint; the stored parameter map, kept by reference so
 * later edits still apply, goes to ThreeYearApiService.agentHomeCaiji when getObservable runs.
 */
package com.garbezo.xiaoba.life.threeyear.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class AgentHomeCaiJiApi extends BaseApi {

	private Map<String, String> map;

	public AgentHomeCaiJiApi(Map<String, String> map) {
		this.map = map;
		setMethod("/onshop/index/common/configs/get/typ/direction");
	}

	@Override
	public Observable<String> getObservable(Retrofit retrofit) {
		return retrofit.create(ThreeYearApiService.class).agentHomeCaiji(map);
	}
}
