/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app calls, over a plain
 * android.webkit.WebView. */
package com.just.agentweb;

/**
 * An AgentWeb made but not yet loading: {@link #ready()} applies its settings, {@link #go(String)} loads a page.
 */
public class PreAgentWeb {
    private final AgentWeb mAgentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        mAgentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        mAgentWeb.ready();
        return this;
    }

    public AgentWeb go(String url) {
        mAgentWeb.ready();
        mAgentWeb.getWebCreator().getWebView().loadUrl(url == null || url.isEmpty() ? "about:blank" : url);
        return mAgentWeb;
    }
}
