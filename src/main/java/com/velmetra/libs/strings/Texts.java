package com.velmetra.libs.strings;

/**
 * Text building helpers.
 */
public final class Texts {

    private Texts() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
