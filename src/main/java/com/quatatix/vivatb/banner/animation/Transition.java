package com.quatatix.vivatb.banner.animation;

import android.view.animation.Animation;

/**
 * A pair of animations: one for the view leaving, one for the view coming in.
 */
public class Transition {
    private final Animation inAnimation;
    private final Animation outAnimation;

    public Transition(Animation inAnimation, Animation outAnimation) {
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
    }

    public Animation getInAnimation() {
        return inAnimation;
    }

    public Animation getOutAnimation() {
        return outAnimation;
    }
}
