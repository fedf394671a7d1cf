/*
 * Shows and filters interstitial ads whose creative is either MRAID-two or a template-based new
 * interstitial, building on the MRAID adapter. showInterstitial records the show and hands off to
 * the parent. It then registers a broadcast receiver when the listener is a NewInterstitialAd,
 * sends a "vopen" tracking point that carries the slot's show count, and launches an ad activity.
 * canShow and isNewInterstitialAd both join an MRAID check with the same creative-type test.
 */
package com.quatatix.vivask.newInterstitial;

import android.app.Activity;
import android.os.Bundle;

import com.quatatix.vivask.DeviceInfoProvider;
import com.quatatix.vivask.base.common.AdActivity;
import com.quatatix.vivask.base.common.AdPointTracker;
import com.quatatix.vivask.base.common.AdShowCounter;
import com.quatatix.vivask.base.common.CreativeType;
import com.quatatix.vivask.base.common.CustomEventInterstitialListener;
import com.quatatix.vivask.base.common.TransparentAdActivity;
import com.quatatix.vivask.base.models.BaseAdUnit;
import com.quatatix.vivask.base.models.rtb.MaterialMeta;
import com.quatatix.vivask.base.mta.PointEntitySigmob;
import com.quatatix.vivask.mraid.MraidAdapter;

import java.util.Map;

public class NewInterstitialAdapter extends MraidAdapter {

    protected NewInterstitialAdapter(CustomEventInterstitialListener listener) {
        super(listener);
    }

    @Override
    protected void setInterstitialListener(CustomEventInterstitialListener listener) {
        super.setInterstitialListener(listener);
    }

    @Override
    public void showInterstitial(BaseAdUnit baseAdUnit, Bundle bundle) {
        AdShowCounter.record(baseAdUnit);
        super.showInterstitial(baseAdUnit, bundle);
        // The receiver's constructor needs a NewInterstitialAd, so it is only created and
        // registered for that listener type, keyed by the unit's uuid.
        if (this.interstitialListener instanceof NewInterstitialAd) {
            NewInterstitialAdBroadcastReceiver receiver = new NewInterstitialAdBroadcastReceiver(baseAdUnit,
                    (NewInterstitialAd) this.interstitialListener, baseAdUnit.getUuid());
            receiver.register(receiver);
        }
        // Starts as "new_interstitial" and becomes "mraid_two" only for ad type 6 with the
        // MRAID-two creative type; the string is passed to the launched activity.
        String creativeType = "new_interstitial";
        if(baseAdUnit.getAd_type() == 6) {
            if (baseAdUnit.getCreativeType() != CreativeType.CreativeTypeMRAIDTWO.getValue()) {
                CreativeType.CreativeTypeNewInterstitial.getValue();
            } else {
                creativeType = "mraid_two";
            }
        }
        // Kept in a final local so the tracking callback below can capture it.
        final String codeId = baseAdUnit.getAdslot_id();
        // The callback gets the point entity built for this "vopen" event and lets updateShowCount
        // add the slot's show count to it.
        AdPointTracker.track("vopen", null, baseAdUnit, null, null, entity -> updateShowCount(codeId, entity));

        // Themed or templated ads open in the transparent activity
        Class<? extends Activity> adActivityClass;
        // AdActivity is chosen only when theme_data is not 1 and the template type is not 1;
        // either one being 1 picks TransparentAdActivity, and intValue() throws if theme_data is
        // null.
        if(baseAdUnit.getMaterial().theme_data.intValue() != 1 && baseAdUnit.getTemplateType() != 1) {
            adActivityClass = AdActivity.class;
        }else {
            adActivityClass = TransparentAdActivity.class;
        }
        AdActivity.launch(DeviceInfoProvider.getContext(), adActivityClass, baseAdUnit.getUuid(), bundle, creativeType);
    }

    @Override
    public boolean canShow(BaseAdUnit baseAdUnit) {
        // Both checks must hold: for example, a new-interstitial creative with template_id 0 fails
        // the match, so canShow returns false even when the parent allows it.
        boolean mraid = super.canShow(baseAdUnit);
        MaterialMeta material = baseAdUnit.getMaterial();
        boolean isNIT = isMraidTwo(material) || isNewInterstitialTemplate(material);
        return (mraid && isNIT);
    }


    // Adds the current show count of the slot to the tracking point, then increments it
    private static void updateShowCount(String codeId, Object pointEntity) {
        // Other entity types are ignored, and a null options map skips both the write and the
        // increment, so the counter only advances when its value was reported.
        if (pointEntity instanceof PointEntitySigmob) {
            PointEntitySigmob pointEntitySigmob = (PointEntitySigmob) pointEntity;
            Map<String, String> options = pointEntitySigmob.getOptions();
            if (options == null) {
                return;
            } else {
                // The value written is the count before the increment below, so each point reports
                // the count as it stood when it was tracked.
                options.put("show_count", String.valueOf(AdShowCounter.getCount(codeId)));
                AdShowCounter.increment(codeId);
            }
        }
    }

    private static boolean isMraidTwo(MaterialMeta material) {
        return material.creative_type == CreativeType.CreativeTypeMRAIDTWO.getValue();
    }
    private static boolean isNewInterstitialTemplate(MaterialMeta material) {
        return (material.creative_type == CreativeType.CreativeTypeNewInterstitial.getValue()) && (material.template_id != 0);
    }

    /**
     * Static form of canShow's test for callers without an adapter: isMraidAdUnit takes the place
     * of the parent's canShow.
     */
    public static boolean isNewInterstitialAd(BaseAdUnit baseAdUnit) {
        boolean supported = isMraidAdUnit(baseAdUnit);
        MaterialMeta material = baseAdUnit.getMaterial();
        boolean matches = isMraidTwo(material) || isNewInterstitialTemplate(material);
        return supported && matches;
    }
}
