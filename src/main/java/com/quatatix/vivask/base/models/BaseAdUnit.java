/*
 * Carries one ad from the ad service: its identifiers, creative material, rewarded settings and
 * the local path of its downloaded creative. Each instance draws a random uuid at construction,
 * which other code uses as its key in show and holder registries. The derived getters read through
 * material and return 0 when it is absent. The creative resource type is chosen from the file
 * extension of resourcePath.
 */
package com.quatatix.vivask.base.models;

import com.quatatix.vivask.base.models.rtb.BiddingResponse;
import com.quatatix.vivask.base.models.rtb.MaterialMeta;
import com.quatatix.vivask.base.models.rtb.RvAdSetting;
import com.quatatix.vivask.base.views.CreativeResource;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One ad as delivered by the ad service: its material, settings and identifiers.
 */
public class BaseAdUnit implements Serializable {
    private static final long serialVersionUID = 1L;

    public BiddingResponse bidding_response;
    /**
     * Set once per instance and written out with it, so a deserialized copy keeps the same uuid.
     */
    private final String uuid = UUID.randomUUID().toString();
    private final MacroCommon macroCommon = new MacroCommon();
    private String load_id;
    private String request_id;
    private String adslot_id;
    private int ad_type;
    private int template_type;
    private MaterialMeta material;
    private RvAdSetting rvAdSetting;
    private String resourcePath;

    /**
     * Values substituted into the ad's tracking URLs.
     */
    public static class MacroCommon implements Serializable {
        private static final long serialVersionUID = 1L;
        private final Map<String, String> macros = new HashMap<>();

        /**
         * A repeated key replaces the earlier value.
         */
        public void addMarcoKey(String key, String value) {
            macros.put(key, value);
        }
    }

    /** Identifies this ad unit within the process. */
    public String getUuid() {
        return uuid;
    }

    public MacroCommon getMacroCommon() {
        return macroCommon;
    }

    public void setLoad_id(String load_id) {
        this.load_id = load_id;
    }

    public String getRequestId() {
        return request_id;
    }

    public String getAdslot_id() {
        return adslot_id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public int getTemplateType() {
        return template_type;
    }

    public MaterialMeta getMaterial() {
        return material;
    }

    public int getCreativeType() {
        // Without material this returns 0, which matches none of the CreativeType codes 1 to 5.
        return material != null ? material.creative_type : 0;
    }

    public int getInteractionType() {
        return material != null ? material.interaction_type : 0;
    }

    public RvAdSetting getRvAdSetting() {
        return rvAdSetting;
    }

    /** Local path of the downloaded creative. */
    public String resourcePath() {
        return resourcePath;
    }

    /** Video creatives play a file; the others are rendered as HTML. */
    public CreativeResource.ResourceType getCreativeResourceType() {
        // Example: "/cache/a.mp4" gives VIDEO_RESOURCE, while "/cache/a.MP4", an HTML file or a
        // null path all give HTML_RESOURCE, since endsWith is case-sensitive.
        return resourcePath != null && resourcePath.endsWith(".mp4")
                ? CreativeResource.ResourceType.VIDEO_RESOURCE
                : CreativeResource.ResourceType.HTML_RESOURCE;
    }
}
