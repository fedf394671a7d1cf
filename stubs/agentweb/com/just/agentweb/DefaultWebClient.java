/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app calls, over a plain
 * android.webkit.WebView. */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

/**
 * AgentWeb's page client: web pages load in the WebView; a link of another scheme (tel:, mailto:, intent:, an
 * app's own scheme...) is, when unknown links are intercepted, opened in another app as the
 * {@link OpenOtherPageWays} say. It also shows the error page when the main frame fails.
 */
public class DefaultWebClient extends WebViewClient {

    /** How a link for another app is opened. */
    public enum OpenOtherPageWays {
        /** at once */
        DERECT,
        /** after asking the user */
        ASK,
        /** not at all */
        DISALLOW
    }

    private final Activity mActivity;
    private final OpenOtherPageWays mWays;
    private final boolean mInterceptUnknownUrl;
    private final AgentWebUIControllerImplBase mUIController;
    private boolean mMainFrameFailed;

    DefaultWebClient(Activity activity, OpenOtherPageWays ways, boolean interceptUnknownUrl,
                     AgentWebUIControllerImplBase uiController) {
        mActivity = activity;
        mWays = ways == null ? OpenOtherPageWays.ASK : ways;
        mInterceptUnknownUrl = interceptUnknownUrl;
        mUIController = uiController;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(url);
    }

    private boolean handleUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || scheme.equals("about") || scheme.equals("file")
                || scheme.equals("data") || scheme.equals("javascript")) {
            return false;
        }
        if (!mInterceptUnknownUrl) {
            return false;
        }
        final Intent intent;
        try {
            intent = scheme.equals("intent") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, uri);
        } catch (URISyntaxException e) {
            return true;
        }
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (mWays == OpenOtherPageWays.DERECT) {
            start(intent);
        } else if (mWays == OpenOtherPageWays.ASK && mActivity != null && !mActivity.isFinishing()) {
            // Unlike the library, which asks through its UI controller, this stub asks with a
            // plain AlertDialog that has a fixed English message.
            new AlertDialog.Builder(mActivity)
                    .setMessage("Open this link in another app?")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            start(intent);
                        }
                    })
                    .show();
        }
        return true;
    }

    private void start(Intent intent) {
        if (mActivity == null) {
            return;
        }
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            // no app takes this link
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mMainFrameFailed = false;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!mMainFrameFailed && mUIController != null) {
            mUIController.onShowMainFrame();
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            mainFrameError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mainFrameError(view, errorCode, description, failingUrl);
    }

    private void mainFrameError(WebView view, int errorCode, String description, String failingUrl) {
        mMainFrameFailed = true;
        if (mUIController != null) {
            mUIController.onMainFrameError(view, errorCode, description, failingUrl);
        }
    }
}
