/*
 * Wraps one native ad item so that an ad network adapter can report its lifecycle: download
 * progress of an advertised app, clicks, dislike and shake interactions, landing pages, rendering,
 * showing and video playback. Each call method first writes a debug log whose tag is the channel
 * name joined to TAG. It then forwards the same arguments unchanged to the listener set through
 * setEvent. The listener is the only shared state: until setEvent runs, or after destroy clears
 * it, calls are logged but go nowhere.
 */
package com.quatatix.vivatb.custom;

import android.text.TextUtils;
import android.view.View;

import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.core.api.ad.feed.IWMCustomNativeAdData;
import com.quatatix.vivatb.core.api.event.IWMCustomNativeDataEvent;

public abstract class WMCustomNativeAdDataEvent implements IWMCustomNativeAdData {

    public static final String TAG = "NativeAdDataEvent";

    /**
     * Receiver of all forwarded callbacks; null means callbacks are dropped after logging. It is
     * public, so outside code can also replace or clear it without going through setEvent.
     */
    public IWMCustomNativeDataEvent event;

    /**
     * Channel label used only to prefix log tags through getChannelName; null and empty give the
     * same result.
     */
    public String name;

    /**
     * Final, so subclasses cannot change how the label is stored; it can be set at any time and
     * affects only later log lines.
     */
    @Override
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Pattern shared by every call method below: log with all arguments, then forward only if a
     * listener is attached. Calling before setEvent or after destroy therefore never throws on a
     * null listener, but the event is silently lost. Arguments go on as given with no range
     * checks, so for example currBytes above totalBytes is not rejected.
     */
    public final void callNativeAdAPKDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdAPKDownloadActive " + " totalBytes " + totalBytes + " currBytes " + currBytes + " fileName " + fileName+ " appName " + appName );
        if (event != null) {
            event.callNativeAdAPKDownloadActive(totalBytes, currBytes, fileName, appName);
        }
    }

    public final void callNativeAdAPKDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdAPKDownloadFailed " + " totalBytes " + totalBytes + " currBytes " + currBytes + " fileName " + fileName+ " appName " + appName );
        if (event != null) {
            event.callNativeAdAPKDownloadFailed(totalBytes, currBytes, fileName, appName);
        }
    }

    /**
     * Unlike the active, paused and failed reports, a finished download carries no current byte
     * count, only the total.
     */
    public final void callNativeAdAPKDownloadFinished(long totalBytes, String fileName, String appName) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdAPKDownloadFinished " + " totalBytes " + totalBytes + " fileName " + fileName+ " appName " + appName );
        if (event != null) {
            event.callNativeAdAPKDownloadFinished(totalBytes, fileName, appName);
        }
    }

    public final void callNativeAdAPKDownloadIdle() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdAPKDownloadIdle "  );
        if (event != null) {
            event.callNativeAdAPKDownloadIdle();
        }
    }

    public final void callNativeAdAPKDownloadInstalled(String fileName, String appName) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdAPKDownloadInstalled " + " fileName " + fileName+ " appName " + appName );
        if (event != null) {
            event.callNativeAdAPKDownloadInstalled(fileName, appName);
        }
    }

    public final void callNativeAdAPKDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdAPKDownloadPaused " + " totalBytes " + totalBytes + " currBytes " + currBytes+ " fileName " + fileName+ " appName " + appName );
        if (event != null) {
            event.callNativeAdAPKDownloadPaused(totalBytes, currBytes, fileName, appName);
        }
    }

    public final void callNativeAdClick() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdClick "  );
        if (event != null) {
            event.callNativeAdClick();
        }
    }

    public final void callNativeAdDislikeDismiss() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdDislikeDismiss "  );
        if (event != null) {
            event.callNativeAdDislikeDismiss();
        }
    }

    /**
     * position, value and enforce are relayed as given; this class does not check position against
     * any list of options.
     */
    public final void callNativeAdDislikeSelect(int position, String value, boolean enforce) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdDislikeSelect " + " position " + position + " value " + value+ " enforce " + enforce );
        if (event != null) {
            event.callNativeAdDislikeSelect(position, value, enforce);
        }
    }

    public final void callNativeAdDislikeShow() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdDislikeShow "  );
        if (event != null) {
            event.callNativeAdDislikeShow();
        }
    }

    public final void callNativeAdLangPageClose() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdLangPageClose "  );
        if (event != null) {
            event.callNativeAdLangPageClose();
        }
    }

    public final void callNativeAdLangPageShow() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdLangPageShow "  );
        if (event != null) {
            event.callNativeAdLangPageShow();
        }
    }

    /**
     * The rendered view is handed on as the same reference, and width and height are passed
     * through with no unit conversion here.
     */
    public final void callNativeAdRenderSuccess(View view, float width, float height) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdRenderSuccess " + " view " + view + " width " + width+ " height " + height );
        if (event != null) {
            event.callNativeAdRenderSuccess(view, width, height);
        }
    }

    public final void callNativeAdShakeDismiss() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdShakeDismiss "  );
        if (event != null) {
            event.callNativeAdShakeDismiss();
        }
    }

    public final void callNativeAdShow() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdShow "  );
        if (event != null) {
            event.callNativeAdShow();
        }
    }

    /**
     * The error is only logged and forwarded; nothing here records it or changes state, so a later
     * callNativeAdShow is still forwarded.
     */
    public final void callNativeAdShowError(WMAdapterError error) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdShowError " + " error " + error );
        if (event != null) {
            event.callNativeAdShowError(error);
        }
    }

    public final void callNativeAdVideoCompleted() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdVideoCompleted "  );
        if (event != null) {
            event.callNativeAdVideoCompleted();
        }
    }

    public final void callNativeAdVideoError(WMAdapterError error) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdVideoError " + " error " + error );
        if (event != null) {
            event.callNativeAdVideoError(error);
        }
    }

    public final void callNativeAdVideoLoad() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdVideoLoad "  );
        if (event != null) {
            event.callNativeAdVideoLoad();
        }
    }

    public final void callNativeAdVideoPause() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdVideoPause "  );
        if (event != null) {
            event.callNativeAdVideoPause();
        }
    }

    /**
     * current and duration are forwarded raw; no percentage is computed here, so a zero duration
     * causes no division in this class.
     */
    public final void callNativeAdVideoProgressUpdate(long current, long duration) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdVideoProgressUpdate " + " current " + current + " duration " + duration );
        if (event != null) {
            event.callNativeAdVideoProgressUpdate(current, duration);
        }
    }

    public final void callNativeAdVideoResume() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdVideoResume "  );
        if (event != null) {
            event.callNativeAdVideoResume();
        }
    }

    public final void callNativeAdVideoStart() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callNativeAdVideoStart "  );
        if (event != null) {
            event.callNativeAdVideoStart();
        }
    }

    /**
     * Not final, so a subclass may extend it; an override that skips super leaves the listener
     * attached. Clearing the field makes every later call method a log-only no-op, and setEvent
     * can attach a listener again afterwards.
     */
    @Override
    public void destroy() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "destroy "  );
        event = null;
    }

    @Override
    public final void setEvent(IWMCustomNativeDataEvent event) {
        this.event = event;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the prefix is never the text "null". With
     * name null the tag is "NativeAdDataEvent"; with name "demo" it is "demoNativeAdDataEvent".
     */
    public String getChannelName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        } else {
            return name;
        }
    }

}
