/*
 * Encodes protobuf primitives straight onto an OutputStream, with no buffering of its own. The
 * size helpers predict the byte counts the matching write methods produce, which ProtoAdapter
 * relies on for length prefixes.
 */
package com.quatatix.wire;

import com.quatatix.wire.okio.ByteString;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes protobuf-encoded fields to a stream.
 */
public final class ProtoWriter {
    private final OutputStream sink;

    public ProtoWriter(OutputStream sink) {
        this.sink = sink;
    }

    /** Bytes a tag of the given field number takes. */
    static int tagSize(int tag) {
        // Shifts the field number past the three wire-type bits; e.g. tag 16 becomes 128, which
        // needs 2 bytes.
        return varint32Size(tag << 3);
    }

    static int varint32Size(int value) {
        // Each mask tests for set bits above bit 7, 14, 21 or 28; e.g. 300 gives 2, and a negative
        // value has bit 31 set and gives 5.
        if ((value & (0xffffffff << 7)) == 0) return 1;
        if ((value & (0xffffffff << 14)) == 0) return 2;
        if ((value & (0xffffffff << 21)) == 0) return 3;
        if ((value & (0xffffffff << 28)) == 0) return 4;
        return 5;
    }

    static int varint64Size(long value) {
        int size = 1;
        // Counts 7-bit groups; a negative long takes 10.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    public void writeBytes(ByteString value) throws IOException {
        value.write(sink);
    }

    public void writeString(String value) throws IOException {
        writeBytes(ByteString.encodeUtf8(value));
    }

    public void writeTag(int fieldNumber, FieldEncoding fieldEncoding) throws IOException {
        // The low three bits hold fieldEncoding.value, which ProtoReader.nextTag reads back as the
        // wire type.
        writeVarint32((fieldNumber << 3) | fieldEncoding.value);
    }

    public void writeVarint32(int value) throws IOException {
        // The unsigned shift makes a negative value stop after 5 bytes; e.g. 300 writes 0xAC 0x02.
        while ((value & ~0x7F) != 0) {
            sink.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        sink.write(value);
    }

    public void writeVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            sink.write(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        sink.write((int) value);
    }

    /** Little-endian 32-bit value. */
    public void writeFixed32(int value) throws IOException {
        sink.write(value & 0xFF);
        sink.write((value >>> 8) & 0xFF);
        sink.write((value >>> 16) & 0xFF);
        sink.write((value >>> 24) & 0xFF);
    }

    /** Little-endian 64-bit value. */
    public void writeFixed64(long value) throws IOException {
        for (int shift = 0; shift < 64; shift += 8) {
            sink.write((int) (value >>> shift) & 0xFF);
        }
    }
}
