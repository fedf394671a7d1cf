/*
 * Sends blocking HTTP GET and POST requests through HttpURLConnection and keeps one shared list of
 * Set-Cookie values between calls. Each response with status 200 replaces that list, and every
 * later request sends it back as a single Cookie header built by getRequestCookie.
 * syncCookiesToWebView parses the same stored values into HttpCookie objects and copies them into
 * the WebView CookieManager, so a request must have succeeded first for anything to be copied.
 * Failures are logged and become a null result rather than a thrown exception.
 */
package com.garbezo.xiaoba.life.imagepicker.util;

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

public class HttpUtils {

    /**
     * Timeouts are in milliseconds: 25 seconds to connect, 15 seconds between reads.
     */
    private static final int TIMEOUT_CONNECT = 25 * 1000;

    private static final int TIMEOUT_READ = 15 * 1000;

    static {
        // The setting is static, so it applies to every HttpURLConnection created after this class
        // loads, not only to the ones made here.
        HttpURLConnection.setFollowRedirects(true);
    }

    /**
     * Raw Set-Cookie header values from the most recent successful response. If that response had
     * no such header, this becomes null and later requests send no cookie.
     */
    private static List<String> cookies;

    /**
     * The body is sent exactly as given, so the caller must supply already form-encoded text such
     * as a=1&b=2.
     */
    public static String post(String url, String contentValues) {
        LogUtils.d("Request>>> " + url);
        HttpURLConnection connection = null;
        try {
            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Cache-Control", "no-cache");

            String requestCookie = getRequestCookie();
            if (!TextUtils.isEmpty(requestCookie)) {
                connection.setRequestProperty("Cookie", requestCookie);
            }

            connection.setReadTimeout(TIMEOUT_READ);
            connection.setConnectTimeout(TIMEOUT_CONNECT);
            connection.setDoOutput(true);

            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(contentValues.getBytes());
            outputStream.flush();
            outputStream.close();

            final int status = connection.getResponseCode();
            // A non-200 status is thrown here only so that the catch below logs it and the method
            // returns null; the cookies are not replaced in that case.
            if (status != 200) {
                throw new RuntimeException("response status is " + status);
            }
            cookies = connection.getHeaderFields().get("Set-Cookie");

            InputStream resp = connection.getInputStream();
            String response = getStringFromInputStream(resp);
            LogUtils.d("Response>>> " + response);
            return response;
        } catch (Exception e) {
            LogCatUtils.insert("Response>>> " + e);
        } finally {
            if (connection != null) connection.disconnect();
        }
        return null;
    }

    public static String get(String url) {
        LogUtils.d("Request>>> " + url);
        HttpURLConnection connection = null;
        try {
            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.setRequestMethod("GET");

            String requestCookie = getRequestCookie();
            if (!TextUtils.isEmpty(requestCookie)) {
                connection.setRequestProperty("Cookie", requestCookie);
            }

            connection.setReadTimeout(TIMEOUT_READ);
            connection.setConnectTimeout(TIMEOUT_CONNECT);

            final int status = connection.getResponseCode();
            if (status != 200) {
                throw new RuntimeException("response status is " + status);
            }

            InputStream resp = connection.getInputStream();
            cookies = connection.getHeaderFields().get("Set-Cookie");

            String response = getStringFromInputStream(resp);
            LogUtils.d("Response>>> " + response);
            return response;
        } catch (Exception e) {
            LogCatUtils.insert("Response>>> " + e);
        } finally {
            if (connection != null) connection.disconnect();
        }
        return null;
    }

    /**
     * The local list shadows the static field, which is why the stored header values are read as
     * HttpCookie's owner field below. Returns an empty list and touches no WebView state when
     * nothing is stored.
     */
    public static ArrayList<HttpCookie> syncCookiesToWebView(Context context, String domain) {
        ArrayList<HttpCookie> cookies = new ArrayList<>();

        if (HttpUtils.cookies == null || HttpUtils.cookies.size() == 0) {
            LogUtils.d("cookies is empty");
            return cookies;
        }

        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        for (String item : HttpUtils.cookies) {
            String[] kv = item.split(";");
            // A header with no attributes, such as a bare a=b, has only one part and is skipped.
            if (kv.length < 2) continue;

            // Splitting with a limit of 2 keeps any further equals signs in the value. For
            // example, sid=x=y; Path=/app; Domain=d gives name sid, value x=y, path /app and
            // domain d.
            String[] ee = kv[0].trim().split("=", 2);
            HttpCookie cookie = new HttpCookie(ee[0], ee[1]);
            cookie.setVersion(1);

            // Seven days is 604800 seconds.
            cookie.setMaxAge(7 * 24 * 3600L);
            for (String kvitem : kv) {
                String s = kvitem.trim();
                if (s.startsWith("DOMAIN") || s.startsWith("Domain") || s.startsWith("domain")) {
                    cookie.setDomain(s.replaceAll("(DOMAIN|Domain|domain)=", ""));
                } else if (s.startsWith("PATH") || s.startsWith("Path") || s.startsWith("path")) {
                    cookie.setPath(s.replaceAll("(PATH|Path|path)=", ""));
                }
            }
            // The passed domain and the root path are used only when the header did not name its
            // own.
            if (cookie.getDomain() == null) {
                cookie.setDomain(domain);
            }
            if (cookie.getPath() == null) {
                cookie.setPath("/");
            }

            cookies.add(cookie);

            StringBuilder cookieBuilder = new StringBuilder();
            cookieBuilder.append(cookie.getName()).append("=").append(cookie.getValue());
            cookieBuilder.append("; Path=").append(cookie.getPath());
            cookieBuilder.append("; Domain=").append(cookie.getDomain());

            LogUtils.d("sync http cookie to web view: " + cookie.getName());
            // The cookie is stored under its own domain, which may differ from the domain
            // argument.
            cookieManager.setCookie(cookie.getDomain(), cookieBuilder.toString());
        }

        CookieSyncManager.getInstance().sync();
        return cookies;
    }

    public static List<String> getResponseCookies() {
        // Returns the stored list itself when present, not a copy.
        return cookies == null ? new ArrayList<String>() : cookies;
    }

    /**
     * Joins only the name=value part of each stored header with semicolons. For example, a=1;
     * Path=/ and b=2; HttpOnly give a=1;b=2. Returns an empty string when nothing is stored.
     */
    public static String getRequestCookie() {
        if (cookies == null || cookies.size() == 0) return "";

        StringBuilder cookie = new StringBuilder();
        boolean empty = true;
        for (String item : cookies) {
            String[] kv = item.split(";");
            if (kv.length < 2) continue;

            String[] ee = kv[0].trim().split("=", 2);
            cookie.append(ee[0]).append("=").append(ee[1]).append(";");
            empty = false;
        }
        if (!empty) {
            // Drops the trailing semicolon added after the last pair; skipped when every header
            // was ignored, so an empty builder is never trimmed.
            cookie.deleteCharAt(cookie.length() - 1);
        }
        return cookie.toString();
    }

    /**
     * Reads in 1 KB chunks until end of stream and closes the input. The bytes are decoded with
     * the platform's default charset.
     */
    private static String getStringFromInputStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        in.close();
        String res = out.toString();
        out.close();
        return res;
    }
}
