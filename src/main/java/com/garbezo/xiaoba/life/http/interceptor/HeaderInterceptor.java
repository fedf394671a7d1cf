package com.garbezo.xiaoba.life.http.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.BuildConfig;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's headers to every request: the login authorization the app held when it made the request (a
 * logout's requests still carry it after the logout has cleared it), where the request comes from (app, platform,
 * device, version) and the content type, form (1) or JSON (2).
 */
public class HeaderInterceptor implements Interceptor {

    public static final int CONTENT_TYPE_FORM = 1;
    public static final int CONTENT_TYPE_JSON = 2;

    private final int headContentType;
    private final String authorization;

    public HeaderInterceptor(int headContentType) {
        this.headContentType = headContentType;
        this.authorization = TokenUtils.obtainAuthorization();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (!TextUtils.isEmpty(authorization)) {
            builder.header("Authorization", authorization);
        }
        builder.header("Accept", "application/json");
        builder.header("source", "app");
        builder.header("device", "android");
        builder.header("Platform", "Android " + Build.VERSION.RELEASE);
        builder.header("DeviceModel", Build.BRAND + "_" + Build.MODEL);
        builder.header("VersionName", BuildConfig.VERSION_NAME);
        builder.header("VersionCode", String.valueOf(BuildConfig.VERSION_CODE));
        if (headContentType == CONTENT_TYPE_JSON) {
            builder.header("Content-Type", "application/json; charset=utf-8");
        }
        return chain.proceed(builder.build());
    }
}
