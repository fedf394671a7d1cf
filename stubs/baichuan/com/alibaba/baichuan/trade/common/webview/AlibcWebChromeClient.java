/* Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan), which no registry serves: only the members this app calls. */
package com.alibaba.baichuan.trade.common.webview;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient for Taobao pages. It hands each event on to the client it wraps, if any;
 * otherwise it behaves as a plain WebChromeClient.
 */
public class AlibcWebChromeClient extends WebChromeClient {

    private final WebChromeClient wrapped;

    public AlibcWebChromeClient(WebView webView, WebChromeClient wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (wrapped != null) {
            wrapped.onReceivedTitle(view, title);
        } else {
            super.onReceivedTitle(view, title);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return wrapped != null ? wrapped.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
    }
}
