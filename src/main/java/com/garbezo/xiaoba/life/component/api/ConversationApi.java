/*
 * Forwards a string map to ApiService.conversation under a conversation-create method string.
 */
package com.garbezo.xiaoba.life.component.api;

import com.garbezo.xiaoba.life.http.api.BaseApi;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Retrofit;

public class ConversationApi extends BaseApi {
    private Map<String ,String> params;
    public ConversationApi(Map<String,String> map){
        this.params = map;
        setMethod("im/member/conversation/create/v1");
        // Only setShowProgress is called here; the wrapped style stays at whatever BaseApi
        // defaults to, unlike requests that set both.
        setShowProgress(true);
    }

    @Override
    public Observable<String> getObservable(Retrofit retrofit) {
        return retrofit.create(ApiService.class).conversation(params);
    }
}
