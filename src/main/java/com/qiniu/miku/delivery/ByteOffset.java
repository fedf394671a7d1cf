/*
 * Holds one package-visible, mutable long byte offset set at construction.
 */
package com.qiniu.miku.delivery;

public final class ByteOffset {
    long offset;

    public ByteOffset(long offset) {
        this.offset = offset;
    }
}
