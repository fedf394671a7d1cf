/*
 * Decodes protobuf wire data from one byte array with a cursor pos and two bounds: limit, the end
 * of the message being read, and pushedLimit, the end of the length-delimited field just
 * announced. A state value tracks what the cursor sits on, either a tag (STATE_TAG) or the value
 * of a field of some wire type; each read method checks it and returns it to STATE_TAG once the
 * value is consumed. Callers wrap a loop of nextTag calls in beginMessage and endMessage, reading
 * or skipping each value; for a nested message the token carries the outer limit so it can be
 * restored. Groups are skipped, and nesting beyond RECURSION_LIMIT fails.
 */
package com.quatatix.wire;

import com.quatatix.wire.okio.ByteString;

import java.io.IOException;
import java.net.ProtocolException;

/**
 * Reads protobuf-encoded messages from a byte array. A message is read between beginMessage() and
 * endMessage(token); nextTag() returns each field's number, or -1 at the end of the message, and
 * the field's value is then read by the matching adapter.
 */
public final class ProtoReader {
    /**
     * The value states equal wire types 0, 1, 2 and 5, so nextTag can switch on the raw wire type;
     * 6 falls to the default branch there, so STATE_TAG is never taken for a wire type.
     */
    private static final int STATE_VARINT = 0;
    private static final int STATE_FIXED64 = 1;
    private static final int STATE_LENGTH_DELIMITED = 2;
    private static final int STATE_TAG = 6;
    private static final int STATE_FIXED32 = 5;
    /**
     * beginMessage and skipGroup share recursionDepth against this limit; opening a 66th level
     * throws.
     */
    private static final int RECURSION_LIMIT = 65;

    private final byte[] data;
    /**
     * Next byte to read; it only moves forward.
     */
    private int pos;
    /** End of the message being read. */
    private int limit;
    /** End of the length-delimited field just announced by nextTag, or -1. */
    private int pushedLimit;
    /**
     * Starting in the length-delimited state lets the first call be beginMessage, or a scalar read
     * over the whole array.
     */
    private int state = STATE_LENGTH_DELIMITED;
    private int recursionDepth;
    /**
     * Set by nextTag for peekFieldEncoding; later reads do not clear it.
     */
    private FieldEncoding nextFieldEncoding;

    public ProtoReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
        // The top-level message is read as if it were a length-delimited field.
        this.pushedLimit = data.length;
    }

    /**
     * Starts reading a message and returns the token endMessage needs.
     */
    public long beginMessage() throws IOException {
        // Valid only right after nextTag announced a length-delimited field, or on a fresh reader.
        if (state != STATE_LENGTH_DELIMITED) {
            throw new IllegalStateException("Unexpected call to beginMessage()");
        }
        if (++recursionDepth > RECURSION_LIMIT) {
            throw new IOException("Wire recursion limit exceeded");
        }
        // The outer message's end goes back to the caller as the token, and the announced field's
        // end becomes the new limit; at top level both equal data.length, so the token is the
        // array length.
        long token = limit;
        limit = pushedLimit;
        pushedLimit = -1;
        state = STATE_TAG;
        return token;
    }

    public void endMessage(long token) throws IOException {
        // State must be STATE_TAG, as after nextTag returned -1, and no length-delimited field may
        // still be pending.
        if (state != STATE_TAG) {
            throw new IllegalStateException("Unexpected call to endMessage()");
        }
        if (--recursionDepth < 0 || pushedLimit != -1) {
            throw new IllegalStateException("No corresponding call to beginMessage()");
        }
        // A nested message must be consumed exactly to its end; a caller that stopped before its
        // last field fails here.
        if (pos != limit) {
            throw new IOException("Expected to end at " + limit + " but was " + pos);
        }
        // Restores the enclosing message's limit so its nextTag loop can carry on.
        limit = (int) token;
    }

    /**
     * Reads the next field's tag and returns its number, or -1 at the end of the message. Groups
     * are skipped.
     */
    public int nextTag() throws IOException {
        // A pending length-delimited value has to be read, skipped or entered with beginMessage
        // first; nextTag does not skip it.
        if (state == STATE_LENGTH_DELIMITED) {
            throw new IllegalStateException("Unread length-delimited field");
        }
        // An unread varint or fixed value is skipped here, so callers may ignore fields they do
        // not know.
        if (state != STATE_TAG) {
            skip();
        }
        while (pos < limit) {
            // The tag varint holds the field number above the low three wire-type bits; e.g. 0x0a
            // is field 1, wire type 2.
            int tagAndType = readVarint32Raw();
            if (tagAndType == 0) {
                throw new ProtocolException("Unexpected tag 0");
            }
            int tag = tagAndType >>> 3;
            int wireType = tagAndType & 0x7;
            switch (wireType) {
                case 3:
                    // Groups (start type 3) are consumed whole and never returned; the loop goes
                    // on to the next tag.
                    skipGroup(tag);
                    continue;
                case 4:
                    throw new ProtocolException("Unexpected end group");
                case STATE_LENGTH_DELIMITED:
                    nextFieldEncoding = FieldEncoding.LENGTH_DELIMITED;
                    state = STATE_LENGTH_DELIMITED;
                    int length = readVarint32Raw();
                    // The length is checked against the current message's limit, so a field can
                    // never extend past its enclosing message.
                    if (length < 0 || length > limit - pos) {
                        throw new ProtocolException("Negative or oversized length: " + length);
                    }
                    // Marks where this field ends for readBytes, skip, packed scalar reads or
                    // beginMessage.
                    pushedLimit = pos + length;
                    return tag;
                case STATE_VARINT:
                    nextFieldEncoding = FieldEncoding.VARINT;
                    state = STATE_VARINT;
                    return tag;
                case STATE_FIXED64:
                    nextFieldEncoding = FieldEncoding.FIXED64;
                    state = STATE_FIXED64;
                    return tag;
                case STATE_FIXED32:
                    nextFieldEncoding = FieldEncoding.FIXED32;
                    state = STATE_FIXED32;
                    return tag;
                default:
                    throw new ProtocolException("Unexpected field encoding: " + wireType);
            }
        }
        // End of the current message; state stays STATE_TAG so endMessage may follow.
        return -1;
    }

    /** Encoding of the field whose tag nextTag() just returned. */
    public FieldEncoding peekFieldEncoding() {
        return nextFieldEncoding;
    }

    /** Skips the value of the current field. */
    public void skip() throws IOException {
        // Length-delimited values are jumped over through pushedLimit; scalars are read and
        // discarded, and their read methods already reset state to STATE_TAG, which is why those
        // cases return instead of breaking.
        switch (state) {
            case STATE_LENGTH_DELIMITED:
                pos = pushedLimit;
                pushedLimit = -1;
                break;
            case STATE_VARINT:
                readVarint64();
                return;
            case STATE_FIXED64:
                readFixed64();
                return;
            case STATE_FIXED32:
                readFixed32();
                return;
            default:
                throw new IllegalStateException("Unexpected call to skip()");
        }
        state = STATE_TAG;
    }

    private void skipGroup(int expectedEndTag) throws IOException {
        // Nested groups count toward the same depth as messages.
        if (++recursionDepth > RECURSION_LIMIT) {
            throw new ProtocolException("Wire recursion limit exceeded");
        }
        // Reads raw fields inside the group until the end-group tag with the same field number; a
        // different number, or reaching limit first, fails.
        while (pos < limit) {
            int tagAndType = readVarint32Raw();
            int tag = tagAndType >>> 3;
            int wireType = tagAndType & 0x7;
            switch (wireType) {
                case 3:
                    skipGroup(tag);
                    break;
                case 4:
                    if (tag == expectedEndTag) {
                        recursionDepth--;
                        return;
                    }
                    throw new ProtocolException("Unexpected end group");
                case STATE_LENGTH_DELIMITED:
                    int length = readVarint32Raw();
                    // Lengths inside a group are bounded only by the end of the array, not by
                    // limit.
                    require(length);
                    pos += length;
                    break;
                case STATE_VARINT:
                    // Setting the state lets the read method accept the call; it sets the state
                    // back to STATE_TAG afterwards.
                    state = STATE_VARINT;
                    readVarint64();
                    break;
                case STATE_FIXED64:
                    state = STATE_FIXED64;
                    readFixed64();
                    break;
                case STATE_FIXED32:
                    state = STATE_FIXED32;
                    readFixed32();
                    break;
                default:
                    throw new ProtocolException("Unexpected field encoding: " + wireType);
            }
        }
        // The message ended before the group's end tag.
        throw new java.io.EOFException();
    }

    public ByteString readBytes() throws IOException {
        if (state != STATE_LENGTH_DELIMITED) {
            throw new ProtocolException("Expected LENGTH_DELIMITED but was " + state);
        }
        // The field's bytes are copied out, so the result shares nothing with the array; a zero
        // length gives ByteString.EMPTY.
        int byteCount = pushedLimit - pos;
        ByteString bytes = ByteString.of(data, pos, byteCount);
        pos = pushedLimit;
        pushedLimit = -1;
        state = STATE_TAG;
        return bytes;
    }

    public String readString() throws IOException {
        // Decodes the bytes as UTF-8, under the same state rules as readBytes.
        return readBytes().utf8();
    }

    public int readVarint32() throws IOException {
        // LENGTH_DELIMITED is allowed for packed repeated fields, where several varints share one
        // length prefix.
        if (state != STATE_VARINT && state != STATE_LENGTH_DELIMITED) {
            throw new ProtocolException("Expected VARINT or LENGTH_DELIMITED but was " + state);
        }
        int result = readVarint32Raw();
        afterPackableScalar(STATE_VARINT);
        return result;
    }

    public long readVarint64() throws IOException {
        if (state != STATE_VARINT && state != STATE_LENGTH_DELIMITED) {
            throw new ProtocolException("Expected VARINT or LENGTH_DELIMITED but was " + state);
        }
        long result = 0;
        // Up to ten 7-bit groups, least significant first; e.g. bytes 0xAC 0x02 give 0x2C + (2 <<
        // 7) = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            require(1);
            byte b = data[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                afterPackableScalar(STATE_VARINT);
                return result;
            }
        }
        throw new ProtocolException("WireInput encountered a malformed varint");
    }

    public int readFixed32() throws IOException {
        if (state != STATE_FIXED32 && state != STATE_LENGTH_DELIMITED) {
            throw new ProtocolException("Expected FIXED32 or LENGTH_DELIMITED but was " + state);
        }
        require(4);
        // Little-endian: bytes 01 00 00 00 give 1.
        int result = (data[pos] & 0xff)
                | (data[pos + 1] & 0xff) << 8
                | (data[pos + 2] & 0xff) << 16
                | (data[pos + 3] & 0xff) << 24;
        pos += 4;
        afterPackableScalar(STATE_FIXED32);
        return result;
    }

    public long readFixed64() throws IOException {
        if (state != STATE_FIXED64 && state != STATE_LENGTH_DELIMITED) {
            throw new ProtocolException("Expected FIXED64 or LENGTH_DELIMITED but was " + state);
        }
        require(8);
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) (data[pos + i] & 0xff) << (8 * i);
        }
        pos += 8;
        afterPackableScalar(STATE_FIXED64);
        return result;
    }

    /**
     * A scalar read from a packed (length-delimited) field stays in that state until the packed
     * run is used up.
     */
    private void afterPackableScalar(int fieldEncoding) throws IOException {
        // A standalone field is done after one value. Inside a packed run state stays
        // LENGTH_DELIMITED until pos lands on pushedLimit; e.g. three one-byte varints packed in a
        // 3-byte field end the run on the third read, and overshooting the end fails.
        if (state == fieldEncoding) {
            state = STATE_TAG;
        } else if (pos > pushedLimit) {
            throw new IOException("Expected to end at " + pushedLimit + " but was " + pos);
        } else if (pos == pushedLimit) {
            pushedLimit = -1;
            state = STATE_TAG;
        }
    }

    private int readVarint32Raw() throws IOException {
        int result = 0;
        // The first five bytes give the low 32 bits; bits shifted past bit 31 are dropped.
        for (int shift = 0; shift < 32; shift += 7) {
            require(1);
            byte b = data[pos++];
            result |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // A negative int32 is sign-extended to 10 bytes: skip the upper ones.
        for (int i = 0; i < 5; i++) {
            require(1);
            // A byte without the continuation bit is non-negative as a signed byte; e.g. -1
            // arrives as nine 0xFF bytes then 0x01, ten bytes in all, and the first five already
            // give -1.
            if (data[pos++] >= 0) {
                return result;
            }
        }
        throw new ProtocolException("Malformed VARINT");
    }

    private void require(int byteCount) throws IOException {
        // Checks against the array end, not limit; a negative count fails too, so a corrupt length
        // cannot move pos backwards.
        if (byteCount < 0 || byteCount > data.length - pos) {
            throw new java.io.EOFException();
        }
    }
}
