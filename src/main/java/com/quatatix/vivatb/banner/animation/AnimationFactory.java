package com.quatatix.vivatb.banner.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Builds banner swap animations.
 */
public final class AnimationFactory {

    private AnimationFactory() {
    }

    /**
     * PUSH: the new view slides in from the given side while the old view slides out the
     * opposite way, both over durationMillis.
     */
    public static Transition create(TransitionType type, long durationMillis, TransitionDirection direction) {
        float dx = 0f;
        float dy = 0f;
        switch (direction) {
            case LEFT:
                dx = -1f;
                break;
            case UP:
                dy = -1f;
                break;
            case DOWN:
                dy = 1f;
                break;
            default:
                dx = 1f;
                break;
        }
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, dx, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, dy, Animation.RELATIVE_TO_SELF, 0f);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -dx,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -dy);
        in.setDuration(durationMillis);
        out.setDuration(durationMillis);
        return new Transition(in, out);
    }
}
