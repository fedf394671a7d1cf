package com.quatatix.vivask.base.models.rtb;

import java.io.Serializable;

/**
 * Rewarded video settings of an ad.
 */
public class RvAdSetting implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean enable_exit_on_video_close;
    /** Share of the video that counts as watched to the end. */
    public float finished = 1f;
    /** Seconds after which the video may end early; 0 for none. */
    public int end_time;
}
