/*
 * Holds the settings and runtime state of one ad request: the callback listener for each ad
 * format, the positions to load from, the views involved, timing limits, and shared flags and
 * counters. Every field is package-private, so code in this package can read and write it directly
 * as well as through the accessors. Getters return the stored objects themselves, not copies, so
 * Vectors, the Date, and the atomic flags and counters they return stay linked to this slot.
 * Setters store whatever they are given with no range or null checks.
 */
package com.ads.admob_lib.bean;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ads.admob.AdmobManager;
import com.ads.admob.bean.Position;
import com.ads.admob_lib.network.bean.BackflowSetResp;
import com.ads.admob_lib.network.bean.PositionData;
import com.ads.admob_lib.view.AdHolderView;

import java.util.Date;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdSlot {
    /**
     * The item lists start null because no constructor creates them, so a setter must run before
     * anything is added. Vector locks each single call, but a check followed by an add still needs
     * outside locking.
     */
    Vector<AdBean> items;
    Vector<AdBean> pendingItems;
    Vector<AdBean> loadedItems;
    /**
     * flags, positions and backupPositions also start null until their setters run.
     */
    Vector<Boolean> flags;
    Vector<Position> positions;
    Vector<AdBean> failedItems;
    Vector<Position> backupPositions;
    AdBean currentItem;
    Date loadTime;
    /**
     * There is one listener per ad format, and each stays null until its setter runs, so a caller
     * must null-check before calling back through it.
     */
    AdmobManager.RewardVideoLoadListener rewardListener;
    AdmobManager.InteractionLoadListener interactionListener;
    AdmobManager.SplashLoadListener splashListener;
    AdmobManager.BannerLoadListener bannerListener;
    AdmobManager.FeedLoadListener feedListener;
    AdmobManager.NativeLoadListener nativeListener;
    AdmobManager.DrawFeedLoadListener drawFeedListener;
    AdmobManager.NewInteractionLoadListener newInteractionListener;
    Position primaryPosition;
    Position secondaryPosition;
    /**
     * A strong reference: the Activity stays reachable for as long as this slot is reachable.
     */
    Activity context;
    View adView;
    BackflowSetResp backflowResp;
    PositionData positionData;
    ViewGroup container;
    String appId;
    String channel;
    String adCode;
    String unitId;
    String bannerTag;
    /**
     * Starts as "" rather than null, so a fresh slot can be read and concatenated without a null
     * check; setLastError(null) can still put null back.
     */
    String lastError = "";
    long timestamp;
    int viewType;
    int sortOrder;
    /**
     * Starts at 0; setIndex accepts any int, including negatives.
     */
    int index = 0;
    boolean autoShow = true;
    /**
     * Defaults are maxCount 3, timeout 100, showTimeout and loadTimeout 6000 each, and expireTime
     * 12000. Their setters overwrite these with no bounds check, so zero or negative values pass
     * through unchanged.
     */
    int maxCount = 3;
    int timeout = 100;
    int showTimeout = 6000;
    int loadTimeout = 6000;
    int expireTime = 12000;
    int loadCount = 0;
    /**
     * loadType and showType both default to 1, while loadCount starts at 0.
     */
    int loadType = 1;
    int showType = 1;
    /**
     * refreshCount, sortOrder, viewType, skipSeconds, sourceIndex, priority and maxRetry have no
     * initializer, so Java starts each at 0.
     */
    int refreshCount;
    boolean hidden;
    AdmobManager.Orientation orientation;
    /**
     * retry starts at 1 and maxRetry at 0; nothing in this class relates the two.
     */
    int retry = 1;
    int skipSeconds;
    boolean fullScreen = false;
    int sourceIndex;
    AdHolderView viewHolder;
    View contentView;
    /**
     * This is a Boolean wrapper, so it is null until setEnabled runs. Unboxing getEnabled() into a
     * boolean throws NullPointerException in that case.
     */
    Boolean enabled;
    int priority;
    String cacheKey;
    /**
     * Starts at Constant.DEFAULT_TYPE; setType replaces it with any int.
     */
    int type = Constant.DEFAULT_TYPE;
    /**
     * Each slot gets its own atomic instances at construction. compareAndSet only coordinates
     * threads that hold the same instance, and the matching setters replace that instance
     * outright.
     */
    AtomicBoolean loading = new AtomicBoolean(false);
    AtomicBoolean requesting = new AtomicBoolean(false);
    AtomicBoolean showing = new AtomicBoolean(false);
    AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * The counters start at 0. Their getters hand out the live AtomicInteger, so incrementAndGet
     * on the returned object changes this slot's count.
     */
    AtomicInteger showCount = new AtomicInteger(0);
    AtomicInteger clickCount = new AtomicInteger(0);
    AtomicInteger errorCount = new AtomicInteger(0);
    int maxRetry;
    boolean paused = false;

    public String getCacheKey() {
        return cacheKey;
    }

    public int getType() {
        return type;
    }

    public AdmobManager.NativeLoadListener getNativeListener() {
        return nativeListener;
    }

    public AdmobManager.NewInteractionLoadListener getNewInteractionListener() {
        return newInteractionListener;
    }

    public String getAppId() {
        return appId;
    }

    public AdmobManager.Orientation getOrientation() {
        return orientation;
    }

    public int getShowType() {
        return showType;
    }

    public int getLoadType() {
        return loadType;
    }

    public PositionData getPositionData() {
        return positionData;
    }

    /**
     * Returns the stored Vector itself, so elements a caller adds or removes show up in this slot.
     */
    public Vector<Position> getPositions() {
        return positions;
    }

    public Position getPrimaryPosition() {
        return primaryPosition;
    }

    public Position getSecondaryPosition() {
        return secondaryPosition;
    }

    public int getIndex() {
        return index;
    }

    public Vector<AdBean> getItems() {
        return items;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getAdCode() {
        return adCode;
    }

    public AdmobManager.RewardVideoLoadListener getRewardListener() {
        return rewardListener;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getTimeout() {
        return timeout;
    }

    public View getAdView() {
        return adView;
    }

    public AdmobManager.SplashLoadListener getSplashListener() {
        return splashListener;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Callers update the error count through this returned object rather than through a setter.
     */
    public AtomicInteger getErrorCount() {
        return errorCount;
    }

    public AtomicInteger getClickCount() {
        return clickCount;
    }

    /**
     * Date is mutable, so calling setTime on the returned object changes this slot's load time.
     */
    public Date getLoadTime() {
        return loadTime;
    }

    public int getExpireTime() {
        return expireTime;
    }

    /**
     * Swaps in a new flag object. A thread still holding the old one from getRequesting keeps
     * reading and writing a flag this slot no longer uses.
     */
    public void setRequesting(AtomicBoolean requesting) {
        this.requesting = requesting;
    }

    public String getBannerTag() {
        return bannerTag;
    }

    /**
     * Same replacement rule as setRequesting: earlier holders of the old showing flag are cut off
     * from this slot.
     */
    public void setShowing(AtomicBoolean showing) {
        this.showing = showing;
    }

    public AtomicInteger getShowCount() {
        return showCount;
    }

    /**
     * Replacing the destroyed flag detaches any code still checking the previous instance.
     */
    public void setDestroyed(AtomicBoolean destroyed) {
        this.destroyed = destroyed;
    }

    public Vector<AdBean> getLoadedItems() {
        return loadedItems;
    }

    /**
     * Replacing the loading flag also replaces the state that later compareAndSet calls on this
     * slot will see.
     */
    public void setLoading(AtomicBoolean loading) {
        this.loading = loading;
    }

    public int getLoadCount() {
        return loadCount;
    }

    /**
     * Stores the caller's Vector without copying, so both sides share one list afterwards.
     */
    public void setItems(Vector<AdBean> items) {
        this.items = items;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setLoadedItems(Vector<AdBean> loadedItems) {
        this.loadedItems = loadedItems;
    }

    public int getSkipSeconds() {
        return skipSeconds;
    }

    public void setBannerTag(String bannerTag) {
        this.bannerTag = bannerTag;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public Activity getContext() {
        return context;
    }

    public Vector<Position> getBackupPositions() {
        return backupPositions;
    }

    public Vector<Boolean> getFlags() {
        return flags;
    }

    /**
     * May return null, as noted on the field.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public boolean getPaused() {
        return paused;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean getFullScreen() {
        return fullScreen;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean getAutoShow() {
        return autoShow;
    }

    public String getChannel() {
        return channel;
    }

    public boolean getHidden() {
        return hidden;
    }

    /**
     * No lower bound is applied, so 0 or a negative value is stored as given.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public AdmobManager.DrawFeedLoadListener getDrawFeedListener() {
        return drawFeedListener;
    }

    /**
     * Overwrites the count directly; it is a plain int with no atomic increment.
     */
    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public void setSkipSeconds(int skipSeconds) {
        this.skipSeconds = skipSeconds;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public Vector<AdBean> getFailedItems() {
        return failedItems;
    }

    public int getShowTimeout() {
        return showTimeout;
    }

    public AdmobManager.InteractionLoadListener getInteractionListener() {
        return interactionListener;
    }

    public AtomicBoolean getRequesting() {
        return requesting;
    }

    public AtomicBoolean getShowing() {
        return showing;
    }

    public AtomicBoolean getDestroyed() {
        return destroyed;
    }

    public AtomicBoolean getLoading() {
        return loading;
    }

    public AdBean getCurrentItem() {
        return currentItem;
    }

    /**
     * Accepts null, which replaces the empty-string default.
     */
    public void setLastError(String lastError) {
        this.lastError = lastError;
    }

    /**
     * Replaces the counter, so clicks already counted on the previous object are not carried over.
     */
    public void setClickCount(AtomicInteger clickCount) {
        this.clickCount = clickCount;
    }

    /**
     * The count restarts from whatever value the new AtomicInteger holds.
     */
    public void setShowCount(AtomicInteger showCount) {
        this.showCount = showCount;
    }

    public String getLastError() {
        return lastError;
    }

    public Vector<AdBean> getPendingItems() {
        return pendingItems;
    }

    public void setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
    }

    /**
     * The flags Vector is shared with the caller, not copied.
     */
    public void setFlags(Vector<Boolean> flags) {
        this.flags = flags;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public View getContentView() {
        return contentView;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public AdHolderView getViewHolder() {
        return viewHolder;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public String getUnitId() {
        return unitId;
    }

    public AdmobManager.FeedLoadListener getFeedListener() {
        return feedListener;
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    /**
     * As with the other counter setters, the previous AtomicInteger and its value are dropped from
     * this slot.
     */
    public void setErrorCount(AtomicInteger errorCount) {
        this.errorCount = errorCount;
    }

    public void setSecondaryPosition(Position secondaryPosition) {
        this.secondaryPosition = secondaryPosition;
    }

    public void setFailedItems(Vector<AdBean> failedItems) {
        this.failedItems = failedItems;
    }

    public void setPositions(Vector<Position> positions) {
        this.positions = positions;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getRetry() {
        return retry;
    }

    public void setPrimaryPosition(Position primaryPosition) {
        this.primaryPosition = primaryPosition;
    }

    public void setBackupPositions(Vector<Position> backupPositions) {
        this.backupPositions = backupPositions;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Stored as given; nothing in this class compares it with retry.
     */
    public void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    public int getLoadTimeout() {
        return loadTimeout;
    }

    public void setShowTimeout(int showTimeout) {
        this.showTimeout = showTimeout;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setCurrentItem(AdBean currentItem) {
        this.currentItem = currentItem;
    }

    public BackflowSetResp getBackflowResp() {
        return backflowResp;
    }

    public AdmobManager.BannerLoadListener getBannerListener() {
        return bannerListener;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * Keeps the Activity reachable until the field is cleared or the slot itself becomes
     * unreachable.
     */
    public void setContext(Activity context) {
        this.context = context;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setRetry(int retry) {
        this.retry = retry;
    }

    public void setPendingItems(Vector<AdBean> pendingItems) {
        this.pendingItems = pendingItems;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    /**
     * Keeps the caller's Date instance, so later changes to that object change this slot's load
     * time.
     */
    public void setLoadTime(Date loadTime) {
        this.loadTime = loadTime;
    }

    public void setLoadTimeout(int loadTimeout) {
        this.loadTimeout = loadTimeout;
    }

    public void setPositionData(PositionData positionData) {
        this.positionData = positionData;
    }

    public void setBackflowResp(BackflowSetResp backflowResp) {
        this.backflowResp = backflowResp;
    }

    /**
     * Stored as given; null is accepted.
     */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void setOrientation(AdmobManager.Orientation orientation) {
        this.orientation = orientation;
    }

    /**
     * Each listener setter replaces any earlier listener of that kind, and null clears it.
     */
    public void setSplashListener(AdmobManager.SplashLoadListener splashListener) {
        this.splashListener = splashListener;
    }

    public void setInteractionListener(AdmobManager.InteractionLoadListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void setBannerListener(AdmobManager.BannerLoadListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void setFeedListener(AdmobManager.FeedLoadListener feedListener) {
        this.feedListener = feedListener;
    }

    public void setRewardListener(AdmobManager.RewardVideoLoadListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public void setDrawFeedListener(AdmobManager.DrawFeedLoadListener drawFeedListener) {
        this.drawFeedListener = drawFeedListener;
    }

    public void setNativeListener(AdmobManager.NativeLoadListener nativeListener) {
        this.nativeListener = nativeListener;
    }

    public void setNewInteractionListener(AdmobManager.NewInteractionLoadListener newInteractionListener) {
        this.newInteractionListener = newInteractionListener;
    }

    public void setViewHolder(AdHolderView viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * Passing null puts the wrapper back into its unset state.
     */
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * A plain boolean with no synchronization, unlike the atomic flags above.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
