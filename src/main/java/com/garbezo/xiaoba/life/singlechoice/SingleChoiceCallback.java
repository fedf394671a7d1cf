/*
 * Receives the zero-based position the user picked in the single choice list.
 */
package com.garbezo.xiaoba.life.singlechoice;

public interface SingleChoiceCallback {
    void onChoice(int position);
}
