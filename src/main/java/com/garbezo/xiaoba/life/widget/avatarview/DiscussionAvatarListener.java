/*
 * Callback pair notified when an avatar animation starts and ends.
 */
package com.garbezo.xiaoba.life.widget.avatarview;

public interface DiscussionAvatarListener {

    void onAnimationStart();

    void onAnimationEnd();

}
