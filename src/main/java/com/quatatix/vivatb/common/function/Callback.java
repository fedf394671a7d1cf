package com.quatatix.vivatb.common.function;

/**
 * Called once a batch of scheduled tasks has run.
 */
public interface Callback {
    void onDone();
}
