/*
 * Wraps the hot-search list request; unlike the third-mall wrappers beside it, it targets a
 * platformsys path and builds its proxy from ApiService, forwarding the caller's map to
 * getHotSearchLists.
 */
package com.garbezo.xiaoba.life.threemall.api;

import com.garbezo.xiaoba.life.component.api.ApiService;
import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class HotSearchListsApi extends BaseApi {
	private Map<String, String> map;
	public HotSearchListsApi(Map<String, String> map) {
		this.map = map;
		setMethod("platformsys/index/hot/search/list");
	}

	@Override
	public Observable<String> getObservable(Retrofit retrofit) {
		return retrofit.create(ApiService.class)
				.getHotSearchLists(map);
	}
}
