/*
 * Declares what each network ad adapter gives the mediation layer. It takes media extras and a
 * channel name, and follows the host activity's lifecycle. It supplies a bidding token and its
 * network and media options, and loads an ad from local and server extras. It reports load results
 * through the event passed to setEvent, takes the bid result, and is torn down through destroyAd.
 */
package com.quatatix.vivatb.core.api.ad;

import android.app.Activity;
import android.content.Context;

import com.quatatix.vivatb.core.api.event.IWMCustomBaseEvent;
import com.quatatix.vivatb.models.WMBidResult;

import java.util.Map;

/**
 * Contract between the mediation framework and one network's ad adapter.
 */
public interface IWMCustomBaseAdapter {
    void setMediaExtraInfo(Map<String, Object> mediaExtraInfo);

    void setChannelName(String channelName);

    void addMediaExtraInfo(String key, Object value);

    void updateMediaExtraInfo(String key, Object value);

    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    Map<String, String> getBiddingToken(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    Object getChannelObject();

    Map<String, Object> getNetworkOption();

    Map<String, Object> getMediaExtraOption();

    String getHbResponseStr();

    int getBiddingType();

    void setEvent(IWMCustomBaseEvent event);

    void loadAd(Context context, Map<String, Object> localExtra, Map<String, Object> serverExtra);

    boolean isReady();

    void notifyBiddingResult(WMBidResult bidResult);

    void destroyAd();
}
