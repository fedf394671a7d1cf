package com.quatatix.vivatb.banner.animation;

/**
 * Side the new banner view comes in from.
 */
public enum TransitionDirection {
    LEFT,
    RIGHT,
    UP,
    DOWN
}
