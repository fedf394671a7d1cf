/*
 * Encodes and decodes single protobuf values, each adapter pairing a FieldEncoding with
 * encodedSize, encode and decode. The base class adds the tag and, for length-delimited encodings,
 * a varint length around the bare value, writing through ProtoWriter. Reading goes through
 * ProtoReader after nextTag has placed it on a field. A length-delimited adapter must report in
 * encodedSize exactly the bytes encode writes, because that count is written as the prefix before
 * the value. The static instances cover bool, unsigned varints, fixed-width integers, bytes and
 * strings.
 */
package com.quatatix.wire;

import com.quatatix.wire.okio.ByteString;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.ProtocolException;

/**
 * Encodes and decodes values of one type in the protobuf wire format.
 */
public abstract class ProtoAdapter<E> {
    /**
     * Decides whether encodeWithTag and encodedSizeWithTag add a length prefix, and is written
     * into the low bits of each tag.
     */
    final FieldEncoding fieldEncoding;
    /**
     * Class of the values this adapter handles; the code here only stores it.
     */
    final Class<?> javaType;

    public ProtoAdapter(FieldEncoding fieldEncoding, Class<?> javaType) {
        this.fieldEncoding = fieldEncoding;
        this.javaType = javaType;
    }

    /** Size of the encoded value, without tag or length prefix. */
    public abstract int encodedSize(E value);

    /**
     * Writes only the value's bytes; encodeWithTag calls this after writing the tag and any length
     * prefix.
     */
    public abstract void encode(ProtoWriter writer, E value) throws IOException;

    /**
     * Reads one value at the reader's current position, which nextTag has set up, or the start of
     * the array for a fresh reader.
     */
    public abstract E decode(ProtoReader reader) throws IOException;

    /** A copy of the value with redacted fields removed; scalars cannot be redacted. */
    public E redact(E value) {
        // None of the adapters here override this, so calling redact on any of them throws.
        throw new UnsupportedOperationException();
    }

    /** Size of the field with its tag (and length prefix); 0 for an absent value. */
    public int encodedSizeWithTag(int tag, E value) {
        // Null stands for an unset field, which takes no bytes at all.
        if (value == null) {
            return 0;
        }
        int size = encodedSize(value);
        // Only length-delimited values carry a varint length; e.g. STRING "hi" with tag 1 is 2
        // text bytes, plus 1 length byte, plus tagSize(1) (the size of varint 8) of 1, giving 4.
        if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) {
            size += ProtoWriter.varint32Size(size);
        }
        return size + ProtoWriter.tagSize(tag);
    }

    /** Writes the field with its tag; an absent value writes nothing. */
    public void encodeWithTag(ProtoWriter writer, int tag, E value) throws IOException {
        if (value == null) {
            return;
        }
        // The order is tag, then length if length-delimited, then value; the length comes from
        // encodedSize, so it has to match what encode writes.
        writer.writeTag(tag, fieldEncoding);
        if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) {
            writer.writeVarint32(encodedSize(value));
        }
        encode(writer, value);
    }

    /**
     * Encodes the bare value, with no tag or length, into a fresh byte array.
     */
    public final byte[] encode(E value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            encode(new ProtoWriter(out), value);
        } catch (IOException e) {
            // The stream is in memory, so an IOException is not expected; one is rethrown
            // unchecked instead of being declared.
            throw new AssertionError(e);
        }
        return out.toByteArray();
    }

    /**
     * The reader starts as if on a length-delimited field spanning the whole array, so a message
     * adapter can call beginMessage at once and a scalar adapter reads from offset 0.
     */
    public final E decode(byte[] bytes) throws IOException {
        return decode(new ProtoReader(bytes));
    }

    public static final ProtoAdapter<Boolean> BOOL = new ProtoAdapter<Boolean>(FieldEncoding.VARINT, Boolean.class) {
        @Override
        public int encodedSize(Boolean value) {
            // One byte, because encode writes only 0 or 1.
            return 1;
        }

        @Override
        public void encode(ProtoWriter writer, Boolean value) throws IOException {
            writer.writeVarint32(value ? 1 : 0);
        }

        @Override
        public Boolean decode(ProtoReader reader) throws IOException {
            // Values other than 0 and 1 are rejected; e.g. a varint 2 fails with "Invalid boolean
            // value 0x02".
            int value = reader.readVarint32();
            if (value == 0) return Boolean.FALSE;
            if (value == 1) return Boolean.TRUE;
            throw new ProtocolException(String.format("Invalid boolean value 0x%02x", value));
        }
    };

    public static final ProtoAdapter<Integer> UINT32 = new ProtoAdapter<Integer>(FieldEncoding.VARINT, Integer.class) {
        @Override
        public int encodedSize(Integer value) {
            // A negative int has its top bit set and takes 5 bytes, the same count writeVarint32
            // emits for it.
            return ProtoWriter.varint32Size(value);
        }

        @Override
        public void encode(ProtoWriter writer, Integer value) throws IOException {
            writer.writeVarint32(value);
        }

        @Override
        public Integer decode(ProtoReader reader) throws IOException {
            return reader.readVarint32();
        }
    };

    public static final ProtoAdapter<Long> UINT64 = new ProtoAdapter<Long>(FieldEncoding.VARINT, Long.class) {
        @Override
        public int encodedSize(Long value) {
            // Same scheme as UINT32 with 64-bit varints, which take up to 10 bytes.
            return ProtoWriter.varint64Size(value);
        }

        @Override
        public void encode(ProtoWriter writer, Long value) throws IOException {
            writer.writeVarint64(value);
        }

        @Override
        public Long decode(ProtoReader reader) throws IOException {
            return reader.readVarint64();
        }
    };

    /**
     * Fixed-width, little-endian encoding, so the size never depends on the value.
     */
    public static final ProtoAdapter<Integer> FIXED32 = new ProtoAdapter<Integer>(FieldEncoding.FIXED32, Integer.class) {
        @Override
        public int encodedSize(Integer value) {
            return 4;
        }

        @Override
        public void encode(ProtoWriter writer, Integer value) throws IOException {
            writer.writeFixed32(value);
        }

        @Override
        public Integer decode(ProtoReader reader) throws IOException {
            return reader.readFixed32();
        }
    };

    public static final ProtoAdapter<Long> FIXED64 = new ProtoAdapter<Long>(FieldEncoding.FIXED64, Long.class) {
        @Override
        public int encodedSize(Long value) {
            return 8;
        }

        @Override
        public void encode(ProtoWriter writer, Long value) throws IOException {
            writer.writeFixed64(value);
        }

        @Override
        public Long decode(ProtoReader reader) throws IOException {
            return reader.readFixed64();
        }
    };

    public static final ProtoAdapter<ByteString> BYTES = new ProtoAdapter<ByteString>(FieldEncoding.LENGTH_DELIMITED, ByteString.class) {
        @Override
        public int encodedSize(ByteString value) {
            // The byte count alone; encodedSizeWithTag adds the length prefix.
            return value.size();
        }

        @Override
        public void encode(ProtoWriter writer, ByteString value) throws IOException {
            writer.writeBytes(value);
        }

        @Override
        public ByteString decode(ProtoReader reader) throws IOException {
            return reader.readBytes();
        }
    };

    public static final ProtoAdapter<String> STRING = new ProtoAdapter<String>(FieldEncoding.LENGTH_DELIMITED, String.class) {
        @Override
        public int encodedSize(String value) {
            // Counts UTF-8 bytes, not chars: "é" is one char but 2 bytes. The string is encoded
            // here and encoded again in encode.
            return ByteString.encodeUtf8(value).size();
        }

        @Override
        public void encode(ProtoWriter writer, String value) throws IOException {
            writer.writeString(value);
        }

        @Override
        public String decode(ProtoReader reader) throws IOException {
            return reader.readString();
        }
    };
}
