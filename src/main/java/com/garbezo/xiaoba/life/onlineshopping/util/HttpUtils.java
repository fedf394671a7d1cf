/*
 * Sends blocking GET and form-encoded POST requests over HttpURLConnection and keeps the
 * Set-Cookie values of the last 200 response in one static list. Each request replays that list as
 * a single Cookie header built by getRequestCookie, so later calls carry the cookies of earlier
 * successful ones. syncCookiesToWebView parses the same list into HttpCookie objects and writes
 * them into the WebView cookie store, so it has something to sync only after a request has
 * succeeded. Both request methods return the body as a string, or null on any failure, after
 * logging the error.
 */
package com.garbezo.xiaoba.life.onlineshopping.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.blankj.utilcode.util.LogUtils;
import com.garbezo.xiaoba.life.toolkit.LogCatUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Http相关操作
 *
 */
public class HttpUtils {

    /**
     * 超时时间
     */
    private static final int TIMEOUT_CONNECT = 25000;
    /**
     * Both timeouts are in milliseconds: 25 s to connect and 15 s of read inactivity.
     */
    private static final int TIMEOUT_READ = 15000;

    /**
     * Raw Set-Cookie header values of the latest 200 response. Every successful get or post
     * replaces the list rather than merging into it, and sets it to null when that response has no
     * Set-Cookie header. It stays null until the first success.
     */
    private static List<String> cookies;

    /**
     * 自动跟随重定向
     */
    static {
        // This runs once when the class loads and applies process-wide to every HttpURLConnection.
        HttpURLConnection.setFollowRedirects(true);
    }

    /**
     * post 请求
     *
     * @param url  请求url
     * @param data post数据
     * @return http返回内容，如果为null，表示请求失败
     */
    public static String post(final String url, final String data) {
        LogUtils.d("Request>>> " + url);
        HttpURLConnection conn = null;
        OutputStream out;
        InputStream is = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            // 默认数据为：application/x-www-form-urlencoded
            conn.setRequestMethod("POST");
            // The body is written as given, so the caller must pass data that is already
            // form-encoded.
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Cache-Control", "no-cache");
            // cookie
            String requestCookie = getRequestCookie();
            LogUtils.d("request cookie>>>" + (TextUtils.isEmpty(requestCookie) ? "none" : "present"));
            if (!TextUtils.isEmpty(requestCookie)) {
                conn.setRequestProperty("Cookie", requestCookie);
            }

            conn.setReadTimeout(TIMEOUT_READ);
            conn.setConnectTimeout(TIMEOUT_CONNECT);
            // 是否输入参数
            conn.setDoOutput(true);
            // getOutputStream opens the connection, so every request property and timeout must be
            // set before this line.
            out = conn.getOutputStream();
            // getBytes uses the platform default charset. A null data argument throws here, and
            // the catch below turns that into a null return.
            out.write(data.getBytes());
            out.flush();
            out.close();

            int responseStatus = conn.getResponseCode();
            // Only a 200 status updates the cookie list. Any other status, including other 2xx
            // codes, leaves the earlier cookies in place.
            if (responseStatus == HttpURLConnection.HTTP_OK) {

                // ----------- 获取cookie
                cookies = conn.getHeaderFields().get("Set-Cookie");
                LogUtils.d("response cookies>>> " + (cookies == null ? 0 : cookies.size()));
                is = conn.getInputStream();
                String result = getStringFromInputStream(is);

                LogUtils.d("Response>>> " + result);
                return result;
            } else {
                // This is thrown only to reach the shared catch block, which logs the status and
                // falls through to return null.
                throw new RuntimeException("response status is " + responseStatus);
            }
        } catch (Exception e) {
            LogCatUtils.insert("Response>>> " + e);
        } finally {
            if (conn != null) {
                // Disconnect runs on both paths. It is safe after success because the body has
                // already been read fully into a string.
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * get 请求
     *
     * @param url 完整请求url
     * @return http返回内容，如果为null，表示请求失败
     */
    public static String get(String url) {
        LogUtils.d("Request>>> " + url);
        InputStream in = null;
        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            conn = (HttpURLConnection) u.openConnection();
            conn.setRequestMethod("GET");
            // 传递cookie
            String requestCookie = getRequestCookie();
            LogUtils.d("request cookie>>>" + (TextUtils.isEmpty(requestCookie) ? "none" : "present"));
            if (!TextUtils.isEmpty(requestCookie)) {
                conn.setRequestProperty("Cookie", requestCookie);
            }
            conn.setReadTimeout(TIMEOUT_READ);
            conn.setConnectTimeout(TIMEOUT_CONNECT);

            // getResponseCode is what actually connects and sends the GET request.
            int responseStatus = conn.getResponseCode();
            if (responseStatus == HttpURLConnection.HTTP_OK) {
                in = conn.getInputStream();
                // ----------- 获取cookie

                cookies = conn.getHeaderFields().get("Set-Cookie");
                LogUtils.d("response cookies>>> " + (cookies == null ? 0 : cookies.size()));
                String result = getStringFromInputStream(in);
                LogUtils.d("Response>>> " + result);
                return result;
            } else {
                throw new RuntimeException("response status is " + responseStatus);
            }
        } catch (Exception e) {
            LogCatUtils.insert("Response>>> " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Turns each stored Set-Cookie string into an HttpCookie. A missing Domain is filled with
     * xbDomain and a missing Path with "/". Each cookie is then set in the WebView CookieManager
     * under its domain, and the list of built cookies is returned, empty when nothing is stored.
     * Example: "sid=ab=c; Path=/x" gives name sid, value "ab=c", path "/x" and domain xbDomain.
     */
    public static ArrayList<HttpCookie> syncCookiesToWebView(Context context, String xbDomain) {
        ArrayList<HttpCookie> list = new ArrayList<>();

        if (cookies == null || cookies.size() == 0) {
            LogUtils.d("cookies is empty");
            return list;
        }

        // createInstance must run before the getInstance().sync() call at the end of the loop.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // 允许WebView使用Cookie
        cookieManager.setAcceptCookie(true);
        for (String cookiestr : cookies) {
            String[] arr = cookiestr.split(";");
            // Entries with no attribute part, such as a bare "a=b", are skipped, following the
            // same rule as getRequestCookie.
            if (arr.length < 2) {
                continue;
            }
            // The limit of 2 keeps any '=' inside the value, so "k=a=b" splits into "k" and "a=b".
            String[] kv = arr[0].trim().split("=", 2);
            HttpCookie cookie = new HttpCookie(kv[0], kv[1]);
            cookie.setVersion(1);
            // Max age is in seconds: 60*60*24*7 = 604800, one week.
            cookie.setMaxAge(60 * 60 * 24 * 7);

            for (String op : arr) {
                op = op.trim();
                // Only these three spellings are recognized. replaceAll then strips the key and
                // its '=' and leaves just the value.
                if (op.startsWith("DOMAIN") || op.startsWith("Domain") || op.startsWith("domain")) {
                    op = op.replaceAll("(DOMAIN|Domain|domain)=", "");
                    cookie.setDomain(op);

                } else if (op.startsWith("PATH") || op.startsWith("Path") || op.startsWith("path")) {
                    op = op.replaceAll("(PATH|Path|path)=", "");
                    cookie.setPath(op);
                }
            }
            // HttpCookie leaves domain and path null unless an attribute above set them.
            if (cookie.getDomain() == null) {
                cookie.setDomain(xbDomain);
            }
            if (cookie.getPath() == null) {
                cookie.setPath("/");
            }
            list.add(cookie);
            StringBuilder ck = new StringBuilder();
            ck.append(cookie.getName()).append("=").append(cookie.getValue());
            ck.append("; Path=").append(cookie.getPath());
            ck.append("; Domain=").append(cookie.getDomain());
            LogUtils.d("sync http cookie to web view: " + cookie.getName() + "; Domain=" + cookie.getDomain());
            // The string passed to the WebView holds only the name, value, Path and Domain. The
            // max age and version set earlier affect only the returned HttpCookie objects.
            cookieManager.setCookie(cookie.getDomain(), ck.toString());
        }
        CookieSyncManager.getInstance().sync();
        return list;
    }

    /**
     * When a list is stored, the static list itself is returned; otherwise a new empty list is
     * returned.
     */
    public static List<String> getResponseCookies() {
        if (cookies == null) {
            return new ArrayList<>();
        }
        return cookies;
    }

    /**
     * Joins the name=value part of each stored cookie with ';' and no space, dropping all
     * attributes. Example: ["a=1; Path=/", "b=2; Domain=x"] gives "a=1;b=2". The result is "" when
     * nothing is stored or when no entry contains a ';'.
     */
    public static String getRequestCookie() {
        if (cookies == null || cookies.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        boolean flag = false;

        for (String cookie : cookies) {
            String[] arr = cookie.split(";");
            if (arr.length < 2) {
                continue;
            }

            String result = arr[0];
            String[] kv = result.trim().split("=", 2);
            sb.append(kv[0]).append("=").append(kv[1]).append(";");
            flag = true;

        }
        // The flag makes sure the trailing ';' is removed only when something was appended, so an
        // empty builder is never touched.
        if (flag) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Reads the stream to its end in 1 KB chunks, closes it, and decodes the bytes with the
     * platform default charset.
     */
    private static String getStringFromInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int len;
        while ((len = in.read(b)) != -1) {
            bas.write(b, 0, len);
        }
        in.close();
        String s = bas.toString();
        bas.close();
        return s;
    }
}
