/*
 * Base for rewarded video adapters: it relays loading, bidding, show, click, close, download,
 * completion, skip, error and reward outcomes from an ad network to the reward event listener.
 * Each relay logs a debug line tagged with the channel name plus TAG and the placement id, then
 * forwards only if rewardEvent is set. setEvent therefore has to run before the adapter reports
 * anything, and destroyAd turns later reports into log-only calls. The private build methods
 * produce the log text for the relays that pass a lambda or method reference instead of an inline
 * string. The reward type comes from the inherited mediaExtraInfo map.
 */
package com.quatatix.vivatb.custom;

import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.core.api.ad.reward.IWMCustomRewardAdapter;
import com.quatatix.vivatb.core.api.event.IWMCustomBaseEvent;
import com.quatatix.vivatb.core.api.event.IWMCustomRewardEvent;
import com.quatatix.vivatb.models.BidPrice;

import java.util.Collections;
import java.util.Map;

public abstract class WMCustomRewardAdapter extends WMCustomBaseAdapter implements IWMCustomRewardAdapter {

    /**
     * Static and not final, so it is one value shared by all reward adapters, and assigning it
     * changes every later log tag.
     */
    public static String TAG = "RewardAdapter";

    /**
     * Public and nullable; null means every relay is logged but not delivered.
     */
    public IWMCustomRewardEvent rewardEvent;

    public final void callLoadBiddingSuccess(BidPrice price) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> buildBiddingSuccessMessage(price));
        if (rewardEvent != null) {
            rewardEvent.callLoadBiddingSuccess(price);
        }
    }

    public final void callLoadFail(WMAdapterError error) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> buildLoadFailMessage(error));
        if (rewardEvent != null) {
            rewardEvent.callLoadFail(error);
        }
    }

    public final void callLoadSuccess() {
        LogFactory.getLogger().d(getChannelName() + TAG, this::buildLoadSuccessMessage);
        if (rewardEvent != null) {
            rewardEvent.callLoadSuccess();
        }
    }

    public final void callVideoAdClick() {
        LogFactory.getLogger().d(getChannelName() + TAG, this::buildClickMessage);
        if (rewardEvent != null) {
            rewardEvent.callVideoAdClick();
        }
    }

    public final void callVideoAdClosed() {
        LogFactory.getLogger().d(getChannelName() + TAG, this::buildClosedMessage);
        if (rewardEvent != null) {
            rewardEvent.callVideoAdClosed();
        }
    }

    /**
     * Not final, unlike the other relays here, so a subclass may override it; an override that
     * skips super stops the download report from reaching the listener.
     */
    public void callVideoAdDownload() {
        LogFactory.getLogger().d(getChannelName() + TAG, this::buildDownloadMessage);
        if (rewardEvent != null) {
            rewardEvent.callVideoAdDownload();
        }
    }

    public final void callVideoAdPlayComplete() {
        LogFactory.getLogger().d(getChannelName() + TAG, this::buildPlayCompleteMessage);
        if (rewardEvent != null) {
            rewardEvent.callVideoAdPlayComplete();
        }
    }

    public final void callVideoAdPlayError(WMAdapterError error) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> buildPlayErrorMessage(error));
        if (rewardEvent != null) {
            rewardEvent.callVideoAdPlayError(error);
        }
    }

    /**
     * isReward is forwarded as given, so a false value still reaches the listener as a reward
     * callback that reports no reward.
     */
    public final void callVideoAdReward(boolean isReward) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callVideoAdReward " + getPlacementId() + " isReward " + isReward);
        if (rewardEvent != null) {
            rewardEvent.callVideoAdReward(isReward);
        }
    }

    /**
     * customData is forwarded as the same map reference and also printed in the log; a null map is
     * passed on as null.
     */
    public final void callVideoAdRewardWithData(boolean isReward, Map<String, Object> customData) {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callVideoAdRewardWithData " + getPlacementId() + " isReward " + isReward + " customData " + customData);
        if (rewardEvent != null) {
            rewardEvent.callVideoAdRewardWithData(isReward, customData);
        }
    }

    public final void callVideoAdShow() {
        LogFactory.getLogger().d(getChannelName() + TAG, this::buildShowMessage);
        if (rewardEvent != null) {
            rewardEvent.callVideoAdShow();
        }
    }

    public final void callVideoAdSkipped() {
        LogFactory.getLogger().d(getChannelName() + TAG, () -> "callVideoAdSkipped " + getPlacementId());
        if (rewardEvent != null) {
            rewardEvent.callVideoAdSkipped();
        }
    }

    @Override
    public void destroyAd() {
        rewardEvent = null;
    }

    /**
     * Returns Collections.emptyMap, which is immutable, so callers must copy it before adding
     * options; a subclass can override this to supply entries.
     */
    @Override
    public Map<String, Object> getRewardExtraOption() {
        return Collections.emptyMap();
    }

    /**
     * @return 奖励类型，未配置时为1
     */
    public final int getRewardType() {
        // Reads the field once into a local so the null check and the lookup use the same map.
        // Defaults to 1; a non-Integer value under "extra_reward_type" throws ClassCastException
        // from the cast.
        Map<String, Object> mediaExtraInfo = this.mediaExtraInfo;
        if (mediaExtraInfo != null) {
            Object rewardType = mediaExtraInfo.get("extra_reward_type");
            if (rewardType != null) {
                return (int) rewardType;
            }
        }
        return 1;
    }

    /**
     * Casts to the reward event type; passing any other event kind throws ClassCastException.
     */
    @Override
    public void setEvent(IWMCustomBaseEvent event) {
        rewardEvent = (IWMCustomRewardEvent) event;
    }

    /**
     * The logger receives a lambda that calls this rather than a finished string; the text holds
     * the placement id and the price object's string form.
     */
    private String buildBiddingSuccessMessage(BidPrice price) {
        return "callLoadBiddingSuccess " + getPlacementId() + " price " + price;
    }

    private String buildClickMessage() {
        return "callVideoAdClick " + getPlacementId();
    }

    private String buildClosedMessage() {
        return "callVideoAdClosed " + getPlacementId();
    }

    private String buildDownloadMessage() {
        return "callVideoAdDownload " + getPlacementId();
    }

    private String buildLoadFailMessage(WMAdapterError error) {
        return "callLoadFail " + getPlacementId() + " error " + error;
    }

    private String buildLoadSuccessMessage() {
        return "callLoadSuccess " + getPlacementId();
    }

    private String buildPlayCompleteMessage() {
        return "callVideoAdPlayComplete " + getPlacementId();
    }

    private String buildPlayErrorMessage(WMAdapterError error) {
        return "callVideoAdPlayError " + getPlacementId() + " error " + error;
    }

    private String buildShowMessage() {
        return "callVideoAdShow " + getPlacementId();
    }

}
