/*
 * Error passed to failure callbacks: a numeric code, a message and an extra code string.
 */
package com.quatatix.vivatb;

public interface WindMillError {
    int getErrorCode();

    String getMessage();

    String getExtraErrorCode();
}
