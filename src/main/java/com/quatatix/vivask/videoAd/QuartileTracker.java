/*
 * Tracks a URL that should fire once playback reaches a set fraction of the video's length.
 * Trackers are ordered by that fraction through compareTo. collectTrackersUpTo turns a playback
 * position into a fraction and returns the trackers that are due but not yet fired.
 */
package com.quatatix.vivask.videoAd;

import com.quatatix.vivacn.common.track.AdTracker;
import com.quatatix.vivacn.common.utils.Preconditions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class QuartileTracker extends AdTracker implements Serializable, Comparable {
    private static final long serialVersionUID = 0;

    /**
     * The fraction of the video's length, such as 0.25 for the first quartile; the constructor
     * checks that it is not negative.
     */
    private final float trackingFraction;

    public QuartileTracker(String url, float fraction) {
        super(AdTracker.MessageType.QUARTILE_EVENT, null, url, null);
        Preconditions.NoThrow.checkArgument(fraction >= 0);
        this.trackingFraction = fraction;
    }

    private float getTrackingFraction() {
        return this.trackingFraction;
    }

    /**
     * The list must be sorted by ascending fraction, because the loop stops at the first tracker
     * past the current point. Example: position 3000 and duration 10000 give 0.3; with trackers at
     * 0.25 and 0.5, the 0.25 one is returned if not yet tracked, and the loop stops at 0.5. A
     * tracker exactly at the current fraction counts as due. A zero or negative duration, or a
     * negative position, returns an empty immutable list.
     */
    public static List<QuartileTracker> collectTrackersUpTo(List<QuartileTracker> fractionalTrackers, String baseTrackerUrl, long position, long duration) {
        if (duration <= 0 || position < 0) {
            return Collections.emptyList();
        }
        List<QuartileTracker> result = new ArrayList<QuartileTracker>();
        // A temporary tracker carries the current fraction so it can be compared with the same
        // method as real trackers; it is never added to the result.
        final QuartileTracker tmpTracker = new QuartileTracker(baseTrackerUrl, (float) position / duration);
        for (QuartileTracker tmp2 : fractionalTrackers) {
            if (tmp2.compareTrackingFraction(tmpTracker) > 0) {
                return result;
            }
            if (!tmp2.isTracked()) {
                result.add(tmp2);
            }
        }
        return result;
    }

    public int compareTrackingFraction(QuartileTracker other) {
        float otherTrackingFraction = other.getTrackingFraction();
        // Both floats are widened to double, so the order is the usual numeric one.
        return Double.compare(getTrackingFraction(), otherTrackingFraction);
    }

    @Override
    public int compareTo(Object o) {
        return compareTrackingFraction((QuartileTracker) o);
    }

    @Override
    public String toString() {
        // The "%2f" pattern sets a width of 2 and keeps six decimals, so 0.25 prints as
        // "0.250000".
        return String.format(Locale.US, "%2f: %s", trackingFraction, getUrl());
    }
}
