package com.quatatix.vivatb.banner.animation;

/**
 * Kind of banner swap animation.
 */
public enum TransitionType {
    /** The new view pushes the old one out. */
    PUSH
}
