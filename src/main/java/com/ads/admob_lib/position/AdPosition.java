/*
 * A contract for one ad network's placement: it reports its SDK, capacity, priority and name,
 * loads ads for a slot and source, and shows a loaded ad.
 */
package com.ads.admob_lib.position;

import android.app.Activity;

import com.ads.admob.enums.SdkEnum;
import com.ads.admob_lib.bean.AdBean;
import com.ads.admob_lib.bean.AdSlot;
import com.ads.admob_lib.source.AdSource;

import java.util.Vector;

public interface AdPosition {

    SdkEnum getSdkEnum();

    int getMaxCount();

    int getPriority();

    String getPositionName();

    /**
     * 加载广告
     */
    void loadAds(AdSlot adSlot, AdSource adSource, Vector<Integer> proposeAdTypes);

    /**
     * 展示广告
     */
    void showAd(AdSlot adSlot, AdBean adBean);

    void applySdk(int thirdAdType, int appId, SdkEnum action);

    void attachActivity(Activity activity);
}
