/*
 * Bridges the framework's custom-adapter init to the WindAds SDK. initializeADN checks that
 * serverExtra holds an appId, records the framework's controller, and copies the privacy and adult
 * settings onto WindAds. It then calls init and start, whose listeners hold this proxy. The static
 * helpers build the maps adapters hand to the network: tracing options, media extras and
 * bid-result notices.
 */
package com.quatatix.sigmob;

import android.content.Context;
import android.text.TextUtils;

import com.quatatix.vivasg.WindAdOptions;
import com.quatatix.vivasg.WindAds;
import com.quatatix.vivatb.WMBidUtil;
import com.quatatix.vivatb.WMCustomController;
import com.quatatix.vivatb.WMNetworkConfig;
import com.quatatix.vivatb.WindMillAd;
import com.quatatix.vivatb.base.TBError;
import com.quatatix.vivatb.custom.WMCustomAdapterProxy;
import com.quatatix.vivatb.custom.WMCustomBaseAdapter;
import com.quatatix.vivatb.models.WMBidResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Initialises the Sigmob network for the mediation framework, and holds the helpers its adapters
 * share.
 */
public class AdapterProxy extends WMCustomAdapterProxy {
    /** The app's device controller, consulted by ProxyCustomController. */
    public WMCustomController customController;

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    @Override
    public void initializeADN(Context context, Map<String, Object> serverExtra) {
        // A null serverExtra is treated like one without keys, so it fails the appId check below.
        Object appId = serverExtra != null ? serverExtra.get("appId") : null;
        Object appKey = serverExtra != null ? serverExtra.get("appKey") : null;
        if (appId == null || TextUtils.isEmpty(appId.toString())) {
            TBError err = TBError.ERROR_ADN_INIT.copy();
            // The appended note tells the framework that init failed because appId was missing or
            // empty.
            err.setMessage(err.getMessage() + "; appId is empty");
            callInitFail(err.getErrorCode(), err.getMessage());
            return;
        }
        // Set before the options are built, so it is in place when ProxyCustomController is
        // created with this proxy; it is null when WindMillAd has no ad config.
        customController = WindMillAd.sharedAds().getAdConfig() != null
                ? WindMillAd.sharedAds().getAdConfig().getCustomController() : null;
        // appKey may be null; only appId is required.
        WindAdOptions options = new WindAdOptions(appId.toString(), appKey != null ? appKey.toString() : null);
        options.setCustomController(new ProxyCustomController(this));
        // Runs before any WindAds setting or init call.
        callInitBefore(options);
        WindAds ads = WindAds.sharedAds();
        // The privacy and adult flags are copied before init so the SDK starts with the
        // framework's current values; later, notifyPrivacyStatusChange refreshes only the
        // personalised flag.
        ads.setPersonalizedAdvertisingOn(WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
        ads.setAdult(WindMillAd.sharedAds().isAdult());
        ads.init(context, options, new ProxyInitListener(this));
        // start follows init right away; both outcomes reach the framework through listeners that
        // hold this proxy.
        ads.start(new ProxyStartListener(this));
    }

    @Override
    public String getNetworkSdkVersion() {
        return WindAds.getVersion();
    }

    @Override
    public void notifyPrivacyStatusChange() {
        WindAds.sharedAds().setPersonalizedAdvertisingOn(WindMillAd.sharedAds().isPersonalizedAdvertisingOn());
    }

    /** Values attached to a Sigmob request so results can be traced to the mediation load. */
    public static Map<String, Object> createExtOptions(String tag, WMCustomBaseAdapter adapter) {
        // Builds a new map on each call; load_id and the bid type are added only when an adapter
        // is given.
        Map<String, Object> options = new HashMap<>();
        options.put("tag", tag);
        options.put("channel_id", WMNetworkConfig.SIGMOB);
        if (adapter != null) {
            options.put("load_id", adapter.getLoadId());
            options.put(WMBidUtil.BID_TYPE, adapter.getBiddingType());
        }
        return options;
    }

    /** Header-bidding tokens come from the network's ad service; none are available here. */
    public static Map<String, String> getBiddingToken(Context context, Map<String, Object> localExtra,
                                                      Map<String, Object> serverExtra) {
        // Always returns an empty, immutable map, whatever the arguments.
        return Collections.emptyMap();
    }

    public static Map<String, Object> getMediaExtraOption(Map<String, Object> saasOptions) {
        // Copies saasOptions into a new mutable map; a null argument gives an empty map.
        Map<String, Object> option = new HashMap<>();
        if (saasOptions != null) {
            option.putAll(saasOptions);
        }
        return option;
    }

    /** The bid outcome as the key/value notice the network expects. */
    public static Map<String, Object> castBiddingInfo(WMBidResult bidResult) {
        Map<String, Object> info = new HashMap<>();
        // bidResult must not be null. Its fields are put as they are, so null values appear as
        // null entries; the reason is added only when loseReason is set.
        info.put(WMBidUtil.IS_WIN, bidResult.isWin);
        info.put(WMBidUtil.ECPM, bidResult.ecpm);
        info.put(WMBidUtil.WIN_ECPM, bidResult.winEcpm);
        info.put(WMBidUtil.LOSS_ECPM, bidResult.lossEcpm);
        info.put(WMBidUtil.CURRENCY, bidResult.currency);
        info.put(WMBidUtil.ADN, WMBidResult.getAdnName(WMNetworkConfig.SIGMOB, bidResult.adn));
        if (bidResult.loseReason != null) {
            info.put(WMBidUtil.REASON, bidResult.loseReason.getValue());
        }
        return info;
    }
}
