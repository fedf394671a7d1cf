/*
 * Sends HTTP requests through the app's shared Volley queue, shows a loading indicator while each
 * one runs, and passes JSON replies to a Callback that sorts them by their "code" field. The
 * static get/post methods use a bare instance that shows no UI. Instances made by with(...) show a
 * dialog, or drive the refresh or load-more state of a SwipeToLoadLayout. query and upload tag
 * each request with a fresh UUID that is returned, so cancelRequest can remove it later. When the
 * network check fails and the queue cache already holds a body for the URL, query hands that
 * cached body to the callback and sends nothing. The static dialogMap is shared by all instances
 * and keyed by URL.
 */
package com.garbezo.xiaoba.life.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.JsonParseException;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.common.JsonRequest;
import com.garbezo.xiaoba.life.common.MultipartRequest;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.dialog.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VolleyUtils {

    /**
     * Chooses the indicator: 1 sets refreshing, 2 sets loading-more, 0 shows a dialog on the
     * layout's context. -1, set by with(layout), shows nothing at the start but clears both layout
     * states at the end. It is only read when refreshLayout is set.
     */
    private int refreshType = 0;

    //dialog show record
    private static Map<String, LoadingDialog> dialogMap = new HashMap<>();

    private Context context;
    private SwipeToLoadLayout refreshLayout;
    /**
     * The dialog shown by this instance's latest uiShow; uiDismiss nulls it, so a second dismiss
     * does nothing.
     */
    private LoadingDialog loadingDialog;
    private boolean shouldSaveLoginCookie = false;
    private boolean shouldClearLoginCookie = false;

    /**
     * Used together with the retry count at 217: 10 s for the first try, then one retry.
     */
    private static final int SOCKET_TIMEOUT = 10_000;
    private static final int MAX_NUM_RETRIES = 1;

    /**
     * Used by the static get/post: with no context and no layout, uiShow shows nothing and
     * loadingDialog stays null.
     */
    private VolleyUtils() {
    }

    private VolleyUtils(Context context) {
        this.context = context;
    }

    private VolleyUtils(SwipeToLoadLayout refreshLayout, int refreshType) {
        this.refreshLayout = refreshLayout;
        this.refreshType = refreshType;
    }

    public static VolleyUtils with(Context context) {
        return new VolleyUtils(context);
    }

    public static VolleyUtils with(SwipeToLoadLayout refreshLayout) {
        // The -1 type starts no indicator and, on finish, clears both refreshing and loading-more.
        return with(refreshLayout, -1);
    }

    public static VolleyUtils with(SwipeToLoadLayout refreshLayout, int refreshType) {
        return new VolleyUtils(refreshLayout, refreshType);
    }

    /**
     * Returns this so it can be chained before a post. The request's override reads the flag only
     * when JsonRequest asks for it, so it must be set before the request runs.
     */
    public VolleyUtils shouldSaveLoginCookie() {
        this.shouldSaveLoginCookie = true;
        return this;
    }

    public VolleyUtils shouldClearLoginCookie() {
        this.shouldClearLoginCookie = true;
        return this;
    }

    /**
     * The instance's context or layout drives the loading UI.
     */
    public UUID postShowLoading(String urlScript, Callback callback) {
        // An empty map rather than null, so getParams returns a map and the log prints "{}".
        return query(Request.Method.POST, urlScript, new HashMap<>(), null, callback);
    }

    public UUID postShowLoading(String urlScript, Map<String, String> strParams, Callback callback) {
        return query(Request.Method.POST, urlScript, strParams, null, callback);
    }

    public UUID postShowLoading(String urlScript, Map<String, String> strParams,
            Map<String, Object> objectParams, Callback callback) {
        return query(Request.Method.POST, urlScript, strParams, objectParams, callback);
    }

    public static UUID get(String urlScript) {
        return get(urlScript, null);
    }

    /**
     * With a null callback, a successful body is logged and the UI cleared, but nothing is
     * dispatched.
     */
    public static UUID get(String urlScript, Callback callback) {
        return new VolleyUtils().query(Request.Method.GET, urlScript, new HashMap<>(), null, callback);
    }

    public static UUID post(String urlScript, Callback callback) {
        return post(urlScript, new HashMap<>(), callback);
    }

    public static UUID post(String urlScript) {
        return post(urlScript, new HashMap<>(), null, null);
    }

    public static UUID post(String urlScript, Map<String, String> strParams) {
        return post(urlScript, strParams, null, null);
    }

    public static UUID post(String urlScript, Map<String, String> strParams,
            Map<String, Object> objectParams) {
        return post(urlScript, strParams, objectParams, null);
    }

    public static UUID post(String urlScript, Map<String, String> strParams, Callback callback) {
        return post(urlScript, strParams, null, callback);
    }

    public static UUID post(String urlScript, Map<String, String> strParams,
            Map<String, Object> objectParams, Callback callback) {
        return new VolleyUtils().query(Request.Method.POST, urlScript, strParams, objectParams, callback);
    }

    public void setLoadingText(String text) {
        // Only reaches the dialog from this instance's latest uiShow; before a query, or after
        // dismissal, it does nothing.
        if (loadingDialog != null) loadingDialog.setLoadingText(text);
    }

    private UUID query(int method, String urlScript, Map<String, String> strParams,
            Map<String, Object> objectParams, Callback callback) {
        // Tags the queued request, so cancelRequest(uuid) and the dialog's cancel listener can
        // remove it.
        final UUID uuid = UUID.randomUUID();
        String c;
        // Any value starting with "http" (including "https") is used as is. Otherwise it is added
        // to the base URL, e.g. "user/info" becomes baseApiUrl() + "user/info".
        if (urlScript.startsWith("http")) {
            c = urlScript;
        } else {
            c = Constants.baseApiUrl() + urlScript;
        }
        final String url = c;
        // Loading dialogs are tracked per full URL in a static map across all instances. A second
        // call to the same URL dismisses the earlier dialog so they do not stack. That dismissal
        // fires the old dialog's dismiss listener, which removes the map entry if it still holds
        // that dialog.
        LoadingDialog dialog = dialogMap.get(url);
        if (dialog != null) {
            LogUtils.d("需取消上一个进度对话框，防重叠: dialog=" + dialog + "，url=" + url);
            dialog.dismiss();
        }
        // Shown before the cache check, so a cached reply delivered inline at 225 closes it again
        // straight away through handleResponse.
        uiShow(uuid, url);
        JsonRequest request = new JsonRequest(method, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleResponse(response, uuid, url, callback);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        uiDismiss(url);
                        LogUtils.insertRecord("response VolleyError: " + url);
                        try {
                            // An exception thrown by the callback's error hook is logged here and
                            // does not reach Volley's delivery thread.
                            callback.onError(error);
                        } catch (Throwable e) {
                            LogUtils.insertRecord("onError thrown", e);
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return strParams;
            }

            @Override
            protected Map<String, Object> getObjectParams() throws JSONException {
                return objectParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Callback headers are added over the base headers, so the callback's value wins
                // when a key is in both.
                Map<String, String> map = super.getHeaders();
                if (callback != null) {
                    Map<String, String> myHeaders = callback.getHeaders();
                    if (myHeaders != null) {
                        map.putAll(myHeaders);
                    }
                }
                return map;
            }

            @Override
            protected boolean shouldSaveLoginCookie() {
                // Read from the outer instance when the request asks, not copied when the request
                // is built.
                return VolleyUtils.this.shouldSaveLoginCookie;
            }

            @Override
            protected boolean shouldClearLoginCookie() {
                return VolleyUtils.this.shouldClearLoginCookie;
            }
        };

        // Caching lets a successful reply be kept in the queue cache, where readDataFromDiskCache
        // can find it on a later offline call.
        request.setShouldCache(true);
        request.setShouldRetryServerErrors(false);
        // Server errors get no retry. Other retryable failures get one retry, and with a backoff
        // multiplier of 1 the timeout grows from 10000 ms to 10000 + 10000 × 1 = 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT, MAX_NUM_RETRIES, 1f));

        // A null map is logged as a single space instead of JSON.
        String strParamsStr = strParams == null ? " " : new JSONObject(strParams).toString();
        String objectParamsStr = objectParams == null ? " " : new JSONObject(objectParams).toString();
        LogUtils.d("Volley request>>>发起新的HTTP请求: uuid=" + uuid + "，url=" + url
                + "，strParams=" + strParamsStr + "，objectParams=" + objectParamsStr);
        // The cache is read on the calling thread before anything is queued; an empty string means
        // no usable entry.
        String cache = readDataFromDiskCache(request);
        // The cached body is used only when the network check fails and the cache is non-empty.
        // Such a call returns a UUID that tags nothing, and the callback has already run inside
        // this call.
        if (!NetworkUtils.isNetworkOk(UIUtils.getContext()) && !TextUtils.isEmpty(cache)) {
            handleResponse(cache, uuid, url, callback);
        } else {
            MyApplication.getRequestQueue().add(request).setTag(uuid);
        }
        return uuid;
    }

    /**
     * Picks the indicator from the layout type or the context. Only dialogs are stored in
     * dialogMap. The dismiss listener removes the entry only while it still points to this dialog,
     * so a newer dialog for the same URL stays tracked. Cancelling the dialog (for example with
     * back) cancels the request by its UUID.
     */
    private void uiShow(final UUID uuid, final String url) {
        if (refreshLayout != null) {
            if (refreshType == 1) {
                refreshLayout.setRefreshing(true);
            } else if (refreshType == 2) {
                refreshLayout.setLoadingMore(true);
            } else if (refreshType == 0) {
                loadingDialog = LoadingDialog.show(refreshLayout.getContext());
            }
        } else if (context != null) {
            loadingDialog = LoadingDialog.show(context);
        }
        if (loadingDialog != null) {
            dialogMap.put(url, loadingDialog);
            loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dialogMap.get(url) == dialog) dialogMap.remove(url);
                }
            });
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    MyApplication.getRequestQueue().cancelAll(uuid);
                }
            });
        }
    }

    /**
     * Reverses uiShow for the same refreshType. With type 0, the layout's state is left alone and
     * only the dialog is closed.
     */
    private void uiDismiss(String url) {
        if (refreshLayout != null) {
            if (refreshType == 1) {
                refreshLayout.setRefreshing(false);
            } else if (refreshType == 2) {
                refreshLayout.setLoadingMore(false);
            } else if (refreshType == -1) {
                refreshLayout.setRefreshing(false);
                refreshLayout.setLoadingMore(false);
            }
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Clears the UI before any callback runs, so a throwing callback cannot leave the indicator
     * showing. An empty body only shows a toast, and neither onResponse nor onError is called. An
     * exception from onResponse is wrapped in a VolleyError, so Callback.onError can send a JSON
     * parse failure to onJsonError.
     */
    private void handleResponse(String response, UUID uuid, String url, Callback callback) {
        uiDismiss(url);
        LogUtils.d("Volley response>>>HTTP请求结束: uuid=" + uuid + "，content=\n" + response);
        if (TextUtils.isEmpty(response)) {
            LogUtils.insertRecord("response is empty：" + url);
            ToastUtils.showToast("获取数据失败");
        } else if (callback != null) {
            try {
                callback.onResponse(response);
            } catch (Throwable throwable) {
                LogUtils.insertRecord("response Throwable：" + url);
                try {
                    callback.onError(new VolleyError(throwable));
                } catch (Throwable e) {
                    LogUtils.insertRecord("onError thrown", e);
                }
            }
        }
    }

    public UUID upload(Bitmap data, UploadCallback callback) {
        // Single images default to dirType 0; the list overloads below default to 1.
        return upload("utility/upload-pic", 0, data, callback);
    }

    public UUID upload(int type, Bitmap data, UploadCallback callback) {
        return upload("utility/upload-pic", type, data, callback);
    }

    public UUID upload(String url, int dirType, Bitmap data, UploadCallback callback) {
        // Shows loading and passes mime type constant 1 for all single-image uploads.
        return upload(true, 1, url, dirType, data, callback);
    }

    public UUID upload(List<File> data, MultiUploadCallback callback) {
        return upload(1, data, callback);
    }

    public UUID upload(int dirType, List<File> data, MultiUploadCallback callback) {
        return upload("utility/upload-pics", dirType, data, callback);
    }

    public UUID upload(String url, int dirType, List<File> data, MultiUploadCallback callback) {
        return upload(true, 1, url, dirType, data, callback);
    }

    /**
     * The url is passed to MultipartRequest as given and is also the dialogMap key. Any earlier
     * dialog for the same key is dismissed and its entry dropped before the new one is shown.
     */
    public <T> UUID upload(final boolean showLoading, @MultipartRequest.MimeType int mimeType, final String url,
            int dirType, T data, final BaseUploadCallback callback) {
        final UUID uuid = UUID.randomUUID();
        LoadingDialog dialog = dialogMap.get(url);
        if (dialog != null) {
            LogUtils.d("需取消上一个上传对话框，防重叠: dialog=" + dialog + "，url=" + url);
            dialog.dismiss();
            // 删除记录，避免关闭进度框操作
            dialogMap.remove(url);
        }
        if (showLoading) {
            uiShow(uuid, url);
            // Only has an effect when uiShow made a dialog; refresh or load-more layouts have
            // none.
            setLoadingText("上传中");
        }
        MultipartRequest<T> request = new MultipartRequest<T>(
                mimeType, url, dirType, data,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Clears the UI only if this call showed it, so uploads with showLoading
                        // false leave other indicators alone.
                        if (showLoading) uiDismiss(url);
                        LogUtils.d("Volley response>>>上传请求结束: uuid=" + uuid + "，content=" + response);
                        if (callback != null) {
                            try {
                                // A ClassCastException from a mismatched "data" type, or any other
                                // throw, ends up in the callback's onError.
                                callback.onResponse(response);
                            } catch (Throwable throwable) {
                                LogUtils.insertRecord("upload Throwable：" + url);
                                try {
                                    callback.onError(new VolleyError(throwable));
                                } catch (Throwable e) {
                                    LogUtils.insertRecord("onError thrown", e);
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (showLoading) uiDismiss(url);
                        LogUtils.insertRecord("upload VolleyError：" + url);
                        try {
                            callback.onError(error);
                        } catch (Throwable e) {
                            LogUtils.insertRecord("onError thrown", e);
                        }
                    }
                });
        LogUtils.d("Volley request>>>发起新的上传: uuid=" + uuid + "，url=" + url);
        // Uploads skip the cache check and always go through the queue.
        MyApplication.getRequestQueue().add(request).setTag(uuid);
        return uuid;
    }

    /**
     * Looks up the queue cache by the request URL and decodes the entry with the request's own
     * readRealString. A missing entry or a decoding IOException gives "", which query treats as no
     * cache.
     */
    private String readDataFromDiskCache(JsonRequest request) {
        // 获取缓存中的数据
        String url = request.getUrl();
        Cache cache = MyApplication.getRequestQueue().getCache();
        Cache.Entry entry = cache.get(url);
        String string = "";
        if (entry != null) {
            try {
                string = request.readRealString(entry.data);
                LogUtils.d("缓存数据: " + string);
            } catch (IOException e) {
                LogUtils.d("缓存数据读取出错: " + e);
            }
        }
        return string;
    }

    /**
     * By default, onResponse parses the body and calls onSuccess or onFailure, and onError splits
     * Volley errors into separate hooks that subclasses can override.
     */
    public abstract static class Callback {

        public Map<String, String> getHeaders() {
            return null;
        }

        public void onResponse(String jsonStr) throws JSONException {
            // A missing "code" makes get throw JSONException; handleResponse wraps it, so onError
            // sends it to onJsonError.
            JSONObject jsonObject = new JSONObject(jsonStr.trim());
            int code;
            // Accepts a scalar or an array code: {"code":[0]} contains "[", so element 0 is read
            // and gives 0. {"code":"1005"} is coerced by optInt to 1005.
            if (jsonObject.get("code").toString().contains("[")) {
                code = jsonObject.optJSONArray("code").optInt(0);
            } else {
                code = jsonObject.optInt("code");
            }
            // Only 0 counts as success; any other value, including a code that cannot be parsed as
            // a number, goes to onFailure.
            if (code == 0) {
                onSuccess(jsonObject);
            } else {
                onFailure(jsonObject);
            }
        }

        public void onSuccess(JSONObject jsonObject) throws JSONException {}

        public void onFailure(int code, String msg) {
            ToastUtils.showToast(msg);
        }

        /**
         * Reads the code again with optInt, so an array-valued code reads as 0 here and takes the
         * generic branch at the end.
         */
        public void onFailure(JSONObject jsonObject) {
            int code = jsonObject.optInt("code");
            if (code == 1005) {
                // Being logged in at this point means the session was valid and the token has
                // expired. onUnlogin runs first and sees that state; the saved login data is
                // cleared afterwards.
                boolean isTokenExpire = MyApplication.isLogin();
                onUnlogin(isTokenExpire);
                if (isTokenExpire)
                    MyApplication.saveLoginData(null);
            } else if (code == 1016) {
                // Codes 1016 and 1022 are only logged; the user sees nothing.
                LogUtils.insertRecord("哈希不匹配？" + jsonObject.toString());
            } else if (code == 1022) {
                LogUtils.insertRecord("重复提交？" + jsonObject.toString());
            } else if (code == 2020) {// 密码错误提示框
                PopuWindowFactory.getInstance().showPasswordWrongDialog();
            } else if (code == 2019) {
                String message = jsonObject.optString("message");
                // Falls back to "msg" when "message" is missing or empty.
                if(TextUtils.isEmpty(message)) message = jsonObject.optString("msg");
                ToastUtils.showToast(message);
            } else {
                String data = jsonObject.optString("data");
                String message = jsonObject.optString("message");
                if(TextUtils.isEmpty(message)) message = jsonObject.optString("msg");
                // "data" is shown only when it is plain text: not null, empty, a boolean, made
                // only of digits and dots, or starting with { or [. For example, data "12.5" or
                // "true" shows the message instead, while data "quota used" is shown itself.
                if (!jsonObject.isNull("data")
                        && !TextUtils.isEmpty(data) && !data.equalsIgnoreCase("false")
                        && !data.equalsIgnoreCase("true") && !data.matches("[0-9.]+")
                        && !data.startsWith("{") && !data.startsWith("[")
                    )
                    onFailure(code, data);
                else
                    onFailure(code, message);
            }
        }

        /**
         * Logs with the HTTP status when there is a response. NoConnectionError is a kind of
         * NetworkError, so it takes the NetworkError branch and sets the flag. Wrapped callback
         * exceptions have no Volley subtype and are sorted by their cause; onOtherError gets the
         * cause, or the error itself if there is none.
         */
        public void onError(VolleyError error) {
            String msg;
            if (error.networkResponse != null) {
                msg = "出错了: statusCode=" + error.networkResponse.statusCode;
            } else {
                msg = "出错了";
            }
            LogUtils.insertRecord(msg, error);
            if (error instanceof TimeoutError) {
                onTimeoutError();
            } else if (error instanceof ServerError) {
                onServerError();
            } else if (error instanceof NetworkError) {
                onNetworkError(error instanceof NoConnectionError);
            } else if (error.getCause() instanceof JSONException
                    || error.getCause() instanceof JsonParseException) {
                onJsonError(error.getCause());
            } else {
                Throwable cause = error.getCause();
                if (cause == null) cause = error;
                onOtherError(cause);
            }
        }

        public void onUnlogin(boolean isTokenExpire) {
            // Passes 1 to the login screen when the token expired and 0 otherwise, then calls
            // RYChatUtils.loginOut.
            UIUtils.goToLogin(isTokenExpire ? 1 : 0);
            RYChatUtils.loginOut();
        }

        public void onTimeoutError() {
            ToastUtils.showToastOnlyOne(UIUtils.getString(R.string.tips_timeout_error));
        }

        public void onServerError() {
            ToastUtils.showToastOnlyOne(UIUtils.getString(R.string.tips_server_error));
        }

        public void onNetworkError(boolean isNoConnection) {
            // The no-connection flag is ignored here; subclasses can use it to tell the two cases
            // apart.
            ToastUtils.showToastOnlyOne(UIUtils.getString(R.string.tips_network_unavailable));
        }

        public void onJsonError(Throwable throwable) {
            ToastUtils.showToastOnlyOne(UIUtils.getString(R.string.tips_json_syntax_error));
        }

        /**
         * Other errors are only logged by onError; the user is not shown anything.
         */
        public void onOtherError(Throwable throwable) {}
    }

    /**
     * Passes the reply's "data" field to the typed onSuccess through an unchecked cast, so a
     * missing field arrives as null. UploadCallback expects a String and MultiUploadCallback a
     * JSONArray.
     */
    public abstract static class BaseUploadCallback<T> extends Callback {
        @Override
        @Deprecated
        public void onSuccess(JSONObject jsonObject) throws JSONException {
            Object data = jsonObject.opt("data");
            onSuccess((T) data);
        }

        public abstract void onSuccess(T data);

        @Override
        public void onError(VolleyError error) {
            String msg = "出错了";
            if (error.networkResponse != null)
                msg += ": statusCode=" + error.networkResponse.statusCode;
            LogUtils.insertRecord(msg, error);
            try {
                if (error instanceof TimeoutError) {
                    ToastUtils.showToastLong(UIUtils.getString(R.string.tips_timeout_error));
                }else if(error instanceof ServerError){
                    ToastUtils.showToastLong(UIUtils.getString(R.string.tips_server_error));
                }else if(error instanceof NoConnectionError || error instanceof NetworkError){
                    ToastUtils.showToastLong(UIUtils.getString(R.string.tips_network_unavailable));
                }else {
                    ToastUtils.showToast("上传出错，请重试！");
                }
            } catch (Throwable e) {
                LogUtils.insertRecord("onError thrown", e);
            }
        }
    }

    public abstract static class UploadCallback extends BaseUploadCallback<String> {}

    public abstract static class MultiUploadCallback extends BaseUploadCallback<JSONArray> {}

    public static void cancelRequest(UUID uuid) {
        LogUtils.d("will cancel request by uuid: " + uuid);
        // A null UUID is ignored. Otherwise every queued request tagged with it is cancelled.
        if (uuid != null) {
            MyApplication.getRequestQueue().cancelAll(uuid);
        }
    }
}
