/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app calls, over a plain
 * android.webkit.WebView. */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Adds Java objects to the page's JavaScript. Under {@link AgentWeb.SecurityType#STRICT_CHECK} only objects with
 * at least one {@link JavascriptInterface} method are added.
 */
public class JsInterfaceHolder {
    private final WebView mWebView;
    private final AgentWeb.SecurityType mSecurityType;

    JsInterfaceHolder(WebView webView, AgentWeb.SecurityType securityType) {
        mWebView = webView;
        mSecurityType = securityType;
    }

    public JsInterfaceHolder addJavaObjects(Map<String, Object> maps) {
        for (Map.Entry<String, Object> entry : maps.entrySet()) {
            addJavaObject(entry.getKey(), entry.getValue());
        }
        return this;
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void addJavaObject(String name, Object object) {
        if (object == null) {
            return;
        }
        if (mSecurityType == AgentWeb.SecurityType.STRICT_CHECK && !hasJavascriptInterface(object)) {
            return;
        }
        mWebView.addJavascriptInterface(object, name);
    }

    private static boolean hasJavascriptInterface(Object object) {
        for (Method method : object.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class)) {
                return true;
            }
        }
        return false;
    }
}
