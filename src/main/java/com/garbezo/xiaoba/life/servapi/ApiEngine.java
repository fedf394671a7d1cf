/*
 * Builds form-style GET or POST requests through Retrofit and hands the parsed response to a
 * callback. The application must call initInApplication before create, or create throws. An
 * Executor collects a URL and parameters, wraps them in a request object given to HttpManager, and
 * receives the reply through its own HttpOnNextListener methods. Those methods turn a success
 * string into Result with the supplied IJsonParser and wrap failures in ErrorException. Replies
 * reach the callback only after an execute method has stored it.
 */
package com.garbezo.xiaoba.life.servapi;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.HttpManager;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.listener.HttpOnNextListener;
import com.garbezo.xiaoba.life.servapi.callback.IHttpCallback;
import com.garbezo.xiaoba.life.servapi.exception.ErrorException;
import com.garbezo.xiaoba.life.servapi.parser.IJsonParser;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

@Deprecated
public class ApiEngine {
    private static Application application;

    public static void initInApplication(Application app) {
        application = app;
    }

    private ApiEngine() {
    }

    /**
     * Fails fast unless initInApplication has stored an Application; the parser decides how the
     * response string becomes Result.
     */
    public static <Result> Executor<Result> create(BaseActivity activity, IJsonParser<Result> parser) {
        if (application == null) {
            throw new RuntimeException("Please initial in your application");
        }
        return new Executor<>(activity, parser);
    }

    /**
     * GET request description: url becomes the path and params become the query string through
     * ApiService.executeGet, with the progress display turned off.
     */
    private static class HttpGetApi extends BaseApi {
        private String url;
        private Map<String, String> params;

        public HttpGetApi(String url, Map<String, String> params) {
            super();
            this.url = url;
            this.params = params;
            setShowProgress(false);
        }

        @Override
        public Observable<String> getObservable(Retrofit retrofit) {
            return retrofit.create(ApiService.class).executeGet(url, params);
        }
    }

    /**
     * POST request description: url becomes the path and params are sent as form fields through
     * ApiService.executePost, with the progress display turned off.
     */
    private static class HttpPostApi extends BaseApi {
        private String url;
        private Map<String, String> params;

        public HttpPostApi(String url, Map<String, String> params) {
            super();
            this.url = url;
            this.params = params;
            setShowProgress(false);
        }

        @Override
        public Observable<String> getObservable(Retrofit retrofit) {
            return retrofit.create(ApiService.class).executePost(url, params);
        }
    }

    /**
     * Fluent request builder that is also its own HTTP listener; params is a ConcurrentHashMap, so
     * passing a null key or value to params throws NullPointerException.
     */
    public static class Executor<Result> implements HttpOnNextListener {
        String url;
        ConcurrentHashMap<String, String> params;
        IHttpCallback<Result> callback;
        IJsonParser<Result> parser;
        HttpManager httpManager;

        Executor(BaseActivity activity, IJsonParser<Result> parser) {
            httpManager = new HttpManager(this, activity);
            this.parser = parser;
            this.params = new ConcurrentHashMap<>();
        }

        public Executor<Result> url(String url) {
            this.url = url.toLowerCase().startsWith("http") ? url : ServerUrl.api(url);
            return this;
        }

        public Executor<Result> params(String key, String value) {
            this.params.put(key, value);
            return this;
        }

        /**
         * The default execution method is POST.
         */
        public void execute(IHttpCallback<Result> callback) {
            executePost(callback);
        }

        public void executeGet(IHttpCallback<Result> callback) {
            LogUtils.d("Subscriber>>>onStart");
            // onStart runs before the callback is stored and before dispatch, so a loading state
            // is shown before any reply can arrive.
            callback.onStart();

            this.callback = callback;
            httpManager.doHttpDeal(new HttpGetApi(url, params));
        }

        public void executePost(IHttpCallback<Result> callback) {
            LogUtils.d("Callback>>>onStart");
            callback.onStart();

            this.callback = callback;
            httpManager.doHttpDeal(new HttpPostApi(url, params));
        }

        @Override
        public void onNext(String resulte, String method) {
            // Called by HttpManager with the raw body; the parsed value goes straight to
            // onSuccess, and nothing is delivered if no callback has been stored.
            LogUtils.d("Callback>>>onSuccess: " + resulte);
            if (callback != null) {
                callback.onSuccess(parser.parseData(resulte));
            }
        }

        @Override
        public void onError(ApiException e, String method) {
            LogUtils.d("Callback>>>onError: " + e);
            if (callback != null) {
                callback.onError(new ErrorException(e));
            }
        }
    }

    private interface ApiService {
        /**
         * encoded = true inserts the relative path, slashes included, without escaping;
         * FormUrlEncoded sends the map as form fields.
         */
        @FormUrlEncoded
        @POST("{url}")
        Observable<String> executePost(
                @Path(value = "url", encoded = true) String url
                , @FieldMap Map<String, String> params
        );

        /**
         * GET sends the same kind of map as query parameters instead of form fields.
         */
        @GET("{url}")
        Observable<String> executeGet(
                @Path(value = "url", encoded = true) String url
                , @QueryMap Map<String, String> params
        );
    }
}
