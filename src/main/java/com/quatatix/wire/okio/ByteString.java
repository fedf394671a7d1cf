/*
 * Holds a byte array that this class never changes after construction: the factories and
 * toByteArray copy, so callers' arrays are not shared. Equality and hash use the bytes, and
 * toString prints them in lowercase hex.
 */
package com.quatatix.wire.okio;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * An immutable sequence of bytes.
 */
public final class ByteString implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Shared instance returned for every zero-length input.
     */
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] data;
    /**
     * Computed lazily; 0 means not yet computed, so contents whose hash is 0 are rehashed on each
     * call.
     */
    private transient int hashCode;

    private ByteString(byte[] data) {
        this.data = data;
    }

    /** Copies the given bytes. */
    public static ByteString of(byte... data) {
        return data.length == 0 ? EMPTY : new ByteString(data.clone());
    }

    public static ByteString of(byte[] data, int offset, int byteCount) {
        // Copies only the given range; a zero count returns EMPTY without reading data.
        return byteCount == 0 ? EMPTY : new ByteString(Arrays.copyOfRange(data, offset, offset + byteCount));
    }

    public static ByteString encodeUtf8(String text) {
        return of(text.getBytes(UTF_8));
    }

    public String utf8() {
        return new String(data, UTF_8);
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        // Returns a copy, so changing it leaves this ByteString as it was.
        return data.clone();
    }

    public void write(OutputStream out) throws IOException {
        // Writes the internal array itself, not a copy.
        out.write(data);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof ByteString && Arrays.equals(((ByteString) o).data, data));
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Arrays.hashCode(data);
            hashCode = result;
        }
        return result;
    }

    /** Hex form, e.g. [hex=0a01]. */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(data.length * 2 + 6).append("[hex=");
        for (byte b : data) {
            // High nibble, then low nibble; e.g. byte 0x0a prints "0a".
            builder.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        return builder.append(']').toString();
    }
}
