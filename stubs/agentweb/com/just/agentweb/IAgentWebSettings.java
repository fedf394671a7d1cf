/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app calls, over a plain
 * android.webkit.WebView. */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Configures the WebView's settings when the AgentWeb is made ready.
 */
public interface IAgentWebSettings {

    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
