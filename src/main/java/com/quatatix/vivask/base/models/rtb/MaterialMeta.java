package com.quatatix.vivask.base.models.rtb;

import java.io.Serializable;

/**
 * Creative material of an ad as delivered by the ad service.
 */
public class MaterialMeta implements Serializable {
    private static final long serialVersionUID = 1L;

    public int creative_type;
    public int template_id;
    /** 1 when the creative comes with a theme. */
    public Integer theme_data = 0;
    /** Milliseconds before the end of the video from which seeking is blocked. */
    public int video_reciprocal_millisecond;
    /** 2: the click opens the landing page. */
    public int click_type;
    public int interaction_type;
    public String landing_page;
    public String deeplink_url;
}
