/*
 * Posts JSON request bodies asynchronously through one shared OkHttp client. postJson sends the
 * JSON as given. postActions first copies the params into a new map, adds extraData and serializes
 * that map with fastjson. Both pass a host read from PrefsStore to post, which drops the request
 * when the host is empty and otherwise enqueues it. Callers return at once and never see the
 * outcome.
 */
package com.ads.admob_lib.network;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.ads.admob.bean.AdmobTag;
import com.ads.admob_lib.utils.PrefsStore;
import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts JSON to the aggregator's servers: reward callbacks to the ad request host, action reports
 * to the data upload host (both as stored by PrefsStore). Nothing is sent while a host is not
 * configured. Results are only logged.
 */
public class RequestSender {
    /**
     * Used for both the connect timeout and the read timeout of the shared client.
     */
    private static final long TIMEOUT_SECONDS = 10L;
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves every request, so its connection pool and dispatcher threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    public static void postJson(Context context, String path, String json) {
        post(PrefsStore.getAdRequestUrl(context), path, json);
    }

    /** Sends the action report with extraData added to its fields. */
    public static void postActions(Context context, String path, Map<String, Object> params, String extraData) {
        // Copying the params leaves the caller's map unchanged; an extraData key already in params
        // is overwritten.
        Map<String, Object> body = new HashMap<>(params);
        body.put("extraData", extraData);
        post(PrefsStore.getDataUploadUrl(context), path, JSON.toJSONString(body));
    }

    private static void post(String host, String path, String json) {
        if (TextUtils.isEmpty(host)) {
            Log.d(AdmobTag.Network, "___" + Process.myPid() + "___RequestSender___no host for " + path);
            return;
        }
        // The URL is plain concatenation of host and path, so exactly one of them has to supply
        // the slash between them.
        Request request = new Request.Builder()
                .url(host + path)
                .post(RequestBody.create(JSON_TYPE, json))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(AdmobTag.Network, "___" + Process.myPid() + "___RequestSender___" + path + " failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                Log.d(AdmobTag.Network, "___" + Process.myPid() + "___RequestSender___" + path + " code=" + response.code());
                // Closing the response, whose body is never read, releases its connection back to
                // the client's pool.
                response.close();
            }
        });
    }
}
