/*
 * Performs blocking GET and form-encoded POST requests over HttpURLConnection and carries server
 * cookies from one request to the next. Each 200 response stores its Set-Cookie lines in the
 * shared static cookies field. getRequestCookie turns those lines into the Cookie header of the
 * next request, and syncCookiesToWebView copies them into the WebView cookie store. Callers get
 * the body as a string, or null on any failure, which is logged through LogUtils.insertRecord. The
 * field is a plain static, so whichever response finishes last decides the cookies sent next.
 */
package com.garbezo.xiaoba.life.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.garbezo.xiaoba.life.common.WebBrowser;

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
 * http utils
 */
public class HttpUtils {

    private static final int TIMEOUT_CONNECT = 10 * 1000,//10s
            TIMEOUT_READ = 5 * 1000;//5s

    /**
     * Read once at class load, so every request from this class sends the same User-Agent value.
     */
    private static final String USER_AGENT = WebBrowser.UserAgent.Default.getValue();

    /**
     * Raw Set-Cookie lines of the latest 200 response; null before any request, and null again
     * after a 200 response with no Set-Cookie header, because the header map then returns null.
     */
    private static List<String> cookies;

    static {
        // setFollowRedirects is static, so it sets the default for every HttpURLConnection in the
        // process, not just those opened here.
        HttpURLConnection.setFollowRedirects(true);
    }

    /**
     * post
     */
    public static String post(String url, String content) {
        // Only a 200 response yields its body; a non-200 status is thrown as RuntimeException so
        // that the single catch logs it, and URL or IO errors end there too, giving null.
        LogUtils.d("Request>>> " + url);
        HttpURLConnection conn = null;
        try {
            URL mURL = new URL(url);
            conn = (HttpURLConnection) mURL.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("User-Agent", USER_AGENT);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Cache-Control", "no-cache");
            // Replays cookies from the previous response; an empty string, as when none are held,
            // adds no Cookie header.
            String requestCookie = getRequestCookie();
            LogUtils.d("request cookie>>>" + requestCookie);
            if (!TextUtils.isEmpty(requestCookie)) {
                conn.setRequestProperty("Cookie", requestCookie);
            }
            conn.setReadTimeout(TIMEOUT_READ);
            conn.setConnectTimeout(TIMEOUT_CONNECT);
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            // getBytes() uses the platform default charset, so content should already be
            // URL-encoded form data such as a=1&b=2.
            out.write(content.getBytes());
            out.flush();
            out.close();
            int responseCode = conn.getResponseCode();
            if (responseCode != 200) {
                throw new RuntimeException("response status is " + responseCode);
            } else {
                // Replaces the held cookies with this response's lines rather than merging them.
                cookies = conn.getHeaderFields().get("Set-Cookie");
                LogUtils.d("response cookies>>> " + cookies);
                InputStream is = conn.getInputStream();
                String state = getStringFromInputStream(is);
                LogUtils.d("Response>>> " + state);
                return state;
            }
        } catch (Exception e) {
            LogUtils.insertRecord("Response>>> " + e);
        } finally {
            if (conn != null) {
                // The body has already been read into a string, so disconnecting here on both
                // paths doesn't affect the returned value.
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * get
     */
    public static String get(String url) {
        // Same flow as post without a request body: only a 200 response returns the body and
        // updates the held cookies, and every other outcome returns null.
        LogUtils.d("Request>>> " + url);
        HttpURLConnection conn = null;
        try {
            URL mURL = new URL(url);
            conn = (HttpURLConnection) mURL.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("User-Agent", USER_AGENT);
            String requestCookie = getRequestCookie();
            LogUtils.d("request cookie>>>" + requestCookie);
            if (!TextUtils.isEmpty(requestCookie)) {
                conn.setRequestProperty("Cookie", requestCookie);
            }
            conn.setReadTimeout(TIMEOUT_READ);
            conn.setConnectTimeout(TIMEOUT_CONNECT);
            // getResponseCode sends the request and waits for the reply, so both timeouts must be
            // set before this call.
            int responseCode = conn.getResponseCode();
            if (responseCode != 200) {
                throw new RuntimeException("response status is " + responseCode);
            } else {
                InputStream is = conn.getInputStream();
                cookies = conn.getHeaderFields().get("Set-Cookie");
                LogUtils.d("response cookies>>> " + cookies);
                String state = getStringFromInputStream(is);
                LogUtils.d("Response>>> " + state);
                return state;
            }
        } catch (Exception e) {
            LogUtils.insertRecord("Response>>> " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return null;
    }

    /**
     * 将有效的cookies设置进web view
     */
    public static ArrayList<HttpCookie> syncCookiesToWebView(Context context, String defaultDomain) {
        ArrayList<HttpCookie> httpCookies = new ArrayList<>();
        // With no held cookies nothing touches the WebView and an empty list is returned.
        if (cookies == null || cookies.size() == 0) {
            LogUtils.d("cookies is empty");
        } else {
            CookieSyncManager.createInstance(context);
            CookieManager.getInstance().setAcceptCookie(true);
            for (String cookieLine : cookies) {
                String[] tmps = cookieLine.split(";");
                // Lines with no ';' attribute part are skipped, the same rule getRequestCookie
                // uses.
                if (tmps.length < 2) {
                    continue;
                }

                // Everything after the first '=' becomes the value, so "k=a=b" yields value "a=b".
                String[] nameValues = tmps[0].trim().split("=", 2);

                HttpCookie httpCookie = new HttpCookie(nameValues[0], nameValues.length > 1 ? nameValues[1] : "");
                httpCookie.setVersion(1);
                // 7*24*60*60 = 604800 seconds; this applies only to the returned HttpCookie
                // objects, since the string given to CookieManager carries no expiry.
                httpCookie.setMaxAge(7 * 24 * 60 * 60);

                for (String tmp : tmps) {
                    tmp = tmp.trim();
                    if (tmp.startsWith("DOMAIN") || tmp.startsWith("Domain") || tmp.startsWith("domain")) {
                        // Strips the prefix, so "Domain=.example.com" becomes ".example.com"; only
                        // the three spellings tested above are recognised.
                        String domain = tmp.replaceAll("(DOMAIN|Domain|domain)=", "");
                        httpCookie.setDomain(domain);
                    } else if (tmp.startsWith("PATH") || tmp.startsWith("Path") || tmp.startsWith("path")) {
                        String path = tmp.replaceAll("(PATH|Path|path)=", "");
                        httpCookie.setPath(path);
                    }
                }

                if (httpCookie.getDomain() == null) {
                    httpCookie.setDomain(defaultDomain);
                }

                if (httpCookie.getPath() == null) {
                    httpCookie.setPath("/");
                }

                httpCookies.add(httpCookie);

                StringBuilder cookieValue = new StringBuilder();
                cookieValue.append(httpCookie.getName()).append("=").append(httpCookie.getValue());
                cookieValue.append("; Path=").append(httpCookie.getPath());
                cookieValue.append("; Domain=").append(httpCookie.getDomain());
                LogUtils.d("sync http cookie to web view: " + cookieValue.toString());
                // The domain serves as CookieManager's URL key, and the value is rebuilt from the
                // parsed parts rather than copied from the raw line.
                CookieManager.getInstance().setCookie(httpCookie.getDomain(), cookieValue.toString());
            }

            CookieSyncManager.getInstance().sync();
        }

        return httpCookies;
    }

    public static List<String> getResponseCookies() {
        // Returns an empty list instead of null; otherwise the held list itself is returned, not a
        // copy.
        if (cookies == null) {
            return new ArrayList<>();
        }

        return cookies;
    }

    /**
     * Lines "a=1; Path=/" and "b=2; Path=/" give "a=1;b=2", while a bare "c=3" with no ';' is
     * skipped.
     */
    public static String getRequestCookie() {
        if (cookies == null || cookies.size() == 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        boolean hasValue = false;
        for (String cookieLine : cookies) {
            String[] tmps = cookieLine.split(";");
            if (tmps.length < 2) {
                continue;
            }

            String[] nameValues = tmps[0].trim().split("=", 2);
            builder.append(nameValues[0]);
            builder.append("=");
            builder.append(nameValues.length > 1 ? nameValues[1] : "");
            builder.append(";");

            hasValue = true;
        }

        if (hasValue) {
            // Drops the trailing ';'. hasValue guards the case where every line was skipped and
            // the builder is still empty.
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    private static String getStringFromInputStream(InputStream is) throws
            IOException {
        // Reads to end of stream in 1 KB chunks and closes the stream, so callers must not reuse
        // it.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;//多少字节
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        is.close();
        String state = os.toString();// 把流中的数据转换成字符串, 采用的是平台默认编码
        os.close();
        return state;

    }
}
