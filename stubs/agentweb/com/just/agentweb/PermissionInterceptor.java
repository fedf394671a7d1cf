/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app calls, over a plain
 * android.webkit.WebView. */
package com.just.agentweb;

/**
 * Asked before a page gets a permission (such as location); returning true refuses it.
 */
public interface PermissionInterceptor {

    boolean intercept(String url, String[] permissions, String action);
}
