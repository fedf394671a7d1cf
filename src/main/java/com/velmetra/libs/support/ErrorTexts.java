package com.velmetra.libs.support;

import com.quatatix.vivatb.WindMillError;

/**
 * Error texts of ad callbacks.
 */
public final class ErrorTexts {

    private ErrorTexts() {
    }

    /** Appends the error's code and the separator. */
    public static StringBuilder appendCode(WindMillError error, StringBuilder builder, String separator) {
        return builder.append(error.getErrorCode()).append(separator);
    }
}
