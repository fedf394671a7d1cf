/*
 * Builds Retrofit clients and runs String-returning request observables through one shared
 * pipeline for BaseActivity screens. A BaseApi supplies the observable together with its retry,
 * timeout and flag values. doHttpDeal(BaseApi, Observable) adds retry, error recovery, optional
 * payload mapping, io/main threading and optional lifecycle binding. It then hands the chain to
 * whichever listener the constructor set. The activity is held softly, and the listeners are
 * cleared on ON_DESTROY.
 */
package com.garbezo.xiaoba.life.http;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.common.BuildConfig;
import com.garbezo.xiaoba.life.http.api.BaseApi;
import com.garbezo.xiaoba.life.http.func.ErrorResumeFunc;
import com.garbezo.xiaoba.life.http.func.PayloadFunc;
import com.garbezo.xiaoba.life.http.func.RetryFunc;
import com.garbezo.xiaoba.life.http.interceptor.HeaderInterceptor;
import com.garbezo.xiaoba.life.http.interceptor.LoggingInterceptor1;
import com.garbezo.xiaoba.life.http.listener.HttpOnNextListener;
import com.garbezo.xiaoba.life.http.listener.HttpOnNextSubListener;
import com.garbezo.xiaoba.life.http.subscribers.ProgressSubscriber;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpManager implements LifecycleObserver {

    /**
     * Once this reference is cleared, doHttpDeal returns without subscribing or calling any
     * listener.
     */
    private SoftReference<BaseActivity> baseActivity;

    private HttpOnNextSubListener onNextSubListener;
    private HttpOnNextListener onNextListener;
    /**
     * When true, each request is tied to the activity's lifecycle; only the three-argument
     * constructor can change it.
     */
    private Boolean bindLifeCycle = true;

    /**
     * Disk cache shared by every client from getBodyJsonRetrofit, opened once for the directory.
     */
    private static Cache bodyJsonCache;

    public HttpManager(BaseActivity baseActivity) {
        this.baseActivity = new SoftReference<>(baseActivity);
    }

    public HttpManager(HttpOnNextListener onNextListener, BaseActivity baseActivity) {
        this.onNextListener = onNextListener;
        this.baseActivity = new SoftReference<>(baseActivity);
    }

    public HttpManager(HttpOnNextListener onNextListener, BaseActivity baseActivity, Boolean bindLifeCycle) {
        this.onNextListener = onNextListener;
        this.baseActivity = new SoftReference<>(baseActivity);
        this.bindLifeCycle = bindLifeCycle;
    }

    public HttpManager(HttpOnNextSubListener onNextSubListener, BaseActivity baseActivity) {
        this.onNextSubListener = onNextSubListener;
        this.baseActivity = new SoftReference<>(baseActivity);
    }

    /**
     * Builds a new OkHttpClient and Retrofit on every call, and the scalars converter yields raw
     * String bodies. head_content_type goes to HeaderInterceptor. The pool keeps up to 10 idle
     * connections for 5 minutes, HTTP redirects are not followed, and bodies are logged unless
     * BuildConfig.PUBLISH is set.
     */
    public Retrofit getRetrofit(BaseApi basePar, int head_content_type) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES))
                .dispatcher(new Dispatcher())
                .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1))
                .dns(new OkHttpDns())
                .readTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS)
                .writeTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS)
                .followRedirects(false).followSslRedirects(true)
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(RxRetrofitApp.getApplication())))
                .addInterceptor(new HeaderInterceptor(head_content_type))
                .addNetworkInterceptor(new LoggingInterceptor1(BuildConfig.PUBLISH ? LoggingInterceptor1.Level.NONE : LoggingInterceptor1.Level.BODY));

        return new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(RxRetrofitApp.getBaseUrl())
                .build();
    }

    /**
     * Gson-converting variant with a disk cache, header type 2, and no custom DNS or connection
     * pool. It needs a live activity with an external cache directory, since both are dereferenced
     * to build the path.
     */
    public Retrofit getBodyJsonRetrofit(BaseApi basePar) {
        File httpCacheDirectory = new File(baseActivity.get().getExternalCacheDir().toString(), "cache");
        Cache cache;
        // The lock makes concurrent first calls create only one Cache; later calls reuse it and
        // ignore the directory they computed.
        synchronized (HttpManager.class) {
            if (bodyJsonCache == null) {
                // 1024 * 1024 * 1000 = 1,048,576,000 bytes.
                bodyJsonCache = new Cache(httpCacheDirectory, 1024 * 1024 * 1000);//1000M的缓存大小
            }
            cache = bodyJsonCache;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS)
                .cache(cache)
                .retryOnConnectionFailure(true)
                .readTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS)
                .writeTimeout(basePar.getConnectionTime(), TimeUnit.SECONDS)
                .followRedirects(false).followSslRedirects(true)
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(RxRetrofitApp.getApplication())))
                .addInterceptor(new HeaderInterceptor(2))
                .addNetworkInterceptor(new LoggingInterceptor1(BuildConfig.PUBLISH ? LoggingInterceptor1.Level.NONE : LoggingInterceptor1.Level.BODY));

        return new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(RxRetrofitApp.getBaseUrl())
                .build();
    }

    /**
     * The anonymous BaseApi ignores the Retrofit it is given. doHttpDeal(BaseApi) still builds a
     * header-type-1 Retrofit and discards it, and applies BaseApi's default retry and flag values.
     */
    public void doHttpDeal(final Observable<String> observable) {
        doHttpDeal(new BaseApi() {
            @Override
            public Observable<String> getObservable(Retrofit retrofit) {
                return observable;
            }
        });
    }

    /**
     * A cleared activity reference ends the call silently, with no exception or callback.
     */
    public void doHttpDeal(BaseApi httpConfigure, Observable<String> mObservable) {
        if (null == mObservable) {
            throw new RuntimeException("Please implements get method of observable");
        }
        if (null == baseActivity) {
            return;
        }
        if (null == baseActivity.get()) {
            return;
        }
        // Retry comes before onErrorResumeNext, so ErrorResumeFunc sees only the error left after
        // all retries.
        mObservable = mObservable.retryWhen(new RetryFunc(httpConfigure.getRetryCount(), httpConfigure.getRetryDelay(), httpConfigure.getRetryIncreaseDelay()))
                .onErrorResumeNext(new ErrorResumeFunc());
        // PayloadFunc sits after the retry and error steps, so errors it raises are not retried.
        if (!httpConfigure.isIgnorJudge()) {
            mObservable = mObservable
                    .map(new PayloadFunc());
        }

        // The request runs on the io scheduler, and results reach the listeners on the Android
        // main thread.
        mObservable = mObservable
                //发生在io线程进行,网络请求在io线程
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                //发生在主线程渲染ui
                .observeOn(AndroidSchedulers.mainThread());

        // The soft reference is checked again because it may have cleared since the earlier check.
        if (bindLifeCycle && baseActivity != null && baseActivity.get() != null) {
            mObservable = bindToLifecycle(baseActivity.get(), mObservable);
        }
        // With isNoSub the assembled chain is dropped here and nothing subscribes.
        if (httpConfigure.isNoSub()) {
            return;
        }
        // The sub-listener receives the assembled chain and the method name and does its own
        // subscribing.
        if (null != onNextSubListener) {
            onNextSubListener.onNext(mObservable, httpConfigure.getMethod());
        }
        // Subscribing through ProgressSubscriber is what starts the request; it also gets the
        // activity reference.
        if (null != onNextListener) {
            mObservable.subscribe(new ProgressSubscriber(httpConfigure, onNextListener, baseActivity));
        }
    }

    /**
     * Returns the observable as getObservable produced it, not the chain built inside
     * doHttpDeal(BaseApi, Observable). Subscribing to it again runs a separate request without the
     * retry, threading or lifecycle steps.
     */
    public Observable<String> doHttpDeal(BaseApi basePar) {
        Observable<String> observable = basePar.getObservable(getRetrofit(basePar, 1));
        doHttpDeal(basePar, observable);
        return observable;
    }

    /**
     * Same as doHttpDeal(BaseApi) but passes the caller's header type; it uses the scalars client,
     * not getBodyJsonRetrofit.
     */
    public Observable<String> doHttpBodyJsonDeal(BaseApi basePar, int head_content_type) {
        Observable<String> request = basePar.getObservable(getRetrofit(basePar, head_content_type));
        doHttpDeal(basePar, request);
        return request;
    }

    /**
     * Registers this manager so onAny can clear the listeners. The rxlifecycle transformer ends
     * the chain at the event paired with the current one, for example ON_DESTROY after ON_CREATE.
     */
    private Observable<String> bindToLifecycle(LifecycleOwner owner, Observable<String> mObservable) {
        owner.getLifecycle().addObserver(this);
        LifecycleProvider<Lifecycle.Event> provider = AndroidLifecycle.createLifecycleProvider(owner);
        return mObservable.compose(provider.<String>bindToLifecycle());
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner source, Lifecycle.Event event) {
        // Clearing the listeners stops later calls from reaching them, and removing the observer
        // stops further events. Subscriptions already made keep their own listener reference.
        if (event == Lifecycle.Event.ON_DESTROY) {
            onNextListener = null;
            onNextSubListener = null;
            source.getLifecycle().removeObserver(this);
        }
    }

}
