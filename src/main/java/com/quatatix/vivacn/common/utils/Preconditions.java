package com.quatatix.vivacn.common.utils;

import android.util.Log;

/**
 * Argument checks.
 */
public final class Preconditions {

    private static final String TAG = "Preconditions";

    private Preconditions() {
    }

    /**
     * Checks that log a failed condition instead of throwing; each returns whether it passed.
     */
    public static final class NoThrow {
        private NoThrow() {
        }

        public static boolean checkArgument(boolean expression) {
            if (!expression) {
                Log.e(TAG, "Illegal argument");
            }
            return expression;
        }

        public static boolean checkNotNull(Object reference, String errorMessage) {
            if (reference == null) {
                Log.e(TAG, errorMessage);
                return false;
            }
            return true;
        }
    }
}
