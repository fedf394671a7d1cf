/*
 * Sends a caller-supplied parameter map to the checkTaoWord call of ThreeMallApiService; the
 * constructor stores the map and passes a fixed method label to setMethod.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class CheckTaoWordApi extends BaseApi {
	private Map<String, String> map;
	public CheckTaoWordApi(Map<String, String> map) {
		this.map = map;
		setMethod("解析口令");
	}

	@Override
	public Observable<String> getObservable(Retrofit retrofit) {
		return retrofit.create(ThreeMallApiService.class)
				.checkTaoWord(map);
	}
}
